/*
 * Writes shift entries into the per-month day tables in one of two ways: _createschichten repeats
 * a shift pattern from a start date through an end date, while _editschicht saves one edited day
 * over several consecutive days. Both paths keep the current date in _paraedit.DAYINFO. For each
 * day they call _saveedit to store it and _nextday to move to the next day. _saveedit can also
 * queue calendar items in _svcgcal._lstitem. Once _initwaitscreen has built the scroll view,
 * _nextday reports each new month through _addinfo, which stacks labels in that view. _initialize
 * must run first, because it creates ba and has _class_globals build the working fields.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsberechnung extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods. It is static, so the first instance fills it and every later
     * instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance and loads the sub table only once per class. It then
     * runs _class_globals, either directly in shell mode or through the event system.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsberechnung");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsberechnung.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Input of the last _createschichten call. It is the caller's own object, so decrementing Tag
 * there also changes the caller's copy.
 */
public velveto.Verdienstplaner.clsberechnung._clsberechnung_createschichten_parameters _parameters = null;
/**
 * Working day shared by _addschicht, _editschicht, _nextday and _saveedit. Each save or advance
 * reads and changes this one DAYINFO.
 */
public velveto.Verdienstplaner.clsberechnung._clsberechnung_editschicht_parameters _paraedit = null;
/**
 * When true, _saveedit stores the day but queues no calendar items.
 */
public boolean _dont_sync = false;
/**
 * Created in _class_globals and then replaced in _initialize by the instance held in global.
 */
public velveto.Verdienstplaner.clssqlex _mysqlex = null;
/**
 * Wait-screen scroll view. _nextday writes progress lines only after _initwaitscreen has
 * initialized it.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _mypan = null;
/**
 * Y position where the next label goes; this is also the total content height of the inner panel.
 */
public int _mytop = 0;
/**
 * Counts year rollovers in _nextday to pick a motivation text. It is set to 0 only in
 * _class_globals.
 */
public int _count = 0;
public String _text_erstelle = "";
public String _text_motivation1 = "";
public String _text_motivation2 = "";
public String _text_motivation3 = "";
public String _text_motivaiion4 = "";
/**
 * One-shot flag set by _nextday, so that only the next label, the month heading, is drawn blue.
 */
public boolean _paintblue = false;
public boolean _dont_refresh_calendar = false;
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
 * Runs the resumable sub synchronously up to its Sleep(0) at the end, so the label exists once
 * this returns.
 */
public void  _addinfo(String _text) throws Exception{
ResumableSub_AddInfo rsub = new ResumableSub_AddInfo(this,_text);
rsub.resume(ba, null);
}
// Appends a line to the wait screen and resizes the scroll view to fit it
public static class ResumableSub_AddInfo extends BA.ResumableSub {
public ResumableSub_AddInfo(velveto.Verdienstplaner.clsberechnung parent,String _text) {
this.parent = parent;
this._text = _text;
}
velveto.Verdienstplaner.clsberechnung parent;
String _text;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
state = 1;
this._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
// The label starts 1% of the screen width in from the left, at _mytop. It spans the panel width
// minus 2%, with a provisional height of 5% of the screen height.
parent._mypan.getPanel().AddView((android.view.View)(_lbl.getObject()),parent.__c.PerXToCurrent((float) (1),ba),parent._mytop,(int) (parent._mypan.getWidth()-parent.__c.PerXToCurrent((float) (2),ba)),parent.__c.PerYToCurrent((float) (5),ba));
_lbl.setText(BA.ObjectToCharSequence(_text));
parent._modlayout._flabstandard(ba,_lbl,_text);
// Enlarges the text by 10%, for example size 20 becomes 22.
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)100*110));
_lbl.setTextColor(parent.__c.Colors.Black);
// Replaces the provisional height with the measured height of the wrapped text, so long lines are
// not clipped.
_lbl.setHeight(parent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
// Moves _mytop below this label, so the next label stacks underneath it.
parent._mytop = (int) (_lbl.getTop()+_lbl.getHeight());
if (true) break;

case 1:
state = 4;
if (parent._paintblue==parent.__c.True) { 
state = 3;
}if (true) break;

case 3:
state = 4;
_lbl.setTextColor(parent.__c.Colors.Blue);
parent._paintblue = parent.__c.False;
if (true) break;

case 4:
state = 9;
// The three checks keep the visible view height between 30% and 80% of the screen height. For a
// 1000 px screen, a _mytop of 200 gives 300, 900 gives 800, and 500 gives 500.
if (parent._mytop<parent.__c.PerYToCurrent((float) (30),ba)) { 
state = 6;
}if (true) break;

case 6:
state = 9;
parent._mypan.setHeight(parent.__c.PerYToCurrent((float) (30),ba));
if (true) break;

case 9:
state = 10;
if (true) break;

case 10:
state = 15;
if (parent._mytop>parent.__c.PerYToCurrent((float) (80),ba)) { 
state = 12;
}if (true) break;

case 12:
state = 15;
parent._mypan.setHeight(parent.__c.PerYToCurrent((float) (80),ba));
if (true) break;

case 15:
state = 16;
if (true) break;

case 16:
state = 21;
if (parent._mytop>=parent.__c.PerYToCurrent((float) (30),ba) && parent._mytop<=parent.__c.PerYToCurrent((float) (80),ba)) { 
state = 18;
}if (true) break;

case 18:
state = 21;
parent._mypan.setHeight(parent._mytop);
if (true) break;

case 21:
state = -1;
;
// The inner panel always takes the full content height, so the view scrolls once content exceeds
// the 80% cap.
parent._mypan.getPanel().setHeight(parent._mytop);
// Scrolls to the bottom so the newest line stays visible.
parent._mypan.FullScroll(parent.__c.True);
// Hands control back to the caller and resumes later with nothing left to do, giving the UI a
// chance to redraw between lines.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Walks ListeSchichtenID in order, one element per day starting at _parameters.Tag, and restarts
 * the pattern when it runs out. It returns as soon as the handled day matches BisDatum, so the end
 * date is included.
 */
public String  _addschicht() throws Exception{
String[] _eintrag = null;
int _bistag = 0;
int _bismonat = 0;
anywheresoftware.b4a.objects.collections.List _schichtnamen = null;
String _shifttime = "";
String _schichtpause = "";
velveto.Verdienstplaner.clsschicht._struschichtzeititem _item = null;
velveto.Verdienstplaner.global._strudaydaten _daydata = null;
String[] _spl = null;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
int _i = 0;
// BisDatum is "dd.MM.yyyy"; days are counted from 0
_eintrag = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_parameters.BisDatum);
// Makes the end day 0-based to match DAYINFO.Day. For example, "15.03.2025" gives day 14 and month
// 3, and the year "2025" is later compared as a string.
_bistag = (int) ((double)(Double.parseDouble(_eintrag[(int) (0)]))-1);
_bismonat = (int) (Double.parseDouble(_eintrag[(int) (1)]));
_schichtnamen = _global._mysql._getschichtnamen();
_daydata = new velveto.Verdienstplaner.global._strudaydaten();
_daydata.Initialize();
_paraedit.DAYINFO = _daydata;
// Each pattern day is saved singly; DaysCount is not used by this path.
_paraedit.DaysCount = (int) (1);
_paraedit.DAYINFO.Day = _parameters.Tag;
_paraedit.DAYINFO.Month = _parameters.Monat;
_paraedit.DAYINFO.Year = _parameters.Jahr;
if (_paraedit.DAYINFO.IsContainer==anywheresoftware.b4a.keywords.Common.False) { 
// Cycle through the shift pattern until the end date is reached
while (anywheresoftware.b4a.keywords.Common.True) {
{
final int step11 = 1;
final int limit11 = _parameters.ListeSchichtenID.getSize();
_i = (int) (1) ;
// The loop is 1-based, so each entry is read at index _i-1.
for (;_i <= limit11 ;_i = _i + step11 ) {
_schichtpause = "";
// An entry is either a bare shift ID or "id$start$end$pause".
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_parameters.ListeSchichtenID.Get((int) (_i-1))));
_tmplist = new anywheresoftware.b4a.objects.collections.List();
_tmplist.Initialize();
// "0" and -1 mark a day without a shift
if (!(_spl[(int) (0)]).equals("0") && !(_spl[(int) (0)]).equals(BA.NumberToString(-1))) { 
// With extra parts, the times come from the entry itself; otherwise they come from the first
// stored time item of that shift.
if (_spl.length>1) { 
_shifttime = _spl[(int) (1)]+"-"+_spl[(int) (2)];
_schichtpause = _spl[(int) (3)];
// The name list is indexed directly by the shift ID, while the color lookup below uses ID-1.
_paraedit.DAYINFO.Schichtname = BA.ObjectToString(_schichtnamen.Get((int) (Double.parseDouble(_spl[(int) (0)]))));
// Brings the pause into the current format, using the "start-end" range as context.
_paraedit.DAYINFO.Schichtpause = _global._convertoldpausetonew(ba,_shifttime,_schichtpause);
_paraedit.DAYINFO.Schichtzeiten = _shifttime;
 }else {
_item = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(_global._mysql._getschichtzeiten(BA.ObjectToString(_schichtnamen.Get((int) (Double.parseDouble(_spl[(int) (0)]))))).lstZeiten.Get((int) (0)));
// A pause without "-" is taken as old format and converted against the shift's start-end range.
if (_item.Pausezeit.indexOf("-")==-1) { 
_item.Pausezeit = _global._convertoldpausetonew(ba,_item.Startzeit+"-"+_item.Endezeit,_item.Pausezeit);
 };
_paraedit.DAYINFO.Schichtname = BA.ObjectToString(_schichtnamen.Get((int) (Double.parseDouble(_spl[(int) (0)]))));
_paraedit.DAYINFO.Schichtpause = _item.Pausezeit;
_paraedit.DAYINFO.Schichtzeiten = _item.Startzeit+"-"+_item.Endezeit;
 };
_paraedit.DAYINFO.SchichtID = (int) (Double.parseDouble(_spl[(int) (0)]));
_paraedit.DAYINFO.Schichtfarbe = _global._mysql._getfarbenschichtenid((int) ((Double.parseDouble(_spl[(int) (0)])-1)));
// Each saved day gets a fresh, empty rules list.
_paraedit.DAYINFO.lstRegeln = _tmplist;
_saveedit();
 };
// Checked after the day is saved. With BisDatum "03.02.2025", the loop returns after saving day
// index 2 of month 2 in 2025.
if (_bistag==_paraedit.DAYINFO.Day && _bismonat==_paraedit.DAYINFO.Month && (_eintrag[(int) (2)]).equals(BA.NumberToString(_paraedit.DAYINFO.Year))) { 
if (true) return "";
 };
// Advances even on empty days, so pattern positions stay aligned with calendar days.
_nextday();
 }
}
;
 }
 };
if (true) return "";
return "";
}
/**
 * Records the sender and reports every name as not handled here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Resets all working state. It runs from innerInitialize on every initialization.
 */
public String  _class_globals() throws Exception{
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_parameters = new velveto.Verdienstplaner.clsberechnung._clsberechnung_createschichten_parameters();
_paraedit = new velveto.Verdienstplaner.clsberechnung._clsberechnung_editschicht_parameters();
_dont_sync = false;
_mysqlex = new velveto.Verdienstplaner.clssqlex();
_mypan = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mytop = 0;
_count = 0;
_text_erstelle = "";
_text_motivation1 = "Puh...gleich geschafft";
_text_motivation2 = "Ok, jetzt aber wirklich gleich";
_text_motivation3 = "Ich sehe schon das Ende nahen.";
_text_motivaiion4 = "In der Zeit hättest du Spanisch lernen können.";
_paintblue = false;
_dont_refresh_calendar = false;
return "";
}
/**
 * Converts the 1-based start day to the 0-based form used by DAYINFO, so Tag 1 becomes 0. It then
 * fills the days through _addschicht.
 */
public String  _createschichten(velveto.Verdienstplaner.clsberechnung._clsberechnung_createschichten_parameters _parameter) throws Exception{
_parameters = _parameter;
_parameters.Tag = (int) (_parameters.Tag-1);
_addschicht();
if (true) return "";
return "";
}
/**
 * Saves DAYINFO on DaysCount consecutive days, advancing after each save. A DaysCount of 0 saves
 * nothing. For example, starting at day index 30 of January with a count of 3 saves Jan 31, Feb 1
 * and Feb 2.
 */
public String  _editschicht(velveto.Verdienstplaner.clsberechnung._clsberechnung_editschicht_parameters _parameter) throws Exception{
int _monat = 0;
int _jahr = 0;
int _i = 0;
// Captures the starting month and year before _nextday moves DAYINFO past them.
_monat = _parameter.DAYINFO.Month;
_jahr = _parameter.DAYINFO.Year;
_paraedit = _parameter;
{
final int step4 = 1;
final int limit4 = _paraedit.DaysCount;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_i>1) { 
// From the second day on, the ID is cleared so later days don't carry the first day's ID.
_paraedit.DAYINFO.UniqueID = "";
 };
_saveedit();
_nextday();
 }
};
// Points the global date back at the starting month, even if the loop crossed into later months.
_global._date.MonthID = _monat;
_global._date.Year = _jahr;
if (true) return "";
return "";
}
/**
 * innerInitialize must run first, because _class_globals replaces _mysqlex, which is then taken
 * from global.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_mysqlex = _global._mysqlex;
if (true) return "";
return "";
}
public void  _initwaitscreen(anywheresoftware.b4a.objects.PanelWrapper _scr) throws Exception{
ResumableSub_InitWaitScreen rsub = new ResumableSub_InitWaitScreen(this,_scr);
rsub.resume(ba, null);
}
/**
 * Dims the given panel with black at alpha 120 and places a white scroll view on it at 20%/10% of
 * the screen, sized 60% by 30%. It then writes the first wait line.
 */
public static class ResumableSub_InitWaitScreen extends BA.ResumableSub {
public ResumableSub_InitWaitScreen(velveto.Verdienstplaner.clsberechnung parent,anywheresoftware.b4a.objects.PanelWrapper _scr) {
this.parent = parent;
this._scr = _scr;
}
velveto.Verdienstplaner.clsberechnung parent;
anywheresoftware.b4a.objects.PanelWrapper _scr;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
state = -1;
// Caches the localized "creating" text that _nextday prefixes to each month heading.
parent._text_erstelle = parent._global._gettranslate(ba,"Setting","SETT_ERSTELLE");
_scr.setColor(parent.__c.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The inner height of 1000 is provisional; the first _addinfo call resizes it to the content.
parent._mypan.Initialize(ba,1000);
_scr.AddView((android.view.View)(parent._mypan.getObject()),parent.__c.PerXToCurrent((float) (20),ba),parent.__c.PerYToCurrent((float) (10),ba),parent.__c.PerXToCurrent((float) (60),ba),parent.__c.PerYToCurrent((float) (30),ba));
parent._mypan.setColor(parent.__c.Colors.White);
parent._addinfo(parent._global._getclslanguage(ba)._gettext("oMain","TEXT_WAIT"));
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Tells whether a "start-end" shift time ends on the following day. "0" is treated as
 * "00:00-00:00", which means no shift and so returns false.
 */
public boolean  _isnextday(String _zeit) throws Exception{
String[] _spl = null;
if ((_zeit).equals("0")) { 
_zeit = "00:00-00:00";};
if ((_zeit).equals("00:00-00:00")) { 
if (true) return __c.False;};
if ((_zeit).equals("30 PM")) { 
_zeit = "00:00-00:30";};
// Converts 12-hour times to 24-hour form before splitting on "-", so both halves compare in one
// format. For example, "22:00-06:00" is decided by dateutils.
_zeit = _global._converttime12to24(ba,_zeit);
_spl = __c.Regex.Split("-",_zeit);
// Identical start and end time count as a shift ending the next day
if ((_spl[(int) (0)]).equals(_spl[(int) (1)])) { 
return __c.True;
 }else {
return _dateutils._isnextday(ba,_spl[(int) (0)],_spl[(int) (1)]);
 }
}
/**
 * Deletes one stored shift. The day is 1-based here and converted to 0-based for the commission
 * and alarm removal. It also removes the table entry by ID, queues a mode 1 calendar item, and
 * clears that day's alarm data.
 */
public String  _killschicht(int _day,int _monat,int _jahr,String _id,String _schichtname) throws Exception{
velveto.Verdienstplaner.clsalarm _clsalarm = null;
velveto.Verdienstplaner.clsprovision _prov = null;
velveto.Verdienstplaner.clsberechnung._strugcalitem _startitem = null;
_prov = new velveto.Verdienstplaner.clsprovision();
_prov._initialize(ba,_monat,_jahr);
_prov._removeentry((int) (_day-1),_schichtname);
_global._datachanged(ba,_schichtname);
_global._mysqlex._tageseintrag_delete(BA.NumberToString(_monat),BA.NumberToString(_jahr),_id);
// The shared queue may not exist yet, so it is created on first use.
if (_svcgcal._lstitem.IsInitialized()==__c.False) { 
_svcgcal._lstitem.Initialize();};
_startitem = new velveto.Verdienstplaner.clsberechnung._strugcalitem();
_startitem.Initialize();
_startitem.Schichtname = _schichtname;
_startitem.StartDatum = _global._format(ba,_day)+"."+_global._format(ba,_monat)+"."+BA.NumberToString(_jahr);
_startitem.Mode = (int) (1);
_svcgcal._lstitem.Add(_startitem);
_clsalarm = new velveto.Verdienstplaner.clsalarm();
_clsalarm._initialize(ba);
_clsalarm._deldayweckerinfo((int) (_day-1),_schichtname);
// The alarm service is restarted only when alarms are active, with the start time cleared first.
if (_global._mysql._getweckersettings().Aktiv==__c.True) { 
_svcalarm._starttime = "";
__c.StartService(ba,_svcwecker.getObject());
 };
if (true) return "";
return "";
}
/**
 * Same table and commission removal as _killschicht, but taking everything from the stored entry.
 * It queues no calendar item and leaves alarms untouched.
 */
public String  _killschicht2(velveto.Verdienstplaner.clssqlex._strucdayentry _item) throws Exception{
velveto.Verdienstplaner.clsprovision _prov = null;
_prov = new velveto.Verdienstplaner.clsprovision();
_prov._initialize(ba,_item.Monat,_item.Jahr);
_global._datachanged(ba,_item.Schichtname);
_prov._removeentry((int) (_item.Tag-1),_item.Schichtname);
_global._mysqlex._tageseintrag_delete(BA.NumberToString(_item.Monat),BA.NumberToString(_item.Jahr),_item.UniqueID);
if (true) return "";
return "";
}
public String  _mypan_click() throws Exception{
return "";
}
/**
 * Advances DAYINFO by one day, rolling over month and year. For a 29-day February, day index 28
 * becomes 29, which equals the length, so it turns into day 0 of March. December rolls into
 * January of the next year and increments _count.
 */
public String  _nextday() throws Exception{
int _daysinmonat = 0;
boolean _newyear = false;
_daysinmonat = _dateutils._tageimmonat(ba,_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year);
// Days are counted from 0
_paraedit.DAYINFO.Day = (int) (_paraedit.DAYINFO.Day+1);
if (_paraedit.DAYINFO.Day==_daysinmonat) { 
_paraedit.DAYINFO.Day = (int) (0);
_paraedit.DAYINFO.Month = (int) (_paraedit.DAYINFO.Month+1);
if (_paraedit.DAYINFO.Month==13) { 
_paraedit.DAYINFO.Year = (int) (_paraedit.DAYINFO.Year+1);
_paraedit.DAYINFO.Month = (int) (1);
_count = (int) (_count+1);
_newyear = __c.True;
 };
if (_mypan.IsInitialized()) { 
String _mon = _global._format(ba,_paraedit.DAYINFO.Month);
String _jahr = BA.NumberToString(_paraedit.DAYINFO.Year);
_paintblue = __c.True;
_addinfo(_text_erstelle+" "+_mon+"/"+_jahr);
// The motivation texts are German only
if (_global._islanguagegerman(ba)) { 
if (_newyear) { 
// Maps _count values 1 to 4 onto cases 0 to 3. From the fifth year rollover on, no motivation line
// is shown.
switch (BA.switchObjectToInt(_count,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_addinfo(_text_motivation1);
 break; }
case 1: {
_addinfo(_text_motivation2);
 break; }
case 2: {
_addinfo(_text_motivation3);
 break; }
case 3: {
_addinfo(_text_motivaiion4);
 break; }
}
;
 };
 };
 };
 };
return "";
}
/**
 * Stores the current DAYINFO as a day entry and, if syncing, queues calendar items. A SchichtID of
 * -1 stores nothing.
 */
public String  _saveedit() throws Exception{
velveto.Verdienstplaner.clssqlex._strucdayentry _item = null;
String _mon = "";
int _jahr = 0;
String[] _spl = null;
String _datum = "";
String _strdatum = "";
velveto.Verdienstplaner.clsberechnung._strugcalitem _startitem = null;
if (_paraedit.DAYINFO.SchichtID!=-1) { 
// Sets the process-wide date format that DateParse and Date rely on below.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_item = new velveto.Verdienstplaner.clssqlex._strucdayentry();
_item.Initialize();
_mon = BA.NumberToString(_paraedit.DAYINFO.Month);
_jahr = _paraedit.DAYINFO.Year;
try {
// A missing color is looked up by ID-1. If that lookup throws, the error is logged and the day is
// not saved.
if (_paraedit.DAYINFO.Schichtfarbe== null) { 
_paraedit.DAYINFO.Schichtfarbe = "";};
if (_paraedit.DAYINFO.Schichtfarbe.equals("")) { 
_paraedit.DAYINFO.Schichtfarbe = _global._mysql._getfarbenschichtenid((int) (_paraedit.DAYINFO.SchichtID-1));
 };
 } 
       catch (Exception e308) {
			ba.setLastException(e308);
anywheresoftware.b4a.keywords.Common.Log("FEHLER SCHICHTFARBE");
if (true) return "";
 };
_item.SchichtID = BA.NumberToString(_paraedit.DAYINFO.SchichtID);
_item.Schichtname = _paraedit.DAYINFO.Schichtname;
_item.Arbeitszeit = _paraedit.DAYINFO.Schichtzeiten;
_item.Notiz = _paraedit.DAYINFO.Arbeitsort;
// Pauses are stored as one string separated by "§" and saved as a list.
_item.Pausen = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",_paraedit.DAYINFO.Schichtpause));
// The table stores 1-based days, unlike the 0-based DAYINFO.
_item.Tag = (int) (_paraedit.DAYINFO.Day+1);
_item.Schichtfarbe = _paraedit.DAYINFO.Schichtfarbe;
_item.Spesen = _paraedit.DAYINFO.Spesen;
_item.UniqueID = _paraedit.DAYINFO.UniqueID;
_item.Regeln = _paraedit.DAYINFO.lstRegeln;
_item.BlinkIntervall = _paraedit.DAYINFO.BlinkSpeed;
_item.Schraffur = _paraedit.DAYINFO.Schraffur;
_item.Icon = _paraedit.DAYINFO.Icon;
_mysqlex._tageseintrag_addset(_mon,BA.NumberToString(_jahr),_item);
_global._datachanged(ba,_item.Schichtname);
// Calendar items are queued only if syncing is not suppressed here, shift syncing is enabled, and
// this shift is not excluded.
if (_dont_sync==__c.False) { 
if (_global._synchshifts(ba)==__c.True) { 
if (_global._mysql._issyncignorewithgcal(_item.Schichtname)==__c.False) { 
if (_svcgcal._lstitem.IsInitialized()==__c.False) { 
_svcgcal._lstitem.Initialize();};
// A mode 1 item carrying only the name and date is queued before the mode 0 item with full details
// for the same day.
_startitem = new velveto.Verdienstplaner.clsberechnung._strugcalitem();
_startitem.Initialize();
_startitem.Schichtname = _item.Schichtname;
_startitem.StartDatum = _global._format(ba,_item.Tag)+"."+_global._format(ba,(int)(Double.parseDouble(_mon)))+"."+BA.NumberToString(_jahr);
_startitem.Mode = (int) (1);
_svcgcal._lstitem.Add(_startitem);
// Arbeitszeit must have the form "start-end"; the halves become the item's start and end times.
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_item.Arbeitszeit);
_strdatum = _global._format(ba,_item.Tag)+"."+_global._format(ba,(int)(Double.parseDouble(_mon)))+"."+BA.NumberToString(_jahr);
// A shift running past midnight ends on the following day
if (_isnextday(_paraedit.DAYINFO.Schichtzeiten)) { 
// Adds one day to the start date. For example, "22:00-06:00" on 31.12.2024 gives the end date
// 01.01.2025.
_datum = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strdatum),(int) (0),(int) (0),(int) (1)));
 }else {
_datum = _strdatum;
 };
_startitem = new velveto.Verdienstplaner.clsberechnung._strugcalitem();
_startitem.Initialize();
_startitem.Schichtname = _item.Schichtname;
_startitem.StartZeit = _spl[(int) (0)];
_startitem.EndZeit = _spl[(int) (1)];
_startitem.Notiz = _item.Notiz;
_startitem.StartDatum = _strdatum;
_startitem.EndDatum = _datum;
_startitem.Mode = (int) (0);
_svcgcal._lstitem.Add(_startitem);
 };
 };
 };
 };
return "";
}
/**
 * Calendar item queued in _svcgcal._lstitem. _saveedit uses mode 0 with times and dates, and both
 * delete and save paths use mode 1 with only name and start date.
 */
public static class _strugcalitem {
public boolean IsInitialized;
public int Mode;
public String StartDatum;
public String EndDatum;
public String Schichtname;
public String StartZeit;
public String EndZeit;
public String Notiz;
public void Initialize() {
IsInitialized = true;
Mode = 0;
StartDatum = "";
EndDatum = "";
Schichtname = "";
StartZeit = "";
EndZeit = "";
Notiz = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Input for _editschicht: the starting day, already 0-based, and how many consecutive days receive
 * the same entry.
 */
public static class _clsberechnung_editschicht_parameters {
public boolean IsInitialized;
public velveto.Verdienstplaner.global._strudaydaten DAYINFO;
public int DaysCount;
public void Initialize() {
IsInitialized = true;
DaysCount = 0;
DAYINFO = new velveto.Verdienstplaner.global._strudaydaten();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Input for _createschichten: a 1-based start day with month and year, the repeating pattern of
 * shift entries, and the inclusive end date "dd.MM.yyyy".
 */
public static class _clsberechnung_createschichten_parameters {
public boolean IsInitialized;
public int Tag;
public int Monat;
public int Jahr;
public anywheresoftware.b4a.objects.collections.List ListeSchichtenID;
public int EintragNummer;
public String BisDatum;
public void Initialize() {
IsInitialized = true;
Tag = 0;
Monat = 0;
Jahr = 0;
ListeSchichtenID = new anywheresoftware.b4a.objects.collections.List();
EintragNummer = 0;
BisDatum = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _strusaveobjects1 {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List lstArbeitszeiten;
public anywheresoftware.b4a.objects.collections.List lstArbeitsort;
public anywheresoftware.b4a.objects.collections.List lstSchichten;
public void Initialize() {
IsInitialized = true;
lstArbeitszeiten = new anywheresoftware.b4a.objects.collections.List();
lstArbeitsort = new anywheresoftware.b4a.objects.collections.List();
lstSchichten = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
