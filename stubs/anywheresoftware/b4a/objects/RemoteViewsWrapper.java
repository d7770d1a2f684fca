// Stand-in for the B4A runtime's home-screen widget views: written for this project from its
// generated callers (widgetservice, widgetservice1). Views of the widget layout are named as in the
// layout resource; the widget's provider is the service's <service>$<service>_BR receiver. Taps on
// views that have a <view>_click sub start the service with the view's name, and HandleWidgetEvents
// turns that, and the provider's update/disabled broadcasts, into events of the service.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper extends AbsObjectWrapper<RemoteViews> {
	/** Extra of the service intent that a tap on a widget view sends: the view's name. */
	public static final String CLICK_EXTRA = "b4a_widget_click";
	private int layoutId;
	private String eventName;
	/** Layout view names, lower case, to their ids and names as spelt in the layout. */
	private final HashMap<String, Integer> ids = new HashMap<String, Integer>();
	private final HashMap<String, String> names = new HashMap<String, String>();
	/** The latest value set on each view, replayed into a fresh RemoteViews on every update. */
	private final LinkedHashMap<String, Setter> values = new LinkedHashMap<String, Setter>();

	private interface Setter {
		void apply(RemoteViews rv, int id);
	}

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
		RemoteViewsWrapper w = new RemoteViewsWrapper();
		w.layoutId = layoutId;
		w.eventName = eventName.toLowerCase(BA.cul);
		Context ctx = BA.applicationContext;
		View root = LayoutInflater.from(ctx).inflate(layoutId, null);
		w.collect(ctx, root);
		w.setObject(new RemoteViews(ctx.getPackageName(), layoutId));
		return w;
	}

	private void collect(Context ctx, View v) {
		if (v.getId() != View.NO_ID) {
			try {
				String name = ctx.getResources().getResourceEntryName(v.getId());
				ids.put(name.toLowerCase(BA.cul), v.getId());
				names.put(name.toLowerCase(BA.cul), name);
			} catch (android.content.res.Resources.NotFoundException ignored) {
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				collect(ctx, g.getChildAt(i));
		}
	}

	private int id(String viewName) {
		Integer id = ids.get(viewName.toLowerCase(BA.cul));
		if (id != null)
			return id;
		Context ctx = BA.applicationContext;
		int i = ctx.getResources().getIdentifier(viewName, "id", ctx.getPackageName());
		if (i == 0)
			throw new RuntimeException("View not found in the widget layout: " + viewName);
		return i;
	}

	private void set(String viewName, String kind, Setter s) {
		int id = id(viewName);
		String key = id + "|" + kind;
		values.remove(key);
		values.put(key, s);
		s.apply(getObject(), id);
	}

	public void SetText(BA ba, String viewName, final CharSequence text) {
		set(viewName, "text", new Setter() {
			public void apply(RemoteViews rv, int id) {
				rv.setTextViewText(id, text);
			}
		});
	}

	public void SetTextColor(BA ba, String viewName, final int color) {
		set(viewName, "textcolor", new Setter() {
			public void apply(RemoteViews rv, int id) {
				rv.setTextColor(id, color);
			}
		});
	}

	/** bitmap: an android.graphics.Bitmap (or a wrapper holding one). */
	public void SetImage(BA ba, String viewName, Object bitmap) {
		if (bitmap instanceof AbsObjectWrapper)
			bitmap = ((AbsObjectWrapper<?>) bitmap).getObject();
		final Bitmap bmp = (Bitmap) bitmap;
		set(viewName, "image", new Setter() {
			public void apply(RemoteViews rv, int id) {
				rv.setImageViewBitmap(id, bmp);
			}
		});
	}

	/** Sends the views to every widget of the calling service's provider (each placed widget by its id). */
	public void UpdateWidget(BA ba) {
		Context ctx = BA.applicationContext;
		RemoteViews rv = new RemoteViews(ctx.getPackageName(), layoutId);
		for (java.util.Map.Entry<String, Setter> e : values.entrySet()) {
			int id = Integer.parseInt(e.getKey().substring(0, e.getKey().indexOf('|')));
			e.getValue().apply(rv, id);
		}
		String service = serviceClass(ba);
		int code = 0;
		for (String lower : ids.keySet()) {
			if (!ba.subExists(lower + "_click"))
				continue;
			Intent in = new Intent();
			in.setComponent(new ComponentName(ctx.getPackageName(), service));
			in.putExtra(CLICK_EXTRA, names.get(lower));
			in.setData(android.net.Uri.parse("b4awidget://" + service + "/" + lower));
			PendingIntent pi = PendingIntent.getService(ctx, ++code, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			rv.setOnClickPendingIntent(ids.get(lower), pi);
		}
		setObject(rv);
		String simple = service.substring(service.lastIndexOf('.') + 1);
		ComponentName provider = new ComponentName(ctx.getPackageName(), service + "$" + simple + "_BR");
		AppWidgetManager am = AppWidgetManager.getInstance(ctx);
		am.updateAppWidget(am.getAppWidgetIds(provider), rv);
	}

	private static String serviceClass(BA ba) {
		if (ba.service != null)
			return ba.service.getClass().getName();
		return ba.className;
	}

	/** Raises <event>_requestupdate, <event>_disabled or <view>_click for a widget intent. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		if (intent.hasExtra(CLICK_EXTRA)) {
			String view = intent.getStringExtra(CLICK_EXTRA).toLowerCase(BA.cul);
			ba.raiseEvent(this, view + "_click");
			return true;
		}
		String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			ba.raiseEvent(this, eventName + "_requestupdate");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
			ba.raiseEvent(this, eventName + "_disabled");
			return true;
		}
		return false;
	}
}
