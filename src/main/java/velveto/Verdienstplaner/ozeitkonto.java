/*
 * Shows and edits the time-account settings record that global._mysql loads and stores, inside an
 * Android activity run by the B4A runtime. onCreate sets up the window and polls through
 * WaitForLayout until the layout has a size. afterFirstLayout then raises the globals,
 * activity_create and activity_resume events, which reach the static subs. _activity_create loads
 * metrics and texts, reads the record through _ladedaten and builds a fixed top bar, then
 * _paintnew rebuilds every section of the scroll view from static mode and visibility flags.
 * Change handlers either update those statics and repaint, or write one field straight back to the
 * store; _save copies the control state into the record, stores it, flags main for refresh and
 * finishes the activity.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can add menu items and reach the activity; all the form
 * state lives in static fields, so only the instance held in mostCurrent is treated as live.
 */
public class ozeitkonto extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub below reaches its
	 * controls through this field, so those subs only work while an instance is current.
	 */
	public static ozeitkonto mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a width, so the
	 * create sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances; it is created only when it is still null, which is on the first
	 * onCreate of the process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it and keep
     * a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled lazily on the first key event and then cached, so the sub table is searched only once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Set to "oZeitkonto" in _globals; it is passed to clsinterface._initialize together with each
 * control's event name, and to the number dialog as the activity to call back.
 */
public static String _actname = "";
public static String _text_maximal_fest = "";
public static String _text_faktor_tag = "";
public static String _text_zeitkonto_aktiv = "";
public static String _text_sollstunden = "";
public static String _text_soll_menu_fix = "";
public static String _text_soll_menu_variabel = "";
/**
 * Built in _loadstrings by joining five labels with "|"; _createsollstunden splits it again, and
 * the order of the parts matches the _issollclear indices 0 to 4.
 */
public static String _text_sollstunde_spinner = "";
public static String _text_stundenkonto_header = "";
public static String _text_monatsstunden_aufüllen = "";
public static String _text_monatsstunden_aufüllen_desc = "";
public static String _text_automatisch_auszahlen = "";
public static String _text_ausgezahlt = "";
public static String _text_ausgezahlt_header = "";
public static String _text_auszahlungsoption = "";
public static String _text_stundenlohn_alternativ = "";
public static String _text_stundenlohn = "";
public static String _text_stundenkonto_stand = "";
public static String _text_abbrechen = "";
public static String _text_show_msg = "";
public static String _text_soll_menu_kernzeit = "";
public static String _text_beginn = "";
public static String _text_ende = "";
public static String _text_kernzeit_desc = "";
public static String _text_begr_header = "";
public static String _text_begr = "";
public static String _text_soll_pro_tag = "";
public static String _text_wochenarbeitszeit = "";
public static String _text_wochen_stunden = "";
public static String _text_zahlung_indirekt = "";
public static String _text_samstag_halber = "";
/**
 * Height of the value fields in pixels, taken from modlayout in _initvar; _heightfield is given
 * the same value.
 */
public static int _heighttext = 0;
public static int _widthtext = 0;
public static int _heightfield = 0;
/**
 * Vertical gap in pixels between a control and the one below it, computed in _initvar from 1% of
 * the screen height.
 */
public static int _cdelta = 0;
/**
 * Mirrors the chkAktiv checkbox; _paintnew builds its sections only while this is true.
 */
public static boolean _showinterface = false;
/**
 * Running y position inside the scroll panel; _paintnew resets it to 0 and each create sub places
 * its views here and moves it down.
 */
public static int _mytop = 0;
// 0 = fix, 1 = variabel, 2 = Kernzeit, 3 = pro Tag, 4 = Wochenarbeitszeit
public static int _issollclear = 0;
/**
 * Target hours as text without the "v" or "x" mode prefix; _txtsollstunden_changed keeps it
 * current and _save puts the prefix back according to the mode.
 */
public static String _mindestsoll = "";
/**
 * Starting balance of the hours account as text; _globals sets it to "0" before _ladedaten copies
 * StandBeginn into it.
 */
public static String _kontostart = "";
/**
 * Month name taken from _mlist; the record stores the month 1-based while the list is 0-based, so
 * conversions add or subtract 1.
 */
public static String _monat = "";
public static int _jahr = 0;
/**
 * Fill-up checkbox state; _createauffullen uses it as the initial checked value, so the box keeps
 * its state across repaints.
 */
public static boolean _autofullen = false;
public static String _auszahlungab = "";
public static String _stundenlohn = "";
/**
 * Controls whether _createausgezahlt shows the payout amount field below its checkbox.
 */
public static boolean _auszahlungshow = false;
/**
 * Controls whether _createstundelohn shows the alternative wage field.
 */
public static boolean _stundenlohnshow = false;
/**
 * When true, the next _paintnew does not scroll to the bottom; _paintnew sets it back to false,
 * but only when it has built the sections.
 */
public static boolean _noscroll = false;
/**
 * Spacing placed after the last control of a section, from modlayout in _initvar.
 */
public static int _abstandelements = 0;

    /**
     * Returns the class object; this file passes the same kind of value from other modules
     * (_xhelp, _xnumberdialog) to CallSubDelayed2 and StartActivity.
     */
    public static Class<?> getObject() {
		return ozeitkonto.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// processBA is null only on the first creation in the process, so the sub table and the
		// scale are set up once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ozeitkonto");
			processBA.loadHtSubs(this.getClass());
			// BALayout needs the display density so that dip and percent sizes convert into pixels
			// for this device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ozeitkonto).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, which comes a few
		// lines below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared weak activityBA reference until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout poll runs the create sequence for this instance and not
		// only for the first one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; when the helper returns true, the 5 ms layout poll
        // is started here right away.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, pins the layout parameters to the
	 * measured size, and then runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Guards against a second run after the sequence has already started.
			if (afterFirstLayout)
				return;
			// onPause clears mostCurrent, so a poll that is still pending after a pause stops
			// here.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixel size, so percent-based positions
			// computed later stay constant.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order is fixed: activity BA, shared weak reference, view id reset, activity wrapper,
	 * process globals, then "globals" (_globals), then activity_create and finally
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending; in that case this
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ozeitkonto");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL (only on the first creation) and CREATE, and
        // the activity wrapper is then set up again for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ozeitkonto", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must be reset before activity_create, because _activity_create and the
        // create subs use the wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ozeitkonto) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later creation in the same process passes false.
		isFirst = false;
		// The create handler can cause another instance to become current; resume is then skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ozeitkonto) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so that items added
        // during create appear.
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
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true has handled the menu, so the item loop is skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) 
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go into the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
            // lowercase.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; any other
    // item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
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
    /**
     * activity_windowfocuschanged is raised only when a sub with that name exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener, which raises the item's event with the item title as
	 * the sender.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
         * A handler result of null or True consumes the key; False on Back finishes the activity;
         * False on any other key returns false, so onKeyDown passes it to super. Example: Back
         * with the handler returning False calls finish and returns true.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ozeitkonto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event is raised only while some instance is still current.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the stored previous instance whenever an instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting delays the resume event until onResume has returned; ResumeMessage checks
        	// again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly, and drops the resume event when no instance or a different
     * instance is current when it runs.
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
            BA.LogInfo("** Activity (ozeitkonto) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // processBA handles the result first; the hook then receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals to reset all static fields and allocate new control
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event for each permission; a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED. Example: two permissions with results 0 and -1 raise
     * (first, true) and then (second, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view that holds every section; _add places views on its inner panel, so _paintnew can
 * clear them all at once.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.Verdienstplaner.clsinterface _chkaktiv = null;
public velveto.Verdienstplaner.clsinterface _spisollstundenmodus = null;
public velveto.Verdienstplaner.clsinterface _txtstunden = null;
public velveto.Verdienstplaner.clsinterface _linekonto = null;
public velveto.Verdienstplaner.clsinterface _txtstandjetzt = null;
/**
 * _createauffullen lays out this wrapper with event chkAuto and the fill-up text, and _save maps
 * its checked state to AutomatischesAuffuellen.
 */
public velveto.Verdienstplaner.clsinterface _chkautoauszahlen = null;
public velveto.Verdienstplaner.clsinterface _txtausgezahltab = null;
public velveto.Verdienstplaner.clsinterface _txtbegrenzt = null;
/**
 * _createausgezahlt lays out this wrapper with event chkAuszahlen and the automatic payout text;
 * _save maps it to AutomatischAusgezahltBool.
 */
public velveto.Verdienstplaner.clsinterface _chkmonatsstundenauffuellen = null;
public velveto.Verdienstplaner.clsinterface _txtstundenlohn = null;
public velveto.Verdienstplaner.clsinterface _chkstundenlohn = null;
public velveto.Verdienstplaner.clsinterface _chkberücksichtigefeiertage = null;
public velveto.Verdienstplaner.clsinterface _chksamstagwerktag = null;
public velveto.Verdienstplaner.clsinterface _chkversetzt = null;
public velveto.Verdienstplaner.clsinterface _chksamstaghalber = null;
/**
 * Swipe tracking state used by _listgesture_click: touch flag and start coordinates.
 */
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Start and end time fields, which are laid out only in Kernzeit mode; _save joins their values
 * with "-".
 */
public velveto.Verdienstplaner.clsinterface _butvon = null;
public velveto.Verdienstplaner.clsinterface _butbis = null;
/**
 * German month names from dateutils, indexed from 0; _ladedaten, _piccalender_click, _save and
 * _xgetdate_return convert between this index and stored values.
 */
public anywheresoftware.b4a.objects.collections.List _mlist = null;
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * _save sets _do_refresh on this module after storing, so main refreshes its own view.
 */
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
 * Calls initializeProcessGlobals on the main class of the package through reflection; any failure
 * is rethrown unchecked, which stops the activity's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * Initializes the global objects when global._date is not yet initialized, then runs _initvar,
 * _loadstrings and _initializeme in that order, because _initializeme needs the metrics, the month
 * list and the texts. _noscroll keeps the first paint from scrolling.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_noscroll = Common.True;
_initvar();
_loadstrings();
_initializeme();
return "";
}
/**
 * Nothing is stored on pause; settings reach the store only through _save and the handlers that
 * write single fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Every section view goes onto the scroll panel at the given left, top, width and height in
 * pixels, so _paintnew's RemoveAllViews clears all of them.
 */
public static String  _add(Object _v,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_l,_t,_w,_h);
return "";
}
/**
 * Finishes without _save; fields already written by the Saturday and Versetzt handlers, and the
 * mode change in _spisoll_changed, stay in the store.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * CallSubDelayed2 starts the help module if needed and then calls its startHelp sub with the key
 * "oZeitkonto".
 */
public static String  _buthelp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oZeitkonto"));
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Only switches the sections on or off on screen; Enabled is written to the record in _save.
 */
public static String  _chkaktiv_changed(velveto.Verdienstplaner.clsinterface _element) throws Exception{
if (mostCurrent._chkaktiv._getchecked()==Common.True) { 
_showinterface = Common.True;
 }else {
_showinterface = Common.False;
 };
_paintnew();
return "";
}
/**
 * Only updates the static field; _save reads the checkbox wrapper directly.
 */
public static String  _chkauto_changed(velveto.Verdienstplaner.clsinterface _checkvalue) throws Exception{
_autofullen = _checkvalue._getchecked();
return "";
}
/**
 * Repaints so that the payout amount field appears or disappears below the checkbox.
 */
public static String  _chkauszahlen_changed(velveto.Verdienstplaner.clsinterface _checkvalue) throws Exception{
_auszahlungshow = _checkvalue._getchecked();
_paintnew();
return "";
}
/**
 * Writes the flag to the store at once, without a repaint and without waiting for _save.
 */
public static String  _chksamstaghalber_changed(velveto.Verdienstplaner.clsinterface _element) throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
_struzk = mostCurrent._global._mysql._getzeitkonto();
_struzk.Sollstunden_SamstagHalber = _element._getchecked();
mostCurrent._global._mysql._setzeitkonto(_struzk);
return "";
}
/**
 * Writes the flag at once and repaints without scrolling, because the Saturday-half checkbox is
 * built only while this one is checked.
 */
public static String  _chksamstagwerktag_changed(velveto.Verdienstplaner.clsinterface _element) throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
_struzk = mostCurrent._global._mysql._getzeitkonto();
_struzk.SamstagIstWerktag = _element._getchecked();
mostCurrent._global._mysql._setzeitkonto(_struzk);
_noscroll = Common.True;
_paintnew();
return "";
}
/**
 * Repaints so that the alternative wage field appears or disappears.
 */
public static String  _chkstundenlohn_changed(velveto.Verdienstplaner.clsinterface _checkvalue) throws Exception{
_stundenlohnshow = _checkvalue._getchecked();
_paintnew();
return "";
}
/**
 * Writes the flag to the store at once; _save writes the same flag again from the checkbox.
 */
public static String  _chkversetzt_changed(velveto.Verdienstplaner.clsinterface _element) throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
_struzk = mostCurrent._global._mysql._getzeitkonto();
_struzk.VersetztBezahlen = _element._getchecked();
mostCurrent._global._mysql._setzeitkonto(_struzk);
return "";
}
/**
 * The header line is added 1 dip high and stretched after its content to height = _mytop - header
 * top - _cdelta. Example: header top 100, _mytop 260 after the checkbox and _cdelta 10 give a
 * height of 150.
 */
public static String  _createauffullen() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _chkauffuellen = null;
_header = new velveto.Verdienstplaner.clsinterface();
// Uses the shared field and not a local wrapper, so _save can read the checkbox later.
_chkauffuellen = mostCurrent._chkautoauszahlen;
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_text_monatsstunden_aufüllen_desc);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_chkauffuellen._initialize(mostCurrent.activityBA,_actname,"chkAuto");
_add(_chkauffuellen._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),_heightfield);
_chkauffuellen._settext(_text_monatsstunden_aufüllen);
_chkauffuellen._tag = _text_monatsstunden_aufüllen;
// The initial state comes from _autofullen, which was loaded from the record, so a repaint does
// not lose the box's state.
_chkauffuellen._setchecked(_autofullen);
_mytop = (int) (_chkauffuellen._gettop()+_chkauffuellen._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
return "";
}
/**
 * When the checkbox is unchecked, only the checkbox is shown; when it is checked, an hour field
 * and its label line are added below it and the header is stretched over both.
 */
public static String  _createausgezahlt() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _chkausgezahlt = null;
velveto.Verdienstplaner.clsinterface _txtausgezahlt = null;
velveto.Verdienstplaner.clsinterface _labelline = null;
_header = new velveto.Verdienstplaner.clsinterface();
_chkausgezahlt = mostCurrent._chkmonatsstundenauffuellen;
_labelline = new velveto.Verdienstplaner.clsinterface();
_txtausgezahlt = mostCurrent._txtausgezahltab;
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_text_ausgezahlt_header);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_chkausgezahlt._initialize(mostCurrent.activityBA,_actname,"chkAuszahlen");
_add(_chkausgezahlt._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),_heightfield);
_chkausgezahlt._settext(_text_automatisch_auszahlen);
_chkausgezahlt._tag = _text_automatisch_auszahlen;
_chkausgezahlt._setchecked(_auszahlungshow);
if (_chkausgezahlt._getchecked()==Common.False) { 
_mytop = (int) (_chkausgezahlt._gettop()+_chkausgezahlt._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
 }else {
_mytop = (int) (_chkausgezahlt._gettop()+_chkausgezahlt._getheight()+_cdelta);
_txtausgezahlt._initialize(mostCurrent.activityBA,_actname,"txtAuszahlungAb");
// The field's right edge sits at 90% of the width. Example: a width of 1080 px and a _widthtext of
// 216 give a left edge of 972 - 216 = 756.
_add(_txtausgezahlt._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
_txtausgezahlt._setmode(_txtausgezahlt._mode_hour);
// The amount is read from the stored record each time, not from _auszahlungab.
_txtausgezahlt._setvalue(mostCurrent._global._mysql._getzeitkonto().AutomatischAusgezahltBetrag);
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelline._setlabelobject(_txtausgezahlt);
_labelline._settext(_text_ausgezahlt);
_mytop = (int) (_labelline._gettop()+_labelline._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
 };
return "";
}
/**
 * Reads the stored Kernzeit as "start-end", splits it on "-" and shows two time fields with
 * centered labels above them, plus a description below. The stored text must contain "-", because
 * index 1 is read.
 */
public static String  _createkernzeiten() throws Exception{
velveto.Verdienstplaner.clsinterface _labelline = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbis = null;
anywheresoftware.b4a.objects.LabelWrapper _info = null;
int _xpos = 0;
String _kerntext = "";
String[] _zeit = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
_labelline = new velveto.Verdienstplaner.clsinterface();
_labelline._initialize(mostCurrent.activityBA,"","");
_lblvon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbis = new anywheresoftware.b4a.objects.LabelWrapper();
_kerntext = mostCurrent._global._mysql._getzeitkonto().Kernzeit;
// The empty array is replaced right after by the result of Regex.Split.
_zeit = new String[(int) (0)];
java.util.Arrays.fill(_zeit,"");
_xpos = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
if (_kerntext.equals("")) { 
// An empty stored value becomes "08:00-16:00", which splits into "08:00" and "16:00".
_kerntext = "08:00-16:00";};
_zeit = Common.Regex.Split("-",_kerntext);
// temporary button, only used to get a canvas for measuring text widths
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"");
// The button goes onto the scroll panel at 0,0 and is removed at the end of this sub with
// RemoveView.
_add((android.view.View)(_btn.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_btn.getObject()));
_lblvon.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lblvon.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_mytop+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblvon.setText(BA.ObjectToCharSequence(_text_beginn));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lblvon,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lblvon,"0003");
// Grows the label to the measured height of its text, so the time field below starts right under
// it.
_lblvon.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblvon.getObject()),BA.ObjectToCharSequence(_lblvon.getText())));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
// The start field sits directly below the start label and is 45% of the screen wide; it is given
// no event name, so _save reads its value when saving.
_add(mostCurrent._butvon._createvaluefield().getObject(),_lblvon.getLeft(),(int) (_lblvon.getTop()+_lblvon.getHeight()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_zeit[(int) (0)]);
// Width is the measured text width plus 1% of the screen, which is then used to center the label
// over the field.
_lblvon.setWidth((int) (_c.MeasureStringWidth(_lblvon.getText(),Common.Typeface.DEFAULT,_lblvon.getTextSize())+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Centers the label over the start field: left = field width/2 - label width/2 + old left.
// Example: 486, 120 and 32 give 243 - 60 + 32 = 215.
_lblvon.setLeft((int) ((mostCurrent._butvon._getwidth()/(double)2)-(_lblvon.getWidth()/(double)2)+_lblvon.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
// The end field starts at 45% + 5% = 50% of the width, on the same row as the start field.
_add(mostCurrent._butbis._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (45),mostCurrent.activityBA)+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_zeit[(int) (1)]);
_lblbis.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lblbis.getObject()),_xpos,_lblvon.getTop(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblbis.setText(BA.ObjectToCharSequence(_text_ende));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lblbis,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lblbis,"0003");
_lblbis.setWidth((int) (_c.MeasureStringWidth(_lblbis.getText(),Common.Typeface.DEFAULT,_lblbis.getTextSize())+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Centers the end label over the end field, as was done for the start label, which replaces the
// 30% position it was added at.
_lblbis.setLeft((int) ((mostCurrent._butbis._getwidth()/(double)2)-(_lblbis.getWidth()/(double)2)+mostCurrent._butbis._getleft()));
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_info.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
_info.setText(BA.ObjectToCharSequence(_text_kernzeit_desc));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_info,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_info,"0003");
_info.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_info.getObject()),BA.ObjectToCharSequence(_info.getText())));
// The next section starts below the description text, whose height was measured.
_mytop = (int) (_info.getTop()+_info.getHeight()+_cdelta);
_c = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) Common.Null;
_btn.RemoveView();
return "";
}
/**
 * Shows the monthly hours cap; _paintnew calls it only when the language is German, so _save
 * checks whether the field was built before reading it.
 */
public static String  _createmaxstunden() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _labelline = null;
_header = new velveto.Verdienstplaner.clsinterface();
_labelline = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_text_begr_header);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._txtbegrenzt._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtbegrenzt._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbegrenzt._setmode(mostCurrent._txtbegrenzt._mode_hour);
// The stored value uses "." and is shown with ","; for example "10.5" is shown as "10,5", and
// _save converts it back.
mostCurrent._txtbegrenzt._setvalue(mostCurrent._global._mysql._getzeitkonto().BegrenzungProMonat.replace(".",","));
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtbegrenzt);
_labelline._settext(_text_begr);
_mytop = (int) (_labelline._gettop()+_labelline._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
return "";
}
/**
 * Builds the target-hours section: header, mode dropdown, then either an hour field with optional
 * Saturday and holiday checkboxes, or the Kernzeit fields. _mode selects the dropdown's initial
 * entry, and the field label comes from _issollclear.
 */
public static String  _createsollstunden() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _labelline = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _btn = "";
String _btn2 = "";
int _mode = 0;
velveto.Verdienstplaner.clsinterface _label = null;
_header = new velveto.Verdienstplaner.clsinterface();
_labelline = new velveto.Verdienstplaner.clsinterface();
_labelline._initialize(mostCurrent.activityBA,"","");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = Common.ArrayToList(Common.Regex.Split("\\|",_text_sollstunde_spinner));
_btn = "";
// Mode 0 keeps _mode 0 and uses the fixed label; modes 1 and 3 share the same label text but keep
// different dropdown indices.
if (_issollclear==0) { 
_btn = _text_maximal_fest;};
_mode = (int) (0);
if (_issollclear==1) { 
_btn = _text_faktor_tag;
_mode = (int) (1);};
if (_issollclear==2) { 
_btn = _text_soll_menu_kernzeit;
_mode = (int) (2);};
if (_issollclear==3) { 
_btn = _text_faktor_tag;
_mode = (int) (3);};
if (_issollclear==4) { 
_btn = _text_wochen_stunden;
_mode = (int) (4);};
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_text_sollstunden);
// Uses the header height and not its top; this works because _paintnew always calls this sub
// first, with _mytop 0, so the header top is 0.
_mytop = (int) (_header._getheight()+_cdelta);
mostCurrent._spisollstundenmodus._initialize(mostCurrent.activityBA,_actname,"SpiSoll");
_add(mostCurrent._spisollstundenmodus._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The dropdown is tied to the scroll view and starts on the list entry at _mode; for example mode
// 4 selects the fifth label, Wochenarbeitszeit.
mostCurrent._spisollstundenmodus._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),_lst,BA.ObjectToString(_lst.Get(_mode)),"");
_mytop = (int) (mostCurrent._spisollstundenmodus._gettop()+mostCurrent._spisollstundenmodus._getheight()+_cdelta);
// Every mode except Kernzeit (2) gets the hour field; mode 2 hands the rest of the section to
// _createkernzeiten.
if (_issollclear!=2) { 
mostCurrent._txtstunden._initialize(mostCurrent.activityBA,_actname,"txtSollstunden");
_add(mostCurrent._txtstunden._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstunden._setmode(mostCurrent._txtstunden._mode_hour);
mostCurrent._txtstunden._setvalue(_mindestsoll);
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtstunden);
_labelline._settext(_btn);
_mytop = (int) (_labelline._gettop()+_labelline._getheight()+_cdelta);
// Modes 1 and 4 add the Saturday options; only mode 1 also adds the holidays checkbox.
if (_issollclear==1 || _issollclear==4) { 
_label = new velveto.Verdienstplaner.clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
_btn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_IGNORE_FEIERAGE");
_btn2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_SAMSTAG_WERKTAG");
if (_issollclear==1) { 
mostCurrent._chkberücksichtigefeiertage._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._chkberücksichtigefeiertage._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkberücksichtigefeiertage._setchecked(mostCurrent._global._mysql._getzeitkonto().SollWerktTage_FeiertageBeachten);
// Moves the checkbox so that its right edge lines up with the right edge of the hour field: left =
// field left + field width - checkbox width.
mostCurrent._chkberücksichtigefeiertage._setleft((int) (mostCurrent._txtstunden._getleft()+mostCurrent._txtstunden._getwidth()-mostCurrent._chkberücksichtigefeiertage._getwidth()));
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._chkberücksichtigefeiertage);
_label._settext(_btn);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
 };
mostCurrent._chksamstagwerktag._initialize(mostCurrent.activityBA,_actname,"chkSamstagWerktag");
_add(mostCurrent._chksamstagwerktag._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chksamstagwerktag._setchecked(mostCurrent._global._mysql._getzeitkonto().SamstagIstWerktag);
mostCurrent._chksamstagwerktag._setleft((int) (mostCurrent._txtstunden._getleft()+mostCurrent._txtstunden._getwidth()-mostCurrent._chksamstagwerktag._getwidth()));
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._chksamstagwerktag);
_label._settext(_btn2);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
// The Saturday-half option is built only while Saturday counts as a workday;
// _chksamstagwerktag_changed stores that flag and repaints, so the option appears or disappears.
if (mostCurrent._chksamstagwerktag._getchecked()) { 
mostCurrent._chksamstaghalber._initialize(mostCurrent.activityBA,_actname,"chkSamstagHalber");
_add(mostCurrent._chksamstaghalber._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chksamstaghalber._setchecked(mostCurrent._global._mysql._getzeitkonto().Sollstunden_SamstagHalber);
mostCurrent._chksamstaghalber._setleft((int) (mostCurrent._txtstunden._getleft()+mostCurrent._txtstunden._getwidth()-mostCurrent._chksamstaghalber._getwidth()));
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._chksamstaghalber);
_label._settext(_text_samstag_halber);
_mytop = (int) (_label._gettop()+_label._getheight());
 };
 };
// Adds the section spacing once, after whichever hour-field controls were built.
_mytop = (int) (_mytop+_abstandelements);
 }else {
_createkernzeiten();
 };
// Stretches the header over the whole section, in both the Kernzeit branch and the hour-field
// branch.
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
return "";
}
/**
 * Payout options: the Versetzt checkbox, directly below it the alternative wage checkbox, and,
 * when that one is checked, a euro value field with its label line.
 */
public static String  _createstundelohn() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _labelline = null;
_header = new velveto.Verdienstplaner.clsinterface();
_labelline = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_text_auszahlungsoption);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._chkversetzt._initialize(mostCurrent.activityBA,_actname,"chkVersetzt");
_add(mostCurrent._chkversetzt._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),_heightfield);
mostCurrent._chkversetzt._settext(_text_zahlung_indirekt);
mostCurrent._chkversetzt._setchecked(mostCurrent._global._mysql._getzeitkonto().VersetztBezahlen);
// No gap is added here, so the wage checkbox sits right under the Versetzt checkbox.
_mytop = (int) (mostCurrent._chkversetzt._gettop()+mostCurrent._chkversetzt._getheight());
mostCurrent._chkstundenlohn._initialize(mostCurrent.activityBA,_actname,"chkStundenlohn");
_add(mostCurrent._chkstundenlohn._createcheckbox().getObject(),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (95),mostCurrent.activityBA),_heightfield);
mostCurrent._chkstundenlohn._settext(_text_stundenlohn_alternativ);
mostCurrent._chkstundenlohn._tag = _text_stundenlohn_alternativ;
mostCurrent._chkstundenlohn._setchecked(_stundenlohnshow);
if (mostCurrent._chkstundenlohn._getchecked()==Common.False) { 
_mytop = (int) (mostCurrent._chkstundenlohn._gettop()+mostCurrent._chkstundenlohn._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
 }else {
_mytop = (int) (mostCurrent._chkstundenlohn._gettop()+mostCurrent._chkstundenlohn._getheight()+_cdelta);
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,_actname,"txtStundenlohn");
_add(mostCurrent._txtstundenlohn._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
// The field shows _stundenlohn, which _txtstundenlohn_changed keeps current and _save writes back.
mostCurrent._txtstundenlohn._setvalue(_stundenlohn);
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtstundenlohn);
_labelline._settext(_text_stundenlohn);
_mytop = (int) (_labelline._gettop()+_labelline._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
 };
return "";
}
/**
 * Starting balance section: a calendar button that opens the month picker, a signed hour field for
 * the balance, and a label that shows the start month and year.
 */
public static String  _createstundenkonto() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _linknklab = null;
anywheresoftware.b4a.objects.ButtonWrapper _piccalender = null;
_header = new velveto.Verdienstplaner.clsinterface();
// Uses the shared _linekonto wrapper, so _xgetdate_return can change its text after the picker
// returns.
_linknklab = mostCurrent._linekonto;
_header._initialize(mostCurrent.activityBA,"","");
// This header is added 5% of the screen high, unlike the 1 dip used by the other sections, and is
// stretched like them at the end.
_add(_header._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_header._setvalue(_text_stundenkonto_header);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_piccalender = new anywheresoftware.b4a.objects.ButtonWrapper();
_piccalender.Initialize(mostCurrent.activityBA,"picCalender");
_add((android.view.View)(_piccalender.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,modlayout._defaultimagecalendarwidth(mostCurrent.activityBA),modlayout._defaultimagecalendarheight(mostCurrent.activityBA));
_piccalender.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),modlayout._texture_calender).getObject()));
mostCurrent._txtstandjetzt._initialize(mostCurrent.activityBA,_actname,"txtStandJetzt");
_add(mostCurrent._txtstandjetzt._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// setplusminus(True) lets the balance field take negative values as well as positive ones.
mostCurrent._txtstandjetzt._setplusminus(Common.True);
mostCurrent._txtstandjetzt._setmode(mostCurrent._txtstandjetzt._mode_hour);
mostCurrent._txtstandjetzt._setvalue(_kontostart);
_linknklab._initialize(mostCurrent.activityBA,"","");
_add(_linknklab._createlabelline().getObject(),(int) (_piccalender.getLeft()+_piccalender.getWidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linknklab._setlabelobject(mostCurrent._txtstandjetzt);
// The label reads "<stand text> : <month name> <year>"; _xgetdate_return builds the same text
// after a new date is picked.
_linknklab._settext(_text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
_mytop = (int) (_linknklab._gettop()+_linknklab._getheight()+_abstandelements);
_header._setheight((int) (_mytop-_header._gettop()-_cdelta));
return "";
}
/**
 * Runs through the globals event before activity_create on each creation: it allocates new control
 * wrappers and resets every static field, so values from an earlier instance do not carry over.
 */
public static String  _globals() throws Exception{
_actname = "oZeitkonto";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._chkaktiv = new velveto.Verdienstplaner.clsinterface();
mostCurrent._spisollstundenmodus = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstunden = new velveto.Verdienstplaner.clsinterface();
mostCurrent._linekonto = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstandjetzt = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkautoauszahlen = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtausgezahltab = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbegrenzt = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkmonatsstundenauffuellen = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstundenlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkstundenlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkberücksichtigefeiertage = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chksamstagwerktag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkversetzt = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chksamstaghalber = new velveto.Verdienstplaner.clsinterface();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._butvon = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butbis = new velveto.Verdienstplaner.clsinterface();
_text_maximal_fest = "";
_text_faktor_tag = "";
_text_zeitkonto_aktiv = "";
_text_sollstunden = "";
_text_soll_menu_fix = "";
_text_soll_menu_variabel = "";
_text_sollstunde_spinner = "";
_text_stundenkonto_header = "";
_text_monatsstunden_aufüllen = "";
_text_monatsstunden_aufüllen_desc = "";
_text_automatisch_auszahlen = "";
_text_ausgezahlt = "";
_text_ausgezahlt_header = "";
_text_auszahlungsoption = "";
_text_stundenlohn_alternativ = "";
_text_stundenlohn = "";
_text_stundenkonto_stand = "";
_text_abbrechen = "";
_text_show_msg = "";
_text_soll_menu_kernzeit = "";
_text_beginn = "";
_text_ende = "";
_text_kernzeit_desc = "";
_text_begr_header = "";
_text_begr = "";
_text_soll_pro_tag = "";
_text_wochenarbeitszeit = "";
_text_wochen_stunden = "";
_text_zahlung_indirekt = "";
_text_samstag_halber = "";
_heighttext = (int) (0);
_widthtext = (int) (0);
_heightfield = (int) (0);
_cdelta = (int) (0);
_showinterface = Common.False;
_mytop = (int) (0);
_issollclear = (int) (0);
_mindestsoll = "";
// The balance starts as "0" and not as an empty string.
_kontostart = "0";
_monat = "";
_jahr = 0;
mostCurrent._mlist = new anywheresoftware.b4a.objects.collections.List();
_autofullen = Common.False;
_auszahlungab = "";
_stundenlohn = "";
_auszahlungshow = Common.False;
_stundenlohnshow = Common.False;
_noscroll = Common.False;
_abstandelements = (int) (0);
return "";
}
/**
 * Loads the record first and then builds the top bar. The chkAktiv checkbox sits on the activity
 * itself and not in the scroll panel, so repaints keep it; the scroll view below the bar is added
 * last, and _paintnew fills it.
 */
public static String  _initializeme() throws Exception{
velveto.Verdienstplaner.clsinterface _t = null;
anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
_ladedaten();
_t = new velveto.Verdienstplaner.clsinterface();
_t._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView(_t._createtoppanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_t._toppanelconfig("",Common.False,Common.True,Common.True,Common.False);
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_backpanel.getObject()),(int) (0),_t._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_backpanel.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkAktiv");
mostCurrent._chkaktiv._setsetcheckboxred(Common.True);
mostCurrent._chkaktiv._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0006"));
mostCurrent._activity.AddView(mostCurrent._chkaktiv._createcheckbox().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkaktiv._settext(_text_zeitkonto_aktiv);
mostCurrent._chkaktiv._setchecked(_showinterface);
// Centers the checkbox vertically in the top bar: top = bar height/2 - box height/2. Example: 120
// and 60 give 30.
mostCurrent._chkaktiv._settop((int) (_t._getheight()/(double)2-mostCurrent._chkaktiv._getheight()/(double)2));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,(Object)(mostCurrent._activity.getObject()));
// Initializes the scroll view again, with a 10 dip inner panel; _paintnew later sets the panel
// height to the final _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (10)));
// The scroll view fills the screen from the bottom of the top bar to the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_t._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_t._getheight()));
_paintnew();
return "";
}
/**
 * Computes the layout metrics and loads _mlist; it must run before _initializeme, because
 * _ladedaten looks up the month name in _mlist.
 */
public static String  _initvar() throws Exception{
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._swipe.Initialize();
_heighttext = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_widthtext = modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_heightfield = _heighttext;
_abstandelements = modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
// Example: at a screen height of 1920 px, 1% is 19 px, and with a TabletRatio of "1.5" the result
// is 28.5, truncated to 28.
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
mostCurrent._mlist = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
/**
 * Copies the stored record into the static fields. Later mode checks override earlier ones: a "v"
 * prefix gives 1, an "x" prefix gives 3, KernzeitActiv gives 2 and Wochenarbeitszeit gives 4. With
 * none of them set, the mode stays at 0 from _globals. Example: "v8" with KernzeitActiv true gives
 * 2.
 */
public static String  _ladedaten() throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
_struzk = mostCurrent._global._mysql._getzeitkonto();
_showinterface = _struzk.Enabled;
// the prefix of Sollstunden marks the mode: "v" variabel, "x" pro Tag
if (_struzk.Sollstunden.startsWith("v")) { 
_issollclear = (int) (1);};
if (_struzk.Sollstunden.startsWith("x")) { 
_issollclear = (int) (3);};
if (_struzk.KernzeitActiv==Common.True) { 
_issollclear = (int) (2);};
if (_struzk.Wochenarbeitszeit==Common.True) { 
_issollclear = (int) (4);};
// Removes every "v" and "x", not only the prefix; for example "x7,5" becomes "7,5".
_mindestsoll = _struzk.Sollstunden.replace("v","").replace("x","");
_kontostart = _struzk.StandBeginn;
// MonatBeginn is 1-based, so "3" selects index 2; a value that does not parse as a number throws
// NumberFormatException.
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_struzk.MonatBeginn)-1)));
_jahr = (int) (Double.parseDouble(_struzk.JahrBeginn));
// Any value other than 0 turns fill-up on.
if (_struzk.AutomatischesAuffuellen==Double.parseDouble("0")) { 
_autofullen = Common.False;
}else {
_autofullen = Common.True;};
_auszahlungab = _struzk.AutomatischAusgezahltBool;
_auszahlungshow = BA.ObjectToBoolean(_auszahlungab);
_stundenlohn = _struzk.AlternativerStundenlohn;
// The wage field is shown for any stored value except exactly "0"; this sub never sets the flag to
// false, so it relies on _globals having reset it.
if ((_stundenlohn.equals("0")) == false) { 
_stundenlohnshow = Common.True;};
return "";
}
/**
 * switchObjectToInt maps down, up and move to 0, 1 and 2. A move to the left by more than half the
 * screen width after a down event finishes the activity. Example: with a width of 1080, a start at
 * 900 and a move to 300 give 600 > 540.
 */
public static String  _listgesture_click(Object _item,int _handlerid,int _ev,float _x,float _y) throws Exception{
int _xstart = 0;
_xstart = Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_ev,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break; }
case 1: {
// Lifting the finger clears the start point, so a later move without a new down event is ignored.
mostCurrent._swipe.Touch = Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 break; }
case 2: {
if (mostCurrent._swipe.Touch==Common.False) { 
if (true) return "";};
// swipe to the left by more than half the screen closes the activity
if (mostCurrent._swipe.StartX-_x>_xstart) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break; }
}
;
return "";
}
/**
 * Loads every text from the translation tables of this and other modules; it must run before
 * _initializeme, because the sections and the dropdown read these fields.
 */
public static String  _loadstrings() throws Exception{
_text_auszahlungsoption = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNGSOPTION");
_text_maximal_fest = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_MAXIMAL_FEST");
_text_zeitkonto_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_TITEL");
_text_monatsstunden_aufüllen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUFF\u00dcLLEN_DES");
_text_monatsstunden_aufüllen_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUFF\u00dcLLEN");
_text_automatisch_auszahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNG_DES");
_text_stundenlohn_alternativ = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNGSOPTION_DES");
_text_kernzeit_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_KERNZEIT_DESC");
_text_begr_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_BEGR_HEADER");
_text_begr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_BEGR");
_text_wochenarbeitszeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_WOCHENARBEITSZEIT");
_text_wochen_stunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_WOCHEN_STUNDEN");
_text_zahlung_indirekt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_MONATSVERSETZT");
_text_samstag_halber = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_SAMSTAG_HALBER");
_text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENLOHN");
_text_ausgezahlt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUSGEZAHLT_AB");
_text_ausgezahlt_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCHES_AUSZAHLEN");
_text_faktor_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_FAKTOR");
_text_stundenkonto_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_HEADER");
_text_soll_menu_fix = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_FIX");
_text_soll_menu_variabel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_VARIABEL");
_text_soll_menu_kernzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_KERNZEIT");
_text_soll_pro_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_PRO_TAG");
// The order fix, variabel, kernzeit, pro Tag, Wochenarbeitszeit matches _issollclear 0 to 4, which
// _createsollstunden uses as list indices.
_text_sollstunde_spinner = _text_soll_menu_fix+"|"+_text_soll_menu_variabel+"|"+_text_soll_menu_kernzeit+"|"+_text_soll_pro_tag+"|"+_text_wochenarbeitszeit;
_text_sollstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLLSTUNDEN");
_text_stundenkonto_stand = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_STAND");
_text_show_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STAND_STUNDENKONTO");
_text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
_text_beginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BEGINN");
_text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ENDE");
return "";
}
/**
 * Clears the scroll panel and rebuilds the sections in a fixed order; each one continues at the
 * _mytop left by the previous one. When the account is switched off, the panel stays empty.
 */
public static String  _paintnew() throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_struzk = mostCurrent._global._mysql._getzeitkonto();
if (_showinterface) { 
_createsollstunden();
_createstundenkonto();
// The fill-up section depends on the stored KernzeitActiv flag, which _spisoll_changed writes
// before it repaints, and not on _issollclear.
if (_struzk.KernzeitActiv==Common.False) { 
_createauffullen();
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_createmaxstunden();
 };
_createausgezahlt();
_createstundelohn();
// The inner panel height becomes the total content height, so the scroll range fits the sections.
mostCurrent._scroll.getPanel().setHeight(_mytop);
// DoEvents lets the new views lay out before FullScroll(True) scrolls to the bottom.
Common.DoEvents();
if (_noscroll==Common.False) { 
mostCurrent._scroll.FullScroll(Common.True);
 };
_noscroll = Common.False;
 };
return "";
}
/**
 * Fills the number dialog's public fields and starts it; the callback sub name is XgetDate_Return,
 * and the initial value is the 0-based month index, "$" and the year. Example: index 2 gives "2$"
 * followed by the year.
 */
public static String  _piccalender_click() throws Exception{
mostCurrent._xnumberdialog._show_date = Common.True;
mostCurrent._xnumberdialog._show_text = _text_show_msg;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
mostCurrent._xnumberdialog._init_value = BA.NumberToString(mostCurrent._mlist.IndexOf(_monat))+"$"+BA.NumberToString(_jahr);
mostCurrent._xnumberdialog._text_date_abbrechen = _text_abbrechen;
Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * With the account switched off, only Enabled changes and the rest of the record is written back
 * as loaded. With it on, the mode is chosen by comparing the dropdown text with the translated
 * labels, and every other field is copied from the controls and statics. It then stores the
 * record, sets the activation flag and main's refresh flag, and finishes.
 */
public static String  _save() throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
String _a = "";
_struzk = mostCurrent._global._mysql._getzeitkonto();
_struzk.Enabled = mostCurrent._chkaktiv._getchecked();
if (_struzk.Enabled) { 
_a = _mindestsoll;
// These two flags are cleared first, so any mode that does not set them again stores them as
// false.
_struzk.Wochenarbeitszeit = Common.False;
_struzk.Sollstunden_SamstagHalber = Common.False;
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_fix)) { 
_struzk.Sollstunden = _a;
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_variabel)) { 
_struzk.SollWerktTage_FeiertageBeachten = mostCurrent._chkberücksichtigefeiertage._getchecked();
_struzk.SamstagIstWerktag = mostCurrent._chksamstagwerktag._getchecked();
if (mostCurrent._chksamstaghalber.IsInitialized()) { 
_struzk.Sollstunden_SamstagHalber = mostCurrent._chksamstaghalber._getchecked();};
// Variable mode gets the "v" prefix; for example a _mindestsoll of "8" is stored as "v8".
_struzk.Sollstunden = "v"+_a;
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_wochenarbeitszeit)) { 
_struzk.Sollstunden = _a;
_struzk.Wochenarbeitszeit = Common.True;
_struzk.SamstagIstWerktag = mostCurrent._chksamstagwerktag._getchecked();
if (mostCurrent._chksamstaghalber.IsInitialized()) { 
_struzk.Sollstunden_SamstagHalber = mostCurrent._chksamstaghalber._getchecked();};
 };
// Kernzeit mode stores only the time range, for example "07:30-15:30", and the flag, and leaves
// Sollstunden as loaded; _spisoll_changed has already cleared KernzeitActiv when another mode was
// picked.
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_kernzeit)) { 
_struzk.Kernzeit = mostCurrent._butvon._getvalue()+"-"+mostCurrent._butbis._getvalue();
_struzk.KernzeitActiv = Common.True;
};
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_pro_tag)) { 
// Pro-Tag mode gets the "x" prefix, which _ladedaten reads back as mode 3.
_struzk.Sollstunden = "x"+_a;
 };
_struzk.StandBeginn = _kontostart;
_struzk.ZuschlageWeiterbezahlt = Common.True;
// The fill-up checkbox is built only when Kernzeit is not active, so its state is read only when
// the wrapper is initialized; otherwise the stored value stays.
if (mostCurrent._chkautoauszahlen.IsInitialized()) { 
if (mostCurrent._chkautoauszahlen._getchecked()==Common.True) { 
_struzk.AutomatischesAuffuellen = (int) (1);
 }else {
_struzk.AutomatischesAuffuellen = (int) (0);
 };
 };
// The checked state is stored as its string form; the amount is taken from the field only while
// the box is checked, because the field is built only in that case.
if (mostCurrent._chkmonatsstundenauffuellen._getchecked()==Common.True) { 
_struzk.AutomatischAusgezahltBool = BA.ObjectToString(mostCurrent._chkmonatsstundenauffuellen._getchecked());
_struzk.AutomatischAusgezahltBetrag = mostCurrent._txtausgezahltab._gettext();
 }else {
_struzk.AutomatischAusgezahltBool = BA.ObjectToString(mostCurrent._chkmonatsstundenauffuellen._getchecked());
 };
_struzk.AlternativerStundenlohn = _stundenlohn;
// The alternative wage is reset to "0" only when its box is unchecked and _getislohn returns true;
// otherwise the last typed value is kept.
if (mostCurrent._chkstundenlohn._getchecked()==Common.False) { 
if (mostCurrent._global._mysql._getislohn()==Common.True) { 
_struzk.AlternativerStundenlohn = "0";};
 };
// Turns the list index back into the 1-based month, so "3" loaded in _ladedaten is stored as "3"
// again; a _monat not found in the list gives -1 + 1 = "0".
_struzk.MonatBeginn = BA.NumberToString(mostCurrent._mlist.IndexOf(_monat)+1);
_struzk.JahrBeginn = BA.NumberToString(_jahr);
// The cap field exists only when _createmaxstunden ran, and its "," is turned back into ".".
if (mostCurrent._txtbegrenzt.IsInitialized()) { 
_struzk.BegrenzungProMonat = mostCurrent._txtbegrenzt._getvalue().replace(",",".");
 };
_struzk.VersetztBezahlen = mostCurrent._chkversetzt._getchecked();
 };
mostCurrent._global._mysql._setzeitkonto(_struzk);
mostCurrent._global._mysql._setzeitkontoactivate(mostCurrent._chkaktiv._getchecked());
mostCurrent._main._do_refresh = Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Writes the mode flags to the store at once and strips the "v" and "x" characters from the stored
 * Sollstunden (for example "v8" becomes "8"), so the change stays even if the user cancels. It
 * then sets _issollclear and repaints without scrolling; the prefix comes back only in _save.
 */
public static String  _spisoll_changed() throws Exception{
velveto.Verdienstplaner.clssql._struzeitkonto _struzk = null;
_struzk = mostCurrent._global._mysql._getzeitkonto();
_struzk.KernzeitActiv = Common.False;
_struzk.Wochenarbeitszeit = Common.False;
_struzk.Sollstunden = _struzk.Sollstunden.replace("x","").replace("v","");
_noscroll = Common.True;
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_fix)) { 
_issollclear = (int) (0);
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_variabel)) { 
_issollclear = (int) (1);
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_menu_kernzeit)) { 
_struzk.KernzeitActiv = Common.True;
_issollclear = (int) (2);
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_wochenarbeitszeit)) { 
_struzk.Wochenarbeitszeit = Common.True;
_issollclear = (int) (4);
 };
if (mostCurrent._spisollstundenmodus._gettext().equals(_text_soll_pro_tag)) { 
_issollclear = (int) (3);
 };
mostCurrent._global._mysql._setzeitkonto(_struzk);
_paintnew();
return "";
}
public static String  _txtauszahlungab_changed() throws Exception{
// Keeps _auszahlungab in step with the field; _save reads the field's text directly.
_auszahlungab = mostCurrent._txtausgezahltab._gettext();
return "";
}
public static String  _txtsollstunden_changed() throws Exception{
// Keeps the target hours current; _save takes them from this field and adds the mode prefix.
_mindestsoll = mostCurrent._txtstunden._gettext();
return "";
}
public static String  _txtstandjetzt_changed() throws Exception{
// The edited balance reaches StandBeginn through _kontostart in _save.
_kontostart = mostCurrent._txtstandjetzt._gettext();
return "";
}
public static String  _txtstundenlohn_changed() throws Exception{
_stundenlohn = mostCurrent._txtstundenlohn._gettext();
return "";
}
/**
 * A year of -1 means the picker gave no date, so nothing changes. Otherwise the month arrives as a
 * 0-based index into _mlist, the same form _piccalender_click sent, and the label text is updated
 * in place without a repaint.
 */
public static String  _xgetdate_return(Object _monatobj,Object _jahrobj) throws Exception{
String _monat1 = "";
if ((_jahrobj.equals((Object)(-1))) == false) { 
_monat1 = BA.ObjectToString(_monatobj);
_jahr = (int) (BA.ObjectToNumber(_jahrobj));
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_monat1))));
mostCurrent._linekonto._settext(_text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
 };
return "";
}
}
