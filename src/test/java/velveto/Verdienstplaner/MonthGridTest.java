package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The month grid follows the display options the program stores for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class MonthGridTest {
	static TextView day(Host host, int d) {
		return (TextView) Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, d));
	}

	static int bg(Host host, int d) {
		return ((ColorDrawable) day(host, d).getBackground()).getColor();
	}

	static void tap(Host host, String key, int n) {
		for (int i = 0; i < n; i++)
			host.tap(key);
	}

	/** Flips the App settings switches of the month grid (all but the school holidays) and saves. */
	static void appSwitches(Host host) {
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("App Einstellungen");
		assertFalse(host.texts().contains("Grafische Dialoge")); // nothing tells what it would do
		for (String s : new String[] {"Wochenenden markieren", "Freie Tage im Kalender anzeigen", "Schichtnamen umbrechen", "Uhrzeit statt Schichtname", "Hinweis zur Zeitumstellung"})
			host.click(s);
		host.click("OK");
		host.back();
	}

	@Test
	public void displayOptionsChangeTheMonthGrid() throws Exception {
		Host host = SettingsScreensTest.menuDe("Ferien");
		ofeiertage.mostCurrent._radbundesland._calldropdown();
		host.pick("Berlin");
		host.tap("OK");
		host.back();
		MainScreenTest.menu(host, "Jahr");
		tap(host, "<", 8);
		host.clickTag("Juli 2018");
		MainScreenTest.plan(host, 2, "Fr\u00fchschicht");
		int weekend = android.graphics.Color.rgb(227, 236, 246);
		// as stored on a new install: weekends marked, names unwrapped, no free days, no school holidays
		assertEquals("2\nFr\u00fchschicht|3|5|" + weekend + "|" + weekend + "|-1|true", MainScreenTest.cell(host, 2) + "|" + MainScreenTest.cell(host, 3).trim() + "|" + MainScreenTest.cell(host, 5).trim() + "|" + bg(host, 7) + "|" + bg(host, 8) + "|" + bg(host, 6) + "|" + day(host, 2).isHorizontallyScrollable());
		// the calendar menu's "Ferien": Berlin's summer holidays from the 5th
		MainScreenTest.menu(host, "Ferien");
		assertEquals("4|5\nSommerferien", MainScreenTest.cell(host, 4).trim() + "|" + MainScreenTest.cell(host, 5));
		MainScreenTest.menu(host, "Ferien");
		assertEquals("5", MainScreenTest.cell(host, 5).trim());
		appSwitches(host);
		assertEquals("2\n06:00-14:00|3\nFrei|-1|false", MainScreenTest.cell(host, 2) + "|" + MainScreenTest.cell(host, 3) + "|" + bg(host, 7) + "|" + day(host, 2).isHorizontallyScrollable());
		// 25.12 in the holiday colour; bold and named with "In Monatsansicht deutlich hervorheben" (Ferien page)
		tap(host, ">", 5);
		assertEquals(modlayout._getcolorfont(main.processBA, "0112"), day(host, 25).getCurrentTextColor());
		assertEquals("25\nFrei|" + Typeface.NORMAL, MainScreenTest.cell(host, 25) + "|" + day(host, 25).getTypeface().getStyle());
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Ferien");
		host.check("In Monatsansicht deutlich hervorheben");
		host.back();
		host.back();
		assertEquals("25\nFrei\n1. Weihnachtsfeiertag|" + Typeface.BOLD, MainScreenTest.cell(host, 25) + "|" + day(host, 25).getTypeface().getStyle());
		// the clock change of 25.03.2018 shows only with "Hinweis zur Zeitumstellung"
		tap(host, "<", 9);
		assertEquals("25\nFrei", MainScreenTest.cell(host, 25));
		appSwitches(host);
		assertTrue(MainScreenTest.cell(host, 25), MainScreenTest.cell(host, 25).matches("25\nEine Stunde .*"));
		assertEquals("3|" + weekend + "|true", MainScreenTest.cell(host, 3).trim() + "|" + bg(host, 25) + "|" + day(host, 2).isHorizontallyScrollable());
	}
}
