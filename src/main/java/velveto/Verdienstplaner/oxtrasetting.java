package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Month or shift rule editor; nothing starts it: only main's module list and other modules' fields name it.
 */
public class oxtrasetting extends Activity {
	public static oxtrasetting mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return oxtrasetting.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
