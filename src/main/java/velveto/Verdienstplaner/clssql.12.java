package velveto.Verdienstplaner;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The database is opened in _startnew. The list methods below each load a whole list, change one
 * entry and save the whole list back.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _dbversion = "";
    public boolean _create_templates = false;
    public String _version = "";
    public boolean _dontsyncwebsync = false;
    public anywheresoftware.b4a.sql.SQL _mysql = null;
    public boolean _dont_mark_as_changed = false;
    public velveto.Verdienstplaner.global _global = null;
    public static class _struzuschlagverschoben{
        public boolean IsInitialized;
        public boolean Aktiv;
        public anywheresoftware.b4a.objects.collections.List Items;
        public void Initialize() {
            IsInitialized = true;
            Aktiv = false;
            Items = new anywheresoftware.b4a.objects.collections.List();
        }
                @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * _setzuschlagverschoben stores each item as seven "$"-separated strings in this order:
     * MonatUrsprung, JahrUrsprung, Betrag, MonatZiel, JahrZiel, Minuten, tmp1.
     */
    public static class _struzuschlagverschobenitem{
        public boolean IsInitialized;
        public String MonatUrsprung;
        public String JahrUrsprung;
        public String Betrag;
        public String MonatZiel;
        public String JahrZiel;
        public String Minuten;
        public String tmp1;
        public void Initialize() {
            IsInitialized = true;
            MonatUrsprung = "";
            JahrUrsprung = "";
            Betrag = "";
            Minuten = "";
            MonatZiel = "";
            JahrZiel = "";
            tmp1 = "";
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
    /**
     * Tag holds the day as a number in text. The lookup methods parse it and throw on text that is
     * not numeric.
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
    public String _setzuschlagsbruttolohn(String _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
// Only the second field is replaced and the other fields are kept. Example with id "7": "a"
// becomes "a|7", and "a|b|c" becomes "a|7|c".
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommen"))));
// Der Wert steht an zweiter Stelle der Einstellung "Einkommen"
if (_tmp.getSize()==1) { 
_tmp.Add((Object)(_id));
 }else {
_tmp.Set((int) (1),(Object)(_id));
 };
_savesetting("Einkommen",_converttostringempty(_tmp,"|"));
return "";
}
public String _setzuschlagverschoben(velveto.Verdienstplaner.clssql._struzuschlagverschoben _tmp) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _finalg = null;
String _id = "";
velveto.Verdienstplaner.clssql._struzuschlagverschobenitem _item = null;
_finalg = _getcalcsettings();
// Aktiv-Flag gefolgt von den Eintraegen, alles mit "$" getrennt
_id = BA.ObjectToString(_tmp.Aktiv);
{
final anywheresoftware.b4a.BA.IterableList group = _tmp.Items;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_item = (velveto.Verdienstplaner.clssql._struzuschlagverschobenitem)(group.Get(index));
if (_id.equals("")==false) { 
_id = _id+"$";};
// The "0" is also written into the caller's item.
if (_item.tmp1.equals("")) { 
_item.tmp1 = "0";};
_id = _id+_item.MonatUrsprung+"$"+_item.JahrUrsprung+"$"+_item.Betrag+"$"+_item.MonatZiel+"$"+_item.JahrZiel+"$"+_item.Minuten+"$"+_item.tmp1;
 }
};
_finalg.ZuschlagVerschoben = _id;
_setcalcsettings(_finalg);
return "";
}
public String _showupdatetext() throws Exception{
anywheresoftware.b4a.objects.collections.List _prefs = null;
if (!_global._create_db) { 
_prefs = new anywheresoftware.b4a.objects.collections.List();
_prefs.Initialize();
// Die zuletzt gemeldete Version steht an zweiter Stelle der Einstellung "IDT"
_prefs.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
// A single field means no version has been recorded yet, which is also the case for an empty
// setting. The notes are shown and the version is appended as the second field.
if (_prefs.getSize()==1) { 
_showupdatetextmessage();
_prefs.Add((Object)(_version));
_savesetting("IDT",_converttostring(_prefs,"|"));
 }else 
{ if (_prefs.Get((int) (1)).equals((Object)(_version)) == false) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(_version,"1.2.7","1.2.8","1.2.8.4","1.2.8.5","1.3.1.3")) {
case 0: {
_showupdatetextmessage();
 break; }
case 1: {
_showupdatetextmessage();
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Die Überstundenfunktion wurde erneuert. "+anywheresoftware.b4a.keywords.Common.CRLF+"Möchtest du deine Einstellung überprüfen ?"),BA.ObjectToCharSequence("Frage"),"Ja","Nein","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA())==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
_showupdatetextmessage();
 break; }
case 3: {
_showupdatetextmessage();
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Die Schichtzuschläge können nun monatlich versetzt berechnet werden. "+anywheresoftware.b4a.keywords.Common.CRLF+"Möchtest du deine Einstellung überprüfen ?"),BA.ObjectToCharSequence("Frage"),"Ja","Nein","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA())==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 4: {
_global._updateshowui = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// The setting is read again so that fields after the second survive and only the version is
// replaced.
_prefs.Initialize();
_prefs.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
_prefs.Set((int) (1),(Object)(_version));
_savesetting("IDT",_converttostring(_prefs,"|"));
 }}
;
 };
return "";
}
public String _showupdatetextmessage() throws Exception{
String _txt = "";
_txt = "Update auf "+_version+" durchgeführt.\nLetzte Neuerungen : \n\n";
// Versions not listed return an empty string without showing a dialog.
switch (BA.switchObjectToInt(_version,"1.2.4","1.2.6","1.2.7","1.2.8","1.2.8.4","1.2.8.5")) {
case 0: {
_txt = _txt+"Urlaubsplanung eingefügt : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Unter Menu/Verdienst Einstellungen ist es nun möglich, seine vorhandenen Urlaubstage und den Jahresurlaub anzugeben.\nUnter den Schichtoptionen gibt man Schichten an, von den Urlaubstage abgezogen werden.\nDie Anzeige der Rest Urlaubstage sieht man in dem Ergebnisfenster bei einer Berechnung. ";
 break; }
case 1: {
_txt = _txt+"Eigene Feiertage : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Nun ist es möglich, eigene Feiertage einzugeben. Du findest die Option unter Menu/Verdienst Einstellungen/Feiertage .";
 break; }
case 2: {
_txt = _txt+"Layouts : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Du kannst nun zwischen verschiedenen Layouts für die Oberfläche auswählen.\n\nDu findest die Auwahl unter Menu/Layout.";
 break; }
case 3: {
_txt = _txt+"Überstundenfunktion : "+anywheresoftware.b4a.keywords.Common.CRLF+"Es wurden neue Möglichkeiten zur Einstellung eingefügt."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Schichtverwaltung : "+anywheresoftware.b4a.keywords.Common.CRLF+"Schichten können nun umbenannt werden.";
 break; }
case 4: {
_txt = _txt+"Schichten : "+anywheresoftware.b4a.keywords.Common.CRLF+"Schichten mit 00:00-00:00 jetzt einstellbar. \"Frei\" Schichten oder Tageszulagen(z.B. Ortszulagen) als Zweitschicht sind nun realisierbar."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Monatliche Zulagen/Abzüge : "+anywheresoftware.b4a.keywords.Common.CRLF+"Diese sind nun auch einmalig für einen bestimmten Monat einstellbar.";
 break; }
case 5: {
_txt = _txt+"Schichtzuschläge : "+anywheresoftware.b4a.keywords.Common.CRLF+"Diese können nun einen Monat versetzt berechnet werden, wenn die Auszahlung erst einen Monat später erfolgt."+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Steuer : "+anywheresoftware.b4a.keywords.Common.CRLF+"Sonntag-Feiertagszuschläge werden nun versteuert."+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Fehler : Einige Fehler beseitigt. Danke an Anna, Ben, & Carla"+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Interface : Ergebnisfenster dunkler gemacht und animierte Bedienelemente eingefügt.";
 break; }
default: {
return ""; }
}
;
// Liefert den Text nur zurueck, wenn er nicht angezeigt werden konnte
try {anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("Update erfolgreich"),getActivityBA());
_txt = "";
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return _txt;
}
public String _spesenitemremove(velveto.Verdienstplaner.clssql._strucspesenvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _alleitems = null;
int _deleteindex = 0;
int _i = 0;
_alleitems = new anywheresoftware.b4a.objects.collections.List();
_alleitems.Initialize();
_alleitems.AddAll(_loadallespesenvorlagen());
_deleteindex = (int) (-1);
{
final int step = 1;
final int limit = (int) (_alleitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Entries equal to "" are skipped. If several names match, the last one is removed. The list is
// saved only when there is a match.
if (_alleitems.Get(_i).equals("")== false) { 
if ((((_strucspesenvorlage)_alleitems.Get(_i)).Name).equals(_item.Name)) { 
_deleteindex = _i;
 };
 };
 }
};
if (_deleteindex>-1) { 
_alleitems.RemoveAt(_deleteindex);
_saveallespesenvorlagen(_alleitems);
 };
return "";
}
public String  _start() throws Exception{
// _dbversion must hold a number, or parseDouble throws. Any value above -1, zero included, turns
// on template creation.
if (Double.parseDouble(_dbversion)> -1) { 
_create_templates = anywheresoftware.b4a.keywords.Common.True;};
// This method sets the flag but never clears it.
if (_global._getusercls(getActivityBA())._getsyncsettings().Aktiviert==anywheresoftware.b4a.keywords.Common.False) { 
_dontsyncwebsync = anywheresoftware.b4a.keywords.Common.True;};
_startnew();
return "";
}
public String  _startnew() throws Exception{
velveto.Verdienstplaner.clsuser _u = null;
String _databasename = "";
boolean _dbtest = false;
String _dbpath = "";
boolean _overwright_dbtest = false;
_u = new velveto.Verdienstplaner.clsuser();
_u._initialize(ba);
_databasename = "";
_dbtest = false;
_dbpath = "";
_databasename = _u._getactdatabase();
_u._closeconnection();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
_dbtest = anywheresoftware.b4a.keywords.Common.True;
 };
_overwright_dbtest = false;
// The flag is cleared first, so a forced rebuild happens on one start only. Setting _dbtest keeps
// the external import below from running over the new file.
if (_global._force_new_database==anywheresoftware.b4a.keywords.Common.True) { 
_global._force_new_database = anywheresoftware.b4a.keywords.Common.False;
_dbtest = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename);
 };
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
_mysql.Close();
 };
// A replacement name is used once and then cleared. It also skips the external import, so the
// named file is opened as it is.
if ((_global._overwrite_database_name).equals("") == false) { 
_databasename = _global._overwrite_database_name;
_global._overwrite_database_name = "";
_overwright_dbtest = anywheresoftware.b4a.keywords.Common.True;
 };
// Ohne interne Datenbank wird eine vorhandene Datenbank vom externen Speicher uebernommen
if (_dbtest==anywheresoftware.b4a.keywords.Common.False && _overwright_dbtest==anywheresoftware.b4a.keywords.Common.False) { 
_dbpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (_global._dbdevelop) { 
_dbpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbpath,"database.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dbpath,"database.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename);
// The source is backed up and then deleted, so the import runs only once. A later start finds no
// database.db there.
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbpath,"Backup");
anywheresoftware.b4a.keywords.Common.File.Copy(_dbpath,"database.db",_dbpath+"/Backup","database.db");
anywheresoftware.b4a.keywords.Common.File.Delete(_dbpath,"database.db");
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
 }else {
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
anywheresoftware.b4a.keywords.Common.Log("Create new DB");
_global._create_db = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
if (_global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"VP");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VP","database.db");
 } 
       catch (Exception e) {
			ba.setLastException(e); anywheresoftware.b4a.keywords.Common.Log("StartNew : "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
_global._showwarningexternwrite = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
// An empty "Farben" setting marks a database without base data, which is set up again.
if (_getsetting("Farben").equals("")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dbpath,_databasename);
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
_initializedatabase();
anywheresoftware.b4a.keywords.Common.Log("Create new DB");
 };
// The upgrade and the version bookkeeping run with _dont_mark_as_changed set. It is cleared only
// after both have returned.
_dont_mark_as_changed = anywheresoftware.b4a.keywords.Common.True;
_updatedbv1();
_showupdatetext();
_dont_mark_as_changed = anywheresoftware.b4a.keywords.Common.False;
_u._close();
return "";
}
public String _terminaddchange(velveto.Verdienstplaner.clssql._structerminvorlage _item,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
int _index = 0;
int _i = 0;
int _tag = 0;
int _item_tag = 0;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
// An entry without a name is ignored and nothing is saved.
if (_item.Name.equals("")) { 
if (true) return "";
 };
if (_item.Hintergrundfarbe.equals("")) { 
_item.Hintergrundfarbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_item.Textfarbe.equals("")) { 
_item.Textfarbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_item.BlinkIntervall.equals("")) { 
_item.BlinkIntervall = "0";};
// Temp2 is always reset to "0", while the template method keeps a value that is already set. All
// these defaults are written into the caller's item.
_item.Temp2 = "0";
_index = (int) (-1);
// Ein Termin gilt als gleich, wenn Name und Tag uebereinstimmen
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
// Tag must be numeric. Parsing through double and then truncating makes "5" and "5.0" the same
// day. If there are duplicates, only the last match is replaced.
_tag = (int)(Double.parseDouble(_it.Tag));
_item_tag = (int)(Double.parseDouble(_item.Tag));
if (_it.Name.equals(_item.Name) && _tag==_item_tag) { 
_index = _i;};
 }
};
if (_index==-1) { 
_finallist.Add((Object)(_item));}
else {
_finallist.Set(_index,(Object)(_item));};
_settermine(_year,_month,_finallist);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _terminegetamtagex(int _tag,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
_tmplist = new anywheresoftware.b4a.objects.collections.List();
_tmplist.Initialize();
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
// Matches keep their stored order. If there are none, the list is empty.
if ((int)(Double.parseDouble(_it.Tag))==_tag) { 
_tmplist.Add((Object)(_it));
 };
 }
};
if (true) return _tmplist;
return null;
}
public String _terminkill(String _name,int _tag,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
int _this_tag = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
_this_tag = (int)(Double.parseDouble(_it.Tag));
if (_it.Name.equals(_name) && _this_tag==_tag) { 
_index = _i;};
 }
};
// Only the last entry with this name and day is removed. Nothing is saved without a match.
if (_index!=-1) { 
_finallist.RemoveAt(_index);
_settermine(_year,_month,_finallist);};
return "";
}
public String _terminvorlageaddchange(velveto.Verdienstplaner.clssql._structerminvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _loadalleterminvorlagen();
if (_item.BlinkIntervall.equals("")) { 
_item.BlinkIntervall = "0";};
if (_item.Temp2.equals("")) { 
_item.Temp2 = "0";};
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
// Templates are keyed by name alone, unlike appointments, which also use the day. An empty name is
// stored like any other.
if (_it.Name.equals(_item.Name)) { 
_index = _i;};
 }
};
if (_index==-1) { 
_finallist.Add((Object)(_item));}
else {
_finallist.Set(_index,(Object)(_item));};
_savealleterminvorlagen(_finallist);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _terminvorlagegetall() throws Exception{
if (true) return _loadalleterminvorlagen();
return null;
}
public String _terminvorlagekill(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _loadalleterminvorlagen();
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
if (_it.Name.equals(_name)) { 
_index = _i;};
 }
};
// Only the last template with this name is removed. Nothing is saved without a match.
if (_index!=-1) { 
_finallist.RemoveAt(_index);
_savealleterminvorlagen(_finallist);};
return "";
}
}
