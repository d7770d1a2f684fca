/*
 * Android activity, run on the B4A runtime, that edits one stored record (GeldProTag, MinStunden,
 * IsMinStunden, KMSatz, Exists) and its named templates through global._mysql, in one of two modes
 * picked by comparing global._viewmode with _const_full_mode. In full mode a master checkbox shows
 * or hides the sections built by _createprotag and _createkm, and a template list drawn by
 * _showpanels whose rows open the template editor activity; OK writes the record back in _save. In
 * the other mode _showpanelsnew draws one checkbox row per template, keeps only rows with the
 * changed box's name checked and stores the assignment to the shift _shiftname at once, while a
 * tap on a row overlays edit and delete buttons. The lifecycle code waits for the first layout and
 * then raises globals, activity_create and activity_resume in that order. The paint methods share
 * the running offsets _mytop and _top and the index-aligned lists _lstpanels and _lstchk.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every B4A sub below is static and reaches the live instance through mostCurrent, so they must
 * only run while an instance is current.
 */
public class ospesen extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the first non-zero layout width is seen, and reset in each
     * onCreate so the setup runs once per instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Instance in the foreground; set in onCreate and onResume and cleared in onPause, and the
     * static subs dereference it for all their views.
     */
    public static ospesen mostCurrent;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so the older copy
     * does not stay alive next to the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime created by the first onCreate in the process and reused by later
     * instances; events and hooks are raised through it.
     */
    public static BA processBA;
    /**
     * True until the first activity_create of the process has been raised; passed to it as the
     * firsttime flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Shift whose template assignment the non-full mode shows and stores; read here and cleared by
     * _process_globals, and no code in this class gives it another value.
     */
    public static String _shiftname = "";
    public static String _actname = "";
    public static String _text_spesen_aktiv = "";
    public static String _text_spesen_pro_tag = "";
    public static String _text_spesen_tag_euro = "";
    public static String _text_mindest = "";
    public static String _text_vorlage = "";
    public static String _text_pauschale = "";
    public static String _text_pro_km = "";
    public static String _text_km_aktivieren = "";
    public static String _text_vorlagen = "";
    public static String _text_einmalig = "";
    public static String _fehler_testversion = "";
    public static int[] _colsshadow = null;
    /**
     * Vertical gap between controls, set in _initvar to 1%y scaled by the layout's TabletRatio.
     */
    public static int _cdelta = 0;
    public static int _heighttext = 0;
    public static int _widthtext = 0;
    public static int _itemheaderwidth = 0;
    /**
     * Whether full mode paints its sections; true when the stored record exists, then follows the
     * master checkbox.
     */
    public static boolean _showinterface = false;
    /**
     * Running y offset inside _panvorlagen; each _paintvorlage row adds its height, and
     * _showpanels uses the final value as the container height.
     */
    public static int _top = 0;
    /**
     * Running y offset inside the scroll panel, advanced by the section builders and by
     * _paintpaneledit.
     */
    public static int _mytop = 0;
    /**
     * Index into _lstpanels and _lstchk of the row whose overlay is shown; -1 means no row is
     * selected.
     */
    public static int _actid = 0;
    public static int _abstandelements = 0;
    /**
     * Value of global._viewmode that selects full mode; _globals sets it to "0".
     */
    public static String _const_full_mode = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public clsinterface _chkaktiv = null;
    public clsinterface _txtprotag = null;
    public clsinterface _butmindest = null;
    public clsinterface _chkmindest = null;
    public clsinterface _chkpauschale = null;
    public clsinterface _txtpauschale = null;
    public clsinterface _header = null;
    public PanelWrapper _panvorlagen = null;
    public StringUtils _strutil = null;
    public CanvasWrapper _can = null;
    public ScrollViewWrapper _scroll = null;
    public PanelWrapper _optpanel = null;
    public ButtonWrapper _butdelete = null;
    public ButtonWrapper _butedit = null;
    public GradientDrawable _gdshadow = null;
    /**
     * Working copy of the stored record, loaded in _initializeme and used to fill the section
     * controls.
     */
    public clssql._struspesen _spesen = null;
    public List _lstnamen = null;
    /**
     * Row panels painted by _paintpaneledit; each row's tag equals its index here.
     */
    public List _lstpanels = null;
    /**
     * Row checkboxes in the same order as _lstpanels, so one index addresses both; each checkbox
     * tag holds the template name.
     */
    public List _lstchk = null;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null processBA means this is the first instance in the process: it creates the shared
        // runtime, loads its subs and records the display density for layout scaling.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.Verdienstplaner",
                    "velveto.Verdienstplaner.ospesen");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (ospesen).");
                activity.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Cleared until afterFirstLayout creates the new activity-level runtime for this instance.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when the starter helper returns true is the layout wait posted here, with a 5 ms
        // delay.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Skips setup when another instance became current while this one waited for layout.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ospesen");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the SHELL event is raised for the first instance only, then CREATE
            // with the runtime objects, and the activity wrapper is reinitialized for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ospesen", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals, then _globals resetting per-activity fields, then
            // activity_create which builds the screen on those fields, then the first resume.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (ospesen) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ospesen) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the menu is rebuilt so items added during activity_create
                // appear; reflection keeps the class loadable on older platforms.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily; it stays null when no item is ever added, which onCreateOptionsMenu
        // treats as having no menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists;
            // reflection is used and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
                        // flagged addToBar.
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lowercased to match the lowercase sub names the runtime looks
                // up.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        // False when there is neither a handling hook nor any item, so Android shows no menu.
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // android.R.id.home is the action bar home button enabled in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true so the menu stays displayable after the hook has adjusted it.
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
        // Raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class object that callers hand to StartActivity or CallSubDelayed, as this class does with
     * ospesenvorlage.getObject().
     */
    public static Class<?> getObject() {
        return ospesen.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // A hook returning true consumes the key and the method returns true.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            // The lookup is cached in a Boolean; null means it has not been checked yet.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // Back key is handled delayed on newer platforms
                if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                    // The key is reported as consumed at once and the sub runs on a later handler
                    // pass, so its result no longer affects this event.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys run the sub now; if it does not consume the key, Android's default
                // handling follows.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            // Cached like onKeySubExist; null means not checked yet.
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result counts as consumed, like true; only false falls through to the
                // default handling.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when afterFirstLayout never ran, since _activity and activityBA are still null
        // then.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (ospesen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                // Raised only while this instance is still current; the flag tells the sub whether
                // the activity is finishing.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A paused but not finishing instance is remembered so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        // Before afterFirstLayout has run, activityBA is null and that method raises the first
        // resume itself; later resumes are posted so they run after this callback returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The runtime gets the full result, while the hook receives only the two codes and not the
        // intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, _globals, which resets the per-activity fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one event is raised per
            // permission, in request order.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs the process globals of the app's main class by reflection; any failure is
            // rethrown unchecked and stops setup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Shared global state is initialized only while global._date is not yet initialized.
if (!global._date.IsInitialized) {
global._initializeall(mostCurrent.activityBA);}
// _initvar runs first because _initializeme uses the sizes it computes and the strings
// _loadstrings fills.
_initvar();
_loadstrings();
_initializeme();
return "";
}
/**
 * Nothing is stored on pause; full-mode values are written only by _save.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (!global._date.IsInitialized) {
global._initializeall(mostCurrent.activityBA);}
// Repainting on every resume refreshes the template list whenever the screen returns, in whichever
// mode is active.
if (_isfullmode()) {
_showpanels();
 }else {
_showpanelsnew();
 }
return "";
}
/**
 * Coordinates are inside the scroll view's inner panel, so y values come from _mytop rather than
 * from the screen.
 */
public static String  _add(Object _o,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((View) _o, _left, _top, _width, _height);
return "";
}
/**
 * Builds the overlay with edit and delete buttons on the row at _actid, or only removes the old
 * overlay when _actid is -1 or no rows exist.
 */
public static String  _buildoptionpanel() throws Exception{
PanelWrapper _panbackground = null;
PanelWrapper _p = null;
PanelWrapper _optpanel = null;
int _onepercent = 0;
int[] _colsoptpanel = null;
int[] _colsbuttons = null;
int[] _colsoptbackground = null;
GradientDrawable _gdoptpanel = null;
GradientDrawable _gdbuttons = null;
GradientDrawable _gdoptbackground = null;
int _btnwidth = 0;
int _btnheight = 0;
int _btnleft2 = 0;
int _rightedge = 0;
// Removing first means at most one overlay exists, and the early returns below leave the screen
// without one.
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0) {
return "";}
if (_actid==-1) {
return "";}
_panbackground = new PanelWrapper();
_panbackground.Initialize(mostCurrent.activityBA,"");
_optpanel = new PanelWrapper();
_optpanel.Initialize(mostCurrent.activityBA,"");
_p = new PanelWrapper();
_p.setObject((ViewGroup) mostCurrent._lstpanels.Get(_actid));
// One percent of the row width, e.g. 10 pixels for a 1080-pixel row; the rounded pill behind the
// buttons is sized in these units.
_onepercent = (int) (_p.getWidth()/100.0);
_colsoptpanel = new int[2];
_colsoptpanel[0] = Colors.ARGB(170,135,206,250);
_colsoptpanel[1] = Colors.ARGB(80,135,206,250);
_colsbuttons = new int[2];
_colsbuttons[0] = Colors.ARGB(195,10,15,10);
_colsbuttons[1] = Colors.ARGB(195,10,15,10);
_colsoptbackground = new int[2];
_colsoptbackground[0] = Colors.ARGB(255,255,255,255);
_colsoptbackground[1] = Colors.ARGB(200,240,255,255);
// The pill uses the white gradient, the full-row overlay the translucent blue one, and the button
// strip the colors modlayout returns for key "0702".
_gdoptpanel = new GradientDrawable();
_gdoptpanel.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsoptbackground);
_gdoptpanel.setCornerRadius(45.0F);
_gdbuttons = new GradientDrawable();
_gdbuttons.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),modlayout._getcolorarray(mostCurrent.activityBA,"0702"));
_gdbuttons.setCornerRadius(45.0F);
_gdoptbackground = new GradientDrawable();
_gdoptbackground.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsoptpanel);
_gdoptbackground.setCornerRadius(0.0F);
// The previous buttons and overlay are detached and replaced by new views, so their tags and
// events always belong to the current row.
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((Button) Common.Null);
mostCurrent._butdelete = new ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((Button) Common.Null);
mostCurrent._butedit = new ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((ViewGroup) Common.Null);
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
_panbackground.setBackground(_gdoptpanel.getObject());
// Placed at 45% of the row width and 60% wide, then moved at the end once the button positions are
// known.
mostCurrent._optpanel.AddView(_panbackground.getObject(),_p.getWidth()-_onepercent*55,0,_onepercent*60,_p.getHeight());
_optpanel.setBackground(_gdbuttons.getObject());
_panbackground.AddView(_optpanel.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),0,_onepercent*60,_p.getHeight());
_btnwidth = Common.PerXToCurrent(10.0F,mostCurrent.activityBA);
// Buttons are 10%x wide and 80% of the row height, centered vertically.
_btnheight = (int) (_p.getHeight()/100.0*80.0);
_optpanel.AddView(mostCurrent._butedit.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),(int) (_p.getHeight()/2.0-_btnheight/2.0),_btnwidth,_btnheight);
// Both buttons carry the row index as tag, though their click subs read _actid.
mostCurrent._butedit.setTag(_actid);
mostCurrent._butedit.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_edit_block).getObject());
_btnleft2 = mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth();
_optpanel.AddView(mostCurrent._butdelete.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA)+_btnleft2,(int) (_p.getHeight()/2.0-_btnheight/2.0),_btnwidth,_btnheight);
mostCurrent._butdelete.setTag(_actid);
mostCurrent._butdelete.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_bin).getObject());
mostCurrent._optpanel.setBackground(_gdoptbackground.getObject());
// The overlay covers the whole row and raises panSelected, so a tap outside the buttons clears the
// selection.
_p.AddView(mostCurrent._optpanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),0,_p.getWidth(),_p.getHeight());
// Align the button area to the right edge of the selected row
_rightedge = mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
// Example with a 1080-pixel screen and row: edit at 32, 108 wide, ends at 140; delete starts at
// 161 and ends at 269; adding 21 and 10 gives 300, so the pill starts at 780 and the delete button
// ends about 2%x from the row's right edge.
_panbackground.setLeft(mostCurrent._optpanel.getWidth()-_rightedge);
return "";
}
/**
 * Leaves without saving; full-mode changes are stored only by _save.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the template of the painted row at _actid and then repaints the preset list.
 */
public static String  _butdelete_click() throws Exception{
clssql._strucspesenvorlage _item = null;
String _name = "";
// The checkbox at the same index holds the row's template name, because _paintpaneledit fills
// _lstchk and _lstpanels together.
_name = ((clsinterface) mostCurrent._lstchk.Get(_actid))._tag;
_item = global._mysql._getspesenitem(_name);
global._mysql._spesenitemremove(_item);
// The repaint empties and refills both lists, so row indices start at 0 again.
_showpanelsnew();
return "";
}
public static String  _butedit_click() throws Exception{
String _name = "";
// Shows the pushed image as feedback before the editor opens.
mostCurrent._butedit.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_edit_block_pushed).getObject());
_name = ((clsinterface) mostCurrent._lstchk.Get(_actid))._tag;
// The template name reaches the editor through its static field, set before the activity starts.
ospesenvorlage._spesen_name = _name;
Common.StartActivity(processBA,ospesenvorlage.getObject());
return "";
}
public static String  _buthelp_click() throws Exception{
// Asks the help component, once it can run, to start help for the key oSpesen.
Common.CallSubDelayed2(processBA,xhelp.getObject(),"startHelp","oSpesen");
return "";
}
public static String  _buthinzu_click() throws Exception{
// An empty name is the same value _paninterface_click passes for the new-template row.
ospesenvorlage._spesen_name = "";
Common.StartActivity(processBA,ospesenvorlage.getObject());
return "";
}
public static String  _butkill_click() throws Exception{
LabelWrapper _val = null;
clssql._strucspesenvorlage _item = null;
_val = new LabelWrapper();
// The pressed button is the sender; its tag is the template name set by _paintvorlage.
_val.setObject((TextView) Common.Sender(mostCurrent.activityBA));
_item = global._mysql._getspesenitem(BA.ObjectToString(_val.getTag()));
global._mysql._spesenitemremove(_item);
// Repaints the full-mode list, which reads the names from the database again.
_showpanels();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
public static String  _chkeinmalig_changed(clsinterface _chk) throws Exception{
clssql._strucalcsettings _se = null;
// Read-modify-write keeps the other calculation settings; this flag is stored at once, unlike the
// fields written by _save.
_se = global._mysql._getcalcsettings();
_se.SpesenEinmaligAmTag = _chk._getchecked();
global._mysql._setcalcsettings(_se);
return "";
}
public static String  _chkisspesen_changed(clsinterface _chk) throws Exception{
// Unchecking clears the sections, since _paintnew paints nothing while _showinterface is false.
_showinterface = _chk._getchecked();
_paintnew();
return "";
}
public static String  _chkitem_changed(clsinterface _chk) throws Exception{
clsinterface _tmp = null;
clssql._struspesenschichten _se = null;
// Unchecks every row whose tag differs from the changed box, so only rows with its template name
// keep their state.
int _size = mostCurrent._lstchk.getSize();
for (int _i = 0; _i < _size; _i++) {
_tmp = (clsinterface) mostCurrent._lstchk.Get(_i);
if (!_chk._tag.equals(_tmp._tag)) {
_tmp._setchecked(false);
 }
}
// Checking stores the assignment of this template to _shiftname; unchecking deletes the shift's
// assignment, leaving it with none.
if (_chk._getchecked()) {
_se = new clssql._struspesenschichten();
_se.Initialize();
_se.Schichtname = _shiftname;
_se.Vorlage = global._mysql._getspesenitem(_chk._tag);
global._mysql._setspesenschichten(_se);
 }else {
global._mysql._deletespesenschichten(_shiftname);
 }
return "";
}
public static String  _chkmindest_changed(clsinterface _chk) throws Exception{
// Minimum hours are editable only while their checkbox is checked.
mostCurrent._butmindest._setenabled(_chk._getchecked());
return "";
}
public static String  _chkpauschale_changed(clsinterface _chk) throws Exception{
mostCurrent._txtpauschale._setenabled(_chk._getchecked());
return "";
}
/**
 * Paints the rate section at _mytop: a header, a right-aligned enable checkbox with its label, the
 * rate field with its label, then stretches the header behind them all.
 */
public static String  _createkm() throws Exception{
String _ratio = "";
clsinterface _header = null;
clsinterface _l = null;
int _bottom = 0;
_ratio = modlayout._layout.TabletRatio;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_l = new clsinterface();
// TabletRatio is stored as text and parsed on each use; the header is 5%y times that ratio high.
_add(_header._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(_ratio)));
_header._setvalue(_text_pauschale);
_mytop = _header._gettop()+_header._getheight()+_cdelta;
mostCurrent._chkpauschale._initialize(mostCurrent.activityBA,_actname,"chkPauschale");
_add(mostCurrent._chkpauschale._createcheckbox().getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._chkpauschale._settext("");
// The rate counts as enabled when the stored KMSatz is neither "0" nor empty; _save writes "0"
// when it is disabled.
if (!mostCurrent._spesen.KMSatz.equals("0") && !mostCurrent._spesen.KMSatz.equals("")) {
mostCurrent._chkpauschale._setchecked(true);
 }else {
mostCurrent._chkpauschale._setchecked(false);
 }
// Right-aligned so the checkbox's right edge sits at 95%x.
mostCurrent._chkpauschale._setleft(Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-mostCurrent._chkpauschale._getwidth());
_l._initialize(mostCurrent.activityBA,"","");
_add(_l._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
// The label line is bound to the control it describes.
_l._setlabelobject(mostCurrent._chkpauschale);
_l._settext(_text_km_aktivieren);
_mytop = _l._gettop()+_l._getheight()+_cdelta;
mostCurrent._txtpauschale._initialize(mostCurrent.activityBA,_actname,"");
_add(mostCurrent._txtpauschale._createvaluefield().getObject(),Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-_widthtext,_mytop,_widthtext,_heighttext);
mostCurrent._txtpauschale._setmode(mostCurrent._txtpauschale._mode_euro);
mostCurrent._txtpauschale._setvalue(mostCurrent._spesen.KMSatz);
_mytop = mostCurrent._txtpauschale._gettop()+mostCurrent._txtpauschale._getheight()+_cdelta;
// The field starts disabled when the checkbox is off; _chkpauschale_changed keeps the two in step
// afterwards.
mostCurrent._txtpauschale._setenabled(mostCurrent._chkpauschale._getchecked());
_l._initialize(mostCurrent.activityBA,"","");
_add(_l._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_l._setlabelobject(mostCurrent._txtpauschale);
_l._settext(_text_pro_km);
_mytop = _l._gettop()+_l._getheight()+_cdelta*2;
_bottom = _l._gettop()+_l._getheight();
// The header grows from its top to the last label's bottom plus 1%y, forming the section
// background.
_header._setheight(_bottom-_header._gettop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
// The next section starts _abstandelements below this one.
_mytop = _bottom+_abstandelements;
return "";
}
/**
 * Paints the first section at _mytop: the amount field for GeldProTag, the minimum-hours time
 * field with its checkbox, and the checkbox for SpesenEinmaligAmTag.
 */
public static String  _createprotag() throws Exception{
clsinterface _header = null;
clsinterface _ein = null;
clsinterface _amountlabel = null;
clsinterface _l = null;
clsinterface _txtprotag = null;
String _title = "";
String _mintext = "";
String _betrag = "";
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_ein = new clsinterface();
_amountlabel = new clsinterface();
_amountlabel._initialize(mostCurrent.activityBA,"","");
_l = new clsinterface();
_l._initialize(mostCurrent.activityBA,"","");
_txtprotag = mostCurrent._txtprotag;
_title = _text_spesen_pro_tag;
_mintext = mostCurrent._spesen.GeldProTag;
_betrag = _text_spesen_tag_euro;
// The header starts one dip high and is grown at the end to span the whole section.
_add(_header._createheaderline().getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_header._setvalue(_title);
_mytop = _header._getheight()+_header._gettop()+_cdelta;
_txtprotag._initialize(mostCurrent.activityBA,"","");
_add(_txtprotag._createvaluefield().getObject(),Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-_widthtext,_mytop,_widthtext,_heighttext);
_txtprotag._setmode(_txtprotag._mode_euro);
_txtprotag._setvalue(_mintext);
_add(_amountlabel._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_amountlabel._setlabelobject(_txtprotag);
_amountlabel._settext(_betrag);
_mytop = _amountlabel._getheight()+_amountlabel._gettop()+_cdelta*2;
mostCurrent._butmindest._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butmindest._createvaluefield().getObject(),Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-_widthtext,_mytop,_widthtext,_heighttext);
// Time mode with a trailing h; the value is MinStunden, which _initializeme sets to 00:00 when
// empty.
mostCurrent._butmindest._setnoam_pm_format(true);
mostCurrent._butmindest._setmode(mostCurrent._butmindest._mode_time);
mostCurrent._butmindest._setvalue(mostCurrent._spesen.MinStunden);
mostCurrent._butmindest._setunit("h");
mostCurrent._butmindest._setenabled(mostCurrent._spesen.IsMinStunden);
mostCurrent._chkmindest._initialize(mostCurrent.activityBA,_actname,"chkMindest");
_add(mostCurrent._chkmindest._createcheckbox().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._chkmindest._settext(_text_mindest);
mostCurrent._chkmindest._setchecked(mostCurrent._spesen.IsMinStunden);
// The label line for the time field goes below the checkbox, at x 0.
_mytop = mostCurrent._chkmindest._gettop()+mostCurrent._chkmindest._getheight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
_add(_l._createlabelline().getObject(),0,_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_l._setlabelobject(mostCurrent._butmindest);
_l._settext("");
_mytop = _l._gettop()+_l._getheight()+_cdelta;
_ein._initialize(mostCurrent.activityBA,_actname,"chkEinmalig");
_add(_ein._createcheckbox().getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
// This checkbox shows the calculation settings rather than the record, and _chkeinmalig_changed
// stores it at once.
_ein._setchecked(global._mysql._getcalcsettings().SpesenEinmaligAmTag);
_ein._setleft(Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-_ein._getwidth());
_l._initialize(mostCurrent.activityBA,"","");
_add(_l._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_l._setlabelobject(_ein);
_l._settext(_text_einmalig);
_mytop = _l._gettop()+_l._getheight()+_abstandelements;
// Stretches the header to the last label's bottom plus _cdelta.
_header._setheight(_l._gettop()-_header._gettop()+_l._getheight()+_cdelta);
return "";
}
/**
 * Returns the pixel width of a string in the default typeface at the given size, using a throwaway
 * 2%x panel to host the canvas; _can is null again afterwards.
 */
public static int  _getmeasurewidth(String _value,int _size) throws Exception{
PanelWrapper _p = null;
int _m = 0;
mostCurrent._can = new CanvasWrapper();
// Temporary panel that provides a canvas for measuring text
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_p.getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._can.Initialize(_p.getObject());
_m = (int) mostCurrent._can.MeasureStringWidth(_value,TypefaceWrapper.DEFAULT,_size);
_p.RemoveView();
mostCurrent._can = (CanvasWrapper) Common.Null;
return _m;
}
/**
 * Unlike _getmeasurewidth this needs _can already set up, as _showpanels does before painting
 * rows.
 */
public static int  _getmeasurewidthnormal(String _value) throws Exception{
int _size = 0;
_size = modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizetitlevariantmenu);
return (int) mostCurrent._can.MeasureStringWidth(_value,TypefaceWrapper.DEFAULT,_size);
}
public static String  _globals() throws Exception{
// Resets per-activity state; raised as the globals event before activity_create for each new
// instance.
_actname = "oSpesen";
mostCurrent._chkaktiv = new clsinterface();
mostCurrent._txtprotag = new clsinterface();
mostCurrent._butmindest = new clsinterface();
mostCurrent._chkmindest = new clsinterface();
mostCurrent._chkpauschale = new clsinterface();
mostCurrent._txtpauschale = new clsinterface();
mostCurrent._header = new clsinterface();
mostCurrent._panvorlagen = new PanelWrapper();
mostCurrent._strutil = new StringUtils();
mostCurrent._can = new CanvasWrapper();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._butdelete = new ButtonWrapper();
mostCurrent._butedit = new ButtonWrapper();
_text_spesen_aktiv = "";
_text_spesen_pro_tag = "";
_text_spesen_tag_euro = "";
_text_mindest = "";
_text_vorlage = "";
_text_pauschale = "";
_text_pro_km = "";
_text_km_aktivieren = "";
_text_vorlagen = "";
_text_einmalig = "";
_fehler_testversion = "";
_colsshadow = new int[2];
_colsshadow[0] = Colors.ARGB(255,0,0,0);
_colsshadow[1] = Colors.ARGB(255,0,0,0);
mostCurrent._gdshadow = new GradientDrawable();
_cdelta = 0;
_heighttext = 0;
_widthtext = 0;
_itemheaderwidth = 0;
mostCurrent._spesen = new clssql._struspesen();
_showinterface = false;
_top = 0;
// Start offset of 1%y; _paintnew and _showpanelsnew later set their own start values.
_mytop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
mostCurrent._lstnamen = new List();
mostCurrent._lstpanels = new List();
mostCurrent._lstchk = new List();
_actid = 0;
_abstandelements = 0;
_const_full_mode = "0";
return "";
}
public static String  _initializeme() throws Exception{
clsinterface _topbar = null;
PanelWrapper _p = null;
boolean _ispreset = false;
String _value = "";
String _name = "";
// Outside full mode the top bar title joins the template editor's translated title with the
// converted shift name, and the preset flag is set.
if (!_isfullmode()) {
_name = global._convertshiftname(mostCurrent.activityBA,_shiftname);
_value = global._gettranslate(mostCurrent.activityBA,"oSpesenVorlage","TEXT_TITEL")+" "+_name;
_ispreset = true;
 }else {
_ispreset = false;
_value = "";
 }
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),"0000");
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// Loads the stored record; its Exists flag decides whether the sections start visible.
mostCurrent._spesen = global._mysql._getspesensetting();
if (mostCurrent._spesen.Exists) {
_showinterface = true;}
// An empty minimum time becomes 00:00 so the time field always gets a time value.
if (mostCurrent._spesen.MinStunden.equals("")) {
mostCurrent._spesen.MinStunden = "00:00";}
_topbar = new clsinterface();
_topbar._initialize(mostCurrent.activityBA,_actname,"");
// The top bar is added at 1%x by 1%y; its real height comes from _toppanelconfig and positions
// everything below it.
mostCurrent._activity.AddView(_topbar._createtoppanel().getObject(),0,0,Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
_topbar._toppanelconfig(_value,_ispreset,false,true,false);
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Full-size backing panel below the top bar, tinted when modlayout asks for the gray background.
mostCurrent._activity.AddView(_p.getObject(),0,_topbar._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
if (modlayout._showpangray(mostCurrent.activityBA)) {
_p.setColor(modlayout._standardtransparentbg);}
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
// The scroll view fills the screen under the top bar; all section and row painting goes into its
// inner panel.
mostCurrent._activity.AddView(mostCurrent._scroll.getObject(),0,_topbar._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_topbar._getheight());
if (_isfullmode()) {
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkIsSpesen");
mostCurrent._chkaktiv._setsetcheckboxred(true);
mostCurrent._chkaktiv._settextcolor(modlayout._getcolorfont(mostCurrent.activityBA,"0006"));
// In full mode the master checkbox sits on the activity itself, outside the scroll view, and is
// centered against the top bar.
mostCurrent._activity.AddView(mostCurrent._chkaktiv._createcheckbox().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._chkaktiv._settext(_text_spesen_aktiv);
mostCurrent._chkaktiv._setchecked(_showinterface);
global._center(mostCurrent.activityBA,_topbar,mostCurrent._chkaktiv);
_paintnew();
 }else {
// Preset mode paints only the empty container here; the rows come from _showpanelsnew on resume.
_paintpresetmode();
if (modlayout._showpangray(mostCurrent.activityBA)) {
_p.setColor(modlayout._standardtransparentbg);}
 }
return "";
}
public static String  _initvar() throws Exception{
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsshadow);
mostCurrent._gdshadow.setCornerRadius(5.0F);
// Example: 1%y of a 1920-pixel screen is 19; with a TabletRatio of "1.5" the gap is 28.
_cdelta = (int) (Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
_abstandelements = modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
_heighttext = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
// Value fields are 20%x wide and right-aligned to 95%x by the section builders.
_widthtext = Common.PerXToCurrent(20.0F,mostCurrent.activityBA);
// Widest template name in full-mode rows; longer names are shortened by _measurestring.
_itemheaderwidth = Common.PerXToCurrent(70.0F,mostCurrent.activityBA);
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
return "";
}
public static boolean  _isfullmode() throws Exception{
// Compared on each call, so a change of global._viewmode takes effect at the next repaint.
return global._viewmode.equals(_const_full_mode);
}
public static String  _loadstrings() throws Exception{
_text_spesen_aktiv = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_TITEL");
_text_spesen_pro_tag = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_TAG");
// The currency symbol from global._währung is appended to this label.
_text_spesen_tag_euro = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_BETRAG")+" "+global._währung;
_text_mindest = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_MIND");
_text_vorlage = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_NEUE");
_text_pauschale = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_KM");
_text_pro_km = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_ENTFERNUNG");
_text_km_aktivieren = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_KM_AKTIV");
_text_vorlagen = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_VORLAGEN");
_text_einmalig = global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_EINMALIG");
_fehler_testversion = global._gettranslate(mostCurrent.activityBA,"Testversion","TEXT_FEHLER_TESTVERSION");
return "";
}
/**
 * Returns the text unchanged when it fits at the normal title size; otherwise trims it from the
 * end and appends two dots.
 */
public static String  _measurestring(String _value,int _maxpixel) throws Exception{
boolean _loop = false;
if (_getmeasurewidthnormal(_value)>_maxpixel) {
// The limit drops by 3%x to leave room for the dots, e.g. a 756-pixel limit on a 1080-pixel screen
// becomes 724.
_maxpixel = _maxpixel-Common.PerXToCurrent(3.0F,mostCurrent.activityBA);
_loop = true;
// Shorten character by character until the text plus ".." fits
while (_loop) {
_value = _value.substring(0,_value.length()-1);
if (_getmeasurewidthnormal(_value)<=_maxpixel) {
_value = _value+"..";
_loop = false;
 }
 }
 }
return _value;
}
public static String  _paintnew() throws Exception{
// Each repaint starts at the top of the scroll panel and clears it first.
_mytop = 0;
mostCurrent._scroll.getPanel().RemoveAllViews();
// Sections are stacked in order: per-day, rate, then the templates header and the container that
// _showpanels fills.
if (_showinterface) {
_createprotag();
_createkm();
mostCurrent._header._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._header._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._header._settext(_text_vorlagen);
_mytop = mostCurrent._header._gettop()+mostCurrent._header._getheight();
mostCurrent._panvorlagen.Initialize(mostCurrent.activityBA,"");
// The 50%y height is provisional; _showpanels replaces it with the painted rows' total.
_add(mostCurrent._panvorlagen.getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA));
_showpanels();
 }
return "";
}
/**
 * Adds one selectable template row at _mytop with a checkbox, the name, the amount text, an
 * optional right-aligned text and black lines above and below, and records it in _lstchk and
 * _lstpanels.
 */
public static String  _paintpaneledit(String _name,String _vorlagename,String _betrag,boolean _value) throws Exception{
PanelWrapper _pansub = null;
LabelWrapper _value1 = null;
LabelWrapper _value2 = null;
LabelWrapper _value3 = null;
int _size1 = 0;
int _size2 = 0;
int[] _colorsprotag = null;
int _h = 0;
clsinterface _chk = null;
GradientDrawable _g = null;
int _width = 0;
int _betragwidth = 0;
int _textleft = 0;
double _ratio = 0;
PanelWrapper _pan = null;
_value1 = new LabelWrapper();
_value1.Initialize(mostCurrent.activityBA,"");
_value2 = new LabelWrapper();
_value2.Initialize(mostCurrent.activityBA,"");
_value3 = new LabelWrapper();
_value3.Initialize(mostCurrent.activityBA,"");
_pansub = new PanelWrapper();
_pansub.Initialize(mostCurrent.activityBA,"panSub");
_chk = new clsinterface();
_chk._initialize(mostCurrent.activityBA,_actname,"chkItem");
Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
_g = new GradientDrawable();
_colorsprotag = new int[2];
_colorsprotag[0] = Colors.ARGB(170,225,225,225);
_colorsprotag[1] = Colors.ARGB(80,225,225,225);
_size1 = modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizetitlevariantmenu);
_size2 = modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizesubvariantmenu);
// Initial row height of 8%y times TabletRatio; it is replaced once the label heights are known.
_h = (int) (Common.PerYToCurrent(8.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
// Label widths are the measured text plus 1%x.
_width = _getmeasurewidth(_name,_size1)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
_betragwidth = _getmeasurewidth(_vorlagename,_size2)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colorsprotag);
_g.setCornerRadius(0.0F);
_add(_pansub.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_h);
_pansub.setBackground(_g.getObject());
_ratio = Double.parseDouble(modlayout._layout.TabletRatio);
// The checkbox is added at y _mytop inside the row and re-centered vertically once the row height
// is final.
_pansub.AddView(_chk._createcheckbox().getObject(),0,_mytop,(int) (Common.PerXToCurrent(6.0F,mostCurrent.activityBA)*_ratio),(int) (Common.PerYToCurrent(8.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio)));
// This tag is the template name that _chkitem_changed, _butedit_click and _butdelete_click read.
_chk._tag = _name;
mostCurrent._lstchk.Add(_chk);
_chk._setchecked(_value);
// Text starts 2%x to the right of the checkbox.
_textleft = Common.PerXToCurrent(2.0F,mostCurrent.activityBA)+(_chk._getwidth()+_chk._getleft());
_pansub.AddView(_value1.getObject(),_textleft,Common.PerYToCurrent(0.5F,mostCurrent.activityBA),_width,Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_value1.setText(BA.ObjectToCharSequence(_name));
_value1.setTextSize(_size1);
// Each label takes its measured multi-line text height, so long text makes the row taller.
_value1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_value1.getObject(),BA.ObjectToCharSequence(_value1.getText())));
modlayout._setfontcolor(mostCurrent.activityBA,_value1,"0701");
_pansub.AddView(_value2.getObject(),_textleft,_value1.getTop()+_value1.getHeight(),_pansub.getWidth()-_textleft*2,Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_value2.setText(BA.ObjectToCharSequence(_betrag));
_value2.setTextSize(_size2);
_value2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_value2.getObject(),BA.ObjectToCharSequence(_value2.getText())));
modlayout._setfontcolor(mostCurrent.activityBA,_value2,"0701");
// Right-aligned 2%x from the row edge, level with the name.
_pansub.AddView(_value3.getObject(),_pansub.getWidth()-_betragwidth-Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_value1.getTop(),_betragwidth,Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_value3.setText(BA.ObjectToCharSequence(_vorlagename));
_value3.setTextSize(_size2);
_value3.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_value3.getObject(),BA.ObjectToCharSequence(_value3.getText())));
modlayout._setfontcolor(mostCurrent.activityBA,_value3,"0701");
// The row ends 1%y below the amount text, and the next row starts 1%y lower still.
_pansub.setHeight(_value2.getHeight()+_value2.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
_mytop = _mytop+_pansub.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
_chk._settop((int) (_pansub.getHeight()/2.0-_chk._getheight()/2.0));
// Black separator lines above and below the row
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_pan.setColor(Colors.Black);
// The top line sits one dip above the row; the row then grows one dip so the bottom line lies on
// its last dip.
_add(_pan.getObject(),0,_pansub.getTop()-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_pansub.setHeight(_pansub.getHeight()+Common.DipToCurrent(1));
_pan.Initialize(mostCurrent.activityBA,"");
_pan.setColor(Colors.Black);
_add(_pan.getObject(),0,_pansub.getTop()+_pansub.getHeight()-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
// The tag is the count before adding, so it equals the row's index here and in _lstchk;
// _pansub_click reads it into _actid.
_pansub.setTag(mostCurrent._lstpanels.getSize());
mostCurrent._lstpanels.Add(_pansub.getObject());
return "";
}
public static String  _paintpresetmode() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
// Adds an empty container at the current _mytop; _showpanelsnew later clears the scroll panel and
// paints rows directly into it.
mostCurrent._panvorlagen.Initialize(mostCurrent.activityBA,"");
_add(mostCurrent._panvorlagen.getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA));
return "";
}
/**
 * Adds one full-mode row for a template name and optional amount to _panvorlagen at _top, then
 * advances _top by the row height.
 */
public static String  _paintvorlage(String _name,String _value) throws Exception{
PanelWrapper _pan = null;
ButtonWrapper _kill = null;
String _measured = "";
LabelWrapper _header = null;
LabelWrapper _betrag = null;
int _size1 = 0;
int _size2 = 0;
int _subheight = 0;
int _choosheight = 0;
int _imgwidth = 0;
int _heightimage = 0;
PanelWrapper _pan2 = null;
PanelWrapper _pan3 = null;
GradientDrawable _g = null;
int[] _colorsprotag = null;
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"panInterface");
_kill = new ButtonWrapper();
_kill.Initialize(mostCurrent.activityBA,"butKill");
// The delete button carries the template name for _butkill_click.
_kill.setTag(_name);
_measured = _measurestring(_name,_itemheaderwidth);
_header = new LabelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_betrag = new LabelWrapper();
_betrag.Initialize(mostCurrent.activityBA,"");
mostCurrent._gdshadow = new GradientDrawable();
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),modlayout._colsshadow);
mostCurrent._gdshadow.setCornerRadius(5.0F);
_g = new GradientDrawable();
_colorsprotag = new int[2];
_colorsprotag[0] = Colors.ARGB(170,225,225,225);
_colorsprotag[1] = Colors.ARGB(80,225,225,225);
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colorsprotag);
_g.setCornerRadius(0.0F);
_choosheight = modlayout._defaultshiftchooseheight(mostCurrent.activityBA);
_size1 = modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizetitlevariantmenu);
_size2 = modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizesubvariantmenu);
// Rows start at modlayout's default choose height; a taller measured height replaces it below.
mostCurrent._panvorlagen.AddView(_pan.getObject(),0,_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_choosheight);
_pan.setVisible(true);
_header.setText(BA.ObjectToCharSequence(_measured));
_header.setTextSize(_size1);
_header.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_pan.AddView(_header.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),0,_itemheaderwidth,Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_header.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_header.getObject(),BA.ObjectToCharSequence(_header.getText())));
_subheight = _header.getHeight()+_header.getTop();
modlayout._setfontcolor(mostCurrent.activityBA,_header,"0002");
// An amount line with the currency is added only for a non-empty value; the new-template row
// passes an empty one.
if (!_value.equals("")) {
_betrag.setText(BA.ObjectToCharSequence(_value+" "+global._währung));
_betrag.setTextSize(_size2);
_pan.AddView(_betrag.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_subheight,Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_betrag.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_betrag.getObject(),BA.ObjectToCharSequence(_betrag.getText())));
_subheight = _betrag.getHeight()+_betrag.getTop();
modlayout._setfontcolor(mostCurrent.activityBA,_betrag,"0002");
 }
// Example: amount bottom at 110 with 1%y of 19 and ratio 1.0 gives 129, raised to the minimum if
// smaller.
_pan.setHeight((int) (_subheight+Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio)));
if (_pan.getHeight()<_choosheight) {
_pan.setHeight(_choosheight);
 }
// The new-template row has no delete button and its title is centered vertically.
if (_name.equals(_text_vorlage)) {
_kill.setVisible(false);
_header.setTop((int) (_pan.getHeight()/2.0-_header.getHeight()/2.0));
 }
_imgwidth = modlayout._defaultimagewidth(mostCurrent.activityBA);
_heightimage = modlayout._defaultimageheight(mostCurrent.activityBA);
_pan.AddView(_kill.getObject(),_pan.getWidth()-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)-_imgwidth,(int) (Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio)),_imgwidth,_heightimage);
// Centered vertically once the final row height is known.
_kill.setTop((int) (_pan.getHeight()/2.0-_kill.getHeight()/2.0));
_kill.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_delete).getObject());
// White background in the new interface, gray gradient otherwise.
if (modlayout._shownewinterface(mostCurrent.activityBA,Common.Null)) {
_pan.setColor(Colors.White);
 }else {
_pan.setBackground(_g.getObject());
 }
_pan2 = new PanelWrapper();
_pan3 = new PanelWrapper();
_pan2.Initialize(mostCurrent.activityBA,"");
_pan3.Initialize(mostCurrent.activityBA,"");
// Bottom separator line
_pan.AddView(_pan3.getObject(),0,_pan.getHeight()-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_pan3.setColor(Colors.Black);
_top = _top+_pan.getHeight();
// The tag is the name that _paninterface_click hands to the editor.
_pan.setTag(_name);
return "";
}
/**
 * Handles a tap on a full-mode row: highlights it and opens the template editor, with an empty
 * name for the new-template row.
 */
public static String  _paninterface_click() throws Exception{
PanelWrapper _pan = null;
GradientDrawable _gd = null;
Object _tag = null;
_pan = new PanelWrapper();
_pan.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),modlayout._getcolorarray(mostCurrent.activityBA,"0702"));
_gd.setCornerRadius(5.0F);
_pan.setBackground(_gd.getObject());
_tag = _pan.getTag();
if (_tag.equals(_text_vorlage)) {
ospesenvorlage._spesen_name = "";
Common.StartActivity(processBA,ospesenvorlage.getObject());
 }else {
ospesenvorlage._spesen_name = BA.ObjectToString(_pan.getTag());
Common.StartActivity(processBA,ospesenvorlage.getObject());
 }
return "";
}
public static String  _panselected_click() throws Exception{
// Tapping the overlay clears the selection; _buildoptionpanel then only removes the overlay.
_actid = -1;
_buildoptionpanel();
return "";
}
public static String  _pansub_click() throws Exception{
PanelWrapper _pan = null;
_pan = new PanelWrapper();
_pan.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
// The row tag is its list index, set by _paintpaneledit.
_actid = (int) BA.ObjectToNumber(_pan.getTag());
_buildoptionpanel();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so _shiftname survives across activity instances.
_shiftname = "";
return "";
}
public static String  _save() throws Exception{
clssql._struspesen _se = null;
// Preset mode has nothing pending, because assignments are stored on each checkbox change, so OK
// only closes.
if (!_isfullmode()) {
mostCurrent._activity.Finish();
 }else {
// Starts from the stored record so fields not edited here keep their values.
_se = global._mysql._getspesensetting();
if (mostCurrent._chkaktiv._getchecked()) {
_se.Exists = true;
_se.GeldProTag = mostCurrent._txtprotag._gettext();
_se.MinStunden = mostCurrent._butmindest._gettext();
// Pads a one-digit hour, e.g. 8:30 becomes 08:30; other lengths are stored as typed.
if (_se.MinStunden.length()==4) {
_se.MinStunden = "0"+_se.MinStunden;}
_se.IsMinStunden = mostCurrent._chkmindest._getchecked();
// A disabled rate is stored as "0", which _createkm reads back as unchecked.
if (!mostCurrent._chkpauschale._getchecked()) {
_se.KMSatz = "0";
 }else {
_se.KMSatz = mostCurrent._txtpauschale._getvalue();
 }
 }else {
// When inactive only Exists changes; the other stored values stay and fill the sections again when
// reactivated.
_se.Exists = false;
 }
global._mysql._setspesensetting(_se);
mostCurrent._activity.Finish();
 }
return "";
}
/**
 * Repaints the full-mode template list inside _panvorlagen, then resizes the container, the
 * templates header and the scroll content.
 */
public static String  _showpanels() throws Exception{
Object _key = null;
clssql._strucspesenvorlage _item = null;
LabelWrapper _l = null;
PanelWrapper _pan = null;
if (!_showinterface) {
return "";}
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// An expired test version shows a red error text pinned to the screen bottom instead of the list.
if (global._testversion && global._testversion_over) {
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_fehler_testversion));
_l.setTextSize(modlayout._getfontsize(mostCurrent.activityBA,"0003"));
_l.setTextColor(Colors.RGB(255,69,0));
mostCurrent._activity.AddView(_l.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_l.getObject(),BA.ObjectToCharSequence(_l.getText())));
_l.setTop(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_l.getHeight());
 }else {
// Temporary panel that provides the canvas used by measureString
_add(_pan.getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._can = new CanvasWrapper();
mostCurrent._can.Initialize(_pan.getObject());
// Rows restart at the top of the container.
_top = Common.PerYToCurrent(0.0F,mostCurrent.activityBA);
mostCurrent._panvorlagen.RemoveAllViews();
mostCurrent._lstnamen = new List();
mostCurrent._lstnamen = global._mysql._getspesennamen();
// The first row is the new-template entry, named _text_vorlage.
_paintvorlage(_text_vorlage,"");
final int _count = mostCurrent._lstnamen.getSize();
for (int _i = 0; _i < _count; _i++) {
_key = mostCurrent._lstnamen.Get(_i);
_item = global._mysql._getspesenitem(BA.ObjectToString(_key));
// Entries named "-$-" are skipped here, as in _showpanelsnew.
if (!_item.Name.equals("-$-")) {
_paintvorlage(_item.Name,_item.Wert);
 }
}
 }
// The temporary canvas panel is removed and _can cleared, so _getmeasurewidthnormal works only
// during the painting above.
_pan.RemoveView();
mostCurrent._can = (CanvasWrapper) Common.Null;
mostCurrent._panvorlagen.setHeight(_top);
if (mostCurrent._header.IsInitialized()) {
// Stretches the templates header down to the container's bottom plus _cdelta.
mostCurrent._header._setheight(mostCurrent._panvorlagen.getTop()+mostCurrent._panvorlagen.getHeight()-mostCurrent._header._gettop()+_cdelta);
 }
// Scroll content height is the container's top offset _mytop plus the rows' total _top.
mostCurrent._scroll.getPanel().setHeight(_top+_mytop);
return "";
}
/**
 * Repaints the preset-mode list directly in the scroll panel, one checkbox row per template,
 * checking the one assigned to _shiftname.
 */
public static String  _showpanelsnew() throws Exception{
Object _key = null;
clssql._strucspesenvorlage _item = null;
clssql._struspesenschichten _se = null;
boolean _setitem = false;
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstnamen = global._mysql._getspesennamen();
// Both lists are emptied so row indices and tags start at 0 again.
mostCurrent._lstpanels.Initialize();
mostCurrent._lstchk.Initialize();
_mytop = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
// Read once; when its IsInitialized flag is false, no row is checked.
_se = global._mysql._getspesenschichten(_shiftname);
final int _count = mostCurrent._lstnamen.getSize();
for (int _i = 0; _i < _count; _i++) {
_key = mostCurrent._lstnamen.Get(_i);
_item = global._mysql._getspesenitem(BA.ObjectToString(_key));
// Mark the template that is assigned to the current shift
_setitem = _se.IsInitialized && _se.Vorlage.Name.equals(_item.Name);
if (!_item.Name.equals("-$-")) {
_paintpaneledit(_item.Name,"",_item.Wert+" "+global._währung,_setitem);
 }
}
// Scroll content height is where the last row ended.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}

    /**
     * Posted by onResume; it holds only a weak reference so a queued message does not keep a
     * closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Raises activity_resume only if the instance it was posted for is still current.
            if (ospesen.mostCurrent != null && ospesen.mostCurrent == activity.get()) {
                ospesen.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ospesen) Resume **");
                ospesen.processBA.raiseEvent(ospesen.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Runs the keypress sub either later from the handler, for the back key, or directly from
     * onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) ospesen.processBA.raiseEvent2(ospesen.this._activity, false, "activity_keypress",
                    false, keyCode);
            // False from the sub means not consumed: the back key then finishes the activity and
            // counts as handled, other keys are left to Android; true or null counts as consumed.
            if (result != null && !result) {
                if (keyCode == 4) {
                    ospesen.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as sender, and the event is the stored name plus _click.
            ospesen.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then pins its current size in the layout
     * params and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling when setup already ran or no instance is current.
            if (!ospesen.afterFirstLayout && ospesen.mostCurrent != null) {
                if (ospesen.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    ospesen.mostCurrent.layout.getLayoutParams().height = ospesen.mostCurrent.layout.getHeight();
                    ospesen.mostCurrent.layout.getLayoutParams().width = ospesen.mostCurrent.layout.getWidth();
                    ospesen.afterFirstLayout = true;
                    ospesen.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
