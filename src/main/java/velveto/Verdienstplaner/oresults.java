/*
 * Calculates one month's earnings and shows them on swipeable pages: an overview of amounts, a
 * filterable day-by-day listing and, for German or develop builds, a page of calculation settings.
 * The Activity callbacks create a BA context once the layout has been measured. They forward
 * lifecycle, key and menu callbacks as named events to the static underscore subs, which reach the
 * live instance through mostCurrent. _activity_create runs _initializeme, which loads texts, may
 * abort on missing wage data and runs _docalc, then _paint builds the views. Later edits, month
 * changes and dialog returns are saved through clsmonth and call _refreshcalculation, while
 * _readfailures collects settings problems for the failure dialog.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

//Activity module
/**
 * Activity for the results screen. Only one instance is meant to be live: onCreate finishes an
 * older one, and pending work from a replaced instance stops when it finds itself no longer
 * mostCurrent.
 * <p>
 * Activity shell for the results screen. Lifecycle and key callbacks are forwarded as events to
 * the static subs further down, with mostCurrent pointing at the resumed instance.
 * <p>
 * Screen activity for the results view. Its state sits in static fields, which outlive any single
 * instance, so they keep their values when the activity is recreated until _globals resets them.
 * <p>
 * Screen that keeps its localized labels in static fields, so every instance of this activity
 * shares one set of texts, and each call to _loadstrings replaces them for all of them.
 * <p>
 * Results screen. _paintinterface is static and reaches every view through mostCurrent, so
 * mostCurrent and its wrapper fields must be set before it runs.
 * <p>
 * This activity shows one month's calculation result. Its static handlers reach the live instance
 * through mostCurrent.
 */
@SuppressWarnings("rawtypes")
public class oresults extends Activity implements B4AActivity{

	/**
	 * Turns a click on an Android menu item into the B4A event named by the item's eventName plus
	 * "_click", raised from the UI thread with the item title as sender. It always reports the
	 * click as handled, so Android does nothing further with that item.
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
	/**
	 * Set by WaitForLayout once the root layout has a measured width. Every onCreate resets it to
	 * false, so each new instance waits for its own first layout. While it is true, a
	 * WaitForLayout still in the queue returns without doing anything.
	 */
	static boolean afterFirstLayout;
    /**
     * Static methods reach the live instance through this field. _globals dereferences it
     * immediately, so it must point at the current instance before _globals runs. If it is null,
     * the first assignment throws.
     * <p>
     * _loadstrings reads activityBA through this reference and writes the month list into it, so
     * it must point to a live instance with activityBA set before that method runs.
     */
    public static oresults mostCurrent;
	public static final boolean fullScreen = false;
	/**
	 * Kept false, so onCreate always asks for a window without a title bar. The request is made
	 * before setContentView, which Android requires for window features.
	 */
	public static final boolean includeTitle = false;
    /**
     * Last instance that paused without finishing, held weakly so it can still be garbage
     * collected. A later onCreate finishes it if it is still alive and is not the new instance.
     * onDestroy of any instance clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide BA, created by the first onCreate in the process and reused by every later
	 * instance. All raiseEvent calls and hooks go through it, and the static subs use it for
	 * timers, StartActivity and storing exceptions.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * FirstTime argument and then cleared, so a recreated activity reports false.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;

		/**
		 * Prepares the shared BA on first use, finishes a stale instance, removes the title bar
		 * and installs an empty BALayout as content. The B4A side is not started here.
		 * WaitForLayout first waits until the layout has a size, because every static sub
		 * positions views in percentages of the screen through activityBA, which is built on that
		 * layout.
		 */
		@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, registers the subs of this
        // class with it and sets the device scale from the display density. Every later creation
        // takes the branch below instead and finishes the instance remembered by onPause.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oresults");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// Example: the user leaves the screen, so onPause stores instance A, and the screen is
			// then started again as B. A is still referenced and differs from B, so it is finished
			// and only B stays.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oresults).");
				p.finish();
			}
		}
        // Gives hooks registered on processBA their oncreate call. Every lifecycle method below
        // does the same under its own name.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// From here on, static subs reach this instance. mostCurrent is set before the layout
		// exists, so code that runs before afterFirstLayout must not rely on activityBA.
		mostCurrent = this;
		// Drops the shared reference to the previous instance's BA. afterFirstLayout publishes
		// this instance's BA in its place.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below runs afterFirstLayout for this instance,
		// even if an earlier instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper in either case. Only when the helper returns true is
        // the first poll scheduled here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main thread every 5 ms until the content layout has a non-zero width. It then
	 * fixes the layout params to the measured size and starts the B4A side once. It stops quietly
	 * when that work is already done, or when no instance is current, for example after onPause
	 * has cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid out the view yet. The runnable reposts
			// itself instead of blocking the main thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured pixels into the layout params gives the root fixed dimensions.
			// Later layout passes therefore keep the size on which all percentage positions were
			// computed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA on the measured layout, builds the activity wrapper, initializes
	 * process and activity globals, then raises activity_create and activity_resume. The two
	 * mostCurrent checks stop work for an instance that has been replaced or paused.
	 * activity_create can finish the screen or start another one, and onPause has then already set
	 * mostCurrent to null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oresults");
        
        // Published as a weak reference, so the process BA does not keep a destroyed activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;

        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL event (first creation only) and the CREATE event hand this
        // activity's objects to the shell runtime. The activity wrapper is then reinitialized for
        // it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oresults", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. The main module's process globals come first. Then the globals event
        // runs _globals, which needs mostCurrent and activityBA from the lines above to create its
        // wrappers and compute _mitte.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oresults) Create, isFirst = " + isFirst + " **");
        // Raised synchronously. activity_create builds the whole screen and may finish the
        // activity when required data is missing.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        // On first creation, resume is raised here directly. Later resumes arrive through
        // ResumeMessage, posted from onResume.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oresults) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so items added during activity_create
        // appear. The call goes through reflection, so the code needs no compile-time reference to
        // that method.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items declared from B4A code. The list is created on the first call, and
	 * onCreateOptionsMenu turns the items into Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, lets a
	 * hook take over the menu, then adds each collected item with its icon and click listener.
	 * Returning false when no items were added tells Android to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
            return true;		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are placed in the action bar, and only on API 11
                    // or later, where setShowAsAction exists. The method is looked up
                    // reflectively.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul because subs are raised by lower-case names,
            // as every raiseEvent call in this class shows.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
   } 
/**
 * Always returns true so the menu stays available. The hook gets a chance to adjust items before
 * they are displayed.
 */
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
     * The event is raised only when its sub exists, so a focus change costs nothing otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Returns this activity's class. StartActivity calls use it, and _paintinterface passes it to
     * _sd._initialize.
     */
    public static Class<?> getObject() {
        return oresults.class;
    }

/**
 * Raises activity_resume after a resume of an instance whose BA already exists. It is posted
 * rather than raised inside onResume. The weak reference and the mostCurrent check drop it when
 * another instance has become current, or when this one was collected before the message ran.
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
        BA.LogInfo("** Activity (oresults) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
	/**
	 * Lets a hook consume the key first, then forwards it to activity_keypress if that sub exists;
	 * the lookup is cached. On API 18 and later, Back is answered at once with true and handled in
	 * a posted runnable. Other keys are handled synchronously and fall back to default handling
	 * when the sub does not consume them.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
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
	 * Raises activity_keypress for one key. A null answer or true consumes the key. For Back with
	 * a false answer the activity is finished here, because in the posted case onKeyDown has
	 * already reported the key as handled and Android will not close the activity itself. Example:
	 * with the options panel closed, _activity_keypress returns false, so Back finishes the
	 * screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    /**
     * Same pattern for key-up events: the hook first, then activity_keyup when it exists, with
     * default handling when that sub returns false.
     */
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
	/**
	 * Stores the new intent so later getIntent calls return it instead of the intent that created
	 * the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Skipped completely when afterFirstLayout never ran for this instance, since _activity is
     * then still null. Otherwise open message boxes are dismissed and activity_pause gets
     * UserClosed from isFinishing. mostCurrent is cleared, and an instance that is only being
     * hidden is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oresults) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while some instance is current. Once mostCurrent is null,
        // the event is skipped.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, static subs and queued runnables see no current instance, and WaitForLayout
        // and ResumeMessage return early.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clears previousOne whenever any instance is destroyed, whether or not it was the stored one.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

	/**
	 * Makes this instance current again. If its BA already exists, activity_resume is raised by a
	 * posted ResumeMessage. On the very first resume, afterFirstLayout raises it instead once the
	 * layout is ready.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * processBA gets the full result, including the data intent. The hook receives only the
     * request and result codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals on the current instance, which resets its views and
	 * per-activity fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission, with the permission
     * name and whether its grant result equals 0. The arrays are read in parallel, so grantResults
     * must be at least as long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	/**
	 * Calls initializeProcessGlobals of the app's main class by reflection, using the package name
	 * from the application context. Any failure, such as a missing main class, is rethrown
	 * unchecked and aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Wrapper around this Activity for the B4A code. It is created in afterFirstLayout and is null
	 * until then, which onPause uses to skip its work.
	 */
	ActivityWrapper _activity;
	/**
	 * PerXToCurrent in _globals reads this, so it has to be set on mostCurrent before _globals is
	 * called.
	 * <p>
	 * Per-instance context passed to every translation lookup; _loadstrings reaches it only
	 * through mostCurrent, never through this field on another instance.
	 */
	BA activityBA;
	/**
	 * Root view set as content in onCreate. WaitForLayout reads its measured size, and the
	 * activity BA is built on it.
	 */
	BALayout layout;
	/**
	 * Menu items collected by addMenuItem; null until the first item is added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Whether the activity_keypress and activity_keyup subs exist, looked up on the first key
	 * event. Null means they have not been looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set just before the number dialog is started from _panreal_click or _piccalender_click. The next
 * activity_resume then skips the month reload and recalculation once, and clears the flag.
 */
public static boolean _dont_activity_resume = false;
/**
 * Set by _initializeme when a required wage value is missing and the activity has been finished.
 * While it is true, _paint returns at once.
 */
public static boolean _abortloading = false;
/**
 * Background colors of alternating rows on the info page, set in _initvar. _addinfo and _addinfo2
 * pick one according to _showseccolor.
 */
public static long _infocolor1 = 0;
public static long _infocolor2 = 0;
/**
 * Whether the third "Infos" page exists. When it is true, _paintinterface adds the tab and its
 * scroll view. _paint sets it from the language or the develop flag after _paintinterface has run,
 * and _listinfopanel does nothing while it is false.
 */
public static boolean _show_info_panel = false;
/**
 * Toggled by every info row so the rows alternate colors. It is reset to false when the info page
 * is rebuilt.
 */
public static boolean _showseccolor = false;
/**
 * Vertical cursor in pixels on the info page. Each header and row is placed at it and moves it
 * below itself.
 */
public static int _topinfo = 0;
/**
 * Set when a failure's settings screen is opened. The next activity_resume then rereads and
 * relists the failures instead of taking the normal resume path, and clears the flag.
 */
public static boolean _jumpedintodialog = false;
/**
 * Vertical cursor inside the failure scroll view. _listfehler resets it to 0, and each failure
 * card moves it below itself plus 1 % of the screen height.
 */
public static int _topfehler = 0;
/**
 * Text color given to every label taken from the pool; set in _initvar.
 */
public static int _color_font_standard = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
/**
 * Bottom-bar label for the calculated net amount. It also shows the "calculating" text while a
 * recalculation runs.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblergebnis = null;
/**
 * Shows the stored real net amount. Its parent panel, panReal, opens the number dialog to edit
 * that amount.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblreal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltrueresult = null;
/**
 * Touch listeners on the three scroll views; each raises listgesture_Click.
 */
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gsteps = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gsumm = null;
/**
 * Tab bar above the pages; its clicks arrive in _sb_clicked.
 */
public velveto.Verdienstplaner.clsswitchbar _sb = null;
/**
 * Sliding pages below the tab bar, holding the overview, listing and info scroll views.
 */
public velveto.Verdienstplaner.slidingpanels _sd = null;
/**
 * Index of the next label _getlabelfrompool hands out. It is reset to 0 before each repaint so
 * existing labels are reused instead of new ones created, and it never exceeds the pool size.
 */
public static int _last_label_pool_id = 0;
/**
 * Scroll views of the overview page, the listing page and the info page, in tab order.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsteps = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsumm = null;
/**
 * Vertical cursor in pixels on the overview page. _addline, _addentry and _zeichnestrich move it
 * down; _readfailures and _showresult read it to size the scroll content.
 */
public static int _top = 0;
public anywheresoftware.b4a.objects.PanelWrapper _mypan = null;
/**
 * Text color for overview rows whose caption contains "Gesamt" or "Zeitkonto IST"; set in
 * _initvar.
 */
public static int _color_hightlighted = 0;
/**
 * Text size given to pooled labels and overview captions; set in _initvar.
 */
public static int _font_size_standard = 0;
/**
 * Set when the test period is over and the screen has been finished. The next activity_resume
 * finishes again and clears it, and _paint does nothing while it is true.
 */
public static boolean _abort = false;
public static boolean _show_periodend_shiftalarm = false;
public static String _text_titel = "";
public static String _text_no_data = "";
public static String _text_filter = "";
/**
 * Translated filter names joined by "|". _paintinterface appends the time-account and overtime
 * names when those features are enabled. _checkfilter, _spifilter1_itemclick and _showauflistung
 * pick names by fixed positions, so the translation must keep its order and have at least 11
 * entries.
 */
public static String _text_str_filter = "";
public static String _text_einstellungen = "";
public static String _text_lohn = "";
public static String _text_brutto = "";
public static String _text_netto = "";
public static String _text_sollstunden_zeitkonto = "";
public static String _text_km = "";
public static String _text_abziehen_zeitkonto = "";
public static String _text_sollstunden_uberstunden = "";
public static String _text_abziehen_uberstunden = "";
public static String _text_zuschlag_ausgezahlt = "";
public static String _text_export = "";
public static String _text_device_save = "";
public static String _text_export_save = "";
public static String _text_speicherung = "";
public static String _text_warten = "";
public static String _text_wait = "";
public static String _text_tage_gesamt = "";
public static String _text_stunden_gesamt = "";
public static String _text_uberstunden = "";
public static String _text_tage = "";
public static String _text_h = "";
/**
 * Currency symbol taken from global._währung rather than from a translated text; it is the unit of
 * every amount.
 */
public static String _text_euro = "";
public static String _text_ergebnis = "";
public static String _text_lohnnebenkosten = "";
public static String _text_zuschlag_vormonat = "";
public static String _text_netto_nach_steuer = "";
public static String _text_schichtzuschläge = "";
public static String _text_spesen = "";
public static String _text_netto_zahlung_regeln = "";
public static String _text_gesamt_netto = "";
public static String _text_effektiver_stundenlohn = "";
public static String _text_gesamt = "";
public static String _text_dieser_monat = "";
public static String _text_nachtschichtzuschlag = "";
public static String _text_zuschläge_gesamt = "";
public static String _text_zeitkonto = "";
public static String _text_sollstunden = "";
public static String _text_iststunden = "";
public static String _text_schichtauszahlung = "";
public static String _text_aufgefüllt = "";
public static String _text_abgezogen = "";
public static String _text_stunden_automatisch = "";
public static String _text_stunden_ausgezahlt = "";
public static String _text_zeitkonto_ist = "";
public static String _text_schichtregeln = "";
public static String _text_resturlaub_jahr = "";
public static String _text_resturlaub_monat = "";
public static String _text_tage_bis_urlaub = "";
public static String _text_netto_real = "";
public static String _text_zuschlag_anderer_monat = "";
public static String _text_zuschlag_vormonat_steuer = "";
public static String _text_allgemeine_informationen = "";
public static String _text_auf_brutto = "";
public static String _text_kein_stundenlohn = "";
public static String _text_kein_bruttostundenlohn = "";
public static String _text_fehlende_daten = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_test_version_over = "";
public static String _text_period_string1 = "";
public static String _text_period_string2 = "";
public static String _text_übersicht = "";
public static String _text_auflistung = "";
public static String _text_schicht = "";
public static String _text_vormonat = "";
public static String _text_pause = "";
/**
 * Short weekday names separated by "|"; seven entries are expected. _showauflistung moves the
 * seventh name to the front when weeks start on Sunday.
 */
public static String _text_wochentage = "";
public static String _text_zeiten = "";
public static String _text_schichtregel = "";
public static String _text_minuten = "";
public static String _text_rechne = "";
public static String _text_alle = "";
public static String _text_feiertagszuschlag = "";
public static String _text_sonntagszuschlag = "";
public static String _text_nur_schichtlohn = "";
public static String _text_tagesregel = "";
public static String _text_auf_netto_gerechnet = "";
public static String _text_überstundenkonto = "";
public static String _text_überstunden_ausgezahlt = "";
public static String _text_zuschlag = "";
public static String _text_zeitkonto_brutto = "";
public static String _text_prämie = "";
public static String _text_urlaubsgeld = "";
public static String _text_weihnachtsgeld = "";
public static String _text_extraeinahmen = "";
public static String _text_zusammenfassung = "";
public static String _text_überstunden_auf_brutto = "";
public static String _text_frühschicht = "";
public static String _text_spätschicht = "";
public static String _text_nachtschicht = "";
public static String _text_krank = "";
public static String _text_urlaub = "";
public static String _text_abbrechen = "";
public static String _text_zeitkonto_ausgezahlt = "";
public static String _text_zeitkonto_betrag = "";
public static String _text_fehler_monat1 = "";
public static String _text_fehler_monat2 = "";
public static String _text_fehler_monat3 = "";
public static String _text_stunden_geschafft = "";
public static String _text_vwl = "";
public static String _text_steuerfrei = "";
public static String _text_uberstunden_vormonat = "";
public static String _text_steuern = "";
public static String _text_überstunden_sollstunden = "";
public static String _text_uberstunden_letztermonat = "";
public static String _text_zeitkonto_letztermonat = "";
public static String _text_als_gelesen = "";
public static String _text_zum_dialog = "";
public static String _text_frei = "";
public static String _text_keine_stundenberechnung = "";
/**
 * Color of section lines and separators. _globals sets a default, and _initvar replaces it from
 * the layout settings.
 */
public static int _color_line = 0;
public static int _color_abschnitt_beschreibung = 0;
public static int _color_font = 0;
/**
 * Line drawn by the latest _addline. _zeichnestrich starts its vertical separator below it, and
 * _showsozi positions the "?" button relative to it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lastheaderline = null;
public anywheresoftware.b4a.objects.PanelWrapper _toppanel = null;
/**
 * Caption label of the latest row that _addentry actually drew. _zeichnestrich uses its bottom as
 * the end of the section; skipped rows leave it unchanged.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lastlabel = null;
/**
 * Month (1 to 12) and year as number strings. An empty string means the current month and is
 * filled in on demand. _globals leaves both alone, so the selection survives a recreated activity;
 * only _process_globals empties them.
 */
public static String _monat = "";
public static String _jahr = "";
/**
 * Name used as the activity title and as the module name that clsinterface fields and the number
 * dialog call back into.
 */
public static String _actname = "";
/**
 * Per-month stored values: wage, withdrawn hours, target hours and real net. It is set to _monat
 * and _jahr before each use.
 */
public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
/**
 * Settings records reloaded by _docalc; _searchforfailures refreshes the first two as well.
 */
public velveto.Verdienstplaner.clssql._struzeitkonto _zeitkonto = null;
public velveto.Verdienstplaner.clssql._struueberstunden _uberstunden = null;
public velveto.Verdienstplaner.clssql._struzuschlagverschoben _calcsettings = null;
public velveto.Verdienstplaner.clsprovision _clspro = null;
/**
 * Calculator for the shown month. Every _docalc recreates it and stores its result in _result.
 */
public velveto.Verdienstplaner.clscalculate _calc = null;
/**
 * Calculation settings loaded in _initvar. Among other things, they decide where provision
 * appears.
 */
public velveto.Verdienstplaner.clssql._strucalcsettings _calcsett = null;
/**
 * Result of the latest calculation. The overview, listing and info pages read only from it and
 * from _calc.
 */
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
/**
 * Minutes withdrawn this month from overtime and from the time account, as strings; "0" when none.
 * _docalc derives them from the month data, and the edit handlers update them after saving.
 */
public static String _paramminusuberstunden = "";
public static String _paramminuszeitkonto = "";
/**
 * X position in pixels that splits the caption and value columns on the overview: 62 % of the
 * width, so 446 px on a 720 px wide screen.
 */
public static int _mitte = 0;
/**
 * Font sizes from layout entry "0003": the larger one as stored, the other one 2 smaller. Both are
 * set in _initvar.
 */
public static int _schriftgröße = 0;
public static int _schriftgröße_grösser = 0;
/**
 * Tells activity_resume which deduction a returned number-dialog value belongs to: 1 for overtime,
 * 2 for the time account. With any other value the returned value is not stored. It is reset to 0
 * after use.
 */
public static int _resumemode = 0;
/**
 * Value from _calcurlaubdays for _jahr, shown as the remaining vacation. The value -999 hides the
 * vacation block in _showurlaub.
 */
public static int _urlaub = 0;
/**
 * Bottom-bar buttons that toggle the options and export panels; their images show whether the
 * panel is open.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butspecial = null;
/**
 * Controls recalculation on resume: activity_resume adds 1 when it is above -1 and recalculates
 * once it reaches 2. After _globals it is -1, so a plain resume never recalculates.
 * _inititalizeall sets it to 0 for a missing previous month: the resume right after creation makes
 * it 1, and the next resume makes it 2 and recalculates. A number-dialog value sets it to 1, which
 * that same resume raises to 2.
 */
public static int _newcalc = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butexport = null;
/**
 * Labels shared by all pages and the failure dialog; see _getlabelfrompool.
 */
public anywheresoftware.b4a.objects.collections.List _lstlabelpool = null;
/**
 * Sum of taxes and social contributions as a string. _docalc computes it for German only.
 */
public static String _sozialabzüge = "";
/**
 * Vertical cursor on the listing page. _showauflistung resets it to 0, and _addauf moves it down.
 */
public static int _tmptopauflistung = 0;
/**
 * Test-period notice shown in the bottom bar; an empty value hides the label.
 */
public static String _strtestversion = "";
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
/**
 * Area between the tab bar and the bottom bar that hosts the sliding pages.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
/**
 * Filter row of the listing page: a caption, a first spinner with the filter names and a second
 * spinner with sub-choices.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panfilter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfilter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter2 = null;
/**
 * Measures multi-line text heights for every row on every page.
 */
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Whether the options panel (panX) or the export panel (panXExport) is open. The toggles keep at
 * most one of them open, and both share the gray overlay panXGray.
 */
public static boolean _showoptions = false;
public anywheresoftware.b4a.objects.PanelWrapper _bgbottompanel = null;
public static boolean _showexportfield = false;
public anywheresoftware.b4a.objects.PanelWrapper _panxgray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panx = null;
public anywheresoftware.b4a.objects.PanelWrapper _panxexport = null;
/**
 * Canvas used only to measure text widths. It must first be initialized on some view, which
 * _getmeasurewidthsize and _paintfailurepanel do on temporary panels.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * One-shot timer started by _fehlerhide_click. Its tick rebuilds the failure list 200 ms later.
 */
public anywheresoftware.b4a.objects.Timer _mytimer = null;
/**
 * Editable fields of the options panel. Each raises its own _changed sub, named after the event
 * name given in _showoption.
 */
public velveto.Verdienstplaner.clsinterface _txtlohn = null;
public velveto.Verdienstplaner.clsinterface _txtsollzeitkonto = null;
public velveto.Verdienstplaner.clsinterface _txtsolluberstunden = null;
public velveto.Verdienstplaner.clsinterface _txtabgehobenzeitkonto = null;
public velveto.Verdienstplaner.clsinterface _txtabgehobenuberstunden = null;
public velveto.Verdienstplaner.clsinterface _linezuschlag = null;
public velveto.Verdienstplaner.clsinterface _txtmonat = null;
public velveto.Verdienstplaner.clsinterface _txtjahr = null;
/**
 * One-shot flag: the next _addentry draws its row even for a value of "0" or "", and clears the
 * flag once the row is drawn.
 */
public static boolean _forcezero = false;
/**
 * "No data" label placed on the activity by _showresult when the result is empty.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblnodata = null;
/**
 * Extra surcharge definitions returned by the calculator. _spifilter1_itemclick lists their names
 * in the second filter.
 */
public anywheresoftware.b4a.objects.collections.List _lstzuschlaege = null;
/**
 * Maps each failure key to 0 or 1, plus "Count" with the number of _savefailure calls that were
 * not hidden. Every _readfailures rebuilds it.
 */
public anywheresoftware.b4a.objects.collections.Map _mapfailures = null;
/**
 * Alarm button above the bottom bar. _readfailures creates it when failures exist, and its click
 * opens the failure dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _butalarm = null;
/**
 * Full-screen failure dialog panel and its scroll view, both built by _paintfailurepanel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panfehler = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrfehler = null;
/**
 * Last failure button pressed; it is tinted on click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pushedpanel = null;
/**
 * Set when a failure's settings screen was opened; closing the failure dialog then recalculates.
 */
public static boolean _anythingwaschangedfailure = false;
/**
 * Failure keys the user marked as read. They are kept in the show settings, and _savefailure skips
 * them.
 */
public anywheresoftware.b4a.objects.collections.List _lstfehlerhided = null;
/**
 * Time-account target hours last shown in the overview. _formatzeitkontosollstunden uses them for
 * values marked with "v".
 */
public static String _lastsollzeitkonto = "";
/**
 * Shift names collected by _searchforfailures for the failure cards and the info page. Each list
 * is emptied at the start of a search.
 */
public anywheresoftware.b4a.objects.collections.List _lstnamenohneschichtzuschläge = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurspesen = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurüberstunden = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurüberstundenleer = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurzeitkonto = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurzeitkontoleer = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurschichtzuschläge = null;
public anywheresoftware.b4a.objects.collections.List _lstnameneigzusnullprozent = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenregelnetto = null;
public anywheresoftware.b4a.objects.collections.List _lstuberstunden = null;
public anywheresoftware.b4a.objects.collections.List _lstzeitkonto = null;
/**
 * Translated month names. Position plus 1 is the month number, as _monthchange_changed uses it.
 */
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
/**
 * Ignored shifts from the calculation settings. _searchforfailures sets this list when it is not
 * empty.
 */
public anywheresoftware.b4a.objects.collections.List _lstignoreschichten = null;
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
 * Entry point once the activity BA exists. The global module is initialized if its date is not yet
 * initialized. _initializeme may finish the activity and set _abort or _abortloading, in which
 * case _paint draws nothing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_paint();
return "";
}
/**
 * Back closes the options panel when it is open and consumes the key. Otherwise false is returned,
 * and HandleKeyDelayed finishes the screen for Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _res = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _showoptions==anywheresoftware.b4a.keywords.Common.True) { 
_butspecial_click();
_res = anywheresoftware.b4a.keywords.Common.True;
 };
return _res;
}
/**
 * Nothing is saved on pause, because every edit is saved with clsmonth._save when it is made.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Three cases, in this order. Coming back from a failure's settings screen rereads and relists the
 * failures. An aborted screen is finished again. Otherwise the month is reloaded, a returned
 * number-dialog value is applied, and the calculation is refreshed when _newcalc calls for it.
 */
public static String  _activity_resume() throws Exception{
if (_jumpedintodialog==anywheresoftware.b4a.keywords.Common.True) { 
_readfailures();
_listfehler();
_jumpedintodialog = anywheresoftware.b4a.keywords.Common.False;
 }else if(_abort==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
_abort = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Same guard as in activity_create.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Set before the number dialog is opened from this screen. Its callback, XgetReal_Return or
// XgetDate_Return, does its own refresh, so this resume is skipped once.
if (_dont_activity_resume==anywheresoftware.b4a.keywords.Common.True) { 
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.False;
 }else {
// An empty month or year falls back to the current date.
if ((_monat).equals("")) { 
_monat = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if ((_jahr).equals("")) { 
_jahr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if (mostCurrent._clsmonth.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._clsmonth._initialize(processBA);};
// The month object must point to the shown month before the dialog value is stored into it.
mostCurrent._clsmonth._setmonth((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
 // the number dialog returned hours; resumemode tells which deduction they are for
if ((mostCurrent._xnumberdialog._result).equals("") == false) { 
switch (_resumemode) {
case 1: {
// The comma is replaced so "1,5" parses as 1.5 hours, stored as 90 minutes. The month is saved and
// the parameter is reread from it.
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString((Double.parseDouble(mostCurrent._xnumberdialog._result.replace(",",".")) * 60)));
mostCurrent._clsmonth._save();
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
_newcalc = 1;
 break;}
case 2: {
mostCurrent._clsmonth._setzeitkontoabgezogen(BA.NumberToString((Double.parseDouble(mostCurrent._xnumberdialog._result.replace(",",".")) * 60)));
mostCurrent._clsmonth._save();
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
_newcalc = 1;
 break;}
}
;
_resumemode = (int)(0);
// Cleared so the same dialog value is not applied again on a later resume.
mostCurrent._xnumberdialog._result = "";
 };
// See _newcalc: -1 stays -1, and any other value moves one step towards a recalculation.
if (_newcalc>-1) { 
_newcalc = (int)(_newcalc+1);};
if (_newcalc>=2) { 
// Shows the "calculating" text and lets the UI draw it before the blocking recalculation starts.
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
 };
 };
 };
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Adds a view to the overview's scroll content; every overview row and line goes through here.
 */
public static String  _add(Object _whichview,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_whichview), _left, _top, _width, _height);
return "";
}
/**
 * Adds one listing row at _tmptopauflistung on the listing page and moves the cursor below it. The
 * flag only raises the text size by 2, for example from 12 to 14; it does not change the typeface.
 * The height is measured from the text, so long rows wrap onto several lines.
 */
public static String  _addauf(String _text,boolean _großund_fett) throws Exception{
int _grösse = 0;
anywheresoftware.b4a.objects.LabelWrapper _la = null;
_grösse = 0;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la = _getlabelfrompool();
_grösse = _schriftgröße;
if (_großund_fett==anywheresoftware.b4a.keywords.Common.True) { 
_grösse = (int)(_grösse+2);};
// Placed at 2 % from the left and 97 % wide. The 5 % height is replaced below by the measured
// height.
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_tmptopauflistung,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_la.setText(BA.ObjectToCharSequence(_text));
_la.setTextSize((float) (_grösse));
// Color from layout entry "0002"; the Sunday check below can override it.
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_la,"0002");
 // Sundays are shown in cyan
if (_text.indexOf("So,")>-1) { 
_la.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);};
_la.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_la.getObject()),BA.ObjectToCharSequence(_la.getText())));
_tmptopauflistung = (int)(_tmptopauflistung+_la.getHeight());
return "";
}
/**
 * Adds one caption/value row to the overview at _top. Captions containing "Gesamt" or "Zeitkonto
 * IST" use the highlight color, and an empty caption uses yellow. Values "0" and "" are skipped
 * unless _forcezero is set. With formatting, the value gets two decimals and a comma. The row is
 * as tall as its taller label. Both labels are drawn from the pool before the zero check, so a
 * skipped row still advances the pool index.
 */
public static String  _addentry(String _caption,String _value,String _einheit,boolean _formatieren) throws Exception{
boolean _hervorgehoben = false;
anywheresoftware.b4a.objects.collections.List _listhervorgehoben = null;
anywheresoftware.b4a.objects.LabelWrapper _laentry = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
String _hervorhebstr = "";
int _thecolor = 0;
int _maxhöhe = 0;
_thecolor = 0;
_hervorgehoben = anywheresoftware.b4a.keywords.Common.False;
_thecolor = mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0002");
_listhervorgehoben = new anywheresoftware.b4a.objects.collections.List();
_listhervorgehoben.Initialize();
_laentry = new anywheresoftware.b4a.objects.LabelWrapper();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
_laentry = _getlabelfrompool();
_lawert = _getlabelfrompool();
 // captions containing one of these texts are highlighted
_listhervorgehoben.Add((Object)("Gesamt"));
_listhervorgehoben.Add((Object)("Zeitkonto IST"));
_hervorhebstr = "";
final anywheresoftware.b4a.BA.IterableList group = _listhervorgehoben;
final int groupLen = group.getSize();
for (int index = 0;index < groupLen ;index++){
_hervorhebstr = BA.ObjectToString(group.Get(index));
// A substring test, so any caption that merely contains one of the two texts is highlighted.
if (_caption.contains(_hervorhebstr)==anywheresoftware.b4a.keywords.Common.True) { 
_hervorgehoben = anywheresoftware.b4a.keywords.Common.True;};
 }
;
if (_hervorgehoben==anywheresoftware.b4a.keywords.Common.True) { 
_thecolor = _color_hightlighted;};
 // empty or zero values are skipped unless forcezero is set
if (_forcezero==anywheresoftware.b4a.keywords.Common.False && (_value.equals("0") || _value.equals(""))) { 
 }else {
// Formatting needs a number: "1234.5" becomes "1234,50". A non-numeric value makes _formatvalue
// throw.
if (_formatieren==anywheresoftware.b4a.keywords.Common.True) { 
_value = _formatvalue(_value);};
if (_caption.equals("")) { 
_thecolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;};
// The caption column runs from 4 % to _mitte minus 2 %, the value column from _mitte plus 2 %. On
// a 1000 px wide screen the caption sits at 40 px and is 560 px wide; the value sits at 640 px and
// is 380 px wide.
_add(_laentry.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_top,(int)(_mitte-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_laentry.setTextSize((float) (_font_size_standard));
_laentry.setTextColor(_thecolor);
_laentry.setText(BA.ObjectToCharSequence(_caption));
_add(_lawert.getObject(),(int)(_mitte+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_top,(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_mitte),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lawert.setTextSize(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizefastplanningtext));
_lawert.setTextColor(_thecolor);
_lawert.setText(BA.ObjectToCharSequence(_value+" "+_einheit));
_laentry.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_laentry.getObject()),BA.ObjectToCharSequence(_laentry.getText())));
_lawert.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lawert.getObject()),BA.ObjectToCharSequence(_lawert.getText())));
_maxhöhe = _laentry.getHeight();
if (_lawert.getHeight()>_maxhöhe) { 
_maxhöhe = _lawert.getHeight();};
// Moves the cursor by the taller label: a 40 px caption with an 80 px wrapped value moves _top by
// 80.
_top = (int)(_top+_maxhöhe);
mostCurrent._lastlabel = _laentry;
// The one-shot flag is cleared only for drawn rows; a skip cannot happen while it is set.
_forcezero = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Adds a bold section header to the info page, with a 1 dp black line below it. Unless the page is
 * still empty, a gap of 0.3 % of the height comes first. The cursor ends below the line.
 */
public static String  _addheaderinfo(String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.PanelWrapper _linie = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la = _getlabelfrompool();
if (_topinfo>0) { 
_topinfo = (int)(_topinfo+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA));};
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// _flabsize receives the text and a size 2 above the larger font size. The cursor then moves by
// whatever height the label has afterwards.
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_la,_text,BA.NumberToString(_schriftgröße_grösser+2));
_topinfo = (int)(_la.getTop()+_la.getHeight());
 // thin separator line below the header
_linie = new anywheresoftware.b4a.objects.PanelWrapper();
_linie.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_linie.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linie.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_topinfo = (int)(_linie.getTop()+_linie.getHeight());
return "";
}
/**
 * Adds one info row: a full-width colored panel with the caption on the left from 2 % and the
 * value on the right from 80 %. The panel takes the caption label's height after _flabstandard.
 * Rows alternate between the two info colors.
 */
public static String  _addinfo(String _stext,String _wert) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _latext = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
anywheresoftware.b4a.objects.PanelWrapper _panelinfo_ = null;
_latext = new anywheresoftware.b4a.objects.LabelWrapper();
_latext = _getlabelfrompool();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
// The value label is created fresh rather than taken from the pool.
_lawert.Initialize(mostCurrent.activityBA,"");
_panelinfo_ = new anywheresoftware.b4a.objects.PanelWrapper();
_panelinfo_.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_panelinfo_.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_panelinfo_.AddView((android.view.View)(_latext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_latext,_stext);
_latext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_panelinfo_.AddView((android.view.View)(_lawert.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_lawert,_wert);
_lawert.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_panelinfo_.setHeight(_latext.getHeight());
_topinfo = (int)(_panelinfo_.getTop()+_panelinfo_.getHeight());
 // rows alternate between the two info colors
if (_showseccolor==anywheresoftware.b4a.keywords.Common.True) { 
_panelinfo_.setColor((int) (_infocolor2));
_showseccolor = anywheresoftware.b4a.keywords.Common.False;
 }else {
_panelinfo_.setColor((int) (_infocolor1));
_showseccolor = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Info row for a list: the caption with " :" on the first line and the values joined by ", " below
 * it, so [A, B, C] gives "A, B, C". The panel is sized to end below the values. An empty list
 * gives an empty second line.
 */
public static String  _addinfo2(String _stext,anywheresoftware.b4a.objects.collections.List _wertliste) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _latext = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
anywheresoftware.b4a.objects.PanelWrapper _panelinfo_ = null;
String _wert = "";
int _i = 0;
_latext = new anywheresoftware.b4a.objects.LabelWrapper();
_latext = _getlabelfrompool();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
_lawert.Initialize(mostCurrent.activityBA,"");
_panelinfo_ = new anywheresoftware.b4a.objects.PanelWrapper();
_panelinfo_.Initialize(mostCurrent.activityBA,"");
_wert = "";
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_panelinfo_.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_panelinfo_.AddView((android.view.View)(_latext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_latext,_stext+" :");
_latext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 // join the values into one comma separated line
{
final int step = 1;
final int limit = (int) (_wertliste.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if ((_wert).equals("")) { 
_wert = BA.ObjectToString(_wertliste.Get(_i));
 }else {
_wert = _wert+", "+BA.ObjectToString(_wertliste.Get(_i));
 };
 }
};
_panelinfo_.AddView((android.view.View)(_lawert.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_latext.getTop()+_latext.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_lawert,_wert);
_lawert.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_panelinfo_.setHeight((int) (_lawert.getTop()+_lawert.getHeight()));
_topinfo = (int)(_panelinfo_.getTop()+_panelinfo_.getHeight());
if (_showseccolor==anywheresoftware.b4a.keywords.Common.True) { 
_panelinfo_.setColor((int) (_infocolor2));
_showseccolor = anywheresoftware.b4a.keywords.Common.False;
 }else {
_panelinfo_.setColor((int) (_infocolor1));
_showseccolor = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Starts an overview section. It adds a gap of 1 % of the height times the tablet ratio, an
 * optional bold caption, then a 1 dp line in _color_line, which is saved as _lastheaderline. With
 * an empty text only the gap and the line are added. The cursor ends 0.5 % below the line.
 */
public static String  _addline(String _linetxt) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblxx = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_lblxx = _getlabelfrompool();
// TabletRatio is a number string from the layout module. For example, 1 % of 1280 px with ratio
// 1.5 adds 19 px.
_top = (int) (_top+(Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
if ((_linetxt).equals("") == false) { 
_add(_lblxx.getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblxx.setText(BA.ObjectToCharSequence(_linetxt));
_lblxx.setTypeface(Common.Typeface.DEFAULT_BOLD);
_lblxx.setTextColor(_color_abschnitt_beschreibung);
_lblxx.setTextSize(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizefastplanningtext));
_lblxx.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblxx.getObject()),BA.ObjectToCharSequence(_lblxx.getText())));
_top = (int) (_lblxx.getTop()+_lblxx.getHeight());
 };
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_p.setColor(_color_line);
_top = (int) (_top+(Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._lastheaderline = _p;
return "";
}
/**
 * Opens the failure dialog from the alarm button.
 */
public static String  _alarm_click() throws Exception{
_paintfailurepanel();
return "";
}
/**
 * Returns fixed German words. Only the info page uses them, and the rows that do are added for
 * German only.
 */
public static String  _boolvalue(boolean _b) throws Exception{
if (_b) { 
if (true) return "Ja";}
else {
if (true) return "Nein";};
return "";
}
/**
 * Swaps to the pressed image, then finishes the screen.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._butcancel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._ok_click).getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens or closes the export panel. An open options panel is closed first, so the two never show
 * together. The gray overlay and the button image follow the export state.
 */
public static String  _butexport_click() throws Exception{
if (_showoptions==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showoptions = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus).getObject()));
 };
if (_showexportfield==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showexportfield = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export_off).getObject()));
 }else {
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showexportfield = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export).getObject()));
 };
return "";
}
/**
 * Export button inside the export panel: writes and shares the Excel file.
 */
public static String  _butexportsave_click() throws Exception{
_exportexcelfile();
return "";
}
/**
 * Steps to the next or previous month, relative to the month of the last result, then
 * recalculates. The pressed image stays until _painttoppanel rebuilds the buttons during the
 * refresh.
 */
public static String  _butnextprev_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _curmode = 0;
int _curmonth = 0;
int _curyear = 0;
velveto.Verdienstplaner.global._strudate _d = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag tells the buttons apart: 1 = next month, 2 = previous month
_curmode = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_p.getTag()));
_curmonth = mostCurrent._result.Monat;
_curyear = mostCurrent._result.Jahr;
_d = new velveto.Verdienstplaner.global._strudate();
switch (_curmode) {
case 1: {
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right_clicked).getObject()));
_d = mostCurrent._dateutils._getnextmonth(mostCurrent.activityBA,_curmonth,_curyear);
 break; }
case 2: {
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left_clicked).getObject()));
_d = mostCurrent._dateutils._getlastmonth(mostCurrent.activityBA,_curmonth,_curyear);
 break; }
}
;
// The new month and year become number strings and drive the next _docalc.
_monat = BA.NumberToString(_d.MonthID);
_jahr = BA.NumberToString(_d.Year);
_refreshcalculation();
return "";
}
public static String  _butok_click() throws Exception{
return "";
}
/**
 * Unhides all failures. It stores an empty hidden list in the show settings, confirms with a toast
 * and rereads the failures, so every failure found is counted again.
 */
public static String  _butreset_click() throws Exception{
clssql._strushowsettings _ss = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_ss = mostCurrent._global._mysql._getshowsettings();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_ss.lstFailures = _lst;
mostCurrent._global._mysql._setshowsettings(_ss);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._global._gettranslate(mostCurrent.activityBA,"HelperView","TEXT_RESET_OK")),anywheresoftware.b4a.keywords.Common.False);
_readfailures();
return "";
}
/**
 * Saves the calculation on the device. The export panel is open when this is clicked, so the
 * toggle closes it. clspdfexport gets a zero-size panel added to the activity as its host,
 * together with month, year and the current calculator.
 */
public static String  _butsavelocal_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
velveto.Verdienstplaner.clspdfexport _c = null;
_butexport_click();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_c = new velveto.Verdienstplaner.clspdfexport();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_c._initialize(mostCurrent.activityBA,_pan);
_c._showcalculationexport(anywheresoftware.b4a.keywords.Common.True,mostCurrent._result.Monat,mostCurrent._result.Jahr,mostCurrent._calc);
return "";
}
/**
 * Opens or closes the options panel, mirroring _butexport_click: an open export panel is closed
 * first. It is also called after each edit in the options panel, and from Back, to close the
 * panel.
 */
public static String  _butspecial_click() throws Exception{
if (_showexportfield==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showexportfield = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_export).getObject()));
 };
if (_showoptions==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showoptions = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus_off).getObject()));
 }else {
mostCurrent._panx.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panxgray.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showoptions = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_coins_plus).getObject()));
 };
return "";
}
/**
 * Opens the help screen in view mode 3; this is the "?" button next to the tax section.
 */
public static String  _butsteuer_click() throws Exception{
mostCurrent._global._viewmode /*String*/  = BA.NumberToString(3);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ohelp.getObject()));
return "";
}
/**
 * Decides whether a listing row matches the selected filter. Rows are tested in their raw German
 * form, before _showauflistung translates them, so the texts matched here are fixed German words.
 * No match, or a selection that is not among the listed names, returns false.
 */
public static boolean  _checkfilter(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _filters = null;
String _sf = "";
_filters = new anywheresoftware.b4a.objects.collections.List();
// Names are taken by index, so _text_str_filter needs at least 11 entries or Get throws. The
// time-account and overtime names are compared through their own texts instead.
_filters = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter));
// the cases follow the order of the filter names listed here, not the order in text_str_filter
switch (anywheresoftware.b4a.BA.switchObjectToInt(mostCurrent._spifilter1.getSelectedItem(),BA.ObjectToString(_filters.Get((int) (0))),BA.ObjectToString(_filters.Get((int) (1))),BA.ObjectToString(_filters.Get((int) (2))),BA.ObjectToString(_filters.Get((int) (3))),BA.ObjectToString(_filters.Get((int) (6))),BA.ObjectToString(_filters.Get((int) (4))),BA.ObjectToString(_filters.Get((int) (5))),BA.ObjectToString(_filters.Get((int) (8))),BA.ObjectToString(_filters.Get((int) (9))),_text_zeitkonto,_text_uberstunden,BA.ObjectToString(_filters.Get((int) (10))),_text_spesen)) {
// The name at index 0 lets every row pass.
case 0:
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
if (_s.indexOf("(")>-1 && _s.indexOf("-")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 2:
if (_s.indexOf("Arbeitsstunden")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
case 3:
if (_s.indexOf("Pause")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
// Surcharge filter, name at index 6. With "all" in the second spinner, every row starting with
// "Zuschlag " passes. Otherwise the chosen name is turned into the text the row carries: for
// example, the translated night surcharge name becomes "Zuschlag Nachtschichtzuschlag". Extra
// surcharge names are searched as they are.
case 4:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.startsWith("Zuschlag ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_sf = mostCurrent._spifilter2.getSelectedItem();
if ((_sf).equals("Feiertagszuschlag")) { 
_sf = " Feiertagszuschlag ";};
if ((_sf).equals(_text_nachtschichtzuschlag)) { 
_sf = "Zuschlag Nachtschichtzuschlag";};
if ((_sf).equals(_text_sonntagszuschlag)) { 
_sf = "Zuschlag Sonntagszuschlag";};
if ((_sf).equals(_text_feiertagszuschlag)) { 
_sf = "Zuschlag Feiertagszuschlag";};
if (_s.indexOf(_sf)>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
// Gross filter: with "all", rows containing "Auf Brutto" or "(+b)"; with the second choice, only
// rows containing "Auf Brutto".
case 5:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.indexOf("Auf Brutto")>-1 || _s.indexOf("(+b)")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_s.indexOf("Auf Brutto")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
// Net filter, with the same pattern for "Auf Netto" and "(+n)".
case 6:
_s = _s.replace(_text_euro,"");
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.indexOf("Auf Netto")>-1 || _s.indexOf("(+n)")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_s.indexOf("Auf Netto")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
case 7:
if (_s.startsWith("Tagesregel")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 break;
// Shift-rule filter. With "all", any row starting with "Schichtregel" passes. Otherwise the chosen
// rule name must appear between spaces, so a rule "Früh" does not match a row for "Frühdienst".
case 8:
if ((mostCurrent._spifilter2.getSelectedItem()).equals(_text_alle)) { 
if (_s.startsWith("Schichtregel")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_sf = mostCurrent._spifilter2.getSelectedItem();
if (_s.startsWith("Schichtregel") && _s.indexOf(" "+_sf+" ")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 break;
// Time account, overtime, month rules and expenses: rows starting with the German word and a
// space, so "Zeitkonto " does not match a row beginning "Zeitkontostand".
case 9:
if (_s.startsWith("Zeitkonto ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 10:
if (_s.startsWith("Überstunden ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 11:
if (_s.startsWith("Monatsregel ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
case 12:
if (_s.startsWith("Spesen ")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 break;
default:
 break;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Runs the calculation for _monat and _jahr. It reloads the month object and the overtime,
 * time-account and moved-surcharge settings, derives the withdrawn minutes, creates a new
 * calculator, and stores its result and surcharge list. Everything painted afterwards reads from
 * _result and _calc.
 */
public static String  _docalc() throws Exception{
mostCurrent._clsmonth._initialize(processBA);
if ((_monat).equals("")) { 
_monat = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if ((_jahr).equals("")) { 
_jahr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
mostCurrent._clsmonth._setmonth((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
// Settings are reread on every calculation, so changes saved by other screens are included.
mostCurrent._uberstunden = mostCurrent._global._mysql._getueberstunden();
mostCurrent._zeitkonto = mostCurrent._global._mysql._getzeitkonto();
mostCurrent._calcsettings = mostCurrent._global._mysql._getzuschlagverschoben();
_paramminusuberstunden = "0";
_paramminuszeitkonto = "0";
// For overtime modes other than 0 and 3, the stored withdrawal is used with its "a" marker
// removed, so "a90" gives "90".
if (mostCurrent._uberstunden.Mode!=0 && mostCurrent._uberstunden.Mode!=3) { 
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
 };
// In mode 3, a withdrawal marked with "a" is discarded and the month value set to 0. Only unmarked
// values, such as "120", reach the calculation.
if (mostCurrent._uberstunden.Mode==3) { 
if (mostCurrent._clsmonth._getuberstundenabgezogen().indexOf("a")>-1) { 
_paramminusuberstunden = "0";
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString(0));
 }else {
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
 };
 };
// Time account: a withdrawal starting with "a" is reset to "0" and the parameter stays "0"; any
// other value is used as it is.
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._clsmonth._getzeitkontoabgezogen().startsWith("a")) { 
mostCurrent._clsmonth._setzeitkontoabgezogen("0");
 }else {
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
 };
 };
mostCurrent._result = new velveto.Verdienstplaner.clscalculate._strucresult();
mostCurrent._result.Initialize();
mostCurrent._calc = new velveto.Verdienstplaner.clscalculate();
mostCurrent._calc._initialize /*String*/ (processBA,(int) (1),(int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)),(int) (0),(int) (0),(int) (0));
// _calc returns a new result object, which replaces the one initialized above.
mostCurrent._result = mostCurrent._calc._calc /*velveto.Verdienstplaner.clscalculate._strucresult*/ ();
// Surcharge definitions for the second filter of the listing.
mostCurrent._lstzuschlaege = mostCurrent._calc._getzuschlaege /*anywheresoftware.b4a.objects.collections.List*/ ();
// The sum is computed only for German. In other languages the static field keeps its last value,
// which is "" on first use. All seven result fields must parse as numbers.
if (mostCurrent._global._islanguagegerman /*boolean*/ (mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_sozialabzüge = BA.NumberToString(Double.parseDouble(mostCurrent._result.Steuern)+Double.parseDouble(mostCurrent._result.Soli)+Double.parseDouble(mostCurrent._result.Kirchensteuer)+Double.parseDouble(mostCurrent._result.Krankenversicherung)+Double.parseDouble(mostCurrent._result.Rentenversicherung)+Double.parseDouble(mostCurrent._result.Arbeitslosenversicherung)+Double.parseDouble(mostCurrent._result.Pflegeversicherung));
 };
return "";
}
/**
 * Writes the result as an .xls file into the shared external directory, copies it to the external
 * root and offers it to other apps. Copy errors are only logged. The send intent comes from
 * ExportXLS and the chooser from StartChooser of this class, both called reflectively on the
 * current activity context.
 */
public static String  _exportexcelfile() throws Exception{
String _strubertragungpfad = "";
String _strdateiname = "";
velveto.Verdienstplaner.clsexcelexport _objexcelexport = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _sendfileuri = null;
anywheresoftware.b4j.object.JavaObject _mreflection = null;
anywheresoftware.b4a.objects.IntentWrapper _mexcelviewerintent = null;
anywheresoftware.b4j.object.JavaObject _voidresult2 = null;
anywheresoftware.b4j.object.JavaObject _mchooser = null;
// Directory returned by GetSafeDirDefaultExternal for the "shared" subfolder.
_strubertragungpfad = new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal("shared");
_sendfileuri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// File name: "<month name> <year>.xls"
_strdateiname = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int)(Double.parseDouble(_monat)-1.0)))+" "+_jahr+".xls";
_objexcelexport = new velveto.Verdienstplaner.clsexcelexport();
// The exporter gets the result, the shared directory and the file name built above, which is the
// month name at index _monat minus 1 plus the year and ".xls"; month "3" takes the third name.
_objexcelexport._initialize(processBA,mostCurrent._result,_strubertragungpfad,_strdateiname);
// The workbook must be written before the copy and the share below use the file.
_objexcelexport._start();
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Excelexport");
anywheresoftware.b4a.keywords.Common.File.Copy(_strubertragungpfad,_strdateiname,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_strdateiname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The failure is logged, and sharing below still uses the file in the shared directory.
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// The file is shared through a FileProvider content URI rather than a file path.
_sendfileuri.setObject((android.net.Uri)(mostCurrent._global._createfileprovideruri(mostCurrent.activityBA,_strubertragungpfad,_strdateiname)));
_mreflection = new anywheresoftware.b4j.object.JavaObject();
_mreflection.InitializeContext(processBA);
_mexcelviewerintent = new anywheresoftware.b4a.objects.IntentWrapper();
// ExportXLS builds the send intent; the string passed here becomes its subject.
_mexcelviewerintent.setObject((android.content.Intent)(_mreflection.RunMethod("ExportXLS",new Object[]{(Object)("Excel Export.xls")})));
_voidresult2 = new anywheresoftware.b4j.object.JavaObject();
_voidresult2.setObject((java.lang.Object)(_mexcelviewerintent.getObject()));
// Attach the exported file to the intent
_voidresult2.RunMethod("putExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_sendfileuri.getObject())});
_mchooser = new anywheresoftware.b4j.object.JavaObject();
_mchooser.InitializeContext(processBA);
// StartChooser wraps the intent in a chooser and starts it from this activity.
_mchooser.RunMethod("StartChooser",new Object[]{(Object)(_mexcelviewerintent.getObject())});
return "";
}
public static String  _fehlerdialog_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pushedpanel = _panel;
mostCurrent._pushedpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(43),(int)(111),(int)(196)));
_jumpedintodialog = anywheresoftware.b4a.keywords.Common.True;
// The panel's tag selects the screen where the failure can be corrected
final int switchVar = BA.switchObjectToInt(_panel.getTag(),0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17);
switch (switchVar) {
case 0: {
mostCurrent._ouberstunden._highlight_sollstunden = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 1: {
mostCurrent._ofinanzeinstellungen._hightlight_kv = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mnuschichten.getObject()));
 break; }
case 3: {
mostCurrent._global._viewmode = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 6: {
mostCurrent._oxubersicht._showmonth = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._oxubersicht._strschichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mnumain.getObject()));
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 11: {
mostCurrent._oschichtzuschlag._show_besteuerung = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 12: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break; }
case 13: {
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospesen.getObject()));
 break; }
case 14: {
mostCurrent._global._viewmode = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospeziellesachen.getObject()));
 break; }
case 15: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 16: {
mostCurrent._oschichtzuschlag._show_besteuerung = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 17: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break; }
default:
 break;
}
;
_anythingwaschangedfailure = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _fehlerhide_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pushedpanel = _panel;
mostCurrent._pushedpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(43),(int)(111),(int)(196)));
mostCurrent._lstfehlerhided.Add(_panel.getTag());
mostCurrent._mapfailures.Put((Object)("Count"),(Object)(BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))-1));
// Persist the list of hidden failures
velveto.Verdienstplaner.clssql._strushowsettings _strushowsettings = mostCurrent._global._mysql._getshowsettings();
_strushowsettings.lstFailures = mostCurrent._lstfehlerhided;
mostCurrent._global._mysql._setshowsettings(_strushowsettings);
if (mostCurrent._mytimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mytimer.Initialize(processBA,"MyTimer",(long)(200));};
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _formatvalue(String _value) throws Exception{
String[] _strtemp = null;
_strtemp = new String[(int)(0)];
java.util.Arrays.fill(_strtemp,"");
_value = _value.replace(",",".");
_value = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_value),(int)(2)));
_strtemp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_value);
if (_strtemp.length==1) { 
_value = _value+",00";}
else {
_value = _strtemp[(int)(0)];
if (_strtemp[(int)(1)].length()>=1) { 
// Exactly two decimal places
if (_strtemp[(int)(1)].length()>1) { 
_strtemp[(int)(1)] = _strtemp[(int)(1)].substring((int)(0),(int)(2));
 }else {
_strtemp[(int)(1)] = _strtemp[(int)(1)]+"0";
 };
_value = _value+","+_strtemp[(int)(1)];
 };
if (_value.indexOf(",")==-1) { 
_value = _value+",00";};
 };
return _value;
}
public static String  _formatzeitkontosollstunden(String _value) throws Exception{
boolean _isnegativ = false;
_isnegativ = _value.indexOf("v")>-1;
_value = _value.replace("v","");
if (_isnegativ && _lastsollzeitkonto.equals("") == false) { 
_value = _formatvalue(_lastsollzeitkonto);};
mostCurrent._txtsollzeitkonto._setmode(mostCurrent._txtsollzeitkonto._mode_hour);
mostCurrent._txtsollzeitkonto._setvalue(_value);
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _getallentrysfromlist(String _mstrstart) throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.collections.List _mydata = null;
int _i = 0;
int _x = 0;
String _myline = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
_mydata = new anywheresoftware.b4a.objects.collections.List();
{
final int step2 = 1;
final int limit2 = (int)(mostCurrent._result.InfoList.getSize()-1);
for (_i = (int)(0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_mydata.setObject((java.util.List)(mostCurrent._result.InfoList.Get(_i)));
{
final int step3 = 1;
final int limit3 = (int)(_mydata.getSize()-1);
for (_x = (int)(0) ; (step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3); _x = ((int)(0 + _x + step3))  ) {
_myline = BA.ObjectToString(_mydata.Get(_x));
if (_myline.indexOf(_mstrstart)>-1) { 
// Keep only the numeric value, with a decimal point
_mlist.Add((Object)(_myline.replace(_mstrstart+" : ","").replace(" €","").replace(",",".")));
 };
 }
};
 }
};
return _mlist;
}
public static String  _getallentryssummary(String _mstrstart) throws Exception{
anywheresoftware.b4a.objects.collections.List _mlist = null;
String _value = "";
String _hstrvalue1 = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
_value = BA.NumberToString(0);
_mlist = _getallentrysfromlist(_mstrstart);
{
final anywheresoftware.b4a.BA.IterableList group2 = _mlist;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_hstrvalue1 = BA.ObjectToString(group2.Get(index2));
_value = BA.NumberToString(Double.parseDouble(_value)+Double.parseDouble(_hstrvalue1));
 }
};
return _value;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _getlabelfrompool() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mlabel = null;
_mlabel = new anywheresoftware.b4a.objects.LabelWrapper();
if (mostCurrent._lstlabelpool.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstlabelpool.Initialize();};
// Pool exhausted: create a new label, otherwise reuse and reset the next pooled one
if (mostCurrent._lstlabelpool.getSize()==_last_label_pool_id) { 
_mlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lstlabelpool.Add((Object)(_mlabel.getObject()));
_mlabel.setTextColor(_color_font_standard);
 }else {
_mlabel.setObject((android.widget.TextView)(mostCurrent._lstlabelpool.Get(_last_label_pool_id)));
_mlabel.RemoveView();
_mlabel.setText(BA.ObjectToCharSequence(""));
_mlabel.setTextSize((float)(_font_size_standard));
_mlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_mlabel.setTextColor(_color_font_standard);
 };
_last_label_pool_id = (int)(_last_label_pool_id+1);
if (_mlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mlabel.Initialize(mostCurrent.activityBA,"");};
return _mlabel;
}
public static String  _getlang(String _filename) throws Exception{
return mostCurrent._global._clsmylang._gettext("HelperView",_filename);
}
public static int  _getmeasurewidthsize(anywheresoftware.b4a.objects.LabelWrapper _labeltometuredtext) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _margin = 0;
try {
_margin = (int)(mostCurrent._can.MeasureStringWidth(_labeltometuredtext.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_labeltometuredtext.getTextSize()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Canvas not usable yet: initialize it on a temporary panel
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_panel.getObject()));
_margin = (int)(mostCurrent._can.MeasureStringWidth(_labeltometuredtext.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_labeltometuredtext.getTextSize()));
_panel.RemoveView();
 };
// padding
_margin = (int)(_margin+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA));
return _margin;
}

public static String _globals() throws Exception{
_actname = "oResults";
mostCurrent._butcancel = new ButtonWrapper();
mostCurrent._lbltitel = new LabelWrapper();
mostCurrent._lblergebnis = new LabelWrapper();
mostCurrent._lblreal = new LabelWrapper();
mostCurrent._lbltrueresult = new LabelWrapper();
mostCurrent._g = new Gestures();
mostCurrent._gsteps = new Gestures();
mostCurrent._gsumm = new Gestures();
mostCurrent._sb = new clsswitchbar();
mostCurrent._sd = new slidingpanels();
mostCurrent._can = new CanvasWrapper();
mostCurrent._mytimer = new Timer();
mostCurrent._lastheaderline = new PanelWrapper();
mostCurrent._toppanel = new PanelWrapper();
mostCurrent._lastlabel = new LabelWrapper();
mostCurrent._clsmonth = new clsmonthdata();
mostCurrent._zeitkonto = new clssql._struzeitkonto();
mostCurrent._uberstunden = new clssql._struueberstunden();
mostCurrent._calcsettings = new clssql._struzuschlagverschoben();
mostCurrent._clspro = new clsprovision();
mostCurrent._calc = new clscalculate();
mostCurrent._calcsett = new clssql._strucalcsettings();
mostCurrent._result = new clscalculate._strucresult();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._scrollsteps = new ScrollViewWrapper();
mostCurrent._scrollsumm = new ScrollViewWrapper();
mostCurrent._mypan = new PanelWrapper();
mostCurrent._butspecial = new ButtonWrapper();
mostCurrent._butexport = new ButtonWrapper();
mostCurrent._lstlabelpool = new List();
_last_label_pool_id = 0;
mostCurrent._swipe = new global._strucswipe();
mostCurrent._pangray = new PanelWrapper();
mostCurrent._panfilter = new PanelWrapper();
mostCurrent._spifilter1 = new SpinnerWrapper();
mostCurrent._lblfilter = new LabelWrapper();
mostCurrent._spifilter2 = new SpinnerWrapper();
mostCurrent._strutil = new StringUtils();
mostCurrent._bgbottompanel = new PanelWrapper();
mostCurrent._panxgray = new PanelWrapper();
mostCurrent._panx = new PanelWrapper();
mostCurrent._panxexport = new PanelWrapper();
mostCurrent._txtlohn = new clsinterface();
mostCurrent._txtsollzeitkonto = new clsinterface();
mostCurrent._txtsolluberstunden = new clsinterface();
mostCurrent._txtabgehobenzeitkonto = new clsinterface();
mostCurrent._txtabgehobenuberstunden = new clsinterface();
mostCurrent._linezuschlag = new clsinterface();
mostCurrent._txtmonat = new clsinterface();
mostCurrent._txtjahr = new clsinterface();
mostCurrent._lblnodata = new LabelWrapper();
_text_titel = "";
_text_no_data = "";
_text_filter = "";
_text_str_filter = "";
_text_einstellungen = "";
_text_lohn = "";
_text_brutto = "";
_text_netto = "";
_text_sollstunden_zeitkonto = "";
_text_km = "";
_text_abziehen_zeitkonto = "";
_text_sollstunden_uberstunden = "";
_text_abziehen_uberstunden = "";
_text_zuschlag_ausgezahlt = "";
_text_export = "";
_text_device_save = "";
_text_export_save = "";
_text_speicherung = "";
_text_warten = "";
_text_wait = "";
_text_tage_gesamt = "";
_text_stunden_gesamt = "";
_text_uberstunden = "";
_text_tage = "";
_text_h = "";
_text_euro = "";
_text_ergebnis = "";
_text_lohnnebenkosten = "";
_text_zuschlag_vormonat = "";
_text_netto_nach_steuer = "";
_text_schichtzuschläge = "";
_text_spesen = "";
_text_netto_zahlung_regeln = "";
_text_gesamt_netto = "";
_text_effektiver_stundenlohn = "";
_text_gesamt = "";
_text_dieser_monat = "";
_text_nachtschichtzuschlag = "";
_text_zuschläge_gesamt = "";
_text_zeitkonto = "";
_text_sollstunden = "";
_text_iststunden = "";
_text_schichtauszahlung = "";
_text_aufgefüllt = "";
_text_abgezogen = "";
_text_stunden_automatisch = "";
_text_stunden_ausgezahlt = "";
_text_zeitkonto_ist = "";
_text_schichtregeln = "";
_text_resturlaub_jahr = "";
_text_resturlaub_monat = "";
_text_tage_bis_urlaub = "";
_text_netto_real = "";
_text_zuschlag_anderer_monat = "";
_text_zuschlag_vormonat_steuer = "";
_text_allgemeine_informationen = "";
_text_auf_brutto = "";
_text_kein_stundenlohn = "";
_text_kein_bruttostundenlohn = "";
_text_fehlende_daten = "";
_text_ja = "";
_text_nein = "";
_text_test_version_over = "";
_text_period_string1 = "";
_text_period_string2 = "";
_text_übersicht = "";
_text_auflistung = "";
_text_schicht = "";
_text_vormonat = "";
_text_pause = "";
_text_wochentage = "";
_text_zeiten = "";
_text_schichtregel = "";
_text_minuten = "";
_text_rechne = "";
_text_alle = "";
_text_feiertagszuschlag = "";
_text_sonntagszuschlag = "";
_text_nur_schichtlohn = "";
_text_nachtschichtzuschlag = "";
_text_tagesregel = "";
_text_auf_netto_gerechnet = "";
_text_überstundenkonto = "";
_text_überstunden_ausgezahlt = "";
_text_zuschlag = "";
_text_zeitkonto_brutto = "";
_text_prämie = "";
_text_urlaubsgeld = "";
_text_weihnachtsgeld = "";
_text_extraeinahmen = "";
_text_zusammenfassung = "";
_text_überstunden_auf_brutto = "";
_text_frühschicht = "";
_text_spätschicht = "";
_text_nachtschicht = "";
_text_krank = "";
_text_urlaub = "";
_text_abbrechen = "";
_text_zeitkonto_ausgezahlt = "";
_text_zeitkonto_betrag = "";
_text_fehler_monat1 = "";
_text_fehler_monat2 = "";
_text_fehler_monat3 = "";
_text_stunden_geschafft = "";
_text_vwl = "";
_text_steuerfrei = "";
_text_uberstunden_vormonat = "";
_text_steuern = "";
_text_überstunden_sollstunden = "";
_text_uberstunden_letztermonat = "";
_text_zeitkonto_letztermonat = "";
_text_als_gelesen = "";
_text_zum_dialog = "";
_text_frei = "";
_text_keine_stundenberechnung = "";
// opaque white
_color_line = -1;
// opaque grey (0xFF888888)
_color_abschnitt_beschreibung = -7829368;
_color_font = 0;
_color_hightlighted = 0;
_color_font_standard = 0;
_font_size_standard = 0;
_schriftgröße = 0;
_schriftgröße_grösser = 0;
_mitte = Common.PerXToCurrent(62.0F, mostCurrent.activityBA);
_resumemode = 0;
_urlaub = 0;
_newcalc = -1;
_sozialabzüge = "";
_tmptopauflistung = 0;
_strtestversion = "";
mostCurrent._lstzuschlaege = new List();
_showoptions = false;
_showexportfield = false;
_forcezero = false;
mostCurrent._mapfailures = new Map();
mostCurrent._butalarm = new PanelWrapper();
mostCurrent._panfehler = new PanelWrapper();
mostCurrent._scrfehler = new ScrollViewWrapper();
_topfehler = 0;
mostCurrent._pushedpanel = new PanelWrapper();
_jumpedintodialog = false;
mostCurrent._lstfehlerhided = new List();
mostCurrent._lstnamenohneschichtzuschläge = new List();
mostCurrent._lstnamenkrurspesen = new List();
mostCurrent._lstnamenkrurüberstunden = new List();
mostCurrent._lstnamenkrurüberstundenleer = new List();
mostCurrent._lstnamenkrurzeitkonto = new List();
mostCurrent._lstnamenkrurzeitkontoleer = new List();
mostCurrent._lstnamenkrurschichtzuschläge = new List();
mostCurrent._lstnameneigzusnullprozent = new List();
mostCurrent._lstnamenregelnetto = new List();
_anythingwaschangedfailure = false;
mostCurrent._lstuberstunden = new List();
mostCurrent._lstzeitkonto = new List();
mostCurrent._lstmonate = new List();
mostCurrent._lstignoreschichten = new List();
_lastsollzeitkonto = "";
_show_info_panel = true;
_showseccolor = false;
_topinfo = 0;
_infocolor1 = 0L;
_infocolor2 = 0L;
_abortloading = false;
_dont_activity_resume = false;
return "";
}

    public static String _initializeme() throws Exception {
        if (global._testversion_over) {
            // Test period is over: offer to open the store page and close this activity
            global._showtestover(mostCurrent.activityBA);
            String message = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_WIRKLICH_BROWSER");
            if (global._islanguagegerman(mostCurrent.activityBA)) {
                message = message + "\n\n"
                        + global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_ALLES_ERHALTEN");
            }
            int answer = Common.Msgbox2(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence(""),
                    global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_OK"),
                    global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_ABBRECHEN"), "",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (answer == DialogResponse.POSITIVE) {
                IntentWrapper marketIntent = new IntentWrapper();
                if (main._isvpversion) {
                    marketIntent.Initialize("android.intent.action.VIEW", "market://details?id=velveto.Verdienstplaner");
                } else {
                    marketIntent.Initialize("android.intent.action.VIEW", "market://details?id=velveto.Shiftplaner");
                }
                Common.StartActivity(processBA, marketIntent.getObject());
            }
            mostCurrent._activity.Finish();
            _abort = true;
        } else {
            _loadstrings();
            _initvar();
            mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_actname));
            // Hourly wage required but not set: offer to open the finance settings
            if (global._mysql._getislohn()) {
                if (global._mysql._getlohngehaltwert().equals("0")) {
                    int answer = Common.Msgbox2(BA.ObjectToCharSequence(_text_kein_stundenlohn),
                            BA.ObjectToCharSequence(_text_fehlende_daten), _text_ja, _text_nein, "",
                            (Bitmap) Common.Null, mostCurrent.activityBA);
                    if (answer == DialogResponse.POSITIVE) {
                        ofinanzeinstellungen._return_to_result = true;
                        Common.StartActivity(processBA, ofinanzeinstellungen.getObject());
                    }
                    mostCurrent._activity.Finish();
                    _abortloading = true;
                    return "";
                }
            }
            // Shift surcharges active but no gross hourly wage: offer to open the surcharge settings
            if (global._mysql._getschichtzuschlaege().IsSchichtzuschlag) {
                if (!global._mysql._getislohn()) {
                    if (global._mysql._getzuschlagsbruttolohn().equals("0")) {
                        if (!global._mysql._getcalcsettings().NachfrageBruttoStuLo) {
                            int answer = Common.Msgbox2(BA.ObjectToCharSequence(_text_kein_bruttostundenlohn),
                                    BA.ObjectToCharSequence(_text_fehlende_daten), _text_ja, _text_nein, "",
                                    (Bitmap) Common.Null, mostCurrent.activityBA);
                            if (answer == DialogResponse.POSITIVE) {
                                global._viewmode = "0";
                                oschichtzuschlag._return_to_result = true;
                                Common.StartActivity(processBA, oschichtzuschlag.getObject());
                            }
                            mostCurrent._activity.Finish();
                            _abortloading = true;
                            return "";
                        }
                    }
                }
            }
            _inititalizeall();
        }
        return "";
    }

    public static String _inititalizeall() throws Exception {
        mostCurrent._clsmonth._initialize(processBA);
        mostCurrent._clsmonth._setmonth((int) Double.parseDouble(_monat), (int) Double.parseDouble(_jahr));
        mostCurrent._butcancel.Initialize(mostCurrent.activityBA, "butCancel");
        mostCurrent._lbltitel.Initialize(mostCurrent.activityBA, "lblTitel");
        mostCurrent._clspro._initialize(processBA, (int) Double.parseDouble(_monat),
                (int) Double.parseDouble(_jahr));
        _docalc();
        if (mostCurrent._result.FEHLER.equals("nocalc")) {
            // Previous month has no calculation: ask whether to edit the shift surcharges
            _newcalc = 0;
            global._strudate lastMonth = dateutils._getlastmonth(mostCurrent.activityBA,
                    (int) Double.parseDouble(_monat), (int) Double.parseDouble(_jahr));
            CharSequence message = BA.ObjectToCharSequence(_text_fehler_monat1 + " " + lastMonth.MonthString + " "
                    + BA.NumberToString(lastMonth.Year) + " " + _text_fehler_monat2 + "\n\n" + _text_fehler_monat3);
            if (Common.Msgbox2(message, BA.ObjectToCharSequence(_text_schichtzuschläge), _text_ja, _text_nein, "",
                    (Bitmap) Common.Null, mostCurrent.activityBA) == DialogResponse.POSITIVE) {
                global._viewmode = "0";
                Common.StartActivity(processBA, oschichtzuschlag.getObject());
            }
            clssql._struschichtzuschlag surcharges = global._mysql._getschichtzuschlaege();
            surcharges.Startwert = "0.00";
            global._mysql._setschichtzuschlaege(surcharges);
        }
        if (global._testversion) {
            _strtestversion = _text_period_string1 + " "
                    + BA.NumberToString(dateutils._daysleft(mostCurrent.activityBA)) + " " + _text_period_string2;
        }
        if (global._testversion_over) {
            _strtestversion = _text_test_version_over;
        }
        mostCurrent._scroll.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._scrollsteps.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._scrollsumm.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._mypan.Initialize(mostCurrent.activityBA, "mypan");
        mostCurrent._scroll.getPanel()
                .AddView(mostCurrent._mypan.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._lblergebnis.Initialize(mostCurrent.activityBA, "");
        return "";
    }

    public static String _initvar() throws Exception {
        mostCurrent._lbltrueresult.Initialize(mostCurrent.activityBA, "lblTrueResult");
        mostCurrent._swipe.Initialize();
        mostCurrent._pangray.Initialize(mostCurrent.activityBA, "");
        mostCurrent._panfilter.Initialize(mostCurrent.activityBA, "");
        mostCurrent._spifilter1.Initialize(mostCurrent.activityBA, "spiFilter1");
        mostCurrent._lblfilter.Initialize(mostCurrent.activityBA, "");
        mostCurrent._spifilter2.Initialize(mostCurrent.activityBA, "spiFilter2");
        // No month given: use the current one
        if (_monat.equals("")) {
            _monat = BA.NumberToString(global._date.MonthID);
            _jahr = BA.NumberToString(global._date.Year);
        }
        global._mysql._initialize(processBA);
        _schriftgröße = modlayout._getfontsize(mostCurrent.activityBA, "0003") - 2;
        _schriftgröße_grösser = modlayout._getfontsize(mostCurrent.activityBA, "0003");
        _urlaub = global._mysql._calcurlaubdays(_jahr);
        _color_line = modlayout._getcolorfont(mostCurrent.activityBA, "0100");
        _color_font = modlayout._getcolorfont(mostCurrent.activityBA, "0002");
        _color_hightlighted = modlayout._getcolorfont(mostCurrent.activityBA, "0008");
        _color_font_standard = modlayout._getcolorfont(mostCurrent.activityBA, "0002");
        _font_size_standard = modlayout._getfontsizeratio(mostCurrent.activityBA,
                modlayout._consttextsizefastplanningtext);
        _infocolor1 = -3355444L;
        _infocolor2 = Colors.RGB(241, 241, 241);
        main._returnfrommainmenu = true;
        mostCurrent._calcsett = global._mysql._getcalcsettings();
        return "";
    }

    public static boolean _isleerschicht(clsschicht._struschichtzeititem item) throws Exception {
        return (item.Startzeit + "-" + item.Endezeit).equals("00:00-00:00");
    }

    // True for vacation shifts and for shift names containing sick, vacation, holiday or free
    public static boolean _isurlaubkrank(String shiftname, clssql._struurlaub urlaub) throws Exception {
        boolean result = true;
        String convertedName = global._convertshiftname(mostCurrent.activityBA, shiftname);
        String lowerName = convertedName.toLowerCase();
        if (!global._mysql._isurlaubschicht(convertedName)) {
            if (lowerName.indexOf(_text_krank.toLowerCase()) <= -1) {
                if (lowerName.indexOf(_text_urlaub.toLowerCase()) <= -1 && lowerName.indexOf("ferien") <= -1) {
                    if (lowerName.indexOf(_text_frei.toLowerCase()) <= -1) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

/**
 * Fills the failure dialog: one panel per failure that _readfailures counted and the user has not
 * hidden, in the order of the failure keys. Each panel gets the failure text ("title|explanation",
 * from the translation "oResults"/"FEHLER_<key>", else the German text below), the shifts
 * concerned where the check collected them, and as dialog tag the screen _fehlerdialog_click opens
 * to correct it. Does nothing while the dialog has not been built by _paintfailurepanel.
 */
public static String  _listfehler() throws Exception{
String _key = "";
String _text = "";
String _standard = "";
int _dialog = 0;
anywheresoftware.b4a.objects.collections.List _liste = null;
if (mostCurrent._panfehler.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._scrfehler.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._mapfailures.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._scrfehler.getPanel().RemoveAllViews();
_topfehler = (int) (0);
{
final int limit = (int) (mostCurrent._mapfailures.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_key = BA.ObjectToString(mostCurrent._mapfailures.GetKeyAt(_i));
// Count is the counter, not a failure; a failure shows only when _savefailure set it to 1
if ((_key).equals("Count") || BA.ObjectToNumber(mostCurrent._mapfailures.GetValueAt(_i))!=1) { 
continue;};
// an uninitialized list leaves the shift line out
_liste = new anywheresoftware.b4a.objects.collections.List();
switch (_key) {
case "Soll\u00dc":
_dialog = 0;
_standard = "Sollstunden \u00dcberstunden fehlen|F\u00fcr die \u00dcberstunden sind keine Sollstunden eingetragen. Ohne Sollstunden z\u00e4hlt jede Stunde als \u00dcberstunde.";
break;
case "KVBeitrag":
_dialog = 1;
_standard = "Zusatzbeitrag der Krankenkasse fehlt|Der Zusatzbeitrag der Krankenkasse ist 0 %. Bitte in den Finanzeinstellungen eintragen.";
break;
case "KVBeitHoch":
_dialog = 1;
_standard = "Zusatzbeitrag der Krankenkasse sehr hoch|Der eingetragene Zusatzbeitrag liegt \u00fcber 4 %.";
break;
case "KUZeitkontoLeer":
_dialog = 2;
_liste = mostCurrent._lstnamenkrurzeitkontoleer;
_standard = "Krank/Urlaub ohne Zeiten (Zeitkonto)|Diese Schichten haben keine Zeiten und z\u00e4hlen mit 0 Stunden zum Zeitkonto:";
break;
case "KU\u00dcberstundenLeer":
_dialog = 2;
_liste = mostCurrent._lstnamenkrurüberstundenleer;
_standard = "Krank/Urlaub ohne Zeiten (\u00dcberstunden)|Diese Schichten haben keine Zeiten und z\u00e4hlen mit 0 Stunden zu den \u00dcberstunden:";
break;
case "noFeiertage":
_dialog = 3;
_standard = "Keine Feiertage|Es sind keine Feiertage eingetragen.";
break;
case "noLSK2":
_dialog = 4;
_standard = "Steuerklasse 2 ohne Kinderfreibetrag|Steuerklasse 2 ist gew\u00e4hlt, aber kein Kinderfreibetrag eingetragen.";
break;
case "noSozi":
_dialog = 5;
_standard = "Keine Sozialabgaben|Alle Sozialversicherungen sind ausgeschaltet.";
break;
case "noMonatRegelBetrag":
_dialog = 6;
_standard = "Monatsregel ohne Betrag|Eine Monatsregel hat den Betrag 0.";
break;
case "noSchichtRegelBrutto":
_dialog = 7;
_liste = mostCurrent._lstnamenregelnetto;
_standard = "Schichtregel auf Netto|Diese Regel wird auf das Netto gerechnet:";
break;
case "ohneZuschlag":
_dialog = 7;
_liste = mostCurrent._lstnamenohneschichtzuschläge;
_standard = "Schichten ohne Schichtzuschl\u00e4ge|F\u00fcr diese Schichten werden keine Schichtzuschl\u00e4ge berechnet:";
break;
case "ohne\u00dcberstunden":
_dialog = 7;
_liste = mostCurrent._lstuberstunden;
_standard = "Schichten ohne \u00dcberstunden|Diese Schichten z\u00e4hlen nicht zu den \u00dcberstunden:";
break;
case "ohneZeitkonto":
_dialog = 7;
_liste = mostCurrent._lstzeitkonto;
_standard = "Schichten ohne Zeitkonto|Diese Schichten z\u00e4hlen nicht zum Zeitkonto:";
break;
case "KUSpesen":
_dialog = 8;
_liste = mostCurrent._lstnamenkrurspesen;
_standard = "Spesen bei Krank/Urlaub|Diese Urlaubs- oder Krankschichten erhalten Spesen:";
break;
case "KUZuschl\u00e4ge":
_dialog = 8;
_liste = mostCurrent._lstnamenkrurschichtzuschläge;
_standard = "Schichtzuschl\u00e4ge bei Krank/Urlaub|Diese Urlaubs- oder Krankschichten haben Zeiten und Schichtzuschl\u00e4ge:";
break;
case "ze\u00fcbaktiv":
_dialog = 9;
_standard = "Zeitkonto und \u00dcberstunden|Zeitkonto und \u00dcberstunden sind gleichzeitig eingeschaltet.";
break;
case "KU\u00dcberstunden":
_dialog = 10;
_liste = mostCurrent._lstnamenkrurüberstunden;
_standard = "Krank/Urlaub ohne \u00dcberstunden|Diese Urlaubs- oder Krankschichten z\u00e4hlen nicht zu den \u00dcberstunden:";
break;
case "KUZeitkonto":
_dialog = 10;
_liste = mostCurrent._lstnamenkrurzeitkonto;
_standard = "Krank/Urlaub ohne Zeitkonto|Diese Urlaubs- oder Krankschichten z\u00e4hlen nicht zum Zeitkonto:";
break;
case "ZuschlagBest":
_dialog = 11;
_liste = mostCurrent._lstnameneigzusnullprozent;
_standard = "Zuschlag ohne steuerfreien Anteil|F\u00fcr diese Zuschl\u00e4ge ist kein steuerfreier Anteil eingetragen:";
break;
case "SollZ":
_dialog = 12;
_standard = "Sollstunden Zeitkonto fehlen|F\u00fcr das Zeitkonto sind keine Sollstunden eingetragen.";
break;
case "ZBetragWeniger":
_dialog = 12;
_standard = "Stundenlohn Zeitkonto zu niedrig|Der Stundenlohn f\u00fcr das Zeitkonto liegt unter dem normalen Stundenlohn.";
break;
case "SpesenNull":
_dialog = 13;
_standard = "Spesen ohne Betrag|Spesen sind eingeschaltet, der Betrag pro Tag ist 0.";
break;
case "UhrzeitbisZuschlag":
_dialog = 14;
_standard = "Zuschl\u00e4ge bis Uhrzeit|F\u00fcr die Schichtzuschl\u00e4ge ist eine Uhrzeit \"bis\" eingetragen.";
break;
case "IgnoreShifts":
_dialog = 7;
_liste = mostCurrent._lstignoreschichten;
_standard = "Ignorierte Schichten|Diese Schichten werden nicht berechnet:";
break;
case "\u00dcBetragWeniger":
_dialog = 15;
_standard = "Stundenlohn \u00dcberstunden zu niedrig|Der Stundenlohn f\u00fcr \u00dcberstunden liegt unter dem normalen Stundenlohn.";
break;
case "\u00dcAuszahlungBeiNull":
_dialog = 15;
_standard = "Auszahlung ab 0 Stunden|\u00dcberstunden werden ab der ersten Stunde automatisch ausgezahlt.";
break;
case "Zuschlag04Uhr":
_dialog = 16;
_standard = "Nachtzuschlag bis 04:00 Uhr|Ein Nachtzuschlag gilt nur von 00:00 bis 04:00 Uhr.";
break;
case "KeinBruStoLo":
_dialog = 16;
_standard = "Kein Brutto-Stundenlohn|F\u00fcr die Schichtzuschl\u00e4ge ist kein Brutto-Stundenlohn eingetragen.";
break;
case "noUrlaub":
_dialog = 17;
_standard = "Keine Urlaubsschicht|Es ist keine Schicht als Urlaubsschicht festgelegt.";
break;
case "Urlaub=Lohn":
_dialog = 17;
_standard = "Urlaubsgeld gleich Lohn|Das Geld pro Urlaubstag ist gleich dem Lohn.";
break;
default:
_dialog = -1;
_standard = _key+"|"+_key;
break;
}
_text = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","FEHLER_"+_key);
// _paintfailurefield needs both parts of "title|explanation"
if (anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text).length<2) { 
_text = _standard;};
if (_liste== null || (_liste.IsInitialized() && _liste.getSize()==0)) { 
_liste = new anywheresoftware.b4a.objects.collections.List();};
_paintfailurefield(_text,_key,_liste,_dialog);
 }
};
mostCurrent._scrfehler.getPanel().setHeight(_topfehler);
return "";
}
/**
 * Fills the "Infos" page (third tab, only when _show_info_panel): the bases of the calculation -
 * wage, tax and insurance settings, overtime, time account and surcharge settings with this month's
 * figures - the shifts the checks found, and the develop figures. Starts from an empty page.
 */
public static String  _listinfopanel() throws Exception{
clssql._strucalcsettings _cs = null;
clssql._struschichtzuschlag _zs = null;
String _lohn = "";
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._scrollsumm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._result.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._scrollsumm.getPanel().RemoveAllViews();
_topinfo = (int) (0);
_showseccolor = anywheresoftware.b4a.keywords.Common.False;
_cs = mostCurrent._global._mysql._getcalcsettings();
// wage and taxes
_addheaderinfo(_text_einstellungen);
_lohn = mostCurrent._clsmonth._getlohngehalt();
if ((_lohn).equals("-1")) { 
_lohn = mostCurrent._global._mysql._getberechnungsgehalt((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));};
if (mostCurrent._global._mysql._getislohn()) { 
_addinfo(_text_lohn,_formatvalue(_lohn)+" "+_text_euro);}
else {
_addinfo(_text_brutto,_formatvalue(_lohn)+" "+_text_euro);};
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_addinfo("Steuerklasse",mostCurrent._global._mysql._getsteuerklasse());
_addinfo("Kinderfreibetrag",mostCurrent._global._mysql._getkinderfreibetrag());
_addinfo("Bundesland",mostCurrent._global._mysql._getbundesland());
_addinfo("Kirchensteuer",_boolvalue(mostCurrent._global._mysql._getkirchensteuer()));
_addinfo("Zusatzbeitrag Krankenkasse",_cs.KrankenZusatzBetrag.replace(".",",")+" %");
_addheaderinfo(_text_lohnnebenkosten);
_addinfo("Krankenversicherung",_boolvalue(_cs.Sozis.KV));
_addinfo("Rentenversicherung",_boolvalue(_cs.Sozis.RV));
_addinfo("Arbeitslosenversicherung",_boolvalue(_cs.Sozis.AV));
_addinfo("Pflegeversicherung",_boolvalue(_cs.Sozis.PV));
 }else {
_addinfo(_text_steuern,_cs.TaxFromGros.replace(".",",")+" %");
 };
// overtime
if (mostCurrent._uberstunden.Enabled) { 
_addheaderinfo(_text_überstundenkonto);
_addinfo(_text_überstunden_sollstunden,_formatvalue(BA.NumberToString(mostCurrent._calc._überstunden_sollminuten/(double)60))+" "+_text_h);
_addinfo(_text_uberstunden,_formatvalue(BA.NumberToString(mostCurrent._result.Uberstunden/(double)60))+" "+_text_h);
if (mostCurrent._uberstunden.Mode!=0) { 
_addinfo(_text_uberstunden_letztermonat,_formatvalue(BA.NumberToString(Double.parseDouble(mostCurrent._clsmonth._getuberstundeninsgesamt2())/(double)60))+" "+_text_h);};
 };
// time account
if (mostCurrent._zeitkonto.Enabled) { 
_addheaderinfo(_text_zeitkonto);
_addinfo(_text_sollstunden,_formatvalue(mostCurrent._result.Zeitkonto_SOLLSTUNDEN.equals("") ? "0" : mostCurrent._result.Zeitkonto_SOLLSTUNDEN)+" "+_text_h);
_addinfo(_text_iststunden,_formatvalue(BA.NumberToString(mostCurrent._result.ZeitkontoIST/(double)60))+" "+_text_h);
_addinfo(_text_zeitkonto_letztermonat,_formatvalue(BA.NumberToString(mostCurrent._result.StundenZeitkontoStandLetzerMonat/(double)60))+" "+_text_h);
_addinfo(_text_aufgefüllt,_formatvalue(BA.NumberToString(mostCurrent._result.ZeitkontoAutoFill/(double)60))+" "+_text_h);
_addinfo(_text_abgezogen,_formatvalue(BA.NumberToString(mostCurrent._result.StundenZeitkontoAbgezogen/(double)60))+" "+_text_h);
 };
// shift surcharges
try {
_zs = mostCurrent._global._mysql._getschichtzuschlaege();
if (_zs.IsSchichtzuschlag) { 
_addheaderinfo(_text_schichtzuschläge);
_addinfo(_text_nachtschichtzuschlag,_zs.ValueNachtschicht+" % ("+_zs.Nachtschicht_Von+" - "+_zs.Nachtschicht_Bis+")");
_addinfo(_text_sonntagszuschlag,_zs.ValueSonntag+" %");
_addinfo(_text_feiertagszuschlag,_zs.ValueFeiertag+" %");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("ListInfoPanel : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_paintinfoeigenezuschlage();
// shifts the checks found
if (mostCurrent._lstignoreschichten.IsInitialized() && mostCurrent._lstignoreschichten.getSize()>0) { 
_addinfo2(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_IGNORE"),mostCurrent._lstignoreschichten);};
if (mostCurrent._lstnamenohneschichtzuschläge.IsInitialized() && mostCurrent._lstnamenohneschichtzuschläge.getSize()>0) { 
_addinfo2("Schichten ohne Schichtzuschl\u00e4ge",mostCurrent._lstnamenohneschichtzuschläge);};
if (mostCurrent._global._dbdevelop) { 
_paintdevelop();};
mostCurrent._scrollsumm.getPanel().setHeight((int) (_topinfo+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}

    public static String _loadstrings() throws Exception {
        _text_frei = global._clsmylang._gettext("oMain", "TEXT_FREI");
        _text_titel = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TITEL");
        _text_no_data = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NO_DATA");
        _text_filter = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FILTER");
        _text_str_filter = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STR_FILTER");
        _text_einstellungen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EINSTELLUNGEN");
        _text_lohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_LOHN");
        _text_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_BRUTTO");
        _text_abziehen_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ABZIEHEN_ZEITKONTO");
        _text_sollstunden_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SOLLSTUNDEN_UBERSTUNDEN");
        _text_abziehen_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ABZIEHEN_UBERSTUNDEN");
        _text_zuschlag_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_AUSGEZAHLT");
        _text_export = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EXPORT");
        _text_device_save = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_DEVICE_SAVE");
        _text_export_save = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EXPORT_SAVE");
        _text_speicherung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SPEICHERUNG");
        _text_wait = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_WAIT");
        _text_sollstunden_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SOLLSTUNDEN");
        _text_netto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NETTO");
        _text_tage_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TAGE_GESAMT");
        _text_stunden_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STUNDEN_GESAMT");
        _text_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_UBERSTUNDEN");
        _text_tage = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TAGE");
        _text_h = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_H");
        _text_ergebnis = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ERGEBNIS");
        _text_lohnnebenkosten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_LOHNNEBENKOSTEN");
        _text_zuschlag_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_VORMONAT");
        _text_zuschlag_vormonat_steuer = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_VORMONAT_STEUER");
        _text_netto_nach_steuer = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NETTO_NACH_STEUER");
        _text_schichtzuschläge = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SCHICHTZUSCHL\u00c4GE");
        _text_spesen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SPESEN");
        _text_netto_zahlung_regeln = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NETTO_ZAHLUNG_REGELN");
        _text_gesamt_netto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_GESAMT_NETTO");
        _text_effektiver_stundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_EFFEKTIVER_STUNDENLOHN");
        _text_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_GESAMT");
        _text_dieser_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_DIESER_MONAT");
        _text_nachtschichtzuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NACHTSCHICHTZUSCHLAG");
        _text_zuschläge_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHL\u00c4GE_GESAMT");
        _text_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITKONTO");
        _text_sollstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SOLLSTUNDEN");
        _text_iststunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ISTSTUNDEN");
        _text_schichtauszahlung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SCHICHTAUSZAHLUNG");
        _text_aufgefüllt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUFGEF\u00dcLLT");
        _text_abgezogen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ABGEZOGEN");
        _text_stunden_automatisch = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_AUTOMATISCH");
        _text_stunden_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_AUSGEZAHLT");
        _text_zeitkonto_ist = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITKONTO_IST");
        _text_schichtregeln = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SCHICHTREGELN");
        _text_allgemeine_informationen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ALLGEMEINE_INFORMATIONEN");
        _text_resturlaub_jahr = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_RESTURLAUB_JAHR");
        _text_resturlaub_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_RESTURLAUB_MONAT");
        _text_tage_bis_urlaub = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_TAGE_BIS_URLAUB");
        _text_netto_real = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NETTO_REAL");
        _text_zuschlag_anderer_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_ANDERER_MONAT");
        _text_kein_stundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEIN_STUNDENLOHN");
        _text_kein_bruttostundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEIN_BRUTTOSTUNDENLOHN");
        _text_fehlende_daten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLENDE_DATEN");
        _text_test_version_over = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_TEST_VERSION_OVER");
        _text_period_string1 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_PERIOD_STRING1");
        _text_period_string2 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_PERIOD_STRING2");
        _text_übersicht = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_\u00dcBERSICHT");
        _text_auflistung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUFLISTUNG");
        _text_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_VORMONAT");
        _text_zeiten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITEN");
        _text_auf_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUF_BRUTTO");
        _text_schichtregel = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SCHICHTREGEL");
        _text_rechne = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_RECHNE");
        _text_nur_schichtlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NUR_SCHICHTLOHN");
        _text_warten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_WAIT");
        _text_auf_netto_gerechnet = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUF_NETTO");
        _text_fehler_monat1 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT1");
        _text_fehler_monat2 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT2");
        _text_fehler_monat3 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT3");
        _text_überstundenkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDENKONTO");
        _text_überstunden_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_AUSGEZAHLT");
        _text_zuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZUSCHLAG");
        _text_zeitkonto_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_BRUTTO");
        _text_zusammenfassung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSAMMENFASSUNG");
        _text_überstunden_auf_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_AUF_BRUTTO");
        _text_stunden_geschafft = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_GESCHAFFT");
        _text_zeitkonto_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_AUSGEZAHLT");
        _text_zeitkonto_betrag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_BETRAG");
        _text_vwl = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_VWL");
        _text_steuerfrei = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STEUERFREI");
        _text_uberstunden_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_VORMONAT");
        _text_steuern = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STEUERN");
        _text_überstunden_sollstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_SOLLSTUNDEN");
        _text_uberstunden_letztermonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_UBERSTUNDEN_LETZTERMONAT");
        _text_zeitkonto_letztermonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_LETZTERMONAT");
        _text_keine_stundenberechnung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEINE_STUNDENBERECHNUNG");
        _text_euro = global._währung;
        _text_ja = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_JA");
        _text_nein = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_NEIN");
        _text_schicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_SCHICHT");
        _text_pause = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_PAUSE");
        _text_alle = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_ALLE");
        _text_minuten = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_MINUTEN");
        _text_feiertagszuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_FEIERTAGSZUSCHLAG");
        _text_sonntagszuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_SONNTAGSZUSCHLAG");
        _text_nachtschichtzuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_NACHTSCHICHTZUSCHLAG");
        _text_km = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_KM");
        _text_tagesregel = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_TAGESREGEL");
        _text_frühschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_FR\u00dcHSCHICHT");
        _text_spätschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_SP\u00c4TSCHICHT");
        _text_nachtschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_NACHTSCHICHT");
        _text_krank = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_KRANK");
        _text_urlaub = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_URLAUB");
        _text_abbrechen = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_ABBRECHEN");
        String monthNames = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_MONATE");
        _text_wochentage = global._gettranslate(oresults.mostCurrent.activityBA, "oMain", "TEXT_TAGE_KURZ");
        _text_prämie = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen", "TEXT_PR\u00c4MIE");
        _text_urlaubsgeld = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen",
                "TEXT_URLAUBSGELD");
        _text_weihnachtsgeld = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen",
                "TEXT_WEIHNACHTSGELD");
        _text_extraeinahmen = global._gettranslate(oresults.mostCurrent.activityBA, "mnuMain", "TEXT_SONDERZAHLUNGEN");
        _text_als_gelesen = global._gettranslate(oresults.mostCurrent.activityBA, "HelperView", "TEXT_ALS_GELESEN");
        _text_zum_dialog = global._gettranslate(oresults.mostCurrent.activityBA, "HelperView", "TEXT_ZUM_DIALOG");
        // month names arrive as one dash-separated string
        oresults.mostCurrent._lstmonate = Common.ArrayToList(Regex.Split("-", monthNames));
        return "";
    }
public static String _monthchange_changed() throws Exception{
_jahr = BA.NumberToString((int) (Double.parseDouble(mostCurrent._txtjahr._getvalue())));
_monat = BA.NumberToString(mostCurrent._lstmonate.IndexOf(mostCurrent._txtmonat._gettext())+1);
_refreshcalculation();
return "";
}
public static String _mytimer_tick() throws Exception{
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_readfailures();
_listfehler();
return "";
}
public static String _paint() throws Exception{
if (_abort==anywheresoftware.b4a.keywords.Common.True || _abortloading==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_paintinterface();
_last_label_pool_id = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._lstfehlerhided.Initialize();
_showresult();
_showauflistung();
_readfailures();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True || mostCurrent._global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
_show_info_panel = anywheresoftware.b4a.keywords.Common.True;
 }else {
_show_info_panel = anywheresoftware.b4a.keywords.Common.False;
 };
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
_listinfopanel();
 };
_showoption();
_showexport();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String _paintdevelop() throws Exception{
_addheaderinfo("Develop Information");
_addinfo("Brutto von Stundenlohn",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_getallentryssummary("Auf Brutto gerechnet")),2))+" €");
_addinfo("Zeitkonto auf Brutto",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_getallentryssummary("Zeitkonto auf Brutto")),2))+" €");
return "";
}
public static String _paintfailurefield(String _strwarning,String _key,anywheresoftware.b4a.objects.collections.List _list,int _dialog_result) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _dialognein = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogja = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _txtfehler = null;
anywheresoftware.b4a.objects.LabelWrapper _txterklaerung = null;
anywheresoftware.b4a.objects.LabelWrapper _al_ok = null;
anywheresoftware.b4a.objects.PanelWrapper _linehorisontal = null;
String[] _sarr = null;
String _sman = "";
anywheresoftware.b4a.objects.LabelWrapper _compo = null;
String _s = "";
int _topsub = 0;
int _nexttop = 0;
int _i = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_dialognein = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogja = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_linehorisontal = new anywheresoftware.b4a.objects.PanelWrapper();
 // title and explanation are separated by "|"
_sarr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_strwarning);
_sman = _strwarning;
_sman = _sman.replace("€",mostCurrent._global._währung);
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrfehler.getPanel().AddView((android.view.View)(_pan.getObject()),(int) (0),_topfehler,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_s = _sman.replace("$",anywheresoftware.b4a.keywords.Common.CRLF);
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_topsub = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA));
_txtfehler = _getlabelfrompool();
_pan.AddView((android.view.View)(_txtfehler.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_topsub,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txtfehler.setText(BA.ObjectToCharSequence(_sarr[(int) (0)]));
_txtfehler.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_txtfehler.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txtfehler.getObject()),BA.ObjectToCharSequence(_txtfehler.getText()))));
_txtfehler.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtfehler.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_txtfehler.getTop()+_txtfehler.getHeight());
_txterklaerung = _getlabelfrompool();
_pan.AddView((android.view.View)(_txterklaerung.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txterklaerung.setText(BA.ObjectToCharSequence(_sarr[(int) (1)]));
_txterklaerung.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q6")));
_txterklaerung.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txterklaerung.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txterklaerung.getObject()),BA.ObjectToCharSequence(_txterklaerung.getText()))));
_nexttop = (int) (_txterklaerung.getTop()+_txterklaerung.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
if (_list.IsInitialized()) { 
_compo = _getlabelfrompool();
_pan.AddView((android.view.View)(_compo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_compo.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"q5")));
 // join the list entries with ", "
{
final int step45 = 1;
final int limit45 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_s = BA.ObjectToString(_list.Get(_i));
if ((_compo.getText()).equals("") == false) { 
_compo.setText(BA.ObjectToCharSequence(_compo.getText()+", "));};
_compo.setText(BA.ObjectToCharSequence(_compo.getText()+_s));
 }
};
_compo.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_compo.getObject()),BA.ObjectToCharSequence(_compo.getText()))));
_nexttop = (int) (_compo.getTop()+_compo.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
_compo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight());
_dialognein.Initialize(mostCurrent.activityBA,"FehlerDialog");
_dialognein.setTag((Object)(_dialog_result));
_pan.AddView((android.view.View)(_dialognein.getObject()),(int) (0),_nexttop,(int) (_pan.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_title = _getlabelfrompool();
_dialognein.AddView((android.view.View)(_title.getObject()),(int) (0),_nexttop,(int) (_dialognein.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_title.setText(BA.ObjectToCharSequence(_text_zum_dialog));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_title.setWidth(_getmeasurewidthsize(_title));
_title.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_title.getObject()),BA.ObjectToCharSequence(_title.getText()))));
_title.setTop((int) (_dialognein.getHeight()/(double)2-_title.getHeight()/(double)2));
_title.setLeft((int) (_dialognein.getWidth()/(double)2-_title.getWidth()/(double)2));
_dialogja.Initialize(mostCurrent.activityBA,"FehlerHide");
_dialogja.setTag((Object)(_key));
_pan.AddView((android.view.View)(_dialogja.getObject()),(int) (_pan.getWidth()/(double)2),_nexttop,(int) (_pan.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_nexttop = (int) (_dialogja.getTop()+_dialogja.getHeight());
_al_ok = _getlabelfrompool();
_dialogja.AddView((android.view.View)(_al_ok.getObject()),(int) (0),_nexttop,(int) (_dialogja.getWidth()/(double)2),mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
_al_ok.setText(BA.ObjectToCharSequence(_text_als_gelesen));
_al_ok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_al_ok.setWidth(_getmeasurewidthsize(_al_ok));
_al_ok.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_al_ok.getObject()),BA.ObjectToCharSequence(_al_ok.getText()))));
_al_ok.setTop((int) (_dialogja.getHeight()/(double)2-_al_ok.getHeight()/(double)2));
_al_ok.setLeft((int) (_dialogja.getWidth()/(double)2-_al_ok.getWidth()/(double)2));
 // vertical separator between the two buttons
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (_pan.getWidth()/(double)2),_dialognein.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_dialogja.getHeight());
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_linehorisontal.getTop()+_linehorisontal.getHeight());
_linehorisontal.Initialize(mostCurrent.activityBA,"");
_pan.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (_nexttop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linehorisontal.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pan.setHeight((int) (_linehorisontal.getTop()+_linehorisontal.getHeight()));
_topfehler = (int) (_pan.getTop()+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
public static String _paintfailurepanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panok = null;
anywheresoftware.b4a.objects.PanelWrapper _imgok = null;
anywheresoftware.b4a.objects.PanelWrapper _imgclose = null;
int _dfwidth = 0;
int _dfheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _al_fehler = null;
int _nexttop = 0;
anywheresoftware.b4a.objects.PanelWrapper _panpearlm = null;
anywheresoftware.b4a.objects.PanelWrapper _linehorisontal = null;
_panok = new anywheresoftware.b4a.objects.PanelWrapper();
_imgok = new anywheresoftware.b4a.objects.PanelWrapper();
_dfwidth = (int) (mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA));
_dfheight = (int) (mostCurrent._modlayout._defaultimageheight(mostCurrent.activityBA));
_imgclose = new anywheresoftware.b4a.objects.PanelWrapper();
_anythingwaschangedfailure = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panfehler.Initialize(mostCurrent.activityBA,"panFehler");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panfehler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panfehler.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
_panok.Initialize(mostCurrent.activityBA,"panWhite");
mostCurrent._panfehler.AddView((android.view.View)(_panok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (96),mostCurrent.activityBA));
_panok.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_imgok.Initialize(mostCurrent.activityBA,"panFehler");
_imgclose.Initialize(mostCurrent.activityBA,"");
_panok.AddView((android.view.View)(_imgok.getObject()),(int) (_panok.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)-_dfwidth),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_dfwidth,_dfheight);
_imgok.AddView((android.view.View)(_imgclose.getObject()),(int) (0),(int) (0),_imgok.getWidth(),_imgok.getHeight());
_imgclose.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_close_gray).getObject()));
_al_fehler = _getlabelfrompool();
_panok.AddView((android.view.View)(_al_fehler.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_al_fehler.setText(BA.ObjectToCharSequence(mostCurrent._global._clsmylang._gettext("HelperView","TEXT_ACHTUNG")));
_al_fehler.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_al_fehler.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_al_fehler.setTextSize((float) (_al_fehler.getTextSize()+2));
_al_fehler.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_al_fehler.getObject()),BA.ObjectToCharSequence(_al_fehler.getText()))));
 // center the heading vertically next to the close image
_al_fehler.setTop((int) (_imgok.getTop()+(_imgok.getHeight()/(double)2)-(_al_fehler.getHeight()/(double)2)));
_nexttop = (int) (_al_fehler.getTop()+_al_fehler.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
_panpearlm = new anywheresoftware.b4a.objects.PanelWrapper();
_panpearlm.Initialize(mostCurrent.activityBA,"");
_panok.AddView((android.view.View)(_panpearlm.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)+_imgok.getTop()+_imgok.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_panpearlm.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_nexttop = (int) (_panpearlm.getTop()+_panpearlm.getHeight());
mostCurrent._scrfehler.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_panok.AddView((android.view.View)(mostCurrent._scrfehler.getObject()),(int) (0),_nexttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_panok.getHeight()-_nexttop));
mostCurrent._scrfehler.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (227),(int) (227)));
 // temporary view backing the canvas, removed again below
_linehorisontal = new anywheresoftware.b4a.objects.PanelWrapper();
_linehorisontal.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_linehorisontal.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_linehorisontal.getObject()));
_listfehler();
mostCurrent._scrfehler.getPanel().setHeight(_topfehler);
_linehorisontal.RemoveView();
return "";
}
public static String _paintinfoeigenezuschlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _ltmp = null;
_ltmp = new anywheresoftware.b4a.objects.collections.List();
_ltmp = mostCurrent._global._mysqlex._schichtschichtzuschlag_namen();
if (_ltmp.getSize()!=0) { 
_addheaderinfo("Schichtzuschläge Schichten");
_addinfo2("Schichten, welche keine globalen Einstellungen für den Schichtzuschlag verwenden",_ltmp);
 };
return "";
}

// Builds the screen: the bottom bar with result labels and buttons, the top panel,
// the tab switch bar and the sliding panels with their scroll views and filter controls.
public static String  _paintinterface() throws Exception{
int _h = 0;
int _hh = 0;
PanelWrapper _p = null;
PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.collections.List _tabs = null;
int _margin = 0;
int[] _bgarr = null;
int[] _colorarr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_bgarr = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (149),(int) (237))};
_colorarr = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (16),(int) (78),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (16),(int) (78),(int) (139))};
mostCurrent._bgbottompanel = new PanelWrapper();
mostCurrent._bgbottompanel.Initialize(mostCurrent.activityBA,"");
new PanelWrapper().Initialize(mostCurrent.activityBA,"");
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_tabs = new anywheresoftware.b4a.objects.collections.List();
_tabs.Initialize();
_margin = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._butspecial.Initialize(mostCurrent.activityBA,"butSpecial");
mostCurrent._butexport.Initialize(mostCurrent.activityBA,"butExport");
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bgbottompanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_hh),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hh);
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._bgbottompanel.getObject()))),"0001");
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._lblergebnis.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lblergebnis.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblergebnis.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")));
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(" "));
mostCurrent._lblergebnis.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblergebnis.getObject()),BA.ObjectToCharSequence(mostCurrent._lblergebnis.getText())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgbottompanel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),mostCurrent._lblergebnis.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")-2));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence(_strtestversion));
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
if ((_strtestversion).equals("")) { 
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"panReal");
_h = _lbl.getTop()+_lbl.getHeight();
if (_lbl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_h = mostCurrent._lblergebnis.getHeight();};
mostCurrent._bgbottompanel.AddView((android.view.View)(_p2.getObject()),(int) (0),_h,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblreal.Initialize(mostCurrent.activityBA,"");
_p2.AddView((android.view.View)(mostCurrent._lblreal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),(int) (_p2.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._lblreal.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")-2));
mostCurrent._lblreal.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblreal.getObject()),BA.ObjectToCharSequence(mostCurrent._lblreal.getText())));
mostCurrent._lblreal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),_hh,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(modlayout._layout.TabletRatio))));
mostCurrent._butcancel.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_green_ok).getObject()));
mostCurrent._butcancel.setTop((int) ((mostCurrent._bgbottompanel.getHeight()/(double)2)-(mostCurrent._butcancel.getHeight()/(double)2)));
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butspecial.getObject()),mostCurrent._butcancel.getLeft()-_margin-_hh,(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._butspecial.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_coins_plus).getObject()));
global._center(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._bgbottompanel.getObject()),(android.view.View)(mostCurrent._butspecial.getObject()));
mostCurrent._bgbottompanel.AddView((android.view.View)(mostCurrent._butexport.getObject()),mostCurrent._butspecial.getLeft()-_margin-_hh,(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._butexport.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),modlayout._texture_export).getObject()));
global._center(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._bgbottompanel.getObject()),(android.view.View)(mostCurrent._butexport.getObject()));
mostCurrent._toppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._toppanel.getObject()))),"0001");
_tabs.Add((Object)(mostCurrent._text_übersicht));
_tabs.Add((Object)(mostCurrent._text_auflistung));
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
_tabs.Add((Object)("Infos"));};
_h = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),mostCurrent._toppanel.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._sb._initialize(mostCurrent.activityBA,(android.view.ViewGroup)(_p.getObject()),"oResults","SB");
mostCurrent._sb._createpanels((int) (15),_tabs,_bgarr,_colorarr);
_hh = modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
_h = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._bgbottompanel.getHeight()-mostCurrent._toppanel.getHeight());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._toppanel.getHeight()+_p.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_p.getHeight());
if (modlayout._showpangray(mostCurrent.activityBA)) { 
mostCurrent._pangray.setColor(modlayout._standardtransparentbg);};
mostCurrent._sd._initialize(mostCurrent.activityBA,"SD",(int) (300),mostCurrent._pangray,oresults.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sd._modefullscreen(_tabs.getSize(),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sd._panels[(int) (0)].AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
mostCurrent._sd._panels[(int) (1)].AddView((android.view.View)(mostCurrent._scrollsteps.getObject()),(int) (0),_hh,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_hh-_p.getHeight());
if (_show_info_panel==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sd._panels[(int) (2)].AddView((android.view.View)(mostCurrent._scrollsumm.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h-_p.getHeight());
if (modlayout._showpangray(mostCurrent.activityBA)) { 
mostCurrent._scrollsumm.getPanel().setColor(modlayout._standardtransparentbg);};
 };
mostCurrent._sd._setspeedscroll((int) (1));
mostCurrent._sd._start((int) (0));
mostCurrent._gsteps.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scrollsteps.getObject()),"listgesture_Click");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
mostCurrent._gsumm.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scrollsumm.getObject()),"listgesture_Click");
mostCurrent._sd._panels[(int) (1)].AddView((android.view.View)(mostCurrent._panfilter.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._lblfilter.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._spifilter1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.AddView((android.view.View)(mostCurrent._spifilter2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_hh);
mostCurrent._panfilter.setColor(_colorarr[(int) (0)]);
mostCurrent._lblfilter.setText(BA.ObjectToCharSequence(_text_filter));
mostCurrent._lblfilter.setTextColor(_color_font);
mostCurrent._lblfilter.setTextSize((float) (_schriftgröße_grösser));
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_text_str_filter = _text_str_filter+"|"+_text_zeitkonto;};
if (mostCurrent._uberstunden.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_text_str_filter = _text_str_filter+"|"+_text_uberstunden;};
mostCurrent._spifilter1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter)));
mostCurrent._spifilter1.setTextSize((float) (_schriftgröße));
mostCurrent._spifilter2.setTextSize((float) (_schriftgröße));
mostCurrent._spifilter2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}

public static String  _painttoppanel() throws Exception{
final oresults parent = mostCurrent;
int _height = 0;
int _width_buttons = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _btnprev = null;
_height = (int) (parent._toppanel.getHeight()-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.activityBA)));
_width_buttons = parent._modlayout._convertdefaultvalue(parent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),parent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),parent.activityBA));
mostCurrent._toppanel.RemoveAllViews();
// month selector
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,_actname,"MonthChange");
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._txtmonat._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),parent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),parent.activityBA),_height);
mostCurrent._txtmonat._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null))),mostCurrent._lstmonate,mostCurrent._result.Monatsname,"");
mostCurrent._txtmonat._settop((int) ((parent._toppanel.getHeight()/(double)2)-(_height/(double)2)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// year field right of the month selector
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,_actname,"MonthChange");
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._txtjahr._createvaluefield().getObject()),mostCurrent._txtmonat._getleft()+mostCurrent._txtmonat._getwidth(),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.activityBA),_height);
mostCurrent._txtjahr._setmode(mostCurrent._txtjahr._mode_year);
mostCurrent._txtjahr._setvalue(BA.NumberToString(mostCurrent._result.Jahr));
mostCurrent._txtjahr._settop((int) ((parent._toppanel.getHeight()/(double)2)-(_height/(double)2)));
// next button (tag 1) at the right edge
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.Initialize(mostCurrent.activityBA,"butNextPrev");
mostCurrent._toppanel.AddView((android.view.View)(_btn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.activityBA)-_width_buttons),(int) (0),_width_buttons,mostCurrent._toppanel.getHeight());
_btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right).getObject()));
_btn.setTag((Object)(1));
// previous button (tag 2) left of the next button
_btnprev = new anywheresoftware.b4a.objects.PanelWrapper();
_btnprev.Initialize(mostCurrent.activityBA,"butNextPrev");
mostCurrent._toppanel.AddView((android.view.View)(_btnprev.getObject()),(int) (_btn.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),parent.activityBA)-_width_buttons),(int) (0),_width_buttons,mostCurrent._toppanel.getHeight());
_btnprev.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left).getObject()));
_btnprev.setTag((Object)(2));
return "";
}
public static String  _panfehler_click() throws Exception{
if (mostCurrent._panfehler.IsInitialized()) { 
mostCurrent._panfehler.RemoveAllViews();
mostCurrent._panfehler.RemoveView();
if (_anythingwaschangedfailure==anywheresoftware.b4a.keywords.Common.True) { 
_refreshcalculation();
 };
 };
return "";
}
public static String  _panreal_click() throws Exception{
String _s = "";
_s = mostCurrent._clsmonth._getnettoreal();
if ((_s).equals("0.0")) { 
_s = "0";};
_s = _s.replace(".",",");
mostCurrent._xnumberdialog._show_date /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xnumberdialog._show_year /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xnumberdialog._recall_class /*Object*/  = anywheresoftware.b4a.keywords.Common.Null;
mostCurrent._xnumberdialog._show_text /*String*/  = "";
mostCurrent._xnumberdialog._recall_activity_name /*String*/  = _actname;
mostCurrent._xnumberdialog._recall_sub_name /*String*/  = "XgetReal_Return";
mostCurrent._xnumberdialog._init_value /*String*/  = _s;
mostCurrent._xnumberdialog._init_unit /*String*/  = _text_euro;
mostCurrent._xnumberdialog._text_date_abbrechen /*String*/  = _text_abbrechen;
mostCurrent._xnumberdialog._no_komma /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _panx_click() throws Exception{
return "";
}
public static String  _panxgray_click() throws Exception{
if (_showoptions==anywheresoftware.b4a.keywords.Common.True) { 
_butspecial_click();};
if (_showexportfield==anywheresoftware.b4a.keywords.Common.True) { 
_butexport_click();};
return "";
}
public static String  _piccalender_click() throws Exception{
String _suchmonat = "";
String _my = "";
// _my has the form "month$year"
_my = _savedmonthzuschlag();
_suchmonat = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_my)[(int) (0)]))));
mostCurrent._xnumberdialog._show_date /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text /*String*/  = _text_zuschlag_ausgezahlt;
mostCurrent._xnumberdialog._recall_activity_name /*String*/  = _actname;
mostCurrent._xnumberdialog._recall_sub_name /*String*/  = "XgetDate_Return";
mostCurrent._xnumberdialog._init_value /*String*/  = BA.NumberToString(mostCurrent._global._date.Monate.IndexOf(_suchmonat))+"$"+anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_my)[(int) (1)];
mostCurrent._xnumberdialog._text_date_abbrechen /*String*/  = _text_abbrechen;
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_top = (int) (0);
_abort = anywheresoftware.b4a.keywords.Common.False;
_show_periodend_shiftalarm = anywheresoftware.b4a.keywords.Common.False;
_paramminusuberstunden = "0";
_paramminuszeitkonto = "0";
_monat = "";
_jahr = "";
return "";
}
public static String  _readfailures() throws Exception{
String _arr = "";
int _w = 0;
String[] _arrfehler = null;
int _width = 0;
int _height = 0;
int _alarmtop = 0;
_arr = "Soll\u00dc|SollZ|Count|KVBeitrag|noUrlaub|noFeiertage|noLSK2|noSozi|noMonatRegelBetrag|ohneZuschlag|KUSpesen|ze\u00fcbaktiv|KU\u00dcberstunden|KUZuschl\u00e4ge|KUZeitkonto|ZuschlagBest|SollZ|SpesenNull|noSchichtRegelBrutto|UhrzeitbisZuschlag|\u00dcBetragWeniger|\u00dcAuszahlungBeiNull|ZBetragWeniger|Zuschlag04Uhr|ohne\u00dcberstunden|ohneZeitkonto|KVBeitHoch|Urlaub=Lohn|KeinBruStoLo|KUZeitkontoLeer|KU\u00dcberstundenLeer|IgnoreShifts";
mostCurrent._mapfailures.Initialize();
_arrfehler = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_arr);
// every known failure key starts with 0
{
final int step40 = 1;
final int limit40 = (int) (_arrfehler.length-1);
_w = (int) (0) ;
for (;_w <= limit40 ;_w = _w + step40 ) {
mostCurrent._mapfailures.Put((Object)(_arrfehler[_w]),(Object)(0));
 }
};
mostCurrent._lstfehlerhided = mostCurrent._global._mysql._getshowsettings().lstFailures;
_searchforfailures();
if (BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))>0) { 
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
if (mostCurrent._butalarm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._butalarm.Initialize(mostCurrent.activityBA,"alarm");
_width = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// alarm button sits just above the bottom panel
_alarmtop = (int) (mostCurrent._bgbottompanel.getTop()-_height-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butalarm.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-_width),_alarmtop,_width,_height);
mostCurrent._butalarm.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_error_white_24dp.png").getObject()));
};
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
 }else {
_panfehler_click();
if (mostCurrent._butalarm.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._butalarm.RemoveView();};
 };
return "";
}
public static String  _refreshcalculation() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_text_wait));
anywheresoftware.b4a.keywords.Common.DoEvents();
_docalc();
_last_label_pool_id = (int) (0);
_showresult();
_showauflistung();
_listinfopanel();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _savedmonthzuschlag() throws Exception{
String _ret = "";
int _i = 0;
clssql._struzuschlagverschobenitem _item = null;
String _x = "";
_ret = "";
// look for a surcharge moved from the previous month of this year
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._calcsettings.Items.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (clssql._struzuschlagverschobenitem)(mostCurrent._calcsettings.Items.Get(_i));
_x = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_item.MonatUrsprung)));
if (mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1)).equals(_x) && (_item.JahrUrsprung).equals(_jahr)) { 
_ret = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_item.MonatZiel)))+"$"+_item.JahrZiel;
if (true) return _ret;
 };
 }
};
if ((_ret).equals("")) { 
_ret = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1))+"$"+_jahr;
 };
return _ret;
}
public static String  _savefailure(String _text) throws Exception{
try { 
if (mostCurrent._lstfehlerhided.IndexOf((Object)(_text))==-1) { 
mostCurrent._mapfailures.Put((Object)("Count"),(Object)(BA.ObjectToNumber(mostCurrent._mapfailures.Get((Object)("Count")))+1));
mostCurrent._mapfailures.Put((Object)(_text),(Object)(1));
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log("Save Failure : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _sb_clicked(int _index) throws Exception{
mostCurrent._sd._jumptopanel /*String*/ (_index,(int) (200),(int) (0));
return "";
}

	public static String  _searchforfailures() throws Exception{
		clssql._struueberstunden _uberstunden1 = null;
		clssql._struzeitkonto _zeitkonto1 = null;
		clssql._strucalcsettings _calcfail = null;
		clssql._struappsettings _appfail = null;
		clssql._struurlaub _urlaubfail = null;
		clssql._struschichteinstellungen _schichtset = null;
		clssql._struspesen _spesentyp = null;
		clsschicht._struschichtzeititem _st = null;
		BA.IterableList _lstschichtnamen = null;
		boolean _zuschlagaktiv = false;
		boolean _urlaubgefunden = false;
		int _inz = 0;
		String _schn = "";
		String _val = "";
		BA.IterableList _lstempty = null;
		clssqlex._struxinfo _xi = null;
		BA.IterableList _schtests = null;
		String _zsname = "";
		clssql._strucschichtzuschlagxtra _zs = null;
		String _n = "";
		BA.IterableList _lstignorelist = null;
		List _lst = null;
		double _ueb = 0;
		int _regionalsteuerklasse = 0;
		String _regionalspin = "";
		clssql._strusozis _regionalsozis = null;
_uberstunden1 = mostCurrent._global._mysql._getueberstunden();
_zeitkonto1 = mostCurrent._global._mysql._getzeitkonto();
_calcfail = mostCurrent._global._mysql._getcalcsettings();
_appfail = mostCurrent._global._mysql._getappsettings();
_urlaubfail = mostCurrent._global._mysql._geturlaub();
_lstschichtnamen = new List();
_lstschichtnamen = mostCurrent._global._mysql._getschichtnames();
_schichtset = new clssql._struschichteinstellungen();
_spesentyp = mostCurrent._global._mysql._getspesensetting();
_zuschlagaktiv = mostCurrent._global._mysql._getisschichtzuschlage();
try { 
mostCurrent._uberstunden = mostCurrent._global._mysql._getueberstunden();
mostCurrent._zeitkonto = mostCurrent._global._mysql._getzeitkonto();
mostCurrent._lstnamenohneschichtzuschläge.Initialize();
mostCurrent._lstnamenkrurspesen.Initialize();
mostCurrent._lstnamenkrurüberstunden.Initialize();
mostCurrent._lstnamenkrurzeitkonto.Initialize();
mostCurrent._lstnamenkrurschichtzuschläge.Initialize();
mostCurrent._lstnameneigzusnullprozent.Initialize();
mostCurrent._lstnamenregelnetto.Initialize();
mostCurrent._lstuberstunden.Initialize();
mostCurrent._lstzeitkonto.Initialize();
mostCurrent._lstnamenkrurüberstundenleer.Initialize();
mostCurrent._lstnamenkrurzeitkontoleer.Initialize();
if ((_calcfail.KrankenZusatzBetrag).equals(BA.NumberToString(0)) && mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_savefailure("KVBeitrag");
 };
if (Double.parseDouble(_calcfail.KrankenZusatzBetrag.replace(",","."))>4) { 
_savefailure("KVBeitHoch");
 };
if (_spesentyp.Exists && (_spesentyp.GeldProTag).equals(BA.NumberToString(0))) { 
_savefailure("SpesenNull");
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_regionalsteuerklasse = (int) (Double.parseDouble(mostCurrent._global._mysql._getsteuerklasse()));
_regionalspin = mostCurrent._global._mysql._getkinderfreibetrag();
if (_regionalsteuerklasse==2 && (_regionalspin).equals("0.0")) { 
_savefailure("noLSK2");
 };
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_regionalsozis = mostCurrent._global._mysql._getcalcsettings().Sozis;
if (_regionalsozis.AV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.KV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.PV==anywheresoftware.b4a.keywords.Common.False && _regionalsozis.RV==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noSozi");
 };
 };
// at least one vacation shift must appear in the shift order
{
final int step76 = 1;
final int limit76 = (int) (_urlaubfail.NamenUrlaubsschichten.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit76 ;_inz = _inz + step76 ) {
if (_appfail.ReihenfolgeSchichten.IndexOf(_urlaubfail.NamenUrlaubsschichten.Get(_inz))>-1) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_urlaubfail.NamenUrlaubsschichten.Get(_inz)));
_urlaubgefunden = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_urlaubgefunden==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noUrlaub");};
if ((mostCurrent._global._mysql._getberechnungsgehalt((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)))).equals(_urlaubfail.GeldProTag)) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_savefailure("Urlaub=Lohn");};
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._global._islanguagegerman(mostCurrent.activityBA) && mostCurrent._global._mysql._getfestefeiertageaktiv()==anywheresoftware.b4a.keywords.Common.False)) { 
if (mostCurrent._global._mysql._getlistefeiertage().getSize()==0) { 
_savefailure("noFeiertage");};
 };
_lstempty = new List();
_lstempty = mostCurrent._global._mysql._xtramonthgetitemsfrom();
{
final int step99 = 1;
final int limit99 = (int) (_lstempty.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit99 ;_inz = _inz + step99 ) {
_val = BA.ObjectToString(_lstempty.Get(_inz));
_xi = mostCurrent._global._mysql._xtramonthget(_val);
if (_xi!= null && (_xi.Betrag).equals(BA.NumberToString(0))) { 
_savefailure("noMonatRegelBetrag");
if (true) break;
 };
 }
};
{
final int step109 = 1;
final int limit109 = (int) (_lstschichtnamen.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit109 ;_inz = _inz + step109 ) {
_schn = BA.ObjectToString(_lstschichtnamen.Get(_inz));
_schichtset = mostCurrent._global._mysql._fillschichteinstellungen(_schn);
if (_isurlaubkrank(_schn,_urlaubfail)==anywheresoftware.b4a.keywords.Common.False) { 
if (_schichtset.Schichtzuschläge==anywheresoftware.b4a.keywords.Common.False && _zuschlagaktiv) { 
mostCurrent._lstnamenohneschichtzuschläge.Add((Object)(_schn));
_savefailure("ohneZuschlag");
 };
if (mostCurrent._uberstunden.Enabled==anywheresoftware.b4a.keywords.Common.True && _schichtset.Überstunden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstuberstunden.Add((Object)(_schn));
_savefailure("ohneÜberstunden");
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True && _schichtset.Zeitkonto==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstzeitkonto.Add((Object)(_schn));
_savefailure("ohneZeitkonto");
 };
 }else {
// sickness/vacation shift: check its settings against the first time entry
_st = (clsschicht._struschichtzeititem)(mostCurrent._global._mysql._getschichtzeiten(_schn).lstZeiten.Get((int) (0)));
if (_schichtset.Spesen==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lstnamenkrurspesen.Add((Object)(_schn));
_savefailure("KUSpesen");
 };
if (_uberstunden1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_schichtset.Überstunden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstnamenkrurüberstunden.Add((Object)(_schn));
_savefailure("KUÜberstunden");
 }else {
if (_isleerschicht(_st)) { 
mostCurrent._lstnamenkrurüberstundenleer.Add((Object)(_schn));
_savefailure("KUÜberstundenLeer");
 };
 };
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_schichtset.Zeitkonto==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstnamenkrurzeitkonto.Add((Object)(_schn));
_savefailure("KUZeitkonto");
 }else {
if (_isleerschicht(_st)) { 
mostCurrent._lstnamenkrurzeitkontoleer.Add((Object)(_schn));
_savefailure("KUZeitkontoLeer");
 };
 };
 };
if (_schichtset.Schichtzuschläge==anywheresoftware.b4a.keywords.Common.True) { 
if ((_st.Startzeit).equals("00:00") == false && (_st.Endezeit).equals("00:00") == false) { 
mostCurrent._lstnamenkrurschichtzuschläge.Add((Object)(_schn));
_savefailure("KUZuschläge");
 };
 };
 };
 }
};
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA) && _uberstunden1.Enabled) { 
_schtests = new List();
_schtests = mostCurrent._global._mysql._schichtzuschlaegextranamen();
{
final int step173 = 1;
final int limit173 = (int) (_schtests.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit173 ;_inz = _inz + step173 ) {
_zsname = BA.ObjectToString(_schtests.Get(_inz));
_zs = mostCurrent._global._mysql._getschichtzuschlaegextra(_zsname);
if ((_zs.Start).equals("00:00") && (_zs.Ende).equals("04:00") && _zs.Name.indexOf("Nacht")>-1 && _zs.Enabled) { 
_savefailure("Zuschlag04Uhr");
 };
if ((mostCurrent._global._mysql._getsteuerzuschlagname(_zsname).Wert).equals("0")) {
mostCurrent._lstnameneigzusnullprozent.Add((Object)(_zsname));
_savefailure("ZuschlagBest");
 };
 }
};
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_lstignorelist = new List();
_lstignorelist = mostCurrent._global._mysql._xtragetnameslist();
{
final int step190 = 1;
final int limit190 = (int) (_lstignorelist.getSize()-1);
_inz = (int) (0);
for (;_inz <= limit190 ;_inz = _inz + step190 ) {
_n = BA.ObjectToString(_lstignorelist.Get(_inz));
// strip the two-character prefix from the name
_n = _n.replace(_n.substring((int) (0),(int) (2)),"");
if (mostCurrent._global._mysql._xtraget(_n).Brutto==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("noSchichtRegelBrutto");
mostCurrent._lstnamenregelnetto.Add((Object)(_n));
if (true) break;
 };
 }
};
if (mostCurrent._global._mysql._getschichtzuschlaege().IsSchichtzuschlag && mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._global._mysql._getzuschlagsbruttolohn()).equals("0")) { 
_savefailure("KeinBruStoLo");
 };
_lst = new List();
_lst = mostCurrent._global._mysql._getcalcsettings().lstIgnoreSchichten;
// a leading "0" or empty entry is not a real ignored shift
if (_lst.Get(0).equals("0") || (_lst.Get(0)).equals("")) { 
_lst.RemoveAt((int) (0));};
if (_lst.getSize()>0) { 
mostCurrent._lstignoreschichten = _lst;
_savefailure("IgnoreShifts");
 };
 };
if ((_calcfail.UhrzeitBisSchichtzuschlag).equals("00:00") == false) { 
_savefailure("UhrzeitbisZuschlag");
 };
if (_zeitkonto1.Enabled && _uberstunden1.Enabled) { 
_savefailure("zeübaktiv");};
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && _uberstunden1.Enabled) { 
_ueb = (double)(Double.parseDouble(_uberstunden1.Stundenlohn.replace(",",".")));
if (_ueb<(double)(Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",",".")))) {
 if (_uberstunden1.Mode!=1) { 
_savefailure("ÜBetragWeniger");
 };
 };
if ((_uberstunden1.HelpString).equals("0")) { 
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
if (_uberstunden1.Mode==3) { 
_savefailure("ÜAuszahlungBeiNull");};
 };
 };
 };
if (_uberstunden1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if ((_uberstunden1.StundenMin).equals(BA.NumberToString(0))) { 
_savefailure("SollÜ");};
 };
if (_zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
if ((_zeitkonto1.Sollstunden).equals(BA.NumberToString(0)) && _zeitkonto1.KernzeitActiv==anywheresoftware.b4a.keywords.Common.False) { 
_savefailure("SollZ");};
 };
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && _zeitkonto1.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
_ueb = (double)(Double.parseDouble(_zeitkonto1.AlternativerStundenlohn.replace(",",".")));
if (_ueb<(double)(Double.parseDouble(mostCurrent._global._mysql._getlohngehaltwert().replace(",",".")))) {
 if ((_zeitkonto1.AlternativerStundenlohn.replace(",",".")).equals("0") == false) { 
_savefailure("ZBetragWeniger");
return "";};
 };
 };
return "";
 } 
       catch (Exception e140) {
			processBA.setLastException(e140);
anywheresoftware.b4a.keywords.Common.Log("Fehler SearchForFailures : "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}

public static String _showallgemein() throws Exception{
boolean _zuschlag = false;
clssql._struzuschlagverschobenitem _item = null;
clssql._strucalcsettings _calcs = null;
String _label = "";
String _t = "";

		_zuschlag = false;
		_item = global._mysql._getzuschlagverschobenitem((int) (Double.parseDouble(_monat)-1.0),(int) (Double.parseDouble(_jahr)));
		// "-101010" marks a previous month without a shifted surcharge amount
		if (oresults.mostCurrent._calcsettings.Aktiv && !_item.Betrag.equals("-101010")) {
			_zuschlag = true;
			};
		_addline(_text_ergebnis);
		_addentry(_text_brutto+" : ",oresults.mostCurrent._result.Brutto,_text_euro,true);
		if (global._islanguagegerman(oresults.mostCurrent.activityBA)) {
			_calcs = global._mysql._getcalcsettings();
			if (_calcs.VWL.equals("0") == false) {
				if (_calcs.VWLSteuerfrei) {
					_label = _text_vwl+" "+_text_steuerfrei;
				} else {
					_label = _text_vwl;
				};
				_addentry(_label+" : ",_calcs.VWL,_text_euro,true);
			};
			_addentry("1% Regelung",oresults.mostCurrent._result.EinProzent,_text_euro,true);
			_addentry(_text_lohnnebenkosten+" :",_sozialabzüge,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_sozialabzüge)/Double.parseDouble(oresults.mostCurrent._result.Brutto)*100.0))+"% v.B.)",true);
		};
		if (oresults.mostCurrent._result.ZuschlagVorMonat.equals("") == false) {
			_addentry(_text_zuschlag_vormonat+" : ",oresults.mostCurrent._result.ZuschlagVorMonat,_text_euro,true);
			_addentry(_text_zuschlag_vormonat_steuer+" : ",oresults.mostCurrent._result.SteuerZuschlagLetzerMonat,_text_euro,true);
		};
		if (global._islanguagegerman(oresults.mostCurrent.activityBA)) {
			_addentry(_text_netto_nach_steuer+" : ",oresults.mostCurrent._result.NettoVorZusatz,_text_euro,true);
		};
		if ((oresults.mostCurrent._result.ZuschlagVorMonat).equals("")) {
			_t = _text_schichtzuschläge+" : ";
			if (_zuschlag) {
				_t = "*"+_text_schichtzuschläge+" : ";
			};
			_addentry(_t,oresults.mostCurrent._result.ZuschlagGesamt,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.ZuschlagGesamt)/Double.parseDouble(oresults.mostCurrent._result.Netto)*100.0))+"% v.N.)",true);
		};
		if (!oresults.mostCurrent._calcsett.AuszahlungProvisionFolgemonat) {
			_addentry(global._gettranslateprovision(oresults.mostCurrent.activityBA)+" : ",oresults.mostCurrent._result.ValueProvision,_text_euro,true);
		};
		if (oresults.mostCurrent._result.Spesen>0.0F) {
			_addentry(_text_spesen+" : ",BA.NumberToString(oresults.mostCurrent._result.Spesen),_text_euro,true);
		};
		_addentry(_text_netto_zahlung_regeln+" : ",oresults.mostCurrent._result.NettoRegeln,_text_euro,true);
		_addentry(global._gettranslate(oresults.mostCurrent.activityBA,"oResults","TEXT_NETTO_ZAHLUNG_SCHICHT")+" : ",oresults.mostCurrent._result.NettoRegelnSchichten,_text_euro,true);
		_addentry(_text_gesamt_netto+" : ",oresults.mostCurrent._result.Netto,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.Netto)/Double.parseDouble(oresults.mostCurrent._result.Brutto)*100.0))+"% v.B.)",true);
		if (Double.parseDouble(oresults.mostCurrent._result.effStunden)>0.0) {
			_addentry(_text_effektiver_stundenlohn+" : ",BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.Netto)/Double.parseDouble(oresults.mostCurrent._result.effStunden)),_text_euro,true);
		};
		_zeichnestrich();
		return "";
	}
public static String  _showauflistung() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _divline = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _result_row = null;
int _step = 0;
anywheresoftware.b4a.objects.collections.List _str_filter = null;
String _key = "";
anywheresoftware.b4a.objects.collections.List _tmpinfolist = null;
anywheresoftware.b4a.objects.PanelWrapper _panx = null;
String _value = "";
String _text = "";
anywheresoftware.b4a.objects.collections.List _tmpfilterlist = null;
int _tmplen = 0;
int _showrow = 0;
String _summe = "0";
 _divline = new anywheresoftware.b4a.objects.PanelWrapper();
 _divline.Initialize(mostCurrent.activityBA,"");
_result_row = new anywheresoftware.b4a.objects.collections.List();
_str_filter = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_str_filter));
_key = global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_DATUM");
mostCurrent._scrollsteps.getPanel().RemoveAllViews();
anywheresoftware.b4a.objects.collections.List _wochentage = null;
_wochentage = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_wochentage));
anywheresoftware.b4a.objects.collections.List _wochentage_sonnenstart = null;
// Weeks starting on Sunday: move the last weekday name to the front
if (global._isstartwithsunday(mostCurrent.activityBA)) { 
_wochentage_sonnenstart = new anywheresoftware.b4a.objects.collections.List();
_wochentage_sonnenstart.Initialize();
_wochentage_sonnenstart.Add(_wochentage.Get((int) (6)));
for (int _x = 0;_x<=5;_x = _x + 1) {
_wochentage_sonnenstart.Add(_wochentage.Get(_x));
}
}else {
_wochentage_sonnenstart = _wochentage;
};
_tmptopauflistung = (int) (0);
// The last entry of InfoList holds the summary rows
if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_alle)) { 
_tmpfilterlist = new anywheresoftware.b4a.objects.collections.List();
_tmpfilterlist.setObject((java.util.List)(mostCurrent._result.InfoList.Get((int) (mostCurrent._result.InfoList.getSize()-1))));
if (_tmpfilterlist.getSize()>0) { 
_addauf(_text_zusammenfassung,anywheresoftware.b4a.keywords.Common.True);
{
final int step404 = 1;
final int limit404 = (int) (_tmpfilterlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit404 ;_i = _i + step404 ) {
_value = BA.ObjectToString(_tmpfilterlist.Get(_i));
_value = _value.replace("Zeitkonto auf Brutto",_text_zeitkonto_brutto);
_value = _value.replace("Überstunden auf Brutto",_text_überstunden_auf_brutto);
_value = _value.replace("Prämie",_text_prämie);
_value = _value.replace("Urlaubsgeld",_text_urlaubsgeld);
_value = _value.replace("Weihnachtsgeld",_text_weihnachtsgeld);
_value = _value.replace("Monatsregel",global._getclslanguage(mostCurrent.activityBA)._gettext("oXTraSetting","TEXT_MONATSREGEL"));
_addauf(_value,anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_divline.getObject()),(int) (0),_tmptopauflistung+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_divline.setColor(_color_line);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 };
{
final int step433 = 1;
final int limit433 = (int) (mostCurrent._result.InfoList.getSize()-1-1);
_i = (int) (0) ;
for (;_i <= limit433 ;_i = _i + step433 ) {
_result_row.setObject((java.util.List)(mostCurrent._result.InfoList.Get(_i)));
_panx = new anywheresoftware.b4a.objects.PanelWrapper();
_panx.Initialize(mostCurrent.activityBA,"");
_showrow = 0;
_tmpinfolist = new anywheresoftware.b4a.objects.collections.List();
_tmpinfolist.Initialize();
if (_result_row.getSize()!=1) { 
{
final int step448 = 1;
final int limit448 = (int) (_result_row.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit448 ;_step = _step + step448 ) {
_text = BA.ObjectToString(_result_row.Get(_step));
// Date header: day, month and year separated by global._seperator
if (_text.startsWith(_key+" :")) { 
_text = _text.replace(_key+" :","");
String[] _datum = anywheresoftware.b4a.keywords.Common.Regex.Split(global._seperator,_text);
int _tmpmonth = (int) (Double.parseDouble(_datum[1]));
int _tmpday = (int) (Double.parseDouble(_datum[0]));
int _tmpyear = (int) (Double.parseDouble(_datum[2]));
String _tmpwochentag = BA.ObjectToString(_wochentage_sonnenstart.Get((int) (dateutils._getwochentagtagesansicht(mostCurrent.activityBA,_tmpday,_tmpmonth,_tmpyear)-1)));
_addauf(_tmpwochentag.substring((int) (0),(int) (2))+", "+global._format(mostCurrent.activityBA,_tmpday)+". "+BA.ObjectToString(global._date.Monate.Get((int) (_tmpmonth-1))),anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_checkfilter(_text)) { 
_text = _text.replace("Arbeitsstunden",BA.ObjectToString(_str_filter.Get((int) (2))));
_text = _text.replace("Schichtregel",_text_schichtregel);
_text = _text.replace("Schicht",_text_schicht);
_text = _text.replace("VorMonat",_text_vormonat);
_text = _text.replace("Pause",_text_pause+" ");
_text = _text.replace("Zeiten",_text_zeiten);
_text = _text.replace("Zeitkonto",_text_zeitkonto);
_text = _text.replace("Auf Brutto gerechnet",_text_auf_brutto+" h");
_text = _text.replace("Auf Netto gerechnet",_text_auf_netto_gerechnet);
_text = _text.replace("Überstunden",_text_uberstunden);
_text = _text.replace("Spesen",_text_spesen);
_text = _text.replace("Minuten",_text_minuten);
_text = _text.replace("Zuschlag Nachtschichtzuschlag",_text_nachtschichtzuschlag);
_text = _text.replace("Zuschlag Sonntagszuschlag",_text_sonntagszuschlag);
_text = _text.replace("Zuschlag Feiertagszuschlag",_text_feiertagszuschlag);
_text = _text.replace("Zuschlag",_text_zuschlag);
_text = _text.replace("Tagesregel",_text_tagesregel);
_text = _text.replace("Frühschicht",_text_frühschicht);
_text = _text.replace("Spätschicht",_text_spätschicht);
_text = _text.replace("Nachtschicht",_text_nachtschicht);
_text = _text.replace("Krank",_text_krank);
_text = _text.replace("Urlaub",_text_urlaub);
_text = _text.replace("Keine Stundenberechnung",_text_keine_stundenberechnung);
_tmpinfolist.Add((Object)(_text));
_showrow = 1;
 };
 };
 }
};
{
final int step513 = 1;
final int limit513 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit513 ;_step = _step + step513 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_text = _text.replace("Pause",_text_pause+" ");
_text = _text.replace("€",_text_euro);
_addauf(_text,anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_panx.getObject()),(int) (0),_tmptopauflistung+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_panx.setColor(_color_line);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Sum the amounts after the ":" of the rows shown for the selected filter
if (_showrow==1) { 
try { if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_schichtzuschläge)) { 
{
final int step529 = 1;
final int limit529 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit529 ;_step = _step + step529 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
if (_text.indexOf(_text_euro)>-1) { 
_text = _text.replace(_text_euro,"");
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_text = _text.replace(" ","");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
 }
};
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Test");
 };
if ((mostCurrent._spifilter1.getSelectedItem()).equals(_text_auf_brutto)) { 
{
final int step537 = 1;
final int limit537 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit537 ;_step = _step + step537 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
if ((mostCurrent._spifilter1.getSelectedItem()).equals("Auf Netto")) { 
{
final int step549 = 1;
final int limit549 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit549 ;_step = _step + step549 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
if ((mostCurrent._spifilter1.getSelectedItem()).equals("Schichtregeln")) { 
{
final int step558 = 1;
final int limit558 = (int) (_tmpinfolist.getSize()-1);
_step = (int) (0) ;
for (;_step <= limit558 ;_step = _step + step558 ) {
_text = BA.ObjectToString(_tmpinfolist.Get(_step));
_tmplen = (int) (_text.indexOf(":")+2);
_text = _text.replace(_text_euro,"");
_text = _text.replace(",",".");
_value = _text.substring((int) (0),_tmplen);
_text = _text.replace(_value,"");
_summe = BA.NumberToString(Double.parseDouble(_summe)+Double.parseDouble(_text));
 }
};
 };
 };
 };
 }
};
if ((_summe).equals("0") == false) { 
_value = _formatvalue(_summe);
_addauf("Gesamt : "+_value+_text_euro,anywheresoftware.b4a.keywords.Common.False);
_tmptopauflistung = (int) (_tmptopauflistung+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
mostCurrent._scrollsteps.getPanel().setHeight(_tmptopauflistung);
return "";
}
public static String  _showexport() throws Exception{
velveto.Verdienstplaner.clsinterface _showexit = null;
int _layout_gap = 0;
int _layout_y = 0;
int _layout_height = 0;
velveto.Verdienstplaner.clsinterface _btnexport = null;
velveto.Verdienstplaner.clsinterface _btnsavelocal = null;
_showexit = new velveto.Verdienstplaner.clsinterface();
_showexit._initialize(mostCurrent.activityBA,"","");
_layout_gap = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(modlayout._layout.TabletRatio));
_layout_height = (int) (modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_btnexport = new velveto.Verdienstplaner.clsinterface();
_btnsavelocal = new velveto.Verdienstplaner.clsinterface();
mostCurrent._panxexport.Initialize(mostCurrent.activityBA,"panXExport");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panxexport.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._panxexport.BringToFront();
modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panxexport.getObject()))),"0001");
mostCurrent._panxexport.AddView((android.view.View)(_showexit._createheaderline().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
_showexit._setvalue(_text_export);
_layout_y = (int) (_showexit._gettop()+_showexit._getheight()+_layout_gap);
_btnexport._initialize(mostCurrent.activityBA,_actname,"butExportSave");
mostCurrent._panxexport.AddView((android.view.View)(_btnexport._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_layout_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),_layout_height);
_btnexport._setmode(_btnexport._mode_nothing);
_btnexport._setvalue(_text_export_save);
_btnsavelocal._initialize(mostCurrent.activityBA,_actname,"butSaveLocal");
mostCurrent._panxexport.AddView((android.view.View)(_btnsavelocal._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (53),mostCurrent.activityBA),_layout_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),_layout_height);
_btnsavelocal._setmode(_btnsavelocal._mode_nothing);
_btnsavelocal._setvalue(_text_device_save);
_layout_y = (int) (_btnsavelocal._gettop()+_btnsavelocal._getheight()+_layout_gap);
// The header background stretches down to the buttons
_showexit._setheight((_btnsavelocal._gettop()+_btnsavelocal._getheight())-_showexit._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Place the panel directly above the bottom panel
mostCurrent._panxexport.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_showexit._gettop()+_showexit._getheight())-mostCurrent._bgbottompanel.getHeight()));
mostCurrent._bgbottompanel.BringToFront();
mostCurrent._panxexport.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Special payments of the month (holiday pay, Christmas pay, bonus) as the calculation listed them
 * in the summary lines of InfoList. Nothing is shown when there is none.
 */
public static String  _showextra() throws Exception{
String _urlaubsgeld = "";
String _weihnachtsgeld = "";
String _praemie = "";
_urlaubsgeld = _getallentryssummary("Urlaubsgeld");
_weihnachtsgeld = _getallentryssummary("Weihnachtsgeld");
_praemie = _getallentryssummary("Pr\u00e4mie");
if (Double.parseDouble(_urlaubsgeld)==0 && Double.parseDouble(_weihnachtsgeld)==0 && Double.parseDouble(_praemie)==0) { 
if (true) return "";};
_addline(_text_extraeinahmen);
// _addentry leaves out the ones that are "0"
_addentry(_text_urlaubsgeld+" : ",_urlaubsgeld,_text_euro,anywheresoftware.b4a.keywords.Common.True);
_addentry(_text_weihnachtsgeld+" : ",_weihnachtsgeld,_text_euro,anywheresoftware.b4a.keywords.Common.True);
_addentry(_text_prämie+" : ",_praemie,_text_euro,anywheresoftware.b4a.keywords.Common.True);
_zeichnestrich();
return "";
}
/**
 * Head of the overview: month and year, the days with shifts, the hours of the month, the hours
 * already worked while the month is still running, and the vacation days.
 */
public static String  _showhead() throws Exception{
_addline(mostCurrent._result.Monatsname+" "+BA.NumberToString(mostCurrent._result.Jahr));
_forcezero = anywheresoftware.b4a.keywords.Common.True;
_addentry(_text_tage_gesamt+" : ",BA.NumberToString(mostCurrent._result.TageC),_text_tage,anywheresoftware.b4a.keywords.Common.False);
_forcezero = anywheresoftware.b4a.keywords.Common.True;
_addentry(_text_stunden_gesamt+" : ",BA.NumberToString(mostCurrent._result.MinutenGesamt/(double)60),_text_h,anywheresoftware.b4a.keywords.Common.True);
_forcezero = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._result.WorktimeToYet<mostCurrent._result.MinutenGesamt) { 
_addentry(_text_stunden_geschafft+" : ",BA.NumberToString(mostCurrent._result.WorktimeToYet/(double)60),_text_h,anywheresoftware.b4a.keywords.Common.True);};
_addentry(_text_urlaub+" : ",BA.NumberToString(mostCurrent._result.Urlaubstage),_text_tage,anywheresoftware.b4a.keywords.Common.False);
_zeichnestrich();
return "";
}
	public static String  _showoption() throws Exception{
		int rand = (int)(1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(1,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
		clsinterface headerline = new clsinterface();
		headerline._initialize(mostCurrent.activityBA,"","");
		clsinterface lbl = new clsinterface();
		int width = (int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA));
		int height = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);

		clsinterface zuschlagbereich = new clsinterface();
		
		mostCurrent._panxgray.Initialize(mostCurrent.activityBA,"panXGray");
		mostCurrent._activity.AddView((View)(mostCurrent._panxgray.getObject()),(int)0,(int)0,(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bgbottompanel.getHeight()));
	    mostCurrent._panxgray.BringToFront();
		mostCurrent._panxgray.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(120),(int)(0),(int)(0),(int)(0)));
		
		mostCurrent._panx.Initialize(mostCurrent.activityBA,"panX");
		mostCurrent._activity.AddView((View)(mostCurrent._panx.getObject()),(int)0,(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(60,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(60,mostCurrent.activityBA)));
		mostCurrent._panx.BringToFront();
		mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)mostCurrent._panx.getObject()),"0001");

		//Details
		mostCurrent._panx.AddView(headerline._createheaderline().getObject(),(int)(0),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(0));
		headerline._setvalue(_text_einstellungen);
		//Einkommen		
		int topy = headerline._gettop()+headerline._getheight()+rand; //Abstand
		
		
		String euro = mostCurrent._clsmonth._getlohngehalt();
		//leer?
		if (euro.equals("-1")){
			euro = mostCurrent._global._mysql._getberechnungsgehalt((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
		}
		
		mostCurrent._txtlohn._initialize(mostCurrent.activityBA,_actname,"txtLohn");
		mostCurrent._panx.AddView(mostCurrent._txtlohn._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
		mostCurrent._txtlohn._setmode(mostCurrent._txtlohn._mode_euro);
		mostCurrent._txtlohn._setvalue(euro);
		topy = mostCurrent._txtlohn._gettop()+mostCurrent._txtlohn._getheight()+rand;
		String lohnart = _text_lohn;
		if (mostCurrent._global._mysql._getislohn()==false){
			lohnart = _text_brutto;
		}
		
		lbl._initialize(mostCurrent.activityBA,"","");
		mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
		lbl._setlabelobject(mostCurrent._txtlohn);
		lbl._settext(lohnart);
		
		topy = lbl._gettop()+lbl._getheight()+(rand*2);
		//Sollzeitkonto zeigen
		if (mostCurrent._global._mysql._getzeitkonto().Enabled){
			
			String zeitkontos = mostCurrent._clsmonth._getsollstundenzeitkonto();
			//leer?
			if (zeitkontos.equals(BA.NumberToString(-1))){
				zeitkontos = mostCurrent._global._mysql._getzeitkonto().Sollstunden;
			}
			
			boolean siehtsolluberstunden = zeitkontos.startsWith("x");
			if (mostCurrent._global._mysql._getzeitkonto().Wochenarbeitszeit){
				siehtsolluberstunden = true;
			}
			if (mostCurrent._global._mysql._getzeitkonto().KernzeitActiv ){
				siehtsolluberstunden = true;
			}
			if (siehtsolluberstunden==false){
				mostCurrent._txtsollzeitkonto._initialize(mostCurrent.activityBA,_actname,"txtSollZeitkonto");
				mostCurrent._panx.AddView(mostCurrent._txtsollzeitkonto._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				_formatzeitkontosollstunden(zeitkontos);
				
				topy = mostCurrent._txtsollzeitkonto._gettop()+mostCurrent._txtsollzeitkonto._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtsollzeitkonto);
				lbl._settext(_text_sollstunden_zeitkonto);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
			
			mostCurrent._txtabgehobenzeitkonto._initialize(mostCurrent.activityBA,_actname,"txtAbgehobenZeitkonto");
			mostCurrent._panx.AddView(mostCurrent._txtabgehobenzeitkonto._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
			
			//payouttime auf stunden umrechnen
			
			String payouttime = mostCurrent._clsmonth._getzeitkontoabgezogen().replace("a","");
			Double temp = Double.parseDouble(payouttime);
			double stundenabgezogen = temp/60;
			
			mostCurrent._txtabgehobenzeitkonto._setvalue(BA.NumberToString(stundenabgezogen));
			topy = mostCurrent._txtabgehobenzeitkonto._gettop()+mostCurrent._txtabgehobenzeitkonto._getheight()+rand;
			
			lbl._initialize(mostCurrent.activityBA,"","");
			mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
			lbl._setlabelobject(mostCurrent._txtabgehobenzeitkonto);
			lbl._settext(_text_abziehen_zeitkonto);
			topy = lbl._gettop()+lbl._getheight()+(rand*2);
		}
		//gibt es überstunden?
		if (mostCurrent._global._mysql._getueberstunden().Enabled){
			
			String ueberstundens = mostCurrent._clsmonth._getsollstundenuberstunden();
			//leer?
			if (ueberstundens.equals(BA.NumberToString(-1))){
				ueberstundens = mostCurrent._global._mysql._getueberstunden().StundenMin;
			}
			if (ueberstundens.startsWith("v")){
				Double temp = Double.parseDouble(ueberstundens.replace("v",""));
				ueberstundens = BA.NumberToString(temp*Double.parseDouble(mostCurrent._dateutils._getwerktage(mostCurrent.activityBA,(int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)))));
			}
			boolean siehtsolluberstunden = ueberstundens.startsWith("x");
			if (siehtsolluberstunden==false){
				mostCurrent._txtsolluberstunden._initialize(mostCurrent.activityBA,_actname,"txtSollUberstunden");
				mostCurrent._panx.AddView(mostCurrent._txtsolluberstunden._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				mostCurrent._txtsolluberstunden._setmode(mostCurrent._txtsolluberstunden._mode_hour);
				mostCurrent._txtsolluberstunden._setvalue(ueberstundens);
				
				topy = mostCurrent._txtsolluberstunden._gettop()+mostCurrent._txtsolluberstunden._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtsolluberstunden);
				lbl._settext(_text_sollstunden_uberstunden);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
			//Überstunden aktiv ?
			if (mostCurrent._uberstunden.Mode!=Double.parseDouble("0")){
				
				String payouttime = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
				Double temp = Double.parseDouble(payouttime);
				double stundenabgezogen = temp/60;
				
				payouttime = BA.NumberToString(stundenabgezogen).replace("v","");
				//Abgehobene Überstunden
				mostCurrent._txtabgehobenuberstunden._initialize(mostCurrent.activityBA,_actname,"txtAbgehobenUberstunden");
				mostCurrent._panx.AddView(mostCurrent._txtabgehobenuberstunden._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				mostCurrent._txtabgehobenuberstunden._setmode(mostCurrent._txtabgehobenuberstunden._mode_hour);
				mostCurrent._txtabgehobenuberstunden._setvalue(payouttime);
				topy = mostCurrent._txtabgehobenuberstunden._gettop()+mostCurrent._txtabgehobenuberstunden._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtabgehobenuberstunden);
				lbl._settext(_text_abziehen_uberstunden);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
		}
		//Zuschlag muss angezeigt werden?
		if (mostCurrent._calcsettings.Aktiv==true){
			
			ButtonWrapper ausdrucken = new ButtonWrapper();
			ausdrucken.Initialize(mostCurrent.activityBA,"picCalender");
			
			String monatjahr[] = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_savedmonthzuschlag());
			
			String zeigemonat = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int)(Double.parseDouble(monatjahr[(int) (0)]))));
			
			//Zuschlag zeigen
			mostCurrent._panx.AddView((android.view.View)(ausdrucken.getObject()),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(8,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int)(height));
			ausdrucken.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_calender).getObject()));
			
			mostCurrent._linezuschlag._initialize(mostCurrent.activityBA,"","");
			lbl = mostCurrent._linezuschlag;
			mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
			lbl._setlabelobject(ausdrucken.getObject());
			lbl._settext(_text_zuschlag_ausgezahlt+" "+zeigemonat+" "+monatjahr[(int) (1)]);
			topy = lbl._gettop()+lbl._getheight()+(rand*2);
		}
		
		if (global._islanguagegerman(mostCurrent.activityBA)){
			if (mostCurrent._global._mysql._getcalcsettings().OwnShiftAllowanceHourActivated){
				String zuschlagstundenlohn = mostCurrent._global._mysqlex._getzuschlagsstundenlohnmonat((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr))).replace(".",",");
				zuschlagbereich._initialize(mostCurrent.activityBA,_actname,"txtStuLoSchichtzuschlaege");
				mostCurrent._panx.AddView(zuschlagbereich._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				zuschlagbereich._setmode(zuschlagbereich._mode_euro);
				zuschlagbereich._setvalue(zuschlagstundenlohn);
				topy = zuschlagbereich._gettop()+zuschlagbereich._getheight()+rand;
				
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(zuschlagbereich);
				lbl._settext("Stundenlohn Schichtzuschläge");
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
		}
			

		//Tabellen Höhe der Einstellungen ermitteln
		headerline._setheight(lbl._gettop()+lbl._getheight()-headerline._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1,mostCurrent.activityBA));
		topy = headerline._gettop()+headerline._getheight();
		mostCurrent._panx.setHeight((int)(topy));
		mostCurrent._panx.setTop((int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-topy-mostCurrent._bgbottompanel.getHeight()));
		mostCurrent._bgbottompanel.BringToFront();
	
		mostCurrent._panx.setVisible(false);
		mostCurrent._panxgray.setVisible(false);
		
		return "";
	}
public static String  _showprovision() throws Exception{
if (mostCurrent._clspro._getsetting().Enabled) { 
String _title = global._gettranslateprovision(mostCurrent.activityBA);
_addline(_title);
if (mostCurrent._calcsett.AuszahlungProvisionFolgemonat) { 
_addentry(_title+" "+_text_vormonat+" : ",mostCurrent._result.ValueProvisionLastMonth,_text_euro,true);
 };
_addentry(_title+" : ",mostCurrent._result.ValueProvision,_text_euro,true);
_zeichnestrich();
 };
return "";
}
public static String  _showreallohn() throws Exception{
String _nettoreal = mostCurrent._clsmonth._getnettoreal();
String _text = "";
try { 
if (!_nettoreal.equals("0.0") && !_nettoreal.equals("") && !_nettoreal.equals("Infinity")) { 
// deviation of the calculated netto from the real netto in percent; the result is not displayed
String _percent = BA.NumberToString(Double.parseDouble(mostCurrent._result.Netto)/Double.parseDouble(_nettoreal)*100.0-100.0).replace(".",",");
if (_percent.indexOf(",")>-1) { _percent.substring(0,_percent.indexOf(","));};
_text = "Netto (Real) : "+_nettoreal.replace(".",",")+" "+_text_euro;
 }else {
_text = "Netto (Real) : ..."+_text_euro;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_text = "Netto (Real) : ..."+_text_euro;
 };
mostCurrent._lblreal.setText(BA.ObjectToCharSequence(_text));
return "";
}
public static String  _showresult() throws Exception{
_top = Common.PerYToCurrent(0.0F,mostCurrent.activityBA);
mostCurrent._scroll.getPanel().RemoveAllViews();
boolean _hasdata = mostCurrent._result.TageC != 0;
if (!mostCurrent._result.Brutto.equals(BA.NumberToString(0))) { 
_hasdata = true;
 };
if (!global._mysql._getislohn()) { 
_hasdata = true;
 };
if (mostCurrent._lblnodata.IsInitialized()) { 
mostCurrent._lblnodata.RemoveView();
 };
if (!_hasdata) { 
mostCurrent._lblnodata.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._lblnodata.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(15.0F,mostCurrent.activityBA));
modlayout._flabstandard(mostCurrent.activityBA,mostCurrent._lblnodata,_text_no_data);
 }else {
_showhead();
_showallgemein();
_showuberstundenkonto();
_showsozi();
_showschichtzuschlaege();
_showzeitkonto();
if (mostCurrent._calcsett.AuszahlungProvisionFolgemonat) { 
_showprovision();
 };
_showextra();
_showschichtregeln();
_showurlaub();
_showschichten();
_showschichtstunden();
_painttoppanel();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_netto+" (Calc) : "+_formatvalue(mostCurrent._result.Netto)+" "+_text_euro));
_showreallohn();
mostCurrent._butspecial.setVisible(true);
mostCurrent._lbltrueresult.setText(BA.ObjectToCharSequence(_text_netto_real));
mostCurrent._lbltrueresult.setTextColor(Colors.RGB(205,155,29));
mostCurrent._lbltrueresult.setTextSize(19.0F);
mostCurrent._scroll.getPanel().setHeight(_top+Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
Common.DoEvents();
 };
return "";
}
public static String  _showschichten() throws Exception{
String _frei = _text_frei;
_addline(global._clsmylang._gettext("xTagesansicht","TEXT_SCHICHTEN"));
if (!mostCurrent._calc._mapschichtlist.ContainsKey(_frei)) { 
_addentry(_frei,BA.NumberToString(mostCurrent._result.TageFrei),_text_tage,false);
 };
int _last = mostCurrent._calc._mapschichtlist.getSize()-1;
for (int _index = 0; _index <= _last; _index++) {
String _count = BA.ObjectToString(mostCurrent._calc._mapschichtlist.GetValueAt(_index));
String _shiftname = global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._calc._mapschichtlist.GetKeyAt(_index)));
_addentry(_shiftname,BA.NumberToString((int) Double.parseDouble(_count)),_text_tage,false);
 }
if (mostCurrent._result.IgnorierteSchichten > 0) { 
_addentry(global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_IGNORE"),BA.NumberToString(mostCurrent._result.IgnorierteSchichten),"",false);
 };
_zeichnestrich();
return "";
}
public static String  _showschichtregeln() throws Exception{
if (mostCurrent._result.lstXTraActiv.getSize() > 0) { 
BA.IterableList _lstxtrawert = mostCurrent._result.lstXTraWert;
int _size = _lstxtrawert.getSize();
boolean _hasvalue = false;
for (int _index = 0; _index < _size; _index++) {
if ((int) BA.ObjectToNumber(_lstxtrawert.Get(_index)) != 0) { 
_hasvalue = true;
 };
 }
if (_hasvalue) { 
_addline(_text_schichtregeln);
int _last = mostCurrent._result.lstXTraActiv.getSize()-1;
for (int _index = 0; _index <= _last; _index++) {
Object _rule = mostCurrent._result.lstXTraActiv.Get(_index);
if (!_rule.equals(global._fsc)) { 
String _name = BA.ObjectToString(mostCurrent._result.lstXTraActiv.Get(_index));
String _label = _name.replace("Tagesregel",_text_tagesregel)+" :";
String _value = BA.ObjectToString(mostCurrent._result.lstXTraWert.Get(_index));
_addentry(_label,_value,_text_euro,true);
 };
 }
 };
_zeichnestrich();
 };
return "";
}
public static String  _showschichtstunden() throws Exception{
_addline(global._clsmylang._gettext("oResults","TEXT_STUNDEN_SCHICHTEN"));
int _last = mostCurrent._calc._mapshifthours.getSize()-1;
for (int _index = 0; _index <= _last; _index++) {
String _minutes = BA.ObjectToString(mostCurrent._calc._mapshifthours.GetValueAt(_index));
if (!_minutes.equals(_text_frei)) { 
_addentry(global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._calc._mapshifthours.GetKeyAt(_index))),BA.NumberToString(Double.parseDouble(_minutes)/60.0).replace(".",","),"h",true);
 };
 }
_zeichnestrich();
return "";
}
public static String  _showschichtzuschlaege() throws Exception{
// surcharges of the previous month that were moved to another month
clssql._struzuschlagverschobenitem _verschoben = global._mysql._getzuschlagverschobenitem((int) (Double.parseDouble(_monat)-1.0),(int) Double.parseDouble(_jahr));
boolean _showverschoben = mostCurrent._calcsettings.Aktiv && !_verschoben.Betrag.equals("-101010");
if (mostCurrent._result.ZuschlagActiv.getSize() > 0 || !mostCurrent._result.SteuerZuschlag.equals("0")) { 
String _steuerzuschlag = mostCurrent._result.SteuerZuschlag;
String _title = _text_schichtzuschläge;
if (!mostCurrent._result.ZuschlagVorMonat.equals("")) { 
_title = _title+" "+_text_dieser_monat;
 };
_addline(_title);
int _last = mostCurrent._result.ZuschlagActiv.getSize()-1;
String _total = "0";
for (int _index = 0; _index <= _last; _index++) {
String _label = BA.ObjectToString(mostCurrent._result.ZuschlagActiv.Get(_index));
if (!global._islanguagegerman(mostCurrent.activityBA)) { 
if (_label.equals("Feiertagszuschlag :")) { 
_label = _text_feiertagszuschlag+" :";
 };
if (_label.equals("Nachtschichtzuschlag :")) { 
_label = _text_nachtschichtzuschlag+" :";
 };
if (_label.equals("Sonntagszuschlag :")) { 
_label = _text_sonntagszuschlag+" :";
 };
 };
String _value = BA.ObjectToString(mostCurrent._result.ZuschlagWert.Get(_index));
String _hours = _formatvalue(BA.NumberToString(BA.ObjectToNumber(mostCurrent._result.ZuschlagMinute.Get(_index))/60.0));
_addentry(_label,_value,_text_euro+" ("+_hours+" "+_text_h+")",true);
_total = BA.NumberToString(Double.parseDouble(_total)+BA.ObjectToNumber(mostCurrent._result.ZuschlagWert.Get(_index)));
 }
if (global._islanguagegerman(mostCurrent.activityBA)) { 
_addentry("Versteuert : ",_steuerzuschlag,_text_euro,true);
 };
String _hourstotal = _formatvalue(BA.NumberToString(Double.parseDouble(mostCurrent._result.ZuschlagMinutenGesamt)/60.0));
_addentry(_text_zuschläge_gesamt+" : ",_total,_text_euro+" ("+_hourstotal+" "+_text_h+")",true);
if (_showverschoben) { 
_addentry(_text_zuschlag_anderer_monat+" : ",BA.ObjectToString(global._date.Monate.Get((int) Double.parseDouble(_verschoben.MonatZiel)))+" "+_verschoben.JahrZiel,"",false);
 };
_zeichnestrich();
return "";
 };
return "";
}
public static String  _showsozi() throws Exception{
if (global._islanguagegerman(mostCurrent.activityBA)) { 
_addline(_text_lohnnebenkosten);
_addentry(_text_steuern+" : ",mostCurrent._result.Steuern,_text_euro,true);
_addentry("Solidarit\u00e4tszuschlag : ",mostCurrent._result.Soli,_text_euro,true);
_addentry("Kirchensteuer : ",mostCurrent._result.Kirchensteuer,_text_euro,true);
_addentry("Krankenversicherung : ",mostCurrent._result.Krankenversicherung,_text_euro,true);
_addentry("Rentenversicherung : ",mostCurrent._result.Rentenversicherung,_text_euro,true);
_addentry("Arbeitslosenversicherung : ",mostCurrent._result.Arbeitslosenversicherung,_text_euro,true);
_addentry("Pflegeversicherung : ",mostCurrent._result.Pflegeversicherung,_text_euro,true);
String _label = _text_gesamt+" : ";
String _summe = _summarylohnnebenkosten();
_addentry(_label,_summe,_text_euro,true);
 }else {
_addline(_text_lohnnebenkosten);
_addentry(_text_steuern+" : ",mostCurrent._result.Steuern,_text_euro,true);
 };
// The "?" at the heading of the taxes opens the notes on the tax estimate (_butsteuer_click).
anywheresoftware.b4a.objects.ButtonWrapper _butsteuer = new anywheresoftware.b4a.objects.ButtonWrapper();
_butsteuer.Initialize(mostCurrent.activityBA,"butSteuer");
_butsteuer.setText(BA.ObjectToCharSequence("?"));
_add(_butsteuer.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),(int) (mostCurrent._lastheaderline.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_zeichnestrich();
return "";
}
public static String  _showuberstundenkonto() throws Exception{
		mostCurrent._clsmonth._refresh();
		final String _overtimecurrent = mostCurrent._clsmonth._getuberstundeninsgesamt();
		final String _overtimemonth = BA.NumberToString(mostCurrent._result.Uberstunden);
		if (mostCurrent._uberstunden.Mode!=Double.parseDouble("0")) {
			if (Double.parseDouble(_overtimecurrent)>0 || Double.parseDouble(mostCurrent._clsmonth._getuberstundenabgezogen().replace("a",""))>0) {
				_addline(_text_überstundenkonto);
				_addentry(_text_uberstunden_vormonat+" : ",BA.NumberToString(Double.parseDouble(mostCurrent._clsmonth._getuberstundeninsgesamt2())/(double)60),"h",true);
				String _newuberstunden = BA.NumberToString((Double.parseDouble(_overtimemonth)+Double.parseDouble(_paramminusuberstunden.replace("a","")))/(double)60);
				// In modes 1 to 3 the hours withdrawn for this month are shown instead
				if (mostCurrent._uberstunden.Mode==Double.parseDouble("2") || mostCurrent._uberstunden.Mode==Double.parseDouble("1") || mostCurrent._uberstunden.Mode==Double.parseDouble("3")) {
					_newuberstunden = BA.NumberToString(Double.parseDouble(mostCurrent._clsmonth._getuberstundenabgezogen().replace("a",""))/(double)60);
				};
				_addentry(_text_überstunden_ausgezahlt+" : ",_newuberstunden,"h",true);
				mostCurrent._result.UberstundenManuellStunden = _newuberstunden;
				String _zahlung = BA.NumberToString(mostCurrent._result.UberstundenSchichtZahlung);
				if ((_zahlung).equals("")) { 
					_zahlung = "0";};
				_addentry(_text_schichtauszahlung+" : ",BA.NumberToString(Double.parseDouble(_zahlung)/(double)60),"h",true);
				_addentry(_text_überstundenkonto+" : ",BA.NumberToString(Double.parseDouble(_overtimecurrent)/(double)60),"h",true);
			};
			_zeichnestrich();
		};
		return "";
	}
public static String  _showurlaub() throws Exception{
int __showsvolume = 0;
		__showsvolume = 0;
		final velveto.Verdienstplaner.clssql._struurlaub _urlaubssetting = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
		final velveto.Verdienstplaner.clssql._strucalcsettings _calcsetting = mostCurrent._global._mysql._getcalcsettings();
		if (_urlaubssetting.IsCreated==Common.True && _urlaub!=-999) { 
			final int _urlaubsanspruch = mostCurrent._clsmonth._getcounttonextholiday();
			mostCurrent._result.CountUrlaub = BA.NumberToString(_urlaubsanspruch);
			_addline(_text_allgemeine_informationen);
			if (_calcsetting.CalcFutureUrlaub==Common.False) { 
				_addentry(_text_resturlaub_jahr+" "+_jahr+" : "," "+BA.NumberToString(_urlaub),_text_tage,false);
			}else {
				_addentry(_text_resturlaub_monat+" : "," "+BA.NumberToString(_urlaub),_text_tage,false);
			};
			// 999 means no upcoming holiday
			if (_urlaubsanspruch!=999) { 
				_addentry(_text_tage_bis_urlaub+" : "," "+BA.NumberToString(_urlaubsanspruch),_text_tage,false);
			};
			__showsvolume = 1;
		};
		final velveto.Verdienstplaner.clscalculate._strresarbeitsweg _myres = mostCurrent._calc._resarbeitsweg;
		if (_myres.IsResult==Common.True) { 
			final String _liter = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LITER");
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_KM")+" : ",_myres.gesEntfernung,_text_km,true);
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_ZEIT")+" : ",BA.NumberToString(Double.parseDouble(_myres.gesFahrzeit)/(double)60),_text_h,true);
			if (_myres.IsPKW==Common.True) { 
				_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_SPRIT")+" : ",_myres.gesKosten,_liter,true);
			}else {
				_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_PREIS_MONATSKARTE")+" : ",_myres.gesKosten,_text_euro,true);
			};
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_STAU")+" : ",BA.NumberToString(Double.parseDouble(_myres.gesStauzeit)/(double)60),_text_h,true);
			__showsvolume = 1;
		};
		if (__showsvolume==1) { 
			_zeichnestrich();};
		return "";
	}
public static String  _showzeitkonto() throws Exception{
		if (mostCurrent._zeitkonto.Enabled==Common.True) { 
			final String _zkstunden = BA.NumberToString(mostCurrent._result.ZeitKontoMinuten);
			String _zkabgezogen = BA.NumberToString((double)(0-Double.parseDouble(mostCurrent._clsmonth._getzeitkontoabgezogen().replace("a","")))/(double)60);
			final String _zkrestist = BA.NumberToString(mostCurrent._result.StundenZeitkontoRestIST);
			final String _zkletzter = BA.NumberToString(mostCurrent._result.StundenZeitkontoStandLetzerMonat/(double)60);
			final int _monatstart = (int) (Double.parseDouble(mostCurrent._zeitkonto.MonatBeginn));
			final String _zkkosten = BA.NumberToString(0-mostCurrent._result.ZeitkontoSchichtZahlung);
			String _mystand = _zkletzter;
			// In the month the time account starts, its initial balance is shown
			if (mostCurrent._result.Monat==_monatstart && mostCurrent._result.Jahr==Double.parseDouble(mostCurrent._zeitkonto.JahrBeginn)) { 
				_mystand = mostCurrent._zeitkonto.StandBeginn;};
			_addline(_text_zeitkonto);
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_ZEITKONTO_LETZTER_MONAT"),_mystand,_text_h,true);
			if (mostCurrent._zeitkonto.KernzeitActiv==Common.False) { 
				_addentry(_text_sollstunden+" : ",mostCurrent._result.Zeitkonto_SOLLSTUNDEN,_text_h,true);
				_addentry(_text_iststunden+" : ",BA.NumberToString(mostCurrent._result.ZeitkontoIST/(double)60),_text_h,true);
				_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
				_lastsollzeitkonto = mostCurrent._result.Zeitkonto_SOLLSTUNDEN;
			};
			_addentry(_text_schichtauszahlung+" : ",BA.NumberToString(Double.parseDouble(_zkkosten)/(double)60),_text_h,true);
			// A value other than "0" means hours were paid out manually
			if ((_paramminuszeitkonto).equals("0") == false) { 
				_addentry(_text_dieser_monat+" : ",BA.NumberToString(Double.parseDouble(_zkstunden)/(double)60-Double.parseDouble(_zkabgezogen)),_text_h,true);
				_addentry("*"+_text_stunden_ausgezahlt+" : ",_zkabgezogen,"h",true);
			}else {
				_zkabgezogen = BA.NumberToString(mostCurrent._result.StundenZeitkontoAbgezogen);
				_addentry(_text_stunden_automatisch+" : ",BA.NumberToString(0 - mostCurrent._result.ZeitkontoAutoFill/(double)60),_text_h,true);
				if ((double)(Double.parseDouble(_zkabgezogen))==Double.parseDouble("0")) { 
					_addentry(_text_dieser_monat+" : ",BA.NumberToString(Double.parseDouble(_zkstunden)/(double)60),_text_h,true);};
			};
			_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
			if ((mostCurrent._result.ZeitkontoAusgezahltStunden).equals("") == false) { 
				boolean _showtext = false;
				if (mostCurrent._result.ZeitkontoBegrenzteStunden>0) { 
					_showtext = Common.True;
					_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_ZK_MAX_STUNDEN_MONAT")+" : ",BA.NumberToString(mostCurrent._result.ZeitkontoBegrenzteStunden),_text_h,true);
				};
				_addentry(_text_zeitkonto_ausgezahlt+" : ",mostCurrent._result.ZeitkontoAusgezahltStunden,_text_h,true);
				if (_showtext==Common.False) { 
					_addentry(_text_zeitkonto_betrag+" : ",mostCurrent._result.ZeitkontoAusgezahltBrutto,_text_euro,true);};
				_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
			};
			_forcezero = Common.True;
			_addentry(_text_zeitkonto_ist+" : ",BA.NumberToString(Double.parseDouble(_zkrestist)/(double)60),"h",true);
			_zeichnestrich();
		};
		return "";
	}
public static String  _spifilter1_itemclick(int _position,Object _value) throws Exception{
List _itemselected = null;
		_itemselected = Common.ArrayToList(Regex.Split("\\|",_text_str_filter));
		mostCurrent._spifilter2.setVisible(Common.False);
		mostCurrent._spifilter2.setSelectedIndex((int) (0));
		switch (BA.switchObjectToInt(mostCurrent._spifilter1.getSelectedItem(),BA.ObjectToString(_itemselected.Get((int) (6))),BA.ObjectToString(_itemselected.Get((int) (9))),BA.ObjectToString(_itemselected.Get((int) (4))),BA.ObjectToString(_itemselected.Get((int) (5))))) {
		case 0: {
			final List _itemlist = new List();
			_itemlist.Initialize();
			mostCurrent._spifilter2.setVisible(Common.True);
			_itemlist.InsertAt((int) (0),(Object)(_text_alle));
			_itemlist.InsertAt((int) (1),(Object)(_text_feiertagszuschlag));
			_itemlist.InsertAt((int) (2),(Object)(_text_sonntagszuschlag));
			mostCurrent._spifilter2.Clear();
			final BA.IterableList _zuschlaege = mostCurrent._lstzuschlaege;
			final int _count = _zuschlaege.getSize();
			for (int _index = 0; _index < _count; _index++) {
				final velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _tmpstruc = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra) (_zuschlaege.Get(_index));
				// The night shift bonus is stored under a fixed name and shown translated
				if ((_tmpstruc.Name).equals("Nachtschichtzuschlag")) { 
					_tmpstruc.Name = _text_nachtschichtzuschlag;};
				_itemlist.Add((Object)(_tmpstruc.Name));
			}
			mostCurrent._spifilter2.AddAll(_itemlist);
			break;
		}
		case 1: {
			mostCurrent._spifilter2.setVisible(Common.True);
			final List _itemlist = mostCurrent._global._mysql._xtragetnameslist();
			final int _last = _itemlist.getSize() - 1;
			for (int _index = 0; _index <= _last; _index++) {
				// Strip the two-character prefix of each name
				final String _name = BA.ObjectToString(_itemlist.Get(_index));
				_itemlist.Set(_index,(Object)(_name.replace(_name.substring(0,2),"")));
			}
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.AddAll(_itemlist);
			break;
		}
		case 2: {
			mostCurrent._spifilter2.setVisible(Common.True);
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.Add(_text_nur_schichtlohn);
			break;
		}
		case 3: {
			mostCurrent._spifilter2.setVisible(Common.True);
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.Add(_text_nur_schichtlohn);
			break;
		}
		default:
			break;
		}
;
		_showauflistung();
		return "";
	}
public static String  _spifilter2_itemclick(int _position,Object _value) throws Exception{
		_showauflistung();
		return "";
	}
public static String  _summarylohnnebenkosten() throws Exception{
		return _formatvalue(BA.NumberToString(Double.parseDouble(mostCurrent._result.Steuern)+Double.parseDouble(mostCurrent._result.Soli)+Double.parseDouble(mostCurrent._result.Kirchensteuer)+Double.parseDouble(mostCurrent._result.Krankenversicherung)+Double.parseDouble(mostCurrent._result.Rentenversicherung)+Double.parseDouble(mostCurrent._result.Arbeitslosenversicherung)+Double.parseDouble(mostCurrent._result.Pflegeversicherung)));
	}
public static String  _txtabgehobenuberstunden_changed() throws Exception{
		// The entered hours are stored as minutes
		mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString(Double.parseDouble(mostCurrent._txtabgehobenuberstunden._gettext().replace(",","."))*60));
		mostCurrent._clsmonth._save();
		_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
		mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
		_butspecial_click();
		Common.DoEvents();
		_refreshcalculation();
		return "";
	}

public static String  _txtabgehobenzeitkonto_changed() throws Exception{
// hours entered by the user are stored as minutes
mostCurrent._clsmonth._setzeitkontoabgezogen(BA.NumberToString((double)(Double.parseDouble(mostCurrent._txtabgehobenzeitkonto._gettext().replace(",","."))*60)));
mostCurrent._clsmonth._save();
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtlohn_changed() throws Exception{
String _l = "";
_l = mostCurrent._txtlohn._gettext();
// "0" resets the month to the default wage ("-1")
if ((_l).equals("0")) { 
_l = "-1";
mostCurrent._txtlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 };
mostCurrent._clsmonth._setlohngehalt(_l);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtsolluberstunden_changed() throws Exception{
String _s = "";
_s = mostCurrent._txtsolluberstunden._gettext();
if ((_s).equals("0")) { 
_s = mostCurrent._global._mysql._getueberstunden().StundenMin;
// a leading "v" means a value per working day
if (_s.startsWith("v")) { 
_s = BA.NumberToString(((double)(Double.parseDouble(_s.replace("v","")))*(double)(Double.parseDouble(mostCurrent._dateutils._getwerktage(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr)))))));
 };
mostCurrent._txtsolluberstunden._settext(_s);
_s = "-1";
 };
mostCurrent._clsmonth._setsollstundenuberstunden(_s);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _txtsollzeitkonto_changed() throws Exception{
String _s = "";
String _sl = "";
_s = mostCurrent._txtsollzeitkonto._gettext();
_sl = _s;
if ((_s).equals("0")) { 
_sl = "-1";
_s = mostCurrent._global._mysql._getzeitkonto().Sollstunden;
 };
_formatzeitkontosollstunden(_s);
mostCurrent._clsmonth._setsollstundenzeitkonto(_sl);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtstuloschichtzuschlaege_changed_sender(clsinterface _sender) throws Exception{
mostCurrent._global._mysqlex._setzuschlagsstundenlohnmonat((int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr)),_sender._getvalue());
_sender._setvalue(mostCurrent._global._mysqlex._getzuschlagsstundenlohnmonat((int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr))).replace(".",","));
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _xgetdate_return(Object _m,Object _y) throws Exception{
String _month = "";
int _year = 0;
boolean _deleteitem = false;
int _pos = 0;
int _i = 0;
clssql._struzuschlagverschobenitem _item = null;
clssql._struzuschlagverschobenitem _item1 = null;
_month = BA.ObjectToString(_m);
_year = (int) (BA.ObjectToNumber(_y));
_deleteitem = anywheresoftware.b4a.keywords.Common.False;
// moving the surcharge back to its own month removes the entry
if ((_month).equals(mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1))) && _year==(double)(Double.parseDouble(_jahr))) { 
_deleteitem = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_y).equals((Object)(-1)) == false) { 
_pos = (int) (-1);
_item = new clssql._struzuschlagverschobenitem();
_item.Initialize();
_item.MonatUrsprung /*String*/  = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1));
_item.JahrUrsprung /*String*/  = _jahr;
_item.Betrag /*String*/  = mostCurrent._result.ZuschlagGesamt;
_item.Minuten /*int*/  = mostCurrent._result.ZuschlagMinutenGesamt;
_item.MonatZiel /*String*/  = _month;
_item.JahrZiel /*String*/  = BA.NumberToString(_year);
// look for an existing entry with the same source month
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._calcsettings.Items.getSize()-1);
_i = (int) (0) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_item1 = (clssql._struzuschlagverschobenitem)(mostCurrent._calcsettings.Items.Get(_i));
if ((_item1.MonatUrsprung /*String*/ ).equals(_item.MonatUrsprung /*String*/ )) { 
_pos = _i;
if (true) break;
 };
 }
};
if (_pos==-1) { 
mostCurrent._calcsettings.Items.Add((Object)(_item));}
else if(_deleteitem==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._calcsettings.Items.RemoveAt(_pos);}
else {
mostCurrent._calcsettings.Items.Set(_pos,(Object)(_item));};
mostCurrent._global._mysql._setzuschlagverschoben(mostCurrent._calcsettings);
mostCurrent._xnumberdialog._result /*String*/  = "";
mostCurrent._linezuschlag._settext(_text_zuschlag_ausgezahlt+" "+BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (BA.ObjectToNumber(_m))))+" "+BA.ObjectToString(_y));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
 };
_refreshcalculation();
return "";
}
public static String  _xgetreal_return(String _real_netto) throws Exception{
mostCurrent._clsmonth._setnettoreal(_real_netto);
mostCurrent._clsmonth._save();
_showreallohn();
return "";
}
public static String  _xgetuberstunden_return(String _value) throws Exception{
// hours entered by the user are stored as minutes
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString((double)(Double.parseDouble(_value.replace(",","."))*60)));
mostCurrent._clsmonth._save();
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _zeichnestrich() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _line = null;
if (mostCurrent._lastlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
// vertical separator from the header line down to the last label
int _left_1 = _mitte-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
int _top_1 = (int) (mostCurrent._lastheaderline.getTop()+mostCurrent._lastheaderline.getHeight());
int _height_1 = (int) (mostCurrent._lastlabel.getTop()+mostCurrent._lastlabel.getHeight()-_top_1);
mostCurrent._scroll.getPanel().AddView((android.view.View)(_line.getObject()),_left_1,_top_1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_height_1);
_line.setColor(_color_line);
// horizontal line below the last label
_line.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_line.getObject()),0,(int) (mostCurrent._lastlabel.getTop()+mostCurrent._lastlabel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_color_line);
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
 };
return "";
}

public Intent ExportXLS(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.setType("application/xls");
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);
shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportReader(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_VIEW);

shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportMail(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);
shareIntent.setType("text/plain");
shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportAll(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.setType("application/pdf");
shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);

shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public void StartChooser(Intent it){
   startActivity(Intent.createChooser(it, "Test.."));
}
}
