package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Stored rules that the month result uses: C1, C4, D1, G1, G4, J3, each entered through its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class MonthRulesTest {
	/** The main menu after the start, with an hourly wage entered in the basic settings. */
	static Host withWage(String wage) throws Exception {
		Host host = PlanningTest.menu();
		host.tapShown("Grundeinstellung");
		host.type(host.fieldAfter("Festgehalt"), wage);
		host.click("OK");
		return host;
	}

	/** Early shifts (06:00-14:00, 30 min pause: 7,5 h) on the given 0-based days of the shown month. */
	static void early(Host host, int... days) throws Exception {
		for (int d : days)
			PlanningTest.plan(host, d, "Fr\u00fchschicht");
	}

	static double num(String s) {
		return PlanningTest.num(s);
	}

	static clsnetto net(String brutto, int klasse, String kinder, boolean kirche) throws Exception {
		clsnetto n = new clsnetto();
		n._initialize(main.processBA);
		n._getnetto(brutto, klasse, kinder, global._mysql._getbundesland(), kirche, false, false, global._date.Year, global._date.MonthID);
		return n;
	}

	/** The results screen of the shown month, as the year overview opens it. */
	static List<String> results(Host host) {
		oresults._monat = String.valueOf(global._date.MonthID);
		oresults._jahr = String.valueOf(global._date.Year);
		Common.StartActivity(main.processBA, oresults.getObject());
		host.settle();
		assertTrue(host.current() instanceof oresults);
		return host.texts();
	}

	static String after(List<String> t, String label) {
		return t.get(t.indexOf(label) + 1);
	}

	@Test
	public void c4_payRiseTaxValues() throws Exception {
		Host host = withWage("15");
		early(host, 0, 1, 2, 3);
		host.tapShown("Grundeinstellung");
		host.click("Lohnerh\u00f6hung");
		host.tapShown("Neue Lohnerh\u00f6hung");
		host.type(host.beside("Betrag Stunde", EditText.class), "110");
		host.tapShown("1"); // tax class
		host.choose("3");
		host.click("OK");
		// 30 h at 110: 3300 gross, taxed in class 3, not in the class 1 of the settings
		clscalculate._strucresult r = PlanningTest.month();
		assertEquals(3300, num(r.Brutto), 0.001);
		assertEquals(num(net("3300", 3, "0.0", false)._lohnsteuer), num(r.Steuern), 0.001);
		assertTrue(num(r.Steuern) < num(net("3300", 1, "0.0", false)._lohnsteuer));
		assertEquals(0, num(r.Kirchensteuer), 0.001);
		// the rise edited: church tax and one child
		host.tapShown(String.format("ab %02d/%d: 110 €", global._date.MonthID, global._date.Year));
		host.beside("Kirchensteuer", CheckBox.class).performClick();
		host.tapShown("0.0"); // child allowance
		host.choose("1.0");
		host.click("OK");
		r = PlanningTest.month();
		clsnetto n = net("3300", 3, "1.0", true);
		assertTrue(num(n._kirchensteuer) > 0);
		assertEquals(num(n._kirchensteuer), num(r.Kirchensteuer), 0.001);
		assertEquals(3300 * 0.01275, num(r.Pflegeversicherung), 0.006); // care insurance without the childless surcharge
		assertEquals(num(n._netto), num(r.Netto), 0.001);
	}

	@Test
	public void c1_noChildAllowance() throws Exception {
		Host host = withWage("20");
		early(host, 0, 1, 2, 3); // 30 h: 600 gross
		host.tapShown("Grundeinstellung");
		host.tapShown("0.0");
		host.choose("1.0");
		host.click("OK");
		assertEquals(600 * 0.01275, num(PlanningTest.month().Pflegeversicherung), 0.006);
		// no child picked again: the care insurance of the childless, 0,25 % more
		host.tapShown("Grundeinstellung");
		host.tapShown("1.0");
		host.choose("0.0");
		host.click("OK");
		assertEquals("0.0", global._mysql._getkinderfreibetrag());
		assertEquals(600 * 0.01525, num(PlanningTest.month().Pflegeversicherung), 0.006);
	}

	@Test
	public void d1_ownHolidaySurcharge() throws Exception {
		Host host = withWage("20");
		early(host, 14, 15);
		for (String[] h : new String[][] { { "Betriebsfest", "15", "25", "%" }, { "Jubiläum", "16", "6", "€" } }) {
			host.tapShown("Feiertage");
			host.tap("+");
			host.type("Bitte einen Namen eingeben", h[0]);
			host.type("01", h[1]);
			host.click("Januar");
			host.pick(global._date.MonthString);
			if (h[3].equals("€"))
				host.click("%");
			host.typeDone("100", h[2]);
			host.tap("OK");
			host.leave();
		}
		// edited, with the every-year box ticked (a repaint), the € amount stays
		host.tapShown("Feiertage");
		host.tapShown("Jubiläum");
		host.click(ofeiertage.mostCurrent._butedit.getObject());
		host.tapNextTo(global._gettranslate(main.processBA, "oFeiertageEdit", "TEXT_JEDES_JAHR"));
		host.tap("OK");
		host.leave();
		clscalculate._strucresult r = PlanningTest.month();
		// 7,5 h at 20 with 25 %, then 7,5 h at 6 € an hour, instead of 100 % for both
		assertTrue(String.valueOf(r.InfoList.Get(14)).contains("Zuschlag Feiertagszuschlag : 37,50 €"));
		assertTrue(String.valueOf(r.InfoList.Get(15)).contains("Zuschlag Feiertagszuschlag : 45,00 €"));
		assertEquals("82.5", r.ZuschlagWert.Get(r.ZuschlagActiv.IndexOf("Feiertagszuschlag :")));
	}

	@Test
	public void g1_allowanceMinimumHours() throws Exception {
		Host host = withWage("20");
		early(host, 0, 1);
		host.tapShown("Spesen");
		SettingsScreensTest.tick(host, "Spesen");
		host.type("", "14");
		SettingsScreensTest.tick(host, "Mindestens");
		host.typeDone("00:00", "08:00");
		host.tap("OK");
		assertEquals("08:00", global._mysql._getspesensetting().MinStunden);
		// two shifts of 7,5 h: below 8 h, no allowance
		assertEquals(0, PlanningTest.month().Spesen, 0.001);
		host.tapShown("Spesen");
		host.typeDone("08:00", "07:00");
		host.tap("OK");
		assertEquals(2 * 14, PlanningTest.month().Spesen, 0.001);
	}

	@Test
	public void g4_commuteInResult() throws Exception {
		Host host = withWage("15");
		early(host, 0, 1);
		host.tapShown("Arbeitsweg");
		host.typeDone("0", "25"); // km a day
		host.typeDone("0", "40"); // minutes a day
		host.typeDone("0", "7"); // litres per 100 km
		host.typeDone("0", "10"); // minutes in traffic
		host.click("OK");
		// two days: 50 km, 80 min, 50 km at 7 l = 3,5 l, 20 min
		List<String> t = results(host);
		assertEquals("50,00 km", after(t, "Gesamt km : "));
		assertEquals("1,33 Std.", after(t, "Gesamt Zeit : "));
		assertEquals("3,50 Liter", after(t, "Gesamt Sprit : "));
		assertEquals("0,33 Std.", after(t, "Gesamt Stau : "));
		// by public transport: the monthly ticket
		host.leave();
		host.tapShown("Arbeitsweg");
		host.tap("Bus und Bahn");
		host.typeDone("0", "60");
		host.click("OK");
		t = results(host);
		assertEquals("60,00 €", after(t, "Preis Monatskarte : "));
	}

	@Test
	public void j3_emptiedMonthWage() throws Exception {
		Host host = withWage("15");
		early(host, 0, 1);
		results(host);
		oresults r = oresults.mostCurrent;
		r._butspecial.getObject().performClick();
		host.enter((View) r._panx.getObject(), "20");
		assertEquals(15 * 20, num(r._result.Brutto), 0.001);
		// the field emptied: the month is back on the wage of the settings and opens again
		host.enter((View) r._panx.getObject(), "");
		assertEquals(15 * 15, num(r._result.Brutto), 0.001);
		host.leave();
		List<String> t = results(host);
		assertEquals(15 * 15, num(oresults.mostCurrent._result.Brutto), 0.001);
		assertEquals("15,00 €", after(t, "Lohn"));
	}
}
