// Stand-in for the B4A runtime's IME (soft keyboard): written for this project from its generated
// callers. Hands on to the InputMethodManager.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
	}

	/** Hides the keyboard of the activity that ba belongs to. */
	public void HideKeyboard(BA ba) {
		BA act = ba.getActivityBA();
		Activity a = act == null ? null : act.activity;
		if (a == null)
			return;
		View v = a.getCurrentFocus();
		if (v == null)
			v = a.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
