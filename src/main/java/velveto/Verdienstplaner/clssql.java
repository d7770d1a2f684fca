package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _dbversion = "";
    public boolean _create_templates = false;
    public String _version = "";
    public boolean _dontsyncwebsync = false;
    public boolean _wait_for_sync = false;
    public anywheresoftware.b4a.sql.SQL _mysql = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public String _tablesettings = "";
    public boolean _dont_start = false;
    public boolean _dont_mark_as_changed = false;
    public _struappsettings _myappsettings = null;
    public _strushowsettings _myshowsettings = null;
    public _struweckersettings _myweckersettings = null;
    public _strusynchronisation _mysynchsettings = null;
    public _strucalcsettings _mycalcsettings = null;
    public anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
    public anywheresoftware.b4a.objects.collections.List _myschichtnamendirty = null;
    public anywheresoftware.b4a.objects.collections.List _myschichtnamenclear = null;
    public anywheresoftware.b4a.objects.collections.List _mysteuerzuschlag = null;
    public _struzeitkonto _myzeitkonto = null;
    public anywheresoftware.b4a.objects.collections.List _mytermine = null;
    public String _myterminemonthyear = "";
    public anywheresoftware.b4a.objects.collections.List _mylstspalten = null;
    public anywheresoftware.b4a.objects.collections.List _myvollversteuert = null;
    public _struueberstunden _myuberstunden = null;
    public anywheresoftware.b4a.objects.collections.List _mytempurlaubstage = null;
    public boolean _fastload = false;
    public anywheresoftware.b4a.objects.collections.List _lstfastload = null;
    public anywheresoftware.b4a.objects.collections.List _lstfastloadval = null;
    public b4a.example.iimage _iimage = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
    public velveto.Verdienstplaner.main _main = null;
    public velveto.Verdienstplaner.global _global = null;
    public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
    public velveto.Verdienstplaner.mnumain _mnumain = null;
    public velveto.Verdienstplaner.modlayout _modlayout = null;
    public velveto.Verdienstplaner.dateutils _dateutils = null;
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

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clssql");
            // The sub table is static and loaded by the first instance only; later instances reuse
            // it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection, otherwise it is raised as an
        // event; either way all fields are reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clssql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Until Initialize runs, the String fields are null and IsInitialized is false; Initialize sets
 * every string to "".
 */
public static class _struweckersettings{
        public boolean IsInitialized;
        public boolean Aktiv;
        public boolean LongClick;
        public boolean ShowInCalendar;
        public boolean ShowIconInCalendar;
        public boolean Deact_Kalender;
        public String SnoozeDuration;
        
        public void Initialize() {
            IsInitialized = true;
            Aktiv = false;
            ShowInCalendar = false;
            Deact_Kalender = false;
            ShowIconInCalendar = false;
            SnoozeDuration = "";
            LongClick = false;
        }
            @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * calcurlaubdays recounts a month when Tage is 0, skips it when Tage is -1, and otherwise
 * subtracts Tage directly.
 */
public static class _strutemporaryurlaub{
        public boolean IsInitialized;
        public int Monat;
        public int Jahr;
        public int Tage;
        public void Initialize() {
            IsInitialized = true;
            Monat = 0;
            Jahr = 0;
            Tage = 0;
        }
            @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _strusteuerzuschlag{
        public boolean IsInitialized;
        public String Name;
        public String Wert;
        public boolean Exists;
        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Wert = "";
            Exists = false;
        }
            @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * convertterminetonew fills Name, Notiz, Bild, DatumBis, Textfarbe, Hintergrundfarbe,
 * AutomatischGeplant, Uhrzeit, BlinkIntervall and Temp2 in that field order; UhrzeitBis, UID and
 * lngAlarm stay empty there.
 */
public static class _structerminvorlage{
        public boolean IsInitialized;
        public String Name;
        public String Notiz;
        public String Bild;
        public String DatumBis;
        public String Textfarbe;
        public String Hintergrundfarbe;
        public boolean AutomatischGeplant;
        public String Uhrzeit;
        public String UhrzeitBis;
        public String BlinkIntervall;
        public String Tag;
        public String UID;
        public String lngAlarm;
        public String Temp2;
        
        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Notiz = "";
            Tag = "";
            Bild = "";
            DatumBis = "";
            Textfarbe = "";
            Hintergrundfarbe = "";
            AutomatischGeplant = false;
            Uhrzeit = "";
            UhrzeitBis = "";
            BlinkIntervall = "";
            UID = "";
            lngAlarm = "";
            Temp2 = "";
        }
            @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _addhidename(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
// An empty name is ignored.
if ((_str).equals("") == false) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _gethidenames();
if (_list1.IndexOf((Object)(_str))==-1) { 
_list1.Add((Object)(_str));
 };
// The list is written back even when the name was already present.
_sethidenames(_list1);
 };
return "";
}
public String  _addsteuerzuschlag(String _name,String _wert) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
clssql._strusteuerzuschlag _s = null;
int _ii = 0;
boolean _exists = false;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _getsteuerzuschlag();
_ii = 0;
_exists = false;
{
final int step9 = 1;
final int limit9 = (int) (_list1.getSize()-1);
for (_ii = (int) (0); (step9 > 0 && _ii <= limit9) || (step9 < 0 && _ii >= limit9); _ii = ((int)(0 + _ii + step9))) {
_s = (clssql._strusteuerzuschlag)(_list1.Get(_ii));
// Names are compared case-sensitively.
if ((_s.Name).equals(_name)) { 
_exists = __c.True;
if (true) break;
 };
 }
};
// an existing surcharge with this name is left unchanged
if (_exists==__c.False) { 
_s = new clssql._strusteuerzuschlag();
_s.Initialize();
_s.Name = _name;
_s.Wert = _wert;
_list1.Add((Object)(_s));
_setsteuerzuschlag(_list1);
 };
return "";
}
public String  _addurlaubschicht(String _name) throws Exception{
clssql._struurlaub _myurlaub = null;
_myurlaub = _global._geturlaubsetting(getActivityBA());
if (_myurlaub.NamenUrlaubsschichten.IndexOf((Object)(_name))==-1) { 
_myurlaub.NamenUrlaubsschichten.Add((Object)(_name));
 };
// The setting is saved even when the name was already listed.
_seturlaub(_myurlaub);
return "";
}
public String  _addvollversteuert(String _name) throws Exception{
boolean _bln = false;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _ii = 0;
_bln = __c.False;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _getlisteschichtenvollversteuert();
{
final int step4 = 1;
final int limit4 = (int) (_list1.getSize()-1);
for (_ii = (int) (0); (step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4); _ii = ((int)(0 + _ii + step4))) {
if ((BA.ObjectToString(_list1.Get(_ii))).equals(_name)) { 
_bln = __c.True;
if (true) break;
 };
 }
};
// The list is saved only when a new name was added.
if (_bln==__c.False) { 
_list1.Add((Object)(_name));
_setlisteschichtenvollversteuert(_list1);
 };
return "";
}
public int  _calcurlaubdays(String _jahr) throws Exception{
int _urland = 0;
anywheresoftware.b4a.objects.collections.List _moegliche = null;
int _i = 0;
int _ii = 0;
String[] _monatundjahr2 = null;
int _tage = 0;
int _gefunden = 0;
int _day = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _tageinmonat = null;
int _xid = 0;
String _entryid = "";
clssqlex._strucdayentry _de = null;
clssql._struurlaub _myurlaub = null;
anywheresoftware.b4a.objects.collections.List _urlaubsnamenclean = null;
anywheresoftware.b4a.objects.collections.List _urlaubschichten = null;
anywheresoftware.b4a.objects.collections.List _schichtnamen = null;
boolean _calcfuture = false;
clssqlex _sql = null;
int _monthyear = 0;
int _nowmonth = 0;
int _beginmonthyear = 0;
clssql._strutemporaryurlaub _tempurlaub = null;
_moegliche = new anywheresoftware.b4a.objects.collections.List();
_moegliche = _getmonth();
_myurlaub = _global._geturlaubsetting(getActivityBA());
_urlaubsnamenclean = new anywheresoftware.b4a.objects.collections.List();
_urlaubsnamenclean = _removeduplicated(_myurlaub.NamenUrlaubsschichten);
_urlaubschichten = new anywheresoftware.b4a.objects.collections.List();
_urlaubschichten.Initialize();
_calcfuture = _getcalcsettings().CalcFutureUrlaub;
_sql = _global._mysqlex;
// -999 means that no vacation start year or month is set
if ((_myurlaub.JahrBeginn).equals("0") || (_myurlaub.JahrBeginn).equals("")) { 
_urland = (int) (-999);
 }else if ((_myurlaub.MonatBeginn).equals("0") || (_myurlaub.MonatBeginn).equals("")) { 
_urland = (int) (-999);
 }else {
_schichtnamen = new anywheresoftware.b4a.objects.collections.List();
_schichtnamen = _getschichtnames();
{
final int step30 = 1;
final int limit30 = (int) (_urlaubsnamenclean.getSize()-1);
for (_ii = (int) (0); (step30 > 0 && _ii <= limit30) || (step30 < 0 && _ii >= limit30); _ii = ((int)(0 + _ii + step30))) {
// Only vacation shift names that still appear among the current shift names are matched against
// day entries.
if (_schichtnamen.IndexOf(_urlaubsnamenclean.Get(_ii))>-1) { 
_urlaubschichten.Add(_urlaubsnamenclean.Get(_ii));
 };
 }
};
if ((_jahr).equals(_myurlaub.JahrBeginn)) { 
_urland = _myurlaub.UrlaubstageJetzt;
 }else if(Double.parseDouble(_jahr)>Double.parseDouble(_myurlaub.JahrBeginn)) { 
if (_myurlaub.UrlaubsTageVerfallen) { 
_urland = _myurlaub.UrlaubstageJahr;
 }else {
// Without expiry, the entitlement is the start-year amount plus one full year's amount for each
// later year: start-year amount 12, yearly 30, asked two years after the start gives 12 + 2*30 =
// 72. The product is a double cast back to int.
_urland = (int) (_myurlaub.UrlaubstageJetzt+(Double.parseDouble(_jahr)-Double.parseDouble(_myurlaub.JahrBeginn))*_myurlaub.UrlaubstageJahr);
 };
 }else {
// A year before the start year has no entitlement; 0 is returned before any day entry is read.
return 0;
 };
{
final int step46 = 1;
final int limit46 = (int) (_moegliche.getSize()-1);
for (_ii = (int) (0); (step46 > 0 && _ii <= limit46) || (step46 < 0 && _ii >= limit46); _ii = ((int)(0 + _ii + step46))) {
if ((_moegliche.Get(_ii)).equals((Object)("0|0")) == false) { 
_monatundjahr2 = __c.Regex.Split("\\|",BA.ObjectToString(_moegliche.Get(_ii)));
_tage = _dateutils._tageimmonat(getActivityBA(),(int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])));
// Months after the requested year never count; when days expire (UrlaubsTageVerfallen), only
// months of the requested year itself count.
if ((_myurlaub.UrlaubsTageVerfallen==__c.False || (_monatundjahr2[(int) (1)]).equals(_jahr)) && !(Double.parseDouble(_monatundjahr2[(int) (1)])>Double.parseDouble(_jahr))) { 
// Months are turned into one running number, year*12+month, so they compare across year ends:
// month 12 of year 4 is 60, month 3 of year 5 is 63.
_monthyear = (int) (Double.parseDouble(_monatundjahr2[(int) (1)])*12+Double.parseDouble(_monatundjahr2[(int) (0)]));
_nowmonth = (int) ((_global._date.Year*12)+_global._date.MonthID);
_beginmonthyear = (int) (Double.parseDouble(_myurlaub.JahrBeginn)*12+Double.parseDouble(_myurlaub.MonatBeginn));
// With CalcFutureUrlaub off, every month passes; with it on, months after the current month are
// not subtracted.
if (_monthyear<=_nowmonth || _calcfuture==__c.False) { 
_i = (int) (0);
if (_beginmonthyear==_monthyear) { 
_i = (int) (1);
 };
// Months before the configured start month are never subtracted.
if (_monthyear>=_beginmonthyear) { 
_tempurlaub = _gettempurlaubcalc((int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])));
// a cached day count is used when present, -1 means nothing to subtract
if (_tempurlaub.Tage>0) { 
_urland = (int) (_urland-_tempurlaub.Tage);
 }else if(_tempurlaub.Tage!=-1) { 
// Every beginfastread here is matched by stopfastread after the day loop, before the count is
// cached for the month.
_sql._beginfastread(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)]);
_gefunden = (int) (-1);
{
final int step74 = 1;
final int limit74 = _tage;
for (_day = (int) (1); (step74 > 0 && _day <= limit74) || (step74 < 0 && _day >= limit74); _day = ((int)(0 + _day + step74))) {
_tageinmonat = new anywheresoftware.b4a.objects.collections.List();
_tageinmonat = _sql._tageseintrag_getuniqueids(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)],_day);
{
final int step76 = 1;
final int limit76 = (int) (_tageinmonat.getSize()-1);
for (_i2 = (int) (0); (step76 > 0 && _i2 <= limit76) || (step76 < 0 && _i2 >= limit76); _i2 = ((int)(0 + _i2 + step76))) {
_entryid = BA.ObjectToString(_tageinmonat.Get(_i2));
_de = _sql._tageseintrag_get(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)],_entryid);
_xid = _urlaubschichten.IndexOf((Object)(_de.Schichtname));
if (_xid>-1 && (_urlaubschichten.Get(_xid)).equals((Object)(_de.Schichtname))) { 
if (_i==1) { 
if (_day>=1) { 
_urland = (int) (_urland-1);
_gefunden = (int) (_gefunden+1);
 };
 }else {
_urland = (int) (_urland-1);
_gefunden = (int) (_gefunden+1);
 };
 };
 }
};
 }
};
_sql._stopfastread();
// The counter starts at -1 and gets one more after the loop only if something was found, so n
// matches are cached as n (3 matches: -1+3 = 2, then 3) and none is cached as -1, which later
// calls skip without reading the month again.
if (_gefunden>-1) { 
_gefunden = (int) (_gefunden+1);
 };
_settempurlaubcalc((int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])),_gefunden);
 };
 };
 };
 };
 };
 }
};
 };
return _urland;
}
/**
 * This resets every cached setting and list, so anything loaded before is dropped. The version is
 * copied from main when this runs.
 */
public String  _class_globals() throws Exception{
_dbversion = "1955";
_create_templates = __c.False;
_version = _main._version;
_dontsyncwebsync = __c.False;
_wait_for_sync = __c.False;
_mysql = new anywheresoftware.b4a.sql.SQL();
_mycursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tabledata = "tabData";
_tablesettings = "tabSettings";
_dont_start = __c.False;
_dont_mark_as_changed = __c.False;
_myappsettings = new _struappsettings();
_myshowsettings = new _strushowsettings();
_myweckersettings = new _struweckersettings();
_mysynchsettings = new _strusynchronisation();
_mycalcsettings = new _strucalcsettings();
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamendirty = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamenclear = new anywheresoftware.b4a.objects.collections.List();
_mysteuerzuschlag = new anywheresoftware.b4a.objects.collections.List();
_myzeitkonto = new _struzeitkonto();
_mytermine = new anywheresoftware.b4a.objects.collections.List();
_myterminemonthyear = "";
_mylstspalten = new anywheresoftware.b4a.objects.collections.List();
_myvollversteuert = new anywheresoftware.b4a.objects.collections.List();
_myuberstunden = new _struueberstunden();
_mytempurlaubstage = new anywheresoftware.b4a.objects.collections.List();
_fastload = __c.False;
_lstfastload = new anywheresoftware.b4a.objects.collections.List();
_lstfastloadval = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _closedatabase() throws Exception{
_mysql.Close();
// After this, connecttouser or connecttouser2 must open a database again before any query.
_mysql = (anywheresoftware.b4a.sql.SQL)(__c.Null);
return "";
}
public String  _connecttouser(String _name) throws Exception{
// Any open database is closed before the new file is opened.
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (anywheresoftware.b4a.sql.SQL)(__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
// the default user is stored in database.db
if ((_name).equals("Default.db")) { 
_name = "database.db";};
// The last argument false means the file is not created when it does not exist. updatedbv1 then
// runs on every connect.
_mysql.Initialize(__c.File.getDirInternal(),_name,__c.False);
_updatedbv1();
return "";
}
public String  _connecttouser2(String _path,String _name) throws Exception{
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (anywheresoftware.b4a.sql.SQL)(__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
// Same as connecttouser, but with a caller-given folder and no mapping of the default name.
_mysql.Initialize(_path,_name,__c.False);
_updatedbv1();
return "";
}
public String  _convertterminetonew() throws Exception{
anywheresoftware.b4a.objects.collections.List _monate = null;
int _i = 0;
String _monate2 = "";
String[] _monatundjahr = null;
String _query = "";
anywheresoftware.b4a.objects.collections.List _tagestermine = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _read_shift = "";
anywheresoftware.b4a.objects.collections.List _lsttermine = null;
int _int1 = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _int2 = 0;
int _i3 = 0;
clssql._structerminvorlage _mytermin = null;
String _uhr = "";
String _notiz = "";
_monate = new anywheresoftware.b4a.objects.collections.List();
_monate = _getmonth();
_tagestermine = new anywheresoftware.b4a.objects.collections.List();
// The outer loop limit is fixed once in limit9, so reusing _int2 for the inner list size further
// down does not change how many months are visited.
_int2 = (int) (_monate.getSize()-1);
{
final int step9 = 1;
final int limit9 = _int2;
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_monate2 = BA.ObjectToString(_monate.Get(_i));
_monatundjahr = __c.Regex.Split("\\|",_monate2);
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+_monatundjahr[(int) (0)]+" AND Jahr="+_monatundjahr[(int) (1)];
// The appointment list is reset per month, so each month is written only with its own
// appointments.
_tagestermine.Initialize();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row of the month is read, to get its Info marker.
_cursor.setObject(_mysql.ExecQuery(_query));
_cursor.setPosition((int) (0));
_read_shift = _cursor.GetString("Info");
_cursor.Close();
// months whose info starts with "X" are already converted
if (_read_shift.startsWith("X")==__c.False) { 
_lsttermine = new anywheresoftware.b4a.objects.collections.List();
_lsttermine = _getmonthterminelist((int)(Double.parseDouble(_monatundjahr[(int) (0)])),(int)(Double.parseDouble(_monatundjahr[(int) (1)])));
_int1 = (int) (_lsttermine.getSize()-1);
{
final int step19 = 1;
final int limit19 = _int1;
for (_i2 = (int) (0); (step19 > 0 && _i2 <= limit19) || (step19 < 0 && _i2 >= limit19); _i2 = ((int)(0 + _i2 + step19))) {
_list1 = new anywheresoftware.b4a.objects.collections.List();
// Appointment fields are separated by the two characters "$§", escaped for the regex.
_list1 = __c.ArrayToList(__c.Regex.Split("\\$\u00a7",BA.ObjectToString(_lsttermine.Get(_i2))));
// Days whose first field is empty or the placeholder "00:00-00:00$00:00-00:00" are skipped, and a
// day needs more than one field to hold an appointment.
if (_list1.getSize()<=0 || (_list1.Get((int) (0))).equals((Object)("00:00-00:00$00:00-00:00")) == false && (_list1.Get((int) (0))).equals((Object)("")) == false) { 
if ((_list1.getSize()>1)) { 
_int2 = (int) (_list1.getSize()-1);
// each appointment takes ten consecutive fields
{
final int step28 = 10;
final int limit28 = _int2;
for (_i3 = (int) (0); (step28 > 0 && _i3 <= limit28) || (step28 < 0 && _i3 >= limit28); _i3 = ((int)(0 + _i3 + step28))) {
if ((_list1.Get(_i3)).equals((Object)("")) == false) { 
// Any failure while reading one appointment is logged and only that appointment is dropped; the
// remaining appointments of the day and month are still converted.
try {
_mytermin = new clssql._structerminvorlage();
_mytermin.Initialize();
_mytermin.Name = BA.ObjectToString(_list1.Get(_i3));
// A name in the last field has no fields after it, so reading that day stops there. Fewer than ten
// trailing fields make an index below fail and land in the catch.
if (_i3+1==_list1.getSize()) { 
if (true) break;
 };
_uhr = BA.ObjectToString(_list1.Get(_i3+7));
if ((_uhr).equals("")) { 
_uhr = "00:00";};
_notiz = BA.ObjectToString(_list1.Get(_i3+1));
// A note stored as the text "null" becomes an empty note; an empty time becomes "00:00".
if ((_notiz).equals("null")) { 
_notiz = "";};
_mytermin.Notiz = _notiz;
_mytermin.Bild = BA.ObjectToString(_list1.Get(_i3+2));
_mytermin.DatumBis = BA.ObjectToString(_list1.Get(_i3+3));
_mytermin.Textfarbe = BA.ObjectToString(_list1.Get(_i3+4));
_mytermin.Hintergrundfarbe = BA.ObjectToString(_list1.Get(_i3+5));
_mytermin.AutomatischGeplant = BA.ObjectToBoolean(_list1.Get(_i3+6));
_mytermin.Uhrzeit = _uhr;
_mytermin.BlinkIntervall = BA.ObjectToString(_list1.Get(_i3+8));
_mytermin.Temp2 = BA.ObjectToString(_list1.Get(_i3+9));
// Names are stored with "▀" in place of "|" and get their "|" back here.
if (_mytermin.Name.indexOf("▀")>-1) { 
_mytermin.Name = _mytermin.Name.replace("▀","|");
 };
// the day of the month is the one-based list index
_mytermin.Tag = BA.NumberToString(_i2+1);
_tagestermine.Add((Object)(_mytermin));
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.Log("ConvertTermineToNew : "+BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 };
 }
};
 };
 };
 }
};
__c.Log("Converted Events");
// Every month not yet marked is written, even when it yielded no appointments.
_settermine((int)(Double.parseDouble(_monatundjahr[(int) (0)])),(int)(Double.parseDouble(_monatundjahr[(int) (1)])),_tagestermine);
 };
 }
};
return "";
}
public anywheresoftware.b4a.objects.collections.List  _converttolist(String _str,String _seperator) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The separator is a regular expression, so "|" must be passed as "\\|".
_list1 = __c.ArrayToList(__c.Regex.Split(_seperator,_str));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2.Initialize();
// "-1" is put at index 0, so the split values start at index 1. converttolistsetting does the same
// split without this entry.
_list2.Add((Object)("-1"));
_list2.AddAll(_list1);
return _list2;
}
public anywheresoftware.b4a.objects.collections.List  _converttolistsetting(String _str,String _seperator) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_list1.AddAll(__c.ArrayToList(__c.Regex.Split(_seperator,_str)));
return _list1;
}
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _lst,String _seperator) throws Exception{
String _str = "";
String _sep = "";
int _i = 0;
Object _obj = null;
_str = "";
// the separator may be regex-escaped
_sep = _seperator.replace("\\","");
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_obj = (Object)(_lst.Get(_i));
// Empty elements are written as "0" so positions are kept: ["a","","b"] with "\\|" gives "a|0|b".
if ((_obj).equals((Object)(""))) { 
_obj = (Object)("0");};
if ((_str).equals("")) { 
_str = BA.ObjectToString(_obj);
 }else {
_str = _str+_sep+BA.ObjectToString(_obj);
 };
 }
};
return _str;
}
public String  _converttostringempty(anywheresoftware.b4a.objects.collections.List _lst,String _seperator) throws Exception{
String _str = "";
String _sep = "";
int _i = 0;
Object _obj = null;
_str = "";
// the separator may be regex-escaped
_sep = _seperator.replace("\\","");
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_obj = (Object)(_lst.Get(_i));
// Empty elements are left out, so later values move up: ["a","","b"] gives "a|b".
if ((_obj).equals((Object)("")) == false) { 
if ((_str).equals("")) { 
_str = BA.ObjectToString(_obj);
 }else {
_str = _str+_sep+BA.ObjectToString(_obj);
 };
 };
 }
};
return _str;
}
}
