package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * All fields are strings except the flags. Initialize sets every string to "" rather than null.
 */
public static class _structerminvorlage{
public boolean IsInitialized;
public String Name;
public String Notiz;
public String Tag;
public String Bild;
public String DatumBis;
public String Textfarbe;
public String Hintergrundfarbe;
public boolean AutomatischGeplant;
public String Uhrzeit;
public String UhrzeitBis;
public String BlinkIntervall;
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
public static class _strucspesenvorlage{
public boolean IsInitialized;
public String Name;
public String Wert;
public String Bild;
public String UID;
public void Initialize() {
IsInitialized = true;
Name = "";
Wert = "";
Bild = "";
UID = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struspesenschichten{
public boolean IsInitialized;
public String Schichtname;
public _strucspesenvorlage Vorlage;
public String UniqueID;
public void Initialize() {
IsInitialized = true;
Schichtname = "";
// Vorlage is created but not initialized, so its IsInitialized stays false until it is replaced or
// initialized.
Vorlage = new _strucspesenvorlage();
UniqueID = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struringtonefile{
public boolean IsInitialized;
public String Name;
public String Pfad;
public String Starttime;
public String Duration;
public String Endtime;
public boolean Fading;
public String UniqueID;
public String Volume;
public void Initialize() {
IsInitialized = true;
Name = "";
Pfad = "";
Starttime = "";
Duration = "";
Endtime = "";
Fading = false;
UniqueID = "";
Volume = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _create_templates = false;
public boolean _dontsyncwebsync = false;
public anywheresoftware.b4a.sql.SQL _mysql = null;
public String _tabledata = "";
public String _tablesettings = "";
public boolean _dont_mark_as_changed = false;
public velveto.Verdienstplaner.clssql._strusynchronisation _mysynchsettings = null;
public velveto.Verdienstplaner.global _global = null;
public String  _initializedatabase() throws Exception{
String _options = "";
String _names = "";
String _val = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _lstoptions = null;
anywheresoftware.b4a.objects.collections.List _lstval = null;
_dont_mark_as_changed = __c.True;
_options = "CREATE TABLE IF NOT EXISTS "+_tabledata+" (Jahr TEXT,Monat TEXT,Info TEXT,Wecker TEXT,Monatinfo TEXT, TagZusatz TEXT, Stunden TEXT, ZahlungNachster TEXT, changed TEXT)";
_exec("CREATE TABLE IF NOT EXISTS "+_tablesettings+" (Option TEXT, Value TEXT, changed TEXT)");
_exec(_options);
_createsettings();
// setting names and their default values, both separated by "$" in the same order
_names = "Schichten$PauseSchichten$StundenlohnSchicht$Sozialabgaben$Arbeitsorte$ZeitenSchichten$FarbenSchichten$Sozialabgaben$XtraSettings$\u00dcberstunden$\u00dcberstundenSchicht$Schichtzuschl\u00e4geSchichten$ZeitkontoSchichten$SpesenSchicht$BezahlteFeiertage$IsSchichtzuschl\u00e4ge$FeiertagePlanung$Schichtzuschl\u00e4ge$";
_val = "Frühschicht|Spätschicht|Nachtschicht|Urlaub|Krank$30|30|30|30|30$0|0|0|0|0$1|1|1|0|1$0|0|0|0|0$06:00-14:00|14:00-22:00|22:00-06:00|08:00-16:00|08:00-16:00$-14777335|-16087848|-5893672|-5893672|-5893672$true|true|true|true|true$0|0|0|0|0$false|170|25$true|true|true|true|true$true|true|true|false|false$false|false|false|false|false$true|true|true|false|false$false$true$true$25|50|100|20:00-06:00|false";
_dont_mark_as_changed = __c.True;
// Defaults are written only when _create_templates is set; the tables are created either way.
if (_create_templates) { 
_i = (int) (0);
_lstoptions = new anywheresoftware.b4a.objects.collections.List();
_lstoptions.Initialize();
// Regex.Split drops trailing empty strings, so the final "$" adds no entry. Names and values pair
// up by index, 18 of each; _lstval must be at least as long as _lstoptions.
_lstoptions.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_names)));
_lstval = new anywheresoftware.b4a.objects.collections.List();
_lstval.Initialize();
_lstval.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_val)));
{
final int step26 = 1;
final int limit26 = (int) (_lstoptions.getSize()-1);
for (_i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_savesetting(BA.ObjectToString(_lstoptions.Get(_i)),BA.ObjectToString(_lstval.Get(_i)));
 }
};
 };
_initcolors();
_dont_mark_as_changed = __c.False;
return "";
}
public boolean  _ishidedempty() throws Exception{
boolean _empty = false;
anywheresoftware.b4a.objects.collections.List _lstallhide = null;
_empty = __c.True;
_lstallhide = new anywheresoftware.b4a.objects.collections.List();
_lstallhide = _gethidenames();
// A list holding just one empty string also counts as empty, which is what splitting an empty
// setting yields.
if (_lstallhide.getSize()>0 && __c.Not(_lstallhide.Get((int) (0)).equals((Object)("")))) { 
_empty = __c.False;
 };
if (true) return _empty;
return false;
}
public String  _isschichtzuschlaegeall(boolean _b) throws Exception{
anywheresoftware.b4a.objects.collections.List _setting = null;
int _i = 0;
_setting = new anywheresoftware.b4a.objects.collections.List();
_setting.Initialize();
_setting = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"),_global._seperator);
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_setting.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Every per-shift entry gets the same value; the number of entries stays unchanged.
_setting.Set(_i,(Object)(_b));
 }
};
_savesetting("Schichtzuschl\u00e4geSchichten",_converttostring(_setting,_global._seperator));
return "";
}
public boolean  _isshifthide(String _schichtname) throws Exception{
boolean _fnd = false;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_fnd = __c.False;
// An empty name is never reported as hidden.
if (_schichtname.equals("") == false) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _gethidenames();
group1 = _lst;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_s = BA.ObjectToString(group1.Get(index1));
index1++;
if (_s.equals(_schichtname)) { 
_fnd = __c.True;
 };
 }
;
 };
if (true) return _fnd;
return false;
}
public boolean  _issyncignorewithgcal(String _schichtname) throws Exception{
boolean _result = false;
int _index = 0;
int _i = 0;
_result = __c.False;
_index = 0;
_i = 0;
// The sync settings are loaded once and reused on later calls.
if (_mysynchsettings.IsInitialized==__c.False) { 
_mysynchsettings = _getsynchsettings();
 };
_index = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_mysynchsettings.lstgCalIgnoreShifts.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_mysynchsettings.lstgCalIgnoreShifts.Get(_i).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index>-1) { 
_result = __c.True;
 }else {
_result = __c.False;
 };
if (true) return _result;
return false;
}
public String  _isuberstundenall(boolean _b) throws Exception{
anywheresoftware.b4a.objects.collections.List _setting = null;
int _i = 0;
_setting = new anywheresoftware.b4a.objects.collections.List();
_setting.Initialize();
_setting = _converttolistsetting(_getsetting("\u00dcberstundenSchicht"),_global._seperator);
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_setting.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Every per-shift entry gets the same value; the number of entries stays unchanged.
_setting.Set(_i,(Object)(_b));
 }
};
_savesetting("\u00dcberstundenSchicht",_converttostring(_setting,_global._seperator));
return "";
}
public boolean  _isupdatewebsyncsqlcommandok(String _command) throws Exception{
boolean _ok = false;
_ok = __c.False;
// This is checked before the user sync settings are fetched. The prefixes are case-sensitive and
// include the trailing space, so for example "insert into" in lower case passes as allowed.
if (_dontsyncwebsync) { 
_ok = __c.False;
 }else if(_global._getusercls(getActivityBA())._getsyncsettings().Aktiviert==__c.False) { 
_ok = __c.False;
 }else if(_command.startsWith("ALTER ")) { 
_ok = __c.False;
 }else if(_command.startsWith("CREATE TABLE IF ")) { 
_ok = __c.False;
 }else if(_command.startsWith("INSERT INTO ")) { 
_ok = __c.False;
 }else {
_ok = __c.True;
 };
if (true) return _ok;
return false;
}
public boolean  _isurlaubschicht(String _schichtname) throws Exception{
_struurlaub _urlaub = null;
String _shname = "";
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_urlaub = _global._geturlaubsetting(getActivityBA());
group3 = _urlaub.NamenUrlaubsschichten;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_shname = BA.ObjectToString(group3.Get(index3));
index3++;
// Unlike the other lookups here, this comparison ignores case.
if (_shname.toLowerCase().equals(_schichtname.toLowerCase())) { 
if (true) return __c.True;
 };
 }
;
if (true) return __c.False;
return false;
}
public boolean  _isvollversteuert(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _n = "";
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
if (_schichtname.equals("")) { 
if (true) return __c.False;};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _getlisteschichtenvollversteuert();
group4 = _lst;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_n = BA.ObjectToString(group4.Get(index4));
index4++;
// Exact, case-sensitive match; an empty name returns false before the list is loaded.
if ((_n).equals(_schichtname)) { 
if (true) return __c.True;};
 }
;
if (true) return __c.False;
return false;
}
public anywheresoftware.b4a.objects.collections.List  _loadallespesenvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
Object _obj = null;
velveto.Verdienstplaner.clssql._strucspesenvorlage _tmp = null;
String[] _split = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreenine")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_obj = _lst.Get(_i);
_tmp = new velveto.Verdienstplaner.clssql._strucspesenvorlage();
_tmp.Initialize();
_split = __c.Regex.Split("\\$",BA.ObjectToString(_obj));
_tmp.Name = _split[(int) (0)];
_tmp.Wert = _split[(int) (1)];
_tmp.Bild = _split[(int) (2)];
// "0" marks an entry without its own id yet
if ((_split[(int) (4)]).equals("0")) { 
_tmp.UID = _getuniqueid();
 }else {
_tmp.UID = _split[(int) (4)];
 };
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _loadalleterminvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _obj = "";
anywheresoftware.b4a.objects.collections.List _splitday = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
velveto.Verdienstplaner.clssql._structerminvorlage _tmp = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreeten")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_obj = BA.ObjectToString(_lst.Get(_i));
// Doubled single quotes are turned back into single ones before splitting.
_obj = _obj.replace("''","'");
_splitday = new anywheresoftware.b4a.objects.collections.List();
// The separator is the two characters "$§". Each entry needs at least ten fields or Get throws.
// Tag, UhrzeitBis, UID and lngAlarm keep the empty strings from Initialize.
_splitday = __c.ArrayToList(__c.Regex.Split("\\$§",_obj));
_tmp = new velveto.Verdienstplaner.clssql._structerminvorlage();
_tmp.Initialize();
_tmp.Name = BA.ObjectToString(_splitday.Get((int) (0)));
_tmp.Notiz = BA.ObjectToString(_splitday.Get((int) (1)));
_tmp.Bild = BA.ObjectToString(_splitday.Get((int) (2)));
_tmp.DatumBis = BA.ObjectToString(_splitday.Get((int) (3)));
_tmp.Textfarbe = BA.ObjectToString(_splitday.Get((int) (4)));
_tmp.Hintergrundfarbe = BA.ObjectToString(_splitday.Get((int) (5)));
_tmp.AutomatischGeplant = BA.ObjectToBoolean(_splitday.Get((int) (6)));
_tmp.Uhrzeit = BA.ObjectToString(_splitday.Get((int) (7)));
_tmp.BlinkIntervall = BA.ObjectToString(_splitday.Get((int) (8)));
_tmp.Temp2 = BA.ObjectToString(_splitday.Get((int) (9)));
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _loadringtonetypes() throws Exception{
String _settingstr = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstparams = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
Object _obj = null;
velveto.Verdienstplaner.clssql._struringtonefile _tmp = null;
_settingstr = _getsetting("tmpfreefourteen");
// The marker character is stripped first, so a marked setting still loads like an unmarked one.
_settingstr = _settingstr.replace("\u2555","");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_settingstr));
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_settingstr).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_obj = _lst.Get(_i);
_tmp = new velveto.Verdienstplaner.clssql._struringtonefile();
_tmp.Initialize();
// The field order is Name, Pfad, Starttime, Endtime, Duration, Fading, Volume, which differs from
// the declaration order in _struringtonefile. At least seven fields are required.
_lstparams = __c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_obj)));
_tmp.Name = BA.ObjectToString(_lstparams.Get((int) (0)));
_tmp.Pfad = BA.ObjectToString(_lstparams.Get((int) (1)));
_tmp.Starttime = BA.ObjectToString(_lstparams.Get((int) (2)));
_tmp.Endtime = BA.ObjectToString(_lstparams.Get((int) (3)));
_tmp.Duration = BA.ObjectToString(_lstparams.Get((int) (4)));
_tmp.Fading = BA.ObjectToBoolean(_lstparams.Get((int) (5)));
_tmp.Volume = BA.ObjectToString(_lstparams.Get((int) (6)));
// entries with seven fields have no unique id yet
if (_lstparams.getSize()==7) { 
_tmp.UniqueID = _getuniqueid();
 }else {
_tmp.UniqueID = BA.ObjectToString(_lstparams.Get((int) (7)));
 };
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _loadspesenschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
String _obj = "";
String[] _split = null;
velveto.Verdienstplaner.clssql._struspesenschichten _tmp = null;
boolean _repair = false;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreetwentytwo")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_obj = "";
_repair = __c.False;
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_obj = BA.ObjectToString(_lst.Get(_i));
_split = __c.Regex.Split("\\$",_obj);
_tmp = new velveto.Verdienstplaner.clssql._struspesenschichten();
_tmp.Initialize();
_tmp.Schichtname = _split[(int) (0)];
_tmp.Vorlage = _getspesenitem(_split[(int) (1)]);
// entries without a unique id get one and are saved again afterwards
if (_split.length==2) { 
_tmp.UniqueID = _getuniqueid();
_repair = __c.True;
 }else {
_tmp.UniqueID = _split[(int) (2)];
 };
// The result is initialized only once an entry exists, so an empty setting returns an
// uninitialized list.
if (_lstret.IsInitialized()==__c.False) { 
_lstret.Initialize();};
_lstret.Add((Object)(_tmp));
 }
};
// Written back only when an id was generated, so the new ids stay stable on the next load.
if (_repair) { 
_savespesenschichten(_lstret);};
 };
if (true) return _lstret;
return null;
}
public String  _markallforwebsync() throws Exception{
String _s = "";
// Flags every row of both tables as changed.
_s = "UPDATE "+_tablesettings+" SET changed='x'";
_mysql.ExecNonQuery(_s);
_s = "UPDATE "+_tabledata+" SET changed='x'";
_mysql.ExecNonQuery(_s);
return "";
}
public String  _recreatealarms() throws Exception{
velveto.Verdienstplaner.clsalarm _ca = null;
anywheresoftware.b4a.objects.collections.List _inputlstalarms = null;
anywheresoftware.b4a.objects.collections.List _lstringtones = null;
int _i = 0;
velveto.Verdienstplaner.clsalarm._strualarm _alarm = null;
anywheresoftware.b4a.objects.collections.List _lstnames = null;
int _j = 0;
String _str = "";
// a setting starting with the marker sign is skipped
if (_getsetting("tmpfreefourteen").startsWith("\u2555")) { 
if (true) return "";
 }else {
_ca = new velveto.Verdienstplaner.clsalarm();
_ca._initialize(ba);
_inputlstalarms = new anywheresoftware.b4a.objects.collections.List();
_inputlstalarms = _ca._getallalarms();
_lstringtones = new anywheresoftware.b4a.objects.collections.List();
_lstringtones = _loadringtonetypes();
{
final int step6 = 1;
final int limit6 = (int) (_inputlstalarms.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_alarm = (velveto.Verdienstplaner.clsalarm._strualarm)(_inputlstalarms.Get(_i));
_lstnames = new anywheresoftware.b4a.objects.collections.List();
// RingtoneName can hold several names separated by ";". A name that _findringtone does not resolve
// (empty result) is kept unchanged.
_lstnames = __c.ArrayToList(__c.Regex.Split(";",_alarm.RingtoneName));
{
final int step10 = 1;
final int limit10 = (int) (_lstnames.getSize()-1);
for (_j = (int) (0) ; (step10 > 0 && _j <= limit10) || (step10 < 0 && _j >= limit10); _j = ((int)(0 + _j + step10)) ) {
_str = _findringtone(BA.ObjectToString(_lstnames.Get(_j)),_lstringtones);
if ((_str).equals("") == false) { 
_lstnames.Set(_j,(Object)(_str));};
 }
};
_alarm.RingtoneName = _converttostring(_lstnames,";");
_inputlstalarms.Set(_i,(Object)(_alarm));
}
};
// Ringtone types are saved so that ids generated while loading them are kept. The alarms are saved
// afterwards with their rewritten names.
_saveringtonetypes(_lstringtones);
_ca._saveallalarms(_inputlstalarms);
};
return "";
}
public anywheresoftware.b4a.objects.collections.List  _removeduplicated(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstinsert = null;
int _i = 0;
String _s = "";
int _j = 0;
boolean _found = false;
_struurlaub _urlaub = null;
_lstinsert = new anywheresoftware.b4a.objects.collections.List();
_lstinsert.Initialize();
_i = 0;
_s = "";
_j = 0;
_found = __c.False;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_s = BA.ObjectToString(_lst.Get(_i));
_found = __c.False;
{
final int step7 = 1;
final int limit7 = (int) (_lstinsert.getSize()-1);
for (_j = (int) (0) ; (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
// Keeps the first occurrence of each value in its original order. Example: a,b,a,c becomes a,b,c.
if (_lstinsert.Get(_j).equals((Object)(_s))) { 
_found = __c.True;
 };
 }
};
if (_found==__c.False) { 
_lstinsert.Add((Object)(_s));};
 }
};
_urlaub = _global._geturlaubsetting(getActivityBA());
// The result replaces the stored vacation shift names whenever its size differs from theirs,
// regardless of which list was passed in.
if (_urlaub.NamenUrlaubsschichten.getSize()!=_lstinsert.getSize()) { 
_urlaub.NamenUrlaubsschichten = _lstinsert;
_global._seturlaubsetting(getActivityBA(),_urlaub);
 };
if (true) return _lstinsert;
return null;
}
public String  _removehidename(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstallhide = null;
int _i = 0;
int _index = 0;
if (_schichtname.equals("")) { 
if (true) return "";};
_lstallhide = new anywheresoftware.b4a.objects.collections.List();
_lstallhide = _gethidenames();
_i = (int) (0);
_index = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_lstallhide.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Only the first matching entry is removed, and the list is saved only when a match exists.
if (_lstallhide.Get(_i).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index>-1) { 
_lstallhide.RemoveAt(_index);
_sethidenames(_lstallhide);
 };
return "";
}
public String  _removesteuerzuschlag(String _steuerzuschlag) throws Exception{
anywheresoftware.b4a.objects.collections.List _lststring = null;
velveto.Verdienstplaner.clssql._strusteuerzuschlag _rv = null;
int _pos = 0;
int _i = 0;
_lststring = new anywheresoftware.b4a.objects.collections.List();
_lststring.Initialize();
_lststring = _getsteuerzuschlag();
// the three built-in surcharges are never removed
if (_steuerzuschlag.equals("Sonntagszuschlag") == false && _steuerzuschlag.equals("Feiertagszuschlag") == false && _steuerzuschlag.equals("Nachtschichtzuschlag") == false) { 
_pos = (int) (-1);
_i = 0;
{
final int step6 = 1;
final int limit6 = (int) (_lststring.getSize()-1);
// No break, so the last matching entry is the one removed.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_rv = (velveto.Verdienstplaner.clssql._strusteuerzuschlag)(_lststring.Get(_i));
if (_rv.Name.equals(_steuerzuschlag)) { 
_pos = _i;};
 }
};
if (_pos>-1) { 
_lststring.RemoveAt(_pos);
 };
// Saved even when nothing was removed.
_setsteuerzuschlag(_lststring);
 };
return "";
}
public String  _removeurlaubsschicht(String _schichtname) throws Exception{
_struurlaub _ferien = null;
int _pos = 0;
_ferien = _global._geturlaubsetting(getActivityBA());
// Removes only the first occurrence. The settings are saved even when the name was absent.
_pos = _ferien.NamenUrlaubsschichten.IndexOf(_schichtname);
if (_pos>-1) { 
_ferien.NamenUrlaubsschichten.RemoveAt(_pos);};
_seturlaub(_ferien);
return "";
}
public String  _removevollversteuert(String _schichtname) throws Exception{
boolean _rv = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _s = "";
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
_rv = __c.False;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _getlisteschichtenvollversteuert();
_i = (int) (-1);
group5 = _lst;
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_s = BA.ObjectToString(group5.Get(index5));
index5++;
// _i tracks the position of the current element so the match can be removed by index.
_i = (int) (_i+1);
if (_s.equals(_schichtname)) { 
_rv = __c.True;
if (true) break;
 };
 }
;
if (_rv) { 
_lst.RemoveAt(_i);
_setlisteschichtenvollversteuert(_lst);
 };
return "";
}
public String  _renameschichtzeiten(String _schichtname,String _neuerschichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
boolean _res = false;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _tmp = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(_getschichtzeitendb());
_i = 0;
_res = __c.False;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
// Entries whose string form is empty are skipped before the cast.
if (BA.ObjectToString(_lst.Get(_i)).equals("")) { 
if (true) continue;};
_tmp = (velveto.Verdienstplaner.clsschicht._struschichtzeiten)(_lst.Get(_i));
if (_tmp.Name.equals(_schichtname)) { 
_res = __c.True;
_tmp.Name = _neuerschichtname;
_lst.Set(_i,(Object)(_tmp));
// Only the first shift with this name is renamed, and the list is saved only if one was found.
if (true) break;
 };
 }
};
if (_res) { 
_setschichtzeitendb(_lst);
 };
return "";
}
public String  _reopendatabase() throws Exception{
velveto.Verdienstplaner.clsuser _myuser = null;
// Any open connection is closed before the field is replaced.
if (_mysql.IsInitialized()) { 
_mysql.Close();};
_mysql = (anywheresoftware.b4a.sql.SQL) (__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
_myuser = new velveto.Verdienstplaner.clsuser();
_myuser._initialize(ba);
// CreateIfNecessary is false, so the active database file must already exist in the internal
// directory. _updatedbv1 then runs on the new connection.
_mysql.Initialize(__c.File.getDirInternal(),_myuser._getactdatabase(),__c.False);
_updatedbv1();
_myuser._close();
return "";
}
public String  _repairshifts() throws Exception{
return "";
}
public String  _replacesign(boolean _repair,String _string,String _sign) throws Exception{
// swaps the given sign with a placeholder character and back
if (_repair) { 
// Example: with sign "|", "a|b" becomes "a¼b", and the reverse call turns it back. A "¼" already
// in the text would also be turned into the sign on the way back.
_string = _string.replace(_sign,"\u00bc");
 }else {
_string = _string.replace("\u00bc",_sign);
 };
if (true) return _string;
return "";
}
}
