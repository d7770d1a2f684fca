package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Writes settings as delimited strings under fixed keys through _savesetting, and month data
 * through SQL. Setters that change a cached list or struct reset that field afterwards.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * _setschichtzuschlaege stores five entries per item: Name, Start-Ende, Value, Enabled and
	 * Wochentag. Uhrzeitstring is not written.
	 */
	public static class _strucschichtzuschlagxtra {
		public boolean IsInitialized;
		public String Name;
		public String Start;
		public String Ende;
		public String Uhrzeitstring;
		public String Value;
		public boolean Enabled;
		public String Wochentag;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Start = "";
			Ende = "";
			Uhrzeitstring = "";
			Value = "";
			Enabled = false;
			Wochentag = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * _setlohnuplist writes these fields in a different order from their declaration. Steuerklasse
	 * comes last and NeuerLohn comes fourth.
	 */
	public static class _strulohnup {
		public boolean IsInitialized;
		public int ID;
		public int AbMonat;
		public int AbJahr;
		public int Steuerklasse;
		public boolean Kirchensteuer;
		public String Kinderfreibetrag;
		public String Behinderten;
		public String Steuerfrei;
		public String NeuerLohn;
		public void Initialize() {
			IsInitialized = true;
			ID = 0;
			AbMonat = 0;
			AbJahr = 0;
			Steuerklasse = 0;
			Kirchensteuer = false;
			Kinderfreibetrag = "";
			Behinderten = "";
			Steuerfrei = "";
			NeuerLohn = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * _setlisteFeiertage writes Zuschlag last, after Jahr, not in declaration order.
	 */
	public static class _strufeiertage {
		public boolean IsInitialized;
		public String Name;
		public String Datum;
		public String Zuschlag;
		public String AbUhrzeit;
		public String BisUhrzeit;
		public String Jahr;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Datum = "";
			Zuschlag = "";
			AbUhrzeit = "";
			BisUhrzeit = "";
			Jahr = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _strulohn {
		public boolean IsInitialized;
		public boolean Exists;
		public List SchichtArray;
		public void Initialize() {
			IsInitialized = true;
			Exists = false;
			SchichtArray = new List();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _strudbbackup {
		public boolean IsInitialized;
		public boolean BackupDB;
		public String BackupZeit;
		public String BackupNotiz;
		public String LastDBVersion;
		public String Pfad;
		public String Username;
		public void Initialize() {
			IsInitialized = true;
			BackupDB = false;
			BackupZeit = "";
			BackupNotiz = "";
			LastDBVersion = "";
			Pfad = "";
			Username = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public anywheresoftware.b4a.keywords.Common __c = null;

	public String _tabledata = "";
	public _strucalcsettings _mycalcsettings = null;
	public anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
	public anywheresoftware.b4a.objects.collections.List _myschichtnamendirty = null;
	public anywheresoftware.b4a.objects.collections.List _myschichtnamenclear = null;
	public anywheresoftware.b4a.objects.collections.List _myvollversteuert = null;
	public velveto.Verdienstplaner.global _global = null;
    public String _setkumulativeschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtmpfreesix = null;
String _cumulateddata = "";
_listtmpfreesix = new anywheresoftware.b4a.objects.collections.List();
// Only position 0 is replaced. Any further entries of tmpfreesix survive unchanged.
_listtmpfreesix = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
_cumulateddata = _converttostring(_lst,"$");
// The cumulated shifts are always stored at position 0
if (_listtmpfreesix.getSize()==0) { 
_listtmpfreesix.Add((Object)(_cumulateddata));
 }else {
_listtmpfreesix.Set((int) (0),(Object)(_cumulateddata));
 };
_savesetting("tmpfreesix",_converttostringempty(_listtmpfreesix,"|"));
return "";
}
public String  _setisschichtzuschlaege(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("Schichtzuschl\u00e4geSchichten");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
// The name lookup is treated as 1-based. A result of 0 gives an index of -1.
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Append when the position is not yet in the list, otherwise overwrite it
if (_listis.getSize()==_ct || _listis.getSize()-1<_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("Schichtzuschl\u00e4geSchichten",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setissozialabgaben(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("Sozialabgaben");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Only an index equal to the size appends. A larger index reaches Set, which throws, so values
// must arrive in shift order.
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("Sozialabgaben",_converttostring(_listis,"\\|"));
return "";
}
public String  _setisschichtzuschlage(boolean _value) throws Exception{
_savesetting("IsSchichtzuschl\u00e4ge",BA.ObjectToString(_value));
return "";
}
public String  _setisgleitzone(boolean _isactive) throws Exception{
_savesetting("tmpfreethirteen",BA.ObjectToString(_isactive));
return "";
}
public String  _setisspesen(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("SpesenSchicht");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Same rule as Sozialabgaben: only an index equal to the size appends.
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("SpesenSchicht",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setisuberstunden(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("\u00dcberstundenSchicht");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Same rule as Sozialabgaben: only an index equal to the size appends.
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("\u00dcberstundenSchicht",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setiszeitkonto(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("ZeitkontoSchichten");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Append when the position is not yet in the list, otherwise overwrite it
if (_listis.getSize()==_ct || _listis.getSize()-1<_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("ZeitkontoSchichten",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setkinderfreibetrag(String _faktor) throws Exception{
_savesetting("tmpfreetwelve",_faktor);
return "";
}
public String  _setkirchensteuer(boolean _yn) throws Exception{
_savesetting("Kirchensteuer",BA.ObjectToString(_yn));
return "";
}
public String  _setcolors(_struccolors _colors) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
// The readers depend on the order of these 24 entries, from Liste_Hintergrund at 0 to Ferien at
// 23. A new colour must go at the end.
_lst.Initialize();
_lst.Add((Object)(_colors.Liste_Hintergrund));
_lst.Add((Object)(_colors.Liste_Infobalken));
_lst.Add((Object)(_colors.Liste_InfobalkenText));
_lst.Add((Object)(_colors.Liste_SchichtNotiz));
_lst.Add((Object)(_colors.Liste_MonatsbalkenSchrift));
_lst.Add((Object)(_colors.Liste_Samstag));
_lst.Add((Object)(_colors.Liste_Schriftfarbe));
_lst.Add((Object)(_colors.Liste_Sonntag));
_lst.Add((Object)(_colors.Liste_Trennfarbe));
_lst.Add((Object)(_colors.Menu_Schrift));
_lst.Add((Object)(_colors.Menu_SchriftExplain));
_lst.Add((Object)(_colors.Balken_Hintergrundfarbe));
_lst.Add((Object)(_colors.Balken_Schriftfarbe));
_lst.Add((Object)(_colors.Menu_Hintergrund));
_lst.Add((Object)(_colors.Feiertage_Farben));
_lst.Add((Object)(_colors.Liste_InfoFarbe));
_lst.Add((Object)(_colors.Monat_Schriftfarbe));
_lst.Add((Object)(_colors.Monat_SchriftfarbeSaSo));
_lst.Add((Object)(_colors.Monat_Samstag));
_lst.Add((Object)(_colors.Monat_Sonntag));
_lst.Add((Object)(_colors.ActualDay));
_lst.Add((Object)(_colors.Notiz_BG));
_lst.Add((Object)(_colors.Notiz_Font));
_lst.Add((Object)(_colors.Ferien));
_savesetting("Farben",_converttostring(_lst,"|"));
return "";
}
public String  _setcolorsocolor(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("Farben",_converttostring(_lst,"|"));
return "";
}
public String  _setislohn(boolean _lohn) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
// Splitting an empty setting still gives one empty element, so Set(0) below does not fail.
_lst = Common.ArrayToList(Regex.Split("\\|",_getsetting("Einkommen")));
// Position 0 holds 0 for Lohn and 1 for Gehalt
_lst.Set((int) (0),(Object)((_lohn?BA.NumberToString(0):BA.NumberToString(1))));
// _getislohn still reads the stored value here, so the setting is rewritten only when the flag
// actually changes.
if (_getislohn()!=_lohn) { 
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
 };
return "";
}
public String  _setfestgehaltnetto(String _netto) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("Einkommensetting"))));
// Keeps the first stored value and replaces everything after it. For example, "1500|1200|7" with
// netto "1300" becomes "1500|1300".
_savesetting("Einkommensetting",BA.ObjectToString(_lst.Get((int) (0)))+"|"+_netto);
return "";
}
public String  _sethidenames(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// equals on Object matches only the String entries "-1" and "0", not numbers. The caller's list is
// changed in place.
if ((_lst.Get(_i)).equals((Object)("-1"))) { 
_lst.Set(_i,(Object)(""));
 };
if ((_lst.Get(_i)).equals((Object)("0"))) { 
_lst.Set(_i,(Object)(""));
 };
 }
};
_savesetting("tmpfreeeighteen",_converttostringempty(_lst,_global._seperator));
return "";
}
public String  _setfarbenschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("FarbenSchichten",_converttostring(_lst,_global._seperator));
return "";
}
public String  _setschichtzeitendb(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.BA.IterableList group2;
int groupLen2;
String _str = "";
int _i = 0;
int _j = 0;
clsschicht._struschichtzeiten _szl = null;
// An empty list saves an empty string.
_str = "";
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_szl = (clsschicht._struschichtzeiten)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+_szl.Name;
group2 = _szl.lstZeiten;
groupLen2 = group2.getSize();
{
final int step5 = 1;
final int limit5 = (int) (groupLen2-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
// Each shift gives Name$Start$Ende$Pause$Minuten per time item, and shifts are joined by "|". For
// example, "A$06:00$14:00$30$450". Names must not contain "$" or "|".
_str = _str+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Startzeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Endezeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Pausezeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Minuten;
 }
};
 }
};
_savesetting("tmpfreeelf",_str);
// Replaces the cached list with a new, uninitialized List.
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _setschichtzeiten(clsschicht._struschichtzeiten _schichtzeiten) throws Exception{
// This local list hides the field of the same name. The field is reset only inside
// _setschichtzeitendb.
anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
boolean _updated = false;
int _i = 0;
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
_updated = false;
_myschichtzeiten.Initialize();
_myschichtzeiten.AddAll(_getschichtzeitendb());
// Replace the entry with the same name, otherwise append it
{
final int step4 = 1;
final int limit4 = (int) (_myschichtzeiten.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Empty placeholder entries have no Name and are skipped. The loop stops at the first match, so
// later duplicates stay as they were.
if ((BA.ObjectToString(_myschichtzeiten.Get(_i))).equals("") == false) { 
if (((clsschicht._struschichtzeiten)(_myschichtzeiten.Get(_i))).Name.equals(_schichtzeiten.Name)) { 
_updated = anywheresoftware.b4a.keywords.Common.True;
_myschichtzeiten.Set(_i,(Object)(_schichtzeiten));
if (true) break;
 };
 };
 }
};
if (!_updated) { 
_myschichtzeiten.Add((Object)(_schichtzeiten));};
// Only a placeholder at index 0 is removed. The new entry has already been added, so the list is
// never empty here.
if ((_myschichtzeiten.Get((int) (0))).equals((Object)(""))) { 
_myschichtzeiten.RemoveAt((int) (0));};
_setschichtzeitendb(_myschichtzeiten);
return "";
}
public String  _setschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("Schichten",_converttostring(_lst,_global._seperator));
// Both name caches are replaced with new, uninitialized lists after the names change.
_myschichtnamendirty = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamenclear = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _setmonthwecker(int _monat,int _jahr,String _wert) throws Exception{
// Doubling single quotes keeps the value inside the SQL string literal. Jahr and Monat are
// compared as text.
_exec("UPDATE "+_tabledata+" SET Wecker='"+(_wert == null ? null : _wert.replace("'","''"))+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
public String  _setlohnuplist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_strulohnup _lnup = null;
int _i = 0;
String _str = "";
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_lnup = (_strulohnup)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
// Layout is
// ID$AbMonat$AbJahr$NeuerLohn$Kirchensteuer$Kinderfreibetrag$Behinderten$Steuerfrei$Steuerklasse,
// with records joined by "|".
_str = _str+BA.NumberToString(_lnup.ID)+"$"+BA.NumberToString(_lnup.AbMonat)+"$"+BA.NumberToString(_lnup.AbJahr)+"$"+_lnup.NeuerLohn+"$"+BA.ObjectToString(_lnup.Kirchensteuer)+"$"+_lnup.Kinderfreibetrag+"$"+_lnup.Behinderten+"$"+_lnup.Steuerfrei+"$"+BA.NumberToString(_lnup.Steuerklasse);
 }
};
_savesetting("tmpfreetwentyfour",_str);
return "";
}
public String  _setlohn(_strulohn _lohn) throws Exception{
_savesetting("StundenlohnSchicht",_converttostring(_lohn.SchichtArray,"\\|"));
return "";
}
public String  _setlohngehaltwert(String _lohnwert) throws Exception{
String[] _arr = null;
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"));
_arr[(int) (0)] = _lohnwert;
// Keep the second stored value behind the new one
if (_arr.length>1) { 
// For example, stored "1500|1200" and new "1600" give "1600|1200". Any third value is dropped.
_arr[(int) (0)] = _arr[(int) (0)]+"|"+_arr[(int) (1)];};
// The setting is written only when the result differs from the current stored value.
if ((_getlohngehaltwert()).equals(_arr[(int) (0)]) == false) { 
_savesetting("Einkommensetting",_arr[(int) (0)]);};
return "";
}
public String  _setfestefeiertageaktiv(boolean _b) throws Exception{
_savesetting("tmpfreesixteen",BA.ObjectToString(_b));
return "";
}
public String  _setisbezahltefeiertage(boolean _isbezahlt) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
// The setting always has at least one element after the split, so Set(0) works even when it is
// empty.
_lst.Set((int) (0),(Object)(_isbezahlt));
_savesetting("BezahlteFeiertage",_converttostring(_lst,"|"));
return "";
}
public String  _setlistefeiertage(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _str = "";
int _i = 0;
_strufeiertage _sarr = null;
_str = "";
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_sarr = (_strufeiertage)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
// Fields are separated by "¤" and holidays by "|". The order is Name, Datum, AbUhrzeit,
// BisUhrzeit, Jahr, Zuschlag.
_str = _str+_sarr.Name+"¤"+_sarr.Datum+"¤"+_sarr.AbUhrzeit+"¤"+_sarr.BisUhrzeit+"¤"+_sarr.Jahr+"¤"+_sarr.Zuschlag;
 }
};
_savesetting("FeiertagePlanung",_str);
// The same list is also handed to global, so both hold the new holidays.
_global._setfeiertageeigene(getActivityBA(),_lst);
return "";
}
public String  _setlisteschichtenvollversteuert(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_strucalcsettings _calcsettings = null;
// The full calc settings are read and written back so that only ListeVollVersteuert changes.
_calcsettings = _getcalcsettings();
_calcsettings.ListeVollVersteuert = _lst;
_setcalcsettings(_calcsettings);
_myvollversteuert = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _setschichtzuschlaege(_struschichtzuschlag _sz) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstsett = null;
String _str = "";
int _i = 0;
_strucschichtzuschlagxtra _sx = null;
_lstsett = new anywheresoftware.b4a.objects.collections.List();
_lstsett.Initialize();
_str = _sz.ValueNachtschicht+"|"+_sz.ValueSonntag+"|"+_sz.ValueFeiertag+"|"+_sz.Nachtschicht_Von+"-"+_sz.Nachtschicht_Bis+"|"+BA.ObjectToString(_sz.SonntagFeiertag);
_lstsett.Add((Object)(_sz.ValueNachtschicht));
_lstsett.Add((Object)(_sz.ValueSonntag));
_lstsett.Add((Object)(_sz.ValueFeiertag));
_lstsett.Add((Object)(_sz.Nachtschicht_Von+"-"+_sz.Nachtschicht_Bis));
// Spaces are removed from Startwert before storing.
_lstsett.Add((Object)(BA.ObjectToString(_sz.SonntagFeiertag)+"$"+BA.ObjectToString(_sz.ZahlungsmodusMonatlich)+"$"+_sz.Startwert.replace(" ","")));
// Each extra allowance takes five consecutive entries
{
final int step12 = 1;
final int limit12 = (int) (_sz.XTraZuschlag.getSize()-1);
// There are five fixed entries, then five per extra allowance, so extra k starts at index 5+5k.
// Two extras give 15 entries.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sx = (_strucschichtzuschlagxtra)(_sz.XTraZuschlag.Get(_i));
_lstsett.Add((Object)(_sx.Name));
_lstsett.Add((Object)(_sx.Start+"-"+_sx.Ende));
_lstsett.Add((Object)(_sx.Value));
_lstsett.Add((Object)(_sx.Enabled));
_lstsett.Add((Object)(_sx.Wochentag));
 }
};
_savesetting("Schichtzuschläge",_converttostring(_lstsett,"|"));
// The on/off flag is kept under its own key, not inside this list.
_setisschichtzuschlage(_sz.IsSchichtzuschlag);
return "";
}
public String  _setcalcsettings(_strucalcsettings _sett) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// An empty value is stored as "false". This also changes the caller's struct.
if ((_sett.ZuschlagVerschoben).equals("")) { 
_sett.ZuschlagVerschoben = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_lst.Add((Object)(_sett.ZuschlagVerschoben));
// Note and time are appended with "$" only when backup is on. Otherwise position 1 holds just the
// flag.
if (_sett.DBBackupInfo.BackupDB) { 
_lst.Add((Object)(BA.ObjectToString(_sett.DBBackupInfo.BackupDB)+"$"+_sett.DBBackupInfo.BackupNotiz+"$"+_sett.DBBackupInfo.BackupZeit));
 }else {
_lst.Add((Object)(BA.ObjectToString(_sett.DBBackupInfo.BackupDB)));
 };
// The order of the entries defines their stored positions
_lst.Add((Object)(_sett.ForcePauseEnabled));
_lst.Add((Object)(_sett.ForcePauseBeforeNewDay));
_lst.Add((Object)(_sett.CalcFutureUrlaub));
_lst.Add((Object)(_sett.ÜbernahmeNacht));
_lst.Add((Object)(_sett.Beamter));
_lst.Add((Object)(_sett.Zeitumstellung));
_lst.Add((Object)(_sett.BehindertenID));
_lst.Add((Object)(_sett.EinProzentBruttoPreis));
_lst.Add((Object)(_sett.EinProzentKilometer));
_lst.Add((Object)(_sett.KrankenZusatzBetrag));
_lst.Add((Object)(_sett.VWLSteuerfrei));
_lst.Add((Object)(_sett.VWL));
_lst.Add((Object)(_sett.VWLEigenanteil));
_lst.Add((Object)(_sett.PauseNichtBezahlt));
_lst.Add((Object)(_sett.UhrzeitBisSchichtzuschlag));
_lst.Add((Object)(_sett.MonatlicheBerechnung));
_lst.Add((Object)(_sett.SonntagKeinFeiertag));
_lst.Add((Object)(_converttostring(_sett.ListeVollVersteuert,"$")));
_lst.Add((Object)(_sett.Unter23Jahre));
_lst.Add((Object)(_sett.LeerschichtenZuGesamttagen));
_lst.Add((Object)(_sett.TaxFromGros));
_lst.Add((Object)(_sett.TaxIncludedShiftallowance));
_lst.Add((Object)(_sett.SpesenEinmaligAmTag));
// AV, KV, PV and RV share one position, joined with "$".
_lst.Add((Object)(BA.ObjectToString(_sett.Sozis.AV)+"$"+BA.ObjectToString(_sett.Sozis.KV)+"$"+BA.ObjectToString(_sett.Sozis.PV)+"$"+BA.ObjectToString(_sett.Sozis.RV)));
_lst.Add((Object)(_sett.ValTiefeNacht));
_lst.Add((Object)(_sett.NachfrageBruttoStuLo));
_lst.Add((Object)(_sett.MonatlicheBerechnungStartTag));
_lst.Add((Object)(_sett.AuszahlungProvisionFolgemonat));
_lst.Add((Object)(_sett.ZuschlagBisMontagFrüh));
_lst.Add((Object)(_sett.OwnShiftAllowanceHourActivated));
_lst.Add((Object)(_sett.OwnShiftAllowanceHoursValue));
_lst.Add((Object)(_sett.JahresSteuerFreibetrag));
_lst.Add((Object)(_converttostringempty(_sett.lstIgnoreSchichten,"$")));
_lst.Add((Object)(_sett.KK_Name));
_lst.Add((Object)(_sett.TiefnachtKeinePause));
_lst.Add((Object)(_sett.ActBereitschaftszeit));
_lst.Add((Object)(_sett.HoheFeiertageBerechnen));
_lst.Add((Object)(_sett.AppFreigeschalten));
_lst.Add((Object)(_sett.FeiertagNextTag));
_lst.Add((Object)(_sett.MaxAchtNachtstunden));
_lst.Add((Object)(_sett.BAV_AN));
_lst.Add((Object)(_sett.BAV_AG));
// The list holds 44 entries, from ZuschlagVerschoben at 0 to BAV_AG at 43. Readers depend on these
// positions, so new settings must be added at the end.
_savesetting("tmpfreeeight",_converttostring(_lst,"|"));
// The cached settings are replaced by a new, uninitialized struct.
_mycalcsettings = new _strucalcsettings();
return "";
}
}
