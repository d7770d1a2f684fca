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
 * The calendar screen inside main's full-screen panel: a top bar (menu, previous, month, next) and
 * the current view of global._date: list (0), month (1) or year (2). Tapping a day opens the shift
 * chooser of clsshiftadministration, which answers through _fastedit_return_chooseswitch; holding a
 * day of the month grid opens its day view (clstagesansicht).
 */
public class clsmain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsmain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _ismenushow = false;
public boolean _showinfoisnotfull = false;
public List _lstremovepanels = null;
public int _viewmode = 0;
public clssql._struappsettings _app = null;
public int _actyear = 0;
public PanelWrapper _tmpact = null;
public PanelWrapper _pantop = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _panview = null;
public PanelWrapper _panmenu = null;
public PanelWrapper _panmonth = null;
public clslayout _lay = null;
public clshelperyearfield _yearfield = null;
public clsshiftadministration _chooser = null;
public clstagesansicht _dayview = null;
public long _downtime = 0L;
public int _fastday = 0;
public int _firstcol = 0;
public int _cellwidth = 0;
public int _cellheight = 0;
public List _lstmenu = null;
public List _lstotherusers = null;
public PanelWrapper _paninfo = null;
public String _class_globals() throws Exception{
_ismenushow = false;
_showinfoisnotfull = false;
_lstremovepanels = new List();
_viewmode = 1;
_app = new clssql._struappsettings();
_actyear = 0;
_tmpact = new PanelWrapper();
_pantop = new PanelWrapper();
_lbltitle = new LabelWrapper();
_panview = new PanelWrapper();
_panmenu = new PanelWrapper();
_panmonth = new PanelWrapper();
_lay = new clslayout();
_yearfield = new clshelperyearfield();
_chooser = new clsshiftadministration();
_dayview = new clstagesansicht();
_downtime = 0L;
_fastday = 0;
_lstmenu = new List();
_lstotherusers = new List();
_paninfo = new PanelWrapper();
return "";
}
/**
 * Builds the top bar and the view panel in _host. _p is not used.
 */
public String _initialize(BA _ba,PanelWrapper _host,int _p) throws Exception{
innerInitialize(_ba);
ButtonWrapper _but = null;
int _h = 0;
_tmpact = _host;
_lstremovepanels.Initialize();
_h = Common.PerYToCurrent(8f,ba);
_pantop.Initialize(ba,"");
_tmpact.AddView((android.view.View)(_pantop.getObject()),(int) (0),(int) (0),_tmpact.getWidth(),_h);
modlayout._setbackground(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pantop.getObject()))),"0001");
_but = new ButtonWrapper();
_but.Initialize(ba,"butMenu");
_but.setText(BA.ObjectToCharSequence("\u2261"));
_pantop.AddView((android.view.View)(_but.getObject()),(int) (0),(int) (0),_h,_h);
_but = new ButtonWrapper();
_but.Initialize(ba,"butPrev");
_but.setText(BA.ObjectToCharSequence("<"));
_pantop.AddView((android.view.View)(_but.getObject()),_h,(int) (0),_h,_h);
_but = new ButtonWrapper();
_but.Initialize(ba,"butNext");
_but.setText(BA.ObjectToCharSequence(">"));
_pantop.AddView((android.view.View)(_but.getObject()),(int) (_tmpact.getWidth()-_h),(int) (0),_h,_h);
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(Common.Gravity.CENTER);
_lbltitle.setTextColor(modlayout._getcolorfont(ba,"0006"));
modlayout._setfontsize(ba,_lbltitle,"q6");
_pantop.AddView((android.view.View)(_lbltitle.getObject()),(int) (2*_h),(int) (0),(int) (_tmpact.getWidth()-3*_h),_h);
_panview.Initialize(ba,"");
_tmpact.AddView((android.view.View)(_panview.getObject()),(int) (0),_h,_tmpact.getWidth(),(int) (_tmpact.getHeight()-_h));
_lay._initialize(ba);
_lay._clsm = this;
return "";
}
public boolean _isvisiblemenu() throws Exception{
return _ismenushow;
}
/**
 * Redraws after a resume: skipped once when main._dont_refresh is set, otherwise the view mode is
 * read from the app settings and the current month of global._date is drawn.
 */
public String _tmpact_resume() throws Exception{
if (main._dont_refresh) { 
main._dont_refresh = Common.False;
return "";
 };
_app = global._mysql._getappsettings();
_viewmode = (int) (Common.IsNumber(_app.LastListviewMode) ? Double.parseDouble(_app.LastListviewMode) : 1);
if (_actyear==0) { 
_actyear = global._date.Year;};
_paint();
main._do_refresh = Common.False;
main._one_day_refresh = Common.False;
main._returnfrommainmenu = Common.False;
return "";
}
public String _resume() throws Exception{
main._dont_refresh = Common.False;
return _tmpact_resume();
}
public String _paint() throws Exception{
_panview.RemoveAllViews();
if (_viewmode==2) { 
_lbltitle.setText(BA.ObjectToCharSequence(_actyear));
_paintyear();
 }else {
_lbltitle.setText(BA.ObjectToCharSequence(global._date.MonthString+" "+BA.NumberToString(global._date.Year)));
// Shifts of the other visible users of this month, "user$Arbeitszeit$dd$Schichtname".
_lstotherusers.Initialize();
if (global._getusercls(ba)._getuserlist().getSize()>1) { 
_lstotherusers = global._getusercls(ba)._getmonthdata();};
if (_viewmode==0) { 
_paintlist();}
else {
_paintmonth();};
 };
return "";
}
public int _daysinmonth() throws Exception{
long _first = 0L;
Common.DateTime.setDateFormat("dd.MM.yyyy");
_first = Common.DateTime.DateParse("01."+global._format(ba,global._date.MonthID)+"."+BA.NumberToString(global._date.Year));
return (int) ((Common.DateTime.Add(_first,(int) (0),(int) (1),(int) (0))-_first)/(double)Common.DateTime.TicksPerDay+0.5);
}
/**
 * Text of a day cell: the planned shifts of the 0-based day, nothing for a free day.
 */
public String _daytext(int _day) throws Exception{
List _l = null;
String _s = "";
int _i = 0;
_l = global._getschichtfromday(ba,_day);
List _ids = global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),(int) (_day+1));
for (_i = 0; _i < _l.getSize(); _i++) {
if ((BA.ObjectToString(_l.Get(_i))).equals(global._text_frei) == false) { 
_s = _s+(_s.length()>0 ? "\n" : "")+(_app.Monat_Uhrzeit_statt_Namen ? global._mysqlex._tageseintrag_get(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),BA.ObjectToString(_ids.Get(_i))).Arbeitszeit : global._convertshiftname(ba,BA.ObjectToString(_l.Get(_i))));};
}
// a day without own shifts is named free, as in the year view
if (_app.ShowFreeInCalendar && _s.length()==0) { 
_s = global._gettranslate(ba,"oMain","TEXT_FREI");};
for (_i = 0; _i < _lstotherusers.getSize(); _i++) {
String[] _o = Common.Regex.Split("\\$",BA.ObjectToString(_lstotherusers.Get(_i)));
if (_o[2].equals(global._format(ba,(int) (_day+1)))) { 
_s = _s+(_s.length()>0 ? "\n" : "")+_o[0]+": "+(_app.Monat_Uhrzeit_statt_Namen ? _o[1] : global._convertshiftname(ba,_o[3]));};
}
// an own holiday of the day (ofeiertage) is named under the shifts
if (dateutils._iseigenerfeiertagbool(ba,BA.NumberToString(_day),BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year))) { 
_s = _s+(_s.length()>0 ? "\n" : "")+dateutils._iseigenerfeiertag(ba,BA.NumberToString(_day+1),BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year)).Name;
dateutils._resetrequestiseigenerfeiertag(ba);};
return _s;
}
public int _daycolor(int _day) throws Exception{
List _l = null;
int _id = 0;
_l = global._getschichtfromday(ba,_day);
_id = global._mysql._getschichtnamen().IndexOf(_l.Get((int) (0)));
if (_id<1 || _app.TageSchichtfarben==Common.False) { 
return Common.Colors.White;};
return (int) (Double.parseDouble(global._mysql._getfarbenschichtenid((int) (_id-1))));
}
public String _paintmonth() throws Exception{
LabelWrapper _lbl = null;
long _first = 0L;
int _days = 0;
int _d = 0;
int _cell = 0;
boolean _hol = false;
String _s = "";
// the school holidays are read only with the calendar menu's "Ferien" switch on
clsferien _ferien = _app.FerienAnzeigen ? global._getferien(ba) : null;
String _state = global._mysql._getbundesland();
dateutils._preparefeiertage(ba);
_days = _daysinmonth();
_first = Common.DateTime.DateParse("01."+global._format(ba,global._date.MonthID)+"."+BA.NumberToString(global._date.Year));
// Monday is the first column.
_firstcol = (int) ((Common.DateTime.GetDayOfWeek(_first)+5)%7);
_cellwidth = (int) (_panview.getWidth()/(double)7);
_cellheight = (int) (_panview.getHeight()/(double)6);
// With the info window on, the grid takes the upper 60 % and clslayout's month figures the rest.
if (_app.ShowInfoInCalendar==1) { 
_cellheight = (int) (_panview.getHeight()*0.6/(double)6);
_paninfo = new PanelWrapper();
_paninfo.Initialize(ba,"");
_panview.AddView((android.view.View)(_paninfo.getObject()),(int) (0),(int) (6*_cellheight),_panview.getWidth(),(int) (_panview.getHeight()-6*_cellheight));
_lay._infopanel_create(_paninfo);
_lay._infopanel_newcalculate();
_lay._infopanel_format((int) (0),(int) (6*_cellheight),_panview.getWidth(),(int) (_panview.getHeight()-6*_cellheight));
 };
_panmonth.Initialize(ba,"panMonth");
_panview.AddView((android.view.View)(_panmonth.getObject()),(int) (0),(int) (0),_panview.getWidth(),(int) (6*_cellheight));
for (_d = 0; _d < _days; _d++) {
_cell = (int) (_d+_firstcol);
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_s = _daytext(_d);
// public holidays in the holiday colour, with ShowBoldHolidayLine (ofeiertage) bold and named
_hol = dateutils._isfeiertag(ba,BA.NumberToString(_d+1),BA.NumberToString(global._date.MonthID),_state,BA.NumberToString(global._date.Year));
if (_hol && global._mysql._getshowsettings().ShowBoldHolidayLine) { 
_s = _addline(_s,dateutils._getfeiertagname(ba,BA.NumberToString(_d+1),BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year)));
_lbl.setTypeface(Common.Typeface.DEFAULT_BOLD);};
// school holidays of the chosen state and the day of the clock change
_s = _addline(_s,_ferien==null ? "" : _ferien._checkdate((int) (_d+1),global._date.MonthID,global._date.Year));
_s = _addline(_s,global._proofzeitumstellung(ba,(int) (_d+1),global._date.MonthID,global._date.Year));
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_d+1)+"\n"+_s));
_lbl.setTextColor(_hol ? modlayout._getcolorfont(ba,"0112") : Common.Colors.Black);
// Saturday and Sunday (the last two columns) marked where no shift colour fills the cell
_lbl.setColor(_app.WochenendenMarkieren && _cell%7>4 && _daycolor(_d)==Common.Colors.White ? Common.Colors.RGB(227,236,246) : _daycolor(_d));
// without Zeilenumbruch_Schichtname each line stays one line, cut at the cell's edge
((android.widget.TextView)(_lbl.getObject())).setHorizontallyScrolling(Common.Not(_app.Zeilenumbruch_Schichtname));
_dayimages(_lbl,_d);
modlayout._setfontsize(ba,_lbl,"q4");
_panmonth.AddView((android.view.View)(_lbl.getObject()),(int) ((_cell%7)*_cellwidth+1),(int) (Common.Floor(_cell/(double)7)*_cellheight+1),(int) (_cellwidth-2),(int) (_cellheight-2));
}
return "";
}
/** _s with the line _x added below it; an empty _x adds nothing. */
public String _addline(String _s,String _x) throws Exception{
return (_x).equals("") ? _s : _s+(_s.length()>0 ? "\n" : "")+_x;
}
/**
 * The hatching of the day's first entry (0-based day) as the cell's background, its icon beside the
 * text.
 */
public String _dayimages(LabelWrapper _lbl,int _day) throws Exception{
List _ids = null;
clssqlex._strucdayentry _e = null;
_ids = global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),(int) (_day+1));
if (_ids.getSize()==0) { 
return "";};
_e = global._mysqlex._tageseintrag_get(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),BA.ObjectToString(_ids.Get((int) (0))));
if ((_e.Schraffur).equals("") == false) { 
_lbl.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),_e.Schraffur).getObject());};
if ((_e.Icon).equals("") == false) { 
android.graphics.drawable.BitmapDrawable _d = new android.graphics.drawable.BitmapDrawable(((android.widget.TextView)(_lbl.getObject())).getResources(),Common.LoadBitmap(Common.File.getDirAssets(),_e.Icon).getObject());
_d.setBounds(0,0,(int) (_cellwidth/3),(int) (_cellwidth/3));
((android.widget.TextView)(_lbl.getObject())).setCompoundDrawables(null,null,_d,null);};
return "";
}
/**
 * A tap on the month grid plans the day under the finger; a finger held half a second or longer
 * opens the day view of that day.
 */
public boolean _panmonth_touch(int _action,float _x,float _y) throws Exception{
int _day = 0;
if (_action==0) { 
_downtime = Common.DateTime.getNow();};
if (_action!=1) { 
return Common.True;};
_day = (int) (Common.Floor(_y/(double)_cellheight)*7+Common.Floor(_x/(double)_cellwidth)-_firstcol);
if (_day>=0 && _day<_daysinmonth()) { 
if (Common.DateTime.getNow()-_downtime>=500) { 
_showday(_day);}
else {
_fastedit(_day);};
 };
return Common.True;
}
/**
 * Opens the day view of the 0-based day over the screen.
 */
public String _showday(int _day) throws Exception{
_dayview = new clstagesansicht();
_dayview._initialize(ba);
_dayview._show(_tmpact,_day);
return "";
}
public String _paintlist() throws Exception{
ScrollViewWrapper _scr = null;
LabelWrapper _lbl = null;
int _d = 0;
int _h = 0;
long _t = 0L;
_scr = new ScrollViewWrapper();
_scr.Initialize(ba,(int) (0));
_panview.AddView((android.view.View)(_scr.getObject()),(int) (0),(int) (0),_panview.getWidth(),_panview.getHeight());
_h = Common.PerYToCurrent(7f,ba);
for (_d = 0; _d < _daysinmonth(); _d++) {
_t = Common.DateTime.DateParse(global._format(ba,(int) (_d+1))+"."+global._format(ba,global._date.MonthID)+"."+BA.NumberToString(global._date.Year));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"ListDay");
_lbl.setTag((Object)(_d));
_lbl.setText(BA.ObjectToCharSequence(global._format(ba,(int) (_d+1))+". "+dateutils._getdayofweekname(ba,_t)+"   "+_daytext(_d).replace("\n",", ")));
_lbl.setTextColor(Common.Colors.Black);
_lbl.setColor(_daycolor(_d));
_scr.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_d*_h),_panview.getWidth(),(int) (_h-2));
}
_scr.getPanel().setHeight((int) (_daysinmonth()*_h));
return "";
}
public String _listday_click() throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.setObject((android.widget.TextView)(Common.Sender(ba)));
_fastedit((int) (BA.ObjectToNumber(_lbl.getTag())));
return "";
}
public String _paintyear() throws Exception{
ScrollViewWrapper _scr = null;
_scr = new ScrollViewWrapper();
_scr.Initialize(ba,(int) (0));
_panview.AddView((android.view.View)(_scr.getObject()),(int) (0),(int) (0),_panview.getWidth(),_panview.getHeight());
_yearfield = new clshelperyearfield();
_yearfield._initialize(ba,_scr,this);
return "";
}
/**
 * Opens the shift chooser over the screen for the 0-based day.
 */
public String _fastedit(int _day) throws Exception{
PanelWrapper _pan = null;
_fastday = _day;
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_tmpact.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),_tmpact.getWidth(),_tmpact.getHeight());
_lstremovepanels.Add(_pan.getObject());
_chooser = new clsshiftadministration();
_chooser._initialize(ba,_pan,this);
// The "delete" row lets the day be cleared.
_chooser._show_text_delete = Common.True;
_chooser._show_shiftswitch();
return "";
}
/**
 * The chooser's answer for _fastday: a shift name, "&" + name with the tapped times, or a name
 * that is no shift (free), which removes the day's shifts.
 */
public String _fastedit_return_chooseswitch(String _shift) throws Exception{
clsberechnung _calc = null;
clsberechnung._clsberechnung_createschichten_parameters _par = null;
List _names = null;
List _ids = null;
String _name = "";
int _id = 0;
int _i = 0;
_lstremovepanels.Clear();
_calc = new clsberechnung();
_calc._initialize(ba);
_name = global._getoriginalshiftname(ba,_shift.startsWith("&") ? _shift.substring((int) (1)) : _shift);
_names = global._mysql._getschichtnamen();
_id = _names.IndexOf((Object)(_name));
_ids = global._mysqlex._tageseintrag_getuniqueids(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),(int) (_fastday+1));
for (_i = 0; _i < _ids.getSize(); _i++) {
_calc._killschicht((int) (_fastday+1),global._date.MonthID,global._date.Year,BA.ObjectToString(_ids.Get(_i)),global._mysqlex._tageseintrag_get(BA.NumberToString(global._date.MonthID),BA.NumberToString(global._date.Year),BA.ObjectToString(_ids.Get(_i))).Schichtname);
}
if (_id>0) { 
_par = new clsberechnung._clsberechnung_createschichten_parameters();
_par.Initialize();
_par.ListeSchichtenID.Initialize();
_par.Tag = (int) (_fastday+1);
_par.Monat = global._date.MonthID;
_par.Jahr = global._date.Year;
_par.BisDatum = global._format(ba,(int) (_fastday+1))+"."+global._format(ba,global._date.MonthID)+"."+BA.NumberToString(global._date.Year);
if (_shift.startsWith("&")) { 
_par.ListeSchichtenID.Add((Object)(BA.NumberToString(_id)+"$"+_chooser._result_beginn+"$"+_chooser._result_ende+"$"+_chooser._result_pause));}
else {
_par.ListeSchichtenID.Add((Object)(BA.NumberToString(_id)));};
_calc._createschichten(_par);
global._setnewdate(ba,_par.Monat,_par.Jahr);
 };
// calendar items that clsberechnung queued go to the device calendar, as after odayedit
if (svcgcal._lstitem.IsInitialized() && svcgcal._lstitem.getSize()>0) { 
Common.StartService(ba,(Object)(svcgcal.getObject()));};
global._widgetrefresh(ba);
_paint();
return "";
}
public String _butprev_click() throws Exception{
global._strudate _d = null;
if (_viewmode==2) { 
_actyear = (int) (_actyear-1);}
else {
_d = dateutils._getlastmonth(ba,global._date.MonthID,global._date.Year);
global._setnewdate(ba,_d.MonthID,_d.Year);
 };
_paint();
return "";
}
public String _butnext_click() throws Exception{
global._strudate _d = null;
if (_viewmode==2) { 
_actyear = (int) (_actyear+1);}
else {
_d = dateutils._getnextmonth(ba,global._date.MonthID,global._date.Year);
global._setnewdate(ba,_d.MonthID,_d.Year);
 };
_paint();
return "";
}
/**
 * The left menu: views, display options and the main menu, built by clslayout.
 */
public String _butmenu_click() throws Exception{
List _symbols = null;
int _i = 0;
if (_ismenushow) { 
return _closesubmenu();};
_lstmenu.Initialize();
_lstmenu.Add((Object)("$"+global._gettranslate(ba,"oMain","TEXT_ANSICHT")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_LISTE")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_MONAT")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_JAHRESANSICHT")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_SCHICHTFARBEN")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_INFOFENSTER")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_FERIEN")));
_lstmenu.Add((Object)(global._gettranslate(ba,"oMain","TEXT_HAUPTMENUE")));
// the interval planner (ointerval) and, in the year view, its statistics page (ostatistik)
_lstmenu.Add((Object)(global._gettranslate(ba,"xTagesansicht","TEXT_INTERVAL")));
if (_viewmode==2) { 
_lstmenu.Add((Object)(global._gettranslate(ba,"oResults","TEXT_FILTER_W\u00c4HLEN")));
_lstmenu.Add((Object)(global._gettranslate(ba,"clsHelperYearfield","TEXT_TITEL")));};
// Not initialized: clslayout ticks each row itself through _checksymbol.
_symbols = new List();
_panmenu = new PanelWrapper();
_panmenu.Initialize(ba,"");
_panmenu.setColor(Common.Colors.White);
_tmpact.AddView((android.view.View)(_panmenu.getObject()),(int) (0),_pantop.getHeight(),Common.PerXToCurrent(80f,ba),(int) (_tmpact.getHeight()-_pantop.getHeight()));
// clslayout keeps the widest row and its rows from the last menu; without a fresh start each menu
// came out wider until its entries lay left of the screen.
_lay._initialize(ba);
_lay._getmainpanel1(_panmenu,this,_lstmenu,_symbols);
_ismenushow = Common.True;
return "";
}
public String _closesubmenu() throws Exception{
if (_panmenu.IsInitialized()) { 
_panmenu.RemoveView();};
_ismenushow = Common.False;
return "";
}
public String _menupanel_click(String _entry) throws Exception{
int _mode = 0;
_closesubmenu();
_app = global._mysql._getappsettings();
_mode = _lstmenu.IndexOf((Object)(_entry))-1;
switch (_mode) {
case 0:
case 1:
case 2:
_viewmode = _mode;
_app.LastListviewMode = BA.NumberToString(_mode);
break;
case 3:
_app.TageSchichtfarben = Common.Not(_app.TageSchichtfarben);
break;
case 4:
_app.ShowInfoInCalendar = (int) (1-_app.ShowInfoInCalendar);
break;
case 5:
_app.FerienAnzeigen = Common.Not(_app.FerienAnzeigen);
break;
case 6:
Common.StartActivity(ba,(Object)(mnumain.getObject()));
return "";
case 7:
Common.StartActivity(ba,(Object)(ointerval.getObject()));
return "";
case 8:
_yearfield._filter();
return "";
case 9:
Common.StartActivity(ba,(Object)(ostatistik.getObject()));
return "";
}
global._mysql._setappsettings(_app);
_paint();
return "";
}
public String _showhidecontrols(boolean _show) throws Exception{
_pantop.setVisible(_show);
_panview.setVisible(_show);
return "";
}
public String _filterclicked(String _tag) throws Exception{
_yearfield._filterclicked(_tag);
return "";
}
// The day view's controls raise these on main, which hands them here.
public String _click_dayrule(String _tag) throws Exception{
return _dayview._click_dayrule(_tag);
}
public String _chkkeinepause_changed(clsinterface _sender) throws Exception{
return _dayview._chkkeinepause_changed(_sender);
}
public String _chooseshift_changed() throws Exception{
return _dayview._chooseshift_changed();
}
public String _pansubtime_click() throws Exception{
return _dayview._pansubtime_click();
}
/** No view of the first commit tells what raises panSwitch_Changed; nothing is handed on. */
public String _panswitch_changed() throws Exception{
return "";
}
public String _subitemchanged_changed() throws Exception{
return _dayview._subitemchanged_changed();
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
