package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 25: month rules made in the rule editor that the rule overview opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class RulesTest {
	@Test
	public void monthRule() throws Exception {
		Host host = MonthRulesTest.withWage("15");
		MonthRulesTest.early(host, 0, 1, 2, 3); // 30 h: 450 gross
		double net = PlanningTest.num(PlanningTest.month().Netto);
		host.tapShown("Monatsregeln");
		host.tap("+");
		host.tap("OK");
		assertEquals("Bitte einen Namen (ohne $ und |) eingeben.", ShadowToast.getTextOfLatestToast());
		host.fill("Name", "Parkhaus");
		host.choose("Einkommen", "Abzug");
		host.fill("Betrag (€)", "45");
		host.tap("OK");
		List<String> t = host.texts();
		assertTrue(t.toString(), t.indexOf("Ausgaben") > -1 && t.indexOf("Ausgaben") < t.indexOf("Parkhaus"));
		assertTrue(((CheckBox) Host.find(host.current().getWindow().getDecorView(), "Parkhaus")).isChecked());
		clscalculate._strucresult r = PlanningTest.month();
		assertEquals(450, PlanningTest.num(r.Brutto), 0.001);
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
		host.choose(MONTHS[m - 1], MONTHS[next - 1]);
		host.choose(String.valueOf(y), String.valueOf(ny));
		host.tap("OK");
		assertEquals(450, PlanningTest.num(PlanningTest.month().Brutto), 0.001);
		assertEquals(200, PlanningTest.num(month(next, ny).Brutto), 0.001);
		assertEquals(0, PlanningTest.num(month(next % 12 + 1, next == 12 ? ny + 1 : ny).Brutto), 0.001);
		// unticked, Parkhaus no longer counts
		host.click("Parkhaus");
		assertEquals(net, PlanningTest.num(PlanningTest.month().Netto), 0.001);
	}

	static final String[] MONTHS = { "Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember" };

	static clscalculate._strucresult month(int m, int y) throws Exception {
		clscalculate c = new clscalculate();
		c._initialize(main.processBA, 1, m, y, 0, 0, 0);
		return c._calc();
	}
}
