/*
 * Edits one earnings rule in a form and writes it back. Android lifecycle calls are relayed
 * through processBA to the static subs below. onCreate installs an empty BALayout, and
 * WaitForLayout polls until that layout has a size. afterFirstLayout then builds activityBA,
 * resets the globals and raises activity_create and activity_resume. _activity_create fills the
 * static _item in _initializeme and builds the controls from it in _paint, each control placed at
 * the running mcontrols._mytop and advancing it. _butok_click validates the inputs, copies them
 * into _item and saves it, and _butdelete_click removes the rule after a confirmation.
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
 * Month or shift rule editor. oxubersicht sets _showmonth, _strschichtname and _uniqueid and starts
 * it; the rule is stored through clssqlex._addsetshiftrule.
 */
public class oxtrasetting extends Activity implements B4AActivity{
	/**
	 * The instance the static subs work on. It is set in onCreate and onResume and cleared in
	 * onPause, so subs that reach mostCurrent's fields need a visible instance.
	 */
	public static oxtrasetting mostCurrent;
	/**
	 * Reset by every onCreate and set once WaitForLayout has seen a measured layout; it stops
	 * further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it reaches
	 * _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances for the whole process; each instance gets its own activityBA on top
	 * of it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (processBA == null) {
		    // Built only on the first create in the process. The subs of this class are loaded
		    // into it so events raised by name can reach the static methods.
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxtrasetting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Only a paused instance that was not finishing is recorded, so this removes a stale
			// copy left behind when a new one is created; p != this skips the current object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxtrasetting).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to come before setContentView, which Android enforces, so the
        	// title bar is dropped here and not later.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Cleared until afterFirstLayout has a new activityBA, so nothing reaches the BA of an
        // older instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Right after setContentView the layout has width 0, so the rest of creation waits in
        // WaitForLayout, which retries every 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one while it was waiting for layout; then this
		// one builds nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oxtrasetting");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are numbered again from zero for this activity's controls.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oxtrasetting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals are run first, then this activity's globals, so _globals can
        // reset the view fields before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oxtrasetting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, which makes this instance stop being
		// current; then the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxtrasetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection and only from API 11, so
				// older platforms never link to it.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected here and only turned into real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub exists; a failed
            // reflective call is just logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the
				        // action bar if there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased, so the click reaches the sub named eventName_click in
			// lower case.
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
       // The focus event is raised only when a sub for it exists.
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
		return oxtrasetting.class;
	}
    /**
     * Whether the key subs exist is looked up on the first key press and then cached; null means
     * not yet looked up.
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
            // On API 18 and later, Back is answered with true at once and the keypress event runs
            // later from the handler. The finish decision then comes from runDirectly.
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
            // A handler result of null or true counts as consumed. A false result for Back
            // finishes the activity, and for other keys it lets the system handle the key.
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
			// As with keypress, a null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxtrasetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only paused, not finishing, is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is never finished a second time by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised inline, so it runs after onResume has
        	// returned. Before the first layout there is no activityBA, and afterFirstLayout
        	// raises resume itself.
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
			// The post is dropped if another instance became current, or none did, while it was
			// queued.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oxtrasetting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Width 0 means the layout is not measured yet, so the check is posted again after 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, so later percentage-based
			// placement works against a fixed size.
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
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
            // permission with its name and a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // main's process globals are reached through reflection by package name; any failure
            // is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



public Common __c = null;
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
public android.widget.EditText _txtname = null;
public android.widget.EditText _txtwert = null;
public clsinterface _drpabzug = null;
public clsinterface _drpbrutto = null;
public clsinterface _drpart = null;
public clsinterface _drpmonat = null;
public clsinterface _drpjahr = null;
/**
 * Translated month names; the position of a name is the zero-based month stored in VonBis.
 */
public List _lstmonate = null;
/**
 * Launch parameters: a month rule or a shift rule, the shift whose overview opens the editor ("" for
 * none) and the UniqueID of the rule to edit ("" for a new rule).
 */
public static boolean _showmonth = false;
public static String _strschichtname = "";
public static String _uniqueid = "";
/**
 * The rule being edited. _initializeme loads or creates it, _paint reads it and _butok_click
 * writes into it and saves it.
 */
public static velveto.Verdienstplaner.clssqlex._strushiftrule _item = null;
public static String _actname = "";
/**
 * Title of the frame, chosen in _initializeme by the rule's kind.
 */
public static String _text_titel = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// The order matters: _paint reads _item and _text_titel, which only _initializeme sets.
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A dropdown over the content width at mcontrols._mytop showing _selected; a pick raises Choice_Changed.
 */
public static clsinterface  _adddrop(List _items,String _selected) throws Exception{
clsinterface _drop = null;
_drop = new clsinterface();
_drop._initialize(mostCurrent.activityBA,(Object)(getObject()),"Choice");
// The dropdown view goes at 4% to 96% of the width; it is added to the scroll panel before it is
// filled with items.
mostCurrent._scroll.getPanel().AddView((View)(_drop._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mcontrols._mytop,Common.PerXToCurrent((float) (92),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
_drop._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scroll.getObject())),_items,_selected,"");
// Moves the running top below this field plus a 2%-of-height gap. With _mytop 100, a field height
// of 50 and a gap of 20, the next control starts at 170.
mcontrols._mytop = (int) (mcontrols._mytop+modlayout._defaultvaluefieldheight(mostCurrent.activityBA)+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
return _drop;
}
/**
 * A choice of two; the tag holds the second, which _issecond tests.
 */
public static clsinterface  _addchoice(String _first,String _second,boolean _second_selected) throws Exception{
List _items = null;
clsinterface _drop = null;
_items = new List();
_items.Initialize();
_items.Add((Object)(_first));
_items.Add((Object)(_second));
// For example, ("Einkommen", "Abzug", true) shows "Abzug" at first, and _issecond is true while it
// stays picked.
_drop = _adddrop(_items,(_second_selected ? _second : _first));
_drop._tag = _second;
return _drop;
}
public static boolean  _issecond(clsinterface _drop) throws Exception{
// This compares the displayed text with the stored second text, so the two texts must differ for
// the test to tell the choices apart.
return (_drop._getvalue()).equals(_drop._tag);
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// The help topic name is "oXtraSetting" followed by "true" for a month rule or "false" for a shift
// rule.
Common.CallSubDelayed2(processBA,(Object)(xhelp.getObject()),"startHelp",(Object)("oXtraSetting"+(_item.IsMonat ? "true" : "false")));
return "";
}
public static String  _butdelete_click() throws Exception{
int _r = 0;
_r = Common.Msgbox2(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oXTraSetting","TEXT_LOESCHEN_FRAGE","Regel l\u00f6schen?")),BA.ObjectToCharSequence(""),mcontrols._tr(processBA,"Setting","SETT_JA","Ja"),mcontrols._tr(processBA,"Setting","SETT_NEIN","Nein"),"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
// Anything but the positive button leaves the rule untouched.
if (_r!=anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
return "";};
// The rule is removed by its UniqueID, main's refresh flag is raised and the editor closes.
global._mysqlex._deleteshiftrule(_item.UniqueID);
main._do_refresh = Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Refused like the other editors: an empty name (or one with "$" or "|", which clssql's "Typ$Name"
 * lists split on) and an amount that is not a number.
 */
public static String  _butok_click() throws Exception{
String _name = "";
String _wert = "";
boolean _isnew = false;
List _ids = null;
_name = mostCurrent._txtname.getText().toString().trim();
// A decimal comma is turned into a dot, so "12,50" passes IsNumber and parses as 12.50.
_wert = mostCurrent._txtwert.getText().toString().trim().replace(",",".");
if ((_name).equals("") || _name.indexOf("$")>-1 || _name.indexOf("|")>-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oXTraSetting","TEXT_NAME_FEHLT","Bitte einen Namen (ohne $ und |) eingeben.")),Common.False);
return "";
 };
// The number is checked before parseDouble so that a malformed amount shows a toast and never
// throws.
if (Common.IsNumber(_wert)==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"oXTraSetting","TEXT_BETRAG_FEHLT","Bitte einen Betrag eingeben.")),Common.False);
return "";
 };
_item.Name = _name;
// The stored text is BA.NumberToString of the parsed value, not the typed string.
_item.Value = BA.NumberToString(Double.parseDouble(_wert));
_item.Abzug = _issecond(mostCurrent._drpabzug);
// Brutto is the first choice of its pair, so the test for the second is inverted.
_item.Brutto = _issecond(mostCurrent._drpbrutto)==Common.False;
// Shift rules store Quelle. Month rules store VonBis, but only when month controls exist; a range
// rule has none, so its VonBis stays as it was.
if (_item.IsMonat==Common.False) { 
// Quelle: 0 per paid hour, 1 per working day
_item.Quelle = (int) (_issecond(mostCurrent._drpart) ? 1 : 0);
 }else if(mostCurrent._drpmonat != null) { 
// once: the zero-based month "_" the year, the one month _getmonthruleaftermonth reads
_item.VonBis = "";
// "Monatlich" leaves VonBis empty. "Einmalig" stores global._format of the month's index, then
// "_", then the chosen year; the third name with year 2028 gives global._format(2) followed by
// "_2028".
if (_issecond(mostCurrent._drpart)) { 
_item.VonBis = global._format(mostCurrent.activityBA,mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._drpmonat._getvalue())))+"_"+mostCurrent._drpjahr._getvalue();};
 };
// Taken before saving, because after _addsetshiftrule the code below uses _item.UniqueID as the
// new rule's id.
_isnew = (_item.UniqueID).equals("");
global._mysqlex._addsetshiftrule(_item);
// a new shift rule made from a shift's overview is ticked for that shift
if (_isnew && _item.IsMonat==Common.False && (_strschichtname).equals("") == false) { 
_ids = new List();
_ids.Initialize();
// The shift's current ids are copied, and the new rule's id is added after them.
_ids.AddAll(global._mysql._xtragetitemsfromschicht(_strschichtname));
_ids.Add((Object)(_item.UniqueID));
global._mysql._xtrasetitemsinschicht(_strschichtname,_ids);
 };
// main's refresh flag is raised for every save before the editor closes.
main._do_refresh = Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Month and year count only for a one-time month rule.
 */
public static String  _choice_changed(clsinterface _drop) throws Exception{
// _drpmonat is null for shift rules and for month rules with a range. The argument is not used, so
// _paint can call this with null.
if (mostCurrent._drpmonat != null) { 
// Month and year can be picked only while "Einmalig" is selected.
mostCurrent._drpmonat._setenabled(_issecond(mostCurrent._drpart));
mostCurrent._drpjahr._setenabled(_issecond(mostCurrent._drpart));
 };
return "";
}
public static String  _globals() throws Exception{
_actname = "oXTraSetting";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
// The view fields are reset on every create. _drpmonat starts as null so _choice_changed and
// _butok_click can tell whether month controls were built.
mostCurrent._txtname = null;
mostCurrent._txtwert = null;
mostCurrent._drpmonat = null;
mostCurrent._lstmonate = new List();
_text_titel = "";
return "";
}
public static String  _initializeme() throws Exception{
// Started without main having run (widget, crash handler, process restart).
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// An uninitialized result means no stored rule matched, and a new one is set up below.
_item = global._mysqlex._getrulewithunique(_uniqueid);
// a new rule: in euro, a month rule starts activated
if (_item.IsInitialized==Common.False) { 
_item.Initialize();
// The kind of a new rule comes from the launch field; a stored rule keeps its own kind.
_item.IsMonat = _showmonth;
_item.IsMonatActivated = _showmonth;
_item.ValUnit = "\u20ac";
 };
if (_item.IsMonat) { 
_text_titel = mcontrols._tr(processBA,"oXTraSetting","TEXT_MONATSREGEL","Monatsregel");}
else {
_text_titel = mcontrols._tr(processBA,"oXTraSetting","TEXT_SCHICHTREGEL","Schichtregel");};
return "";
}
/**
 * Name, Einkommen/Abzug, Pro Stunde/Pro Tag (shift rules), Brutto/Netto, amount, and for month rules
 * Monatlich/Einmalig with month and year; a stored range (converted rules) keeps its period.
 */
public static String  _paint() throws Exception{
List _jahre = null;
int _i = 0;
int _monat = 0;
String _jahr = "";
// framex is called first; the scroll panel that all later controls go into is then taken from
// mcontrols._scroll.
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),_text_titel,Common.True,Common.True,Common.True);
mostCurrent._scroll = mcontrols._scroll;
mostCurrent._txtname = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oXTraSetting","TEXT_NAME","Name"),_item.Name);
mostCurrent._drpabzug = _addchoice(mcontrols._tr(processBA,"oXTraSetting","TEXT_EINKOMMEN","Einkommen"),mcontrols._tr(processBA,"oXTraSetting","TEXT_ABZUG","Abzug"),_item.Abzug);
if (_item.IsMonat==Common.False) { 
// Shown only for shift rules. Quelle 1 preselects "Pro Tag".
mostCurrent._drpart = _addchoice(mcontrols._tr(processBA,"oXTraSetting","TEXT_PRO_STUNDE","Pro Stunde"),mcontrols._tr(processBA,"oXTraSetting","TEXT_PRO_TAG","Pro Tag"),_item.Quelle==1);};
// "Netto" is preselected when Brutto is false.
mostCurrent._drpbrutto = _addchoice(mcontrols._tr(processBA,"oXTraSetting","TEXT_BRUTTO","Brutto"),mcontrols._tr(processBA,"oXTraSetting","TEXT_NETTO","Netto"),_item.Brutto==Common.False);
// The amount is shown with a comma, so "12.5" appears as "12,5"; _butok_click turns it back into a
// dot.
mostCurrent._txtwert = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oXTraSetting","TEXT_BETRAG","Betrag")+" ("+_item.ValUnit+")",_item.Value.replace(".",","));
// Only digits, comma and dot can be typed, but more than one separator is still possible, and
// _butok_click checks that with IsNumber.
mostCurrent._txtwert.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789,."));
// A VonBis containing "-" is treated as a range and gets no month controls. "Einmalig" is
// preselected when VonBis holds a single month.
if (_item.IsMonat && _item.VonBis.indexOf("-")==-1) { 
mostCurrent._drpart = _addchoice(mcontrols._tr(processBA,"oXTraSetting","TEXT_MONATLICH","Monatlich"),mcontrols._tr(processBA,"oXTraSetting","TEXT_EINMALIG","Einmalig"),(_item.VonBis).equals("") == false);
// The default is the current month, zero-based: MonthID 3 gives index 2.
_monat = (int) (global._date.MonthID-1);
_jahr = BA.NumberToString(global._date.Year);
if (_item.VonBis.indexOf("_")>-1) { 
// A stored month replaces the default: "02_2028" gives _monat 2 and _jahr "2028".
_monat = (int) (Double.parseDouble(Common.Regex.Split("_",_item.VonBis)[0]));
_jahr = Common.Regex.Split("_",_item.VonBis)[1];
 };
// The translation must keep twelve names separated by "-" in calendar order, because positions 0
// to 11 are the stored month numbers.
mostCurrent._lstmonate = Common.ArrayToList(Common.Regex.Split("-",mcontrols._tr(processBA,"Setting","SETT_MONATE","Januar-Februar-M\u00e4rz-April-Mai-Juni-Juli-August-September-Oktober-November-Dezember")));
mostCurrent._drpmonat = _adddrop(mostCurrent._lstmonate,BA.ObjectToString(mostCurrent._lstmonate.Get(_monat)));
_jahre = new List();
_jahre.Initialize();
// Seven years are offered, from the one before the current year to five after it.
for (_i = (int) (global._date.Year-1);_i <= global._date.Year+5;_i++) {
_jahre.Add((Object)(BA.NumberToString(_i)));
 }
;
mostCurrent._drpjahr = _adddrop(_jahre,_jahr);
 };
if ((_item.UniqueID).equals("") == false) { 
// Only a stored rule has a UniqueID, so only a stored rule gets a delete button.
mcontrols._addbutton(mostCurrent.activityBA,"butDelete",mcontrols._tr(processBA,"oXTraSetting","TEXT_LOESCHEN","Regel l\u00f6schen"));};
mcontrols._endframe(mostCurrent.activityBA);
// Sets the enabled state of month and year from the choice preselected above.
_choice_changed(null);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process. oxubersicht sets these fields again before each start.
_showmonth = false;
_strschichtname = "";
_uniqueid = "";
_item = null;
return "";
}
}
