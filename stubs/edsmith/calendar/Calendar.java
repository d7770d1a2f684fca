// Stand-in for the edsmith calendar library: written for this project from its generated caller
// (clscalendar). It reads and writes the device calendar through android.provider.CalendarContract
// and the ContentResolver. Event lists hold seven entries per event, in this order: title,
// description, start ticks, end ticks (null when the provider has none), location, all-day (0/1),
// event id. A provider that can't be reached throws, which the caller reads as "no access".
package edsmith.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class Calendar {
	private static final String[] EVENT_COLUMNS = {
			CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART,
			CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.ALL_DAY,
			CalendarContract.Events._ID};
	private ContentResolver resolver;

	public void Initialize(BA ba) {
		resolver = BA.applicationContext.getContentResolver();
	}

	/** Calendar id → display name. all: every calendar; false: only the visible ones. */
	public Map GetListOfAllCalendars(boolean all) {
		Cursor c = query(CalendarContract.Calendars.CONTENT_URI,
				new String[] {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME},
				all ? null : CalendarContract.Calendars.VISIBLE + "=1", null, CalendarContract.Calendars._ID);
		Map m = new Map();
		m.Initialize();
		try {
			while (c.moveToNext())
				m.Put(c.getLong(0), c.isNull(1) ? "" : c.getString(1));
		} finally {
			c.close();
		}
		return m;
	}

	public List GetListofAllEventsforCalendar(int calendarId) {
		return events(CalendarContract.Events.CALENDAR_ID + "=?", String.valueOf(calendarId));
	}

	/** Events of the calendar that start between start and end (ticks, both included). */
	public List GetListofEventsforCalendarBetweenDates(int calendarId, long start, long end) {
		return events(CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.DTSTART + ">=? AND "
				+ CalendarContract.Events.DTSTART + "<=?", String.valueOf(calendarId), String.valueOf(start), String.valueOf(end));
	}

	/** As GetListofEventsforCalendarBetweenDates, for events whose title contains keyword. */
	public List ListofEventsWithTitleKeywordBetweenDates(int calendarId, String keyword, long start, long end) {
		return events(CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + " LIKE ? AND "
				+ CalendarContract.Events.DTSTART + ">=? AND " + CalendarContract.Events.DTSTART + "<=?",
				String.valueOf(calendarId), "%" + keyword + "%", String.valueOf(start), String.valueOf(end));
	}

	/** timeZone: an id such as "Europe/Berlin"; "null" or "" means the device's zone. */
	public void CreateEvent(int calendarId, String title, String description, String location, long start, long end,
			String timeZone, boolean allDay) {
		ContentValues v = texts(title, description, location);
		v.put(CalendarContract.Events.CALENDAR_ID, calendarId);
		v.put(CalendarContract.Events.DTSTART, start);
		v.put(CalendarContract.Events.DTEND, end);
		v.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
		v.put(CalendarContract.Events.EVENT_TIMEZONE,
				timeZone == null || timeZone.length() == 0 || timeZone.equals("null") ? TimeZone.getDefault().getID() : timeZone);
		if (resolver().insert(CalendarContract.Events.CONTENT_URI, v) == null)
			throw new RuntimeException("The calendar event could not be created.");
	}

	/** Changes title, description and location; with changeTimes also start and end. */
	public void UpdateEvent(int eventId, String title, String description, String location, boolean changeTimes, long start,
			long end) {
		ContentValues v = texts(title, description, location);
		if (changeTimes) {
			v.put(CalendarContract.Events.DTSTART, start);
			v.put(CalendarContract.Events.DTEND, end);
		}
		Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
		if (resolver().update(uri, v, null, null) < 1)
			throw new RuntimeException("Calendar event " + eventId + " could not be changed.");
	}

	public void DeleteCalendarEntry(int eventId) {
		resolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
	}

	private static ContentValues texts(String title, String description, String location) {
		ContentValues v = new ContentValues();
		v.put(CalendarContract.Events.TITLE, title);
		v.put(CalendarContract.Events.DESCRIPTION, description);
		v.put(CalendarContract.Events.EVENT_LOCATION, location);
		return v;
	}

	private List events(String selection, String... args) {
		Cursor c = query(CalendarContract.Events.CONTENT_URI, EVENT_COLUMNS, selection, args, CalendarContract.Events.DTSTART);
		List l = new List();
		l.Initialize();
		try {
			while (c.moveToNext()) {
				l.Add(c.isNull(0) ? "" : c.getString(0));
				l.Add(c.isNull(1) ? "" : c.getString(1));
				l.Add(c.isNull(2) ? null : (Object) c.getLong(2));
				l.Add(c.isNull(3) ? null : (Object) c.getLong(3));
				l.Add(c.isNull(4) ? "" : c.getString(4));
				l.Add(c.isNull(5) ? 0 : c.getInt(5));
				l.Add(c.getLong(6));
			}
		} finally {
			c.close();
		}
		return l;
	}

	private Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
		Cursor c = resolver().query(uri, columns, selection, args, order);
		if (c == null)
			throw new RuntimeException("The device calendar can't be reached.");
		return c;
	}

	private ContentResolver resolver() {
		if (resolver == null)
			throw new RuntimeException("Calendar should first be initialized.");
		return resolver;
	}
}
