/*
 * Holds the app's shared static state and the helper routines that screens and services call. It
 * defines record classes for shifts, dates, swipes, month views and day entries. It keeps shared
 * objects for database access (_mysql, _mysqlex), month data, language, user, calendar and
 * holidays, plus time and number converters. _process_globals creates those objects with defaults,
 * and _initializeall must then run before most helpers, because they read _mysql, _date and
 * _clsmylang. Calendar sync is gated by _synchisok, _synchshifts and _synchevents: export walks
 * stored months and days to add calendar events, and import reads calendar events back into day
 * entries or appointments.
 */
package velveto.Verdienstplaner;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.iimage;

import java.util.Arrays;

public class global {
    /**
     * The only instance of the module; every helper below is static and works on the static fields
     * instead.
     */
    private static global mostCurrent = new global();

	/**
	 * Shift description returned by _getschichtinfo. Wage, pause, times and costs are kept as
	 * strings, and Exists tells callers whether a real shift was found.
	 */
	static public class _struschichtdaten {
		public String Schichtname;
		public int SchichtID;
		public String Stundenlohn;
		public String Arbeitsort;
		public String Farbe;
		public String Schichtpause;
		public String Schichtzeiten;
		public String Lohnnebenkosten;
		public boolean Exists;
		public boolean IsInitialized;

		/**
		 * Gives every string an empty value, SchichtID 0 and Exists false; without this call the
		 * string fields stay null and IsInitialized stays false.
		 */
		public void Initialize() {
			IsInitialized = true;
			Schichtname = "";
			SchichtID = 0;
			Stundenlohn = "";
			Arbeitsort = "";
			Farbe = "";
			Schichtpause = "";
			Schichtzeiten = "";
			Lohnnebenkosten = "";
			Exists = false;
		}

		@Override
		public String toString() {
			// Dumps all public fields through BA.TypeToString, which is handy for logging a
			// record.
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Position of the month view. MonthID is 1-based: _setnewdate and _initializeall read the
	 * month name as Monate.Get(MonthID-1), so Monate must hold twelve names before either runs.
	 */
	static public class _strudate {
		public int MonthID;
		public String MonthString;
		public int Year;
		public List Monate;
		public int Day;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			MonthString = "";
			MonthID = 0;
			Year = 0;
			// A fresh List is created here but not yet initialized; _initializeall calls
			// Monate.Initialize and then replaces it with the month names from dateutils.
			Monate = new List();
			Day = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Touch-tracking state for swipe gestures: Touch marks an active press, and StartX and StartY
	 * hold where it began.
	 */
	static public class _strucswipe {
		public boolean Touch;
		public int StartX;
		public int StartY;
		public boolean Act;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			Touch = false;
			StartX = 0;
			StartY = 0;
			Act = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * View state for one displayed month: Monat and Jahr, the lists of touchable panels, labels,
	 * fast-change items and blinking items, the last top position, the number of weeks and the
	 * background panel.
	 */
	static public class _strprefmonth {
		public int Monat;
		public int Jahr;
		public List lstPanTouchItems;
		public List lstPanTouchLabel;
		public List lstlblFastChange;
		public List lstFastPlanItems;
		public List BlinkList;
		public List arr;
		public int lastTop;
		public int Wochen;
		public PanelWrapper PanBG;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			Monat = 0;
			Jahr = 0;
			lstPanTouchItems = new List();
			lstPanTouchLabel = new List();
			lstlblFastChange = new List();
			lstFastPlanItems = new List();
			BlinkList = new List();
			arr = new List();
			lastTop = 0;
			Wochen = 0;
			PanBG = new PanelWrapper();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One stored day entry with its date parts, shift data, expenses template, colour, unique ID,
	 * rule list and container flags. _addentryshift fills the nested DAYINFO of this shape before
	 * handing it to clsberechnung._editschicht.
	 */
	static public class _strudaydaten {
		public String Schichtname;
		public int SchichtID;
		public String Arbeitsort;
		public String Schichtpause;
		public String Schichtzeiten;
		public boolean Exists;
		public int Day;
		public int Month;
		public int Year;
		public clssql._strucspesenvorlage Spesen;
		public String Schichtfarbe;
		public String UniqueID;
		public List lstRegeln;
		public boolean IsContainer;
		public String BlinkSpeed;
		public List lstContainer;
		public String Entry;
		public String Schraffur;
		public String Icon;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			Schichtname = "";
			SchichtID = 0;
			Arbeitsort = "";
			Schichtpause = "";
			Schichtzeiten = "";
			Exists = false;
			Day = 0;
			Month = 0;
			Year = 0;
			// The expenses record is created here but not initialized; callers such as
			// _addentryshift call Spesen.Initialize before filling it.
			Spesen = new clssql._strucspesenvorlage();
			Schichtfarbe = "";
			UniqueID = "";
			lstRegeln = new List();
			IsContainer = false;
			BlinkSpeed = "";
			lstContainer = new List();
			Entry = "";
			Schraffur = "";
			Icon = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Code modules have no object for callers to obtain, so any request for one fails at once.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Start time in ticks set by _starttimer; _stoptimer subtracts it to report elapsed seconds.
	 */
	public static long _tmptimer = 0L;
	/**
	 * Trial flag decided in _initializeall: forced on by _test_for_abgelaufen and forced off when
	 * the calculation settings report the app as unlocked.
	 */
	public static boolean _testversion = false;
	public static boolean _dbdevelop = false;
	public static boolean _isvpversion = false;
	/**
	 * True when the trial period has ended; _initializeall then hides the shift alarm and stops
	 * the alarm service.
	 */
	public static boolean _testversion_over = false;
	public static String _fsc = "";
	public static boolean _shiftalarm_only = false;
	public static boolean _hide_shiftalarm = false;
	public static boolean _new_pause_mode = false;
	/**
	 * File name used for the database backup copy.
	 */
	public static String _backupname = "";
	public static String _copytext = "";
	public static boolean _showwarningexternwrite = false;
	public static boolean _shown_permission_warning = false;
	public static boolean _dosyncextern = false;
	public static boolean _tmpdontcheckdriveenabled = false;
	/**
	 * Per-area logging switches; _disablelogginginproduction clears all six whenever _isdevelop is
	 * false.
	 */
	public static boolean _logdrivesync = false;
	public static boolean _logclsuser = false;
	public static boolean _logalarm = false;
	public static boolean _logcalculation = false;
	public static boolean _logwebsyncall = false;
	public static boolean _logwebsyncsmall = false;
	/**
	 * Ticks of the last accepted _startwebsyncprocess call, used to ignore a second start within
	 * one second.
	 */
	public static long _laststartfromwebsync = 0L;
	/**
	 * Shared month and year that many helpers read implicitly; _setnewdate moves it and the export
	 * loop saves and restores it.
	 */
	public static _strudate _date = null;
	public static clssql _mysql = null;
	public static clssqlex _mysqlex = null;
	public static clsmonthdata _mymonthdata = null;
	public static clssql._struurlaub _myurlaub = null;
	public static clslanguage _clsmylang = null;
	public static clsuser _tmpclsuser = null;
	public static clscalendar _tmpcalendar = null;
	public static clssql._strusynchronisation _tmpsyncsetting = null;
	public static clsferien _tmpclsferien = null;
	public static clswebserver _bb = null;
	/**
	 * Regex pattern for a literal pipe, the delimiter of stored "month|year" strings, which is why
	 * _checkname and _checknameevent reject "|" in names.
	 */
	public static String _seperator = "";
	public static boolean _create_db = false;
	/**
	 * User-defined holidays, filled by _setfeiertageeigene from the database during
	 * _initializeall.
	 */
	public static List _myfeiertageeigene = null;
	public static boolean _close_omain = false;
	public static boolean _updateshowui = false;
	public static boolean _force_new_database = false;
	public static String _overwrite_database_name = "";
	/**
	 * Set by _checksafemode when the current user was imported, and cleared again by
	 * _initializeall after the vacation data loads.
	 */
	public static boolean _safemode = false;
	public static boolean _dont_load_widget = false;
	public static String _viewmode = "";
	public static String _websyncmenumode = "";
	public static String _presetmode = "";
	public static boolean _istestandfullinstalled = false;
	public static boolean _failuregsyncshow = false;
	public static String _text_version_over = "";
	public static String _text_version_shiftalarm_over = "";
	public static String _text_abgelaufen = "";
	public static String _text_wochentag_alle = "";
	public static String _text_urlaub = "";
	public static String _text_krank = "";
	public static String _text_nachtschichtzuschlag_kurznacht = "";
	public static String _text_replacement_name = "";
	public static String _text_safemode = "";
	public static String _text_falsches_zeichen = "";
	public static String _text_fehler = "";
	public static String _text_frei = "";
	public static String _text_warten = "";
	public static String _text_feiertag = "";
	public static String _text_aktualisieren = "";
	public static String _text_sync = "";
	public static String _text_importieren = "";
	public static String _text_ja = "";
	public static String _text_nein = "";
	public static String _cont_path_standard_alarm = "";
	/**
	 * Currency text; _getwaehrungfromdatabase fills it from settings or from the translated
	 * default.
	 */
	public static String _währung = "";
	public static String _uhrzeit = "";
	public static boolean _show_zeitumstellung = false;
	public static clsxtraday _tmpclsxtraday = null;
	/**
	 * When true, _initializeall treats the app as a trial whose period is already over.
	 */
	public static boolean _test_for_abgelaufen = false;
	public Common __c = null;
	public iimage _iimage = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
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
	 * Imports one calendar event as an appointment (Termin) for its day unless an appointment with
	 * the same name already exists there. It returns "" in every case.
	 */
	public static String _addentryevent(BA ba, clscalendar._strucalendayentry _entry) throws Exception {
		// Without appointment sync the event is ignored and nothing is written.
		if (_synchevents(ba) == false) {
			return "";
		}
		String[] _proof = new String[0];
		Arrays.fill(_proof, "");
		// A StartDate without a dot is not in dd.MM.yyyy form, so it is rebuilt from the StartTime
		// ticks; this also sets the global date format for later DateTime calls.
		if (_entry.StartDate.indexOf(".") == -1) {
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
			_entry.StartDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_entry.StartTime);
		}
		// Splits the date into day, month and year, for example "05.03.2021" becomes
		// ["05","03","2021"], which are parsed as numbers below.
		_proof = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.", _entry.StartDate);
		// Loads the appointments already stored on that day; a name match anywhere in the list
		// stops the import, so the same event is never added twice for one day.
		BA.IterableList _terminlist = global._mysql._terminegetamtagex((int)(Double.parseDouble(_proof[0])),(int)(Double.parseDouble(_proof[1])),(int)(Double.parseDouble(_proof[2])));
		boolean _exists = false;
		final int _size = _terminlist.getSize();
		for (int _i = 0; _i < _size; _i++) {
			if ((((clssql._structerminvorlage)_terminlist.Get(_i)).Name.equals(_entry.EventName))) {
				_exists = true;
				break;
			}
		}
		if (_exists) {
			return "";
		}
		// The new appointment takes the note colours of the active theme and keeps the day as the
		// text in Tag, while month and year are passed separately.
		clssql._structerminvorlage _terminvorlage = new clssql._structerminvorlage();
		_terminvorlage.Initialize();
		_terminvorlage.Hintergrundfarbe = modlayout._color.Notiz_BG;
		_terminvorlage.Textfarbe = modlayout._color.Notiz_Font;
		_terminvorlage.Name = _entry.EventName;
		_terminvorlage.Notiz = _entry.Description;
		_terminvorlage.Uhrzeit = _entry.strStartTime;
		_terminvorlage.Tag = _proof[0];
		global._mysql._terminaddchange(_terminvorlage,(int)(Double.parseDouble(_proof[1])),(int)(Double.parseDouble(_proof[2])));
		// Lets queued UI messages run between imports so long imports do not freeze the screen.
		anywheresoftware.b4a.keywords.Common.DoEvents();
		return "";
	}
	/**
	 * Imports a calendar event that names a known shift as a day entry, going through
	 * clsberechnung._editschicht so the usual shift calculation runs.
	 */
	public static String _addentryshift(BA ba, clscalendar._strucalendayentry _entry,clsberechnung _berechnung) throws Exception {
		if (_synchshifts(ba) == false) {
			return "";
		}
		String _realname = "";
		// An event named with the translated display name is mapped back to the stored name so the
		// ID and time lookups below find the shift.
		_realname = _getoriginalshiftname(ba, _entry.EventName);
		if (_entry.StartDate.indexOf(".") == -1) {
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
			_entry.StartDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_entry.StartTime);
		}
		String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.", _entry.StartDate);
		// Moves the shared _date to the event's month because _getschichtfromday reads _date; the
		// caller's month is not restored here.
		_setnewdate(ba, (int)(Double.parseDouble(_proof[1])),(int)(Double.parseDouble(_proof[2])));
		int _day = 0;
		// Day becomes zero-based, for example "05" gives 4; _getschichtfromday and the
		// clsberechnung parameters get this zero-based value.
		_day = (int)(Double.parseDouble(_proof[0]) - 1.0);
		if (_synchshifts(ba)) {
			// Compares only the first shift stored on that day; if it already equals the imported
			// shift nothing is written. An empty day yields _text_frei and so never matches.
			if (!_getschichtfromday(ba, _day).Get(0).equals(_realname)) {
				// The first time item of the shift supplies its stored pause, which is converted
				// relative to the event's own start and end times.
				final clsschicht._struschichtzeititem _zeitobj = (clsschicht._struschichtzeititem) global._mysql._getschichtzeiten(_realname).lstZeiten.Get(0);
				final clsberechnung._clsberechnung_editschicht_parameters _myinfo = new clsberechnung._clsberechnung_editschicht_parameters();
				_myinfo.Initialize();
				_myinfo.DaysCount = 1;
				_myinfo.DAYINFO.Initialize();
				_myinfo.DAYINFO.Entry = BA.NumberToString(0);
				_myinfo.DAYINFO.Day = _day;
				_myinfo.DAYINFO.Exists = anywheresoftware.b4a.keywords.Common.True;
				_myinfo.DAYINFO.Month = (int)(Double.parseDouble(_proof[1]));
				_myinfo.DAYINFO.Year = (int)(Double.parseDouble(_proof[2]));
				_myinfo.DAYINFO.SchichtID = global._mysql._getschichtennamesname(_realname);
				_myinfo.DAYINFO.Schichtname = _realname;
				// Example: event times "06:00-14:00" with an old pause of "30" become the pause
				// window "08:00-08:30".
				_myinfo.DAYINFO.Schichtpause = _convertoldpausetonew(ba, _entry.strStartTime+"-"+_entry.strEndTime,_zeitobj.Pausezeit);
				_myinfo.DAYINFO.Schichtzeiten = _entry.strStartTime+"-"+_entry.strEndTime;
				_myinfo.DAYINFO.Arbeitsort = _entry.Description;
				_myinfo.DAYINFO.Spesen.Initialize();
				_myinfo.DAYINFO.Spesen.Name = "!";
				_myinfo.DAYINFO.Spesen.Wert = "";
				// A fresh empty rule list, so the imported day carries no day rules.
				List _regeln = new List();
				_regeln.Initialize();
				_myinfo.DAYINFO.lstRegeln = _regeln;
				// DaysCount 1 limits the edit to this single day.
				_berechnung._editschicht(_myinfo);
				anywheresoftware.b4a.keywords.Common.DoEvents();
			}
		}
		return "";
	}
	/**
	 * Centres a child vertically inside a parent whose height comes from a ViewGroup or a
	 * clsinterface; any other parent leaves the height at 0 and the child goes to the top.
	 */
	public static String _center(BA ba, Object _parent,Object _child) throws Exception {
		ConcreteViewWrapper _con = new ConcreteViewWrapper();
		int _parentheight = 0;
		if (_parent instanceof ViewGroup) {
			PanelWrapper _pans = new PanelWrapper();
			_pans.setObject((ViewGroup)(_parent));
			_parentheight = _pans.getHeight();
		}
		if (_parent instanceof clsinterface) {
			_parentheight = ((clsinterface)_parent)._getheight();
		}
		// Interface children keep their own height and only move: parent 200 and child 50 give top
		// 75.
		if (_child instanceof clsinterface) {
			clsinterface _childinterface = (clsinterface)_child;
			_childinterface._settop((int) (_parentheight/(double)2-_childinterface._getheight()/(double)2));
		}
		else {
			// Plain views are resized first: with parent 200 the height becomes 140 and the top
			// 30.
			_con.setObject((View)(_child));
			// child takes 70% of the parent height, centred vertically
			_con.setHeight((int) (_parentheight/(double)100*70));
			_con.setTop((int) (_parentheight/(double)2-_con.getHeight()/(double)2));
		}
		return "";
	}
	/**
	 * Hands the automatic backup check to the shared user object, which is created on demand.
	 */
	public static String _checkforautomaticallybackup(BA ba) throws Exception {
		_getusercls(ba)._autobackup();
		return "";
	}
	/**
	 * Checks a name for forbidden characters and shows a message with the first offending one.
	 * _ignore allows "/". Empty text passes because the loop never runs. Lower-casing does not
	 * change any of the forbidden symbols.
	 */
	public static boolean _checkname(BA ba, String _text,boolean _ignore) throws Exception {
		String _verbotenezeichen = "";
		_verbotenezeichen = "|!§$%&\\/`°*'";
		if (_ignore) {
			_verbotenezeichen = _verbotenezeichen.replace("/","");
		}
		_text = _text.toLowerCase();
		final int _limit = _text.length()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			String _zeichen = BA.ObjectToString(_text.charAt(_i));
			if (_verbotenezeichen.indexOf(_zeichen)>-1) {
				anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_falsches_zeichen+" : "+_zeichen),BA.ObjectToCharSequence(_text_fehler),ba);
				return false;
			}
		}
		return true;
	}
	/**
	 * Event names are checked less strictly: only the pipe delimiter and "§" are refused.
	 */
	public static boolean _checknameevent(BA ba, String _text) throws Exception {
		String _verbotenezeichen = "";
		_verbotenezeichen = "|§";
		_text = _text.toLowerCase();
		final int _limit = _text.length()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			String _zeichen = BA.ObjectToString(_text.charAt(_i));
			if (_verbotenezeichen.indexOf(_zeichen)>-1) {
				anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_falsches_zeichen+" : "+_zeichen),BA.ObjectToCharSequence(_text_fehler),ba);
				return false;
			}
		}
		return true;
	}
	/**
	 * An imported user switches the shared _safemode on; every other user switches it off.
	 */
	public static String _checksafemode(BA ba) throws Exception {
		clsuser _cuser = global._getusercls(ba);
		if (_cuser._isuserimported(_cuser._getusername())) {
			_safemode = anywheresoftware.b4a.keywords.Common.True;
		}else {
			_safemode = anywheresoftware.b4a.keywords.Common.False;
		}
		return "";
	}
	/**
	 * Prints 51 blank lines (0 to 50 inclusive) to push earlier output out of view before a web
	 * sync.
	 */
	public static String _clearlog(BA ba) throws Exception {
		for (int _i = 0; _i <= 50; _i++) {
			anywheresoftware.b4a.keywords.Common.Log(" ");
		}
		return "";
	}
	/**
	 * Turns "h:mm" into a minute count as text, for example "1:30" becomes "90". Ranges containing
	 * "-" and plain numbers come back unchanged, and a parse failure gives "0".
	 */
	public static String _converthourtomins(BA ba, String _input) throws Exception {
		if (_input.indexOf("-")>-1) {
			return _input;
		}
		try {
			if (_input.indexOf(":")>-1) {
				final String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_input);
				_input = BA.NumberToString(Double.parseDouble(_proof[1])+Double.parseDouble(_proof[0])*60);
			}
		} catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
			_input = BA.NumberToString(0);
		}
		return _input;
	}
	/**
	 * Converts a 12-hour range such as "6:00 PM - 2:00 AM" to 24-hour parts "18:00-2:00". AM hours
	 * are not zero-padded, and the input must hold exactly one "-" because index 1 is read.
	 */
	public static String _convertimestring12to24(BA ba, String _time) throws Exception {
		if (_time.toLowerCase().indexOf("pm")>-1 || _time.toLowerCase().indexOf("am")>-1) {
			final String[] _timep = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_time);
			_timep[0] = _converttime12to24(ba, _timep[0].trim().toUpperCase());
			_timep[1] = _converttime12to24(ba, _timep[1].trim().toUpperCase());
			return _timep[0]+"-"+_timep[1];
		}
		return _time;
	}
	/**
	 * Turns an old pause length (minutes such as "30", or "h:mm") into a window "HH:mm-HH:mm" that
	 * starts two hours after shift start. Example: "06:00-14:00" with "30" gives "08:00-08:30".
	 */
	public static String _convertoldpausetonew(BA ba, String _time,String _oldpause) throws Exception {
		// "0", "x" and empty mean no pause and map to the empty window.
		if (_oldpause.equals("0") || _oldpause.equals("x") || _oldpause.equals("")) {
			return "00:00-00:00";
		}
		// a pause that already contains "-" is in the new format
		if (_oldpause.indexOf("-")>-1) {
			return _oldpause;
		}
		// A shift with no time, or with equal start and end, also gets the empty window.
		if (_time.equals("00:00-00:00")) {
			return "00:00-00:00";
		}
		// TimeParse and Time below both depend on this HH:mm format, and setting it changes the
		// format for every later DateTime call.
		anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
		final String[] _timep = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_time);
		if ((_timep[0]).equals(_timep[1])) {
			return "00:00-00:00";
		}
		// pause starts two hours after the shift start
		final long _start = 7200000L + anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_timep[0]);
		long _pause;
		if (_oldpause.indexOf(":")>-1) {
			final String[] _tempproo = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_oldpause);
			// "1:15" becomes (15 + 1*60) minutes, that is 4500000 ms; the plain form multiplies
			// minutes by 60000.
			_pause = (long) ((Double.parseDouble(_tempproo[1])+Double.parseDouble(_tempproo[0])*60)*60*1000);
		}else {
			_pause = (long) (Double.parseDouble(_oldpause)*60*1000);
		}
		final long _neustart = _pause + _start;
		return anywheresoftware.b4a.keywords.Common.DateTime.Time(_start)+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(_neustart);
	}
	/**
	 * Replaces the five built-in German shift names with their translated settings text when the
	 * UI language is not German; any other name is returned unchanged.
	 */
	public static String _convertshiftname(BA ba, String _old) throws Exception {
		if (!_islanguagegerman(ba)) {
			if ((_old).equals("Frühschicht")) {
				_old = global._clsmylang._gettext("Setting","SETT_FRÜHSCHICHT");
			}else if((_old).equals("Spätschicht")) {
				_old = global._clsmylang._gettext("Setting","SETT_SPÄTSCHICHT");
			}else if((_old).equals("Nachtschicht")) {
				_old = global._clsmylang._gettext("Setting","SETT_NACHTSCHICHT");
			}else if((_old).equals("Urlaub")) {
				_old = global._clsmylang._gettext("Setting","SETT_URLAUB");
			}else if((_old).equals("Krank")) {
				_old = global._clsmylang._gettext("Setting","SETT_KRANK");
			}
		}
		return _old;
	}
	/**
	 * Strips AM and leaves the hour as it is. For PM the hour becomes hour % 12 + 12, so "6:05 PM"
	 * gives "18:05" and "12:30 PM" stays "12:30". Text without AM or PM, such as "06:00-14:00",
	 * passes through, which _isnextday relies on.
	 */
	public static String _converttime12to24(BA ba, String _timestring12) throws Exception {
		if (_timestring12.indexOf("AM")>-1) {
			_timestring12 = _timestring12.replace(" AM","").replace("AM","");
		}
		if (_timestring12.indexOf("PM")>-1) {
			_timestring12 = _timestring12.replace(" PM","").replace("PM","");
			final String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timestring12);
			_timestring12 = _format(ba, (int)(Double.parseDouble(_proof[0])%12+12))+":"+_proof[1];
		}
		return _timestring12;
	}
	/**
	 * With the 24-hour setting the text is returned unchanged. Otherwise only hours above 12 are
	 * marked PM and reduced by 12, so "18:30" shows as 06:30 with a PM suffix, while hours 0 to 12
	 * keep the AM suffix.
	 */
	public static String _converttime24to12(BA ba, String _time) throws Exception {
		if (_mysql._getappsettings().Is24HourFormat) {
			return _time;
		}
		String _ampm = " AM";
		String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_time);
		int _tagaufteilung = (int)(Double.parseDouble(_proof[0]));
		if (_tagaufteilung>12) {
			_ampm = " PM";
			_tagaufteilung = _tagaufteilung-12;
		}
		return _format(ba, _tagaufteilung)+":"+_proof[1]+" "+_ampm;
	}
	/**
	 * Range version: each of the first two parts gets a lowercase am or pm without a space, joined
	 * with " - ", for example "06:00-18:30" gives "06:00am - 06:30pm". Text that already has AM or
	 * PM is left alone.
	 */
	public static String _converttime24to12string(BA ba, String _time) throws Exception {
		if (_mysql._getappsettings().Is24HourFormat) {
			return _time;
		}
		if (_time.indexOf("PM")>-1 || _time.indexOf("AM")>-1) {
			return _time;
		}
		if (_time.indexOf("-")==-1) {
			return _converttime24to12(ba, _time);
		}
		final String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_time);
		String _newtext = "";
		for (int _iindex = 0; _iindex <= 1; _iindex++) {
			String _ampm = "am";
			final String[] _subproof = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_proof[_iindex]);
			if ((_newtext).equals("") == false) {
				_newtext = _newtext+" - ";
			}
			int _tagaufteilung = (int)(Double.parseDouble(_subproof[0]));
			if (_tagaufteilung>12) {
				_ampm = "pm";
				_tagaufteilung = _tagaufteilung-12;
			}
			_newtext = _newtext+_format(ba, _tagaufteilung)+":"+_subproof[1]+_ampm;
		}
		return _newtext;
	}
	/**
	 * Toggles direction: text with " AM" or " PM" goes to 24-hour form, and anything else goes to
	 * 12-hour form, unless 24-hour mode is set.
	 */
	public static String _converttimeformat(BA ba, String _string) throws Exception {
		if (_mysql._getappsettings().Is24HourFormat) {
			return _string;
		}
		if (_string.indexOf(" AM")>-1 || _string.indexOf(" PM")>-1) {
			return _converttime12to24(ba, _string);
		}
		return _converttime24to12(ba, _string);
	}
	/**
	 * Builds a content URI for folder/filename through the support library's
	 * FileProvider.getUriForFile. The authority is the package name plus ".provider", so a
	 * provider with that authority must be declared in the manifest or the call throws.
	 */
	public static Object _createfileprovideruri(BA ba, String _folder,String _filename) throws Exception {
		JavaObject _mimemapstatic = new JavaObject();
		JavaObject _c = new JavaObject();
		_c.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		_mimemapstatic.InitializeStatic("android.support.v4.content.FileProvider");
		JavaObject _file = new JavaObject();
		_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_folder),(Object)(_filename)});
		return _mimemapstatic.RunMethod("getUriForFile",new Object[]{_c.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_file.getObject()});
	}
	/**
	 * The message is ignored; any data change just resets the temporary vacation data held by
	 * _mysql.
	 */
	public static String _datachanged(BA ba, String _message) throws Exception {
		_mysql._resettempurlaub();
		return "";
	}
	/**
	 * Outside develop mode every logging switch is forced off, which also overrides the _logalarm
	 * default of true set in _process_globals.
	 */
	public static String _disablelogginginproduction(BA ba) throws Exception {
		if (anywheresoftware.b4a.keywords.Common.Not(_isdevelop(ba))) {
			_logdrivesync = anywheresoftware.b4a.keywords.Common.False;
			_logclsuser = anywheresoftware.b4a.keywords.Common.False;
			_logalarm = anywheresoftware.b4a.keywords.Common.False;
			_logcalculation = anywheresoftware.b4a.keywords.Common.False;
			_logwebsyncall = anywheresoftware.b4a.keywords.Common.False;
			_logwebsyncsmall = anywheresoftware.b4a.keywords.Common.False;
		}
		return "";
	}
	/**
	 * Pads values below 10 with a leading zero: 5 gives "05" and 12 gives "12". Negative values
	 * are also padded, so -1 gives "0-1"; _synchimportdata only builds that text when month
	 * filtering is off.
	 */
	public static String _format(BA ba, int _value) throws Exception {
		String _ausgabe = "";
		if (_value<10) {
			_ausgabe = "0"+BA.NumberToString(_value);
		}else {
			_ausgabe = BA.NumberToString(_value);
		}
		return _ausgabe;
	}
	/**
	 * Converts "h:mm" or a plain minute number to an int, for example "07:45" gives 465.
	 * Unparseable text is logged and counts as 0.
	 */
	public static int _formattimeintomins(BA ba, String _time) throws Exception {
		int _timeinmins = 0;
		try {
			if (_time.indexOf(":")>-1) {
				final String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_time);
				_timeinmins = (int)(Double.parseDouble(_proof[1])+Double.parseDouble(_proof[0])*60);
			}else {
				_timeinmins = (int)(Double.parseDouble(_time));
			}
		} catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
			_timeinmins = 0;
		}
		return _timeinmins;
	}
	/**
	 * Formats an amount with two decimals and a comma, for example "12.5" gives "12,50", "3" gives
	 * "3,00" and "7.456" gives "7,46". Text that is not a number makes parseDouble throw out of
	 * this method.
	 */
	public static String _formatvalue(BA ba, String _value) throws Exception {
		String[] _nachkomma = new String[0];
		Arrays.fill(_nachkomma, "");
		// Any comma from number formatting is turned into a dot so that the split below always
		// finds the decimal part.
		String _rest = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_value),2)).replace(",",".");
		_nachkomma = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_rest);
		String _output;
		if (_nachkomma.length==1) {
			_output = _rest+",00";
		}else {
			_output = _nachkomma[0];
			if (_nachkomma[1].length()>=1) {
				if (_nachkomma[1].length()>1) {
					_nachkomma[1] = _nachkomma[1].substring(0,2);
				}else {
					_nachkomma[1] = _nachkomma[1]+"0";
				}
				_output = _output+","+_nachkomma[1];
			}
			if (_output.indexOf(",")==-1) {
				_output = _output+",00";
			}
		}
		return _output;
	}
	/**
	 * Initializes the shared calendar with the configured default calendar on first use. A failure
	 * raises the one-time sync toast and still returns the shared instance.
	 */
	public static clscalendar _getclscalendar(BA ba) throws Exception {
		try {
			String _calendar = _getsynchsettings(ba).StandardKalender;
			if (!_tmpcalendar.IsInitialized()) {
				_tmpcalendar._initialize(ba.processBA == null ? ba : ba.processBA,_calendar);
			}
		} catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
			_raisegsyncfailure(ba);
		}
		return _tmpcalendar;
	}
	public static clslanguage _getclslanguage(BA ba) throws Exception {
		if ((_clsmylang._initialize(ba.processBA == null ? ba : ba.processBA)).equals(BA.ObjectToString(false))) {
			_clsmylang._initialize(ba.processBA != null ? ba.processBA : ba);
		}
		return _clsmylang;
	}
	/**
	 * Initializes the shared extra-day object on first use only; _resetlanguage swaps in a new
	 * instance so the next call here loads it again.
	 */
	public static clsxtraday _getclsxtraday(BA ba) throws Exception {
		if (!_tmpclsxtraday.IsInitialized()) {
			_tmpclsxtraday._initialize(ba.processBA != null ? ba.processBA : ba);
		}
		return _tmpclsxtraday;
	}
	public static List _getfeiertageeigene(BA ba) throws Exception {
		return _myfeiertageeigene;
	}
	/**
	 * Returns the shared holiday object. A missing state setting is first filled from the database
	 * and saved, and an already loaded object only has its show flag and state refreshed.
	 */
	public static clsferien _getferien(BA ba) throws Exception {
		final clssql._struappsettings _myapp = _mysql._getappsettings();
		if (_myapp.FerienBundesland.equals("0") || _myapp.FerienBundesland.equals("")) {
			_myapp.FerienBundesland = _mysql._getbundesland();
			_mysql._setappsettings(_myapp);
		}
		if (_tmpclsferien.IsInitialized()) {
			_tmpclsferien._show = _myapp.FerienAnzeigen;
			_tmpclsferien._setbundesland(_myapp.FerienBundesland);
			return _tmpclsferien;
		}
		// First load reads the bundled holiday spreadsheet for the configured state; a non-German
		// UI clears _isdeutschland, and any country other than "Deutschland" hides holidays.
		_tmpclsferien._initialize(ba.processBA == null ? ba : ba.processBA,"xls/feriendeutschland.xls",_mysql._getappsettings().FerienBundesland);
		if (!_islanguagegerman(ba)) {
			_tmpclsferien._isdeutschland = false;
		}
		_tmpclsferien._show = _myapp.FerienAnzeigen;
		if (!_mysql._getappsettings().Land.equals("Deutschland")) {
			_tmpclsferien._show = false;
		}
		return _tmpclsferien;
	}
	/**
	 * Builds the display list of shifts in the user's order, filtered through _filterhidednames
	 * when _ishidedempty is false, then translated. Its indexes line up with the filtered stored
	 * list, which _getoriginalshiftname depends on.
	 */
	public static List _getlistshowfast(BA ba) throws Exception {
		final clssql._struappsettings _myapp = _mysql._getappsettings();
		List _original = _myapp.ReihenfolgeSchichten;
		final List _output = new List();
		_output.Initialize();
		if (!_mysql._ishidedempty()) {
			_original = _mysql._filterhidednames(_original);
		}
		final int _limit = _original.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			_output.Add((Object)(_convertshiftname(ba, BA.ObjectToString(_original.Get(_i)))));
		}
		return _output;
	}
	/**
	 * Maps a display name back to the stored name by position: a match at index 2 of the display
	 * list returns entry 2 of the filtered stored list. A name not found is returned unchanged.
	 */
	public static String _getoriginalshiftname(BA ba, String _newname) throws Exception {
		final clssql._struappsettings _myapp = _mysql._getappsettings();
		List _original = _myapp.ReihenfolgeSchichten;
		final List _compare = _getlistshowfast(ba);
		if (!_mysql._ishidedempty()) {
			_original = _mysql._filterhidednames(_original);
		}
		final int _limit = _compare.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			if ((_compare.Get(_i)).equals((Object)(_newname))) {
				_newname = BA.ObjectToString(_original.Get(_i));
				break;
			}
		}
		return _newname;
	}
	/**
	 * Text after the last "/"; without a slash the whole path is returned.
	 */
	public static String _getpathfilename(BA ba, String _path) throws Exception {
		return _path.substring(_path.lastIndexOf("/")+1);
	}
	/**
	 * Returns the folder part without its trailing slash, for example "a/b/c.db" gives "a/b". A
	 * path with no slash gives "".
	 */
	public static String _getpathroot(BA ba, String _path) throws Exception {
		String _output = "";
		if (_path.indexOf("/")==-1) {
			_output = "";
		}else {
			// Removes the file name text with replace, and the next step cuts one trailing "/".
			_output = _path.replace(_path.substring(_path.lastIndexOf("/")+1),"");
			if ((_output.substring(_output.length()-1)).equals("/")) {
				_output = _output.substring(0,_output.length()-1);
			}
		}
		return _output;
	}
	/**
	 * Lists the stored shift names of one day in the month held by _date; _day is zero-based and
	 * becomes day _day+1 for the query. A day without entries yields a single _text_frei.
	 */
	public static List _getschichtfromday(BA ba, int _day) throws Exception {
		List _schichten = new List();
		_schichten.Initialize();
		List _l = _mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_date.MonthID),BA.NumberToString(_date.Year),_day+1);
		if (_l.getSize()==0) {
			_schichten.Add((Object)(_text_frei));
		}else {
			final int _size = _l.getSize();
			for (int _i = 0; _i < _size; _i++) {
				final String _uniqueid = BA.ObjectToString(_l.Get(_i));
				_schichten.Add((Object)(_getoriginalshiftname(ba, _mysqlex._tageseintrag_get(BA.NumberToString(_date.MonthID),BA.NumberToString(_date.Year),_uniqueid).Schichtname)));
			}
		}
		return _schichten;
	}
	/**
	 * Position of a name in the shift name list; a missing name returns 0, the same as the first
	 * entry.
	 */
	public static int _getschichtidnachname(BA ba, String _schichtname) throws Exception {
		int _index = 0;
		List _temp = _mysql._getschichtnamen();
		final int _limit = _temp.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			if (BA.ObjectToString(_temp.Get(_i)).equals(_schichtname)) {
				_index = _i;
				break;
			}
		}
		return _index;
	}
	/**
	 * Builds shift info for a list position. A position out of range, or a placeholder name
	 * ("-$-", "-1" or empty), returns the default record with green colour and Exists false.
	 */
	public static _struschichtdaten _getschichtinfo(BA ba, int _index) throws Exception {
		global._struschichtdaten _myschicht = new global._struschichtdaten();
		_myschicht.Initialize();
		_myschicht.Farbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Green);
		List _temp = _mysql._getschichtnamen();
		String _name;
		try {
			_name = BA.ObjectToString(_temp.Get(_index));
		} catch (Exception e7) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e7);
			return _myschicht;
		}
		if (_name == null || _name.equals("-$-") || _name.equals("-1") || _name.equals("")) {
			return _myschicht;
		}
		_myschicht.SchichtID = _index;
		_myschicht.Schichtname = _name;
		// The colour is looked up with the position minus one, while SchichtID keeps the position
		// itself.
		_myschicht.Farbe = _mysql._getfarbenschichtenid(_index-1);
		_myschicht.Exists = anywheresoftware.b4a.keywords.Common.True;
		return _myschicht;
	}
	public static clssql._strusynchronisation _getsynchsettings(BA ba) throws Exception {
		return _mysql._getsynchsettings();
	}
	/**
	 * Initializes the language object on first use so translations can be called before
	 * _initializeall.
	 */
	public static String _gettranslate(BA ba, String _category,String _key) throws Exception {
		if (!_clsmylang.IsInitialized()) {
			_clsmylang._initialize(ba.processBA != null ? ba.processBA : ba);
		}
		return _clsmylang._gettext(_category,_key);
	}
	/**
	 * Creates a fresh commission object for the month in _date just to read its alternative
	 * display name.
	 */
	public static String _gettranslateprovision(BA ba) throws Exception {
		clsprovision _cprovision = new clsprovision();
		_cprovision._initialize(ba.processBA != null ? ba.processBA : ba,_date.MonthID,_date.Year);
		return _cprovision._getsetting().AlternativerName;
	}
	/**
	 * Stores the translated clock label in _uhrzeit; the return value is always empty.
	 */
	public static String _getuhrzeitfromdatabase(BA ba) throws Exception {
		_uhrzeit = _gettranslate(ba, "Setting","SETT_UHR");
		return "";
	}
	public static clssql._struurlaub _geturlaubsetting(BA ba) throws Exception {
		return _myurlaub;
	}
	/**
	 * Creates and initializes the shared user object when it is missing, or when _resetusercls
	 * left a new uninitialized instance.
	 */
	public static clsuser _getusercls(BA ba) throws Exception {
		if (_tmpclsuser == null) {
			_tmpclsuser = new clsuser();
			_tmpclsuser._initialize(ba.processBA == null ? ba : ba.processBA);
		}
		if (!_tmpclsuser.IsInitialized()) {
			_tmpclsuser = new clsuser();
			_tmpclsuser._initialize(ba.processBA != null ? ba.processBA : ba);
		}
		return _tmpclsuser;
	}
	/**
	 * A stored currency of "-1" means none was chosen, so the translated default currency is used.
	 */
	public static String _getwaehrungfromdatabase(BA ba) throws Exception {
		String _setwaehrung = _mysql._getappsettings().Währung;
		if ((_setwaehrung).equals("-1")) {
			_währung = _gettranslate(ba, "Setting","SETT_WÄHRUNG");
		}else {
			_währung = _setwaehrung;
		}
		return "";
	}
	/**
	 * Asks main to run StartDrive, marks the app as quitted and opens the home screen. Flag
	 * 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from this context. Errors
	 * are only logged.
	 */
	public static String _gotohome(BA ba) throws Exception {
		try {
			anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,main.getObject(),"StartDrive");
			main._isquitted = anywheresoftware.b4a.keywords.Common.True;
			IntentWrapper _int = new IntentWrapper();
			_int.Initialize("android.intent.action.MAIN","");
			_int.AddCategory("android.intent.category.HOME");
			_int.setFlags(268435456);
			anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_int.getObject()));
		} catch (Exception e12) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e12);
			anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
		}
		return "";
	}
	/**
	 * Startup sequence; the order matters. Logging flags come first, the database objects must be
	 * ready before any settings are read, and themes and layout load after the database. Each
	 * guarded step shows a toast on failure and continues.
	 */
	public static String _initializeall(BA ba) throws Exception {
		_disablelogginginproduction(ba);
		anywheresoftware.b4a.keywords.Common.LogColor("Initialize",anywheresoftware.b4a.keywords.Common.Colors.Blue);
		_tmpclsuser._initialize(ba.processBA == null ? ba : ba.processBA);
		_date.Initialize();
		_mysql._initialize(ba.processBA == null ? ba : ba.processBA);
		_mysqlex._initialize(ba.processBA == null ? ba : ba.processBA);
		_mymonthdata._initialize(ba.processBA == null ? ba : ba.processBA);
		_date.Monate.Initialize();
		// The vacation record is prepared empty first so that a failed _geturlaub still leaves a
		// usable initialized record.
		_myurlaub.Initialize();
		_myurlaub.NamenUrlaubsschichten.Initialize();
		_tmpclsxtraday._initialize(ba.processBA == null ? ba : ba.processBA);
		try {
			_myurlaub = _mysql._geturlaub();
			_safemode = anywheresoftware.b4a.keywords.Common.False;
		} catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize Vacation"),anywheresoftware.b4a.keywords.Common.True);
		}
		_show_zeitumstellung = _mysql._getappsettings().Show_Zeitumstellung;
		try {
			_date.Monate = dateutils._getmonthnamesgerman(ba);
			// MonthID comes from the current time and is 1-based, so the name is read at index
			// MonthID-1.
			_date.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
			_date.MonthString = BA.ObjectToString(_date.Monate.Get(_date.MonthID-1));
			_date.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
		} catch (Exception e17) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e17);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize Date Info"),anywheresoftware.b4a.keywords.Common.True);
		}
		try {
			_mysql._updateschichten();
		} catch (Exception e22) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e22);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize Update Shifts"),anywheresoftware.b4a.keywords.Common.True);
		}
		try {
			_setfeiertageeigene(ba,_mysql._getlistefeiertage());
		} catch (Exception e28) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e28);
			anywheresoftware.b4a.keywords.Common.Log("Fehler Global.Init.SetFeiertageEigene");
		}
		anywheresoftware.b4a.keywords.Common.LogColor("Loading Themes",anywheresoftware.b4a.keywords.Common.Colors.Blue);
		modlayout._themes(ba);
		anywheresoftware.b4a.keywords.Common.LogColor("Loading datacol",anywheresoftware.b4a.keywords.Common.Colors.Blue);
		modlayout._initializedatabase(ba);
		anywheresoftware.b4a.keywords.Common.LogColor("Loading Layout",anywheresoftware.b4a.keywords.Common.Colors.Blue);
		modlayout._setlayout(ba);
		try {
			_loadstrings(ba);
		} catch (Exception e39) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e39);
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize Global Strings"),anywheresoftware.b4a.keywords.Common.True);
		}
		// Trial decision: the expired test flag forces trial mode, an unlocked app clears it, and
		// only a running trial is then checked for its end date.
		if (_test_for_abgelaufen) {
			_testversion = anywheresoftware.b4a.keywords.Common.True;
		}
		if (_mysql._getcalcsettings().AppFreigeschalten) {
			_testversion = anywheresoftware.b4a.keywords.Common.False;
		}
		if (_testversion) {
			_testversion_over = dateutils._ismonthover(ba);
			if (_test_for_abgelaufen) {
				_testversion_over = anywheresoftware.b4a.keywords.Common.True;
			}
			// After the trial ends the shift alarm is hidden, the holiday display is switched off
			// and saved, and the alarm service is stopped.
			if (_testversion_over) {
				_shiftalarm_only = anywheresoftware.b4a.keywords.Common.False;
				_hide_shiftalarm = anywheresoftware.b4a.keywords.Common.True;
				if (_mysql._getappsettings().FerienAnzeigen) {
					final clssql._struappsettings _myapp = _mysql._getappsettings();
					_myapp.FerienAnzeigen = anywheresoftware.b4a.keywords.Common.False;
					_mysql._setappsettings(_myapp);
				}
				anywheresoftware.b4a.keywords.Common.StopService(ba.processBA == null ? ba : ba.processBA,svcwecker.getObject());
			}
		}
		// Moves the widget to today and loads its upcoming days before the currency and clock
		// strings are read.
		modwidget._actdate = dateutils._getthisdate(ba);
		modwidget._getnextdays(ba);
		_getwaehrungfromdatabase(ba);
		_getuhrzeitfromdatabase(ba);
		// Web sync is suppressed while rules are updated and alarms rebuilt; because the catch
		// only shows a message, the flag is switched back on in every case.
		_mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.True;
		try {
			_mysqlex._proofforupdateshiftmonthrules();
			_mysql._recreatealarms();
			_getclsxtraday(ba)._clearrules();
		} catch (Exception e56) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e56);
			anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Convert Failure : "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence(""),ba);
		}
		_mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.False;
		return "";
	}
	public static boolean _is24format(BA ba) throws Exception {
		return _mysql._getappsettings().Is24HourFormat;
	}
	/**
	 * Reads BA.debugMode through reflection; if the field cannot be read the answer is false.
	 */
	public static boolean _isdebug(BA ba) throws Exception {
		boolean _debug;
		try {
			_debug = BA.ObjectToBoolean(new Reflection().GetStaticField("anywheresoftware.b4a.BA","debugMode"));
		} catch (Exception e3) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e3);
			_debug = anywheresoftware.b4a.keywords.Common.False;
		}
		return _debug;
	}
	/**
	 * Returns the _dbdevelop flag, which _process_globals sets to false.
	 */
	public static boolean _isdevelop(BA ba) throws Exception {
		return _dbdevelop;
	}
	/**
	 * Scans the installed packages for either of two full-version package names.
	 */
	public static boolean _isfullinstalled(BA ba) throws Exception {
		PackageManagerWrapper _pm = new PackageManagerWrapper();
		new List().Initialize();
		List _temp = _pm.GetInstalledPackages();
		final int _limit = _temp.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			if ((_temp.Get(_i)).equals((Object)("velveto.Verdienstplaner")) || (_temp.Get(_i)).equals((Object)("velveto.Shiftplaner"))) {
				return anywheresoftware.b4a.keywords.Common.True;
			}
		}
		return anywheresoftware.b4a.keywords.Common.False;
	}
	/**
	 * Makes sure the language object is loaded before reading its German flag.
	 */
	public static boolean _islanguagegerman(BA ba) throws Exception {
		if (!_clsmylang.IsInitialized()) {
			_clsmylang._initialize(ba.processBA != null ? ba.processBA : ba);
		}
		return _clsmylang._lang_de;
	}
	/**
	 * Tells whether a "start-end" range ends on the next day. "0" and "00:00-00:00" mean no time
	 * and give false, while equal start and end count as a full day and give true. Example:
	 * "22:00-06:00" is decided by dateutils._isnextday with "22:00" and "06:00".
	 */
	public static boolean _isnextday(BA ba, String _time) throws Exception {
		boolean _return = false;
		if (_time.equals("0")) {
			_time = "00:00-00:00";
		}
		if ((_time).equals("00:00-00:00") == false) {
			// The text "30 PM" is treated as the range "00:00-00:30".
			if ((_time).equals("30 PM")) {
				_time = "00:00-00:30";
			}
			final String[] _timep = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_converttime12to24(ba, _time));
			if ((_timep[0]).equals(_timep[1])) {
				_return = anywheresoftware.b4a.keywords.Common.True;
			}else {
				_return = dateutils._isnextday(ba, _timep[0],_timep[1]);
			}
		}
		return _return;
	}
	public static boolean _isstartwithsunday(BA ba) throws Exception {
		return _mysql._getshowsettings().StartWithSunday;
	}
	/**
	 * Same package scan as _isfullinstalled, but for the two trial package names.
	 */
	public static boolean _istrialinstalled(BA ba) throws Exception {
		PackageManagerWrapper _pm = new PackageManagerWrapper();
		new List().Initialize();
		List _temp = _pm.GetInstalledPackages();
		final int _limit = _temp.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			if ((_temp.Get(_i)).equals((Object)("velveto.VerdienstplanerTrail")) || (_temp.Get(_i)).equals((Object)("velveto.ShiftplanerTrail"))) {
				return anywheresoftware.b4a.keywords.Common.True;
			}
		}
		return anywheresoftware.b4a.keywords.Common.False;
	}
	/**
	 * Opens a server socket on port 0 only to read the Wi-Fi address, and treats the loopback
	 * address as no Wi-Fi.
	 */
	public static boolean _iswificonnected(BA ba) throws Exception {
		SocketWrapper.ServerSocketWrapper _sck = new SocketWrapper.ServerSocketWrapper();
		_sck.Initialize(ba.processBA != null ? ba.processBA : ba,0,"rr");
		final String _ip = _sck.GetMyWifiIP();
		_sck.Close();
		return !(_ip).equals("127.0.0.1");
	}
	/**
	 * Loads the shared UI strings in the current language. The middle parts of the two test-over
	 * texts call _clsmylang directly, relying on the earlier _gettranslate calls having
	 * initialized it.
	 */
	public static String _loadstrings(BA ba) throws Exception {
		_text_replacement_name = _gettranslate(ba, "Setting","SETT_REPLACEMENT_NAME");
		_text_falsches_zeichen = _gettranslate(ba, "Setting","SETT_FEHLER_ZEICHEN");
		_text_urlaub = _gettranslate(ba, "Setting","SETT_URLAUB");
		_text_wochentag_alle = _gettranslate(ba, "Setting","SETT_ALLE");
		_text_krank = _gettranslate(ba, "Setting","SETT_KRANK");
		_text_fehler = _gettranslate(ba, "Setting","SETT_EINGABEFEHLER");
		_text_safemode = _gettranslate(ba, "Setting","SETT_SAFEMODE_ERROR");
		_text_ja = _gettranslate(ba, "Setting","SETT_JA");
		_text_nein = _gettranslate(ba, "Setting","SETT_NEIN");
		_text_feiertag = _gettranslate(ba, "oLayoutEdit","TEXT_FEIERTAG");
		_text_abgelaufen = _gettranslate(ba, "Testversion","TEXT_ABGELAUFEN");
		_text_version_over = _gettranslate(ba, "Testversion","TEXT_TEST_OVER1")+"\n"+_clsmylang._gettext("Testversion","TEXT_TEST_OVER3")+"\n"+_gettranslate(ba, "Testversion","TEXT_DANKE");
		_text_version_shiftalarm_over = _gettranslate(ba, "Testversion","TEXT_TEST_OVER2")+"\n"+_clsmylang._gettext("Testversion","TEXT_TEST_OVER3")+"\n"+_gettranslate(ba, "Testversion","TEXT_DANKE");
		_text_aktualisieren = _gettranslate(ba, "gDrive","TEXT_DATENBANK_AKTUALISIEREN");
		_text_sync = _gettranslate(ba, "gDrive","TEXT_SYNCHRONISATION");
		_text_importieren = _gettranslate(ba, "gDrive","TEXT_IMPORTIERE_DATEN");
		_text_warten = _gettranslate(ba, "oSynchronisation","TEXT_WARTEN_IMPORT");
		return "";
	}
	/**
	 * Opens a support mail with a subject chosen by trial versus full version and by the
	 * main._isschichtwecker variant. A missing mail app is only logged.
	 */
	public static String _mailto(BA ba) throws Exception {
		String _subject = "Supportanfrage TVP";
		if (_testversion==anywheresoftware.b4a.keywords.Common.False) {
			_subject = "Supportanfrage FVP";
		}
		if (main._isschichtwecker) {
			_subject = "Supportanfrage Schicht Planer TVP";
			if (_testversion==anywheresoftware.b4a.keywords.Common.False) {
				_subject = "Supportanfrage Schicht Planer FVP";
			}
		}
		try {
			final String _email = "mailto:support@helpdesk.example?subject="+_subject+"&body=";
			final IntentWrapper _i = new IntentWrapper();
			_i.Initialize("android.intent.action.VIEW",_email);
			anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_i.getObject()));
		} catch (Exception e21) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e21);
			anywheresoftware.b4a.keywords.Common.LogColor(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba))+" - Sub StartEmailClient(StrSubject As String, StrBody As String)",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
		}
		return "";
	}
	public static clsmonthdata _monthdata(BA ba) throws Exception {
		return _mymonthdata;
	}
	/**
	 * Sets every static field to its default and creates the shared objects uninitialized;
	 * _initializeall has to run afterwards to load them.
	 */
	public static String _process_globals() throws Exception {
		_tmptimer = 0L;
		_testversion = false;
		_dbdevelop = false;
		_isvpversion = false;
		_testversion_over = false;
		_fsc = "Hookahey";
		_shiftalarm_only = false;
		_hide_shiftalarm = false;
		// New-style pause windows are on by default.
		_new_pause_mode = true;
		_backupname = "backupSchichtkalender.db";
		_copytext = "";
		_showwarningexternwrite = false;
		_shown_permission_warning = false;
		_dosyncextern = false;
		_tmpdontcheckdriveenabled = false;
		_logdrivesync = false;
		_logclsuser = false;
		// Alarm logging starts on and is cleared by _disablelogginginproduction when not in
		// develop mode.
		_logalarm = true;
		_logcalculation = false;
		_logwebsyncall = false;
		_logwebsyncsmall = false;
		_laststartfromwebsync = 0L;
		_date = new _strudate();
		_mysql = new clssql();
		_mysqlex = new clssqlex();
		_mymonthdata = new clsmonthdata();
		_myurlaub = new clssql._struurlaub();
		_clsmylang = new clslanguage();
		_tmpclsuser = new clsuser();
		_tmpcalendar = new clscalendar();
		_tmpsyncsetting = new clssql._strusynchronisation();
		_tmpclsferien = new clsferien();
		_bb = new clswebserver();
		_seperator = "\\|";
		_create_db = false;
		_myfeiertageeigene = new List();
		_close_omain = false;
		_updateshowui = false;
		_force_new_database = false;
		_overwrite_database_name = "";
		_safemode = false;
		_dont_load_widget = false;
		_viewmode = "";
		_websyncmenumode = "";
		_presetmode = "";
		_istestandfullinstalled = false;
		_failuregsyncshow = false;
		_text_version_over = "";
		_text_version_shiftalarm_over = "";
		_text_abgelaufen = "";
		_text_wochentag_alle = "";
		_text_urlaub = "";
		_text_krank = "";
		_text_nachtschichtzuschlag_kurznacht = "Nachtschichtzuschlag 00:00-04:00 / 40%";
		_text_replacement_name = "";
		_text_safemode = "";
		_text_falsches_zeichen = "";
		_text_fehler = "";
		_text_frei = "";
		_text_warten = "";
		_text_feiertag = "";
		_text_aktualisieren = "";
		_text_sync = "";
		_text_importieren = "";
		_text_ja = "";
		_text_nein = "";
		_cont_path_standard_alarm = "alarm.mp3";
		_währung = "";
		_uhrzeit = "";
		_show_zeitumstellung = false;
		_tmpclsxtraday = new clsxtraday();
		_test_for_abgelaufen = false;
		return "";
	}
	/**
	 * Returns the translated "one hour forward" or "one hour back" text when the given day is a
	 * clock-change day, for a fixed table of six years. Any other day or year, or a switched-off
	 * display, gives "".
	 */
	public static String _proofzeitumstellung(BA ba, int _tag,int _monat,int _jahr) throws Exception {
		if (_show_zeitumstellung==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		String _vor = _gettranslate(ba, "xTagesansicht","TEXT_EINE_STUNDE_VOR");
		String _zurueck = _gettranslate(ba, "xTagesansicht","TEXT_EINE_STUNDE_ZURÜCK");
		// daylight saving change dates per year
		switch (BA.switchObjectToInt(_jahr,2015,2016,2017,2018,2019,2020)) {
		case 0: {
			if (_tag==29 && _monat==3) {
				return _vor;
			}
			if (_tag==25 && _monat==10) {
				return _zurueck;
			}
			break; }
		case 1: {
			if (_tag==27 && _monat==3) {
				return _vor;
			}
			if (_tag==30 && _monat==10) {
				return _zurueck;
			}
			break; }
		case 2: {
			if (_tag==26 && _monat==3) {
				return _vor;
			}
			if (_tag==29 && _monat==10) {
				return _zurueck;
			}
			break; }
		case 3: {
			if (_tag==25 && _monat==3) {
				return _vor;
			}
			if (_tag==28 && _monat==10) {
				return _zurueck;
			}
			break; }
		case 4: {
			if (_tag==31 && _monat==3) {
				return _vor;
			}
			if (_tag==27 && _monat==10) {
				return _zurueck;
			}
			break; }
		case 5: {
			if (_tag==29 && _monat==3) {
				return _vor;
			}
			if (_tag==25 && _monat==10) {
				return _zurueck;
			}
			break; }
		}
		return "";
	}
	/**
	 * Shows the calendar sync error toast only once per process, because nothing shown here resets
	 * the flag.
	 */
	public static String _raisegsyncfailure(BA ba) throws Exception {
		if (_failuregsyncshow==anywheresoftware.b4a.keywords.Common.False) {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_gettranslate(ba, "oSynchronisation","TEXT_FEHLER_GCAL")),anywheresoftware.b4a.keywords.Common.True);
			_failuregsyncshow = anywheresoftware.b4a.keywords.Common.True;
		}
		return "";
	}
	/**
	 * Reloads the language and replaces the extra-day object with an uninitialized one, so
	 * _getclsxtraday reloads it with the new language.
	 */
	public static String _resetlanguage(BA ba) throws Exception {
		_clsmylang._initialize(ba.processBA != null ? ba.processBA : ba);
		_tmpclsxtraday = new clsxtraday();
		return "";
	}
	/**
	 * The new instance is uninitialized, so the next _getusercls call creates and initializes a
	 * fresh user object.
	 */
	public static String _resetusercls(BA ba) throws Exception {
		_tmpclsuser = new clsuser();
		return "";
	}
	/**
	 * Asks Android to sync through ContentResolver.requestSync with null account and authority and
	 * an empty Bundle, so calendar changes get pushed. It only runs with appointment sync on, and
	 * failures are only logged.
	 */
	public static String _restartsync(BA ba) throws Exception {
		if (_synchevents(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		try {
			JavaObject _resolver = new JavaObject();
			JavaObject _mbundle = new JavaObject();
			JavaObject _contentresolver = _resolver.InitializeStatic("android.content.ContentResolver");
			JavaObject _bundle = _mbundle.InitializeNewInstance("android.os.Bundle",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
			_contentresolver.RunMethod("requestSync",new Object[]{anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,_bundle.getObject()});
		} catch (Exception e7) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e7);
			anywheresoftware.b4a.keywords.Common.Log("Calendar Sync Failure");
		}
		return "";
	}
	/**
	 * Schedules the svcWecker service one second from now with an exact alarm that also fires
	 * while the device idles.
	 */
	public static String _restartweckerservice(BA ba) throws Exception {
		try {
			_setexactandallowwhileidle(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1000L,"svcWecker");
		} catch (Exception e3) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e3);
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
		}
		return "";
	}
	/**
	 * Logs alarm traces with a timestamp only in develop mode with alarm logging on; it sets the
	 * global time format to HH:mm:ss as a side effect.
	 */
	public static String _saveintext(BA ba, String _text) throws Exception {
		if (_isdevelop(ba) && _logalarm) {
			anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
			anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" : "+_text);
		}
		return "";
	}
	public static String _sendattachmail(BA ba, boolean _extern) throws Exception {
		RuntimePermissions _rp = new RuntimePermissions();
		String _subject = _gettranslate(ba, "Support","TEXT_ANFRAGE_TVP");
		clsuser _cuser = _getusercls(ba);
		if (_testversion==anywheresoftware.b4a.keywords.Common.False) {
			_subject = _gettranslate(ba, "Support","TEXT_ANFRAGE_FVP");
		}
		// Copies the active user database from the internal folder into the app's shared external
		// folder as database.db.
		String _storedir = _rp.GetSafeDirDefaultExternal("shared");
		anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cuser._getactdatabase(),_storedir,"database.db");
		List _list = new List();
		_list.Initialize();
		IntentWrapper _in = new IntentWrapper();
		ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
		// The copy is exposed through _createfileprovideruri so another app can read it by content
		// URI.
		_uri.setObject((Uri)(_createfileprovideruri(ba,_storedir,"database.db")));
		_list.Add((Object)(_uri.getObject()));
		_in.Initialize("android.intent.action.SEND","");
		_in.SetType("message/rfc822");
		new ContentResolverWrapper.UriWrapper().Parse("mailto:");
		_in.setFlags(1);
		return "";
	}
	public static String _setexactandallowwhileidle(BA ba, long _value,String _what) throws Exception {
		anywheresoftware.b4a.keywords.Common.StartServiceAtExact(ba.processBA != null ? ba.processBA : ba,(Object)(_what),_value,anywheresoftware.b4a.keywords.Common.True);
		return "";
	}
	public static String _setfeiertageeigene(BA ba, List _list) throws Exception {
		_myfeiertageeigene = _list;
		return "";
	}
	/**
	 * Moves the shared date and the month data to a month; _month is 1-based and _date.Monate must
	 * already hold the month names.
	 */
	public static String _setnewdate(BA ba, int _month,int _year) throws Exception {
		_date.MonthID = _month;
		_date.MonthString = BA.ObjectToString(_date.Monate.Get(_date.MonthID-1));
		_date.Year = _year;
		_mymonthdata._setmonth(_date.MonthID,_date.Year);
		return "";
	}
	/**
	 * Writes the vacation settings, then reloads them so _myurlaub holds what the database now
	 * stores.
	 */
	public static String _seturlaubsetting(BA ba, clssql._struurlaub _newurlaub) throws Exception {
		_mysql._seturlaub(_newurlaub);
		_myurlaub = _mysql._geturlaub();
		return "";
	}
	/**
	 * The shift-alarm flag is consumed here, so its special message shows only once before the
	 * general expiry text takes over.
	 */
	public static String _showtestover(BA ba) throws Exception {
		if (oresults._show_periodend_shiftalarm) {
			oresults._show_periodend_shiftalarm = anywheresoftware.b4a.keywords.Common.False;
			anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_version_shiftalarm_over),BA.ObjectToCharSequence(_text_abgelaufen),ba);
		}else {
			anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_version_over),BA.ObjectToCharSequence(_text_abgelaufen),ba);
		}
		return "";
	}
	/**
	 * Sorts appointments in place by start time with a bubble sort that repeats until a pass makes
	 * no swap. Only strictly earlier times swap, so equal times keep their order, and unparseable
	 * times count as 0 and move to the front. Example: 09:00, 07:30 becomes 07:30, 09:00.
	 */
	public static List _sortlisttermine(BA ba, List _termine) throws Exception {
		boolean _finished = false;
		clssql._structerminvorlage _first = null;
		clssql._structerminvorlage _second = null;
		if (_termine.getSize()>=2) {
			// bubble sort by start time
			while (_finished==anywheresoftware.b4a.keywords.Common.False) {
				_finished = anywheresoftware.b4a.keywords.Common.True;
				final int _limit = _termine.getSize()-1;
				for (int _i = 1; _i <= _limit; _i++) {
					_first = (clssql._structerminvorlage)(_termine.Get(_i-1));
					_second = (clssql._structerminvorlage)(_termine.Get(_i));
					if (_formattimeintomins(ba,_second.Uhrzeit)<_formattimeintomins(ba,_first.Uhrzeit)) {
						_termine.Set(_i-1,_termine.Get(_i));
						_termine.Set(_i,(Object)(_first));
						_finished = anywheresoftware.b4a.keywords.Common.False;
					}
				}
			}
		}
		return _termine;
	}
	/**
	 * Prints a visual separator and records the start tick for _stoptimer.
	 */
	public static String _starttimer(BA ba) throws Exception {
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
		anywheresoftware.b4a.keywords.Common.LogColor("Neue Messung ---------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		anywheresoftware.b4a.keywords.Common.LogColor("-------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
		anywheresoftware.b4a.keywords.Common.LogColor("-----------------------------------------------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
		// Only this tick matters to _stoptimer; the coloured lines just mark a new measurement in
		// the log.
		_tmptimer = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
		return "";
	}
	/**
	 * Starts a web sync for the current user unless one was started less than a second ago or web
	 * sync is disabled. It uses its own user object and closes that object's connection when sync
	 * is off.
	 */
	public static String _startwebsyncprocess(BA ba, boolean _onlyexport) throws Exception {
		// ignore repeated starts within one second
		if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_laststartfromwebsync+1000L) {
			return "";
		}
		_laststartfromwebsync = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
		clsuser _cuser = new clsuser();
		_cuser._initialize(ba.processBA == null ? ba : ba.processBA);
		if (_cuser._getsyncsettings().Aktiviert==anywheresoftware.b4a.keywords.Common.False) {
			_writelogwebsync(ba, "WebSync nicht aktiv");
			_cuser._closeconnection();
			anywheresoftware.b4a.keywords.Common.Log("RUN INTO ABORT BECAUSE NO ACTIVE");
			return "";
		}
		_clearlog(ba);
		_writelogwebsync(ba, "Start Sync NEW !!!!");
		// The export-only flag must be set on the service before _syncdata runs.
		svcwebsync._only_export = _onlyexport;
		clssynchserver _myserver = new clssynchserver();
		_myserver._initialize(ba.processBA != null ? ba.processBA : ba,"","Sync");
		_myserver._syncdata(_cuser._getusername());
		return "";
	}
	public static String _stoptimer(BA ba, String _text) throws Exception {
		final String _s = anywheresoftware.b4a.keywords.Common.NumberFormat((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tmptimer)/(double)1000,1,4);
		if (_text.startsWith("Initphase vorbei.")) {
			anywheresoftware.b4a.keywords.Common.LogColor("Abschnitt : "+_text+" --- "+_s+" Sek",anywheresoftware.b4a.keywords.Common.Colors.Blue);
		}else {
			anywheresoftware.b4a.keywords.Common.Log("Abschnitt : "+_text+" --- "+_s+" Sek");
		}
		return "";
	}
	/**
	 * Full round trip behind a progress dialog: export first, so local entries reach the calendar,
	 * then import, then ask main to refresh.
	 */
	public static String _synchalldata(BA ba) throws Exception {
		anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(""));
		anywheresoftware.b4a.keywords.Common.DoEvents();
		_synchallexport(ba,"",-1,-1);
		anywheresoftware.b4a.keywords.Common.DoEvents();
		_synchallimport(ba);
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
		main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
		return "";
	}
	/**
	 * Exports stored shifts, and appointments when event sync is on, to the calendar. _month of -1
	 * exports every stored month; otherwise only the entry "month|year" matching _month and _year,
	 * for example "3|2021". A non-empty _name restricts export to that shift name.
	 */
	public static String _synchallexport(BA ba, String _name,int _month,int _year) throws Exception {
		if (_synchshifts(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		BA.IterableList _monatliste = _mysql._getmonth();
		// Saves the current month/year, because _setnewdate inside the loop moves the global date.
		// They are restored at the end, also after an exception.
		int _temp = _date.MonthID;
		int _temp2 = _date.Year;
		boolean _fastread = false;
		boolean _export_termine = _synchevents(ba);
		anywheresoftware.b4a.keywords.Common.DoEvents();
		try {
			final int _monthcount = _monatliste.getSize();
			for (int _ii = 0; _ii < _monthcount; _ii++) {
				Object _monthentry = _monatliste.Get(_ii);
				// The comparison uses the unpadded month, as in the stored "3|2021" form.
				if (_month==-1 || ((BA.NumberToString(_month)+"|"+BA.NumberToString(_year))).equals(BA.ObjectToString(_monthentry))) {
					String[] _proof = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_monthentry));
					_setnewdate(ba, (int)(Double.parseDouble(_proof[0])),(int)(Double.parseDouble(_proof[1])));
					// Fast-read mode is opened per month and must be closed before the next month
					// opens.
					_mysqlex._beginfastread(_proof[0],_proof[1]);
					_fastread = true;
					anywheresoftware.b4a.keywords.Common.DoEvents();
					final int _lastday = dateutils._tageimmonat(ba, (int)(Double.parseDouble(_proof[0])),(int)(Double.parseDouble(_proof[1])))-1;
					for (int _i = 0; _i <= _lastday; _i++) {
						// Builds the day as dd.MM.yyyy, for example day 5 of month 3 gives
						// "05.03.2021", the same format used for the calendar entries.
						String _strdate = _format(ba, _i+1)+"."+_format(ba, _date.MonthID)+"."+BA.NumberToString(_date.Year);
						List _ids = _mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_date.MonthID),BA.NumberToString(_date.Year),_i+1);
						final int _idcount = _ids.getSize();
						for (int _iii = 0; _iii < _idcount; _iii++) {
							String _tagid = BA.ObjectToString(_ids.Get(_iii));
							List _names = new List();
							List _start = new List();
							List _ende = new List();
							List _notiz = new List();
							boolean _dontexport = false;
							clssqlex._strucdayentry _myentry = _mysqlex._tageseintrag_get(BA.NumberToString(_date.MonthID),BA.NumberToString(_date.Year),_tagid);
							// Arbeitszeit is "start-end"; its two parts become the event times.
							String[] _tag = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_myentry.Arbeitszeit);
							String _enddatum;
							if (_isnextday(ba, _myentry.Arbeitszeit)) {
								anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
								// Shifts ending after midnight get the following day as end date,
								// parsed and printed in the dd.MM.yyyy format set just above.
								_enddatum = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strdate),0,0,1));
							}else {
								_enddatum = _strdate;
							}
							_names.Initialize();
							_names.Add((Object)(_myentry.Schichtname));
							_start.Initialize();
							_start.Add((Object)(_tag[0]));
							_ende.Initialize();
							_ende.Add((Object)(_tag[1]));
							_notiz.Initialize();
							_notiz.Add((Object)(_myentry.Notiz));
							if (!_name.equals("") && !_name.equals(_myentry.Schichtname)) {
								_dontexport = anywheresoftware.b4a.keywords.Common.True;
							}
							if (_dontexport==anywheresoftware.b4a.keywords.Common.False) {
								_synchexportdata(ba, _strdate,_enddatum,_names,_start,_ende,_notiz);
							}
						}
						if (_export_termine) {
							BA.IterableList _list = _mysql._terminegetamtagex(_i+1,_date.MonthID,_date.Year);
							final int _terminecount = _list.getSize();
							for (int _iii = 0; _iii < _terminecount; _iii++) {
								clssql._structerminvorlage _termin = (clssql._structerminvorlage)(_list.Get(_iii));
								_synchexportevent(ba, _strdate,_termin.Name,_termin.Uhrzeit,_termin.UhrzeitBis,_termin.Notiz);
							}
						}
					}
					// Fast-read mode is closed per month. After an exception inside the month it
					// is closed in the catch block.
					_mysqlex._stopfastread();
					_fastread = false;
				}
			}
			// After the whole export one sync request pushes the changes, and the caller's month
			// is put back.
			_restartsync(ba);
			_setnewdate(ba, _temp,_temp2);
		} catch (Exception e27) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e27);
			_raisegsyncfailure(ba);
			if (_fastread) {
				_mysqlex._stopfastread();
			}
			_setnewdate(ba, _temp,_temp2);
		}
		anywheresoftware.b4a.keywords.Common.DoEvents();
		return "";
	}
	/**
	 * Replaces any open dialog with a non-cancelable wait dialog, requests a sync so the calendar
	 * is current, then imports every month.
	 */
	public static String _synchallimport(BA ba) throws Exception {
		try {
			anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
			anywheresoftware.b4a.keywords.Common.DoEvents();
			anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_text_warten),anywheresoftware.b4a.keywords.Common.False);
			anywheresoftware.b4a.keywords.Common.DoEvents();
		} catch (Exception e4) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e4);
			anywheresoftware.b4a.keywords.Common.Log("Fehler ProgressDialog");
		}
		_restartsync(ba);
		anywheresoftware.b4a.keywords.Common.DoEvents();
		_synchimportdata(ba,-1,-1);
		return "";
	}
	/**
	 * Appointment sync needs calendar sync to be active and the SynchEvents setting on.
	 */
	public static boolean _synchevents(BA ba) throws Exception {
		return (_synchisok(ba) && _getsynchsettings(ba).SynchEvents);
	}
	/**
	 * The four lists are parallel, one index per entry. Notes are sent only when ShowNotizen is
	 * set. Events carry the stored shift name, as the planning export, the removals and the rename
	 * expect.
	 */
	public static String _synchexportdata(BA ba, String _start,String _ende,List _names,List _starts,List _endezeit,List _notizen) throws Exception {
		if (_synchshifts(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		// Every entry goes into the configured default calendar, which is initialized on first
		// use.
		clscalendar _cal = _getclscalendar(ba);
		final int _limit = _names.getSize()-1;
		for (int _i = 0; _i <= _limit; _i++) {
			clscalendar._strucalendayentry _myentry = new clscalendar._strucalendayentry();
			_myentry.Initialize();
			_myentry.EventName = BA.ObjectToString(_names.Get(_i));
			_myentry.StartDate = _start;
			_myentry.EndDate = _ende;
			if (_getsynchsettings(ba).ShowNotizen) {
				_myentry.Description = BA.ObjectToString(_notizen.Get(_i));
			}
			_myentry.strStartTime = BA.ObjectToString(_starts.Get(_i));
			_myentry.strEndTime = BA.ObjectToString(_endezeit.Get(_i));
			_myentry.Location = "";
			_cal._addevent(_myentry);
		}
		return "";
	}
	/**
	 * Exports one calculated shift, unless that shift is set to be ignored for calendar sync.
	 */
	public static String _synchexportdataex(BA ba, clsberechnung._strugcalitem _gcal) throws Exception {
		if (_synchshifts(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		clscalendar _cal = _getclscalendar(ba);
		clscalendar._strucalendayentry _myentry = new clscalendar._strucalendayentry();
		_myentry.Initialize();
		if (_mysql._issyncignorewithgcal(_gcal.Schichtname)==anywheresoftware.b4a.keywords.Common.False) {
			_myentry.EventName = _gcal.Schichtname;
			_myentry.StartDate = _gcal.StartDatum;
			_myentry.EndDate = _gcal.EndDatum;
			_myentry.Description = _gcal.Notiz;
			_myentry.strStartTime = _gcal.StartZeit;
			_myentry.strEndTime = _gcal.EndZeit;
			_myentry.Location = "";
			_cal._addevent(_myentry);
		}
		return "";
	}
	/**
	 * Exports one appointment as a single-day event. An empty or "00:00" end time makes the event
	 * end at its start time.
	 */
	public static String _synchexportevent(BA ba, String _start,String _name,String _time,String _timeende,String _notiz) throws Exception {
		if (_synchevents(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		clscalendar _cal = _getclscalendar(ba);
		clscalendar._strucalendayentry _myentry = new clscalendar._strucalendayentry();
		_myentry.Initialize();
		String _ende = _timeende;
		if ((_timeende).equals("") || (_timeende).equals("00:00")) {
			_ende = _time;
		}
		_myentry.EventName = _name;
		_myentry.StartDate = _start;
		_myentry.EndDate = _start;
		_myentry.Description = _notiz;
		_myentry.strStartTime = _time;
		_myentry.strEndTime = _ende;
		_myentry.Location = "";
		_cal._addevent(_myentry);
		return "";
	}
	/**
	 * Reads every event from the default calendar and imports those in the requested month, or all
	 * when _month is -1. Events with a known shift name update or create day entries; all others
	 * go to _addentryevent as appointments. Any failure raises the one-time sync toast.
	 */
	public static String _synchimportdata(BA ba, int _month,int _year) throws Exception {
		if (_synchisok(ba)==anywheresoftware.b4a.keywords.Common.False) {
			return "";
		}
		// Event times are read as HH:mm, and dates below are printed as dd.MM.yyyy from the event
		// ticks.
		anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
		List _schichtnamen = _mysql._getschichtnamen();
		anywheresoftware.b4a.keywords.Common.DoEvents();
		try {
			clscalendar _cal = new clscalendar();
			_cal._initialize(ba.processBA == null ? ba : ba.processBA,_getsynchsettings(ba).StandardKalender);
			BA.IterableList _events = _cal._readevents2();
			clsberechnung _berechnung = new clsberechnung();
			_berechnung._initialize(ba);
			// The calculation is told not to sync, so shifts imported from the calendar are not
			// written back to it.
			_berechnung._dont_sync = anywheresoftware.b4a.keywords.Common.True;
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
			final int _eventcount = _events.getSize();
			for (int _i = 0; _i < _eventcount; _i++) {
				clscalendar._strucalendayentry _entry = (clscalendar._strucalendayentry)(_events.Get(_i));
				boolean _exists = false;
				String _strmonth = _format(ba, _month);
				_entry.StartDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_entry.StartTime);
				_entry.EndDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_entry.EndTime);
				// Filters with a "MM.yyyy" substring of the start date, for example "03.2021" for
				// month 3 of 2021; uninitialized entries are skipped.
				if ((_month<=-1 || _entry.StartDate.indexOf(_strmonth+"."+BA.NumberToString(_year))!=-1) && _entry.IsInitialized) {
					// The day comes from the first two characters, for example "05.03.2021" gives
					// 5.
					int _day = (int)(Double.parseDouble(_entry.StartDate.substring(0,2).replace(".","")));
					final int _namecount = _schichtnamen.getSize();
					for (int _ii = 0; _ii < _namecount; _ii++) {
						// Translated event names are mapped back to stored names before checking
						// whether they are a known shift.
						if ((_schichtnamen.Get(_ii)).equals((Object)(_getoriginalshiftname(ba, _entry.EventName)))) {
							_exists = anywheresoftware.b4a.keywords.Common.True;
							break;
						}
					}
					if ((_entry.EventName).equals("TTTT")) {
						anywheresoftware.b4a.keywords.Common.Log("Hier");
					}
					if (_exists) {
						final String[] _datep = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_entry.StartDate);
						final String _entrymonth = BA.NumberToString((int)(Double.parseDouble(_datep[1])));
						final String _entryyear = BA.NumberToString((int)(Double.parseDouble(_datep[2])));
						List _list = _mysqlex._tageseintrag_getuniqueids(_entrymonth,_entryyear,_day);
						final int _idcount = _list.getSize();
						boolean _changed = false;
						boolean _found = false;
						for (int _iii = 0; _iii < _idcount; _iii++) {
							String _uniqueid = BA.ObjectToString(_list.Get(_iii));
							clssqlex._strucdayentry _myentry = _mysqlex._tageseintrag_get(_entrymonth,_entryyear,_uniqueid);
							// A stored entry with the same shift name gets the event's times and
							// note when they differ, and is saved only then.
							if ((_myentry.Schichtname).equals(_entry.EventName)) {
								_found = true;
								if (!(_myentry.Arbeitszeit).equals(_entry.strStartTime+"-"+_entry.strEndTime)) {
									_myentry.Arbeitszeit = _entry.strStartTime+"-"+_entry.strEndTime;
									_changed = true;
								}
								if (!_entry.Description.equals(_myentry.Notiz)) {
									_myentry.Notiz = _entry.Description;
									_changed = true;
								}
								if (_changed) {
									_mysqlex._tageseintrag_addset(_entrymonth,_entryyear,_myentry);
								}
							}
						}
						if (_changed) {
							svcgcal._importedanything = anywheresoftware.b4a.keywords.Common.True;
						}
						// No matching entry on that day means the shift is new and is added
						// through _addentryshift.
						if (!_found) {
							_addentryshift(ba, _entry,_berechnung);
							svcgcal._importedanything = anywheresoftware.b4a.keywords.Common.True;
						}
					} else {
						_addentryevent(ba, _entry);
					}
				}
			}
		} catch (Exception e60) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e60);
			_raisegsyncfailure(ba);
		}
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
		return "";
	}
	/**
	 * The master switch for calendar sync, read from the sync settings.
	 */
	public static boolean _synchisok(BA ba) throws Exception {
		return _getsynchsettings(ba).Aktiv;
	}
	/**
	 * Deletes the calendar events with the given name on one dd.MM.yyyy day; results with EventID
	 * -1 are skipped.
	 */
	public static String _synchremoveentry(BA ba, String _name,int _day,int _month,int _year) throws Exception {
		if (_synchisok(ba)) {
			clscalendar _cal = _getclscalendar(ba);
			String _str = _format(ba, _day)+"."+_format(ba, _month)+"."+BA.NumberToString(_year);
			BA.IterableList _terminsuche = _cal._readevents3(_str,_name);
			final int _size = _terminsuche.getSize();
			for (int _i = 0; _i < _size; _i++) {
				clscalendar._strucalendayentry _myentry = (clscalendar._strucalendayentry)(_terminsuche.Get(_i));
				if (_myentry.EventID>-1) {
					_cal._deleteevent(_myentry.EventID);
				}
			}
			_restartsync(ba);
		}
		return "";
	}
	public static String _synchremoveentry2(BA ba, int _id) throws Exception {
		_getclscalendar(ba)._deleteevent(_id);
		_restartsync(ba);
		return "";
	}
	/**
	 * On one day, deletes every calendar event whose mapped name is a known shift other than
	 * _name, so only the given shift stays in the calendar for that day.
	 */
	public static String _synchremoveentry4(BA ba, int _day,int _month,int _year,String _name) throws Exception {
		if (_synchisok(ba)) {
			clscalendar _cal = _getclscalendar(ba);
			String _str = _format(ba, _day)+"."+_format(ba, _month)+"."+BA.NumberToString(_year);
			BA.IterableList _terminsuche = _cal._readevents(_str,_str,"00:00","23:59");
			List _list = _mysql._getschichtnamen();
			String _resname = _getoriginalshiftname(ba, _name);
			final int _size = _terminsuche.getSize();
			for (int _i = 0; _i < _size; _i++) {
				clscalendar._strucalendayentry _myentry = (clscalendar._strucalendayentry)(_terminsuche.Get(_i));
				final int _limit = _list.getSize()-1;
				for (int _ii = 0; _ii <= _limit; _ii++) {
					String _entryname = _getoriginalshiftname(ba, _myentry.EventName);
					if ((_list.Get(_ii)).equals((Object)(_entryname)) && !(_entryname).equals(_resname)) {
						_cal._deleteevent(_myentry.EventID);
					}
				}
			}
			_restartsync(ba);
		}
		return "";
	}
	/**
	 * Like _synchremoveentry, but the day is passed ready-made as text.
	 */
	public static String _synchremoveentryex(BA ba, String _name,String _tag) throws Exception {
		if (_synchisok(ba)) {
			clscalendar _cal = _getclscalendar(ba);
			BA.IterableList _list = _cal._readevents3(_tag,_name);
			final int _size = _list.getSize();
			for (int _i = 0; _i < _size; _i++) {
				clscalendar._strucalendayentry _entry = (clscalendar._strucalendayentry)(_list.Get(_i));
				if (_entry.EventID>-1) {
					_cal._deleteevent(_entry.EventID);
				}
			}
			_restartsync(ba);
		}
		return "";
	}
	/**
	 * Deletes every calendar event whose name exactly equals a stored shift name, without
	 * translation mapping, then shows a toast and requests a sync.
	 */
	public static String _synchresetallshiftsall(BA ba, String _source) throws Exception {
		if (_mysql._getsynchsettings().Aktiv) {
			anywheresoftware.b4a.keywords.Common.DoEvents();
			clscalendar _cal = _getclscalendar(ba);
			BA.IterableList _events = _cal._readevents2();
			List _names = _mysql._getschichtnamen();
			final int _size = _events.getSize();
			for (int _i = 0; _i < _size; _i++) {
				clscalendar._strucalendayentry _entry = (clscalendar._strucalendayentry)(_events.Get(_i));
				boolean _exists = anywheresoftware.b4a.keywords.Common.False;
				final int _limit = _names.getSize()-1;
				for (int _ii = 0; _ii <= _limit; _ii++) {
					if ((_names.Get(_ii)).equals((Object)(_entry.EventName))) {
						_exists = anywheresoftware.b4a.keywords.Common.True;
					}
				}
				if (_exists) {
					_synchremoveentry2(ba, _entry.EventID);
				}
			}
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_gettranslate(ba, "oSynchronisation","TEXT_SCHICHTEN_GELÖSCHT")),anywheresoftware.b4a.keywords.Common.True);
			anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
			_restartsync(ba);
		}
		return "";
	}
	/**
	 * Deletes the shift events of one month. The month is zero-padded and matched as "MM.yyyy"
	 * inside each event's dd.MM.yyyy start date.
	 */
	public static String _synchresetallshiftsmonth(BA ba, String _day,String _month,int _year) throws Exception {
		if (_mysql._getsynchsettings().Aktiv) {
			anywheresoftware.b4a.keywords.Common.DoEvents();
			clscalendar _cal = _getclscalendar(ba);
			BA.IterableList _events = _cal._readevents2();
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
			List _names = _mysql._getschichtnamen();
			final int _size = _events.getSize();
			for (int _i = 0; _i < _size; _i++) {
				clscalendar._strucalendayentry _entry = (clscalendar._strucalendayentry)(_events.Get(_i));
				_month = _format(ba, (int)(Double.parseDouble(_month)));
				if (anywheresoftware.b4a.keywords.Common.DateTime.Date(_entry.StartTime).indexOf(_month+"."+BA.NumberToString(_year))!=-1) {
					boolean _exists = anywheresoftware.b4a.keywords.Common.False;
					final int _limit = _names.getSize()-1;
					for (int _ii = 0; _ii <= _limit; _ii++) {
						if ((_names.Get(_ii)).equals((Object)(_entry.EventName))) {
							_exists = anywheresoftware.b4a.keywords.Common.True;
						}
					}
					if (_exists) {
						_synchremoveentry2(ba, _entry.EventID);
					}
				}
			}
			_restartsync(ba);
		}
		return "";
	}
	/**
	 * Shift sync needs calendar sync to be active and the SynchShifts setting on.
	 */
	public static boolean _synchshifts(BA ba) throws Exception {
		return (_synchisok(ba) && _getsynchsettings(ba).SynchShifts);
	}
	/**
	 * Prints the names of the files in the internal folder to the log.
	 */
	public static String _testforbackup(BA ba) throws Exception {
		BA.IterableList _verz = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
		anywheresoftware.b4a.keywords.Common.Log("--------------");
		anywheresoftware.b4a.keywords.Common.Log("Dateiliste :");
		final int _size = _verz.getSize();
		for (int _i = 0; _i < _size; _i++) {
			anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_verz.Get(_i)));
		}
		anywheresoftware.b4a.keywords.Common.Log("--------------");
		return "";
	}
	/**
	 * Marks the first widget service as a first run, then asks both widget services to refresh;
	 * errors are only logged.
	 */
	public static String _widgetrefresh(BA ba) throws Exception {
		try {
			widgetservice._firstrun = anywheresoftware.b4a.keywords.Common.True;
			anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,widgetservice.getObject(),"Refresh");
			anywheresoftware.b4a.keywords.Common.CallSubNew(ba.processBA == null ? ba : ba.processBA,widgetservice1.getObject(),"Refresh");
		} catch (Exception e6) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e6);
			anywheresoftware.b4a.keywords.Common.LogColor("Fehler Widget Refresh",anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return "";
	}
	/**
	 * Writes web sync trace lines. In small mode only lines starting with "Monthdata" or
	 * "Settings" are printed; in full mode the colour depends on the text prefix, with later rules
	 * overriding earlier ones.
	 */
	public static String _writelogwebsync(BA ba, String _text) throws Exception {
		int _logcolor = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
		if (_logwebsyncall || _logwebsyncsmall) {
			int _c = anywheresoftware.b4a.keywords.Common.Colors.RGB(210,105,30);
			if (_logwebsyncsmall) {
				if (_text.startsWith("Monthdata") || _text.startsWith("Settings")) {
					anywheresoftware.b4a.keywords.Common.LogColor(_text,anywheresoftware.b4a.keywords.Common.Colors.RGB(159,182,205));
				}
			}else {
				if (_text.startsWith("Send") || _text.startsWith("Inc")) {
					_text = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+_text;
					_c = modlayout._colblue;
				}
				// A "-111" marker after the first character replaces the whole line with the
				// current time and a "no new data" text.
				if (_text.indexOf("-111")>0) {
					_text = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" Keine neue Daten";
				}
				if (_text.startsWith("Verbindung ")) {
					_c = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
				}
				if (_text.startsWith("Process :")) {
					_c = anywheresoftware.b4a.keywords.Common.Colors.Green;
				}
				if (_text.startsWith("WebSyncService :")) {
					_c = anywheresoftware.b4a.keywords.Common.Colors.Red;
				}
				if (_text.startsWith("Monthdata") || _text.startsWith("Settings")) {
					_c = anywheresoftware.b4a.keywords.Common.Colors.RGB(159,182,205);
				}
				// Lines with " changes found." end up magenta even if an earlier prefix rule chose
				// another colour.
				if (_text.indexOf(" changes found.")>0) {
					_c = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
				}
				// A line containing "Received " after position 0 keeps the default magenta instead
				// of the colour chosen above.
				if (_text.indexOf("Received ")<=0) {
					_logcolor = _c;
				}
				anywheresoftware.b4a.keywords.Common.LogColor(_text,_logcolor);
			}
		}
		return "";
	}
}
