/*
 * Drives the German-language app in Robolectric through a Host helper that starts activities,
 * taps, fills fields and picks dropdown values, then checks both the screen texts and what the app
 * stored (global._mysql, global._mysqlex, clsalarm). Each job passes through a screen that hands a
 * result back: date dialogs with OK or Abbrechen, the ringtone overview and file browser, the
 * shift picker opened as the widget would, and the update log shown after a version change. Most
 * tests reach the main menu through mainMenu, and date labels are matched against YEAR and MONTH,
 * both taken from the host clock when the class loads.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs that go through a screen handing a result back (date dialog, ringtone picker) or keeping
 * state (pay-rise list, update log).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class ReturningModulesTest {
	/**
	 * The current year as the date labels and year dropdowns show it; the tests pick YEAR - 1 or
	 * YEAR + 1 relative to it.
	 */
	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
	/** What the month dropdowns and date labels show for the current month. */
	static final String MONTH = new SimpleDateFormat("MMMM", Locale.GERMAN).format(Calendar.getInstance().getTime());

	/** The app started, its first-run wizard left with back, the main menu opened from the calendar. */
	static Host mainMenu() {
		Host host = new Host();
		host.start(main.class);
		host.back();
		host.click("≡");
		host.tapScrolled("Hauptmenü");
		return host;
	}

	/** True when a text on the screen holds part. */
	static boolean shows(Host host, String part) {
		// texts().contains needs an exact match, so this substring check is for labels that carry
		// more than the part being checked.
		for (String t : host.texts())
			if (t.contains(part))
				return true;
		return false;
	}

	@Test
	public void c4_payRiseFromChosenMonth() throws Exception {
		Host host = mainMenu();
		host.tapScrolled("Grundeinstellung");
		host.tapScrolled("Lohnerhöhung");
		host.tapScrolled("Neue Lohnerhöhung");
		// cancelled: the date stays
		host.tapNextTo(MONTH + " " + YEAR);
		host.choose(MONTH, "Mai");
		host.click("Abbrechen");
		// The label still reads the current month, which shows the cancel left the date alone;
		// this time March of next year is chosen.
		host.tapNextTo(MONTH + " " + YEAR);
		host.choose(MONTH, "März");
		host.choose("" + YEAR, "" + (YEAR + 1));
		host.click("OK");
		host.fill("Betrag Stunde", "17,5");
		host.click("OK");
		host.tapScrolled("Neue Lohnerhöhung");
		host.tapNextTo(MONTH + " " + YEAR);
		host.choose(MONTH, "August");
		host.click("OK");
		host.fill("Betrag Stunde", "20");
		host.click("OK");
		// Labels show the month as two digits and the amount with a German decimal comma.
		assertTrue(host.texts().contains("ab 03/" + (YEAR + 1) + ": 17,5 €"));
		assertTrue(host.texts().contains("ab 08/" + YEAR + ": 20 €"));
		// a rise counts from the month after its 0-based start month, i.e. from the month chosen
		assertEquals("20", global._mysql._getberechnungsgehalt(8, YEAR));
		// Worked through: month 2 of next year still falls under the August rise (20), and from
		// month 3 the March rise applies; stored amounts use a decimal point (17.5).
		assertEquals("20", global._mysql._getberechnungsgehalt(2, YEAR + 1));
		assertEquals("17.5", global._mysql._getberechnungsgehalt(3, YEAR + 1));
		// July of this year comes before both rises, so the base wage from _getlohngehaltwert
		// applies.
		assertEquals(global._mysql._getlohngehaltwert(), global._mysql._getberechnungsgehalt(7, YEAR));
	}

	@Test
	public void e2_vacationLeftFromChosenYear() throws Exception {
		Host host = mainMenu();
		host.tapScrolled("Urlaub");
		host.tapNextTo("Gespeichert " + MONTH + " " + YEAR);
		host.choose(MONTH, "März");
		host.choose("" + YEAR, "" + (YEAR - 1));
		host.click("OK");
		// After OK the label carries the chosen date. The second dialog is cancelled, so the label
		// still reads March of last year, and the fill below relies on that.
		host.tapNextTo("Gespeichert März " + (YEAR - 1));
		host.choose("März", "Mai");
		host.click("Abbrechen");
		host.fill("Gespeichert März " + (YEAR - 1), "12");
		host.fill("Anzahl Jahr", "24");
		host.click("OK");
		// Worked through: 12 saved days count from March of last year, so the year before that has
		// 0, last year has 12, and this year adds the 24 yearly days for 36.
		assertEquals(0, global._mysql._calcurlaubdays("" + (YEAR - 2)));
		assertEquals(12, global._mysql._calcurlaubdays("" + (YEAR - 1)));
		assertEquals(12 + 24, global._mysql._calcurlaubdays("" + YEAR));
		// Screens are left until main is on top, because MainScreenTest.plan works from the
		// calendar.
		while (!(host.current() instanceof main))
			host.leave();
		MainScreenTest.plan(host, 10, "Urlaub"); // a vacation day taken
		assertEquals(12 + 24 - 1, global._mysql._calcurlaubdays("" + YEAR));
	}

	@Test
	public void k5_ringtonesPickedForAlarmTemplate() throws Exception {
		Host host = mainMenu();
		host.tapScrolled("Schichtwecker hinzufügen");
		host.click("Neue Weckervorlage");
		host.fill("Name", "Früh");
		host.click("Klingelton hinzufügen");
		for (String tone : new String[] { "Hahn", "Glocke" }) {
			// Each tone first gets OK without a file, which is refused; the second OK, after the
			// path is filled in, saves it.
			host.click("+");
			host.fill("Name", tone);
			host.click("OK");
			// no file: refused, the editor stays
			assertEquals("Bitte eine Datei wählen.", ShadowToast.getTextOfLatestToast());
			host.fill("Datei", "/sdcard/" + tone + ".mp3");
			host.click("OK");
		}
		// The overview's unique ids, read in the order the tones were added; the final check
		// expects them joined in this same order.
		String hahn = (String) wringtoneoverview.mostCurrent._lstuniques.Get(0);
		String glocke = (String) wringtoneoverview.mostCurrent._lstuniques.Get(1);
		host.tapScrolled("Hahn");
		// Picking Hahn hands it back to the template editor (wweckervorlage).
		host.tapNextTo("Hahn");
		assertTrue(host.current() instanceof wweckervorlage);
		host.click("Klingelton hinzufügen");
		// "<" leaves the overview without a pick. Reopening it and picking Glocke makes the
		// template list both tones, each followed by a newline.
		host.click("<");
		host.click("Klingelton hinzufügen");
		host.tapScrolled("Glocke");
		host.tapNextTo("Glocke");
		assertTrue(host.texts().contains("Hahn\nGlocke\n"));
		host.click("OK");
		clsalarm alarms = new clsalarm();
		// A fresh clsalarm reads the saved template named Früh; its RingtoneName joins the picked
		// ids with ";".
		alarms._initialize(main.processBA);
		assertEquals(hahn + ";" + glocke, alarms._gettypealarm("Früh").RingtoneName);
	}

	@Test
	public void q3_updateLogOncePerVersion() throws Exception {
		Host host = new Host();
		host.start(main.class);
		// split takes a regex, so the pipe is escaped; only the first field of IDT is kept.
		String first = global._mysql._getsetting("IDT").split("\\|")[0];
		// the next start comes after an update from 1.0
		global._mysql._savesetting("IDT", first + "|1.0");
		host = new Host();
		host.start(main.class);
		// With the older version stored, the start opens the update log before the calendar.
		assertTrue(host.current() instanceof oupdatelog);
		assertTrue(host.texts().contains("Version " + main._version));
		// Writing the old version back does not bring the log up again, so this field alone does
		// not decide whether the log has been shown.
		global._mysql._savesetting("IDT", first + "|1.0");
		host = new Host();
		host.start(main.class);
		assertTrue(host.current() instanceof main);
		host.click("≡");
		host.tapScrolled("Hauptmenü");
		host.tapScrolled("Aufgaben");
		// The tasks list (Aufgaben) is empty at this point.
		assertTrue(host.texts().contains("Zurzeit sind keine offenen Punkte eingetragen."));
		host.back();
		host.tapScrolled("Version " + main._version);
		assertTrue(host.texts().contains("Neu in Version " + main._version + ": Fehlerbehebungen und Verbesserungen."));
	}

	@Test
	public void b4_shiftPickedForTodayFromWidget() throws Exception {
		Host host = new Host();
		host.start(main.class);
		host.back();
		// the home-screen widget opens xshiftstart
		anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA, xshiftstart.getObject());
		// settle lets the started activity come to the front before it is tapped.
		host.settle();
		// the shift picker backed out of with no shift yet closes the editor
		host.click("Heute eintragen / bearbeiten");
		host.back();
		assertTrue(host.current() instanceof xshiftstart);
		host.click("Heute eintragen / bearbeiten");
		host.tapScrolled("Spätschicht");
		// Choosing Spätschicht fills the editor with its start time, 14:00.
		assertTrue(host.texts().contains("14:00"));
		host.click("OK");
		assertTrue(shows(host, "Spätschicht  14:00-22:00"));
		// a time variant brings its own times
		host.click("Heute eintragen / bearbeiten");
		// "Schicht" opens the shift list, where a variant is chosen by its time range.
		host.click("Schicht");
		host.tapScrolled("22:00-06:00");
		host.fill("Notiz", "Halle 2");
		host.click("OK");
		assertTrue(shows(host, "Nachtschicht  22:00-06:00"));
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so 1 is added to get the month as the day-entry store keys
		// it; month and year are passed as strings.
		String m = "" + (now.get(Calendar.MONTH) + 1), y = "" + now.get(Calendar.YEAR);
		anywheresoftware.b4a.objects.collections.List ids = global._mysqlex._tageseintrag_getuniqueids(m, y, now.get(Calendar.DAY_OF_MONTH));
		// One entry for today: the second save changed the existing entry rather than adding a new
		// one.
		assertEquals(1, ids.getSize());
		clssqlex._strucdayentry e = global._mysqlex._tageseintrag_get(m, y, (String) ids.Get(0));
		assertEquals("Nachtschicht", e.Schichtname);
		assertEquals("Halle 2", e.Notiz);
	}

	@Test
	public void k7_ringtoneFileChosenInBrowser() throws Exception {
		java.io.File dir = org.robolectric.RuntimeEnvironment.getApplication().getExternalCacheDir();
		java.io.File mp3 = new java.io.File(dir, "hahn.mp3");
		// The 100 zero bytes only have to exist; the shadow media player supplies the duration
		// registered below.
		java.nio.file.Files.write(mp3.toPath(), new byte[100]);
		// what the device's player knows of the file: 61 s long
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(mp3.getPath()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(61000, 0));
		Host host = mainMenu();
		host.tapScrolled("Schichtwecker hinzufügen");
		host.click("Neue Weckervorlage");
		host.click("Klingelton hinzufügen");
		host.click("+");
		host.click("Datei wählen");
		// OK before a file was tapped: refused
		host.click("OK");
		assertEquals("Bitte eine Datei antippen.", ShadowToast.getTextOfLatestToast());
		// The browser is walked by tapping the cache folder's name, then the file.
		host.tapScrolled(dir.getName());
		host.tapScrolled("hahn.mp3");
		host.click("OK");
		assertTrue(host.texts().contains(mp3.getPath()));
		host.click("OK");
		clssql._struringtonefile tone = (clssql._struringtonefile) global._mysql._loadringtonetypes().Get(0);
		assertEquals("hahn.mp3", tone.Name);
		// The 61000 ms duration is stored as whole seconds, as text.
		assertEquals("61", tone.Endtime);
	}

}
