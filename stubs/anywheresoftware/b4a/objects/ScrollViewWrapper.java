// Stand-in for the B4A runtime's ScrollView: written for this project from its generated callers.
// A vertical android.widget.ScrollView holding one absolute-layout panel; the height the modules
// give that panel is the scroll range.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

	/** Initialises the scroll view with an inner panel of innerHeight pixels. */
	public void Initialize(BA ba, int innerHeight) {
		BAScrollView sv = new BAScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
		innerInitialize(ba, "", true);
	}

	/** The inner panel; set its height to the height of its content. */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	public void setScrollPosition(int y) {
		ScrollView sv = getObject();
		if (sv instanceof BAScrollView && sv.isLayoutRequested())
			((BAScrollView) sv).pendingY = y;
		sv.scrollTo(sv.getScrollX(), y);
	}

	/** Scrolls to the bottom (true) or the top (false). */
	public void FullScroll(boolean bottom) {
		View c = getObject().getChildAt(0);
		setScrollPosition(bottom && c != null ? Math.max(c.getHeight(), c.getLayoutParams().height) : 0);
	}

	/**
	 * A ScrollView that measures and places its panel itself, so the panel keeps the absolute-layout
	 * parameters the wrappers read and write. A position set before layout is applied after it.
	 */
	public static class BAScrollView extends ScrollView {
		int pendingY = -1;

		public BAScrollView(Context context) {
			super(context);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return true;
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
			if (getChildCount() > 0) {
				View c = getChildAt(0);
				ViewGroup.LayoutParams lp = c.getLayoutParams();
				int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
				int ch = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(h, MeasureSpec.UNSPECIFIED);
				c.measure(cw, ch);
			}
			setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int range = 0;
			if (getChildCount() > 0) {
				View c = getChildAt(0);
				c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
				range = Math.max(0, c.getMeasuredHeight() - (b - t - getPaddingTop() - getPaddingBottom()));
			}
			int y = pendingY >= 0 ? pendingY : getScrollY();
			pendingY = -1;
			scrollTo(getScrollX(), Math.min(y, range));
		}
	}
}
