/*
 * Shows a full-screen alarm screen with the current time and large snooze and stop buttons, plays
 * the alarm's ringtone, and ends the alarm by stopping or snoozing it. The upper part runs the
 * activity lifecycle: onCreate builds a layout, WaitForLayout polls until the layout has a width,
 * and afterFirstLayout then creates activityBA, runs the globals and raises activity_create and
 * activity_resume. Later resumes go through ResumeMessage, and key, menu, focus and permission
 * callbacks are passed on as events. The lower part is the screen logic: _activity_create runs
 * _initvar, _loadstrings and _start in that order, and _start picks the alarm, draws it with
 * _paint and starts playback through _startsound, _getringtone and _playitem. Timers drive the
 * rest through tick handlers named after each timer's event name, sharing static fields and the
 * fields of mostCurrent; _closeme sets _doclosenow so that each tick handler and _mpevent_complete
 * do nothing afterwards.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance at a time is treated as active: onCreate finishes the instance kept in
 * previousOne, and the static screen methods below reach instance fields only through mostCurrent.
 */
public class wscreenwecker extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static methods that dereference
	 * it assume a resumed instance exists; WaitForLayout and ResumeMessage check it for null
	 * first.
	 */
	public static wscreenwecker mostCurrent;
	/**
	 * Both flags are read in onCreate before setContentView, which Android needs for window
	 * features to take effect.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it if it is
     * still alive and not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Null until the first key event, then caches whether activity_keypress exists, so subExists
	 * is asked only once per instance; onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	ActivityWrapper _activity;
    /**
     * Created by the first onCreate in the process and kept afterwards, so every later instance
     * shares it and the subs loaded into it.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs; onResume uses that null to tell the first resume,
     * which afterFirstLayout raises itself, from later ones.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Filled by addMenuItem and read in onCreateOptionsMenu; while it stays null no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;

	/**
	 * Process-wide, so only the first activity_create in the process gets true; every later
	 * instance, even a fresh one, gets false.
	 */
	static boolean isFirst = true;

	/**
	 * Order matters here: processBA must exist before any hook runs, the window features must be
	 * requested before setContentView, and the layout wait is started last, so activity_create is
	 * raised only once the layout has a real size.
	 */
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Null only on the first creation in the process; the subs of this class are loaded and
        // the device density is stored once here and reused afterwards.
        if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wscreenwecker");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishing the paused older instance leaves a single alarm screen; if it has been
			// collected or is this instance, nothing happens.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wscreenwecker).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android throws if requestFeature is called after content has been added, so this must
        // come before setContentView below.
        if (!includeTitle) {
        	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared so nothing reaches the previous instance's activityBA until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset per creation so WaitForLayout runs afterFirstLayout again for this instance rather
		// than returning early.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the layout wait posted from here, after 5
        // ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Shared by all instances; set by WaitForLayout once the layout is measured and reset by each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the layout has a width, then calls afterFirstLayout once; for example
	 * a first run seeing width 0 reposts itself, and a later run seeing 1080 x 1920 sets the
	 * params to those values and proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the instance paused in the meantime, polling stops without reposting.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps these pixel
			// sizes from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early when another instance became current while waiting for layout. Otherwise it
	 * builds activityBA and the activity wrapper, runs the process and activity globals, raises
	 * activity_create, and then raises activity_resume itself because onResume skipped it while
	 * activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wscreenwecker");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, while CREATE is raised for
        // every instance, and the activity wrapper is reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.wscreenwecker", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the globals event, matching _globals below, which
        // builds the wrappers and timers that _initvar and _start use during activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wscreenwecker) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so a re-created screen passes false to activity_create.
		isFirst = false;
		// activity_create can finish the screen or let another instance become current; resume is
		// then not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wscreenwecker) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above so items added during
        // activity_create are built; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the list on first use; the same item added twice becomes two menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the menu from menuItems unless the hook returns true; returning false when no items
	 * exist means no menu is shown.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists; reflection
            // failures are printed and the menu is still built.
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
                    if (bmi.addToBar) {
				        // Items marked addToBar get setShowAsAction with 1, called by reflection
				        // because the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises it with a _click
			// suffix, for example an eventName of mnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 /**
  * An item whose id equals this constant raises activity_actionbarhomeclick and is consumed; all
  * other items go to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; the hook's result is ignored here.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only pass the lifecycle step to the hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null); 
}
 /**
  * The event is raised only if activity_windowfocuschanged exists, passing the new focus state.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Returns true so the click is consumed; the item's title is passed as the event sender.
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
     * Returns the class object, the same kind of value that svcalarm.getObject() supplies to
     * StartService further down.
     */
    public static Class<?> getObject() {
		return wscreenwecker.class;
	}
	/**
	 * A hook returning true consumes the key first. When activity_keypress exists, Back on API 18
	 * and above is posted to the handler and consumed at once, so the event runs after onKeyDown
	 * returns; other keys run the event directly, and only a false result lets them reach the
	 * default handling.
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
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either later as a Runnable using kc or directly
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled just like true; only a false result lets Back finish
			// the screen or lets another key fall through.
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
	 * Same pattern as onKeyDown without the Back special case: a null or true result from
	 * activity_keyup consumes the key.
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
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as the UserClosed flag, marks the process paused,
     * clears mostCurrent, and keeps this instance in previousOne only if it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the screen pauses before its first layout finished, and then
        // nothing is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wscreenwecker) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event is raised only while mostCurrent is still set; mostCurrent is then
        // cleared so the static screen code and pending ResumeMessage posts see no active
        // instance.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Clears previousOne whichever instance is destroyed.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
/**
 * Makes this instance current at once; the resume event itself is posted, so it runs after
 * onResume returns.
 */
@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, because afterFirstLayout raises resume
        // itself once the layout is ready.
        if (activityBA != null) { //will skip on the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the post runs; an instance paused in between leaves mostCurrent null and
     * the post does nothing.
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
            BA.LogInfo("** Activity (wscreenwecker) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first; the hook receives only the request and result codes, not
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per permission, with true when its grant value is
	 * 0 and false otherwise; for example permissions {A, B} with results {0, -1} raise (A, true)
	 * and then (B, false).
	 */
	@Override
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
    /**
     * Looks up the main class of the app's package by name; any failure, such as a missing method,
     * is rethrown as a RuntimeException and stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Used by _painttime and _paintbutton to measure label heights while shrinking their text; set in
 * _process_globals.
 */
public static anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * When true, _start loads _testalarm, no toasts or alarm-duration timer are used, and _closeme
 * only finishes the screen; _closeme resets it to false.
 */
public static boolean _testmode = false;
public static String _testalarm = "";
/**
 * Index into the alarm's ringtone id list; _getringtone advances it before each pick and wraps it
 * to 0, and _stopalarm resets it to 0.
 */
public static int _lastplayedid = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * When true, _start draws the screen without playing and covers it with panBack, whose click
 * finishes the screen; _start then resets it.
 */
public static boolean _show_preview = false;
public static String _text_fehler_song = "";
public static String _text_snooze = "";
public static String _text_abbrechen = "";
public static String _text_alarm_ausgeschaltet = "";
public static int _color_time_shadow = 0;
public static int _color_snooze = 0;
public static int _color_stop = 0;
/**
 * Button and gap heights are set in _globals as 20, 20 and 10 percent of the screen height.
 */
public static int _height_stop = 0;
public static int _height_snooze = 0;
public static int _height_empty = 0;
/**
 * The STREAM_MUSIC volume saved before the alarm changed it, kept as a string; an empty string
 * means nothing was saved, and _closeme then restores 100.
 */
public static String _oldvolume = "";
/**
 * True while a chosen ringtone plays; _mpevent_complete restarts the sound only when it is false,
 * which is the case for the built-in fallback sound.
 */
public static boolean _playsaved = false;
/**
 * Vertical layout positions: _top is the y just below the time label, and _lasttop is the bottom
 * edge for the next button, moving up as buttons are added.
 */
public static int _top = 0;
public static int _lasttop = 0;
/**
 * Playback position in milliseconds at which _timplay_tick restarts the clip; _stopplay sets it to
 * -1.
 */
public static int _maxsek = 0;
/**
 * Counts timChange ticks during a long press; _timchange_tick runs _execute once it passes 20.
 */
public static int _timvalue = 0;
/**
 * Button color during a long press, raised by 9 on each timChange tick.
 */
public static int _tmppanelcolor = 0;
/**
 * Fading step from 0 to 20; each step sets the stream volume to step times 8 percent of the
 * maximum.
 */
public static int _cfading = 0;
/**
 * Set first in _closeme; every tick handler and _mpevent_complete check it so nothing restarts
 * sound or timers after closing.
 */
public static boolean _doclosenow = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _phwake = null;
public clsalarm._strualarm _actalarm = null;
public clssql._struringtonefile _sounditem = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public clsalarm _clswecker = null;
/**
 * The button panel pressed in long-click mode; while the wrapper is not initialized, _execute
 * treats the press as a plain stop.
 */
public anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
public clssql._struweckersettings _alarmsettings = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeshadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabort = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsnooze = null;
/**
 * Points at _lblabort or _lblsnooze, whichever label belongs to the pressed button, so _resetlabel
 * can show it again.
 */
public anywheresoftware.b4a.objects.LabelWrapper _timlabel = null;
public anywheresoftware.b4a.objects.Timer _tim_wakescreen = null;
public anywheresoftware.b4a.objects.Timer _timplay = null;
public anywheresoftware.b4a.objects.Timer _timend = null;
public anywheresoftware.b4a.objects.Timer _timchange = null;
public anywheresoftware.b4a.objects.Timer _timfading = null;
public anywheresoftware.b4a.objects.Timer _timclock = null;
public b4a.example.iimage _iimage = null;
/**
 * References to the app's other modules; this screen uses _global, _modlayout, _svcwecker and
 * _svcalarm through mostCurrent.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public global _global = null;
public oupdatelog _oupdatelog = null;
public mnumain _mnumain = null;
public modlayout _modlayout = null;
public dateutils _dateutils = null;
public svcwebsync _svcwebsync = null;
public ocolor _ocolor = null;
public ofinanzeinstellungen _ofinanzeinstellungen = null;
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

/**
 * The order matters: _initvar loads settings and sets up the player and timers, _loadstrings
 * fetches the texts, and _start needs both. The first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
_start();
return "";
}
/**
 * Always returns True, which runDirectly treats as handled, so keys that reach this sub are
 * consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The sender is a button panel from _paintbutton, whose tag is true for the stop button and false
 * for the snooze button. A press either acts at once or, with the LongClick setting, starts the
 * timChange animation that a release cancels through _resetlabel.
 */
public static String  _buttouch_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
_tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// action 0 = down, 2 = move, 1 = up; the case is the index of the matching value
switch (BA.switchObjectToInt(_action,0,2,1)) {
case 0: {
// Without long-click the press acts at once: the stop button's tag true gives _closeme(false),
// which stops, and the snooze button's tag false gives _closeme(true), which snoozes.
if (mostCurrent._alarmsettings.LongClick==anywheresoftware.b4a.keywords.Common.False) { 
_closeme(anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_tmppanel.getTag())));
 }else {
// Restarts the press counter and picks the color and label of the pressed button before timChange
// starts changing them.
_timvalue = (int) (0);
if (BA.ObjectToBoolean(_tmppanel.getTag())==anywheresoftware.b4a.keywords.Common.True) { 
_tmppanelcolor = _color_stop;
mostCurrent._timlabel = mostCurrent._lblabort;
 }else {
_tmppanelcolor = _color_snooze;
mostCurrent._timlabel = mostCurrent._lblsnooze;
 };
// Stored so _timchange_tick, _execute and _resetlabel all act on the pressed button.
mostCurrent._tmppanel = _tmppanel;
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
// Case 2 is action 1, the release: letting go before timChange finishes cancels the press and
// restores the button; action 2, a move, matches index 1, which has no case, so it does nothing.
case 2: {
_resetlabel();
 break; }
}
;
return "";
}
/**
 * Ends the alarm screen: it blocks all timer work, stops and drops the player, releases the wake
 * lock, restores the saved volume and disables the timers, then finishes the screen after stopping
 * or snoozing the alarm, or without either in test mode.
 */
public static String  _closeme(boolean _snooze) throws Exception{
// Set before anything else so a tick or a completion event arriving while closing does nothing.
_doclosenow = anywheresoftware.b4a.keywords.Common.True;
// Stop may throw if the player was never loaded; the exception is recorded and logged, and closing
// continues.
try {
_mp.Stop();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log("wScreenWecker (CloseMe) : Mediaplayer nicht initialisiert.");
 };
_mp = (anywheresoftware.b4a.objects.MediaPlayerWrapper) (anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._phwake.ReleaseKeepAlive();
// With nothing saved the volume is restored to 100; otherwise the saved value is used, for example
// "7" gives SetVolume 7.
if ((_oldvolume).equals("")) { 
_oldvolume = BA.NumberToString(100);};
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,(int)(Double.parseDouble(_oldvolume)),anywheresoftware.b4a.keywords.Common.False);
_disablealltimer();
// Test mode clears itself and finishes without touching the alarm services or snooze state.
if (_testmode==anywheresoftware.b4a.keywords.Common.True) { 
_testmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 }else {
if (_snooze==anywheresoftware.b4a.keywords.Common.False) { 
_stopalarm();
 }else {
_snoozealarm();
 };
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Turns off every timer that is initialized; timEnd is turned off without that check, and the
 * wake-screen timer is also replaced by a new, uninitialized Timer.
 */
public static String  _disablealltimer() throws Exception{
if (mostCurrent._tim_wakescreen.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tim_wakescreen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tim_wakescreen = new anywheresoftware.b4a.objects.Timer();
 };
if (mostCurrent._timclock.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._timfading.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._timplay.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._timend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs after a completed long press; with no pressed panel it stops the alarm, otherwise the
 * panel's tag picks stop or snooze, each with its toast outside test mode.
 */
public static String  _execute() throws Exception{
if (mostCurrent._tmppanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_closeme(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The tag holds the Boolean set in _paintbutton, so equality with True marks the stop button.
if (mostCurrent._tmppanel.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
if (_testmode==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_alarm_ausgeschaltet),anywheresoftware.b4a.keywords.Common.True);};
_closeme(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_testmode==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_snooze),anywheresoftware.b4a.keywords.Common.True);};
_closeme(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Measures with _can, which exists only while _paint runs, so it must be called from _painttime or
 * _paintbutton during _paint.
 */
public static int  _getmeasurewidth(String _s,int _size) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_s,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_size)));
return 0;
}
/**
 * Picks the next ringtone for the current alarm into _sounditem; if no ringtone type matches the
 * chosen id, _sounditem keeps Pfad "-1", which _playitem rejects.
 */
public static String  _getringtone() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmplist = null;
anywheresoftware.b4a.BA.IterableList _mysettings = null;
String _lastid = "";
String _curid = "";
int _cs = 0;
clssql._struringtonefile _curitem = null;
_tmplist = new anywheresoftware.b4a.objects.collections.List();
_tmplist.Initialize();
// The alarm's RingtoneName holds ids separated by ";", which become the list that _lastplayedid
// indexes.
_tmplist.AddAll(mostCurrent._global._mysql._converttolistsetting(mostCurrent._actalarm.RingtoneName,";"));
_mysettings = mostCurrent._global._mysql._loadringtonetypes();
mostCurrent._sounditem = new clssql._struringtonefile();
mostCurrent._sounditem.Initialize();
mostCurrent._sounditem.Pfad = BA.NumberToString(-1);
// Advances round-robin: with ids [a, b, c] and _lastplayedid 2, it becomes 3, which is not below
// the size 3, so it wraps to 0 and "a" is picked.
_lastplayedid = (int) (_lastplayedid+1);
if (_lastplayedid>=_tmplist.getSize()) { 
_lastplayedid = (int) (0);};
_lastid = BA.ObjectToString(_tmplist.Get(_lastplayedid));
_curid = _lastid;
// With Random set, the round-robin pick is replaced by the id at a random index from Rnd(0, size),
// although _lastplayedid still advances.
if (mostCurrent._actalarm.Random==anywheresoftware.b4a.keywords.Common.True) { 
_curid = BA.ObjectToString(_tmplist.Get((int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_tmplist.getSize()))));};
{
final int step9 = 1;
// Scans the ringtone types from index 0 up to size minus 1 and stops at the first one whose
// UniqueID equals the chosen id.
final int limit9 = (int) (_mysettings.getSize()-1);
_cs = (int) (0) ;
for (;(step9 > 0 && _cs <= limit9) || (step9 < 0 && _cs >= limit9) ;_cs = ((int)(0 + _cs + step9))) {
_curitem = (clssql._struringtonefile)(_mysettings.Get(_cs));
if (_curitem.UniqueID.equals(_curid)) { 
mostCurrent._sounditem = _curitem;
if (true) break;
 };
 }
};
return "";
}
/**
 * Creates fresh wrappers, timers and default values for this instance; it runs through the globals
 * event before activity_create, and _initvar later replaces the stop and snooze colors from the
 * layout settings.
 */
public static String  _globals() throws Exception{
mostCurrent._phwake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._actalarm = new clsalarm._strualarm();
mostCurrent._sounditem = new clssql._struringtonefile();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._clswecker = new clsalarm();
mostCurrent._tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._alarmsettings = new clssql._struweckersettings();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeshadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblabort = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsnooze = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tim_wakescreen = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timplay = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timend = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timchange = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timfading = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timclock = new anywheresoftware.b4a.objects.Timer();
_text_fehler_song = "";
_text_snooze = "";
_text_abbrechen = "";
_text_alarm_ausgeschaltet = "";
_color_time_shadow = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color_snooze = anywheresoftware.b4a.keywords.Common.Colors.Green;
_color_stop = anywheresoftware.b4a.keywords.Common.Colors.Red;
// Heights come from percentages of the current screen height, so this must run after activityBA
// exists.
_height_stop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_height_snooze = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_height_empty = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
_oldvolume = "";
_playsaved = false;
_top = 0;
_lasttop = 0;
_maxsek = 0;
_timvalue = 0;
_tmppanelcolor = 0;
_cfading = 0;
_doclosenow = false;
return "";
}
/**
 * Initializes the global module if its date is not initialized yet, replaces the player, loads the
 * alarm settings and gives every timer its interval and event name.
 */
public static String  _initvar() throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Stops a player left from an earlier alarm; if none was set up, the exception is recorded and
// logged in red.
try {
_mp.Stop();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogColor("Wecker noch nicht initialisiert.",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// The prefix MPEvent ties the player's completion to _mpevent_complete below.
_mp.Initialize2(processBA,"MPEvent");
mostCurrent._alarmsettings = mostCurrent._global._mysql._getweckersettings();
mostCurrent._clswecker._initialize(processBA);
// Intervals: the wake-screen tick every 14 s, timChange every 50 ms for the press animation, the
// others every second; _start later sets timEnd to the alarm duration.
mostCurrent._tim_wakescreen.Initialize(processBA,"tim_WakeScreen",(long) (14000));
mostCurrent._timplay.Initialize(processBA,"timPlay",(long) (1000));
mostCurrent._timend.Initialize(processBA,"timEnd",(long) (1000));
mostCurrent._timchange.Initialize(processBA,"timChange",(long) (50));
mostCurrent._timfading.Initialize(processBA,"timFading",(long) (1000));
mostCurrent._timclock.Initialize(processBA,"timClock",(long) (1000));
// The stop and snooze colors are read from the layout module by their keys, replacing the defaults
// set in _globals.
_color_stop = mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0902");
_color_snooze = mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0900");
return "";
}
/**
 * Every text comes from the wScreenWecker section of the translations, one key each.
 */
public static String  _loadstrings() throws Exception{
_text_fehler_song = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_FEHLER_SONG");
_text_snooze = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_SNOOZE");
_text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_ABBRECHEN");
_text_alarm_ausgeschaltet = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_ALARM_AUSGESCHALTET");
return "";
}
/**
 * A chosen ringtone sets _playsaved, and timPlay then handles its restarts; only the fallback
 * sound, with _playsaved false, is restarted here when playback completes.
 */
public static String  _mpevent_complete() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
if (_playsaved==anywheresoftware.b4a.keywords.Common.False) { 
_startsound();};};
return "";
}
/**
 * Builds the whole screen: the canvas is bound to a small helper panel so text can be measured,
 * the buttons stack upward from 10 percent above the bottom, and the canvas and helper panel are
 * dropped again at the end.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pntmp = null;
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pntmp = new anywheresoftware.b4a.objects.PanelWrapper();
_pntmp.Initialize(mostCurrent.activityBA,"");
// small helper panel, only used to measure text widths
mostCurrent._activity.AddView((android.view.View)(_pntmp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// Binding the canvas to the panel is what lets _getmeasurewidth work during this method.
mostCurrent._can.Initialize((android.view.View)(_pntmp.getObject()));
// The first button's bottom edge sits 10 percent of the screen height above the bottom.
_lasttop = (int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._activity.getObject())),"0904");
_painttime();
_paintbutton(anywheresoftware.b4a.keywords.Common.False);
// The snooze button is drawn first, lowest on screen; the stop button is added above it only when
// Deact_Kalender is false or in test mode.
if (mostCurrent._global._mysql._getweckersettings().Deact_Kalender==anywheresoftware.b4a.keywords.Common.False || _testmode==anywheresoftware.b4a.keywords.Common.True) { 
_paintbutton(anywheresoftware.b4a.keywords.Common.True);};
// Starts the 14 s wake-screen tick, which also refreshes the time text.
mostCurrent._tim_wakescreen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// _can is set to Null here, so _getmeasurewidth must not be called after _paint returns.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_pntmp.RemoveView();
_pntmp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Adds one full-width button panel above _lasttop, with a label sized to fit, and moves _lasttop
 * up for the next button. With a 1000 px screen, _lasttop starts at 900; a 200 px snooze button
 * gets top 700, _lasttop becomes 600, and the stop button then gets top 400.
 */
public static String  _paintbutton(boolean _abort) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbltmp = null;
anywheresoftware.b4a.objects.PanelWrapper _butpan = null;
int _height = 0;
String _butlabeltext = "";
int _planspaltenint = 0;
boolean _redo = false;
_lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
_butpan = new anywheresoftware.b4a.objects.PanelWrapper();
_butpan.Initialize(mostCurrent.activityBA,"butTouch");
_height = 0;
_butlabeltext = "";
if (_abort==anywheresoftware.b4a.keywords.Common.True) { 
_butlabeltext = _text_abbrechen;
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_butpan.getObject())),"0902");
_height = _height_stop;
mostCurrent._lblabort.Initialize(mostCurrent.activityBA,"");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblabort,"0903");
_lbltmp = mostCurrent._lblabort;
 }else {
_butlabeltext = _text_snooze;
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_butpan.getObject())),"0900");
_height = _height_snooze;
mostCurrent._lblsnooze.Initialize(mostCurrent.activityBA,"");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblsnooze,"0901");
_lbltmp = mostCurrent._lblsnooze;
 };
// The tag tells _buttouch_touch, _execute and _resetlabel which button was pressed.
_butpan.setTag((Object)(_abort));
// The panel spans 96 percent of the width from a 2 percent left margin, and its bottom edge lies
// on _lasttop.
mostCurrent._activity.AddView((android.view.View)(_butpan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lasttop-_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_height);
// One percent of the panel width, truncated: a 960 px panel gives 9, so the label starts at 270 px
// with a width of 540 px.
_planspaltenint = (int) ((_butpan.getWidth()/(double)100));
// This top is temporary; the label is centered vertically after its text is shrunk.
_butpan.AddView((android.view.View)(_lbltmp.getObject()),(int) (_planspaltenint*30),_top,(int) (_planspaltenint*60),(int) ((_butpan.getHeight()/(double)100)*80));
_lbltmp.setText(BA.ObjectToCharSequence(_butlabeltext));
// Starts from size 100 and the loop below lowers it one step at a time until the measured text
// height is at most 30 percent of the button height.
_lbltmp.setTextSize((float) (100));
_lbltmp.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltmp.getObject()),BA.ObjectToCharSequence(_lbltmp.getText())));
_redo = anywheresoftware.b4a.keywords.Common.False;
// shrink the text until it fits into 30% of the button height
while (_redo==anywheresoftware.b4a.keywords.Common.False) {
if (_lbltmp.getHeight()>(_butpan.getHeight()/(double)100)*30) { 
_lbltmp.setTextSize((float) (_lbltmp.getTextSize()-1));
_lbltmp.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltmp.getObject()),BA.ObjectToCharSequence(_lbltmp.getText())));
 }else {
_redo = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
// Centers the label vertically using its final measured height.
_lbltmp.setTop((int) ((_butpan.getHeight()/(double)2)-(_lbltmp.getHeight()/(double)2)));
// Centers horizontally by the measured string width at the final size, not by the label width.
_lbltmp.setLeft((int) ((_butpan.getWidth()/(double)2)-(_getmeasurewidth(_lbltmp.getText(),(int) (_lbltmp.getTextSize()))/(double)2)));
// The next button goes above this one with a gap of _height_empty.
_lasttop = (int) (_butpan.getTop()-_height_empty);
return "";
}
/**
 * Adds the time label, at most 30 percent of the screen height, with a gray shadow label behind it
 * offset by 0.5 percent, sets _top below it and starts timClock.
 */
public static String  _painttime() throws Exception{
String _timetxt = "";
int _curheight = 0;
boolean _redo = false;
String[] _spl = null;
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltimeshadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeshadow.Initialize(mostCurrent.activityBA,"");
_timetxt = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_curheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA);
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
// Keeps only hours and minutes: "07:30:15" becomes "07:30", and a time without seconds stays the
// same.
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetxt);
_timetxt = _spl[(int) (0)]+":"+_spl[(int) (1)];
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltime.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_curheight);
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_timetxt));
mostCurrent._lbltime.setTextSize((float) (100));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbltime,"0905");
mostCurrent._lbltime.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltime.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltime.getText())));
_top = (int) (mostCurrent._lbltime.getTop()+mostCurrent._lbltime.getHeight());
_redo = anywheresoftware.b4a.keywords.Common.False;
while (_redo==anywheresoftware.b4a.keywords.Common.False) {
if (mostCurrent._lbltime.getHeight()>_curheight) { 
mostCurrent._lbltime.setTextSize((float) (mostCurrent._lbltime.getTextSize()-1));
mostCurrent._lbltime.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltime.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltime.getText())));
 }else {
_redo = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
mostCurrent._lbltime.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(_getmeasurewidth(mostCurrent._lbltime.getText(),(int) (mostCurrent._lbltime.getTextSize()))/(double)2)));
// The shadow copies the label's final size and text size, and SendToBack puts it behind the time
// label.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltimeshadow.getObject()),(int) (mostCurrent._lbltime.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),(int) (mostCurrent._lbltime.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),mostCurrent._lbltime.getWidth(),mostCurrent._lbltime.getHeight());
mostCurrent._lbltimeshadow.setText(BA.ObjectToCharSequence(_timetxt));
mostCurrent._lbltimeshadow.setTextSize(mostCurrent._lbltime.getTextSize());
mostCurrent._lbltimeshadow.setTextColor(_color_time_shadow);
mostCurrent._lbltimeshadow.SendToBack();
// Leaves a 5 percent gap below the time label.
_top = (int) (mostCurrent._lbltime.getTop()+mostCurrent._lbltime.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Click handler of the full-screen panBack panel added in preview mode; a tap closes the preview.
 */
public static String  _panback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Plays _sounditem and returns true only when playback started. It returns false for Pfad "-1" or
 * "0", for a missing file, or when loading or playing throws. Start and end times are in seconds,
 * except that a content path's end value is first divided by 1000.
 */
public static boolean  _playitem() throws Exception{
String _myfile = "";
int _mystart = 0;
int _myend = 0;
String _mydir = "";
String _myfilewithoutdir = "";
String _myvolume = "";
boolean _iscontent = false;
boolean _rts = false;
_rts = anywheresoftware.b4a.keywords.Common.False;
// "-1" is the value _getringtone leaves when no ringtone matched.
if (!mostCurrent._sounditem.Pfad.equals("-1") && !mostCurrent._sounditem.Pfad.equals("0")) { 
_myfile = mostCurrent._sounditem.Pfad;
_mystart = (int)(Double.parseDouble(mostCurrent._sounditem.Starttime));
_myend = (int)(Double.parseDouble(mostCurrent._sounditem.Endtime));
// Splits at the last "/": "/sdcard/Music/a.mp3" gives the folder "/sdcard/Music" and the name
// "a.mp3".
_mydir = _myfile.substring((int) (0),_myfile.lastIndexOf("/"));
_myfilewithoutdir = _myfile.replace(_mydir,"").replace("/","");
// If checking or stopping playback throws, the player is initialized again with the MPEvent prefix
// before loading.
try {
if (_mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_mp.Stop();};
} 
       catch (Exception e20) {
			processBA.setLastException(e20);
_mp.Initialize2(processBA,"MPEvent");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// Content paths take their folder from the ringtone manager; for example an end value of 30000
// becomes 30 here and later gives _maxsek 30000.
if (_myfile.startsWith("content")==anywheresoftware.b4a.keywords.Common.True) { 
_mydir = new anywheresoftware.b4a.phone.RingtoneManagerWrapper().GetContentDir();
_myend = (int) (_myend/(double)1000);
_iscontent = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A missing plain file returns false at once, and _startsound then plays the fallback sound.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_mydir,_myfilewithoutdir)==anywheresoftware.b4a.keywords.Common.False) { 
_rts = anywheresoftware.b4a.keywords.Common.False;
if (true) return _rts;
 };
_myfile = _myfilewithoutdir;
_iscontent = anywheresoftware.b4a.keywords.Common.False;
 };
try {
if (!mostCurrent._sounditem.Pfad.equals("-1") || _iscontent) { 
// The pre-alarm volume is saved only the first time, so later replays do not overwrite it with the
// alarm volume.
if ((_oldvolume).equals("")) { 
_oldvolume = BA.NumberToString(mostCurrent._ph.GetVolume(mostCurrent._ph.STREAM_MUSIC));};
// With fading the stream starts at 0 and timFading raises it; without fading it goes straight to
// the maximum.
if (mostCurrent._sounditem.Fading==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cfading = (int) (0);
anywheresoftware.b4a.keywords.Common.Log("Fading On");
 }else {
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,mostCurrent._ph.GetMaxVolume(mostCurrent._ph.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("Fading OFF");
 };
// The player volume is the stored percentage scaled to 0 to 1, for example "80" gives 0.8 on both
// channels.
_myvolume = BA.NumberToString(Double.parseDouble(mostCurrent._sounditem.Volume)/(double)100);
_mp.SetVolume((float) (Double.parseDouble(_myvolume)),(float) (Double.parseDouble(_myvolume)));
_mp.Load(_mydir,_myfile);
// Seeks to the start time converted to milliseconds, for example 12 s becomes position 12000.
_mp.setPosition((int) (_mystart*1000));
_mp.Play();
_playsaved = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._timplay.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._timplay.Initialize(processBA,"timPlay",(long) (1000));};
// For a file with end value 30, playback restarts once the position reaches 30000 ms.
_maxsek = (int) (_myend*1000);
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_playsaved = anywheresoftware.b4a.keywords.Common.True;
_rts = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e63) {
			processBA.setLastException(e63);
_playsaved = anywheresoftware.b4a.keywords.Common.False;
_rts = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (true) return _rts;
return false;
}
/**
 * Sets the process-wide defaults, including a fresh player and empty test and preview state.
 */
public static String  _process_globals() throws Exception{
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_testmode = anywheresoftware.b4a.keywords.Common.False;
_testalarm = "";
_lastplayedid = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_show_preview = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Stops the press animation, restores the pressed button's normal color by its tag and shows its
 * label again.
 */
public static String  _resetlabel() throws Exception{
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._tmppanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (BA.ObjectToBoolean(mostCurrent._tmppanel.getTag())==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tmppanel.setColor(_color_stop);
 }else {
mostCurrent._tmppanel.setColor(_color_snooze);
 };
mostCurrent._timlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Works through Reflection: the target becomes the current activity, then the window returned by
 * getWindow, and addFlags is called on that window with an int argument.
 */
public static String  _setshowwhenlocked() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_ref.GetActivity(processBA));
_ref.Target = _ref.RunMethod("getWindow");
// window flags: show when locked, turn screen on, dismiss keyguard, keep screen on
_ref.RunMethod2("addFlags",BA.NumberToString(6815872),"java.lang.int");
return "";
}
/**
 * Sets the time format to "HH:mm", which stays in effect for later DateTime.Time calls.
 */
public static String  _snoozealarm() throws Exception{
long _tmpsnooze = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
mostCurrent._phwake.ReleaseKeepAlive();
// Snooze minutes from the settings become milliseconds, for example "5" gives 300000.
_tmpsnooze = (long) (Double.parseDouble(mostCurrent._global._mysql._getweckersettings().SnoozeDuration)*60*1000);
// The restart time is stored as text: at 07:30 with 5 minutes it becomes "07:35".
mostCurrent._svcwecker._snoozetime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_tmpsnooze+anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._global._saveintext(mostCurrent.activityBA,"Snooze Alarm. Restart timer to "+mostCurrent._svcwecker._snoozetime);
mostCurrent._svcwecker._issnooze = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._svcwecker._showsnoozeinfo = anywheresoftware.b4a.keywords.Common.True;
// The snooze flags on svcwecker are set before svcalarm starts.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._svcalarm.getObject()));
return "";
}
/**
 * Chooses the alarm to show: _testalarm in test mode, the snooze title when _issnooze is set,
 * otherwise the last alarm name. It then draws the screen and either starts the sound or, in
 * preview mode, covers the screen with panBack.
 */
public static String  _start() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panback = null;
_setshowwhenlocked();
// The snooze title is read here, and further down it is set to the current alarm's name, so
// snoozing brings back the same alarm.
if (_testmode==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._svcwecker._issnooze==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(mostCurrent._svcwecker._snoozealarmtitle);
 }else {
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(mostCurrent._svcwecker._lastalarmname);
 };
 }else {
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(_testalarm);
 };
_paint();
if (_show_preview==anywheresoftware.b4a.keywords.Common.False) { 
_startsound();
if (_testmode==anywheresoftware.b4a.keywords.Common.False) { 
// An Alarmdauer of 0 means no end timer; otherwise it is in minutes, so 3 gives 180000 ms, after
// which _timend_tick snoozes.
if (mostCurrent._actalarm.Alarmdauer!=Double.parseDouble("0")) { 
mostCurrent._timend.setInterval((long) (mostCurrent._actalarm.Alarmdauer*60*1000));
mostCurrent._timend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._svcwecker._snoozealarmtitle = mostCurrent._actalarm.Name;
 };
 }else {
// The preview panel covers the whole screen so any tap reaches _panback_click.
_panback = new anywheresoftware.b4a.objects.PanelWrapper();
_panback.Initialize(mostCurrent.activityBA,"panBack");
mostCurrent._activity.AddView((android.view.View)(_panback.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_show_preview = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Starts a new player for each call, picks a ringtone and plays it; if that fails, it shows the
 * error toast and plays the standard alarm sound from the assets at maximum volume.
 */
public static String  _startsound() throws Exception{
_mp.Stop();
// Replacing the player each time keeps the MPEvent completion tied to the current playback.
_mp = (anywheresoftware.b4a.objects.MediaPlayerWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize2(processBA,"MPEvent");
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._saveintext(mostCurrent.activityBA,"Spiele Sound ab");
// Advances to the next ringtone, so each call can play a different one from the alarm's list.
_getringtone();
// fall back to the standard alarm sound if the chosen one can't be played
if (_playitem()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text_fehler_song),anywheresoftware.b4a.keywords.Common.True);
// With _playsaved false, _mpevent_complete calls this method again when the fallback sound ends,
// so it repeats until the alarm is closed.
_playsaved = anywheresoftware.b4a.keywords.Common.False;
_oldvolume = BA.NumberToString(mostCurrent._ph.GetVolume(mostCurrent._ph.STREAM_MUSIC));
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,mostCurrent._ph.GetMaxVolume(mostCurrent._ph.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._cont_path_standard_alarm);
_mp.setPosition((int) (0));
_mp.Play();
 };
return "";
}
public static String  _stopalarm() throws Exception{
mostCurrent._phwake.ReleaseKeepAlive();
// _dont_restart is set before the service is stopped.
mostCurrent._svcalarm._dont_restart = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._svcalarm.getObject()));
mostCurrent._svcwecker._snoozealarmtitle = "";
mostCurrent._svcwecker._snoozetime = "";
mostCurrent._svcwecker._showsnoozeinfo = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._svcwecker._issnooze = anywheresoftware.b4a.keywords.Common.False;
_lastplayedid = (int) (0);
// Passes now plus one minute and the name "svcWecker" to _setexactandallowwhileidle.
mostCurrent._global._setexactandallowwhileidle(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute,"svcWecker");
return "";
}
/**
 * Setting _maxsek to -1 and disabling timPlay keeps _timplay_tick from reacting before _playitem
 * sets them again.
 */
public static String  _stopplay() throws Exception{
_mp.Stop();
_maxsek = (int) (-1);
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Every 14 s, unless closing, it renews the wake lock and rewrites the time in both labels; if the
 * time label was never set up, it turns timClock off instead.
 */
public static String  _tim_wakescreen_tick() throws Exception{
String _timetxt = "";
String[] _spl = null;
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
_wakescreen();
// The text is trimmed to hours and minutes the same way as in _painttime.
if (mostCurrent._lbltime.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_timetxt = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_spl = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timetxt);
_timetxt = _spl[(int) (0)]+":"+_spl[(int) (1)];
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_timetxt));
mostCurrent._lbltimeshadow.setText(BA.ObjectToCharSequence(_timetxt));
 };
 };
return "";
}
/**
 * Drives the long-press animation every 50 ms. _timvalue counts up from 0 to 21 over 21 ticks, and
 * the 22nd tick sees 21 > 20, so stop or snooze happens about 1.1 s after the press unless a
 * release calls _resetlabel first.
 */
public static String  _timchange_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
if (_timvalue>20) { 
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_resetlabel();
_execute();
 }else {
_timvalue = (int) (_timvalue+1);
// The color is an int and rises by 9 per tick, ending 189 above the starting color after 21 ticks.
_tmppanelcolor = (int) (_tmppanelcolor+9);
if (mostCurrent._tmppanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tmppanel.setColor(_tmppanelcolor);
 };
 };
 };
return "";
}
public static String  _timclock_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
};
return "";
}
/**
 * Snoozes once the alarm duration has passed; an exception is only recorded.
 */
public static String  _timend_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
try {
_closeme(anywheresoftware.b4a.keywords.Common.True);
 } catch (Exception e5) {
			processBA.setLastException(e5);
 };
 };
return "";
}
/**
 * Raises the stream volume once a second while fading. With a maximum of 15, tick 1 gives 1.2, set
 * as 1, and tick 10 gives 12; the timer turns itself off when _cfading reaches 20.
 */
public static String  _timfading_tick() throws Exception{
String _c = "";
String _tosound = "";
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
// An uninitialized timer sets the maximum volume at once instead of stepping.
if (mostCurrent._timfading.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,mostCurrent._ph.GetMaxVolume(mostCurrent._ph.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
 }else {
_c = BA.NumberToString(mostCurrent._ph.GetMaxVolume(mostCurrent._ph.STREAM_MUSIC));
_cfading = (int) (_cfading+1);
// raise the volume by 8% of the maximum on each tick
_tosound = BA.NumberToString((Double.parseDouble(_c)/(double)100)*(_cfading*8));
mostCurrent._ph.SetVolume(mostCurrent._ph.STREAM_MUSIC,(int)(Double.parseDouble(_tosound)),anywheresoftware.b4a.keywords.Common.False);
if (_cfading==20) { 
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 };
 };
return "";
}
/**
 * Once a second, when playback has reached _maxsek, the same _sounditem is stopped and played
 * again from its start time; errors are recorded and logged.
 */
public static String  _timplay_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
try {
if (_mp.getPosition()>=_maxsek) { 
_stopplay();
_playitem();
 };
 } catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log("Fehler");
 };
 };
return "";
}
/**
 * Releases the held wake lock before requesting keep-alive again, first with False and then with
 * True, each time the 14 s tick runs.
 */
public static String  _wakescreen() throws Exception{
mostCurrent._phwake.ReleaseKeepAlive();
mostCurrent._phwake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phwake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
