package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	BA activityBA;

	public static String _monat = "";
	public static String _jahr = "";
	public static int _last_label_pool_id = 0;
	public static int _color_font_standard = 0;
	public static int _font_size_standard = 0;
	public static boolean _jumpedintodialog = false;
	public static boolean _anythingwaschangedfailure = false;
	public static String _lastsollzeitkonto = "";
	public velveto.Verdienstplaner.clsinterface _txtsollzeitkonto = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pushedpanel = null;
	public velveto.Verdienstplaner.global _global = null;
	public velveto.Verdienstplaner.mnumain _mnumain = null;
	public velveto.Verdienstplaner.ofinanzeinstellungen _ofinanzeinstellungen = null;
	public velveto.Verdienstplaner.ofeiertage _ofeiertage = null;
	public velveto.Verdienstplaner.mnuschichten _mnuschichten = null;
	public velveto.Verdienstplaner.oschichtzuschlag _oschichtzuschlag = null;
	public velveto.Verdienstplaner.ospeziellesachen _ospeziellesachen = null;
	public velveto.Verdienstplaner.oxubersicht _oxubersicht = null;
	public velveto.Verdienstplaner.ospesen _ospesen = null;
	public velveto.Verdienstplaner.oxinfo _oxinfo = null;
	public velveto.Verdienstplaner.ozeitkonto _ozeitkonto = null;
	public velveto.Verdienstplaner.ouberstunden _ouberstunden = null;
	public velveto.Verdienstplaner.ourlaubstage _ourlaubstage = null;
public static String  _exportexcelfile() throws Exception{
String _strubertragungpfad = "";
String _strdateiname = "";
velveto.Verdienstplaner.clsexcelexport _objexcelexport = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _sendfileuri = null;
anywheresoftware.b4j.object.JavaObject _mreflection = null;
anywheresoftware.b4a.objects.IntentWrapper _mexcelviewerintent = null;
anywheresoftware.b4j.object.JavaObject _voidresult2 = null;
anywheresoftware.b4j.object.JavaObject _mchooser = null;
_strubertragungpfad = new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal("shared");
_sendfileuri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// File name: "<month name> <year>.xls"
_strdateiname = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int)(Double.parseDouble(_monat)-1.0)))+" "+_jahr+".xls";
_objexcelexport = new velveto.Verdienstplaner.clsexcelexport();
_objexcelexport._initialize(processBA,mostCurrent._result,_strubertragungpfad,_strdateiname);
_objexcelexport._start();
try {
// Failures of the extra copy to the root folder are only logged, and the export continues.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Excelexport");
anywheresoftware.b4a.keywords.Common.File.Copy(_strubertragungpfad,_strdateiname,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_strdateiname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// The shared file points at the copy in _strubertragungpfad, not the one in the root folder, so
// sharing still works when the copy above fails.
_sendfileuri.setObject((android.net.Uri)(mostCurrent._global._createfileprovideruri(mostCurrent.activityBA,_strubertragungpfad,_strdateiname)));
_mreflection = new anywheresoftware.b4j.object.JavaObject();
_mreflection.InitializeContext(processBA);
_mexcelviewerintent = new anywheresoftware.b4a.objects.IntentWrapper();
_mexcelviewerintent.setObject((android.content.Intent)(_mreflection.RunMethod("ExportXLS",new Object[]{(Object)("Excel Export.xls")})));
_voidresult2 = new anywheresoftware.b4j.object.JavaObject();
// This wraps the same intent object, so the extra added below ends up on the intent that is handed
// to the chooser.
_voidresult2.setObject((java.lang.Object)(_mexcelviewerintent.getObject()));
// Attach the exported file to the intent
_voidresult2.RunMethod("putExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_sendfileuri.getObject())});
_mchooser = new anywheresoftware.b4j.object.JavaObject();
_mchooser.InitializeContext(processBA);
_mchooser.RunMethod("StartChooser",new Object[]{(Object)(_mexcelviewerintent.getObject())});
return "";
}
public static String  _fehlerdialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pushedpanel = _panel;
// This color marks the pressed panel as the current one.
mostCurrent._pushedpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(43),(int)(111),(int)(196)));
// This is set before the tag is checked, so it is true even when no screen gets opened.
_jumpedintodialog = anywheresoftware.b4a.keywords.Common.True;
// The panel's tag selects the screen where the failure can be corrected
final int switchVar = BA.switchObjectToInt(_panel.getTag(),0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17);
switch (switchVar) {
case 0: {
mostCurrent._ouberstunden._highlight_sollstunden = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 1: {
mostCurrent._ofinanzeinstellungen._hightlight_kv = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mnuschichten.getObject()));
 break; }
case 3: {
mostCurrent._global._viewmode = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 6: {
mostCurrent._oxubersicht._showmonth = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._oxubersicht._strschichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mnumain.getObject()));
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 11: {
mostCurrent._oschichtzuschlag._show_besteuerung = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 12: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break; }
case 13: {
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospesen.getObject()));
 break; }
case 14: {
mostCurrent._global._viewmode = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospeziellesachen.getObject()));
 break; }
case 15: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 16: {
mostCurrent._oschichtzuschlag._show_besteuerung = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 17: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break; }
default:
 break;
}
;
// This is also set for an unmatched tag, as if a correction screen had been visited.
_anythingwaschangedfailure = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _fehlerhide_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pushedpanel = _panel;
mostCurrent._pushedpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(43),(int)(111),(int)(196)));
// The tag is appended without checking for duplicates, so hiding the same failure twice stores it
// twice.
mostCurrent._lstfehlerhided.Add(_panel.getTag());
// Count is lowered by one per hide and has no lower bound.
mostCurrent._mapfailures.Put((Object)("Count"),(Object)(BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))-1));
// Persist the list of hidden failures
velveto.Verdienstplaner.clssql._strushowsettings _strushowsettings = mostCurrent._global._mysql._getshowsettings();
_strushowsettings.lstFailures = mostCurrent._lstfehlerhided;
mostCurrent._global._mysql._setshowsettings(_strushowsettings);
// The timer is created only once, with a 200 ms interval, and is re-enabled on every later hide.
if (mostCurrent._mytimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mytimer.Initialize(processBA,"MyTimer",(long)(200));};
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Accepts a comma or a point as the decimal mark and returns two decimals with a comma. For
 * example "3,456" gives "3,46", "2.5" gives "2,50" and "5" gives "5,00". Non-numeric input throws.
 */
public static String  _formatvalue(String _value) throws Exception{
String[] _strtemp = null;
_strtemp = new String[(int)(0)];
java.util.Arrays.fill(_strtemp,"");
_value = _value.replace(",",".");
_value = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_value),(int)(2)));
_strtemp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_value);
// No point is present when the rounded number has no fractional part.
if (_strtemp.length==1) { 
_value = _value+",00";}
else {
_value = _strtemp[(int)(0)];
if (_strtemp[(int)(1)].length()>=1) { 
// Exactly two decimal places
if (_strtemp[(int)(1)].length()>1) { 
_strtemp[(int)(1)] = _strtemp[(int)(1)].substring((int)(0),(int)(2));
 }else {
_strtemp[(int)(1)] = _strtemp[(int)(1)]+"0";
 };
_value = _value+","+_strtemp[(int)(1)];
 };
if (_value.indexOf(",")==-1) { 
_value = _value+",00";};
 };
return _value;
}
public static String  _formatzeitkontosollstunden(String _value) throws Exception{
boolean _isnegativ = false;
// A "v" anywhere in the value marks it as negative, and it is removed before display.
_isnegativ = _value.indexOf("v")>-1;
_value = _value.replace("v","");
// For a negative value the last known target is shown instead, so "v8" with "7,5" stored displays
// "7,50". An empty stored value leaves the stripped input as it is.
if (_isnegativ && _lastsollzeitkonto.equals("") == false) { 
_value = _formatvalue(_lastsollzeitkonto);};
// The hour mode is set before the value so that the value is shown in that mode.
mostCurrent._txtsollzeitkonto._setmode(mostCurrent._txtsollzeitkonto._mode_hour);
mostCurrent._txtsollzeitkonto._setvalue(_value);
return "";
}
/**
 * Scans every line of every inner list in InfoList and keeps lines that contain the key anywhere,
 * not only at the start. A line such as "X : 12,50 €" yields "12.50".
 */
public static anywheresoftware.b4a.objects.collections.List  _getallentrysfromlist(String _mstrstart) throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.collections.List _mydata = null;
int _i = 0;
int _x = 0;
String _myline = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_mydata = new anywheresoftware.b4a.objects.collections.List();
{
final int step2 = 1;
final int limit2 = (int)(mostCurrent._result.InfoList.getSize()-1);
for (_i = (int)(0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_mydata.setObject((java.util.List)(mostCurrent._result.InfoList.Get(_i)));
{
final int step3 = 1;
final int limit3 = (int)(_mydata.getSize()-1);
for (_x = (int)(0) ; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3))  ) {
_myline = BA.ObjectToString(_mydata.Get(_x));
if (_myline.indexOf(_mstrstart)>-1) { 
// Keep only the numeric value, with a decimal point
_mlist.Add((Object)(_myline.replace(_mstrstart+" : ","").replace(" €","").replace(",",".")));
 };
 }
};
 }
};
return _mlist;
}
/**
 * Adds up all matching values as doubles. With no match the result is "0", and a match that is not
 * numeric throws.
 */
public static String  _getallentryssummary(String _mstrstart) throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
String _value = "";
String _hstrvalue1 = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
_value = BA.NumberToString(0);
_mlist = _getallentrysfromlist(_mstrstart);
{
final anywheresoftware.b4a.BA.IterableList group2 = _mlist;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_hstrvalue1 = BA.ObjectToString(group2.Get(index2));
_value = BA.NumberToString(Double.parseDouble(_value)+Double.parseDouble(_hstrvalue1));
 }
};
return _value;
}
/**
 * _last_label_pool_id is the cursor into the pool. Labels below it have already been handed out,
 * and the pool never holds fewer labels than the cursor counts.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _getlabelfrompool() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
if (mostCurrent._lstlabelpool.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstlabelpool.Initialize();};
// Pool exhausted: create a new label, otherwise reuse and reset the next pooled one
if (mostCurrent._lstlabelpool.getSize()==_last_label_pool_id) { 
_mlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lstlabelpool.Add((Object)(_mlabel.getObject()));
_mlabel.setTextColor(_color_font_standard);
 }else {
// A reused label is taken off its parent and reset to the default text, size, typeface and color,
// so nothing carries over from its earlier use.
_mlabel.setObject((android.widget.TextView)(mostCurrent._lstlabelpool.Get(_last_label_pool_id)));
_mlabel.RemoveView();
_mlabel.setText(BA.ObjectToCharSequence(""));
_mlabel.setTextSize((float)(_font_size_standard));
_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_mlabel.setTextColor(_color_font_standard);
 };
_last_label_pool_id = (int)(_last_label_pool_id+1);
if (_mlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mlabel.Initialize(mostCurrent.activityBA,"");};
return _mlabel;
}
public static String  _getlang(String _filename) throws Exception{
return mostCurrent._global._clsmylang._gettext("HelperView",_filename);
}
public static int  _getmeasurewidthsize(anywheresoftware.b4a.objects.LabelWrapper _labeltometuredtext) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _margin = 0;
try {
// MeasureStringWidth fails while the canvas has not been initialized on a view.
_margin = (int)(mostCurrent._can.MeasureStringWidth(_labeltometuredtext.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_labeltometuredtext.getTextSize()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Canvas not usable yet: initialize it on a temporary panel
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
// The panel is only 2% by 2% of the width. It exists only to give the canvas a view and is removed
// again after measuring.
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_panel.getObject()));
_margin = (int)(mostCurrent._can.MeasureStringWidth(_labeltometuredtext.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_labeltometuredtext.getTextSize()));
_panel.RemoveView();
 };
// padding
_margin = (int)(_margin+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA));
return _margin;
}
}
