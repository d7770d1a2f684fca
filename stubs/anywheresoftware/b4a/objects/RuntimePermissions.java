// Stand-in for the B4A runtime permissions library: written for this project from its generated
// callers (main, clsuser, global, oresults, xbackup). Checks go to checkSelfPermission; requests to
// the current activity, whose onRequestPermissionsResult raises activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	public static final String PERMISSION_WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
	private static int requestCode = 100;

	public boolean Check(String permission) {
		if (Build.VERSION.SDK_INT < 23)
			return true;
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * A granted permission raises activity_permissionresult(permission, true) on ba right after the
	 * current event; otherwise the current activity asks the user and raises it with the answer.
	 */
	public void CheckAndRequest(final BA ba, final String permission) {
		BA act = ba.getActivityBA();
		if (Check(permission) || act == null || act.activity == null) {
			final boolean granted = Check(permission);
			BA.handler.post(new Runnable() {
				public void run() {
					ba.raiseEvent(null, "activity_permissionresult", permission, granted);
				}
			});
			return;
		}
		act.activity.requestPermissions(new String[] {permission}, requestCode++);
	}

	/** A folder of the app's external files dir (created when missing); the files dir without one. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		Context ctx = BA.applicationContext;
		java.io.File base = ctx.getExternalFilesDir(null);
		if (base == null)
			base = ctx.getFilesDir();
		java.io.File dir = subFolder == null || subFolder.length() == 0 ? base : new java.io.File(base, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
