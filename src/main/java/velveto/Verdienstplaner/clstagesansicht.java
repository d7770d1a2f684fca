package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Receiver of the day view's results: the shift chosen in clsshiftadministration and the allowance
 * chosen in xtagesansicht. No screen of the app creates one, so both results are only kept.
 */
public class clstagesansicht extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clstagesansicht");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _schicht = "";
public String _spesen = "";
public String _class_globals() throws Exception{
_schicht = "";
_spesen = "";
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String _radschicht_return(String _shift) throws Exception{
_schicht = _shift;
return "";
}
public String _xtagesansicht_return() throws Exception{
_spesen = xtagesansicht._result;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
