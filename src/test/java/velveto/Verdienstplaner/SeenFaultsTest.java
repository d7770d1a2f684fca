/*
 * Each test starts the app, drives a chain of screens and checks the end state: a copied shift,
 * sorting with a hidden shift, a long press on the ringing alarm screen under a pinned clock, a
 * backup restore in English, an English calendar sync against CalendarStandIn, and the refusal of
 * an empty user name. noFailure checks each activity that Host keeps for the ofailure screen. menu
 * opens a drawer entry through the translated main-menu label, so it works under both the German
 * and the English qualifier.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;

/** Faults seen in use (B1, B6, K4, M8, N11, M2), each driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class SeenFaultsTest {
	/** No screen of the app went to the failure screen. */
	static void noFailure(Host host) {
		for (org.robolectric.android.controller.ActivityController<? extends Activity> c : host.activities)
			assertFalse(c.get() instanceof ofailure);
	}

	@Test
	public void b1_copyLeavesOriginal() throws Exception {
		Host host = PlanningTest.shiftList();
		// The times are read before the copy so they can be compared afterwards.
		String frueh = PlanningTest.times("Frühschicht");
		host.tapShown("Frühschicht");
		host.tapShown("Kopieren");
		host.type(host.field(0), "Früh 2");
		host.type(host.field(1), "08:00");
		host.click("OK");
		assertEquals("06:00-14:00 08:00-08:30", frueh);
		assertEquals(frueh, PlanningTest.times("Frühschicht"));
		// The copy keeps the original's end and its second range; only the start becomes 08:00.
		assertEquals("08:00-14:00 08:00-08:30", PlanningTest.times("Früh 2"));
	}

	@Test
	public void b6_sortKeepsHiddenShift() throws Exception {
		Host host = PlanningTest.shiftList();
		host.tapShown("Krank");
		host.tapShown("Bearbeiten");
		host.click("Ausblenden");
		host.click("<");
		// The queued answer confirms the sort dialog.
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("Sort");
		// The stored order still holds the hidden Krank, sorted alphabetically with the rest.
		assertEquals("[Frühschicht, Krank, Nachtschicht, Spätschicht, Urlaub]", global._mysql._getappsettings().ReihenfolgeSchichten.getObject().toString());
		host.click("Ausgeblendete Schichten anzeigen");
		host.tapShown("Krank");
		host.tapShown("Bearbeiten");
		host.click("Ausblenden");
		host.click("<");
		assertTrue(host.texts().contains("Krank"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(instrumentedPackages = "anywheresoftware.b4a.keywords") // the app reads the host's clock
	public void k4_longPressStopsAlarm() throws Exception {
		Calendar c = Calendar.getInstance();
		// clear zeroes every field, including milliseconds, so the pinned instant is exact.
		c.clear();
		c.set(2026, 2, 10, 5, 29, 0);
		SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
		// Every media source reports 60 s to the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Host host = PlanningTest.started();
		host.tap("10\n");
		host.tap("Frühschicht");
		host.click("\u2261");
		host.tapShown("Hauptmenü");
		host.click("Wecker");
		host.check("Tasten im Weckerbildschirm lange drücken");
		host.click("OK");
		host.tap("Schichtwecker hinzufügen");
		host.tap("Neue Weckervorlage");
		host.type(host.field(0), "Frühschicht");
		host.type(host.field(1), "30");
		host.tap("OK");
		// Alarms are fired at most 80 times until the ringing screen appears.
		for (int k = 0; k < 80 && !(host.current() instanceof wscreenwecker); k++)
			host.fireAlarm();
		Activity ringing = host.current();
		assertTrue(ringing instanceof wscreenwecker);
		// the finger stays on "Aus" for 1.5 s, then its cancel touch reaches the closed screen
		View root = ringing.getWindow().getDecorView();
		View stop = Host.find(root, "Aus");
		int[] at = new int[2];
		stop.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// The touch lands 5 px inside the top-left corner of the "Aus" button.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		// The screen is already finishing while the finger is still down.
		host.pass(1500);
		assertTrue(ringing.isFinishing());
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_CANCEL, at[0] + 5, at[1] + 5, 0));
		host.settle();
		// stopped: no ringing again, the watcher looks again a minute later
		assertEquals(-1, ServicesTest.next(svcalarm.class));
		// The next watcher run is one minute from now, with a tolerance of 1000 ms.
		assertEquals(60000, ServicesTest.next(svcwecker.class) - ServicesTest.now(), 1000);
		noFailure(host);
	}

	@Test
	@Config(qualifiers = "en")
	public void m8_restoreFoundBackupLeavesNoFailure() throws Exception {
		Host host = new Host();
		host.start(main.class);
		host.leave();
		host.tap("5\n");
		host.tap("Early shift");
		menu(host, "Backup");
		host.type("", "me@mail.example");
		host.type("", "before");
		// findLast takes the last view labelled Send.
		host.click(Host.findLast(host.current().getWindow().getDecorView(), "Send"));
		host.resumeTop();
		host.leave();
		// The copy in Download is what "Search the phone" finds.
		UsersBackupTest.copy(UsersBackupTest.external("VP/backupSchichtkalender.db"), UsersBackupTest.external("Download/backupSchichtkalender.db"));
		host.tap("5\nEarly shift");
		// The shift is changed after the backup, so the restore must bring Early shift back.
		host.tap("Late shift");
		menu(host, "Backup");
		host.click("Restore");
		host.click("Search the phone");
		host.tap("sdcard/Download/backupSchichtkalender.db");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		// Clicks the first found entry; the queued answer confirms the restore.
		host.click((View) xbackup.mostCurrent._lstedit.Get(0));
		host.resumeTop();
		host.pass(3000); // the search's wait timer would tick into the closed screen
		noFailure(host);
		assertTrue(host.texts().contains("5\nEarly shift"));
	}

	static void menu(Host host, String entry) throws Exception {
		host.click("\u2261");
		// Looked up by translation so the same helper works in German and English.
		host.touch(global._gettranslate(main.processBA, "oMain", "TEXT_HAUPTMENUE"));
		host.click(entry);
	}

	@Test
	@Config(qualifiers = "en")
	public void n11_englishSyncGivesOneEventADayAndRemovesIt() throws Exception {
		Host host = new Host();
		host.start(main.class);
		host.leave();
		CalendarStandIn cal = CalendarStandIn.install("bea@example.org");
		menu(host, "Sync settings");
		// _tr is given the German text as its fallback.
		host.click(mcontrols._tr(main.processBA, "oSynchronisation", "TEXT_AKTIV", "Mit dem Kalender synchronisieren"));
		host.click("OK");
		host.resumeTop();
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.touch("5\n");
		host.touch("Early shift");
		menu(host, "Sync settings");
		host.click(mcontrols._tr(main.processBA, "oSynchronisation", "TEXT_JETZT", "Jetzt synchronisieren"));
		// String.format zero-pads the month, so month 3 gives ".03.".
		String m = String.format(".%02d.", global._date.MonthID);
		// The event carries the stored German name, day 05 and the shift's times.
		assertEquals(java.util.Arrays.asList("Fr\u00fchschicht 05" + m + " 06:00-05" + m + " 14:00"), cal.events());
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click(mcontrols._tr(main.processBA, "oSynchronisation", "TEXT_ENTFERNEN", "Alle Schichten aus dem Kalender entfernen"));
		assertEquals(0, cal.events().size());
	}

	@Test
	public void m2_emptyUserNameIsRefused() throws Exception {
		Host host = PlanningTest.started();
		host.tap("5\n");
		host.tap("Frühschicht");
		menu(host, "Benutzer auswählen");
		host.click("+");
		// Replaces "Standard" in the name field with an empty string.
		host.type("Standard", "");
		host.click("OK");
		assertEquals(global._gettranslate(main.processBA, "uUserSetting", "TEXT_FEHLER_NAME"), Host.dialogMessage());
		assertTrue(host.current() instanceof uusersetting);
		// Three leaves return to the calendar, which still shows the planned day.
		host.leave();
		host.leave();
		host.leave();
		assertTrue(host.texts().contains("5\nFrühschicht"));
	}
}
