/*
 * Lays a row of equal-width labels across a host panel and keeps the index of the selected one in
 * _selected. _createpanels builds the labels, tags each with its position and paints them. A tap
 * reaches _segment_click through the "Segment" event name, and the named module's handler is
 * called only when it exists. _paint, _setnew and _gettext all work on _lstlabels and the colour
 * arrays, so _createpanels has to run before any of them.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Segmented bar: one segment per text inside the host view. A tap selects the segment and raises
 * <prefix>_Clicked(index) on the module; _setnew selects without an event.
 */
public class clsswitchbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsswitchbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _host = null;
public Object _module = null;
public String _eventprefix = "";
public List _lstlabels = null;
/**
 * _paint reads only element [0] of each array, as the background of the selected or an unselected
 * segment.
 */
public int[] _selcolors = null;
public int[] _unselcolors = null;
public int _fontcolor = 0;
/**
 * Index into _lstlabels; _setnew stores it as given, and _gettext reads the label at that index.
 */
public int _selected = 0;
public String _class_globals() throws Exception{
_host = new PanelWrapper();
_module = new Object();
_eventprefix = "";
_lstlabels = new List();
_fontcolor = Common.Colors.Black;
_selected = 0;
return "";
}
public String _initialize(BA _ba,Object _hostview,String _modulename,String _prefix) throws Exception{
innerInitialize(_ba);
_host.setObject((android.view.ViewGroup)(_hostview));
_module = (Object)(_modulename);
_eventprefix = _prefix;
return "";
}
public String _createpanels(int _fontsize,List _texts,int[] _sel,int[] _unsel) throws Exception{
LabelWrapper _lbl = null;
int _w = 0;
int _i = 0;
_selcolors = _sel;
_unselcolors = _unsel;
_lstlabels.Initialize();
// Each segment gets the host width divided by the number of texts, truncated: a 300-pixel host
// with 4 texts gives 75-pixel segments at 0, 75, 150 and 225.
_w = (int) (_host.getWidth()/(double)_texts.getSize());
for (_i = 0; _i < _texts.getSize(); _i++) {
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"Segment");
_lbl.setText(BA.ObjectToCharSequence(_texts.Get(_i)));
_lbl.setTextSize((float) (_fontsize));
_lbl.setGravity(Common.Gravity.CENTER);
// The position stored in the tag is how _segment_click knows which segment was tapped.
_lbl.setTag((Object)(_i));
_host.AddView((android.view.View)(_lbl.getObject()),(int) (_i*_w),(int) (0),_w,_host.getHeight());
_lstlabels.Add((Object)(_lbl.getObject()));
}
_paint();
return "";
}
public String _paint() throws Exception{
LabelWrapper _lbl = null;
int _i = 0;
for (_i = 0; _i < _lstlabels.getSize(); _i++) {
_lbl = new LabelWrapper();
_lbl.setObject((android.widget.TextView)(_lstlabels.Get(_i)));
// The selected segment has white text on its colour and the others use _fontcolor, so a
// _setfontcolor call only shows at the next paint.
_lbl.setColor(_i==_selected ? _selcolors[0] : _unselcolors[0]);
_lbl.setTextColor(_i==_selected ? Common.Colors.White : _fontcolor);
}
return "";
}
public String _segment_click() throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.setObject((android.widget.TextView)(Common.Sender(ba)));
// The selection and repaint happen before the callback, so the module's handler already sees the
// new _selected.
_setnew((int)(BA.ObjectToNumber(_lbl.getTag())));
if (Common.SubExists(ba,_module,_eventprefix+"_Clicked")) {
Common.CallSubNew2(ba,_module,_eventprefix+"_Clicked",(Object)(_selected));};
return "";
}
public String _setnew(int _index) throws Exception{
_selected = _index;
_paint();
return "";
}
public String _gettext() throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.setObject((android.widget.TextView)(_lstlabels.Get(_selected)));
return _lbl.getText();
}
public String _setspeed(int _speed) throws Exception{
return "";
}
public String _setanimation(boolean _animate) throws Exception{
return "";
}
public String _setroundedborders(boolean _rounded) throws Exception{
return "";
}
public String _setfontcolor(int _color) throws Exception{
_fontcolor = _color;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
