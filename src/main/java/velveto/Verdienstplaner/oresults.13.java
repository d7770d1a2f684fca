package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

public static String _actname = "";
public static String _text_str_filter = "";
public static String _text_export = "";
public static String _text_device_save = "";
public static String _text_export_save = "";
public static String _text_uberstunden = "";
public static String _text_euro = "";
public static String _text_schichtzuschläge = "";
public static String _text_spesen = "";
public static String _text_nachtschichtzuschlag = "";
public static String _text_zeitkonto = "";
public static String _text_auf_brutto = "";
public static String _text_schicht = "";
public static String _text_vormonat = "";
public static String _text_pause = "";
public static String _text_wochentage = "";
public static String _text_zeiten = "";
public static String _text_schichtregel = "";
public static String _text_minuten = "";
public static String _text_alle = "";
public static String _text_feiertagszuschlag = "";
public static String _text_sonntagszuschlag = "";
public static String _text_tagesregel = "";
public static String _text_auf_netto_gerechnet = "";
public static String _text_zuschlag = "";
public static String _text_zeitkonto_brutto = "";
public static String _text_prämie = "";
public static String _text_urlaubsgeld = "";
public static String _text_weihnachtsgeld = "";
public static String _text_zusammenfassung = "";
public static String _text_überstunden_auf_brutto = "";
public static String _text_frühschicht = "";
public static String _text_spätschicht = "";
public static String _text_nachtschicht = "";
public static String _text_krank = "";
public static String _text_urlaub = "";
public static String _text_keine_stundenberechnung = "";
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsteps = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter1 = null;
public static int _color_line = 0;
public anywheresoftware.b4a.objects.PanelWrapper _bgbottompanel = null;
public static int _tmptopauflistung = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panxexport = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public velveto.Verdienstplaner.dateutils _dateutils = null;
/**
 * Rebuilds the whole list from _result.InfoList. Entries before the last are per-day rows; the
 * last entry holds the summary rows. _tmptopauflistung is the running y position, and the panel
 * height is set from it at the end.
 */
public static String  _showauflistung() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _divline = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _result_row = null;
int _step = 0;
anywheresoftware.b4a.objects.collections.List _str_filter = null;
String _key = "";
anywheresoftware.b4a.objects.collections.List _tmpinfolist = null;
anywheresoftware.b4a.objects.PanelWrapper _panx = null;
String _value = "";
String _text = "";
anywheresoftware.b4a.objects.collections.List _tmpfilterlist = null;
int _tmplen = 0;
int _showrow = 0;
String _summe = "0";
 _divline = new anywheresoftware.b4a.objects.PanelWrapper();
 _divline.Initialize(mostCurrent.activityBA,"");
_result_row = new anywheresoftware.b4a.objects.collections.List();
_str_filter = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter));
_key = global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_DATUM");
// Clearing first keeps repeated calls from stacking old rows.
mostCurrent._scrollsteps.getPanel().RemoveAllViews();
anywheresoftware.b4a.objects.collections.List _wochentage = null;
_wochentage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_wochentage));
anywheresoftware.b4a.objects.collections.List _wochentage_sonnenstart = null;
// Weeks starting on Sunday: move the last weekday name to the front
if (global._isstartwithsunday(mostCurrent.activityBA)) { 
_wochentage_sonnenstart = new anywheresoftware.b4a.objects.collections.List();
_wochentage_sonnenstart.Initialize();
// Needs seven weekday names. Example: "Mo|Di|Mi|Do|Fr|Sa|So" becomes So, Mo, Di, Mi, Do, Fr, Sa.
_wochentage_sonnenstart.Add(_wochentage.Get((int) (6)));
for (int _x = 0;_x<=5;_x = _x + 1) {
_wochentage_sonnenstart.Add(_wochentage.Get(_x));
}
}else {
_wochentage_sonnenstart = _wochentage;
};
_tmptopauflistung = (int) (0);
// The last entry of InfoList holds the summary rows
if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_alle)) { 
_tmpfilterlist = new anywheresoftware.b4a.objects.collections.List();
// InfoList must not be empty. With size 0 the index is -1 and Get fails.
_tmpfilterlist.setObject((java.util.List)(mostCurrent._result.InfoList.Get((int) (mostCurrent._result.InfoList.getSize()-1))));
if (_tmpfilterlist.getSize()>0) { 
_addauf(_text_zusammenfassung,anywheresoftware.b4a.keywords.Common.True);
{
final int step404 = 1;
final int limit404 = (int) (_tmpfilterlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit404 ;_i = _i + step404 ) {
_value = BA.ObjectToString(_tmpfilterlist.Get(_i));
_value = _value.replace("Zeitkonto auf Brutto",_text_zeitkonto_brutto);
_value = _value.replace("Überstunden auf Brutto",_text_überstunden_auf_brutto);
_value = _value.replace("Prämie",_text_prämie);
_value = _value.replace("Urlaubsgeld",_text_urlaubsgeld);
_value = _value.replace("Weihnachtsgeld",_text_weihnachtsgeld);
_value = _value.replace("Monatsregel",global._getclslanguage(mostCurrent.activityBA)._gettext("oXTraSetting","TEXT_MONATSREGEL"));
_addauf(_value,anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_divline.getObject()),(int) (0),_tmptopauflistung+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_divline.setColor(_color_line);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 };
{
final int step433 = 1;
// The extra -1 leaves out the last InfoList entry, which holds the summary rows.
final int limit433 = (int) (mostCurrent._result.InfoList.getSize()-1-1);
_i = (int) (0) ;
for (;_i <= limit433 ;_i = _i + step433 ) {
_result_row.setObject((java.util.List)(mostCurrent._result.InfoList.Get(_i)));
_panx = new anywheresoftware.b4a.objects.PanelWrapper();
_panx.Initialize(mostCurrent.activityBA,"");
_showrow = 0;
_tmpinfolist = new anywheresoftware.b4a.objects.collections.List();
_tmpinfolist.Initialize();
// A row with a single element adds no text, but it still gets a divider line below.
if (_result_row.getSize()!=1) { 
{
final int step448 = 1;
final int limit448 = (int) (_result_row.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit448 ;_step = _step + step448 ) {
_text = BA.ObjectToString(_result_row.Get(_step));
// Date header: day, month and year separated by global._seperator
if (_text.startsWith(_key+" :")) { 
_text = _text.replace(_key+" :","");
// global._seperator is used as a regular expression. Parts 0, 1 and 2 are day, month and year.
String[] _datum = anywheresoftware.b4a.keywords.Common.Regex.Split(global._seperator,_text);
int _tmpmonth = (int) (Double.parseDouble(_datum[1]));
int _tmpday = (int) (Double.parseDouble(_datum[0]));
int _tmpyear = (int) (Double.parseDouble(_datum[2]));
// The weekday function returns a 1-based index into the list matching the week start.
String _tmpwochentag = BA.ObjectToString(_wochentage_sonnenstart.Get((int) (dateutils._getwochentagtagesansicht(mostCurrent.activityBA,_tmpday,_tmpmonth,_tmpyear)-1)));
// Weekday names need at least two characters. Monate is 0-based, hence month minus 1.
_addauf(_tmpwochentag.substring((int) (0),(int) (2))+", "+global._format(mostCurrent.activityBA,_tmpday)+". "+BA.ObjectToString(global._date.Monate.Get((int) (_tmpmonth-1))),anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_checkfilter(_text)) { 
// _text_str_filter must split on "|" into at least three parts, because part 2 replaces
// "Arbeitsstunden".
_text = _text.replace("Arbeitsstunden",BA.ObjectToString(_str_filter.Get((int) (2))));
// Order matters because replacements are chained. "Schichtregel" must go before "Schicht", or it
// would become the Schicht text plus "regel". Replacement is case-sensitive, so "Frühschicht" is
// not hit by "Schicht".
_text = _text.replace("Schichtregel",_text_schichtregel);
_text = _text.replace("Schicht",_text_schicht);
_text = _text.replace("VorMonat",_text_vormonat);
_text = _text.replace("Pause",_text_pause+" ");
_text = _text.replace("Zeiten",_text_zeiten);
_text = _text.replace("Zeitkonto",_text_zeitkonto);
_text = _text.replace("Auf Brutto gerechnet",_text_auf_brutto+" h");
_text = _text.replace("Auf Netto gerechnet",_text_auf_netto_gerechnet);
_text = _text.replace("Überstunden",_text_uberstunden);
_text = _text.replace("Spesen",_text_spesen);
_text = _text.replace("Minuten",_text_minuten);
// The three full "Zuschlag …" phrases must come before the bare "Zuschlag". A translated text that
// still contains a later German key is replaced again.
_text = _text.replace("Zuschlag Nachtschichtzuschlag",_text_nachtschichtzuschlag);
_text = _text.replace("Zuschlag Sonntagszuschlag",_text_sonntagszuschlag);
_text = _text.replace("Zuschlag Feiertagszuschlag",_text_feiertagszuschlag);
_text = _text.replace("Zuschlag",_text_zuschlag);
_text = _text.replace("Tagesregel",_text_tagesregel);
_text = _text.replace("Frühschicht",_text_frühschicht);
_text = _text.replace("Spätschicht",_text_spätschicht);
_text = _text.replace("Nachtschicht",_text_nachtschicht);
_text = _text.replace("Krank",_text_krank);
_text = _text.replace("Urlaub",_text_urlaub);
_text = _text.replace("Keine Stundenberechnung",_text_keine_stundenberechnung);
_tmpinfolist.Add((Object)(_text));
_showrow = 1;
 };
 };
 }
};
{
final int step513 = 1;
final int limit513 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit513 ;_step = _step + step513 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_text = _text.replace("Pause",_text_pause+" ");
// The currency is translated here, so the sums below search for _text_euro, not "€".
_text = _text.replace("€",_text_euro);
_addauf(_text,anywheresoftware.b4a.keywords.Common.False);
 }
};
// _panx is a 1dp divider 4dp below the day's rows; the next block starts 2% of the screen height
// further down.
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_panx.getObject()),(int) (0),_tmptopauflistung+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_panx.setColor(_color_line);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Sum the amounts after the ":" of the rows shown for the selected filter
if (_showrow==1) { 
try { if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_schichtzuschläge)) { 
{
final int step529 = 1;
final int limit529 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit529 ;_step = _step + step529 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
if (_text.indexOf(_text_euro)>-1) { 
_text = _text.replace(_text_euro,"");
// Example, assuming _text_euro is "€": "Nachtschicht : 12,50 €" loses "€", and the cut is the
// index of ":" plus 2. That prefix, "Nachtschicht : ", is removed along with all spaces, leaving
// "12.50" to add to _summe. Replacing "," with "." keeps the length, so _tmplen stays valid.
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_text = _text.replace(" ","");
// _summe runs over all days and is carried as a string, starting at "0".
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
 }
};
 };
 } 
       catch (Exception e) {
			// Parse errors in this branch are only recorded and logged, and the loop stops at the
			// failing row. The other sum branches are not wrapped, so their errors leave this
			// method.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Test");
 };
if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_auf_brutto)) { 
{
final int step537 = 1;
final int limit537 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit537 ;_step = _step + step537 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
// No spaces are stripped here. Double.parseDouble ignores leading and trailing whitespace, so the
// space left where the currency was does not matter.
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
// Compared with the literal item text, not a translated string, so it matches only when the
// spinner shows exactly "Auf Netto".
if ((mostCurrent._spifilter1.getSelectedItem()).equals("Auf Netto")) { 
{
final int step549 = 1;
final int limit549 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit549 ;_step = _step + step549 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
if ((mostCurrent._spifilter1.getSelectedItem()).equals("Schichtregeln")) { 
{
final int step558 = 1;
final int limit558 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit558 ;_step = _step + step558 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
 };
 };
 }
};
// A total of exactly zero gives "0" and produces no "Gesamt" row.
if ((_summe).equals("0") == false) { 
_value = _formatvalue(_summe);
_addauf("Gesamt : "+_value+_text_euro,anywheresoftware.b4a.keywords.Common.False);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// Setting the height to the last y position lets the scroll view reach the final row.
mostCurrent._scrollsteps.getPanel().setHeight(_tmptopauflistung);
return "";
}
/**
 * Builds the export panel with a header and two buttons, sized and then left invisible. This
 * method never makes it visible.
 */
public static String  _showexport() throws Exception{
velveto.Verdienstplaner.clsinterface _showexit = null;
int _layout_gap = 0;
int _layout_y = 0;
int _layout_height = 0;
velveto.Verdienstplaner.clsinterface _btnexport = null;
velveto.Verdienstplaner.clsinterface _btnsavelocal = null;
_showexit = new velveto.Verdienstplaner.clsinterface();
_showexit._initialize(mostCurrent.activityBA,"","");
// The gap is 1% of the screen height scaled by TabletRatio. Example: 1920 px and ratio "1.5" give
// 28 px.
_layout_gap = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
_layout_height = (int) (modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_btnexport = new velveto.Verdienstplaner.clsinterface();
_btnsavelocal = new velveto.Verdienstplaner.clsinterface();
mostCurrent._panxexport.Initialize(mostCurrent.activityBA,"panXExport");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panxexport.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._panxexport.BringToFront();
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panxexport.getObject()))),"0001");
// Height 0 for now; it is set once the buttons' bottom is known.
mostCurrent._panxexport.AddView((android.view.View)(_showexit._createheaderline().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
_showexit._setvalue(_text_export);
_layout_y = (int) (_showexit._gettop()+_showexit._getheight()+_layout_gap);
_btnexport._initialize(mostCurrent.activityBA,_actname,"butExportSave");
// Two 44% buttons at 3% and 53% leave 3% margins and a 6% gap: 3 + 44 + 6 + 44 + 3 = 100.
mostCurrent._panxexport.AddView((android.view.View)(_btnexport._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_layout_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),_layout_height);
_btnexport._setmode(_btnexport._mode_nothing);
_btnexport._setvalue(_text_export_save);
_btnsavelocal._initialize(mostCurrent.activityBA,_actname,"butSaveLocal");
mostCurrent._panxexport.AddView((android.view.View)(_btnsavelocal._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (53),mostCurrent.activityBA),_layout_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),_layout_height);
_btnsavelocal._setmode(_btnsavelocal._mode_nothing);
_btnsavelocal._setvalue(_text_device_save);
_layout_y = (int) (_btnsavelocal._gettop()+_btnsavelocal._getheight()+_layout_gap);
// The header background stretches down to the buttons
_showexit._setheight((_btnsavelocal._gettop()+_btnsavelocal._getheight())-_showexit._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Place the panel directly above the bottom panel
mostCurrent._panxexport.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_showexit._gettop()+_showexit._getheight())-mostCurrent._bgbottompanel.getHeight()));
// Brought forward after the export panel so it stays on top of it.
mostCurrent._bgbottompanel.BringToFront();
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
