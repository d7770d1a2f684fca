// Stand-in for the B4A runtime's view wrapper base: written for this project from its generated
// callers. Position and size are pixels held in BALayout.LayoutParams; Click and LongClick are raised
// on the module that initialised the view, by its event prefix, with the view as sender.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Subclasses create their view in innerInitialize when keepOldObject is false. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}

	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final View v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		}
	}

	protected BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
		getObject().setLayoutParams(p);
		return p;
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = params();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		Object t = getObject().getTag();
		return t == null ? "" : t;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		// Sets a plain square ColorDrawable, so any rounded corners of the old background are
		// lost, unlike B4A, where View.Color keeps the corners of a GradientDrawable or
		// ColorDrawable background.
		getObject().setBackground(new ColorDrawable(color));
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void RemoveView() {
		ViewParent p = getObject().getParent();
		if (p instanceof ViewGroup)
			((ViewGroup) p).removeView(getObject());
	}

	public void BringToFront() {
		getObject().bringToFront();
		ViewParent p = getObject().getParent();
		if (p instanceof View)
			((View) p).invalidate();
	}

	public void SendToBack() {
		ViewParent p = getObject().getParent();
		if (p instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) p;
			g.removeView(getObject());
			g.addView(getObject(), 0);
		}
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
