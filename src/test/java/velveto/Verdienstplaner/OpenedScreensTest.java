/*
 * Robolectric tests, run with German resources, that start the app at its main activity and reach
 * each screen through the menu as a user would. Each test checks the texts on screen and what the
 * settings storage in global._mysql and global._mysqlex holds afterwards. The static helpers at
 * the end do the moves the tests share: menu and toMenu get past the startup wizard to the main
 * menu, and touch sends a real tap. tick and type find a control by the caption placed beside it,
 * and closeFinished pops finished activities the way Android would. rule and plan write shift
 * rules and day entries straight to storage, so the screens open on known data.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Calendar;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens the code only opens, reached from the start as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class OpenedScreensTest {
	@Test
	public void menu_c6_ruleOverviews() throws Exception {
		Host host = new Host();
		host.start(main.class);
		// Two month rules are stored, one a deduction and one not, plus a rule that is not a month
		// rule; only the id of that last one is kept, because only its assignment to a shift is
		// checked.
		rule("Parkhaus", true, true);
		rule("Fahrkarte", true, false);
		String id = rule("Essensgeld", false, false);
		toMenu(host);
		host.click("Monatsregeln");
		assertEquals(oxubersicht.class, host.current().getClass());
		java.util.List<String> t = host.texts();
		// The month rule overview lists income before expenses: Fahrkarte, which is not a
		// deduction, must appear under "Einkommen", and Parkhaus, a deduction, under "Ausgaben".
		assertTrue(t.toString(), t.indexOf("Einkommen") < t.indexOf("Fahrkarte") && t.indexOf("Fahrkarte") < t.indexOf("Ausgaben") && t.indexOf("Ausgaben") < t.indexOf("Parkhaus"));
		assertFalse(t.contains("Essensgeld"));
		// Before the tap no month rule is set after March 2026, so the rule found there afterwards
		// can only come from tapping Parkhaus.
		assertFalse(global._mysqlex._getmonthruleaftermonth(3, 2026).IsInitialized());
		host.click("Parkhaus");
		assertEquals("Parkhaus", ((clssqlex._strushiftrule) global._mysqlex._getmonthruleaftermonth(3, 2026).Get(0)).Name);
		host.click("<");
		// Pressing "<" only finishes the overview; closeFinished removes it so the main menu is
		// the current screen again.
		closeFinished(host);
		host.click("Schichteinstellungen");
		// Ticking "Zulagen" in the shift settings opens the same overview class, now with the
		// rules for the Frühschicht shift and without the month rule Parkhaus.
		tick(host, "Zulagen");
		assertEquals(oxubersicht.class, host.current().getClass());
		assertTrue(host.texts().contains("Schichtregeln Fr\u00fchschicht"));
		assertFalse(host.texts().contains("Parkhaus"));
		host.click("Essensgeld");
		// Tapping Essensgeld assigns that rule's id to Frühschicht alone; Spätschicht still has no
		// items.
		assertEquals(Arrays.asList(id), list(global._mysql._xtragetitemsfromschicht("Fr\u00fchschicht")));
		assertTrue(global._mysql._xtraisitems("Fr\u00fchschicht"));
		assertFalse(global._mysql._xtraisitems("Sp\u00e4tschicht"));
	}

	@Test
	public void menu_spezielleEinstellungenAndSchichtenLoeschen() throws Exception {
		Host host = new Host();
		host.start(main.class);
		plan(3, 12, 2026, "Fr\u00fchschicht");
		plan(20, 12, 2026, "Sp\u00e4tschicht");
		toMenu(host);
		host.click("Spezielle Einstellungen");
		assertTrue(host.texts().contains("Spezielle Einstellungen"));
		// "25:00" is refused on OK with a toast and nothing is saved, so the field is filled again
		// with a valid time before the real save.
		type(host, "Bis Uhrzeit", "25:00");
		host.click("OK");
		assertEquals("Uhrzeit bitte als HH:MM eingeben (00:00 = aus).", ShadowToast.getTextOfLatestToast());
		type(host, "Bis Uhrzeit", "06:00");
		// The flag is read before the click so the test holds whatever the stored value is: the
		// click turns "1" into "0" and any other value into "1".
		String night = global._mysql._getappsettings().NachtschichtNeuerMonatEx;
		host.click("Nachtschicht am Monatsende im alten Monat berechnen");
		host.click("OK");
		assertEquals("06:00", global._mysql._getcalcsettings().UhrzeitBisSchichtzuschlag);
		assertEquals(night.equals("1") ? "0" : "1", global._mysql._getappsettings().NachtschichtNeuerMonatEx);
		closeFinished(host);
		host.click("Schichten l\u00f6schen");
		// A "Bis" date of 01.11.2026 makes the range invalid, so nothing is deleted and both
		// December entries remain. With 10.12.2026 the 3rd is deleted and the 20th is kept.
		type(host, "Bis", "01.11.2026");
		host.click("L\u00f6schen");
		assertEquals("Bitte g\u00fcltige Daten (TT.MM.JJJJ, von vor bis) eingeben.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, global._mysqlex._tageseintrag_allinmonth_load("12", "2026").getSize());
		type(host, "Bis", "10.12.2026");
		// The queued answer is taken by the confirmation the delete button raises; without it the
		// deletion would not be confirmed.
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("L\u00f6schen");
		assertEquals(1, global._mysqlex._tageseintrag_allinmonth_load("12", "2026").getSize());
		assertEquals(20, ((clssqlex._strucdayentry) global._mysqlex._tageseintrag_allinmonth_load("12", "2026").Get(0)).Tag);
	}

	@Test
	public void menu_schichtBearbeitenHostsTheShiftList() throws Exception {
		Host host = menu();
		host.click("Schicht erstellen");
		assertEquals(mnuschichten.class, host.current().getClass());
		assertTrue(host.texts().containsAll(Arrays.asList("Fr\u00fchschicht", "06:00-14:00", "Nachtschicht")));
		((View) Host.find(host.current().getWindow().getDecorView(), "Bearbeiten").getParent()).performClick();
		host.settle();
		assertEquals(oschichtedit.class, host.current().getClass());
		assertEquals("Fr\u00fchschicht", oschichtedit._schichtname);
		host.current().finish();
		closeFinished(host);
		host.click("<");
		// Posted work due within one second runs before the test checks that "<" finished the
		// shift list.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(mnuschichten.mostCurrent.isFinishing());
	}

	@Test
	public void menu_appAndLayoutSettings() throws Exception {
		Host host = menu();
		host.click("App Einstellungen");
		assertEquals(ocolor.class, host.current().getClass());
		boolean before = global._mysql._getappsettings().WochenendenMarkieren;
		// The checkbox toggles the stored value, so the assertion compares with the value read
		// before the click.
		host.click("Wochenenden markieren");
		type(host, "W\u00e4hrung (leer = Standard)", "CHF");
		host.click("OK");
		assertEquals(!before, global._mysql._getappsettings().WochenendenMarkieren);
		assertEquals("CHF", global._währung);
		closeFinished(host);
		host.click("Layout");
		assertTrue(host.texts().contains("Layoutauswahl"));
		host.click("Hell");
		// Tapping "Hell" opens a list dialog. Choosing item index 1 stores layout id "2" and makes
		// it the active layout id 2.
		Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		host.click("OK");
		assertEquals("2", global._mysql._getappsettings().LayoutID);
		assertEquals(2, modlayout._actlayoutid);
	}

	@Test
	public void q1_q2_q3_helpPages() throws Exception {
		Host host = menu();
		host.click("\u00dcber den Entwickler");
		assertEquals(xhelp.class, host.current().getClass());
		assertTrue(host.texts().containsAll(Arrays.asList("Infos \u00fcber den Entwickler", "\u00dcber mich", "Entwicklungsverlauf")));
		// The page is opened without the about-me flag set, yet it still shows the "Über mich"
		// text.
		assertFalse(xhelp._show_about_me);
		host.click("<");
		closeFinished(host);
		host.click("Feiertage");
		host.click("?");
		assertEquals(xhelp.class, host.current().getClass());
		// The expected help text comes from the help string class under the key "oFeiertage", so
		// the check follows whatever header and parts it returns; each part must be on screen.
		clshelpstrings h = new clshelpstrings();
		h._initialize(xhelp.processBA);
		clshelpstrings._helptextitem item = h._gethelptext("oFeiertage");
		assertTrue(host.texts().contains(item.Headertext));
		assertTrue(host.texts().containsAll(list(item.HelpParts)));
	}

	@Test
	public void menu_syncSettingsSaved() throws Exception {
		Host host = menu();
		host.click("Synchronisation Einstellungen");
		assertEquals(osynchronisation.class, host.current().getClass());
		host.click("Jetzt synchronisieren");
		// While sync is inactive, "Jetzt synchronisieren" only shows this toast.
		assertEquals("Die Synchronisation ist nicht aktiv.", ShadowToast.getTextOfLatestToast());
		// SynchEvents is read before the toggle so the check holds for either stored state.
		boolean events = global._getsynchsettings(null).SynchEvents;
		host.click("Termine \u00fcbertragen");
		type(host, "Kalender", "Dienst");
		host.click("OK");
		assertEquals(!events, global._getsynchsettings(null).SynchEvents);
		assertEquals("Dienst", global._getsynchsettings(null).StandardKalender);
	}

	@Test
	public void k1_alarmSettingsSavedAndSchedulerStarted() throws Exception {
		Host host = menu();
		host.click("Wecker");
		assertEquals(wweckersettings.class, host.current().getClass());
		// A snooze of 0 minutes is refused by a toast; 5 is then accepted on the second OK.
		type(host, "Schlummern (Minuten)", "0");
		host.click("OK");
		assertEquals("Schlummerzeit bitte in ganzen Minuten (ab 1) eingeben.", ShadowToast.getTextOfLatestToast());
		type(host, "Schlummern (Minuten)", "5");
		// The box is clicked only when the alarm is off, so the alarm ends up active in every
		// case, and saving an active alarm starts the svcwecker service.
		if (!global._mysql._getweckersettings().Aktiv)
			host.click("Schichtwecker aktiv");
		host.click("OK");
		assertEquals("5", global._mysql._getweckersettings().SnoozeDuration);
		assertTrue(global._mysql._getweckersettings().Aktiv);
		assertTrue(host.services.containsKey(svcwecker.class));
	}

	@Test
	public void menu_alarmTemplatesLeadToTheEditor() throws Exception {
		Host host = new Host();
		host.start(main.class);
		clsalarm ca = new clsalarm();
		ca._initialize(main.processBA);
		clsalarm._strualarm a = new clsalarm._strualarm();
		a.Initialize();
		a.Name = "Fr\u00fchschicht";
		a.WeckzeitValue = "60";
		a.Activ = true;
		// A stored alarm template for Frühschicht with 60 minutes is shown in the add list as
		// "Frühschicht  60 min", with two spaces, and tapping it opens the template editor for
		// that name.
		ca._savetypalarm(a);
		toMenu(host);
		host.click("Schichtwecker hinzuf\u00fcgen");
		assertTrue(host.texts().contains("Fr\u00fchschicht  60 min"));
		host.click("Fr\u00fchschicht  60 min");
		assertEquals(wweckervorlage.class, host.current().getClass());
		assertEquals("Fr\u00fchschicht", wweckervorlage._oldname);
	}

	@Test
	public void c10_cumulativeAndExtraSurcharges() throws Exception {
		Host host = menu();
		host.click("Schichtzuschl\u00e4ge");
		host.click("Kumulation");
		assertEquals(okumulative.class, host.current().getClass());
		host.click("Nachtschichtzuschlag");
		host.click("Sonntagszuschlag");
		host.click("OK");
		// The stored cumulative list holds the names "Nachtschicht" and "Sonntag", not the
		// captions that were tapped.
		assertEquals(Arrays.asList("Nachtschicht", "Sonntag"), list(global._mysql._getkumulativeschichten()));
		closeFinished(host);
		host.click("Eigene...");
		assertEquals(oxtraschichtzuschlaegeubersicht.class, host.current().getClass());
		type(host, "Name", "Fruehzuschlag");
		type(host, "Von (HH:MM)", "04:00");
		type(host, "Bis (HH:MM)", "06:00");
		type(host, "Zuschlag (%)", "15");
		host.click("Hinzuf\u00fcgen");
		assertTrue(host.texts().contains("Fruehzuschlag  04:00-06:00  15 %"));
		assertEquals(Arrays.asList("Fruehzuschlag"), list(global._mysql._schichtzuschlaegextranamenactiv()));
		// Adding the same name a second time is refused with a toast, and the store still holds
		// one extra surcharge.
		type(host, "Name", "Fruehzuschlag");
		host.click("Hinzuf\u00fcgen");
		assertEquals("Diesen Namen gibt es schon.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, global._mysql._schichtzuschlaegextranamen().getSize());
		// The switch of a row is the first child of the group placed just before the row's label
		// in the same parent. Clicking it leaves no extra surcharge active.
		View row = Host.find(host.current().getWindow().getDecorView(), "Fruehzuschlag  04:00-06:00  15 %");
		ViewGroup p = (ViewGroup) row.getParent();
		((ViewGroup) p.getChildAt(p.indexOfChild(row) - 1)).getChildAt(0).performClick();
		assertEquals(0, global._mysql._schichtzuschlaegextranamenactiv().getSize());
	}

	@Test
	public void widgetMoreOpensTodaysShifts() throws Exception {
		Host host = new Host();
		host.start(main.class);
		// Today's date is used because the widget shows the shifts of the current day.
		Calendar now = Calendar.getInstance();
		plan(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR), "Nachtschicht");
		android.app.Application app = RuntimeEnvironment.getApplication();
		// The service gets the click extra "imgMoreClick", as a widget tap delivers it. It must
		// open the shift-start screen for today without setting its widget flag.
		app.startService(new android.content.Intent(app, widgetservice.class).putExtra(anywheresoftware.b4a.objects.RemoteViewsWrapper.CLICK_EXTRA, "imgMoreClick"));
		host.settle();
		assertEquals(xshiftstart.class, host.current().getClass());
		assertFalse(xshiftstart._start_from_widget);
		assertTrue(host.texts().toString(), host.texts().toString().contains("Nachtschicht  22:00-06:00"));
		host.click("Heute eintragen / bearbeiten");
		assertEquals(odayedit.class, host.current().getClass());
	}

	/** From the start to the main menu. */
	static Host menu() {
		Host host = new Host();
		host.start(main.class);
		toMenu(host);
		return host;
	}

	/** The wizard a new database opens closed, then the calendar's menu and its last entry. */
	static void toMenu(Host host) {
		// "Beenden" and "Hauptmenü" get real touch events through touch; the "≡" button between
		// them takes a plain click.
		touch(host, "Beenden");
		host.click("\u2261");
		touch(host, "Hauptmen\u00fc");
	}

	/**
	 * Taps the centre of the view showing text: ACTION_DOWN at uptime t and ACTION_UP 50 ms later,
	 * both sent to the decor view so it picks the target itself. A view at window position (100,
	 * 400), sized 200×50, is tapped at (200, 425).
	 */
	static void touch(Host host, String text) {
		View root = host.current().getWindow().getDecorView();
		View v = Host.find(root, text);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		host.settle();
	}

	/** Taps the checkbox in the row of the caption. */
	static void tick(Host host, String caption) {
		View root = host.current().getWindow().getDecorView();
		View label = Host.find(root, caption);
		int[] at = new int[2];
		label.getLocationInWindow(at);
		// The checkbox is found by the caption's vertical centre in window coordinates. If no
		// visible checkbox covers that height, box returns null and performClick throws.
		View box = box(root, at[1] + label.getHeight() / 2);
		box.performClick();
		host.settle();
	}

	static View box(View v, int y) {
		if (v instanceof android.widget.CheckBox && v.getVisibility() == View.VISIBLE) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			// The bounds check is inclusive at both ends, from the top of the box down to its top
			// plus its height.
			if (y >= at[1] && y <= at[1] + v.getHeight())
				return v;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View b = box(((ViewGroup) v).getChildAt(i), y);
				if (b != null)
					return b;
			}
		return null;
	}

	/** What Android does with finished screens: they go, and the one below is resumed. */
	static void closeFinished(Host host) {
		// The loop walks from the top of the stack down, so removing an entry by index does not
		// shift entries not yet visited. Each finishing activity is paused, stopped and destroyed.
		for (int i = host.activities.size() - 1; i >= 0; i--)
			if (host.activities.get(i).get().isFinishing())
				host.activities.remove(i).pause().stop().destroy();
		// The top remaining activity is paused and resumed again. At least one unfinished activity
		// must remain, or get(-1) throws.
		host.activities.get(host.activities.size() - 1).pause().resume();
		host.settle();
	}

	/** Types into the field that follows the caption. */
	static void type(Host host, String caption, String value) {
		View label = Host.find(host.current().getWindow().getDecorView(), caption);
		ViewGroup p = (ViewGroup) label.getParent();
		((EditText) p.getChildAt(p.indexOfChild(label) + 1)).setText(value);
	}

	/**
	 * Copies the B4A list into a java.util.List so assertEquals can compare it with Arrays.asList.
	 */
	static java.util.List<Object> list(anywheresoftware.b4a.objects.collections.List l) {
		java.util.List<Object> out = new java.util.ArrayList<Object>();
		for (int i = 0; i < l.getSize(); i++)
			out.add(l.Get(i));
		return out;
	}

	static String rule(String name, boolean month, boolean deduction) throws Exception {
		clssqlex._strushiftrule r = new clssqlex._strushiftrule();
		r.Initialize();
		r.Name = name;
		r.IsMonat = month;
		r.Abzug = deduction;
		// Every rule gets the same value of 12.5 EUR; only name, month flag and deduction flag
		// differ.
		r.Value = "12.5";
		r.ValUnit = "EUR";
		global._mysqlex._addsetshiftrule(r);
		// The id read after the save, which the tests match against shift assignments.
		return r.UniqueID;
	}

	static void plan(int day, int month, int year, String shift) throws Exception {
		clssqlex._strucdayentry e = new clssqlex._strucdayentry();
		e.Initialize();
		e.Tag = day;
		e.Monat = month;
		e.Jahr = year;
		e.Schichtname = shift;
		// The shift id is looked up by name, but the working time is always 22:00-06:00, whatever
		// the shift.
		e.SchichtID = String.valueOf(global._getschichtidnachname(main.processBA, shift));
		e.Arbeitszeit = "22:00-06:00";
		global._mysqlex._tageseintrag_addset(String.valueOf(month), String.valueOf(year), e);
	}
}
