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
		// the app's own code leaves database cursors to the collector; their warnings would fill the log
		dalvik.system.CloseGuard.setEnabled(false);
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
				if (Activity.class.isAssignableFrom(c) || Service.class.isAssignableFrom(c))
					set(c, "mostCurrent", null); // a code module's mostCurrent is its one instance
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
	/** Activities the app asked for outside itself (home screen, store, browser…), in order. */
	public final List<Intent> outside = new ArrayList<Intent>();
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
			if (stopNextService(sa))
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
			if (ai != null) {
				outside.add(ai);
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
	 * Taps the middle of the topmost view showing text (the last one drawn) with a real touch, so
	 * whatever lies on top there gets it.
	 */
	public void tap(String text) {
		View root = current().getWindow().getDecorView();
		View v = findLast(root, text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
		tap(v);
	}

	/** Taps the middle of v with a real touch; a view below the fold is scrolled into sight first. */
	public void tap(View v) {
		android.graphics.Rect r = new android.graphics.Rect();
		if (!v.getGlobalVisibleRect(r) || r.height() < v.getHeight()) {
			v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
			ShadowLooper.idleMainLooper();
		}
		int[] at = new int[2];
		v.getLocationInWindow(at);
		tapAt(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
	}

	/** A finger down and up at x, y (pixels in the window) of the current screen. */
	public void tapAt(float x, float y) {
		View root = current().getWindow().getDecorView();
		long t = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		settle();
		resumeTop();
	}

	/** Presses and releases a key (KeyEvent.KEYCODE_…) on the current screen. */
	public void key(int code) {
		Activity a = current();
		a.onKeyDown(code, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
		a.onKeyUp(code, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
		settle();
		resumeTop();
	}

	/**
	 * What Android does when activities have finished: they go, and the one now on top, which was
	 * paused while covered, is resumed.
	 */
	public void resumeTop() {
		if (closeFinished())
			settle();
	}

	/** The first visible view under root whose tag shows as tag, or null. */
	public static View findTag(View root, Object tag) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (String.valueOf(tag).equals(String.valueOf(root.getTag())))
			return root;
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = findTag(g.getChildAt(i), tag);
				if (v != null)
					return v;
			}
		}
		return null;
	}

	/** Taps the view whose tag is tag (buttons showing only a picture), then lets the app settle. */
	public void clickTag(String tag) {
		View v = findTag(current().getWindow().getDecorView(), tag);
		if (v == null)
			throw new AssertionError("No view has tag \"" + tag + "\" on " + current().getClass().getSimpleName());
		v.performClick();
		settle();
	}

	/** The last visible view under root, in drawing order, whose text equals text, or null. */
	public static View findLast(View root, String text) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = g.getChildCount() - 1; i >= 0; i--) {
				View v = findLast(g.getChildAt(i), text);
				if (v != null)
					return v;
			}
		}
		if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())))
			return root;
		return null;
	}

	/** Types text into the first text field under field and confirms it with the keyboard's Done key, then lets the app settle. */
	public void enter(View field, String text) {
		android.widget.EditText e = editText(field);
		if (e == null)
			throw new AssertionError("No text field under " + field);
		e.requestFocus();
		e.setText(text);
		e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		settle();
	}

	static android.widget.EditText editText(View v) {
		if (v instanceof android.widget.EditText)
			return (android.widget.EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.widget.EditText e = editText(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	/** Touches the screen at the middle of the first view that shows text, as a finger does. */
	public void touch(String text) {
		View root = current().getWindow().getDecorView();
		View v = find(root, text);
		if (v == null)
			throw new AssertionError("No view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
		int[] at = new int[2];
		v.getLocationInWindow(at);
		tapAt(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
	}

	/**
	 * The user leaves the current screen (as with the back key): it finishes and goes away, and the
	 * screen below comes back to the front (paused, then resumed, as Android does), then the app settles.
	 */
	public void leave() {
		current().finish();
		resumeTop();
	}

	/** Types text into the visible text field that shows shown (its text, or its hint when empty). */
	public void type(String shown, String text) {
		android.widget.EditText e = findEdit(current().getWindow().getDecorView(), shown);
		if (e == null)
			throw new AssertionError("No field shows \"" + shown + "\" on " + current().getClass().getSimpleName() + ": " + texts());
		e.requestFocus();
		e.setText(text);
		settle();
	}

	static android.widget.EditText findEdit(View root, String shown) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof android.widget.EditText) {
			android.widget.EditText e = (android.widget.EditText) root;
			if (shown.equals(String.valueOf(e.getText())) || (e.getText().length() == 0 && shown.equals(String.valueOf(e.getHint()))))
				return e;
		}
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				android.widget.EditText v = findEdit(((ViewGroup) root).getChildAt(i), shown);
				if (v != null)
					return v;
			}
		return null;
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

	/**
	 * Taps text as a finger would: a touch down and up at the centre of the view showing it, sent
	 * through the window, so the view under the finger that takes touches or clicks (a list row
	 * under its label) gets them. Then lets the app settle.
	 */
	public void tapScrolled(String text) {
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

	/** Opens the dropdown showing shown and picks item from its list. */
	public void choose(String shown, String item) {
		click(shown);
		pick(item);
	}

	/**
	 * Types value into the text field that now shows shown (its old value), as a user replacing it,
	 * and ends the entry as the keyboard's Done key does.
	 */
	public void typeDone(String shown, String value) {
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

	/** Taps a view the app made (an icon button that shows no text), then lets the app settle. */
	public void click(View v) {
		v.performClick();
		settle();
	}

	/** Taps the check box that shows caption, or else the one on the same row as the caption. */
	public void check(String caption) {
		View root = current().getWindow().getDecorView();
		View label = find(root, caption);
		if (label == null)
			throw new AssertionError("No view shows \"" + caption + "\" on " + current().getClass().getSimpleName() + ": " + texts(root));
		View box = label instanceof android.widget.CompoundButton ? label : null;
		if (box == null) {
			int[] at = new int[2];
			label.getLocationInWindow(at);
			List<View> boxes = new ArrayList<View>();
			boxes(root, boxes);
			for (View b : boxes) {
				int[] bt = new int[2];
				b.getLocationInWindow(bt);
				if (bt[1] < at[1] + label.getHeight() && at[1] < bt[1] + b.getHeight())
					box = b;
			}
		}
		if (box == null)
			throw new AssertionError("No check box beside \"" + caption + "\"");
		box.performClick();
		settle();
	}

	static void boxes(View v, List<View> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof android.widget.CompoundButton)
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				boxes(((ViewGroup) v).getChildAt(i), out);
	}

	/** The other app's answer to an activity the app started for a result (a picked file). */
	public void answer(Intent request, int resultCode, Intent data) {
		Shadows.shadowOf(current()).receiveResult(request, resultCode, data);
		settle();
	}

	/** The user's answer to the permission request the current screen shows. */
	public void permit(boolean granted) {
		Activity a = current();
		org.robolectric.shadows.ShadowActivity.PermissionsRequest r = Shadows.shadowOf(a).getLastRequestedPermission();
		if (r == null)
			throw new AssertionError("No permission was asked for");
		int[] results = new int[r.requestedPermissions.length];
		if (granted)
			Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		else
			java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
		settle();
	}

	/** The user leaves the app (Home) and comes back to it: the top screen is paused and resumed. */
	public void leaveAndReturn() {
		activities.get(activities.size() - 1).pause().stop().restart().resume();
		settle();
	}

	/** The process ends: every screen and service is closed. */
	public void end() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = activities.get(i);
			if (!c.get().isDestroyed())
				c.pause().stop().destroy();
		}
		activities.clear();
		for (Service s : services.values())
			s.onDestroy();
		services.clear();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Taps where the view showing text is, as a finger would: the touch goes to whatever view takes
	 * it there (a label without handler passes it to the panel under it). Then lets the app settle.
	 */
	public void tapShown(String text) {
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

	/** Android's part when the alarm the app set to start service cls comes due: it is taken and cls started. */
	public void fireAlarm(Class<? extends Service> cls) {
		android.app.AlarmManager am = (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
		for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : Shadows.shadowOf(am).getScheduledAlarms()) {
			Intent i = a.operation == null ? null : Shadows.shadowOf(a.operation).getSavedIntent();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
				am.cancel(a.operation);
				startService(i);
				settle();
				return;
			}
		}
		throw new AssertionError("No alarm is set to start " + cls.getSimpleName());
	}

	/** A service the app stopped is destroyed (onDestroy), as Android does; true when one was. */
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

	/** The visible views of a kind on the current screen, in drawing order (buttons showing a picture). */
	public <T extends View> List<T> views(Class<T> kind) {
		List<View> all = new ArrayList<View>();
		visible(current().getWindow().getDecorView(), all);
		List<T> out = new ArrayList<T>();
		for (View v : all)
			if (kind.isInstance(v))
				out.add(kind.cast(v));
		return out;
	}

	int widgets;

	/**
	 * A home-screen widget of the app's provider for service (its <service>$<service>_BR receiver)
	 * is placed, and the host hands the provider its update broadcast. Returns the widget id; the
	 * shown views: Shadows.shadowOf(AppWidgetManager).getViewFor(id).
	 */
	public int addWidget(Class<? extends Service> service) {
		Application app = RuntimeEnvironment.getApplication();
		android.content.ComponentName provider = new android.content.ComponentName(app, service.getName() + "$" + service.getSimpleName() + "_BR");
		int id = 100 + widgets++;
		Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).bindAppWidgetId(id, provider);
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

	/** A finger held on v for 600 ms, then lifted; the app settles. */
	public void hold(View v) {
		View root = v.getRootView();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		try {
			Thread.sleep(600); // the app reads the wall clock
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}
}
