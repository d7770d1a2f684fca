package velveto.Verdienstplaner;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host's part that Android plays for the app: it starts activities and services when the app
 * asks for them, runs the main looper until nothing is due, and reads what the screen shows.
 */
public class Host {
	public Host() {
		resetStatics();
	}

	/**
	 * Each test is a fresh process for the app: the generated modules keep their process state in
	 * static fields, which the shared Robolectric sandbox would otherwise carry from test to test.
	 */
	static void resetStatics() {
		try {
			java.io.File dir = new java.io.File(Host.class.getResource("/velveto/Verdienstplaner/main.class").toURI()).getParentFile();
			for (String f : dir.list()) {
				if (!f.endsWith(".class") || f.contains("$"))
					continue;
				Class<?> c = Class.forName("velveto.Verdienstplaner." + f.substring(0, f.length() - 6));
				set(c, "processBA", null);
				// a code module keeps its own instance in mostCurrent: a fresh process has a fresh one
				boolean module = !Activity.class.isAssignableFrom(c) && !Service.class.isAssignableFrom(c);
				set(c, "mostCurrent", module && hasField(c, "mostCurrent", c) ? newInstance(c) : null);
				set(c, "previousOne", null);
				set(c, "isFirst", true);
				set(c, "afterFirstLayout", false);
				set(c, "processGlobalsRun", false);
			}
			set(Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper"), "starterCreated", false);
			set(anywheresoftware.b4a.BA.class, "applicationContext", null);
			anywheresoftware.b4a.Msgbox.answers.clear();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static boolean hasField(Class<?> c, String name, Class<?> type) {
		try {
			return c.getDeclaredField(name).getType() == type;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	static Object newInstance(Class<?> c) throws Exception {
		java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
		k.setAccessible(true);
		return k.newInstance();
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		java.lang.reflect.Field f;
		try {
			f = c.getDeclaredField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (java.lang.reflect.Modifier.isFinal(f.getModifiers()) || !java.lang.reflect.Modifier.isStatic(f.getModifiers()))
			return;
		f.setAccessible(true);
		f.set(null, value);
	}

	public final HashMap<Class<?>, Service> services = new HashMap<Class<?>, Service>();
	public final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();

	public Activity start(Class<? extends Activity> cls) {
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls).setup();
		activities.add(c);
		settle();
		return c.get();
	}

	public Activity current() {
		for (int i = activities.size() - 1; i >= 0; i--)
			if (!activities.get(i).get().isFinishing())
				return activities.get(i).get();
		return null;
	}

	/** Runs due work, starting the services and activities the app asked for, until all is quiet. */
	public void settle() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication sa = Shadows.shadowOf(app);
		for (int round = 0; round < 50; round++) {
			ShadowLooper.idleMainLooper();
			if (stopNextService(sa) || closeFinished())
				continue;
			Intent si = sa.getNextStartedService();
			if (si != null) {
				startService(si);
				continue;
			}
			Intent ai = sa.getNextStartedActivity();
			if (ai == null) {
				Activity cur = current();
				if (cur != null)
					ai = Shadows.shadowOf(cur).getNextStartedActivity();
			}
			if (ai != null && ai.getComponent() != null && ai.getComponent().getPackageName().equals(app.getPackageName())) {
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ai.getComponent().getClassName());
					ActivityController<? extends Activity> below = top();
					if (below != null)
						below.pause();
					ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, ai).setup();
					activities.add(c);
					if (below != null)
						below.stop();
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
				continue;
			}
			ShadowLooper.idleMainLooper();
			return;
		}
	}

	@SuppressWarnings("unchecked")
	void startService(Intent si) {
		try {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.getComponent().getClassName());
			Service s = services.get(cls);
			if (s == null) {
				s = Robolectric.buildService(cls, si).create().get();
				services.put(cls, s);
			}
			s.onStartCommand(si, 0, 1);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The first visible view under root whose text equals text, or null. */
	public static View find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())))
			return root;
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = find(g.getChildAt(i), text);
				if (v != null)
					return v;
			}
		}
		return null;
	}

	/** Taps the view that shows text on the current screen, then lets the app settle. */
	public void click(String text) {
		View v = find(current().getWindow().getDecorView(), text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(current().getWindow().getDecorView()));
		v.performClick();
		settle();
	}

	public List<String> texts() {
		return texts(current().getWindow().getDecorView());
	}

	/** Every text that a visible view shows, in drawing order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0)
				out.add(t.toString());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				collect(g.getChildAt(i), out);
		}
	}

	public static void screenshot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	// ---- lifecycle of stopped services and finished activities, as Android runs it

	/** The top activity that has not been closed yet, or null. */
	ActivityController<? extends Activity> top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** A service the app stopped is destroyed (onDestroy) when it runs; true when one was handled. */
	boolean stopNextService(ShadowApplication sa) {
		Intent so = sa.getNextStoppedService();
		if (so == null)
			return false;
		try {
			Service s = services.remove(Class.forName(so.getComponent().getClassName()));
			if (s != null)
				s.onDestroy();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	/**
	 * Finished activities are paused, stopped and destroyed; the activity they covered comes back
	 * (restart, resume). True when one was closed.
	 */
	boolean closeFinished() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = activities.get(i);
			if (!c.get().isFinishing())
				continue;
			boolean wasTop = i == activities.size() - 1;
			activities.remove(i);
			c.pause().stop().destroy();
			ActivityController<? extends Activity> t = top();
			if (wasTop && t != null && !t.get().isFinishing())
				t.restart().resume();
			return true;
		}
		return false;
	}

	/**
	 * The host delivers the earliest alarm the app scheduled: the clock goes on to its time and its
	 * PendingIntent is sent (a service alarm starts that service), then the app settles. Returns
	 * the alarm's time.
	 */
	public long fireAlarm() throws Exception {
		android.app.AlarmManager am = (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
		org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a = Shadows.shadowOf(am).getNextScheduledAlarm();
		if (a == null)
			throw new AssertionError("No alarm is scheduled.");
		android.os.SystemClock.setCurrentTimeMillis(a.triggerAtTime);
		a.operation.send();
		settle();
		return a.triggerAtTime;
	}

	/**
	 * Touches the middle of the view that shows text, as a finger would: down and up go through the
	 * window, so the view under the finger or the first parent that takes touches (a panel's
	 * Touch event, a click) gets them. Then the app settles.
	 */
	public void tap(String text) {
		View root = current().getWindow().getDecorView();
		View v = find(root, text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
		tap(v);
	}

	/** Touches the middle of v as a finger would (see tap(String)). */
	public void tap(View v) {
		View root = v.getRootView();
		// a finger reaches a view below the fold after scrolling it into sight
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		ShadowLooper.idleMainLooper();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
		android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
		root.dispatchTouchEvent(down);
		ShadowLooper.idleMainLooper();
		root.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		settle();
	}

	/** Types text into the index-th visible text field of the current screen (in drawing order). */
	public void type(int index, String text) {
		List<android.widget.EditText> fields = new ArrayList<android.widget.EditText>();
		collectEdits(current().getWindow().getDecorView(), fields);
		fields.get(index).setText(text);
		settle();
	}

	static void collectEdits(View v, List<android.widget.EditText> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof android.widget.EditText)
			out.add((android.widget.EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectEdits(((ViewGroup) v).getChildAt(i), out);
	}

	/** The visible views of a kind on the current screen, in drawing order (image buttons have no text). */
	public <T extends View> List<T> views(Class<T> kind) {
		List<T> out = new ArrayList<T>();
		collectViews(current().getWindow().getDecorView(), kind, out);
		return out;
	}

	static <T extends View> void collectViews(View v, Class<T> kind, List<T> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (kind.isInstance(v))
			out.add(kind.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectViews(((ViewGroup) v).getChildAt(i), kind, out);
	}

	/**
	 * A home-screen widget of the app's provider for service (its <service>$<service>_BR receiver)
	 * is placed, and the host hands the provider its update broadcast. Returns the widget id; the
	 * shown views: Shadows.shadowOf(AppWidgetManager).getViewFor(id).
	 */
	public int addWidget(Class<? extends Service> service) {
		Application app = RuntimeEnvironment.getApplication();
		android.content.ComponentName provider = new android.content.ComponentName(app, service.getName() + "$" + service.getSimpleName() + "_BR");
		org.robolectric.shadows.ShadowAppWidgetManager wm = Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
		int id = 100 + widgets++;
		wm.bindAppWidgetId(id, provider);
		Intent update = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider);
		update.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id });
		try {
			((android.content.BroadcastReceiver) Class.forName(provider.getClassName()).getDeclaredConstructor().newInstance()).onReceive(app, update);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		settle();
		return id;
	}

	int widgets;

	/** The system sends a broadcast (e.g. BOOT_COMPLETED) to the receivers that take it; the app settles. */
	public void broadcast(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		settle();
	}

	/** A finger presses the middle of v, pauses, slides dx pixels sideways and lifts; the app settles. */
	public void drag(View v, float dx) {
		View root = v.getRootView();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
		root.dispatchTouchEvent(e);
		e.recycle();
		ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		for (int action : new int[] { android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP }) {
			e = android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), action, x + dx, y, 0);
			root.dispatchTouchEvent(e);
			e.recycle();
			ShadowLooper.idleMainLooper();
		}
		settle();
	}
}

