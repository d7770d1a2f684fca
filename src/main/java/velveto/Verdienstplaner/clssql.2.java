package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public anywheresoftware.b4a.keywords.Common __c = null;
	public _struappsettings _myappsettings = null;
	public _strucalcsettings _mycalcsettings = null;
/**
 * Holds the backup state that _getcalcsettings builds from index 1 of the calc settings and from
 * the IDT setting. Pfad and Username are never filled there.
 */
public static class _strudbbackup{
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
/**
 * Holds one wage record, with its amounts kept as strings. NeuerLohn is the value
 * _getberechnungsgehalt returns when a record is found.
 */
public static class _strulohnup{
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
// _getberechnungsgehalt treats a record whose IsInitialized is false as having no raise.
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
 * Holds the four flags parsed from index 25 of the calc settings.
 */
public static class _strusozis{
public boolean IsInitialized;
public boolean KV;
public boolean AV;
public boolean PV;
public boolean RV;
public void Initialize() {
IsInitialized = true;
KV = false;
AV = false;
PV = false;
RV = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Reads the "|"-separated list stored under tmpfreefive, pads it to the current length with
 * defaults and caches the result.
 */
public _struappsettings  _getappsettings() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _return1 = null;
velveto.Verdienstplaner.clssql._struappsettings _ret = null;
anywheresoftware.b4a.objects.collections.List _tmp = null;
_ret = new velveto.Verdienstplaner.clssql._struappsettings();
_tmp = new anywheresoftware.b4a.objects.collections.List();
// _myappsettings must already be a non-null instance. IsInitialized being false means the settings
// are not loaded yet.
if (_myappsettings.IsInitialized==__c.True) {
if (true) return _myappsettings;
 }else {
_tmp.Initialize();
 // The settings are stored as a "|"-separated list; entries missing from older versions get default values.
_tmp.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreefive"))));
_ret.Initialize();
_ret.ReihenfolgeSchichten.Initialize();
// These checks run in ascending order and only ever append, so a stored list of any covered length
// falls through every later check and ends up complete. A list of 11 entries, for example, gains
// entries 11 and 12 together, then 13 onward.
if (_tmp.getSize()==0) { 
_tmp.Add((Object)("o"));};
if (_tmp.getSize()==1) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("1"));};
if (_tmp.getSize()==3) { 
_tmp.Add((Object)("11"));};
// Entries 0 to 3 can be read before the rest of the padding because every later check only appends
// past index 3.
_ret.LastScreen = BA.ObjectToString(_tmp.Get((int) (0)));
_ret.LastListviewSetting = BA.ObjectToString(_tmp.Get((int) (1)));
_ret.LastListviewMode = BA.ObjectToString(_tmp.Get((int) (2)));
_ret.LayoutID = BA.ObjectToString(_tmp.Get((int) (3)));
if (_tmp.getSize()==4) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==5) { 
_tmp.Add((Object)(11));};
if (_tmp.getSize()==6) { 
_tmp.Add((Object)(_converttostring(_getschichtnames(),"$")));};
if (_tmp.getSize()==7) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==8) { 
_tmp.Add((Object)("Arbeit"));};
if (_tmp.getSize()==9) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==10) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==11) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==13) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==14) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==15) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==16) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==17) { 
_tmp.Add((Object)(DateTime.getNow()));};
if (_tmp.getSize()==18) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==19) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==20) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==21) { 
_tmp.Add((Object)("Deutschland"));};
if (_tmp.getSize()==22) { 
// A list of 22 or fewer entries also triggers _resettestzeitraum during this load, besides getting
// the default.
_tmp.Add((Object)(__c.True));
_resettestzeitraum();};
if (_tmp.getSize()==23) { 
// Because this default is -1, any list padded past this point reaches the AppID branch below,
// which calls _setappsettings.
_tmp.Add((Object)(-1));};
if (_tmp.getSize()==24) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==25) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==26) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==27) { 
_tmp.Add((Object)("-1"));};
if (_tmp.getSize()==28) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==29) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==30) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==31) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==32) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==33) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==34) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==35) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==36) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==37) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==38) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==39) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==40) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==41) { 
// The default for index 41 follows index 9 (NachtschichtNeuerMonat). It is 1 when that entry
// equals True, otherwise 0.
if ((_tmp.Get((int) (9))).equals((Object)(__c.True))) { 
_tmp.Add((Object)(1));
 }else {
_tmp.Add((Object)(0));
 };
 };
if (_tmp.getSize()==99) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));};
_ret.ModulSwitch = BA.ObjectToBoolean(_tmp.Get((int) (4)));
_ret.LayoutIDWidget = BA.ObjectToString(_tmp.Get((int) (5)));
// Regex.Split takes a pattern, so the "$" separator must be escaped here, while the default above
// joins with a plain "$".
_ret.ReihenfolgeSchichten.AddAll(_converttolistsetting(BA.ObjectToString(_tmp.Get((int) (6))),"\\$"));
_ret.Wechselschicht = BA.ObjectToBoolean(_tmp.Get((int) (7)));
_ret.NormArbeitsName = BA.ObjectToString(_tmp.Get((int) (8)));
_ret.NachtschichtNeuerMonat = BA.ObjectToBoolean(_tmp.Get((int) (9)));
_ret.SchichtkalenderOnly = BA.ObjectToBoolean(_tmp.Get((int) (10)));
_ret.SchichtenZeitkonto = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (11))),"\\$");
_ret.SchichtenUberstunden = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (12))),"\\$");
_ret.Skalierungsfaktor = BA.ObjectToString(_tmp.Get((int) (13)));
_ret.ShowFreeInCalendar = BA.ObjectToBoolean(_tmp.Get((int) (14)));
_ret.PausenAnsichtSchicht = BA.ObjectToBoolean(_tmp.Get((int) (15)));
_ret.UIVerstecken = BA.ObjectToBoolean(_tmp.Get((int) (16)));
_ret.TimeAutoBackup = BA.ObjectToLongNumber(_tmp.Get((int) (17)));
_ret.ShowOldButtons = BA.ObjectToBoolean(_tmp.Get((int) (18)));
_ret.SHIFTALARM = BA.ObjectToBoolean(_tmp.Get((int) (19)));
_ret.NachfrageInternet = BA.ObjectToBoolean(_tmp.Get((int) (20)));
_ret.Land = BA.ObjectToString(_tmp.Get((int) (21)));
_ret.IsFirstResettet = BA.ObjectToBoolean(_tmp.Get((int) (22)));
_ret.AppID = BA.ObjectToString(_tmp.Get((int) (23)));
_ret.LastBackupMail = BA.ObjectToString(_tmp.Get((int) (24)));
_ret.ShowTerminInWidget = BA.ObjectToBoolean(_tmp.Get((int) (25)));
_ret.Language = (int) (BA.ObjectToNumber(_tmp.Get((int) (26))));
_ret.Währung = BA.ObjectToString(_tmp.Get((int) (27)));
_ret.Is24HourFormat = BA.ObjectToBoolean(_tmp.Get((int) (28)));
_ret.Show_Zeitumstellung = BA.ObjectToBoolean(_tmp.Get((int) (29)));
_ret.Grafische_Dialogsoptionen = BA.ObjectToBoolean(_tmp.Get((int) (30)));
_ret.Zeilenumbruch_Schichtname = BA.ObjectToBoolean(_tmp.Get((int) (31)));
_ret.WochenendenMarkieren = BA.ObjectToBoolean(_tmp.Get((int) (33)));
_ret.TageSchichtfarben = BA.ObjectToBoolean(_tmp.Get((int) (34)));
_ret.ShowInfoInCalendar = (int) (BA.ObjectToNumber(_tmp.Get((int) (35))));
_ret.FerienAnzeigen = BA.ObjectToBoolean(_tmp.Get((int) (36)));
_ret.FerienBundesland = BA.ObjectToString(_tmp.Get((int) (37)));
_ret.Monat_Uhrzeit_statt_Namen = BA.ObjectToBoolean(_tmp.Get((int) (38)));
_ret.ShownFullVersion = BA.ObjectToBoolean(_tmp.Get((int) (39)));
_ret.NachtschichtNeuerMonatEx = BA.ObjectToString(_tmp.Get((int) (41)));
 // No stored shift order: use the shift names.
if ((_ret.ReihenfolgeSchichten.Get((int) (0))).equals((Object)("0"))) { 
_ret.ReihenfolgeSchichten.Clear();
_ret.ReihenfolgeSchichten.AddAll(_getschichtnames());
 };
 // No app id yet: derive one from the current time and store it.
if (_ret.AppID.equals(BA.NumberToString(-1))) { 
_ret.AppID = BA.NumberToString(DateTime.getNow());
_setappsettings(_ret);
 };
// A stored "false" is mapped to "0". Any other value, including "true", is kept as it is.
if (_ret.NachtschichtNeuerMonatEx.equals("false")) { 
_ret.NachtschichtNeuerMonatEx = BA.NumberToString(0);
 };
// The result is cached. Later calls return this same object without reading storage again, so
// every caller shares it and any change made to it.
_myappsettings = _ret;
if (true) return _myappsettings;
 };
return _return1;
}
/**
 * Loads and caches the calc settings on the first call.
 */
public _strudbbackup  _getbackupinfo() throws Exception{
if (true) return _getcalcsettings().DBBackupInfo;
return null;
}
public String  _getberechnungsgehalt(int _month,int _year) throws Exception{
velveto.Verdienstplaner.clssql._strulohnup _lohnup = null;
_lohnup = _getlastlohnup(_month,_year);
 // Without a recorded raise the base wage setting is used.
if (_lohnup.IsInitialized==__c.True) { 
if (true) return _lohnup.NeuerLohn;
 }else {
// Only this fallback has commas turned into points, e.g. "2500,50" becomes "2500.50". NeuerLohn is
// returned as stored.
if (true) return _getlohngehaltwert().replace(",",".");
 };
return "";
}
public String  _getbundesland() throws Exception{
if (true) return _getsetting("Bundesland");
return "";
}
/**
 * Reads the "|"-separated list stored under tmpfreeeight, pads it to 44 entries with defaults and
 * caches the result.
 */
public _strucalcsettings  _getcalcsettings() throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _return1 = null;
velveto.Verdienstplaner.clssql._strucalcsettings _ret = null;
anywheresoftware.b4a.objects.collections.List _tmp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstid = null;
velveto.Verdienstplaner.clssql._strudbbackup _dbbackup = null;
velveto.Verdienstplaner.clssql._strusozis _schlttemp = null;
String _schl = "";
String[] _schltemp = null;
_ret = new velveto.Verdienstplaner.clssql._strucalcsettings();
_tmp = new anywheresoftware.b4a.objects.collections.List();
if (_mycalcsettings.IsInitialized==__c.True) {
if (true) return _mycalcsettings;
 }else {
_tmp.Initialize();
 // The settings are stored as a "|"-separated list; entries missing from older versions get default values.
_tmp.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreeeight"))));
_ret.Initialize();
// This uses the same append-only padding as the app settings. A list of 2 gains entries 2 and 3
// together, then 4 onward.
if (_tmp.getSize()==0) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==1) { 
// The default for index 1 has three "$"-separated parts in reading order: backup flag, note and
// time.
_tmp.Add((Object)(__c.False+"$0$0"));};
if (_tmp.getSize()==2) { 
_tmp.Add((Object)(__c.False));
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==4) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==5) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==6) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==7) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==8) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==9) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==10) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==11) { 
_tmp.Add((Object)("1.1"));};
if (_tmp.getSize()==12) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==13) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==14) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==15) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==16) { 
_tmp.Add((Object)("00:00"));};
if (_tmp.getSize()==17) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==18) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==19) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==20) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==21) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==22) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==23) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==24) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==25) { 
_tmp.Add((Object)(BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)));};
if (_tmp.getSize()==26) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==27) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==28) { 
_tmp.Add((Object)(15));};
if (_tmp.getSize()==29) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==30) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==31) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==32) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==33) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==34) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==35) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==36) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==37) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==38) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==39) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==40) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==41) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==42) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==43) { 
_tmp.Add((Object)("0"));};
_ret.ZuschlagVerschoben = BA.ObjectToString(_tmp.Get((int) (0)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lstid = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_tmp.Get((int) (1))))));
_dbbackup = new velveto.Verdienstplaner.clssql._strudbbackup();
_dbbackup.Initialize();
_lstid.Initialize();
// LastDBVersion comes from entry 1 of the "|"-split IDT setting, so that setting needs at least
// two parts when the backup is on.
_lstid.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
 // Automatic backup is active.
if ((_lst.Get((int) (0))).equals((Object)("false")) == false) { 
_dbbackup.BackupDB = BA.ObjectToBoolean(_lst.Get((int) (0)));
_dbbackup.BackupNotiz = BA.ObjectToString(_lst.Get((int) (1)));
_dbbackup.BackupZeit = BA.ObjectToString(_lst.Get((int) (2)));
_dbbackup.LastDBVersion = BA.ObjectToString(_lstid.Get((int) (1)));
 }else {
_dbbackup.BackupDB = __c.False;
_dbbackup.BackupNotiz = "";
_dbbackup.LastDBVersion = "";
 };
_ret.DBBackupInfo = _dbbackup;
_ret.ForcePauseEnabled = BA.ObjectToBoolean(_tmp.Get((int) (2)));
_ret.ForcePauseBeforeNewDay = BA.ObjectToBoolean(_tmp.Get((int) (3)));
_ret.CalcFutureUrlaub = BA.ObjectToBoolean(_tmp.Get((int) (4)));
// Index 5 is not read here, so ÜbernahmeNacht is always false after loading.
_ret.ÜbernahmeNacht = __c.False;
_ret.Beamter = BA.ObjectToBoolean(_tmp.Get((int) (6)));
_ret.Zeitumstellung = BA.ObjectToBoolean(_tmp.Get((int) (7)));
_ret.BehindertenID = (int) (BA.ObjectToNumber(_tmp.Get((int) (8))));
_ret.EinProzentBruttoPreis = BA.ObjectToString(_tmp.Get((int) (9)));
_ret.EinProzentKilometer = BA.ObjectToString(_tmp.Get((int) (10)));
_ret.KrankenZusatzBetrag = BA.ObjectToString(_tmp.Get((int) (11)));
_ret.VWLSteuerfrei = BA.ObjectToBoolean(_tmp.Get((int) (12)));
_ret.VWL = BA.ObjectToString(_tmp.Get((int) (13)));
_ret.VWLEigenanteil = BA.ObjectToString(_tmp.Get((int) (14)));
_ret.PauseNichtBezahlt = BA.ObjectToBoolean(_tmp.Get((int) (15)));
_ret.UhrzeitBisSchichtzuschlag = BA.ObjectToString(_tmp.Get((int) (16)));
_ret.MonatlicheBerechnung = BA.ObjectToBoolean(_tmp.Get((int) (17)));
_ret.SonntagKeinFeiertag = BA.ObjectToBoolean(_tmp.Get((int) (18)));
_ret.ListeVollVersteuert = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (19))),"\\$");
_ret.Unter23Jahre = BA.ObjectToBoolean(_tmp.Get((int) (20)));
_ret.LeerschichtenZuGesamttagen = BA.ObjectToBoolean(_tmp.Get((int) (21)));
_ret.TaxFromGros = BA.ObjectToString(_tmp.Get((int) (22)));
_ret.TaxIncludedShiftallowance = BA.ObjectToBoolean(_tmp.Get((int) (23)));
_ret.SpesenEinmaligAmTag = BA.ObjectToBoolean(_tmp.Get((int) (24)));
_schlttemp = new velveto.Verdienstplaner.clssql._strusozis();
_schlttemp.Initialize();
_schl = BA.ObjectToString(_tmp.Get((int) (25)));
_schltemp = __c.Regex.Split("\\$",_schl);
// The stored order is AV, KV, PV, RV, which differs from the field order in _strusozis. The entry
// needs all four parts, or the array indexing fails.
_schlttemp.AV = BA.ObjectToBoolean(_schltemp[(int) (0)]);
_schlttemp.KV = BA.ObjectToBoolean(_schltemp[(int) (1)]);
_schlttemp.PV = BA.ObjectToBoolean(_schltemp[(int) (2)]);
_schlttemp.RV = BA.ObjectToBoolean(_schltemp[(int) (3)]);
_ret.Sozis = _schlttemp;
_ret.ValTiefeNacht = BA.ObjectToString(_tmp.Get((int) (26)));
_ret.NachfrageBruttoStuLo = BA.ObjectToBoolean(_tmp.Get((int) (27)));
_ret.MonatlicheBerechnungStartTag = BA.ObjectToString(_tmp.Get((int) (28)));
_ret.AuszahlungProvisionFolgemonat = BA.ObjectToBoolean(_tmp.Get((int) (29)));
_ret.ZuschlagBisMontagFrüh = BA.ObjectToBoolean(_tmp.Get((int) (30)));
_ret.OwnShiftAllowanceHourActivated = BA.ObjectToBoolean(_tmp.Get((int) (31)));
_ret.OwnShiftAllowanceHoursValue = BA.ObjectToString(_tmp.Get((int) (32)));
_ret.JahresSteuerFreibetrag = BA.ObjectToString(_tmp.Get((int) (33)));
_ret.lstIgnoreSchichten = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (34))),"\\$");
_ret.KK_Name = BA.ObjectToString(_tmp.Get((int) (35)));
_ret.TiefnachtKeinePause = BA.ObjectToBoolean(_tmp.Get((int) (36)));
_ret.ActBereitschaftszeit = BA.ObjectToBoolean(_tmp.Get((int) (37)));
_ret.HoheFeiertageBerechnen = BA.ObjectToBoolean(_tmp.Get((int) (38)));
_ret.AppFreigeschalten = BA.ObjectToBoolean(_tmp.Get((int) (39)));
_ret.FeiertagNextTag = BA.ObjectToBoolean(_tmp.Get((int) (40)));
_ret.MaxAchtNachtstunden = BA.ObjectToBoolean(_tmp.Get((int) (41)));
_ret.BAV_AN = BA.ObjectToString(_tmp.Get((int) (42)));
_ret.BAV_AG = BA.ObjectToString(_tmp.Get((int) (43)));
// The result is cached like the app settings, and _getbackupinfo also loads through here.
_mycalcsettings = _ret;
if (true) return _mycalcsettings;
 };
return _return1;
}
}
