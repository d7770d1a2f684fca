/*
 * Hosts the app's launcher screen on the Android activity lifecycle and passes each lifecycle
 * step, key press, menu click and permission result to the BA runtime as a named event, such as
 * activity_create or activity_keypress. In onCreate it sets up a process-wide BA once, then
 * WaitForLayout polls until the root layout has a size. afterFirstLayout then builds the activity
 * BA and the wrappers, initialises the module globals once per process, and raises create and
 * resume. The underscore-prefixed static handlers below react to those events: _initapp picks the
 * edition, _resumemain builds the main panel, asks for permissions and starts sync, and a
 * resumable sub posts usage figures over HTTP. The static mostCurrent, processBA and the many
 * static flags are the state that all of these share.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.iimage;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can treat this Android Activity as its host and
 * register menu items through addMenuItem.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the instance now in the foreground: onCreate and onResume set it, and onPause clears
	 * it to null. The static event handlers reach every instance field through it, so they assume
	 * it is non-null while they run.
	 */
	public static main mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout first sees a measured layout, and stops that
	 * polling runnable from running the first-layout setup twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event has been raised in this process;
	 * afterFirstLayout passes it to the event and then clears it.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals a one-time step for the process, even across many activity
     * instances.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Points to an instance that paused without finishing, so that a later onCreate can finish it
     * and only one copy stays alive; the weak reference lets the collector reclaim the activity.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA is static, so this branch runs only for the first instance in a process. It
        // builds the process-level BA, loads this class's event subs and records the display
        // density that BALayout uses for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks run under names like "oncreate"; the other lifecycle methods below send the same
        // kind of hook calls for their own steps.
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before setContentView, so the no-title request has
        // to come ahead of setting the layout.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // mostCurrent is set before the layout exists, because WaitForLayout and afterFirstLayout
        // read the static field and not a captured reference.
        mostCurrent = this;
		
        // Clears the shared activity BA reference until afterFirstLayout makes a new one, so code
        // elsewhere does not reach a BA tied to an old instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag for this instance, so that a static value left true by an earlier
		// activity cannot stop WaitForLayout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted after a 5 ms delay only when startFromActivity returns true; when
        // it returns false, nothing in this method posts it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler until the root layout has a non-zero width, then fixes the layout
	 * params and runs the first-layout setup once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the runnable posts
			// itself again after 5 ms and checks once more.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps the
			// exact pixel size that the percentage helpers measure against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so a poll that was already queued returns at once
			// and does not start the setup again.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being measured; the
        // older one then does nothing.
        if (this != mostCurrent)
			return;
		// This per-activity BA wraps the layout and uses processBA as its parent; the event
		// handlers below reach it as mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.main");
        
        // Shares the new activity BA through a weak reference, so process-level code can reach the
        // current activity without keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so each activity instance numbers the views it creates from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events hand this activity to the shell runtime,
        // and the activity wrapper is then set up again for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals run only once, while the globals event runs for every new instance,
        // so per-activity objects such as _cls are new each time.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create reaches _activity_create with isFirst, and that flag is what later
        // decides whether _initapp calls _initializeall.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler paused or replaced this activity, mostCurrent no longer points
		// here and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later; it makes
        // Android rebuild the menu from items the create event may have added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
    /**
     * Filled through addMenuItem while the create event runs; it stays null when no item is ever
     * added.
     */
    java.util.ArrayList<anywheresoftware.b4a.B4AMenuItem> menuItems;
	public void addMenuItem(anywheresoftware.b4a.B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<anywheresoftware.b4a.B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when the app defines an
            // activity_actionbarhomeclick handler; onOptionsItemSelected then turns home clicks
            // into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
	    // When no item was ever registered it returns false, and Android then shows no options
	    // menu.
	    if (menuItems == null)
		    return false;
	    for (anywheresoftware.b4a.B4AMenuItem bmi : menuItems) {
		    android.view.MenuItem mi = menu.add(bmi.title);
		    if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
		        // Despite the indentation, only setIcon depends on the drawable; this API check
		        // runs for every item, and setShowAsAction gets 1 whenever addToBar is set.
		        if (android.os.Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (bmi.addToBar) {
			                android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
		        }
		    // The listener keeps the event name in lower case using BA.cul, so a menu item named
		    // "Save" raises "save_click".
		    mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here, and it is reported as consumed; every other
    // item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
	} else {
        return super.onOptionsItemSelected(item); 
    }
    return true;
 }   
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
       // The focus event is raised only when a handler exists, so the app does no extra work for
       // focus changes it does not use.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
            // Raises the event through raiseEventFromUI and passes the clicked item's title as the
            // sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives BA code the Class object for this activity, which is what StartActivity and
     * StopService receive elsewhere in this file.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * These cache whether the key handlers exist; they stay null until the first key event, so
	 * each subExists lookup runs at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Key handling goes in this order: the hook, then activity_keypress, then the default
        // handling of Activity.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled in a posted runnable and reported as consumed
			// at once. The app handler then runs outside the key callback, and if it returns
			// false, runDirectly finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back on older APIs, run the handler right away so its result can
				// decide whether the key is consumed.
				HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
		}
		// Reached when no keypress handler exists or it returned false for a key other than Back;
		// Android then applies its default behaviour.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as handled, just like true; only an explicit false lets the key
			// go on to super.onKeyUp.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the key is consumed. For Back with a false handler result, the
		 * activity finishes itself, so Back still closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so any later getIntent call sees the intent that
		// brought the activity forward.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout has no wrapper yet, so no pause event is
        // raised for it.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its UserClosed argument, which is true when the
        // activity is closing rather than only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers see no current activity until onResume sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is kept in previousOne; the next onCreate in the
        // process finishes that instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer a candidate for onCreate to finish, so the reference
		// is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted instead of raised here, so it runs after the lifecycle callback
        // returns; on first creation afterFirstLayout raises resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * A posted resume that keeps its activity through a weak reference and fires only if that
     * activity is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the activity paused, or another instance took over before the message ran, the
			// resume event is dropped so it never reaches a screen that is gone.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first, and then the hook gets the request and result codes;
		// the data intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals below and gives this instance new panels and
	 * helper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission; a grant result of 0 is
            // PackageManager.PERMISSION_GRANTED, so the second value is true only for a granted
            // permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

	/**
	 * ORs together the mostCurrent field of main and of every listed activity, so it returns true
	 * when any of them is between resume and pause.
	 */
	public static boolean isAnyActivityVisible() {
    	boolean vis = false;
		vis = vis | (main.mostCurrent != null);
		vis = vis | (oupdatelog.mostCurrent != null);
		vis = vis | (mnumain.mostCurrent != null);
		vis = vis | (ocolor.mostCurrent != null);
		vis = vis | (ofinanzeinstellungen.mostCurrent != null);
		vis = vis | (ohelp.mostCurrent != null);
		vis = vis | (ointerval.mostCurrent != null);
		vis = vis | (oresults.mostCurrent != null);
		vis = vis | (ofeiertage.mostCurrent != null);
		vis = vis | (mnuschichten.mostCurrent != null);
		vis = vis | (oxtrasetting.mostCurrent != null);
		vis = vis | (wringtoneedit.mostCurrent != null);
		vis = vis | (osynchronisation.mostCurrent != null);
		vis = vis | (osupport.mostCurrent != null);
		vis = vis | (xbackup.mostCurrent != null);
		vis = vis | (owizard.mostCurrent != null);
		vis = vis | (odayrulesedit.mostCurrent != null);
		vis = vis | (uusers.mostCurrent != null);
		vis = vis | (oschichtzuschlag.mostCurrent != null);
		vis = vis | (ospeziellesachen.mostCurrent != null);
		vis = vis | (ofeiertageedit.mostCurrent != null);
		vis = vis | (oschichtedit.mostCurrent != null);
		vis = vis | (oxubersicht.mostCurrent != null);
		vis = vis | (olayoutedit.mostCurrent != null);
		vis = vis | (xnumberdialog.mostCurrent != null);
		vis = vis | (ospesen.mostCurrent != null);
		vis = vis | (wweckeroverview.mostCurrent != null);
		vis = vis | (uusersetting.mostCurrent != null);
		vis = vis | (osonderzahlungen.mostCurrent != null);
		vis = vis | (oxinfo.mostCurrent != null);
		vis = vis | (xshiftstart.mostCurrent != null);
		vis = vis | (ozeitkonto.mostCurrent != null);
		vis = vis | (ofailure.mostCurrent != null);
		vis = vis | (odayrulesoverview.mostCurrent != null);
		vis = vis | (odayedit.mostCurrent != null);
		vis = vis | (ouberstunden.mostCurrent != null);
		vis = vis | (ourlaubstage.mostCurrent != null);
		vis = vis | (oprovision.mostCurrent != null);
		vis = vis | (wweckervorlage.mostCurrent != null);
		vis = vis | (wscreenwecker.mostCurrent != null);
		vis = vis | (wweckersettings.mostCurrent != null);
		vis = vis | (xtagesansicht.mostCurrent != null);
		vis = vis | (wringtoneoverview.mostCurrent != null);
		vis = vis | (oxtraschichtedit.mostCurrent != null);
		vis = vis | (ospesenvorlage.mostCurrent != null);
		vis = vis | (emusic.mostCurrent != null);
		vis = vis | (oconnection.mostCurrent != null);
		vis = vis | (oxtraschichtzuschlaegeubersicht.mostCurrent != null);
		vis = vis | (omusicchoose.mostCurrent != null);
		vis = vis | (xhelp.mostCurrent != null);
		vis = vis | (okumulative.mostCurrent != null);
		vis = vis | (ostatistik.mostCurrent != null);
		vis = vis | (iimage.mostCurrent != null);
		return vis;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide state: _process_globals gives these their start values once, and they then live as
 * long as the process, across activity instances.
 */
public static String _version = "";
public static boolean _isvpversion = false;
public static boolean _do_refresh = false;
public static boolean _one_day_refresh = false;
public static int _one_day_refresh_id = 0;
public static boolean _dont_refresh = false;
public static boolean _do_refresh_calender_only = false;
public static boolean _isquitted = false;
public static boolean _returnfrommainmenu = false;
public static boolean _restart_app = false;
public static boolean _dont_show_wizard = false;
public static boolean _was_asking_permission_kal = false;
public static boolean _was_asking_permission = false;
public static boolean _isschichtwecker = false;
public static boolean _is_shiftplaner_only = false;
public static String _prefixwebcounter = "";
public static boolean _request_for_import = false;
public static boolean _ispreloading = false;
public static boolean _dont_start_websync = false;
public static boolean _show_log_datatransfer = false;
public static boolean _testmode_after_loading = false;
public static boolean _showwecker = false;
/**
 * Per-instance references: _globals creates the first four for each new activity, and the module
 * fields after them are only declared here.
 */
public velveto.Verdienstplaner.clsmain _cls = null;
public velveto.Verdienstplaner.clsbar _clsbarb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pp = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbg = null;
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
 * _ispreloading stores whether this is the first create in the process; _initapp and _resumemain
 * read it and later clear it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_ispreloading = _firsttime;
_initapp();
return "";
}
/**
 * Returns true to consume a key. Any key is consumed while removable panels exist, and Back is
 * always consumed; other keys return false so the activity falls back to its default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pno = null;
// When panels are waiting to be removed, the key press closes them instead of acting normally,
// whatever the key was.
if (mostCurrent._cls._lstremovepanels.getSize()>0) { 
_pno = new anywheresoftware.b4a.objects.PanelWrapper();
{
final anywheresoftware.b4a.BA.IterableList panels = mostCurrent._cls._lstremovepanels;
final int panelCount = panels.getSize()
;int index = 0;
;
for (; index < panelCount;index++){
// A single wrapper is pointed at each stored ViewGroup in turn, and RemoveView detaches that view
// from its parent.
_pno.setObject((android.view.ViewGroup)(panels.Get(index)));
_pno.RemoveView();
 }
};
// The list is cleared after the loop, so the next key press finds it empty and takes the normal
// path.
mostCurrent._cls._lstremovepanels.Clear();
// show the hidden controls again
mostCurrent._cls._showhidecontrols(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode == anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back first closes an open submenu; only when no submenu is shown does it go to the home screen
// through the global module.
if (mostCurrent._cls._ismenushow==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cls._closesubmenu();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._global._gotohome(mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * The pause event needs no handling on this screen; the handler exists only so the event has a
 * target.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reacts to the answers to the storage and calendar requests made in _resumemain: storage may
 * restore a backup, and a refused calendar turns calendar sync off.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _p = null;
velveto.Verdienstplaner.clsuser _clsuser = null;
anywheresoftware.b4a.BA.IterableList _lstuserdata = null;
int _i = 0;
String _filecopy = "";
velveto.Verdienstplaner.clssql._strusynchronisation _set = null;
_p = new anywheresoftware.b4a.objects.RuntimePermissions();
if ((_permission).equals(_p.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
// A storage grant only leads to an import when _request_for_import was set beforehand; otherwise
// the result is ignored.
if (_request_for_import==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";}
// The flag is cleared before the grant is checked, so a denied request also ends that import
// request.
_request_for_import = anywheresoftware.b4a.keywords.Common.False;
// no permission granted
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";}
_clsuser = mostCurrent._global._getusercls(mostCurrent.activityBA);
_lstuserdata = _clsuser._getshowusers();
{
final int step = 1;
// With an empty user list the limit is -1 and the loop does not run; with three users it deletes
// the active database file of users 0 to 2 from internal storage.
final int limit = (int) (_lstuserdata.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_clsuser._setusername(BA.ObjectToString(_lstuserdata.Get(_i)));
// setusername comes first so that getactdatabase names the file of that user; after the loop the
// object is left set to the last user in the list.
anywheresoftware.b4a.objects.streams.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clsuser._getactdatabase());
 }
};
// The backup file is looked for in a "VP" folder under the root of external storage, using the
// name kept in the global module.
_filecopy = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VP",mostCurrent._global._backupname);
_clsuser._restoredatabase(_filecopy);
_clsuser._close();
// The old user object is closed and replaced with a new one, so no connection from before the
// restore stays open.
_clsuser = (velveto.Verdienstplaner.clsuser) (anywheresoftware.b4a.keywords.Common.Null);
_clsuser = new velveto.Verdienstplaner.clsuser();
_clsuser._initialize(processBA);
mostCurrent._global._tmpclsuser = _clsuser;
// After the restore everything is initialised again and the colours are read back from the
// restored database, so the theme matches the imported data.
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._modlayout._color = mostCurrent._global._mysql._getcolors();
mostCurrent._modlayout._themes(mostCurrent.activityBA);
// _do_refresh is set before the main class resumes, so the restored data can be redrawn right
// away.
_do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._cls._resume();
 };
if ((_permission).equals(_p.PERMISSION_WRITE_CALENDAR)) { 
// calendar access denied: switch calendar synchronisation off
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
// Only the Aktiv flag changes; the other sync settings are written back as they were read.
_set = mostCurrent._global._mysql._getsynchsettings();
_set.Aktiv = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql._setsynchsettings(_set);
 };
 };
return "";
}
/**
 * Resume work is in _resumemain, which _refresh_me and other paths can also call.
 */
public static String  _activity_resume() throws Exception{
_resumemain();
return "";
}
public static String  _adddayrule_changed_sender(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
mostCurrent._cls._click_dayrule(_sender._tag);
return "";
}
public static String  _chkkeinepause_changed(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
mostCurrent._cls._chkkeinepause_changed(_sender);
return "";
}
public static String  _chooseshift_changed() throws Exception{
mostCurrent._cls._chooseshift_changed();
return "";
}
/**
 * Hides the progress dialog that _event_showwait opened.
 */
public static String  _event_endshowwait() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Shows a modal progress dialog with the translated import text; passing False means the user
 * cannot cancel it.
 */
public static String  _event_showwait() throws Exception{
String _msg = "";
_msg = "";
_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"gDrive","TEXT_IMPORTIERE_DATEN");
// Any dialog still open is hidden first, so only one progress dialog is shown at a time.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
// DoEvents before and after lets the UI redraw, so the dialog appears before the import work
// blocks the thread.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Marks the clicked filter in red and passes its tag on; a tag that starts with "%" is built again
 * from the sender's text.
 */
public static String  _filterclicked_changed_sender(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
String _tag = "";
_sender._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Lets the red text colour be drawn before the filter work starts.
anywheresoftware.b4a.keywords.Common.DoEvents();
_tag = "";
_tag = _sender._tag;
// For example, the tag "%x" on a sender showing "May" becomes "%May"; other tags are passed on
// unchanged.
if (_tag.startsWith("%")) { 
_tag = "%"+_sender._gettext();};
mostCurrent._cls._filterclicked(_tag);
return "";
}

/**
 * Runs through the globals event for each new activity; _showwecker is reset, and new main, bar
 * and panel objects replace any left over from an earlier instance.
 */
public static String  _globals() throws Exception{
_showwecker = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cls = new velveto.Verdienstplaner.clsmain();
mostCurrent._clsbarb = new velveto.Verdienstplaner.clsbar();
mostCurrent._pp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panbg = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Sets the edition flags, initialises the global module on the first create, refreshes widgets and
 * starts the alarm service, in that order.
 */
public static String  _initapp() throws Exception{
// Any "kk.db" file in internal storage is deleted on every create, so each start begins without
// it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kk.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kk.db");
 };
mostCurrent._global._isvpversion = _isvpversion;
// _isvpversion is true from _process_globals, so with the start values this branch runs and sets
// the "VP " counter prefix; otherwise the flags mark the shift-planner edition with "SP ".
if (_isvpversion==anywheresoftware.b4a.keywords.Common.True) { 
_isschichtwecker = anywheresoftware.b4a.keywords.Common.False;
_is_shiftplaner_only = anywheresoftware.b4a.keywords.Common.False;
_prefixwebcounter = "VP ";
 }else {
_isschichtwecker = anywheresoftware.b4a.keywords.Common.True;
_is_shiftplaner_only = anywheresoftware.b4a.keywords.Common.True;
_prefixwebcounter = "SP ";
 };
mostCurrent._global._testversion = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._dbdevelop = anywheresoftware.b4a.keywords.Common.False;
// _initializeall runs only on the first create of the process, unless _refresh_me or _resumemain
// call _activity_create with True again.
if (_ispreloading==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
if (mostCurrent._global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._shiftalarm_only = mostCurrent._global._mysql._getappsettings().SHIFTALARM;
 };
// Widgets are refreshed on every create, whatever the preloading state.
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
// A pending "test and full installed" state is handed to the main class once and then cleared, so
// the info is flagged only once.
if (mostCurrent._global._istestandfullinstalled==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._istestandfullinstalled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cls._showinfoisnotfull = anywheresoftware.b4a.keywords.Common.True;
 };
// skipped while the app is being reinitialised
if (_restart_app==anywheresoftware.b4a.keywords.Common.False) { 
// Exceptions thrown while starting or stopping the alarm service are caught here, so a failure
// only shows a toast and does not stop create.
try {
_showwecker = anywheresoftware.b4a.keywords.Common.True;
if (_showwecker==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._shiftalarm_only = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._hide_shiftalarm = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._svcwecker.getObject()));
 }else {
mostCurrent._global._shiftalarm_only = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._hide_shiftalarm = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._restartweckerservice(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			// The exception is stored in processBA first, so later code can still read it after
			// the toast.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize Service Alarm"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * An empty target for the job's completion event; the counter sub waits for this event with
 * WaitFor and gets the job from it.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
return "";
}
public static String  _pansubtime_click() throws Exception{
mostCurrent._cls._pansubtime_click();
return "";
}
public static String  _panswitch_changed() throws Exception{
mostCurrent._cls._panswitch_changed();
return "";
}

/**
 * Runs _process_globals of every module in a fixed order, at most once per process.
 */
public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        // The flag is set before the calls, so if one of them throws, a later create does not
	        // run the sequence again.
	        main.processGlobalsRun = true;
		try {
		        b4a.example.iimage._process_globals();
anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
main._process_globals();
velveto.Verdienstplaner.global._process_globals();
velveto.Verdienstplaner.oupdatelog._process_globals();
velveto.Verdienstplaner.mnumain._process_globals();
velveto.Verdienstplaner.modlayout._process_globals();
velveto.Verdienstplaner.dateutils._process_globals();
velveto.Verdienstplaner.svcwebsync._process_globals();
velveto.Verdienstplaner.ocolor._process_globals();
velveto.Verdienstplaner.ofinanzeinstellungen._process_globals();
velveto.Verdienstplaner.ohelp._process_globals();
velveto.Verdienstplaner.ointerval._process_globals();
velveto.Verdienstplaner.widgetservice._process_globals();
velveto.Verdienstplaner.svcwecker._process_globals();
velveto.Verdienstplaner.svcalarm._process_globals();
velveto.Verdienstplaner.oresults._process_globals();
velveto.Verdienstplaner.svcgcal._process_globals();
velveto.Verdienstplaner.starter._process_globals();
velveto.Verdienstplaner.ofeiertage._process_globals();
velveto.Verdienstplaner.mnuschichten._process_globals();
velveto.Verdienstplaner.oxtrasetting._process_globals();
velveto.Verdienstplaner.wringtoneedit._process_globals();
velveto.Verdienstplaner.osynchronisation._process_globals();
velveto.Verdienstplaner.osupport._process_globals();
velveto.Verdienstplaner.xbackup._process_globals();
velveto.Verdienstplaner.owizard._process_globals();
velveto.Verdienstplaner.odayrulesedit._process_globals();
velveto.Verdienstplaner.uusers._process_globals();
velveto.Verdienstplaner.oschichtzuschlag._process_globals();
velveto.Verdienstplaner.ospeziellesachen._process_globals();
velveto.Verdienstplaner.ofeiertageedit._process_globals();
velveto.Verdienstplaner.oschichtedit._process_globals();
velveto.Verdienstplaner.oxubersicht._process_globals();
velveto.Verdienstplaner.olayoutedit._process_globals();
velveto.Verdienstplaner.xnumberdialog._process_globals();
velveto.Verdienstplaner.ospesen._process_globals();
velveto.Verdienstplaner.wweckeroverview._process_globals();
velveto.Verdienstplaner.uusersetting._process_globals();
velveto.Verdienstplaner.osonderzahlungen._process_globals();
velveto.Verdienstplaner.oxinfo._process_globals();
velveto.Verdienstplaner.xshiftstart._process_globals();
velveto.Verdienstplaner.ozeitkonto._process_globals();
velveto.Verdienstplaner.ofailure._process_globals();
velveto.Verdienstplaner.odayrulesoverview._process_globals();
velveto.Verdienstplaner.odayedit._process_globals();
velveto.Verdienstplaner.ouberstunden._process_globals();
velveto.Verdienstplaner.ourlaubstage._process_globals();
velveto.Verdienstplaner.modwidget._process_globals();
velveto.Verdienstplaner.mcontrols._process_globals();
velveto.Verdienstplaner.oprovision._process_globals();
velveto.Verdienstplaner.wweckervorlage._process_globals();
velveto.Verdienstplaner.widgetservice1._process_globals();
velveto.Verdienstplaner.wscreenwecker._process_globals();
velveto.Verdienstplaner.wweckersettings._process_globals();
velveto.Verdienstplaner.xtagesansicht._process_globals();
velveto.Verdienstplaner.wringtoneoverview._process_globals();
velveto.Verdienstplaner.oxtraschichtedit._process_globals();
velveto.Verdienstplaner.ospesenvorlage._process_globals();
velveto.Verdienstplaner.emusic._process_globals();
velveto.Verdienstplaner.oconnection._process_globals();
velveto.Verdienstplaner.uihelper._process_globals();
velveto.Verdienstplaner.oxtraschichtzuschlaegeubersicht._process_globals();
velveto.Verdienstplaner.omusicchoose._process_globals();
velveto.Verdienstplaner.xhelp._process_globals();
velveto.Verdienstplaner.okumulative._process_globals();
velveto.Verdienstplaner.svcwidgetrefresh._process_globals();
velveto.Verdienstplaner.svcshowchangelog._process_globals();
velveto.Verdienstplaner.ostatistik._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
        }
/**
 * Gives the static fields of main their start values; initializeProcessGlobals calls it once per
 * process.
 */
public static String  _process_globals() throws Exception{
_version = "1.7.8c";
_isvpversion = anywheresoftware.b4a.keywords.Common.True;
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
_one_day_refresh = anywheresoftware.b4a.keywords.Common.False;
// -1 is the start value, which is kept until other code sets a real id.
_one_day_refresh_id = (int) (-1);
_dont_refresh = anywheresoftware.b4a.keywords.Common.False;
_do_refresh_calender_only = anywheresoftware.b4a.keywords.Common.False;
// Starting true lets the first counter run go ahead; the counter sub then sets it false, so later
// runs stop early.
_isquitted = anywheresoftware.b4a.keywords.Common.True;
_returnfrommainmenu = anywheresoftware.b4a.keywords.Common.False;
_restart_app = anywheresoftware.b4a.keywords.Common.False;
_dont_show_wizard = anywheresoftware.b4a.keywords.Common.False;
_was_asking_permission_kal = anywheresoftware.b4a.keywords.Common.False;
_was_asking_permission = anywheresoftware.b4a.keywords.Common.False;
_isschichtwecker = anywheresoftware.b4a.keywords.Common.False;
_is_shiftplaner_only = anywheresoftware.b4a.keywords.Common.False;
_prefixwebcounter = "";
_request_for_import = anywheresoftware.b4a.keywords.Common.False;
_ispreloading = anywheresoftware.b4a.keywords.Common.False;
_dont_start_websync = anywheresoftware.b4a.keywords.Common.False;
_show_log_datatransfer = anywheresoftware.b4a.keywords.Common.False;
// With this start value _resumemain calls _test_after_loading on each pass through its main
// branch.
_testmode_after_loading = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Refreshes the screen after web sync changes; when a restart is pending, create is run again
 * first and the flag is cleared.
 */
public static String  _refresh_me() throws Exception{
if (_restart_app==anywheresoftware.b4a.keywords.Common.True) { 
// Passing True makes _initapp preload the global module again, as on a first start.
_activity_create(anywheresoftware.b4a.keywords.Common.True);
_restart_app = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogColor("-------------",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogColor("Refresh from WebSync",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogColor("-------------",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// The changed marker is reset before the redraw, so the same sync changes do not cause a second
// refresh.
mostCurrent._global._mysql._resetchangedmarker();
// The redraw is skipped while the menu is shown, and also when the main class has not been
// initialised yet.
if (mostCurrent._cls._ismenushow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._cls.IsInitialized()) { 
mostCurrent._cls._tmpact_resume();
 };
 };
return "";
}
/**
 * Runs each time the activity resumes: it asks for permissions, may rebuild the background panel,
 * and then either opens the wizard or update log or refreshes the main view and starts sync.
 */
public static String  _resumemain() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _not = null;
anywheresoftware.b4a.objects.RuntimePermissions _permission = null;
velveto.Verdienstplaner.clsuser _clsuser = null;
_not = new anywheresoftware.b4a.objects.NotificationWrapper();
_not.Initialize();
_permission = new anywheresoftware.b4a.objects.RuntimePermissions();
// remove the notification that was sent
_not.Cancel((int) (1));
// Storage permission is asked for only on the first resume of the process; the flag stays true
// afterwards, so later resumes do not ask again.
if (_was_asking_permission==anywheresoftware.b4a.keywords.Common.False) { 
_was_asking_permission = anywheresoftware.b4a.keywords.Common.True;
_permission.CheckAndRequest(processBA,_permission.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
// Calendar permission is asked for once, and only while calendar sync is active; if it is refused,
// _activity_permissionresult turns sync off.
if (mostCurrent._global._mysql._getsynchsettings().Aktiv==anywheresoftware.b4a.keywords.Common.True && _was_asking_permission_kal==anywheresoftware.b4a.keywords.Common.False) { 
_was_asking_permission_kal = anywheresoftware.b4a.keywords.Common.True;
_permission.CheckAndRequest(processBA,_permission.PERMISSION_WRITE_CALENDAR);
 };
mostCurrent._global._checkforautomaticallybackup(mostCurrent.activityBA);
// A pending restart runs create again and throws away the background panel, so the next block
// builds a new one with new content.
if (_restart_app==anywheresoftware.b4a.keywords.Common.True) { 
_activity_create(anywheresoftware.b4a.keywords.Common.True);
_restart_app = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._panbg.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panbg.RemoveView();
mostCurrent._panbg = new anywheresoftware.b4a.objects.PanelWrapper();
 };
 };
// The background panel is built only when it is missing; it fills 100 percent of the width and
// height, and the main class draws into it.
if (mostCurrent._panbg.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panbg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._cls._initialize(mostCurrent.activityBA,mostCurrent._panbg,-1);
 };
// All the work below is skipped while the menu is visible, so resuming with the menu open leaves
// the screen as it is.
if (mostCurrent._cls._isvisiblemenu()==anywheresoftware.b4a.keywords.Common.False) { 
_clsuser = new velveto.Verdienstplaner.clsuser();
_clsuser._initialize(processBA);
if (_isvpversion==anywheresoftware.b4a.keywords.Common.True) { 
// Only in the VP edition, right after a database was created and when the wizard is not
// suppressed, an automatic backup is written and the wizard opens instead of the main view.
if (mostCurrent._global._create_db==anywheresoftware.b4a.keywords.Common.True && _dont_show_wizard==anywheresoftware.b4a.keywords.Common.False) { 
_clsuser._backupdatabase("Autobackup");
_clsuser._closeconnection();
anywheresoftware.b4a.keywords.Common.LogColor("Make extern backup",anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._global._create_db = anywheresoftware.b4a.keywords.Common.False;
// It returns right after starting the wizard, so counter, refresh and sync wait until main resumes
// again.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._owizard.getObject()));
if (true) return "";
 };
 };
// Clears the new-database flag on every pass, so the wizard check above can run only on the resume
// that follows database creation.
mostCurrent._global._create_db = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._global._updateshowui==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._updateshowui = anywheresoftware.b4a.keywords.Common.False;
// The update log opens only when the last version shown differs from _version, _version has no
// space and the language is German; a version string with a space never opens it.
if ((_clsuser._getlastshownupdatelog()).equals(_version) == false && _version.indexOf(" ")==-1) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oupdatelog.getObject()));
if (true) return "";
 };
 };
 };
// The first call sends the counter and sets _isquitted to false before it waits for the reply.
_startinternetcounter();
if (mostCurrent._cls.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Log("Refresh");
mostCurrent._cls._tmpact_resume();
 };
// _dont_start_websync skips one sync start and is then cleared, so the next resume starts sync
// again.
if (_dont_start_websync==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._writelogwebsync(mostCurrent.activityBA,"WebSyncService : Start From Main");
mostCurrent._global._startwebsyncprocess(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 }else {
_dont_start_websync = anywheresoftware.b4a.keywords.Common.False;
 };
// Preloading ends with the first full resume, and external sync is switched off at that point.
if (_ispreloading==anywheresoftware.b4a.keywords.Common.True) { 
_ispreloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._dosyncextern = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._global._showwarningexternwrite==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._global._mysql._getshowsettings().Warnung_ExternerBereich==anywheresoftware.b4a.keywords.Common.False) { 
 };
 };
// This second call finds _isquitted already false from the call above, so the counter sub returns
// without sending anything.
_startinternetcounter();
if (_testmode_after_loading==anywheresoftware.b4a.keywords.Common.True) { 
_test_after_loading();
 };
 };
return "";
}
/**
 * Starts the counter sub with a null parent; every member it reaches through parent is static, so
 * the null reference does not fail.
 */
public static void  _setinternetcounter_start() throws Exception{
ResumableSub_SetInternetCounter_Start rsub = new ResumableSub_SetInternetCounter_Start(null);
rsub.resume(processBA, null);
}
// Sends usage figures to the counter service and waits for the reply.
public static class ResumableSub_SetInternetCounter_Start extends BA.ResumableSub {
/**
 * The state machine moves through numbered states; it stops at -1 and leaves at state 87 while it
 * waits for the HTTP job.
 */
public ResumableSub_SetInternetCounter_Start(velveto.Verdienstplaner.main parent) {
this.parent = parent;
}
velveto.Verdienstplaner.main parent;
String _dbid = "";
String _ver = "";
String _prog = "";
String _command = "";
int _promoclicked = 0;
velveto.Verdienstplaner.clsuser _myusers = null;
int _fullinstalled = 0;
boolean _intfullinstalled = false;
anywheresoftware.b4a.objects.collections.List _lstuser = null;
int _countuser = 0;
int _isdrive = 0;
int _layoutid = 0;
int _isalarm = 0;
int _isspesen = 0;
int _istimeacc = 0;
int _usovertimeacc = 0;
int _isprovision = 0;
int _isgcal = 0;
velveto.Verdienstplaner.clsprovision _clspr = null;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break goes on to the state set just before it; a return inside a case pauses the sub
    // until resume is called again.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// The counter runs only while _isquitted is true; otherwise state 3 returns at once and nothing is
// sent.
if (parent._isquitted==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// The app id from the settings becomes the database id in the query.
_dbid = parent.mostCurrent._global._mysql._getappsettings().AppID;
_ver = parent._version;
_prog = parent._prefixwebcounter;
_command = "";
_promoclicked = (int) (0);
_myusers = new velveto.Verdienstplaner.clsuser();
_fullinstalled = (int) (0);
_intfullinstalled = anywheresoftware.b4a.keywords.Common.False;
_lstuser = new anywheresoftware.b4a.objects.collections.List();
_countuser = (int) (0);
_isdrive = (int) (0);
_layoutid = (int) (0);
_isalarm = (int) (0);
_isspesen = (int) (0);
_istimeacc = (int) (0);
_usovertimeacc = (int) (0);
_isprovision = (int) (0);
_isgcal = (int) (0);
_clspr = new velveto.Verdienstplaner.clsprovision();
// The provision helper is set up for the current month and year, so its settings come from that
// period.
_clspr._initialize(parent.processBA,DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
// Clearing _isquitted here, before the request, stops any further call in this process from
// sending a second counter.
parent._isquitted = anywheresoftware.b4a.keywords.Common.False;
_myusers._initialize(parent.processBA);
_lstuser = _myusers._getshowusers();
_countuser = _lstuser.getSize();
// The edition prefix gets "FULL" appended, so "VP " becomes "VP FULL".
_prog = _prog+"FULL";
_intfullinstalled = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 7:
this.state = 12;
// In development mode the id gets "dev" appended, so "abc" is sent as "abcdev".
if (parent.mostCurrent._global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_dbid = _dbid+"dev";
 if (true) break;

case 12:
this.state = 13;
;
if (true) break;

case 13:
this.state = 86;
// From here on catchState is 81, so an exception from the settings lookups or the post goes to the
// logging states and does not escape.
this.catchState = 81;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 81;
if (true) break;

case 16:
this.state = 21;
// Each feature flag below starts at 0 and is set to 1 only when its setting is enabled, which
// gives the query plain 0 or 1 values.
if (parent.mostCurrent._global._mysql._getsynchsettings().Drive_Activated) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_isdrive = (int) (1);
 if (true) break;

case 21:
this.state = 22;
;
// The layout id from the layout module is sent as it is, not as a 0 or 1 flag.
_layoutid = parent.mostCurrent._modlayout._getlayoutid(parent.mostCurrent.activityBA);
 if (true) break;

case 22:
this.state = 27;
if (parent.mostCurrent._global._mysql._getweckersettings().Aktiv==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
_isalarm = (int) (1);
 if (true) break;

case 27:
this.state = 28;
;
if (true) break;

case 28:
this.state = 33;
if (parent.mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_isspesen = (int) (1);
 if (true) break;

case 33:
this.state = 34;
;
if (true) break;

case 34:
this.state = 39;
if (parent.mostCurrent._global._mysql._getueberstunden().Enabled==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
_usovertimeacc = (int) (1);
 if (true) break;

case 39:
this.state = 40;
;
if (true) break;

case 40:
this.state = 45;
if (parent.mostCurrent._global._mysql._getzeitkonto().Enabled==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 45;
_istimeacc = (int) (1);
 if (true) break;

case 45:
this.state = 46;
;
if (true) break;

case 46:
this.state = 51;
if (_clspr._getsetting().Enabled==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 51;
_isprovision = (int) (1);
 if (true) break;

case 51:
this.state = 52;
;
if (true) break;

case 52:
this.state = 57;
if (parent.mostCurrent._global._mysql._getsynchsettings().Aktiv==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 57;
_isgcal = (int) (1);
 if (true) break;

case 57:
this.state = 58;
;
if (true) break;

case 58:
this.state = 65;
if (parent.mostCurrent._global._mysql._getshowsettings().PromoWasClicked==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 65;
_promoclicked = (int) (1);
 if (true) break;

case 62:
this.state = 65;
_promoclicked = (int) (0);
 if (true) break;

case 65:
this.state = 66;
;
if (true) break;

case 66:
this.state = 73;
// _intfullinstalled is true from state 6, so the value sent is 1 when a trial is installed and -1
// otherwise.
if (_intfullinstalled==anywheresoftware.b4a.keywords.Common.True && parent.mostCurrent._global._istrialinstalled(parent.mostCurrent.activityBA)) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 73;
_fullinstalled = (int) (1);
 if (true) break;

case 70:
this.state = 73;
_fullinstalled = (int) (-1);
 if (true) break;

case 73:
this.state = 74;
;
// Builds the form body, such as "dbid=abc&ver=..&prog=VP FULL&countUser=2", and then appends each
// flag as a further key=value pair.
_command = "dbid="+_dbid+"&ver="+_ver+"&prog="+_prog+"&countUser="+BA.NumberToString(_countuser);
_command = _command+"&isDrive="+BA.NumberToString(_isdrive)+"&LayoutID="+BA.NumberToString(_layoutid)+"&isAlarm="+BA.NumberToString(_isalarm);
_command = _command+"&isSpesen="+BA.NumberToString(_isspesen)+"&isTimeacc="+BA.NumberToString(_istimeacc)+"&usOvertimeacc="+BA.NumberToString(_usovertimeacc);
_command = _command+"&isProvision="+BA.NumberToString(_isprovision)+"&isGCal="+BA.NumberToString(_isgcal)+"&promocodeclicked="+BA.NumberToString(_promoclicked)+"&trialinstalled="+BA.NumberToString(_fullinstalled);
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(parent.processBA,"",parent.getObject());
_job._poststring("http://www.counter.example/myphp/acc.php",_command);
// Pauses the sub until the job's completion event comes in; resume then goes on at state 87 with
// the job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, null);
this.state = 87;
return;
case 87:
this.state = 74;
// The job from the event is stored, but the error message is read from the job this sub created
// itself.
_myjob = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
// The job is released after its error text is logged, which frees its resources whether the post
// worked or failed.
anywheresoftware.b4a.keywords.Common.LogColor(_job._errormessage,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
_job._release();
if (true) break;

case 74:
this.state = 79;
// The full query is logged only when _show_log_datatransfer is set; it is false from
// _process_globals.
if (parent._show_log_datatransfer==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 79;
anywheresoftware.b4a.keywords.Common.Log("Comm : \n"+_command);
 if (true) break;

case 79:
this.state = 86;
;
 if (true) break;

// After a failure catchState goes back to 0, so an exception while logging the error is thrown out
// of resume.
case 81:
this.state = 82;
this.catchState = 0;
if (true) break;

case 82:
this.state = 85;
if (parent._show_log_datatransfer==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
anywheresoftware.b4a.keywords.Common.Log("Fehler SetInternetCounter :");
anywheresoftware.b4a.keywords.Common.LogColor(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 85:
this.state = 86;
;
 if (true) break;

case 86:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 there is no handler and the exception goes to the caller;
            // otherwise the loop goes on in the catch state with the exception stored.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Builds a new bar panel near the bottom-right corner and gives it to a new bar object, with 98
 * percent of the height as a parameter.
 */
public static String  _showbar() throws Exception{
mostCurrent._clsbarb = new velveto.Verdienstplaner.clsbar();
mostCurrent._pp.Initialize(mostCurrent.activityBA,"ii");
// The panel is added at 70 percent of the height; its width and height come from
// convertdefaultvalue, which gets two candidate sizes taken from percentages of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pp.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))));
// The left edge is set so that the panel ends one margin before the right edge: with a width of
// 1000, a panel 100 wide and a margin of 50, left becomes 850.
mostCurrent._pp.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pp.getWidth()-mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// The top is set the same way from the height, so the 70 percent top used when adding is replaced
// and the panel sits one margin above the bottom.
mostCurrent._pp.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pp.getHeight()-mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._clsbarb._initialize(mostCurrent.activityBA,mostCurrent._pp,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (98),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * A shorter name for starting the counter sub; it is called from _resumemain.
 */
public static String  _startinternetcounter() throws Exception{
_setinternetcounter_start();
return "";
}
public static String  _subitemchanged_changed() throws Exception{
mostCurrent._cls._subitemchanged_changed();
return "";
}
/**
 * Called from _resumemain while _testmode_after_loading is set; it does nothing.
 */
public static String  _test_after_loading() throws Exception{
return "";
}

/**
 * Returns an ACTION_VIEW intent that has only the read and write URI grant flags; no data, type or
 * extra is set, and filename is not read.
 */
public Intent ExportReader(String filename) {
   Intent share = new Intent();
   share.setAction(Intent.ACTION_VIEW);
   share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
   share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
   return share;
  }

 /**
  * Returns a plain-text ACTION_SEND intent with an empty recipient list and the file name as the
  * subject.
  */
 public Intent ExportMail(String filename) {
   Intent send = new Intent();
   send.setAction(Intent.ACTION_SEND);
   String[] to = {""};
   send.putExtra(Intent.EXTRA_EMAIL, to);
   send.putExtra(Intent.EXTRA_SUBJECT, filename);
   send.setType("text/plain");
   send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
   send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
   return send;
  }
 /**
  * Like ExportMail, but with the type set to application/pdf, so the chooser offers apps that
  * accept PDF shares.
  */
 public Intent ExportAll(String filename) {
   Intent send = new Intent();
   send.setAction(Intent.ACTION_SEND);
   send.setType("application/pdf");
   String[] to = {""};
   send.putExtra(Intent.EXTRA_EMAIL, to);
   send.putExtra(Intent.EXTRA_SUBJECT, filename);
   send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
   send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
   return send;
  }
  /**
   * Wraps the intent in a system chooser titled "Export", so the user picks the target app for
   * each export.
   */
  public void StartChooser(Intent intent) {
   startActivity(Intent.createChooser(intent, "Export")); }
}
