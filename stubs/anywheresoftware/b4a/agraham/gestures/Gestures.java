// Stand-in for the Gestures library (agraham): written for this project from its generated callers.
// SetOnTouchListener sends each touch of a view to the sub named by the given string, as
// (view, pointerId, action, x, y); the touch is consumed when that sub returns true.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class Gestures {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final HashMap<Integer, Float> pointers = new HashMap<Integer, Float>();

	public void SetOnTouchListener(final BA ba, View view, final String sub) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				for (int i = 0; i < e.getPointerCount(); i++)
					pointers.put(e.getPointerId(i), e.getX(i));
				if (!ba.subExists(sub))
					return false;
				int i = e.getActionIndex();
				Object r = ba.raiseEvent(v, sub, v, e.getPointerId(i), e.getActionMasked(), e.getX(i), e.getY(i));
				return r instanceof Boolean && (Boolean) r;
			}
		});
	}

	/** Last x of the pointer with this id, relative to the view. */
	public float GetX(int pointerId) {
		Float x = pointers.get(pointerId);
		return x == null ? 0 : x;
	}
}
