/*
 * Searches external storage for files whose names match a phrase, then hands the list of full
 * paths to a caller. _search or _search2 first store the phrase and the exact and case flags in
 * fields, lowercasing the phrase unless the search is case-sensitive. _find then walks the folder
 * tree recursively and reads those fields on every level, while _isnameok prunes system, hidden
 * and map-cache folders. _initialize must run first, because it creates the ba context and stores
 * the module that _search reports back to.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.reflect.Method;
import java.util.HashMap;

public class search extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. It is filled from the first instance's class and
     * passed into each later BA, so the reflective scan happens once.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.search");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the class_globals sub is called by reflection; otherwise it is raised as
        // an event. Either way, the search fields below are reset on every initialization.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.search.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Receiver of the Search_Results callback in _search; set by _initialize.
 */
public Object _mymodule = null;
/**
 * Search state shared between _search or _search2 and the recursive _find. Every level of the
 * recursion reads the same values, and the phrase is held already lowercased when _iscase is
 * false.
 */
public String _phrase = "";
/**
 * When true, a name must equal a '|' alternative; when false, it only has to contain it. It has no
 * effect on phrases containing '*'.
 */
public boolean _isexact = false;
/**
 * When false, the phrase and each file name are compared in lowercase.
 */
public boolean _iscase = false;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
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
public String  _class_globals() throws Exception{
_mymodule = new Object();
_phrase = "";
_isexact = false;
_iscase = false;
return "";
}
// Recursively collects the files below the folder that match the phrase
public List  _find(String _folder) throws Exception{
String _filename = "";
List _result2 = null;
List _result = null;
// The list is created before the try, so a failure still returns what was gathered so far, or an
// empty list.
_result = new List();
_result.Initialize();
try { 
_result2 = new List();
_result2 = File.ListFiles(_folder);
// An uninitialized list from File.ListFiles means the folder could not be listed, so it
// contributes nothing.
if (_result2.IsInitialized()==__c.False) { 
if (true) return _result;};
{
final BA.IterableList group9 = _result2;
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_filename = BA.ObjectToString(group9.Get(index9));
// Rejected entries are neither matched nor descended into, so a rejected folder hides its whole
// subtree.
if (_isnameok(_folder,_filename)==__c.False) { 
if (true) continue;};
if (File.IsDirectory(_folder,_filename)) { 
// Folders are never added themselves; only their matching files are appended, in the order the
// recursion returns them.
final BA.IterableList group14 = _find(_folder+"/"+_filename);
final int groupLen14 = group14.getSize();
for (int index14 = 0;index14 < groupLen14;index14++){
_result.Add(group14.Get(index14));
 }
;
 }else {
// With an empty phrase every file matches, and its full path is added.
if ((_phrase).equals("")) { 
_result.Add((Object)(_folder+"/"+_filename));
 }else if(_phrase.indexOf("*")>-1) { 
// With a wildcard phrase, names containing -journal are left out.
if (_filename.indexOf("-journal")>-1) { 
if (true) continue;};
// Each '*'-separated part must occur somewhere in the name, in any order. Example: for the phrase
// plan*pdf, the name Plan_Mai.pdf is lowercased to plan_mai.pdf, which contains both plan and pdf,
// so it is added.
final String[] _strings = Regex.Split("\\*",_phrase);
List _results = new List();
_results.Initialize();
{
final int groupLen22 = _strings.length;
for (int index22 = 0;index22 < groupLen22;index22++){
if ((_iscase ? _filename : _filename.toLowerCase()).indexOf(BA.ObjectToString(_strings[index22]))>-1) { 
_results.Add((Object)(__c.True));}
else {
_results.Add((Object)(__c.False));
 };
 }
};
// every part of the phrase has to occur in the file name
if (_results.IndexOf((Object)(__c.False))==-1) { 
_result.Add((Object)(_folder+"/"+_filename));
 };
_results.setObject((java.util.List) Common.Null);
 }else {
// "|" separates alternatives. A name that matches several alternatives is added only once.
final String[] group28 = Regex.Split("\\|",_phrase);
final int groupLen28 = group28.length;
final int sizeBefore28 = _result.getSize();
// The loop condition stops at the first alternative that added the name. Example: in contains mode
// with the phrase backup|db and the name backup.db, backup matches and the size grows, so db is
// never tested.
for (int index28 = 0;index28 < groupLen28 && _result.getSize()==sizeBefore28;index28++){
String _phrasepart = group28[index28];
if (_isexact) { 
if (_iscase) { 
if ((_filename).equals(_phrasepart)) { 
_result.Add((Object)(_folder+"/"+_filename));};
 }else {
if (_filename.equalsIgnoreCase(_phrasepart)) { 
_result.Add((Object)(_folder+"/"+_filename));};
 };
 }else {
if (_iscase) { 
if (_filename.contains(_phrasepart)) { 
_result.Add((Object)(_folder+"/"+_filename));};
 }else {
// Only the name is lowercased here; the part is already lowercase because _search and _search2
// lowercased the whole phrase.
if (_filename.toLowerCase().contains(_phrasepart)) { 
_result.Add((Object)(_folder+"/"+_filename));};
 };
 };
 }
};
 };
 }
};
 } 
       catch (Exception e15) {
			// Any exception ends the scan of this folder. It is recorded on ba, the global warning
			// flag for external writes is raised, and the partial list is returned, so a parent
			// folder goes on with its remaining entries.
			ba.setLastException(e15);global._showwarningexternwrite = true;
 };
return _result;
}
public String  _initialize(BA _ba,Object _module) throws Exception{
// Creates the BA context that callSub and the callbacks depend on, so this must come before any
// search.
innerInitialize(_ba);
_mymodule = _module;
return "";
}
// System, hidden and map cache entries are skipped
public boolean  _isnameok(String _basefolder,String _n) throws Exception{
boolean _match = false;
_match = false;
// The tests run in order and the first hit decides. The Android/ test looks at the parent path
// with a trailing slash, so entries directly inside a folder named Android pass it, and only
// entries one level deeper are rejected.
if (_basefolder.indexOf("Android/")>-1) { 
_match = __c.False;
 }else if((_n.substring((int) (0),(int) (1))).equals(".")) { 
_match = __c.False;
 }else if((_n.substring((int) (0),(int) (1))).equals("/.")) { 
_match = __c.False;
 }else if(_basefolder.indexOf("/Google")>-1) { 
_match = __c.False;
 }else if(_basefolder.indexOf("osmdroid")>-1) { 
_match = __c.False;
 }else {
_match = __c.True;
 };
return _match;
}
public String  _search(String _basefolder,String _phrase,boolean _isexact,boolean _iscase) throws Exception{
// the search always starts at the external root folder
_basefolder = File.getDirRootExternal();
this._isexact = _isexact;
this._iscase = _iscase;
if (this._iscase) { 
this._phrase = _phrase;}
else {
this._phrase = _phrase.toLowerCase();
};
// The whole walk runs synchronously in this call. Only when it is done is Search_Results called on
// _mymodule with the full list.
__c.CallSubNew2(ba,_mymodule,"Search_Results",(Object)(_find(_basefolder)));
return "";
}
public String  _search2(String _basefolder,String _phrase,boolean _isexact,boolean _iscase,String _mymod,String _sigsub) throws Exception{
List _results = null;
this._isexact = _isexact;
this._iscase = _iscase;
if (this._iscase) { 
this._phrase = _phrase;}
else {
this._phrase = _phrase.toLowerCase();
};
_results = new List();
// Unlike _search, this walk starts at the relative path sdcard, and every found path is built from
// that prefix.
_results = _find("sdcard");
// The list is posted with CallSubDelayed2 to the sub named by _sigsub in the module named _mymod,
// so it arrives later through the message queue rather than inside this call.
__c.CallSubDelayed2(ba,_mymod,_sigsub,(Object)(_results));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is served by name here: the sender is stored and SubNotFound is returned, which leaves
// the lookup to the BA framework.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
