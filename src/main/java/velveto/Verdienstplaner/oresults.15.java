package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static int _top = 0;
public static String _monat = "";
public static String _jahr = "";
public static String _text_no_data = "";
public static String _text_netto = "";
public static String _text_tage = "";
public static String _text_h = "";
public static String _text_euro = "";
public static String _text_lohnnebenkosten = "";
public static String _text_schichtzuschläge = "";
public static String _text_gesamt = "";
public static String _text_dieser_monat = "";
public static String _text_nachtschichtzuschlag = "";
public static String _text_zuschläge_gesamt = "";
public static String _text_schichtregeln = "";
public static String _text_netto_real = "";
public static String _text_zuschlag_anderer_monat = "";
public static String _text_vormonat = "";
public static String _text_feiertagszuschlag = "";
public static String _text_sonntagszuschlag = "";
public static String _text_tagesregel = "";
public static String _text_steuern = "";
public static String _text_frei = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblergebnis = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltrueresult = null;
public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
public velveto.Verdienstplaner.clssql._struzuschlagverschoben _calcsettings = null;
public velveto.Verdienstplaner.clsprovision _clspro = null;
public velveto.Verdienstplaner.clscalculate _calc = null;
public velveto.Verdienstplaner.clssql._strucalcsettings _calcsett = null;
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butspecial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnodata = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public static String  _showprovision() throws Exception{
// The previous-month line only appears when provision is paid out in the following month.
if (mostCurrent._clspro._getsetting().Enabled) { 
String _title = global._gettranslateprovision(mostCurrent.activityBA);
_addline(_title);
if (mostCurrent._calcsett.AuszahlungProvisionFolgemonat) { 
_addentry(_title+" "+_text_vormonat+" : ",mostCurrent._result.ValueProvisionLastMonth,_text_euro,true);
 };
_addentry(_title+" : ",mostCurrent._result.ValueProvision,_text_euro,true);
_zeichnestrich();
 };
return "";
}
public static String  _showreallohn() throws Exception{
String _nettoreal = mostCurrent._clsmonth._getnettoreal();
String _text = "";
try { 
// Skips "0.0", empty and "Infinity" so that no real netto is shown for them; other unparsable text
// goes to the catch.
if (!_nettoreal.equals("0.0") && !_nettoreal.equals("") && !_nettoreal.equals("Infinity")) { 
// deviation of the calculated netto from the real netto in percent; the result is not displayed
String _percent = BA.NumberToString(Double.parseDouble(mostCurrent._result.Netto)/Double.parseDouble(_nettoreal)*100.0-100.0).replace(".",",");
_percent.substring(0,_percent.indexOf(","));
_text = "Netto (Real) : "+_nettoreal.replace(".",",")+" "+_text_euro;
 }else {
_text = "Netto (Real) : ..."+_text_euro;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_text = "Netto (Real) : ..."+_text_euro;
 };
mostCurrent._lblreal.setText(BA.ObjectToCharSequence(_text));
return "";
}
public static String  _showresult() throws Exception{
// The layout restarts at the top and the panel is emptied, so calling this again rebuilds the page
// rather than appending to it.
_top = Common.PerYToCurrent(0.0F,mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
// The comparison with Brutto is textual, so only an exact match with the formatted zero counts as
// no data. Outside Lohn mode the result always counts as data.
boolean _hasdata = mostCurrent._result.TageC != 0;
if (!mostCurrent._result.Brutto.equals(BA.NumberToString(0))) { 
_hasdata = true;
 };
if (!global._mysql._getislohn()) { 
_hasdata = true;
 };
// Removes the label left by an earlier call so repeated calls do not stack no-data labels.
if (mostCurrent._lblnodata.IsInitialized()) { 
mostCurrent._lblnodata.RemoveView();
 };
if (!_hasdata) { 
mostCurrent._lblnodata.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._lblnodata.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA));
modlayout._flabstandard(mostCurrent.activityBA,mostCurrent._lblnodata,_text_no_data);
 }else {
_showhead();
_showallgemein();
_showuberstundenkonto();
_showsozi();
_showschichtzuschlaege();
_showzeitkonto();
if (mostCurrent._calcsett.AuszahlungProvisionFolgemonat) { 
_showprovision();
 };
_showextra();
_showschichtregeln();
_showurlaub();
_showschichten();
_showschichtstunden();
_painttoppanel();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_netto+" (Calc) : "+_formatvalue(mostCurrent._result.Netto)+" "+_text_euro));
_showreallohn();
mostCurrent._butspecial.setVisible(true);
mostCurrent._lbltrueresult.setText(BA.ObjectToCharSequence(_text_netto_real));
mostCurrent._lbltrueresult.setTextColor(Colors.RGB(205,155,29));
mostCurrent._lbltrueresult.setTextSize(19.0F);
// _top must already hold the bottom of the last section here, so this stays after all show calls;
// the extra 6% of screen height leaves room below the last row.
mostCurrent._scroll.getPanel().setHeight(_top+Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
Common.DoEvents();
 };
return "";
}
public static String  _showschichten() throws Exception{
String _frei = _text_frei;
_addline(global._clsmylang._gettext("xTagesansicht","TEXT_SCHICHTEN"));
// The free-days row is only added here when the shift map has no such key, because the loop below
// already lists every map key.
if (!mostCurrent._calc._mapschichtlist.ContainsKey(_frei)) { 
_addentry(_frei,BA.NumberToString(mostCurrent._result.TageFrei),_text_tage,false);
 };
int _last = mostCurrent._calc._mapschichtlist.getSize()-1;
for (int _index = 0; _index <= _last; _index++) {
String _count = BA.ObjectToString(mostCurrent._calc._mapschichtlist.GetValueAt(_index));
String _shiftname = global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._calc._mapschichtlist.GetKeyAt(_index)));
// The count is parsed as a double and truncated, e.g. "3.0" is shown as 3.
_addentry(_shiftname,BA.NumberToString((int) Double.parseDouble(_count)),_text_tage,false);
 }
if (mostCurrent._result.IgnorierteSchichten > 0) { 
_addentry(global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_IGNORE"),BA.NumberToString(mostCurrent._result.IgnorierteSchichten),"",false);
 };
_zeichnestrich();
return "";
}
public static String  _showschichtregeln() throws Exception{
if (mostCurrent._result.lstXTraActiv.getSize() > 0) { 
BA.IterableList _lstxtrawert = mostCurrent._result.lstXTraWert;
int _size = _lstxtrawert.getSize();
boolean _hasvalue = false;
for (int _index = 0; _index < _size; _index++) {
if ((int) BA.ObjectToNumber(_lstxtrawert.Get(_index)) != 0) { 
_hasvalue = true;
 };
 }
if (_hasvalue) { 
_addline(_text_schichtregeln);
int _last = mostCurrent._result.lstXTraActiv.getSize()-1;
// lstXTraActiv and lstXTraWert are read at the same index and must stay parallel. Entries equal to
// global._fsc are skipped.
for (int _index = 0; _index <= _last; _index++) {
Object _rule = mostCurrent._result.lstXTraActiv.Get(_index);
if (!_rule.equals(global._fsc)) { 
String _name = BA.ObjectToString(mostCurrent._result.lstXTraActiv.Get(_index));
String _label = _name.replace("Tagesregel",_text_tagesregel)+" :";
String _value = BA.ObjectToString(mostCurrent._result.lstXTraWert.Get(_index));
_addentry(_label,_value,_text_euro,true);
 };
 }
 };
_zeichnestrich();
 };
return "";
}
public static String  _showschichtstunden() throws Exception{
_addline(global._clsmylang._gettext("oResults","TEXT_STUNDEN_SCHICHTEN"));
int _last = mostCurrent._calc._mapshifthours.getSize()-1;
for (int _index = 0; _index <= _last; _index++) {
String _minutes = BA.ObjectToString(mostCurrent._calc._mapshifthours.GetValueAt(_index));
if (!_minutes.equals(_text_frei)) { 
// Minutes are shown as hours with a decimal comma, e.g. 450 becomes "7,5".
_addentry(global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._calc._mapshifthours.GetKeyAt(_index))),BA.NumberToString(Double.parseDouble(_minutes)/60.0).replace(".",","),"h",true);
 };
 }
_zeichnestrich();
return "";
}
public static String  _showschichtzuschlaege() throws Exception{
// surcharges of the previous month that were moved to another month
clssql._struzuschlagverschobenitem _verschoben = global._mysql._getzuschlagverschobenitem((int) (Double.parseDouble(_monat)-1.0),(int) Double.parseDouble(_jahr));
boolean _showverschoben = mostCurrent._calcsettings.Aktiv && !_verschoben.Betrag.equals("-101010");
// The section also appears with no active surcharge when the taxed surcharge is not the string
// "0".
if (mostCurrent._result.ZuschlagActiv.getSize() > 0 || !mostCurrent._result.SteuerZuschlag.equals("0")) { 
String _steuerzuschlag = mostCurrent._result.SteuerZuschlag;
String _title = _text_schichtzuschläge;
if (!mostCurrent._result.ZuschlagVorMonat.equals("")) { 
_title = _title+" "+_text_dieser_monat;
 };
_addline(_title);
int _last = mostCurrent._result.ZuschlagActiv.getSize()-1;
String _total = "0";
// ZuschlagActiv, ZuschlagWert and ZuschlagMinute are read at the same index and must stay
// parallel.
for (int _index = 0; _index <= _last; _index++) {
String _label = BA.ObjectToString(mostCurrent._result.ZuschlagActiv.Get(_index));
// The stored labels are German text, so only the known ones are swapped for the translated wording
// in other languages.
if (!global._islanguagegerman(mostCurrent.activityBA)) { 
if (_label.equals("Feiertagszuschlag :")) { 
_label = _text_feiertagszuschlag+" :";
 };
if (_label.equals("Nachtschichtzuschlag :")) { 
_label = _text_nachtschichtzuschlag+" :";
 };
if (_label.equals("Sonntagszuschlag :")) { 
_label = _text_sonntagszuschlag+" :";
 };
 };
String _value = BA.ObjectToString(mostCurrent._result.ZuschlagWert.Get(_index));
String _hours = _formatvalue(BA.NumberToString(BA.ObjectToNumber(mostCurrent._result.ZuschlagMinute.Get(_index))/60.0));
_addentry(_label,_value,_text_euro+" ("+_hours+" "+_text_h+")",true);
// The total is summed from the displayed values, not taken from the result.
_total = BA.NumberToString(Double.parseDouble(_total)+BA.ObjectToNumber(mostCurrent._result.ZuschlagWert.Get(_index)));
 }
// The taxed share is only listed in German.
if (global._islanguagegerman(mostCurrent.activityBA)) { 
_addentry("Versteuert : ",_steuerzuschlag,_text_euro,true);
 };
String _hourstotal = _formatvalue(BA.NumberToString(Double.parseDouble(mostCurrent._result.ZuschlagMinutenGesamt)/60.0));
_addentry(_text_zuschläge_gesamt+" : ",_total,_text_euro+" ("+_hourstotal+" "+_text_h+")",true);
if (_showverschoben) { 
// MonatZiel is used directly as the index into the month names.
_addentry(_text_zuschlag_anderer_monat+" : ",BA.ObjectToString(global._date.Monate.Get((int) Double.parseDouble(_verschoben.MonatZiel)))+" "+_verschoben.JahrZiel,"",false);
 };
_zeichnestrich();
return "";
 };
return "";
}
public static String  _showsozi() throws Exception{
// The full breakdown with its sum is German only; other languages get the tax line alone.
if (global._islanguagegerman(mostCurrent.activityBA)) { 
_addline(_text_lohnnebenkosten);
_addentry(_text_steuern+" : ",mostCurrent._result.Steuern,_text_euro,true);
_addentry("Solidarit\u00e4tszuschlag : ",mostCurrent._result.Soli,_text_euro,true);
_addentry("Kirchensteuer : ",mostCurrent._result.Kirchensteuer,_text_euro,true);
_addentry("Krankenversicherung : ",mostCurrent._result.Krankenversicherung,_text_euro,true);
_addentry("Rentenversicherung : ",mostCurrent._result.Rentenversicherung,_text_euro,true);
_addentry("Arbeitslosenversicherung : ",mostCurrent._result.Arbeitslosenversicherung,_text_euro,true);
_addentry("Pflegeversicherung : ",mostCurrent._result.Pflegeversicherung,_text_euro,true);
String _label = _text_gesamt+" : ";
String _summe = _summarylohnnebenkosten();
_addentry(_label,_summe,_text_euro,true);
 }else {
_addline(_text_lohnnebenkosten);
_addentry(_text_steuern+" : ",mostCurrent._result.Steuern,_text_euro,true);
 };
_zeichnestrich();
return "";
}
}
