// Stand-in for the B4A runtime's DialogResponse constants: written for this project from its callers.
// The values are Android's DialogInterface button ids: positive (1st button), cancel (2nd, shown as
// the neutral button) and negative (3rd).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	/** The 1st button answered with a "yes" text (wringtoneoverview compares with it). */
	public static final int YES = POSITIVE;
}
