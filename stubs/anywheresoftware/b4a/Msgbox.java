// Stand-in for the B4A runtime's message box support: written for this project from its callers.
// Message boxes are android.app.AlertDialogs on the current activity. Common.Msgbox2 must return
// the user's answer at once, but the main thread can't wait for a click; answers the user has
// already given wait in `answers` (a test or the runner adds them before the action).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class Msgbox {
	/** True while boxes are closed because the activity goes away; the activities reset it. */
	public static boolean isDismissing;
	/** Answers given in advance (DialogResponse.POSITIVE, CANCEL, NEGATIVE), taken in order by Msgbox2. */
	public static final Deque<Integer> answers = new ArrayDeque<Integer>();
	private static final ArrayList<AlertDialog> shown = new ArrayList<AlertDialog>();

	/**
	 * Shows a box on ba's activity with the given buttons (an empty text leaves a button out; cancel
	 * is the neutral button). Returns null, showing nothing, when there is no running activity.
	 */
	public static AlertDialog show(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
		BA act = ba == null ? null : ba.getActivityBA();
		Activity a = act == null ? null : act.activity;
		if (a == null || a.isFinishing())
			return null;
		AlertDialog.Builder b = new AlertDialog.Builder(a);
		b.setMessage(message);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, null);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, null);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, null);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		AlertDialog d = b.create();
		d.show();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (!shown.get(i).isShowing())
				shown.remove(i);
		shown.add(d);
		return d;
	}

	/** Closes every box still shown; closing is true when the activity pauses. */
	public static void dismiss(boolean closing) {
		isDismissing = closing;
		for (AlertDialog d : shown)
			if (d.isShowing())
				d.dismiss();
		shown.clear();
	}

	/** Closes one box (Msgbox2 after taking its answer). */
	public static void close(AlertDialog d) {
		if (d.isShowing())
			d.dismiss();
		shown.remove(d);
	}
}
