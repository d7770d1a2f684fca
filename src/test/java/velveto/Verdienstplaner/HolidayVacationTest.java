/*
 * Tests the holiday, school-holiday and birthday screens opened from the main menu through
 * SettingsScreensTest.menuDe, with native graphics and the German qualifier. Each test works the
 * screen through the Host, then checks the stored settings and the lookups in dateutils, clsferien
 * and clssqlex directly. rowBox and firstBox find the tick box that belongs to a visible label by
 * climbing from the label to its row and then searching that row.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Holidays, school holidays and birthdays from the main menu: jobs D2–D5. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class HolidayVacationTest {
	/** The tick box in the row that shows text. */
	static android.widget.CompoundButton rowBox(Host host, String text) {
		// The search starts at the parent of the view that shows the text.
		android.view.View row = (android.view.View) Host.find(host.current().getWindow().getDecorView(), text).getParent();
		// Climbs until it reaches a view group holding an edit field or a tick box. Because &&
		// binds before ||, a group holding only an edit field also stops the climb.
		while (!(row instanceof android.view.ViewGroup) || Host.editText(row) == null && firstBox(row) == null)
			row = (android.view.View) row.getParent();
		// Null when the row that stopped the climb holds an edit field but no tick box.
		return firstBox(row);
	}

	/**
	 * A depth-first search in child order that returns v itself when it is a tick box, and null
	 * when the subtree holds none.
	 */
	static android.widget.CompoundButton firstBox(android.view.View v) {
		if (v instanceof android.widget.CompoundButton)
			return (android.widget.CompoundButton) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.widget.CompoundButton b = firstBox(((android.view.ViewGroup) v).getChildAt(i));
				if (b != null)
					return b;
			}
		return null;
	}

	@Test
	public void d2_fixedHolidays() throws Exception {
		Host host = SettingsScreensTest.menuDe("Feiertage");
		host.tap("Eigene Feiertage");
		host.pick("Feste Feiertage");
		assertTrue(host.texts().contains("Karfreitag"));
		rowBox(host, "Karfreitag").performClick();
		host.settle();
		assertTrue(dateutils._ishidedfeiertag(null, "Karfreitag"));
		assertFalse(dateutils._ishidedfeiertag(null, "Neujahr"));
		// Holidays are prepared again after each settings change, so _isfeiertag sees the current
		// state.
		dateutils._preparefeiertage(null);
		// Day, month and year are passed as strings, with "" as the third argument.
		assertTrue(dateutils._isfeiertag(null, "01", "01", "", "2017"));
		assertTrue(dateutils._isfeiertag(null, "31", "03", "", "2013")); // Ostersonntag
		// Easter Sunday 2019 fell on 21 April, so a moving holiday appears in that year's list.
		assertTrue(dateutils._getfeiertagejahr(null, "2019").IndexOf("21.04") > -1);
		// Ticking this box switches fixed holidays off, and the list then hides them.
		SettingsScreensTest.tick(host, "Feste Feiertage aktiviert");
		assertFalse(global._mysql._getfestefeiertageaktiv());
		assertFalse(host.texts().contains("Neujahr"));
		dateutils._preparefeiertage(null);
		assertFalse(dateutils._isfeiertag(null, "01", "01", "", "2017"));
	}

	@Test
	public void d3_d4_schoolHolidaysOfState() throws Exception {
		Host host = SettingsScreensTest.menuDe("Ferien");
		// Opens the state drop-down by calling the screen's control directly.
		ofeiertage.mostCurrent._radbundesland._calldropdown();
		host.pick("Bayern");
		host.tap("OK");
		assertEquals("Bayern", global._mysql._getappsettings().FerienBundesland);
		clsferien f = global._getferien(mnumain.processBA);
		// the year overview switches the lookup on while it draws
		f._show = true;
		// _checkdate takes day, month and year and returns the name of the school holiday, or ""
		// when none matches.
		assertEquals("Sommerferien", f._checkdate(1, 8, 2017));
		assertEquals("Pfingstferien", f._checkdate(15, 6, 2017));
		assertEquals("Weihnachtsferien", f._checkdate(26, 12, 2016));
		assertEquals("a year the sheet lacks", "", f._checkdate(1, 8, 2021));
	}

	@Test
	public void d5_birthday() throws Exception {
		Host host = SettingsScreensTest.menuDe("Geburtstage");
		host.tap("+");
		// without a name nothing is saved and the editor stays
		host.tap("OK");
		assertTrue(host.current() instanceof ofeiertageedit);
		host.enter(host.current().getWindow().getDecorView(), "Xaver");
		host.type(MainScreenTest.y(), "1990");
		host.type("1", "15");
		host.click("Januar");
		host.pick("M\u00e4rz");
		host.tap("OK");
		// The age is shown as the current year minus 1990.
		assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("Xaver", "15.M\u00e4rz 1990", (global._date.Year - 1990) + " Jahre")));
		clssqlex._strucbirthday b = (clssqlex._strucbirthday) global._mysqlex._loadbirthdaylist().Get(0);
		// The month is stored as a number, so März becomes 3.
		assertEquals("Xaver|15|3|1990", b.Name + "|" + b.Tag + "|" + b.Monat + "|" + b.Jahr);
		// Birthdays are looked up by day and month only.
		assertEquals(1, global._mysqlex._proofbirthday(15, 3).getSize());
	}
}
