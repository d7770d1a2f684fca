package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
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
public static class _strucschichtzuschlagxtra{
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
public static class _struspesenschichten{
public boolean IsInitialized;
public String Schichtname;
public _strucspesenvorlage Vorlage;
public String UniqueID;
public void Initialize() {
IsInitialized = true;
Schichtname = "";
// Vorlage is created but not initialized: its IsInitialized stays false and its strings stay null
// until it is replaced or initialized.
Vorlage = new _strucspesenvorlage();
UniqueID = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
public Common __c = null;
public String _version = "";
/**
 * If this or _dont_mark_as_changed is true, _savesetting writes without the change marker.
 */
public boolean _dontsyncwebsync = false;
public anywheresoftware.b4a.sql.SQL _mysql = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _mycursor = null;
public String _tabledata = "";
public String _tablesettings = "";
public boolean _dont_mark_as_changed = false;
public velveto.Verdienstplaner.clssql._struappsettings _myappsettings = null;
public anywheresoftware.b4a.objects.collections.List _mytempurlaubstage = null;
public velveto.Verdienstplaner.global _global = null;
/**
 * This clears only rows marked 'x', in both the settings and the data table.
 */
public String  _resetchangedmarker() throws Exception{
String _sql = "";
_sql = "UPDATE "+_tablesettings+" SET changed='' WHERE changed='x'";
_mysql.ExecNonQuery(_sql);
_sql = "UPDATE "+_tabledata+" SET changed='' WHERE changed='x'";
_mysql.ExecNonQuery(_sql);
return "";
}
public String  _resetdatabase(boolean _mitbackup) throws Exception{
velveto.Verdienstplaner.clsuser _myuser = null;
String _actuser = "";
String _path = "";
_myuser = new velveto.Verdienstplaner.clsuser();
_myuser._initialize(ba);
_actuser = _myuser._getactdatabase();
// The cursor and both connections are closed before the files are deleted.
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mysql.Close();
_myuser._closeconnection();
// The folder depends on _global._dbdevelop.
_path = __c.File.getDirRootExternal()+"/VerdienstPlaner";
if (_global._dbdevelop) { 
_path = __c.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (__c.File.Exists(_path,"database.db")) { 
__c.File.Delete(_path,"database.db");};
if (__c.File.Exists(_path,"autobackupdatabase.db")) { 
__c.File.Delete(_path,"autobackupdatabase.db");};
// This deletes the current user's database file in the internal folder.
if (__c.File.Exists(__c.File.getDirInternal(),_actuser)) { 
__c.File.Delete(__c.File.getDirInternal(),_actuser);};
// a test database in the "test" folder replaces the deleted one
if (__c.File.Exists(_path+"/test",_actuser)) { 
__c.File.Copy(_path+"/test",_actuser,__c.File.getDirInternal(),_actuser);};
// _start runs after the files are replaced, then the date is set again for the current global
// month and year.
_start();
_global._setnewdate(getActivityBA(),_global._date.MonthID,_global._date.Year);
_myuser._close();
return "";
}
public String  _resettempurlaub() throws Exception{
// Calling Initialize again empties the list.
_mytempurlaubstage.Initialize();
return "";
}
public String  _resettestzeitraum() throws Exception{
if (_global._testversion==__c.True) { 
// Stored as the current ticks, '|', then _version.
_savesetting("IDT",BA.NumberToString(__c.DateTime.getNow())+"|"+_version);
 };
return "";
}
public String  _saveallespesenvorlagen(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._strucspesenvorlage _struc = null;
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_struc = new velveto.Verdienstplaner.clssql._strucspesenvorlage();
_struc = (velveto.Verdienstplaner.clssql._strucspesenvorlage)(_mylst.Get(_i));
// Only the first item has no leading '|'. An empty list saves "".
if ((_str).equals("")) { 
// Each item has six '$'-separated fields with an empty one after Wert and a constant 0 at the end.
// For example Name "A", Wert "5", Bild "b", UID "u" gives "A$5$$b$u$0".
_str = _str+_struc.Name+"$"+_struc.Wert+"$$"+_struc.Bild+"$"+_struc.UID+"$0";
 }else {
_str = _str+"|"+_struc.Name+"$"+_struc.Wert+"$$"+_struc.Bild+"$"+_struc.UID+"$0";
 };
 }
};
_savesetting("tmpfreenine",_str);
return "";
}
public String  _savealleterminvorlagen(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _struc = null;
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// The new instance is replaced straight away by the list item, so only the item's fields matter.
_struc = new velveto.Verdienstplaner.clssql._structerminvorlage();
_struc = (velveto.Verdienstplaner.clssql._structerminvorlage)(_mylst.Get(_i));
if ((_str).equals("")) { 
// Fields are joined with "$§": Name, Notiz, Bild, DatumBis, Textfarbe, Hintergrundfarbe,
// AutomatischGeplant, Uhrzeit, BlinkIntervall, Temp2. Tag, UhrzeitBis, UID and lngAlarm are not
// stored.
_str = _str+_struc.Name+"$§"+_struc.Notiz+"$§"+_struc.Bild+"$§"+_struc.DatumBis+"$§"+_struc.Textfarbe+"$§"+_struc.Hintergrundfarbe+"$§"+BA.ObjectToString(_struc.AutomatischGeplant)+"$§"+_struc.Uhrzeit+"$§"+_struc.BlinkIntervall+"$§"+_struc.Temp2;
 }else {
_str = _str+"|"+_struc.Name+"$§"+_struc.Notiz+"$§"+_struc.Bild+"$§"+_struc.DatumBis+"$§"+_struc.Textfarbe+"$§"+_struc.Hintergrundfarbe+"$§"+BA.ObjectToString(_struc.AutomatischGeplant)+"$§"+_struc.Uhrzeit+"$§"+_struc.BlinkIntervall+"$§"+_struc.Temp2;
 };
 }
};
_savesetting("tmpfreeten",_str);
return "";
}
public String  _saveringtonetypes(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._struringtonefile _str_item = null;
anywheresoftware.b4a.objects.collections.List _mylstxtra = null;
String _struc = "";
_str = "";
{
final int step2 = 1;
final int limit2 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_str_item = new velveto.Verdienstplaner.clssql._struringtonefile();
_mylstxtra = new anywheresoftware.b4a.objects.collections.List();
_mylstxtra.Initialize();
_str_item = (velveto.Verdienstplaner.clssql._struringtonefile)(_mylst.Get(_i));
_mylstxtra.Add((Object)(_str_item.Name));
_mylstxtra.Add((Object)(_str_item.Pfad));
// Each item is written in the order Name, Pfad, Starttime, Endtime, Duration, Fading, Volume,
// UniqueID, so Endtime comes before Duration here.
_mylstxtra.Add((Object)(_str_item.Starttime));
_mylstxtra.Add((Object)(_str_item.Endtime));
_mylstxtra.Add((Object)(_str_item.Duration));
_mylstxtra.Add((Object)(_str_item.Fading));
_mylstxtra.Add((Object)(_str_item.Volume));
_mylstxtra.Add((Object)(_str_item.UniqueID));
_struc = this._converttostring(_mylstxtra,"$");
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+_struc;
 }
};
// The stored value always starts with this fixed character, even when the list is empty and
// nothing follows it.
_savesetting("tmpfreefourteen","╕"+_str);
return "";
}
public String  _savesetting(String _option,String _value) throws Exception{
String _action = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_action = "Value=?, changed='x' ";
// without the change marker the setting is not picked up by the sync
if (_dontsyncwebsync || _dont_mark_as_changed) { 
_action = "Value=?";};
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_value));
// The order must match the placeholders: the value fills "Value=?" and the option fills
// "Option=?".
_args.Add((Object)(_option));
// This is an UPDATE only, so an Option with no existing row changes nothing and raises no error.
_mysql.ExecNonQuery2("UPDATE "+_tablesettings+" SET "+_action+" WHERE Option=?",_args);
return "";
}
public String  _savespesenschichten(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
int _j = 0;
String _str = "";
velveto.Verdienstplaner.clssql._struspesenschichten _struschichten = null;
// An empty list gives -1 here, so the loop is skipped and "" is saved.
_j = (int) (_mylst.getSize()-1);
_str = "";
{
final int step3 = 1;
final int limit3 = _j;
for (int _i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_struschichten = new velveto.Verdienstplaner.clssql._struspesenschichten();
_struschichten = (velveto.Verdienstplaner.clssql._struspesenschichten)(_mylst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
// A missing id is generated and written into the list's own item, so the caller's list carries the
// new id afterwards.
if ((_struschichten.UniqueID).equals("")) { 
_struschichten.UniqueID = _getuniqueid();};
// Each entry is stored as Schichtname$VorlageName$UniqueID.
_str = _str+_struschichten.Schichtname+"$"+_struschichten.Vorlage.Name+"$"+_struschichten.UniqueID;
 }
};
_savesetting("tmpfreetwentytwo",_str);
return "";
}
public velveto.Verdienstplaner.clssql._struschicht  _schichtgetcalculate(String _schichtname) throws Exception{
velveto.Verdienstplaner.clssql._struschicht _str = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _schichtzeiten = null;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _struschicht = null;
anywheresoftware.b4a.objects.collections.List _mylst = null;
int _i = 0;
int _posi = 0;
String _gid = "";
_str = new velveto.Verdienstplaner.clssql._struschicht();
_schichtzeiten = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_schichtzeiten.Initialize();
_struschicht = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst = _getschichtnamen();
// An uninitialized name list returns the new result without calling Initialize on it.
if (_mylst.IsInitialized()) { 
// a found name keeps its own position, otherwise position 1 is used
_posi = 0;
for (_i = 0; _i <= _mylst.getSize()-1; _i++) {
if (BA.ObjectToString(_mylst.Get(_i)).equals(_schichtname)) {
_posi = _i-1;
break;
 }
 }
_str.Initialize();
// If the name is found at index i, this gives i. If it is not found, it gives 1.
_posi++;
_str.Name = BA.ObjectToString(_mylst.Get(_posi));
// A name of "-1" returns early, with only Name set on the result.
if ((_str.Name).equals("-1")) { 
return _str;};
_struschicht = _getschichtzeiten(_str.Name);
// A shift with no time entries gets 00:00 to 00:00 and an empty Pause. Otherwise only the first
// time entry is used.
if (_struschicht.lstZeiten.getSize()==0) { 
_str.ArbeitszeitVon = "00:00";
_str.ArbeitszeitBis = "00:00";
_str.Pause = "";
 }else {
_schichtzeiten = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(_struschicht.lstZeiten.Get((int) (0)));
_str.ArbeitszeitVon = _schichtzeiten.Startzeit;
_str.ArbeitszeitBis = _schichtzeiten.Endezeit;
_str.Pause = _schichtzeiten.Pausezeit;
 };
_str.Sozialabgaben = _getissozialabgaben(_schichtname);
_str.IsÜberstunden = _getisuberstunden(_schichtname);
_str.Spesen = _getisspesen(_schichtname);
// A failing lookup is recorded as the last exception and the flag is set to False, so the rest of
// the result is still built.
try {
_str.Zuschläge = _getisschichtzuschlaegeschichten(_schichtname);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_str.Zuschläge = __c.False;
 };
_str.Zeitkonto = _getiszeitkonto(_schichtname);
_gid = _getlohnnachid(_getschichtnamesname(_schichtname));
// When the looked-up id equals the Lohn/Gehalt value, the monthly salary for the current global
// month and year is used instead.
if ((_gid).equals(_getlohngehaltwert()) == false) { 
_str.Stundenlohn = _gid;
 }else {
_str.Stundenlohn = _getberechnungsgehalt(_global._date.MonthID,_global._date.Year);
 };
_str.tmp = "";
 };
return _str;
}
public String  _schichtzeitendelete(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
int _i = 0;
int _posi = 0;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _struc = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mylst.AddAll(_getschichtzeitendb());
_i = (int) (0);
_posi = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_struc = (velveto.Verdienstplaner.clsschicht._struschichtzeiten)(_mylst.Get(_i));
// Only the first entry with this name is removed. If none matches, nothing is written back.
if (_struc.Name.equals(_schichtname)) { 
_posi = _i;
break;
 };
 }
};
if (_posi>-1) { 
_mylst.RemoveAt(_posi);
_setschichtzeitendb(_mylst);
 };
return "";
}
/**
 * This reads the entry, changes Enabled and writes it back, so the other fields stay as stored.
 */
public String  _schichtzuschlaegextraactivate(String _name,boolean _activate) throws Exception{
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _stucexxtra = null;
_stucexxtra = _getschichtzuschlaegextra(_name);
_stucexxtra.Enabled = _activate;
_setschichtzuschlaegextra(_stucexxtra);
return "";
}
public String  _schichtzuschlaegextracreate(velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _stucxxtra) throws Exception{
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
anywheresoftware.b4a.objects.collections.List _mylst = null;
_struc = _getschichtzuschlaege();
_mylst = new anywheresoftware.b4a.objects.collections.List();
// an existing entry is updated, a new one is added with its tax marker
if (_schichtzuschlaegextranamen().IndexOf(_stucxxtra.Name)>-1) { 
_setschichtzuschlaegextra(_stucxxtra);
 }else {
// The entry is added to the list before the tax entry is added for the same name.
_struc.XTraZuschlag.Add((Object)(_stucxxtra));
_setschichtzuschlaege(_struc);
_addsteuerzuschlag(_stucxxtra.Name,"999");
 };
return "";
}
public String  _schichtzuschlaegextradelete(String _name) throws Exception{
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
int _id = 0;
_struc = _getschichtzuschlaege();
_id = _schichtzuschlaegextragetid(_name);
// The entry is removed from the list before the tax entry is removed for the same name.
_struc.XTraZuschlag.RemoveAt(_id);
_setschichtzuschlaege(_struc);
_removesteuerzuschlag(_name);
return "";
}
/**
 * Returns the entry's position in stored order, or -1 when the name is absent.
 */
public int  _schichtzuschlaegextragetid(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst = _schichtzuschlaegextranamen();
return _mylst.IndexOf((Object)(_name));
}
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamen() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _struxxtra = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_struc = _getschichtzuschlaege();
_struxxtra = new velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra();
{
final BA.IterableList group3 = _struc.XTraZuschlag;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_struxxtra = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra)(group3.Get(index3));
_mylst.Add((Object)(_struxxtra.Name));
 }
};
return _mylst;
}
/**
 * Only enabled entries are returned, in stored order.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamenactiv() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _struxxtra = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_struc = _getschichtzuschlaege();
_struxxtra = new velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra();
{
final BA.IterableList group3 = _struc.XTraZuschlag;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_struxxtra = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra)(group3.Get(index3));
if (_struxxtra.Enabled) { 
_mylst.Add((Object)(_struxxtra.Name));};
 }
};
return _mylst;
}
/**
 * This marks every row in both tables as changed, whatever _dontsyncwebsync and
 * _dont_mark_as_changed are set to.
 */
public String  _setallsync() throws Exception{
_exec("UPDATE tabSettings SET changed='x'");
_exec("UPDATE tabData SET changed='x'");
return "";
}
/**
 * The settings are stored as one '|'-joined record, where a value's meaning is its position in the
 * list. Inserting, removing or reordering an Add shifts every later field.
 */
public String  _setappsettings(velveto.Verdienstplaner.clssql._struappsettings _app) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
String _str = "";
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mylst.Add((Object)(_app.LastScreen));
_mylst.Add((Object)(_app.LastListviewSetting));
_mylst.Add((Object)(_app.LastListviewMode));
_mylst.Add((Object)(_app.LayoutID));
_mylst.Add((Object)(_app.ModulSwitch));
_mylst.Add((Object)(_app.LayoutIDWidget));
// The shift order list is joined with '$' so that it stays a single field inside the '|'-joined
// record.
_str = _converttostring(_app.ReihenfolgeSchichten,"$");
_mylst.Add((Object)(_str));
_mylst.Add((Object)(_app.Wechselschicht));
_mylst.Add((Object)(_app.NormArbeitsName));
_mylst.Add((Object)(_app.NachtschichtNeuerMonat));
_mylst.Add((Object)(_app.SchichtkalenderOnly));
_mylst.Add((Object)(_converttostring(_app.SchichtenZeitkonto,"$")));
_mylst.Add((Object)(_converttostring(_app.SchichtenUberstunden,"$")));
_mylst.Add((Object)(_app.Skalierungsfaktor));
_mylst.Add((Object)(_app.ShowFreeInCalendar));
_mylst.Add((Object)(_app.PausenAnsichtSchicht));
_mylst.Add((Object)(_app.UIVerstecken));
_mylst.Add((Object)(_app.TimeAutoBackup));
_mylst.Add((Object)(_app.ShowOldButtons));
_mylst.Add((Object)(_app.SHIFTALARM));
_mylst.Add((Object)(_app.NachfrageInternet));
_mylst.Add((Object)(_app.Land));
_mylst.Add((Object)(_app.IsFirstResettet));
_mylst.Add((Object)(_app.AppID));
_mylst.Add((Object)(_app.LastBackupMail));
_mylst.Add((Object)(_app.ShowTerminInWidget));
_mylst.Add((Object)(_app.Language));
_mylst.Add((Object)(_app.Währung));
_mylst.Add((Object)(_app.Is24HourFormat));
_mylst.Add((Object)(_app.Show_Zeitumstellung));
_mylst.Add((Object)(_app.Grafische_Dialogsoptionen));
_mylst.Add((Object)(_app.Zeilenumbruch_Schichtname));
_mylst.Add((Object)(_app.UIDBVersion));
_mylst.Add((Object)(_app.WochenendenMarkieren));
_mylst.Add((Object)(_app.TageSchichtfarben));
_mylst.Add((Object)(_app.ShowInfoInCalendar));
_mylst.Add((Object)(_app.FerienAnzeigen));
_mylst.Add((Object)(_app.FerienBundesland));
_mylst.Add((Object)(_app.Monat_Uhrzeit_statt_Namen));
_mylst.Add((Object)(_app.ShownFullVersion));
// Position 40 is always written as 0. It sits between ShownFullVersion (39) and
// NachtschichtNeuerMonatEx (41), giving 42 fields in all.
_mylst.Add((Object)(0));
_mylst.Add((Object)(_app.NachtschichtNeuerMonatEx));
_savesetting("tmpfreefive",_converttostring(_mylst,"|"));
// the cached settings are replaced by an uninitialized instance
_myappsettings = new velveto.Verdienstplaner.clssql._struappsettings();
return "";
}
/**
 * This is a read-modify-write, so all other calc settings are saved back unchanged.
 */
public String  _setbackupinfo(velveto.Verdienstplaner.clssql._strudbbackup _backup) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
_calcsettings = _getcalcsettings();
_calcsettings.DBBackupInfo = _backup;
_setcalcsettings(_calcsettings);
return "";
}
public String  _setbundesland(String _bundesland) throws Exception{
_savesetting("Bundesland",_bundesland);
return "";
}
}
