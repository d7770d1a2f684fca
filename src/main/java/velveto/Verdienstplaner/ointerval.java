/*
 * Hosts an Android screen where the user builds a repeating shift pattern and a date range, then
 * hands both to clsberechnung to write the shifts. onCreate sets up the process-wide BA once and
 * polls through WaitForLayout until the layout has a width. afterFirstLayout then builds the
 * activity BA, runs the globals subs and raises activity_create and activity_resume, which paint
 * the views. The pattern lists and date texts are static, so they survive recreation of the
 * activity. They are cleared only when the user closes the screen or after the shifts are written.
 * Picking a shift opens clsshiftadministration in a full-screen panel that a 250 ms timer watches,
 * and the chosen shift comes back through _return_schichtname.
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
 * Interval planning: a shift pattern (shifts picked in clsshiftadministration, free days) is
 * written day by day from a start date to an end date through clsberechnung._createschichten.
 * The chooser is hosted with return object "oInterval" and answers through Return_Schichtname.
 */
public class ointerval extends Activity implements B4AActivity{
	/**
	 * The live instance: set in onCreate and onResume, nulled in onPause; the static event subs
	 * reach views only through it, so they must check it when they can run after a pause.
	 */
	public static ointerval mostCurrent;
	/**
	 * Reset to false on each onCreate; WaitForLayout sets it before calling afterFirstLayout, so
	 * that method runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed as its
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so subs and
	 * device scale are loaded once.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first creation builds processBA; a later creation instead finishes a leftover
        // paused instance that is not this one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ointerval");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ointerval).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, otherwise Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Drops the old activity BA so nothing is routed to it until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here with a 5 ms delay only when startFromActivity returns true;
        // wl is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a size: builds the activity BA, resets view ids, runs main's
	 * process globals and then this screen's globals, raises activity_create, then resumes.
	 */
	private void afterFirstLayout() {
		// A newer instance may have been created while this one waited for layout; the stale one
		// does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ointerval");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ointerval", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's initializeProcessGlobals is invoked by reflection before this screen's Globals
        // sub, so process-level state exists before the views are reset.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ointerval) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause or replace this instance, which changes mostCurrent; in that
		// case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ointerval) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection so items added during
        // activity_create appear.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the item list below is not added.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for items
				        // marked addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased so they match sub names; a click raises eventName +
			// "_click".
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
		return ointerval.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup for an activity_keypress sub is cached after the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is consumed at once and handled on a later handler turn
            // through HandleKeyDelayed.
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
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. False on Back finishes the activity. With
            // this screen's keypress sub, Back with no chooser open returns False, so the screen
            // closes.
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
		// Same caching as onKeyDown, for the activity_keyup sub.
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
        // _activity is null if the activity pauses before afterFirstLayout ran; nothing was
        // created, so there is nothing to pause.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ointerval) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not remembered, since it will not come back.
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
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused again, or another instance took over, before
			// this message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ointerval) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the layout has been measured to a nonzero width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later added views are placed against
			// a stable size.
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
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one
            // activity_permissionresult event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure, including a missing main class, is rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public EditText _txtstart = null;
public EditText _txtende = null;
public LabelWrapper _lbpattern = null;
public ButtonWrapper _butadd = null;
public ButtonWrapper _butfree = null;
public ButtonWrapper _butremove = null;
public PanelWrapper _panchooser = null;
/**
 * Replaced with a new instance on each butAdd click; _return_schichtname reads the pick's result
 * fields from it.
 */
public velveto.Verdienstplaner.clsshiftadministration _shift = null;
/**
 * Removes the chooser's host panel once the chooser has hidden itself (cancel in its title bar).
 */
public Timer _tmrchooser = null;
/**
 * The pattern: entries for clsberechnung ("id" or "id$start$end$pause", "0" = free day) and the
 * texts shown for them, index by index.
 */
public static List _lstpattern = null;
/**
 * Parallel to _lstpattern; every add and remove touches both lists so index i in one matches index
 * i in the other.
 */
public static List _lstpatternnames = null;
/**
 * Last texts read from the date fields; static so a recreated activity repaints them, and "" makes
 * _paint fill in defaults.
 */
public static String _startdate = "";
public static String _enddate = "";
/**
 * Translated label for a free day, reloaded on every create and used both in the list text and on
 * the free-day button.
 */
public static String _text_frei = "";
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// Sets up the global module once, when its date object is still uninitialized.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_text_frei = mcontrols._tr(processBA,"oMain","TEXT_FREI","Frei");
_paint();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back first closes an open chooser.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._panchooser.IsInitialized()) { 
_closechooser();
return Common.True;
 };
// Returning False lets HandleKeyDelayed treat Back as closing the screen.
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The typed dates are saved before the views go away, so a recreated activity shows them again.
_readdates();
// The chooser timer is stopped while paused; activity_resume restarts it only if a chooser panel
// is still open.
if (mostCurrent._tmrchooser.IsInitialized()) { 
mostCurrent._tmrchooser.setEnabled(Common.False);};
// When the user really closes the screen, the pattern and dates are dropped so the next opening
// starts empty and with default dates.
if (_userclosed) { 
_lstpattern.Initialize();
_lstpatternnames.Initialize();
_startdate = "";
_enddate = "";
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._panchooser.IsInitialized() && mostCurrent._tmrchooser.IsInitialized()) { 
mostCurrent._tmrchooser.setEnabled(Common.True);};
return "";
}
public static String  _butadd_click() throws Exception{
// Dates typed so far are saved before the chooser covers the screen.
_readdates();
mostCurrent._panchooser = new PanelWrapper();
mostCurrent._panchooser.Initialize(mostCurrent.activityBA,"");
// The chooser panel covers the whole activity, 100% by 100%, on top of the form.
mostCurrent._activity.AddView((View)(mostCurrent._panchooser.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A fresh chooser per pick: after one result it detaches itself from "oInterval".
mostCurrent._shift = new velveto.Verdienstplaner.clsshiftadministration();
// "oInterval" tells the chooser which screen's _return_schichtname to call with its result.
mostCurrent._shift._initialize(mostCurrent.activityBA,mostCurrent._panchooser,(Object)("oInterval"));
mostCurrent._shift._show_shiftswitch();
// The timer ticks every 250 ms to notice when the chooser has hidden itself without a result.
mostCurrent._tmrchooser.Initialize(processBA,"tmrChooser",(long) (250));
mostCurrent._tmrchooser.setEnabled(Common.True);
return "";
}
public static String  _butcancel_click() throws Exception{
// Cancel first closes an open chooser; only with no chooser open does it leave the screen.
if (mostCurrent._panchooser.IsInitialized()) { 
_closechooser();
return "";
 };
// Finish makes onPause report UserClosed true, so activity_pause clears the pattern.
mostCurrent._activity.Finish();
return "";
}
public static String  _butfree_click() throws Exception{
// "0" is the entry clsberechnung reads as a free day.
_lstpattern.Add((Object)("0"));
_lstpatternnames.Add((Object)(_text_frei));
_showpattern();
return "";
}
/**
 * Checks the dates and the pattern, then writes the shifts. The end date must not lie before the
 * start date, because clsberechnung stops only when it reaches the end day exactly.
 */
public static String  _butok_click() throws Exception{
long _start = 0L;
long _ende = 0L;
velveto.Verdienstplaner.clsberechnung _calc = null;
velveto.Verdienstplaner.clsberechnung._clsberechnung_createschichten_parameters _para = null;
_readdates();
// An empty pattern is rejected before the dates are checked.
if (_lstpattern.getSize()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oInterval","TEXT_KEINE_SCHICHT","Bitte mindestens eine Schicht hinzuf\u00fcgen.")),Common.False);
return "";
 };
// _parsedate returns 0 for text that is not a dd.MM.yyyy date, so 0 below means an invalid date.
_start = _parsedate(_startdate);
_ende = _parsedate(_enddate);
if (_start==0 || _ende==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oInterval","TEXT_FALSCHES_DATUM","Datum bitte als TT.MM.JJJJ eingeben.")),Common.False);
return "";
 };
// The span in days is (end - start) / TicksPerDay. Equal dates give 0 and pass as a single day. A
// span of 3700 days passes, and 3701 is rejected as too long.
if (_ende<_start || (_ende-_start)/(double)DateTime.TicksPerDay>3700) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oInterval","TEXT_ENDE_VOR_START","Das Enddatum muss nach dem Startdatum liegen (h\u00f6chstens 10 Jahre).")),Common.False);
return "";
 };
_para = new velveto.Verdienstplaner.clsberechnung._clsberechnung_createschichten_parameters();
_para.Initialize();
_para.ListeSchichtenID.Initialize();
// The start date is handed over as separate day, month and year numbers.
_para.Tag = DateTime.GetDayOfMonth(_start);
_para.Monat = DateTime.GetMonth(_start);
_para.Jahr = DateTime.GetYear(_start);
// The list is cleared again right before AddAll, so it holds exactly the pattern entries in order.
_para.ListeSchichtenID.Initialize();
_para.ListeSchichtenID.AddAll(_lstpattern);
// The end date is passed as "day.month.year" text; day and month go through global._format.
_para.BisDatum = global._format(mostCurrent.activityBA,DateTime.GetDayOfMonth(_ende))+"."+global._format(mostCurrent.activityBA,DateTime.GetMonth(_ende))+"."+BA.NumberToString(DateTime.GetYear(_ende));
_calc = new velveto.Verdienstplaner.clsberechnung();
_calc._initialize(processBA);
// The progress dialog is shown before the call and hidden on both the success and the failure
// path.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mcontrols._tr(processBA,"oInterval","TEXT_WARTEN","Schichten werden eingetragen...")));
try { 
_calc._createschichten(_para);
 } 
       catch (Exception e) {
			// On failure the error is logged and shown as a toast, and the pattern and dates are
			// kept so the user can correct and retry.
			processBA.setLastException(e);
Common.ProgressDialogHide();
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
Common.ToastMessageShow(BA.ObjectToCharSequence("Fehler beim Eintragen."),Common.False);
return "";
 };
Common.ProgressDialogHide();
// Sets main's refresh flag after the shifts were written.
main._do_refresh = Common.True;
// Calendar items queued by clsberechnung go to the device calendar.
if (svcgcal._lstitem.IsInitialized() && svcgcal._lstitem.getSize()>0) { 
Common.StartService(processBA,(Object)(svcgcal.getObject()));};
// After success the pattern and dates are reset so the next opening starts empty.
_lstpattern.Initialize();
_lstpatternnames.Initialize();
_startdate = "";
_enddate = "";
mostCurrent._activity.Finish();
return "";
}
public static String  _butremove_click() throws Exception{
// Removes the last entry from both lists together to keep them aligned; on an empty pattern it
// only redraws.
if (_lstpattern.getSize()>0) { 
_lstpattern.RemoveAt((int) (_lstpattern.getSize()-1));
_lstpatternnames.RemoveAt((int) (_lstpatternnames.getSize()-1));
 };
_showpattern();
return "";
}
public static String  _closechooser() throws Exception{
if (mostCurrent._tmrchooser.IsInitialized()) { 
// Stopping the timer first keeps a pending tick from closing the panel a second time.
mostCurrent._tmrchooser.setEnabled(Common.False);};
// The chooser's cancel marks oDayEdit for closing whoever hosts it; that flag is not ours.
odayedit._close = Common.False;
if (mostCurrent._panchooser.IsInitialized()) { 
mostCurrent._panchooser.RemoveView();};
// An uninitialized wrapper marks "no chooser open"; the keypress, cancel, resume and tick subs all
// test IsInitialized for this.
mostCurrent._panchooser = new PanelWrapper();
return "";
}
public static String  _globals() throws Exception{
_actname = "oInterval";
mostCurrent._pantop = new clsinterface();
// The date fields stay null until _paint creates them, which is why _readdates checks for null.
mostCurrent._txtstart = null;
mostCurrent._txtende = null;
mostCurrent._lbpattern = new LabelWrapper();
mostCurrent._butadd = new ButtonWrapper();
mostCurrent._butfree = new ButtonWrapper();
mostCurrent._butremove = new ButtonWrapper();
mostCurrent._panchooser = new PanelWrapper();
mostCurrent._shift = new velveto.Verdienstplaner.clsshiftadministration();
mostCurrent._tmrchooser = new Timer();
return "";
}
/**
 * Adds a 1 dip high, full-width view from clsinterface's _createheaderline at the given top and
 * sets the caption on it.
 */
public static String  _header(String _caption,int _top) throws Exception{
clsinterface _head = null;
_head = new clsinterface();
_head._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((View)(_head._createheaderline().getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_head._setvalue(_caption);
return "";
}
/**
 * Single-line text field at 5% from the left, 60% of the width wide and one default field height
 * tall; the caller keeps it to read the text later.
 */
public static EditText  _newdatefield(String _text,int _top) throws Exception{
EditText _t = null;
_t = new EditText(mostCurrent);
_t.setSingleLine(true);
_t.setText((CharSequence)(_text));
_t.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")));
mostCurrent._activity.AddView((View)(_t),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (60),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
return _t;
}
public static ButtonWrapper  _newbutton(String _event,String _text,int _left,int _top,int _width) throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
// The event name routes clicks to a sub named after it, for example "butAdd" to _butadd_click.
_b.Initialize(mostCurrent.activityBA,_event);
mostCurrent._activity.AddView((View)(_b.getObject()),_left,_top,_width,modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_b.setText(BA.ObjectToCharSequence(_text));
return _b;
}
public static String  _paint() throws Exception{
PanelWrapper _panbg = null;
int _top = 0;
int _height = 0;
int _step = 0;
_height = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_step = Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
// With no saved dates the fields default to today and today plus 27 days, a 28-day range counting
// both ends.
if ((_startdate).equals("")) { 
// Setting the global date format makes DateTime.Date produce dd.MM.yyyy, the form _parsedate
// expects.
DateTime.setDateFormat("dd.MM.yyyy");
_startdate = DateTime.Date(DateTime.getNow());
_enddate = DateTime.Date(DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (27)));
 };
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._pantop._initialize(mostCurrent.activityBA,(Object)(getObject()),"");
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mcontrols._tr(processBA,"oInterval","TEXT_TITEL","Intervall planen"),Common.False,Common.False,Common.True,Common.True);
_panbg = new PanelWrapper();
_panbg.Initialize(mostCurrent.activityBA,"");
// The background panel fills the area below the top panel.
mostCurrent._activity.AddView((View)(_panbg.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
if (modlayout._showpangray(mostCurrent.activityBA)) { 
_panbg.setColor(modlayout._standardtransparentbg);};
// Views are stacked downward: each header takes one field height, and the control below it takes
// another plus a step of 2% of the screen height. On a 1000 px tall screen the step is 20 px.
_top = (int) (mostCurrent._pantop._getheight()+_step);
_header(mcontrols._tr(processBA,"oInterval","TEXT_START","Startdatum"),_top);
_top = (int) (_top+_height);
mostCurrent._txtstart = _newdatefield(_startdate,_top);
_top = (int) (_top+_height+_step);
_header(mcontrols._tr(processBA,"oInterval","TEXT_ENDE","Enddatum"),_top);
_top = (int) (_top+_height);
mostCurrent._txtende = _newdatefield(_enddate,_top);
_top = (int) (_top+_height+_step);
_header(mcontrols._tr(processBA,"oInterval","TEXT_FOLGE","Schichtfolge"),_top);
_top = (int) (_top+_height);
mostCurrent._butadd = _newbutton("butAdd",mcontrols._tr(processBA,"oInterval","TEXT_SCHICHT_HINZU","+ Schicht"),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._butfree = _newbutton("butFree","+ "+_text_frei,Common.PerXToCurrent((float) (35),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._butremove = _newbutton("butRemove",mcontrols._tr(processBA,"oInterval","TEXT_ENTFERNEN","- Letzte"),Common.PerXToCurrent((float) (67),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_top = (int) (_top+_height+_step);
mostCurrent._lbpattern.Initialize(mostCurrent.activityBA,"");
// The pattern label fills from its top down to the bottom of the screen.
mostCurrent._activity.AddView((View)(mostCurrent._lbpattern.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top));
modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbpattern,"0002");
modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lbpattern,"0003");
_showpattern();
return "";
}
/**
 * "dd.MM.yyyy" to ticks; 0 when the text is no such date.
 */
public static long  _parsedate(String _text) throws Exception{
long _t = 0L;
// DateParse uses the global date format, so it is set before each parse.
DateTime.setDateFormat("dd.MM.yyyy");
try { 
_t = DateTime.DateParse(_text.trim());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Any parse failure yields 0, which _butok_click treats as an invalid date.
_t = (long) (0);
 };
return _t;
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the pattern and dates start empty and then outlive single activity
// instances.
_lstpattern = new List();
_lstpattern.Initialize();
_lstpatternnames = new List();
_lstpatternnames.Initialize();
_startdate = "";
_enddate = "";
_text_frei = "";
return "";
}
public static String  _readdates() throws Exception{
// Copies the texts only when the fields exist; before _paint the last saved values stay.
if (mostCurrent._txtstart != null) { 
_startdate = mostCurrent._txtstart.getText().toString();};
if (mostCurrent._txtende != null) { 
_enddate = mostCurrent._txtende.getText().toString();};
return "";
}
/**
 * Called by name from clsshiftadministration. A plain name takes the shift's first stored times;
 * "&"+name comes with the chosen time variant in _result_beginn/_result_ende/_result_pause.
 */
public static String  _return_schichtname() throws Exception{
String _name = "";
int _id = 0;
// The chooser can answer after this screen paused; with no live instance the result is ignored.
if (mostCurrent == null) { 
return "";};
_name = mostCurrent._shift._result_schichtname;
// The chooser is closed before the result is used, so the timer stops and the panel is gone
// whatever the name is.
_closechooser();
// An empty name means nothing was chosen, and the pattern stays as it was.
if ((_name).equals("")) { 
return "";};
if (_name.startsWith("&")) { 
_name = _name.substring((int) (1));
_id = global._getschichtidnachname(mostCurrent.activityBA,_name);
// Example: for "&Früh" with id 3, begin "06:00", end "14:00" and pause "30", the entry is
// "3$06:00$14:00$30" and the shown text is "Früh (06:00-14:00)".
_lstpattern.Add((Object)(BA.NumberToString(_id)+"$"+mostCurrent._shift._result_beginn+"$"+mostCurrent._shift._result_ende+"$"+mostCurrent._shift._result_pause));
_lstpatternnames.Add((Object)(_name+" ("+mostCurrent._shift._result_beginn+"-"+mostCurrent._shift._result_ende+")"));
 }else {
// A plain name stores only the shift id, and its text is the name itself.
_id = global._getschichtidnachname(mostCurrent.activityBA,_name);
_lstpattern.Add((Object)(BA.NumberToString(_id)));
_lstpatternnames.Add((Object)(_name));
 };
_showpattern();
return "";
}
public static String  _showpattern() throws Exception{
String _s = "";
int _i = 0;
// Numbers entries from 1, one per line with CRLF; two entries give "1. Früh" and "2. Frei" on
// separate lines.
for (_i = 0;_i < _lstpatternnames.getSize();_i++) {
_s = _s+BA.NumberToString(_i+1)+". "+BA.ObjectToString(_lstpatternnames.Get(_i))+Common.CRLF;
 }
;
// With no entries the label shows a translated placeholder instead of an empty text.
if ((_s).equals("")) { 
_s = mcontrols._tr(processBA,"oInterval","TEXT_LEER","Noch keine Schichten gew\u00e4hlt.");};
mostCurrent._lbpattern.setText(BA.ObjectToCharSequence(_s));
return "";
}
public static String  _tmrchooser_tick() throws Exception{
// Ticks can still arrive after a pause, when mostCurrent is null.
if (mostCurrent == null) { 
return "";};
// Closes the panel once the chooser has hidden itself without a result; after a result
// _return_schichtname has already replaced the panel, so this test is false.
if (mostCurrent._panchooser.IsInitialized() && mostCurrent._shift._getisvisible() == false) { 
_closechooser();};
return "";
}
}
