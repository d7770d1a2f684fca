/*
 * Shows the app's users as rows in a scrolling list and lets the person switch to, edit, delete or
 * hide a user. Creation goes onCreate, then a WaitForLayout poll until the root layout has a size,
 * then afterFirstLayout. That step runs _globals, raises activity_create (which builds the frame),
 * then activity_resume, which fills the list through _showitems. Tapping a row stores its index in
 * _actid, and _buildoptionpanel lays an overlay with OK, Edit and Delete buttons over that row.
 * All static handlers reach per-screen state through mostCurrent, and row indices in _lstpanels
 * line up with the names in _lstnamen.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class uusers extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause;
	 * the static handlers below dereference it without checks, so they assume a live, current
	 * instance.
	 */
	public static uusers mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it once the layout has a width, which
	 * also stops that runnable from posting itself again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process and kept static, so it outlives individual instances; every event
	 * raised by this screen goes through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it; onResume relies on that null to tell a first
	 * creation apart from a return to an existing screen.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. onCreate finishes it if it
     * still exists and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * A null value means "not looked up yet"; the first key event fills it, so subExists runs only
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Finds the class named after the package plus ".main" by reflection and calls its static
 * initializeProcessGlobals. Any failure, such as a missing class or method or an exception inside
 * the call, is rethrown unchecked and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
@Override
	public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // On the first creation in the process this builds processBA, loads this class's event
        // subs and records the display density for layout scaling. On later creations it only
        // removes a lingering older instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.uusers");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (uusers).");
				p.finish();
			}
		}
        // The title feature is requested before setContentView because Android rejects window
        // feature requests once content has been added.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Drops the shared link to the previous activity BA, so nothing reaches old views until
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The starter helper receives the runnable. When the call returns true, the first layout
        // check is posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. It then pins the layout params to
	 * the measured size and runs afterFirstLayout once. If the screen is paused first, mostCurrent
	 * is null, the polling ends and nothing further is done.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing the measured size into the layout params gives views added later a fixed
			// parent size to position against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; in that case
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.uusers");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this screen are numbered from scratch.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.uusers", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals, then _globals, which creates the wrappers and lists,
        // then activity_create, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (uusers) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another screen or finish this one, so the resume step is
		// skipped when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (uusers) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection; failures are only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}

	}
	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Creates the list on first use. Items keep their add order and are not checked for
		// duplicates.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only if a handler for it exists. A hook may take over the
	 * menu completely, and with no items the method returns false so no menu is shown. Each item's
	 * click raises its lower-cased event name plus "_click".
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises the home-click event; every other item goes to the
    // base class.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Returns true in every case, so the menu is always allowed to show after the hook has run.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
	processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
	processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * The raised event uses the menu item's title as its sender and the click is always reported
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other screens pass the class returned here to StartActivity, as this code does with
     * uusersetting.
     */
    public static Class<?> getObject() {
		return uusers.class;
	}
	/**
	 * Hook first, then the key-press handler if it exists. Back on API 18 and later is posted to
	 * run after this callback returns and is reported as consumed straight away. Other keys run
	 * the handler at once and fall through to the base class only when it declines them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.keyCode = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * A null or true result from the handler counts as consumed. A false result for Back
         * finishes the screen itself, so declining Back still closes the screen; any other
         * declined key returns false to the caller.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	/**
	 * Same pattern as onKeyDown without the Back special case: a null or true handler result
	 * consumes the key-up.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// first started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
        @Override 
    	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run finds no activity wrapper, so none of the pause
        // bookkeeping happens.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The user-closed flag is isFinishing(), so true means the screen is going away, not just
        // being covered.
        BA.LogInfo("** Activity (uusers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while some instance is still registered as current.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs do nothing.
        mostCurrent = null;
		// Only a screen that is not finishing is remembered, so that a newly created instance can
		// finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first creation, afterFirstLayout raises the resume event itself, so this only
        // posts one when the screen already existed. Posting lets it run after onResume has
        // returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive. It does nothing if
     * that activity is no longer the current one, for example because it was paused again before
     * the message ran.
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
            BA.LogInfo("** Activity (uusers) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, then the hook sees only the request and result
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raising "globals" runs _globals, which recreates every per-screen field below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission, with granted true when its result is 0. It expects both
        // arrays to have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Checked on every resume: when true the screen finishes instead of listing users;
 * _process_globals sets it to false.
 */
public static boolean _closeme = false;
/**
 * Created in _globals and initialized in _initializeme.
 */
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Only usable while _showitems runs. It is attached to a temporary panel there and set to null
 * afterwards, so text measuring through _getmeasurewidth works only inside that loop.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
/**
 * Set to "uUsers" by _globals and passed as the owner name to the clsinterface helpers.
 */
public static String _actname = "";
/**
 * Overlay laid over the selected row. _initvar gives it the panSelected event, and
 * _buildoptionpanel rebuilds it on every selection.
 */
public anywheresoftware.b4a.objects.PanelWrapper _optpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttest = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
/**
 * Translated UI texts, empty until _loadstrings fills them.
 */
public static String _text_titel = "";
public static String _text_nachfrage_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_aktiver_nutzer = "";
public static String _text_imported = "";
public static String _text_erstellt = "";
public static String _text_standard = "";
/**
 * Row panels in painting order. Each panel's tag equals its index here, and because _showitems
 * paints one row per name in order, the same index selects the name in _lstnamen.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Running y position in the scroll panel for the next row; its final value becomes the scroll
 * content height.
 */
public static int _mytop = 0;
public anywheresoftware.b4a.objects.collections.List _lstnamen = null;
/**
 * Index of the selected row, or -1 when none is selected.
 */
public static int _actid = 0;
/**
 * Name of the active user, refreshed by each _showitems.
 */
public static String _actuser = "";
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
 * Makes sure the global state exists (judged by its date object), then follows a required order.
 * _initvar initializes the wrappers, _loadstrings supplies the title used by _initializeme, and
 * _paintnew empties the list. The rows themselves appear only when the resume event calls
 * _showitems.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each resume rebuilds the whole list, so changes made in uusersetting show up on return. If
 * _closeme is true the screen finishes instead.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
if (_closeme) { 
mostCurrent._activity.Finish();
 }else {
_showitems();
 };
return "";
}
/**
 * Positions are absolute within the scroll view's inner panel, so callers supply the running
 * _mytop as the top.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Removes any existing overlay first. With no rows or no selection it stops there, which is how
 * tapping the overlay deselects. Otherwise it replaces each button with a fresh wrapper carrying
 * its event name, so clicks reach _butokay_click, _butedit_click and _butdelete_click.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _partviewwrapper = null;
anywheresoftware.b4a.objects.PanelWrapper _pansphoto = null;
anywheresoftware.b4a.objects.PanelWrapper _pansettings = null;
int _imgdelta = 0;
int[] _color = null;
int[] _color2 = null;
int[] _color1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grade3 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grade1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grade2 = null;
boolean _isimg = false;
int _buttonwidth = 0;
int _buttonheight = 0;
int _posx = 0;
int _posy = 0;
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
if (true) return "";};
_partviewwrapper = new anywheresoftware.b4a.objects.PanelWrapper();
_partviewwrapper.Initialize(mostCurrent.activityBA,"");
_pansphoto = new anywheresoftware.b4a.objects.PanelWrapper();
_pansphoto.Initialize(mostCurrent.activityBA,"");
_pansettings = new anywheresoftware.b4a.objects.PanelWrapper();
// Wraps the selected row's panel; _actid is expected to be a valid index into _lstpanels.
_pansettings.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// One hundredth of the row width, e.g. 10 for a 1080 px row, so the button strip below is 600 px
// wide and starts at x = 480.
_imgdelta = (int) (_pansettings.getWidth()/(double)100);
_color = new int[]{Common.Colors.ARGB(170,(int) (135),(int) (206),(int) (250)),Common.Colors.ARGB(80,(int) (135),(int) (206),(int) (250))};
_color2 = new int[]{Common.Colors.ARGB(195,(int) (10),(int) (15),(int) (10)),Common.Colors.ARGB(195,(int) (10),(int) (15),(int) (10))};
_color1 = new int[]{Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (255)),Common.Colors.ARGB(200,(int) (240),(int) (255),(int) (255))};
_grade3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grade3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_color1);
_grade3.setCornerRadius((float) (45));
_grade1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grade1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._modlayout._getcolorarray(mostCurrent.activityBA,"0702"));
_grade1.setCornerRadius((float) (45));
_grade2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grade2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_color);
_grade2.setCornerRadius((float) (0));
_isimg = Common.False;
mostCurrent._butok.RemoveView();
// Detaching the old button view before creating a new wrapper keeps the row from holding stale
// buttons with the old event names.
mostCurrent._butok.setObject((android.widget.Button)(Common.Null));
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"ButOKay");
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((android.widget.Button)(Common.Null));
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((android.widget.Button)(Common.Null));
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((android.view.ViewGroup)(Common.Null));
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
_partviewwrapper.setBackground(_grade3.getObject());
mostCurrent._optpanel.AddView((android.view.View)(_partviewwrapper.getObject()),_pansettings.getWidth()-_imgdelta*60,(int) (0),_imgdelta*60,_pansettings.getHeight());
_pansphoto.setBackground(_grade1.getObject());
// The inner strip is offset by 1% of the screen width inside the outer gradient strip.
_partviewwrapper.AddView((android.view.View)(_pansphoto.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (_imgdelta*60),_pansettings.getHeight());
// The active user can neither be selected nor deleted
if (mostCurrent._lstnamen.Get(_actid).equals((Object)(_actuser))) { 
_isimg = Common.True;};
_buttonwidth = mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA);
_buttonheight = mostCurrent._modlayout._defaultimageheight(mostCurrent.activityBA);
_posx = Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
// Centres the buttons vertically: a 200 px row with 80 px buttons gives a top of 60.
_posy = (int) (_pansettings.getHeight()/(double)2-_buttonheight/(double)2);
// The OK (switch to user) button is added only for users other than the active one. After each
// button is added, _posx moves past it plus a 2% gap.
if (_isimg==Common.False) { 
_pansphoto.AddView((android.view.View)(mostCurrent._butok.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_posy,_buttonwidth,_buttonheight);
mostCurrent._butok.setTag((Object)(_actid));
mostCurrent._butok.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._modlayout._ok_button).getObject()));
_posx = (int) (mostCurrent._butok.getLeft()+mostCurrent._butok.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
_pansphoto.AddView((android.view.View)(mostCurrent._butedit.getObject()),_posx,(int) (_pansettings.getHeight()/(double)2-_buttonheight/(double)2),_buttonwidth,_buttonheight);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._modlayout._texture_edit_block).getObject()));
_posx = (int) ((mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Delete is hidden for the active user, the same as OK.
if (_isimg==Common.False) { 
_pansphoto.AddView((android.view.View)(mostCurrent._butdelete.getObject()),_posx,(int) (_pansettings.getHeight()/(double)2-_buttonheight/(double)2),_buttonwidth,_buttonheight);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._modlayout._texture_bin).getObject()));
_posx = (int) ((mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
 };
mostCurrent._optpanel.setBackground(_grade2.getObject());
// The overlay covers the whole row, so a tap anywhere on it raises panSelected and clears the
// selection.
_pansettings.AddView((android.view.View)(mostCurrent._optpanel.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_pansettings.getWidth(),_pansettings.getHeight());
_posx = (int) (_posx+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
// Slides the button strip so its visible part ends just after the last button: if _posx ends at
// 300 and 1% is 10, a 1080 px overlay puts the strip's left edge at 770.
_partviewwrapper.setLeft((int) (mostCurrent._optpanel.getWidth()-_posx));
return "";
}
/**
 * Asks for confirmation, then resolves the row from the sender's tag and deletes that name. If
 * deleting throws, the exception is recorded and the list is not rebuilt. With web sync enabled, a
 * second confirmation schedules the sync service 2 seconds ahead with its deleted-names check
 * switched on.
 */
public static String  _butdelete_click() throws Exception{
int _ret = 0;
anywheresoftware.b4a.objects.ButtonWrapper _wrapper = null;
velveto.Verdienstplaner.clsuser _usercls = null;
_ret = Common.Msgbox2(BA.ObjectToCharSequence(_text_nachfrage_löschen),BA.ObjectToCharSequence(_text_löschen_msg),_text_ja,_text_nein,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==Common.DialogResponse.POSITIVE) { 
try {
_wrapper = new anywheresoftware.b4a.objects.ButtonWrapper();
_wrapper.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_usercls = mostCurrent._global._getusercls(mostCurrent.activityBA);
_usercls._deleteuser(BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_wrapper.getTag())))));
_usercls._closeconnection();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (true) return "";
 };
if (_usercls._getsyncsettings().Aktiviert) { 
_ret = Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._global._gettranslate(mostCurrent.activityBA,"WebSync","TEXT_USER_LOSCHEN")),BA.ObjectToCharSequence(_text_löschen_msg),_text_ja,_text_nein,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==Common.DialogResponse.POSITIVE) { 
mostCurrent._svcwebsync._prooffordeletednames = Common.True;
// The start time is the current time plus 2 × 1000 ms.
Common.StartServiceAtExact(processBA,(Object)(mostCurrent._svcwebsync.getObject()),DateTime.getNow()+2*1000,Common.False);
 };
 };
_showitems();
 };
return "";
}
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _wrapper = null;
// The pushed image is drawn and DoEvents lets it paint before uusersetting takes over the screen.
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._modlayout._texture_edit_block_pushed).getObject()));
Common.DoEvents();
_wrapper = new anywheresoftware.b4a.objects.ButtonWrapper();
_wrapper.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// The chosen name is handed over through uusersetting's _username field, which must be set before
// that screen starts.
mostCurrent._uusersetting._username = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_wrapper.getTag()))));
Common.StartActivity(processBA,(Object)(mostCurrent._uusersetting.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
return "";
}
public static String  _buthinzu_click() throws Exception{
// Starts uusersetting with an empty _username, the value the edit path otherwise fills with the
// chosen name.
mostCurrent._uusersetting._username = "";
Common.StartActivity(processBA,(Object)(mostCurrent._uusersetting.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Switches to the tapped user. It sets the user name (and, in develop mode, the standard user) and
 * flags the main menu to close and main to refresh. It replaces the cached month list, temporary
 * user and temporary sync settings, resets the stored sync counters to "0", reinitializes all
 * global state, clears the changed markers and closes this screen.
 */
public static String  _butokay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _wrapper = null;
String _ausgewaehlternamen = "";
velveto.Verdienstplaner.clsuser _usercls = null;
velveto.Verdienstplaner.clsuser _syncusercls = null;
velveto.Verdienstplaner.clsuser._struwebsyncsettings _syncsettings = null;
mostCurrent._butok.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._modlayout._ok_click).getObject()));
Common.DoEvents();
_wrapper = new anywheresoftware.b4a.objects.ButtonWrapper();
_wrapper.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_ausgewaehlternamen = BA.ObjectToString(mostCurrent._lstnamen.Get((int)(BA.ObjectToNumber(_wrapper.getTag()))));
_usercls = mostCurrent._global._getusercls(mostCurrent.activityBA);
_usercls._setusername(_ausgewaehlternamen);
if (mostCurrent._global._isdevelop(mostCurrent.activityBA)) { 
_usercls._setstandarduser(_ausgewaehlternamen);};
mostCurrent._mnumain._do_close = Common.True;
mostCurrent._main._do_refresh = Common.True;
mostCurrent._dateutils._lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._global._tmpclsuser = new velveto.Verdienstplaner.clsuser();
mostCurrent._global._tmpsyncsetting = new velveto.Verdienstplaner.clssql._strusynchronisation();
// The user object is fetched again after the name change, so the sync counters reset here are
// those of the selected user.
_syncusercls = mostCurrent._global._getusercls(mostCurrent.activityBA);
_syncsettings = _syncusercls._getsyncsettings();
_syncsettings.lastAcc = BA.NumberToString(0);
_syncsettings.lastAccMonth = BA.NumberToString(0);
_syncusercls._setsyncsettings(_syncsettings);
// Full reinitialization runs after the user and sync fields have been changed.
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._global._mysql._resetchangedmarker();
mostCurrent._activity.Finish();
return "";
}
/**
 * Each checkbox's tag is a user name: checking adds it to the visible users, unchecking removes
 * it, and the connection is closed after every change.
 */
public static String  _chkitem_changed(velveto.Verdienstplaner.clsinterface _item) throws Exception{
velveto.Verdienstplaner.clsuser _usercls = null;
_usercls = mostCurrent._global._getusercls(mostCurrent.activityBA);
if (_item._getchecked()) { 
_usercls._visibleuseradd(_item._tag);}
else {
_usercls._visibleuserremove(_item._tag);};
_usercls._closeconnection();
return "";
}
/**
 * Width in pixels of the text at the given size in the default typeface; this depends on _can
 * being attached, which is true only inside _showitems.
 */
public static int  _getmeasurewidth(String _input,int _ziegrosse) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_input,Common.Typeface.DEFAULT,(float) (_ziegrosse)));
return 0;
}
/**
 * Runs on every creation and resets all per-screen state; _actid starts at -1, meaning no row is
 * selected.
 */
public static String  _globals() throws Exception{
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_actname = "uUsers";
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttest = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._text_titel = "";
mostCurrent._text_nachfrage_löschen = "";
mostCurrent._text_löschen_msg = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_aktiver_nutzer = "";
mostCurrent._text_imported = "";
mostCurrent._text_erstellt = "";
mostCurrent._text_standard = "";
_mytop = (int) (0);
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
mostCurrent._lstnamen = new anywheresoftware.b4a.objects.collections.List();
_actuser = "";
return "";
}
/**
 * Sets the screen background, adds the top bar with the translated title, and places a control
 * panel and the scroll view below the bar. The scroll height is 100% of the screen height minus
 * the bar height.
 */
public static String  _initializeme() throws Exception{
velveto.Verdienstplaner.clsinterface _toppanel = null;
anywheresoftware.b4a.objects.PanelWrapper _pancontrol = null;
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._swipe.Initialize();
_toppanel = new velveto.Verdienstplaner.clsinterface();
_toppanel._initialize(mostCurrent.activityBA,_actname,"");
// The bar starts at 1% by 1% and is configured on the next line; its height is read only after
// that configuration.
mostCurrent._activity.AddView((android.view.View)(_toppanel._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_toppanel._toppanelconfig(mostCurrent._text_titel,Common.True,Common.False,Common.True,Common.False);
_pancontrol = new anywheresoftware.b4a.objects.PanelWrapper();
_pancontrol.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pancontrol.getObject()),(int) (0),_toppanel._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pancontrol.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_toppanel._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight()));
mostCurrent._main._do_refresh = Common.True;
return "";
}
public static String  _initvar() throws Exception{
// Initializes the wrappers created in _globals so that _buildoptionpanel can call RemoveView on
// them before any row has been selected; only the overlay gets an event name here.
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._buttest.Initialize(mostCurrent.activityBA,"");
mostCurrent._butok.Initialize(mostCurrent.activityBA,"");
return "";
}
public static String  _loadstrings() throws Exception{
// Each text is looked up by translation section and key.
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_TITEL");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_NACHFRAGE_LÖSCHEN");
mostCurrent._text_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_LÖSCHEN_MSG");
mostCurrent._text_aktiver_nutzer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_AKTIVER_NUTZER");
mostCurrent._text_imported = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_IMPORTED");
mostCurrent._text_erstellt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_ERSTELLT");
mostCurrent._text_standard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUsers","TEXT_STANDARD");
return "";
}
public static String  _paintnew() throws Exception{
velveto.Verdienstplaner.clsinterface _tmpitem = null;
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_tmpitem = new velveto.Verdienstplaner.clsinterface();
_tmpitem._initialize(mostCurrent.activityBA,"","");
// Empties the scroll panel and sets its height to 0.
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Builds one row: the name label, a second line with the creation-kind text, a right-aligned label
 * with the active marker, a visibility checkbox and a colour bar. The colour arrives as a decimal
 * string. The row starts at 8% of the screen height times TabletRatio and is then resized to fit
 * its text; it is appended to _lstpanels and _mytop moves past it.
 */
public static String  _paintpaneledit(String _unscontent,String _leftmsg1,String _leftmsg2,boolean _shwotick,String _numbgcolor) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lel = null;
anywheresoftware.b4a.objects.LabelWrapper _lel2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lel3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pansub = null;
velveto.Verdienstplaner.clsinterface _chkitem = null;
int _div = 0;
int[] _color = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grade1 = null;
int _taphelp = 0;
int _taphelp2 = 0;
int _pansubheight = 0;
int _measurewidth = 0;
int _measurewidth2 = 0;
android.view.View _tmp = null;
int _left = 0;
int _pos = 0;
anywheresoftware.b4a.objects.PanelWrapper _lbl = null;
int _number = 0;
_lel = new anywheresoftware.b4a.objects.LabelWrapper();
_lel.Initialize(mostCurrent.activityBA,"");
_lel2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lel2.Initialize(mostCurrent.activityBA,"");
_lel3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lel3.Initialize(mostCurrent.activityBA,"");
_pansub = new anywheresoftware.b4a.objects.PanelWrapper();
_pansub.Initialize(mostCurrent.activityBA,"panSub");
_chkitem = new velveto.Verdienstplaner.clsinterface();
_chkitem._initialize(mostCurrent.activityBA,_actname,"chkItem");
_div = Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_grade1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_color = new int[]{Common.Colors.ARGB(170,(int) (225),(int) (225),(int) (225)),Common.Colors.ARGB(80,(int) (225),(int) (225),(int) (225))};
_grade1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_color);
_grade1.setCornerRadius((float) (0));
_taphelp = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetitlevariantmenu);
_taphelp2 = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizesubvariantmenu);
// TabletRatio is stored as text and parsed on each use; with a ratio of "1.0" and a 1920 px
// screen, 8% gives 153 px.
_pansubheight = (int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_measurewidth = (int) (_getmeasurewidth(_unscontent,_taphelp)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_measurewidth2 = (int) (_getmeasurewidth(_leftmsg1,_taphelp2)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_add((android.view.View)(_pansub.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pansubheight);
_pansub.setBackground(_grade1.getObject());
_tmp = (android.view.View)(_chkitem._createcheckbox().getObject());
// The checkbox starts at _mytop inside the row and is re-centred vertically once the row height is
// known.
_pansub.AddView(_tmp,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,(int) (Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_chkitem._tag = _unscontent;
_chkitem._setchecked(_shwotick);
_left = (int) (_chkitem._getleft()+_chkitem._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The active user's checkbox is hidden, so the active user cannot be made invisible from here.
if ((_unscontent).equals(_actuser)) { 
_chkitem._setvisible(Common.False);};
_pansub.AddView((android.view.View)(_lel.getObject()),_left,Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_measurewidth,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lel.setText(BA.ObjectToCharSequence(_unscontent));
_lel.setTextSize((float) (_taphelp));
// The label height is set to the measured height of its wrapped text, so long names grow the row.
_lel.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lel.getObject()),BA.ObjectToCharSequence(_lel.getText())));
_pos = (int) (_lel.getTop()+_lel.getHeight());
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lel,"0701");
// The second line spans the row width minus the left margin on both sides.
_pansub.AddView((android.view.View)(_lel2.getObject()),_left,_pos,(int) (_pansub.getWidth()-_left*2),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lel2.setText(BA.ObjectToCharSequence(_leftmsg2));
_lel2.setTextSize((float) (_taphelp2));
_lel2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lel2.getObject()),BA.ObjectToCharSequence(_lel2.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lel2,"0701");
// Right-aligned: x = row width minus text width minus 2% of the screen width.
_pansub.AddView((android.view.View)(_lel3.getObject()),(int) (_pansub.getWidth()-_measurewidth2-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lel.getTop(),_measurewidth2,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lel3.setText(BA.ObjectToCharSequence(_leftmsg1));
_lel3.setTextSize((float) (_taphelp2));
_lel3.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lel3.getObject()),BA.ObjectToCharSequence(_lel3.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lel3,"0701");
// The green colour applies only when the label text is exactly this literal, whatever the
// translation returned.
if ((_lel3.getText()).equals("Aktiver Nutzer")) { 
_lel3.setTextColor(Common.Colors.RGB((int) (0),(int) (139),(int) (0)));};
// Final row height is the bottom of the second line plus 1% of the screen height.
_pansub.setHeight((int) (_lel2.getHeight()+_lel2.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The next row starts one 1% gap below this one: a row at 50 px with height 120 and a gap of 19 px
// moves _mytop to 189.
_mytop = (int) (_mytop+_pansub.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_chkitem._settop((int) (_pansub.getHeight()/(double)2-_chkitem._getheight()/(double)2));
// Separator lines above and below the row
_lbl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(Common.Colors.Black);
_add((android.view.View)(_lbl.getObject()),(int) (0),(int) (_pansub.getTop()-Common.DipToCurrent((int) (1))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
// The row is made 1 dip taller, so the bottom line added next sits just below the original
// content.
_pansub.setHeight((int) (_pansub.getHeight()+Common.DipToCurrent((int) (1))));
// Re-initializing the same wrapper creates a new view, so each separator and the colour bar are
// separate views.
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(Common.Colors.Black);
_add((android.view.View)(_lbl.getObject()),(int) (0),(int) (_pansub.getTop()+_pansub.getHeight()-Common.DipToCurrent((int) (1))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
// Colour bar of the user at the right edge
_number = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_lbl.Initialize(mostCurrent.activityBA,"");
_pansub.AddView((android.view.View)(_lbl.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_number),(int) (0),_number,_pansub.getHeight());
// The colour string is parsed as a double and then cast, e.g. "-16777216" becomes the int
// -16777216.
_lbl.setColor((int)(Double.parseDouble(_numbgcolor)));
// The tag is the list size before adding, which is this row's index.
_pansub.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_pansub.getObject()));
return "";
}
public static String  _panselected_click() throws Exception{
// With _actid at -1, _buildoptionpanel removes the overlay and returns.
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
public static String  _pansub_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// The row's tag becomes the selected index; tapping another row moves the overlay there.
_actid = (int) (BA.ObjectToNumber(_pan.getTag()));
_buildoptionpanel();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so _closeme starts false.
_closeme = Common.False;
return "";
}
/**
 * Rebuilds the list from the user object. It attaches a temporary 2% square panel so the canvas
 * can measure text, restarts _mytop at 3% of the screen height, and empties both the scroll panel
 * and _lstpanels so indices restart at 0 in step with _lstnamen. It paints one row per name, then
 * detaches the canvas and sets the scroll height to the final _mytop.
 */
public static String  _showitems() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panzeichneflaeche = null;
velveto.Verdienstplaner.clsuser _usercls = null;
int _i = 0;
int _size = 0;
java.lang.Object _unsname = null;
String _coperator = "";
String _aktuser = "";
_usercls = mostCurrent._global._getusercls(mostCurrent.activityBA);
_actuser = _usercls._getusername();
// Initialize empties the list before the current set of shown users is added.
mostCurrent._lstnamen.Initialize();
mostCurrent._lstnamen.AddAll(_usercls._getshowusers());
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Small helper panel whose canvas is used to measure text widths
_panzeichneflaeche = new anywheresoftware.b4a.objects.PanelWrapper();
_panzeichneflaeche.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panzeichneflaeche.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_panzeichneflaeche.getObject()));
_mytop = Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstpanels.Initialize();
_size = mostCurrent._lstnamen.getSize();
for (_i = 0; _i < _size; _i++) {
_unsname = mostCurrent._lstnamen.Get(_i);
_aktuser = "";
// The second line of a row reads either the imported or the created text.
if (_usercls._isuserimported(BA.ObjectToString(_unsname))) { 
_coperator = mostCurrent._text_imported;
 }else {
_coperator = mostCurrent._text_erstellt;
 };
// This suffix in brackets marks the standard user; its database "database" is the user "Default".
if ((_usercls._getstandarduser()).equals(BA.ObjectToString(_unsname)) || (_usercls._getstandarduser().equals("database") && BA.ObjectToString(_unsname).equals("Default"))) { 
_coperator = _coperator+" ("+mostCurrent._text_standard+")";
 };
// Only the row of the currently active user gets the active-user label.
if ((_usercls._getusername()).equals(BA.ObjectToString(_unsname))) { 
_aktuser = mostCurrent._text_aktiver_nutzer;};
// The colour number is passed as text and parsed back to an int in _paintpaneledit.
_paintpaneledit(BA.ObjectToString(_unsname),_aktuser,_coperator,_usercls._isvisibleuser(BA.ObjectToString(_unsname)),BA.NumberToString(_usercls._getbgcoloruser(BA.ObjectToString(_unsname))));
 }
;
// Dropping the canvas means any later text measuring outside this loop has no canvas to use.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(Common.Null);
_panzeichneflaeche.RemoveView();
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
}
