/*
 * Drives the app's set-up wizard, language switch, day rules, insurer list and help screens under
 * Robolectric with German resource qualifiers. Each test builds its own Host, starting either from
 * main (which shows the wizard here) or from MainScreenTest.calendar. It taps views by their shown
 * text, then reads results back through global._mysql's settings and the screens' mostCurrent
 * fields. Views reached by field or tag are clicked directly and then settled, so the app's posted
 * work has run before the next assertion. Links that leave the app are checked in host.outside, in
 * the order they were sent.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/** The wizard, file search, help and language jobs (O1–O2, P1–P2, Q1–Q3, R1–R3) and the insurer list (C2). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class WizardSearchLanguageTest {
	/**
	 * Runs the view's own click handler instead of a touch, then settles; used for buttons found
	 * through mostCurrent or a tag rather than by their caption.
	 */
	static void click(android.view.View v, Host host) {
		v.performClick();
		host.settle();
	}

	/** Taps the wizard's bottom bar near the left edge, where "Zurück" is written. */
	static void back(Host host) {
		// The label's window position gives the tap point. For a label at (0, 1800) with height
		// 100, the tap lands at (5, 1850), so whatever view handles touches there receives it.
		android.view.View v = Host.find(host.current().getWindow().getDecorView(), "Zur\u00fcck");
		int[] at = new int[2];
		v.getLocationInWindow(at);
		host.tapAt(at[0] + 5, at[1] + v.getHeight() / 2f);
	}

	@Test
	public void o1_wizardLayoutAndFontScale() throws Exception {
		Host host = new Host();
		host.start(main.class);
		assertTrue(host.texts().contains("Schriftskalierung 0"));
		host.click("Hell");
		host.pick("Nacht");
		// Picking Nacht stores the layout as the text "10" in the settings and as the number 10 in
		// modlayout.
		assertEquals("10", global._mysql._getappsettings().LayoutID);
		assertEquals(10, modlayout._actlayoutid);
		click(owizard.mostCurrent._butskalgroesser.getObject(), host);
		click(owizard.mostCurrent._butskalgroesser.getObject(), host);
		assertTrue(host.texts().contains("Schriftskalierung 1.2"));
		// the factor stops at its upper limit 2.1
		clssql._struappsettings s = global._mysql._getappsettings();
		s.Skalierungsfaktor = "2.0";
		global._mysql._setappsettings(s);
		click(owizard.mostCurrent._butskalgroesser.getObject(), host);
		click(owizard.mostCurrent._butskalgroesser.getObject(), host);
		assertEquals("2.1", global._mysql._getappsettings().Skalierungsfaktor);
		click(owizard.mostCurrent._butskalkleiner.getObject(), host);
		assertEquals("2", global._mysql._getappsettings().Skalierungsfaktor);
		host.tap("Weiter");
		assertTrue(host.texts().contains("Seite 2/4"));
		back(host);
		assertTrue(host.texts().contains("Seite 1/4"));
		host.tap("Beenden");
		assertEquals(main.class, host.current().getClass());
	}

	@Test
	public void o2_wizardStepsOpenTheirScreens() throws Exception {
		Host host = new Host();
		host.start(main.class);
		host.tap("Weiter");
		// The step's link is found by its tag, not its caption. Leaving the opened screen brings
		// the wizard back on top for the next Weiter.
		click(Host.findTag(host.current().getWindow().getDecorView(), owizard._text_s2_sonderzahlungen), host);
		assertEquals(osonderzahlungen.class, host.current().getClass());
		host.leave();
		host.tap("Weiter");
		assertTrue(host.texts().contains("Seite 3/4"));
		click(Host.findTag(host.current().getWindow().getDecorView(), owizard._text_s3_zeit), host);
		assertEquals(ozeitkonto.class, host.current().getClass());
	}

	@Test
	public void r1_r2_languageSwitchChangesTheTexts() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		// Provision is switched on with no name of its own, so after the switch its English name
		// must come from the language texts.
		host.click("Provision"); // switched on with no name of its own
		SettingsScreensTest.tick(host, "Provision");
		host.leave();
		host.click("Sprache");
		// the language already set: nothing changes, the currency stays
		host.tap("Deutsch");
		assertEquals(1, global._mysql._getappsettings().Language);
		assertEquals("\u20ac", global._w\u00e4hrung);
		assertEquals(mnumain.class, host.current().getClass());
		host.click("Sprache");
		host.tap("English");
		assertEquals(2, global._mysql._getappsettings().Language);
		assertEquals("-1", global._mysql._getappsettings().W\u00e4hrung);
		assertEquals(main.class, host.current().getClass());
		assertTrue(host.texts().toString(), host.texts().contains(new java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date())));
		host.tap("\u2261");
		assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("Main menu", "School holidays")));
		// The check fails if any shown text contains "notext".
		assertFalse(host.texts().toString(), host.texts().toString().contains("notext"));
		host.tap("Main menu");
		host.click("Commission"); // the commission's name in the language texts
		assertTrue(host.texts().toString(), host.texts().contains("Commission"));
		host.leave();
		host.leave();
		MainScreenTest.plan(host, 5, "Late shift");
		// Holding day 5's cell opens its details, which must name the shift in English.
		host.hold(Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, 5)));
		assertTrue(host.texts().toString(), host.texts().contains("Late shift"));
	}

	@Test
	public void r3_dayRuleModesFollowTheLanguage() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.tapShown("Tagesregeln");
		host.tapShown("Neue Tagesregel");
		host.type(host.field(0), "Pauschale");
		host.choose("Stundenlohn \u00fcberschreiben", "Tagespauschale");
		host.click("OK");
		host.leave();
		host.click("Sprache");
		host.tap("English");
		MainScreenTest.menu(host, "Main menu");
		host.tapShown("Day rules");
		host.tapShown("New day rule");
		host.type(host.field(0), "Late");
		host.choose("Override hourly wage", "Daily allowance");
		host.type(host.beside("Amount", android.widget.EditText.class), "20");
		host.click("OK");
		// The mode is kept as a number (1 here, with value 20). Pauschale, saved in German,
		// therefore shows its mode as Daily allowance in English.
		assertEquals("1|20", global._getclsxtraday(main.processBA)._getregel("Late").Mode + "|" + global._getclsxtraday(main.processBA)._getregel("Late").Value);
		host.tapShown("Pauschale"); // saved in German, its mode in English
		assertTrue(host.texts().toString(), host.texts().contains("Daily allowance"));
		host.leave();
		host.leave();
		host.click("Language");
		host.tap("Deutsch");
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.tapShown("Tagesregeln");
		host.tapShown("Neue Tagesregel");
		assertTrue(host.texts().toString(), host.texts().contains("Stundenlohn \u00fcberschreiben"));
	}

	@Test
	public void c2_insurerListFromAssetDatabase() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Grundeinstellung");
		// The list must hold more than one insurer and the same count that _getkk_auflistung gives
		// for the current year.
		assertTrue(ofinanzeinstellungen.mostCurrent._lstkk.getSize() > 1);
		assertFalse(host.texts().toString(), host.texts().toString().contains("notext"));
		assertEquals(global._mysqlex._getkk_auflistung(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).getSize(), ofinanzeinstellungen.mostCurrent._lstkk.getSize());
	}

	@Test
	public void q2_q3_helpButtonAndStorePage() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Zeitkonto");
		host.click("?");
		assertEquals(xhelp.class, host.current().getClass());
		clshelpstrings h = new clshelpstrings();
		h._initialize(xhelp.processBA);
		assertTrue(host.texts().contains(h._gethelptext("oZeitkonto").Headertext));
		// an unknown key gets the default page
		assertEquals(h._gethelptext("oBackup").Headertext, h._gethelptext("xyz").Headertext);
		host.leave();
		host.leave();
		// n counts the intents already sent. NEGATIVE on the full-version prompt sends none.
		// POSITIVE sends the store link at index n, and Webseite then adds the web address at n +
		// 1.
		int n = host.outside.size();
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		mnumain._hilfe_clicked(mnumain._text_zur_vollversion);
		host.settle();
		assertEquals(n, host.outside.size());
		Msgbox.answers.add(DialogResponse.POSITIVE);
		mnumain._hilfe_clicked(mnumain._text_zur_vollversion);
		host.settle();
		assertEquals("market://details?id=velveto.Verdienstplaner", host.outside.get(n).getDataString());
		host.click("Webseite");
		assertEquals("http://www.shiftplanner.example", host.outside.get(n + 1).getDataString());
	}
}
