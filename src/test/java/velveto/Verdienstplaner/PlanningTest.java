/*
 * Robolectric tests for the shift list, the finance and surcharge settings, day rules, the day
 * popup and the net pay calculation, each driven from a fresh start through the menus. started,
 * menu and shiftList climb to each screen, and plan puts a shift on a day through the calendar's
 * quick edit. month() then runs clscalculate on the shown month, so many tests check screen input
 * by its effect on gross pay or surcharges. Values from the calculation use a decimal comma, which
 * num turns into a dot before parsing. Answers queued in Msgbox.answers before a click decide the
 * confirmation dialogs that the click raises.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings and planning screens, each job driven from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class PlanningTest {
	/** From an empty app directory: start and close the wizard, at the calendar. */
	static Host started() {
		Host host = new Host();
		host.start(main.class);
		// Closing the wizard leaves the calendar (main) as the current screen.
		host.tapShown("Beenden");
		return host;
	}

	/** The calendar's main menu. */
	static Host menu() {
		Host host = started();
		host.click("\u2261");
		host.tapShown("Hauptmenü");
		return host;
	}

	static Host shiftList() {
		Host host = menu();
		host.tapShown("Schicht erstellen");
		return host;
	}

	/** "start-end pause" of each time row of a stored shift. */
	static String times(String shift) throws Exception {
		clsschicht._struschichtzeiten z = global._mysql._getschichtzeiten(shift);
		String s = "";
		for (int i = 0; i < z.lstZeiten.getSize(); i++) {
			clsschicht._struschichtzeititem t = (clsschicht._struschichtzeititem) z.lstZeiten.Get(i);
			// Rows are joined by ";", and each is "start-end pause". The new shift below, for
			// example, gives "08:00-16:30 12:00-12:30".
			s += (s.isEmpty() ? "" : ";") + t.Startzeit + "-" + t.Endezeit + " " + t.Pausezeit;
		}
		return s;
	}

	static boolean isShift(String name) throws Exception {
		// The name list's IndexOf gives -1 when the shift is not stored.
		return global._mysql._getschichtnamen().IndexOf(name) > -1;
	}

	@Test
	public void b1_createEditCopyShift() throws Exception {
		Host host = shiftList();
		host.click("+");
		// The five editor fields are name, start, end, pause start and pause end, as the times
		// string checked below shows.
		host.type(host.field(0), "Tagdienst");
		host.type(host.field(1), "08:00");
		host.type(host.field(2), "16:30");
		host.type(host.field(3), "12:00");
		host.type(host.field(4), "12:30");
		host.click("OK");
		assertEquals("mnuschichten", host.current().getClass().getSimpleName());
		assertEquals("08:00-16:30 12:00-12:30", times("Tagdienst"));
		// A new shift is put first in the stored order.
		assertEquals("Tagdienst", global._mysql._getappsettings().ReihenfolgeSchichten.Get(0));
		assertTrue(host.texts().contains("08:00-16:30"));

		host.tapShown("Frühschicht");
		host.tapShown("Bearbeiten");
		// Field 2 is the end time: Frühschicht's 06:00-14:00 becomes 06:00-14:45 and its pause
		// stays.
		host.type(host.field(2), "14:45");
		host.click("OK");
		assertEquals("06:00-14:45 08:00-08:30", times("Frühschicht"));

		// "Kopieren" opens the editor on a copy. A taken name gets a dialog and the editor stays
		// open, so the copy is tried again under another name.
		host.tapShown("Kopieren"); // the row stays open
		host.type(host.field(0), "Spätschicht"); // taken: refused
		host.click("OK");
		assertEquals("Diese Schicht gibt es schon.", Host.dialogMessage());
		assertEquals("oschichtedit", host.current().getClass().getSimpleName());
		host.type(host.field(0), "");
		host.click("OK"); // no name: OK stays off
		assertEquals("oschichtedit", host.current().getClass().getSimpleName());
		host.type(host.field(0), "Früh 2");
		host.click("OK");
		assertEquals("06:00-14:45 08:00-08:30", times("Früh 2"));
		// Copying under a new name leaves Spätschicht's stored times as they were.
		assertEquals("14:00-22:00 16:00-16:30", times("Spätschicht"));
	}

	@Test
	public void b2_renameShift() throws Exception {
		Host host = shiftList();
		host.tapShown("Spätschicht");
		host.tapShown("Bearbeiten");
		host.type(host.field(0), "Spät");
		// A NEGATIVE answer to the rename question undoes the rename in the name field. After
		// POSITIVE the shift keeps its times and its order slot 1 under the new name.
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		host.click("OK");
		assertEquals("Spätschicht", host.field(0).getText().toString());
		host.type(host.field(0), "Spät");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("OK");
		assertFalse(isShift("Spätschicht"));
		assertEquals("14:00-22:00 16:00-16:30", times("Spät"));
		assertEquals("Spät", global._mysql._getappsettings().ReihenfolgeSchichten.Get(1));
	}

	@Test
	public void b3_shiftFlagsSavedAtOnce() throws Exception {
		Host host = shiftList();
		host.tapShown("Nachtschicht");
		host.tapShown("Bearbeiten");
		host.click("Ausblenden");
		// Each click on "Ausblenden" is saved at once, before OK.
		assertTrue(global._mysql._isshifthide("Nachtschicht"));
		host.click("Ausblenden");
		assertFalse(global._mysql._isshifthide("Nachtschicht"));
		host.click("Ausblenden");
		host.click("Keine Pause");
		host.click("OK");
		assertTrue(global._mysql._isshifthide("Nachtschicht"));
		// "Keine Pause" stores an empty pause 00:00-00:00, and the hidden shift drops out of the
		// list.
		assertEquals("22:00-06:00 00:00-00:00", times("Nachtschicht"));
		assertFalse(host.texts().contains("Nachtschicht"));
	}

	@Test
	public void b5_deleteShift() throws Exception {
		Host host = shiftList();
		host.tapShown("Nachtschicht");
		// NEGATIVE keeps the shift; the POSITIVE answer queued next lets the second attempt delete
		// it and remove it from the order.
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		host.tapShown("Löschen");
		assertTrue(isShift("Nachtschicht"));
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.tapShown("Löschen");
		assertFalse(isShift("Nachtschicht"));
		assertEquals(-1, global._mysql._getappsettings().ReihenfolgeSchichten.IndexOf("Nachtschicht"));
		assertFalse(host.texts().contains("Nachtschicht"));
		// In safe mode, deleting only shows the safe-mode text and the shift stays.
		global._safemode = true;
		host.tapShown("Krank");
		host.tapShown("Löschen");
		assertEquals(global._text_safemode, Host.dialogMessage());
		assertTrue(isShift("Krank"));
	}

	@Test
	@Config(qualifiers = "en")
	public void b5_deleteShiftInEnglish() throws Exception {
		Host host = started();
		anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA, mnuschichten.getObject());
		host.settle();
		host.tapShown("Night shift");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		// The delete caption is read from the running list's text, so the English caption is
		// tapped. The shift stored as "Nachtschicht" is shown as "Night shift".
		host.tapShown(mnuschichten.mostCurrent._shift._text_löschen);
		assertFalse(isShift("Nachtschicht"));
	}

	@Test
	public void b6_reorderSortShowHidden() throws Exception {
		Host host = shiftList();
		host.tapShown("Urlaub");
		// The handler is called directly. In the order Frühschicht, Spätschicht, Nachtschicht,
		// Urlaub, Krank, moving row index 3 up swaps Urlaub with Nachtschicht.
		mnuschichten.mostCurrent._shift._moveshift2(3, true); // the up arrow of the 4th row
		assertEquals("[Frühschicht, Spätschicht, Urlaub, Nachtschicht, Krank]", global._mysql._getappsettings().ReihenfolgeSchichten.getObject().toString());
		// With NEGATIVE, "Sort" leaves the order alone; with POSITIVE it sorts the names
		// alphabetically.
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		host.click("Sort");
		assertEquals("Urlaub", global._mysql._getappsettings().ReihenfolgeSchichten.Get(2));
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("Sort");
		assertEquals("[Frühschicht, Krank, Nachtschicht, Spätschicht, Urlaub]", global._mysql._getappsettings().ReihenfolgeSchichten.getObject().toString());
		host.tapShown("Krank");
		host.tapShown("Bearbeiten");
		host.click("Ausblenden");
		host.click("<");
		assertFalse(host.texts().contains("Krank"));
		host.click("Ausgeblendete Schichten anzeigen");
		assertTrue(host.texts().contains("Krank"));
	}

	/** Plans a shift on a 0-based day of the shown month, as the calendar's day chooser does. */
	static void plan(Host host, int day, String shift) throws Exception {
		// Activity 0 is the main screen, and its calendar object plans the shift. A day of 0 is
		// the 1st of the month, which b10 later reads back as day 1.
		clsmain cal = ((main) host.activities.get(0).get())._cls;
		cal._fastday = day;
		cal._fastedit_return_chooseswitch(shift);
	}

	/** The shown month as the results compute it. */
	static clscalculate._strucresult month() throws Exception {
		clscalculate c = new clscalculate();
		// Month and year come from global._date, the month the calendar shows, so they match the
		// days planned by plan.
		c._initialize(main.processBA, 1, global._date.MonthID, global._date.Year, 0, 0, 0);
		return c._calc();
	}

	static double num(String s) {
		return Double.parseDouble(s.replace(",", "."));
	}

	@Test
	public void c1_wageAndTaxSettings() throws Exception {
		Host host = menu();
		plan(host, 0, "Frühschicht"); // 06:00-14:00, 30 min pause
		host.tapShown("Grundeinstellung");
		// 15,5 is typed with a decimal comma. After the change of tax class from 1 to 3 and OK,
		// gross is 7.5 h × 15.5 = 116.25.
		host.type(host.fieldAfter("Festgehalt"), "15,5");
		host.beside("Kirchensteuer", CheckBox.class).performClick();
		host.tapShown("1");
		host.choose("3");
		host.click("OK");
		assertEquals("mnumain", host.current().getClass().getSimpleName());
		assertEquals("3", global._mysql._getsteuerklasse());
		assertTrue(global._mysql._getkirchensteuer());
		clscalculate._strucresult r = month();
		assertEquals(116.25, num(r.Brutto), 0.001);

		host.tapShown("Grundeinstellung");
		host.type(host.fieldAfter("Festgehalt"), "20");
		// Tapping "Festgehalt" switches from hourly wage to salary and resets the amount field to
		// "0"; the 2500 typed next is the monthly gross.
		host.tapShown("Festgehalt"); // a switch of the kind resets the amount
		assertEquals("0", host.fieldAfter("Festgehalt").getText().toString());
		host.type(host.fieldAfter("Festgehalt"), "2500");
		host.click("OK");
		assertFalse(global._mysql._getislohn());
		r = month();
		assertTrue(num(r.Kirchensteuer) > 0);
		assertEquals(2500, num(r.Brutto), 0.001);
	}

	@Test
	public void c2_healthInsurer() throws Exception {
		Host host = menu();
		host.tapShown("Grundeinstellung");
		// The edit icon's handler is called directly. Choosing "Barmer / 1,1% " stores the insurer
		// and fills the rate field with 1,1.
		ofinanzeinstellungen._pankk_click(); // the edit icon beside the rate
		host.choose("Barmer / 1,1% ");
		assertEquals("Barmer", global._mysql._getcalcsettings().KK_Name);
		assertEquals("1,1", host.beside("Zusatzbeitrag Krankenversicherung", android.widget.EditText.class).getText().toString());
		host.type(host.beside("Zusatzbeitrag Krankenversicherung", android.widget.EditText.class), "1,7");
		// Typing a rate of one's own clears the insurer to "0". The rate is then saved with a dot,
		// as "1.7".
		assertEquals("0", global._mysql._getcalcsettings().KK_Name); // no insurer
		host.click("OK");
		assertEquals("1.7", global._mysql._getcalcsettings().KrankenZusatzBetrag);
	}

	@Test
	public void c3_socialInsuranceOptOuts() throws Exception {
		Host host = menu();
		plan(host, 0, "Frühschicht");
		host.tapShown("Grundeinstellung");
		host.type(host.fieldAfter("Festgehalt"), "20");
		// In the overlay each checkbox is saved at once. The first OK only closes the overlay and
		// the second saves the finance screen, after which health insurance is 0 and pension
		// insurance is still charged.
		ofinanzeinstellungen._pansozi_click(); // the edit icon beside "Beamter"
		host.settle();
		host.beside("Krankenversicherung", CheckBox.class).performClick(); // KV is not paid
		assertFalse(global._mysql._getcalcsettings().Sozis.KV);
		assertTrue(global._mysql._getcalcsettings().Sozis.RV);
		host.click("OK"); // closes the overlay only
		assertEquals("ofinanzeinstellungen", host.current().getClass().getSimpleName());
		host.click("OK");
		clscalculate._strucresult r = month();
		assertEquals(0, num(r.Krankenversicherung), 0.001);
		assertTrue(num(r.Rentenversicherung) > 0);
	}

	static String toast() {
		return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void c5_perShiftSettings() throws Exception {
		Host host = menu();
		host.tapShown("Grundeinstellung");
		host.type(host.fieldAfter("Festgehalt"), "15");
		host.click("OK");
		plan(host, 1, "Spätschicht"); // 14:00-22:00, 30 min pause
		host.tapShown("Schichteinstellungen");
		host.click("Spätschicht");
		host.beside("Eigener Stundenlohn", CheckBox.class).performClick();
		// An emptied field becomes "0" at once and is saved for Spätschicht, the second shift, at
		// index 1.
		host.type(host.fieldAfter("Eigener Stundenlohn"), ""); // empty: taken as 0
		assertEquals("0", host.fieldAfter("Eigener Stundenlohn").getText().toString());
		assertEquals("0", global._mysql._getlohn().SchichtArray.Get(1));
		host.type(host.fieldAfter("Eigener Stundenlohn"), "20");
		// "Ignorieren" is saved at once, so the month already counts one ignored shift before OK.
		host.beside("Ignorieren", CheckBox.class).performClick();
		assertTrue(global._mysql._getcalcsettings().lstIgnoreSchichten.IndexOf("Spätschicht") > -1);
		assertEquals(1, month().IgnorierteSchichten);
		host.click("OK");
		MonthRulesTest.results(host);
		// The alarm button opens the warning panel; the parent of the "Zum Dialog" label in the
		// "Ignorierte Schichten" row leads back to the shift settings.
		oresults.mostCurrent._butalarm.getObject().performClick();
		host.settle();
		android.view.View warning = (android.view.View) Host.find((android.view.View) oresults.mostCurrent._panfehler.getObject(), "Ignorierte Schichten").getParent();
		((android.view.View) Host.find(warning, "Zum Dialog").getParent()).performClick(); // to where shifts are ignored
		host.settle();
		assertEquals(oxinfo.class, host.current().getClass());
		host.click("Sp\u00e4tschicht");
		host.beside("Ignorieren", CheckBox.class).performClick();
		host.click("OK");
		clscalculate._strucresult r = month();
		assertEquals(0, r.IgnorierteSchichten);
		// The shift counts again, at its own hourly wage: 7.5 h × 20 = 150.
		assertEquals(150, num(r.Brutto), 0.001); // 7.5 h at the shift's own 20
	}

	/** An hourly wage of 20 and a night shift on the 2nd. */
	static Host nightShift() throws Exception {
		Host host = menu();
		global._mysql._setislohn(true);
		global._mysql._setlohngehaltwert("20");
		plan(host, 1, "Nachtschicht"); // 22:00-06:00, 30 min pause
		return host;
	}

	@Test
	public void c6_c9_shiftSurchargeOverride() throws Exception {
		Host host = nightShift();
		host.tapShown("Schichteinstellungen");
		host.click("Nachtschicht");
		host.beside("Schichtzuschläge", android.widget.Button.class).performClick();
		host.settle();
		assertEquals("oschichtzuschlag", host.current().getClass().getSimpleName());
		// Unticking "Globale Einstellungen" gives the shift values of its own. A night value of 40
		// gives 7.5 h × 20 × 40 % = 60.
		host.beside("Globale Einstellungen", CheckBox.class).performClick(); // own values for this shift
		host.type(host.fieldAfter("Ende"), "40");
		host.click("OK");
		assertEquals("oxinfo", host.current().getClass().getSimpleName());
		assertEquals("40", global._mysqlex._schichtschichtzuschlag_get("Nachtschicht").Nacht_Wert);
		assertEquals(60, num(month().ZuschlagGesamt), 0.001); // 7.5 h at 40 % of 20
		host.beside("Schichtzuschläge", android.widget.Button.class).performClick();
		host.settle();
		// Ticking it again deletes the shift's own entry, so the global 25 % applies once more:
		// 7.5 × 20 × 25 % = 37.5.
		host.beside("Globale Einstellungen", CheckBox.class).performClick(); // back to the global 25 %
		host.click("OK");
		assertFalse(global._mysqlex._schichtschichtzuschlag_isexists("Nachtschicht"));
		assertEquals(37.5, num(month().ZuschlagGesamt), 0.001);
	}

	@Test
	public void c7_globalSurcharges() throws Exception {
		Host host = nightShift();
		assertEquals(37.5, num(month().ZuschlagGesamt), 0.001); // 7.5 h at 25 % of 20
		host.tapShown("Schichtzuschläge");
		host.type(host.fieldAfter("Ende"), "30");
		host.click("OK");
		assertEquals("30", global._mysql._getschichtzuschlaege().ValueNachtschicht);
		// At 30 %: 7.5 h × 20 × 30 % = 45.
		assertEquals(45, num(month().ZuschlagGesamt), 0.001);
		host.tapShown("Schichtzuschläge");
		// The unit button labelled "%" switches the night value to euro an hour, which is stored
		// with a "€" prefix: 7.5 h × 2 € = 15.
		host.beside("Zuschlagswert", "%").performClick(); // the night value in euro per hour
		host.type(host.fieldAfter("Ende"), "2");
		host.click("OK");
		assertEquals("€2", global._mysql._getschichtzuschlaege().ValueNachtschicht);
		assertEquals(15, num(month().ZuschlagGesamt), 0.001); // 7.5 h at 2 €
		host.tapShown("Schichtzuschläge");
		// Clicking the caption itself switches the shift surcharges off, so the month has none.
		host.click("Schichtzuschläge"); // switched off
		host.click("OK");
		assertFalse(global._mysql._getschichtzuschlaege().IsSchichtzuschlag);
		assertEquals(0, num(month().ZuschlagGesamt), 0.001);
	}

	@Test
	public void c8_surchargeTaxation() throws Exception {
		Host host = nightShift();
		// The 25 % tax-free share covers the whole 25 % night surcharge, so none of it is taxed.
		assertEquals(0, num(month().SteuerZuschlag), 0.001); // 25 % night surcharge, 25 % tax-free
		host.tapShown("Schichtzuschläge");
		host.click("Besteuerung...");
		host.type(host.beside("Nachtschichtzuschlag", android.widget.EditText.class), "10");
		assertEquals("10", global._mysql._getsteuerzuschlagname("Nachtschichtzuschlag").Wert);
		// A tax-free part given in euro is stored with "€". 1 € of the 20 € wage is 5 %, so 20 of
		// the 25 points are taxed: 7.5 × 20 × 20 % = 30.
		host.beside("Nachtschichtzuschlag", "%").performClick(); // tax-free up to 1 € an hour
		host.type(host.beside("Nachtschichtzuschlag", android.widget.EditText.class), "1");
		assertEquals("\u20ac1", global._mysql._getsteuerzuschlagname("Nachtschichtzuschlag").Wert);
		host.click("<");
		assertEquals("oschichtzuschlag", host.current().getClass().getSimpleName());
		assertEquals(30, num(month().SteuerZuschlag), 0.001); // 1 € of 20 is 5 %: 20 of the 25 points taxed
	}

	@Test
	public void b10_dayRules() throws Exception {
		Host host = started();
		// The wage is written to storage directly, so no finance screen is needed before the day
		// rules.
		global._mysql._setislohn(true);
		global._mysql._setlohngehaltwert("15");
		plan(host, 0, "Frühschicht"); // 7.5 h
		host.click("\u2261");
		host.tapShown("Hauptmenü");
		host.tapShown("Tagesregeln"); // the list of day rules
		assertTrue(host.texts().contains("Noch keine Tagesregeln angelegt."));
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), "Pauschale");
		host.tapShown("Stundenlohn überschreiben");
		host.choose("Tagespauschale");
		// The flat day amount of 50 is changed to 60 later; the second rule keeps the default mode
		// and sets a new hourly wage of 30.
		host.type(host.beside("Betrag", android.widget.EditText.class), "50");
		host.click("OK");
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), "Sonderlohn");
		host.type(host.beside("Neuer Stundenlohn", android.widget.EditText.class), "30");
		host.click("OK");
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), "Pauschale"); // taken
		host.click("OK");
		assertEquals("Eine Regel mit diesem Namen existiert bereits.", Host.dialogMessage());
		host.click("<");
		host.tapShown("Pauschale");
		// When an existing rule is opened, the name field is disabled.
		assertFalse(host.field(0).isEnabled()); // the name of a rule stays
		host.type(host.beside("Betrag", android.widget.EditText.class), "60");
		host.click("OK");
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("Pauschale", "Sonderlohn")));
		clsxtraday._strudayruleitem rule = global._getclsxtraday(main.processBA)._getregel("Pauschale");
		// The edit is stored: Mode, Value and ValueMode read back as "1|60|true".
		assertEquals("1|60|true", rule.Mode + "|" + rule.Value + "|" + rule.ValueMode);

		// the day editor puts rules on a planned day
		String m = String.valueOf(global._date.MonthID), y = String.valueOf(global._date.Year);
		// The shift planned on day 0 is found on day 1. Both rules are put on it, giving gross 7.5
		// h × 30 + 60 = 285.
		clssqlex._strucdayentry day = global._mysqlex._tageseintrag_get(m, y, String.valueOf(global._mysqlex._tageseintrag_getuniqueids(m, y, 1).Get(0)));
		day.Regeln.Initialize();
		day.Regeln.Add("Pauschale");
		day.Regeln.Add("Sonderlohn");
		global._mysqlex._tageseintrag_addset(m, y, day);
		assertEquals(7.5 * 30 + 60, num(month().Brutto), 0.001);
	}

	/** The day popup as the day view opens it, with itself as the receiver. */
	static clstagesansicht dayPopup(Host host, boolean spesen) throws Exception {
		clstagesansicht day = new clstagesansicht();
		day._initialize(main.processBA);
		// The popup reads these static fields when it starts, so they must be set before
		// StartActivity. It reports its choice to day; spesen chooses allowance templates, and
		// without it appointment templates are shown.
		xtagesansicht._objcls = day;
		xtagesansicht._show_spesenvorlagen = spesen;
		xtagesansicht._show_terminvorlagen = !spesen;
		xtagesansicht._tag_des_monats = "4";
		anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA, xtagesansicht.getObject());
		host.settle();
		host.pass(1000); // the popup unfolds
		return day;
	}

	@Test
	public void b11_dayPopupAllowanceTemplate() throws Exception {
		Host host = started();
		// Without allowance templates the popup only offers yes and no, and "Nein" closes it.
		dayPopup(host, true); // no templates yet: only yes / no
		assertTrue(host.texts().contains("Nein"));
		host.tapShown("Nein");
		assertEquals("main", host.current().getClass().getSimpleName());
		for (String[] t : new String[][] { { "Montage", "24" }, { "Ausland", "40" } }) {
			clssql._strucspesenvorlage v = new clssql._strucspesenvorlage();
			v.Initialize();
			v.Name = t[0];
			v.Wert = t[1];
			global._mysql._setspesenitem(v);
		}
		clstagesansicht day = dayPopup(host, true);
		host.tapShown("Montage");
		assertEquals("Montage|24", day._spesen.Name + "|" + day._spesen.Wert);
		assertEquals("main", host.current().getClass().getSimpleName());
		day = dayPopup(host, true);
		// "Standard" sets the allowance name to "!".
		host.tapShown("Standard");
		assertEquals("!", day._spesen.Name);
	}

	@Test
	public void b12_dayPopupDeleteAppointmentTemplate() throws Exception {
		Host host = started();
		for (String n : new String[] { "Arzt", "Sport" }) {
			clssql._structerminvorlage t = new clssql._structerminvorlage();
			t.Initialize();
			t.Name = n;
			t.Uhrzeit = "08:00";
			t.Textfarbe = String.valueOf(android.graphics.Color.BLACK);
			t.Hintergrundfarbe = String.valueOf(android.graphics.Color.WHITE);
			global._mysql._terminvorlageaddchange(t);
		}
		dayPopup(host, false);
		// The button beside "Sport" deletes that template and closes the popup; "Arzt" stays.
		host.beside("Sport", android.widget.Button.class).performClick();
		host.settle();
		assertEquals("main", host.current().getClass().getSimpleName());
		assertEquals(1, global._mysql._terminvorlagegetall().getSize());
		dayPopup(host, false);
		assertTrue(host.texts().contains("Arzt"));
		assertFalse(host.texts().contains("Sport"));
	}

	static clsnetto net(String brutto, int klasse, String kinder, String land, boolean kirche, boolean gleitzone) throws Exception {
		clsnetto n = new clsnetto();
		n._initialize(main.processBA);
		// Every call uses the fixed year 2018, so the rates checked in c11 are the ones the
		// calculation holds for that year.
		n._getnetto(brutto, klasse, kinder, land, kirche, gleitzone, false, 2018, 1);
		return n;
	}

	static double deductions(clsnetto n) {
		double d = 0;
		// Wage tax, solidarity surcharge, church tax and the four social contributions, each
		// parsed with a decimal dot.
		for (String v : new String[] { n._lohnsteuer, n._soli, n._kirchensteuer, n._kv, n._rv, n._av, n._pv })
			d += Double.parseDouble(v);
		return d;
	}

	@Test
	public void c11_netPay() throws Exception {
		started();
		clsnetto a = net("3000", 1, "0.0", "Hessen", false, false);
		// Net pay is gross minus these seven deductions.
		assertEquals(3000 - deductions(a), Double.parseDouble(a._netto), 0.001);
		assertEquals(3000 * 0.093, Double.parseDouble(a._rv), 0.001); // 2018: 9.3 %
		assertEquals(3000 * (0.073 + 0.011), Double.parseDouble(a._kv), 0.001); // 7.3 % and the add-on of 1.1 %
		clsnetto b = net("3000", 3, "0.0", "Hessen", false, false);
		assertTrue(Double.parseDouble(b._lohnsteuer) < Double.parseDouble(a._lohnsteuer));
		clsnetto k = net("3000", 1, "0.0", "Hessen", true, false);
		// Church tax is 9 % of wage tax, cut to whole cents: a wage tax of 400.55 gives
		// floor(3604.95) / 100 = 36.04. The tolerance allows one cent.
		assertEquals(Math.floor(Double.parseDouble(a._lohnsteuer) * 9) / 100, Double.parseDouble(k._kirchensteuer), 0.011);
		clsnetto bay = net("3000", 1, "0.0", "Bayern", true, false);
		assertTrue(Double.parseDouble(bay._kirchensteuer) < Double.parseDouble(k._kirchensteuer)); // 8 %
		clsnetto kind = net("3000", 1, "1.0", "Hessen", false, false);
		// One child removes the childless surcharge of the care insurance.
		assertTrue(Double.parseDouble(kind._pv) < Double.parseDouble(a._pv)); // no childless surcharge
		clsnetto g = net("600", 1, "0.0", "Hessen", false, true);
		assertEquals(600 - deductions(g), Double.parseDouble(g._netto), 0.011); // all reduced contributions, plus the cent _calcgleitzone adds
		// An empty gross is taken as 0, so the net pay is 0.
		clsnetto leer = net("", 1, "0.0", "Hessen", false, false); // no gross: taken as 0
		assertEquals(0, Double.parseDouble(leer._netto), 0.001);
	}
}
