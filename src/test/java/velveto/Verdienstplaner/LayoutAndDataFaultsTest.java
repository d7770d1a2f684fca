/*
 * Drives the app under Robolectric in German from main's start, through the first-start wizard and
 * the calendar, into one settings screen per test. Each test then checks what was saved through
 * global._mysql or global._mysqlex, or what a widget view or the holiday lookup returns. The
 * shared menu() helper sets the host field, so each test calls it before anything else.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Layout and data faults, each driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class LayoutAndDataFaultsTest {
	/**
	 * Replaced by every call to menu(), so each test drives its own app instance.
	 */
	Host host;

	/** The calendar after the first-start wizard, then the main menu. */
	void menu() {
		host = new Host();
		host.start(main.class);
		// A new database opens the wizard first, so its "Beenden" is tapped only once it is shown;
		// then the calendar's menu button leads to the main menu.
		host.tapShown("Beenden");
		host.click("\u2261");
		host.tap("Hauptmen\u00fc");
	}

	@Test
	public void m3_defaultUserShownAsStandardUser() throws Exception {
		menu();
		host.click("Benutzer ausw\u00e4hlen");
		assertTrue(host.texts().toString(), host.texts().contains("Erstellt (Standard)"));
	}

	@Test
	public void l5_widgetThemeChosenInLayoutSettings() throws Exception {
		menu();
		int id = host.addWidget(widgetservice.class);
		host.click("Layout");
		host.tap("Hell"); // the second list: the widget's, theme 11 of a new database
		host.pick("W\u00fcste");
		host.click("OK");
		// The theme choice is checked three ways: the stored setting, the widget module's
		// background texture path, and the text colour of the rendered widget.
		assertEquals("4", global._mysql._getappsettings().LayoutIDWidget);
		assertEquals("theme4/widget.png", modwidget._texture_bg_menu_banner);
		assertEquals(Color.WHITE, ((TextView) ServicesTest.widget(id).findViewById(R.id.lblWochentag1)).getCurrentTextColor());
	}

	@Test
	public void e1_expiryBoxTickedAtRowEnd() throws Exception {
		menu();
		host.click("Urlaub");
		// a finger on the box at the row's right end (95 % of the width), level with its caption
		View label = Host.findShown(host.current().getWindow().getDecorView(), "Verfallen");
		int[] at = new int[2];
		label.getLocationInWindow(at);
		// x is 95 % of the window width less 12 dip, so at density 1 on a 480 px window the tap
		// lands at 444 px; y is the vertical middle of the caption "Verfallen".
		host.tapAt(host.current().getWindow().getDecorView().getWidth() * 0.95f - Common.DipToCurrent(12), at[1] + label.getHeight() / 2f);
		host.tap("OK");
		assertTrue(global._mysql._geturlaub().UrlaubsTageVerfallen);
	}

	@Test
	public void captionsOfCommuteStandBesideTheirFields() throws Exception {
		menu();
		host.click(mnumain.mostCurrent._text_fahrtweg);
		host.type(host.beside(osonderzahlungen._text_fahrzeit, EditText.class), "40");
		host.type(host.beside(osonderzahlungen._text_durchschnittsverbrauch, EditText.class), "6,5");
		clssqlex._strufahrtweg f = global._mysqlex._getfahrtweg();
		// Only time and consumption were typed, so the km stay 0, and the typed "6,5" is read back
		// as 6.5.
		assertEquals("0|40|6.5", f.KMTag + "|" + f.FahrzeitTag + "|" + f.Verbrauch);
	}

	@Test
	public void captionsOfOnePercentRuleStandBesideTheirFields() throws Exception {
		menu();
		host.click("Grundeinstellung");
		host.type(host.beside("Bruttopreis", EditText.class), "30000");
		host.type(host.beside("Kilometer", EditText.class), "25");
		host.click("OK");
		clssql._strucalcsettings c = global._mysql._getcalcsettings();
		assertEquals("30000|25", c.EinProzentBruttoPreis + "|" + c.EinProzentKilometer);
	}

	@Test
	public void d4_berlinSummerHolidays2018() throws Exception {
		menu();
		host.click("Ferien");
		ofeiertage.mostCurrent._radbundesland._calldropdown();
		host.pick("Berlin");
		host.tap("OK");
		clsferien f = global._getferien(mnumain.processBA);
		f._show = true; // as the year overview does while it draws
		// Berlin's summer holidays 2018: 05.07.-17.08.
		assertEquals("Sommerferien", f._checkdate(10, 7, 2018));
		// 20.08. lies after the holiday's end, so the lookup returns an empty string.
		assertEquals("", f._checkdate(20, 8, 2018));
	}
}
