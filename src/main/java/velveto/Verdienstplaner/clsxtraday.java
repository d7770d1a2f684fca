/*
 * Keeps a list of per-day rules, each with a mode, name, time, value and value mode, as one string
 * in a single row of a settings table, and offers add, replace, delete and lookup on it. Every
 * reader goes through _readregeln, which parses the stored string once and then serves the cached
 * list in _tmpregeln. Every writer goes through _writeregeln, which saves the string and replaces
 * the cache with an uninitialized list so the next read parses again. _initialize must run first:
 * it opens the database, loads the translated mode labels and fills the mode list whose positions
 * act as mode ids.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance has its own BA context, but the table of callable subs is shared by all instances.
 */
public class clsxtraday extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Filled by the first instance that initializes and reused by later ones, so reflection over the
 * class runs only once.
 */
private static HashMap<String, Method> htSubs;
/**
 * Builds the BA context only if none exists yet, then runs _class_globals so that every field has
 * its default before _initialize goes on.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsxtraday");
// The static table is still null only for the first instance, so only that instance loads it from
// this class.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is called by reflection; otherwise it is raised as an event
// through BA.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsxtraday.class).invoke(this, new Object[] {null});
}
else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Appends a rule unless a rule with the same Name is stored already, in which case it returns
 * False and writes nothing. The list it changes is the cached list from _readregeln, and the write
 * then drops that cache.
 */
public boolean _addregel(velveto.Verdienstplaner.clsxtraday._strudayruleitem _regel) throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
velveto.Verdienstplaner.clsxtraday._strudayruleitem _xregel = null;
int _i = 0;
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
{
final int step8 = 1;
final int limit8 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_xregel = (_strudayruleitem)(_regeln.Get(_i));
// Name matching is case-sensitive, because it uses String.equals.
if ((_xregel.Name).equals(_regel.Name)) {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
// Empty Time and ValueMode are stored as "0", so a later read never gets an empty field in these
// places.
if ((_regel.Time).equals("")) { 
_regel.Time = "0";};
if ((_regel.ValueMode).equals("")) { 
_regel.ValueMode = "0";};
_regeln.Add((Object)(_regel));
_writeregeln(_regeln);
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Sets the field defaults. The German texts here are only fallbacks until _loadstrings replaces
 * them with translations. _tmpregeln starts uninitialized so that the first _readregeln loads from
 * the database.
 */
public String  _class_globals() throws Exception{
_mysql = new anywheresoftware.b4a.sql.SQL();
// Together with _settingname this picks the single row, in column Option, whose Value column holds
// the serialized rules.
_tablesettings = "tabSettings";
_settingname = "tmpfreeseven";
_listemodis = new anywheresoftware.b4a.objects.collections.List();
_lstallemodis = new anywheresoftware.b4a.objects.collections.List();
_tmpregeln = new anywheresoftware.b4a.objects.collections.List();
_text_stundenlohn_uberschreiben = "Stundenlohn wird \u00fcberschrieben";
_text_tagespauschale = "Tagespauschale hinzuf\u00fcgen";
_text_schichtzuschlag_hinzufuegen = "Schichtzuschlag hinzuf\u00fcgen";
_text_kein_schichtzuschlag = "Kein Schichtzuschlag";
_text_schichtzuschlag_veraendern = "Speziellen Schichtzuschlag ver\u00e4ndern";
_text_uberstunden_uhrzeit = "\u00dcberstunden ab Uhrzeit";
_text_nicht_uberstunden = "Nicht auf \u00dcberstundenkonto schreiben";
_text_zeitkonto_uhrzeit = "Zeitkonto ab Uhrzeit";
_text_nicht_zeitkonto = "Nicht auf Zeitkonto schreiben";
_text_spesen = "Spesen ver\u00e4ndern";
_text_schichtregel = "Schichtregel deaktivieren";
return "";
}
/**
 * Reads the rules and writes them back. Since _writeregeln leaves out entries named "DEL", this
 * drops any marked entry that is still in the cached list.
 */
public String  _clearrules() throws Exception{
anywheresoftware.b4a.objects.collections.List _currule = null;
_currule = new anywheresoftware.b4a.objects.collections.List();
_currule = _readregeln();
// rewrite the rules without triggering a web sync
_global._mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.True;
_writeregeln(_currule);
_global._mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Splits text into a new list, reading the separator as a regular expression. A literal "|"
 * therefore has to be passed escaped, as "\\|".
 */
public anywheresoftware.b4a.objects.collections.List  _converttolistsetting(String _text,String _spliter) throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_mlist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(_spliter,_text)));
if (true) return _mlist;
return null;
}
/**
 * Joins list items with the separator, the inverse of _converttolistsetting. Example: ["8","","2"]
 * with "\\|" gives "8|0|2", because the backslash is stripped and empty items become "0".
 */
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _mlist,String _spliter) throws Exception{
String _text = "";
int _imax = 0;
int _i = 0;
Object _data = null;
_imax = _mlist.getSize();
_text = "";
// Removing backslashes lets the caller pass the same escaped regex separator that
// _converttolistsetting expects.
_spliter = _spliter.replace("\\","");
{
final int step3 = 1;
final int limit3 = (int) (_imax-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_data = _mlist.Get(_i);
// Compares the item object with the string "", so only an empty String item is replaced with "0".
if ((_data).equals((Object)(""))) { 
_data = (Object)("0");};
if ((_text).equals("")) { 
_text = BA.ObjectToString(_data);}
else {
_text = _text+_spliter+BA.ObjectToString(_data);};
 };
}
if (true) return _text;
return "";
}
/**
 * Marks the first rule whose Name matches and saves. The marked rule is left out of the saved
 * string, so it is gone after the next reload. Returns False if no Name matches.
 */
public boolean  _delregel(velveto.Verdienstplaner.clsxtraday._strudayruleitem _delregel) throws Exception{
String _name = "";
velveto.Verdienstplaner.clsxtraday._strudayruleitem _xxx = null;
anywheresoftware.b4a.objects.collections.List _regeln = null;
int _i = 0;
_name = _delregel.Name;
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
{
final int step10 = 1;
final int limit10 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_xxx = (_strudayruleitem)(_regeln.Get(_i));
if ((_xxx.Name).equals(_name)) {
// entries marked "DEL" are skipped when writing
_xxx.Name = "DEL";
_regeln.Set(_i,(Object)(_xxx));
_writeregeln(_regeln);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// Reached only when no rule had the requested Name, in which case nothing is written.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Runs the statement on this instance's own connection, which _start opens, and not on the shared
 * _global._mysql that _savesetting uses.
 */
public String  _exec(String _sql) throws Exception{
_mysql.ExecNonQuery(_sql);
return "";
}
/**
 * Returns one Boolean per rule in list order: False for a rule named "DEL" and True otherwise.
 * Index i of this list lines up with index i of _getregeln.
 */
public anywheresoftware.b4a.objects.collections.List  _getdeletedids() throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.collections.List _regeln = null;
velveto.Verdienstplaner.clsxtraday._strudayruleitem _regel = null;
int _i = 0;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _getregeln();
{
final int step3 = 1;
final int limit3 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_regel = (_strudayruleitem)(_regeln.Get(_i));
if ((_regel.Name).equals("DEL")) { 
_mlist.Add((Object)(anywheresoftware.b4a.keywords.Common.False));}
else {
_mlist.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
 }
};
if (true) return _mlist;
return null;
}
/**
 * Returns the 1-based position of a rule as a string, or "" if no rule matches. The loop does not
 * break, so with duplicate names the last match wins. Example: a match at index 2 gives "3".
 */
public String  _getidfromregel(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
String _result = "";
int _i = 0;
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
_result = "";
{
final int step3 = 1;
final int limit3 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((((clsxtraday._strudayruleitem)(_regeln.Get(_i))).Name).equals(_name)) { 
_result = BA.NumberToString((_i+1));};
 }
};
if (true) return _result;
return "";
}
/**
 * Maps a mode id, which is a position in _lstallemodis, to its translated label. Example: id 1
 * gives the Tagespauschale text.
 */
public String  _getidtoname(int _id) throws Exception{
if (true) return BA.ObjectToString(_lstallemodis.Get(_id));
return "";
}
/**
 * Reverse of _getidtoname. An unknown label gives -1, the List IndexOf result for a missing item.
 */
public int  _getnametoid(String _name) throws Exception{
if (true) return _lstallemodis.IndexOf((Object)(_name));
return 0;
}
/**
 * Returns the first rule whose Name matches, and that rule is the object held in the cache itself.
 */
public velveto.Verdienstplaner.clsxtraday._strudayruleitem  _getregel(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _xregeln = null;
int _i = 0;
velveto.Verdienstplaner.clsxtraday._strudayruleitem _regel = null;
_xregeln = new anywheresoftware.b4a.objects.collections.List();
_xregeln = _readregeln();
{
final int step3 = 1;
final int limit3 = (int) (_xregeln.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_regel = (_strudayruleitem)(_xregeln.Get(_i));
if ((_regel.Name).equals(_name)) { 
if (true) return _regel;};
 }
};
// not found: return a placeholder with Name "-1"
_regel = new _strudayruleitem();
// The placeholder is not passed through Initialize, so IsInitialized is false and its other fields
// are null. Callers should test Name against "-1".
_regel.Name = "-1";
if (true) return _regel;
return null;
}
/**
 * The fallback is an initialized rule named "DEL" with empty fields, returned for an empty list
 * and for any id outside 1..size.
 */
public velveto.Verdienstplaner.clsxtraday._strudayruleitem  _getregelfromid(int _id) throws Exception{
velveto.Verdienstplaner.clsxtraday._strudayruleitem _regelpos = null;
anywheresoftware.b4a.objects.collections.List _regeln = null;
_regelpos = new _strudayruleitem();
_regelpos.Initialize();
_regelpos.Name = "DEL";
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
// ids are 1-based
_id = (int) (_id-1);
// Example: with three rules, id 3 reads index 2, while id 0 or id 4 returns the "DEL" placeholder.
if (true) return (_regeln.getSize()==0 || _id<0 || _id>=_regeln.getSize()) ? _regelpos : (clsxtraday._strudayruleitem)(_regeln.Get(_id));
return null;
}
/**
 * Returns the cached list object itself and not a copy, so changes a caller makes show up in later
 * reads until the next write.
 */
public anywheresoftware.b4a.objects.collections.List  _getregeln() throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
if (true) return _regeln;
return null;
}
/**
 * Collects the names of all rules except those marked "DEL", in stored order. The positions can
 * therefore differ from those of _getregeln.
 */
public anywheresoftware.b4a.objects.collections.List  _getregelname() throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.collections.List _regeln = null;
velveto.Verdienstplaner.clsxtraday._strudayruleitem _regel = null;
int _i = 0;
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _readregeln();
{
final int step3 = 1;
final int limit3 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_regel = (_strudayruleitem)(_regeln.Get(_i));
if ((_regel.Name).equals("DEL") == false) { 
_mlist.Add((Object)(_regel.Name));};
 }
};
if (true) return _mlist;
return null;
}
/**
 * Reads the Value column of the settings row. If the row is missing, setPosition(0) on an empty
 * cursor throws, which lands in the catch block.
 */
public String  _getsetting() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
try {
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The setting name is a fixed field value placed straight into the query text.
_c.setObject(_mysql.ExecQuery("SELECT * FROM "+_tablesettings+" WHERE Option='"+_settingname+"'"));
_c.setPosition((int) (0));
if (true) return _c.GetString("Value");
 } 
       catch (Exception e5) {
			// The exception is recorded for BA, then the user is shown a message box that asks for
			// a support e-mail.
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Die Einstellung mit dem Namen : "+_settingname+" wurde nicht in der Datenbank gefunden.\nBitte schreibe mir eine Support eMail im Hauptmenu, damit ich den Fehler korrigieren kann."),BA.ObjectToCharSequence(""),getActivityBA());
// The return value "False" holds no "|" and no "$". _readregeln therefore gets one piece with one
// field and returns an empty rule list.
if (true) return "False";
 }
finally {
// The finally block runs after either return, so the cursor is closed on both success and failure.
if (_c != null && _c.IsInitialized()) { 
_c.Close();};
 }
return "";
}
/**
 * The order of the steps matters. Globals need to exist before translations are loaded, and _start
 * has to open the database before the closing _readregeln calls _getsetting.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Initializes the shared global module on first use, which is checked through its date object.
if (_global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_global._initializeall(getActivityBA());};
_initvar();
_loadstrings();
_start();
// order defines the mode ids used by GetIDtoName / GetNameToID
_lstallemodis.Add((Object)(_text_stundenlohn_uberschreiben));
_lstallemodis.Add((Object)(_text_tagespauschale));
_lstallemodis.Add((Object)(_text_schichtzuschlag_hinzufuegen));
_lstallemodis.Add((Object)(_text_kein_schichtzuschlag));
_lstallemodis.Add((Object)(_text_schichtzuschlag_veraendern));
_lstallemodis.Add((Object)(_text_uberstunden_uhrzeit));
_lstallemodis.Add((Object)(_text_nicht_uberstunden));
_lstallemodis.Add((Object)(_text_zeitkonto_uhrzeit));
_lstallemodis.Add((Object)(_text_nicht_zeitkonto));
_lstallemodis.Add((Object)(_text_spesen));
_lstallemodis.Add((Object)(_text_schichtregel));
// _listemodis starts as a copy of the full mode list, so it can be changed apart from
// _lstallemodis.
_listemodis.AddAll(_lstallemodis);
// Loads the rules into the cache now, so that the first lookup does not hit the database.
_readregeln();
return "";
}
/**
 * Both lists are created uninitialized in _class_globals and need Initialize before the Add calls
 * in _initialize.
 */
public String  _initvar() throws Exception{
_listemodis.Initialize();
_lstallemodis.Initialize();
return "";
}
/**
 * Replaces each default label with its translation from section "clsXtraDay". The mode ids stay
 * the same because only the text changes.
 */
public String  _loadstrings() throws Exception{
_text_stundenlohn_uberschreiben = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_STUNDENLOHN_UBERSCHREIBEN");
_text_tagespauschale = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_TAGESPAUSCHALE");
_text_schichtzuschlag_hinzufuegen = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTZUSCHLAG_HINZUFUEGEN");
_text_kein_schichtzuschlag = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_KEIN_SCHICHTZUSCHLAG");
_text_schichtzuschlag_veraendern = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTZUSCHLAG_VERAENDERN");
_text_uberstunden_uhrzeit = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_UBERSTUNDEN_UHRZEIT");
_text_nicht_uberstunden = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_NICHT_UBERSTUNDEN");
_text_zeitkonto_uhrzeit = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_ZEITKONTO_UHRZEIT");
_text_nicht_zeitkonto = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_NICHT_ZEITKONTO");
_text_spesen = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SPESEN");
_text_schichtregel = _global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTREGEL");
return "";
}
/**
 * Returns the cached rule list, building it from the settings string if the cache is
 * uninitialized. Example: "1$Nacht$22$5$0|3$Sonntag$0$0$0" gives two rules, and each field goes
 * into Mode, Name, Time, Value and ValueMode in that order.
 */
public anywheresoftware.b4a.objects.collections.List  _readregeln() throws Exception{
String _sstring = "";
anywheresoftware.b4a.objects.collections.List _arraylist = null;
int _iregeln = 0;
String _sobj = "";
anywheresoftware.b4a.objects.collections.List _slist = null;
velveto.Verdienstplaner.clsxtraday._strudayruleitem _addregel = null;
int _i = 0;
_sstring = "";
// cached until WriteRegeln resets the list
if (_tmpregeln.IsInitialized()) { 
if (true) return _tmpregeln;
 }else {
_tmpregeln.Initialize();
_sstring = _getsetting();
// An empty stored string gives an initialized but empty list, which is cached like any other
// result.
if ((_sstring).equals((Object)(""))) { 
if (true) return _tmpregeln;};
// format: rules separated by "|", fields by "$" (Mode$Name$Time$Value$ValueMode)
_arraylist = new anywheresoftware.b4a.objects.collections.List();
// Regex.Split reads its first argument as a pattern, so the pipe is escaped, and the dollar sign
// is escaped in the same way below.
_arraylist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_sstring));
_iregeln = _arraylist.getSize();
{
final int step13 = 1;
final int limit13 = (int) (_iregeln-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_sobj = BA.ObjectToString(_arraylist.Get(_i));
_slist = new anywheresoftware.b4a.objects.collections.List();
_slist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_sobj));
_addregel = new _strudayruleitem();
_addregel.Initialize();
// A piece without any "$" stops parsing and returns the rules gathered so far; the settings value
// "False" from _getsetting is one such piece.
if (_slist.getSize()==1) { 
if (true) return _tmpregeln;};
_addregel.Mode = BA.ObjectToString(_slist.Get((int) (0)));
_addregel.Name = BA.ObjectToString(_slist.Get((int) (1)));
_addregel.Time = BA.ObjectToString(_slist.Get((int) (2)));
_addregel.Value = BA.ObjectToString(_slist.Get((int) (3)));
_addregel.ValueMode = BA.ObjectToString(_slist.Get((int) (4)));
_tmpregeln.Add((Object)(_addregel));
 }
};
if (true) return _tmpregeln;
 }
return null;
}
/**
 * Clears the stored rules. Resetting the cache afterwards makes the next read parse the now empty
 * string, which gives an empty list.
 */
public String  _reset() throws Exception{
_savesetting("");
_tmpregeln = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Saves the serialized rules by updating the existing settings row. No row is inserted, so the row
 * must already exist for the value to be kept.
 */
public String  _savesetting(String _settingstring) throws Exception{
String _sql = "";
// Single quotes are doubled so that the value stays inside the SQL string literal. Example: it's
// becomes it''s.
_sql = "UPDATE "+_tablesettings+" SET Value='"+_settingstring.replace("'","''")+"' WHERE Option='"+_settingname+"'";
_global._mysql._exec(_sql);
return "";
}
/**
 * Replaces the first rule named _name with _newregel, or appends _newregel if there is no such
 * rule. The duplicate check and the "0" defaults of _addregel apply only when the list is empty.
 */
public boolean  _setregel(velveto.Verdienstplaner.clsxtraday._strudayruleitem _newregel,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
int _index = 0;
int _i = 0;
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln = _getregeln();
// With no rules stored, the call is handed to _addregel, and the result of _addregel is ignored
// because this path always returns True.
if (_regeln.getSize()==0) { 
_addregel(_newregel);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_index = (int) (-1);
{
final int step8 = 1;
final int limit8 = (int) (_regeln.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
if ((((clsxtraday._strudayruleitem)(_regeln.Get(_i))).Name).equals(_name)) { 
_index = _i;
if (true) break;
 };
 }
};
// The replacement keeps the rule's position, so the 1-based id from _getidfromregel stays the same
// even if the new rule has another Name.
if (_index>-1) { 
_regeln.Set(_index,(Object)(_newregel));}
else {
_regeln.Add((Object)(_newregel));
 };
_writeregeln(_regeln);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }
return false;
}
/**
 * Opens this class's database connection on the active database file of the current user, in the
 * app's internal directory.
 */
public String  _start() throws Exception{
velveto.Verdienstplaner.clsuser _myuser = null;
_myuser = _global._getusercls(getActivityBA());
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_myuser._getactdatabase(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Serializes the list as Mode$Name$Time$Value$ValueMode per rule, joined with "|", and leaves out
 * rules named "DEL". Example: rules A and DEL and B give "…A…|…B…".
 */
public String  _writeregeln(anywheresoftware.b4a.objects.collections.List _currentregeln) throws Exception{
String _sstring = "";
velveto.Verdienstplaner.clsxtraday._strudayruleitem _regel = null;
int _imax = 0;
int _i = 0;
_sstring = "";
_imax = _currentregeln.getSize();
{
final int step5 = 1;
final int limit5 = (int) (_imax-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_regel = (_strudayruleitem)(_currentregeln.Get(_i));
if ((_regel.Name).equals("DEL")) { 
if (true) continue;};
// The first rule written gets no leading "|", so the string never starts with a separator.
if ((_sstring).equals("")) { 
_sstring = _regel.Mode+"$"+_regel.Name+"$"+_regel.Time+"$"+_regel.Value+"$"+_regel.ValueMode;}
else {
_sstring = _sstring+"|"+_regel.Mode+"$"+_regel.Name+"$"+_regel.Time+"$"+_regel.Value+"$"+_regel.ValueMode;};
 }
};
// Saving comes before the cache reset, so the next read parses the string that was just written.
_savesetting(_sstring);
// uninitialized list forces ReadRegeln to reload from the database
_tmpregeln = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Always answers that no sub of that name exists, after recording the sender for BA.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One day rule. All five fields are strings that also hold numeric values such as Time and Value,
 * and the order in which they are serialized is fixed by _writeregeln and _readregeln.
 */
public static class _strudayruleitem{
public boolean IsInitialized;
public String Mode;
public String Name;
public String Time;
public String Value;
public String ValueMode;
/**
 * Sets every field to "", unlike a plain new instance, whose fields stay null.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Mode = "";
Time = "";
Value = "";
ValueMode = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This connection is used for reading the setting, while _savesetting writes through
 * _global._mysql.
 */
public anywheresoftware.b4a.sql.SQL _mysql = null;
public String _tablesettings = "";
public String _settingname = "";
/**
 * Copy of the mode labels, filled from _lstallemodis during _initialize.
 */
public anywheresoftware.b4a.objects.collections.List _listemodis = null;
/**
 * Translated mode labels; the position of each label is the mode id used by _getidtoname and
 * _getnametoid.
 */
public anywheresoftware.b4a.objects.collections.List _lstallemodis = null;
/**
 * Cache of the parsed rules. While it is uninitialized, _readregeln reloads from the database.
 */
public anywheresoftware.b4a.objects.collections.List _tmpregeln = null;
public String _text_stundenlohn_uberschreiben = "";
public String _text_tagespauschale = "";
public String _text_schichtzuschlag_hinzufuegen = "";
public String _text_kein_schichtzuschlag = "";
public String _text_schichtzuschlag_veraendern = "";
public String _text_uberstunden_uhrzeit = "";
public String _text_nicht_uberstunden = "";
public String _text_zeitkonto_uhrzeit = "";
public String _text_nicht_zeitkonto = "";
public String _text_spesen = "";
public String _text_schichtregel = "";
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
/**
 * Shared module that supplies translations, the database helper used for saving and the web-sync
 * flag.
 */
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
public velveto.Verdienstplaner.mnumain _mnumain = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public velveto.Verdienstplaner.dateutils _dateutils = null;
public velveto.Verdienstplaner.svcwebsync _svcwebsync = null;
public velveto.Verdienstplaner.ocolor _ocolor = null;
public velveto.Verdienstplaner.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.Verdienstplaner.ohelp _ohelp = null;
public velveto.Verdienstplaner.ointerval _ointerval = null;
public velveto.Verdienstplaner.widgetservice _widgetservice = null;
public velveto.Verdienstplaner.svcwecker _svcwecker = null;
public velveto.Verdienstplaner.svcalarm _svcalarm = null;
public velveto.Verdienstplaner.oresults _oresults = null;
public velveto.Verdienstplaner.svcgcal _svcgcal = null;
public velveto.Verdienstplaner.starter _starter = null;
public velveto.Verdienstplaner.ofeiertage _ofeiertage = null;
public velveto.Verdienstplaner.mnuschichten _mnuschichten = null;
public velveto.Verdienstplaner.oxtrasetting _oxtrasetting = null;
public velveto.Verdienstplaner.wringtoneedit _wringtoneedit = null;
public velveto.Verdienstplaner.osynchronisation _osynchronisation = null;
public velveto.Verdienstplaner.osupport _osupport = null;
public velveto.Verdienstplaner.xbackup _xbackup = null;
public velveto.Verdienstplaner.owizard _owizard = null;
public velveto.Verdienstplaner.odayrulesedit _odayrulesedit = null;
public velveto.Verdienstplaner.uusers _uusers = null;
public velveto.Verdienstplaner.oschichtzuschlag _oschichtzuschlag = null;
public velveto.Verdienstplaner.ospeziellesachen _ospeziellesachen = null;
public velveto.Verdienstplaner.ofeiertageedit _ofeiertageedit = null;
public velveto.Verdienstplaner.oschichtedit _oschichtedit = null;
public velveto.Verdienstplaner.oxubersicht _oxubersicht = null;
public velveto.Verdienstplaner.olayoutedit _olayoutedit = null;
public velveto.Verdienstplaner.xnumberdialog _xnumberdialog = null;
public velveto.Verdienstplaner.ospesen _ospesen = null;
public velveto.Verdienstplaner.wweckeroverview _wweckeroverview = null;
public velveto.Verdienstplaner.uusersetting _uusersetting = null;
public velveto.Verdienstplaner.osonderzahlungen _osonderzahlungen = null;
public velveto.Verdienstplaner.oxinfo _oxinfo = null;
public velveto.Verdienstplaner.xshiftstart _xshiftstart = null;
public velveto.Verdienstplaner.ozeitkonto _ozeitkonto = null;
public velveto.Verdienstplaner.ofailure _ofailure = null;
public velveto.Verdienstplaner.odayrulesoverview _odayrulesoverview = null;
public velveto.Verdienstplaner.odayedit _odayedit = null;
public velveto.Verdienstplaner.ouberstunden _ouberstunden = null;
public velveto.Verdienstplaner.ourlaubstage _ourlaubstage = null;
public velveto.Verdienstplaner.modwidget _modwidget = null;
public velveto.Verdienstplaner.mcontrols _mcontrols = null;
public velveto.Verdienstplaner.oprovision _oprovision = null;
public velveto.Verdienstplaner.wweckervorlage _wweckervorlage = null;
public velveto.Verdienstplaner.widgetservice1 _widgetservice1 = null;
public velveto.Verdienstplaner.wscreenwecker _wscreenwecker = null;
public velveto.Verdienstplaner.wweckersettings _wweckersettings = null;
public velveto.Verdienstplaner.xtagesansicht _xtagesansicht = null;
public velveto.Verdienstplaner.wringtoneoverview _wringtoneoverview = null;
public velveto.Verdienstplaner.oxtraschichtedit _oxtraschichtedit = null;
public velveto.Verdienstplaner.ospesenvorlage _ospesenvorlage = null;
public velveto.Verdienstplaner.emusic _emusic = null;
public velveto.Verdienstplaner.oconnection _oconnection = null;
public velveto.Verdienstplaner.uihelper _uihelper = null;
public velveto.Verdienstplaner.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.Verdienstplaner.omusicchoose _omusicchoose = null;
public velveto.Verdienstplaner.xhelp _xhelp = null;
public velveto.Verdienstplaner.okumulative _okumulative = null;
public velveto.Verdienstplaner.svcwidgetrefresh _svcwidgetrefresh = null;
public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
public velveto.Verdienstplaner.ostatistik _ostatistik = null;
}
