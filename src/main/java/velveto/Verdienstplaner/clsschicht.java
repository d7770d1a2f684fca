/*
 * Two plain record types for a shift's time variants: _struschichtzeiten pairs a shift name with a
 * list of _struschichtzeititem entries, and each entry holds begin, end, pause and minutes as
 * strings. The class keeps no state of its own, and its initialize only hooks it into the B4A
 * runtime.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds the two record types of a shift's time variants; the logic that reads and writes them is in
 * clssql.
 */
public class clsschicht extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsschicht");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static class _struschichtzeiten{
public boolean IsInitialized;
public String Name;
/**
 * Holds _struschichtzeititem entries; clstagesansicht casts the first one and uses it as the
 * shift's default begin, end and pause.
 */
public List lstZeiten;
public void Initialize() {
IsInitialized = true;
Name = "";
lstZeiten = new List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struschichtzeititem{
public boolean IsInitialized;
public String Startzeit;
public String Endezeit;
/**
 * clstagesansicht does not use this value directly: it passes it, together with the
 * "Startzeit-Endezeit" span, through global._convertoldpausetonew.
 */
public String Pausezeit;
public String Minuten;
public void Initialize() {
IsInitialized = true;
Startzeit = "";
Endezeit = "";
Pausezeit = "";
Minuten = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String _class_globals() throws Exception{
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
