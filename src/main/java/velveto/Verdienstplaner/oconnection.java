/*
 * Builds one scrolling page for asking another account for access, browsing what it granted, and
 * managing requests sent to this account, and repaints it whole after every answer. Inputs and
 * received data live in static fields: _keep saves the typed text before each request and on
 * pause, and _paint rebuilds every view from those fields. Each button handler sends one request
 * through a new clswebserver from _newweb. The matching myweb_ sub stores the answer and calls
 * _show, which sets the status and repaints. Browsing runs in order: butOpen fills _access,
 * butUser the months, butMonth or butReadSettings one record, and the write buttons send changes
 * with the same _access.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sharing between web-sync accounts, opened from the WebSync screen (ohelp). This account asks
 * another for access (its UniqueID, its share password, a text), opens what was granted (the other
 * account's users, their months and settings, read and written), and answers the requests sent to
 * it (accept, deny the open ones, remove). Every request goes through a clswebserver made for it,
 * whose answers come back here as myWeb_Auth_* / myWeb_Server_* / myWeb_Serverfailure.
 */
public class oconnection extends Activity implements B4AActivity{
	/**
	 * The current instance, or null while paused. The static subs and the server answers use it to
	 * reach the views.
	 */
	public static oconnection mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept for every later instance.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Kept from a pause that did not finish the activity, so a later onCreate can close that older
     * instance.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oconnection");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oconnection).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// This must come before setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// Ignores a layout wait that completes for an instance that was already replaced.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oconnection");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oconnection", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main first. Then _globals gives this instance a new map of
        // settings fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oconnection) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oconnection) Resume **");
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
		return oconnection.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is posted and always reported as handled.
            // runDirectly later raises activity_keypress and finishes when the sub returns false.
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
            // A null or true result means the key was handled.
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
        // No activity BA exists yet when the activity is paused before the first layout finished.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oconnection) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not remembered, so the next create closes nothing.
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
			// A message from an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oconnection) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polled every 5 ms until the layout has been measured.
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
            // 0 equals PERMISSION_GRANTED, so each entry becomes the permission name and a granted
            // flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any reflection failure is rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
public android.widget.EditText _txtuid = null;
public android.widget.EditText _txtsharepw = null;
public android.widget.EditText _txttext = null;
/**
 * The settings page's EditTexts, keyed by column name. _butwritesettings_click and
 * _myweb_server_write_settings look up the values here.
 */
public HashMap<String,android.widget.EditText> _settingfields = null;
/** What was typed for the other account, kept over repaints. */
public static String _otheruid = "";
/**
 * The share password and the request text, saved from the fields by _keep.
 */
public static String _sharepw = "";
public static String _clienttext = "";
/** The access the other account granted (303), with the share password typed here. */
public static velveto.Verdienstplaner.clswebserver._authstatus _access = null;
/** The other account's user whose data is open, its months (600), the month read (601), its settings (604). */
public static String _username = "";
/**
 * Each entry is a "month year" text; _paint shows it with a slash.
 */
public static List _months = null;
public static velveto.Verdienstplaner.clswebserver._webdatamonth _month = null;
public static velveto.Verdienstplaner.clswebserver._webdatasetting _settings = null;
/** The requests sent to this account (301). */
public static List _requests = null;
/**
 * The status line shown at the top of the page. An empty value hides it.
 */
public static String _status = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// Global data is set up if this screen is the first one opened in the process.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// The page is painted from the static fields, so a re-created activity shows what was typed and
// read before.
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Saves the typed text before the views go away.
_keep();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs for each instance. The new map means fields of a previous instance are never read.
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._settingfields = new HashMap<String,android.widget.EditText>();
return "";
}
public static String  _process_globals() throws Exception{
_otheruid = "";
_sharepw = "";
_clienttext = "";
// _access, _month and _settings are created without Initialize. _paint checks IsInitialized before
// it shows their parts.
_access = new velveto.Verdienstplaner.clswebserver._authstatus();
_username = "";
_months = new List();
_months.Initialize();
_month = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_settings = new velveto.Verdienstplaner.clswebserver._webdatasetting();
_requests = new List();
_requests.Initialize();
_status = "";
return "";
}
/** A request to the server as this device's account; the answer comes to this module. */
public static velveto.Verdienstplaner.clswebserver  _newweb() throws Exception{
velveto.Verdienstplaner.clsuser._struwebsyncsettings _set = null;
velveto.Verdienstplaner.clswebserver _w = null;
_set = global._getusercls(processBA)._getsyncsettings();
_w = new velveto.Verdienstplaner.clswebserver();
// Signs in with this device's sync UID and password. The share password for the other account
// travels separately, inside _access.
_w._initialize(processBA,(Object)(getObject()),"myWeb",_set.UID,_set.pw);
return _w;
}
public static String  _myuid() throws Exception{
return global._getusercls(processBA)._getsyncsettings().UID;
}
public static String  _keep() throws Exception{
// Before the first paint, or with no activity, the fields do not exist and the saved values stay
// as they are.
if (mostCurrent == null || mostCurrent._txtuid == null) { 
return "";};
// Only the UniqueID is trimmed; the password and the request text are kept exactly as typed.
_otheruid = mostCurrent._txtuid.getText().toString().trim();
_sharepw = mostCurrent._txtsharepw.getText().toString();
_clienttext = mostCurrent._txttext.getText().toString();
return "";
}
/** The request for the other account as typed. */
public static velveto.Verdienstplaner.clswebserver._authstatus  _typed() throws Exception{
velveto.Verdienstplaner.clswebserver._authstatus _a = null;
_keep();
_a = new velveto.Verdienstplaner.clswebserver._authstatus();
_a.Initialize();
_a.ClientUID = _myuid();
_a.ServerUID = _otheruid;
_a.SharePW = _sharepw;
_a.ClientText = _clienttext;
// AuthRequest is "1" for a request that this account makes.
_a.AuthRequest = BA.NumberToString(1);
return _a;
}
public static String  _show(String _text) throws Exception{
_status = _text;
// Without an activity only the status is stored, and the next _activity_create paints it.
if (mostCurrent != null) { 
_paint();};
return "";
}
public static String  _paint() throws Exception{
int _i = 0;
String _u = "";
ButtonWrapper _b = null;
velveto.Verdienstplaner.clswebserver._authstatus _r = null;
if (mostCurrent == null) { 
return "";};
// _frame rebuilds the page on each call, so the whole screen is recreated from the static fields
// every time.
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"oConnection","TEXT_TITEL","Verbindung"),Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
if ((_status).equals("") == false) { 
mcontrols._addtext(mostCurrent.activityBA,_status);};
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_ANDERES_KONTO","Zugriff auf ein anderes Konto"));
// The fields are refilled from the values that _keep saved last.
mostCurrent._txtuid = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_UID","UniqueID des anderen Kontos"),_otheruid);
mostCurrent._txtsharepw = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_FREIGABE_PW","Freigabe-Passwort"),_sharepw);
mostCurrent._txttext = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_ANFRAGE","Text der Anfrage"),_clienttext);
mcontrols._addbutton(mostCurrent.activityBA,"butRequest",mcontrols._tr(processBA,"oConnection","TEXT_ANFRAGEN","Zugriff anfragen"));
mcontrols._addbutton(mostCurrent.activityBA,"butOpen",mcontrols._tr(processBA,"oConnection","TEXT_OEFFNEN","Freigegebene Daten \u00f6ffnen"));
if (_access.IsInitialized) { 
// SharedUserNames is a comma-separated list, and empty pieces are skipped. For example "a,,b"
// gives buttons for a and b only, each with its name as tag.
for (String _name : Regex.Split(",",_access.SharedUserNames.trim())) {
if ((_name).equals("")) { 
continue;};
_b = mcontrols._addbutton(mostCurrent.activityBA,"butUser",mcontrols._tr(processBA,"oConnection","TEXT_MONATE_VON","Monate von")+" "+_name);
_b.setTag((Object)(_name));
 }
;
for (_i = 0;_i < _months.getSize();_i++) {
_u = BA.ObjectToString(_months.Get(_i));
// The month text is shown with "/" in place of spaces, while the tag keeps the space form that
// _monthof splits.
_b = mcontrols._addbutton(mostCurrent.activityBA,"butMonth",_username+" "+_u.replace(" ","/"));
_b.setTag((Object)(_u));
 }
;
// A month answer without items shows nothing, because _paintmonth reads item 0.
if (_month.IsInitialized && _month.ListOfItems.getSize() > 0) { 
_paintmonth();};
// Settings can be read only after a user was chosen.
if ((_username).equals("") == false) { 
mcontrols._addbutton(mostCurrent.activityBA,"butReadSettings",mcontrols._tr(processBA,"oConnection","TEXT_EINST_LESEN","Einstellungen lesen"));};
if (_settings.IsInitialized) { 
_paintsettings();};
 };
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_ANFRAGEN_AN","Anfragen an dieses Konto"));
mcontrols._addbutton(mostCurrent.activityBA,"butRequests",mcontrols._tr(processBA,"oConnection","TEXT_ANFRAGEN_ZEIGEN","Anfragen anzeigen"));
for (_i = 0;_i < _requests.getSize();_i++) {
_r = (velveto.Verdienstplaner.clswebserver._authstatus)(_requests.Get(_i));
// The index i becomes the button tag, so butAccept and butRemove find their request in _requests
// at the same position.
mcontrols._addtext(mostCurrent.activityBA,_r.ClientUID+": "+_r.ClientText.trim()+" ("+_statetext(_r.AuthShareMode)+")");
// Mode "0" (open) gets an Accept button and mode "1" (accepted) gets a Remove button. Other modes
// show only the text.
if ((_r.AuthShareMode).equals("0")) { 
_b = mcontrols._addbutton(mostCurrent.activityBA,"butAccept",mcontrols._tr(processBA,"oConnection","TEXT_ANNEHMEN","Annehmen"));
_b.setTag((Object)(_i));
 };
if ((_r.AuthShareMode).equals("1")) { 
_b = mcontrols._addbutton(mostCurrent.activityBA,"butRemove",mcontrols._tr(processBA,"oConnection","TEXT_ENTFERNEN","Zugriff entfernen"));
_b.setTag((Object)(_i));
 };
 }
;
mcontrols._addbutton(mostCurrent.activityBA,"butDeny",mcontrols._tr(processBA,"oConnection","TEXT_ABLEHNEN","Offene Anfragen ablehnen"));
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _statetext(String _mode) throws Exception{
// Any other mode is shown as its raw value.
switch (BA.switchObjectToInt(_mode,"0","1","2")) {
case 0: {
return mcontrols._tr(processBA,"oConnection","TEXT_OFFEN","offen"); }
case 1: {
return mcontrols._tr(processBA,"oConnection","TEXT_ANGENOMMEN","angenommen"); }
case 2: {
return mcontrols._tr(processBA,"oConnection","TEXT_ABGELEHNT","abgelehnt"); }
}
;
return _mode;
}
/** The days of the month read: "day: working time" from its Stunden (entries "¼", fields "╕"). */
public static String  _paintmonth() throws Exception{
velveto.Verdienstplaner.clswebserver._webdatamonthitem _item = null;
String _m = "";
String _y = "";
String _hours = "";
int _i = 0;
// Only the first item is read.
_item = (velveto.Verdienstplaner.clswebserver._webdatamonthitem)(_month.ListOfItems.Get(0));
for (_i = 0;_i < _item.lstOfEntrys.getSize();_i++) {
String _e = BA.ObjectToString(_item.lstOfEntrys.Get(_i));
// Values are picked by entry name. A name that is missing from the item leaves its part of the
// header or the day list empty.
if ((_e).equals("Monat")) { 
_m = BA.ObjectToString(_item.lstOfValues.Get(_i));};
if ((_e).equals("Jahr")) { 
_y = BA.ObjectToString(_item.lstOfValues.Get(_i));};
if ((_e).equals("Stunden")) { 
_hours = BA.ObjectToString(_item.lstOfValues.Get(_i));};
 }
;
mcontrols._addheader(mostCurrent.activityBA,_username+" "+_m+"/"+_y);
for (String _day : Regex.Split("\u00bc",_hours)) {
String[] _f = Regex.Split("\\\u2555",_day);
// A day text without a second field is skipped.
if (_f.length > 1) { 
mcontrols._addtext(mostCurrent.activityBA,_f[0]+": "+_f[1]);};
 }
;
ButtonWrapper _b = mcontrols._addbutton(mostCurrent.activityBA,"butWriteMonth",mcontrols._tr(processBA,"oConnection","TEXT_MONAT_SCHREIBEN","Meinen Monat dorthin schreiben"));
// The tag is "Monat Jahr" joined by a space, the form that _monthof expects.
_b.setTag((Object)(_m+" "+_y));
return "";
}
/** The settings read, one field each; what is changed goes back with butWriteSettings. */
public static String  _paintsettings() throws Exception{
int _i = 0;
String _name = "";
// Cleared so that fields from an earlier paint do not stay in the map.
mostCurrent._settingfields.clear();
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oConnection","TEXT_EINSTELLUNGEN","Einstellungen von")+" "+_username);
for (_i = 0;_i < _settings.ListOfCol.getSize();_i++) {
_name = BA.ObjectToString(_settings.ListOfCol.Get(_i));
// DB and cLastAcc get no field. With no map entry they are also never written back.
if ((_name).equals("DB") || (_name).equals("cLastAcc")) { 
continue;};
mostCurrent._settingfields.put(_name,mcontrols._addfield(mostCurrent.activityBA,_name,BA.ObjectToString(_settings.ListOfValues.Get(_i))));
 }
;
mcontrols._addbutton(mostCurrent.activityBA,"butWriteSettings",mcontrols._tr(processBA,"oConnection","TEXT_EINST_SCHREIBEN","Einstellungen schreiben"));
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butrequest_click() throws Exception{
velveto.Verdienstplaner.clswebserver._authstatus _a = _typed();
// Both the UniqueID and the share password are required; the request text may be empty.
if ((_a.ServerUID).equals("") || (_a.SharePW).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oConnection","TEXT_EINGABE_FEHLT","Bitte UniqueID und Freigabe-Passwort eingeben.")),Common.False);
return "";
 };
_newweb()._auth_createrequest(_a);
return "";
}
public static String  _myweb_auth_requestcreated(String _s) throws Exception{
_show(mcontrols._tr(processBA,"oConnection","TEXT_GESENDET","Die Anfrage wurde gesendet."));
return "";
}
public static String  _butopen_click() throws Exception{
// Everything from an earlier access is dropped first, so the data of another account is never
// shown alongside the new answer.
_access = new velveto.Verdienstplaner.clswebserver._authstatus();
_months.Initialize();
_month = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_settings = new velveto.Verdienstplaner.clswebserver._webdatasetting();
_username = "";
_newweb()._auth_getallallowedrequests(_typed());
return "";
}
public static String  _myweb_auth_allowed_requests(velveto.Verdienstplaner.clswebserver._authstatus _a) throws Exception{
_access = _a;
// The typed share password goes into this record. Every later month and settings request passes
// the record as _access.
_access.SharePW = _sharepw;
_show(mcontrols._tr(processBA,"oConnection","TEXT_FREIGEGEBEN","Zugriff freigegeben."));
return "";
}
public static String  _butuser_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
velveto.Verdienstplaner.clswebserver._webdatamonth _d = null;
// Sender is the user button that was pressed. Its tag holds the name set in _paint.
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_keep();
_username = BA.ObjectToString(_b.getTag());
// The months, month and settings of the previous user are cleared before the new list arrives.
_months.Initialize();
_month = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_settings = new velveto.Verdienstplaner.clswebserver._webdatasetting();
_d = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_d.Initialize();
_d.UID = _myuid();
_d.Username = _username;
_newweb()._server_clientgetmonthlist(_access,_d);
return "";
}
public static String  _myweb_server_getmonthlist(List _l) throws Exception{
_months = _l;
_show("");
return "";
}
/** One month of the other account's user, asked for by "month year". */
public static velveto.Verdienstplaner.clswebserver._webdatamonth  _monthof(String _my) throws Exception{
velveto.Verdienstplaner.clswebserver._webdatamonth _d = new velveto.Verdienstplaner.clswebserver._webdatamonth();
velveto.Verdienstplaner.clswebserver._webdatamonthitem _item = new velveto.Verdienstplaner.clswebserver._webdatamonthitem();
_d.Initialize();
_d.UID = _myuid();
_d.Username = _username;
_d.ListOfItems.Initialize();
_item.Initialize();
_item.lstOfEntrys.Initialize();
_item.lstOfValues.Initialize();
// The text is split at its space: the first part is the month and the second the year, both parsed
// as numbers. A text without a space fails at index 1.
_item.Month = (int)(Double.parseDouble(Regex.Split(" ",_my)[0]));
_item.Year = (int)(Double.parseDouble(Regex.Split(" ",_my)[1]));
_d.ListOfItems.Add((Object)(_item));
return _d;
}
public static String  _butmonth_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_keep();
// The month button's tag is the "month year" text from the month list.
_newweb()._server_getmonth(_access,_monthof(BA.ObjectToString(_b.getTag())));
return "";
}
public static String  _myweb_server_getmonth(velveto.Verdienstplaner.clswebserver._webdatamonth _d) throws Exception{
_month = _d;
_show("");
return "";
}
/** This device's own month of the same month and year (current user) goes to the other account's user. */
public static String  _butwritemonth_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
velveto.Verdienstplaner.clswebserver._webdatamonth _d = null;
velveto.Verdienstplaner.clswebserver._webdatamonthitem _item = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
String[] _cols = Regex.Split("\\|","Stunden|Info|Monatinfo|Wecker|CalcResults|Tagespauschale");
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_keep();
_d = _monthof(BA.ObjectToString(_b.getTag()));
_item = (velveto.Verdienstplaner.clswebserver._webdatamonthitem)(_d.ListOfItems.Get(0));
// The own month is looked up in tabData by Monat and Jahr, and only the first row found is used.
_c.setObject(global._mysql._mysql.ExecQuery2("SELECT * FROM tabData WHERE Monat=? AND Jahr=?",new String[]{BA.NumberToString(_item.Month),BA.NumberToString(_item.Year)}));
// With no row the status says so and nothing is sent.
if (_c.getRowCount() == 0) { 
_c.Close();
_show(mcontrols._tr(processBA,"oConnection","TEXT_KEIN_MONAT","Dieser Monat ist hier nicht geplant."));
return "";
 };
_c.setPosition(0);
for (String _col : _cols) {
// a NULL column is left out: the other account's value stays
if (_c.GetString(_col) != null) { 
_item.lstOfEntrys.Add((Object)(_col));
_item.lstOfValues.Add((Object)(_c.GetString(_col)));
 };
 }
;
_c.Close();
// The request carries only those listed columns that were not NULL.
_newweb()._server_setmonth(_access,_d);
return "";
}
public static String  _myweb_server_writemonth() throws Exception{
_show(mcontrols._tr(processBA,"oConnection","TEXT_MONAT_GESCHRIEBEN","Der Monat wurde geschrieben."));
return "";
}
/** An empty settings record of the shared account's user. */
public static velveto.Verdienstplaner.clswebserver._webdatasetting  _newsetting() throws Exception{
velveto.Verdienstplaner.clswebserver._webdatasetting _w = new velveto.Verdienstplaner.clswebserver._webdatasetting();
// _keep runs here so that both the read and the write settings handlers save the typed text.
_keep();
_w.Initialize();
_w.ListOfCol.Initialize();
_w.ListOfValues.Initialize();
_w.UID = _myuid();
_w.Username = _username;
return _w;
}
public static String  _butreadsettings_click() throws Exception{
velveto.Verdienstplaner.clswebserver._webdatasetting _w = _newsetting();
_newweb()._server_getsettingdata(_access,_w);
return "";
}
public static String  _myweb_server_getsettings(velveto.Verdienstplaner.clswebserver._webdatasetting _w) throws Exception{
_settings = _w;
_show("");
return "";
}
public static String  _butwritesettings_click() throws Exception{
velveto.Verdienstplaner.clswebserver._webdatasetting _w = _newsetting();
int _i = 0;
String _name = "";
for (_i = 0;_i < _settings.ListOfCol.getSize();_i++) {
_name = BA.ObjectToString(_settings.ListOfCol.Get(_i));
android.widget.EditText _f = mostCurrent._settingfields.get(_name);
// Only fields whose text differs from the value read are sent. Columns without a field, such as DB
// and cLastAcc, are skipped.
if (_f != null && _f.getText().toString().equals(BA.ObjectToString(_settings.ListOfValues.Get(_i))) == false) { 
_w.ListOfCol.Add((Object)(_name));
_w.ListOfValues.Add((Object)(_f.getText().toString()));
 };
 }
;
// When nothing changed, no request is made and the page stays as it is.
if (_w.ListOfCol.getSize() == 0) { 
return "";};
_newweb()._server_setsettingdata(_access,_w);
return "";
}
public static String  _myweb_server_write_settings() throws Exception{
// The values now in the fields become the read values, so the next write compares against them.
// Without an activity they stay unchanged.
if (mostCurrent != null && _settings.IsInitialized) { 
for (int _i = 0;_i < _settings.ListOfCol.getSize();_i++) {
android.widget.EditText _f = mostCurrent._settingfields.get(BA.ObjectToString(_settings.ListOfCol.Get(_i)));
if (_f != null) { 
_settings.ListOfValues.Set(_i,(Object)(_f.getText().toString()));};
 }
;
 };
_show(mcontrols._tr(processBA,"oConnection","TEXT_EINST_GESCHRIEBEN","Die Einstellungen wurden geschrieben."));
return "";
}
public static String  _butrequests_click() throws Exception{
velveto.Verdienstplaner.clswebserver._authstatus _a = new velveto.Verdienstplaner.clswebserver._authstatus();
_keep();
_a.Initialize();
// This account is the server side of the requests it lists.
_a.ServerUID = _myuid();
// an empty list comes back as no answer at all: the shown list is cleared first
_requests.Initialize();
_show("");
_newweb()._auth_requests(_a);
return "";
}
public static String  _myweb_auth_requestlist(List _l) throws Exception{
// Replaces the list, and the repaint renumbers the Accept and Remove tags to match.
_requests = _l;
_show("");
return "";
}
public static String  _butaccept_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_keep();
// The tag is the list index set in _paint. The request record itself is sent back.
_newweb()._auth_isaccepted((velveto.Verdienstplaner.clswebserver._authstatus)(_requests.Get((int)(BA.ObjectToNumber(_b.getTag())))));
return "";
}
public static String  _myweb_auth_requestaccepted(velveto.Verdienstplaner.clswebserver._authstatus _a) throws Exception{
// After a change the list is fetched again, so the modes shown are the ones on the server.
_butrequests_click();
return "";
}
public static String  _butremove_click() throws Exception{
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_keep();
_newweb()._auth_removeacception((velveto.Verdienstplaner.clswebserver._authstatus)(_requests.Get((int)(BA.ObjectToNumber(_b.getTag())))));
return "";
}
public static String  _myweb_auth_remove_request() throws Exception{
_butrequests_click();
return "";
}
public static String  _butdeny_click() throws Exception{
// No single request is chosen: the server gets only this account's UID, and the list is reloaded
// when the answer comes.
velveto.Verdienstplaner.clswebserver._authstatus _a = new velveto.Verdienstplaner.clswebserver._authstatus();
_keep();
_a.Initialize();
_a.ServerUID = _myuid();
_newweb()._auth_deniedrequest(_a);
return "";
}
public static String  _myweb_auth_denied_requests(List _l) throws Exception{
_butrequests_click();
return "";
}
/** A refusal of the server: a wrong share password, no access granted, nothing found. */
public static String  _myweb_serverfailure(int _code) throws Exception{
// The server's code is shown in brackets after the text.
_show(mcontrols._tr(processBA,"oConnection","TEXT_ABGEWIESEN","Abgewiesen")+" ("+BA.NumberToString(_code)+")");
return "";
}
public static String  _myweb_no_access(String _reason) throws Exception{
// The reason text comes with the answer and is shown in brackets.
_show(mcontrols._tr(processBA,"WebSync","TEXT_FEHLER","Keine Verbindung m\u00f6glich")+" ("+_reason+")");
return "";
}
}
