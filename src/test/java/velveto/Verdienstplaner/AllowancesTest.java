/*
 * Robolectric tests with the German locale that drive the settings screens through Host and then
 * check the stored data, the month calculation and the date helpers. withTemplates is the shared
 * setup for the allowance tests: it turns allowances on and adds each template through the editor.
 * The tests then cover renaming, rejecting and deleting templates, linking a template to a shift
 * for a month total, commute settings, workday counts and the time change hint.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Allowance templates (G2, G3), commute (G4), holiday/workday helpers (D6), time change hint (D7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class AllowancesTest {
	/** Allowances switched on, with a new template made in the editor from the "new" row. */
	static Host withTemplates(String... nameValue) throws Exception {
		Host host = SettingsScreensTest.menuDe("Spesen");
		SettingsScreensTest.tick(host, "Spesen");
		// The arguments are read in pairs of name and value, so an odd count would index past the
		// end at i + 1. For example, ("Montage", "24,5", "Fern", "30") adds two templates.
		for (int i = 0; i < nameValue.length; i += 2) {
			host.tap(ospesen._text_vorlage);
			host.type("", nameValue[i]);
			host.type("", nameValue[i + 1]);
			host.tap("OK");
		}
		return host;
	}

	@Test
	public void g2_allowanceTemplates() throws Exception {
		Host host = withTemplates("Montage", "24,5", "Fern", "30");
		assertTrue(host.current() instanceof ospesen);
		// A value typed with a decimal comma is listed with a point and a euro sign, so "24,5"
		// shows as "24.5 €".
		assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("Montage", "24.5 \u20ac", "Fern", "30 \u20ac")));
		// a name with "$" is refused and the editor stays
		host.clickTag("Fern");
		assertTrue(host.current() instanceof ospesenvorlage);
		host.type("Fern", "Fern$");
		host.tap("OK");
		assertEquals("Bitte einen Namen (ohne $ und |) eingeben.", ShadowToast.getTextOfLatestToast());
		// The renamed template keeps the value entered for Fern, which is checked as "30" below.
		host.type("Fern$", "Ausland");
		host.tap("OK");
		assertEquals("[Montage, Ausland]", global._mysql._getspesennamen().toString());
		assertEquals("30", global._mysql._getspesenitem("Ausland").Wert);
		// the bin of a row removes its template
		android.view.ViewGroup row = (android.view.ViewGroup) Host.findTag(host.current().getWindow().getDecorView(), "Montage");
		// Every Button child of the Montage row is clicked, and the bin is expected to be among
		// them.
		for (int k = 0; k < row.getChildCount(); k++)
			if (row.getChildAt(k) instanceof android.widget.Button)
				row.getChildAt(k).performClick();
		host.settle();
		assertEquals("[Ausland]", global._mysql._getspesennamen().toString());
		assertFalse(host.texts().contains("Montage"));
	}

	@Test
	public void g3_templateOfShiftInMonth() throws Exception {
		Host host = withTemplates("Montage", "24,5");
		host.tap("OK");
		host.click("Schichteinstellungen");
		host.tap("Fr\u00fchschicht");
		// The tick is given only when the shift has no allowance yet, so the assertion below holds
		// in both cases.
		if (!global._mysql._getisspesen("Fr\u00fchschicht"))
			SettingsScreensTest.tick(host, "Spesen");
		assertTrue(global._mysql._getisspesen("Fr\u00fchschicht"));
		host.clickTag("Spesen");
		assertTrue(host.current() instanceof ospesen);
		HolidayVacationTest.rowBox(host, "Montage").performClick();
		host.settle();
		assertEquals("Montage", global._mysql._getspesenschichten("Fr\u00fchschicht").Vorlage.Name);
		ResultsTest.plan(3, String.valueOf(global._mysql._getschichtnamen().IndexOf("Fr\u00fchschicht")), 3, 4);
		ResultsTest.plan(3, String.valueOf(global._mysql._getschichtnamen().IndexOf("Sp\u00e4tschicht")), 5);
		clscalculate c = new clscalculate();
		// The expected 49.0 comes from two early shifts at 24.5 each, while the late shift adds
		// nothing.
		c._initialize(main.processBA, 1, 3, 2025, 0, 0, 0);
		// two early shifts with the template, the late shift has no allowance
		assertEquals(49.0, c._calc().Spesen, 0.001);
	}

	@Test
	public void g4_commute() throws Exception {
		Host host = SettingsScreensTest.menuDe("Arbeitsweg");
		host.type("0", "25");
		host.type("0", "40");
		host.type("0", "7");
		clssqlex._strufahrtweg f = global._mysqlex._getfahrtweg();
		// Of the three typed values, only 25 and 40 appear in the checked string, as KMTag and
		// FahrzeitTag.
		assertEquals("true|25|40", f.IsPKW + "|" + f.KMTag + "|" + f.FahrzeitTag);
		host.tap("Bus und Bahn");
		assertTrue(host.texts().contains("Preis Monatskarte"));
		assertFalse(global._mysqlex._getfahrtweg().IsPKW);
	}

	@Test
	public void d6_d7_holidaysAndTimeChange() throws Exception {
		Host host = MainScreenTest.calendar();
		dateutils._preparefeiertage(null);
		assertTrue(dateutils._isfeiertag(null, "25", "12", "", "2025"));
		assertFalse(dateutils._isfeiertag(null, "24", "12", "", "2025"));
		// holidays are subtracted only when the time account asks for it
		assertEquals(0, dateutils._getfeiertagecount(null, 12, 2025));
		// Weekdays are counted Monday to Friday: December 2025 gives 23 and February 2025 gives
		// 20. No holiday is taken off, which matches the zero count above.
		assertEquals("23|20", dateutils._getwerktage(null, 12, 2025) + "|" + dateutils._getwerktage(null, 2, 2025));
		assertEquals("Eine Stunde vor", global._proofzeitumstellung(null, 29, 3, 2020));
		assertEquals("", global._proofzeitumstellung(null, 30, 3, 2020));
		assertEquals("a year past the table", "", global._proofzeitumstellung(null, 30, 3, 2025));
	}
}
