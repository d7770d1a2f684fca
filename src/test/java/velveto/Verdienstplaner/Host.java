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
				// Code modules keep their own instance in mostCurrent; only activities and services clear it.
				if (Activity.class.isAssignableFrom(c) || Service.class.isAssignableFrom(c))
					set(c, "mostCurrent", null);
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
				pauseTop();
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ai.getComponent().getClassName());
					ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, ai).setup();
					activities.add(c);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
				continue;
			}
			if (closeFinished())
				continue;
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

	/**
	 * Taps where the view showing text is, as a finger would: the touch goes to whatever view takes
	 * it there (a label without handler passes it to the panel under it). Then lets the app settle.
	 */
	public void tap(String text) {
		View root = current().getWindow().getDecorView();
		View v = findShown(root, text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
		android.graphics.Rect r = new android.graphics.Rect();
		v.getGlobalVisibleRect(r);
		float x = r.exactCenterX(), y = r.exactCenterY();
		long t = android.os.SystemClock.uptimeMillis();
		android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
		android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
		root.dispatchTouchEvent(down);
		root.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		settle();
	}

	final java.util.Set<Activity> paused = new java.util.HashSet<Activity>();

	/** An activity that another one covers is paused first, as Android does. */
	void pauseTop() {
		if (activities.isEmpty())
			return;
		ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
		if (!top.get().isFinishing() && paused.add(top.get()))
			top.pause();
	}

	/** Finished activities are closed; the one that comes to the top again is resumed. */
	boolean closeFinished() {
		boolean any = false;
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = activities.get(i);
			if (!c.get().isFinishing())
				continue;
			if (!paused.remove(c.get()))
				c.pause();
			c.stop().destroy();
			activities.remove(i);
			any = true;
		}
		if (any && !activities.isEmpty()) {
			ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
			if (paused.remove(top.get()))
				top.resume();
		}
		return any;
	}

	/** The first visible EditText that comes after the view showing label, in drawing order. */
	public android.widget.EditText fieldAfter(String label) {
		View root = current().getWindow().getDecorView();
		List<View> all = new ArrayList<View>();
		visible(root, all);
		boolean seen = false;
		for (View v : all) {
			if (seen && v instanceof android.widget.EditText)
				return (android.widget.EditText) v;
			if (v instanceof TextView && !(v instanceof android.widget.EditText) && label.equals(String.valueOf(((TextView) v).getText())))
				seen = true;
		}
		throw new AssertionError("No field after \"" + label + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
	}

	static void visible(View v, List<View> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				visible(((ViewGroup) v).getChildAt(i), out);
	}

	/** Types text into the field and ends the entry with the keyboard's done key. */
	public void type(android.widget.EditText e, String text) {
		e.requestFocus();
		e.setText(text);
		e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		settle();
	}

	/** Picks the item showing text in the list dialog shown last. */
	public void choose(String item) {
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || !d.isShowing())
			throw new AssertionError("No list shown");
		android.widget.ListView l = d.getListView();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (item.equals(String.valueOf(l.getAdapter().getItem(i)))) {
				Shadows.shadowOf(d).clickOnItem(i);
				settle();
				return;
			}
		throw new AssertionError("No item \"" + item + "\" in the list");
	}

	/** The message of the dialog shown last, or null when none is showing. */
	public static String dialogMessage() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (!(d instanceof android.app.AlertDialog) || !d.isShowing())
			return null;
		return String.valueOf(Shadows.shadowOf((android.app.AlertDialog) d).getMessage());
	}

	/** The i-th visible EditText of the current screen, in drawing order. */
	public android.widget.EditText field(int i) {
		List<View> all = new ArrayList<View>();
		visible(current().getWindow().getDecorView(), all);
		for (View v : all)
			if (v instanceof android.widget.EditText && i-- == 0)
				return (android.widget.EditText) v;
		throw new AssertionError("Too few fields on " + current().getClass().getSimpleName() + ": " + texts());
	}

	/** The first view showing text that has some part on the screen, or null. */
	public static View findShown(View root, String text) {
		List<View> all = new ArrayList<View>();
		visible(root, all);
		for (View v : all)
			if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) && onScreen(root, v, new android.graphics.Rect()))
				return v;
		return null;
	}

	/** Whether some part of v is on the screen, scrolling to it as a user would; r gets that part. */
	static boolean onScreen(View root, View v, android.graphics.Rect r) {
		if (!v.isShown())
			return false;
		if (v.getGlobalVisibleRect(r))
			return true;
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
		return v.getGlobalVisibleRect(r);
	}

	/**
	 * The topmost visible view of the given type in the row of a label showing text (its vertical
	 * middle); labels showing the same text are tried in drawing order.
	 */
	public <T extends View> T beside(String label, Class<T> type) {
		return type.cast(beside(label, type, null));
	}

	/** The topmost visible view showing text in the row of a label showing label. */
	public TextView beside(String label, String text) {
		return (TextView) beside(label, TextView.class, text);
	}

	View beside(String label, Class<?> type, String text) {
		View root = current().getWindow().getDecorView();
		List<View> all = new ArrayList<View>();
		visible(root, all);
		android.graphics.Rect lr = new android.graphics.Rect(), r = new android.graphics.Rect();
		for (View l : new ArrayList<View>(all)) {
			if (!(l instanceof TextView) || !label.equals(String.valueOf(((TextView) l).getText())) || !onScreen(root, l, lr))
				continue;
			for (int i = all.size() - 1; i >= 0; i--) { // the topmost first
				View v = all.get(i);
				if (v != l && type.isInstance(v) && (text == null || text.equals(String.valueOf(((TextView) v).getText()))) && v.getGlobalVisibleRect(r) && r.top <= lr.centerY() && r.bottom >= lr.centerY())
					return v;
			}
		}
		throw new AssertionError("No " + (text == null ? type.getSimpleName() : "\"" + text + "\"") + " beside \"" + label + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
	}

	/** Lets ms of time pass (timers and animations run), then lets the app settle. */
	public void pass(long ms) {
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
		settle();
	}
}
