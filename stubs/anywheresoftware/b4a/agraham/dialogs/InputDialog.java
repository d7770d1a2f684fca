// Stand-in for the Dialogs library (agraham): written for this project from its generated callers.
// Only its ColorDialog is used. Show must answer at once, but a dialog can't block this host, so
// the answers the user gave are queued beforehand in ColorDialog.answers; the dialog is still shown.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.Deque;

import anywheresoftware.b4a.BA;

public class InputDialog {

	public static class ColorDialog {
		/** Answers given by the user, oldest first: {button (DialogInterface.BUTTON_*), rgb}. */
		public static final Deque<int[]> answers = new ArrayDeque<int[]>();
		/** The answer when the user gave none: the cancel button (DialogInterface.BUTTON_NEUTRAL). */
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		private static final int[] SWATCHES = {Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
				Color.MAGENTA, Color.GRAY, Color.WHITE, Color.BLACK};

		private int rgb = Color.WHITE;
		private int response = CANCEL;

		public int getRGB() {
			return rgb;
		}

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		public int getResponse() {
			return response;
		}

		/**
		 * Shows a colour dialog with the buttons given (an empty text leaves a button out); positive is
		 * BUTTON_POSITIVE (-1), cancel BUTTON_NEUTRAL (-3), negative BUTTON_NEGATIVE (-2). The result is
		 * the next queued answer, else CANCEL with the colour unchanged.
		 */
		public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			BA act = ba.getActivityBA();
			Activity a = act == null ? null : act.activity;
			AlertDialog dialog = null;
			if (a != null) {
				final View preview = new View(a);
				preview.setBackgroundColor(rgb);
				LinearLayout swatches = new LinearLayout(a);
				for (final int c : SWATCHES) {
					Button b = new Button(a);
					b.setBackgroundColor(c);
					b.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							preview.setBackgroundColor(c);
						}
					});
					swatches.addView(b, new LinearLayout.LayoutParams(0, 80, 1));
				}
				LinearLayout content = new LinearLayout(a);
				content.setOrientation(LinearLayout.VERTICAL);
				content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
				content.addView(swatches);
				AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(title).setView(content).setCancelable(true);
				if (icon != null)
					builder.setIcon(new BitmapDrawable(a.getResources(), icon));
				if (positive.length() > 0)
					builder.setPositiveButton(positive, null);
				if (cancel.length() > 0)
					builder.setNeutralButton(cancel, null);
				if (negative.length() > 0)
					builder.setNegativeButton(negative, null);
				dialog = builder.show();
			}
			int[] answer = answers.poll();
			if (answer == null) {
				response = CANCEL;
				return;
			}
			response = answer[0];
			if (response == DialogInterface.BUTTON_POSITIVE)
				rgb = answer[1];
			if (dialog != null)
				dialog.dismiss();
		}
	}
}
