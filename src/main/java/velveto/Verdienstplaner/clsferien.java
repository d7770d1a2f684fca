/*
 * Looks up whether a given day falls into a holiday period for one region, using an Excel sheet
 * from the app assets. _initialize opens the workbook, takes its first sheet and calls
 * _setbundesland to find the region's row. _checkdate then picks the year's first column and
 * stores the day in fields that _checkcols, _checkcolumn, _isinrange and _gettime read instead of
 * taking parameters. A region cell holds a single date, a "from-to" range, several ranges joined
 * by "/", or "range|text". A hit returns that text or the column's row-1 caption, and a miss
 * returns "".
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsferien extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	//School holidays per German state, read from an Excel sheet in the assets
	public Common __c = null;
	public WorkbookWrapper _rexc = null;
	public WorkbookWrapper.SheetWrapper _sheet = null;
	/**
	 * Sheet row of the selected region, -1 when _setbundesland found none; every cell lookup reads
	 * this row.
	 */
	public int _linebl = 0;
	/**
	 * First sheet column of the year being checked, set by _checkdate before each scan.
	 */
	public int _startcol = 0;
	/**
	 * _actmonth, _actyear and _actday hold the day being checked; _isinrange compares against them
	 * and _gettime puts _actyear on every sheet date.
	 */
	public int _actmonth = 0;
	public int _actyear = 0;
	public int _actday = 0;
	/**
	 * True only when _setbundesland found the region row; while false _checkdate returns "".
	 */
	public boolean _isdeutschland = false;
	/**
	 * Checked first by _checkdate; while false every lookup returns "".
	 */
	public boolean _show = false;
	/**
	 * Year of the current check; _checkcols derives the number of columns to scan from it.
	 */
	public int _year = 0;
	public b4a.example.iimage _iimage = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public velveto.Verdienstplaner.main _main = null;
	public velveto.Verdienstplaner.global _global = null;
	public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
	public velveto.Verdienstplaner.mnumain _mnumain = null;
	public velveto.Verdienstplaner.modlayout _modlayout = null;
	public velveto.Verdienstplaner.dateutils _dateutils = null;
	public velveto.Verdienstplaner.svcwebsync _svcwebsync = null;
	public velveto.Verdienstplaner.ocolor _ocolor = null;
	public velveto.Verdienstplaner.ofinanzeinstellungen _ofinanzeinstellungen = null;
	public velveto.Verdienstplaner.ohelp _ohelp = null;
	public velveto.Verdienstplaner.ointerval _ointerval = null;
	public velveto.Verdienstplaner.widgetservice _widgetservice = null;
	public velveto.Verdienstplaner.svcwecker _svcwecker = null;
	public velveto.Verdienstplaner.svcalarm _svcalarm = null;
	public velveto.Verdienstplaner.oresults _oresults = null;
	public velveto.Verdienstplaner.svcgcal _svcgcal = null;
	public velveto.Verdienstplaner.starter _starter = null;
	public velveto.Verdienstplaner.ofeiertage _ofeiertage = null;
	public velveto.Verdienstplaner.mnuschichten _mnuschichten = null;
	public velveto.Verdienstplaner.oxtrasetting _oxtrasetting = null;
	public velveto.Verdienstplaner.wringtoneedit _wringtoneedit = null;
	public velveto.Verdienstplaner.osynchronisation _osynchronisation = null;
	public velveto.Verdienstplaner.osupport _osupport = null;
	public velveto.Verdienstplaner.xbackup _xbackup = null;
	public velveto.Verdienstplaner.owizard _owizard = null;
	public velveto.Verdienstplaner.odayrulesedit _odayrulesedit = null;
	public velveto.Verdienstplaner.uusers _uusers = null;
	public velveto.Verdienstplaner.oschichtzuschlag _oschichtzuschlag = null;
	public velveto.Verdienstplaner.ospeziellesachen _ospeziellesachen = null;
	public velveto.Verdienstplaner.ofeiertageedit _ofeiertageedit = null;
	public velveto.Verdienstplaner.oschichtedit _oschichtedit = null;
	public velveto.Verdienstplaner.oxubersicht _oxubersicht = null;
	public velveto.Verdienstplaner.olayoutedit _olayoutedit = null;
	public velveto.Verdienstplaner.xnumberdialog _xnumberdialog = null;
	public velveto.Verdienstplaner.ospesen _ospesen = null;
	public velveto.Verdienstplaner.wweckeroverview _wweckeroverview = null;
	public velveto.Verdienstplaner.uusersetting _uusersetting = null;
	public velveto.Verdienstplaner.osonderzahlungen _osonderzahlungen = null;
	public velveto.Verdienstplaner.oxinfo _oxinfo = null;
	public velveto.Verdienstplaner.xshiftstart _xshiftstart = null;
	public velveto.Verdienstplaner.ozeitkonto _ozeitkonto = null;
	public velveto.Verdienstplaner.ofailure _ofailure = null;
	public velveto.Verdienstplaner.odayrulesoverview _odayrulesoverview = null;
	public velveto.Verdienstplaner.odayedit _odayedit = null;
	public velveto.Verdienstplaner.ouberstunden _ouberstunden = null;
	public velveto.Verdienstplaner.ourlaubstage _ourlaubstage = null;
	public velveto.Verdienstplaner.modwidget _modwidget = null;
	public velveto.Verdienstplaner.mcontrols _mcontrols = null;
	public velveto.Verdienstplaner.oprovision _oprovision = null;
	public velveto.Verdienstplaner.wweckervorlage _wweckervorlage = null;
	public velveto.Verdienstplaner.widgetservice1 _widgetservice1 = null;
	public velveto.Verdienstplaner.wscreenwecker _wscreenwecker = null;
	public velveto.Verdienstplaner.wweckersettings _wweckersettings = null;
	public velveto.Verdienstplaner.xtagesansicht _xtagesansicht = null;
	public velveto.Verdienstplaner.wringtoneoverview _wringtoneoverview = null;
	public velveto.Verdienstplaner.oxtraschichtedit _oxtraschichtedit = null;
	public velveto.Verdienstplaner.ospesenvorlage _ospesenvorlage = null;
	public velveto.Verdienstplaner.emusic _emusic = null;
	public velveto.Verdienstplaner.oconnection _oconnection = null;
	public velveto.Verdienstplaner.uihelper _uihelper = null;
	public velveto.Verdienstplaner.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
	public velveto.Verdienstplaner.omusicchoose _omusicchoose = null;
	public velveto.Verdienstplaner.xhelp _xhelp = null;
	public velveto.Verdienstplaner.okumulative _okumulative = null;
	public velveto.Verdienstplaner.svcwidgetrefresh _svcwidgetrefresh = null;
	public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
	public velveto.Verdienstplaner.ostatistik _ostatistik = null;
    /**
     * Sub table shared by all instances: the first instance fills it by reflection and later ones
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is made only once per instance, so a repeated call keeps the
        // existing one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsferien");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The globals are reset either by calling _class_globals through reflection in shell mode
        // or through the runtime's event call, so the fields hold their defaults before
        // _initialize opens the sheet.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsferien.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 /**
  * Scans the year's columns left to right and returns the first non-empty cell result, so the
  * leftmost column wins when two periods overlap.
  */
 public String  _checkcols() throws Exception{
int _i = 0;
String _rv = "";
// from 2016 on a year has seven columns, 2015 has six
{
final int step2 = 1;
// The limit is inclusive: for 2016 with _startcol 7 the loop visits columns 7 to 13, and for 2015
// with _startcol 1 it visits columns 1 to 6.
final int limit2 = (int) (_startcol+(_year>2015 ? 6 : 5));
for (_i = _startcol ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2))  ) {
_rv = _checkcolumn(_i);
if ((_rv).equals("") == false) { 
if (true) return _rv;};
 }
};
return "";
}
/**
 * Reads the cell at column _icur in the region row and returns the period's text when the checked
 * day lies in it, else "".
 */
public String  _checkcolumn(int _icur) throws Exception{
String[] _a = null;
String _content = "";
String _arv = "";
boolean _inbl = false;
String _rst = "";
_content = _sheet.GetCellValue(_icur,_linebl);
// "range|text": the text after the bar is the result
if (_content.indexOf("|")>-1) { 
_a = __c.Regex.Split("\\|",_content);
_arv = _a[(int) (1)];
// A miss keeps _content unchanged and goes on to the checks below.
if (_isinrange(_a[(int) (0)])==__c.True) { 
if (true) return _arv;
 };
 };
// several ranges separated by "/"
if (_content.indexOf("/")>-1) { 
_a = __c.Regex.Split("\\/",_content);
{
final String[] group8 = _a;
final int groupLen8 = group8.length
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_rst = group8[index8];
_inbl = _isinrange(_rst);
if (_inbl==__c.True) { 
// On a hit the caption in row 1 of the same column is returned, not the cell text.
_arv = _sheet.GetCellValue(_icur,(int) (1));
if (true) return _arv;
 };
// Clearing _content after each missed part makes the empty check below return "" once no part
// matched, so the whole cell is not tested again.
_content = "";
 }
};
 };
if ((_content).equals("")) { 
if (true) return "";
 };
_arv = "";
// Single date or single range; on a hit the row-1 caption is returned with every "XXX" removed.
if (_isinrange(_content)==__c.True) { 
_arv = _sheet.GetCellValue(_icur,(int) (1)).replace("XXX","");
 };
return _arv;
}
/**
 * Per-day entry point: returns "" when showing is off, no region row was found or the year is
 * outside the sheet, otherwise the first matching period text.
 */
public String  _checkdate(int _iday,int _imonth,int _iyear) throws Exception{
if (_show==__c.False) { 
if (true) return "";};
if (_isdeutschland==__c.False) { 
if (true) return "";};
// the sheet only covers 2015 to 2019, each year starting at its own column
if (_iyear>2019 || _iyear<2015) { 
if (true) return "";};
// 2015 starts at column 1 and spans six columns, so 2016 starts at 7; later years span seven
// columns each, giving 14, 21 and 28.
if (_iyear==2015) { 
_startcol = (int) (1);};
if (_iyear==2016) { 
_startcol = (int) (7);};
if (_iyear==2017) { 
_startcol = (int) (14);};
if (_iyear==2018) { 
_startcol = (int) (21);};
if (_iyear==2019) { 
_startcol = (int) (28);};
// These fields must be set before _checkcols runs, since the column scan and _isinrange read them.
_year = _iyear;
_actmonth = _imonth;
_actyear = _iyear;
_actday = _iday;
return _checkcols();
}
public String  _class_globals() throws Exception{
_rexc = new WorkbookWrapper();
_sheet = new WorkbookWrapper.SheetWrapper();
_linebl = 0;
_startcol = 0;
_actmonth = 0;
_actyear = 0;
_actday = 0;
_isdeutschland = false;
_show = false;
_year = 0;
return "";
}
/**
 * Pads to two digits so the built date fits "dd.MM.yyyy": 5 gives "05", while 12 stays "12".
 */
public String  _format(int _intin) throws Exception{
if (_intin<10) { 
return "0"+BA.NumberToString(_intin);}
else {
return BA.NumberToString(_intin);}
}
/**
 * Turns a "dd.MM" sheet date into ticks within _actyear. Only the first two dot parts are used, so
 * "24.12" and "24.12.2030" both parse as 24.12 of _actyear. A string without a dot has no second
 * part and throws.
 */
public long  _gettime(String _date) throws Exception{
String[] _a = null;
// The date format is app-wide, so this also changes how other code parses and prints dates
// afterwards.
__c.DateTime.setDateFormat("dd.MM.yyyy");
_a = __c.Regex.Split("\\.",_date);
return __c.DateTime.DateParse(_a[(int) (0)]+"."+_a[(int) (1)]+"."+BA.NumberToString(_actyear));
}
/**
 * Must run before any lookup: it sets up the runtime context, opens _filepath from the assets,
 * takes the first sheet and selects the row for _state.
 */
public String  _initialize(BA ba,String _filepath,String _state) throws Exception{
innerInitialize(ba);
_rexc.Initialize(__c.File.getDirAssets(),_filepath);
_sheet = _rexc.GetSheet((int) (0));
_setbundesland(_state);
return "";
}
public boolean  _isinrange(String _cstart) throws Exception{
String _nospace = "";
long _t1 = 0L;
long _t2 = 0L;
long _t3 = 0L;
String[] _a = null;
__c.DateTime.setDateFormat("dd.MM.yyyy");
try { _nospace = _cstart.replace(" ","");
// Without "-" the cell is one day and matches only when it equals the checked day exactly.
if (_nospace.indexOf("-")==-1) { 
_t1 = _gettime(_nospace);
if (_t1==__c.DateTime.DateParse(_format(_actday)+"."+_format(_actmonth)+"."+BA.NumberToString(_actyear))) { 
if (true) return __c.True;
 };
 }else {
_a = __c.Regex.Split("-",_nospace);
_t1 = _gettime(_a[(int) (0)]);
_t2 = _gettime(_a[(int) (1)]);
// range runs over the year end
if (_t2<_t1) { 
// For example "21.12-04.01" checked in 2016 becomes 21.12.2016 to 31.12.2016, so only the December
// days match.
_t2 = _gettime("31.12");};
_t3 = __c.DateTime.DateParse(_format(_actday)+"."+_format(_actmonth)+"."+BA.NumberToString(_actyear));
// Both ends of the range are inclusive.
if (_t3>=_t1 && _t3<=_t2) { 
if (true) return __c.True;};
 };
 } 
       catch (Exception e18) {
			// Any parse failure is stored as the last exception, and the cell counts as a miss.
			ba.setLastException(e18); };
return __c.False;
}
/**
 * Finds the sheet row whose column 0 equals _bl exactly, searching from row 2 down; rows 0 and 1
 * are skipped, and row 1 holds the captions _checkcolumn returns.
 */
public String  _setbundesland(String _bl) throws Exception{
int _u = 0;
_linebl = (int) (-1);
if (_sheet.IsInitialized()==__c.False) { 
_rexc.Initialize(__c.File.getDirAssets(),"xls/feriendeutschland.xls");
 };
{
final int step2 = 1;
// A sheet with fewer than three rows runs no loop, which leaves _linebl at -1.
final int limit2 = (int) (_sheet.getRowsCount()-1);
for (_u = (int) (2) ; (step2 > 0 && _u <= limit2) || (step2 < 0 && _u >= limit2) ; _u = ((int)(0 + _u + step2)) ) {
if ((_sheet.GetCellValue((int) (0),_u)).equals(_bl)) { 
_linebl = _u;
// The first matching row wins when a name occurs twice.
break;};
 }
};
_isdeutschland = __c.True;
if (_linebl==-1) { 
_isdeutschland = __c.False;};
return "";
}

/**
 * Returns SubNotFound for every name, so this class handles no sub calls by name itself.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
