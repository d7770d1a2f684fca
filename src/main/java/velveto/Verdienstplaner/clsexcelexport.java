package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Writes a month's calculation as an .xls workbook through jxl: a head with month, gross and net
 * pay and the deductions, then the listing (InfoList) day by day, each line as caption and value,
 * then the summary lines.
 */
public class clsexcelexport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsexcelexport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsexcelexport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public String _dir = "";
public String _filename = "";
public int _zeile = 0;
public String _class_globals() throws Exception{
_result = new velveto.Verdienstplaner.clscalculate._strucresult();
_dir = "";
_filename = "";
_zeile = (int) (0);
return "";
}
public String  _initialize(BA _ba,velveto.Verdienstplaner.clscalculate._strucresult _res,String _ordner,String _datei) throws Exception{
innerInitialize(_ba);
_result = _res;
_dir = _ordner;
_filename = _datei;
return "";
}
/**
 * Writes the file; it is complete when this returns.
 */
public String  _start() throws Exception{
java.io.File _f = null;
jxl.write.WritableWorkbook _wb = null;
jxl.write.WritableSheet _sh = null;
jxl.write.WritableCellFormat _fett = null;
List _tag = null;
String _key = "";
String _text = "";
new java.io.File(_dir).mkdirs();
_f = new java.io.File(_dir,_filename);
_wb = jxl.Workbook.createWorkbook(_f);
String _blatt = (_result.Monatsname+" "+BA.NumberToString(_result.Jahr)).trim();
if ((_blatt).equals("")) { 
_blatt = "Export";};
_sh = _wb.createSheet(_blatt,0);
_fett = new jxl.write.WritableCellFormat(new jxl.write.WritableFont(jxl.write.WritableFont.ARIAL,10,jxl.write.WritableFont.BOLD));
_sh.setColumnView(0,14);
_sh.setColumnView(1,36);
_sh.setColumnView(2,16);
_zeile = 0;
_sh.addCell(new jxl.write.Label(0,_zeile,_result.Monatsname+" "+BA.NumberToString(_result.Jahr),_fett));
_zeile = _zeile+2;
_kopf(_sh,"Brutto",_result.Brutto);
_kopf(_sh,"Steuern",_result.Steuern);
_kopf(_sh,"Solidaritätszuschlag",_result.Soli);
_kopf(_sh,"Kirchensteuer",_result.Kirchensteuer);
_kopf(_sh,"Krankenversicherung",_result.Krankenversicherung);
_kopf(_sh,"Rentenversicherung",_result.Rentenversicherung);
_kopf(_sh,"Arbeitslosenversicherung",_result.Arbeitslosenversicherung);
_kopf(_sh,"Pflegeversicherung",_result.Pflegeversicherung);
_kopf(_sh,"Netto",_result.Netto);
_zeile = _zeile+1;
if (_result.InfoList.IsInitialized()) { 
_key = global._gettranslate(ba,"oFeiertageEdit","TEXT_DATUM");
_tag = new List();
for (int _i = 0; _i <= _result.InfoList.getSize()-1; _i++) {
_tag.setObject((java.util.List)(_result.InfoList.Get(_i)));
// a day without shifts holds only its date line and is left out
if (_i<_result.InfoList.getSize()-1 && _tag.getSize()<=1) { 
continue;};
// the last list holds the summary
if (_i==_result.InfoList.getSize()-1) { 
_zeile = _zeile+1;
_sh.addCell(new jxl.write.Label(0,_zeile,"Zusammenfassung",_fett));
_zeile = _zeile+1;
 };
for (int _k = 0; _k <= _tag.getSize()-1; _k++) {
_text = BA.ObjectToString(_tag.Get(_k));
if (_text.startsWith(_key+" :")) { 
String[] _dmy = Common.Regex.Split(global._seperator,_text.replace(_key+" :",""));
// the date stands in the first column of the day's first line
_sh.addCell(new jxl.write.Label(0,_zeile,global._format(ba,(int) (Double.parseDouble(_dmy[0])))+"."+global._format(ba,(int) (Double.parseDouble(_dmy[1])))+"."+_dmy[2],_fett));
continue;
 };
_zelle(_sh,_text);
 }
// one empty row between days
_zeile = _zeile+1;
 }
 };
_wb.write();
_wb.close();
return "";
}
/**
 * A head row: caption and amount.
 */
public String  _kopf(jxl.write.WritableSheet _sh,String _caption,String _wert) throws Exception{
if (_wert== null || (_wert).equals("")) { 
return "";};
_sh.addCell(new jxl.write.Label(1,_zeile,_caption));
_zahlzelle(_sh,2,_wert.replace(",","."));
_zeile = _zeile+1;
return "";
}
/**
 * A listing line "Caption : value unit" as caption and value; a number becomes a number cell.
 */
public String  _zelle(jxl.write.WritableSheet _sh,String _text) throws Exception{
int _p = _text.indexOf(" : ");
if (_p==-1) { 
_sh.addCell(new jxl.write.Label(1,_zeile,_text));}
else {
_sh.addCell(new jxl.write.Label(1,_zeile,_text.substring(0,_p)));
String _wert = _text.substring(_p+3).trim();
String _zahl = _wert.replace("€","").trim().replace(",",".");
if (Common.IsNumber(_zahl)) { 
_zahlzelle(_sh,2,_zahl);
if (_wert.endsWith("€")) { 
_sh.addCell(new jxl.write.Label(3,_zeile,"€"));};
 }else {
_sh.addCell(new jxl.write.Label(2,_zeile,_wert));
 };
 };
_zeile = _zeile+1;
return "";
}
public String  _zahlzelle(jxl.write.WritableSheet _sh,int _spalte,String _wert) throws Exception{
if (Common.IsNumber(_wert)) { 
_sh.addCell(new jxl.write.Number(_spalte,_zeile,Double.parseDouble(_wert)));}
else {
_sh.addCell(new jxl.write.Label(_spalte,_zeile,_wert));};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
