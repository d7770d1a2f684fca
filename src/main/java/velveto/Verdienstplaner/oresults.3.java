package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
    public static BA processBA;
    BA activityBA;
public static int _top = 0;
public static String _paramminusuberstunden = "";
public static String _paramminuszeitkonto = "";
public static String _monat = "";
public static String _jahr = "";
public static String _text_str_filter = "";
public static String _text_uberstunden = "";
public static String _text_euro = "";
public static String _text_spesen = "";
public static String _text_nachtschichtzuschlag = "";
public static String _text_zeitkonto = "";
public static String _text_alle = "";
public static String _text_feiertagszuschlag = "";
public static String _text_sonntagszuschlag = "";
public static int _color_line = 0;
public static int _color_abschnitt_beschreibung = 0;
public static String _sozialabzüge = "";
public static boolean _showoptions = false;
public static boolean _showexportfield = false;
public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
public velveto.Verdienstplaner.clssql._struzeitkonto _zeitkonto = null;
public velveto.Verdienstplaner.clssql._struueberstunden _uberstunden = null;
public velveto.Verdienstplaner.clssql._struzuschlagverschoben _calcsettings = null;
public velveto.Verdienstplaner.clscalculate _calc = null;
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter2 = null;
public anywheresoftware.b4a.objects.collections.List _lstzuschlaege = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.ohelp _ohelp = null;
/**
 * Appends a heading label (skipped when the text is empty) and a 1-dip separator line to the
 * scroll panel. _top is the shared vertical cursor and must be reset before a fresh layout.
 */
public static String  _addline(String _linetxt) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblxx = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_lblxx = _getlabelfrompool();
// Gap before the heading: 1% of screen height scaled by TabletRatio. With a ratio of 1.5 on 1000
// px, that is 15 px.
_top = (int) (_top+(Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
if ((_linetxt).equals("") == false) { 
_add(_lblxx.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblxx.setText(BA.ObjectToCharSequence(_linetxt));
_lblxx.setTypeface(Common.Typeface.DEFAULT_BOLD);
_lblxx.setTextColor(_color_abschnitt_beschreibung);
_lblxx.setTextSize(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizefastplanningtext));
_lblxx.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblxx.getObject()),BA.ObjectToCharSequence(_lblxx.getText())));
// The cursor moves to the label's bottom so the separator sits right under the measured text.
_top = (int) (_lblxx.getTop()+_lblxx.getHeight());
 };
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_p.setColor(_color_line);
// Leaves half a percent of height after the line before the next row.
_top = (int) (_top+(Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._lastheaderline = _p;
return "";
}
public static String  _alarm_click() throws Exception{
_paintfailurepanel();
return "";
}
/**
 * Returns "Ja" or "Nein". The final return is never reached.
 */
public static String  _boolvalue(boolean _b) throws Exception{
if (_b) { 
if (true) return "Ja";}
else {
if (true) return "Nein";};
return "";
}
public static String  _butcancel_click() throws Exception{
// The button image is swapped before the activity finishes.
mostCurrent._butcancel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._ok_click).getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _butexport_click() throws Exception{
// The options panel and the export panel share panxgray, so the other panel is closed first to
// keep only one open.
if (_showoptions==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showoptions = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus).getObject()));
 };
if (_showexportfield==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showexportfield = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export_off).getObject()));
 }else {
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showexportfield = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export).getObject()));
 };
return "";
}
public static String  _butexportsave_click() throws Exception{
_exportexcelfile();
return "";
}
public static String  _butnextprev_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _curmode = 0;
int _curmonth = 0;
int _curyear = 0;
velveto.Verdienstplaner.global._strudate _d = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag tells the buttons apart: 1 = next month, 2 = previous month
_curmode = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_p.getTag()));
// Navigation is relative to the month shown in the last result, not to _monat and _jahr.
_curmonth = mostCurrent._result.Monat;
_curyear = mostCurrent._result.Jahr;
_d = new velveto.Verdienstplaner.global._strudate();
// Any tag other than 1 or 2 leaves _d as a freshly created strudate, which is then written into
// _monat and _jahr.
switch (_curmode) {
case 1: {
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right_clicked).getObject()));
_d = mostCurrent._dateutils._getnextmonth(mostCurrent.activityBA,_curmonth,_curyear);
 break; }
case 2: {
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left_clicked).getObject()));
_d = mostCurrent._dateutils._getlastmonth(mostCurrent.activityBA,_curmonth,_curyear);
 break; }
}
;
_monat = BA.NumberToString(_d.MonthID);
_jahr = BA.NumberToString(_d.Year);
_refreshcalculation();
return "";
}
public static String  _butok_click() throws Exception{
return "";
}
public static String  _butreset_click() throws Exception{
clssql._strushowsettings _ss = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_ss = mostCurrent._global._mysql._getshowsettings();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Stores an empty failure list, then reloads the failures so the view reflects the reset.
_ss.lstFailures = _lst;
mostCurrent._global._mysql._setshowsettings(_ss);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._global._gettranslate(mostCurrent.activityBA,"HelperView","TEXT_RESET_OK")),anywheresoftware.b4a.keywords.Common.False);
_readfailures();
return "";
}
public static String  _butsavelocal_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
velveto.Verdienstplaner.clspdfexport _c = null;
// Toggles the export panel off, which assumes it is open when this button is pressed.
_butexport_click();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new velveto.Verdienstplaner.clspdfexport();
_pan.Initialize(mostCurrent.activityBA,"");
// The exporter gets a zero-size host panel added to the activity.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_c._initialize(mostCurrent.activityBA,_pan);
// Uses the month and year of the last result, which match _monat and _jahr after _docalc.
_c._showcalculationexport(anywheresoftware.b4a.keywords.Common.True,mostCurrent._result.Monat,mostCurrent._result.Jahr,mostCurrent._calc);
return "";
}
public static String  _butspecial_click() throws Exception{
// Mirrors the export button: closes the export panel before toggling the options panel.
if (_showexportfield==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showexportfield = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export).getObject()));
 };
if (_showoptions==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showoptions = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus_off).getObject()));
 }else {
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showoptions = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus).getObject()));
 };
return "";
}
public static String  _butsteuer_click() throws Exception{
// The view mode must be set before the activity starts so ohelp can read it.
mostCurrent._global._viewmode /*String*/  = BA.NumberToString(3);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ohelp.getObject()));
return "";
}
public static boolean  _checkfilter(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _filters = null;
String _sf = "";
_filters = new anywheresoftware.b4a.objects.collections.List();
// text_str_filter must split on "|" into at least 11 names, because indices up to 10 are read.
// Fewer entries make Get throw on every call.
_filters = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter));
// the cases follow the order of the filter names listed here, not the order in text_str_filter
switch (anywheresoftware.b4a.BA.switchObjectToInt(mostCurrent._spifilter1.getSelectedItem(),BA.ObjectToString(_filters.Get((int) (0))),BA.ObjectToString(_filters.Get((int) (1))),BA.ObjectToString(_filters.Get((int) (2))),BA.ObjectToString(_filters.Get((int) (3))),BA.ObjectToString(_filters.Get((int) (6))),BA.ObjectToString(_filters.Get((int) (4))),BA.ObjectToString(_filters.Get((int) (5))),BA.ObjectToString(_filters.Get((int) (8))),BA.ObjectToString(_filters.Get((int) (9))),_text_zeitkonto,_text_uberstunden,BA.ObjectToString(_filters.Get((int) (10))),_text_spesen)) {
// The first filter name lets every line through.
case 0:
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
// A line counts for this filter only if it contains both "(" and "-".
if (_s.indexOf("(")>-1 && _s.indexOf("-")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 2:
if (_s.indexOf("Arbeitsstunden")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 3:
if (_s.indexOf("Pause")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 4:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.startsWith("Zuschlag ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// The replacements run in sequence, and each later test compares against the already replaced
// value. Move the plain "Feiertagszuschlag" mapping and its leading and trailing spaces change
// which later rule can still match.
_sf = mostCurrent._spifilter2.getSelectedItem();
if ((_sf).equals("Feiertagszuschlag")) { 
_sf = " Feiertagszuschlag ";};
if ((_sf).equals(_text_nachtschichtzuschlag)) { 
_sf = "Zuschlag Nachtschichtzuschlag";};
if ((_sf).equals(_text_sonntagszuschlag)) { 
_sf = "Zuschlag Sonntagszuschlag";};
if ((_sf).equals(_text_feiertagszuschlag)) { 
_sf = "Zuschlag Feiertagszuschlag";};
if (_s.indexOf(_sf)>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
case 5:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.indexOf("Auf Brutto")>-1 || _s.indexOf("(+b)")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_s.indexOf("Auf Brutto")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
case 6:
// The euro text is stripped before matching. _s is a local parameter, so the caller's string keeps
// its euro text.
_s = _s.replace(_text_euro,"");
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.indexOf("Auf Netto")>-1 || _s.indexOf("(+n)")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_s.indexOf("Auf Netto")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
case 7:
if (_s.startsWith("Tagesregel")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 8:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.startsWith("Schichtregel")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_sf = mostCurrent._spifilter2.getSelectedItem();
// The spaces around the shift name stop one name from matching inside a longer one.
if (_s.startsWith("Schichtregel") && _s.indexOf(" "+_sf+" ")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
case 9:
if (_s.startsWith("Zeitkonto ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 10:
if (_s.startsWith("Überstunden ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 11:
if (_s.startsWith("Monatsregel ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 12:
if (_s.startsWith("Spesen ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
// A selection that matches none of the listed names hides every line.
default:
 break;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Recomputes the month held in _monat and _jahr. Either one left empty falls back to the current
 * month or year.
 */
public static String  _docalc() throws Exception{
mostCurrent._clsmonth._initialize(processBA);
if ((_monat).equals("")) { 
_monat = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if ((_jahr).equals("")) { 
_jahr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
// _monat and _jahr are parsed as doubles and then truncated, so "3.0" works but a non-numeric
// string throws.
mostCurrent._clsmonth._setmonth((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
mostCurrent._uberstunden = mostCurrent._global._mysql._getueberstunden();
mostCurrent._zeitkonto = mostCurrent._global._mysql._getzeitkonto();
mostCurrent._calcsettings = mostCurrent._global._mysql._getzuschlagverschoben();
// These fields are static, so they are reset to "0" each run to keep the previous month's
// deductions out.
_paramminusuberstunden = "0";
_paramminuszeitkonto = "0";
// Modes 0 and 3 skip this branch. Mode 3 is handled below, where an "a" marker resets the stored
// value to 0 instead of deducting it.
if (mostCurrent._uberstunden.Mode!=0 && mostCurrent._uberstunden.Mode!=3) { 
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
 };
if (mostCurrent._uberstunden.Mode==3) { 
if (mostCurrent._clsmonth._getuberstundenabgezogen().indexOf("a")>-1) { 
_paramminusuberstunden = "0";
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString(0));
 }else {
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
 };
 };
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
// An "a" prefix clears the stored value to "0" and leaves this month's deduction at "0".
if (mostCurrent._clsmonth._getzeitkontoabgezogen().startsWith("a")) { 
mostCurrent._clsmonth._setzeitkontoabgezogen("0");
 }else {
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
 };
 };
mostCurrent._result = new velveto.Verdienstplaner.clscalculate._strucresult();
mostCurrent._result.Initialize();
mostCurrent._calc = new velveto.Verdienstplaner.clscalculate();
mostCurrent._calc._initialize /*String*/ (processBA,(int) (1),(int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)),(int) (0),(int) (0),(int) (0));
mostCurrent._result = mostCurrent._calc._calc /*velveto.Verdienstplaner.clscalculate._strucresult*/ ();
mostCurrent._lstzuschlaege = mostCurrent._calc._getzuschlaege /*anywheresoftware.b4a.objects.collections.List*/ ();
// The sum is computed only for German. In other languages the static field keeps its last value,
// which is "" on first use. All six result fields must parse as numbers.
if (mostCurrent._global._islanguagegerman /*boolean*/ (mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_sozialabzüge = BA.NumberToString(Double.parseDouble(mostCurrent._result.Steuern)+Double.parseDouble(mostCurrent._result.Soli)+Double.parseDouble(mostCurrent._result.Krankenversicherung)+Double.parseDouble(mostCurrent._result.Rentenversicherung)+Double.parseDouble(mostCurrent._result.Arbeitslosenversicherung)+Double.parseDouble(mostCurrent._result.Pflegeversicherung));
 };
return "";
}
}
