/*
 * Drives one screen of the app that shows, by the shared view mode, either the user's own holidays
 * and the fixed public holidays, the state used for school holidays, or a birthday list. Android
 * lifecycle callbacks are passed to a process-wide BA object, which raises named events such as
 * activity_create, activity_resume and button clicks. Each event is handled by a static method
 * reached through mostCurrent. Static fields hold the screen state: _mytop is the vertical cursor
 * while rows are stacked into the scroll panel. _lstpanels and _lstnames are parallel per-row
 * lists. _actid is the row picked for the edit and delete overlay. Lists are rebuilt by _refresh,
 * which empties the scroll panel and paints every row again.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that also implements the BA activity contract. Android calls its instance methods, and
 * the static underscore methods act on the instance that mostCurrent points to.
 */
public class ofeiertage extends Activity implements B4AActivity{
	/**
	 * Foreground instance. onCreate and onResume set it and onPause clears it to null, so static
	 * handlers and delayed runnables use it to check that they still belong to the visible screen.
	 */
	public static ofeiertage mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it true once the root layout has a real
	 * width, which makes sure afterFirstLayout runs only once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is cleared right after the first create
	 * event, so later recreations in the same process see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared across recreations of this activity: only the first onCreate builds it and loads the
	 * table of event handlers.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout runs, and onResume relies on that null
	 * to avoid raising resume before create has run.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem and read by onCreateOptionsMenu. It is null when no items were
	 * added, and then no menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set by onPause when the activity is only paused and not finishing. A later onCreate finishes
     * that instance so that two copies do not run; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // processBA is null only on the first creation in this process. Later creations reuse it
        // and finish the earlier paused instance kept in previousOne, unless it is this same
        // object.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofeiertage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofeiertage).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title bar is always removed. Android requires
		// requestFeature before setContentView, which is why this comes before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Drops the old activity BA reference, so nothing reaches the previous instance's views
        // until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is handed to the starter helper. Only when that call returns true is the
        // first layout poll posted here, 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a size. It creates the activity BA and wrapper, initialises process
	 * and screen globals, raises activity_create and then activity_resume. Each step needs the one
	 * before it.
	 */
	private void afterFirstLayout() {
		// A newer instance may already have replaced this one while the layout poll was pending.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofeiertage");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: announces the shell on first run and passes the new BA objects to
        // the shell before creation continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ofeiertage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before screen globals and before activity_create, because
        // handlers read shared modules such as _global and _main.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ofeiertage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or leave this screen, which clears or replaces mostCurrent,
		// so the resume event is skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofeiertage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so that menu items
        // added during create are shown; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items defined by the screen logic; onCreateOptionsMenu turns them into real
	 * menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if a handler for
            // activity_actionbarhomeclick exists. It is done by reflection and failures are only
            // printed.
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go
				        // to the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA's culture setting so that it matches the stored
			// handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button; its click is consumed after the event is
    // raised.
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
	 protected void onStart() {
		    super.onStart();
            processBA.runHook("onstart", this, null);
		}
	 protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
    }
     /**
      * The focus event is raised only if the screen defines a handler for it; otherwise the change
      * is ignored.
      */
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. It keeps the item's event name and raises its click event from
	 * the UI thread with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ofeiertage.class;
	}
    /**
     * Cached results of subExists. null means not yet checked, so the lookup runs at most once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is handled in a posted runnable and reported as consumed at
            // once. The handler then runs after the key callback has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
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
     * Raises activity_keypress, either directly or when posted. A true or null result consumes the
     * key. A false result for the back key finishes the activity, and any other key falls through.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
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
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ofeiertage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while mostCurrent is still set; the flag passed is whether
        // the activity is finishing.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an activity that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume. It holds the activity weakly and does nothing if another instance became
     * current or the activity was paused again before the message ran.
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
            BA.LogInfo("** Activity (ofeiertage) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
     * to the measured size and runs afterFirstLayout once.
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
			// Fixing width and height to the measured values keeps later percent-based sizes
			// stable.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to BA first; hooks get only the request and result codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which resets all per-screen fields (see _globals).
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission. A grant value of 0 is
        // PackageManager.PERMISSION_GRANTED, so the second argument is true exactly when that
        // permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the app's main class by reflection; any failure is
     * rethrown unchecked, which stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public ButtonWrapper _buthinzu = null;
public clsinterface _spichooseex = null;
public clsinterface _spiyearex = null;
public ScrollViewWrapper _bg = null;
/**
 * Swipe tracking record: Touch and StartX/StartY are filled on finger down and read on move by
 * _listgesture_click.
 */
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public Gestures _g = null;
public StringUtils _strutil = null;
public clsinterface _pantop = null;
public clsinterface _radfeiertage = null;
/**
 * Canvas used only to measure text widths. It is live only while a list is being built; the
 * builders point it at a tiny temporary panel and set it back to null afterwards.
 */
public CanvasWrapper _can = null;
/**
 * Overlay laid over the selected row to show the edit and delete buttons; _buildoptionpanel
 * replaces it each time.
 */
public PanelWrapper _optpanel = null;
public ButtonWrapper _butdelete = null;
public ButtonWrapper _butedit = null;
public clsinterface _radland = null;
public clsinterface _radbundesland = null;
/**
 * Holiday data for the current mode. In own-holidays mode it holds stored holiday records; in
 * fixed mode it holds strings of the form "date: name".
 */
public List _lstfeiertage = null;
/**
 * Row panels in display order. Each row's tag equals its index here, which lets a tap be mapped
 * back to _lstnames.
 */
public List _lstpanels = null;
/**
 * Parallel to _lstpanels: the holiday name in own-holidays mode, or the whole birthday record in
 * birthday mode.
 */
public List _lstnames = null;
/**
 * When set, _activity_resume rebuilds the list; _refresh clears it again.
 */
public static boolean _do_refresh = false;
public static String _actname = "";
/**
 * Colour for the next painted row's side stripe, stored as a number string. The row painters clear
 * it after use, so it affects a single row.
 */
public static String _paintcolor = "";
public static String _text_titel = "";
public static String _text_feste_aus = "";
public static String _text_eigene = "";
public static String _text_feste = "";
public static String _text_bundesland = "";
/**
 * Y position where the next row is placed in the scroll panel; each painter adds its row height
 * plus 1% of screen height.
 */
public static int _mytop = 0;
/**
 * Index of the row whose overlay is shown, or -1 when no row is selected.
 */
public static int _actid = 0;
public static String _aktland = "";
/**
 * Current state name. The value " " marks that the country changed, and _showfeiertagefeste then
 * picks the first state of the list.
 */
public static String _aktbl = "";
/**
 * True while fixed-holiday rows are being painted, so checkbox change events raised during
 * painting do not write settings.
 */
public static boolean _loadprocedere = false;
/**
 * Set by _paint in view mode "2". It switches lists, clicks and refreshes to birthday handling.
 */
public static boolean _isgeburtstag = false;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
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
 * Handler for activity_create: sets up state and strings, then builds the whole screen for the
 * current view mode.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Handler for activity_resume. It re-initialises shared globals if they were lost, restores the
 * normal edit button image (the edit click shows a pushed image), and redraws only when
 * _do_refresh was set.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
if (mostCurrent._butedit.IsInitialized()) { 
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_edit_block).getObject()));};
if (_do_refresh) { 
_refresh();};
return "";
}
/**
 * Adds a view straight to the activity root at absolute pixel coordinates.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._activity.AddView((View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Shows the edit and delete overlay on row _actid. It first removes any earlier overlay and
 * returns with none shown when there are no rows or _actid is -1. Otherwise it rebuilds the
 * overlay, the buttons and a right-aligned rounded box in the row.
 */
public static String  _buildoptionpanel() throws Exception{
PanelWrapper _pan2 = null;
PanelWrapper _pan = null;
PanelWrapper _panp = null;
int _oneper = 0;
int[] _gradientcolorsbase = null;
int[] _gradientcolors = null;
int[] _gradientcolorssel = null;
GradientDrawable _gradientframe = null;
GradientDrawable _gradientdel = null;
GradientDrawable _gradientselected = null;
int _imagewidth = 0;
int _imageheight = 0;
int _optionswidth = 0;
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
return "";};
_pan2 = new PanelWrapper();
_pan2.Initialize(mostCurrent.activityBA,"");
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_panp = new PanelWrapper();
_panp.setObject((ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
// One percent of the row width. For a 1000 px row it is 10, so the rounded box is 600 px wide and
// starts at 400 px.
_oneper = (int) (_panp.getWidth()/(double)100);
_gradientcolorsbase = new int[]{Colors.ARGB((int) (30),(int) (135),(int) (206),(int) (250)),Colors.ARGB((int) (200),(int) (135),(int) (206),(int) (250))};
_gradientcolors = new int[]{Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_gradientcolorssel = new int[]{Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_gradientframe = new GradientDrawable();
_gradientframe.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradientcolorssel);
_gradientframe.setCornerRadius((float) (45));
_gradientdel = new GradientDrawable();
_gradientdel.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._modlayout._getcolorarray(mostCurrent.activityBA,"0702"));
_gradientdel.setCornerRadius((float) (45));
_gradientselected = new GradientDrawable();
_gradientselected.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradientcolorsbase);
_gradientselected.setCornerRadius((float) (0));
// The buttons are detached and recreated each time, with click events butDelete and butEdit. Each
// new pair has no parent before it is added to the new overlay.
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((Button)(Common.Null));
mostCurrent._butdelete = new ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((Button)(Common.Null));
mostCurrent._butedit = new ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((ViewGroup)(Common.Null));
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
_pan2.setBackground((android.graphics.drawable.Drawable)(_gradientframe.getObject()));
mostCurrent._optpanel.AddView((View)(_pan2.getObject()),(int) (_panp.getWidth()-60*_oneper),(int) (0),(int) (60*_oneper),_panp.getHeight());
_pan.setBackground((android.graphics.drawable.Drawable)(_gradientdel.getObject()));
// The coloured inner panel starts 1% of screen width inside the white frame, which leaves a thin
// frame edge on its left side.
_pan2.AddView((View)(_pan.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (60*_oneper),_panp.getHeight());
_imagewidth = mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA);
_imageheight = mostCurrent._modlayout._defaultimageheight(mostCurrent.activityBA);
// The buttons are centred vertically in the row. Their tags carry the row index, although the
// click handlers read _actid.
_pan.AddView((View)(mostCurrent._butedit.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panp.getHeight()/(double)2-_imageheight/(double)2),_imagewidth,_imageheight);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_edit_block).getObject()));
_pan.AddView((View)(mostCurrent._butdelete.getObject()),(int) (mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_panp.getHeight()/(double)2-_imageheight/(double)2),_imagewidth,_imageheight);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_bin).getObject()));
mostCurrent._optpanel.setBackground((android.graphics.drawable.Drawable)(_gradientselected.getObject()));
_panp.AddView((View)(mostCurrent._optpanel.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_panp.getWidth(),_panp.getHeight());
// Width needed for both buttons plus margins. For example, on a 1000 px screen with 80 px images:
// edit at 30..110, delete at 130..210, plus 20 and 10 gives 240. The box is then moved to 1000 -
// 240 = 760 so only the button area shows.
_optionswidth = (int) (mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_pan2.setLeft((int) (mostCurrent._optpanel.getWidth()-_optionswidth));
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the selected row. Own holidays are matched by name in a freshly loaded stored list,
 * removed, saved, and main is told to redraw. Birthdays are deleted through the birthday store
 * using the record kept in _lstnames.
 */
public static String  _butdelete_click() throws Exception{
int _i = 0;
velveto.Verdienstplaner.clssql._strufeiertage _struct = null;
int _index = -1;
if (!_isgeburtstag) { 
mostCurrent._lstfeiertage = mostCurrent._global._mysql._getlistefeiertage();
{
final int limit6 = (int) (mostCurrent._lstfeiertage.getSize()-1);
_i = (int) (0) ;
// The loop does not stop at a match, so _index ends at the last entry with that name. It keeps its
// starting value -1 when no name matches.
for (;_i <= limit6 ;_i = _i + 1 ) {
_struct = (velveto.Verdienstplaner.clssql._strufeiertage)(mostCurrent._lstfeiertage.Get(_i));
if ((_struct.Name).equals(BA.ObjectToString(mostCurrent._lstnames.Get(_actid)))) { 
_index = _i;
 };
 }
};
mostCurrent._lstfeiertage.RemoveAt(_index);
mostCurrent._global._mysql._setlistefeiertage(mostCurrent._lstfeiertage);
mostCurrent._main._do_refresh = true;
_refresh();
 }else {
mostCurrent._global._mysqlex._deletebirthday((velveto.Verdienstplaner.clssqlex._strucbirthday)(mostCurrent._lstnames.Get(_actid)));
_refresh();
 };
return "";
}
/**
 * Shows the pushed image, lets DoEvents draw it, then opens the edit screen. It passes either the
 * selected birthday record or the selected holiday name, and sets the shared view mode to 1 or 0
 * to match.
 */
public static String  _butedit_click() throws Exception{
ButtonWrapper _sender = null;
_sender = new ButtonWrapper();
_sender.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_sender.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_edit_block_pushed).getObject()));
Common.DoEvents();
if (_isgeburtstag) { 
mostCurrent._ofeiertageedit._birthday = (velveto.Verdienstplaner.clssqlex._strucbirthday)(mostCurrent._lstnames.Get(_actid));
mostCurrent._global._viewmode = BA.NumberToString(1);
Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
 }else {
mostCurrent._ofeiertageedit._name_vorlage = BA.ObjectToString(mostCurrent._lstnames.Get(_actid));
mostCurrent._global._viewmode = BA.NumberToString(0);
Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
 };
return "";
}
public static String  _buthelp_click() throws Exception{
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oFeiertage"));
return "";
}
/**
 * Opens the same edit screen for a new entry: an empty birthday record in birthday mode, or an
 * empty name template otherwise.
 */
public static String  _buthinzu_click() throws Exception{
if (_isgeburtstag) { 
mostCurrent._global._viewmode = BA.NumberToString(1);
mostCurrent._ofeiertageedit._birthday = new velveto.Verdienstplaner.clssqlex._strucbirthday();
Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
 }else {
mostCurrent._ofeiertageedit._name_vorlage = "";
mostCurrent._global._viewmode = BA.NumberToString(0);
Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
 };
return "";
}
/**
 * Closes the screen and tells main to redraw. Outside birthday mode it first saves the state
 * chosen in the state dropdown as the school-holiday state.
 */
public static String  _butok_click() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _meinesettings = null;
if (_isgeburtstag) { 
mostCurrent._main._do_refresh = true;
mostCurrent._activity.Finish();
 }else {
_meinesettings = mostCurrent._global._mysql._getappsettings();
_meinesettings.FerienBundesland = mostCurrent._radbundesland._gettext();
mostCurrent._global._mysql._setappsettings(_meinesettings);
mostCurrent._main._do_refresh = true;
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _butsort_click() throws Exception{
_showsortmenu();
return "";
}
/**
 * Each setting change reloads the whole settings record, changes one field and writes the record
 * back, so other fields keep their stored values.
 */
public static String  _chkhohe_changed(clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _meinesettings = null;
_meinesettings = mostCurrent._global._mysql._getcalcsettings();
_meinesettings.HoheFeiertageBerechnen = _chk._getchecked();
mostCurrent._global._mysql._setcalcsettings(_meinesettings);
return "";
}
public static String  _chkmarkant_changed(clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clssql._strushowsettings _meinesettings = null;
_meinesettings = mostCurrent._global._mysql._getshowsettings();
_meinesettings.ShowBoldHolidayLine = _chk._getchecked();
mostCurrent._global._mysql._setshowsettings(_meinesettings);
return "";
}
/**
 * Checkbox on a fixed-holiday row. Its tag holds the holiday name, and an unchecked box hides that
 * holiday. The list is repainted and main is flagged for redraw; events that fire while rows are
 * being built are ignored.
 */
public static String  _clscheck_changed(clsinterface _cls) throws Exception{
if (!_loadprocedere) { 
boolean _aktiv = _cls._getchecked();
String _name = _cls._tag;
mostCurrent._dateutils._hidefeiertag(mostCurrent.activityBA,!_aktiv,_name);
mostCurrent._main._do_refresh = true;
_showfeiertagefeste();
 };
return "";
}
/**
 * Needs _can to be initialised, so it works only inside the list builders that create the
 * temporary canvas.
 */
public static int  _getmeasurewidth(String _text,int _fontsize) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_text,TypefaceWrapper.DEFAULT,_fontsize));
}
/**
 * Handler for the globals event: gives every screen field a fresh wrapper or default. It leaves
 * _actid at -1 (no selection) and sets default German texts that _loadstrings later replaces.
 */
public static String  _globals() throws Exception{
_actname = "oFeiertage";
mostCurrent._buthinzu = new ButtonWrapper();
mostCurrent._spichooseex = new clsinterface();
mostCurrent._spiyearex = new clsinterface();
mostCurrent._bg = new ScrollViewWrapper();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._g = new Gestures();
mostCurrent._strutil = new StringUtils();
mostCurrent._pantop = new clsinterface();
mostCurrent._radfeiertage = new clsinterface();
mostCurrent._can = new CanvasWrapper();
mostCurrent._optpanel = new PanelWrapper();
mostCurrent._butdelete = new ButtonWrapper();
mostCurrent._butedit = new ButtonWrapper();
mostCurrent._radland = new clsinterface();
mostCurrent._radbundesland = new clsinterface();
_paintcolor = "";
_text_titel = "Feiertage";
_text_feste_aus = "Feste Feiertage aktiviert";
_text_eigene = "Eigene Feiertage";
_text_feste = "Feste Feiertage";
_text_bundesland = "";
mostCurrent._lstfeiertage = new List();
_mytop = 0;
mostCurrent._lstpanels = new List();
_actid = (int) (-1);
mostCurrent._lstnames = new List();
_aktland = "";
_aktbl = "";
_loadprocedere = false;
_isgeburtstag = false;
return "";
}
/**
 * Runs before _paint: makes sure shared globals exist, sets the title, initialises wrappers and
 * reads the current country and state, then loads the translated texts.
 */
public static String  _initializeme() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_actname));
_initvar();
_loadstrings();
return "";
}
public static String  _initvar() throws Exception{
mostCurrent._buthinzu.Initialize(mostCurrent.activityBA,"butHinzu");
// The scroll view is created with an inner height of 80% of the screen. The list builders later
// set the inner panel height to the final _mytop.
mostCurrent._bg.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._swipe.Initialize();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
_aktland = mostCurrent._global._mysql._getappsettings().Land;
_aktbl = mostCurrent._global._mysql._getbundesland();
mostCurrent._buthinzu.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),mostCurrent._modlayout._texture_plus).getObject()));
return "";
}
/**
 * True only when the mode dropdown exists and shows the own-holidays text, or the title text that
 * is the only choice in non-German languages. In birthday and school-holiday modes the dropdown is
 * never initialised, so it returns false.
 */
public static boolean  _ismodeeigenefeiertage() throws Exception{
boolean _is_eigene = false;
if (mostCurrent._spichooseex.IsInitialized()) { 
if ((mostCurrent._spichooseex._getvalue()).equals(_text_eigene) || (mostCurrent._spichooseex._getvalue()).equals(_text_titel)) { 
_is_eigene = true;
 };
 };
return _is_eigene;
}
public static String  _jahr_changed() throws Exception{
_refresh();
return "";
}
/**
 * Rebuilds the birthday list: one row per stored birthday with name, age on the right, and day,
 * month name and birth year below. Each record is appended to _lstnames in step with _lstpanels.
 */
public static String  _listgeburtstag() throws Exception{
BA.IterableList _mlist = null;
velveto.Verdienstplaner.clssqlex._strucbirthday _struct = null;
int _i = 0;
int _size = 0;
String _alter = "";
String _jahre = "";
String _year = "";
String _name = "";
long _date = 0L;
long _now = 0L;
PanelWrapper _mykann = null;
new List();
_mlist = mostCurrent._global._mysqlex._loadbirthdaylist();
_jahre = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JAHRE");
mostCurrent._lstnames.Initialize();
mostCurrent._lstpanels.Initialize();
mostCurrent._bg.getPanel().RemoveAllViews();
_mytop = (int) (0);
mostCurrent._can = new CanvasWrapper();
_mykann = new PanelWrapper();
_mykann.Initialize(mostCurrent.activityBA,"");
// A 2% by 2% panel is added only to give the measuring canvas a view; it is removed at the end.
mostCurrent._activity.AddView((View)(_mykann.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((View)(_mykann.getObject()));
_size = _mlist.getSize();
for (_i = 0;_i < _size;_i++) {
_struct = (velveto.Verdienstplaner.clssqlex._strucbirthday)(_mlist.Get(_i));
// The date format is global to DateTime, so the parse below reads "dd.MM.yyyy" dates.
DateTime.setDateFormat("dd.MM.yyyy");
_alter = mostCurrent._global._mysqlex._calcbirthday(_struct,DateTime.GetYear(DateTime.getNow()));
// invalid dates are skipped
try { 
_date = DateTime.DateParse(mostCurrent._global._format(mostCurrent.activityBA,_struct.Tag)+"."+mostCurrent._global._format(mostCurrent.activityBA,_struct.Monat)+"."+BA.NumberToString(DateTime.GetYear(DateTime.getNow())));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
continue;
 };
_now = DateTime.getNow();
if ((_alter).equals("") == false) { 
// birthday not reached yet this year
if (_date>_now) { 
// Example: if _alter is 34 and this year's birthday is still after now, it becomes 33 before the
// years word is appended.
_alter = BA.NumberToString(Double.parseDouble(_alter)-1.0);};
_alter = _alter+" "+_jahre;
 };
_paintcolor = _struct.Farbe;
_year = BA.NumberToString(_struct.Jahr);
// A stored birth year of 0 means no year is shown.
if ((_year).equals(BA.NumberToString(0))) { 
_year = "";
 };
// Monat is 1-based; the month names list is 0-based, hence Monat-1.
_name = mostCurrent._global._format(mostCurrent.activityBA,_struct.Tag)+"."+BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (_struct.Monat-1)))+" "+_year;
_paintpaneledit(_struct.Name,_alter,_name,false);
// Added only after painting, so skipped birthdays add neither a panel nor a name and the two lists
// stay aligned.
mostCurrent._lstnames.Add((Object)(_struct));
 };
mostCurrent._can = (CanvasWrapper) (Common.Null);
_mykann.RemoveView();
mostCurrent._bg.getPanel().setHeight(_mytop);
return "";
}
/**
 * Touch handler on the scroll view. Finger down records the start point, finger up resets it, and
 * a move further left than half the screen width closes the screen.
 */
public static String  _listgesture_click(Object _view,int _pointerid,int _action,float _x,float _y) throws Exception{
boolean _resetswipe = true;
int _sscroll = 0;
// Half of the screen width. On a 1080 px screen it is 540, so a move from x 900 to 300 (600 px
// left) finishes the activity.
_sscroll = Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// switchObjectToInt gives 0, 1 or 2 for down, up or move, and -1 for any other action, which lands
// in default and keeps the swipe state.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = true;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
_resetswipe = false;
break;
case 1:
break;
case 2:
if (!mostCurrent._swipe.Touch) { 
return "";};
// swipe to the left closes the activity
if (mostCurrent._swipe.StartX-_x>_sscroll) { 
mostCurrent._activity.Finish();
return "";
 };
// otherwise keep the swipe running
default:
_resetswipe = false;
break;
}
;
if (_resetswipe) { 
mostCurrent._swipe.Touch = false;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Replaces the default texts with translations; the mode dropdown compares its value against these
 * strings.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_FEIERTAGE");
_text_eigene = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_EIGENE_FEIERTAGE");
_text_feste = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_FESTE_FEIERTAGE");
_text_bundesland = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_BUNDESLAND");
return "";
}
/**
 * The year dropdown is only needed for fixed holidays, so it is hidden for own holidays. The list
 * is rebuilt for the new mode.
 */
public static String  _modus_changed() throws Exception{
if ((mostCurrent._spichooseex._getvalue()).equals(_text_eigene) || (mostCurrent._spichooseex._getvalue()).equals(_text_titel)) { 
mostCurrent._spiyearex._setvisible(false);
 }else {
mostCurrent._spiyearex._setvisible(true);
 };
_refresh();
return "";
}
/**
 * Builds the top bar for view mode "0" (holidays), "1" (school holidays) or "2" (birthdays, with a
 * sort button and birthday mode on). It then places the main panel below the bar and fills the
 * content for that mode.
 */
public static String  _paint() throws Exception{
PanelWrapper _panmain = null;
int _toppaneltop = 0;
switch (BA.switchObjectToInt(mostCurrent._global._viewmode,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2))) {
case 0:
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertage","");
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,true,true,false,true);
break;
case 1:
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_FERIEN");
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertage","");
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,false,false,true,false);
break;
case 2:
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_GEBURTSTAG");
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertage","");
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,true,false,true,false);
mostCurrent._pantop._toppaneladdsort();
_isgeburtstag = true;
break;
default:
break;
}
;
_panmain = new PanelWrapper();
_panmain.Initialize(mostCurrent.activityBA,"");
try { 
_toppaneltop = mostCurrent._pantop._getheight();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Fallback when the top bar height cannot be read: 7% of screen height upright, 10% in landscape,
// times the tablet ratio. For example, 2000 px upright with ratio 1.0 gives 140.
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)) { 
_toppaneltop = (int) (Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
 }else {
_toppaneltop = (int) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
 };
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._activity.AddView((View)(_panmain.getObject()),(int) (0),_toppaneltop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_panmain.setColor(mostCurrent._modlayout._standardtransparentbg);};
if (_isgeburtstag) { 
_paintgeburtstag();
 }else {
if (mostCurrent._global._viewmode.equals(BA.NumberToString(0))) { 
_paintfeiertage();
 }else {
// School-holiday mode stacks its views on the activity root starting below the top bar and hides
// the main panel.
_mytop = (int) (mostCurrent._pantop._gettop()+mostCurrent._pantop._getheight());
_panmain.setVisible(false);
_paintferien();
_paintferienaufstellung();
 };
 };
return "";
}
/**
 * Builds the mode and year dropdowns, the scroll view under them with the swipe listener and the
 * background, then fills the list once.
 */
public static String  _paintfeiertage() throws Exception{
String _choices = "";
String _old = "";
int _jahr = 0;
List _ml = null;
List _modes = null;
_choices = _text_eigene+"|"+_text_feste;
_old = _text_eigene;
mostCurrent._spichooseex._initialize(mostCurrent.activityBA,"oFeiertage","Modus");
mostCurrent._spiyearex._initialize(mostCurrent.activityBA,"oFeiertage","Jahr");
_add(mostCurrent._spichooseex._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._pantop._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_add(mostCurrent._spiyearex._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (72),mostCurrent.activityBA),(int) (mostCurrent._pantop._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
// Years offered run from last year to six years ahead, eight entries. If the current year is 2025,
// the list is 2024..2031 with 2025 selected.
_jahr = (int) (mostCurrent._global._date.Year-1);
new List();
_ml = Common.ArrayToList(Regex.Split("\\|",BA.NumberToString(_jahr)+"|"+BA.NumberToString((_jahr+1))+"|"+BA.NumberToString((_jahr+2))+"|"+BA.NumberToString((_jahr+3))+"|"+BA.NumberToString((_jahr+4))+"|"+BA.NumberToString((_jahr+5))+"|"+BA.NumberToString((_jahr+6))+"|"+BA.NumberToString((_jahr+7))));
mostCurrent._spiyearex._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)),_ml,BA.NumberToString((_jahr+1)),"");
mostCurrent._spiyearex._setvisible(false);
// Only German offers both modes; other languages get a single own-holidays choice labelled with
// the title.
if (!mostCurrent._global._clsmylang._lang_de) { 
_choices = _text_titel;
_old = _text_titel;
 };
new List();
_modes = Common.ArrayToList(Regex.Split("\\|",_choices));
mostCurrent._spichooseex._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)),_modes,_old,"");
mostCurrent._spichooseex._showolddropdown = true;
// The scroll view fills the space from below the dropdown row to the bottom of the screen.
_add(mostCurrent._bg.getObject(),(int) (0),(int) (mostCurrent._pantop._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._spiyearex._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._spiyearex._gettop()-mostCurrent._spiyearex._getheight()));
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(View)(mostCurrent._bg.getObject()),"listgesture_Click");
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
_refresh();
return "";
}
/**
 * School-holiday mode: a header and a dropdown of states. If no school-holiday state is stored yet
 * ("0" or empty), the general state is copied in and saved.
 */
public static String  _paintferien() throws Exception{
clsinterface _cls = null;
List _mlist = null;
velveto.Verdienstplaner.clssql._struappsettings _meinesettings = null;
String _aktlandbl = "";
LabelWrapper _lbtestversion = null;
_cls = new clsinterface();
_cls._initialize(mostCurrent.activityBA,"","");
new List();
_mlist = mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA);
_meinesettings = mostCurrent._global._mysql._getappsettings();
_aktlandbl = _meinesettings.FerienBundesland;
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
if ((_aktlandbl).equals("0") || (_aktlandbl).equals("")) { 
_meinesettings.FerienBundesland = mostCurrent._global._mysql._getbundesland();
_aktlandbl = _meinesettings.FerienBundesland;
mostCurrent._global._mysql._setappsettings(_meinesettings);
 };
_add(_cls._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_cls._setvalue(_text_bundesland);
_mytop = (int) (_cls._gettop()+_cls._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._radbundesland._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._radbundesland._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (60),mostCurrent.activityBA),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent((float) (6),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
mostCurrent._radbundesland._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)),_mlist,_aktlandbl,"");
_mytop = (int) (mostCurrent._radbundesland._gettop()+mostCurrent._radbundesland._getheight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// The header box is grown so it encloses the dropdown plus 1% of screen height.
_cls._setheight((int) (mostCurrent._radbundesland._gettop()+mostCurrent._radbundesland._getheight()-_cls._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
if (mostCurrent._global._testversion_over) { 
_lbtestversion = new LabelWrapper();
_lbtestversion.Initialize(mostCurrent.activityBA,"");
_add(_lbtestversion.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbtestversion.setText(BA.ObjectToCharSequence(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Testversion","TEXT_FERIEN_ABGELAUFEN")));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbtestversion,"q8");
_lbtestversion.setTextColor(Colors.RGB((int) (255),(int) (69),(int) (0)));
_lbtestversion.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lbtestversion.getObject()),BA.ObjectToCharSequence(_lbtestversion.getText())));
// The test-version notice is sized to its wrapped text and pinned to the bottom of the screen.
_lbtestversion.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_lbtestversion.getHeight()));
 };
return "";
}
/**
 * Adds a 2 dip grey divider and a checkbox, right-aligned at 95% of width, that stores whether
 * holidays are drawn bold in the month view; a label line is linked to the checkbox.
 */
public static String  _paintferienaufstellung() throws Exception{
PanelWrapper _panel = null;
clsinterface _cls = null;
clsinterface _chkmarkant = null;
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_cls = new clsinterface();
_add(_panel.getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent(2));
_panel.setColor(Colors.Gray);
_mytop = (int) (_panel.getTop()+_panel.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_chkmarkant = new clsinterface();
_chkmarkant._initialize(mostCurrent.activityBA,getObject(),"chkMarkant");
_add(_chkmarkant._createcheckbox().getObject(),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_chkmarkant._setleft((int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chkmarkant._getwidth()));
_chkmarkant._setchecked(mostCurrent._global._mysql._getshowsettings().ShowBoldHolidayLine);
_cls._initialize(mostCurrent.activityBA,"","");
_add(_cls._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_cls._setlabelobject(_chkmarkant);
_cls._settext("In Monatsansicht deutlich hervorheben");
return "";
}
/**
 * Birthday mode: the scroll view fills everything below the top bar and 2% gap, then the list is
 * built.
 */
public static String  _paintgeburtstag() throws Exception{
_add(mostCurrent._bg.getObject(),(int) (0),(int) (mostCurrent._pantop._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
_listgeburtstag();
return "";
}
/**
 * Paints one selectable row at _mytop. The name is top left, _n2 at the top right and _n3 on the
 * second line. The row gets black and dark grey 1 dip lines, an optional colour stripe, and a tag
 * equal to its index in _lstpanels.
 */
public static String  _paintpaneledit(String _n1,String _n2,String _n3,boolean _enabled) throws Exception{
LabelWrapper _lb1 = null;
LabelWrapper _lb2 = null;
LabelWrapper _lb3 = null;
PanelWrapper _pan1 = null;
clsinterface _ch = null;
GradientDrawable _grad = null;
int[] _gradientcolors = null;
int _fontsizez1 = 0;
int _fontsize5 = 0;
int _panheight = 0;
int _lbwidth1 = 0;
int _lbwidth2 = 0;
int _lbleft = 0;
PanelWrapper _pleer = null;
_lb1 = new LabelWrapper();
_lb1.Initialize(mostCurrent.activityBA,"");
_lb2 = new LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"");
_lb3 = new LabelWrapper();
_lb3.Initialize(mostCurrent.activityBA,"");
_pan1 = new PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"panSub");
_ch = new clsinterface();
_ch._initialize(mostCurrent.activityBA,_actname,"chkItem");
Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_grad = new GradientDrawable();
_gradientcolors = new int[]{Colors.ARGB((int) (170),(int) (225),(int) (225),(int) (225)),Colors.ARGB((int) (80),(int) (225),(int) (225),(int) (225))};
_fontsizez1 = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetitlevariantmenu);
_fontsize5 = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizesubvariantmenu);
_panheight = (int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
// Label widths come from measuring the text plus 1% of screen width, which is why _can must be
// live here.
_lbwidth1 = (int) (_getmeasurewidth(_n1,_fontsizez1)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_lbwidth2 = (int) (_getmeasurewidth(_n2,_fontsize5)+Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradientcolors);
_grad.setCornerRadius((float) (0));
mostCurrent._bg.getPanel().AddView((View)(_pan1.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panheight);
_pan1.setBackground((android.graphics.drawable.Drawable)(_grad.getObject()));
_ch._tag = _n1;
_ch._setchecked(_enabled);
// Text starts right of the checkbox position plus 2% of screen width.
_lbleft = (int) (_ch._getwidth()+_ch._getleft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_pan1.AddView((View)(_lb1.getObject()),_lbleft,Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_lbwidth1,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb1.setText(BA.ObjectToCharSequence(_n1));
_lb1.setTextSize((float) (_fontsizez1));
_lb1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lb1.getObject()),BA.ObjectToCharSequence(_lb1.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lb1,"0701");
_pan1.AddView((View)(_lb2.getObject()),_lbleft,(int) (_lb1.getTop()+_lb1.getHeight()),(int) (_pan1.getWidth()-_lbleft*2),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb2.setText(BA.ObjectToCharSequence(_n3));
_lb2.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q5")));
_lb2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lb2.getObject()),BA.ObjectToCharSequence(_lb2.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lb2,"0701");
_pan1.AddView((View)(_lb3.getObject()),(int) (_pan1.getWidth()-_lbwidth2-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lb1.getTop(),_lbwidth2,Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb3.setText(BA.ObjectToCharSequence(_n2));
_lb3.setTextSize((float) (_fontsize5));
_lb3.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lb3.getObject()),BA.ObjectToCharSequence(_lb3.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lb3,"0701");
// The row height follows the measured text, ending 1% of screen height below the second line.
_pan1.setHeight((int) (_lb2.getHeight()+_lb2.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The cursor moves by the row height before the 1 dip extension below, plus 1% of screen height.
_mytop = (int) (_mytop+_pan1.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_ch._settop((int) (_pan1.getHeight()/(double)2-_ch._getheight()/(double)2));
_pleer = new PanelWrapper();
_pleer.Initialize(mostCurrent.activityBA,"");
_pleer.setColor(Colors.Black);
mostCurrent._bg.getPanel().AddView((View)(_pleer.getObject()),(int) (0),(int) (_pan1.getTop()-Common.DipToCurrent(1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent(1));
_pan1.setHeight((int) (_pan1.getHeight()+Common.DipToCurrent(1)));
// Initialize on the same wrapper creates a new panel, so each line and the stripe are separate
// views.
_pleer.Initialize(mostCurrent.activityBA,"");
_pleer.setColor(Colors.DarkGray);
mostCurrent._bg.getPanel().AddView((View)(_pleer.getObject()),(int) (0),(int) (_pan1.getTop()+_pan1.getHeight()-Common.DipToCurrent(1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent(1));
if ((_paintcolor).equals("") == false) { 
_pleer.Initialize(mostCurrent.activityBA,"");
// The colour string is parsed as a number and used as an ARGB int.
_pleer.setColor((int) (Double.parseDouble(_paintcolor)));
_pan1.AddView((View)(_pleer.getObject()),(int) (_pan1.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_pan1.getHeight());
_paintcolor = "";
 };
// The tag is the current list size, the index this panel is about to get. _pansub_click reads it
// back as _actid.
_pan1.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_pan1.getObject()));
return "";
}
/**
 * Paints one fixed-holiday row with name, date and a clsCheck checkbox at 85% of width whose tag
 * is the name. These rows are not added to _lstpanels, so they are never chosen for the overlay.
 */
public static String  _paintpanelfestefeiertage(String _name,String _datum,boolean _enabled) throws Exception{
LabelWrapper _lb1 = null;
LabelWrapper _lb2 = null;
PanelWrapper _panel = null;
clsinterface _ch = null;
int _chwidth = 0;
int _chheight = 0;
int _divpixel = 0;
GradientDrawable _grad = null;
int[] _gradientcolors = null;
int _fontsizez1 = 0;
int _panheight = 0;
PanelWrapper _pleer = null;
_ch = new clsinterface();
_chwidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
_chheight = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_lb1 = new LabelWrapper();
_lb1.Initialize(mostCurrent.activityBA,"");
_lb2 = new LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"");
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"panSub");
_divpixel = Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_grad = new GradientDrawable();
_gradientcolors = new int[]{Colors.ARGB((int) (170),(int) (225),(int) (225),(int) (225)),Colors.ARGB((int) (80),(int) (225),(int) (225),(int) (225))};
_fontsizez1 = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetitlevariantmenu);
_panheight = (int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_ch._initialize(mostCurrent.activityBA,_actname,"clsCheck");
_ch._tag = _name;
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradientcolors);
_grad.setCornerRadius((float) (0));
mostCurrent._bg.getPanel().AddView((View)(_panel.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panheight);
_panel.setBackground((android.graphics.drawable.Drawable)(_grad.getObject()));
_panel.AddView((View)(_lb1.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb1.setText(BA.ObjectToCharSequence(_name));
_lb1.setTextSize((float) (_fontsizez1));
_lb1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lb1.getObject()),BA.ObjectToCharSequence(_lb1.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lb1,"0701");
_panel.AddView((View)(_lb2.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lb1.getTop()+_lb1.getHeight()),(int) (_panel.getWidth()-_divpixel*2),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb2.setText(BA.ObjectToCharSequence(_datum));
_lb2.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_lb2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((TextView)(_lb2.getObject()),BA.ObjectToCharSequence(_lb2.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lb2,"0701");
_panel.AddView((View)(_ch._createcheckbox().getObject()),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_chwidth,_chheight);
_ch._setchecked(_enabled);
_panel.setHeight((int) (_lb2.getHeight()+_lb2.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The checkbox is centred vertically after the row height is known.
_ch._settop((int) (_panel.getHeight()/(double)2-_chheight/(double)2));
_mytop = (int) (_mytop+_panel.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_pleer = new PanelWrapper();
_pleer.Initialize(mostCurrent.activityBA,"");
_pleer.setColor(Colors.Black);
mostCurrent._bg.getPanel().AddView((View)(_pleer.getObject()),(int) (0),(int) (_panel.getTop()-Common.DipToCurrent(1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent(1));
_panel.setHeight((int) (_panel.getHeight()+Common.DipToCurrent(1)));
_pleer.Initialize(mostCurrent.activityBA,"");
_pleer.setColor(Colors.DarkGray);
mostCurrent._bg.getPanel().AddView((View)(_pleer.getObject()),(int) (0),(int) (_panel.getTop()+_panel.getHeight()-Common.DipToCurrent(1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent(1));
if ((_paintcolor).equals("") == false) { 
_pleer.Initialize(mostCurrent.activityBA,"");
_pleer.setColor((int) (Double.parseDouble(_paintcolor)));
_panel.AddView((View)(_pleer.getObject()),(int) (_panel.getWidth()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_panel.getHeight());
_paintcolor = "";
 };
return "";
}
/**
 * Tapping the overlay in own-holidays mode clears the selection; _buildoptionpanel then removes
 * the overlay and returns.
 */
public static String  _panselected_click() throws Exception{
if (_ismodeeigenefeiertage()) { 
_actid = (int) (-1);
_buildoptionpanel();
 };
return "";
}
/**
 * A row tap in own-holidays or birthday mode stores the row's tag as the selection and shows the
 * overlay; in fixed mode taps do nothing.
 */
public static String  _pansub_click() throws Exception{
PanelWrapper _pan = null;
if (_ismodeeigenefeiertage() || _isgeburtstag) { 
_pan = new PanelWrapper();
_pan.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_actid = (int)(BA.ObjectToNumber(_pan.getTag()));
_buildoptionpanel();
 };
return "";
}
public static String  _process_globals() throws Exception{
_do_refresh = false;
return "";
}
/**
 * Saves the chosen state, remembers it and rebuilds the fixed list for it; main is flagged for
 * redraw.
 */
public static String  _radbundesland_changed() throws Exception{
mostCurrent._global._mysql._setbundesland(mostCurrent._radbundesland._gettext());
_aktbl = mostCurrent._radbundesland._gettext();
mostCurrent._main._do_refresh = true;
_refresh();
return "";
}
/**
 * Saves whether fixed holidays are active. The refresh then shows or drops the country, state and
 * holiday rows.
 */
public static String  _radfeiertage_changed(clsinterface _cls) throws Exception{
mostCurrent._global._mysql._setfestefeiertageaktiv(_cls._getchecked());
mostCurrent._main._do_refresh = true;
_refresh();
return "";
}
/**
 * Saves the country and sets the state to the " " marker, so the next paint selects the first
 * state of that country's list.
 */
public static String  _radland_changed() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _meinesettings = null;
_meinesettings = mostCurrent._global._mysql._getappsettings();
_meinesettings.Land = mostCurrent._radland._gettext();
mostCurrent._global._mysql._setappsettings(_meinesettings);
mostCurrent._main._do_refresh = true;
_aktland = _meinesettings.Land;
_aktbl = " ";
_refresh();
return "";
}
/**
 * Clears the redraw flag and rebuilds the list for the current mode. Own holidays are read from
 * storage; fixed holidays are computed for the stored state and the year shown in the year
 * dropdown.
 */
public static String  _refresh() throws Exception{
_do_refresh = false;
if (_isgeburtstag) { 
_listgeburtstag();
 }else {
if (_ismodeeigenefeiertage()) { 
mostCurrent._lstfeiertage = mostCurrent._global._mysql._getlistefeiertage();
_showfeiertageeigeneex();
 }else {
mostCurrent._dateutils._preparefeiertage(mostCurrent.activityBA);
mostCurrent._lstfeiertage = mostCurrent._dateutils._getfeiertage(mostCurrent.activityBA,mostCurrent._global._mysql._getbundesland(),mostCurrent._spiyearex._getvalue());
_showfeiertagefeste();
 };
 };
return "";
}
/**
 * Rebuilds the own-holidays list from _lstfeiertage: day and month name, a yearly marker or year,
 * time range, and either the time range alone or the surcharge as currency or percent.
 */
public static String  _showfeiertageeigeneex() throws Exception{
String _bez = "";
String _datum = "";
String _tag = "";
String _monat = "";
String _jahr = "";
String _name = "";
String _betrag = "";
String _uhrzeiten = "";
int _mmonat = 0;
int _i = 0;
int _size = 0;
BA.IterableList _list = null;
PanelWrapper _mykann = null;
velveto.Verdienstplaner.clssql._strufeiertage _struct = null;
_bez = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_JEDES_JAHR");
mostCurrent._bg.getPanel().RemoveAllViews();
// This list starts 2% of screen height down, while the birthday list starts at 0.
_mytop = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lstpanels.Initialize();
mostCurrent._lstnames.Initialize();
mostCurrent._can = new CanvasWrapper();
_mykann = new PanelWrapper();
_mykann.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_mykann.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((View)(_mykann.getObject()));
_list = mostCurrent._lstfeiertage;
_size = _list.getSize();
for (_i = 0;_i < _size;_i++) {
_struct = (velveto.Verdienstplaner.clssql._strufeiertage)(_list.Get(_i));
_datum = _struct.Datum;
_tag = _datum.substring(0,2);
// the rest of the date after "dd." is the month
_mmonat = (int) (Double.parseDouble(_datum.replace(_tag+".","")));
_monat = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (_mmonat-1)));
_jahr = _struct.Jahr;
// A year of "-1" marks a holiday that repeats every year and shows the translated every-year text
// instead.
if ((_jahr).equals("-1")) { 
_jahr = "("+_bez+")";};
_name = _tag+"."+_monat+" "+_jahr;
_betrag = _struct.Zuschlag;
_uhrzeiten = "("+_struct.AbUhrzeit.replace(" ","")+"-"+_struct.BisUhrzeit.replace(" ","")+")";
// A 00:00 to 00:00 range is shown as a blank.
if ((_uhrzeiten).equals("(00:00-00:00)")) { 
_uhrzeiten = " ";};
// In shift-alarm-only mode the right label shows the time range and no surcharge.
if (mostCurrent._global._shiftalarm_only) { 
_paintpaneledit(_struct.Name,_uhrzeiten,_name,false);
 }else {
// A leading euro sign means a fixed amount shown with the app's currency text; anything else is a
// percentage.
if (_betrag.startsWith("\u20ac")) { 
_betrag = _betrag.replace("\u20ac","")+" "+mostCurrent._global._währung;
 }else {
_betrag = _betrag+" %";
 };
_paintpaneledit(_struct.Name,_betrag,_name+" "+_uhrzeiten,false);
 };
// Only the name is kept, which _butdelete_click and _butedit_click use to find the stored entry.
mostCurrent._lstnames.Add((Object)(_struct.Name));
 };
mostCurrent._can = (CanvasWrapper) (Common.Null);
_mykann.RemoveView();
mostCurrent._bg.getPanel().setHeight(_mytop);
return "";
}
/**
 * Rebuilds the fixed-holiday list. The "fixed holidays active" checkbox comes first, and if it is
 * off the list ends there. Then come optional country and state dropdowns, an optional Brandenburg
 * option, and one checkable row per holiday.
 */
public static String  _showfeiertagefeste() throws Exception{
LabelWrapper _lbtest = null;
int _stepy = 0;
List _ml = null;
List _mlbl = null;
int _x = 0;
int _i = 0;
int _size = 0;
int _nexttop = 0;
clsinterface _clstemp = null;
velveto.Verdienstplaner.clssql._strushowsettings _meinesettings = null;
List _mlist = null;
BA.IterableList _list = null;
Object _entry = null;
String[] _parts = null;
boolean _inxlist = false;
_stepy = Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._bg.getPanel().RemoveAllViews();
_lbtest = new LabelWrapper();
_lbtest.Initialize(mostCurrent.activityBA,"");
_lbtest.setText(BA.ObjectToCharSequence("Test"));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbtest,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbtest,"0003");
mostCurrent._activity.AddView((View)(_lbtest.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_lbtest.RemoveView();
_lbtest.setObject((TextView)(Common.Null));
mostCurrent._radfeiertage._initialize(mostCurrent.activityBA,_actname,"radfeiertage");
mostCurrent._bg.getPanel().AddView((View)(mostCurrent._radfeiertage._createcheckbox().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_stepy,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radfeiertage._settext(_text_feste_aus);
mostCurrent._radfeiertage._setchecked(mostCurrent._global._mysql._getfestefeiertageaktiv());
// Start of the next block: checkbox top (2%) + 2% + checkbox height (6%) + 1%, about 11% of screen
// height.
_x = (int) (mostCurrent._radfeiertage._gettop()+_stepy+mostCurrent._radfeiertage._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (!mostCurrent._radfeiertage._getchecked()) { 
mostCurrent._bg.getPanel().setHeight(_x);
return "";
 };
// two dropdowns: country and state
if (mostCurrent._main._is_shiftplaner_only) { 
new List();
_ml = Common.ArrayToList(Regex.Split("\\|","Deutschland|\u00d6sterreich|Schweiz"));
mostCurrent._radland._initialize(mostCurrent.activityBA,_actname,"radLand");
mostCurrent._bg.getPanel().AddView((View)(mostCurrent._radland._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_x,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radland._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._bg.getObject())),_ml,_aktland,"");
new List();
_mlbl = mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA);
// The " " marker left by _radland_changed picks the first state of the list.
if (_aktbl.equals(" ")) { 
_aktbl = BA.ObjectToString(_mlbl.Get((int) (0)));};
mostCurrent._radbundesland._initialize(mostCurrent.activityBA,_actname,"radBundesland");
mostCurrent._bg.getPanel().AddView((View)(mostCurrent._radbundesland._createdropdownmenu().getObject()),(int) (mostCurrent._radland._getleft()+mostCurrent._radland._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_x,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radbundesland._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._bg.getObject())),_mlbl,_aktbl,"");
_x = (int) (mostCurrent._radland._gettop()+mostCurrent._radland._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
if (_aktland.equals("")) { 
mostCurrent._bg.getPanel().setHeight(_x);return "";};
 };
// The option to count Easter Sunday and Whit Sunday appears only in this build and only when the
// app language is German.
if (mostCurrent._main._isvpversion) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_clstemp = new clsinterface();
_clstemp._initialize(mostCurrent.activityBA,_actname,"chkHohe");
mostCurrent._bg.getPanel().AddView((View)(_clstemp._createcheckbox().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_x-Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_clstemp._settext("Ostersonntag und Pfingstsonntag als Feiertage berechnen (Nur Brandenburg)");
_clstemp._setchecked(mostCurrent._global._mysql._getcalcsettings().HoheFeiertageBerechnen);
_x = (int) (_clstemp._gettop()+_clstemp._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
 };
_mytop = _x;
_meinesettings = mostCurrent._global._mysql._getshowsettings();
new List();
_mlist = _meinesettings.lstActivFeiertage;
// Painting calls setchecked on each row checkbox; this flag makes _clscheck_changed ignore those
// calls.
_loadprocedere = true;
_list = mostCurrent._lstfeiertage;
_size = _list.getSize();
for (_i = 0;_i < _size;_i++) {
_entry = _list.Get(_i);
new PanelWrapper().Initialize(mostCurrent.activityBA,"");
_clstemp = new clsinterface();
_clstemp._initialize(mostCurrent.activityBA,"","");
// entries have the form "date: name"
_parts = Regex.Split(": ",BA.ObjectToString(_entry));
// A row starts checked when its name is absent from the stored lstActivFeiertage list.
_inxlist = _mlist.IndexOf(_parts[1])==-1;
_paintpanelfestefeiertage(_parts[1],_parts[0],_inxlist);
_nexttop = (int) (_clstemp._gettop()+_clstemp._getheight()+mostCurrent._modlayout._convertdefaultvaluex(mostCurrent.activityBA,Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
_loadprocedere = false;
// The scroll area height becomes the cursor position after the last row, so the whole list can be
// scrolled.
mostCurrent._bg.getPanel().setHeight(_mytop);
return "";
}
public static String  _showsortmenu() throws Exception{
return "";
}
}
