/*
 * Runs an Android screen for editing one user profile: its name, its shift-calendar background and
 * text colours, and, depending on the profile, options to copy an existing user, to make it the
 * standard user, to unlock an imported user, or to show its ID. onCreate waits through
 * WaitForLayout until the layout has a size, then afterFirstLayout builds the BA contexts and
 * raises the globals, activity_create and activity_resume events, which reach the static
 * underscore methods by name. The screen's state sits in static fields (_username, _tmpname,
 * _tmpbg, _tmpfore, _tmpcopy, _newuser, _mytop) that all handlers share. _paintnew rebuilds the
 * scroll panel from those fields after every change, with each _create helper stacking one section
 * at _mytop. _save validates the name, renames or adds the user, stores the colours, reopens the
 * database and closes the screen.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class uusersetting extends Activity implements B4AActivity{
	/**
	 * Holds the instance that is being created or is resumed. It is set in onCreate and onResume
	 * and cleared in onPause, so static handlers and queued runnables check it before touching
	 * views.
	 */
	public static uusersetting mostCurrent;
	/**
	 * Turns true once WaitForLayout has seen a nonzero width and called afterFirstLayout; every
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Name of the profile being edited. An empty value selects the new-user path in _initializeme,
     * and "Default" maps to the database file database.db.
     */
    public static String _username = "";
    public static String _actname = "";
    public static String _text_standard_name = "";
    public static String _text_titel = "";
    public static String _text_name = "";
    public static String _text_schichtkalender_farben = "";
    public static String _text_farbe_schrift = "";
    public static String _text_farbe_hintergrund = "";
    public static String _text_color_bg = "";
    public static String _text_color_fore = "";
    public static String _text_create_header = "";
    public static String _text_nutzer_kopieren = "";
    public static String _text_fehler_name = "";
    public static String _text_fehler_default = "";
    public static String _text_standard_user_header = "";
    public static String _text_standard_user = "";
    public static String _text_develop_schalte_frei = "";
    public static String _text_id_explain = "";
    public static String _text_id_input_explain = "";
    public static String _text_user_id = "";
    public static String _text_freigeschaltet = "";
    public static String _text_fehlereingabe = "";
    public static String _text_cancel = "";
    public static String _text_ok = "";
    /**
     * Layout metrics filled by _initvar: _cdelta is the gap inside a section, _heighttext and
     * _heightfield are row heights, _abstandelements is the gap between sections, and _mytop is
     * the running y position where the next view goes.
     */
    public static int _cdelta = 0;
    public static int _heighttext = 0;
    public static int _heightfield = 0;
    public static int _abstandelements = 0;
    public static int _mytop = 0;
    /**
     * Colours picked in this session. _initializeme loads them from the profile, and only _save
     * writes them back.
     */
    public static int _tmpbg = 0;
    public static int _tmpfore = 0;
    public static String _tmpname = "";
    public static String _userid = "";
    /**
     * Mirrors the copy checkbox so that _paintnew can redraw it checked and add the user dropdown.
     */
    public static boolean _tmpcopy = false;
    /**
     * Set by _initializeme when _username is empty. It decides which sections _paintnew draws and
     * whether _save adds a user.
     */
    public static boolean _newuser = false;
    
@Override

	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
        // processBA is static and is built once per process. Later instances reuse it and instead
        // finish a previous instance that is still alive, so one copy of the screen remains.
        if (processBA == null) {
		processBA = new BA(getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.uusersetting");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (uusersetting).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws. includeTitle is a
		// false constant, so the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Clears the shared activity BA until afterFirstLayout creates the one for this instance,
		// so nothing reaches the BA of an older instance in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted only when startFromActivity returns true; wl is handed to that
        // call as well.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Guards against a second run after afterFirstLayout has already happened, for example
			// from a duplicate post.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps the size that PerX and PerY
			// calculations rely on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters here. Globals must exist before activity_create uses them, and
	 * activity_resume follows only if this instance is still current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.uusersetting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.uusersetting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (uusersetting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the screen or start another one; if a different instance
		// became current meanwhile, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (uusersetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is found by reflection. It makes
        // onCreateOptionsMenu run again with items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * The list is created lazily; with no items, onCreateOptionsMenu returns false and no menu is
	 * shown.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when a handler
            // for activity_actionbarhomeclick exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);    
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that "<name>_click" matches the
			// lower-case handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home item.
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
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return uusersetting.class;
	}
	/**
	 * These cache the subExists lookups; they stay null until the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and its handler runs from a posted
			// runnable instead of inside onKeyDown.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// For other keys, and for Back below API 18, the handler result decides whether
				// the system also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * When the handler returns true or returns nothing (null), the key is consumed. A false on
		 * Back finishes the activity; a false on any other key passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: null or true consumes the key, and false lets the system
			// handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the intent means a later getIntent() returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised for a
        // screen that was never created.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (uusersetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is remembered only when it pauses without finishing, so the next onCreate
        // can finish it.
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
        // Restores the current instance that onPause cleared.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume means activity_resume runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Skips the resume when another instance has become current, or when this one paused
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (uusersetting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes go to the hook; the intent data goes only to
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event runs _globals, which resets every per-screen static and wrapper each time
	 * afterFirstLayout runs.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, 
      String[] permissions, int[] grantResults) {
      for (int i = 0;i < permissions.length;i++) {
    	  // grantResults value 0 is PackageManager.PERMISSION_GRANTED, so each permission is
    	  // reported with a true or false flag.
    	  Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
      }
        
  }

/**
 * Looks up the main class from the package name by reflection and runs its
 * initializeProcessGlobals; any failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Per-instance references. _globals creates the view and helper wrappers, and the module
 * references are filled from outside this class.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.Verdienstplaner.clsuser _user = null;
public velveto.Verdienstplaner.clsinterface _txtname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolbackground = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolforecolor = null;
public velveto.Verdienstplaner.clsinterface _chkcopy = null;
public velveto.Verdienstplaner.clsinterface _chkcopyuser = null;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public velveto.Verdienstplaner.clsinterface _isstandarduser = null;
public velveto.Verdienstplaner.clsinterface _chkfree = null;
public velveto.Verdienstplaner.clsinterface _butcode = null;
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
 * The call order matters. _initvar sets the metrics, _loadstrings loads the texts, _initializeme
 * reads the profile and builds the frame, and _paintnew then draws the sections, which need both
 * the texts and the colours.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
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
 * Repeats the global initialisation check, so a resume with uninitialised globals initialises them
 * again.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Puts every section view on the scroll view's inner panel at absolute pixel positions. _cs is
 * typed Object so both raw views and wrapper objects fit.
 */
public static String  _add(Object _cs,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_cs),_l,_t,_w,_h);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butcode_changed() throws Exception{
// the imported user is unlocked when the entered code matches its ID
if ((mostCurrent._butcode._gettext()).equals(_userid)) { 
mostCurrent._user._importeduserremove(_username);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_freigeschaltet),false);
// After the import mark is removed, safe mode is rechecked and mnumain's _do_close flag is set
// before this screen finishes.
mostCurrent._global._checksafemode(mostCurrent.activityBA);
mostCurrent._mnumain._do_close = true;
mostCurrent._activity.Finish();
 }else {
// On a wrong code a long toast appears and the screen stays open, so the user can try again.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_fehlereingabe),true);
 };
return "";
}
/**
 * Opens a colour dialog preset to _tmpbg. When the user confirms, the new colour is kept and the
 * screen is repainted so the button shows it.
 */
public static String  _butcolbackground_click() throws Exception{
InputDialog.ColorDialog _cd = null;
_cd = new InputDialog.ColorDialog();
_cd.setRGB(_tmpbg);
_cd.Show(_text_color_bg,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
// -1 is the positive dialog response
if (_cd.getResponse()==-1) { 
_tmpbg = _cd.getRGB();
_paintnew();
 };
// Set whatever the dialog returned, including on cancel.
mostCurrent._main._do_refresh = true;
return "";
}
/**
 * Same flow as the background button, but for _tmpfore.
 */
public static String  _butcolforecolor_click() throws Exception{
InputDialog.ColorDialog _cd = null;
_cd = new InputDialog.ColorDialog();
_cd.setRGB(_tmpfore);
_cd.Show(_text_color_fore,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
// -1 is the positive dialog response
if (_cd.getResponse()==-1) { 
_tmpfore = _cd.getRGB();
_paintnew();
 };
mostCurrent._main._do_refresh = true;
return "";
}
public static String  _buthelp_click() throws Exception{
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Repainting adds or removes the dropdown for choosing which user to copy.
 */
public static String  _chkcopy_changed(velveto.Verdienstplaner.clsinterface _c) throws Exception{
_tmpcopy = _c._getchecked();
_paintnew();
return "";
}
/**
 * Runs the same unlock steps as a correct code in _butcode_changed, whatever the checkbox's new
 * state.
 */
public static String  _chkfree_changed(velveto.Verdienstplaner.clsinterface _c) throws Exception{
mostCurrent._user._importeduserremove(_username);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_freigeschaltet),false);
mostCurrent._global._checksafemode(mostCurrent.activityBA);
mostCurrent._mnumain._do_close = true;
mostCurrent._activity.Finish();
return "";
}
/**
 * Draws a header and two rows, each with a colour button at 80% of the width and a label tied to
 * it. A black panel 1 dip larger on every side sits behind each button as a frame. For example, a
 * button at 200,50 sized 60x40 gets a panel at 199,49 sized 62x42.
 */
public static String  _createcolors() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
velveto.Verdienstplaner.clsinterface _cs2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_cs2 = new velveto.Verdienstplaner.clsinterface();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue(_text_schichtkalender_farben);
_mytop = (int) (_cs._gettop()+_cs._getheight()+_cdelta);
mostCurrent._butcolbackground.Initialize(mostCurrent.activityBA,"butColBackground");
// The button is 15% of the width times TabletRatio, which is parsed from a string. On a 1080 px
// wide screen that is 162 px, and with a ratio of "1.5" it becomes 243 px.
_add((android.view.View)(mostCurrent._butcolbackground.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),_heighttext);
mostCurrent._butcolbackground.setColor(_tmpbg);
// black frame behind the colour button
_pan.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_pan.getObject()),(int) (mostCurrent._butcolbackground.getLeft()-Common.DipToCurrent((int) (1))),(int) (mostCurrent._butcolbackground.getTop()-Common.DipToCurrent((int) (1))),(int) (mostCurrent._butcolbackground.getWidth()+Common.DipToCurrent((int) (2))),(int) (mostCurrent._butcolbackground.getHeight()+Common.DipToCurrent((int) (2))));
_pan.setColor(Colors.Black);
// Sending the panel to the back leaves only its 1 dip border visible around the button.
_pan.SendToBack();
_cs2._initialize(mostCurrent.activityBA,"","");
_add(_cs2._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_heighttext);
_cs2._setlabelobject(mostCurrent._butcolbackground.getObject());
_cs2._settext(_text_farbe_hintergrund);
_mytop = (int) (_cs2._gettop()+_cs2._getheight()+_cdelta);
mostCurrent._butcolforecolor.Initialize(mostCurrent.activityBA,"butColForecolor");
_add((android.view.View)(mostCurrent._butcolforecolor.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),_heighttext);
mostCurrent._butcolforecolor.setColor(_tmpfore);
// The same PanelWrapper is initialised again for the second frame; the first panel stays in the
// view tree.
_pan.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_pan.getObject()),(int) (mostCurrent._butcolforecolor.getLeft()-Common.DipToCurrent((int) (1))),(int) (mostCurrent._butcolforecolor.getTop()-Common.DipToCurrent((int) (1))),(int) (mostCurrent._butcolforecolor.getWidth()+Common.DipToCurrent((int) (2))),(int) (mostCurrent._butcolforecolor.getHeight()+Common.DipToCurrent((int) (2))));
_pan.setColor(Colors.Black);
_pan.SendToBack();
_cs2._initialize(mostCurrent.activityBA,"","");
// This label is 5% of the screen height tall, unlike the first one, which uses _heighttext.
_add(_cs2._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_cs2._setlabelobject(mostCurrent._butcolforecolor.getObject());
_cs2._settext(_text_farbe_schrift);
_mytop = (int) (_cs2._gettop()+_cs2._getheight()+_abstandelements);
// Stretches the header down to the bottom of the second label plus _cdelta, so it spans both rows.
_cs._setheight((int) (_cs2._gettop()+_cs2._getheight()-_cs._gettop()+_cdelta));
return "";
}
/**
 * Builds the section shown only for a new user. Users not marked as imported are gathered into
 * _temp, and the copy checkbox is added; when it is checked, a dropdown of _temp follows,
 * preselecting its first entry.
 */
public static String  _createcreatesetting() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
velveto.Verdienstplaner.clsinterface _cs2 = null;
BA.IterableList _availableusers = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
Object _entry = null;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_cs2 = new velveto.Verdienstplaner.clsinterface();
_temp = new anywheresoftware.b4a.objects.collections.List();
_availableusers = mostCurrent._user._getshowusers();
_temp.Initialize();
// only users that are not imported can be copied
{
final int step7 = 1;
final int limit7 = (int) (_availableusers.getSize()-1);
// The loop counts from 0 to size-1 in steps of 1, so an empty user list skips it.
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_entry = _availableusers.Get(_i);
if (mostCurrent._user._isuserimported(BA.ObjectToString(_entry))==false) { 
_temp.Add(_entry);
 };
 }
};
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue(_text_create_header);
_mytop = (int) (_cs._getheight()+_cs._gettop()+_cdelta);
mostCurrent._chkcopy._initialize(mostCurrent.activityBA,_actname,"chkCopy");
_add(mostCurrent._chkcopy._createcheckbox().getObject(),Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkcopy._setchecked(_tmpcopy);
_cs2._initialize(mostCurrent.activityBA,"","");
_add(_cs2._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_cs2._setlabelobject(mostCurrent._chkcopy);
_cs2._settext(_text_nutzer_kopieren);
_mytop = (int) (_cs2._gettop()+_cs2._getheight()+_abstandelements);
// This reads the checkbox just restored from _tmpcopy, so the dropdown follows the state saved
// before the repaint.
if (mostCurrent._chkcopy._getchecked()) { 
mostCurrent._chkcopyuser._initialize(mostCurrent.activityBA,_actname,"chkCopyUser");
_add(mostCurrent._chkcopyuser._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The dropdown is anchored to the scroll view and starts with the first entry of _temp.
mostCurrent._chkcopyuser._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),_temp,BA.ObjectToString(_temp.Get((int) (0))),"");
_mytop = (int) (mostCurrent._chkcopyuser._gettop()+mostCurrent._chkcopyuser._getheight()+_abstandelements);
_cs._setheight((int) (mostCurrent._chkcopyuser._gettop()+mostCurrent._chkcopyuser._getheight()-_cs._gettop()+_cdelta));
 }else {
_cs._setheight((int) (_cs2._gettop()+_cs2._getheight()-_cs._gettop()+_cdelta));
 };
return "";
}
/**
 * Adds a header titled "Develop" and an unchecked checkbox; checking it raises chkFree_Changed.
 */
public static String  _createdevelop() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue("Develop");
_mytop = (int) (_cs._getheight()+_cs._gettop()+_cdelta);
mostCurrent._chkfree._initialize(mostCurrent.activityBA,_actname,"chkFree");
_add(mostCurrent._chkfree._createcheckbox().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkfree._settext(_text_develop_schalte_frei);
mostCurrent._chkfree._setchecked(false);
_mytop = (int) (mostCurrent._chkfree._gettop()+mostCurrent._chkfree._getheight()+_abstandelements);
_cs._setheight((int) (mostCurrent._chkfree._gettop()-_cs._gettop()+mostCurrent._chkfree._getheight()+_cdelta));
return "";
}
public static String  _createentryid() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue(_text_user_id);
_mytop = (int) (_cs._getheight()+_cs._gettop()+_cdelta);
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setText(BA.ObjectToCharSequence(_text_id_input_explain));
_lbl.setTextSize(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl,"0002");
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_mytop = (int) (_lbl.getTop()+_lbl.getHeight()+_cdelta);
mostCurrent._butcode._initialize(mostCurrent.activityBA,_actname,"butCode");
_add(mostCurrent._butcode._createvaluefield().getObject(),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._butcode._setdialogtext(_text_user_id);
mostCurrent._butcode._setmode(mostCurrent._butcode._mode_codenumber);
_mytop = (int) (mostCurrent._butcode._gettop()+mostCurrent._butcode._getheight()+_abstandelements);
_cs._setheight((int) (_mytop-_cs._gettop()+_cdelta));
return "";
}
/**
 * Adds a header and a text field inset 5% on each side, so on a 1080 px screen the field starts at
 * 54 and is 972 wide. The header is then extended to cover the field, and _mytop moves past it
 * plus _abstandelements.
 */
public static String  _createfieldname(velveto.Verdienstplaner.clsinterface _cs,String _headline,String _defaultvalue,String _dialogtext,String _tag,boolean _numeric) throws Exception{
velveto.Verdienstplaner.clsinterface _csheader = null;
int _maxwidth = 0;
int _h = 0;
_csheader = new velveto.Verdienstplaner.clsinterface();
_csheader._initialize(mostCurrent.activityBA,"","");
_maxwidth = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_add(_csheader._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_csheader._setvalue(_headline);
_mytop = (int) (_csheader._gettop()+_csheader._getheight()+_cdelta);
// The tag "txtName" matches _txtname_changed, just as the other tags used here match their
// _changed handlers.
_cs._initialize(mostCurrent.activityBA,_actname,_tag);
_add(_cs._createvaluefield().getObject(),_maxwidth,_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_maxwidth*2,_heighttext);
_cs._setdialogtext(_dialogtext);
_cs._setmode(_cs._mode_textfield);
_cs._setvalue(_defaultvalue);
_h = (int) (_cs._gettop()+_cs._getheight());
_csheader._setheight((int) (_h-_csheader._gettop()+_cdelta));
_mytop = (int) (_abstandelements+_h);
return "";
}
/**
 * Shows a header, an explanation label sized to fit its text, and a label holding _userid.
 */
public static String  _createshowid() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue(_text_user_id);
_mytop = (int) (_cs._getheight()+_cs._gettop()+_cdelta);
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setText(BA.ObjectToCharSequence(_text_id_explain));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl,"0002");
_lbl.setTextSize(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"));
// Measuring the wrapped text height lets the ID label start right below the explanation, however
// many lines it takes.
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_mytop = (int) (_lbl.getTop()+_lbl.getHeight()+_cdelta);
// The wrapper is initialised again for a second label, and the first label stays on the panel.
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setText(BA.ObjectToCharSequence(_userid));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl,"0002");
_lbl.setTextSize(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"));
_mytop = (int) (_lbl.getTop()+_lbl.getHeight()+_abstandelements);
_cs._setheight((int) (_mytop-_cs._gettop()+_cdelta));
return "";
}
/**
 * The checkbox starts checked when this profile is the standard user. The stored name "database"
 * is turned into "Default" first, so it can be compared with _username.
 */
public static String  _createstandarduser() throws Exception{
velveto.Verdienstplaner.clsinterface _cs = null;
String _actstandarduser = "";
boolean _thisisstandarduser = false;
_cs = new velveto.Verdienstplaner.clsinterface();
_cs._initialize(mostCurrent.activityBA,"","");
_actstandarduser = mostCurrent._user._getstandarduser();
// the default user is stored as "database"
if ((_actstandarduser).equals("database")) { 
_actstandarduser = "Default";};
if ((_actstandarduser).equals(_username)) { 
_thisisstandarduser = true;}
else {
_thisisstandarduser = false;};
_add(_cs._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_cs._setvalue(_text_standard_user_header);
_mytop = (int) (_cs._getheight()+_cs._gettop()+_cdelta);
mostCurrent._isstandarduser._initialize(mostCurrent.activityBA,_actname,"IsStandardUser");
_add(mostCurrent._isstandarduser._createcheckbox().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._isstandarduser._settext(_text_standard_user);
mostCurrent._isstandarduser._setchecked(_thisisstandarduser);
_mytop = (int) (mostCurrent._isstandarduser._gettop()+mostCurrent._isstandarduser._getheight()+_abstandelements);
_cs._setheight((int) (mostCurrent._isstandarduser._gettop()-_cs._gettop()+mostCurrent._isstandarduser._getheight()+_cdelta));
return "";
}
/**
 * Resets every per-screen static and creates fresh wrappers. _username is not touched here; only
 * _process_globals resets it.
 */
public static String  _globals() throws Exception{
_actname = "uUserSetting";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._user = new velveto.Verdienstplaner.clsuser();
mostCurrent._txtname = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butcolbackground = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcolforecolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkcopy = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkcopyuser = new velveto.Verdienstplaner.clsinterface();
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._isstandarduser = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkfree = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butcode = new velveto.Verdienstplaner.clsinterface();
_text_standard_name = "";
_text_titel = "";
_text_name = "";
_text_schichtkalender_farben = "";
_text_farbe_schrift = "";
_text_farbe_hintergrund = "";
_text_color_bg = "";
_text_color_fore = "";
_text_create_header = "";
_text_nutzer_kopieren = "";
_text_fehler_name = "";
_text_fehler_default = "";
_text_standard_user_header = "";
_text_standard_user = "";
_text_develop_schalte_frei = "";
_text_id_explain = "";
_text_id_input_explain = "";
_text_user_id = "";
_text_freigeschaltet = "";
_text_fehlereingabe = "";
_text_cancel = "";
_text_ok = "";
_cdelta = 0;
_heighttext = 0;
_heightfield = 0;
_abstandelements = 0;
_mytop = 0;
_tmpbg = 0;
_tmpfore = 0;
_tmpname = "";
_userid = "";
_tmpcopy = false;
_newuser = false;
return "";
}
/**
 * Reads the user store, fills _tmpname, _newuser, _userid and the colours, then builds the top
 * panel, a touch panel, the background and the scroll view that _paintnew fills.
 */
public static String  _initializeme() throws Exception{
String _thisdb = "";
anywheresoftware.b4a.objects.PanelWrapper _pantouch = null;
mostCurrent._user = mostCurrent._global._getusercls(mostCurrent.activityBA);
_tmpname = _username;
// an empty user name means a new user is being created
if ((_tmpname).equals("")) { 
_tmpname = _text_standard_name;
_newuser = true;
 };
// Only an existing profile has a database ID. Its file name is the user name plus ".db", so "Work"
// becomes Work.db and "Default" becomes database.db.
if ((_username).equals("") == false) { 
_thisdb = _username;
if ((_thisdb).equals("Default")) { 
_thisdb = "database";};
_thisdb = _thisdb+".db";
// For an ID such as 1234567890ABCDEF, the next step keeps 90ABCDEF.
_userid = mostCurrent._user._getdatabaseid(_thisdb);
// the shown ID is the last 8 characters of the database ID
_userid = _userid.substring((int) (_userid.length()-8),_userid.length());
 };
// The colours are looked up by _tmpname; for a new user that is the replacement name.
_tmpbg = mostCurrent._user._getbgcoloruser(_tmpname);
_tmpfore = mostCurrent._user._getforecoloruser(_tmpname);
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
// The later views are placed at _pantop._getheight(), so the top panel is configured before they
// are added.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,false,false,true,true);
_pantouch = new anywheresoftware.b4a.objects.PanelWrapper();
_pantouch.Initialize(mostCurrent.activityBA,"");
// A panel the size of the whole screen, placed under the top panel and tinted grey when
// _showpangray is true.
mostCurrent._activity.AddView((android.view.View)(_pantouch.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pantouch.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// The scroll view is initialised again here with 10% of the height and fills the screen below the
// top panel.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
return "";
}
/**
 * Example: on a 1920 px tall screen PerYToCurrent(1) gives 19, and with TabletRatio "1.5" _cdelta
 * is 28, because the int cast cuts 28.5. _heightfield copies _heighttext.
 */
public static String  _initvar() throws Exception{
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
_mytop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heightfield = _heighttext;
return "";
}
/**
 * Makes this profile the standard user and sets the box back to checked, so unchecking cannot
 * clear the setting; the main menu is flagged to refresh.
 */
public static String  _isstandarduser_changed(velveto.Verdienstplaner.clsinterface _c) throws Exception{
mostCurrent._user._setstandarduser(_username);
mostCurrent._mnumain._do_refresh = true;
_c._setchecked(true);
return "";
}
/**
 * Most texts come from the "uUserSetting" section and OK and cancel from "Setting".
 * _text_standard_name is the replacement name that a new user sees and that _save rejects.
 */
public static String  _loadstrings() throws Exception{
_text_standard_name = mostCurrent._global._text_replacement_name;
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_TITEL");
_text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_NAME");
_text_schichtkalender_farben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_SCHICHTKALENDER_FARBEN");
_text_farbe_schrift = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FARBE_SCHRIFT");
_text_farbe_hintergrund = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FARBE_HINTERGRUND");
_text_color_bg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_COLOR_BG");
_text_color_fore = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_COLOR_FORE");
_text_create_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_CREATE_HEADER");
_text_nutzer_kopieren = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_NUTZER_KOPIEREN");
_text_fehler_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLER_NAME");
_text_fehler_default = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLER_DEFAULT");
_text_standard_user_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_STANDARD_USER_HEADER");
_text_standard_user = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_STANDARD_USER");
_text_develop_schalte_frei = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_DEVELOP_SCHALTE_FREI");
_text_id_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_ID_EXPLAIN");
_text_id_input_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_ID_INPUT_EXPLAIN");
_text_user_id = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_USER_ID");
_text_freigeschaltet = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FREIGESCHALTET");
_text_fehlereingabe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLEREINGABE");
_text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
_text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
return "";
}
/**
 * Clears the panel and restarts at top 0. Name and colours are always drawn; the create section
 * only for a new user; standard user and ID only for an existing profile not marked as imported;
 * develop only for an imported one when _dbdevelop is set.
 */
public static String  _paintnew() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
// _tmpname is kept current by _txtname_changed, so a typed name survives the repaints that colour
// and checkbox changes trigger.
_createfieldname(mostCurrent._txtname,_text_name,_tmpname,_text_name,"txtName",false);
_createcolors();
if (_newuser) { 
_createcreatesetting();
 };
if (_newuser==false && mostCurrent._user._isuserimported(_username)==false) { 
_createstandarduser();
 };
if (mostCurrent._global._dbdevelop && _newuser==false && mostCurrent._user._isuserimported(_username)) { 
_createdevelop();
 };
if (mostCurrent._user._isuserimported(_username)==false && _newuser==false) { 
_createshowid();
 };
if (mostCurrent._user._isuserimported(_username) && _newuser==false) { 
 };
// Setting the panel height to the final _mytop lets the scroll view cover exactly the stacked
// content.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _process_globals() throws Exception{
_username = "";
return "";
}
/**
 * Returns true when the profile was saved and the screen finished, and false when validation
 * stopped it; in that case the OK button of the top panel is reset.
 */
public static boolean  _save() throws Exception{
boolean _result = false;
boolean _restore = false;
String _oldusername = "";
String _standarduser = "";
// A name that fails _checkname saves nothing.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),false)==false) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 // an emptied field is no name either, like the replacement name it shows for a new user
 }else if((mostCurrent._txtname._gettext()).equals(_text_standard_name) || (mostCurrent._txtname._gettext()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_name),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
 }else {
// A rename only happens for an existing profile whose name changed. Only "Default" and "default"
// are refused; other casings such as "DEFAULT" pass this check.
if (_newuser==false && (_username).equals(mostCurrent._txtname._gettext()) == false) { 
// "Default" is reserved for the standard database
if ((mostCurrent._txtname._gettext()).equals("Default") || (mostCurrent._txtname._gettext()).equals("default")) { 
Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_default),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
// Returns false, because _result is still false at this point.
if (true) return _result;
 };
// The standard user is read before the rename: afterwards its old name is no longer in the list.
_standarduser = mostCurrent._user._getstandarduser();
mostCurrent._user._renameuser(_username,mostCurrent._txtname._gettext());
if ((_username).equals(_standarduser)) { 
// When the renamed profile was the standard user, the standard setting moves to the new name.
mostCurrent._user._setstandarduser(mostCurrent._txtname._gettext());};
mostCurrent._mnumain._do_refresh = true;
 };
// A new user is either added empty, or copied by switching the active user to the one picked in
// the dropdown, adding with the copy flag, and then switching back.
if (_newuser) { 
_restore = _tmpcopy;
_oldusername = mostCurrent._user._getusername();
if (_restore==false) { 
mostCurrent._user._adduser(mostCurrent._txtname._gettext(),false);
 }else {
// switch to the chosen user temporarily to copy its data
if ((mostCurrent._user._getusername()).equals(mostCurrent._chkcopyuser._gettext()) == false) { 
mostCurrent._user._setusername(mostCurrent._chkcopyuser._gettext());
_result = true;
 };
mostCurrent._user._adduser(mostCurrent._txtname._gettext(),true);
if (_result==true) { 
mostCurrent._user._setusername(_oldusername);};
 };
 };
// The user store is closed and initialised again with processBA before the colours are written,
// and the database and globals are reloaded before the screen finishes.
mostCurrent._user._close();
mostCurrent._user._initialize(processBA);
// Colours are stored under the name in the field, which is the new or renamed name.
mostCurrent._user._setbgcoloruser(mostCurrent._txtname._gettext(),_tmpbg);
mostCurrent._user._setforecoloruser(mostCurrent._txtname._gettext(),_tmpfore);
mostCurrent._global._mysql._reopendatabase();
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._activity.Finish();
_result = true;
 };
return _result;
}
/**
 * Keeps _tmpname in step with the field, so _paintnew redraws the typed name rather than the
 * stored one.
 */
public static String  _txtname_changed() throws Exception{
_tmpname = mostCurrent._txtname._gettext();
return "";
}
}
