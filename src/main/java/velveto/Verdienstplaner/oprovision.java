/*
 * Shows and edits the commission settings screen: it loads a settings object from clsprovision,
 * draws a scrollable form from it, and writes each user change back through _setsetting. The
 * Android lifecycle methods forward events to the BA runtime. onCreate builds the root BALayout,
 * and WaitForLayout polls until that layout is measured. afterFirstLayout then creates the
 * activity BA and raises "globals" followed by "activity_create", which runs _initvar,
 * _loadstrings, _initializeme and _paintnew in that order. The static event subs reach the live
 * screen only through mostCurrent, and they lay out rows with the shared static cursor _mytop,
 * which each paint section advances.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The subs below are static and take their state from static fields or from mostCurrent, so every
 * instance of this screen shares one set of layout values and texts.
 */
public class oprovision extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs dereference it without
	 * null checks, so they must only run while an instance is in the foreground.
	 */
	public static oprovision mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout, so afterFirstLayout() runs at most
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed on as _firsttime and
	 * then set to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created once by the first onCreate that finds it null and reused by
	 * later instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing; the next onCreate finishes it, so at most
     * one such instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Lazily cached result of subExists: null means not yet checked, otherwise true or false for the
 * rest of this instance's life.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to "oProvision" in _globals and passed to each clsinterface._initialize together with an
 * event name such as "chkActiv", whose lowercase form matches a sub below, for example
 * _chkactiv_changed.
 */
public static String _actname = "";
/**
 * The _text_ fields start empty in _globals and are filled by _loadstrings before any paint
 * routine reads them.
 */
public static String _text_titel = "";
public static String _text_auf_brutto = "";
public static String _text_auf_brutto_des = "";
public static String _text_seperat_auflisten = "";
public static String _text_prozentuale_auszahlung = "";
public static String _text_prozentuale_desc = "";
public static String _text_seperat_des = "";
public static String _text_alternative_bezeichnung = "";
public static String _text_alternative_des = "";
public static String _text_folgemonat = "";
/**
 * Pixel height for value fields and checkboxes, taken from modlayout in _initvar.
 */
public static int _heighttext = 0;
/**
 * Small vertical gap, 1% of screen height scaled by the layout's TabletRatio; it is halved below
 * headers and added under the last row of a section.
 */
public static int _cdelta = 0;
public ScrollViewWrapper _scroll = null;
/**
 * Layout cursor: the y position in the scroll panel where the next element goes. _paintnew resets
 * it to 0, each section moves it down, and its final value becomes the panel height.
 */
public static int _mytop = 0;
/**
 * Makes the recalculation in _chkfolgemonat_changed run at most once until _globals resets it to
 * false.
 */
public static boolean _premonthcalced = false;
/**
 * Gap between sections, taken from modlayout in _initvar.
 */
public static int _abstandelements = 0;
/**
 * In-memory copy of the commission settings; handlers change a field, hand the whole object to
 * _clspr._setsetting, and _paintnew reloads it from _clspr.
 */
public velveto.Verdienstplaner.clsprovision._strusettingprovision _setting = null;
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
public velveto.Verdienstplaner.clsprovision _clspr = null;
public velveto.Verdienstplaner.clsinterface _chkaktiv = null;
public velveto.Verdienstplaner.clsinterface _txtname = null;
public velveto.Verdienstplaner.mcontrols _mcontrols = null;
public velveto.Verdienstplaner.wweckervorlage _wweckervorlage = null;
public velveto.Verdienstplaner.widgetservice1 _widgetservice1 = null;
public velveto.Verdienstplaner.wscreenwecker _wscreenwecker = null;
public velveto.Verdienstplaner.wweckersettings _wweckersettings = null;
public velveto.Verdienstplaner.xtagesansicht _xtagesansicht = null;
public velveto.Verdienstplaner.wringtoneoverview _wringtoneoverview = null;
public velveto.Verdienstplaner.oxtraschichtedit _oxtraschichtedit = null;
public velveto.Verdienstplaner.ospesenvorlage _ospesenvorlage = null;
public velveto.Verdienstplaner.emusic _emusic = null;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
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
		// The first creation in the process builds the shared BA, loads its sub table for this
		// class and sets the device scale; later creations only finish any instance left in
		// previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oprovision");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (oprovision).");
				previous.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// The no-title window feature has to be requested before setContentView below, otherwise
		// Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Drops the link to the old activity BA until afterFirstLayout installs a fresh one for
		// this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// Polling for the layout starts after 5 ms only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then pins the layout
	 * params to the measured size and starts afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// wait until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels gives the percentage-based placements a
			// stable size to work against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Builds the activity-level BA, raises "globals" and then "activity_create", and after that
	 * raises "activity_resume" directly, because onResume only posts a resume once activityBA
	 * exists.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; the stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oprovision");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter so that views of this instance are numbered from scratch.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oprovision", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then this screen's globals, which reset the fields that the
        // activity_create chain reads.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (oprovision) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create; if another instance became current in the meantime,
		// the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oprovision) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11+ so that the options menu is rebuilt from menuItems added
        // during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items lazily; they only reach the screen when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, and any reflection failure is just logged.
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
		// Without items, false is returned and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        // 1 = show as action if room
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul; a click raises that name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is routed to activity_actionbarhomeclick; any other item goes to the
        // default handling.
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
        // Returns true in every case so the menu is always shown, whatever the hook does.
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
       // The focus event is raised only when a matching sub exists.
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
		return oprovision.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any keypress sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// the back key is handled asynchronously on newer devices
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				// Other keys, or the back key before API 18, are handled synchronously; when the
				// sub does not consume them they fall through to the default handling.
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Raises activity_keypress for one key code, either posted with kc for back on API 18+ or
	 * called directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for KEYCODE_BACK finishes the
			// screen; for any other key it returns false so that onKeyDown calls super.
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
			// Same rule as keypress: null or true consumes the key, and false lets the default
			// onKeyUp run.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no BA state to pause.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// screen.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oprovision) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until onResume, mostCurrent is null, and the static subs must not be called.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered; a finishing one is already on its
        // way out.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no earlier instance left for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after onCreate, and afterFirstLayout raises
        // that resume itself; posting only when it exists avoids raising resume twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Deferred resume that holds the activity weakly and does nothing if a different instance, or
     * none, is current by the time it runs.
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
            BA.LogInfo("** Activity (oprovision) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The runtime receives the full result; the hook only gets the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raising "globals" runs _globals, which resets this screen's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One activity_permissionresult event per entry, pairing each permission with whether its
        // result equals PERMISSION_GRANTED; the loop indexes grantResults with the same i as
        // permissions.
        for (int i = 0; i < permissions.length; i++) {
            Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

/**
 * Looks up main.initializeProcessGlobals by reflection and calls it; any failure is rethrown
 * unchecked, so the screen cannot start without it.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * The shared global date is initialized first if needed. The order then matters: _initvar loads
 * settings and sizes, _loadstrings fills texts, _initializeme creates the scroll view that
 * _paintnew fills.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==false) {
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
 * Only makes sure the shared global date is initialized again; the form is not repainted on
 * resume.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._date.IsInitialized==false) {
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Places a view on the scroll view's inner panel at pixel coordinates; every form element goes
 * through here.
 */
public static String  _add(Object _view,int _x,int _y,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_x,_y,_width,_height);
return "";
}
public static String  _buthelp_click() throws Exception{
return "";
}
/**
 * Closes the screen; each change has already been saved by its own handler.
 */
public static String  _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Toggles the whole feature: Enabled is saved, the screen is repainted (form when on, explanation
 * when off), and main is flagged to refresh.
 */
public static String  _chkactiv_changed(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
mostCurrent._setting.Enabled = _sender._getchecked();
mostCurrent._clspr._setsetting(mostCurrent._setting);
_paintnew();
velveto.Verdienstplaner.main._do_refresh = true;
return "";
}
/**
 * A repaint is needed because the separate-listing section is drawn only while Brutto is false.
 */
public static String  _chkbrutto_changed(velveto.Verdienstplaner.clsinterface _item) throws Exception{
mostCurrent._setting.Brutto = _item._getchecked();
mostCurrent._clspr._setsetting(mostCurrent._setting);
_paintnew();
return "";
}
/**
 * This option lives in the calculation settings of global._mysql, not in _setting, and is read and
 * written there.
 */
public static String  _chkfolgemonat_changed(velveto.Verdienstplaner.clsinterface _item) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _settings = null;
velveto.Verdienstplaner.clscalculate _c1 = null;
_settings = mostCurrent._global._mysql._getcalcsettings();
_settings.AuszahlungProvisionFolgemonat = _item._getchecked();
mostCurrent._global._mysql._setcalcsettings(_settings);
// recalculate the current month once after the payout month has changed
if (_premonthcalced==false) { 
// Recalculates with the current MonthID and Year from global._date, passing the other arguments
// exactly as shown.
_c1 = new velveto.Verdienstplaner.clscalculate();
_c1._initialize(processBA,(int) (1),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year,(int) (0),(int) (0),(int) (0));
_premonthcalced = true;
 };
return "";
}
/**
 * Saved without a repaint, since no other section depends on AufNetto.
 */
public static String  _chkseperat_changed(velveto.Verdienstplaner.clsinterface _item) throws Exception{
mostCurrent._setting.AufNetto = _item._getchecked();
mostCurrent._clspr._setsetting(mostCurrent._setting);
return "";
}
/**
 * Draws the alternative-name section: a header line, a description label and the name text field.
 * The header is then stretched to enclose them.
 */
public static String  _createname() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
int _wchange = 0;
LabelWrapper _tempcd = null;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// Horizontal margin of 5% of the width, used on both sides of the text field.
_wchange = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
// Header height is 5% of screen height times TabletRatio parsed as a double. For example, 800 px
// tall with ratio "1.5" gives 40 × 1.5 = 60 px; a non-numeric ratio throws NumberFormatException.
_add(_header._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio))));
_header._setvalue(_text_alternative_bezeichnung);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_tempcd = new LabelWrapper();
_tempcd.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_tempcd.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// _createlabel returns the bottom edge of the sized description label, and the field goes one gap
// below it.
_mytop = (int) (mostCurrent._mcontrols._createlabel(mostCurrent.activityBA,_tempcd,_text_alternative_des)+_cdelta);
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtname");
// The field spans the activity width minus the margin on each side; with a 1000 px width and a 50
// px margin it is 900 px wide.
_add(mostCurrent._txtname._createvaluefield().getObject(),_wchange,_mytop,(int) (mostCurrent._activity.getWidth()-_wchange*2),_heighttext);
_mytop = mostCurrent._mcontrols._createtextfield(mostCurrent.activityBA,mostCurrent._txtname,mostCurrent._setting.AlternativerName,_text_alternative_des);
// The cursor is taken from the field's actual bounds plus the section gap.
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_abstandelements);
// The header covers from its own top to the field's bottom plus _cdelta. For example, header top
// 100 with field top 300 and height 60 gives a height of 300 + 60 − 100 + 12 = 272 when _cdelta is
// 12.
_header._setheight((int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()-_header._gettop()+_cdelta));
return "";
}
/**
 * Runs through the "globals" event in afterFirstLayout, replacing the view wrappers and settings
 * object and resetting the cursor and the once-only recalculation flag.
 */
public static String  _globals() throws Exception{
_actname = "oProvision";
mostCurrent._chkaktiv = new velveto.Verdienstplaner.clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._clspr = new velveto.Verdienstplaner.clsprovision();
mostCurrent._setting = new velveto.Verdienstplaner.clsprovision._strusettingprovision();
mostCurrent._txtname = new velveto.Verdienstplaner.clsinterface();
_text_titel = "Provision";
_text_auf_brutto = "";
_text_auf_brutto_des = "";
_text_seperat_auflisten = "";
_text_prozentuale_auszahlung = "";
_text_prozentuale_desc = "";
_text_seperat_des = "";
_text_alternative_bezeichnung = "";
_text_alternative_des = "";
_text_folgemonat = "";
_heighttext = 0;
_cdelta = 0;
_mytop = 0;
_premonthcalced = false;
_abstandelements = 0;
return "";
}
/**
 * Builds the fixed parts: the top panel, a background panel, the enable checkbox on the top panel,
 * and the scroll view below it. The scroll's inner height of 1000 dip is only a start value that
 * _paintnew replaces.
 */
public static String  _initializeme() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
PanelWrapper _p = null;
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is added at 1% × 1%; after _toppanelconfig its _getheight is used to place every
// other view below it.
mostCurrent._activity.AddView((android.view.View)(_header._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_header._toppanelconfig("",false,false,true,false);
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The background panel starts below the header and is tinted only when _showpangray says so.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),_header._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_p.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkActiv");
mostCurrent._chkaktiv._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0006"));
// The checkbox is added at top 0 and then re-positioned below; its checked state comes from the
// settings loaded in _initvar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkaktiv._settext(_text_titel);
mostCurrent._chkaktiv._setchecked(mostCurrent._setting.Enabled);
mostCurrent._chkaktiv._setsetcheckboxred(true);
// center the checkbox vertically in the top panel
mostCurrent._chkaktiv._settop((int) (_header._getheight()/(double)2-mostCurrent._chkaktiv._getheight()/(double)2));
// The scroll view fills the rest of the screen: 100% of the height minus the header height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_header._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_header._getheight()));
return "";
}
/**
 * Must run before any painting: it fixes the spacing values and loads the settings of the current
 * month and year into _setting.
 */
public static String  _initvar() throws Exception{
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
// The month and year come from the device clock through DateTime.getNow, not from global._date.
mostCurrent._clspr._initialize(processBA,DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
mostCurrent._setting = mostCurrent._clspr._getsetting();
return "";
}
/**
 * The title uses its own translation call, and the other texts come from the "oProvision" section
 * by key.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslateprovision(mostCurrent.activityBA);
_text_auf_brutto_des = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_AUF_BRUTTO_DES");
_text_auf_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_AUF_BRUTTO");
_text_seperat_auflisten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_SEPERAT_AUFLISTEN");
_text_prozentuale_auszahlung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_PROZENTUALE_AUSZAHLUNG");
_text_prozentuale_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_PROZENTUALE_DES");
_text_seperat_des = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_SEPERAT_DES");
_text_alternative_bezeichnung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_ALTERNATIVE_BEZEICHNUNG");
_text_alternative_des = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_ALTERNATIVE_DES");
_text_folgemonat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_FOLGEMONAT");
return "";
}
/**
 * Draws the gross section: a header, the Brutto checkbox with its label, then the
 * payout-in-following-month checkbox with its label.
 */
public static String  _paintbrutto() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _seperat = null;
velveto.Verdienstplaner.clsinterface _label = null;
velveto.Verdienstplaner.clsinterface _chkfolgemonat = null;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_seperat = new velveto.Verdienstplaner.clsinterface();
_label = new velveto.Verdienstplaner.clsinterface();
_chkfolgemonat = new velveto.Verdienstplaner.clsinterface();
_add(_header._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_header._setvalue(_text_auf_brutto_des);
// The first row starts half a _cdelta below the header.
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta/(double)2);
_seperat._initialize(mostCurrent.activityBA,_actname,"chkBrutto");
// The checkbox is created at 85% and then moved so its right edge sits at 95% of the width. For
// example, at 1000 px wide with a 120 px checkbox, left becomes 950 − 120 = 830.
_add(_seperat._createcheckbox().getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_seperat._setchecked(mostCurrent._setting.Brutto);
_seperat._setleft((int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_seperat._getwidth()));
_label._initialize(mostCurrent.activityBA,"","");
// The label starts at zero size; _setlabelobject ties it to the checkbox, and its height is read
// back afterwards to move the cursor.
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(_seperat);
_label._settext(_text_auf_brutto);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
_chkfolgemonat._initialize(mostCurrent.activityBA,_actname,"chkFolgemonat");
_add(_chkfolgemonat._createcheckbox().getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_chkfolgemonat._setchecked(mostCurrent._global._mysql._getcalcsettings().AuszahlungProvisionFolgemonat);
_chkfolgemonat._setleft((int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chkfolgemonat._getwidth()));
// The same wrapper is reinitialized for the second row's label; the first label stays on the
// panel.
_label._initialize(mostCurrent.activityBA,"","");
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(_chkfolgemonat);
_label._settext(_text_folgemonat);
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
_header._setheight((int) (_label._gettop()+_label._getheight()-_header._gettop()+_cdelta));
return "";
}
/**
 * Clears the scroll panel, reloads _setting from _clspr and resets the cursor. When enabled it
 * draws the sections; otherwise it draws two explanation labels. Finally it sizes the panel to the
 * cursor.
 */
public static String  _paintnew() throws Exception{
LabelWrapper _label = null;
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._setting = mostCurrent._clspr._getsetting();
_mytop = (int) (0);
if (mostCurrent._setting.Enabled) { 
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// The gross section is drawn only when the interface language is German.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_paintbrutto();
 };
// For example, German with Brutto true draws gross, percentage and name; any other language with
// Brutto false draws separate listing, percentage and name.
if (mostCurrent._setting.Brutto==false) { 
_paintseperat();
 };
_paintproz();
_createname();
 }else {
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
// Each explanation label is 96% wide with a 2% left margin and starts 18% of the height tall
// before _flabstandard fills it.
_label = new LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_label.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label,mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_ERKL\u00c4RUNG"));
_mytop = (int) (_label.getTop()+_label.getHeight()+(Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// Reinitializing the same wrapper creates a second label; the first one stays on the panel.
_label.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_label.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label,mostCurrent._global._gettranslate(mostCurrent.activityBA,"oProvision","TEXT_ERKL\u00c4RUNG2"));
_mytop = (int) (_label.getTop()+_label.getHeight());
 };
// Setting the inner panel height to the final cursor makes the scroll range match the content
// exactly.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _paintproz() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _zusatzbeitrag = null;
velveto.Verdienstplaner.clsinterface _label = null;
int _width = 0;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_zusatzbeitrag = new velveto.Verdienstplaner.clsinterface();
_label = new velveto.Verdienstplaner.clsinterface();
_add(_header._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_header._setvalue(_text_prozentuale_auszahlung);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta/(double)2);
// Field width comes from _convertdefaultvalue with 20% and 14% of the width as inputs; the field
// is then right-aligned to 95%.
_width = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_zusatzbeitrag._initialize(mostCurrent.activityBA,_actname,"txtZusatzbeitrag");
_add(_zusatzbeitrag._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_width),_mytop,_width,_heighttext);
_zusatzbeitrag._setmode(_zusatzbeitrag._mode_percent);
// the percentage is stored with a dot but shown with a comma
_zusatzbeitrag._setvalue(mostCurrent._setting.Prozent.replace(".",","));
_zusatzbeitrag._setchecked(false);
_label._initialize(mostCurrent.activityBA,"","");
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(_zusatzbeitrag);
_label._settext(_text_prozentuale_desc);
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
_header._setheight((int) (_label._gettop()+_label._getheight()-_header._gettop()+_cdelta));
return "";
}
/**
 * Draws the separate-listing section: a header and the AufNetto checkbox with its label, laid out
 * like the rows in _paintbrutto.
 */
public static String  _paintseperat() throws Exception{
velveto.Verdienstplaner.clsinterface _header = null;
velveto.Verdienstplaner.clsinterface _seperat = null;
velveto.Verdienstplaner.clsinterface _label = null;
_header = new velveto.Verdienstplaner.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_seperat = new velveto.Verdienstplaner.clsinterface();
_label = new velveto.Verdienstplaner.clsinterface();
_add(_header._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_header._setvalue(_text_seperat_des);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta/(double)2);
_seperat._initialize(mostCurrent.activityBA,_actname,"chkSeperat");
_add(_seperat._createcheckbox().getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_seperat._setchecked(mostCurrent._setting.AufNetto);
_seperat._setleft((int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_seperat._getwidth()));
_label._initialize(mostCurrent.activityBA,"","");
_add(_label._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(_seperat);
_label._settext(_text_seperat_auflisten);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
// The cursor moves past the row by the section gap, which takes effect for the next section.
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
_header._setheight((int) (_label._gettop()+_label._getheight()-_header._gettop()+_cdelta));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Unchanged text does nothing. A name that _checkname rejects puts the stored name back. An
 * accepted name is saved, the screen is rebuilt, and main and mnumain are flagged to refresh.
 */
public static String  _txtname_changed() throws Exception{
if (mostCurrent._txtname._gettext().equals(mostCurrent._setting.AlternativerName)==false) { 
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),false)==false) { 
mostCurrent._txtname._settext(mostCurrent._setting.AlternativerName);
 }else {
mostCurrent._setting.AlternativerName = mostCurrent._txtname._gettext();
mostCurrent._clspr._setsetting(mostCurrent._setting);
// rebuild the whole screen with the new name
mostCurrent._activity.RemoveAllViews();
// _activity_create(false) reloads the settings from _clspr through _initvar, so the rebuilt form
// shows the saved name. _globals is not raised again, so _premonthcalced keeps its value.
_activity_create(false);
velveto.Verdienstplaner.mnumain._do_refresh = true;
velveto.Verdienstplaner.main._do_refresh = true;
 };
 };
return "";
}
public static String  _txtzusatzbeitrag_changed_sender(velveto.Verdienstplaner.clsinterface _sender) throws Exception{
// The typed percentage is stored with commas turned into dots, for example "12,5" becomes "12.5",
// and saved without a repaint.
mostCurrent._setting.Prozent = _sender._gettext().replace(",",".");
mostCurrent._clspr._setsetting(mostCurrent._setting);
return "";
}
}
