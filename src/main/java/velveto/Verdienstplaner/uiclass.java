/*
 * Builds a scrolling menu from queued sections and routes taps on its entries to handlers on the
 * calling module. _initialize stores the target view group, the vertical placement and the module
 * name. _init_modemainmenu readies the list that _mainmenu_panel_add appends to. _show turns that
 * list into views. Entry labels use the event prefix "Entry", so taps arrive at _entry_click,
 * which derives a sub name from the section title via _sectionsub. It calls that sub with the
 * entry text only if the sub exists.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Main-menu builder: sections (title, explanation, coloured line, entries) in a scroll view below
 * the top panel. A tapped entry raises <section>_Clicked(entry) on the module (see _sectionsub).
 */
public class uiclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.uiclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every call and resets _lstsections, _scroll and _showhidemenu.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _showhidemenu = false;
public Object _activity = null;
public int _top = 0;
public int _height = 0;
public String _module = "";
public List _lstsections = null;
public ScrollViewWrapper _scroll = null;
public String _class_globals() throws Exception{
_showhidemenu = false;
_lstsections = new List();
_scroll = new ScrollViewWrapper();
return "";
}
public String _initialize(BA _ba,Object _act,int _ptop,int _pheight,String _pmodule) throws Exception{
innerInitialize(_ba);
_activity = _act;
_top = _ptop;
_height = _pheight;
_module = _pmodule;
return "";
}
public String _init_modemainmenu() throws Exception{
// This must run before any _mainmenu_panel_add call.
_lstsections.Initialize();
return "";
}
public String _mainmenu_panel_add(String _title,String _subtext,int _linecolor,List _items,boolean _b) throws Exception{
uihelper._ui_modusmain_item _item = null;
_item = new uihelper._ui_modusmain_item();
_item.Initialize();
_item.Name = _title;
_item.Subtext = _subtext;
_item.Strichfarbe = _linecolor;
_item.Menupunkte = _items;
_lstsections.Add((Object)(_item));
return "";
}
public String _show() throws Exception{
PanelWrapper _inner = null;
LabelWrapper _lbl = null;
PanelWrapper _line = null;
uihelper._ui_modusmain_item _item = null;
int _y = 0;
int _i = 0;
int _j = 0;
int _rowh = 0;
if (_scroll.IsInitialized()) {
// Removing the previous scroll view lets a repeated _show rebuild the menu instead of stacking a
// second one.
_scroll.RemoveView();};
_scroll = new ScrollViewWrapper();
// The scroll view is added to _activity, which must be an Android ViewGroup, at _top with the full
// width and _height.
_scroll.Initialize(ba,(int) (0));
((android.view.ViewGroup)(_activity)).addView((android.view.View)(_scroll.getObject()),new anywheresoftware.b4a.BALayout.LayoutParams((int) (0),_top,Common.PerXToCurrent(100f,ba),_height));
_inner = _scroll.getPanel();
// Titles and entries take one row each, and the subtitle takes half a row. At a density of 1, a
// section with 3 entries uses 40 + 20 + 6 + 120 + 10 = 196 pixels.
_rowh = Common.DipToCurrent((int) (40));
_y = 0;
for (_i = 0; _i < _lstsections.getSize(); _i++) {
_item = (uihelper._ui_modusmain_item)(_lstsections.Get(_i));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_item.Name));
_lbl.setTextSize((float) (18));
_lbl.setTextColor(modlayout._getcolorfont(ba,"0001"));
_lbl.setTypeface(Common.Typeface.DEFAULT_BOLD);
_inner.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),_y,Common.PerXToCurrent(95f,ba),_rowh);
_y = (int) (_y+_rowh);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_item.Subtext));
_lbl.setTextSize((float) (12));
_lbl.setTextColor(modlayout._getcolorfont(ba,"0002"));
_inner.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),_y,Common.PerXToCurrent(95f,ba),(int) (_rowh/(double)2));
_y = (int) (_y+_rowh/(double)2);
_line = new PanelWrapper();
_line.Initialize(ba,"");
_line.setColor(_item.Strichfarbe);
_inner.AddView((android.view.View)(_line.getObject()),Common.DipToCurrent((int) (10)),_y,Common.PerXToCurrent(95f,ba),Common.DipToCurrent((int) (2)));
// The line is 2 dip tall, and the 6 dip step leaves a 4 dip gap below it.
_y = (int) (_y+Common.DipToCurrent((int) (6)));
// Entries are only laid out while _showhidemenu is false, its value from class_globals.
if (_showhidemenu==Common.False) { 
for (_j = 0; _j < _item.Menupunkte.getSize(); _j++) {
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"Entry");
_lbl.setText(BA.ObjectToCharSequence(_item.Menupunkte.Get(_j)));
_lbl.setTextSize((float) (16));
_lbl.setTextColor(modlayout._getcolorfont(ba,"0001"));
// The tag holds the section title, so _entry_click can find the section's handler.
_lbl.setTag((Object)(_item.Name));
_inner.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (30)),_y,Common.PerXToCurrent(85f,ba),_rowh);
_y = (int) (_y+_rowh);
}
};
_y = (int) (_y+Common.DipToCurrent((int) (10)));
}
// Sizing the inner panel to the summed height lets the scroll view reach the last entry.
_inner.setHeight(_y);
return "";
}
public String _entry_click() throws Exception{
LabelWrapper _lbl = null;
String _sub = "";
_lbl = new LabelWrapper();
// The sender is the tapped entry label.
_lbl.setObject((android.widget.TextView)(Common.Sender(ba)));
_sub = _sectionsub(BA.ObjectToString(_lbl.getTag()));
// A module without a matching handler simply ignores the tap.
if (Common.SubExists(ba,(Object)(_module),_sub)) { 
Common.CallSubNew2(ba,(Object)(_module),_sub,(Object)(_lbl.getText()));};
return "";
}
/**
 * The handler of a section. Titles are translated, handler names are not: a title that is the
 * translation of one of the menu's section keys gets that section's handler, any other title its
 * own name with blanks turned into "_".
 */
public String _sectionsub(String _title) throws Exception{
String[] _keys = null;
int _i = 0;
// The array holds pairs: a translation key followed by its handler base name.
_keys = new String[] {"TEXT_SCHICHTKALENDER","Schichtkalender","TEXT_VERDIENST","Verdienst_Einstellungen","TEXT_SCHICHTWECKER","Schichtwecker","TEXT_BENUTZER","Benutzerverwaltung","TEXT_GRUNDEINSTELLUNG","Grundeinstellungen","TEXT_HILFE","Hilfe","TEXT_SYNCHRONISATION","Synchronisation"};
for (_i = 0; _i < _keys.length; _i = (int) (_i+2)) {
// For example, if the translation of TEXT_HILFE equals the title, the result is "Hilfe_Clicked".
if ((global._gettranslate(ba,_module,_keys[_i])).equals(_title)) {
return _keys[_i+1]+"_Clicked";}
}
// For example, "Meine Daten" becomes "Meine_Daten_Clicked".
return _title.replace(" ","_")+"_Clicked";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
