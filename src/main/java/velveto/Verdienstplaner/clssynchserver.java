/*
 * Synchronises one or more local users' settings and month data with a web server through
 * clswebserver, whose replies come back as myWeb event subs on this instance. A sync starts with
 * _syncdata or _syncallusers; _run first uploads changed settings and changed months, then, unless
 * svcwebsync._only_export is set, starts two resumable subs that request the server's copies.
 * Those subs wait on myWeb events and pass the replies on: month rows go to _receiveddata and
 * settings go to _receivedmonthdata, and both write into the affected user's database. Flags such
 * as _completesync, _updatedb, _updateanything, _is_get_setting and _is_get_monthdata carry state
 * between these asynchronous steps. The server timestamp fetched by _gettime becomes the stored
 * last-access mark, and results reach the calling module through subs named after _myfunc.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.iimage;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clssynchserver extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance of the class; innerInitialize fills it once, from
	 * the first instance created.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Prefix for callback subs in _mymod: _callreturn calls _myfunc + "_" + name.
	 */
	public String _myfunc = "";
	public Object _mymod = null;
	/**
	 * File in the internal directory that _myweb_no_access deletes when the server answers with
	 * reason -2.
	 */
	public String _const_lokal_id_file = "";
	public clswebserver._webuser _mylokalaccess = null;
	/**
	 * Set by _testconnection; the next user-data reply then stores the credentials, raises
	 * IsConnected and clears it.
	 */
	public boolean _testforconnection = false;
	/**
	 * When set, the next user-list reply runs the deletion branch of _myweb_return_userlist
	 * instead of the merge.
	 */
	public boolean _proofforuserdeleted = false;
	public String _syncuser = "";
	/**
	 * While true, _myweb_requestok resets the change markers of global._mysql and then clears this
	 * flag.
	 */
	public boolean _updatedb = false;
	/**
	 * Selects full transfers: _getmymonthdata and _getsettings then take all rows instead of only
	 * changed ones. _syncallusers clears it after its loop.
	 */
	public boolean _completesync = false;
	public boolean _sendmonthdata = false;
	/**
	 * Database and user name that the send steps read from; _connecttodb, _syncallusers and
	 * ResumableSub_SyncToServer switch them before each user's transfer.
	 */
	public clssql _syncconn = null;
	public String _syncname = "";
	/**
	 * Built in _initialize as 31 "00:00-00:00$00:00-00:00" slots joined by "|". It stands for an
	 * empty month and is sent as "xx".
	 */
	public String _strempty = "";
	/**
	 * Set whenever something was uploaded; ResumableSub_SyncToServer then requests the server time
	 * and clears it.
	 */
	public boolean _updateanything = false;
	/**
	 * Months present locally, as "month|year" strings. _receiveddata reloads it before checking
	 * which months must be created.
	 */
	public List _lstmonthes = null;
	/**
	 * Set after a new account is created, so the following user-data reply stores that account
	 * instead of taking the normal path.
	 */
	public boolean _returntocreateduser = false;
	public boolean _dohideafteraccess = false;
	public String _text_wait = "";
	public boolean _exportmonthdataonly = false;
	public boolean _opt_no_monthdata = false;
	public boolean _opt_no_settings = false;
	/**
	 * One-shot switch: the next _gettime call clears it and sends no request.
	 */
	public boolean _dont_get_time_stamp = false;
	public boolean _time_was_requested = false;
	/**
	 * Set while a settings or month request is waiting for its reply; _refreshtimer_tick holds
	 * back the main refresh until both are false.
	 */
	public boolean _is_get_setting = false;
	public boolean _is_get_monthdata = false;
	public Timer _refreshtimer = null;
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
	 * The BA is created only on the first call for this instance. In both modes the call ends by
	 * running _class_globals, which resets every field, so _initialize sets its own fields only
	 * after this.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clssynchserver");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clssynchserver.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Builds the sub name from the module prefix, e.g. _myfunc "Sync" with _name "Failure" gives
	 * "Sync_Failure". Nothing is called if that sub does not exist. A null _event calls the sub
	 * without arguments; any other value is passed as its single argument.
	 */
	public String _callreturn(String _name, Object _event) throws Exception {
		// Calls <MyFunc>_<name> in the calling module, if such a sub exists
		if (Common.SubExists(ba, _mymod, _myfunc + "_" + _name)) {
			if (_event == null) {
				Common.CallSubNew(ba, _mymod, _myfunc + "_" + _name);
			} else {
				Common.CallSubNew2(ba, _mymod, _myfunc + "_" + _name, _event);
			}
		}
		return "";
	}

	/**
	 * Default state. _strempty starts empty here and is filled by _initialize, and _mymod is a
	 * plain Object until _initialize stores the real caller.
	 */
	public String _class_globals() throws Exception {
		_myfunc = "";
		_mymod = new Object();
		_const_lokal_id_file = "Accessdata.ttt";
		_mylokalaccess = new clswebserver._webuser();
		_testforconnection = false;
		_proofforuserdeleted = false;
		_syncuser = "";
		_updatedb = false;
		_completesync = false;
		_sendmonthdata = false;
		_syncconn = new clssql();
		_syncname = "";
		_strempty = "";
		_updateanything = Common.False;
		_lstmonthes = new List();
		_returntocreateduser = Common.False;
		_dohideafteraccess = Common.False;
		_text_wait = "Bitte warten.";
		_exportmonthdataonly = Common.False;
		_opt_no_monthdata = Common.False;
		_opt_no_settings = Common.False;
		_dont_get_time_stamp = false;
		_time_was_requested = false;
		_is_get_setting = Common.False;
		_is_get_monthdata = Common.False;
		_refreshtimer = new Timer();
		return "";
	}

	/**
	 * Reloads the stored credentials and starts a connection test; the outcome arrives later
	 * through the myWeb reply subs.
	 */
	public String _connect() throws Exception {
		_mylokalaccess = _getconnectdata();
		_testconnection();
		return "";
	}

	/**
	 * Sets the user name on _cuser before re-initialising _syncconn, the same order _syncallusers
	 * uses before it opens a user's clssql. The send steps then work on _syncname.
	 */
	public String _connecttodb(String _username, clsuser _cuser) throws Exception {
		global._writelogwebsync(getActivityBA(), _username);
		_cuser._setusername(_username);
		_syncconn._initialize(ba);
		_syncname = _username;
		return "";
	}

	/**
	 * Replaces the six umlaut letters with two-letter forms, e.g. "Überstunden" becomes
	 * "Ueberstunden". It is applied to setting option names before upload, and other characters
	 * pass through unchanged.
	 */
	public String _convertumlaute(String _sstring) throws Exception {
		_sstring = _sstring.replace("Ü", "Ue");
		_sstring = _sstring.replace("ü", "ue");
		_sstring = _sstring.replace("Ä", "Ae");
		_sstring = _sstring.replace("ä", "ae");
		_sstring = _sstring.replace("Ö", "Oe");
		_sstring = _sstring.replace("ö", "oe");
		return _sstring;
	}

	/**
	 * Reverse of _convertumlaute for received column names, e.g. "Ueberstunden" becomes
	 * "Überstunden". Every occurrence of each pair is replaced, upper-case pairs first.
	 */
	public String _convertumlauteback(String _sstring) throws Exception {
		_sstring = _sstring.replace("Ue", "Ü");
		_sstring = _sstring.replace("ue", "ü");
		_sstring = _sstring.replace("Ae", "Ä");
		_sstring = _sstring.replace("ae", "ä");
		_sstring = _sstring.replace("Oe", "Ö");
		_sstring = _sstring.replace("oe", "ö");
		return _sstring;
	}

	/**
	 * Language code "0" when the app language is German, "1" otherwise. The server connection is
	 * opened with a null UID and an empty password because the account does not exist yet.
	 */
	public String _createnewuser(clswebserver._webuser _newuser) throws Exception {
		_mylokalaccess = _newuser;
		String _mylanguage = global._islanguagegerman(getActivityBA()) ? BA.NumberToString(0) : BA.NumberToString(1);
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", BA.ObjectToString(Common.Null), "");
		_cc._user_create(_newuser, _mylanguage);
		global._writelogwebsync(getActivityBA(), "Create new User");
		return "";
	}

	/**
	 * Uses the credentials in _mylokalaccess.
	 */
	public String _deleteuser() throws Exception {
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		_cc._user_delete();
		return "";
	}

	/**
	 * Only requests the server's user list; the comparison and any deletions happen in
	 * _myweb_return_userlist because of the flag set here.
	 */
	public String _deleteusername() throws Exception {
		_proofforuserdeleted = Common.True;
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		_cc._user_getuserlist();
		return "";
	}

	/**
	 * Copies only UID, pw, eMail and DeviceName from the stored sync settings of the current user
	 * into a fresh webuser.
	 */
	public clswebserver._webuser _getconnectdata() throws Exception {
		clswebserver._webuser _webu = new clswebserver._webuser();
		_webu.Initialize();
		clsuser._struwebsyncsettings _tmp = global._getusercls(getActivityBA())._getsyncsettings();
		_webu.UID = _tmp.UID;
		_webu.pw = _tmp.pw;
		_webu.eMail = _tmp.eMail;
		_webu.DeviceName = _tmp.DeviceName;
		return _webu;
	}

	/**
	 * Runs the resumable sub up to its first wait and returns; the rest continues when the reply
	 * event arrives.
	 */
	public void _getmonthdata() throws Exception {
		new ResumableSub_GetMonthData(this).resume(ba, null);
	}

	/**
	 * Left empty: raising this event resumes ResumableSub_GetMonthData, which waits for it with
	 * Common.WaitFor and takes the argument from result[0].
	 */
	public void _myweb_return_settingdata(clswebserver._webdatasetting _data) throws Exception {
	}

	/**
	 * Collects the months that need uploading from _mysql into one _webdatamonth. Month rows are
	 * skipped when their Stunden is null; in incremental mode they are also skipped when
	 * unchanged, and in complete mode when empty. Each kept month carries the six columns as
	 * parallel name and value lists.
	 */
	public clswebserver._webdatamonth _getmymonthdata(clssql _mysql) throws Exception {
		List _lstdata = _mysql._getmonth();
		// The six columns sent for each month, in this order.
		List _lsttables = Common.ArrayToList(Regex.Split("\\|", "Stunden|Info|Monatinfo|Wecker|CalcResults|Tagespauschale"));
		clswebserver._webdatamonth _res = new clswebserver._webdatamonth();
		_res.Initialize();
		_res.ListOfItems.Initialize();
		int _count = _lstdata.getSize();
		for (int _ia = 0; _ia < _count; _ia++) {
			// Entries are "month|year"
			String _monthdata = BA.ObjectToString(_lstdata.Get(_ia));
			String[] _monthyear = Regex.Split("\\|", _monthdata);
			SQL.CursorWrapper _mycursor = new SQL.CursorWrapper();
			clswebserver._webdatamonthitem _monthitem = new clswebserver._webdatamonthitem();
			_monthitem.Initialize();
			_monthitem.lstOfEntrys.Initialize();
			_monthitem.lstOfValues.Initialize();
			// Parsed through double so that a value such as "3.0" also yields 3.
			_monthitem.Month = (int) Double.parseDouble(_monthyear[0]);
			_monthitem.Year = (int) Double.parseDouble(_monthyear[1]);
			String _sql = "SELECT * FROM tabData WHERE Monat=" + _monthyear[0] + " AND Jahr=" + _monthyear[1];
			_mycursor.setObject(_mysql._mysql.ExecQuery(_sql));
			// Only the first row for the month is read.
			_mycursor.setPosition(0);
			if (_mycursor.GetString("Stunden") == null) {
				_mycursor.Close();
				continue;
			}
			if (!_completesync) {
				// Only months marked as changed are sent
				if (_mycursor.GetString("changed") == null
						|| _mycursor.GetString("changed").equals("null") || _mycursor.GetString("changed").equals("")) {
					_mycursor.Close();
					continue;
				}
			} else if (_isstundenempty(_mycursor.GetString("Stunden")) && _mycursor.GetString("Monatinfo") == null
					&& (_mycursor.GetString("Info") == null || _strempty.equals(_mycursor.GetString("Info")))) {
				_mycursor.Close();
				continue;
			}
			int _tablecount = _lsttables.getSize();
			for (int _i = 0; _i < _tablecount; _i++) {
				String _itemname = BA.ObjectToString(_lsttables.Get(_i));
				String _value;
				if (_mycursor.GetString(_itemname) == null) {
					// A null column is sent as the string form of Common.Null, which _receiveddata
					// skips as "null", so the receiver keeps its own value.
					_value = BA.ObjectToString(Common.Null);
				} else {
					_value = _mycursor.GetString(_itemname);
					if (_value.equals(_strempty)) {
						// An empty-month value is sent as the short marker "xx"; _receiveddata
						// expands it back to _strempty.
						_value = "xx";
					}
				}
				_monthitem.lstOfEntrys.Add(_itemname);
				_monthitem.lstOfValues.Add(_value);
			}
			// The changed marker stays until the server has taken the upload: _myweb_requestok
			// clears it then.
			_res.ListOfItems.Add(_monthitem);
			_mycursor.Close();
		}
		if (_res.ListOfItems.getSize() == 0) {
			global._writelogwebsync(getActivityBA(), "Monthdata SEND : No changed found.");
		} else {
			// Any month to send sets _updateanything, which later makes ResumableSub_SyncToServer
			// request the server time.
			_updateanything = Common.True;
			global._writelogwebsync(getActivityBA(), "Monthdata SEND : " + BA.NumberToString(_res.ListOfItems.getSize()) + " changes found.");
		}
		return _res;
	}

	/**
	 * Starts the request of month rows from the server; the method returns at the sub's first
	 * wait.
	 */
	public void _getsettingdatafromserver() throws Exception {
		new ResumableSub_GetSettingDataFromServer(this).resume(ba, null);
	}

	/**
	 * Left empty: the event raised under this name resumes ResumableSub_GetSettingDataFromServer
	 * with the received _webdatamonth.
	 */
	public void _myweb_return_month_data(clswebserver._webdatamonth _data) throws Exception {
	}

	/**
	 * Returns "option<Ã>value" strings from tabSettings. All rows are read when _completesync or
	 * _sendall is set, otherwise only rows with changed='x'. With _sendall every value becomes "
	 * ", so only the option names carry content. On a database error a message box appears and the
	 * rows read so far are returned.
	 */
	public List _getsettings(SQL _mysql, boolean _sendall) throws Exception {
		List _res = new List();
		_res.Initialize();
		SQL.CursorWrapper _mycursor = new SQL.CursorWrapper();
		try {
			String _sql = "SELECT * FROM tabSettings";
			if (!_completesync && !_sendall) {
				_sql = "SELECT * FROM tabSettings WHERE changed='x'";
			}
			_mycursor.setObject(_mysql.ExecQuery(_sql));
			_mycursor.setPosition(0);
			// Zero rows give _last = -1, so the loop does not run and an empty list is returned.
			int _last = _mycursor.getRowCount() - 1;
			for (int _ia = 0; _ia <= _last; _ia++) {
				_mycursor.setPosition(_ia);
				String _value = _mycursor.GetString("Value");
				String _option = _convertumlaute(_mycursor.GetString("Option"));
				if (_value.equals("")) {
					// An empty value becomes " " so the split in _sendsettingsintern always finds
					// a second part.
					_value = " ";
				}
				if (_sendall) {
					_value = " ";
				}
				_res.Add(_option + "Ã" + _value);
			}
			_mycursor.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Msgbox(BA.ObjectToCharSequence("No connection to Settings Table."), BA.ObjectToCharSequence(""), getActivityBA());
		}
		// Logging and _updateanything apply only to the upload form; the request form with
		// _sendall does not count as an update.
		if (!_sendall) {
			if (_res.getSize() == 0) {
				global._writelogwebsync(getActivityBA(), "Settings SEND : No changed setting found.");
			} else {
				global._writelogwebsync(getActivityBA(), "Settings SEND : " + BA.NumberToString(_res.getSize()) + " changes setting.");
				_updateanything = Common.True;
			}
		}
		return _res;
	}

	/**
	 * Starts ResumableSub_GetTime, which may return without a request when _dont_get_time_stamp or
	 * _time_was_requested is set.
	 */
	public void _gettime() throws Exception {
		new ResumableSub_GetTime(this).resume(ba, null);
	}

	/**
	 * Left empty: the event raised under this name resumes ResumableSub_GetTime with the timestamp
	 * string.
	 */
	public void _myweb_returntimestamp(String _time) throws Exception {
	}

	/**
	 * Refreshes only DeviceName from the stored settings and returns the _mylokalaccess object
	 * itself.
	 */
	public clswebserver._webuser _getuser() throws Exception {
		clswebserver._webuser _webu = _getconnectdata();
		_mylokalaccess.DeviceName = _webu.DeviceName;
		return _mylokalaccess;
	}

	/**
	 * innerInitialize must come first because it resets all fields through _class_globals; the
	 * caller module and prefix are stored afterwards.
	 */
	public String _initialize(BA _a, Object _mainmod, String _func) throws Exception {
		innerInitialize(_a);
		new clssql()._initialize(ba);
		_mylokalaccess = _getconnectdata();
		_mymod = _mainmod;
		_myfunc = _func;
		// One empty entry per day of the month
		for (int _i = 1; _i <= 31; _i++) {
			if (_strempty.equals("")) {
				_strempty = "00:00-00:00$00:00-00:00";
			} else {
				_strempty = _strempty + "|00:00-00:00$00:00-00:00";
			}
		}
		// Without stored access data the caller is told through its NoAccessData sub.
		if (!_mylokalaccess.IsInitialized) {
			_callreturn("NoAccessData", Common.Null);
		}
		return "";
	}

	/**
	 * Records what the server had nothing for: true marks month data, false marks settings. Both
	 * flags stay set until _class_globals resets them.
	 */
	public String _isnodata(boolean _monthdata) throws Exception {
		if (_monthdata) {
			_opt_no_monthdata = Common.True;
		}
		if (!_monthdata) {
			_opt_no_settings = Common.True;
		}
		if (_opt_no_settings && _opt_no_monthdata) {
		}
		return "";
	}

	/**
	 * True for an empty string or for exactly 31 "0-0" slots joined by "|"; any other text, such
	 * as one slot "8-16", gives false.
	 */
	public boolean _isstundenempty(String _stunden) throws Exception {
		boolean _res;
		if (!_stunden.equals("0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0|0-0")
				&& !_stunden.equals("")) {
			_res = Common.False;
		} else {
			_res = Common.True;
		}
		return _res;
	}

	/**
	 * Clears the stored sync account of the current user and deactivates sync; both last-access
	 * marks return to "0". _mylokalaccess is left unchanged.
	 */
	public String _logout() throws Exception {
		clsuser _cuser = global._getusercls(getActivityBA());
		clsuser._struwebsyncsettings _tmp = _cuser._getsyncsettings();
		_tmp.Aktiviert = Common.False;
		_tmp.DeviceName = "";
		_tmp.eMail = "";
		_tmp.lastAcc = BA.NumberToString(0);
		_tmp.lastAccMonth = BA.NumberToString(0);
		_tmp.pw = "";
		_tmp.UID = "";
		_cuser._setsyncsettings(_tmp);
		return "";
	}

	/**
	 * Handles a refused request. Marker resets stop, the progress dialog closes, and the reason
	 * goes to the caller's Failure sub. Only reason "-2" also deletes the local id file and clears
	 * the stored password and activation.
	 */
	public String _myweb_no_access(String _reason) throws Exception {
		_updatedb = Common.False;
		Common.ProgressDialogHide();
		global._writelogwebsync(getActivityBA(), "NoAccess : " + _reason);
		// The file is deleted only if it exists and only for reason "-2".
		if (File.Exists(File.getDirInternal(), _const_lokal_id_file) && _reason.equals(BA.NumberToString(-2))) {
			File.Delete(File.getDirInternal(), _const_lokal_id_file);
		}
		// -2: invalid connection password
		if (_reason.equals(BA.NumberToString(-2))) {
			clsuser _cuser = global._getusercls(getActivityBA());
			clsuser._struwebsyncsettings _tmp = _cuser._getsyncsettings();
			_tmp.Aktiviert = Common.False;
			_tmp.pw = "";
			_cuser._setsyncsettings(_tmp);
		}
		// Cleared so that later uploads do not schedule the service as they do right after account
		// creation.
		ohelp._wascreated = Common.False;
		_callreturn("Failure", _reason);
		return "";
	}

	/**
	 * Called when the server confirms a request. Clearing _updatedb here means a second
	 * confirmation in the same sync does not reset the markers again.
	 */
	public String _myweb_requestok() throws Exception {
		if (_sendmonthdata) {
		}
		if (_updatedb) {
			global._mysql._resetchangedmarker();
			_updatedb = Common.False;
		}
		return "";
	}

	/**
	 * On success the logout is triggered through ohelp's butLogOut_Click sub after the message.
	 */
	public String _myweb_return_delete(boolean _success) throws Exception {
		if (_success) {
			Common.Msgbox(BA.ObjectToCharSequence(global._gettranslate(getActivityBA(), "WebSync", "TEXT_USER_LOSCHEN_OK")), BA.ObjectToCharSequence(""), getActivityBA());
			Common.CallSubNew(ba, ohelp.getObject(), "butLogOut_Click");
		} else {
			Common.Msgbox(BA.ObjectToCharSequence(global._gettranslate(getActivityBA(), "WebSync", "TEXT_USER_LOSCHEN_FAILURE")), BA.ObjectToCharSequence(""), getActivityBA());
		}
		return "";
	}

	/**
	 * Takes the account data returned by the server and keeps the device name from the local
	 * settings. Right after account creation it stores the account and switches the web-sync menu
	 * to mode "3". Otherwise it adopts the data and, during a connection test, also stores it and
	 * reports IsConnected.
	 */
	public String _myweb_return_userdata(clswebserver._webuser _newlocaluser) throws Exception {
		clswebserver._webuser _tmp = _getconnectdata();
		if (_returntocreateduser) {
			_newlocaluser.DeviceName = _tmp.DeviceName;
			_setconnectdata(_newlocaluser);
			ohelp._dosyncnow = Common.True;
			global._websyncmenumode = BA.NumberToString(3);
			Common.CallSubNew(ba, ohelp.getObject(), "PaintWebSyncBasic");
		} else {
			global._writelogwebsync(getActivityBA(), "Received User Data");
			_mylokalaccess = _newlocaluser;
			_mylokalaccess.DeviceName = _tmp.DeviceName;
			// The server's StandardUser becomes the user name svcwebsync works with.
			svcwebsync._usernametogo = _mylokalaccess.StandardUser;
			if (_testforconnection) {
				_setconnectdata(_newlocaluser);
				_callreturn("IsConnected", Common.Null);
				_testforconnection = Common.False;
			}
		}
		return "";
	}

	/**
	 * Merges the server's user list with the local one. In the deletion branch, names the server
	 * has but the local list lacks are deleted on the server, and the method returns. Otherwise
	 * server names are added locally, and local users unknown to the server get a full upload. The
	 * current user name is restored at the end.
	 */
	public String _myweb_return_userlist(List _list) throws Exception {
		Common.DoEvents();
		clsuser _cuser = global._getusercls(getActivityBA());
		List _showusers = _cuser._getshowusers();
		String _tmp = _cuser._getusername();
		// Check whether users were deleted locally
		if (_proofforuserdeleted) {
			_proofforuserdeleted = Common.False;
			// Deletion runs only when the server lists more users than exist locally; in any other
			// case the normal merge below runs, with the flag already cleared.
			if (_list.getSize() > _showusers.getSize()) {
				List _toadd = new List();
				_toadd.Initialize();
				int _listcount = _list.getSize();
				for (int _ia = 0; _ia < _listcount; _ia++) {
					String _item = BA.ObjectToString(_list.Get(_ia));
					boolean _alreadyexists = false;
					int _showcount = _showusers.getSize();
					for (int _i = 0; _i < _showcount; _i++) {
						if (BA.ObjectToString(_showusers.Get(_i)).equals(_item)) {
							_alreadyexists = Common.True;
						}
					}
					if (!_alreadyexists) {
						_toadd.Add(_item);
					}
				}
				if (_toadd.getSize() > 0) {
					int _addcount = _toadd.getSize();
					for (int _ia = 0; _ia < _addcount; _ia++) {
						String _item = BA.ObjectToString(_toadd.Get(_ia));
						// A separate clswebserver is created for each name to delete.
						clswebserver _cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
						_cc._user_delete_user(_item);
					}
				}
				return "";
			}
		}
		int _listcount = _list.getSize();
		for (int _ia = 0; _ia < _listcount; _ia++) {
			String _item = BA.ObjectToString(_list.Get(_ia));
			// An empty name ends the scan; later entries are ignored.
			if (_item.equals("")) {
				break;
			}
			boolean _tstexist = false;
			int _last = _showusers.getSize() - 1;
			for (int _i = 0; _i <= _last; _i++) {
				if (_showusers.Get(_i).equals(_item)) {
					_tstexist = Common.True;
					break;
				}
			}
			if (!_tstexist) {
				_cuser._adduser(_item, Common.False);
			}
			// Each server name in turn becomes the current user; the name saved in _tmp is put
			// back at the end.
			_cuser._setusername(_item);
		}
		Common.ProgressDialogHide();
		svcwebsync._only_export = Common.False;
		int _showcount = _showusers.getSize();
		for (int _ia = 0; _ia < _showcount; _ia++) {
			String _item = BA.ObjectToString(_showusers.Get(_ia));
			boolean _tstexist = false;
			int _last = _list.getSize() - 1;
			for (int _i = 0; _i <= _last; _i++) {
				if (_list.Get(_i).equals(_item)) {
					_tstexist = Common.True;
					break;
				}
			}
			Common.DoEvents();
			// Local user unknown on the server: upload its data
			if (!_tstexist) {
				// _connecttodb switches _syncconn and _syncname to this user first, because both
				// send steps read them.
				_connecttodb(_item, _cuser);
				_sendsettingsintern();
				_sendmonthdataintern();
			}
		}
		_cuser._setusername(_tmp);
		return "";
	}

	/**
	 * Stores the new account's UID and eMail and starts a connection test. The flags set
	 * afterwards make the following user-data reply go down the created-user branch.
	 */
	public String _myweb_user_created(clswebserver._webuser _newuser) throws Exception {
		global._writelogwebsync(getActivityBA(), "User was created");
		_mylokalaccess.eMail = _newuser.eMail;
		_mylokalaccess.UID = _newuser.UID;
		_setconnectdata(_mylokalaccess);
		_testconnection();
		_returntocreateduser = Common.True;
		ohelp._wascreated = Common.True;
		return "";
	}

	/**
	 * Builds the same "month|year" form that _lstmonthes holds, e.g. month 11 and year 9 give
	 * "11|9", and compares the strings exactly.
	 */
	public boolean _proofmonthforexists(int _month, int _year) throws Exception {
		String _d = BA.NumberToString(_month) + "|" + BA.NumberToString(_year);
		List _group = _lstmonthes;
		int _count = _group.getSize();
		for (int _index = 0; _index < _count; _index++) {
			if (BA.ObjectToString(_group.Get(_index)).equals(_d)) {
				return Common.True;
			}
		}
		return Common.False;
	}

	/**
	 * Writes received month rows into the database of the user named in the data. Username "-111"
	 * means the server had none, which is recorded through _isnodata(true). The current user is
	 * switched for the write and restored afterwards, and _lstmonthes is reloaded so missing
	 * months can be created before their UPDATE.
	 */
	public String _receiveddata(clswebserver._webdatamonth _dat) throws Exception {
		if (!_dat.Username.equals("-111")) {
			if (!svcwebsync._opt_progress_main_bar) {
				svcwebsync._opt_progress_main_bar = Common.True;
			}
			Common.DoEvents();
			clsuser _cuser = global._getusercls(getActivityBA());
			String _tmp = _cuser._getusername();
			_cuser._setusername(_dat.Username);
			clssql _tsql = new clssql();
			_tsql._initialize(ba);
			_tsql._dontsyncwebsync = Common.True;
			_lstmonthes = _tsql._getmonth();
			int _receiverows = 0;
			int _lastitem = _dat.ListOfItems.getSize() - 1;
			for (int _ia = 0; _ia <= _lastitem; _ia++) {
				clswebserver._webdatamonthitem _item = (clswebserver._webdatamonthitem) _dat.ListOfItems.Get(_ia);
				String _m = "";
				String _y = "";
				String _tmpc = "";
				int _lastentry = _item.lstOfEntrys.getSize() - 1;
				for (int _ii = 0; _ii <= _lastentry; _ii++) {
					String _colname = BA.ObjectToString(_item.lstOfEntrys.Get(_ii));
					String _colvalue = BA.ObjectToString(_item.lstOfValues.Get(_ii));
					// " " becomes an empty value, and "xx" expands to the full empty month
					// _strempty.
					if (_colvalue != null) {
						if (_colvalue.equals(" ")) {
							_colvalue = "";
						}
						if (_colvalue.equals("xx")) {
							_colvalue = _strempty;
						}
					}
					if (_colname.equals("Monat")) {
						// An empty Monat ends the scan of this item's entries.
						if (_colvalue.equals("")) {
							break;
						}
						_m = _colvalue;
					} else if (_colname.equals("Jahr")) {
						// Relies on Monat coming before Jahr in the entries, because _m must
						// already be set here; a missing month row is created so the UPDATE below
						// has a row to hit.
						boolean _proofmonth = _proofmonthforexists((int) Double.parseDouble(_m), (int) Double.parseDouble(_colvalue));
						if (!_proofmonth) {
							_tsql._createdummymonth((int) Double.parseDouble(_m), (int) Double.parseDouble(_colvalue));
						}
						_y = _colvalue;
					} else if (!_colvalue.equals("null")) {
						if (!_tmpc.equals("")) {
							_tmpc = _tmpc + ", ";
						}
						// Columns whose value is "null" are left out so the local value stays.
						// Quotes are doubled, e.g. Info "it's" gives "Info"='it''s'.
						_tmpc = _tmpc + "\"" + _colname.replace("\"", "\"\"") + "\"='" + _colvalue.replace("'", "''") + "'";
					}
				}
				String _sql = "UPDATE tabData SET " + _tmpc + " WHERE Monat='" + _m.replace("'", "''") + "' AND Jahr='" + _y.replace("'", "''") + "'";
				// The flag is raised only for this statement and dropped right after it.
				_tsql._dont_mark_as_changed = Common.True;
				_tsql._exec(_sql);
				_tsql._dont_mark_as_changed = Common.False;
				_receiverows++;
			}
			_tsql._dontsyncwebsync = Common.False;
			_cuser._setusername(_tmp);
			// Re-initialised after the user name is restored, so the shared handles follow the
			// current user again.
			global._mysql._initialize(ba);
			global._mysqlex._initialize(ba);
			_gettime();
			global._writelogwebsync(getActivityBA(), "Monthdata : Received " + BA.NumberToString(_receiverows) + " entrys");
			global._writelogwebsync(getActivityBA(), "Get Monthdata from : " + _dat.Username);
			// A complete sync does not refresh directly; it schedules svcwebsync 2000 ms from now
			// with feedback enabled.
			if (_completesync) {
				svcwebsync._givefeedback = Common.True;
				_startservicenew(DateTime.getNow() + 2000L);
				return "";
			}
			if (_receiverows > 0) {
				// Only data for the user currently shown triggers the data-changed notice and a
				// main refresh.
				if (!_completesync && _tmp.equals(_syncname)) {
					global._datachanged(getActivityBA(), "");
					_refreshmain();
					return "";
				}
			}
			return "";
		}
		_isnodata(Common.True);
		return "";
	}

	/**
	 * Saves received settings into the database of the named user; "-111" means the server had
	 * none and is recorded through _isnodata(false). The scaling factor and the alarm settings are
	 * read before the write and put back after it. Each column name is converted back from its
	 * two-letter umlaut form.
	 */
	public String _receivedmonthdata(clswebserver._webdatasetting _dat) throws Exception {
		if (!_dat.Username.equals("-111")) {
			if (!svcwebsync._opt_progress_main_bar) {
				svcwebsync._opt_progress_main_bar = Common.True;
			}
			clsuser _cuser = global._getusercls(getActivityBA());
			String _tmp = _cuser._getusername();
			_cuser._setusername(_dat.Username);
			clssql _tsql = new clssql();
			_tsql._initialize(ba);
			_tsql._dontsyncwebsync = Common.True;
			// Scaling factor and alarm state stay device-specific
			String _skalierungsfaktor = global._mysql._getappsettings().Skalierungsfaktor;
			clssql._struweckersettings _weckertmp = global._mysql._getweckersettings();
			Common.DoEvents();
			int _last = _dat.ListOfCol.getSize() - 1;
			int _num = 0;
			for (int _i = 0; _i <= _last; _i++) {
				String _colname = _convertumlauteback(BA.ObjectToString(_dat.ListOfCol.Get(_i)));
				String _colvalue = BA.ObjectToString(_dat.ListOfValues.Get(_i));
				// A "DB" entry with an empty value ends the list.
				if (_colname.equals("DB") && _colvalue.equals("")) {
					break;
				}
				if (_colvalue.equals(" ")) {
					_colvalue = "";
				}
				if (_colname.equals("cLastAcc")) {
					_cuser = global._getusercls(getActivityBA());
				}
				// Every received pair is saved and counted, including pairs with empty values.
				_tsql._savesetting(_colname, _colvalue);
				_num++;
			}
			clssql._struappsettings _tmp_1 = _tsql._getappsettings();
			_tmp_1.Skalierungsfaktor = _skalierungsfaktor;
			_tsql._setappsettings(_tmp_1);
			_tsql._getweckersettings().Aktiv = _weckertmp.Aktiv;
			// _setweckersettings gets the struct read before the loop, so the alarm settings as a
			// whole return to their earlier values.
			_tsql._setweckersettings(_weckertmp);
			_tsql._dontsyncwebsync = Common.False;
			_cuser._setusername(_tmp);
			global._mysql._initialize(ba);
			global._mysqlex._initialize(ba);
			global._writelogwebsync(getActivityBA(), "Settings : Received " + BA.NumberToString(_num) + " entrys");
			global._writelogwebsync(getActivityBA(), "Get settings from : " + _dat.Username);
			// As in _receiveddata, a complete sync schedules svcwebsync 2000 ms later instead of
			// requesting time and refreshing.
			if (_completesync) {
				svcwebsync._givefeedback = Common.True;
				Common.StartServiceAtExact(ba, svcwebsync.getObject(), DateTime.getNow() + 2000L, Common.False);
				return "";
			}
			_gettime();
			if (_num > 0 && _tmp.equals(_syncname)) {
				_refreshmain();
			}
			return "";
		}
		_isnodata(Common.False);
		return "";
	}

	/**
	 * Stores the server time, plus one, as both last-access marks, e.g. "1000" becomes 1001.
	 */
	public String _receivedtime(String _time) throws Exception {
		clsuser _cuser = global._getusercls(getActivityBA());
		clsuser._struwebsyncsettings _tmp = _cuser._getsyncsettings();
		// One extra second so the last transfer is not fetched again
		long _tmpl = (long) Double.parseDouble(_time) + 1L;
		_tmp.lastAcc = BA.NumberToString(_tmpl);
		_tmp.lastAccMonth = BA.NumberToString(_tmpl);
		// Set before the settings are saved, so this save goes out with _dontrefreshcal raised.
		_cuser._dontrefreshcal = Common.True;
		_cuser._setsyncsettings(_tmp);
		global._writelogwebsync(getActivityBA(), BA.NumberToString(_tmpl) + " (Server)");
		return "";
	}

	/**
	 * Re-arming an active timer restarts its 500 ms interval, so several calls close together lead
	 * to one tick.
	 */
	public String _refreshmain() throws Exception {
		if (_refreshtimer.IsInitialized()) {
			_refreshtimer.setEnabled(Common.False);
			_refreshtimer.setEnabled(Common.True);
		} else {
			_refreshtimer.Initialize(ba, "RefreshTimer", 500L);
			_refreshtimer.setEnabled(Common.True);
		}
		return "";
	}

	/**
	 * While a request is still waiting, the timer stays enabled and the check repeats on the next
	 * tick. Once both flags are clear, the timer stops and main's Refresh_Me and ShowBar run.
	 */
	public String _refreshtimer_tick() throws Exception {
		if (!_is_get_setting && !_is_get_monthdata) {
			try {
				Common.LogColor("clsSyncServer : WebSync refresh main.", Colors.Red);
				main._do_refresh = Common.True;
				main._dont_start_websync = Common.True;
				global._dosyncextern = Common.False;
				_refreshtimer.setEnabled(Common.False);
				Common.CallSubNew(ba, main.getObject(), "Refresh_Me");
				Common.CallSubNew(ba, main.getObject(), "ShowBar");
			} catch (Exception e) {
				ba.setLastException(e);
				Common.Log(BA.ObjectToString(Common.LastException(getActivityBA())));
			}
		}
		return "";
	}

	/**
	 * Uploads first, then either requests only the time (export-only mode, which is reset here) or
	 * starts both download requests. Errors are logged and not rethrown, so _syncallusers carries
	 * on with the next user.
	 */
	public String _run() throws Exception {
		global._writelogwebsync(getActivityBA(), "==============AB HIER GEHTS LOS=================");
		try {
			global._writelogwebsync(getActivityBA(), "Sync User : " + _syncuser);
			_sendsettingsintern();
			_sendmonthdataintern();
			Common.Log("RUN THROUGH SEND DATA");
			if (svcwebsync._only_export) {
				global._writelogwebsync(getActivityBA(), "Only Export");
				_gettime();
				svcwebsync._only_export = Common.False;
			} else {
				Common.Log("RUN INTO REQUEST DATA");
				// Both resumable subs send their requests and return at their waits, so the two
				// replies are handled in whatever order they arrive.
				_getsettingdatafromserver();
				_getmonthdata();
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log("FEHLER BEI SYNC : " + Common.LastException(getActivityBA()).getMessage());
		}
		return "";
	}

	/**
	 * Uploads the months _getmymonthdata finds in _syncconn under _syncname. If none are found,
	 * nothing is sent and _sendmonthdata is left as it is.
	 */
	public String _sendmonthdataintern() throws Exception {
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		clswebserver._webdatamonth _dat = _getmymonthdata(_syncconn);
		if (_dat.ListOfItems.getSize() != 0) {
			_dat.Username = _syncname;
			_dat.UID = _mylokalaccess.UID;
			_cc._isrunning = Common.False;
			_cc._setmonthdata(_dat);
			// Right after account creation the sync service is scheduled 2000 ms later with its
			// dialog hidden.
			if (ohelp._wascreated) {
				svcwebsync._hidedialog = Common.True;
				_startservicenew(DateTime.getNow() + 2000L);
			}
			_sendmonthdata = Common.False;
		}
		return "";
	}

	/**
	 * Uploads the changed settings of _syncconn under _syncname, splitting each "option<Ã>value"
	 * string into parallel column and value lists. Nothing is sent when the list is uninitialised
	 * or empty.
	 */
	public String _sendsettingsintern() throws Exception {
		clswebserver._webdatasetting _data = new clswebserver._webdatasetting();
		SQL _tsql = _syncconn._mysql;
		List _collist = new List();
		List _valuelist = new List();
		_collist.Initialize();
		_valuelist.Initialize();
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		List _lstsettings = _getsettings(_tsql, Common.False);
		boolean _donotsendsetting = false;
		if (!_lstsettings.IsInitialized()) {
			_donotsendsetting = Common.True;
		}
		if (_lstsettings.getSize() == 0) {
			_donotsendsetting = Common.True;
		}
		if (!_donotsendsetting) {
			_data.UID = _mylokalaccess.UID;
			_data.Username = _syncname;
			_updateanything = Common.True;
			int _count = _lstsettings.getSize();
			for (int _index = 0; _index < _count; _index++) {
				String _item = BA.ObjectToString(_lstsettings.Get(_index));
				// Entries are "option<Ã>value"
				String[] _arr = Regex.Split("\\Ã", _item);
				// _arr[1] exists because _getsettings replaces empty values with " ".
				_collist.Add(_arr[0]);
				_valuelist.Add(_arr[1]);
			}
			_data.ListOfCol = _collist;
			_data.ListOfValues = _valuelist;
			_cc._sendsettingdata(_data);
			// Same scheduling as in _sendmonthdataintern for a newly created account.
			if (ohelp._wascreated) {
				svcwebsync._hidedialog = Common.True;
				_startservicenew(DateTime.getNow() + 2000L);
			}
		}
		return "";
	}

	/**
	 * Persists only UID, pw, eMail and DeviceName into the current user's sync settings.
	 */
	public String _setconnectdata(clswebserver._webuser _u) throws Exception {
		clsuser _cuser = global._getusercls(getActivityBA());
		clsuser._struwebsyncsettings _tmp = _cuser._getsyncsettings();
		_tmp.UID = _u.UID;
		_tmp.pw = _u.pw;
		_tmp.eMail = _u.eMail;
		_tmp.DeviceName = _u.DeviceName;
		_cuser._setsyncsettings(_tmp);
		return "";
	}

	/**
	 * DeviceName is not set here; _myweb_return_userdata copies it from the stored settings when
	 * the reply arrives.
	 */
	public String _setnewconnection(String _uid, String _pw, String _email) throws Exception {
		clswebserver._webuser _tmp = new clswebserver._webuser();
		_tmp.Initialize();
		_tmp.UID = _uid;
		_tmp.pw = _pw;
		_tmp.eMail = _email;
		_mylokalaccess = _tmp;
		_testconnection();
		return "";
	}

	/**
	 * Stores _u locally first, then sends it to the server using the credentials in
	 * _mylokalaccess, not those of _u.
	 */
	public String _setuser(clswebserver._webuser _u) throws Exception {
		_setconnectdata(_u);
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		_cc._user_overwrite(_u);
		return "";
	}

	/**
	 * The pending schedule is cancelled first, so repeated calls move the single start time
	 * instead of adding starts.
	 */
	public String _startservicenew(long _when) throws Exception {
		Common.CancelScheduledService(ba, svcwebsync.getObject());
		Common.StartServiceAt(ba, svcwebsync.getObject(), _when, Common.False);
		return "";
	}

	/**
	 * Does nothing unless sync is activated. Otherwise it runs _run for each shown user with a
	 * fresh clssql, switching the current user name for each pass. Afterwards it clears
	 * _completesync and restores the name that was current before.
	 */
	public String _syncallusers() throws Exception {
		clsuser _cuser = global._getusercls(getActivityBA());
		if (!_cuser._getsyncsettings().Aktiviert) {
			return "";
		}
		_updatedb = Common.True;
		List _showusers = _cuser._getshowusers();
		String _tmp = _cuser._getusername();
		global._writelogwebsync(getActivityBA(), "Sync all users");
		int _count = _showusers.getSize();
		for (int _ia = 0; _ia < _count; _ia++) {
			Object _item = _showusers.Get(_ia);
			String _debug = BA.ObjectToString(_item) + ".db";
			Common.LogColor(_debug, Colors.Blue);
			_cuser._setusername(BA.ObjectToString(_item));
			clssql _tmpsql = new clssql();
			_tmpsql._initialize(ba);
			_syncconn = _tmpsql;
			_syncname = BA.ObjectToString(_item);
			_run();
		}
		_completesync = Common.False;
		_cuser._setusername(_tmp);
		return "";
	}

	/**
	 * The name is used as _syncname in the non-complete path of ResumableSub_SyncToServer.
	 */
	public String _syncdata(String _user) throws Exception {
		_syncuser = _user;
		_synctoserver();
		return "";
	}

	public void _synctoserver() throws Exception {
		new ResumableSub_SyncToServer(this).resume(ba, null);
	}

	/**
	 * Sends the stored email, UID and password for import; _clsreturn is pointed at this instance,
	 * and the reply reaches _myweb_return_userdata with _testforconnection set.
	 */
	public String _testconnection() throws Exception {
		_testforconnection = Common.True;
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", _mylokalaccess.UID, _mylokalaccess.pw);
		_cc._clsreturn = this;
		_cc._user_import(_mylokalaccess.eMail, _mylokalaccess.UID, _mylokalaccess.pw);
		return "";
	}

	public String _userresetpassword(String _toemail) throws Exception {
		// A request is sent only when the argument is not a number.
		if (!Common.IsNumber(_toemail)) {
			clswebserver _cc = new clswebserver();
			global._bb = _cc;
			global._bb._initialize(ba, this, "myWeb", BA.ObjectToString(Common.Null), "");
			_cc._sendpasswortrequest("", _toemail);
		}
		return "";
	}

	/**
	 * Sends the data in _mylokalaccess over a connection opened with a null UID and an empty
	 * password.
	 */
	public String _usersendmailaccess() throws Exception {
		clswebserver _cc = new clswebserver();
		global._bb = _cc;
		global._bb._initialize(ba, this, "myWeb", BA.ObjectToString(Common.Null), "");
		_cc._user_accesssend(_mylokalaccess);
		global._writelogwebsync(getActivityBA(), "Mail with Access Data sended");
		return "";
	}

	/**
	 * Records the sender and reports SubNotFound for every name.
	 */
	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		BA.senderHolder.set(_sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * State machine for one sync run. If sync is not activated it stops at state 3. Otherwise it
	 * re-initialises _syncconn and sets _updatedb. A complete sync shows a progress dialog and
	 * requests the user list, and the rest happens in _myweb_return_userlist. Any other sync runs
	 * _run or, in month-export mode, only the month upload. Finally it requests the server time if
	 * _updateanything was set.
	 */
	public static class ResumableSub_SyncToServer extends BA.ResumableSub {
		clsuser _cuser = null;
		clsuser._struwebsyncsettings _tmp = null;
		clswebserver _cc = null;
		clssynchserver parent;

		public ResumableSub_SyncToServer(clssynchserver parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_cuser = global._getusercls(parent.getActivityBA());
						_tmp = _cuser._getsyncsettings();
						break;
					case 1:
						state = 6;
						if (!_tmp.Aktiviert) {
							state = 3;
						}
						break;
					case 3:
						// sync is not activated
						state = 6;
						return;
					case 6:
						state = 7;
						parent._syncconn._initialize(ba);
						Common.Log("SYNC WITH NAME : " + parent._syncname);
						parent._updatedb = Common.True;
						break;
					case 7:
						state = 11;
						if (parent._completesync) {
							state = 9;
						}
						break;
					case 9:
						Common.ProgressDialogShow2(parent.getActivityBA(), BA.ObjectToCharSequence(parent._text_wait), Common.False);
						// Sleep(0) gives control back once so the dialog can appear; the sub
						// resumes at state 22.
						Common.Sleep(parent.getActivityBA(), this, 0);
						state = 22;
						return;
					case 22:
						// complete sync: start with the user list of the server
						state = 18;
						_cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, parent, "myWeb", parent._mylokalaccess.UID, parent._mylokalaccess.pw);
						_cc._user_getuserlist();
						break;
					case 11:
						state = 18;
						parent._syncname = parent._syncuser;
						if (!parent._exportmonthdataonly) {
							parent._run();
						} else {
							// Export-only mode is cleared before the upload, so it applies to one
							// run.
							parent._exportmonthdataonly = Common.False;
							Common.Log("RUN INTO EXPORT MONTH DATA ONLY");
							parent._sendmonthdataintern();
						}
						break;
					case 18:
						state = 21;
						// Checked right after the send steps; for a complete sync the user-list
						// reply has not been handled at this point.
						if (parent._updateanything) {
							state = 20;
						}
						break;
					case 20:
						state = 21;
						parent._updateanything = Common.False;
						_cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, parent, "myWeb", parent._mylokalaccess.UID, parent._mylokalaccess.pw);
						_cc._gettime();
						break;
					case 21:
						state = -1;
						global._writelogwebsync(parent.getActivityBA(), "Sync process completed.");
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Requests the server time once and passes the reply to _receivedtime. It returns early when
	 * _dont_get_time_stamp is set, clearing that flag, or when _time_was_requested is already set.
	 * Only _class_globals clears _time_was_requested, so later calls on this instance send
	 * nothing.
	 */
	public static class ResumableSub_GetTime extends BA.ResumableSub {
		clswebserver _cc = null;
		String _time = "";
		clssynchserver parent;

		public ResumableSub_GetTime(clssynchserver parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						break;
					case 1:
						state = 4;
						if (parent._dont_get_time_stamp) {
							// skip this request once
							parent._dont_get_time_stamp = Common.False;
							return;
						}
						break;
					case 4:
						state = 11;
						if (parent._time_was_requested) {
							return;
						}
						parent._time_was_requested = Common.True;
						break;
					case 11:
						state = -1;
						_cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, parent, "myWeb", parent._mylokalaccess.UID, parent._mylokalaccess.pw);
						_cc._gettime();
						// Suspends until the myweb_returntimestamp event; result[0] then holds the
						// timestamp string.
						Common.WaitFor("myweb_returntimestamp", ba, this, null);
						state = 12;
						return;
					case 12:
						state = -1;
						_time = (String) result[0];
						parent._receivedtime(_time);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Sends the list of all local option names, with values blanked by _getsettings(..., True),
	 * and waits for the myweb_return_month_data event. The _webdatamonth it delivers goes to
	 * _receiveddata. An empty or unreadable settings table leads from state 12 to state 20, so no
	 * request is made.
	 */
	public static class ResumableSub_GetSettingDataFromServer extends BA.ResumableSub {
		List _settingsgroup;
		int _settingscount;
		int _settingsindex;
		SQL _tsql = null;
		boolean _donotsendsetting = false;
		List _lstsettings = null;
		clswebserver._webdatasetting _data = null;
		List _collist = null;
		List _valuelist = null;
		String _item = "";
		String[] _arr = null;
		clswebserver _cc = null;
		clswebserver._webdatamonth _resdata = null;
		clssynchserver parent;

		public ResumableSub_GetSettingDataFromServer(clssynchserver parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_tsql = parent._syncconn._mysql;
						_donotsendsetting = false;
						_lstsettings = parent._getsettings(_tsql, Common.True);
						_data = new clswebserver._webdatasetting();
						_collist = new List();
						_valuelist = new List();
						_collist.Initialize();
						_valuelist.Initialize();
						_data.Initialize();
						_data.UID = parent._mylokalaccess.UID;
						_data.Username = parent._syncname;
						break;
					case 1:
						state = 12;
						// An uninitialised list from _getsettings is checked before its size is
						// read.
						if (!_lstsettings.IsInitialized()) {
							_donotsendsetting = Common.True;
						}
						if (_lstsettings.getSize() == 0) {
							_donotsendsetting = Common.True;
						}
						break;
					case 12:
						state = 20;
						_data.ListOfCol = _collist;
						_data.ListOfValues = _valuelist;
						if (!_donotsendsetting) {
							state = 15;
						}
						break;
					case 15:
						state = 21;
						_data.UID = parent._mylokalaccess.UID;
						_data.Username = parent._syncname;
						_settingsgroup = _lstsettings;
						_settingsindex = 0;
						_settingscount = _settingsgroup.getSize();
						break;
					case 21:
						state = 19;
						// Loop over the settings: state 18 splits one entry and returns here, and
						// state 19 follows once all entries are done.
						if (_settingsindex < _settingscount) {
							state = 18;
							_item = BA.ObjectToString(_settingsgroup.Get(_settingsindex));
						}
						break;
					case 18:
						state = 21;
						// Entries are "option<Ã>value"
						_arr = Regex.Split("\\Ã", _item);
						_collist.Add(_arr[0]);
						_valuelist.Add(_arr[1]);
						_settingsindex++;
						break;
					case 19:
						_cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, parent, "myWeb", parent._mylokalaccess.UID, parent._mylokalaccess.pw);
						_cc._getsettingdata(_data);
						// Set after the request so _refreshtimer_tick waits until _receiveddata
						// has finished.
						parent._is_get_setting = Common.True;
						Common.WaitFor("myweb_return_month_data", ba, this, null);
						state = 23;
						return;
					case 23:
						state = 20;
						_resdata = (clswebserver._webdatamonth) result[0];
						parent._receiveddata(_resdata);
						Common.Log("RECEIVED DATA");
						parent._is_get_setting = Common.False;
						break;
					case 20:
						state = -1;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Sends the user name and UID, marks a request as waiting, and suspends on the
	 * myweb_return_settingdata event. The _webdatasetting it delivers is saved by
	 * _receivedmonthdata before the waiting flag is cleared.
	 */
	public static class ResumableSub_GetMonthData extends BA.ResumableSub {
		clswebserver._webdatamonth _dat = null;
		clswebserver _cc = null;
		clswebserver._webdatasetting _resdata = null;
		clssynchserver parent;

		public ResumableSub_GetMonthData(clssynchserver parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						_dat = new clswebserver._webdatamonth();
						_dat.Initialize();
						_dat.Username = parent._syncname;
						_dat.UID = parent._mylokalaccess.UID;
						_cc = new clswebserver();
						global._bb = _cc;
						global._bb._initialize(ba, parent, "myWeb", parent._mylokalaccess.UID, parent._mylokalaccess.pw);
						_cc._getmonthdata(_dat);
						parent._is_get_monthdata = Common.True;
						Common.WaitFor("myweb_return_settingdata", ba, this, null);
						state = 1;
						return;
					case 1:
						state = -1;
						_resdata = (clswebserver._webdatasetting) result[0];
						parent._receivedmonthdata(_resdata);
						parent._is_get_monthdata = Common.False;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Record of one tabData month: Monat and Jahr plus the six text columns that _getmymonthdata
	 * transfers. Initialize sets IsInitialized, zeroes the numbers and empties the strings.
	 */
	public static class _strudata {
		public String CalcResults;
		public String Info;
		public boolean IsInitialized;
		public int Jahr;
		public int Monat;
		public String Monatinfo;
		public String Stunden;
		public String Tagespauschale;
		public String Wecker;

		public void Initialize() {
			IsInitialized = true;
			Monat = 0;
			Jahr = 0;
			Stunden = "";
			Info = "";
			Monatinfo = "";
			Wecker = "";
			CalcResults = "";
			Tagespauschale = "";
		}

		@Override
		public String toString() {
			// Text form built by BA.TypeToString from the fields.
			return BA.TypeToString(this, false);
		}
	}
}
