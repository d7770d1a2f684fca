// Stand-in for the B4A runtime's LayoutValues: written for this project from its callers.
// The size of the device's screen in pixels and its density, from the display metrics.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;

	/** The values of the current display. */
	public LayoutValues() {
		DisplayMetrics dm = metrics();
		Width = dm.widthPixels;
		Height = dm.heightPixels;
		Scale = dm.density;
	}

	static DisplayMetrics metrics() {
		Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
		return r.getDisplayMetrics();
	}

	/** Diagonal in inches, counting 160 dip per inch. */
	public double getApproximateScreenSize() {
		if (Scale <= 0)
			return 0;
		return Math.sqrt((double) Width * Width + (double) Height * Height) / (160.0 * Scale);
	}
}
