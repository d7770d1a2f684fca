/*
 * Android activity, built on the B4A runtime, that lists the stored ringtone entries and lets the
 * user pick, preview, edit or delete one. onCreate and WaitForLayout create the runtime contexts.
 * afterFirstLayout raises "globals", "activity_create" and "activity_resume", which reach the
 * static underscore subs further down. _showrings reloads the entries from storage and draws one
 * row per entry with _paintpaneledit. Tapping a row runs _buildoptionpanel, which lays OK, edit,
 * delete and play buttons over that row. Each button finds its entry through _actid, the button
 * tags and the parallel lists _lstpanels and _lstuniques. Playback goes through _playitem and
 * _play, and the timPlay timer stops a preview at the entry's end time.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * One instance is the visible screen at a time; the static subs below reach its views only through
 * mostCurrent, so they must run while an instance is current.
 */
public class wringtoneoverview extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause; runnables posted earlier check it so they
	 * do nothing for an instance that is no longer in front.
	 */
	public static wringtoneoverview mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured width; it stops further polling and is
	 * reset in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime; it stays true until the first create event of the
	 * process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and kept across later instances of
	 * this activity.
	 */
	public static BA processBA;
    /**
     * Per-instance context, still null until afterFirstLayout runs; onResume uses that null to
     * tell a create in progress from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
		
	/**
	 * Cached result of subExists for "activity_keypress", looked up on the first key press of this
	 * instance only.
	 */
	private Boolean onKeySubExist = null;
	/**
	 * Same lazy cache for "activity_keyup".
	 */
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first create in the process builds processBA, loads the event subs of this
		// class by reflection and records the screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wringtoneoverview");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (wringtoneoverview).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // The old weak activity context is dropped until afterFirstLayout makes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout below runs its body again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; it is posted here after 5 ms only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its size and calls
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may already have paused, which clears mostCurrent, before the layout
			// was measured.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means not measured yet; for example, a first check at 5 ms that still
			// sees 0 is posted again for another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Width and height are fixed to their measured values before any child views are
			// placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the per-instance context and activity wrapper, runs process and activity globals,
     * then raises create and resume in that order.
     */
    private void afterFirstLayout() {
        // Skips the work when another instance became current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wringtoneoverview");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create call is routed through the runtime first, and the activity
        // wrapper is then reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.wringtoneoverview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then "globals" (_globals), then activity_create: _globals builds the
        // wrapper objects that _initvar in _activity_create initialises.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wringtoneoverview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create event, so later instances get FirstTime = false.
		isFirst = false;
		// activity_create can start another activity, which pauses this one; it is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wringtoneoverview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so older
        // platforms never reference it.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub exists; reflection
            // keeps the code loadable on platforms without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, false tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection because the
			            // method only exists from API 11.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime culture so "<name>_click" matches the
			// lower-case sub names.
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
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown after the hook has run.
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
       // Raised only when the sub exists, to avoid an event for every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the event "<eventName>_click", with the item title as sender.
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
     * Gives other modules the class to pass to StartActivity or CallSubDelayed.
     */
    public static Class<?> getObject() {
		return wringtoneoverview.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order: hook first, then the activity_keypress sub, then default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is posted to the handler: the key is reported as consumed
            // at once and the keypress event runs later.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A result of true or null consumes the key; false on Back finishes the activity here, and
         * false on any other key falls through to default handling.
         */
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// getIntent returns the newest intent after this.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout finished, so there is no
        // create to pair with a pause event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed so none is left tied to a paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wringtoneoverview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event carries UserClosed = isFinishing; it is raised only while mostCurrent is
        // still set.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and ResumeMessage runs that are still pending
        // for this instance.
        mostCurrent = null;
        // Only a pause that does not finish leaves a reference, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        // _mp is created in _globals; the check covers an instance destroyed before that ran.
        if (_mp != null)
            _mp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted rather than raised inline, so it runs after onResume
            // returns.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that same instance is still
      * current when the message runs.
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
          BA.LogInfo("** Activity (wringtoneoverview) Resume **");
		  processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
      }
   }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to the runtime before the hook sees it.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which resets this activity's state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One permission result event per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED.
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
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure
     * becomes a RuntimeException and aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Process-wide preview timer, created in _process_globals and shared by all instances.
 */
public static anywheresoftware.b4a.objects.Timer _timplay = null;
/**
 * Used as the screen title and as the name given to the top panel.
 */
public static String _actname = "";
public static String _text_titel = "";
public static String _text_nachfrage_löschen = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_löschen = "";
public static String _text_existiert_nicht = "";
/**
 * Y position inside the scroll panel where the next row goes.
 */
public static int _mytop = 0;
/**
 * Index of the selected row, or -1 when none is selected.
 */
public static int _actid = 0;
/**
 * End of the current preview in milliseconds; set to -1 by _stopplay.
 */
public static int _maxsek = 0;
/**
 * True while a content URI plays: then the timer stays off and the completion event resets the
 * play icon.
 */
public static boolean _onlyonce = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.PanelWrapper _optpanel = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butplay = null;
/**
 * Row panels in list order; each row's tag equals its index here.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * UniqueID of each entry, kept parallel to _lstpanels, so a row index maps to an entry id.
 */
public anywheresoftware.b4a.objects.collections.List _lstuniques = null;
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
 * _initvar first, because the later steps use the views it initialises; strings load before
 * _paint, which shows the title text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
/**
 * Playback stops only when the activity is finishing; a pause that keeps it open leaves a running
 * preview alone.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_stopplay();
 };
return "";
}
/**
 * The selection is cleared and the list rebuilt from storage, so entries changed in the edit
 * screen show up on return.
 */
public static String  _activity_resume() throws Exception{
_actid = (int) (-1);
_showrings();
return "";
}
/**
 * Places a view on the scroll view's inner panel at absolute coordinates.
 */
public static String  _add(Object _v,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_l,_t,_w,_h);
return "";
}
/**
 * Lays an overlay over the selected row with a strip holding OK, edit, delete and play buttons.
 * The strip ends up flush with the row's right edge, just wide enough for the buttons.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _paninner = null;
anywheresoftware.b4a.objects.PanelWrapper _panorg = null;
int _w = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygrad2 = null;
int[] _mycol2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygrad3 = null;
int[] _mycol3 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygrad = null;
int[] _mycol = null;
int _offset = 0;
int _h = 0;
// Every call drops the old overlay and stops any preview, including a call that only deselects.
mostCurrent._optpanel.RemoveView();
_stopplay();
// Nothing selected: only the old option panel is removed
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
return "";
 };
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_paninner = new anywheresoftware.b4a.objects.PanelWrapper();
_panorg = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_paninner.Initialize(mostCurrent.activityBA,"");
_panorg.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// _w is 1% of the row width, so _w*60 is 60% of it.
_w = (int) (_panorg.getWidth()/(double)100);
_mygrad2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mycol2 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (135),(int) (206),(int) (250)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (135),(int) (206),(int) (250))};
_mygrad2.Initialize(android.graphics.drawable.GradientDrawable.Orientation.valueOf("LEFT_RIGHT"),_mycol2);
_mygrad2.setCornerRadius((float) (0));
_mygrad3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mycol3 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_mygrad3.Initialize(android.graphics.drawable.GradientDrawable.Orientation.valueOf("LEFT_RIGHT"),mostCurrent._modlayout._getcolorarray(mostCurrent.activityBA,"0702"));
_mygrad3.setCornerRadius((float) (45));
_mygrad = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mycol = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_mygrad.Initialize(android.graphics.drawable.GradientDrawable.Orientation.valueOf("LEFT_RIGHT"),_mycol);
_mygrad.setCornerRadius((float) (45));
// The old OK button is removed and its wrapper emptied before a new one is made with the event
// prefix "butOK", so its clicks reach _butok_click; the other three buttons follow the same steps.
mostCurrent._butok.RemoveView();
mostCurrent._butok.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
// The overlay is recreated with prefix "panSelected", so tapping it runs _panselected_click.
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._butplay.RemoveView();
mostCurrent._butplay.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butplay.Initialize(mostCurrent.activityBA,"butPlay");
_pan.setBackground((android.graphics.drawable.Drawable)(_mygrad.getObject()));
// The strip starts at x = row width, outside the row; its final left is set at the end.
mostCurrent._optpanel.AddView((android.view.View)(_pan.getObject()),_panorg.getWidth(),(int) (0),(int) (_w*60),_panorg.getHeight());
_paninner.setBackground((android.graphics.drawable.Drawable)(_mygrad3.getObject()));
_pan.AddView((android.view.View)(_paninner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (_w*60),_panorg.getHeight());
_offset = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// Buttons are 80% of the row height and centred: a 100 px row gives h = 80 and top = 50 - 40 = 10.
_h = (int) (_panorg.getHeight()/(double)100*80);
_paninner.AddView((android.view.View)(mostCurrent._butok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) ((_panorg.getHeight()/(double)2)-(_h/(double)2)),_offset,_h);
// Each button's tag holds the row index; the click handlers read it back to find the entry.
mostCurrent._butok.setTag((Object)(_actid));
mostCurrent._butok.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._ok_button).getObject()));
// Each button goes 2%x to the right of the previous one, so its left depends on the earlier
// button's left and width.
_paninner.AddView((android.view.View)(mostCurrent._butedit.getObject()),mostCurrent._butok.getLeft()+mostCurrent._butok.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) ((_panorg.getHeight()/(double)2)-(_h/(double)2)),_offset,_h);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_edit_block).getObject()));
_paninner.AddView((android.view.View)(mostCurrent._butdelete.getObject()),mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) ((_panorg.getHeight()/(double)2)-(_h/(double)2)),_offset,_h);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_bin).getObject()));
_paninner.AddView((android.view.View)(mostCurrent._butplay.getObject()),mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) ((_panorg.getHeight()/(double)2)-(_h/(double)2)),_offset,_h);
mostCurrent._butplay.setTag((Object)(_actid));
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_start).getObject()));
mostCurrent._optpanel.setBackground((android.graphics.drawable.Drawable)(_mygrad2.getObject()));
// The overlay covers the whole row, which keeps taps on the row from reaching panSub.
_panorg.AddView((android.view.View)(mostCurrent._optpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_panorg.getWidth(),_panorg.getHeight());
// Example on a 1000 px wide screen with 100 px buttons: OK 30–130, edit 150–250, delete 270–370,
// play 390–490, so _offset = 490 + 20 = 510.
_offset = (int) (mostCurrent._butplay.getLeft()+mostCurrent._butplay.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_pan.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_paninner.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
// Continuing the example with a 1000 px overlay: the strip's left becomes 1000 - 510 = 490,
// showing exactly the buttons plus a margin.
_pan.setLeft((int) (mostCurrent._optpanel.getWidth()-_offset));
return "";
}
public static String  _butcancel_click() throws Exception{
// Any preview is stopped before the screen closes.
_stopplay();
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks for confirmation, then removes the entry at the button's index from the stored list, saves
 * it and redraws.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_stopplay();
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Msgbox2 waits for the answer; any reply other than YES leaves the list unchanged.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._text_nachfrage_löschen),BA.ObjectToCharSequence(mostCurrent._text_löschen),mostCurrent._text_ja,mostCurrent._text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.YES) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._global._mysql._loadringtonetypes();
// The tag index matches the stored list position because _showrings builds rows in the order
// _loadringtonetypes returns.
_lst.RemoveAt((int) (BA.ObjectToNumber(_but.getTag())));
mostCurrent._global._mysql._saveringtonetypes(_lst);
_showrings();
 };
return "";
}
/**
 * Shows the pressed image, then DoEvents repaints it before the work starts. It maps the row index
 * to the entry's UniqueID, loads that record and opens the edit screen with it.
 */
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
String _unique = "";
velveto.Verdienstplaner.clssql._struringtonefile _struringe = null;
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_stopplay();
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_unique = BA.ObjectToString(_but.getTag());
// The tag holds the list index, which is mapped to the ringtone's unique id
_unique = BA.ObjectToString(mostCurrent._lstuniques.Get((int) (Double.parseDouble(_unique))));
_struringe = mostCurrent._global._mysql._getringtonefileunique(_unique);
// The record must be stored in the edit screen's field before StartActivity, because that screen
// reads it from there.
mostCurrent._wringtoneedit._ringtone_item = _struringe;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._wringtoneedit.getObject());
return "";
}
/**
 * Opens the edit screen with a new, empty record for adding a ringtone.
 */
public static String  _buthinzu_click() throws Exception{
velveto.Verdienstplaner.clssql._struringtonefile _struringe = null;
mostCurrent._wringtoneedit._ringtone_item.Initialize();
_struringe = new velveto.Verdienstplaner.clssql._struringtonefile();
mostCurrent._wringtoneedit._ringtone_item = _struringe;
_stopplay();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._wringtoneedit.getObject());
return "";
}
/**
 * Shows the pressed image, sends the selected entry's UniqueID to Give_Tone in wweckervorlage and
 * closes this screen.
 */
public static String  _butok_click() throws Exception{
String _unique = "";
mostCurrent._butok.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._ok_click).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_unique = BA.ObjectToString(mostCurrent._lstuniques.Get((int) (BA.ObjectToNumber(mostCurrent._butok.getTag()))));
// CallSubDelayed2 queues the call, so Give_Tone runs when wweckervorlage is able to handle it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._wweckervorlage.getObject()),"Give_Tone",(Object)(_unique));
mostCurrent._activity.Finish();
return "";
}
/**
 * Toggles the preview: a playing player is stopped and the start icon restored; otherwise the stop
 * icon is shown and the entry plays from Starttime to Endtime.
 */
public static String  _butplay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.Verdienstplaner.clssql._struringtonefile _myritem = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._global._mysql._loadringtonetypes();
// The entry is fetched again from storage by the row index in the button tag.
_myritem = (velveto.Verdienstplaner.clssql._struringtonefile)(_lst.Get((int) (BA.ObjectToNumber(_but.getTag()))));
if (mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_start).getObject()));
_stopplay();
 }else {
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_stop).getObject()));
// Starttime and Endtime are strings of seconds, parsed as double and then truncated to int.
_playitem(_myritem.Pfad,(int) (Double.parseDouble(_myritem.Starttime)),(int) (Double.parseDouble(_myritem.Endtime)));
 };
return "";
}
/**
 * Example: 125 s gives 125000 % 3600000 / 60000 = 2 and 125000 % 60000 / 1000 = 5, shown as
 * "02:05"; NumberFormat pads to two digits with no decimals.
 */
public static String  _converttominutes(long _wert) throws Exception{
String _mystr = "";
// Seconds as "mm:ss"; full hours are dropped
_mystr = anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_wert*1000%3600000L/(double)60000),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((long) (_wert*1000%60000L/(double)1000),(int) (2),(int) (0));
return _mystr;
}
/**
 * Works only while _showrings has _can initialised; at other times _can is Null.
 */
public static int  _getmeasurewidth(String _wert,int _fontsize) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_wert,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_fontsize));
}
/**
 * Runs on every instance creation and resets all per-activity state, including the selection and
 * both row lists.
 */
public static String  _globals() throws Exception{
_actname = "wRingtoneOverview";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butplay = new anywheresoftware.b4a.objects.ButtonWrapper();
// These German defaults stay only if _loadstrings does not replace them.
mostCurrent._text_titel = "Weckton \u00dcbersicht";
mostCurrent._text_nachfrage_löschen = "M\u00f6chtest du den ausgew\u00e4hlten Weckton wirklich l\u00f6schen ?";
mostCurrent._text_ja = "Ja";
mostCurrent._text_nein = "Nein";
mostCurrent._text_löschen = "L\u00f6schen";
mostCurrent._text_existiert_nicht = "Diese Audiodatei existiert nicht.";
_mytop = (int) (0);
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
_maxsek = (int) (0);
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lstuniques = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Uses _actname, not the translated title, for the window title. The player's events use prefix
 * "MPEvent", which routes completion to _mpevent_complete.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._actname));
mostCurrent._mp.Initialize2(processBA,"MPEvent");
return "";
}
/**
 * Prepares the timer, scroll view, overlay and buttons once per create, before anything is drawn.
 */
public static String  _initvar() throws Exception{
// Ticks once per second while a ringtone is playing
_timplay.Initialize(processBA,"timPlay",(long) (1000));
// The 100 dip inner height is a start value; _showrings sets the real height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
// Buttons start with empty event names so the RemoveView calls in _buildoptionpanel have a view to
// act on the first time.
mostCurrent._butok.Initialize(mostCurrent.activityBA,"");
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._butplay.Initialize(mostCurrent.activityBA,"");
return "";
}
/**
 * Screen texts come from the "wRingtoneOverview" section; yes, no and delete come from "Setting".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_TITEL");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_NACHFRAGE_LÖSCHEN");
mostCurrent._text_existiert_nicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wRingtoneOverview","TEXT_EXISTIERT_NICHT");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LÖSCHEN");
return "";
}
/**
 * Only a content URI preview is handled here, since a file preview is stopped by the timer; it
 * clears the flag and restores the start icon.
 */
public static String  _mpevent_complete() throws Exception{
if (_onlyonce==anywheresoftware.b4a.keywords.Common.True) { 
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_start).getObject()));
 };
return "";
}
/**
 * Builds the fixed frame: top panel, a full-size background panel below it, and the scroll view
 * filling the rest of the height.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pans = null;
mostCurrent._pantop._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pans = new anywheresoftware.b4a.objects.PanelWrapper();
_pans.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pans.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The background panel is tinted only when modlayout asks for it.
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_pans.setColor(mostCurrent._modlayout._standardtransparentbg);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
// Scroll height is 100%y minus the top panel height, so the list ends at the screen bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
return "";
}
/**
 * Draws one row at _mytop: name top left, file name below it, time range top right. Row height
 * follows the measured text, then _mytop moves past the row and the row is recorded in _lstpanels.
 */
public static String  _paintpaneledit(String _wert1,String _wert2,String _wert3) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _offset = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygrad3 = null;
int[] _mycol3 = null;
int _fontsize = 0;
int _fontsize2 = 0;
int _hh = 0;
int _measurewidth = 0;
int _mw2 = 0;
int _measurewidth2 = 0;
anywheresoftware.b4a.objects.PanelWrapper _panhelp = null;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3.Initialize(mostCurrent.activityBA,"");
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Prefix "panSub" routes row taps to _pansub_click.
_pan.Initialize(mostCurrent.activityBA,"panSub");
_offset = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_mygrad3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mycol3 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (225),(int) (225),(int) (225)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (225),(int) (225),(int) (225))};
_fontsize = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetitlevariantmenu));
_fontsize2 = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizesubvariantmenu)-2);
// Starting height of 8%y scaled by the tablet ratio; it is replaced once the labels are measured.
_hh = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_measurewidth = _getmeasurewidth(_wert1,_fontsize);
// Name label width is the measured text width plus 1%x of padding.
_mw2 = (int) (_measurewidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_measurewidth = _getmeasurewidth(_wert3,_fontsize2);
_measurewidth2 = (int) (_measurewidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_mygrad3.Initialize(android.graphics.drawable.GradientDrawable.Orientation.valueOf("LEFT_RIGHT"),_mycol3);
_mygrad3.setCornerRadius((float) (0));
_pan.setBackground((android.graphics.drawable.Drawable)(_mygrad3.getObject()));
_add((Object)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hh);
_pan.AddView((android.view.View)(_lbl1.getObject()),_offset,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_mw2,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl1.setText(BA.ObjectToCharSequence(_wert1));
_lbl1.setTextSize((float) (_fontsize));
_lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_lbl1.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0701");
_pan.AddView((android.view.View)(_lbl2.getObject()),_offset,(int) (_lbl1.getTop()+_lbl1.getHeight()),(int) (_pan.getWidth()-_offset*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl2.setText(BA.ObjectToCharSequence(_wert2));
_lbl2.setTextSize((float) (_fontsize2));
_lbl2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl2.getObject()),BA.ObjectToCharSequence(_lbl2.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl2,"0701");
// The time label is right aligned: left = row width - label width - 2%x.
_pan.AddView((android.view.View)(_lbl3.getObject()),(int) (_pan.getWidth()-_measurewidth2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lbl1.getTop(),_measurewidth2,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl3.setText(BA.ObjectToCharSequence(_wert3));
_lbl3.setTextSize((float) (_fontsize2));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl3,"0701");
// Example with 1%y = 10 px: name at top 5 with height 40 puts the file label at 45; a 30 px file
// label gives row height 45 + 30 + 10 = 85.
_pan.setHeight((int) (_lbl2.getTop()+_lbl2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// Next entry starts below this one
_mytop = (int) (_mytop+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Thin separator lines above and below the entry
_panhelp = new anywheresoftware.b4a.objects.PanelWrapper();
_panhelp.Initialize(mostCurrent.activityBA,"");
_panhelp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Black 1 dip line just above the row's top.
_add((Object)(_panhelp.getObject()),(int) (0),(int) (_pan.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// _mytop was already advanced, so this extra dip takes up part of the 1%y gap.
_pan.setHeight((int) (_pan.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_panhelp.Initialize(mostCurrent.activityBA,"");
_panhelp.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Dark gray 1 dip line on the last dip of the enlarged row.
_add((Object)(_panhelp.getObject()),(int) (0),_pan.getTop()+_pan.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Tag is the list size before adding, so it equals the row's index in _lstpanels.
_pan.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_pan.getObject()));
return "";
}
/**
 * A tap on the overlay clears the selection; _buildoptionpanel then only removes the overlay.
 */
public static String  _panselected_click() throws Exception{
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * A row tap selects that row through its tag and builds the overlay on it.
 */
public static String  _pansub_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _scrollpan = null;
_scrollpan = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollpan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_actid = (int) (BA.ObjectToNumber(_scrollpan.getTag()));
_buildoptionpanel();
return "";
}
/**
 * Stops any current sound, loads the file, seeks to the start second and plays. Errors are caught
 * and shown as a toast in German or English; an error skips the timer steps.
 */
public static String  _play(String _path,String _file,int _sekstart,int _maxsekhier) throws Exception{
// The timer is initialised here as well, in case _initvar has not run.
if (_timplay.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timplay.Initialize(processBA,"timPlay",(long) (1000));};
try {
if (mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mp.Stop();};
mostCurrent._mp.Load(_path,_file);
// Seconds to milliseconds: a start of 12 seeks to 12000.
mostCurrent._mp.setPosition((int) (_sekstart*1000));
mostCurrent._mp.Play();
// The timer is turned off before _maxsek changes, and turned back on below only for file playback.
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_maxsek = (int) (_maxsekhier*1000);
// Content URIs play to the end; files stop at the end time via the timer
if (_onlyonce!=anywheresoftware.b4a.keywords.Common.True) { 
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
} 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False ? "I'm sorry. An error occurred while playing this file." : "Ein Fehler beim Abspielen ist aufgetreten. Ich bitte dies zu entschuldigen."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Content URIs are played from the ringtone manager's content dir; file paths are split into
 * folder and name and checked for existence first.
 */
public static String  _playitem(String _pfad,int _sekstart,int _maxsekhier) throws Exception{
anywheresoftware.b4a.phone.RingtoneManagerWrapper _re = null;
String _contentdir = "";
String _verzeichnis = "";
String _datei = "";
_re = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
if (_pfad.startsWith("content")) { 
_contentdir = _re.GetContentDir();
_onlyonce = anywheresoftware.b4a.keywords.Common.True;
_play(_contentdir,_pfad,_sekstart,_maxsekhier);
 }else {
_onlyonce = anywheresoftware.b4a.keywords.Common.False;
_verzeichnis = "";
// Example: "/sdcard/Music/a.mp3" gives folder "/sdcard/Music" and, on the next line, file "a.mp3".
// A path with no "/" makes lastIndexOf return -1, and substring throws.
_verzeichnis = _pfad.substring((int) (0),_pfad.lastIndexOf("/"));
_datei = "";
_datei = _pfad.replace(_verzeichnis,"").replace("/","");
// A missing file restores the play icon and shows a toast; nothing is played.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_verzeichnis,_datei)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_start).getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._text_existiert_nicht),anywheresoftware.b4a.keywords.Common.False);
 }else {
_play(_verzeichnis,_datei,_sekstart,_maxsekhier);
 };
 };
return "";
}
/**
 * Runs once per process; the timer made here is later initialised in _initvar or _play.
 */
public static String  _process_globals() throws Exception{
_timplay = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Rebuilds the list from storage. A temporary canvas measures text, _mytop starts at 3%y, old rows
 * and both lists are cleared, and one row plus one UniqueID is added per entry. The inner panel
 * height is set to the final _mytop.
 */
public static String  _showrings() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String _zeittest = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.Verdienstplaner.clssql._struringtonefile _item = null;
int _i = 0;
String _eigstr = "";
String _zeit1 = "";
String _zeit2 = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._global._mysql._loadringtonetypes();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Small temporary panel that backs the canvas used for measuring text widths
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// The 2%x square panel sits at the top left only while rows are built and is removed afterwards.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pan.getObject()));
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstpanels.Initialize();
mostCurrent._lstuniques.Initialize();
{
final int _limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + 1 ) {
_item = (velveto.Verdienstplaner.clssql._struringtonefile)(_lst.Get(_i));
_eigstr = "";
// Shows the text after the last "/"; with no "/" the whole path is shown.
_eigstr = _item.Pfad.substring((int) (_item.Pfad.lastIndexOf("/")+1));
_zeit1 = "";
_zeit1 = _converttominutes((long) (Double.parseDouble(_item.Starttime)));
_zeit2 = "";
_zeit2 = _converttominutes((long) (Double.parseDouble(_item.Endtime)));
_zeittest = "";
// Example: start 5 and end 65 seconds give "(00:05-01:05)".
_zeittest = "("+_zeit1+"-"+_zeit2+")";
_paintpaneledit(_item.Name,_eigstr,_zeittest);
// Added in the same order as the rows, so index i in both lists refers to the same entry.
mostCurrent._lstuniques.Add((Object)(_item.UniqueID));
 }
};
// The canvas is released, so _getmeasurewidth can only be used inside this method.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_pan.RemoveView();
// Inner height equals the bottom of the last row, which lets the scroll view scroll over all rows.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Safe to call when nothing plays; callers use it before any action that changes the selection or
 * leaves the screen.
 */
public static String  _stopplay() throws Exception{
mostCurrent._mp.Stop();
_maxsek = (int) (-1);
_timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Compares the player position (ms) with _maxsek (ms) once per second; with an end of 30 s,
 * _maxsek is 30000 and the first tick at or past it stops the preview.
 */
public static String  _timplay_tick() throws Exception{
// Stop once the end time of the ringtone is reached
if (mostCurrent._mp.getPosition()>=_maxsek) { 
_stopplay();
// The start icon is restored because playback ended without a button press.
mostCurrent._butplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_play_start).getObject()));
 };
return "";
}
}
