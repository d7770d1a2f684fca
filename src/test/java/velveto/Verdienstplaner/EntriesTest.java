package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Entries to screens that nothing opened before, and the calendar menu after round trips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class EntriesTest {
	/** Days of this month planned by interval() (the 20th to the month's end), and the worked ones among them. */
	static int days, worked;

	/** The shift interval() plans on the i-th day of its range ("" for the free day). */
	static String shift(int i) {
		return new String[] { "Frühschicht", "Spätschicht", "" }[i % 3];
	}

	/**
	 * From the calendar menu's "Intervall": early shift, late shift and a free day in turn from the
	 * 20th of this month to the 4th of the next, once first with the end before the start.
	 */
	static void interval(Host host) throws Exception {
		String m = global._format(main.processBA, global._date.MonthID) + "." + global._date.Year;
		global._strudate next = dateutils._getnextmonth(main.processBA, global._date.MonthID, global._date.Year);
		days = dateutils._tageimmonat(main.processBA, global._date.MonthID, global._date.Year) - 19;
		worked = days - days / 3;
		host.click("\u2261");
		host.tapShown("Intervall");
		host.type(host.field(0), "20." + m);
		host.type(host.field(1), "19." + m);
		host.click("+ Schicht");
		host.tap("Frühschicht");
		host.click("+ Schicht");
		host.tap("Spätschicht");
		host.click("+ Frei");
		host.click("OK");
		assertEquals("Das Enddatum muss nach dem Startdatum liegen (höchstens 10 Jahre).", PlanningTest.toast());
		assertEquals("ointerval", host.current().getClass().getSimpleName());
		host.type(host.field(1), "04." + global._format(main.processBA, next.MonthID) + "." + next.Year);
		host.click("OK");
		assertEquals("main", host.current().getClass().getSimpleName());
	}

	@Test
	public void b7_intervalOverMonthEnd() throws Exception {
		Host host = PlanningTest.started();
		interval(host);
		assertEquals("19", MainScreenTest.cell(host, 19).trim());
		assertEquals("20\nFrühschicht", MainScreenTest.cell(host, 20));
		assertEquals("21\nSpätschicht", MainScreenTest.cell(host, 21));
		assertEquals("22", MainScreenTest.cell(host, 22).trim());
		host.click(">");
		// the pattern goes on over the month's end: day n of the next month is its day days + n - 1
		for (int n = 1; n <= 4; n++)
			assertEquals((n + "\n" + shift(days + n - 1)).trim(), MainScreenTest.cell(host, n).trim());
		assertEquals("5", MainScreenTest.cell(host, 5).trim());
	}

	@Test
	public void j10_statisticsFromYearView() throws Exception {
		Host host = PlanningTest.started();
		interval(host);
		host.click("\u2261");
		host.tapShown("Jahr");
		host.click("\u2261");
		host.tapShown("Jahresstatistik");
		assertEquals("ostatistik", host.current().getClass().getSimpleName());
		List<String> t = host.texts();
		// the next month, with four days worked, is left out by the page's own rule (fewer than five)
		assertEquals(worked + ",00 Tage", t.get(t.indexOf("Tage gearbeitet") + 1));
		assertEquals(String.format(java.util.Locale.GERMANY, "%.2f h", worked * 7.5), t.get(t.indexOf("Gesamtstunden") + 1));
		host.click("OK"); // the page's OK closes the screen (Close_Me)
		assertEquals("main", host.current().getClass().getSimpleName());
	}

	@Test
	public void j9_taxHelpFromResults() throws Exception {
		Host host = PlanningTest.menu();
		host.tapShown("Grundeinstellung");
		host.type(host.fieldAfter("Festgehalt"), "40");
		host.click("OK");
		host.back();
		interval(host);
		host.click("\u2261");
		host.tapShown("Jahr");
		// the month header holds the edit button, then the calc button, both tagged with the month
		android.view.View edit = Host.findTag(host.current().getWindow().getDecorView(), global._date.MonthString + " " + global._date.Year);
		android.view.ViewGroup header = (android.view.ViewGroup) edit.getParent();
		host.click(header.getChildAt(header.indexOfChild(edit) + 1));
		assertEquals("oresults", host.current().getClass().getSimpleName());
		List<String> t = host.texts();
		// 7.5 h a day at 40: the month's gross, and its wage tax as clsnetto takes it from that gross
		double brutto = worked * 7.5 * 40;
		assertEquals(String.format(java.util.Locale.GERMANY, "%.2f €", brutto), t.get(t.indexOf("Brutto : ") + 1));
		clsnetto n = new clsnetto();
		n._initialize(main.processBA);
		n._getnetto(String.valueOf(brutto), 1, "0.0", global._mysql._getbundesland(), false, false, false, global._date.Year, global._date.MonthID);
		assertEquals(String.format(java.util.Locale.GERMANY, "%.2f €", Double.parseDouble(n._lohnsteuer)), t.get(t.indexOf("Steuern : ") + 1));
		host.click("?");
		assertEquals("ohelp", host.current().getClass().getSimpleName());
		assertTrue(host.texts().contains("Steuern"));
	}

	@Test
	public void menuViewsAfterRoundTrips() throws Exception {
		Host host = PlanningTest.started();
		for (int i = 0; i < 12; i++) { // each menu came out wider: from the 11th its entries lay off the screen
			host.click("\u2261");
			host.tapShown("Hauptmenü");
			host.back();
		}
		host.click("\u2261");
		host.tapShown("Jahr");
		assertFalse(main.mostCurrent._cls._ismenushow);
		assertTrue(host.texts().contains(String.valueOf(global._date.Year)));
		host.click("\u2261");
		host.tapShown("Monat");
		assertTrue(host.texts().contains(global._date.MonthString + " " + global._date.Year));
	}
}
