package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * Results screen. _paintinterface is static and reaches every view through mostCurrent, so
 * mostCurrent and its wrapper fields must be set before it runs.
 */
public class oresults extends Activity implements B4AActivity {
	public static oresults mostCurrent;
	public static String _text_filter = "";
	public static String _text_str_filter = "";
	public static String _text_uberstunden = "";
	public static String _text_zeitkonto = "";
	public static String _text_übersicht = "";
	public static String _text_auflistung = "";
	public static int _color_font = 0;
	public static int _schriftgröße = 0;
	public static int _schriftgröße_grösser = 0;
	public static String _strtestversion = "";
	public static boolean _show_info_panel = false;
	ActivityWrapper _activity;
	BA activityBA;
	public ButtonWrapper _butcancel = null;
	public LabelWrapper _lblergebnis = null;
	public LabelWrapper _lblreal = null;
	public Gestures _g = null;
	public Gestures _gsteps = null;
	public Gestures _gsumm = null;
	public clsswitchbar _sb = null;
	public slidingpanels _sd = null;
	public PanelWrapper _toppanel = null;
	public clssql._struzeitkonto _zeitkonto = null;
	public clssql._struueberstunden _uberstunden = null;
	public ScrollViewWrapper _scroll = null;
	public ScrollViewWrapper _scrollsteps = null;
	public ScrollViewWrapper _scrollsumm = null;
	public ButtonWrapper _butspecial = null;
	public ButtonWrapper _butexport = null;
	public PanelWrapper _pangray = null;
	public PanelWrapper _panfilter = null;
	public SpinnerWrapper _spifilter1 = null;
	public LabelWrapper _lblfilter = null;
	public SpinnerWrapper _spifilter2 = null;
	public StringUtils _strutil = null;
	public PanelWrapper _bgbottompanel = null;
	public global _global = null;
	public modlayout _modlayout = null;

// Builds the screen: the bottom bar with result labels and buttons, the top panel,
// the tab switch bar and the sliding panels with their scroll views and filter controls.
public static String  _paintinterface() throws Exception{
int _h = 0;
int _hh = 0;
PanelWrapper _p = null;
PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.collections.List _tabs = null;
int _margin = 0;
int[] _bgarr = null;
int[] _colorarr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_bgarr = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (149),(int) (237))};
// Two shades of one colour: index 0 (alpha 100) is reused as the filter panel background, and
// index 1 is fully opaque.
_colorarr = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (16),(int) (78),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (16),(int) (78),(int) (139))};
mostCurrent._bgbottompanel = new PanelWrapper();
mostCurrent._bgbottompanel.Initialize(mostCurrent.activityBA,"");
new PanelWrapper().Initialize(mostCurrent.activityBA,"");
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_tabs = new anywheresoftware.b4a.objects.collections.List();
_tabs.Initialize();
_margin = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._butspecial.Initialize(mostCurrent.activityBA,"butSpecial");
mostCurrent._butexport.Initialize(mostCurrent.activityBA,"butExport");
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bgbottompanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_hh),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hh);
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bgbottompanel.getObject()))),"0001");
// The label starts 1 dip high and is resized once its text and size are set. It is added to the
// panel first so that the measurement at the next resize sees the label's 77% width.
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._lblergebnis.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lblergebnis.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblergebnis.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")));
// A single space makes the measured height one text line, even before a result is shown.
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(" "));
mostCurrent._lblergebnis.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblergebnis.getObject()),BA.ObjectToCharSequence(mostCurrent._lblergebnis.getText())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Placed directly under the result label, using that label's measured height as its top.
mostCurrent._bgbottompanel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._lblergebnis.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")-2));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence(_strtestversion));
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
// The label is shown only when the text is non-empty, so the layout below cannot reserve space for
// an empty line.
if ((_strtestversion).equals("")) { 
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"panReal");
// The real-value panel starts under the lowest visible label. If the test label is hidden, it
// starts right under the result label instead.
_h = _lbl.getTop()+_lbl.getHeight();
if (_lbl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_h = mostCurrent._lblergebnis.getHeight();};
mostCurrent._bgbottompanel.AddView((android.view.View)(_p2.getObject()),(int) (0),_h,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblreal.Initialize(mostCurrent.activityBA,"");
// Starts 3% in from the left and is 3% narrower than the panel, so it ends at the panel's right
// edge.
_p2.AddView((android.view.View)(mostCurrent._lblreal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (_p2.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lblreal.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")-2));
mostCurrent._lblreal.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblreal.getObject()),BA.ObjectToCharSequence(mostCurrent._lblreal.getText())));
mostCurrent._lblreal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// TabletRatio is parsed as a double on every call, so it must hold a numeric string or
// Double.parseDouble throws. For example, 8% of a 1000 px screen height with ratio 1.5 gives 120
// px.
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_hh,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(modlayout._layout.TabletRatio))));
mostCurrent._butcancel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_green_ok).getObject()));
// This centres the button vertically in the bottom bar, with the result truncated to int. For
// example, a bar of 110 and a button of 60 give a top of 25.
mostCurrent._butcancel.setTop((int) ((mostCurrent._bgbottompanel.getHeight()/(double)2)-(mostCurrent._butcancel.getHeight()/(double)2)));
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// The buttons are chained right to left. Each left edge comes from the button already placed, so
// butcancel must be positioned before butspecial, and butspecial before butexport. The same width
// hh is used for both.
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butspecial.getObject()),mostCurrent._butcancel.getLeft()-_margin-_hh,(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_coins_plus).getObject()));
global._center(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._bgbottompanel.getObject()),(android.view.View)(mostCurrent._butspecial.getObject()));
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butexport.getObject()),mostCurrent._butspecial.getLeft()-_margin-_hh,(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_export).getObject()));
global._center(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._bgbottompanel.getObject()),(android.view.View)(mostCurrent._butexport.getObject()));
mostCurrent._toppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._toppanel.getObject()))),"0001");
// This yields two tabs, or three when the info panel is enabled. The tab count also sets the
// number of sliding panels, so panels[2] exists only under the same flag checked below.
_tabs.Add((Object)(mostCurrent._text_übersicht));
_tabs.Add((Object)(mostCurrent._text_auflistung));
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
_tabs.Add((Object)("Infos"));};
_h = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The strip that holds the switch bar sits directly under the top panel.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),mostCurrent._toppanel.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._sb._initialize(mostCurrent.activityBA,(android.view.ViewGroup)(_p.getObject()),"oResults","SB");
mostCurrent._sb._createpanels((int) (15),_tabs,_bgarr,_colorarr);
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
// This is the height left between the top panel and the bottom bar. For example, with a 1000 px
// screen, a 100 px bottom bar and a 60 px top panel, the result is 840.
_h = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bgbottompanel.getHeight()-mostCurrent._toppanel.getHeight());
// This starts under the switch bar strip and is shortened by the strip's height, so it ends
// exactly at the top of the bottom bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._toppanel.getHeight()+_p.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_p.getHeight());
if (modlayout._showpangray(mostCurrent.activityBA)) { 
mostCurrent._pangray.setColor(modlayout._standardtransparentbg);};
mostCurrent._sd._initialize(mostCurrent.activityBA,"SD",(int) (300),mostCurrent._pangray,oresults.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sd._modefullscreen(_tabs.getSize(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sd._panels[(int) (0)].AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
// The list is pushed down by hh to leave room for the filter panel, which is added at the top of
// the same panel with height hh.
mostCurrent._sd._panels[(int) (1)].AddView((android.view.View)(mostCurrent._scrollsteps.getObject()),(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_hh-_p.getHeight());
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
// Only reached when the third tab was added above. Otherwise panels[2] would not be created.
mostCurrent._sd._panels[(int) (2)].AddView((android.view.View)(mostCurrent._scrollsumm.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_p.getHeight());
if (modlayout._showpangray(mostCurrent.activityBA)) { 
mostCurrent._scrollsumm.getPanel().setColor(modlayout._standardtransparentbg);};
 };
mostCurrent._sd._setspeedscroll((int) (1));
mostCurrent._sd._start((int) (0));
// All three scroll views report to the same event, listgesture_Click.
mostCurrent._gsteps.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scrollsteps.getObject()),"listgesture_Click");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
mostCurrent._gsumm.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scrollsumm.getObject()),"listgesture_Click");
mostCurrent._sd._panels[(int) (1)].AddView((android.view.View)(mostCurrent._panfilter.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._lblfilter.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._spifilter1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._spifilter2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.setColor(_colorarr[(int) (0)]);
mostCurrent._lblfilter.setText(BA.ObjectToCharSequence(_text_filter));
mostCurrent._lblfilter.setTextColor(_color_font);
mostCurrent._lblfilter.setTextSize((float) (_schriftgröße_grösser));
// The optional entries are appended in a fixed order: Zeitkonto first, then Überstunden. Each one
// is added only if its setting is enabled. The result is written back into the static field.
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_text_str_filter = _text_str_filter+"|"+_text_zeitkonto;};
if (mostCurrent._uberstunden.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_text_str_filter = _text_str_filter+"|"+_text_uberstunden;};
// The pipe is escaped because Regex.Split takes a regular expression, where an unescaped | means
// alternation. Each piece becomes one spinner item.
mostCurrent._spifilter1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter)));
mostCurrent._spifilter1.setTextSize((float) (_schriftgröße));
mostCurrent._spifilter2.setTextSize((float) (_schriftgröße));
// The second filter spinner is added to the layout but starts hidden.
mostCurrent._spifilter2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
