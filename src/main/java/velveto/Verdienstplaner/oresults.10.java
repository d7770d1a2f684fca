package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * This activity shows one month's calculation result. Its static handlers reach the live instance
 * through mostCurrent.
 */
public class oresults extends  Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public PanelWrapper _toppanel = null;
public clsmonthdata _clsmonth = null;
public clscalculate._strucresult _result = null;
public ScrollViewWrapper _scroll = null;
public static int _top = 0;
public PanelWrapper _bgbottompanel = null;
public static boolean _abort = false;
public clsinterface _txtmonat = null;
public clsinterface _txtjahr = null;
public static boolean _show_periodend_shiftalarm = false;
public static String _paramminusuberstunden = "";
public static String _paramminuszeitkonto = "";
public static String _monat = "";
public static String _jahr = "";
public static String _actname = "";
public static int _last_label_pool_id = 0;
public static String _text_zuschlag_ausgezahlt = "";
public static String _text_wait = "";
public static String _text_euro = "";
public static String _text_abbrechen = "";
public static boolean _showoptions = false;
public static boolean _showexportfield = false;
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
public anywheresoftware.b4a.objects.collections.List _lstfehlerhided = null;
public static boolean _anythingwaschangedfailure = false;
public Map _mapfailures = null;
public PanelWrapper _butalarm = null;
public static boolean _dont_activity_resume = false;
public global _global = null;
public modlayout _modlayout = null;
public xnumberdialog _xnumberdialog = null;

public static String  _painttoppanel() throws Exception{
final oresults parent = mostCurrent;
int _height = 0;
int _width_buttons = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _btnprev = null;
_height = (int) (parent._toppanel.getHeight()-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.activityBA)));
// modlayout chooses the button width from two candidates, 12% and 8% of the screen width.
_width_buttons = parent._modlayout._convertdefaultvalue(parent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),parent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),parent.activityBA));
// The panel is cleared first, so repainting does not stack duplicate views.
mostCurrent._toppanel.RemoveAllViews();
// month selector
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,_actname,"MonthChange");
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._txtmonat._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),parent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),parent.activityBA),_height);
mostCurrent._txtmonat._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null))),mostCurrent._lstmonate,mostCurrent._result.Monatsname,"");
mostCurrent._txtmonat._settop((int) ((parent._toppanel.getHeight()/(double)2)-(_height/(double)2)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// year field right of the month selector
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,_actname,"MonthChange");
// The left edge depends on the month selector's final position, so the selector must be added
// first.
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._txtjahr._createvaluefield().getObject()),mostCurrent._txtmonat._getleft()+mostCurrent._txtmonat._getwidth(),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.activityBA),_height);
mostCurrent._txtjahr._setmode(mostCurrent._txtjahr._mode_year);
mostCurrent._txtjahr._setvalue(BA.NumberToString(mostCurrent._result.Jahr));
mostCurrent._txtjahr._settop((int) ((parent._toppanel.getHeight()/(double)2)-(_height/(double)2)));
// next button (tag 1) at the right edge
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
// Both arrows share the butNextPrev handler and are told apart by their tag.
_btn.Initialize(mostCurrent.activityBA,"butNextPrev");
mostCurrent._toppanel.AddView((android.view.View)(_btn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.activityBA)-_width_buttons),(int) (0),_width_buttons,mostCurrent._toppanel.getHeight());
_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right).getObject()));
_btn.setTag((Object)(1));
// previous button (tag 2) left of the next button
_btnprev = new anywheresoftware.b4a.objects.PanelWrapper();
_btnprev.Initialize(mostCurrent.activityBA,"butNextPrev");
// The previous button is placed relative to the next button, so it must be added after it.
mostCurrent._toppanel.AddView((android.view.View)(_btnprev.getObject()),(int) (_btn.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),parent.activityBA)-_width_buttons),(int) (0),_width_buttons,mostCurrent._toppanel.getHeight());
_btnprev.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left).getObject()));
_btnprev.setTag((Object)(2));
return "";
}
public static String  _panfehler_click() throws Exception{
// Clicking when the panel was never created does nothing. A recalculation runs only if something
// was changed.
if (mostCurrent._panfehler.IsInitialized()) { 
mostCurrent._panfehler.RemoveAllViews();
mostCurrent._panfehler.RemoveView();
if (_anythingwaschangedfailure==anywheresoftware.b4a.keywords.Common.True) { 
_refreshcalculation();
 };
 };
return "";
}
public static String  _panreal_click() throws Exception{
String _s = "";
_s = mostCurrent._clsmonth._getnettoreal();
// The value is shown with a decimal comma. "0.0" becomes "0", and "12.5" becomes "12,5".
if ((_s).equals("0.0")) { 
_s = "0";};
_s = _s.replace(".",",");
mostCurrent._xnumberdialog._show_date /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xnumberdialog._show_year /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xnumberdialog._recall_class /*Object*/  = anywheresoftware.b4a.keywords.Common.Null;
mostCurrent._xnumberdialog._show_text /*String*/  = "";
mostCurrent._xnumberdialog._recall_activity_name /*String*/  = _actname;
// The dialog calls back by activity name and sub name as strings. Renaming that sub breaks the
// return silently.
mostCurrent._xnumberdialog._recall_sub_name /*String*/  = "XgetReal_Return";
mostCurrent._xnumberdialog._init_value /*String*/  = _s;
mostCurrent._xnumberdialog._init_unit /*String*/  = _text_euro;
mostCurrent._xnumberdialog._text_date_abbrechen /*String*/  = _text_abbrechen;
mostCurrent._xnumberdialog._no_komma /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
// This is set before StartActivity, so the flag is already in place when the dialog activity takes
// over.
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _panx_click() throws Exception{
return "";
}
public static String  _panxgray_click() throws Exception{
// Tapping the gray overlay closes whichever of options or export is open, by calling its toggle
// handler.
if (_showoptions==anywheresoftware.b4a.keywords.Common.True) { 
_butspecial_click();};
if (_showexportfield==anywheresoftware.b4a.keywords.Common.True) { 
_butexport_click();};
return "";
}
public static String  _piccalender_click() throws Exception{
String _suchmonat = "";
String _my = "";
// _my has the form "month$year"
_my = _savedmonthzuschlag();
_suchmonat = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_my)[(int) (0)]))));
mostCurrent._xnumberdialog._show_date /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text /*String*/  = _text_zuschlag_ausgezahlt;
mostCurrent._xnumberdialog._recall_activity_name /*String*/  = _actname;
mostCurrent._xnumberdialog._recall_sub_name /*String*/  = "XgetDate_Return";
mostCurrent._xnumberdialog._init_value /*String*/  = BA.NumberToString(mostCurrent._global._date.Monate.IndexOf(_suchmonat))+"$"+anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_my)[(int) (1)];
mostCurrent._xnumberdialog._text_date_abbrechen /*String*/  = _text_abbrechen;
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
/**
 * The overtime and time-account parameters default to "0" rather than empty strings.
 */
public static String  _process_globals() throws Exception{
_top = (int) (0);
_abort = anywheresoftware.b4a.keywords.Common.False;
_show_periodend_shiftalarm = anywheresoftware.b4a.keywords.Common.False;
_paramminusuberstunden = "0";
_paramminuszeitkonto = "0";
_monat = "";
_jahr = "";
return "";
}
public static String  _readfailures() throws Exception{
String _arr = "";
int _w = 0;
String[] _arrfehler = null;
int _width = 0;
int _height = 0;
int _alarmtop = 0;
// Keys are split on "|". A key listed more than once, such as "SollZ", ends up as a single map
// entry. "Count" is stored here too and serves as the failure counter.
_arr = "Soll\u00dc|SollZ|Count|KVBeitrag|noUrlaub|noFeiertage|noLSK2|noSozi|noMonatRegelBetrag|ohneZuschlag|KUSpesen|ze\u00fcbaktiv|KU\u00dcberstunden|KUZuschl\u00e4ge|KUZeitkonto|ZuschlagBest|SollZ|SpesenNull|noSchichtRegelBrutto|UhrzeitbisZuschlag|\u00dcBetragWeniger|\u00dcAuszahlungBeiNull|ZBetragWeniger|Zuschlag04Uhr|ohne\u00dcberstunden|ohneZeitkonto|KVBeitHoch|Urlaub=Lohn|KeinBruStoLo|KUZeitkontoLeer|KU\u00dcberstundenLeer|IgnoreShifts";
mostCurrent._mapfailures.Initialize();
_arrfehler = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_arr);
// every known failure key starts with 0
{
final int step40 = 1;
final int limit40 = (int) (_arrfehler.length-1);
_w = (int) (0) ;
for (;_w <= limit40 ;_w = _w + step40 ) {
mostCurrent._mapfailures.Put((Object)(_arrfehler[_w]),(Object)(0));
 }
};
// The hidden list must be loaded before searching, so that _savefailure can skip the failures the
// user chose to hide.
mostCurrent._lstfehlerhided = mostCurrent._global._mysql._getshowsettings().lstFailures;
_searchforfailures();
// The alarm button only appears when at least one visible failure was counted.
if (BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))>0) { 
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
// The button is created only once, so repeated calls reuse it instead of stacking new views.
if (mostCurrent._butalarm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._butalarm.Initialize(mostCurrent.activityBA,"alarm");
_width = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
// The height scales with TabletRatio, which is kept as a string and parsed here.
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// alarm button sits just above the bottom panel
_alarmtop = (int) (mostCurrent._bgbottompanel.getTop()-_height-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butalarm.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-_width),_alarmtop,_width,_height);
mostCurrent._butalarm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_error_white_24dp.png").getObject()));
};
// The scroll content grows by 6% of the screen height so the last row clears the alarm button.
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
 }else {
// With no failures, any open failure panel is closed and the alarm button is taken off the screen.
_panfehler_click();
if (mostCurrent._butalarm.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._butalarm.RemoveView();};
 };
return "";
}
public static String  _refreshcalculation() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_text_wait));
// DoEvents lets the progress dialog draw before the blocking calculation starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
_docalc();
// The label pool is restarted at 0 before the result and the listing are redrawn.
_last_label_pool_id = (int) (0);
_showresult();
_showauflistung();
_listinfopanel();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _savedmonthzuschlag() throws Exception{
String _ret = "";
int _i = 0;
clssql._struzuschlagverschobenitem _item = null;
String _x = "";
_ret = "";
// look for a surcharge moved from the previous month of this year
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._calcsettings.Items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (clssql._struzuschlagverschobenitem)(mostCurrent._calcsettings.Items.Get(_i));
_x = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_item.MonatUrsprung)));
// This matches items whose source is the month before _monat in the same year _jahr. For example,
// _monat "5" looks for source month 4. Only the first match is returned.
if (mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1)).equals(_x) && (_item.JahrUrsprung).equals(_jahr)) { 
_ret = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_item.MonatZiel)))+"$"+_item.JahrZiel;
if (true) return _ret;
 };
 }
};
// With no moved surcharge, this falls back to the previous month of the current year, as
// "month$year".
if ((_ret).equals("")) { 
_ret = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1))+"$"+_jahr;
 };
return _ret;
}
public static String  _savefailure(String _text) throws Exception{
try { 
// A hidden failure is neither counted nor flagged. Saving the same visible text twice raises Count
// twice, but its flag stays 1.
if (mostCurrent._lstfehlerhided.IndexOf((Object)(_text))==-1) { 
mostCurrent._mapfailures.Put((Object)("Count"),(Object)(BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))+1));
mostCurrent._mapfailures.Put((Object)(_text),(Object)(1));
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log("Save Failure : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _sb_clicked(int _index) throws Exception{
mostCurrent._sd._jumptopanel /*String*/ (_index,(int) (200),(int) (0));
return "";
}
}
