/*
 * Shows a dialog panel that lists either Spesenvorlage rows or Terminvorlage rows, lets the user
 * pick one or delete a Terminvorlage, and leaves the choice in the static _result. The Android
 * lifecycle calls are forwarded to processBA. The first layout pass is awaited by polling, and
 * then afterFirstLayout builds activityBA and raises globals, activity_create and activity_resume
 * in that order. activity_create runs _initvar, _loadstrings and _initializeme, which ends in
 * _paintui. _paintui reads and clears the static _show_* flags to pick a list, then starts
 * _timanimation, whose ticks grow _bg toward _zielhöhe and reveal the rows through _showhide. Row
 * panels and buttons carry "kind|name" tags that the click handlers split on "|" to choose what to
 * do.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance fields hold the views of the running instance, while the dialog's state sits in public
 * static fields further down. The static event handlers reach views through mostCurrent, so they
 * act on whichever instance is current at the time.
 */
public class xtagesansicht extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers and WaitForLayout
	 * read it, so it is null while the activity is paused.
	 */
	public static xtagesansicht mostCurrent;
	/**
	 * Static flag that lets WaitForLayout run afterFirstLayout at most once per onCreate; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it to activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept in a static field, so later instances
	 * reuse it instead of building a new one.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout once the layout has a size, and a weak reference to it is stored
	 * in processBA's shared state.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is a different object, and onDestroy drops the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled by addMenuItem and turned into Android menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null means not yet looked up. onKeyDown and onKeyUp ask processBA once whether the key subs
     * exist and then reuse the stored answer.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	public Common __c = null;
	/**
	 * The dialog panel. _paintui empties it, the paint methods fill it, and _timanimation_tick
	 * changes its height and top.
	 */
	public PanelWrapper _bg = null;
	public PanelWrapper _panback = null;
	public PanelWrapper _panok = null;
	public PanelWrapper _pantitel = null;
	public PanelWrapper _pangray = null;
	public StringUtils _strutil = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
	public anywheresoftware.b4a.objects.LabelWrapper _butback = null;
	/**
	 * Holds the rows; its inner panel is set to the height _scrolltop once every row is placed.
	 */
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
	/**
	 * Used only to measure text widths. It must be initialized on some view before _measurestring
	 * or the width getters run, so the paint methods initialize it before any row is drawn.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdpantitle = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbg = null;
	/**
	 * Parallel lists: _lstshowpanels holds each row's hidden backing panel and _lstpanels the
	 * clickable panel drawn over it. _paintui empties their children and clears both before each
	 * repaint, and _showhide reveals the backing panels.
	 */
	public anywheresoftware.b4a.objects.collections.List _lstshowpanels = null;
	public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
	/**
	 * References to other parts of the program; of these, the methods below read only _main,
	 * _global, _modlayout and _ospesen through mostCurrent.
	 */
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

	// Process globals are owned by the main module; delegate to it by reflection.
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, loads the event subs of this class
		// and records the screen density for BALayout. Later creations reuse it and instead finish
		// a paused earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xtagesansicht");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// onPause sets previousOne only when the activity was not finishing, so this closes an
			// instance that would otherwise linger behind the new one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (xtagesansicht).");
				p.finish();
			}
		}
        // runHook shows each lifecycle call to registered hooks; only the menu and key hooks can
        // cut the handling short, by returning true.
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout created below can run afterFirstLayout for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted from here 5 ms later. wl
        // is also handed to that helper, and when it returns false nothing in this method posts
        // the poll.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content layout has a nonzero width, then runs afterFirstLayout
	 * once on the current instance. It stops early if that has already happened or if no instance
	 * is current.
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
			// Fixes the layout params to the size just measured before the BA and views are built
			// on it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while the poll waited; only the current one
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xtagesansicht");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events for shell mode; in a normal run this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.xtagesansicht", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. Process globals come first, then the per-instance _globals, which
        // needs activityBA for its percentage sizes. Only then does activity_create run, and it
        // uses the views that _globals created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (xtagesansicht) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later creation in the same process reports false.
		isFirst = false;
		// activity_create may finish the activity or start another one; if this instance is no
		// longer current, no resume is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xtagesansicht) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear.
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
		// The list is created on the first item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when there are no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar get setShowAsAction(1) through reflection on API 11
                    // and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name, lowercased with BA.cul, with _click
			// appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; every other item goes to the default handling.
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
    // Returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Keeps the event name fixed when the menu was built and raises it with the item's title as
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
    public static Class<?> getObject() {
		return xtagesansicht.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub lookup.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable and consumed at
			// once. Other keys are handled inline and reach the default handling only when
			// runDirectly returns false.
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
	/**
	 * Raises activity_keypress either posted, with kc holding the key, or directly through
	 * runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler result of true, or no result at all, consumes the key. false with the back
			// key finishes the activity, and false with any other key returns false so onKeyDown
			// passes it on.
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
		// Same lazy lookup as in onKeyDown; a null or true result from activity_keyup consumes the
		// key.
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
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished leaves _activity null, and then only the
        // framework pause runs.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's finishing state, which is also what activity_pause
        // receives.
        BA.LogInfo("** Activity (xtagesansicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers see no current instance until onResume.
        mostCurrent = null;

        // Only an instance that is paused but not finishing is kept, for the next onCreate to
        // close.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }        
        processBA.runHook("onresume", this, null);
	}
    
    /**
     * Raises activity_resume after onResume has returned. The weak reference does not keep a
     * replaced instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when a different instance, or none, is current by the time the
			// message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xtagesansicht) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then gets the request and result codes
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event handled by _globals; afterFirstLayout calls it only after
	 * activityBA exists.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission. A grant result of 0 is passed as
		// true and any other value as false. grantResults is indexed in step with permissions.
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
 * The value handed back: "!" for the standard row, "$$" plus a name for a Spesenvorlage row, or a
 * Terminvorlage name. _process_globals resets it to empty.
 */
public static String  _result = "";
public static String  _activity_name = "";
/**
 * Callback target; when it is a clstagesansicht, _paninterface_click calls its
 * _xtagesansicht_return after setting _result.
 */
public static Object  _objcls = null;
public static String  _sub_name = "";
/**
 * 0-based day of the month as text; _killtermin parses it and adds 1.
 */
public static String  _tag_des_monats = "";
/**
 * Drives the grow animation. It is created in _process_globals and initialized in _initializeme
 * with the interval _timeraufklappen.
 */
public static anywheresoftware.b4a.objects.Timer  _timanimation = null;
/**
 * Selects which list _paintui draws; _paintui resets each flag once it is read, so each one counts
 * for a single repaint.
 */
public static boolean  _show_spesenvorlagen = false;
public static boolean  _show_terminvorlagen = false;
public static boolean  _show_km_angabe = false;
/**
 * Texts filled by _loadstrings. Several of them also serve as row tags, so the click handlers
 * compare tags against them.
 */
public static String  _text_neue_schicht = "";
public static String  _text_interval_planer = "";
public static String  _text_spesenvorlage = "";
public static String  _text_ja = "";
public static String  _text_nein = "";
public static String  _text_standard = "";
public static String  _text_termin = "";
public static String  _text_neuer_termin = "";
public static String  _text_vorlage_termin = "";
public static String  _text_keine_vorlagen = "";
public static String  _text_km = "";
public static String  _text_schicht_direkt = "";
public static String  _text_schichten = "";
public static String  _text_spesenvorlage_wählen = "";
public static String  _text_tag = "";
public static String  _text_terminvolage_wählen = "";
public static String  _text_währung = "";
/**
 * _color_clicked is the color a tapped row turns before its action runs.
 */
public static int  _color_font = 0;
public static int  _color_clicked = 0;
/**
 * Two-color gradients that _globals fills and _initvar turns into drawables.
 */
public static int[]  _colsgray = null;
public static int[]  _colpantitle = null;
public static int[]  _colbg = null;
/**
 * Font sizes from _modlayout, set in _initvar; the header size is also used when text is measured.
 */
public static int  _schriftgröße_header = 0;
public static int  _schriftgröße_item = 0;
public static int  _schriftgröße_item_spesenvorlage = 0;
/**
 * Height the dialog grows to. Each list paint method sets it from the painted content, and
 * _paintui derives the growth per tick from it.
 */
public static int  _zielhöhe = 0;
/**
 * Dialog height after painting: title height plus content height, capped at 70%y.
 */
public static int  _mytop = 0;
/**
 * Y position of the next row inside the scroll panel. _paintui resets it to 2%y, and each row adds
 * its own height plus a gap.
 */
public static int  _scrolltop = 0;
/**
 * Width available for a row's name label; _measurestring shortens names to fit it.
 */
public static int  _itemheaderwidth = 0;
/**
 * Timer interval in ms for _timanimation.
 */
public static int  _timeraufklappen = 0;
/**
 * Number of ticks the grow animation takes.
 */
public static int  _schrittemax = 0;
/**
 * Alpha that the black activity background reaches at the end of the animation.
 */
public static int  _bgtransp = 0;
public static int  _timestep = 0;
/**
 * Growth of the dialog height per tick, and rise of the background alpha per tick.
 */
public static float  _timechangevalue = 0f;
public static float  _timechangebgvalue = 0f;
/**
 * Current background alpha during the animation; it starts at 0.
 */
public static int  _timenowbgtr = 0;
/**
 * Size and top the dialog starts from before each animation.
 */
public static int  _initheight = 0;
public static int  _inittop = 0;
/**
 * When true, the next animation leaves the background alpha unchanged; the last tick resets it to
 * false.
 */
public static boolean  _nobgopaquechange = false;
/**
 * Runs _initvar, _loadstrings and _initializeme in that order. The views must be initialized and
 * the texts loaded before _initializeme paints, because painting tags the rows with those texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When global._date is not initialized, _initializeall runs first; the later steps read
// global._mysql, _clsmylang and _währung.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
return "";
}
/**
 * Nothing to do on pause or resume; the dialog is built entirely in activity_create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles touches on the activity. Example: with _bg at top 600 and height 800, a touch at y =
 * 1000 lies strictly inside 600..1400. If _ishochformat returns true that touch is ignored.
 * Otherwise, and for any y outside that band, the dialog closes with main._dont_refresh set.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// Touches on the dialog itself are ignored in portrait mode; everything else closes it.
if (_y>mostCurrent._bg.getTop() && _y<(mostCurrent._bg.getTop()+mostCurrent._bg.getHeight())) { 
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)) { 
if (true) return "";
 };
 };
mostCurrent._main._dont_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Tapping the dialog's own panel hides the soft keyboard and keeps the dialog open.
 */
public static String  _bg_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * The back panel and the label inside it both use the event name butBack, so the sender can be
 * either one. Its tag, one of the list texts, decides what happens.
 */
public static String  _butback_click() throws Exception{
String _tag = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_tag = "";
// A LabelWrapper wraps a TextView and a PanelWrapper a ViewGroup, so for these two senders exactly
// one of the checks matches.
if (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA) instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_lbl.getTag());
 };
if (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA) instanceof android.view.ViewGroup) { 
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_pan.getTag());
 };
// The first matching text wins. _text_km repaints the Spesen list and keeps the background alpha,
// and _text_standard closes with main._dont_refresh set. Every other tag just closes, including
// _text_spesenvorlage and _text_vorlage_termin, which the two list views put on the back button.
switch (BA.switchObjectToInt(_tag,_text_km,_text_standard,_text_spesenvorlage,_text_vorlage_termin)) {
case 0:
_show_spesenvorlagen = anywheresoftware.b4a.keywords.Common.True;
_nobgopaquechange = anywheresoftware.b4a.keywords.Common.True;
_paintui();
 break;
case 1:
mostCurrent._main._dont_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 break;
case 2:
mostCurrent._activity.Finish();
 break;
case 3:
mostCurrent._activity.Finish();
 break;
default:
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
/**
 * Delete buttons carry "kind|name|index" tags. _text_termin tags call _killtermin with the name.
 * _text_vorlage_termin tags delete that template and close at once. _text_schichten tags delete
 * nothing. Every case except the template one then repaints, refreshes the widget and closes.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String[] _parts = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Split on a literal bar. A tag without one yields a single part, and the branches that read
// _parts[1] would then throw.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_btn.getTag()));
// Switches to the pressed texture, and DoEvents lets it draw before the delete runs.
_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_delete_blue_click).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
switch (BA.switchObjectToInt(_parts[(int) (0)],_text_schichten,_text_termin,_text_vorlage_termin)) {
case 0:
 break;
case 1:
_killtermin(mostCurrent.activityBA,_parts[(int) (1)]);
 break;
case 2:
// Deleting a Terminvorlage closes at once and skips the repaint and widget refresh below.
mostCurrent._global._mysql._terminvorlagekill(_parts[(int) (1)]);
mostCurrent._activity.Finish();
return "";
}
// Everything except deleting a template repaints, refreshes the widget and closes.
mostCurrent._bg.RemoveAllViews();
_paintui();
_showhide(anywheresoftware.b4a.keywords.Common.True);
// Sizes the dialog to _mytop from the fresh paint and centers it. For example, an activity height
// of 2000 and a _mytop of 760 give top 1000 − 380 = 620.
mostCurrent._bg.setHeight(_mytop);
mostCurrent._bg.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._bg.getHeight()/(double)2)));
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the appointment _name on day _tag_des_monats (0-based, as text) of the calendar month, in
 * the device calendar too, and asks main to redraw that day only. The day view deletes through it.
 */
public static String  _killtermin(BA _ba,String _name) throws Exception{
// Example: _tag_des_monats "4" deletes on day 5 of global._date's month and year and sets
// main._one_day_refresh_id to 4. Text that is not a number throws NumberFormatException. The
// method uses the static global and main fields, so it does not depend on mostCurrent.
global._mysql._terminkill(_name,(int) (Double.parseDouble(_tag_des_monats)+1),global._date.MonthID,global._date.Year);
main._one_day_refresh = anywheresoftware.b4a.keywords.Common.True;
main._one_day_refresh_id = (int) (Double.parseDouble(_tag_des_monats));
global._synchremoveentry(_ba,_name,(int) (Double.parseDouble(_tag_des_monats)+1),global._date.MonthID,global._date.Year);
return "";
}
/**
 * Pads values below 10 with a leading zero: 7 gives "07", 12 gives "12", and -3 gives "0-3".
 */
public static String  _format(int _input) throws Exception{
if (_input<10) { 
if (true) return "0"+BA.NumberToString(_input);
 }else {
if (true) return BA.NumberToString(_input);
 };
return "";
}
/**
 * Both width getters measure with the default typeface on _can, which must already be initialized;
 * they differ only in using the header or the item font size.
 */
public static int  _getmeasurewidthheader(String _text) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_schriftgröße_header));
return 0;
}
public static int  _getmeasurewidthnormal(String _text) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_schriftgröße_item));
return 0;
}
/**
 * Per-instance reset run through the globals event. It recreates the view wrappers and drawables,
 * clears the texts, and sets colors and screen-relative sizes. Example on a 1080×2000 activity:
 * _zielhöhe 1400, _mytop 140, _scrolltop 40, _itemheaderwidth 540, _initheight 200, _inittop 800.
 */
public static String  _globals() throws Exception{
mostCurrent._bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pantitel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The _text_ fields are static, so writing them through mostCurrent changes the one shared copy.
mostCurrent._text_neue_schicht = "";
mostCurrent._text_interval_planer = "";
mostCurrent._text_spesenvorlage = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_standard = "";
mostCurrent._text_termin = "";
mostCurrent._text_neuer_termin = "";
mostCurrent._text_vorlage_termin = "";
mostCurrent._text_keine_vorlagen = "";
mostCurrent._text_km = "";
mostCurrent._text_schicht_direkt = "";
mostCurrent._text_schichten = "";
mostCurrent._text_spesenvorlage_wählen = "";
mostCurrent._text_tag = "";
mostCurrent._text_terminvolage_wählen = "";
mostCurrent._text_währung = "";
mostCurrent._gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// These colors and sizes are plain statics and keep their values until _initvar, a paint method or
// the animation changes them.
_color_font = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color_clicked = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (255),(int) (255));
_colsgray = new int[(int) (2)];
;
_colsgray[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (255),(int) (255),(int) (255));
_colsgray[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(200,(int) (240),(int) (255),(int) (255));
mostCurrent._gdpantitle = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdbg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colpantitle = new int[(int) (2)];
;
_colpantitle[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (0),(int) (238),(int) (238));
_colpantitle[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(200,(int) (99),(int) (156),(int) (195));
_colbg = new int[(int) (2)];
;
_colbg[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (92),(int) (172),(int) (238));
_colbg[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(220,(int) (99),(int) (156),(int) (195));
_schriftgröße_header = 0;
_schriftgröße_item = 0;
_schriftgröße_item_spesenvorlage = 0;
_zielhöhe = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA);
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
_scrolltop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._lstshowpanels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_itemheaderwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// Animation settings: a 10 ms tick, a single step, and a final background alpha of 130 out of 255.
_timeraufklappen = (int) (10);
_schrittemax = (int) (1);
_bgtransp = (int) (130);
_timestep = 0;
_timechangevalue = 0f;
_timechangebgvalue = 0f;
_timenowbgtr = 0;
_initheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
_inittop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA);
_nobgopaquechange = false;
return "";
}
/**
 * Places the still-small dialog, centered horizontally, at _inittop with _initheight over a fully
 * transparent background. It then paints the chosen list, which also starts the grow animation.
 */
public static String  _initializeme() throws Exception{
int _w = 0;
int _left = 0;
int[] _colbg = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbg = null;
_timenowbgtr = (int) (0);
// _timanimation is static, so a timer that is already initialized is reused; its ticks go to
// _timanimation_tick.
if (_timanimation.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timanimation.Initialize(processBA,"timAnimation",_timeraufklappen);
 };
// The dialog width is either 94%x or 75%x; _modlayout._convertdefaultvalue chooses which.
_w = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA));
// Centers the dialog: with a 1080 px wide activity and a _w of 1015, left is (1080 − 1015) / 2 =
// 32 after the int cast.
_left = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_w)/(double)2);
// Alpha starts at 0, and the animation raises it.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_timenowbgtr,(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),_left,_inittop,_w,_initheight);
_colbg = new int[(int) (2)];
;
_colbg[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (30),(int) (144),(int) (255));
_colbg[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(200,(int) (0),(int) (191),(int) (255));
_gdbg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdbg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colbg);
_gdbg.setCornerRadius(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (226),(int) (255)));
_paintui();
return "";
}
/**
 * Initializes the views created by _globals and builds the gradients from the color arrays. It
 * must run after _globals and before any paint method.
 */
public static String  _initvar() throws Exception{
// Event names: taps on _bg go to _bg_click, and taps on both _panback and _butback go to
// _butback_click.
mostCurrent._bg.Initialize(mostCurrent.activityBA,"bg");
mostCurrent._panback.Initialize(mostCurrent.activityBA,"butBack");
mostCurrent._panok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._pantitel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._butback.Initialize(mostCurrent.activityBA,"butBack");
// The scroll view starts with an inner height of 100 dip; the paint methods later set it to
// _scrolltop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._lstshowpanels.Initialize();
mostCurrent._lstpanels.Initialize();
mostCurrent._gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsgray);
mostCurrent._gd1.setCornerRadius(BA.numberCast(float.class, 5));
mostCurrent._gdpantitle.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colpantitle);
mostCurrent._gdpantitle.setCornerRadius(BA.numberCast(float.class, 0));
mostCurrent._gdbg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colbg);
mostCurrent._gdbg.setCornerRadius(BA.numberCast(float.class, 0));
// _schriftgröße_header and _schriftgröße_item_spesenvorlage are read with the same key;
// _paintpanelvorlagespesen overwrites the second one for every row.
_schriftgröße_header = mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003");
_schriftgröße_item = mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0007");
_schriftgröße_item_spesenvorlage = mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003");
mostCurrent._text_währung = mostCurrent._global._währung;
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._modlayout._colsshadow);
mostCurrent._gdshadow.setCornerRadius(BA.numberCast(float.class, 5));
mostCurrent._main._returnfrommainmenu = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Loads the texts from the xTagesansicht section of the language data. _text_spesenvorlage and
 * _text_spesenvorlage_wählen use the same key, as do _text_vorlage_termin and
 * _text_terminvolage_wählen, so each title text equals the matching tag text.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_neue_schicht = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_NEUE");
mostCurrent._text_interval_planer = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_INTERVAL");
mostCurrent._text_ja = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_JA");
mostCurrent._text_nein = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_NEIN");
mostCurrent._text_standard = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_STANDARD");
mostCurrent._text_spesenvorlage = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_SPESENVORLAGE");
mostCurrent._text_termin = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_TERMIN");
mostCurrent._text_neuer_termin = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_NEU_TERMIN");
mostCurrent._text_vorlage_termin = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_TERMINVORLAGE");
mostCurrent._text_km = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_KM_MANUELL");
mostCurrent._text_schicht_direkt = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_SCHNELLPLANUNG");
mostCurrent._text_keine_vorlagen = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_KEINE_TERMINE");
// _text_keine_vorlagen becomes two lines joined by CRLF; it replaces the title when no
// Spesenvorlage exists.
mostCurrent._text_keine_vorlagen = mostCurrent._text_keine_vorlagen+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_ERSTELLEN?");
mostCurrent._text_schichten = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_SCHICHTEN");
mostCurrent._text_spesenvorlage_wählen = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_SPESENVORLAGE");
mostCurrent._text_terminvolage_wählen = mostCurrent._global._clsmylang._gettext("xTagesansicht","TEXT_TERMINVORLAGE");
mostCurrent._text_tag = mostCurrent._global._clsmylang._gettext("Setting","SETT_TAG");
return "";
}
/**
 * Returns _text unchanged when it fits _maxsize at header size. Otherwise it cuts characters from
 * the end until the text fits 3%x less than _maxsize, then appends ".." in that reserved room.
 * Example: on a 1080 px wide activity with a _maxsize of 540, it cuts until the width is at most
 * 508.
 */
public static String  _measurestring(String _text,int _maxsize) throws Exception{
int _width = 0;
boolean _loop = false;
_width = _getmeasurewidthheader(_text);
// Shorten the text until it fits, then mark the cut with "..".
if (_width>_maxsize) { 
_maxsize = (int) (_maxsize-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_loop = anywheresoftware.b4a.keywords.Common.True;
while (_loop==anywheresoftware.b4a.keywords.Common.True) {
// Removes one trailing character per pass. An empty string measures 0, so the loop ends there at
// the latest as long as the limit is not negative.
_text = _text.substring((int) (0),(int) (_text.length()-1));
if (_getmeasurewidthheader(_text)<=_maxsize) { 
_text = _text+"..";
_loop = anywheresoftware.b4a.keywords.Common.False;
 };
 }
;
 };
if (true) return _text;
return "";
}
/**
 * Adds one Spesen row at _scrolltop: a hidden shadow panel and a clickable panel of the same size,
 * offset 2 dip up and left and tagged "spesenvorlage|name". An empty _wertteilstrich gives a row
 * of 7%y. Otherwise the row gets a value label at its right edge, and its height follows the name
 * label.
 */
public static String  _paintpanelvorlagespesen(String _name,String _wertteilstrich) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _paninterface = null;
int _itemheight = 0;
String _measuredname = "";
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
anywheresoftware.b4a.objects.LabelWrapper _lblwertteilstrich = null;
int[] _colhellgrün = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdhellgrün = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdhellrot = null;
int _breite = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_paninterface = new anywheresoftware.b4a.objects.PanelWrapper();
_paninterface.Initialize(mostCurrent.activityBA,"panInterface");
_itemheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA);
_measuredname = _measurestring(_name,_itemheaderwidth);
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltag.Initialize(mostCurrent.activityBA,"");
_lblwertteilstrich = new anywheresoftware.b4a.objects.LabelWrapper();
_lblwertteilstrich.Initialize(mostCurrent.activityBA,"");
_colhellgrün = mostCurrent._modlayout._colsbuttons;
_schriftgröße_item_spesenvorlage = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(7));
if ((_name).equals(mostCurrent._text_km)) { 
_colhellgrün[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (235),(int) (255),(int) (255));
 };
_colhellgrün[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB(200,(int) (210),(int) (255),(int) (255));
_gdhellgrün = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdhellgrün.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colhellgrün);
_gdhellgrün.setCornerRadius(BA.numberCast(float.class, 5));
_gdhellrot = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdhellrot.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._modlayout._colsshadow);
_gdhellrot.setCornerRadius(BA.numberCast(float.class, 5));
// Replaces the earlier 15%y height; only an empty value keeps this height to the end.
if ((_wertteilstrich).equals("")) { 
_itemheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
 }else {
_itemheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
 };
// The shadow panel is added first, so the clickable panel added next is drawn above it. It stays
// hidden until _showhide(true) runs at the end of the animation.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_scrolltop,(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_itemheight);
_pan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pan.setBackground((android.graphics.drawable.Drawable)(_gdhellrot.getObject()));
mostCurrent._scroll.getPanel().AddView((android.view.View)(_paninterface.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_scrolltop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_pan.getWidth(),_pan.getHeight());
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_paninterface.getObject()))),"0201");
// Every occurrence of the first character of _text_ja is removed from the shown name. _text_ja
// must have at least one character, or substring throws.
_lblname.setText(BA.ObjectToCharSequence(_measuredname.replace(mostCurrent._text_ja.substring((int) (0),(int) (1)),"")));
_lblname.setTextColor(_color_font);
_lblname.setTextSize((float) (_schriftgröße_item_spesenvorlage));
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_paninterface.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_itemheaderwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblname.getObject(),BA.ObjectToCharSequence(_lblname.getText())));
if ((_wertteilstrich).equals("") == false) { 
_breite = _getmeasurewidthnormal(_wertteilstrich);
_lblwertteilstrich.setText(BA.ObjectToCharSequence(_wertteilstrich));
_lblwertteilstrich.setTextColor(_color_font);
_lblwertteilstrich.setTextSize((float) (_schriftgröße_item_spesenvorlage));
// The value label is placed at an estimated left, then set to its measured width plus 1%x and
// moved flush with the row's right edge. With a 900 px row, a measured width of 200 and 1%x of 10,
// it ends up 210 wide at left 690.
_paninterface.AddView((android.view.View)(_lblwertteilstrich.getObject()),(int) (_paninterface.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-_breite),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblwertteilstrich.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblwertteilstrich.getObject(),BA.ObjectToCharSequence(_lblwertteilstrich.getText())));
_lblwertteilstrich.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblwertteilstrich.getText(),_lblwertteilstrich.getTypeface(),_lblwertteilstrich.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lblwertteilstrich.setLeft((int) (_pan.getWidth()-_lblwertteilstrich.getWidth()));
 };
if ((_wertteilstrich).equals("") == false) { 
// With a value, the row height is the bottom of the name label plus 1%y, and both panels take that
// height.
_pan.setHeight((int) (_lblname.getTop()+_lblname.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_paninterface.setHeight(_pan.getHeight());
 };
// Advances to the next row: a 140 px row plus 2%y of 40 at TabletRatio "1" moves _scrolltop from
// 40 to 220. TabletRatio is parsed from text on each use and throws if it is not a number.
_scrolltop = (int) (_scrolltop+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// _paninterface_click splits this tag; a name that itself contains "|" would shift the parts,
// leaving only its first piece in _parts[1].
_paninterface.setTag((Object)(mostCurrent._text_spesenvorlage+"|"+_name));
// Both lists get this row, so _paintui can empty it and _showhide can reveal it.
mostCurrent._lstpanels.Add((Object)(_paninterface.getObject()));
mostCurrent._lstshowpanels.Add((Object)(_pan.getObject()));
return "";
}
/**
 * Adds one Terminvorlage row: a delete button at the right edge tagged
 * "vorlage_termin|name|index", a hidden shadow panel, and a clickable panel tagged
 * "vorlage_termin|name" painted in the row's own colors. The row height follows the name label, or
 * the note label when there is a note, and the button is then centered on the row.
 */
public static String  _paintpanelvorlagetermin(String _name,String _notiz,String _uhrzeit,int _index,String _colortext,String _colorhintergrund) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _paninterface = null;
String _measuredname = "";
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnotiz = null;
anywheresoftware.b4a.objects.LabelWrapper _lbluhrzeit = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdhellrot = null;
int _cl = 0;
String[] _colors = null;
int _itemheight = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _width = 0;
int _height = 0;
int _breite = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_paninterface = new anywheresoftware.b4a.objects.PanelWrapper();
_paninterface.Initialize(mostCurrent.activityBA,"panInterface");
_measuredname = _measurestring(_name,_itemheaderwidth);
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblnotiz = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnotiz.Initialize(mostCurrent.activityBA,"");
_lbluhrzeit = new anywheresoftware.b4a.objects.LabelWrapper();
_lbluhrzeit.Initialize(mostCurrent.activityBA,"");
_gdhellrot = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdhellrot.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._modlayout._colsshadow);
_gdhellrot.setCornerRadius(BA.numberCast(float.class, 5));
_cl = 0;
// The text color is either a plain color value or an "r,g,b" triple.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_colortext)) { 
_cl = (int) (Double.parseDouble(_colortext));
 }else {
// Example: "255,128,0" gives Colors.RGB(255, 128, 0); a string with fewer than three parts throws.
_colors = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_colortext);
_cl = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_colors[(int) (0)])),(int) (Double.parseDouble(_colors[(int) (1)])),(int) (Double.parseDouble(_colors[(int) (2)])));
 };
_itemheight = 0;
if ((_notiz).equals("")) { 
_itemheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
 }else {
_itemheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
 };
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Its taps go to _butdelete_click.
_btn.Initialize(mostCurrent.activityBA,"butDelete");
_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// Placed at 1%y inside the scroll panel at first; its top is moved onto the row once the row
// height is known.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_btn.getObject()),(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)-_width),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_width,_height);
_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_delete_blue).getObject()));
_btn.setTag((Object)(mostCurrent._text_vorlage_termin+"|"+_name+"|"+BA.NumberToString(_index)));
// The row starts at the button's height and ends 2%x short of the button.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_scrolltop,(int) (_btn.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_height);
_pan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pan.setBackground((android.graphics.drawable.Drawable)(_gdhellrot.getObject()));
mostCurrent._scroll.getPanel().AddView((android.view.View)(_paninterface.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_scrolltop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_pan.getWidth(),_pan.getHeight());
mostCurrent._modlayout._paintviewex(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_paninterface.getObject()))),"cg2",_colorhintergrund);
_lblname.setText(BA.ObjectToCharSequence(_measuredname));
_lblname.setTextColor(_cl);
_lblname.setTextSize((float) (_schriftgröße_header));
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_paninterface.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_itemheaderwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblname.getObject(),BA.ObjectToCharSequence(_lblname.getText())));
if ((_uhrzeit).equals("") == false) { 
_breite = _getmeasurewidthnormal(_uhrzeit);
_lbluhrzeit.setText(BA.ObjectToCharSequence(_uhrzeit));
_lbluhrzeit.setTextColor(_cl);
_lbluhrzeit.setTextSize((float) (_schriftgröße_item));
_paninterface.AddView((android.view.View)(_lbluhrzeit.getObject()),(int) (_paninterface.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_breite),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbluhrzeit.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lbluhrzeit.getObject(),BA.ObjectToCharSequence(_lbluhrzeit.getText())));
 };
if ((_notiz).equals("") == false) { 
// The note label starts right below the name label and spans the row's width.
_paninterface.AddView((android.view.View)(_lblnotiz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_lblname.getTop()+_lblname.getHeight()),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblnotiz.setText(BA.ObjectToCharSequence(_notiz));
_lblnotiz.setTextColor(_cl);
_lblnotiz.setTextSize((float) (_schriftgröße_item));
_lblnotiz.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblnotiz.getObject(),BA.ObjectToCharSequence(_lblnotiz.getText())));
 };
// The row height ends at the bottom of the lowest label present.
if ((_notiz).equals("") == false) { 
_pan.setHeight((int) (_lblnotiz.getHeight()+_lblnotiz.getTop()));
_paninterface.setHeight(_pan.getHeight());
 }else {
_pan.setHeight((int) (_lblname.getHeight()+_lblname.getTop()));
_paninterface.setHeight(_pan.getHeight());
 };
// Centers the button on the row: a _scrolltop of 40, a row height of 100 and a button height of
// 120 give top 40 + (50 − 60) = 30.
_btn.setTop((int) (_scrolltop+(_paninterface.getHeight()/(double)2-_btn.getHeight()/(double)2)));
_scrolltop = (int) (_scrolltop+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_paninterface.setTag((Object)(mostCurrent._text_vorlage_termin+"|"+_name));
mostCurrent._lstpanels.Add((Object)(_paninterface.getObject()));
mostCurrent._lstshowpanels.Add((Object)(_pan.getObject()));
return "";
}
/**
 * Builds the Spesen view: title bar, title label, a back button at the right tagged
 * _text_spesenvorlage, and the scroll view below. It then adds the rows and sizes everything from
 * the result.
 */
public static String  _paintspesenvorlagen() throws Exception{
int _maxsize = 0;
_maxsize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA);
mostCurrent._bg.AddView((android.view.View)(mostCurrent._pantitel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pantitel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pantitel.getObject()))),"0205");
mostCurrent._bg.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._text_spesenvorlage_wählen));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lbltitle,mostCurrent._modlayout._consttextsizetagesansichttitle);
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbltitle,"0200");
mostCurrent._lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lbltitle.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
_mytop = mostCurrent._pantitel.getHeight();
// The back panel is 13%x times TabletRatio wide and aligned to the dialog's right edge.
mostCurrent._bg.AddView((android.view.View)(mostCurrent._panback.getObject()),(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._panback.AddView((android.view.View)(mostCurrent._butback.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._butback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._back_button_gray).getObject()));
mostCurrent._butback.setTag((Object)(mostCurrent._text_spesenvorlage));
mostCurrent._panback.setTag((Object)(mostCurrent._text_spesenvorlage));
// _can must point at a view before the rows measure text; _showentryspesenvorlage replaces it with
// its own canvas.
mostCurrent._can.Initialize((android.view.View)(mostCurrent._panback.getObject()));
mostCurrent._bg.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantitel.getHeight(),mostCurrent._bg.getWidth(),(int) (mostCurrent._bg.getHeight()-mostCurrent._pantitel.getHeight()));
_showentryspesenvorlage();
mostCurrent._lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lbltitle.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
// Once the rows exist, the title bar shrinks to the title label's height plus 2%y, and the back
// button to 90% of that, centered vertically.
mostCurrent._pantitel.setHeight((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._panback.setHeight((int) (mostCurrent._pantitel.getHeight()/(double)100*90));
mostCurrent._panback.setTop((int) (mostCurrent._pantitel.getHeight()/(double)2-mostCurrent._panback.getHeight()/(double)2));
mostCurrent._butback.setHeight(mostCurrent._panback.getHeight());
// Example: a _scrolltop of 640 and a 120 px title give a _mytop of 760. On a 2000 px activity the
// cap is 70%y = 1400, so 760 stands, and _zielhöhe becomes 760 + 40 × TabletRatio.
_mytop = (int) (_scrolltop+mostCurrent._pantitel.getHeight());
if (_mytop>_maxsize) { 
_mytop = _maxsize;};
if (_mytop>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) { 
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA);};
mostCurrent._scroll.setTop(mostCurrent._pantitel.getHeight());
mostCurrent._scroll.setHeight((int) (_mytop-mostCurrent._pantitel.getHeight()));
mostCurrent._scroll.getPanel().setHeight(_scrolltop);
_zielhöhe = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
return "";
}
/**
 * Full repaint. It empties every row panel and container, resets _scrolltop and hides the header.
 * It then paints the list chosen by the _show_* flags, returns the dialog to _inittop and
 * _initheight, and starts the grow animation. _show_km_angabe paints nothing itself and only keeps
 * the background alpha.
 */
public static String  _paintui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group1 = mostCurrent._lstpanels;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_pan.setObject((android.view.ViewGroup)(group1.Get(index1)));
_pan.RemoveAllViews();
 }
};
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group5 = mostCurrent._lstshowpanels;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_pan.setObject((android.view.ViewGroup)(group5.Get(index5)));
_pan.RemoveAllViews();
 }
};
mostCurrent._lstpanels.Clear();
mostCurrent._lstshowpanels.Clear();
mostCurrent._panback.RemoveAllViews();
mostCurrent._panok.RemoveAllViews();
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._bg.RemoveAllViews();
_scrolltop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
// Called while _lstshowpanels is already empty, so here it only hides the title and back button,
// sets the background and centers _bg on its current height.
_showhide(anywheresoftware.b4a.keywords.Common.False);
if (_show_spesenvorlagen==anywheresoftware.b4a.keywords.Common.True) { 
_paintspesenvorlagen();
_show_spesenvorlagen = anywheresoftware.b4a.keywords.Common.False;
 };
// Terminvorlage mode also keeps the background alpha unchanged; _showentryterminvorlagen adds its
// own gray panel instead.
if (_show_terminvorlagen==anywheresoftware.b4a.keywords.Common.True) { 
_showentryterminvorlagen();
_nobgopaquechange = anywheresoftware.b4a.keywords.Common.True;
_show_terminvorlagen = anywheresoftware.b4a.keywords.Common.False;
 };
if (_show_km_angabe==anywheresoftware.b4a.keywords.Common.True) { 
_show_km_angabe = anywheresoftware.b4a.keywords.Common.False;
_nobgopaquechange = anywheresoftware.b4a.keywords.Common.True;
 };
// Overrides any top set by the paint methods, so every animation starts from the same spot.
mostCurrent._bg.setTop(_inittop);
mostCurrent._bg.setHeight(_initheight);
// Grow the dialog from its initial height to the target height over schrittemax timer ticks.
_timechangevalue = (float) (_zielhöhe-_initheight);
// Example with _schrittemax 1: a _zielhöhe of 800 and an _initheight of 200 give a 600 px step,
// and the alpha step is 130 / 1 = 130. When no list was painted, the last _zielhöhe stays in use.
_timechangevalue = (float) (_timechangevalue/(double)_schrittemax);
_timechangebgvalue = (float) (_bgtransp/(double)_schrittemax);
_timenowbgtr = (int) (0);
_timanimation.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The tag "spesenvorlage|name" decides the outcome. The standard row returns "!", the ja row opens
 * ospesen, nein just closes, km repaints, and any other name returns "$$" plus that name. A
 * template whose name equals one of those texts takes the matching fixed branch instead. An
 * appointment-template row ("vorlage_termin|name") returns the name and closes.
 */
public static String  _paninterface_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String[] _parts = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pan.getTag()));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The tapped row turns _color_clicked before the branch runs.
_pan.setColor(_color_clicked);
switch (BA.switchObjectToInt(_parts[(int) (0)],mostCurrent._text_spesenvorlage,mostCurrent._text_vorlage_termin)) {
case 0:
_show_spesenvorlagen = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_parts[(int) (1)],mostCurrent._text_standard,mostCurrent._text_ja,mostCurrent._text_nein,mostCurrent._text_km)) {
case 0:
// standard rate chosen
_result = "!";
// The instanceof check skips the callback while _objcls is not a clstagesansicht, for example the
// plain Object set in _process_globals.
if (_objcls instanceof clstagesansicht) {
((clstagesansicht)(_objcls))._xtagesansicht_return();};
mostCurrent._activity.Finish();
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospesen.getObject()));
mostCurrent._activity.Finish();
 break;
case 2:
mostCurrent._activity.Finish();
 break;
case 3:
// _show_km_angabe only keeps the background alpha during the repaint; with no other flag set,
// _paintui draws no list.
_show_km_angabe = anywheresoftware.b4a.keywords.Common.True;
_paintui();
 break;
default:
_result = "$$"+_parts[(int) (1)];
if (_objcls instanceof clstagesansicht) {
((clstagesansicht)(_objcls))._xtagesansicht_return();};
mostCurrent._activity.Finish();
 break;
}
;
 break;
case 1:
// an appointment template: its name is the result
_result = _parts[(int) (1)];
mostCurrent._activity.Finish();
 break;
}
;
return "";
}

/**
 * Resets the state shared by all instances: the result, the callback target, the day text, a new
 * timer and the three list flags.
 */
public static String  _process_globals() throws Exception{
_result = "";
_activity_name = "";
_objcls = new Object();
_sub_name = "";
_tag_des_monats = "";
_timanimation = new anywheresoftware.b4a.objects.Timer();
_show_spesenvorlagen = false;
_show_terminvorlagen = false;
_show_km_angabe = false;
return "";
}
/**
 * Fills the scroll view with Spesen rows. With no saved names, the title switches to
 * _text_keine_vorlagen and the rows are _text_ja and _text_nein with no value. Otherwise a
 * _text_standard row shows the daily amount, followed by one row per saved name in list order.
 */
public static String  _showentryspesenvorlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _text = "";
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _i = 0;
clssql._strucspesenvorlage _vorlage = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._global._mysql._getspesennamen();
// Value suffix: a space, the currency text, a slash and the day text, appended to each amount.
_text = " "+mostCurrent._text_währung+"/"+mostCurrent._text_tag;
// Temporary panel that only serves as the canvas target for text measuring.
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pan.getObject()));
if (_lst.getSize()==0) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._text_keine_vorlagen));
_paintpanelvorlagespesen(mostCurrent._text_ja,"");
_paintpanelvorlagespesen(mostCurrent._text_nein,"");
 }else {
// GeldProTag has its dots turned into commas, so "12.50" is shown as "12,50" followed by the
// suffix.
_paintpanelvorlagespesen(mostCurrent._text_standard,mostCurrent._global._mysql._getspesensetting().GeldProTag.replace(".",",")+_text);
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
// Runs over 0..size − 1, and each name is looked up again with _getspesenitem to get its name and
// value.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_vorlage = mostCurrent._global._mysql._getspesenitem(BA.ObjectToString(_lst.Get(_i)));
_paintpanelvorlagespesen(_vorlage.Name,_vorlage.Wert+_text);
 }
};
// The helper panel and its canvas are dropped once every row has been measured.
_pan.RemoveView();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 };
return "";
}
/**
 * Builds the Terminvorlage view: a gray full-screen panel behind the dialog, then the same title
 * bar and back button as the Spesen view but with _text_vorlage_termin tags, then one row per
 * saved template. An empty list closes the activity and skips the sizing.
 */
public static String  _showentryterminvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lsttermine = null;
clssql._structerminvorlage _termin = null;
int _i = 0;
int _maxsize = 0;
int _index = 0;
_lsttermine = new anywheresoftware.b4a.objects.collections.List();
_lsttermine = mostCurrent._global._mysql._terminvorlagegetall();
_maxsize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA);
// _pangray goes onto the activity rather than _bg, so _bg.RemoveAllViews in _paintui leaves it in
// place; BringToFront keeps the dialog above it.
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pangray.setColor(mostCurrent._modlayout._standardtransparentbg);
mostCurrent._bg.BringToFront();
mostCurrent._bg.AddView((android.view.View)(mostCurrent._pantitel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pantitel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pantitel.getObject()))),"0205");
mostCurrent._bg.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._text_terminvolage_wählen));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lbltitle,mostCurrent._modlayout._consttextsizetagesansichttitle);
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbltitle,"0200");
mostCurrent._lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lbltitle.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
_mytop = mostCurrent._pantitel.getHeight();
mostCurrent._bg.AddView((android.view.View)(mostCurrent._panback.getObject()),(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._panback.AddView((android.view.View)(mostCurrent._butback.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._butback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._back_button_gray).getObject()));
mostCurrent._butback.setTag((Object)(mostCurrent._text_vorlage_termin));
mostCurrent._panback.setTag((Object)(mostCurrent._text_vorlage_termin));
mostCurrent._can.Initialize((android.view.View)(mostCurrent._panback.getObject()));
mostCurrent._bg.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantitel.getHeight(),mostCurrent._bg.getWidth(),(int) (mostCurrent._bg.getHeight()-mostCurrent._pantitel.getHeight()));
if (_lsttermine.getSize()==0) { 
mostCurrent._activity.Finish();
 }else {
_index = 0;
{
final int step18 = 1;
final int limit18 = (int) (_lsttermine.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_termin = (clssql._structerminvorlage)(_lsttermine.Get(_i));
// _index counts up together with _i, so each delete tag carries the row's position.
_paintpanelvorlagetermin(_termin.Name,_termin.Notiz,_termin.Uhrzeit,_index,_termin.Textfarbe,_termin.Hintergrundfarbe);
_index = (int) (_index+1);
 }
};
mostCurrent._lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lbltitle.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText())));
mostCurrent._pantitel.setHeight((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._panback.setHeight((int) (mostCurrent._pantitel.getHeight()/(double)100*90));
mostCurrent._panback.setTop((int) (mostCurrent._pantitel.getHeight()/(double)2-mostCurrent._panback.getHeight()/(double)2));
mostCurrent._butback.setHeight(mostCurrent._panback.getHeight());
_mytop = (int) (_scrolltop+mostCurrent._pantitel.getHeight());
if (_mytop>_maxsize) { 
_mytop = _maxsize;};
if (_mytop>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) { 
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA);};
mostCurrent._scroll.setTop(mostCurrent._pantitel.getHeight());
mostCurrent._scroll.setHeight((int) (_mytop-mostCurrent._pantitel.getHeight()));
mostCurrent._scroll.getPanel().setHeight(_scrolltop);
// Unlike in the Spesen view, this margin is a fixed 3%y without TabletRatio.
_zielhöhe = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
 };
return "";
}
/**
 * Shows or hides the header and every backing row panel, reapplies the dialog background and
 * centers _bg vertically on the screen height. For example, a height of 800 on a 2000 px activity
 * gives top 600.
 */
public static String  _showhide(boolean _show) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
mostCurrent._lbltitle.setVisible(_show);
mostCurrent._butback.setVisible(_show);
if (mostCurrent._lstshowpanels.getSize()>0) { 
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
{
final anywheresoftware.b4a.BA.IterableList group5 = mostCurrent._lstshowpanels;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_pan.setObject((android.view.ViewGroup)(group5.Get(index5)));
_pan.setVisible(_show);
 }
};
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bg.getObject()))),"0204");
mostCurrent._bg.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2)-(mostCurrent._bg.getHeight()/(double)2)));
return "";
}
/**
 * One animation step. It grows _bg by _timechangevalue, moves its top up by a third of that, and
 * raises the background alpha unless _nobgopaquechange is set. After _schrittemax steps it stops
 * the timer, resets the step count and the flag, and reveals the rows.
 */
public static String  _timanimation_tick() throws Exception{
_timestep = (int) (_timestep+1);
// Example: 200 px plus 600 gives 800, and top becomes 800 − 200 = 600 after the int cast; the
// final _showhide recenters it in any case.
mostCurrent._bg.setHeight((int) (mostCurrent._bg.getHeight()+(_timechangevalue)));
mostCurrent._bg.setTop((int) (mostCurrent._bg.getTop()-(_timechangevalue/(double)3)));
// Alpha grows by _timechangebgvalue per tick: 0 + 130 = 130 after the single step.
if (_timenowbgtr>-1 && _nobgopaquechange==anywheresoftware.b4a.keywords.Common.False) { 
_timenowbgtr = (int) (_timenowbgtr+(_timechangebgvalue));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_timenowbgtr,(int) (0),(int) (0),(int) (0)));
 };
// Reached after _schrittemax ticks; with a step count of 1, the first tick ends the animation.
if (_timestep==_schrittemax) { 
_timanimation.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timestep = (int) (0);
_nobgopaquechange = anywheresoftware.b4a.keywords.Common.False;
_showhide(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
