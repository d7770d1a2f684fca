/*
 * Hosts the Android activity that edits one shift's name, color and work-time rows, plus a few
 * per-shift flags, and writes them to the app's database when the user confirms. The lifecycle
 * callbacks at the top create a BA for the whole process and wait for the first layout pass. They
 * then raise the globals, activity_create and activity_resume events, which reach the static
 * underscore methods below. _activity_create runs _initializeme, _preparenew and _paint once.
 * After that, most checkbox, time-field, add/delete and color events change static state (mainly
 * mostCurrent._lstzeiten and a few flags) and call _paintuinew, which throws away and rebuilds the
 * whole scroll content. _butok_click checks the name, carries a rename through settings, alarms
 * and calendar sync, then calls _saveall, which stores the shift and closes the activity.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class oschichtedit extends Activity implements B4AActivity{
	/**
	 * mostCurrent points at the instance whose layout is live. onCreate and onResume set it and
	 * onPause sets it to null. Every static underscore method below reaches its views and BA
	 * objects through it, so those methods only work while some instance is current.
	 */
	public static oschichtedit mostCurrent;
	/**
	 * afterFirstLayout is false from onCreate until WaitForLayout sees a non-zero layout width. It
	 * is static, so a new onCreate resets the wait for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * isFirst stays true until the first activity_create of the process has been raised, and that
	 * event receives it as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * processBA is created only once per process, in onCreate, and is kept across instances.
	 * activityBA is built again for each instance in afterFirstLayout and is tied to that
	 * instance's layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so that the next onCreate can finish it
     * and only one copy stays open. Because the reference is weak, it does not keep the old
     * activity in memory.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA from the application context and
        // loads this class's event subs. Later creations instead finish a leftover paused
        // instance, if one is still reachable.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oschichtedit");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oschichtedit).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature has to be called before setContentView, which is why the no-title request
        // comes before the layout is set.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// The shared activityBA reference is cleared until afterFirstLayout builds the new one, so
		// nothing reaches a BA bound to an old layout in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the content layout has a width. It then fixes the measured
	 * width and height in the layout params and calls afterFirstLayout exactly once. If
	 * mostCurrent is null, the activity paused in the meantime and the polling just stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false) {
				if (mostCurrent == null)
					return;
                if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				// Copying the measured size into the layout params keeps the layout at the size
				// seen in the first pass, so later size lookups get the same dimensions.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	/**
	 * Runs once per instance after the first layout. It builds activityBA and the activity
	 * wrapper, raises the process and activity globals, then activity_create and activity_resume,
	 * in that order. The early return skips all of this for an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oschichtedit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter used for view ids, so each new instance numbers its views from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // SHELL (first time only) and CREATE are raised, and the wrapper re-initialised, only in
        // shell mode. The normal path goes straight to the globals.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oschichtedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The main module's process globals run first, then this activity's _globals, because
        // activity_create reads state from both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oschichtedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared right after the first activity_create. The mostCurrent check that
		// follows skips the resume step if the event left this instance no longer current, for
		// example because onPause already ran and set mostCurrent to null.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oschichtedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt from menuItems, which activity_create may have filled. A failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items in the order they are added. The list is created on the first add and
	 * stays null otherwise, which onCreateOptionsMenu treats as having no menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The action bar home button is enabled only when an activity_actionbarhomeclick sub exists,
	 * and a hook that returns true takes over menu creation. Each collected item gets its title,
	 * its icon if any, action-bar placement when addToBar is set (1 is SHOW_AS_ACTION_IF_ROOM),
	 * and a listener that raises its lower-cased event name plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home id is handled here and raised as activity_actionbarhomeclick. All other ids go
        // to the platform; their clicks were already routed through B4AMenuItemsClickListener.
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
        // The prepare hook runs only for its side effects. The method always returns true, so the
        // menu is always shown.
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
     * Focus changes are forwarded only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name with _click appended, passes the item's title as the sender,
	 * and always reports the click as handled.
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
     * Returns the class itself. _paint hands it to the image chooser as the target for its ic
     * events.
     */
    public static Class<?> getObject() {
		return oschichtedit.class;
	}
    /**
     * Cached results of subExists. null means the sub has not been looked up yet; the lookup
     * happens on the first key event and is kept for the rest of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true wins; otherwise activity_keypress decides, if it exists. On API 18
	 * and later, Back is handled in a posted HandleKeyDelayed and reported as consumed at once.
	 * Other keys run the sub directly and go to the platform only when it returns false.
	 */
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
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Maps the result of activity_keypress. null or true means the key is consumed. false on Back
	 * finishes the activity. false on any other key returns false, so onKeyDown passes the key on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Worked example: Back is pressed, _activity_keypress clears _schichtname and returns
			// false, res is false and keyCode is KEYCODE_BACK, so finish() runs and true is
			// returned.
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
     * Same pattern as onKeyDown, but for activity_keyup and without the Back case: null or true
     * from the sub consumes the key.
     */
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
		// setIntent makes the new intent the one that later getIntent calls return, and this
		// happens before the hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * A null _activity means afterFirstLayout has not run yet, so there is no activity event to
     * raise. Otherwise the method closes open message boxes, raises activity_pause with whether
     * the activity is finishing, marks the process as paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oschichtedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept in previousOne; a finishing one goes away
        // by itself.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared on destroy, whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent has to be set again here because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume so that activity_resume runs after the resume has completed. It does
     * nothing if the instance held through the weak reference is no longer mostCurrent, for
     * example when another instance took over or the activity paused again.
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
            BA.LogInfo("** Activity (oschichtedit) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first. The hook then receives only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals below and resets all per-instance state before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is reported as its own activity_permissionresult event, with its name and
     * whether its grant result is 0 (PERMISSION_GRANTED). The two arrays are read in parallel, so
     * they must have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the package's main class through reflection.
     * Any failure, including a missing class or method, is rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name of the shift to edit, read by _preparenew; an empty string means a new shift. It is cleared
 * on cancel, on Back and after OK, so a later opening starts empty unless the name is set again.
 */
public static String _schichtname = "";
/**
 * When this is true and _schichtname is not empty, _preparenew loads that shift as a template for
 * a new shift with an empty name.
 */
public static boolean _copy = false;
/**
 * Module name used as the event target of the clsinterface fields created in this file, and as the
 * translation section for some texts.
 */
public static String _actname = "";
/**
 * True from _globals until the end of the first _paint. While it is true, _paintuinew leaves out
 * the overwrite checkbox.
 */
public static boolean _init = false;
/**
 * Keeps the overwrite checkbox state, because _paintuinew creates that checkbox again on every
 * repaint and sets it from this value.
 */
public static boolean _booloverwriteshifts = false;
/**
 * Shift color as an ARGB int. 0 counts as unset: _paintuinew then picks a random color, and
 * _saveall falls back to green.
 */
public static int _tmpcolorschicht = 0;
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_arbeitsbegin = "";
public static String _text_farbe_wählen = "";
public static String _text_schichtende = "";
public static String _text_pause = "";
public static String _text_leerschicht = "";
public static String _text_existiert_schon = "";
public static String _text_fehler = "";
public static String _text_fehler_dollar = "";
public static String _text_zeiten = "";
public static String _text_pause_start = "";
public static String _text_pause_ende = "";
public static String _text_schichtzeiten = "";
public static String _text_schichtname_eingeben = "";
public static String _text_keinepause = "";
public static String _text_hide = "";
public static String _text_name_geändert = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_fehler_schicht_änderung = "";
public static String _text_schichtname_unzulässig = "";
public static String _text_wait_rename_shift = "";
public static String _text_urlaub = "";
/**
 * Layout sizes in pixels. They stay zero until _initvar computes them from the screen size and the
 * TabletRatio setting.
 */
public static int _heighttext = 0;
public static int _heightbuttons = 0;
public static int _heightpause = 0;
public static int _widthpause = 0;
/**
 * Width of each time field. _createzeitenitem overwrites this 45% default for every row, depending
 * on the pause mode.
 */
public static int _buttonwidth = 0;
public static boolean _show_header_sub_field = false;
/**
 * The two gradient colors of the thin underline below each row heading.
 */
public static int[] _colstextfield = null;
/**
 * _ydelta is the gap after a single element and _delta the gap after a block; both are set in
 * _initvar.
 */
public static int _ydelta = 0;
public static int _delta = 0;
/**
 * Set once a color has been picked, which makes _paintuinew show the checkbox that offers to
 * recolor planned entries.
 */
public static boolean _showchangecolor = false;
public static int _abstandelements = 0;
/**
 * True when the edit creates a shift (no name given, or copy mode). It decides between create and
 * edit in _saveall and turns off the rename logic in _butok_click.
 */
public static boolean _newentry = false;
/**
 * Set when the stored name is shown in the converted form from _convertshiftname. The rename
 * prompt is then skipped and the rename always goes ahead.
 */
public static boolean _dont_ask_for_rename = false;
/**
 * _isleerschicht marks a shift without times and _tmpiskeinepause a shift without breaks. Both are
 * derived from the loaded rows and then changed by their checkboxes.
 */
public static boolean _isleerschicht = false;
public static boolean _tmpiskeinepause = false;
/**
 * _newschichtname follows the text field, while _tmpschichtname is the name the shift was loaded
 * with. For an existing shift, a difference between the two is what _butok_click treats as a
 * rename.
 */
public static String _newschichtname = "";
public static String _tmpschichtname = "";
/**
 * Running y position in the scroll panel. Each element is placed at it and then moves it below
 * itself.
 */
public static int _mytop = 0;
/**
 * Turns on the add/delete button next to each time row.
 */
public static boolean _showaddbuttons = false;
public static boolean _pausemodefull = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public velveto.Verdienstplaner.clsinterface _txtname = null;
public velveto.Verdienstplaner.clsinterface _butanfang = null;
public velveto.Verdienstplaner.clsinterface _butende = null;
public velveto.Verdienstplaner.clsinterface _butpause = null;
public velveto.Verdienstplaner.clsinterface _chkleer = null;
public velveto.Verdienstplaner.clsinterface _chkshowsetting = null;
public velveto.Verdienstplaner.clsinterface _pantop = null;
public velveto.Verdienstplaner.clsinterface _chkoverwrite = null;
public velveto.Verdienstplaner.clsinterface _chknosync = null;
public velveto.Verdienstplaner.clsinterface _chkchangecolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scolor = null;
public velveto.Verdienstplaner.clsinterface _chkkeinepause = null;
public velveto.Verdienstplaner.clsinterface _chkhide = null;
public b4a.example.imagechooser _ic = null;
public velveto.Verdienstplaner.clsinterface _chkurlaub = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbeginn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpause = null;
/**
 * Working copy of the shift's time rows. All edits go into its lstZeiten, and only _saveall stores
 * it.
 */
public velveto.Verdienstplaner.clsschicht._struschichtzeiten _lstzeiten = null;
/**
 * These lists are rebuilt on each repaint. _lstbeginn, _lstende and _lstpause hold the start, end
 * and break fields in row order, so index i matches row i of lstZeiten in _timechanged_changed.
 * The size of _lstactbuttons numbers the row headings.
 */
public anywheresoftware.b4a.objects.collections.List _lstactbuttons = null;
public anywheresoftware.b4a.objects.collections.List _lstbeginn = null;
public anywheresoftware.b4a.objects.collections.List _lstende = null;
public anywheresoftware.b4a.objects.collections.List _lstpause = null;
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
 * Makes sure the global data is initialised, then sets up sizes and texts, prepares the shift data
 * and draws the screen. The order matters: _preparenew fills the rows and flags that _paint draws,
 * and both rely on the sizes set in _initializeme.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_preparenew();
_paint();
return "";
}
/**
 * Clears the shift name and returns false. Through HandleKeyDelayed.runDirectly, this makes Back
 * close the activity without saving, while other keys go to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_schichtname = "";
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Hides the soft keyboard on every resume; the IME object is created just for this call.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IME _kb = null;
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_kb = new anywheresoftware.b4a.objects.IME();
_kb.Initialize("");
_kb.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Tracks a horizontal swipe. ACTION_DOWN stores the start point; ACTION_MOVE closes the activity
 * once the finger has moved left by more than half the screen width; ACTION_UP resets the state.
 * For example, on a 1080 px wide screen _abstand is 540, so a move from x 900 to x 300 (600 px)
 * closes it.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _ok = false;
int _abstand = 0;
_ok = false;
_abstand = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break; }
case 1: {
_ok = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
// A move without an earlier down event is ignored.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// a swipe to the left closes the editor
if ((mostCurrent._swipe.StartX-_x>_abstand)) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break; }
}
;
// Only ACTION_UP sets _ok, so the start point is cleared only at the end of the gesture.
if (_ok) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Every content view goes into the scroll panel, so y values taken from _mytop are relative to the
 * scrolled content, not to the screen.
 */
public static String  _add(Object _v,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_v),_l,_t,_w,_h);
return "";
}
/**
 * Adds the name to the ignore list of the calculation settings only if no entry equals it, so the
 * list gets no duplicates. The settings are written back only when something was added.
 */
public static String  _addignoreshift(String _name) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
anywheresoftware.b4a.objects.collections.List _ltmp = null;
int _i = 0;
int _s = 0;
_calcsettings = mostCurrent._global._mysql._getcalcsettings();
_ltmp = _calcsettings.lstIgnoreSchichten;
_i = 0;
_s = 0;
_s = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_ltmp.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if ((_ltmp.Get(_i)).equals((Object)(_name))) { 
_s = _i;
break;};
 }
};
if (_s==-1) { 
_ltmp.Add((Object)(_name));
_calcsettings.lstIgnoreSchichten = _ltmp;
mostCurrent._global._mysql._setcalcsettings(_calcsettings);
 };
return "";
}
/**
 * The sender's tag is its row index, stored as an Integer. Tag 0, the first row's add button,
 * appends a row that copies the first row's start, end and break, with Minuten "0". Any other tag
 * deletes that row. The screen is then rebuilt so that rows, tags and field lists line up again.
 */
public static String  _butaction_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _newzeit = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _oldzeit = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_but.getTag()).equals((Object)(0))) { 
_newzeit = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_newzeit.Initialize();
_oldzeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get((int) (0)));
_newzeit.Startzeit = _oldzeit.Startzeit;
_newzeit.Endezeit = _oldzeit.Endezeit;
_newzeit.Pausezeit = _oldzeit.Pausezeit;
_newzeit.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_newzeit));
 }else {
mostCurrent._lstzeiten.lstZeiten.RemoveAt((int) (BA.ObjectToNumber(_but.getTag())));
 };
_paintuinew();
return "";
}
/**
 * Closes without saving. Changes that checkbox handlers already wrote to the database stay
 * written.
 */
public static String  _butcancel_click() throws Exception{
_schichtname = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks the name in order: a duplicate of an existing name for a new shift, then _checkname, then
 * the values "-$-" and empty, then any "$". The first failing check shows its message or resets
 * the OK button, and the activity stays open. A name that passes goes through the rename steps, if
 * it is an existing shift whose name changed, and then to _saveall.
 */
public static String  _butok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _ltmp = null;
anywheresoftware.b4a.objects.collections.List _lreihenfolge = null;
int _ans = 0;
velveto.Verdienstplaner.clssql._struappsettings _calset = null;
int _i = 0;
velveto.Verdienstplaner.clsalarm _alm = null;
velveto.Verdienstplaner.clsalarm._strualarm _salm = null;
_ltmp = mostCurrent._global._mysql._getschichtnamen();
// IndexOf looks for an exact, case-sensitive match among the stored names. The test applies only
// to new shifts, since an existing shift's own name is always in that list.
if (_ltmp.IndexOf((Object)(mostCurrent._txtname._gettext()))>-1 && _newentry==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_existiert_schon),BA.ObjectToCharSequence(_text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// When _checkname rejects the name, the OK button is only reset and nothing else happens.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else if((mostCurrent._txtname._gettext()).equals("-$-") || (mostCurrent._txtname._gettext()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_schichtname_unzulässig),BA.ObjectToCharSequence(_text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._txtname._gettext().contains("$")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_dollar),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
// The rename path runs only for an existing shift whose loaded name differs from the current one.
// With _dont_ask_for_rename set, _ans stays 0 and the next test is false, so the rename runs
// without asking.
if (((_tmpschichtname).equals(_newschichtname) == false) && _newentry==anywheresoftware.b4a.keywords.Common.False) { 
_ans = 0;
if (_dont_ask_for_rename==anywheresoftware.b4a.keywords.Common.False) { 
_ans = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text_name_geändert),BA.ObjectToCharSequence(""),_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// a declined rename restores the old name
if (_ans!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _dont_ask_for_rename==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtname._settext(_tmpschichtname);
if (true) return "";
 };
// The progress dialog is shown, and DoEvents lets it appear, before the calendar rename, which may
// go through many events.
_calset = mostCurrent._global._mysql._getappsettings();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_text_wait_rename_shift));
anywheresoftware.b4a.keywords.Common.DoEvents();
_synchrenameshiftname(_tmpschichtname,mostCurrent._txtname._gettext());
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The stored time rows and the working copy move to the new name, so _saveall writes the rows
// under it.
mostCurrent._global._mysql._renameschichtzeiten(_tmpschichtname,_newschichtname);
mostCurrent._lstzeiten.Name = _newschichtname;
// The old name is removed from the SchichtenZeitkonto and SchichtenUberstunden lists in _calset,
// which are saved along with it below.
_ltmp = _calset.SchichtenZeitkonto;
_i = _ltmp.IndexOf((Object)(_tmpschichtname));
if (_i>-1) { 
_ltmp.RemoveAt(_i);};
_ltmp = _calset.SchichtenUberstunden;
_i = _ltmp.IndexOf((Object)(_tmpschichtname));
if (_i>-1) { 
_ltmp.RemoveAt(_i);};
// The first element of the stored name list is removed before the search, and it is not part of
// the list passed to _setschichten further down. Set puts the new name at the old name's position.
_ltmp = mostCurrent._global._mysql._getschichtnamen();
_ltmp.RemoveAt((int) (0));
_i = _ltmp.IndexOf((Object)(_tmpschichtname));
if (_i>-1) { 
_schichtname = mostCurrent._txtname._gettext();
_ltmp.Set(_i,(Object)(_schichtname));
// IndexOf returns -1 when the order list lacks the old name, so this step expects every stored
// shift name to be in the order list.
_lreihenfolge = _calset.ReihenfolgeSchichten;
_lreihenfolge.Set(_lreihenfolge.IndexOf((Object)(_tmpschichtname)),(Object)(_schichtname));
_calset.ReihenfolgeSchichten = _lreihenfolge;
mostCurrent._global._mysql._setappsettings(_calset);
mostCurrent._global._mysql._removehidename(_tmpschichtname);
if (mostCurrent._chkhide._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addhidename(_schichtname);};
// The settings are read again after the save above; NormArbeitsName then follows the rename if it
// held the old name.
_calset = mostCurrent._global._mysql._getappsettings();
if ((_tmpschichtname).equals(_calset.NormArbeitsName)) { 
_calset.NormArbeitsName = _schichtname;
 };
// A type alarm stored under the old name is saved under the new name first and only then deleted
// under the old one.
_alm = new velveto.Verdienstplaner.clsalarm();
_alm._initialize(processBA);
if (_alm._gettypealarmnames().IndexOf((Object)(_tmpschichtname))>-1) { 
_salm = _alm._gettypealarm(_tmpschichtname);
_salm.Name = _schichtname;
_alm._savetypalarm(_salm);
_alm._deltypealarm(_tmpschichtname);
 };
mostCurrent._global._mysql._setappsettings(_calset);
_tmpschichtname = _schichtname;
mostCurrent._global._mysql._setschichten(_ltmp);
 }else {
// Reached when the old name is not in the stored name list. The error is shown, but the save below
// still runs.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_schicht_änderung),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
// The shift name is cleared before saving so that a later opening does not load this shift again.
_schichtname = "";
_saveall();
mostCurrent._activity.Finish();
 };
 };
 };
return "";
}
/**
 * Writes the hide flag right away under the current field name, without waiting for OK; _saveall
 * does not change it.
 */
public static String  _chkhide_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
if (_iface._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addhidename(_newschichtname);
 }else {
mostCurrent._global._mysql._removehidename(_newschichtname);
 };
return "";
}
/**
 * Both checkboxes only update their flag and repaint. For an empty shift the rows are left off the
 * screen, and _saveall later replaces them with a single zero row.
 */
public static String  _chkkeinepause_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
_tmpiskeinepause = _iface._getchecked();
_paintuinew();
return "";
}
public static String  _chkleer_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
_isleerschicht = _iface._getchecked();
_paintuinew();
return "";
}
/**
 * Looks the current name up in the calendar-sync ignore list. It adds the name when checked and
 * absent, and removes it when unchecked and present, so each name appears at most once. The
 * settings are written right away, not on OK.
 */
public static String  _chknosync_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
velveto.Verdienstplaner.clssql._strusynchronisation _syncsettings = null;
int _s = 0;
int _ii = 0;
_syncsettings = mostCurrent._global._mysql._getsynchsettings();
_s = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_syncsettings.lstgCalIgnoreShifts.getSize()-1);
_ii = (int) (0) ;
for (;(step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4) ;_ii = ((int)(0 + _ii + step4))  ) {
if ((BA.ObjectToString(_syncsettings.lstgCalIgnoreShifts.Get(_ii))).equals(_newschichtname)) { 
_s = _ii;
break;};
 }
};
if (_iface._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (_s==-1) { 
_syncsettings.lstgCalIgnoreShifts.Add((Object)(_newschichtname));};
 }else {
if (_s>-1) { 
_syncsettings.lstgCalIgnoreShifts.RemoveAt(_s);};
 };
mostCurrent._global._mysql._setsynchsettings(_syncsettings);
return "";
}
/**
 * Updates the Urlaub shift list right away under the stored name. _saveall writes the same flag
 * again under the saved name, so the checkbox state at OK is what remains.
 */
public static String  _chkurlaub_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
if (_iface._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addurlaubschicht(_tmpschichtname);
 }else {
mostCurrent._global._mysql._removeurlaubsschicht(_tmpschichtname);
 };
_paintuinew();
return "";
}
/**
 * Same add/remove pattern for the list kept through _addvollversteuert and _removevollversteuert,
 * followed by a repaint.
 */
public static String  _chkversteuert_changed(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
if (_iface._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addvollversteuert(_newschichtname);
 }else {
mostCurrent._global._mysql._removevollversteuert(_newschichtname);
 };
_paintuinew();
return "";
}
/**
 * Opens the color chooser with the current color; the chosen value comes back through _ic_color.
 */
public static String  _color_click() throws Exception{
_showcolordialog(BA.NumberToString(_tmpcolorschicht),"schicht",_text_farbe_wählen,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _createpausenew(String _pausezeit,String _tag) throws Exception{
anywheresoftware.b4a.objects.collections.List _ltmppause = null;
anywheresoftware.b4a.objects.ButtonWrapper _butpause = null;
velveto.Verdienstplaner.clsinterface _butpausebis = null;
velveto.Verdienstplaner.clsinterface _butpauseend = null;
String[] _arrtmp = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpausetextstart = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpausetextend = null;
String _tmp = "";
int _i = 0;
_ltmppause = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u00a7",_pausezeit));
{
final int step6 = 1;
final int limit6 = (int) (_ltmppause.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_butpause = new anywheresoftware.b4a.objects.ButtonWrapper();
_butpause.Initialize(mostCurrent.activityBA,"PauseEvent");
_butpausebis = new velveto.Verdienstplaner.clsinterface();
_butpauseend = new velveto.Verdienstplaner.clsinterface();
_arrtmp = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_ltmppause.Get(_i)));
_lblpausetextstart = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpausetextend = new anywheresoftware.b4a.objects.LabelWrapper();
_add((Object)(_butpause.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_mytop,mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
// This tag, for example "2|0", is what _pauseevent_click parses to find the row and the break.
_butpause.setTag((Object)(_tag+"|"+BA.NumberToString(_i)));
if (_i==0) { 
_butpause.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transplus.png").getObject()));
 }else {
_butpause.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transdelete.png").getObject()));
 };
_lblpausetextstart.Initialize(mostCurrent.activityBA,"");
_add((Object)(_lblpausetextstart.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblpausetextstart.setText(BA.ObjectToCharSequence(BA.NumberToString((_i+1))+"."+_text_pause_start));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(_lblpausetextstart),"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(_lblpausetextstart),mostCurrent._modlayout._consttextsizefastplanningtext);
_lblpausetextstart.setWidth((int) ((mostCurrent._can.MeasureStringWidth(_lblpausetextstart.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblpausetextstart.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_tmp = _tag+"|"+BA.NumberToString(_i)+"|"+"start";
_butpausebis._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
_add((Object)(_butpausebis._createvaluefield().getObject()),(int) (_butpause.getLeft()+_butpause.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_lblpausetextstart.getTop()+_lblpausetextstart.getHeight()),_widthpause,_heightpause);
_butpausebis._setmode(_butpausebis._mode_time);
_butpausebis._tag = _tmp;
_butpausebis._setvalue(_arrtmp[(int) (0)]);
// Centres the label over the start field. With the field at left 300 and width 340 and a label 120
// wide, the label's left becomes 300 + 170 - 60 = 410.
_lblpausetextstart.setLeft((int) (_butpausebis._getleft()+_butpausebis._getwidth()/(double)2-_lblpausetextstart.getWidth()/(double)2));
_tmp = _tag+"|"+BA.NumberToString(_i)+"|"+"ende";
_butpauseend._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
_add((Object)(_butpauseend._createvaluefield().getObject()),(int) (_butpausebis._getleft()+_butpausebis._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_butpausebis._gettop(),_widthpause,_heightpause);
_butpauseend._setmode(_butpauseend._mode_time);
_butpauseend._tag = _tmp;
_butpauseend._setvalue(_arrtmp[(int) (1)]);
_lblpausetextend.Initialize(mostCurrent.activityBA,"");
_add((Object)(_lblpausetextend.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblpausetextend.setText(BA.ObjectToCharSequence(BA.NumberToString((_i+1))+"."+_text_pause_ende));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(_lblpausetextend),"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(_lblpausetextend),mostCurrent._modlayout._consttextsizefastplanningtext);
_lblpausetextend.setWidth((int) ((mostCurrent._can.MeasureStringWidth(_lblpausetextend.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblpausetextend.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_lblpausetextend.setLeft((int) (_butpauseend._getleft()+_butpauseend._getwidth()/(double)2-_lblpausetextend.getWidth()/(double)2));
// The plus/delete button is centred vertically on the start field, which sits below its label.
_butpause.setTop((int) (_butpausebis._gettop()+_butpausebis._getheight()/(double)2-_butpause.getHeight()/(double)2));
_mytop = _butpauseend._gettop()+_butpauseend._getheight()+_ydelta;
 }
};
return "";
}
/**
 * Draws the times section: a header, the empty-shift checkbox and, unless the shift is empty, the
 * no-break checkbox and one block per row. The four field lists are emptied first, so each repaint
 * fills them again in row order.
 */
public static String  _createzeiten() throws Exception{
velveto.Verdienstplaner.clsinterface _vwheading = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
int _i = 0;
_vwheading = new velveto.Verdienstplaner.clsinterface();
_vwheading._initialize(mostCurrent.activityBA,"","");
_add((Object)(_vwheading._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_vwheading._setvalue(_text_schichtzeiten);
_mytop = _vwheading._gettop()+_vwheading._getheight()+_ydelta;
mostCurrent._chkleer._initialize(mostCurrent.activityBA,"oSchichtEdit","chkLeer");
_add((Object)(mostCurrent._chkleer._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkleer._settext(_text_leerschicht);
mostCurrent._chkleer._setchecked(_isleerschicht);
_mytop = mostCurrent._chkleer._gettop()+mostCurrent._chkleer._getheight()+_ydelta;
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkkeinepause._initialize(mostCurrent.activityBA,"oSchichtEdit","chkKeinePause");
_add((Object)(mostCurrent._chkkeinepause._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkkeinepause._settext(_text_keinepause);
mostCurrent._chkkeinepause._setchecked(_tmpiskeinepause);
_mytop = mostCurrent._chkkeinepause._gettop()+mostCurrent._chkkeinepause._getheight()+_ydelta;
mostCurrent._lstactbuttons.Initialize();
mostCurrent._lstbeginn.Initialize();
mostCurrent._lstende.Initialize();
mostCurrent._lstpause.Initialize();
_i = (int) (0);
final anywheresoftware.b4a.BA.IterableList group22 = mostCurrent._lstzeiten.lstZeiten;
final int groupLen22 = group22.getSize()
;int index22 = 0;
;
for (; index22 < groupLen22;index22++){
_zeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(group22.Get(index22));
// In full break mode, each row's break goes through _convertoldpausetonew, together with the row's
// "start-end" span, before it is drawn and written back into the row.
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.True) { 
_zeit.Pausezeit = mostCurrent._global._convertoldpausetonew(mostCurrent.activityBA,_zeit.Startzeit+"-"+_zeit.Endezeit,_zeit.Pausezeit);
 };
_createzeitenitem(_zeit.Startzeit,_zeit.Endezeit,_zeit.Pausezeit,_i);
_i = (int) (_i+1);
 }
;
 };
// The header box is stretched down to the last row plus the element gap. _delta is taken off and
// added back so that the box does not include the trailing block gap, while _mytop still does.
_mytop = (int) (_mytop-_delta);
_vwheading._setheight((int) (_mytop-_vwheading._gettop()+_abstandelements));
_mytop = (int) (_mytop+_delta);
return "";
}
/**
 * Draws one row. In simple break mode, start, end and a minute field sit side by side, each 26%
 * wide: on a 1000 px screen they start at 20, 300 and 580. In full mode the two time fields are
 * 40% wide, at 20 and 440, and the break pairs follow below through _createpausenew.
 */
public static String  _createzeitenitem(String _startzeit,String _endezeit,String _pausezeit,int _zeiterzahl) throws Exception{
int _l11 = 0;
int _l12 = 0;
int _t1 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblreihenfolge = null;
int[] _gc = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
boolean _bpausefield = false;
anywheresoftware.b4a.objects.PanelWrapper _pheaderline = null;
anywheresoftware.b4a.objects.PanelWrapper _punderline = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdet = null;
anywheresoftware.b4a.objects.ButtonWrapper _butaction = null;
int _l = 0;
int _h = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_l11 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_l12 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_t1 = _mytop;
_lblreihenfolge = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreihenfolge.Initialize(mostCurrent.activityBA,"");
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gc = new int[(int) (2)];
;
_gc[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
_gc[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (225),(int) (225),(int) (225));
_bpausefield = !(_pausemodefull);
if (_bpausefield==anywheresoftware.b4a.keywords.Common.True) { 
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA);}
else {
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);};
_lblreihenfolge.Initialize(mostCurrent.activityBA,"");
_add((Object)(_lblreihenfolge.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The row number shown is the count of action buttons so far plus one. It matches the row only
// while every row gets an action button, as it does when _showaddbuttons is true.
_lblreihenfolge.setText(BA.ObjectToCharSequence(_text_zeiten+" "+BA.NumberToString((mostCurrent._lstactbuttons.getSize()+1))));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(_lblreihenfolge),"0002");
_lblreihenfolge.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizefastplanningtext)+2));
// The label height is set to the measured text height, so the heading line placed next starts
// right under the text.
_lblreihenfolge.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblreihenfolge.getObject()),BA.ObjectToCharSequence(_lblreihenfolge.getText()))));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gc);
_gd.setCornerRadius((float) (0));
_pheaderline = new anywheresoftware.b4a.objects.PanelWrapper();
_pheaderline.Initialize(mostCurrent.activityBA,"");
_add((Object)(_pheaderline.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (_lblreihenfolge.getTop()+_lblreihenfolge.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pheaderline.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_mytop = (int) (_pheaderline.getTop()+_pheaderline.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_gdet = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdet.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colstextfield);
_gdet.setCornerRadius((float) (0));
_punderline = new anywheresoftware.b4a.objects.PanelWrapper();
_punderline.Initialize(mostCurrent.activityBA,"");
_punderline.setBackground((android.graphics.drawable.Drawable)(_gdet.getObject()));
_add((Object)(_punderline.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_mytop = (int) (_punderline.getHeight()+_punderline.getTop());
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblbeginn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblbeginn.setText(BA.ObjectToCharSequence(_text_arbeitsbegin));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblbeginn),"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblbeginn),mostCurrent._modlayout._consttextsizefastplanningtext);
mostCurrent._butanfang = new velveto.Verdienstplaner.clsinterface();
// Each field goes into its list and gets the row index as a text tag, so it can be matched to its
// row later.
mostCurrent._butanfang._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstbeginn.Add((Object)(mostCurrent._butanfang));
_add((Object)(mostCurrent._butanfang._createvaluefield().getObject()),mostCurrent._lblbeginn.getLeft(),(int) (mostCurrent._lblbeginn.getTop()+mostCurrent._lblbeginn.getHeight()),_buttonwidth,_heightbuttons);
mostCurrent._butanfang._setmode(mostCurrent._butanfang._mode_time);
mostCurrent._butanfang._tag = BA.NumberToString(_zeiterzahl);
mostCurrent._butanfang._setvalue(_startzeit);
mostCurrent._lblbeginn.setWidth((int) ((mostCurrent._can.MeasureStringWidth(mostCurrent._lblbeginn.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblbeginn.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))));
mostCurrent._lblbeginn.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblbeginn.getWidth()/(double)2+mostCurrent._lblbeginn.getLeft()));
mostCurrent._lblbeginn.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),BA.ObjectToCharSequence(mostCurrent._lblbeginn.getText()))));
mostCurrent._butende = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butende._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstende.Add((Object)(mostCurrent._butende));
_add((Object)(mostCurrent._butende._createvaluefield().getObject()),(int) (mostCurrent._butanfang._getleft()+mostCurrent._butanfang._getwidth()+_l12),mostCurrent._butanfang._gettop(),_buttonwidth,_heightbuttons);
// The end field uses _mode_time_or_hours and gets the row's start time in
// _start_time_for_add_hours; in full mode, _timechanged_changed keeps that value current.
mostCurrent._butende._setmode(mostCurrent._butende._mode_time_or_hours);
mostCurrent._butende._tag = BA.NumberToString(_zeiterzahl);
mostCurrent._butende._start_time_for_add_hours = _startzeit;
mostCurrent._butende._setvalue(_endezeit);
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblende.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),mostCurrent._lblbeginn.getTop(),_l11,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblende.setText(BA.ObjectToCharSequence(_text_schichtende));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblende),mostCurrent._modlayout._consttextsizefastplanningtext);
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblende),"0002");
mostCurrent._lblende.setWidth((int) ((mostCurrent._can.MeasureStringWidth(mostCurrent._lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))));
mostCurrent._lblende.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblende.getWidth()/(double)2+mostCurrent._butende._getleft()));
if (_bpausefield==anywheresoftware.b4a.keywords.Common.True) { 
_mytop = _mytop;
_l12 = (int) (mostCurrent._butende._getleft()+mostCurrent._butende._getwidth()+_l12);
 }else {
_mytop = mostCurrent._butanfang._gettop();
_l12 = mostCurrent._butanfang._getleft();
 };
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblpause.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblpause.getObject()),_l12,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpause.setText(BA.ObjectToCharSequence(_text_pause));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblpause),"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lblpause),mostCurrent._modlayout._consttextsizefastplanningtext);
mostCurrent._butpause = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butpause._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstpause.Add((Object)(mostCurrent._butpause));
_add((Object)(mostCurrent._butpause._createvaluefield().getObject()),_l12,(int) (mostCurrent._lblpause.getTop()+mostCurrent._lblpause.getHeight()),_buttonwidth,_heightbuttons);
mostCurrent._butpause._setmode(mostCurrent._butpause._mode_minutes);
mostCurrent._butpause._tag = BA.NumberToString(_zeiterzahl);
// The break value is converted with _converthourtomins before it is shown, because this field is
// in minute mode.
mostCurrent._butpause._setvalue(mostCurrent._global._converthourtomins(mostCurrent.activityBA,_pausezeit));
mostCurrent._lblpause.setWidth((int) ((mostCurrent._can.MeasureStringWidth(mostCurrent._lblpause.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpause.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
mostCurrent._lblpause.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblpause.getWidth()/(double)2+mostCurrent._lblpause.getLeft()));
_l12 = mostCurrent._butpause._getleft();
_mytop = mostCurrent._butpause._gettop();
 }else {
// In full mode the break blocks start just below the end field.
_mytop = (int) (mostCurrent._butende._gettop()+mostCurrent._butende._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_tmpiskeinepause==anywheresoftware.b4a.keywords.Common.False) { 
_createpausenew(_pausezeit,BA.NumberToString(_zeiterzahl));
 };
 };
_butaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_butaction.Initialize(mostCurrent.activityBA,"butaction");
// The action button sits at the right edge, centred vertically on the row's underline. Row 0 gets
// the add image and later rows the delete image, matching what _butaction_click does with the tag.
if (_showaddbuttons==anywheresoftware.b4a.keywords.Common.True) { 
_l = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_h = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_butaction.setTag((Object)(_zeiterzahl));
_add((Object)(_butaction.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_l,_mytop,_l,_h);
mostCurrent._lstactbuttons.Add((Object)(_butaction.getObject()));
if (_zeiterzahl==0) { 
_butaction.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transadd.png").getObject()));
 }else {
_butaction.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transdelete.png").getObject()));
 };
_butaction.setTop((int) (_punderline.getTop()+(_punderline.getHeight()/(double)2)-_butaction.getHeight()/(double)2));
_butaction.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_butaction.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
// In simple mode, the break field placement left _mytop at that field's top, so it is moved back
// below the time fields.
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
_mytop = (int) (mostCurrent._butanfang._gettop()+mostCurrent._butanfang._getheight()+_ydelta);};
 };
// For an empty shift, the row's labels and action button are hidden and _mytop goes back to the
// row's top. Otherwise a translucent white panel (alpha 30) is placed behind the row, from its top
// down to the current _mytop.
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblbeginn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblende.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._lblpause.IsInitialized()) { 
mostCurrent._lblpause.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_mytop = _t1;
_butaction.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_add((Object)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_t1,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),_mytop-_t1);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (255),(int) (255),(int) (255)));
_mytop = (int) (_mytop+_delta);
 };
return "";
}
/**
 * Runs through the globals event before each activity_create and resets all per-instance state to
 * defaults: new view wrappers, empty texts, zero sizes, a green color and empty lists.
 * _schichtname and _copy are not touched here, so they keep their values between instances.
 */
public static String  _globals() throws Exception{
_actname = "oSchichtEdit";
mostCurrent._myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._txtname = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butanfang = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butende = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butpause = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkleer = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkshowsetting = new velveto.Verdienstplaner.clsinterface();
mostCurrent._pantop = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkoverwrite = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chknosync = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkchangecolor = new velveto.Verdienstplaner.clsinterface();
mostCurrent._scolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkkeinepause = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkhide = new velveto.Verdienstplaner.clsinterface();
mostCurrent._ic = new b4a.example.imagechooser();
mostCurrent._chkurlaub = new velveto.Verdienstplaner.clsinterface();
mostCurrent._lblbeginn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblende = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpause = new anywheresoftware.b4a.objects.LabelWrapper();
// _init stays true until _paint ends, which keeps the overwrite checkbox out of the first drawing.
_init = anywheresoftware.b4a.keywords.Common.True;
_booloverwriteshifts = anywheresoftware.b4a.keywords.Common.False;
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.Green;
_text_titel = "";
_text_name = "";
_text_arbeitsbegin = "";
_text_farbe_wählen = "";
_text_schichtende = "";
_text_pause = "";
_text_leerschicht = "";
_text_existiert_schon = "";
_text_fehler = "";
_text_fehler_dollar = "";
_text_zeiten = "";
_text_pause_start = "";
_text_pause_ende = "";
_text_schichtzeiten = "";
_text_schichtname_eingeben = "";
_text_keinepause = "";
_text_hide = "";
_text_name_geändert = "";
_text_ja = "";
_text_nein = "";
_text_fehler_schicht_änderung = "";
_text_schichtname_unzulässig = "";
_text_wait_rename_shift = "Synchronisieren : Umbennen der Einträge. Bitte etwas Geduld";
_text_urlaub = "";
_heighttext = (int) (0);
_heightbuttons = (int) (0);
_heightpause = (int) (0);
_widthpause = (int) (0);
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
_show_header_sub_field = anywheresoftware.b4a.keywords.Common.True;
_colstextfield = new int[(int) (2)];
_colstextfield[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colstextfield[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (70),(int) (250),(int) (255),(int) (255));
_ydelta = (int) (0);
_delta = (int) (0);
_showchangecolor = anywheresoftware.b4a.keywords.Common.False;
_abstandelements = (int) (0);
_newentry = anywheresoftware.b4a.keywords.Common.False;
_dont_ask_for_rename = anywheresoftware.b4a.keywords.Common.False;
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
_newschichtname = "";
_tmpschichtname = "";
_mytop = (int) (0);
mostCurrent._lstzeiten = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
mostCurrent._lstactbuttons = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstbeginn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstende = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpause = new anywheresoftware.b4a.objects.collections.List();
_showaddbuttons = anywheresoftware.b4a.keywords.Common.True;
_pausemodefull = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The chooser reports the color as "r,g,b"; for example "255,128,0" gives Colors.RGB(255, 128, 0),
 * with each part parsed as a double and truncated. The pick sets _showchangecolor and repaints, so
 * the recolor checkbox appears.
 */
public static String  _ic_color(String _farbe) throws Exception{
String[] _arrfarbe = null;
_arrfarbe = anywheresoftware.b4a.keywords.Common.Regex.Split("\\,",_farbe);
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_arrfarbe[(int) (0)])),(int) (Double.parseDouble(_arrfarbe[(int) (1)])),(int) (Double.parseDouble(_arrfarbe[(int) (2)])));
mostCurrent._scolor.setColor(_tmpcolorschicht);
_showchangecolor = anywheresoftware.b4a.keywords.Common.True;
_paintuinew();
return "";
}
/**
 * Sizes and texts are set up first because later steps use them to place and label views. The
 * break mode is copied last from the global setting and stays fixed for this instance.
 */
public static String  _initializeme() throws Exception{
_initvar();
_loadstrings();
mostCurrent._swipe.Initialize();
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scolor.Initialize(mostCurrent.activityBA,"color");
mostCurrent._chkshowsetting._initialize(mostCurrent.activityBA,"","");
_pausemodefull = mostCurrent._global._new_pause_mode;
return "";
}
/**
 * Sizes scale with TabletRatio, a string parsed as a number. For example, on a 2000 px high screen
 * with ratio "1.5", 1% of the height is 20 px, so _ydelta is 30, _delta is 60 and _heightpause is
 * the field height minus 30.
 */
public static String  _initvar() throws Exception{
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heightbuttons = _heighttext;
_heightpause = (int) (_heighttext-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_widthpause = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_abstandelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
return "";
}
/**
 * Searches the ignore list of the calculation settings with equals and returns true when any entry
 * matches.
 */
public static boolean  _isignoreshift(String _name) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
anywheresoftware.b4a.objects.collections.List _ltmp = null;
int _i = 0;
int _s = 0;
_calcsettings = mostCurrent._global._mysql._getcalcsettings();
_ltmp = _calcsettings.lstIgnoreSchichten;
_i = 0;
_s = 0;
_s = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_ltmp.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if ((_ltmp.Get(_i)).equals((Object)(_name))) { 
_s = _i;
break;};
 }
};
if (true) return _s!=-1;
return false;
}
/**
 * Loads every visible text through _gettranslate, mostly from the oSchichtEdit section; the error
 * title and the yes/no labels come from the Setting section. _text_zeiten and _text_schichtzeiten
 * both use the TEXT_ZEITEN key.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_NAME");
mostCurrent._text_farbe_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_FARBE");
mostCurrent._text_arbeitsbegin = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTBEGINN");
mostCurrent._text_schichtende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTENDE");
mostCurrent._text_pause = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE");
mostCurrent._text_leerschicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_KEINEZEITEN");
mostCurrent._text_existiert_schon = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_EXISTIERT_SCHON");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
mostCurrent._text_zeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_ZEITEN");
mostCurrent._text_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_URLAUB_ABZIEHEN");
mostCurrent._text_pause_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE_START");
mostCurrent._text_pause_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE_ENDE");
mostCurrent._text_schichtzeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_ZEITEN");
mostCurrent._text_schichtname_eingeben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTNAME_EINGEBEN");
mostCurrent._text_keinepause = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_KEINEPAUSE");
mostCurrent._text_hide = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_HIDE");
mostCurrent._text_name_geändert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_NAME_GEÄNDERT");
mostCurrent._text_fehler_schicht_änderung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_FEHLER_SCHICHT_ÄNDERUNG");
mostCurrent._text_schichtname_unzulässig = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTNAME_UNZULÄSSIG");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * For every month that _getmonth returns, loads all day entries. Each entry whose shift name
 * equals the field text gets the color stored for that shift and is saved back. It runs after
 * _editschicht in _saveall, so the stored color it reads is already the new one.
 */
public static String  _overwriteshifts() throws Exception{
anywheresoftware.b4a.BA.IterableList _ltmp = null;
velveto.Verdienstplaner.global._struschichtdaten _schichtdaten = null;
anywheresoftware.b4a.objects.collections.List _ltmp2 = null;
int _j = 0;
int _k = 0;
String[] _arrkey = null;
int _vjahr = 0;
int _vmonat = 0;
velveto.Verdienstplaner.clssqlex._strucdayentry _shiftdaten = null;
_ltmp = mostCurrent._global._mysql._getmonth();
// The color comes from the stored shift info, found by the id that belongs to the field name.
_schichtdaten = mostCurrent._global._getschichtinfo(mostCurrent.activityBA,mostCurrent._global._getschichtidnachname(mostCurrent.activityBA,mostCurrent._txtname._gettext()));
for (_j = 0; _j < _ltmp.getSize(); _j++) {
// each entry has the form "<number>|<number>"
_arrkey = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_ltmp.Get(_j)));
_vjahr = (int) (Double.parseDouble(_arrkey[(int) (0)]));
_vmonat = (int) (Double.parseDouble(_arrkey[(int) (1)]));
_ltmp2 = new anywheresoftware.b4a.objects.collections.List();
_ltmp2.Initialize();
_ltmp2.AddAll(mostCurrent._global._mysqlex._tageseintrag_allinmonth_load(BA.NumberToString(_vjahr),BA.NumberToString(_vmonat)));
for (_k = 0; _k < _ltmp2.getSize(); _k++) {
_shiftdaten = (velveto.Verdienstplaner.clssqlex._strucdayentry)(_ltmp2.Get(_k));
if ((_shiftdaten.Schichtname).equals(mostCurrent._txtname._gettext())) { 
_shiftdaten.Schichtfarbe = _schichtdaten.Farbe;
mostCurrent._global._mysqlex._tageseintrag_addset(BA.NumberToString(_vjahr),BA.NumberToString(_vmonat),_shiftdaten);
 };
 }
// The main refresh flag is set inside the month loop, once for each month processed.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 }
return "";
}
/**
 * Builds the fixed frame once: a top panel with the title and OK button, a background panel, a
 * full-screen panel sent to the back for the image chooser, and a panel below the top bar that
 * holds the scroll view. For a new shift the OK button starts disabled until a name is typed. The
 * scroll content comes from _paintuinew, and _init is cleared last.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
anywheresoftware.b4a.objects.PanelWrapper _panic = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oSchichtEdit","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan1.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pan1.setColor(mostCurrent._modlayout._standardtransparentbg);};
_panic = new anywheresoftware.b4a.objects.PanelWrapper();
_panic.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panic.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// _panic is placed behind all other views and handed to the image chooser as the panel it uses.
_panic.SendToBack();
mostCurrent._ic._initialize(mostCurrent.activityBA,getObject(),"ic",_panic);
if (_newentry==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// The content panel fills the height below the top panel; on a 2000 px screen with a 150 px top
// panel it is 1850 px high, and the scroll view takes that full size.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
_pan.AddView((android.view.View)(mostCurrent._myscroll.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_pan.getHeight());
_paintuinew();
_init = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Rebuilds all scroll content from the current state: the name, the optional overwrite option, the
 * color, the optional recolor option, the times section, then the hide, Urlaub and no-sync
 * options. Because every view is removed and created again, callers change state first and repaint
 * afterwards.
 */
public static String  _paintuinew() throws Exception{
velveto.Verdienstplaner.clsinterface _vwheading = null;
velveto.Verdienstplaner.clsinterface _vw3 = null;
velveto.Verdienstplaner.clsinterface _vww = null;
int _l = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _headingheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _frame = null;
boolean _isurlaub = false;
velveto.Verdienstplaner.clssql._strusynchronisation _syncsettings = null;
boolean _isignore = false;
int _i = 0;
_vwheading = new velveto.Verdienstplaner.clsinterface();
_vwheading._initialize(mostCurrent.activityBA,"","");
_vw3 = new velveto.Verdienstplaner.clsinterface();
_vw3._initialize(mostCurrent.activityBA,"","");
_vww = new velveto.Verdienstplaner.clsinterface();
_vww._initialize(mostCurrent.activityBA,"","");
_l = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Reads the overwrite checkbox state before the views are removed, so the new checkbox keeps it.
if (mostCurrent._chkoverwrite.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_booloverwriteshifts = mostCurrent._chkoverwrite._getchecked();
 };
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"ReturntxtName");
// small helper panel that only serves as canvas target for measuring text
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The canvas on this panel is what the label width measurements in _createzeitenitem and
// _createpausenew use.
mostCurrent._can.Initialize((android.view.View)(_p.getObject()));
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
mostCurrent._myscroll.getPanel().RemoveAllViews();
_add((Object)(_vwheading._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_vwheading._setvalue(_text_name);
_mytop = _vwheading._gettop()+_vwheading._getheight()+_ydelta;
_add((Object)(mostCurrent._txtname._createvaluefield().getObject()),_l,_mytop,(int) (mostCurrent._activity.getWidth()-_l*2),_heighttext);
mostCurrent._txtname._settextsize(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"));
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setdialogtext(_text_schichtname_eingeben);
mostCurrent._txtname._setvalue(_newschichtname);
_vwheading._setheight((int) (mostCurrent._txtname._gettop()-_vwheading._gettop()+mostCurrent._txtname._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// Only an existing shift, and only on repaints after the first, gets the overwrite checkbox below
// the name; the heading then reaches to the checkbox's bottom.
if (_newentry==anywheresoftware.b4a.keywords.Common.False && _init==anywheresoftware.b4a.keywords.Common.False) { 
_mytop = mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_ydelta;
_headingheight = (int) (_showoverwriteoption()-_vwheading._gettop());
_mytop = (int) (_abstandelements+_headingheight);
_headingheight = (int) (_headingheight+_ydelta);
 }else {
_mytop = mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_abstandelements;
_headingheight = (int) (mostCurrent._txtname._gettop()-_vwheading._gettop()+mostCurrent._txtname._getheight()+_ydelta);
 };
_vwheading._setheight(_headingheight);
_add((Object)(_vww._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_heightpause);
_vww._setvalue(_text_farbe_wählen);
_mytop = _vww._gettop()+_vww._getheight()+_delta;
_add((Object)(mostCurrent._scolor.getObject()),_l,(int) (_mytop-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),(int) (mostCurrent._activity.getWidth()-_l*2),_heightpause);
if (_show_header_sub_field==anywheresoftware.b4a.keywords.Common.True) { 
_vww._setheight((int) (mostCurrent._scolor.getTop()-_vww._gettop()+mostCurrent._scolor.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
_mytop = (int) (mostCurrent._scolor.getTop()+mostCurrent._scolor.getHeight()+_delta);
// A zero color is replaced by three random channels; for example, Rnd results 12, 200 and 90 give
// Colors.RGB(12, 200, 90).
if (_tmpcolorschicht==0) { 
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._scolor.setColor(_tmpcolorschicht);
_frame = new anywheresoftware.b4a.objects.PanelWrapper();
_frame.Initialize(mostCurrent.activityBA,"");
// A black panel 1 dip larger on each side, sent behind the color button, forms its frame.
_add((Object)(_frame.getObject()),(int) (mostCurrent._scolor.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._scolor.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._scolor.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (mostCurrent._scolor.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_frame.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_frame.SendToBack();
if (_showchangecolor==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkchangecolor._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._chkchangecolor._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkchangecolor._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkchangecolor._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FARBE_EINGEPLANT"));
mostCurrent._chkchangecolor._setchecked(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkchangecolor._gettop()+mostCurrent._chkchangecolor._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
_createzeiten();
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._chkhide._initialize(mostCurrent.activityBA,_actname,"chkHide");
_add((Object)(mostCurrent._chkhide._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkhide._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkhide._settext(_text_hide);
mostCurrent._chkhide._setchecked(mostCurrent._global._mysql._isshifthide(_newschichtname));
_mytop = (int) (mostCurrent._chkhide._gettop()+mostCurrent._chkhide._getheight()+_ydelta);
// The Urlaub option is left out when _isvpversion is set, and _saveall checks the same flag before
// writing it.
if (mostCurrent._main._isvpversion==anywheresoftware.b4a.keywords.Common.False) { 
_isurlaub = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA).NamenUrlaubsschichten.IndexOf((Object)(_newschichtname))>-1;
mostCurrent._chkurlaub._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._chkurlaub._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkurlaub._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkurlaub._settext(_text_urlaub);
mostCurrent._chkurlaub._setchecked(_isurlaub);
_mytop = (int) (mostCurrent._chkurlaub._gettop()+mostCurrent._chkurlaub._getheight()+_ydelta);
 };
// The no-sync option appears only when shift sync is on and the language is German; its label is
// fixed text.
if (mostCurrent._global._synchshifts(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True && mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chknosync._initialize(mostCurrent.activityBA,_actname,"chkNoSync");
_add((Object)(mostCurrent._chknosync._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chknosync._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chknosync._settext("Nicht mit Google Kalender synchronisieren");
_syncsettings = mostCurrent._global._mysql._getsynchsettings();
_isignore = anywheresoftware.b4a.keywords.Common.False;
{
final int step73 = 1;
final int limit73 = (int) (_syncsettings.lstgCalIgnoreShifts.getSize()-1);
_i = (int) (0) ;
for (;(step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73) ;_i = ((int)(0 + _i + step73))  ) {
if ((BA.ObjectToString(_syncsettings.lstgCalIgnoreShifts.Get(_i))).equals(_newschichtname)) { 
_isignore = anywheresoftware.b4a.keywords.Common.True;
break;};
 }
};
mostCurrent._chknosync._setchecked(_isignore);
_mytop = (int) (mostCurrent._chknosync._gettop()+mostCurrent._chknosync._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
if (_show_header_sub_field==anywheresoftware.b4a.keywords.Common.True) { 
_vw3._setheight((int) (_mytop-_vw3._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
 };
// The helper panel and canvas are released once all text has been measured. Setting the scroll
// panel height to the final _mytop makes all content reachable by scrolling.
_p.RemoveView();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _pausechanged_changed_sender(velveto.Verdienstplaner.clsinterface _iface) throws Exception{
String[] _arr = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _l1 = null;
String[] _larr = null;
String[] _s = null;
String _tmp = "";
String _ss = "";
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_iface._tag);
_l1 = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get((int) (Double.parseDouble(_arr[(int) (0)]))));
_larr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u00a7",_l1.Pausezeit);
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_larr[(int) (Double.parseDouble(_arr[(int) (1)]))]);
_ss = "";
if ((_arr[(int) (2)]).equals("start")) { 
_s[(int) (0)] = _iface._getvalue();};
if ((_arr[(int) (2)]).equals("ende")) { 
_s[(int) (1)] = _iface._getvalue();};
_tmp = _s[(int) (0)]+"-"+_s[(int) (1)];
_larr[(int) (Double.parseDouble(_arr[(int) (1)]))] = _tmp;
{
final String[] group19 = _larr;
final int groupLen19 = group19.length
;int index19 = 0;
;
for (; index19 < groupLen19;index19++){
if ((_ss).equals("") == false) { 
_ss = _ss+"\u00a7";};
_ss = _ss+BA.ObjectToString(group19[index19]);
 }
};
_l1.Pausezeit = _ss;
mostCurrent._lstzeiten.lstZeiten.Set((int) (Double.parseDouble(_arr[(int) (0)])),(Object)(_l1));
_paintuinew();
return "";
}
public static String  _pauseevent_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
String[] _larr = null;
int _l1 = 0;
int _l2 = 0;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
anywheresoftware.b4a.objects.collections.List _ltmp2 = null;
String _tmp = "";
int _i = 0;
Object _o = null;
_btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnpause.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_larr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_btnpause.getTag()));
_l1 = (int) (Double.parseDouble(_larr[(int) (0)]));
_l2 = (int) (Double.parseDouble(_larr[(int) (1)]));
_zeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_l1));
_ltmp2 = new anywheresoftware.b4a.objects.collections.List();
_ltmp2.Initialize();
_ltmp2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u00a7",_zeit.Pausezeit)));
if (_l2==0) { 
_zeit.Pausezeit = _zeit.Pausezeit+"\u00a7"+BA.ObjectToString(_ltmp2.Get((int) (0)));
 }else {
_ltmp2.RemoveAt(_l2);
_tmp = "";
{
final int step11 = 1;
final int limit11 = (int) (_ltmp2.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_o = _ltmp2.Get(_i);
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"\u00a7";};
_tmp = _tmp+BA.ObjectToString(_o);
 }
};
_zeit.Pausezeit = _tmp;
 };
mostCurrent._lstzeiten.lstZeiten.Set(_l1,(Object)(_zeit));
_paintuinew();
return "";
}
/**
 * Loads the stored rows for _schichtname and derives the flags. The shift counts as empty until a
 * row has a start or end other than "00:00", which ends the scan; a "00:00-00:00" break in any row
 * scanned sets the no-break flag. For example, a single row "00:00"/"00:00"/"00:00-00:00" leaves
 * the shift empty and without breaks.
 */
public static String  _prepareloadzeiten() throws Exception{
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
_isleerschicht = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lstzeiten = mostCurrent._global._mysql._getschichtzeiten(_schichtname);
final anywheresoftware.b4a.BA.IterableList group5 = mostCurrent._lstzeiten.lstZeiten;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_zeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(group5.Get(index5));
if ((_zeit.Startzeit).equals("00:00") == false || (_zeit.Endezeit).equals("00:00") == false) { 
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
if ((_zeit.Pausezeit).equals("00:00-00:00")) { 
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.True;};
if (true) break;
 }else { 
if ((_zeit.Pausezeit).equals("00:00-00:00")) { 
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.True;};
 }
 }
;
return "";
}
/**
 * Picks the mode from _schichtname and _copy. A name loads that shift's color, times and names,
 * and copy mode then turns it into a new entry; an empty name starts a new shift with one zero
 * row.
 */
public static String  _preparenew() throws Exception{
velveto.Verdienstplaner.global._struschichtdaten _sh = null;
String _tmpcolor = "";
String _ntmp = "";
velveto.Verdienstplaner.clsschicht._struschichtzeiten _readall = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _neu = null;
if ((_schichtname).equals("") == false) { 
_sh = mostCurrent._global._getschichtinfo(mostCurrent.activityBA,mostCurrent._global._getschichtidnachname(mostCurrent.activityBA,_schichtname));
_tmpcolor = _sh.Farbe;
_prepareloadzeiten();
// An empty stored color falls back to gray before it is parsed as an int.
if ((_tmpcolor).equals("")) { 
_tmpcolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
_tmpcolorschicht = (int) (Double.parseDouble(_tmpcolor));
_tmpschichtname = _sh.Schichtname;
_newschichtname = _tmpschichtname;
// If _convertshiftname changes the stored name, the converted name is shown. Since the two names
// now differ, OK saves under the converted name without asking.
_ntmp = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_tmpschichtname);
if ((_ntmp).equals(_tmpschichtname) == false) { 
_dont_ask_for_rename = anywheresoftware.b4a.keywords.Common.True;
_newschichtname = _ntmp;
 };
// Copy mode turns the loaded shift into a new entry with an empty name. Its rows are copied into a
// new list, so editing the copy leaves the loaded shift (and the stored list it comes from) as it was.
if (_copy) { 
_newentry = anywheresoftware.b4a.keywords.Common.True;
_tmpschichtname = "";
_newschichtname = "";
_readall = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
_readall.Initialize();
_readall.Name = "";
_readall.lstZeiten.Initialize();
final anywheresoftware.b4a.BA.IterableList group12 = mostCurrent._lstzeiten.lstZeiten;
for (int index12 = 0; index12 < group12.getSize();index12++){
_zeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(group12.Get(index12));
_neu = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_neu.Initialize();
_neu.Startzeit = _zeit.Startzeit;
_neu.Endezeit = _zeit.Endezeit;
_neu.Pausezeit = _zeit.Pausezeit;
_neu.Minuten = _zeit.Minuten;
_readall.lstZeiten.Add((Object)(_neu));
}
mostCurrent._lstzeiten = _readall;
 };
 }else {
_newentry = anywheresoftware.b4a.keywords.Common.True;
_preparenewzeiten();
 };
return "";
}
/**
 * A new shift starts with one row from "00:00" to "00:00", a "00:00-00:00" break and 0 minutes,
 * and is marked neither empty nor break-free.
 */
public static String  _preparenewzeiten() throws Exception{
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
mostCurrent._lstzeiten.Initialize();
mostCurrent._lstzeiten.lstZeiten.Initialize();
_zeit = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_zeit.Initialize();
_zeit.Startzeit = "00:00";
_zeit.Endezeit = "00:00";
_zeit.Pausezeit = "00:00-00:00";
_zeit.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_zeit));
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * _globals does not touch these two fields, so they keep their values between instances until they
 * are cleared.
 */
public static String  _process_globals() throws Exception{
_schichtname = "";
_copy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Removes the first entry equal to the name from the ignore list of the calculation settings, and
 * saves only if such an entry was found.
 */
public static String  _removeignoreshift(String _name) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
anywheresoftware.b4a.objects.collections.List _ltmp = null;
int _s = 0;
int _i = 0;
_calcsettings = mostCurrent._global._mysql._getcalcsettings();
_ltmp = _calcsettings.lstIgnoreSchichten;
_s = (int) (-1);
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_ltmp.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if ((_ltmp.Get(_i)).equals((Object)(_name))) { 
_s = _i;
break;};
 }
};
if (_s>-1) { 
_ltmp.RemoveAt(_s);
_calcsettings.lstIgnoreSchichten = _ltmp;
mostCurrent._global._mysql._setcalcsettings(_calcsettings);
 };
return "";
}
/**
 * The OK button is enabled only while the field holds text. The current text becomes
 * _newschichtname, which the rename check in _butok_click compares with the loaded name.
 */
public static String  _returntxtname_changed() throws Exception{
if ((mostCurrent._txtname._getvalue()).equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_newschichtname = mostCurrent._txtname._gettext();
return "";
}
/**
 * Writes the shift: builds the record from the form, creates or edits it, stores the time rows,
 * the Urlaub flag and the settings, refreshes colors and closes the activity.
 */
public static String  _saveall() throws Exception{
velveto.Verdienstplaner.clssql._struschicht _l1 = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _zeit = null;
velveto.Verdienstplaner.clssql._struappsettings _calset = null;
int _i = 0;
_calset = mostCurrent._global._mysql._getappsettings();
_l1 = new velveto.Verdienstplaner.clssql._struschicht();
if (_tmpcolorschicht==0) { 
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.Green;
 };
// An empty shift replaces all rows with one zero row, whose break is "00:00-00:00" in full break
// mode and "00:00" otherwise.
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.True || mostCurrent._chkleer._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_zeit = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_zeit.Initialize();
_zeit.Startzeit = "00:00";
_zeit.Endezeit = "00:00";
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.True) { 
_zeit.Pausezeit = "00:00-00:00";
 }else {
_zeit.Pausezeit = "00:00";
 };
_zeit.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Clear();
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_zeit));
 };
_l1.Farbe = BA.NumberToString(_tmpcolorschicht);
_l1.Arbeitsort = "0";
_l1.Name = mostCurrent._txtname._gettext();
_l1.IsÜberstunden = anywheresoftware.b4a.keywords.Common.False;
_l1.Sozialabgaben = anywheresoftware.b4a.keywords.Common.True;
_l1.Spesen = anywheresoftware.b4a.keywords.Common.False;
// The hourly wage is taken from the settings only when _getislohn is true; otherwise it is "0".
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
_l1.Stundenlohn = mostCurrent._global._mysql._getlohngehaltwert();
 }else {
_l1.Stundenlohn = "0";
 };
_l1.Zeitkonto = anywheresoftware.b4a.keywords.Common.False;
_l1.Zuschläge = anywheresoftware.b4a.keywords.Common.False;
// An existing shift keeps its stored flags, looked up by the field name. A new shift gets each
// flag set when the matching feature is enabled in the settings.
if (_newentry==anywheresoftware.b4a.keywords.Common.False) { 
_l1.Sozialabgaben = mostCurrent._global._mysql._getissozialabgaben(_l1.Name);
_l1.Spesen = mostCurrent._global._mysql._getisspesen(_l1.Name);
_l1.Zeitkonto = mostCurrent._global._mysql._getiszeitkonto(_l1.Name);
_l1.Zuschläge = mostCurrent._global._mysql._getisschichtzuschlaegeschichten(_l1.Name);
_l1.IsÜberstunden = mostCurrent._global._mysql._getisuberstunden(_l1.Name);
 };
if (_newentry==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._global._mysql._getisschichtzuschlage()) { 
_l1.Zuschläge = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._global._mysql._getueberstunden().Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_l1.IsÜberstunden = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.True) { 
_l1.Spesen = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._global._mysql._getzeitkonto().Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_l1.Zeitkonto = anywheresoftware.b4a.keywords.Common.True;};
mostCurrent._global._mysql._createnewschicht(_l1);
mostCurrent._lstzeiten.Name = _l1.Name;
// A new shift is put at the front of the order list; _calset is saved further down.
_calset.ReihenfolgeSchichten.InsertAt((int) (0),(Object)(_l1.Name));
 }else {
mostCurrent._global._mysql._editschicht(_l1);
// Planned entries are recolored only when the recolor checkbox was shown after a color pick and is
// still checked.
if (mostCurrent._chkchangecolor.IsInitialized() && _showchangecolor==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkchangecolor._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_WAIT")));
_overwriteshifts();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 };
// When the no-break flag is set, every row's break becomes "00:00-00:00" before the rows are
// stored.
if (_tmpiskeinepause==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ;_i = ((int)(0 + _i + step19))  ) {
_zeit = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
_zeit.Pausezeit = "00:00-00:00";
mostCurrent._lstzeiten.lstZeiten.Set(_i,(Object)(_zeit));
 }
};
 };
// If the rows still have no name, they get the field name before they are stored.
if ((mostCurrent._lstzeiten.Name).equals("")) { 
mostCurrent._lstzeiten.Name = mostCurrent._txtname._gettext();};
mostCurrent._global._mysql._setschichtzeiten(mostCurrent._lstzeiten);
if (mostCurrent._main._isvpversion==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._chkurlaub._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addurlaubschicht(_l1.Name);
 }else {
mostCurrent._global._mysql._removeurlaubsschicht(_l1.Name);
 };
 };
mostCurrent._global._mysql._setappsettings(_calset);
mostCurrent._modlayout._refreshcolors(mostCurrent.activityBA);
// When the overwrite option is checked, the next screen is started with the shift name and view
// mode 1. This activity still closes below.
if (mostCurrent._chkoverwrite.IsInitialized() && mostCurrent._chkoverwrite._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._viewmode = BA.NumberToString(1);
mostCurrent._ospeziellesachen._overwrite_shift_name = mostCurrent._txtname._gettext();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._ospeziellesachen.getObject());
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Accepts the color either as an int string or as "r,g,b"; for example "0,128,255" becomes the int
 * string of Colors.RGB(0, 128, 255). The value goes through _transcol before the chooser opens
 * with the given header and event name.
 */
public static String  _showcolordialog(String _farbe,String _e,String _header,boolean _init_hsv,boolean _bonlycolormixer) throws Exception{
String[] _sc = null;
int _innersc = 0;
mostCurrent._ic._settextheader(_header);
if (_farbe.indexOf(",")>-1) { 
_sc = anywheresoftware.b4a.keywords.Common.Regex.Split("\\,",_farbe);
_innersc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_sc[(int) (0)])),(int) (Double.parseDouble(_sc[(int) (1)])),(int) (Double.parseDouble(_sc[(int) (2)])));
_farbe = BA.NumberToString(_innersc);
 };
mostCurrent._ic._showcolordialog(mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_farbe))),anywheresoftware.b4a.keywords.Common.True,_bonlycolormixer,_e);
return "";
}
/**
 * Adds the overwrite checkbox at _mytop with the saved state and returns its bottom edge, which
 * _paintuinew uses to size the name heading.
 */
public static int  _showoverwriteoption() throws Exception{
int _left = 0;
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._chkoverwrite._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._chkoverwrite._createcheckbox().getObject()),_left,_mytop,(int) (mostCurrent._activity.getWidth()-_left*2),_heighttext);
mostCurrent._chkoverwrite._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FARBE_EINGEPLANT"));
mostCurrent._chkoverwrite._setchecked(_booloverwriteshifts);
if (true) return (int) (mostCurrent._chkoverwrite._gettop()+mostCurrent._chkoverwrite._getheight());
return 0;
}
/**
 * When sync is active, reads all calendar events and renames each one whose name equals the old
 * name. A failed single update is only logged and the loop goes on; a failure anywhere else turns
 * sync off in the saved settings.
 */
public static String  _synchrenameshiftname(String _oldname,String _newname) throws Exception{
velveto.Verdienstplaner.clssql._strusynchronisation _syncsettings = null;
velveto.Verdienstplaner.clscalendar _cal2 = null;
anywheresoftware.b4a.BA.IterableList _ltmp2 = null;
int _ii = 0;
velveto.Verdienstplaner.clscalendar._strucalendayentry _eintrag = null;
_syncsettings = mostCurrent._global._mysql._getsynchsettings();
try {
if (_syncsettings.Aktiv==anywheresoftware.b4a.keywords.Common.True) { 
_cal2 = mostCurrent._global._getclscalendar(mostCurrent.activityBA);
_ltmp2 = _cal2._readevents2();
{
final int step8 = 1;
final int limit8 = (int) (_ltmp2.getSize()-1);
_ii = (int) (0) ;
for (;(step8 > 0 && _ii <= limit8) || (step8 < 0 && _ii >= limit8) ;_ii = ((int)(0 + _ii + step8))  ) {
_eintrag = (velveto.Verdienstplaner.clscalendar._strucalendayentry)(_ltmp2.Get(_ii));
if ((_eintrag.EventName).equals(_oldname)) { 
_eintrag.EventName = _newname;
try {
_cal2._updateevent(_eintrag);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log("Fehler Rename Shift");
 };
 };
 }
};
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
// calendar sync is switched off after a failure
_syncsettings.Aktiv = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql._setsynchsettings(_syncsettings);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Copies the field values back into lstZeiten by index, then repaints. In simple break mode,
 * start, end and break are read from the three lists. In full mode only start and end are read,
 * and the end field gets the new start time as its base.
 */
public static String  _timechanged_changed() throws Exception{
velveto.Verdienstplaner.clsschicht._struschichtzeititem _l1 = null;
velveto.Verdienstplaner.clsinterface _vw = null;
int _i = 0;
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_l1 = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
_vw = (velveto.Verdienstplaner.clsinterface)(mostCurrent._lstbeginn.Get(_i));
_l1.Startzeit = mostCurrent._global._converttimeformat(mostCurrent.activityBA,_vw._gettext());
_vw = (velveto.Verdienstplaner.clsinterface)(mostCurrent._lstende.Get(_i));
_l1.Endezeit = mostCurrent._global._converttimeformat(mostCurrent.activityBA,_vw._gettext());
_l1.Endezeit = _vw._gettext();
_l1.Pausezeit = ((velveto.Verdienstplaner.clsinterface)(mostCurrent._lstpause.Get(_i)))._gettext();
 }
};
 }else {
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_l1 = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
_l1.Startzeit = ((velveto.Verdienstplaner.clsinterface)(mostCurrent._lstbeginn.Get(_i)))._gettext();
_l1.Endezeit = ((velveto.Verdienstplaner.clsinterface)(mostCurrent._lstende.Get(_i)))._gettext();
((velveto.Verdienstplaner.clsinterface)(mostCurrent._lstende.Get(_i)))._start_time_for_add_hours = _l1.Startzeit;
 }
};
 };
_paintuinew();
return "";
}
}
