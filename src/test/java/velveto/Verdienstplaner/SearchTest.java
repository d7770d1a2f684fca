/*
 * Creates empty files under the external storage root with put, then runs the music file chooser
 * and the backup screen's search, and compares the paths they list in list order. The music search
 * lists .mp3 files in any letter case and leaves out the other files laid down here. The backup
 * search reads each candidate database and lists copies of the app's own backup outside /VP/,
 * while the user import lists files by name. A last test shows default shift names translated in
 * English while they stay German in storage.
 */
package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/** File search over the external storage (P1 search, P2 clsfiles) and shift-name translation (R3). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class SearchTest {
	static String ext() {
		// The external root as the b4a File library reports it; every path built here sits under
		// it.
		return File.getDirRootExternal();
	}

	static java.io.File put(String path) throws Exception {
		// Parent folders are created first, and createNewFile leaves any existing file in place.
		java.io.File f = new java.io.File(ext(), path);
		f.getParentFile().mkdirs();
		f.createNewFile();
		return f;
	}

	static java.util.List<String> backups() {
		java.util.List<String> out = new java.util.ArrayList<String>();
		// Collects Pfad from each entry on the backup screen's list, in list order.
		for (int i = 0; i < xbackup.mostCurrent._lstitems.getSize(); i++)
			out.add(((clssql._strudbbackup) xbackup.mostCurrent._lstitems.Get(i)).Pfad);
		return out;
	}

	@Test
	public void p1_musicSearchOverExternalStorage() throws Exception {
		Host host = MainScreenTest.calendar();
		Common.StartActivity(main.processBA, wringtoneedit.getObject());
		host.settle();
		// nothing on the storage: an empty list and the not-found text
		host.tap("Datei w\u00e4hlen");
		clsshowfiles f = omusicchoose.mostCurrent._files;
		assertEquals(0, f._lstpathes.getSize());
		// The search label shows the chooser's not-found text.
		assertEquals(f._text_keine_gefunden, String.valueOf(f._lblsuche.getText()));
		host.leave();
		put("Music/a.mp3");
		put("Music/sub/B.MP3");
		put("Music/.c.mp3");
		put("Android/data/d.mp3");
		put("notes.txt");
		host.tap("Datei w\u00e4hlen");
		// Of the five files, only a.mp3 and B.MP3 are listed (an upper-case extension matches);
		// .c.mp3, the file under Android/data and notes.txt are not.
		assertEquals(Arrays.asList(ext() + "/Music/a.mp3", ext() + "/Music/sub/B.MP3"), omusicchoose.mostCurrent._files._lstpathes.getObject());
		assertTrue(host.texts().contains("Music"));
		host.leave();
		host.leave();
		// the user import (the backup screen in import mode) searches "database*.db" with case
		java.nio.file.Path db = new java.io.File(ext() + "/VP", global._backupname).toPath();
		// Creates the Download folder so the copies below have somewhere to go.
		put("Download/x");
		java.nio.file.Files.copy(db, new java.io.File(ext(), "Download/database_2020.db").toPath());
		java.nio.file.Files.copy(db, new java.io.File(ext(), "Download/Database_2021.db").toPath());
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Backup");
		host.tap("Wiederherstellen");
		// Set directly before the search is clicked. Only database_2020.db is listed, because
		// Database_2021.db differs in case.
		xbackup._userimport = true;
		WizardSearchLanguageTest.click(xbackup.mostCurrent._butsuche.getObject(), host);
		assertEquals(Arrays.asList(ext() + "/Download/database_2020.db"), backups());
	}

	@Test
	public void p2_backupSearchOnDevice() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Backup");
		host.tap("Wiederherstellen");
		// only the app's own backup in /VP/, which names no database: nothing is listed
		WizardSearchLanguageTest.click(xbackup.mostCurrent._butsuche.getObject(), host);
		assertEquals(0, backups().size());
		// copies of it elsewhere are read and listed, under the backup name or as "Backup Database"
		java.nio.file.Path vp = new java.io.File(ext() + "/VP", global._backupname).toPath();
		// REPLACE_EXISTING is needed because put has just created an empty file at the target.
		java.nio.file.Files.copy(vp, put("Download/" + global._backupname).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		WizardSearchLanguageTest.click(xbackup.mostCurrent._butsuche.getObject(), host);
		// Found backups are listed with a "sdcard/" path rather than the full root.
		assertEquals(Arrays.asList("sdcard/Download/" + global._backupname), backups());
		java.nio.file.Files.copy(vp, put("Old/Backup Database").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		WizardSearchLanguageTest.click(xbackup.mostCurrent._butsuche.getObject(), host);
		assertEquals(Arrays.asList("sdcard/Download/" + global._backupname, "sdcard/Old/Backup Database"), backups());
		clssql._strudbbackup b = (clssql._strudbbackup) xbackup.mostCurrent._lstitems.Get(1);
		// The note read back for this copy is "Autobackup".
		assertEquals("Autobackup", b.BackupNotiz);
		assertTrue(host.texts().contains("sdcard/Old/Backup Database"));
	}

	@Test
	public void r3_defaultShiftNamesShownTranslatedAndStoredGerman() throws Exception {
		Host host = MainScreenTest.calendar();
		MainScreenTest.menu(host, "Hauptmen\u00fc");
		host.click("Sprache");
		host.tap("English");
		MainScreenTest.plan(host, 10, "Early shift");
		MainScreenTest.plan(host, 11, "Night shift");
		// Entries planned in English are stored under the German default names.
		assertEquals("Fr\u00fchschicht", MainScreenTest.entry(10).Schichtname);
		assertEquals("Nachtschicht", MainScreenTest.entry(11).Schichtname);
		// The calendar cell shows the day and the translated name.
		assertEquals("11\nNight shift", MainScreenTest.cell(host, 11));
		// a name that is no default shift stays as it is both ways
		assertEquals("Overtime", global._convertshiftname(main.processBA, "Overtime"));
		assertEquals("Overtime", global._getoriginalshiftname(main.processBA, "Overtime"));
	}
}
