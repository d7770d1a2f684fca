/*
 * Edits one ringtone entry held in the static _ringtone_item inside an Android activity whose
 * lifecycle code waits for the first layout before raising activity_create and activity_resume.
 * _activity_create seeds defaults once per editing session, guarded by _taken. _paint rebuilds the
 * whole form from the item on every resume. _readfields copies the typed values back on pause and
 * before choosing a file or saving, so the item outlives rotation and the trip to the file
 * chooser. _butok_click validates the item, merges it by UniqueID into the stored list, saves the
 * list and closes the screen.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Ringtone entry editor. wringtoneoverview puts the entry in _ringtone_item (uninitialised = new)
 * and starts it. The file can be typed or picked in omusicchoose, which writes the chosen file
 * and its length back into _ringtone_item. Saving rewrites the ringtone list through
 * clssql._loadringtonetypes / _saveringtonetypes; wringtoneoverview reloads it on resume.
 */
public class wringtoneedit extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it and onPause clears it; the static
	 * routines reach their views through it, and posted runnables compare against it so that they
	 * ignore stale instances.
	 */
	public static wringtoneedit mostCurrent;
	/**
	 * Lets WaitForLayout run afterFirstLayout only once per creation; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as FirstTime, then
	 * cleared.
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
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it, so at most one old instance lingers.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // processBA is built once per process, together with the event-sub table and the display
        // scale; later creations reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wringtoneedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wringtoneedit).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires window features to be requested before setContentView, so this call
        	// must stay ahead of the layout set below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Detaches the old activity BA, so that no events reach it until afterFirstLayout attaches
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout then polls every 5 ms until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one while the layout wait ran; the old one then
		// does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.wringtoneedit");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.wringtoneedit", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the per-activity _globals, then
        // activity_create, then the first activity_resume. The first resume after a creation
        // therefore comes from here and not from ResumeMessage.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wringtoneedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have finished this activity or opened another one, so the
		// resume is skipped when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wringtoneedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and higher, so that items added
        // during activity_create appear.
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
		// Each collected item becomes a menu entry; a click raises "<eventname>_click", with the
		// name lowercased.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
				        // addToBar.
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
		return wringtoneedit.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up on the first key only and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and higher the back key is handled by a posted runnable: onKeyDown returns
            // true at once and the event runs afterwards.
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
            // A null or true result counts as consumed.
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
        // _activity is still null when the pause comes before the first layout finished; nothing
        // is raised in that case.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wringtoneedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so that a later onCreate can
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
			// Drops the resume if another instance became current or this one was paused before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wringtoneedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means there is no layout pass yet; the check is retried in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size before the views are built.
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
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one event is raised for
            // each permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Any failure to reach main's initializer is rethrown unchecked and stops the
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
/**
 * Page frame returned by mcontrols._frame. This field and the ones below are replaced on every
 * _paint.
 */
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
/**
 * The text fields are null until the first _paint, and _readfields relies on that to skip early
 * calls.
 */
public android.widget.EditText _txtname = null;
public android.widget.EditText _txtpfad = null;
public android.widget.EditText _txtstart = null;
public android.widget.EditText _txtende = null;
public android.widget.EditText _txtvolume = null;
public clsinterface _chkfading = null;
/**
 * The entry being edited; never null. IsInitialized False on entry means a new ringtone.
 */
public static velveto.Verdienstplaner.clssql._struringtonefile _ringtone_item = null;
/**
 * True when the session started with an uninitialised item or an empty UniqueID. It makes OK
 * append rather than replace.
 */
public static boolean _isnew = false;
/**
 * Marks an open editing session. It is set on the first create and cleared by cancel, by OK and by
 * a pause the user closed, so rotation or a return from omusicchoose does not re-seed the item.
 */
public static boolean _taken = false;
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// When global._date is uninitialised, the process-wide state is built first through
// _initializeall.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
if (_taken == false) { 
_taken = true;
if (_ringtone_item == null) { 
_ringtone_item = new velveto.Verdienstplaner.clssql._struringtonefile();};
// _isnew must be computed before Initialize below, because Initialize makes IsInitialized true.
_isnew = _ringtone_item.IsInitialized == false || (_ringtone_item.UniqueID).equals("");
if (_ringtone_item.IsInitialized == false) { 
_ringtone_item.Initialize();
// New entries start at 0 to 30 seconds with a duration of 30 and volume 100, all stored as
// strings.
_ringtone_item.Starttime = "0";
_ringtone_item.Endtime = "30";
_ringtone_item.Duration = "30";
_ringtone_item.Volume = "100";
 };
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Saves what was typed into the item, so that the next _paint, after rotation or on return, shows
// it again.
_readfields();
// A pause the user closed ends the session, so the next start seeds the item afresh.
if (_userclosed) { 
_taken = false;};
return "";
}
/**
 * Painted here, so a file chosen in omusicchoose shows on return.
 */
public static String  _activity_resume() throws Exception{
_paint();
return "";
}
public static String  _butcancel_click() throws Exception{
// Closes without writing the stored ringtone list.
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _butchoose_click() throws Exception{
// Fields are read before the chooser opens, so typed values survive while this screen is paused.
_readfields();
Common.StartActivity(processBA,(Object)(omusicchoose.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.Verdienstplaner.clssql._struringtonefile _r = null;
int _i = 0;
int _pos = 0;
_readfields();
// The name must not be empty and must contain none of $, | or ;. For example, "Früh|1" is rejected
// with a toast and nothing is saved.
if ((_ringtone_item.Name).equals("") || _ringtone_item.Name.indexOf("$")>-1 || _ringtone_item.Name.indexOf("|")>-1 || _ringtone_item.Name.indexOf(";")>-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wRingtoneEdit","TEXT_NAME","Bitte einen Namen ohne $ | ; eingeben.")),Common.False);
return "";
 };
if ((_ringtone_item.Pfad).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wRingtoneEdit","TEXT_DATEI","Bitte eine Datei w\u00e4hlen.")),Common.False);
return "";
 };
// Both values are whole-number strings from _readfields; start 10 and end 10 is rejected, start 10
// and end 11 passes.
if (Double.parseDouble(_ringtone_item.Endtime)<=Double.parseDouble(_ringtone_item.Starttime)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mcontrols._tr(processBA,"wRingtoneEdit","TEXT_ZEITEN","Das Ende muss nach dem Start liegen.")),Common.False);
return "";
 };
// The whole list is loaded, changed in memory and written back in one call.
_lst = global._mysql._loadringtonetypes();
_pos = (int) (-1);
// The loop does not break, so with duplicate ids the last match wins. For a new item _pos stays
// -1, because the _isnew test fails on every row.
for (_i = 0;_i < _lst.getSize();_i++) {
_r = (velveto.Verdienstplaner.clssql._struringtonefile)(_lst.Get(_i));
// Example: editing the entry with id "x" that sits at index 2 gives _pos 2, and that row is
// replaced.
if (_isnew == false && (_r.UniqueID).equals(_ringtone_item.UniqueID)) { 
_pos = _i;};
 }
;
if (_pos==-1) { 
// A new entry needs its id now: alarm types refer to ringtones by it.
_ringtone_item.UniqueID = global._mysql._getuniqueid();
_lst.Add((Object)(_ringtone_item));
 }else {
// Replacing in place keeps the entry at its position in the list.
_lst.Set(_pos,(Object)(_ringtone_item));
 };
global._mysql._saveringtonetypes(_lst);
// Ends the session, so the next start treats the item as fresh input.
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
_actname = "wRingtoneEdit";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._txtname = null;
mostCurrent._txtpfad = null;
mostCurrent._txtstart = null;
mostCurrent._txtende = null;
mostCurrent._txtvolume = null;
mostCurrent._chkfading = new clsinterface();
return "";
}
public static String  _paint() throws Exception{
// The frame is rebuilt on every resume, and every field is filled from _ringtone_item; values left
// only in the old views would be lost without a prior _readfields.
mostCurrent._pantop = mcontrols._frame(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"wRingtoneEdit","TEXT_TITEL","Klingelton"),Common.True,Common.True);
// The scroll view is taken from mcontrols once the frame has been built.
mostCurrent._scroll = mcontrols._scroll;
mostCurrent._txtname = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_NAME_FELD","Name"),_ringtone_item.Name);
mostCurrent._txtpfad = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_PFAD","Datei"),_ringtone_item.Pfad);
mcontrols._addbutton(mostCurrent.activityBA,"butChoose",mcontrols._tr(processBA,"wRingtoneEdit","TEXT_WAEHLEN","Datei w\u00e4hlen"));
mostCurrent._txtstart = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_START","Start (Sekunden)"),_ringtone_item.Starttime);
mostCurrent._txtende = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_ENDE","Ende (Sekunden)"),_ringtone_item.Endtime);
mostCurrent._txtvolume = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_LAUTSTAERKE","Lautst\u00e4rke (0-100)"),_ringtone_item.Volume);
mostCurrent._chkfading = mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"wRingtoneEdit","TEXT_FADING","Langsam lauter werden"),_ringtone_item.Fading);
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
_ringtone_item = new velveto.Verdienstplaner.clssql._struringtonefile();
_isnew = false;
_taken = false;
return "";
}
/**
 * Seconds as whole numbers; the volume is kept between 0 and 100.
 */
public static String  _readfields() throws Exception{
double _v = 0;
// Before the first _paint there are no fields, and the item is left as it is.
if (mostCurrent == null || mostCurrent._txtname == null) { 
return "";};
_ringtone_item.Name = mostCurrent._txtname.getText().toString().trim();
_ringtone_item.Pfad = mostCurrent._txtpfad.getText().toString().trim();
// The number is cut to an int: "12.7" gives "12". The last argument passed is 0 for the times and
// 100 for the volume.
_ringtone_item.Starttime = BA.NumberToString((int) (mcontrols._getnumber(mostCurrent.activityBA,mostCurrent._txtstart,0)));
_ringtone_item.Endtime = BA.NumberToString((int) (mcontrols._getnumber(mostCurrent.activityBA,mostCurrent._txtende,0)));
_v = mcontrols._getnumber(mostCurrent.activityBA,mostCurrent._txtvolume,100);
if (_v<0) { 
_v = 0;};
// Example: 150 becomes 100, -5 becomes 0 and 57.9 is stored as "57".
if (_v>100) { 
_v = 100;};
_ringtone_item.Volume = BA.NumberToString((int) (_v));
// The fade-in setting is copied from the checkbox wrapper.
_ringtone_item.Fading = mostCurrent._chkfading._getchecked();
return "";
}
}
