/*
 * Places pages side by side in a container and shows one of them by moving every page's left edge,
 * so that the chosen page sits at x = 0. _initialize stores the container. _modefullscreen then
 * creates the pages. _jumptopanel and _start only move pages that are already in _panels.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Pages side by side in a container; one page is shown at a time. Callers detect swipes themselves
 * and call _jumptopanel.
 */
public class slidingpanels extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built once per instance, and the sub map is loaded by the first instance and
     * shared through the static field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.slidingpanels");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every call and resets _panels, _container and _current.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper[] _panels = null;
public PanelWrapper _container = null;
public int _current = 0;
public String _class_globals() throws Exception{
_panels = new PanelWrapper[0];
_container = new PanelWrapper();
_current = 0;
return "";
}
public String _initialize(BA _ba,String _eventname,int _duration,PanelWrapper _cont,Object _module,boolean _b) throws Exception{
innerInitialize(_ba);
// This is assigned after innerInitialize, because class_globals replaces _container.
_container = _cont;
return "";
}
public String _modefullscreen(int _count,boolean _b) throws Exception{
int _i = 0;
_panels = new PanelWrapper[_count];
for (_i = 0; _i < _count; _i++) {
_panels[_i] = new PanelWrapper();
_panels[_i].Initialize(ba,"");
// Page i starts at i times the container width. With a width of 1080, page 2 sits at x = 2160.
_container.AddView((android.view.View)(_panels[_i].getObject()),(int) (_i*_container.getWidth()),(int) (0),_container.getWidth(),_container.getHeight());
}
return "";
}
public String _setspeedscroll(int _speed) throws Exception{
return "";
}
public String _start(int _page) throws Exception{
return _jumptopanel(_page,0,0);
}
public String _jumptopanel(int _page,int _duration,int _x) throws Exception{
int _i = 0;
_current = _page;
for (_i = 0; _i < _panels.length; _i++) {
// The left edge is (i - page) times the width. With a width of 1080 and page 1 shown, the pages
// sit at -1080, 0 and 1080.
_panels[_i].setLeft((int) ((_i-_page)*_container.getWidth()));
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
