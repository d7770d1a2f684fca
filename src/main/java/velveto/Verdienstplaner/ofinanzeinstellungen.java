/*
 * Shows and saves the finance settings screen: wage type and amount, tax class, federal state,
 * church tax, child allowance and social-insurance options, or, when the language is not German, a
 * tax percentage. The lifecycle methods create one process-wide processBA, wait until the root
 * layout has a size, and then raise globals, activity_create and activity_resume through it, which
 * reach the static _globals and _activity_create methods below. _activity_create loads stored
 * settings (_initvar), fetches texts (_loadstrings) and builds the screen (_initializeme,
 * _paintnew). Each _create section stacks its views into one scroll panel by advancing the shared
 * _mytop cursor. Edits stay in the views until OK calls _savepropertys, which writes them through
 * global._mysql and finishes; the social-insurance checkboxes and the health-insurance choice are
 * written at once by their own handlers.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for the settings screen. Its static fields, with mostCurrent pointing at the live
 * instance, carry state between the lifecycle callbacks and the static event handlers, and those
 * handlers reach views only through mostCurrent.
 */
public class ofinanzeinstellungen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it to ignore an instance that is no longer current, and the
	 * static handlers dereference it, so they need a live instance.
	 */
	public static ofinanzeinstellungen mostCurrent;
	/**
	 * False from onCreate until WaitForLayout has seen a non-zero width; once true, a repeated
	 * poll returns at once instead of running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object. Being weak, it does not keep a paused activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first onCreate in the process and reused by every later instance; events,
     * hooks and the paused flag all go through it.
     */
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * True only until the first activity_create in the process has been raised; it is passed as
	 * the first-time argument and then cleared.
	 */
	static boolean isFirst = true;

    /**
     * Declared but never read or written by the methods shown here.
     */
    private static boolean processGlobalsRun = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and records the display density.
        // Later creations skip that and instead finish a paused older instance, so two instances
        // do not stay alive together.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofinanzeinstellungen");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofinanzeinstellungen).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before any content is set, so this call has to stay
        // ahead of setContentView below or it throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Cleared here; it stays null until afterFirstLayout publishes a weak reference to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first poll is posted here, 5 ms later, only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until Android has measured it, then hands over to
	 * afterFirstLayout on the current instance, because the screen-percentage sizes used by the
	 * builders need a real width and height.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the runnable posts
            // itself again and leaves.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the first measured size, so the root keeps the height and
			// width the percentage sizes were computed from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity-level objects once the layout has a size, runs the globals and
     * activity_create events, and then raises the first activity_resume itself, because onResume
     * posts no ResumeMessage while activityBA is still null.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was being measured; in that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofinanzeinstellungen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only when processBA reports shell mode: SHELL is raised on the first creation, then
        // CREATE with the process and activity objects, and _activity is set up again for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ofinanzeinstellungen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and the globals event (which runs
        // _globals) comes before activity_create, because _activity_create and the builders use
        // the holders _globals creates; in the reverse order they would meet null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ofinanzeinstellungen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs (onPause clears it), so it is checked
		// again; when it no longer points here, the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofinanzeinstellungen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that
        // onCreateOptionsMenu runs again with any items added during activity_create; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; onCreateOptionsMenu treats a null list as having
		// no items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; any exception is printed and menu
            // building carries on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has handled the menu itself, so the B4A items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false with no items means Android shows no options menu.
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
			// The click event name is lowercased with BA.cul; a click raises that name plus
			// "_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is turned into an event here; every other item goes to the default
    // handling, since B4A items use their own click listeners.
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
    // Returns true whatever the hook does, so the menu is always allowed to show.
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
       // The event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Per-item listener that keeps the lowercased event name and raises the click event from the
	 * UI thread, always reporting the click as consumed.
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
    public static Class<?> getObject() {
		return ofinanzeinstellungen.class;
	}

	 	/**
	 	 * Null until the first key event, then the cached result of subExists, so the lookup runs
	 	 * once per instance; the same holds for onKeyUpSubExist.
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
	    // On API 18 and later the back key is handled asynchronously: the key is reported consumed
	    // at once, and the posted HandleKeyDelayed decides later whether to finish.
	    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
			android.os.Build.VERSION.SDK_INT >= 18) {
		HandleKeyDelayed hkd = new HandleKeyDelayed();
		hkd.kc = keyCode;
		BA.handler.post(hkd);
		return true;
	    }
	    else {
		// Other keys, and back on older versions, are handled synchronously, and the handler's
		// answer decides whether the default handling still runs.
		boolean res = new HandleKeyDelayed().runDirectly(keyCode);
		if (res)
		    return true;
	    }
	}
	return super.onKeyDown(keyCode, event);
    }
	/**
	 * Runs the activity_keypress handler either later from the message queue (with kc set) or
	 * directly, and turns its answer into the key result.
	 */
	private class HandleKeyDelayed implements Runnable {
	    int kc;
	    public void run() {
		runDirectly(kc);
	    }
	    public boolean runDirectly(int keyCode) {
		// Null or true from the handler means consumed. False for the back key finishes the
		// activity and still counts as consumed; for example, a handler that returns False on back
		// closes the screen. False for any other key returns false.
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
        // Same pattern as onKeyDown without the back-key special case: a null or true answer from
        // activity_keyup consumes the event, and anything else falls through to the default.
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
		// Storing the intent makes later getIntent calls return the new one rather than the intent
		// that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout ran, so there is nothing
        // to notify yet.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is closing, false when it is only
        // going to the background.
        BA.LogInfo("** Activity (ofinanzeinstellungen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, pending WaitForLayout or ResumeMessage runs see no current instance and
        // return without acting.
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted instead of raised here, so it runs after onResume has
        // returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the message queue, but only if the instance it was created for
     * is still mostCurrent. The weak reference does not keep that instance alive.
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
            BA.LogInfo("** Activity (ofinanzeinstellungen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The hook receives only the request and result codes; the data intent goes only to
		// processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so for example ["CAMERA"] with [0] raises ("CAMERA",
        // true). Index i is read from both arrays, which Android fills in step.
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
     * Looks up the class named after the package plus ".main" and calls its
     * initializeProcessGlobals through reflection. Any failure, including a missing class, is
     * rethrown as a RuntimeException, which stops the activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
ActivityWrapper _activity;
/**
 * Module name passed to the controls that raise events back here (txtBruttopreis, chkGleitzone,
 * txtZusatz, txtKK, chkSozi, ButErh); _globals sets it.
 */
public static String _actname = "";
/**
 * Read once in _initializeme: when true it is copied into _result_return and cleared, so the
 * request applies to one opening only.
 */
public static boolean _return_to_result = false;
/**
 * When true, _paintkk draws the additional-contribution value in red once and clears the flag.
 */
public static boolean _hightlight_kv = false;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public velveto.Verdienstplaner.clsinterface _txtlsk = null;
public velveto.Verdienstplaner.clsinterface _txtbundesland1 = null;
public velveto.Verdienstplaner.clsinterface _chkkirchensteuer = null;
/**
 * Each label text has a German default from _globals; _loadstrings replaces most of them with
 * translations before anything is painted.
 */
public static String _text_lohnsteuerklasse = "";
public static String _text_bundesland = "";
public static String _text_stundenlohn_gehalt = "";
public static String _text_stundenlohn = "";
public static String _text_festgehalt = "";
public static String _text_kirchensteuer = "";
public static String _text_titel = "";
public static String _text_grundeinstellung = "";
public velveto.Verdienstplaner.clsinterface _txtlohn = null;
public static String _text_kinderfreibetrag = "";
public velveto.Verdienstplaner.clsinterface _linelohn = null;
public static String _text_gleitzone = "";
public static String _text_beamter = "";
public static String _text_behinderten = "";
public static String _text_grad_wählen = "";
public static String _text_ein_prozent = "";
public static String _text_bruttopreis = "";
public static String _text_kilometer = "";
public static String _text_zusatzbeitrag = "";
public static String _text_vwl = "";
public static String _text_vwl_alter = "";
public static String _text_lohnerhöhung = "";
public static String _text_unter_23_jahre = "";
public velveto.Verdienstplaner.clsinterface _spikinderfreibetrag = null;
public velveto.Verdienstplaner.clsinterface _txtunter23 = null;
public velveto.Verdienstplaner.clsinterface _chkgleitzone = null;
public static String _text_tax = "";
public static String _text_tax_from_gros = "";
public static String _text_tax_included = "";
public static String _text_sozis = "";
public static String _text_steuerfreibetrag = "";
public velveto.Verdienstplaner.clsswitchbar _c = null;
public static int[] _str = null;
public static int[] _colsgrayed = null;
/**
 * Vertical gap between rows, set in _initvar from screen height and the tablet ratio; section
 * headers use half of it above their first row.
 */
public static int _ydelta = 0;
/**
 * Space left between sections, taken from _shownewinterface_rangeelements in _initvar.
 */
public static int _abstandelements = 0;
/**
 * Every section view is added to this scroll view's inner panel through _add, and _paintnew sets
 * that panel's height to the final _mytop.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.Verdienstplaner.clsinterface _headerlohn = null;
public velveto.Verdienstplaner.clsinterface _spibehinderten = null;
public velveto.Verdienstplaner.clsinterface _txtbruttopreis = null;
public velveto.Verdienstplaner.clsinterface _txtkilometer = null;
public velveto.Verdienstplaner.clsinterface _txtzusatzbeitrag = null;
/**
 * The _value fields hold the loaded or edited settings between building the screen and
 * _savepropertys; _globals resets them to empty or false each time an instance is created.
 */
public static boolean _valuegleitzone = false;
public static boolean _valueunter23 = false;
public static boolean _valuebeamter = false;
/**
 * Index into _lstbehindert for the disability dropdown; -1 is turned into 0 before use.
 */
public static int _valuebehindert = 0;
public static String _valueprozvalu = "";
public static String _valueprozkm = "";
/**
 * Stored wage text with "." turned into ",", kept from creation so _savepropertys can tell whether
 * the user changed the hourly wage.
 */
public static String _initvalstulohn = "";
/**
 * Running y position in the scroll panel: every builder places its next row at _mytop and moves it
 * down, so the section order in _paintnew decides the screen order.
 */
public static int _mytop = 0;
/**
 * When true, saving opens oresults with month and year cleared before finishing.
 */
public static boolean _result_return = false;
/**
 * True while the social-insurance overlay is shown, which makes the OK button close the overlay
 * instead of saving.
 */
public static boolean _showsozi = false;
/**
 * Column state for the grundeinstellung rows: -1 is a single column, while 0 and 1 are the left
 * and right column on a tablet in landscape; see _getcontrmaxleft and _getcontrtop.
 */
public static int _layid = 0;
/**
 * Asset image used as the background of both edit buttons, panSozi and panKK.
 */
public static String _strbutedit = "";
public velveto.Verdienstplaner.clsinterface _txtvwl = null;
public velveto.Verdienstplaner.clsinterface _txtbav_an = null;
public velveto.Verdienstplaner.clsinterface _txtbav_ag = null;
public velveto.Verdienstplaner.clsinterface _chkvwlsteuerfrei = null;
public velveto.Verdienstplaner.clsinterface _txttax = null;
public velveto.Verdienstplaner.clsinterface _chktaxincluded = null;
public velveto.Verdienstplaner.clsinterface _txtsteuerfrei = null;
public velveto.Verdienstplaner.clsinterface _txtkk = null;
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
/**
 * Cached calc settings, read again from global._mysql before each write, so changes saved
 * elsewhere are not overwritten with an old copy.
 */
public velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
/**
 * Overlay panel for the social-insurance checkboxes; it is created once and emptied each time
 * _createsozi opens it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pansozi = null;
/**
 * Names of the federal states from dateutils, filled in _initvar; the health-insurance list holds
 * entries of the form "name / value% " built in _paintkk.
 */
public anywheresoftware.b4a.objects.collections.List _lstbundesland = null;
public anywheresoftware.b4a.objects.collections.List _lstbehindert = null;
public anywheresoftware.b4a.objects.collections.List _lstkk = null;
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
public ospesen _ospesen = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// set up the shared globals if they are not initialized yet
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// The order matters: _initvar loads _calc and the lists, _loadstrings sets the label texts, and
// _initializeme reads _calc and paints with those texts.
_initvar();
_loadstrings();
_initializeme();
return "";
}
/**
 * Pause and resume only make sure the shared globals exist again, for example after the process
 * was restarted; no settings are saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Adds any view to the scroll view's inner panel at absolute pixel coordinates; all section
 * builders place their rows through it.
 */
public static String  _add(Object _obj,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_obj),_left,_top,_width,_height);
return "";
}
/**
 * Cancel finishes without saving; values already written by _chksozi_changed, _txtkk_changed or
 * _txtzusatz_changed stay stored.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets global._viewmode before starting odayrulesoverview, which reads it to know why it was
 * opened.
 */
public static String  _buterh_click() throws Exception{
mostCurrent._global._viewmode = "Lohnerhöhung";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._odayrulesoverview.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
// Opens help for this screen by calling startHelp on xhelp with the screen name, through
// CallSubDelayed2.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oFinanzeinstellungen");
return "";
}
public static String  _butok_click() throws Exception{
// While the social-insurance overlay is open, OK only removes it; a second OK on the main screen
// saves everything and finishes.
if (_showsozi==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pansozi.RemoveView();
_showsozi = anywheresoftware.b4a.keywords.Common.False;
 }else {
_savepropertys();
 };
return "";
}
public static String  _chkbeamter_changed(velveto.Verdienstplaner.clsinterface _checkbox) throws Exception{
_valuebeamter = _checkbox._getchecked();
return "";
}
public static String  _chkgleitzone_changed(velveto.Verdienstplaner.clsinterface _checkbox) throws Exception{
_valuegleitzone = _checkbox._getchecked();
return "";
}
public static String  _chksozi_changed(velveto.Verdienstplaner.clsinterface _checkbox) throws Exception{
String[] _title = null;
velveto.Verdienstplaner.clssql._strusozis _sozi = null;
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
// The checkbox tag is one of the four names in _text_sozis, set by _paintsozi. switchObjectToInt
// returns the tag's position, so for example "Pflegeversicherung" is 2 and updates PV. The change
// is stored at once, not on OK.
_title = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_sozis);
_sozi = mostCurrent._global._mysql._getcalcsettings().Sozis;
switch (BA.switchObjectToInt(_checkbox._tag,_title[(int) (0)],_title[(int) (1)],_title[(int) (2)],_title[(int) (3)])) {
case 0: {
_sozi.AV = _checkbox._getchecked();
 break; }
case 1: {
_sozi.KV = _checkbox._getchecked();
 break; }
case 2: {
_sozi.PV = _checkbox._getchecked();
 break; }
case 3: {
_sozi.RV = _checkbox._getchecked();
 break; }
}
;
// The settings are read again and only Sozis is replaced, so the other fields are written back as
// currently stored.
_calcsettings = mostCurrent._global._mysql._getcalcsettings();
_calcsettings.Sozis = _sozi;
mostCurrent._global._mysql._setcalcsettings(_calcsettings);
return "";
}
/**
 * Builds the company-pension section: a header, then employee and employer euro fields on rows
 * that follow the _layid column rules, then stretches the header to enclose them.
 */
public static String  _createbav() throws Exception{
velveto.Verdienstplaner.clsinterface _pan = null;
velveto.Verdienstplaner.clsinterface _label = null;
int _valuewidth = 0;
int _valuefieldheight = 0;
_valuefieldheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_pan = new velveto.Verdienstplaner.clsinterface();
_pan._initialize(mostCurrent.activityBA,"","");
_label = new velveto.Verdienstplaner.clsinterface();
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// Header height is 5% of the screen height times TabletRatio; for example, 96 px with a ratio of
// "1.5" gives 144 px.
_add((_pan._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio))));
_pan._setvalue("Betriebliche Altersvorsorge");
// The first row starts half a row gap below the header.
_mytop = (int) (_pan._gettop()+_pan._getheight()+_ydelta/(double)2);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtbav_an._initialize(mostCurrent.activityBA,"","");
// Right edge at _getcontrmaxleft, so the field lines up with the current column; for example, a
// maximum left of 1058 and width 216 gives a left of 842.
_add((mostCurrent._txtbav_an._createvaluefield()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtbav_an._setmode(mostCurrent._txtbav_an._mode_euro);
mostCurrent._txtbav_an._setvalue(mostCurrent._global._mysql._getcalcsettings().BAV_AN);
mostCurrent._txtbav_an._setchecked(anywheresoftware.b4a.keywords.Common.False);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtbav_an);
_label._settext("Arbeitnehmerbeitrag");
_getcontrtop(_label);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtbav_ag._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtbav_ag._createvaluefield()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtbav_ag._setmode(mostCurrent._txtbav_ag._mode_euro);
mostCurrent._txtbav_ag._setvalue(mostCurrent._global._mysql._getcalcsettings().BAV_AG);
mostCurrent._txtbav_ag._setchecked(anywheresoftware.b4a.keywords.Common.False);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtbav_ag);
_label._settext("Arbeitgeberbeitrag");
_getcontrtop(_label);
// Header height spans from its own top to the bottom of the last label plus one gap, and _mytop
// then moves past it by the section spacing.
_pan._setheight((int) ((_label._gettop()+_label._getheight())-_pan._gettop()+_ydelta));
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
return "";
}
/**
 * Builds the disability section with one dropdown filled from _lstbehindert, preselecting the
 * entry at _valuebehindert.
 */
public static String  _createbehinderten() throws Exception{
velveto.Verdienstplaner.clsinterface _pan = null;
int _valuefieldheight = 0;
velveto.Verdienstplaner.clsinterface _label = null;
int _valuewidth = 0;
int _rightborder = 0;
_valuefieldheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_pan = new velveto.Verdienstplaner.clsinterface();
_pan._initialize(mostCurrent.activityBA,"","");
_label = new velveto.Verdienstplaner.clsinterface();
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_rightborder = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
// -1 would be an invalid index for _lstbehindert.Get below, so it is mapped to the first entry.
if (_valuebehindert==-1) { 
_valuebehindert = (int) (0);
 };
_add((_pan._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio))));
_pan._setvalue(mostCurrent._text_behinderten);
_mytop = (int) (_pan._gettop()+_pan._getheight()+_ydelta/(double)2);
mostCurrent._spibehinderten._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._spibehinderten._createdropdownmenu()).getObject(),(int) (_rightborder-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._spibehinderten._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),mostCurrent._lstbehindert,BA.ObjectToString(mostCurrent._lstbehindert.Get(_valuebehindert)),"");
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._spibehinderten);
_label._settext(mostCurrent._text_grad_wählen);
_pan._setheight((int) ((_label._gettop()+_label._getheight())-_pan._gettop()+_ydelta));
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
return "";
}
/**
 * Builds the one-percent-rule section with a gross-price field and a kilometre field, always in
 * one column at 95% of the width regardless of _layid.
 */
public static String  _createeinprozentregelung() throws Exception{
int _valuefieldheight = 0;
velveto.Verdienstplaner.clsinterface _pan = null;
velveto.Verdienstplaner.clsinterface _label = null;
int _rightborder = 0;
int _valuewidth = 0;
_valuefieldheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_pan = new velveto.Verdienstplaner.clsinterface();
_pan._initialize(mostCurrent.activityBA,"","");
_label = new velveto.Verdienstplaner.clsinterface();
_rightborder = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_add((_pan._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio))));
_pan._setvalue(mostCurrent._text_ein_prozent);
_mytop = (int) (_pan._gettop()+_pan._getheight()+_ydelta/(double)2);
// The txtBruttopreis event name makes edits call _txtbruttopreis_changed, which enables or clears
// the kilometre field.
mostCurrent._txtbruttopreis._initialize(mostCurrent.activityBA,_actname,"txtBruttopreis");
_add((mostCurrent._txtbruttopreis._createvaluefield()).getObject(),(int) (_rightborder-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtbruttopreis._setmode(mostCurrent._txtbruttopreis._mode_euro);
mostCurrent._txtbruttopreis._setvalue(_valueprozvalu);
mostCurrent._txtbruttopreis._setvaluefield_nokomma(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._txtbruttopreis._gettop()+mostCurrent._txtbruttopreis._getheight()+_ydelta);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtbruttopreis);
_label._settext(mostCurrent._text_bruttopreis);
mostCurrent._txtkilometer._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtkilometer._createvaluefield()).getObject(),(int) (_rightborder-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtkilometer._setmode(mostCurrent._txtkilometer._mode_km);
mostCurrent._txtkilometer._setvalue(_valueprozkm);
// Only the exact text "0" disables the kilometre field at start, the same test
// _txtbruttopreis_changed uses.
if ((_valueprozvalu).equals("0")) { 
mostCurrent._txtkilometer._setenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_mytop = (int) (mostCurrent._txtkilometer._gettop()+mostCurrent._txtkilometer._getheight()+_ydelta);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._txtkilometer);
_label._settext(mostCurrent._text_kilometer);
_pan._setheight((int) ((_label._gettop()+_label._getheight())-_pan._gettop()+_ydelta));
_mytop = (int) (_pan._gettop()+_pan._getheight()+_abstandelements);
return "";
}
/**
 * Builds the basic-settings section: tax class, federal state, church tax, health-insurance row,
 * child allowance, under-23 and Gleitzone flags, the civil-servant edit button, capital-forming
 * payments and the yearly tax allowance. On a tablet in landscape the rows pair up in two columns.
 */
public static String  _creategrundeinstellung() throws Exception{
velveto.Verdienstplaner.clsinterface _pan = null;
velveto.Verdienstplaner.clsinterface _label = null;
anywheresoftware.b4a.objects.collections.List _lstbundesland = null;
int _valuefieldheight = 0;
anywheresoftware.b4a.objects.collections.List _lstelements = null;
int _i = 0;
int _valuewidth = 0;
int _pwidth = 0;
int _pheight = 0;
PanelWrapper _panb = null;
_pan = new velveto.Verdienstplaner.clsinterface();
_pan._initialize(mostCurrent.activityBA,"","");
_label = new velveto.Verdienstplaner.clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
// This local list holds "1" to "6" and feeds the _txtlsk dropdown; it shadows the field of the
// same name, which feeds the federal-state dropdown below.
_lstbundesland = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","1|2|3|4|5|6"));
_valuefieldheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_lstelements = new anywheresoftware.b4a.objects.collections.List();
_lstelements.Initialize();
// child allowance values 0 to 6 in steps of 0.5
for (_i = 0; _i <= 12; _i++) {
// Dividing by 2.0 keeps the halves, giving 0.0, 0.5 … 6.0 from 13 entries. Integer division would
// give 0, 0, 1, 1, …
// The entries are the texts stored: "0.0" for no child, as the stored default and clsnetto have it.
_lstelements.Add((Object)(String.valueOf(_i / 2.0)));
 };
// Only a tablet in landscape keeps _layid as it is (0 after _globals); every other case switches
// the rows to a single column.
if (mostCurrent._modlayout._is_tablet) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modlayout._isquerformat(mostCurrent.activityBA))) { 
_layid = (int) (-1);
 };
 }else {
_layid = (int) (-1);
 };
_add((_pan._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_pan._setvalue(mostCurrent._text_grundeinstellung);
_mytop = (int) (_pan._gettop()+_pan._getheight()+_ydelta/(double)2);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtlsk._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtlsk._createdropdownmenu()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
// "1", "Bayern" and "0" are only first selections; _loadpropertys later sets the stored values
// when the language is German.
mostCurrent._txtlsk._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),_lstbundesland,"1","");
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtlsk);
_label._settext(mostCurrent._text_lohnsteuerklasse);
_getcontrtop(_label);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._txtbundesland1._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtbundesland1._createdropdownmenu()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtbundesland1._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),mostCurrent._lstbundesland,"Bayern","");
// main._do_refresh is set to true every time this section is built, even if nothing is saved
// afterwards.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtbundesland1);
_label._settext(mostCurrent._text_bundesland);
_getcontrtop(_label);
mostCurrent._chkkirchensteuer._initialize(mostCurrent.activityBA,"","");
// The checkbox is first placed to the right of the state dropdown and then moved, so its right
// edge meets _getcontrmaxleft whatever width it ended up with; for example, a width of 100 and a
// maximum left of 1058 give a left of 958.
_add((mostCurrent._chkkirchensteuer._createcheckbox()).getObject(),(int) (_getcontrmaxleft()+mostCurrent._txtbundesland1._getwidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_valuefieldheight);
mostCurrent._chkkirchensteuer._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkkirchensteuer._setleft(_getcontrmaxleft()-mostCurrent._chkkirchensteuer._getwidth());
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._chkkirchensteuer);
_label._settext(mostCurrent._text_kirchensteuer);
_getcontrtop(_label);
// The health-insurance row is inserted here so it follows the church-tax row and shares the same
// _mytop and _layid progression.
_paintkk();
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._spikinderfreibetrag._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._spikinderfreibetrag._createdropdownmenu()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._spikinderfreibetrag._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),_lstelements,"0","");
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._spikinderfreibetrag);
_label._settext(mostCurrent._text_kinderfreibetrag);
_getcontrtop(_label);
mostCurrent._txtunter23._initialize(mostCurrent.activityBA,"","");
// The starting left uses another control's width only as a first guess; _setleft right-aligns the
// checkbox right after.
_add((mostCurrent._txtunter23._createcheckbox()).getObject(),(int) (_getcontrmaxleft()-mostCurrent._chkkirchensteuer._getwidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_valuefieldheight);
mostCurrent._txtunter23._setchecked(_valueunter23);
mostCurrent._txtunter23._setleft(_getcontrmaxleft()-mostCurrent._txtunter23._getwidth());
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._txtunter23);
_label._settext(mostCurrent._text_unter_23_jahre);
_getcontrtop(_label);
// This checkbox raises chkGleitzone events through _actname, and _chkgleitzone_changed copies the
// state into _valuegleitzone, which _savepropertys stores.
mostCurrent._chkgleitzone._initialize(mostCurrent.activityBA,_actname,"chkGleitzone");
_add((mostCurrent._chkgleitzone._createcheckbox()).getObject(),(int) (_getcontrmaxleft()-mostCurrent._txtunter23._getwidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_valuefieldheight);
mostCurrent._chkgleitzone._setchecked(_valuegleitzone);
mostCurrent._chkgleitzone._setleft(_getcontrmaxleft()-mostCurrent._chkgleitzone._getwidth());
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._chkgleitzone);
_label._settext(mostCurrent._text_gleitzone);
_getcontrtop(_label);
// edit button that opens the social insurance panel
_pwidth = (int) (mostCurrent._chkgleitzone._getwidth()/(double)100*80);
// Both sides are 80% of the Gleitzone checkbox, e.g. 100 by 60 px gives 80 by 48; the panSozi
// event name routes taps to _pansozi_click.
_pheight = (int) (mostCurrent._chkgleitzone._getheight()/(double)100*80);
_panb = new PanelWrapper();
_panb.Initialize(mostCurrent.activityBA,"panSozi");
_add((_panb.getObject()),(int) (_getcontrmaxleft()-_pwidth),_mytop,_pwidth,_pheight);
_panb.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject());
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The civil-servant row's control is this edit button, so its label is attached to the panel
// rather than to a checkbox.
_label._setlabelobject(_panb.getObject());
_label._settext(mostCurrent._text_beamter);
_getcontrtop(_label);
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtvwl._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtvwl._createvaluefield()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtvwl._setmode(mostCurrent._txtvwl._mode_euro);
// The stored value uses a decimal point and the field shows a comma, e.g. "40.50" is shown as
// "40,50"; _savepropertys turns it back.
mostCurrent._txtvwl._setvalue(mostCurrent._global._mysql._getcalcsettings().VWL.replace(".",","));
mostCurrent._txtvwl._setchecked(anywheresoftware.b4a.keywords.Common.False);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtvwl);
_label._settext(mostCurrent._text_vwl);
_getcontrtop(_label);
mostCurrent._chkvwlsteuerfrei._initialize(mostCurrent.activityBA,_actname,"");
_add((mostCurrent._chkvwlsteuerfrei._createcheckbox()).getObject(),(int) (_getcontrmaxleft()-mostCurrent._chkgleitzone._getwidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_valuefieldheight);
mostCurrent._chkvwlsteuerfrei._setchecked(mostCurrent._global._mysql._getcalcsettings().VWLSteuerfrei);
mostCurrent._chkvwlsteuerfrei._setleft(_getcontrmaxleft()-mostCurrent._chkvwlsteuerfrei._getwidth());
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._chkvwlsteuerfrei);
_label._settext(mostCurrent._text_vwl_alter);
_getcontrtop(_label);
// The yearly allowance field is wider (25% or 18% of the width) than the other euro fields.
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._txtsteuerfrei._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtsteuerfrei._createvaluefield()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtsteuerfrei._setmode(mostCurrent._txtsteuerfrei._mode_euro);
mostCurrent._txtsteuerfrei._setvalue(mostCurrent._global._mysql._getcalcsettings().JahresSteuerFreibetrag.replace(".",","));
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._txtsteuerfrei);
_label._settext(mostCurrent._text_steuerfreibetrag);
// This is the last row, so _getcontrtop is not called; the header height and _mytop are taken from
// this label directly.
_pan._setheight((int) ((_label._gettop()+_label._getheight())-_pan._gettop()+_ydelta));
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
return "";
}
/**
 * Builds the wage section that comes first on every screen: a two-choice bar for hourly wage or
 * fixed salary, the amount field, and, in German only, a button that opens the wage-increase
 * rules.
 */
public static String  _createlohn() throws Exception{
PanelWrapper _panlohn = null;
int _rightborder = 0;
velveto.Verdienstplaner.clsinterface _buterh = null;
int _valuewidth = 0;
anywheresoftware.b4a.objects.collections.List _templist = null;
_panlohn = new PanelWrapper();
_panlohn.Initialize(mostCurrent.activityBA,"");
_rightborder = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
_buterh = new velveto.Verdienstplaner.clsinterface();
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
mostCurrent._headerlohn._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._headerlohn._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
mostCurrent._headerlohn._setvalue(mostCurrent._text_stundenlohn_gehalt);
_mytop = (int) (mostCurrent._headerlohn._gettop()+mostCurrent._headerlohn._getheight()+_ydelta/(double)2);
_add((_panlohn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),modlayout._defaultswitchbarheight(mostCurrent.activityBA));
mostCurrent._c._initialize(mostCurrent.activityBA,_panlohn.getObject(),"oFinanzeinstellungen","Switch_Bar");
// The two texts are joined with "|" and split again, so index 0 is the hourly wage and 1 the fixed
// salary; _switch_bar_clicked and the _setnew(1) call in _loadpropertys rely on that order.
_templist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",mostCurrent._text_stundenlohn+"|"+mostCurrent._text_festgehalt));
mostCurrent._c._createpanels(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"),_templist,mostCurrent._modlayout._col_intswitchbarenabled,mostCurrent._modlayout._col_intswitchbardisabled);
mostCurrent._c._setspeed(1);
mostCurrent._c._setanimation(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setroundedborders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mytop = (int) (_panlohn.getTop()+_panlohn.getHeight()+_ydelta);
mostCurrent._txtlohn._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add((mostCurrent._txtlohn._createvaluefield()).getObject(),(int) (_rightborder-_valuewidth),_mytop,_valuewidth,modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._txtlohn._setmode(mostCurrent._txtlohn._mode_euro);
// First value only; _loadpropertys at the end of _paintnew replaces it with the stored amount.
mostCurrent._txtlohn._setvalue("13");
_mytop = (int) (mostCurrent._txtlohn._gettop()+mostCurrent._txtlohn._getheight()+_ydelta);
mostCurrent._linelohn._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._linelohn._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (0));
mostCurrent._linelohn._setlabelobject(mostCurrent._txtlohn);
mostCurrent._linelohn._settext("Stundenlohn");
// The header is stretched to enclose the amount row and, in German, stretched again below the
// button.
mostCurrent._headerlohn._setheight((int) ((mostCurrent._linelohn._gettop()+mostCurrent._linelohn._getheight())-mostCurrent._headerlohn._gettop()+_ydelta));
_mytop = (int) (mostCurrent._linelohn._gettop()+mostCurrent._linelohn._getheight()+_abstandelements);
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_buterh._initialize(mostCurrent.activityBA,_actname,"ButErh");
// The button is centred: left = half the width minus half its own width, e.g. 540 - 270/2 = 405 on
// a 1080 px screen.
_add((_buterh._createvaluefield()).getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_valuewidth/(double)2),_mytop,_valuewidth,modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._headerlohn._setheight((int) ((_buterh._gettop()+_buterh._getheight())-mostCurrent._headerlohn._gettop()+_ydelta));
// _mytop continues from the value _createbutton returns plus the section spacing.
_mytop = (int) (mostCurrent._mcontrols._createbutton(mostCurrent.activityBA,_buterh,mostCurrent._text_lohnerhöhung)+_abstandelements);
 };
return "";
}
/**
 * Opens the social-insurance overlay over the whole screen: a title bar with the civil-servant
 * text, a background panel, and one checkbox row per insurance, each showing the stored flag.
 */
public static String  _createsozi() throws Exception{
velveto.Verdienstplaner.clsinterface _pan = null;
String[] _title = null;
velveto.Verdienstplaner.clssql._strusozis _sozi = null;
int _top = 0;
PanelWrapper _panb = null;
boolean _ifnotgermancheck = false;
_pan = new velveto.Verdienstplaner.clsinterface();
_title = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_sozis);
_sozi = mostCurrent._global._mysql._getcalcsettings().Sozis;
// The panel is initialized once and emptied on every opening, so opening it again does not stack a
// second set of rows.
if (mostCurrent._pansozi.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pansozi.Initialize(mostCurrent.activityBA,"");
 };
mostCurrent._pansozi.RemoveAllViews();
// Set before the overlay is shown so the next OK closes it instead of saving.
_showsozi = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pansozi.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan._initialize(mostCurrent.activityBA,"oFinanzeinstellungen","");
mostCurrent._pansozi.AddView((android.view.View)(_pan._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_pan._toppanelconfig(mostCurrent._text_beamter,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// Rows start 2% of the screen height below the title bar; each _paintsozi call returns the top of
// the next row.
_top = (int) (_pan._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_panb = new PanelWrapper();
_panb.Initialize(mostCurrent.activityBA,"");
mostCurrent._pansozi.AddView((android.view.View)(_panb.getObject()),(int) (0),_pan._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_pan._getheight()));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_panb.setColor(mostCurrent._modlayout._standardtransparentbg);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pansozi.getObject()))),"0000");
for (String _titlea : _title) {
// Reset for each title, then set from the flag whose position in _text_sozis matches, e.g. the
// second title takes KV.
_ifnotgermancheck = anywheresoftware.b4a.keywords.Common.False;
if ((_titlea).equals(_title[(int) (0)])) { 
_ifnotgermancheck = _sozi.AV;
 };
if ((_titlea).equals(_title[(int) (1)])) { 
_ifnotgermancheck = _sozi.KV;
 };
if ((_titlea).equals(_title[(int) (2)])) { 
_ifnotgermancheck = _sozi.PV;
 };
if ((_titlea).equals(_title[(int) (3)])) { 
_ifnotgermancheck = _sozi.RV;
 };
_top = _paintsozi(_titlea,_top,_ifnotgermancheck);
 }
return "";
}
/**
 * Builds the only section used when the language is not German: a tax percentage taken from gross
 * pay and a checkbox for whether tax is included in shift allowances.
 */
public static String  _createtax() throws Exception{
velveto.Verdienstplaner.clsinterface _pan = null;
velveto.Verdienstplaner.clsinterface _label = null;
int _rightborder = 0;
int _valuewidth = 0;
_pan = new velveto.Verdienstplaner.clsinterface();
_pan._initialize(mostCurrent.activityBA,"","");
_label = new velveto.Verdienstplaner.clsinterface();
_rightborder = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
mostCurrent._calc = new velveto.Verdienstplaner.clssql._strucalcsettings();
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_add((_pan._createheaderline()).getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio))));
_pan._setvalue(mostCurrent._text_tax);
_mytop = (int) (_pan._gettop()+_pan._getheight()+_ydelta/(double)2);
mostCurrent._txttax._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txttax._createvaluefield()).getObject(),(int) (_rightborder-_valuewidth),_mytop,_valuewidth,modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._txttax._setmode(mostCurrent._txttax._mode_percent);
mostCurrent._txttax._setvalue(mostCurrent._calc.TaxFromGros);
_mytop = (int) (mostCurrent._txttax._gettop()+mostCurrent._txttax._getheight()+_ydelta);
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject(mostCurrent._txttax);
_label._settext(mostCurrent._text_tax_from_gros);
mostCurrent._chktaxincluded._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chktaxincluded._createcheckbox()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._chktaxincluded._setchecked(mostCurrent._calc.TaxIncludedShiftallowance);
// Right-aligned to 95% of the width after its real width is known.
mostCurrent._chktaxincluded._setleft((int) (_rightborder-mostCurrent._chktaxincluded._getwidth()));
_label._initialize(mostCurrent.activityBA,"","");
_add((_label._createlabelline()).getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_label._setlabelobject(mostCurrent._chktaxincluded);
_label._settext(mostCurrent._text_tax_included);
_mytop = (int) (_label._gettop()+_label._getheight()+_ydelta);
_pan._setheight((int) ((_label._gettop()+_label._getheight())-_pan._gettop()+_ydelta));
_mytop = (int) (_label._gettop()+_label._getheight()+_abstandelements);
return "";
}
/**
 * Writes one copy of the given wage per shift name in the database as the shift wage list. With 3
 * shifts and "12,50" the list becomes three "12,50" entries; with no shifts it is empty.
 */
public static String  _filltmplohn(String _wert) throws Exception{
velveto.Verdienstplaner.clssql._strulohn _lohn = null;
anywheresoftware.b4a.objects.collections.List _templist = null;
int _size = 0;
int _i = 0;
_lohn = new velveto.Verdienstplaner.clssql._strulohn();
_size = mostCurrent._global._mysql._getschichtnames().getSize();
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist.Initialize();
// one wage entry per shift
for (_i = 0; _i <= _size - 1; _i++) {
_templist.Add((Object)(_wert));
 }
_lohn.SchichtArray = _templist;
mostCurrent._global._mysql._setlohn(_lohn);
return "";
}
/**
 * Right edge for controls: 98% of the width in one column (-1) or the right column (1), and 48% in
 * the left column (0); e.g. on 1080 px that is 1058 or 518.
 */
public static int  _getcontrmaxleft() throws Exception{
if (_layid==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA);
 }else 
{if (_layid==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA);
 }}
;
return 0;
}
/**
 * After a row, either moves _mytop below the label or, on a tablet in landscape, toggles columns.
 * From column 0 it switches to 1 and leaves _mytop, so the next control shares the row; from 1 it
 * returns to 0 and moves down. In one column it always moves down.
 */
public static String  _getcontrtop(velveto.Verdienstplaner.clsinterface _label) throws Exception{
boolean _ishalf = false;
_ishalf = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._modlayout._is_tablet) { 
if (mostCurrent._modlayout._isquerformat(mostCurrent.activityBA)) { 
_ishalf = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// in landscape on tablets the controls are laid out in two columns
if (_ishalf==anywheresoftware.b4a.keywords.Common.True) { 
if (_layid==0) { 
_layid = (int) (1);
if (true) return "";
 }else {
_layid = (int) (0);
 };
 };
_mytop = (int) (_label._gettop()+_label._getheight()+_ydelta);
return "";
}
/**
 * Left edge for row labels: 2% of the width in one column or the left column, and 52% in the right
 * column.
 */
public static int  _getlineleft() throws Exception{
if (_layid==-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
 }else 
{if (_layid==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA);
 }}
;
return 0;
}
/**
 * Runs through the globals event each time an instance is created, before activity_create: it
 * creates fresh view holders, sets German default texts and resets the static state, so nothing is
 * carried over from an earlier instance.
 */
public static String  _globals() throws Exception{
_actname = "oFinanzeinstellungen";
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtlsk = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbundesland1 = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkkirchensteuer = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._linelohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._spikinderfreibetrag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtunter23 = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkgleitzone = new velveto.Verdienstplaner.clsinterface();
mostCurrent._c = new velveto.Verdienstplaner.clsswitchbar();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._headerlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._spibehinderten = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbruttopreis = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtkilometer = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtzusatzbeitrag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtvwl = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbav_an = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbav_ag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkvwlsteuerfrei = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txttax = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chktaxincluded = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtsteuerfrei = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtkk = new velveto.Verdienstplaner.clsinterface();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._calc = new velveto.Verdienstplaner.clssql._strucalcsettings();
mostCurrent._pansozi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._text_lohnsteuerklasse = "Lohnsteuerklasse";
mostCurrent._text_bundesland = "Bundesland";
mostCurrent._text_stundenlohn_gehalt = "Stundenlohn/Festgehalt";
mostCurrent._text_stundenlohn = "Stundenlohn";
mostCurrent._text_festgehalt = "Festgehalt";
mostCurrent._text_kirchensteuer = "Kirchensteuer";
mostCurrent._text_titel = "Finanzeinstellung";
mostCurrent._text_grundeinstellung = "Grundeinstellung";
mostCurrent._text_kinderfreibetrag = "Kinderfreibetrag";
mostCurrent._text_gleitzone = "Gleitzonenregelung/Minijob";
mostCurrent._text_beamter = "Beamtenstatus";
mostCurrent._text_behinderten = "";
mostCurrent._text_grad_wählen = "";
mostCurrent._text_ein_prozent = "";
mostCurrent._text_bruttopreis = "";
mostCurrent._text_kilometer = "";
mostCurrent._text_zusatzbeitrag = "Zusatzbeitrag Krankenversicherung";
mostCurrent._text_vwl = "";
mostCurrent._text_vwl_alter = "";
mostCurrent._text_lohnerhöhung = "";
mostCurrent._text_unter_23_jahre = "";
mostCurrent._text_tax = "";
mostCurrent._text_tax_from_gros = "";
mostCurrent._text_tax_included = "";
// Not replaced by _loadstrings. The order here fixes the mapping to AV, KV, PV and RV in
// _chksozi_changed and _createsozi, and these names are also the checkbox tags.
mostCurrent._text_sozis = "Arbeitslosenversicherung|Krankenversicherung|Pflegeversicherung|Rentenversicherung";
mostCurrent._text_steuerfreibetrag = "Jährl. Steuerfreibetrag";
_str = new int[(int) (2)];
_str[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_str[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_colsgrayed = new int[(int) (2)];
_colsgrayed[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (198),(int) (226),(int) (255));
_colsgrayed[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (148),(int) (206),(int) (215));
_ydelta = (int) (0);
_abstandelements = 0;
mostCurrent._lstbundesland = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstbehindert = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstkk = new anywheresoftware.b4a.objects.collections.List();
_valuegleitzone = false;
_valueunter23 = false;
_valuebeamter = false;
_valuebehindert = 0;
_valueprozvalu = "";
_valueprozkm = "";
_initvalstulohn = "";
_mytop = (int) (0);
_result_return = anywheresoftware.b4a.keywords.Common.False;
_showsozi = anywheresoftware.b4a.keywords.Common.False;
// Starts in the left column; _creategrundeinstellung switches to -1 except on a tablet in
// landscape.
_layid = 0;
_strbutedit = "transedit_black.png";
return "";
}
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelback = null;
// A return request is consumed here: it moves to _result_return for this instance and is cleared,
// so the next opening without a new request does not go to oresults.
if (_return_to_result==anywheresoftware.b4a.keywords.Common.True) { 
_result_return = anywheresoftware.b4a.keywords.Common.True;
_return_to_result = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFinanzeinstellungen","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_panelback = new anywheresoftware.b4a.objects.PanelWrapper();
_panelback.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panelback.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_panelback.setColor(mostCurrent._modlayout._standardtransparentbg);
 };
// Values are read before _paintnew, because the builders set their controls from these fields;
// _calc was loaded by _initvar.
_valuegleitzone = mostCurrent._global._mysql._getisgleitzone();
_valuebeamter = mostCurrent._calc.Beamter;
_valuebehindert = mostCurrent._calc.BehindertenID;
_initvalstulohn = mostCurrent._global._mysql._getlohngehaltwert().replace(".",",");
// 1000 dip is only a starting inner height; _paintnew sets the real height once all rows are
// placed.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// The scroll view fills the screen below the top panel: 100% of the height minus the panel height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
_paintnew();
return "";
}
/**
 * Loads what the builders need before painting: the disability list from clsnetto, the calc
 * settings and the values taken from them, the federal-state names, and the row and section
 * spacing.
 */
public static String  _initvar() throws Exception{
velveto.Verdienstplaner.clsnetto _netto = null;
_netto = new velveto.Verdienstplaner.clsnetto();
_netto._initialize(processBA);
mostCurrent._lstbehindert = _netto._getlstbehindertenfreibetragdisc();
mostCurrent._swipe.Initialize();
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
_valueprozvalu = mostCurrent._calc.EinProzentBruttoPreis;
_valueprozkm = mostCurrent._calc.EinProzentKilometer;
_valueunter23 = mostCurrent._calc.Unter23Jahre;
mostCurrent._lstbundesland.Initialize();
mostCurrent._lstbundesland.AddAll(mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA));
// Row gap = 1% of screen height times TabletRatio; for example, 19 px with "1.5" gives (int)28.5 =
// 28.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
return "";
}
/**
 * Fills the controls with stored values after they exist; it must run after all sections are
 * built, which is why _paintnew calls it last.
 */
public static String  _loadpropertys() throws Exception{
boolean _isstundenlohn = false;
String _bulnum = "";
_isstundenlohn = mostCurrent._global._mysql._getislohn();
_bulnum = mostCurrent._global._mysql._getbundesland();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkkirchensteuer._setchecked(mostCurrent._global._mysql._getkirchensteuer());
// the federal state may be stored as an index into the list
if (anywheresoftware.b4a.keywords.Common.IsNumber(_bulnum)==anywheresoftware.b4a.keywords.Common.True) { 
_bulnum = BA.ObjectToString(mostCurrent._lstbundesland.Get((int) (Double.parseDouble(_bulnum))));
 };
mostCurrent._txtbundesland1._settext(_bulnum);
mostCurrent._txtlsk._settext(mostCurrent._global._mysql._getsteuerklasse());
mostCurrent._spikinderfreibetrag._settext(mostCurrent._global._mysql._getkinderfreibetrag());
 };
// A fixed salary switches the bar to its second choice and relabels the amount row; for an hourly
// wage the first choice stays selected.
if (_isstundenlohn==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._c._setnew(1);
mostCurrent._linelohn._settext(mostCurrent._text_festgehalt);
 }else {
mostCurrent._linelohn._settext(mostCurrent._text_stundenlohn);
 };
mostCurrent._txtlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
return "";
}
/**
 * Fetches translations from the "oFinanzeinstellung" section; _text_zusatzbeitrag, _text_sozis and
 * _text_steuerfreibetrag are not loaded here and keep their _globals texts.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_lohnsteuerklasse = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LSK");
mostCurrent._text_bundesland = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BUNDESLAND");
mostCurrent._text_stundenlohn_gehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LOHN");
mostCurrent._text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_STUNDENLOHN");
mostCurrent._text_festgehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_FESTGEHALT");
mostCurrent._text_kirchensteuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KIRCHENSTEUER");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_TITEL");
mostCurrent._text_grundeinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GRUNDEINSTELLUNG");
mostCurrent._text_kinderfreibetrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KINDERFREIBETRAG");
mostCurrent._text_gleitzone = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GLEITZONE");
mostCurrent._text_beamter = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BEAMTER");
mostCurrent._text_behinderten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BEHINDERTEN");
mostCurrent._text_grad_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GRAD_WÄHLEN");
mostCurrent._text_ein_prozent = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_EIN_PROZENT");
mostCurrent._text_bruttopreis = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BRUTTOPREIS");
mostCurrent._text_kilometer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KILOMETER");
mostCurrent._text_vwl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_VWL");
mostCurrent._text_vwl_alter = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_VWL_ALTER");
mostCurrent._text_lohnerhöhung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LOHNERHÖHUNG");
mostCurrent._text_unter_23_jahre = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_UNTER_23_JAHRE");
mostCurrent._text_tax = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_TAX");
mostCurrent._text_tax_from_gros = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_TAX_FROM_GROS");
mostCurrent._text_tax_included = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_TAX_INCLUDED");
return "";
}
/**
 * Builds the health-insurance row inside the basic-settings section: a percent field for the
 * additional contribution, a hidden dropdown of insurers for the current year, and an edit button
 * that opens that dropdown.
 */
public static String  _paintkk() throws Exception{
int _valuewidth = 0;
velveto.Verdienstplaner.clsinterface _lblkk = null;
String _kkname = "";
String _value = "";
String _wert = "";
String _titlekk = "";
int _i = 0;
int _pwidth = 0;
int _pheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _panb = null;
int _valuefieldheight = 0;
_valuefieldheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_lblkk = new velveto.Verdienstplaner.clsinterface();
_kkname = mostCurrent._global._mysql._getcalcsettings().KK_Name;
mostCurrent._lstkk.Initialize();
mostCurrent._lstkk.AddAll(mostCurrent._global._mysqlex._getkk_auflistung(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_valuewidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtzusatzbeitrag._initialize(mostCurrent.activityBA,_actname,"txtZusatz");
_add((mostCurrent._txtzusatzbeitrag._createvaluefield()).getObject(),(int) (_getcontrmaxleft()-_valuewidth),_mytop,_valuewidth,_valuefieldheight);
if (_hightlight_kv==anywheresoftware.b4a.keywords.Common.True) { 
_hightlight_kv = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtzusatzbeitrag._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// append the current additional contribution to each health insurance name
for (_i = 0; _i <= mostCurrent._lstkk.getSize()-1; _i++) {
_wert = BA.ObjectToString(mostCurrent._lstkk.Get(_i));
mostCurrent._lstkk.Set(_i,(Object)(_wert+" / "+mostCurrent._global._mysqlex._getkk_value(_wert,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"% "));
 }
// With no insurer name stored (empty or "0") the manually entered contribution is shown, with its
// point turned into a comma; otherwise the stored insurer's value for this year is looked up.
if ((_kkname).equals("") || (_kkname).equals("0")) { 
_value = mostCurrent._global._mysql._getcalcsettings().KrankenZusatzBetrag.replace(".",",");
 }else {
_value = mostCurrent._global._mysqlex._getkk_value(_kkname,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
mostCurrent._txtzusatzbeitrag._setmode(mostCurrent._txtzusatzbeitrag._mode_percent);
mostCurrent._txtzusatzbeitrag._setvalue(_value);
// The preselected text is built in the same "name / value% " form as the list entries, e.g. "Kasse
// A / 1,3% ", so it can match one of them; with no stored name it stays empty.
_titlekk = mostCurrent._global._mysql._getcalcsettings().KK_Name;
if ((_titlekk).equals("") == false) { 
_titlekk = _titlekk+" / "+mostCurrent._global._mysqlex._getkk_value(_titlekk,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"% ";
 };
mostCurrent._txtkk._initialize(mostCurrent.activityBA,_actname,"txtKK");
// the dropdown itself is placed off screen and opened through the edit button
_add((mostCurrent._txtkk._createdropdownmenu()).getObject(),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),_mytop,_valuewidth,_valuefieldheight);
mostCurrent._txtkk._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject()))),mostCurrent._lstkk,_titlekk,"");
// The edit button is 80% of the church-tax checkbox and sits 2% of the width to the left of the
// contribution field; e.g. a field left of 900, a gap of 21 and a width of 80 give 799.
_pwidth = (int) (mostCurrent._chkkirchensteuer._getwidth()/(double)100*80);
_pheight = (int) (mostCurrent._chkkirchensteuer._getheight()/(double)100*80);
_panb = new anywheresoftware.b4a.objects.PanelWrapper();
_panb.Initialize(mostCurrent.activityBA,"panKK");
_add((_panb.getObject()),(int) (mostCurrent._txtzusatzbeitrag._getleft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_pwidth),_mytop,_pwidth,_pheight);
_panb.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_strbutedit).getObject());
_lblkk._initialize(mostCurrent.activityBA,"","");
_add((_lblkk._createlabelline()).getObject(),_getlineleft(),_mytop,(int) (0),(int) (0));
_lblkk._setlabelobject(mostCurrent._txtzusatzbeitrag);
_lblkk._settext(mostCurrent._text_zusatzbeitrag);
_getcontrtop(_lblkk);
return "";
}
/**
 * Rebuilds the whole scroll content: it clears the panel, resets _mytop to 0, builds the sections
 * in screen order for the current language, loads stored values, and sets the panel height to the
 * final _mytop so scrolling covers every row.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panbackground = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_panbackground = new anywheresoftware.b4a.objects.PanelWrapper();
_panbackground.Initialize(mostCurrent.activityBA,"");
_add((_panbackground.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_panbackground.getObject()));
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_createlohn();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_creategrundeinstellung();
_createbav();
_createbehinderten();
_createeinprozentregelung();
 }else {
_createtax();
 };
_loadpropertys();
mostCurrent._scroll.getPanel().setHeight(_mytop);
_canvas = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Adds one checkbox row to the overlay. The tag is the insurance name, which _chksozi_changed
 * matches, and the chkSozi event name routes changes there. Returns the top for the next row: the
 * label bottom plus the row gap.
 */
public static int  _paintsozi(String _title,int _top,boolean _check) throws Exception{
velveto.Verdienstplaner.clsinterface _newcb = null;
velveto.Verdienstplaner.clsinterface _label = null;
int _rightborder = 0;
_newcb = new velveto.Verdienstplaner.clsinterface();
_label = new velveto.Verdienstplaner.clsinterface();
_rightborder = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
_newcb._initialize(mostCurrent.activityBA,_actname,"chkSozi");
mostCurrent._pansozi.AddView((android.view.View)(_newcb._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_newcb._setchecked(_check);
_newcb._setleft((int) (_rightborder-_newcb._getwidth()));
_newcb._tag = _title;
_label._initialize(mostCurrent.activityBA,"","");
mostCurrent._pansozi.AddView((android.view.View)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,(int) (0),(int) (0));
_label._setlabelobject(_newcb);
_label._settext(_title);
return (int) (_label._gettop()+_label._getheight()+_ydelta);
}
public static String  _pankk_click() throws Exception{
// The insurer dropdown sits off screen, so this edit button is the only way to open it.
mostCurrent._txtkk._calldropdown();
return "";
}
public static String  _pansozi_click() throws Exception{
// Rebuilds and shows the overlay on each tap, reading the current stored flags.
_createsozi();
return "";
}
/**
 * Runs once per process, so both request flags start false until another screen sets them before
 * opening this one.
 */
public static String  _process_globals() throws Exception{
_return_to_result = anywheresoftware.b4a.keywords.Common.False;
_hightlight_kv = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Saves every edited value and closes the screen. German fields or the tax fields go into the calc
 * settings, then the wage type and amount are stored and the per-shift wages are updated. If
 * requested, oresults is opened before finishing.
 */
public static String  _savepropertys() throws Exception{
boolean _isstundenlohn = false;
int _wert = 0;
// Hourly wage is detected by comparing the current text of _c with the hourly-wage label, the
// first of its two texts.
_isstundenlohn = (mostCurrent._c._gettext()).equals(mostCurrent._text_stundenlohn);
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// The disability choice is stored as its index in _lstbehindert; a text not in the list, which
// gives -1, is stored as 0.
_wert = mostCurrent._lstbehindert.IndexOf((Object)(mostCurrent._spibehinderten._gettext()));
if (_wert==-1) { 
_wert = (int) (0);};
mostCurrent._global._mysql._setkirchensteuer(mostCurrent._chkkirchensteuer._getchecked());
mostCurrent._global._mysql._setbundesland(mostCurrent._txtbundesland1._gettext());
mostCurrent._global._mysql._setsteuerklasse(mostCurrent._txtlsk._gettext());
mostCurrent._global._mysql._setkinderfreibetrag(mostCurrent._spikinderfreibetrag._gettext());
mostCurrent._global._mysql._setisgleitzone(_valuegleitzone);
mostCurrent._calc.Beamter = _valuebeamter;
mostCurrent._calc.BehindertenID = _wert;
mostCurrent._calc.EinProzentBruttoPreis = mostCurrent._txtbruttopreis._gettext();
mostCurrent._calc.EinProzentKilometer = mostCurrent._txtkilometer._gettext();
// Decimal commas are turned back into points before storing, e.g. "1,3" becomes "1.3".
mostCurrent._calc.KrankenZusatzBetrag = mostCurrent._txtzusatzbeitrag._gettext().replace(",",".");
mostCurrent._calc.VWL = mostCurrent._txtvwl._gettext().replace(",",".");
mostCurrent._calc.VWLSteuerfrei = mostCurrent._chkvwlsteuerfrei._getchecked();
mostCurrent._calc.Unter23Jahre = mostCurrent._txtunter23._getchecked();
mostCurrent._calc.JahresSteuerFreibetrag = mostCurrent._txtsteuerfrei._gettext().replace(",",".");
mostCurrent._calc.BAV_AG = mostCurrent._txtbav_ag._gettext().replace(",",".");
mostCurrent._calc.BAV_AN = mostCurrent._txtbav_an._gettext().replace(",",".");
 }else {
mostCurrent._calc.TaxFromGros = mostCurrent._txttax._gettext();
mostCurrent._calc.TaxIncludedShiftallowance = mostCurrent._chktaxincluded._getchecked();
 };
mostCurrent._global._mysql._setcalcsettings(mostCurrent._calc);
mostCurrent._global._mysql._setislohn(_isstundenlohn);
// The amount is stored before _filltmplohn below reads it back through _getlohngehaltwert.
mostCurrent._global._mysql._setlohngehaltwert(mostCurrent._txtlohn._gettext());
if (_isstundenlohn==anywheresoftware.b4a.keywords.Common.True) { 
// only rewrite the per-shift wages if the hourly wage was changed
if ((_initvalstulohn).equals(mostCurrent._txtlohn._gettext().replace(".",",")) == false) { 
_filltmplohn(mostCurrent._global._mysql._getlohngehaltwert());
 };
 }else {
// With a fixed salary the shift wages are all set to "0". The fixed-salary change is then applied
// with _dontsyncwebsync set to true, and the flag is set back to false afterwards.
_filltmplohn("0");
mostCurrent._global._mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._monthdata(mostCurrent.activityBA)._setfestgehaltchange();
mostCurrent._global._mysql._dontsyncwebsync = anywheresoftware.b4a.keywords.Common.False;
 };
if (_result_return==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._oresults._monat = "";
mostCurrent._oresults._jahr = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oresults.getObject()));
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Index 0 selects the hourly wage and any other index the fixed salary; both reset the amount to
 * "0", so switching type never keeps the old amount.
 */
public static String  _switch_bar_clicked(int _index) throws Exception{
if (_index==0) { 
mostCurrent._linelohn._settext(mostCurrent._text_stundenlohn);
mostCurrent._txtlohn._setvalue("0");
 }else {
mostCurrent._linelohn._settext(mostCurrent._text_festgehalt);
mostCurrent._txtlohn._setvalue("0");
 };
return "";
}
public static String  _txtbruttopreis_changed() throws Exception{
// Any text other than the exact "0" enables the kilometre field; "0" disables it and resets its
// value to "0".
if ((mostCurrent._txtbruttopreis._gettext()).equals("0") == false) { 
mostCurrent._txtkilometer._setenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._txtkilometer._setenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtkilometer._settext("0");
 };
return "";
}
public static String  _txtkk_changed() throws Exception{
String _value = "";
String[] _title = null;
_value = mostCurrent._txtkk._gettext();
// the entries have the form "name / value% "
_title = anywheresoftware.b4a.keywords.Common.Regex.Split(" /",_value);
_value = _title[(int) (0)];
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
mostCurrent._calc.KK_Name = _value;
mostCurrent._global._mysql._setcalcsettings(mostCurrent._calc);
_value = mostCurrent._global._mysqlex._getkk_value(_value,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._txtzusatzbeitrag._settext(_value);
return "";
}
public static String  _txtzusatz_changed() throws Exception{
// A manual edit of the contribution clears the stored insurer name, so the next _paintkk shows the
// manual KrankenZusatzBetrag instead of a looked-up value.
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
mostCurrent._calc.KK_Name = "";
mostCurrent._global._mysql._setcalcsettings(mostCurrent._calc);
return "";
}
}
