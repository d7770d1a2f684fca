/*
 * Helpers start the app, leave the wizard, find a day's cell by its first text line and plan a
 * shift by tapping a cell and then a row of the chooser. Stored entries are read through
 * global._mysqlex for the month and year that global._date holds when the helper is called, so
 * ids() and entry() follow the month the calendar shows. The tests drive the calendar like a user
 * and check screen texts, stored rows, static flags on main and other screens, the scheduled alarm
 * and the intents sent out of the app.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/** The calendar screen (main + clsmain) as a user drives it: jobs A1–A10, B4, B7–B9, B13–B17. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
	/** A fresh install: main opens the wizard on the new database, the user leaves it. */
	static Host calendar() {
		Host host = new Host();
		host.start(main.class);
		// A new database opens the wizard, and "Beenden" leaves it for the calendar.
		host.tap("Beenden");
		return host;
	}

	/** The text of the month grid's cell for day d (its first line is the day number). */
	static String cell(Host host, int d) {
		// The first shown text whose first line equals d wins, so "9\nEarly shift" matches d = 9
		// and so does a bare "9".
		for (String t : host.texts())
			if (t.split("\n")[0].equals(String.valueOf(d)))
				return t;
		// The message lists every shown text, so a failing lookup shows what was on screen.
		throw new AssertionError("no cell " + d + " in " + host.texts());
	}

	static void plan(Host host, int d, String rowText) {
		// The cell tap opens the shift chooser overlay, and the row tap plans the shift on that
		// day.
		host.tap(cell(host, d));
		host.tap(rowText);
	}

	static void menu(Host host, String entry) {
		host.tap("\u2261");
		host.tap(entry);
	}

	static String m() {
		// MonthID is 1-based, as a2 shows by comparing it with Calendar.MONTH + 1.
		return String.valueOf(global._date.MonthID);
	}

	static String y() {
		return String.valueOf(global._date.Year);
	}

	static List ids(int d) throws Exception {
		// Empty when nothing is planned on day d, which several tests check with getSize() == 0.
		return global._mysqlex._tageseintrag_getuniqueids(m(), y(), d);
	}

	static clssqlex._strucdayentry entry(int d) throws Exception {
		// Takes the first id, so the day must already hold at least one entry.
		return global._mysqlex._tageseintrag_get(m(), y(), (String) ids(d).Get(0));
	}

	/** The entries of the open calendar menu that carry a tick button. */
	static java.util.List<String> ticked() {
		java.util.List<String> out = new java.util.ArrayList<String>();
		// Walks the view tree of the open calendar menu panel.
		collectTicks(main.mostCurrent._cls._panmenu.getObject(), out);
		return out;
	}

	static void collectTicks(android.view.View v, java.util.List<String> out) {
		// A button with a tag counts as a tick; the tag is an index into _lstmenu, so tag 0 yields
		// the text of the first menu entry.
		if (v instanceof android.widget.Button && v.getTag() != null)
			out.add((String) main.mostCurrent._cls._lstmenu.Get(Integer.parseInt(String.valueOf(v.getTag()))));
		// Children are visited in order, so ticks come out in menu order, which b16 compares as a
		// whole string.
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				collectTicks(((android.view.ViewGroup) v).getChildAt(i), out);
	}

	static boolean home(Host host) {
		// host.outside holds the intents sent out of the app; one with the HOME category means the
		// app went to the home screen.
		for (Intent i : host.outside)
			if (i.hasCategory(Intent.CATEGORY_HOME))
				return true;
		return false;
	}

	static String title() {
		// Month name and year joined by a space, as the calendar header shows them.
		return global._date.MonthString + " " + global._date.Year;
	}

	@Test
	public void a1_launchInitialisesAppAndSchedulesAlarm() throws Exception {
		// A stale kk.db is created before the start, so the test can see that main removes it.
		File kk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kk.db");
		assertTrue(kk.createNewFile());
		Host host = new Host();
		host.start(main.class);
		assertFalse("a leftover kk.db is removed", kk.exists());
		assertFalse(global._testversion);
		// The shift name list starts with the "-1" placeholder and holds more than three entries.
		assertEquals("-1", global._mysql._getschichtnamen().Get(0));
		assertTrue(global._mysql._getschichtnamen().getSize() > 3);
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
		org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a = Shadows.shadowOf(am).getNextScheduledAlarm();
		assertNotNull("alarm service scheduled", a);
		assertEquals(svcwecker.class.getName(), Shadows.shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		// The alarm goes to svcwecker and fires within a minute of now.
		assertTrue(Math.abs(a.triggerAtTime - System.currentTimeMillis()) < 60000);
	}

	@Test
	public void a2_freshDatabaseWizardThenCurrentMonth() throws Exception {
		Host host = new Host();
		host.start(main.class);
		assertTrue("a new database opens the wizard", host.current() instanceof owizard);
		assertTrue("after a backup", new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal() + "/VP", global._backupname).exists());
		host.tap("Beenden");
		assertTrue(host.current() instanceof main);
		java.util.Calendar now = java.util.Calendar.getInstance();
		assertEquals(now.get(java.util.Calendar.MONTH) + 1, global._date.MonthID);
		assertTrue(host.texts().contains(title()));
		// The last day of the current month must have a cell; cell() throws otherwise.
		cell(host, now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
		Host.screenshot(host.current(), "target/main-calendar.png");
		// the next resume goes straight to the calendar
		host.activities.get(0).pause().resume();
		host.settle();
		assertTrue(host.current() instanceof main);
	}

	@Test
	public void a3_backKeyClosesOverlayThenMenuThenGoesHome() throws Exception {
		Host host = calendar();
		host.tap(cell(host, 7));
		assertTrue(host.texts().contains("Early shift"));
		// The first back press closes only the chooser, and nothing is planned on day 7.
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse("the chooser overlay is gone", host.texts().contains("Early shift"));
		assertEquals(0, ids(7).getSize());
		host.tap("\u2261");
		assertTrue(main.mostCurrent._cls._ismenushow);
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(main.mostCurrent._cls._ismenushow);
		assertFalse(host.texts().contains("Main menu"));
		assertFalse(home(host));
		// With the overlay and the menu already closed, back sets main._isquitted and sends the
		// app home, yet main does not finish.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(main._isquitted);
		assertTrue(home(host));
		assertFalse("main stays", host.current().isFinishing());
	}

	@Test
	public void a5_refreshAfterSyncAndBar() throws Exception {
		Host host = calendar();
		plan(host, 4, "Early shift");
		// a sync writes a second day and calls main back
		clssqlex._strucdayentry e = new clssqlex._strucdayentry();
		e.Initialize();
		// Tag carries the day, matching the cell 9 checked below; the shift name is copied from
		// day 4 so it fits the locale.
		e.Tag = 9;
		e.SchichtID = "1";
		e.Schichtname = entry(4).Schichtname;
		e.Arbeitszeit = "06:00-14:00";
		global._mysqlex._tageseintrag_addset(m(), y(), e);
		host.tap("\u2261");
		// Called while the menu is open, the refresh leaves cell 9 bare.
		Common.CallSubNew(main.processBA, main.getObject(), "Refresh_Me");
		assertEquals("no redraw while the menu is open", "9", cell(host, 9).trim());
		host.key(KeyEvent.KEYCODE_BACK);
		Common.CallSubNew(main.processBA, main.getObject(), "Refresh_Me");
		host.settle();
		assertEquals("9\nEarly shift", cell(host, 9));
		// ShowBar attaches the _pp view, and two seconds of the main looper detach it again.
		Common.CallSubNew(main.processBA, main.getObject(), "ShowBar");
		assertNotNull(main.mostCurrent._pp.getObject().getParent());
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull("the bar goes when full", main.mostCurrent._pp.getObject().getParent());
	}

	@Test
	public void a6_mainMenuSections() throws Exception {
		Host host = calendar();
		menu(host, "Main menu");
		assertTrue(host.current() instanceof mnumain);
		java.util.List<String> t = host.texts();
		for (String s : new String[] { "Shift calendar", "Earnings", "Shift alarm", "User", "Basic setting", "Help", "Synchronisation" })
			assertTrue(s, t.contains(s));
		assertFalse(t.contains("Develop"));
	}

	@Test
	public void a7_eyeHidesMenuLists() throws Exception {
		Host host = calendar();
		menu(host, "Main menu");
		// "(o)" hides the menu lists on the first tap and shows them on the second.
		host.tap("(o)");
		assertFalse(host.texts().contains("Create shift"));
		assertTrue(host.texts().contains("Shift calendar"));
		host.tap("(o)");
		assertTrue(host.texts().contains("Create shift"));
	}

	@Test
	public void a8_closeMenuKeepsOrRefreshesCalendar() throws Exception {
		Host host = calendar();
		plan(host, 2, "Early shift");
		menu(host, "Main menu");
		host.tap("<");
		assertTrue(host.current() instanceof main);
		// Closing the menu uses up the skip flag without redrawing, so day 2 keeps its plan.
		assertFalse("the skip was used up", main._dont_refresh);
		assertEquals("2\nEarly shift", cell(host, 2));
		// with a refresh pending (another screen changed data) the calendar is drawn again
		menu(host, "Main menu");
		// The entry is deleted behind the screen's back, and only the _do_refresh flag makes the
		// back key redraw day 2 as empty.
		global._mysqlex._tageseintrag_delete(m(), y(), (String) ids(2).Get(0));
		main._do_refresh = true;
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.current() instanceof main);
		assertEquals("2", cell(host, 2).trim());
	}

	@Test
	public void a10_crashHandler() throws Exception {
		Host host = calendar();
		// a known harmless error is ignored
		anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
		be.setObject(new RuntimeException("x"));
		// An error from clsmain._panmonth_touch makes the handler return false, and main stays on
		// screen.
		assertFalse(starter._application_error(be, "at velveto.Verdienstplaner.clsmain._panmonth_touch(clsmain.java:1)"));
		host.settle();
		assertTrue(host.current() instanceof main);
		// any other error in a sub opens the failure screen
		main.processBA.raiseEvent(null, "filterclicked_changed_sender", (Object) null);
		host.settle();
		assertTrue(host.current() instanceof ofailure);
		assertTrue(String.join(" ", host.texts()).contains("NullPointerException"));
		assertFalse(ofailure._show_update_link);
		// a crash in the appointment lookup offers the update link
		starter._application_error(be, "at velveto.Verdienstplaner.clssql._terminegetamtag(clssql.java:1)");
		assertTrue(ofailure._show_update_link);
	}

	@Test
	public void b4_b9_planOnTwoDaysAndRemoveOne() throws Exception {
		Host host = calendar();
		plan(host, 3, "Early shift");
		// Rows can be chosen by their time text; "14:00-22:00" plans the late shift.
		plan(host, 5, "14:00-22:00");
		assertEquals("3\nEarly shift", cell(host, 3));
		assertEquals("5\nLate shift", cell(host, 5));
		assertEquals("06:00-14:00", entry(3).Arbeitszeit);
		assertEquals("14:00-22:00", entry(5).Arbeitszeit);
		// the chooser's back arrow plans nothing
		host.tap(cell(host, 6));
		// The chooser's back arrow and then the back key leave day 6 without an entry.
		host.tap("<");
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, ids(6).getSize());
		// B9: the chooser's delete row clears day 3 only
		svcgcal._lstitem.Initialize();
		plan(host, 3, "Delete");
		assertEquals("3", cell(host, 3).trim());
		assertEquals(0, ids(3).getSize());
		assertEquals("5\nLate shift", cell(host, 5));
		// the queued calendar removal was handed to svcgcal, which worked the queue off and stopped (WebSyncTest n11)
		assertEquals(0, svcgcal._lstitem.getSize());
		// switch month and back: the plan stays
		host.tap(">");
		// A month switch and back redraws from the database, proving the plan on day 5 was stored.
		assertFalse(host.texts().contains("5\nLate shift"));
		host.tap("<");
		assertEquals("5\nLate shift", cell(host, 5));
	}

	@Test
	public void b8_editShiftOverSeveralDays() throws Exception {
		Host host = calendar();
		int month = global._date.MonthID;
		// Number of days in the shown month, used to start the run near the month end.
		int last = dateutils._tageimmonat(main.processBA, month, global._date.Year);
		clsberechnung calc = new clsberechnung();
		calc._initialize(main.processBA);
		clsberechnung._clsberechnung_editschicht_parameters p = new clsberechnung._clsberechnung_editschicht_parameters();
		p.Initialize();
		p.DAYINFO.Initialize();
		p.DAYINFO.Day = last - 2;
		p.DAYINFO.Month = month;
		p.DAYINFO.Year = global._date.Year;
		p.DAYINFO.SchichtID = 3;
		p.DAYINFO.Schichtname = (String) global._mysql._getschichtnamen().Get(3);
		p.DAYINFO.Schichtzeiten = "22:00-06:00";
		p.DAYINFO.Schichtpause = "00:30";
		p.DAYINFO.Arbeitsort = "Halle 2";
		p.DAYINFO.lstRegeln.Initialize();
		// The run starts two days before the month end; the checks below show it reaching day 1 of
		// the next month and stopping before day 2.
		p.DaysCount = 3;
		calc._editschicht(p);
		// Editing past the month end must not move the shown month.
		assertEquals("the calendar month is kept", month, global._date.MonthID);
		host.tap(">");
		host.tap("<");
		assertEquals(last - 1 + "\nNight shift", cell(host, last - 1));
		// The entered place of work is stored as the entry's Notiz.
		assertEquals("Halle 2", entry(last).Notiz);
		host.tap(">");
		assertEquals("1\nNight shift", cell(host, 1));
		assertEquals("2", cell(host, 2).trim());
		// an id of -1 saves nothing
		p.DAYINFO.SchichtID = -1;
		p.DaysCount = 1;
		p.DAYINFO.Day = 4;
		calc._editschicht(p);
		assertEquals(0, ids(5).getSize());
	}

	@Test
	public void a4_b13_yearViewAndFilter() throws Exception {
		Host host = calendar();
		plan(host, 3, "Early shift");
		menu(host, "Year");
		assertTrue(host.texts().contains(String.valueOf(global._date.Year)));
		assertTrue(host.texts().contains("Early shift"));
		menu(host, "Choose filter");
		// the filter row raises FilterClicked on main, which hands it on through clsmain
		host.tap("Shift times");
		assertTrue(host.texts().toString(), host.texts().contains("06:00-14:00"));
		assertFalse(host.texts().contains("Early shift"));
		// an expired trial covers the filters with a notice
		global._testversion_over = true;
		menu(host, "Choose filter");
		assertTrue(host.texts().contains(main.mostCurrent._cls._yearfield._text_abgelaufen));
	}

	@Test
	public void b14_openMonthFromYearView() throws Exception {
		Host host = calendar();
		menu(host, "Year");
		String jan = global._date.Monate.Get(0) + " " + global._date.Year;
		// Tapping the January tile opens month 1, which has a cell for day 31, and stores list
		// view mode "1".
		host.clickTag(jan);
		assertEquals(1, global._date.MonthID);
		assertTrue(host.texts().contains(jan));
		cell(host, 31);
		assertEquals("1", global._mysql._getappsettings().LastListviewMode);
	}

	@Test
	public void b15_monthInfoPanel() throws Exception {
		Host host = calendar();
		plan(host, 3, "Early shift");
		plan(host, 4, "Late shift");
		menu(host, "Info window");
		// The first tap stores 1 in ShowInfoInCalendar; the panel counts each shift and the
		// working days, and a second tap hides it.
		assertEquals(1, global._mysql._getappsettings().ShowInfoInCalendar);
		assertTrue(host.texts().toString(), host.texts().contains("Early shift : 1 Day"));
		assertTrue(host.texts().contains("Working days: 2 Days"));
		menu(host, "Info window");
		assertFalse(host.texts().contains("Working days: 2 Days"));
	}

	@Test
	public void b16_menuTicksFollowSettings() throws Exception {
		Host host = calendar();
		plan(host, 3, "Early shift");
		host.tap("\u2261");
		// On a new install only "Month" carries a tick; choosing shift colours adds a second one.
		assertEquals("[Month]", ticked().toString());
		host.tap("Shift colours");
		host.tap("\u2261");
		assertEquals("[Month, Shift colours]", ticked().toString());
		host.key(KeyEvent.KEYCODE_BACK);
		android.graphics.drawable.ColorDrawable bg = (android.graphics.drawable.ColorDrawable) Host.find(host.current().getWindow().getDecorView(), cell(host, 3)).getBackground();
		// The stored colour of shift 0 is a number kept as text, parsed via double to int and
		// compared with the cell's background.
		assertEquals((int) Double.parseDouble(global._mysql._getfarbenschichtenid(0)), bg.getColor());
		menu(host, "List");
		// A list row holds the two-digit day with a dot, one word, spaces and the shift name.
		assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("03\\. \\w+ +Early shift")));
	}

	@Test
	public void b17_otherUsersShiftsInCalendar() throws Exception {
		Host host = calendar();
		clsuser u = global._getusercls(main.processBA);
		u._adduser("Anna", false);
		u._setusername("Anna");
		// Separate database objects opened while Anna is the current user write the entry into
		// Anna's data; the database is closed before switching back to Default.
		clssql sql = new clssql();
		sql._initialize(main.processBA);
		clssqlex ex = new clssqlex();
		ex._initialize(main.processBA);
		ex._mysql = sql;
		clssqlex._strucdayentry e = new clssqlex._strucdayentry();
		e.Initialize();
		e.Tag = 6;
		e.SchichtID = "2";
		e.Schichtname = (String) global._mysql._getschichtnamen().Get(2);
		e.Arbeitszeit = "14:00-22:00";
		ex._tageseintrag_addset(m(), y(), e);
		sql._closedatabase();
		u._setusername("Default");
		plan(host, 6, "Early shift");
		// The cell lists the own shift first, then Anna's; ids() still counts only the own entry.
		assertEquals("6\nEarly shift\nAnna: Late shift", cell(host, 6));
		assertEquals(1, ids(6).getSize());
		// a user hidden from the others is left out
		u._visibleuserremove("Anna");
		host.tap(">");
		host.tap("<");
		assertEquals("6\nEarly shift", cell(host, 6));
	}
}
