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
		System.out.println(r.InfoList.Get(r.InfoList.getSize() - 1));
		System.out.println(MonthRulesTest.results(host));
	}
}
