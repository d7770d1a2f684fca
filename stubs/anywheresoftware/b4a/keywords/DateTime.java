// Stand-in for the B4A runtime's DateTime keyword: written for this project from its callers.
// Ticks are milliseconds since 1970 (UTC); dates and times go through java.util.Calendar and
// java.text.SimpleDateFormat in the current time zone. DateFormat and TimeFormat are process-wide.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTime {
	public static final long TicksPerSecond = 1000L;
	public static final long TicksPerMinute = 60 * TicksPerSecond;
	public static final long TicksPerHour = 60 * TicksPerMinute;
	public static final long TicksPerDay = 24 * TicksPerHour;

	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm";
	private static TimeZone zone;

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String pattern) {
		format(pattern); // an invalid pattern throws here, where it is set
		dateFormat = pattern;
	}

	public static String getTimeFormat() {
		return timeFormat;
	}

	public static void setTimeFormat(String pattern) {
		format(pattern); // an invalid pattern throws here, where it is set
		timeFormat = pattern;
	}

	/** Uses a fixed offset from UTC, in hours, instead of the device's time zone. */
	public static void SetTimeZone(double offsetHours) {
		zone = new SimpleTimeZone((int) Math.round(offsetHours * TicksPerHour), "GMT");
	}

	private static TimeZone zone() {
		return zone != null ? zone : TimeZone.getDefault();
	}

	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(zone());
		f.setLenient(false);
		return f;
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance(zone());
		c.setTimeInMillis(ticks);
		return c;
	}

	/** The date part of ticks as text in DateFormat. */
	public static String Date(long ticks) {
		return format(dateFormat).format(new Date(ticks));
	}

	/** The time part of ticks as text in TimeFormat. */
	public static String Time(long ticks) {
		return format(timeFormat).format(new Date(ticks));
	}

	/** Reads text with the pattern; the whole text must match, otherwise ParseException. */
	private static long parse(String pattern, String text) throws ParseException {
		ParsePosition pos = new ParsePosition(0);
		Date d = format(pattern).parse(text, pos);
		if (d == null || pos.getIndex() != text.length())
			throw new ParseException("Unparseable date: \"" + text + "\" (format " + pattern + ")",
					pos.getErrorIndex() >= 0 ? pos.getErrorIndex() : pos.getIndex());
		return d.getTime();
	}

	/** Ticks of the date written in DateFormat, at 00:00. */
	public static long DateParse(String date) throws ParseException {
		return parse(dateFormat, date);
	}

	/** Ticks of today at the time written in TimeFormat. */
	public static long TimeParse(String time) throws ParseException {
		Calendar t = calendar(parse(timeFormat, time));
		Calendar c = calendar(getNow());
		c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, t.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
		return c.getTimeInMillis();
	}

	/** Ticks of the date in DateFormat at the time in TimeFormat. */
	public static long DateTimeParse(String date, String time) throws ParseException {
		return parse(dateFormat + " " + timeFormat, date + " " + time);
	}

	/** ticks moved by the given years, months and days (calendar arithmetic, time of day kept). */
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	/** 1 = January. */
	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	/** 1 = Sunday … 7 = Saturday. */
	public static int GetDayOfWeek(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_WEEK);
	}

	public static int GetHour(long ticks) {
		return calendar(ticks).get(Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return calendar(ticks).get(Calendar.MINUTE);
	}

	public static int GetSecond(long ticks) {
		return calendar(ticks).get(Calendar.SECOND);
	}
}
