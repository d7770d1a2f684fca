package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Month calculation and results (jobs J1-J11, I1-I3), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class ResultsTest {
	Host host;

	/**
	 * The app started and its wizard left, hourly wage 15 and tax class 1 stored as the finance
	 * screen stores them, and 8 h shifts planned as the calendar plans them: ten weekdays of March
	 * 2025, four days of April 2025 with a 30 min pause.
	 */
	void startPlanned() throws Exception {
		host = new Host();
		host.start(main.class);
		host.leave();
		global._mysql._setislohn(true);
		global._mysql._setlohngehaltwert("15");
		global._mysql._setsteuerklasse("1");
		plan(3, "1$08:00$16:00$0", 3, 4, 5, 6, 7, 10, 11, 12, 13, 14);
		plan(4, "1$08:00$16:00$30", 1, 2, 3, 4);
	}

	static void plan(int month, String shift, int... days) throws Exception {
		plan(2025, month, shift, days);
	}

	static void plan(int year, int month, String shift, int... days) throws Exception {
		clsberechnung c = new clsberechnung();
		c._initialize(main.processBA);
		for (int d : days) {
			clsberechnung._clsberechnung_createschichten_parameters p = new clsberechnung._clsberechnung_createschichten_parameters();
			p.Initialize();
			p.ListeSchichtenID.Initialize();
			p.Tag = d;
			p.Monat = month;
			p.Jahr = year;
			p.BisDatum = String.format("%02d.%02d.%d", d, month, year);
			p.ListeSchichtenID.Add(shift);
			c._createschichten(p);
		}
	}

	/** Opens the results as the year overview and the settings screens do. */
	oresults open(String month) {
		return open(month, "2025");
	}

	oresults open(String month, String year) {
		oresults._monat = month;
		oresults._jahr = year;
		Common.StartActivity(main.processBA, oresults.getObject());
		host.settle();
		assertTrue(host.current() instanceof oresults);
		return oresults.mostCurrent;
	}

	/** Net pay of March by hand: clsnetto of 1200 gross, tax class 1, no child allowance or church tax. */
	static double nettoMarch() throws Exception {
		clsnetto n = new clsnetto();
		n._initialize(main.processBA);
		n._getnetto("1200", 1, "0.0", global._mysql._getbundesland(), false, false, false, 2025, 3);
		return Math.round(Double.parseDouble(n._netto) * 100) / 100.0;
	}

	static double brutto() {
		return Double.parseDouble(oresults.mostCurrent._result.Brutto);
	}

	static String euro(double v) {
		return String.format(java.util.Locale.GERMANY, "%.2f €", v);
	}

	@Test
	public void j1_monthResultFromShifts() throws Exception {
		startPlanned();
		open("3");
		double netto = nettoMarch();
		assertEquals(1200, brutto(), 0.001);
		assertEquals(netto, Double.parseDouble(oresults.mostCurrent._result.Netto), 0.001);
		List<String> t = host.texts();
		assertTrue(t.contains(euro(1200)));
		assertTrue(t.toString(), t.contains("Netto (Calc) : " + euro(netto)));
		assertTrue(t.contains("80,00 Std."));
	}

	@Test
	public void j1_withoutWageAsksForIt() throws Exception {
		host = new Host();
		host.start(main.class);
		host.leave();
		global._mysql._setislohn(true);
		global._mysql._setlohngehaltwert("0");
		Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE);
		oresults._monat = "3";
		oresults._jahr = "2025";
		Common.StartActivity(main.processBA, oresults.getObject());
		host.settle();
		assertTrue(host.current() instanceof ofinanzeinstellungen);
		assertTrue(ofinanzeinstellungen._result_return);
	}

	@Test
	public void j1_nightShiftIntoMonday() throws Exception {
		startPlanned();
		// Sunday 8 June 2025, 22:00 to 06:00: Sunday (50 %) for 2 h; night surcharge (25 %) for the
		// other 6 h, as neither is ticked cumulative only the higher counts where they coincide
		plan(6, "3$22:00$06:00$0", 8);
		open("6");
		assertEquals(120, brutto(), 0.001);
		List<String> t = host.texts();
		assertTrue(t.contains("Nachtschichtzuschlag :") && t.contains("22,50 € (6,00 Std.)"));
		assertTrue(t.contains("Sonntagszuschlag :") && t.contains("15,00 € (2,00 Std.)"));
		// both within their tax-free rates: paid on top of the net
		clsnetto n = new clsnetto();
		n._initialize(main.processBA);
		n._getnetto("120", 1, "0.0", global._mysql._getbundesland(), false, false, false, 2025, 6);
		assertEquals(Double.parseDouble(n._netto) + 37.5, Double.parseDouble(oresults.mostCurrent._result.Netto), 0.006);
	}

	/** Changes the calculation settings (clssql._strucalcsettings) as their screens store them. */
	static void calc(java.util.function.Consumer<clssql._strucalcsettings> change) throws Exception {
		clssql._strucalcsettings c = global._mysql._getcalcsettings();
		change.accept(c);
		global._mysql._setcalcsettings(c);
	}

	/** Opens the results of the month and gives a surcharge's line, amount and hours, "" when not listed. */
	String surcharge(String month, String year, String name) {
		open(month, year);
		List<String> t = host.texts();
		return t.indexOf(name + " :") < 0 ? "" : t.get(t.indexOf(name + " :") + 1);
	}

	@Test
	public void j1_deepNight() throws Exception {
		startPlanned();
		global._mysql._setlohngehaltwert("20");
		// Wednesdays 11 June and 9 July 2025, 22:00 to 06:00, July with a pause 02:00-02:30; night
		// 25 % from 20:00 to 06:00; Tiefe Nacht empty
		plan(6, "3$22:00$06:00$0", 11);
		plan(7, "3$22:00$06:00$02:00-02:30", 9);
		assertEquals("40,00 € (8,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
		// Tiefe Nacht 40 % from 00:00 to 04:00, where it is the higher of the two
		calc(c -> c.ValTiefeNacht = "40");
		assertEquals("32,00 € (4,00 Std.)", surcharge("6", "2025", "Tiefe Nacht"));
		assertEquals("20,00 € (4,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
		assertEquals("28,00 € (3,50 Std.)", surcharge("7", "2025", "Tiefe Nacht"));
		calc(c -> c.TiefnachtKeinePause = true);
		assertEquals("32,00 € (4,00 Std.)", surcharge("7", "2025", "Tiefe Nacht"));
	}

	@Test
	public void j1_nightCappedAtEightHours() throws Exception {
		startPlanned();
		plan(6, "3$19:00$07:00$0", 11);
		assertEquals("37,50 € (10,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
		calc(c -> c.MaxAchtNachtstunden = true);
		assertEquals("30,00 € (8,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
	}

	@Test
	public void j1_sundayUntilMonday6() throws Exception {
		startPlanned();
		// Sunday 8 June 22:00 to 06:00 and Monday 16 June 02:00 to 06:00
		plan(6, "3$22:00$06:00$0", 8);
		plan(6, "3$02:00$06:00$0", 16);
		assertEquals("15,00 € (2,00 Std.)", surcharge("6", "2025", "Sonntagszuschlag"));
		assertEquals("37,50 € (10,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
		// until Monday 06:00 however the work began, beside the night surcharge
		calc(c -> c.ZuschlagBisMontagFrüh = true);
		assertEquals("90,00 € (12,00 Std.)", surcharge("6", "2025", "Sonntagszuschlag"));
		assertEquals("45,00 € (12,00 Std.)", surcharge("6", "2025", "Nachtschichtzuschlag"));
	}

	@Test
	public void j1_holidayUntilNextDay6() throws Exception {
		startPlanned();
		// Friday 1 May 2026, 22:00 to 06:00
		plan(2026, 5, "3$22:00$06:00$0", 1);
		assertEquals("30,00 € (2,00 Std.)", surcharge("5", "2026", "Feiertagszuschlag"));
		calc(c -> c.FeiertagNextTag = true);
		assertEquals("120,00 € (8,00 Std.)", surcharge("5", "2026", "Feiertagszuschlag"));
	}

	@Test
	public void j1_surchargesUntilTimeNextDay() throws Exception {
		startPlanned();
		// Sunday 15 June 2025, 20:00 to 06:00
		plan(6, "3$20:00$06:00$0", 15);
		calc(c -> c.UhrzeitBisSchichtzuschlag = "00:00");
		assertEquals("30,00 € (4,00 Std.)", surcharge("6", "2025", "Sonntagszuschlag"));
		calc(c -> c.UhrzeitBisSchichtzuschlag = "04:00");
		assertEquals("60,00 € (8,00 Std.)", surcharge("6", "2025", "Sonntagszuschlag"));
	}

	@Test
	public void j1_monthEndShiftCappedAsAWhole() throws Exception {
		startPlanned();
		// Wednesday 30 September 2026, 19:00 to 07:00, split at midnight (as installed): the first 8
		// night hours of the shift, 4 in each month
		plan(2026, 9, "3$19:00$07:00$0", 30);
		calc(c -> c.MaxAchtNachtstunden = true);
		assertEquals("15,00 € (4,00 Std.)", surcharge("9", "2026", "Nachtschichtzuschlag"));
		assertEquals("15,00 € (4,00 Std.)", surcharge("10", "2026", "Nachtschichtzuschlag"));
	}

	@Test
	public void j1_monthEndShiftKeepsItsDay() throws Exception {
		startPlanned();
		// Sunday 28 February 2027 22:00 to 06:00, split at midnight: Sunday until "Bis Uhrzeit" 04:00
		plan(2027, 2, "3$22:00$06:00$0", 28);
		calc(c -> c.UhrzeitBisSchichtzuschlag = "04:00");
		assertEquals("15,00 € (2,00 Std.)", surcharge("2", "2027", "Sonntagszuschlag"));
		assertEquals("30,00 € (4,00 Std.)", surcharge("3", "2027", "Sonntagszuschlag"));
		// Saturday 31 October 2026, Reformationstag in Sachsen: the holiday until 06:00
		global._mysql._setbundesland("Sachsen");
		plan(2026, 10, "3$22:00$06:00$0", 31);
		calc(c -> c.FeiertagNextTag = true);
		assertEquals("30,00 € (2,00 Std.)", surcharge("10", "2026", "Feiertagszuschlag"));
		assertEquals("90,00 € (6,00 Std.)", surcharge("11", "2026", "Feiertagszuschlag"));
	}

	@Test
	public void j1_nightShiftAtMonthEnd() throws Exception {
		startPlanned();
		// 31 December 2026 22:00 to 06:00: night 25 % before midnight, New Year's Day 100 % after
		plan(2026, 12, "3$22:00$06:00$0", 31);
		clssql._struappsettings a = global._mysql._getappsettings();
		// "Nachtschicht am Monatsende im alten Monat berechnen" ticked ("0") and unticked ("1")
		a.NachtschichtNeuerMonatEx = "0";
		global._mysql._setappsettings(a);
		assertEquals("90,00 € (6,00 Std.)", surcharge("12", "2026", "Feiertagszuschlag"));
		assertEquals(8 * 15, brutto(), 0.001);
		assertEquals("", surcharge("1", "2027", "Feiertagszuschlag"));
		assertEquals(0, brutto(), 0.001);
		a.NachtschichtNeuerMonatEx = "1";
		global._mysql._setappsettings(a);
		assertEquals("", surcharge("12", "2026", "Feiertagszuschlag"));
		assertEquals("7,50 € (2,00 Std.)", surcharge("12", "2026", "Nachtschichtzuschlag"));
		assertEquals(2 * 15, brutto(), 0.001);
		assertEquals("90,00 € (6,00 Std.)", surcharge("1", "2027", "Feiertagszuschlag"));
		assertEquals(6 * 15, brutto(), 0.001);
		assertEquals(6 * 60, oresults.mostCurrent._result.MinutenGesamt);
	}

	@Test
	public void j1_surchargesOfAnUncalculatedMonth() throws Exception {
		startPlanned();
		// surcharges paid with the next month, March never calculated: the screen asks and resets
		// the start value
		clssql._struschichtzuschlag zs = global._mysql._getschichtzuschlaege();
		zs.ZahlungsmodusMonatlich = false;
		global._mysql._setschichtzuschlaege(zs);
		Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE);
		open("4");
		assertTrue(Msgbox.answers.isEmpty());
		assertEquals("0.00", global._mysql._getschichtzuschlaege().Startwert);
		assertEquals(30 * 15, brutto(), 0.001);
	}

	@Test
	public void j2_switchMonth() throws Exception {
		startPlanned();
		oresults r = open("3");
		View top = (View) r._toppanel.getObject();
		Host.findTag(top, 1).performClick();
		host.settle();
		assertEquals(4, oresults.mostCurrent._result.Monat);
		assertEquals(30 * 15, brutto(), 0.001);
		assertTrue(host.texts().contains("April"));
		// the month field: a pick from its list
		Host.find(top, "April").performClick();
		android.app.AlertDialog list = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		list.getListView().performItemClick(null, 2, 2);
		host.settle();
		assertEquals(1200, brutto(), 0.001);
		// the year field: 2024 has nothing planned, the screen's own notice instead of a result
		host.enter(Host.find(top, "2025"), "2024");
		assertFalse(oresults._text_no_data.isEmpty());
		assertTrue(host.texts().contains(oresults._text_no_data));
		Host.findTag(top, 2).performClick();
		host.settle();
		assertEquals(2, oresults.mostCurrent._result.Monat);
	}

	@Test
	public void j3_monthWageOverride() throws Exception {
		startPlanned();
		oresults r = open("3");
		r._butspecial.getObject().performClick();
		// the options panel's first field is the month's wage
		host.enter((View) r._panx.getObject(), "20");
		assertEquals(80 * 20, brutto(), 0.001);
		assertTrue(host.texts().contains(euro(1600)));
		// the override is the month's own: April keeps the wage
		Host.findTag((View) r._toppanel.getObject(), 1).performClick();
		host.settle();
		assertEquals(30 * 15, brutto(), 0.001);
		// "0" puts the month back on the default wage
		Host.findTag((View) r._toppanel.getObject(), 2).performClick();
		host.settle();
		r._butspecial.getObject().performClick();
		host.enter((View) r._panx.getObject(), "0");
		assertEquals(1200, brutto(), 0.001);
	}

	@Test
	public void j3_timeAccountWithdrawn() throws Exception {
		startPlanned();
		// time account from March 2025 with 10 h, target 80 h; the early shift is not booked to it
		clssql._struzeitkonto zk = global._mysql._getzeitkonto();
		zk.Enabled = true;
		zk.Sollstunden = "80";
		zk.MonatBeginn = "3";
		zk.JahrBeginn = "2025";
		zk.StandBeginn = "10";
		global._mysql._setzeitkonto(zk);
		oresults r = open("3");
		r._butspecial.getObject().performClick();
		// 4 hours taken from the account (the options' withdrawn field) are paid with the wage
		host.enter(field("0"), "4");
		assertEquals(1200 + 4 * 15, brutto(), 0.001);
		List<String> t = host.texts();
		// 10 h before, -80 h this month, 4 h taken out: -74 h
		assertEquals("-80,00 Std.", t.get(t.indexOf("Dieser Monat : ") + 1));
		assertEquals("-74,00 h", t.get(t.indexOf("Zeitkonto Ist : ") + 1));
	}

	/** 8 h shifts on 1 and 2 December 2026 and 4 January 2027. */
	void december() throws Exception {
		startPlanned();
		plan(2026, 12, "1$08:00$16:00$0", 1, 2);
		plan(2027, 1, "1$08:00$16:00$0", 4);
	}

	@Test
	public void j3_overtimePaidNextMonth() throws Exception {
		// overtime "Direkt" above 8 h at 20 an hour: 8 h, 5 € each on top of the wage
		december();
		clssql._struueberstunden ue = global._mysql._getueberstunden();
		ue.Enabled = true;
		ue.StundenMin = "8";
		ue.Stundenlohn = "20";
		global._mysql._setueberstunden(ue);
		open("12", "2026");
		assertEquals(16 * 15 + 40, brutto(), 0.001);
		ue.VersetztBezahlt = true;
		global._mysql._setueberstunden(ue);
		host.leave();
		open("12", "2026");
		assertEquals(16 * 15, brutto(), 0.001);
		host.leave();
		open("1", "2027");
		assertEquals(8 * 15 + 40, brutto(), 0.001);
	}

	@Test
	public void j3_timeAccountPaidNextMonth() throws Exception {
		// 10 h on the account in December, the 5 h above 5 h paid out automatically with the wage
		december();
		clssql._struzeitkonto zk = timeAccount("12", "2026", "10");
		zk.AutomatischAusgezahltBool = "true";
		zk.AutomatischAusgezahltBetrag = "5";
		global._mysql._setzeitkonto(zk);
		open("12", "2026");
		assertEquals(16 * 15 + 75, brutto(), 0.001);
		zk.VersetztBezahlen = true;
		global._mysql._setzeitkonto(zk);
		host.leave();
		open("12", "2026");
		assertEquals(16 * 15, brutto(), 0.001);
		host.leave();
		open("1", "2027");
		assertEquals(8 * 15 + 75, brutto(), 0.001);
	}

	/** The time account on, target 0, from the month given with a start balance in hours. */
	static clssql._struzeitkonto timeAccount(String month, String year, String start) throws Exception {
		clssql._struzeitkonto zk = global._mysql._getzeitkonto();
		zk.Enabled = true;
		zk.Sollstunden = "0";
		zk.MonatBeginn = month;
		zk.JahrBeginn = year;
		zk.StandBeginn = start;
		global._mysql._setzeitkonto(zk);
		return zk;
	}

	/** "Stunden gesamt" of May 2025: Frühschicht (7,5 h) on 5 and 6 May, the shift given on the days given. */
	String hoursMay(String shift, int... days) throws Exception {
		plan(5, "1", 5, 6);
		plan(5, shift, days);
		open("5");
		return MonthRulesTest.after(host.texts(), "Stunden gesamt : ");
	}

	@Test
	public void j1_vacationLeftOutOfTotalHours() throws Exception {
		startPlanned();
		// Urlaub 08:00-16:00 with 30 min pause on 7 May
		assertEquals("22,50 Std.", hoursMay("4", 7));
		clssql._struurlaub u = global._geturlaubsetting(main.processBA);
		u.GesamtstundenAbziehen = true;
		global._seturlaubsetting(main.processBA, u);
		host.leave();
		open("5");
		assertEquals("15,00 Std.", MonthRulesTest.after(host.texts(), "Stunden gesamt : "));
		assertEquals(22.5 * 15, brutto(), 0.001);
	}

	@Test
	public void j1_shiftLeftOutOfTotalHours() throws Exception {
		startPlanned();
		clssqlex._struschichtbezogeneeinstellungen s = global._mysqlex._getschichtbezeinstellungen("Spätschicht");
		s.NichtZuGesamtstundenBerechnen = true;
		global._mysqlex._addsetschichtbezeinstellungen(s);
		assertEquals("15,00 Std.", hoursMay("2", 7, 8));
		assertEquals(30 * 15, brutto(), 0.001);
	}

	@Test
	public void j3_shiftTakenFromAccounts() throws Exception {
		// Spätschicht as a day off 08:00-16:00 on 5 and 6 May 2025, booked to the time account
		startPlanned();
		plan(5, "2$08:00$16:00$0", 5, 6);
		global._mysql._setiszeitkonto("Spätschicht", "true");
		clssql._struzeitkonto zk = timeAccount("5", "2025", "0");
		open("5");
		assertEquals("16,00 h", MonthRulesTest.after(host.texts(), "Zeitkonto Ist : "));
		clssql._struappsettings app = global._mysql._getappsettings();
		app.SchichtenZeitkonto.Add("Spätschicht");
		global._mysql._setappsettings(app);
		host.leave();
		open("5");
		// taken off the account and paid as hours taken out
		assertEquals("-16,00 h", MonthRulesTest.after(host.texts(), "Zeitkonto Ist : "));
		assertEquals(16 * 15, brutto(), 0.001);
		// the same for the overtime account (booking only)
		zk.Enabled = false;
		global._mysql._setzeitkonto(zk);
		clssql._struueberstunden ue = global._mysql._getueberstunden();
		ue.Enabled = true;
		ue.Mode = 1;
		ue.StundenMin = "0";
		ue.Datum = "05$2025";
		ue.KontoStart = "0";
		global._mysql._setueberstunden(ue);
		app.SchichtenUberstunden.Add("Spätschicht");
		global._mysql._setappsettings(app);
		host.leave();
		oresults r = open("5");
		assertEquals("-960", r._clsmonth._getuberstundeninsgesamt());
		assertEquals(16 * 15, brutto(), 0.001);
	}

	@Test
	public void j1_untaxedShift() throws Exception {
		// Nachtschicht with "Steuern" off and an own wage of 12, 10 h on Monday 17 March
		startPlanned();
		global._mysql._setissozialabgaben("Nachtschicht", "false");
		clssql._strulohn l = global._mysql._getlohn();
		l.SchichtArray.Set(global._mysql._getschichtnamesname("Nachtschicht"), "12");
		global._mysql._setlohn(l);
		plan(3, "3$08:00$18:00$0", 17);
		open("3");
		assertEquals(1200, brutto(), 0.001);
		assertEquals(nettoMarch() + 120, Double.parseDouble(oresults.mostCurrent._result.Netto), 0.001);
	}

	@Test
	public void j4_realNet() throws Exception {
		startPlanned();
		oresults r = open("3");
		View real = Host.find((View) r._bgbottompanel.getObject(), r._lblreal.getText());
		((View) real.getParent()).performClick();
		host.settle();
		assertTrue(host.current() instanceof xnumberdialog);
		host.enter(host.current().getWindow().getDecorView(), "950,5");
		host.click("OK");
		assertTrue(host.current() instanceof oresults);
		assertTrue(host.texts().contains("Netto (Real) : 950,5 €"));
		assertEquals("950.5", r._clsmonth._getnettoreal());
		// no number: the dialog stays and says so
		((View) Host.find((View) r._bgbottompanel.getObject(), r._lblreal.getText()).getParent()).performClick();
		host.settle();
		host.enter(host.current().getWindow().getDecorView(), "");
		host.click("OK");
		assertTrue(host.current() instanceof xnumberdialog);
		assertEquals("950.5", r._clsmonth._getnettoreal());
	}

	@Test
	public void j5_warnings() throws Exception {
		startPlanned();
		// tax class 2 without a child allowance is one of the checks
		global._mysql._setsteuerklasse("2");
		oresults r = open("3");
		r._butalarm.getObject().performClick();
		host.settle();
		View panel = (View) r._panfehler.getObject();
		assertTrue(Host.texts(panel).contains("Steuerklasse 2 ohne Kinderfreibetrag"));
		// "fix" opens the finance settings; coming back reads the checks again
		Host.findTag(panel, 4).performClick();
		host.settle();
		assertTrue(host.current() instanceof ofinanzeinstellungen);
		host.leave();
		assertEquals(1, ((Number) r._mapfailures.Get("noLSK2")).intValue());
		// "hide" stores the warning as read and takes the alarm away
		Host.findTag((View) r._panfehler.getObject(), "noLSK2").performClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		host.settle();
		assertTrue(global._mysql._getshowsettings().lstFailures.IndexOf("noLSK2") > -1);
		assertNull(((View) r._butalarm.getObject()).getParent());
		// reset empties the stored list, so the check counts again
		oresults._butreset_click();
		assertEquals(-1, global._mysql._getshowsettings().lstFailures.IndexOf("noLSK2"));
		assertEquals(1, ((Number) r._mapfailures.Get("noLSK2")).intValue());
	}

	@Test
	public void j6_filterSteps() throws Exception {
		startPlanned();
		oresults r = open("4");
		// the steps tab, filter "Pausen": only the pause lines of the days stay
		r._spifilter1.getObject().setSelection(3);
		host.settle();
		List<String> steps = Host.texts((View) r._scrollsteps.getObject());
		assertEquals(8, steps.size());
		assertEquals("Pause   : 30 Minuten", steps.get(1));
		assertEquals(30 * 15, brutto(), 0.001);
		r._spifilter1.getObject().setSelection(0);
		host.settle();
		assertTrue(Host.texts((View) r._scrollsteps.getObject()).size() > 8);
	}

	@Test
	public void j7_j8_export() throws Exception {
		startPlanned();
		oresults r = open("3");
		String dir = new RuntimePermissions().GetSafeDirDefaultExternal("shared");
		r._butexport.getObject().performClick();
		host.settle();
		// spreadsheet: written, then offered to share
		Host.find(host.current().getWindow().getDecorView(), oresults._text_export_save).performClick();
		Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/xls", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		jxl.Sheet sh = jxl.Workbook.getWorkbook(new File(dir, "März 2025.xls")).getSheet(0);
		assertEquals("März 2025", sh.getName());
		assertEquals("Brutto", sh.getCell(1, 2).getContents());
		assertEquals(1200, ((jxl.NumberCell) sh.getCell(2, 2)).getValue(), 0.001);
		assertEquals("Netto", sh.getCell(1, 10).getContents());
		assertEquals(Double.parseDouble(r._result.Netto), ((jxl.NumberCell) sh.getCell(2, 10)).getValue(), 0.001);
		// PDF: written, then handed to a viewer
		Host.find(host.current().getWindow().getDecorView(), oresults._text_device_save).performClick();
		chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", view.getType());
		String pdf = new String(Files.readAllBytes(new File(dir, "pdfresult.pdf").toPath()), "windows-1252");
		assertTrue(pdf.startsWith("%PDF-1.4"));
		assertTrue(pdf.contains("(März 2025) Tj"));
		assertTrue(pdf.contains("(Brutto : 1200,00 €) Tj"));
		assertTrue(pdf.contains("(Netto : " + euro(Double.parseDouble(r._result.Netto)) + ") Tj"));
		assertTrue(pdf.contains("(    Arbeitsstunden : 8,00) Tj"));
	}

	@Test
	public void j11_openFromYearOverview() throws Exception {
		startPlanned();
		host.click("\u2261");
		host.touch("Jahr");
		host.click("<");
		assertTrue(host.texts().contains("2025"));
		// the month header holds the edit button, then the calc button, both tagged with the month
		View edit = Host.findTag(host.current().getWindow().getDecorView(), "März 2025");
		android.view.ViewGroup header = (android.view.ViewGroup) edit.getParent();
		header.getChildAt(header.indexOfChild(edit) + 1).performClick();
		host.settle();
		assertTrue(host.current() instanceof oresults);
		assertEquals(3, oresults.mostCurrent._result.Monat);
		assertEquals(1200, brutto(), 0.001);
	}

	/** The check boxes of the current screen, top to bottom. */
	List<android.widget.CheckBox> boxes() {
		List<android.widget.CheckBox> out = new java.util.ArrayList<android.widget.CheckBox>();
		boxes(host.current().getWindow().getDecorView(), out);
		return out;
	}

	static void boxes(View v, List<android.widget.CheckBox> out) {
		if (v instanceof android.widget.CheckBox)
			out.add((android.widget.CheckBox) v);
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				boxes(((android.view.ViewGroup) v).getChildAt(i), out);
	}

	/** The text field of the current screen that shows text. */
	View field(String text) {
		return field(host.current().getWindow().getDecorView(), text);
	}

	static View field(View v, String text) {
		if (v instanceof android.widget.EditText && text.equals(((android.widget.EditText) v).getText().toString()))
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = field(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	/**
	 * Commission on: active, on gross, 10 percent, named "Bonus" in the commission screen (opened
	 * as the main menu opens it); a base of 1000 entered for March 3 through clsprovision's entry
	 * sub (the day editor has no field for it).
	 */
	void commission(boolean nextMonth) throws Exception {
		Common.StartActivity(main.processBA, oprovision.getObject());
		host.settle();
		boxes().get(0).performClick();
		host.settle();
		boxes().get(1).performClick();
		host.settle();
		if (nextMonth) {
			boxes().get(2).performClick();
			host.settle();
		}
		host.enter(field("100"), "10");
		host.enter(field("Provision"), "Bonus");
		prov(3)._addentry(2, "Frühschicht", "1000");
		host.leave();
	}

	static clsprovision prov(int month) throws Exception {
		clsprovision p = new clsprovision();
		p._initialize(main.processBA, month, 2025);
		return p;
	}

	@Test
	public void i1_commissionSettings() throws Exception {
		startPlanned();
		commission(false);
		clsprovision._strusettingprovision set = prov(3)._getsetting();
		assertTrue(set.Enabled && set.Brutto);
		assertEquals("10", set.Prozent);
		assertEquals("Bonus", set.AlternativerName);
		open("3");
		assertEquals(1200 + 100, brutto(), 0.001);
		assertTrue(host.texts().contains("Bonus : 100,00 €"));
		// a name with a forbidden character is refused and the field shows the stored name again
		host.leave();
		Common.StartActivity(main.processBA, oprovision.getObject());
		host.settle();
		host.enter(field("Bonus"), "Bo$nus");
		assertNotNull(field("Bonus"));
		assertEquals("Bonus", prov(3)._getsetting().AlternativerName);
	}

	@Test
	public void i2_commissionPaidNextMonth() throws Exception {
		startPlanned();
		commission(true);
		assertTrue(global._mysql._getcalcsettings().AuszahlungProvisionFolgemonat);
		open("3");
		assertEquals(1200, brutto(), 0.001);
		host.leave();
		open("4");
		assertEquals(30 * 15 + 100, brutto(), 0.001);
		assertEquals("100", oresults.mostCurrent._result.ValueProvisionLastMonth.replace(".0", ""));
	}

	@Test
	public void i3_commissionGoesWithItsShift() throws Exception {
		startPlanned();
		commission(false);
		// March 3 made a free day in the calendar: the shift and its commission go
		global._setnewdate(main.processBA, 3, 2025);
		clsmain cal = main.mostCurrent._cls;
		cal._fastday = 2;
		cal._fastedit_return_chooseswitch(global._text_frei);
		assertEquals(0, prov(3)._getentries().getSize());
		open("3");
		assertEquals(9 * 120, brutto(), 0.001);
	}
}
