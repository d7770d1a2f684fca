// Stand-in for the B4A runtime's Common keywords: written for this project from its callers.
// Every module reaches these through `Common.X` or its (always null) `Common __c` field, so all
// members are static. Work is handed to Android: intents, services, alarms, dialogs and toasts.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Display density (pixels per dip) at start. */
	public static final float Density = metrics().density;

	public static final Colors Colors = new Colors();
	public static final DateTime DateTime = new DateTime();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final File File = new File();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Regex Regex = new Regex();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final App Application = new App();

	/** The running application (Common.Application). */
	public static class App {
		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	private static final Random random = new Random();
	private static ProgressDialog progressDialog;
	private static boolean inDoEvents;

	private static DisplayMetrics metrics() {
		Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
		return r.getDisplayMetrics();
	}

	// ---- numbers and text

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static long Round(double n) {
		return Math.round(n);
	}

	/** n rounded half up to the given number of decimal places. */
	public static double Round2(double n, int places) {
		if (Double.isNaN(n) || Double.isInfinite(n))
			return n;
		return BigDecimal.valueOf(n).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}

	/** A random int from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		if (max <= min)
			return min;
		return min + random.nextInt(max - min);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	/** True when text is a decimal number such as "12", "-3.5" or "1e3" (no spaces). */
	public static boolean IsNumber(String text) {
		return text != null && text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	/** number with at least minInt integer digits and at most maxFrac decimals, digits grouped. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat();
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		f.setRoundingMode(RoundingMode.HALF_UP);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	// ---- sizes

	/** dip in pixels of this display. */
	public static int DipToCurrent(int dip) {
		return (int) (dip * metrics().density);
	}

	/** percent of the width of the current activity's layout (of the display when there is none). */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100.0 * layoutSize(ba, true));
	}

	/** percent of the height of the current activity's layout (of the display when there is none). */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100.0 * layoutSize(ba, false));
	}

	private static int layoutSize(BA ba, boolean width) {
		BA act = ba == null ? null : ba.getActivityBA();
		if (act != null && act.vg != null) {
			int s = width ? act.vg.getWidth() : act.vg.getHeight();
			if (s > 0)
				return s;
		}
		DisplayMetrics dm = metrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues();
	}

	// ---- log, messages, dialogs

	public static void Log(String text) {
		android.util.Log.i("B4A", text);
	}

	public static void LogColor(String text, int color) {
		android.util.Log.i("B4A", text);
	}

	public static void ToastMessageShow(final CharSequence text, final boolean longDuration) {
		Runnable r = new Runnable() {
			public void run() {
				Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			BA.handler.post(r);
	}

	/** A box with an OK button; it stays shown until the user closes it. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba, message, title, "OK", "", "", null);
	}

	// The main thread can't wait for a click here: a queued Msgbox.answers entry is the user's answer, none means back was pressed (CANCEL).
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog d = Msgbox.show(ba, message, title, positive, cancel, negative, icon);
		Integer answer = Msgbox.answers.poll();
		if (d != null)
			Msgbox.close(d);
		return answer != null ? answer : anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	/** A spinning progress box on ba's activity; nothing without a running activity. */
	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = activityOf(ba);
		if (a == null || a.isFinishing())
			return;
		progressDialog = new ProgressDialog(a);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * Runs the main looper's messages that are already due, then returns. Android has no public call
	 * for that, so it goes to the Robolectric host's looper when there is one; elsewhere it does
	 * nothing.
	 */
	public static void DoEvents() {
		if (inDoEvents || Looper.myLooper() != Looper.getMainLooper())
			return;
		inDoEvents = true;
		try {
			Class.forName("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null);
		} catch (ClassNotFoundException e) {
			// not under Robolectric
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			throw new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			inDoEvents = false;
		}
	}

	// ---- bitmaps

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return b;
	}

	// ---- events and subs

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba == null ? null : ba.getLastException());
		return e;
	}

	/** Resumes rsub (with ba) after ms milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba != null) {
					ba.resumeSub(rsub, new Object[0]);
					return;
				}
				try {
					rsub.resume(null, new Object[0]);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	/** Resumes rsub when the sub named event is next raised on ba; result holds the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub);
	}

	/**
	 * The BA whose subs a module has: a class instance's own BA, or the static processBA of an
	 * activity or service (given as its Class, an instance or its name). Null when the module has no
	 * processBA yet.
	 */
	private static BA moduleBA(Object module) {
		if (module == null)
			return null;
		if (module instanceof B4AClass)
			return ((B4AClass) module).getBA();
		try {
			return (BA) moduleClass(module).getField("processBA").get(null);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	private static Class<?> moduleClass(Object module) {
		if (module instanceof Class)
			return (Class<?>) module;
		if (!(module instanceof String))
			return module.getClass();
		String name = (String) module;
		try {
			return Class.forName(BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Module not found: " + name, e);
		}
	}

	/** True for an activity module whose activity is not running (paused or not created). */
	private static boolean pausedActivity(Object module, BA target) {
		return !(module instanceof B4AClass) && Activity.class.isAssignableFrom(moduleClass(module)) && target.isActivityPaused();
	}

	/** False also when the module isn't running (no processBA, or a paused activity). */
	public static boolean SubExists(BA ba, Object module, String sub) {
		BA target = "".equals(module) ? null : moduleBA(module); // an empty name names no module
		return target != null && !pausedActivity(module, target) && target.subExists(sub);
	}

	/** Calls sub of module now; "" when the module isn't running or the sub returns nothing. */
	public static Object CallSubNew(BA ba, Object module, String sub) {
		return callSub(module, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
		return callSub(module, sub, new Object[] { arg });
	}

	private static Object callSub(Object module, String sub, Object[] args) {
		BA target = moduleBA(module);
		if (target == null || pausedActivity(module, target))
			return "";
		Object r = target.raiseEvent2(null, true, sub, false, args); // a paused activity was left out above
		return r == null ? "" : r;
	}

	/**
	 * Calls sub of module from the main looper once the current code has finished. A paused activity
	 * gets the call when it is resumed (as when a dialog activity in front of it finishes); a module
	 * without processBA gets nothing.
	 */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		callSubDelayed(module, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
		callSubDelayed(module, sub, new Object[] { arg });
	}

	public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
		callSubDelayed(module, sub, new Object[] { arg1, arg2 });
	}

	private static void callSubDelayed(final Object module, final String sub, final Object[] args) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA target = moduleBA(module);
				boolean activity = !(module instanceof B4AClass) && Activity.class.isAssignableFrom(moduleClass(module));
				if (target != null && !(activity && !isRunning(module)) && !pausedActivity(module, target)) {
					target.raiseEvent2(null, true, sub, false, args);
				} else if (target != null && activity && isRunning(module)) {
					target.runWhenResumed(this);
				} else if (!(module instanceof B4AClass)) {
					// A module that isn't running is started first and gets the call once it runs.
					final Runnable call = this;
					BA.runWhenModuleRuns(moduleClass(module).getName(), call);
					if (target == null || activity) {
						Intent i = new Intent(BA.applicationContext, moduleClass(module));
						if (activity)
							BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						else
							BA.applicationContext.startService(i);
					}
				}
			}
		});
	}

	/**
	 * True while the activity module has a live instance: its static mostCurrent, or, while another
	 * activity covers it, the paused instance it keeps in previousOne.
	 */
	private static boolean isRunning(Object module) {
		try {
			Class<?> c = moduleClass(module);
			if (c.getDeclaredField("mostCurrent").get(null) != null)
				return true;
			java.lang.ref.WeakReference<?> p = (java.lang.ref.WeakReference<?>) c.getDeclaredField("previousOne").get(null);
			return p != null && p.get() != null && !((Activity) p.get()).isFinishing();
		} catch (Exception e) {
			return true;
		}
	}

	// ---- activities and services

	/** The activity ba belongs to, or null (services, static code without a running activity). */
	private static Activity activityOf(BA ba) {
		BA act = ba == null ? null : ba.getActivityBA();
		return act == null ? null : act.activity;
	}

	private static Service serviceOf(BA ba) {
		if (ba == null)
			return null;
		if (ba.service != null)
			return ba.service;
		return ba.processBA == null ? null : ba.processBA.service;
	}

	/**
	 * The Intent for a module Class, a module name ("" = the calling service), an Intent or an
	 * IntentWrapper.
	 */
	private static Intent intentFor(BA ba, Object target) {
		if (target instanceof AbsObjectWrapper)
			target = ((AbsObjectWrapper<?>) target).getObject();
		if (target instanceof Intent)
			return (Intent) target;
		if (target instanceof Class)
			return new Intent(BA.applicationContext, (Class<?>) target);
		if ("".equals(target)) {
			Service s = serviceOf(ba);
			if (s == null)
				throw new RuntimeException("No calling service.");
			return new Intent(BA.applicationContext, s.getClass());
		}
		if (target instanceof String)
			return new Intent(BA.applicationContext, moduleClass(target));
		throw new RuntimeException("Not a module or intent: " + target);
	}

	/** Starts from ba's activity when it has one, otherwise as a new task of the application. */
	public static void StartActivity(BA ba, Object activity) {
		Intent i = intentFor(ba, activity);
		Activity a = activityOf(ba);
		if (a != null) {
			a.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(intentFor(ba, service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(intentFor(ba, service));
	}

	private static PendingIntent alarmIntent(BA ba, Object service) {
		return PendingIntent.getService(BA.applicationContext, 1, intentFor(ba, service),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
	}

	/** Starts the service at ticks (ms since 1970); wakeUp wakes the device for it. */
	public static void StartServiceAt(BA ba, Object service, long ticks, boolean wakeUp) {
		alarmManager().set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, ticks, alarmIntent(ba, service));
	}

	/** As StartServiceAt, exactly at ticks; inexact where the app may not set exact alarms. */
	public static void StartServiceAtExact(BA ba, Object service, long ticks, boolean wakeUp) {
		AlarmManager am = alarmManager();
		int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
		if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms())
			am.set(type, ticks, alarmIntent(ba, service));
		else
			am.setExact(type, ticks, alarmIntent(ba, service));
	}

	public static void CancelScheduledService(BA ba, Object service) {
		alarmManager().cancel(alarmIntent(ba, service));
	}
}
