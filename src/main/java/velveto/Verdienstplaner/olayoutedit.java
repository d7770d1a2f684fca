package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Layout editor; nothing starts it: only main's module list and other modules' fields name it.
 */
public class olayoutedit extends Activity {
	public static olayoutedit mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return olayoutedit.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
