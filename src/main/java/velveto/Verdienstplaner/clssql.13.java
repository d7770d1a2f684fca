package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads and changes the data and settings tables through _mysql. It upgrades older schemas and
 * keeps the shift extras, which are stored as "|"- and "$"-separated setting strings.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean _dontsyncwebsync = false;
    public SQL _mysql = null;
    public SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public String _tablesettings = "";
    public List _mylstspalten = null;
    public global _global = null;
	
public static class _strufeiertage{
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
public static class _struccolors{
public boolean IsInitialized;
public String Menu_Schrift;
public String Menu_SchriftExplain;
public String Liste_Hintergrund;
public String Liste_Schriftfarbe;
public String Liste_Infobalken;
public String Liste_InfobalkenText;
public String Liste_Samstag;
public String Liste_Sonntag;
public String Liste_Trennfarbe;
public String Liste_SchichtNotiz;
public String Liste_MonatsbalkenSchrift;
public String Menu_Hintergrund;
public anywheresoftware.b4a.objects.collections.List arrSchichtFarbe;
public String Balken_Hintergrundfarbe;
public String Balken_Schriftfarbe;
public String Feiertage_Farben;
public String Liste_InfoFarbe;
public String Monat_Schriftfarbe;
public String Monat_Samstag;
public String Monat_Sonntag;
public String Monat_SchriftfarbeSaSo;
public String Ferien;
public String ActualDay;
public String Notiz_Font;
public String Notiz_BG;
public void Initialize() {
IsInitialized = true;
Menu_Schrift = "";
Menu_SchriftExplain = "";
Liste_Hintergrund = "";
Liste_Schriftfarbe = "";
Liste_Infobalken = "";
Liste_InfobalkenText = "";
Liste_Samstag = "";
Liste_Sonntag = "";
Liste_Trennfarbe = "";
Liste_SchichtNotiz = "";
Liste_MonatsbalkenSchrift = "";
Menu_Hintergrund = "";
arrSchichtFarbe = new anywheresoftware.b4a.objects.collections.List();
Balken_Hintergrundfarbe = "";
Balken_Schriftfarbe = "";
Feiertage_Farben = "";
Liste_InfoFarbe = "";
Monat_Schriftfarbe = "";
Monat_Samstag = "";
Monat_Sonntag = "";
Monat_SchriftfarbeSaSo = "";
Ferien = "";
ActualDay = "";
Notiz_Font = "";
Notiz_BG = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struschichteinstellungen{
public boolean IsInitialized;
public boolean Schichtzuschläge;
public boolean Sozialabgaben;
public boolean Zeitkonto;
public boolean Überstunden;
public boolean Spesen;
public boolean Zulagen;
public boolean Abzüge;
public int SchichtID;
public long DirtyID;
public void Initialize() {
IsInitialized = true;
Schichtzuschläge = false;
Sozialabgaben = false;
Zeitkonto = false;
Überstunden = false;
Spesen = false;
Zulagen = false;
Abzüge = false;
SchichtID = 0;
DirtyID = 0;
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
public static class _strusonderzahlungen{
public boolean IsInitialized;
public boolean Weihnachtsgeld;
public String WeihnachtsgeldMonat;
public String WeihnachtsgeldEuro;
public boolean Urlaubsgeld;
public String UrlaubsgeldMonat;
public String UrlaubsgeldEuro;
public boolean Prämie;
public String PrämieMonat;
public String PrämieEuro;
public boolean IsEnabled;
public void Initialize() {
IsInitialized = true;
Weihnachtsgeld = false;
WeihnachtsgeldMonat = "";
WeihnachtsgeldEuro = "";
Urlaubsgeld = false;
UrlaubsgeldMonat = "";
UrlaubsgeldEuro = "";
Prämie = false;
PrämieMonat = "";
PrämieEuro = "";
IsEnabled = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struurlaub{
public boolean IsInitialized;
public int UrlaubstageJetzt;
public int UrlaubstageJahr;
public anywheresoftware.b4a.objects.collections.List NamenUrlaubsschichten;
public String JahrBeginn;
public String MonatBeginn;
public int TagBeginn;
public boolean UrlaubsTageVerfallen;
public String UrlaubsTageVerfallenMonat;
public boolean IsCreated;
public boolean GesamtstundenAbziehen;
public String GeldProTag;
public void Initialize() {
IsInitialized = true;
UrlaubstageJetzt = 0;
UrlaubstageJahr = 0;
NamenUrlaubsschichten = new anywheresoftware.b4a.objects.collections.List();
JahrBeginn = "";
MonatBeginn = "";
TagBeginn = 0;
UrlaubsTageVerfallen = false;
UrlaubsTageVerfallenMonat = "";
IsCreated = false;
GesamtstundenAbziehen = false;
GeldProTag = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
    public String  _updateberechnungsergebnisse() throws Exception{
_createcolumn("CalcResults",_tabledata);
// Existing rows are set to an empty string so the new column holds no leftover default.
_exec("UPDATE "+_tabledata+" SET CalcResults=''");
return "";
}
    // Adds columns and setting rows that older databases are missing
    public String  _updatedbv1() throws Exception{
// The flag is reset at 345 only when the method runs to the end. An exception leaves it set and
// the cursor open.
_dontsyncwebsync = true;
_mycursor = new SQL.CursorWrapper();
// A query over the whole table is used only to read its column names.
_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT * FROM "+_tabledata)));
_mycursor.getColumnCount();
_mylstspalten.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_mycursor.getColumnCount()-1);
int _kk = (int) (0) ;
for (;_kk <= limit4 ;_kk = _kk + step4 ) {
_mylstspalten.Add((Object)(_mycursor.GetColumnName(_kk)));
 }
};
// Every check uses the column list captured above, not the table as changed by earlier steps.
if (_mylstspalten.IndexOf((Object)("Monatinfo"))==-1) { 
_createcolumn("Monatinfo",_tabledata);};
if (_mylstspalten.IndexOf((Object)("Pausen"))==-1) { 
_createcolumn("Pausen",_tabledata);};
if (_mylstspalten.IndexOf((Object)("TagZusatz"))==-1) { 
_updatetagzusatz();};
if (_mylstspalten.IndexOf((Object)("Wecker"))==-1) { 
_updatespesenwecker();};
if (_mylstspalten.IndexOf((Object)("PausenNeu"))==-1) { 
_updatepausen();};
if (_mylstspalten.IndexOf((Object)("CalcResults"))==-1) { 
_updateberechnungsergebnisse();};
if (_mylstspalten.IndexOf((Object)("Tagespauschale"))==-1) { 
_updatetagespauschale();};
if (_mylstspalten.IndexOf((Object)("ZahlungNachster"))==-1) { 
_updatenachster();};
if (_mylstspalten.IndexOf((Object)("changed"))==-1) { 
_createcolumn("changed",_tabledata);};
_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT * FROM "+_tablesettings)));
// A settings table with only two columns lacks "changed" and gets it here.
if (_mycursor.getColumnCount()==2) { 
_createcolumn("changed",_tablesettings);};
int _daten = (int) (0);
// _daten keeps the row count from before this method adds any setting, so the blocks at 307, 320
// and 332 all test that starting count.
_daten = _mycursor.getRowCount();
// Each block adds the settings one schema step was missing; 31 rows plus 5 gives the 36 checked
// next.
if (_mycursor.getRowCount()==31) { 
_createsetting("tmpfreeone","");
_createsetting("tmpfreetwo","");
_createsetting("tmpfreethree","");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","");
 };
if (_mycursor.getRowCount()==36) { 
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight","");
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
 };
if (_daten==41) { 
_createsetting("tmpfreeelf","");
_createsetting("tmpfreetwelve","");
_createsetting("tmpfreethirteen","");
_createsetting("tmpfreefourteen","");
_createsetting("tmpfreefifteen","");
_createsetting("tmpfreesixteen","");
_createsetting("tmpfreeseventeen","");
_createsetting("tmpfreeeighteen","");
_createsetting("tmpfreenineteen","");
_createsetting("tmpfreetwenty","");
// This runs only for a 41-row table, right after tmpfreeelf is created with an empty value.
// _updateschichten converts shifts only while that setting is empty.
_updateschichten();
 };
if (_daten==51) { 
_createsetting("tmpfreetwentyone","");
_createsetting("tmpfreetwentytwo","");
_createsetting("tmpfreetwentythree","");
_createsetting("tmpfreetwentyfour","");
_createsetting("tmpfreetwentyfive","");
_createsetting("tmpfreetwentysix","");
_createsetting("tmpfreetwentyseven","");
_createsetting("tmpfreetwentyeight","");
_createsetting("tmpfreetwentynine","");
_createsetting("tmpfreethirty","");
 };
// This also matches 41 and 51, so every settings table with at most 65 rows gets the thirty-one to
// forty settings in the same run.
if (_daten<=65) { 
_createsetting("tmpfreethirtyone","");
_createsetting("tmpfreethirtytwo","");
_createsetting("tmpfreethirtythree","");
_createsetting("tmpfreethirtyfour","");
_createsetting("tmpfreethirtyfive","");
_createsetting("tmpfreethirtysix","");
_createsetting("tmpfreethirtyseven","");
_createsetting("tmpfreethirtyeight","");
_createsetting("tmpfreethirtynine","");
_createsetting("tmpfreefourty","");
 };
_getinstalltime();
_dontsyncwebsync = false;
_mycursor.Close();
return "";
}
    public String  _updatenachster() throws Exception{
_createcolumn("ZahlungNachster",_tabledata);
_exec("UPDATE "+_tabledata+" SET ZahlungNachster=''");
return "";
}
    public String  _updatepausen() throws Exception{
_createcolumn("PausenNeu",_tabledata);
_exec("UPDATE "+_tabledata+" SET PausenNeu=''");
return "";
}
    public String  _updateschichten() throws Exception{
String _sett = "";
anywheresoftware.b4a.objects.collections.List _lstnamen = null;
int _anzahl = 0;
int _ii = 0;
anywheresoftware.b4a.objects.collections.List _lstschichten = null;
String _text = "";
int _dd = 0;
clsschicht._struschichtzeiten _schichtpauschale = null;
clsschicht._struschichtzeititem _newschichtzeit = null;
String _schichtwerte = "";
anywheresoftware.b4a.objects.collections.List _lstsplitschichten = null;
anywheresoftware.b4a.objects.collections.List _lstsplitpausen = null;
_sett = _getsetting("tmpfreeelf");
_lstschichten = new anywheresoftware.b4a.objects.collections.List();
_lstschichten.Initialize();
// tmpfreeelf stays empty until set elsewhere. A non-empty value skips the conversion.
if ((_sett).equals("")) { 
_lstnamen = _getschichtnamen();
_anzahl = _lstnamen.getSize();
{
final int step14 = 1;
final int limit14 = (int) (_anzahl-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_text = BA.ObjectToString(_lstnamen.Get(_ii));
// "-1" and "-$-" are placeholder names, not shifts, and are skipped.
if ((_text).equals("-1") || (_text).equals("-$-")) { 
 }else {
// The name at list index i reads ZeitenSchichten entry i-1, so "Früh" at index 1 reads entry 0.
// IndexOf finds the first match, so duplicate names share one entry.
_dd = (int) (_lstnamen.IndexOf((Object)(_text))-1);
_schichtpauschale = new clsschicht._struschichtzeiten();
_schichtpauschale.Initialize();
_schichtpauschale.lstZeiten.Initialize();
_newschichtzeit = new clsschicht._struschichtzeititem();
_newschichtzeit.Initialize();
_schichtpauschale.Name = _text;
_schichtwerte = _getsetting("ZeitenSchichten");
_lstsplitschichten = _converttolistsetting(_schichtwerte,global._seperator);
// Each ZeitenSchichten entry must look like "start-end". An entry without a dash has no Get(1) and
// throws.
_lstsplitpausen = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lstsplitschichten.Get(_dd))));
_newschichtzeit.Startzeit = BA.ObjectToString(_lstsplitpausen.Get((int) (0)));
_newschichtzeit.Endezeit = BA.ObjectToString(_lstsplitpausen.Get((int) (1)));
// Converted shifts get a fixed 30-minute break and zero minutes.
_newschichtzeit.Pausezeit = "30";
_newschichtzeit.Minuten = "0";
_schichtpauschale.lstZeiten.Add((Object)(_newschichtzeit));
_lstschichten.Add((Object)(_schichtpauschale));
 };
 }
};
_setschichtzeitendb(_lstschichten);
 };
return "";
}
    public String  _updatespesenwecker() throws Exception{
int _i = 0;
String _value = "";
String _ziffer = "";
_createcolumn("Wecker",_tabledata);
_value = "";
_ziffer = "";
{
final int step5 = 1;
final int limit5 = 31;
_i = (int) (1) ;
// There is one slot per possible day of a month, 31 in all. The stored value is
// "00:00-00:00$00:00-00:00" repeated 31 times, joined by "|".
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_value).equals("")) { 
_value = "00:00-00:00$00:00-00:00";}
else {
_value = _value+"|"+"00:00-00:00$00:00-00:00";};
if ((_ziffer).equals("")) { 
_ziffer = "0-0";}
else {
_ziffer = _ziffer+"|"+"0-0";};
 }
};
_exec("UPDATE "+_tabledata+" SET Wecker='"+_value+"'");
return "";
}
    public String  _updatetagespauschale() throws Exception{
_createcolumn("Tagespauschale",_tabledata);
_exec("UPDATE "+_tabledata+" SET Tagespauschale=''");
return "";
}
    public String  _updatetagzusatz() throws Exception{
int _i = 0;
String _value = "";
_createcolumn("TagZusatz",_tabledata);
_value = "";
{
final int step4 = 1;
final int limit4 = 31;
_i = (int) (1) ;
// Builds "0-0|0-0|…" with 31 entries, one per possible day.
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((_value).equals("")) { 
_value = "0-0";}
else {
_value = _value+"|"+"0-0";};
 }
};
_exec("UPDATE "+_tabledata+" SET TagZusatz='"+_value+"'");
return "";
}
    public clssqlex._struxinfo  _xtraget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
clssqlex._struxinfo _xinfo = null;
int _i = 0;
String _n = "";
_lstitems = _getxtralist();
_xinfo = new clssqlex._struxinfo();
_xinfo.Initialize();
_xinfo.Name = "--1--";
_n = _name.trim();
{
final int step5 = 1;
final int limit5 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
// On no match, _xinfo is left as the last list item, not the "--1--" placeholder. The placeholder
// is returned only for an empty list.
for (;_i <= limit5 ;_i = _i + step5 ) {
_xinfo = (clssqlex._struxinfo)(_lstitems.Get(_i));
if (_xinfo.Name.trim().equals(_n.trim())) { 
// This sets the flag on the object held in the list from _getxtralist, not on a copy.
_xinfo.Exists = true;
break;
 };
 }
};
return _xinfo;
}
    public anywheresoftware.b4a.objects.collections.List  _xtragetitemsfromschicht(String _schicht) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _lstnamen = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
anywheresoftware.b4a.objects.collections.List _allowed = null;
int _i = 0;
String _item = "";
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstnamen = _getschichtnames();
// The position in the shift names list selects the matching "|" entry of XtraSettings, whose items
// are split on "$".
_idx = (int) (_lstnamen.IndexOf((Object)(_schicht)));
// Unknown shift: the list of shift names is handed back unchanged
if (_idx==-1) { 
return _lstnamen;};
_lstitems = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_lstitems = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_lstitems.Get(_idx))));
_lstreturn.Initialize();
_allowed = global._mysqlex._getshiftruleuniques();
// With no rule list, every stored item is returned unfiltered, as the split list itself.
if (_allowed.IsInitialized()) { 
{
final int step10 = 1;
final int limit10 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_item = BA.ObjectToString(_lstitems.Get(_i));
if (_allowed.IndexOf((Object)(_item))>-1) { 
_lstreturn.Add((Object)(_item));};
 }
};
 }else {
_lstreturn = _lstitems;
 };
return _lstreturn;
}
    public anywheresoftware.b4a.objects.collections.List  _xtragetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
int _i = 0;
Object _o = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
String _name = "";
_lstvalues = new anywheresoftware.b4a.objects.collections.List();
_lstvalues.Initialize();
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_lstvalues.getSize()==0) { 
 }else {
{
final int step7 = 1;
final int limit7 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_o = _lstvalues.Get(_i);
_lstitems = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o)));
_name = BA.ObjectToString(_lstitems.Get((int) (0)));
// This check must come before the substring below, which throws on an empty name. A non-empty
// entry with an empty first field or no second field still throws.
if ((_o).equals("")) { 
continue;};
// names starting with § belong to the monthly extras
if ((_name.substring((int) (0),(int) (1))).equals("§") == false) { 
// Entries are stored as "name|value|..." and returned as "value$name".
_lstreturn.Add((Object)(BA.ObjectToString(_lstitems.Get((int) (1)))+"$"+BA.ObjectToString(_lstitems.Get((int) (0)))));
 };
 }
};
_lstvalues = _lstreturn;
 };
return _lstvalues;
}
    public boolean  _xtraisitems(String _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
boolean _isitems = false;
anywheresoftware.b4a.objects.collections.List _lstallowed = null;
int _i = 0;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lstemptyxtra = null;
_lstitems = _xtragetitemsfromschicht(_schicht);
_isitems = false;
// "0", "-1" and "-2" in the first slot are markers for no items.
if (_lstitems.getSize()==0) { 
 }else if((_lstitems.Get((int) (0))).equals((Object)("0")) || (_lstitems.Get((int) (0))).equals((Object)("-1")) || (_lstitems.Get((int) (0))).equals((Object)("-2"))) { 
 }else {
_lstallowed = global._mysqlex._getshiftruleuniques();
// Without a rule list, any real item counts as present.
if (_lstallowed.IsInitialized()==false) { 
return true;};
{
final int step14 = 1;
final int limit14 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_s = BA.ObjectToString(_lstitems.Get(_i));
if (_lstallowed.IndexOf((Object)(_s))>-1) { 
return true;};
 }
};
// none of the stored items is allowed any more: reset the shift's items
_lstemptyxtra = new anywheresoftware.b4a.objects.collections.List();
_lstemptyxtra.Initialize();
_lstemptyxtra.Add((Object)("0"));
// A read-style check can therefore rewrite XtraSettings for this shift to "0".
_xtrasetitemsinschicht(_schicht,_lstemptyxtra);
 };
// This is reached only when nothing qualifies, so the result is always false here.
return _isitems;
}
    public String  _xtramonthdelete(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
int _idx = 0;
int _i = 0;
_lstitems = _xtramonthgetnameslist();
_idx = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// _name must be in the combined "value$name" form produced by _xtramonthgetnameslist. Only the
// first match is removed.
if ((_lstitems.Get(_i)).equals((Object)(_name))) { 
_idx = _i;
break;
 };
 }
};
if (_idx!=-1) { 
_lstitems.RemoveAt(_idx);
// The list read from XtraValues is written to XtraMonth, replacing XtraMonth's previous content.
_xtramonthsetitems(_lstitems);
 };
return "";
}
    public clssqlex._struxinfo  _xtramonthget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
int _i = 0;
clssqlex._struxinfo _xinfo = null;
// "-1" means no monthly extra and returns an empty info with Exists false.
if ((_name).equals("-1")) { 
_xinfo = new clssqlex._struxinfo();
_xinfo.Initialize();
_xinfo.Exists = false;
return _xinfo;
 };
_lstvalues = _getxtralist();
{
final int step9 = 1;
final int limit9 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_xinfo = (clssqlex._struxinfo)(_lstvalues.Get(_i));
_name = _name.trim();
_xinfo.Name = _xinfo.Name.trim();
if ((_name).equals(_xinfo.Name)) { 
_xinfo.Exists = true;
// The § marker is stripped only from the returned name.
_xinfo.Name = _xinfo.Name.replace("§","");
return _xinfo;
 };
 }
};
// With no match this returns the last item examined, or null when the list is empty. Each item's
// Name is trimmed in place along the way.
return _xinfo;
}
    public anywheresoftware.b4a.objects.collections.List  _xtramonthgetitemsfrom() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstmonth = null;
_lstmonth = _converttolistsetting(_getsetting("XtraMonth"),"\\|");
return _lstmonth;
}
    public anywheresoftware.b4a.objects.collections.List  _xtramonthgetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
int _i = 0;
Object _o = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
int _ii = 0;
Object _ss = null;
_lstvalues = new anywheresoftware.b4a.objects.collections.List();
_lstvalues.Initialize();
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_lstvalues.getSize()==0) { 
 }else {
{
final int step7 = 1;
final int limit7 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_o = _lstvalues.Get(_i);
_lstitems = new anywheresoftware.b4a.objects.collections.List();
_lstitems.Initialize();
_lstitems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o))));
// Six-field entries are padded to seven with "0", but only fields 0 and 1 are used below.
if (_lstitems.getSize()==6) { 
_lstitems.Add((Object)("0"));};
if ((_o).equals("") == false) { 
_lstreturn.Add((Object)(BA.ObjectToString(_lstitems.Get((int) (1)))+"$"+BA.ObjectToString(_lstitems.Get((int) (0)))));};
 }
};
_lstvalues.Clear();
{
final int step15 = 1;
final int limit15 = (int) (_lstreturn.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit15 ;_ii = _ii + step15 ) {
_ss = _lstreturn.Get(_ii);
// only monthly extras, marked with § in front of the name
if ((BA.ObjectToString(_ss).substring((int) (2),(int) (3))).equals("§")) { 
_lstvalues.Add(_ss);};
 }
};
 };
return _lstvalues;
}
    public String  _xtramonthsetitems(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
if (_list.IsInitialized()==false) { 
_list.Initialize();};
if (_list.getSize()==0) { 
// An empty list is stored as the "-1" marker. The caller's list is changed in place.
_list.Add((Object)("-1"));};
_savesetting("XtraMonth",_converttostring(_list,"|"));
return "";
}
    public String  _xtrasetitemsinschicht(String _schicht,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _lstall = null;
_idx = (int) (_getschichtnames().IndexOf((Object)(_schicht)));
if (_idx==-1) { 
return "";};
// An empty item list is stored as "-1", which _xtraisitems treats as "no items".
if (_items.getSize()==0) { 
_items.Add((Object)("-1"));};
_lstall = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
// The shift's position in the names list doubles as its position in XtraSettings. If XtraSettings
// has fewer entries than that index, Set throws.
_lstall.Set(_idx,(Object)(_converttostring(_items,"$")));
_savesetting("XtraSettings",_converttostring(_lstall,"|"));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
