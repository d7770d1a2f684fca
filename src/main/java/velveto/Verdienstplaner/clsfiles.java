/*
 * Searches the device file system from the start folder in _current and returns matching file
 * paths, or the folders holding them, as a List. Setters fix the start folder, the search phrase
 * and a per-folder match cap. _searchdevicefiles and _searchdevicefolders run _dosearch, which
 * calls _find, and _find recurses into subfolders while _issubfolder is true. The phrase picks the
 * match rule: "|"-separated parts matched case-insensitively against the full path, or
 * "*"-separated parts that must all occur in the file name. _currentfolders separately lists only
 * the direct subfolders of _current.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsfiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	/**
	 * Per-folder match cap. The default -1 never equals the counter in _find, which starts at 0
	 * and only grows, so no cap applies.
	 */
	public int _mysearchdeep = 0;
	/**
	 * Search phrase. The class default "" makes _find add every file, while _setsearchstring turns
	 * "" into "*".
	 */
	public String _phrase = "";
	/**
	 * When true, results hold each matching file's containing folder instead of the file path.
	 */
	public boolean _onlyfolders = false;
	/**
	 * Start folder of every search; the default is "mnt".
	 */
	public String _current = "";
	public List _resultlist = null;
	/**
	 * While true, _find descends into subfolders. _currentfiles sets it false, and no shown code
	 * sets it back.
	 */
	public boolean _issubfolder = false;
	public b4a.example.iimage _iimage = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
    /**
     * Sub table shared by all instances, filled by reflection on first use and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsfiles");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsfiles.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public String  _class_globals() throws Exception{
_mysearchdeep = (int) (-1);
_phrase = "";
_onlyfolders = false;
_current = "mnt";
_resultlist = new List();
_issubfolder = __c.True;
return "";
}
/**
 * Searches only the files directly in _current. The flag it clears stays cleared, so later
 * searches on this instance stay flat too.
 */
public List  _currentfiles() throws Exception{
_issubfolder = __c.False;
return _find(_current);
}
/**
 * Returns names, not full paths, of the folders directly inside _current. An unreadable folder
 * gives an empty list.
 */
public List  _currentfolders() throws Exception{
List _sr = null;
List _jo = null;
int _i = 0;
_sr = new List();
_jo = __c.File.ListFiles(_current);
_sr.Initialize();
if (_jo.IsInitialized()==__c.False) { 
return _sr;
 };
{
final int step4 = 1;
final int limit4 = (int) (_jo.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
if (__c.File.IsDirectory(_current,BA.ObjectToString(_jo.Get(_i)))) { 
_sr.Add(_jo.Get(_i));
 };
 }
};
return _sr;
}
/**
 * Searches from _current with the phrase held in _phrase; the _sp argument is not read.
 */
public List  _dosearch(String _sp) throws Exception{
List _myresultlist = null;
_myresultlist = new List();
return _find(_current);
}
/**
 * Recursive search of _path that adds subfolder hits at the point where the subfolder appears in
 * the listing. Folders themselves are never added, only files or, with _onlyfolders, their parent
 * path.
 */
public List  _find(String _path) throws Exception{
List _myresultlist = null;
// Counts the matches added by the "|" rule in this call only, so the _mysearchdeep cap starts
// again in each subfolder.
int _ioverallfilescount = 0;
List _sr2 = null;
List _jo = null;
int _u2 = 0;
String _name = "";
boolean _test = false;
int _i = 0;
String[] _a = null;
String _r = "";
List _c1 = null;
_myresultlist = new List();
_myresultlist.Initialize();
_sr2 = new List();
_jo = new List();
_jo = __c.File.ListFiles(_path);
// An unreadable or missing folder yields an empty list rather than an error.
if (_jo.IsInitialized()==__c.False) { 
if (true) return _myresultlist;
 };
{
final int step6 = 1;
final int limit6 = (int) (_jo.getSize()-1);
for (_u2 = (int) (0) ; (step6 > 0 && _u2 <= limit6) || (step6 < 0 && _u2 >= limit6) ; _u2 = ((int)(0 + _u2 + step6)) ) {
_name = BA.ObjectToString(_jo.Get(_u2));
_test = _isnameok(_path,_name);
if (_test==__c.True) { 
// Directories are descended into before the cap check, so the cap never stops recursion.
if (__c.File.IsDirectory(_path,_name)==__c.True) { 
_sr2 = new List();
if (_issubfolder==__c.True) { 
_sr2 = _find(_path+"/"+_name);
if (_sr2.getSize()>0) { 
{
final int step15 = 1;
final int limit15 = (int) (_sr2.getSize()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ; _i = ((int)(0 + _i + step15)) ) {
_myresultlist.Add(_sr2.Get(_i));
 }
};
 };
 };
 }else {
// With _mysearchdeep 2, once two files in this folder have matched, every later file here is
// skipped.
if (_ioverallfilescount==_mysearchdeep) { 
if (true) continue;};
if ((_phrase).equals("")) { 
_myresultlist.Add(_raiseevent(_path,_name));
if (true) continue;
 };
// without "*" the phrase holds "|" separated parts, one of them has to occur in the path
if (_phrase.indexOf("*")<=-1) { 
_a = __c.Regex.Split("\\|",_phrase);
{
final String[] group30 = _a;
final int groupLen30 = group30.length
;int index30 = 0;
;
for (; index30 < groupLen30;index30++){
_r = group30[index30];
// This test is case-insensitive on the full path, so the phrase "backup|.DB" matches
// "/mnt/sdcard/backup/a.txt" through its folder name.
if ((_path+"/"+_name).toLowerCase().indexOf(_r.toLowerCase())>-1) { 
_myresultlist.Add(_raiseevent(_path,_name));
if (_ioverallfilescount>-1) { 
_ioverallfilescount = (int) (_ioverallfilescount+1);};
// Stops after the first matching part, so a file is added once even when several parts match.
if (true) break;
 };
 }
};
 }else {
// with "*" every part of the phrase has to occur in the file name
if (_name.indexOf("-journal")>-1) { 
// Names containing "-journal" are skipped only in this "*" mode.
if (true) continue;};
_a = __c.Regex.Split("\\*",_phrase);
_c1 = new List();
_c1.Initialize();
{
final String[] group37 = _a;
final int groupLen37 = group37.length
;int index37 = 0;
;
for (; index37 < groupLen37;index37++){
_r = group37[index37];
// The test is case-sensitive and ignores order: "lohn*.db" matches "2016lohn.db". Empty parts
// always count as found because indexOf("") is 0, so the phrase "*" matches every file that is not
// skipped.
if (_name.indexOf(BA.ObjectToString(_r))>-1) { 
_c1.Add((Object)(__c.True));
 }else {
_c1.Add((Object)(__c.False));
 };
 }
};
// The file is added only when no part was missing.
if (_c1.IndexOf((Object)(__c.False))==-1) { 
_myresultlist.Add(_raiseevent(_path,_name));};
_c1.setObject((java.util.List)(__c.Null));
 };
 };
 };
 }
};
return _myresultlist;
}
public String  _getcurrentdir() throws Exception{
return _current;
}
public int  _getdeepoffiles() throws Exception{
return _mysearchdeep;
}
/**
 * Strips everything up to the last "/": "/mnt/a/b.txt" gives "b.txt". Without a "/" the prefix is
 * empty and the string comes back unchanged.
 */
public String  _getfilename(String _path) throws Exception{
return _path.replace(_path.substring((int) (0),_path.lastIndexOf("/")+1),"");
}
/**
 * Returns everything before the last "/": "/mnt/a/b.txt" gives "/mnt/a". A string without "/"
 * throws StringIndexOutOfBoundsException.
 */
public String  _getpath(String _path) throws Exception{
return _path.substring((int) (0),_path.lastIndexOf("/"));
}
public String  _getsearchstring() throws Exception{
return _phrase;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Accepts every entry, so _find filters only by the phrase.
 */
public boolean  _isnameok(String _name1,String _name2) throws Exception{
return __c.True;
}
/**
 * With _onlyfolders set, a folder is returned once per matching file inside it, so a folder with
 * three hits appears three times.
 */
public String  _raiseevent(String _path,String _name) throws Exception{
if (_onlyfolders==__c.True) { 
return _path;}
else {
return _path+"/"+_name;}
}
public List  _searchdevicefiles() throws Exception{
List _sr = null;
_sr = _dosearch(_phrase);
return _sr;
}
public List  _searchdevicefolders() throws Exception{
List _sr = null;
// The flag is set only for this search and cleared afterwards, so file searches keep returning
// full paths.
_onlyfolders = __c.True;
_sr = new List();
_sr = _dosearch(_phrase);
_onlyfolders = __c.False;
return _sr;
}
public String  _setcurrentdir(String _p) throws Exception{
// "" selects the external storage root.
if ((_p).equals("")) { 
_p = __c.File.getDirRootExternal();};
_current = _p;
return "";
}
public String  _setdeepoffiles(int _imysearchdeep) throws Exception{
// -1 removes the cap. A cap of 0 equals the counter's start value, so every file is skipped and
// only folders are descended into.
_mysearchdeep = _imysearchdeep;
return "";
}
public String  _setsearchstring(String _w) throws Exception{
// "" becomes "*", so an empty search string matches every file except "-journal" names, unlike the
// class default "", which also keeps those.
if ((_w).equals("")) { 
_w = "*";};
_phrase = _w;
return "";
}

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
