/*
 * Runs an Android activity whose lifecycle is passed on to event subs by name through one static
 * process BA. onCreate sets up the layout and posts WaitForLayout. Once the layout has a size,
 * afterFirstLayout builds the activity BA, runs the process and activity globals, and raises
 * activity_create and then activity_resume. activity_create copies global._viewmode into _mode,
 * and _paint builds one of three views with mcontrols. Connect, create, delete, password and
 * overwrite requests each build a fresh clssynchserver through _newserver. Its callbacks repaint
 * only while mostCurrent is set and _mode is "2", so those static fields are shared state between
 * the screen and the server.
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Info screen with three views chosen by global._viewmode: "1" help topics (each opens xhelp),
 * "2" the WebSync account (create, connect, password mail, log out, delete, sync all users,
 * overwrite the server's user record, sharing with other accounts in oconnection) and "3" notes on
 * the tax estimate. The WebSync view drives clssynchserver, which calls back
 * Sync_IsConnected / Sync_Failure / Sync_NoAccessData here and, by name, butLogOut_Click and
 * PaintWebSyncBasic; it also reads and writes _wascreated and _dosyncnow.
 */
public class ohelp extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause; static
	 * subs and posted runnables check it before they touch views.
	 */
	public static ohelp mostCurrent;
	/**
	 * Makes WaitForLayout run afterFirstLayout only once per onCreate, which resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed on as the first-time
	 * flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and shared by every instance; it is created once per process, on the first onCreate.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and read when the options menu is built.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On the first creation in the process, the process BA is built and the device density is
        // registered for layout scaling; later creations only finish an older, paused instance
        // that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ohelp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ohelp).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, or Android refuses the request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // The activity BA does not exist until the layout is measured; afterFirstLayout sets this
        // reference again.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A newer instance may have become current while the wait was pending; a stale instance
		// stops here.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ohelp");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands over the runtime
        // objects, after which the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ohelp", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, found by reflection on the main class, then the activity
        // globals, so both are ready when activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ohelp) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because another instance may have become current while activity_create
		// ran; activity_resume is raised only for the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ohelp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt by reflection so items added in activity_create
        // appear; failures are only printed.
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
            // exists; reflection keeps this from failing on older APIs.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items marked addToBar are placed in the action bar through setShowAsAction,
                    // called by reflection.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul to match the sub names; a click raises
			// name_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is consumed and raised as activity_actionbarhomeclick.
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
		// Always true, so the menu is shown after the hook has run.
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
       // The focus event is raised only when its sub exists.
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
    /**
     * The class doubles as the callback target given to clssynchserver and as the StartActivity
     * target.
     */
    public static Class<?> getObject() {
		return ohelp.class;
	}
    /**
     * Cached subExists results; null means the sub has not been looked up yet.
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
            // On API 18 and later, Back is posted to the handler and reported as handled at once;
            // the posted run then decides whether to finish.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled right away; if the sub does not consume the key, Android
				// gets it.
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
         * A null or true result from activity_keypress means consumed. False finishes the activity
         * for Back, so a sub returning false on Back closes the screen, and for other keys false
         * is returned so Android handles the key.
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
			// The same rule applies to key-up: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when pause comes before the first layout finished, so no create
        // event was raised yet.
        if (_activity == null)
            return;
		// Open message boxes are closed before the pause event.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ohelp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while an instance is current.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so posted resume messages and server callbacks see no current screen; for
        // example, _sync_failure then only hides the dialog.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through the handler after onResume returns; ResumeMessage drops it
        	// if a different instance became current in the meantime.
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
			// The weak reference lets the paused activity be collected; a cleared or replaced
			// reference skips the event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ohelp) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    /**
     * Polls every 5 ms until the layout has a width, then fixes the layout parameters to the
     * measured size and runs afterFirstLayout on the current instance.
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
		// The BA handles the result first; the hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own activity_permissionresult event, with the grant
        // result turned into a boolean (0 means granted).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure, including a missing main class, is rethrown and stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
/**
 * Top panel of the current view, replaced by mcontrols._frame on each paint.
 */
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
/**
 * The edit fields are null until the WebSync view adds them: email, password, device and UniqueID
 * only in the login form, the share password only in the account view. The button subs read them
 * without null checks.
 */
public android.widget.EditText _txtemail = null;
public android.widget.EditText _txtpw = null;
public android.widget.EditText _txtdevice = null;
public android.widget.EditText _txtuid = null;
public android.widget.EditText _txtsharepw = null;
/**
 * Replaced by _newserver before each request that uses it.
 */
public velveto.Verdienstplaner.clssynchserver _server = null;
/**
 * True once clssynchserver created an account in this session; cleared on a refused access.
 */
public static boolean _wascreated = false;
/**
 * Set by clssynchserver when a new account was stored; the next WebSync paint starts a sync.
 */
public static boolean _dosyncnow = false;
/**
 * Selects the view: "2" WebSync, "3" tax, anything else help. It is set from global._viewmode in
 * activity_create and to "2" by _paintwebsyncbasic.
 */
public static String _mode = "";
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// Global state is initialized here only while global._date is not yet initialized.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
_mode = global._viewmode;
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butcancel_click() throws Exception{
// Closes a progress dialog still open from a pending request before leaving.
Common.ProgressDialogHide();
mostCurrent._activity.Finish();
return "";
}
/**
 * Connects this device to an existing account: the server answers IsConnected or Failure.
 */
public static String  _butconnect_click() throws Exception{
String _email = "";
String _pw = "";
// The email is trimmed, but the password is not, so spaces in it are kept.
_email = mostCurrent._txtemail.getText().toString().trim();
_pw = mostCurrent._txtpw.getText().toString();
// Only emptiness is checked here, with no '@' test as in account creation.
if ((_email).equals("") || (_pw).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_EINGABE_FEHLT","Bitte E-Mail und Passwort eingeben.")),Common.False);
return "";
 };
// The device name is stored before the request, so it is kept whatever the server answers.
_storedevice();
_newserver();
// The dialog stays open until Sync_IsConnected or Sync_Failure hides it.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_VERBINDE","Verbinde...")));
// the UniqueID of the access mail; the server checks it before it hands out a session key
mostCurrent._server._setnewconnection(mostCurrent._txtuid.getText().toString().trim(),_pw,_email);
return "";
}
public static String  _butcreate_click() throws Exception{
velveto.Verdienstplaner.clswebserver._webuser _u = null;
_u = new velveto.Verdienstplaner.clswebserver._webuser();
_u.Initialize();
_u.eMail = mostCurrent._txtemail.getText().toString().trim();
_u.pw = mostCurrent._txtpw.getText().toString();
_u.DeviceName = mostCurrent._txtdevice.getText().toString().trim();
// Example: "a@b" with password "abc" is refused because 3 < 4, while "abcd" passes.
if ((_u.eMail).equals("") || _u.eMail.indexOf("@")==-1 || _u.pw.length()<4) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_EINGABE_FALSCH","Bitte eine E-Mail-Adresse und ein Passwort (mindestens 4 Zeichen) eingeben.")),Common.False);
return "";
 };
_newserver();
// _paintwebsyncbasic or Sync_Failure hides this dialog when the server answers.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_ANLEGEN","Konto wird angelegt...")));
mostCurrent._server._createnewuser(_u);
return "";
}
public static String  _butdeleteaccount_click() throws Exception{
int _r = 0;
_r = Common.Msgbox2(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_FRAGE_LOESCHEN","Konto und alle Daten auf dem Server l\u00f6schen?")),BA.ObjectToCharSequence(""),mcontrols._tr(processBA,"Setting","SETT_JA","Ja"),mcontrols._tr(processBA,"Setting","SETT_NEIN","Nein"),"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
// Only a positive answer sends the delete; any other answer leaves the account alone.
if (_r==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_newserver();
mostCurrent._server._deleteuser();
 };
return "";
}
/**
 * Also called by name by clssynchserver after the account was deleted on the server.
 */
public static String  _butlogout_click() throws Exception{
velveto.Verdienstplaner.clssynchserver _s = null;
// A local server object lets logout run while no instance is current, as when clssynchserver calls
// it after a deletion.
_s = new velveto.Verdienstplaner.clssynchserver();
_s._initialize(processBA,(Object)(getObject()),"Sync");
_s._logout();
_wascreated = false;
_dosyncnow = false;
global._websyncmenumode = BA.NumberToString(0);
// Repaints only when a screen is current and the WebSync view is shown.
if (mostCurrent != null && (_mode).equals("2")) { 
_paint();};
return "";
}
public static String  _butpassword_click() throws Exception{
String _email = "";
_email = mostCurrent._txtemail.getText().toString().trim();
// Needs a non-empty address that contains '@'.
if ((_email).equals("") || _email.indexOf("@")==-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_EMAIL_FEHLT","Bitte die E-Mail-Adresse eingeben.")),Common.False);
return "";
 };
_newserver();
mostCurrent._server._userresetpassword(_email);
// The toast appears as soon as the request is made, not after the server answers.
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_MAIL_GESENDET","Die Anfrage wurde gesendet.")),Common.False);
return "";
}
/**
 * The server's user record is overwritten with this device's: the current and the standard user,
 * the access data and the share password typed (another account needs it to ask for access).
 */
public static String  _butsetuser_click() throws Exception{
velveto.Verdienstplaner.clswebserver._webuser _u = null;
_newserver();
// Three fields of the server object's user record are replaced before the whole record is sent
// back.
_u = mostCurrent._server._getuser();
_u.UsedUser = global._getusercls(processBA)._getusername();
_u.StandardUser = global._getusercls(processBA)._getstandarduser();
_u.sharepw = mostCurrent._txtsharepw.getText().toString().trim();
mostCurrent._server._setuser(_u);
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_MAIL_GESENDET","Die Anfrage wurde gesendet.")),Common.False);
return "";
}
public static String  _butshare_click() throws Exception{
Common.StartActivity(processBA,(Object)(oconnection.getObject()));
return "";
}
public static String  _butsupport_click() throws Exception{
global._mailto(mostCurrent.activityBA);
return "";
}
public static String  _butsyncall_click() throws Exception{
_startcompletesync(Common.True);
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_SYNC_GESTARTET","Synchronisation gestartet.")),Common.False);
return "";
}
/**
 * The complete sync. A new or newly connected account first matches the user lists of device and
 * server: the server's users are added here, users the server lacks go up with all their settings
 * and months. With _all each local user's changes are sent and the server's fetched (clssynchserver
 * _syncallusers): sending every user in full would put this device's unchanged settings over the
 * account's.
 */
public static String  _startcompletesync(boolean _all) throws Exception{
velveto.Verdienstplaner.clssynchserver _s = null;
_s = new velveto.Verdienstplaner.clssynchserver();
_s._initialize(processBA,(Object)(getObject()),"Sync");
// Example: _all true gives _completesync false and _syncallusers; _all false gives _completesync
// true and a sync of only the current user name.
_s._completesync = !_all;
if (_all) { 
_s._syncallusers();
 }else {
_s._syncdata(global._getusercls(processBA)._getusername());
 };
return "";
}
public static String  _butsyncnow_click() throws Exception{
// Runs the regular sync process from global with False rather than the complete sync.
global._startwebsyncprocess(mostCurrent.activityBA,Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_SYNC_GESTARTET","Synchronisation gestartet.")),Common.False);
return "";
}
/**
 * Help topics: the tag is the xhelp key.
 */
public static String  _buttopic_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
// The sender is the topic button; its tag is the xhelp key set in _painthelp.
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// CallSubDelayed2 brings up xhelp if needed and then calls startHelp with the key.
Common.CallSubDelayed2(processBA,(Object)(xhelp.getObject()),"startHelp",(Object)(BA.ObjectToString(_b.getTag())));
return "";
}
/**
 * Runs on every activity create and resets the view fields; the edit fields stay null until a
 * WebSync paint.
 */
public static String  _globals() throws Exception{
_actname = "oHelp";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._txtemail = null;
mostCurrent._txtpw = null;
mostCurrent._txtdevice = null;
mostCurrent._txtuid = null;
mostCurrent._server = new velveto.Verdienstplaner.clssynchserver();
return "";
}
/**
 * A fresh server object per request, with this activity as the target of its callbacks.
 */
public static String  _newserver() throws Exception{
mostCurrent._server = new velveto.Verdienstplaner.clssynchserver();
mostCurrent._server._initialize(processBA,(Object)(getObject()),"Sync");
return "";
}
public static String  _paint() throws Exception{
// switchObjectToInt returns the index of the match: "2" gives 0, "3" gives 1, and any other value,
// such as "1", falls to the help view.
switch (BA.switchObjectToInt(_mode,"2","3")) {
case 0: {
_paintwebsyncbasic();
 break; }
case 1: {
_painttax();
 break; }
default: {
_painthelp();
 break; }
}
;
return "";
}
public static String  _painthelp() throws Exception{
String[] _keys = null;
String[] _names = null;
int _i = 0;
ButtonWrapper _b = null;
// The frame builds the top panel and the scroll view; mcontrols._scroll is the scroll view of that
// frame.
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"oMain","TEXT_HILFE","Hilfe"),Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
// Keys and names are parallel lists matched by index and must keep the same count, 14 each; the
// pipe is escaped because a bare | is a regex alternation.
_keys = Regex.Split("\\|","oFinanzeinstellungen|oXInfo|oSchichtzuschlag|oKumulative|oTraSchichtzuschlaegeUbersicht|oUberstunden|oZeitkonto|oXUbersichttrue|oXUbersichtfalse|oSpezielleSachen|oDayRulesOverview|oFeiertage|oBackup|wWeckerSettings");
_names = Regex.Split("\\|","Grundeinstellungen|Schichteinstellungen|Schichtzuschl\u00e4ge|Kumulative Zuschl\u00e4ge|Extra-Zuschl\u00e4ge|\u00dcberstunden|Zeitkonto|Monatsregeln|Schichtregeln|Spezielle Einstellungen|Tagesregeln|Feiertage|Backup|Wecker");
for (_i = 0;_i < _keys.length;_i++) {
_b = mcontrols._addbutton(mostCurrent.activityBA,"butTopic",_names[_i]);
_b.setTag((Object)(_keys[_i]));
 }
;
// Adds a gap of 2% of the screen height before the support button.
mcontrols._mytop = (int) (mcontrols._mytop+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mcontrols._addbutton(mostCurrent.activityBA,"butSupport",mcontrols._tr(processBA,"mnuMain","TEXT_SUPPORT","Support"));
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _painttax() throws Exception{
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"oHelp","TEXT_STEUER","Steuern"),Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oHelp","TEXT_STEUER","Steuern"));
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oHelp","TEXT_STEUER_INFO","Lohnsteuer, Solidarit\u00e4tszuschlag und Kirchensteuer werden aus dem Brutto des Monats nach der eingestellten Steuerklasse berechnet. Das Ergebnis ist eine N\u00e4herung; ma\u00dfgeblich ist die Lohnabrechnung."));
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"oHelp","TEXT_STEUER_INFO2","Steuerfreie Zuschl\u00e4ge (Sonntag, Feiertag, Nacht) werden nicht versteuert, soweit der Grundlohn die Freigrenzen nicht \u00fcbersteigt. Die Steuerklasse und weitere Angaben stehen in den Grundeinstellungen."));
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
/**
 * The WebSync view. Also called by name by clssynchserver once a new account is stored
 * (_websyncmenumode "3", _dosyncnow set).
 */
public static String  _paintwebsyncbasic() throws Exception{
velveto.Verdienstplaner.clsuser._struwebsyncsettings _set = null;
// A callback may arrive after pause, when there is no view to build.
if (mostCurrent == null) { 
return "";};
Common.ProgressDialogHide();
_mode = "2";
_set = global._getusercls(mostCurrent.activityBA)._getsyncsettings();
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"mnuMain","TEXT_SYNCHRONISATION","WebSync"),Common.False,Common.True);
mostCurrent._scroll = mcontrols._scroll;
// The flag is used once: sync is switched on and stored before the complete sync starts.
if (_dosyncnow) { 
_dosyncnow = false;
_set.Aktiviert = Common.True;
global._getusercls(mostCurrent.activityBA)._setsyncsettings(_set);
// a new account: every local user goes up with all its settings and months
_startcompletesync(Common.False);
 };
// The account view appears only when both UID and password are stored; otherwise the login form is
// shown.
if ((_set.UID).equals("") == false && (_set.pw).equals("") == false) { 
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_KONTO","Konto"));
mcontrols._addtext(mostCurrent.activityBA,_set.eMail);
if ((_set.DeviceName).equals("") == false) { 
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_GERAET","Ger\u00e4t")+": "+_set.DeviceName);};
if (_set.Aktiviert) { 
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_AKTIV","Synchronisation ist aktiv."));
 }else {
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_INAKTIV","Synchronisation ist nicht aktiv."));
 };
mcontrols._addbutton(mostCurrent.activityBA,"butSyncNow",mcontrols._tr(processBA,"WebSync","TEXT_JETZT","Jetzt synchronisieren"));
mcontrols._addbutton(mostCurrent.activityBA,"butSyncAll",mcontrols._tr(processBA,"WebSync","TEXT_ALLE_BENUTZER","Alle Benutzer synchronisieren"));
// The share password field starts empty on each paint.
mostCurrent._txtsharepw = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_FREIGABE_PW","Freigabe-Passwort"),"");
mcontrols._addbutton(mostCurrent.activityBA,"butSetUser",mcontrols._tr(processBA,"WebSync","TEXT_BENUTZER_UEBERSCHREIBEN","Benutzer auf dem Server \u00fcberschreiben"));
mcontrols._addbutton(mostCurrent.activityBA,"butShare",mcontrols._tr(processBA,"WebSync","TEXT_TEILEN","Daten mit anderen Konten teilen"));
mcontrols._addbutton(mostCurrent.activityBA,"butLogOut",mcontrols._tr(processBA,"WebSync","TEXT_ABMELDEN","Abmelden"));
mcontrols._addbutton(mostCurrent.activityBA,"butDeleteAccount",mcontrols._tr(processBA,"WebSync","TEXT_KONTO_LOESCHEN","Konto l\u00f6schen"));
 }else {
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_ANMELDEN","Anmelden oder Konto anlegen"));
mcontrols._addtext(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_INFO","Mit WebSync werden Schichten und Einstellungen auf dem Server gesichert und mit weiteren Ger\u00e4ten abgeglichen."));
mostCurrent._txtemail = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_EMAIL","E-Mail"),_set.eMail);
mostCurrent._txtpw = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_PASSWORT","Passwort"),"");
// Masks the password as it is typed.
mostCurrent._txtpw.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
mostCurrent._txtdevice = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_GERAETENAME","Ger\u00e4tename"),_set.DeviceName);
mostCurrent._txtuid = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"WebSync","TEXT_UID","UniqueID"),"");
mcontrols._addbutton(mostCurrent.activityBA,"butConnect",mcontrols._tr(processBA,"WebSync","TEXT_VERBINDEN","Mit bestehendem Konto verbinden"));
mcontrols._addbutton(mostCurrent.activityBA,"butCreate",mcontrols._tr(processBA,"WebSync","TEXT_NEU","Neues Konto anlegen"));
mcontrols._addbutton(mostCurrent.activityBA,"butPassword",mcontrols._tr(processBA,"WebSync","TEXT_PASSWORT_VERGESSEN","Passwort vergessen"));
 };
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Resets the static flags once per process.
_wascreated = false;
_dosyncnow = false;
_mode = "";
return "";
}
/**
 * The device name is kept with the sync settings before connecting.
 */
public static String  _storedevice() throws Exception{
velveto.Verdienstplaner.clsuser._struwebsyncsettings _set = null;
_set = global._getusercls(mostCurrent.activityBA)._getsyncsettings();
// Trimmed like the other text fields before it is saved.
_set.DeviceName = mostCurrent._txtdevice.getText().toString().trim();
global._getusercls(mostCurrent.activityBA)._setsyncsettings(_set);
return "";
}
public static String  _sync_failure(String _reason) throws Exception{
// The dialog is hidden before the current-screen check, so it also closes after a pause.
Common.ProgressDialogHide();
if (mostCurrent == null) { 
return "";};
// A long toast with the server's reason in parentheses.
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"WebSync","TEXT_FEHLER","Keine Verbindung m\u00f6glich")+" ("+_reason+")"),Common.True);
return "";
}
/**
 * The server confirmed the access data: sync is switched on and the view shows the account.
 */
public static String  _sync_isconnected() throws Exception{
velveto.Verdienstplaner.clsuser._struwebsyncsettings _set = null;
Common.ProgressDialogHide();
// processBA is used because this may run while no screen is current.
_set = global._getusercls(processBA)._getsyncsettings();
_set.Aktiviert = Common.True;
global._getusercls(processBA)._setsyncsettings(_set);
global._websyncmenumode = BA.NumberToString(3);
// Repaints only while the WebSync view is visible; the sync below starts either way.
if (mostCurrent != null && (_mode).equals("2")) { 
_paintwebsyncbasic();};
// a newly connected account: the user lists of device and server are matched
_startcompletesync(Common.False);
return "";
}
public static String  _sync_noaccessdata() throws Exception{
// Nothing is done when access data is missing.
return "";
}
}
