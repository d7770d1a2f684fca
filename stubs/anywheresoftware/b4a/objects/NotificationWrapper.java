// Stand-in for the B4A runtime's notification wrapper: written for this project from its generated
// callers (svcwecker, svcalarm, main). It gathers the settings and builds an android.app.Notification,
// posted through the NotificationManager or handed to StartForeground through getObject.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private static final String CHANNEL = "b4a_notifications";
	private static final String CHANNEL_QUIET = "b4a_notifications_quiet";
	private int icon;
	private boolean vibrate, ongoing, autoCancel;
	private String title = "", body = "";
	private PendingIntent contentIntent;

	public void Initialize() {
		icon = android.R.drawable.ic_dialog_info;
		vibrate = true;
		ongoing = false;
		autoCancel = false;
		title = "";
		body = "";
		contentIntent = null;
	}

	/** A drawable resource of the app by name; "null" or an unknown name gives the info icon. */
	public void setIcon(String name) {
		Context ctx = BA.applicationContext;
		int id = name == null || name.equals("null") || name.length() == 0 ? 0
				: ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
		icon = id != 0 ? id : android.R.drawable.ic_dialog_info;
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setOnGoingEvent(boolean value) {
		ongoing = value;
	}

	public void setAutoCancel(boolean value) {
		autoCancel = value;
	}

	/** Title, text and the activity (a module Class, or an Intent) that a tap on the notification opens. */
	public void SetInfo(BA ba, String title, String body, Object activity) {
		this.title = title;
		this.body = body;
		Context ctx = BA.applicationContext;
		Intent in;
		if (activity instanceof Class)
			in = new Intent(ctx, (Class<?>) activity);
		else if (activity instanceof Intent)
			in = (Intent) activity;
		else
			in = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		if (in == null)
			in = new Intent();
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contentIntent = PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** The notification as currently set up. */
	@Override
	public Notification getObject() {
		Context ctx = BA.applicationContext;
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= 26) {
			b = new Notification.Builder(ctx, channel(ctx));
		} else {
			b = new Notification.Builder(ctx);
			if (vibrate)
				b.setDefaults(Notification.DEFAULT_VIBRATE);
		}
		b.setSmallIcon(icon == 0 ? android.R.drawable.ic_dialog_info : icon)
				.setContentTitle(title)
				.setContentText(body)
				.setOngoing(ongoing)
				.setAutoCancel(autoCancel)
				.setWhen(System.currentTimeMillis());
		if (contentIntent != null)
			b.setContentIntent(contentIntent);
		Notification n = b.build();
		setObject(n);
		return n;
	}

	private String channel(Context ctx) {
		String id = vibrate ? CHANNEL : CHANNEL_QUIET;
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		if (nm.getNotificationChannel(id) == null) {
			NotificationChannel ch = new NotificationChannel(id, vibrate ? "Notifications" : "Quiet notifications",
					NotificationManager.IMPORTANCE_DEFAULT);
			ch.enableVibration(vibrate);
			nm.createNotificationChannel(ch);
		}
		return id;
	}

	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(id, getObject());
	}

	public void Cancel(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);
	}
}
