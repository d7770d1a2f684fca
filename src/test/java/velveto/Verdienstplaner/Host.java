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
}
