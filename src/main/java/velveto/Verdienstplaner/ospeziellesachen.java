/*
 * Hosts one screen in one of two forms, picked at first creation from global._viewmode. One form
 * edits the carry-over time, the unpaid-pause flag and the month-end night-shift option. The other
 * takes a date range and deletes planned day entries, or rewrites one shift's entries. The
 * lifecycle code makes processBA once per process and polls WaitForLayout until the layout has a
 * size. afterFirstLayout then builds activityBA and raises globals and activity_create, which
 * paints the form through mcontrols. Button subs such as _butdelete_click are raised by name, and
 * _walk loads and saves each month's day entries through global._mysqlex. The static _taken, _mode
 * and _myshift keep the chosen form across recreations until the user closes the screen.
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
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Special cases. global._viewmode "0": settings for surcharges running into the next day (until
 * a time of day) and unpaid pauses, stored in the calc settings. "1": removes planned shifts in a
 * date range, optionally only one shift; oschichtedit starts this mode with _overwrite_shift_name
 * after editing a shift, and then planned days of that shift can also be brought up to the
 * shift's current times and colour.
 */
public class ospeziellesachen extends Activity implements B4AActivity{
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause, and read by
	 * the static subs to reach views and activityBA.
	 */
	public static ospeziellesachen mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; reset on each onCreate so a new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by later instances, so static subs
	 * can still raise events through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; a later onCreate finishes it so two
     * copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first creation in the process loads the subs and sets the device scale; later
        // ones reuse processBA.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ospeziellesachen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The comparison with this keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ospeziellesachen).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Cleared until afterFirstLayout stores the new activityBA, so nothing reaches the
        // previous instance's context in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The views need a real size before activity_create paints them. The first WaitForLayout
        // poll is posted here, 5 ms later, only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one while the poll was pending; only the current
		// one builds its context.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ospeziellesachen");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ospeziellesachen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals, and both run before
        // activity_create, which reads and replaces the view fields _globals resets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ospeziellesachen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this screen; in that case resume is not raised for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ospeziellesachen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from items added
        // during activity_create; API levels below 11 skip it.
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
            // The home button is enabled only when a handler sub exists; failures of the
            // reflective calls are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that builds the menu itself stops the default building below.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul, so an item named Save raises save_click.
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
		return ospeziellesachen.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event only.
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
            // From API 18 the back key is handled on a later handler turn and reported as consumed
            // at once; the finish decision then happens in runDirectly.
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
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A missing or true result means the sub consumed the key; false on back closes the
            // screen, and other keys fall through to the default handling.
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
        // _activity is null when the pause comes before afterFirstLayout ran, so there is nothing
        // to notify.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ospeziellesachen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when the system pauses without finishing, so onCreate of a new instance can
        // finish this one.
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
			// Posted from onResume; activity_resume is raised only if the same instance is still
			// current when the message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ospeziellesachen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means no layout pass has happened yet, so the poll repeats in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size before the content is painted.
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
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Runs main's process globals by reflection; any failure aborts creation as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
/**
 * Frame returned by mcontrols._framex for whichever form is painted.
 */
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
/**
 * Carry-over time field; painted only in the settings form and left null in the delete form.
 */
public android.widget.EditText _txtuhrzeit = null;
public clsinterface _chkpause = null;
public clsinterface _chknacht = null;
/**
 * Range and shift-filter fields are painted only in the delete form, so _checkrange and _walk rely
 * on that form being shown.
 */
public android.widget.EditText _txtvon = null;
public android.widget.EditText _txtbis = null;
public android.widget.EditText _txtschicht = null;
/**
 * Set by oschichtedit: the shift whose planned days are to be overwritten. Cleared once taken.
 */
public static String _overwrite_shift_name = "";
/**
 * Shift taken from _overwrite_shift_name at first creation. When it is non-empty it enables the
 * overwrite button and fixes the shift that _walk rewrites.
 */
public static String _myshift = "";
public static String _mode = "";
/**
 * True while the screen holds its mode; _mode and _myshift are read afresh only after this falls
 * back to false.
 */
public static boolean _taken = false;
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// global is set up here when its date is not initialized yet, since both paint routines read from
// it.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// A recreation while _taken is true keeps _mode and _myshift. The hand-over name is cleared once
// read, so it is used only once.
if (_taken == false) { 
_taken = true;
_mode = global._viewmode;
_myshift = _overwrite_shift_name;
_overwrite_shift_name = "";
 };
// Any mode other than "1" shows the settings form.
if ((_mode).equals("1")) { 
_paintdelete();
 }else {
_paintsettings();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close frees the mode; a pause by the system keeps it for the next creation.
if (_userclosed) { 
_taken = false;};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butcancel_click() throws Exception{
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _butdelete_click() throws Exception{
int _r = 0;
int _n = 0;
// Bad or reversed dates stop here with a toast, before anything is asked or changed.
if (_checkrange() == false) { 
return "";};
// Msgbox2 returns the pressed button; only the positive one goes on.
_r = Common.Msgbox2(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oSpezielleSachen","TEXT_FRAGE_LOESCHEN","Geplante Schichten in diesem Zeitraum l\u00f6schen?")),BA.ObjectToCharSequence(""),mcontrols._tr(processBA,"Setting","SETT_JA","Ja"),mcontrols._tr(processBA,"Setting","SETT_NEIN","Nein"),"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r!=anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
return "";};
// The screen stays open after deleting, so another range can be handled.
_n = _walk(Common.True);
_done(_n);
return "";
}
public static String  _buthelp_click() throws Exception{
Common.CallSubDelayed2(processBA,(Object)(xhelp.getObject()),"startHelp",(Object)("oSpezielleSachen"));
return "";
}
public static String  _butok_click() throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
velveto.Verdienstplaner.clssql._struappsettings _app = null;
String _t = "";
// Trimmed input; an empty field means off and is stored as 00:00.
_t = mostCurrent._txtuhrzeit.getText().toString().trim();
if ((_t).equals("")) { 
_t = "00:00";};
// 7:30 passes; 24:00 or 0730 shows the format toast, and nothing is saved.
if (_istime(_t) == false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oSpezielleSachen","TEXT_ZEIT","Uhrzeit bitte als HH:MM eingeben (00:00 = aus).")),Common.False);
return "";
 };
// The settings are read, changed and written back, so the struct's other fields are saved as they
// were read.
_calc = global._mysql._getcalcsettings();
_calc.UhrzeitBisSchichtzuschlag = _t;
_calc.PauseNichtBezahlt = mostCurrent._chkpause._getchecked();
global._mysql._setcalcsettings(_calc);
_app = global._mysql._getappsettings();
// The checkbox asks for the old month and the setting stores the new month, so the value is
// inverted; NachtschichtNeuerMonatEx stores the same choice as "1" or "0".
_app.NachtschichtNeuerMonat = mostCurrent._chknacht._getchecked() == false;
if (_app.NachtschichtNeuerMonat) { 
_app.NachtschichtNeuerMonatEx = "1";}
else {
_app.NachtschichtNeuerMonatEx = "0";};
global._mysql._setappsettings(_app);
// Flags main to reload its data.
main._do_refresh = Common.True;
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _butoverwrite_click() throws Exception{
int _n = 0;
if (_checkrange() == false) { 
return "";};
_n = _walk(Common.False);
_done(_n);
return "";
}
/**
 * Returns false with a toast if either date fails to parse (0) or Bis lies before Von; equal dates
 * pass as a one-day range.
 */
public static boolean  _checkrange() throws Exception{
long _von = 0L;
long _bis = 0L;
_von = _parsedate(mostCurrent._txtvon.getText().toString());
_bis = _parsedate(mostCurrent._txtbis.getText().toString());
if (_von==0 || _bis==0 || _bis<_von) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oSpezielleSachen","TEXT_DATUM","Bitte g\u00fcltige Daten (TT.MM.JJJJ, von vor bis) eingeben.")),Common.False);
return Common.False;
 };
return Common.True;
}
/**
 * Shared end step of delete and overwrite. It flags main for a refresh, starts svcgcal when its
 * _lstitem holds items, and toasts the count, such as "3 Einträge geändert."
 */
public static String  _done(int _n) throws Exception{
main._do_refresh = Common.True;
if (svcgcal._lstitem.IsInitialized() && svcgcal._lstitem.getSize()>0) { 
Common.StartService(processBA,(Object)(svcgcal.getObject()));};
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_n)+" "+mcontrols._tr(processBA,"oSpezielleSachen","TEXT_TAGE_GEAENDERT","Eintr\u00e4ge ge\u00e4ndert.")),Common.False);
return "";
}
/**
 * Runs on every creation before activity_create. It resets the view fields, and the text fields
 * stay null until a paint routine fills them.
 */
public static String  _globals() throws Exception{
_actname = "oSpezielleSachen";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._txtuhrzeit = null;
mostCurrent._chkpause = new clsinterface();
mostCurrent._chknacht = new clsinterface();
mostCurrent._txtvon = null;
mostCurrent._txtbis = null;
mostCurrent._txtschicht = null;
return "";
}
/**
 * Accepts H:M with hours 0 to 23 and minutes 0 to 59, such as 7:30 or 00:00; 12, 24:00 and 10:60
 * all fail.
 */
public static boolean  _istime(String _t) throws Exception{
String[] _p = null;
_p = anywheresoftware.b4a.keywords.Regex.Split(":",_t);
if (_p.length!=2 || Common.IsNumber(_p[0]) == false || Common.IsNumber(_p[1]) == false) { 
return Common.False;};
return Double.parseDouble(_p[0])>=0 && Double.parseDouble(_p[0])<=23 && Double.parseDouble(_p[1])>=0 && Double.parseDouble(_p[1])<=59;
}
public static String  _paintdelete() throws Exception{
long _first = 0L;
long _last = 0L;
// DateTime's date format is process-wide, so this class sets it before each parse.
DateTime.setDateFormat("dd.MM.yyyy");
// First day of global._date's month; month 2 gives the first of February of global._date's year.
_first = DateTime.DateParse("01."+global._format(mostCurrent.activityBA,global._date.MonthID)+"."+BA.NumberToString(global._date.Year));
// One month forward and one day back gives that month's last day, so the range starts as the whole
// displayed month.
_last = DateTime.Add(DateTime.Add(_first,(int) (0),(int) (1),(int) (0)),(int) (0),(int) (0),(int) (-1));
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"mnuMain","TEXT_SCHICHTEN_L\u00d6SCHEN","Schichten l\u00f6schen"),Common.True,Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_INFO_LOESCHEN","Alle geplanten Schichten im Zeitraum, oder nur die einer Schicht, werden entfernt."));
mostCurrent._txtvon = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_VON","Von"),DateTime.Date(_first));
mostCurrent._txtbis = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_BIS","Bis"),DateTime.Date(_last));
// Prefilled with the shift passed in, or empty to mean all shifts.
mostCurrent._txtschicht = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_NUR_SCHICHT","Nur Schicht (leer = alle)"),_myshift);
mcontrols._addbutton(mostCurrent.activityBA,"butDelete",mcontrols._tr(processBA,"oSpezielleSachen","TEXT_LOESCHEN","L\u00f6schen"));
// The overwrite button exists only when a shift was passed in.
if ((_myshift).equals("") == false) { 
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_INFO_UEBERSCHREIBEN","Bereits geplante Tage dieser Schicht mit den neuen Zeiten und der neuen Farbe \u00fcberschreiben:"));
mcontrols._addbutton(mostCurrent.activityBA,"butOverwrite",mcontrols._tr(processBA,"oSpezielleSachen","TEXT_UEBERSCHREIBEN","Geplante Schichten aktualisieren"));
 };
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
/**
 * Loads the stored values into the form; _butok_click writes them back.
 */
public static String  _paintsettings() throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = global._mysql._getcalcsettings();
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"mnuMain","TEXT_SPEZIELLE","Spezielle Einstellungen"),Common.True,Common.True,Common.True);
mostCurrent._scroll = mcontrols._scroll;
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_FOLGETAG","Schichtzuschlag in Folgetag"));
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_FOLGETAG_INFO","Zuschl\u00e4ge des Vortags gelten bis zu dieser Uhrzeit weiter (00:00 = aus)."));
mostCurrent._txtuhrzeit = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_BIS_UHRZEIT","Bis Uhrzeit"),_calc.UhrzeitBisSchichtzuschlag);
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_NACHT_ALT","Nachtschichtstunden alten Monat"));
// Checked when the stored flag is not "1", the inverse of what _butok_click saves.
mostCurrent._chknacht = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_NACHT_ALT_INFO","Nachtschicht am Monatsende im alten Monat berechnen"),(global._mysql._getappsettings().NachtschichtNeuerMonatEx).equals("1") == false);
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_PAUSEN","Pausen"));
mostCurrent._chkpause = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"oSpezielleSachen","TEXT_PAUSE_NICHT","Pausen anzeigen, aber nicht mitberechnen"),_calc.PauseNichtBezahlt);
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
/**
 * Returns the tick value of a dd.MM.yyyy text, or 0 when it cannot be parsed; callers treat 0 as
 * invalid.
 */
public static long  _parsedate(String _text) throws Exception{
long _t = 0L;
DateTime.setDateFormat("dd.MM.yyyy");
try { 
_t = DateTime.DateParse(_text.trim());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_t = (long) (0);
 };
return _t;
}
/**
 * Process-wide reset of the hand-over and mode state.
 */
public static String  _process_globals() throws Exception{
_overwrite_shift_name = "";
_myshift = "";
_mode = "";
_taken = false;
return "";
}
/**
 * Goes through every month of the range. Delete: each matching entry is removed through
 * clsberechnung._killschicht (calendar, alarms and commission included). Overwrite: matching
 * entries of the shift get its current first time entry and colour. Returns the number of entries.
 */
public static int  _walk(boolean _delete) throws Exception{
long _von = 0L;
long _bis = 0L;
long _month = 0L;
long _day = 0L;
int _m = 0;
int _y = 0;
int _i = 0;
int _n = 0;
String _name = "";
List _lst = null;
velveto.Verdienstplaner.clssqlex._strucdayentry _e = null;
velveto.Verdienstplaner.clsberechnung _calc = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _z = null;
String _farbe = "";
boolean _changed = false;
// Dates are read again from the fields; _checkrange has already rejected bad ones.
_von = _parsedate(mostCurrent._txtvon.getText().toString());
_bis = _parsedate(mostCurrent._txtbis.getText().toString());
_name = mostCurrent._txtschicht.getText().toString().trim();
// Overwrite ignores the filter field and uses the shift passed in.
if (_delete == false) { 
_name = _myshift;
// A shift without stored times has nothing to copy.
if (global._mysql._getschichtzeiten(_name).lstZeiten.getSize()==0) { 
return (int) (0);};
// Only the first stored time entry is copied: its start, end and pause.
_z = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(global._mysql._getschichtzeiten(_name).lstZeiten.Get((int) (0)));
// Colour looked up by the shift's id minus one.
_farbe = global._mysql._getfarbenschichtenid((int) (global._getschichtidnachname(mostCurrent.activityBA,_name)-1));
 };
_calc = new velveto.Verdienstplaner.clsberechnung();
_calc._initialize(processBA);
_n = 0;
DateTime.setDateFormat("dd.MM.yyyy");
// Starts at the first of Von's month so whole months are stepped. Von on the 15th of month 3 and
// Bis on the 10th of month 5 visit months 3, 4 and 5.
_month = DateTime.DateParse("01."+global._format(mostCurrent.activityBA,DateTime.GetMonth(_von))+"."+BA.NumberToString(DateTime.GetYear(_von)));
while (_month<=_bis) {
_m = DateTime.GetMonth(_month);
_y = DateTime.GetYear(_month);
// One list per month; entries outside the range are filtered by day below.
_lst = global._mysqlex._tageseintrag_allinmonth_load(BA.NumberToString(_m),BA.NumberToString(_y));
_changed = false;
// Walks the month's list from its last entry to its first.
for (_i = _lst.getSize()-1;_i >= 0;_i--) {
_e = (velveto.Verdienstplaner.clssqlex._strucdayentry)(_lst.Get(_i));
// Rebuilds the entry's day as dd.MM.yyyy from Tag, month and year, to compare it with the range.
_day = DateTime.DateParse(global._format(mostCurrent.activityBA,_e.Tag)+"."+global._format(mostCurrent.activityBA,_m)+"."+BA.NumberToString(_y));
// Days in the first and last month that fall outside Von..Bis are skipped.
if (_day<_von || _day>_bis) { 
continue;};
// An empty name matches every entry; otherwise the shift name must match exactly.
if ((_name).equals("") == false && (_e.Schichtname).equals(_name) == false) { 
continue;};
if (_delete) { 
// The list is not changed in this branch, so _changed stays false and no save follows; the removal
// is done by _killschicht.
_calc._killschicht(_e.Tag,_m,_y,_e.UniqueID,_e.Schichtname);
 }else {
// The working time becomes start-end, such as 06:00-14:00.
_e.Arbeitszeit = _z.Startzeit+"-"+_z.Endezeit;
// Pauses are rebuilt for the new working time and split at the section sign into the entry's list.
_e.Pausen = Common.ArrayToList(anywheresoftware.b4a.keywords.Regex.Split("\\\u00a7",global._convertoldpausetonew(mostCurrent.activityBA,_e.Arbeitszeit,_z.Pausezeit)));
_e.Schichtfarbe = _farbe;
_lst.Set(_i,(Object)(_e));
_changed = true;
 };
// Counts every matching entry, whether deleted or rewritten.
_n = (int) (_n+1);
 }
;
// One save per month, and only when an entry was rewritten.
if (_changed) { 
global._mysqlex._tageseintrag_allinmonth_save(BA.NumberToString(_m),BA.NumberToString(_y),_lst);};
// First day of the next month; the loop ends once it passes Bis.
_month = DateTime.Add(_month,(int) (0),(int) (1),(int) (0));
 }
;
return _n;
}
}
