/*
 * Keeps a shift-pay planner's data in the database through a shared clssql instance: month day
 * entries, birthdays, shift rules, per-shift settings, shift allowances, commute data and monthly
 * allowance wages, each stored as one delimiter-joined string. Each kind has a loader that parses
 * its string into small record types and usually caches the list in a field, and a writer that
 * joins the list back and writes it with _savesetting or _wd. Most writers then swap the cache for
 * an uninitialized List or record, so the next load reparses the stored string. Add, set and
 * delete methods load the list, change it and hand it to the matching writer. Conversion methods
 * rewrite older string layouts, and they run when a stored value lacks the expected prefix.
 * _initialize must run before any other call, because it resets every field and points _mysql at
 * global._mysql.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.iimage;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator, but callSub handles no sub by name, so the runtime resolves this
 * class's subs through the reflected method table in htSubs.
 */
public class clssqlex extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one table of reflected sub methods; the first innerInitialize
     * fills it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA wrapper only on the first call for this instance and then resets all fields,
     * either by calling _class_globals directly or by raising the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clssqlex");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called through reflection with a null argument;
        // otherwise the event system dispatches it. Both routes end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clssqlex.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Stays null. The members reached through it (True, False, ArrayToList, Log, Rnd and the like)
     * are static, so Java resolves them by type and never dereferences the field.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _class_globals sets this to a new clssql, and _initialize then replaces it with global._mysql,
 * so reads and writes in this class go through the shared instance.
 */
public velveto.Verdienstplaner.clssql _mysql = null;
/**
 * Holds the last parsed allowance list; _loadshiftallowance re-initializes and refills it on every
 * call, so it works as a working buffer more than as a cache.
 */
public anywheresoftware.b4a.objects.collections.List _tmpmyschichtschichtzuschlag = null;
/**
 * Month cache for _getalldayentry; it is valid only while _tmpoldmonthyear holds the matching
 * "month.year" key.
 */
public anywheresoftware.b4a.objects.collections.List _tmpmymonth = null;
/**
 * Key of the cached month, for example "3.2" for month "3" and year "2". Setting it to "" forces
 * the next read to hit the database.
 */
public String _tmpoldmonthyear = "";
/**
 * Shift-rule cache; an uninitialized List means _prepareloadshiftrule must parse tmpfreethree
 * again.
 */
public anywheresoftware.b4a.objects.collections.List _tmpentrysshiftrule = null;
public anywheresoftware.b4a.objects.collections.List _tmpbirthday = null;
public anywheresoftware.b4a.objects.collections.List _tmpschichtbezogen = null;
public velveto.Verdienstplaner.clssqlex._strufahrtweg _tmpfahrtweg = null;
/**
 * Takes the place of "-" inside allowance names when they are stored, and of U+00BC in two fixed
 * allowance names in _rd, so names cannot contain the record separators.
 */
public String _replace_sign_spesen = "";
/**
 * Preloaded month used while _isfastread is true; _getalldayentry then returns it for any month
 * and year asked for.
 */
public anywheresoftware.b4a.objects.collections.List _lstfastreadmonth = null;
public boolean _isfastread = false;
/**
 * Prefix "X" that marks stored settings as being in the current format; readers treat a value
 * without it as empty or as old data to convert.
 */
public String _startstring = "";
/**
 * Cache of the monthly allowance wages from tmpfreethirty; it is only set when the stored list is
 * non-empty.
 */
public anywheresoftware.b4a.objects.collections.List _lstfastreadstundenlohnmonatzuschlag = null;
/**
 * Parallel to _lstresult: the name at index i in this list belongs to the value at index i there,
 * both filled by _loaddata.
 */
public anywheresoftware.b4a.objects.collections.List _lstindentification = null;
public anywheresoftware.b4a.objects.collections.List _lstresult = null;
/**
 * One-shot flag: _tageseintrag_getuniqueids sorts even when the user disabled time sorting, then
 * clears it.
 */
public boolean _force_sorting_shifts = false;
/**
 * Declared and left null; code in this class reaches other modules through their static members,
 * such as global._mysql or modlayout._getcolorfont.
 */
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
 * Upserts a birthday by UniqueID and rewrites the whole list. A null or uninitialized record
 * returns without a write. An empty id gets a fresh one and is appended; a non-empty id that
 * matches nothing is appended with that id.
 */
public String  _addsetbirthday(velveto.Verdienstplaner.clssqlex._strucbirthday _sbirthday) throws Exception{
List _loadlist = _loadbirthdaylist();
if (_sbirthday == null || _sbirthday.IsInitialized==__c.False) { 
return "";}
int _cnt = -1;
if ((_sbirthday.UniqueID).equals("") == false) { 
for (int _i = 0; _i <= _loadlist.getSize() - 1; _i++) {
if ((_sbirthday.UniqueID).equals(((_strucbirthday)_loadlist.Get(_i)).UniqueID)) { 
_cnt = _i;
break;
 }
 }
 }else {
_sbirthday.UniqueID = _getuniqueid();
 }
// -1 means no stored entry had the id, either because none matched or because the id was just
// generated.
if (_cnt==-1) { 
_loadlist.Add((Object)(_sbirthday));
 }else {
_loadlist.Set(_cnt,(Object)(_sbirthday));
 }
// Writes every birthday and resets _tmpbirthday, so the next _loadbirthdaylist reparses the saved
// string.
_savebirthdaylist(_loadlist);
return "";
}
/**
 * Upserts the per-shift settings keyed by shift name. When the list came from the cache, the
 * in-place Add or Set keeps the cache current, since _setschichtbezogen does not reset it.
 */
public String  _addsetschichtbezeinstellungen(velveto.Verdienstplaner.clssqlex._struschichtbezogeneeinstellungen _einstellung) throws Exception{
List _loadlist = _getschichtbezogen();
int _cnt = -1;
// the last matching entry wins
for (int _i = 0; _i <= _loadlist.getSize() - 1; _i++) {
_struschichtbezogeneeinstellungen _tmp = (_struschichtbezogeneeinstellungen)(_loadlist.Get(_i));
// Uninitialized entries are skipped; with two entries for the same name, the later index
// overwrites _cnt and is replaced.
_cnt = (_tmp.IsInitialized && (_tmp.Schichtname).equals(_einstellung.Schichtname)) ? _i : _cnt;
 }
if (_cnt==-1) { 
_loadlist.Add((Object)(_einstellung));
 }else {
_loadlist.Set(_cnt,(Object)(_einstellung));
 }
_setschichtbezogen(_loadlist);
return "";
}
/**
 * Upserts a shift rule by UniqueID; a fresh id is only generated when the rule is appended with an
 * empty id. The save clears the rule cache.
 */
public String  _addsetshiftrule(velveto.Verdienstplaner.clssqlex._strushiftrule _rule) throws Exception{
List _loadlist = _prepareloadshiftrule();
int _cnt = -1;
if ((_rule.UniqueID).equals("") == false) { 
for (int _i = 0; _i <= _loadlist.getSize() - 1; _i++) {
if ((_rule.UniqueID).equals(((_strushiftrule)(_loadlist.Get(_i))).UniqueID)) { 
_cnt = _i;
break;
 }
 }
 }
if (_cnt==-1) { 
if ((_rule.UniqueID).equals("")) { 
_rule.UniqueID = _getuniqueid();}
_loadlist.Add((Object)(_rule));
 }else {
_loadlist.Set(_cnt,(Object)(_rule));
 }
_preparesaveshiftrule(_loadlist);
return "";
}
/**
 * Loads one month and then switches on fast reading. The load runs before the flag is set, so it
 * really reads the database. Pair each call with _stopfastread, or every later month read returns
 * this month.
 */
public String  _beginfastread(String _monat,String _jahr) throws Exception{
_lstfastreadmonth = _getalldayentry(_monat,_jahr);
_isfastread = __c.True;
return "";
}
/**
 * Returns the age reached in _year as a string, computed as _year minus Jahr; a Jahr 40 below
 * _year gives "40". Jahr 0 means no birth year and gives "". It also sets the process-wide
 * DateTime date format to dd.MM.yyyy.
 */
public String  _calcbirthday(velveto.Verdienstplaner.clssqlex._strucbirthday _sbirthday,int _year) throws Exception{
DateTime.setDateFormat("dd.MM.yyyy");
String _newyear = BA.NumberToString(_year-_sbirthday.Jahr);
if (_sbirthday.Jahr==0) { 
return "";}
return _newyear;
}
/**
 * Resets every field. _mysql gets a fresh clssql here that _initialize replaces, and each cache
 * starts as an initialized empty List.
 */
public String  _class_globals() throws Exception{
_mysql = new velveto.Verdienstplaner.clssql();
_tmpmyschichtschichtzuschlag = new List();
_tmpmymonth = new List();
_tmpoldmonthyear = "";
_tmpentrysshiftrule = new List();
_tmpbirthday = new List();
_tmpschichtbezogen = new List();
_tmpfahrtweg = new _strufahrtweg();
_replace_sign_spesen = "\u00c6";
_lstfastreadmonth = new List();
_isfastread = __c.False;
_startstring = "X";
_lstfastreadstundenlohnmonatzuschlag = new List();
_lstindentification = new List();
_lstresult = new List();
_force_sorting_shifts = __c.False;
return "";
}
/**
 * Returns the break of the first time slot of the shift in the "start-end" form. A break without
 * "-" is converted with the slot's "start-end" range by global._convertoldpausetonew. An empty
 * slot list makes Get(0) throw to the caller.
 */
public String  _convert_getpause(String _schichtname,String _arbeitszeit,byte _platz) throws Exception{
String _return_value = "";
clsschicht._struschichtzeititem _schichtzeit_temp = (clsschicht._struschichtzeititem) _mysql._getschichtzeiten(_schichtname).lstZeiten.Get(0);
if (_schichtzeit_temp.Pausezeit.indexOf("-")==-1) { 
_return_value = global._convertoldpausetonew(getActivityBA(),_schichtzeit_temp.Startzeit+"-"+_schichtzeit_temp.Endezeit,_schichtzeit_temp.Pausezeit);
 }else {
_return_value = _schichtzeit_temp.Pausezeit;
 }
return _return_value;
}
/**
 * Converts the XtraValues setting into shift rules and saves them as the whole rule list. Records
 * are split on "$" and fields on "|": 0 name, 1 "0" for a deduction, 2 unit, 3 value, 4 source, 5
 * gross flag, and 6 or 7 the range.
 */
public String  _convertmonthrules() throws Exception{
String _tmp = _mysql._getsetting("XtraValues");
List _items = __c.ArrayToList(Regex.Split("\\$",_tmp));
List _xtramonth = global._mysql._xtramonthgetitemsfrom();
List _lstcollection = new List();
_lstcollection.Initialize();
for (int _i = 0; _i < _items.getSize(); _i++) {
String _tmp2 = BA.ObjectToString(_items.Get(_i));
// An empty setting splits into a single empty record, so the loop stops at once and an empty rule
// list is saved.
if ((_tmp2).equals("")) { 
break;}
_strushiftrule _tmpitem = new _strushiftrule();
_tmpitem.Initialize();
List _tmp3 = __c.ArrayToList(Regex.Split("\\|",_tmp2));
String _tmp4 = BA.ObjectToString(_tmp3.Get(0));
// a leading section sign marks a monthly rule
if (_tmp4.startsWith("\u00a7")) { 
_tmpitem.IsMonat = __c.True;
// The lookup in _xtramonth uses the name with its section sign still on, because the sign is only
// stripped on the next line.
if (_xtramonth.IndexOf((Object)(_tmp4))>-1) { 
_tmpitem.IsMonatActivated = __c.True;}
_tmp4 = _tmp4.replace("\u00a7","");
 }
_tmpitem.Name = _tmp4;
_tmpitem.UniqueID = _getuniqueid();
if ((_tmp3.Get(1)).equals((Object)("0"))) { 
_tmpitem.Abzug = __c.True;}
_tmpitem.ValUnit = BA.ObjectToString(_tmp3.Get(2));
_tmpitem.Value = BA.ObjectToString(_tmp3.Get(3));
_tmpitem.Quelle = (int) (BA.ObjectToNumber(_tmp3.Get(4)));
_tmpitem.Brutto = BA.ObjectToBoolean(_tmp3.Get(5));
// Every converted rule gets the euro sign as its unit, whatever field 2 held.
_tmpitem.ValUnit = "\u20ac";
// With seven fields the range is field 6 unless it is "0"; with eight fields it is field 7 unless
// it is empty. Other field counts leave VonBis as "".
if (_tmp3.getSize()==7 && (_tmp3.Get(6)).equals((Object)("0"))==__c.False) { 
_tmpitem.VonBis = BA.ObjectToString(_tmp3.Get(6));}
if (_tmp3.getSize()==8 && (_tmp3.Get(7)).equals((Object)(""))==__c.False) { 
_tmpitem.VonBis = BA.ObjectToString(_tmp3.Get(7));}
_lstcollection.Add((Object)(_tmpitem));
 }
// Replaces all stored rules and clears the rule cache, so _convertshiftrules, run right after in
// _proofforupdateshiftmonthrules, finds the converted rules by name.
_preparesaveshiftrule(_lstcollection);
global._dosyncextern = __c.True;
return "";
}
/**
 * Builds one _struschichtitem per shift in the app's shift order from clssql's per-shift lookups.
 */
public String  _convertnewshiftsystem() throws Exception{
clssql._struappsettings _appsettings = global._mysql._getappsettings();
List _lst = new List();
_lst.Initialize();
_lst.AddAll(_appsettings.ReihenfolgeSchichten);
for (int _i = 0; _i < _lst.getSize(); _i++) {
String _name = BA.ObjectToString(_lst.Get(_i));
_struschichtitem _item = new _struschichtitem();
// The position from _getschichtennamesname is reduced by one before it is used as the colour
// index.
int _pos = _mysql._getschichtennamesname(_name)-1;
_item.Initialize();
_item.Name = _name;
_item.Farbe = _mysql._getfarbenschichtenid(_pos);
_strucalcvalues _calcvalues = new _strucalcvalues();
_calcvalues.Initialize();
_calcvalues.IsSozialabgaben = _mysql._getissozialabgaben(_name);
_calcvalues.IsSpesen = _mysql._getisspesen(_name);
_calcvalues.IsUberstunden = _mysql._getisuberstunden(_name);
_calcvalues.IsZeitkonto = _mysql._getiszeitkonto(_name);
_calcvalues.IsZuschlaege = _mysql._getisschichtzuschlaegeschichten(_name);
_calcvalues.IsVollVersteuert = _mysql._isvollversteuert(_name);
_item.CalcValues = _calcvalues;
_item.Schichtzeiten = _mysql._getschichtzeiten(_name);
 }
return "";
}
/**
 * Rewrites a month stored in the old layout into day entries, but only when clssql reports the
 * month as not yet in the new database. The old layout is detected by a Stunden string that starts
 * with "0-0".
 */
public String  _convertolddata(String _monat,String _jahr) throws Exception{
int _m = (int)(Double.parseDouble(_monat));
int _y = (int)(Double.parseDouble(_jahr));
if (_mysql._ifnewdatabase(_m,_y)==__c.False) { 
String _wtd = _rd(_monat,_jahr);
List _lsttages = new List();
_lsttages.Initialize();
List _lstschichtnamen = _mysql._getschichtnamen();
// the old format starts with "0-0"
if ((_wtd).equals("") == false && (_wtd.substring(0,3)).equals("0-0")) { 
// The month's Stunden string is emptied before the old per-day lists are read and converted. If a
// later step throws, the month is left empty, and _getalldayentry catches the exception and
// returns an empty list.
_wd(_monat,_jahr,"");
List _lstolddata = _mysql._getmonthdata(_m,_y);
List _pausen_liste = _mysql._getplannedpausen(_m,_y);
List _arbeitsort_liste = _mysql._getmontharbeitsort(_m,_y);
List _arbeitszeiten_liste = _mysql._getmontharbeitszeiten(_m,_y);
List _regeln_liste = _mysql._getmonthregeln(_m,_y);
List _spesen_liste = _mysql._getmonthspesenlist(_m,_y);
for (int _i = 0; _i <= _lstolddata.getSize()-1; _i++) {
// two shifts per day
for (int _j = 0; _j <= 1; _j++) {
_strucdayentry _dayentry = new _strucdayentry();
_dayentry.Initialize();
_dayentry.Pausen.Initialize();
_dayentry.Regeln.Initialize();
_dayentry.SchichtID = Regex.Split("-",BA.ObjectToString(_lstolddata.Get(_i)))[_j];
// The shift id is used directly as an index into the list of shift names.
_dayentry.Schichtname = BA.ObjectToString(_lstschichtnamen.Get((int)(Double.parseDouble(_dayentry.SchichtID))));
// Slots whose name is "-1" or whose id is "-$-" produce no entry.
if ((_dayentry.Schichtname).equals("-1") || (_dayentry.SchichtID).equals("-$-")) { 
continue;
 }
_dayentry.Arbeitszeit = Regex.Split("\\$",BA.ObjectToString(_arbeitszeiten_liste.Get(_i)))[_j];
String _tmp = BA.ObjectToString(__c.ArrayToList(Regex.Split("\\$",BA.ObjectToString(_pausen_liste.Get(_i)))).Get(_j));
// "x" means the break was never set, so the shift's default break is taken from its time slots.
if ((_tmp).equals("x")) { 
_tmp = _convert_getpause(_dayentry.Schichtname,_dayentry.Arbeitszeit,(byte) (_j));}
_dayentry.Pausen = _converttolist(_tmp,"\\\u00a7");
_tmp = Regex.Split("-",BA.ObjectToString(_arbeitsort_liste.Get(_i)))[_j];
if ((_tmp).equals("0")) { 
_tmp = "";}
_dayentry.Notiz = _tmp;
_tmp = Regex.Split("-",BA.ObjectToString(_regeln_liste.Get(_i)))[_j];
if ((_tmp).equals("0")) { 
_tmp = "";}
// Removes the "0$" pieces and then splits the rest on "$"; for example "0$A$B" gives the rule ids
// ["A","B"].
_dayentry.Regeln = _converttolist(_tmp.replace("0$",""),"\\$");
_tmp = Regex.Split("-",BA.ObjectToString(_spesen_liste.Get(_i)))[_j];
if ((_tmp).equals("0")) { 
_tmp = "";}
_dayentry.Spesen = _convertspesenstringtoitem(_tmp);
// Colours are looked up by shift id minus one.
_dayentry.Schichtfarbe = _mysql._getfarbenschichtenid((int)(Double.parseDouble(_dayentry.SchichtID)-1.0));
_dayentry.Bereitschaftszeiten.Initialize();
// The old lists hold one element per day starting with day 1, so index 0 becomes Tag 1.
_dayentry.Tag = _i+1;
_dayentry.UniqueID = _getuniqueid();
_lsttages.Add((Object)(_dayentry));
 }
 }
// Writes the converted entries in the current layout, which also resets the month cache.
_setalldayentry(_monat,_jahr,_lsttages);
return "";
 }
 }
return "";
}
/**
 * Creates default settings (counted toward total hours, no standby times) for every known shift
 * name and saves them, replacing tmpfreetwo. _getschichtbezogen calls it when the stored value
 * lacks the "X" prefix.
 */
public String  _convertschichtbezogene() throws Exception{
List _lst = new List();
_lst.Initialize();
List _lstnames = global._mysql._getschichtnamen();
for (int _i = 0; _i < _lstnames.getSize(); _i++) {
String _name = BA.ObjectToString(_lstnames.Get(_i));
_struschichtbezogeneeinstellungen _item = new _struschichtbezogeneeinstellungen();
_item.Initialize();
_item.lstBereitschaftszeiten.Initialize();
_item.Schichtname = _name;
_item.NichtZuGesamtstundenBerechnen = __c.False;
_lst.Add((Object)(_item));
 }
_setschichtbezogen(_lst);
return "";
}
/**
 * For every shift, replaces each rule reference that is neither numeric nor "false" with the
 * UniqueID of the non-monthly rule of that name. A list whose first item is "-1" is skipped.
 */
public String  _convertshiftrules() throws Exception{
List _lstshiftnames = _mysql._getschichtnames();
for (int _i = 0; _i < _lstshiftnames.getSize(); _i++) {
String _tmp = BA.ObjectToString(_lstshiftnames.Get(_i));
List _items = _mysql._xtragetitemsfromschicht(_tmp);
if ((_items.Get(0)).equals((Object)("-1"))) { 
continue;}
// rule names are replaced by their unique ids
for (int _j = 0; _j <= _items.getSize()-1; _j++) {
if (__c.IsNumber(BA.ObjectToString(_items.Get(_j)))==__c.False && (_items.Get(_j)).equals((Object)("false"))==__c.False) { 
// If no rule has that name, _getrulewithname returns an uninitialized record, and its null
// UniqueID is what gets stored.
_items.Set(_j,(Object)(_getrulewithname(BA.ObjectToString(_items.Get(_j))).UniqueID));
 }
 }
_mysql._xtrasetitemsinschicht(_tmp,_items);
 }
return "";
}
/**
 * Parses a stored "name$value$picture" allowance. "0" or "" gives the default record named "!"
 * with the GeldProTag from the allowance settings. A bare name gets that default value and picture
 * "0". "A$12,50$0" gives Name "A", Wert "12,50", Bild "0". A two-field string makes Get(2) throw.
 */
public velveto.Verdienstplaner.clssql._strucspesenvorlage  _convertspesenstringtoitem(String _tmp) throws Exception{
clssql._strucspesenvorlage _r = new clssql._strucspesenvorlage();
_r.Initialize();
if ((_tmp).equals("0") || (_tmp).equals("")) { 
_r.Name = "!";
_r.Wert = _mysql._getspesensetting().GeldProTag;
_r.Bild = "";
 }else {
List _item = __c.ArrayToList(Regex.Split("\\$",_tmp));
if (_item.getSize()==1) { 
List _ni = new List();
_ni.Initialize();
_ni.Add(_item.Get(0));
_ni.Add((Object)(_mysql._getspesensetting().GeldProTag));
_ni.Add((Object)("0"));
_item = _ni;
 }
// Turns the substitute sign back into "-", reversing _convertspesentostring.
_item.Set(0,(Object)(_replacesign(BA.ObjectToString(_item.Get(0)),_replace_sign_spesen,"-")));
_r.Name = BA.ObjectToString(_item.Get(0));
_r.Wert = BA.ObjectToString(_item.Get(1));
_r.Bild = BA.ObjectToString(_item.Get(2));
 }
return _r;
}
/**
 * Inverse of _convertspesenstringtoitem, and it changes the record passed in. An uninitialized
 * record becomes the "!" default; an empty picture becomes "0". Name "A-B", value "5" and an empty
 * picture are stored as "A", U+00C6, "B$5$0". A name of a single section sign is stored as "0",
 * which reads back as the default.
 */
public String  _convertspesentostring(velveto.Verdienstplaner.clssql._strucspesenvorlage _spesen) throws Exception{
if (_spesen.IsInitialized==__c.False) { 
_spesen.Initialize();
_spesen.Name = "!";
_spesen.Wert = global._mysql._getspesensetting().GeldProTag;
 }
if ((_spesen.Bild).equals("")) { 
_spesen.Bild = "0";}
_spesen.Name = _replacesign(_spesen.Name,"-",_replace_sign_spesen);
String _strback = _spesen.Name+"$"+_spesen.Wert+"$"+_spesen.Bild;
if ((_spesen.Name).equals("\u00a7")) { 
_strback = "0";}
return _strback;
}
/**
 * Splits with a regex, so callers pass escaped splitters such as "\\$", and it drops empty pieces;
 * "a$$b" with "\\$" gives ["a","b"].
 */
public anywheresoftware.b4a.objects.collections.List  _converttolist(String _str,String _splitter) throws Exception{
List _lst = new List();
_lst.Initialize();
List _item = __c.ArrayToList(Regex.Split(_splitter,_str));
for (int _i = 0; _i < _item.getSize(); _i++) {
String _tmp = BA.ObjectToString(_item.Get(_i));
if ((_tmp).equals("") == false) { 
_lst.Add((Object)(_tmp));}
 }
return _lst;
}
/**
 * Backslashes are stripped from the splitter, so the escaped form used for _converttolist can be
 * passed too. Leading empty items are lost because the join only starts at the first non-empty
 * value: ["","b"] gives "b", while ["a","","c"] gives "a", two separators, "c".
 */
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _lst,String _splitter) throws Exception{
_splitter = _splitter.replace("\\","");
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
Object _item = _lst.Get(_i);
if ((_tmp).equals("")) { 
_tmp = BA.ObjectToString(_item);}
else {
_tmp = _tmp+_splitter+BA.ObjectToString(_item);}
 }
return _tmp;
}
/**
 * Unlike _converttostring, every item keeps its position: ["a","","c"] joined with "|" gives "a|
 * |c". _prepareloadshiftrule reads a blank back as an empty value.
 */
public String  _converttostring2(anywheresoftware.b4a.objects.collections.List _lst,String _splitter) throws Exception{
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
Object _item = _lst.Get(_i);
if ((_tmp).equals("") == false) { 
_tmp = _tmp+_splitter;}
// empty values are stored as a blank so that no field gets lost on splitting
if ((_item).equals((Object)(""))) { 
_item = (Object)(" ");}
_tmp = _tmp+BA.ObjectToString(_item);
 }
return _tmp;
}
/**
 * Removes the first birthday with the given UniqueID and saves. An empty id or an id that is not
 * found returns without writing.
 */
public String  _deletebirthday(velveto.Verdienstplaner.clssqlex._strucbirthday _sbirthday) throws Exception{
List _loadlist = _loadbirthdaylist();
if ((_sbirthday.UniqueID).equals("")) { 
return "";}
int _cnt = -1;
for (int _i = 0; _i <= _loadlist.getSize()-1; _i++) {
if ((_sbirthday.UniqueID).equals(((_strucbirthday)_loadlist.Get(_i)).UniqueID)) { 
_cnt = _i;
break;
 }
 }
if (_cnt==-1) { 
return "";}
_loadlist.RemoveAt(_cnt);
_savebirthdaylist(_loadlist);
return "";
}
public String  _deleteschichtdata(String _schichtname) throws Exception{
_mysql._schichtzeitendelete(_schichtname);
return "";
}
/**
 * Removes the first rule with the given UniqueID; the list is only saved, and the cache cleared,
 * when a rule was found.
 */
public String  _deleteshiftrule(String _uid) throws Exception{
List _lst = _prepareloadshiftrule();
int _cnt = -1;
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
if ((((_strushiftrule)(_lst.Get(_i))).UniqueID).equals(_uid)) { 
_cnt = _i;
break;
 }
 }
if (_cnt>-1) { 
_lst.RemoveAt(_cnt);
_preparesaveshiftrule(_lst);
 }
return "";
}
/**
 * Returns the day entries of a month. It converts old data first, then splits the Stunden string
 * into records on U+00BC and into fields on U+2555, in the order written by _setalldayentry. The
 * result is cached under "month.year"; "3" and "03" count as different keys.
 */
public anywheresoftware.b4a.objects.collections.List  _getalldayentry(String _monat,String _jahr) throws Exception{
List _lstresult = new List();
_lstresult.Initialize();
// Fast reading ignores _monat and _jahr and returns the preloaded list.
if (_isfastread==__c.True) { 
return _lstfastreadmonth;}
if ((_monat+"."+_jahr).equals(_tmpoldmonthyear) == false || _tmpmymonth.IsInitialized()==__c.False) { 
try {
_convertolddata(_monat,_jahr);
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _lstresult;
 }
List _lstdaydata = __c.ArrayToList(Regex.Split("\\\u00bc",_rd(_monat,_jahr)));
List _lstschichtnamen = _mysql._getschichtnamen();
for (int _i = 0; _i < _lstdaydata.getSize(); _i++) {
String _tmp = BA.ObjectToString(_lstdaydata.Get(_i));
// An empty month string splits into one empty record, so the result is an empty list.
if ((_tmp).equals("")) { 
break;}
List _sp = new List();
_sp.Initialize();
_strucdayentry _item = new _strucdayentry();
_item.Initialize();
try {
_sp.AddAll(__c.ArrayToList(Regex.Split("\\\u2555",_tmp)));
// Notes are stored with "-" replaced by the section sign, which is undone here.
String _notiz = BA.ObjectToString(_sp.Get(3)).replace("\u00a7","-");
_item.Tag = (int) (BA.ObjectToNumber(_sp.Get(0)));
_item.Arbeitszeit = BA.ObjectToString(_sp.Get(1));
_item.Pausen = _mysql._converttolistsetting(BA.ObjectToString(_sp.Get(2)),"\\\u2534");
_item.Notiz = _notiz;
_item.Schichtfarbe = BA.ObjectToString(_sp.Get(4));
_item.SchichtID = BA.ObjectToString(_sp.Get(5));
_item.Regeln = _mysql._converttolistsetting(BA.ObjectToString(_sp.Get(6)),"\\\u2534");
_item.UniqueID = BA.ObjectToString(_sp.Get(7));
_item.Monat = (int) (Double.parseDouble(_monat));
_item.Jahr = (int) (Double.parseDouble(_jahr));
if (_item.Notiz.equals("null")) { 
_item.Notiz = "";}
try {
_item.Spesen = _convertspesenstringtoitem(BA.ObjectToString(_sp.Get(8)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogColor("Kompatibilit\u00e4tsmodus gestartet",-16711936);
_item.Spesen = _repairspesenguido(BA.ObjectToString(_sp.Get(8)));
 }
try {
String _pausen = BA.ObjectToString(_item.Pausen.Get(0));
if ((_pausen).equals("") == false) { 
// old break format without a time range
if (_pausen.indexOf("-")==-1) { 
_item.Pausen.Set(0,(Object)("00:00-00:00"));
 }
 }else {
_item.Pausen.Set(0,(Object)("00:00-00:00"));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
// older entries have fewer fields
if (_sp.getSize()==10) { 
_sp.Add((Object)(""));
 }
if (_sp.getSize()==11) { 
_sp.Add((Object)(""));
 }
// the day's icon came as a thirteenth field; older entries and an empty icon have twelve
if (_sp.getSize()==12) { 
_sp.Add((Object)(""));
 }
if ((_sp.Get(9)).equals((Object)("placeholder")) || (_sp.Get(9)).equals((Object)(""))) { 
_sp.Set(9,(Object)("0"));}
// _setalldayentry writes an empty standby list as a blank, which is turned back into "" here.
if ((_sp.Get(10)).equals((Object)("placeholder")) || (_sp.Get(10)).equals((Object)(" "))) { 
_sp.Set(10,(Object)(""));}
_item.BlinkIntervall = BA.ObjectToString(_sp.Get(9));
_item.Bereitschaftszeiten = _mysql._converttolistsetting(BA.ObjectToString(_sp.Get(10)),"\\\u2534");
_item.Schraffur = BA.ObjectToString(_sp.Get(11));
_item.Icon = BA.ObjectToString(_sp.Get(12));
// An empty id becomes 99 and, unless there are more than 99 shift names, fails the range check
// below, so the entry is dropped.
if ((_item.SchichtID).equals("")) { 
_item.SchichtID = BA.NumberToString(99);}
int _id = (int) (Double.parseDouble(_item.SchichtID));
// Entries whose id is past the end of the name list, or whose name slot is "-$-", are left out of
// the result.
if (_id<=_lstschichtnamen.getSize()-1) {
for (int _p = 0; _p <= _item.Pausen.getSize()-1; _p++) {
// A single "00:00" break is widened to the range form "00:00-00:00".
if (BA.ObjectToString(_item.Pausen.Get(_p)).equals("00:00")) { 
_item.Pausen.Set(_p,(Object)("00:00-00:00"));}
 }
if ((_lstschichtnamen.Get(_id)).equals((Object)("-$-"))==__c.False) { 
_item.Schichtname = BA.ObjectToString(_lstschichtnamen.Get(_id));
_lstresult.Add((Object)(_item));
 }
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
 }
_tmpmymonth = _lstresult;
_tmpoldmonthyear = _monat+"."+_jahr;
return _lstresult;
 }
return _tmpmymonth;
}
/**
 * Returns the commute settings, cached while the record's IsInitialized is true; _setfahrtweg
 * clears it. The stored value holds seven fields split on U+2534, in the order written by
 * _setfahrtweg. An empty setting gives zero values with IsPKW true and Aktiv false.
 */
public velveto.Verdienstplaner.clssqlex._strufahrtweg  _getfahrtweg() throws Exception{
if (_tmpfahrtweg.IsInitialized==__c.True) { 
return _tmpfahrtweg;
 }
String _tmp = _mysql._getsetting("tmpfreethirtyone");
_strufahrtweg _r = new _strufahrtweg();
_r.Initialize();
_r.Aktiv = __c.False;
if ((_tmp).equals("")) { 
_r.FahrzeitTag = "0";
_r.IsPKW = __c.True;
_r.KMTag = "0";
_r.PreisMonatskarte = "0";
_r.StauTag = "0";
_r.Verbrauch = "0";
_tmpfahrtweg = _r;
 }else {
List _tmp2 = __c.ArrayToList(Regex.Split("\\\u2534",_tmp));
_r.Aktiv = BA.ObjectToBoolean(_tmp2.Get(0));
_r.FahrzeitTag = BA.ObjectToString(_tmp2.Get(1));
_r.IsPKW = BA.ObjectToBoolean(_tmp2.Get(2));
_r.KMTag = BA.ObjectToString(_tmp2.Get(3));
_r.PreisMonatskarte = BA.ObjectToString(_tmp2.Get(4));
_r.StauTag = BA.ObjectToString(_tmp2.Get(5));
_r.Verbrauch = BA.ObjectToString(_tmp2.Get(6));
_tmpfahrtweg = _r;
 }
return _r;
}
/**
 * Reads PresetsInterval as "X" followed by key-U+2555-value pairs separated by U+00BC. A value
 * without the prefix, or an empty one, returns an uninitialized Map, so callers must check
 * IsInitialized. A pair without U+2555 makes _items[1] throw.
 */
public anywheresoftware.b4a.objects.collections.Map  _getintervall() throws Exception{
Map _m = new Map();
String _x = global._mysql._getsetting("PresetsInterval");
_x = _x.startsWith(_startstring)==__c.False ? "" : _x.substring(_startstring.length());
List _y = __c.ArrayToList(Regex.Split("\\\u00bc",_x));
if (_isentryinlist(_y)==__c.True) { 
_m.Initialize();
for (int _a = 0; _a < _y.getSize(); _a++) {
String _tmp = BA.ObjectToString(_y.Get(_a));
String[] _items = Regex.Split("\\\u2555",_tmp);
_m.Put((Object)(_items[0]),(Object)(_items[1]));
 }
 }
return _m;
}
/**
 * Reloads the kk table for _year on every call and returns its names.
 */
public anywheresoftware.b4a.objects.collections.List  _getkk_auflistung(int _year) throws Exception{
_loaddata(_year);
return _lstindentification;
}
/**
 * Returns the value stored under the given name for the loaded year, or "1,0" when the name is
 * missing. _year is only used when nothing is loaded yet; after that, the values of the year
 * loaded last are returned.
 */
public String  _getkk_value(String _indenfication,int _year) throws Exception{
if (_lstindentification.IsInitialized()==__c.False) { 
_loaddata(_year);}
for (int _i = 0; _i <= _lstindentification.getSize()-1; _i++) {
if ((_lstindentification.Get(_i)).equals((Object)(_indenfication))) { 
return BA.ObjectToString(_lstresult.Get(_i));
 }
 }
// default when no value is given
return "1,0";
}
/**
 * Collects the active monthly rules that apply to the given month. An empty VonBis applies to
 * every month, and a value without "-" is one month. The returned list stays uninitialized when
 * monthly rules exist but none match.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthruleaftermonth(int _monat,int _jahr) throws Exception{
List _lstreturn = new List();
List _lst = _getshiftrulespreset(__c.True);
if (_lst.IsInitialized()==__c.False) { 
_lstreturn.Initialize();}
else {
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strushiftrule _tmp = _getrulewithunique(BA.ObjectToString(_lst.Get(_i)));
if (_tmp.IsMonat==__c.True && _tmp.IsMonatActivated==__c.True) { 
String _tv = _tmp.VonBis;
if ((_tv).equals("")) { 
if (_lstreturn.IsInitialized()==__c.False) { 
_lstreturn.Initialize();}
_lstreturn.Add((Object)(_tmp));
 }else if(_tv.indexOf("-")==-1) { 
// a single month
if ((_tv).equals(global._format(getActivityBA(),_monat-1)+"_"+BA.NumberToString(_jahr))) { 
if (_lstreturn.IsInitialized()==__c.False) { 
_lstreturn.Initialize();}
_lstreturn.Add((Object)(_tmp));
 }
 }else {
// a range "MMYYYY-MMYYYY"
try {
String[] _range = Regex.Split("-",_tv);
String _startmonth = _range[0].substring(0,2);
String _startyear = _range[0].substring(2,6);
String _endmonth = _range[1].substring(0,2);
String _endyear = _range[1].substring(2,6);
// Months are counted as year*12+month. A range from month 11 of year Y to month 2 of Y+1 gives
// 12Y+11 to 12Y+14, so months 11, 12, 1 and 2 are inside. A range that does not parse is logged
// and the rule is skipped.
int _s = (int) (Double.parseDouble(_startyear)*12.0+Double.parseDouble(_startmonth));
int _e = (int) (Double.parseDouble(_endmonth)+Double.parseDouble(_endyear)*12.0);
int _h = _jahr*12+_monat;
if (_h>=_s && _h<=_e) { 
if (_lstreturn.IsInitialized()==__c.False) { 
_lstreturn.Initialize();}
_lstreturn.Add((Object)(_tmp));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
 }
 }
 }
 }
return _lstreturn;
}
public anywheresoftware.b4a.objects.collections.List  _getmonthruleuniques() throws Exception{
return _getshiftrulespreset(__c.True);
}
/**
 * Returns the first non-monthly rule with the given name. If none is found, it returns an
 * uninitialized record whose fields are null.
 */
public velveto.Verdienstplaner.clssqlex._strushiftrule  _getrulewithname(String _name) throws Exception{
List _lst = _prepareloadshiftrule();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strushiftrule _item = (_strushiftrule)(_lst.Get(_i));
if ((_item.Name).equals(_name)) { 
if (_item.IsMonat==__c.False) { 
return _item;}
 }
 }
return new _strushiftrule();
}
/**
 * Looks up by UniqueID, monthly or not; a miss gives an uninitialized record with null fields.
 */
public velveto.Verdienstplaner.clssqlex._strushiftrule  _getrulewithunique(String _name) throws Exception{
List _lst = _prepareloadshiftrule();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strushiftrule _item = (_strushiftrule)(_lst.Get(_i));
if ((_item.UniqueID).equals(_name)) { 
return _item;
 }
 }
return new _strushiftrule();
}
/**
 * Returns the settings for a shift and creates them on a miss. A new entry with a fresh UID is
 * saved and then read back through a recursive call, with clssql's _fastload switched off for that
 * time and restored afterwards.
 */
public velveto.Verdienstplaner.clssqlex._struschichtbezogeneeinstellungen  _getschichtbezeinstellungen(String _schichtname) throws Exception{
List _loadlist = _getschichtbezogen();
boolean _fastload = _mysql._fastload;
try {
for (int _i = 0; _i < _loadlist.getSize(); _i++) {
_struschichtbezogeneeinstellungen _tmp = (_struschichtbezogeneeinstellungen)(_loadlist.Get(_i));
if ((_tmp.Schichtname).equals(_schichtname)) { 
return _tmp;
 }
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log("Keine Schichtbezogene Eintr\u00e4ge");
 }
// not found: create a default entry and read it back
if (_fastload==__c.True) { 
_mysql._fastload = __c.False;}
_struschichtbezogeneeinstellungen _item = new _struschichtbezogeneeinstellungen();
_item.Initialize();
_item.lstBereitschaftszeiten.Initialize();
_item.NichtZuGesamtstundenBerechnen = __c.False;
_item.Schichtname = _schichtname;
_item.UID = _getuniqueid();
_addsetschichtbezeinstellungen(_item);
_item = _getschichtbezeinstellungen(_schichtname);
_mysql._fastload = _fastload;
return _item;
}
/**
 * Parses tmpfreetwo after the "X" prefix: records on U+00BC, and fields on U+2555 as name,
 * not-counted flag, standby times split on U+2534, and UID. Only entries for shifts that still
 * exist are kept. The list is cached only when the stored part is non-empty.
 */
public anywheresoftware.b4a.objects.collections.List  _getschichtbezogen() throws Exception{
if (_tmpschichtbezogen.IsInitialized()==__c.True) { 
return _tmpschichtbezogen;
 }
List _lst = new List();
_lst.Initialize();
String _tmp = _mysql._getsetting("tmpfreetwo");
// Without the prefix, default entries for all shifts are written first and then read again.
if (_tmp.startsWith(_startstring)==__c.False) { 
_convertschichtbezogene();
_tmp = _mysql._getsetting("tmpfreetwo");
 }
_tmp = _tmp.substring(_startstring.length());
if ((_tmp).equals("") == false) { 
List _tmp2 = __c.ArrayToList(Regex.Split("\\\u00bc",_tmp));
for (int _i = 0; _i < _tmp2.getSize(); _i++) {
List _tmp3 = new List();
_tmp3.Initialize();
_tmp3.AddAll(__c.ArrayToList(Regex.Split("\\\u2555",BA.ObjectToString(_tmp2.Get(_i)))));
_struschichtbezogeneeinstellungen _item = new _struschichtbezogeneeinstellungen();
_item.Initialize();
// When the standby field is empty, the split drops it and leaves two fields.
if (_tmp3.getSize()==2) { 
_tmp3.Add((Object)(""));}
// _setschichtbezogen writes only three fields, so a stored entry has no UID, and each uncached
// parse assigns a fresh one.
if (_tmp3.getSize()==3) { 
_tmp3.Add((Object)(_getuniqueid()));}
_item.Initialize();
_item.Schichtname = BA.ObjectToString(_tmp3.Get(0));
_item.NichtZuGesamtstundenBerechnen = BA.ObjectToBoolean(_tmp3.Get(1));
_item.lstBereitschaftszeiten = _mysql._converttolistsetting(BA.ObjectToString(_tmp3.Get(2)),"\\\u2534");
_item.UID = BA.ObjectToString(_tmp3.Get(3));
// _converttolistsetting may give null, which is replaced by an empty list so callers can iterate.
if (_item.lstBereitschaftszeiten== null) { 
List _empty = new List();
_empty.Initialize();
_item.lstBereitschaftszeiten = _empty;
 }
if (_isshiftexists(BA.ObjectToString(_tmp3.Get(0)))==__c.True) { 
_lst.Add((Object)(_item));
 }
 }
_tmpschichtbezogen = _lst;
 }
return _lst;
}
/**
 * Returns the UniqueIDs of the rules whose IsMonat equals _monat. The list stays uninitialized
 * when there are none, which _getmonthruleaftermonth checks.
 */
public anywheresoftware.b4a.objects.collections.List  _getshiftrulespreset(boolean _monat) throws Exception{
List _lst = _prepareloadshiftrule();
List _lsttmp = new List();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strushiftrule _tmp = (_strushiftrule)(_lst.Get(_i));
if (_tmp.IsMonat==_monat) { 
if (_lsttmp.IsInitialized()==__c.False) { 
_lsttmp.Initialize();}
_lsttmp.Add((Object)(_tmp.UniqueID));
 }
 }
return _lsttmp;
}
public anywheresoftware.b4a.objects.collections.List  _getshiftruleuniques() throws Exception{
return _getshiftrulespreset(__c.False);
}
/**
 * Joins the last five digits of the current time in milliseconds with a random number from 0 to
 * 9998. For example, a time ending in 12345 with a random 42 gives "1234542", so ids are 6 to 9
 * characters long.
 */
public String  _getuniqueid() throws Exception{
String _tmp = BA.NumberToString(DateTime.getNow());
_tmp = _tmp.substring(_tmp.length()-5);
return _tmp+BA.NumberToString(__c.Rnd(0,9999));
}
/**
 * Returns the allowance wage for a month. The base is the month's calculation wage, replaced by
 * the user's own value (commas turned into dots) when that is active and non-empty. A stored
 * monthly value wins unless it is "" or "0".
 */
public String  _getzuschlagsstundenlohnmonat(int _monat,int _jahr) throws Exception{
List _lst = _loadzuschlagsstundenlohn();
String _berechnungsgehalt = global._mysql._getberechnungsgehalt(_monat,_jahr);
if (global._mysql._getcalcsettings().OwnShiftAllowanceHourActivated) {
String _own = global._mysql._getcalcsettings().OwnShiftAllowanceHoursValue;
if ((_own).equals("") == false) { 
_berechnungsgehalt = _own.replace(",",".");
 }
 }
if (_lst.IsInitialized()==__c.True) { 
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strumonatswert _tmp = (_strumonatswert)(_lst.Get(_i));
if (_tmp.Monat==_monat && _tmp.Jahr==_jahr) { 
String _m = _tmp.Value;
if ((_m).equals("") || (_m).equals("0")) { 
return _berechnungsgehalt;}
return _m;
 }
 }
 }
return _berechnungsgehalt;
}
/**
 * Same precedence as _getzuschlagsstundenlohnmonat, but the fallback is _alternativwert instead of
 * the month's calculation wage.
 */
public String  _getzuschlagsstundenlohnmonatschicht(int _monat,int _jahr,String _schichtname,String _alternativwert) throws Exception{
List _lst = _loadzuschlagsstundenlohn();
if (global._mysql._getcalcsettings().OwnShiftAllowanceHourActivated) {
String _own = global._mysql._getcalcsettings().OwnShiftAllowanceHoursValue;
if ((_own).equals("") == false) { 
_alternativwert = _own.replace(",",".");
 }
 }
if (_lst.IsInitialized()==__c.True) { 
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strumonatswert _tmp = (_strumonatswert)(_lst.Get(_i));
if (_tmp.Monat==_monat && _tmp.Jahr==_jahr) { 
String _m = _tmp.Value;
if ((_m).equals("") || (_m).equals("0")) { 
return _alternativwert;}
return _m;
 }
 }
 }
return _alternativwert;
}
/**
 * Must be called before anything else: innerInitialize resets all fields, and _mysql then becomes
 * the shared global instance.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_mysql = global._mysql;
return "";
}
/**
 * Treats a list whose first item is "" as empty; the single empty piece from splitting "" is such
 * a list.
 */
public boolean  _isentryinlist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
if (_lst.getSize()==0) { 
return __c.False;}
else if((_lst.Get(0)).equals((Object)(""))) { 
return __c.False;}
return __c.True;
}
/**
 * A month counts as empty when its Stunden string is "" or "0-0". _rd inserts a dummy row when the
 * month has none, so the check can write to the database.
 */
public boolean  _ismonthempty(String _monat,String _jahr) throws Exception{
String _stunden = _rd(_monat,_jahr);
if ((_stunden).equals("") || (_stunden).equals("0-0")) { 
return __c.True;
 }
return __c.False;
}
public boolean  _isshiftexists(String _schichtname) throws Exception{
List _tmplst = global._mysql._getschichtnamen();
for (int _i = 0; _i < _tmplst.getSize(); _i++) {
if ((_schichtname).equals(BA.ObjectToString(_tmplst.Get(_i)))) { 
return __c.True;}
 }
return __c.False;
}
/**
 * Parses the birthdays after the "X" prefix: records on U+00BC, and fields on U+2555 as name, day,
 * month, year, reminder flag, alarm time, time, id and optional colour. The list is cached when
 * the stored part is non-empty. A record with fewer than eight fields throws to the caller.
 */
public anywheresoftware.b4a.objects.collections.List  _loadbirthdaylist() throws Exception{
if (_tmpbirthday.IsInitialized()==__c.True) { 
return _tmpbirthday;
 }
List _lst = new List();
_lst.Initialize();
String _tmp = _rd_birtday();
if ((_tmp).equals("") == false) { 
String[] _d = Regex.Split("\\"+"\u00bc",_tmp);
for (String _tmp2 : _d) {
String[] _itemd = Regex.Split("\\"+"\u2555",_tmp2);
_strucbirthday _item = new _strucbirthday();
_item.Initialize();
_item.Name = _itemd[0];
_item.Tag = (int) (Double.parseDouble(_itemd[1]));
_item.Monat = (int) (Double.parseDouble(_itemd[2]));
_item.Jahr = (int) (Double.parseDouble(_itemd[3]));
_item.boolErinnerung = BA.ObjectToBoolean(_itemd[4]);
_item.Alarmzeit = (long) (Double.parseDouble(_itemd[5]));
_item.Uhrzeit = _itemd[6];
_item.UniqueID = _itemd[7];
// entries without a stored colour get the default font colour
if (_itemd.length==8) { 
_item.Farbe = BA.NumberToString(modlayout._getcolorfont(getActivityBA(),"0112"));
 }else {
_item.Farbe = _itemd[8];
 }
_lst.Add((Object)(_item));
 }
_tmpbirthday = _lst;
 }
return _lst;
}
public String  _loadcontainerdata() throws Exception{
return "";
}
/**
 * On first use, copies kk.db from the assets into internal storage. Then, for each row, it stores
 * Name and the value of the "Dat" column for the chosen year in the two parallel lists, replacing
 * what they held.
 */
public String  _loaddata(int _year) throws Exception{
SQL _sql = new SQL();
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
if (File.Exists(File.getDirInternal(),"kk.db")==__c.False) { 
File.Copy(File.getDirAssets(),"xls/kk.db",File.getDirInternal(),"kk.db");
 }
_sql.Initialize(File.getDirInternal(),"kk.db",__c.False);
// the year is clamped to the range 2016..2017
int _y = 2017;
if (_year<=2017) { 
_y = _year;}
if (_y<2016) { 
_y = 2016;}
_lstindentification.Initialize();
_lstresult.Initialize();
_cur.setObject(_sql.ExecQuery("SELECT * FROM kk"));
_cur.setPosition(0);
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
String _tmp = _cur.GetString("Dat"+BA.NumberToString(_y));
String _name = _cur.GetString("Name");
_lstindentification.Add((Object)(_name));
_lstresult.Add((Object)(_tmp));
 }
_cur.Close();
_sql.Close();
return "";
}
/**
 * Runs the shift conversion once, while tmpfreethirtytwo is empty; it returns null on both paths.
 */
public anywheresoftware.b4a.objects.collections.List  _loadschichtdata() throws Exception{
if ((global._mysql._getsetting("tmpfreethirtytwo")).equals("")) { 
_convertnewshiftsystem();
global._mysql._getsetting("tmpfreethirtytwo");
 }
return null;
}
/**
 * Reparses tmpfreetwentyeight on every call. Records are split on "|" and fields on "$": shift
 * name, night from, night to, night value, Sunday value, holiday value, inactive list on the
 * section sign, id and calculation wage. Fewer than nine fields make a Get throw to the caller.
 */
public anywheresoftware.b4a.objects.collections.List  _loadshiftallowance() throws Exception{
_tmpmyschichtschichtzuschlag.Initialize();
String _item = _mysql._getsetting("tmpfreetwentyeight");
if ((_item).equals("")) { 
return _tmpmyschichtschichtzuschlag;}
String[] _temp = Regex.Split("\\|",_item);
for (String _entry : _temp) {
// Rewrites the pair joined by "&" into two "$"-separated fields before splitting.
String _it = _entry.replace("placeholder&placeholder","placeholder$placeholder");
List _itemsd = __c.ArrayToList(Regex.Split("\\$",_it));
_strucschichtschichtzuschläge _tmp = new _strucschichtschichtzuschläge();
_tmp.Initialize();
_tmp.Schichtname = BA.ObjectToString(_itemsd.Get(0));
_tmp.Nacht_Von = BA.ObjectToString(_itemsd.Get(1));
_tmp.Nacht_Bis = BA.ObjectToString(_itemsd.Get(2));
_tmp.Nacht_Wert = BA.ObjectToString(_itemsd.Get(3));
_tmp.Sonntag_Wert = BA.ObjectToString(_itemsd.Get(4));
_tmp.Feiertag_Wert = BA.ObjectToString(_itemsd.Get(5));
_tmp.lstEigeneInaktiv = _mysql._converttolistsetting(BA.ObjectToString(_itemsd.Get(6)),"\\\u00a7");
// A placeholder id gets a fresh id, which is only stored once the list is saved.
if ((_itemsd.Get(7)).equals((Object)("placeholder"))) { 
_itemsd.Set(7,(Object)(_getuniqueid()));}
_tmp.UniqueID = BA.ObjectToString(_itemsd.Get(7));
String _calcopener = BA.ObjectToString(_itemsd.Get(8));
// A missing calculation wage is filled with the calculation wage of the current month and year.
if ((_itemsd.Get(8)).equals((Object)("placeholder")) || (_calcopener).equals("")) { 
int _month = DateTime.GetMonth(DateTime.getNow());
_itemsd.Set(8,(Object)(global._mysql._getberechnungsgehalt(_month,DateTime.GetYear(DateTime.getNow()))));}
_tmp.Berechnungslohn = BA.ObjectToString(_itemsd.Get(8));
_tmpmyschichtschichtzuschlag.Add((Object)(_tmp));
 }
return _tmpmyschichtschichtzuschlag;
}
/**
 * Reads tmpfreethirty, which must start with U+2569, or it counts as empty. Entries are split on
 * "|" and fields on "&" as year, month and value. Two fields give the value "0", which the getters
 * treat as not set. An empty list is returned uninitialized and is not cached.
 */
public anywheresoftware.b4a.objects.collections.List  _loadzuschlagsstundenlohn() throws Exception{
if (_lstfastreadstundenlohnmonatzuschlag.IsInitialized()==__c.True) { 
return _lstfastreadstundenlohnmonatzuschlag;
 }
String _tmp = _mysql._getsetting("tmpfreethirty");
List _lst = new List();
String _x = (_tmp.startsWith("\u2569")==__c.False ? "" : _tmp).replace("\u2569","");
if ((_x).equals("") == false) { 
_lst.Initialize();
List _x1 = __c.ArrayToList(Regex.Split("\\|",_x));
for (int _i = 0; _i < _x1.getSize(); _i++) {
String _x2 = BA.ObjectToString(_x1.Get(_i));
// 0 = year, 1 = month, 2 = value
List _array = __c.ArrayToList(Regex.Split("\\&",_x2));
_strumonatswert _item = new _strumonatswert();
_item.Initialize();
_item.Jahr = (int) (BA.ObjectToNumber(_array.Get(0)));
_item.Monat = (int) (BA.ObjectToNumber(_array.Get(1)));
if (_array.getSize()==3) { 
_item.Value = BA.ObjectToString(_array.Get(2));
 }else {
_item.Value = "0";
 }
_lst.Add((Object)(_item));
 }
_lstfastreadstundenlohnmonatzuschlag = _lst;
 }
return _lst;
}
/**
 * Parses the rules into 14 fields each, in the order written by _preparesaveshiftrule. Unlike the
 * birthday reader, a value without the "X" prefix is parsed as it is. The list is cached only when
 * the stored value is non-empty.
 */
public anywheresoftware.b4a.objects.collections.List  _prepareloadshiftrule() throws Exception{
if (_tmpentrysshiftrule.IsInitialized()==__c.True) { 
return _tmpentrysshiftrule;
 }
String _tmp = _rd_rule();
String[] _trenner = Regex.Split("\\"+"\u00bc",_tmp);
List _lst = new List();
_lst.Initialize();
if ((_tmp).equals("") == false) { 
for (String _item : _trenner) {
List _item2 = __c.ArrayToList(Regex.Split("\\"+"\u2555",_item));
_strushiftrule _item3 = new _strushiftrule();
_item3.Initialize();
_item3.Abzug = BA.ObjectToBoolean(_item2.Get(0));
_item3.Brutto = BA.ObjectToBoolean(_item2.Get(1));
_item3.IsMonat = BA.ObjectToBoolean(_item2.Get(2));
_item3.IsMonatActivated = BA.ObjectToBoolean(_item2.Get(3));
_item3.Name = BA.ObjectToString(_item2.Get(4));
_item3.Quelle = (int) (BA.ObjectToNumber(_item2.Get(5)));
_item3.UniqueID = BA.ObjectToString(_item2.Get(6));
_item3.Value = BA.ObjectToString(_item2.Get(7));
_item3.ValUnit = BA.ObjectToString(_item2.Get(8));
// a blank stands for an empty value
if ((_item2.Get(9)).equals((Object)(" "))==__c.False) { 
_item3.VonBis = BA.ObjectToString(_item2.Get(9));}
_item3.VersetztBezahlt = BA.ObjectToBoolean(_item2.Get(10));
if ((_item2.Get(11)).equals((Object)(" "))==__c.False) { 
_item3.Prozent = BA.ObjectToString(_item2.Get(11));}
if ((_item2.Get(12)).equals((Object)(" "))==__c.False) { 
_item3.tmp2 = BA.ObjectToString(_item2.Get(12));}
if ((_item2.Get(13)).equals((Object)(" "))==__c.False) { 
_item3.tmp3 = BA.ObjectToString(_item2.Get(13));}
// A rule whose Name equals global._fsc is kept out of the list and sets global._testversion to
// false.
if ((_item3.Name).equals(global._fsc)) { 
global._testversion = __c.False;
 }else {
_lst.Add((Object)(_item3));
 }
 }
_tmpentrysshiftrule = _lst;
 }
return _lst;
}
/**
 * Joins each rule's 14 fields with U+2555 through _converttostring2, so empty values keep their
 * position as blanks, and joins the rules with U+00BC. Booleans are written as "true" or "false"
 * for ObjectToBoolean to read back.
 */
public String  _preparesaveshiftrule(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strushiftrule _item = (_strushiftrule)(_lst.Get(_i));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"\u00bc";}
List _tmpl = new List();
_tmpl.Initialize();
_tmpl.Add((Object)(_item.Abzug));
_tmpl.Add((Object)(_item.Brutto));
_tmpl.Add((Object)(_item.IsMonat));
_tmpl.Add((Object)(_item.IsMonatActivated));
_tmpl.Add((Object)(_item.Name));
_tmpl.Add((Object)(_item.Quelle));
_tmpl.Add((Object)(_item.UniqueID));
_tmpl.Add((Object)(_item.Value));
_tmpl.Add((Object)(_item.ValUnit));
_tmpl.Add((Object)(_item.VonBis));
_tmpl.Add((Object)(_item.VersetztBezahlt));
_tmpl.Add((Object)(_item.Prozent));
_tmpl.Add((Object)(_item.tmp2));
_tmpl.Add((Object)(_item.tmp3));
_tmp = _tmp+_converttostring2(_tmpl,"\u2555");
 }
// _wd_rule adds the "X" prefix and marks the data for the external sync.
_wd_rule(_tmp);
// clears the cache
_tmpentrysshiftrule = new List();
return "";
}
/**
 * Returns the birthdays that fall on the given day and month, whatever their year.
 */
public anywheresoftware.b4a.objects.collections.List  _proofbirthday(int _tag,int _monat) throws Exception{
List _lst = new List();
_lst.Initialize();
List _birthdays = _loadbirthdaylist();
for (int _i = 0; _i < _birthdays.getSize(); _i++) {
_strucbirthday _item = (_strucbirthday)(_birthdays.Get(_i));
if (_item.Tag==_tag && _item.Monat==_monat) { 
_lst.Add((Object)(_item));
 }
 }
return _lst;
}
/**
 * Runs the rule conversion once: while tmpfreethree lacks the prefix, monthly rules are converted
 * first so that _convertshiftrules can find their ids. Saving them adds the prefix, so later calls
 * skip the conversion. It then fills the rule cache.
 */
public String  _proofforupdateshiftmonthrules() throws Exception{
if (_mysql._getsetting("tmpfreethree").startsWith(_startstring)==__c.False) { 
_convertmonthrules();
_convertshiftrules();
 }
_prepareloadshiftrule();
return "";
}
/**
 * Reads the month's Stunden string. If the month has no row, a dummy row is created and the query
 * repeated. Any failure is logged and returns "".
 */
public String  _rd(String _monat,String _jahr) throws Exception{
String _stunden = "";
String _query = "SELECT * FROM "+_mysql._tabledata+" WHERE Monat=? AND Jahr=?";
String[] _args = new String[]{_monat,_jahr};
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
try {
_cur.setObject(_mysql._mysql.ExecQuery2(_query,_args));
if (_cur.getRowCount()==0) { 
_mysql._createdummymonth((int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr)));
_cur.setObject(_mysql._mysql.ExecQuery2(_query,_args));
 }
_cur.setPosition(0);
_stunden = _cur.GetString("Stunden");
_cur.Close();
// older allowance names contain the entry separator
if (_stunden.indexOf("Verpflegungsmehraufwand > 14 \u00bc <= 24 h")>-1) { 
// With the separator inside these two names replaced, _getalldayentry no longer splits such an
// allowance into two day records.
_stunden = _stunden.replace("Verpflegungsmehraufwand > 14 \u00bc <= 24 h","Verpflegungsmehraufwand > 14 "+_replace_sign_spesen+" <= 24 h");
 }
if (_stunden.indexOf("Verpflegungsmehraufwand > 8 \u00bc <= 14 h")>-1) { 
_stunden = _stunden.replace("Verpflegungsmehraufwand > 8 \u00bc <= 14 h","Verpflegungsmehraufwand > 8 "+_replace_sign_spesen+" <= 14 h");
 }
// apostrophes are stored as cent signs
_stunden = _stunden.replace("\u00a2","'");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
return _stunden;
}
/**
 * A value without the "X" prefix counts as no birthdays.
 */
public String  _rd_birtday() throws Exception{
String _tmp = _mysql._getsetting("tmpfreeone");
return _tmp.startsWith(_startstring)==__c.False ? "" : _tmp.substring(_startstring.length());
}
public String  _rd_rule() throws Exception{
String _tmp = _mysql._getsetting("tmpfreethree");
return _tmp.startsWith(_startstring) ? _tmp.substring(_startstring.length()) : _tmp;
}
/**
 * Empties the month's stored string; unlike _tageseintrag_removemonth, it leaves the month cache
 * as it is.
 */
public String  _removemonth(int _monat,int _jahr) throws Exception{
_wd(BA.NumberToString(_monat),BA.NumberToString(_jahr),"");
return "";
}
/**
 * Removes the last entry with the given shift name and saves only when one was found.
 */
public String  _removeschichtbezeinstellungen(String _schichtname) throws Exception{
List _loadlist = _getschichtbezogen();
int _cnt = -1;
for (int _i = 0; _i <= _loadlist.getSize()-1; _i++) {
_cnt = ((_struschichtbezogeneeinstellungen)(_loadlist.Get(_i))).Schichtname.equals(_schichtname) ? _i : _cnt;
 }
if (_cnt>-1) { 
_loadlist.RemoveAt(_cnt);
_setschichtbezogen(_loadlist);
 }
return "";
}
/**
 * Returns the first allowance template whose name is not "-$-" and contains "Verpflegungsaufwand
 * >", or an initialized empty record if none does.
 */
public velveto.Verdienstplaner.clssql._strucspesenvorlage  _repairspesenguido(String _tmp) throws Exception{
List _names = global._mysql._getspesennamen();
for (int _i = 0; _i < _names.getSize(); _i++) {
clssql._strucspesenvorlage _item = global._mysql._getspesenitem(BA.ObjectToString(_names.Get(_i)));
if ((_item.Name).equals("-$-")==__c.False && _item.Name.indexOf("Verpflegungsaufwand >")>-1) { 
return _item;
 }
 }
clssql._strucspesenvorlage _r = new clssql._strucspesenvorlage();
_r.Initialize();
return _r;
}
public String  _replacesign(String _text,String _search,String _replacement) throws Exception{
return _text.replace(_search,_replacement);
}
/**
 * Writes the birthdays in the field order read by _loadbirthdaylist. A missing colour is first
 * filled with the default font colour on the record itself, so saved records carry nine fields.
 * The birthday cache is then reset.
 */
public String  _savebirthdaylist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strucbirthday _item = (_strucbirthday)(_lst.Get(_i));
if ((_item.Farbe).equals("")) { 
_item.Farbe = BA.NumberToString(modlayout._getcolorfont(getActivityBA(),"0112"));
 }
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"\u00bc";}
String _line = _item.Name+"\u2555"+BA.NumberToString(_item.Tag)+"\u2555"
+BA.NumberToString(_item.Monat)+"\u2555"+BA.NumberToString(_item.Jahr)+"\u2555";
_line = _line+BA.ObjectToString(_item.boolErinnerung)+"\u2555"+BA.NumberToString(_item.Alarmzeit)+"\u2555";
_line = _line+_item.Uhrzeit+"\u2555"+_item.UniqueID+"\u2555"+_item.Farbe;
_tmp = _tmp+_line;
 }
_wd_birtday(_tmp);
_tmpbirthday = new List();
return "";
}
public String  _savecontainerdata() throws Exception{
return "";
}
public String  _saveschichtdata(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
return "";
}
/**
 * Joins each allowance's fields with "$" and the records with "|", then resets the buffer. The
 * trailing "$placeholder" keeps an empty calculation wage from being dropped as a trailing empty
 * field, which would make field 8 missing on reload.
 */
public String  _saveshiftallowance(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strucschichtschichtzuschläge _item = (_strucschichtschichtzuschläge)(_lst.Get(_i));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";}
_tmp = _tmp+_item.Schichtname+"$"+_item.Nacht_Von
+"$"+_item.Nacht_Bis+"$"
+_item.Nacht_Wert+"$"+_item.Sonntag_Wert
+"$"+_item.Feiertag_Wert+"$"
+_mysql._converttostring(_item.lstEigeneInaktiv,"\u00a7")+"$"
+_item.UniqueID+"$"+_item.Berechnungslohn
+"$placeholder";
 }
_mysql._savesetting("tmpfreetwentyeight",_tmp);
_tmpmyschichtschichtzuschlag = new List();
return "";
}
/**
 * Upserts by exact shift name, without _convertshiftname. A replaced entry keeps the UniqueID of
 * the incoming record; a new one gets a fresh id.
 */
public String  _schichtschichtzuschlag_addset(velveto.Verdienstplaner.clssqlex._strucschichtschichtzuschläge _item) throws Exception{
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
int _cnt = -1;
for (int _i = 0; _i <= _tmpmyschichtschichtzuschlag.getSize()-1; _i++) {
if (((_strucschichtschichtzuschläge)(_tmpmyschichtschichtzuschlag.Get(_i))).Schichtname.equals(_item.Schichtname)) { 
_cnt = _i;
break;
 }
 }
if (_cnt>-1) { 
_tmpmyschichtschichtzuschlag.Set(_cnt,(Object)(_item));
 }else {
_item.UniqueID = _getuniqueid();
_tmpmyschichtschichtzuschlag.Add((Object)(_item));
 }
_saveshiftallowance(_tmpmyschichtschichtzuschlag);
return "";
}
/**
 * Copies the first allowance named _von under the name _nach and saves; if there is no such
 * allowance, nothing is written. The copy shares the same lstEigeneInaktiv List object and gets no
 * UniqueID. An existing _nach entry is not checked for.
 */
public String  _schichtschichtzuschlag_copy(String _von,String _nach) throws Exception{
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
for (int _i = 0; _i <= _tmpmyschichtschichtzuschlag.getSize()-1; _i++) {
_strucschichtschichtzuschläge _source = (_strucschichtschichtzuschläge)(_tmpmyschichtschichtzuschlag.Get(_i));
if ((_source.Schichtname).equals(_von)==__c.False) { 
continue;
 }
_strucschichtschichtzuschläge _copy = new _strucschichtschichtzuschläge();
_copy.Initialize();
_copy.Feiertag_Wert = _source.Feiertag_Wert;
_copy.lstEigeneInaktiv = _source.lstEigeneInaktiv;
_copy.Nacht_Bis = _source.Nacht_Bis;
_copy.Nacht_Von = _source.Nacht_Von;
_copy.Nacht_Wert = _source.Nacht_Wert;
_copy.Sonntag_Wert = _source.Sonntag_Wert;
_copy.Berechnungslohn = _source.Berechnungslohn;
_copy.Schichtname = _nach;
_tmpmyschichtschichtzuschlag.Add((Object)(_copy));
_saveshiftallowance(_tmpmyschichtschichtzuschlag);
break;
 }
return "";
}
/**
 * Appends an allowance for the shift with the defaults from clssql and saves. The empty
 * calculation wage is filled from the current month on the next load.
 */
public String  _schichtschichtzuschlag_createnew(String _schichtname) throws Exception{
_strucschichtschichtzuschläge _item = new _strucschichtschichtzuschläge();
_item.Initialize();
clssql._struschichtzuschlag _defaults = _mysql._getschichtzuschlaege();
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
_item.Nacht_Von = _defaults.Nachtschicht_Von;
_item.Nacht_Bis = _defaults.Nachtschicht_Bis;
_item.Nacht_Wert = _defaults.ValueNachtschicht;
_item.Sonntag_Wert = _defaults.ValueSonntag;
_item.Feiertag_Wert = _defaults.ValueFeiertag;
_item.lstEigeneInaktiv.Initialize();
_item.Schichtname = _schichtname;
_tmpmyschichtschichtzuschlag.Add((Object)(_item));
_saveshiftallowance(_tmpmyschichtschichtzuschlag);
return "";
}
/**
 * Removes every allowance whose converted stored name equals _schichtname as given; the list is
 * saved only when something matched.
 */
public String  _schichtschichtzuschlag_delete(String _schichtname) throws Exception{
List _lst = new List();
_lst.Initialize();
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
List _all = _tmpmyschichtschichtzuschlag;
boolean _found = false;
for (int _i = 0; _i < _all.getSize(); _i++) {
_strucschichtschichtzuschläge _item = (_strucschichtschichtzuschläge)(_all.Get(_i));
if (global._convertshiftname(getActivityBA(),_item.Schichtname).equals(_schichtname)==__c.False) { 
_lst.Add((Object)(_item));
 }else {
_found = __c.True;
 }
 }
if (_found) { 
_saveshiftallowance(_lst);
 }
return "";
}
/**
 * Compares both names through global._convertshiftname and returns the first match, or an
 * initialized empty record.
 */
public velveto.Verdienstplaner.clssqlex._strucschichtschichtzuschläge  _schichtschichtzuschlag_get(String _schichtname) throws Exception{
_strucschichtschichtzuschläge _empty = new _strucschichtschichtzuschläge();
_empty.Initialize();
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
String _name = global._convertshiftname(getActivityBA(),_schichtname);
List _all = _tmpmyschichtschichtzuschlag;
for (int _i = 0; _i < _all.getSize(); _i++) {
_strucschichtschichtzuschläge _item = (_strucschichtschichtzuschläge)(_all.Get(_i));
if (global._convertshiftname(getActivityBA(),_item.Schichtname).equals(_name)) { 
return _item;
 }
 }
return _empty;
}
public boolean  _schichtschichtzuschlag_isexists(String _schichtname) throws Exception{
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
String _name = global._convertshiftname(getActivityBA(),_schichtname);
List _all = _tmpmyschichtschichtzuschlag;
for (int _i = 0; _i < _all.getSize(); _i++) {
_strucschichtschichtzuschläge _item = (_strucschichtschichtzuschläge)(_all.Get(_i));
if (global._convertshiftname(getActivityBA(),_item.Schichtname).equals(_name)) { 
return __c.True;
 }
 }
return __c.False;
}
/**
 * Returns the converted shift names of all allowances, in stored order.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtschichtzuschlag_namen() throws Exception{
List _lst = new List();
_lst.Initialize();
_tmpmyschichtschichtzuschlag = _loadshiftallowance();
List _all = _tmpmyschichtschichtzuschlag;
for (int _i = 0; _i < _all.getSize(); _i++) {
_strucschichtschichtzuschläge _item = (_strucschichtschichtzuschläge)(_all.Get(_i));
_lst.Add((Object)(global._convertshiftname(getActivityBA(),_item.Schichtname)));
 }
return _lst;
}
/**
 * Writes a month's entries in the current layout and clears the month cache first. Entries are
 * changed in place: empty lists are initialized and an empty blink interval becomes "0". An entry
 * whose serialising throws is logged and left out of the written string.
 */
public String  _setalldayentry(String _monat,String _jahr,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
_tmpoldmonthyear = "";
_tmpmymonth = new List();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strucdayentry _item = (_strucdayentry)(_lst.Get(_i));
try {
List _fields = new List();
_fields.Initialize();
// The dash is kept out of notes by storing it as the section sign; _getalldayentry turns it back.
String _notiz = _item.Notiz.replace("-","\u00a7");
if (_item.Regeln.IsInitialized()==__c.False) { 
_item.Regeln.Initialize();}
if (_item.Pausen.IsInitialized()==__c.False) { 
_item.Pausen.Initialize();}
if (_item.Bereitschaftszeiten.IsInitialized()==__c.False) { 
_item.Bereitschaftszeiten.Initialize();}
if ((_item.BlinkIntervall).equals("")) { 
_item.BlinkIntervall = BA.NumberToString(0);}
try {
String _pausen = BA.ObjectToString(_item.Pausen.Get(0));
if ((_pausen).equals("") == false) { 
if (_pausen.indexOf("-")==-1) { 
_item.Pausen.Set(0,(Object)("00:00-00:00"));
 }
 }else {
_item.Pausen.Set(0,(Object)("00:00-00:00"));
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
// This field order is the storage format that _getalldayentry reads back by index: day, working
// time, breaks, note, colour, shift id, rules, id, allowance, blink interval, standby times,
// hatching, icon. Reordering or inserting a field breaks every stored month.
_fields.Add((Object)(_item.Tag));
_fields.Add((Object)(_item.Arbeitszeit));
_fields.Add((Object)(_converttostring(_item.Pausen,"\u2534")));
_fields.Add((Object)(_notiz));
_fields.Add((Object)(_item.Schichtfarbe));
_fields.Add((Object)(_item.SchichtID));
_fields.Add((Object)(_converttostring(_item.Regeln,"\u2534")));
_fields.Add((Object)(_item.UniqueID));
_fields.Add((Object)(_convertspesentostring(_item.Spesen)));
_fields.Add((Object)(_item.BlinkIntervall));
String _bereitschaft = _converttostring(_item.Bereitschaftszeiten,"\u2534");
// An empty standby list is stored as a blank, which _getalldayentry turns back into "".
if ((_bereitschaft).equals("")) { 
_bereitschaft = " ";}
_fields.Add((Object)(_bereitschaft));
_fields.Add((Object)(_item.Schraffur));
_fields.Add((Object)(_item.Icon));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"\u00bc";}
// _converttostring only loses leading empty fields, and the first field is the day number, so
// middle fields keep their positions. Trailing empty fields vanish on splitting and are padded
// back when read.
_tmp = _tmp+_converttostring(_fields,"\u2555");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 }
 }
_wd(_monat,_jahr,_tmp);
return "";
}
/**
 * Writes the seven commute fields joined by U+2534, in the order _getfahrtweg reads them, and
 * replaces the cache with an uninitialized record so the next read parses the setting.
 */
public String  _setfahrtweg(velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg) throws Exception{
String _tmp = BA.ObjectToString(_fahrtweg.Aktiv)+"\u2534"+_fahrtweg.FahrzeitTag+"\u2534"
+BA.ObjectToString(_fahrtweg.IsPKW)+"\u2534";
_tmp = _tmp+_fahrtweg.KMTag+"\u2534"+_fahrtweg.PreisMonatskarte+"\u2534"
+_fahrtweg.StauTag+"\u2534";
_tmp = _tmp+_fahrtweg.Verbrauch;
global._mysql._savesetting("tmpfreethirtyone",_tmp);
_tmpfahrtweg = new _strufahrtweg();
return "";
}
/**
 * Writes the "X" prefix, then key-U+2555-value pairs joined by U+00BC. An empty map leaves only
 * "X", which _getintervall reads as no presets.
 */
public String  _setintervall(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
String _tmp = _startstring;
List _keys = _m.Keys();
for (int _i = 0; _i < _keys.getSize(); _i++) {
String _key = BA.ObjectToString(_keys.Get(_i));
if ((_tmp).equals(_startstring)==__c.False) { 
_tmp = _tmp+"\u00bc";}
_tmp = _tmp+_key+"\u2555"+BA.ObjectToString(_m.Get((Object)(_key)));
 }
global._mysql._savesetting("PresetsInterval",_tmp);
return "";
}
/**
 * An uninitialized list writes nothing. Only the name, the flag and the standby times are written,
 * and the cache is not reset, because callers pass in the cached list itself.
 */
public String  _setschichtbezogen(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
if (_lst.IsInitialized()==__c.True) { 
String _tmp = _startstring;
for (int _i = 0; _i < _lst.getSize(); _i++) {
_struschichtbezogeneeinstellungen _item = (_struschichtbezogeneeinstellungen)(_lst.Get(_i));
List _fields = new List();
_fields.Initialize();
if (_item.lstBereitschaftszeiten.IsInitialized()==__c.False) { 
_item.lstBereitschaftszeiten.Initialize();}
_fields.Add((Object)(_item.Schichtname));
_fields.Add((Object)(_item.NichtZuGesamtstundenBerechnen));
_fields.Add((Object)(_converttostring(_item.lstBereitschaftszeiten,"\u2534")));
String _line = _mysql._converttostring(_fields,"\u2555");
_tmp = ((_tmp).equals(_startstring)==__c.False ? _tmp+"\u00bc" : _tmp)+_line;
 }
_mysql._savesetting("tmpfreetwo",_tmp);
 }
return "";
}
public String  _setzuschlagsstundenlohnmonat(int _monat,int _jahr,String _wert) throws Exception{
List _lst = _loadzuschlagsstundenlohn();
if (_lst.IsInitialized()==__c.False) { 
_lst.Initialize();}
// the regular wage value is stored as empty
String _value = (global._mysql._getlohngehaltwert().equals(_wert) ? "" : _wert).replace(",",".");
boolean _found = false;
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strumonatswert _item = (_strumonatswert)(_lst.Get(_i));
if (_item.Monat==_monat && _item.Jahr==_jahr) { 
_found = __c.True;
_item.Value = _value;
 }
 }
// After existing entries are updated, an empty value is swapped for the month's calculation wage,
// so a newly added entry stores that wage, not "".
if ((_value).equals("")) { 
_value = global._mysql._getberechnungsgehalt(_monat,_jahr);
 }
if (_found==__c.False) { 
_strumonatswert _item = new _strumonatswert();
_item.Initialize();
_item.Jahr = _jahr;
_item.Monat = _monat;
_item.Value = _value;
_lst.Add((Object)(_item));
 }
_writezuschlagsstundenlohn(_lst);
return "";
}
public String  _shiftcontaineraddset() throws Exception{
return "";
}
public String  _shiftcontainerdelete() throws Exception{
return "";
}
public String  _shiftcontainerget() throws Exception{
return "";
}
public String  _stopfastread() throws Exception{
_isfastread = __c.False;
return "";
}
/**
 * Inserts or replaces a day entry. A non-empty UniqueID replaces the matching entry and saves; if
 * nothing matches, nothing is written. A null or empty id gets a fresh id and is appended. An
 * empty colour is taken from the shift colour list at SchichtID minus one, so SchichtID must be
 * numeric there.
 */
public String  _tageseintrag_addset(String _monat,String _jahr,velveto.Verdienstplaner.clssqlex._strucdayentry _item) throws Exception{
List _lst = _getalldayentry(_monat,_jahr);
__c.LogColor("Hier wars !!",-65536);
if (_item.UniqueID == null) { 
_item.UniqueID = "";}
if ((_item.UniqueID).equals("") == false) { 
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
if (((_strucdayentry)(_lst.Get(_i))).UniqueID.equals(_item.UniqueID)) { 
_lst.Set(_i,(Object)(_item));
_setalldayentry(_monat,_jahr,_lst);
return "";
 }
 }
return "";
 }
if (_item.IsInitialized==__c.False) { 
_item.Initialize();}
_item.UniqueID = _getuniqueid();
if (_item.Regeln.IsInitialized()==__c.False) { 
_item.Regeln.Initialize();}
if (_item.Pausen.IsInitialized()==__c.False) { 
_item.Pausen.Initialize();}
if (_item.Bereitschaftszeiten.IsInitialized()==__c.False) { 
_item.Bereitschaftszeiten.Initialize();}
if ((_item.Schichtfarbe).equals("")) { 
_item.Schichtfarbe = BA.ObjectToString(modlayout._color.arrSchichtFarbe.Get((int) (Double.parseDouble(_item.SchichtID)-1.0)));
 }
_lst.Add((Object)(_item));
_setalldayentry(_monat,_jahr,_lst);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _tageseintrag_allinmonth_load(String _monat,String _jahr) throws Exception{
return _getalldayentry(_monat,_jahr);
}
public String  _tageseintrag_allinmonth_save(String _monat,String _jahr,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_setalldayentry(_monat,_jahr,_lst);
return "";
}
/**
 * Removes the last entry with the given id and saves only when one was found.
 */
public String  _tageseintrag_delete(String _monat,String _jahr,String _uniqueid) throws Exception{
List _lst = _getalldayentry(_monat,_jahr);
int _cnt = -1;
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
_cnt = ((_strucdayentry)(_lst.Get(_i))).UniqueID.equals(_uniqueid) ? _i : _cnt;
 }
if (_cnt>-1) { 
_lst.RemoveAt(_cnt);
_setalldayentry(_monat,_jahr,_lst);
 }
return "";
}
/**
 * A miss returns an uninitialized record whose fields are null.
 */
public velveto.Verdienstplaner.clssqlex._strucdayentry  _tageseintrag_get(String _monat,String _jahr,String _uniqueid) throws Exception{
List _lst = _getalldayentry(_monat,_jahr);
_strucdayentry _empty = new _strucdayentry();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strucdayentry _item = (_strucdayentry)(_lst.Get(_i));
if ((_item.UniqueID).equals(_uniqueid)) { 
return _item;
 }
 }
return _empty;
}
/**
 * Returns the ids of the day's entries. Unless sorting is switched off and not forced, they are
 * ordered by start hour. Working times 14:00 at position 0 and 06:00 at position 1 give keys
 * "14|0" and "06|1"; sorted, the ids come back as position 1, then 0. A working time shorter than
 * two characters throws.
 */
public anywheresoftware.b4a.objects.collections.List  _tageseintrag_getuniqueids(String _monat,String _jahr,int _tag) throws Exception{
List _lst = _getalldayentry(_monat,_jahr);
List _ids = new List();
_ids.Initialize();
List _sortkeys = new List();
_sortkeys.Initialize();
List _sorted = new List();
_sorted.Initialize();
int _cnt = 0;
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strucdayentry _item = (_strucdayentry)(_lst.Get(_i));
if (_item.Tag==_tag) { 
_ids.Add((Object)(_item.UniqueID));
// start hour followed by the position in the id list
_sortkeys.Add((Object)(_item.Arbeitszeit.substring(0,2)+"|"+BA.NumberToString(_cnt)));
_cnt++;
 }
 }
if (global._mysql._getshowsettings().DontSortAfterTime==__c.True) { 
if (_force_sorting_shifts==__c.False) { 
return _ids;
 }
 }
// The sort compares strings, so the two-digit hour prefix keeps the order numeric.
_sortkeys.Sort(__c.True);
for (int _i = 0; _i <= _sortkeys.getSize()-1; _i++) {
_sorted.Add(_ids.Get((int) (Double.parseDouble(Regex.Split("\\|",BA.ObjectToString(_sortkeys.Get(_i)))[1]))));
 }
_force_sorting_shifts = __c.False;
return _sorted;
}
/**
 * Empties every month listed by clssql, whose entries are "month|year", and clears the cache key.
 */
public String  _tageseintrag_removeall() throws Exception{
List _months = _mysql._getmonth();
for (int _i = 0; _i < _months.getSize(); _i++) {
String[] _parts = Regex.Split("\\|",BA.ObjectToString(_months.Get(_i)));
_tageseintrag_removemonth(_parts[0],_parts[1]);
 }
_tmpoldmonthyear = "";
return "";
}
public String  _tageseintrag_removemonth(String _monat,String _jahr) throws Exception{
_wd(_monat,_jahr,"");
_tmpoldmonthyear = "";
return "";
}
public String  _tageseintrag_reset() throws Exception{
_tmpoldmonthyear = "";
return "";
}
/**
 * Stores a month's string with apostrophes swapped for cent signs. The arguments are added in the
 * order of the placeholders: data, then year, then month. It always sets the external sync flag.
 */
public String  _wd(String _monat,String _jahr,String _stunden) throws Exception{
// apostrophes are stored as cent signs
String _data = _stunden.replace("'","\u00a2");
String _query = "UPDATE "+_mysql._tabledata+" SET Stunden=? WHERE Jahr=? AND Monat=?";
// the changed month is also marked for the web sync, as clssql._savesetting marks settings
if (_mysql._dontsyncwebsync==__c.False && _mysql._dont_mark_as_changed==__c.False && global._mysql._dontsyncwebsync==__c.False) { 
_query = "UPDATE "+_mysql._tabledata+" SET Stunden=?, changed='x' WHERE Jahr=? AND Monat=?";};
List _args = new List();
_args.Initialize();
_args.Add((Object)(_data));
_args.Add((Object)(_jahr));
_args.Add((Object)(_monat));
_mysql._mysql.ExecNonQuery2(_query,_args);
global._dosyncextern = __c.True;
return "";
}
/**
 * The "X" prefix is added here, so _rd_birtday strips it on reading.
 */
public String  _wd_birtday(String _data) throws Exception{
_mysql._savesetting("tmpfreeone",_startstring+_data);
global._dosyncextern = __c.True;
return "";
}
public String  _wd_rule(String _data) throws Exception{
_mysql._savesetting("tmpfreethree",_startstring+_data);
global._dosyncextern = __c.True;
return "";
}
/**
 * Writes U+2569, then "year&month&value" entries joined by "|", and resets the cache. An empty
 * list leaves only the prefix, which reads back as an uninitialized list.
 */
public String  _writezuschlagsstundenlohn(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
for (int _i = 0; _i < _lst.getSize(); _i++) {
_strumonatswert _item = (_strumonatswert)(_lst.Get(_i));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";}
_tmp = _tmp+BA.NumberToString(_item.Jahr)+"&"+BA.NumberToString(_item.Monat)+"&"
+_item.Value;
 }
_mysql._savesetting("tmpfreethirty","\u2569"+_tmp);
_lstfastreadstundenlohnmonatzuschlag = new List();
return "";
}
/**
 * Handles no sub itself: it stores the sender and returns SubNotFound for any name.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}

    /**
     * Commute settings; IsInitialized doubles as the cache flag checked by _getfahrtweg.
     */
    public static class _strufahrtweg {
        public boolean Aktiv;
        public String FahrzeitTag;
        public boolean IsInitialized;
        public boolean IsPKW;
        public String KMTag;
        public String PreisMonatskarte;
        public String StauTag;
        public String Verbrauch;

        public void Initialize() {
            IsInitialized = true;
            Aktiv = false;
            IsPKW = false;
            FahrzeitTag = "";
            KMTag = "";
            StauTag = "";
            Verbrauch = "";
            PreisMonatskarte = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Per-shift switches for which calculations a shift takes part in; all are false after
     * Initialize.
     */
    public static class _strucalcvalues {
        public boolean IsInitialized;
        public boolean IsSozialabgaben;
        public boolean IsSpesen;
        public boolean IsUberstunden;
        public boolean IsVollVersteuert;
        public boolean IsZeitkonto;
        public boolean IsZuschlaege;

        public void Initialize() {
            IsInitialized = true;
            IsZeitkonto = false;
            IsUberstunden = false;
            IsSpesen = false;
            IsZuschlaege = false;
            IsVollVersteuert = false;
            IsSozialabgaben = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Shift built by _convertnewshiftsystem from clssql's per-shift lookups.
     */
    public static class _struschichtitem {
        public _strucalcvalues CalcValues;
        public String Farbe;
        public boolean IsInitialized;
        public String Name;
        public clsschicht._struschichtzeiten Schichtzeiten;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Farbe = "";
            Schichtzeiten = new clsschicht._struschichtzeiten();
            CalcValues = new _strucalcvalues();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _struxinfo {
        public String Betrag;
        public String BetragTyp;
        public boolean Brutto;
        public String Datum;
        public boolean Exists;
        public boolean IsInitialized;
        public String Name;
        public String Quelle;
        public int Typ;
        public String VonBis;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Typ = 0;
            BetragTyp = "";
            Betrag = "";
            Quelle = "";
            Brutto = false;
            Exists = false;
            VonBis = "";
            Datum = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Per-shift settings stored in tmpfreetwo; UID is not part of the stored string.
     */
    public static class _struschichtbezogeneeinstellungen {
        public boolean IsInitialized;
        public boolean NichtZuGesamtstundenBerechnen;
        public String Schichtname;
        public String UID;
        public List lstBereitschaftszeiten;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            UID = "";
            lstBereitschaftszeiten = new List();
            NichtZuGesamtstundenBerechnen = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Allowance wage for one month and year; an empty or "0" Value means the fallback wage is
     * used.
     */
    public static class _strumonatswert {
        public boolean IsInitialized;
        public int Jahr;
        public int Monat;
        public String Value;

        public void Initialize() {
            IsInitialized = true;
            Monat = 0;
            Jahr = 0;
            Value = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Shift rule serialised in field order by _preparesaveshiftrule. A record created without
     * Initialize has null strings, as the lookup misses return.
     */
    public static class _strushiftrule {
        public boolean Abzug;
        public boolean Brutto;
        public boolean IsInitialized;
        public boolean IsMonat;
        public boolean IsMonatActivated;
        public String Name;
        public String Prozent;
        public int Quelle;
        public String UniqueID;
        public String ValUnit;
        public String Value;
        public boolean VersetztBezahlt;
        public String VonBis;
        public String tmp2;
        public String tmp3;

        public void Initialize() {
            IsInitialized = true;
            UniqueID = "";
            Name = "";
            IsMonat = false;
            Abzug = false;
            ValUnit = "";
            Value = "";
            Quelle = 0;
            Brutto = false;
            IsMonatActivated = false;
            VersetztBezahlt = false;
            Prozent = "";
            tmp2 = "";
            tmp3 = "";
            VonBis = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Birthday record; a Jahr of 0 means the birth year is unknown, which _calcbirthday reports as
     * "".
     */
    public static class _strucbirthday {
        public long Alarmzeit;
        public String Farbe;
        public boolean IsInitialized;
        public int Jahr;
        public int Monat;
        public String Name;
        public int Tag;
        public String Uhrzeit;
        public String UniqueID;
        public boolean boolErinnerung;

        public void Initialize() {
            IsInitialized = true;
            Tag = 0;
            Monat = 0;
            Jahr = 0;
            Name = "";
            boolErinnerung = false;
            Alarmzeit = 0L;
            Uhrzeit = "";
            Farbe = "";
            UniqueID = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * One shift on one day; Tag is the day of the month. Monat and Jahr are only filled when the
     * entry is read back.
     */
    public static class _strucdayentry {
        public String Arbeitszeit;
        public List Bereitschaftszeiten;
        public String BlinkIntervall;
        public boolean IsInitialized;
        public int Jahr;
        public int Monat;
        public String Notiz;
        public List Pausen;
        public List Regeln;
        public String SchichtID;
        public String Schichtfarbe;
        public String Schichtname;
        public String Schraffur;
        public String Icon;
        public clssql._strucspesenvorlage Spesen;
        public int Tag;
        public String UniqueID;

        /**
         * Creates fresh Lists, but they are not initialized; _setalldayentry and
         * _tageseintrag_addset initialize them before use.
         */
        public void Initialize() {
            IsInitialized = true;
            Tag = 0;
            SchichtID = "";
            Schichtfarbe = "";
            Pausen = new List();
            Bereitschaftszeiten = new List();
            Notiz = "";
            Arbeitszeit = "";
            Schichtname = "";
            UniqueID = "";
            Spesen = new clssql._strucspesenvorlage();
            Monat = 0;
            Jahr = 0;
            BlinkIntervall = "";
            Schraffur = "";
            Icon = "";
            Regeln = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Per-shift allowance values stored in tmpfreetwentyeight; Aktiv is not part of the stored
     * string.
     */
    public static class _strucschichtschichtzuschläge {
        public boolean Aktiv;
        public String Berechnungslohn;
        public String Feiertag_Wert;
        public boolean IsInitialized;
        public String Nacht_Bis;
        public String Nacht_Von;
        public String Nacht_Wert;
        public String Schichtname;
        public String Sonntag_Wert;
        public String UniqueID;
        public List lstEigeneInaktiv;

        public void Initialize() {
            IsInitialized = true;
            Nacht_Von = "";
            Nacht_Bis = "";
            Nacht_Wert = "";
            Sonntag_Wert = "";
            Feiertag_Wert = "";
            lstEigeneInaktiv = new List();
            Schichtname = "";
            Berechnungslohn = "";
            UniqueID = "";
            Aktiv = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
