// Stand-in for the B4A runtime's StringUtils: written for this project from its generated callers.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {

	/**
	 * Height in pixels that text needs in view: laid out with the view's paint and line spacing at
	 * the view's width (its layout width, or its drawn width before it has one), plus its padding.
	 */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
		w = Math.max(1, w - view.getPaddingLeft() - view.getPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), w)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL)
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
				.setIncludePad(view.getIncludeFontPadding())
				.build();
		return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
	}
}
