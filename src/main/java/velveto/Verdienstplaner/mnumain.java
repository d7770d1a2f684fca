/*
 * Runs the app's main menu screen as an Android activity whose lifecycle callbacks are forwarded
 * through the process-wide BA object as named events, such as "activity_create", "activity_resume"
 * and "activity_keypress", to the static underscore handlers. Creation waits until the root layout
 * has a measured size, then runs process globals, per-activity globals, create and resume in that
 * order. The handlers load translated entry texts, then _paint rebuilds every view: title bar, an
 * optional promotion bar and a uiclass menu with one panel of entries per area. A chosen entry is
 * matched by its text and opens another activity, usually after setting a mode field.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mnumain extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause sets it to null, and the deferred
	 * runnables compare against it to drop work meant for a replaced or paused instance. Every
	 * static handler below reaches its views and modules through it.
	 */
	public static mnumain mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width, and reset in each onCreate,
	 * so a stale or repeated layout poll stops instead of running the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first "activity_create" of the process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and kept across activity instances; all
	 * lifecycle events and hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It is built only in afterFirstLayout,
	 * so it is null until the first layout pass completes.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; null means no options menu items were registered.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the "activity_keypress" lookup: null until the first key press, then fixed
     * for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true, the next "activity_resume" reloads texts and repaints the whole menu, then clears the
 * flag. _process_globals starts it as false.
 */
public static boolean _do_refresh = false;
/**
 * When true, the next "activity_resume" clears the flag and finishes this activity instead of
 * showing the menu.
 */
public static boolean _do_close = false;
/**
 * Screen key passed to clsinterface and used as the activity title; _globals sets it to "mnuMain".
 */
public static String _actname = "";
/**
 * Toggled by the eye button and copied into the menu's _showhidemenu on every paint, so the choice
 * survives repaints within one instance.
 */
public static boolean _hidelist = false;
/**
 * Title bar text. _globals sets it to "Hauptmenü", and _paint replaces it with the user prefix and
 * name for non-default users or in develop mode.
 */
public static String _text_titel = "";
public static String _text_schichtkalender = "";
public static String _text_schichtkalender_explain = "";
public static String _text_schicht_bearbeiten = "";
public static String _text_feiertage = "";
public static String _text_monat_löschen = "";
public static String _text_verdienst_einstellung = "";
public static String _text_verdienst_einstellung_explain = "";
public static String _text_grundeinstellung = "";
public static String _text_monatsregeln = "";
public static String _text_tagesregeln = "";
public static String _text_schichteinstellung = "";
public static String _text_zuschläge = "";
public static String _text_sonderzahlung = "";
public static String _text_spesen = "";
public static String _text_urlaub = "";
public static String _text_überstunden = "";
public static String _text_zeitkonto = "";
public static String _text_spezielle = "";
public static String _text_hilfe = "";
public static String _text_hilfe_explain = "";
public static String _text_support = "";
public static String _text_backup = "";
public static String _text_wizard = "";
public static String _text_layout = "";
public static String _text_version = "";
public static String _text_reset = "";
public static String _text_löschen_msg_alle = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_schichtwecker = "";
public static String _text_schichten_einstellen = "";
public static String _text_wecker_einstellungen = "";
public static String _text_schichtwecker_explain = "";
public static String _text_zurück = "";
public static String _text_neueinstellung = "";
public static String _text_der_monat = "";
public static String _text_schichten_gelöscht = "";
public static String _text_wurde_gelöscht = "";
public static String _text_alle_daten = "";
public static String _text_aboutme = "";
public static String _text_benutzerverwaltung = "";
public static String _text_benutzerverwaltung_explain = "";
public static String _text_benutzer_auswählen = "";
public static String _text_user = "";
public static String _text_language = "";
public static String _text_synchronisation = "";
public static String _text_synchronisation_des = "";
public static String _text_synch_settings = "";
public static String _text_falscher_benutzer_aktiv = "";
public static String _text_app_settings = "";
public static String _text_ferien = "";
public static String _text_provision = "";
public static String _text_hilfe_sub = "";
public static String _text_gdrive = "";
public static String _text_schichten_löschen = "";
public static String _text_geburtstag = "";
public static String _text_websync = "";
public static String _text_zur_vollversion = "";
public static String _text_wirklich_browser = "";
public static String _text_grundeinstellungen_explain = "";
public static String _text_www = "";
public static String _text_fahrtweg = "";
public static String _text_todo = "";
/**
 * Shared vertical cursor in pixels for the promotion window. _paintwerbefenster starts it below
 * the header, and each _addtext, _addenu and _addbutton places its view at it and moves it down.
 * Its final value becomes the window height.
 */
public static int _promotop = 0;
/**
 * Whether the app language is German. It is computed at the start of each _paintui and read by
 * _addhilfe to decide on the German-only help entries.
 */
public static boolean _langgerman = false;
/**
 * The menu widget. It is replaced in every _paint by uihelper._create_ui, filled by the _add*
 * methods, and shown by _te._show after a resume or after the eye toggle.
 */
public velveto.Verdienstplaner.uiclass _te = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan = null;
/**
 * Bottom promotion bar. It is initialized only in _paint when promotion is allowed, and filled by
 * _createwerbung through _addw.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panwerbung = null;
/**
 * Full-screen promotion window. _pannoticebg_click replaces it with a fresh uninitialized wrapper,
 * and _activity_keypress relies on that state to tell whether the window is open.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panwerbefenster = null;
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA is built once from the application context. A later onCreate in the same
        // process instead finishes an older paused instance still held in previousOne, unless that
        // instance is this one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.mnumain");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            // Layout percentages and dip conversions use this density scale, so it is set before
            // any layout is built.
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (mnumain).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        // This instance becomes current before its layout exists, so the guards in
        // afterFirstLayout and WaitForLayout target it.
        mostCurrent = this;
        // Clears the shared activity BA reference, so it does not point at the previous instance's
        // BA while this one is not yet laid out.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The create sequence runs only from WaitForLayout once the layout has a measured width.
        // Resetting this flag lets the poll start over for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; the
        // same runnable is also passed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was pending. In that case
        // the create sequence belongs to the newer instance and is skipped here.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.mnumain");
        // Published through a weak reference, so process-level code can reach this activity's BA
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, creation is also announced with "SHELL" (first time only) and "CREATE",
        // and the activity wrapper is reinitialized before the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.mnumain", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then "globals" resets this activity's fields. Both must come
        // before "activity_create", because its handlers read those fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (mnumain) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the create event, so only the first instance of the process receives
        // true.
        isFirst = false;
        // The create handler can start or finish activities, which pauses this instance and sets
        // mostCurrent to null. The initial resume is then skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mnumain) Resume **");
        // The first resume is raised here rather than from onResume, because onResume posts
        // ResumeMessage only once activityBA exists.
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // invalidateOptionsMenu is called reflectively and only on API 11 and later, so
                // the options menu is rebuilt from the items registered during create. Failures
                // are printed and ignored.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled reflectively, and only when an
            // "activity_actionbarhomeclick" handler exists. Failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items are registered means no options menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises its event name, lower-cased with BA's culture, plus "_click". For
            // example, an event name "mnuSave" raises "mnusave_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the action bar home button enabled above. Other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return mnumain.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 on, the back key is not handled inline. The handler is posted to run
            // later and the key is reported as consumed at once, so the superclass never sees
            // back, even if the handler later declines it.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously; only a consumed result stops the
                // superclass from handling the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result from the handler counts as consumed, like true; only an explicit false
            // lets the superclass see the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the layout poll never completed, so there is no BA state to
        // pause.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mnumain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event is raised only while an instance is current, and it carries whether the
        // activity is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until the next onResume, ResumeMessage, WaitForLayout and the guards in
        // afterFirstLayout see no current instance.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference, so the next onCreate does not look at a destroyed instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This instance becomes current before the resume is posted, so the check in ResumeMessage
        // passes for it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The resume is posted rather than raised directly, so the resume handlers run after
        // onResume has returned.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA first. The hook then receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, handled by _globals below, with no arguments.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One "activity_permissionresult" event is raised per permission, carrying the permission
        // name and a flag that is true only when its result is zero. The two arrays are read in
        // parallel by index.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The package's main class is looked up by name and its static
            // initializeProcessGlobals is invoked reflectively. Any failure, including a missing
            // class, is rethrown unchecked out of afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_click() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Global state is initialized on demand, checked through its date object, so it is set up even if
// no earlier screen did it.
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Strings must be loaded before _paint, because every panel is built from the translated texts.
_initializeme();
_paint();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes an open promotion window. With no window (an uninitialized wrapper), it finishes the
// activity; an initialized but hidden window leaves back without effect. The method always returns
// true, so the key counts as handled.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panwerbefenster.IsInitialized()==Common.True) { 
if (mostCurrent._panwerbefenster.getVisible()==Common.True) { 
_pannoticebg_click();};
 }else {
mostCurrent._activity.Finish();
 };
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// A pending close wins over a pending refresh: the close flag is cleared and the activity is
// finished, leaving _do_refresh as it was.
if (_do_close==Common.True) { 
_do_close = Common.False;
mostCurrent._activity.Finish();
 }else {
if (_do_refresh==Common.True) { 
_do_refresh = Common.False;
// A refresh reapplies the background, reloads texts and rebuilds all views. _but_changed_sender
// triggers it after changing the promotion settings.
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"0000");
_loadstrings();
_initializeme();
_paint();
 };
// The menu is shown on every resume that does not close the activity, whether or not it was
// repainted.
mostCurrent._te._show();
 };
return "";
}
public static String  _addberechnung() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
// The pay panel appears only outside safe mode, and only when main._isvpversion is true; otherwise
// nothing is added. The entry order here fixes the display order, but the click handler matches by
// text, so reordering needs no change there.
if (mostCurrent._global._safemode==Common.False && mostCurrent._main._isvpversion==Common.True) { 
_lst.Add((Object)(_text_grundeinstellung));
_lst.Add((Object)(_text_monatsregeln));
_lst.Add((Object)(_text_tagesregeln));
_lst.Add((Object)(_text_schichteinstellung));
_lst.Add((Object)(_text_zuschläge));
_lst.Add((Object)(_text_sonderzahlung));
_lst.Add((Object)(_text_spesen));
_lst.Add((Object)(_text_urlaub));
_lst.Add((Object)(_text_überstunden));
_lst.Add((Object)(_text_zeitkonto));
_lst.Add((Object)(_text_provision));
_lst.Add((Object)(_text_fahrtweg));
_lst.Add((Object)(_text_spezielle));
// Each _mainmenu_panel_add call appends one titled panel with an explanation, a color and the
// entry list; every call in this class passes false as the last argument.
mostCurrent._te._mainmenu_panel_add(_text_verdienst_einstellung,_text_verdienst_einstellung_explain,Colors.Blue,_lst,Common.False);
 };
return "";
}
public static String  _addbutton(PanelWrapper _pan,String _txt,int _tag) throws Exception{
velveto.Verdienstplaner.clsinterface _label = null;
View _pruef = null;
// The button is a clsinterface value field keyed by _actname with kind "but". It is placed 2% of
// the width from the left, 4% narrower than the panel, at the current _promotop.
_label = new velveto.Verdienstplaner.clsinterface();
_label._initialize(mostCurrent.activityBA,_actname,"but");
_label._setisvaluefieldtagesansicht(Common.True);
_pruef = _label._createvaluefield().getObject();
_pan.AddView(_pruef,Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_promotop,(int) (_pan.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_label._setisbutton(Common.True);
_label._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
_label._setmode(_label._mode_nothing);
_label._settext(_txt);
// The tag is stored as text and read back by _but_changed_sender to tell the two buttons apart.
_label._tag = BA.NumberToString(_tag);
// Moves the cursor below the button plus a 3% gap. For example, top 400 and height 60 on a 1000 px
// tall screen give 400 + 60 + 30 = 490.
_promotop = (int) (_label._gettop()+_label._getheight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
return "";
}
public static String  _adddevelop() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
// Shown only when global._dbdevelop is true; its single entry is handled by _develop_clicked.
if (mostCurrent._global._dbdevelop==Common.True) { 
_lst.Clear();
_lst.Add((Object)("Import User"));
mostCurrent._te._mainmenu_panel_add("Develop"," ",Colors.Red,_lst,Common.False);
 };
return "";
}
public static String  _addenu(PanelWrapper _addpanel,String _txt) throws Exception{
LabelWrapper _labena = null;
int _x = 0;
_labena = new LabelWrapper();
// Bullet lines are indented 3% and stretch to the panel's right edge, with "- " prepended to the
// text.
_x = (int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_txt = "- "+_txt;
_labena.Initialize(mostCurrent.activityBA,"");
_addpanel.AddView((View)(_labena.getObject()),_x,_promotop,(int) (_addpanel.getWidth()-_x),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The label starts at 8% of the screen height and is passed to _flabsize with the text and a font
// ratio. The cursor then moves to the label's bottom edge, so bullet lines follow each other with
// no gap.
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_labena,_txt,BA.NumberToString(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q5")));
_labena.setTextColor(Colors.Black);
_promotop = (int) (_labena.getTop()+_labena.getHeight());
return "";
}
public static String  _addgrundeinstellungen() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
// Layout, app settings, backup and reset always appear. Language is hidden in safe mode, and the
// wizard also needs global._isvpversion.
_lst.Add((Object)(_text_layout));
_lst.Add((Object)(_text_app_settings));
_lst.Add((Object)(_text_backup));
if (mostCurrent._global._safemode==Common.False) { 
_lst.Add((Object)(_text_language));};
if (mostCurrent._global._safemode==Common.False && mostCurrent._global._isvpversion==Common.True) { 
_lst.Add((Object)(_text_wizard));};
_lst.Add((Object)(_text_reset));
mostCurrent._te._mainmenu_panel_add(_text_grundeinstellung,_text_grundeinstellungen_explain,Colors.Green,_lst,Common.False);
return "";
}
public static String  _addhilfe() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
_lst.Clear();
// Website, help, to-do and about entries appear only for German. Support and version always
// appear, and the full-version entry appears only in the test version.
if (_langgerman==Common.True) { 
_lst.Add((Object)(_text_www));};
_lst.Add((Object)(_text_support));
if (_langgerman==Common.True) { 
_lst.Add((Object)(_text_hilfe));};
if (_langgerman==Common.True) { 
_lst.Add((Object)(_text_todo));};
_lst.Add((Object)(_text_version));
if (_langgerman==Common.True) { 
_lst.Add((Object)(_text_aboutme));};
if (mostCurrent._global._testversion==Common.True) { 
_lst.Add((Object)(_text_zur_vollversion));};
mostCurrent._te._mainmenu_panel_add(_text_hilfe,_text_hilfe_explain,Colors.RGB((int) (255),(int) (165),(int) (0)),_lst,Common.False);
return "";
}
public static String  _addschichtkalender() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_text_schicht_bearbeiten));
_lst.Add((Object)(_text_feiertage));
// The school-holiday entry needs German. The vacation entry appears here only when
// main._isvpversion is false; when that flag is true, the pay panel lists it.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==Common.True) { 
_lst.Add((Object)(_text_ferien));};
_lst.Add((Object)(_text_geburtstag));
if (mostCurrent._main._isvpversion==Common.False) { 
_lst.Add((Object)(_text_urlaub));};
_lst.Add((Object)(_text_schichten_löschen));
mostCurrent._te._mainmenu_panel_add(_text_schichtkalender,_text_schichtkalender_explain,Colors.Red,_lst,Common.False);
return "";
}
public static String  _addschichtwecker() throws Exception{
List _lst = null;
velveto.Verdienstplaner.clsuser _user = null;
String _actuser = "";
String _stduser = "";
_lst = new List();
_lst.Initialize();
// Safe mode or the hidden-alarm setting skips the alarm panel entirely.
if (mostCurrent._global._safemode==Common.True) { 
return "";};
if (mostCurrent._global._hide_shiftalarm==Common.True) { 
return "";};
_lst.Clear();
_user = mostCurrent._global._getusercls(mostCurrent.activityBA);
_actuser = _user._getusername();
_stduser = _user._getstandarduser();
// the standard user stored as "database" is shown as "Default"
if ((_stduser).equals("database")) { 
_stduser = "Default";};
// The alarm entries are offered only when the active user equals the standard user, after the
// mapping above. Any other user sees one wrong-user entry, which is not among the texts
// _schichtwecker_clicked switches on.
if ((_stduser).equals(_actuser)) { 
_lst.Add((Object)(_text_schichten_einstellen));
_lst.Add((Object)(_text_wecker_einstellungen));
 }else {
_lst.Add((Object)(_text_falscher_benutzer_aktiv));
 };
mostCurrent._te._mainmenu_panel_add(_text_schichtwecker,_text_schichtwecker_explain,Colors.Yellow,_lst,Common.False);
return "";
}
public static String  _addsync() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
// The WebSync text is a fixed literal from _loadstrings. The drive entry that
// _synchronisation_clicked also handles is not added here.
_lst.Add((Object)(_text_websync));
_lst.Add((Object)(_text_synch_settings));
mostCurrent._te._mainmenu_panel_add(_text_synchronisation,_text_synchronisation_des,Colors.Magenta,_lst,Common.False);
return "";
}
public static String  _addtext(PanelWrapper _addpanel,String _txt) throws Exception{
LabelWrapper _labena = null;
int _x = 0;
_labena = new LabelWrapper();
_x = (int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_labena.Initialize(mostCurrent.activityBA,"");
// Paragraph labels use 2% margins on both sides and leave a 1% gap below. For example, a 500 px
// wide panel on a 720 px wide screen gives x = 14 and width 472.
_addpanel.AddView((View)(_labena.getObject()),_x,_promotop,(int) (_addpanel.getWidth()-_x*2),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_labena,_txt,BA.NumberToString(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_labena.setTextColor(Colors.Black);
_promotop = (int) (_labena.getTop()+_labena.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
public static String  _addusercontrol() throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_text_benutzer_auswählen));
mostCurrent._te._mainmenu_panel_add(_text_benutzerverwaltung,_text_benutzerverwaltung_explain,Colors.Cyan,_lst,Common.False);
return "";
}
public static String  _addw(Object _viewer,int _x,int _y,int _scr_x,int _scr_y) throws Exception{
// Adds a view to the promotion bar at absolute pixel coordinates; _createwerbung uses it for each
// bar element.
mostCurrent._panwerbung.AddView((View)(_viewer),_x,_y,_scr_x,_scr_y);
return "";
}
public static String  _benutzerverwaltung_clicked(String _choice) throws Exception{
// The single entry opens user management.
switch (BA.switchObjectToInt(_choice,mostCurrent._text_benutzer_auswählen)) {
case 0:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._uusers.getObject()));
 break;
}
;
return "";
}
public static String  _but_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssql._strushowsettings _settings = null;
IntentWrapper _in = null;
// The settings are read before the window is closed. Both buttons then save them and call
// _activity_resume with _do_refresh set, which repaints at once, so _paint sees the new flags.
_settings = mostCurrent._global._mysql._getshowsettings();
_pannoticebg_click();
switch (BA.switchObjectToInt(_obj._tag,BA.NumberToString(0),BA.NumberToString(1))) {
case 0:
// Tag "0" records the click, keeps promotion on and opens the store listing after the repaint. Tag
// "1" sets PromoHide, so _paint no longer adds the bar.
_settings.PromoWasClicked = Common.True;
_settings.PromoHide = Common.False;
mostCurrent._global._mysql._setshowsettings(_settings);
_do_refresh = Common.True;
_activity_resume();
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=velveto.VerdienstplanerTrail");
Common.StartActivity(mnumain.processBA,_in.getObject());
 break;
case 1:
_settings.PromoHide = Common.True;
mostCurrent._global._mysql._setshowsettings(_settings);
_do_refresh = Common.True;
_activity_resume();
 break;
}
;
return "";
}
public static String  _butcancel_click() throws Exception{
// main._dont_refresh is set only when main._do_refresh is false; a pending main refresh leaves
// both flags as they are.
if (mostCurrent._main._do_refresh==Common.False) { 
mostCurrent._main._dont_refresh = Common.True;};
mostCurrent._activity.Finish();
return "";
}
public static String  _buteye_click() throws Exception{
// Flips _hidelist and rebuilds, because the flag is applied only when _paint creates the menu.
if (_hidelist==Common.False) { 
_hidelist = Common.True;}
else {
_hidelist = Common.False;};
_paint();
mostCurrent._te._show();
return "";
}
public static String  _createwerbung() throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
PanelWrapper _pan_ret = null;
int _ret_h = 0;
int _ret_w = 0;
int _lbl2_left = 0;
_lbl1 = new LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl2 = new LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_pan_ret = new PanelWrapper();
_pan_ret.Initialize(mostCurrent.activityBA,"");
// Each bar size comes from modlayout._convertdefaultvalue with two percentage candidates. The
// height uses the same formula as _scr_h in _paint, so the icon is as tall as the bar.
_ret_h = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_ret_w = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
_lbl2_left = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA)));
_addw((Object)(_pan_ret.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_ret_w,_ret_h);
_pan_ret.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"iconvp.png").getObject());
// The title label sits 2% to the right of the icon; the subtitle goes directly below it, starting
// at _lbl2_left.
_addw((Object)(_lbl1.getObject()),_pan_ret.getLeft()+_pan_ret.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_lbl1,"Verdienst Planer",BA.NumberToString(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q5")));
_addw((Object)(_lbl2.getObject()),_lbl2_left,_lbl1.getTop()+_lbl1.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_lbl2,"Erfahre, was du Netto auf dein Konto bekommst...",BA.NumberToString(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q4")));
return "";
}
public static String  _develop_clicked(String _choice) throws Exception{
// "Import User" opens the backup screen with both the backup flag and the import-user flag set.
switch (BA.switchObjectToInt(_choice,"Import User")) {
case 0:
mostCurrent._xbackup._show_backup = Common.True;
mostCurrent._xbackup._import_user = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._xbackup.getObject()));
 break;
}
;
return "";
}
public static String  _globals() throws Exception{
// Runs before each "activity_create" through the "globals" event. Every new instance starts with
// empty texts, fresh view wrappers, _hidelist false and the cursor at 0; _loadstrings fills the
// texts later.
_actname = "mnuMain";
mostCurrent._te = new velveto.Verdienstplaner.uiclass();
mostCurrent._pan = new PanelWrapper();
mostCurrent._panwerbung = new PanelWrapper();
mostCurrent._panwerbefenster = new PanelWrapper();
_hidelist = Common.False;
mostCurrent._text_titel = "Hauptmenü";
mostCurrent._text_schichtkalender = "";
mostCurrent._text_schichtkalender_explain = "";
mostCurrent._text_schicht_bearbeiten = "";
mostCurrent._text_feiertage = "";
mostCurrent._text_monat_löschen = "";
mostCurrent._text_verdienst_einstellung = "";
mostCurrent._text_verdienst_einstellung_explain = "";
mostCurrent._text_grundeinstellung = "";
mostCurrent._text_monatsregeln = "";
mostCurrent._text_tagesregeln = "";
mostCurrent._text_schichteinstellung = "";
mostCurrent._text_zuschläge = "";
mostCurrent._text_sonderzahlung = "";
mostCurrent._text_spesen = "";
mostCurrent._text_urlaub = "";
mostCurrent._text_überstunden = "";
mostCurrent._text_zeitkonto = "";
mostCurrent._text_spezielle = "";
mostCurrent._text_hilfe = "";
mostCurrent._text_hilfe_explain = "";
mostCurrent._text_support = "";
mostCurrent._text_backup = "";
mostCurrent._text_wizard = "";
mostCurrent._text_layout = "";
mostCurrent._text_version = "";
mostCurrent._text_reset = "";
mostCurrent._text_löschen_msg_alle = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_schichtwecker = "";
mostCurrent._text_schichten_einstellen = "";
mostCurrent._text_wecker_einstellungen = "";
mostCurrent._text_schichtwecker_explain = "";
mostCurrent._text_zurück = "";
mostCurrent._text_neueinstellung = "";
mostCurrent._text_der_monat = "";
mostCurrent._text_schichten_gelöscht = "";
mostCurrent._text_wurde_gelöscht = "";
mostCurrent._text_alle_daten = "";
mostCurrent._text_aboutme = "";
mostCurrent._text_benutzerverwaltung = "";
mostCurrent._text_benutzerverwaltung_explain = "";
mostCurrent._text_benutzer_auswählen = "";
mostCurrent._text_user = "";
mostCurrent._text_language = "";
mostCurrent._text_synchronisation = "";
mostCurrent._text_synchronisation_des = "";
mostCurrent._text_synch_settings = "";
mostCurrent._text_falscher_benutzer_aktiv = "";
mostCurrent._text_app_settings = "";
mostCurrent._text_ferien = "";
mostCurrent._text_provision = "";
mostCurrent._text_hilfe_sub = "";
mostCurrent._text_gdrive = "";
mostCurrent._text_schichten_löschen = "";
mostCurrent._text_geburtstag = "";
mostCurrent._text_websync = "";
mostCurrent._text_zur_vollversion = "";
mostCurrent._text_wirklich_browser = "";
mostCurrent._text_grundeinstellungen_explain = "";
mostCurrent._text_www = "";
mostCurrent._text_fahrtweg = "";
mostCurrent._text_todo = "";
_promotop = (int) (0);
_langgerman = Common.False;
return "";
}
public static String  _grundeinstellungen_clicked(String _choice) throws Exception{
int _r = 0;
velveto.Verdienstplaner.clsuser _user = null;
// Entries are matched by their translated text. The case number is the position of the choice in
// this argument list, not its position in the panel.
switch (BA.switchObjectToInt(_choice,mostCurrent._text_app_settings,mostCurrent._text_backup,mostCurrent._text_layout,mostCurrent._text_language,mostCurrent._text_reset,mostCurrent._text_wizard)) {
case 0:
mostCurrent._ocolor._showappsettings = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ocolor.getObject()));
 break;
case 1:
mostCurrent._xbackup._show_backup = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._xbackup.getObject()));
 break;
case 2:
mostCurrent._ocolor._showlayoutsettings = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ocolor.getObject()));
 break;
case 3:
mostCurrent._owizard._show_language_only = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._owizard.getObject()));
 break;
case 4:
// The reset question is modal, and the menu is shown again right after the dialog, whatever the
// answer.
_r = Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._text_alle_daten),BA.ObjectToCharSequence(""),mostCurrent._text_ja,mostCurrent._text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
mostCurrent._te._show();
if (_r==DialogResponse.POSITIVE) { 
// factory reset: delete every user's database, the basic database and the backup
_user = mostCurrent._global._getusercls(mostCurrent.activityBA);
{
// Each user's database is removed by switching the user object to that name and deleting the file
// it then reports as active.
final BA.IterableList _users = _user._getshowusers();
final int _userscount = _users.getSize();
for (int _index = 0;_index < _userscount;_index++){
String _tmpname = BA.ObjectToString(_users.Get(_index));
_user._setusername(_tmpname);
File.Delete(File.getDirInternal(),_user._getactdatabase());
 }
};
// The user object is closed and dropped before the basic database is deleted.
_user._close();
_user = (velveto.Verdienstplaner.clsuser)(Common.Null);
File.Delete(File.getDirInternal(),"basic.db");
// The backup file in the external "VP" folder is deleted only if it exists.
if (File.Exists(File.getDirRootExternal()+"/VP",mostCurrent._global._backupname)) { 
File.Delete(File.getDirRootExternal()+"/VP",mostCurrent._global._backupname);};
// After the files are gone, a new clsuser becomes the global temporary user, global state, colors
// and theme are rebuilt, and main is flagged for refresh before this menu finishes.
_user = new velveto.Verdienstplaner.clsuser();
_user._initialize(mnumain.processBA);
mostCurrent._global._tmpclsuser = _user;
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._modlayout._color = mostCurrent._global._mysql._getcolors();
mostCurrent._modlayout._themes(mostCurrent.activityBA);
mostCurrent._main._do_refresh = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._text_zurück),Common.True);
// A second toast follows unless the app runs in alarm-only mode.
if (mostCurrent._global._shiftalarm_only==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._text_neueinstellung),Common.True);};
mostCurrent._activity.Finish();
 };
 break;
case 5:
mostCurrent._owizard._show_language_only = Common.False;
mostCurrent._owizard._screennowid = (int) (0);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._owizard.getObject()));
 break;
}
;
return "";
}
public static String  _hilfe_clicked(String _choice) throws Exception{
IntentWrapper _in = null;
String _msg = "";
int _r = 0;
switch (BA.switchObjectToInt(_choice,mostCurrent._text_aboutme,mostCurrent._text_hilfe_sub,mostCurrent._text_support,mostCurrent._text_zur_vollversion,mostCurrent._text_www,mostCurrent._text_todo)) {
// The about entry uses CallSubDelayed2 to run xhelp's startHelp with "xAboutMe", after setting
// xhelp's about flag.
case 0:
mostCurrent._xhelp._show_about_me = Common.True;
Common.CallSubDelayed2(mnumain.processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","xAboutMe");
 break;
case 1:
// Help opens ohelp in global view mode 1. WebSync in _synchronisation_clicked reuses ohelp with
// mode 2.
mostCurrent._global._viewmode = BA.NumberToString(1);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ohelp.getObject()));
 break;
case 2:
mostCurrent._global._viewmode = "0";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._osupport.getObject()));
 break;
case 3:
_msg = mostCurrent._text_wirklich_browser;
// The full-version prompt adds a second translated paragraph only for German. Confirming opens one
// of two store listings, chosen by main._isvpversion.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==Common.True) { 
_msg = _msg+"\n\n"+mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ALLES_ERHALTEN");};
_r = Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(""),mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK"),mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN"),"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r==DialogResponse.POSITIVE) { 
_in = new IntentWrapper();
if (mostCurrent._main._isvpversion==Common.True) { 
_in.Initialize("android.intent.action.VIEW","market://details?id=velveto.Verdienstplaner");}
else {
_in.Initialize("android.intent.action.VIEW","market://details?id=velveto.Shiftplaner");};
Common.StartActivity(mnumain.processBA,_in.getObject());
 };
 break;
case 4:
_in = new IntentWrapper();
// Opens the website through a VIEW intent.
_in.Initialize("android.intent.action.VIEW","http://www.shiftplanner.example");
Common.StartActivity(mnumain.processBA,_in.getObject());
 break;
case 5:
// The to-do entry and the version entry both open oupdatelog; _show_todo selects which content it
// shows.
mostCurrent._oupdatelog._show_todo = Common.True;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oupdatelog.getObject()));
 break;
}
;
// the version entry carries the version number, so it is matched by prefix
if (_choice.startsWith(mostCurrent._text_version)==Common.True) { 
mostCurrent._oupdatelog._show_todo = Common.False;
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oupdatelog.getObject()));
 };
return "";
}
public static String  _initializeme() throws Exception{
// Clears all views, initializes the spare panel and flags main._returnfrommainmenu before the
// texts are loaded.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._actname));
mostCurrent._activity.RemoveAllViews();
mostCurrent._pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._main._returnfrommainmenu = Common.True;
_loadstrings();
return "";
}
public static String  _loadstrings() throws Exception{
String _strversion = "";
// Each text is fetched from global._gettranslate by section and key. Most use the "mnuMain"
// section, and some borrow other sections such as "Setting" or "oDayRulesOverview".
mostCurrent._text_schichtkalender = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTKALENDER");
mostCurrent._text_schichtkalender_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTKALENDER_SUB");
mostCurrent._text_schicht_bearbeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHT_ERSTELLEN");
mostCurrent._text_feiertage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_FEIERTAGE");
mostCurrent._text_schichten_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTEN_LÖSCHEN");
mostCurrent._text_verdienst_einstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERDIENST");
mostCurrent._text_verdienst_einstellung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERDIENST_SUB");
mostCurrent._text_grundeinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_GRUNDEINSTELLUNG");
mostCurrent._text_grundeinstellungen_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_GRUNDEINSTELLUNG_SUB");
mostCurrent._text_monatsregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_MONATSREGELN");
mostCurrent._text_tagesregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesOverview","TEXT_TITEL");
mostCurrent._text_schichteinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTEINSTELLUNGEN");
mostCurrent._text_zuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTZUSCHLÄGE");
mostCurrent._text_sonderzahlung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SONDERZAHLUNGEN");
mostCurrent._text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPESEN");
mostCurrent._text_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_URLAUB");
mostCurrent._text_überstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_ÜBERSTUNDEN");
mostCurrent._text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_ZEITKONTO");
mostCurrent._text_spezielle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPEZIELLE");
mostCurrent._text_hilfe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_HILFE");
mostCurrent._text_hilfe_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_HILFE_SUB");
mostCurrent._text_support = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SUPPORT");
mostCurrent._text_backup = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BACKUP");
mostCurrent._text_wizard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WIZARD");
mostCurrent._text_layout = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_LAYOUT");
_strversion = "";
_strversion = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERSION");
// The version entry is the translated label, a space and main._version. For example, label
// "Version" and version "5.1" give "Version 5.1".
mostCurrent._text_version = _strversion+" "+mostCurrent._main._version;
mostCurrent._text_reset = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WERKSEINSTELLUNGEN");
mostCurrent._text_löschen_msg_alle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_LÖSCHEN_MSG_ALLE");
mostCurrent._text_schichtwecker = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTWECKER");
mostCurrent._text_schichten_einstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTWECKER_HINZU");
mostCurrent._text_wecker_einstellungen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WECKER");
mostCurrent._text_schichtwecker_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SETTING_SCHICHTWECKER");
mostCurrent._text_zurück = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WERKSEINSTELLUNGEN_OK");
mostCurrent._text_neueinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_NEUEINSTELLUNG");
mostCurrent._text_der_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_DER_MONAT");
mostCurrent._text_schichten_gelöscht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTDATEN_GELÖSCHT");
mostCurrent._text_wurde_gelöscht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WURDE");
mostCurrent._text_alle_daten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_FRAGE_FACTORY");
// Two entry texts are fixed literals rather than translations.
mostCurrent._text_aboutme = "Über den Entwickler";
mostCurrent._text_ferien = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_FERIEN");
mostCurrent._text_synchronisation = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SYNCHRONISATION");
mostCurrent._text_synchronisation_des = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SYNCHRONISATION_DES");
mostCurrent._text_synch_settings = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SYNCH_SETTINGS");
mostCurrent._text_benutzerverwaltung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER");
mostCurrent._text_benutzerverwaltung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER_SETTING");
mostCurrent._text_benutzer_auswählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER_AUSWÄHLEN");
mostCurrent._text_user = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_USER");
mostCurrent._text_language = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPRACHE");
mostCurrent._text_app_settings = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_APP_SETTINGS");
mostCurrent._text_gdrive = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_GDRIVE");
mostCurrent._text_www = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WWW");
mostCurrent._text_todo = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_TODO");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_falscher_benutzer_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FALSCHER_BENUTZER_AKTIV");
mostCurrent._text_zur_vollversion = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ZUR_VOLLVERSION");
mostCurrent._text_wirklich_browser = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_WIRKLICH_BROWSER");
// The commission text comes from its own translation method rather than a section and key.
mostCurrent._text_provision = mostCurrent._global._gettranslateprovision(mostCurrent.activityBA);
mostCurrent._text_hilfe_sub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_HILFE");
mostCurrent._text_geburtstag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_GEBURTSTAGE");
mostCurrent._text_fahrtweg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_TITEL_ARBEITSWEG");
mostCurrent._text_websync = "WebSync";
return "";
}
public static String  _paint() throws Exception{
velveto.Verdienstplaner.clsuser _user = null;
velveto.Verdienstplaner.clsinterface _toppanel = null;
velveto.Verdienstplaner.clssql._strushowsettings _azeigen = null;
int _scr_h = 0;
PanelWrapper _panel1 = null;
mostCurrent._activity.RemoveAllViews();
_user = mostCurrent._global._getusercls(mostCurrent.activityBA);
// For any user other than "Default", the title becomes the user label, " : " and the name; for
// example, label "User" and name "Anna" give "User : Anna". Safe mode adds a "$" prefix and "
// (Safemode)". The default user keeps the plain title unless develop mode is on.
if (_user._getusername().equals("Default")==Common.False) { 
mostCurrent._text_titel = mostCurrent._text_user+" : "+_user._getusername();
if (mostCurrent._global._safemode==Common.True) { 
mostCurrent._text_titel = "$"+mostCurrent._text_user+" : "+_user._getusername()+" (Safemode)";};
 }else {
if (mostCurrent._global._dbdevelop==Common.True) { 
mostCurrent._text_titel = mostCurrent._text_user+" : "+_user._getusername();
 };
 };
// The user object is needed only for the title, so its connection is closed before the views are
// built.
_user._closeconnection();
_toppanel = new velveto.Verdienstplaner.clsinterface();
_toppanel._initialize(mostCurrent.activityBA,"mnuMain","");
// The top panel is added at a 1% by 1% placeholder size. _toppanelconfig then sets the title with
// the eye button enabled, and its height is read below.
mostCurrent._activity.AddView(_toppanel._createtoppanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_toppanel._toppanel_showeye = Common.True;
_toppanel._toppanelconfig(mostCurrent._text_titel,Common.False,Common.False,Common.False,Common.True);
_azeigen = mostCurrent._global._mysql._getshowsettings();
// _scr_h stays 0 unless the promotion bar is added, so the size arithmetic below needs no separate
// branch.
_scr_h = 0;
// promotion bar at the bottom, only in the shift planner edition
if (_azeigen.WerbungAngezeigt==Common.False && _azeigen.PromoHide==Common.False && mostCurrent._main._isvpversion==Common.False) { 
_scr_h = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._panwerbung.Initialize(mostCurrent.activityBA,"panWerbung");
// The bar is pinned to the bottom: its top is the full screen height minus _scr_h.
mostCurrent._activity.AddView((View)(mostCurrent._panwerbung.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_scr_h),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_scr_h);
_createwerbung();
 };
_panel1 = new PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
// The background panel fills the space between the top panel and the promotion bar, and the menu
// gets 1% less height. For example, 1000 px tall with a 120 px top panel and a 60 px bar gives a
// 820 px panel and a 810 px menu.
mostCurrent._activity.AddView((View)(_panel1.getObject()),(int) (0),_toppanel._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight()-_scr_h));
_panel1.setColor(mostCurrent._modlayout._standardtransparentbg);
mostCurrent._te = mostCurrent._uihelper._create_ui(mostCurrent.activityBA,mostCurrent._activity.getObject(),_toppanel._getheight(),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight()-_scr_h-Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),"mnuMain");
mostCurrent._te._showhidemenu = _hidelist;
mostCurrent._te._init_modemainmenu();
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"0000");
// _paintui runs last, after the menu exists and the background is set, because every _add* method
// fills _te.
_paintui();
return "";
}
public static String  _paintui() throws Exception{
// The language is read first because _addhilfe depends on it; the panels are then added in the
// call order below.
_langgerman = mostCurrent._global._islanguagegerman(mostCurrent.activityBA);
_addschichtkalender();
_addberechnung();
_addschichtwecker();
_addusercontrol();
_addgrundeinstellungen();
_addhilfe();
_addsync();
_adddevelop();
return "";
}
public static String  _paintwerbefenster() throws Exception{
PanelWrapper _pan = null;
PanelWrapper _panclose = null;
PanelWrapper _panclosepic = null;
LabelWrapper _lblname = null;
PanelWrapper _panline = null;
int _imgw = 0;
int _imgh = 0;
int _img_h = 0;
int _img_w = 0;
PanelWrapper _panphone = null;
String[] _itms;
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_panclose = new PanelWrapper();
_panclose.Initialize(mostCurrent.activityBA,"panNoticeBG");
_panclosepic = new PanelWrapper();
_panclosepic.Initialize(mostCurrent.activityBA,"");
_lblname = new LabelWrapper();
_panline = new PanelWrapper();
_imgw = mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA);
_imgh = mostCurrent._modlayout._defaultimageheight(mostCurrent.activityBA);
_img_h = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_img_w = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
_panphone = new PanelWrapper();
_panphone.Initialize(mostCurrent.activityBA,"");
// Nine feature lines are split on "|" and become the bullet list.
_itms = Regex.Split("\\|","Lohnberechnung der eingegebenen Daten|Berechnung von Schichtzuschlägen|Urlaubskonto|Überstundenkonto/Zeitkonto|Spesenberechnung|Eigene Regeln für einzelne Monate/Schichten und Tage|Provision berechnen|Alle Funktionen dieses Schichtkalenders|Daten werden übernommen");
mostCurrent._panwerbefenster.Initialize(mostCurrent.activityBA,"panWerbungBack");
// A full-screen dark translucent layer (black at alpha 200) holds a white window inset 5% and
// sized 90%. Its height and top are fixed at the end.
mostCurrent._activity.AddView((View)(mostCurrent._panwerbefenster.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panwerbefenster.setColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._panwerbefenster.AddView((View)(_pan.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_pan.setColor(Colors.White);
// The close button sits 1% from the right and top edges at the default image size. Its panel
// raises "panNoticeBG", handled by _pannoticebg_click.
_pan.AddView((View)(_panclose.getObject()),(int) (_pan.getWidth()-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)-_imgw),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_imgw,_imgh);
_panclose.AddView((View)(_panclosepic.getObject()),(int) (0),(int) (0),_panclose.getWidth(),_panclose.getHeight());
_panclosepic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_close_gray).getObject());
// The app icon is vertically centered on the middle of the close button.
_pan.AddView((View)(_panphone.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_panclose.getTop()+_panclose.getHeight()/(double)2-_img_h/(double)2),_img_w,_img_h);
_panphone.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"iconvp.png").getObject());
_lblname.Initialize(mostCurrent.activityBA,"");
_pan.AddView((View)(_lblname.getObject()),(int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_panphone.getLeft()+_panphone.getWidth()),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_lblname,"Verdienst Planer",BA.NumberToString(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q10")));
// The name label is then moved so its center lines up with the icon's center.
_lblname.setTop((int) (_panphone.getTop()+(_panphone.getHeight()/(double)2)-(_lblname.getHeight()/(double)2)));
_lblname.setTextColor(Colors.Black);
// From here on, layout follows _promotop: below the icon comes a 1 dip black line, then the texts,
// bullets and buttons, each advancing the cursor.
_promotop = (int) (_panphone.getTop()+_panphone.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_panline.Initialize(mostCurrent.activityBA,"");
_pan.AddView((View)(_panline.getObject()),(int) (0),_promotop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panline.setColor(Colors.Black);
_promotop = (int) (_panline.getTop()+_panline.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_addtext(_pan,"Möchtest du wissen, wieviel Gehalt/Lohn am Ende des Monats inklusive der Schichtzuschläge auf dein Konto kommt ? Dann teste jetzt 30 Tage meine andere App.");
_addtext(_pan,"Hier ein paar weitere Funktionen :");
for (String _s : _itms) {
_addenu(_pan,BA.ObjectToString(_s));
 }
// A 7% gap separates the bullets from the two buttons. Their tags 0 and 1 select the branch in
// _but_changed_sender.
_promotop = (int) (_promotop+Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_addbutton(_pan,"Im Playstore öffnen",(int) (0));
_addbutton(_pan,"Werbung nicht mehr anzeigen",(int) (1));
// shrink the window to its content and center it vertically
_pan.setHeight(_promotop);
// For example, a 1000 px tall screen and a content height of 700 put the window top at 500 - 350 =
// 150.
_pan.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_pan.getHeight()/(double)2));
return "";
}
public static String  _pannoticebg_click() throws Exception{
// Removing the panel and replacing the wrapper with an uninitialized one marks the window as
// closed for _activity_keypress. A repeated call then does nothing.
if (mostCurrent._panwerbefenster.IsInitialized()==Common.True) { 
mostCurrent._panwerbefenster.RemoveView();
mostCurrent._panwerbefenster = new PanelWrapper();
 };
return "";
}
public static String  _panwerbung_click() throws Exception{
// Tapping the promotion bar builds the window; each tap initializes _panwerbefenster anew.
_paintwerbefenster();
return "";
}
public static String  _panwerbungback_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Both flags start false, so the first resume neither closes nor repaints.
_do_refresh = Common.False;
_do_close = Common.False;
return "";
}
public static String  _schichtkalender_clicked(String _choice) throws Exception{
// The holiday, school-holiday and birthday entries share ofeiertage and differ only in
// global._viewmode 0, 1 or 2. Deleting shifts opens ospeziellesachen in mode 1, while the pay
// panel opens it in mode 0.
switch (BA.switchObjectToInt(_choice,mostCurrent._text_schicht_bearbeiten,mostCurrent._text_feiertage,mostCurrent._text_ferien,mostCurrent._text_geburtstag,mostCurrent._text_schichten_löschen,mostCurrent._text_urlaub)) {
case 0:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._mnuschichten.getObject()));
 break;
case 1:
mostCurrent._global._viewmode = BA.NumberToString(0);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break;
case 2:
mostCurrent._global._viewmode = BA.NumberToString(1);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break;
case 3:
mostCurrent._global._viewmode = BA.NumberToString(2);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break;
case 4:
mostCurrent._global._viewmode = BA.NumberToString(1);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ospeziellesachen.getObject()));
 break;
case 5:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break;
}
;
return "";
}
public static String  _schichtwecker_clicked(String _choice) throws Exception{
switch (BA.switchObjectToInt(_choice,mostCurrent._text_schichten_einstellen,mostCurrent._text_wecker_einstellungen)) {
case 0:
// Once the test period is over, this entry opens the results screen with
// _show_periodend_shiftalarm set and month and year cleared, instead of the alarm overview.
if (mostCurrent._global._testversion_over==Common.False) { 
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._wweckeroverview.getObject()));
 }else {
mostCurrent._oresults._show_periodend_shiftalarm = Common.True;
mostCurrent._oresults._monat = "";
mostCurrent._oresults._jahr = "";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oresults.getObject()));
 };
 break;
case 1:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._wweckersettings.getObject()));
 break;
}
;
return "";
}
public static String  _synchronisation_clicked(String _choice) throws Exception{
// WebSync reuses the help screen with view mode 2 and WebSync menu mode 0. The drive and settings
// entries open osynchronisation with modes "1" and "0".
switch (BA.switchObjectToInt(_choice,mostCurrent._text_websync,mostCurrent._text_gdrive,mostCurrent._text_synch_settings)) {
case 0:
mostCurrent._global._viewmode = BA.NumberToString(2);
mostCurrent._global._websyncmenumode = BA.NumberToString(0);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ohelp.getObject()));
 break;
case 1:
mostCurrent._global._viewmode = "1";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._osynchronisation.getObject()));
 break;
case 2:
mostCurrent._global._viewmode = "0";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._osynchronisation.getObject()));
 break;
}
;
return "";
}
public static String  _verdienst_einstellungen_clicked(String _choice) throws Exception{
// The case number is the position in this list, which differs from the panel order in
// _addberechnung; matching is by translated text only.
switch (BA.switchObjectToInt(_choice,mostCurrent._text_grundeinstellung,mostCurrent._text_monatsregeln,mostCurrent._text_schichteinstellung,mostCurrent._text_zuschläge,mostCurrent._text_sonderzahlung,mostCurrent._text_spesen,mostCurrent._text_urlaub,mostCurrent._text_überstunden,mostCurrent._text_zeitkonto,mostCurrent._text_spezielle,mostCurrent._text_provision,mostCurrent._text_fahrtweg,mostCurrent._text_tagesregeln)) {
case 0:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break;
case 1:
mostCurrent._oxubersicht._showmonth = Common.True;
mostCurrent._oxubersicht._strschichtname = "";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break;
case 2:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break;
case 3:
mostCurrent._global._viewmode = "0";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break;
case 4:
mostCurrent._global._viewmode = "0";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._osonderzahlungen.getObject()));
 break;
case 5:
mostCurrent._global._viewmode = "0";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ospesen.getObject()));
 break;
case 6:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break;
case 7:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break;
case 8:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break;
case 9:
mostCurrent._global._viewmode = BA.NumberToString(0);
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._ospeziellesachen.getObject()));
 break;
case 10:
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._oprovision.getObject()));
 break;
case 11:
// The travel-route entry opens the special-payments screen in view mode "1", while the
// special-payments entry itself opens it in mode "0".
mostCurrent._global._viewmode = "1";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._osonderzahlungen.getObject()));
 break;
// The day rules list (odayrulesoverview's "oDayRules" mode; ofinanzeinstellungen opens its pay rises).
case 12:
mostCurrent._global._viewmode = "oDayRules";
Common.StartActivity(mnumain.processBA,(Object)(mostCurrent._odayrulesoverview.getObject()));
 break;
}
;
return "";
}

    /**
     * Raises the resume event after onResume has returned, unless another instance has become
     * current or this one was paused in between.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            // Holds the activity weakly, so a pending message does not keep a finished instance
            // alive.
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mnumain) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises "activity_keypress" either inline through runDirectly or later through run, with kc
     * set before posting.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for back finishes the
            // activity here; any other declined key returns false, so onKeyDown passes it to the
            // superclass.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender; returning true marks the click as
            // handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls the root layout every 5 ms on the main handler until it has a nonzero width, then runs
     * afterFirstLayout on the current instance once per onCreate. If no instance is current,
     * polling stops without running it.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Writes the measured size into the layout params, fixing the root layout at its first
            // measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
