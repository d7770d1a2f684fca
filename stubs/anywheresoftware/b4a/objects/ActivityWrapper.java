// Stand-in for the B4A runtime's activity wrapper: written for this project from its callers.
// Wraps the activity's BALayout (ba.vg); views are added at pixel positions. Touches on the layout
// itself are raised as <event>_touch(action, x, y) when that sub exists.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	public ActivityWrapper(final BA ba, String eventName) {
		setObject(ba.vg);
		final String event = eventName.toLowerCase(BA.cul);
		innerInitialize(ba, event, true);
		if (ba.subExists(event + "_touch")) {
			ba.vg.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, event + "_touch", e.getActionMasked(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	/** Used only in the B4A debugger's shell mode, which this stand-in doesn't have. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	/** The laid-out width of the activity's layout, in pixels. */
	@Override
	public int getWidth() {
		int w = getObject().getWidth();
		return w > 0 ? w : getObject().getLayoutParams() == null ? 0 : Math.max(0, getObject().getLayoutParams().width);
	}

	@Override
	public int getHeight() {
		int h = getObject().getHeight();
		return h > 0 ? h : getObject().getLayoutParams() == null ? 0 : Math.max(0, getObject().getLayoutParams().height);
	}
}
