package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Shift alarms, reminders, widgets and the audio browser under the host. The app reads
 * the host's clock (the runtime's DateTime is instrumented), so alarms fire at their time; each
 * test starts on Tue 10.03.2026 with a fresh database. NATIVE graphics: the alarm screen sizes its
 * texts by measuring them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de", instrumentedPackages = "anywheresoftware.b4a.keywords")
public class ServicesTest {
	Host host;

	static long at(int h, int min) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2026, 2, 10, h, min, 0);
		return c.getTimeInMillis();
	}

	static String hhmm(long t) {
		return String.format("%tH:%<tM", t);
	}

	static long now() {
		return DateTime.getNow();
	}

	/** The app opened at h:min on a fresh database; the first-run wizard is left. */
	void open(int h, int min) {
		SystemClock.setCurrentTimeMillis(at(h, min));
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		host = new Host();
		host.start(main.class);
		host.leave();
	}

	/** Plans the shift on day 10 of the month shown, in the calendar. */
	void plan(String shift) {
		host.tap("10\n");
		host.tap(shift);
	}

	/** From the calendar through the menu to a new alarm template. */
	void newTemplate() {
		host.tap("\u2261");
		host.tap("Hauptmen\u00fc");
		host.tap("Schichtwecker hinzuf\u00fcgen");
		host.tap("Neue Weckervorlage");
	}

	/** A new alarm template: name and minutes before the shift start. */
	void template(String name, String minutes) {
		newTemplate();
		host.type(host.field(0), name);
		host.type(host.field(1), minutes);
		host.tap("OK");
	}

	/** As the template editor saves one: name, minutes before the shift start. */
	static void saveTemplate(String name, String minutes) throws Exception {
		saveTemplate(name, minutes, "");
	}

	static void saveTemplate(String name, String minutes, String ringtones) throws Exception {
		clsalarm ca = new clsalarm();
		ca._initialize(main.processBA);
		clsalarm._strualarm a = new clsalarm._strualarm();
		a.Initialize();
		a.Name = name;
		a.WeckzeitValue = minutes;
		a.RingtoneName = ringtones;
		a.Activ = true;
		ca._savetypalarm(a);
	}

	static ShadowAlarmManager alarms() {
		return Shadows.shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** The time of the next alarm that starts the service cls. */
	static long next(Class<?> cls) {
		for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
			if (Shadows.shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(cls.getName()))
				return a.triggerAtTime;
		return -1;
	}

	/** Delivers the alarms as they come due until the alarm screen shows; the time it rang. */
	long ring() throws Exception {
		long t = 0;
		for (int k = 0; k < 80 && !(host.current() instanceof wscreenwecker); k++)
			t = host.fireAlarm();
		assertTrue(host.current() instanceof wscreenwecker);
		return t;
	}

	@Test
	public void k1_shiftWithAlarmTemplateSchedulesAlarm() throws Exception {
		open(5, 0);
		plan("Fr\u00fchschicht");
		template("Fr\u00fch$", "30");
		assertEquals("Bitte einen Namen ohne $ | ; eingeben.", ShadowToast.getTextOfLatestToast());
		host.type(host.field(0), "Fr\u00fchschicht");
		host.tap("OK");
		// 06:00 shift, 30 minutes before: 05:30; svcwecker looks again every 5 minutes until then
		assertEquals(5 * 60000, next(svcwecker.class) - now(), 1000);
		while (svcalarm._starttime.equals(""))
			host.fireAlarm();
		assertEquals("05:30", svcalarm._starttime);
		assertEquals("05:25", hhmm(now()));
		assertEquals(10000, next(svcalarm.class) - now(), 1000);
		assertEquals("05:30", hhmm(ring()));
	}

	@Test
	public void k1_trialWithFullEditionInstalledSwitchesAlarmsOff() throws Exception {
		open(5, 20);
		saveTemplate("Fr\u00fchschicht", "30");
		plan("Fr\u00fchschicht");
		global._testversion = true;
		host.fireAlarm();
		assertFalse(svcwecker._cls._mysql._getweckersettings().Aktiv);
		assertEquals("", svcalarm._starttime);
		assertEquals(-1, next(svcalarm.class));
	}

	@Test
	public void k3_alarmMissedWhileAsleepRingsOnWaking() throws Exception {
		open(5, 26);
		saveTemplate("Fr\u00fchschicht", "30");
		plan("Fr\u00fchschicht");
		host.fireAlarm();
		assertEquals("05:30", svcalarm._starttime);
		// the watcher's next look comes 7 minutes late
		SystemClock.setCurrentTimeMillis(at(5, 33));
		host.fireAlarm();
		assertTrue(host.current() instanceof wscreenwecker);
		assertEquals("Fr\u00fchschicht", svcwecker._lastalarmname);
	}

	@Test
	public void k4_snoozeRingsAgainAndStopEnds() throws Exception {
		open(5, 29);
		saveTemplate("Fr\u00fchschicht", "30");
		clssql._struweckersettings set = global._mysql._getweckersettings();
		set.SnoozeDuration = "2";
		global._mysql._setweckersettings(set);
		plan("Fr\u00fchschicht");
		assertEquals("05:30", hhmm(ring()));
		assertTrue(wscreenwecker._mp.IsPlaying());
		host.tap("Schlummern");
		assertEquals("05:32", svcwecker._snoozetime);
		assertFalse(host.current() instanceof wscreenwecker);
		assertEquals("05:32", hhmm(ring()));
		host.tap("Aus");
		assertFalse(svcwecker._issnooze);
		assertEquals(-1, next(svcalarm.class));
		assertEquals(60000, next(svcwecker.class) - now(), 1000);
	}

	@Test
	public void k2_appointmentReminderPostsNotification() throws Exception {
		open(5, 10);
		clssql._structerminvorlage t = new clssql._structerminvorlage();
		t.Initialize();
		t.Name = "Zahnarzt";
		t.Tag = "10";
		t.Uhrzeit = "05:40";
		t.UID = "z1";
		t.lngAlarm = String.valueOf(at(5, 20));
		global._mysql._terminaddchange(t, 3, 2026);
		// a reminder more than 15 minutes past is left out
		t.Name = "Verpasst";
		t.UID = "v1";
		t.lngAlarm = String.valueOf(at(4, 50));
		global._mysql._terminaddchange(t, 3, 2026);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		for (int k = 0; k < 40 && Shadows.shadowOf(nm).getNotification(1) == null; k++)
			host.fireAlarm();
		Notification n = Shadows.shadowOf(nm).getNotification(1);
		assertEquals("05:20", hhmm(now()));
		assertEquals("Erinnerung", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("05:40  Zahnarzt", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// the next look a minute later does not raise it again
		host.fireAlarm();
		assertEquals("05:21", hhmm(now()));
		assertSame(n, Shadows.shadowOf(nm).getNotification(1));
	}

	/** Music on the device: Music/wecker.mp3 (42 s), Music/Rock/laut.mp3 and a text file. */
	static File music() throws Exception {
		File music = new File(android.os.Environment.getExternalStorageDirectory(), "Music");
		new File(music, "Rock").mkdirs();
		for (String f : new String[] { "wecker.mp3", "Rock/laut.mp3", "notiz.txt" })
			Files.write(new File(music, f).toPath(), new byte[10]);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(music, "wecker.mp3").getPath()), new ShadowMediaPlayer.MediaInfo(42000, 0));
		return music;
	}

	/** From the calendar to the ringtone list of a new alarm template. */
	void ringtones() {
		newTemplate();
		host.tap(Host.find(host.current().getWindow().getDecorView(), "Klingelton hinzuf\u00fcgen"));
	}

	@Test
	public void k5_ringtoneListAddPlayChooseDelete() throws Exception {
		File music = music();
		open(5, 0);
		ringtones();
		host.tap("+");
		host.type(host.field(0), "Weckruf");
		host.tap("OK");
		assertEquals("Bitte eine Datei w\u00e4hlen.", ShadowToast.getTextOfLatestToast());
		host.type(host.field(1), music.getPath() + "/wecker.mp3");
		host.type(host.field(3), "12");
		host.tap("OK");
		assertEquals(Arrays.asList("Weckruf", "wecker.mp3", "(00:00-00:12)"), tail(host.texts(), 3));
		host.tap("Weckruf");
		// the row's buttons: choose, edit, delete, play
		host.tap(host.views(Button.class).get(3));
		assertTrue(wringtoneoverview.mostCurrent._mp.IsPlaying());
		host.tap(host.views(Button.class).get(0));
		assertTrue(host.current() instanceof wweckervorlage);
		assertEquals("Weckruf", tail(host.texts(), 3).get(0).trim());
		host.tap(Host.find(host.current().getWindow().getDecorView(), "Klingelton hinzuf\u00fcgen"));
		host.tap("Weckruf");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.tap(host.views(Button.class).get(2));
		assertEquals(0, global._mysql._loadringtonetypes().getSize());
	}

	@Test
	public void k7_audioBrowserListsFolderAndPreviewsFile() throws Exception {
		music();
		open(5, 0);
		ringtones();
		host.tap("+");
		host.tap("Datei w\u00e4hlen");
		host.tap("OK");
		assertEquals("Bitte eine Datei antippen.", ShadowToast.getTextOfLatestToast());
		host.tap("Music");
		// the folder's subfolder and its mp3 file, below the way up
		assertEquals(Arrays.asList(". . .", "Rock", "wecker.mp3"), tail(host.texts(), 3));
		host.tap("wecker.mp3");
		assertTrue(((omusicchoose) host.current())._files._mplay.IsPlaying());
		assertEquals(42000, omusicchoose._chosenms);
		host.tap("OK");
		assertTrue(host.current() instanceof wringtoneedit);
		assertEquals("wecker.mp3", wringtoneedit._ringtone_item.Name);
		assertEquals("42", wringtoneedit._ringtone_item.Endtime);
	}

	@Test
	public void k7_fileInFolderOfFewerRowsIsPicked() throws Exception {
		File music = music();
		for (String f : new String[] { "A", "B" }) {
			new File(music, "Rock/" + f).mkdirs();
			Files.write(new File(music, "Rock/" + f + "/" + f + ".mp3").toPath(), new byte[10]);
		}
		open(5, 0);
		ringtones();
		host.tap("+");
		host.tap("Datei w\u00e4hlen");
		host.tap("Music");
		host.tap("Rock");
		host.tap("B"); // the third row, into a folder of two
		host.tap("B.mp3");
		SeenFaultsTest.noFailure(host);
		assertEquals("B.mp3", omusicchoose._chosenfile);
	}

	@Test
	public void k6_dayOverrideWinsOverFixedTime() throws Exception {
		open(5, 10);
		plan("Fr\u00fchschicht");
		// a day's own alarm time (the day editor is not part of the app)
		clsalarm ca = new clsalarm();
		ca._initialize(main.processBA);
		clsalarm._strualarmaktiv day = new clsalarm._strualarmaktiv();
		day.Initialize();
		day.Alarmname = "Fr\u00fchschicht";
		day.Aktiv = true;
		day.Weckzeit = "05:14";
		day.Tag = 9;
		ca._setdayweckerinfo(9, day);
		newTemplate();
		host.type(host.field(0), "Fr\u00fchschicht");
		host.tap("Feste Weckzeit (sonst Minuten vor Schichtbeginn)");
		host.type(host.field(1), "5:7x");
		host.tap("OK");
		assertEquals("Weckzeit bitte als HH:MM eingeben.", ShadowToast.getTextOfLatestToast());
		host.type(host.field(1), "05:12");
		host.tap("OK");
		assertEquals("05:14", svcalarm._starttime);
		// without the day's time the template's fixed time counts (the alarm settings restart the check)
		ca._deldayweckerinfo(9, "Fr\u00fchschicht");
		host.leave();
		host.tap("Wecker");
		host.tap("OK");
		assertEquals("05:12", svcalarm._starttime);
	}

	@Test
	public void k9_oldRingtoneNamesBecomeIdsOnStart() throws Exception {
		open(5, 0);
		global._mysql._savesetting("tmpfreefourteen", "Weckruf$/sdcard/Music/wecker.mp3$0$30$30$false$100");
		saveTemplate("Fr\u00fchschicht", "30", "Weckruf;Unbekannt");
		// the next start of the app converts
		host = new Host();
		host.start(main.class);
		clssql._struringtonefile tone = (clssql._struringtonefile) global._mysql._loadringtonetypes().Get(0);
		assertTrue(global._mysql._getsetting("tmpfreefourteen").startsWith("\u2555"));
		clsalarm ca = new clsalarm();
		ca._initialize(main.processBA);
		assertEquals(tone.UniqueID + ";Unbekannt", ca._gettypealarm("Fr\u00fchschicht").RingtoneName);
	}

	@Test
	public void k8_knobsSetPartOfFile() throws Exception {
		music();
		open(5, 0);
		ringtones();
		host.tap("+");
		host.tap("Datei w\u00e4hlen");
		host.tap("Music");
		host.tap("wecker.mp3");
		omusicchoose m = (omusicchoose) host.current();
		int range = m._line.getWidth() - m._knobfrom.getWidth();
		// a quarter of the way in: 10.5 s of 42 s, played from there
		host.drag(m._knobfrom.getObject(), range / 4f);
		assertEquals(10500, omusicchoose._fromms, 500);
		assertTrue(m._files._mplay.IsPlaying());
		assertEquals(10500, m._files._mplay.getPosition(), 500);
		host.drag(m._knobto.getObject(), -range / 4f);
		assertEquals(31500, omusicchoose._toms, 500);
		host.tap("OK");
		assertEquals("10", wringtoneedit._ringtone_item.Starttime);
		assertEquals("31", wringtoneedit._ringtone_item.Endtime);
	}

	/** What the placed widget shows. */
	static View widget(int id) {
		return Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
	}

	static int textColor(int widget, int view) {
		return ((TextView) widget(widget).findViewById(view)).getCurrentTextColor();
	}

	/** Early shift on the 10th, late shift on the 11th. */
	void twoShifts() {
		plan("Fr\u00fchschicht");
		host.tap("11\n");
		host.tap("Sp\u00e4tschicht");
	}

	@Test
	public void l1_wideWidgetShowsNextTenDays() throws Exception {
		open(5, 0);
		twoShifts();
		List<String> t = Host.texts(widget(host.addWidget(widgetservice.class)));
		assertEquals(Arrays.asList("Di", "10.M\u00e4r", "Fr\u00fchschicht", "06:00-14:00", "Mi", "11.M\u00e4r", "Sp\u00e4tschicht", "14:00-22:00", "Do", "12.M\u00e4r", "Frei"), t.subList(0, 11));
		assertEquals(Arrays.asList("Do", "19.M\u00e4r", "Frei"), tail(t, 3));
	}

	@Test
	public void l2_wideWidgetArrowsAndTaps() throws Exception {
		open(5, 0);
		twoShifts();
		int id = host.addWidget(widgetservice.class);
		widget(id).findViewById(R.id.panDown).performClick();
		host.settle();
		assertEquals(Arrays.asList("Mi", "11.M\u00e4r", "Sp\u00e4tschicht"), Host.texts(widget(id)).subList(0, 3));
		widget(id).findViewById(R.id.panUp).performClick();
		widget(id).findViewById(R.id.panUp).performClick();
		host.settle();
		assertEquals(Arrays.asList("Mo", "09.M\u00e4r", "Frei"), Host.texts(widget(id)).subList(0, 3));
		widget(id).findViewById(R.id.imgMoreClick).performClick();
		host.settle();
		assertTrue(host.current() instanceof xshiftstart);
		widget(id).findViewById(R.id.panClickClick).performClick();
		host.settle();
		assertTrue(host.current() instanceof main);
	}

	@Test
	public void l3_smallWidgetShowsFourDaysAndOpensApp() throws Exception {
		open(5, 0);
		twoShifts();
		int id = host.addWidget(widgetservice1.class);
		assertEquals(Arrays.asList("Di", "10.M\u00e4r", "Fr\u00fchschicht", "06:00-14:00", "Mi", "11.M\u00e4r", "Sp\u00e4tschicht", "14:00-22:00", "Do", "12.M\u00e4r", "Frei", "Fr", "13.M\u00e4r", "Frei"), Host.texts(widget(id)));
		// the user leaves the app; a tap on the widget brings it back
		host.leave();
		widget(id).findViewById(R.id.click).performClick();
		host.settle();
		assertTrue(host.current() instanceof main);
	}

	@Test
	public void l4_refreshAfterBootKeepsWidgetOnToday() throws Exception {
		open(23, 50);
		twoShifts();
		int id = host.addWidget(widgetservice.class);
		host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		long refresh = next(svcwidgetrefresh.class);
		assertEquals(30 * 60000, refresh - now(), 1000);
		while (now() < refresh)
			host.fireAlarm();
		// past midnight the widget starts with the 11th, and the refresh is armed again
		assertEquals(Arrays.asList("Mi", "11.M\u00e4r", "Sp\u00e4tschicht"), Host.texts(widget(id)).subList(0, 3));
		assertEquals(30 * 60000, next(svcwidgetrefresh.class) - now(), 1000);
	}

	@Test
	public void l5_widgetThemeColoursText() throws Exception {
		open(5, 0);
		int id = host.addWidget(widgetservice.class);
		// the new database's widget theme 11: black text
		assertEquals(Color.BLACK, textColor(id, R.id.lblWochentag1));
		clssql._struappsettings app = global._mysql._getappsettings();
		app.LayoutIDWidget = "4";
		global._mysql._setappsettings(app);
		// placing a second widget updates all of them
		host.addWidget(widgetservice.class);
		assertEquals(Color.WHITE, textColor(id, R.id.lblWochentag1));
		assertEquals("theme4/widget.png", modwidget._texture_bg_menu_banner);
		// Sunday keeps its own colour
		assertEquals(Color.rgb(13, 38, 142), textColor(id, R.id.lblWochentag6));
	}

	static List<String> tail(List<String> l, int n) {
		return l.subList(l.size() - n, l.size());
	}
}

