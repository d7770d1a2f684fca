/*
 * Builds two kinds of panel UI on the B4A runtime: a menu of tappable rows (with titles, separator
 * lines, check-mark symbols, sub panels and arrows) and an info panel that lays out one month's
 * clscalculate result, plus an overlay for picking an image from the asset files. _getmainpanel1
 * or _createleftmenu build the menu, sharing _mptop, _countpanels and _widthest while rows are
 * stacked, then stretch every row to the widest one. The info panel runs _infopanel_create, then
 * _infopanel_format or _infopanel_visible, which fetch a cached result through _getres and fill
 * two areas set by _setlposition. Touch and click handlers map a row's tag back to a name in
 * _mynames and pass it to clsmain. _initialize must run first, because it loads the translated
 * strings that the builders and _checksymbol compare against.
 */
package velveto.Verdienstplaner;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

public class clslayout extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by all instances; filled on the first innerInitialize and reused
	 * afterwards.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
public clsmonthdata _month = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
/**
 * Y position where the next menu row goes; each title, line and item moves it down.
 */
public int _mptop = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Running index given to titles and items; because titles also count, an item's tag equals its
 * position in _mynames.
 */
public int _countpanels = 0;
/**
 * Right edge of the widest label seen so far; every row is stretched to this width once the menu
 * is finished.
 */
public int _widthest = 0;
public clsmain _clsm = null;
public anywheresoftware.b4a.objects.collections.List _mynames = null;
public anywheresoftware.b4a.objects.PanelWrapper _subpanel = null;
public int _mysubtop = 0;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public String _current = "";
public boolean _issubfolder = false;
public String _phrase = "";
public int _mysearchdeep = 0;
public boolean _lefthandside = false;
public int _abstandelemente = 0;
/**
 * Title labels, row panels and arrow panels collected while building, so their width or left edge
 * can be set after _widthest is final.
 */
public anywheresoftware.b4a.objects.collections.List _lstlabels = null;
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
public anywheresoftware.b4a.objects.collections.List _lstarrows = null;
/**
 * _ltop, _lleft, _lwidth and _lheight form the rectangle of the info area being filled next, set
 * by _setlposition.
 */
public int _ltop = 0;
public int _lleft = 0;
public int _lwidth = 0;
public int _lheight = 0;
/**
 * Cached calculation result; _getres only recomputes while its IsInitialized flag is false.
 */
public velveto.Verdienstplaner.clscalculate._strucresult _res = null;
public clscalculate _clscalc = null;
public int _standardfontsize = 0;
public int _standardfontcolor = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollmisc = null;
/**
 * Frame stroke width and frame inset, set to 3dip and 1dip in _class_globals.
 */
public int _linewidth = 0;
public int _empty = 0;
public String _strtage = "";
public String _strtag = "";
public String _strarbeitstage = "";
public String _strarbeitsstunden = "";
public String _strgeschafft = "";
public String _strsamstage = "";
public String _strsonntage = "";
public String _strtagefrei = "";
public String _text_monat = "";
public String _text_list = "";
public String _text_jahr = "";
/**
 * Labels reused across redraws of the misc area; _last_label_pool_id is the next one to hand out
 * and is reset to 0 at the start of _addschichttoinfo.
 */
public anywheresoftware.b4a.objects.collections.List _lstlabelpool = null;
public int _last_label_pool_id = 0;
public String _text_urlaub_resturlaub = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblnextshift = null;
public boolean _showarrow = false;
/**
 * Sub panels from _createpanelwithsub, in creation order; _createleftmenu finds one by the index
 * stored in a main row's tag.
 */
public anywheresoftware.b4a.objects.collections.List _lstsubpanels = null;
public anywheresoftware.b4a.objects.collections.List _lstmainpanelnames = null;
public int _mytopsubpanel = 0;
public boolean _newview = false;
public boolean _showyearlist = false;
public int[] _colsbuttons = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton = null;
/**
 * Callback target and sub-name prefix for the image picker; _picchoose_click appends "_Icon" or
 * "_Schraffur" depending on _isschraffur.
 */
public Object _myreturnobj = null;
public String _myreturnfunc = "";
public anywheresoftware.b4a.objects.PanelWrapper _mypanicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _paniconwhite = null;
public boolean _isschraffur = false;
public anywheresoftware.b4a.objects.collections.Map _mapschichtlist = null;
/**
 * Weekend and holiday counts from the calculator, read with keys such as "WorkSamstag" and
 * "CountSamstag".
 */
public anywheresoftware.b4a.objects.collections.Map _countweekends = null;
public int _intuberstundensollminuten = 0;
public int _intzeitkontosollminuten = 0;
/**
 * Every result and calculator produced by _getres is appended to these two lists.
 */
public anywheresoftware.b4a.objects.collections.List _lstres = null;
public anywheresoftware.b4a.objects.collections.List _lstcalc = null;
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
	 * Creates the BA context only once per instance and loads the sub table only once per class,
	 * since htSubs is static. Then it runs the field defaults in _class_globals, directly through
	 * reflection when BA reports shell mode, or through the class_globals event otherwise.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "velveto.Verdienstplaner.clslayout");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", clslayout.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

/**
 * Fills the misc area with a heading, a gray line and the _scrollmisc scroll view, then stacks
 * labels inside it, each placed at _lasttop and moving _lasttop to its own bottom. Work-day,
 * hours, overtime, time-account, worked-so-far and free-day lines appear only when _res.TageC is
 * above 0; a vacation line appears when a vacation setting exists; weekend and holiday counts and
 * the next shift follow for months with work days. It reads _res, _countweekends and the
 * target-minute fields, so _getres must have run first.
 */
public String  _addschichttoinfo() throws Exception{
LabelWrapper _lblmisc = null;
int _tages = 0;
String _tageh = "";
LabelWrapper _lblstd = null;
String _stundenstr = "";
String _sstmp = "";
int _lasttop = 0;
LabelWrapper _lblth = null;
clssql._struueberstunden _mysuob = null;
clssql._struzeitkonto _myzkob = null;
LabelWrapper _lblufr = null;
LabelWrapper _lblzeitkonto = null;
PanelWrapper _lblline = null;
clssql._struurlaub _urlaubsstage = null;
int _resturlaubzahl = 0;
String _resturlaub = "";
String _resttext = "";
LabelWrapper _lblur = null;
Map _mp = null;
LabelWrapper _lblsamstage = null;
String _anzahl = "";
String _gearbeitet = "";
LabelWrapper _lblgearbeitet = null;
LabelWrapper _lblfrei = null;
LabelWrapper _lblsonntag = null;
LabelWrapper _lblfeiertag = null;
int _feiertagscount = 0;
int _feiertageven = 0;
String _str = "";
// Resetting the pool index makes this redraw reuse the labels of the previous one, in the same
// order, before any new label is created.
_last_label_pool_id = 0;
_lblmisc = _getlabelfrompool();
_tages = _res.TageC;
_tageh = _strtage;
_mp = _countweekends;
// The heading starts 8% high and is shrunk to its measured text height; the line and the scroll
// view are placed from that measured bottom.
_mainpanel.AddView(_lblmisc.getObject(),_lleft,(int) (_ltop+_linewidth),_lwidth,Common.PerYToCurrent((float) (8),ba));
_lblmisc.setText(BA.ObjectToCharSequence(global._gettranslate(ba,"oMain","TEXT_VERSCHIEDENES")));
_lblmisc.setTextSize((float) (_standardfontsize));
_lblmisc.setTextColor(_standardfontcolor);
_lblmisc.setHeight(_strutil.MeasureMultilineTextHeight(_lblmisc.getObject(),BA.ObjectToCharSequence(_lblmisc.getText())));
_lblline = new PanelWrapper();
_lblline.Initialize(ba,"");
_mainpanel.AddView(_lblline.getObject(),_lleft,(int) (_lblmisc.getTop()+_lblmisc.getHeight()),_lwidth,Common.DipToCurrent((int) (1)));
_lblline.setColor(Colors.LightGray);
// On later redraws the same scroll view is cleared instead of recreated; when reached through
// _infopanel_visible, the main panel's RemoveAllViews has already detached it, so it can be added
// again.
if (_scrollmisc.IsInitialized()==false) {
_scrollmisc.Initialize(ba,Common.DipToCurrent((int) (10)));
}else {
_scrollmisc.getPanel().RemoveAllViews();
}
// The scroll view gets the area height minus the heading and line heights.
_mainpanel.AddView(_scrollmisc.getObject(),_lleft,(int) (_lblline.getTop()+_lblline.getHeight()),_lwidth,(int) (_lheight-_lblmisc.getHeight()-_lblline.getHeight()));
if (_tages>0) {
_lblth = _getlabelfrompool();
// Each label starts 1% of the screen high; _formatlabel then sets its real height from the
// measured text.
_scrollmisc.getPanel().AddView(_lblth.getObject(),(int) (0),(int) (0),_lwidth,Common.PerYToCurrent((float) (1),ba));
// Exactly one work day uses the singular day text.
if (_tages==1) {
_tageh = _strtag;}
_formatlabel(_lblth,_strarbeitstage+": "+BA.NumberToString(_tages)+" "+_tageh);
_lasttop = (int) (_lblth.getTop()+_lblth.getHeight());
_lblstd = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblstd.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
// Minutes become decimal hours and then hour-minute text: 450 min gives 7.5, then "7,50", then "7
// h 30 min (7,50)"; 480 min gives "8,00", so the parenthesis is dropped and only "8 h" is shown.
_sstmp = _formatvalue(BA.NumberToString(_res.MinutenGesamt/(double)60));
_stundenstr = _converttohourtime(_sstmp);
if (_sstmp.indexOf(",00")>-1) {
_sstmp = "";
}else {
_sstmp = " ("+_sstmp+")";
}
_formatlabel(_lblstd,_strarbeitsstunden+": \n"+_stundenstr+_sstmp);
_lasttop = (int) (_lblstd.getTop()+_lblstd.getHeight());
// Overtime and time-account lines are built only when main._isvpversion is set, the feature is
// enabled and its stored target does not start with "x".
if (main._isvpversion) {
_mysuob = global._mysql._getueberstunden();
if (_mysuob.Enabled) {
if (_mysuob.StundenMin.startsWith("x")==false) {
_lblufr = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblufr.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
// Both sides show hours with two decimals, e.g. 90 overtime minutes against a 600-minute target
// gives "1,50h / 10,00h".
_str = _formatvalue(BA.NumberToString(_res.Uberstunden/(double)60))+"h / "+_formatvalue(BA.NumberToString(_intuberstundensollminuten/(double)60))+"h";
_formatlabel(_lblufr,global._gettranslate(ba,"oUberstunden","TEXT_IST_SOLL")+" : \n"+_str);
_lasttop = (int) (_lblufr.getTop()+_lblufr.getHeight());
}
}
_myzkob = global._mysql._getzeitkonto();
if (_myzkob.Enabled) {
if (_myzkob.Sollstunden.startsWith("x")==false) {
// The time-account line is skipped while KernzeitActiv is set.
if (_myzkob.KernzeitActiv==false) {
_lblzeitkonto = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblzeitkonto.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
// The int cast covers IST minus shift payment minus target before the division by 60, so the
// balance is whole minutes shown as hours; e.g. IST 5000, payment 200 and target 4500 give 300
// min, shown as "5,00h".
_str = _formatvalue(BA.NumberToString((int) (_res.ZeitkontoIST-_res.ZeitkontoSchichtZahlung-Double.parseDouble(_clscalc._zeitkonto_sollminuten))/(double)60))+"h / "+_formatvalue(BA.NumberToString(_intzeitkontosollminuten/(double)60))+"h";
_formatlabel(_lblzeitkonto,global._gettranslate(ba,"oZeitkonto","TEXT_IST_SOLL")+" : \n"+_str);
_lasttop = (int) (_lblzeitkonto.getTop()+_lblzeitkonto.getHeight());
}
}
}
}
// Worked-so-far time uses the same hour-minute and decimal formatting as the total hours line.
if (_res.WorktimeToYet>0) {
_lblgearbeitet = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblgearbeitet.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_anzahl = _formatvalue(BA.NumberToString(_res.WorktimeToYet/(double)60));
_gearbeitet = _converttohourtime(_anzahl);
if (_anzahl.indexOf(",00")>-1) {
_anzahl = "";
}else {
_anzahl = " ("+_anzahl+")";
}
_formatlabel(_lblgearbeitet,_strgeschafft+": "+_gearbeitet+_anzahl);
_lasttop = (int) (_lblgearbeitet.getTop()+_lblgearbeitet.getHeight());
}
_lblfrei = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblfrei.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblfrei,_strtagefrei+": "+BA.NumberToString(_res.TageFrei));
_lasttop = (int) (_lblfrei.getTop()+_lblfrei.getHeight());
}else {
// Without work days nothing above is added, so the vacation line starts at the top of the scroll
// panel.
_lasttop = 0;
}
_urlaubsstage = global._geturlaubsetting(ba);
_resturlaubzahl = global._mysql._calcurlaubdays(BA.NumberToString(global._date.Year));
// -999 means no vacation days could be calculated
if (_urlaubsstage.IsCreated && _resturlaubzahl!=-999) {
// Shows taken/remaining days, e.g. 3 taken and 27 left gives "<text> : 3/27"; with none taken it
// switches to the TEXT_RESTURLAUB wording followed by the day suffix.
_resturlaub = _text_urlaub_resturlaub+" : "+BA.NumberToString(_res.Urlaubstage)+"/"+BA.NumberToString(_resturlaubzahl);
if (_res.Urlaubstage==0) {
_resttext = global._gettranslate(ba,"oResults","TEXT_RESTURLAUB");
_resturlaub = _resttext+" : "+BA.NumberToString(_resturlaubzahl)+" "+global._gettranslate(ba,"oResults","TEXT_TAGE");
}
_lblur = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblur.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblur,_resturlaub);
_lasttop = (int) (_lblur.getTop()+_lblur.getHeight());
// The inner panel height follows the last label plus 1% so the scroll view can reach it; it is set
// again after each later group.
_scrollmisc.getPanel().setHeight((int) (_lasttop+Common.PerYToCurrent((float) (1),ba)));
}
if (_res.TageC>0) {
// Weekend counts come from _countweekends as worked/total, e.g. WorkSamstag 2 and CountSamstag 4
// give "2/4" after the Saturday text.
_anzahl = _strsamstage+": "+BA.ObjectToString(_mp.Get((Object)("WorkSamstag")))+"/"+BA.ObjectToString(_mp.Get((Object)("CountSamstag")));
_lblsamstage = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblsamstage.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblsamstage,_anzahl);
_lasttop = (int) (_lblsamstage.getTop()+_lblsamstage.getHeight());
_anzahl = _strsonntage+": "+BA.ObjectToString(_mp.Get((Object)("WorkSonntag")))+"/"+BA.ObjectToString(_mp.Get((Object)("CountSonntag")));
_lblsonntag = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblsonntag.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblsonntag,_anzahl);
_lasttop = (int) (_lblsonntag.getTop()+_lblsonntag.getHeight());
_scrollmisc.getPanel().setHeight((int) (_lasttop+Common.PerYToCurrent((float) (1),ba)));
// Holiday counts are read as numbers and shown the same worked/total way.
_feiertageven = (int) (BA.ObjectToNumber(_mp.Get((Object)("WorkFeiertag"))));
_feiertagscount = (int) (BA.ObjectToNumber(_mp.Get((Object)("CountFeiertag"))));
_anzahl = global._gettranslate(ba,"mnuMain","TEXT_FEIERTAGE")+": "+BA.NumberToString(_feiertageven)+"/"+BA.NumberToString(_feiertagscount);
_lblfeiertag = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblfeiertag.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblfeiertag,_anzahl);
_lasttop = (int) (_lblfeiertag.getTop()+_lblfeiertag.getHeight());
_scrollmisc.getPanel().setHeight((int) (_lasttop+Common.PerYToCurrent((float) (1),ba)));
// the next shift is only shown for the current month
if (global._date.MonthID==DateTime.GetMonth(DateTime.getNow())) {
if (global._date.Year==DateTime.GetYear(DateTime.getNow())) {
// The next-shift label is added empty and positioned first, because _updatenextshift fills it or
// hides it and sizes the scroll panel from its top.
_lblnextshift = _getlabelfrompool();
_scrollmisc.getPanel().AddView(_lblnextshift.getObject(),(int) (0),_lasttop,_lwidth,Common.PerYToCurrent((float) (1),ba));
_formatlabel(_lblnextshift,"");
_updatenextshift();
_lasttop = (int) (_lblnextshift.getTop()+_lblnextshift.getHeight());
}
}
_scrollmisc.getPanel().setHeight((int) (_lasttop+Common.PerYToCurrent((float) (1),ba)));
}
return "";
}
/**
 * Returns the file name of the green check asset when the menu text matches a translated option
 * that is currently active, and "" otherwise. The list, month and year entries compare
 * _clsm._viewmode with 0, 1 and 2; the shift-colour and holiday entries follow the app settings
 * flags; the info-window entry is marked only when ShowInfoInCalendar equals 1.
 */
public String  _checksymbol(String _strtext) throws Exception{
clssql._struappsettings _app = null;
String _stext = "";
_app = _clsm._app;
_stext = modlayout._texture_green_ok_small;
switch (BA.switchObjectToInt(_strtext,_text_list,_text_monat,_text_jahr,global._gettranslate(ba,"oMain","TEXT_SCHICHTFARBEN"),global._gettranslate(ba,"oMain","TEXT_INFOFENSTER"),global._gettranslate(ba,"oMain","TEXT_FERIEN"))) {
case 0: {
if (_clsm._viewmode==0) {
return _stext;}
break; }
case 1: {
if (_clsm._viewmode==1) {
return _stext;}
break; }
case 2: {
if (_clsm._viewmode==2) {
return _stext;}
break; }
case 3: {
if (_app.TageSchichtfarben) {
return _stext;}
break; }
case 4: {
// Index 0 of this inner switch means ShowInfoInCalendar is 1; any other value returns "" at once.
switch (BA.switchObjectToInt(_app.ShowInfoInCalendar,(int) (1))) {
case 0: {
return _stext; }
default: {
return ""; }
}
}
case 5: {
if (_app.FerienAnzeigen) {
return _stext;}
break; }
default: {
break; }
}
return "";
}
/**
 * Resets every field to its default; innerInitialize runs it, so calling _initialize again drops
 * the menu lists, the label pool and the cached result.
 */
public String  _class_globals() throws Exception{
_month = new clsmonthdata();
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mptop = 0;
_can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_countpanels = 0;
_widthest = 0;
_clsm = new clsmain();
_mynames = new anywheresoftware.b4a.objects.collections.List();
_subpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mysubtop = 0;
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_current = File.getDirRootExternal();
_issubfolder = true;
_phrase = ".png|.jpg|.jpeg";
_mysearchdeep = (int) (1);
_lefthandside = false;
_abstandelemente = (int) (0);
_lstlabels = new anywheresoftware.b4a.objects.collections.List();
_lstpanels = new anywheresoftware.b4a.objects.collections.List();
_lstarrows = new anywheresoftware.b4a.objects.collections.List();
_ltop = 0;
_lleft = 0;
_lwidth = 0;
_lheight = 0;
_res = new clscalculate._strucresult();
_clscalc = new clscalculate();
_standardfontsize = 0;
_standardfontcolor = 0;
_scrollpanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollmisc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Sizes are converted from dip to pixels for the current screen.
_linewidth = Common.DipToCurrent((int) (3));
_empty = Common.DipToCurrent((int) (1));
_strtage = "";
_strtag = "";
_strarbeitstage = "";
_strarbeitsstunden = "";
_strgeschafft = "";
_strsamstage = "";
_strsonntage = "";
_strtagefrei = "";
_text_monat = "";
_text_list = "";
_text_jahr = "";
_lstlabelpool = new anywheresoftware.b4a.objects.collections.List();
_last_label_pool_id = 0;
_text_urlaub_resturlaub = "";
_lblnextshift = new anywheresoftware.b4a.objects.LabelWrapper();
_showarrow = false;
_lstsubpanels = new anywheresoftware.b4a.objects.collections.List();
_lstmainpanelnames = new anywheresoftware.b4a.objects.collections.List();
_mytopsubpanel = 0;
_newview = false;
_showyearlist = false;
// Two identical white stops make the gradient a flat white background with square corners, used
// behind menu rows.
_colsbuttons = new int[(int) (2)];
_colsbuttons[(int) (0)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colsbuttons[(int) (1)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_gdbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttons);
_gdbutton.setCornerRadius((float) (0));
_myreturnobj = new Object();
_myreturnfunc = "";
_mypanicon = new anywheresoftware.b4a.objects.PanelWrapper();
_paniconwhite = new anywheresoftware.b4a.objects.PanelWrapper();
_isschraffur = false;
_mapschichtlist = new anywheresoftware.b4a.objects.collections.Map();
_countweekends = new anywheresoftware.b4a.objects.collections.Map();
_intuberstundensollminuten = (int) (0);
_intzeitkontosollminuten = (int) (0);
_lstres = new anywheresoftware.b4a.objects.collections.List();
_lstcalc = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Turns a decimal-hour string, as made by _formatvalue, into "H h" or "H h MM min". The digits
 * after the separator are read as hundredths of an hour, and times 0.6 gives minutes: "7,50" gives
 * 30, so "7 h 30 min"; "7,05" gives 3, so "7 h 03 min"; "8,00" gives "8 h". The input needs a
 * comma or point, since both substrings are cut at its position.
 */
public String  _converttohourtime(String _number) throws Exception{
String _val = "";
int _pos1 = 0;
String _str1 = "";
String _str2 = "";
String _tmp = "";
int _iround = 0;
// Comma and point are both accepted by turning the comma into a point first.
_val = _number.replace(",",".");
_pos1 = _val.indexOf(".");
_str1 = _val.substring((int) (0),_pos1);
_str2 = _val.substring((int) (_pos1+1),_val.length());
if (_str2.equals("00")) {
_val = _str1+" h";
}
if (_str2.equals("00")==false) {
// decimal hours to minutes
_tmp = BA.NumberToString(Double.parseDouble(_str2)*0.6);
// Rounded to the nearest whole minute, e.g. "33" gives 19.8 and then 20.
_iround = (int) (Double.parseDouble(BA.NumberToString(Common.Round(Double.parseDouble(_tmp)))));
_val = _str1+" h "+_format(_iround)+" min";
}
return _val;
}
/**
 * Turns the given panel into a full-screen overlay of black at alpha 150, remembers where to
 * report the choice, and fills it with the images whose asset names start with the given prefix;
 * _picchoose_click later calls the sub named _func plus "_Icon".
 */
public String  _createiconchoose(Object _obj,String _func,PanelWrapper _pan) throws Exception{
_myreturnfunc = _func;
_myreturnobj = _obj;
_pan.setTop((int) (0));
_pan.setHeight(Common.PerYToCurrent((float) (100),ba));
_pan.setWidth(Common.PerXToCurrent((float) (100),ba));
_pan.setLeft((int) (0));
_pan.setColor(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_mypanicon = _pan;
// Clearing the flag routes the pick to the "_Icon" callback instead of "_Schraffur".
_isschraffur = false;
_createiconsubpanel("14891");
return "";
}
/**
 * Builds a rounded white panel on _mypanicon with a scroll view of thumbnails, one "picChoose"
 * panel per asset file starting with _prefix, each tagged with its file name. Thumbnails fill rows
 * left to right and wrap once a row passes 90% of the white panel's width; afterwards the panel is
 * resized to the content, capped at 90% of screen height, and centered.
 */
public String  _createiconsubpanel(String _prefix) throws Exception{
List _mylst = null;
int _itemwidth = 0;
int _itemheight = 0;
int[] _cols = null;
GradientDrawable _gd = null;
int _leftdt = 0;
int _picwidth = 0;
int _picheight = 0;
ScrollViewWrapper _scroll = null;
int _lastright = 0;
BA.IterableList _files = null;
int _lastbottom = 0;
int _left_l = 0;
String _myfile = "";
PanelWrapper _p = null;
PanelWrapper _mypic = null;
int _totalheight = 0;
_mylst = new List();
_itemwidth = modlayout._convertdefaultvaluex(ba,Common.PerXToCurrent((float) (80),ba),Common.PerXToCurrent((float) (60),ba));
_itemheight = modlayout._convertdefaultvaluex(ba,Common.PerYToCurrent((float) (40),ba),Common.PerYToCurrent((float) (60),ba));
_cols = new int[(int) (2)];
_cols[(int) (0)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_cols[(int) (1)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols);
_gd.setCornerRadius((float) (15));
_leftdt = Common.PerXToCurrent((float) (2),ba);
_picwidth = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (12),ba),Common.PerXToCurrent((float) (8),ba));
_picheight = modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (8),ba),Common.PerYToCurrent((float) (12),ba));
_scroll = new ScrollViewWrapper();
_lastright = 0;
_scroll.Initialize(ba,Common.DipToCurrent((int) (1)));
_paniconwhite.Initialize(ba,"MyPan");
// The white panel gets a provisional size so the scroll view can take its width for the wrap test;
// its height, width and position are set again after the loop.
_mypanicon.AddView(_paniconwhite.getObject(),(int) ((Common.PerXToCurrent((float) (100),ba)-_itemwidth)/(double)2),Common.PerYToCurrent((float) (10),ba),_itemwidth,_itemheight);
_paniconwhite.AddView(_scroll.getObject(),(int) (0),(int) (0),_paniconwhite.getWidth(),_paniconwhite.getHeight());
_mylst.Initialize();
_files = File.ListFiles(File.getDirAssets());
_lastbottom = Common.PerYToCurrent((float) (2),ba);
_left_l = _leftdt;
for (int _index = 0; _index < _files.getSize(); _index++) {
_myfile = BA.ObjectToString(_files.Get(_index));
// Files without the prefix are skipped only if their name starts with a digit; the first one that
// does not ends the loop, so prefixed files listed after it are not shown.
if (_myfile.startsWith(_prefix)==false) {
if (Common.IsNumber(_myfile.substring((int) (0),(int) (1)))==false) {
break;
}
}else {
_p = new PanelWrapper();
_p.Initialize(ba,"picChoose");
_mypic = new PanelWrapper();
_mypic.Initialize(ba,"");
_p.setTag((Object)(_myfile));
_scroll.getPanel().AddView(_p.getObject(),_left_l,_lastbottom,_picwidth,_picheight);
_p.AddView(_mypic.getObject(),(int) (0),(int) (0),_picwidth,_picheight);
// LoadBitmapSample decodes each image at about the thumbnail size rather than at full resolution.
_mypic.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),_myfile,_picwidth,_picheight).getObject());
// start a new row once 90% of the panel width is used
if ((_p.getLeft()+_p.getWidth())>(_paniconwhite.getWidth()/(double)100*90)) {
// Example: with a white panel 800 px wide the limit is 720, so an item ending at 730 makes the
// next one start a new row 1% below, at the left margin.
_lastbottom = (int) (_p.getTop()+_p.getHeight()+Common.PerYToCurrent((float) (1),ba));
// _lastright is set only on a wrap, so the final width comes from the last row that wrapped; with
// too few items to fill one row it stays 0.
_lastright = (int) (_p.getLeft()+_p.getWidth());
_left_l = _leftdt;
}else {
_left_l = (int) (_p.getLeft()+_p.getWidth()+Common.PerXToCurrent((float) (1),ba));
}
}
}
// Height covers the last row plus 1%; taller content scrolls inside a panel held to 90% of the
// screen.
_totalheight = (int) (_lastbottom+_picheight+Common.PerYToCurrent((float) (1),ba));
if (_totalheight>Common.PerYToCurrent((float) (90),ba)) {
_paniconwhite.setHeight(Common.PerYToCurrent((float) (90),ba));
}else {
_paniconwhite.setHeight(_totalheight);
}
_scroll.setHeight(_paniconwhite.getHeight());
_scroll.getPanel().setHeight(_totalheight);
// Top is the screen middle minus half the panel height; left is centered the same way once the
// width is set.
_paniconwhite.setTop((int) (Common.PerYToCurrent((float) (50),ba)-_paniconwhite.getHeight()/(double)2));
_paniconwhite.setWidth((int) (_lastright+_leftdt));
_paniconwhite.setLeft((int) (Common.PerXToCurrent((float) (50),ba)-_paniconwhite.getWidth()/(double)2));
_paniconwhite.setBackground(_gd.getObject());
return "";
}
/**
 * Builds the menu for the case where _lefthandside and _newview are both set. With _showyearlist
 * the view entry gets month, list and year sub rows plus a filter item; otherwise a title and two
 * main entries without sub panels. Then each collected row panel narrower than _widthest is
 * widened by a margin and its sub panel moved beside it, and every row gets a right arrow and gray
 * left, bottom and right border strips.
 */
public String  _createleftmenu() throws Exception{
String _strmonat = "";
String _strerweitert = "";
String _strfilterwaehlen = "";
List _mylst = null;
List _myframes = null;
List _ow = null;
List _ot = null;
PanelWrapper _mprec = null;
int _minsize = 0;
String[] _dd = null;
PanelWrapper _mypanel = null;
PanelWrapper _pan = null;
int _arrowheight = 0;
PanelWrapper _p = null;
int _pwidth = 0;
int _pheight = 0;
int _p2p = 0;
int _color = 0;
_strmonat = global._gettranslate(ba,"oMain","TEXT_ANSICHT");
global._gettranslate(ba,"oResults","TEXT_FILTER");
_strerweitert = global._gettranslate(ba,"xTermin","TEXT_ERWEITERT");
_strfilterwaehlen = global._gettranslate(ba,"oResults","TEXT_FILTER_W\u00c4HLEN");
// The sub entries are the three translated view names joined with "|" and split again.
_mylst = Common.ArrayToList(Regex.Split("\\|",_text_monat+"|"+_text_list+"|"+_text_jahr));
_myframes = Common.ArrayToList(Regex.Split("\\|","Schichtfarben|Infofenster|Frei anzeigen|Ferien|Termine"));
_mainpanel.setWidth(Common.PerXToCurrent((float) (100),ba));
_mainpanel.setHeight(Common.PerYToCurrent((float) (100),ba));
if (_showyearlist) {
_createpanelwithsub(_strmonat,_mylst);
_createpanelitem(_strfilterwaehlen,"");
}else {
_createtitle("Anzeige");
// Wrapping a null list leaves IsInitialized false, so _createpanelwithsub adds the main row
// without any sub panel.
_ow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) Common.Null);
_createpanelwithsub(_strmonat,_ow);
_ot = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) Common.Null);
_createpanelwithsub(_strerweitert,_ot);
}
_mprec = new PanelWrapper();
final BA.IterableList group7 = _lstpanels;
final int groupLen7 = group7.getSize();
for (int index7 = 0; index7 < groupLen7;index7++){
_mprec.setObject((ViewGroup)(group7.Get(index7)));
_minsize = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (2),ba),Common.PerYToCurrent((float) (2),ba));
if (_mprec.getWidth()<_widthest) {
// tag holds "index|name"
_dd = Regex.Split("\\|",BA.ObjectToString(_mprec.getTag()));
// The widened width includes _minsize, the room taken by the arrow added below.
_mprec.setWidth((int) (_widthest+_minsize));
// The index part of the tag picks the sub panel from _lstsubpanels, which is only done once that
// list exists, i.e. after a row with sub entries was built.
if (_lstsubpanels.IsInitialized()) {
_mypanel = new PanelWrapper();
_mypanel.setObject((ViewGroup)(_lstsubpanels.Get((int) (Double.parseDouble(_dd[0])))));
_mypanel.setLeft((int) (_widthest+Common.DipToCurrent((int) (1))));
}
}
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_arrowheight = modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (2),ba),Common.PerYToCurrent((float) (3),ba));
// The arrow sits at the right edge, vertically centered, and is as wide as the _minsize margin.
_mprec.AddView(_pan.getObject(),(int) (_mprec.getWidth()-_minsize),(int) (_mprec.getHeight()/(double)2-_arrowheight/(double)2),_minsize,_arrowheight);
_pan.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"own_pfeil_rechts.png").getObject());
_showarrow = false;
_lstarrows.Add((Object)(_pan.getObject()));
_p = new PanelWrapper();
_pwidth = _mprec.getWidth();
_pheight = _mprec.getHeight();
// Three 1dip gray strips draw the left, bottom and right borders; the top is left open, so stacked
// rows show the bottom border of the row above.
_p2p = Common.DipToCurrent((int) (1));
_color = Colors.LightGray;
_p.Initialize(ba,"");
_p.setColor(_color);
_mprec.AddView(_p.getObject(),(int) (0),(int) (0),_p2p,_pheight);
// Initializing the same wrapper again creates a new view, so the strip added before stays in the
// panel.
_p.Initialize(ba,"");
_p.setColor(_color);
_mprec.AddView(_p.getObject(),(int) (0),(int) (_pheight-_p2p),_pwidth,_p2p);
_p.Initialize(ba,"");
_p.setColor(_color);
_mprec.AddView(_p.getObject(),(int) (_pwidth-_p2p),(int) (0),_p2p,_pheight);
}
return "";
}
/**
 * Adds a 1dip gray separator 80% of the screen wide at _mptop and moves _mptop below it; it does
 * not change _countpanels, so separators take no index in _mynames.
 */
public String  _createline() throws Exception{
PanelWrapper _pnl = null;
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_mainpanel.AddView(_pnl.getObject(),(int) (0),_mptop,Common.PerXToCurrent((float) (80),ba),Common.DipToCurrent((int) (1)));
_pnl.setColor(Colors.LightGray);
_mptop = (int) (_mptop+Common.DipToCurrent((int) (1)));
return "";
}
/**
 * Adds one tappable menu row at _mptop: a panel raising "mpItem" touch events with a label and,
 * when a symbol is known, a "mpItemSymb" button left of the text. The row's tag is _countpanels,
 * which the handlers use as the index into _mynames; the counter, _mptop and the _mainpanel height
 * are then advanced. _widthest grows to the label's right edge so _getmainpanel1 can stretch all
 * rows later.
 */
public String  _createpanelitem(String _text,String _symb) throws Exception{
PanelWrapper _pnl = null;
ButtonWrapper _btnsymb = null;
LabelWrapper _lblmenuitem = null;
int _panindiv = 0;
int _itemwidth = 0;
int _left = 0;
int _hmem = 0;
PanelWrapper _pa = null;
int _xobj = 0;
int _yobj = 0;
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"mpItem");
_btnsymb = new ButtonWrapper();
_btnsymb.Initialize(ba,"mpItemSymb");
_lblmenuitem = new LabelWrapper();
_lblmenuitem.Initialize(ba,"");
_colsbuttons = new int[(int) (2)];
_colsbuttons[(int) (0)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colsbuttons[(int) (1)] = Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_gdbutton = new GradientDrawable();
_gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttons);
_gdbutton.setCornerRadius((float) (0));
_panindiv = modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (9),ba),Common.PerYToCurrent((float) (11),ba));
_itemwidth = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (15),ba),Common.PerXToCurrent((float) (9),ba));
// The label indent is smaller in the new left-hand view.
if (_newview && _lefthandside) {
_itemwidth = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (7),ba),Common.PerXToCurrent((float) (4),ba));
}
if (_symb.equals("")) {
// Without an explicit symbol, _checksymbol supplies the check mark for an active option, or "" for
// none.
_symb = _checksymbol(_text);}
_mainpanel.AddView(_pnl.getObject(),(int) (0),_mptop,Common.PerXToCurrent((float) (70),ba),_panindiv);
_pnl.AddView(_lblmenuitem.getObject(),_itemwidth,Common.PerYToCurrent((float) (1),ba),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (5),ba));
_lblmenuitem.setText(BA.ObjectToCharSequence(_text));
modlayout._setfontcolor(ba,_lblmenuitem,"0301");
modlayout._setfontsize(ba,_lblmenuitem,"q6");
// Width is the text width measured at the label's current font size plus 4% of the screen.
_lblmenuitem.setWidth((int) (_getmeasurewidthsize(_lblmenuitem.getText(),(int) (_lblmenuitem.getTextSize()))+Common.PerXToCurrent((float) (4),ba)));
_lblmenuitem.setHeight(_strutil.MeasureMultilineTextHeight(_lblmenuitem.getObject(),BA.ObjectToCharSequence(_lblmenuitem.getText())));
if (_symb.equals("")==false) {
_left = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (10),ba),Common.PerXToCurrent((float) (6),ba));
_hmem = modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (6),ba),Common.PerYToCurrent((float) (10),ba));
// A row with a symbol takes the symbol height plus 1%, and both button and label are centered on
// it.
_pnl.setHeight((int) (_hmem+Common.PerYToCurrent((float) (1),ba)));
_pnl.AddView(_btnsymb.getObject(),modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (2),ba),Common.PerXToCurrent((float) (1),ba)),(int) (_pnl.getHeight()/(double)2-_hmem/(double)2),_left,_hmem);
_btnsymb.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_symb).getObject());
_lblmenuitem.setTop((int) (_btnsymb.getTop()+_btnsymb.getHeight()/(double)2-_lblmenuitem.getHeight()/(double)2));
if (_lblmenuitem.getLeft()+_lblmenuitem.getWidth()>_widthest) {
_widthest = (int) (_lblmenuitem.getLeft()+_lblmenuitem.getWidth());}
// The button carries its row's index, so a tap on either reaches the same _mynames entry.
_btnsymb.setTag((Object)(_countpanels));
}else {
if (_lblmenuitem.getLeft()+_lblmenuitem.getWidth()>_widthest) {
_widthest = (int) (_lblmenuitem.getLeft()+_lblmenuitem.getWidth());}
// A row without a symbol is stretched to the widest label so far.
_pnl.setWidth((int) (_widthest-_pnl.getLeft()));
}
_lstpanels.Add((Object)(_pnl.getObject()));
// The main panel grows to this row's bottom plus 1% of the screen height scaled by the layout's
// TabletRatio.
_mainpanel.setHeight((int) (_pnl.getTop()+_pnl.getHeight()+Common.PerYToCurrent((float) (1),ba)*Double.parseDouble(modlayout._layout.TabletRatio)));
_lblmenuitem.setTop((int) ((_pnl.getHeight()/(double)2)-_lblmenuitem.getHeight()/(double)2));
_mptop = (int) (_pnl.getTop()+_pnl.getHeight()+_abstandelemente);
// _showarrow is one-shot: it is cleared once the arrow is added, so callers set it before each
// item that needs one.
if (_showarrow) {
_pa = new PanelWrapper();
_pa.Initialize(ba,"");
_xobj = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (3),ba),Common.PerYToCurrent((float) (2),ba));
_yobj = modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (2),ba),Common.PerYToCurrent((float) (3),ba));
_pnl.AddView(_pa.getObject(),(int) (_pnl.getWidth()-_xobj),(int) ((_pnl.getHeight()/(double)2)-_yobj/(double)2),_xobj,_yobj);
_pa.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"own_pfeil_rechts.png").getObject());
_showarrow = false;
_lstarrows.Add((Object)(_pa.getObject()));
}
_pnl.setBackground(_gdbutton.getObject());
_pnl.setTag((Object)(_countpanels));
_countpanels = (int) (_countpanels+1);
return "";
}
/**
 * Adds a main row through _getpanel and, when _sub is initialized, a sub panel to its right
 * holding one _getpanel row per entry, stacked from _mytopsubpanel 0. The sub panel goes into
 * _lstsubpanels and the main row into _lstpanels, keeping the order _createleftmenu uses to pair
 * them.
 */
public String  _createpanelwithsub(String _text,List _sub) throws Exception{
PanelWrapper _p = null;
PanelWrapper _subpanel = null;
int _sz = 0;
int _ii = 0;
String _stext = "";
PanelWrapper _psub = null;
new ButtonWrapper().Initialize(ba,"");
new LabelWrapper().Initialize(ba,"");
_p = _getpanel(_text,_mainpanel,false);
if (_sub.IsInitialized()) {
_mytopsubpanel = (int) (0);
_subpanel = new PanelWrapper();
_subpanel.Initialize(ba,"");
_mainpanel.AddView(_subpanel.getObject(),(int) (_p.getWidth()+Common.DipToCurrent((int) (1))),_p.getTop(),Common.PerXToCurrent((float) (40),ba),Common.PerYToCurrent((float) (50),ba));
_sz = _sub.getSize();
for (_ii = 0; _ii < _sz; _ii++) {
_stext = BA.ObjectToString(_sub.Get(_ii));
_psub = _getpanel(_stext,_subpanel,true);
_mytopsubpanel = (int) (_psub.getTop()+_psub.getHeight());
// Height follows the bottom of the latest sub row, so after the loop it fits all entries.
_subpanel.setHeight((int) (_psub.getHeight()+_psub.getTop()));
}
if (_lstsubpanels.IsInitialized()==false) {
_lstsubpanels.Initialize();}
_lstsubpanels.Add((Object)(_subpanel.getObject()));
}
if (_lstmainpanelnames.IsInitialized()==false) {
_lstmainpanelnames.Initialize();}
if (_lstpanels.IsInitialized()==false) {
_lstpanels.Initialize();}
_lstmainpanelnames.Add((Object)(_text));
_lstpanels.Add((Object)(_p.getObject()));
return "";
}
/**
 * Fills the current area with a shifts heading, a gray line and _scrollpanel, then one label per
 * entry of _mapschichtlist reading "name : count day(s)". Entries with count 0 get no label, and a
 * count of 1 uses the singular text. At the end _ltop moves below the area by its height plus 2%.
 */
public String  _createschichten() throws Exception{
PanelWrapper _pnl = null;
LabelWrapper _lblheader = null;
Map _mp = null;
PanelWrapper _pnlline = null;
int _anzahl = 0;
int _top = 0;
String _key = "";
LabelWrapper _lbl = null;
String _xtage = "";
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_lblheader = new LabelWrapper();
_lblheader.Initialize(ba,"");
_mp = _mapschichtlist;
// The day words are reloaded here, so they follow the current translation even if _initialize ran
// earlier.
_strtage = global._gettranslate(ba,"Setting","SETT_TAGE");
_strtag = global._gettranslate(ba,"Setting","SETT_TAG");
_mainpanel.AddView(_lblheader.getObject(),_lleft,(int) (_ltop+_linewidth+Common.DipToCurrent((int) (1))),_lwidth,Common.PerYToCurrent((float) (4),ba));
_lblheader.setText(BA.ObjectToCharSequence(global._gettranslate(ba,"xTagesansicht","TEXT_SCHICHTEN")));
_lblheader.setTextSize((float) (_standardfontsize));
_lblheader.setTextColor(_standardfontcolor);
_lblheader.setHeight(_strutil.MeasureMultilineTextHeight(_lblheader.getObject(),BA.ObjectToCharSequence(_lblheader.getText())));
_pnlline = new PanelWrapper();
_pnlline.Initialize(ba,"");
_mainpanel.AddView(_pnlline.getObject(),_lleft,(int) (_lblheader.getTop()+_lblheader.getHeight()),_lwidth,Common.DipToCurrent((int) (1)));
_pnlline.setColor(Colors.LightGray);
// On later runs the old content is cleared and the scroll view detached from its parent, so it can
// be added to the main panel again.
if (_scrollpanel.IsInitialized()==false) {
_scrollpanel.Initialize(ba,Common.DipToCurrent((int) (1000)));
}else {
_scrollpanel.getPanel().RemoveAllViews();
_scrollpanel.RemoveView();
}
_mainpanel.AddView(_scrollpanel.getObject(),_lleft,(int) (_pnlline.getTop()+_pnlline.getHeight()),_lwidth,(int) (_lheight-_lblheader.getTop()-_lblheader.getHeight()));
_top = (int) (0);
for (int _j = 0; _j <= _mp.getSize()-1; _j++) {
_anzahl = (int) (BA.ObjectToNumber(_mp.GetValueAt(_j)));
// Keys go through global._convertshiftname before display.
_key = global._convertshiftname(ba,BA.ObjectToString(_mp.GetKeyAt(_j)));
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_xtage = _strtage;
if (_anzahl!=0) {
if (_anzahl==1) {
_xtage = _strtag;}
_scrollpanel.getPanel().AddView(_lbl.getObject(),(int) (0),_top,_scrollpanel.getWidth(),Common.PerYToCurrent((float) (3),ba));
_lbl.setText(BA.ObjectToCharSequence(_key+" : "+BA.NumberToString(_anzahl)+" "+_xtage));
_lbl.setTextSize((float) (_standardfontsize));
_lbl.setTextColor(_standardfontcolor);
_lbl.setVisible(true);
_lbl.setHeight(_strutil.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())));
_top = (int) (_lbl.getTop()+_lbl.getHeight());
}
}
// The inner height ends 1% below the last label so the final row can scroll into view.
_scrollpanel.getPanel().setHeight((int) (_top+Common.PerYToCurrent((float) (1),ba)));
_ltop = (int) (_ltop+_lheight+Common.PerYToCurrent((float) (2),ba));
return "";
}
/**
 * Same overlay as _createiconchoose, but lists assets with a different prefix and sets
 * _isschraffur, so the pick is reported through the "_Schraffur" callback.
 */
public String  _createschraffurchoose(Object _obj,String _func,PanelWrapper _pan) throws Exception{
_myreturnfunc = _func;
_myreturnobj = _obj;
_pan.setTop((int) (0));
_pan.setHeight(Common.PerYToCurrent((float) (100),ba));
_pan.setWidth(Common.PerXToCurrent((float) (100),ba));
_pan.setLeft((int) (0));
_pan.setColor(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_mypanicon = _pan;
_isschraffur = true;
_createiconsubpanel("14890");
return "";
}
/**
 * Only in the new view: places the white _subpanel right of the menu at _widthest, as wide as
 * _widthest and 88% of screen height, and widens _mainpanel to include it. A sub panel from an
 * earlier run is detached first so it can be added again.
 */
public String  _createsubpanel() throws Exception{
if (_newview) {
if (_subpanel.IsInitialized()==false) {
_subpanel.Initialize(ba,"");
}else {
_subpanel.RemoveView();
}
_mainpanel.AddView(_subpanel.getObject(),_widthest,(int) (0),_widthest,Common.PerYToCurrent((float) (88),ba));
_mainpanel.setWidth((int) (_subpanel.getLeft()+_subpanel.getWidth()));
_subpanel.setColor(Colors.White);
}
return "";
}
/**
 * Adds a dark gray section title at _mptop with every "$" removed, its width the measured text
 * plus 2%. It goes into _lstlabels for widening later, and _countpanels is increased so later item
 * tags still match positions in _mynames.
 */
public String  _createtitle(String _text) throws Exception{
LabelWrapper _lbl = null;
int _glw = 0;
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_text = _text.replace("$","");
_mainpanel.AddView(_lbl.getObject(),modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (2),ba),Common.PerXToCurrent((float) (1),ba)),_mptop,Common.PerXToCurrent((float) (10),ba),Common.PerYToCurrent((float) (1),ba));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(Colors.DarkGray);
_glw = _getmeasurewidthsize(_lbl.getText(),(int) (_lbl.getTextSize()));
_lbl.setWidth((int) (_glw+Common.PerXToCurrent((float) (2),ba)));
modlayout._setfontsize(ba,_lbl,"q5");
_mptop = (int) (_lbl.getTop()+_lbl.getHeight());
_lstlabels.Add((Object)(_lbl.getObject()));
_countpanels = (int) (_countpanels+1);
return "";
}
/**
 * Pads numbers below 10 with a leading zero, e.g. 7 gives "07" and 12 gives "12"; used for minutes
 * and period parts.
 */
public String  _format(int _number) throws Exception{
if (_number<10) {
return "0"+BA.NumberToString(_number);
}else {
return BA.NumberToString(_number);
}
}
/**
 * Applies the text, standard size and colour, then sets the height to the measured multi-line
 * height, which the next label uses to stack below this one.
 */
public String  _formatlabel(LabelWrapper _lbl,String _text) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (_standardfontsize));
_lbl.setTextColor(_standardfontcolor);
_lbl.setHeight(_strutil.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())));
return "";
}
/**
 * Rounds a number string to two decimals and returns it with a comma and two decimal digits, e.g.
 * "7.456" gives "7,46" and "7.5" gives "7,50". When the rounded value prints without a fraction
 * the split yields one part and ",00" is added, so "8" gives "8,00". The digits after the comma
 * are hundredths, which _converttohourtime turns into minutes.
 */
public String  _formatvalue(String _value) throws Exception{
String[] _arr = null;
String _strstunden = "";
String _strminuten = "";
String _returnvalue = "";
_arr = new String[(int) (2)];
java.util.Arrays.fill(_arr,"");
_value = BA.NumberToString(Common.Round2(Double.parseDouble(_value),(int) (2)));
// A comma is turned into a point so the split on "." finds the fraction.
_value = _value.replace(",",".");
_arr = Regex.Split("\\.",_value);
if (_arr.length==1) {
_returnvalue = _value+",00";
}else {
_strstunden = _arr[(int) (0)];
_strminuten = _arr[(int) (1)];
_returnvalue = _strstunden;
// A single digit is padded on the right, so "5" becomes "50", not "05"; two or more digits are cut
// to two.
if (_strminuten.length()>=1) {
if (_strminuten.length()>1) {
_strminuten = _strminuten.substring((int) (0),(int) (2));
}else {
_strminuten = _strminuten+"0";
}
_returnvalue = _returnvalue+","+_strminuten;
}
// Covers a fraction part that came out empty and so added no comma.
if (_returnvalue.indexOf(",")==-1) {
_returnvalue = _returnvalue+",00";}
}
return _returnvalue;
}
/**
 * Hands out the label at _last_label_pool_id and advances the index. While the index is below the
 * pool size an existing label is reused: detached from its parent, made visible and reset to empty
 * text and tag, white text, default typeface, size 5 and a transparent background. Once the pool
 * is used up, a new label is created and appended. Example: after a redraw that used 9 labels, the
 * next one reuses those 9 and creates only a 10th if needed.
 */
public LabelWrapper  _getlabelfrompool() throws Exception{
LabelWrapper _mylabel = null;
if (_lstlabelpool.IsInitialized()==false) {
_lstlabelpool.Initialize();}
// reuse a pooled label if one is left, otherwise create a new one
if (_lstlabelpool.getSize()==_last_label_pool_id) {
_mylabel = new LabelWrapper();
_mylabel.Initialize(ba,"");
_lstlabelpool.Add((Object)(_mylabel.getObject()));
}else {
_mylabel = new LabelWrapper();
_mylabel.setObject((TextView)(_lstlabelpool.Get(_last_label_pool_id)));
_mylabel.RemoveView();
_mylabel.setVisible(true);
_mylabel.setText(BA.ObjectToCharSequence(""));
_mylabel.setTag((Object)(""));
_mylabel.setTextColor(Colors.White);
_mylabel.setTypeface(TypefaceWrapper.DEFAULT);
_mylabel.setTextSize((float) (5));
_mylabel.setColor(Colors.Transparent);
}
_last_label_pool_id = (int) (_last_label_pool_id+1);
if (_mylabel.IsInitialized()==false) {
_mylabel.Initialize(ba,"");}
return _mylabel;
}
/**
 * Builds the menu into _panel from _mnames and, at the same positions, the symbol asset names in
 * _subnames, or none when _subnames is uninitialized. It resets _mptop and _countpanels, stores
 * _pclsm and _mnames for the tap handlers, and in the left-hand new view hands over to
 * _createleftmenu. Otherwise each name becomes a title or an item, each followed by a line; titles
 * and rows are then widened to _widthest, arrows moved to the right edge, and the panel sized,
 * outlined and placed.
 */
public PanelWrapper  _getmainpanel1(PanelWrapper _panel,clsmain _pclsm,List _mnames,List _subnames) throws Exception{
String _mytext = "";
String _symb = "";
LabelWrapper _p = null;
PanelWrapper _pa = null;
PanelWrapper _pc = null;
_mainpanel = _panel;
_mptop = (int) (0);
_countpanels = (int) (0);
_clsm = _pclsm;
_mynames = _mnames;
if (_lefthandside && _newview) {
_createleftmenu();
return _mainpanel;
}
if (_newview && _lefthandside) {
_createtitle("Ansicht w\u00e4hlen");
_createline();
_showarrow = true;
_createpanelitem("Monatsansicht","");
_createtitle("Erweitert");
_createline();
_showarrow = true;
_createpanelitem("Extras","");
_createline();
_showarrow = true;
_createpanelitem("Benutzer","");
}else {
for (int _i = 0; _i <= _mnames.getSize()-1; _i++) {
_mytext = BA.ObjectToString(_mnames.Get(_i));
_symb = "";
if (_subnames.IsInitialized()) {
// An uninitialized _subnames leaves _symb empty, so _createpanelitem asks _checksymbol instead.
_symb = BA.ObjectToString(_subnames.Get(_i));}
// entries starting with "$" are section titles
if (_mytext.startsWith("$")) {
_createtitle(_mytext);
_createline();
}else {
_createpanelitem(_mytext,_symb);
_createline();
}
}
}
_p = new LabelWrapper();
final BA.IterableList group103 = _lstlabels;
final int groupLen103 = group103.getSize();
for (int index103 = 0; index103 < groupLen103;index103++){
_p.setObject((TextView)(group103.Get(index103)));
_p.setWidth(_widthest);
}
_pa = new PanelWrapper();
final BA.IterableList group106 = _lstpanels;
final int groupLen106 = group106.getSize();
for (int index106 = 0; index106 < groupLen106;index106++){
_pa.setObject((ViewGroup)(group106.Get(index106)));
_pa.setWidth(_widthest);
}
_pc = new PanelWrapper();
final BA.IterableList group108 = _lstarrows;
final int groupLen108 = group108.getSize();
for (int index108 = 0; index108 < groupLen108;index108++){
_pc.setObject((ViewGroup)(group108.Get(index108)));
// Each arrow's right edge is aligned with the common width.
_pc.setLeft((int) (_widthest-_pc.getWidth()));
}
_mainpanel.setWidth(_widthest);
_mainpanel.setColor(Colors.White);
// Removes the spacing added after the last row, plus 1dip.
_mainpanel.setHeight((int) (_mainpanel.getHeight()-_abstandelemente-Common.DipToCurrent((int) (1))));
_showoutlines();
if (_lefthandside==false) {
// On the right side the width grows by 10% of the screen and left is 110% minus that width; if
// _convertdefaultvaluex returns its 10% argument, the right edge meets the screen edge. E.g.
// screen 1000 px, panel width 400: _widthest 500, left 600, right edge 1000.
_widthest = (int) (_widthest+modlayout._convertdefaultvaluex(ba,Common.PerXToCurrent((float) (10),ba),Common.PerXToCurrent((float) (10),ba)));
_mainpanel.setLeft((int) (Common.PerXToCurrent((float) (110),ba)-_widthest));
}else {
_mainpanel.setLeft((int) (0));
// The left-hand layout starts at x 0 and adds the sub panel beside the menu.
_createsubpanel();
}
return _mainpanel;
}
/**
 * Measures text width in pixels with the default typeface at the given size, using a canvas bound
 * to a small temporary panel added to _mainpanel, so _mainpanel must be initialized; the panel is
 * removed again afterwards. The size parameter shadows the field of the same name.
 */
public int  _getmeasurewidthsize(String _text,int _standardfontsize) throws Exception{
int _hlp = 0;
PanelWrapper _pan = null;
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_mainpanel.AddView(_pan.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),ba),Common.PerXToCurrent((float) (2),ba));
_can = new CanvasWrapper();
_can.Initialize(_pan.getObject());
_hlp = (int) (_can.MeasureStringWidth(_text,TypefaceWrapper.DEFAULT,(float) (_standardfontsize)));
_can = (CanvasWrapper)(Common.Null);
_pan.RemoveView();
_pan.setObject((ViewGroup)(Common.Null));
return _hlp;
}
/**
 * Creates a menu row with a vertically centered label. Main rows ("mpMain" events) go on
 * _mainpanel at _mptop, 11% wide with a small indent, tagged "index|text", add their text to
 * _lstmainpanelnames and advance _mptop and _countpanels. Sub rows ("mpItem" events) go into
 * _thepanel at _mytopsubpanel, 40% wide with a larger indent; only main rows update _widthest.
 */
public PanelWrapper  _getpanel(String _text,PanelWrapper _thepanel,boolean _issub) throws Exception{
LabelWrapper _lbl = null;
int _left = 0;
PanelWrapper _p = null;
int _glw = 0;
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"");
_p = new PanelWrapper();
_left = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (15),ba),Common.PerXToCurrent((float) (9),ba));
if (_issub) {
_p.Initialize(ba,"mpItem");}
else {
_p.Initialize(ba,"mpMain");}
if (_issub==false) {
_left = modlayout._convertdefaultvalue(ba,Common.PerXToCurrent((float) (4),ba),Common.PerXToCurrent((float) (4),ba));}
if (_issub) {
_thepanel.AddView(_p.getObject(),_left,_mytopsubpanel,Common.PerXToCurrent((float) (40),ba),modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (9),ba),Common.PerYToCurrent((float) (11),ba)));}
if (_issub==false) {
_mainpanel.AddView(_p.getObject(),(int) (0),_mptop,Common.PerXToCurrent((float) (11),ba),modlayout._convertdefaultvalue(ba,Common.PerYToCurrent((float) (9),ba),Common.PerYToCurrent((float) (11),ba)));
if (_lstmainpanelnames.IsInitialized()==false) {
_lstmainpanelnames.Initialize();}
_lstmainpanelnames.Add((Object)(_text));
_p.setTag((Object)(BA.NumberToString(_countpanels)+"|"+_text));
_countpanels = (int) (_countpanels+1);
}
_p.AddView(_lbl.getObject(),_left,Common.PerYToCurrent((float) (1),ba),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (5),ba));
_lbl.setText(BA.ObjectToCharSequence(_text));
modlayout._setfontcolor(ba,_lbl,"0301");
modlayout._setfontsize(ba,_lbl,"q6");
_glw = _getmeasurewidthsize(_lbl.getText(),(int) (_lbl.getTextSize()));
_lbl.setWidth((int) (_glw+Common.PerXToCurrent((float) (4),ba)));
_lbl.setHeight(_strutil.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())));
if (_issub==false && _lbl.getLeft()+_lbl.getWidth()>_widthest) {
_widthest = (int) (_lbl.getLeft()+_lbl.getWidth());}
_lbl.setTop((int) (_p.getHeight()/(double)2-_lbl.getHeight()/(double)2));
if (_issub==false) {
_mptop = (int) (_p.getTop()+_p.getHeight());}
_p.setBackground(_gdbutton.getObject());
return _p;
}
/**
 * Returns the month result, computing it only while _res is not initialized. A new computation
 * loads clsmonthdata for the global month and year, hands its deducted overtime and time-account
 * values to oresults, rebuilds _clscalc for that month and runs _calc in short-info mode; each
 * result and calculator is appended to _lstres and _lstcalc. On every call it copies the shift
 * counts, weekend counts and both target-minute values from the calculator into fields for the
 * layout code.
 */
public clscalculate._strucresult  _getres() throws Exception{
long _currenttimestamp = 0L;
_currenttimestamp = (long) (0);
if (global._date.MonthID==DateTime.GetMonth(DateTime.getNow()) && global._date.Year==DateTime.GetYear(DateTime.getNow())) {
_currenttimestamp = DateTime.getNow();
}
if (_lstres.IsInitialized()==false) {
_lstres.Initialize();
_lstcalc.Initialize();
}
if (_res.IsInitialized==false) {
// The calculator is rebuilt only when it is already initialized, which _infopanel_create takes
// care of.
if (_clscalc.IsInitialized()) {
_month._initialize(ba);
_month._setmonth(global._date.MonthID,global._date.Year);
oresults._paramminusuberstunden = _month._getuberstundenabgezogen();
oresults._paramminuszeitkonto = _month._getzeitkontoabgezogen();
_clscalc = (clscalculate)(Common.Null);
_clscalc = new clscalculate();
_clscalc._initialize(ba,(int) (1),global._date.MonthID,global._date.Year,(int) (0),(int) (0),(int) (0));
}
_clscalc._shortinfocalc = true;
_res = _clscalc._calc();
_lstres.Add((Object)(_res));
_lstcalc.Add((Object)(_clscalc));
}
_mapschichtlist = _clscalc._mapschichtlist;
_countweekends = _clscalc._getweekends();
_intuberstundensollminuten = _clscalc._überstunden_sollminuten;
// The time-account target is held as text in the calculator and parsed here.
_intzeitkontosollminuten = (int) (Double.parseDouble(_clscalc._zeitkonto_sollminuten));
return _res;
}
/**
 * Binds the info panel, paints it white and initializes _clscalc for the global month and year;
 * call this before _infopanel_format or _infopanel_visible.
 */
public String  _infopanel_create(PanelWrapper _panel) throws Exception{
_mainpanel = _panel;
_mainpanel.setColor(Colors.White);
_clscalc._initialize(ba,(int) (1),global._date.MonthID,global._date.Year,(int) (0),(int) (0),(int) (0));
return "";
}
/**
 * Sets the panel bounds first and then redraws through _infopanel_visible(true), so the frame and
 * columns use the new size.
 */
public String  _infopanel_format(int _left,int _top,int _width,int _height) throws Exception{
_mainpanel.SetLayout(_left,_top,_width,_height);
_infopanel_visible(true);
return "";
}
/**
 * Replaces the cached result with a new result object; _getres recalculates whenever that object's
 * IsInitialized flag is false.
 */
public String  _infopanel_newcalculate() throws Exception{
_res = new clscalculate._strucresult();
return "";
}
/**
 * Hiding only changes visibility. Showing clears every child view, resets _ltop, fetches the
 * result through _getres and rebuilds the whole panel with _returnaftercalc.
 */
public String  _infopanel_visible(boolean _q) throws Exception{
if (_q==false) {
_mainpanel.setVisible(false);
}else {
_mainpanel.setVisible(true);
_mainpanel.RemoveAllViews();
_ltop = (int) (0);
_res = _getres();
_returnaftercalc(_res);
}
return "";
}
/**
 * Runs the field defaults, then sets 1dip spacing, initializes the title, row and arrow lists,
 * picks font size "q5" (or "q6" on tablets) and black text, and caches the translated labels that
 * the builders and _checksymbol compare against. Must run before any other member.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_abstandelemente = Common.DipToCurrent((int) (1));
_lstlabels.Initialize();
_lstpanels.Initialize();
_lstarrows.Initialize();
_standardfontsize = modlayout._getfontsizeratio(ba,"q5");
if (modlayout._is_tablet) {
_standardfontsize = modlayout._getfontsizeratio(ba,"q6");
}
_standardfontcolor = Colors.Black;
_strtage = global._gettranslate(ba,"Setting","SETT_TAGE");
_strtag = global._gettranslate(ba,"Setting","SETT_TAG");
_strarbeitstage = global._gettranslate(ba,"Setting","SETT_ARBEITSTAGE");
_strarbeitsstunden = global._gettranslate(ba,"Setting","SETT_ARBEITSSTUNDEN");
_strsamstage = global._gettranslate(ba,"oResults","TEXT_SAMSTAGE");
_strsonntage = global._gettranslate(ba,"oResults","TEXT_SONNTAGE");
_strgeschafft = global._gettranslate(ba,"oResults","TEXT_STUNDEN_GESCHAFFT");
_strtagefrei = global._gettranslate(ba,"oResults","TEXT_TAGE_FREI");
_text_monat = global._gettranslate(ba,"oMain","TEXT_MONAT");
_text_jahr = global._gettranslate(ba,"oMain","TEXT_JAHRESANSICHT");
_text_list = global._gettranslate(ba,"oMain","TEXT_LISTE");
_text_urlaub_resturlaub = global._gettranslate(ba,"mnuMain","TEXT_URLAUB_RESTURLAUB");
return "";
}
/**
 * Touch handler for item rows. Action 0 (down) paints the row light blue and runs DoEvents so the
 * colour shows at once; action 1 (up) restores white and passes the name at the row's tag index in
 * _mynames to _clsm._menupanel_click. Other actions do nothing. Example: the row tagged 3 reports
 * item 3 of the list given to _getmainpanel1, since titles take indices too.
 */
public String  _mpitem_touch(int _action,float _x,float _y) throws Exception{
PanelWrapper _s = null;
int _intindex = 0;
_s = new PanelWrapper();
_s.setObject((ViewGroup)(Common.Sender(ba)));
switch (BA.switchObjectToInt(_action,0,1)) {
case 0: {
_s.setColor(Colors.RGB((int) (99),(int) (184),(int) (255)));
Common.DoEvents();
break; }
case 1: {
// release: only react when released inside the item
_s.setColor(Colors.White);
if (_x<0 || _x>_s.getWidth() || _y<0 || _y>_s.getHeight()) {
return "";}
_intindex = (int) (BA.ObjectToNumber(_s.getTag()));
_clsm._menupanel_click(BA.ObjectToString(_mynames.Get(_intindex)));
break; }
default: {
break; }
}
return "";
}
/**
 * Same result as releasing on the row: the button's tag, set to its row's index, picks the name
 * passed to _clsm._menupanel_click.
 */
public String  _mpitemsymb_click() throws Exception{
ButtonWrapper _s = null;
int _intindex = 0;
_s = new ButtonWrapper();
_s.setObject((Button)(Common.Sender(ba)));
_intindex = (int) (BA.ObjectToNumber(_s.getTag()));
_clsm._menupanel_click(BA.ObjectToString(_mynames.Get(_intindex)));
return "";
}
/**
 * For main rows, ignores down (0) and move (2); on any other action it reads the row's tag and
 * hides every sub panel in _lstsubpanels.
 */
public String  _mpmain_touch(int _action,float _x,float _y) throws Exception{
PanelWrapper _s = null;
String[] _list = null;
int _i = 0;
String _strname = "";
PanelWrapper _pp = null;
_s = new PanelWrapper();
_s.setObject((ViewGroup)(Common.Sender(ba)));
if (_action==0 || _action==2) {
return "";}
// tag holds "index|name"
_list = Regex.Split("\\|",BA.ObjectToString(_s.getTag()));
_i = (int) (Double.parseDouble(_list[(int) (0)]));
_strname = _list[(int) (1)];
_pp = new PanelWrapper();
final BA.IterableList group7 = _lstsubpanels;
final int groupLen7 = group7.getSize();
for (int index7 = 0; index7 < groupLen7;index7++){
_pp.setObject((ViewGroup)(group7.Get(index7)));
_pp.setVisible(false);
}
return "";
}
public String  _mypan_click() throws Exception{
return "";
}
/**
 * Handles a tap on a thumbnail: removes the whole overlay first, then calls the stored sub with
 * "_Schraffur" or "_Icon" appended, passing the tapped file name from the tag. If the target has
 * no such sub, the overlay just closes.
 */
public String  _picchoose_click() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(ba)));
_mypanicon.RemoveView();
if (_isschraffur) {
if (Common.SubExists(ba,_myreturnobj,_myreturnfunc+"_Schraffur")) {
Common.CallSubNew2(ba,_myreturnobj,_myreturnfunc+"_Schraffur",_p.getTag());
}
}else {
if (Common.SubExists(ba,_myreturnobj,_myreturnfunc+"_Icon")) {
Common.CallSubNew2(ba,_myreturnobj,_myreturnfunc+"_Icon",_p.getTag());
}
}
return "";
}
public String  _refreshtimer_tick() throws Exception{
return "";
}
/**
 * Draws a black frame _linewidth thick, inset by _empty, then lays out the shift list and the misc
 * info. In portrait (_ishochformat) they sit side by side: shifts from 2% with 46% width, misc
 * from 52% to the frame; e.g. a 1000 px panel at density 2 (_empty 2, _linewidth 6) gives shifts
 * at 20 with width 460 and misc at 520 with width 470. In landscape both span the inner width,
 * stacked.
 */
public String  _returnaftercalc(clscalculate._strucresult _r) throws Exception{
PanelWrapper _linetop = null;
PanelWrapper _lineleft = null;
PanelWrapper _lineright = null;
PanelWrapper _linebottom = null;
int _leftleft = 0;
int _leftwidth = 0;
int _rightleft = 0;
int _rightwidth = 0;
int _pr = 0;
int _righttop = 0;
int _rightheight = 0;
_res = _r;
_linetop = new PanelWrapper();
_lineleft = new PanelWrapper();
_lineright = new PanelWrapper();
_linebottom = new PanelWrapper();
_linetop.Initialize(ba,"");
_lineleft.Initialize(ba,"");
_lineright.Initialize(ba,"");
_linebottom.Initialize(ba,"");
_linetop.setColor(Colors.Black);
_lineleft.setColor(Colors.Black);
_lineright.setColor(Colors.Black);
_linebottom.setColor(Colors.Black);
_mainpanel.AddView(_linetop.getObject(),_empty,_empty,(int) (_mainpanel.getWidth()-_empty*2),_linewidth);
_mainpanel.AddView(_linebottom.getObject(),_linetop.getLeft(),(int) (_mainpanel.getHeight()-_linewidth-_empty),_linetop.getWidth(),_linewidth);
// Side strips run from below the top strip to the top of the bottom strip, so the corners are not
// drawn twice.
_mainpanel.AddView(_lineleft.getObject(),_linetop.getLeft(),(int) (_linetop.getTop()+_linetop.getHeight()),_linewidth,(int) (_linebottom.getTop()-_linetop.getTop()-_linetop.getHeight()));
_mainpanel.AddView(_lineright.getObject(),(int) (_linetop.getLeft()+_linetop.getWidth()-_linewidth),(int) (_linetop.getTop()+_linetop.getHeight()),_linewidth,(int) (_linebottom.getTop()-_linetop.getTop()-_linetop.getHeight()));
if (modlayout._ishochformat(ba)) {
// shifts on the left, misc info on the right
_leftleft = (int) (_mainpanel.getWidth()/(double)100*2);
_leftwidth = (int) (_mainpanel.getWidth()/(double)100*46);
_rightleft = (int) (_mainpanel.getWidth()/(double)100*52);
_rightwidth = (int) (_mainpanel.getWidth()-_rightleft-_empty*2-_linewidth);
_setlposition(_leftleft,(int) (0),_leftwidth,(int) (_mainpanel.getHeight()-_linewidth-_empty));
_createschichten();
_setlposition(_rightleft,Common.PerYToCurrent((float) (0),ba),_rightwidth,(int) (_mainpanel.getHeight()-_linewidth-_empty));
_addschichttoinfo();
}else {
// shifts on top, misc info below
_pr = modlayout._is_tablet ? 30 : 50;
_rightleft = (int) (_lineleft.getLeft()+_lineleft.getWidth()+Common.DipToCurrent((int) (1)));
_rightwidth = (int) (_mainpanel.getWidth()-_rightleft-_empty-_linewidth-Common.DipToCurrent((int) (1)));
// With _empty 1dip and _linewidth 3dip this is 2 - 6 + 3 = -1dip; _createschichten then places its
// heading _linewidth plus 1dip below it.
_righttop = (int) (_empty*2-_linewidth*2+Common.DipToCurrent((int) (3)));
// The shift area height is _pr percent of the panel, 30 on tablets and 50 on phones, minus the
// frame and 1dip.
_rightheight = (int) (_mainpanel.getHeight()/(double)100*_pr-_empty-_linewidth-Common.DipToCurrent((int) (1)));
_setlposition(_rightleft,_righttop,_rightwidth,(int) (_rightheight-Common.DipToCurrent((int) (3))));
_createschichten();
// The misc area starts at the bottom of the shift scroll view placed by _createschichten and
// reaches just above the bottom frame strip.
_setlposition(_rightleft,(int) (_scrollpanel.getTop()+_scrollpanel.getHeight()),_rightwidth,(int) (_linebottom.getTop()-_scrollpanel.getTop()-_scrollpanel.getHeight()-_empty-_linewidth-Common.DipToCurrent((int) (1))));
_addschichttoinfo();
}
return "";
}
/**
 * Stores the rectangle that _createschichten and _addschichttoinfo fill next.
 */
public String  _setlposition(int _left,int _top,int _width,int _height) throws Exception{
_lleft = _left;
_ltop = _top;
_lwidth = _width;
_lheight = _height;
return "";
}
/**
 * Adds 1dip black strips on the left, bottom and right edges of the main panel at its current
 * size; the top edge stays open. Initializing the wrapper again creates a new strip each time.
 */
public String  _showoutlines() throws Exception{
PanelWrapper _pnloutline = null;
int _maxwidth = 0;
int _maxheight = 0;
int _outlinewidth = 0;
_pnloutline = new PanelWrapper();
_maxwidth = _mainpanel.getWidth();
_maxheight = _mainpanel.getHeight();
_outlinewidth = Common.DipToCurrent((int) (1));
_pnloutline.Initialize(ba,"");
_pnloutline.setColor(Colors.Black);
_mainpanel.AddView(_pnloutline.getObject(),(int) (0),(int) (0),_outlinewidth,_maxheight);
_pnloutline.Initialize(ba,"");
_pnloutline.setColor(Colors.Black);
_mainpanel.AddView(_pnloutline.getObject(),(int) (0),(int) (_maxheight-_outlinewidth),_maxwidth,_outlinewidth);
_pnloutline.Initialize(ba,"");
_pnloutline.setColor(Colors.Black);
_mainpanel.AddView(_pnloutline.getObject(),(int) (_maxwidth-_outlinewidth),(int) (0),_outlinewidth,_maxheight);
return "";
}
/**
 * Fills _lblnextshift with the time until the next shift from _clscalc._checkfornextschicht, whose
 * second item is a period. Days and hours appear only when above zero, minutes always, each
 * zero-padded: 2 days, 0 hours and 5 minutes give "02 <days> 05 Min" under the TEXT_NEXTSHIFT
 * heading. When no list comes back the label is hidden and the scroll panel ends at the label's
 * top. Errors while building the text are logged and leave the label as it was.
 */
public String  _updatenextshift() throws Exception{
List _list2 = null;
dateutils._period _period = null;
String _stage = "";
String _totaldif = "";
String _txt = "";
if (_lblnextshift.IsInitialized()) {
_list2 = _clscalc._checkfornextschicht(false);
if (_list2.IsInitialized()==false) {
if (_lblnextshift.IsInitialized()) {
_lblnextshift.setVisible(false);
_scrollmisc.getPanel().setHeight(_lblnextshift.getTop());
}
}else {
_period = (dateutils._period)(_list2.Get((int) (1)));
_stage = _strtage;
_totaldif = global._gettranslate(ba,"oResults","TEXT_NEXTSHIFT")+":\n";
if (_period.Days>0) {
if (_period.Days==1) {
_stage = _strtag;}
_totaldif = _totaldif+_format(_period.Days)+" "+_stage+" ";
}
try {
if (_period.Hours>0) {
_totaldif = _totaldif+_format(_period.Hours)+" h ";}
_totaldif = _totaldif+_format(_period.Minutes)+" Min";
_txt = _totaldif;
_lblnextshift.setText(BA.ObjectToCharSequence(_txt));
_lblnextshift.setHeight(_strutil.MeasureMultilineTextHeight(_lblnextshift.getObject(),BA.ObjectToCharSequence(_lblnextshift.getText())));
// The scroll content ends 1% below the label's new height.
_scrollmisc.getPanel().setHeight((int) (_lblnextshift.getTop()+_lblnextshift.getHeight()+Common.PerYToCurrent((float) (1),ba)));
}
catch (Exception e) {
ba.setLastException(e);
Common.Log("Komischer Fehler");
}
}
}
return "";
}
/**
 * Records the sender for Common.Sender and returns SubNotFound for every method name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
