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
	static Host menuDe(String entry) {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click(entry);
		return host;
	}

	static String lastDialog() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d == null ? null : String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage());
	}

	static void dump(Host host, String tag) throws Exception {
		System.out.println("SCREEN " + tag + " " + host.current().getClass().getSimpleName() + " " + host.texts());
		Host.screenshot(host.current(), "target/x-" + tag + ".png");
	}

	@Test
	public void d1_addOwnHolidayShowsInCalendar() throws Exception {
		int holidays = dateutils._getfeiertagecount(main.processBA, 12, 2026);
		Host host = menuDe("Feiertage");
		host.tap("+");
		// an empty name is refused and the screen stays
		host.tap("OK");
		assertEquals(ofeiertageedit._text_name_w\u00e4hlen, lastDialog());
		assertTrue(host.current() instanceof ofeiertageedit);
		host.type("Bitte einen Namen eingeben", "Betriebsfest");
		host.type("01", "15");
		host.click("Januar");
		host.pick("Dezember");
		host.tap("OK");
		assertTrue(host.texts().toString(), host.texts().contains("15.Dezember 2026  "));
		clssql._strufeiertage f = (clssql._strufeiertage) global._mysql._getlistefeiertage().Get(0);
		assertEquals("15.12|2026|100", f.Datum + "|" + f.Jahr + "|" + f.Zuschlag);
		assertEquals("a weekday holiday more", holidays + 1, dateutils._getfeiertagecount(main.processBA, 12, 2026));
		host.tap("<");
		host.tap("<");
		assertEquals("15\nBetriebsfest", MainScreenTest.cell(host, 15));
		assertEquals("16", MainScreenTest.cell(host, 16).trim());
		MainScreenTest.plan(host, 15, "Fr\u00fchschicht");
		assertEquals("15\nFr\u00fchschicht\nBetriebsfest", MainScreenTest.cell(host, 15));
	}
}
