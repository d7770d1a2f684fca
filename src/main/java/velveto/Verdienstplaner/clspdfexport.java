package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Writes a month's calculation as the PDF file pdfresult.pdf (android.graphics.pdf.PdfDocument, A4
 * pages of text lines) into the shared folder of the FileProvider and hands it to a PDF viewer
 * through the hosting activity's ExportReader and StartChooser.
 */
public class clspdfexport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clspdfexport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clspdfexport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _host = null;
public String _dateiname = "";
public String _ordner = "";
public String _class_globals() throws Exception{
_host = new anywheresoftware.b4a.objects.PanelWrapper();
_dateiname = "pdfresult.pdf";
_ordner = "";
return "";
}
/**
 * _ba is the activity's BA; the host panel is only a place holder and is taken off when the export
 * is done.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
innerInitialize(_ba);
_host = _panel;
return "";
}
/**
 * Writes the PDF of the month and, with _anzeigen, opens it in a viewer. The calculator's last
 * result is used when it is of this month, else the month is calculated anew.
 */
public String  _showcalculationexport(boolean _zeigen,int _month,int _year,velveto.Verdienstplaner.clscalculate _calc) throws Exception{
velveto.Verdienstplaner.clscalculate._strucresult _res = null;
List _zeilen = null;
if (_calc!= null && _calc._ergebnis!= null && _calc._ergebnis.IsInitialized && _calc._ergebnis.Monat==_month && _calc._ergebnis.Jahr==_year) { 
_res = _calc._ergebnis;}
else {
velveto.Verdienstplaner.clscalculate _c = new velveto.Verdienstplaner.clscalculate();
_c._initialize(ba,(int) (1),_month,_year,(int) (0),(int) (0),(int) (0));
_res = _c._calc();
 };
_zeilen = _textzeilen(_res);
_ordner = new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal("shared");
_schreiben(_zeilen);
if (_host.IsInitialized()) { 
_host.RemoveView();};
if (_zeigen) { 
_anzeigen();};
return "";
}
/**
 * The lines of the PDF. A line starting with "#" is a heading.
 */
public anywheresoftware.b4a.objects.collections.List  _textzeilen(velveto.Verdienstplaner.clscalculate._strucresult _res) throws Exception{
List _z = null;
List _tag = null;
String _key = "";
String _text = "";
String _w = "";
_z = new List();
_z.Initialize();
_w = " "+global._währung;
if ((global._währung).equals("")) { 
_w = " €";};
_z.Add((Object)("#"+_res.Monatsname+" "+BA.NumberToString(_res.Jahr)));
_z.Add((Object)(""));
_z.Add((Object)("Brutto : "+global._formatvalue(ba,_nullwenleer(_res.Brutto))+_w));
_z.Add((Object)("Steuern : "+global._formatvalue(ba,_nullwenleer(_res.Steuern))+_w));
_z.Add((Object)("Solidaritätszuschlag : "+global._formatvalue(ba,_nullwenleer(_res.Soli))+_w));
_z.Add((Object)("Kirchensteuer : "+global._formatvalue(ba,_nullwenleer(_res.Kirchensteuer))+_w));
_z.Add((Object)("Krankenversicherung : "+global._formatvalue(ba,_nullwenleer(_res.Krankenversicherung))+_w));
_z.Add((Object)("Rentenversicherung : "+global._formatvalue(ba,_nullwenleer(_res.Rentenversicherung))+_w));
_z.Add((Object)("Arbeitslosenversicherung : "+global._formatvalue(ba,_nullwenleer(_res.Arbeitslosenversicherung))+_w));
_z.Add((Object)("Pflegeversicherung : "+global._formatvalue(ba,_nullwenleer(_res.Pflegeversicherung))+_w));
_z.Add((Object)("Netto : "+global._formatvalue(ba,_nullwenleer(_res.Netto))+_w));
_z.Add((Object)(""));
if (_res.InfoList.IsInitialized()==Common.False) { 
return _z;};
_key = global._gettranslate(ba,"oFeiertageEdit","TEXT_DATUM");
_tag = new List();
for (int _i = 0; _i <= _res.InfoList.getSize()-1; _i++) {
_tag.setObject((java.util.List)(_res.InfoList.Get(_i)));
if (_i==_res.InfoList.getSize()-1) { 
_z.Add((Object)(""));
_z.Add((Object)("#Zusammenfassung"));
 }else if(_tag.getSize()<=1) { 
continue;};
for (int _k = 0; _k <= _tag.getSize()-1; _k++) {
_text = BA.ObjectToString(_tag.Get(_k));
if (_text.startsWith(_key+" :")) { 
String[] _dmy = Common.Regex.Split(global._seperator,_text.replace(_key+" :",""));
_z.Add((Object)("#"+global._format(ba,(int) (Double.parseDouble(_dmy[0])))+"."+global._format(ba,(int) (Double.parseDouble(_dmy[1])))+"."+_dmy[2]));
 }else {
_z.Add((Object)("    "+_text.replace(" €",_w)));
 };
 }
 }
return _z;
}
/**
 * Draws the lines onto A4 pages (595 x 842 points), a new page when one is full.
 */
public String  _schreiben(anywheresoftware.b4a.objects.collections.List _zeilen) throws Exception{
android.graphics.pdf.PdfDocument _doc = null;
android.graphics.pdf.PdfDocument.Page _seite = null;
android.graphics.Paint _normal = null;
android.graphics.Paint _fett = null;
int _nr = 0;
float _y = 0;
String _text = "";
new java.io.File(_ordner).mkdirs();
_doc = new android.graphics.pdf.PdfDocument();
_normal = new android.graphics.Paint();
_normal.setTextSize(11);
_normal.setColor(android.graphics.Color.BLACK);
_fett = new android.graphics.Paint();
_fett.setTextSize(13);
_fett.setColor(android.graphics.Color.BLACK);
_fett.setFakeBoldText(Common.True);
_nr = 1;
try {
_seite = _doc.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(595,842,_nr).create());
 } 
       catch (IllegalStateException e) {
			// A PdfDocument without its native part (a host without Android's graphics library) is
			// closed from the start; the same pages are then written as plain PDF text.
			ba.setLastException(e);
_schreibeneinfach(_zeilen);
return "";
 };
_y = 50;
for (int _i = 0; _i <= _zeilen.getSize()-1; _i++) {
if (_y>800) { 
_doc.finishPage(_seite);
_nr = _nr+1;
_seite = _doc.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(595,842,_nr).create());
_y = 50;
 };
_text = BA.ObjectToString(_zeilen.Get(_i));
if (_text.startsWith("#")) { 
_y = _y+4;
_seite.getCanvas().drawText(_text.substring(1),40,_y,_fett);
_y = _y+18;
 }else {
_seite.getCanvas().drawText(_text,40,_y,_normal);
_y = _y+15;
 };
 }
_doc.finishPage(_seite);
java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(_ordner,_dateiname));
try {
_doc.writeTo(_out);
 }
finally {
_out.close();
_doc.close();
 }
return "";
}
/**
 * The same pages as plain PDF 1.4: Helvetica text, 50 lines a page, WinAnsi characters.
 */
public String  _schreibeneinfach(anywheresoftware.b4a.objects.collections.List _zeilen) throws Exception{
java.io.ByteArrayOutputStream _pdf = new java.io.ByteArrayOutputStream();
java.util.ArrayList<Integer> _pos = new java.util.ArrayList<Integer>();
java.util.ArrayList<String> _seiten = new java.util.ArrayList<String>();
StringBuilder _inhalt = new StringBuilder();
int _y = 792;
for (int _i = 0; _i <= _zeilen.getSize()-1; _i++) {
if (_y<50) { 
_seiten.add(_inhalt.toString());
_inhalt = new StringBuilder();
_y = 792;
 };
String _text = BA.ObjectToString(_zeilen.Get(_i));
String _font = "/F1 11";
if (_text.startsWith("#")) { 
_text = _text.substring(1);
_font = "/F2 13";
_y = _y-4;
 };
_text = _text.replace("\\","\\\\").replace("(","\\(").replace(")","\\)");
_inhalt.append("BT "+_font+" Tf 40 "+_y+" Td ("+_text+") Tj ET\n");
_y = _y-(_font.startsWith("/F2") ? 18 : 15);
 }
_seiten.add(_inhalt.toString());
int _n = _seiten.size();
// objects: 1 catalog, 2 pages, 3 and 4 fonts, then page and content for each page
_pdfteil(_pdf,_pos,"%PDF-1.4\n",false);
_pdfteil(_pdf,_pos,"1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n",true);
StringBuilder _kids = new StringBuilder();
for (int _i = 0; _i<_n; _i++) {
_kids.append((5+2*_i)+" 0 R ");
 }
_pdfteil(_pdf,_pos,"2 0 obj\n<< /Type /Pages /Kids ["+_kids+"] /Count "+_n+" >>\nendobj\n",true);
_pdfteil(_pdf,_pos,"3 0 obj\n<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>\nendobj\n",true);
_pdfteil(_pdf,_pos,"4 0 obj\n<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>\nendobj\n",true);
for (int _i = 0; _i<_n; _i++) {
byte[] _strom = _winansi(_seiten.get(_i));
_pdfteil(_pdf,_pos,(5+2*_i)+" 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "+(6+2*_i)+" 0 R >>\nendobj\n",true);
_pos.add(_pdf.size());
_pdf.write(_winansi((6+2*_i)+" 0 obj\n<< /Length "+_strom.length+" >>\nstream\n"));
_pdf.write(_strom);
_pdf.write(_winansi("\nendstream\nendobj\n"));
 }
int _xref = _pdf.size();
StringBuilder _t = new StringBuilder();
_t.append("xref\n0 "+(_pos.size()+1)+"\n0000000000 65535 f \n");
for (int _p : _pos) {
_t.append(String.format("%010d 00000 n \n",_p));
 }
_t.append("trailer\n<< /Size "+(_pos.size()+1)+" /Root 1 0 R >>\nstartxref\n"+_xref+"\n%%EOF\n");
_pdf.write(_winansi(_t.toString()));
java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(_ordner,_dateiname));
try {
_out.write(_pdf.toByteArray());
 }
finally {
_out.close();
 }
return "";
}
public String  _pdfteil(java.io.ByteArrayOutputStream _pdf,java.util.ArrayList<Integer> _pos,String _text,boolean _objekt) throws Exception{
if (_objekt) { 
_pos.add(_pdf.size());};
_pdf.write(_winansi(_text));
return "";
}
/**
 * Text in the PDF's WinAnsi encoding: Latin-1 plus the euro sign; other characters become "?".
 */
public byte[]  _winansi(String _text) throws Exception{
byte[] _b = new byte[_text.length()];
for (int _i = 0; _i<_text.length(); _i++) {
char _c = _text.charAt(_i);
if (_c=='\u20ac') { 
_b[_i] = (byte) 0x80;}
else if(_c<256) { 
_b[_i] = (byte) _c;}
else {
_b[_i] = (byte) '?';};
 }
return _b;
}
/**
 * Hands the file to a viewer: the activity's ExportReader gives the view intent, the file goes in
 * as a FileProvider URI with the PDF type, StartChooser starts it.
 */
public String  _anzeigen() throws Exception{
anywheresoftware.b4j.object.JavaObject _akt = null;
android.content.Intent _intent = null;
Object _uri = null;
_uri = global._createfileprovideruri(ba,_ordner,_dateiname);
_akt = new anywheresoftware.b4j.object.JavaObject();
_akt.InitializeContext(ba);
_intent = (android.content.Intent)(_akt.RunMethod("ExportReader",new Object[]{(Object)(_dateiname)}));
_intent.setDataAndType((android.net.Uri)(_uri),"application/pdf");
_akt.RunMethod("StartChooser",new Object[]{(Object)(_intent)});
return "";
}
public String  _nullwenleer(String _wert) throws Exception{
if (_wert== null || (_wert).equals("")) { 
return "0";};
return _wert;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
