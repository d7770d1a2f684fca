/*
 * Edits one alarm template. On first creation it turns the launch parameter _alarm_name into a
 * working copy _edit, either a new default type or the stored one from clsalarm, and rebuilds the
 * form from _edit whenever it changes. Every action that leaves or redraws the screen first copies
 * the fields back into _edit through _readfields, so a trip to wringtoneoverview and its call back
 * into _give_tone keep unsaved edits. Ringtones are held in _edit.RingtoneName as ";"-separated
 * UniqueIDs; _tonelist splits them and _join rebuilds them. OK checks the name and time, deletes
 * the old type after a rename, saves through clsalarm and, if alarms are on, restarts svcwecker.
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
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Alarm template (alarm type) editor. _alarm_name names the type to edit, "" a new one. Ringtones
 * are picked in wringtoneoverview, which hands the chosen UniqueID back through Give_Tone; the
 * type keeps them as a ";"-joined list in RingtoneName. Saving goes through clsalarm.
 */
public class wweckervorlage extends Activity implements B4AActivity{
	/**
	 * Static handle to the resumed instance; the static subs, _give_tone included, reach the form
	 * only through it, and it is null while paused.
	 */
	public static wweckervorlage mostCurrent;
	/**
	 * Guards against running afterFirstLayout twice for the same layout.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created once and shared by all instances.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set on a pause without finishing, so that the next onCreate can finish that instance.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First instance in this process: this sets up the shared BA, loads the subs and sets the
        // layout scale.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wweckervorlage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older paused instance is finished, so only one editor stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wweckervorlage).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must run before setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does the second creation step for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second creation step after layout. It raises globals, then activity_create, then
	 * activity_resume, so _paint runs only after the fields have been reset.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wweckervorlage");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.wweckervorlage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wweckervorlage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have closed or replaced this instance, in which case resume
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wweckervorlage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu from items added in activity_create; this only happens on API
        // 11 and later, through reflection.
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
        // A hook that returns true owns the menu; with no items, no menu is shown.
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
				        // 1 is SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The lowercased event name plus "_click" is raised for each item.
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
		return wweckervorlage.class;
	}
    /**
     * Lazily cached sub-existence checks, one lookup per instance.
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
            // Back on API 18 and later is handled in a posted runnable and counts as consumed
            // straight away.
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
            // A null or true result consumes the key. A false result on Back finishes the
            // activity, and any other key goes to the default handling.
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
			// A null or true result from activity_keyup consumes the key.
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
        // No pause event before afterFirstLayout has created _activity.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wweckervorlage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // While paused there is no current instance, so _give_tone only updates _edit.
        mostCurrent = null;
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
        // When the activity is resumed again, the resume event is posted; the first resume comes
        // from afterFirstLayout.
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
			// A resume that arrives after another pause or a newer instance is ignored.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wweckervorlage) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    /**
     * Retries every 5 ms while the layout width is still 0.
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
			// Fixes the layout params to the measured size before any views are added.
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
            // Each permission is reported separately, and it counts as granted when its result is
            // 0, which is PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any reflective failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
public android.widget.EditText _txtname = null;
public android.widget.EditText _txtzeit = null;
public android.widget.EditText _txtdauer = null;
public android.widget.EditText _txtwiederholung = null;
public clsinterface _chkfest = null;
public clsinterface _chkrandom = null;
public clsinterface _chkaktiv = null;
/**
 * Launch parameter: the alarm type to edit, "" for a new one.
 */
public static String _alarm_name = "";
/**
 * Working copy while the screen is open, so a round trip to the ringtone list keeps the entries.
 */
public static velveto.Verdienstplaner.clsalarm._strualarm _edit = null;
/**
 * Name the type had when the screen was opened, or "" for a new type. It is used to delete the old
 * entry when the type is renamed.
 */
public static String _oldname = "";
/**
 * True once the launch parameter has been taken into _edit. While it stays true, a new create of
 * the activity keeps the working copy instead of reloading it.
 */
public static boolean _taken = false;
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
velveto.Verdienstplaner.clsalarm _ca = null;
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// Only the first create after an open reads the parameter. A create after returning from the
// ringtone list, with _taken still true, goes straight to _paint.
if (_taken == false) { 
_taken = true;
_oldname = _alarm_name;
// Cleared so that a later open without a new parameter starts a new type.
_alarm_name = "";
// Defaults for a new type: active, a relative alarm time, and the value "60" in the minutes field.
_edit = new velveto.Verdienstplaner.clsalarm._strualarm();
_edit.Initialize();
_edit.Activ = true;
_edit.FesteWeckzeit = false;
_edit.WeckzeitValue = "60";
if ((_oldname).equals("") == false) { 
_ca = new velveto.Verdienstplaner.clsalarm();
_ca._initialize(processBA);
// Replaces the defaults with the stored type of that name.
_edit = _ca._gettypealarm(_oldname);
// The placeholder for an unknown name is called "false".
if ((_edit.Name).equals("false")) { 
_edit.Name = _oldname;};
 };
 };
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause saves the form into _edit. Only a user close drops _taken, so a pause caused by
// opening the ringtone list keeps the working copy.
_readfields();
if (_userclosed) { 
_taken = false;};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butcancel_click() throws Exception{
// Nothing is saved, and the next open reads _alarm_name again.
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _butcleartones_click() throws Exception{
// The fields are read before clearing so that other unsaved edits survive the redraw.
_readfields();
_edit.RingtoneName = "";
_paint();
return "";
}
public static String  _butok_click() throws Exception{
velveto.Verdienstplaner.clsalarm _ca = null;
_readfields();
// Names are refused if empty or if they contain $, | or ;. For example, "Früh;2" is refused and
// "Früh 2" passes.
if ((_edit.Name).equals("") || _edit.Name.indexOf("$")>-1 || _edit.Name.indexOf("|")>-1 || _edit.Name.indexOf(";")>-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wWeckerVorlage","TEXT_NAME","Bitte einen Namen ohne $ | ; eingeben.")),Common.False);
return "";
 };
// With a fixed time the value must pass _istime, and otherwise it must be a number. For example, a
// fixed "6:30" passes, a relative "45" passes, and a relative "6:30" is refused.
if (_edit.FesteWeckzeit) { 
if (_istime(_edit.WeckzeitValue) == false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wWeckerVorlage","TEXT_ZEIT","Weckzeit bitte als HH:MM eingeben.")),Common.False);
return "";
 };
 }else if(Common.IsNumber(_edit.WeckzeitValue) == false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wWeckerVorlage","TEXT_MINUTEN","Bitte die Minuten vor Schichtbeginn eingeben.")),Common.False);
return "";
 };
_ca = new velveto.Verdienstplaner.clsalarm();
_ca._initialize(processBA);
// A renamed type replaces the old one.
if ((_oldname).equals("") == false && (_oldname).equals(_edit.Name) == false) { 
_ca._deltypealarm(_oldname);};
_ca._savetypalarm(_edit);
// The alarm scheduler picks up the changed type.
if (global._mysql._getweckersettings().Aktiv) { 
svcalarm._starttime = "";
Common.StartService(processBA,(Object)(svcwecker.getObject()));
 };
// The working copy is released only after a successful save; a failed check above keeps the screen
// and _taken as they are.
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _buttone_click() throws Exception{
// The form is saved into _edit before leaving, because this activity will pause.
_readfields();
Common.StartActivity(processBA,(Object)(wringtoneoverview.getObject()));
return "";
}
/**
 * Called by name from wringtoneoverview with the UniqueID of the chosen ringtone.
 */
public static String  _give_tone(String _unique) throws Exception{
List _lst = null;
// Ignored when no working copy exists, that is, when the editor has not been opened.
if (_edit == null) { 
return "";};
_lst = _tonelist();
// Duplicates are skipped. Picking "a" again on "a;b" leaves "a;b", while picking "c" gives
// "a;b;c".
if (_lst.IndexOf((Object)(_unique)) == -1) { 
_lst.Add((Object)(_unique));};
_edit.RingtoneName = _join(_lst);
// The form is redrawn only while an instance is current; otherwise only _edit changes.
if (mostCurrent != null) { 
_paint();};
return "";
}
public static String  _globals() throws Exception{
_actname = "wWeckerVorlage";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
// The text fields stay null until _paint creates them, and _readfields uses _txtname to tell
// whether the form exists.
mostCurrent._txtname = null;
mostCurrent._txtzeit = null;
mostCurrent._txtdauer = null;
mostCurrent._txtwiederholung = null;
mostCurrent._chkfest = new clsinterface();
mostCurrent._chkrandom = new clsinterface();
mostCurrent._chkaktiv = new clsinterface();
return "";
}
public static boolean  _istime(String _t) throws Exception{
String[] _p = null;
// Example: "7:05" splits into "7" and "05", both numbers within range, so it passes. "24:00" fails
// the hour range, and "7" alone fails the two-part check.
_p = Regex.Split(":",_t);
if (_p.length!=2 || Common.IsNumber(_p[0]) == false || Common.IsNumber(_p[1]) == false) { 
return Common.False;};
// Parts are compared as numbers, so "06" and "6" count the same and leading zeros are optional.
return Double.parseDouble(_p[0])>=0 && Double.parseDouble(_p[0])<=23 && Double.parseDouble(_p[1])>=0 && Double.parseDouble(_p[1])<=59;
}
public static String  _join(List _lst) throws Exception{
String _s = "";
int _i = 0;
// Example: ["a","b"] gives "a;b", one element gives it unchanged, and an empty list gives "".
for (_i = 0;_i < _lst.getSize();_i++) {
if (_i>0) { 
_s = _s+";";};
_s = _s+BA.ObjectToString(_lst.Get(_i));
 }
;
return _s;
}
public static String  _paint() throws Exception{
List _lst = null;
String _names = "";
int _i = 0;
velveto.Verdienstplaner.clssql._struringtonefile _tone = null;
// Each call builds a fresh frame, and the controls below are added in screen order.
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"wWeckerVorlage","TEXT_TITEL","Weckervorlage"),Common.True,Common.True);
mostCurrent._scroll = mcontrols._scroll;
mostCurrent._txtname = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_NAME_FELD","Name"),_edit.Name);
mostCurrent._chkfest = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_FESTE_WECKZEIT","Feste Weckzeit (sonst Minuten vor Schichtbeginn)"),_edit.FesteWeckzeit);
mostCurrent._txtzeit = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_WECKZEIT","Weckzeit / Minuten"),_edit.WeckzeitValue);
// Numbers are shown as text and parsed back in _readfields.
mostCurrent._txtdauer = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_DAUER","Dauer (Minuten, 0 = ohne Ende)"),BA.NumberToString(_edit.Alarmdauer));
mostCurrent._txtwiederholung = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_WIEDERHOLUNG","Wiederholungen"),BA.NumberToString(_edit.Wiederholung));
mostCurrent._chkrandom = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_ZUFALL","Klingelt\u00f6ne zuf\u00e4llig"),_edit.Random);
mostCurrent._chkaktiv = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_AKTIV","Aktiv"),_edit.Activ);
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"wWeckerVorlage","TEXT_KLINGELTOENE","Klingelt\u00f6ne"));
_lst = _tonelist();
// Each UniqueID is looked up. The ringtone's name is shown when it is found with a non-empty name,
// and otherwise the raw ID is shown; each entry takes one line.
for (_i = 0;_i < _lst.getSize();_i++) {
_tone = global._mysql._getringtonefileunique(BA.ObjectToString(_lst.Get(_i)));
if (_tone != null && _tone.IsInitialized && (_tone.Name).equals("") == false) { 
_names = _names+_tone.Name+Common.CRLF;
 }else {
_names = _names+BA.ObjectToString(_lst.Get(_i))+Common.CRLF;
 };
 }
;
if ((_names).equals("")) { 
// An empty list shows "-" instead of a blank text.
_names = "-";};
mcontrols._addtext(mostCurrent.activityBA,_names);
// The button names match the click subs _buttone_click and _butcleartones_click.
mcontrols._addbutton(mostCurrent.activityBA,"butTone",mcontrols._tr(processBA,"wWeckerVorlage","TEXT_TON_HINZU","Klingelton hinzuf\u00fcgen"));
mcontrols._addbutton(mostCurrent.activityBA,"butClearTones",mcontrols._tr(processBA,"wWeckerVorlage","TEXT_TOENE_LEEREN","Klingelt\u00f6ne entfernen"));
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Resets the launch parameter and working copy at process start, so the first open with an empty
// name edits a new type.
_alarm_name = "";
_edit = null;
_oldname = "";
_taken = false;
return "";
}
public static String  _readfields() throws Exception{
// Returns without changes before the form exists or when there is no working copy, so a pause
// during early creation leaves _edit alone.
if (mostCurrent == null || mostCurrent._txtname == null || _edit == null) { 
return "";};
_edit.Name = mostCurrent._txtname.getText().toString().trim();
_edit.FesteWeckzeit = mostCurrent._chkfest._getchecked();
_edit.WeckzeitValue = mostCurrent._txtzeit.getText().toString().trim();
_edit.Alarmdauer = (int) (mcontrols._getnumber(mostCurrent.activityBA,mostCurrent._txtdauer,0));
_edit.Wiederholung = (int) (mcontrols._getnumber(mostCurrent.activityBA,mostCurrent._txtwiederholung,0));
_edit.Random = mostCurrent._chkrandom._getchecked();
_edit.Activ = mostCurrent._chkaktiv._getchecked();
return "";
}
public static List  _tonelist() throws Exception{
List _lst = null;
String[] _parts = null;
int _i = 0;
_lst = new List();
_lst.Initialize();
// An empty RingtoneName gives an empty list rather than one empty entry.
if ((_edit.RingtoneName).equals("")) { 
return _lst;};
_parts = Regex.Split(";",_edit.RingtoneName);
for (_i = 0;_i < _parts.length;_i++) {
// Empty parts are skipped, so "a;;b" gives ["a","b"].
if ((_parts[_i]).equals("") == false) { 
_lst.Add((Object)(_parts[_i]));};
 }
;
return _lst;
}
}
