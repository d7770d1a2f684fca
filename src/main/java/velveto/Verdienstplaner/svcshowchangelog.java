package velveto.Verdienstplaner;

import android.app.Service;

import anywheresoftware.b4a.BA;

/**
 * Change-log service; nothing starts it: only main's module list and other modules' fields name it.
 */
public class svcshowchangelog extends Service {
	static svcshowchangelog mostCurrent;
	public static BA processBA;

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
		return svcshowchangelog.class;
	}
}
