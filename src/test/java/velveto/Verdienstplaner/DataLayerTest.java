/*
 * Tests the storage layer under the screens with Robolectric and the German resource qualifier.
 * Each test starts the app through a Host, then drives clssql, clssqlex, clsxtraday, clsuser and
 * dateutils directly through the shared global objects and checks what comes back. Values written
 * through global._mysql are often read through a second clssql from fresh(), so a check sees what
 * was stored rather than what one instance holds. changed() reads the web-sync marker column
 * straight from tabSettings. Some tests call start() again partway through to check what a later
 * start finds.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data layer under the screens (jobs S1-S9), each after a start from an empty app directory. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class DataLayerTest {
	/**
	 * Each call builds a new Host and starts main again, so a second call within a test stands for
	 * a further app start; the asserts after it read the globals that this start set up.
	 */
	static Host start() {
		Host host = new Host();
		host.start(main.class);
		return host;
	}

	/** A second clssql on the same database, as another screen opens it. */
	static clssql fresh() throws Exception {
		clssql s = new clssql();
		// Uses main.processBA, so call it only after start() has run main.
		s._initialize(main.processBA);
		return s;
	}

	static String changed(String option) throws Exception {
		anywheresoftware.b4a.sql.SQL.CursorWrapper c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		// The option is passed as a bound parameter of ExecQuery2, so a name holding quotes needs
		// no escaping.
		c.setObject(global._mysql._mysql.ExecQuery2("SELECT changed FROM tabSettings WHERE Option=?", new String[] { option }));
		// The option's row must exist, because position 0 is read without checking the row count.
		c.setPosition(0);
		String s = c.GetString("changed");
		c.Close();
		// A null marker comes back as "", so an unmarked option compares equal to "" (for example
		// right after _resetchangedmarker in s6).
		return s == null ? "" : s;
	}

	@Test
	public void s1_startCreatesDatabase() throws Exception {
		Host host = start();
		// The anonymous subclass initializes itself in its initializer block, so the name of the
		// active database file is fetched in one expression.
		String db = new clsuser() {{ _initialize(main.processBA); }}._getactdatabase();
		assertTrue(Common.File.Exists(Common.File.getDirInternal(), db));
		// On a first start from an empty directory, the wizard screen is in front, not main.
		assertEquals("owizard", host.current().getClass().getSimpleName()); // a new database
		// Closing the wizard leads to the calendar, whose header shows the current month and year.
		host.tapShown("Beenden");
		assertTrue(host.texts().contains(global._date.MonthString + " " + global._date.Year));
		clsmain cal = ((main) host.activities.get(0).get())._cls;
		// Setting fast day 0 and then choosing a shift writes the 1st of the month, because the
		// cell "1\nFrühschicht" shows it.
		cal._fastday = 0;
		cal._fastedit_return_chooseswitch("Frühschicht");
		assertTrue(host.texts().contains("1\nFrühschicht"));

		host = start(); // the next start finds the data
		assertEquals("main", host.current().getClass().getSimpleName());
		assertTrue(host.texts().contains("1\nFrühschicht"));

		global._mysql._savesetting("Farben", ""); // base data lost: set up again
		host = start();
		assertFalse(global._mysql._getsetting("Farben").isEmpty());
		// The renewed base data holds six shift names.
		assertEquals(6, global._mysql._getschichtnamen().getSize());
	}

	@Test
	public void s2_settingsRecords() throws Exception {
		start();
		clssql._struappsettings app = global._mysql._getappsettings();
		app.Währung = "CHF";
		// Index 0 of the order list is Frühschicht, because the second instance reads back the
		// other four names in order.
		app.ReihenfolgeSchichten.RemoveAt(0);
		global._mysql._setappsettings(app);
		clssql._strucalcsettings calc = global._mysql._getcalcsettings();
		calc.VWL = "40";
		calc.Sozis.PV = false;
		global._mysql._setcalcsettings(calc);
		// other shares the database but not the objects, so the checks below prove the values were
		// written.
		clssql other = fresh();
		assertEquals("CHF", other._getappsettings().Währung);
		assertEquals("[Spätschicht, Nachtschicht, Urlaub, Krank]", other._getappsettings().ReihenfolgeSchichten.getObject().toString());
		assertEquals("40", other._getcalcsettings().VWL);
		assertFalse(other._getcalcsettings().Sozis.PV);
		// KV was left alone, so it keeps its stored true while only PV changes.
		assertTrue(other._getcalcsettings().Sozis.KV);
		global._mysql._savesetting("Unbekannt", "1"); // no such record: nothing is written
		assertEquals("", other._getsetting("Unbekannt"));
	}

	/**
	 * Builds an entry in the calendar's current month and year with no UniqueID, so
	 * _tageseintrag_addset stores it as a new row. SchichtID is looked up from the name, so shift
	 * must be a known shift name.
	 */
	static clssqlex._strucdayentry entry(int day, String shift, String time) throws Exception {
		clssqlex._strucdayentry e = new clssqlex._strucdayentry();
		e.Initialize();
		e.Tag = day;
		e.Monat = global._date.MonthID;
		e.Jahr = global._date.Year;
		e.Schichtname = shift;
		e.SchichtID = String.valueOf(global._getschichtidnachname(main.processBA, shift));
		e.Arbeitszeit = time;
		return e;
	}

	@Test
	public void s3_dayEntries() throws Exception {
		start();
		String m = String.valueOf(global._date.MonthID), y = String.valueOf(global._date.Year);
		global._mysqlex._tageseintrag_addset(m, y, entry(5, "Frühschicht", "06:00-14:00"));
		global._mysqlex._tageseintrag_addset(m, y, entry(5, "Nachtschicht", "22:00-06:00"));
		global._mysqlex._tageseintrag_addset(m, y, entry(6, "Spätschicht", "14:00-22:00"));
		// Ids are listed per day: day 5 has two entries and day 6 is not counted.
		List ids = global._mysqlex._tageseintrag_getuniqueids(m, y, 5);
		assertEquals(2, ids.getSize());
		// Get(0) is the early shift, the first entry added for day 5.
		clssqlex._strucdayentry e = global._mysqlex._tageseintrag_get(m, y, String.valueOf(ids.Get(0)));
		assertEquals("Frühschicht 06:00-14:00", e.Schichtname + " " + e.Arbeitszeit);
		e.Arbeitszeit = "07:00-15:00";
		global._mysqlex._tageseintrag_addset(m, y, e); // same id: changed
		assertEquals("07:00-15:00", global._mysqlex._tageseintrag_get(m, y, e.UniqueID).Arbeitszeit);
		// Still two ids, so the edit kept its id and added no row.
		assertEquals(2, global._mysqlex._tageseintrag_getuniqueids(m, y, 5).getSize());
		global._mysqlex._tageseintrag_delete(m, y, e.UniqueID);
		assertEquals(1, global._mysqlex._tageseintrag_getuniqueids(m, y, 5).getSize());
		// After deleting the early shift, day 5 is asked for with index 4, so the day argument of
		// _getschichtfromday counts from 0 here.
		assertEquals("[Nachtschicht]", global._getschichtfromday(main.processBA, 4).getObject().toString());
		// An unknown id yields an uninitialized struct, not an exception.
		assertFalse(global._mysqlex._tageseintrag_get(m, y, "nicht da").IsInitialized);
	}

	/**
	 * Tag is a string in the template, and month and year go to the store methods separately.
	 */
	static clssql._structerminvorlage termin(String name, String tag, String zeit) {
		clssql._structerminvorlage t = new clssql._structerminvorlage();
		t.Initialize();
		t.Name = name;
		t.Tag = tag;
		t.Uhrzeit = zeit;
		return t;
	}

	@Test
	public void s4_appointments() throws Exception {
		start();
		global._mysql._terminaddchange(termin("Arzt", "3", "09:00"), 12, 2026);
		global._mysql._terminaddchange(termin("Sport", "3", "18:00"), 12, 2026);
		global._mysql._terminaddchange(termin("Arzt", "3", "10:00"), 12, 2026); // same name and day: changed
		global._mysql._terminaddchange(termin("", "4", "10:00"), 12, 2026); // no name: ignored
		// Day 3 of December 2026 holds Arzt (changed to 10:00) and Sport; the first item is Arzt's
		// 10:00.
		List l = global._mysql._terminegetamtagex(3, 12, 2026);
		assertEquals(2, l.getSize());
		assertEquals("10:00", ((clssql._structerminvorlage) l.Get(0)).Uhrzeit);
		assertEquals(0, global._mysql._terminegetamtagex(4, 12, 2026).getSize());
		// Appointments are found by day, month and year together, so the same day in November has
		// none.
		assertEquals(0, global._mysql._terminegetamtagex(3, 11, 2026).getSize());
		// Deleting by name and date removes Arzt only, which leaves Sport.
		global._mysql._terminkill("Arzt", 3, 12, 2026);
		assertEquals("Sport", ((clssql._structerminvorlage) global._mysql._terminegetamtagex(3, 12, 2026).Get(0)).Name);
		// A name with double quotes is stored and read back unchanged.
		global._mysql._terminaddchange(termin("Kurs \"B\"", "5", "18:00"), 12, 2026);
		assertEquals("Kurs \"B\"", ((clssql._structerminvorlage) global._mysql._terminegetamtagex(5, 12, 2026).Get(0)).Name);
		global._mysql._terminvorlageaddchange(termin("Friseur", "0", "08:00"));
		global._mysql._terminvorlageaddchange(termin("Friseur", "0", "09:00"));
		// Templates are keyed by name, so the second Friseur replaced the first.
		assertEquals(1, global._mysql._terminvorlagegetall().getSize());
		global._mysql._terminvorlagekill("Friseur");
		assertEquals(0, global._mysql._terminvorlagegetall().getSize());
	}

	@Test
	public void s5_ruleStores() throws Exception {
		start();
		clsxtraday days = global._getclsxtraday(main.processBA);
		clsxtraday._strudayruleitem r = new clsxtraday._strudayruleitem();
		r.Initialize();
		r.Name = "Messe";
		r.Mode = "1";
		r.Value = "80";
		// _addregel returns true when it stores a new name and false when the name already exists.
		assertTrue(days._addregel(r));
		assertFalse(days._addregel(r)); // the name is taken
		clsxtraday other = new clsxtraday();
		other._initialize(main.processBA);
		assertEquals("80", other._getregel("Messe").Value);
		assertEquals("0", other._getregel("Messe").Time); // empty fields are stored as 0
		// _delregel takes the stored item as _getregel returns it. Afterwards the lookup by name
		// gives an uninitialized item.
		assertTrue(days._delregel(days._getregel("Messe")));
		assertFalse(days._getregel("Messe").IsInitialized);

		// After the loop, rule is the last one added, "Abzug", with the UniqueID the store gave
		// it.
		clssqlex._strushiftrule rule = null;
		for (String n : new String[] { "Zulage", "Abzug" }) {
			rule = new clssqlex._strushiftrule();
			rule.Initialize();
			rule.Name = n;
			global._mysqlex._addsetshiftrule(rule); // gets its id
		}
		List items = new List();
		items.Initialize();
		items.Add(rule.UniqueID);
		// The list of rule ids is stored for Spätschicht only, so Frühschicht stays without items.
		global._mysql._xtrasetitemsinschicht("Spätschicht", items);
		assertTrue(global._mysql._xtraisitems("Spätschicht"));
		assertFalse(global._mysql._xtraisitems("Frühschicht"));
		assertEquals("Abzug", global._mysqlex._getrulewithunique(rule.UniqueID).Name);
		global._mysqlex._deleteshiftrule(rule.UniqueID); // a shift keeping a deleted rule has none
		assertFalse(global._mysql._xtraisitems("Spätschicht"));
	}

	@Test
	public void s6_webSyncMarkers() throws Exception {
		start();
		global._mysql._resetchangedmarker();
		assertEquals("", changed("Farben"));
		// Saving the unchanged value still marks the option, so marking follows the write and not
		// a change of value.
		global._mysql._savesetting("Farben", global._mysql._getsetting("Farben"));
		assertEquals("x", changed("Farben"));
		global._mysql._resetchangedmarker();
		global._mysql._dontsyncwebsync = true; // while sync is off nothing is marked
		global._mysql._savesetting("Farben", global._mysql._getsetting("Farben"));
		assertEquals("", changed("Farben"));
		global._mysql._dontsyncwebsync = false;
		// Both _setallsync and _markallforwebsync mark IDT after a reset.
		global._mysql._setallsync();
		assertEquals("x", changed("IDT"));
		global._mysql._resetchangedmarker();
		global._mysql._markallforwebsync();
		assertEquals("x", changed("IDT"));
	}

	@Test
	public void s7_freshDatabaseForNewUser() throws Exception {
		start();
		clsuser users = global._getusercls(main.processBA);
		// This value is written to the active database before Anna exists, so it shows whether her
		// database copies it.
		global._mysql._savesetting("Farben", "1");
		// Adding a user creates her database file in the internal directory.
		users._adduser("Anna", false);
		assertTrue(users._getuserlist().IndexOf("Anna") > -1);
		assertTrue(Common.File.Exists(Common.File.getDirInternal(), "Anna.db"));
		assertEquals("database.db", users._getactdatabase()); // the active user stays
		clsuser anna = new clsuser();
		anna._initialize(main.processBA);
		// Switching the user name changes which database later clssql instances open, so fresh()
		// is built after each switch.
		anna._setusername("Anna");
		clssql annas = fresh(); // the new user's database holds the base data, not the changed setting
		assertFalse(annas._getsetting("Farben").equals("1"));
		assertEquals(6, annas._getschichtnamen().getSize());
		// Switching back to Default makes a fresh instance see the "1" written earlier.
		anna._setusername("Default");
		assertEquals("1", fresh()._getsetting("Farben"));
		int n = users._getuserlist().getSize();
		users._adduser("Anna", false); // taken: nothing changes
		assertEquals(n, users._getuserlist().getSize());
	}

	@Test
	public void s8_updateNotes() throws Exception {
		assertEquals("owizard", start().current().getClass().getSimpleName()); // a new database: no notes
		String version = global._mysql._version;
		// An IDT value with a single field holds no version.
		global._mysql._savesetting("IDT", "1");
		Host host = start(); // no version recorded yet: it is appended
		// The field is kept and the current version is appended after a "|".
		assertEquals("1|" + version, global._mysql._getsetting("IDT"));
		// The second field records an older version, and the third field must survive the update.
		global._mysql._savesetting("IDT", "1|1.0|z");
		global._updateshowui = false;
		host = start(); // an older version: the new one is recorded, the rest kept
		assertEquals("1|" + version + "|z", global._mysql._getsetting("IDT"));
		assertEquals("oupdatelog", host.current().getClass().getSimpleName()); // the notes of the new version
	}

	@Test
	public void s9_dateUtilities() throws Exception {
		start();
		// Month 1 goes back to month 12 of the year before, and month 12 goes forward to month 1
		// of the next year.
		global._strudate d = dateutils._getlastmonth(main.processBA, 1, 2026);
		assertEquals("12.2025", d.MonthID + "." + d.Year);
		d = dateutils._getnextmonth(main.processBA, 12, 2026);
		assertEquals("1.2027", d.MonthID + "." + d.Year);
		// DateParse reads with the date format that is set, so the format is set before parsing.
		DateTime.setDateFormat("dd.MM.yyyy");
		// From 31 Jan 2026, one month reaches 28 Feb, the last day of February, and 15 more days
		// reach 15 Mar, which gives 0 years, 1 month and 15 days.
		dateutils._period p = dateutils._periodbetween(main.processBA, DateTime.DateParse("31.01.2026"), DateTime.DateParse("15.03.2026"));
		assertEquals("0 1 15", p.Years + " " + p.Months + " " + p.Days); // to the 28th, then 15 days
		// Both counts match Monday to Friday: February 2026 begins on a Sunday and spans four full
		// weeks (20 days), and March 2026 has 22 weekdays.
		assertEquals("20", dateutils._getwerktage(main.processBA, 2, 2026));
		assertEquals("22", dateutils._getwerktage(main.processBA, 3, 2026));
		// An old pause given as minutes ("30") or as h:mm ("1:15") becomes a range starting at
		// 10:00 for this 08:00-16:00 shift. A range passes through unchanged, and text that is not
		// readable gives 00:00-00:00.
		assertEquals("10:00-10:30", global._convertoldpausetonew(main.processBA, "08:00-16:00", "30"));
		assertEquals("10:00-11:15", global._convertoldpausetonew(main.processBA, "08:00-16:00", "1:15"));
		assertEquals("12:00-12:45", global._convertoldpausetonew(main.processBA, "08:00-16:00", "12:00-12:45"));
		assertEquals("00:00-00:00", global._convertoldpausetonew(main.processBA, "08:00-16:00", "x"));
		// Values come out with a comma and two decimals, so 12.5 becomes 12,50 and 3 becomes 3,00.
		assertEquals("12,50", global._formatvalue(main.processBA, "12.5"));
		assertEquals("3,00", global._formatvalue(main.processBA, "3"));
		clssql._struappsettings app = global._mysql._getappsettings();
		// The 12-hour setting is stored before converting, so the conversion reads it from the
		// settings.
		app.Is24HourFormat = false;
		global._mysql._setappsettings(app);
		assertTrue(global._converttime24to12(main.processBA, "14:05").endsWith("PM"));
		assertEquals("14:05", global._converttime12to24(main.processBA, "02:05 PM"));
		// An AM time before noon keeps its hour, while 02:05 PM adds 12 to give 14:05.
		assertEquals("09:30", global._converttime12to24(main.processBA, "09:30 AM"));
	}
}
