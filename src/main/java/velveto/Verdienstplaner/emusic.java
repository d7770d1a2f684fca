package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/**
 * Music screen; nothing starts it: only main's module list and other modules' fields name it.
 */
public class emusic extends Activity {
	public static emusic mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return emusic.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
