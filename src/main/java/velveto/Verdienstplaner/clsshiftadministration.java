/*
 * Builds and runs a shift list inside a panel the caller supplies. It has a top bar, a scrolling
 * list of shifts and a column of five filter buttons, and it serves two uses: picking a shift
 * (optionally with one of its times) or administering shifts (edit, delete, copy, reorder, sort).
 * _initialize must run first; it puts a child panel into the caller's panel, sizes the layout and
 * loads translated texts, and after that _show_shiftswitch or _show_shiftedit with _refreshui
 * paint the screen. Every repaint starts in _resetui, which clears the old views, resets _mytop
 * and reloads _names from the saved order; _paintall or _paintedit then filter the names and stack
 * one panel per name through _paintpanel or _paintpaneledit. Touch and click handlers read the
 * shift name back from view tags, expand entries through _lstshow, or hand the choice to
 * _myreturnobject, while every settings change is read from and written to global._mysql.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsshiftadministration extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by all instances of this class; the first innerInitialize fills it and
 * later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true, tapping an entry that has a time or option row expands or collapses that row. When
 * false, a tap returns the shift name at once. _initialize sets it to true.
 */
public boolean _expand_items = false;
/**
 * When set, the next _butcancel_click hides the panel whatever mode is active and then clears this
 * flag again.
 */
public boolean _force_close = false;
/**
 * Result fields filled by _pantime_click (all four) and by _returnvalue (name only, and only for
 * the oInterval and oDayEdit receivers). A name chosen through a time button gets a leading "&".
 */
public String _result_beginn = "";
public String _result_ende = "";
public String _result_pause = "";
public String _result_schichtname = "";
/**
 * Preview mode. _paint then shows the preview title, _refreshui lays a full-screen panBack panel
 * over the list, and _paintpaneledit expands the first entry it paints and then clears this flag.
 */
public boolean _show_preview = false;
/**
 * These two flags make _paintall insert the delete and free entries at the top of the list.
 */
public boolean _show_text_delete = false;
public boolean _show_text_free = false;
/**
 * Module name passed to the hidden-shifts checkbox when _paintedit creates it.
 */
public String _actname = "";
public anywheresoftware.b4a.objects.IME _myime = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.Verdienstplaner.clsswitchbar _sb = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public velveto.Verdienstplaner.clsinterface _chkversteckte = null;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public String _text_titel = "";
public String _text_bearbeiten = "";
public String _text_copy = "";
public String _text_löschen = "";
public String _text_repair = "";
public String _text_remove1 = "";
public String _text_ja = "";
public String _text_nein = "";
public String _text_löschen_h = "";
public String _text_versteckt = "";
public String _text_frei = "";
public String _text_frage_sortieren = "";
public String _text_urlaubsschicht = "";
public String _text_leerschicht = "";
public String _text_hided = "";
public String _text_ignored = "";
/**
 * Starts at 5% of the screen height and is scaled by the tablet ratio in _initvar. Each
 * _paintpanel call then overwrites it with the height of the panel it just built.
 */
public int _height_color_field = 0;
/**
 * These four sizes are set in _initvar; the side column sits at the right edge and the list
 * entries fill the remaining width.
 */
public int _sidepanel_width = 0;
public int _sidepanel_height = 0;
public int _scroll_item_width = 0;
public int _schriftgröße_item = 0;
/**
 * Item panels in paint order. An entry's position here is the number after "|" in its tag and the
 * index its arrow buttons carry.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Time or option row panels, kept parallel to _lstpanels so _resetui can clear both.
 */
public anywheresoftware.b4a.objects.collections.List _lstzeitenpanel = null;
/**
 * Names whose entry has a time or option row. A tap on such an entry toggles its row instead of
 * returning the name.
 */
public anywheresoftware.b4a.objects.collections.List _lstzeitennamen = null;
/**
 * Running y position in the scroll panel's coordinates, where the next entry goes. _resetui sets
 * it to 2% of the screen height, and at the end of a paint it becomes the scroll panel's height.
 */
public int _mytop = 0;
/**
 * Names whose row is expanded. The touch handler keeps at most one name here. _resetui leaves it
 * alone, so an expansion survives repaints; Scroll_Click and _sortshifts empty it.
 */
public anywheresoftware.b4a.objects.collections.List _lstshow = null;
/**
 * Working list of shift names for the current paint. It is loaded from the saved order, then
 * filtered or extended by the paint methods, and _savesetting writes it back as the order.
 */
public anywheresoftware.b4a.objects.collections.List _names = null;
/**
 * Touch tracking for _paninterface_touch: the start point of the current touch, and whether it
 * moved far enough to count as a scroll rather than a tap.
 */
public boolean _moved = false;
public int _moved_startx = 0;
public int _moved_starty = 0;
/**
 * True in administration mode (_paintedit). False in choose mode (_paintall).
 */
public boolean _editschichten = false;
public boolean _showhided = false;
/**
 * Filter chosen in the side column: 0 shows all shifts, and 1 to 4 are the start-hour and no-time
 * filters described in the paint methods.
 */
public int _filtermode = 0;
/**
 * The five side filter panels. The index equals the tag and the filter mode; the paint methods
 * show panel 4 only when some shift has an empty time.
 */
public anywheresoftware.b4a.objects.collections.List _lstsidepanels = null;
/**
 * Receiver of the chosen shift. It is either a clstagesansicht or clsmain instance, or a module
 * name string such as "oInterval" or "oDayEdit"; the empty string means no receiver.
 */
public Object _myreturnobject = null;
/**
 * After _initialize this is the child panel created inside the caller's panel, not the panel
 * passed in.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mysubpanel = null;
/**
 * X limit for touches on list entries. It stays 0, so nothing is ignored, until the first
 * _paintpanel sets it to the left edge of that entry's right colour strip.
 */
public int _clickablerangeforchooseshift = 0;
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
     * Creates the BA only on this instance's first call, and loads the sub table into htSubs only
     * once per class. It then runs _class_globals, by reflection in shell mode and otherwise as
     * the class_globals event, so every field gets its starting value. _initialize calls this
     * before it touches any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsshiftadministration");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsshiftadministration.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    
/**
 * Adds a view to the scroll view's inner panel, in scroll coordinates. List entries, their rows
 * and the hidden-shifts checkbox go here, so they scroll together.
 */
public String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
_scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Adds a view to the child panel created in _initialize, outside the scroll view. The top bar, the
 * scroll view, the side column, the measuring canvas panel and the preview overlay are placed this
 * way.
 */
public String  _addtomainpanel(Object _v,int _left,int _top,int _width,int _height) throws Exception{
_mysubpanel.AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Shows a modal yes/no dialog with the translated sort question. Only the positive answer calls
 * _sortshifts; any other answer leaves the order as it is.
 */
public String  _askforsort() throws Exception{
int _result = 0;
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text_frage_sortieren),BA.ObjectToCharSequence(""),_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sortshifts();
 };
return "";
}
/**
 * Cancel handling runs in this order. First, a pending _force_close hides the panel and clears the
 * flag. Otherwise, in choose mode with no shift name set in odayedit, odayedit's close flag is set
 * and the panel is hidden. Otherwise, choose mode just hides the panel. In edit mode without
 * _force_close nothing happens.
 */
public String  _butcancel_click() throws Exception{
if (_force_close==anywheresoftware.b4a.keywords.Common.True) { 
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_force_close = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ if (_editschichten==anywheresoftware.b4a.keywords.Common.False && velveto.Verdienstplaner.odayedit._act_schicht_name.equals("")) { 
velveto.Verdienstplaner.odayedit._close = anywheresoftware.b4a.keywords.Common.True;
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (_editschichten==anywheresoftware.b4a.keywords.Common.False) { 
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };};
 };
return "";
}
/**
 * In safe mode only the safe-mode message appears. Otherwise oschichtedit's shift name is cleared
 * before its activity starts, so that activity gets no existing shift name.
 */
public String  _buthinzu_click() throws Exception{
if (velveto.Verdienstplaner.global._safemode==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(velveto.Verdienstplaner.global._text_safemode),BA.ObjectToCharSequence(""),ba);
 }else {
velveto.Verdienstplaner.oschichtedit._schichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(velveto.Verdienstplaner.oschichtedit.getObject()));
 };
return "";
}
/**
 * The top bar's sort button (edit mode) and the hidden-shifts checkbox raise their events here.
 */
public String  _butsort_click() throws Exception{
_askforsort();
return "";
}
/**
 * Reached through the clsinterface checkbox, whose events _paintedit forwards to this object. The
 * new checked state becomes _showhided, and the list is repainted.
 */
public String  _chkversteckte_changed(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
_show_hidden_shifts(_sender._getchecked());
return "";
}
/**
 * Hides the soft keyboard through the IME object set up in _initialize.
 */
public String  _butok_click() throws Exception{
_myime.HideKeyboard(ba);
return "";
}
/**
 * Gives every field its starting value and runs from innerInitialize. The lists are only created
 * here; _initialize, _paintsidepanel and the paint methods call Initialize on them before use.
 */
public String  _class_globals() throws Exception{
_expand_items = false;
_force_close = false;
_result_beginn = "";
_result_ende = "";
_result_pause = "";
_result_schichtname = "";
_show_preview = false;
_show_text_delete = false;
_show_text_free = false;
_actname = "mnuSchichten";
_myime = new anywheresoftware.b4a.objects.IME();
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sb = new velveto.Verdienstplaner.clsswitchbar();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_chkversteckte = new velveto.Verdienstplaner.clsinterface();
_pantop = new velveto.Verdienstplaner.clsinterface();
_text_titel = "";
_text_bearbeiten = "";
_text_copy = "";
_text_löschen = "";
_text_repair = "";
_text_remove1 = "";
_text_ja = "";
_text_nein = "";
_text_löschen_h = "";
_text_versteckt = "";
_text_frei = "";
_text_frage_sortieren = "";
_text_urlaubsschicht = "";
_text_leerschicht = "";
_text_hided = "";
_text_ignored = "";
// Base height for the colour field; _initvar later multiplies it by the tablet ratio.
_height_color_field = anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba);
_sidepanel_width = 0;
_sidepanel_height = 0;
_scroll_item_width = 0;
_schriftgröße_item = 0;
_lstpanels = new anywheresoftware.b4a.objects.collections.List();
_lstzeitenpanel = new anywheresoftware.b4a.objects.collections.List();
_lstzeitennamen = new anywheresoftware.b4a.objects.collections.List();
_mytop = 0;
_lstshow = new anywheresoftware.b4a.objects.collections.List();
_names = new anywheresoftware.b4a.objects.collections.List();
_moved = false;
_moved_startx = 0;
_moved_starty = 0;
_editschichten = false;
_showhided = false;
_filtermode = 0;
_lstsidepanels = new anywheresoftware.b4a.objects.collections.List();
_myreturnobject = new Object();
_mysubpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_clickablerangeforchooseshift = 0;
return "";
}
/**
 * Hides the child panel and detaches it from the caller's panel. The caller's own panel stays
 * where it is.
 */
public String  _close() throws Exception{
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubpanel.RemoveView();
return "";
}
/**
 * Removes a shift name from the ignore list in the calculation settings.
 */
public String  _deleteignoreshift(String _name) throws Exception{
int _pos = 0;
clssql._strucalcsettings _calcsettings = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_pos = 0;
_calcsettings = velveto.Verdienstplaner.global._mysql._getcalcsettings();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _calcsettings.lstIgnoreSchichten;
_pos = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
// Linear search that stops at the first exact match, so with duplicates only the first entry is
// removed. When the name is absent, nothing is written back.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if ((_lst.Get(_i)).equals((Object)(_name))) { 
_pos = _i;
if (true) break;
 };
 }
};
if (_pos>-1) { 
_lst.RemoveAt(_pos);
_calcsettings.lstIgnoreSchichten = _lst;
velveto.Verdienstplaner.global._mysql._setcalcsettings(_calcsettings);
 };
return "";
}
/**
 * Linear search comparing the string form of each entry with _sname. It returns the first matching
 * index, or -1 when the name is absent or the list is empty, in which case the loop does not run.
 */
public int  _getindexof(String _sname,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _ret = 0;
int _i = 0;
_ret = 0;
_ret = (int) (-1);
{
final int step2 = 1;
final int limit2 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((BA.ObjectToString(_list.Get(_i))).equals(_sname)) { 
_ret = _i;
if (true) break;
 };
 }
};
if (true) return _ret;
return 0;
}
/**
 * Reports whether the child panel created in _initialize is visible.
 */
public boolean  _getisvisible() throws Exception{
if (true) return _mysubpanel.getVisible();
return false;
}
/**
 * Measures text width in pixels with the default typeface at the given size. _can must already be
 * initialized on a view, which _paintall and _paintedit do before painting entries.
 */
public int  _getmeasurewidth(String _text,int _textsize) throws Exception{
if (true) return (int) (_can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_textsize)));
return 0;
}
/**
 * Same measurement as _getmeasurewidth, at the list font size set in _initvar.
 */
public int  _getmeasurewidthnormal(String _text) throws Exception{
if (true) return (int) (_can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_schriftgröße_item)));
return 0;
}
/**
 * The panel passed in gets one full-size child, registered with the event name mySubPanel.
 * _mysubpanel then points at that child, so hiding or removing _mysubpanel leaves the caller's
 * panel in place. innerInitialize must come first because it resets every field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _subpanel,Object _returnobject) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_mysubpanel = _subpanel;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_myreturnobject = _returnobject;
_p.Initialize(ba,"mySubPanel");
_subpanel.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_subpanel.getWidth(),_subpanel.getHeight());
_mysubpanel = _p;
// The inner panel starts 100 dip high; each repaint later sets it to _mytop.
_scroll.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_myime.Initialize("");
_lstpanels.Initialize();
_lstzeitenpanel.Initialize();
_lstzeitennamen.Initialize();
_names.Initialize();
_lstshow.Initialize();
_initvar();
// Entries can be expanded by default; _paninterface_touch checks this flag on every tap.
_expand_items = anywheresoftware.b4a.keywords.Common.True;
_loadstrings();
return "";
}
/**
 * Derives the layout sizes from the screen. For example, on a screen 1080 px wide with a 108 px
 * side column, list entries are 1080 - 108 = 972 px wide.
 */
public String  _initvar() throws Exception{
_sidepanel_width = velveto.Verdienstplaner.modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6f,ba));
_sidepanel_height = velveto.Verdienstplaner.modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent(15f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(18f,ba));
_scroll_item_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba)-_sidepanel_width);
// TabletRatio is stored as a string and parsed here. With a ratio of "1.5" and a base of 96 px (5%
// of 1920), the field becomes 144 px.
_height_color_field = (int) (_height_color_field*(double)Double.parseDouble(velveto.Verdienstplaner.modlayout._layout.TabletRatio));
_schriftgröße_item = (int) (velveto.Verdienstplaner.modlayout._getfontsize(ba,"0003"));
return "";
}
/**
 * Returns true when the name appears anywhere in the ignore list of the calculation settings, and
 * false for an empty list.
 */
public boolean  _isignoreshift(String _name) throws Exception{
boolean _ret = false;
int _pos = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_ret = false;
_pos = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = velveto.Verdienstplaner.global._mysql._getcalcsettings().lstIgnoreSchichten;
_pos = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if ((_lst.Get(_i)).equals((Object)(_name))) { 
_pos = _i;
if (true) break;
 };
 }
};
if (_pos==-1) { 
_ret = anywheresoftware.b4a.keywords.Common.False;
 }else {
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return _ret;
return false;
}
/**
 * Removes a shift and every reference to it. It takes the name out of the saved order and out of
 * the time-account and overtime lists, deletes its times and the shift itself, and drops it from
 * the vacation shift names. It also deletes its expense and surcharge entries, the hide entry, the
 * ignore entry, its related settings and the calendar ignore list entry, then repaints and flags
 * the main screen for a refresh.
 */
public String  _killschicht(String _name) throws Exception{
clssql._struappsettings _appsettings = null;
int _pos = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struurlaub _urlaubsettings = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i2 = 0;
clssqlex _sqlex = null;
clssql._strusynchronisation _mysynch = null;
int _i1 = 0;
_appsettings = new clssql._struappsettings();
_appsettings = velveto.Verdienstplaner.global._mysql._getappsettings();
_pos = 0;
_pos = _getindexof(_name,_appsettings.ReihenfolgeSchichten);
// Nothing at all happens unless the name is in the saved order.
if (_pos>=0) { 
_appsettings.ReihenfolgeSchichten.RemoveAt(_pos);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _appsettings.SchichtenZeitkonto;
_pos = _getindexof(_name,_lst);
// The time-account and overtime lists belong to the same settings object, so these removals are
// saved together with the order by the _setappsettings call below.
if (_pos>-1) { 
_lst.RemoveAt(_pos);};
_lst = _appsettings.SchichtenUberstunden;
_pos = _getindexof(_name,_lst);
if (_pos>-1) { 
_lst.RemoveAt(_pos);};
velveto.Verdienstplaner.global._mysql._schichtzeitendelete(_name);
velveto.Verdienstplaner.global._mysql._setappsettings(_appsettings);
velveto.Verdienstplaner.global._mysql._deleteschicht(_name);
_urlaubsettings = new clssql._struurlaub();
_urlaubsettings = velveto.Verdienstplaner.global._geturlaubsetting(ba);
// Rebuilds the vacation shift list instead of removing in place.
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _urlaubsettings.NamenUrlaubsschichten;
_lst2.Initialize();
{
final int step34 = 1;
final int limit34 = (int) (_lst.getSize()-1);
_i2 = (int) (0) ;
for (;(step34 > 0 && _i2 <= limit34) || (step34 < 0 && _i2 >= limit34) ;_i2 = ((int)(0 + _i2 + step34))  ) {
// Empty names are dropped as well. For example, ["A", "", "X"] with "X" deleted becomes ["A"].
if ((_lst.Get(_i2)).equals((Object)(_name)) == false && (_lst.Get(_i2)).equals((Object)("")) == false) { 
_lst2.Add(_lst.Get(_i2));};
 }
};
_urlaubsettings.NamenUrlaubsschichten = _lst2;
velveto.Verdienstplaner.global._seturlaubsetting(ba,_urlaubsettings);
velveto.Verdienstplaner.global._mysql._deletespesenschichten(_name);
_sqlex = new clssqlex();
_sqlex._initialize(ba);
// The surcharge entry is keyed by the converted display name, not the raw name used by the other
// deletions.
_sqlex._schichtschichtzuschlag_delete(velveto.Verdienstplaner.global._convertshiftname(ba,_name));
velveto.Verdienstplaner.global._mysql._removehidename(_name);
_deleteignoreshift(_name);
velveto.Verdienstplaner.global._mysqlex._removeschichtbezeinstellungen(_name);
_mysynch = new clssql._strusynchronisation();
_mysynch = velveto.Verdienstplaner.global._mysql._getsynchsettings();
// Removes only the first match from the calendar ignore list, and saves the sync settings only
// when a match was found.
_pos = (int) (-1);
{
final int step50 = 1;
final int limit50 = (int) (_mysynch.lstgCalIgnoreShifts.getSize()-1);
_i1 = (int) (0) ;
for (;(step50 > 0 && _i1 <= limit50) || (step50 < 0 && _i1 >= limit50) ;_i1 = ((int)(0 + _i1 + step50))  ) {
if ((_mysynch.lstgCalIgnoreShifts.Get(_i1)).equals((Object)(_name))) { 
_pos = _i1;
if (true) break;
 };
 }
};
if (_pos>-1) { 
_mysynch.lstgCalIgnoreShifts.RemoveAt(_pos);
velveto.Verdienstplaner.global._mysql._setsynchsettings(_mysynch);
 };
// The repaint rereads everything from storage, and _do_refresh tells the main screen that its data
// changed.
_paintedit();
velveto.Verdienstplaner.main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Loads the saved order into _names and checks it against the stored shift names.
 */
public String  _loadshiftnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmpnames = null;
int _i1 = 0;
_tmpnames = new anywheresoftware.b4a.objects.collections.List();
_tmpnames = velveto.Verdienstplaner.global._mysql._getschichtnames();
_names.Initialize();
// AddAll copies the saved order into a fresh list, so later inserts and removals in _names do not
// alter the list returned by _getappsettings.
_names.AddAll(velveto.Verdienstplaner.global._mysql._getappsettings().ReihenfolgeSchichten);
try {
final int step4 = 1;
final int limit4 = (int) (_names.getSize()-1);
_i1 = (int) (0) ;
for (;(step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4) ;_i1 = ((int)(0 + _i1 + step4))  ) {
// If any saved name is not among the stored shift names, a repair message is shown, the stored
// names replace the order and are saved. Every later name is then found in that list, so the
// message and the save happen at most once.
if (_tmpnames.IndexOf((Object)(BA.ObjectToString(_names.Get(_i1))))==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_repair),anywheresoftware.b4a.keywords.Common.True);
_names = _tmpnames;
_savesetting();
 };
 }
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return "";
}
/**
 * _text_remove1 ends with a newline because _panoption_click appends the shift name after it in
 * the delete question. _text_löschen serves both as a list entry and as an option label, and
 * _text_löschen_h uses the same key.
 */
public String  _loadstrings() throws Exception{
_text_titel = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_HEADER");
_text_bearbeiten = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_BEARBEITEN");
_text_copy = velveto.Verdienstplaner.global._gettranslate(ba,"Setting","SETT_KOPIEREN");
_text_löschen = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_LÖSCHEN");
_text_repair = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_REPAIR");
_text_remove1 = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_REALLY")+"\n";
_text_versteckt = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_VERSTECKT");
_text_löschen_h = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_LÖSCHEN");
_text_frage_sortieren = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_FRAGE_SORTIEREN");
_text_urlaubsschicht = velveto.Verdienstplaner.global._gettranslate(ba,"mnuSchichten","TEXT_URLAUBSSCHICHT");
_text_frei = velveto.Verdienstplaner.global._gettranslate(ba,"oMain","TEXT_FREI");
_text_ja = velveto.Verdienstplaner.global._gettranslate(ba,"Setting","SETT_JA");
_text_nein = velveto.Verdienstplaner.global._gettranslate(ba,"Setting","SETT_NEIN");
_text_leerschicht = velveto.Verdienstplaner.global._gettranslate(ba,"oSchichtEdit","TEXT_KEINEZEITEN");
_text_hided = velveto.Verdienstplaner.global._gettranslate(ba,"oSchichtEdit","TEXT_HIDED");
_text_ignored = velveto.Verdienstplaner.global._gettranslate(ba,"oSchichtEdit","TEXT_IGNORE");
return "";
}
/**
 * Swaps the shift at panel index _pos with its neighbour above (_up true) or below, then saves the
 * order and repaints.
 */
public String  _moveshift2(int _pos,boolean _up) throws Exception{
clssql._struappsettings _appsettings = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _j = 0;
int _pos1 = 0;
int _pos2 = 0;
int _i = 0;
String _tmpstr = "";
anywheresoftware.b4a.objects.collections.List _lst2 = null;
_appsettings = new clssql._struappsettings();
_appsettings = velveto.Verdienstplaner.global._mysql._getappsettings();
_j = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _appsettings.ReihenfolgeSchichten;
// When hidden shifts are not shown, hidden names are filtered out of the working list, because
// panel indexes count only visible entries.
if (_chkversteckte.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _chkversteckte._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_lst = velveto.Verdienstplaner.global._mysql._filterhidednames(_lst);
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2 = velveto.Verdienstplaner.global._mysql._gethidenames();
// Hidden names are appended, unless the first hidden entry is empty, so that _savesetting keeps
// them in the saved order, now after the visible ones.
if ((_lst2.Get((int) (0))).equals((Object)("")) == false) { 
_lst.AddAll(_lst2);};
 };
_j = (int) (-1);
{
final int step21 = 1;
final int limit21 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
// j becomes the first index holding the same name as index _pos. _pos must therefore be valid for
// this list, otherwise Get throws.
if ((_lst.Get(_i)).equals(_lst.Get(_pos))) { 
_j = _i;
if (true) break;
 };
 }
};
// Example: for order [A, B, C], _pos 1 with _up true gives pos1 = 1 and pos2 = 0, so the result is
// [B, A, C]. Moving the first entry up or the last entry down sets pos2 to -1, and nothing
// changes.
if (_up==anywheresoftware.b4a.keywords.Common.True) { 
_pos1 = _j;
_j = (int) (_j-1);
if (_j<0) { 
_j = (int) (-1);};
 }else {
_pos1 = _j;
_j = (int) (_j+1);
if (_j>_lst.getSize()-1) { 
_j = (int) (-1);};
 };
_pos2 = _j;
if (_pos1!=-1 && _pos2!=-1) { 
_tmpstr = "";
_tmpstr = BA.ObjectToString(_lst.Get(_pos1));
_lst.Set(_pos1,_lst.Get(_pos2));
_lst.Set(_pos2,(Object)(_tmpstr));
_names = _lst;
_savesetting();
_paintedit();
 };
return "";
}
/**
 * Builds the screen frame: the top bar, a background panel, the scroll view below the bar and the
 * side filter column. It does not paint the list itself.
 */
public String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _topheight = 0;
// The top bar reports its events to this object, so its sort button reaches _butsort_click.
_pantop._initialize(ba,_myreturnobject,"");
_pantop._seteventstoobject = this;
_addtomainpanel((Object)(_pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba));
// In preview mode the translated preview title replaces the normal title before the top bar is
// configured.
if (_show_preview==anywheresoftware.b4a.keywords.Common.True) { 
_text_titel = velveto.Verdienstplaner.global._getclslanguage(ba)._gettext("oLayoutEdit","TEXT_VORSCHAU");};
// Only edit mode turns on the second top bar option and adds the sort button.
if (_editschichten==anywheresoftware.b4a.keywords.Common.True) { 
_pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pantop._toppaneladdsort();
 }else {
_pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
_topheight = _pantop._getheight();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_addtomainpanel((Object)(_p.getObject()),(int) (0),_topheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba));
_p.setColor(velveto.Verdienstplaner.modlayout._standardtransparentbg);
// The scroll view starts under the top bar and fills the rest of the height; for example, with a
// 1920 px screen and a 160 px bar it is 1760 px high.
_addtomainpanel((Object)(_scroll.getObject()),(int) (0),_topheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba)-_topheight));
// Touches on the scroll view go to Scroll_Click, which collapses all expanded rows.
_g.SetOnTouchListener(ba,(android.view.View)(_scroll.getObject()),"Scroll_Click");
_paintsidepanel((int) (_pantop._gettop()+_pantop._getheight()));
// The background style is applied to the child panel, so it lies behind all views added above.
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mysubpanel.getObject()))),"0000");
return "";
}
/**
 * Paints the choose list. It rebuilds the name list, adds optional delete and free entries, works
 * out each shift's time list and start hour, applies the side filter, and paints each remaining
 * entry with _paintpanel.
 */
public String  _paintall() throws Exception{
clssql._struappsettings _appsettings = null;
anywheresoftware.b4a.objects.PanelWrapper _canvaspanel = null;
anywheresoftware.b4a.objects.collections.List _times = null;
String _namen = "";
String _text = "";
long _color = 0L;
clssql._struschicht _schicht = null;
global._struschichtdaten _schichtdata = null;
String _start = "";
boolean _tmpshown = false;
clsschicht._struschichtzeiten _schichtzeiten = null;
String _oldstr = "";
clsschicht._struschichtzeititem _newzeititem = null;
String _zeitenst = "";
String _tmpstr = "";
int _hidecount = 0;
int _i = 0;
int _i1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_resetui();
_appsettings = velveto.Verdienstplaner.global._mysql._getappsettings();
// A fresh canvas on a small panel gives _getmeasurewidth something to measure with during this
// paint.
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvaspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_canvaspanel.Initialize(ba,"");
_addtomainpanel((Object)(_canvaspanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba));
_can.Initialize((android.view.View)(_canvaspanel.getObject()));
// Hidden shifts never appear in the choose list.
if (velveto.Verdienstplaner.global._mysql._ishidedempty()!=anywheresoftware.b4a.keywords.Common.True) { 
_names = velveto.Verdienstplaner.global._mysql._filterhidednames(_names);
 };
// Both entries go in at index 0, the free entry first, so with both flags set the list starts
// [delete, free, ...].
if (_show_text_free==anywheresoftware.b4a.keywords.Common.True) { 
_names.InsertAt((int) (0),(Object)(_text_frei));};
if (_show_text_delete==anywheresoftware.b4a.keywords.Common.True) { 
_names.InsertAt((int) (0),(Object)(_text_löschen));};
_hidecount = 0;
{
final int step20 = 1;
final int limit20 = (int) (_names.getSize()-1);
_i = (int) (0) ;
for (;(step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ;_i = ((int)(0 + _i + step20))  ) {
_namen = BA.ObjectToString(_names.Get(_i));
_times = new anywheresoftware.b4a.objects.collections.List();
_times.Initialize();
// Delete and free get a single blank time, which keeps their time list at one item, so _paintpanel
// gives them no time row.
if ((_namen).equals(_text_frei) || (_namen).equals(_text_löschen)) { 
_times.Add((Object)(" "));
_text = _namen;
_color = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else {
// A shift whose data cannot be read is skipped; its exception is stored but not logged.
try {
_schicht = velveto.Verdienstplaner.global._mysql._schichtgetcalculate(_namen);
_schichtdata = velveto.Verdienstplaner.global._getschichtinfo(ba,velveto.Verdienstplaner.global._getschichtidnachname(ba,_namen));
 } 
       catch (Exception e92) {
			ba.setLastException(e92);
continue;
 };
_start = "";
_tmpshown = anywheresoftware.b4a.keywords.Common.False;
// Builds the displayed time list. A new entry is added only when its text differs from the
// previous entry, so for [06-14, 06-14, 14-22] the list holds two times. _getstoredtimeitem maps
// indexes the same way.
_schichtzeiten = velveto.Verdienstplaner.global._mysql._getschichtzeiten(_namen);
_oldstr = "";
{
final int step58 = 1;
final int limit58 = (int) (_schichtzeiten.lstZeiten.getSize()-1);
_i1 = (int) (0) ;
for (;(step58 > 0 && _i1 <= limit58) || (step58 < 0 && _i1 >= limit58) ;_i1 = ((int)(0 + _i1 + step58))  ) {
_newzeititem = (clsschicht._struschichtzeititem)(_schichtzeiten.lstZeiten.Get(_i1));
_zeitenst = _newzeititem.Startzeit+"-"+_newzeititem.Endezeit;
// 00:00-00:00 marks an entry with no times. It is shown as the empty-shift text and marks the
// shift as having one, which excludes it from filters 1 to 3.
if ((_zeitenst).equals("00:00-00:00") == false) { 
_tmpstr = velveto.Verdienstplaner.global._converttime24to12string(ba,_zeitenst);
 }else {
_tmpstr = _text_leerschicht;
_tmpshown = anywheresoftware.b4a.keywords.Common.True;
 };
// identical consecutive time entries are listed only once
if (_oldstr.equals(_tmpstr)==anywheresoftware.b4a.keywords.Common.False) { 
// With the pause view setting on, and no empty entry seen so far, the pause is appended in
// brackets to the time.
if (_appsettings.PausenAnsichtSchicht==anywheresoftware.b4a.keywords.Common.True && _tmpshown==anywheresoftware.b4a.keywords.Common.False) { 
_times.Add((Object)(_tmpstr+" ("+velveto.Verdienstplaner.global._converttime24to12string(ba,_newzeititem.Pausezeit)+")"));
 }else {
_times.Add((Object)(_tmpstr));
 };
// Only the first distinct time decides the start hour. If that first time is empty, it counts
// towards the side panel 4 indicator, and below filter mode 4 the search for a start hour moves on
// to the next entry.
if ((_start).equals("")) { 
if ((_newzeititem.Startzeit).equals("00:00") && (_newzeititem.Endezeit).equals("00:00")) { 
_hidecount = (int) (1);
_tmpshown = anywheresoftware.b4a.keywords.Common.True;
if (_filtermode<4) { 
_oldstr = _tmpstr;
continue;
 };
 };
// The start hour is the first two characters of the start time; for example "06:00" gives "06",
// which the filter reads as 6.
_start = _newzeititem.Startzeit.substring((int) (0),(int) (2));
 };
_oldstr = _tmpstr;
 };
 }
};
// The colour is stored as a number in text form and parsed through double to long; _paintpanel
// parses it again into an int.
_color = (long) (Double.parseDouble(_schichtdata.Farbe));
_text = _schicht.Name;
// filter by start hour: 1 = 4-9, 2 = 10-19, 3 = from 20 or up to 4, 4 = shifts without times
switch (_filtermode) {
case 1: {
// Example for filter 1: start "06" passes because 6 lies in 4 to 9; start "12" skips the shift.
if (_tmpshown==anywheresoftware.b4a.keywords.Common.False && (_start).equals("") == false && !(Double.parseDouble(_start)<4) && !(Double.parseDouble(_start)>9)) { 
 break; }
continue;
 }
case 2: {
if (_tmpshown==anywheresoftware.b4a.keywords.Common.False && (_start).equals("") == false && !(Double.parseDouble(_start)<10) && !(Double.parseDouble(_start)>19)) { 
 break; }
continue;
 }
case 3: {
// Filter 3 keeps start hours of 20 or more and of 4 or less; for example "22" and "03" pass, while
// "12" is skipped.
if (_tmpshown==anywheresoftware.b4a.keywords.Common.False && (_start).equals("") == false && (!(Double.parseDouble(_start)<20) || !(Double.parseDouble(_start)>4))) { 
 break; }
continue;
 }
case 4: {
// Filter 4 keeps only shifts that have an empty time entry.
if (_tmpshown==anywheresoftware.b4a.keywords.Common.False) { 
continue;
 };
 break; }
default: {
 break; }
}
;
 };
_paintpanel(_text,BA.NumberToString(_color),_times);
 }
};
// Side panel 4, the no-time filter, is shown only when at least one shift in this paint had an
// empty first time.
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_lstsidepanels.Get((int) (4))));
if (_hidecount==0) { 
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The scroll panel's height becomes the bottom of the last entry, so the list scrolls exactly to
// its end.
_scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Paints the administration list. It shows the hidden-shifts checkbox when hidden shifts exist,
 * finds each shift's first real time, applies the side filter, and paints each entry that exists
 * through _paintpaneledit.
 */
public String  _paintedit() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _canvaspanel = null;
int _counter = 0;
boolean _ok = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i2 = 0;
String _dbname = "";
int _id = 0;
global._struschichtdaten _schichtdaten = null;
clsschicht._struschichtzeiten _schichtzeiten = null;
int _starthour = 0;
String _zeitenst = "";
int _i1 = 0;
clsschicht._struschichtzeititem _newzeititem = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_resetui();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvaspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_canvaspanel.Initialize(ba,"");
_addtomainpanel((Object)(_canvaspanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba));
_can.Initialize((android.view.View)(_canvaspanel.getObject()));
// The sort button is offered only when no filter is active, because sorting and moving work on the
// full order.
if (_filtermode==0) { 
_pantop._toppanel_showsort();
 }else {
_pantop._toppanel_hidesort();
 };
_counter = 0;
// Everything about hidden shifts, including the checkbox and the top offset it adds, exists only
// when some shift is hidden.
if (velveto.Verdienstplaner.global._mysql._ishidedempty()!=anywheresoftware.b4a.keywords.Common.True) { 
_chkversteckte._initialize(ba,_actname,"chkVersteckte");
_chkversteckte._seteventstoobject = this;
_add((Object)(_chkversteckte._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(7f,ba));
_chkversteckte._settext(_text_versteckt);
_chkversteckte._setchecked(_showhided);
// The first entry goes below the checkbox, with a gap of 2% of the height scaled by the tablet
// ratio. _mytop then no longer equals its reset value, so _paintpaneledit keeps the offset.
_mytop = (int) (_chkversteckte._gettop()+_chkversteckte._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,ba)*(double)Double.parseDouble(velveto.Verdienstplaner.modlayout._layout.TabletRatio));
if (_showhided==anywheresoftware.b4a.keywords.Common.False) { 
_names = velveto.Verdienstplaner.global._mysql._filterhidednames(_names);
 }else {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = velveto.Verdienstplaner.global._mysql._gethidenames();
// Hidden names are appended only if the first one is not already in the list, which prevents
// adding them twice.
if (_names.IndexOf(_lst.Get((int) (0)))==-1) { 
_names.AddAll(_lst);};
 };
 };
_i2 = 0;
_dbname = "";
{
final int step23 = 1;
final int limit23 = (int) (_names.getSize()-1);
_i2 = (int) (0) ;
for (;(step23 > 0 && _i2 <= limit23) || (step23 < 0 && _i2 >= limit23) ;_i2 = ((int)(0 + _i2 + step23))  ) {
_dbname = BA.ObjectToString(_names.Get(_i2));
_id = velveto.Verdienstplaner.global._getschichtidnachname(ba,_dbname);
// Names without a shift id are left out without any message.
if (_id!=-1) { 
_schichtdaten = velveto.Verdienstplaner.global._getschichtinfo(ba,_id);
_schichtzeiten = velveto.Verdienstplaner.global._mysql._getschichtzeiten(_dbname);
_starthour = 0;
_zeitenst = "";
_ok = false;
{
// Takes the first non-empty time as the start time and stops there. Empty entries met before it
// set _ok (the shift has an empty time) and _counter (side panel 4 indicator). If all entries are
// empty, _starthour stays 0.
final int step34 = 1;
final int limit34 = (int) (_schichtzeiten.lstZeiten.getSize()-1);
_i1 = (int) (0) ;
for (;(step34 > 0 && _i1 <= limit34) || (step34 < 0 && _i1 >= limit34) ;_i1 = ((int)(0 + _i1 + step34))  ) {
_newzeititem = (clsschicht._struschichtzeititem)(_schichtzeiten.lstZeiten.Get(_i1));
if (!((_newzeititem.Startzeit).equals("00:00") && (_newzeititem.Endezeit).equals("00:00"))) { 
_starthour = (int) (Double.parseDouble(_newzeititem.Startzeit.substring((int) (0),(int) (2))));
_zeitenst = _newzeititem.Startzeit+"-"+_newzeititem.Endezeit;
if (true) break;
 };
_zeitenst = "";
_counter = (int) (1);
_ok = anywheresoftware.b4a.keywords.Common.True;
 }
};
// filter by start hour: 1 = 4-9, 2 = 10-19, 3 = from 20 or up to 4, 4 = shifts without times
switch (_filtermode) {
case 1: {
if (_starthour<4 || _starthour>9) { 
continue;};
 break; }
case 2: {
if (_starthour<10 || _starthour>19) { 
continue;};
 break; }
case 3: {
// Filter 3 drops shifts with an empty leading time first, then keeps start hours of 20 or more and
// of 4 or less; for example 23 and 2 pass, while 12 is dropped.
if (_ok) { 
continue;};
if (_starthour<20 && _starthour>4) { 
continue;};
 break; }
case 4: {
if (_ok==anywheresoftware.b4a.keywords.Common.False) { 
continue;};
 break; }
default: {
 break; }
}
;
// A shift with an empty leading time shows the empty-shift text instead of a time.
if (_ok==anywheresoftware.b4a.keywords.Common.True) { 
_zeitenst = _text_leerschicht;};
// Only shifts reported as existing get a panel.
if (_schichtdaten.Exists==anywheresoftware.b4a.keywords.Common.True) { 
_paintpaneledit(_dbname,_schichtdaten.Farbe,_zeitenst);}
;
 };
 }
};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_lstsidepanels.Get((int) (4))));
if (_counter==0) { 
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_scroll.getPanel().setHeight(_mytop);
// The measuring canvas and its panel are released once all entries are measured.
_canvaspanel.RemoveView();
_canvaspanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Adds one choose-list entry: a panel with the display name and the last time, coloured strips at
 * both edges, and, for shifts with several times, a hidden or expanded row of time buttons below.
 * It registers the entry in the panel lists.
 */
public String  _paintpanel(String _shiftname,String _color_string,anywheresoftware.b4a.objects.collections.List _times) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _panzeiten = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p3 = null;
int _totalleft = 0;
int _rectleft = 0;
int _rectwidth = 0;
int _itemheight = 0;
int _p_width = 0;
int _itemwidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
String _timestamp = "";
int _i = 0;
int _lb1left = 0;
int _spalte = 0;
int _positiontop = 0;
int _itemposition = 0;
int _spaltenwidth = 0;
int _left = 0;
anywheresoftware.b4a.objects.PanelWrapper _pantime = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
boolean _fits = false;
int _fontsize = 0;
anywheresoftware.b4a.objects.PanelWrapper _sep = null;
String _ratio = "";
anywheresoftware.b4a.objects.PanelWrapper _line = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"panInterface");
_panzeiten = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeiten.Initialize(ba,"");
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(ba,"");
_p3 = new anywheresoftware.b4a.objects.PanelWrapper();
_p3.Initialize(ba,"");
_totalleft = velveto.Verdienstplaner.modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent(6f,ba));
_rectwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,ba);
_rectleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
_itemheight = velveto.Verdienstplaner.modlayout._defaultshiftchooseheight(ba);
_p_width = (int) (_getmeasurewidthnormal(velveto.Verdienstplaner.global._convertshiftname(ba,_shiftname)));
_p_width = (int) (_p_width+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba));
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba)-_sidepanel_width);
// When _mytop still holds the value set by _resetui, the first entry starts at the very top.
if (_mytop==anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,ba)) { 
_mytop = 0;};
_add((Object)(_p.getObject()),(int) (0),_mytop,_itemwidth,_itemheight);
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject()))),"0600");
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb1.Initialize(ba,"");
// The name label starts right of the left colour strip; its height is measured from the text so
// that long names wrap.
_p.AddView((android.view.View)(_lb1.getObject()),(int) (_totalleft+_rectwidth),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(60f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_lb1.setText(BA.ObjectToCharSequence(velveto.Verdienstplaner.global._convertshiftname(ba,_shiftname)));
_lb1.setTextSize((float) (_schriftgröße_item));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb1,"0601");
_lb1.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb1.getObject()),BA.ObjectToCharSequence(_lb1.getText())));
// _mytop moves down by the default height here and is set again below from the real panel height.
_mytop = (int) (_mytop+_itemheight);
_lb2 = null;
try {
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(ba,"");
_timestamp = "";
{
final int step41 = 1;
final int limit41 = (int) (_times.getSize()-1);
_i = (int) (0) ;
for (;(step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41) ;_i = ((int)(0 + _i + step41))  ) {
_timestamp = BA.ObjectToString(_times.Get(_i));
 }
};
_lb2.setText(BA.ObjectToCharSequence(_timestamp));
_lb2.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,BA.NumberToString(4))));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb2,"0601");
_p.AddView((android.view.View)(_lb2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(80f,ba),_lb1.getTop()+_lb1.getHeight());
_lb2.setWidth((int) (_getmeasurewidth(_lb2.getText(),(int) (_lb2.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba)));
_lb2.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb2.getObject()),BA.ObjectToCharSequence(_lb2.getText())));
_lb2.setTop((int) (_lb1.getTop()+_lb1.getHeight()));
// The panel grows to the bottom of the time label plus 1% of the height, and the next entry starts
// there.
_p.setHeight((int) (_lb2.getTop()+_lb2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)));
_mytop = (int) (_p.getTop()+_p.getHeight());
 } 
       catch (Exception e63) {
			ba.setLastException(e63);
anywheresoftware.b4a.keywords.Common.Log("Fehler Schichtanzeigen (Schichtzeiten)");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
_lb2.setLeft((int) (_totalleft+_rectwidth));
// Both colour strips take the full panel height.
_height_color_field = _p.getHeight();
_lb1left = (int) (_lb1.getLeft()-_rectwidth);
if (_lb1left>_totalleft) { 
_lb1left = _totalleft;
 };
_p.AddView((android.view.View)(_p2.getObject()),(int) (0),(int) (0),_lb1left,_height_color_field);
_p.AddView((android.view.View)(_p3.getObject()),(int) (_p.getWidth()-_lb1left),_p2.getTop(),_lb1left,_p2.getHeight());
_p2.setColor((int) (Double.parseDouble(_color_string)));
_p3.setColor((int) (Double.parseDouble(_color_string)));
// The first painted entry fixes the clickable range: touches right of its right colour strip are
// ignored from then on.
if (_clickablerangeforchooseshift==0) { 
_clickablerangeforchooseshift = _p3.getLeft();};
// The time row starts with zero height at the entry's bottom, as a sibling in the scroll panel,
// and grows as buttons are added.
_add((Object)(_panzeiten.getObject()),_p.getLeft(),_mytop,_p.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(0f,ba));
_spalte = (int) (0);
_positiontop = anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba);
_itemposition = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
_itemheight = velveto.Verdienstplaner.modlayout._defaultshiftchoosesubheight(ba);
// Three columns. Example: a row 900 px wide with 1% = 10 px gives (900 - 60 - 20) / 3 = 273 px per
// column, and columns start at x = 20, 313 and 606.
_spaltenwidth = (int) ((_panzeiten.getWidth()-_itemposition*3-anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba))/(double)3);
// the time selection is only shown when there are several times
if (_times.getSize()>1) { 
_lstzeitennamen.Add((Object)(_shiftname));
{
final int step85 = 1;
final int limit85 = (int) (_times.getSize()-1);
_i = (int) (0) ;
for (;(step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85) ;_i = ((int)(0 + _i + step85))  ) {
// Example with the numbers above: the fourth button would start at 3 * 273 + 4 * 20 = 899 and end
// past 900, so it wraps to a new line at x = 20, moved down by one button height plus 2%.
_left = (int) (_spalte*_spaltenwidth+(_spalte+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba));
if (_left==0) { 
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);};
if (_left+_spaltenwidth>_panzeiten.getWidth()) { 
_spalte = (int) (0);
_positiontop = (int) (_positiontop+_itemheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,ba));
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
 };
_pantime = new anywheresoftware.b4a.objects.PanelWrapper();
_pantime.Initialize(ba,"panTime");
// The tag "name|index" lets _pantime_click find the stored time through _getstoredtimeitem.
_pantime.setTag((Object)(_shiftname+"|"+BA.NumberToString(_i)));
_panzeiten.AddView((android.view.View)(_pantime.getObject()),_left,_positiontop,_spaltenwidth,_itemheight);
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pantime.getObject()))),"0605");
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_timestamp = BA.ObjectToString(_times.Get(_i));
// The single-space placeholder of the delete and free entries is left unconverted.
if ((_timestamp).equals(" ") == false) { 
_timestamp = velveto.Verdienstplaner.global._converttime24to12string(ba,_timestamp);
 };
_pantime.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba),_pantime.getWidth(),_pantime.getHeight());
_lb.setText(BA.ObjectToCharSequence(_timestamp));
_lb.setTextSize((float) (_schriftgröße_item));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb,"0603");
_spalte = (int) (_spalte+1);
_lb.setWidth((int) (_getmeasurewidth(_timestamp,_schriftgröße_item)+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba)));
// shrink the font until the text fits into its box
_fits = anywheresoftware.b4a.keywords.Common.False;
_fontsize = _schriftgröße_item;
// Shrinks the label by one point at a time until it is narrower than its button, then centres it
// in the button.
while (_fits==anywheresoftware.b4a.keywords.Common.False) {
if (_lb.getWidth()<_pantime.getWidth()) { 
_fits = anywheresoftware.b4a.keywords.Common.True;
continue;
 };
_fontsize = (int) (_fontsize-1);
_lb.setTextSize((float) (_fontsize));
_lb.setWidth((int) (_getmeasurewidth(BA.ObjectToString(_times.Get(_i)),_fontsize)+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba)));
 }
;
_lb.setLeft((int) (_pantime.getWidth()/(double)2-_lb.getWidth()/(double)2));
// The row height follows the lowest button line plus 1%.
_panzeiten.setHeight((int) (_positiontop+_itemheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)));
_lb.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText())));
_lb.setTop((int) (_pantime.getHeight()/(double)2-_lb.getHeight()/(double)2));
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pantime.getObject()))),"0605");
 }
};
// A shift not listed in _lstshow keeps a zero-height row, that is, collapsed. An expanded row
// pushes _mytop below itself and gets an inset separator panel, half of 1% in from each side, with
// its own background.
if (_lstshow.IndexOf((Object)(_shiftname))==-1) { 
_panzeiten.setHeight((int) (0));
 }else {
_mytop = (int) (_mytop+_panzeiten.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba));
_sep = new anywheresoftware.b4a.objects.PanelWrapper();
_sep.Initialize(ba,"");
_ratio = BA.NumberToString(0.5);
_panzeiten.AddView((android.view.View)(_sep.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba)*Double.parseDouble(_ratio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)*Double.parseDouble(_ratio)),(int) (_panzeiten.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba)*(Double.parseDouble(_ratio)*2)),(int) (_panzeiten.getHeight()-Double.parseDouble(_ratio)*2*anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)));
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panzeiten.getObject()))),"0602");
 };
 };
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_line.Initialize(ba,"");
// A 1-dip black line is added at _mytop inside the entry panel. When the row is collapsed, the
// next entry starts that line's height lower.
_p.AddView((android.view.View)(_line.getObject()),(int) (0),_mytop,_itemwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_panzeiten.getHeight()==0) { 
_mytop = (int) (_mytop+_line.getHeight());};
// The row goes behind the other views in the scroll panel.
_panzeiten.SendToBack();
// The tag "name|index" feeds _paninterface_touch, which reads only the name part.
_p.setTag((Object)(_shiftname+"|"+BA.NumberToString(_lstpanels.getSize())));
_lstpanels.Add((Object)(_p.getObject()));
_lstzeitenpanel.Add((Object)(_panzeiten.getObject()));
return "";
}
/**
 * Adds one administration entry: name, time line, status labels, colour strips, and a row of
 * edit/delete/copy options. When the entry is expanded, it also gets arrow buttons for moving the
 * shift.
 */
public String  _paintpaneledit(String _name,String _color_string,String _zeiten) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _panzeiten = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p3 = null;
int _totalleft = 0;
int _rectleft = 0;
int _rectwidth = 0;
int _itemwidth = 0;
int _itemheight = 0;
int _p_width = 0;
boolean _urlaubsschicht = false;
boolean _zeitkonto = false;
boolean _ishide = false;
boolean _uberstunden = false;
anywheresoftware.b4a.objects.collections.List _buttons = null;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
int _lb1left = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb3 = null;
int _bottom = 0;
anywheresoftware.b4a.objects.LabelWrapper _info = null;
int _spalte = 0;
int _positiontop = 0;
int _itemposition = 0;
int _spaltenwidth = 0;
int _i = 0;
int _left = 0;
anywheresoftware.b4a.objects.PanelWrapper _option = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _index = 0;
int _links = 0;
int _breite = 0;
int _buttontop = 0;
boolean _showup = false;
boolean _showdown = false;
int _upleft = 0;
int _downleft = 0;
anywheresoftware.b4a.objects.ButtonWrapper _budup = null;
anywheresoftware.b4a.objects.ButtonWrapper _buddown = null;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"panInterface");
_panzeiten = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeiten.Initialize(ba,"");
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(ba,"");
_p3 = new anywheresoftware.b4a.objects.PanelWrapper();
_p3.Initialize(ba,"");
_totalleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent(7f,ba);
_rectwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,ba);
_rectleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba)-_sidepanel_width);
if (_mytop==anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,ba)) { 
_mytop = 0;};
_itemheight = velveto.Verdienstplaner.modlayout._defaultshiftchooseheight(ba);
_p_width = (int) (_getmeasurewidthnormal(velveto.Verdienstplaner.global._convertshiftname(ba,_name)));
_p_width = (int) (_p_width+anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba));
_urlaubsschicht = false;
_zeitkonto = false;
_ishide = false;
_uberstunden = false;
// Each flag adds one status label under the time line.
if (velveto.Verdienstplaner.global._geturlaubsetting(ba).NamenUrlaubsschichten.IndexOf((Object)(_name))>-1) { 
_urlaubsschicht = anywheresoftware.b4a.keywords.Common.True;};
if (velveto.Verdienstplaner.global._mysql._getappsettings().SchichtenZeitkonto.IndexOf((Object)(_name))>-1) { 
_zeitkonto = anywheresoftware.b4a.keywords.Common.True;};
if (velveto.Verdienstplaner.global._mysql._gethidenames().IndexOf((Object)(_name))>-1) { 
_ishide = anywheresoftware.b4a.keywords.Common.True;};
if (velveto.Verdienstplaner.global._mysql._getappsettings().SchichtenUberstunden.IndexOf((Object)(_name))>-1) { 
_uberstunden = anywheresoftware.b4a.keywords.Common.True;};
_buttons = new anywheresoftware.b4a.objects.collections.List();
// The option labels are split on "|", so a translated label containing "|" would add more options.
_buttons = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_bearbeiten+"|"+_text_löschen+"|"+_text_copy));
_add((Object)(_p.getObject()),(int) (0),_mytop,_itemwidth,_itemheight);
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb1.Initialize(ba,"");
_p.AddView((android.view.View)(_lb1.getObject()),(int) (_totalleft+_rectwidth),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_p_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_lb1.setText(BA.ObjectToCharSequence(velveto.Verdienstplaner.global._convertshiftname(ba,_name)));
_lb1.setTextSize((float) (_schriftgröße_item));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb1,"0601");
_lb1.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb1.getObject()),BA.ObjectToCharSequence(_lb1.getText())));
// If the name wraps below the default height, the entry gets 1% of the height more; for example 80
// px grows to 80 + 19 on a 1920 px screen.
if (_lb1.getTop()+_lb1.getHeight()>_itemheight) { 
_itemheight = (int) (_p.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba));
 };
_p.setHeight(_itemheight);
_mytop = (int) (_mytop+_itemheight);
_lb1left = (int) (_lb1.getLeft()-_rectwidth);
if (_lb1left<=_totalleft) { 
_totalleft = _lb1left;
 };
_lb3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb3.Initialize(ba,"");
_p.AddView((android.view.View)(_lb3.getObject()),_lb1.getLeft(),(int) (_lb1.getTop()+_lb1.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_lb3.setText(BA.ObjectToCharSequence(_zeiten));
_lb3.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb3,"0601");
_lb3.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb3.getObject()),BA.ObjectToCharSequence(_lb3.getText())));
_bottom = (int) (_lb3.getHeight()+_lb3.getTop());
// Status labels are stacked from _bottom downward in a fixed order: ignored, hidden, vacation
// (only when global._isvpversion is set), time account and overtime. Each label moves _bottom
// below itself.
if (_isignoreshift(_name)) { 
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(ba,"");
_p.AddView((android.view.View)(_info.getObject()),_lb1.getLeft(),_bottom,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_info.setText(BA.ObjectToCharSequence(_text_ignored));
_info.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_info,"0601");
_info.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
_bottom = (int) (_info.getHeight()+_info.getTop());
 };
if (_ishide) { 
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(ba,"");
_p.AddView((android.view.View)(_info.getObject()),_lb1.getLeft(),_bottom,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_info.setText(BA.ObjectToCharSequence(_text_hided));
_info.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_info,"0601");
_info.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
_bottom = (int) (_info.getHeight()+_info.getTop());
 };
if (_urlaubsschicht && velveto.Verdienstplaner.global._isvpversion) { 
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(ba,"");
_p.AddView((android.view.View)(_info.getObject()),_lb1.getLeft(),_bottom,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_info.setText(BA.ObjectToCharSequence(_text_urlaubsschicht));
_info.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_info,"0601");
_info.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
_bottom = (int) (_info.getHeight()+_info.getTop());
 };
if (_zeitkonto) { 
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(ba,"");
_p.AddView((android.view.View)(_info.getObject()),_lb1.getLeft(),_bottom,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_info.setText(BA.ObjectToCharSequence("Abzug Zeitkonto"));
_info.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_info,"0601");
_info.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
_bottom = (int) (_info.getHeight()+_info.getTop());
 };
if (_uberstunden) { 
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(ba,"");
_p.AddView((android.view.View)(_info.getObject()),_lb1.getLeft(),_bottom,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,ba));
_info.setText(BA.ObjectToCharSequence("Abzug \u00dcberstundenkonto"));
_info.setTextSize((float) (velveto.Verdienstplaner.modlayout._getfontsizeratio(ba,"q4")));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_info,"0601");
_info.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
_bottom = (int) (_info.getHeight()+_info.getTop());
 };
// The panel grows to cover the last status label, and _mytop follows it.
if (_p.getHeight()<_bottom) { 
_p.setHeight(_bottom);
_mytop = (int) (_p.getHeight()+_p.getTop());
 };
_p.AddView((android.view.View)(_p2.getObject()),(int) (0),(int) (0),_totalleft,_p.getHeight());
_p.AddView((android.view.View)(_p3.getObject()),(int) (_p.getWidth()-_totalleft),_p2.getTop(),_totalleft,_p2.getHeight());
_p2.setColor((int) (Double.parseDouble(_color_string)));
_p3.setColor((int) (Double.parseDouble(_color_string)));
// The option row starts with zero height at the entry's bottom, as a sibling in the scroll panel.
_add((Object)(_panzeiten.getObject()),_p.getLeft(),(int) (_p.getHeight()+_p.getTop()),_p.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(0f,ba));
_spalte = (int) (0);
_positiontop = anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba);
_itemposition = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
_itemheight = velveto.Verdienstplaner.modlayout._defaultshiftchoosesubheight(ba);
// Two columns. Example: a row 900 px wide with 1% = 10 px gives (900 - 40 - 20) / 2 = 420 px, with
// columns at x = 20 and 460. The third option would start at 900 and end past the width, so it
// wraps to a second line.
_spaltenwidth = (int) ((_panzeiten.getWidth()-_itemposition*2-anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba))/(double)2);
// Preview mode expands only the first entry painted and then switches itself off.
if (_show_preview==anywheresoftware.b4a.keywords.Common.True) { 
_lstshow.Add((Object)(_name));
_show_preview = anywheresoftware.b4a.keywords.Common.False;};
// The three options always make this true, so every administration entry can be expanded by a tap.
if (_buttons.getSize()>1) { 
_lstzeitennamen.Add((Object)(_name));
{
final int step108 = 1;
final int limit108 = (int) (_buttons.getSize()-1);
_i = (int) (0) ;
for (;(step108 > 0 && _i <= limit108) || (step108 < 0 && _i >= limit108) ;_i = ((int)(0 + _i + step108))  ) {
_option = new anywheresoftware.b4a.objects.PanelWrapper();
_option.Initialize(ba,"panOption");
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_left = (int) (_spalte*_spaltenwidth+(_spalte+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba));
if (_left==0) { 
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);};
if (_left+_spaltenwidth>_panzeiten.getWidth()) { 
_positiontop = (int) (_positiontop+_itemheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba));
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba);
_spalte = (int) (0);
 };
_option.setTag((Object)(_name+"|"+BA.ObjectToString(_buttons.Get(_i))));
_panzeiten.AddView((android.view.View)(_option.getObject()),_left,_positiontop,_spaltenwidth,_itemheight);
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_option.getObject()))),"0605");
_option.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba),_option.getWidth(),_option.getHeight());
_lb.setText(BA.ObjectToCharSequence(_buttons.Get(_i)));
_lb.setTextSize((float) (_schriftgröße_item));
velveto.Verdienstplaner.modlayout._setfontcolor(ba,_lb,"0603");
_spalte = (int) (_spalte+1);
_lb.setWidth((int) (_getmeasurewidthnormal(BA.ObjectToString(_buttons.Get(_i)))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,ba)));
_lb.setLeft((int) (_option.getWidth()/(double)2-_lb.getWidth()/(double)2));
_panzeiten.setHeight((int) (_positiontop+_itemheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba)));
_lb.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText())));
_lb.setTop((int) (_option.getHeight()/(double)2-_lb.getHeight()/(double)2));
// the tag holds the option text and the shift name for panOption_Click
_option.setTag((Object)(_lb.getText()+"|"+_name));
 }
};
// Collapsed entries keep a zero-height option row and get no arrow buttons.
if (_lstshow.IndexOf((Object)(_name))==-1) { 
_panzeiten.setHeight((int) (0));
 }else {
// This entry's index is its position in _lstpanels; the arrow buttons carry it to _moveshift2.
_index = _lstpanels.getSize();
_links = anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,ba);
// The arrow buttons are 90% of the default entry height; for example 100 px gives 90 px.
_breite = (int) (velveto.Verdienstplaner.modlayout._defaultshiftchooseheight(ba)/100.0*90.0);
_mytop = (int) (_mytop+_panzeiten.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba));
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panzeiten.getObject()))),"0602");
// The right colour strip is hidden while the entry is expanded, because the arrows sit at the
// right edge.
_p3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_buttontop = anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,ba);
// no up button for the first shift, no down button for the last one
_showup = _index!=0;
_showdown = _index!=_names.getSize()-1;
// Example on a 1000 px wide panel with 1% = 10 px: the up arrow starts at 1000 - 100 = 900 and the
// down arrow at 1000 - 200 - 30 = 770.
_upleft = (int) (_p.getWidth()-_links);
_downleft = (int) (_p.getWidth()-_links*2-anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,ba));
// The first entry has no up arrow, so its down arrow moves into the up arrow's place.
if (_showup==anywheresoftware.b4a.keywords.Common.False && _showdown==anywheresoftware.b4a.keywords.Common.True) { 
_downleft = _upleft;
 };
if (_showup) { 
_budup = new anywheresoftware.b4a.objects.ButtonWrapper();
_budup.Initialize(ba,"picUP");
_p.AddView((android.view.View)(_budup.getObject()),_upleft,_buttontop,_links,_breite);
_budup.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_up_gray).getObject());
_budup.setTag((Object)(_index));
_budup.setTop((int) (_p.getHeight()/(double)2-_budup.getHeight()/(double)2));
// While a filter is active the arrows are hidden, because their indexes would not match the saved
// order.
if (_filtermode>0) { 
_budup.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_showdown) { 
_buddown = new anywheresoftware.b4a.objects.ButtonWrapper();
_buddown.Initialize(ba,"picDown");
_p.AddView((android.view.View)(_buddown.getObject()),_downleft,_buttontop,anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,ba),_breite);
_buddown.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_down_gray).getObject());
_buddown.setTag((Object)(_index));
_buddown.setTop((int) (_p.getHeight()/(double)2-_buddown.getHeight()/(double)2));
if (_filtermode>0) { 
_buddown.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 };
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_line.Initialize(ba,"");
_p.AddView((android.view.View)(_line.getObject()),(int) (0),_mytop,_itemwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_panzeiten.getHeight()==0) { 
_mytop = (int) (_mytop+_line.getHeight());};
// The tag "name|index" is read by _paninterface_touch.
_p.setTag((Object)(_name+"|"+BA.NumberToString(_lstpanels.getSize())));
_lstpanels.Add((Object)(_p.getObject()));
_lstzeitenpanel.Add((Object)(_panzeiten.getObject()));
return "";
}
/**
 * Builds the right-hand filter column: five stacked panels with tags 0 to 4, each tag being the
 * filter mode. Panel 0 starts with its chosen image.
 */
public String  _paintsidepanel(int _top_) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sidescroll = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
String _filename = "";
int _middle = 0;
String _add = "";
_sidescroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sidescroll.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_add = "";
// Non-German languages use image files with an "e" suffix, such as "bgsidebar/uh1e.png".
if (velveto.Verdienstplaner.global._islanguagegerman(ba)==anywheresoftware.b4a.keywords.Common.False) { 
_add = "e";};
_lstsidepanels.Initialize();
_addtomainpanel((Object)(_sidescroll.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba)-_sidepanel_width),_top_,_sidepanel_width,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba)-_top_));
_middle = 0;
{
final int step5 = 1;
final int limit5 = (int) (4);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_filename = "";
_filename = "bgsidebar/uh"+BA.NumberToString(_i)+_add+".png";
if (_i==0) { 
_filename = "bgsidebar/ch0"+_add+".png";};
// Each Initialize creates a new panel view, so reusing the wrapper still adds five separate
// panels.
_p.Initialize(ba,"sidepanel");
_sidescroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_middle,_sidepanel_width,_sidepanel_height);
_p.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject());
_p.setTag((Object)(_i));
_middle = (int) (_p.getTop()+_p.getHeight());
_lstsidepanels.Add((Object)(_p.getObject()));
 }
};
// The column's scroll height is the bottom of the fifth panel.
_sidescroll.getPanel().setHeight(_middle);
return "";
}
/**
 * The full-screen panBack panel from _refreshui's preview mode ends the preview by hiding the
 * child panel.
 */
public String  _panback_click() throws Exception{
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles touches on list entries. A tap either returns the shift or toggles its time/option row,
 * and a drag of more than 30 px counts as a scroll and is not a tap.
 */
public String  _paninterface_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _shiftname = "";
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The shift name is the part of the tag before "|".
_shiftname = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_p.getTag()))[(int) (0)];
// touches beyond the clickable range are ignored
if (_clickablerangeforchooseshift>0 && _x>_clickablerangeforchooseshift) { 
if (true) return "";
 };
// actions: 0 = down, 2 = move, 1 = up
switch (BA.switchObjectToInt(_action,(int) (0),(int) (2),(int) (1))) {
case 0: {
// Down: remember where the touch started.
_moved_startx = (int) (_x);
_moved_starty = (int) (_y);
 break; }
case 1: {
// Move: for example, a touch that starts at (100, 200) and reaches (100, 240) has moved 40 > 30 px
// vertically, so the lift that follows is not a tap.
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_moved_startx)>30 || anywheresoftware.b4a.keywords.Common.Abs(_y-_moved_starty)>30) { 
_moved = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
// Up after a drag: only the drag flag is cleared, and nothing is chosen.
if (_moved==anywheresoftware.b4a.keywords.Common.True) { 
_moved = anywheresoftware.b4a.keywords.Common.False;
 break; }
if (_expand_items==anywheresoftware.b4a.keywords.Common.False) { 
_returnvalue(_shiftname);
 }else {
// A tap on an expandable entry collapses it if it is open; otherwise it clears the list and opens
// it, so at most one row is open. The current mode then repaints.
if (_lstzeitennamen.IndexOf((Object)(_shiftname))>-1) { 
_i = _lstshow.IndexOf((Object)(_shiftname));
if (_i==-1) { 
_lstshow.Clear();
_lstshow.Add((Object)(_shiftname));
 }else if(_i>-1) { 
_lstshow.RemoveAt(_i);
 };
if (_editschichten==anywheresoftware.b4a.keywords.Common.True) { 
_paintedit();}
else {
_paintall();};
 }else {
// Entries without a row, such as delete and free, are returned at once.
_returnvalue(_shiftname);
 };
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Runs the chosen option from an expanded administration entry: edit opens the shift editor,
 * delete asks for confirmation and removes the shift, copy opens the editor in copy mode.
 */
public String  _panoption_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String[] _m = null;
String _shiftname = "";
int[] _colors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _response = 0;
if (velveto.Verdienstplaner.global._safemode==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(velveto.Verdienstplaner.global._text_safemode),BA.ObjectToCharSequence(""),ba);
 }else {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
// The final tag set in _paintpaneledit is "option text|name", so index 0 selects the action and
// index 1 is the shift name.
_m = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_p.getTag()));
_shiftname = "";
_shiftname = _m[(int) (1)];
_colors = new int[(int) (2)];
;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The pressed option gets a left-to-right gradient of one colour at two alpha values, 250 and 180,
// with corners of radius 2.
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (250),(int) (127),(int) (255),(int) (212));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (127),(int) (255),(int) (212));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colors);
_gd.setCornerRadius((float) (2));
velveto.Verdienstplaner.modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.getObject()))),"0604");
_p.setBackground(_gd.getObject());
// The copy flag is cleared first, so edit starts without the copy mode left over from an earlier
// copy.
velveto.Verdienstplaner.oschichtedit._copy = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_m[(int) (0)],_text_bearbeiten,_text_löschen,_text_copy)) {
case 0: {
velveto.Verdienstplaner.oschichtedit._schichtname = _shiftname;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(velveto.Verdienstplaner.oschichtedit.getObject()));
 break; }
case 1: {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text_remove1+velveto.Verdienstplaner.global._convertshiftname(ba,_shiftname)),BA.ObjectToCharSequence(_text_löschen_h),_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_killschicht(_shiftname);
 };
// The list is repainted whether or not the deletion was confirmed.
_paintedit();
 break; }
case 2: {
velveto.Verdienstplaner.oschichtedit._schichtname = _shiftname;
velveto.Verdienstplaner.oschichtedit._copy = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(velveto.Verdienstplaner.oschichtedit.getObject()));
 break; }
}
;
 };
return "";
}
/**
 * Returns a shift together with one chosen time. It reads the stored time item behind the button,
 * fills the four result fields, and hands the name, prefixed with "&", to the receiver.
 */
public String  _pantime_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String[] _m = null;
clsschicht._struschichtzeititem _z = null;
velveto.Verdienstplaner.clstagesansicht _tagesansicht = null;
velveto.Verdienstplaner.clsmain _clsmain = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
_m = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_p.getTag()));
// The tag "name|index" is mapped back to the stored time item, because the index counts displayed
// times, not stored entries.
_z = _getstoredtimeitem(_m[(int) (0)],(int) (BA.ObjectToNumber(_m[(int) (1)])));
_result_pause = velveto.Verdienstplaner.global._convertoldpausetonew(ba,_z.Startzeit+"-"+_z.Endezeit,_z.Pausezeit);
_result_beginn = _z.Startzeit;
_result_ende = _z.Endezeit;
_result_schichtname = "&"+_m[(int) (0)];
// Instance receivers get the result by a direct call, after the child panel has been hidden and
// removed. Module receivers get a delayed call, and the panel is only hidden; the result then sits
// in the result fields.
if (_myreturnobject instanceof velveto.Verdienstplaner.clstagesansicht) { 
_tagesansicht = (velveto.Verdienstplaner.clstagesansicht)(_myreturnobject);
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubpanel.RemoveView();
_tagesansicht._radschicht_return(_result_schichtname);
 }else if(_myreturnobject instanceof velveto.Verdienstplaner.clsmain) { 
_clsmain = (velveto.Verdienstplaner.clsmain)(_myreturnobject);
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubpanel.RemoveView();
_clsmain._fastedit_return_chooseswitch(_result_schichtname);
 }else if(_myreturnobject.equals((Object)("oInterval"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)("oInterval"),"Return_Schichtname");
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_myreturnobject,"ReturnSchicht");
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Maps a button index, counted over the times listed in _paintall (identical consecutive times
 * listed once), to the stored time item of the shift.
 */
private clsschicht._struschichtzeititem _getstoredtimeitem(String _name,int _index) throws Exception{
// Example: stored times [06-14, 06-14, 14-22] are shown as two buttons; index 1 reaches the third
// stored item because the duplicate does not raise the count.
anywheresoftware.b4a.objects.collections.List _lst = velveto.Verdienstplaner.global._mysql._getschichtzeiten(_name).lstZeiten;
String _oldstr = "";
int _count = -1;
for (int _k = 0; _k < _lst.getSize(); _k++) {
clsschicht._struschichtzeititem _item = (clsschicht._struschichtzeititem)(_lst.Get(_k));
String _zeitenst = _item.Startzeit+"-"+_item.Endezeit;
String _tmpstr = (_zeitenst).equals("00:00-00:00") ? _text_leerschicht : velveto.Verdienstplaner.global._converttime24to12string(ba,_zeitenst);
if (_oldstr.equals(_tmpstr)==false) {
_count++;
if (_count==_index) return _item;
}
_oldstr = _tmpstr;
}
// When the index is not reached, the raw stored entry at that index is returned.
return (clsschicht._struschichtzeititem)(_lst.Get(_index));
}
/**
 * Starts the resumable down-arrow handler.
 */
public void  _picdown_click() throws Exception{
new ResumableSub_picDown_Click(this).resume(ba, null);
}
/**
 * Resumable down-arrow handler. State 0 shows the pressed image and yields; state 1 moves the
 * shift down and restores the grey image.
 */
public static class ResumableSub_picDown_Click extends BA.ResumableSub {
public ResumableSub_picDown_Click(velveto.Verdienstplaner.clsshiftadministration parent) {
this.parent = parent;
}
velveto.Verdienstplaner.clsshiftadministration parent;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_down_clicked).getObject()));
// Sleep(0) yields to the message queue, so the pressed image is drawn before the move and the
// repaint run.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
// The button's tag holds the panel index set in _paintpaneledit.
parent._moveshift2((int) (BA.ObjectToNumber(_but.getTag())),anywheresoftware.b4a.keywords.Common.False);
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_down_gray).getObject()));
break;

            }
        }
    }
}
/**
 * Starts the resumable up-arrow handler.
 */
public void  _picup_click() throws Exception{
new ResumableSub_picUp_Click(this).resume(ba, null);
}
/**
 * Resumable up-arrow handler. It works like the down handler, but moves the shift up.
 */
public static class ResumableSub_picUp_Click extends BA.ResumableSub {
public ResumableSub_picUp_Click(velveto.Verdienstplaner.clsshiftadministration parent) {
this.parent = parent;
}
velveto.Verdienstplaner.clsshiftadministration parent;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_up_clicked).getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._moveshift2((int) (BA.ObjectToNumber(_but.getTag())),anywheresoftware.b4a.keywords.Common.True);
_but.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),velveto.Verdienstplaner.modlayout._texture_arrow_up_gray).getObject()));
break;

            }
        }
    }
}
/**
 * Repaints the list in the current mode. Preview mode paints the administration list and covers
 * the whole screen with panBack, so any tap ends the preview.
 */
public String  _refreshui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
if (_show_preview==anywheresoftware.b4a.keywords.Common.True) { 
_paintedit();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"panBack");
_addtomainpanel((Object)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba));
}else 
{ if (_editschichten==anywheresoftware.b4a.keywords.Common.True) { 
_paintedit();}
else {
_paintall();};
 };
return "";
}
/**
 * Clears all entry and row views, empties the panel lists and reloads _names. Every paint method
 * calls this first, so the indexes in tags start again at 0. _lstshow is kept, so expanded entries
 * stay expanded.
 */
public String  _resetui() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// With this start value, the first painted entry moves up to 0, unless the checkbox in _paintedit
// has already moved _mytop.
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,ba);
_i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_lstpanels.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_p.setObject((android.view.ViewGroup)(_lstpanels.Get(_i)));
_p.RemoveAllViews();
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_lstzeitenpanel.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_p.setObject((android.view.ViewGroup)(_lstzeitenpanel.Get(_i)));
_p.RemoveAllViews();
 }
};
// Views added straight to the scroll panel, such as the checkbox and the rows, are removed here as
// well.
_scroll.getPanel().RemoveAllViews();
_lstpanels.Clear();
_lstzeitenpanel.Clear();
_lstzeitennamen.Clear();
_loadshiftnames();
return "";
}
/**
 * Hands the chosen shift name to _myreturnobject. clstagesansicht and clsmain instances are called
 * directly after the panel is removed. The strings "oInterval" and "oDayEdit" get a delayed call
 * with the name left in _result_schichtname. Any other non-empty receiver is cleared, and the
 * panel is hidden.
 */
public String  _returnvalue(String _shiftname) throws Exception{
velveto.Verdienstplaner.clstagesansicht _tagesansicht = null;
velveto.Verdienstplaner.clsmain _clsmain = null;
global._strudaydaten _thisday = null;
if (_myreturnobject instanceof velveto.Verdienstplaner.clstagesansicht) { 
_tagesansicht = (velveto.Verdienstplaner.clstagesansicht)(_myreturnobject);
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubpanel.RemoveView();
_tagesansicht._radschicht_return(_shiftname);
 }else if(_myreturnobject instanceof velveto.Verdienstplaner.clsmain) { 
_clsmain = (velveto.Verdienstplaner.clsmain)(_myreturnobject);
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mysubpanel.RemoveView();
_clsmain._fastedit_return_chooseswitch(_shiftname);
 }else {
// An empty receiver means the choice was already delivered, so a further tap changes nothing.
if (_myreturnobject.equals((Object)("")) == false) { 
if (_myreturnobject.equals((Object)("oInterval"))) { 
_result_schichtname = _shiftname;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)("oInterval"),"Return_Schichtname");
// The receiver is cleared here, so the oDayEdit check below cannot also fire for the same tap.
_myreturnobject = (Object)("");
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_myreturnobject.equals((Object)("oDayEdit"))) { 
_result_schichtname = _shiftname;
// odayedit gets a new, empty day record before its ReturnSchicht runs.
_thisday = new global._strudaydaten();
velveto.Verdienstplaner.odayedit._thisday = _thisday;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_myreturnobject,"ReturnSchicht");
 };
_myreturnobject = (Object)("");
_mysubpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Saves _names as the shift order. Whatever _names holds at this point, filtered or not, becomes
 * the stored order.
 */
public String  _savesetting() throws Exception{
clssql._struappsettings _appsettings = null;
_appsettings = new clssql._struappsettings();
_appsettings = velveto.Verdienstplaner.global._mysql._getappsettings();
_appsettings.ReihenfolgeSchichten = _names;
velveto.Verdienstplaner.global._mysql._setappsettings(_appsettings);
return "";
}
/**
 * A touch on the scroll background empties _lstshow; the rows collapse on the next repaint.
 */
public String  _scroll_click(Object _v,int _keycode,int _action,float _x,float _y) throws Exception{
_lstshow.Clear();
return "";
}
public String  _show_hidden_shifts(boolean _showhide) throws Exception{
_showhided = _showhide;
_paintedit();
return "";
}
/**
 * Switches to edit mode and builds the frame; the list appears with the next _paintedit or
 * _refreshui.
 */
public String  _show_shiftedit() throws Exception{
_editschichten = anywheresoftware.b4a.keywords.Common.True;
_paint();
return "";
}
/**
 * Choose mode: frame and list are painted at once.
 */
public String  _show_shiftswitch() throws Exception{
_paint();
_paintall();
return "";
}
/**
 * Switches the filter. All five panels are reset to their normal image, the tapped one gets its
 * chosen image, its tag becomes _filtermode, and the list is repainted in the current mode.
 */
public String  _sidepanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
int _i = 0;
String _filename = "";
String _add = "";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_filename = "";
_add = "";
if (velveto.Verdienstplaner.global._islanguagegerman(ba)==anywheresoftware.b4a.keywords.Common.False) { 
_add = "e";};
{
final int step8 = 1;
final int limit8 = (int) (_lstsidepanels.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8))  ) {
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.setObject((android.view.ViewGroup)(_lstsidepanels.Get(_i)));
_filename = "bgsidebar/uh"+BA.NumberToString(_i)+_add+".png";
_p2.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject());
 }
};
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
// The tapped panel's tag, from 0 to 4, is both its index in _lstsidepanels and the new filter
// mode.
_p2.setObject((android.view.ViewGroup)(_lstsidepanels.Get((int)(BA.ObjectToNumber(_p.getTag())))));
_filename = "bgsidebar/ch"+BA.ObjectToString(_p.getTag())+_add+".png";
_p2.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject());
_filtermode = (int)(BA.ObjectToNumber(_p.getTag()));
if (_editschichten==anywheresoftware.b4a.keywords.Common.False && _editschichten==anywheresoftware.b4a.keywords.Common.False) { 
_paintall();}
else {
_paintedit();};
return "";
}
/**
 * Sorts a copy of the saved order (hidden shifts included, which _paintedit leaves out of _names)
 * in ascending order, saves it, collapses all expanded entries and repaints.
 */
public String  _sortshifts() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_names = velveto.Verdienstplaner.global._mysql._getappsettings().ReihenfolgeSchichten;
{
final int step3 = 1;
final int limit3 = (int) (_names.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_lst.Add(_names.Get(_i));
 }
};
// Sort(True) orders by ascending string comparison; for example ["Night", "Early", "Late"] becomes
// ["Early", "Late", "Night"].
_lst.Sort(anywheresoftware.b4a.keywords.Common.True);
_names = _lst;
_savesetting();
// A new, empty _lstshow collapses every expanded entry before the repaint.
_lstshow.Initialize();
_refreshui();
return "";
}

/**
 * Direct dispatch for the three button click events by name. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "BUTCANCEL_CLICK"))
	return _butcancel_click();
if (BA.fastSubCompare(sub, "BUTHINZU_CLICK"))
	return _buthinzu_click();
if (BA.fastSubCompare(sub, "BUTOK_CLICK"))
	return _butok_click();
return BA.SubDelegator.SubNotFound;
}
}
