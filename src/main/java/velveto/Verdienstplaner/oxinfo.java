/*
 * Shows a settings screen for individual shifts. The upper scroll view lists every shift name from
 * the database as a single-choice checkbox. The lower scroll view shows, for the selected shift,
 * option rows with checkbox and edit button, an hourly-wage field and further per-shift flags.
 * Android lifecycle calls go through the B4A runtime: onCreate waits in WaitForLayout until the
 * layout is measured, then afterFirstLayout raises globals, activity_create and activity_resume,
 * which run the static underscore methods. _actschicht holds the selected shift's index into
 * _mylist, and _optilist, _lstoptions and _chklstoptins hold the caption, edit button and checkbox
 * of each option row at the same position, so rows must be read in the order they were built.
 * Option and wage handlers save at once, _no_save blocks saving while checkboxes are filled by
 * code, and OK and cancel only close the screen.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class oxinfo extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground, set in onCreate and onResume and cleared in onPause; the static
	 * event subs reach views and lists only through it, so they act on the visible instance.
	 */
	public static oxinfo mostCurrent;
	/**
	 * Set by WaitForLayout once a measured layout has been seen, and reset in every onCreate so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed on as the
	 * firstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; it holds the
	 * event subs loaded from this class and raises all events.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it is created only in afterFirstLayout, so it stays
	 * null until the first measured layout and onResume uses that to tell a first start from a
	 * return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * that instance, so an older copy of the screen does not stay in the back stack.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists; null means the lookup has not been done yet, so it runs at most
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-based position of the shift box that _createschicht checks on creation; _process_globals
 * sets it to 1.
 */
public static int _act_schicht = 0;
/**
 * Name of a shift to preselect in _start; it is cleared there after use, so it applies to one
 * opening only.
 */
public static String _start_schicht_name = "";
public static String _actname = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollbottom = null;
public static String _text_titel = "";
public static String _text_schichtauswahl = "";
public static String _text_schichtzuschläge = "";
public static String _text_zeitkonto = "";
public static String _text_überstunden = "";
public static String _text_spesen = "";
public static String _text_steuern = "";
public static String _text_stundenlohn = "";
public static String _text_optionen = "";
public static String _text_schichtregeln = "";
public static String _text_fehler_schichten = "";
public static String _text_kein_schichtzuschlag = "";
public static String _text_kein_überstunden = "";
public static String _text_kein_zeitkonto = "";
public static String _text_keine_spesen = "";
public static String _text_urlaub = "";
public static String _text_ignore = "";
public static String _text_uberstunden = "";
public static String _text_zeitkonto_abziehen = "";
public static String _text_voll_versteuert = "";
public static String _text_ignore_summary = "";
public static int _abstand_schicht_left = 0;
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public velveto.Verdienstplaner.clsinterface _panbgschichtauswahl = null;
public velveto.Verdienstplaner.clsinterface _panbgoptionen = null;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public velveto.Verdienstplaner.clsinterface _txtstundenlohn = null;
public velveto.Verdienstplaner.clsinterface _chkstundenlohn = null;
public velveto.Verdienstplaner.clsinterface _chksteuern = null;
public velveto.Verdienstplaner.clssql._struschichteinstellungen _schichtinfo = null;
/**
 * Shift names from the database, in database order; its index is the shift number used by
 * _actschicht, _checkedid, the tags of the shift boxes and the wage list.
 */
public anywheresoftware.b4a.objects.collections.List _mylist = null;
/**
 * Edit buttons of the option rows, appended by _create_option at the same position as their
 * checkbox in _chklstoptins.
 */
public anywheresoftware.b4a.objects.collections.List _lstoptions = null;
public anywheresoftware.b4a.objects.collections.List _chklstoptins = null;
/**
 * Shift checkboxes in the order of _mylist, so a position here is also a position in _mylist.
 */
public anywheresoftware.b4a.objects.collections.List _lstchkschichten = null;
/**
 * True while _checkcheckbox sets checkboxes by code; _chkoption_changed returns at once while it
 * is set, so loading a shift does not write its own values back.
 */
public static boolean _no_save = false;
public static int _buttonheight = 0;
/**
 * Index of the selected shift as a decimal string, or empty when none is selected; every reader
 * turns it back into an int with Double.parseDouble.
 */
public static String _actschicht = "";
/**
 * Captions of the option rows, which also serve as their keys: a caption's position here is the
 * position of its button and checkbox in the two row lists.
 */
public anywheresoftware.b4a.objects.collections.List _optilist = null;
/**
 * Int copy of the selected shift index; the wage handlers use it as the slot in the wage list.
 */
public static int _checkedid = 0;
/**
 * Running y position in the lower scroll panel where the next row goes; each builder method
 * advances it past what it added.
 */
public static int _mytop = 0;
/**
 * Asset file name of the normal edit-button background, restored in _activity_resume after
 * _opti_click showed the pushed image.
 */
public static String _strbutedit = "";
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
		// The process BA and the device scale are set up only by the first instance in the
		// process; later instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxinfo");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (oxinfo).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clear the old activity BA; the new one is published only after the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout builds this instance's views.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true, the layout polling is started here with a 5 ms
        // delay.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Polls every 5 ms on the main handler until the layout has a width, then runs
	 * afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops when another run already finished the work.
			if (afterFirstLayout)
				return;
			// Stops when the instance was paused before its layout was measured.
			if (mostCurrent == null)
				return;
			// Wait until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps exactly this
			// size for the views positioned in pixels below.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; only that one builds views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxinfo");
        // The process BA gets only a weak reference, so it does not keep this activity alive after
        // it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oxinfo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then the globals event that runs _globals and
        // creates the view objects, and only then activity_create, which uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (oxinfo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances get firstTime false.
		isFirst = false;
		// If another instance became current during create, resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated through reflection so it is rebuilt from the items added
        // during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are only collected here; onCreateOptionsMenu turns them into Android menu
		// items.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on only when a home-click handler exists; any
            // reflection failure is only printed.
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
		// Without collected items no menu is shown.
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
			// Each item raises the lowercased event name plus _click through its own listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; all other items use the listeners
        // set in onCreateOptionsMenu.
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

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    public static Class<?> getObject() {
		return oxinfo.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The back key is handled after the event queue on newer devices
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				// Other keys run the handler directly; if it does not consume the key, Android's
				// default handling follows.
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A handler result of null or true counts as consumed; false on the back key finishes
			// the activity, and false on any other key lets Android handle it.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As for keypress, a null or true result from the keyup handler consumes the key.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override
	public void onPause() {
		super.onPause();
        // Nothing to report when pause comes before the layout was built, because no events were
        // raised for this instance yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this instance.
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        // On the first resume activityBA is still null and afterFirstLayout raises
        // activity_resume; later resumes post it so it runs after the lifecycle call returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
		public void run() {
			// Skips the resume event when this instance was paused or replaced before the posted
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oxinfo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the BA first, which passes it to the sub that started the other
		// activity; the hook sees only the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets all per-instance fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One permission event per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the event gets true for granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Runs main's static process-globals setup by reflection; any failure is rethrown
                // as RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

public static String  _activity_create(boolean _firsttime) throws Exception{
// An uninitialized date in _global means the shared state was lost, so everything is set up again
// before the database is read.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Loads the shift names; the check below needs them.
_initvar();
// Without shifts no view is built: an error message is shown and the screen closes.
if (mostCurrent._mylist.getSize()==0) { 
_loadstrings();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_schichten),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// Captions must be loaded before _start, because _paint uses them both as visible text and as keys
// in _optilist.
_loadstrings();
_start();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutopt = null;
// Reloads the option checkboxes, as the screens started from here can change the settings of the
// selected shift.
_checkcheckbox();
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._lstoptions.getSize()-1);
// Restores the normal image on every edit button, undoing the pushed image set in _opti_click;
// with no rows the limit is -1 and the loop does not run.
for (int i = 0 ;(step10 > 0 && i <= limit10) || (step10 < 0 && i >= limit10) ;i = ((int)(0 + i + step10))  ) {
_mybutopt = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutopt.setObject((android.widget.Button)(mostCurrent._lstoptions.Get(i)));
_mybutopt.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject()));
 }
};
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _pressed = false;
int _mindestswipe = 0;
_pressed = anywheresoftware.b4a.keywords.Common.False;
// Minimum swipe distance is half the screen width; on a 1080 px wide screen that is 540 px.
_mindestswipe = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// Maps down, up and move to cases 0, 1 and 2.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break;
case 1:
_pressed = anywheresoftware.b4a.keywords.Common.True;
 break;
case 2:
// A move without a recorded down is ignored.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Swiping far enough to the left closes the activity
if ((mostCurrent._swipe.StartX-_x)>_mindestswipe) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break;
}
;
// After finger up the swipe state is reset, so the next gesture needs a new down.
if (_pressed) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
public static String  _add(Object _comp,int _left,int _top,int _width,int _height) throws Exception{
// Adds a view straight to the activity, above both scroll views.
mostCurrent._activity.AddView((android.view.View)(_comp),_left,_top,_width,_height);
return "";
}
public static String  _addb(Object _comp,int _left,int _top,int _width,int _height) throws Exception{
// Adds a view to the lower panel with the option rows.
mostCurrent._scrollbottom.getPanel().AddView((android.view.View)(_comp),_left,_top,_width,_height);
return "";
}
/**
 * Appends a shift name to the ignore list in the calculation settings and saves them, but only if
 * the name is not yet there, so the list gets no duplicates from here.
 */
public static String  _addignoreshift(String _schichtname) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _cal = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _index = 0;
_cal = new velveto.Verdienstplaner.clssql._strucalcsettings();
_cal = mostCurrent._global._mysql._getcalcsettings();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _cal.lstIgnoreSchichten;
_index = (int) (-1);
{
final int step6 = 1;
final int limit6 = (int) (_mylist.getSize()-1);
for (int _i = 0 ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
// Linear search by string equality; _index stays -1 when the name is missing, and an empty list
// skips the loop.
if ((_mylist.Get(_i)).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index==-1) { 
_mylist.Add((Object)(_schichtname));
_cal.lstIgnoreSchichten = _mylist;
mostCurrent._global._mysql._setcalcsettings(_cal);
 };
return "";
}
public static String  _adds(Object _comp,int _left,int _top,int _width,int _height) throws Exception{
// Adds a view to the upper panel with the shift list.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_comp),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
// Changes are already saved by the handlers, so cancel only closes.
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Calls the startHelp sub of _xhelp with the key oXInfo, delayed until that component can take it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oXInfo");
return "";
}
public static String  _butok_click() throws Exception{
// Like cancel, OK only closes, because all changes were saved when made.
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the stored values of the selected shift into the option checkboxes and button states; does
 * nothing while no shift is selected.
 */
public static String  _checkcheckbox() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _app = null;
String _name = "";
int _a = 0;
if ((_actschicht).equals("") == false) { 
_app = new velveto.Verdienstplaner.clssql._struappsettings();
_app = mostCurrent._global._mysql._getappsettings();
_name = "";
// Turns the selected index back into the shift name used for all lookups below.
_name = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
_a = (int) (0);
mostCurrent._schichtinfo = mostCurrent._global._mysql._fillschichteinstellungen(_name);
// Suppress saving while the checkboxes are filled
_no_save = anywheresoftware.b4a.keywords.Common.True;
// _a walks the option rows in the order _create_auswahldialog and _createerweitert built them, and
// each test here mirrors the test that decided whether the row exists. Example: surcharges off,
// overtime on, time account off, expenses on gives overtime 0, expenses 1, rules 2, vacation 3.
if (mostCurrent._optilist.IndexOf((Object)(_text_schichtzuschläge))>-1) { 
_setcheckbox(_a,mostCurrent._schichtinfo.Schichtzuschläge);
_a = (int) (_a+1);
 };
if (mostCurrent._optilist.IndexOf((Object)(_text_überstunden))>-1) { 
_setcheckbox(_a,mostCurrent._schichtinfo.Überstunden);
_a = (int) (_a+1);
 };
if (mostCurrent._optilist.IndexOf((Object)(_text_zeitkonto))>-1) { 
_setcheckbox(_a,mostCurrent._schichtinfo.Zeitkonto);
_a = (int) (_a+1);
 };
if (mostCurrent._optilist.IndexOf((Object)(_text_spesen))>-1) { 
_setcheckbox(_a,mostCurrent._schichtinfo.Spesen);
_a = (int) (_a+1);
 };
// The rules row is always in _optilist, since _create_auswahldialog adds it without a test.
if (mostCurrent._optilist.IndexOf((Object)(_text_schichtregeln))>-1) { 
_setcheckbox(_a,mostCurrent._global._mysql._xtraisitems(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))))));
_a = (int) (_a+1);
 };
// The vacation row always exists; it is checked when the shift is among the vacation shifts.
_setcheckbox(_a,mostCurrent._global._geturlaubsetting(mostCurrent.activityBA).NamenUrlaubsschichten.IndexOf((Object)(_name))>-1);
_a = (int) (_a+1);
// The German-only rows mirror _createerweitert: ignore, overtime and time-account lists only when
// those features are on, then fully taxed.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_setcheckbox(_a,_isignoreshift(_name));
_a = (int) (_a+1);
if (mostCurrent._global._mysql._getueberstunden().Enabled) { 
_setcheckbox(_a,_app.SchichtenUberstunden.IndexOf((Object)(_name))>-1);
_a = (int) (_a+1);
 };
if (mostCurrent._global._mysql._getzeitkonto().Enabled) { 
_setcheckbox(_a,_app.SchichtenZeitkonto.IndexOf((Object)(_name))>-1);
_a = (int) (_a+1);
 };
_setcheckbox(_a,mostCurrent._global._mysql._isvollversteuert(_name));
_a = (int) (_a+1);
 };
// The last row, ignore in summary, is read in a try: a failure only logs, and _no_save is still
// cleared afterwards.
try {
_setcheckbox(_a,mostCurrent._global._mysqlex._getschichtbezeinstellungen(_name).NichtZuGesamtstundenBerechnen);
_a = (int) (_a+1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Fehler oXInfo->SetCheckbox");
 };
_no_save = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Handles a tap on a shift box: keeps exactly one shift checked, makes it the selected shift and
 * reloads its options, wage and tax flag.
 */
public static String  _chk_changed(velveto.Verdienstplaner.clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clsinterface _mycheck = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _mylist = null;
boolean _chk_set = false;
String _name = "";
_mycheck = new velveto.Verdienstplaner.clsinterface();
_i = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist = mostCurrent._lstchkschichten;
_chk_set = anywheresoftware.b4a.keywords.Common.False;
// Only one shift can be selected: uncheck all the others
{
final int step5 = 1;
final int limit5 = (int) (_mylist.getSize()-1);
for (_i = 0 ;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_mycheck = (velveto.Verdienstplaner.clsinterface)(_mylist.Get(_i));
// For the tapped box only note whether it is now checked; every other box is unchecked.
if (_mycheck.equals((Object)(_chk))) { 
if (_chk._getchecked()) { 
_chk_set = anywheresoftware.b4a.keywords.Common.True;};
 }else {
if (_mycheck._getchecked()) { 
_mycheck._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }
};
// Tapping the checked shift again would leave none selected, so it is checked again.
if (_chk_set==anywheresoftware.b4a.keywords.Common.False) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The tag holds the zero-based shift index set in _createschicht.
_actschicht = _chk._tag;
_checkcheckbox();
_name = "";
_mylist = mostCurrent._mylist;
_name = BA.ObjectToString(_mylist.Get((int)(Double.parseDouble(_actschicht))));
_showlohn(_name);
_checkedid = (int) (Double.parseDouble(_actschicht));
// The tax box exists only in the German layout, so it is updated only when it was initialized.
if (mostCurrent._chksteuern.IsInitialized()) { 
mostCurrent._chksteuern._setchecked(mostCurrent._global._mysql._getissozialabgaben(_chk._gettext()));
 };
return "";
}
/**
 * Saves one option of the selected shift; the row is found by the checkbox tag, which holds the
 * row caption.
 */
public static String  _chkoption_changed(velveto.Verdienstplaner.clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _app = null;
anywheresoftware.b4a.objects.ButtonWrapper _mybutopti = null;
String _checked = "";
String _name = "";
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _a = 0;
velveto.Verdienstplaner.clssqlex._struschichtbezogeneeinstellungen _schichtbeze = null;
// Changes made by _checkcheckbox are not saved.
if (_no_save) { 
if (true) return "";};
_app = new velveto.Verdienstplaner.clssql._struappsettings();
_app = mostCurrent._global._mysql._getappsettings();
_mybutopti = new anywheresoftware.b4a.objects.ButtonWrapper();
// The edit button of the same row is found through the caption's position in _optilist and is
// enabled only while the box is checked.
_mybutopti.setObject((android.widget.Button)(mostCurrent._lstoptions.Get(mostCurrent._optilist.IndexOf((Object)(_chk._tag)))));
_mybutopti.setEnabled(_chk._getchecked());
// The stored flag is the boolean as text, true or false.
_checked = BA.ObjectToString(_chk._getchecked());
_name = "";
_name = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
// Cases 0 to 10 follow the order of the captions listed here.
switch (BA.switchObjectToInt(_chk._tag,_text_schichtzuschläge,_text_überstunden,_text_zeitkonto,_text_spesen,_text_schichtregeln,_text_urlaub,_text_ignore,_text_uberstunden,_text_zeitkonto_abziehen,_text_voll_versteuert,_text_ignore_summary)) {
case 0:
// Cases 0 to 3 save only when the matching feature is enabled in general; otherwise the box is
// unchecked again and a toast explains why.
if (mostCurrent._global._mysql._getschichtzuschlaege().IsSchichtzuschlag==anywheresoftware.b4a.keywords.Common.False) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_kein_schichtzuschlag),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._setisschichtzuschlaege(_name,_checked);
 };
 break;
case 1:
if (mostCurrent._global._mysql._getueberstunden().Enabled==anywheresoftware.b4a.keywords.Common.False) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_kein_überstunden),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._setisuberstunden(_name,_checked);
 };
 break;
case 2:
if (mostCurrent._global._mysql._getzeitkonto().Enabled==anywheresoftware.b4a.keywords.Common.False) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_kein_zeitkonto),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._setiszeitkonto(_name,_checked);
 };
 break;
case 3:
if (mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.False) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_keine_spesen),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._setisspesen(_name,_checked);
 };
 break;
case 4:
// Stores a one-element list holding "-2" when checked and "-1" when unchecked, and when checked
// opens _oxubersicht for this shift with its month view off.
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
if (_chk._getchecked()) { 
_mylist.Add((Object)("-2"));
 }else {
_mylist.Add((Object)("-1"));
 };
mostCurrent._global._mysql._xtrasetitemsinschicht(_name,_mylist);
if (_chk._getchecked()) { 
mostCurrent._oxubersicht._showmonth = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._oxubersicht._strschichtname = _name;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 };
 break;
case 5:
if (_chk._getchecked()) { 
mostCurrent._global._mysql._addurlaubschicht(_name);
 }else {
mostCurrent._global._mysql._removeurlaubsschicht(_name);
 };
 break;
case 6:
if (_chk._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_addignoreshift(_name);
 }else {
_removeignoreshift(_name);
 };
 break;
case 7:
// Cases 7 and 8 edit the name lists inside the app settings: add only if missing, remove only if
// present, then save the whole settings object.
if (_chk._getchecked()) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _app.SchichtenUberstunden;
if (_mylist.IndexOf((Object)(_name))==-1) { 
_mylist.Add((Object)(_name));
 };
 }else {
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _app.SchichtenUberstunden;
_a = _mylist.IndexOf((Object)(_name));
if (_a>-1) { 
_mylist.RemoveAt(_a);
 };
 };
mostCurrent._global._mysql._setappsettings(_app);
 break;
case 8:
if (_chk._getchecked()) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _app.SchichtenZeitkonto;
if (_mylist.IndexOf((Object)(_name))==-1) { 
_mylist.Add((Object)(_name));
 };
 }else {
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _app.SchichtenZeitkonto;
_a = _mylist.IndexOf((Object)(_name));
if (_a>-1) { 
_mylist.RemoveAt(_a);
 };
 };
mostCurrent._global._mysql._setappsettings(_app);
 break;
case 9:
if (_chk._getchecked()) { 
mostCurrent._global._mysql._addvollversteuert(_name);
 }else {
mostCurrent._global._mysql._removevollversteuert(_name);
 };
 break;
case 10:
// The extended store is initialized on first use before reading.
if (mostCurrent._global._mysqlex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._mysqlex._initialize(processBA);
 };
_schichtbeze = new velveto.Verdienstplaner.clssqlex._struschichtbezogeneeinstellungen();
// Read, change the one flag, write back, so the other per-shift values are kept.
_schichtbeze = mostCurrent._global._mysqlex._getschichtbezeinstellungen(_name);
_schichtbeze.NichtZuGesamtstundenBerechnen = _chk._getchecked();
mostCurrent._global._mysqlex._addsetschichtbezeinstellungen(_schichtbeze);
 break;
}
;
return "";
}
/**
 * Couples the tax box with the own-wage box and saves the tax flag of the selected shift.
 */
public static String  _chksteuern_changed(velveto.Verdienstplaner.clsinterface _chk) throws Exception{
// Only tax unchecked with wage unchecked turns the wage box on and enables the field; in every
// other case the wage box is unchecked and the field disabled, for example checking tax always
// clears the wage box.
if (_chk._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
 };
// Saved under the selected shift name as text, true or false.
mostCurrent._global._mysql._setissozialabgaben(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),BA.ObjectToString(_chk._getchecked()));
return "";
}
public static String  _chkstundenlohn_changed(velveto.Verdienstplaner.clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clssql._strulohn _mylohn = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
// In salary mode an unchecked box puts the salary marker into the field; otherwise an empty field
// or an unchecked box becomes "0". Example: salary mode off, box checked, text 12.50 stays as it
// is.
if (mostCurrent._global._mysql._getislohn() && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 }else {
if (mostCurrent._txtstundenlohn._gettext().equals("") || mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext("0");
 };
 };
_mylohn = new velveto.Verdienstplaner.clssql._strulohn();
_mylohn = mostCurrent._global._mysql._getlohn();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _mylohn.SchichtArray;
// Writes the field text into the wage list at the selected shift index and saves the whole list,
// so _checkedid must be a valid slot.
_mylist.Set(_checkedid,(Object)(mostCurrent._txtstundenlohn._gettext()));
_mylohn.SchichtArray = _mylist;
mostCurrent._global._mysql._setlohn(_mylohn);
_endisablelohn(_chk._getchecked());
return "";
}
/**
 * Builds the option rows that have edit buttons and, in German, the tax checkbox, below _mytop in
 * the lower panel.
 */
public static String  _create_auswahldialog() throws Exception{
velveto.Verdienstplaner.clsinterface _lab = null;
int _i = 0;
velveto.Verdienstplaner.clsinterface _letztecheck = null;
_lab = new velveto.Verdienstplaner.clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
// Collects the captions of all shift specific options
mostCurrent._optilist.Initialize();
// Surcharges, overtime, time account and expenses get a row only when enabled in general;
// _checkcheckbox repeats these tests to find each row.
if (mostCurrent._global._mysql._getschichtzuschlaege().IsSchichtzuschlag==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._optilist.Add((Object)(_text_schichtzuschläge));
 };
if (mostCurrent._global._mysql._getueberstunden().Enabled) { 
mostCurrent._optilist.Add((Object)(_text_überstunden));
 };
if (mostCurrent._global._mysql._getzeitkonto().Enabled) { 
mostCurrent._optilist.Add((Object)(_text_zeitkonto));
 };
if (mostCurrent._global._mysql._getspesensetting().Exists) { 
mostCurrent._optilist.Add((Object)(_text_spesen));
 };
// The rules row is always added.
mostCurrent._optilist.Add((Object)(_text_schichtregeln));
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._optilist.getSize()-1);
for (_i = 0 ;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
// Each row returns the top of the next one, so rows stack down from _mytop.
_mytop = _create_option(BA.ObjectToString(mostCurrent._optilist.Get(_i)),_mytop,anywheresoftware.b4a.keywords.Common.True);
 }
};
// The tax checkbox is built only in the German layout.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._chksteuern._initialize(mostCurrent.activityBA,_actname,"chkSteuern");
_addb((android.view.View)(mostCurrent._chksteuern._createcheckbox().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Starts with the stored tax flag of the selected shift.
mostCurrent._chksteuern._setchecked(mostCurrent._global._mysql._getissozialabgaben(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))))));
// Align with the checkbox of the last option
_letztecheck = (velveto.Verdienstplaner.clsinterface)(mostCurrent._chklstoptins.Get((int)(mostCurrent._chklstoptins.getSize()-1)));
mostCurrent._chksteuern._setleft(_letztecheck._getleft());
// A text line is placed next to the tax box and linked to it as its label.
_addb((android.view.View)(_lab._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_buttonheight);
_lab._setlabelobject(mostCurrent._chksteuern);
_lab._settext(_text_steuern);
// _mytop moves below the tax line.
_mytop = (int) (_lab._gettop()+_lab._getheight());
 };
// The panel height grows to the bottom of the last row so the scroll view can reach it.
mostCurrent._scrollbottom.getPanel().setHeight(_mytop);
return "";
}
/**
 * Builds one option row with checkbox, label and edit button at the given top, adds button and
 * checkbox to the row lists and returns the top of the next row.
 */
public static int  _create_option(String _caption,int _top,boolean _withpfeil) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutopti = null;
velveto.Verdienstplaner.clsinterface _mychk = null;
velveto.Verdienstplaner.clsinterface _lab = null;
int _tt = 0;
int _t2 = 0;
int _return = 0;
_mybutopti = new anywheresoftware.b4a.objects.ButtonWrapper();
// The edit button raises opti events, which go to _opti_click; its tag is the caption.
_mybutopti.Initialize(mostCurrent.activityBA,"opti");
_mybutopti.setTag((Object)(_caption));
_mychk = new velveto.Verdienstplaner.clsinterface();
// The checkbox raises chkOption events, which go to _chkoption_changed; its tag is the caption
// that identifies the row there.
_mychk._initialize(mostCurrent.activityBA,_actname,"chkOption");
_mychk._tag = _caption;
_lab = new velveto.Verdienstplaner.clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
_addb((android.view.View)(_mychk._createcheckbox().getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_buttonheight);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
// First left: right edge minus 3% of width scaled by the tablet ratio minus the box width.
// Example: panel 1000 px, 3% = 30 px at ratio 1, box 50 px gives left 920.
_mychk._setleft((int) (mostCurrent._scrollbottom.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)-_mychk._getwidth()));
// The edit button is 80 % of the checkbox size
_tt = (int) (_mychk._getheight()/(double)100*80);
_t2 = (int) (_mychk._getwidth()/(double)100*80);
_addb((android.view.View)(_mybutopti.getObject()),(int) (0),_top,_t2,_tt);
_mybutopti.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject()));
// The button sits at the right edge, 2% of screen width in from it.
_mybutopti.setLeft(mostCurrent._scrollbottom.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_t2);
// With an edit button the box moves left of it with a 2% gap; without, the button is hidden and
// the box keeps its place from above.
if (_withpfeil) { 
_mychk._setleft((int) (_mybutopti.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_mychk._getwidth()));
 }else {
_mybutopti.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_addb((android.view.View)(_lab._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab._setlabelobject(_mychk);
_lab._settext(_caption);
// Centers the button vertically on the box.
_mybutopti.setTop((int) (_mychk._gettop()+_mychk._getheight()/(double)2-_mybutopti.getHeight()/(double)2));
_return = 0;
// Next row starts below the box plus 2% of screen height.
_return = (int) (_mychk._getheight()+_mychk._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lstoptions.Add((Object)(_mybutopti.getObject()));
mostCurrent._chklstoptins.Add((Object)(_mychk));
return _return;
}
/**
 * Builds the further-options section: a header, then rows without edit buttons, each added to
 * _optilist in the order _checkcheckbox reads them.
 */
public static String  _createerweitert() throws Exception{
velveto.Verdienstplaner.clsinterface _lab = null;
int _abstand = 0;
_lab = new velveto.Verdienstplaner.clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
_abstand = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Header height is 5% of screen height scaled by the tablet ratio.
_addb((android.view.View)(_lab._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_lab._setvalue(mostCurrent._global._gettranslate(mostCurrent.activityBA,"WebSync","TEXT_SONSTIGES"));
_mytop = (int) (_abstand+_lab._gettop()+_lab._getheight());
_optilist_add_urlaub:
{
// The vacation row is added in every language.
mostCurrent._optilist.Add((Object)(_text_urlaub));
_mytop = _create_option(_text_urlaub,_mytop,anywheresoftware.b4a.keywords.Common.False);
}
// The ignore, overtime-list, time-account-list and fully-taxed rows exist only in German, the last
// two lists only when their feature is enabled.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._optilist.Add((Object)(_text_ignore));
_mytop = _create_option(_text_ignore,_mytop,anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._global._mysql._getueberstunden().Enabled) { 
mostCurrent._optilist.Add((Object)(_text_uberstunden));
_mytop = _create_option(_text_uberstunden,_mytop,anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._global._mysql._getzeitkonto().Enabled) { 
mostCurrent._optilist.Add((Object)(_text_zeitkonto_abziehen));
_mytop = _create_option(_text_zeitkonto_abziehen,_mytop,anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._optilist.Add((Object)(_text_voll_versteuert));
_mytop = _create_option(_text_voll_versteuert,_mytop,anywheresoftware.b4a.keywords.Common.False);
 };
// The ignore-in-summary row is always last, matching the try block at the end of _checkcheckbox.
mostCurrent._optilist.Add((Object)(_text_ignore_summary));
_mytop = _create_option(_text_ignore_summary,_mytop,anywheresoftware.b4a.keywords.Common.False);
// The header background spans all options of this section
_lab._setheight((int) (_mytop-_lab._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
// The panel height ends at the bottom of the enlarged header.
mostCurrent._scrollbottom.getPanel().setHeight(_lab._gettop()+_lab._getheight());
return "";
}
/**
 * Lays out one checkbox per shift name in the upper scroll panel, in two columns in portrait and
 * one column otherwise, and sets that panel's height.
 */
public static String  _createschicht() throws Exception{
int _abstand = 0;
int _top = 0;
int _xl = 0;
int _xr = 0;
velveto.Verdienstplaner.clsinterface _mychk = null;
int _width = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _mylist = null;
Object _name = null;
int _height = 0;
_abstand = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// _xl and _xr are the left positions of the two columns; the right one starts half a screen width
// further.
_xl = _abstand_schicht_left;
_xr = (int) (_abstand_schicht_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_mychk = new velveto.Verdienstplaner.clsinterface();
_width = (int) (mostCurrent._scroll.getWidth()*0.5);
// Outside portrait both columns get the same left, so all boxes stack in one column.
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_xr = _abstand_schicht_left;};
// On a tablet in landscape each box fills the scroll width minus the margins.
if (mostCurrent._modlayout._istabletquerformat(mostCurrent.activityBA)) { 
_width = (int) (mostCurrent._scroll.getWidth()-_xl-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));};
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_i = (int) (0);
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = mostCurrent._mylist;
{
final anywheresoftware.b4a.BA.IterableList group14 = _mylist;
final int groupLen14 = group14.getSize()
;int index14 = 0;
;
for (; index14 < groupLen14;index14++){
_name = group14.Get(index14);
_i = (int) (_i+1);
_mychk = new velveto.Verdienstplaner.clsinterface();
// The boxes raise chk events, handled by _chk_changed, and work as radio buttons.
_mychk._initialize(mostCurrent.activityBA,"oXInfo","chk");
_mychk._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
// The tag is the zero-based position in _mylist, read back as _actschicht in _chk_changed.
_mychk._tag = BA.NumberToString(_i-1);
_adds((android.view.View)(_mychk._createcheckbox().getObject()),_abstand_schicht_left,_top,_width,_buttonheight);
// Box text is the shift name passed through _convertshiftname.
_mychk._settext(mostCurrent._global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(_name)));
// In portrait mode the shifts are laid out in two columns
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)) { 
// Left and right alternate, and the top moves down only after a right-hand box. Example: A left
// and B right share a row, C starts the next row on the left.
if (_abstand_schicht_left==_xl) { 
_abstand_schicht_left = _xr;
 }else 
{ _abstand_schicht_left = _xl;
_top = (int) (_mychk._gettop()+_mychk._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 }else {
_top = (int) (_mychk._gettop()+_mychk._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// _i counts from 1, so it is compared with the one-based _act_schicht; the hit box is checked and
// _actschicht becomes "0".
if (_i==_act_schicht) { 
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);
_actschicht = BA.NumberToString(0);
 };
mostCurrent._lstchkschichten.Add((Object)(_mychk));
 }
};
_height = 0;
// _activity_create builds views only when shifts exist, so _mychk here is the last box created;
// the panel ends 1% below it.
_height = (int) (_mychk._gettop()+_mychk._getheight());
_height = (int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().setHeight(_height);
return "";
}
/**
 * Builds the own-hourly-wage section: a header, a euro field on the right, the checkbox on the
 * left and a label between them.
 */
public static String  _createstundenlohn() throws Exception{
velveto.Verdienstplaner.clsinterface _lab = null;
velveto.Verdienstplaner.clsinterface _lab2 = null;
int _lab2height = 0;
_lab = new velveto.Verdienstplaner.clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
_lab2 = new velveto.Verdienstplaner.clsinterface();
_lab2._initialize(mostCurrent.activityBA,"","");
_addb((android.view.View)(_lab._createheaderline().getObject()),(int) (0),(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_buttonheight);
_lab._settext(_text_stundenlohn);
_mytop = (int) (_lab._gettop()+_lab._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,_actname,"txtStundenlohn");
// Field is 20% of screen width wide, right-aligned with the same margin as the option checkboxes.
_addb((android.view.View)(mostCurrent._txtstundenlohn._createvaluefield().getObject()),(int) (mostCurrent._scrollbottom.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_buttonheight);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
// The field starts disabled; _showlohn and the wage checkbox enable it later.
mostCurrent._txtstundenlohn._setenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkstundenlohn._initialize(mostCurrent.activityBA,_actname,"chkStundenlohn");
_addb((android.view.View)(mostCurrent._chkstundenlohn._createcheckbox().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
// Center the checkbox vertically next to the value field
mostCurrent._chkstundenlohn._settop((int) (_mytop+mostCurrent._txtstundenlohn._getheight()/(double)2-mostCurrent._chkstundenlohn._getheight()/(double)2));
_addb((android.view.View)(_lab2._createlabelline().getObject()),(int) (mostCurrent._chkstundenlohn._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lab2._setlabelobject(mostCurrent._txtstundenlohn);
_lab2._settext(_text_stundenlohn);
_mytop = (int) (_lab2._gettop()+_lab2._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._scrollbottom.getPanel().setHeight(_mytop);
_lab2height = (int) (_lab2._gettop()+_lab2._getheight());
// The header is stretched to reach 1% below the label, so its background spans the whole section.
_lab._setheight((int) (_lab2height-_lab._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
public static String  _endisablelohn(boolean _status) throws Exception{
mostCurrent._txtstundenlohn._setenabled(_status);
return "";
}
/**
 * Runs through the globals event for each new instance before activity_create and resets all
 * per-instance state to fresh objects and empty values.
 */
public static String  _globals() throws Exception{
_actname = "oXInfo";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollbottom = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_text_titel = "";
_text_schichtauswahl = "";
_text_schichtzuschläge = "";
_text_zeitkonto = "";
_text_überstunden = "";
_text_spesen = "";
_text_steuern = "";
_text_stundenlohn = "";
_text_optionen = "";
_text_schichtregeln = "";
_text_fehler_schichten = "";
// German fallback texts; _loadstrings later replaces them with the translations.
_text_kein_schichtzuschlag = "Die Schichtzuschl\u00e4ge sind nicht aktiviert.";
_text_kein_überstunden = "Das \u00dcberstundenkonto ist nicht aktiviert.";
_text_kein_zeitkonto = "Das Zeitkonto ist nicht aktiviert.";
_text_keine_spesen = "Spesen sind nicht aktiviert.";
_text_urlaub = "";
_text_ignore = "";
_text_uberstunden = "";
_text_zeitkonto_abziehen = "";
_text_voll_versteuert = "";
_text_ignore_summary = "";
// Left margin of the shift list is 2% of screen width; _createschicht moves this value between the
// two columns.
_abstand_schicht_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._panbgschichtauswahl = new velveto.Verdienstplaner.clsinterface();
mostCurrent._panbgoptionen = new velveto.Verdienstplaner.clsinterface();
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstundenlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkstundenlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chksteuern = new velveto.Verdienstplaner.clsinterface();
mostCurrent._schichtinfo = new velveto.Verdienstplaner.clssql._struschichteinstellungen();
mostCurrent._mylist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstoptions = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._chklstoptins = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstchkschichten = new anywheresoftware.b4a.objects.collections.List();
_no_save = anywheresoftware.b4a.keywords.Common.False;
_buttonheight = (int) (0);
_actschicht = "";
mostCurrent._optilist = new anywheresoftware.b4a.objects.collections.List();
_checkedid = (int) (0);
// Rows in the lower panel start 1% below its top.
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_strbutedit = "transedit.png";
return "";
}
public static String  _initvar() throws Exception{
mostCurrent._swipe.Initialize();
mostCurrent._panbgschichtauswahl._initialize(mostCurrent.activityBA,"","");
mostCurrent._panbgoptionen._initialize(mostCurrent.activityBA,"","");
// Row height follows the layout module's value-field height.
_buttonheight = (int) (mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
// Shift names from the database; their order fixes every shift index used on this screen.
mostCurrent._mylist = mostCurrent._global._mysql._getschichtnames();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().Initialize(mostCurrent.activityBA,"");
mostCurrent._lstoptions.Initialize();
mostCurrent._chklstoptins.Initialize();
mostCurrent._lstchkschichten.Initialize();
return "";
}
/**
 * True when the shift name is in the ignore list of the calculation settings; an empty list gives
 * false.
 */
public static boolean  _isignoreshift(String _schichtname) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _cal = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _index = 0;
_cal = new velveto.Verdienstplaner.clssql._strucalcsettings();
_cal = mostCurrent._global._mysql._getcalcsettings();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _cal.lstIgnoreSchichten;
_index = (int) (-1);
{
final int step6 = 1;
final int limit6 = (int) (_mylist.getSize()-1);
for (int _i = 0 ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
if ((_mylist.Get(_i)).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
return _index!=-1;
}
/**
 * Loads every visible text from the translation tables by section and key; as the option captions
 * double as row keys, they must differ from each other for the switch statements to tell rows
 * apart.
 */
public static String  _loadstrings() throws Exception{
_text_schichtauswahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_SCHICHTAUSWAHL");
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL");
_text_schichtzuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHTZUSCHLÄGE");
_text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ZEITKONTO");
_text_überstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ÜBERSTUNDEN");
_text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SPESEN");
_text_steuern = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_STEUERN");
_text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_EIGENER_STUNDENLOHN");
_text_optionen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_OPTIONEN");
_text_schichtregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ZULAGEN");
_text_fehler_schichten = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FEHLER_SCHICHTEN");
_text_kein_schichtzuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_KEIN_SCHICHTZUSCHLAG");
_text_kein_überstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_KEIN_ÜBERSTUNDEN");
_text_kein_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_KEIN_ZEITKONTO");
_text_keine_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_KEINE_SPESEN");
// These texts come from the oSchichtEdit section of the translations.
_text_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_URLAUB_ABZIEHEN");
_text_ignore = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_IGNORE");
_text_zeitkonto_abziehen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHT_ZEITKONTO");
_text_uberstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHT_ÜBERSTUNDEN");
_text_voll_versteuert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_VOLL_VERSTEUERT");
_text_ignore_summary = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_IGNORE_SUMMARY");
return "";
}
/**
 * Opens the edit screen matching the tapped row's caption, showing the pushed button image first.
 */
public static String  _opti_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutopti = null;
_mybutopti = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutopti.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// DoEvents lets the pushed image draw before another screen is started.
_mybutopti.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
// Cases 0 to 4: expenses, surcharges, overtime, time account, rules.
switch (BA.switchObjectToInt(_mybutopti.getTag(),_text_spesen,_text_schichtzuschläge,_text_überstunden,_text_zeitkonto,_text_schichtregeln)) {
case 0:
if (mostCurrent._global._mysql._getspesensetting().Exists) { 
// When a screen opens, _activity_resume later restores the button; when the feature is off, it is
// restored at once after the toast.
mostCurrent._global._viewmode = "1";
mostCurrent._ospesen._shiftname = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospesen.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_keine_spesen),anywheresoftware.b4a.keywords.Common.True);
_mybutopti.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject()));
 };
 break;
case 1:
if (mostCurrent._global._mysql._getschichtzuschlaege().IsSchichtzuschlag==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._viewmode = "1";
mostCurrent._oschichtzuschlag._shiftname = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_kein_schichtzuschlag),anywheresoftware.b4a.keywords.Common.False);
_mybutopti.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject()));
 };
 break;
case 2:
// Overtime and time account open their screens without checking whether the feature is enabled.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break;
case 3:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break;
case 4:
mostCurrent._oxubersicht._showmonth = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._oxubersicht._strschichtname = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break;
}
;
return "";
}
/**
 * Builds the whole view tree: top panel, shift header and list, options header and lower panel,
 * then all option sections in order.
 */
public static String  _paint() throws Exception{
int _maxhoehebutton = 0;
anywheresoftware.b4a.objects.PanelWrapper _panback = null;
int _height = 0;
int _leftauswahl = 0;
int _topoption = 0;
int _widthauswahl = 0;
int _widthschicht = 0;
// Shared state is rebuilt here too when it was lost.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Header height: 5% of screen height times the tablet ratio.
_maxhoehebutton = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_panback = new anywheresoftware.b4a.objects.PanelWrapper();
_panback.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panback.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_panback.setColor(mostCurrent._modlayout._standardtransparentbg);};
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
_leftauswahl = 0;
_topoption = 0;
_widthauswahl = 0;
_widthschicht = 0;
// Portrait: shift selection above the options; landscape: side by side
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)) { 
_topoption = (int) (mostCurrent._pantop._getheight()+_height/(double)100*30+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_height = (int) (_height/(double)100*30);
_widthschicht = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_widthauswahl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 }else {
// In landscape the shift list takes the left 30% and the options the remaining 70%.
_leftauswahl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_topoption = mostCurrent._pantop._getheight();
_widthauswahl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_leftauswahl);
_widthschicht = _leftauswahl;
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panbgschichtauswahl._createheaderline().getObject()),(int) (0),mostCurrent._pantop._getheight(),_widthschicht,_maxhoehebutton);
mostCurrent._panbgschichtauswahl._settext(_text_schichtauswahl);
// In landscape the shift list is shortened by the header height so it ends at the screen bottom.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modlayout._ishochformat(mostCurrent.activityBA))) { 
_height = (int) (_height-mostCurrent._panbgschichtauswahl._getheight());};
_add((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),(int) (mostCurrent._panbgschichtauswahl._gettop()+mostCurrent._panbgschichtauswahl._getheight()),_widthschicht,_height);
mostCurrent._scroll.getPanel().setBackground((android.graphics.drawable.Drawable)(mostCurrent._panbgschichtauswahl._gdsub.getObject()));
// The shift boxes are built after the scroll view is added, as their width derives from its width.
_createschicht();
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)) { 
// In portrait the options header starts right below the shift list.
_topoption = (int) (mostCurrent._scroll.getTop()+mostCurrent._scroll.getHeight());
 };
_add((android.view.View)(mostCurrent._panbgoptionen._createheaderline().getObject()),(int) (_leftauswahl),(int) (_topoption),(int) (_widthauswahl),_maxhoehebutton);
mostCurrent._panbgoptionen._settext(_text_optionen);
// Starts with a 10 dip inner height; the builder methods grow it as rows are added.
mostCurrent._scrollbottom.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The lower scroll view reaches from below the options header to the screen bottom.
_add((android.view.View)(mostCurrent._scrollbottom.getObject()),(int) (_leftauswahl),(int) (mostCurrent._panbgoptionen._gettop()+mostCurrent._panbgoptionen._getheight()),(int) (_widthauswahl),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._panbgoptionen._gettop()-mostCurrent._panbgoptionen._getheight()));
// These three must run in this order, as each one continues at the _mytop the previous one left.
_create_auswahldialog();
_createstundenlohn();
_createerweitert();
// With no preselected shift, the first shift is selected and its box checked.
if ((_actschicht).equals("")) { 
_actschicht = BA.NumberToString(0);
((velveto.Verdienstplaner.clsinterface)(mostCurrent._lstchkschichten.Get((int)(0))))._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),"0001");
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
return "";
}
public static String  _process_globals() throws Exception{
// The first shift box is checked on the first start.
_act_schicht = (int) (1);
_start_schicht_name = "";
return "";
}
/**
 * Removes a shift name from the ignore list and saves the calculation settings only when the name
 * was found.
 */
public static String  _removeignoreshift(String _schichtname) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _cal = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _index = 0;
_cal = new velveto.Verdienstplaner.clssql._strucalcsettings();
_cal = mostCurrent._global._mysql._getcalcsettings();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _cal.lstIgnoreSchichten;
_index = (int) (-1);
{
final int step6 = 1;
final int limit6 = (int) (_mylist.getSize()-1);
for (int _i = 0 ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
if ((_mylist.Get(_i)).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index>-1) { 
_mylist.RemoveAt(_index);
_cal.lstIgnoreSchichten = _mylist;
mostCurrent._global._mysql._setcalcsettings(_cal);
 };
return "";
}
/**
 * Sets the checkbox and edit button of one option row by position, then corrects rows whose
 * feature is off or whose state comes from elsewhere.
 */
public static String  _setcheckbox(int _index,boolean _status) throws Exception{
velveto.Verdienstplaner.clsinterface _mychk = null;
anywheresoftware.b4a.objects.ButtonWrapper _mybutopti = null;
String _checked = "";
_mychk = (velveto.Verdienstplaner.clsinterface)(mostCurrent._chklstoptins.Get(_index));
_mybutopti = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutopti.setObject((android.widget.Button)(mostCurrent._lstoptions.Get(_index)));
// Re-enabled first, as an earlier call may have disabled it.
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.True);
_mychk._setchecked(_status);
_mybutopti.setEnabled(_status);
// The row is recognized by the checkbox text compared with the captions.
_checked = _mychk._gettext();
switch (BA.switchObjectToInt(_checked,_text_schichtzuschläge,_text_zeitkonto,_text_spesen,_text_schichtregeln)) {
case 0:
// Surcharges, time account and expenses keep the given state while their feature is on; otherwise
// the box is disabled and unchecked but the button stays enabled.
if (mostCurrent._global._mysql._getisschichtzuschlage()) { 
if (true) return "";};
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybutopti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
if (mostCurrent._global._mysql._getzeitkonto().Enabled) { 
if (true) return "";};
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybutopti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
if (mostCurrent._global._mysql._getspesensetting().Exists) { 
if (true) return "";};
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybutopti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3:
// The rules box ignores _status and reflects whether the selected shift has extra items.
if (mostCurrent._global._mysql._xtraisitems(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))))) { 
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
}
;
return "";
}
/**
 * Fills the wage checkbox and field for a shift from its slot in the stored wage list.
 */
public static String  _showlohn(String _name) throws Exception{
velveto.Verdienstplaner.clssql._strulohn _mylohn = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _textsteuern = "";
int _num = 0;
_mylohn = new velveto.Verdienstplaner.clssql._strulohn();
_mylohn = mostCurrent._global._mysql._getlohn();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _mylohn.SchichtArray;
_textsteuern = "";
_num = (int) (0);
// The shift's position comes from the database lookup by name and selects the slot in the wage
// list.
_num = (int) (mostCurrent._global._mysql._getschichtnamesname(_name));
// With a salary the salary marker means "no own hourly wage"
if (mostCurrent._global._mysql._getislohn()) { 
// In salary mode a slot holding the salary marker means no own wage: marker shown, box unchecked,
// field disabled; any other value is an own wage.
if ((_mylist.Get(_num)).equals((Object)(mostCurrent._global._mysql._getlohngehaltwert()))) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._txtstundenlohn._settext(BA.ObjectToString(_mylist.Get(_num)));
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Without salary mode the marker, "0" and an empty slot all mean no own wage: box unchecked, field
// emptied and disabled.
_textsteuern = BA.ObjectToString(_mylist.Get(_num));
if (_textsteuern.equals(mostCurrent._global._mysql._getlohngehaltwert())) { 
_textsteuern = "";
 };
if (_textsteuern.equals("0")==anywheresoftware.b4a.keywords.Common.True || (_textsteuern).equals("")) { 
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtstundenlohn._settext("");
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtstundenlohn._settext(_textsteuern);
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Builds the screen, loads the options of the selected shift and then shows the wage of the
 * preselected or first shift.
 */
public static String  _start() throws Exception{
velveto.Verdienstplaner.clsinterface _lab = null;
_paint();
_checkcheckbox();
if (mostCurrent._lstchkschichten.getSize()!=0) { 
_lab = new velveto.Verdienstplaner.clsinterface();
// Without a preselected name the first shift box is used for the wage display.
if ((_start_schicht_name).equals("")) { 
_lab = (velveto.Verdienstplaner.clsinterface)(mostCurrent._lstchkschichten.Get((int)(0)));
 }else {
// Preselect the shift that was handed over by the caller
_lab = (velveto.Verdienstplaner.clsinterface)(mostCurrent._lstchkschichten.Get(mostCurrent._mylist.IndexOf((Object)(_start_schicht_name))));
// Cleared so the preselection applies to this opening only.
_start_schicht_name = "";
_lab._setchecked(anywheresoftware.b4a.keywords.Common.True);
// Scrolls the shift list to its end.
mostCurrent._scroll.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 };
_showlohn(_lab._gettext());
 };
return "";
}
/**
 * Saves the field text as the wage of the selected shift, applying the same corrections as
 * _chkstundenlohn_changed but without changing the field state. Example: salary mode off, box
 * unchecked, text 15 is replaced by "0" before saving.
 */
public static String  _txtstundenlohn_changed() throws Exception{
velveto.Verdienstplaner.clssql._strulohn _mylohn = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
if (mostCurrent._global._mysql._getislohn() && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 }else {
if (mostCurrent._txtstundenlohn._gettext().equals("") || mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext("0");
 };
 };
_mylohn = new velveto.Verdienstplaner.clssql._strulohn();
_mylohn = mostCurrent._global._mysql._getlohn();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = _mylohn.SchichtArray;
// The slot at _checkedid is overwritten and the whole wage list saved.
_mylist.Set(_checkedid,(Object)(mostCurrent._txtstundenlohn._gettext()));
_mylohn.SchichtArray = _mylist;
mostCurrent._global._mysql._setlohn(_mylohn);
return "";
}
}
