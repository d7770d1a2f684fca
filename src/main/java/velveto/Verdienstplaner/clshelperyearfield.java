/*
 * Draws one calendar year as twelve month panels inside a scroll view, fills every day with the
 * entries of the chosen filter mode, and also builds the filter overlay and a yearly statistics
 * screen. _initialize loads texts, settings and shortened shift names, then _prepareentrys calls
 * one _create* method per month; each builds four per-day lists (date label, day type, colours,
 * texts) and passes them to _paintmonth, which lays the days out in three columns through
 * _addentry. _filterclicked changes _filtermode or _schichtfiltername and redraws through
 * _prepareentrys. The statistics path runs _paintyearstat, _createstatview, _checkforentrys,
 * _getentrys and _datenaufbereiten, reading per-month lines from a cached text file into _stat
 * before the _paint* methods draw them. All layout methods share the running cursor _mytop and the
 * reusable label pool, both reset before each fresh layout, and text is measured on the canvas
 * _can, which exists only while a redraw or name shortening runs.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Instances are set up by _initialize, whose first step, innerInitialize, runs _class_globals;
 * every field below is null or zero until that has happened.
 */
public class clshelperyearfield extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to reflected methods, shared by all instances of this class and filled only
     * once from the first instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA object on the first call only, then assigns field defaults; no other method
     * may run before this, because the list and view wrappers are still null until _class_globals
     * has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "velveto.Verdienstplaner.clshelperyearfield");
            // Only the first instance loads the sub table; later instances pass the filled static
            // map into their BA constructor and skip the reflection scan.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection, otherwise it runs through
        // raiseEvent2; both routes assign the same defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clshelperyearfield.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view passed in by _initialize; its inner panel receives every month panel and, while text
 * is being measured, the small canvas panel.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
/**
 * Scroll view of the statistics screen, re-initialised on every _createstatview call; headers and
 * entries are added to its inner panel at _mytop.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrstat = null;
public velveto.Verdienstplaner.clssql _mysql = null;
/**
 * Full-screen filter overlay created by _showfilter with event name panBack; _filterclicked only
 * hides it, while _panback_click removes it with all its children.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panbg = null;
/**
 * Most recently painted month panel; on tablets _prepareentrys reads its top to place an even
 * month beside the odd month before it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lastpan = null;
/**
 * Canvas used only to measure string widths; it is bound to _canpan while measuring and set to
 * Null afterwards, which sends _getmeasurewidthsize into its fallback branch.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Tiny panel, 2%x square, that serves as the drawing target for _can and is removed again after
 * each measuring phase.
 */
public anywheresoftware.b4a.objects.PanelWrapper _canpan = null;
/**
 * Calendar owner passed to _initialize; supplies the displayed year (_actyear) and the parent view
 * (_tmpact) of the filter overlay.
 */
public velveto.Verdienstplaner.clsmain _clsmai = null;
public anywheresoftware.b4a.objects.StringUtils _strutils = null;
/**
 * Last filter control added by _addfiltertyp; the next right-hand control takes its top, and
 * _showfilter sizes the frame from its bottom.
 */
public velveto.Verdienstplaner.clsinterface _lastfilterpan = null;
/**
 * Holiday checker fetched from _global in each _prepareentrys run; its _show flag is forced true
 * while drawing and then put back.
 */
public velveto.Verdienstplaner.clsferien _ferien = null;
/**
 * Expense settings read in _showfilter; GeldProTag is the default daily amount, KMSatz the
 * kilometre rate, and Exists decides whether the expenses filter is offered.
 */
public velveto.Verdienstplaner.clssql._struspesen _spesen = null;
/**
 * Panel that holds the whole statistics view; it is cleared and rebuilt on every _createstatview
 * call.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panstat = null;
/**
 * Panel handed to _paintyearstat and removed again by _hideyearstat.
 */
public anywheresoftware.b4a.objects.PanelWrapper _subpanel = null;
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Converted shift names, in the order returned by _getschichtnamen.
 */
public anywheresoftware.b4a.objects.collections.List _lstschichtnamen = null;
/**
 * Same order as _lstschichtnamen, each name shortened to fit _widthschichtnames; _createdatafield
 * indexes it directly with an entry's SchichtID.
 */
public anywheresoftware.b4a.objects.collections.List _lstschichtnamenkurz = null;
/**
 * Section labels added by _addheader; _showfilter moves them to the frame's left edge once the
 * frame width is known.
 */
public anywheresoftware.b4a.objects.collections.List _lstheaders = null;
/**
 * One-pixel divider panels of the sections, realigned to the frame's left and width in
 * _showfilter.
 */
public anywheresoftware.b4a.objects.collections.List _lstheaderlines = null;
/**
 * Running vertical cursor shared by every layout method: each adds its views at _mytop and moves
 * it below them, so it must be reset before any fresh layout.
 */
public int _mytop = 0;
/**
 * Selects the _create* method used by _prepareentrys: 0 shifts, 2 school holidays, 3 expenses, 4
 * public holidays, 5 working times, 6 appointments, 7 work notes.
 */
public int _filtermode = 0;
/**
 * Region value read from settings and passed to every public-holiday check.
 */
public String _bundesland = "";
/**
 * Pool of label views reused across redraws so the twelve months do not create new labels every
 * time.
 */
public anywheresoftware.b4a.objects.collections.List _lstlabelpool = null;
/**
 * Index of the next pool label to hand out; reset to 0 before each layout so labels are reused in
 * the same order.
 */
public int _last_label_pool_id = 0;
/**
 * Font size ratio of _sizetext, used as the measuring size when names are shortened.
 */
public int _fontsize = 0;
public anywheresoftware.b4a.objects.collections.List _spesenliste = null;
/**
 * When non-empty, only day entries whose converted shift name equals this value are shown; an
 * empty string shows everything.
 */
public String _schichtfiltername = "";
/**
 * Shown on days without entries when _showfree is true; _loadstrings replaces the default with a
 * translation.
 */
public String _text_frei = "";
public String _text_keiner = "";
public String _text_schicht = "";
public String _text_ferien = "";
public String _text_spesen = "";
public String _text_feiertage = "";
public String _text_schichtzeiten = "";
public String _text_arbeitsnotiz = "";
public String _text_termine = "";
public String _text_km = "";
public String _text_deaktivieren = "";
public String _text_nur_schicht = "";
public String _text_allgemein = "";
public String _text_schichtkalender = "";
public String _text_abgelaufen = "";
public String _text_tag = "";
public String _text_tage = "";
public String _text_gesamt = "";
public String _text_daten_von = "";
public String _text_titel_stat = "";
/**
 * "|"-separated list of statistics modes shown in the dropdown of _createstatview.
 */
public String _text_modi = "";
public String _text_noch = "";
public String _text_was_calculated = "";
/**
 * From app settings; when false, days without entries get an empty text instead of _text_frei.
 */
public boolean _showfree = false;
/**
 * Height of each month's header strip, chosen by _convertdefaultvalue from 6%y and 9%y.
 */
public int _heighttop = 0;
/**
 * Starting height of a month panel, 1dip; _paintmonth sets the real height after all days are laid
 * out.
 */
public int _fieldheight = 0;
/**
 * Rounded background colour of every month panel.
 */
public int _standardtransparentbg = 0;
/**
 * Header background of the month that contains today.
 */
public int _standardtransparentbgnow = 0;
/**
 * Dim backdrop colour of the filter overlay and of the test-version cover.
 */
public int _colorbgfilter = 0;
/**
 * Font size key for entry labels; _prepareentrys switches it between "q5" and "q4" per filter
 * mode.
 */
public String _sizetext = "";
/**
 * Smaller font size key used for the date labels in _formatlbl2.
 */
public String _sizetextlow = "";
/**
 * Date colour of day type 1, days whose _getwochentag3 value is 7.
 */
public int _colsonntag = 0;
/**
 * Date colour of day type 2, public or own holidays; also the text colour of holiday and school
 * holiday names.
 */
public int _colfeiertag = 0;
/**
 * Date colour of day type 3, today in the current month; this type overrides types 1 and 2.
 */
public int _coltoday = 0;
/**
 * Date colour of all other days and the colour stored for days without entries.
 */
public int _colelse = 0;
/**
 * Top of the current month's panel, recorded by _paintmonth and used as the scroll position after
 * drawing.
 */
public int _heutetop = 0;
/**
 * Width of every date and entry label and the width names are shortened to; 20%x on phones, 15%x
 * on tablets.
 */
public int _widthschichtnames = 0;
/**
 * Left edge of the month panel; on tablets it alternates between 1%x and 51%x.
 */
public int _leftfirst = 0;
/**
 * Horizontal distance between the three day columns of a month.
 */
public int _abstanddatumschicht = 0;
/**
 * Offset of entry labels from their date label within a column.
 */
public int _abstandzudatum = 0;
/**
 * Width of a month panel: 96%x on phones, 49%x on tablets.
 */
public int _sizefield = 0;
/**
 * Enables two controls per row in the filter overlay; _showfilter turns it on in landscape after
 * the shift section.
 */
public boolean _doleftright = false;
/**
 * Side of the next filter control in two-column mode; flipped after each control and reset to the
 * left by _addheader.
 */
public boolean _isright = false;
/**
 * When true, each day shows only its first accepted entry.
 */
public boolean _showonlyoneentry = false;
/**
 * Index of the selected statistics mode in the dropdown list.
 */
public int _statid = 0;
/**
 * Accumulator of the yearly statistics, reset by _initstat and filled month by month in
 * _datenaufbereiten.
 */
public velveto.Verdienstplaner.clshelperyearfield._strucalcstat _stat = null;
/**
 * Number of months counted into _stat; all averages in the statistics view divide by it.
 */
public int _calcmonth = 0;
/**
 * Lines of the statistics file held in memory; filled on the first _pufferstatfile call and kept
 * for the life of this instance.
 */
public anywheresoftware.b4a.objects.collections.List _tmplststat = null;
/**
 * File name of the statistics cache: the user name plus ".log", in _strfolderdir.
 */
public String _username = "";
public String _strfolderdir = "";
/**
 * Dropdown of statistics modes, initialised with this instance as its owner.
 */
public velveto.Verdienstplaner.clsinterface _spimodus = null;
/**
 * Name of the first month found with cached data; set only while still empty.
 */
public String _strfirstmonth = "";
/**
 * Name of the latest month found with cached data, overwritten for each month read.
 */
public String _strlastmonth = "";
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
 * Accumulator for the statistics screen; Initialize zeroes the numbers and creates the weekday
 * map, which _initstat then initialises and fills with its keys.
 */
public static class _strucalcstat{
public boolean IsInitialized;
public int TageGesamt;
public int TageGearbeitet;
/**
 * Worked days as an integer percentage of TageGesamt, recomputed after every counted month.
 */
public int TageGearbeitetP;
public int TageFrei;
public int Urlaubstage;
public int PauseGesamt;
/**
 * Sum of the per-month "whours" values; _paintubersicht divides it by 60 to show hours.
 */
public int StundenGesamt;
public int GanzeWochenendenFrei;
public int KrankTage;
public int TageUrlaub;
public int Feiertage;
public int FeiertageGesamt;
/**
 * Running sum kept as a number string, updated through Double.parseDouble and BA.NumberToString.
 */
public String NettoVorZusatz;
public String NettoVorZusatzD;
public String Netto;
public String NettoD;
/**
 * Per-weekday counters keyed "Count..." and "Work..." plus the total "WeekdaysAll".
 */
public anywheresoftware.b4a.objects.collections.Map mapWochentage;
public void Initialize() {
IsInitialized = true;
TageGesamt = 0;
TageGearbeitet = 0;
TageGearbeitetP = 0;
TageFrei = 0;
Urlaubstage = 0;
PauseGesamt = 0;
StundenGesamt = 0;
GanzeWochenendenFrei = 0;
KrankTage = 0;
TageUrlaub = 0;
Feiertage = 0;
FeiertageGesamt = 0;
NettoVorZusatz = "";
NettoVorZusatzD = "";
Netto = "";
NettoD = "";
mapWochentage = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
 public String toString() {
   // Uses BA.TypeToString so the struct prints its fields.
   return BA.TypeToString(this, false);
} }
/**
 * Draws one day into a month column: a date label at _left, then one label per "|"-separated part
 * of _labtext to its right, each stacked below the one before, and returns the new bottom y.
 * _labtext and _labcolors must split into the same number of parts, one colour number per text.
 * Example: texts "F|N" with colours "c1|c2" add two entry labels, the second starting at the first
 * one's measured bottom.
 */
public int  _addentry(anywheresoftware.b4a.objects.PanelWrapper _pan,int _left,int _type,String _labtext,String _labcolors,String _datum,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblcolor = null;
int _mycolor = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstc = null;
int _i = 0;
// The date label is taken from the pool before the day type picks its colour.
_lblcolor = _getlabelfrompool();
// Day types 1, 2 and 3 come from the _create* methods; any other value, normally 0, uses _colelse.
switch (_type) {
case 1: {
_mycolor = _colsonntag;
 break; }
case 2: {
_mycolor = _colfeiertag;
 break; }
case 3: {
_mycolor = _coltoday;
 break; }
default: {
_mycolor = _colelse;
 break; }
}
;
// date label on the left, one label per entry to the right of it
_pan.AddView((android.view.View)(_lblcolor.getObject()),_left,_top,_widthschichtnames,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
// The returned bottom is not taken over here, so the first entry starts on the same line as the
// date label.
_formatlbl2(_lblcolor,_datum,_mycolor,_top);
// The pipe is escaped because Regex.Split takes a regular expression, where an unescaped "|" would
// match the empty string.
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_labtext));
_lstc = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_labcolors));
{
final int step28 = (int) (0+1);
final int limit28 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
// A pool label is taken for every part, including parts skipped below, which still advances the
// pool index.
_lbl = _getlabelfrompool();
// Only parts after the first are skipped when they are a single space, so a day always keeps at
// least one label; work notes use " " for empty notes.
if (_i>0 && (_lst.Get(_i)).equals((Object)(" "))) { 
continue;};
_pan.AddView((android.view.View)(_lbl.getObject()),_lblcolor.getLeft()+_abstandzudatum,_top,_widthschichtnames,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
// Each part's colour is parsed from its string with BA.ObjectToNumber, and _top grows by each
// measured label height so several entries stack.
_top = _formatlbl(_lbl,BA.ObjectToString(_lst.Get(_i)),(int) (BA.ObjectToNumber(_lstc.Get(_i))),_top);
 }
};
// Type 1 days get 3dip of extra space below them.
if (_type==1) { 
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));};
return _top;
}
/**
 * Adds one filter control to the overlay at _mytop: a dropdown of shift names when _txt is
 * _text_schicht, otherwise a button-like value field. The tag is the prefix plus the text, "$" for
 * a display mode and "%" for a shift name, and clicks are routed to Main's FilterClicked, which is
 * expected to reach _filterclicked. Always returns an empty string.
 */
public String  _addfiltertyp(String _txt,int _breite,int _hoehe,String _tag) throws Exception{
velveto.Verdienstplaner.clsinterface _klasse = null;
int _left = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_klasse = new velveto.Verdienstplaner.clsinterface();
// Default position centres the control: 50%x minus half its width.
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-(_breite/(double)2));
_klasse._initialize(ba,"Main","FilterClicked");
_klasse._setisvaluefieldtagesansicht(anywheresoftware.b4a.keywords.Common.True);
_klasse._setisbutton(anywheresoftware.b4a.keywords.Common.True);
_klasse._tag = _tag+_txt;
// In two-column mode controls alternate left and right of the centre line; with _isright false the
// control ends at 49.5%x, with it true it starts at 50.5%x.
if (_doleftright) { 
_breite = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),ba));
if (_isright==anywheresoftware.b4a.keywords.Common.True) { 
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50.5),ba);
// A right-hand control takes the top of the previous left-hand one so both sit on one row.
_mytop = _lastfilterpan._gettop();
 }else {
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49.5),ba)-_breite);
 };
_isright = anywheresoftware.b4a.keywords.Common.Not(_isright);
 };
// The shift dropdown lists all shift names with _txt inserted at index 0, every item passed
// through _convertshiftname; choosing the first item returns early in _filterclicked.
if ((_txt).equals(_text_schicht)) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(_mysql._getschichtnames());
_lst.InsertAt((int) (0),(Object)(_txt));
{
final int step19 = (int) (+1);
final int limit19 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_lst.Set(_i,(Object)(_global._convertshiftname(ba,BA.ObjectToString(_lst.Get(_i)))));
 }
};
// Views are added before their setters run, so the wrappers are already attached when the dropdown
// or field is configured.
_panbg.AddView((android.view.View)(_klasse._createdropdownmenu().getObject()),_left,_mytop,_breite,_hoehe);
_klasse._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)),_lst,_txt,"");
 }else {
_panbg.AddView((android.view.View)(_klasse._createvaluefield().getObject()),_left,_mytop,_breite,_hoehe);
_klasse._settextcolor(_modlayout._getcolorfont(ba,"0202"));
_klasse._setmode(_klasse._mode_nothing);
_klasse._settext(_txt);
 };
// Moves the cursor below this control plus a gap of 1%y; in two-column mode the right control then
// sets it from its own bottom.
_mytop = (int) (_klasse._gettop()+_klasse._getheight()+_modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
// Remembered as the anchor for the next right-hand control and for the frame size in _showfilter.
_lastfilterpan = _klasse;
return "";
}
/**
 * Adds a section title to the overlay with a black 1dip line spanning _panbg's width just below
 * it, records both for realignment in _showfilter, and starts the next filter control on the left.
 */
public String  _addheader(String _txt) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pno = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_pno = new anywheresoftware.b4a.objects.PanelWrapper();
_pno.Initialize(ba,"");
_panbg.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lbl.setText(BA.ObjectToCharSequence(_txt));
_modlayout._setfontsize(ba,_lbl,"q4");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The line is placed from the label's top and height, which are the fixed 8%y set in AddView, not
// a measured text height.
_panbg.AddView((android.view.View)(_pno.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()),_panbg.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pno.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lstheaders.Add((Object)(_lbl.getObject()));
_lstheaderlines.Add((Object)(_pno.getObject()));
_isright = anywheresoftware.b4a.keywords.Common.False;
// Cursor moves below the line plus 1%y.
_mytop = (int) (_pno.getTop()+_pno.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
return "";
}
/**
 * Opens the results screen for the month whose calculation button was pressed. The button tag is
 * the month header "<month name> <year>"; the month number is its index in _global._date.Monate
 * plus one. Example: a name at index 2 gives _monat "3" and the year part becomes _jahr.
 */
public String  _butcalc_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
String[] _aday = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_aday = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_sender.getTag()));
// IndexOf returns -1 for an unknown name, which would give "0".
_oresults._monat = BA.NumberToString(_global._date.Monate.IndexOf((Object)(_aday[(int) (0)]))+1);
_oresults._jahr = _aday[(int) (1)];
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_oresults.getObject()));
return "";
}
/**
 * Switches the main screen to the tapped month. The pressed texture is set and DoEvents lets it
 * show before the work starts; the month and year come from the tag as in _butcalc_click. When
 * LastListviewSetting is "0", LastListviewMode is set to "1" and saved, then Main is flagged for
 * refresh and its Activity_Resume is called.
 */
public String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
String[] _aday = null;
velveto.Verdienstplaner.clssql._struappsettings _appsett = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_sender.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_modlayout._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_aday = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",BA.ObjectToString(_sender.getTag()));
// The year part of the tag is parsed as a double and cast to int.
_global._setnewdate(ba,(int) (_global._date.Monate.IndexOf((Object)(_aday[(int) (0)]))+1),(int) (Double.parseDouble(_aday[(int) (1)])));
_appsett = _global._mysql._getappsettings();
if ((_appsett.LastListviewSetting).equals("0")) { 
_appsett.LastListviewMode = BA.NumberToString(1);
_global._mysql._setappsettings(_appsett);
 };
_main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
// CallSubNew runs Activity_Resume on Main right away with _do_refresh already true.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"Activity_Resume");
return "";
}
/**
 * When the statistics cache file is missing, runs a forced calculation for every month with data,
 * listing progress in a temporary scroll view inside _panstat. Afterwards the label pool, _panstat
 * and _mytop are cleared so _createstatview lays out from the top again. With the file present
 * nothing happens.
 */
public String  _checkforentrys() throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scr = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
velveto.Verdienstplaner.clscalculate _calc = null;
String[] _adata = null;
// without a statistics cache file all months are calculated once
if (anywheresoftware.b4a.keywords.Common.File.Exists(_strfolderdir,_username)==anywheresoftware.b4a.keywords.Common.False) { 
_scr = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view starts 1099dip tall; its inner panel is resized to _mytop in every loop pass.
_scr.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1099)));
_panstat.AddView((android.view.View)(_scr.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panstat.getHeight());
_lst = _global._mysql._getmonth();
_calc = new velveto.Verdienstplaner.clscalculate();
_showwaitmessage("Berechnung beginnt. Zeit für Kaffee.",_scr);
{
final int step9 = (int) (+1);
final int limit9 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_scr.getPanel().setHeight(_mytop);
// Scrolling to 500%y, far beyond the content, keeps the latest progress line in view.
_scr.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (500),ba));
// Each item from _getmonth is "month|year".
_adata = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_lst.Get(_i)));
// The month and year are parsed as doubles and cast to int; the other arguments are fixed values
// for this call.
_calc._initialize(ba,(int) (1),(int) (Double.parseDouble(_adata[(int) (0)])),(int) (Double.parseDouble(_adata[(int) (1)])),(int) (0),(int) (0),(int) (0));
// Months without data are skipped and produce no progress line.
if (_calc._ismonthempty()==anywheresoftware.b4a.keywords.Common.False) { 
_calc._forcestatistik = anywheresoftware.b4a.keywords.Common.True;
_calc._calc();
// The remaining count is size-1-i, so with 10 months the first message shows 9.
_showwaitmessage(BA.ObjectToString(_global._date.Monate.Get((int) (Double.parseDouble(_adata[(int) (0)])-1)))+" "+_adata[(int) (1)]+" "+_text_was_calculated+" ("+_text_noch+" "+BA.NumberToString(_lst.getSize()-1-_i)+") ",_scr);
 };
 }
};
// Reset so the following layout starts with the first pool label at the top of the emptied panel.
_last_label_pool_id = (int) (0);
_panstat.RemoveAllViews();
_mytop = (int) (0);
 };
return "";
}
/**
 * Assigns field defaults; runs through innerInitialize before _initialize continues.
 * Percentage-based sizes use the screen of the BA they are computed with; _prepareentrys later
 * overrides some of them on tablets.
 */
public String  _class_globals() throws Exception{
_myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrstat = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mysql = new velveto.Verdienstplaner.clssql();
_panbg = new anywheresoftware.b4a.objects.PanelWrapper();
_lastpan = new anywheresoftware.b4a.objects.PanelWrapper();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canpan = new anywheresoftware.b4a.objects.PanelWrapper();
_clsmai = new velveto.Verdienstplaner.clsmain();
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_lastfilterpan = new velveto.Verdienstplaner.clsinterface();
_ferien = new velveto.Verdienstplaner.clsferien();
_spesen = new velveto.Verdienstplaner.clssql._struspesen();
_panstat = new anywheresoftware.b4a.objects.PanelWrapper();
_subpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lstpanels = new anywheresoftware.b4a.objects.collections.List();
_lstschichtnamen = new anywheresoftware.b4a.objects.collections.List();
_lstschichtnamenkurz = new anywheresoftware.b4a.objects.collections.List();
_lstheaders = new anywheresoftware.b4a.objects.collections.List();
_lstheaderlines = new anywheresoftware.b4a.objects.collections.List();
_mytop = 0;
_filtermode = 0;
_bundesland = "";
_lstlabelpool = new anywheresoftware.b4a.objects.collections.List();
_last_label_pool_id = 0;
_fontsize = 0;
_spesenliste = new anywheresoftware.b4a.objects.collections.List();
_schichtfiltername = "";
// Default text for free days, replaced by the translation in _loadstrings.
_text_frei = "Frei";
_text_keiner = "";
_text_schicht = "";
_text_ferien = "";
_text_spesen = "";
_text_feiertage = "";
_text_schichtzeiten = "";
_text_arbeitsnotiz = "";
_text_termine = "";
_text_km = "";
_text_deaktivieren = "";
_text_nur_schicht = "";
_text_allgemein = "";
_text_schichtkalender = "";
_text_abgelaufen = "";
_text_tag = "";
_text_tage = "";
_text_gesamt = "";
_text_daten_von = "";
_text_titel_stat = "";
_text_modi = "";
_text_noch = "";
_text_was_calculated = "";
_showfree = anywheresoftware.b4a.keywords.Common.False;
_heighttop = 0;
// Month panels start 1dip tall and get their real height in _paintmonth.
_fieldheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_standardtransparentbg = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (240),(int) (240),(int) (240));
_standardtransparentbgnow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (173),(int) (216),(int) (230));
_colorbgfilter = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0));
_sizetext = "q5";
_sizetextlow = "q4";
_colsonntag = (int) (0);
_colfeiertag = (int) (0);
_coltoday = (int) (0);
_colelse = (int) (0);
_heutetop = (int) (0);
_widthschichtnames = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba);
_leftfirst = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba);
_abstanddatumschicht = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba);
_abstandzudatum = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba);
_sizefield = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba);
_doleftright = anywheresoftware.b4a.keywords.Common.False;
_isright = anywheresoftware.b4a.keywords.Common.False;
_showonlyoneentry = anywheresoftware.b4a.keywords.Common.False;
_statid = (int) (0);
_stat = new velveto.Verdienstplaner.clshelperyearfield._strucalcstat();
_calcmonth = (int) (0);
_tmplststat = new anywheresoftware.b4a.objects.collections.List();
_username = "";
// The statistics cache file lives in the external root directory.
_strfolderdir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_spimodus = new velveto.Verdienstplaner.clsinterface();
_strfirstmonth = "";
_strlastmonth = "";
return "";
}
/**
 * Work notes mode: builds the day lists like _createdatafield, but each accepted entry shows its
 * note text, and an empty note becomes " " so it still takes a part that _addentry can skip. The
 * lists always end with exactly one element per day of the month, then _paintmonth draws them.
 */
public String  _createarbeitsnotiz(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
String _tag = "";
int _t = 0;
int _ii = 0;
int _i2 = 0;
velveto.Verdienstplaner.clssqlex._strucdayentry _dayentry = null;
String _text = "";
String _txt = "";
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
_ii = (int) (0);
// _ii marks that the requested month and year are the current ones, so the today check below only
// fires in the current month.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
{
final int step14 = (int) (0+1);
final int limit14 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
// Date label: _global._format of the day, a space, and the first two characters of the weekday
// name.
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
// Day type starts at 0; a weekday number of 7 gives type 1.
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
// A public holiday gives type 2; otherwise _iseigenerfeiertagbool is asked with day minus one and
// also gives type 2 when it returns true.
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))==anywheresoftware.b4a.keywords.Common.False) {
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_t = (int) (2);
 };
 }else {
_t = (int) (2);
 };
// Type 3 for today replaces any earlier type.
if (_ii==1 && _i==_today) { 
_t = (int) (3);
 };
_ftyp.Add((Object)(_t));
_i2 = (int) (0);
{
// IDs of all entries stored for this day; each accepted entry becomes one "|"-separated part.
final anywheresoftware.b4a.BA.IterableList group49 = _global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),_i);
final int groupLen49 = group49.getSize();
for (int index49 = 0;index49 < groupLen49 ;index49++){
_tag = BA.ObjectToString(group49.Get(index49));
// With _showonlyoneentry, the loop stops once one entry has been accepted.
if (_i2>0 && _showonlyoneentry==anywheresoftware.b4a.keywords.Common.True) { 
break;};
_dayentry = _global._mysqlex._tageseintrag_get(BA.NumberToString(_month),BA.NumberToString(_year),_tag);
// A non-empty shift filter skips entries whose converted shift name differs.
if ((_schichtfiltername).equals("") == false && (_schichtfiltername).equals(_global._convertshiftname(ba,_dayentry.Schichtname)) == false) { 
continue;
 };
_text = _dayentry.Notiz;
if ((_text).equals("")) { 
_text = " ";};
_txt = _modlayout._checkcolorshift(ba,_dayentry);
// The first accepted entry appends a new element; later ones append "|" plus their value to the
// last element, so both lists keep one element per day.
if (_i2==0) { 
_fcolor.Add((Object)(_txt));
_fnames.Add((Object)(_text));
 }else {
_fcolor.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fcolor.Get((int) (_fcolor.getSize()-1)))+"|"+_txt));
_fnames.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fnames.Get((int) (_fcolor.getSize()-1)))+"|"+_text));
 };
_i2 = (int) (_i2+1);
 }
};
// With no accepted entry the day still gets exactly one text and one colour, keeping all four
// lists at _tage elements, as _paintmonth reads them by index.
if (_i2==0) { 
if (_showfree) { 
_fnames.Add((Object)(_text_frei));
 }else {
_fnames.Add((Object)(""));
 };
_fcolor.Add((Object)(_colelse));
 };
 }
};
// The header is "<month name> <year>", the form _paintmonth compares with the current month and
// stores as button tag.
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Shift mode: each day shows the shortened names of its accepted shifts, each coloured by
 * _checkcolorshift. Day types follow the same rules as in the other modes: 1 for weekday number 7,
 * 2 for holidays, 3 for today. Example: a day with two shifts shortened to "F" and "N" ends as
 * text "F|N" and colours "c1|c2", drawn as two stacked labels.
 */
public String  _createdatafield(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
String _tag = "";
int _t = 0;
int _ii = 0;
int _i2 = 0;
velveto.Verdienstplaner.clssqlex._strucdayentry _dayentry = null;
String _text = "";
String _txt = "";
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
_ii = (int) (0);
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
{
final int step14 = (int) (0+1);
final int limit14 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))==anywheresoftware.b4a.keywords.Common.False) {
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_t = (int) (2);
 };
 }else {
_t = (int) (2);
 };
if (_ii==1 && _i==_today) { 
_t = (int) (3);};
_ftyp.Add((Object)(_t));
_i2 = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList group49 = _global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),_i);
final int groupLen49 = group49.getSize();
for (int index49 = 0;index49 < groupLen49 ;index49++){
_tag = BA.ObjectToString(group49.Get(index49));
if (_i2>0 && _showonlyoneentry==anywheresoftware.b4a.keywords.Common.True) { 
break;};
_dayentry = _global._mysqlex._tageseintrag_get(BA.NumberToString(_month),BA.NumberToString(_year),_tag);
_text = _global._convertshiftname(ba,_dayentry.Schichtname);
// Accepts an entry when no shift filter is set or its converted name equals the filter.
if ((_schichtfiltername).equals("") || (_schichtfiltername).equals(_text)) { 
// SchichtID is parsed as a number and used as the index into _lstschichtnamenkurz, so _shortnames
// must have run first.
_text = BA.ObjectToString(_lstschichtnamenkurz.Get((int) (Double.parseDouble(_dayentry.SchichtID))));
_txt = _modlayout._checkcolorshift(ba,_dayentry);
if (_i2==0) { 
_fcolor.Add((Object)(_txt));
_fnames.Add((Object)(_text));
 }else {
_fcolor.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fcolor.Get((int) (_fcolor.getSize()-1)))+"|"+_txt));
_fnames.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fnames.Get((int) (_fcolor.getSize()-1)))+"|"+_text));
 };
_i2 = (int) (_i2+1);
 };
 }
};
if (_i2==0) { 
if (_showfree) { 
_fnames.Add((Object)(_text_frei));
 }else {
_fnames.Add((Object)(""));
 };
_fcolor.Add((Object)(_colelse));
 };
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Holiday mode: a public holiday shows its shortened name, otherwise an own holiday shows its
 * stored name, both in _colfeiertag; other days get an empty text with colour 0. _iscont stays
 * true until the day has received its entry, which ensures exactly one text and colour per day.
 */
public String  _createfeiertage(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
boolean _iscont = false;
int _t = 0;
String _text = "";
velveto.Verdienstplaner.clssql._strufeiertage _feiertageig = null;
int _ii = 0;
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
{
final int step4 = (int) (0+1);
final int limit4 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_iscont = anywheresoftware.b4a.keywords.Common.True;
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))) { 
// The holiday name is looked up with the formatted day string, not the plain number used in
// _isfeiertag.
_text = _dateutils._getfeiertagname(ba,_global._format(ba,_i),BA.NumberToString(_month),BA.NumberToString(_year));
_t = (int) (2);
_fnames.Add((Object)(_shorttext(_text)));
_fcolor.Add((Object)(_colfeiertag));
_iscont = anywheresoftware.b4a.keywords.Common.False;
 };
// The own-holiday check uses day minus one, while its name is fetched for the day itself.
if (_iscont && _dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) {
_feiertageig = _dateutils._iseigenerfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),BA.NumberToString(_year));
// The request state of _iseigenerfeiertag is reset right after the lookup.
_dateutils._resetrequestiseigenerfeiertag(ba);
_t = (int) (2);
_fnames.Add((Object)(_shorttext(_feiertageig.Name)));
_fcolor.Add((Object)(_colfeiertag));
_iscont = anywheresoftware.b4a.keywords.Common.False;
 };
if (_iscont) { 
_fnames.Add((Object)(""));
_fcolor.Add((Object)(0));
 };
_ii = (int) (0);
// The current month check is repeated for every day; the result is the same for the whole loop.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_ii==1 && _i==_today) { 
_t = (int) (3);};
_ftyp.Add((Object)(_t));
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * School holidays mode: _ferien._checkdate returns a name or "" for each day; named days show the
 * shortened name in _colfeiertag, others an empty text with colour 0. The day type uses the public
 * and own holiday checks separately, each of which gives 2, and today gives 3.
 */
public String  _createferien(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
String _t = "";
int _ttyp = 0;
int _ii = 0;
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
{
final int step4 = (int) (0+1);
final int limit4 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
// Depends on _ferien._show, which _prepareentrys forces to true during drawing.
_t = _ferien._checkdate(_i,_month,_year);
_ttyp = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_ttyp = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))) { 
_ttyp = (int) (2);
 };
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_ttyp = (int) (2);
 };
if ((_t).equals("")) { 
_fcolor.Add((Object)(0));
_fnames.Add((Object)(""));
 }else {
_fcolor.Add((Object)(_colfeiertag));
_fnames.Add((Object)(_shorttext(_t)));
 };
_ii = (int) (0);
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_ii==1 && _i==_today) { 
_ttyp = (int) (3);};
_ftyp.Add((Object)(_ttyp));
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Expenses mode: each accepted entry shows an amount in grey. A plain entry shows its value when
 * it differs from the daily default, a "§" entry shows the kilometre rate times its value plus its
 * name and the km text, and any entry left with an empty text falls back to the default daily
 * amount. Example: KMSatz "0.3" and Wert "20" show 6 formatted by _global._formatvalue, then the
 * currency, the name without "§" and the km text.
 */
public String  _createspesen(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
String _tag = "";
int _t = 0;
int _ii = 0;
int _i2 = 0;
velveto.Verdienstplaner.clssqlex._strucdayentry _dayentry = null;
String _text = "";
String _txt = "";
velveto.Verdienstplaner.clssql._strucspesenvorlage _svt = null;
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
_ii = (int) (0);
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
{
final int step18 = (int) (0+1);
final int limit18 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))==anywheresoftware.b4a.keywords.Common.False) {
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_t = (int) (2);
 };
 }else {
_t = (int) (2);
 };
if (_ii==1 && _i==_today) { 
_t = (int) (3);};
_ftyp.Add((Object)(_t));
_i2 = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList group49 = _global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),_i);
final int groupLen49 = group49.getSize();
for (int index49 = 0;index49 < groupLen49 ;index49++){
_tag = BA.ObjectToString(group49.Get(index49));
if (_i2>0 && _showonlyoneentry==anywheresoftware.b4a.keywords.Common.True) { 
break;};
_dayentry = _global._mysqlex._tageseintrag_get(BA.NumberToString(_month),BA.NumberToString(_year),_tag);
if ((_schichtfiltername).equals("") == false && (_schichtfiltername).equals(_global._convertshiftname(ba,_dayentry.Schichtname)) == false) { 
continue;
 };
_svt = _dayentry.Spesen;
_text = "";
// Value "" or name "DEL" leaves the text empty, which leads to the default amount below.
if ((_svt.Wert).equals("") == false && (_svt.Name).equals("DEL") == false) { 
if (_svt.Name.startsWith("§")==anywheresoftware.b4a.keywords.Common.False) { 
// A value equal to GeldProTag stays empty here and also ends up as the default amount text.
if ((_svt.Wert).equals(_spesen.GeldProTag) == false) { 
_text = _svt.Wert+" "+_global._währung;
 };
// The name "!" also forces the default amount.
if ((_svt.Name).equals("!")) { 
_text = "";};
 };
// entries starting with "§" are kilometres, paid with the km rate
if (_svt.Name.startsWith("§") && (_spesen.KMSatz).equals("0") == false) { 
_text = _global._formatvalue(ba,BA.NumberToString(Double.parseDouble(_spesen.KMSatz)*Double.parseDouble(_svt.Wert)))+" "+_global._währung+" ("+_svt.Name.replace("§","")+") ("+_text_km+")";
 };
 };
if ((_text).equals("")) { 
_text = _spesen.GeldProTag+" "+_global._währung;};
// All expense entries share one fixed grey, stored as a number string like the colours of the
// other modes.
_txt = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153)));
if (_i2==0) { 
_fcolor.Add((Object)(_txt));
_fnames.Add((Object)(_text));
 }else {
_fcolor.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fcolor.Get((int) (_fcolor.getSize()-1)))+"|"+_txt));
_fnames.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fnames.Get((int) (_fcolor.getSize()-1)))+"|"+_text));
 };
_i2 = (int) (_i2+1);
 }
};
if (_i2==0) { 
if (_showfree) { 
_fnames.Add((Object)(_text_frei));
 }else {
_fnames.Add((Object)(""));
 };
_fcolor.Add((Object)(_colelse));
 };
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Rebuilds the statistics view: clears _panstat and the label pool, fills the cache if needed,
 * sums all months into _stat, then adds the mode dropdown, a "data from first - last month" label
 * and a scroll view filling the rest of the panel. Into that scroll view it paints the overview,
 * the shifts per weekday and the net amounts, and finally sets its content height to _mytop.
 */
public String  _createstatview() throws Exception{
int _y = 0;
int _x = 0;
int _breite = 0;
int _hoehe = 0;
anywheresoftware.b4a.objects.collections.List _mylst = null;
anywheresoftware.b4a.objects.LabelWrapper _labcontext = null;
int _top = 0;
_y = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba);
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba);
_breite = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),ba));
_hoehe = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),ba));
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
// The mode list is split from the translated "|"-separated text.
_mylst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_modi)));
// When the current month is January, the first mode is removed from the list.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) { 
_mylst.RemoveAt((int) (0));
 };
_mytop = (int) (0);
_panstat.RemoveAllViews();
_last_label_pool_id = (int) (0);
// Reset here; _getentrys calls _initstat, which sets both to "0" again before summing.
_stat.Netto = BA.NumberToString(0);
_stat.NettoVorZusatz = BA.NumberToString(0);
// The statistics scroll view is recreated on each call with a 1000dip inner height; the real
// height is set at the end.
_scrstat.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// Must run before _getentrys so a missing cache is calculated first; it also resets _mytop and the
// pool after its progress display.
_checkforentrys();
// Mode -1 makes _getentrys read and sum every month.
_getentrys((int) (-1));
_spimodus._initialize(ba,this,"");
_panstat.AddView((android.view.View)(_spimodus._createdropdownmenu().getObject()),_x,_y,_breite,_hoehe);
// The entry at _statid in the shortened or full list is shown as selected.
_spimodus._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)),_mylst,BA.ObjectToString(_mylst.Get((int) (_statid))),"");
_top = (int) (_spimodus._gettop()+_spimodus._getheight());
_labcontext = _getlabelfrompool();
_panstat.AddView((android.view.View)(_labcontext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_labcontext.setText(BA.ObjectToCharSequence(_text_daten_von+" : "+_strfirstmonth+" - "+_strlastmonth));
_labcontext.setTextSize(_modlayout._getfontsizeratio(ba,"q6"));
// The label height is measured from its text so the scroll view starts right below it.
_labcontext.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_labcontext.getObject()),BA.ObjectToCharSequence(_labcontext.getText())));
_top = (int) (_labcontext.getTop()+_labcontext.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba));
// The scroll view fills _panstat from _top down to its bottom.
_panstat.AddView((android.view.View)(_scrstat.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_panstat.getHeight()-_top));
_paintubersicht();
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
// The cursor from _paintubersicht continues here, 1%y lower; all statistics rows stack on _mytop.
_paintheader("Schichten pro Wochentag");
_paintwochentage();
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
_paintcalculation();
_scrstat.getPanel().setHeight(_mytop);
return "";
}
/**
 * Appointments mode: only the first appointment of each day is shown, with its name and its
 * background colour as text colour; days without appointments get an empty text with colour 0. The
 * entry is added before the date label here, but each day still adds exactly one element to every
 * list.
 */
public String  _createtermine(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
anywheresoftware.b4a.objects.collections.List _fnames = null;
int _tage = 0;
int _i = 0;
boolean _iscont = false;
int _t = 0;
int _color = 0;
anywheresoftware.b4a.BA.IterableList _listt = null;
velveto.Verdienstplaner.clssql._structerminvorlage _sql = null;
String _bgcolor = "";
String[] _mylst = null;
int _ii = 0;
int _today = 0;
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_tage = _dateutils._tageimmonat(ba,_month,_year);
{
final int step6 = (int) (0+1);
final int limit6 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_iscont = anywheresoftware.b4a.keywords.Common.True;
_listt = _global._mysql._terminegetamtagex(_i,_month,_year);
// only the first appointment of the day is shown
if (_listt.getSize()>0) { 
_sql = (velveto.Verdienstplaner.clssql._structerminvorlage)(_listt.Get(0));
// Hintergrundfarbe comes in three forms: with "%" the number before the first "%" is taken, with
// "," it is "r,g,b", otherwise it is a plain colour number. Example: "12,34,56" gives
// Colors.RGB(12,34,56).
_bgcolor = _sql.Hintergrundfarbe;
if (_bgcolor.indexOf("%")==-1) { 
if (_bgcolor.indexOf(",")>-1) { 
// The value "255,255,0" is replaced by "0,0,0" before conversion.
if ((_bgcolor).equals("255,255,0")) { 
_bgcolor = "0,0,0";};
_mylst = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_bgcolor);
_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_mylst[(int) (0)])),(int) (Double.parseDouble(_mylst[(int) (1)])),(int) (Double.parseDouble(_mylst[(int) (2)])));
 }else {
_color = (int) (Double.parseDouble(_bgcolor));
 };
 }else {
_mylst = anywheresoftware.b4a.keywords.Common.Regex.Split("\\%",_bgcolor);
_color = (int) (Double.parseDouble(_mylst[(int) (0)]));
 };
_fnames.Add((Object)(_sql.Name));
_fcolor.Add((Object)(_color));
_iscont = anywheresoftware.b4a.keywords.Common.False;
 };
if (_iscont) { 
_fnames.Add((Object)(""));
_fcolor.Add((Object)(0));
 };
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))) {
_t = (int) (2);
 };
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_t = (int) (2);
 };
_ii = (int) (0);
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_ii==1 && _i==_today) { 
_t = (int) (3);};
_ftyp.Add((Object)(_t));
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Working times mode: each accepted entry shows its Arbeitszeit text in the colour from
 * _checkcolorshift, with the same shift filter, one-entry limit and free-day handling as the other
 * entry modes.
 */
public String  _createzeitenfield(int _month,int _year) throws Exception{
int _tage = 0;
anywheresoftware.b4a.objects.collections.List _datumsnamen = null;
anywheresoftware.b4a.objects.collections.List _ftyp = null;
anywheresoftware.b4a.objects.collections.List _fcolor = null;
int _ii = 0;
int _i = 0;
int _today = 0;
String _tag = "";
int _t = 0;
int _i2 = 0;
velveto.Verdienstplaner.clssqlex._strucdayentry _dayentry = null;
String _txt = "";
String _text = "";
anywheresoftware.b4a.objects.collections.List _fnames = null;
_tage = _dateutils._tageimmonat(ba,_month,_year);
_datumsnamen = new anywheresoftware.b4a.objects.collections.List();
_datumsnamen.Initialize();
_ftyp = new anywheresoftware.b4a.objects.collections.List();
_ftyp.Initialize();
_fcolor = new anywheresoftware.b4a.objects.collections.List();
_fcolor.Initialize();
_fnames = new anywheresoftware.b4a.objects.collections.List();
_fnames.Initialize();
_ii = (int) (0);
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_month && anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==_year) { 
_ii = (int) (1);
 };
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
{
final int step16 = (int) (0+1);
final int limit16 = (int) (_tage);
_i = (int) (1) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_datumsnamen.Add((Object)(_global._format(ba,_i)+" "+_dateutils._getwochentag(ba,_i,_month,_year).substring((int) (0),(int) (2))));
_t = (int) (0);
if (_dateutils._getwochentag3(ba,_i,_month,_year)==7) { 
_t = (int) (1);
 };
if (_dateutils._isfeiertag(ba,BA.NumberToString(_i),BA.NumberToString(_month),_bundesland,BA.NumberToString(_year))) {
_t = (int) (2);
 }else {
if (_dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_i-1),BA.NumberToString(_month),BA.NumberToString(_year))) { 
_t = (int) (2);
 };
 };
if (_ii==1 && _i==_today) { 
_t = (int) (3);};
_ftyp.Add((Object)(_t));
_i2 = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList group49 = _global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),_i);
final int groupLen49 = group49.getSize();
for (int index49 = 0;index49 < groupLen49 ;index49++){
_tag = BA.ObjectToString(group49.Get(index49));
if (_i2>0 && _showonlyoneentry==anywheresoftware.b4a.keywords.Common.True) { 
break;};
_dayentry = _global._mysqlex._tageseintrag_get(BA.NumberToString(_month),BA.NumberToString(_year),_tag);
if ((_schichtfiltername).equals("") == false && (_schichtfiltername).equals(_global._convertshiftname(ba,_dayentry.Schichtname)) == false) { 
continue;
 };
_txt = _modlayout._checkcolorshift(ba,_dayentry);
_text = _dayentry.Arbeitszeit;
if (_i2==0) { 
_fcolor.Add((Object)(_txt));
_fnames.Add((Object)(_text));
 }else {
_fcolor.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fcolor.Get((int) (_fcolor.getSize()-1)))+"|"+_txt));
_fnames.Set((int) (_fcolor.getSize()-1),(Object)(BA.ObjectToString(_fnames.Get((int) (_fcolor.getSize()-1)))+"|"+_text));
 };
_i2 = (int) (_i2+1);
 }
};
if (_i2==0) { 
if (_showfree) { 
_fnames.Add((Object)(_text_frei));
 }else {
_fnames.Add((Object)(""));
 };
_fcolor.Add((Object)(_colelse));
 };
 }
};
_paintmonth(BA.ObjectToString(_global._date.Monate.Get((int) (_month-1)))+" "+BA.NumberToString(_year),_datumsnamen,_ftyp,_fcolor,_fnames,_tage);
return "";
}
/**
 * Adds one month's cached statistics to _stat. The argument is "month|year"; its cached data line
 * is split into "key<sep>value" items, which _getval reads by key. An empty result from
 * _getmonthstring, or fewer than 5 days from wdays minus aurlaub, leaves _stat unchanged.
 */
public String  _datenaufbereiten(String _getdate) throws Exception{
String[] _adate = null;
String _strr = "";
String _strrn = "";
String[] _adata = null;
int _gewahltertag = 0;
_adate = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getdate);
// No cached line for the month returns before the first and last month names are touched.
_strr = _getmonthstring((int) (Double.parseDouble(_adate[(int) (0)])),(int) (Double.parseDouble(_adate[(int) (1)])));
if ((_strr).equals("")) { 
return "";};
_strrn = BA.ObjectToString(_global._date.Monate.Get((int) (Double.parseDouble(_adate[(int) (0)])-1)))+" "+_adate[(int) (1)];
// The first month name is set only while empty, so it is never replaced within this instance.
if ((_strfirstmonth).equals("")) { 
_strfirstmonth = _strrn;};
// First and last month names are recorded before the check below, so a skipped month still counts
// in the shown range.
_strlastmonth = _strrn;
_adata = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u046c",_strr);
_gewahltertag = (int) (Double.parseDouble(_getval("wdays",_adata)));
// months with too few worked days are not counted
if ((_gewahltertag-Double.parseDouble(_getval("aurlaub",_adata)))<5) { 
return "";
 };
// Counts only months that passed the check; the averages in the paint methods divide by this
// number.
_calcmonth = (int) (_calcmonth+1);
_stat.TageGesamt = (int) (_stat.TageGesamt+Double.parseDouble(_getval("adays",_adata)));
_stat.TageGearbeitet = _gewahltertag+_stat.TageGearbeitet;
// Recomputed from the running totals each time and truncated to int; 150 worked of 300 total days
// gives 50.
_stat.TageGearbeitetP = (int) ((_stat.TageGearbeitet/(double)_stat.TageGesamt)*100);
_stat.StundenGesamt = (int) (_stat.StundenGesamt+Double.parseDouble(_getval("whours",_adata)));
_stat.PauseGesamt = (int) (_stat.PauseGesamt+Double.parseDouble(_getval("wpause",_adata)));
_stat.KrankTage = (int) (_stat.KrankTage+Double.parseDouble(_getval("akrank",_adata)));
_stat.Feiertage = (int) (_stat.Feiertage+Double.parseDouble(_getval("wfeiertag",_adata)));
_stat.FeiertageGesamt = (int) (_stat.FeiertageGesamt+Double.parseDouble(_getval("cfeiertag",_adata)));
_stat.TageUrlaub = (int) (_stat.TageUrlaub+Double.parseDouble(_getval("aurlaub",_adata)));
// Net sums are kept as strings, parsed, added and turned back into strings on every month.
_stat.NettoVorZusatz = BA.NumberToString(Double.parseDouble(_stat.NettoVorZusatz)+Double.parseDouble(_getval("pnetto",_adata)));
_stat.Netto = BA.NumberToString(Double.parseDouble(_stat.Netto)+Double.parseDouble(_getval("enetto",_adata)));
// Every map key starts at 0 from _initstat, so ObjectToNumber always finds a value to add to.
_stat.mapWochentage.Put((Object)("CountSamstag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("CountSamstag")))+Double.parseDouble(_getval("csamstage",_adata))));
_stat.mapWochentage.Put((Object)("WorkSamstag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkSamstag")))+Double.parseDouble(_getval("wsamstag",_adata))));
_stat.mapWochentage.Put((Object)("CountSonntag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("CountSonntag")))+Double.parseDouble(_getval("csonntage",_adata))));
_stat.mapWochentage.Put((Object)("WorkSonntag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkSonntag")))+Double.parseDouble(_getval("wsonntag",_adata))));
_stat.mapWochentage.Put((Object)("CountFeiertag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("CountFeiertag")))+Double.parseDouble(_getval("cfeiertag",_adata))));
_stat.mapWochentage.Put((Object)("WorkFeiertag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkFeiertag")))+Double.parseDouble(_getval("wfeiertag",_adata))));
_stat.mapWochentage.Put((Object)("WorkMontag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkMontag")))+Double.parseDouble(_getval("wmontag",_adata))));
_stat.mapWochentage.Put((Object)("WorkDienstag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkDienstag")))+Double.parseDouble(_getval("wdienstag",_adata))));
_stat.mapWochentage.Put((Object)("WorkMittwoch"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkMittwoch")))+Double.parseDouble(_getval("wmittwoch",_adata))));
_stat.mapWochentage.Put((Object)("WorkDonnerstag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkDonnerstag")))+Double.parseDouble(_getval("wdonnerstag",_adata))));
_stat.mapWochentage.Put((Object)("WorkFreitag"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkFreitag")))+Double.parseDouble(_getval("wfreitag",_adata))));
// WeekdaysAll is recomputed as the sum of the seven Work* counters, holidays excluded, and serves
// as the 100% base in _paintwochentage.
_stat.mapWochentage.Put((Object)("WeekdaysAll"),(Object)(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkSamstag")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkSonntag")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkMontag")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkDienstag")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkMittwoch")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkDonnerstag")))+BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WorkFreitag")))));
return "";
}
/**
 * Click handler of the filter frame panel created with event name "Empty"; it does nothing.
 */
public String  _empty_click() throws Exception{
return "";
}
/**
 * Empties the header lists before _showfilter refills them for the new overlay.
 */
public String  _filter() throws Exception{
_lstheaders.Initialize();
_lstheaderlines.Initialize();
_showfilter();
return "";
}
/**
 * Handles a filter tap using the tag built in _addfiltertyp. "$<text>" picks the display mode
 * whose index matches the text's position in the switch list, and "$" with _text_keiner also
 * clears the shift filter. "%<name>" sets the shift filter and returns to shift mode, except when
 * the name is _text_schicht, where nothing is redrawn. Example: "$" plus _text_termine matches
 * index 6 and sets mode 6, which draws appointments.
 */
public String  _filterclicked(String _tag) throws Exception{
String _txt = "";
if (_tag.startsWith("$")==anywheresoftware.b4a.keywords.Common.True) { 
_tag = _tag.replace("$","");
// switchObjectToInt returns the index of the first text equal to the tag, so the order of the
// texts defines the mode numbers.
switch (BA.switchObjectToInt(_tag,_text_keiner,_text_schicht,_text_ferien,_text_spesen,_text_feiertage,_text_schichtzeiten,_text_termine,_text_arbeitsnotiz)) {
case 0: 
_filtermode = (int) (0);
_schichtfiltername = "";
 break;
case 1: 
_filtermode = (int) (1);
 break;
case 2: 
_filtermode = (int) (2);
 break;
case 3: 
_filtermode = (int) (3);
 break;
case 4: 
_filtermode = (int) (4);
 break;
case 5: 
_filtermode = (int) (5);
 break;
case 6: 
_filtermode = (int) (6);
 break;
case 7: 
_filtermode = (int) (7);
 break;
}
;
 };
if (_tag.startsWith("%")==anywheresoftware.b4a.keywords.Common.True) { 
_txt = _tag.replace("%","");
// Index 0 means the first dropdown item, the header text inserted at position 0 in _addfiltertyp.
switch (BA.switchObjectToInt(_txt,_text_schicht)) {
case 0: 
return "";
default: 
_schichtfiltername = _txt;
_filtermode = (int) (0);
 break;
}
;
 };
// Redraws all twelve months with the new settings.
_prepareentrys();
// The overlay is only hidden here; _panback_click removes it.
if (_panbg.IsInitialized()) { 
_panbg.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Sets text, colour and the _sizetext font size on a label that must already be added, sets its
 * height to the measured text height and returns its bottom, computed from the label's own top.
 */
public int  _formatlbl(anywheresoftware.b4a.objects.LabelWrapper _lab,String _txt,int _color,int _top) throws Exception{
_lab.setText(BA.ObjectToCharSequence(_txt));
_lab.setTextColor(_color);
_modlayout._setfontsize(ba,_lab,_sizetext);
_lab.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText())));
return (int) (_lab.getTop()+_lab.getHeight());
}
/**
 * Same as _formatlbl but with the smaller _sizetextlow font size; used for the date labels.
 */
public int  _formatlbl2(anywheresoftware.b4a.objects.LabelWrapper _lab,String _txt,int _color,int _top) throws Exception{
_lab.setText(BA.ObjectToCharSequence(_txt));
_lab.setTextColor(_color);
_modlayout._setfontsize(ba,_lab,_sizetextlow);
_lab.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText())));
return (int) (_lab.getTop()+_lab.getHeight());
}
/**
 * Formats a number string with two decimals and a comma: commas are read as decimal points, the
 * value is rounded to two places and the decimal part padded or cut to two digits. Examples: "3"
 * gives "3,00", "2.5" gives "2,50", "1,239" rounds to 1.24 and gives "1,24". Already formatted
 * values pass through unchanged, since "12,50" becomes 12.5 and again "12,50".
 */
public String  _formatvalue(String _value) throws Exception{
String _r = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
_value = _value.replace(",",".");
_r = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_value),(int) (2)));
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_r));
// NumberToString writes whole values without a decimal point, so a single part gets ",00".
if (_lst.getSize()==1) { 
return _r+",00";};
_r = BA.ObjectToString(_lst.Get((int) (0)));
if (BA.ObjectToString(_lst.Get((int) (1))).length()>=1) { 
if (BA.ObjectToString(_lst.Get((int) (1))).length()>1) { 
// After Round2 the decimal part has at most two digits; longer parts are cut to two.
_lst.Set((int) (1),(Object)(BA.ObjectToString(_lst.Get((int) (1))).substring((int) (0),(int) (2))));
 }else {
// One digit is padded, so ".5" becomes ",50".
_lst.Set((int) (1),(Object)(BA.ObjectToString(_lst.Get((int) (1)))+"0"));
 };
_r = _r+","+BA.ObjectToString(_lst.Get((int) (1)));
 };
if (_r.indexOf(",")==-1) { 
_r = _r+",00";};
return _r;
}
/**
 * Resets _stat and the month counter, then for mode -1 adds every month from _getmonth through
 * _datenaufbereiten. switchObjectToInt returns the position of the matching value, so mode -1 is
 * case 0 and mode 0 falls to the default branch, leaving _stat empty.
 */
public String  _getentrys(int _mode) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_initstat();
_calcmonth = (int) (0);
switch (BA.switchObjectToInt(_mode,(int) (-1),(int) (0))) {
case 0: {
_lst = _global._mysql._getmonth();
{
final int step4 = (int) (0+1);
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_datenaufbereiten(BA.ObjectToString(_lst.Get(_i)));
 }
};
 break; }
default: 
 break;
}
;
return "";
}
/**
 * Returns the label at pool index _last_label_pool_id and advances the index. New labels are
 * created only when the index equals the pool size and get font colour "0002"; reused ones are
 * detached from their parent, emptied and reset to size "q4" and the default typeface, but keep
 * their last text colour and gravity.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _getlabelfrompool() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// labels are reused; a new one is only created when the pool is exhausted
if (_lstlabelpool.getSize()==_last_label_pool_id) { 
_lb.Initialize(ba,"");
_lstlabelpool.Add((Object)(_lb.getObject()));
_lb.setTextColor(_modlayout._getcolorfont(ba,"0002"));
 }else {
_lb.setObject((android.widget.TextView)(_lstlabelpool.Get(_last_label_pool_id)));
_lb.RemoveView();
_lb.setText(BA.ObjectToCharSequence(""));
_lb.setTextSize(_modlayout._getfontsizeratio(ba,"q4"));
_lb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 };
// The index grows in both branches, so while labels are being created it always equals the pool
// size.
_last_label_pool_id = (int) (_last_label_pool_id+1);
// Ensures that a label is initialised before it is returned.
if (_lb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lb.Initialize(ba,"");};
return _lb;
}
/**
 * Returns the pixel width of _text in the default typeface at size _fsize.
 */
public int  _getmeasurewidthsize(String _text,int _fsize) throws Exception{
int _width = 0;
try {
_width = (int) (_can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fsize)));
 } 
       catch (Exception e6) {
			// If measuring on _can throws, the exception is stored with setLastException and a
			// temporary canvas is used.
			ba.setLastException(e6);
// the canvas is not available, so a temporary one is created
_canpan.Initialize(ba,"");
// The temporary canvas panel is added to _myscroll's inner panel, so this fallback needs _myscroll
// to be set.
_myscroll.getPanel().AddView((android.view.View)(_canpan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_can.Initialize((android.view.View)(_canpan.getObject()));
_width = (int) (_can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fsize)));
// The canvas is released again, so every later call outside a measuring phase goes through this
// fallback.
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_canpan.RemoveView();
 };
return _width;
}
/**
 * Returns the cached data line for one month or "" when the cache has none. Each month in the
 * cache is a line "$<month>|<year>" followed by its data line; the key is built with unpadded
 * numbers, so month 3 looks for "$3|<year>".
 */
public String  _getmonthstring(int _month,int _year) throws Exception{
String _t = "";
String _tt = "";
int _i = 0;
// Loads the cache file into _tmplststat on the first call; later calls reuse the list.
_pufferstatfile();
{
final int step3 = (int) (0+1);
final int limit3 = (int) (_tmplststat.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_t = BA.ObjectToString(_tmplststat.Get(_i));
// a "$month|year" line is followed by the data line of that month
if (_t.startsWith("$")) { 
_tt = _t.replace("$","");
if ((BA.NumberToString(_month)+"|"+BA.NumberToString(_year)).equals(_tt)) { 
// The line right after the matching header is returned as the month's data.
return BA.ObjectToString(_tmplststat.Get((int) (_i+1)));
 };
 };
 }
};
return "";
}
/**
 * Returns the value of the first item in _data whose key equals _typ, or "0" when none matches, so
 * a missing key adds zero in _datenaufbereiten.
 */
public String  _getval(String _typ,String[] _data) throws Exception{
String[] _adata = null;
for (String _tdata : _data) {
// Each item is split into key and value on a single separator character.
_adata = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u0372",_tdata);
if ((_adata[(int) (0)]).equals(_typ)) { 
return _adata[(int) (1)];
 };
}
return "0";
}
/**
 * Detaches the panel given to _paintyearstat from its parent.
 */
public String  _hideyearstat() throws Exception{
_subpanel.RemoveView();
return "";
}
/**
 * Sets up the helper and, when _clsmain1 is not null, draws the calendar. innerInitialize must
 * come first so the fields exist. Strings, the label pool and the cache file name are always set;
 * calendar settings, colours, shift names, shortened names and the first drawing are done only
 * with a calendar owner. The order matters: _lstschichtnamen is filled before _shortnames, and
 * _shortnames runs before _prepareentrys, whose shift mode indexes the shortened list.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _scr,velveto.Verdienstplaner.clsmain _clsmain1) throws Exception{
innerInitialize(_ba);
String _schichtname = "";
_loadstrings();
_lstlabelpool.Initialize();
// Cache file name: the current user's name plus ".log".
_username = _global._getusercls(ba)._getusername()+".log";
if (_clsmain1!= null) { 
_lstpanels.Initialize();
_clsmai = _clsmain1;
_mysql = _global._mysql;
_myscroll = _scr;
_bundesland = _mysql._getbundesland();
// Header height picks between 6%y and 9%y through _convertdefaultvalue.
_heighttop = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),ba));
_colsonntag = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (130),(int) (71));
_colfeiertag = _modlayout._getcolorfont(ba,"0112");
_colelse = anywheresoftware.b4a.keywords.Common.Colors.Black;
_coltoday = anywheresoftware.b4a.keywords.Common.Colors.Red;
_showfree = _mysql._getappsettings().ShowFreeInCalendar;
// Taken from _sizetext while it is still "q5", before any mode changes it.
_fontsize = _modlayout._getfontsizeratio(ba,_sizetext);
_lstschichtnamen.Initialize();
{
// Names come from _global._mysql and are converted with _convertshiftname in their original order.
final anywheresoftware.b4a.BA.IterableList group10 = _global._mysql._getschichtnamen();
final int groupLen10 = group10.getSize();
for (int index10 = 0;index10 < groupLen10 ;index10++){
_schichtname = BA.ObjectToString(group10.Get(index10));
_lstschichtnamen.Add((Object)(_global._convertshiftname(ba,_schichtname)));
 }
};
_shortnames();
_prepareentrys();
 };
return "";
}
/**
 * Resets the statistics accumulator: all counters to 0, every weekday key present with 0, and both
 * net sums "0". The keys must exist before _datenaufbereiten adds to them.
 */
public String  _initstat() throws Exception{
_stat.Initialize();
_stat.mapWochentage.Initialize();
_stat.mapWochentage.Put((Object)("CountSamstag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkSamstag"),(Object)(0));
_stat.mapWochentage.Put((Object)("CountSonntag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkSonntag"),(Object)(0));
_stat.mapWochentage.Put((Object)("CountFeiertag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkFeiertag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkMontag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkDienstag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkMittwoch"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkDonnerstag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WorkFreitag"),(Object)(0));
_stat.mapWochentage.Put((Object)("WeekdaysAll"),(Object)(0));
_stat.Netto = BA.NumberToString(0);
_stat.NettoVorZusatz = BA.NumberToString(0);
return "";
}
/**
 * Loads all translated texts from the language tables; these texts are also the values compared in
 * _filterclicked, so filter matching depends on them.
 */
public String  _loadstrings() throws Exception{
_text_km = _global._gettranslate(ba,"Setting","SETT_KM");
_text_tag = _global._gettranslate(ba,"Setting","SETT_TAG");
_text_tage = _global._gettranslate(ba,"Setting","SETT_TAGE");
_text_frei = _global._gettranslate(ba,"oMain","TEXT_FREI");
_text_termine = _global._gettranslate(ba,"xTagesansicht","TEXT_TERMINE");
_text_gesamt = _global._gettranslate(ba,"oResults","TEXT_GESAMT");
_text_abgelaufen = _global._gettranslate(ba,"Testversion","TEXT_FILTER");
_text_keiner = _global._gettranslate(ba,"xFilterYear","TEXT_KEINER");
// "..." is appended to the shift filter label, and _addfiltertyp and _filterclicked compare
// against this suffixed value.
_text_schicht = _global._gettranslate(ba,"xFilterYear","TEXT_SCHICHT")+"...";
_text_ferien = _global._gettranslate(ba,"xFilterYear","TEXT_FERIEN");
_text_spesen = _global._gettranslate(ba,"xFilterYear","TEXT_SPESEN");
_text_feiertage = _global._gettranslate(ba,"xFilterYear","TEXT_FEIERTAGE");
_text_schichtzeiten = _global._gettranslate(ba,"xFilterYear","TEXT_SCHICHTZEITEN");
_text_arbeitsnotiz = _global._gettranslate(ba,"xFilterYear","TEXT_ARBEITSNOTIZ");
_text_deaktivieren = _global._gettranslate(ba,"xFilterYear","TEXT_DEAKTIVIEREN");
_text_nur_schicht = _global._gettranslate(ba,"xFilterYear","TEXT_NUR_SCHICHT");
_text_allgemein = _global._gettranslate(ba,"xFilterYear","TEXT_ALLGEMEIN");
_text_schichtkalender = _global._gettranslate(ba,"xFilterYear","TEXT_SCHICHTKALENDER");
_text_titel_stat = _global._gettranslate(ba,"clsHelperYearfield","TEXT_TITEL");
_text_modi = _global._gettranslate(ba,"clsHelperYearfield","TEXT_MODI");
_text_noch = _global._gettranslate(ba,"clsHelperYearfield","TEXT_NOCH");
_text_was_calculated = _global._gettranslate(ba,"clsHelperYearfield","TEXT_WAS_CALCULATED");
_text_daten_von = _global._gettranslate(ba,"clsHelperYearfield","TEXT_DATEN_VON");
return "";
}
/**
 * Shortens _tx until it fits _proz pixels at _fontsize1 and appends "..". Above the limit, 3%x is
 * first taken off the width to make room for the dots, then one character at a time is removed
 * until the rest fits. Example: with 200 px and 3%x of 30 px the target becomes 170 px. Null
 * returns "", and text trimmed down to nothing returns the full text unchanged.
 */
public String  _measurestring(String _tx,int _proz,int _fontsize1) throws Exception{
int _i = 0;
String _sub = "";
if (_tx== null) { 
return "";};
// shortens the text until it fits into the width and marks it with ".."
if (_getmeasurewidthsize(_tx,_fontsize1)>_proz) { 
_proz = (int) (_proz-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba));
_i = (int) (1);
_sub = _tx;
while (_i==1) {
_sub = _sub.substring((int) (0),(int) (_sub.length()-1));
if ((_sub).equals("")) { 
return _tx;};
if (_getmeasurewidthsize(_sub,_fontsize1)<=_proz) { 
_sub = _sub+"..";
_i = (int) (0);
 };
 }
return _sub;
 };
return _tx;
}
/**
 * Paints the net totals and their monthly averages. The net before extras is shown only when its
 * string differs from the net total; averages divide the sums by _calcmonth. Example: Netto "3000"
 * over 2 months shows 1500 as "1500,00" plus the currency.
 */
public String  _paintcalculation() throws Exception{
String _nettovorzusatz = "";
_paintheader("Berechnungen (Gesamt)");
_nettovorzusatz = _stat.NettoVorZusatz;
if ((_nettovorzusatz).equals(_stat.Netto) == false) { 
// The mode "€" makes _paintstatentry append _global._währung, whatever currency that holds.
_paintstatentry("Netto nach Brutto",_stat.NettoVorZusatz,"-","€");
 };
_paintstatentry("Netto gesamt",_stat.Netto,"-","€");
_paintheader("Berechnungen (Ø)");
if ((_nettovorzusatz).equals(_stat.Netto) == false) { 
_paintstatentry("Netto nach Brutto",BA.NumberToString(Double.parseDouble(_stat.NettoVorZusatz)/(double)_calcmonth),"-","€");
 };
_paintstatentry("Netto gesamt",BA.NumberToString(Double.parseDouble(_stat.Netto)/(double)_calcmonth),"-","€");
return "";
}
/**
 * Paints a statistics section header: the bold section name at 2%x, the _text_gesamt column title
 * right-aligned at 60%x and "%" centred at 90%x, all on the name's top. A 1dip line in the name's
 * text colour sits right below the name, and the cursor moves below it plus 1%y.
 */
public String  _paintheader(String _sname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _names = null;
anywheresoftware.b4a.objects.LabelWrapper _gesamt = null;
anywheresoftware.b4a.objects.LabelWrapper _proz = null;
anywheresoftware.b4a.objects.PanelWrapper _pno = null;
_names = _getlabelfrompool();
_proz = _getlabelfrompool();
_gesamt = _getlabelfrompool();
_pno = new anywheresoftware.b4a.objects.PanelWrapper();
_scrstat.getPanel().AddView((android.view.View)(_names.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_names.setText(BA.ObjectToCharSequence(_sname));
_names.setTextSize(_modlayout._getfontsizeratio(ba,"q7"));
_names.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_names.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_names.getObject()),BA.ObjectToCharSequence(_names.getText())));
// The cursor is set from the name label's measured height; the other two labels share its top.
_mytop = (int) (_names.getTop()+_names.getHeight());
_scrstat.getPanel().AddView((android.view.View)(_gesamt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),_names.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_gesamt.setText(BA.ObjectToCharSequence(_text_gesamt));
_gesamt.setTextSize(_modlayout._getfontsizeratio(ba,"q7"));
_gesamt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_gesamt.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_gesamt.getObject()),BA.ObjectToCharSequence(_gesamt.getText())));
_gesamt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_scrstat.getPanel().AddView((android.view.View)(_proz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),_names.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_proz.setText(BA.ObjectToCharSequence("%"));
_proz.setTextSize(_modlayout._getfontsizeratio(ba,"q7"));
_proz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_proz.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_proz.getObject()),BA.ObjectToCharSequence(_proz.getText())));
_proz.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pno.Initialize(ba,"");
_scrstat.getPanel().AddView((android.view.View)(_pno.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pno.setColor(_names.getTextColor());
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
return "";
}
/**
 * Draws one month panel at (_leftfirst, _mytop): a header strip with the title and edit and
 * calculation buttons tagged with the header, then the days in three columns. Days 1 to 11 go
 * left, 12 to 22 in the middle and the rest right, each column starting below the header and
 * growing by the heights returned from _addentry. The four lists must hold at least _tage
 * elements, and indexes 0 to 21 are always read. The panel takes the height of its tallest column,
 * and the cursor and scroll content grow below it.
 */
public String  _paintmonth(String _header,anywheresoftware.b4a.objects.collections.List _lstname,anywheresoftware.b4a.objects.collections.List _lstschichttyp,anywheresoftware.b4a.objects.collections.List _lstcolor,anywheresoftware.b4a.objects.collections.List _lsttext,int _tage) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _panheader = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _backgroundn = null;
anywheresoftware.b4a.objects.LabelWrapper _header1 = null;
boolean _isnow = false;
int _bw = 0;
int _bh = 0;
int _top = 0;
int _top2 = 0;
int _top3 = 0;
anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
anywheresoftware.b4a.objects.ButtonWrapper _butcalc = null;
anywheresoftware.b4a.objects.PanelWrapper _panheaderb = null;
int _counter = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(ba,"");
_panheader = new anywheresoftware.b4a.objects.PanelWrapper();
_panheader.Initialize(ba,"");
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Colour drawable with corner radius 15 for the whole panel.
_background.Initialize(_standardtransparentbg,(int) (15));
_backgroundn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_header1 = new anywheresoftware.b4a.objects.LabelWrapper();
_header1.Initialize(ba,"");
_isnow = anywheresoftware.b4a.keywords.Common.False;
// Button width picks between 8%x and 6%x.
_bw = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba));
// Buttons are 80% of the header height; a header of 100 px gives 80 px buttons.
_bh = (int) (_heighttop/(double)100*80);
// the current month gets its own header background
if ((BA.ObjectToString(_global._date.Monate.Get((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1)))+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))).equals(_header)) { 
_backgroundn.Initialize(_standardtransparentbgnow,(int) (15));
_isnow = anywheresoftware.b4a.keywords.Common.True;
// Records this panel's top as the scroll target for _prepareentrys.
_heutetop = _mytop;
 };
_lastpan = _pan;
_myscroll.getPanel().AddView((android.view.View)(_pan.getObject()),_leftfirst,_mytop,_sizefield,_fieldheight);
_pan.setBackground(_background.getObject());
_pan.AddView((android.view.View)(_panheader.getObject()),(int) (0),(int) (0),_pan.getWidth(),_heighttop);
_modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panheader.getObject())),"0001");
_panheader.AddView((android.view.View)(_header1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_header1.setText(BA.ObjectToCharSequence(_header));
_header1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_modlayout._setfontsize(ba,_header1,"q7");
_header1.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_header1.getObject()),BA.ObjectToCharSequence(_header1.getText())));
// Centres the title vertically in the header: half the header height minus half the measured title
// height.
_header1.setTop((int) ((_panheader.getHeight()/(double)2)-(_header1.getHeight()/(double)2)));
_top = _panheader.getHeight();
_butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_butedit.Initialize(ba,"butEdit");
// The edit button sits 1%x from the header's right edge, vertically centred.
_panheader.AddView((android.view.View)(_butedit.getObject()),(int) (_panheader.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)-_bw),(int) (_panheader.getHeight()/(double)2-_bh/(double)2),_bw,_bh);
_butedit.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_modlayout._texture_edit_block,_bw,_bh).getObject()));
_butedit.setTag((Object)(_header));
// The calculation button is added only when the app is not in shift-planner-only mode, 5%x left of
// the edit button.
if (_main._is_shiftplaner_only==anywheresoftware.b4a.keywords.Common.False) { 
_butcalc = new anywheresoftware.b4a.objects.ButtonWrapper();
_butcalc.Initialize(ba,"butcalc");
_panheader.AddView((android.view.View)(_butcalc.getObject()),(int) (_butedit.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)-_bw),(int) (_panheader.getHeight()/(double)2-_bh/(double)2),_bw,_bh);
_butcalc.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinssw.png",_bw,_bh).getObject()));
_butcalc.setTag((Object)(_header));
 };
if (_isnow==anywheresoftware.b4a.keywords.Common.True) { 
_panheaderb = new anywheresoftware.b4a.objects.PanelWrapper();
_panheaderb.Initialize(ba,"");
// For the current month a child panel covers the header, and the header background is replaced
// with the rounded _backgroundn.
_panheader.AddView((android.view.View)(_panheaderb.getObject()),(int) (0),(int) (0),_panheader.getWidth(),_panheader.getHeight());
_panheader.setBackground(_backgroundn.getObject());
 };
// three columns: days 1-11, 12-22 and 23 to the end of the month
{
final int step75 = 1;
final int limit75 = (int) (10);
_counter = (int) (0) ;
for (;_counter <= limit75 ;_counter = _counter + step75 ) {
// Each call returns the bottom of that day, which becomes the start of the next day in the same
// column.
_top = _addentry(_pan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (BA.ObjectToNumber(_lstschichttyp.Get(_counter))),BA.ObjectToString(_lsttext.Get(_counter)),BA.ObjectToString(_lstcolor.Get(_counter)),BA.ObjectToString(_lstname.Get(_counter)),_top);
 }
};
_top2 = _panheader.getHeight();
{
final int step86 = 1;
final int limit86 = (int) (21);
_counter = (int) (11) ;
for (;_counter <= limit86 ;_counter = _counter + step86 ) {
_top2 = _addentry(_pan,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)+_abstanddatumschicht),(int) (BA.ObjectToNumber(_lstschichttyp.Get(_counter))),BA.ObjectToString(_lsttext.Get(_counter)),BA.ObjectToString(_lstcolor.Get(_counter)),BA.ObjectToString(_lstname.Get(_counter)),_top2);
 }
};
// _top keeps the taller of the first two columns.
if (_top2>_top) { 
_top = _top2;};
_top3 = _panheader.getHeight();
{
final int step96 = 1;
final int limit96 = (int) (_tage-1);
_counter = (int) (22) ;
for (;_counter <= limit96 ;_counter = _counter + step96 ) {
_top3 = _addentry(_pan,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)+(2*_abstanddatumschicht)),(int) (BA.ObjectToNumber(_lstschichttyp.Get(_counter))),BA.ObjectToString(_lsttext.Get(_counter)),BA.ObjectToString(_lstcolor.Get(_counter)),BA.ObjectToString(_lstname.Get(_counter)),_top3);
 }
};
// Final height is the tallest column: bottoms of 400, 420 and 380 px give 420.
_pan.setHeight(_top3 <= _top ? _top : _top3);
// The next month starts 2%y below this panel.
_mytop = (int) (_pan.getTop()+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba));
// The scroll content extends 2%y below the new cursor.
_myscroll.getPanel().setHeight((int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba)));
return "";
}
/**
 * Paints one statistics row: the name, the value formatted by _formatvalue with a unit, and the
 * percent text cut at its first comma. Mode "€" appends the currency, "h" appends " h" and "t"
 * appends the singular day text when the value formats like 1, the plural otherwise. Example: "1"
 * gives "1,00" plus the singular text, "2" gives "2,00" plus the plural, and a percent of "33,33"
 * shows as "33"; "-" passes through unchanged.
 */
public String  _paintstatentry(String _sname,String _betrag,String _prozent,String _mode) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _names = null;
anywheresoftware.b4a.objects.LabelWrapper _gesamt = null;
anywheresoftware.b4a.objects.LabelWrapper _proz = null;
String _tt = "";
int _i = 0;
String _prozent2 = "";
_names = _getlabelfrompool();
_gesamt = _getlabelfrompool();
_proz = _getlabelfrompool();
_tt = _formatvalue(_betrag);
switch (BA.switchObjectToInt(_mode,"€","t","h")) {
case 0: 
_tt = _tt+" "+_global._währung;
 break;
case 1: 
_tt = _tt+" "+((_tt).equals(_formatvalue("1")) ? _text_tag : _text_tage);
 break;
case 2: 
_tt = _tt+" h";
 break;
}
;
// Only the whole part of the percentage is kept.
_i = _prozent.indexOf(",");
if (_i>-1) { 
_prozent2 = _prozent.substring((int) (0),_i);}
else {
_prozent2 = _prozent;};
_scrstat.getPanel().AddView((android.view.View)(_names.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_names.setText(BA.ObjectToCharSequence(_sname));
_names.setTextSize(_modlayout._getfontsizeratio(ba,"q6"));
_names.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_names.getObject()),BA.ObjectToCharSequence(_names.getText())));
_scrstat.getPanel().AddView((android.view.View)(_gesamt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_gesamt.setText(BA.ObjectToCharSequence(_tt));
_gesamt.setTextSize(_modlayout._getfontsizeratio(ba,"q6"));
_gesamt.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_gesamt.getObject()),BA.ObjectToCharSequence(_gesamt.getText())));
_gesamt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_scrstat.getPanel().AddView((android.view.View)(_proz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_proz.setText(BA.ObjectToCharSequence(_prozent2));
_proz.setTextSize(_modlayout._getfontsizeratio(ba,"q6"));
_proz.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_proz.getObject()),BA.ObjectToCharSequence(_proz.getText())));
_proz.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The cursor moves below the value label; the name and percent labels start on the same line.
_mytop = (int) (_gesamt.getTop()+_gesamt.getHeight());
return "";
}
/**
 * Paints the overview rows from _stat. Minutes are divided by 60 for hours, percentages relate
 * pauses to working time, sick days to worked days and worked holidays to all holidays, and the
 * averages divide by _calcmonth. Example: 300 days total and 150 worked show 150 free days with
 * 50%.
 */
public String  _paintubersicht() throws Exception{
_paintheader("Übersicht");
_paintstatentry("Tage gesamt",BA.NumberToString(_stat.TageGesamt),"-","t");
_paintstatentry("Tage gearbeitet",BA.NumberToString(_stat.TageGearbeitet),BA.NumberToString(_stat.TageGearbeitetP),"t");
// Free days and their share are derived as total minus worked and 100 minus the worked percentage.
_paintstatentry("Tage frei",BA.NumberToString(_stat.TageGesamt-_stat.TageGearbeitet),BA.NumberToString(100-_stat.TageGearbeitetP),"t");
_paintstatentry("Gesamtstunden",_formatvalue(BA.NumberToString(_stat.StundenGesamt/60.0)),"-","h");
// Pause share: pause minutes divided by working minutes times 100, formatted and then cut at the
// comma by _paintstatentry.
_paintstatentry("Pausen",_formatvalue(BA.NumberToString(_stat.PauseGesamt/60.0)),_formatvalue(BA.NumberToString(_stat.PauseGesamt/(double)_stat.StundenGesamt*100)),"h");
_paintstatentry("Krankheitstage",BA.NumberToString(_stat.KrankTage),_formatvalue(BA.NumberToString(_stat.KrankTage/(double)_stat.TageGearbeitet*100)),"t");
_paintstatentry("Feiertage gearbeitet",BA.NumberToString(_stat.Feiertage),_formatvalue(BA.NumberToString(_stat.Feiertage/(double)_stat.FeiertageGesamt*100)),"t");
_paintstatentry("Urlaubstage",BA.NumberToString(_stat.TageUrlaub),"-","t");
// A small extra gap of 0.3%y separates the averages from the totals.
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),ba));
_paintstatentry("Ø Arbeitstage pro Monat",_formatvalue(BA.NumberToString(_stat.TageGearbeitet/(double)_calcmonth)),"-","t");
_paintstatentry("Ø Tag frei pro Monat",_formatvalue(BA.NumberToString((_stat.TageGesamt-_stat.TageGearbeitet)/(double)_calcmonth)),"-","t");
_paintstatentry("Ø Arbeitsstunden pro Monat",_formatvalue(BA.NumberToString(_stat.StundenGesamt/(double)_calcmonth/60.0)),"-","h");
return "";
}
/**
 * Paints one row per weekday from Monday to Sunday: the translated long day name, the count of
 * worked days and its share of WeekdaysAll. The translated name list is matched by position, so it
 * must be in the same order and hold at least seven names. Example: 30 Mondays out of 150 give
 * "20,00", shown as "20".
 */
public String  _paintwochentage() throws Exception{
int _i = 0;
String[] _lst = null;
String[] _lst2 = null;
String _sz = "";
_lst = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","WorkMontag|WorkDienstag|WorkMittwoch|WorkDonnerstag|WorkFreitag|WorkSamstag|WorkSonntag");
_lst2 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_global._getclslanguage(ba)._gettext("oMain","TEXT_TAGE_LANG"));
{
final int step3 = (int) (0+1);
final int limit3 = (int) (_lst.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// The map holds doubles after summing, so ".0" is removed from the displayed count, turning "30.0"
// into "30".
_sz = BA.ObjectToString(_stat.mapWochentage.Get((Object)(_lst[_i]))).replace(".0","");
_paintstatentry(_lst2[_i],_sz,_formatvalue(BA.NumberToString(BA.ObjectToNumber(_stat.mapWochentage.Get((Object)(_lst[_i])))/BA.ObjectToNumber(_stat.mapWochentage.Get((Object)("WeekdaysAll")))*100)),"t");
 }
};
return "";
}
/**
 * Turns the given panel into the full-screen statistics screen: background, a top bar titled
 * _text_titel_stat, a tinted content panel when _showpangray is true, and _panstat below the bar
 * filling the rest of the height. _panstat is re-initialised on every call, then _createstatview
 * fills it.
 */
public String  _paintyearstat(anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
int _top = 0;
velveto.Verdienstplaner.clsinterface _klasse = null;
anywheresoftware.b4a.objects.PanelWrapper _pan3 = null;
_subpanel = _pan;
_pan.setTop((int) (0));
_pan.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pan.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_pan.setLeft((int) (0));
_modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject())),"0000");
_klasse = new velveto.Verdienstplaner.clsinterface();
// The top bar is owned by this instance, so its event subs are looked up here.
_klasse._initialize(ba,this,"");
_pan.AddView((android.view.View)(_klasse._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba));
_klasse._toppanelconfig(_text_titel_stat,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_top = (int) (_klasse._gettop()+_klasse._getheight());
_pan3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan3.Initialize(ba,"");
_pan.AddView((android.view.View)(_pan3.getObject()),(int) (0),_klasse._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
if (_modlayout._showpangray(ba)) { 
_pan3.setColor(_modlayout._standardtransparentbg);};
_panstat.Initialize(ba,"");
_pan.AddView((android.view.View)(_panstat.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_top));
_createstatview();
return "";
}
/**
 * Tap handler of the overlay backdrop (event "panBack"): removes all overlay children, then the
 * overlay itself.
 */
public String  _panback_click() throws Exception{
if (_panbg.IsInitialized()) { 
_panbg.RemoveAllViews();
_panbg.RemoveView();
 };
return "";
}
/**
 * Redraws all twelve months of _clsmai._actyear with the current filter mode. It clears the scroll
 * content and the header and expense lists, creates the measuring canvas, prepares holidays,
 * resets the cursor and label pool, and applies tablet sizes. After drawing it scrolls to the
 * current month, restores _ferien._show and releases the canvas. Needs _myscroll and _clsmai, so
 * it only works after an _initialize call with a calendar owner.
 */
public String  _prepareentrys() throws Exception{
int _i = 0;
boolean _showwas = false;
_ferien = _global._getferien(ba);
// The previous _show flag is stored so it can be put back after drawing.
_showwas = _ferien._show;
_ferien._show = anywheresoftware.b4a.keywords.Common.True;
_myscroll.getPanel().RemoveAllViews();
_lstheaders.Initialize();
_lstheaderlines.Initialize();
_spesenliste.Initialize();
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// a small panel is needed as canvas target to measure text widths
_canpan.Initialize(ba,"");
_myscroll.getPanel().AddView((android.view.View)(_canpan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_can.Initialize((android.view.View)(_canpan.getObject()));
_dateutils._preparefeiertage(ba);
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba);
_last_label_pool_id = (int) (0);
// Each redraw starts with font size "q5"; some modes switch it to "q4" below.
_sizetext = "q5";
if (_modlayout._is_tablet) { 
_widthschichtnames = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba);
_abstanddatumschicht = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba);
_abstandzudatum = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba);
_sizefield = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),ba);
 };
{
final int step13 = (int) (0+1);
final int limit13 = (int) (12);
_i = (int) (1) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// on tablets the even months are placed in the right column
if (_modlayout._is_tablet) { 
_leftfirst = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba);
// i/2 has no fraction only for even months; month 2 goes right at month 1's top, and month 3 then
// starts below month 2's panel.
if (_i/(double)2%1==0) { 
_leftfirst = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),ba);
_mytop = _lastpan.getTop();
 };
 };
switch (_filtermode) {
case 0: 
_createdatafield(_i,_clsmai._actyear);
 break;
case 2: 
// Only school holiday mode also updates _fontsize, which changes the size used to shorten names.
_sizetext = "q4";
_fontsize = _modlayout._getfontsizeratio(ba,_sizetext);
_createferien(_i,_clsmai._actyear);
 break;
case 3: 
_spesenliste = _global._mysql._getmonthspesenlist(_i,_clsmai._actyear);
_createspesen(_i,_clsmai._actyear);
 break;
case 4: 
_sizetext = "q4";
_createfeiertage(_i,_clsmai._actyear);
 break;
case 5: 
_sizetext = "q5";
_createzeitenfield(_i,_clsmai._actyear);
 break;
case 6: 
_sizetext = "q4";
_createtermine(_i,_clsmai._actyear);
 break;
case 7: 
_sizetext = "q4";
_createarbeitsnotiz(_i,_clsmai._actyear);
 break;
default: 
 break;
}
;
 }
};
// Processes pending UI messages before the scroll position is set to the current month's panel.
anywheresoftware.b4a.keywords.Common.DoEvents();
_myscroll.setScrollPosition(_heutetop);
_ferien._show = _showwas;
// The canvas exists only during drawing; afterwards measuring falls back in _getmeasurewidthsize.
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_canpan.RemoveView();
return "";
}
/**
 * Reads the statistics cache file line by line into _tmplststat. Once the list is initialised it
 * is never read again in this instance, even if the file was missing at that time and is written
 * later.
 */
public String  _pufferstatfile() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _line = "";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// the statistics file is read only once and kept in memory
if (_tmplststat.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tmplststat.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_strfolderdir,_username)) { 
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_strfolderdir,_username).getObject()));
_line = _tr.ReadLine();
while (_line!= null) {
_tmplststat.Add((Object)(_line));
_line = _tr.ReadLine();
 }
;
_tr.Close();
 };
 };
return "";
}
/**
 * Stores the selected mode index and rebuilds the whole statistics view.
 */
public String  _returnpress_changemode(int _mode) throws Exception{
_statid = _mode;
_createstatview();
return "";
}
/**
 * Hides the statistics panel and, when the statistics activity has a Close_Me sub, calls it
 * delayed.
 */
public String  _returnpress_ok() throws Exception{
_hideyearstat();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,(Object)(_ostatistik.getObject()),"Close_Me")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_ostatistik.getObject()),"Close_Me");
 };
return "";
}
/**
 * Fills _lstschichtnamenkurz with each shift name shortened to _widthschichtnames at _fontsize, in
 * the same order as _lstschichtnamen, using a temporary canvas that is released at the end.
 */
public String  _shortnames() throws Exception{
String _names = "";
_canpan.Initialize(ba,"");
_myscroll.getPanel().AddView((android.view.View)(_canpan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_can.Initialize((android.view.View)(_canpan.getObject()));
_lstschichtnamenkurz.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group6 = _lstschichtnamen;
final int groupLen6 = group6.getSize();
for (int index6 = 0;index6 < groupLen6 ;index6++){
_names = BA.ObjectToString(group6.Get(index6));
_lstschichtnamenkurz.Add((Object)(_measurestring(_names,_widthschichtnames,_fontsize)));
 }
};
_can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_canpan.RemoveView();
return "";
}
/**
 * Shortens any text to the width of an entry label at the current _fontsize; uses _can when set,
 * the fallback canvas otherwise.
 */
public String  _shorttext(String _t) throws Exception{
return _measurestring(_t,_widthschichtnames,_fontsize);
}
/**
 * Builds the filter overlay on top of _clsmai._tmpact: a dim full-screen backdrop, a rounded white
 * frame, and sections of filter controls. School holidays are offered only in German, expenses
 * only when their settings exist outside shift-planner-only mode. In landscape the controls after
 * the shift section go two per row. The frame is sized from the first and last controls, then
 * headers and lines are moved to fit it; when the test version is over, a cover with the
 * _text_abgelaufen message is laid over everything.
 */
public String  _showfilter() throws Exception{
int _backcolor = 0;
anywheresoftware.b4a.objects.PanelWrapper _panfilter = null;
int _breite = 0;
int _hoehe = 0;
int _tagez = 0;
int _ttz = 0;
int _yy = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
velveto.Verdienstplaner.clsinterface _firstfilter = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _header = null;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
anywheresoftware.b4a.objects.LabelWrapper _lablabel = null;
anywheresoftware.b4a.objects.PanelWrapper _panoverlay = null;
_backcolor = _colorbgfilter;
_panfilter = new anywheresoftware.b4a.objects.PanelWrapper();
_panfilter.Initialize(ba,"Empty");
// Control width picks between 60%x and 50%x, height between 6%y and 9%y through
// _convertdefaultvalue.
_breite = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba));
_hoehe = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),ba));
_tagez = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_ttz = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba));
_yy = _modlayout._convertdefaultvalue(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_background.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (240),(int) (255),(int) (255),(int) (255)),(int) (20));
_doleftright = anywheresoftware.b4a.keywords.Common.False;
// Expense settings are reloaded so the expenses section reflects the current state.
_spesen = _mysql._getspesensetting();
_panbg.Initialize(ba,"panBack");
_clsmai._tmpact.AddView((android.view.View)(_panbg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panbg.setColor(_backcolor);
_panbg.AddView((android.view.View)(_panfilter.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_mytop = _yy;
// The frame starts _ttz above the first header; _yy is the starting cursor.
_panfilter.setTop((int) (_mytop-_ttz));
_addheader(_text_deaktivieren);
_addfiltertyp(_text_keiner,_breite,_hoehe,"$");
// the first filter field gives left position and width of the frame
_firstfilter = _lastfilterpan;
_addheader(_text_nur_schicht);
_addfiltertyp(_text_schicht,_breite,_hoehe,"%");
// Two-column layout applies from the general section on, only when the screen is not in portrait.
if (_modlayout._ishochformat(ba)==anywheresoftware.b4a.keywords.Common.False) { 
_doleftright = anywheresoftware.b4a.keywords.Common.True;
 };
_addheader(_text_allgemein);
_addfiltertyp(_text_termine,_breite,_hoehe,"$");
if (_global._islanguagegerman(ba)) { 
_addfiltertyp(_text_ferien,_breite,_hoehe,"$");
 };
_addfiltertyp(_text_feiertage,_breite,_hoehe,"$");
_addheader(_text_schichtkalender);
_addfiltertyp(_text_schichtzeiten,_breite,_hoehe,"$");
_addfiltertyp(_text_arbeitsnotiz,_breite,_hoehe,"$");
if (_spesen.Exists) { 
if (_main._is_shiftplaner_only==anywheresoftware.b4a.keywords.Common.False) { 
_addfiltertyp(_text_spesen,_breite,_hoehe,"$");};
 };
// Frame spans the first control plus _tagez on each side.
_panfilter.setLeft((int) (_firstfilter._getleft()-_tagez));
_panfilter.setWidth((int) (_firstfilter._getwidth()+_tagez*2));
// Height runs from _yy to the last control's bottom plus _ttz padding at top and bottom: with _yy
// 150, _ttz 20 and a bottom of 900 the frame is 790 high from top 130.
_panfilter.setHeight((int) (_lastfilterpan._gettop()+_lastfilterpan._getheight()-_yy+_ttz*2));
_panfilter.setBackground(_background.getObject());
_header = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step45 = 1;
final int limit45 = (int) (_lstheaders.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_header.setObject((android.widget.TextView)(_lstheaders.Get(_i)));
// Headers are indented 3%x from the frame's left edge.
_header.setLeft((int) (_panfilter.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)));
 }
};
_line = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step50 = 1;
final int limit50 = (int) (_lstheaderlines.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
_line.setObject((android.view.ViewGroup)(_lstheaderlines.Get(_i)));
// Divider lines are stretched to the frame's exact left and width.
_line.setLeft(_panfilter.getLeft());
_line.setWidth(_panfilter.getWidth());
 }
};
if (_global._testversion_over) { 
_panoverlay = new anywheresoftware.b4a.objects.PanelWrapper();
// The cover uses event name panBack, so tapping it removes the whole overlay like the backdrop
// does.
_panoverlay.Initialize(ba,"panBack");
_lablabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lablabel.Initialize(ba,"");
_panbg.AddView((android.view.View)(_panoverlay.getObject()),_panbg.getLeft(),_panbg.getTop(),_panbg.getWidth(),_panbg.getHeight());
_panoverlay.setColor(_backcolor);
_panoverlay.AddView((android.view.View)(_lablabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lablabel.setText(BA.ObjectToCharSequence(_text_abgelaufen));
_modlayout._setfontsize(ba,_lablabel,"q8");
_lablabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
 };
return "";
}
/**
 * Appends one message line to the given scroll view at _mytop, moves the cursor below it and runs
 * DoEvents so the line appears while a long calculation loop continues.
 */
public String  _showwaitmessage(String _message,anywheresoftware.b4a.objects.ScrollViewWrapper _scr) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_lab = _getlabelfrompool();
_scr.getPanel().AddView((android.view.View)(_lab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_lab.setText(BA.ObjectToCharSequence(_message));
_lab.setTextSize(_modlayout._getfontsizeratio(ba,"q6"));
_lab.setHeight(_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText())));
_mytop = (int) (_lab.getTop()+_lab.getHeight());
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Stores the sender for the framework and returns SubNotFound, signalling that no sub is handled
 * directly here.
 */
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
