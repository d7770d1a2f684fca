/*
 * Looks up translated interface texts in the first sheet of an Excel workbook in the assets
 * folder. _initialize picks a language from the stored app settings, falling back to the device
 * locale, and then _fillids records the first row of each section name. _gettext serves lookups.
 * When the requested section differs from the last one, _loaddata rescans the whole sheet and
 * caches that section's identifiers together with the texts in the current language's column. The
 * cache therefore holds one section at a time, and _gettext is cheapest when calls for the same
 * section come together.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslanguage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
public String _language = "";
/**
 * Language column offset: 1 for German, 2 otherwise. A row's text is read from column 1+_langid.
 */
public int _langid = 0;
public List _lstidnames = null;
public List _lstid = null;
/**
 * Opened on the first _loaddata and kept open, so later section loads reuse the same sheet without
 * reading the file again.
 */
public WorkbookWrapper _rexc = null;
public WorkbookWrapper.SheetWrapper _rtable = null;
public boolean _lang_de = false;
public List _lstindentification = null;
public List _lstresult = null;
/**
 * Section whose rows are currently cached; _gettext reloads only when asked for a different one.
 */
public String _oldact = "";
public boolean _is24format = false;
public String _strpath = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clslanguage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clslanguage.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_language = "de";
_langid = (int) (1);
_lstidnames = new anywheresoftware.b4a.objects.collections.List();
_lstid = new anywheresoftware.b4a.objects.collections.List();
_rexc = new anywheresoftware.b4a.objects.WorkbookWrapper();
_rtable = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_lang_de = anywheresoftware.b4a.keywords.Common.False;
_lstindentification = new anywheresoftware.b4a.objects.collections.List();
_lstresult = new anywheresoftware.b4a.objects.collections.List();
_oldact = "";
_is24format = anywheresoftware.b4a.keywords.Common.False;
_strpath = "xls/language.xls";
return "";
}
/**
 * Builds the distinct section names from column 0 and the row index where each first appears. The
 * IsInitialized check on _lstid makes every later call do nothing. This opens its own workbook
 * rather than _rexc and closes it when done.
 */
public String  _fillids() throws Exception{
String _id = "";
if (_lstid.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.objects.WorkbookWrapper _wb = new anywheresoftware.b4a.objects.WorkbookWrapper();
anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _sheet = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_lstid.Initialize();
_lstidnames.Initialize();
_wb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strpath);
_sheet = _wb.GetSheet((int) (0));
{
final int step8 = 1;
final int limit8 = (int) (_sheet.getRowsCount()-1);
int _row = (int) (0) ;
for ( ;_row <= limit8 ;_row = _row + step8 ) {
_id = "";
_id = _sheet.GetCellValue((int) (0),_row);
// remember the first row of each id
if (_lstidnames.IndexOf((Object)(_id))==-1) { 
_lstidnames.Add((Object)(_id));
_lstid.Add((Object)(_row));
 };
 }
};
_sheet.setObject((jxl.Sheet)(anywheresoftware.b4a.keywords.Common.Null));
_wb.Close();
 };
return "";
}
/**
 * Gets Locale.getDefault().getLanguage() through reflection, which is a lowercase code such as
 * "de".
 */
public String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
/**
 * Returns "notext" when _identi is not in section _act and "notranslation" when its cell for the
 * current language is empty. Example: the row ("main","save","Speichern","Save") gives "Save" when
 * _langid is 2.
 */
public String  _gettext(String _act,String _identi) throws Exception{
int _idx = 0;
String _result = "";
if (_oldact.equals(_act)==anywheresoftware.b4a.keywords.Common.False) { 
_loaddata(_act);
 };
_idx = _lstindentification.IndexOf((Object)(_identi));
if (_idx==-1) { 
_result = "notext";
 }else {
_result = BA.ObjectToString(_lstresult.Get(_idx));
if (_result.equals("")) { 
_result = "notranslation";
 };
 };
return _result;
}
/**
 * Requires global._mysql; it is initialized here if needed. A stored Language of 0 means none has
 * been chosen yet. In that case locale "de" maps to 1 and anything else to 2. Language 1 becomes
 * "de" and 2 becomes "int"; any other value keeps the locale code.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
clssql._struappsettings _settings = null;
_language = _getdefaultlanguage();
if (global._mysql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
global._mysql._initialize(ba);};
_settings = global._mysql._getappsettings();
// no language stored yet: derive it from the device locale
if (_settings.Language==0) { 
if (_language.equals("de")) { 
_settings.Language = (int) (1);
 }else {
_settings.Language = (int) (2);
 };
 };
if (_settings.Language==1) { 
_language = "de";};
if (_settings.Language==2) { 
_language = "int";};
// Only "de" selects German with the 24-hour format. Any other code, including "int" or an unmapped
// locale, gets offset 2 and the 12-hour flag.
switch (BA.switchObjectToInt(_language,"de")) {
case 0: {
_langid = (int) (1);
_lang_de = anywheresoftware.b4a.keywords.Common.True;
_is24format = anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
_langid = (int) (2);
_lang_de = anywheresoftware.b4a.keywords.Common.False;
_is24format = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
_fillids();
return "";
}
/**
 * Clears and refills both lists in step, so index i of _lstindentification matches index i of
 * _lstresult. If an identifier repeats within a section, IndexOf finds its first row.
 */
public String  _loaddata(String _act) throws Exception{
if (_rtable.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_rexc.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strpath);
_rtable = _rexc.GetSheet((int) (0));
 };
if (_lstindentification.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lstindentification.Initialize();
 };
if (_lstresult.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lstresult.Initialize();
 };
_lstindentification.Clear();
_lstresult.Clear();
{
final int step8 = 1;
final int limit8 = (int) (_rtable.getRowsCount()-1);
int _row = (int) (0) ;
for ( ;_row <= limit8 ;_row = _row + step8 ) {
// column 0: section, column 1: identifier, then one column per language
if (_rtable.GetCellValue((int) (0),_row).equals(_act)) { 
_lstindentification.Add((Object)(_rtable.GetCellValue((int) (1),_row)));
_lstresult.Add((Object)(_rtable.GetCellValue((int) (1+_langid),_row)));
 };
 }
};
_oldact = _act;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
