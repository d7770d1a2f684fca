/*
 * Keeps the app's profile-wide settings in an SQLite file, basic.db, in internal storage, whose
 * single table stores one Setting/Value pair per row, and manages several user profiles that each
 * live in their own ".db" file. The profile names sit in one pipe-separated "Usernames" row, and
 * the rows for back colors, font colors, visible users and imported users are pipe-separated lists
 * that follow the same positions or names. _initialize runs the field defaults, then _start, which
 * makes sure the file and table exist through _checkbasicsetting and adds rows that are missing
 * through _updatedb. Most writes go through _savesetting, which reopens the connection before
 * updating and raises the global external-sync flag. The active profile's file name is cached in
 * _dbpath until _setusername clears it. Backup packs every profile file into basic.db as a blob
 * row named "u" plus the profile name, copies the result to external storage, and restore unpacks
 * those rows again.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.iimage;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsuser extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Sub lookup table shared by all instances; filled by the first innerInitialize through
	 * loadHtSubs and reused by every later BA created here.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _tableuser = "";
	public String _colvalue = "";
	public String _dbname = "";
	/**
	 * Connection to basic.db. _close and _closeconnection swap in a fresh uninitialized SQL, and
	 * _checkbasicsetting reopens it when IsInitialized is false, so most methods call
	 * _checkbasicsetting (directly or via _getsetting/_savesetting) before touching it.
	 */
	public SQL _mysql = null;
	public int _standardbackcolor = 0;
	public int _standardfontcolor = 0;
	public String _root = "";
	/**
	 * Cached file name of the active profile, such as "database.db" or "Anna.db"; the empty string
	 * means _getactdatabase must read it again from the "Defaultname" row.
	 */
	public String _dbpath = "";
	/**
	 * Colors last read by _getforecoloruser and _getbgcoloruser; _setusername resets both to 0
	 * when the active profile changes.
	 */
	public int _userfontcolor = 0;
	public int _userbackcolor = 0;
	/**
	 * Staging file name in internal storage that an imported database is copied to before its
	 * AppID is read and it is moved to its final name.
	 */
	public String _tmpimportname = "";
	/**
	 * Name of the profile created or overwritten by the last import; _importeduserremove
	 * substitutes it when called with its special marker name.
	 */
	public String _lastimportedusername = "";
	/**
	 * Separator between the seven fields of the "SyncSettings" row; _getsyncsettings escapes it
	 * with a backslash before splitting.
	 */
	public String _delimitermain = "";
	/**
	 * One-shot switch: when true, the next _savesetting skips raising global._dosyncextern, and
	 * that call always sets it back to false.
	 */
	public boolean _dontrefreshcal = false;
	public iimage _iimage = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public global _global = null;
	public oupdatelog _oupdatelog = null;
	public mnumain _mnumain = null;
	public modlayout _modlayout = null;
	public dateutils _dateutils = null;
	public svcwebsync _svcwebsync = null;
	public ocolor _ocolor = null;
	public ofinanzeinstellungen _ofinanzeinstellungen = null;
	public ohelp _ohelp = null;
	public ointerval _ointerval = null;
	public widgetservice _widgetservice = null;
	public svcwecker _svcwecker = null;
	public svcalarm _svcalarm = null;
	public oresults _oresults = null;
	public svcgcal _svcgcal = null;
	public starter _starter = null;
	public ofeiertage _ofeiertage = null;
	public mnuschichten _mnuschichten = null;
	public oxtrasetting _oxtrasetting = null;
	public wringtoneedit _wringtoneedit = null;
	public osynchronisation _osynchronisation = null;
	public osupport _osupport = null;
	public xbackup _xbackup = null;
	public owizard _owizard = null;
	public odayrulesedit _odayrulesedit = null;
	public uusers _uusers = null;
	public oschichtzuschlag _oschichtzuschlag = null;
	public ospeziellesachen _ospeziellesachen = null;
	public ofeiertageedit _ofeiertageedit = null;
	public oschichtedit _oschichtedit = null;
	public oxubersicht _oxubersicht = null;
	public olayoutedit _olayoutedit = null;
	public xnumberdialog _xnumberdialog = null;
	public ospesen _ospesen = null;
	public wweckeroverview _wweckeroverview = null;
	public uusersetting _uusersetting = null;
	public osonderzahlungen _osonderzahlungen = null;
	public oxinfo _oxinfo = null;
	public xshiftstart _xshiftstart = null;
	public ozeitkonto _ozeitkonto = null;
	public ofailure _ofailure = null;
	public odayrulesoverview _odayrulesoverview = null;
	public odayedit _odayedit = null;
	public ouberstunden _ouberstunden = null;
	public ourlaubstage _ourlaubstage = null;
	public modwidget _modwidget = null;
	public mcontrols _mcontrols = null;
	public oprovision _oprovision = null;
	public wweckervorlage _wweckervorlage = null;
	public widgetservice1 _widgetservice1 = null;
	public wscreenwecker _wscreenwecker = null;
	public wweckersettings _wweckersettings = null;
	public xtagesansicht _xtagesansicht = null;
	public wringtoneoverview _wringtoneoverview = null;
	public oxtraschichtedit _oxtraschichtedit = null;
	public ospesenvorlage _ospesenvorlage = null;
	public emusic _emusic = null;
	public oconnection _oconnection = null;
	public uihelper _uihelper = null;
	public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
	public omusicchoose _omusicchoose = null;
	public xhelp _xhelp = null;
	public okumulative _okumulative = null;
	public svcwidgetrefresh _svcwidgetrefresh = null;
	public svcshowchangelog _svcshowchangelog = null;
	public ostatistik _ostatistik = null;

	/**
	 * Builds the BA only on the first call, and loads the sub table only once per process;
	 * afterwards the class-globals sub is run, directly by reflection in shell mode or as an event
	 * otherwise, so the fields get their defaults before _start runs.
	 */
	private void innerInitialize(BA _ba)
			throws Exception
	{
		if (ba == null)
		{
			ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsuser");
			if (htSubs == null)
			{
				ba.loadHtSubs(getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			getClass().getMethod("_class_globals", new Class[] { clsuser.class }).invoke(this, new Object[] { null });
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _addtemporary(String dbname, String filename)
			throws Exception
	{
		String MLquery = "";
		byte[] bytes = new byte[0];
		File.OutputStreamWrapper out = new File.OutputStreamWrapper();

		_writelog("Add new user db to main database : " + dbname);
		try
		{
			SQL.CursorWrapper RSMain = new SQL.CursorWrapper();
			// The lookup decides between UPDATE and INSERT; both statements take Value first and
			// Setting second, so the same parameter list below fits whichever one is chosen.
			RSMain.setObject(_mysql.ExecQuery2("SELECT * FROM " + _tableuser + " WHERE Setting=?", new String[] { "u" + dbname }));
			if (RSMain.getRowCount() > 0)
			{
				MLquery = "UPDATE " + _tableuser + " SET Value=? WHERE Setting=?";
			}
			else
			{
				MLquery = "INSERT INTO " + _tableuser + " (Value, Setting) VALUES (?,?)";
			}
			RSMain.Close();
			// The profile called "Default" is stored in "database.db", not "Default.db", so the
			// name is mapped before opening the file.
			if (filename.equals("Default.db")) {
				filename = "database.db";
			}
			File.InputStreamWrapper in = File.OpenInput(File.getDirInternal(), filename);
			// 100 is only the starting capacity of the in-memory buffer; it grows as File.Copy2
			// writes the whole file into it.
			out.InitializeToBytesArray(100);
			File.Copy2(in.getObject(), out.getObject());
			out.Close();
			bytes = out.ToBytesArray();
		}
		catch (Exception localException2)
		{
			// After this toast the method goes on: bytes stays an empty array, so when the query
			// was already chosen an empty blob is written under the profile's row.
			ba.setLastException(localException2);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Can't copy database to basic.db" + "\n" + "Databasename : " + dbname + "\n" + "Filename : " + filename + "\n" + "MySQL State : " + BA.ObjectToString(_mysql.IsInitialized())), true);
		}
		// EndTransaction commits only when TransactionSuccessful was reached; if ExecNonQuery2
		// throws, the write is rolled back and only the message is logged.
		_mysql.BeginTransaction();
		try
		{
			_mysql.ExecNonQuery2(MLquery, Common.ArrayToList(new Object[] { bytes, "u" + dbname }));
			_mysql.TransactionSuccessful();
		}
		catch (Exception localException3)
		{
			ba.setLastException(localException3);
			Common.Log(Common.LastException(getActivityBA()).getMessage());
		}
		_mysql.EndTransaction();

		return "";
	}

	/**
	 * Does nothing when the name is already in the list. Otherwise it appends the name, marks it
	 * visible, appends its default colors, and either copies the active profile's file or builds a
	 * fresh database for it.
	 */
	public String _adduser(String newname, boolean copyActDB)
			throws Exception
	{
		List listuser = null;
		int f = 0;

		listuser = new List();

		listuser = _getuserlist();
		f = listuser.IndexOf(newname);
		if (f == -1)
		{
			// Clearing the cache makes the next _getactdatabase read "Defaultname" again instead
			// of returning a stale file name.
			_dbpath = "";
			listuser.Add(newname);
			_setuserlist(listuser);

			_visibleuseradd(newname);
			// The user list is saved before the colors, so the color setters see one more user
			// than colors and append. Example: users "Default|A" with colors "c0|c1"; adding B
			// gives three users and two colors, so the new color is added as the third entry.
			_setforecoloruser(newname, _standardfontcolor);
			_setbgcoloruser(newname, _standardbackcolor);

			// With copyActDB the new profile starts as a byte copy of the currently active
			// profile's file, saved as newname + ".db".
			if (copyActDB == true)
			{
				String actname = _getactdatabase();

				File.Copy(_root, actname, _root, newname + ".db");
			}
			else
			{
				// The current profile is remembered because the following steps switch the active
				// name to the new profile so that clssql works on its file, and the name is
				// switched back at the end.
				String AddUser = _getusername();

				_setusername(newname);
				clssql clsSQL = new clssql();
				clsSQL._initialize(ba);
				clsSQL._resetdatabase(true);
				clsSQL._closedatabase();
				// Global flags read by clssql and other modules around the reset; _create_db is
				// cleared again once the basic settings are checked.
				global._force_new_database = true;
				clsSQL._initialize(ba);
				clsSQL._resetchangedmarker();

				_checkbasicsetting();

				global._create_db = false;

				_setusername(AddUser);

				// Flags read by mnumain and main once this returns.
				mnumain._do_close = true;
				main._do_refresh = true;

				_writelog("Add User ok");
			}
		}

		return "";
	}

	/**
	 * Copies the active profile file at most once every 24 hours (86400000 ms) and keeps the list
	 * of copies short by deleting the oldest one when it grows past ten entries.
	 */
	public String _autobackup()
			throws Exception
	{
		String dbname = "";
		String domapname = "";
		Map map = null;
		long datetime = 0L;
		String oldestelement = "";

		dbname = _getactdatabase();
		// Backup file name is the profile file name followed by _getuniqueid, for example
		// "database.db" plus "456781234".
		domapname = dbname + _getuniqueid();
		map = new Map();

		map = _getautobackuplist();

		if (map.getSize() > 0)
		{
			// _getautobackuplist returns entries sorted by time, so the last key holds the newest
			// timestamp and key 0 the oldest.
			datetime = BA.ObjectToLongNumber(map.Get(map.GetKeyAt(map.getSize() - 1)));

			// Example: last backup at time t; any call before t + 86400000 returns without
			// copying.
			if (DateTime.getNow() < datetime + 86400000L) {
				return "";
			}
			// Only one old entry is dropped per call, so after the new entry is added the list
			// settles at eleven entries.
			if (map.getSize() > 10) {
				oldestelement = BA.ObjectToString(map.GetKeyAt(0));

				File.Delete(File.getDirInternal(), oldestelement);

				map.Remove(oldestelement);
			}

		}

		// The map is written before the copy, so an entry stays recorded even when the copy below
		// fails.
		map.Put(domapname, Long.valueOf(DateTime.getNow()));
		_setautobackuplist(map);
		try
		{
			File.Copy(File.getDirInternal(), dbname, File.getDirInternal(), domapname);
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.Log("Fehler 0203");
		}

		return "";
	}

	/**
	 * Same map as _getautobackuplist, sorted by backup time.
	 */
	public Map _autobackuplist()
			throws Exception
	{
		return _getautobackuplist();
	}

	/**
	 * Builds the exported backup: basic.db is saved aside, every profile file is packed into it as
	 * a blob, the packed file is copied to internal "_send" and external "VP" locations, and then
	 * the saved plain basic.db is put back.
	 */
	public String _backupdatabase(String dbname)
			throws Exception
	{
		BA.IterableList listuser = null;
		String dateToText = "";
		String f = "";

		// While an import from an existing backup is pending, no new backup is written over it.
		if (main._request_for_import == true) {
			return "";
		}
		listuser = new List();
		listuser = _getuserlist();

		// Snapshot of basic.db before any blobs are added; it is copied back after the export so
		// the internal file doesn't keep the packed profiles.
		File.Copy(File.getDirInternal(), _dbname, File.getDirInternal(), _dbname + "_backup");

		// Note text is day, month and year joined with dots, with day and month passed through
		// global._format.
		dateToText = global._format(getActivityBA(),
				DateTime.GetDayOfMonth(DateTime.getNow())) + ".";
		dateToText = dateToText + global._format(getActivityBA(), DateTime.GetMonth(DateTime.getNow())) + ".";
		dateToText = dateToText + BA.NumberToString(DateTime.GetYear(DateTime.getNow()));

		// Backup note stored as "name|version|date" in the "BackupNotiz" row.
		f = dbname + "|" + main._version + "|" + dateToText;

		// Closing first makes _checkbasicsetting open a fresh connection, since it reopens only an
		// uninitialized handle.
		_mysql.Close();
		_checkbasicsetting();
		_mysql.ExecNonQuery2("UPDATE " + _tableuser + " SET Value=? WHERE Setting='BackupNotiz'", Common.ArrayToList(new Object[] { f }));

		int groupTemp1 = listuser.getSize();
		for (int groupTemp2 = 0; groupTemp2 < groupTemp1; groupTemp2++)
		{
			Object um = listuser.Get(groupTemp2);
			// Each profile name becomes a row "u" + name holding the bytes of name + ".db" (or
			// "database.db" for Default).
			_addtemporary(BA.ObjectToString(um), BA.ObjectToString(um) + ".db");
		}
		// Closed so that all blob writes are on disk before basic.db is copied as a file.
		_mysql.Close();
		try
		{
			// If any step in this block throws, the remaining steps are skipped, including
			// restoring the plain basic.db, and only the warning flag is set.
			File.MakeDir(File.getDirRootExternal(), "VP");
			File.Copy(File.getDirInternal(), _dbname, File.getDirInternal(), global._backupname + "_send");
			File.Copy(File.getDirInternal(), _dbname, File.getDirRootExternal() + "/VP", global._backupname);

			// The packed file is replaced by the snapshot taken at the start.
			File.Delete(File.getDirInternal(), _dbname);
			File.Copy(File.getDirInternal(), _dbname + "_backup", File.getDirInternal(), _dbname);
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			global._showwarningexternwrite = true;
		}
		// The layout database is exported too, but only when it exists, the layout ID setting is
		// "-1" and the test period isn't over.
		if ((File.Exists(File.getDirInternal(), modlayout._database)) && (global._mysql._getappsettings().LayoutID.equals("-1")) && (!global._testversion_over))
		{
			File.Copy(File.getDirInternal(), modlayout._database, File.getDirRootExternal() + "/VP", modlayout._database);
		}
		// Reopens basic.db, which was closed for the file copies.
		_checkbasicsetting();
		_writelog("Backup main db to external");

		return "";
	}

	/**
	 * Opens the given profile's file, appends "dvlp" to the first part of its pipe-separated "IDT"
	 * setting and saves it back. Example: "abc|123" becomes "abcdvlp|123". The setting must
	 * contain at least one "|" or splt[1] fails.
	 */
	public String _changedbiddevelop(String databasepath)
			throws Exception
	{
		clssql clssql = new clssql();

		clssql._initialize(ba);
		clssql._connecttouser(databasepath + ".db");
		String IDT = clssql._getsetting("IDT");
		String[] splt = Common.Regex.Split("\\|", IDT);
		splt[0] = (splt[0] + "dvlp");
		clssql._savesetting("IDT", splt[0] + "|" + splt[1]);
		clssql._closedatabase();

		return "";
	}

	/**
	 * Makes sure basic.db exists and _mysql is open. A missing file is created with default rows;
	 * an existing file is tested by _checkdb before opening. Calling it when the connection is
	 * already open only does the permission check.
	 */
	public String _checkbasicsetting()
			throws Exception
	{
		// The storage permission notice is shown at most once while
		// global._shown_permission_warning stays set.
		if ((!new RuntimePermissions().Check("android.permission.WRITE_EXTERNAL_STORAGE")) &&
				(!global._shown_permission_warning)) {
			global._shown_permission_warning = true;
			_showmsgbox();
		}

		// With no basic.db but a backup file in the external "VP" folder, the app is told to offer
		// the import and skip the wizard before an empty database is created.
		if (!File.Exists(_root, _dbname))
		{
			if (File.Exists(File.getDirRootExternal() + "/VP", global._backupname)) {
				main._request_for_import = true;
				main._dont_show_wizard = true;
			}
			_initializedatabase();
			_mysql.Initialize(_root, _dbname, false);

			_writelog("Neue Datenbank erstellen");
		}
		else if (!_mysql.IsInitialized())
		{
			// _checkdb closes the connection itself, so it has to be opened again afterwards.
			_checkdb();
			_mysql.Initialize(_root, _dbname, false);
		}

		return "";
	}

	/**
	 * Tries to read the user table; if opening or querying fails, for example because the table is
	 * missing, the table and its default rows are created.
	 */
	public String _checkdb()
			throws Exception
	{
		String MLquery = "SELECT * FROM " + _tableuser;
		try
		{
			// Opened without the create flag, so a missing file also ends in the catch branch.
			_mysql.Initialize(_root, _dbname, false);
			_mysql.ExecQuery(MLquery);
			_mysql.Close();
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.Log(Common.LastException(getActivityBA()).getMessage());
			_mysql.Close();
			_initializedatabase();
		}
		return "";
	}

	/**
	 * Returns true only if a row with this Setting name can be read. On an empty result, moving to
	 * position 0 or reading "Value" throws, and the catch turns that into false; any other error
	 * also gives false.
	 */
	public boolean _checkentryexists(String name)
			throws Exception
	{
		boolean ret = true;
		SQL.CursorWrapper RSMain = new SQL.CursorWrapper();

		try
		{
			RSMain.setObject(_mysql.ExecQuery2("SELECT * FROM " + _tableuser + " WHERE Setting=?", new String[] { name }));
			RSMain.setPosition(0);
			RSMain.GetString("Value");
			RSMain.Close();
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			ret = false;
			if (RSMain.IsInitialized()) {
				RSMain.Close();
			}
		}
		return ret;
	}

	/**
	 * Splits the full path into directory and file name, opens that database through clssql, reads
	 * its AppID into a local and closes it again; the method returns the empty string.
	 */
	public String _checkid(String fullpath)
			throws Exception
	{
		String path = "";
		String filename = "";

		String dbid = "";
		clssql clsSQL = null;

		path = global._getpathroot(getActivityBA(), fullpath);
		filename = global._getpathfilename(getActivityBA(), fullpath);

		clsSQL = new clssql();
		clsSQL._initialize(ba);
		clsSQL._connecttouser2(path, filename);
		dbid = clsSQL._getappsettings().AppID;
		clsSQL._closedatabase();
		clsSQL = ((clssql)Common.Null);

		return "";
	}

	/**
	 * Field defaults, run once from innerInitialize before _start.
	 */
	public String _class_globals()
			throws Exception
	{
		_tableuser = "User";
		_colvalue = "Value";
		_dbname = "basic.db";
		_mysql = new SQL();
		_standardbackcolor = Common.Colors.RGB(24, 116, 205);
		_standardfontcolor = Common.Colors.RGB(240, 255, 255);
		_root = File.getDirInternal();
		_dbpath = "";
		_userfontcolor = 0;
		_userbackcolor = 0;
		_tmpimportname = "importedDatabase.db";
		_lastimportedusername = "";

		// The separator is a single character unlikely to appear in user input, used between the
		// fields of the "SyncSettings" row.
		_delimitermain = "\u00BC";

		_dontrefreshcal = false;

		return "";
	}

	/**
	 * Closes the connection and immediately reopens it via _checkbasicsetting, which also
	 * recreates basic.db if the file has gone.
	 */
	public String _close()
			throws Exception
	{
		_mysql.Close();
		_mysql = new SQL();
		_checkbasicsetting();

		return "";
	}

	public String _closeconnection()
			throws Exception
	{
		if (_mysql.IsInitialized()) {
			_mysql.Close();
		}
		// Leaves a fresh, uninitialized handle, so the next _checkbasicsetting opens the file
		// again.
		_mysql = new SQL();

		return "";
	}

	/**
	 * Reversible substitution for apostrophes. Example: "it's" is stored as "it%paragr!s" and read
	 * back as "it's". Text that already contains "%paragr!" comes back with an apostrophe in its
	 * place.
	 */
	public String _convertstring(String text, boolean toDatabase)
			throws Exception
	{
		if (toDatabase) {
			text = text.replace("'", "%paragr!");
		} else {
			text = text.replace("%paragr!", "'");
		}
		return text;
	}

	/**
	 * Joins the items with letter. Backslashes are removed first, so callers may pass the
	 * regex-escaped "\\|" and still get "|". Example: ["A","B"] with "\\|" gives "A|B".
	 */
	public String _converttostring(List list, String letter)
			throws Exception
	{
		String ret = "";

		letter = letter.replace("\\", "");
		int groupTemp3 = list.getSize();
		for (int groupTemp4 = 0; groupTemp4 < groupTemp3; groupTemp4++)
		{
			Object a = list.Get(groupTemp4);
			// The empty result is the only start test, so leading empty items are dropped: ["",
			// "B"] gives "B".
			if (ret.equals("")) {
				ret = BA.ObjectToString(a);
			} else {
				ret = ret + letter + BA.ObjectToString(a);
			}
		}
		return ret;
	}

	/**
	 * Reverse of _addtemporary: writes the blob stored under "u" + dbname back to the profile's
	 * file in internal storage, then deletes that row. Needs an open _mysql.
	 */
	public String _copyfromtemporary(String dbname, String filename)
			throws Exception
	{
		String MLquery = "";
		File.InputStreamWrapper in = null;
		File.OutputStreamWrapper out = null;
		byte[] inbytes = null;

		try
		{
			SQL.CursorWrapper RSMain = new SQL.CursorWrapper();
			MLquery = "SELECT Value from " + _tableuser + " WHERE Setting=?";

			in = new File.InputStreamWrapper();
			out = new File.OutputStreamWrapper();

			_writelog("Copy user db from main db : " + dbname + " - " + filename);

			// With no row for this name, setPosition or GetBlob throws and the toast in the catch
			// is shown; the file on disk is left as it was.
			RSMain.setObject(_mysql.ExecQuery2(MLquery, new String[] { "u" + dbname }));
			RSMain.setPosition(0);

			// The Default profile's blob goes to "database.db".
			if (filename.equals("Default.db")) {
				filename = "database.db";
			}
			inbytes = RSMain.GetBlob("Value");

			in.InitializeFromBytesArray(inbytes, 0, inbytes.length);
			// The existing file is removed first so the new bytes replace it completely.
			if (File.Exists(File.getDirInternal(), filename)) {
				File.Delete(File.getDirInternal(), filename);
			}
			out = File.OpenOutput(File.getDirInternal(), filename, false);
			File.Copy2(in.getObject(), out.getObject());
			out.Flush();
			out.Close();
			RSMain.Close();

			// The row is removed only after the file was written, so a failed copy keeps the
			// packed data in basic.db.
			MLquery = "DELETE FROM " + _tableuser + " WHERE Setting=?";
			_mysql.ExecNonQuery2(MLquery, Common.ArrayToList(new Object[] { "u" + dbname }));
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Can't copy from Basic.db" + "\n" + "Databasename : " + dbname + "\n" + "Filename : " + filename + "\n" + "MySQL State : " + BA.ObjectToString(_mysql.IsInitialized())), true);
		}
		return "";
	}

	/**
	 * Imports an external database file. When its AppID matches an existing profile, that
	 * profile's file is overwritten and -2 is returned; otherwise a new profile "Imported0",
	 * "Imported1", ... is created from it and -3 is returned.
	 */
	public int _createnewuserfromdatabase(String filename)
			throws Exception
	{
		String path = "";
		String dbname = "";
		String tmpid = "";
		boolean idexists = false;
		String foundusername = "";
		int ret = 0;
		List listuser = null;
		List listids = null;

		listuser = new List();

		listuser = _getuserlist();

		path = global._getpathroot(getActivityBA(), filename);

		dbname = global._getpathfilename(getActivityBA(), filename);

		listids = new List();

		listids = _getlistuserids();

		_checkid(filename);

		// The file is staged under _tmpimportname so its AppID can be read with the same code that
		// reads the installed profiles.
		File.Copy(path, dbname, File.getDirInternal(), _tmpimportname);
		tmpid = _getdatabaseid(_tmpimportname);

		// _getlistuserids returns IDs in user-list order, so the index of a matching ID is also
		// the index of its profile name.
		if (listids.IndexOf(tmpid) > -1)
		{
			idexists = true;
			foundusername = BA.ObjectToString(listuser.Get(listids.IndexOf(tmpid)));
		}
		if (idexists)
		{
			_lastimportedusername = foundusername;
			_overwriteuser(foundusername);

			Common.ToastMessageShow(BA.ObjectToCharSequence(foundusername + " \u00fcberschrieben."), true);

			ret = -2;
		}
		else
		{
			// _adduser builds an empty database for the new name; the staged file is then copied
			// over that file.
			String dbdata = _getfreenewusername("Imported");
			_adduser(dbdata, false);
			File.Copy(File.getDirInternal(), _tmpimportname, File.getDirInternal(), dbdata + ".db");
			File.Delete(File.getDirInternal(), _tmpimportname);

			// The imported profile gets a changed IDT, is marked as imported and takes the
			// standard profile's scale factor.
			_changedbiddevelop(dbdata);
			_importeduseradd(dbdata);

			_normalizelayoutscale(dbdata);

			_lastimportedusername = dbdata;

			ret = -3;
		}
		return ret;
	}

	/**
	 * Inserts without checking for an existing row, so calling it twice for the same name leaves
	 * two rows and _getsetting reads the first one it gets.
	 */
	public String _createsetting(String setting, String value)
			throws Exception
	{
		_mysql.ExecNonQuery2("INSERT INTO " + _tableuser + " (Setting, Value) VALUES (?,?)", Common.ArrayToList(new Object[] { setting, value }));

		_writelog("Refresh Userdatabase");

		return "";
	}

	/**
	 * Removes a profile by name: its list entry, its file, its visible and imported marks and its
	 * two color entries. Names not in the list are ignored.
	 */
	public String _deleteuser(String username)
			throws Exception
	{
		List listuser = null;
		int f = 0;
		String deletedatabasename = "";

		listuser = new List();

		listuser = _getuserlist();
		f = listuser.IndexOf(username);
		deletedatabasename = username + ".db";
		// The Default profile's file is "database.db".
		if (username.equals("Default")) {
			deletedatabasename = "database.db";
		}
		if (f > -1)
		{
			listuser.RemoveAt(f);
			_setuserlist(listuser);
			File.Delete(_root, deletedatabasename);

			_visibleuserremove(username);
			_importeduserremove(username);
			// The color lists are indexed like the user list, so the same index f is removed from
			// them to keep the positions aligned.
			_removeforecoloruser(f);
			_removebgcoloruser(f);

			_writelog("Remove user ok");

			// When the removed profile was the standard one, the first remaining profile becomes
			// standard.
			if (username.equals(_getstandarduser()))
			{
				_setstandarduser(BA.ObjectToString(listuser.Get(0)));
			}
		}
		return "";
	}

	/**
	 * Runs the statement as given, without parameters, so values must already be part of the SQL
	 * text.
	 */
	public String _exec(String query)
			throws Exception
	{
		_mysql.ExecNonQuery(query);

		_writelog("Refresh Userdatabase");

		return "";
	}

	/**
	 * Unpacks every profile blob from basic.db into its own file, then clears the cached profile
	 * file name and runs _start again.
	 */
	public String _extractuserfromdatabase()
			throws Exception
	{
		List listuser = null;

		_writelog("Extract all users from main db to single db : ");

		// basic.db is opened directly here rather than through _checkbasicsetting.
		_mysql.Initialize(File.getDirInternal(), _dbname, false);

		listuser = new List();
		listuser = _getuserlist();

		int groupTemp1 = listuser.getSize();
		for (int groupTemp2 = 0; groupTemp2 < groupTemp1; groupTemp2++)
		{
			Object um = listuser.Get(groupTemp2);

			_copyfromtemporary(BA.ObjectToString(um), BA.ObjectToString(um) + ".db");

			_writelog(BA.ObjectToString(um) + " - to - " + BA.ObjectToString(um) + ".db");
		}
		// Forces the active profile file name to be read again after the files were rewritten.
		_dbpath = "";

		_start();

		return "";
	}

	/**
	 * Returns the active profile's file name, reading it from "Defaultname" only when the cache is
	 * empty. "Default" maps to "database.db", any other name to name + ".db".
	 */
	public String _getactdatabase()
			throws Exception
	{
		String db = "";

		if (_dbpath.equals(""))
		{
			db = _getsetting("Defaultname", _colvalue);
			if (db.equals("Default")) {
				db = "database.db";
			} else {
				db = db + ".db";
			}
			// A name that contains "/" is treated as a path: its entry in the user list becomes
			// "Default", and the active profile is reset to "database.db" and saved as "Default".
			if (db.indexOf("/") > -1)
			{
				List listuser = new List();
				listuser = _getuserlist();

				int index = listuser.IndexOf(db.replace(".db", ""));
				if (index > -1)
				{
					listuser.Set(index, "Default");
					_setuserlist(listuser);
				}
				db = "database.db";
				_renameuser("database.db", "Default");
				_savesetting("Defaultname", "Default", "");
			}
			_writelog("Return actDatabase : " + db);

			// Cached until _setusername or another method clears _dbpath.
			_dbpath = db;
		}
		return _dbpath;
	}

	/**
	 * Reads "<active file>.map", where each key is a backup file name and each value its creation
	 * time in milliseconds, and returns the entries sorted by that time.
	 */
	public Map _getautobackuplist()
			throws Exception
	{
		Map srcmap = null;
		Map z = null;
		String line = "";
		String[] splt = null;
		List listmap = null;
		BA.IterableList itlist = null;
		int i = 0;

		String mapname = _getactdatabase() + ".map";
		srcmap = new Map();

		// With no map file yet, an empty map is used and an empty result is returned.
		if (File.Exists(File.getDirInternal(), mapname)) {
			srcmap = File.ReadMap(File.getDirInternal(), mapname);
		} else {
			srcmap.Initialize();
		}
		listmap = new List();
		listmap.Initialize();

		z = new Map();
		z.Initialize();

		itlist = srcmap.Keys();
		int groupTemp3 = itlist.getSize();
		for (int groupTemp4 = 0; groupTemp4 < groupTemp3; groupTemp4++)
		{
			i = groupTemp4;

			String k = BA.ObjectToString(itlist.Get(i));
			// Lines look like "time-key". The sort compares them as text, which matches time order
			// as long as all timestamps have the same number of digits.
			line = BA.ObjectToString(srcmap.Get(k)) + "-" + k;
			listmap.Add(line);
		}
		// sorting "time-key" lines orders the backups by date
		listmap.Sort(true);
		groupTemp3 = listmap.getSize();
		for (int groupTemp4 = 0; groupTemp4 < groupTemp3; groupTemp4++)
		{
			i = groupTemp4;
			line = BA.ObjectToString(listmap.Get(i));

			// splt[1] is the part after the first "-", so a backup name that contains "-" would be
			// cut at that point.
			splt = Common.Regex.Split("-", line);
			z.Put(splt[1], splt[0]);
		}
		return z;
	}

	/**
	 * Looks up the user's position in the user list and returns the color at the same position in
	 * the "BackColor" list; unknown users get the standard back color. Example: users
	 * "Default|Anna" with colors "111|222" gives 222 for "Anna".
	 */
	public int _getbgcoloruser(String username)
			throws Exception
	{
		int usernameindex = 0;
		List listcolor = null;
		String colorcode = "";

		List listuser = new List();
		listuser = _getuserlist();
		usernameindex = listuser.IndexOf(username);

		colorcode = "";
		colorcode = _getsetting("BackColor", _colvalue);
		listcolor = new List();
		listcolor = Common.ArrayToList(Common.Regex.Split("\\|", colorcode));

		int back = 0;
		// The color found is also cached in _userbackcolor.
		if (usernameindex > -1)
		{
			_userbackcolor = (int)BA.ObjectToNumber(listcolor.Get(usernameindex));
			back = _userbackcolor;
		}
		else
		{
			back = _standardbackcolor;
		}
		return back;
	}

	/**
	 * Opens the given profile file through clssql and returns the AppID from its app settings.
	 */
	public String _getdatabaseid(String localdbname)
			throws Exception
	{
		clssql clsSQL = new clssql();
		clsSQL._initialize(ba);
		clsSQL._connecttouser(localdbname);
		String ret = clsSQL._getappsettings().AppID;
		clsSQL._closedatabase();
		clsSQL = ((clssql)Common.Null);

		return ret;
	}

	/**
	 * The per-installation ID created by _updatedb when the "DBUID" row is missing.
	 */
	public String _getdbuid()
			throws Exception
	{
		return _getsetting("DBUID", _colvalue);
	}

	/**
	 * Calls java.util.Locale.getDefault().getLanguage() through reflection, giving a code such as
	 * "de" or "en".
	 */
	public String _getdefaultlanguage()
			throws Exception
	{
		Reflection r = new Reflection();
		r.Target = r.RunStaticMethod("java.util.Locale", "getDefault",
				(Object[])Common.Null, (String[])Common.Null);
		return BA.ObjectToString(r.RunMethod("getLanguage"));
	}

	/**
	 * Same lookup as _getbgcoloruser against the "FontColor" list; unknown users get the standard
	 * font color, and the result is cached in _userfontcolor.
	 */
	public int _getforecoloruser(String username)
			throws Exception
	{
		int usernameindex = 0;
		List listcolor = null;
		String colorcode = "";

		List listuser = new List();
		listuser = _getuserlist();

		usernameindex = listuser.IndexOf(username);

		colorcode = "";
		colorcode = _getsetting("FontColor", _colvalue);
		listcolor = new List();
		listcolor = Common.ArrayToList(Common.Regex.Split("\\|", colorcode));

		int fore = 0;
		if (usernameindex > -1)
		{
			_userfontcolor = (int)BA.ObjectToNumber(listcolor.Get(usernameindex));
			fore = _userfontcolor;
		}
		else
		{
			fore = _standardfontcolor;
		}
		return fore;
	}

	/**
	 * Returns the first of name0 to name99 not yet in the user list. Example: with "Imported0"
	 * taken, "Imported1" is returned.
	 */
	public String _getfreenewusername(String name)
			throws Exception
	{
		List listuser = null;

		listuser = new List();

		listuser = _getuserlist();

		for (int i = 0; i <= 99; i += 0 + 1)
		{
			String username = name + BA.NumberToString(i);
			if (listuser.IndexOf(username) == -1) {
				return username;
			}
		}
		// Reached only when all hundred names are taken.
		return "sadsad";
	}

	public String _getlastshownupdatelog()
			throws Exception
	{
		return _getsetting("LastShownUpdateLog", _colvalue);
	}

	/**
	 * Returns each profile's AppID in the same order as the user list, so an index found in one
	 * list can be used in the other.
	 */
	public List _getlistuserids()
			throws Exception
	{
		List listuser = null;
		String actDB = "";
		String dbname = "";
		List listids = null;

		listuser = new List();

		listuser = _getuserlist();
		actDB = _getusername();

		listids = new List();
		listids.Initialize();

		int groupTemp2 = listuser.getSize();
		for (int groupTemp3 = 0; groupTemp3 < groupTemp2; groupTemp3++)
		{
			Object user = listuser.Get(groupTemp3);

			dbname = BA.ObjectToString(user) + ".db";
			// Each profile is read from name + ".db".
			listids.Add(_getdatabaseid(dbname));
		}
		// Writes back the name that was active on entry; this also clears _dbpath and the cached
		// colors.
		_setusername(actDB);

		return listids;
	}

	/**
	 * Collects the first day entry of every day in the current global month for every other
	 * profile that is visible and not imported. Each result is a "$"-separated string of profile
	 * name, working time, formatted day and shift name. The active profile is switched back at the
	 * end.
	 */
	public List _getmonthdata()
			throws Exception
	{
		clssqlex._strucdayentry WS = null;
		List listreturn = null;
		String actDB = "";
		List listuser = null;
		int lastday = 0;
		String imon = "";
		int iyear = 0;
		clssql sQL = null;
		clssqlex clsSQLEX = null;

		new List().Initialize();
		listreturn = new List();
		listreturn.Initialize();
		actDB = _getusername();

		listuser = new List();
		listuser = _getuserlist();

		BA.IterableList arr = null;
		String keyid = "";
		imon = BA.NumberToString(global._date.MonthID);
		iyear = global._date.Year;

		int groupTemp2 = listuser.getSize();
		for (int groupTemp3 = 0; groupTemp3 < groupTemp2; groupTemp3++)
		{
			Object user = listuser.Get(groupTemp3);

			// The active profile itself is skipped.
			if (!user.equals(actDB))
			{
				// Switching the active profile points the new clssql at that profile's file;
				// clssqlex is given the same clssql to read day entries from.
				if ((!_isuserimported(BA.ObjectToString(user))) && (_isvisibleuser(BA.ObjectToString(user))))
				{
					_setusername(BA.ObjectToString(user));
					sQL = new clssql();
					sQL._initialize(ba);

					clsSQLEX = new clssqlex();
					clsSQLEX._initialize(ba);
					clsSQLEX._mysql = sQL;

					// Number of days in the month from dateutils, for the month ID and year in
					// global._date.
					lastday = dateutils._tageimmonat(getActivityBA(), (int)Double.parseDouble(imon), iyear);
					for (int day = 1; day <= lastday; day += 0 + 1)
					{
						arr = new List();
						// Only the first unique ID of each day is used, so further entries on the
						// same day are not included.
						arr = clsSQLEX._tageseintrag_getuniqueids(imon, BA.NumberToString(iyear), day);
						if (0 < arr.getSize())
						{
							keyid = BA.ObjectToString(arr.Get(0));

							WS = clsSQLEX._tageseintrag_get(imon, BA.NumberToString(iyear), keyid);

							listreturn.Add(BA.ObjectToString(user) + "$" + WS.Arbeitszeit + "$" + global._format(getActivityBA(), day) + "$" + WS.Schichtname);
						}
					}
					if (sQL != null) {
						sQL._closedatabase();
					}
					sQL = ((clssql)Common.Null);
				}
			}
		}
		// While this flag is set, _savesetting doesn't raise the external-sync flag, so switching
		// back to the original profile doesn't mark the database as changed.
		global._tmpdontcheckdriveenabled = true;
		_setusername(actDB);
		global._tmpdontcheckdriveenabled = false;

		return listreturn;
	}

	/**
	 * Reads one column of the row named name, returning "-011" when the row is missing or any step
	 * fails. Callers compare against "-011" to detect a missing setting.
	 */
	public String _getsetting(String name, String field)
			throws Exception
	{
		String MLquery = "";
		String ret = "-011";

		_checkbasicsetting();
		// An empty field name falls back to the "Value" column.
		if (field.equals("")) {
			field = "Value";
		}
		SQL.CursorWrapper RSMain = new SQL.CursorWrapper();
		try
		{
			// The field name is placed into the SQL text, so callers pass column names only; the
			// setting name is bound as a parameter.
			MLquery = "SELECT " + field + " FROM " + _tableuser + " WHERE Setting=?";
			RSMain.setObject(_mysql.ExecQuery2(MLquery, new String[] { name }));
			RSMain.setPosition(0);
			ret = RSMain.GetString(field);
			RSMain.Close();
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.LastException(getActivityBA()).getMessage();
			// On an empty result, setPosition(0) or GetString throws and ends up here.
			ret = "-011";
			if (RSMain.IsInitialized()) {
				RSMain.Close();
			}
		}
		return ret;
	}

	/**
	 * Returns the full user list from _getuserlist.
	 */
	public List _getshowusers()
			throws Exception
	{
		List listpro = null;

		listpro = new List();
		listpro = _getuserlist();

		return listpro;
	}

	/**
	 * Returns the standard profile name as used for file names: "Default" becomes "database", so
	 * name + ".db" names its file.
	 */
	public String _getstandarduser()
			throws Exception
	{
		List listuser = null;
		String username = "";

		listuser = new List();

		listuser = _getuserlist();

		username = _getsetting("StandardUser", "Value");
		// When the row is missing or names a profile that no longer exists, the first profile in
		// the list becomes standard and is saved.
		if ((username.equals("-011")) || (listuser.IndexOf(username) == -1))
		{
			listuser = new List();
			listuser = _getuserlist();
			username = BA.ObjectToString(listuser.Get(0));
			_savesetting("StandardUser", username, "");
		}
		if (username.equals("Default")) {
			username = "database";
		}
		return username;
	}

	/**
	 * Reads the seven "SyncSettings" fields in the order Aktiviert, DeviceName, eMail, pw, UID,
	 * lastAcc, lastAccMonth, which is the order _setsyncsettings writes them in.
	 */
	public clsuser._struwebsyncsettings _getsyncsettings()
			throws Exception
	{
		clsuser._struwebsyncsettings ter = null;
		List listvalue = null;

		ter = new clsuser._struwebsyncsettings();
		ter.Initialize();
		listvalue = new List();
		listvalue.Initialize();

		// The separator is escaped with a backslash so it is matched literally by the regex split.
		listvalue.AddAll(Common.ArrayToList(Common.Regex.Split("\\" + _delimitermain, _getsetting("SyncSettings", "Value"))));

		// An empty row (as created by _updatedb) or the literal "Value" gives defaults: not
		// active, device "Smartphone", this database's DBUID and zero access values.
		if ((listvalue.Get(0).equals("")) || (listvalue.Get(0).equals("Value")))
		{
			ter.Aktiviert = false;
			ter.DeviceName = "Smartphone";
			ter.UID = _getdbuid();
			ter.eMail = "";
			ter.pw = "";

			ter.lastAcc = BA.NumberToString(0);
			ter.lastAccMonth = BA.NumberToString(0);
		}
		else
		{
			// Rows with only five or six fields are padded with zeros up to seven, so the reads
			// below stay in range.
			if (listvalue.getSize() == 5) {
				listvalue.Add(Integer.valueOf(0));
			}
			if (listvalue.getSize() == 6) {
				listvalue.Add(Integer.valueOf(0));
			}
			// Name, e-mail and password were stored with apostrophes replaced and are decoded by
			// _convertstring.
			ter.Aktiviert = BA.ObjectToBoolean(listvalue.Get(0));

			ter.DeviceName = _convertstring(BA.ObjectToString(listvalue.Get(1)), false);
			ter.eMail = _convertstring(BA.ObjectToString(listvalue.Get(2)), false);
			ter.pw = _convertstring(BA.ObjectToString(listvalue.Get(3)), false);
			ter.UID = BA.ObjectToString(listvalue.Get(4));

			ter.lastAcc = BA.ObjectToString(listvalue.Get(5));
			ter.lastAccMonth = BA.ObjectToString(listvalue.Get(6));

			if (ter.DeviceName.equals("")) {
				ter.DeviceName = "Smartphone";
			}
			// The two access values are then replaced with those from the "SyncTimes" entry for
			// this UID, or with "0" when none exists.
			ter = _getsynctime(ter);
		}
		return ter;
	}

	/**
	 * Parses "SyncTimes" into records, with records separated by "¤" and fields by "♣" in the
	 * order UID, Monthdata, Setting. Example: "u1♣3♣17¤u2♣0♣0" gives two records. An empty row
	 * gives an empty list.
	 */
	public List _getsyncstruc()
			throws Exception
	{
		String syncstruc = "";
		List listret = null;
		clsuser._strusynctimes r = null;
		List listuser = null;
		List listfield = null;

		syncstruc = _getsetting("SyncTimes", "Value");
		listret = new List();
		listret.Initialize();

		if (syncstruc.equals("")) {
			return listret;
		}
		listuser = new List();

		listuser = Common.ArrayToList(Common.Regex.Split("\\¤", syncstruc));
		int groupTemp2 = listuser.getSize();
		for (int groupTemp3 = 0; groupTemp3 < groupTemp2; groupTemp3++)
		{
			String user = BA.ObjectToString(listuser.Get(groupTemp3));

			listfield = new List();

			listfield = Common.ArrayToList(Common.Regex.Split("\\♣", user));

			r = new clsuser._strusynctimes();
			r.Initialize();

			r.UID = BA.ObjectToString(listfield.Get(0));
			r.Monthdata = BA.ObjectToString(listfield.Get(1));
			r.Setting = BA.ObjectToString(listfield.Get(2));

			listret.Add(r);
		}
		return listret;
	}

	/**
	 * Copies Setting into lastAcc and Monthdata into lastAccMonth from the first record whose UID
	 * matches p1.UID, and sets both to "0" when none does; p1 itself is changed and returned.
	 */
	public clsuser._struwebsyncsettings _getsynctime(clsuser._struwebsyncsettings p1)
			throws Exception
	{
		List listsync = null;
		clsuser._strusynctimes r = null;
		int i = 0;

		listsync = new List();

		listsync = _getsyncstruc();

		int groupTemp2 = listsync.getSize();
		for (int groupTemp3 = 0; groupTemp3 < groupTemp2; groupTemp3++)
		{
			i = groupTemp3;

			r = (clsuser._strusynctimes)listsync.Get(i);
			if (r.UID.equals(p1.UID))
			{
				p1.lastAcc = r.Setting;
				p1.lastAccMonth = r.Monthdata;

				return p1;
			}
		}
		p1.lastAcc = BA.NumberToString(0);
		p1.lastAccMonth = BA.NumberToString(0);

		return p1;
	}

	/**
	 * Builds an ID from five digits of the current millisecond time plus a four-digit random
	 * number. Example: time 1234567890123 gives "45678" from positions 3 to 7, and a random 4821
	 * gives "456784821".
	 */
	public String _getuniqueid()
			throws Exception
	{
		String ret = "";

		long timestamp = DateTime.getNow();

		ret = BA.NumberToString(timestamp).substring(3, 3 + 5) + BA.NumberToString(Common.Rnd(1000, 9999));

		return ret;
	}

	/**
	 * Splits the "Imported" row on "|". The placeholder "0", written when the list is empty, is
	 * removed so an empty list comes back without it.
	 */
	public List _getuserimportedlist()
			throws Exception
	{
		String text = "";
		List listuser = null;

		text = _getsetting("Imported", _colvalue);

		listuser = new List();
		listuser.Initialize();

		listuser.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", text)));
		// Only the first "0" is removed.
		if (listuser.IndexOf("0") > -1) {
			listuser.RemoveAt(listuser.IndexOf("0"));
		}
		return listuser;
	}

	/**
	 * Splits the "Usernames" row on "|". When the row can't be read, _getsetting yields "-011", so
	 * the list then holds that single value.
	 */
	public List _getuserlist()
			throws Exception
	{
		String text = "";
		List returnlist = null;

		try
		{
			text = _getsetting("Usernames", _colvalue);

			returnlist = new List();
			returnlist.Initialize();

			returnlist.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", text)));
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize \"Usernames\" in table"), true);
		}
		return returnlist;
	}

	/**
	 * Turns the active file name back into a profile name. Example: "Anna.db" gives "Anna" and
	 * "database.db" gives "Default".
	 */
	public String _getusername()
			throws Exception
	{
		String currentUser = _getactdatabase().replace(".db", "");

		if (currentUser.equals("database")) {
			currentUser = "Default";
		}
		_writelog("Return Username : " + currentUser);

		return currentUser;
	}

	/**
	 * Same parsing as _getuserimportedlist for the "Visible" row, including removal of the "0"
	 * placeholder.
	 */
	public List _getuservisiblelist()
			throws Exception
	{
		String visible = "";
		List listuser = null;

		visible = _getsetting("Visible", _colvalue);

		listuser = new List();
		listuser.Initialize();

		listuser.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", visible)));
		if (listuser.IndexOf("0") > -1) {
			listuser.RemoveAt(listuser.IndexOf("0"));
		}
		return listuser;
	}

	/**
	 * Adds the name to the imported list only if it isn't already there, so no duplicates are
	 * stored.
	 */
	public String _importeduseradd(String username)
			throws Exception
	{
		List listuser = null;

		listuser = new List();

		listuser = _getuserimportedlist();
		if (listuser.IndexOf(username) == -1)
		{
			listuser.Add(username);
			_setuserimportedlist(listuser);
		}
		return "";
	}

	/**
	 * Returns true only when the name was in the imported list and has been removed. With the
	 * marker name, the last imported profile is used instead and also loses its visible mark.
	 */
	public boolean _importeduserremove(String username)
			throws Exception
	{
		List listuser = null;
		int ui = 0;
		boolean ret = false;

		// "123!123" stands for the most recently imported user
		if (username.equals("123!123"))
		{
			username = _lastimportedusername;
			_visibleuserremove(username);
		}
		listuser = new List();

		listuser = _getuserimportedlist();

		ui = listuser.IndexOf(username);

		if (ui > -1)
		{
			listuser.RemoveAt(ui);
			_setuserimportedlist(listuser);
			ret = true;
		}
		return ret;
	}

	/**
	 * Must be called before any other method: it creates the BA, sets the field defaults, opens or
	 * creates basic.db and adds missing rows.
	 */
	public String _initialize(BA ba)
			throws Exception
	{
		innerInitialize(ba);
		_start();

		return "";
	}

	/**
	 * Creates the user table in a new basic.db and inserts six default rows: Defaultname,
	 * BackColor, FontColor, Usernames, Imported and Visible. Their values come from the two
	 * "$"-separated strings, matched by position. The connection is closed at the end.
	 */
	public String _initializedatabase()
			throws Exception
	{
		String MLquery = "";
		List ldata = null;
		List lfield = null;
		String field = "";
		String data = "";
		int i = 0;
		try
		{
			MLquery = "CREATE TABLE " + _tableuser + " (Setting TEXT,Value TEXT,ValueString TEXT)";
			// The create flag makes SQLite create the file if it doesn't exist.
			_mysql.Initialize(_root, _dbname, true);

			_exec(MLquery);

			// The defaults give one profile "Default" with the standard colors, visible and not
			// imported ("0" is the empty-list placeholder).
			data = "Default$" + BA.NumberToString(_standardbackcolor) + "$" + BA.NumberToString(_standardfontcolor) + "$Default$0$Default";

			lfield = new List();

			lfield = Common.ArrayToList(Common.Regex.Split("\\$", "Defaultname$BackColor$FontColor$Usernames$Imported$Visible"));

			ldata = new List();
			ldata = Common.ArrayToList(Common.Regex.Split("\\$", data));
			int groupTemp4 = lfield.getSize() - 1;
			for (int groupTemp5 = 0; groupTemp5 <= groupTemp4; groupTemp5 += 0 + 1)
			{
				i = groupTemp5;
				field = BA.ObjectToString(lfield.Get(i));
				data = BA.ObjectToString(ldata.Get(i));
				_createsetting(field, data);
			}
			// Callers reopen the connection after this.
			_mysql.Close();

			_writelog("Load settings ok");
		}
		catch (Exception localException2)
		{
			ba.setLastException(localException2);
			Common.Log("Fehler");
		}
		return "";
	}

	/**
	 * Reads the "Imported" row on every call.
	 */
	public boolean _isuserimported(String username)
			throws Exception
	{
		boolean ret = false;

		if (_getuserimportedlist().IndexOf(username) > -1) {
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Reads the "Visible" row on every call.
	 */
	public boolean _isvisibleuser(String username)
			throws Exception
	{
		boolean ret = false;

		if (_getuservisiblelist().IndexOf(username) > -1) {
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Copies the given backup file over the active profile's file, then opens the standard
	 * profile's file through clssql, marks all its data for web sync and closes it.
	 */
	public String _loadautobackup(String dbname)
			throws Exception
	{
		clssql cls = null;
		String normaldb = _getactdatabase();

		File.Copy(File.getDirInternal(), dbname, File.getDirInternal(), normaldb);

		cls = new clssql();
		// This flag is set before _initialize so clssql skips its own start routine.
		cls._dont_start = true;
		cls._initialize(ba);

		cls._connecttouser(_getstandarduser() + ".db");
		cls._markallforwebsync();
		cls._closedatabase();

		return "";
	}

	/**
	 * Copies the scale factor from the standard profile's database into the given profile's
	 * database and marks every row of tabSettings and tabData as changed. The argument may carry
	 * ".db", which is stripped before the name is reused.
	 */
	public String _normalizelayoutscale(String tmpimportdatabase)
			throws Exception
	{
		String standarduser = _getstandarduser();

		clssql standardsql = null;
		clssql overwriteuser = null;

		standardsql = new clssql();

		overwriteuser = new clssql();

		String lastscale = "";
		String standarduserdbname = "";
		String importedname = "";

		standarduserdbname = standarduser;
		if (standarduser.equals("Default")) {
			standarduserdbname = "database";
		}
		importedname = tmpimportdatabase.replace(".db", "");

		standardsql._initialize(ba);
		standardsql._connecttouser(standarduserdbname + ".db");
		// The standard profile's database is closed again before the other one is opened.
		lastscale = standardsql._getappsettings().Skalierungsfaktor;
		standardsql._closedatabase();
		standardsql = ((clssql)Common.Null);

		overwriteuser._initialize(ba);
		overwriteuser._connecttouser(importedname + ".db");

		// Web sync is suppressed on this connection while every row is marked with changed='x'.
		overwriteuser._dontsyncwebsync = true;
		overwriteuser._exec("UPDATE tabSettings SET changed='x'");
		overwriteuser._exec("UPDATE tabData SET changed='x'");

		clssql._struappsettings appset = overwriteuser._getappsettings();
		// Only the scale factor is replaced; the other app settings of the imported database are
		// written back unchanged.
		appset.Skalierungsfaktor = lastscale;
		overwriteuser._setappsettings(appset);

		overwriteuser._closedatabase();
		overwriteuser = ((clssql)Common.Null);

		return "";
	}

	/**
	 * Replaces the profile's file with the staged import file, deletes the staged copy and then
	 * takes over the standard profile's scale factor.
	 */
	public String _overwriteuser(String username)
			throws Exception
	{
		String dbname = "";

		dbname = username;
		// The Default profile's file is "database.db".
		if (dbname.equals("Default")) {
			dbname = "database";
		}
		dbname = dbname + ".db";

		File.Copy(File.getDirInternal(), _tmpimportname, File.getDirInternal(), dbname);
		File.Delete(File.getDirInternal(), _tmpimportname);

		_normalizelayoutscale(dbname);

		return "";
	}

	/**
	 * Removes the entry at userindex from the "BackColor" list; callers pass the user's former
	 * position in the user list so both lists stay aligned.
	 */
	public String _removebgcoloruser(int userindex)
			throws Exception
	{
		List listcolor = null;
		String colorcode = "";

		colorcode = "";
		colorcode = _getsetting("BackColor", _colvalue);

		listcolor = new List();
		listcolor.Initialize();
		listcolor.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", colorcode)));
		// An index beyond the list's end makes RemoveAt fail.
		listcolor.RemoveAt(userindex);

		_savesetting("BackColor", _converttostring(listcolor, "|"), "");

		return "";
	}

	/**
	 * Same as _removebgcoloruser for the "FontColor" list.
	 */
	public String _removeforecoloruser(int userindex)
			throws Exception
	{
		List listcolor = null;
		String colorcode = "";

		colorcode = "";
		colorcode = _getsetting("FontColor", _colvalue);

		listcolor = new List();
		listcolor.Initialize();
		listcolor.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", colorcode)));
		listcolor.RemoveAt(userindex);
		colorcode = _converttostring(listcolor, "|");

		_savesetting("FontColor", colorcode, "");

		return "";
	}

	/**
	 * Renames a profile: the list entry, the active name if it was active, the file, and its
	 * visible and imported marks. Returns false when the old name is unknown or its file is
	 * missing.
	 */
	public boolean _renameuser(String oldname, String newname)
			throws Exception
	{
		List listuser = null;
		int f = 0;
		String olddatabasename = "";
		boolean ret = false;

		listuser = new List();

		listuser = _getuserlist();
		f = listuser.IndexOf(oldname);

		_root = File.getDirInternal();
		if (f > -1)
		{
			olddatabasename = oldname + ".db";
			if (oldname.equals("Default")) {
				olddatabasename = "database.db";
			}
			// The list is saved before the file check, so when the file is missing the list
			// already holds the new name and false is returned.
			listuser.Set(f, newname);
			_setuserlist(listuser);

			// Keeps the active profile pointing at the renamed entry.
			if (_getusername().equals(oldname)) {
				_setusername(newname);
			}
			if (!File.Exists(File.getDirInternal(), olddatabasename))
			{
				Common.ToastMessageShow(BA.ObjectToCharSequence("Can't find root database."), true);
				return false;
			}
			// Copy then delete, so the old file is removed only after the copy succeeded.
			File.Copy(_root, olddatabasename, _root, newname + ".db");

			File.Delete(_root, olddatabasename);

			// The marks move to the new name only when the old name had them.
			if (_visibleuserremove(oldname)) {
				_visibleuseradd(newname);
			}
			if (_importeduserremove(oldname)) {
				_importeduseradd(newname);
			}
			_writelog("Rename User ok");

			ret = true;
		}
		return ret;
	}

	/**
	 * dbname is the full path of a backup file. The directory is found by removing "/" plus the
	 * file name, which is "Backup Database" when the path contains that text and
	 * global._backupname otherwise. The file replaces basic.db and all profile blobs are unpacked.
	 */
	public String _restoredatabase(String dbname)
			throws Exception
	{
		String DirectoryPath = "";
		String externaldbpath = "Backup Database";
		String backupname = global._backupname;

		// Example: "dir/Backup Database" gives directory "dir" and file "Backup Database".
		DirectoryPath = dbname.replace("/" + global._backupname, "");

		if (dbname.indexOf("Backup Database") > -1)
		{
			DirectoryPath = dbname.replace("/" + "Backup Database", "");
		}
		else
		{
			externaldbpath = backupname;
		}
		if (!File.Exists(DirectoryPath, externaldbpath))
		{
			Common.LogColor("DATENBANK EXISTIERT NICHT !!!", Common.Colors.Red);
		}
		else
		{
			if (_mysql.IsInitialized()) {
				_mysql.Close();
			}
			// The current basic.db is deleted before copying, so a failed copy leaves no basic.db;
			// the next _checkbasicsetting would then create a new empty one.
			File.Delete(File.getDirInternal(), _dbname);
			if (File.Exists(DirectoryPath, externaldbpath)) {
				_writelog("Backupfile found");
			}
			File.Copy(DirectoryPath, externaldbpath, File.getDirInternal(), _dbname);

			if (!File.Exists(File.getDirInternal(), _dbname)) {
				_writelog("Keine Datenbank gefunden");
			}
			// The restored file is opened so that its user list and blobs can be read.
			_mysql.Initialize(File.getDirInternal(), _dbname, false);

			List useri = new List();

			useri = _getuserlist();
			int groupTemp3 = useri.getSize();
			for (int groupTemp4 = 0; groupTemp4 < groupTemp3; groupTemp4++)
			{
				Object u = useri.Get(groupTemp4);

				// Each profile named in the restored list gets its file written from the blob, and
				// the blob row is deleted.
				_copyfromtemporary(BA.ObjectToString(u), BA.ObjectToString(u) + ".db");
			}
			_writelog("Restore main db from external");
		}
		return "";
	}

	/**
	 * Updates an existing row only; when no row has this Setting name, nothing is stored. Rows are
	 * created by _initializedatabase, _updatedb or _createsetting. The msg argument isn't used
	 * here.
	 */
	public String _savesetting(String setting, String value, String msg)
			throws Exception
	{
		// Closing first makes _checkbasicsetting open the connection again, which also recreates
		// basic.db if the file is gone.
		_mysql.Close();
		_checkbasicsetting();
		_mysql.ExecNonQuery2("UPDATE " + _tableuser + " SET Value=? WHERE Setting=?", Common.ArrayToList(new Object[] { value, setting }));
		// The same value is also kept in the ValueString column.
		_mysql.ExecNonQuery2("UPDATE " + _tableuser + " SET ValueString=? WHERE Setting=?", Common.ArrayToList(new Object[] { value, setting }));
		_checkbasicsetting();

		// Each save marks the database for external sync unless global._tmpdontcheckdriveenabled
		// or _dontrefreshcal is set.
		if ((global._tmpdontcheckdriveenabled == false) && (_dontrefreshcal == false))
		{
			global._dosyncextern = true;
			if (global._logdrivesync) {
				Common.Log("Changed database. Update Drive.");
			}
		}
		// _dontrefreshcal applies to one save only.
		_dontrefreshcal = false;

		return "";
	}

	/**
	 * Writes the backup map to "<active file>.map" and logs every entry with its time. Errors are
	 * logged and not thrown.
	 */
	public String _setautobackuplist(Map mapvalues)
			throws Exception
	{
		String mapname = "";

		try
		{
			mapname = _getactdatabase() + ".map";
			File.WriteMap(File.getDirInternal(), mapname, mapvalues);

			Common.LogColor("---- DB ---", Common.Colors.Blue);

			// This changes the global time format used by DateTime.Time from here on.
			DateTime.setTimeFormat("HH:mm:ss");

			BA.IterableList itlist = mapvalues.Keys();

			int groupTemp1 = itlist.getSize();
			for (int groupTemp2 = 0; groupTemp2 < groupTemp1; groupTemp2++)
			{
				String k = BA.ObjectToString(itlist.Get(groupTemp2));
				Common.LogColor(k + " : " + DateTime.Time(BA.ObjectToLongNumber(mapvalues.Get(k))), Common.Colors.Blue);
			}
		}
		catch (Exception localException1)
		{
			ba.setLastException(localException1);
			Common.Log(BA.ObjectToString(Common.LastException(getActivityBA())));
		}
		return "";
	}

	/**
	 * Sets the user's entry in the "BackColor" list, or appends one when the user is unknown or
	 * the list is shorter than the user list. Example: three users but colors "c0|c1", so the
	 * color is appended as the third entry.
	 */
	public String _setbgcoloruser(String username, int backcolor)
			throws Exception
	{
		List listuser = null;
		int usernameindex = 0;
		List listcolor = null;
		String colorcode = "";

		listuser = new List();
		listuser = _getuserlist();
		usernameindex = listuser.IndexOf(username);

		colorcode = "";
		colorcode = _getsetting("BackColor", _colvalue);

		listcolor = new List();
		listcolor.Initialize();
		listcolor.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", colorcode)));
		if ((listcolor.getSize() >= listuser.getSize()) && (usernameindex != -1)) {
			listcolor.Set(usernameindex, Integer.valueOf(backcolor));
		} else {
			listcolor.Add(Integer.valueOf(backcolor));
		}
		_savesetting("BackColor", _converttostring(listcolor, "|"), "");

		return "";
	}

	/**
	 * Same rules as _setbgcoloruser for the "FontColor" list, with the two append cases checked
	 * one after the other.
	 */
	public String _setforecoloruser(String username, int forecolor)
			throws Exception
	{
		List listuser = null;
		int usernameindex = 0;
		List listcolor = null;
		String colorcode = "";

		listuser = new List();
		listuser = _getuserlist();
		usernameindex = listuser.IndexOf(username);

		colorcode = "";
		colorcode = _getsetting("FontColor", _colvalue);

		listcolor = new List();
		listcolor.Initialize();
		listcolor.AddAll(Common.ArrayToList(Common.Regex.Split("\\|", colorcode)));
		if (usernameindex == -1) {
			listcolor.Add(Integer.valueOf(forecolor));
		} else if (listcolor.getSize() < listuser.getSize()) {
			listcolor.Add(Integer.valueOf(forecolor));
		} else {
			listcolor.Set(usernameindex, Integer.valueOf(forecolor));
		}
		_savesetting("FontColor", _converttostring(listcolor, "|"), "");

		return "";
	}

	public String _setlastshownupdatelog(String val)
			throws Exception
	{
		_savesetting("LastShownUpdateLog", val, "");

		return "";
	}

	public String _setstandarduser(String username)
			throws Exception
	{
		_savesetting("StandardUser", username, "");

		return "";
	}

	/**
	 * Joins the seven fields with _delimitermain, encoding apostrophes in device name, password
	 * and e-mail. The field order must match _getsyncsettings.
	 */
	public String _setsyncsettings(clsuser._struwebsyncsettings ter)
			throws Exception
	{
		// The separator is set again here, so a changed field value can't affect what is written.
		_delimitermain = "\u00BC";

		String devicename = _convertstring(ter.DeviceName, true);
		String pw = _convertstring(ter.pw, true);
		String email = _convertstring(ter.eMail, true);
		_savesetting("SyncSettings", BA.ObjectToString(ter.Aktiviert) + _delimitermain + devicename + _delimitermain + email + _delimitermain + pw + _delimitermain + ter.UID + _delimitermain + ter.lastAcc + _delimitermain + ter.lastAccMonth, "");

		// The access values are also stored per UID in "SyncTimes".
		_setsynctime(ter);

		return "";
	}

	/**
	 * Updates every "SyncTimes" record whose UID matches ter.UID, or appends a new record when
	 * none matches, then writes them all back. Example: "u1♣3♣17" with ter UID "u2", month 5,
	 * access 9 becomes "u1♣3♣17¤u2♣5♣9".
	 */
	public String _setsynctime(clsuser._struwebsyncsettings ter)
			throws Exception
	{
		List listsync = null;
		String ret = "";
		clsuser._strusynctimes r = null;
		int i = 0;

		listsync = new List();

		listsync = _getsyncstruc();
		boolean exists = false;

		List listsync2 = null;

		listsync2 = new List();
		listsync2.Initialize();

		int groupTemp3 = listsync.getSize();
		for (int groupTemp4 = 0; groupTemp4 < groupTemp3; groupTemp4++)
		{
			i = groupTemp4;

			r = (clsuser._strusynctimes)listsync.Get(i);
			// A matching record object is changed in place before it is added to the new list.
			if (r.UID.equals(ter.UID))
			{
				r.Monthdata = ter.lastAccMonth;
				r.Setting = ter.lastAcc;

				exists = true;
			}
			listsync2.Add(r);
		}
		if (!exists)
		{
			r = new clsuser._strusynctimes();
			r.Initialize();
			r.UID = ter.UID;
			r.Monthdata = ter.lastAccMonth;
			r.Setting = ter.lastAcc;

			listsync2.Add(r);
		}
		int groupTemp5 = listsync2.getSize();
		for (int groupTemp6 = 0; groupTemp6 < groupTemp5; groupTemp6++)
		{
			r = (clsuser._strusynctimes)listsync2.Get(groupTemp6);
			if (!ret.equals("")) {
				ret = ret + "¤";
			}
			ret = ret + r.UID + "♣" + r.Monthdata + "♣" + r.Setting;
		}
		_savesetting("SyncTimes", ret, "");

		return "";
	}

	/**
	 * Joins with "|" and stores "0" in place of an empty list, which _getuserimportedlist removes
	 * again on read.
	 */
	public String _setuserimportedlist(List listuser)
			throws Exception
	{
		String imported = _converttostring(listuser, "\\|");
		if (imported.equals("")) {
			imported = "0";
		}
		_savesetting("Imported", imported, "");

		return "";
	}

	/**
	 * Joins the names with "|" and stores them as the "Usernames" row; positions in this list are
	 * the indexes used by the color lists.
	 */
	public String _setuserlist(List users)
			throws Exception
	{
		String str = "";

		str = _converttostring(users, "\\|");

		_writelog("Set User list :");
		int groupTemp1 = users.getSize();
		for (int groupTemp2 = 0; groupTemp2 < groupTemp1; groupTemp2++)
		{
			Object user = users.Get(groupTemp2);
			_writelog(BA.ObjectToString(user));
		}
		_savesetting("Usernames", str, "");

		return "";
	}

	/**
	 * Makes an existing profile active by saving it as "Defaultname" and clearing the cached file
	 * name and colors; a name not in the list is ignored.
	 */
	public String _setusername(String name)
			throws Exception
	{
		List listuser = null;

		listuser = new List();

		listuser = _getuserlist();
		// The check keeps "Defaultname" pointing only at known profiles.
		if (listuser.IndexOf(name) > -1)
		{
			_savesetting("Defaultname", name, "");
			_dbpath = "";
			_userfontcolor = 0;
			_userbackcolor = 0;

			_writelog("Set username " + name);
		}
		return "";
	}

	/**
	 * Joins with "|" and stores "0" in place of an empty list, which _getuservisiblelist removes
	 * again on read.
	 */
	public String _setuservisiblelist(List listuser)
			throws Exception
	{
		String visible = _converttostring(listuser, "\\|");
		if (visible.equals("")) {
			visible = "0";
		}
		_savesetting("Visible", visible, "");

		return "";
	}

	/**
	 * Shows the storage permission notice in German when the device language is "de" and in
	 * English otherwise.
	 */
	public String _showmsgbox()
			throws Exception
	{
		String msgboxtext = "Es ist eine neue Berechtigung notwendig, um weiterhin auf das Dateisystem zugreifen zu d\u00fcrfen. Dies ist notwendig f\u00fcr : ";
		String whatisit = "- Backupfunktion";
		String whatisit2 = "- Einspielen der Daten nach Erwerb";
		String besttigen = "Bitte best\u00e4tige die Abfrage mit ZULASSEN, da ansonsten beide genannten Funktionen nicht mehr funktionieren.";

		String title = "Berechtigung erbitten";
		if (!_getdefaultlanguage().equals("de"))
		{
			msgboxtext = "This app need a permission to read and write on external storage. Without this permission follow functions do not work :";
			whatisit = "- Backup function";
			whatisit2 = "- Import data after buying";
			besttigen = "Please select ALLOW in the follow window.";

			title = "Ask for permission";
		}
		Common.Msgbox(BA.ObjectToCharSequence(msgboxtext + "\n" + "\n" + whatisit + "\n" + whatisit2 + "\n" + "\n" + besttigen), BA.ObjectToCharSequence(title), getActivityBA());

		return "";
	}

	/**
	 * Startup order: set the internal root, make sure basic.db exists and is open, then add any
	 * rows that are missing.
	 */
	public String _start()
			throws Exception
	{
		_writelog("Init");
		_root = File.getDirInternal();
		_checkbasicsetting();
		_updatedb();

		return "";
	}

	/**
	 * Adds rows that older or freshly created databases lack: BackupNotiz, StandardUser, DBUID,
	 * SyncSettings, LastShownUpdateLog and SyncTimes.
	 */
	public String _updatedb()
			throws Exception
	{
		SQL.CursorWrapper r = new SQL.CursorWrapper();

		r.setObject(_mysql.ExecQuery("SELECT * FROM " + _tableuser));
		// A table with exactly six rows is treated as fresh from _initializedatabase, which
		// creates no BackupNotiz row.
		if (r.getRowCount() == 6)
		{
			_exec("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('BackupNotiz','')");
			Common.Log("Erstellt");
		}
		// The first profile in the list becomes the standard one.
		if (!_checkentryexists("StandardUser"))
		{
			List lsh = null;
			lsh = new List();
			lsh = _getshowusers();

			String dataname = BA.ObjectToString(lsh.Get(0));
			_mysql.ExecNonQuery2("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('StandardUser',?)", Common.ArrayToList(new Object[] { dataname }));

			_writelog("Created StandardUser");
		}
		if (!_checkentryexists("DBUID"))
		{
			// The ID is made of digits only, so it is safe to place into the SQL text.
			String uid = _getuniqueid();
			_exec("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('DBUID','" + uid + "')");

			_writelog("Created DBUID");
		}
		if (!_checkentryexists("SyncSettings"))
		{
			_exec("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('SyncSettings','')");

			_writelog("Created SyncSettings");
		}
		if (!_checkentryexists("LastShownUpdateLog"))
		{
			_exec("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('LastShownUpdateLog','')");

			_writelog("Created LastShownUpdateLog");
		}
		if (!_checkentryexists("SyncTimes")) {
			_exec("INSERT INTO " + _tableuser + " (Setting, Value) VALUES ('SyncTimes','')");
		}
		r.Close();

		return "";
	}

	/**
	 * Adds the name to the visible list only if it isn't already there.
	 */
	public String _visibleuseradd(String username)
			throws Exception
	{
		List listuser = null;

		listuser = new List();

		listuser = _getuservisiblelist();
		if (listuser.IndexOf(username) == -1)
		{
			listuser.Add(username);
			_setuservisiblelist(listuser);
		}
		return "";
	}

	/**
	 * Returns true only when the name was visible and has been removed; callers such as
	 * _renameuser use this to carry the mark over.
	 */
	public boolean _visibleuserremove(String username)
			throws Exception
	{
		List listuser = null;
		int ui = 0;
		boolean ret = false;

		listuser = new List();

		listuser = _getuservisiblelist();

		ui = listuser.IndexOf(username);

		if (ui > -1)
		{
			listuser.RemoveAt(ui);
			_setuservisiblelist(listuser);
			ret = true;
		}
		return ret;
	}

	/**
	 * Logs only while global._logclsuser is set.
	 */
	public String _writelog(String text)
			throws Exception
	{
		if (global._logclsuser)
		{
			// This also changes the global time format.
			DateTime.setTimeFormat("HH:mm:ss");
			Common.LogColor(DateTime.Time(DateTime.getNow()) + " clsUser : " + text, Common.Colors.Cyan);
		}
		return "";
	}

	/**
	 * This class handles no subs by name: the sender is recorded and SubNotFound is returned for
	 * every call.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception
	{
		BA.senderHolder.set(sender);

		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * One "SyncTimes" record, matched by UID; Setting holds the last access value and Monthdata
	 * the last month access value.
	 */
	public static class _strusynctimes
	{
		public boolean IsInitialized;
		public String UID;
		public String Setting;
		public String Monthdata;

		public void Initialize()
		{
			this.IsInitialized = true;
			this.UID = "";
			this.Setting = "";
			this.Monthdata = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * In-memory form of the "SyncSettings" row; lastAcc and lastAccMonth are filled from the
	 * matching "SyncTimes" record.
	 */
	public static class _struwebsyncsettings
	{
		public boolean IsInitialized;
		public boolean Aktiviert;
		public String UID;
		public String pw;
		public String eMail;
		public String lastAcc;
		public String lastAccMonth;
		public String DeviceName;

		public void Initialize()
		{
			this.IsInitialized = true;
			this.Aktiviert = false;
			this.UID = "";
			this.pw = "";
			this.eMail = "";
			this.lastAcc = "";
			this.lastAccMonth = "";
			this.DeviceName = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * A profile name paired with two lists, for shift names and shift times.
	 */
	public static class _struusermonth
	{
		public boolean IsInitialized;
		public String UserName;

		public List ShiftName;

		public List ShiftTime;

		public void Initialize()
		{
			this.IsInitialized = true;
			this.ShiftName = new List();
			this.UserName = "";
			this.ShiftTime = new List();
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
	}
}
