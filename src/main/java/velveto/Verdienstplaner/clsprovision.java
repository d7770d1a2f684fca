package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Commission (Provision) of one month. The settings are stored in the free settings slot
 * tmpfreethirtythree as "Enabled|Brutto|AufNetto|Prozent|AlternativerName". The commission entries
 * of all months are stored in the free slot tmpfreethirtyfour, one entry "Monat$Jahr$Tag$Schicht$Wert"
 * per day and shift (Tag counted from 0), entries joined by "|".
 */
public class clsprovision extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsprovision");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsprovision.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int _monat = 0;
public int _jahr = 0;
public String _slot_einstellung = "";
public String _slot_eintraege = "";
/**
 * Prozent is kept with a dot. AlternativerName is the title shown for the commission everywhere.
 */
public static class _strusettingprovision{
public boolean IsInitialized;
public boolean Enabled;
public boolean Brutto;
public boolean AufNetto;
public String Prozent;
public String AlternativerName;
public void Initialize() {
IsInitialized = true;
Enabled = false;
Brutto = false;
AufNetto = false;
Prozent = "";
AlternativerName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String _class_globals() throws Exception{
_monat = (int) (0);
_jahr = (int) (0);
_slot_einstellung = "tmpfreethirtythree";
_slot_eintraege = "tmpfreethirtyfour";
return "";
}
public String  _initialize(BA _ba,int _month,int _year) throws Exception{
innerInitialize(_ba);
_monat = _month;
_jahr = _year;
return "";
}
/**
 * The stored settings; without stored settings: off, 100 percent, name from the language texts ("Provision", "Commission").
 */
public velveto.Verdienstplaner.clsprovision._strusettingprovision  _getsetting() throws Exception{
_strusettingprovision _s = null;
String _text = "";
String[] _teile = null;
_s = new _strusettingprovision();
_s.Initialize();
_s.Prozent = "100";
_s.AlternativerName = global._gettranslate(ba,"oDayEdit","TEXT_PROVISION");
_text = global._mysql._getsetting(_slot_einstellung);
if ((_text).equals("") == false) { 
_teile = Common.Regex.Split("\\|",_text);
if (_teile.length>0) { 
_s.Enabled = BA.ObjectToBoolean(_teile[0]);};
if (_teile.length>1) { 
_s.Brutto = BA.ObjectToBoolean(_teile[1]);};
if (_teile.length>2) { 
_s.AufNetto = BA.ObjectToBoolean(_teile[2]);};
if (_teile.length>3) { 
_s.Prozent = _teile[3];};
// The name is everything after the fourth "|", so a name holding "|" survives.
if (_teile.length>4) { 
int _pos = -1;
for (int _k = 1; _k <= 4; _k++) {
_pos = _text.indexOf("|",_pos+1);
 }
_s.AlternativerName = _text.substring(_pos+1);
 };
 };
if ((_s.AlternativerName).equals("")) { 
_s.AlternativerName = global._gettranslate(ba,"oDayEdit","TEXT_PROVISION");};
return _s;
}
/** The language's default name is stored empty, so that it follows the language. */
public String  _setsetting(velveto.Verdienstplaner.clsprovision._strusettingprovision _s) throws Exception{
String _prozent = "";
String _name = ((_s.AlternativerName).equals(global._gettranslate(ba,"oDayEdit","TEXT_PROVISION")) ? "" : _s.AlternativerName);
_prozent = _s.Prozent.replace(",",".");
if ((_prozent).equals("")) { 
_prozent = "0";};
// The slot row is created when an older database lacks it; an UPDATE alone would change nothing.
global._mysql._createsetting(_slot_einstellung,"");
global._mysql._savesetting(_slot_einstellung,BA.ObjectToString(_s.Enabled)+"|"+BA.ObjectToString(_s.Brutto)+"|"+BA.ObjectToString(_s.AufNetto)+"|"+_prozent+"|"+_name);
return "";
}
/**
 * Deletes the commission entry of a day (counted from 0) and shift of the bound month.
 */
public String  _removeentry(int _tag,String _schichtname) throws Exception{
List _lst = null;
String[] _f = null;
boolean _geaendert = false;
_lst = _leseeintraege();
for (int _i = _lst.getSize()-1; _i >= 0; _i--) {
_f = Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get(_i)));
if (_f.length>=5 && _f[0].equals(BA.NumberToString(_monat)) && _f[1].equals(BA.NumberToString(_jahr)) && _f[2].equals(BA.NumberToString(_tag)) && _f[3].equals(_schichtname)) { 
_lst.RemoveAt(_i);
_geaendert = Common.True;
 };
 }
if (_geaendert) { 
_schreibeeintraege(_lst);};
return "";
}
/**
 * Sets the commission base amount of a day (counted from 0) and shift of the bound month; an empty
 * value or "0" deletes the entry. For the day editor.
 */
public String  _addentry(int _tag,String _schichtname,String _wert) throws Exception{
List _lst = null;
_removeentry(_tag,_schichtname);
_wert = _wert.replace(",",".");
if ((_wert).equals("") || (_wert).equals("0")) { 
return "";};
_lst = _leseeintraege();
_lst.Add((Object)(BA.NumberToString(_monat)+"$"+BA.NumberToString(_jahr)+"$"+BA.NumberToString(_tag)+"$"+_schichtname+"$"+_wert));
_schreibeeintraege(_lst);
return "";
}
/**
 * The entries of the bound month: "Tag$Schicht$Wert".
 */
public anywheresoftware.b4a.objects.collections.List  _getentries() throws Exception{
List _lst = null;
List _r = null;
String[] _f = null;
_lst = _leseeintraege();
_r = new List();
_r.Initialize();
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
_f = Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get(_i)));
if (_f.length>=5 && _f[0].equals(BA.NumberToString(_monat)) && _f[1].equals(BA.NumberToString(_jahr))) { 
_r.Add((Object)(_f[2]+"$"+_f[3]+"$"+_f[4]));};
 }
return _r;
}
/**
 * The commission of the bound month: the sum of its entries times Prozent / 100, "0" when the
 * commission is off.
 */
public String  _getprovision() throws Exception{
_strusettingprovision _s = null;
List _lst = null;
double _summe = 0;
double _prozent = 0;
String[] _f = null;
_s = _getsetting();
if (_s.Enabled==Common.False) { 
return "0";};
_lst = _getentries();
_summe = 0;
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
_f = Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get(_i)));
try {
_summe = _summe+Double.parseDouble(_f[2]);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
 }
try {
_prozent = Double.parseDouble(_s.Prozent.replace(",","."));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_prozent = 0;
 };
return BA.NumberToString(Common.Round2(_summe*_prozent/(double)100,(int) (2)));
}
public anywheresoftware.b4a.objects.collections.List  _leseeintraege() throws Exception{
List _lst = null;
String _text = "";
_lst = new List();
_lst.Initialize();
_text = global._mysql._getsetting(_slot_eintraege);
if ((_text).equals("") == false) { 
_lst.AddAll(Common.ArrayToList(Common.Regex.Split("\\|",_text)));};
return _lst;
}
public String  _schreibeeintraege(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _text = "";
_text = "";
for (int _i = 0; _i <= _lst.getSize()-1; _i++) {
if ((_text).equals("") == false) { 
_text = _text+"|";};
_text = _text+BA.ObjectToString(_lst.Get(_i));
 }
global._mysql._createsetting(_slot_eintraege,"");
global._mysql._savesetting(_slot_eintraege,_text);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
