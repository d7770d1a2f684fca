package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Values the user sets for one month (deducted hours, month wage, month targets, real net) and the
 * values the month calculation leaves for later months. Both live in the month's row of the month
 * table (clssql._tabledata): the user values in the column Monatinfo, the calculation values in the
 * column CalcResults. Each column holds "Key=Value" pairs joined by "|".
 * <p>
 * Value codes: "-1" = no month value, the setting applies; "a" marks a value the calculation wrote
 * itself (overtime paid out automatically), which the next calculation replaces; "x" in front of a
 * target hides it; "v" in front of an overtime target means hours per working day.
 */
public class clsmonthdata extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsmonthdata");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsmonthdata.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int _monat = 0;
public int _jahr = 0;
/**
 * The user values of the month (column Monatinfo), key to value.
 */
public anywheresoftware.b4a.objects.collections.Map _werte = null;
/**
 * The keys set since loading. Saving writes only these over what the database holds now, so two
 * objects of the same month do not undo each other's values.
 */
public anywheresoftware.b4a.objects.collections.Map _geaendert = null;
public String _spalte_monat = "";
public String _spalte_berechnung = "";
public String _class_globals() throws Exception{
_monat = (int) (0);
_jahr = (int) (0);
_werte = new anywheresoftware.b4a.objects.collections.Map();
_werte.Initialize();
_geaendert = new anywheresoftware.b4a.objects.collections.Map();
_geaendert.Initialize();
_spalte_monat = "Monatinfo";
_spalte_berechnung = "CalcResults";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Binds the object to a month and loads its values.
 */
public String  _setmonth(int _month,int _year) throws Exception{
_monat = _month;
_jahr = _year;
_refresh();
return "";
}
/**
 * Reads the month's user values again from the database.
 */
public String  _refresh() throws Exception{
_werte = _zumap(_lesespalte(_monat,_jahr,_spalte_monat));
_geaendert.Initialize();
return "";
}
/**
 * Writes the user values of the month. The row is created first when the month has none.
 */
public String  _save() throws Exception{
_speichern(Common.True);
return "";
}
/**
 * Writes the values set since loading; _markieren = mark the month for the web sync.
 */
public String  _speichern(boolean _markieren) throws Exception{
Map _m = null;
_m = _zumap(_lesespalte(_monat,_jahr,_spalte_monat));
for (int _i = 0; _i <= _geaendert.getSize()-1; _i++) {
_m.Put(_geaendert.GetKeyAt(_i),_geaendert.GetValueAt(_i));
 }
_schreibespalte(_monat,_jahr,_spalte_monat,_zutext(_m),_markieren);
_werte = _m;
_geaendert.Initialize();
return "";
}
public String  _getuberstundenabgezogen() throws Exception{
return _getwert("UeberstundenAbgezogen","0");
}
/**
 * Minutes as text. A value starting with "a" was written by the calculation.
 */
public String  _setuberstundenabgezogen(String _minuten) throws Exception{
_setwert("UeberstundenAbgezogen",_minuten);
return "";
}
public String  _getzeitkontoabgezogen() throws Exception{
return _getwert("ZeitkontoAbgezogen","0");
}
public String  _setzeitkontoabgezogen(String _minuten) throws Exception{
_setwert("ZeitkontoAbgezogen",_minuten);
return "";
}
/**
 * "-1" when the month uses the wage or salary of the settings; an emptied wage field stored "",
 * which means the same.
 */
public String  _getlohngehalt() throws Exception{
String _w = _getwert("LohnGehalt","-1");
if ((_w).equals("")) { 
return "-1";};
return _w;
}
public String  _setlohngehalt(String _wert) throws Exception{
_setwert("LohnGehalt",_wert.replace(",","."));
return "";
}
/**
 * Target hours of the time account, "-1" = the setting's Sollstunden.
 */
public String  _getsollstundenzeitkonto() throws Exception{
return _getwert("SollstundenZeitkonto","-1");
}
public String  _setsollstundenzeitkonto(String _wert) throws Exception{
_setwert("SollstundenZeitkonto",_wert.replace(",","."));
return "";
}
/**
 * Overtime threshold in hours, "-1" = the setting's StundenMin.
 */
public String  _getsollstundenuberstunden() throws Exception{
return _getwert("SollstundenUeberstunden","-1");
}
public String  _setsollstundenuberstunden(String _wert) throws Exception{
_setwert("SollstundenUeberstunden",_wert.replace(",","."));
return "";
}
/**
 * The net pay the user actually received, "0.0" when none was entered.
 */
public String  _getnettoreal() throws Exception{
return _getwert("NettoReal","0.0");
}
public String  _setnettoreal(String _wert) throws Exception{
_setwert("NettoReal",_wert.replace(",","."));
return "";
}
/**
 * This month's shift surcharges as the calculation left them for the next month: "total$taxed",
 * or "-1" when they have to be calculated again.
 */
public String  _getzuschlagletzermonat() throws Exception{
return _getwert("ZuschlagMonat","-1");
}
public String  _setzuschlagletzermonat(String _wert) throws Exception{
_setwert("ZuschlagMonat",_wert);
return "";
}
/**
 * The overtime account after this month, in minutes, as the last calculation of the month stored
 * it.
 */
public String  _getuberstundeninsgesamt() throws Exception{
return _getergebnis(_monat,_jahr,"UeberstundenKonto","0");
}
/**
 * The overtime account the month started with (the previous month's balance), in minutes.
 */
public String  _getuberstundeninsgesamt2() throws Exception{
return _getergebnis(_monat,_jahr,"UeberstundenKontoVormonat","0");
}
/**
 * Days from today to the next planned vacation shift, 999 when none is planned within a year.
 */
public int  _getcounttonextholiday() throws Exception{
long _tag = 0L;
int _i = 0;
int _d = 0;
int _m = 0;
int _y = 0;
List _eintraege = null;
velveto.Verdienstplaner.clssqlex._strucdayentry _e = null;
String _name = "";
List _vorhanden = null;
_tag = Common.DateTime.getNow();
// Only months that already have a row are read; reading a month without one would create it.
_vorhanden = global._mysql._getmonth();
for (_i = 0; _i <= 365; _i++) {
_d = Common.DateTime.GetDayOfMonth(_tag);
_m = Common.DateTime.GetMonth(_tag);
_y = Common.DateTime.GetYear(_tag);
if (_vorhanden.IndexOf((Object)(BA.NumberToString(_m)+"|"+BA.NumberToString(_y)))==-1) { 
_tag = Common.DateTime.Add(_tag,(int) (0),(int) (0),(int) (1));
continue;};
_eintraege = global._mysqlex._getalldayentry(BA.NumberToString(_m),BA.NumberToString(_y));
for (int _k = 0; _k <= _eintraege.getSize()-1; _k++) {
_e = (velveto.Verdienstplaner.clssqlex._strucdayentry)(_eintraege.Get(_k));
if (_e.Tag==_d) { 
_name = _e.Schichtname;
if (global._mysql._isurlaubschicht(_name) || _name.toLowerCase().indexOf("urlaub")>-1) { 
return _i;};
 };
 }
_tag = Common.DateTime.Add(_tag,(int) (0),(int) (0),(int) (1));
 }
return (int) (999);
}
/**
 * After the switch to a fixed salary the month wages of all months no longer apply: every month's
 * LohnGehalt goes back to "-1". Runs while the caller has _dontsyncwebsync set, so no change
 * marker is written.
 */
public String  _setfestgehaltchange() throws Exception{
List _monate = null;
String[] _my = null;
Map _m = null;
_monate = global._mysql._getmonth();
for (int _i = 0; _i <= _monate.getSize()-1; _i++) {
_my = Common.Regex.Split("\\|",BA.ObjectToString(_monate.Get(_i)));
_m = _zumap(_lesespalte((int) (Double.parseDouble(_my[0])),(int) (Double.parseDouble(_my[1])),_spalte_monat));
if (_m.Get((Object)("LohnGehalt"))!= null) { 
_m.Put((Object)("LohnGehalt"),(Object)("-1"));
_schreibespalte((int) (Double.parseDouble(_my[0])),(int) (Double.parseDouble(_my[1])),_spalte_monat,_zutext(_m),true);
 };
 }
if (_werte.Get((Object)("LohnGehalt"))!= null) { 
_werte.Put((Object)("LohnGehalt"),(Object)("-1"));};
_geaendert.Remove("LohnGehalt");
return "";
}
/**
 * One value of the calculation column of any month; _default when the month has none.
 */
public String  _getergebnis(int _month,int _year,String _key,String _default) throws Exception{
Map _m = null;
_m = _zumap(_lesespalte(_month,_year,_spalte_berechnung));
if (_m.Get((Object)(_key))== null) { 
return _default;};
return BA.ObjectToString(_m.Get((Object)(_key)));
}
/**
 * Puts the given values into the calculation column of the month; other keys stay. No change
 * marker is written, the values are derived data.
 */
public String  _setergebnisse(int _month,int _year,anywheresoftware.b4a.objects.collections.Map _neu) throws Exception{
Map _m = null;
_m = _zumap(_lesespalte(_month,_year,_spalte_berechnung));
for (int _i = 0; _i <= _neu.getSize()-1; _i++) {
_m.Put(_neu.GetKeyAt(_i),_neu.GetValueAt(_i));
 }
_schreibespalte(_month,_year,_spalte_berechnung,_zutext(_m),false);
return "";
}
public String  _getwert(String _key,String _default) throws Exception{
if (_werte.Get((Object)(_key))== null) { 
return _default;};
return BA.ObjectToString(_werte.Get((Object)(_key)));
}
public String  _setwert(String _key,String _wert) throws Exception{
_werte.Put((Object)(_key),(Object)(_wert));
_geaendert.Put((Object)(_key),(Object)(_wert));
return "";
}
/**
 * The text of one column of the month's row, "" when there is no row or the column is missing.
 */
public String  _lesespalte(int _month,int _year,String _spalte) throws Exception{
SQL.CursorWrapper _cur = null;
String _r = "";
_r = "";
try {
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(global._mysql._mysql.ExecQuery2("SELECT "+_spalte+" FROM "+global._mysql._tabledata+" WHERE Monat=? AND Jahr=?",new String[]{BA.NumberToString(_month),BA.NumberToString(_year)})));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_r = _cur.GetString(_spalte);
 };
_cur.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("clsmonthdata lesen : "+Common.LastException(ba).getMessage());
 };
if (_r== null) { 
_r = "";};
return _r;
}
/**
 * Writes one column of the month's row. With _markieren the month is marked for the web sync,
 * unless clssql's no-sync flags are set.
 */
public String  _schreibespalte(int _month,int _year,String _spalte,String _text,boolean _markieren) throws Exception{
List _args = null;
String _action = "";
global._mysql._createdummymonth(_month,_year);
_action = _spalte+"=?";
if (_markieren && global._mysql._dontsyncwebsync==Common.False && global._mysql._dont_mark_as_changed==Common.False) { 
_action = _action+", changed='x'";
global._dosyncextern = Common.True;
 };
_args = new List();
_args.Initialize();
_args.Add((Object)(_text));
_args.Add((Object)(BA.NumberToString(_month)));
_args.Add((Object)(BA.NumberToString(_year)));
try {
global._mysql._mysql.ExecNonQuery2("UPDATE "+global._mysql._tabledata+" SET "+_action+" WHERE Monat=? AND Jahr=?",_args);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("clsmonthdata schreiben : "+Common.LastException(ba).getMessage());
 };
return "";
}
/**
 * "Key=Value|Key=Value" to a map. Parts without "=" are skipped.
 */
public anywheresoftware.b4a.objects.collections.Map  _zumap(String _text) throws Exception{
Map _m = null;
String[] _teile = null;
int _p = 0;
_m = new Map();
_m.Initialize();
if ((_text).equals("")) { 
return _m;};
_teile = Common.Regex.Split("\\|",_text);
for (String _t : _teile) {
_p = _t.indexOf("=");
if (_p>0) { 
_m.Put((Object)(_t.substring(0,_p)),(Object)(_t.substring(_p+1)));};
 }
return _m;
}
public String  _zutext(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
String _r = "";
_r = "";
for (int _i = 0; _i <= _m.getSize()-1; _i++) {
if ((_r).equals("") == false) { 
_r = _r+"|";};
_r = _r+BA.ObjectToString(_m.GetKeyAt(_i))+"="+BA.ObjectToString(_m.GetValueAt(_i));
 }
return _r;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
