/*
 * Keeps one day's values in string fields that move in a fixed cycle. _load fills them from the
 * day store and the commission slot, _paint builds the controls from them, and _readfields copies
 * typed values back before anything that repaints, opens another screen or saves. _save checks the
 * times and passes the entry to clsberechnung. It then adds the commission and appointment day by
 * day, and finally starts calendar sync and a widget refresh. Each overlay put on the host is also
 * added to clsmain's _lstremovepanels, and _close empties that list.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The day view: one calendar day's entry (shift, begin, end, pause, day rules, allowance, note,
 * icon, hatching), its commission amount and its appointments. clsmain opens it over the calendar
 * with _show; odayedit uses the same load, shift and save subs without the view. The controls that
 * raise AddDayRule, chkKeinePause, ChooseShift, panSubTime and SubItemChanged have main as their
 * callback; main hands them to clsmain, which hands them on here. Saving writes the entry on
 * DaysCount days from the opened one.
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
/**
 * _day is 0-based: the stored entries, the shown date and the appointments use _day+1, while
 * commission entries use _day as it is.
 */
public int _day = 0;
public int _month = 0;
public int _year = 0;
/**
 * Filled by _load from the first stored entry of the day; empty when the day has none.
 */
public String _uniqueid = "";
public String _schicht = "";
public String _beginn = "";
public String _ende = "";
public String _pause = "";
/**
 * True when the pause was "00:00-00:00"; _pause is then emptied, and _save sends "0" as the pause.
 */
public boolean _keinepause = false;
public String _notiz = "";
public List _regeln = null;
/**
 * _spesentext shows the standard text when this is null, not initialized, or named "!".
 */
public clssql._strucspesenvorlage _spesen = null;
public String _icon = "";
public String _schraffur = "";
public String _provision = "";
public String _termin = "";
public String _terminzeit = "";
public String _erinnerung = "";
/**
 * The number of days _save writes, counted from the opened one; _readfields falls back to 1 for a
 * non-numeric field, and _save raises values below 1 to 1.
 */
public int _dayscount = 0;
public PanelWrapper _host = null;
/**
 * The view's overlay on _host; _close removes it and puts an uninitialized panel in its place.
 */
public PanelWrapper _pan = null;
public PanelWrapper _panchooser = null;
public clsshiftadministration _chooser = null;
public clsinterface _butschicht = null;
public clsinterface _txtbeginn = null;
public clsinterface _txtende = null;
public clsinterface _txtpause = null;
public clsinterface _txtnotiz = null;
public clsinterface _txtprovision = null;
public clsinterface _txttermin = null;
public clsinterface _txtterminzeit = null;
public clsinterface _txterinnerung = null;
public clsinterface _txtdays = null;
public ButtonWrapper _butspesen = null;
public String _class_globals() throws Exception{
_uniqueid = "";
_schicht = "";
_beginn = "";
_ende = "";
_pause = "";
_keinepause = false;
_notiz = "";
_icon = "";
_schraffur = "";
_provision = "";
_termin = "";
_terminzeit = "";
_erinnerung = "";
_regeln = new List();
_regeln.Initialize();
_spesen = new clssql._strucspesenvorlage();
_host = new PanelWrapper();
_pan = new PanelWrapper();
_panchooser = new PanelWrapper();
_chooser = new clsshiftadministration();
_butspesen = new ButtonWrapper();
_dayscount = 1;
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Fills the fields from the first stored entry of the day (0-based), if any, and its commission.
 */
public String _load(int _d,int _m,int _y) throws Exception{
List _ids = null;
clssqlex._strucdayentry _entry = null;
String[] _t = null;
_day = _d;
_month = _m;
_year = _y;
// Resets all fields only after the day, month and year are set, because _class_globals leaves
// those three untouched and dates nothing from an earlier day.
_class_globals();
// The day store counts days from 1, hence _day+1; only the first unique id of the day is loaded.
_ids = global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(_month),BA.NumberToString(_year),(int) (_day+1));
if (_ids.getSize()==0) { 
return "";};
_entry = global._mysqlex._tageseintrag_get(BA.NumberToString(_month),BA.NumberToString(_year),BA.ObjectToString(_ids.Get((int) (0))));
if (_entry.IsInitialized == false) { 
return "";};
_uniqueid = _entry.UniqueID;
_schicht = _entry.Schichtname;
// Arbeitszeit is "begin-end"; any other shape leaves both times empty, which _save then rejects.
_t = Common.Regex.Split("-",_entry.Arbeitszeit);
if (_t.length==2) { 
_beginn = _t[0];
_ende = _t[1];
 };
// Only the first stored pause is shown and edited.
if (_entry.Pausen.IsInitialized() && _entry.Pausen.getSize()>0) { 
_pause = BA.ObjectToString(_entry.Pausen.Get((int) (0)));};
_keinepause = (_pause).equals("00:00-00:00");
if (_keinepause) { 
_pause = "";};
_notiz = _entry.Notiz;
if (_entry.Regeln.IsInitialized()) { 
for (int _i = 0; _i < _entry.Regeln.getSize(); _i++) {
// Empty rule names are dropped, so they are not saved back with the entry.
if ((BA.ObjectToString(_entry.Regeln.Get(_i))).equals("") == false) { 
_regeln.Add(_entry.Regeln.Get(_i));};
 }};
_spesen = _entry.Spesen;
_icon = _entry.Icon;
_schraffur = _entry.Schraffur;
clsprovision _prov = new clsprovision();
_prov._initialize(ba,_month,_year);
List _lst = _prov._getentries();
for (int _i = 0; _i < _lst.getSize(); _i++) {
_t = Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get(_i)));
// Commission entries keep the 0-based day, so they are compared with _day and not _day+1; when
// several match, the last one wins.
if (_t[0].equals(BA.NumberToString(_day)) && _t[1].equals(_schicht)) { 
_provision = _t[2];};
 }
return "";
}
/**
 * The shift chosen in clsshiftadministration: "&" + name takes the tapped times of _chooser, a plain
 * name the shift's first stored times.
 */
public String _setschicht(String _name,clsshiftadministration _ch) throws Exception{
clsschicht._struschichtzeititem _z = null;
if (_name.startsWith("&")) { 
_schicht = _name.substring((int) (1));
_beginn = _ch._result_beginn;
_ende = _ch._result_ende;
_pause = _ch._result_pause;
 }else {
_schicht = _name;
// When the lookup of the stored times fails, nothing has been assigned yet, so the previous begin,
// end and pause stay and only the name changes.
try { 
_z = (clsschicht._struschichtzeititem)(global._mysql._getschichtzeiten(_name).lstZeiten.Get((int) (0)));
_beginn = _z.Startzeit;
_ende = _z.Endezeit;
_pause = global._convertoldpausetonew(ba,_z.Startzeit+"-"+_z.Endezeit,_z.Pausezeit);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.Log("Tagesansicht: no times for "+_name);
 };
 };
// The same "00:00-00:00" rule as in _load, applied to the chooser's pause or the stored pause.
_keinepause = (_pause).equals("00:00-00:00");
if (_keinepause) { 
_pause = "";};
return "";
}
/**
 * Splits on ":" and needs exactly two numeric parts, with hours from 0 to 23 and minutes from 0 to
 * 59: "7:05" and "23:59" pass, while "24:00", "7" and "" fail.
 */
public static boolean _istime(String _t) throws Exception{
String[] _p = null;
_p = Common.Regex.Split(":",_t);
if (_p.length!=2 || Common.IsNumber(_p[0]) == false || Common.IsNumber(_p[1]) == false) { 
return Common.False;};
if (Double.parseDouble(_p[0])<0 || Double.parseDouble(_p[0])>23 || Double.parseDouble(_p[1])<0 || Double.parseDouble(_p[1])>59) { 
return Common.False;};
return Common.True;
}
/**
 * Writes the entry on _dayscount days from the opened one, with its commission and appointment;
 * False with a message when a time is wrong.
 */
public boolean _save() throws Exception{
clsberechnung _calc = null;
clsberechnung._clsberechnung_editschicht_parameters _para = null;
long _first = 0L;
long _t = 0L;
// The appointment time is checked only when an appointment name was typed; the toast uses the
// translated text or the German fallback.
if (_istime(_beginn) == false || _istime(_ende) == false || ((_termin).equals("") == false && _istime(_terminzeit) == false)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(ba,"oDayEdit","TEXT_FALSCHE_ZEIT","Zeiten bitte als HH:MM eingeben.")),Common.False);
return Common.False;
 };
if (_dayscount<1) { 
_dayscount = 1;};
_para = new clsberechnung._clsberechnung_editschicht_parameters();
_para.Initialize();
_para.DaysCount = _dayscount;
_para.DAYINFO.Initialize();
_para.DAYINFO.Day = _day;
_para.DAYINFO.Month = _month;
_para.DAYINFO.Year = _year;
_para.DAYINFO.Schichtname = _schicht;
_para.DAYINFO.SchichtID = global._getschichtidnachname(ba,_schicht);
_para.DAYINFO.Schichtzeiten = _beginn+"-"+_ende;
// With _keinepause the pause goes out as "0"; otherwise global._convertoldpausetonew turns the
// typed minutes or "von-bis" into the pause for the begin-end span.
_para.DAYINFO.Schichtpause = global._convertoldpausetonew(ba,_beginn+"-"+_ende,(_keinepause ? "0" : _pause));
// The note is carried in the entry's Arbeitsort field.
_para.DAYINFO.Arbeitsort = _notiz;
_para.DAYINFO.lstRegeln = _regeln;
_para.DAYINFO.Spesen = _spesen;
_para.DAYINFO.Icon = _icon;
_para.DAYINFO.Schraffur = _schraffur;
// The stored entry of the day is replaced; without one a new entry is added.
_para.DAYINFO.UniqueID = _uniqueid;
_calc = new clsberechnung();
_calc._initialize(ba);
// The entry and DaysCount go to clsberechnung in a single call; the loop below handles the
// commission and appointments one day at a time.
_calc._editschicht(_para);
Common.DateTime.setDateFormat("dd.MM.yyyy");
// The first day is parsed as "dd.MM.yyyy" from the 0-based _day plus one; DateTime's date format
// is shared, so later parses elsewhere see this format too.
_first = Common.DateTime.DateParse(global._format(ba,(int) (_day+1))+"."+global._format(ba,_month)+"."+BA.NumberToString(_year));
for (int _i = 0; _i < _dayscount; _i++) {
// DateTime.Add rolls over into the next month or year: starting on the 30th of a 31-day month, 3
// days give the 30th, the 31st and the 1st of the next month.
_t = Common.DateTime.Add(_first,(int) (0),(int) (0),_i);
clsprovision _prov = new clsprovision();
_prov._initialize(ba,Common.DateTime.GetMonth(_t),Common.DateTime.GetYear(_t));
// Each day's commission goes to the clsprovision of that day's own month, with the 0-based day; an
// empty _provision only deletes that day's entry for this shift.
_prov._addentry((int) (Common.DateTime.GetDayOfMonth(_t)-1),_schicht,_provision);
if ((_termin).equals("") == false) { 
clssql._structerminvorlage _tv = new clssql._structerminvorlage();
_tv.Initialize();
_tv.Name = _termin;
_tv.Tag = BA.NumberToString(Common.DateTime.GetDayOfMonth(_t));
_tv.Uhrzeit = _terminzeit;
// The UID is the current ticks plus the loop index, so the appointments made in one save stay
// distinct.
_tv.UID = BA.NumberToString(Common.DateTime.getNow())+"_"+BA.NumberToString(_i);
// the reminder rings the given minutes before the appointment; no minutes, no reminder
if (Common.IsNumber(_erinnerung)) { 
// Worked example: _t is midnight of that day, and an appointment at "08:30" with a 15-minute
// reminder gives 8*60+30-15 = 495, so the alarm is _t plus 495 minutes in ticks.
_tv.lngAlarm = BA.NumberToString(_t+((long) (Double.parseDouble(Common.Regex.Split(":",_terminzeit)[0])*60+Double.parseDouble(Common.Regex.Split(":",_terminzeit)[1])-Double.parseDouble(_erinnerung)))*Common.DateTime.TicksPerMinute);}
else {
_tv.lngAlarm = "0";};
global._mysql._terminaddchange(_tv,Common.DateTime.GetMonth(_t),Common.DateTime.GetYear(_t));
 };
 }
// Runs once after the loop, so the calendar service starts at most once per save.
_startgcal();
global._widgetrefresh(ba);
return Common.True;
}
/**
 * Calendar items that clsberechnung queued go to the device calendar.
 */
public String _startgcal() throws Exception{
if (svcgcal._lstitem.IsInitialized() && svcgcal._lstitem.getSize()>0) { 
Common.StartService(ba,(Object)(svcgcal.getObject()));};
return "";
}
// ---- the view

/**
 * Opens the view of the 0-based day of global._date over _h.
 */
public String _show(PanelWrapper _h,int _d) throws Exception{
// _load resets _host along with the other globals, so _host has to be assigned after it and before
// _paint.
_load(_d,global._date.MonthID,global._date.Year);
_host = _h;
_paint();
return "";
}
public String _paint() throws Exception{
ScrollViewWrapper _scroll = null;
PanelWrapper _p = null;
PanelWrapper _sub = null;
ButtonWrapper _b = null;
List _names = null;
int _top = 0;
int _h = 0;
// Each paint first removes the previous view and empties _lstremovepanels, so repainting after a
// choice does not stack panels.
_close();
// Every row has this height; _top grows by it for each row and ends up as the scroll panel's
// height.
_h = modlayout._defaultvaluefieldheight(ba);
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_pan.setColor(Common.Colors.White);
_host.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),_host.getWidth(),_host.getHeight());
// a key on main removes the view, as it removes the calendar's other overlays
main.mostCurrent._cls._lstremovepanels.Add(_pan.getObject());
_scroll = new ScrollViewWrapper();
_scroll.Initialize(ba,(int) (0));
_pan.AddView((android.view.View)(_scroll.getObject()),(int) (0),(int) (0),_host.getWidth(),_host.getHeight());
_p = _scroll.getPanel();
_label(_p,global._format(ba,(int) (_day+1))+"."+global._format(ba,_month)+"."+BA.NumberToString(_year),_top);
// The date, OK and Cancel share the first row: OK spans 50% to 68% of the width and Cancel spans
// 69% to 97%.
_b = _button(_p,"butOK","OK",_top);
_b.setWidth(Common.PerXToCurrent(18f,ba));
_b = _button(_p,"butCancel",mcontrols._tr(ba,"oDayEdit","TEXT_ABBRECHEN","Abbrechen"),_top);
_b.setLeft(Common.PerXToCurrent(69f,ba));
_b.setWidth(Common.PerXToCurrent(28f,ba));
_top = (int) (_top+_h);
_butschicht = new clsinterface();
_butschicht._initialize(ba,(Object)("Main"),"ChooseShift");
// _field returns the next top, so no separate step follows; an empty shift shows as "-".
_top = _field(_p,_butschicht,mcontrols._tr(ba,"oDayEdit","TEXT_SCHICHT","Schicht"),((_schicht).equals("") ? "-" : global._convertshiftname(ba,_schicht)),_butschicht._mode_nothing,_top);
_butschicht._setisbutton(Common.True);
// begin, end and pause lie on panSubTime; each change is SubItemChanged
_sub = new PanelWrapper();
// Initialized with main's activity BA, so this panel's events reach main and not this class.
_sub.Initialize(main.mostCurrent.activityBA,"panSubTime");
_p.AddView((android.view.View)(_sub.getObject()),(int) (0),_top,_host.getWidth(),(int) (3*_h));
// Sub-field tops are relative to the time panel: 0, one row height and two row heights.
_txtbeginn = _subfield(_sub,mcontrols._tr(ba,"oDayEdit","TEXT_BEGINN","Beginn"),_beginn,2,0);
_txtende = _subfield(_sub,mcontrols._tr(ba,"oDayEdit","TEXT_ENDE","Ende"),_ende,2,_h);
// the pause is minutes or "von-bis", as in odayedit
_txtpause = _subfield(_sub,mcontrols._tr(ba,"oDayEdit","TEXT_PAUSE","Pause"),_pause,1,(int) (2*_h));
_txtpause._setenabled(Common.Not(_keinepause));
_top = (int) (_top+3*_h);
clsinterface _chk = new clsinterface();
_chk._initialize(ba,(Object)("Main"),"chkKeinePause");
// The no-pause box raises chkKeinePause on main; _chkkeinepause_changed gets its sender and reads
// the state from it.
_p.AddView((android.view.View)(_chk._createcheckbox().getObject()),Common.PerXToCurrent(3f,ba),_top,Common.PerXToCurrent(90f,ba),_h);
_chk._settext(mcontrols._tr(ba,"oSchichtEdit","TEXT_KEINEPAUSE","Keine Pause"));
_chk._setchecked(_keinepause);
_top = (int) (_top+_h);
// one box per day rule of clsxtraday, its name as tag
_names = global._getclsxtraday(ba)._getregelname();
for (int _i = 0; _i < _names.getSize(); _i++) {
_chk = new clsinterface();
_chk._initialize(ba,(Object)("Main"),"AddDayRule");
_chk._tag = BA.ObjectToString(_names.Get(_i));
_p.AddView((android.view.View)(_chk._createcheckbox().getObject()),Common.PerXToCurrent(3f,ba),_top,Common.PerXToCurrent(90f,ba),_h);
_chk._settext(_chk._tag);
// A box starts checked when its rule name is already in _regeln, either from the loaded entry or
// from earlier toggles.
_chk._setchecked(_regeln.IndexOf((Object)(_chk._tag))>-1);
_top = (int) (_top+_h);
}
// The allowance row shows _spesentext on a button that opens the template list in xtagesansicht.
_label(_p,mcontrols._tr(ba,"oDayEdit","TEXT_SPESEN","Spesen"),_top);
_butspesen = _button(_p,"butSpesen",_spesentext(),_top);
_top = (int) (_top+_h);
_txtprovision = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_PROVISION","Provision"),_provision,6,_top);
_top = (int) (_top+_h);
_txtnotiz = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_NOTIZ","Notiz"),_notiz,1,_top);
_top = (int) (_top+_h);
_label(_p,mcontrols._tr(ba,"oDayEdit","TEXT_SYMBOL","Symbol"),_top);
_picture(_button(_p,"butIcon","-",_top),_icon);
_top = (int) (_top+_h);
_label(_p,mcontrols._tr(ba,"oDayEdit","TEXT_SCHRAFFUR","Schraffur"),_top);
_picture(_button(_p,"butSchraffur","-",_top),_schraffur);
_top = (int) (_top+_h);
// the day's appointments, each with its delete button
List _termine = global._mysql._terminegetamtagex((int) (_day+1),_month,_year);
for (int _i = 0; _i < _termine.getSize(); _i++) {
clssql._structerminvorlage _tv = (clssql._structerminvorlage)(_termine.Get(_i));
_label(_p,_tv.Uhrzeit+"  "+_tv.Name,_top);
_b = _button(_p,"butTerminDelete",mcontrols._tr(ba,"oDayEdit","TEXT_TERMIN_LOESCHEN","Termin l\u00f6schen"),_top);
_b.setTag((Object)(_tv.Name));
_top = (int) (_top+_h);
}
_txttermin = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_TERMIN","Neuer Termin"),_termin,1,_top);
_top = (int) (_top+_h);
_txtterminzeit = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_UHRZEIT","Uhrzeit"),_terminzeit,2,_top);
_top = (int) (_top+_h);
_txterinnerung = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_ERINNERUNG","Erinnerung (Minuten vorher)"),_erinnerung,4,_top);
_top = (int) (_top+_h);
_txtdays = _newfield(_p,mcontrols._tr(ba,"oDayEdit","TEXT_TAGE","Anzahl Tage"),BA.NumberToString(_dayscount),11,_top);
_top = (int) (_top+_h);
// The scroll panel's height is the sum of all rows, so every row can be scrolled to.
_p.setHeight(_top);
return "";
}
public String _label(PanelWrapper _p,String _text,int _top) throws Exception{
LabelWrapper _lb = new LabelWrapper();
_lb.Initialize(ba,"");
_p.AddView((android.view.View)(_lb.getObject()),Common.PerXToCurrent(3f,ba),_top,Common.PerXToCurrent(45f,ba),modlayout._defaultvaluefieldheight(ba));
_lb.setText(BA.ObjectToCharSequence(_text));
_lb.setGravity((int) (16));
_lb.setTextColor(Common.Colors.Black);
return "";
}
public ButtonWrapper _button(PanelWrapper _p,String _event,String _text,int _top) throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(ba,_event);
_b.setText(BA.ObjectToCharSequence(_text));
// Buttons start at 50% of the width and span 47%, the same column that _field uses for value
// fields.
_p.AddView((android.view.View)(_b.getObject()),Common.PerXToCurrent(50f,ba),_top,Common.PerXToCurrent(47f,ba),modlayout._defaultvaluefieldheight(ba));
return _b;
}
/** Shows the chosen asset picture on the button instead of its text. */
public String _picture(ButtonWrapper _b,String _file) throws Exception{
if ((_file).equals("") == false) { 
_b.setText(BA.ObjectToCharSequence(""));
// The picture is loaded from the assets by file name; an empty name leaves the "-" text.
_b.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),_file).getObject());};
return "";
}
/**
 * A caption and a value field on one row; _c is already initialized with its module and event.
 */
public int _field(PanelWrapper _p,clsinterface _c,String _caption,String _value,int _mode,int _top) throws Exception{
_label(_p,_caption,_top);
_p.AddView((android.view.View)(_c._createvaluefield().getObject()),Common.PerXToCurrent(50f,ba),_top,Common.PerXToCurrent(47f,ba),modlayout._defaultvaluefieldheight(ba));
_c._setmode(_mode);
_c._setvalue(_value);
return (int) (_top+modlayout._defaultvaluefieldheight(ba));
}
/** A field read when saving; it raises nothing. _mode as clsinterface: 1 text, 2 time, 4 minutes, 6 money, 11 days. */
public clsinterface _newfield(PanelWrapper _p,String _caption,String _value,int _mode,int _top) throws Exception{
clsinterface _c = new clsinterface();
_c._initialize(ba,(Object)(""),"");
_field(_p,_c,_caption,_value,_mode,_top);
return _c;
}
/** A field on panSubTime; its changes raise SubItemChanged on main. */
public clsinterface _subfield(PanelWrapper _p,String _caption,String _value,int _mode,int _top) throws Exception{
clsinterface _c = new clsinterface();
_c._initialize(ba,(Object)("Main"),"SubItemChanged");
_field(_p,_c,_caption,_value,_mode,_top);
return _c;
}
public String _spesentext() throws Exception{
if (_spesen== null || _spesen.IsInitialized==Common.False || (_spesen.Name).equals("!")) { 
return mcontrols._tr(ba,"xTagesansicht","TEXT_STANDARD","Standard");};
return _spesen.Name+" ("+_spesen.Wert+")";
}
/** Takes the typed values into the fields of the day. */
public String _readfields() throws Exception{
// _txtbeginn is null until the first _paint, so before the view is built the fields keep what
// _load or _setschicht put there.
if (_txtbeginn== null) { 
return "";};
_beginn = _txtbeginn._gettext().trim();
_ende = _txtende._gettext().trim();
// The pause is read even while its field is disabled; _save does not use it then, because
// _keinepause sends "0".
_pause = _txtpause._gettext().trim();
_notiz = _txtnotiz._gettext();
_provision = _txtprovision._gettext().trim();
_termin = _txttermin._gettext().trim();
_terminzeit = _txtterminzeit._gettext().trim();
_erinnerung = _txterinnerung._gettext().trim();
// A non-numeric day count becomes 1; "3" gives 3, and "2.7" is truncated to 2.
_dayscount = (int) (Common.IsNumber(_txtdays._gettext().trim()) ? Double.parseDouble(_txtdays._gettext().trim()) : 1);
return "";
}
public String _close() throws Exception{
if (_pan.IsInitialized()) { 
_pan.RemoveView();};
_pan = new PanelWrapper();
// Emptying the whole list also drops any chooser or picture overlay that is still registered.
main.mostCurrent._cls._lstremovepanels.Clear();
return "";
}
public String _butok_click() throws Exception{
_readfields();
// With no shift chosen, OK closes the view without saving.
if ((_schicht).equals("")) { 
_close();
return "";
 };
if (_save()==Common.False) { 
return "";};
_close();
// After a successful save, the calendar behind the view is repainted so it shows the new entry.
main.mostCurrent._cls._paint();
return "";
}
public String _butcancel_click() throws Exception{
_close();
return "";
}
// ---- events main hands on through clsmain

public String _chooseshift_changed() throws Exception{
// Reads the typed values first, because _radschicht_return rebuilds the view from the fields.
_readfields();
_panchooser = new PanelWrapper();
_panchooser.Initialize(ba,"");
// The chooser covers the whole host on its own panel and is registered like the view itself.
_host.AddView((android.view.View)(_panchooser.getObject()),(int) (0),(int) (0),_host.getWidth(),_host.getHeight());
main.mostCurrent._cls._lstremovepanels.Add(_panchooser.getObject());
_chooser = new clsshiftadministration();
_chooser._initialize(ba,_panchooser,this);
_chooser._show_shiftswitch();
return "";
}
/** clsshiftadministration's answer. */
public String _radschicht_return(String _shift) throws Exception{
// The chooser panel is removed first, then the new shift sets its times, and the view is rebuilt
// with them.
_panchooser.RemoveView();
_setschicht(_shift,_chooser);
_paint();
return "";
}
public String _subitemchanged_changed() throws Exception{
// Only copies the controls into the fields; nothing is calculated or saved here.
_readfields();
return "";
}
public String _chkkeinepause_changed(clsinterface _sender) throws Exception{
_keinepause = _sender._getchecked();
// Only enables or disables the pause field; its text stays and is read again by _readfields.
_txtpause._setenabled(Common.Not(_keinepause));
return "";
}
public String _click_dayrule(String _tag) throws Exception{
// Toggles the rule: a name already in _regeln is removed and any other name is added, so two calls
// with the same tag undo each other.
if (_regeln.IndexOf((Object)(_tag))>-1) { 
_regeln.RemoveAt(_regeln.IndexOf((Object)(_tag)));}
else {
_regeln.Add((Object)(_tag));};
return "";
}
/** What a tap on the time panel does is not told by the callers. */
public String _pansubtime_click() throws Exception{
return "";
}
// ---- allowance, appointments, icon and hatching

public String _butspesen_click() throws Exception{
_readfields();
// These static fields give xtagesansicht this object and the 0-based day; its choice comes back
// through _xtagesansicht_return.
xtagesansicht._objcls = this;
xtagesansicht._show_spesenvorlagen = Common.True;
xtagesansicht._tag_des_monats = BA.NumberToString(_day);
Common.StartActivity(ba,(Object)(xtagesansicht.getObject()));
return "";
}
/** xtagesansicht's answer: "!" the standard allowance, "$$" + name a template. */
public String _xtagesansicht_return() throws Exception{
if ((xtagesansicht._result).equals("!")) { 
_spesen = new clssql._strucspesenvorlage();
_spesen.Initialize();
_spesen.Name = "!";
 }else if(xtagesansicht._result.startsWith("$$")) { 
_spesen = global._mysql._getspesenitem(xtagesansicht._result.substring((int) (2)));};
// Any other result leaves _spesen as it was; the button text is updated only once the button has
// been created.
if (_butspesen.IsInitialized()) { 
_butspesen.setText(BA.ObjectToCharSequence(_spesentext()));};
return "";
}
/** Deletes the appointment named by the button's tag, as xtagesansicht deletes one. */
public String _buttermindelete_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(ba)));
// The typed values are read before the repaint that follows the deletion, so they survive it.
_readfields();
xtagesansicht._tag_des_monats = BA.NumberToString(_day);
xtagesansicht._killtermin(ba,BA.ObjectToString(_b.getTag()));
global._widgetrefresh(ba);
_paint();
return "";
}
public String _buticonchoose(boolean _schraffurchoose) throws Exception{
PanelWrapper _p = new PanelWrapper();
clslayout _lay = new clslayout();
_readfields();
_p.Initialize(ba,"");
_host.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_host.getWidth(),_host.getHeight());
main.mostCurrent._cls._lstremovepanels.Add(_p.getObject());
_lay._initialize(ba);
// The prefix "Tag" matches _tag_icon and _tag_schraffur, which store the chosen file and repaint.
if (_schraffurchoose) { 
_lay._createschraffurchoose(this,"Tag",_p);}
else {
_lay._createiconchoose(this,"Tag",_p);};
return "";
}
public String _buticon_click() throws Exception{
return _buticonchoose(Common.False);
}
public String _butschraffur_click() throws Exception{
return _buticonchoose(Common.True);
}
public String _tag_icon(String _file) throws Exception{
_icon = _file;
_paint();
return "";
}
public String _tag_schraffur(String _file) throws Exception{
_schraffur = _file;
_paint();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
