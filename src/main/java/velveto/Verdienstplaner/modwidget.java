/*
 * Builds display data for ten consecutive days, starting at a movable start date, from the user's
 * shifts, birthdays and appointments, and gives each day its own text and colors. _getnextdays
 * opens the standard user's database and applies the widget theme through _themes. It then fills
 * one _struwidgetfield per day through the _createentry helpers. Every helper writes through
 * _paint, which picks slot one or slot two from the shared static counter _myloop and then
 * increments it, so _myloop must be reset before each day. _nextday and _previousday move
 * _actdate, the start date that _getnextdays and _createentrybirthday read.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.util.Arrays;

//Called by the widget
//It builds the list of day fields which the widget uses as its data source
public class modwidget {
/**
 * single instance whose fields the static methods use to reach other modules such as _modlayout,
 * _global and _dateutils
 */
private static modwidget mostCurrent = new modwidget();
public static Object getObject() {
    // a code module has no object to hand out, so this always throws
    throw new RuntimeException("Code module does not support this method.");
}
public static String _texture_bg_menu_banner = "";
public static String _texture_arrow_down = "";
public static String _texture_arrow_down_clicked = "";
public static String _texture_arrow_up = "";
public static String _texture_arrow_up_clicked = "";
/**
 * first of the ten days shown, moved one day at a time by _nextday and _previousday
 */
public static global._strudate _actdate = null;
/**
 * number of entry slots already filled in the record being built, from 0 to 2, advanced by
 * _createinfirst and _createinsecond
 */
public static int _myloop = 0;
public static clssql _mysql = null;
/**
 * replaced by a new instance on each _getnextdays call and then pointed at _mysql's connection
 */
public static clssqlex _mysqlex = null;
public Common __c = null;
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
 * display record for one day: Schicht1, Uhrzeit1 and FarbeSchicht1 form the first entry slot, the
 * fields ending in 2 form the second, and FarbeWochentag keeps its color number as a String while
 * the other colors are longs
 */
public static class _struwidgetfield {
public boolean IsInitialized;
public String ID;
public String Datum;
public String Wochentag;
public String Schicht1;
public long FarbeSchicht1;
public String Schicht2;
public long FarbeSchicht2;
public String Uhrzeit1;
public String Uhrzeit2;
public long FarbeDatum;
public String FarbeWochentag;
/**
 * empties every text and sets every color to 0, so a day with no data still has blank slots
 */
public void Initialize() {
IsInitialized = true;
ID = "";
Datum = "";
Wochentag = "";
Schicht1 = "";
FarbeSchicht1 = 0L;
Schicht2 = "";
FarbeSchicht2 = 0L;
Uhrzeit1 = "";
Uhrzeit2 = "";
FarbeDatum = 0L;
FarbeWochentag = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
};
/**
 * picks a theme folder, background picture and font color from the LayoutIDWidget setting, stores
 * folder plus picture in _texture_bg_menu_banner and writes the color to settings 0803, 0804 and
 * 0808, e.g. ID 6 gives "theme6/bgbanner.jpg" with white
 */
public static String  _themes(BA ba) throws Exception{
String _picture = "";
String _subdirectory = "";
int _color = 0;
_picture = "";
_subdirectory = "";
_color = 0;
mostCurrent._modlayout._initializedatabase(ba);
// the setting is parsed as a double and truncated, so "3" and "3.0" both select case 3, and a
// non-numeric value throws; IDs 0, 1 and any unlisted ID all give theme1 with white
switch ((int) (Double.parseDouble(_mysql._getappsettings().LayoutIDWidget))) {
case 0: 
case 1: {
_subdirectory = "theme1/";
_picture = "widget.png";
_color = Colors.White;
 break; }
case 2: {
_subdirectory = "theme2/";
_picture = "widget.png";
_color = Colors.Black;
 break; }
case 3: {
_subdirectory = "theme3/";
_picture = "bgdayfield.jpg";
_color = Colors.Black;
 break; }
 case 4: {
_subdirectory = "theme4/";
_picture = "widget.png";
_color = Colors.White;
 break; }
case 5: {
_subdirectory = "theme5/";
_picture = "bgdayfield.jpg";
_color = Colors.White;
 break; }
case 6: {
_subdirectory = "theme6/";
_picture = "bgbanner.jpg";
_color = Colors.White;
 break; }
case 7: {
// from ID 7 to 9 the folder number differs from the ID, e.g. ID 8 uses theme7/
_subdirectory = "theme9/";
_picture = "widget.png";
_color = Colors.White;
 break; }
case 8: {
_subdirectory = "theme7/";
_picture = "bgdayfield.jpg";
_color = Colors.White;
 break; }
case 9: {
_subdirectory = "theme8/";
_picture = "bgbanner.jpg";
_color = Colors.White;
 break; }
 case 10: {
_subdirectory = "theme10/";
_picture = "bgbanner.jpg";
_color = Colors.White;
 break; }
case 11: {
_subdirectory = "theme11/";
_picture = "bgwidget.png";
_color = Colors.Black;
 break; }
case 12: {
_subdirectory = "theme12/";
_picture = "widget.png";
_color = Colors.White;
 break; }
default: {
_subdirectory = "theme1/";
_picture = "widget.png";
_color = Colors.White;
 break; }
}
;
if (mostCurrent._modlayout._mysql.IsInitialized()==Common.False) { 
mostCurrent._modlayout._initializedatabase(ba);};
_texture_bg_menu_banner = _subdirectory+_picture;
// these three keys are read back by _getnextdays for the weekday color (0803), the date color on
// days other than today (0804) and the free-day text (0808)
mostCurrent._modlayout._updatesetting(ba,"0803",BA.NumberToString(_color),"cs",Common.False);
mostCurrent._modlayout._updatesetting(ba,"0804",BA.NumberToString(_color),"cs",Common.False);
mostCurrent._modlayout._updatesetting(ba,"0808",BA.NumberToString(_color),"cs",Common.False);
return "";
}
public static List  _getnextdays(BA ba) throws Exception{
List _ret = null;
clsuser _mysqluser = null;
List _monate = null;
int _i = 0;
String _monatvorhanden = "";
String _monatfrei = "";
String _tagzahl = "";
String _jahrzahl = "";
_struwidgetfield _rlst = null;
BA.IterableList _schichtids = null;
List _listbday = null;
boolean _bgone = false;
int _j = 0;
String _id = "";
BA.IterableList _listtermintage = null;
int _anzahltermin = 0;
int _j3 = 0;
int _loop = 0;
global._strudate _rdate = null;
int _day = 0;
int _month = 0;
int _year = 0;
_mysqlex = new clssqlex();
_monate = mostCurrent._dateutils._getmonthnamesgerman(ba);
_ret = new List();
_ret.Initialize();
// a failing initialization is only recorded as the last exception and logged, and the method
// carries on with the connection step
try {
_mysql._initialize(ba.processBA == null ? ba : ba.processBA);
_mysqlex._initialize(ba.processBA == null ? ba : ba.processBA);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log("Hier");
 };
// opens the standard user's database file (user name plus ".db") on _mysql and shares that
// connection with _mysqlex, so both query the same data
_mysqluser = mostCurrent._global._getusercls(ba);
_mysql._connecttouser(_mysqluser._getstandarduser()+".db");
_mysqluser._closeconnection();
_mysqlex._mysql = _mysql;
// must run before the loop because it writes the color settings read for every day
_themes(ba);
//one field for each of the next 10 days
{
final int step99 = 1;
final int limit99 = (int) (9);
for (_loop = (int) (0) ; (step99 > 0 && _loop <= limit99) || (step99 < 0 && _loop >= limit99); _loop = ((int)(0 + _loop + step99)) ) {
// offset _loop from _actdate, so the records cover _actdate through _actdate plus 9 days, with
// month and year rollover done by _getnextxday
_rdate = _getnextxday(ba,_actdate,_loop);
_day = _rdate.Day;
_month = _rdate.MonthID;
_year = _rdate.Year;
_rlst = new _struwidgetfield();
_rlst.Initialize();
// IDs of the entries stored for this day; an empty list gives a limit of -1 below, so the inner
// loop is skipped
_schichtids = _mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),_day);
_i = (int) (_month-1);
// today's month name is compared with the shown day's month name, which equals comparing month
// numbers because each name comes from the same list
_monatvorhanden = BA.ObjectToString(_monate.Get((int) (DateTime.GetMonth(DateTime.getNow())-1)));
_monatfrei = BA.ObjectToString(_monate.Get(_i));
_tagzahl = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
_jahrzahl = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
_rlst.Initialize();
// day as formatted by _global._format, a dot, then the first three letters of the month name; a
// month name shorter than three characters would make substring throw
_rlst.Datum = mostCurrent._global._format(ba,_rdate.Day)+"."+_monatfrei.substring((int) (0),(int) (3));
// first two letters of the weekday name, which the Sunday test below matches as "So" or "Su"
_rlst.Wochentag = mostCurrent._dateutils._getwochentag(ba,_rdate.Day,_rdate.MonthID,_rdate.Year).substring((int) (0),(int) (2));
_rlst.ID = BA.NumberToString(_loop);
_rlst.FarbeWochentag = BA.NumberToString(mostCurrent._modlayout._getcolorfont(ba,"0803"));
//today gets its own date color
if (_rdate.Day==(double)(Double.parseDouble(_tagzahl)) && _monatfrei.equals(_monatvorhanden) && _rdate.Year==(double)(Double.parseDouble(_jahrzahl))) { 
_rlst.FarbeDatum = mostCurrent._modlayout._getcolorfont(ba,"0809");
 }else {
_rlst.FarbeDatum = mostCurrent._modlayout._getcolorfont(ba,"0804");
 };
if (_rlst.Wochentag.equals("So") || _rlst.Wochentag.equals("Su")) { 
// Sundays override the weekday color with the fixed RGB(13,38,142)
_rlst.FarbeWochentag = BA.NumberToString(Colors.RGB((int) (13),(int) (38),(int) (142)));
 };
//a field holds at most two entries
_myloop = (int) (0);
{
final int step160 = 1;
final int limit160 = (int) (_schichtids.getSize()-1);
for (_j = (int) (0) ; (step160 > 0 && _j <= limit160) || (step160 < 0 && _j >= limit160); _j = ((int)(0 + _j + step160)) ) {
_id = BA.ObjectToString(_schichtids.Get(_j));
_rlst = _createentryshift(ba,_rlst,_mysqlex._tageseintrag_get(BA.NumberToString(_rdate.MonthID),BA.NumberToString(_rdate.Year),_id));
// once both slots are filled the remaining entries of the day are not shown
if (_myloop==2) { 
break;};
 }
};
_bgone = Common.False;
// only the first birthday found for the day is used, and it keeps appointments from being added
_listbday = _mysqlex._proofbirthday(_day,_month);
if (_listbday.getSize()>0) { 
_bgone = Common.True;
// takes the next free slot; if shifts already filled both slots, _paint leaves the record
// unchanged
_rlst = _createentrybirthday(ba,_rlst,(clssqlex._strucbirthday)(_listbday.Get((int) (0))));
 };
// appointments are added only when the setting is on, a slot is free and no birthday was found
if (_mysql._getappsettings().ShowTerminInWidget==Common.True && _myloop<2 && _bgone==Common.False) { 
_listtermintage = _mysql._terminegetamtagex(_day,_month,_year);
_anzahltermin = (int) (0);
_anzahltermin = _listtermintage.getSize();
{
final int step188 = 1;
final int limit188 = (int) (_anzahltermin-1);
for (_j3 = (int) (0) ; (step188 > 0 && _j3 <= limit188) || (step188 < 0 && _j3 >= limit188); _j3 = ((int)(0 + _j3 + step188)) ) {
_rlst = _createentryevent(ba,_rlst,(clssql._structerminvorlage)(_listtermintage.Get(_j3)));
if (_myloop==2) { 
break;};
 }
};
 };
// a day with no entry at all shows the free-day text in slot one
if (_myloop==0) { 
_rlst = _createnoshifttoday(ba,_rlst);
 };
// records are added in day order, so list index and ID both equal the offset from _actdate
_ret.Add((Object)(_rlst));
 }
};
return _ret;
}
public static _struwidgetfield  _createentrybirthday(BA ba,_struwidgetfield _ret,clssqlex._strucbirthday _struc) throws Exception{
String[] _fields = null;
String _age = "";
_fields = new String[(int) (3)];
Arrays.fill(_fields,"");
_age = "";
int _shownyear = DateTime.GetYear(DateTime.getNow());
// ID holds the day offset, so the age is calculated for the year of the shown day, e.g. a start of
// 30 Dec with ID 5 lands on 4 Jan and uses the next year; an empty ID falls back to the current
// year
if (_ret.ID.equals("")==Common.False) { 
_shownyear = _getnextxday(ba,_actdate,(int)(Double.parseDouble(_ret.ID))).Year;};
_age = _mysqlex._calcbirthday(_struc,_shownyear);
_fields[(int) (0)] = _struc.Name;
if (_age.equals("")==Common.False) { 
// the age goes into the time field in parentheses after leading spaces, and an empty age leaves
// that field empty
_fields[(int) (1)] = "      ("+_age+")";
 }else {
_fields[(int) (1)] = "";
 };
_fields[(int) (2)] = BA.NumberToString(_getcolorfromevent(ba,_struc.Farbe));
_ret = _paint(ba,_ret,_fields);
return _ret;
}
public static _struwidgetfield  _createentryevent(BA ba,_struwidgetfield _ret,clssql._structerminvorlage _struc) throws Exception{
String[] _fields = null;
_fields = new String[(int) (3)];
Arrays.fill(_fields,"");
_fields[(int) (0)] = _struc.Name;
_fields[(int) (1)] = _struc.Uhrzeit;
_fields[(int) (2)] = BA.NumberToString(_getcolorfromevent(ba,_struc.Hintergrundfarbe));
// "00:00" is treated as an appointment without a time and shown blank
if (_fields[(int) (1)].equals("00:00")) { 
_fields[(int) (1)] = "";};
_ret = _paint(ba,_ret,_fields);
return _ret;
}
public static _struwidgetfield  _createentryshift(BA ba,_struwidgetfield _ret,clssqlex._strucdayentry _struc) throws Exception{
String[] _fields = null;
_fields = new String[(int) (3)];
Arrays.fill(_fields,"");
// the stored shift name goes through _global._convertshiftname before display
_fields[(int) (0)] = mostCurrent._global._convertshiftname(ba,_struc.Schichtname);
_fields[(int) (1)] = _struc.Arbeitszeit;
_fields[(int) (2)] = BA.NumberToString(_getcolorfromevent(ba,_struc.Schichtfarbe));
// "00:00-00:00" is treated as a shift without working hours and shown blank
if (_fields[(int) (1)].equals("00:00-00:00")) { 
_fields[(int) (1)] = "";};
_ret = _paint(ba,_ret,_fields);
return _ret;
}
//entry is either "r,g,b" or a color value, optionally followed by "%..."
public static int  _getcolorfromevent(BA ba,String _entry) throws Exception{
String[] _colorspl = null;
int _ret = 0;
if (_entry.indexOf(",")>-1) { 
_colorspl = Regex.Split("\\,",_entry);
// each part is parsed as a double and truncated, e.g. "255,0,0" gives Colors.RGB(255,0,0); fewer
// than three parts throws an index error
_ret = Colors.RGB((int)(Double.parseDouble(_colorspl[(int) (0)])),(int)(Double.parseDouble(_colorspl[(int) (1)])),(int)(Double.parseDouble(_colorspl[(int) (2)])));
 }else {
if (_entry.indexOf("%")>-1) { 
// only the text before the first "%" is kept, e.g. "-16777216%x" gives -16777216
_entry = Regex.Split("\\%",_entry)[(int) (0)];
 };
_ret = (int)(Double.parseDouble(_entry));
 };
return _ret;
}
public static _struwidgetfield  _paint(BA ba,_struwidgetfield _ret,String[] _painted) throws Exception{
// writes the three fields into slot one or slot two by _myloop; when _myloop is 2 or more, nothing
// is written and the counter stays unchanged
if (_myloop==0) { 
_ret = _createinfirst(ba,_ret,_painted);}
else if(_myloop==1) { 
_ret = _createinsecond(ba,_ret,_painted);};
return _ret;
}
public static _struwidgetfield  _createinfirst(BA ba,_struwidgetfield _ret,String[] _painted) throws Exception{
_ret.Schicht1 = _painted[(int) (0)];
_ret.Uhrzeit1 = _painted[(int) (1)];
_ret.FarbeSchicht1 = (long) (Double.parseDouble(_painted[(int) (2)]));
// advancing here is what lets the next _paint call fill the second slot
_myloop = (int) (_myloop+1);
return _ret;
}
public static _struwidgetfield  _createinsecond(BA ba,_struwidgetfield _ret,String[] _painted) throws Exception{
_ret.Schicht2 = _painted[(int) (0)];
_ret.Uhrzeit2 = _painted[(int) (1)];
_ret.FarbeSchicht2 = (long) (Double.parseDouble(_painted[(int) (2)]));
_myloop = (int) (_myloop+1);
return _ret;
}
/**
 * fills the next slot with the translated TEXT_FREI text from group oMain, no time, and the color
 * that _themes stored under 0808
 */
public static _struwidgetfield  _createnoshifttoday(BA ba,_struwidgetfield _ret) throws Exception{
String _text = "";
String[] _painted = null;
_text = mostCurrent._global._gettranslate(ba,"oMain","TEXT_FREI");
_painted = new String[(int) (3)];
Arrays.fill(_painted,"");
_painted[(int) (0)] = _text;
_painted[(int) (1)] = "";
_painted[(int) (2)] = BA.NumberToString(mostCurrent._modlayout._getcolorfont(ba,"0808"));
_ret = _paint(ba,_ret,_painted);
return _ret;
}
public static global._strudate  _getnextxday(BA ba,global._strudate _date,int _next) throws Exception{
global._strudate _ret = null;
long _added = 0L;
// sets the shared DateTime date format, which stays in effect for later DateTime calls
DateTime.setDateFormat("dd.MM.yyyy");
// rebuilds the date as a "dd.MM.yyyy" string so DateParse can turn it into ticks before adding
// days
_added = DateTime.DateParse(mostCurrent._global._format(ba,_date.Day)+"."+mostCurrent._global._format(ba,_date.MonthID)+"."+BA.NumberToString(_date.Year));
// DateTime.Add handles month and year rollover, e.g. day 28 of a 28-day February plus 3 gives day
// 3 of March
_added = DateTime.Add(_added,(int) (0),(int) (0),_next);
_ret = new global._strudate();
_ret.Day = DateTime.GetDayOfMonth(_added);
_ret.MonthID = DateTime.GetMonth(_added);
_ret.Year = DateTime.GetYear(_added);
return _ret;
}
public static String  _nextday(BA ba) throws Exception{
// the next _getnextdays call then shows a window shifted one day later
_actdate = mostCurrent._dateutils._getnextday(ba,_actdate);
return "";
}
public static String  _previousday(BA ba) throws Exception{
// the next _getnextdays call then shows a window shifted one day earlier
_actdate = mostCurrent._dateutils._getpreviousday(ba,_actdate);
return "";
}
/**
 * sets the starting static state: arrow texture names, an empty banner texture, a new start date,
 * a zero counter and new database helpers
 */
public static String  _process_globals() throws Exception{
_texture_bg_menu_banner = "";
_texture_arrow_down = "arrowdown.png";
_texture_arrow_down_clicked = "arrowdownclicked.png";
_texture_arrow_up = "arrowup.png";
_texture_arrow_up_clicked = "arrowupclicked.png";
_actdate = new global._strudate();
_myloop = (int) (0);
_mysql = new clssql();
_mysqlex = new clssqlex();
return "";
}
}
