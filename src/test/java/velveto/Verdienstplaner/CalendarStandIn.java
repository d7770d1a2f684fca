package velveto.Verdienstplaner;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Stand-in for the device's calendar provider (authority com.android.calendar) under Robolectric:
 * it keeps the rows the app writes through edsmith.calendar.Calendar in an in-memory database.
 * Tables as that stand-in uses them: calendars (_id, calendar_displayName, visible) and events
 * (_id, calendar_id, title, description, dtstart, dtend, eventLocation, allDay, eventTimezone);
 * content://com.android.calendar/<table>[/<id>].
 */
public class CalendarStandIn extends ContentProvider {
	SQLiteDatabase db;

	/** Registers the provider with one visible calendar named name; returns it. */
	public static CalendarStandIn install(String name) {
		ProviderInfo info = new ProviderInfo();
		info.authority = "com.android.calendar";
		CalendarStandIn p = Robolectric.buildContentProvider(CalendarStandIn.class).create(info).get();
		ContentValues v = new ContentValues();
		v.put("calendar_displayName", name);
		v.put("visible", 1);
		p.db.insert("calendars", null, v);
		return p;
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, visible INTEGER)");
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, description TEXT,"
				+ " dtstart INTEGER, dtend INTEGER, eventLocation TEXT, allDay INTEGER, eventTimezone TEXT)");
		return true;
	}

	/** The table of uri; with an id segment the selection is narrowed to that row. */
	static String table(Uri uri) {
		return uri.getPathSegments().get(0);
	}

	static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2)
			return selection;
		String id = "_id=" + ContentUris.parseId(uri);
		return selection == null ? id : "(" + selection + ") AND " + id;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return db.query(table(uri), projection, where(uri, selection), args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert(table(uri), null, values);
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri), values, where(uri, selection), args);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete(table(uri), where(uri, selection), args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/** The events in start order as "title dd.MM. HH:mm-dd.MM. HH:mm" (start and end). */
	public java.util.List<String> events() {
		java.util.List<String> out = new java.util.ArrayList<String>();
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd.MM. HH:mm");
		try (Cursor c = db.rawQuery("SELECT title, dtstart, dtend FROM events ORDER BY dtstart", null)) {
			while (c.moveToNext())
				out.add(c.getString(0) + " " + f.format(new java.util.Date(c.getLong(1))) + "-" + f.format(new java.util.Date(c.getLong(2))));
		}
		return out;
	}
}
