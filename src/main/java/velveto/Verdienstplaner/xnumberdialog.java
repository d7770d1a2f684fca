/*
 * Shows a full-screen dialog that takes either a month and year from two drop-downs or a number
 * typed into a text field, and hands the answer back by a delayed sub call. onCreate makes a
 * layout and posts WaitForLayout, which polls every 5 ms until the layout has a width. Then
 * afterFirstLayout builds activityBA and runs the process globals, then _globals, then
 * activity_create, which copies the launch fields (_takeparameters) and builds the views (_paint),
 * then activity_resume. The static handlers reach the views only through mostCurrent. All dialog
 * state lives in static fields, so the caller must set the launch fields before starting it.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Number and month/year entry dialog. The caller sets the launch fields below and starts it; the
 * result goes back by name: XgetDate_Return(month, year) in date mode (month 0-based, passed
 * zero-padded as "02"; year as Integer, -1 on cancel) or, in number mode, the sub named in
 * _recall_sub_name with the entered number (decimal point) on OK only. The target is
 * _recall_class when set, else the module named by _recall_activity_name.
 */
public class xnumberdialog extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume and cleared in onPause. Every static
	 * handler below reads views through it, so it acts on whichever instance is current.
	 */
	public static xnumberdialog mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, and reset on each onCreate, so a fresh
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime; true only until the first create in this process has
	 * been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing. The next onCreate finishes it, so two copies of
     * the dialog do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // processBA is made once per process; every later creation reuses it and only clears away
        // the older paused instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xnumberdialog");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (xnumberdialog).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title bar is always removed; Android needs
		// this request before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout installs this instance's
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true; otherwise the
        // helper, which was handed wl, is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A newer instance may have taken over while the poll was waiting; a stale one must not
		// build views.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.xnumberdialog");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.xnumberdialog", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals run first (by reflection), then _globals creates this
        // module's view wrappers, which _paint needs during activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (xnumberdialog) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have finished the dialog or let another instance take over;
		// resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xnumberdialog) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and above, so items added during create appear.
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
            // The home button is enabled only when a handler sub for it exists.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item's click raises "<eventname>_click", lowercased so it matches the sub
			// names.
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
		return xnumberdialog.class;
	}
    /**
     * Cached sub lookups; null until the first key event checks them.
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
            // On API 18 and above, Back is consumed at once and the keypress sub runs later from
            // the handler queue; other keys run at once.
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
            // A null or true answer consumes the key; a false answer to Back finishes the
            // activity. Here _activity_keypress answers true for Back after _cancel has already
            // closed the dialog.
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
        // _activity is still null when the pause comes before the first layout; there is nothing
        // to report then.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (xnumberdialog) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause without finishing (for example on rotation) remembers this instance, so the next
        // creation can finish it.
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
        	// Resume is posted, so activity_resume runs after onResume returns and only if this
        	// instance is still current.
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
			// Skipped when another instance took over or a pause came in between.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xnumberdialog) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means no layout pass yet; try again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any view is added.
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
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one event is raised per
            // permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure to find or run the main module's initializer is rethrown unchecked and
            // stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
/**
 * The three clsinterface objects are made in _globals but get their views only in _paint;
 * _spimonth and _spiyear are used only in date mode.
 */
public clsinterface _pantop = null;
public clsinterface _spimonth = null;
public clsinterface _spiyear = null;
/**
 * Stays null in date mode; _butok_click reads it only in number mode.
 */
public EditText _txtvalue = null;
public ButtonWrapper _butok = null;
public ButtonWrapper _butabbrechen = null;
/**
 * Filled by _monthlist in date mode; _butok_click maps the chosen month name back to its index
 * through it.
 */
public List _lstmonths = null;
/**
 * Launch parameters, set by the caller before StartActivity.
 */
public static boolean _show_date = false;
public static boolean _show_year = false;
public static String _show_text = "";
public static String _recall_activity_name = "";
public static String _recall_sub_name = "";
public static Object _recall_class = null;
public static String _init_value = "";
public static String _init_unit = "";
public static String _text_date_abbrechen = "";
public static boolean _no_komma = false;
/**
 * The last value entered in number mode (decimal point), "" after a cancel. Callers poll and clear
 * it.
 */
public static String _result = "";
/**
 * Copies of the launch parameters for the dialog now shown. The launch fields are reset once they
 * are copied, because date-mode callers never reset the number-mode fields.
 */
public static boolean _mydate = false;
public static String _mytext = "";
public static String _mytarget_name = "";
public static Object _mytarget_class = null;
public static String _mysub = "";
public static String _myvalue = "";
public static String _myunit = "";
public static String _mycanceltext = "";
public static boolean _mynokomma = false;
/**
 * 0-based month and year shown first, set by _takeparameters. They are the fallback when a
 * drop-down value cannot be read, and the month sent with a cancel.
 */
public static int _initmonth = 0;
public static int _inityear = 0;
/**
 * Set once a result or cancel was delivered, so a second tap or the back key cannot call back twice.
 */
public static boolean _done = false;
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the app-wide data once if another screen has not already done so, since _monthlist and
// _paint read it.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// A new request is recognised by its recall sub or class; on a re-creation (rotation) the copies
// are kept.
if ((_recall_sub_name).equals("") == false || _recall_class != null) { 
_takeparameters();};
// Reset on every creation, so a re-created dialog that has not answered yet can still answer once.
_done = false;
_paint();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back counts as cancel, so date callers get their -1.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_cancel();
return Common.True;
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butabbrechen_click() throws Exception{
_cancel();
return "";
}
public static String  _butcancel_click() throws Exception{
_cancel();
return "";
}
public static String  _butok_click() throws Exception{
int _month = 0;
int _year = 0;
String _s = "";
// A second tap that arrives before the activity is gone returns here without calling back again.
if (_done) { 
return "";};
if (_mydate) { 
// The index of the shown name in _lstmonths is the 0-based month; for example "März" in the German
// list gives 2. A name not in the list gives -1 and falls back to the initial month.
_month = mostCurrent._lstmonths.IndexOf((Object)(mostCurrent._spimonth._getvalue()));
if (_month<0) { 
_month = _initmonth;};
_year = _inityear;
// A year value that is not numeric keeps the initial year; a numeric one is parsed as a double and
// truncated.
if (Common.IsNumber(mostCurrent._spiyear._getvalue())) { 
_year = (int) (Double.parseDouble(mostCurrent._spiyear._getvalue()));};
_result = "";
// _done is set before the callback is queued, so nothing that runs after it can deliver a second
// answer.
_done = true;
_calldate(global._format(mostCurrent.activityBA,_month),_year);
 }else {
_s = _normalize(mostCurrent._txtvalue.getText().toString());
// A bad number shows a toast and keeps the dialog open with _done still false, so the user can
// correct the entry.
if ((_s).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"Setting","SETT_KEINE_ZAHL","Bitte eine Zahl eingeben.")),Common.False);
return "";
 };
_result = _s;
_done = true;
_callnumber(_s);
 };
// Both branches end here, so the dialog closes after any answer that was delivered.
mostCurrent._activity.Finish();
return "";
}
/**
 * Date mode answers a cancel with year -1 (boxed Integer, as every receiver compares
 * year.equals(-1)) and the initial month. Number mode has no cancel marker, so nothing is called.
 */
public static String  _cancel() throws Exception{
// Only the first cancel or answer delivers anything; every call still closes the activity.
if (_done == false) { 
_done = true;
_result = "";
if (_mydate) { 
_calldate(global._format(mostCurrent.activityBA,_initmonth),(int) (-1));};
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _calldate(String _month,int _year) throws Exception{
Object _target = null;
_target = _gettarget();
// Without a target or sub name nothing is called, but the dialog still closes.
if (_target == null || (_mysub).equals("")) { 
return "";};
// A delayed call: the receiver runs later from the message queue, not inside this click, so it
// sees _result already set.
Common.CallSubDelayed3(processBA,_target,_mysub,(Object)(_month),(Object)(Integer.valueOf(_year)));
return "";
}
public static String  _callnumber(String _value) throws Exception{
Object _target = null;
_target = _gettarget();
if (_target == null || (_mysub).equals("")) { 
return "";};
Common.CallSubDelayed2(processBA,_target,_mysub,(Object)(_value));
return "";
}
public static Object  _gettarget() throws Exception{
// An object target wins over a module name; with neither set, nothing is called back.
if (_mytarget_class != null) { 
return _mytarget_class;};
if ((_mytarget_name).equals("")) { 
return null;};
return (Object)(_mytarget_name);
}
public static String  _globals() throws Exception{
// Runs on each creation, before activity_create, so every instance starts with fresh view wrappers
// and _txtvalue null.
_actname = "xNumberDialog";
mostCurrent._pantop = new clsinterface();
mostCurrent._spimonth = new clsinterface();
mostCurrent._spiyear = new clsinterface();
mostCurrent._txtvalue = null;
mostCurrent._butok = new ButtonWrapper();
mostCurrent._butabbrechen = new ButtonWrapper();
mostCurrent._lstmonths = new List();
return "";
}
/**
 * Month names as the receivers index them (0 = January). Falls back to German names when the
 * language table has no month list.
 */
public static List  _monthlist() throws Exception{
List _l = null;
_l = new List();
_l.Initialize();
// The shared month names are used only if that list holds exactly 12 entries; a shorter or longer
// list would break the index mapping in _butok_click.
if (global._date.Monate != null && global._date.Monate.IsInitialized() && global._date.Monate.getSize()==12) { 
_l.AddAll(global._date.Monate);
 }else {
// The pipe is escaped because Regex.Split takes a regular expression.
_l = Common.ArrayToList(Regex.Split("\\|","Januar|Februar|M\u00e4rz|April|Mai|Juni|Juli|August|September|Oktober|November|Dezember"));
 };
return _l;
}
/**
 * Checks and converts the typed number: "12,5" and "12.5" both give "12.5"; "" or text that is
 * no number gives "". Without decimals allowed, the fraction is refused.
 */
public static String  _normalize(String _text) throws Exception{
String _s = "";
// The text is trimmed and commas become points: " 3,75 " becomes "3.75". "1,2,3" becomes "1.2.3",
// which fails IsNumber and gives "".
_s = _text.trim().replace(",",".");
if ((_s).equals("")) { 
return "";};
if (Common.IsNumber(_s) == false) { 
return "";};
// In no-decimal mode any point is refused, even in a whole value such as "5.0".
if (_mynokomma && _s.indexOf(".")>-1) { 
return "";};
return _s;
}
public static String  _paint() throws Exception{
int _top = 0;
int _height = 0;
String _title = "";
PanelWrapper _panbg = null;
LabelWrapper _lbunit = null;
List _years = null;
int _i = 0;
// Views are stacked from the top down. _top moves past each row plus a gap of 4% of the screen
// height, and every input row uses this one field height.
_height = modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),"0000");
_title = _mytext;
if ((_title).equals("")) { 
_title = mcontrols._tr(processBA,"Setting","SETT_EINGABE","Eingabe");};
mostCurrent._pantop._initialize(mostCurrent.activityBA,(Object)(getObject()),"");
// The top panel goes in first; its height decides where the background panel and the first row
// start.
mostCurrent._activity.AddView((View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_title,Common.False,Common.False,Common.False,Common.True);
_panbg = new PanelWrapper();
_panbg.Initialize(mostCurrent.activityBA,"");
// The background panel fills the full width and the rest of the height below the top panel.
mostCurrent._activity.AddView((View)(_panbg.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
if (modlayout._showpangray(mostCurrent.activityBA)) { 
_panbg.setColor(modlayout._standardtransparentbg);};
_top = (int) (mostCurrent._pantop._getheight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
if (_mydate) { 
mostCurrent._lstmonths = _monthlist();
mostCurrent._spimonth._initialize(mostCurrent.activityBA,(Object)(getObject()),"");
mostCurrent._activity.AddView((View)(mostCurrent._spimonth._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_height);
// Preselects the entry at _initmonth; _takeparameters keeps that index within 0..11, and the list
// always has 12 entries.
mostCurrent._spimonth._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)),mostCurrent._lstmonths,BA.ObjectToString(mostCurrent._lstmonths.Get(_initmonth)),"");
// Ten years back and ten ahead of the initial year.
_years = new List();
_years.Initialize();
// An initial year Y gives 21 entries, from Y-10 up to Y+10, as strings.
for (_i = _inityear-10;_i <= _inityear+10;_i++) {
_years.Add((Object)(BA.NumberToString(_i)));
 }
;
mostCurrent._spiyear._initialize(mostCurrent.activityBA,(Object)(getObject()),"");
mostCurrent._activity.AddView((View)(mostCurrent._spiyear._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (64),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (31),mostCurrent.activityBA),_height);
mostCurrent._spiyear._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)),_years,BA.NumberToString(_inityear),"");
// The next row starts below the month drop-down, measured from where it really sits.
_top = (int) (mostCurrent._spimonth._gettop()+mostCurrent._spimonth._getheight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
 }else {
mostCurrent._txtvalue = new EditText(mostCurrent);
mostCurrent._txtvalue.setSingleLine(true);
if (_mynokomma) { 
// The key listener limits what can be typed. Comma and point are both allowed in decimal mode,
// because _normalize turns either one into a point.
mostCurrent._txtvalue.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
 }else {
mostCurrent._txtvalue.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
 };
// Asks for the numeric keyboard, with the decimal key only when decimals are allowed.
mostCurrent._txtvalue.setRawInputType(InputType.TYPE_CLASS_NUMBER | (_mynokomma ? 0 : InputType.TYPE_NUMBER_FLAG_DECIMAL));
mostCurrent._txtvalue.setText((CharSequence)(_myvalue));
// Puts the cursor after the preset value, so typing adds to it.
mostCurrent._txtvalue.setSelection(mostCurrent._txtvalue.getText().length());
mostCurrent._txtvalue.setTextSize((float) (modlayout._getfontsize(mostCurrent.activityBA,"0003")));
mostCurrent._activity.AddView((View)(mostCurrent._txtvalue),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_height);
_lbunit = new LabelWrapper();
_lbunit.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_lbunit.getObject()),Common.PerXToCurrent((float) (72),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (23),mostCurrent.activityBA),_height);
_lbunit.setText(BA.ObjectToCharSequence(_myunit));
_lbunit.setGravity((int) (16));
modlayout._setfontsize(mostCurrent.activityBA,_lbunit,"0003");
modlayout._setfontcolor(mostCurrent.activityBA,_lbunit,"0002");
_top = (int) (_top+_height+Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
 };
// OK and the cancel caption the caller passed, side by side.
mostCurrent._butabbrechen.Initialize(mostCurrent.activityBA,"butAbbrechen");
mostCurrent._activity.AddView((View)(mostCurrent._butabbrechen.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (43),mostCurrent.activityBA),_height);
mostCurrent._butabbrechen.setText(BA.ObjectToCharSequence(_mycanceltext));
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._activity.AddView((View)(mostCurrent._butok.getObject()),Common.PerXToCurrent((float) (52),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (43),mostCurrent.activityBA),_height);
mostCurrent._butok.setText(BA.ObjectToCharSequence(mcontrols._tr(processBA,"Setting","SETT_OK","OK")));
return "";
}
public static String  _process_globals() throws Exception{
// Defaults set once per process before any caller fills in the launch fields.
_show_date = false;
_show_year = false;
_show_text = "";
_recall_activity_name = "";
_recall_sub_name = "";
_recall_class = null;
_init_value = "";
_init_unit = "";
_text_date_abbrechen = "";
_no_komma = false;
_result = "";
_mydate = false;
_mytext = "";
_mytarget_name = "";
_mytarget_class = null;
_mysub = "";
_myvalue = "";
_myunit = "";
_mycanceltext = "";
_mynokomma = false;
_initmonth = 0;
_inityear = 0;
_done = false;
return "";
}
/**
 * Copies the launch fields and resets them, so a later caller that sets only some of them does not
 * inherit stale values. Date values are "<0-based month>$<year>"; anything unreadable falls back
 * to the current month.
 */
public static String  _takeparameters() throws Exception{
String[] _parts = null;
// The copies drive this dialog; _activity_create calls this only when a recall sub or class was
// set.
_mydate = _show_date;
_mytext = _show_text;
_mytarget_name = _recall_activity_name;
_mytarget_class = _recall_class;
_mysub = _recall_sub_name;
_myvalue = _init_value;
_myunit = _init_unit;
_mycanceltext = _text_date_abbrechen;
_mynokomma = _no_komma;
// No cancel caption passed means the translated default is used.
if ((_mycanceltext).equals("")) { 
_mycanceltext = mcontrols._tr(processBA,"Setting","SETT_ABBRECHEN","Abbrechen");};
// The framework's month is 1-based; here it is stored 0-based.
_initmonth = (int) (Common.DateTime.GetMonth(Common.DateTime.getNow())-1);
_inityear = Common.DateTime.GetYear(Common.DateTime.getNow());
if (_mydate) { 
// "3$" followed by a year gives month 3 (April) and that year. A value with other than one "$", or
// with a part that is not numeric, keeps the current month and year.
_parts = Regex.Split("\\$",_myvalue);
if (_parts.length==2 && Common.IsNumber(_parts[0]) && Common.IsNumber(_parts[1])) { 
_initmonth = (int) (Double.parseDouble(_parts[0]));
_inityear = (int) (Double.parseDouble(_parts[1]));
 };
// A parsed month such as 13 falls back to the current month, but the parsed year is kept.
if (_initmonth<0 || _initmonth>11) { 
_initmonth = (int) (Common.DateTime.GetMonth(Common.DateTime.getNow())-1);};
 };
// The reset ends this request, so a re-creation with no new recall sub or class keeps the copies
// above.
_show_date = false;
_show_year = false;
_show_text = "";
_recall_activity_name = "";
_recall_sub_name = "";
_recall_class = null;
_init_value = "";
_init_unit = "";
_text_date_abbrechen = "";
_no_komma = false;
return "";
}
}
