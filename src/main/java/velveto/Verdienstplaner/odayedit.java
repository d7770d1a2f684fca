/*
 * Runs a day-entry editor on the B4A runtime. The Android lifecycle methods build the process and
 * activity BA contexts and raise named events ("globals", "activity_create", "activity_resume",
 * "activity_pause", key and click events), which run the static underscore subs further down.
 * Those subs keep their state in static fields, so the edited day survives when the activity is
 * recreated. On create, process globals run, then activity globals, then _activity_create, which
 * loads the day once, draws the form and may open the shift chooser. A 250 ms timer watches for
 * the chooser to close or to ask for this screen to close.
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
import android.view.Window;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Single-day entry editor. The day comes from _thisday (Day 0-based, Month, Year) when a launcher
 * initialised it, else today. The first entry of that day is loaded for editing; a day without
 * one opens the shift chooser (return object "oDayEdit") at once. The chooser answers through
 * ReturnSchicht; cancelling it without a current shift sets _close, which closes this screen.
 * The entry is loaded, given the chosen shift's times and saved (clsberechnung._editschicht) by the
 * day view's subs (clstagesansicht, _data); deleting goes through clsberechnung._killschicht.
 */
public class odayedit extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it, and onPause clears it to null. The
	 * static subs reach views through it, and _returnschicht and _tmrwatch_tick do nothing while
	 * it is null.
	 */
	public static odayedit mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, so afterFirstLayout runs once per create.
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed to that event as
	 * firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context. It is built only by the first onCreate in the process and outlives
	 * single instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance context. It is created in afterFirstLayout, so it is null from onCreate until
	 * the first layout pass; onResume relies on that.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance so that only one stays alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First create in the process: load the subs of this class by reflection and set the
        // device scale before any view is sized.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.odayedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (odayedit).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Cleared until afterFirstLayout creates the new activity context.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to the starter helper; it is posted here with a 5 ms delay only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a real size. It builds the activity context, runs both globals
	 * subs, then raises create and resume. A newer instance may have replaced this one in the
	 * meantime, which is why the check sits at the top.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.odayedit");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to add.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.odayedit", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class first. Then _globals creates the view wrappers
        // and the timer that activity_create uses at once.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (odayedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current. In that case resume
		// is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (odayedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11+, invalidateOptionsMenu is called by reflection so the menu is rebuilt from
        // the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects the items requested by the subs; onCreateOptionsMenu turns them into real menu
	 * entries.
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
            // The action bar home button is turned on only when a handler sub for it exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that handles the menu ends processing here.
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
				        // Constant 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul. A click raises that name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return odayedit.class;
	}
    /**
     * Cached results of subExists; null means the lookup has not run yet.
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
            // On API 18+ Back is consumed at once, and the keypress sub runs later from the
            // handler instead of inside onKeyDown.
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
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * A result of null or true from the keypress sub consumes the key. False for Back finishes
         * the activity. False for any other key returns false so default handling goes on.
         * Example: Back with no chooser open makes _activity_keypress return False, so the screen
         * finishes.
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
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when a pause comes before the first layout finished; there is
        // nothing to report then.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (odayedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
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
        	// The resume event is posted to the handler rather than raised inline. ResumeMessage
        	// drops it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (odayedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    /**
     * Polls every 5 ms until the layout has a width, then fixes its layout params to the measured
     * size before afterFirstLayout.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission. A grantResults value of 0 is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown
            // unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public LabelWrapper _lbschicht = null;
/**
 * The four edit fields stay null until _paint creates them; _readfields tests _txtbeginn for this.
 */
public EditText _txtbeginn = null;
public EditText _txtende = null;
public EditText _txtpause = null;
public EditText _txtnotiz = null;
public PanelWrapper _panchooser = null;
public velveto.Verdienstplaner.clsshiftadministration _shift = null;
/**
 * Watches _close and the chooser overlay.
 */
public Timer _tmrwatch = null;
/**
 * Name of the shift on the day being edited, "" when none is chosen yet. The chooser reads it on
 * cancel.
 */
public static String _act_schicht_name = "";
/**
 * Set by the chooser when it is cancelled with no current shift; this screen then closes.
 */
public static boolean _close = false;
/**
 * The day record; launchers may set Day (0-based), Month and Year. The chooser replaces it with a
 * fresh record when it returns a shift, so the date is copied at create.
 */
public static velveto.Verdienstplaner.global._strudaydaten _thisday = null;
/**
 * Copy of the edited date taken by _takeday: _day is 0-based and _month is taken as is. For
 * example, _day 4 is shown and deleted as day 5.
 */
public static int _day = 0;
public static int _month = 0;
public static int _year = 0;
/**
 * The day's entry, loaded, changed and saved as in the day view.
 */
public static clstagesansicht _data = null;
/**
 * True once the day is loaded. Recreation, as on rotation, then keeps the edited _data instead of
 * reloading it. _finish and a user close clear it.
 */
public static boolean _taken = false;
public static String _actname = "";
/**
 * Runs global._initializeall first if the shared date object is not set up yet. The timer is only
 * initialised here; it starts ticking when activity_resume or _butschicht_click enables it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_close = false;
if (_taken == false) { 
_takeday();
_taken = true;
 };
_paint();
mostCurrent._tmrwatch.Initialize(processBA,"tmrWatch",(long) (250));
// Nothing to edit yet: pick a shift first.
if ((_act_schicht_name).equals("")) { 
_butschicht_click();};
return "";
}
/**
 * Back while the chooser is open closes only the chooser, or the whole screen when no shift is
 * set. With the chooser closed it returns False, which makes runDirectly finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._panchooser.IsInitialized()) { 
_closechooser();
if ((_act_schicht_name).equals("")) { 
_finish();};
return Common.True;
 };
return Common.False;
}
/**
 * Stops the timer and copies the field text into _data, so a recreated instance repaints the
 * edits. A user close also clears _taken and the shift name, so the next open starts afresh.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._tmrwatch.setEnabled(Common.False);
_readfields();
if (_userclosed) { 
_taken = false;
_act_schicht_name = "";
 };
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._tmrwatch.setEnabled(Common.True);
return "";
}
public static String  _butcancel_click() throws Exception{
_finish();
return "";
}
/**
 * Only an entry that has a uniqueid exists to delete. The day is passed as _day+1 because _data
 * stores it 0-based, and main._do_refresh is set after the delete.
 */
public static String  _butdelete_click() throws Exception{
velveto.Verdienstplaner.clsberechnung _calc = null;
if ((_data._uniqueid).equals("") == false) { 
_calc = new velveto.Verdienstplaner.clsberechnung();
_calc._initialize(processBA);
_calc._killschicht((int) (_data._day+1),_data._month,_data._year,_data._uniqueid,_act_schicht_name);
main._do_refresh = Common.True;
_data._startgcal();
 };
_finish();
return "";
}
/**
 * With no shift chosen, the screen closes without saving. If _save returns False, the screen stays
 * open.
 */
public static String  _butok_click() throws Exception{
_readfields();
if ((_act_schicht_name).equals("")) { 
_finish();
return "";
 };
// the day view's save: times checked, the entry written, device calendar and widgets told
_data._schicht = _act_schicht_name;
if (_data._save()==Common.False) { 
return "";};
main._do_refresh = Common.True;
_finish();
return "";
}
/**
 * Reads the fields first so typed edits survive the shift change, and removes any earlier chooser.
 * The full-screen panel hosts the chooser, and the timer is enabled so it notices when the chooser
 * closes.
 */
public static String  _butschicht_click() throws Exception{
_readfields();
_closechooser();
mostCurrent._panchooser = new PanelWrapper();
mostCurrent._panchooser.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._panchooser.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._shift = new velveto.Verdienstplaner.clsshiftadministration();
mostCurrent._shift._initialize(mostCurrent.activityBA,mostCurrent._panchooser,(Object)("oDayEdit"));
mostCurrent._shift._show_shiftswitch();
mostCurrent._tmrwatch.setEnabled(Common.True);
return "";
}
/**
 * Swapping in an uninitialised wrapper makes IsInitialized false. The keypress handler and the
 * timer use that as the sign that the chooser is closed.
 */
public static String  _closechooser() throws Exception{
if (mostCurrent._panchooser.IsInitialized()) { 
mostCurrent._panchooser.RemoveView();};
mostCurrent._panchooser = new PanelWrapper();
return "";
}
/**
 * Resets the shared statics before finishing, so the next open loads its day again instead of
 * reusing this one.
 */
public static String  _finish() throws Exception{
_taken = false;
_act_schicht_name = "";
_close = false;
mostCurrent._activity.Finish();
return "";
}
/**
 * Recreates the per-instance wrappers on every activity create; the edit fields start as null.
 */
public static String  _globals() throws Exception{
_actname = "oDayEdit";
mostCurrent._pantop = new clsinterface();
mostCurrent._lbschicht = new LabelWrapper();
mostCurrent._txtbeginn = null;
mostCurrent._txtende = null;
mostCurrent._txtpause = null;
mostCurrent._txtnotiz = null;
mostCurrent._panchooser = new PanelWrapper();
mostCurrent._shift = new velveto.Verdienstplaner.clsshiftadministration();
mostCurrent._tmrwatch = new Timer();
return "";
}
/**
 * Adds one row at _top: a label at 5% of the width, 35% wide, and an EditText at 42%, 53% wide,
 * both the default field height. Returns the EditText so the caller can read it later. Gravity 16
 * is CENTER_VERTICAL.
 */
public static EditText  _newfield(String _caption,String _text,int _top) throws Exception{
EditText _t = null;
LabelWrapper _lb = null;
_lb = new LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_lb.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (35),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_lb.setText(BA.ObjectToCharSequence(_caption));
_lb.setGravity((int) (16));
modlayout._setfontcolor(mostCurrent.activityBA,_lb,"0002");
modlayout._setfontsize(mostCurrent.activityBA,_lb,"0003");
_t = new EditText(mostCurrent);
_t.setSingleLine(true);
_t.setText((CharSequence)(_text));
_t.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")));
mostCurrent._activity.AddView((View)(_t),Common.PerXToCurrent((float) (42),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (53),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
return _t;
}
/**
 * Rows are stacked, each one _height plus _step (2% of screen height) below the one before.
 * Example with a top panel height of 100, _step 20 and _height 60: shift row at 120, Beginn at
 * 200, Ende at 280, Pause at 360, Notiz at 440, delete button at 440+60+40=540.
 */
public static String  _paint() throws Exception{
PanelWrapper _panbg = null;
ButtonWrapper _b = null;
int _top = 0;
int _height = 0;
int _step = 0;
String _title = "";
_height = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_step = Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
_title = global._format(mostCurrent.activityBA,(int) (_day+1))+"."+global._format(mostCurrent.activityBA,_month)+"."+BA.NumberToString(_year);
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._pantop._initialize(mostCurrent.activityBA,(Object)(getObject()),"");
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_title,Common.False,Common.False,Common.True,Common.True);
_panbg = new PanelWrapper();
_panbg.Initialize(mostCurrent.activityBA,"");
// The background panel fills the screen below the top panel.
mostCurrent._activity.AddView((View)(_panbg.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
if (modlayout._showpangray(mostCurrent.activityBA)) { 
_panbg.setColor(modlayout._standardtransparentbg);};
_top = (int) (mostCurrent._pantop._getheight()+_step);
mostCurrent._lbschicht.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._lbschicht.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_height);
mostCurrent._lbschicht.setGravity((int) (16));
modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbschicht,"0002");
modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lbschicht,"0003");
_b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"butSchicht");
mostCurrent._activity.AddView((View)(_b.getObject()),Common.PerXToCurrent((float) (62),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (33),mostCurrent.activityBA),_height);
_b.setText(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oDayEdit","TEXT_SCHICHT","Schicht")));
_top = (int) (_top+_height+_step);
mostCurrent._txtbeginn = _newfield(mcontrols._tr(processBA,"oDayEdit","TEXT_BEGINN","Beginn"),_data._beginn,_top);
_top = (int) (_top+_height+_step);
mostCurrent._txtende = _newfield(mcontrols._tr(processBA,"oDayEdit","TEXT_ENDE","Ende"),_data._ende,_top);
_top = (int) (_top+_height+_step);
mostCurrent._txtpause = _newfield(mcontrols._tr(processBA,"oDayEdit","TEXT_PAUSE","Pause"),_data._pause,_top);
_top = (int) (_top+_height+_step);
mostCurrent._txtnotiz = _newfield(mcontrols._tr(processBA,"oDayEdit","TEXT_NOTIZ","Notiz"),_data._notiz,_top);
_top = (int) (_top+_height+_step*2);
// The delete button appears only when the loaded entry already exists.
if ((_data._uniqueid).equals("") == false) { 
_b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._activity.AddView((View)(_b.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),_height);
_b.setText(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oDayEdit","TEXT_LOESCHEN","Schicht von diesem Tag entfernen")));
 };
_showschicht();
return "";
}
public static String  _process_globals() throws Exception{
_act_schicht_name = "";
_close = false;
_thisday = new velveto.Verdienstplaner.global._strudaydaten();
_day = 0;
_month = 0;
_year = 0;
_data = new clstagesansicht();
_taken = false;
return "";
}
/**
 * Does nothing before _paint has created the fields. The times and pause are trimmed, the note is
 * kept as typed, and _keinepause is always set to false.
 */
public static String  _readfields() throws Exception{
if (mostCurrent._txtbeginn != null) { 
_data._beginn = mostCurrent._txtbeginn.getText().toString().trim();
_data._ende = mostCurrent._txtende.getText().toString().trim();
_data._pause = mostCurrent._txtpause.getText().toString().trim();
_data._keinepause = false;
_data._notiz = mostCurrent._txtnotiz.getText().toString();
 };
return "";
}
/**
 * Called by name from clsshiftadministration with the chosen shift in its _result_* fields. A plain
 * name takes the shift's first stored times.
 */
public static String  _returnschicht() throws Exception{
String _name = "";
// A chooser result that arrives while no instance is current is ignored.
if (mostCurrent == null) { 
return "";};
_name = mostCurrent._shift._result_schichtname;
_closechooser();
_close = false;
// An empty name means nothing was chosen, so the current shift and fields stay unchanged.
if ((_name).equals("")) { 
return "";};
// _setschicht fills the shift's times into _data; those values are then pushed into the visible
// fields.
_data._setschicht(_name,mostCurrent._shift);
_act_schicht_name = _data._schicht;
mostCurrent._txtbeginn.setText((CharSequence)(_data._beginn));
mostCurrent._txtende.setText((CharSequence)(_data._ende));
mostCurrent._txtpause.setText((CharSequence)(_data._pause));
_showschicht();
return "";
}
public static String  _showschicht() throws Exception{
if ((_act_schicht_name).equals("")) { 
mostCurrent._lbschicht.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lbschicht.setText(BA.ObjectToCharSequence(_act_schicht_name));
 };
return "";
}
/**
 * Copies the day to edit from _thisday (or today) and loads its entry.
 */
public static String  _takeday() throws Exception{
// The launcher's date is used only if _thisday is initialised and has Year and Month above 0.
// Otherwise today is used, with the 1-based day of month turned into the 0-based _day.
if (_thisday != null && _thisday.IsInitialized && _thisday.Year>0 && _thisday.Month>0) { 
_day = _thisday.Day;
_month = _thisday.Month;
_year = _thisday.Year;
 }else {
_day = (int) (DateTime.GetDayOfMonth(DateTime.getNow())-1);
_month = DateTime.GetMonth(DateTime.getNow());
_year = DateTime.GetYear(DateTime.getNow());
 };
// Reset so that a later open without a launcher date falls back to today instead of reusing this
// date.
_thisday = new velveto.Verdienstplaner.global._strudaydaten();
_data = new clstagesansicht();
_data._initialize(processBA);
_data._load(_day,_month,_year);
_act_schicht_name = _data._schicht;
return "";
}
/**
 * Skipped while paused, since the views belong to mostCurrent.
 */
public static String  _tmrwatch_tick() throws Exception{
if (mostCurrent == null) { 
return "";};
// Cancelled in the chooser with nothing to edit.
if (_close) { 
_close = false;
_closechooser();
_finish();
return "";
 };
// The chooser has hidden itself without calling back, so its panel is removed here.
if (mostCurrent._panchooser.IsInitialized() && mostCurrent._shift._getisvisible() == false) { 
_closechooser();};
return "";
}
}
