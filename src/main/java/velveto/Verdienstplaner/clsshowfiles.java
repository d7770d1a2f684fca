/*
 * Lists and plays audio files found by a search for ".mp3" paths, browsing them folder by folder
 * as rows in a scroll view. _initialize must run first; _show then starts the search, whose
 * results come back through callSub into _search_results and fill _lstpathes. _showpanels rebuilds
 * the rows for _nowroot from that path list with _getsubfolders, _getsubfiles and _paintpanel.
 * Click handlers change _nowroot or drive the MediaPlayer, and the one-second _timplay tick stops
 * playback at _playto. Rows and play buttons are found by indexes stored in their tags, which
 * point into _lstpanels and _lstplaybuttons.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsshowfiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled from the class by reflection on the first initialization,
     * then reused by every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, but the class_globals step below runs on every call
        // and resets all fields to their defaults.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsshowfiles");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // "class_globals" event on the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsshowfiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by _markfield and read once by _startplay, so a start right after marking keeps the existing
 * _playfrom instead of rewinding to 0.
 */
public boolean _dont_reset = false;
/**
 * Receives every row through _add; _initialize replaces it with the scroll view passed in by the
 * caller.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
/**
 * Its _initialize receives this instance, and its results return through callSub under the name
 * SEARCH_RESULTS.
 */
public velveto.Verdienstplaner.search _mysearch = null;
/**
 * Initialized only in _startsearch, at 100 ms, to animate the dots of the search label.
 */
public anywheresoftware.b4a.objects.Timer _timsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsuche = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactpath = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mplay = null;
/**
 * Ticks every 1000 ms into _timplay_tick, which counts _playposition forward.
 */
public anywheresoftware.b4a.objects.Timer _timplay = null;
public String _text_suche = "";
public String _text_keine_gefunden = "";
public String _text_first_field = "";
public int _color_font = 0;
public int _color_line = 0;
public int _font_size_search = 0;
public int _font_size_act_path = 0;
public String _path_pic_folder = "";
public String _path_pic_folder_up = "";
public String _path_pic_play = "";
public String _path_pic_stop = "";
public String _mymodname = "";
public String _myeventname = "";
/**
 * Full file paths from the search; every folder and file listing is derived from this list, not
 * read from storage.
 */
public anywheresoftware.b4a.objects.collections.List _lstpathes = null;
/**
 * Id of the next row; since each painted row is added to _lstpanels at the same moment, it always
 * equals that row's index there.
 */
public int _panids = 0;
/**
 * Y position where the next row is placed; each painted row advances it by its own height.
 */
public int _mytop = 0;
public int _panheight = 0;
/**
 * Index in _lstpanels of the highlighted row.
 */
public int _actitem = 0;
/**
 * Play buttons of file rows in paint order; the index stored in a file row's tag points here.
 */
public anywheresoftware.b4a.objects.collections.List _lstplaybuttons = null;
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Folder being listed, kept without a trailing slash so "/" plus a name descends and the text up
 * to the last "/" goes back up.
 */
public String _nowroot = "";
/**
 * Index into _lstplaybuttons of the current file, or -1 when none is selected.
 */
public int _playitem = 0;
/**
 * Start and end of the played range and the counted position, all in milliseconds.
 */
public long _playfrom = 0L;
public long _playto = 0L;
public long _playposition = 0L;
public boolean _playpause = false;
public String _actfilename = "";
/**
 * True after _stopplay; lets a tap on the same row replay its range instead of pausing.
 */
public boolean _finishedafterplay = false;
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
 * Adds a view to the scroll view's inner panel at absolute pixel coordinates.
 */
public String  _add(Object _view,int _left,int _top,int _width,int _hoehe) throws Exception{
_myscroll.getPanel().AddView((android.view.View)(_view),_left,_top,_width,_hoehe);
return "";
}
/**
 * The button tag holds the subfolder name, e.g. "/mnt/sd" plus "Music" gives "/mnt/sd/Music";
 * _showpanels then rebuilds the list and stops playback.
 */
public String  _butfolder_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_nowroot = _nowroot+"/"+BA.ObjectToString(_b.getTag());
_showpanels();
return "";
}
public String  _butmedia_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String[] _s = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// button tag: panel id | play button index | file name
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_b.getTag()));
// Only _showpanels and class_globals set _playitem back to -1, and _stopplay leaves it as it is.
// While a file in this listing is playing or paused, a press here stops playback instead of
// starting this file.
if (_playitem==-1 || _finishedafterplay==anywheresoftware.b4a.keywords.Common.True) { 
// A tag of "3|1|song.mp3" highlights row 3 and starts song.mp3 on play button 1.
_colorpanel((int)(Double.parseDouble(_s[(int) (0)])));
_startplay(_s[(int) (2)],(int)(Double.parseDouble(_s[(int) (1)])));
 }else {
_stopplay();
 };
return "";
}
/**
 * Drops the last path segment, e.g. "/a/b/c" becomes "/a/b"; the up row is not painted at the
 * external root, so this runs only below it.
 */
public String  _butup_click() throws Exception{
_nowroot = _nowroot.substring((int) (0),_nowroot.lastIndexOf("/"));
_showpanels();
return "";
}
/**
 * Resets every field; also reached through innerInitialize on each _initialize call.
 */
public String  _class_globals() throws Exception{
_dont_reset = false;
_myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mysearch = new velveto.Verdienstplaner.search();
_timsearch = new anywheresoftware.b4a.objects.Timer();
_lblsuche = new anywheresoftware.b4a.objects.LabelWrapper();
_lblactpath = new anywheresoftware.b4a.objects.LabelWrapper();
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_mplay = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_timplay = new anywheresoftware.b4a.objects.Timer();
_text_suche = "";
_text_keine_gefunden = "";
// Label of the up row; _paintpanel and _pantouch_click compare names against it to recognize that
// row.
_text_first_field = ". . .";
_color_font = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_line = anywheresoftware.b4a.keywords.Common.Colors.White;
_font_size_search = (int) (15);
_font_size_act_path = (int) (12);
_path_pic_folder = "folder.png";
_path_pic_folder_up = "folderup.png";
_path_pic_play = "playerstart.png";
_path_pic_stop = "playerstop.png";
_mymodname = "";
_myeventname = "";
_lstpathes = new anywheresoftware.b4a.objects.collections.List();
_panids = 0;
_mytop = 0;
// Provisional 8% of screen height; _initialize recomputes it with _convertdefaultvalue.
_panheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba);
_actitem = (int) (0);
_lstplaybuttons = new anywheresoftware.b4a.objects.collections.List();
_lstpanels = new anywheresoftware.b4a.objects.collections.List();
// Browsing starts at the external storage root.
_nowroot = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
// -1 marks that no file is selected.
_playitem = (int) (-1);
_playfrom = (long) (0L);
_playto = (long) (0L);
_playposition = (long) (0L);
_playpause = anywheresoftware.b4a.keywords.Common.False;
_actfilename = "";
_finishedafterplay = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public void  _colorpanel(int _id) throws Exception{
// The resumable sub runs right away up to its Sleep(0), so the highlight changes before this call
// returns.
ResumableSub_ColorPanel rsub = new ResumableSub_ColorPanel(this,_id);
rsub.resume(ba, null);
}
// Clears the highlight of the active panel, highlights panel _id and makes it the active one after yielding once.
public static class ResumableSub_ColorPanel extends BA.ResumableSub {
/**
 * Keeps the owning instance and target row so the resumed part can compare against the current
 * lists.
 */
public ResumableSub_ColorPanel(velveto.Verdienstplaner.clsshowfiles parent,int _id) {
this.parent = parent;
this._id = _id;
}
velveto.Verdienstplaner.clsshowfiles parent;
int _id;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    // State 0 runs on the first resume and state 1 after Sleep returns; -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Removes the highlight from the previous active row before marking the new one.
_pan.setObject((android.view.ViewGroup)(parent._lstpanels.Get(parent._actitem)));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pan.setObject((android.view.ViewGroup)(parent._lstpanels.Get(_id)));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Yields to the message queue; resume is called again later with state 1.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
// A _showpanels between the two states refills _lstpanels, so the old id no longer maps to the
// same view and _actitem stays at the 0 set there; the size check also keeps Get in range when the
// new folder has fewer rows.
if (_id<parent._lstpanels.getSize() && parent._lstpanels.Get(_id)==_pan.getObject()) { 
parent._actitem = _id;}
break;
default:
break;

            }
        }
    }
}
/**
 * Scales a pixel value by 0.95 on approximate screen sizes below 6 and by 0.6 otherwise, using
 * _standard in portrait and _schmal in landscape; e.g. _schmal 150 on a large landscape screen
 * gives 90.
 */
public int  _convertdefaultvalue(int _standard,int _schmal) throws Exception{
double _back = 0;
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_back = 0;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
// The int cast truncates, so a size of 6.9 becomes 6 and takes the 0.6 branch.
if ((int) (_lv.getApproximateScreenSize())<6) { 
_back = 0.95;
 }else {
_back = 0.6;
 };
if (_ishochformat()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return (int) (_standard*_back);
 }else {
if (true) return (int) (_schmal*_back);
 };
return 0;
}
/**
 * Stops only the player; unlike _stopplay it leaves the timer, button image and flags as they are.
 */
public String  _endplay() throws Exception{
_mplay.Stop();
return "";
}
public String  _getfilename() throws Exception{
if (true) return _actfilename;
return "";
}
public String  _getfolderpath() throws Exception{
if (true) return _nowroot;
return "";
}
/**
 * Returns the text up to and including the last slash, e.g. "/a/b/song.mp3" gives "/a/b/"; a path
 * without a slash gives "".
 */
public String  _getpath(String _s) throws Exception{
if (true) return _s.substring((int) (0),_s.lastIndexOf("/")+1);
return "";
}
public long  _getplayfromposition() throws Exception{
if (true) return _playfrom;
return 0L;
}
public long  _getplaytoposition() throws Exception{
if (true) return _playto;
return 0L;
}
/**
 * The int cast drops the high bits of the long position.
 */
public int  _getreglerlinks() throws Exception{
if (true) return (int) (_playfrom);
return 0;
}
public int  _getreglerrechts() throws Exception{
if (true) return (int) (_playto);
return 0;
}
/**
 * Returns file names whose parent folder equals _s exactly, in _lstpathes order and without
 * duplicates; with _s "/sd/Music", "/sd/Music/a.mp3" gives "a.mp3", while "/sd/Music/Rock/b.mp3"
 * is skipped.
 */
public anywheresoftware.b4a.objects.collections.List  _getsubfiles(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _back = null;
int _i = 0;
String _s2 = "";
_back = new anywheresoftware.b4a.objects.collections.List();
_back.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_lstpathes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// files lying directly in folder _s, without the folder prefix
if ((_getpath(BA.ObjectToString(_lstpathes.Get(_i)))).equals(_s+"/")) { 
_s2 = BA.ObjectToString(_lstpathes.Get(_i)).replace(_s+"/","");
if (_back.IndexOf((Object)(_s2))==-1) { 
_back.Add((Object)(_s2));};
 };
 }
};
if (true) return _back;
return null;
}
/**
 * Returns the distinct first folder level below _s for every path containing _s, in _lstpathes
 * order.
 */
public anywheresoftware.b4a.objects.collections.List  _getsubfolders(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _back = null;
int _i = 0;
String _f = "";
_back = new anywheresoftware.b4a.objects.collections.List();
_back.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_lstpathes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_f = _getpath(BA.ObjectToString(_lstpathes.Get(_i)));
if (_f.indexOf(_s)>-1) { 
// keep only the first folder level below _s
_f = _f.replace(_s+"/","");
if (_f.indexOf("/")>-1) { 
_f = _f.substring((int) (0),_f.lastIndexOf("/"));};
if (_f.indexOf("/")>-1) { 
_f = _f.substring((int) (0),_f.indexOf("/"));};
// A file lying directly in _s reduces to "" and is dropped; so does "/sd/Music2/x.mp3", whose
// "/sd/Music2" has a slash at index 0 and cuts to "".
if (_back.IndexOf((Object)(_f))==-1 && (_f).equals("") == false) { 
_back.Add((Object)(_f));};
 };
 }
};
if (true) return _back;
return null;
}
/**
 * Must run before any other method: innerInitialize resets the fields, _initvariables initializes
 * the objects created there, and only then are the texts, scroll view and event names stored.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _myscrollview,String _modname,String _eventname) throws Exception{
innerInitialize(_ba);
velveto.Verdienstplaner.clslanguage _mylanguage = null;
_mylanguage = new velveto.Verdienstplaner.clslanguage();
_mylanguage._initialize(ba);
_initvariables();
_text_suche = _mylanguage._gettext("Musicswitch","TEXT_SUCHE");
_text_keine_gefunden = _mylanguage._gettext("Musicswitch","TEXT_KEINE_GEFUNDEN");
_myscroll = _myscrollview;
_mymodname = _modname;
_myeventname = _eventname;
// The "MPlay" prefix routes the player's completion event to _mplay_complete.
_mplay.Initialize2(ba,"MPlay");
_color_font = velveto.Verdienstplaner.modlayout._getcolorfont(ba,"0002");
_color_line = velveto.Verdienstplaner.modlayout._getcolorfont(ba,"0002");
// Minimum row height: 8% of screen height in portrait or 12% in landscape, then scaled by
// _convertdefaultvalue.
_panheight = _convertdefaultvalue((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),ba)));
return "";
}
/**
 * Initializes the lists so getSize works before any search; _timsearch is left for _startsearch.
 */
public String  _initvariables() throws Exception{
_mysearch._initialize(ba,this);
_lblsuche.Initialize(ba,"");
_lblactpath.Initialize(ba,"");
_timplay.Initialize(ba,"timPlay",(long) (1000));
_lstpathes.Initialize();
_lstplaybuttons.Initialize();
_lstpanels.Initialize();
return "";
}
/**
 * True only when the height is larger than the width; a square layout counts as landscape.
 */
public boolean  _ishochformat() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
boolean _return = false;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba);
_return = anywheresoftware.b4a.keywords.Common.False;
if (_lv.Height>_lv.Width) { 
_return = anywheresoftware.b4a.keywords.Common.True;};
if (true) return _return;
return false;
}
/**
 * Tag fields are [0] "F" or "f", [1] name, [2] row id, [3] play button index; the first row whose
 * name matches becomes the active row and the selected file.
 */
public String  _markfield(String _name) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String[] _s = null;
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_lstpanels.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(_lstpanels.Get(_i)));
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pan.getTag()));
if ((_name).equals(_s[(int) (1)])) { 
_actitem = (int)(Double.parseDouble(_s[(int) (2)]));
// Together with _finishedafterplay, a later tap on this row replays from the current _playfrom via
// _playaftermove, and a start through _startplay keeps _playfrom once.
_dont_reset = anywheresoftware.b4a.keywords.Common.True;
_playitem = (int)(Double.parseDouble(_s[(int) (3)]));
_finishedafterplay = anywheresoftware.b4a.keywords.Common.True;
_colorpanel(_actitem);
break;
}
 }
};
return "";
}
/**
 * Reached when the player finishes the file; resets the button image and stops the timer like a
 * manual stop.
 */
public String  _mplay_complete() throws Exception{
_stopplay();
return "";
}
/**
 * Replaces everything in the scroll panel with the search label; the trailing "." is what
 * _timsearch_tick cycles.
 */
public String  _paintinfosearch() throws Exception{
_myscroll.getPanel().RemoveAllViews();
_add((Object)(_lblsuche.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_lblsuche.setTextColor(_color_font);
_lblsuche.setTextSize((float) (_font_size_search));
_lblsuche.setText(BA.ObjectToCharSequence(_text_suche+"."));
return "";
}
/**
 * Builds one row at _mytop: an up row, a folder row or a file row with a play button, plus a name
 * label and a separator line.
 */
public String  _paintpanel(String _name,boolean _isfolder) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.ButtonWrapper _buttf = null;
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(ba,"panTouch");
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(ba,"");
_buttf = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
// no "up" entry at the root folder
if ((_name).equals(_text_first_field) && (_lblactpath.getText()).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())) { 
if (true) return "";
 };
// Full width; the height is corrected below once the label text is measured.
_add((Object)(_pan.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_panheight);
// panel tag: "F" (folder) or "f" (file) | name | panel id [| play button index]
if ((_name).equals(_text_first_field)) { 
// The up button needs no tag; _butup_click works from _nowroot alone.
_buttf.Initialize(ba,"butUp");
_pan.AddView((android.view.View)(_buttf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),_panheight);
_buttf.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_folder_up).getObject()));
_pan.setTag((Object)("F|"+_name+"|"+BA.NumberToString(_panids)));
 }else 
{ if (_isfolder) { 
_buttf.Initialize(ba,"butFolder");
_pan.AddView((android.view.View)(_buttf.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),_convertdefaultvalue((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba))));
_buttf.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_folder).getObject()));
// The folder name is read back by _butfolder_click.
_buttf.setTag((Object)(_name));
_pan.setTag((Object)("F|"+_name+"|"+BA.NumberToString(_panids)));
 }else {
_buttm.Initialize(ba,"butMedia");
_pan.AddView((android.view.View)(_buttm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),_convertdefaultvalue((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba))));
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
// The play index is taken from the list size before the Add below, so it equals the new button's
// index; e.g. "4|2|song.mp3".
_buttm.setTag((Object)(BA.NumberToString(_panids)+"|"+BA.NumberToString(_lstplaybuttons.getSize())+"|"+_name));
_pan.setTag((Object)("f|"+_name+"|"+BA.NumberToString(_panids)+"|"+BA.NumberToString(_lstplaybuttons.getSize())));
_lstplaybuttons.Add((Object)(_buttm.getObject()));
 }};
_pan.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),ba),_panheight);
_lblname.setTextColor(_color_font);
_lblname.setTextSize((float) (_font_size_search));
_lblname.setText(BA.ObjectToCharSequence(_name));
// Lets long names wrap: the label grows to its measured multiline height.
_lblname.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblname.getObject()),BA.ObjectToCharSequence(_lblname.getText())));
// Row height is 1% of screen height plus the label, but never below _panheight.
_pan.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)+_lblname.getHeight());
if (_pan.getHeight()<_panheight) { 
_pan.setHeight(_panheight);};
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_line.Initialize(ba,"");
// A 1 dip separator line along the bottom edge of the row.
_pan.AddView((android.view.View)(_line.getObject()),(int) (0),(int) (_pan.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_pan.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_color_line);
_lstpanels.Add((Object)(_pan.getObject()));
_mytop = (int) (_mytop+_pan.getHeight());
_panids = (int) (_panids+1);
return "";
}
/**
 * Highlights the tapped row, then moves through folders for "F" rows or drives playback for "f"
 * rows.
 */
public String  _pantouch_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String[] _s = null;
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pan.getTag()));
_colorpanel((int)(Double.parseDouble(_s[(int) (2)])));
// Maps "F" to 0 and "f" to 1; any other type matches no case and nothing more happens.
switch (BA.switchObjectToInt(_s[(int) (0)],"F","f")) {
case 0: {
if ((_s[(int) (1)]).equals(_text_first_field)) { 
_nowroot = _nowroot.substring((int) (0),_nowroot.lastIndexOf("/"));
_showpanels();
 }else {
_nowroot = _nowroot+"/"+_s[(int) (1)];
_showpanels();
 };
 break; }
case 1: {
// A different file: stops the current one if it is playing and starts the tapped one.
if (_playitem!=Double.parseDouble(_s[(int) (3)])) { 
if (_mplay.IsPlaying()) { 
_stopplay();};
_startplay(_s[(int) (1)],(int)(Double.parseDouble(_s[(int) (3)])));
 }else 
{ if (_finishedafterplay==anywheresoftware.b4a.keywords.Common.True) { 
// The same file after a stop: replays the _playfrom to _playto range.
_playaftermove();
_finishedafterplay = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ if (_playpause==anywheresoftware.b4a.keywords.Common.False) { 
_playpause = anywheresoftware.b4a.keywords.Common.True;
// While paused, the next _timplay tick sees the player not playing and disables the timer, so
// resuming below has to enable it again.
_mplay.Pause();
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get((int)(Double.parseDouble(_s[(int) (3)])))));
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
 }else {
_playpause = anywheresoftware.b4a.keywords.Common.False;
_mplay.Play();
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get((int)(Double.parseDouble(_s[(int) (3)])))));
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
 }}}
;
 break; }
}
;
return "";
}
/**
 * Replays the file _actfilename in _nowroot from _playfrom; returns silently if that file is
 * missing, and needs _playitem to point at an existing play button.
 */
public String  _playaftermove() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_nowroot,_actfilename)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_mplay.Load(_nowroot,_actfilename);
// 0 means no end was chosen, so the whole track plays.
if (_playto==0) { 
_playto = _mplay.getDuration();};
_mplay.setPosition((int) (_playfrom));
_playposition = _playfrom;
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mplay.Play();
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
return "";
}
/**
 * Plays the three seconds before _frompos, e.g. 60000 sets the range 57000 to 60000.
 */
public String  _playtoplay(int _frompos) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
_mplay.Load(_nowroot,_actfilename);
// play the last 3 seconds before the end position
_playfrom = (long) (_frompos-3000);
_mplay.setPosition((int) (_playfrom));
_playposition = _playfrom;
_playto = _frompos;
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mplay.Play();
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
return "";
}
/**
 * Reports the duration in milliseconds, or -1 when the player is not playing, to the sub named
 * _myeventname plus "_Click" in module _mymodname, e.g. "Music_Click", after the current event
 * finishes.
 */
public String  _raisechoose() throws Exception{
int _ms = 0;
_ms = 0;
if (_mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_ms = (int) (-1);}else {
_ms = _mplay.getDuration();};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodname,_myeventname+"_Click",(Object)(_ms));
return "";
}
/**
 * Receives the search results through callSub, replaces _lstpathes and ends the progress dialog
 * and dot animation; it does not repaint the rows itself.
 */
public boolean  _search_results(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
boolean _retback = false;
_retback = anywheresoftware.b4a.keywords.Common.False;
_lstpathes = _list;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// No results: the label stays and shows the not-found text, and false is returned.
if (_list.getSize()==0) { 
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblsuche.setText(BA.ObjectToCharSequence(_text_keine_gefunden));
_retback = anywheresoftware.b4a.keywords.Common.False;
 }else {
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblsuche.setVisible(anywheresoftware.b4a.keywords.Common.False);
_retback = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return _retback;
return false;
}
/**
 * Both setters take asset file names and affect only rows painted afterwards.
 */
public String  _setfolderpicture(String _s) throws Exception{
_path_pic_folder = _s;
return "";
}
public String  _setfolderuppicture(String _s) throws Exception{
_path_pic_folder_up = _s;
return "";
}
/**
 * Does nothing unless the file exists; _showpanels must run before _markfield, which searches the
 * freshly built _lstpanels, and a row only exists if the path is in _lstpathes.
 */
public String  _setpath(String _path,String _filename) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_path,_filename)) { 
_nowroot = _path;
_actfilename = _filename;
_showpanels();
_markfield(_filename);
 };
return "";
}
/**
 * Starts the player if it is idle, then seeks; the counted _playposition restarts at the new
 * start.
 */
public String  _setplayfromposition(long _pos) throws Exception{
if (_mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mplay.Play();};
_mplay.setPosition((int) (_pos));
_playfrom = _pos;
_playposition = _pos;
if (_playto==0) { 
_playto = _mplay.getDuration();};
return "";
}
public String  _setplaytoposition(long _pos) throws Exception{
_playtoplay((int) (_pos));
return "";
}
/**
 * Sets a new start and replays from it, keeping the current _playto.
 */
public String  _setreglerlinks(int _pos) throws Exception{
_playfrom = _pos;
_playaftermove();
return "";
}
/**
 * Like _playtoplay a three-second preview, e.g. 90000 gives 87000 to 90000, but through
 * _playaftermove so a missing file is skipped.
 */
public String  _setreglerrechts(int _pos) throws Exception{
_playfrom = (long) (_pos-3000);
_playto = _pos;
_playaftermove();
return "";
}
/**
 * Searches only when no paths are stored yet, then rebuilds the rows.
 */
public String  _show() throws Exception{
String _ok = "";
if (_lstpathes.getSize()==0) { 
_ok = _startsearch();
// Compares against the text form of False.
if ((_ok).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
if (true) return "";};
 };
_showpanels();
return "";
}
/**
 * Clears the lists and counters first, so the ids and play indexes in the new tags start from 0
 * again; it also stops the player and clears _playitem.
 */
public String  _showpanels() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lstpanels.Clear();
_lstplaybuttons.Clear();
_panids = (int) (0);
_actitem = (int) (0);
_myscroll.getPanel().RemoveAllViews();
_playitem = (int) (-1);
_mplay.Stop();
_add((Object)(_lblactpath.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba));
_lblactpath.setText(BA.ObjectToCharSequence(_nowroot));
_lblactpath.setTextColor(_color_font);
_lblactpath.setTextSize((float) (_font_size_act_path));
_lblactpath.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblactpath.getObject()),BA.ObjectToCharSequence(_lblactpath.getText())));
// Rows start below the path label's measured height.
_mytop = _lblactpath.getHeight();
// The up row comes first; _paintpanel skips it at the external root.
_paintpanel(_text_first_field,anywheresoftware.b4a.keywords.Common.False);
_lst = _getsubfolders(_nowroot);
{
final int step24 = 1;
final int limit24 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_paintpanel(BA.ObjectToString(_lst.Get(_i)),anywheresoftware.b4a.keywords.Common.True);
 }
};
_lst = _getsubfiles(_nowroot);
{
final int step26 = 1;
final int limit26 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_paintpanel(BA.ObjectToString(_lst.Get(_i)),anywheresoftware.b4a.keywords.Common.False);
 }
};
// Sizes the inner panel to the content plus 1% so the scroll view can reach the last row.
_myscroll.getPanel().setHeight((int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
return "";
}
/**
 * Starting the item that is already playing stops it instead. Playback starts at _playfrom and
 * _playto becomes the track duration.
 */
public String  _startplay(String _filename,int _item) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
// Needs _item to be a valid play button index; the same item stops.
if (_playitem==_item) { 
_stopplay();}
else {
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get(_item)));
_mplay.Load(_nowroot,_filename);
_mplay.Play();
_playitem = _item;
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_stop).getObject()));
// keep the start position once when the field was marked via SetPath
if (_dont_reset==anywheresoftware.b4a.keywords.Common.False) { 
_playposition = (long) (0L);
_playfrom = (long) (0L);}
else {
_dont_reset = anywheresoftware.b4a.keywords.Common.False;
 };
// _playfrom is 0 here unless _markfield had set _dont_reset.
_mplay.setPosition((int) (_playfrom));
_playposition = _playfrom;
// The end is always reset to the full track length.
_playto = (long) (_mplay.getDuration());
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_playpause = anywheresoftware.b4a.keywords.Common.False;
_actfilename = _filename;
// Sent after Play, so it reports the duration if the player is playing by then, otherwise -1.
_raisechoose();
_finishedafterplay = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Shows the searching label, starts the dot timer and a progress dialog, and asks _mysearch for
 * ".mp3" paths under "sdcard"; the results arrive later through callSub.
 */
public String  _startsearch() throws Exception{
_paintinfosearch();
_timsearch.Initialize(ba,"timSearch",(long) (100));
_timsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(_text_suche));
_mysearch._search("sdcard",".mp3",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Needs _playitem to point at an existing play button; it keeps _playitem, so the same row can
 * replay afterwards.
 */
public String  _stopplay() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _buttm = null;
_buttm = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttm.setObject((android.widget.Button)(_lstplaybuttons.Get(_playitem)));
_mplay.Stop();
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_buttm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path_pic_play).getObject()));
_finishedafterplay = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The position is counted in one-second steps instead of read from the player: with _playfrom
 * 57000 and _playto 60000, the third tick reaches 60000 and stops playback.
 */
public String  _timplay_tick() throws Exception{
if (_mplay.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_playposition = (long) (_playposition+1000);
if (_playposition>=_playto) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_stopplay();
 };
 };
return "";
}
public String  _timsearch_tick() throws Exception{
// cycles the trailing dots of the search label: "." -> ".." -> "..." -> "."
if (_lblsuche.getText().endsWith("...")) { 
_lblsuche.setText(BA.ObjectToCharSequence(_text_suche+"."));}
else if (_lblsuche.getText().endsWith("..")) { 
_lblsuche.setText(BA.ObjectToCharSequence(_text_suche+"..."));}
else if (_lblsuche.getText().endsWith(".")) { 
_lblsuche.setText(BA.ObjectToCharSequence(_text_suche+".."));};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so Sender works inside the called sub; only SEARCH_RESULTS is routed, and any
// other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SEARCH_RESULTS"))
	return _search_results((anywheresoftware.b4a.objects.collections.List) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
