// Stand-in for the B4A runtime's KeyCodes constants: written for this project from its callers.
// Key codes are the ones Android passes to onKeyDown.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
