/*
 * A screen for creating, finding and restoring database backups, built on the B4A runtime classes
 * (BA, wrappers). onCreate sets up a process-wide BA and polls with WaitForLayout until the root
 * layout has a size. afterFirstLayout then builds the per-activity BA, runs the globals routines
 * and raises activity_create and activity_resume, which reach the lower-case static handlers
 * below. _activity_create leads to _paintbackup, which builds three sliding pages: send a backup
 * by mail, restore from found files, and restore an auto backup. The handlers share static fields
 * and reach views through mostCurrent; _top is a running vertical cursor, and _lstpanel, _lstedit
 * and _lstkill stay index-aligned.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class xbackup extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause.
	 * Every static handler below reaches views through it, so they need it non-null while the
	 * screen is live.
	 */
	public static xbackup mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width, so further scheduled polls return
	 * at once. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process. afterFirstLayout passes it to
	 * activity_create as the first-time flag and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only when still null, so it outlives single activity instances and
	 * carries events, hooks and the pause state.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that only one copy of the screen remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null means not yet looked up. After the first key event it holds whether an
     * activity_keypress handler exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // First creation in the process: build the shared BA, load its handler table from this
        // class and store the display density that later dip-to-pixel conversions use.
        if (processBA == null) {
		    processBA = new BA(getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xbackup");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (xbackup).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // includeTitle is false, so the window title bar is removed. requestFeature must run
        // before setContentView or Android rejects it.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout installs the new one, so
        // shared code does not reach a previous instance's views meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size and calls afterFirstLayout exactly once. It stops silently if layout
	 * already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root stays at
			// that size when views are added to it later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Finishes creation once sizes are known. It builds the activity BA, registers it weakly in
     * the shared BA and wraps the activity, and in shell mode raises SHELL and CREATE. It then
     * runs the process globals and the globals, and raises activity_create followed by
     * activity_resume. The instance checks at the start and after activity_create stop the work if
     * another instance became current in between.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xbackup");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.xbackup", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals, and both run before
        // activity_create, because the create handler reads fields these routines set up.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (xbackup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can itself start another activity or finish this one. In that case
		// mostCurrent no longer points here and the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xbackup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection, so items added through
        // addMenuItem during create appear. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
        		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
    }
    /**
     * Collects menu items in order, creating the list on first use. onCreateOptionsMenu turns them
     * into real menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action-bar home button is enabled by reflection only when an
        // activity_actionbarhomeclick handler exists. Exceptions are printed, not rethrown.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely. Without collected items,
		// returning false shows no menu.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes an entry with its title and optional icon. addToBar items
		// are placed in the action bar on API 11 and above. Clicks raise the item's event name in
		// lower case with "_click" appended.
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // A selection matching this id raises activity_actionbarhomeclick and is consumed. Any other
    // item goes to the default handling.
    if (item.getItemId() == 16908332) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lower-cased event name of one menu item. A click raises eventName_click with the
	 * item title as sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return xbackup.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
			    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A null or true result counts as consumed. A false
	 * result on the back key finishes the activity. A false result on any other key returns false
	 * so the system default applies.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (xbackup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer a candidate for the next onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Weakly holds the instance that was resumed. When run, it does nothing if that instance is
      * gone or no longer current, which stops a stale resume after a quick pause.
      */
     private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xbackup) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Passes the result to the shared BA, which delivers it to the requester that started the
		// activity. The hook is then told the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and recreates the per-instance view
		// objects and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission with a granted flag. A grant
        // code of 0 means granted. The loop assumes both arrays have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class or method, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _activityname = "";
public static String _callfunction = "";
public static anywheresoftware.b4a.objects.Timer _timsuche = null;
/**
 * Read once by _paint: when true it switches the view mode to 1 and is cleared again.
 */
public static boolean _show_backup = false;
/**
 * Read once by _paint: when true it switches the view mode to 2, the user-import layout, and is
 * cleared again.
 */
public static boolean _import_user = false;
/**
 * System content chooser used by the manual file selection. Its result arrives in _cc_result.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
public static String _actname = "";
/**
 * Shown in the top panel by _paintbackup, and replaced with a fixed text in view mode 2.
 */
public static String _text_title = "";
public static String _text_back_erstellen = "";
public static String _text_sichern = "";
public static String _text_wiederherstellen = "";
public static String _text_erstellen = "";
public static String _text_email = "";
public static String _text_notiz = "";
public static String _text_wirklich = "";
public static String _text_absenden = "";
public static String _text_fehler_dollar = "";
public static String _text_search_device = "";
public static String _text_wirklich_löschen = "";
public static String _text_wirklich_löschen_msg = "";
public static String _text_wait_message = "";
public static String _text_backup_wiederherstellen = "";
public static String _text_hinweis = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_manuell = "";
public static int _color_item_font = 0;
/**
 * Vertical gap between sections, 2% of the height scaled by the layout's tablet ratio. _cdelta
 * below is the same at 1%.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _heighttext = 0;
public static int _buttonheight = 0;
/**
 * Running y position where the next list row is placed. _panelwiederherstellen, _buildpanel,
 * _buildpanelauto and _paintauto all move or reset it, so rows must be built in one pass after the
 * header is placed.
 */
public static int _top = 0;
/**
 * Tag of the row last selected, stored as text. Any swipe gesture clears it.
 */
public static String _actitem = "";
/**
 * Set at the start of _startsearchbackup and cleared at its end. It enables the fallback that
 * lists unrecognised files.
 */
public static boolean _no_filter = false;
/**
 * Running y position for the controls on the mail-backup page, advanced by _paintpanelerstellen.
 */
public static int _mytop = 0;
/**
 * Set by _paintbackup in view mode 2. It makes restore buttons skip the confirmation and import a
 * user instead of restoring, and switches the search to database files.
 */
public static boolean _userimport = false;
/**
 * Searcher used in user-import mode. Its results come back through _search_results.
 */
public velveto.Verdienstplaner.search _mysearch = null;
/**
 * File finder used for the normal backup search. It returns its results synchronously to
 * _startsearchbackup.
 */
public velveto.Verdienstplaner.clsfiles _mysearch1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollauto = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gsteps = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.Verdienstplaner.slidingpanels _sd = null;
public velveto.Verdienstplaner.clsswitchbar _sb = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsteps = null;
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsuche = null;
public velveto.Verdienstplaner.clsinterface _txtmail = null;
public velveto.Verdienstplaner.clsinterface _txtinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public velveto.Verdienstplaner.clsinterface _butstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butmanuellinfo = null;
/**
 * Restore-page row panels. Entry i belongs to the same row as entry i of _lstedit and _lstkill,
 * and each panel's tag is that index.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanel = null;
public anywheresoftware.b4a.objects.collections.List _lstpanelauto = null;
public anywheresoftware.b4a.objects.collections.List _lstedit = null;
public anywheresoftware.b4a.objects.collections.List _lsteditauto = null;
public anywheresoftware.b4a.objects.collections.List _lstkill = null;
/**
 * Backup descriptors shown on the restore page, in display order. _paintpanels builds one row per
 * entry.
 */
public anywheresoftware.b4a.objects.collections.List _lstitems = null;
/**
 * Display names of users. Entry i belongs to the id at entry i of _lstusersid, which _getdbinfo
 * uses to find a backup's user name.
 */
public anywheresoftware.b4a.objects.collections.List _lstusers = null;
public anywheresoftware.b4a.objects.collections.List _lstusersid = null;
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
 * Order matters: the shared globals are initialized if needed, then fields, translated strings,
 * title and timer, and only then are views built in _paint, which reads all of them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!global._date.IsInitialized) {
global._initializeall(mostCurrent.activityBA);}
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-runs the shared initialization if the global date object was reset while paused. No views are
 * rebuilt on resume.
 */
public static String  _activity_resume() throws Exception{
if (!global._date.IsInitialized) {
global._initializeall(mostCurrent.activityBA);}
return "";
}
/**
 * Adds a view straight to the activity at the given position and size in pixels.
 */
public static String  _add(Object _loadedobj,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._activity.AddView((View)(_loadedobj),_left,_top,_width,_height);
return "";
}
/**
 * Builds one restore row at _top inside the restore scroll view. The panel tag is the current
 * _lstpanel size, which becomes the row's index once the caller adds it. The path in _key is the
 * bold title and the tag of the hidden delete and restore buttons, which are registered in
 * _lstkill and _lstedit. The row grows to fit its text, gets separator lines, and moves _top below
 * itself.
 */
public static PanelWrapper  _buildpanel(String _key,String _mytext) throws Exception{
PanelWrapper _altpanel = new PanelWrapper();
_altpanel.Initialize(mostCurrent.activityBA,"panEvent");
GradientDrawable _mygradient = new GradientDrawable();
int[] _clr = new int[]{Colors.ARGB(170,225,225,225),Colors.ARGB(80,225,225,225)};
int _i = mostCurrent._lstpanel.getSize();
LabelWrapper _lblname = new LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
LabelWrapper _lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
int _buttonheight = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(7.0F,mostCurrent.activityBA),Common.PerYToCurrent(11.0F,mostCurrent.activityBA));
int _buttonwidth = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
int _mybordersize = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.Initialize(mostCurrent.activityBA,"butKill");
_kbut.setTag(_key);
_kbut.setVisible(false);
mostCurrent._lstkill.Add(_kbut.getObject());
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.Initialize(mostCurrent.activityBA,"butEdit");
_ebut.setTag(_key);
_ebut.setVisible(false);
mostCurrent._lstedit.Add(_ebut.getObject());
_mygradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_clr);
_mygradient.setCornerRadius(0.0F);
_altpanel.setTag(_i);
mostCurrent._scrollsteps.getPanel().AddView(_altpanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_altpanel.setBackground(_mygradient.getObject());
// Buttons are right-aligned. With a 1000 px wide view, 80 px buttons and a 30 px border: delete
// left = 950 - 80 = 870, restore left = 870 - 30 - 80 = 760, and the name label width = 760 - 30 -
// 20 = 710.
_altpanel.AddView(_kbut.getObject(),Common.PerXToCurrent(95.0F,mostCurrent.activityBA)-_buttonwidth,Common.DipToCurrent(1),_buttonwidth,_buttonheight);
_altpanel.AddView(_ebut.getObject(),_kbut.getLeft()-_mybordersize-_buttonwidth,Common.DipToCurrent(1),_buttonwidth,_buttonheight);
_altpanel.AddView(_lblname.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),0,_ebut.getLeft()-_mybordersize-Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lblname.setTextColor(_color_item_font);
_lblname.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblname.setText(BA.ObjectToCharSequence(_key));
modlayout._setfontsize(mostCurrent.activityBA,_lblname,modlayout._consttextsizesubvariantmenu);
// The text label sits 2 dip below the name label and takes the name label's width, so both columns
// stop before the buttons.
_altpanel.AddView(_lbltext.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.DipToCurrent(2)+_lblname.getTop()+_lblname.getHeight(),_lblname.getWidth(),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lbltext.setText(BA.ObjectToCharSequence(_mytext));
_lbltext.setTextColor(_color_item_font);
modlayout._setfontsize(mostCurrent.activityBA,_lbltext,modlayout._consttextsizesubvariantmenu);
_ebut.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._ok_button).getObject());
_kbut.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._texture_delete).getObject());
int _labelheight = mostCurrent._strutil.MeasureMultilineTextHeight(_lbltext.getObject(),BA.ObjectToCharSequence(_lbltext.getText()));
// grow the panel when the text needs more room
if (_lbltext.getTop()+_labelheight>_altpanel.getHeight()) {
// Example: text top 60 px and measured height 90 px give 150, which exceeds a 128 px row, so the
// row becomes 150 px. Both buttons move down by 1% of the height to stay centred against the
// taller row.
_altpanel.setHeight(_lbltext.getTop()+_labelheight);
_lbltext.setHeight(_labelheight);
_kbut.setTop(_kbut.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
_ebut.setTop(_ebut.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
}
PanelWrapper _bottomline = new PanelWrapper();
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(Colors.Black);
// A black 1-dip line is drawn just above the row. The row then grows 1 dip, and the same wrapper
// is reinitialized to create a second, dark gray line on the row's last dip.
mostCurrent._scrollsteps.getPanel().AddView(_bottomline.getObject(),0,_top-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_altpanel.setHeight(_altpanel.getHeight()+Common.DipToCurrent(1));
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(Colors.DarkGray);
mostCurrent._scrollsteps.getPanel().AddView(_bottomline.getObject(),0,_altpanel.getTop()+_altpanel.getHeight()-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
// The next row starts below this one plus a 1% gap. Example: _top 400, row 151 px, gap 16 px gives
// 567.
_top = _top+_altpanel.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
return _altpanel;
}
/**
 * Builds one auto-backup row at _top in the auto-backup scroll view, in the same way as
 * _buildpanel but with a single restore button. The button is first tagged with the key and then
 * with the file name, so _buteditauto_click receives the file name. The button is positioned from
 * the scroll view's width minus a 2% margin.
 */
public static PanelWrapper  _buildpanelauto(String _key,String _mytext,String _filenam) throws Exception{
PanelWrapper _autopanel = new PanelWrapper();
_autopanel.Initialize(mostCurrent.activityBA,"panEventAuto");
GradientDrawable _mygradient = new GradientDrawable();
int[] _clr = new int[]{Colors.ARGB(170,225,225,225),Colors.ARGB(80,225,225,225)};
int _i = mostCurrent._lstpanelauto.getSize();
LabelWrapper _lblname = new LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
LabelWrapper _lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
int _buttonheight = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(7.0F,mostCurrent.activityBA),Common.PerYToCurrent(11.0F,mostCurrent.activityBA));
int _buttonwidth = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.Initialize(mostCurrent.activityBA,"butEditAuto");
_ebut.setTag(_key);
_ebut.setVisible(false);
mostCurrent._lsteditauto.Add(_ebut.getObject());
_mygradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_clr);
_mygradient.setCornerRadius(0.0F);
_autopanel.setTag(_i);
mostCurrent._scrollauto.getPanel().AddView(_autopanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_autopanel.setBackground(_mygradient.getObject());
_autopanel.AddView(_ebut.getObject(),mostCurrent._scrollauto.getWidth()-Common.PerXToCurrent(2.0F,mostCurrent.activityBA)-_buttonwidth,Common.DipToCurrent(1),_buttonwidth,_buttonheight);
_autopanel.AddView(_lblname.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),0,_ebut.getLeft()-Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lblname.setTextColor(_color_item_font);
_lblname.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblname.setText(BA.ObjectToCharSequence(_key));
modlayout._setfontsize(mostCurrent.activityBA,_lblname,modlayout._consttextsizesubvariantmenu);
_autopanel.AddView(_lbltext.getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.DipToCurrent(2)+_lblname.getTop()+_lblname.getHeight(),_lblname.getWidth(),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_lbltext.setText(BA.ObjectToCharSequence(_mytext));
_lbltext.setTextColor(_color_item_font);
modlayout._setfontsize(mostCurrent.activityBA,_lbltext,modlayout._consttextsizesubvariantmenu);
int _labelheight = mostCurrent._strutil.MeasureMultilineTextHeight(_lbltext.getObject(),BA.ObjectToCharSequence(_lbltext.getText()));
// grow the panel when the text needs more room
if (_lbltext.getTop()+_labelheight>_autopanel.getHeight()) {
// The row grows to fit the measured text, and the button moves down by 1% of the height to follow.
_autopanel.setHeight(_lbltext.getTop()+_labelheight);
_ebut.setTop(_ebut.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
_lbltext.setHeight(_labelheight);
}
_ebut.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"greenok.png").getObject());
_ebut.setTag(_filenam);
PanelWrapper _bottomline = new PanelWrapper();
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(Colors.Black);
mostCurrent._scrollauto.getPanel().AddView(_bottomline.getObject(),0,_top-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_autopanel.setHeight(_autopanel.getHeight()+Common.DipToCurrent(1));
_bottomline.Initialize(mostCurrent.activityBA,"");
_bottomline.setColor(Colors.DarkGray);
mostCurrent._scrollauto.getPanel().AddView(_bottomline.getObject(),0,_autopanel.getTop()+_autopanel.getHeight()-Common.DipToCurrent(1),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
// Moves the shared cursor below this row plus a 1% gap for the next auto-backup row.
_top = _top+_autopanel.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
return _autopanel;
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The pressed button's image is swapped and DoEvents lets it repaint before the modal dialog. In
 * user-import mode no confirmation is asked. Otherwise the "no" text is the cancel button, so
 * answering no returns CANCEL and stops. The button's tag holds the backup path passed on for
 * restore.
 */
public static String  _butedit_click() throws Exception{
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_kbut.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),modlayout._ok_click).getObject());
Common.DoEvents();
if (!_userimport) {
int _resutl = Common.Msgbox2(BA.ObjectToCharSequence(_text_wirklich),BA.ObjectToCharSequence(_text_backup_wiederherstellen),_text_ja,_text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resutl==DialogResponse.CANCEL) {
return "";}
}
_startewiederherstellen(BA.ObjectToString(_kbut.getTag()));
return "";
}
/**
 * After confirmation, the auto backup named by the button tag is loaded. On success a toast is
 * shown, the data is reloaded and a web sync is started. On an exception only an error toast and a
 * log line follow. The activity finishes in both cases, but not after cancel.
 */
public static String  _buteditauto_click() throws Exception{
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
int _resutl = Common.Msgbox2(BA.ObjectToCharSequence(global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH")),BA.ObjectToCharSequence(global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIEDERHERSTELLEN")),_text_ja,_text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resutl==DialogResponse.CANCEL) {
return "";}
try {
global._getusercls(mostCurrent.activityBA)._loadautobackup(BA.ObjectToString(_kbut.getTag()));
Common.ToastMessageShow(BA.ObjectToCharSequence(global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_AUTOBACKUP_FERTIG")),true);
_neueinlesen();
_websyncrefresh();
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_AUTOBACKUP_FEHLER")),false);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
}
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears the selection and starts the help screen with this screen's topic, delivered later
 * through CallSubDelayed2.
 */
public static String  _buthelp_click() throws Exception{
_actitem = "";
Common.CallSubDelayed2(processBA,xhelp.getObject(),"startHelp","oBackup");
return "";
}
/**
 * After a positive answer, the file named by the button tag is deleted. Example: "/sdcard/x/Backup
 * Database" gives file "Backup Database" and directory "/sdcard/x". The restore header and the
 * device search are then rebuilt. _paintpanels runs whatever the answer was, which also clears the
 * selection highlight.
 */
public static String  _butkill_click() throws Exception{
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
int _resutl = Common.Msgbox2(BA.ObjectToCharSequence(_text_wirklich_löschen),BA.ObjectToCharSequence(_text_wirklich_löschen_msg),_text_ja,_text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resutl==DialogResponse.POSITIVE) {
String _cleanpatch = BA.ObjectToString(_kbut.getTag());
String _cleanfilename = _cleanpatch.substring(_cleanpatch.lastIndexOf("/")+1);
String _cleandirname = _cleanpatch.replace("/"+_cleanfilename,"");
File.Delete(_cleandirname,_cleanfilename);
_panelwiederherstellen();
_startsearchbackup();
}
_paintpanels();
return "";
}
public static String  _butmanuellinfo_click() throws Exception{
// Opens the system chooser for any MIME type. Event prefix "CC" routes the result to _cc_result.
_cc.Initialize("CC");
_cc.Show(processBA,"*/*","Test");
return "";
}
/**
 * Hides the keyboard first. An address containing "$" is refused with a message and nothing is
 * saved. Otherwise the address, with all spaces removed, is stored as the last backup mail, the
 * backup is created and sent, and the activity finishes.
 */
public static String  _butstart_click() throws Exception{
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._txtmail._gettext().contains("$")) {
Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_dollar),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
}else{
clssql._struappsettings _appi = global._mysql._getappsettings();
_appi.LastBackupMail = mostCurrent._txtmail._gettext().replace(" ","");
global._mysql._setappsettings(_appi);
_dodatabasebackup();
mostCurrent._activity.Finish();
}
return "";
}
public static String  _butsuche_click() throws Exception{
_startsearchbackup();
return "";
}
/**
 * The chosen file is copied to the external root under the backup name so it can be opened as a
 * database. _getdbinfo returns an initialized record on every path that does not throw, so the
 * restore runs unless reading the file fails. The copy is deleted afterwards, and on an exception
 * a toast reports the file as not being a backup.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) {
String _newfile = global._backupname;
String _pfad = File.getDirRootExternal()+"/"+_newfile;
File.Copy(_dir,_filename,File.getDirRootExternal(),_newfile);
try {
if (_getdbinfo(_pfad).IsInitialized) {
_startewiederherstellen(_pfad);
File.Delete(File.getDirRootExternal(),_newfile);
}
}
       catch (Exception e) {
			processBA.setLastException(e);
File.Delete(File.getDirRootExternal(),_newfile);
Common.ToastMessageShow(BA.ObjectToCharSequence("No backup file"),true);
}
}
return "";
}
/**
 * Paints a left-to-right gradient: light blue at two alphas for a selected row, light gray (the
 * unselected look) otherwise.
 */
public static String  _colorpanel(boolean _mode,PanelWrapper _mypane) throws Exception{
GradientDrawable _mygradient = new GradientDrawable();
int[] _clr = new int[2];
if (_mode) {
_clr[0] = Colors.ARGB(170,135,206,250);
_clr[1] = Colors.ARGB(80,135,206,250);
}else {
_clr[0] = Colors.ARGB(170,225,225,225);
_clr[1] = Colors.ARGB(80,225,225,225);
}
_mygradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_clr);
_mygradient.setCornerRadius(0.0F);
_mypane.setBackground(_mygradient.getObject());
return "";
}
/**
 * Single quotes in the note are replaced with spaces before it goes to _backupdatabase. The mail
 * body is built from the unchanged note text. The mail attaches the file that _backupdatabase is
 * expected to leave in internal storage.
 */
public static String  _dodatabasebackup() throws Exception{
clsuser _user = global._getusercls(mostCurrent.activityBA);
String _notiz = mostCurrent._txtinfo._gettext();
if (_notiz.indexOf("'")>-1) {
_notiz = _notiz.replace("'"," ");
}
_user._backupdatabase(_notiz);
_sendmail(mostCurrent._txtmail._gettext(),"Backuptext : "+mostCurrent._txtinfo._gettext(),"backupSchichtkalender.db",File.getDirRootExternal(),global._backupname);
return "";
}
/**
 * Classifies a found file and returns its backup details, with BackupDB false unless a branch sets
 * it. App database copies (path contains "database", outside the fixed paths) are read from
 * tabSettings. Files named like the backup name or "Backup Database" are read from the User table.
 * Errors are logged and leave the record as far as it was filled.
 */
public static clssql._strudbbackup  _getdbinfo(String _patch) throws Exception{
SQL _keile = new SQL();
clssql._strudbbackup _mydb = new clssql._strudbbackup();
_mydb.Initialize();
_mydb.BackupDB = false;
if (_patch.indexOf("/storage/emulated/0/VP/database.db")<=-1) {
// app database copies: read the backup info from the settings table
if (_patch.indexOf("database")>-1 && _patch.indexOf("emulated/0/VerdienstPlaner/backup/")==-1) {
String _dbname = global._getpathfilename(mostCurrent.activityBA,_patch);
String _mypath = global._getpathroot(mostCurrent.activityBA,_patch);
if (File.Exists(_mypath,_dbname)) {
try {
clssql _myclssql = new clssql();
_myclssql._initialize(processBA);
_keile.Initialize(_mypath,_dbname,false);
List _dlist = new List();
_dlist.Initialize();
// tmpfreeeight holds "|"-separated parts, and the second part is "$"-separated as flag, note and
// time. Example: "x|true$note$T" gives ["true","note","T"], so BackupDB is true, the note is
// "note" and the time is "T".
_dlist.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("tmpfreeeight",_keile))));
if (_dlist.getSize()==0) {
_dlist.Add(false);
}
// When the split gives a single element, "false$0$0" is appended. The "false" branch below then
// marks the file as a backup with unknown note and version.
if (_dlist.getSize()==1) {
_dlist.Add(BA.ObjectToString(false)+"$0$0");
}
List _finallist = Common.ArrayToList(Regex.Split("\\$",BA.ObjectToString(_dlist.Get(1))));
_mydb = new clssql._strudbbackup();
_mydb.Initialize();
List _idt = new List();
_idt.Initialize();
_idt.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("IDT",_keile))));
if (!_finallist.Get(0).equals("false")) {
_mydb.BackupDB = BA.ObjectToBoolean(_finallist.Get(0));
_mydb.BackupNotiz = BA.ObjectToString(_finallist.Get(1));
_mydb.BackupZeit = BA.ObjectToString(_finallist.Get(2));
// The database version is the second "|"-separated part of the IDT setting. It is read only when a
// real flag was found.
_mydb.LastDBVersion = BA.ObjectToString(_idt.Get(1));
}else {
_mydb.BackupDB = true;
_mydb.BackupNotiz = "unbekannt";
_mydb.LastDBVersion = "unbekannt";
}
// The opened database's app id is looked up in _lstusersid, and the name at the same index in
// _lstusers is taken. No match leaves Username unset.
int _k = mostCurrent._lstusersid.IndexOf(_myclssql._getappsettings().AppID);
if (_k>-1) {
_mydb.Username = BA.ObjectToString(mostCurrent._lstusers.Get(_k));
}
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
}
}
if (_keile.IsInitialized()) {
_keile.Close();}
_keile.Close();
}
// backup files: read the note stored in the User table
if (_patch.indexOf("/VP/")<=-1 || _patch.indexOf("Backup")!=-1) {
if (_patch.indexOf(global._backupname)>-1 || _patch.indexOf("Backup Database")>-1) {
SQL _backupsql = new SQL();
SQL.CursorWrapper _cu = new SQL.CursorWrapper();
_mydb = new clssql._strudbbackup();
_mydb.Initialize();
String _dbname = global._backupname;
if (_patch.indexOf("Backup Database")>-1) {
_dbname = "Backup Database";
}
// The directory is the path with "/" plus the file name removed. Example: "/sdcard/a/Backup
// Database" gives "/sdcard/a".
String _mypath = _patch.replace("/"+_dbname,"");
if (File.Exists(_mypath,_dbname)) {
_backupsql.Initialize(_mypath,_dbname,false);
try {
// The BackupNotiz value holds note, version and time separated by "|". Fewer than three parts
// raise inside the inner try, after BackupDB and the parts present have been set.
_cu.setObject(_backupsql.ExecQuery("SELECT Value FROM User WHERE Setting='BackupNotiz'"));
_cu.setPosition(0);
String _backupnotiz = _cu.GetString("Value");
List _commi = Common.ArrayToList(Regex.Split("\\|",_backupnotiz));
try {
_mydb.BackupDB = true;
_mydb.BackupNotiz = BA.ObjectToString(_commi.Get(0));
_mydb.LastDBVersion = BA.ObjectToString(_commi.Get(1));
_mydb.BackupZeit = BA.ObjectToString(_commi.Get(2));
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogColor(Common.LastException(mostCurrent.activityBA).getMessage(),Colors.Red);
}
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogColor(Common.LastException(mostCurrent.activityBA).getMessage(),Colors.Red);
}
finally {
if (_cu.IsInitialized()) {
_cu.Close();}
_backupsql.Close();
}
}
}
}
}
return _mydb;
}
/**
 * Reads one value from tabSettings by option name. Any exception, such as an empty result when no
 * row matches, yields an empty string and closes the cursor if it was opened.
 */
public static String  _getsetting(String _setting,SQL _keile) throws Exception{
String _myvalue;
SQL.CursorWrapper _cu = new SQL.CursorWrapper();
try {
_cu.setObject(_keile.ExecQuery2("SELECT Value FROM tabSettings WHERE Option=?",new String[]{_setting}));
_cu.setPosition(0);
_myvalue = _cu.GetString("Value");
_cu.Close();
}
       catch (Exception e) {
			processBA.setLastException(e);
if (_cu.IsInitialized()) {
_cu.Close();}
_myvalue = "";
}
return _myvalue;
}
/**
 * Runs on the globals event before activity_create. It recreates every per-instance view wrapper
 * and list and resets the static texts and sizes. _mytop is computed here because activityBA
 * already exists at that point.
 */
public static String  _globals() throws Exception{
_actname = "xBackup";
mostCurrent._mysearch = new velveto.Verdienstplaner.search();
mostCurrent._mysearch1 = new velveto.Verdienstplaner.clsfiles();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollauto = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._gsteps = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._sd = new velveto.Verdienstplaner.slidingpanels();
mostCurrent._sb = new velveto.Verdienstplaner.clsswitchbar();
mostCurrent._scrollsteps = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._butsuche = new ButtonWrapper();
mostCurrent._txtmail = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtinfo = new velveto.Verdienstplaner.clsinterface();
mostCurrent._lblinfo = new LabelWrapper();
mostCurrent._butstart = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butmanuellinfo = new ButtonWrapper();
_text_title = "";
_text_back_erstellen = "";
_text_sichern = "";
_text_wiederherstellen = "";
_text_erstellen = "";
_text_email = "";
_text_notiz = "";
_text_wirklich = "";
_text_absenden = "";
_text_fehler_dollar = "";
_text_search_device = "";
_text_wirklich_löschen = "";
_text_wirklich_löschen_msg = "";
_text_wait_message = "";
_text_backup_wiederherstellen = "";
_text_hinweis = "";
_text_ja = "";
_text_nein = "";
_text_manuell = "";
_color_item_font = Colors.Black;
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_buttonheight = 0;
mostCurrent._lstpanel = new List();
mostCurrent._lstpanelauto = new List();
mostCurrent._lstedit = new List();
mostCurrent._lsteditauto = new List();
mostCurrent._lstkill = new List();
_top = 0;
_actitem = "";
mostCurrent._lstitems = new List();
mostCurrent._lstusers = new List();
mostCurrent._lstusersid = new List();
_no_filter = false;
_mytop = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
_userimport = false;
return "";
}
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_actname));
// The search timer is set to 1000 ms under event name timSuche, so it drives _timsuche_tick. It
// only runs while _startsearchbackup has enabled it.
_timsuche.Initialize(processBA,"timSuche",1000L);
return "";
}
/**
 * Gaps scale with the tablet ratio, stored as text. Example: a 1600 px height and ratio "1.5" give
 * _delta = 32 * 1.5 = 48 and _cdelta = 16 * 1.5 = 24. Text fields and buttons take the default
 * field height.
 */
public static String  _initvar() throws Exception{
mostCurrent._mysearch._initialize(processBA,getObject());
mostCurrent._swipe.Initialize();
mostCurrent._butsuche.Initialize(mostCurrent.activityBA,"butSuche");
mostCurrent._lstpanel.Initialize();
mostCurrent._lstedit.Initialize();
mostCurrent._lsteditauto.Initialize();
mostCurrent._lstkill.Initialize();
mostCurrent._lstitems.Initialize();
_top = Common.PerYToCurrent(5.0F,mostCurrent.activityBA);
_delta = (int) (Common.PerYToCurrent(2.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
_cdelta = (int) (Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
_heighttext = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_buttonheight = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
return "";
}
/**
 * Touch handler for the first two pages. switchObjectToInt maps down, up and move to cases 0, 1
 * and 2. Down records the start point. Up leaves the reset flag set, so the stored touch is
 * cleared. Move switches pages when the horizontal distance exceeds 40% of the width. Every event
 * then deselects all rows on both lists and hides their buttons.
 */
public static String  _listgesture_click(Object _panel,int _index,int _action,float _x,float _y) throws Exception{
boolean _resetswipe = true;
int _delta = Common.PerXToCurrent(40.0F,mostCurrent.activityBA);
IME _myime = new IME();
_myime.Initialize("");
_myime.HideKeyboard(mostCurrent.activityBA);
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = true;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
_resetswipe = false;
break; }
case 1: {
break; }
case 2: {
if (!mostCurrent._swipe.Touch) {
return "";}
boolean _swipedleft = false;
// swipe to the left: show the restore page
if (mostCurrent._swipe.StartX-_x>_delta) {
mostCurrent._sd._jumptopanel(1,200,0);
mostCurrent._sb._setnew(1);
_swipedleft = true;
}
// swipe to the right: show the backup page
if (0-mostCurrent._swipe.StartX-_delta+_x>0.0F) {
mostCurrent._sd._jumptopanel(0,200,0);
mostCurrent._sb._setnew(0);
break;
}
_resetswipe = _swipedleft;
break; }
default: {
_resetswipe = false;
break; }
}
if (_resetswipe) {
mostCurrent._swipe.Touch = false;
mostCurrent._swipe.StartX = 0;
mostCurrent._swipe.StartY = 0;
}
for (int _i = 0; _i <= mostCurrent._lstpanel.getSize()-1; _i++) {
PanelWrapper _mypanel = new PanelWrapper();
_mypanel.setObject((ViewGroup)(mostCurrent._lstpanel.Get(_i)));
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.setObject((Button)(mostCurrent._lstedit.Get(_i)));
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.setObject((Button)(mostCurrent._lstkill.Get(_i)));
_ebut.setVisible(false);
_kbut.setVisible(false);
_colorpanel(false,_mypanel);
}
for (int _i = 0; _i <= mostCurrent._lstpanelauto.getSize()-1; _i++) {
PanelWrapper _mypanel = new PanelWrapper();
_mypanel.setObject((ViewGroup)(mostCurrent._lstpanelauto.Get(_i)));
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.setObject((Button)(mostCurrent._lsteditauto.Get(_i)));
_ebut.setVisible(false);
_colorpanel(false,_mypanel);
}
_actitem = "";
return "";
}
public static String  _loadstrings() throws Exception{
// Texts come from the translation table by section and key. Yes and no come from the "Setting"
// section. The hint joins two keys with a line break.
_text_title = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_TITEL");
_text_back_erstellen = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_VERSENDEN");
_text_sichern = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_SICHERN");
_text_wiederherstellen = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIEDERHERSTELLEN");
_text_erstellen = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES");
_text_email = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_EMAIL");
_text_notiz = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_NOTIZ");
_text_wirklich = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH");
_text_absenden = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_ABSENDEN");
_text_fehler_dollar = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_FEHLER_DOLLAR");
_text_search_device = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_SEARCH_DEVICE");
_text_wirklich_löschen = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH_L\u00d6SCHEN");
_text_wirklich_löschen_msg = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WIRKLICH_L\u00d6SCHEN_MSG");
_text_wait_message = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_WAIT_MESSAGE");
_text_backup_wiederherstellen = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_BACKUP_WIEDERHERSTELLEN");
_text_hinweis = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES_DES1")+"\n"+global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DES_DES2");
_text_manuell = global._gettranslate(mostCurrent.activityBA,"xBackup","TEXT_DATEI_AUSW\u00c4HLEN");
_text_ja = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
_text_nein = global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Reloads everything after a restore or import. The database is reopened before the helper objects
 * and globals are reinitialized, shifts and holidays are rebuilt from it, and colors and theme are
 * reapplied. It also sets refresh flags in main and mnumain.
 */
public static String  _neueinlesen() throws Exception{
global._mysql._reopendatabase();
global._mysqlex._initialize(processBA);
main._do_refresh = true;
mnumain._do_close = true;
global._initializeall(mostCurrent.activityBA);
global._mysql._initialize(processBA);
global._mysql._updateschichten();
global._setfeiertageeigene(mostCurrent.activityBA,global._mysql._getlistefeiertage());
modlayout._color = global._mysql._getcolors();
modlayout._themes(mostCurrent.activityBA);
return "";
}
/**
 * The two one-shot flags choose the view mode before the check. Example: with _import_user true
 * the mode becomes "2" and _paintbackup builds the import layout. Any mode other than "1" or "2"
 * draws nothing beyond the background.
 */
public static String  _paint() throws Exception{
if (!global._date.IsInitialized) {
global._initializeall(mostCurrent.activityBA);}
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
if (_show_backup) {
global._viewmode = BA.NumberToString(1);
_show_backup = false;
}
if (_import_user) {
global._viewmode = BA.NumberToString(2);
_import_user = false;
}
if (global._viewmode.equals(BA.NumberToString(1)) || global._viewmode.equals(BA.NumberToString(2))) {
_paintbackup();
}
return "";
}
/**
 * Lists auto backups from the user's map of file name to time in milliseconds, labelled
 * "Autobackup 0", "Autobackup 1" and so on. _top is reset to 0 so these rows start at the top of
 * their page. The date and time formats set here are process-wide.
 */
public static String  _paintauto() throws Exception{
mostCurrent._scrollauto.getPanel().RemoveAllViews();
clsuser _user = global._getusercls(mostCurrent.activityBA);
Map _slist = _user._autobackuplist();
_top = 0;
mostCurrent._lstpanelauto.Initialize();
mostCurrent._lsteditauto.Clear();
DateTime.setTimeFormat("HH:mm:ss");
DateTime.setDateFormat("dd/MM/yyyy");
for (int _i = 0; _i <= _slist.getSize()-1; _i++) {
String _filena = BA.ObjectToString(_slist.GetKeyAt(_i));
long _fdate = BA.ObjectToLongNumber(_slist.GetValueAt(_i));
String _datefeld = DateTime.Date(_fdate)+" "+DateTime.Time(_fdate);
mostCurrent._lstpanelauto.Add(_buildpanelauto("Autobackup "+BA.NumberToString(_i),_datefeld,_filena).getObject());
}
// The scroll content height equals the final cursor, so everything built above can be scrolled to.
mostCurrent._scrollauto.getPanel().setHeight(_top);
return "";
}
/**
 * Builds the whole screen: top panel, a three-label switch bar, and below it a sliding container
 * whose three pages hold the mail page, the restore list and the auto-backup list. Swipe listeners
 * are attached to the first two scroll views. The pages are then filled in order, and the user
 * lists are loaded afterwards for later _getdbinfo calls.
 */
public static String  _paintbackup() throws Exception{
PanelWrapper _bottompanel = new PanelWrapper();
_bottompanel.Initialize(mostCurrent.activityBA,"");
List _liste = new List();
_liste.Initialize();
int[] _clr1 = new int[]{Colors.LightGray,Colors.DarkGray};
int[] _clr2 = new int[]{Colors.ARGB(200,198,226,255),Colors.ARGB(200,148,206,215)};
if (global._viewmode.equals(BA.NumberToString(2))) {
_text_title = "Develop Import";}
clsinterface _tpan = new clsinterface();
_tpan._initialize(mostCurrent.activityBA,"XBackup","");
_add(_tpan._createtoppanel().getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
_tpan._toppanelconfig(_text_title,false,true,false,true);
PanelWrapper _mypanel2 = new PanelWrapper();
_mypanel2.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_mypanel2.getObject(),0,_tpan._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
if (modlayout._showpangray(mostCurrent.activityBA)) {
_mypanel2.setColor(modlayout._standardtransparentbg);
}
mostCurrent._activity.AddView(_bottompanel.getObject(),0,_tpan._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._sb._initialize(mostCurrent.activityBA,_bottompanel.getObject(),"xBackup","SB");
_liste.Add(_text_sichern);
_liste.Add(_text_wiederherstellen);
_liste.Add("Auto Backup");
mostCurrent._sb._createpanels(modlayout._getfontsize(mostCurrent.activityBA,"0003"),_liste,_clr2,_clr1);
PanelWrapper _altpane = new PanelWrapper();
_altpane.Initialize(mostCurrent.activityBA,"");
// The sliding area fills what remains under the switch bar. Example: a 1600 px height, bar top 120
// and bar height 100 give 1380 px.
mostCurrent._activity.AddView(_altpane.getObject(),0,_tpan._getheight()+modlayout._defaultvaluefieldheight(mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_bottompanel.getTop()-_bottompanel.getHeight());
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent(100));
mostCurrent._scrollsteps.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
mostCurrent._scrollauto.Initialize(mostCurrent.activityBA,Common.DipToCurrent(1000));
// The container gets three pages and the scroll speed set here, and _start(0) opens the first
// page. Its page panels exist only after _initialize and _modefullscreen, so the scroll views are
// added afterwards.
mostCurrent._sd._initialize(mostCurrent.activityBA,"SD",300,_altpane,getObject(),true);
mostCurrent._sd._modefullscreen(3,false);
mostCurrent._sd._panels[0].AddView(mostCurrent._scroll.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_altpane.getHeight());
mostCurrent._sd._panels[1].AddView(mostCurrent._scrollsteps.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_altpane.getHeight());
mostCurrent._sd._panels[2].AddView(mostCurrent._scrollauto.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_altpane.getHeight());
mostCurrent._sd._setspeedscroll(1);
mostCurrent._sd._start(0);
mostCurrent._gsteps.SetOnTouchListener(mostCurrent.activityBA,mostCurrent._scrollsteps.getObject(),"listgesture_Click");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,mostCurrent._scroll.getObject(),"listgesture_Click");
_paintpanelerstellen();
_paintpanels();
_paintauto();
clsuser _user = global._getusercls(mostCurrent.activityBA);
mostCurrent._lstusers = _user._getshowusers();
mostCurrent._lstusersid = _user._getlistuserids();
// user import: only the restore page, without the switch bar
if (global._viewmode.equals(BA.NumberToString(2))) {
_userimport = true;
_altpane.setTop(_tpan._getheight());
_bottompanel.setVisible(false);
mostCurrent._sd._jumptopanel(1,1,0);
}
return "";
}
/**
 * Lays out the mail page top to bottom with _mytop. Each section header is created first and its
 * height is set after the content below it is placed, so the header spans its section. A stored
 * mail of "0" is shown as empty. The text fields span the activity width minus 8% on each side.
 */
public static String  _paintpanelerstellen() throws Exception{
clsinterface _tpan = new clsinterface();
_tpan._initialize(mostCurrent.activityBA,"","");
clssql._struappsettings _appi = global._mysql._getappsettings();
_mytop = 0;
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._scroll.getPanel().AddView(_tpan._createheaderline().getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_tpan._setvalue(_text_back_erstellen);
_mytop = _tpan._gettop()+_tpan._getheight()+_cdelta;
mostCurrent._lblinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView(mostCurrent._lblinfo.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(_text_erstellen));
mostCurrent._lblinfo.setTextSize(modlayout._getfontsize(mostCurrent.activityBA,"0003"));
modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblinfo,"0002");
mostCurrent._lblinfo.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lblinfo.getObject(),BA.ObjectToCharSequence(mostCurrent._lblinfo.getText())));
_mytop = mostCurrent._lblinfo.getTop()+mostCurrent._lblinfo.getHeight()+_delta;
LabelWrapper _info2 = new LabelWrapper();
_info2.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView(_info2.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(94.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_info2.setText(BA.ObjectToCharSequence(_text_hinweis));
_info2.setTextSize(modlayout._getfontsize(mostCurrent.activityBA,"0408"));
modlayout._setfontcolor(mostCurrent.activityBA,_info2,"0002");
_info2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_info2.getObject(),BA.ObjectToCharSequence(_info2.getText())));
_mytop = _info2.getTop()+_info2.getHeight()+_delta;
// Example: text top 200, header top 0, text height 120 and _cdelta 24 give a section height of
// 344.
_tpan._setheight(_info2.getTop()-_tpan._gettop()+_info2.getHeight()+_cdelta);
_tpan._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView(_tpan._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio)));
_tpan._setvalue(_text_email);
_mytop = _tpan._gettop()+_tpan._getheight()+_cdelta;
String _mailadresse = _appi.LastBackupMail;
if (_mailadresse.equals("0")) {
_mailadresse = "";}
mostCurrent._txtmail._initialize(mostCurrent.activityBA,_actname,"txtMail");
mostCurrent._scroll.getPanel().AddView(mostCurrent._txtmail._createvaluefield().getObject(),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),_mytop,mostCurrent._activity.getWidth()-Common.PerXToCurrent(8.0F,mostCurrent.activityBA)*2,_heighttext);
mostCurrent._txtmail._settextsize(modlayout._getfontsize(mostCurrent.activityBA,"0003"));
mostCurrent._txtmail._setmode(mostCurrent._txtmail._mode_textfield);
mostCurrent._txtmail._setvalue(_mailadresse);
mostCurrent._txtmail._setdialogtext(_text_email);
_mytop = mostCurrent._txtmail._gettop()+mostCurrent._txtmail._getheight()+_delta;
_tpan._setheight(mostCurrent._txtmail._gettop()-_tpan._gettop()+mostCurrent._txtmail._getheight()+_cdelta);
_tpan._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView(_tpan._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio)));
_tpan._setvalue(_text_notiz);
_mytop = _tpan._gettop()+_tpan._getheight()+_cdelta;
mostCurrent._txtinfo._initialize(mostCurrent.activityBA,_actname,"txtInfo");
mostCurrent._scroll.getPanel().AddView(mostCurrent._txtinfo._createvaluefield().getObject(),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),_mytop,mostCurrent._activity.getWidth()-Common.PerXToCurrent(8.0F,mostCurrent.activityBA)*2,_heighttext*2);
mostCurrent._txtinfo._settextsize(modlayout._getfontsize(mostCurrent.activityBA,"0003"));
mostCurrent._txtinfo._setmode(mostCurrent._txtinfo._mode_textfield);
mostCurrent._txtinfo._setvalue("");
mostCurrent._txtinfo._setdialogtext(_text_notiz);
_mytop = mostCurrent._txtinfo._gettop()+mostCurrent._txtinfo._getheight()+_delta;
_tpan._setheight(mostCurrent._txtinfo._gettop()-_tpan._gettop()+mostCurrent._txtinfo._getheight()+_cdelta);
mostCurrent._butstart._initialize(mostCurrent.activityBA,_actname,"butStart");
mostCurrent._butstart._setisvaluefieldtagesansicht(true);
mostCurrent._scroll.getPanel().AddView(mostCurrent._butstart._createvaluefield().getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_buttonheight);
mostCurrent._butstart._setisbutton(true);
mostCurrent._butstart._settextcolor(modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
mostCurrent._butstart._setmode(mostCurrent._butstart._mode_nothing);
mostCurrent._butstart._settext(_text_absenden);
_mytop = mostCurrent._butstart._gettop()+mostCurrent._butstart._getheight();
// The scroll content ends 2% of the height below the send button so the button is not cut off.
mostCurrent._scroll.getPanel().setHeight(_mytop+Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
return "";
}
/**
 * Rebuilds the restore page. The three parallel lists are cleared, the header buttons are redrawn
 * (which sets _top below them), and one row is added per entry in _lstitems. The row text is "time
 * | Version v", a line break, then the note label and the note.
 */
public static String  _paintpanels() throws Exception{
mostCurrent._lstpanel.Clear();
mostCurrent._lstedit.Clear();
mostCurrent._lstkill.Clear();
_panelwiederherstellen();
List _items = mostCurrent._lstitems;
int _size = _items.getSize();
for (int _i = 0; _i < _size; _i++) {
clssql._strudbbackup _mydb = (clssql._strudbbackup)(_items.Get(_i));
String _text = _mydb.BackupZeit+" | Version "+_mydb.LastDBVersion+"\n"+_text_notiz+" : "+_mydb.BackupNotiz;
mostCurrent._lstpanel.Add(_buildpanel(_mydb.Pfad,_text).getObject());
}
mostCurrent._scrollsteps.getPanel().setHeight(_top);
return "";
}
/**
 * Clears the restore page and places the search button, then the manual file button 1% below it,
 * then a white 1-dip divider 2% lower. _top is set 3% below the divider for the first row.
 */
public static String  _panelwiederherstellen() throws Exception{
mostCurrent._scrollsteps.getPanel().RemoveAllViews();
PanelWrapper _wpanel = new PanelWrapper();
_wpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsteps.getPanel().AddView(mostCurrent._butsuche.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(8.0F,mostCurrent.activityBA),Common.PerYToCurrent(12.0F,mostCurrent.activityBA)));
mostCurrent._butsuche.setTextSize(modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizetitlevariantmenu));
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_search_device));
mostCurrent._butsuche.setTextColor(modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
mostCurrent._butmanuellinfo.Initialize(mostCurrent.activityBA,"butManuellInfo");
mostCurrent._scrollsteps.getPanel().AddView(mostCurrent._butmanuellinfo.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),mostCurrent._butsuche.getTop()+mostCurrent._butsuche.getHeight()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(8.0F,mostCurrent.activityBA),Common.PerYToCurrent(12.0F,mostCurrent.activityBA)));
mostCurrent._butmanuellinfo.setTextSize(modlayout._getfontsizeratio(mostCurrent.activityBA,modlayout._consttextsizetitlevariantmenu));
mostCurrent._butmanuellinfo.setText(BA.ObjectToCharSequence(_text_manuell));
mostCurrent._butmanuellinfo.setTextColor(modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
mostCurrent._scrollsteps.getPanel().AddView(_wpanel.getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),mostCurrent._butmanuellinfo.getHeight()+mostCurrent._butmanuellinfo.getTop()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_wpanel.setColor(Colors.White);
_top = _wpanel.getHeight()+_wpanel.getTop()+Common.PerYToCurrent(3.0F,mostCurrent.activityBA);
return "";
}
/**
 * Row tags are list indexes, so the clicked row is found by comparing tags. It is highlighted with
 * its restore and delete buttons shown, and every other row is reset. _actitem keeps the tag as
 * text.
 */
public static String  _panevent_click() throws Exception{
PanelWrapper _mypanel = new PanelWrapper();
_mypanel.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
if (BA.ObjectToString(_mypanel.getTag()).equals(_actitem) && !_activityname.equals("")) {}
_actitem = BA.ObjectToString(_mypanel.getTag());
for (int _i = 0; _i <= mostCurrent._lstpanel.getSize()-1; _i++) {
PanelWrapper _mypanX = new PanelWrapper();
_mypanX.setObject((ViewGroup)(mostCurrent._lstpanel.Get(_i)));
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.setObject((Button)(mostCurrent._lstedit.Get(_i)));
ButtonWrapper _kbut = new ButtonWrapper();
_kbut.setObject((Button)(mostCurrent._lstkill.Get(_i)));
if (_mypanX.getTag().equals(_mypanel.getTag())) {
_colorpanel(true,_mypanX);
_ebut.setVisible(true);
_kbut.setVisible(true);
}else {
_ebut.setVisible(false);
_kbut.setVisible(false);
_colorpanel(false,_mypanX);
}
}
return "";
}
/**
 * Same selection logic for auto-backup rows, which only have a restore button.
 */
public static String  _paneventauto_click() throws Exception{
PanelWrapper _mypanel = new PanelWrapper();
_mypanel.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
if (BA.ObjectToString(_mypanel.getTag()).equals(_actitem) && !_activityname.equals("")) {}
_actitem = BA.ObjectToString(_mypanel.getTag());
for (int _i = 0; _i <= mostCurrent._lstpanelauto.getSize()-1; _i++) {
PanelWrapper _mypanX = new PanelWrapper();
_mypanX.setObject((ViewGroup)(mostCurrent._lstpanelauto.Get(_i)));
ButtonWrapper _ebut = new ButtonWrapper();
_ebut.setObject((Button)(mostCurrent._lsteditauto.Get(_i)));
if (_mypanX.getTag().equals(_mypanel.getTag())) {
_ebut.setVisible(true);
_colorpanel(true,_mypanX);
}else {
_ebut.setVisible(false);
_colorpanel(false,_mypanX);
}
}
return "";
}
/**
 * Resets process-level fields. The timer and the chooser created here are initialized later, in
 * _initializeme and _butmanuellinfo_click.
 */
public static String  _process_globals() throws Exception{
_activityname = "";
_callfunction = "";
_timsuche = new anywheresoftware.b4a.objects.Timer();
_show_backup = false;
_import_user = false;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * A switch-bar tap moves to the page with the same index, with a duration of 200.
 */
public static String  _sb_clicked(int _index) throws Exception{
mostCurrent._sd._jumptopanel(_index,200,0);
return "";
}
/**
 * Receives paths from the search object used in import mode. It stops the dot animation, restores
 * the button text, and keeps only paths that _getdbinfo marks as backups, each with its path
 * stored. Results are ignored if the sliding pages are not built. The list is replaced even when
 * empty, then the rows are redrawn.
 */
public static String  _search_results(List _results) throws Exception{
List _mylist = new List();
_mylist.Initialize();
_timsuche.setEnabled(false);
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_search_device));
if (mostCurrent._sd.IsInitialized() && _results.getSize()>0) {
for (int _i = 0; _i <= _results.getSize()-1; _i++) {
clssql._strudbbackup _mydb = _getdbinfo(BA.ObjectToString(_results.Get(_i)));
if (_mydb.BackupDB) {
_mydb.Pfad = BA.ObjectToString(_results.Get(_i));
_mylist.Add(_mydb);
}
}
}
mostCurrent._lstitems.Clear();
mostCurrent._lstitems = _mylist;
_paintpanels();
return "";
}
public static String  _sendmail(String _email,String _body,String _attachtext,String _attachdir,String _attachname) throws Exception{
// The internal file named by the backup name plus "_send" is copied to a fixed name in the app's
// shared external folder, replacing any older copy. It is then exposed through a file-provider URI
// so a mail app can read it.
String _mydir = new RuntimePermissions().GetSafeDirDefaultExternal("shared");
ContentResolverWrapper.UriWrapper _myuri = new ContentResolverWrapper.UriWrapper();
if (File.Exists(_mydir,"backupSchichtkalender.db")) {
File.Delete(_mydir,"backupSchichtkalender.db");
}
File.Copy(File.getDirInternal(),global._backupname+"_send",_mydir,"backupSchichtkalender.db");
_myuri.setObject((Uri)(global._createfileprovideruri(mostCurrent.activityBA,_mydir,"backupSchichtkalender.db")));
JavaObject _myjo = new JavaObject();
// JavaObject calls FirstMethod and StartChooser by name on the activity context, so those two
// methods must keep their names and signatures. The attach-text argument becomes the mail subject.
_myjo.InitializeContext(processBA);
IntentWrapper _sendint = new IntentWrapper();
_sendint.setObject((Intent)(_myjo.RunMethod("FirstMethod",new Object[]{_attachtext,_body,_email})));
JavaObject _ze = new JavaObject();
_ze.setObject(_sendint.getObject());
_ze.RunMethod("putExtra",new Object[]{"android.intent.extra.STREAM",_myuri.getObject()});
JavaObject _chooserjo = new JavaObject();
_chooserjo.InitializeContext(processBA);
_chooserjo.RunMethod("StartChooser",new Object[]{_sendint.getObject()});
return "";
}
/**
 * In user-import mode the file is imported as a new user. switchObjectToInt maps 0, -2 and -3 to
 * cases 0, 1 and 2. Result 0 shows "not imported" and returns without reloading. -3 shows
 * "database created", and every other result continues silently. Otherwise the database is
 * restored over the current one. Both paths reload the data and finish. A path with "/VP/" and
 * "Backup" also turns off external sync.
 */
public static String  _startewiederherstellen(String _mypatch) throws Exception{
clsuser _user = global._getusercls(mostCurrent.activityBA);
boolean _isvpbackup = _mypatch.indexOf("/VP/")>-1 && _mypatch.indexOf("Backup")>-1;
if (_userimport) {
switch (BA.switchObjectToInt(_user._createnewuserfromdatabase(_mypatch),0,-2,-3)) {
case 0: {
Common.ToastMessageShow(BA.ObjectToCharSequence("Nicht importiert"),false);
return ""; }
case 2: {
Common.ToastMessageShow(BA.ObjectToCharSequence("Datenbank erstellt"),true);
break; }
default: {
break; }
}
_user._importeduserremove("123!123");
}else {
_user._restoredatabase(_mypatch);
}
_neueinlesen();
if (_isvpbackup) {
global._dosyncextern = false;
}
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the dot animation and repaints before searching. Import mode starts a search for
 * database*.db, whose results arrive in _search_results. Otherwise clsfiles searches at unlimited
 * depth (-1) for either name, joined with "|", and filters the paths through _getdbinfo. Since
 * _no_filter is set at the start, an empty filter result falls back to every found path outside
 * /VP/, listed without details.
 */
public static String  _startsearchbackup() throws Exception{
_no_filter = true;
_timsuche.setEnabled(true);
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_wait_message+"..."));
Common.DoEvents();
if (_userimport) {
mostCurrent._mysearch._search("sdcard","database*.db",false,true);
}else {
mostCurrent._mysearch1._initialize(processBA);
mostCurrent._mysearch1._setdeepoffiles(-1);
mostCurrent._mysearch1._setsearchstring(global._backupname+"|Backup Database");
mostCurrent._mysearch1._setcurrentdir("sdcard");
List _list = mostCurrent._mysearch1._searchdevicefiles();
List _mylist = new List();
_mylist.Initialize();
if (_list.getSize()>0) {
for (int _i = 0; _i <= _list.getSize()-1; _i++) {
clssql._strudbbackup _mydb = _getdbinfo(BA.ObjectToString(_list.Get(_i)));
if (_mydb.BackupDB) {
_mydb.Pfad = BA.ObjectToString(_list.Get(_i));
_mylist.Add(_mydb);
}
}
}
// nothing recognised as backup: list all found files outside /VP/
if (_no_filter && _mylist.getSize()==0) {
for (int _i = 0; _i <= _list.getSize()-1; _i++) {
clssql._strudbbackup _mydb = new clssql._strudbbackup();
_mydb.Initialize();
_mydb.Pfad = BA.ObjectToString(_list.Get(_i));
if (_mydb.Pfad.indexOf("/VP/")==-1) {
_mylist.Add(_mydb);
}
}
}
mostCurrent._lstitems.Clear();
mostCurrent._lstitems = _mylist;
_paintpanels();
_no_filter = false;
}
return "";
}
public static String  _timsuche_tick() throws Exception{
// Cycles the search button text through three, one and two dots after the wait message. A text
// matching none of these, such as after the search has restored the label, stays unchanged.
switch (BA.switchObjectToInt(mostCurrent._butsuche.getText(),_text_wait_message+"...",_text_wait_message+".",_text_wait_message+"..")) {
case 0: {
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_wait_message+"."));
break; }
case 1: {
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_wait_message+".."));
break; }
case 2: {
mostCurrent._butsuche.setText(BA.ObjectToCharSequence(_text_wait_message+"..."));
break; }
default: {
break; }
}
return "";
}
/**
 * Marks all records for syncing, then starts the web sync process so restored data is uploaded.
 */
public static String  _websyncrefresh() throws Exception{
global._mysql._setallsync();
global._startwebsyncprocess(mostCurrent.activityBA,true);
return "";
}

/**
 * Builds a plain-text send intent with one recipient, subject and body. The read and write URI
 * grant flags let the receiving app open the attachment URI that _sendmail adds.
 */
public Intent FirstMethod(String subject,String body,String recipient) {
Intent result = new Intent();
result.setAction(Intent.ACTION_SEND);
result.putExtra(Intent.EXTRA_EMAIL,new String[]{recipient});
result.putExtra(Intent.EXTRA_SUBJECT,subject);
result.putExtra(Intent.EXTRA_TEXT,body);
result.setType("text/plain");
result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
result.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return result;
}
/**
 * Wraps the intent in a system chooser so the user picks the app, and starts it from this
 * activity.
 */
public void StartChooser(Intent result) {
startActivity(Intent.createChooser(result,"Test.."));
}
}
