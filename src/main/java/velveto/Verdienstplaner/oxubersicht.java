/*
 * Lists the stored rules of one kind, income first and deductions after, each with a checkbox and
 * a tappable text line that opens the rule in oxtrasetting. _activity_create copies the launch
 * fields. _paint runs on every activity_resume, so the list is rebuilt each time the screen comes
 * back, for instance from the editor. A checkbox change is saved at once by _active_changed and
 * raises main's refresh flag. The lifecycle relay into the static subs works as in oxtrasetting: a
 * shared processBA, polling in WaitForLayout, then afterFirstLayout, with later resumes posted
 * through ResumeMessage.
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
 * Overview of rules, income and deductions apart: with _showmonth the month rules (clssqlex
 * shift rules marked IsMonat), each switched on or off for the month calculation (IsMonatActivated);
 * else the shift rules, each ticked where it applies to the shift _strschichtname (clssql's
 * XtraSettings of that shift). Both launch fields are set by the caller before every start.
 */
public class oxubersicht extends Activity implements B4AActivity{
	/**
	 * The visible instance the static subs reach their views through; it is null while paused.
	 */
	public static oxubersicht mostCurrent;
	static boolean afterFirstLayout;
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
     * Holds a paused, unfinished copy, which onCreate finishes when a new one is created.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxubersicht");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance that was only paused is finished, so just one list screen stays.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxubersicht).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Creation goes on once WaitForLayout sees a measured layout.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxubersicht");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Control ids start again from zero for this screen.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oxubersicht", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oxubersicht) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped when activity_create made another activity current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxubersicht) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
		return oxubersicht.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Back on API 18 and later is posted and answered true at once; other keys are handled
		// inline.
		if (onKeySubExist) {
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
            // Null or true consumes the key; false finishes on Back and otherwise falls through to
            // the system.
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
        // Nothing to pause before afterFirstLayout has run.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxubersicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when not finishing, so a later onCreate can close it.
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
        	// Posted so activity_resume, and with it _paint, runs after onResume returns.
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
			// Dropped if this instance is no longer current when the post runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oxubersicht) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Not measured yet, so the check runs again in 5 ms.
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
        for (int i = 0;i < permissions.length;i++) {
            // 0 is PERMISSION_GRANTED; one event is raised per requested permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // main's process globals are called by reflection, and failures are rethrown
            // unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
public static boolean _showmonth = false;
public static String _strschichtname = "";
/**
 * The launch values for this screen. _paint, the handlers and _openeditor read only these copies,
 * which _activity_create takes.
 */
public static boolean _myshowmonth = false;
public static String _myschicht = "";
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// main may not have run when this screen is created, so the shared date and database objects are
// set up here if needed.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// The copies are taken at create only; later writes to the launch fields leave an existing screen
// as it is.
_myshowmonth = _showmonth;
_myschicht = _strschichtname;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Painting happens on every resume, so rules added, changed or deleted in the editor show up on
// return.
_paint();
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// The help topic name is "oXUbersicht" followed by "true" for month rules or "false" for shift
// rules.
Common.CallSubDelayed2(processBA,(Object)(xhelp.getObject()),"startHelp",(Object)("oXUbersicht"+(_myshowmonth ? "true" : "false")));
return "";
}
public static String  _buthinzu_click() throws Exception{
// An empty UniqueID tells the editor to make a new rule.
_openeditor("");
return "";
}
public static String  _ruletext_click() throws Exception{
LabelWrapper _lb = null;
_lb = new LabelWrapper();
// The sender is the tapped rule label, whose tag _paint set to the rule's UniqueID.
_lb.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_openeditor(BA.ObjectToString(_lb.getTag()));
return "";
}
/**
 * The editor makes or edits a rule of the shown kind; "" makes a new one.
 */
public static String  _openeditor(String _uid) throws Exception{
// The editor's static launch fields must be set before StartActivity, because its _initializeme
// reads them on create.
oxtrasetting._showmonth = _myshowmonth;
oxtrasetting._strschichtname = _myschicht;
oxtrasetting._uniqueid = _uid;
Common.StartActivity(processBA,(Object)(oxtrasetting.getObject()));
return "";
}
public static String  _globals() throws Exception{
_actname = "oXUbersicht";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
return "";
}
/**
 * A rule's checkbox: month rules are activated in the rule itself (IsMonatActivated), shift rules
 * by their UniqueID in the shift's rule list. The tag is the rule's UniqueID.
 */
public static String  _active_changed(clsinterface _chk) throws Exception{
velveto.Verdienstplaner.clssqlex._strushiftrule _r = null;
List _ids = null;
if (_myshowmonth) { 
// The whole rule is loaded and saved back with just IsMonatActivated changed, so its other fields
// stay as stored.
_r = global._mysqlex._getrulewithunique(_chk._tag);
_r.IsMonatActivated = _chk._getchecked();
global._mysqlex._addsetshiftrule(_r);
 }else {
_ids = new List();
_ids.Initialize();
_ids.AddAll(global._mysql._xtragetitemsfromschicht(_myschicht));
// Only the first occurrence is removed, and a checked id is appended at the end. With ["a","b"],
// unticking "a" gives ["b"], and ticking it again gives ["b","a"].
if (_ids.IndexOf((Object)(_chk._tag))>-1) { 
_ids.RemoveAt(_ids.IndexOf((Object)(_chk._tag)));};
if (_chk._getchecked()) { 
_ids.Add((Object)(_chk._tag));};
global._mysql._xtrasetitemsinschicht(_myschicht,_ids);
 };
// main's refresh flag is raised after every change, in both branches.
main._do_refresh = Common.True;
return "";
}
/**
 * The month rules or the shift rules, income first, then deductions; each with its activation.
 */
public static String  _paint() throws Exception{
List _rules = null;
List _ids = null;
int _i = 0;
int _pass = 0;
int _count = 0;
boolean _head = false;
velveto.Verdienstplaner.clssqlex._strushiftrule _r = null;
clsinterface _chk = null;
String _title = "";
LabelWrapper _lb = null;
if (_myshowmonth) { 
_title = mcontrols._tr(processBA,"mnuMain","TEXT_MONATSREGELN","Monatsregeln");
 }else {
_title = mcontrols._tr(processBA,"oResults","TEXT_SCHICHTREGELN","Schichtregeln")+" "+_myschicht;
 };
// The frame is rebuilt on each paint with the title of the shown kind.
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),_title,Common.True,Common.False,Common.True);
// "+" makes a rule of the shown kind
mostCurrent._pantop._toppanelconfig(_title,Common.True,Common.True,Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
// All rules are loaded once and then filtered in two passes.
_rules = global._mysqlex._prepareloadshiftrule();
_ids = new List();
_ids.Initialize();
if (_myshowmonth == false) { 
// For shift rules, the ids ticked for this shift; for month rules the list stays empty, because
// activation lives in each rule.
_ids = global._mysql._xtragetitemsfromschicht(_myschicht);};
_count = 0;
// Pass 0 shows income (Abzug false) and pass 1 shows deductions (Abzug true).
for (_pass = 0;_pass <= 1;_pass++) {
_head = false;
for (_i = 0;_i < _rules.getSize();_i++) {
_r = (velveto.Verdienstplaner.clssqlex._strushiftrule)(_rules.Get(_i));
// Rules of the other kind, or of the other pass, are skipped.
if (_r.IsMonat != _myshowmonth || _r.Abzug != (_pass==1)) { 
continue;};
// A header is added only before the first matching rule of a pass, so a group with no rules gets
// no header.
if (_head == false) { 
_head = true;
if (_pass==0) { 
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oXUbersicht","TEXT_EINKOMMEN","Einkommen"));}
else {
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oXUbersicht","TEXT_AUSGABEN","Ausgaben"));};
 };
_chk = new clsinterface();
// The event prefix "Active" routes checkbox changes to _active_changed.
_chk._initialize(mostCurrent.activityBA,(Object)(getObject()),"Active");
mostCurrent._scroll.getPanel().AddView((View)(_chk._createcheckbox().getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mcontrols._mytop,Common.PerXToCurrent((float) (92),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_chk._settext(_r.Name);
if (_myshowmonth) { 
_chk._setchecked(_r.IsMonatActivated);}
else {
// A shift rule is checked when its id is in the shift's list.
_chk._setchecked(_ids.IndexOf((Object)(_r.UniqueID))>-1);};
_chk._tag = _r.UniqueID;
// The label goes below the checkbox with a 1%-of-height gap.
mcontrols._mytop = (int) (_chk._gettop()+_chk._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// a tap on the rule's text opens it in the editor
_lb = new LabelWrapper();
// The event prefix "RuleText" routes taps on the label to _ruletext_click.
_lb.Initialize(mostCurrent.activityBA,"RuleText");
mostCurrent._scroll.getPanel().AddView((View)(_lb.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mcontrols._mytop,Common.PerXToCurrent((float) (92),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb.setTag((Object)(_r.UniqueID));
// After _flabstandard sets the label's text, its result plus a 2% gap becomes the new running top.
mcontrols._mytop = (int) (modlayout._flabstandard(mostCurrent.activityBA,_lb,_ruletext(_r))+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_count = (int) (_count+1);
 }
;
 }
;
// _count covers both passes, so the empty text shows only when neither group had a rule.
if (_count==0) { 
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oXUbersicht","TEXT_LEER","Keine Regeln vorhanden."));};
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; the caller sets the launch fields before each start.
_showmonth = false;
_strschichtname = "";
_myshowmonth = false;
_myschicht = "";
return "";
}
/**
 * One line per rule: amount with unit, deduction or addition, gross or net, period.
 */
public static String  _ruletext(velveto.Verdienstplaner.clssqlex._strushiftrule _r) throws Exception{
String _s = "";
if (_r.Abzug) { 
_s = "- ";
 }else {
_s = "+ ";
 };
// The stored dot is shown as a comma: Value "12.5" with unit "€" gives "+ 12,5 €".
_s = _s+_r.Value.replace(".",",")+" "+_r.ValUnit;
if (_r.Brutto) { 
// For example, a gross income rule reads "+ 12,5 € (Brutto)".
_s = _s+" ("+mcontrols._tr(processBA,"oXUbersicht","TEXT_BRUTTO","Brutto")+")";
 }else {
_s = _s+" ("+mcontrols._tr(processBA,"oXUbersicht","TEXT_NETTO","Netto")+")";
 };
// one month is stored zero-based ("02_2028"), shown as "03/2028"
if (_r.VonBis.indexOf("_")>-1) { 
_s = _s+Common.CRLF+global._format(mostCurrent.activityBA,(int) (Double.parseDouble(Common.Regex.Split("_",_r.VonBis)[0])+1))+"/"+Common.Regex.Split("_",_r.VonBis)[1];}
else if ((_r.VonBis).equals("") == false) { 
_s = _s+Common.CRLF+_r.VonBis;};
return _s;
}
}
