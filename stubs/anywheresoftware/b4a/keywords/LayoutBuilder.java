// Stand-in for the B4A runtime's LayoutBuilder (designer scripts): written for this project from its
// callers. A designer script sets a scale rate and then scales all views of a layout by it.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	/** One view of a layout, by its designer name in the map passed to scaleAll. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * The factor views grow by on this screen: 1 + rate * (diagonal / diagonal of a 320 x 480 dip
	 * phone - 1). Rate 0 keeps the layout as designed; rate 1 scales it with the screen.
	 */
	static double scaleFactor() {
		DisplayMetrics dm = LayoutValues.metrics();
		double w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
		double delta = Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480) - 1;
		return 1 + scaleRate * delta;
	}

	/** Scales left, top, width, height and text size of every view by scaleFactor(). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = scaleFactor();
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<?> vw = va.vw;
			vw.SetLayout((int) (vw.getLeft() * f), (int) (vw.getTop() * f), (int) (vw.getWidth() * f), (int) (vw.getHeight() * f));
			View v = vw.getObject();
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
			}
		}
	}
}
