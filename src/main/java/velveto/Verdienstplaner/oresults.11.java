package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	BA activityBA;
	public static String _monat = "";
	public static String _jahr = "";
	public clssql._struzeitkonto _zeitkonto = null;
	public clssql._struueberstunden _uberstunden = null;
	public List _lstnamenohneschichtzuschläge = null;
	public List _lstnamenkrurspesen = null;
	public List _lstnamenkrurüberstunden = null;
	public List _lstnamenkrurüberstundenleer = null;
	public List _lstnamenkrurzeitkonto = null;
	public List _lstnamenkrurzeitkontoleer = null;
	public List _lstnamenkrurschichtzuschläge = null;
	public List _lstnameneigzusnullprozent = null;
	public List _lstnamenregelnetto = null;
	public List _lstuberstunden = null;
	public List _lstzeitkonto = null;
	public List _lstignoreschichten = null;
	public global _global = null;

	/**
	 * Runs every settings check in turn and records each problem through _savefailure by key,
	 * filling the mostCurrent name lists for the affected shifts. It always returns an empty
	 * string; results exist only as saved failures and list contents.
	 */
	public static String  _searchforfailures() throws Exception{
		clssql._struueberstunden _uberstunden1 = null;
		clssql._struzeitkonto _zeitkonto1 = null;
		clssql._strucalcsettings _calcfail = null;
		clssql._struappsettings _appfail = null;
		clssql._struurlaub _urlaubfail = null;
		clssql._struschichteinstellungen _schichtset = null;
		clssql._struspesen _spesentyp = null;
		clsschicht._struschichtzeititem _st = null;
		BA.IterableList _lstschichtnamen = null;
		boolean _zuschlagaktiv = false;
		boolean _urlaubgefunden = false;
		int _inz = 0;
		String _schn = "";
		String _val = "";
		BA.IterableList _lstempty = null;
		clssqlex._struxinfo _xi = null;
		BA.IterableList _schtests = null;
		String _zsname = "";
		clssql._strucschichtzuschlagxtra _zs = null;
		String _n = "";
		BA.IterableList _lstignorelist = null;
		List _lst = null;
		double _ueb = 0;
		int _regionalsteuerklasse = 0;
		String _regionalspin = "";
		clssql._strusozis _regionalsozis = null;
_uberstunden1 = mostCurrent._global._mysql._getueberstunden();
_zeitkonto1 = mostCurrent._global._mysql._getzeitkonto();
_calcfail = mostCurrent._global._mysql._getcalcsettings();
_appfail = mostCurrent._global._mysql._getappsettings();
_urlaubfail = mostCurrent._global._mysql._geturlaub();
_lstschichtnamen = new List();
_lstschichtnamen = mostCurrent._global._mysql._getschichtnames();
_schichtset = new clssql._struschichteinstellungen();
_spesentyp = mostCurrent._global._mysql._getspesensetting();
_zuschlagaktiv = mostCurrent._global._mysql._getisschichtzuschlage();
try { 
mostCurrent._uberstunden = mostCurrent._global._mysql._getueberstunden();
mostCurrent._zeitkonto = mostCurrent._global._mysql._getzeitkonto();
// The lists are re-initialized on every run so names from an earlier run do not carry over.
// _lstignoreschichten is not reset here and is only replaced when ignored shifts are found.
mostCurrent._lstnamenohneschichtzuschläge.Initialize();
mostCurrent._lstnamenkrurspesen.Initialize();
mostCurrent._lstnamenkrurüberstunden.Initialize();
mostCurrent._lstnamenkrurzeitkonto.Initialize();
mostCurrent._lstnamenkrurschichtzuschläge.Initialize();
mostCurrent._lstnameneigzusnullprozent.Initialize();
mostCurrent._lstnamenregelnetto.Initialize();
mostCurrent._lstuberstunden.Initialize();
mostCurrent._lstzeitkonto.Initialize();
mostCurrent._lstnamenkrurüberstundenleer.Initialize();
mostCurrent._lstnamenkrurzeitkontoleer.Initialize();
// Zero checks compare text, so only the exact string from BA.NumberToString(0) counts as zero.
if ((_calcfail.KrankenZusatzBetrag).equals(BA.NumberToString(0)) && mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_savefailure("KVBeitrag");
 };
// The comma is swapped for a dot so German decimals parse, e.g. "4,5" becomes 4.5 and is flagged.
// Text that is not a number throws, and the catch then skips every later check.
if (Double.parseDouble(_calcfail.KrankenZusatzBetrag.replace(",","."))>4) { 
_savefailure("KVBeitHoch");
 };
if (_spesentyp.Exists && (_spesentyp.GeldProTag).equals(BA.NumberToString(0))) { 
_savefailure("SpesenNull");
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
// The tax class is parsed as a double and truncated, so "2.0" gives 2.
_regionalsteuerklasse = (int) (Double.parseDouble(mostCurrent._global._mysql._getsteuerklasse()));
_regionalspin = mostCurrent._global._mysql._getkinderfreibetrag();
if (_regionalsteuerklasse==2 && (_regionalspin).equals("0.0")) { 
_savefailure("noLSK2");
 };
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_regionalsozis = mostCurrent._global._mysql._getcalcsettings().Sozis;
// Flagged only when all four insurances (AV, KV, PV, RV) are off.
if (_regionalsozis.AV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.KV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.PV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.RV==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noSozi");
 };
 };
// at least one vacation shift must appear in the shift order
{
// Stops at the first vacation shift found in the shift order. An empty vacation list never sets
// the flag, so "noUrlaub" is saved.
final int step76 = 1;
final int limit76 = (int) (_urlaubfail.NamenUrlaubsschichten.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit76 ;_inz = _inz + step76 ) {
if (_appfail.ReihenfolgeSchichten.IndexOf(_urlaubfail.NamenUrlaubsschichten.Get(_inz))>-1) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_urlaubfail.NamenUrlaubsschichten.Get(_inz)));
_urlaubgefunden = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_urlaubgefunden==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noUrlaub");};
// _monat and _jahr must hold numeric text before this runs, or parseDouble throws and the
// remaining checks are skipped.
if ((mostCurrent._global._mysql._getberechnungsgehalt((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)))).equals(_urlaubfail.GeldProTag)) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_savefailure("Urlaub=Lohn");};
 };
// A holiday list is required unless the language is German and fixed holidays are active.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._global._islanguagegerman(mostCurrent.activityBA) && mostCurrent._global._mysql._getfestefeiertageaktiv()==anywheresoftware.b4a.keywords.Common.False)) { 
if (mostCurrent._global._mysql._getlistefeiertage().getSize()==0) { 
_savefailure("noFeiertage");};
 };
_lstempty = new List();
_lstempty = mostCurrent._global._mysql._xtramonthgetitemsfrom();
{
final int step99 = 1;
final int limit99 = (int) (_lstempty.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit99 ;_inz = _inz + step99 ) {
_val = BA.ObjectToString(_lstempty.Get(_inz));
_xi = mostCurrent._global._mysql._xtramonthget(_val);
// Only the first entry with a zero amount is reported, because of the break.
if (_xi!= null && (_xi.Betrag).equals(BA.NumberToString(0))) { 
_savefailure("noMonatRegelBetrag");
if (true) break;
 };
 }
};
{
final int step109 = 1;
final int limit109 = (int) (_lstschichtnamen.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit109 ;_inz = _inz + step109 ) {
_schn = BA.ObjectToString(_lstschichtnamen.Get(_inz));
_schichtset = mostCurrent._global._mysql._fillschichteinstellungen(_schn);
// For sick or vacation shifts, the else branch reads the first time entry with Get(0). A shift
// without time entries throws there.
if (_isurlaubkrank(_schn,_urlaubfail)==anywheresoftware.b4a.keywords.Common.False) { 
if (_schichtset.Schichtzuschläge==anywheresoftware.b4a.keywords.Common.False && _zuschlagaktiv) { 
mostCurrent._lstnamenohneschichtzuschläge.Add((Object)(_schn));
_savefailure("ohneZuschlag");
 };
if (mostCurrent._uberstunden.Enabled==anywheresoftware.b4a.keywords.Common.True && _schichtset.Überstunden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstuberstunden.Add((Object)(_schn));
_savefailure("ohneÜberstunden");
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True && _schichtset.Zeitkonto==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstzeitkonto.Add((Object)(_schn));
_savefailure("ohneZeitkonto");
 };
 }else {
// sickness/vacation shift: check its settings against the first time entry
_st = (clsschicht._struschichtzeititem)(mostCurrent._global._mysql._getschichtzeiten(_schn).lstZeiten.Get((int) (0)));
if (_schichtset.Spesen==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lstnamenkrurspesen.Add((Object)(_schn));
_savefailure("KUSpesen");
 };
if (_uberstunden1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_schichtset.Überstunden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstnamenkrurüberstunden.Add((Object)(_schn));
_savefailure("KUÜberstunden");
 }else {
if (_isleerschicht(_st)) { 
mostCurrent._lstnamenkrurüberstundenleer.Add((Object)(_schn));
_savefailure("KUÜberstundenLeer");
 };
 };
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_schichtset.Zeitkonto==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstnamenkrurzeitkonto.Add((Object)(_schn));
_savefailure("KUZeitkonto");
 }else {
if (_isleerschicht(_st)) { 
mostCurrent._lstnamenkrurzeitkontoleer.Add((Object)(_schn));
_savefailure("KUZeitkontoLeer");
 };
 };
 };
if (_schichtset.Schichtzuschläge==anywheresoftware.b4a.keywords.Common.True) { 
// Flagged only when neither the start nor the end time is "00:00".
if ((_st.Startzeit).equals("00:00") == false && (_st.Endezeit).equals("00:00") == false) { 
mostCurrent._lstnamenkrurschichtzuschläge.Add((Object)(_schn));
_savefailure("KUZuschläge");
 };
 };
 };
 }
};
// Supplement checks run only for German and only when overtime is enabled.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA) && _uberstunden1.Enabled) { 
_schtests = new List();
_schtests = mostCurrent._global._mysql._schichtzuschlaegextranamen();
{
final int step173 = 1;
final int limit173 = (int) (_schtests.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit173 ;_inz = _inz + step173 ) {
_zsname = BA.ObjectToString(_schtests.Get(_inz));
_zs = mostCurrent._global._mysql._getschichtzuschlaegextra(_zsname);
// Flags an enabled supplement whose name contains "Nacht" and whose window is exactly 00:00 to
// 04:00.
if ((_zs.Start).equals("00:00") && (_zs.Ende).equals("04:00") && _zs.Name.indexOf("Nacht")>-1 && _zs.Enabled) { 
_savefailure("Zuschlag04Uhr");
 };
if ((mostCurrent._global._mysql._getsteuerzuschlagname(_zsname).Wert).equals("0")) {
mostCurrent._lstnameneigzusnullprozent.Add((Object)(_zsname));
_savefailure("ZuschlagBest");
 };
 }
};
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_lstignorelist = new List();
_lstignorelist = mostCurrent._global._mysql._xtragetnameslist();
{
final int step190 = 1;
final int limit190 = (int) (_lstignorelist.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit190 ;_inz = _inz + step190 ) {
_n = BA.ObjectToString(_lstignorelist.Get(_inz));
// strip the two-character prefix from the name
_n = _n.replace(_n.substring((int) (0),(int) (2)),"");
if (mostCurrent._global._mysql._xtraget(_n).Brutto==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noSchichtRegelBrutto");
mostCurrent._lstnamenregelnetto.Add((Object)(_n));
// Only the first net rule is listed and reported.
if (true) break;
 };
 }
};
if (mostCurrent._global._mysql._getschichtzuschlaege().IsSchichtzuschlag && mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._global._mysql._getzuschlagsbruttolohn()).equals("0")) { 
_savefailure("KeinBruStoLo");
 };
_lst = new List();
// The list needs at least one entry, because Get(0) throws on an empty list and ends the remaining
// checks.
_lst = mostCurrent._global._mysql._getcalcsettings().lstIgnoreSchichten;
// a leading "0" or empty entry is not a real ignored shift
if (_lst.Get(0).equals("0") || (_lst.Get(0)).equals("")) { 
_lst.RemoveAt((int) (0));};
if (_lst.getSize()>0) { 
mostCurrent._lstignoreschichten = _lst;
_savefailure("IgnoreShifts");
 };
 };
// Any end time for supplements other than "00:00" is reported.
if ((_calcfail.UhrzeitBisSchichtzuschlag).equals("00:00") == false) { 
_savefailure("UhrzeitbisZuschlag");
 };
// Time account and overtime both enabled is reported as a conflict.
if (_zeitkonto1.Enabled && _uberstunden1.Enabled) { 
_savefailure("zeübaktiv");};
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && _uberstunden1.Enabled) { 
_ueb = (double)(Double.parseDouble(_uberstunden1.Stundenlohn.replace(",",".")));
if (_ueb<(double)(Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",",".")))) {
 // Mode 1 allows an overtime rate below the normal wage.
 if (_uberstunden1.Mode!=1) { 
_savefailure("ÜBetragWeniger");
 };
 };
if ((_uberstunden1.HelpString).equals("0")) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
// Payout mode 3 with HelpString "0" is reported only for German.
if (_uberstunden1.Mode==3) { 
_savefailure("ÜAuszahlungBeiNull");};
 };
 };
 };
if (_uberstunden1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if ((_uberstunden1.StundenMin).equals(BA.NumberToString(0))) { 
_savefailure("SollÜ");};
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if ((_zeitkonto1.Sollstunden).equals(BA.NumberToString(0)) && _zeitkonto1.KernzeitActiv==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("SollZ");};
 };
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && _zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_ueb = (double)(Double.parseDouble(_zeitkonto1.AlternativerStundenlohn.replace(",",".")));
if (_ueb<(double)(Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",",".")))) {
 // Only the exact text "0" skips this check. "0,0" becomes "0.0", which does not match and is
 // still reported.
 if ((_zeitkonto1.AlternativerStundenlohn.replace(",",".")).equals("0") == false) { 
_savefailure("ZBetragWeniger");
// This is the last check, so returning here has the same result as falling through.
return "";};
 };
 };
return "";
 } 
       catch (Exception e140) {
			// Any exception ends all remaining checks. Failures saved before it are kept.
			processBA.setLastException(e140);
anywheresoftware.b4a.keywords.Common.Log("Fehler SearchForFailures : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
}
