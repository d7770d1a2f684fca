/*
 * Runs one screen of the app in one of two modes, chosen by the global view mode: holiday pay,
 * Christmas pay and bonus, each with a checkbox, a month and an amount, or the commute settings,
 * by car or by public transport. The lifecycle methods build a per-process BA and wait for the
 * first layout pass. afterFirstLayout then creates the per-activity BA and raises "globals",
 * "activity_create" and "activity_resume", which reach the static underscore subs below by name.
 * The static subs share the current instance through mostCurrent and a vertical cursor, _mytop,
 * that each painting step moves down. Special payments are written to the database only by the OK
 * button in _save. Commute values are written on each change by the *_changed_sender handlers.
 */
package velveto.Verdienstplaner;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the B4A runtime can add menu items and raise events here. Most state
 * is static, so it outlives one instance and is handed from a paused instance to the next.
 */
public class osonderzahlungen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach every view,
	 * helper module and the activity BA through it.
	 */
	public static osonderzahlungen mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout, so the setup in
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until "activity_create" has been raised once in this process. It is passed to that
	 * event as the first-time flag and gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept after that. It carries hooks, sub
	 * lookups and event raising for every instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, bound to this activity's layout and created only in afterFirstLayout. Until
	 * then it is null, which onResume uses to tell a fresh create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, kept so the next onCreate
     * can finish it. Being weak, it does not keep that activity in memory by itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * A first create in the process builds processBA. A later create finishes a leftover paused
     * instance. Both then attach a BALayout as content and schedule WaitForLayout, because sizes
     * are not known until the first layout pass.
     */
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.osonderzahlungen");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the BALayout scale, for example 2.0 on a screen with
	        // twice the baseline density, so later size conversions use it.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
		    // Only an instance other than this one is finished, so a recreated activity never
		    // finishes itself.
		    Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (osonderzahlungen).");
                p.finish();
            }
        }
        // The hook runs before requestWindowFeature, and Android requires window features to be
        // requested before setContentView is called.
        processBA.runHook("oncreate", this, null);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);  
		
        mostCurrent = this;
		// Clears the shared activity BA so nothing is routed to an old instance's BA until
		// afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to StarterHelper.startFromActivity, and only when that call returns true is it
        // posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its size and starts the activity
	 * setup. It does nothing once the first layout is done or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable posts
			// itself again and retries 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params keeps the BALayout at that size for
			// all later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: create the activity BA, publish it to the process BA, wrap the activity,
	 * run globals, then raise create and resume. The create handler needs the wrapper and the
	 * freshly reset globals.
	 */
	private void afterFirstLayout() {
        // Returns if another instance became current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.osonderzahlungen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE with all objects, and
        // then the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.osonderzahlungen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals first, through main, then this screen's "globals" event, which is
        // _globals and resets every view field before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (osonderzahlungen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so every later create in this process passes
		// false.
		isFirst = false;
		// activity_create may have moved mostCurrent to another instance, and resume is then left
		// to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (osonderzahlungen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection so items added during
        // create appear. A failure is only printed.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * Builds the Android menu from menuItems unless the hook handles it. Returns false when no
     * item was ever added, so no menu is shown, and true otherwise.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when the program has
            // an activity_actionbarhomeclick sub. Any failure is printed and menu building
            // continues.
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
                    // With addToBar set, the item is asked to show in the action bar through
                    // setShowAsAction with flag 1. Reflection keeps this off API levels below 11.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with the runtime's culture, matching the all-lowercase
            // event strings used in this file. For example an event name "mnuSave" raises
            // "mnusave_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The one id compared here raises activity_actionbarhomeclick and consumes the selection.
        // Every other item goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
          return super.onOptionsItemSelected(item); 
    }
/**
 * The hook can change the menu, but its result is ignored and true is always returned, so the menu
 * is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks after the superclass call.
  */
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
       // The event is raised only when the program defines the sub, and it carries the new focus
       // state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the menu item's title as sender and always reports the click
	 * as handled.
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
     * Returns the activity class, for callers that need it as an object.
     */
    public static Class<?> getObject() {
		return osonderzahlungen.class;
	}
    /**
     * Three-state caches: null means the sub lookup has not run yet, so each one is queried once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The hook may consume the key first. With an activity_keypress sub, Back on API 18 and above
	 * is posted to the handler and reported as consumed at once. Other keys are decided now.
	 * Anything not consumed goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
    /**
     * Runs the keypress decision either later from the handler, with kc, or directly with a given
     * key code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity and still consumes it. A false result on any other key returns
         * false, so the caller falls back to the default handling.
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
	 * Same pattern as onKeyDown for activity_keyup, with no special case for Back. A true or null
	 * result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event)  {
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
	/**
	 * setIntent makes later getIntent calls return the new intent before the hook sees it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing beyond the superclass when afterFirstLayout never ran, because _activity is
     * still null. Otherwise it closes message boxes, raises activity_pause with whether the
     * activity is finishing, and marks the process paused.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (osonderzahlungen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point the static subs have no current instance until the next onResume or
        // onCreate.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance is being destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * On the resume that follows a create, activityBA is still null and afterFirstLayout raises
     * activity_resume itself. Later resumes post a ResumeMessage instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still current
     * when the message runs, so a resume is not raised after a pause.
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
            BA.LogInfo("** Activity (osonderzahlungen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * The process BA gets the full result first. The hook receives only the request and result
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	/**
	 * Raises one activity_permissionresult event per permission, paired with whether it was
	 * granted. A grant result of 0 is PackageManager.PERMISSION_GRANTED. The two arrays are read
	 * by the same index, so they must be the same length.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
		
	}

	/**
	 * Calls the static initializeProcessGlobals of the package's "main" class through reflection.
	 * Any failure, such as a missing class or method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used as the translation section for this screen's texts and as the event target name for the
 * fields that raise events.
 */
public static String _actname = "";
/**
 * Translated texts filled in by _loadstrings. The three payment titles also serve as checkbox tags
 * for chkBox_Changed.
 */
public static String _text_urlaubsgeld = "";
public static String _text_weihnachtsgeld = "";
public static String _text_prämie = "";
public static String _text_titel = "";
public static String _text_aktiv = "";
public static String _text_januar = "";
public static String _text_titel_arbeitsweg = "";
public static String _text_opt_pkw = "";
public static String _text_opt_offentlich = "";
public static String _text_grundlegendes = "";
public static String _text_gefahrene_km = "";
public static String _text_fahrzeit = "";
public static String _text_durchschnittsverbrauch = "";
public static String _text_erweitert = "";
public static String _text_stauzeit = "";
public static String _text_preis_monatskarte = "";
/**
 * Vertical cursor in pixels inside the current panel. Each painting step places views at it and
 * then moves it below them.
 */
public static int _mytop = 0;
/**
 * Parsed TabletRatio from the layout module, used to scale header heights and vertical gaps.
 */
public static float _tbratio = 0f;
public static int _ydelta = 0;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public static int _heighttext = 0;
/**
 * Horizontal anchor. It is 5% of the width in the payment mode, as the dropdown's left edge, and
 * 95% in the commute mode, as the right edge that value fields are aligned to.
 */
public static int _left = 0;
public static int _abstandelements = 0;
/**
 * Small vertical gap of 1% of the screen height times TabletRatio, placed between rows of the
 * commute fields.
 */
public static int _cdelta = 0;
/**
 * Dropdown, amount field and checkbox for each of the three payments. They are built by
 * _createfield and read by _save.
 */
public velveto.Verdienstplaner.clsinterface _spiurlaub = null;
public velveto.Verdienstplaner.clsinterface _txturlaub = null;
public velveto.Verdienstplaner.clsinterface _spiweihnacht = null;
public velveto.Verdienstplaner.clsinterface _txtweihnacht = null;
public velveto.Verdienstplaner.clsinterface _spipramie = null;
public velveto.Verdienstplaner.clsinterface _txtpramie = null;
public velveto.Verdienstplaner.clsinterface _chkpramie = null;
public velveto.Verdienstplaner.clsinterface _chkweihnacht = null;
public velveto.Verdienstplaner.clsinterface _chkurlaub = null;
/**
 * Touch state for the swipe gesture: whether a touch is active and where it started.
 */
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
/**
 * Switch bar that picks car or public transport in the commute mode.
 */
public velveto.Verdienstplaner.clsswitchbar _c = null;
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
 * Global data is initialized first if it is not yet ready. Strings are loaded before _initializeme
 * because painting uses the translated titles.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_loadstrings();
_initializeme();
return "";
}
/**
 * Repeats the global data check on every resume, so the data is initialized again whenever it is
 * found uninitialized.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Down records the start point. Move finishes the activity when the finger has gone far enough
 * left. Up clears the recorded state.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _noswipe = false;
int _swipedelta = 0;
_noswipe = anywheresoftware.b4a.keywords.Common.False;
// Threshold is half the screen width, for example 540 px on a 1080 px wide screen.
_swipedelta = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// switchObjectToInt maps the action to 0, 1 or 2 by its position in this list. Any other action
// gives -1 and matches no case.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE,mostCurrent._activity.ACTION_UP)) {
case 0: {
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break; }
case 1: {
// A move with no recorded down, for example after an up cleared the state, is ignored.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// A swipe to the left over more than half the screen width closes the activity
if ((double)(mostCurrent._swipe.StartX-_x)>_swipedelta) { 
mostCurrent._activity.Finish();
if (true) return "";};
 break; }
case 2: {
_noswipe = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (_noswipe==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = 0;
mostCurrent._swipe.StartY = 0;
 };
return "";
}
/**
 * Places a view at absolute pixel coordinates inside the scroll view's inner panel, so views
 * scroll with the content.
 */
public static String  _add(Object _obj,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_obj),_left,_top,_width,_height);
return "";
}
/**
 * Leaves without writing anything. Only the OK path saves.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * _save also finishes the activity, in both view modes.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * The sender's tag is compared with the translated titles, so the tag must be the title string set
 * in _createfield. If two titles translate the same, the first case wins. A tag matching none
 * changes nothing.
 */
public static String  _chkbox_changed(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
switch (BA.switchObjectToInt(_obj._tag,_text_urlaubsgeld,_text_weihnachtsgeld,_text_prämie)) {
case 0: {
mostCurrent._txturlaub._setenabled(_obj._getchecked());
mostCurrent._spiurlaub._setenabled(_obj._getchecked());
 break; }
case 1: {
mostCurrent._txtweihnacht._setenabled(_obj._getchecked());
mostCurrent._spiweihnacht._setenabled(_obj._getchecked());
 break; }
case 2: {
mostCurrent._txtpramie._setenabled(_obj._getchecked());
mostCurrent._spipramie._setenabled(_obj._getchecked());
 break; }
}
;
return "";
}
/**
 * Builds one payment group: a header line with the title, an "active" checkbox, a dropdown of
 * German month names, and an amount field. It then grows the header to enclose the group. _mytop
 * must hold the group's top on entry and is left at the next group's top.
 */
public static String  _createfield(velveto.Verdienstplaner.clsinterface _value,velveto.Verdienstplaner.clsinterface _drop,velveto.Verdienstplaner.clsinterface _chk,String _title,String _defaultvalue) throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
anywheresoftware.b4a.objects.collections.List _lstmonat = null;
int _mytop2 = 0;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"" ,"");
_lstmonat = new anywheresoftware.b4a.objects.collections.List();
_lstmonat = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_header._setvalue(_title);
// Example with a 2000 px high screen and ratio 1: _ydelta is 40, so a header at 0 with height 100
// puts the checkbox at 120.
_mytop = (int) (_header._gettop()+_header._getheight()+_ydelta/(double)2);
_chk._initialize(mostCurrent.activityBA,_actname,"chkBox");
_add(_chk._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_heighttext);
_chk._settext(_text_aktiv);
// The checkbox tag identifies the payment type in chkBox_Changed
_chk._tag = _title;
// The dropdown and the amount field share one row below the checkbox, one full _ydelta lower.
_mytop = (int) (_chk._gettop()+_chk._getheight()+_ydelta);
_drop._initialize(mostCurrent.activityBA,"","");
_add(_drop._createdropdownmenu().getObject(),_left,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_heighttext);
// The dropdown gets the scroll view as its parent view, the month list, and the first translated
// month name.
_drop._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),_lstmonat,_text_januar,"");
_value._initialize(mostCurrent.activityBA,_actname,"");
// On the same row, the dropdown spans 5% to 65% of the width and the amount field spans 70% to
// 95%.
_add(_value._createvaluefield().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_heighttext);
// Starts in euro mode at "0", and _loadpropertys replaces the value when a saved payment is
// enabled.
_value._setmode(_value._mode_euro);
_value._setvalue("0");
_mytop = (int) (_value._gettop()+_value._getheight()+_ydelta);
_mytop2 = (int) (_value._gettop()+_value._getheight());
// The header is stretched to the amount field's bottom plus 1% of the height. With a 90 px field
// at 250 and a 2000 px screen that is 340 + 20 = 360.
_header._setheight(_mytop2-_header._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_mytop = (int) (_mytop2+_ydelta);
return "";
}
/**
 * Called after loading, so each group's amount and month are enabled only when its checkbox is
 * checked.
 */
public static String  _endisable() throws Exception{
mostCurrent._txturlaub._setenabled(mostCurrent._chkurlaub._getchecked());
mostCurrent._spiurlaub._setenabled(mostCurrent._chkurlaub._getchecked());
mostCurrent._txtweihnacht._setenabled(mostCurrent._chkweihnacht._getchecked());
mostCurrent._spiweihnacht._setenabled(mostCurrent._chkweihnacht._getchecked());
mostCurrent._txtpramie._setenabled(mostCurrent._chkpramie._getchecked());
mostCurrent._spipramie._setenabled(mostCurrent._chkpramie._getchecked());
return "";
}
/**
 * Each commute field reads the whole commute record, changes one value and writes it back at once.
 * For that reason the OK button does not save this screen again.
 * The record is marked active with it: an entered commute is shown with the month's result.
 */
public static String  _gefahrenekm_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
_fahrtweg.KMTag = _obj._getvalue();
_fahrtweg.Aktiv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
return "";
}
/**
 * Runs on every creation through initializeGlobals. It builds fresh view wrappers and zeroes the
 * texts and metrics, so nothing left from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oSonderzahlungen";
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._spiurlaub = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txturlaub = new velveto.Verdienstplaner.clsinterface();
mostCurrent._spiweihnacht = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtweihnacht = new velveto.Verdienstplaner.clsinterface();
mostCurrent._spipramie = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtpramie = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkpramie = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkweihnacht = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkurlaub = new velveto.Verdienstplaner.clsinterface();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._c = new velveto.Verdienstplaner.clsswitchbar();
_text_urlaubsgeld = "";
_text_weihnachtsgeld = "";
_text_prämie = "";
_text_titel = "";
_text_aktiv = "";
_text_januar = "";
_text_titel_arbeitsweg = "";
_text_opt_pkw = "";
_text_opt_offentlich = "";
_text_grundlegendes = "";
_text_gefahrene_km = "";
_text_fahrzeit = "";
_text_durchschnittsverbrauch = "";
_text_erweitert = "";
_text_stauzeit = "";
_text_preis_monatskarte = "";
_mytop = 0;
_tbratio = 0f;
_ydelta = 0;
_heighttext = 0;
_left = 0;
_abstandelements = 0;
_cdelta = 0;
return "";
}
/**
 * Sets the swipe state and background, then derives the metrics from the screen height and
 * TabletRatio. A non-numeric ratio makes parseDouble throw.
 */
public static String  _initializeme() throws Exception{
mostCurrent._swipe.Initialize();
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
_tbratio = (float)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// Example: a 2000 px high screen with ratio 1.5 gives _ydelta = 40 × 1.5 = 60 and _cdelta = 20 ×
// 1.5 = 30.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*_tbratio);
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
// View mode "0" shows the special payments, "1" the commute settings
switch (BA.switchObjectToInt(mostCurrent._global._viewmode,"0","1")) {
// Any view mode other than these two matches no case and leaves the screen without content.
case 0: {
_paintsonderzahlung();
 break; }
case 1: {
_paintarbeitsweg();
 break; }
}
;
return "";
}
/**
 * Copies stored payments into the fields. A disabled record returns at once, and a payment that is
 * switched off is skipped, so those fields keep "0" and stay unchecked.
 */
public static String  _loadpropertys() throws Exception{
velveto.Verdienstplaner.clssql._strusonderzahlungen _feld = null;
_feld = mostCurrent._global._mysql._getsonderzahlungen();
if (_feld.IsEnabled==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (_feld.Urlaubsgeld==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spiurlaub._settext(_feld.UrlaubsgeldMonat);
mostCurrent._txturlaub._settext(_feld.UrlaubsgeldEuro);
mostCurrent._chkurlaub._setchecked(_feld.Urlaubsgeld);
 };
if (_feld.Weihnachtsgeld==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spiweihnacht._settext(_feld.WeihnachtsgeldMonat);
mostCurrent._txtweihnacht._settext(_feld.WeihnachtsgeldEuro);
mostCurrent._chkweihnacht._setchecked(_feld.Weihnachtsgeld);
 };
if (_feld.Prämie==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spipramie._settext(_feld.PrämieMonat);
mostCurrent._txtpramie._settext(_feld.PrämieEuro);
mostCurrent._chkpramie._setchecked(_feld.Prämie);
 };
return "";
}
/**
 * Texts for this screen come from the _actname section, commute texts from the "Arbeitsweg"
 * section, and month names from "Setting".
 */
public static String  _loadstrings() throws Exception{
anywheresoftware.b4a.objects.collections.List _months = null;
anywheresoftware.b4a.keywords.Regex _s = null;
_text_urlaubsgeld = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_URLAUBSGELD");
_text_weihnachtsgeld = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_WEIHNACHTSGELD");
_text_prämie = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_PRÄMIE");
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL");
_text_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_AKTIV");
_months = new anywheresoftware.b4a.objects.collections.List();
_s = anywheresoftware.b4a.keywords.Common.Regex;
// The month names are stored as one string separated by "-"
_months = anywheresoftware.b4a.keywords.Common.ArrayToList(_s.Split("\\-",mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_MONATE")));
// Only the first part of the split is kept. For example, "A-B-C" would give "A".
_text_januar = BA.ObjectToString(_months.Get((int) (0)));
_text_titel_arbeitsweg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_TITEL_ARBEITSWEG");
_text_opt_pkw = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_OPT_PKW");
_text_opt_offentlich = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_OPT_OFFENTLICH");
_text_grundlegendes = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GRUNDLEGENDES");
_text_gefahrene_km = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GEFAHRENE_KM");
_text_fahrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_FAHRZEIT");
_text_durchschnittsverbrauch = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_DURCHSCHNITTSVERBRAUCH");
_text_erweitert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_ERWEITERT");
_text_stauzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_STAUZEIT");
_text_preis_monatskarte = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_PREIS_MONATSKARTE");
return "";
}
/**
 * Commute screen: a fixed top panel, a gray backing panel, the car/public switch bar and a scroll
 * view below it, whose content _paintmenuarbeitsweg draws. _left is set to 95% here so value
 * fields end at that edge.
 */
public static String  _paintarbeitsweg() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _swi = null;
anywheresoftware.b4a.objects.collections.List _lststrings = null;
anywheresoftware.b4a.keywords.Regex _s = null;
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is added at 1% by 1% and then configured. Its height is read back afterwards to
// place everything below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel_arbeitsweg,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_mytop = (int) (mostCurrent._pantop._getheight()+_ydelta);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pan.setColor(mostCurrent._modlayout._standardtransparentbg);};
// Switch bar to choose between car and public transport
_swi = new anywheresoftware.b4a.objects.PanelWrapper();
_swi.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_swi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),mostCurrent._modlayout._defaultswitchbarheight(mostCurrent.activityBA));
mostCurrent._c._initialize(mostCurrent.activityBA,(java.lang.Object)(_swi.getObject()),_actname,"Switch_Bar");
_lststrings = new anywheresoftware.b4a.objects.collections.List();
_s = anywheresoftware.b4a.keywords.Common.Regex;
// The two titles are joined with "|" and split again, giving index 0 for car and index 1 for
// public transport, the order _switch_bar_clicked expects. A "|" inside a translated text would
// add entries.
_lststrings = anywheresoftware.b4a.keywords.Common.ArrayToList(_s.Split("\\|",_text_opt_pkw+"|"+_text_opt_offentlich));
mostCurrent._c._createpanels(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"),_lststrings,mostCurrent._modlayout._col_intswitchbarenabled,mostCurrent._modlayout._col_intswitchbardisabled);
mostCurrent._c._setspeed((int) (1));
mostCurrent._c._setanimation(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setroundedborders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Public transport in the stored record selects entry 1. Otherwise the bar keeps the selection it
// was created with.
if (mostCurrent._global._mysqlex._getfahrtweg().IsPKW==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._c._setnew((int) (1));};
_mytop = (int) (_swi.getTop()+_swi.getHeight()+_ydelta);
// The scroll view fills the space from below the switch bar to the screen bottom: its height is
// the full height minus _mytop.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_mytop);
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
_paintmenuarbeitsweg();
return "";
}
/**
 * Clears the scroll content, restarts the cursor at 0, and draws the fields for the stored
 * transport type read fresh from the database. The inner panel then gets the final cursor as its
 * height so scrolling covers all fields.
 */
public static String  _paintmenuarbeitsweg() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
// The stored flag is mapped by position: true gives 0 for car, false gives 1 for public transport.
switch (BA.switchObjectToInt(mostCurrent._global._mysqlex._getfahrtweg().IsPKW,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) {
case 0: {
_paintpkw();
 break; }
case 1: {
_paintoffis();
 break; }
}
;
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Builds the three payment groups from the top, then sets the scroll height. Loading must follow
 * the building, because it writes into the fields, and enabling must follow the loading so the
 * loaded check states apply.
 */
public static String  _paintnew() throws Exception{
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_createfield(mostCurrent._txturlaub,mostCurrent._spiurlaub,mostCurrent._chkurlaub,_text_urlaubsgeld,BA.NumberToString(0));
_createfield(mostCurrent._txtweihnacht,mostCurrent._spiweihnacht,mostCurrent._chkweihnacht,_text_weihnachtsgeld,BA.NumberToString(0));
_createfield(mostCurrent._txtpramie,mostCurrent._spipramie,mostCurrent._chkpramie,_text_prämie,BA.NumberToString(0));
mostCurrent._scroll.getPanel().setHeight(_mytop);
_loadpropertys();
_endisable();
return "";
}
/**
 * Public transport fields: travel time in whole minutes and monthly ticket price in euro, each
 * read from the stored commute record. Their event names lead to the txtFahrzeit and
 * txtMonatskarte handlers below.
 */
public static String  _paintoffis() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
int _maxvalue = 0;
velveto.Verdienstplaner.clsinterface _fahrzeit = null;
velveto.Verdienstplaner.clsinterface _satz = null;
velveto.Verdienstplaner.clsinterface _monatskarte = null;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// Width shared by the value fields, taken from the layout module with 20% and 14% of the screen
// width as inputs.
_maxvalue = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_satz = new velveto.Verdienstplaner.clsinterface();
_satz._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_header._setvalue(_text_grundlegendes);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_fahrzeit = new velveto.Verdienstplaner.clsinterface();
_fahrzeit._initialize(mostCurrent.activityBA,_actname,"txtFahrzeit");
// Fields are right-aligned at _left. For example, with _left at 950 and a width of 200 the field
// starts at 750.
_add(_fahrzeit._createvaluefield().getObject(),(int) (_left-_maxvalue),_mytop,_maxvalue,_heighttext);
_fahrzeit._setmode(_fahrzeit._mode_minutes);
_fahrzeit._setvalue(mostCurrent._global._mysqlex._getfahrtweg().FahrzeitTag);
_fahrzeit._setvaluefield_nokomma(anywheresoftware.b4a.keywords.Common.True);
_satz._initialize(mostCurrent.activityBA,"","");
// The label line is added at zero size and tied to its value field through _setlabelobject. Its
// top and height are read afterwards to move the cursor.
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_satz._setlabelobject(_fahrzeit);
_satz._settext(_text_fahrzeit);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_cdelta);
_monatskarte = new velveto.Verdienstplaner.clsinterface();
_monatskarte._initialize(mostCurrent.activityBA,_actname,"txtMonatskarte");
_add(_monatskarte._createvaluefield().getObject(),(int) (_left-_maxvalue),_mytop,_maxvalue,_heighttext);
_monatskarte._setmode(_monatskarte._mode_euro);
_monatskarte._setvalue(mostCurrent._global._mysqlex._getfahrtweg().PreisMonatskarte);
_satz._initialize(mostCurrent.activityBA,"","");
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_satz._setlabelobject(_monatskarte);
_satz._settext(_text_preis_monatskarte);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_abstandelements);
// Stretches the header down to the last label plus _cdelta so it encloses the group.
_header._setheight(_satz._gettop()+_satz._getheight()-_header._gettop()+_cdelta);
return "";
}
/**
 * Car fields in two groups: a basic group with distance, travel time and consumption, and an
 * extended group with congestion time. Each field starts from the stored commute record.
 */
public static String  _paintpkw() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _satz = null;
int _maxvalue = 0;
velveto.Verdienstplaner.clsinterface _drop = null;
velveto.Verdienstplaner.clsinterface _kmtag = null;
velveto.Verdienstplaner.clsinterface _fahrzeit = null;
velveto.Verdienstplaner.clsinterface _verbrauch = null;
velveto.Verdienstplaner.clsinterface _stauzeit = null;
int _verbrauchwidth = 0;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_satz = new velveto.Verdienstplaner.clsinterface();
_satz._initialize(mostCurrent.activityBA,"","");
_maxvalue = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_drop = new velveto.Verdienstplaner.clsinterface();
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_header._setvalue(_text_grundlegendes);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_kmtag = new velveto.Verdienstplaner.clsinterface();
// The event prefix "GefahreneKM" routes changes to _gefahrenekm_changed_sender.
_kmtag._initialize(mostCurrent.activityBA,_actname,"GefahreneKM");
_add(_kmtag._createvaluefield().getObject(),(int) (_left-_maxvalue),_mytop,_maxvalue,_heighttext);
_kmtag._setmode(_kmtag._mode_km);
_kmtag._setvalue(mostCurrent._global._mysqlex._getfahrtweg().KMTag);
_satz._initialize(mostCurrent.activityBA,"","");
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_satz._setlabelobject(_kmtag);
_satz._settext(_text_gefahrene_km);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_cdelta);
_fahrzeit = new velveto.Verdienstplaner.clsinterface();
_fahrzeit._initialize(mostCurrent.activityBA,_actname,"txtFahrzeit");
_add(_fahrzeit._createvaluefield().getObject(),(int) (_left-_maxvalue),_mytop,_maxvalue,_heighttext);
_fahrzeit._setmode(_fahrzeit._mode_minutes);
_fahrzeit._setvalue(mostCurrent._global._mysqlex._getfahrtweg().FahrzeitTag);
_fahrzeit._setvaluefield_nokomma(anywheresoftware.b4a.keywords.Common.True);
_satz._initialize(mostCurrent.activityBA,"","");
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_satz._setlabelobject(_fahrzeit);
_satz._settext(_text_fahrzeit);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_cdelta);
_verbrauch = new velveto.Verdienstplaner.clsinterface();
_verbrauch._initialize(mostCurrent.activityBA,_actname,"txtVerbrauch");
// The consumption field is 40% wider than the other value fields
_verbrauchwidth = (int) (_maxvalue/(double)100*140);
_add(_verbrauch._createvaluefield().getObject(),_left-_verbrauchwidth,_mytop,_verbrauchwidth,_heighttext);
_verbrauch._setmode(_verbrauch._mode_literaufhundert);
_verbrauch._setvalue(mostCurrent._global._mysqlex._getfahrtweg().Verbrauch);
_satz._initialize(mostCurrent.activityBA,"","");
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_satz._setlabelobject(_verbrauch);
_satz._settext(_text_durchschnittsverbrauch);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_abstandelements);
_header._setheight(_satz._gettop()+_satz._getheight()-_header._gettop()+_cdelta);
// The header object is reinitialized for the second group. The first header's height was already
// set above.
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_header._setvalue(_text_erweitert);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_stauzeit = new velveto.Verdienstplaner.clsinterface();
_stauzeit._initialize(mostCurrent.activityBA,_actname,"txtStauzeit");
_add(_stauzeit._createvaluefield().getObject(),(int) (_left-_maxvalue),_mytop,_maxvalue,_heighttext);
_stauzeit._setmode(_stauzeit._mode_minutes);
_stauzeit._setvalue(mostCurrent._global._mysqlex._getfahrtweg().StauTag);
_satz._initialize(mostCurrent.activityBA,"","");
_add(_satz._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_satz._setlabelobject(_stauzeit);
_satz._settext(_text_stauzeit);
_mytop = (int) (_satz._gettop()+_satz._getheight()+_abstandelements);
_header._setheight(_satz._getheight()+_satz._gettop()-_header._gettop()+_cdelta);
return "";
}
/**
 * Payment screen: a top panel with the title, a gray backing panel, and a scroll view filling the
 * height below the top panel. _paintnew then draws the three groups into it.
 */
public static String  _paintsonderzahlung() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_tbratio = (float)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pan.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
_paintnew();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Outside payment mode it only closes the screen, since commute fields were already stored on
 * change. In payment mode it reads the stored record, updates it from the fields, writes it back
 * and closes.
 */
public static String  _save() throws Exception{
velveto.Verdienstplaner.clssql._strusonderzahlungen _feld = null;
if ((mostCurrent._global._viewmode).equals("0") == false) { 
mostCurrent._activity.Finish();
if (true) return "";};
_feld = mostCurrent._global._mysql._getsonderzahlungen();
// With all three unchecked the record is marked disabled and written here. The flow then continues
// and the record is written again below.
if (mostCurrent._chkurlaub._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkweihnacht._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkpramie._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_feld.IsEnabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql._setsonderzahlungen(_feld);
 }else {
_feld.IsEnabled = anywheresoftware.b4a.keywords.Common.True;
 };
_feld.Urlaubsgeld = mostCurrent._chkurlaub._getchecked();
// Amount and month are overwritten only for checked payments. An unchecked payment keeps its
// earlier stored amount and month and has only its flag cleared.
if (_feld.Urlaubsgeld==anywheresoftware.b4a.keywords.Common.True) { 
_feld.UrlaubsgeldEuro = mostCurrent._txturlaub._gettext();
_feld.UrlaubsgeldMonat = mostCurrent._spiurlaub._gettext();
 };
_feld.Weihnachtsgeld = mostCurrent._chkweihnacht._getchecked();
if (_feld.Weihnachtsgeld==anywheresoftware.b4a.keywords.Common.True) { 
_feld.WeihnachtsgeldEuro = mostCurrent._txtweihnacht._gettext();
_feld.WeihnachtsgeldMonat = mostCurrent._spiweihnacht._gettext();
 };
_feld.Prämie = mostCurrent._chkpramie._getchecked();
if (_feld.Prämie==anywheresoftware.b4a.keywords.Common.True) { 
_feld.PrämieEuro = mostCurrent._txtpramie._gettext();
_feld.PrämieMonat = mostCurrent._spipramie._gettext();
 };
mostCurrent._global._mysql._setsonderzahlungen(_feld);
mostCurrent._activity.Finish();
return "";
}
/**
 * Stores the new transport type, moves the bar to the index, and redraws the fields for that type.
 */
public static String  _switch_bar_clicked(int _index) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
// Index 0 is the car, every other index public transport
switch (_index) {
case (int) (0): {
_fahrtweg.IsPKW = anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
_fahrtweg.IsPKW = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
mostCurrent._c._setnew(_index);
_paintmenuarbeitsweg();
return "";
}
/**
 * Same read, change and write as the distance handler, for the daily travel time.
 */
public static String  _txtfahrzeit_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
_fahrtweg.FahrzeitTag = _obj._getvalue();
_fahrtweg.Aktiv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
return "";
}
/**
 * Same pattern for the monthly ticket price.
 */
public static String  _txtmonatskarte_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
_fahrtweg.PreisMonatskarte = _obj._getvalue();
_fahrtweg.Aktiv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
return "";
}
/**
 * Same pattern for the daily congestion time.
 */
public static String  _txtstauzeit_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
_fahrtweg.StauTag = _obj._getvalue();
_fahrtweg.Aktiv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
return "";
}
/**
 * Same pattern for the average consumption.
 */
public static String  _txtverbrauch_changed_sender(velveto.Verdienstplaner.clsinterface _obj) throws Exception{
velveto.Verdienstplaner.clssqlex._strufahrtweg _fahrtweg = null;
_fahrtweg = mostCurrent._global._mysqlex._getfahrtweg();
_fahrtweg.Verbrauch = _obj._getvalue();
_fahrtweg.Aktiv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysqlex._setfahrtweg(_fahrtweg);
return "";
}
}
