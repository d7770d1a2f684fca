/*
 * Checks month rules and shift rules made in the rule editor by comparing clscalculate month
 * results taken before and after each change, starting from an hourly wage of 15 through the
 * helpers in MonthRulesTest and PlanningTest. monthRule adds a monthly deduction and a one-time
 * gross income for next month, then unticks the deduction. shiftRule adds a gross rule and a net
 * rule to Spätschicht, follows them into the results screen's steps and warning panel, edits one
 * and deletes the other, and finally turns the remaining rule off for a single day through a day
 * rule. Amounts are compared through PlanningTest.num with a tolerance of 0.001.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Month and shift rules made in the rule editor that the rule overview opens, and what the month result makes of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class RulesTest {
	@Test
	public void monthRule() throws Exception {
		Host host = MonthRulesTest.withWage("15");
		MonthRulesTest.early(host, 0, 1, 2, 3); // 30 h: 450 gross
		// Net before any rule, the baseline for the later comparisons.
		double net = PlanningTest.num(PlanningTest.month().Netto);
		host.tapShown("Monatsregeln");
		host.tap("+");
		host.tap("OK");
		assertEquals("Bitte einen Namen (ohne $ und |) eingeben.", ShadowToast.getTextOfLatestToast());
		host.fill("Name", "Parkhaus");
		// Switches the rule from income to deduction.
		host.choose("Einkommen", "Abzug");
		host.fill("Betrag (€)", "45");
		host.tap("OK");
		List<String> t = host.texts();
		// The rule is listed under the Ausgaben heading; t.toString() is the failure message.
		assertTrue(t.toString(), t.indexOf("Ausgaben") > -1 && t.indexOf("Ausgaben") < t.indexOf("Parkhaus"));
		// A new rule starts ticked.
		assertTrue(((CheckBox) Host.find(host.current().getWindow().getDecorView(), "Parkhaus")).isChecked());
		clscalculate._strucresult r = PlanningTest.month();
		assertEquals(450, PlanningTest.num(r.Brutto), 0.001);
		// The deduction comes off the net only, while the gross stays at 450.
		assertEquals(net - 45, PlanningTest.num(r.Netto), 0.001);
		assertTrue(MonthRulesTest.results(host).contains("Monatsregel Parkhaus : -45,00 €"));
		host.leave();
		// a one-time income next month
		int m = global._date.MonthID, y = global._date.Year, next = m % 12 + 1, ny = next == 1 ? y + 1 : y;
		host.tap("+");
		host.fill("Name", "Prämie");
		host.choose("Netto", "Brutto");
		host.fill("Betrag (€)", "200");
		host.choose("Monatlich", "Einmalig");
		// MONTHS is 0-based, so MONTHS[m - 1] is the name the month dropdown currently shows.
		host.choose(MONTHS[m - 1], MONTHS[next - 1]);
		host.choose(String.valueOf(y), String.valueOf(ny));
		host.tap("OK");
		assertEquals(450, PlanningTest.num(PlanningTest.month().Brutto), 0.001);
		// Nothing is planned next month, so its gross is exactly the one-time 200. The month after
		// that goes through the same wrap and has 0.
		assertEquals(200, PlanningTest.num(month(next, ny).Brutto), 0.001);
		assertEquals(0, PlanningTest.num(month(next % 12 + 1, next == 12 ? ny + 1 : ny).Brutto), 0.001);
		// unticked, Parkhaus no longer counts
		host.click("Parkhaus");
		assertEquals(net, PlanningTest.num(PlanningTest.month().Netto), 0.001);
	}

	static final String[] MONTHS = { "Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember" };

	/**
	 * Calculates month m of year y with a fresh clscalculate, using the same fixed _initialize
	 * arguments for every call.
	 */
	static clscalculate._strucresult month(int m, int y) throws Exception {
		clscalculate c = new clscalculate();
		c._initialize(main.processBA, 1, m, y, 0, 0, 0);
		return c._calc();
	}

	@Test
	public void shiftRule() throws Exception {
		Host host = MonthRulesTest.withWage("15");
		host.click("Spezielle Einstellungen");
		host.click("Pausen anzeigen, aber nicht mitberechnen"); // late shifts of 8 paid hours
		host.click("OK");
		for (int d = 0; d < 3; d++)
			PlanningTest.plan(host, d, "Sp\u00e4tschicht");
		// r0 is the result before any shift rule; inside the loop p keeps the previous result and
		// r the latest.
		clscalculate._strucresult r0 = PlanningTest.month(), r = r0, p = r0;
		host.tapShown("Schichteinstellungen");
		host.click("Sp\u00e4tschicht");
		OpenedScreensTest.tick(host, "Zulagen"); // the shift's rules
		// Each row gives a name, the dropdown value shown, the value to choose and an amount. The
		// first rule moves from net to gross and stays per hour; the second stays on net and moves
		// to per day.
		for (String[] x : new String[][] { { "Anwesenheitspr\u00e4mie", "Netto", "Brutto", "1,50" }, { "Essensgeld", "Pro Stunde", "Pro Tag", "5" } }) {
			host.tap("+");
			host.fill("Name", x[0]);
			host.choose(x[1], x[2]);
			host.fill("Betrag (\u20ac)", x[3]);
			host.tap("OK");
			p = r;
			r = PlanningTest.month();
		}
		// 3 × 8 h × 1,50 on the gross, then 3 × 5 on the net with the gross as it was
		assertEquals(PlanningTest.num(r0.Brutto) + 36, PlanningTest.num(p.Brutto), 0.001);
		assertEquals(p.Brutto, r.Brutto);
		assertEquals(PlanningTest.num(p.Netto) + 15, PlanningTest.num(r.Netto), 0.001);
		List<String> t = MonthRulesTest.results(host);
		assertEquals(t.indexOf("Schichtregeln") + 1, t.indexOf("Anwesenheitspr\u00e4mie :"));
		assertEquals("36,00 \u20ac", MonthRulesTest.after(t, "Anwesenheitspr\u00e4mie :"));
		assertEquals("15,00 \u20ac", MonthRulesTest.after(t, "Essensgeld :"));
		oresults o = oresults.mostCurrent;
		o._spifilter1.getObject().setSelection(9); // steps: "Schichtregeln", then the rule
		o._spifilter2.getObject().setSelection(1);
		host.settle();
		List<String> steps = Host.texts((View) o._scrollsteps.getObject());
		// 12 = 8 h × 1,50, listed once for each of the 3 planned days.
		assertEquals(3, java.util.Collections.frequency(steps, "Schichtregel Anwesenheitspr\u00e4mie Sp\u00e4tschicht : 12,00 \u20ac"));
		assertEquals("Gesamt : 36,00\u20ac", steps.get(steps.size() - 1));
		// The alarm button fills _panfehler with the warnings, here the net shift rule Essensgeld.
		o._butalarm.getObject().performClick();
		host.settle();
		assertTrue(Host.texts((View) o._panfehler.getObject()).containsAll(Arrays.asList("Schichtregel auf Netto", "Essensgeld")));
		View warning = (View) Host.find((View) o._panfehler.getObject(), "Schichtregel auf Netto").getParent();
		((View) Host.find(warning, "Zum Dialog").getParent()).performClick(); // to where the shift rules are
		host.settle();
		assertEquals(oxinfo.class, host.current().getClass());
		host.leave();
		host.leave();
		// Rule rows are labelled with amount, unit and base; Essensgeld is changed to 7.
		host.tapShown("+ 5 \u20ac (Netto)");
		host.fill("Betrag (\u20ac)", "7");
		host.tap("OK");
		host.tapShown("+ 1,5 \u20ac (Brutto)");
		// The queued answer confirms the delete dialog.
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.tap("Regel l\u00f6schen");
		r = PlanningTest.month();
		assertEquals(r0.Brutto, r.Brutto);
		// The gross is back at r0, and the net gains 3 × 7 = 21.
		assertEquals(PlanningTest.num(r0.Netto) + 21, PlanningTest.num(r.Netto), 0.001);
		// a day rule switches "Essensgeld" off on the first day; Schichteinstellung came to the front above
		host.leave();
		host.tapShown("Tagesregeln");
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), "Ohne Essen");
		host.choose("Stundenlohn \u00fcberschreiben", "Schichtregel deaktivieren"); // its rule: "Essensgeld", the only one left
		host.click("OK");
		String m = String.valueOf(global._date.MonthID), y = String.valueOf(global._date.Year);
		// Day 1's entry is read, its rule list is replaced by the new day rule alone, and the
		// entry is written back.
		clssqlex._strucdayentry day = global._mysqlex._tageseintrag_get(m, y, String.valueOf(global._mysqlex._tageseintrag_getuniqueids(m, y, 1).Get(0)));
		day.Regeln.Initialize();
		day.Regeln.Add("Ohne Essen");
		global._mysqlex._tageseintrag_addset(m, y, day);
		// 21 − 7 = 14: Essensgeld is left out for one of the three days.
		assertEquals(PlanningTest.num(r0.Netto) + 14, PlanningTest.num(PlanningTest.month().Netto), 0.001);
	}
}
