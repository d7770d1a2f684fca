// Stand-in for the B4A runtime's Panel: written for this project from its generated callers.
// The panel is an absolute layout (BALayout); Click and Touch(action, x, y) go to the module that
// initialised it.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_touch")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					Object r = ba.raiseEvent(v, eventName + "_touch", e.getActionMasked(), e.getX(), e.getY());
					return r instanceof Boolean ? (Boolean) r : true;
				}
			});
		}
	}

	/** Adds view at left/top with width/height, all in pixels. */
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
