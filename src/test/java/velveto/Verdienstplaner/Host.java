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
				// static code modules hold a fixed instance there; only activities and services lose theirs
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

	/** Controllers of activities that another covers: paused, to be resumed when it is back on top. */
	final java.util.Set<ActivityController<? extends Activity>> covered = new java.util.HashSet<ActivityController<? extends Activity>>();

	ActivityController<? extends Activity> top() {
		for (int i = activities.size() - 1; i >= 0; i--)
			if (!activities.get(i).get().isFinishing())
				return activities.get(i);
		return null;
	}

	/**
	 * As Android does when the top activity finishes: it is paused and destroyed, and the one below
	 * it is resumed. True when something changed.
	 */
	boolean closeFinished() {
		boolean changed = false;
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = activities.get(i);
			if (c.get().isFinishing()) {
				activities.remove(i);
				if (!covered.remove(c))
					c.pause();
				c.stop().destroy();
				changed = true;
			}
		}
		ActivityController<? extends Activity> t = top();
		if (changed && t != null && covered.remove(t))
			t.resume();
		return changed;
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
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ai.getComponent().getClassName());
					ActivityController<? extends Activity> below = top();
					if (below != null && !covered.contains(below)) {
						// the activity it covers is paused first, as on a device
						below.pause();
						covered.add(below);
					}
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
	 * Taps text as a finger would: a touch down and up at the centre of the view showing it, sent
	 * through the window, so the view under the finger that takes touches or clicks (a list row
	 * under its label) gets them. Then lets the app settle.
	 */
	public void tap(String text) {
		View root = current().getWindow().getDecorView();
		View v = find(root, text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts());
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		ShadowLooper.idleMainLooper();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/**
	 * Taps the control beside a caption: the clickable view without text (a calendar, check or image
	 * button) nearest to the view showing text, left or right of it on the same line (the two overlap
	 * in height).
	 */
	public void tapNextTo(String text) {
		tapNextTo(text, 1);
	}

	/** As tapNextTo(text), the nth nearest such control (2: the one after the nearest). */
	public void tapNextTo(String text, int nth) {
		View root = current().getWindow().getDecorView();
		final View t = find(root, text);
		if (t == null)
			throw new AssertionError("No view shows \"" + text + "\": " + texts());
		final int[] at = new int[2];
		t.getLocationInWindow(at);
		final int left = at[0], right = at[0] + t.getWidth(), top = at[1], bottom = at[1] + t.getHeight();
		final java.util.TreeMap<Integer, View> near = new java.util.TreeMap<Integer, View>();
		walk(root, new java.util.function.Consumer<View>() {
			public void accept(View v) {
				if (!v.isClickable() || (v instanceof TextView && ((TextView) v).getText().length() > 0) || v instanceof ViewGroup)
					return;
				int[] p = new int[2];
				v.getLocationInWindow(p);
				int gap = p[0] >= right - 2 ? p[0] - right : left - (p[0] + v.getWidth());
				if (gap >= -2 && p[1] < bottom && p[1] + v.getHeight() > top && !near.containsKey(gap))
					near.put(gap, v);
			}
		});
		if (near.size() < nth)
			throw new AssertionError("Nothing to tap beside \"" + text + "\"");
		new ArrayList<View>(near.values()).get(nth - 1).performClick();
		settle();
	}

	static void walk(View v, java.util.function.Consumer<View> f) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		f.accept(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				walk(((ViewGroup) v).getChildAt(i), f);
	}

	/** Picks the entry showing item in the list dialog now open (a dropdown's list). */
	public void pick(String item) {
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || !d.isShowing())
			throw new AssertionError("No list open to pick \"" + item + "\" from");
		android.widget.ListView l = d.getListView();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (item.equals(String.valueOf(l.getAdapter().getItem(i)))) {
				Shadows.shadowOf(d).clickOnItem(i);
				settle();
				return;
			}
		throw new AssertionError("The list has no \"" + item + "\"");
	}

	/** Opens the dropdown showing shown and picks item from its list. */
	public void choose(String shown, String item) {
		click(shown);
		pick(item);
	}

	/**
	 * Types value into the text field that now shows shown (its old value), as a user replacing it,
	 * and ends the entry as the keyboard's Done key does.
	 */
	public void type(String shown, String value) {
		View v = find(current().getWindow().getDecorView(), shown);
		if (!(v instanceof android.widget.EditText))
			throw new AssertionError("No text field shows \"" + shown + "\": " + texts());
		android.widget.EditText e = (android.widget.EditText) v;
		e.requestFocus();
		e.setText(value);
		e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		settle();
	}

	/**
	 * Types value into the text field on the caption's line, the nearest right of it (an empty field
	 * too), and ends the entry as the keyboard's Done key does.
	 */
	public void fill(String caption, String value) {
		View root = current().getWindow().getDecorView();
		View t = find(root, caption);
		if (t == null)
			throw new AssertionError("No view shows \"" + caption + "\": " + texts());
		final int[] at = new int[2];
		t.getLocationInWindow(at);
		final int right = at[0] + t.getWidth(), top = at[1], bottom = at[1] + t.getHeight();
		final android.widget.EditText[] best = new android.widget.EditText[1];
		final int[] bestGap = { Integer.MAX_VALUE };
		walk(root, new java.util.function.Consumer<View>() {
			public void accept(View v) {
				int[] p = new int[2];
				v.getLocationInWindow(p);
				if (v instanceof android.widget.EditText && p[0] >= right - 2 && p[0] - right < bestGap[0] && p[1] < bottom && p[1] + v.getHeight() > top) {
					best[0] = (android.widget.EditText) v;
					bestGap[0] = p[0] - right;
				}
			}
		});
		if (best[0] == null)
			throw new AssertionError("No text field beside \"" + caption + "\"");
		best[0].requestFocus();
		best[0].setText(value);
		best[0].onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		settle();
	}

	/** Presses the device's back key on the current screen, then lets the app settle. */
	public void back() {
		Activity a = current();
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		settle();
	}

	/**
	 * Lets the app settle until done holds, giving its background threads (network) time, at most
	 * ms milliseconds; fails when it never holds.
	 */
	public void settleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		settle();
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("Still waiting after " + ms + " ms on " + current().getClass().getSimpleName() + ": " + texts());
			Thread.sleep(20);
			settle();
		}
	}
}
