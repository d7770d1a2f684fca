/*
 * Works out shift alarm times and upcoming appointment and birthday reminders for the app's alarm
 * services. Alarm types are kept in one settings string, split by "|" into records and by "$" into
 * nine fields, and cached in _myalarms until the next save. Per-day overrides for the month in
 * _month/_year are stored as "name$aktiv$time$day" records. _getalarms merges the day's shift
 * entries, the types and the overrides into a list of "HH:mm" strings, and fills _weckeritems in
 * step, so callers that read _weckeritems must run right after it. Several methods set the global
 * DateTime formats before parsing.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsalarm extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Reflected sub table shared by all instances; it is filled on the first initialisation and
	 * reused after that.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public clssql _mysql = null;
	/**
	 * Alarm type record; _saveallalarms writes its fields in the order _getallalarms reads them
	 * back, with Activ before Random.
	 */
	public static class _strualarm {
		public boolean IsInitialized;
		public String Name;
		public boolean FesteWeckzeit;
		public String WeckzeitValue;
		public String RingtoneName;
		public int Alarmdauer;
		public int Wiederholung;
		public boolean IsSchichtwecker;
		public boolean Random;
		public boolean Activ;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			FesteWeckzeit = false;
			WeckzeitValue = "";
			RingtoneName = "";
			Alarmdauer = 0;
			Wiederholung = 0;
			IsSchichtwecker = false;
			Random = false;
			Activ = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Per-day override of one alarm type; Tag is matched against the zero-based day index that
	 * _getalarms and _getalarmtimefromshift pass in.
	 */
	public static class _strualarmaktiv {
		public boolean IsInitialized;
		public String Alarmname;
		public boolean Aktiv;
		public String Weckzeit;
		public boolean Exists;
		public int Tag;
		public void Initialize() {
			IsInitialized = true;
			Alarmname = "";
			Aktiv = false;
			Weckzeit = "";
			Exists = false;
			Tag = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Shift names in the same order as the times from the last _getalarms call; the _checkfor
	 * methods read a name by the same index.
	 */
	public List _weckeritems = null;
	/**
	 * _month and _year choose both the override list and the day entries; _initialize sets them to
	 * the current month and year.
	 */
	public int _month = 0;
	public int _year = 0;
	public clssqlex _mysqlex = null;
	/**
	 * Cache of alarm types; an uninitialised list means the next _getallalarms call reads the
	 * setting again.
	 */
	public List _myalarms = null;
	/**
	 * UIDs of appointments and birthdays already picked by _checkforeventalarm, so later calls
	 * skip them.
	 */
	public List _raisedalarms = null;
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
	 * Builds the BA context once, loads the sub table when it is still empty, then runs
	 * _class_globals, either directly through reflection in shell mode or by raising the
	 * class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsalarm");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", clsalarm.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Returns the first of today's alarm times that lies between the two "HH:mm" bounds, both
	 * inclusive, or "" when none does.
	 */
	public String _checkforalarmbetweentimes(String _stralarm1, String _stralarm2) throws Exception {
		DateTime.setTimeFormat("HH:mm");
		long _alarm1 = DateTime.TimeParse(_stralarm1);
		long _alarm2 = DateTime.TimeParse(_stralarm2);
		// Day of month minus one, because _getalarms takes a zero-based day index; this call also
		// refills _weckeritems.
		List _alarmliste = _getalarms(DateTime.GetDayOfMonth(DateTime.getNow()) - 1);
		int limit = _alarmliste.getSize() - 1;
		for (int i = 0; i <= limit; i++) {
			// "-1" and "" stand for a missing or disabled alarm and are never matched.
			if (_alarmliste.Get(i).equals("-1") || _alarmliste.Get(i).equals("")) {
				continue;
			}
			long _compare = DateTime.TimeParse(BA.ObjectToString(_alarmliste.Get(i)));
			if (_compare >= _alarm1 && _compare <= _alarm2) {
				// Keeps the index inside _weckeritems before the shift name is read.
				if (i == _weckeritems.getSize()) {
					i = _weckeritems.getSize() - 1;
				}
				svcwecker._lastalarmname = BA.ObjectToString(_weckeritems.Get(i));
				return BA.ObjectToString(_alarmliste.Get(i));
			}
		}
		return "";
	}

	/**
	 * Scans appointments from today through the following seven days, then today's birthday
	 * reminders, and stores the nearest one in svcwecker._acttermevent. Returns the smallest
	 * minute difference found, or the initial value of _min when nothing qualifies.
	 */
	public long _checkforeventalarm() throws Exception {
		global._strudate _dateactual = dateutils._getthisdate(getActivityBA());
		long _nowlong = DateTime.getNow();
		if (!_raisedalarms.IsInitialized()) {
			_raisedalarms.Initialize();
		}
		// alarm time of the last read appointment
		long _lngmin2 = 0L;
		// Starting value, so the first candidate always replaces it.
		int _min = 275457333;
		// appointments of the next eight days
		for (int i = 1; i <= 8; i++) {
			BA.IterableList _liste = _mysql._terminegetamtagex(_dateactual.Day, _dateactual.MonthID, _dateactual.Year);
			int size = _liste.getSize();
			for (int e = 0; e < size; e++) {
				clssql._structerminvorlage _termin = (clssql._structerminvorlage) _liste.Get(e);
				_lngmin2 = (long) Double.parseDouble(_termin.lngAlarm);
				// An appointment is skipped if it was raised before, is the last one shown, has
				// its alarm after the start of tomorrow, or has no alarm time.
				if (_raisedalarms.IndexOf(_termin.UID) > -1) {
					continue;
				}
				if (svcwecker._acttermlastid.equals(_termin.UID)) {
					continue;
				}
				// Only alarms before tomorrow's midnight count, even though eight days of
				// appointments are read.
				if (Double.parseDouble(_termin.lngAlarm) > _getlngnextday()) {
					continue;
				}
				if (_lngmin2 <= 0L) {
					continue;
				}
				long _diff = dateutils._getminutesbetween(getActivityBA(), _nowlong, _lngmin2);
				// alarm has passed
				if (_diff < -15L) {
					continue;
				}
				global._saveintext(getActivityBA(), "Differenz : " + BA.NumberToString(_diff));
				DateTime.setTimeFormat("HH:mm");
				DateTime.setDateFormat("dd.MM.yyyy");
				global._saveintext(getActivityBA(), "Plan : " + DateTime.Date(_lngmin2) + " " + DateTime.Time(_lngmin2));
				// Each time a new minimum is found it is recorded as raised, so every appointment
				// that was the nearest at some point is skipped on later calls.
				if (_diff < _min) {
					svcwecker._acttermevent = _termin;
					svcwecker._acttermeventdate = global._format(getActivityBA(), _dateactual.Day) + "."
							+ global._format(getActivityBA(), _dateactual.MonthID) + "."
							+ BA.NumberToString(_dateactual.Year);
					_min = (int) _diff;
					_raisedalarms.Add(_termin.UID);
				}
			}
			_dateactual = dateutils._getnextday(getActivityBA(), _dateactual);
		}
		// Birthdays go through the same minimum, so a birthday replaces an appointment only when
		// it lies closer.
		BA.IterableList _liste2 = global._mysqlex._loadbirthdaylist();
		// birthdays are compared by day and month only
		DateTime.setDateFormat("dd.MM");
		long _compare2 = DateTime.DateTimeParse(DateTime.Date(DateTime.getNow()), DateTime.Time(DateTime.getNow()));
		try {
			int size = _liste2.getSize();
			for (int i = 0; i < size; i++) {
				clssqlex._strucbirthday _strud = (clssqlex._strucbirthday) _liste2.Get(i);
				if (!_strud.boolErinnerung) {
					continue;
				}
				if (svcwecker._acttermlastid.equals(BA.NumberToString(_strud.Alarmzeit))) {
					continue;
				}
				DateTime.setDateFormat("dd.MM");
				// Both times are formatted and parsed with "dd.MM", so the year drops out; the
				// format is set back to "dd.MM.yyyy" before the minute difference is taken.
				long _compare1 = DateTime.DateTimeParse(DateTime.Date(_strud.Alarmzeit), DateTime.Time(_strud.Alarmzeit));
				DateTime.setDateFormat("dd.MM.yyyy");
				long _diff = dateutils._getminutesbetween(getActivityBA(), _compare2, _compare1);
				// Kept only within the window from 15 minutes ago to 300 minutes ahead, for
				// example -10 or 120 but not 301.
				if (_diff < -15L) {
					continue;
				}
				// more than five hours ahead
				if (_diff > 300L) {
					continue;
				}
				global._saveintext(getActivityBA(), "Differenz : " + BA.NumberToString(_diff));
				global._saveintext(getActivityBA(), "Plan : " + DateTime.Date(_lngmin2) + " " + DateTime.Time(_lngmin2));
				if (_diff < _min) {
					// Only birthdays in the current month become events.
					if (_strud.Monat == DateTime.GetMonth(DateTime.getNow())) {
						clssql._structerminvorlage _termin2 = new clssql._structerminvorlage();
						_termin2.Initialize();
						// The UID is the birthday's alarm time as a string, which is also the
						// value compared with svcwecker._acttermlastid above.
						_termin2.UID = BA.NumberToString(_strud.Alarmzeit);
						_termin2.Name = "!!!";
						_termin2.Name = _termin2.Name + _strud.Name + " (" + _format(_strud.Tag) + "."
								+ _format(_strud.Monat) + "." + BA.NumberToString(_strud.Jahr) + ")";
						svcwecker._acttermevent = _termin2;
						svcwecker._acttermeventdate = global._format(getActivityBA(), _strud.Tag) + "."
								+ global._format(getActivityBA(), _strud.Monat) + "."
								+ BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
						_min = (int) _diff;
						_raisedalarms.Add(_termin2.UID);
					}
				}
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(getActivityBA())));
		}
		// Puts the shared date format back to "dd.MM.yyyy", since the loop leaves it as "dd.MM"
		// when it exits early.
		DateTime.setDateFormat("dd.MM.yyyy");
		return _min;
	}

	/**
	 * Returns the first of today's alarms, in list order, whose time is at or after the given
	 * "HH:mm", and records its shift name; returns "" if there is none.
	 */
	public String _checkfornextalarmtime(String _time) throws Exception {
		DateTime.setTimeFormat("HH:mm");
		List _alarmliste = _getalarms(DateTime.GetDayOfMonth(DateTime.getNow()) - 1);
		String[] _acttimeparts = Regex.Split(":", _time);
		// minutes since midnight
		long _acttime = (long) (Double.parseDouble(_acttimeparts[0]) * 60.0 + Double.parseDouble(_acttimeparts[1]));
		int limit = _alarmliste.getSize() - 1;
		for (int i = 0; i <= limit; i++) {
			if (_alarmliste.Get(i).equals("-1") || _alarmliste.Get(i).equals("")) {
				continue;
			}
			String[] _strtime = Regex.Split(":", BA.ObjectToString(_alarmliste.Get(i)));
			long _nacttime = (long) (Double.parseDouble(_strtime[0]) * 60.0 + Double.parseDouble(_strtime[1]));
			// For example "07:15" gives 435 minutes, so an alarm at "07:30" (450) matches and one
			// at "06:45" (405) does not.
			if (_nacttime >= _acttime) {
				if (i == _weckeritems.getSize()) {
					i = _weckeritems.getSize() - 1;
				}
				svcwecker._lastalarmname = BA.ObjectToString(_weckeritems.Get(i));
				return BA.ObjectToString(_alarmliste.Get(i));
			}
		}
		return "";
	}

	/**
	 * Runs from innerInitialize and creates the helper objects that _initialize then sets up.
	 */
	public String _class_globals() throws Exception {
		_mysql = new clssql();
		_weckeritems = new List();
		_month = 0;
		_year = 0;
		_mysqlex = new clssqlex();
		_myalarms = new List();
		_raisedalarms = new List();
		return "";
	}

	/**
	 * Changes are made only when the current user is the standard user. Removes the first override
	 * with that alarm name on that day.
	 */
	public String _deldayweckerinfo(int _day, String _wecker) throws Exception {
		clsuser _user = new clsuser();
		_user._initialize(ba);
		// the standard user's database "database" is the user "Default", as in _gettypeactalarmnames
		String _name = _user._getstandarduser();
		if (_name.equals("database")) {
			_name = "Default";
		}
		if (_user._getusername().equals(_name)) {
			List _liste = _getmonthlist();
			int limit = _liste.getSize() - 1;
			int _i = -1;
			for (int i = 0; i <= limit; i++) {
				if (((_strualarmaktiv) _liste.Get(i)).Alarmname.equals(_wecker) && ((_strualarmaktiv) _liste.Get(i)).Tag == _day) {
					_i = i;
					break;
				}
			}
			if (_i > -1) {
				_liste.RemoveAt(_i);
				_savemonth(_liste);
			}
		}
		return "";
	}

	/**
	 * Removes the first type with this name and saves the rest; it returns true whether or not a
	 * type was found.
	 */
	public boolean _deltypealarm(String _name) throws Exception {
		List _liste = _getallalarms();
		int limit = _liste.getSize() - 1;
		int _i = -1;
		for (int i = 0; i <= limit; i++) {
			if (((_strualarm) _liste.Get(i)).Name.equals(_name)) {
				_i = i;
				break;
			}
		}
		if (_i > -1) {
			_liste.RemoveAt(_i);
			_saveallalarms(_liste);
		}
		return true;
	}

	/**
	 * Pads to at least two integer digits with no decimals or grouping, so 5 gives "05" and 12
	 * gives "12".
	 */
	public String _format(int _number) throws Exception {
		return Common.NumberFormat2(_number, 2, 0, 0, false);
	}

	/**
	 * Gives one entry per matching shift entry of the zero-based day: the override time, "" if the
	 * override is disabled, the fixed type time, or the shift start minus the type's lead minutes.
	 * Returns an empty list when global._testversion_over is set.
	 */
	public List _getalarms(int _daynumber) throws Exception {
		List _alarms = new List();
		_alarms.Initialize();
		List _liste = _gettodayalarmsuniqueids(_daynumber);
		// Cleared at the start so it stays in step with the list being built.
		_weckeritems.Clear();
		if (!global._testversion_over && _liste.getSize() != 0) {
			int size = _liste.getSize();
			for (int i = 0; i < size; i++) {
				String _jdayn = BA.ObjectToString(_liste.Get(i));
				clssqlex._strucdayentry _strudayentry = _mysqlex._tageseintrag_get(BA.NumberToString(_month),
						BA.NumberToString(_year), _jdayn);
				String _ityp = _strudayentry.Arbeitszeit;
				String _strtyp = _strudayentry.Schichtname;
				_strualarm _strualarm = _gettypealarm(_strtyp);
				_weckeritems.Add(_strtyp);
				// An override with a non-empty time wins over the type's own setting.
				if (_getisdayalarm(_daynumber, _strtyp)) {
					_strualarmaktiv _struaktiv = _getdayalarm(_daynumber, _strtyp);
					if (!_struaktiv.Aktiv) {
						// disabled
						_alarms.Add("");
					} else {
						_alarms.Add(_struaktiv.Weckzeit);
					}
				} else if (_strualarm.FesteWeckzeit) {
					_alarms.Add(_strualarm.WeckzeitValue);
				} else {
					// shift start minus the lead time in minutes
					String[] _strudiff = Regex.Split("-", _ityp);
					String[] _str = Regex.Split(":", _strudiff[0]);
					// For example Arbeitszeit "06:00-14:00" with WeckzeitValue "90": 360 - 90 =
					// 270 minutes, 270 / 60 = 4 hours with 30 left over, giving "04:30".
					long _echo = (long) ((long) (Double.parseDouble(_str[0]) * 60.0 + Double.parseDouble(_str[1]))
							- Double.parseDouble(_strualarm.WeckzeitValue));
					long _rest = _echo % 60L;
					_alarms.Add(_format((int) (long) (_echo / 60.0)) + ":" + _format((int) _rest));
				}
			}
		}
		return _alarms;
	}

	/**
	 * Same choice as _getalarms for a single day entry: a disabled override gives "-1", an enabled
	 * override gives its time, and otherwise the type time is used; "-1" is returned when the
	 * shift has no alarm type.
	 */
	public String _getalarmtimefromshift(clssqlex._strucdayentry _struct) throws Exception {
		String _timevalue = "-1";
		if (_getisdayalarm(_struct.Tag - 1, _struct.Schichtname)) {
			_strualarmaktiv _struaktiv = _getdayalarm(_struct.Tag - 1, _struct.Schichtname);
			if (!_struaktiv.Aktiv) {
				// disabled
				return "-1";
			}
			_timevalue = _struaktiv.Weckzeit;
		}
		if (_timevalue.equals("-1")) {
			_strualarm _strualarm = _gettypealarm(_struct.Schichtname);
			// "false" is the name _gettypealarm returns when no type matches.
			if (!_strualarm.Name.equals("false")) {
				if (_strualarm.FesteWeckzeit) {
					_timevalue = _strualarm.WeckzeitValue;
				} else {
					String[] _strudiff = Regex.Split("-", _struct.Arbeitszeit);
					String[] _str = Regex.Split(":", _strudiff[0]);
					long _echo = (long) ((long) (Double.parseDouble(_str[0]) * 60.0 + Double.parseDouble(_str[1]))
							- Double.parseDouble(_strualarm.WeckzeitValue));
					long _rest = _echo % 60L;
					_timevalue = _format((int) (long) (_echo / 60.0)) + ":" + _format((int) _rest);
				}
			}
		}
		return _timevalue;
	}

	/**
	 * Today's alarm times joined with "|", for example "04:30||07:00" when the middle alarm is
	 * disabled.
	 */
	public String _getalarmtimesday(int _day) throws Exception {
		List _liste = _getalarms(_day);
		return _mysql._converttostring(_liste, "|");
	}

	/**
	 * Reads today's entries from the current calendar month instead of _month/_year, and returns
	 * the minutes until the nearest alarm that is still ahead today.
	 */
	public long _getalarmtimetoday() throws Exception {
		int month = DateTime.GetMonth(DateTime.getNow());
		int year = DateTime.GetYear(DateTime.getNow());
		int dayn = DateTime.GetDayOfMonth(DateTime.getNow());
		BA.IterableList _listeids = _mysqlex._tageseintrag_getuniqueids(BA.NumberToString(month), BA.NumberToString(year), dayn);
		int size = _listeids.getSize();
		// Returned unchanged when no alarm lies ahead today.
		long _iweckzeit = 99999999010101L;
		for (int i = 0; i < size; i++) {
			String _jdayn = BA.ObjectToString(_listeids.Get(i));
			clssqlex._strucdayentry _strudayentry = _mysqlex._tageseintrag_get(BA.NumberToString(month),
					BA.NumberToString(year), _jdayn);
			String _ivgl = _getalarmtimefromshift(_strudayentry);
			if (_ivgl.equals("-1")) {
				continue;
			}
			// Negative for times already passed today, so those are never picked.
			int _fcompare = _timedifference(_ivgl);
			if (_fcompare >= 0 && _fcompare < _iweckzeit) {
				_iweckzeit = _fcompare;
				svcwecker._lastalarmname = _strudayentry.Schichtname;
			}
		}
		return _iweckzeit;
	}

	/**
	 * Parses the settings string into type records and caches the result; an empty setting gives
	 * an empty list that is not cached.
	 */
	public List _getallalarms() throws Exception {
		if (_myalarms.IsInitialized()) {
			return _myalarms;
		}
		String _str = _mysql._getsetting("tmpfreefifteen");
		BA.IterableList _liste = _mysql._converttolistsetting(_str, "\\|");
		List _list = new List();
		_list.Initialize();
		if (_str.equals("")) {
			return _list;
		}
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			Object o = _liste.Get(i);
			// A record equal to "0" ends the list, and anything after it is ignored.
			if (o.equals("0")) {
				break;
			}
			List _s = Common.ArrayToList(Regex.Split("\\$", BA.ObjectToString(o)));
			_strualarm _strualarm = new _strualarm();
			_strualarm.Initialize();
			_strualarm.Name = BA.ObjectToString(_s.Get(0));
			_strualarm.FesteWeckzeit = BA.ObjectToBoolean(_s.Get(1));
			_strualarm.WeckzeitValue = BA.ObjectToString(_s.Get(2));
			_strualarm.RingtoneName = BA.ObjectToString(_s.Get(3));
			_strualarm.Alarmdauer = (int) BA.ObjectToNumber(_s.Get(4));
			_strualarm.Wiederholung = (int) BA.ObjectToNumber(_s.Get(5));
			_strualarm.IsSchichtwecker = BA.ObjectToBoolean(_s.Get(6));
			_strualarm.Activ = BA.ObjectToBoolean(_s.Get(7));
			_strualarm.Random = BA.ObjectToBoolean(_s.Get(8));
			_list.Add(_strualarm);
		}
		// Callers get the cached list itself, so removing or setting items in it changes the cache
		// until a save replaces it.
		_myalarms = _list;
		return _list;
	}

	/**
	 * Returns the override for this day and name, or a fresh record with Exists false and empty
	 * fields.
	 */
	public _strualarmaktiv _getdayalarm(int _day, String _name) throws Exception {
		BA.IterableList _liste = _getdayallalarm(_day);
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			_strualarmaktiv _stralarm = (_strualarmaktiv) _liste.Get(i);
			if (_stralarm.Alarmname.equals(_name)) {
				return _stralarm;
			}
		}
		_strualarmaktiv _stralarm2 = new _strualarmaktiv();
		_stralarm2.Initialize();
		_stralarm2.Exists = false;
		return _stralarm2;
	}

	/**
	 * Filters the month's overrides down to the given zero-based day.
	 */
	public List _getdayallalarm(int _day) throws Exception {
		BA.IterableList _liste = _getmonthlist();
		List _liste2 = new List();
		_liste2.Initialize();
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			_strualarmaktiv _stralarm = (_strualarmaktiv) _liste.Get(i);
			if (_stralarm.Tag == _day) {
				_liste2.Add(_stralarm);
			}
		}
		return _liste2;
	}

	public boolean _getisdayalarm(int _day, String _name) throws Exception {
		BA.IterableList _liste = _getdayallalarm(_day);
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			_strualarmaktiv _stralarm = (_strualarmaktiv) _liste.Get(i);
			// An override with an empty time does not count as a day alarm, so callers fall back
			// to the type setting.
			if (_stralarm.Alarmname.equals(_name) && !_stralarm.Weckzeit.equals("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tick value for midnight at the start of tomorrow, built from the next calendar day as
	 * "dd.MM.yyyy" plus "00:00".
	 */
	public long _getlngnextday() throws Exception {
		DateTime.setTimeFormat("HH:mm");
		DateTime.setDateFormat("dd.MM.yyyy");
		global._strudate _strnow = new global._strudate();
		_strnow.Day = DateTime.GetDayOfMonth(DateTime.getNow());
		_strnow.MonthID = DateTime.GetMonth(DateTime.getNow());
		_strnow.Year = DateTime.GetYear(DateTime.getNow());
		global._strudate _nextday = dateutils._getnextday(getActivityBA(), _strnow);
		String _str = global._format(getActivityBA(), _nextday.Day) + "." + _format(_nextday.MonthID) + "."
				+ BA.NumberToString(_nextday.Year);
		return DateTime.DateTimeParse(_str, "00:00");
	}

	/**
	 * Whole minutes from now until tomorrow's midnight, truncated; at 23:30 it gives 30.
	 */
	public long _getminutestonextday() throws Exception {
		DateTime.setTimeFormat("HH:mm");
		DateTime.setDateFormat("dd.MM.yyyy");
		global._strudate _strnow = new global._strudate();
		_strnow.Day = DateTime.GetDayOfMonth(DateTime.getNow());
		_strnow.MonthID = DateTime.GetMonth(DateTime.getNow());
		_strnow.Year = DateTime.GetYear(DateTime.getNow());
		global._strudate _nextday = dateutils._getnextday(getActivityBA(), _strnow);
		String _strdate = global._format(getActivityBA(), _nextday.Day) + "." + _format(_nextday.MonthID) + "."
				+ BA.NumberToString(_nextday.Year);
		long _str = DateTime.DateTimeParse(_strdate, "00:00");
		// Ticks are milliseconds, so the difference is divided by 1000 and then by 60.
		return (long) ((_str - DateTime.getNow()) / 1000.0 / 60.0);
	}

	/**
	 * Reads the override string for _month/_year and turns each "$"-separated record into an
	 * override with Exists true.
	 */
	public List _getmonthlist() throws Exception {
		String _inhalt = _mysql._getmonthwecker(_month, _year);
		BA.IterableList _iliste = Common.ArrayToList(Regex.Split("\\|", _inhalt));
		List _list = new List();
		_list.Initialize();
		// month has no entries
		if (_inhalt.equals("")) {
			return _list;
		}
		int size = _iliste.getSize();
		for (int i = 0; i < size; i++) {
			List _s = Common.ArrayToList(Regex.Split("\\$", BA.ObjectToString(_iliste.Get(i))));
			_strualarmaktiv _strualarm = new _strualarmaktiv();
			_strualarm.Initialize();
			_strualarm.Alarmname = BA.ObjectToString(_s.Get(0));
			_strualarm.Aktiv = BA.ObjectToBoolean(_s.Get(1));
			_strualarm.Weckzeit = BA.ObjectToString(_s.Get(2));
			_strualarm.Tag = (int) BA.ObjectToNumber(_s.Get(3));
			_strualarm.Exists = true;
			_list.Add(_strualarm);
		}
		return _list;
	}

	/**
	 * In safe mode no alarm is reported; otherwise the next alarm from the current time is looked
	 * up.
	 */
	public String _getnextalarmtime() throws Exception {
		if (global._safemode) {
			return "";
		} else {
			return _checkfornextalarmtime(DateTime.Time(DateTime.getNow()));
		}
	}

	/**
	 * Unique IDs of the day's entries whose shift name is an active alarm type; the database is
	 * asked for the one-based day, zero-based index plus one.
	 */
	public List _gettodayalarmsuniqueids(int _daynumber) throws Exception {
		List _left = _gettypeactalarmnames();
		List _right = new List();
		_right.Initialize();
		BA.IterableList _listeids = _mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month), BA.NumberToString(_year),
				_daynumber + 1);
		int size = _listeids.getSize();
		for (int i = 0; i < size; i++) {
			clssqlex._strucdayentry _strudayentry = _mysqlex._tageseintrag_get(BA.NumberToString(_month),
					BA.NumberToString(_year), BA.ObjectToString(_listeids.Get(i)));
			if (_left.IndexOf(_strudayentry.Schichtname) > -1) {
				_right.Add(_strudayentry.UniqueID);
			}
		}
		return _right;
	}

	// names of all active alarm types
	public List _gettypeactalarmnames() throws Exception {
		BA.IterableList _liste = _getallalarms();
		List _list = new List();
		_list.Initialize();
		clsuser _user = new clsuser();
		_user._initialize(ba);
		String _name = _user._getstandarduser();
		if (_name.equals("database")) {
			_name = "Default";
		}
		// Only the standard user gets alarms; any other user gets an empty list, so _getalarms
		// returns nothing for them.
		if (!_name.equals(_user._getusername())) {
			return _list;
		}
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			_strualarm _stralarm = (_strualarm) _liste.Get(i);
			if (!_stralarm.Activ) {
				continue;
			}
			_list.Add(_stralarm.Name);
		}
		return _list;
	}

	/**
	 * Finds a type by exact name; when there is none it returns a blank type named "false".
	 */
	public _strualarm _gettypealarm(String _name) throws Exception {
		BA.IterableList _liste = _getallalarms();
		int size = _liste.getSize();
		_strualarm _stralarm;
		for (int i = 0; i < size; i++) {
			_stralarm = (_strualarm) _liste.Get(i);
			if (_stralarm.Name.equals(_name)) {
				return _stralarm;
			}
		}
		_stralarm = new _strualarm();
		_stralarm.Initialize();
		_stralarm.Name = "false";
		return _stralarm;
	}

	/**
	 * Names of all stored types, active or not, in stored order.
	 */
	public List _gettypealarmnames() throws Exception {
		BA.IterableList _liste = _getallalarms();
		List _list = new List();
		_list.Initialize();
		int size = _liste.getSize();
		for (int i = 0; i < size; i++) {
			_strualarm _stralarm = (_strualarm) _liste.Get(i);
			_list.Add(_stralarm.Name);
		}
		return _list;
	}

	/**
	 * Must be called before any other method: it runs the class globals, opens the standard user's
	 * database and sets _month/_year to now. Errors are only logged, so the object may be left
	 * half set up.
	 */
	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		try {
			if (!_weckeritems.IsInitialized()) {
				_weckeritems.Initialize();
			}
			_raisedalarms.Initialize();
			clsuser _user = new clsuser();
			_user._initialize(ba);
			// Set before _mysql._initialize, which reads it.
			_mysql._dont_start = true;
			_mysql._initialize(ba);
			_mysql._connecttouser(_user._getstandarduser() + ".db");
			_mysqlex._initialize(ba);
			// clssqlex works through the same connection as _mysql.
			_mysqlex._mysql = _mysql;
			_month = DateTime.GetMonth(DateTime.getNow());
			_year = DateTime.GetYear(DateTime.getNow());
		} catch (Exception e) {
			ba.setLastException(e);
			Common.Log("clsAlarm Fehler");
		}
		return "";
	}

	/**
	 * Writes every type as nine "$"-joined fields, joins the records with "|", and stores them in
	 * the same setting that _getallalarms reads.
	 */
	public String _saveallalarms(List _liste) throws Exception {
		List _liste1 = new List();
		_liste1.Initialize();
		// An empty list is stored as one empty record, which _getallalarms reads back as no types.
		if (_liste.getSize() > 0) {
			int size = _liste.getSize();
			for (int i = 0; i < size; i++) {
				_strualarm _stralarm = (_strualarm) _liste.Get(i);
				List _liste2 = new List();
				_liste2.Initialize();
				_liste2.Add(_stralarm.Name);
				_liste2.Add(_stralarm.FesteWeckzeit);
				_liste2.Add(_stralarm.WeckzeitValue);
				_liste2.Add(_stralarm.RingtoneName);
				_liste2.Add(_stralarm.Alarmdauer);
				_liste2.Add(_stralarm.Wiederholung);
				_liste2.Add(_stralarm.IsSchichtwecker);
				_liste2.Add(_stralarm.Activ);
				_liste2.Add(_stralarm.Random);
				_liste1.Add(_mysql._converttostring(_liste2, "$"));
			}
		} else {
			_liste1.Add("");
		}
		String _stri = _mysql._converttostring(_liste1, "|");
		_mysql._savesetting("tmpfreefifteen", _stri);
		// uninitialized list forces a reload on the next read
		_myalarms = new List();
		return "";
	}

	/**
	 * Writes the overrides in the format _getmonthlist parses, always for the month in
	 * _month/_year.
	 */
	public String _savemonth(List _liste) throws Exception {
		String _strinhalt = "";
		int limit = _liste.getSize() - 1;
		for (int i = 0; i <= limit; i++) {
			if (!_strinhalt.equals("")) {
				_strinhalt = _strinhalt + "|";
			}
			_strualarmaktiv _struwecker = (_strualarmaktiv) _liste.Get(i);
			_strinhalt = _strinhalt + _struwecker.Alarmname + "$" + BA.ObjectToString(_struwecker.Aktiv) + "$"
					+ _struwecker.Weckzeit + "$" + BA.NumberToString(_struwecker.Tag);
		}
		_mysql._setmonthwecker(_month, _year, _strinhalt);
		return "";
	}

	/**
	 * Replaces the type with the same name, or appends it when the name is new, and then saves all
	 * types.
	 */
	public String _savetypalarm(_strualarm _struwecker) throws Exception {
		List _liste = _getallalarms();
		int limit = _liste.getSize() - 1;
		int _i = -1;
		for (int i = 0; i <= limit; i++) {
			_strualarm _strudata = (_strualarm) _liste.Get(i);
			if (_strudata.Name.equals(_struwecker.Name)) {
				_i = i;
				break;
			}
		}
		if (_i > -1) {
			_liste.Set(_i, _struwecker);
		} else {
			_liste.Add(_struwecker);
		}
		_saveallalarms(_liste);
		return "";
	}

	/**
	 * Inserts or replaces an override, matching on alarm name and on the Tag of the given record,
	 * and saves the month.
	 */
	public String _setdayweckerinfo(int _day, _strualarmaktiv _strid) throws Exception {
		List _liste = _getmonthlist();
		boolean _haswert = false;
		int limit = _liste.getSize() - 1;
		for (int i = 0; i <= limit; i++) {
			_strualarmaktiv _stralarm = (_strualarmaktiv) _liste.Get(i);
			if (_stralarm.Alarmname.equals(_strid.Alarmname) && _stralarm.Tag == _strid.Tag) {
				_liste.Set(i, _strid);
				_haswert = true;
				break;
			}
		}
		if (!_haswert) {
			_liste.Add(_strid);
		}
		_savemonth(_liste);
		return "";
	}

	// minutes from now until the given time of day
	public int _timedifference(String _ichtime) throws Exception {
		DateTime.setTimeFormat("HH:mm");
		String[] _strcompare = Regex.Split(":", DateTime.Time(DateTime.getNow()));
		String[] _str = Regex.Split(":", _ichtime);
		int _dummy = (int) (Double.parseDouble(_strcompare[0]) * 60.0 + Double.parseDouble(_strcompare[1]));
		// For example at 06:30 (390) the time "07:15" (435) gives 45, and "06:00" gives -30.
		return (int) (Double.parseDouble(_str[0]) * 60.0 + Double.parseDouble(_str[1])) - _dummy;
	}

	/**
	 * Stores the sender and reports every sub name as not found, so nothing is dispatched here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
