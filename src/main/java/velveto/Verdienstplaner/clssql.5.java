package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Reads typed values from the settings table. Each option holds its fields as text joined by a
 * separator.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public anywheresoftware.b4a.sql.SQL _mysql = null;
    public String _tablesettings = "";
    public _strushowsettings _myshowsettings = null;
    public boolean _fastload = false;
    public List _lstfastload = null;
    public List _lstfastloadval = null;
    public main _main = null;
    public global _global = null;
    public modlayout _modlayout = null;

    public static class _strusonderzahlungen{
		public boolean IsEnabled;
		public boolean IsInitialized;
		public boolean Prämie;
		public String PrämieEuro;
		public String PrämieMonat;
		public boolean Urlaubsgeld;
		public String UrlaubsgeldEuro;
		public String UrlaubsgeldMonat;
		public boolean Weihnachtsgeld;
		public String WeihnachtsgeldEuro;
		public String WeihnachtsgeldMonat;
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
    public static class _strucschichtzuschlagxtra{
		public boolean Enabled;
		public String Ende;
		public boolean IsInitialized;
		public String Name;
		public String Start;
		public String Uhrzeitstring;
		public String Value;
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
		public String UniqueID;
		public _strucspesenvorlage Vorlage;
		public void Initialize() {
			IsInitialized = true;
			Schichtname = "";
			Vorlage = new _strucspesenvorlage();
			UniqueID = "";
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _struspesen{
		public boolean Exists;
		public String GeldProTag;
		public boolean IsInitialized;
		public boolean IsMinStunden;
		public String KMSatz;
		public String MinStunden;
		public void Initialize() {
			IsInitialized = true;
			Exists = false;
			GeldProTag = "";
			MinStunden = "";
			IsMinStunden = false;
			KMSatz = "";
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _strucspesenvorlage{
		public String Bild;
		public boolean IsInitialized;
		public String Name;
		public String UID;
		public String Wert;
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
public _struschichtzuschlag _getschichtzuschlaege() throws Exception{
_struschichtzuschlag strValues = new _struschichtzuschlag();
strValues.Initialize();
String[] strFind = null;
String[] strNachtschicht = null;
List lstresult = new List();
String strSQL = _getsetting("Schichtzuschläge");
lstresult = _converttolistsetting(strSQL,"\\|");
// Index 3 must contain a "-", as in "22:00-06:00", or reading strNachtschicht[1] fails.
strNachtschicht = __c.Regex.Split("-",BA.ObjectToString(lstresult.Get((int) (3))));
strValues.ValueNachtschicht = BA.ObjectToString(lstresult.Get((int) (0)));
strValues.ValueSonntag = BA.ObjectToString(lstresult.Get((int) (1)));
strValues.ValueFeiertag = BA.ObjectToString(lstresult.Get((int) (2)));
// A surcharge counts as active unless its text is exactly "0". The check is a string comparison,
// so "0.0" counts as active.
if (strValues.ValueFeiertag.equals("0")== false) {
strValues.IsFeiertag = __c.True;};
if (strValues.ValueSonntag.equals("0")== false) {
strValues.IsSonntag = __c.True;};
if (strValues.ValueNachtschicht.equals("0")== false) {
strValues.IsNachtschichtzuschlag = __c.True;};
// Index 4 is either a single flag in the older format or "flag$monthly$start", for example
// "true$false$3".
strFind = __c.Regex.Split("\\$",BA.ObjectToString(lstresult.Get((int) (4))));
// older entries hold only the Sonntag/Feiertag flag
if (strFind.length == 1) {
strValues.SonntagFeiertag = BA.ObjectToBoolean(lstresult.Get((int) (4)));
strValues.ZahlungsmodusMonatlich = __c.True;
// "-1" marks that no start value was stored in the older format.
strValues.Startwert = "-1";
}
else {
strValues.SonntagFeiertag = BA.ObjectToBoolean(strFind[(int) (0)]);
strValues.ZahlungsmodusMonatlich = BA.ObjectToBoolean(strFind[(int) (1)]);
strValues.Startwert = strFind[(int) (2)];
};
strValues.Nachtschicht_Von = strNachtschicht[(int) (0)];
strValues.Nachtschicht_Bis = strNachtschicht[(int) (1)];
strValues.XTraZuschlag.Initialize();
// extra surcharges follow in groups of five entries
if (lstresult.getSize()>5) {
{
final int intStep = 1;
final int intLast = (int) (lstresult.getSize()-1);
for (int ziel = (int) (5); (intStep > 0 && ziel <= intLast) || (intStep < 0 && ziel >= intLast); ziel = ziel + intStep) {
_strucschichtzuschlagxtra strZZuschlag = new _strucschichtzuschlagxtra();
strZZuschlag.Initialize();
strZZuschlag.Name = BA.ObjectToString(lstresult.Get((int) (ziel)));
strZZuschlag.Uhrzeitstring = BA.ObjectToString(lstresult.Get((int) (ziel+1)));
strZZuschlag.Value = BA.ObjectToString(lstresult.Get((int) (ziel+2)));
strZZuschlag.Enabled = BA.ObjectToBoolean(lstresult.Get((int) (ziel+3)));
strZZuschlag.Wochentag = BA.ObjectToString(lstresult.Get((int) (ziel+4)));
// Each Uhrzeitstring needs a "-" separator, or reading strFind[1] fails.
strFind = __c.Regex.Split("-",strZZuschlag.Uhrzeitstring);
strZZuschlag.Start = strFind[(int) (0)];
strZZuschlag.Ende = strFind[(int) (1)];
// Together with the loop step of 1, this advances five entries per surcharge. The entry count from
// index 5 must be a multiple of five, or Get reads past the end.
ziel = ziel+4;
strValues.XTraZuschlag.Add((Object)(strZZuschlag));
};
};
};
strValues.IsSchichtzuschlag = _getisschichtzuschlage();
return strValues;
}
public _strucschichtzuschlagxtra _getschichtzuschlaegextra(String strName) throws Exception{
_struschichtzuschlag strValues = new _struschichtzuschlag();
// This reloads and reparses the whole setting on every call. The id is used directly as the index
// into XTraZuschlag.
strValues = _getschichtzuschlaege();
int intID = _schichtzuschlaegextragetid(strName);
return (_strucschichtzuschlagxtra)(strValues.XTraZuschlag.Get(intID));
}
public String _getsetting(String strSQL) throws Exception{
try {
String strResult = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// while fast load is on, values already read are served from the cache lists
if (_fastload) {
if (_lstfastload.IsInitialized()==__c.False) {
_lstfastload.Initialize();
_lstfastloadval.Initialize();
};
if (_lstfastload.IsInitialized()) {
final int intLast = (int) (_lstfastload.getSize()-1);
for (int intIndex = 0; intIndex <= intLast; intIndex++) {
if ((_lstfastload.Get(intIndex)).equals((Object)(strSQL))) {
return BA.ObjectToString(_lstfastloadval.Get(intIndex));
};
}
};
}
else if (_lstfastload.IsInitialized()) {
// A new, uninitialized list makes the next fast-load read call Initialize on both cache lists, so
// each fast-load phase starts with an empty cache.
_lstfastload = new List();
};
cursor.setObject(_mysql.ExecQuery2("SELECT Value FROM "+_tablesettings+" WHERE Option=?",new String[]{strSQL}));
cursor.setPosition((int) (0));
strResult = cursor.GetString("Value");
cursor.Close();
// Only successful reads are cached; a failed read is never added, so it queries the database again
// next time.
if (_fastload) {
_lstfastload.Add((Object)(strSQL));
_lstfastloadval.Add((Object)(strResult));
};
return strResult;
} 
       catch (Exception e) {
			// Any exception here yields an empty string, which callers treat as "not set" (for
			// example, the Steuerklasse default).
			ba.setLastException(e);
			return "";
		}
}
public _strushowsettings _getshowsettings() throws Exception{
String strFailedFlagList = "";
List lstColors = new List();
_strushowsettings strShowSettings = new _strushowsettings();
strShowSettings.Initialize();
strFailedFlagList = _getsetting("tmpfreetwentythree");
// After the first build, the cached object is returned unchanged, so later changes to the stored
// setting are not seen until _myshowsettings is replaced.
if (_myshowsettings.IsInitialized == __c.True) {
strShowSettings = _myshowsettings;
}
else {
if (strFailedFlagList.equals("")) {
strFailedFlagList = "true|true|true|true|true";
};
lstColors = _converttolistsetting(strFailedFlagList,global._seperator);
// fill in defaults for entries missing in older stored settings
if (lstColors.getSize()==5) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==6) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==7) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==8) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==9) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==10) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==11) {
lstColors.Add((Object)(0));
};
if (lstColors.getSize()==12) {
boolean _myvalue;
// The default for index 12 is false only in a test build that is not the VP version.
if (main._isvpversion==__c.False && global._testversion==__c.True) {
_myvalue = __c.False;
}
else {
_myvalue = __c.True;
};
lstColors.Add((Object)(_myvalue));
};
if (lstColors.getSize()==13) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==14) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==15) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==16) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==17) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==18) {
lstColors.Add((Object)(0));
};
if (lstColors.getSize()==19) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==20) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==21) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==22) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==23) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==24) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==25) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==26) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==27) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==28) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==29) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==30) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==31) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==32) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==33) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==34) {
// The default for LastLayoutID is the current layout id.
lstColors.Add((Object)(_modlayout._actlayoutid));
};
if (lstColors.getSize()==35) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==36) {
lstColors.Add((Object)(__c.True));
};
strShowSettings.lstActivFeiertage.Initialize();
strShowSettings.Beenden = BA.ObjectToBoolean(lstColors.Get((int) (0)));
strShowSettings.Benutzer = BA.ObjectToBoolean(lstColors.Get((int) (1)));
strShowSettings.Importieren = BA.ObjectToBoolean(lstColors.Get((int) (2)));
strShowSettings.Monatsplanung = BA.ObjectToBoolean(lstColors.Get((int) (3)));
strShowSettings.Zeiterfassung = BA.ObjectToBoolean(lstColors.Get((int) (4)));
strShowSettings.lstActivFeiertage.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(lstColors.Get((int) (5))))));
strShowSettings.FeiertageHervorheben = BA.ObjectToBoolean(lstColors.Get((int) (6)));
strShowSettings.FarblicheMarkierung = BA.ObjectToBoolean(lstColors.Get((int) (7)));
strShowSettings.Warnung_ExternerBereich = BA.ObjectToBoolean(lstColors.Get((int) (8)));
strShowSettings.FarbeSchichtZeitÄnderung = BA.ObjectToBoolean(lstColors.Get((int) (9)));
strShowSettings.IsShownTimeInMonthView = BA.ObjectToBoolean(lstColors.Get((int) (10)));
strShowSettings.IsPeroidRoundShiftStart = (int) (BA.ObjectToNumber(lstColors.Get((int) (11))));
strShowSettings.WerbungAngezeigt = BA.ObjectToBoolean(lstColors.Get((int) (12)));
strShowSettings.ZeigeArbeitszeit = BA.ObjectToString(lstColors.Get((int) (13)));
strShowSettings.lstFailures = _converttolistsetting(BA.ObjectToString(lstColors.Get((int) (14))),"\\$");
strShowSettings.PromoWasClicked = BA.ObjectToBoolean(lstColors.Get((int) (15)));
strShowSettings.PromoHide = BA.ObjectToBoolean(lstColors.Get((int) (16)));
strShowSettings.ShowUserName = BA.ObjectToBoolean(lstColors.Get((int) (17)));
strShowSettings.IDSchraffurFeiertag = (int) (BA.ObjectToNumber(lstColors.Get((int) (18))));
strShowSettings.Hilfe_Anzeigen = BA.ObjectToBoolean(lstColors.Get((int) (19)));
strShowSettings.Wochennummern = BA.ObjectToBoolean(lstColors.Get((int) (20)));
strShowSettings.SchwarzerTrennstrich = BA.ObjectToBoolean(lstColors.Get((int) (21)));
// The backslash makes the U+255C separator a literal character in the regex.
strShowSettings.IgnoreList = _converttolist(BA.ObjectToString(lstColors.Get((int) (22))),"\\"+"\u255c");
strShowSettings.StartWithSunday = BA.ObjectToBoolean(lstColors.Get((int) (23)));
strShowSettings.PDFExport = BA.ObjectToBoolean(lstColors.Get((int) (24)));
strShowSettings.DontSortAfterTime = BA.ObjectToBoolean(lstColors.Get((int) (25)));
strShowSettings.TutFastPlan = BA.ObjectToBoolean(lstColors.Get((int) (26)));
strShowSettings.OnStartToActMonth = BA.ObjectToBoolean(lstColors.Get((int) (27)));
strShowSettings.IsAgendaShown = BA.ObjectToBoolean(lstColors.Get((int) (28)));
strShowSettings.ShowBoldHolidayLine = BA.ObjectToBoolean(lstColors.Get((int) (29)));
strShowSettings.ZeigeSchichtnameSchichtfarbe = BA.ObjectToBoolean(lstColors.Get((int) (30)));
strShowSettings.TermsWasConverted = BA.ObjectToBoolean(lstColors.Get((int) (31)));
strShowSettings.HideShiftInfo = BA.ObjectToBoolean(lstColors.Get((int) (32)));
strShowSettings.RequestForDeleteEvent = BA.ObjectToBoolean(lstColors.Get((int) (33)));
strShowSettings.LastLayoutID = (int) (BA.ObjectToNumber(lstColors.Get((int) (34))));
strShowSettings.SkalierungBegrenzen = BA.ObjectToBoolean(lstColors.Get((int) (35)));
strShowSettings.SwipeEffect = BA.ObjectToBoolean(lstColors.Get((int) (36)));
// Older settings stored ZeigeArbeitszeit as a boolean. These branches map it to "0" or "1".
if (strShowSettings.ZeigeArbeitszeit.equals(BA.ObjectToString(__c.False))) {
strShowSettings.ZeigeArbeitszeit = BA.NumberToString(0);
}
else if (strShowSettings.ZeigeArbeitszeit.equals(BA.ObjectToString(__c.True))) {
strShowSettings.ZeigeArbeitszeit = BA.NumberToString(1);
};
_myshowsettings = strShowSettings;
};
return strShowSettings;
}
public _strusonderzahlungen _getsonderzahlungen() throws Exception{
_strusonderzahlungen strValue = new _strusonderzahlungen();
strValue.Initialize();
String strSQL = "";
List lstSplit = new List();
strSQL = _getsetting("Sonderzahlungen");
lstSplit = _converttolistsetting(strSQL,"\\|");
// Index 0 may come back as a boolean or as its string form. Both forms of false mean disabled, and
// then every field keeps its Initialize default.
if ((lstSplit.Get((int) (0)).equals(__c.False) || lstSplit.Get((int) (0)).equals(BA.ObjectToString(__c.False)))== false) {
strValue.IsEnabled = BA.ObjectToBoolean(lstSplit.Get((int) (0)));
strValue.Weihnachtsgeld = BA.ObjectToBoolean(lstSplit.Get((int) (1)));
// Month and amount are read only when their flag is true. Otherwise they stay "".
if (strValue.Weihnachtsgeld == __c.True) {
strValue.WeihnachtsgeldMonat = BA.ObjectToString(lstSplit.Get((int) (2)));
strValue.WeihnachtsgeldEuro = BA.ObjectToString(lstSplit.Get((int) (3)));
};
strValue.Urlaubsgeld = BA.ObjectToBoolean(lstSplit.Get((int) (4)));
if (strValue.Urlaubsgeld == __c.True) {
strValue.UrlaubsgeldMonat = BA.ObjectToString(lstSplit.Get((int) (5)));
strValue.UrlaubsgeldEuro = BA.ObjectToString(lstSplit.Get((int) (6)));
};
strValue.Prämie = BA.ObjectToBoolean(lstSplit.Get((int) (7)));
if (strValue.Prämie == __c.True) {
strValue.PrämieMonat = BA.ObjectToString(lstSplit.Get((int) (8)));
strValue.PrämieEuro = BA.ObjectToString(lstSplit.Get((int) (9)));
};
};
return strValue;
}
public _strucspesenvorlage _getspesenitem(String strName) throws Exception{
List lstItems = new List();
BA.IterableList lstIter;
int intIndex;
int intCount;
lstItems = _loadallespesenvorlagen();
_strucspesenvorlage strResult = new _strucspesenvorlage();
strResult.Initialize();
lstIter = lstItems;
intIndex = 0;
intCount = lstIter.getSize();
while (intIndex < intCount) {
// Empty-string entries in the template list are skipped.
if ((lstIter.Get(intIndex)).equals((Object)("")) == false) {
_strucspesenvorlage strItem = (_strucspesenvorlage)(lstIter.Get(intIndex));
if (strItem.Name.equals(strName)) {
return strItem;
};
;}
;
intIndex = intIndex + 1 ;
}
// marks a template that was not found
strResult.Name = "-$-";
return strResult;
}
public List _getspesennamen() throws Exception{
List lstItems = new List();
lstItems = _loadallespesenvorlagen();
List lstNames = new List();
lstNames.Initialize();
if (lstItems.getSize()==0) {
}
else {
int intCount = lstItems.getSize();
for (int intIndex = 0 ;intIndex < intCount ;intIndex++ ) {
lstNames.Add((Object)(((_strucspesenvorlage)(lstItems.Get(intIndex))).Name));
}
};
return lstNames;
}
public _struspesenschichten _getspesenschichten(String strName) throws Exception{
List lstItems = new List();
lstItems = _loadspesenschichten();
// When no entry matches, the returned struct was never initialized, so its IsInitialized is false.
_struspesenschichten strResult = new _struspesenschichten();
if (lstItems.IsInitialized()==__c.True) {
_struspesenschichten strItems;
String strDelete = "";
int intCount = lstItems.getSize();
for (int intIndex = 0 ;intIndex < intCount ;intIndex++ ) {
strItems = (_struspesenschichten)(lstItems.Get(intIndex));
// Only the first entry with this shift name is used.
if (strItems.Schichtname.equals(strName)) {
// entries whose template no longer exists are removed
if (strItems.Vorlage.Name.equals("-$-")==__c.True) {
strDelete = strName;
}
else {
strResult = strItems;
};
break;
};
}
;
// The delete runs after the loop has ended, not while the list is being scanned.
if (strDelete.equals("") == false)
_deletespesenschichten(strDelete);
};
return strResult;
}
public _struspesen _getspesensetting() throws Exception{
List lstSplit = new List();
String strSQL = "";
strSQL = _getsetting("Spesen");
lstSplit = _converttolistsetting(strSQL,"\\|");
_struspesen strResult = new _struspesen();
strResult.Initialize();
// Older settings with four entries get KMSatz "0" appended so that index 4 exists.
if (lstSplit.getSize()==4) {
lstSplit.Add((Object)("0"));
};
// A value of "-1" at index 0 means no expenses are configured, so Exists stays false.
if (lstSplit.Get((int) (0)).equals("-1")== false) {
strResult.Exists = __c.True;
strResult.GeldProTag = BA.ObjectToString(lstSplit.Get((int) (1)));
strResult.MinStunden = BA.ObjectToString(lstSplit.Get((int) (2)));
strResult.IsMinStunden = BA.ObjectToBoolean(lstSplit.Get((int) (3)));
strResult.KMSatz = BA.ObjectToString(lstSplit.Get((int) (4)));
};
return strResult;
}
public String _getsteuerklasse() throws Exception{
String strklasse = "";
strklasse = _getsetting("Steuerklasse");
// An empty result, whether from a missing setting or a failed read, is replaced by class 1 and
// written back.
if (strklasse.equals("")) {
strklasse = BA.NumberToString(1);
_setsteuerklasse(BA.NumberToString(1));
};
return strklasse;
}
}
