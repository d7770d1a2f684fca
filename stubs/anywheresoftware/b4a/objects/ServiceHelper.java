// Stand-in for the B4A runtime's service helper: written for this project from its callers.
// StarterHelper makes the `starter` service run first: activities and services that start before
// it has been created wait in a list that starter.onCreate releases (runWaitForLayouts).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Called once per process by each service; this stand-in keeps no process-wide service state. */
	public static void init() {
	}

	/**
	 * Id 0 is refused by Android, so it is shown under an id of its own that no notification of the
	 * app uses (the app posts and cancels its own notification 1).
	 */
	public void StartForeground(int id, Notification notification) {
		service.startForeground(id == 0 ? Integer.MAX_VALUE : id, notification);
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		private static void startStarter() {
			try {
				Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
				BA.applicationContext.startService(new Intent(BA.applicationContext, starter));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/**
		 * True when the starter service has been created: the activity goes on itself. Otherwise the
		 * starter is started, afterLayout waits for it and false is returned. The flag is always
		 * false in this project.
		 */
		public static boolean startFromActivity(BA ba, Runnable afterLayout, boolean flag) {
			if (starterCreated)
				return true;
			startStarter();
			if (afterLayout != null)
				waiting.add(afterLayout);
			return false;
		}

		/** As startFromActivity for a service's onCreate; its start waits via addWaitForLayout. */
		public static boolean startFromServiceCreate(BA ba, boolean flag) {
			return startFromActivity(ba, null, flag);
		}

		/**
		 * Runs handleStart now when the starter has been created. Otherwise starts the starter and
		 * returns false; the caller then queues its own runnable with addWaitForLayout.
		 */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (starterCreated) {
				handleStart.run();
				return true;
			}
			startStarter();
			return false;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		/**
		 * Called by a released runnable when it has run. runWaitForLayouts already took it off the
		 * list, so nothing is left to remove.
		 */
		public static void removeWaitForLayout() {
		}

		/** End of starter.onCreate: the starter counts as created and every waiting runnable is posted. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
