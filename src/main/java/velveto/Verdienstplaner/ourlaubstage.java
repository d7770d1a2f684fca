/*
 * Shows a scrollable Android settings screen, built on the B4A runtime, for two day counts, a
 * checkbox flag, a start month and year, a future-calculation option, a deduction option and, only
 * when main._isvpversion is set, an amount per day. The lifecycle methods create the shared
 * processBA once and wait in WaitForLayout until the root layout has a size. They then raise
 * activity_create, which loads settings and strings and has _paintnew stack each section downward
 * through the shared _mytop cursor. Two controls write to stored settings as soon as they change.
 * The day counts, the flag, the deduction option and the start date stay in _urlaub until
 * _butok_click calls _save. The start date is picked in the xnumberdialog activity, which answers
 * through _xgetdate_return.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ourlaubstage extends Activity implements B4AActivity{
	/**
	 * The instance that is in the foreground, or null between onPause and the next onResume. Every
	 * static _ handler below reaches views and state through it, so they only work while an
	 * instance is current.
	 */
	public static ourlaubstage mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has been measured and reset in each onCreate, so that a
	 * stale WaitForLayout run cannot build the content a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and kept across instances.
	 * Events, hooks and the handlers of this class are all dispatched through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and read in onCreateOptionsMenu. It stays null when no item was
     * added, and then no options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;

    /**
     * Set in onPause when the instance is not finishing, so that the next onCreate can finish that
     * older instance. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether a keypress handler exists. The lookup happens on the first key event only,
     * and null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process context is built only once. A later onCreate instead finishes any older
        // paused instance, so at most one instance of this screen stays alive.
        super.onCreate(savedInstanceState);
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner",
                    "velveto.Verdienstplaner.ourlaubstage");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (ourlaubstage).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView, so this call must stay
        // above the content setup below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the old activity context until afterFirstLayout sets a new one, so that nothing
        // reaches the views of a previous instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted only when the starter helper returns true; otherwise the helper
        // is handed wl to run it itself.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ourlaubstage");
        // Only a weak reference is shared, so the process context does not keep a destroyed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created on this new screen.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ourlaubstage", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the globals event runs _globals and before
        // activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (ourlaubstage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler can finish this activity or start another one, which clears or
        // replaces mostCurrent; resume is then skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ourlaubstage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the class still loads on API
        // levels below 11, where that method is missing.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily on the first added item.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for that click exists.
            // Reflection keeps this from failing on platforms without an action bar, and any error
            // is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Passes 1 to setShowAsAction, the value of SHOW_AS_ACTION_IF_ROOM, so marked
                    // items go into the action bar when there is space.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the runtime culture, because handlers are looked up
            // in lowercase. For example, an item named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown even when the hook changes nothing.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return ourlaubstage.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: a hook first, then the keypress handler, and only when neither
        // consumes the key does the platform default run.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer platforms
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // From API 18 on, back is answered with true at once and decided later on the
                // handler thread. If the keypress handler then returns false, runDirectly finishes
                // the activity.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result is treated like true, so the key counts as consumed whenever the
            // handler returns nothing.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest launch.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when afterFirstLayout never ran; then no pause event is raised for
        // content that was never created.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        // isFinishing tells the pause handler whether the user closed the screen or it is only
        // being hidden.
        BA.LogInfo("** Activity (ourlaubstage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs skip this
        // instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first start, when afterFirstLayout raises resume itself. Only
        // later resumes are posted, and they run after the current lifecycle call returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A result of 0 is PERMISSION_GRANTED. One event is raised per permission, each with
            // its name and a granted flag.
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs initializeProcessGlobals of the main class in this package by reflection. Any
            // failure is rethrown unchecked and stops the screen from being created.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

      public Common __c = null;
public static String _actname = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public clsinterface _txturlaubjetzt = null;
public clsinterface _txturlaubjahr = null;
public clsinterface _chkverfallen = null;
public clsinterface _chkzukunft = null;
public clsinterface _linedate = null;
public static String _text_titel = "";
public static String _text_urlaubjetzt = "";
public static String _text_urlaubjahr = "";
public static String _text_urlaubjahr_anzahl = "";
public static String _text_verfallen = "";
public static String _text_gespeichert = "";
public static String _text_urlaubsberechnung = "";
public static String _text_zukunft = "";
public static String _text_zukunft_desc = "";
public static String _text_stand_urlaub = "";
public static String _text_abbrechen = "";
public static String _text_stundenberechnung = "";
public static String _text_gesamststunden = "";
/**
 * Vertical gap inside a section: 1% of the screen height times the layout's TabletRatio, computed
 * in _initvar.
 */
public static int _cdelta = 0;
/**
 * Height of value fields and checkboxes, taken from modlayout in _initvar.
 */
public static int _heighttext = 0;
/**
 * Width of the day value fields: 20% of the screen width, set in _globals.
 */
public static int _widthtext = 0;
public clssql._struurlaub _urlaub = null;
public anywheresoftware.b4a.objects.collections.List _mlist = null;
/**
 * Layout cursor: the y position in the scroll panel where the next section starts. Each _create
 * method reads it and moves it below what it added.
 */
public static int _mytop = 0;
/**
 * Gap between sections, taken from modlayout in _initvar.
 */
public static int _abstandelements = 0;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
public main _main = null;
public global _global = null;
public oupdatelog _oupdatelog = null;
public mnumain _mnumain = null;
public modlayout _modlayout = null;
public dateutils _dateutils = null;
public svcwebsync _svcwebsync = null;
public ocolor _ocolor = null;
public ofinanzeinstellungen _ofinanzeinstellungen = null;
public ohelp _ohelp = null;
public ointerval _ointerval = null;
public widgetservice _widgetservice = null;
public svcwecker _svcwecker = null;
public svcalarm _svcalarm = null;
public oresults _oresults = null;
public svcgcal _svcgcal = null;
public starter _starter = null;
public ofeiertage _ofeiertage = null;
public mnuschichten _mnuschichten = null;
public oxtrasetting _oxtrasetting = null;
public wringtoneedit _wringtoneedit = null;
public osynchronisation _osynchronisation = null;
public osupport _osupport = null;
public xbackup _xbackup = null;
public owizard _owizard = null;
public odayrulesedit _odayrulesedit = null;
public uusers _uusers = null;
public oschichtzuschlag _oschichtzuschlag = null;
public ospeziellesachen _ospeziellesachen = null;
public ofeiertageedit _ofeiertageedit = null;
public oschichtedit _oschichtedit = null;
public oxubersicht _oxubersicht = null;
public olayoutedit _olayoutedit = null;
public xnumberdialog _xnumberdialog = null;
public ospesen _ospesen = null;
public wweckeroverview _wweckeroverview = null;
public uusersetting _uusersetting = null;
public osonderzahlungen _osonderzahlungen = null;
public oxinfo _oxinfo = null;
public xshiftstart _xshiftstart = null;
public ozeitkonto _ozeitkonto = null;
public ofailure _ofailure = null;
public odayrulesoverview _odayrulesoverview = null;
public odayedit _odayedit = null;
public ouberstunden _ouberstunden = null;
public modwidget _modwidget = null;
public mcontrols _mcontrols = null;
public oprovision _oprovision = null;
public wweckervorlage _wweckervorlage = null;
public widgetservice1 _widgetservice1 = null;
public wscreenwecker _wscreenwecker = null;
public wweckersettings _wweckersettings = null;
public xtagesansicht _xtagesansicht = null;
public wringtoneoverview _wringtoneoverview = null;
public oxtraschichtedit _oxtraschichtedit = null;
public ospesenvorlage _ospesenvorlage = null;
public emusic _emusic = null;
public oconnection _oconnection = null;
public uihelper _uihelper = null;
public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public omusicchoose _omusicchoose = null;
public xhelp _xhelp = null;
public okumulative _okumulative = null;
public svcwidgetrefresh _svcwidgetrefresh = null;
public svcshowchangelog _svcshowchangelog = null;
public ostatistik _ostatistik = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Global state may be gone, for example after the process was recreated, so it is rebuilt before
// any setting is read.
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// Order matters: _initvar loads sizes and the settings, _loadstrings the texts that _initializeme
// needs for the title, and _initializeme adds the scroll view that _paintnew fills.
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Rebuilds global state on every resume when it has been lost while the screen was in the
// background.
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
return "";
}
// adds a view to the panel of the scroll view
public static String  _add(Object _pan,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_pan),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
// Leaves without calling _save. Values from controls that store on change, such as the future
// option or the per-day amount, are already saved.
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
// _save stores the values and also finishes the activity.
_save();
return "";
}
public static String  _chkgesamt_changed(clsinterface _sender) throws Exception{
// Changes only the in-memory _urlaub. The value is stored when _save writes the whole object.
mostCurrent._urlaub.GesamtstundenAbziehen = _sender._getchecked();
return "";
}
public static String  _chkzukunft_changed(clsinterface _sender) throws Exception{
clssql._strucalcsettings _s = null;
// Unlike the other fields, this option is written to the calculation settings at once, so
// cancelling the screen does not undo it.
_s = mostCurrent._global._mysql._getcalcsettings();
_s.CalcFutureUrlaub = _sender._getchecked();
mostCurrent._global._mysql._setcalcsettings(_s);
return "";
}
public static String  _createfuture() throws Exception{
clsinterface _item = null;
clsinterface _itemline = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_item = new clsinterface();
_item._initialize(mostCurrent.activityBA,"","");
_itemline = new clsinterface();
// The header line is added with a height of 1 dip and grows at the end through _setheight, once
// the height of its content is known.
_add(_item._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_item._setvalue(_text_urlaubsberechnung);
// The cursor moves to just below the header plus one _cdelta.
_mytop = (int) (_item._getheight()+_item._gettop()+_cdelta);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_add(_l.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_l.setText(BA.ObjectToCharSequence(_text_zukunft_desc));
// The font colour and size come from modlayout style codes, not from fixed values.
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_l,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_l,"0003");
// The description label gets 8% of the screen height, and the checkbox row starts below it.
_mytop = (int) (_l.getTop()+_l.getHeight()+_cdelta);
mostCurrent._chkzukunft._initialize(mostCurrent.activityBA,_actname,"chkZukunft");
// The checkbox is placed first and then shifted with _setleft so its right edge sits at 95% of the
// width, whatever width it measured.
_add(mostCurrent._chkzukunft._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
// The initial check state is read from the stored calculation settings, which is also where
// _chkzukunft_changed writes.
mostCurrent._chkzukunft._setchecked(mostCurrent._global._mysql._getcalcsettings().CalcFutureUrlaub);
mostCurrent._chkzukunft._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-mostCurrent._chkzukunft._getwidth()));
_itemline._initialize(mostCurrent.activityBA,"","");
_add(_itemline._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The label line is linked to the checkbox, which appears to tie the two views together for
// layout.
_itemline._setlabelobject(mostCurrent._chkzukunft);
_itemline._settext(_text_zukunft);
// The section height runs from the header top to the bottom of the label line plus one _cdelta;
// the next section then starts _abstandelements further down.
_item._setheight((int) (_itemline._gettop()+_itemline._getheight()-_item._gettop()+_cdelta));
_mytop = (int) (_itemline._gettop()+_itemline._getheight()+_abstandelements);
return "";
}
public static String  _creategesamststunden() throws Exception{
clsinterface _item = null;
clsinterface _chknotcalc = null;
clsinterface _itemline = null;
_item = new clsinterface();
_item._initialize(mostCurrent.activityBA,"","");
_chknotcalc = new clsinterface();
_itemline = new clsinterface();
_add(_item._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_item._setvalue(_text_stundenberechnung);
_mytop = (int) (_item._gettop()+_item._getheight()+_cdelta);
_chknotcalc._initialize(mostCurrent.activityBA,_actname,"chkGesamt");
_add(_chknotcalc._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
// The initial state comes from _mysql._geturlaub, while _chkgesamt_changed writes to the _urlaub
// object loaded in _initvar.
_chknotcalc._setchecked(mostCurrent._global._mysql._geturlaub().GesamtstundenAbziehen);
_chknotcalc._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chknotcalc._getwidth()));
_itemline._initialize(mostCurrent.activityBA,"","");
_add(_itemline._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_itemline._setlabelobject(_chknotcalc);
_itemline._settext(_text_gesamststunden);
_item._setheight((int) (_itemline._gettop()+_itemline._getheight()-_item._gettop()+_cdelta));
_mytop = (int) (_itemline._gettop()+_itemline._getheight()+_abstandelements);
return "";
}
public static String  _createjahresurlaub() throws Exception{
clsinterface _item = null;
anywheresoftware.b4a.objects.PanelWrapper _s = null;
clsinterface _n = null;
int _top = 0;
_item = new clsinterface();
_item._initialize(mostCurrent.activityBA,"","");
_s = new anywheresoftware.b4a.objects.PanelWrapper();
_s.Initialize(mostCurrent.activityBA,"");
_n = new clsinterface();
// This section stacks its views inside its own panel _s. Their tops use the local _top, which
// counts from the top of _s, not from the scroll panel.
_add((android.view.View)(_s.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_s.AddView((android.view.View)(_item._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0),_s.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_item._setvalue(_text_urlaubjahr);
_top = (int) (_item._getheight()+_item._gettop()+_cdelta);
mostCurrent._txturlaubjahr._initialize(mostCurrent.activityBA,_actname,"");
// Right-aligned: the left edge is 95% of the width minus _widthtext, so the field ends at 95%.
_s.AddView(mostCurrent._txturlaubjahr._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_top,_widthtext,_heighttext);
mostCurrent._txturlaubjahr._setmode(mostCurrent._txturlaubjahr._mode_tage);
// Shows the stored days per year; _save parses this text back into UrlaubstageJahr.
mostCurrent._txturlaubjahr._setvalue(BA.NumberToString(mostCurrent._urlaub.UrlaubstageJahr));
_n._initialize(mostCurrent.activityBA,"","");
_s.AddView(_n._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_n._setlabelobject(mostCurrent._txturlaubjahr);
_n._settext(_text_urlaubjahr_anzahl);
_top = (int) (_n._gettop()+_n._getheight()+_cdelta);
mostCurrent._chkverfallen._initialize(mostCurrent.activityBA,"","");
// This checkbox is created with an empty event name, so it raises no change event; its state is
// read only in _save.
_s.AddView(mostCurrent._chkverfallen._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_heighttext);
mostCurrent._chkverfallen._setchecked(mostCurrent._urlaub.UrlaubsTageVerfallen);
mostCurrent._chkverfallen._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-mostCurrent._chkverfallen._getwidth()));
_n._initialize(mostCurrent.activityBA,"","");
_s.AddView(_n._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_n._setlabelobject(mostCurrent._chkverfallen);
_n._settext(_text_verfallen);
// _s was added with a height of 1 dip. It now grows to its content, and the outer cursor moves
// below it.
_s.setHeight((int) (_n._gettop()+_n._getheight()+_cdelta));
_item._setheight(_s.getHeight());
_mytop = (int) (_s.getTop()+_s.getHeight()+_abstandelements);
return "";
}
public static String  _createresturlaub() throws Exception{
clsinterface _item = null;
String _s = "";
String _datestring = "";
anywheresoftware.b4a.objects.ButtonWrapper _caluser = null;
_item = new clsinterface();
_item._initialize(mostCurrent.activityBA,"","");
_s = "";
// MonatBeginn is stored 1-based as text, and the month name list is 0-based. For example, "3" is
// parsed to 3.0, which gives index 2. Text that is not a number throws NumberFormatException.
_datestring = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1)))+" "+mostCurrent._urlaub.JahrBeginn;
_s = _text_gespeichert+" "+_datestring;
mostCurrent._linedate._initialize(mostCurrent.activityBA,"","");
_add(_item._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_item._setvalue(_text_urlaubjetzt);
_mytop = (int) (_item._gettop()+_item._getheight()+_cdelta);
_caluser = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event name picCalender routes taps on this button to _piccalender_click.
_caluser.Initialize(mostCurrent.activityBA,"picCalender");
_add(_caluser.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,mostCurrent._modlayout._defaultimagecalendarwidth(mostCurrent.activityBA),mostCurrent._modlayout._defaultimagecalendarheight(mostCurrent.activityBA));
_caluser.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_calender).getObject());
mostCurrent._txturlaubjetzt._initialize(mostCurrent.activityBA,_actname,"txtStandJetzt");
// The field is created with the event name txtStandJetzt and right-aligned to 95% of the width.
_add(mostCurrent._txturlaubjetzt._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txturlaubjetzt._setmode(mostCurrent._txturlaubjetzt._mode_tage);
mostCurrent._txturlaubjetzt._setvalue(BA.NumberToString(mostCurrent._urlaub.UrlaubstageJetzt));
mostCurrent._linedate._initialize(mostCurrent.activityBA,"","");
// The date label starts right of the calendar button. Its height of 0 is not used for the next
// row, because the cursor below is taken from the label's own top and height.
_add(mostCurrent._linedate._createlabelline().getObject(),(int) (_caluser.getLeft()+_caluser.getWidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0));
mostCurrent._linedate._setlabelobject(mostCurrent._txturlaubjetzt);
mostCurrent._linedate._settext(_s);
// The cursor moves before the section height is set; both use the same date line bottom.
_mytop = (int) (mostCurrent._linedate._gettop()+mostCurrent._linedate._getheight()+_abstandelements);
// The section height runs from the header to the bottom of the date line plus one _cdelta, like
// the other sections.
_item._setheight((int) (mostCurrent._linedate._gettop()+mostCurrent._linedate._getheight()-_item._gettop()+_cdelta));
return "";
}
public static String  _createurlaubsgeld() throws Exception{
clsinterface _itembezahlung = null;
clsinterface _txturlaubsgeld = null;
clsinterface _itemline = null;
int _breite = 0;
// The width is chosen by modlayout from two candidates, 20% and 14% of the screen width.
_breite = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_itembezahlung = new clsinterface();
_itembezahlung._initialize(mostCurrent.activityBA,"","");
_txturlaubsgeld = new clsinterface();
_itemline = new clsinterface();
_add(_itembezahlung._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// This section's texts are translated here on each paint instead of in _loadstrings.
_itembezahlung._setvalue(mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_BEZAHLUNG_DESC"));
_mytop = (int) (_itembezahlung._gettop()+_itembezahlung._getheight()+_cdelta);
_txturlaubsgeld._initialize(mostCurrent.activityBA,_actname,"txtUrlaubsgeld");
_add(_txturlaubsgeld._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_breite),_mytop,_breite,_heighttext);
_txturlaubsgeld._setmode(_txturlaubsgeld._mode_euro);
// Reads a fresh copy of the stored settings. _txturlaubsgeld_changed_sender likewise stores each
// change at once through its own fresh copy.
_txturlaubsgeld._setvalue(mostCurrent._global._geturlaubsetting(mostCurrent.activityBA).GeldProTag);
_itemline._initialize(mostCurrent.activityBA,"","");
_add(_itemline._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_itemline._setlabelobject(_txturlaubsgeld);
_itemline._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_BEZAHLUNG"));
_itembezahlung._setheight((int) (_itemline._gettop()+_itemline._getheight()-_itembezahlung._gettop()+_cdelta));
_mytop = (int) (_itemline._gettop()+_itemline._getheight()+_abstandelements);
return "";
}
public static String  _globals() throws Exception{
// Runs on the globals event, before activity_create. It resets every per-instance field, so a
// recreated screen starts from empty texts and new wrappers.
mostCurrent._actname = "oUrlaubstage";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txturlaubjetzt = new clsinterface();
mostCurrent._txturlaubjahr = new clsinterface();
mostCurrent._chkverfallen = new clsinterface();
mostCurrent._chkzukunft = new clsinterface();
mostCurrent._linedate = new clsinterface();
mostCurrent._text_titel = "";
mostCurrent._text_urlaubjetzt = "";
mostCurrent._text_urlaubjahr = "";
mostCurrent._text_urlaubjahr_anzahl = "";
mostCurrent._text_verfallen = "";
mostCurrent._text_gespeichert = "";
mostCurrent._text_urlaubsberechnung = "";
mostCurrent._text_zukunft = "";
mostCurrent._text_zukunft_desc = "";
mostCurrent._text_stand_urlaub = "";
mostCurrent._text_abbrechen = "";
mostCurrent._text_stundenberechnung = "";
mostCurrent._text_gesamststunden = "";
_cdelta = (int) (0);
_heighttext = (int) (0);
// PerXToCurrent gives pixels for a percentage of the screen width, so this field is a fixed
// fraction of the width on every device.
_widthtext = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._urlaub = new clssql._struurlaub();
// Start value only; _paintnew resets the cursor to 0 before it builds.
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._mlist = new anywheresoftware.b4a.objects.collections.List();
_abstandelements = (int) (0);
return "";
}
public static String  _initializeme() throws Exception{
clsinterface _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _panbackground = null;
// The background and the new-interface style are applied from modlayout to the whole activity
// view.
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,(Object)(mostCurrent._activity.getObject()));
_tp = new clsinterface();
_tp._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is added with a size of 1% by 1% and then sized by _toppanelconfig. Its height
// afterwards decides where the content below starts.
mostCurrent._activity.AddView(_tp._createtoppanel().getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_tp._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_panbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_panbackground.Initialize(mostCurrent.activityBA,"");
// The background panel starts below the top panel and may get the standard transparent colour when
// modlayout asks for it.
mostCurrent._activity.AddView((android.view.View)(_panbackground.getObject()),(int) (0),_tp._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_panbackground.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The scroll view fills the space below the top panel. For example, with a screen height of 2000
// px and a top panel of 150 px it gets 1850 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_tp._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_tp._getheight()));
return "";
}
public static String  _initvar() throws Exception{
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// Sizes are read here because _paintnew and every _create method use them.
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
// TabletRatio is text parsed as a double. For example, 1% of a 2000 px height is 20, and with a
// ratio of "1.5" _cdelta is 30. Text that is not a number throws here.
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
// _urlaub holds the values that the fields show and that _save writes back.
mostCurrent._urlaub = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
mostCurrent._mlist = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_TITEL");
mostCurrent._text_urlaubjetzt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_REST");
mostCurrent._text_urlaubjahr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_PRO_JAHR");
mostCurrent._text_urlaubjahr_anzahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ANZAHL_JAHR");
mostCurrent._text_verfallen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_VERFALLEN");
mostCurrent._text_gespeichert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_GESPEICHERT");
// The section heading for the future calculation uses the same key as the screen title.
mostCurrent._text_urlaubsberechnung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_TITEL");
mostCurrent._text_zukunft = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ZUKUNFT");
mostCurrent._text_zukunft_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ZUKUNFT_DESC");
mostCurrent._text_stand_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_STAND_URLAUB");
mostCurrent._text_stundenberechnung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_STUNDENBERECHNUNG");
mostCurrent._text_gesamststunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_GESAMTSTUNDEN");
// The cancel text comes from the "Setting" group and is passed to the date dialog.
mostCurrent._text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
return "";
}
public static String  _paintnew() throws Exception{
// Every paint starts at the top and removes the old views, so repeated calls rebuild instead of
// appending.
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_createresturlaub();
_createjahresurlaub();
_createfuture();
// The per-day amount section appears only when main._isvpversion is set; the other sections always
// appear in this order.
if (mostCurrent._main._isvpversion) { 
_createurlaubsgeld();
 };
_creategesamststunden();
// The panel height is set to the final cursor, so the scroll range covers exactly the stacked
// sections.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _piccalender_click() throws Exception{
// The dialog is set up through its static fields before it starts. It reads them on start and
// later calls XgetDate_Return on this screen.
mostCurrent._xnumberdialog._show_date = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text = mostCurrent._text_stand_urlaub;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
// initial value is "<month index>$<year>"
mostCurrent._xnumberdialog._init_value = BA.NumberToString(Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1)+"$"+mostCurrent._urlaub.JahrBeginn;
mostCurrent._xnumberdialog._text_date_abbrechen = mostCurrent._text_abbrechen;
// The date dialog runs as a separate activity, so this screen pauses until the answer arrives.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _save() throws Exception{
// Text is parsed as a double and then cast to int, so "12.7" stores 12. Non-numeric text throws
// before anything is saved.
mostCurrent._urlaub.UrlaubstageJahr = (int) (Double.parseDouble(mostCurrent._txturlaubjahr._gettext()));
mostCurrent._urlaub.UrlaubstageJetzt = (int) (Double.parseDouble(mostCurrent._txturlaubjetzt._gettext()));
mostCurrent._urlaub.UrlaubsTageVerfallen = mostCurrent._chkverfallen._getchecked();
// Marks the settings as created by the user.
mostCurrent._urlaub.IsCreated = anywheresoftware.b4a.keywords.Common.True;
// Writes the whole _urlaub object loaded in _initvar, then closes the screen.
mostCurrent._global._seturlaubsetting(mostCurrent.activityBA,mostCurrent._urlaub);
mostCurrent._activity.Finish();
return "";
}
public static String  _txturlaubsgeld_changed_sender(clsinterface _sender) throws Exception{
clssql._struurlaub _u = null;
// Loads, changes and writes back a fresh copy at once. The _urlaub object held by this screen is
// not updated.
_u = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
_u.GeldProTag = _sender._getvalue();
mostCurrent._global._seturlaubsetting(mostCurrent.activityBA,_u);
return "";
}
// callback of the date dialog; a year of -1 means the dialog was cancelled
public static String  _xgetdate_return(Object _m,Object _y) throws Exception{
String _s = "";
String _datestring = "";
// Compared with equals against a boxed int, so only an Integer of -1 counts as a cancel.
if ((_y).equals((Object)(-1))) { 
if (true) return "";};
_s = "";
// The dialog month is 0-based and is stored 1-based. For example, m = 0 becomes "1", which later
// maps back to list index 0.
_s = BA.NumberToString(BA.ObjectToNumber(_m)+1);
// The new start date is kept only in _urlaub until _save; the date line is relabelled right away.
mostCurrent._urlaub.JahrBeginn = BA.ObjectToString(_y);
mostCurrent._urlaub.MonatBeginn = _s;
_datestring = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1)))+" "+mostCurrent._urlaub.JahrBeginn;
mostCurrent._linedate._settext(_text_gespeichert+" "+_datestring);
return "";
}

    private static class ResumeMessage implements Runnable {
        /**
         * Only a weak reference is held, so a queued message does not keep a destroyed activity
         * alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            // Skips the resume when the screen paused again or a newer instance became current
            // before this message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ourlaubstage) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * The key code for a delayed run, set before the object is posted.
         */
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // Returns true when the key was consumed. A null or true result from the keypress
            // handler counts as consumed, and back with a false result finishes the activity
            // itself.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Always returns true, so the platform does not handle the click any further.
         */
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // waits until the layout has a size before creating the activity content
    static class WaitForLayout implements Runnable {
        /**
         * Polls every 5 ms until the layout has a width. The measured size is then fixed into the
         * layout params before the content is created, so later size changes do not move it.
         */
        public void run() {
            if (afterFirstLayout)
                return;
            // Nothing is built while no instance is in the foreground.
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
