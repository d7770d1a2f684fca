package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Calculates one month from the shifts planned in it and the settings: gross pay, net pay through
 * clsnetto, shift surcharges, overtime and time account, allowances, commission and rules.
 * <p>
 * Gross pay: with an hourly wage (clssql._getislohn) every shift is paid worked hours (span minus
 * pauses, unless PauseNichtBezahlt) times its rate: the shift's own rate from StundenlohnSchicht,
 * else the month wage
 * (clsmonthdata LohnGehalt, else clssql._getberechnungsgehalt). With a fixed salary the month
 * salary is the base and only shifts with an own hourly rate add to it. On top come the taxed part
 * of the shift surcharges paid this month, special payments of the month, gross rules, overtime and
 * time-account payouts (the previous month's when paid a month later) and commission on gross. Net
 * pay is clsnetto._getnetto of that gross (less the company-car value of the one-percent rule,
 * which is not paid out) plus the tax-free part of the surcharges, allowances (Spesen), net rules,
 * the pay of shifts with "Steuern" off and commission on net.
 * <p>
 * What a later month needs (account balances, this month's surcharges, pay moved to the following
 * month) is stored through clsmonthdata in the month's row; a previous month that has no stored
 * surcharges gives FEHLER = "nocalc" unless the surcharge start value (Startwert) stands in for it.
 */
public class clscalculate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clscalculate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clscalculate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int _monat = 0;
public int _jahr = 0;
public int _modus = 0;
/**
 * Set by the year statistics: _calc then writes the month's line into the statistics cache.
 */
public boolean _forcestatistik = false;
/**
 * Set by the info window: _calc leaves out the net pay.
 */
public boolean _shortinfocalc = false;
/**
 * Shift name to number of days (text).
 */
public anywheresoftware.b4a.objects.collections.Map _mapschichtlist = null;
/**
 * Shift name to worked minutes (text).
 */
public anywheresoftware.b4a.objects.collections.Map _mapshifthours = null;
public anywheresoftware.b4a.objects.collections.Map _mapweekends = null;
public velveto.Verdienstplaner.clscalculate._strresarbeitsweg _resarbeitsweg = null;
public String _zeitkonto_sollminuten = "";
public int _überstunden_sollminuten = 0;
/**
 * The result of the last _calc, kept for the exports.
 */
public velveto.Verdienstplaner.clscalculate._strucresult _ergebnis = null;
/**
 * Depth of the calculation of earlier months for the account balances.
 */
public int _rekursion = 0;
public String _datumkey = "";
public String _bundesland = "";
/**
 * Overtime account after the month and before it (minutes), set by _ueberstunden.
 */
public int _uekonto = 0;
public int _uevormonat = 0;
public static class _strucresult{
public boolean IsInitialized;
public int Monat;
public int Jahr;
public String Monatsname;
public String FEHLER;
public String Brutto;
public String Netto;
public String NettoVorZusatz;
public String NettoRegeln;
public String NettoRegelnSchichten;
public String EinProzent;
public String Steuern;
public String Soli;
public String Kirchensteuer;
public String Krankenversicherung;
public String Rentenversicherung;
public String Arbeitslosenversicherung;
public String Pflegeversicherung;
public String effStunden;
public double Spesen;
public String ValueProvision;
public String ValueProvisionLastMonth;
public anywheresoftware.b4a.objects.collections.List ZuschlagActiv;
public anywheresoftware.b4a.objects.collections.List ZuschlagWert;
public anywheresoftware.b4a.objects.collections.List ZuschlagMinute;
public String ZuschlagGesamt;
public String ZuschlagMinutenGesamt;
public String ZuschlagVorMonat;
public String SteuerZuschlag;
public String SteuerZuschlagLetzerMonat;
public anywheresoftware.b4a.objects.collections.List lstXTraActiv;
public anywheresoftware.b4a.objects.collections.List lstXTraWert;
public anywheresoftware.b4a.objects.collections.List InfoList;
public int TageC;
public int TageFrei;
public int Urlaubstage;
public int IgnorierteSchichten;
public int MinutenGesamt;
public int WorktimeToYet;
public int Uberstunden;
public int UberstundenSchichtZahlung;
public String UberstundenManuellStunden;
public String CountUrlaub;
public int ZeitkontoIST;
public int ZeitkontoSchichtZahlung;
public int ZeitKontoMinuten;
public int ZeitkontoAutoFill;
public double ZeitkontoBegrenzteStunden;
public int StundenZeitkontoRestIST;
public int StundenZeitkontoStandLetzerMonat;
public int StundenZeitkontoAbgezogen;
public String Zeitkonto_SOLLSTUNDEN;
public String ZeitkontoAusgezahltStunden;
public String ZeitkontoAusgezahltBrutto;
public void Initialize() {
IsInitialized = true;
Monat = 0;
Jahr = 0;
Monatsname = "";
FEHLER = "";
Brutto = "";
Netto = "";
NettoVorZusatz = "";
NettoRegeln = "";
NettoRegelnSchichten = "";
EinProzent = "";
Steuern = "";
Soli = "";
Kirchensteuer = "";
Krankenversicherung = "";
Rentenversicherung = "";
Arbeitslosenversicherung = "";
Pflegeversicherung = "";
effStunden = "";
Spesen = 0;
ValueProvision = "";
ValueProvisionLastMonth = "";
ZuschlagActiv = new anywheresoftware.b4a.objects.collections.List();
ZuschlagWert = new anywheresoftware.b4a.objects.collections.List();
ZuschlagMinute = new anywheresoftware.b4a.objects.collections.List();
ZuschlagGesamt = "";
ZuschlagMinutenGesamt = "";
ZuschlagVorMonat = "";
SteuerZuschlag = "";
SteuerZuschlagLetzerMonat = "";
lstXTraActiv = new anywheresoftware.b4a.objects.collections.List();
lstXTraWert = new anywheresoftware.b4a.objects.collections.List();
InfoList = new anywheresoftware.b4a.objects.collections.List();
TageC = 0;
TageFrei = 0;
Urlaubstage = 0;
IgnorierteSchichten = 0;
MinutenGesamt = 0;
WorktimeToYet = 0;
Uberstunden = 0;
UberstundenSchichtZahlung = 0;
UberstundenManuellStunden = "";
CountUrlaub = "";
ZeitkontoIST = 0;
ZeitkontoSchichtZahlung = 0;
ZeitKontoMinuten = 0;
ZeitkontoAutoFill = 0;
ZeitkontoBegrenzteStunden = 0;
StundenZeitkontoRestIST = 0;
StundenZeitkontoStandLetzerMonat = 0;
StundenZeitkontoAbgezogen = 0;
Zeitkonto_SOLLSTUNDEN = "";
ZeitkontoAusgezahltStunden = "";
ZeitkontoAusgezahltBrutto = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Commute totals of the month: km, minutes, litres (car) or the ticket price, traffic-jam minutes.
 */
public static class _strresarbeitsweg{
public boolean IsInitialized;
public boolean IsResult;
public boolean IsPKW;
public String gesEntfernung;
public String gesFahrzeit;
public String gesKosten;
public String gesStauzeit;
public void Initialize() {
IsInitialized = true;
IsResult = false;
IsPKW = false;
gesEntfernung = "";
gesFahrzeit = "";
gesKosten = "";
gesStauzeit = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String _class_globals() throws Exception{
_monat = (int) (0);
_jahr = (int) (0);
_modus = (int) (0);
_forcestatistik = Common.False;
_shortinfocalc = Common.False;
_mapschichtlist = new anywheresoftware.b4a.objects.collections.Map();
_mapschichtlist.Initialize();
_mapshifthours = new anywheresoftware.b4a.objects.collections.Map();
_mapshifthours.Initialize();
_mapweekends = new anywheresoftware.b4a.objects.collections.Map();
_mapweekends.Initialize();
_resarbeitsweg = new velveto.Verdienstplaner.clscalculate._strresarbeitsweg();
_resarbeitsweg.Initialize();
_zeitkonto_sollminuten = "0";
_überstunden_sollminuten = (int) (0);
_ergebnis = new velveto.Verdienstplaner.clscalculate._strucresult();
_rekursion = (int) (0);
_datumkey = "";
_bundesland = "";
_uekonto = (int) (0);
_uevormonat = (int) (0);
return "";
}
/**
 * Binds the calculator to a month. _mode and the three further numbers are passed as (1, 0, 0, 0)
 * by every caller; only the month is used.
 */
public String  _initialize(BA _ba,int _mode,int _month,int _year,int _a,int _b,int _c) throws Exception{
innerInitialize(_ba);
_modus = _mode;
_monat = _month;
_jahr = _year;
_setweekends(0,0,0,0,0,0);
return "";
}
public boolean  _ismonthempty() throws Exception{
return global._mysqlex._ismonthempty(BA.NumberToString(_monat),BA.NumberToString(_jahr));
}
/**
 * Saturdays, Sundays and holidays of the month and how many of them were worked, from the last
 * _calc.
 */
public anywheresoftware.b4a.objects.collections.Map  _getweekends() throws Exception{
return _mapweekends;
}
/**
 * The surcharges that can show up in the listing: the night surcharge under the fixed name
 * "Nachtschichtzuschlag" and every enabled own surcharge.
 */
public anywheresoftware.b4a.objects.collections.List  _getzuschlaege() throws Exception{
List _l = null;
clssql._struschichtzuschlag _zs = null;
clssql._strucschichtzuschlagxtra _x = null;
_l = new List();
_l.Initialize();
try {
_zs = global._mysql._getschichtzuschlaege();
if (_zs.IsNachtschichtzuschlag) { 
_x = new clssql._strucschichtzuschlagxtra();
_x.Initialize();
_x.Name = "Nachtschichtzuschlag";
_x.Start = _zs.Nachtschicht_Von;
_x.Ende = _zs.Nachtschicht_Bis;
_x.Uhrzeitstring = _zs.Nachtschicht_Von+"-"+_zs.Nachtschicht_Bis;
_x.Value = _zs.ValueNachtschicht;
_x.Enabled = Common.True;
_l.Add((Object)(_x));
 };
for (int _i = 0; _i <= _zs.XTraZuschlag.getSize()-1; _i++) {
_x = (clssql._strucschichtzuschlagxtra)(_zs.XTraZuschlag.Get(_i));
if (_x.Enabled) { 
_l.Add((Object)(_x));};
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("GetZuschlaege : "+Common.LastException(ba).getMessage());
 };
return _l;
}
/**
 * The next planned shift from now within 62 days: index 0 = shift name, index 1 =
 * dateutils._period until its start. With _laufend a shift that has started but not ended counts
 * too. No shift: an uninitialized list.
 */
public anywheresoftware.b4a.objects.collections.List  _checkfornextschicht(boolean _laufend) throws Exception{
List _r = null;
List _vorhanden = null;
List _eintraege = null;
clssqlex._strucdayentry _e = null;
long _jetzt = 0L;
long _tag = 0L;
long _start = 0L;
long _ende = 0L;
long _beste = 0L;
String _bester = "";
int _d = 0;
int _m = 0;
int _y = 0;
int[] _zeit = null;
_r = new List();
_jetzt = Common.DateTime.getNow();
_tag = dateutils._setdate(ba,Common.DateTime.GetYear(_jetzt),Common.DateTime.GetMonth(_jetzt),Common.DateTime.GetDayOfMonth(_jetzt));
_vorhanden = global._mysql._getmonth();
for (int _i = 0; _i <= 62; _i++) {
_d = Common.DateTime.GetDayOfMonth(_tag);
_m = Common.DateTime.GetMonth(_tag);
_y = Common.DateTime.GetYear(_tag);
if (_vorhanden.IndexOf((Object)(BA.NumberToString(_m)+"|"+BA.NumberToString(_y)))>-1) { 
_eintraege = global._mysqlex._getalldayentry(BA.NumberToString(_m),BA.NumberToString(_y));
_beste = 0L;
_bester = "";
for (int _k = 0; _k <= _eintraege.getSize()-1; _k++) {
_e = (clssqlex._strucdayentry)(_eintraege.Get(_k));
if (_e.Tag==_d) { 
_zeit = _zeitspanne(_e.Arbeitszeit);
if (_zeit!= null) { 
_start = _tag+_zeit[0]*Common.DateTime.TicksPerMinute;
_ende = _start+_zeit[1]*Common.DateTime.TicksPerMinute;
if (_start>_jetzt || (_laufend && _ende>_jetzt)) { 
if (_beste==0L || _start<_beste) { 
_beste = _start;
_bester = _e.Schichtname;
 };
 };
 };
 };
 }
if (_beste!=0L) { 
_r.Initialize();
_r.Add((Object)(_bester));
_r.Add((Object)(dateutils._periodbetween(ba,_jetzt,_beste)));
return _r;
 };
 };
_tag = Common.DateTime.Add(_tag,(int) (0),(int) (0),(int) (1));
 }
return _r;
}
/**
 * The month calculation. See the class comment for what goes into gross and net pay.
 */
public velveto.Verdienstplaner.clscalculate._strucresult  _calc() throws Exception{
_strucresult _res = null;
clssql._strucalcsettings _calcset = null;
clsmonthdata _md = null;
clssql._struschichtzuschlag _zs = null;
clssql._struueberstunden _ue = null;
clssql._struzeitkonto _zk = null;
clssql._struspesen _sp = null;
clssql._struurlaub _url = null;
List _eigenezuschlaege = null;
List _ignore = null;
List _eintraege = null;
List _tag = null;
List _iv = null;
List _ueTage = null;
List _zkTage = null;
Map _zBetrag = null;
Map _zMinuten = null;
Map _zSteuer = null;
Map _xtra = null;
Map _stat = null;
clssqlex._strucdayentry _e = null;
boolean _islohn = false;
boolean _deutsch = false;
double _grundlohn = 0;
int _tage = 0;
long _jetzt = 0L;
// totals of the day loop
double _bruttoschichten = 0;
double _regelnbrutto = 0;
double _regelnnetto = 0;
double _regelnschichten = 0;
double _spesen = 0;
int _pausegesamt = 0;
int _krank = 0;
int _ueIst = 0;
int _zkIst = 0;
int _fahrttage = 0;
int _ueDirekt = 0;
int _zkDirekt = 0;
int _zkRegulaer = 0;
int _ueAbzug = 0;
int _zkAbzug = 0;
int _csa = 0;
int _cso = 0;
int _cfei = 0;
int _wsa = 0;
int _wso = 0;
int _wfei = 0;
int[] _wochentag = new int[8];
_res = new _strucresult();
_res.Initialize();
_res.ZuschlagActiv.Initialize();
_res.ZuschlagWert.Initialize();
_res.ZuschlagMinute.Initialize();
_res.lstXTraActiv.Initialize();
_res.lstXTraWert.Initialize();
_res.InfoList.Initialize();
_res.Monat = _monat;
_res.Jahr = _jahr;
_res.Monatsname = _monatsname(_monat);
_res.FEHLER = "";
_mapschichtlist.Initialize();
_mapshifthours.Initialize();
_resarbeitsweg = new _strresarbeitsweg();
_resarbeitsweg.Initialize();
_zBetrag = new Map();
_zBetrag.Initialize();
_zMinuten = new Map();
_zMinuten.Initialize();
_zSteuer = new Map();
_zSteuer.Initialize();
_xtra = new Map();
_xtra.Initialize();
_ueTage = new List();
_ueTage.Initialize();
_zkTage = new List();
_zkTage.Initialize();
// settings
_calcset = global._mysql._getcalcsettings();
_islohn = global._mysql._getislohn();
_deutsch = global._islanguagegerman(ba);
_md = new clsmonthdata();
_md._initialize(ba);
_md._setmonth(_monat,_jahr);
String _lg = _md._getlohngehalt();
if ((_lg).equals("-1") || (_lg).equals("")) { 
_lg = global._mysql._getberechnungsgehalt(_monat,_jahr);};
_grundlohn = _zahl(_lg);
_zs = new clssql._struschichtzuschlag();
_zs.Initialize();
try {
_zs = global._mysql._getschichtzuschlaege();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("Schichtzuschläge nicht lesbar : "+Common.LastException(ba).getMessage());
 };
_eigenezuschlaege = new List();
_eigenezuschlaege.Initialize();
try {
_eigenezuschlaege = global._mysqlex._loadshiftallowance();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
// a setting that cannot be read counts as switched off
_ue = new clssql._struueberstunden();
_ue.Initialize();
_zk = new clssql._struzeitkonto();
_zk.Initialize();
_sp = new clssql._struspesen();
_sp.Initialize();
try {
_ue = global._mysql._getueberstunden();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
try {
_zk = global._mysql._getzeitkonto();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
try {
_sp = global._mysql._getspesensetting();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
_url = global._geturlaubsetting(ba);
if (_url== null) { 
_url = new clssql._struurlaub();
_url.Initialize();
 };
clssql._struappsettings _app = global._mysql._getappsettings();
_ignore = _calcset.lstIgnoreSchichten;
if (_ignore.IsInitialized()==Common.False) { 
_ignore.Initialize();};
dateutils._preparefeiertage(ba);
_bundesland = global._mysql._getbundesland();
_tage = dateutils._tageimmonat(ba,_monat,_jahr);
// Spezielle Einstellungen "Nachtschicht am Monatsende im alten Monat berechnen" unticked
// (NachtschichtNeuerMonatEx "1"): a shift of the month's last day counts only until midnight, its
// rest (hours, pay, surcharges) on the 1st of the new month, which takes in that entry first
boolean _neu = (_app.NachtschichtNeuerMonatEx).equals("1");
_eintraege = new List();
_eintraege.Initialize();
int[] _vorm = _vormonat(_monat,_jahr);
int _vortag = dateutils._tageimmonat(ba,_vorm[0],_vorm[1]);
List _vor = (_neu ? global._mysqlex._getalldayentry(BA.NumberToString(_vorm[0]),BA.NumberToString(_vorm[1])) : _eintraege);
for (int _k = 0; _k <= _vor.getSize()-1; _k++) {
_e = (clssqlex._strucdayentry)(_vor.Get(_k));
int[] _zeit = _zeitspanne(_e.Arbeitszeit);
if (_e.Tag==_vortag && _zeit!= null && _zeit[0]+_zeit[1]>1440 && _ignore.IndexOf((Object)(_e.Schichtname))==-1) { 
_eintraege.Add((Object)(_e));};
 }
_eintraege.AddAll(global._mysqlex._getalldayentry(BA.NumberToString(_monat),BA.NumberToString(_jahr)));
_datumkey = global._gettranslate(ba,"oFeiertageEdit","TEXT_DATUM");
_jetzt = Common.DateTime.getNow();
String _textkrank = global._gettranslate(ba,"Setting","SETT_KRANK").toLowerCase();
String _texturlaub = global._gettranslate(ba,"Setting","SETT_URLAUB").toLowerCase();
for (int _d = 1; _d <= _tage; _d++) {
int _wt = dateutils._getwochentag3calc(ba,_d,_monat,_jahr);
int _wt2 = (_wt%7)+1;
boolean _feiertag = _istfeiertag(_d,_monat,_jahr);
int _nd = _d+1;
int _nm = _monat;
int _ny = _jahr;
if (_nd>_tage) { 
_nd = 1;
_nm = _monat+1;
if (_nm>12) { 
_nm = 1;
_ny = _jahr+1;};
 };
boolean _feiertag2 = _istfeiertag(_nd,_nm,_ny);
if (_wt==6) { 
_csa++;};
if (_wt==7) { 
_cso++;};
if (_feiertag) { 
_cfei++;};
long _tagticks = dateutils._setdate(ba,_jahr,_monat,_d);
_tag = new List();
_tag.Initialize();
_tag.Add((Object)(_datumkey+" :"+BA.NumberToString(_d)+"|"+BA.NumberToString(_monat)+"|"+BA.NumberToString(_jahr)));
boolean _gearbeitet = Common.False;
boolean _fahrt = Common.False;
boolean _spesenheute = Common.False;
int _ueTag = 0;
int _zkTag = 0;
for (int _k = 0; _k <= _eintraege.getSize()-1; _k++) {
_e = (clssqlex._strucdayentry)(_eintraege.Get(_k));
boolean _rest = _e.Monat!=_monat;
if ((_rest ? 1 : _e.Tag)!=_d) { 
continue;};
String _name = _e.Schichtname;
if (_ignore.IndexOf((Object)(_name))>-1) { 
_res.IgnorierteSchichten = (int) (_res.IgnorierteSchichten+1);
continue;
 };
_tag.Add((Object)("Schicht : "+_name));
// the rest of last month's shift: its hours, pay and surcharges, not another shift or day
if (_rest==Common.False) { 
_mapzaehlen(_mapschichtlist,_name,1);};
int[] _zeit = _zeitspanne(_e.Arbeitszeit);
if (_zeit== null) { 
// a shift without times: counted as a shift, no hours
_tag.Add((Object)("Zeiten : (00:00-00:00)"));
_tag.Add((Object)("Keine Stundenberechnung"));
_mapzaehlen(_mapshifthours,_name,0);
if (_calcset.LeerschichtenZuGesamttagen) { 
_gearbeitet = Common.True;};
continue;
 };
_tag.Add((Object)("Zeiten : ("+_e.Arbeitszeit+")"));
int _s = _zeit[0];
int _dauer = _zeit[1];
// NachtschichtNeuerMonatEx (see above): the last day's shift ends at midnight, the rest starts the 1st;
// the rest's intervals stay those of the whole shift on its own day, its hours count from midnight (_ab)
if (_neu && _d==_tage) { 
_dauer = Math.min(_dauer,1440-_s);};
int _ab = (_rest ? 1440 : 0);
// worked intervals in minutes from the day's midnight, the shift may reach into the next day;
// _ganz keeps them with the pauses
_iv = new List();
_iv.Initialize();
_iv.Add((Object)(new int[]{_s,_s+_dauer}));
List _ganz = _iv;
int _pause = 0;
// with PauseNichtBezahlt (special settings) the pauses are shown but not taken off
if (_e.Pausen.IsInitialized() && _calcset.PauseNichtBezahlt==Common.False) { 
for (int _p = 0; _p <= _e.Pausen.getSize()-1; _p++) {
for (String _pt : Common.Regex.Split("\u00a7",BA.ObjectToString(_e.Pausen.Get(_p)))) {
if (_pt.indexOf("-")>-1) { 
int[] _pz = _zeitspanne(_pt);
if (_pz!= null) { 
int _ps = _pz[0];
if (_ps<_s) { 
_ps = _ps+1440;};
int _weg = _ueberlappung(_iv,Math.max(_ps,_ab),_ps+_pz[1]);
_iv = _abziehen(_iv,_ps,_ps+_pz[1]);
_pause = _pause+_weg;
 };
 }else if(Common.IsNumber(_pt)) { 
// old format: pause minutes without a time of day
_pause = (int) (_pause+Double.parseDouble(_pt));
 };
 }
 }
 };
if (_rest) { 
_dauer = _s+_dauer-1440;
_s = 0;
 };
// the surcharges take in the whole shift (_schicht), booking from _ab
List _schicht = _iv;
_iv = _schnitt(_iv,_ab,2880);
int _arbeit = _dauer-_pause;
if (_arbeit<0) { 
_arbeit = 0;};
_tag.Add((Object)("Arbeitsstunden : "+_euro(_arbeit/(double)60)));
if (_pause>0) { 
_tag.Add((Object)("Pause : "+BA.NumberToString(_pause)+" Minuten"));};
_gearbeitet = _gearbeitet || _rest==Common.False;
_pausegesamt = _pausegesamt+_pause;
_mapzaehlen(_mapshifthours,_name,_arbeit);
String _klein = _name.toLowerCase();
boolean _urlaubschicht = global._mysql._isurlaubschicht(_name) || _klein.indexOf("urlaub")>-1 || (_texturlaub.length()>2 && _klein.indexOf(_texturlaub)>-1);
boolean _krankschicht = _klein.indexOf("krank")>-1 || (_textkrank.length()>2 && _klein.indexOf(_textkrank)>-1);
// left out of the total hours, paid as before: vacation shifts with GesamtstundenAbziehen
// (ourlaubstage) and shifts marked NichtZuGesamtstundenBerechnen (oxinfo)
if ((_urlaubschicht==Common.False || _url.GesamtstundenAbziehen==Common.False) && global._mysqlex._getschichtbezeinstellungen(_name).NichtZuGesamtstundenBerechnen==Common.False) { 
_res.MinutenGesamt = (int) (_res.MinutenGesamt+_arbeit);
if (_tagticks+(long)(_s+_dauer)*Common.DateTime.TicksPerMinute<=_jetzt) { 
_res.WorktimeToYet = (int) (_res.WorktimeToYet+_arbeit);};
 };
if (_urlaubschicht) { 
_tag.Add((Object)("Urlaub"));
_res.Urlaubstage = (int) (_res.Urlaubstage+1);
 }else if(_krankschicht) { 
_tag.Add((Object)("Krank"));
_krank++;
 }else if(_rest==Common.False) { 
_fahrt = Common.True;
 };
// rate of the shift
double _satz = _eigenerstundenlohn(_name);
boolean _eigener = _satz>0;
if (_eigener==Common.False) { 
_satz = (_islohn ? _grundlohn : 0);};
// day rules (clsxtraday mode ids): 0 replaces the hourly wage, 1 adds a fixed amount gross or
// net; 2 adds, 3 drops and 4 changes a surcharge (see _zuschlaegetag); 5 and 7 give a window:
// the worked minutes inside it are the day's regular time, those outside go straight to overtime
// or time account; 6 and 8 keep the day off overtime or time account; 10 switches off the shift
// rule named in Value.
List _zregeln = new List();
_zregeln.Initialize();
List _ohne = new List();
_ohne.Initialize();
String _uefenster = "";
String _zkfenster = "";
boolean _keinue = Common.False;
boolean _keinzk = Common.False;
if (_e.Regeln.IsInitialized()) { 
for (int _r = 0; _r <= _e.Regeln.getSize()-1; _r++) {
clsxtraday._strudayruleitem _dr = _regel(BA.ObjectToString(_e.Regeln.Get(_r)));
if (_dr== null) { 
continue;};
if ((_dr.Mode).equals("0")) { 
_satz = _zahl(_dr.Value);
_eigener = Common.True;
 }else if((_dr.Mode).equals("1") && _rest==Common.False) { 
double _betrag = _zahl(_dr.Value);
_tag.Add((Object)(_zeile("Tagesregel "+_dr.Name,_betrag)));
// ValueMode holds the brutto flag as text
if (("true").equalsIgnoreCase(_dr.ValueMode)) { 
_regelnbrutto = _regelnbrutto+_betrag;}
else {
_regelnnetto = _regelnnetto+_betrag;};
_mapaddieren(_xtra,"Tagesregel "+_dr.Name,_betrag);
 }else if((_dr.Mode).equals("2") || (_dr.Mode).equals("3") || (_dr.Mode).equals("4")) { 
_zregeln.Add((Object)(_dr));}
else if((_dr.Mode).equals("5")) { 
_uefenster = _dr.Time;}
else if((_dr.Mode).equals("6")) { 
_keinue = Common.True;}
else if((_dr.Mode).equals("7")) { 
_zkfenster = _dr.Time;}
else if((_dr.Mode).equals("8")) { 
_keinzk = Common.True;}
else if((_dr.Mode).equals("10")) { 
_ohne.Add((Object)(_dr.Value.trim()));};
 }
 };
// a shift marked "Vom Überstundenkonto abziehen" or "Vom Zeitkonto abziehen" (oxinfo, app settings
// SchichtenUberstunden / SchichtenZeitkonto) is time off taken from that account: its hours go off
// the account as hours taken out and are paid with them, not with the shift. Overtime has an
// account only in modes 1 to 3; a shift marked for both goes off the overtime account.
boolean _ueFrei = _ue.Enabled && _ue.Mode!=0 && _app.SchichtenUberstunden.IndexOf((Object)(_name))>-1;
boolean _zkFrei = _zk.Enabled && _ueFrei==Common.False && _app.SchichtenZeitkonto.IndexOf((Object)(_name))>-1;
double _lohn = 0;
if (_urlaubschicht && _islohn && _zahl(_url.GeldProTag)>0) { 
_lohn = _zahl(_url.GeldProTag);}
else if(_islohn || _eigener) { 
_lohn = _arbeit/(double)60*_satz;};
if (_ueFrei || _zkFrei) { 
_lohn = 0;};
// a shift with "Steuern" off (oxinfo, clssql Sozialabgaben, German only) is paid untaxed: on the
// net, as net shift rules are
if (_lohn!=0 && _deutsch && global._mysql._getschichtennamesname(_name)>0 && global._mysql._getissozialabgaben(_name)==Common.False) { 
_tag.Add((Object)(_zeile("Auf Netto gerechnet",_lohn)));
_regelnschichten = _regelnschichten+_lohn;
 }else if(_lohn!=0) { 
_tag.Add((Object)(_zeile("Auf Brutto gerechnet",_lohn)));
_bruttoschichten = _bruttoschichten+_lohn;
 };
// shift rules ticked for the shift: Quelle 0 per paid hour, 1 once a day
List _sregeln = global._mysql._xtragetitemsfromschicht(_name);
for (int _r = 0; _r <= _sregeln.getSize()-1; _r++) {
clssqlex._strushiftrule _sr = global._mysqlex._getrulewithunique(BA.ObjectToString(_sregeln.Get(_r)));
if (_sr.IsInitialized==Common.False || _sr.IsMonat || _ohne.IndexOf((Object)(_sr.Name))>-1 || (_rest && _sr.Quelle!=0)) { 
continue;};
double _betrag = _zahl(_sr.Value)*(_sr.Quelle==0 ? _arbeit/(double)60 : 1)*(_sr.Abzug ? -1 : 1);
_tag.Add((Object)(_zeile("Schichtregel "+_sr.Name+" "+_name,_betrag)));
if (_sr.Brutto) { 
_regelnbrutto = _regelnbrutto+_betrag;}
else {
_regelnschichten = _regelnschichten+_betrag;};
_mapaddieren(_xtra,_sr.Name,_betrag);
 }
if (_ueFrei) { 
_ueAbzug = _ueAbzug+_arbeit;}
else if(_ue.Enabled && _keinue==Common.False && global._mysql._getisuberstunden(_name)) { 
// with a window the minutes inside it are the day's regular time, those outside overtime
int _aus = _arbeit-_imfenster(_iv,_uefenster,_arbeit,_wt);
_ueIst = _ueIst+_arbeit-_aus;
if (_zeitspanne(_uefenster)== null) { 
_ueTag = _ueTag+_arbeit;};
_ueDirekt = _ueDirekt+_aus;
 };
if (_zkFrei) { 
_zkAbzug = _zkAbzug+_arbeit;}
else if(_zk.Enabled && _keinzk==Common.False && global._mysql._getiszeitkonto(_name)) { 
int _aus = _arbeit-_imfenster(_iv,_zkfenster,_arbeit,_wt);
_zkIst = _zkIst+_arbeit-_aus;
if (_zeitspanne(_zkfenster)== null) { 
_zkTag = _zkTag+_arbeit;}
else {
_zkRegulaer = _zkRegulaer+_arbeit-_aus;};
_zkDirekt = _zkDirekt+_aus;
 };
// shift surcharges
if (_zs.IsSchichtzuschlag && _urlaubschicht==Common.False && _krankschicht==Common.False && global._mysql._getisschichtzuschlaegeschichten(_name)) { 
if (_rest) { 
_zuschlaegetag(_tag,_schicht,_ganz,_name,_satz,_islohn,_zs,_calcset,_eigenezuschlaege,(_wt+5)%7+1,_wt,_istfeiertag(_vortag,_vorm[0],_vorm[1]),_feiertag,_eigenerfeiertagzuschlag(_vortag,_vorm[0],_vorm[1]),_eigenerfeiertagzuschlag(_d,_monat,_jahr),_zBetrag,_zMinuten,_zSteuer,_zregeln,_ab);}
else {
_zuschlaegetag(_tag,_schicht,_ganz,_name,_satz,_islohn,_zs,_calcset,_eigenezuschlaege,_wt,_wt2,_feiertag,_feiertag2,_eigenerfeiertagzuschlag(_d,_monat,_jahr),_eigenerfeiertagzuschlag(_nd,_nm,_ny),_zBetrag,_zMinuten,_zSteuer,_zregeln,_ab);};
 };
// allowances
if (_rest==Common.False && _sp.Exists && global._mysql._getisspesen(_name)) { 
double _betrag = _zahl(_sp.GeldProTag);
// the template assigned to the shift (ospesen preset mode) replaces the daily amount
clssql._struspesenschichten _vs = global._mysql._getspesenschichten(_name);
if (_vs.IsInitialized) { 
_betrag = _zahl(_vs.Vorlage.Wert);};
// a template picked for the day itself wins; "!" is the day's default entry
if (_e.Spesen!= null && _e.Spesen.IsInitialized && _e.Spesen.Wert!= null && (_e.Spesen.Wert).equals("") == false && (_e.Spesen.Name).equals("!") == false) { 
_betrag = _zahl(_e.Spesen.Wert);};
// the minimum is stored as a time, "08:00"
if (_sp.IsMinStunden && _arbeit<_minuten(_sp.MinStunden)) { 
_betrag = 0;};
if (_calcset.SpesenEinmaligAmTag && _spesenheute) { 
_betrag = 0;};
if (_betrag>0) { 
_tag.Add((Object)(_zeile("Spesen",_betrag)));
_spesen = _spesen+_betrag;
_spesenheute = Common.True;
 };
 };
 }
if (_gearbeitet) { 
_res.TageC = (int) (_res.TageC+1);
_wochentag[_wt] = _wochentag[_wt]+1;
if (_wt==6) { 
_wsa++;};
if (_wt==7) { 
_wso++;};
if (_feiertag) { 
_wfei++;};
 }else {
_res.TageFrei = (int) (_res.TageFrei+1);
 };
if (_fahrt) { 
_fahrttage++;};
if (_ueTag>0) { 
_ueTage.Add((Object)(_ueTag));};
if (_zkTag>0) { 
_zkTage.Add((Object)(_zkTag));};
_res.InfoList.Add((Object)(_tag.getObject()));
 }
_setweekends(_csa,_wsa,_cso,_wso,_cfei,_wfei);
_res.effStunden = BA.NumberToString(Common.Round2(_res.MinutenGesamt/(double)60,(int) (2)));
_res.Spesen = Common.Round2(_spesen,(int) (2));
// shift surcharges of the month
double _zges = 0;
double _zsteuer = 0;
int _zmin = 0;
for (int _i = 0; _i <= _zBetrag.getSize()-1; _i++) {
String _zname = BA.ObjectToString(_zBetrag.GetKeyAt(_i));
double _b = BA.ObjectToNumber(_zBetrag.GetValueAt(_i));
int _mi = (int) (BA.ObjectToNumber(_zMinuten.Get((Object)(_zname))));
_res.ZuschlagActiv.Add((Object)(_zname+" :"));
_res.ZuschlagWert.Add((Object)(BA.NumberToString(Common.Round2(_b,(int) (2)))));
_res.ZuschlagMinute.Add((Object)(_mi));
_zges = _zges+_b;
_zsteuer = _zsteuer+BA.ObjectToNumber(_zSteuer.Get((Object)(_zname)));
_zmin = _zmin+_mi;
 }
_res.ZuschlagGesamt = BA.NumberToString(Common.Round2(_zges,(int) (2)));
_res.SteuerZuschlag = BA.NumberToString(Common.Round2(_zsteuer,(int) (2)));
_res.ZuschlagMinutenGesamt = BA.NumberToString(_zmin);
// the month's surcharges stay with the month for the next one
_md._setzuschlagletzermonat(_res.ZuschlagGesamt+"$"+_res.SteuerZuschlag);
// day and shift rules
for (int _i = 0; _i <= _xtra.getSize()-1; _i++) {
_res.lstXTraActiv.Add(_xtra.GetKeyAt(_i));
_res.lstXTraWert.Add((Object)(BA.NumberToString(Common.Round2(BA.ObjectToNumber(_xtra.GetValueAt(_i)),(int) (2)))));
 }
List _summe = new List();
_summe.Initialize();
double _werktage = _zahl(dateutils._getwerktage(ba,_monat,_jahr));
// overtime
double _ueBrutto = _ueberstunden(_res,_md,_ue,_ueIst,_ueTage,_werktage,_islohn,_grundlohn,_ueDirekt,_ueAbzug);
// time account
double _zkBrutto = _zeitkonto(_res,_md,_zk,_zkIst,_zkTage,_werktage,_islohn,_grundlohn,_zkDirekt,_zkRegulaer,_zkAbzug);
// surcharges paid this month
double[] _bezahlt = _zuschlagausgezahlt(_res,_zs);
double _zpaid = _bezahlt[0];
double _zpaidsteuer = _bezahlt[1];
if (_deutsch==Common.False && _calcset.TaxIncludedShiftallowance) { 
_zpaidsteuer = _zpaid;};
// special payments
double _sonder = 0;
try {
clssql._strusonderzahlungen _sz = global._mysql._getsonderzahlungen();
if (_sz.IsEnabled) { 
if (_sz.Urlaubsgeld && _istmonat(_sz.UrlaubsgeldMonat)) { 
_summe.Add((Object)(_zeile("Urlaubsgeld",_zahl(_sz.UrlaubsgeldEuro))));
_sonder = _sonder+_zahl(_sz.UrlaubsgeldEuro);
 };
if (_sz.Weihnachtsgeld && _istmonat(_sz.WeihnachtsgeldMonat)) { 
_summe.Add((Object)(_zeile("Weihnachtsgeld",_zahl(_sz.WeihnachtsgeldEuro))));
_sonder = _sonder+_zahl(_sz.WeihnachtsgeldEuro);
 };
if (_sz.Prämie && _istmonat(_sz.PrämieMonat)) { 
_summe.Add((Object)(_zeile("Prämie",_zahl(_sz.PrämieEuro))));
_sonder = _sonder+_zahl(_sz.PrämieEuro);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
// month rules
List _monatsregeln = global._mysqlex._getmonthruleaftermonth(_monat,_jahr);
double _basis = (_islohn ? 0 : _grundlohn)+_bruttoschichten;
if (_monatsregeln.IsInitialized()) { 
for (int _i = 0; _i <= _monatsregeln.getSize()-1; _i++) {
clssqlex._strushiftrule _mr = (clssqlex._strushiftrule)(_monatsregeln.Get(_i));
double _betrag = _zahl(_mr.Value);
if (_mr.ValUnit.indexOf("%")>-1) { 
_betrag = _basis*_betrag/(double)100;};
if (_mr.Abzug) { 
_betrag = -_betrag;};
_summe.Add((Object)(_zeile("Monatsregel "+_mr.Name,_betrag)));
if (_mr.Brutto) { 
_regelnbrutto = _regelnbrutto+_betrag;}
else {
_regelnnetto = _regelnnetto+_betrag;};
 }
 };
// commission
double _provbrutto = 0;
double _provnetto = 0;
clsprovision _prov = new clsprovision();
_prov._initialize(ba,_monat,_jahr);
clsprovision._strusettingprovision _provset = _prov._getsetting();
_res.ValueProvision = _prov._getprovision();
_res.ValueProvisionLastMonth = "0";
if (_provset.Enabled) { 
double _provbezahlt = _zahl(_res.ValueProvision);
if (_calcset.AuszahlungProvisionFolgemonat) { 
int[] _vm = _vormonat(_monat,_jahr);
clsprovision _provvm = new clsprovision();
_provvm._initialize(ba,_vm[0],_vm[1]);
_res.ValueProvisionLastMonth = _provvm._getprovision();
_provbezahlt = _zahl(_res.ValueProvisionLastMonth);
 };
if (_provbezahlt!=0) { 
_summe.Add((Object)(_zeile(_provset.AlternativerName,_provbezahlt)));};
if (_provset.Brutto) { 
_provbrutto = _provbezahlt;}
else {
_provnetto = _provbezahlt;};
 };
// gross pay
double _brutto = (_islohn ? 0 : _grundlohn)+_bruttoschichten+_regelnbrutto+_sonder+_ueBrutto+_zkBrutto+_provbrutto+_zpaidsteuer;
_brutto = Common.Round2(_brutto,(int) (2));
_res.Brutto = BA.NumberToString(_brutto);
if (_islohn==Common.False) { 
_summe.InsertAt((int) (0),(Object)(_zeile("Grundgehalt",_grundlohn)));};
if (_bruttoschichten!=0) { 
_summe.Add((Object)(_zeile("Lohn Schichten",_bruttoschichten)));};
if (_ueBrutto!=0) { 
_summe.Add((Object)(_zeile("Überstunden auf Brutto",_ueBrutto)));};
if (_zkBrutto!=0) { 
_summe.Add((Object)(_zeile("Zeitkonto auf Brutto",_zkBrutto)));};
if (_zpaid!=0) { 
_summe.Add((Object)(_zeile("Schichtzuschläge",_zpaid)));};
if (_spesen!=0) { 
_summe.Add((Object)(_zeile("Spesen",_spesen)));};
// net pay
_res.Steuern = "0";
_res.Soli = "0";
_res.Kirchensteuer = "0";
_res.Krankenversicherung = "0";
_res.Rentenversicherung = "0";
_res.Arbeitslosenversicherung = "0";
_res.Pflegeversicherung = "0";
_res.EinProzent = "0";
double _nettovor = _brutto;
if (_shortinfocalc==Common.False) { 
if (_deutsch) { 
try {
clsnetto _n = new clsnetto();
_n._initialize(ba);
int _stkl = (int) (_zahl(global._mysql._getsteuerklasse()));
String _kinder = global._mysql._getkinderfreibetrag();
boolean _kirche = global._mysql._getkirchensteuer();
// a pay rise in force this month brings its own tax class, church tax and child allowance
clssql._strulohnup _up = global._mysql._getlastlohnup(_monat,_jahr);
if (_up.IsInitialized) { 
_stkl = _up.Steuerklasse;
_kinder = _up.Kinderfreibetrag;
_kirche = _up.Kirchensteuer;
 };
if (_stkl<1) { 
_stkl = 1;};
_n._getnetto(BA.NumberToString(_brutto),_stkl,_kinder,global._mysql._getbundesland(),_kirche,global._mysql._getisgleitzone(),_calcset.Unter23Jahre,_jahr,_monat);
_res.Steuern = _n._lohnsteuer;
_res.Soli = _n._soli;
_res.Kirchensteuer = _n._kirchensteuer;
_res.Krankenversicherung = _n._kv;
_res.Rentenversicherung = _n._rv;
_res.Arbeitslosenversicherung = _n._av;
_res.Pflegeversicherung = _n._pv;
_res.EinProzent = _n._prozentregelung;
// the company-car value is taxed but not paid out
_nettovor = _zahl(_n._netto)-_zahl(_n._prozentregelung);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("Netto : "+Common.LastException(ba).getMessage());
_nettovor = _brutto;
 };
 }else {
double _steuer = _brutto*_zahl(_calcset.TaxFromGros)/(double)100;
_res.Steuern = BA.NumberToString(Common.Round2(_steuer,(int) (2)));
_nettovor = _brutto-_steuer;
 };
 };
_res.NettoVorZusatz = BA.NumberToString(Common.Round2(_nettovor,(int) (2)));
_res.NettoRegeln = BA.NumberToString(Common.Round2(_regelnnetto,(int) (2)));
_res.NettoRegelnSchichten = BA.NumberToString(Common.Round2(_regelnschichten,(int) (2)));
double _netto = _nettovor+(_zpaid-_zpaidsteuer)+_spesen+_regelnnetto+_regelnschichten+_provnetto;
_res.Netto = BA.NumberToString(Common.Round2(_netto,(int) (2)));
_summe.Add((Object)(_zeile("Brutto",_brutto)));
_summe.Add((Object)(_zeile("Netto",_netto)));
_res.InfoList.Add((Object)(_summe.getObject()));
// commute
clssqlex._strufahrtweg _fw = global._mysqlex._getfahrtweg();
if (_fw.Aktiv) { 
_resarbeitsweg.IsResult = Common.True;
_resarbeitsweg.IsPKW = _fw.IsPKW;
_resarbeitsweg.gesEntfernung = BA.NumberToString(Common.Round2(_zahl(_fw.KMTag)*_fahrttage,(int) (2)));
_resarbeitsweg.gesFahrzeit = BA.NumberToString(_zahl(_fw.FahrzeitTag)*_fahrttage);
_resarbeitsweg.gesStauzeit = BA.NumberToString(_zahl(_fw.StauTag)*_fahrttage);
if (_fw.IsPKW) { 
_resarbeitsweg.gesKosten = BA.NumberToString(Common.Round2(_zahl(_fw.KMTag)*_fahrttage*_zahl(_fw.Verbrauch)/(double)100,(int) (2)));}
else {
_resarbeitsweg.gesKosten = BA.NumberToString(Common.Round2(_zahl(_fw.PreisMonatskarte),(int) (2)));};
 };
// values for later months
_md._speichern(Common.False);
Map _werte = new Map();
_werte.Initialize();
_werte.Put((Object)("Brutto"),(Object)(_res.Brutto));
if (_shortinfocalc==Common.False) { 
_werte.Put((Object)("Netto"),(Object)(_res.Netto));};
_werte.Put((Object)("Provision"),(Object)(_res.ValueProvision));
if (_ue.Enabled && _ue.Mode!=0) { 
_werte.Put((Object)("UeberstundenKonto"),(Object)(BA.NumberToString(_uekonto)));
_werte.Put((Object)("UeberstundenKontoVormonat"),(Object)(BA.NumberToString(_uevormonat)));
 };
if (_zk.Enabled) { 
_werte.Put((Object)("ZeitkontoKonto"),(Object)(BA.NumberToString(_res.StundenZeitkontoRestIST)));};
_md._setergebnisse(_monat,_jahr,_werte);
// statistics cache of the year view
if (_forcestatistik) { 
_stat = new Map();
_stat.Initialize();
_stat.Put((Object)("wdays"),(Object)(BA.NumberToString(_res.TageC)));
_stat.Put((Object)("aurlaub"),(Object)(BA.NumberToString(_res.Urlaubstage)));
_stat.Put((Object)("adays"),(Object)(BA.NumberToString(_tage)));
_stat.Put((Object)("whours"),(Object)(BA.NumberToString(_res.MinutenGesamt)));
_stat.Put((Object)("wpause"),(Object)(BA.NumberToString(_pausegesamt)));
_stat.Put((Object)("akrank"),(Object)(BA.NumberToString(_krank)));
_stat.Put((Object)("wfeiertag"),(Object)(BA.NumberToString(_wfei)));
_stat.Put((Object)("cfeiertag"),(Object)(BA.NumberToString(_cfei)));
_stat.Put((Object)("pnetto"),(Object)(_res.NettoVorZusatz));
_stat.Put((Object)("enetto"),(Object)(_res.Netto));
_stat.Put((Object)("csamstage"),(Object)(BA.NumberToString(_csa)));
_stat.Put((Object)("wsamstag"),(Object)(BA.NumberToString(_wsa)));
_stat.Put((Object)("csonntage"),(Object)(BA.NumberToString(_cso)));
_stat.Put((Object)("wsonntag"),(Object)(BA.NumberToString(_wso)));
_stat.Put((Object)("wmontag"),(Object)(BA.NumberToString(_wochentag[1])));
_stat.Put((Object)("wdienstag"),(Object)(BA.NumberToString(_wochentag[2])));
_stat.Put((Object)("wmittwoch"),(Object)(BA.NumberToString(_wochentag[3])));
_stat.Put((Object)("wdonnerstag"),(Object)(BA.NumberToString(_wochentag[4])));
_stat.Put((Object)("wfreitag"),(Object)(BA.NumberToString(_wochentag[5])));
_statistikschreiben(_stat);
 };
_ergebnis = _res;
return _res;
}
/**
 * Overtime of the month. Target: the month value of clsmonthdata or StundenMin; "v" = hours per
 * working day, "x" = hours per day worked (overtime counted day by day), weekly hours spread over
 * the working days. Mode 0 pays the overtime at once; modes 1 to 3 keep an account from the month
 * in Datum ("MM$YYYY", start balance KontoStart hours): mode 1 only books it, mode 2 pays the hours
 * withdrawn in the month, mode 3 also pays what exceeds HelpString hours (written back as "a" +
 * minutes). With an hourly wage the hours booked to the account are not paid with the shifts.
 * With VersetztBezahlt the month's overtime pay is paid in the following month (_folgemonat).
 * _direkt: minutes that day rules put straight to overtime; _frei: minutes of shifts marked "Vom
 * Überstundenkonto abziehen", taken off the account as withdrawn hours. Returns the amount for the
 * gross pay.
 */
public double  _ueberstunden(velveto.Verdienstplaner.clscalculate._strucresult _res,clsmonthdata _md,clssql._struueberstunden _ue,int _ist,anywheresoftware.b4a.objects.collections.List _tage,double _werktage,boolean _islohn,double _grundlohn,int _direkt,int _frei) throws Exception{
_uekonto = 0;
_uevormonat = 0;
_überstunden_sollminuten = 0;
if (_ue.Enabled==Common.False) { 
return 0;};
String _sw = _md._getsollstundenuberstunden();
if ((_sw).equals("-1") || (_sw).equals("")) { 
_sw = _ue.StundenMin;};
int _ueber = 0;
if (_sw.startsWith("x")) { 
int _protag = (int) (_zahl(_sw.replace("x",""))*60);
for (int _i = 0; _i <= _tage.getSize()-1; _i++) {
int _t = (int) (BA.ObjectToNumber(_tage.Get(_i)));
if (_t>_protag) { 
_ueber = _ueber+_t-_protag;};
 }
_überstunden_sollminuten = _protag*_tage.getSize();
 }else {
double _stunden = _zahl(_sw.replace("v",""));
if (_sw.startsWith("v")) { 
_stunden = _stunden*_werktage;}
else if(_ue.Wochenarbeitszeit) { 
_stunden = _stunden*_werktage/(double)(_ue.SamstagIstWerktag ? 6 : 5);};
_überstunden_sollminuten = (int) (_stunden*60);
_ueber = _ist-_überstunden_sollminuten;
 };
_ueber = _ueber+_direkt;
_res.Uberstunden = _ueber;
_res.UberstundenSchichtZahlung = _frei;
double _satz = 0;
if ((_ue.Prozent).equals("0") == false && (_ue.Prozent).equals("") == false) { 
_satz = (_islohn ? _grundlohn : _zahl(_ue.Stundenlohn))*(1+_zahl(_ue.Prozent)/(double)100);}
else {
_satz = _zahl(_ue.Stundenlohn);
if (_satz==0 && _islohn) { 
_satz = _grundlohn;};
 };
int _positiv = (_ueber>0 ? _ueber : 0);
if (_ue.Mode==0) { 
return _folgemonat(_ue.VersetztBezahlt,_md,"UeberstundenFolgemonat",_positiv/(double)60*(_satz-(_islohn ? _grundlohn : 0)));};
// account modes
int[] _start = _startmonat(_ue.Datum,"$");
if (_start!= null && (_jahr*12+_monat)<(_start[1]*12+_start[0])) { 
return 0;};
_uevormonat = _vorkonto("UeberstundenKonto",_start,(int) (_zahl(_ue.KontoStart)*60));
String _abzugtext = _md._getuberstundenabgezogen();
int _abzug = 0;
if (_abzugtext.indexOf("a")==-1) { 
_abzug = (int) (_zahl(_abzugtext));};
_abzug = _abzug+_frei;
_uekonto = _uevormonat+_ueber-_abzug;
int _auto = 0;
if (_ue.Mode==3) { 
int _grenze = (int) (_zahl(_ue.HelpString)*60);
if (_uekonto>_grenze) { 
_auto = _uekonto-_grenze;
_uekonto = _grenze;
 };
if (_auto>0) { 
_md._setuberstundenabgezogen("a"+BA.NumberToString(_auto));}
else if(_abzugtext.indexOf("a")>-1) { 
_md._setuberstundenabgezogen("0");};
 };
double _betrag = 0;
if (_ue.Mode==1) { 
// withdrawn hours are time off: with an hourly wage they are paid like work
if (_islohn) { 
_betrag = _abzug/(double)60*_grundlohn;};
 }else {
_betrag = (_abzug+_auto)/(double)60*_satz;
 };
_betrag = _folgemonat(_ue.VersetztBezahlt,_md,"UeberstundenFolgemonat",_betrag);
if (_islohn) { 
_betrag = _betrag-_positiv/(double)60*_grundlohn;};
return _betrag;
}
/**
 * Time account of the month. Target: the month value of clsmonthdata or Sollstunden (prefixes as
 * for overtime; with core time active the core-time span per day worked). Balance: the previous
 * month's balance (StandBeginn hours in the start month MonatBeginn/JahrBeginn) plus worked minus
 * target, minus the hours withdrawn in the month, minus the automatic payout above
 * AutomatischAusgezahltBetrag hours (limited to BegrenzungProMonat). Withdrawn and paid-out hours
 * are paid at AlternativerStundenlohn (else the wage). With an hourly wage the hours above the
 * target go to the account instead of the pay, and with AutomatischesAuffuellen missing hours are
 * paid from the account. With VersetztBezahlen the withdrawn and paid-out hours are paid in the
 * following month (_folgemonat). _direkt: minutes that day rules put straight to the account;
 * _regulaer: the minutes inside those rules' windows, which meet a per-day target by themselves;
 * _frei: minutes of shifts marked "Vom Zeitkonto abziehen", taken off the account as withdrawn
 * hours. Returns the amount for the gross pay.
 */
public double  _zeitkonto(velveto.Verdienstplaner.clscalculate._strucresult _res,clsmonthdata _md,clssql._struzeitkonto _zk,int _ist,anywheresoftware.b4a.objects.collections.List _tage,double _werktage,boolean _islohn,double _grundlohn,int _direkt,int _regulaer,int _frei) throws Exception{
_zeitkonto_sollminuten = "0";
if (_zk.Enabled==Common.False) { 
return 0;};
String _sw = _md._getsollstundenzeitkonto();
if ((_sw).equals("-1") || (_sw).equals("")) { 
_sw = _zk.Sollstunden;};
int _soll = 0;
if (_zk.KernzeitActiv) { 
int[] _kern = _zeitspanne(_zk.Kernzeit);
_soll = (_kern== null ? 0 : _kern[1]*_tage.getSize())+_regulaer;
 }else if(_sw.startsWith("x")) { 
_soll = (int) (_zahl(_sw.replace("x",""))*60*_tage.getSize())+_regulaer;}
else {
double _stunden = _zahl(_sw.replace("v",""));
if (_sw.startsWith("v")) { 
_stunden = _stunden*_werktage;}
else if(_zk.Wochenarbeitszeit) { 
_stunden = _stunden*_werktage/(double)(_zk.SamstagIstWerktag ? 6 : 5);};
_soll = (int) (_stunden*60);
 };
_zeitkonto_sollminuten = BA.NumberToString(_soll);
_res.Zeitkonto_SOLLSTUNDEN = BA.NumberToString(Common.Round2(_soll/(double)60,(int) (2)));
_res.ZeitkontoIST = _ist+_direkt;
_res.ZeitkontoSchichtZahlung = _frei;
int _delta = _ist+_direkt-_soll;
int[] _start = null;
if ((_zk.MonatBeginn).equals("") == false && (_zk.JahrBeginn).equals("") == false) { 
_start = new int[]{(int) (_zahl(_zk.MonatBeginn)),(int) (_zahl(_zk.JahrBeginn))};};
if (_start!= null && _start[0]>0 && (_jahr*12+_monat)<(_start[1]*12+_start[0])) { 
return 0;};
int _vor = _vorkonto("ZeitkontoKonto",_start,(int) (_zahl(_zk.StandBeginn)*60));
_res.StundenZeitkontoStandLetzerMonat = _vor;
String _abzugtext = _md._getzeitkontoabgezogen();
int _abzug = 0;
if (_abzugtext.startsWith("a")==Common.False) { 
_abzug = (int) (_zahl(_abzugtext));};
_res.StundenZeitkontoAbgezogen = _abzug;
_abzug = _abzug+_frei;
// the month's change of the account after the hours taken out (the results add them back)
_res.ZeitKontoMinuten = _delta-_abzug;
int _fill = 0;
if (_zk.AutomatischesAuffuellen==1 && _delta<0) { 
_fill = -_delta;};
_res.ZeitkontoAutoFill = _fill;
int _rest = _vor+_delta-_abzug;
int _aus = 0;
double _satz = _zahl(_zk.AlternativerStundenlohn);
if (_satz<=0) { 
_satz = (_islohn ? _grundlohn : 0);};
if (("true").equalsIgnoreCase(_zk.AutomatischAusgezahltBool)) { 
int _grenze = (int) (_zahl(_zk.AutomatischAusgezahltBetrag)*60);
if (_rest>_grenze) { 
_aus = _rest-_grenze;
double _begrenzung = _zahl(_zk.BegrenzungProMonat);
if (_begrenzung>0 && _aus>_begrenzung*60) { 
_aus = (int) (_begrenzung*60);
_res.ZeitkontoBegrenzteStunden = _begrenzung;
 };
_rest = _rest-_aus;
_res.ZeitkontoAusgezahltStunden = BA.NumberToString(Common.Round2(_aus/(double)60,(int) (2)));
_res.ZeitkontoAusgezahltBrutto = BA.NumberToString(Common.Round2(_aus/(double)60*_satz,(int) (2)));
 };
 };
_res.StundenZeitkontoRestIST = _rest;
double _betrag = _folgemonat(_zk.VersetztBezahlen,_md,"ZeitkontoFolgemonat",(_abzug+_aus)/(double)60*_satz);
if (_islohn) { 
_betrag = _betrag+(-(_delta>0 ? _delta : 0)+_fill)/(double)60*_grundlohn;};
return _betrag;
}
/**
 * The surcharges paid this month and their taxed part. Paid monthly (ZahlungsmodusMonatlich) they
 * are this month's; otherwise the previous month's as it stored them (clsmonthdata ZuschlagMonat),
 * for an uncalculated previous month the start value Startwert, else FEHLER = "nocalc". Surcharges
 * moved to another month (clssql ZuschlagVerschoben, months counted from 0) leave their month and
 * are paid in the target month.
 */
public double[]  _zuschlagausgezahlt(velveto.Verdienstplaner.clscalculate._strucresult _res,clssql._struschichtzuschlag _zs) throws Exception{
double _g = 0;
double _s = 0;
boolean _zeigen = Common.False;
_res.ZuschlagVorMonat = "";
_res.SteuerZuschlagLetzerMonat = "0";
if (_zs.IsSchichtzuschlag==Common.False) { 
return new double[]{0,0};};
clssql._struzuschlagverschoben _vs = new clssql._struzuschlagverschoben();
_vs.Initialize();
try {
_vs = global._mysql._getzuschlagverschoben();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
int[] _vm = _vormonat(_monat,_jahr);
if (_zs.ZahlungsmodusMonatlich) { 
if (_vs.Aktiv && (global._mysql._getzuschlagverschobenitem(_monat-1,_jahr).Betrag).equals("-101010") == false) { 
_zeigen = Common.True;}
else {
_g = _zahl(_res.ZuschlagGesamt);
_s = _zahl(_res.SteuerZuschlag);
 };
 }else {
_zeigen = Common.True;
if (_vs.Aktiv && (global._mysql._getzuschlagverschobenitem(_vm[0]-1,_vm[1]).Betrag).equals("-101010") == false) { 
// the previous month's surcharges were moved elsewhere
 }else {
clsmonthdata _mdv = new clsmonthdata();
_mdv._initialize(ba);
_mdv._setmonth(_vm[0],_vm[1]);
String _lm = _mdv._getzuschlagletzermonat();
if (_lm.indexOf("$")>-1) { 
_g = _zahl(Common.Regex.Split("\\$",_lm)[0]);
_s = _zahl(Common.Regex.Split("\\$",_lm)[1]);
 }else if(global._mysqlex._ismonthempty(BA.NumberToString(_vm[0]),BA.NumberToString(_vm[1]))) { 
_g = 0;
 }else if((_zs.Startwert).equals("-1")==Common.False && (_zs.Startwert).equals("")==Common.False && Common.IsNumber(_zs.Startwert.replace(",","."))) { 
_g = _zahl(_zs.Startwert);
 }else {
_res.FEHLER = "nocalc";
 };
 };
 };
if (_vs.Aktiv) { 
List _hin = global._mysql._getzuschlagverschobenlist(_monat-1,_jahr);
for (int _i = 0; _i <= _hin.getSize()-1; _i++) {
clssql._struzuschlagverschobenitem _it = (clssql._struzuschlagverschobenitem)(_hin.Get(_i));
_g = _g+_zahl(_it.Betrag);
_zeigen = Common.True;
 }
 };
if (_zeigen) { 
_res.ZuschlagVorMonat = BA.NumberToString(Common.Round2(_g,(int) (2)));
_res.SteuerZuschlagLetzerMonat = BA.NumberToString(Common.Round2(_s,(int) (2)));
 };
return new double[]{_g,_s};
}
/**
 * Night, Sunday, holiday and own surcharges of one shift. The base is the shift's hourly rate with
 * an hourly wage, else the gross hourly wage for surcharges, as clssqlex's month value for the
 * surcharge hourly wage gives it; a shift with own surcharge settings uses those. The taxed part of
 * each surcharge is what exceeds its tax-free percentage (clssql._getsteuerzuschlagname), all of it
 * for shifts taxed in full. _iv are the worked intervals, _ganz the same before pauses came off;
 * only the minutes from _ab on are booked (for the rest of a month-end shift, from midnight).
 */
public String  _zuschlaegetag(anywheresoftware.b4a.objects.collections.List _tag,anywheresoftware.b4a.objects.collections.List _iv,anywheresoftware.b4a.objects.collections.List _ganz,String _name,double _satz,boolean _islohn,clssql._struschichtzuschlag _zs,clssql._strucalcsettings _cs,anywheresoftware.b4a.objects.collections.List _eigene,int _wt,int _wt2,boolean _feiertag,boolean _feiertag2,String _eigen,String _eigen2,anywheresoftware.b4a.objects.collections.Map _zBetrag,anywheresoftware.b4a.objects.collections.Map _zMinuten,anywheresoftware.b4a.objects.collections.Map _zSteuer,anywheresoftware.b4a.objects.collections.List _regeln,int _ab) throws Exception{
clssqlex._strucschichtschichtzuschläge _eig = null;
for (int _i = 0; _i <= _eigene.getSize()-1; _i++) {
clssqlex._strucschichtschichtzuschläge _x = (clssqlex._strucschichtschichtzuschläge)(_eigene.Get(_i));
if ((_x.Schichtname).equals(_name)) { 
_eig = _x;};
 }
double _alt = (_islohn ? _satz : _zahl(global._mysql._getzuschlagsbruttolohn()));
if (_eig!= null && _zahl(_eig.Berechnungslohn)>0) { 
_alt = _zahl(_eig.Berechnungslohn);};
double _basis = _zahl(global._mysqlex._getzuschlagsstundenlohnmonatschicht(_monat,_jahr,_name,BA.NumberToString(_alt)));
String _nv = _zs.Nachtschicht_Von;
String _nb = _zs.Nachtschicht_Bis;
String _nw = (_zs.IsNachtschichtzuschlag ? _zs.ValueNachtschicht : "0");
String _sw = (_zs.IsSonntag ? _zs.ValueSonntag : "0");
String _fw = (_zs.IsFeiertag ? _zs.ValueFeiertag : "0");
if (_eig!= null) { 
if (_gesetzt(_eig.Nacht_Von) && _gesetzt(_eig.Nacht_Bis)) { 
_nv = _eig.Nacht_Von;
_nb = _eig.Nacht_Bis;
 };
if (_gesetzt(_eig.Nacht_Wert)) { 
_nw = _eig.Nacht_Wert;};
if (_gesetzt(_eig.Sonntag_Wert)) { 
_sw = _eig.Sonntag_Wert;};
if (_gesetzt(_eig.Feiertag_Wert)) { 
_fw = _eig.Feiertag_Wert;};
 };
boolean _voll = global._mysql._isvollversteuert(_name);
// each surcharge first gathers the worked intervals it covers (_kandidat), _aufloesen then books
// them by the cumulative rule
List _k = new List();
_k.Initialize();
// night
_kandidat(_k,"Nachtschichtzuschlag","Nachtschicht",_fensteriv(_iv,_nv,_nb,"",_wt),_nw);
// deep night 00:00-04:00 (ValTiefeNacht): its key is in no cumulative list, so where it meets
// the night surcharge only the higher counts; with TiefnachtKeinePause a pause there is not taken
// off its hours (_aufloesen then goes through the shift with its pauses)
List _tiv = (_cs.TiefnachtKeinePause ? _ganz : _iv);
_kandidat(_k,"Tiefe Nacht","TiefeNacht",_fensteriv(_tiv,"00:00","04:00","",_wt),_cs.ValTiefeNacht);
// Sunday and holiday, for the part of the shift on each calendar day; a shift of a Sunday or
// holiday keeps it into the next day until "Bis Uhrzeit" (UhrzeitBisSchichtzuschlag, 00:00 =
// off), or until 06:00 with ZuschlagBisMontagFrüh (Sunday, also for work begun on Monday) or
// FeiertagNextTag (holiday)
int _so = Math.max(_minuten(_cs.UhrzeitBisSchichtzuschlag),(_cs.ZuschlagBisMontagFrüh ? 360 : 0));
int _fe = Math.max(_minuten(_cs.UhrzeitBisSchichtzuschlag),(_cs.FeiertagNextTag ? 360 : 0));
List _soiv = new List();
_soiv.Initialize();
if (_wt==7 && (_feiertag==Common.False || _zs.SonntagFeiertag)) { 
_soiv.AddAll(_schnitt(_iv,0,1440+_so));};
if (_wt2==7 && (_feiertag2==Common.False || _zs.SonntagFeiertag)) { 
_soiv.AddAll(_schnitt(_iv,1440,2880));};
if (_wt==1 && _cs.ZuschlagBisMontagFrüh) { 
_soiv.AddAll(_schnitt(_iv,0,360));};
_kandidat(_k,"Sonntagszuschlag","Sonntag",_soiv,_sw);
// an own holiday pays its own surcharge instead of the holiday rate
if (_feiertag) { 
_kandidat(_k,"Feiertagszuschlag","Feiertag",_schnitt(_iv,0,1440+(_feiertag2 ? 0 : _fe)),(_eigen==null ? _fw : _eigen));};
if (_feiertag2) { 
_kandidat(_k,"Feiertagszuschlag","Feiertag",_schnitt(_iv,1440,2880),(_eigen2==null ? _fw : _eigen2));};
// own surcharges
for (int _i = 0; _i <= _zs.XTraZuschlag.getSize()-1; _i++) {
clssql._strucschichtzuschlagxtra _x = (clssql._strucschichtzuschlagxtra)(_zs.XTraZuschlag.Get(_i));
if (_x.Enabled==Common.False) { 
continue;};
if (_eig!= null && _eig.lstEigeneInaktiv.IsInitialized() && _eig.lstEigeneInaktiv.IndexOf((Object)(_x.Name))>-1) { 
continue;};
_kandidat(_k,_x.Name,_x.Name,_fensteriv(_iv,_x.Start,_x.Ende,_x.Wochentag,_wt),_x.Value);
 }
// day rules: 3 drops one surcharge or all ("Alle"), 4 gives one its own value and, unless the
// window is 00:00-00:00, its own window; 2 adds a surcharge for its window on top of the others
List _dazu = new List();
_dazu.Initialize();
for (int _r = 0; _r <= _regeln.getSize()-1; _r++) {
clsxtraday._strudayruleitem _dr = (clsxtraday._strudayruleitem)(_regeln.Get(_r));
if ((_dr.Mode).equals("2")) { 
_dazu.Add((Object)(_dr));
continue;
 };
boolean _alle = (_dr.ValueMode).equals("Alle") || (_dr.ValueMode).equals(global._gettranslate(ba,"oDayRulesEdit","TEXT_ALLE"));
for (int _i = _k.getSize()-1; _i >= 0; _i--) {
Object[] _c = (Object[])(_k.Get(_i));
if ((_dr.Mode).equals("3") && (_alle || (_dr.ValueMode).equals(_c[0]))) { 
_k.RemoveAt(_i);}
else if((_dr.Mode).equals("4") && (_dr.ValueMode).equals(_c[0])) { 
_c[3] = _dr.Value;
if (_zeitspanne(_dr.Time)!= null) { 
_c[2] = _fensteriv(_iv,Common.Regex.Split("-",_dr.Time)[0],Common.Regex.Split("-",_dr.Time)[1],"",_wt);};
 };
 }
 }
_aufloesen(_tag,_k,_tiv,_basis,_voll,_cs,_zBetrag,_zMinuten,_zSteuer,_ab);
for (int _r = 0; _r <= _dazu.getSize()-1; _r++) {
clsxtraday._strudayruleitem _dr = (clsxtraday._strudayruleitem)(_dazu.Get(_r));
if (_zeitspanne(_dr.Time)!= null) { 
_zuschlagbuchen(_tag,_dr.Name,_imfenster(_schnitt(_iv,_ab,2880),_dr.Time,0,_wt),_dr.Value,_basis,_voll,_zBetrag,_zMinuten,_zSteuer);};
 }
return "";
}
/**
 * A surcharge of the day: {name, key in the cumulative list (okumulative), intervals, value}.
 */
public String  _kandidat(anywheresoftware.b4a.objects.collections.List _k,String _zname,String _key,anywheresoftware.b4a.objects.collections.List _ivs,String _wert) throws Exception{
_k.Add((Object)(new Object[]{_zname,_key,_ivs,_wert}));
return "";
}
/**
 * Books the day's surcharges minute by minute: where several coincide, those ticked as cumulative
 * (clssql._getkumulativeschichten) add up; otherwise only the highest counts, the ticked ones
 * together against the highest unticked one. An amount in € counts as its share of the base.
 * "Sonntagszuschlag erweitert" (ZuschlagBisMontagFrüh) adds the Sunday and the night surcharge up;
 * with "Nachtzuschlag begrenzen" (MaxAchtNachtstunden) at most 8 hours of a shift get the night
 * surcharge, the first 8: minutes before _ab count for it but are not booked.
 */
public String  _aufloesen(anywheresoftware.b4a.objects.collections.List _tag,anywheresoftware.b4a.objects.collections.List _k,anywheresoftware.b4a.objects.collections.List _iv,double _basis,boolean _voll,clssql._strucalcsettings _cs,anywheresoftware.b4a.objects.collections.Map _zBetrag,anywheresoftware.b4a.objects.collections.Map _zMinuten,anywheresoftware.b4a.objects.collections.Map _zSteuer,int _ab) throws Exception{
List _kumu = global._mysql._getkumulativeschichten();
if (_cs.ZuschlagBisMontagFrüh) { 
_kumu.Add((Object)("Sonntag"));
_kumu.Add((Object)("Nachtschicht"));
 };
int _n = _k.getSize();
int[] _minuten = new int[_n];
double[] _prozent = new double[_n];
boolean[] _kumulativ = new boolean[_n];
int[] _vorher = new int[_n];
for (int _i = 0; _i < _n; _i++) {
Object[] _c = (Object[])(_k.Get(_i));
String _w = (_c[3]==null ? "" : (String)(_c[3]));
_prozent[_i] = _zahl(_w.startsWith("\u20ac") ? _w.substring(1) : _w);
if (_w.startsWith("\u20ac") && _basis>0) { 
_prozent[_i] = _prozent[_i]/_basis*100;};
_kumulativ[_i] = _kumu.IndexOf(_c[1])>-1;
 }
for (int _p = 0; _p <= _iv.getSize()-1; _p++) {
int[] _t = (int[])(_iv.Get(_p));
for (int _m = _t[0]; _m < _t[1]; _m++) {
double _summe = 0;
double _max = 0;
int _beste = -1;
boolean[] _da = new boolean[_n];
for (int _i = 0; _i < _n; _i++) {
_da[_i] = _prozent[_i]>0 && _ueberlappung((List)(((Object[])(_k.Get(_i)))[2]),_m,_m+1)>0;
if (_da[_i] && _kumulativ[_i]) { 
_summe = _summe+_prozent[_i];}
else if(_da[_i] && _prozent[_i]>_max) { 
_max = _prozent[_i];
_beste = _i;};
 }
for (int _i = 0; _i < _n; _i++) {
if (_da[_i] && ((_kumulativ[_i] && _summe>=_max) || (_i==_beste && _summe<_max))) { 
_minuten[_i] = _minuten[_i]+1;
_vorher[_i] = _vorher[_i]+(_m<_ab ? 1 : 0);};
 }
 }
 }
for (int _i = 0; _i < _n; _i++) {
Object[] _c = (Object[])(_k.Get(_i));
if (_cs.MaxAchtNachtstunden && (_c[1]).equals("Nachtschicht")) { 
_minuten[_i] = Math.min(_minuten[_i],480);};
_zuschlagbuchen(_tag,(String)(_c[0]),Math.max(_minuten[_i]-_vorher[_i],0),(String)(_c[3]),_basis,_voll,_zBetrag,_zMinuten,_zSteuer);
 }
return "";
}
public String  _zuschlagbuchen(anywheresoftware.b4a.objects.collections.List _tag,String _zname,int _minuten,String _wert,double _basis,boolean _voll,anywheresoftware.b4a.objects.collections.Map _zBetrag,anywheresoftware.b4a.objects.collections.Map _zMinuten,anywheresoftware.b4a.objects.collections.Map _zSteuer) throws Exception{
// A value starting with "€" is an amount per hour, any other a percentage of the base wage; for
// the tax-free part an amount counts as its share of the base.
_wert = (_wert==null ? "" : _wert);
double _prozent = _zahl(_wert.startsWith("\u20ac") ? _wert.substring(1) : _wert);
if (_minuten<=0 || _prozent<=0) { 
return "";};
double _betrag = _minuten/(double)60*_basis*_prozent/(double)100;
if (_wert.startsWith("\u20ac")) { 
_betrag = _minuten/(double)60*_prozent;
_prozent = (_basis>0 ? _prozent/_basis*100 : 0);};
double _steuerfrei = 0;
if (_voll==Common.False) { 
clssql._strusteuerzuschlag _st = global._mysql._getsteuerzuschlagname(_zname);
if (_st.Exists) { 
_steuerfrei = _zahl(_st.Wert.startsWith("\u20ac") ? _st.Wert.substring(1) : _st.Wert);
if (_st.Wert.startsWith("\u20ac")) { 
_steuerfrei = (_basis>0 ? _steuerfrei/_basis*100 : 0);};
 };
 };
double _steuer = 0;
if (_prozent>_steuerfrei) { 
_steuer = _betrag*(_prozent-_steuerfrei)/_prozent;};
_tag.Add((Object)(_zeile("Zuschlag "+_zname,_betrag)));
_mapaddieren(_zBetrag,_zname,_betrag);
_mapaddieren(_zMinuten,_zname,_minuten);
_mapaddieren(_zSteuer,_zname,_steuer);
return "";
}
/**
 * Minutes of the worked intervals inside a daily time window (from-to, may cross midnight), for the
 * window of the shift's day, the day before and the day after. A weekday filter other than empty,
 * "0", "-1" or "alle" limits the window to the weekdays it names (number 1 = Monday, or name).
 */
public int  _fenster(anywheresoftware.b4a.objects.collections.List _iv,String _von,String _bis,String _wochentage,int _wt) throws Exception{
return _ueberlappung(_fensteriv(_iv,_von,_bis,_wochentage,_wt),-1440,4320);
}
/**
 * The worked intervals inside the window, as _fenster counts them.
 */
public anywheresoftware.b4a.objects.collections.List  _fensteriv(anywheresoftware.b4a.objects.collections.List _iv,String _von,String _bis,String _wochentage,int _wt) throws Exception{
int[] _z = _zeitspanne(_von+"-"+_bis);
List _r = new List();
_r.Initialize();
if (_z== null) { 
return _r;};
for (int _k = -1; _k <= 1; _k++) {
int _w = ((_wt-1+_k)%7+7)%7+1;
if (_wochentagpasst(_wochentage,_w)) { 
_r.AddAll(_schnitt(_iv,_k*1440+_z[0],_k*1440+_z[0]+_z[1]));};
 }
return _r;
}
/**
 * Minutes of the intervals inside a day rule's window "HH:MM-HH:MM"; without a window _sonst.
 */
public int  _imfenster(anywheresoftware.b4a.objects.collections.List _iv,String _zeit,int _sonst,int _wt) throws Exception{
if (_zeitspanne(_zeit)== null) { 
return _sonst;};
String[] _t = Common.Regex.Split("-",_zeit);
return _fenster(_iv,_t[0],_t[1],"",_wt);
}
/**
 * The intervals cut to [_a, _b].
 */
public anywheresoftware.b4a.objects.collections.List  _schnitt(anywheresoftware.b4a.objects.collections.List _iv,int _a,int _b) throws Exception{
List _r = new List();
_r.Initialize();
for (int _i = 0; _i <= _iv.getSize()-1; _i++) {
int[] _p = (int[])(_iv.Get(_i));
if (Math.min(_p[1],_b)>Math.max(_p[0],_a)) { 
_r.Add((Object)(new int[]{Math.max(_p[0],_a),Math.min(_p[1],_b)}));};
 }
return _r;
}
public boolean  _wochentagpasst(String _filter,int _wt) throws Exception{
String[] _namen = null;
String[] _teile = null;
if (_filter== null) { 
return Common.True;};
_filter = _filter.trim().toLowerCase();
if ((_filter).equals("") || (_filter).equals("0") || (_filter).equals("-1") || _filter.indexOf("alle")>-1) { 
return Common.True;};
_teile = Common.Regex.Split("[$,;|]",_filter);
if (_teile.length==7 && ((_teile[0]).equals("true") || (_teile[0]).equals("false"))) { 
return (_teile[_wt-1]).equals("true");};
_namen = new String[]{"","montag","dienstag","mittwoch","donnerstag","freitag","samstag","sonntag"};
if (_filter.indexOf(_namen[_wt])>-1 || _filter.indexOf(_namen[_wt].substring(0,2))>-1) { 
return Common.True;};
for (String _t : _teile) {
if ((_t.trim()).equals(BA.NumberToString(_wt))) { 
return Common.True;};
 }
return Common.False;
}
/**
 * The account balance of the previous month: in the start month the start value, else the balance
 * stored with the previous month; a previous month without one is calculated first (down to the
 * start month, at most 36 months back). Without a start month the stored value or 0.
 */
public int  _vorkonto(String _key,int[] _start,int _startwert) throws Exception{
int[] _vm = _vormonat(_monat,_jahr);
String _gespeichert = "";
clsmonthdata _md = null;
if (_start!= null && _start[0]>0 && _start[0]==_monat && _start[1]==_jahr) { 
return _startwert;};
_md = new clsmonthdata();
_md._initialize(ba);
_gespeichert = _md._getergebnis(_vm[0],_vm[1],_key,"");
if ((_gespeichert).equals("") && _start!= null && _start[0]>0 && _rekursion<36) { 
clscalculate _c = new clscalculate();
_c._initialize(ba,(int) (1),_vm[0],_vm[1],(int) (0),(int) (0),(int) (0));
_c._rekursion = (int) (_rekursion+1);
_c._shortinfocalc = Common.True;
_c._calc();
_gespeichert = _md._getergebnis(_vm[0],_vm[1],_key,"");
 };
return (int) (_zahl(_gespeichert));
}
/**
 * Pay moved to the following month (Monatsversetzt of overtime and time account): with _versetzt
 * the month stores _betrag under _key and is paid what the previous month stored there; a previous
 * month with shifts that has not stored it is calculated first, as in _vorkonto.
 */
public double  _folgemonat(boolean _versetzt,clsmonthdata _md,String _key,double _betrag) throws Exception{
if (_versetzt==Common.False) { 
return _betrag;};
int[] _vm = _vormonat(_monat,_jahr);
Map _w = new Map();
_w.Initialize();
_w.Put((Object)(_key),(Object)(BA.NumberToString(_betrag)));
_md._setergebnisse(_monat,_jahr,_w);
if ((_md._getergebnis(_vm[0],_vm[1],_key,"")).equals("") && _rekursion<36 && global._mysqlex._ismonthempty(BA.NumberToString(_vm[0]),BA.NumberToString(_vm[1]))==Common.False) { 
clscalculate _c = new clscalculate();
_c._initialize(ba,(int) (1),_vm[0],_vm[1],(int) (0),(int) (0),(int) (0));
_c._rekursion = (int) (_rekursion+1);
_c._shortinfocalc = Common.True;
_c._calc();
 };
return _zahl(_md._getergebnis(_vm[0],_vm[1],_key,""));
}
/**
 * "MM$YYYY" (or with another separator) to {month, year}; null when not set.
 */
public int[]  _startmonat(String _text,String _trenner) throws Exception{
String[] _t = null;
if (_text== null || (_text).equals("")) { 
return null;};
_t = Common.Regex.Split("\\"+_trenner,_text);
if (_t.length<2) { 
return null;};
if ((int) (_zahl(_t[0]))<1) { 
return null;};
return new int[]{(int) (_zahl(_t[0])),(int) (_zahl(_t[1]))};
}
public int[]  _vormonat(int _m,int _y) throws Exception{
if (_m==1) { 
return new int[]{12,_y-1};};
return new int[]{_m-1,_y};
}
/**
 * "HH:MM-HH:MM" to {start minute, length in minutes}; a shift ending at or before its start ends
 * the next day. "0", "" and "00:00-00:00" give null.
 */
public int[]  _zeitspanne(String _zeit) throws Exception{
String[] _t = null;
if (_zeit== null) { 
return null;};
_zeit = _zeit.trim();
if ((_zeit).equals("") || (_zeit).equals("0") || (_zeit).equals("00:00-00:00")) { 
return null;};
_t = Common.Regex.Split("-",_zeit);
if (_t.length<2) { 
return null;};
int _a = _minuten(_t[0]);
int _b = _minuten(_t[1]);
int _l = _b-_a;
if (_l<=0) { 
_l = _l+1440;};
return new int[]{_a,_l};
}
public int  _minuten(String _zeit) throws Exception{
_zeit = _zeit.trim();
if (_zeit.indexOf("AM")>-1 || _zeit.indexOf("PM")>-1) { 
_zeit = global._converttime12to24(ba,_zeit);};
return global._formattimeintomins(ba,_zeit);
}
/**
 * Minutes of the intervals (int[]{from, to}) inside [_a, _b].
 */
public int  _ueberlappung(anywheresoftware.b4a.objects.collections.List _iv,int _a,int _b) throws Exception{
int _summe = 0;
for (int _i = 0; _i <= _iv.getSize()-1; _i++) {
int[] _p = (int[])(_iv.Get(_i));
int _lo = Math.max(_p[0],_a);
int _hi = Math.min(_p[1],_b);
if (_hi>_lo) { 
_summe = _summe+_hi-_lo;};
 }
return _summe;
}
/**
 * The intervals without [_a, _b].
 */
public anywheresoftware.b4a.objects.collections.List  _abziehen(anywheresoftware.b4a.objects.collections.List _iv,int _a,int _b) throws Exception{
List _r = new List();
_r.Initialize();
for (int _i = 0; _i <= _iv.getSize()-1; _i++) {
int[] _p = (int[])(_iv.Get(_i));
if (_b<=_p[0] || _a>=_p[1]) { 
_r.Add((Object)(_p));
continue;
 };
if (_a>_p[0]) { 
_r.Add((Object)(new int[]{_p[0],_a}));};
if (_b<_p[1]) { 
_r.Add((Object)(new int[]{_b,_p[1]}));};
 }
return _r;
}
/**
 * The shift's own hourly rate (StundenlohnSchicht), 0 when it has none: an empty entry, "0", "-1"
 * or the wage marker itself mean the general wage applies.
 */
public double  _eigenerstundenlohn(String _name) throws Exception{
String _wert = "";
try {
clssql._strulohn _lohn = global._mysql._getlohn();
if (_lohn.Exists==Common.False) { 
return 0;};
int _id = global._mysql._getschichtnamesname(_name);
if (_id<0 || _id>_lohn.SchichtArray.getSize()-1) { 
return 0;};
_wert = BA.ObjectToString(_lohn.SchichtArray.Get(_id));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
if ((_wert).equals("") || (_wert).equals("0") || (_wert).equals("-1") || (_wert).equals(global._mysql._getlohngehaltwert())) { 
return 0;};
return _zahl(_wert);
}
/**
 * A day rule by name (or old numeric id), null when it does not exist.
 */
public velveto.Verdienstplaner.clsxtraday._strudayruleitem  _regel(String _r) throws Exception{
clsxtraday._strudayruleitem _it = null;
if (_r== null || (_r).equals("") || (_r).equals("0")) { 
return null;};
try {
_it = global._getclsxtraday(ba)._getregel(_r);
if ((_it.Name).equals("-1") && Common.IsNumber(_r)) { 
_it = global._getclsxtraday(ba)._getregelfromid((int) (Double.parseDouble(_r)));};
 } 
       catch (Exception e) {
			ba.setLastException(e);
return null;
 };
if (_it== null || _it.IsInitialized==Common.False || _it.Mode== null || (_it.Name).equals("-1") || (_it.Name).equals("DEL")) { 
return null;};
return _it;
}
/**
 * The surcharge stored with an own holiday on the day (ofeiertageedit), null when the day has none.
 */
public String  _eigenerfeiertagzuschlag(int _d,int _m,int _y) throws Exception{
clssql._strufeiertage _f = dateutils._iseigenerfeiertag(ba,BA.NumberToString(_d),BA.NumberToString(_m),BA.NumberToString(_y));
dateutils._resetrequestiseigenerfeiertag(ba);
if ((_f.Name).equals("-1")) { 
return null;};
return _f.Zuschlag;
}
public boolean  _istfeiertag(int _d,int _m,int _y) throws Exception{
try {
if ((_bundesland).equals("")) { 
_bundesland = global._mysql._getbundesland();};
if (dateutils._isfeiertag(ba,BA.NumberToString(_d),global._format(ba,_m),_bundesland,BA.NumberToString(_y))) { 
return Common.True;};
return dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_d-1),BA.NumberToString(_m),BA.NumberToString(_y));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return Common.False;
 }
}
/**
 * Whether a stored payout month (name or number) is the calculated month.
 */
public boolean  _istmonat(String _wert) throws Exception{
if (_wert== null) { 
return Common.False;};
_wert = _wert.trim();
if (Common.IsNumber(_wert)) { 
return (int) (Double.parseDouble(_wert))==_monat;};
return (_wert).equalsIgnoreCase(_monatsname(_monat)) || (_wert).equalsIgnoreCase(BA.ObjectToString(dateutils._getmonthnamesgerman(ba).Get(_monat-1)));
}
public String  _monatsname(int _m) throws Exception{
try {
if (global._date.Monate.IsInitialized() && global._date.Monate.getSize()>=_m) { 
return BA.ObjectToString(global._date.Monate.Get(_m-1));};
return BA.ObjectToString(dateutils._getmonthnamesgerman(ba).Get(_m-1));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return BA.NumberToString(_m);
 }
}
public boolean  _gesetzt(String _wert) throws Exception{
return _wert!= null && (_wert).equals("") == false && (_wert).equals("placeholder") == false;
}
/**
 * A number from text with a decimal point or comma; 0 when it is not a number.
 */
public double  _zahl(String _text) throws Exception{
if (_text== null) { 
return 0;};
try {
return Double.parseDouble(_text.trim().replace(",","."));
 } 
       catch (Exception e) {
			return 0;
 }
}
/**
 * Two decimals with a comma, e.g. 12.5 gives "12,50".
 */
public String  _euro(double _wert) throws Exception{
return global._formatvalue(ba,BA.NumberToString(Common.Round2(_wert,(int) (2))));
}
/**
 * A listing line "Label : 12,50 €".
 */
public String  _zeile(String _label,double _wert) throws Exception{
return _label+" : "+_euro(_wert)+" €";
}
public String  _mapzaehlen(anywheresoftware.b4a.objects.collections.Map _m,String _key,int _wert) throws Exception{
double _alt = 0;
if (_m.Get((Object)(_key))!= null) { 
_alt = BA.ObjectToNumber(_m.Get((Object)(_key)));};
_m.Put((Object)(_key),(Object)(BA.NumberToString(_alt+_wert)));
return "";
}
public String  _mapaddieren(anywheresoftware.b4a.objects.collections.Map _m,String _key,double _wert) throws Exception{
double _alt = 0;
if (_m.Get((Object)(_key))!= null) { 
_alt = BA.ObjectToNumber(_m.Get((Object)(_key)));};
_m.Put((Object)(_key),(Object)(_alt+_wert));
return "";
}
public String  _setweekends(int _csa,int _wsa,int _cso,int _wso,int _cfei,int _wfei) throws Exception{
_mapweekends.Initialize();
_mapweekends.Put((Object)("CountSamstag"),(Object)(_csa));
_mapweekends.Put((Object)("WorkSamstag"),(Object)(_wsa));
_mapweekends.Put((Object)("CountSonntag"),(Object)(_cso));
_mapweekends.Put((Object)("WorkSonntag"),(Object)(_wso));
_mapweekends.Put((Object)("CountFeiertag"),(Object)(_cfei));
_mapweekends.Put((Object)("WorkFeiertag"),(Object)(_wfei));
return "";
}
/**
 * Writes the month into the statistics cache File.DirRootExternal/<user>.log: a line "$<m>|<y>",
 * then the values as key\u0372value joined by \u046c. An older line of the month is replaced.
 */
public String  _statistikschreiben(anywheresoftware.b4a.objects.collections.Map _werte) throws Exception{
String _datei = "";
String _ordner = "";
String _alt = "";
String _zeile = "";
String _neu = "";
String[] _zeilen = null;
String _marke = "";
try {
_ordner = Common.File.getDirRootExternal();
_datei = global._getusercls(ba)._getusername()+".log";
_marke = "$"+BA.NumberToString(_monat)+"|"+BA.NumberToString(_jahr);
_zeile = "";
for (int _i = 0; _i <= _werte.getSize()-1; _i++) {
if ((_zeile).equals("") == false) { 
_zeile = _zeile+"\u046c";};
_zeile = _zeile+BA.ObjectToString(_werte.GetKeyAt(_i))+"\u0372"+BA.ObjectToString(_werte.GetValueAt(_i));
 }
_alt = "";
if (Common.File.Exists(_ordner,_datei)) { 
_alt = Common.File.ReadString(_ordner,_datei);};
_neu = "";
_zeilen = Common.Regex.Split("\n",_alt);
for (int _i = 0; _i <= _zeilen.length-1; _i++) {
String _z = _zeilen[_i].replace("\r","");
if ((_z).equals(_marke)) { 
// the month's old data line goes too
_i = _i+1;
continue;
 };
if ((_z).equals("")) { 
continue;};
_neu = _neu+_z+"\n";
 }
_neu = _neu+_marke+"\n"+_zeile+"\n";
Common.File.WriteString(_ordner,_datei,_neu);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("Statistik : "+Common.LastException(ba).getMessage());
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
