package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings that the month result reads: cumulative surcharges, unpaid pauses and the
 * day-rule modes, each entered through its screen. Hourly wage 15, shifts in June 2025.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class MonthSettingsTest {
	Host host;

	/** The main menu, with an hourly wage of 15 as the finance screen stores it. */
	void menu() throws Exception {
		host = PlanningTest.menu();
		global._mysql._setislohn(true);
		global._mysql._setlohngehaltwert("15");
	}

	static clscalculate._strucresult month(int m) throws Exception {
		clscalculate c = new clscalculate();
		c._initialize(main.processBA, 1, m, 2025, 0, 0, 0);
		return c._calc();
	}

	static double num(String s) {
		return Double.parseDouble(s.replace(",", "."));
	}

	/** A surcharge of the result by name. */
	static double surcharge(clscalculate._strucresult r, String name) {
		int i = r.ZuschlagActiv.IndexOf(name + " :");
		return i < 0 ? 0 : num((String) r.ZuschlagWert.Get(i));
	}

	/** A new day rule through the day-rule screens: name, mode, then the values in field order. */
	void rule(String name, String mode, String... values) throws Exception {
		global._viewmode = "oDayRules";
		Common.StartActivity(main.processBA, odayrulesoverview.getObject());
		host.settle();
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), name);
		host.tapShown("Stundenlohn überschreiben");
		host.choose(mode);
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				host.type(host.field(i + 1), values[i]);
			}
		}
	}

	/** Saves the rule on the screen and puts it on a planned day of June, as the day editor does. */
	void onDay(String name, int day) throws Exception {
		host.click("OK");
		host.click("<");
		clssqlex._strucdayentry e = global._mysqlex._tageseintrag_get("6", "2025", String.valueOf(global._mysqlex._tageseintrag_getuniqueids("6", "2025", day).Get(0)));
		if (!e.Regeln.IsInitialized())
			e.Regeln.Initialize();
		e.Regeln.Add(name);
		global._mysqlex._tageseintrag_addset("6", "2025", e);
	}

	@Test
	public void cumulativeSurcharges() throws Exception {
		menu();
		// Sunday 8 June, 22:00-06:00: Sunday 50 % for 2 h and night 25 %, which coincide 22-24
		ResultsTest.plan(6, "3$22:00$06:00$0", 8);
		clscalculate._strucresult r = month(6);
		assertEquals(15, surcharge(r, "Sonntagszuschlag"), 0.001); // 2 h × 15 × 50 %
		assertEquals(22.5, surcharge(r, "Nachtschichtzuschlag"), 0.001); // only the higher: 6 h × 15 × 25 %
		host.click("Schichtzuschläge");
		host.click("Kumulation");
		host.click("Nachtschichtzuschlag");
		host.click("Sonntagszuschlag");
		host.click("OK");
		r = month(6);
		assertEquals(30, surcharge(r, "Nachtschichtzuschlag"), 0.001); // both ticked: 8 h × 15 × 25 %
		assertEquals(45, num(r.ZuschlagGesamt), 0.001);
	}

	@Test
	public void pauseNotTakenOff() throws Exception {
		menu();
		ResultsTest.plan(4, "1$08:00$16:00$30", 1, 2, 3, 4);
		assertEquals(4 * 7.5 * 15, num(month(4).Brutto), 0.001);
		host.click("Spezielle Einstellungen");
		host.click("Pausen anzeigen, aber nicht mitberechnen");
		host.click("OK");
		clscalculate._strucresult r = month(4);
		assertEquals(4 * 8 * 15, num(r.Brutto), 0.001);
		assertEquals("32", r.effStunden);
	}

	@Test
	public void dayRulesOnSurcharges() throws Exception {
		menu();
		// night shifts Tuesday 10 to Friday 13 June, 22:00-06:00: 8 h × 15 × 25 % = 30 each
		ResultsTest.plan(6, "3$22:00$06:00$0", 10, 11, 12, 13);
		assertEquals(120, num(month(6).ZuschlagGesamt), 0.001);
		rule("Extra", "Schichtzuschlag hinzufügen", "00:00", "04:00", "10");
		onDay("Extra", 10); // + 4 h × 15 × 10 % = 6
		rule("Ohne Nacht", "Kein Schichtzuschlag");
		host.tapShown("Alle");
		host.choose("Nachtschichtzuschlag");
		onDay("Ohne Nacht", 11); // - 30
		rule("Nacht 40", "Schichtzuschlag verändern", "00:00", "06:00", "40");
		host.tapShown("Feiertagszuschlag");
		host.choose("Nachtschichtzuschlag");
		onDay("Nacht 40", 12); // 6 h × 15 × 40 % = 36 instead of 30
		rule("Essen", "Tagespauschale", "20");
		host.click("Netto");
		onDay("Essen", 13);
		clscalculate._strucresult r = month(6);
		assertEquals(6, surcharge(r, "Extra"), 0.001);
		assertEquals(30 + 36 + 30, surcharge(r, "Nachtschichtzuschlag"), 0.001);
		assertEquals(102, num(r.ZuschlagGesamt), 0.001);
		assertEquals(20, num(r.NettoRegeln), 0.001); // the daily amount on the net
		// gross: the shifts and the taxed part of the surcharges, all of the added 10 % and 15 of
		// the 40 points of the changed night surcharge (25 % are tax-free): 6 + 36 × 15 / 40
		assertEquals(4 * 8 * 15 + 6 + 13.5, num(r.Brutto), 0.001);
		// the results screen lists the added surcharge under the rule's name
		oresults._monat = "6";
		oresults._jahr = "2025";
		Common.StartActivity(main.processBA, oresults.getObject());
		host.settle();
		java.util.List<String> t = host.texts();
		assertTrue(t.toString(), t.contains("Extra :") && t.contains("6,00 € (4,00 Std.)"));
	}

	@Test
	public void dayRulesOnAccounts() throws Exception {
		menu();
		// overtime counted day by day over 8 h, time account with a target of 8 h a day worked
		clssql._struueberstunden u = global._mysql._getueberstunden();
		u.Enabled = true;
		u.Mode = 0;
		u.StundenMin = "x8";
		global._mysql._setueberstunden(u);
		clssql._struzeitkonto z = global._mysql._getzeitkonto();
		z.Enabled = true;
		z.Sollstunden = "x8";
		z.MonatBeginn = "6";
		z.JahrBeginn = "2025";
		z.StandBeginn = "0";
		global._mysql._setzeitkonto(z);
		global._mysql._setiszeitkonto("Frühschicht", "true");
		// 08:00-18:00 on Monday 2 to Wednesday 4 June: 2 h over each day
		ResultsTest.plan(6, "1$08:00$18:00$0", 2, 3, 4);
		clscalculate._strucresult r = month(6);
		assertEquals(360, r.Uberstunden);
		assertEquals(360, r.ZeitKontoMinuten);
		rule("Ohne", "Nicht Überstunden");
		onDay("Ohne", 2);
		// day 3: 08:00-15:00 is regular time, the 3 h after it go straight to overtime and account
		rule("Ü ab 15", "Überstunden Uhrzeit", "08:00", "15:00");
		onDay("Ü ab 15", 3);
		rule("ZK ab 15", "Zeitkonto Uhrzeit", "08:00", "15:00");
		onDay("ZK ab 15", 3);
		rule("Kein Konto", "Nicht Zeitkonto");
		onDay("Kein Konto", 4);
		r = month(6);
		assertEquals(3 * 60 + 2 * 60, r.Uberstunden); // day 2 left out, day 3: 3 h, day 4: 2 h
		assertEquals(2 * 60 + 3 * 60, r.ZeitKontoMinuten); // day 2: 2 h, day 3: 3 h, day 4 left out
	}
}
