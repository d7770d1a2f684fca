/*
 * Shows one of two settings pages in a single activity and writes the choice back when OK is
 * pressed. The activity part follows the BA lifecycle: onCreate waits through WaitForLayout until
 * the layout has a size, then afterFirstLayout builds activityBA and raises globals,
 * activity_create and activity_resume. Through _taken, _activity_create decides once per opening
 * whether _paintlayout or _paintapp fills the frame. _butok_click saves either the theme and
 * widget theme or the switches and currency, sets main's refresh flag and closes. _appfields,
 * _getflag and _setflag share one field-name order, and that order also fixes the order of the
 * check list.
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
 * App settings (_showappsettings: calendar display switches and currency, stored in the app
 * settings record) or layout settings (_showlayoutsettings: the theme, through
 * modlayout._setlayoutid and _themes). mnumain sets one flag and never clears the other, so both
 * are taken over and reset on create.
 */
public class ocolor extends Activity implements B4AActivity{
	/**
	 * The instance now shown. The static event subs reach the views and activityBA through it, and
	 * it is null between onPause and the next onResume or onCreate.
	 */
	public static ocolor mostCurrent;
	/**
	 * Set by WaitForLayout once the first real size is seen, so later posted runs stop. onCreate
	 * clears it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process. It is passed to that event as its
	 * first-time argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and created only by the first onCreate. Event subs
	 * are looked up and raised through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set by onPause when the activity is not finishing. The next onCreate finishes that older
     * instance, so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On the first creation in the process the BA is built and the display density is stored
        // for layout scaling. Later creations instead close the instance remembered in
        // previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ocolor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ocolor).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The no-title feature has to be requested before setContentView below, or Android
        	// throws.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        mostCurrent = this;
        // Cleared so that nothing uses the previous instance's activity BA until afterFirstLayout
        // sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true. Otherwise wl is
        // only handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
		// A stale instance whose layout wait fires after a newer one was created does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ocolor");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ocolor", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main first. Then this activity's _globals builds new view
        // holders before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ocolor) Create, isFirst = " + isFirst + " **");
        // activity_create paints the page. A newer instance may have replaced this one meanwhile,
        // and the check that follows catches that before resume is raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ocolor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection so the menu is rebuilt with
				// the items added during activity_create. A failure is only printed.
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
        // A hook that returns true takes over the menu entirely.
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
				        // 1 is the show-if-room action flag, so items marked addToBar go into the
				        // action bar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Click events are raised as the lower-cased event name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's home button becomes activity_actionbarhomeclick. onCreateOptionsMenu
    // enables that button only when the sub exists.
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
		return ocolor.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once and cached per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is handled on a later handler turn and always
            // reported as consumed here. runDirectly then decides whether to finish.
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
            // A null or true result consumes the key. A false result lets back close the activity
            // and lets any other key fall through to the platform.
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
			// Same rule as for key presses: null or true consumes the key up.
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
        // A pause before afterFirstLayout ran has nothing to raise.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ocolor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that posted work such as ResumeMessage and WaitForLayout sees no current
        // instance.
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
			// Raised only when the instance that posted it is still the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ocolor) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the check repeats
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params before the activity's views are
			// added.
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
            // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED, so each permission
            // is reported with a true or false flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main's initializeProcessGlobals through reflection. Any failure stops the
            // activity with a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public Common __c = null;
public clsinterface _pantop = null;
public ScrollViewWrapper _scroll = null;
public clsinterface _spilayout = null;
public clsinterface _spiwidget = null;
public android.widget.EditText _txtwaehrung = null;
public List _lstchecks = null;
public List _lstlayouts = null;
/**
 * Set before this activity is started, then read and cleared by _activity_create.
 */
public static boolean _showappsettings = false;
public static boolean _showlayoutsettings = false;
/**
 * Which page this opening shows: true for layouts, false for app settings. It is kept until _taken
 * is reset, so a re-created activity repaints the same page.
 */
public static boolean _mylayout = false;
/**
 * True while one opening is under way. It is set on the first create and reset by OK, by Cancel
 * and by a user-closed pause.
 */
public static boolean _taken = false;
public static String _actname = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared global state is set up when this activity is the first to run in a fresh process.
if (!global._date.IsInitialized) { 
global._initializeall(mostCurrent.activityBA);};
// A re-create with _taken still true skips this block and keeps _mylayout, because the start flags
// were already cleared the first time.
if (_taken == false) { 
_taken = true;
// The layout flag wins only when it is the one set; app settings are the default.
_mylayout = _showlayoutsettings && _showappsettings == false;
_showappsettings = false;
_showlayoutsettings = false;
 };
if (_mylayout) { 
_paintlayout();
 }else {
_paintapp();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause for a rotation or for another activity keeps _taken, so the next create repaints the
// same page.
if (_userclosed) { 
_taken = false;};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The app-settings switches: field of the settings record and caption, in display order.
 */
public static String[]  _appfields() throws Exception{
// The order here is the order of the captions in _paintapp and of the checks in _lstchecks, which
// _butok_click pairs by index. The names must match the cases of _getflag and _setflag.
return Regex.Split("\\|","WochenendenMarkieren|ShowFreeInCalendar|FerienAnzeigen|TageSchichtfarben|Zeilenumbruch_Schichtname|Monat_Uhrzeit_statt_Namen|Show_Zeitumstellung|ShowOldButtons");
}
public static String  _butcancel_click() throws Exception{
// Cancel saves nothing and lets the next opening read the start flags again.
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _set = null;
String[] _f = null;
int _i = 0;
int _id = 0;
if (_mylayout) { 
// IndexOf gives the 0-based position of the spinner text, or -1 when the text is not in the list,
// and +1 turns it into a layout id. Example: "Layout 3" at position 2 gives id 3, while an unknown
// text gives 0 and leaves the theme unchanged.
_id = (int) (mostCurrent._lstlayouts.IndexOf((Object)(mostCurrent._spilayout._gettext()))+1);
if (_id>0) { 
modlayout._setlayoutid(mostCurrent.activityBA,_id);
modlayout._themes(mostCurrent.activityBA);
 };
_set = global._mysql._getappsettings();
// The widget choice is stored without that check. An unknown text is saved as "0", which
// _paintlayout later shows as the first entry.
_set.LayoutIDWidget = BA.NumberToString(mostCurrent._lstlayouts.IndexOf((Object)(mostCurrent._spiwidget._gettext()))+1);
global._mysql._setappsettings(_set);
global._widgetrefresh(mostCurrent.activityBA);
 }else {
_set = global._mysql._getappsettings();
_f = _appfields();
for (_i = 0;_i < _f.length;_i++) {
// The i-th check box was created for the i-th field name, so this writes each switch back to its
// own field.
_setflag(_set,_f[_i],((clsinterface)(mostCurrent._lstchecks.Get(_i)))._getchecked());
 }
;
// The text is trimmed, so a field holding only blanks also counts as empty below.
_set.Währung = mostCurrent._txtwaehrung.getText().toString().trim();
// An empty currency falls back to the one of the language ("-1").
if ((_set.Währung).equals("")) { 
_set.Währung = "-1";};
global._mysql._setappsettings(_set);
// global keeps the clock-change switch that the month grid reads
global._show_zeitumstellung = _set.Show_Zeitumstellung;
global._getwaehrungfromdatabase(mostCurrent.activityBA);
 };
// Set after either page, so main knows to refresh.
main._do_refresh = Common.True;
_taken = false;
mostCurrent._activity.Finish();
return "";
}
public static boolean  _getflag(velveto.Verdienstplaner.clssql._struappsettings _s,String _f) throws Exception{
// switchObjectToInt gives the name's position among these strings and -1 for an unknown name,
// which falls through to the false below.
switch (BA.switchObjectToInt(_f,"WochenendenMarkieren","ShowFreeInCalendar","FerienAnzeigen","TageSchichtfarben","Zeilenumbruch_Schichtname","Monat_Uhrzeit_statt_Namen","Show_Zeitumstellung","ShowOldButtons")) {
case 0: return _s.WochenendenMarkieren;
case 1: return _s.ShowFreeInCalendar;
case 2: return _s.FerienAnzeigen;
case 3: return _s.TageSchichtfarben;
case 4: return _s.Zeilenumbruch_Schichtname;
case 5: return _s.Monat_Uhrzeit_statt_Namen;
case 6: return _s.Show_Zeitumstellung;
case 7: return _s.ShowOldButtons;
}
;
return false;
}
public static String  _globals() throws Exception{
_actname = "oColor";
// Runs for each new instance from afterFirstLayout. The view holders and lists are rebuilt so that
// none outlive the previous instance.
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._spilayout = new clsinterface();
mostCurrent._spiwidget = new clsinterface();
// Stays null on the layout page, because only _paintapp creates the currency field.
mostCurrent._txtwaehrung = null;
mostCurrent._lstchecks = new List();
mostCurrent._lstlayouts = new List();
return "";
}
public static String  _paintapp() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _set = null;
String[] _f = null;
String[] _captions = null;
int _i = 0;
String _w = "";
_set = global._mysql._getappsettings();
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"mnuMain","TEXT_APP_SETTINGS","App-Einstellungen"),Common.False,Common.True,Common.True);
// _framex leaves its scroll view in mcontrols._scroll, which the later add calls fill.
mostCurrent._scroll = mcontrols._scroll;
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oColor","TEXT_KALENDER","Kalender"));
_f = _appfields();
_captions = Regex.Split("\\|","Wochenenden markieren|Freie Tage im Kalender anzeigen|Ferien anzeigen|Tage in Schichtfarbe|Schichtnamen umbrechen|Uhrzeit statt Schichtname|Hinweis zur Zeitumstellung|Alte Schaltfl\u00e4chen");
// Initialize empties the list, so a repaint does not append to the old checks.
mostCurrent._lstchecks.Initialize();
for (_i = 0;_i < _f.length;_i++) {
// The translation key is TEXT_ plus the upper-cased field name, e.g. FerienAnzeigen becomes
// TEXT_FERIENANZEIGEN, passed together with the caption of the same index.
mostCurrent._lstchecks.Add((Object)(mcontrols._addcheck(mostCurrent.activityBA,mcontrols._tr(processBA,"oColor","TEXT_"+_f[_i].toUpperCase(),_captions[_i]),_getflag(_set,_f[_i]))));
 }
;
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oColor","TEXT_WAEHRUNG","W\u00e4hrung"));
_w = _set.Währung;
// A stored "-1" is shown as an empty field, and an empty field is saved as "-1" again, so the
// value survives a save without change.
if ((_w).equals("-1")) { 
_w = "";};
mostCurrent._txtwaehrung = mcontrols._addfield(mostCurrent.activityBA,mcontrols._tr(processBA,"oColor","TEXT_WAEHRUNG_FELD","W\u00e4hrung (leer = Standard)"),_w);
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _paintlayout() throws Exception{
int _i = 0;
String _s = "";
mostCurrent._pantop = mcontrols._framex(mostCurrent.activityBA,mostCurrent._activity,getObject(),mcontrols._tr(processBA,"mnuMain","TEXT_LAYOUT","Layout"),Common.False,Common.True,Common.True);
mostCurrent._scroll = mcontrols._scroll;
// The layout names come from the translation key SETT_LAYOUTS as one text split at "-".
_s = mcontrols._tr(processBA,"Setting","SETT_LAYOUTS","");
if ((_s).equals("")) { 
// When that text is empty, the names Layout 1 to Layout 11 are built, one per loop step.
mostCurrent._lstlayouts.Initialize();
for (_i = 1;_i <= 11;_i++) {
mostCurrent._lstlayouts.Add((Object)("Layout "+BA.NumberToString(_i)));
 }
;
 }else {
mostCurrent._lstlayouts = Common.ArrayToList(Regex.Split("-",_s));
 };
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oColor","TEXT_LAYOUT_WAHL","Layoutauswahl"));
// Layout ids count from 1, list positions from 0.
_i = (int) (modlayout._actlayoutid-1);
// An id outside the list falls back to the first entry. Examples are 0, or one above the list
// size.
if (_i<0 || _i>=mostCurrent._lstlayouts.getSize()) { 
_i = 0;};
mostCurrent._spilayout._initialize(mostCurrent.activityBA,"","");
// The drop-down is placed at mcontrols._mytop, the running vertical position of the frame, 4% of
// the width from the left and 92% wide.
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._spilayout._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mcontrols._mytop,Common.PerXToCurrent((float) (92),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._spilayout._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scroll.getObject())),mostCurrent._lstlayouts,BA.ObjectToString(mostCurrent._lstlayouts.Get(_i)),"");
// _mytop moves below this control plus 2% of the screen height, so the next header starts under
// it.
mcontrols._mytop = (int) (mostCurrent._spilayout._gettop()+mostCurrent._spilayout._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The widget theme (appsettings LayoutIDWidget, applied by modwidget._themes) counts as the layouts do.
mcontrols._addheader(mostCurrent.activityBA,mcontrols._tr(processBA,"oWizard","TEXT_LAYOUT_WIDGET","Layout Widget"));
// LayoutIDWidget is a text and must parse as a number. For example "4" gives index 3.
_i = (int) (Double.parseDouble(global._mysql._getappsettings().LayoutIDWidget)-1);
if (_i<0 || _i>=mostCurrent._lstlayouts.getSize()) { 
_i = 0;};
mostCurrent._spiwidget._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((View)(mostCurrent._spiwidget._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),mcontrols._mytop,Common.PerXToCurrent((float) (92),mostCurrent.activityBA),modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
// Both drop-downs list the same layout names, so a position maps to the same id for the app and
// for the widget.
mostCurrent._spiwidget._initdropdownmenu((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._scroll.getObject())),mostCurrent._lstlayouts,BA.ObjectToString(mostCurrent._lstlayouts.Get(_i)),"");
mcontrols._mytop = (int) (mostCurrent._spiwidget._gettop()+mostCurrent._spiwidget._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mcontrols._endframe(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process. The start flags are set from outside before the activity is opened.
_showappsettings = false;
_showlayoutsettings = false;
_mylayout = false;
_taken = false;
return "";
}
public static String  _setflag(velveto.Verdienstplaner.clssql._struappsettings _s,String _f,boolean _v) throws Exception{
// An unknown name matches no case and changes nothing.
switch (BA.switchObjectToInt(_f,"WochenendenMarkieren","ShowFreeInCalendar","FerienAnzeigen","TageSchichtfarben","Zeilenumbruch_Schichtname","Monat_Uhrzeit_statt_Namen","Show_Zeitumstellung","ShowOldButtons")) {
case 0: _s.WochenendenMarkieren = _v; break;
case 1: _s.ShowFreeInCalendar = _v; break;
case 2: _s.FerienAnzeigen = _v; break;
case 3: _s.TageSchichtfarben = _v; break;
case 4: _s.Zeilenumbruch_Schichtname = _v; break;
case 5: _s.Monat_Uhrzeit_statt_Namen = _v; break;
case 6: _s.Show_Zeitumstellung = _v; break;
case 7: _s.ShowOldButtons = _v; break;
}
;
return "";
}
}
