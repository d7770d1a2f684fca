package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Editor of one extra shift surcharge; nothing starts it: only main's module list and other modules' fields name it.
 */
public class oxtraschichtedit extends Activity {
	public static oxtraschichtedit mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return oxtraschichtedit.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
