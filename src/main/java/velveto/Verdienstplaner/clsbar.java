/*
 * Shows a short fill animation inside a host panel: `_initialize` colours the host light grey,
 * adds a green bar of zero width and full host height, and starts a 100 ms timer. `_tmr_tick`
 * widens the bar by a tenth of the host width on each tick, so after ten ticks the timer stops and
 * the host leaves its parent.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Short-lived indicator after a background sync: the host panel fills as a bar and is removed when
 * full.
 */
public class clsbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This resets every field through `_class_globals`, so `_initialize` must call it before
        // assigning `_host` or the timer.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _host = null;
public PanelWrapper _bar = null;
public Timer _tmr = null;
public int _step = 0;
public String _class_globals() throws Exception{
_host = new PanelWrapper();
_bar = new PanelWrapper();
_tmr = new Timer();
_step = 0;
return "";
}
public String _initialize(BA _ba,PanelWrapper _phost,int _y) throws Exception{
innerInitialize(_ba);
_host = _phost;
_host.setColor(Common.Colors.LightGray);
_bar.Initialize(ba,"");
_bar.setColor(Common.Colors.RGB((int) (0),(int) (150),(int) (0)));
_host.AddView((android.view.View)(_bar.getObject()),(int) (0),(int) (0),(int) (0),_host.getHeight());
_step = 0;
// The event prefix "tmr" routes each tick to `_tmr_tick` through the sub table.
_tmr.Initialize(ba,"tmr",(long) (100));
_tmr.setEnabled(Common.True);
return "";
}
public String _tmr_tick() throws Exception{
_step = (int) (_step+1);
// For example, a 300 px host at step 3 gives 300*3/10 = 90 px; the double result is truncated to
// int.
_bar.setWidth((int) (_host.getWidth()*_step/(double)10));
if (_step>=10) { 
_tmr.setEnabled(Common.False);
_host.RemoveView();
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
