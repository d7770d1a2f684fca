/*
 * Builds and runs an Android settings screen for overtime tracking on top of the B4A runtime. The
 * Activity lifecycle methods forward to a process-wide BA object, which raises named events such
 * as activity_create and the *_click and *_changed subs further down. On create, _activity_create
 * loads layout metrics and month names, then the translated labels, then the stored record through
 * global._mysql, and _initializeme builds a fixed top bar and a ScrollView. _paintnew clears the
 * scroll panel and rebuilds its sections in order, advancing the shared _mytop coordinate;
 * _showinterface and _checkedoption decide which sections appear. Change handlers mirror edits
 * into static fields and _save writes them back and closes the screen, while the two Saturday
 * checkboxes and the transfer checkbox write to the database at once.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * All screen state lives in static fields, so the static event subs reach the live views only
 * through mostCurrent. A new instance finishes an earlier paused one in onCreate, which keeps a
 * single instance driving that shared state.
 */
public class ouberstunden extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. It is null while the screen is paused,
	 * and WaitForLayout and ResumeMessage check it before touching any views.
	 */
	public static ouberstunden mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and run afterFirstLayout.
	 * Each onCreate resets it to false, so a new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. Its value is passed to
	 * _activity_create as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by later instances.
	 * Every lifecycle forward and every raised event goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem before the options menu is built. It stays null
     * when no item was added, and onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to the instance that was paused without finishing, so that the next onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup happens on the first key press
     * only and not on each one.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * One-shot flag. When it is true, the next _createsollstunden paints the threshold field red
     * and clears the flag, so the highlight shows only once.
     */
    public static boolean _highlight_sollstunden = false;
    public static String _actname = "";
    public static String _text_uberstunden_aktiv = "";
    public static String _text_maximal_fest = "";
    public static String _text_modus_direkt = "";
    public static String _text_modus_manuell = "";
    public static String _text_modus_automatisch = "";
    public static String _text_modus_bummeln = "";
    public static String _text_ausgezahlt_ab = "";
    public static String _text_stundenkonto_header = "";
    public static String _text_stundenlohn_fur = "";
    public static String _text_stundenlohn = "";
    public static String _text_sollstunden = "";
    public static String _text_soll_menu_fix = "";
    public static String _text_soll_menu_variabel = "";
    public static String _text_sollstunde_spinner = "";
    public static String _text_faktor_tag = "";
    public static String _text_konto_modus = "";
    public static String _text_automatisch_auszahlen = "";
    public static String _text_abbrechen = "";
    public static String _text_entspricht = "";
    public static String _text_stundenkonto_stand = "";
    public static String _text_soll_pro_tag = "";
    public static String _text_wochenarbeitszeit = "";
    public static String _text_wochen_stunden = "";
    public static String _text_zahlung_indirekt = "";
    public static String _text_samstag_halber = "";
    /**
     * Layout metrics in pixels for the current device, filled by _initvar from modlayout.
     */
    public static int _heighttext = 0;
    public static int _widthtext = 0;
    public static int _heightfield = 0;
    /**
     * Vertical gap between rows: one percent of the screen height scaled by the layout's tablet
     * ratio.
     */
    public static int _cdelta = 0;
    /**
     * Working copy of the record's HelpString (the payout threshold). _txtauszahlab_changed keeps
     * it in sync and _save reads it back.
     */
    public static String _auszahlungsstunden = "";
    public static boolean _showinterface = false;
    /**
     * Running y coordinate inside the scroll panel. _paintnew resets it to 0 and each section
     * builder moves it past its own rows.
     */
    public static int _mytop = 0;
    /**
     * Target-hours mode from 0 to 3: fixed, variable (StundenMin prefix v), per day (prefix x) or
     * weekly working time. It also serves as the dropdown index, because the dropdown list is
     * built in that same order.
     */
    public static int _issollclear = 0;
    /**
     * Selected account mode as text, "0" to "3". It follows the tag mapping in _chkmodus_changed,
     * and _save parses it back into Mode.
     */
    public static String _checkedoption = "";
    /**
     * Working copy of KontoStart, the opening balance of the hour account. _txtstunden_changed
     * keeps it in sync.
     */
    public static String _kontostart = "";
    /**
     * The Datum string as loaded. It is written back unchanged when the feature is saved as
     * disabled.
     */
    public static String _datum = "";
    public static String _stundenlohn = "";
    public static String _monat = "";
    public static int _jahr = 0;
    /**
     * Threshold value without its v or x prefix. _txtuberstundenab_changed keeps it current, so a
     * dropdown repaint shows the value typed so far.
     */
    public static String _mindestsoll = "";
    /**
     * Suppresses the scroll to the bottom in the next _paintnew. _paintnew clears the flag again,
     * but only when the interface is shown.
     */
    public static boolean _dont_scroll = false;
    /**
     * Spacing after the last row of a section, taken from modlayout.
     */
    public static int _abstandelements = 0;
public Common __c = null;
public ScrollViewWrapper _scroll = null;
public clsinterface _spisoll = null;
public clsinterface _txtuberstundenab = null;
public clsinterface _txtstulo = null;
public clsinterface _txtauszahlab = null;
public clsinterface _chkauszahldirekt = null;
public clsinterface _chkauszahlkeine = null;
public clsinterface _chkauszahlsammeln = null;
public clsinterface _chkauszahlauto = null;
public clsinterface _chkaktiv = null;
public clsinterface _txtstunden = null;
public clssql._struueberstunden _myuberstunden = null;
public clsinterface _linekonto = null;
public clsinterface _chkversetzt = null;
public clsinterface _chksamstagwerktag = null;
public clsinterface _chksamstaghalber = null;
public List _mlist = null;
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
public ourlaubstage _ourlaubstage = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA is built only once. Later creates reuse it and instead finish the earlier
        // paused instance, if that instance is still alive and is not this one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.Verdienstplaner",
                    "velveto.Verdienstplaner.ouberstunden");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (ouberstunden).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // 1 = no title bar
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Cleared here until afterFirstLayout builds an activity BA for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The real setup waits for the first layout pass. WaitForLayout polls every 5 ms until the
        // layout has a width and then calls afterFirstLayout. It is posted here only when
        // startFromActivity returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting, so only the current
        // instance builds its UI.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner",
                "velveto.Verdienstplaner.ouberstunden");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE hands the runtime
        // objects over before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ouberstunden", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals first, then the per-activity reset in _globals, then
        // activity_create, so the create event sees freshly reset fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (ouberstunden) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Creation is followed directly by a resume event. onResume ran before activityBA existed,
        // so it posted no ResumeMessage.
        if (this == mostCurrent) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ouberstunden) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // invalidateOptionsMenu is called through reflection because it exists only from API
            // 11 on. This rebuilds the menu with the items added during create.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists. onOptionsItemSelected then routes
            // android.R.id.home to that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely, and the B4A items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in the action
                        // bar when there is room for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the BA culture. For example, an item whose
            // eventName is MnuHelp raises a sub named mnuhelp_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return ouberstunden.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling order: a hook may consume the key first, then activity_keypress runs if
        // that sub exists, and only then does the default Activity behaviour apply.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // From API 18 on, the back key is handled in a posted runnable and reported as
            // consumed at once, so the sub runs after the current key dispatch has finished. Other
            // keys are handled synchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as handled, the same as true. Only an explicit false lets the
            // key reach the default handling.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent and not the one that first
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null if the screen is paused before afterFirstLayout ran, so there is
        // nothing to pause.
        if (_activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ouberstunden) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables do nothing
        // until onResume sets it again.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        // On the first resume activityBA is still null. In that case afterFirstLayout raises the
        // resume event itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the BA first so that any pending callback receives the data; the hook
        // gets only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, which runs _globals below and resets the per-activity fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised for each requested permission, with the
        // permission name and whether it was granted.
        for (int i = 0; i < permissions.length; i++) {
            // 0 = permission granted
            Object[] eventArgs = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static void initializeProcessGlobals() {
        // Looks up the application's main class by package name and runs its static
        // initializeProcessGlobals. Any reflection failure becomes an unchecked RuntimeException,
        // which stops creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Runs once per instance after layout. Globals are initialized if needed, then _initvar sets
 * metrics and month names, _loadstrings loads the labels, and _initializeme loads the data and
 * builds the views. _lade_daten indexes the month-name list, so _initvar has to come first.
 * _dont_scroll keeps the first paint at the top.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_dont_scroll = true;
_initvar();
_loadstrings();
_initializeme();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Repeats the check from _activity_create, so a resume also finds the globals ready.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Places a view on the scroll view's inner panel at absolute pixel coordinates. Every section
 * builder adds its views through this helper.
 */
public static String  _add(Object _thisobject,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((View)(_thisobject),_left,_top,_width,_height);
return "";
}
/**
 * Cancel finishes without saving, so edits held only in the static mirrors are dropped. Changes
 * already written by the Saturday and transfer checkbox handlers stay stored.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Help is opened by a delayed call, so it runs after this click event returns. The call passes
// this screen's help key.
Common.CallSubDelayed2(processBA,xhelp.getObject(),"startHelp","oUberstunden");
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * The master checkbox drives _showinterface. When checked, the repaint builds the sections for the
 * current mode; when unchecked, it leaves the scroll panel empty.
 */
public static String  _chkaktiv_changed(clsinterface _thischeckbox) throws Exception{
if (mostCurrent._chkaktiv._getchecked()) { 
_showinterface = true;
 }else {
_showinterface = false;
 };
_paintnew();
return "";
}
/**
 * Shared handler for the four mode checkboxes, which were all created with the event name
 * chkModus.
 */
public static String  _chkmodus_changed(clsinterface _thischeckbox) throws Exception{
int _mycheck = 0;
if (_thischeckbox._getchecked()) { 
// radio behaviour: only the clicked mode stays checked
mostCurrent._chkauszahldirekt._setchecked(false);
mostCurrent._chkauszahlkeine._setchecked(false);
mostCurrent._chkauszahlsammeln._setchecked(false);
mostCurrent._chkauszahlauto._setchecked(false);
_thischeckbox._setchecked(true);
// The mode code comes from the tag, which holds the translated label: _text_modus_direkt gives
// "0", _text_modus_bummeln "1", _text_modus_manuell "2" and _text_modus_automatisch "3". For
// example, checking the box tagged _text_modus_manuell sets "2", and _paintnew then shows the wage
// and account sections but no payout section.
if ((_thischeckbox._tag).equals(_text_modus_direkt)) { 
_checkedoption = "0";};
if ((_thischeckbox._tag).equals(_text_modus_bummeln)) { 
_checkedoption = "1";};
if ((_thischeckbox._tag).equals(_text_modus_manuell)) { 
_checkedoption = "2";};
if ((_thischeckbox._tag).equals(_text_modus_automatisch)) { 
_checkedoption = "3";};
_paintnew();
 }else {
// An uncheck is counted against the other boxes. The clicked box is already unchecked, so a count
// of 0 means it was the only selection; it is checked again without a repaint.
_mycheck = (int) (0);
if (mostCurrent._chkauszahldirekt._getchecked()) { 
_mycheck = (int) (_mycheck+1);};
if (mostCurrent._chkauszahlkeine._getchecked()) { 
_mycheck = (int) (_mycheck+1);};
if (mostCurrent._chkauszahlsammeln._getchecked()) { 
_mycheck = (int) (_mycheck+1);};
if (mostCurrent._chkauszahlauto._getchecked()) { 
_mycheck = (int) (_mycheck+1);};
// one mode must always stay selected
if (_mycheck==0) { 
_thischeckbox._setchecked(true);}
else {
_paintnew();
 };
 };
return "";
}
/**
 * Stores the change at once, reading the record, changing it and writing it back, without waiting
 * for OK. It also marks the record as enabled.
 */
public static String  _chksamstaghalber_changed(clsinterface _thischeckbox) throws Exception{
clssql._struueberstunden _myobj = null;
_myobj = global._mysql._getueberstunden();
_myobj.Enabled = true;
_myobj.Sollstunden_SamstagHalber = _thischeckbox._getchecked();
global._mysql._setueberstunden(_myobj);
return "";
}
/**
 * Same immediate write as the half-Saturday box, followed by a repaint, because _createsollstunden
 * adds the half-Saturday checkbox only while this box is checked.
 */
public static String  _chksamstagwerktag_changed(clsinterface _thischeckbox) throws Exception{
clssql._struueberstunden _myobj = null;
_myobj = global._mysql._getueberstunden();
_myobj.Enabled = true;
_myobj.SamstagIstWerktag = _thischeckbox._getchecked();
global._mysql._setueberstunden(_myobj);
_paintnew();
return "";
}
/**
 * Immediate write of VersetztBezahlt. Unlike the Saturday handlers, it leaves Enabled as stored.
 */
public static String  _chkversetzt_changed(clsinterface _thischeckbox) throws Exception{
clssql._struueberstunden _myobj = null;
_myobj = global._mysql._getueberstunden();
_myobj.VersetztBezahlt = _thischeckbox._getchecked();
global._mysql._setueberstunden(_myobj);
return "";
}
/**
 * Builds the payout section, which _paintnew adds only in mode "3": a header, then an hour field
 * right-aligned at 90% of the width with its label starting at 3%.
 */
public static String  _createauszahlen() throws Exception{
clsinterface _m = null;
clsinterface _lab = null;
_m = new clsinterface();
_lab = new clsinterface();
_m._initialize(mostCurrent.activityBA,"","");
_add(_m._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_m._setvalue(_text_automatisch_auszahlen);
// Rows start one _cdelta below the bottom of the header.
_mytop = (int) (_m._gettop()+_m._getheight()+_cdelta);
mostCurrent._txtauszahlab._initialize(mostCurrent.activityBA,_actname,"txtAuszahlAb");
_add(mostCurrent._txtauszahlab._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtauszahlab._setmode(mostCurrent._txtauszahlab._mode_hour);
mostCurrent._txtauszahlab._setvalue(_auszahlungsstunden);
_lab._initialize(mostCurrent.activityBA,"","");
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab._setlabelobject(mostCurrent._txtauszahlab);
_lab._settext(_text_ausgezahlt_ab);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_abstandelements);
// Stretches the header to span the whole section. Example: a header at top 100, with _mytop now at
// 300 and _cdelta 20, becomes 180 high. The other section builders end the same way.
_m._setheight((int) (_mytop-_m._gettop()-_cdelta));
return "";
}
/**
 * Builds the mode header and four radio-style checkboxes stacked from _mytop. Each box is tagged
 * with its translated label so that _chkmodus_changed can map it to a code.
 */
public static String  _createoptions() throws Exception{
clsinterface _m = null;
_m = new clsinterface();
_m._initialize(mostCurrent.activityBA,"","");
_add(_m._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_m._setvalue(_text_konto_modus);
// Leaves only half a gap below this header. The division is done in double and truncated by the
// int cast: top 0, height 60 and _cdelta 25 give 72.
_mytop = (int) (_m._gettop()+_m._getheight()+_cdelta/(double)2);
mostCurrent._chkauszahldirekt._initialize(mostCurrent.activityBA,_actname,"chkModus");
mostCurrent._chkauszahldirekt._setsetcheckboxradio(true);
_add(mostCurrent._chkauszahldirekt._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahldirekt._settext(_text_modus_direkt);
mostCurrent._chkauszahldirekt._tag = (String)(_text_modus_direkt);
_mytop = (int) (mostCurrent._chkauszahldirekt._gettop()+mostCurrent._chkauszahldirekt._getheight()+_cdelta);
mostCurrent._chkauszahlkeine._initialize(mostCurrent.activityBA,_actname,"chkModus");
mostCurrent._chkauszahlkeine._setsetcheckboxradio(true);
_add(mostCurrent._chkauszahlkeine._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlkeine._settext(_text_modus_bummeln);
mostCurrent._chkauszahlkeine._tag = (String)(_text_modus_bummeln);
_mytop = (int) (mostCurrent._chkauszahlkeine._gettop()+mostCurrent._chkauszahlkeine._getheight()+_cdelta);
mostCurrent._chkauszahlsammeln._initialize(mostCurrent.activityBA,_actname,"chkModus");
mostCurrent._chkauszahlsammeln._setsetcheckboxradio(true);
_add(mostCurrent._chkauszahlsammeln._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlsammeln._settext(_text_modus_manuell);
mostCurrent._chkauszahlsammeln._tag = (String)(_text_modus_manuell);
_mytop = (int) (mostCurrent._chkauszahlsammeln._gettop()+mostCurrent._chkauszahlsammeln._getheight()+_cdelta);
mostCurrent._chkauszahlauto._initialize(mostCurrent.activityBA,_actname,"chkModus");
mostCurrent._chkauszahlauto._setsetcheckboxradio(true);
_add(mostCurrent._chkauszahlauto._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkauszahlauto._settext(_text_modus_automatisch);
mostCurrent._chkauszahlauto._tag = (String)(_text_modus_automatisch);
_mytop = (int) (mostCurrent._chkauszahlauto._gettop()+mostCurrent._chkauszahlauto._getheight()+_abstandelements);
_m._setheight((int) (_mytop-_m._gettop()-_cdelta));
// switchObjectToInt returns the index of the matching string. A stored Mode outside 0 to 3
// therefore leaves all four boxes unchecked and _checkedoption unchanged.
switch (BA.switchObjectToInt(_checkedoption,"0","1","2","3")) {
case 0: {
mostCurrent._chkauszahldirekt._setchecked(true);
_checkedoption = "0";
 break; }
case 1: {
mostCurrent._chkauszahlkeine._setchecked(true);
_checkedoption = "1";
 break; }
case 2: {
mostCurrent._chkauszahlsammeln._setchecked(true);
_checkedoption = "2";
 break; }
case 3: {
mostCurrent._chkauszahlauto._setchecked(true);
_checkedoption = "3";
 break; }
}
;
return "";
}
/**
 * Builds the target-hours section: a dropdown of the four modes, the Saturday options in weekly
 * mode, and the threshold field, whose label depends on _issollclear.
 */
public static String  _createsollstunden() throws Exception{
clsinterface _m = null;
clsinterface _lab = null;
List _liste = null;
int _selitem = 0;
String _mylabelhidden = "";
String _samstagwerktagtext = "";
_m = new clsinterface();
_lab = new clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
_liste = new List();
// Splits the four labels that _loadstrings joined with |. Their order matches _issollclear, so for
// example _issollclear 2 preselects the per-day entry.
_liste = Common.ArrayToList(Regex.Split("\\|",_text_sollstunde_spinner));
_selitem = (int) (0);
_mylabelhidden = "";
// Picks the threshold label: fixed mode uses _text_maximal_fest, variable and per-day modes both
// use _text_faktor_tag, and weekly mode uses _text_wochen_stunden.
if (_issollclear==0) { 
_mylabelhidden = _text_maximal_fest;};
if (_issollclear==1) { 
_selitem = (int) (1);_mylabelhidden = _text_faktor_tag;};
if (_issollclear==2) { 
_selitem = (int) (2);_mylabelhidden = _text_faktor_tag;};
if (_issollclear==3) { 
_selitem = (int) (3);_mylabelhidden = _text_wochen_stunden;};
_m._initialize(mostCurrent.activityBA,"","");
_add(_m._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_m._setvalue(_text_sollstunden);
_mytop = (int) (_m._getheight()+_cdelta);
mostCurrent._spisoll._initialize(mostCurrent.activityBA,_actname,"SpiSoll");
_add(mostCurrent._spisoll._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// Gives the dropdown the scroll view as its container, along with the list and the text of the
// preselected entry.
mostCurrent._spisoll._initdropdownmenu((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scroll.getObject()))),_liste,BA.ObjectToString(_liste.Get(_selitem)),"");
_mytop = (int) (mostCurrent._spisoll._gettop()+mostCurrent._spisoll._getheight()+_cdelta);
// The Saturday options appear only in weekly mode, and the half-Saturday box only while Saturday
// counts as a working day. Their checked state is read from the database, because their handlers
// store each change at once.
if (_issollclear==3) { 
_samstagwerktagtext = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_SAMSTAG_WERKTAG");
mostCurrent._chksamstagwerktag._initialize(mostCurrent.activityBA,_actname,"chkSamstagWerktag");
_add(mostCurrent._chksamstagwerktag._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chksamstagwerktag._setchecked(global._mysql._getueberstunden().SamstagIstWerktag);
// The box is created at 80% and then moved so that its right edge sits at 90% of the width, in
// line with the value fields.
mostCurrent._chksamstagwerktag._setleft((int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._chksamstagwerktag._getwidth()));
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_lab._setlabelobject(mostCurrent._chksamstagwerktag);
_lab._settext(_samstagwerktagtext);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_cdelta);
if (mostCurrent._chksamstagwerktag._getchecked()) { 
mostCurrent._chksamstaghalber._initialize(mostCurrent.activityBA,_actname,"chkSamstagHalber");
_add(mostCurrent._chksamstaghalber._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chksamstaghalber._setchecked(global._mysql._getueberstunden().Sollstunden_SamstagHalber);
mostCurrent._chksamstaghalber._setleft((int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._chksamstaghalber._getwidth()));
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_lab._setlabelobject(mostCurrent._chksamstaghalber);
_lab._settext(_text_samstag_halber);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_cdelta);
 };
 };
mostCurrent._txtuberstundenab._initialize(mostCurrent.activityBA,_actname,"txtUberstundenAb");
// Right-aligned with the right edge of the dropdown.
_add(mostCurrent._txtuberstundenab._createvaluefield().getObject(),(int) (mostCurrent._spisoll._getleft()+mostCurrent._spisoll._getwidth()-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtuberstundenab._setmode(mostCurrent._txtuberstundenab._mode_hour);
if (_highlight_sollstunden) { 
_highlight_sollstunden = false;
mostCurrent._txtuberstundenab._settextcolor(Common.Colors.Red);
 };
_txtuberstundenab_setvalue_placeholder_guard();
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab._setlabelobject(mostCurrent._txtuberstundenab);
_lab._settext(_mylabelhidden);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_abstandelements);
_m._setheight((int) (_mytop-_m._gettop()-_cdelta));
return "";
}
private static void _txtuberstundenab_setvalue_placeholder_guard() throws Exception{
mostCurrent._txtuberstundenab._setvalue(_mindestsoll.replace("v",""));
}
/**
 * Builds the account section: a header, a calendar button with event name picCalender, the hour
 * field for the opening balance with plus/minus enabled, and a label naming the start month and
 * year. That label is the shared _linekonto, so _xgetdate_return can relabel it after a date is
 * picked.
 */
public static String  _createstundenkonto() throws Exception{
clsinterface _m = null;
clsinterface _lab = null;
ButtonWrapper _btncalender = null;
_m = new clsinterface();
_lab = mostCurrent._linekonto;
_m._initialize(mostCurrent.activityBA,"","");
_add(_m._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_m._setvalue(_text_stundenkonto_header);
_mytop = (int) (_m._gettop()+_m._getheight()+_cdelta);
_btncalender = new ButtonWrapper();
_btncalender.Initialize(mostCurrent.activityBA,"picCalender");
_add(_btncalender.getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,modlayout._defaultimagecalendarwidth(mostCurrent.activityBA),modlayout._defaultimagecalendarheight(mostCurrent.activityBA));
_btncalender.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_calender).getObject());
mostCurrent._txtstunden._initialize(mostCurrent.activityBA,_actname,"txtStunden");
_add(mostCurrent._txtstunden._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstunden._setmode(mostCurrent._txtstunden._mode_hour);
mostCurrent._txtstunden._setvalue(_kontostart);
mostCurrent._txtstunden._setplusminus(true);
_lab._initialize(mostCurrent.activityBA,"","");
_add(_lab._createlabelline().getObject(),(int) (_btncalender.getLeft()+_btncalender.getWidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab._setlabelobject(mostCurrent._txtstunden);
_lab._settext(_text_stundenkonto_stand+" "+_monat+" "+BA.NumberToString(_jahr));
_mytop = (int) (_lab._gettop()+_lab._getheight()+_abstandelements);
_m._setheight((int) (_mytop-_m._gettop()-_cdelta));
return "";
}
/**
 * Builds the wage section. global._mysql._getislohn decides between the salary and the wage
 * variant.
 */
public static String  _createstundenlohn() throws Exception{
clsinterface _m = null;
clsinterface _lab = null;
_m = new clsinterface();
_m._initialize(mostCurrent.activityBA,"","");
_lab = new clsinterface();
_m._initialize(mostCurrent.activityBA,"","");
_add(_m._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_m._setvalue(_text_stundenlohn);
_mytop = (int) (_m._gettop()+_m._getheight()+_cdelta);
mostCurrent._txtstulo._initialize(mostCurrent.activityBA,_actname,"txtStulo");
_add(mostCurrent._txtstulo._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// In the salary case the field accepts percent or euro: a non-zero stored Prozent shows the
// percentage, otherwise the euro hourly wage from _stundenlohn is shown. In the wage case the
// field is a plain euro field.
if (global._mysql._getislohn()) { 
mostCurrent._txtstulo._setmode(mostCurrent._txtstulo._mode_percent_and_euro);
if ((mostCurrent._myuberstunden.Prozent).equals("0") == false) { 
mostCurrent._txtstulo._setunit("%");
mostCurrent._txtstulo._setvalue(mostCurrent._myuberstunden.Prozent);
 }else {
mostCurrent._txtstulo._setunit("\u20ac");
mostCurrent._txtstulo._setvalue(_stundenlohn);
 };
 }else {
mostCurrent._txtstulo._setmode(mostCurrent._txtstulo._mode_euro);
mostCurrent._txtstulo._setvalue(_stundenlohn);
 };
_lab._initialize(mostCurrent.activityBA,"","");
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab._setlabelobject(mostCurrent._txtstulo);
_lab._settext(_text_stundenlohn_fur);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_cdelta);
// Adds the VersetztBezahlt checkbox, right-aligned at 90%, with its state read from the database
// like the Saturday boxes.
mostCurrent._chkversetzt._initialize(mostCurrent.activityBA,_actname,"chkVersetzt");
_add(mostCurrent._chkversetzt._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkversetzt._setchecked(global._mysql._getueberstunden().VersetztBezahlt);
mostCurrent._chkversetzt._setleft((int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._chkversetzt._getwidth()));
_lab._initialize(mostCurrent.activityBA,"","");
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_lab._setlabelobject(mostCurrent._chkversetzt);
_lab._settext(_text_zahlung_indirekt);
_mytop = (int) (_lab._gettop()+_lab._getheight()+_abstandelements);
_m._setheight((int) (_mytop-_m._gettop()-_cdelta));
return "";
}
/**
 * Resets the per-activity state on each creation through the globals event. It creates new wrapper
 * objects for the controls and sets defaults such as mode "0", wage "0" and opening balance "0".
 */
public static String  _globals() throws Exception{
_actname = "oUberstunden";
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._spisoll = new clsinterface();
mostCurrent._txtuberstundenab = new clsinterface();
mostCurrent._txtstulo = new clsinterface();
mostCurrent._txtauszahlab = new clsinterface();
mostCurrent._chkauszahldirekt = new clsinterface();
mostCurrent._chkauszahlkeine = new clsinterface();
mostCurrent._chkauszahlsammeln = new clsinterface();
mostCurrent._chkauszahlauto = new clsinterface();
mostCurrent._chkaktiv = new clsinterface();
mostCurrent._txtstunden = new clsinterface();
mostCurrent._myuberstunden = new clssql._struueberstunden();
mostCurrent._linekonto = new clsinterface();
mostCurrent._chkversetzt = new clsinterface();
mostCurrent._chksamstagwerktag = new clsinterface();
mostCurrent._chksamstaghalber = new clsinterface();
_text_uberstunden_aktiv = "";
_text_maximal_fest = "";
_text_modus_direkt = "";
_text_modus_manuell = "";
_text_modus_automatisch = "";
_text_modus_bummeln = "";
_text_ausgezahlt_ab = "";
_text_stundenkonto_header = "";
_text_stundenlohn_fur = "";
_text_stundenlohn = "";
_text_sollstunden = "";
_text_soll_menu_fix = "";
_text_soll_menu_variabel = "";
_text_sollstunde_spinner = "";
_text_faktor_tag = "";
_text_konto_modus = "";
_text_automatisch_auszahlen = "";
_text_abbrechen = "";
_text_entspricht = "";
_text_stundenkonto_stand = "";
_text_soll_pro_tag = "";
_text_wochenarbeitszeit = "";
_text_wochen_stunden = "";
_text_zahlung_indirekt = "";
_text_samstag_halber = "";
_heighttext = (int) (0);
_widthtext = (int) (0);
_heightfield = (int) (0);
_cdelta = (int) (0);
_auszahlungsstunden = "0";
_showinterface = false;
_mytop = (int) (0);
_issollclear = (int) (0);
_checkedoption = "0";
_kontostart = "0";
_datum = "";
_stundenlohn = "0";
_monat = "";
_jahr = (int) (0);
mostCurrent._mlist = new List();
_mindestsoll = "";
_dont_scroll = false;
_abstandelements = (int) (0);
return "";
}
/**
 * Loads the record, then builds the fixed part outside the scroll view: the top panel, a
 * background panel, and the master checkbox centred in the top bar. After that it places the
 * scroll view below the top bar and paints the sections.
 */
public static String  _initializeme() throws Exception{
clsinterface _topcontrol = null;
PanelWrapper _mypanel = null;
_lade_daten();
_topcontrol = new clsinterface();
_topcontrol._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((View)(_topcontrol._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_topcontrol._toppanelconfig("",false,true,true,false);
_mypanel = new PanelWrapper();
_mypanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_mypanel.getObject()),(int) (0),_topcontrol._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (modlayout._showpangray(mostCurrent.activityBA)) { 
_mypanel.setColor(modlayout._standardtransparentbg);
 };
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkAktiv");
mostCurrent._chkaktiv._setsetcheckboxred(true);
mostCurrent._chkaktiv._settextcolor(modlayout._getcolorfont(mostCurrent.activityBA,"0006"));
mostCurrent._activity.AddView((View)(mostCurrent._chkaktiv._createcheckbox().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkaktiv._settext(_text_uberstunden_aktiv);
mostCurrent._chkaktiv._setchecked(_showinterface);
global._center(mostCurrent.activityBA,_topcontrol,mostCurrent._chkaktiv);
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"0000");
modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// The inner panel gets 1000 dip for now; _paintnew later sets the real content height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
// The scroll view fills the screen below the top bar.
mostCurrent._activity.AddView((View)(mostCurrent._scroll.getObject()),(int) (0),_topcontrol._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_topcontrol._getheight());
_paintnew();
return "";
}
/**
 * Computes the layout metrics and loads the German month names. This has to run before
 * _lade_daten, which indexes that list.
 */
public static String  _initvar() throws Exception{
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_abstandelements = modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
_heighttext = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_widthtext = (int) (modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_heightfield = _heighttext;
// TabletRatio is stored as text. For example, with 1% of the height at 20 px and a ratio of "1.5",
// _cdelta becomes 30.
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
mostCurrent._mlist = dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
/**
 * Copies the stored record into the static mirrors, deriving the target-hours mode, the hourly
 * wage and the start month and year.
 */
public static String  _lade_daten() throws Exception{
String _stundenmin = "";
String _l = "";
String[] _mdata = null;
long _now = 0L;
mostCurrent._myuberstunden = global._mysql._getueberstunden();
_stundenmin = mostCurrent._myuberstunden.StundenMin;
// StundenMin prefix: "v" = variable, "x" = per day, none = fixed
_issollclear = (int) (0);
if (_stundenmin.startsWith("v")) { 
_issollclear = (int) (1);};
if (_stundenmin.startsWith("x")) { 
_issollclear = (int) (2);};
// The weekly working-time flag takes precedence over any prefix: a v-prefixed StundenMin with the
// flag set still gives mode 3.
if (mostCurrent._myuberstunden.Wochenarbeitszeit) { 
_issollclear = (int) (3);};
if (mostCurrent._myuberstunden.Enabled) { 
_showinterface = true;}
else {
_showinterface = false;};
_checkedoption = BA.NumberToString(mostCurrent._myuberstunden.Mode);
_stundenlohn = mostCurrent._myuberstunden.Stundenlohn;
// A stored wage of "0" is replaced by a derived value. In the salary case it is this month's
// calculation salary with the comma turned into a dot, raised by Prozent if that is set. Otherwise
// the default is 10.
if ((_stundenlohn).equals("0")) { 
if (global._mysql._getislohn()) { 
_now = DateTime.getNow();
_l = global._mysql._getberechnungsgehalt(DateTime.GetMonth(_now),DateTime.GetYear(_now)).replace(",",".");
if ((mostCurrent._myuberstunden.Prozent).equals("0")) { 
_stundenlohn = mostCurrent._myuberstunden.Stundenlohn;
if ((_stundenlohn).equals("") || (_stundenlohn).equals("0")) { 
_stundenlohn = _l;};
 }else {
// Example: salary "2000,50" becomes 2000.5, and Prozent "10" adds 2000.5 / 100 * 10 = 200.05,
// giving 2200.55.
_stundenlohn = BA.NumberToString(Double.parseDouble(_l)+((Double.parseDouble(_l)/(double)100)*Double.parseDouble(mostCurrent._myuberstunden.Prozent)));
 };
 }else {
_stundenlohn = "10";
 };
 };
// Both prefixes are stripped so the field shows only the number; for example "v7.5" becomes 7.5.
_mindestsoll = mostCurrent._myuberstunden.StundenMin.replace("v","").replace("x","");
_auszahlungsstunden = mostCurrent._myuberstunden.HelpString;
_kontostart = mostCurrent._myuberstunden.KontoStart;
// Datum is stored as "MM$YYYY"
if ((mostCurrent._myuberstunden.Datum).equals("")) { 
// An empty Datum is filled with the current month and year, so the split below finds a month part
// and a year part.
mostCurrent._myuberstunden.Datum = global._format(mostCurrent.activityBA,DateTime.GetMonth(DateTime.getNow()))+"$"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));};
_datum = mostCurrent._myuberstunden.Datum;
_mdata = Regex.Split("\\$",mostCurrent._myuberstunden.Datum);
// The stored month is 1-based; subtracting 1 turns for example "3" into index 2 of the month-name
// list.
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_mdata[0])-1)));
_jahr = (int) (Double.parseDouble(_mdata[1]));
return "";
}
/**
 * Loads the screen's labels through global._gettranslate. Most come from the oUberstunden section,
 * some are shared with oZeitkonto, and the cancel text comes from the settings section.
 */
public static String  _loadstrings() throws Exception{
_text_wochenarbeitszeit = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_WOCHENARBEITSZEIT");
_text_wochen_stunden = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_WOCHEN_STUNDEN");
_text_stundenlohn = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNGSOPTION");
_text_zahlung_indirekt = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_MONATSVERSETZT");
_text_samstag_halber = global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_SAMSTAG_HALBER");
_text_uberstunden_aktiv = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_TITEL");
_text_maximal_fest = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_\u00dcBERSTUNDEN_AB");
_text_modus_direkt = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_DIREKT");
_text_modus_manuell = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_MANUELL");
_text_modus_automatisch = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCH");
_text_modus_bummeln = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_KEINE");
_text_ausgezahlt_ab = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUSGEZAHLT_AB")+"   ";
_text_stundenkonto_header = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_HEADER");
_text_stundenlohn_fur = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENLOHN_DES");
_text_sollstunden = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLLSTUNDEN");
_text_soll_menu_fix = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_FIX");
_text_soll_menu_variabel = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_VARIABEL");
_text_soll_pro_tag = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_PRO_TAG");
// The dropdown entries are one string joined with |, in the order fixed, variable, per day,
// weekly. _createsollstunden splits this string and indexes it by _issollclear.
_text_sollstunde_spinner = _text_soll_menu_fix+"|"+_text_soll_menu_variabel+"|"+_text_soll_pro_tag+"|"+_text_wochenarbeitszeit;
_text_faktor_tag = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_FAKTOR");
_text_konto_modus = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_\u00dcBERSTUNDENMODUS");
_text_automatisch_auszahlen = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCHES_AUSZAHLEN");
_text_entspricht = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_ENTSPRICHT");
_text_stundenkonto_stand = global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_STAND");
_text_abbrechen = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
return "";
}
/**
 * Clears and rebuilds the scroll content. With the feature on, it adds target hours and the mode
 * choice, then sections by mode: "0" wage only, "1" account only, "2" wage and account, "3" wage,
 * account and payout.
 */
public static String  _paintnew() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
if (_showinterface) { 
_createsollstunden();
_createoptions();
if ((_checkedoption).equals("1") == false) { 
_createstundenlohn();
if ((_checkedoption).equals("2") == false) { 
if ((_checkedoption).equals("3")) { 
_createstundenkonto();
 };
 }else {
_createstundenkonto();
 };
 }else {
_createstundenkonto();
 };
if ((_checkedoption).equals("3")) { 
_createauszahlen();
 };
// The inner panel's height becomes the final _mytop, so the scroll range ends at the last section.
mostCurrent._scroll.getPanel().setHeight(_mytop);
// DoEvents lets the new views lay out before any scrolling.
Common.DoEvents();
// Scrolls to the bottom only when the content is taller than the screen and the repaint did not
// come from create or the dropdown, for example after a mode checkbox or the master checkbox
// changed.
if (_mytop>Common.PerYToCurrent((float) (100),mostCurrent.activityBA) && !_dont_scroll) { 
mostCurrent._scroll.FullScroll(true);};
_dont_scroll = false;
 };
return "";
}
/**
 * Opens the number dialog in date mode by filling its static fields. The callback name
 * XgetDate_Return matches _xgetdate_return below. The initial value passes the month as a 0-based
 * index, so the third month is sent as "2$" followed by the year.
 */
public static String  _piccalender_click() throws Exception{
xnumberdialog._show_date = true;
xnumberdialog._show_text = _text_stundenkonto_stand;
xnumberdialog._recall_activity_name = _actname;
xnumberdialog._recall_sub_name = "XgetDate_Return";
xnumberdialog._init_value = BA.NumberToString(mostCurrent._mlist.IndexOf(_monat))+"$"+BA.NumberToString(_jahr);
xnumberdialog._text_date_abbrechen = _text_abbrechen;
Common.StartActivity(processBA,xnumberdialog.getObject());
return "";
}
public static String  _process_globals() throws Exception{
_highlight_sollstunden = false;
return "";
}
/**
 * Writes the screen back into the loaded record, stores it, sets main's refresh flag and closes
 * the activity.
 */
public static String  _save() throws Exception{
clssql._struueberstunden _myobj = null;
_myobj = mostCurrent._myuberstunden;
if (mostCurrent._chkaktiv._getchecked()) { 
// The three flags are first reset to false. They are set again only from controls that have been
// initialized or that the weekly mode shows, so options from hidden sections are stored as false.
_myobj.KontoStart = _kontostart;
_myobj.Wochenarbeitszeit = false;
_myobj.Sollstunden_SamstagHalber = false;
_myobj.VersetztBezahlt = false;
_myobj.HelpString = _auszahlungsstunden;
_myobj.Enabled = mostCurrent._chkaktiv._getchecked();
// With the percent unit, the percentage is stored and the derived wage is kept. With the euro
// unit, the typed wage is stored and Prozent becomes "0". If the wage section was never built,
// both are stored as "0".
if (mostCurrent._txtstulo.IsInitialized()) { 
if ((mostCurrent._txtstulo._getunit()).equals("%")) { 
_myobj.Prozent = mostCurrent._txtstulo._gettext();
_myobj.Stundenlohn = _stundenlohn;
 }else {
_myobj.Prozent = "0";
_myobj.Stundenlohn = mostCurrent._txtstulo._gettext();
 };
 }else {
_myobj.Prozent = "0";
_myobj.Stundenlohn = "0";
 };
// Mode parses the text code, so "3" becomes 3.
_myobj.Mode = (int) (Double.parseDouble(_checkedoption));
// StundenMin gets its prefix back from the dropdown text: no prefix for fixed, v for variable, x
// for per day, and no prefix plus the Wochenarbeitszeit flag for weekly. For example, variable
// mode with 7.5 stores "v7.5".
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_menu_fix)) { 
_myobj.StundenMin = mostCurrent._txtuberstundenab._gettext();};
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_menu_variabel)) { 
_myobj.StundenMin = "v"+mostCurrent._txtuberstundenab._gettext();};
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_pro_tag)) { 
_myobj.StundenMin = "x"+mostCurrent._txtuberstundenab._gettext();};
if ((mostCurrent._spisoll._gettext()).equals(_text_wochenarbeitszeit)) { 
_myobj.StundenMin = mostCurrent._txtuberstundenab._gettext();
_myobj.SamstagIstWerktag = mostCurrent._chksamstagwerktag._getchecked();
if (mostCurrent._chksamstaghalber.IsInitialized()) { 
_myobj.Sollstunden_SamstagHalber = mostCurrent._chksamstaghalber._getchecked();
 };
_myobj.Wochenarbeitszeit = true;
 };
if (mostCurrent._chkversetzt.IsInitialized()) { 
_myobj.VersetztBezahlt = mostCurrent._chkversetzt._getchecked();
 };
// The month is stored 1-based again, as the list index plus 1.
_myobj.Datum = global._format(mostCurrent.activityBA,mostCurrent._mlist.IndexOf(_monat)+1)+"$"+BA.NumberToString(_jahr);
}else {
// Disabling keeps the rest of the record as loaded and restores the original Datum.
_myobj.Enabled = false;
_myobj.Datum = _datum;
};
if ((_myobj.Datum).equals("")) { 
_myobj.Datum = global._format(mostCurrent.activityBA,DateTime.GetMonth(DateTime.getNow()))+"$"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));};
global._mysql._setueberstunden(_myobj);
global._mysql._isuberstundenall(_myobj.Enabled);
main._do_refresh = true;
mostCurrent._activity.Finish();
return "";
}
/**
 * Maps the chosen dropdown text back to _issollclear and repaints without scrolling. The threshold
 * value typed so far survives in _mindestsoll.
 */
public static String  _spisoll_changed() throws Exception{
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_menu_fix)) { 
_issollclear = (int) (0);};
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_menu_variabel)) { 
_issollclear = (int) (1);};
if ((mostCurrent._spisoll._gettext()).equals(_text_soll_pro_tag)) { 
_issollclear = (int) (2);};
if ((mostCurrent._spisoll._gettext()).equals(_text_wochenarbeitszeit)) { 
_issollclear = (int) (3);};
_dont_scroll = true;
_paintnew();
return "";
}
public static String  _txtauszahlab_changed() throws Exception{
_auszahlungsstunden = mostCurrent._txtauszahlab._gettext();
return "";
}
/**
 * In percent mode the wage is derived from this month's calculation salary. Salary 2000 with 5%
 * gives 2000 / 100 * 5 + 2000 = 2100; the result is stored formatted in _stundenlohn and shown in
 * a toast with a decimal comma and the currency symbol. In euro mode the typed value is taken
 * directly.
 */
public static String  _txtstulo_changed() throws Exception{
String _l = "";
long _now = 0L;
if ((mostCurrent._txtstulo._getunit()).equals("%")) { 
_now = DateTime.getNow();
_l = global._mysql._getberechnungsgehalt(DateTime.GetMonth(_now),DateTime.GetYear(_now)).replace(",",".");
mostCurrent._myuberstunden.Prozent = mostCurrent._txtstulo._gettext();
_stundenlohn = global._formatvalue(mostCurrent.activityBA,BA.NumberToString((Double.parseDouble(_l)/(double)100)*Double.parseDouble(mostCurrent._txtstulo._gettext())+Double.parseDouble(_l)));
Common.ToastMessageShow(BA.ObjectToCharSequence(_text_entspricht+" : "+_stundenlohn.replace(".",",")+global._währung),true);
 }else {
_stundenlohn = mostCurrent._txtstulo._gettext();
 };
return "";
}
public static String  _txtstunden_changed() throws Exception{
_kontostart = mostCurrent._txtstunden._gettext();
return "";
}
public static String  _txtuberstundenab_changed() throws Exception{
_mindestsoll = mostCurrent._txtuberstundenab._gettext();
return "";
}
/**
 * Callback from the date dialog: _pos is a 0-based index into the month-name list and _year is the
 * year. Only the label and the static month and year change here; Datum is written on save.
 */
public static String  _xgetdate_return(Object _pos,Object _year) throws Exception{
// a year of -1 means the dialog was cancelled
if ((_year).equals((Object)(-1)) == false) { 
_jahr = (int) (BA.ObjectToNumber(_year));
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(BA.ObjectToString(_pos)))));
mostCurrent._linekonto._settext(_text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
 };
return "";
}

    /**
     * Posted by onResume. It raises activity_resume only if its instance is still the current one
     * when it runs, because a pause in between clears mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ouberstunden) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress, either directly or from a posted runnable for the back key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the key was consumed. Otherwise an unhandled back key
            // finishes the activity, and other keys fall through to the default handling.
            if (handled == null || handled) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Routes each menu item click to the sub named after its event name plus _click, raised from
     * the UI thread with the item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
     * to the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
