package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static int _top = 0;
	public static boolean _abort = false;
	public static String _monat = "";
	public static String _jahr = "";
	public static int _last_label_pool_id = 0;

	public static String _text_als_gelesen = "";
	public static String _text_zum_dialog = "";
	public static int _topfehler = 0;
	public static boolean _anythingwaschangedfailure = false;
	public static boolean _show_info_panel = false;
	public static boolean _abortloading = false;
	BA activityBA;
	public StringUtils _strutil = null;
	public ScrollViewWrapper _scrfehler = null;
	public global _global = null;
	public modlayout _modlayout = null;
public static String _monthchange_changed() throws Exception{
// The year text is parsed as a double and truncated, so "12.7" becomes 12. Non-numeric text throws
// and the recalculation is skipped.
_jahr = BA.NumberToString((int) (Double.parseDouble(mostCurrent._txtjahr._getvalue())));
// IndexOf returns -1 for unknown month text, so _monat becomes "0". Months found in the list are
// numbered from 1.
_monat = BA.NumberToString(mostCurrent._lstmonate.IndexOf(mostCurrent._txtmonat._gettext())+1);
_refreshcalculation();
return "";
}
public static String _mytimer_tick() throws Exception{
// The timer is switched off first, so each enabling gives exactly one tick.
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_readfailures();
_listfehler();
return "";
}
public static String _paint() throws Exception{
// When either abort flag is set, nothing is redrawn and the existing views stay as they are.
if (_abort==anywheresoftware.b4a.keywords.Common.True || _abortloading==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_paintinterface();
// The label pool counter and the scroll content are reset before anything is added, so every paint
// rebuilds the screen from an empty panel.
_last_label_pool_id = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
// Layout starts 1% of the screen height from the top. The show methods below advance _top as they
// add views.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
// The list is initialized anew on every paint, so its previous entries do not carry over to the
// rebuilt screen.
mostCurrent._lstfehlerhided.Initialize();
_showresult();
_showauflistung();
_readfailures();
// The info panel is shown for German language or when _dbdevelop is set; in all other cases it is
// hidden.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True || mostCurrent._global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
_show_info_panel = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_info_panel = anywheresoftware.b4a.keywords.Common.False;
 };
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
_listinfopanel();
 };
_showoption();
_showexport();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String _paintdevelop() throws Exception{
_addheaderinfo("Develop Information");
_addinfo("Brutto von Stundenlohn",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_getallentryssummary("Auf Brutto gerechnet")),2))+" €");
_addinfo("Zeitkonto auf Brutto",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_getallentryssummary("Auf Brutto gerechnet")),2))+" €");
return "";
}
public static String _paintfailurefield(String _strwarning,String _key,anywheresoftware.b4a.objects.collections.List _list,int _dialog_result) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _dialognein = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogja = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _txtfehler = null;
anywheresoftware.b4a.objects.LabelWrapper _txterklaerung = null;
anywheresoftware.b4a.objects.LabelWrapper _al_ok = null;
anywheresoftware.b4a.objects.PanelWrapper _linehorisontal = null;
String[] _sarr = null;
String _sman = "";
anywheresoftware.b4a.objects.LabelWrapper _compo = null;
String _s = "";
int _topsub = 0;
int _nexttop = 0;
int _i = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_dialognein = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogja = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_linehorisontal = new anywheresoftware.b4a.objects.PanelWrapper();
 // title and explanation are separated by "|"
_sarr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_strwarning);
_sman = _strwarning;
_sman = _sman.replace("€",mostCurrent._global._währung);
_pan.Initialize(mostCurrent.activityBA,"");
// Each failure panel is placed at the current _topfehler, 94% of the width wide.
mostCurrent._scrfehler.getPanel().AddView((android.view.View)(_pan.getObject()),(int) (0),_topfehler,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_s = _sman.replace("$",anywheresoftware.b4a.keywords.Common.CRLF);
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The content starts below the 1 dip top line plus a 0.3% gap.
_topsub = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA));
_txtfehler = _getlabelfrompool();
_pan.AddView((android.view.View)(_txtfehler.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_topsub,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txtfehler.setText(BA.ObjectToCharSequence(_sarr[(int) (0)]));
_txtfehler.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_txtfehler.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txtfehler.getObject()),BA.ObjectToCharSequence(_txtfehler.getText()))));
_txtfehler.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtfehler.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_txtfehler.getTop()+_txtfehler.getHeight());
_txterklaerung = _getlabelfrompool();
_pan.AddView((android.view.View)(_txterklaerung.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txterklaerung.setText(BA.ObjectToCharSequence(_sarr[(int) (1)]));
_txterklaerung.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_txterklaerung.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txterklaerung.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txterklaerung.getObject()),BA.ObjectToCharSequence(_txterklaerung.getText()))));
_nexttop = (int) (_txterklaerung.getTop()+_txterklaerung.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
// The list is optional. When it is not initialized, the components label is left out and the
// bottom line follows the explanation directly.
if (_list.IsInitialized()) { 
_compo = _getlabelfrompool();
_pan.AddView((android.view.View)(_compo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_compo.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q5")));
 // join the list entries with ", "
{
// For an empty list the loop body never runs. ", " is added only when the label already has text,
// so entries "A" and "B" become "A, B". This assumes the pooled label starts with empty text.
final int step45 = 1;
final int limit45 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_s = BA.ObjectToString(_list.Get(_i));
if ((_compo.getText()).equals("") == false) { 
_compo.setText(BA.ObjectToCharSequence(_compo.getText()+", "));};
_compo.setText(BA.ObjectToCharSequence(_compo.getText()+_s));
 }
};
_compo.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_compo.getObject()),BA.ObjectToCharSequence(_compo.getText()))));
_nexttop = (int) (_compo.getTop()+_compo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
_compo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// Initialize creates a new view each time. Reusing the variable leaves the earlier line in the
// panel, so several lines share this one name.
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight());
// The left button carries the dialog result in its tag and the right button carries the key, so
// each event handler can tell which failure was answered.
_dialognein.Initialize(mostCurrent.activityBA,"FehlerDialog");
_dialognein.setTag((Object)(_dialog_result));
// Each button takes half the panel width. Its height comes from _convertdefaultvalue with 6% and
// 10% of the screen height.
_pan.AddView((android.view.View)(_dialognein.getObject()),(int) (0),_nexttop,(int) (_pan.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_title = _getlabelfrompool();
_dialognein.AddView((android.view.View)(_title.getObject()),(int) (0),_nexttop,(int) (_dialognein.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_title.setText(BA.ObjectToCharSequence(_text_zum_dialog));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_title.setWidth(_getmeasurewidthsize(_title));
_title.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_title.getObject()),BA.ObjectToCharSequence(_title.getText()))));
// This centres the label inside the button. For a button 100 high and a label 40 high, top = 50 -
// 20 = 30.
_title.setTop((int) (_dialognein.getHeight()/(double)2-_title.getHeight()/(double)2));
_title.setLeft((int) (_dialognein.getWidth()/(double)2-_title.getWidth()/(double)2));
_dialogja.Initialize(mostCurrent.activityBA,"FehlerHide");
_dialogja.setTag((Object)(_key));
_pan.AddView((android.view.View)(_dialogja.getObject()),(int) (_pan.getWidth()/(double)2),_nexttop,(int) (_pan.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_nexttop = (int) (_dialogja.getTop()+_dialogja.getHeight());
_al_ok = _getlabelfrompool();
_dialogja.AddView((android.view.View)(_al_ok.getObject()),(int) (0),_nexttop,(int) (_dialogja.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_al_ok.setText(BA.ObjectToCharSequence(_text_als_gelesen));
_al_ok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_al_ok.setWidth(_getmeasurewidthsize(_al_ok));
_al_ok.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_al_ok.getObject()),BA.ObjectToCharSequence(_al_ok.getText()))));
_al_ok.setTop((int) (_dialogja.getHeight()/(double)2-_al_ok.getHeight()/(double)2));
_al_ok.setLeft((int) (_dialogja.getWidth()/(double)2-_al_ok.getWidth()/(double)2));
 // vertical separator between the two buttons
_linehorisontal.Initialize(mostCurrent.activityBA,"");
// The separator sits at half the panel width and is as tall as the right button.
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (_pan.getWidth()/(double)2),_dialognein.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_dialogja.getHeight());
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight());
_linehorisontal.Initialize(mostCurrent.activityBA,"");
// The bottom line starts 1 dip above the separator's end, so both lines overlap and the panel
// closes exactly at the line's lower edge.
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (_nexttop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The panel height is set only here, after all children are placed. The 10% height given at
// AddView is only a starting value.
_pan.setHeight((int) (_linehorisontal.getTop()+_linehorisontal.getHeight()));
// This moves the running offset below this panel plus a 1% gap, so the next call to this method
// stacks its panel underneath.
_topfehler = (int) (_pan.getTop()+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
public static String _paintfailurepanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panok = null;
anywheresoftware.b4a.objects.PanelWrapper _imgok = null;
anywheresoftware.b4a.objects.PanelWrapper _imgclose = null;
int _dfwidth = 0;
int _dfheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _al_fehler = null;
int _nexttop = 0;
anywheresoftware.b4a.objects.PanelWrapper _panpearlm = null;
anywheresoftware.b4a.objects.PanelWrapper _linehorisontal = null;
_panok = new anywheresoftware.b4a.objects.PanelWrapper();
_imgok = new anywheresoftware.b4a.objects.PanelWrapper();
_dfwidth = (int) (mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA));
_dfheight = (int) (mostCurrent._modlayout._defaultimageheight(mostCurrent.activityBA));
_imgclose = new anywheresoftware.b4a.objects.PanelWrapper();
// The flag is cleared each time the panel opens, so it covers only changes made while this panel
// is shown.
_anythingwaschangedfailure = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panfehler.Initialize(mostCurrent.activityBA,"panFehler");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panfehler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A black overlay with alpha 200 of 255 covers the whole activity behind the white panel.
mostCurrent._panfehler.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
_panok.Initialize(mostCurrent.activityBA,"panWhite");
mostCurrent._panfehler.AddView((android.view.View)(_panok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96),mostCurrent.activityBA));
_panok.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The close image uses the same event name as the dark overlay, so tapping it raises the same
// panFehler event.
_imgok.Initialize(mostCurrent.activityBA,"panFehler");
_imgclose.Initialize(mostCurrent.activityBA,"");
// The close image is right-aligned with a 1% margin: left = panel width - 1% of width - image
// width.
_panok.AddView((android.view.View)(_imgok.getObject()),(int) (_panok.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)-_dfwidth),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_dfwidth,_dfheight);
_imgok.AddView((android.view.View)(_imgclose.getObject()),(int) (0),(int) (0),_imgok.getWidth(),_imgok.getHeight());
_imgclose.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_close_gray).getObject()));
_al_fehler = _getlabelfrompool();
_panok.AddView((android.view.View)(_al_fehler.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_al_fehler.setText(BA.ObjectToCharSequence(mostCurrent._global._clsmylang._gettext("HelperView","TEXT_ACHTUNG")));
_al_fehler.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_al_fehler.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The heading is 2 units larger than the label's current text size rather than a fixed size.
_al_fehler.setTextSize((float) (_al_fehler.getTextSize()+2));
_al_fehler.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_al_fehler.getObject()),BA.ObjectToCharSequence(_al_fehler.getText()))));
 // center the heading vertically next to the close image
_al_fehler.setTop((int) (_imgok.getTop()+(_imgok.getHeight()/(double)2)-(_al_fehler.getHeight()/(double)2)));
_nexttop = (int) (_al_fehler.getTop()+_al_fehler.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
_panpearlm = new anywheresoftware.b4a.objects.PanelWrapper();
_panpearlm.Initialize(mostCurrent.activityBA,"");
// The dividing line lies 0.5% below the close image, and the scroll view starts directly under it.
_panok.AddView((android.view.View)(_panpearlm.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)+_imgok.getTop()+_imgok.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_panpearlm.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_panpearlm.getTop()+_panpearlm.getHeight());
// The initial inner height of 1000 dip is temporary and is replaced below by the measured total.
mostCurrent._scrfehler.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_panok.AddView((android.view.View)(mostCurrent._scrfehler.getObject()),(int) (0),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_panok.getHeight()-_nexttop));
mostCurrent._scrfehler.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (227),(int) (227)));
 // temporary view backing the canvas, removed again below
_linehorisontal = new anywheresoftware.b4a.objects.PanelWrapper();
_linehorisontal.Initialize(mostCurrent.activityBA,"");
// The canvas needs a view while _listfehler runs, so the helper view is removed only after that
// call.
mostCurrent._activity.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_linehorisontal.getObject()));
_listfehler();
// The scroll content height is set only after _listfehler has run, because _topfehler then holds
// the bottom of the last failure panel.
mostCurrent._scrfehler.getPanel().setHeight(_topfehler);
_linehorisontal.RemoveView();
return "";
}
public static String _paintinfoeigenezuschlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _ltmp = null;
_ltmp = new anywheresoftware.b4a.objects.collections.List();
_ltmp = mostCurrent._global._mysqlex._schichtschichtzuschlag_namen();
// The header and list are added only when at least one shift has its own surcharge name.
if (_ltmp.getSize()!=0) { 
_addheaderinfo("Schichtzuschläge Schichten");
_addinfo2("Schichten, welche keine globalen Einstellungen für den Schichtzuschlag verwenden",_ltmp);
 };
return "";
}
}
