// Stand-in for the B4A runtime's Canvas: written for this project from its generated callers.
// Initialize(view) draws onto a bitmap that becomes the view's background (the old background is
// drawn into it first); Initialize2(bitmap) draws onto a mutable bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;
	private View target;

	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
		int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
		bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			old.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		target = view;
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		target = null;
	}

	private Canvas canvas() {
		if (canvas == null)
			throw new RuntimeException("Canvas should first be initialized.");
		return canvas;
	}

	private void drawn() {
		if (target != null)
			target.invalidate();
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	private static float sp(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, BA.applicationContext.getResources().getDisplayMetrics());
	}

	/** Width in pixels of text drawn with typeface at textSize (sp). */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		canvas();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(sp(textSize));
		return p.measureText(text);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas().drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		drawn();
	}

	/** Draws bitmap's src part (all of it when src is null) into dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas().drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas().drawRect(rect, paint(color, filled, strokeWidth));
		drawn();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas().drawCircle(x, y, radius, paint(color, filled, strokeWidth));
		drawn();
	}

	/** align is a Paint.Align or its name ("LEFT", "CENTER", "RIGHT"); textSize in sp. */
	public void DrawText(String text, float x, float y, Typeface typeface, float textSize, int color, Object align) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(sp(textSize));
		p.setTextAlign(align instanceof Paint.Align ? (Paint.Align) align : Paint.Align.valueOf(String.valueOf(align)));
		canvas().drawText(text, x, y, p);
		drawn();
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	/** A bitmap loaded from the assets (dir = File.getDirAssets()) or a folder, or a new mutable one. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

		public void Initialize(String dir, String file) throws IOException {
			setObject(decode(dir, file, null));
		}

		/** Loads the file scaled down by a power of two while it stays at least width x height. */
		public void InitializeSample(String dir, String file, int width, int height) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			decode(dir, file, o);
			int sample = 1;
			while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			setObject(decode(dir, file, o));
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		private static Bitmap decode(String dir, String file, BitmapFactory.Options o) throws IOException {
			InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
					? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file));
			Bitmap b;
			try {
				b = BitmapFactory.decodeStream(in, null, o);
			} finally {
				in.close();
			}
			if (b == null && (o == null || !o.inJustDecodeBounds))
				throw new IOException("Error loading bitmap: " + file);
			return b;
		}
	}
}
