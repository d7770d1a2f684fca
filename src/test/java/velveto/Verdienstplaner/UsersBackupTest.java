/*
 * Robolectric tests of user databases, backup and restore, each starting the app fresh through
 * start() and then moving through its English menus as a user would. Helpers read and plan
 * calendar days, add and switch users and write a backup by mail; assertions then check clsuser's
 * user list and database ids, files in the app's files directory and on external storage, and the
 * intents the host records in host.outside. Dialog answers go into Msgbox.answers before the click
 * that raises the dialog. reinstall ends the host and empties the files directory while external
 * storage keeps its files, which the first-start restore cases rely on.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/** Users, backup and restore (jobs M1–M16), each driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class UsersBackupTest {
	/**
	 * Replaced when a test starts the app again, as the reinstall cases do.
	 */
	Host host;

	/** The app as on a first start: the wizard it opens is closed with Back, the calendar shows. */
	void start() {
		host = new Host();
		host.start(main.class);
		// Closes the wizard that a new database opens, so the calendar is in front.
		host.leave();
	}

	/**
	 * The calendar must be showing, since the path starts at its ≡ button.
	 */
	void menu(String entry) {
		host.click("≡");
		host.tap("Main menu");
		host.click(entry);
	}

	/** What the calendar shows under day d ("" for a free day). */
	String day(int d) {
		// A cell's text starts with the day number and a line break, which keeps day 1 from
		// matching day 15; a free day yields "", and a missing day fails naming the current
		// screen.
		for (String t : host.texts())
			if (t.startsWith(d + "\n"))
				return t.substring(t.indexOf('\n') + 1);
		throw new AssertionError("No day " + d + " on " + host.current().getClass().getSimpleName());
	}

	void plan(int d, String shift) {
		// The tap target is the cell's whole text, so day(d) is read first to build it.
		host.tap(d + "\n" + day(d));
		host.tap(shift);
	}

	/** On the user list: +, the name typed, OK; with from, a copy of that user's data. */
	void addUser(String name, String from) throws Exception {
		host.click("+");
		// Replaces the proposed name "Default"; with from, the copy box is checked and its label
		// tapped to open the picker where from is chosen.
		host.type("Default", name);
		if (from != null) {
			host.check("Copy user");
			host.tap(uusersetting.mostCurrent._chkcopyuser._gettext());
			host.pick(from);
		}
		host.click("OK");
		host.resumeTop();
	}

	void switchTo(String name) {
		host.tap(name);
		// The list's OK button is reached through the screen's field, since it is pressed as a
		// view.
		host.click(uusers.mostCurrent._butok.getObject());
		host.resumeTop();
	}

	/** From the calendar: a backup with a note, sent by mail; back on the calendar. */
	void backup(String note) {
		menu("Backup");
		// The first empty field takes the address and the next empty one the note; findLast
		// presses the last view labelled Send.
		host.type("", "me@mail.example");
		host.type("", note);
		host.click(Host.findLast(host.current().getWindow().getDecorView(), "Send"));
		host.resumeTop();
		host.leave();
	}

	static clsuser users() throws Exception {
		return global._getusercls(main.processBA);
	}

	static File internal(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static File external(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	static void copy(File from, File to) throws Exception {
		to.getParentFile().mkdirs();
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** The app is installed anew: its own files are gone, the external storage keeps its files. */
	void reinstall() {
		// The host ends first; only the files directory's top-level entries are deleted, while
		// external storage is left as it is.
		host.end();
		for (File f : RuntimeEnvironment.getApplication().getFilesDir().listFiles())
			f.delete();
	}

	@Test
	public void m1_switchShowsEachUsersCalendar() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Select user");
		addUser("Work", null);
		switchTo("Work");
		// The other user's shift shows in Work's calendar prefixed by its owner's name.
		assertEquals("Default: Early shift", day(5));
		plan(6, "Late shift");
		menu("Select user");
		switchTo("Default");
		assertEquals("Early shift", day(5));
		assertEquals("Work: Late shift", day(6));
	}

	@Test
	public void m2_addEmptyUserAndCopyOfAnother() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Select user");
		host.click("+");
		host.click("OK");
		assertTrue(host.current() instanceof uusersetting);
		// OK with no name keeps the editor open; leave abandons it.
		host.leave();
		addUser("Work", null);
		switchTo("Work");
		plan(6, "Late shift");
		menu("Select user");
		addUser("Copy", "Default");
		// Users are listed in creation order, and adding the copy does not change the active user
		// Work.
		assertEquals(Arrays.asList("Default", "Work", "Copy"), users()._getuserlist().getObject());
		assertEquals("Work", users()._getusername());
		switchTo("Copy");
		// Copy holds Default's shift as its own and still shows Default's shift under its prefix.
		assertEquals("Early shift\nDefault: Early shift", day(5));
		assertEquals("Work: Late shift", day(6));
	}

	@Test
	public void m3_renameMakeStandardAndShowId() throws Exception {
		start();
		menu("Select user");
		addUser("Work", null);
		String id = users()._getdatabaseid("Work.db");
		host.tap("Work");
		host.click(uusers.mostCurrent._butedit.getObject());
		// The editor shows the last eight characters of the user's database id.
		assertTrue(host.texts().contains(id.substring(id.length() - 8)));
		host.type("Work", "Default");
		host.click("OK");
		// Renaming to the taken name Default is refused and the editor stays.
		assertTrue(host.current() instanceof uusersetting);
		host.type("Default", "Job");
		host.check("Default user for the shift alarm and widget");
		host.click("OK");
		host.resumeTop();
		// The rename moves the database file and the tick makes Job the standard user.
		assertTrue(internal("Job.db").exists());
		assertFalse(internal("Work.db").exists());
		assertEquals("Job", users()._getstandarduser());
		assertTrue(host.texts().contains("Created (Default)"));
	}

	@Test
	public void m4_deleteUserRemovesItsDatabase() throws Exception {
		start();
		menu("Select user");
		addUser("Work", null);
		host.tap("Work");
		// With CANCEL the delete is declined and the file stays; with POSITIVE both file and list
		// row go.
		Msgbox.answers.add(DialogResponse.CANCEL);
		host.click(uusers.mostCurrent._butdelete.getObject());
		assertTrue(internal("Work.db").exists());
		host.tap("Work");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click(uusers.mostCurrent._butdelete.getObject());
		assertFalse(internal("Work.db").exists());
		assertFalse(host.texts().contains("Work"));
		host.tap("Default");
		// The Default user's delete button is detached from the layout.
		assertNull(uusers.mostCurrent._butdelete.getObject().getParent());
	}

	@Test
	public void m5_hideAndShowUserInCalendar() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Select user");
		addUser("Work", null);
		switchTo("Work");
		assertEquals("Default: Early shift", day(5));
		menu("Select user");
		// The tick toggles Default's visibility; two leaves reach the calendar, where its shift is
		// gone until the second toggle.
		host.check("Default");
		assertFalse(users()._isvisibleuser("Default"));
		host.leave();
		host.leave();
		assertEquals("", day(5));
		menu("Select user");
		host.check("Default");
		host.leave();
		host.leave();
		assertEquals("Default: Early shift", day(5));
	}

	@Test
	public void m7_backupSentByMail() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Backup");
		// An address without @ keeps the backup screen open and not finishing.
		host.type("", "me$mail.example");
		host.click(Host.findLast(host.current().getWindow().getDecorView(), "Send"));
		assertTrue(host.current() instanceof xbackup && !host.current().isFinishing());
		host.type("me$mail.example", "me@mail.example");
		host.type("", "before the move");
		host.click(Host.findLast(host.current().getWindow().getDecorView(), "Send"));
		// The last recorded outside intent is a chooser wrapping the send intent.
		Intent chooser = host.outside.get(host.outside.size() - 1);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("me@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Backuptext : before the move", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("backupSchichtkalender.db"));
		// The address is remembered in the app settings, and the backup file lands in VP on
		// external storage.
		assertEquals("me@mail.example", global._mysql._getappsettings().LastBackupMail);
		assertTrue(external("VP/backupSchichtkalender.db").exists());
	}

	@Test
	public void m8_findBackupOnDeviceAndRestore() throws Exception {
		start();
		plan(5, "Early shift");
		backup("before");
		copy(external("VP/backupSchichtkalender.db"), external("Download/backupSchichtkalender.db"));
		copy(external("VP/backupSchichtkalender.db"), external("Documents/backupSchichtkalender.db"));
		plan(5, "Late shift");
		plan(6, "Night shift");
		menu("Backup");
		host.click("Restore");
		host.click("Search the phone");
		// The search finds the two copies placed in Download and Documents.
		assertEquals(2, xbackup.mostCurrent._lstpanel.getSize());
		host.tap("sdcard/Documents/backupSchichtkalender.db");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		// After the Documents entry is tapped, the first row's delete button with a positive
		// answer removes that file.
		host.click((android.view.View) xbackup.mostCurrent._lstkill.Get(0));
		assertFalse(external("Documents/backupSchichtkalender.db").exists());
		assertEquals(1, xbackup.mostCurrent._lstpanel.getSize());
		host.tap("sdcard/Download/backupSchichtkalender.db");
		// The restore is declined once with CANCEL, then accepted; the data return to the backup's
		// state, with day 6 free.
		Msgbox.answers.add(DialogResponse.CANCEL);
		host.click((android.view.View) xbackup.mostCurrent._lstedit.Get(0));
		assertTrue(host.current() instanceof xbackup);
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click((android.view.View) xbackup.mostCurrent._lstedit.Get(0));
		host.resumeTop();
		assertEquals("Early shift", day(5));
		assertEquals("", day(6));
	}

	@Test
	public void m9_restoreFromPickedFile() throws Exception {
		start();
		plan(5, "Early shift");
		backup("before");
		plan(5, "Late shift");
		menu("Backup");
		host.click("Restore");
		Uri notes = Uri.parse("content://documents/notes.txt");
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(notes, new ByteArrayInputStream("shopping list".getBytes()));
		host.click("Select file");
		host.answer(host.outside.get(host.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(notes));
		// A picked file that is no backup is refused with a toast, and no copy stays in the
		// external root.
		assertEquals("No backup file", ShadowToast.getTextOfLatestToast());
		assertFalse(external("backupSchichtkalender.db").exists());
		Uri picked = Uri.parse("content://documents/backup");
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, Files.newInputStream(external("VP/backupSchichtkalender.db").toPath()));
		host.click("Select file");
		host.answer(host.outside.get(host.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(picked));
		host.resumeTop();
		// The temporary copy is also removed after a successful restore.
		assertFalse(external("backupSchichtkalender.db").exists());
		assertEquals("Early shift", day(5));
	}

	@Test
	public void m10_restoreAutomaticBackup() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Backup");
		host.click("Auto Backup");
		// Autobackup 0 is the one written at start, before any shift was planned, so restoring it
		// leaves day 5 free.
		host.tap("Autobackup 0");
		Msgbox.answers.add(DialogResponse.CANCEL);
		host.click((android.view.View) xbackup.mostCurrent._lsteditauto.Get(0));
		assertTrue(host.current() instanceof xbackup && !host.current().isFinishing());
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click((android.view.View) xbackup.mostCurrent._lsteditauto.Get(0));
		assertEquals("Auto backup done", ShadowToast.getTextOfLatestToast());
		host.resumeTop();
		assertEquals("", day(5));
	}

	@Test
	public void m11_importAnotherUsersDatabase() throws Exception {
		start();
		global._dbdevelop = true;
		// a database from another phone: a user's file whose user is gone here
		menu("Select user");
		addUser("Work", null);
		host.leave();
		String id = users()._getdatabaseid("Work.db");
		copy(internal("Work.db"), external("Download/database_work.db"));
		// The file's user is gone here, so the import adds it as Imported0 with the same database
		// id.
		users()._deleteuser("Work");
		menu("Import User");
		host.click("Search the phone");
		host.tap(external("Download/database_work.db").getPath());
		host.click((android.view.View) xbackup.mostCurrent._lstedit.Get(0));
		host.resumeTop();
		assertEquals(Arrays.asList("Default", "Imported0"), users()._getuserlist().getObject());
		assertEquals(id, users()._getdatabaseid("Imported0.db"));
	}

	@Test
	public void m12_dailyAutomaticBackupKeepsEleven() throws Exception {
		start();
		// Start writes one automatic backup; leaving and returning on the same day adds none.
		assertEquals(1, users()._getautobackuplist().getSize());
		host.leaveAndReturn();
		assertEquals(1, users()._getautobackuplist().getSize());
		// the backups of the eleven days before, as a device holds them after some weeks
		anywheresoftware.b4a.objects.collections.Map past = new anywheresoftware.b4a.objects.collections.Map();
		past.Initialize();
		long now = anywheresoftware.b4a.keywords.DateTime.getNow();
		// Eleven copies dated one to eleven days back, oldest first; together with the day's new
		// backup that would make 12.
		for (int i = 11; i >= 1; i--) {
			copy(internal("database.db"), internal("database.db" + i));
			past.Put("database.db" + i, now - i * 86400000L);
		}
		users()._setautobackuplist(past);
		host.leaveAndReturn();
		anywheresoftware.b4a.objects.collections.Map kept = users()._getautobackuplist();
		// One is dropped: database.db11 is deleted, database.db10 comes first, and index 10 holds
		// a further entry whose file exists.
		assertEquals(11, kept.getSize());
		assertFalse(internal("database.db11").exists());
		assertEquals("database.db10", kept.GetKeyAt(0));
		assertTrue(internal(BA.ObjectToString(kept.GetKeyAt(10))).exists());
	}

	@Test
	public void m13_firstStartRestoresExternalBackup() throws Exception {
		start();
		plan(5, "Early shift");
		backup("before");
		reinstall();
		host = new Host();
		host.start(main.class);
		// Answering the permission request lets the first start find the external backup and
		// restore it.
		host.permit(true);
		assertEquals("Early shift", day(5));
	}

	@Test
	public void m14_factoryResetLeavesFreshDatabase() throws Exception {
		start();
		plan(5, "Early shift");
		menu("Select user");
		addUser("Work", null);
		host.leave();
		Msgbox.answers.add(DialogResponse.CANCEL);
		// CANCEL declines the reset and Work.db stays; the screen's button with POSITIVE then
		// removes other users and leaves Default with a free calendar.
		menu("Factory settings");
		assertTrue(internal("Work.db").exists());
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("Factory settings");
		host.resumeTop();
		host.leave();
		assertFalse(internal("Work.db").exists());
		assertEquals(Arrays.asList("Default"), users()._getuserlist().getObject());
		assertEquals("", day(5));
	}

	@Test
	public void m15_supportMail() throws Exception {
		start();
		menu("Support");
		host.click("E-mail support");
		Intent mail = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		// Support opens a mailto view intent with a fixed subject and an empty body.
		assertEquals("mailto:support@helpdesk.example?subject=Supportanfrage FVP&body=", mail.getDataString());
	}

	@Test
	public void m16_legacyDatabaseTakenOverOnFirstOpen() throws Exception {
		start();
		plan(5, "Early shift");
		copy(internal("database.db"), external("VerdienstPlaner/database.db"));
		reinstall();
		// With no backup in VP, the first start takes over the old database and moves it into its
		// Backup subfolder.
		external("VP/backupSchichtkalender.db").delete();
		host = new Host();
		host.start(main.class);
		assertEquals("Early shift", day(5));
		assertFalse(external("VerdienstPlaner/database.db").exists());
		assertTrue(external("VerdienstPlaner/Backup/database.db").exists());
	}
}
