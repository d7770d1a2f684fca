/*
 * Robolectric tests in the German locale that drive the settings screens reached from the main
 * menu, tapping and typing as a user would, then read back what the database layer stored and what
 * the calendar or the month results show. menuDe opens the calendar and the main menu through
 * MainScreenTest helpers and clicks one entry. tick finds a tick box by its exact label with the
 * recursive box search, clicks it and lets the host settle. The overtime and time-account result
 * tests instead start from a month prepared by MonthRulesTest helpers and read the computed
 * results.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Settings and planning screens reached from the main menu: holidays, accounts, allowances, wizard, language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class SettingsScreensTest {
	/**
	 * Returns the host already standing on the chosen screen, so the test continues from there.
	 */
	static Host menuDe(String entry) {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click(entry);
		return host;
	}

	/**
	 * Returns null while no dialog has been shown; otherwise it casts the latest dialog to
	 * AlertDialog and returns its message, which String.valueOf turns into "null" if absent.
	 */
	static String lastDialog() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d == null ? null : String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage());
	}

	/**
	 * Prints the current screen's class and texts and writes a screenshot under target/, with tag
	 * keeping the files of different steps apart.
	 */
	static void dump(Host host, String tag) throws Exception {
		System.out.println("SCREEN " + tag + " " + host.current().getClass().getSimpleName() + " " + host.texts());
		Host.screenshot(host.current(), "target/x-" + tag + ".png");
	}

	@Test
	public void d1_addOwnHolidayShowsInCalendar() throws Exception {
		Host host = menuDe("Feiertage");
		host.tap("+");
		// an empty name is refused and the screen stays
		host.tap("OK");
		// The refusal appears as a dialog carrying the editor's own message constant, and the
		// editor stays in front.
		assertEquals(ofeiertageedit._text_name_w\u00e4hlen, lastDialog());
		assertTrue(host.current() instanceof ofeiertageedit);
		// The first argument picks the field by what it shows now, here its hint and then the
		// day's preset "01".
		host.type("Bitte einen Namen eingeben", "Betriebsfest");
		host.type("01", "15");
		host.click("Januar");
		host.pick("Dezember");
		host.tap("OK");
		// The list entry ends in two spaces, so contains needs the exact text; the failure message
		// lists every text on screen.
		assertTrue(host.texts().toString(), host.texts().contains("15.Dezember 2026  "));
		clssql._strufeiertage f = (clssql._strufeiertage) global._mysql._getlistefeiertage().Get(0);
		// The day and month go into Datum, the year is stored apart, and the surcharge is 100
		// although the test never set one.
		assertEquals("15.12|2026|100", f.Datum + "|" + f.Jahr + "|" + f.Zuschlag);
		host.tap("<");
		host.tap("<");
		// After the two < taps the calendar cell for day 15 carries the holiday's name below the
		// number, while day 16 stays bare.
		assertEquals("15\nBetriebsfest", MainScreenTest.cell(host, 15));
		assertEquals("16", MainScreenTest.cell(host, 16).trim());
		MainScreenTest.plan(host, 15, "Fr\u00fchschicht");
		// A shift planned on that day is listed above the holiday name in the same cell.
		assertEquals("15\nFr\u00fchschicht\nBetriebsfest", MainScreenTest.cell(host, 15));
	}
	/** Ticks the first tick box labelled text. */
	static void tick(Host host, String text) {
		android.widget.CompoundButton b = box(host.current().getWindow().getDecorView(), text);
		// The label serves as the failure message, so a missing box names itself.
		assertNotNull(text, b);
		b.performClick();
		// Lets the click's handlers run before the next step reads the screen.
		host.settle();
	}

	/**
	 * Searches the view tree depth first in child order and compares the whole text exactly,
	 * returning the first match or null.
	 */
	static android.widget.CompoundButton box(android.view.View v, String text) {
		if (v instanceof android.widget.CompoundButton && text.equals(String.valueOf(((android.widget.CompoundButton) v).getText())))
			return (android.widget.CompoundButton) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.widget.CompoundButton b = box(((android.view.ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	@Test
	public void e1_vacationDaysLeft() throws Exception {
		Host host = menuDe("Urlaub");
		// The field showing the yearly 30 days is changed to 28; the asserts show this sets the
		// days left now while the yearly count stays 30.
		host.type("30", "28");
		host.tap("OK");
		assertTrue(host.current() instanceof mnumain);
		assertEquals(28, global._mysql._geturlaub().UrlaubstageJetzt);
		assertEquals(30, global._mysql._geturlaub().UrlaubstageJahr);
		host.click("Urlaub");
		// Reads the value as the text that follows the "Rest" label in the screen's text order.
		assertEquals("28", host.texts().get(host.texts().indexOf("Rest") + 1));
	}

	@Test
	public void h1_christmasPay() throws Exception {
		Host host = menuDe("Sonderzahlungen");
		host.tap("OK");
		// OK without ticking anything leaves special payments switched off.
		assertFalse("none ticked", global._mysql._getsonderzahlungen().IsEnabled);
		host.click("Sonderzahlungen");
		tick(host, "Aktiv");
		host.type("0", "500");
		host.tap("OK");
		clssql._strusonderzahlungen z = global._mysql._getsonderzahlungen();
		// Ticking Aktiv and typing 500 into the field that showed 0 enables holiday pay but not
		// the bonus.
		assertTrue(z.IsEnabled && z.Urlaubsgeld && !z.Prämie);
		assertEquals("500", z.UrlaubsgeldEuro);
	}

	@Test
	public void g1_allowancePerDay() throws Exception {
		Host host = menuDe("Spesen");
		tick(host, "Spesen");
		// Only the field that was empty gets 14; the minimum hours and the mileage rate keep 00:00
		// and 0.
		host.type("", "14");
		host.tap("OK");
		clssql._struspesen e = global._mysql._getspesensetting();
		assertTrue(e.Exists);
		assertEquals("14|00:00|0", e.GeldProTag + "|" + e.MinStunden + "|" + e.KMSatz);
		// switched off again
		host.click("Spesen");
		// A second click on the same box unticks it, and OK then stores the allowance as absent.
		tick(host, "Spesen");
		host.tap("OK");
		assertFalse(global._mysql._getspesensetting().Exists);
	}

	@Test
	public void f1_overtimeAccount() throws Exception {
		Host host = menuDe("\u00dcberstunden");
		tick(host, "\u00dcberstunden");
		tick(host, "Manuell");
		host.type("0", "160");
		host.tap("OK");
		clssql._struueberstunden u = global._mysql._getueberstunden();
		assertTrue(u.Enabled);
		// Ticking Manuell stores mode 2 together with the monthly target of 160.
		assertEquals("mode and target", "2|160", u.Mode + "|" + u.StundenMin);
	}

	/** Hours typed with a decimal comma reach the results: a target per working day, the rate in percent. */
	@Test
	public void f1_decimalCommaOvertime() throws Exception {
		Host host = MonthRulesTest.withWage("15");
		MonthRulesTest.early(host, 0, 1, 2);
		host.tapShown("\u00dcberstunden");
		tick(host, "\u00dcberstunden");
		// Switches the selector from monthly hours to hours per working day.
		host.choose("Feste Stunden pro Monat", "Stunden pro Werktag");
		host.type("0", "2,5");
		host.tap("OK");
		host.tapShown("\u00dcberstunden");
		host.tap("OK"); // reopened, unchanged
		// The comma input is stored with a point and a v prefix; reopening the screen and pressing
		// OK must leave it unchanged.
		assertEquals("v2.5", global._mysql._getueberstunden().StundenMin);
		double target = MonthRulesTest.num(MonthRulesTest.after(MonthRulesTest.results(host), "\u00dcberstunden Sollstunden").replace(" Std.", ""));
		// Worked bounds: 2.5 h × 15 days = 37.5 and × 23 days = 57.5; the whole-number quotient
		// proves the target is 2.5 h times a count of days.
		assertTrue("2,5 h on each of 15 to 23 working days: " + target, target >= 37.5 && target <= 57.5 && target / 2.5 == Math.rint(target / 2.5));
		host.leave();
		host.tapShown("\u00dcberstunden");
		host.tap("\u20ac"); // the rate in percent
		host.fill("Bezahlung pro \u00dcberstunde", "12,5");
		// With the rate in percent, 12,5 on the wage of 15 gives 15 × 1.125 = 16.875, shown
		// rounded as 16,88 €.
		assertEquals("Entspricht : 16,88\u20ac", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/** A time account that takes every hour (target 0) leaves a zero gross; a start of 1,5 h is added. */
	@Test
	public void f2_timeAccountTakesAllHours() throws Exception {
		Host host = MonthRulesTest.withWage("15");
		MonthRulesTest.early(host, 0, 1, 2);
		host.tapShown("Zeitkonto");
		tick(host, "Zeitkonto");
		// beside finds the EditText next to the label naming the current month and year, where the
		// account's starting balance goes.
		host.type(host.beside("Stundenkonto Stand : " + ReturningModulesTest.MONTH + " " + ReturningModulesTest.YEAR, android.widget.EditText.class), "1,5");
		host.tap("OK");
		java.util.List<String> t = MonthRulesTest.results(host);
		// The account takes every hour, so the gross pay is 0,00 €.
		assertTrue(t.toString(), t.contains("Brutto : 0,00 \u20ac"));
		assertEquals("24,00 h", MonthRulesTest.after(t, "Zeitkonto Ist : "));
	}

	/** A number typed without the keyboard's Done reaches the screen before its OK acts. */
	@Test
	public void f2_typedThenOk() throws Exception {
		Host host = menuDe("Zeitkonto");
		tick(host, "Zeitkonto");
		host.choose("Feste Stunden pro Monat", "Stunden pro Werktag");
		host.type("0", "2,75");
		host.tap("OK");
		// v2.75 shows that the typed text was taken before OK saved the screen.
		assertEquals("v2.75", global._mysql._getzeitkonto().Sollstunden);
	}

	@Test
	public void f2_timeAccount() throws Exception {
		Host host = menuDe("Zeitkonto");
		tick(host, "Zeitkonto");
		host.tap("OK");
		assertTrue(global._mysql._getzeitkonto().Enabled);
		// Reopening and unticking the box turns the account off again.
		host.click("Zeitkonto");
		tick(host, "Zeitkonto");
		host.tap("OK");
		assertFalse(global._mysql._getzeitkonto().Enabled);
	}
}
