/*
 * Lets the user drag a view horizontally within the bounds of a line panel and detects taps on it.
 * _initialize stores the view, the event prefix, the callback module and the line bounds, and
 * routes the view's touch events to _touch_gestures. A press records the start position. A move
 * computes a new left edge and reports it through <prefix>_Change on the module. A release raises
 * <prefix>_Click on omusicchoose when the finger stayed near the press point. This class does not
 * place the view itself; the callback receives the position in _moveleft.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * X and Y hold the touch offset inside the view at the last press.
     */
    public static class _touchdata{
    public boolean IsInitialized;
    public int X;
    public int Y;
    public Object Tag;
    public void Initialize() {
        IsInitialized = true;
        X = 0;
        Y = 0;
        Tag = new Object();
    }
    @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}public static class _layoutdata{
    public boolean IsInitialized;
    public int Left;
    public int Top;
    public int Width;
    public int Height;
    public Object Tag;
    public void Initialize() {
        IsInitialized = true;
        Left = 0;
        Top = 0;
        Width = 0;
        Height = 0;
        Tag = new Object();
    }
    @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
private static HashMap<String, Method> htSubs;
public Gestures _g = null;
/**
 * Pointer ids that are down. A move is handled only when exactly one is held, and a release clears
 * the whole list.
 */
public List _touch = null;
/**
 * _x0 and _y0 are the press point in parent coordinates, that is, the view's left or top plus the
 * touch offset. _x1 is the view's left edge at the press.
 */
public int _x0 = 0;
public int _y0 = 0;
public int _x1 = 0;
public boolean _singleclick = false;
/**
 * Tap tolerance: 40 dip converted to pixels.
 */
public int _movingtouch = 0;
public Object _vmodule = null;
public ConcreteViewWrapper _obj = null;
public String _veventname = "";
public long _timepress = 0L;
public _touchdata _vtouchdata = null;
public PanelWrapper _line = null;
public int _lineleft = 0;
public int _linewidth = 0;
/**
 * Last accepted left edge, which is passed to the _Change callback.
 */
public int _moveleft = 0;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsmove");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsmove.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Calls <prefix>_Change with _moveleft only if the module defines that sub.
 */
public String  _changesizeorposition() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vmodule,_veventname+"_Change")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_vmodule,_veventname+"_Change",(Object)(_moveleft));
 };
return "";
}
public String  _class_globals() throws Exception{
_g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_touch = new anywheresoftware.b4a.objects.collections.List();
_x0 = 0;
_y0 = 0;
_x1 = 0;
_singleclick = false;
_movingtouch = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_vmodule = new Object();
_obj = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_veventname = "";
_timepress = 0L;
_vtouchdata = new _touchdata();
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_lineleft = 0;
_linewidth = 0;
_moveleft = 0;
return "";
}
/**
 * The line panel's left edge and its right edge (left + width) become the horizontal limits of the
 * drag.
 */
public String  _getlineobject(Object _lineobj) throws Exception{
_line.setObject((android.view.ViewGroup)(_lineobj));
_lineleft = _line.getLeft();
_linewidth = (int) (_line.getLeft()+_line.getWidth());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _movingobj,String _eventname,Object _lineobj,Object _module) throws Exception{
innerInitialize(_ba);
_touch.Initialize();
_vtouchdata.Initialize();
_obj = _movingobj;
_vmodule = _module;
_veventname = _eventname;
_getlineobject(_lineobj);
_g.SetOnTouchListener(ba,(android.view.View)(_obj.getObject()),"Touch_Gestures");
return "";
}
/**
 * Returns true, so the listener consumes every event.
 */
public boolean  _touch_gestures(Object _view,int _id,int _eventtype,float _x,float _y) throws Exception{
int _newleft = 0;
switch (BA.switchObjectToInt(_eventtype,_g.ACTION_DOWN,_g.ACTION_MOVE,_g.ACTION_UP)) {
case 0: {
_touch.Add((Object)(_id));
_singleclick = anywheresoftware.b4a.keywords.Common.True;
_timepress = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_x0 = (int) (_obj.getLeft()+_x);
_y0 = (int) (_obj.getTop()+_y);
_x1 = _obj.getLeft();
_vtouchdata.X = (int) (_x);
_vtouchdata.Y = (int) (_y);
 break; }
case 1: {
// right after the press the start position is taken again
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_timepress<100) { 
_x0 = (int) (_obj.getLeft()+_x);
_y0 = (int) (_obj.getTop()+_y);
_x1 = _obj.getLeft();
 };
// With two or more pointers down, moves are ignored.
if (_touch.getSize()==1) { 
// The new left is the left at the press plus the pointer's current parent x minus the press point.
// Example: a press at view x 20 with left 100 gives x0 120 and x1 100; a pointer at view x 30 with
// left still 100 gives 100+30+100-120 = 110.
_newleft = (int) (_x1+_g.GetX((int)(BA.ObjectToNumber(_touch.Get((int) (0)))))+_obj.getLeft()-_x0);
// The value is accepted only while the view's centre stays right of the line's left edge and its
// right edge stays left of the line's right edge. For a line spanning 0..300 and a width of 60,
// -20 passes (centre 10) but 250 fails (right edge 310). A rejected value leaves _moveleft
// unchanged, and that value is still reported.
if (_newleft+_obj.getWidth()/(double)2>_lineleft && _newleft+_obj.getWidth()<_linewidth) { 
_moveleft = _newleft;
 };
_changesizeorposition();
// Every single-pointer move also queues the _Click sub on omusicchoose after the _Change call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(omusicchoose.getObject()),_veventname+"_Click");
 };
 break; }
case 2: {
_touch.Clear();
// A tap is a release within _movingtouch of the press point on both axes.
if (anywheresoftware.b4a.keywords.Common.Abs(_obj.getLeft()+_x-_x0)<_movingtouch && anywheresoftware.b4a.keywords.Common.Abs(_obj.getTop()+_y-_y0)<_movingtouch && _singleclick) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(omusicchoose.getObject()),_veventname+"_Click");
 };
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
