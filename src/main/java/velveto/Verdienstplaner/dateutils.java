/*
 * Static date and holiday helpers. They convert between tick values, "dd.MM.yyyy" text and
 * global._strudate records, find weekdays and count weeks, work out periods between two moments,
 * and look up holidays for Germany, Austria and Switzerland from per-year date tables plus
 * user-defined entries. _process_globals fills the tables and caches. _preparefeiertage must run
 * before _isfeiertag, _getfeiertage or _getfeiertagejahr, because those read the country, language
 * and on/off flags it stores. Many methods change the shared DateTime date or time format; some
 * restore it, others leave "dd.MM.yyyy", "HH:mm" or "w" set. Holiday dates, names and state lists
 * are matched by position, and _lstdayown carries state between calls of _iseigenerfeiertag.
 */
package velveto.Verdienstplaner;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

public class dateutils {
/**
 * Shared instance through which the static methods reach the other modules, chiefly _global with
 * its _mysql settings store, its _clsmylang texts and its current _date record.
 */
private static dateutils mostCurrent = new dateutils();
/**
 * Caches filled on the first call of _getdaysnames and _getmonthsnames. Every later call returns
 * these same list objects.
 */
public static anywheresoftware.b4a.objects.collections.List _dayslist = null;
public static anywheresoftware.b4a.objects.collections.List _monthslist = null;
/**
 * Cached era texts for years after and before year zero. An empty string means _getera has not
 * read that era yet.
 */
public static String _ad = "";
public static String _bc = "";
/**
 * State name lists per country. A state's position in its list is the number written in the
 * matching applicability list (_absfeiertage, _absfeiertageat, _absfeiertagech), so the order of
 * the names is part of the data.
 */
public static anywheresoftware.b4a.objects.collections.List _bundesländer = null;
public static anywheresoftware.b4a.objects.collections.List _bundesländerat = null;
public static anywheresoftware.b4a.objects.collections.List _bundesländerch = null;
/**
 * Names of the German fixed holidays. Entry i names the date at position i of every
 * _datumfeiertage string.
 */
public static anywheresoftware.b4a.objects.collections.List _feiertage = null;
/**
 * One "|"-separated string of "dd.MM" dates per year. It is split into a list each time it is
 * looked up, and IndexOf on that list gives the position shared with the name and state lists.
 */
public static String _datumfeiertage2013 = "";
public static String _datumfeiertage2014 = "";
public static String _datumfeiertage2015 = "";
public static String _datumfeiertage2016 = "";
public static String _datumfeiertage2017 = "";
public static String _datumfeiertage2018 = "";
public static String _datumfeiertage2019 = "";
public static String _datumfeiertage2020 = "";
/**
 * For each Austrian holiday, a comma list of indexes into _bundesländerat, or "-1" when the
 * holiday applies to all states.
 */
public static anywheresoftware.b4a.objects.collections.List _absfeiertageat = null;
public static String _datat2013 = "";
public static String _datat2014 = "";
public static String _datat2015 = "";
public static String _datat2016 = "";
public static String _datat2017 = "";
public static String _datat2018 = "";
public static String _datat2019 = "";
public static String _datat2020 = "";
/**
 * Swiss per-year date strings. Years not listed fall to the default case of whichever switch reads
 * them.
 */
public static String _datch2015 = "";
public static String _datch2016 = "";
public static String _datch2017 = "";
public static String _datch2018 = "";
public static String _datch2019 = "";
public static String _datch2020 = "";
public static anywheresoftware.b4a.objects.collections.List _feiertageat = null;
public static anywheresoftware.b4a.objects.collections.List _feiertagech = null;
public static anywheresoftware.b4a.objects.collections.List _absfeiertage = null;
public static anywheresoftware.b4a.objects.collections.List _absfeiertagech = null;
/**
 * _lstmonthgerman caches the translated month names from _getmonthnamesgerman. _lstdayown holds
 * the own-holiday names _iseigenerfeiertag has already handed out for the day being asked about.
 */
public static anywheresoftware.b4a.objects.collections.List _lstmonthgerman = null;
public static anywheresoftware.b4a.objects.collections.List _lstdayown = null;
/**
 * Snapshots taken by _preparefeiertage. Until it runs they stay false or empty, and _isfeiertag
 * then answers false for every day.
 */
public static boolean _isgerman = false;
public static String _landname = "";
public static boolean _festefeiertageaktiv = false;
/**
 * One-shot flag that a caller sets before _isfeiertag. _isfeiertag clears it only after reaching a
 * listed holiday that is not hidden, and in that case it reports Ostersonntag and Pfingstsonntag
 * as no holiday unless HoheFeiertageBerechnen is set. In every other case the flag stays set for a
 * later call.
 */
public static boolean _temp_calc = false;
/**
 * Localized weekday names for Sunday and Saturday, loaded lazily by _getwerktage from the oMain
 * texts. They are compared with _getdayofweekname results in the working-day and holiday counts.
 */
public static String _text_sonntag = "";
public static String _text_samstag = "";

/**
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 /**
  * Mutable time span split into calendar parts. _periodbetweenhelper fills it and _addperiod
  * applies it; every part can be negative when the end lies before the start.
  */
 public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
/**
 * Sets every part to zero and marks the record as initialized, which is how _periodbetweenhelper
 * starts each result.
 */
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Module references. The static methods here read only _global, and they reach it through
 * mostCurrent.
 */
public Common __c = null;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
public velveto.Verdienstplaner.mnumain _mnumain = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public velveto.Verdienstplaner.svcwebsync _svcwebsync = null;
public velveto.Verdienstplaner.ocolor _ocolor = null;
public velveto.Verdienstplaner.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.Verdienstplaner.ohelp _ohelp = null;
public velveto.Verdienstplaner.ointerval _ointerval = null;
public velveto.Verdienstplaner.widgetservice _widgetservice = null;
public velveto.Verdienstplaner.svcwecker _svcwecker = null;
public velveto.Verdienstplaner.svcalarm _svcalarm = null;
public velveto.Verdienstplaner.oresults _oresults = null;
public velveto.Verdienstplaner.svcgcal _svcgcal = null;
public velveto.Verdienstplaner.starter _starter = null;
public velveto.Verdienstplaner.ofeiertage _ofeiertage = null;
public velveto.Verdienstplaner.mnuschichten _mnuschichten = null;
public velveto.Verdienstplaner.oxtrasetting _oxtrasetting = null;
public velveto.Verdienstplaner.wringtoneedit _wringtoneedit = null;
public velveto.Verdienstplaner.osynchronisation _osynchronisation = null;
public velveto.Verdienstplaner.osupport _osupport = null;
public velveto.Verdienstplaner.xbackup _xbackup = null;
public velveto.Verdienstplaner.owizard _owizard = null;
public velveto.Verdienstplaner.odayrulesedit _odayrulesedit = null;
public velveto.Verdienstplaner.uusers _uusers = null;
public velveto.Verdienstplaner.oschichtzuschlag _oschichtzuschlag = null;
public velveto.Verdienstplaner.ospeziellesachen _ospeziellesachen = null;
public velveto.Verdienstplaner.ofeiertageedit _ofeiertageedit = null;
public velveto.Verdienstplaner.oschichtedit _oschichtedit = null;
public velveto.Verdienstplaner.oxubersicht _oxubersicht = null;
public velveto.Verdienstplaner.olayoutedit _olayoutedit = null;
public velveto.Verdienstplaner.xnumberdialog _xnumberdialog = null;
public velveto.Verdienstplaner.ospesen _ospesen = null;
public velveto.Verdienstplaner.wweckeroverview _wweckeroverview = null;
public velveto.Verdienstplaner.uusersetting _uusersetting = null;
public velveto.Verdienstplaner.osonderzahlungen _osonderzahlungen = null;
public velveto.Verdienstplaner.oxinfo _oxinfo = null;
public velveto.Verdienstplaner.xshiftstart _xshiftstart = null;
public velveto.Verdienstplaner.ozeitkonto _ozeitkonto = null;
public velveto.Verdienstplaner.ofailure _ofailure = null;
public velveto.Verdienstplaner.odayrulesoverview _odayrulesoverview = null;
public velveto.Verdienstplaner.odayedit _odayedit = null;
public velveto.Verdienstplaner.ouberstunden _ouberstunden = null;
public velveto.Verdienstplaner.ourlaubstage _ourlaubstage = null;
public velveto.Verdienstplaner.modwidget _modwidget = null;
public velveto.Verdienstplaner.mcontrols _mcontrols = null;
public velveto.Verdienstplaner.oprovision _oprovision = null;
public velveto.Verdienstplaner.wweckervorlage _wweckervorlage = null;
public velveto.Verdienstplaner.widgetservice1 _widgetservice1 = null;
public velveto.Verdienstplaner.wscreenwecker _wscreenwecker = null;
public velveto.Verdienstplaner.wweckersettings _wweckersettings = null;
public velveto.Verdienstplaner.xtagesansicht _xtagesansicht = null;
public velveto.Verdienstplaner.wringtoneoverview _wringtoneoverview = null;
public velveto.Verdienstplaner.oxtraschichtedit _oxtraschichtedit = null;
public velveto.Verdienstplaner.ospesenvorlage _ospesenvorlage = null;
public velveto.Verdienstplaner.emusic _emusic = null;
public velveto.Verdienstplaner.oconnection _oconnection = null;
public velveto.Verdienstplaner.uihelper _uihelper = null;
public velveto.Verdienstplaner.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.Verdienstplaner.omusicchoose _omusicchoose = null;
public velveto.Verdienstplaner.xhelp _xhelp = null;
public velveto.Verdienstplaner.okumulative _okumulative = null;
public velveto.Verdienstplaner.svcwidgetrefresh _svcwidgetrefresh = null;
public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
public velveto.Verdienstplaner.ostatistik _ostatistik = null;
/**
 * Years, months and days go through DateTime.Add, which follows real month and year lengths.
 * Hours, minutes and seconds are then added as fixed tick counts. A period of 1 month and 2 hours
 * therefore moves to the same day of the next month and then 7,200,000 ms further.
 */
public static long  _addperiod(anywheresoftware.b4a.BA _ba,long _datetime,velveto.Verdienstplaner.dateutils._period _period) throws Exception{
long _r = 0L;
_r = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datetime,_period.Years,_period.Months,_period.Days);
_r = (long) (_r+_period.Hours*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_r = (long) (_r+_period.Minutes*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_r = (long) (_r+_period.Seconds*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
if (true) return _r;
return 0L;
}
/**
 * Parses the text as midnight with the format dd.MM.yyyy, which stays set afterwards. It adds the
 * offset as whole seconds times 1000 and returns only the date part. The time arguments matter
 * only when they cross a midnight: 0 days and 25 hours gives the following day. Text that does not
 * fit the pattern throws from DateParse.
 */
public static String  _addtime(anywheresoftware.b4a.BA _ba,String _datex,int _day,int _hour,int _minute,int _second) throws Exception{
long _date = 0L;
long _sekunden = 0L;
long _result = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_date = (long)(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datex));
// The offset in seconds is computed in int arithmetic before it is widened, and every day counts
// as a flat 86,400 seconds.
_sekunden = (long) (_day*24*60*60+_hour*60*60+_minute*60+_second);
_result = (long) (_date+_sekunden*1000L);
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_result);
return "";
}
/**
 * Same steps as _addtime, but the "dd.MM.yyyy" text is first built from the record's Day, MonthID
 * and Year with global._format. That text must fit the pattern for DateParse to succeed.
 */
public static String  _addtime2(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate,int _day,int _hour,int _minute,int _second) throws Exception{
String _datex = "";
long _date = 0L;
long _sekunden = 0L;
long _result = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datex = global._format(_ba,_strudate.Day)+"."+global._format(_ba,_strudate.MonthID)+"."+BA.NumberToString(_strudate.Year);
_date = (long)(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datex));
_sekunden = (long) (_day*24*60*60+_hour*60*60+_minute*60+_second);
_result = (long) (_date+_sekunden*1000L);
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_result);
return "";
}
/**
 * Builds "day.month.year" text from the record. The padding of day and month comes from
 * global._format; the year is written as it is.
 */
public static String  _convertdatetostring(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate) throws Exception{
if (true) return global._format(_ba,_strudate.Day)+"."+global._format(_ba,_strudate.MonthID)+"."+BA.NumberToString(_strudate.Year);
return "";
}
/**
 * Fills a new record from numbers. The month text is read from global._date.Monate at monthid-1,
 * so monthid outside 1 to 12 makes the Get fail.
 */
public static velveto.Verdienstplaner.global._strudate  _convertdatetostrudate(anywheresoftware.b4a.BA _ba,int _day,int _monthid,int _year) throws Exception{
velveto.Verdienstplaner.global._strudate _strudate = null;
_strudate = new velveto.Verdienstplaner.global._strudate();
_strudate.Initialize();
_strudate.Day = _day;
_strudate.MonthID = _monthid;
_strudate.MonthString = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (_monthid-1)));
_strudate.Year = _year;
if (true) return _strudate;
return null;
}
/**
 * Splits "d.M.yyyy" text on dots. Each part goes through Double.parseDouble, so "07" and "7" both
 * work. Fewer than three parts or a non-numeric part throws, and the month text is taken from
 * global._date.Monate at month-1.
 */
public static velveto.Verdienstplaner.global._strudate  _convertdatetostrudate2(anywheresoftware.b4a.BA _ba,String _convertdate) throws Exception{
velveto.Verdienstplaner.global._strudate _strudate = null;
String[] _arr = null;
_strudate = new velveto.Verdienstplaner.global._strudate();
_strudate.Initialize();
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_convertdate);
_strudate.Day = (int)(Double.parseDouble(_arr[(int) (0)]));
_strudate.MonthID = (int)(Double.parseDouble(_arr[(int) (1)]));
_strudate.MonthString = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (Double.parseDouble(_arr[(int) (1)])-1)));
_strudate.Year = (int)(Double.parseDouble(_arr[(int) (2)]));
if (true) return _strudate;
return null;
}
/**
 * Turns a 12-hour time into 24-hour text. With "pm" the hour gets 12 added and 24 is mapped back
 * to 12, so "3:15 pm" becomes "15:15" and "12:00 pm" stays "12:00". With "am" only the marker is
 * removed and the text trimmed, so "12:30 am" stays "12:30". Text with neither marker comes back
 * unchanged.
 */
public static String  _convertenglishtimetogerman(anywheresoftware.b4a.BA _ba,String _zeit) throws Exception{
String[] _arr = null;
String _stunde = "";
String _minute = "";
String _zeitstring = "";
if (_zeit.toLowerCase().indexOf("pm")>-1) { 
_arr = new String[]{};
_zeit = _zeit.replace("pm","");
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_zeit);
_stunde = _arr[(int) (0)];
_minute = _arr[(int) (1)];
_stunde = BA.NumberToString(Double.parseDouble(_stunde)+12);
if (_stunde.equals(BA.NumberToString(24))) { 
_stunde = "12";};
_zeitstring = _stunde+":"+_minute.trim();
_zeit = _zeitstring;
 };
if (_zeit.toLowerCase().indexOf("am")>-1) { 
_arr = new String[]{};
_zeit = _zeit.replace("am","").trim();
 };
if (true) return _zeit;
return "";
}
/**
 * Returns 30 minus the Days part of the period from the stored install time to now. Ten days after
 * installing it gives 20, and the value turns negative once that Days part exceeds 30.
 */
public static int  _daysleft(anywheresoftware.b4a.BA _ba) throws Exception{
long _lastinsta = 0L;
long _jetzt = 0L;
_lastinsta = mostCurrent._global._mysql._getinstalltime();
_jetzt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (true) return (int) (30-_periodbetween(_ba,_lastinsta,_jetzt).Days);
return 0;
}
/**
 * NumberFormat2 with width as the minimum count of integer digits, no decimals and no grouping, so
 * _format(7, 2) gives "07" and _format(5, 4) gives "0005". Wider numbers are not cut.
 */
public static String  _format(anywheresoftware.b4a.BA _ba,int _zahl,int _width) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat2(_zahl,_width,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Picks the state list by the country in the app settings, with the German list for any other
 * value. The shared static list itself is returned, so a caller that changes it changes the tables
 * for every method here.
 */
public static anywheresoftware.b4a.objects.collections.List  _getbundeslaender(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _bundeslaender0 = null;
_bundeslaender0 = new anywheresoftware.b4a.objects.collections.List();
if (mostCurrent._global._mysql._getappsettings().Land.equals("Deutschland")) { 
_bundeslaender0 = _bundesländer;
 }else if(mostCurrent._global._mysql._getappsettings().Land.equals("Österreich")) { 
_bundeslaender0 = _bundesländerat;
 }else if(mostCurrent._global._mysql._getappsettings().Land.equals("Schweiz")) { 
_bundeslaender0 = _bundesländerch;
 }else {
_bundeslaender0 = _bundesländer;
 };
if (true) return _bundeslaender0;
return null;
}
/**
 * Formats the ticks with "EEEE" to get the weekday name in the device locale, then puts the
 * caller's date format back. When the app language is German, English names are mapped to German
 * ones.
 */
public static String  _getdayofweekname(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
String _dformat = "";
String _result = "";
_dformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE");
_result = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dformat);
if (mostCurrent._global._clsmylang._lang_de) { 
// The cases only match when the locale yields English names. With a German locale the names
// already arrive in German and pass through unchanged.
switch (BA.switchObjectToInt(_result,"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday")) {
case 0:
_result = "Montag";
 break;
case 1:
_result = "Dienstag";
 break;
case 2:
_result = "Mittwoch";
 break;
case 3:
_result = "Donnerstag";
 break;
case 4:
_result = "Freitag";
 break;
case 5:
_result = "Samstag";
 break;
case 6:
_result = "Sonntag";
 break;
}
;
 };
if (true) return _result;
return "";
}
/**
 * Builds the seven weekday names once, starting from this week's Sunday, in the device locale's
 * "EEEE" form. It restores the previous date format, and later calls return the cached list
 * without rebuilding it.
 */
public static anywheresoftware.b4a.objects.collections.List  _getdaysnames(anywheresoftware.b4a.BA _ba) throws Exception{
long _thissunday = 0L;
int _anz = 0;
String _prevformat = "";
int _wday = 0;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_dayslist.IsInitialized())) { 
_dayslist.Initialize();
_thissunday = 0L;
_anz = (int) (7);
_prevformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE");
_thissunday = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_wday = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_thissunday));
// GetDayOfWeek is 1 for Sunday, so stepping back wday-1 days lands on this week's Sunday. On a
// Wednesday (4) that is three days back.
_thissunday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_thissunday,(int) (0),(int) (0),-((_wday-1)));
{
final int step5 = 1;
final int limit5 = _anz;
_i = (int) (1) ;
for (;_i<=limit5 ;_i = ((int)(0 + _i + step5))  ) {
_dayslist.Add((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(_thissunday)));
_thissunday = anywheresoftware.b4a.keywords.Common.DateTime.Add(_thissunday,(int) (0),(int) (0),(int) (1));
 }
};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_prevformat);
if (true) return _dayslist;
 }else {
if (true) return _dayslist;
 };
return null;
}
/**
 * Returns the locale's era text for the requested side of year zero and leaves the previous date
 * format in place. _setdateandtime and _setdateandtime2 put this text in front of the "GG" pattern
 * so that negative years can be parsed.
 */
public static String  _getera(anywheresoftware.b4a.BA _ba,boolean _isbc) throws Exception{
String _prevdf = "";
String _result = "";
_prevdf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_result = "";
// the era names are read once from a date before and after year 0 and cached
if (_isbc) { 
if (_bc.equals("")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("GG");
_bc = anywheresoftware.b4a.keywords.Common.DateTime.Date(-137628808000000L);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_prevdf);
_result = _bc;
 }else {
_result = _bc;
 };
 }else {
if (_ad.equals("")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("GG");
_ad = anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (0));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_prevdf);
_result = _ad;
 }else {
_result = _ad;
 };
 };
if (true) return _result;
return "";
}
/**
 * Lists "dd.MM : Name" lines for every holiday of the given year that applies in the given state.
 * The country comes from _landname. The year table, the name list and the applicability list are
 * read by the same index i, so they must stay aligned. If _landname is none of the three
 * countries, the applicability list stays empty and an empty result comes back.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfeiertage(anywheresoftware.b4a.BA _ba,String _bundesland,String _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _listeyear = null;
String _index = "";
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _listebundesland = null;
anywheresoftware.b4a.objects.collections.List _listenamen = null;
int _i = 0;
String _bundeslandbool = "";
anywheresoftware.b4a.objects.collections.List _lstbundeslaendertmp = null;
_listeyear = new anywheresoftware.b4a.objects.collections.List();
_listeyear = _getfeiertagejahr(_ba,_year);
// The index in the German list is taken first. For Austria and Switzerland it is replaced below by
// the index in that country's own list.
_index = BA.NumberToString(_bundesländer.IndexOf((Object)(_bundesland)));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_listebundesland = new anywheresoftware.b4a.objects.collections.List();
_listenamen = new anywheresoftware.b4a.objects.collections.List();
_listebundesland.Initialize();
_listenamen.Initialize();
if (_landname.equals("Deutschland")) { 
_listebundesland = _absfeiertage;
_listenamen = _feiertage;
 };
if (_landname.equals("Österreich")) { 
_listebundesland = _absfeiertageat;
_listenamen = _feiertageat;
_index = BA.NumberToString(_bundesländerat.IndexOf((Object)(_bundesland)));
 };
if (_landname.equals("Schweiz")) { 
_listebundesland = _absfeiertagech;
_listenamen = _feiertagech;
_index = BA.NumberToString(_bundesländerch.IndexOf((Object)(_bundesland)));
 };
{
final int step17 = 1;
final int limit17 = (int) (_listebundesland.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17)) ) {
// "-1" means every state. Otherwise the entry is split on commas and its parts are compared whole
// with the state index text. Index 1 therefore matches "0,1,13", while index 11 does not match
// "1".
if ((_listebundesland.Get(_i)).equals((Object)("-1"))) { 
_result.Add((Object)(BA.ObjectToString(_listeyear.Get(_i))+" : "+BA.ObjectToString(_listenamen.Get(_i))));
 }else {
_bundeslandbool = BA.ObjectToString(_listebundesland.Get(_i));
_lstbundeslaendertmp = new anywheresoftware.b4a.objects.collections.List();
_lstbundeslaendertmp.Initialize();
_lstbundeslaendertmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",_bundeslandbool)));
if ((_lstbundeslaendertmp.IndexOf((Object)(_index))>-1)) { 
_result.Add((Object)(BA.ObjectToString(_listeyear.Get(_i))+" : "+BA.ObjectToString(_listenamen.Get(_i))));
 };
 };
 }
};
if (true) return _result;
return null;
}
/**
 * Splits the Austrian date table for the given year into a list. Years without their own table use
 * _datat2017. _isfeiertaganders calls it with global._date.Year.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfeiertageat(anywheresoftware.b4a.BA _ba,int _installationyear) throws Exception{
String[] _arr0 = null;
switch (BA.switchObjectToInt(_installationyear,(int) (2014),(int) (2015),(int) (2016),(int) (2017),(int) (2018),(int) (2019),(int) (2020),(int) (2013))) {
case 0:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2014);
 break;
case 1:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2015);
 break;
case 2:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2016);
 break;
case 3:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2017);
 break;
case 4:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2018);
 break;
case 5:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2019);
 break;
case 6:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2020);
 break;
case 7:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2013);
 break;
default:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2017);
 break;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.ArrayToList(_arr0);
return null;
}
/**
 * Swiss counterpart of _getfeiertageat. Years without a table use _datch2017.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfeiertagech(anywheresoftware.b4a.BA _ba,int _installationyear) throws Exception{
String[] _arr0 = null;
switch (BA.switchObjectToInt(_installationyear,(int) (2015),(int) (2016),(int) (2017),(int) (2018),(int) (2019),(int) (2020))) {
case 0:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2015);
 break;
case 1:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2016);
 break;
case 2:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2017);
 break;
case 3:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2018);
 break;
case 4:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2019);
 break;
case 5:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2020);
 break;
default:
_arr0 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2017);
 break;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.ArrayToList(_arr0);
return null;
}
/**
 * Counts the holidays in a month that fall on days other than Saturday or Sunday, and only when
 * SollWerktTage_FeiertageBeachten is set; otherwise it returns 0. A day counts if it is either a
 * fixed holiday for the stored state or an own holiday from the settings.
 */
public static int  _getfeiertagecount(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
int _result = 0;
String _monthx = "";
String _bundesland = "";
int _tage = 0;
int _d = 0;
String _wtag = "";
_result = (int) (0);
_monthx = mostCurrent._global._format(_ba,_month);
_bundesland = mostCurrent._global._mysql._getbundesland();
_tage = 0;
_d = 0;
if (mostCurrent._global._mysql._getzeitkonto().SollWerktTage_FeiertageBeachten) { 
_tage = _tageimmonat(_ba,_month,_year);
{
final int step6 = 1;
final int limit6 = _tage;
_d = (int) (1) ;
for (;(step6 > 0 && _d <= limit6) || (step6 < 0 && _d >= limit6) ;_d = ((int)(0 + _d + step6)) ) {
// _iseigenerfeiertagbool adds one to the day it is given, so d-1 is passed in order to test day d
// itself.
if (_isfeiertag(_ba,BA.NumberToString(_d),_monthx,_bundesland,BA.NumberToString(_year)) || _iseigenerfeiertagbool(_ba,BA.NumberToString(_d-1),_monthx,BA.NumberToString(_year))) { 
_wtag = _getdayofweekname(_ba,_setdate(_ba,_year,_month,_d));
// Compares localized weekday names, so it relies on _text_sonntag and _text_samstag already loaded
// by _getwerktage. Holidays on a Saturday or Sunday are left out, matching _getwerktage, which
// subtracts this count from its working-day total.
if (anywheresoftware.b4a.keywords.Common.Not(_wtag.equals(_text_sonntag)) && anywheresoftware.b4a.keywords.Common.Not(_wtag.equals(_text_samstag))) { 
_result = (int) (_result+1);
 };
 };
 }
};
 };
if (true) return _result;
return 0;
}
/**
 * Returns the fixed-holiday dates of the year for the country in _landname. Unknown years use the
 * 2016 table of Germany or Austria, or the 2016 table of Switzerland. For any other country it
 * returns a List that was never initialized.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfeiertagejahr(anywheresoftware.b4a.BA _ba,String _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _ergebnis = null;
_ergebnis = new anywheresoftware.b4a.objects.collections.List();
if (_landname.equals("Deutschland")) { 
switch (BA.switchObjectToInt(_year,"2013","2014","2015","2016","2017","2018","2019","2020")) {
case 0:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2013));
 break;
case 1:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2014));
 break;
case 2:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2015));
 break;
case 3:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2016));
 break;
case 4:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2017));
 break;
case 5:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2018));
 break;
case 6:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2019));
 break;
case 7:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2020));
 break;
default:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2016));
 break;
}
;
 };
if (_landname.equals("Österreich")) { 
switch (BA.switchObjectToInt(_year,"2013","2014","2015","2016","2017","2018","2019","2020")) {
case 0:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2013));
 break;
case 1:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2014));
 break;
case 2:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2015));
 break;
case 3:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2016));
 break;
case 4:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2017));
 break;
case 5:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2018));
 break;
case 6:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2019));
 break;
case 7:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2020));
 break;
default:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datat2016));
 break;
}
;
 };
if (_landname.equals("Schweiz")) { 
switch (BA.switchObjectToInt(_year,"2015","2016","2017","2018","2019","2020")) {
case 0:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2015));
 break;
case 1:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2016));
 break;
case 2:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2017));
 break;
case 3:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2018));
 break;
case 4:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2019));
 break;
case 5:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2020));
 break;
default:
_ergebnis = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datch2016));
 break;
}
;
 };
if (true) return _ergebnis;
return null;
}
/**
 * Returns a holiday name for a day. An own holiday from the settings wins; otherwise the fixed
 * table of the country is searched for the "dd.MM" key. An empty string means no holiday, or a
 * fixed holiday while the app language is not German.
 */
public static String  _getfeiertagname(anywheresoftware.b4a.BA _ba,String _tag,String _monat,String _jahr) throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.List _listeyear = null;
anywheresoftware.b4a.objects.collections.List _listenamen = null;
String _stage = "";
String _smonat = "";
String _key = "";
velveto.Verdienstplaner.clssql._strufeiertage _feiertageownday = null;
int _index = 0;
_result = "";
_listeyear = new anywheresoftware.b4a.objects.collections.List();
// The fixed table is chosen by global._date.Year, not by _jahr; _jahr only filters the own
// holidays.
_listeyear = _getfeiertagejahr(_ba,BA.NumberToString(mostCurrent._global._date.Year));
_listenamen = new anywheresoftware.b4a.objects.collections.List();
_listenamen = _feiertage;
if (_landname.equals("Österreich")) { 
_listenamen = _feiertageat;};
if (_landname.equals("Schweiz")) { 
_listenamen = _feiertagech;};
_stage = mostCurrent._global._format(_ba,(int)(Double.parseDouble(_tag)));
_smonat = mostCurrent._global._format(_ba,(int)(Double.parseDouble(_monat)));
_key = _stage+"."+_smonat;
_feiertageownday = _iseigenerfeiertag(_ba,mostCurrent._global._format(_ba,(int)(Double.parseDouble(_stage))),_smonat,_jahr);
// Clears the memory of names already handed out, so the next lookup for any day starts again from
// the first own holiday. Without this, a second call for the same day would skip the name returned
// here.
_resetrequestiseigenerfeiertag(_ba);
if (anywheresoftware.b4a.keywords.Common.Not(_feiertageownday.Name.equals("-1"))) { 
if (true) return _feiertageownday.Name;
 }else {
_index = _listeyear.IndexOf((Object)(_key));
if (mostCurrent._global._islanguagegerman(_ba)) { 
if (_index==-1) { 
_result = "";
 }else {
_result = BA.ObjectToString(_listenamen.Get(_index));
 };
 }else {
_result = "";
 };
if (true) return _result;
 };
return "";
}
/**
 * Returns the day before the given one, so the first of a month gives the last day of the previous
 * month. The result is the same as _getpreviousday. The date format is left at dd.MM.yyyy, and the
 * month text comes from _getmonthnamesgerman.
 */
public static velveto.Verdienstplaner.global._strudate  _getlastday(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate) throws Exception{
velveto.Verdienstplaner.global._strudate _result = null;
long _datticks = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_strudate.Day)+"."+mostCurrent._global._format(_ba,_strudate.MonthID)+"."+BA.NumberToString(_strudate.Year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (0),(int) (-1));
_result = new velveto.Verdienstplaner.global._strudate();
_result.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datticks);
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * Moves from the first of the given month back one month, so month 1 of year Y gives month 12 of
 * year Y-1. Day is not filled in the result, and the date format stays at dd.MM.yyyy.
 */
public static velveto.Verdienstplaner.global._strudate  _getlastmonth(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
String _smonth = "";
long _datticks = 0L;
velveto.Verdienstplaner.global._strudate _result = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_smonth = BA.NumberToString(_month);
if (_smonth.length()==1) { 
_smonth = "0"+BA.NumberToString(_month);
 };
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01."+_smonth+"."+BA.NumberToString(_year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (-1),(int) (0));
_result = new velveto.Verdienstplaner.global._strudate();
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * Takes the span from _periodbetween and turns it into minutes. Any leftover seconds round the
 * minutes up, and the total is built from Days, Hours and Minutes only. A span of 1 day, 2 hours,
 * 3 minutes and 1 second gives 4 + 120 + 1440 = 1564.
 */
public static long  _getminutesbetween(anywheresoftware.b4a.BA _ba,long _datetime1,long _datetime2) throws Exception{
velveto.Verdienstplaner.dateutils._period _period = null;
long _minutes = 0L;
_period = _periodbetween(_ba,_datetime1,_datetime2);
if (_period.Seconds>0) { 
_period.Minutes = (int) (_period.Minutes+1);};
_minutes = (long) (_period.Minutes+_period.Hours*60);
_minutes = (long) (_minutes+_period.Days*24*60);
if (true) return _minutes;
return 0L;
}
/**
 * Cached on first use. The translated SETT_MONATE text has its "-" separators turned into "|" and
 * is split into a list. Callers read it at MonthID-1, so the text needs twelve names in calendar
 * order.
 */
public static anywheresoftware.b4a.objects.collections.List  _getmonthnamesgerman(anywheresoftware.b4a.BA _ba) throws Exception{
String _temp = "";
if (anywheresoftware.b4a.keywords.Common.Not(_lstmonthgerman.IsInitialized())) { 
_temp = mostCurrent._global._gettranslate(_ba,"Setting","SETT_MONATE").replace("-","|");
_lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
_lstmonthgerman = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_temp));
 };
if (true) return _lstmonthgerman;
return null;
}
/**
 * Builds the twelve month names once in the device locale's "MMMM" form and restores the previous
 * date format. Later calls return the cached list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getmonthsnames(anywheresoftware.b4a.BA _ba) throws Exception{
String _prevformat = "";
long _month = 0L;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_monthslist.IsInitialized())) { 
_monthslist.Initialize();
_prevformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMMM");
_month = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Going back GetMonth-1 months from now reaches a day in January of this year, and the loop below
// then steps one month at a time.
_month = anywheresoftware.b4a.keywords.Common.DateTime.Add(_month,(int) (0),-(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_month)-1),(int) (0));
{
final int step6 = 1;
final int limit6 = (int) (12);
_i = (int) (1) ;
for (;_i<=limit6 ;_i = ((int)(0 + _i + step6))  ) {
_monthslist.Add((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(_month)));
_month = anywheresoftware.b4a.keywords.Common.DateTime.Add(_month,(int) (0),(int) (1),(int) (0));
 }
};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_prevformat);
if (true) return _monthslist;
 }else {
if (true) return _monthslist;
 };
return null;
}
/**
 * Parses the record as dd.MM.yyyy, adds one calendar day and reads the parts back, so month and
 * year ends roll over: the last day of December gives the first of January of the next year. The
 * date format stays at dd.MM.yyyy.
 */
public static velveto.Verdienstplaner.global._strudate  _getnextday(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate) throws Exception{
long _datticks = 0L;
velveto.Verdienstplaner.global._strudate _result = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_strudate.Day)+"."+mostCurrent._global._format(_ba,_strudate.MonthID)+"."+BA.NumberToString(_strudate.Year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (0),(int) (1));
_result = new velveto.Verdienstplaner.global._strudate();
_result.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datticks);
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * Same steps as _getnextday, starting from separate day, month and year numbers.
 */
public static velveto.Verdienstplaner.global._strudate  _getnextday2(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
long _datticks = 0L;
velveto.Verdienstplaner.global._strudate _result = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_day)+"."+mostCurrent._global._format(_ba,_month)+"."+BA.NumberToString(_year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (0),(int) (1));
_result = new velveto.Verdienstplaner.global._strudate();
_result.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datticks);
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * Moves from the first of the given month forward one month, so month 12 of year Y gives month 1
 * of year Y+1. Day is left unset, as in _getlastmonth.
 */
public static velveto.Verdienstplaner.global._strudate  _getnextmonth(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
String _smonth = "";
long _datticks = 0L;
velveto.Verdienstplaner.global._strudate _result = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_smonth = BA.NumberToString(_month);
if (_smonth.length()==1) { 
_smonth = "0"+BA.NumberToString(_month);
 };
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01."+_smonth+"."+BA.NumberToString(_year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (1),(int) (0));
_result = new velveto.Verdienstplaner.global._strudate();
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * One calendar day back, with the same steps and the same result as _getlastday.
 */
public static velveto.Verdienstplaner.global._strudate  _getpreviousday(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate) throws Exception{
long _datticks = 0L;
velveto.Verdienstplaner.global._strudate _result = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_strudate.Day)+"."+mostCurrent._global._format(_ba,_strudate.MonthID)+"."+BA.NumberToString(_strudate.Year));
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datticks,(int) (0),(int) (0),(int) (-1));
_result = new velveto.Verdienstplaner.global._strudate();
_result.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datticks);
_result.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_result.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
_result.MonthString = BA.ObjectToString(_getmonthnamesgerman(_ba).Get((int) (_result.MonthID-1)));
if (true) return _result;
return null;
}
/**
 * Reads today's day, month and year from the device clock. MonthString is not filled, and the
 * record is not put through Initialize.
 */
public static velveto.Verdienstplaner.global._strudate  _getthisdate(anywheresoftware.b4a.BA _ba) throws Exception{
velveto.Verdienstplaner.global._strudate _strudate = null;
long _datticks = 0L;
_strudate = new velveto.Verdienstplaner.global._strudate();
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_strudate.MonthID = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datticks);
_strudate.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datticks);
if (_strudate.MonthID==0) { 
anywheresoftware.b4a.keywords.Common.Log("JA, ist NULL");};
_strudate.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datticks);
if (true) return _strudate;
return null;
}
/**
 * Counts how many calendar rows a month spans, based on the week-of-year numbers of its days. The
 * date format is left at dd.MM.yyyy at the end.
 */
public static int  _getweeksinmonth(anywheresoftware.b4a.BA _ba,int _monat,int _year) throws Exception{
int _tagemonat = 0;
stringfunctions _t = null;
long _startdate = 0L;
int _kw = 0;
int _wochentag = 0;
int _day = 0;
long _thisdate = 0L;
int _aktuelleswoche = 0;
int _wocheerhoehen = 0;
_tagemonat = _tageimmonat(_ba,_monat,_year);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_t = new stringfunctions();
_t._initialize(_ba.processBA == null ? _ba : _ba.processBA);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_startdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01."+mostCurrent._global._format(_ba,_monat)+"."+BA.NumberToString(_year));
// With format "w", DateTime.Date returns the week-of-year number as text, and the code parses it
// to an int. The numbering follows the device locale's week rules.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_kw = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(_startdate)));
_wochentag = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_startdate);
// GetDayOfWeek is 1 for Sunday. Lowering a Sunday's week number puts it into the week that began
// on the Monday before.
if (_wochentag==1) { 
_kw = (int) (_kw-1);};
_day = (int) (2);
_thisdate = 0L;
_aktuelleswoche = _kw;
// the first week counts, except for a month starting on Sunday when weeks start on Sunday
if (mostCurrent._global._mysql._getshowsettings().StartWithSunday && _wochentag==1) { 
_wocheerhoehen = (int) (0);
 }else {
_wocheerhoehen = (int) (1);
 };
{
final int step9 = 1;
final int limit9 = _tagemonat;
// Adds one row each time a day's week number rises above the previous one. A 31-day month that
// starts on a Wednesday rises on the four following Mondays, which gives 1 + 4 = 5. A number that
// does not rise is held at the last value.
for (_day = _day ;(step9 > 0 && _day <= limit9) || (step9 < 0 && _day >= limit9) ;_day = ((int)(0 + _day + step9)) ) {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_thisdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_day)+"."+mostCurrent._global._format(_ba,_monat)+"."+BA.NumberToString(_year));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_kw = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(_thisdate)));
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_thisdate)==1) { 
_kw = (int) (_kw-1);};
// week numbers restarting at the turn of the year
if (_kw<_aktuelleswoche-10) { 
_kw = (int) (_kw+53);};
if (_kw>_aktuelleswoche) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);
 }else {
_kw = _aktuelleswoche;
 };
_aktuelleswoche = _kw;
 }
};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Under the Sunday-start setting, the month and year pairs listed here get one row added to the
// computed count.
if (mostCurrent._global._mysql._getshowsettings().StartWithSunday) { 
if (_monat==12 && _year==2017) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);};
if (_monat==9 && _year==2018) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);};
if (_monat==3 && _year==2019) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);};
if (_monat==6 && _year==2019) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);};
if (_monat==5 && _year==2020) { 
_wocheerhoehen = (int) (_wocheerhoehen+1);};
 };
if (true) return _wocheerhoehen;
return 0;
}
/**
 * Counts the working days of a month as text. Sundays never count; Saturdays count only when
 * SamstagIstWerktag is set, and then as 0.5 if Sollstunden_SamstagHalber is also set. Holidays on
 * Monday to Friday from _getfeiertagecount are subtracted at the end.
 */
public static String  _getwerktage(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
String _result = "";
int _tage = 0;
int _d = 0;
String _wtag = "";
_tage = _tageimmonat(_ba,_month,_year);
_result = BA.NumberToString(0);
_d = 0;
_wtag = "";
// Sunday and Saturday texts are loaded only when still empty, and they stay cached in the static
// fields for _getfeiertagecount and _getwerktagehelper.
if (_text_sonntag.equals("")) { 
_text_sonntag = mostCurrent._global._clsmylang._gettext("oMain","TEXT_SONNTAG");};
if (_text_samstag.equals("")) { 
_text_samstag = mostCurrent._global._clsmylang._gettext("oMain","TEXT_SAMSTAG");};
{
final int step8 = 1;
final int limit8 = _tage;
_d = (int) (1) ;
for (;(step8 > 0 && _d <= limit8) || (step8 < 0 && _d >= limit8) ;_d = ((int)(0 + _d + step8)) ) {
_wtag = _getdayofweekname(_ba,_setdate(_ba,_year,_month,_d));
// Take a 30-day month with four Saturdays and four Sundays, where Saturday is a working day and
// the half rule is on: the total is 22 + 4 × 0.5 = 24.
if (_getwerktagehelper(_ba,_wtag)) { 
if (mostCurrent._global._mysql._getzeitkonto().Sollstunden_SamstagHalber) { 
if (_wtag.equals(_text_samstag)) { 
_result = BA.NumberToString(Double.parseDouble(_result)+0.5);
 }else {
_result = BA.NumberToString(Double.parseDouble(_result)+1);
 };
 }else {
_result = BA.NumberToString(Double.parseDouble(_result)+1);
 };
 };
 }
};
// With one weekday holiday, the example above returns "23". The running total is kept as text and
// parsed again at every step.
if (true) return BA.NumberToString(Double.parseDouble(_result)-_getfeiertagecount(_ba,_month,_year));
return "";
}
/**
 * A day name counts as a working day unless it is the Sunday text, or also the Saturday text when
 * SamstagIstWerktag is off. It depends on _text_sonntag and _text_samstag already being loaded.
 */
public static boolean  _getwerktagehelper(anywheresoftware.b4a.BA _ba,String _wtag) throws Exception{
boolean _result = false;
_result = false;
if (mostCurrent._global._mysql._getzeitkonto().SamstagIstWerktag) { 
_result = anywheresoftware.b4a.keywords.Common.Not(_wtag.equals(_text_sonntag));
 }else {
_result = anywheresoftware.b4a.keywords.Common.Not(_wtag.equals(_text_sonntag)) && anywheresoftware.b4a.keywords.Common.Not(_wtag.equals(_text_samstag));
 };
if (true) return _result;
return false;
}
/**
 * Parses the three numbers as dd.MM.yyyy and returns the weekday name from _getdayofweekname. The
 * date format is left at dd.MM.yyyy.
 */
public static String  _getwochentag(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
long _datticks = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_day)+"."+mostCurrent._global._format(_ba,_month)+"."+BA.NumberToString(_year));
if (true) return _getdayofweekname(_ba,_datticks);
return "";
}
/**
 * Returns the weekday as a number. The raw value is 1 for Sunday up to 7 for Saturday; unless the
 * week starts on Sunday, it is remapped to Monday 1 through Sunday 7, so Sunday (1) becomes 7 and
 * Monday (2) becomes 1. Any exception is recorded and gives 1. The date format is left at "w".
 */
public static int  _getwochentag3(anywheresoftware.b4a.BA _ba,int _d,int _m,int _y) throws Exception{
long _datum = 0L;
int _w = 0;
try { anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datum = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_d)+"."+mostCurrent._global._format(_ba,_m)+"."+BA.NumberToString(_y));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_w = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum);
// Monday-based numbering unless weeks start on Sunday
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._isstartwithsunday(_ba))) { 
if (_w==1) { 
_w = (int) (7);}
else {
_w = (int) (_w-1);};
 };
if (true) return _w;
 } 
       catch (Exception e15) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e15);
if (true) return (int) (1);
 };
return 0;
}
/**
 * Both branches apply the same remapping, so the result is always Monday 1 to Sunday 7 whatever
 * the week-start setting; _issonntag relies on this. Errors give 1, and the date format is left at
 * "w".
 */
public static int  _getwochentag3calc(anywheresoftware.b4a.BA _ba,int _d,int _m,int _y) throws Exception{
long _datum = 0L;
int _w = 0;
try { anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datum = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_d)+"."+mostCurrent._global._format(_ba,_m)+"."+BA.NumberToString(_y));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_w = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum);
if (mostCurrent._global._isstartwithsunday(_ba)) { 
if (_w==1) { 
_w = (int) (7);}
else {
_w = (int) (_w-1);};
 }else {
if (_w==1) { 
_w = (int) (7);}
else {
_w = (int) (_w-1);};
 };
if (true) return _w;
 } 
       catch (Exception e15) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e15);
if (true) return (int) (1);
 };
return 0;
}
/**
 * Same numbering as _getwochentag3: raw values when the week starts on Sunday, Monday 1 to Sunday
 * 7 otherwise, and 1 on any exception.
 */
public static int  _getwochentagtagesansicht(anywheresoftware.b4a.BA _ba,int _d,int _m,int _y) throws Exception{
long _datum = 0L;
int _w = 0;
try { anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datum = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._global._format(_ba,_d)+"."+mostCurrent._global._format(_ba,_m)+"."+BA.NumberToString(_y));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_w = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._isstartwithsunday(_ba))) { 
if (_w==1) { 
_w = (int) (7);}
else {
_w = (int) (_w-1);};
 };
if (true) return _w;
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12);
if (true) return (int) (1);
 };
return 0;
}
/**
 * Adds a holiday name to, or removes it from, lstActivFeiertage in the show settings. The settings
 * are written back only when the list actually changed, and a name already present is not added
 * twice. _ishidedfeiertag treats names in this list as hidden. It always returns an empty string.
 */
public static String  _hidefeiertag(anywheresoftware.b4a.BA _ba,boolean _add,String _name) throws Exception{
velveto.Verdienstplaner.clssql._strushowsettings _show = null;
anywheresoftware.b4a.objects.collections.List _lstactivfeiertage = null;
_show = mostCurrent._global._mysql._getshowsettings();
_lstactivfeiertage = new anywheresoftware.b4a.objects.collections.List();
_lstactivfeiertage = _show.lstActivFeiertage;
if (_add) { 
if (_lstactivfeiertage.IndexOf((Object)(_name))==-1) { 
_lstactivfeiertage.Add((Object)(_name));
mostCurrent._global._mysql._setshowsettings(_show);
 };
 }else {
if (_lstactivfeiertage.IndexOf((Object)(_name))>-1) { 
_lstactivfeiertage.RemoveAt((int) (_lstactivfeiertage.IndexOf((Object)(_name))));
mostCurrent._global._mysql._setshowsettings(_show);
 };
 };
if (true) return "";
return "";
}
/**
 * Returns the next own holiday for the day that has not been handed out yet, and records its name
 * in _lstdayown. Calling it again for the same day yields the following match, so several own
 * holidays on one day come out one per call. The day and month are padded to two digits to form
 * the "dd.MM" key that is compared with Datum.
 */
public static velveto.Verdienstplaner.clssql._strufeiertage  _iseigenerfeiertag(anywheresoftware.b4a.BA _ba,String _tag,String _monat,String _jahr) throws Exception{
velveto.Verdienstplaner.clssql._strufeiertage _sqltag = null;
String _day = "";
String _mont = "";
String _key = "";
anywheresoftware.b4a.objects.collections.List _lsteigenefeiertage = null;
velveto.Verdienstplaner.clssql._strufeiertage _item = null;
int _anz = 0;
int _i = 0;
String _jahrsql = "";
velveto.Verdienstplaner.clssql._strufeiertage _item1 = null;
_sqltag = new velveto.Verdienstplaner.clssql._strufeiertage();
_sqltag.Initialize();
if (_lstdayown.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lstdayown.Initialize();};
_sqltag.Name = "-1";
_day = _format(_ba,(int)(Double.parseDouble(_tag)),(int) (2));
_mont = _format(_ba,(int)(Double.parseDouble(_monat)),(int) (2));
_key = _day+"."+_mont;
_lsteigenefeiertage = new anywheresoftware.b4a.objects.collections.List();
_lsteigenefeiertage = mostCurrent._global._getfeiertageeigene(_ba);
if (mostCurrent._global._islanguagegerman(_ba)) { 
if (mostCurrent._global._mysql._getappsettings().Land.equals("Deutschland")) { 
// For German language and country settings, one fixed day and year get an extra entry with the
// name given here and the holiday surcharge from the shift settings, appended to the list of own
// holidays.
if (_day.equals("31") && _mont.equals("10") && _jahr.equals(BA.NumberToString(2017))) { 
_item = new velveto.Verdienstplaner.clssql._strufeiertage();
_item.Initialize();
_item.AbUhrzeit = "00:00";
_item.BisUhrzeit = "00:00";
_item.Datum = "31.10";
_item.Jahr = _jahr;
_item.Name = "Reformationstag 500 Jahre";
_item.Zuschlag = mostCurrent._global._mysql._getschichtzuschlaege().ValueFeiertag;
_lsteigenefeiertage.Add((Object)(_item));
 };
 };
 };
_anz = _lsteigenefeiertage.getSize();
_item1 = new velveto.Verdienstplaner.clssql._strufeiertage();
{
final int step28 = 1;
final int limit28 = (int) (_anz-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28)) ) {
_item1 = (velveto.Verdienstplaner.clssql._strufeiertage)(_lsteigenefeiertage.Get(_i));
_jahrsql = _item1.Jahr;
// entries without a year apply to every year
if (_jahrsql.equals("-1") || _jahrsql.equals("")) { 
_jahrsql = BA.NumberToString(mostCurrent._global._date.Year);};
// names already returned are skipped so several holidays on one day are delivered one after another
if ((_key).equals(_item1.Datum) && _isinlist(_ba,_item1.Name,_lstdayown)==anywheresoftware.b4a.keywords.Common.False && _jahrsql.equals(_jahr)) { 
_lstdayown.Add((Object)(_item1.Name));
if (true) return _item1;
 };
 }
};
// Reached when nothing more matches. The memory is cleared for the next day, and the record with
// Name "-1" tells the caller that no own holiday remains.
_lstdayown.Clear();
if (true) return _sqltag;
return null;
}
/**
 * Stateless yes or no form of the own-holiday check. The given day is raised by one before the key
 * is built. With German language, the fixed special day answers true without checking the country.
 * Otherwise any own entry with the same "dd.MM" key and the same year gives true; entries with no
 * year count for global._date.Year.
 */
public static boolean  _iseigenerfeiertagbool(anywheresoftware.b4a.BA _ba,String _tag,String _monat,String _jahr) throws Exception{
velveto.Verdienstplaner.clssql._strufeiertage _sqltag = null;
String _day = "";
String _mont = "";
anywheresoftware.b4a.objects.collections.List _lstfeiertage = null;
int _i = 0;
velveto.Verdienstplaner.clssql._strufeiertage _item = null;
String _jahrsql = "";
_sqltag = new velveto.Verdienstplaner.clssql._strufeiertage();
_sqltag.Initialize();
_sqltag.Name = "-1";
_day = _format(_ba,(int)((Double.parseDouble(_tag)+1)),(int) (2));
_mont = _format(_ba,(int)(Double.parseDouble(_monat)),(int) (2));
if (mostCurrent._global._islanguagegerman(_ba)) { 
if (_day.equals("31") && _mont.equals("10") && _jahr.equals(BA.NumberToString(2017))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
_lstfeiertage = new anywheresoftware.b4a.objects.collections.List();
_lstfeiertage = mostCurrent._global._getfeiertageeigene(_ba);
{
final int step16 = 1;
final int limit16 = (int) (_lstfeiertage.getSize()-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16)) ) {
_item = (velveto.Verdienstplaner.clssql._strufeiertage)(_lstfeiertage.Get(_i));
_jahrsql = _item.Jahr;
if (_jahrsql.equals("-1") || _jahrsql.equals("")) { 
_jahrsql = BA.NumberToString(mostCurrent._global._date.Year);};
if ((_day+"."+_mont).equals(_item.Datum) && _jahrsql.equals(_jahr)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Decides whether a day is a fixed holiday in the given German state. Austria and Switzerland are
 * handled by _isfeiertaganders, and own holidays are not checked here. Years without a table use
 * _datumfeiertage2013.
 */
public static boolean  _isfeiertag(anywheresoftware.b4a.BA _ba,String _tag,String _monat,String _bundesland,String _jahr) throws Exception{
String _land = "";
anywheresoftware.b4a.objects.collections.List _listeyear = null;
int _index = 0;
String _name = "";
String _entry = "";
anywheresoftware.b4a.objects.collections.List _lstbundeslaendertmp = null;
// The order of the guards matters. A non-German language and switched-off fixed holidays both
// answer false before any table is read, and other countries are passed on before the German
// tables are used.
if (_isgerman==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_land = _landname;
_listeyear = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.Not(_festefeiertageaktiv)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Not(_land.equals("Deutschland"))) { 
if (true) return _isfeiertaganders(_ba,_land,_tag,_monat);};
switch (BA.switchObjectToInt(_jahr,"2013","2014","2015","2016","2017","2018","2019","2020")) {
case 0:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2013));
 break;
case 1:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2014));
 break;
case 2:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2015));
 break;
case 3:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2016));
 break;
case 4:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2017));
 break;
case 5:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2018));
 break;
case 6:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2019));
 break;
case 7:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2020));
 break;
default:
_listeyear = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_datumfeiertage2013));
 break;
}
;
// Day and month are padded to two digits, so "3" and "10" form the table key "03.10".
_tag = BA.ObjectToString(((_tag.length()==1) ? (Object)("0"+_tag) : (Object)(_tag)));
_monat = BA.ObjectToString(((_monat.length()==1) ? (Object)("0"+_monat) : (Object)(_monat)));
_index = (int) (_listeyear.IndexOf((Object)(_tag+"."+_monat)));
if (_index==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_name = BA.ObjectToString(_feiertage.Get(_index));
// A name hidden in the show settings never counts as a holiday, and this is checked before
// _temp_calc is looked at.
if (_ishidedfeiertag(_ba,_name)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_temp_calc) { 
_temp_calc = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._global._mysql._getcalcsettings().HoheFeiertageBerechnen==anywheresoftware.b4a.keywords.Common.False) { 
if (_name.equals("Ostersonntag") || _name.equals("Pfingstsonntag")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 };
 };
_entry = BA.ObjectToString(_absfeiertage.Get(_index));
// The state name is replaced by its index text in _bundesländer. An unknown state gives "-1",
// which only matches entries that apply to all states anyway.
_bundesland = BA.NumberToString(_bundesländer.IndexOf((Object)(_bundesland)));
// "-1" marks a holiday that applies to every state
_lstbundeslaendertmp = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\,",_entry));
if ((_lstbundeslaendertmp.IndexOf((Object)(_bundesland))>-1)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else 
{ if (_lstbundeslaendertmp.Get((int) (0)).equals((Object)("-1"))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else {
if (true) return anywheresoftware.b4a.keywords.Common.False;}};
 }
return false;
}
/**
 * Austrian and Swiss holiday check. The year table comes from global._date.Year and the state from
 * the stored setting, not from the arguments. The hidden list and _temp_calc are not consulted.
 * Any other country gives false.
 */
public static boolean  _isfeiertaganders(anywheresoftware.b4a.BA _ba,String _land,String _tag,String _monat) throws Exception{
boolean _result = false;
String _tag2 = "";
String _monat2 = "";
anywheresoftware.b4a.objects.collections.List _listeyear = null;
int _index = 0;
String _bundesland = "";
anywheresoftware.b4a.objects.collections.List _listebundesland = null;
String _entry = "";
_result = anywheresoftware.b4a.keywords.Common.False;
if (_land.equals("Österreich")) { 
_tag2 = BA.ObjectToString(((_tag.length()==1) ? (Object)("0"+_tag) : (Object)(_tag)));
_monat2 = BA.ObjectToString(((_monat.length()==1) ? (Object)("0"+_monat) : (Object)(_monat)));
_listeyear = new anywheresoftware.b4a.objects.collections.List();
_listeyear = _getfeiertageat(_ba,mostCurrent._global._date.Year);
_index = (int) (_listeyear.IndexOf((Object)(_tag2+"."+_monat2)));
if (anywheresoftware.b4a.keywords.Common.Not(_index==-1)) { 
_bundesland = BA.NumberToString(_bundesländerat.IndexOf((Object)(mostCurrent._global._mysql._getbundesland())));
_listebundesland = new anywheresoftware.b4a.objects.collections.List();
_listebundesland.Initialize();
_entry = BA.ObjectToString(_absfeiertageat.Get(_index));
_listebundesland = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\,",_entry));
if (_listebundesland.IndexOf((Object)(_bundesland))>-1) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(_listebundesland.Get((int) (0)).equals((Object)("-1"))) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }else if(_land.equals("Schweiz")) { 
_tag2 = BA.ObjectToString(((_tag.length()==1) ? (Object)("0"+_tag) : (Object)(_tag)));
_monat2 = BA.ObjectToString(((_monat.length()==1) ? (Object)("0"+_monat) : (Object)(_monat)));
_listeyear = new anywheresoftware.b4a.objects.collections.List();
_listeyear = _getfeiertagech(_ba,mostCurrent._global._date.Year);
_index = (int) (_listeyear.IndexOf((Object)(_tag2+"."+_monat2)));
if (anywheresoftware.b4a.keywords.Common.Not(_index==-1)) { 
_bundesland = BA.NumberToString(_bundesländerch.IndexOf((Object)(mostCurrent._global._mysql._getbundesland())));
_listebundesland = new anywheresoftware.b4a.objects.collections.List();
_listebundesland.Initialize();
_entry = BA.ObjectToString(_absfeiertagech.Get(_index));
_listebundesland = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\,",_entry));
if (_listebundesland.IndexOf((Object)(_bundesland))>-1) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 }else if(_listebundesland.Get((int) (0)).equals((Object)("-1"))) { 
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
if (true) return _result;
return false;
}
/**
 * True when the holiday name is in lstActivFeiertage of the show settings, the list that
 * _hidefeiertag maintains.
 */
public static boolean  _ishidedfeiertag(anywheresoftware.b4a.BA _ba,String _feiertag) throws Exception{
velveto.Verdienstplaner.clssql._strushowsettings _show = null;
anywheresoftware.b4a.objects.collections.List _lstactivfeiertage = null;
_show = mostCurrent._global._mysql._getshowsettings();
_lstactivfeiertage = new anywheresoftware.b4a.objects.collections.List();
_lstactivfeiertage = _show.lstActivFeiertage;
if (true) return _lstactivfeiertage.IndexOf((Object)(_feiertag))>-1;
return false;
}
/**
 * Linear scan comparing each element as text with the name. It does not stop at the first hit; an
 * empty list gives false.
 */
public static boolean  _isinlist(anywheresoftware.b4a.BA _ba,String _name,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
boolean _result = false;
int _anz = 0;
int _i = 0;
String _item = "";
_result = anywheresoftware.b4a.keywords.Common.False;
_anz = _list.getSize();
{
final int step3 = 1;
final int limit3 = (int) (_anz-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
_item = "";
_item = BA.ObjectToString(_list.Get(_i));
if (_name.equals(_item)) { 
_result = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return _result;
return false;
}
/**
 * Uses _getwochentag3, where 1 is Monday under Monday-start numbering. Under the Sunday-start
 * setting that method returns raw values, in which 1 is Sunday.
 */
public static boolean  _ismontag(anywheresoftware.b4a.BA _ba,String _tag,String _month,String _jahr) throws Exception{
int _w = 0;
_w = _getwochentag3(_ba,(int)(Double.parseDouble(_tag)),(int)(Double.parseDouble(_month)),(int)(Double.parseDouble(_jahr)));
if (true) return _w==1;
return false;
}
/**
 * Returns whether the month part of the period since the stored install time is not zero, unless
 * the bought-items list from _xtramonthgetnameslist holds the entry made of the fixed prefix and
 * global._fsc. In that case global._testversion is set to false and the method returns false.
 */
public static boolean  _ismonthover(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _result = false;
long _install = 0L;
long _jetzt = 0L;
boolean _firstcheck = false;
anywheresoftware.b4a.objects.collections.List _xtragekauft = null;
_result = anywheresoftware.b4a.keywords.Common.False;
_install = mostCurrent._global._mysql._getinstalltime();
_jetzt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_firstcheck = _periodbetween(_ba,_install,_jetzt).Months!=0;
_xtragekauft = new anywheresoftware.b4a.objects.collections.List();
_xtragekauft = mostCurrent._global._mysql._xtramonthgetnameslist();
if (_xtragekauft.IndexOf((Object)("1$\u00a7"+mostCurrent._global._fsc))>-1) { 
mostCurrent._global._testversion = anywheresoftware.b4a.keywords.Common.False;
 }else {
_result = _firstcheck;
 };
if (true) return _result;
return false;
}
/**
 * True when the end time is earlier than the start time on the clock, meaning the span runs past
 * midnight. For 22:00 to 06:00, 1320 > 360 gives true; equal times give false. Times are first
 * passed through _convertenglishtimetogerman. Any parse error is logged and gives false.
 */
public static boolean  _isnextday(anywheresoftware.b4a.BA _ba,String _start,String _ende) throws Exception{
boolean _result = false;
String _temp = "";
String _temp2 = "";
String[] _arr1 = null;
String[] _arr2 = null;
int _wert1 = 0;
int _wert2 = 0;
_result = anywheresoftware.b4a.keywords.Common.True;
try { _temp = _convertenglishtimetogerman(_ba,_start);
_temp2 = _convertenglishtimetogerman(_ba,_ende);
_arr1 = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_temp);
_arr2 = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_temp2);
_wert1 = (int) ((Double.parseDouble(_arr1[(int) (0)])*60)+Double.parseDouble(_arr1[(int) (1)]));
_wert2 = (int) ((Double.parseDouble(_arr2[(int) (0)])*60)+Double.parseDouble(_arr2[(int) (1)]));
_result = anywheresoftware.b4a.keywords.Common.Not(_wert1<=_wert2);
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
_result = anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return _result;
return false;
}
/**
 * Compares year, month and day of both tick values in the device time zone, so two times on the
 * same calendar day match whatever their hours.
 */
public static boolean  _issameday(anywheresoftware.b4a.BA _ba,long _ticks1,long _ticks2) throws Exception{
if (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks1)==anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks2)) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_ticks1)==anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_ticks2)) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_ticks1)==anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_ticks2)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Relies on _getwochentag3calc always numbering Sunday as 7, so the test holds under either
 * week-start setting.
 */
public static boolean  _issonntag(anywheresoftware.b4a.BA _ba,String _tag,String _month,String _jahr) throws Exception{
int _w = 0;
_w = _getwochentag3calc(_ba,(int)(Double.parseDouble(_tag)),(int)(Double.parseDouble(_month)),(int)(Double.parseDouble(_jahr)));
if (true) return _w==7;
return false;
}
/**
 * Span split into years, months, days, hours, minutes and seconds.
 */
public static velveto.Verdienstplaner.dateutils._period  _periodbetween(anywheresoftware.b4a.BA _ba,long _ticks1,long _ticks2) throws Exception{
if (true) return _periodbetweenhelper(_ba,_ticks1,_ticks2,anywheresoftware.b4a.keywords.Common.False);
return null;
}
/**
 * Finds the span by trial additions instead of division, so month and year lengths come from
 * DateTime.Add. In normal mode it finds whole years, then whole months (up to 13), then whole days
 * (up to 32). In days mode years and months stay 0. For example, an end 2 months, 3 days and 4.5
 * hours after the start gives Months 2, Days 3, Hours 4, Minutes 30.
 */
public static velveto.Verdienstplaner.dateutils._period  _periodbetweenhelper(anywheresoftware.b4a.BA _ba,long _ticks1,long _ticks2,boolean _indays) throws Exception{
velveto.Verdienstplaner.dateutils._period _result = null;
int _year1 = 0;
int _year2 = 0;
int _i = 0;
int _m = 0;
int _limit = 0;
long _add = 0L;
long _diff = 0L;
long _rest = 0L;
_result = new velveto.Verdienstplaner.dateutils._period();
_result.Initialize();
_year1 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks1);
_year2 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_ticks2);
_i = 0;
if (_ticks2>_ticks1) { 
if (anywheresoftware.b4a.keywords.Common.Not(_indays)) { 
// Whole years: if adding the plain difference of the year numbers already passes the end, one year
// fewer fits.
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,_year2-_year1,(int) (0),(int) (0))>_ticks2) { 
_result.Years = (int) (_year2-_year1-1);
 }else {
_result.Years = (int) (_year2-_year1);
 };
_add = anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,_result.Years,(int) (0),(int) (0));
{
final int step20 = 1;
final int limit20 = (int) (13);
_m = (int) (1) ;
// Tries 1 to 13 months from the start shifted by the years. The first try that passes the end sets
// Months to one less.
for (;(step20 > 0 && _m <= limit20) || (step20 < 0 && _m >= limit20) ;_m = ((int)(0 + _m + step20)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_add,(int) (0),_m,(int) (0))>_ticks2) { 
_result.Months = (int) (_m-1);
if (true) break;
 };
 }
};
_ticks1 = anywheresoftware.b4a.keywords.Common.DateTime.Add(_add,(int) (0),_result.Months,(int) (0));
 }else {
// start the day search shortly before the estimated number of days
_i = (int) ((_ticks2-_ticks1)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay-3);
 };
// The day search window is 32 days past _i. In days mode _i starts a few days under the tick-based
// estimate, so days longer or shorter than TicksPerDay still fall inside the window.
_limit = (int) (_i+32);
{
final int step24 = 1;
_i = (int) (_i+1) ;
for (;(step24 > 0 && _i <= _limit) || (step24 < 0 && _i >= _limit) ;_i = ((int)(0 + _i + step24)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,(int) (0),(int) (0),_i)>_ticks2) { 
_result.Days = (int) (_i-1);
if (true) break;
 };
 }
};
// The remainder after whole days is split by fixed tick sizes. A remainder of 16,200,000 ms gives
// 4 hours, 30 minutes and 0 seconds.
_diff = (long) (_ticks2-anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,(int) (0),(int) (0),_result.Days));
_result.Hours = (int) (_diff/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_rest = (long) (_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_result.Minutes = (int) (_rest/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_rest = (long) (_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_result.Seconds = (int) (_rest/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
if (true) return _result;
 };
// End before or equal to the start: the same search runs downward with negative steps, so every
// part comes out zero or negative. Equal ticks give all zeros.
if (anywheresoftware.b4a.keywords.Common.Not(_indays)) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,_year2-_year1,(int) (0),(int) (0))<_ticks2) { 
_result.Years = (int) (_year2-_year1+1);
 }else {
_result.Years = (int) (_year2-_year1);
 };
_add = anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,_result.Years,(int) (0),(int) (0));
{
final int step30 = (int) (-1);
final int limit30 = (int) (-13);
_m = (int) (-1) ;
for (;(step30 > 0 && _m <= limit30) || (step30 < 0 && _m >= limit30) ;_m = ((int)(0 + _m + step30)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_add,(int) (0),_m,(int) (0))<_ticks2) { 
_result.Months = (int) (_m+1);
if (true) break;
 };
 }
};
_ticks1 = anywheresoftware.b4a.keywords.Common.DateTime.Add(_add,(int) (0),_result.Months,(int) (0));
 }else {
_i = (int) ((_ticks2-_ticks1)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay+3);
 };
_limit = (int) (_i-32);
{
final int step34 = (int) (-1);
_i = (int) (_i-1) ;
for (;(step34 > 0 && _i <= _limit) || (step34 < 0 && _i >= _limit) ;_i = ((int)(0 + _i + step34)) ) {
if (anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,(int) (0),(int) (0),_i)<_ticks2) { 
_result.Days = (int) (_i+1);
if (true) break;
 };
 }
};
_diff = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.Add(_ticks1,(int) (0),(int) (0),_result.Days)-_ticks2));
_result.Hours = (int) (-_diff/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour);
_rest = (long) (-(_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour));
_result.Minutes = (int) (_rest/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_rest = (long) (-(_diff%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute));
_result.Seconds = (int) (_rest/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
if (true) return _result;
return null;
}
/**
 * The whole span as Days plus hours, minutes and seconds, with Years and Months left at 0.
 */
public static velveto.Verdienstplaner.dateutils._period  _periodbetweenindays(anywheresoftware.b4a.BA _ba,long _ticks1,long _ticks2) throws Exception{
if (true) return _periodbetweenhelper(_ba,_ticks1,_ticks2,anywheresoftware.b4a.keywords.Common.True);
return null;
}
/**
 * Copies the language flag, the country and the fixed-holiday switch from the settings into static
 * fields. Run it again after any of these settings change, because _isfeiertag and the table
 * lookups read only these copies.
 */
public static String  _preparefeiertage(anywheresoftware.b4a.BA _ba) throws Exception{
_isgerman = mostCurrent._global._islanguagegerman(_ba);
_landname = mostCurrent._global._mysql._getappsettings().Land;
_festefeiertageaktiv = mostCurrent._global._mysql._getfestefeiertageaktiv();
return "";
}
/**
 * Sets every static table and cache to its starting value. It must run before any other method
 * here, since most of them read these lists.
 */
public static String  _process_globals() throws Exception{
// New lists that are not yet initialized. IsInitialized stays false until _getdaysnames and
// _getmonthsnames fill them.
_dayslist = new anywheresoftware.b4a.objects.collections.List();
_monthslist = new anywheresoftware.b4a.objects.collections.List();
_ad = "";
_bc = "";
_bundesländer = new anywheresoftware.b4a.objects.collections.List();
// The state order defines the indexes used in the applicability lists, so inserting or reordering
// names changes which states those lists refer to.
_bundesländer = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Baden-Württemberg|Bayern|Berlin|Brandenburg|Bremen|Hamburg|Hessen|Mecklenburg-Vorpommern|Niedersachsen|Nordrhein-Westfalen|Rheinland-Pfalz|Saarland|Sachsen|Sachsen-Anhalt|Schleswig-Holstein|Thüringen"));
_bundesländerat = new anywheresoftware.b4a.objects.collections.List();
_bundesländerat = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Burgenland|Kärnten|Niederösterreich|Oberösterreich|Salzburg|Steiermark|Tirol|Vorarlberg|Wien"));
_bundesländerch = new anywheresoftware.b4a.objects.collections.List();
_bundesländerch = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Zürich|Bern|Luzern|Uri|Schwyz|Obwalden|Nidwalden|Glarus|Zug|Freiburg|Solothurn|Basel-Stadt|Basel-Landschaft|Schaffhausen|Appenzell Ausserrhoden|Appenzell Innerrhoden|St. Gallen|Graubünden|Aargau|Thurgau|Tessin|Waadt|Wallis|Neuenburg|Genf|Jura"));
_feiertage = new anywheresoftware.b4a.objects.collections.List();
// Seventeen names, in the same order as the seventeen dates of each _datumfeiertage string and the
// entries of _absfeiertage.
_feiertage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Neujahr|Heilige Drei Könige|Karfreitag|Ostersonntag|Ostermontag|Tag der Arbeit|Christi Himmelfahrt|Pfingstsonntag|Pfingstmontag|Fronleichnam|Mariä Himmelfahrt|Tag der Deutschen Einheit|Reformationstag|Allerheiligen|Buß- und Bettag|1. Weihnachtsfeiertag|2. Weihnachtsfeiertag"));
// Every year string keeps the same positions, so the date at position i belongs to the name at
// position i whichever year is chosen.
_datumfeiertage2013 = "01.01|06.01|29.03|31.03|01.04|01.05|09.05|19.05|20.05|30.05|15.08|03.10|31.10|01.11|20.11|25.12|26.12";
_datumfeiertage2014 = "01.01|06.01|18.04|20.04|21.04|01.05|29.05|08.06|09.06|19.06|15.08|03.10|31.10|01.11|19.11|25.12|26.12";
_datumfeiertage2015 = "01.01|06.01|03.04|05.04|06.04|01.05|14.05|24.05|25.05|04.06|15.08|03.10|31.10|01.11|18.11|25.12|26.12";
_datumfeiertage2016 = "01.01|06.01|25.03|27.03|28.03|01.05|05.05|15.05|16.05|26.05|15.08|03.10|31.10|01.11|16.11|25.12|26.12";
_datumfeiertage2017 = "01.01|06.01|14.04|16.04|17.04|01.05|25.05|04.06|05.06|15.06|15.08|03.10|31.10|01.11|22.11|25.12|26.12";
_datumfeiertage2018 = "01.01|06.01|30.03|01.04|02.04|01.05|10.05|20.05|21.05|31.05|15.08|03.10|31.10|01.11|21.11|25.12|26.12";
_datumfeiertage2019 = "01.01|06.01|19.04|21.04|22.04|01.05|30.05|09.06|10.06|20.06|15.08|03.10|31.10|01.11|20.11|25.12|26.12";
_datumfeiertage2020 = "01.01|06.01|10.04|12.04|13.04|01.05|21.05|31.05|01.06|11.06|15.08|03.10|31.10|01.11|18.11|25.12|26.12";
_absfeiertageat = new anywheresoftware.b4a.objects.collections.List();
// Eighteen Austrian entries, aligned with the eighteen dates of each _datat string and the names
// in _feiertageat. Position 2 is the only one limited to certain states.
_absfeiertageat = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","-1|-1|1,5,6,7|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1|-1"));
_datat2013 = "01.01|06.01|19.03|29.03|31.03|01.04|01.05|09.05|20.05|30.05|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2014 = "01.01|06.01|19.03|18.04|20.04|21.04|01.05|29.05|09.06|19.06|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2015 = "01.01|06.01|19.03|03.04|05.04|06.04|01.05|14.05|25.05|04.06|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2016 = "01.01|06.01|19.03|25.03|27.03|28.03|01.05|05.05|16.05|26.05|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2017 = "01.01|06.01|19.03|14.04|16.04|17.04|01.05|25.05|05.06|15.06|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2018 = "01.01|06.01|19.03|30.03|01.04|02.04|01.05|10.05|21.05|31.05|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2019 = "01.01|06.01|19.03|19.04|21.04|22.04|01.05|30.05|10.06|20.06|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
_datat2020 = "01.01|06.01|19.03|10.04|12.04|13.04|01.05|21.05|01.06|11.06|15.08|26.10|01.11|08.12|24.12|25.12|26.12|31.12";
// Sixteen Swiss dates per year, aligned with the sixteen names in _feiertagech and the entries of
// _absfeiertagech.
_datch2015 = "01.01|02.01|06.01|19.03|03.04|06.04|01.05|14.05|25.05|04.06|01.08|15.08|01.11|08.12|25.12|26.12";
_datch2016 = "01.01|02.01|06.01|19.03|25.03|28.03|01.05|05.05|16.05|26.05|01.08|15.08|01.11|08.12|25.12|26.12";
_datch2017 = "01.01|02.01|06.01|19.03|14.04|17.04|01.05|25.05|05.06|15.06|01.08|15.08|01.11|08.12|25.12|26.12";
_datch2018 = "01.01|02.01|06.01|19.03|30.03|02.04|01.05|10.05|21.05|31.05|01.08|15.08|01.11|08.12|25.12|26.12";
_datch2019 = "01.01|02.01|06.01|19.03|19.04|22.04|01.05|30.05|10.06|20.06|01.08|15.08|01.11|08.12|25.12|26.12";
_datch2020 = "01.01|02.01|06.01|19.03|10.04|13.04|01.05|21.05|01.06|11.06|01.08|15.08|01.11|08.12|25.12|26.12";
_feiertageat = new anywheresoftware.b4a.objects.collections.List();
_feiertageat = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Neujahr|Heilige Drei Könige|St.Josef|Karfreitag|Ostersonntag|Ostermontag|Staatsfeiertag|Christi Himmelfahrt|Pfingstmontag|Fronleichnam|Mariä Himmelfahrt|Nationalfeiertag|Allerheiligen|Mariä Empfängnis|Heiliger Abend|Weihnachten|Stefanitag|Silvester"));
_feiertagech = new anywheresoftware.b4a.objects.collections.List();
_feiertagech = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Neujahrstag|Berchtoldstag|Heilige Drei Könige|Joseftag|Karfreitag|Ostermontag|Tag der Arbeit|Auffahrt|Pfingstmontag|Fronleichnam|Bundesfeier|Mariä Himmelfahrt|Allerheiligen|Mariä Empfängnis|Weihnachtstag|Stephanstag"));
// per holiday the indexes of the states where it applies, "-1" for all states
_absfeiertage = new anywheresoftware.b4a.objects.collections.List();
_absfeiertage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","-1|0,1,13|-1|-1|-1|-1|-1|-1|-1|0,1,6,9,10,11|1,11|-1|3,7,12,13,15|0,1,9,10,11|12|-1|-1|"));
_absfeiertagech = new anywheresoftware.b4a.objects.collections.List();
_absfeiertagech = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","-1|0,1,2,5,7,8,9,10,13,17,18,19,21,23,24,25|3,4,17,20|2,3,4,6,8,17,20,22|0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,21,23,24,25|0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,23,24,25|0,9,10,11,12,13,18,19,20,23,25|-1|0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,23,24,25|2,3,4,5,6,8,9,10,12,15,17,18,20,22,23,25|-1|2,3,4,5,6,8,9,10,12,15,17,18,20,22,25|2,3,4,5,6,7,8,9,10,15,16,17,18,20,22,25|2,3,4,5,6,8,9,10,15,17,18,20,22|-1|0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,23"));
// Created but not initialized. _getmonthnamesgerman replaces the first one on first use, and
// _iseigenerfeiertag initializes the second.
_lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
_lstdayown = new anywheresoftware.b4a.objects.collections.List();
_isgerman = false;
_landname = "";
_festefeiertageaktiv = false;
_temp_calc = anywheresoftware.b4a.keywords.Common.False;
_text_sonntag = "";
_text_samstag = "";
return "";
}
/**
 * Empties the memory of own-holiday names already handed out, so the next _iseigenerfeiertag call
 * starts from the first match.
 */
public static String  _resetrequestiseigenerfeiertag(anywheresoftware.b4a.BA _ba) throws Exception{
_lstdayown.Clear();
return "";
}
/**
 * Midnight of the given day in the device time zone, or 0 if parsing fails.
 */
public static long  _setdate(anywheresoftware.b4a.BA _ba,int _year,int _month,int _day) throws Exception{
if (true) return _setdateandtime(_ba,_year,_month,_day,(int) (0),(int) (0),(int) (0));
return 0L;
}
/**
 * Builds era, year, month and day text for "GGyyyyMMdd" and time text for "HHmmss", then parses
 * them as local time. Both previous formats are restored on success and on failure.
 */
public static long  _setdateandtime(anywheresoftware.b4a.BA _ba,int _year,int _month,int _day,int _hour,int _minute,int _seconds) throws Exception{
String _df = "";
String _tf = "";
String _s = "";
String _d = "";
String _t = "";
long _result = 0L;
_df = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_tf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("GGyyyyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
// Day 0 becomes 1, so _setdate(y, m, 0) means the first of the month.
if (_day==0) { 
_day = (int) (1);};
_s = _format(_ba,(int) (anywheresoftware.b4a.keywords.Common.Abs(_year)),(int) (4))+_format(_ba,_month,(int) (2))+_format(_ba,_day,(int) (2));
// The absolute year is written with four digits and the era text marks the side of year zero, so
// negative years can be parsed. Year 5, month 3, day 0 gives the era text followed by "00050301".
_d = _getera(_ba,_year<0)+_s;
_t = _format(_ba,_hour,(int) (2))+_format(_ba,_minute,(int) (2))+_format(_ba,_seconds,(int) (2));
// On a parse failure the formats are restored, the inputs are logged and 0 is returned, so a
// result of 0 also stands for failure.
try { _result = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_d,_t));
 } 
       catch (Exception e12) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e12);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_df);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_tf);
anywheresoftware.b4a.keywords.Common.Log("------------------ DateUtils ---------");
anywheresoftware.b4a.keywords.Common.Log("Error: Invalid value: "+_d+" "+_t);
anywheresoftware.b4a.keywords.Common.Log("Year/Month/Days/Hours/Minutes/Seconds : "+BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day)+"/"+BA.NumberToString(_hour)+"/"+BA.NumberToString(_minute)+"/"+BA.NumberToString(_seconds));
anywheresoftware.b4a.keywords.Common.Log("--------------------------------------");
_result = 0L;
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_df);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_tf);
if (true) return _result;
return 0L;
}
/**
 * Like _setdateandtime, but the time and a GMT offset in hours are appended to a single date
 * pattern. The result is therefore independent of the device time zone. The previous date format
 * is restored.
 */
public static long  _setdateandtime2(anywheresoftware.b4a.BA _ba,int _year,int _month,int _day,int _hour,int _minute,int _seconds,double _offset) throws Exception{
String _df = "";
String _d = "";
String _s = "";
int _abs = 0;
int _dec = 0;
String _sign = "";
String _str = "";
long _t = 0L;
_df = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("GGyyyyMMddHHmmssz");
_s = _format(_ba,(int) (anywheresoftware.b4a.keywords.Common.Abs(_year)),(int) (4))+_format(_ba,_month,(int) (2))+_format(_ba,_day,(int) (2));
_d = _getera(_ba,_year<0)+_s;
// offset in hours, written as GMT+hh:mm
_abs = (int) (anywheresoftware.b4a.keywords.Common.Abs(_offset*60));
// Take an offset of -3.5: _abs is 210 minutes, _dec is 3, the remainder is 30, and the text ends
// in "GMT-03:30".
_dec = (int) (_abs/(double)60);
_sign = "";
if (_offset>=0) { 
_sign = "+";}
else {
_sign = "-";};
_str = _d+_format(_ba,_hour,(int) (2))+_format(_ba,_minute,(int) (2))+_format(_ba,_seconds,(int) (2))+"GMT"+_sign+_format(_ba,_dec,(int) (2))+":"+_format(_ba,(int) (_abs%60),(int) (2));
try { _t = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_str));
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_df);
anywheresoftware.b4a.keywords.Common.Log("Error: Invalid value: "+_str);
if (true) return (long) (Double.parseDouble("invalid date")+1);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_df);
if (true) return _t;
return 0L;
}
/**
 * True when day, month and year match; MonthString is not compared.
 */
public static boolean  _summarydate(anywheresoftware.b4a.BA _ba,velveto.Verdienstplaner.global._strudate _strudate1,velveto.Verdienstplaner.global._strudate _strudate2) throws Exception{
if (true) return (_strudate1.Day==_strudate2.Day && _strudate1.MonthID==_strudate2.MonthID && _strudate1.Year==_strudate2.Year);
return false;
}
/**
 * Takes midnight of the first day, adds one month and divides the difference by TicksPerDay. Round
 * absorbs an hour gained or lost to a clock change inside the month, so 30 days minus one hour
 * still gives 30.
 */
public static int  _tageimmonat(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
long _dt = 0L;
_dt = _setdate(_ba,_year,_month,(int) (1));
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Round((anywheresoftware.b4a.keywords.Common.DateTime.Add(_dt,(int) (0),(int) (1),(int) (0))-_dt)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay));
return 0;
}
/**
 * Date and time text in whatever date and time formats are currently set.
 */
public static String  _tickstostring(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_ticks);
return "";
}
/**
 * Ticks are milliseconds, so dividing by TicksPerSecond gives seconds; the cast drops any
 * fraction.
 */
public static long  _tickstounixtime(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
if (true) return (long) (_ticks/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
return 0L;
}
/**
 * Parses both date and time pairs with "dd.MM.yyyy" and "HH:mm", which stay set afterwards, and
 * returns the difference in milliseconds. From 22:00 to 06:00 on the next day gives 28,800,000; an
 * earlier second moment gives a negative value.
 */
public static long  _timebetweendates1(anywheresoftware.b4a.BA _ba,String _zeit1,String _datum1,String _zeit2,String _datum2) throws Exception{
long _time1 = 0L;
long _time2 = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_time1 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datum1,_zeit1));
_time2 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datum2,_zeit2));
if (true) return (long) (_time2-_time1);
return 0L;
}
/**
 * Plain tick difference, negative when the second moment is earlier.
 */
public static long  _timebetweendates2(anywheresoftware.b4a.BA _ba,long _ticks1,long _ticks2) throws Exception{
if (true) return (long) (_ticks2-_ticks1);
return 0L;
}
/**
 * A second date of "0" returns the fixed value 999999999 instead of parsing. Otherwise it parses
 * as in _timebetweendates1 and subtracts the first tick value.
 */
public static long  _timebetweendates3(anywheresoftware.b4a.BA _ba,long _ticks1,String _zeit2,String _datum2) throws Exception{
long _time2 = 0L;
if (anywheresoftware.b4a.keywords.Common.Not(_datum2.equals("0"))) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_time2 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datum2,_zeit2));
if (true) return (long) (_time2-_ticks1);
 }else {
if (true) return (long) (999999999);
 };
return 0L;
}
/**
 * Seconds times TicksPerSecond gives milliseconds; this is the inverse of _tickstounixtime apart
 * from the fraction that one drops.
 */
public static long  _unixtimetoticks(anywheresoftware.b4a.BA _ba,long _unixtime) throws Exception{
if (true) return (long) (_unixtime*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
return 0L;
}
}
