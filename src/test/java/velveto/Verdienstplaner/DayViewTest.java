package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The calendar's day view, opened by holding a day of the month grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class DayViewTest {
	Host host;

	/**
	 * 10 March 2026, 05:10: allowances on with the template "Montage" (24,50), then back at the
	 * calendar. The commission (on, gross, 100 %) and the day rule "Pauschale" (60 gross a day)
	 * are set through their classes: their screens are other jobs.
	 */
	void open() throws Exception {
		host = AllowancesTest.withTemplates("Montage", "24,5");
		host.tap("OK");
		host.click("Schichteinstellungen");
		host.tap("Fr\u00fchschicht");
		if (!global._mysql._getisspesen("Fr\u00fchschicht"))
			SettingsScreensTest.tick(host, "Spesen");
		host.leave();
		host.leave();
		clsprovision._strusettingprovision p = new clsprovision._strusettingprovision();
		p.Initialize();
		p.Enabled = true;
		p.Brutto = true;
		p.Prozent = "100";
		ResultsTest.prov(1)._setsetting(p);
		clsxtraday._strudayruleitem r = new clsxtraday._strudayruleitem();
		r.Initialize();
		r.Name = "Pauschale";
		r.Mode = "1";
		r.Value = "60";
		r.ValueMode = "true";
		global._getclsxtraday(main.processBA)._addregel(r);
	}

	/** Holds day d of the month grid: its day view opens. */
	void hold(int d) {
		host.hold(Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, d)));
	}

	void fill(String caption, String value) {
		host.type(host.fieldAfter(caption), value);
	}

	/** The first stored entry of day d (1-based) of the calendar's month. */
	static clssqlex._strucdayentry entry(int d) throws Exception {
		return global._mysqlex._tageseintrag_get(MainScreenTest.m(), MainScreenTest.y(), String.valueOf(global._mysqlex._tageseintrag_getuniqueids(MainScreenTest.m(), MainScreenTest.y(), d).Get(0)));
	}

	/** Early shift 07:00-15:30 with 45 min pause, rule, template, commission 100 and an appointment. */
	void enter(String appointmentAt) {
		host.click(host.fieldAfter("Schicht"));
		host.tap("Fr\u00fchschicht");
		fill("Beginn", "07:00");
		fill("Ende", "15:30");
		fill("Pause", "45");
		SettingsScreensTest.tick(host, "Pauschale");
		host.click("Standard");
		host.pass(1000);
		host.tapShown("Montage");
		fill("Provision", "100");
		fill("Neuer Termin", "Arzt");
		fill("Uhrzeit", appointmentAt);
		fill("Erinnerung (Minuten vorher)", "5");
		host.click(host.beside("Symbol", android.widget.Button.class));
		host.click(Host.findTag(host.current().getWindow().getDecorView(), "148910.png"));
	}

	@Test
	public void a4_b8_dayViewWritesADay() throws Exception {
		open();
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// the reminder is a few minutes due: the app reads the wall clock, which the host can't set
		String at = String.format("%tH:%<tM", System.currentTimeMillis() + 2 * 60000L);
		int widget = host.addWidget(widgetservice1.class);
		hold(today);
		enter(at);
		// a wrong time is refused and nothing is written
		fill("Ende", "25:00");
		host.click("OK");
		assertEquals("Zeiten bitte als HH:MM eingeben.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, global._mysqlex._tageseintrag_getuniqueids(MainScreenTest.m(), MainScreenTest.y(), today).getSize());
		fill("Ende", "15:30");
		host.click("OK");
		clssqlex._strucdayentry e = entry(today);
		assertEquals("Fr\u00fchschicht 07:00-15:30 [Pauschale] Montage 148910.png", e.Schichtname + " " + e.Arbeitszeit + " " + e.Regeln + " " + e.Spesen.Name + " " + e.Icon);
		TextView cell = (TextView) Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, today));
		assertTrue(cell.getText().toString().contains("Fr\u00fchschicht"));
		assertNotNull(cell.getCompoundDrawables()[2]);
		assertEquals(java.util.Arrays.asList("Fr\u00fchschicht", "07:00-15:30"), Host.texts(ServicesTest.widget(widget)).subList(2, 4));
		clscalculate._strucresult r = PlanningTest.month();
		// 8,5 h less 45 min pause at no hourly wage: rule 60, allowance 24,50, commission 100
		assertEquals(24.5, r.Spesen, 0.001);
		assertEquals("100", r.ValueProvision.replace(".0", ""));
		assertEquals(160, PlanningTest.num(r.Brutto), 0.001);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		for (int k = 0; k < 5 && Shadows.shadowOf(nm).getNotification(1) == null; k++)
			host.fireAlarm();
		assertEquals(at + "  Arzt", Shadows.shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void b8_dayViewWritesThreeDaysAtOnce() throws Exception {
		open();
		hold(2);
		enter("10:00");
		SettingsScreensTest.tick(host, "Keine Pause");
		host.click(host.beside("Schraffur", android.widget.Button.class));
		host.click(Host.findTag(host.current().getWindow().getDecorView(), "148900.png"));
		fill("Anzahl Tage", "3");
		host.click("OK");
		for (int d = 2; d <= 4; d++) {
			clssqlex._strucdayentry e = entry(d);
			assertEquals("Fr\u00fchschicht 07:00-15:30 [00:00-00:00] [Pauschale] Montage 148900.png", e.Schichtname + " " + e.Arbeitszeit + " " + e.Pausen + " " + e.Regeln + " " + e.Spesen.Name + " " + e.Schraffur);
			View cell = Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, d));
			assertTrue(((TextView) cell).getText().toString().contains("Fr\u00fchschicht"));
			assertTrue(cell.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
			assertEquals(1, global._mysql._terminegetamtagex(d, global._date.MonthID, global._date.Year).getSize());
		}
		clscalculate._strucresult r = PlanningTest.month();
		assertEquals(3 * 24.5, r.Spesen, 0.001);
		assertEquals(3 * 60 + 300, PlanningTest.num(r.Brutto), 0.001);
		// the appointment of the 3rd is deleted from its day view
		hold(3);
		host.click("Termin l\u00f6schen");
		assertEquals(0, global._mysql._terminegetamtagex(3, global._date.MonthID, global._date.Year).getSize());
		assertFalse(host.texts().contains("10:00  Arzt"));
		// the back key closes the view, the calendar stays
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertFalse(host.texts().contains("Anzahl Tage"));
		assertTrue(host.current() instanceof main);
		// an hour of one digit is a valid appointment time
		hold(5);
		host.click(host.fieldAfter("Schicht"));
		host.tap("Sp\u00e4tschicht");
		fill("Neuer Termin", "Zahnarzt");
		fill("Uhrzeit", "9:05");
		fill("Erinnerung (Minuten vorher)", "5");
		host.click("OK");
		assertEquals(1, global._mysql._terminegetamtagex(5, global._date.MonthID, global._date.Year).getSize());
	}

	@Test
	public void fastChooserRefreshesWidgets() throws Exception {
		host = MainScreenTest.calendar();
		int widget = host.addWidget(widgetservice1.class);
		host.tap(MainScreenTest.cell(host, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
		host.tap("Sp\u00e4tschicht");
		assertEquals(java.util.Arrays.asList("Sp\u00e4tschicht", "14:00-22:00"), Host.texts(ServicesTest.widget(widget)).subList(2, 4));
	}

	/** A finger tap on the sixth picture of the "Symbol" and the "Schraffur" picker picks it. */
	@Test
	public void sixthIconAndHatchPickedByTap() throws Exception {
		host = MainScreenTest.calendar();
		hold(2);
		host.click(host.fieldAfter("Schicht"));
		host.tap("Fr\u00fchschicht");
		host.tap(host.beside("Symbol", android.widget.Button.class));
		host.tap(Host.findTag(host.current().getWindow().getDecorView(), "148915.png"));
		host.tap(host.beside("Schraffur", android.widget.Button.class));
		host.tap(Host.findTag(host.current().getWindow().getDecorView(), "148905.png"));
		host.click("OK");
		clssqlex._strucdayentry e = entry(2);
		assertEquals("148915.png 148905.png", e.Icon + " " + e.Schraffur);
		TextView cell = (TextView) Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, 2));
		assertNotNull(cell.getCompoundDrawables()[2]);
		assertTrue(cell.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
	}
}
