/*
 * An Android screen that edits one of two record kinds, chosen by the global view mode: a holiday
 * when the mode is "0" (name, one year or every year, month and day, time window and surcharge) or
 * a birthday when it is "1" (name, colour, year, month, day and an optional reminder). The Android
 * lifecycle methods pass their callbacks to event subs through the BA runtime. onCreate waits for
 * the first layout, then raises globals, activity_create and activity_resume; activity_create runs
 * _initvar, _loadstrings and _paint in that order. The painting subs rebuild the scroll panel from
 * static state (the _tmp* fields, _birthday and the _item_reminder_* fields). The change handlers
 * and the reminder overlay write back into that state before repainting. OK ends in _savefeiertag
 * or _savegeburtstag, which store the record, set refresh flags and finish the activity.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;
import b4a.example.imagechooser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity shell plus static event subs; the static subs reach the live instance only through
 * mostCurrent, so they must run while an instance is resumed.
 */
public class ofeiertageedit extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs use; set in onCreate and onResume, cleared in onPause.
	 */
	public static ofeiertageedit mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed on as the
	 * firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built only by the first onCreate of the process and kept for later
	 * instances.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime, still null until afterFirstLayout runs; onResume relies on that null
     * to skip its resume message during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a new onCreate can
     * finish it and keep one live instance.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
/**
 * Name of the holiday to edit; the empty string makes _paintfeiertage treat the screen as a new
 * entry.
 */
public static String _name_vorlage = "";
/**
 * Birthday being edited; if it is not initialized, _paintgeburtstag fills in defaults and the
 * screen starts as a new entry.
 */
public static clssqlex._strucbirthday _birthday = null;
/**
 * Screen name given to the reminder time field; _globals sets it.
 */
public static String _actname = "";
public ScrollViewWrapper _myscroll = null;
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_datum = "";
public static String _text_start = "";
public static String _text_ende = "";
public static String _text_zuschlag = "";
public static String _text_fehler_dollar = "";
public static String _text_monat = "";
public static String _text_tag = "";
public static String _text_uhrzeit = "";
public static String _text_zuschlag_explain = "";
public static String _text_msg_name = "";
public static String _text_name_wählen = "";
public static String _text_name_doppelt = "";
public static String _text_fehler = "";
public static String _text_monate = "";
public static String _text_jahr = "";
public static String _text_name_b = "";
public static String _text_geburtstag = "";
public static String _text_farbe = "";
public StringUtils _strutil = null;
public clsinterface _pantop = null;
/**
 * Height in pixels for value fields, taken from the layout module's default field height in
 * _initvar.
 */
public static int _heighttext = 0;
public static int _heightbuttons = 0;
/**
 * True for a new holiday; it disables OK at first and makes the save append instead of replacing
 * entry _e.
 */
public static boolean _newentry = false;
public clsinterface _txtname = null;
public static boolean _show_header_sub_field = false;
public clsinterface _txttag = null;
public clsinterface _txtmonat = null;
public clsinterface _txtjahr = null;
/**
 * Holiday list read from the SQL helper in _initvar; _savefeiertag edits it and writes the whole
 * list back.
 */
public List _feiertage = null;
public clsinterface _butstart = null;
public clsinterface _butende = null;
public clsinterface _txtzuschlag = null;
/**
 * Working values shown by _paintuifeiertage; they keep what is displayed across repaints, such as
 * after toggling every year, and _globals sets their defaults.
 */
public static String _tmpname = "";
public static String _tmpdatumtag = "";
public static String _tmpdatummonat = "";
public static String _tmpdatumjahr = "";
public static String _tmpstart = "";
public static String _tmpende = "";
public static String _tmpzuschlag = "";
/**
 * Running top position while a painting sub stacks views downwards; each painter resets it to 0
 * and uses it at the end as the scroll panel height.
 */
public static int _mytop = 0;
public List _lsttage = null;
/**
 * Month names from the translated string split at "-"; a month's position plus 1 is its month
 * number everywhere in this code.
 */
public List _lstmonate = null;
/**
 * True when the holiday repeats every year; then no year field is painted and the save stores the
 * year as "-1".
 */
public static boolean _showeveryyear = false;
public clsinterface _chkeveryyear = null;
/**
 * Day labels of the reminder overlay, in creation order; each day panel's tag is its label's index
 * in this list.
 */
public List _lstdaysbefore = null;
/**
 * Reminder state of the birthday; the overlay edits it and _savegeburtstag copies it into
 * _birthday.
 */
public static boolean _item_reminder_is_alarm = false;
/**
 * Alarm instant in ticks, built from the event date, the day offset and the time in
 * _panreminder_click.
 */
public static long _item_reminder_lng_alarm = 0L;
/**
 * Reminder time as "HH:mm" text; "12:00" when no reminder is set.
 */
public static String _item_reminder_time = "";
/**
 * Reminder offset as number text from "0" down to "-7"; negative means days before the event.
 */
public static String _item_reminder_days = "";
/**
 * Dimmed full-screen overlay that holds the reminder dialog; it is replaced by a fresh wrapper
 * each time it closes so that IsInitialized reports false afterwards.
 */
public PanelWrapper _paneventalarm = null;
public imagechooser _ic = null;
public clsinterface _txtremindertime = null;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
public main _main = null;
public global _global = null;
public oupdatelog _oupdatelog = null;
public mnumain _mnumain = null;
public modlayout _modlayout = null;
public dateutils _dateutils = null;
public svcwebsync _svcwebsync = null;
public ocolor _ocolor = null;
public ofinanzeinstellungen _ofinanzeinstellungen = null;
public ohelp _ohelp = null;
public ointerval _ointerval = null;
public widgetservice _widgetservice = null;
public svcwecker _svcwecker = null;
public svcalarm _svcalarm = null;
public oresults _oresults = null;
public svcgcal _svcgcal = null;
public starter _starter = null;
public ofeiertage _ofeiertage = null;
public mnuschichten _mnuschichten = null;
public oxtrasetting _oxtrasetting = null;
public wringtoneedit _wringtoneedit = null;
public osynchronisation _osynchronisation = null;
public osupport _osupport = null;
public xbackup _xbackup = null;
public owizard _owizard = null;
public odayrulesedit _odayrulesedit = null;
public uusers _uusers = null;
public oschichtzuschlag _oschichtzuschlag = null;
public ospeziellesachen _ospeziellesachen = null;
public oschichtedit _oschichtedit = null;
public oxubersicht _oxubersicht = null;
public olayoutedit _olayoutedit = null;
public xnumberdialog _xnumberdialog = null;
public ospesen _ospesen = null;
public wweckeroverview _wweckeroverview = null;
public uusersetting _uusersetting = null;
public osonderzahlungen _osonderzahlungen = null;
public oxinfo _oxinfo = null;
public xshiftstart _xshiftstart = null;
public ozeitkonto _ozeitkonto = null;
public ofailure _ofailure = null;
public odayrulesoverview _odayrulesoverview = null;
public odayedit _odayedit = null;
public ouberstunden _ouberstunden = null;
public ourlaubstage _ourlaubstage = null;
public modwidget _modwidget = null;
public mcontrols _mcontrols = null;
public oprovision _oprovision = null;
public wweckervorlage _wweckervorlage = null;
public widgetservice1 _widgetservice1 = null;
public wscreenwecker _wscreenwecker = null;
public wweckersettings _wweckersettings = null;
public xtagesansicht _xtagesansicht = null;
public wringtoneoverview _wringtoneoverview = null;
public oxtraschichtedit _oxtraschichtedit = null;
public ospesenvorlage _ospesenvorlage = null;
public emusic _emusic = null;
public oconnection _oconnection = null;
public uihelper _uihelper = null;
public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public omusicchoose _omusicchoose = null;
public xhelp _xhelp = null;
public okumulative _okumulative = null;
public svcwidgetrefresh _svcwidgetrefresh = null;
public svcshowchangelog _svcshowchangelog = null;
public ostatistik _ostatistik = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process runtime is built once; later creations only finish a stale paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofeiertageedit");
            processBA.loadHtSubs(this.getClass());
	        // Device density sets the layout scale once, before any view is sized.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a different instance is finished; finishing this would end the one being
			// created.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofeiertageedit).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clears the old activity runtime until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled only when the starter helper returns true; otherwise the
        // helper holds wl and runs it later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a real size, because the views are sized from the
	 * activity width and height.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means Android has not measured the layout yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later AddView calls see stable
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Sets up the activity runtime and raises the creation events in order: globals,
	 * activity_create, then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; then nothing is
        // set up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.ofeiertageedit");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each new activity runtime.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.ofeiertageedit", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals go first because the activity globals and activity_create read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ofeiertageedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that sub receives true exactly once per process.
		isFirst = false;
		// activity_create may finish the activity or start another one; resume is skipped then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofeiertageedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Runs the main module's process-global setup by reflection; any failure is rethrown unchecked and
 * stops the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
		return ofeiertageedit.class;
	}
	/**
	 * Caches whether the key subs exist; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
	
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// The key is handled only when an activity_keypress sub exists; otherwise Android's
		// default applies.
		if (onKeySubExist) {
			// From API 18 the back key is handled in a posted runnable and consumed now; the
			// posted run may then finish the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result or true from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
			}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if the pause comes before afterFirstLayout created _activity.
        if (_activity == null)
            return;
		// Open message boxes are closed so they do not outlive the window.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ofeiertageedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so the static subs and the pending resume message see that no instance is live.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that a later onCreate can
        // finish it.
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
        // During first creation activity_resume is raised by afterFirstLayout, so only later
        // resumes post the message.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after the current message, unless another instance became current in
     * between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ofeiertageedit) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results are handed to the runtime, which passes them to whichever object started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
        // One permission event per requested permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Collects items before the menu is built; onCreateOptionsMenu turns them into Android menu items.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Enables the action bar home button through reflection only when a handler sub
                // exists.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected the menu is not shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used for items marked
				        // for the bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, and "_click" is appended
			// when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
    }
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises its own event; every other item goes through its click listener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
        
	}
    @Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
		
	}
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

/**
 * Calls activity_keypress directly or as a posted runnable; the back key finishes the activity
 * only when the sub returns false.
 */
private class HandleKeyDelayed implements Runnable{
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		// A null result or true means the sub consumed the key.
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

public static String  _activity_click() throws Exception{
return "";
}

/**
 * The order matters: _initvar loads the list and sizes, _loadstrings fills texts and month names,
 * and _paint builds the screen from both.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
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
 * Adds a view to the scroll panel's inner panel; all rows of the painting subs go through here.
 */
public static String  _add(Object _view,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_view),_left,_top,_width,_height);
return "";
}

public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}

public static String  _butfarbe_click() throws Exception{
// Opens the single-colour picker on the current birthday colour; the result arrives in _ic_color.
_showcolordialog(_birthday.Farbe,"butNotizBG",_text_farbe,false,false);
return "";
}

public static String  _butok_click() throws Exception{
// View mode "0" saves a holiday; any other value saves a birthday.
if ((mostCurrent._global._viewmode).equals(BA.NumberToString(0))) { 
_savefeiertag();
 }else {
_savegeburtstag();
 };
return "";
}

/**
 * Toggling every year repaints so that the year row appears or disappears.
 */
public static String  _chkeveryyear_changed(clsinterface _ci) throws Exception{
_showeveryyear = _ci._getchecked();
_paintuifeiertage();
return "";
}

/**
 * Builds the reminder dialog over a dimmed full-screen panel: a title with OK, eight day-offset
 * fields (0 to -7), a time field and a no-reminder row. OK goes to _panreminder_click, the
 * no-reminder row to _panremindernoaction_click, and touches on the dim panel to
 * _paneventalarm_touch. Sizes are percentages of the screen, and the dialog height is cut to its
 * content at the end.
 */
public static String  _createeventalarm() throws Exception{
PanelWrapper _panreminder = new PanelWrapper();
_panreminder.Initialize(mostCurrent.activityBA,"DoNothing");
new LabelWrapper().Initialize(mostCurrent.activityBA,"");
String _title = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_ERINNERUNG");
String _daysbeforetext = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_TAGE_VORHER");
String _alarmtimetext = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_WECKER_ZEIT");
String _oktext = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
String _noremindertext = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_KEINE_ERINNERUNG");
String _remindertime = _item_reminder_time;
// _item_reminder_days must hold number text here; _paintgeburtstag sets it before this can open.
int _reminderdays = (int) Double.parseDouble(_item_reminder_days);
GradientDrawable _background = new GradientDrawable();
_background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Colors.ARGB(255,255,255,255),Colors.ARGB(255,255,255,255)});
_background.setCornerRadius(25.0F);
// a small helper panel is needed to get a canvas for text measurement
CanvasWrapper _cvs = new CanvasWrapper();
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_pan.getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_cvs.Initialize(_pan.getObject());
mostCurrent._paneventalarm.Initialize(mostCurrent.activityBA,"panEventAlarm");
// The overlay covers the whole activity so taps outside the dialog reach its touch event.
mostCurrent._activity.AddView(mostCurrent._paneventalarm.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._paneventalarm.setColor(Colors.ARGB(120,0,0,0));
// The dialog starts at 10%/30% of the screen with 80% width; its height is cut down near the end
// of this sub.
mostCurrent._paneventalarm.AddView(_panreminder.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA));
LabelWrapper _lbltitle = new LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
int _titlefontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"9");
_panreminder.AddView(_lbltitle.getObject(),0,Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_lbltitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbltitle.setTextSize(_titlefontsize);
_lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lbltitle.getObject(),BA.ObjectToCharSequence(_lbltitle.getText())));
// Width is the measured text plus 1% of the screen width so the bold text is not clipped.
_lbltitle.setWidth((int) (_cvs.MeasureStringWidth(_title,TypefaceWrapper.DEFAULT_BOLD,_titlefontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
// _convertdefaultvalue picks between the two sizes given; here a left margin of 4% or 2% of the
// width.
_lbltitle.setLeft(mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA)));
_lbltitle.setTextColor(Colors.Black);
// The separator line sits 1% of the screen height below the title.
int _linetop = _lbltitle.getHeight()+_lbltitle.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
PanelWrapper _panok = new PanelWrapper();
_panok.Initialize(mostCurrent.activityBA,"panReminder");
LabelWrapper _lblok = new LabelWrapper();
_lblok.Initialize(mostCurrent.activityBA,"");
int _okwidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
// OK is right-aligned: dialog width minus OK width minus the same right margin used for the title.
int _okleft = _panreminder.getWidth()-_okwidth-mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_panreminder.AddView(_panok.getObject(),_okleft,Common.PerYToCurrent(1.0F,mostCurrent.activityBA),_okwidth,mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
_panok.AddView(_lblok.getObject(),0,0,_panok.getWidth(),_panok.getHeight());
_lblok.setText(BA.ObjectToCharSequence(_oktext));
_lblok.setTypeface(TypefaceWrapper.DEFAULT);
_lblok.setTextSize(_titlefontsize);
_lblok.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblok.getObject(),BA.ObjectToCharSequence(_lblok.getText())));
_lblok.setWidth((int) (_cvs.MeasureStringWidth(_oktext,TypefaceWrapper.DEFAULT,_titlefontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
// Centres the OK label in its panel: half the panel width minus half the label width.
_lblok.setLeft((int) (_panok.getWidth()/(double)2-_lblok.getWidth()/(double)2));
_lblok.setTextColor(mostCurrent._modlayout._colblue);
PanelWrapper _line1 = new PanelWrapper();
_line1.Initialize(mostCurrent.activityBA,"");
_panreminder.AddView(_line1.getObject(),0,_linetop,_panreminder.getWidth(),Common.DipToCurrent(1));
_line1.setColor(Colors.LightGray);
LabelWrapper _lbldaysbefore = new LabelWrapper();
_lbldaysbefore.Initialize(mostCurrent.activityBA,"");
int _daysfontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"7");
_panreminder.AddView(_lbldaysbefore.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_linetop+Common.PerYToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lbldaysbefore.setText(BA.ObjectToCharSequence(_daysbeforetext));
_lbldaysbefore.setTextSize(_daysfontsize);
_lbldaysbefore.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lbldaysbefore.getObject(),BA.ObjectToCharSequence(_lbldaysbefore.getText())));
_lbldaysbefore.setWidth((int) (_cvs.MeasureStringWidth(_daysbeforetext,TypefaceWrapper.DEFAULT,_daysfontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
_lbldaysbefore.setTextColor(Colors.Black);
int _daystop = _lbldaysbefore.getHeight()+_lbldaysbefore.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
int _daysleft = Common.PerXToCurrent(2.0F,mostCurrent.activityBA);
// Eight equal slots fill the dialog width minus 4%; for example an 800 px dialog on a 1000 px wide
// screen gives (800 - 40) / 8 = 95 px each.
int _daywidth = (int) ((_panreminder.getWidth()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA))/(double)8);
mostCurrent._lstdaysbefore.Initialize();
PanelWrapper _pandaysbefore = new PanelWrapper();
// one selectable field per day, from 0 to 7 days before the event
for (int _day = 0; _day >= -7; _day--) {
// Re-initializing the same wrapper creates a new panel on each pass; only the last panel is read
// after the loop, for its top and height.
_pandaysbefore.Initialize(mostCurrent.activityBA,"panDaysBefore");
_panreminder.AddView(_pandaysbefore.getObject(),_daysleft,_daystop,_daywidth,mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,Common.PerYToCurrent(6.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA)));
LabelWrapper _lblday = new LabelWrapper();
_lblday.Initialize(mostCurrent.activityBA,"");
int _dayfontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"7");
_pandaysbefore.AddView(_lblday.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_daystop+Common.PerYToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
// The label shows the offset itself, so the leftmost slot reads 0 and the rightmost -7.
_lblday.setText(BA.ObjectToCharSequence(_day));
_lblday.setTextSize(_dayfontsize);
_lblday.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblday.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblday.getObject(),BA.ObjectToCharSequence(_lblday.getText())));
_lblday.setWidth((int) (_cvs.MeasureStringWidth(BA.NumberToString(_day),TypefaceWrapper.DEFAULT_BOLD,_dayfontsize)));
_lblday.setTextColor(Colors.Black);
// The current offset is shown in blue; _pandaysbefore_click moves that mark.
if (_day==_reminderdays) { 
_lblday.setTextColor(mostCurrent._modlayout._colblue);
 };
// Centres the label in its slot, which replaces the top set when it was added.
_lblday.setTop((int) (_pandaysbefore.getHeight()/(double)2-_lblday.getHeight()/(double)2));
_lblday.setLeft((int) (_pandaysbefore.getWidth()/(double)2-_lblday.getWidth()/(double)2));
// The label tag keeps the offset, which becomes _item_reminder_days when it is clicked.
_lblday.setTag(_day);
// The panel tag is the index the label gets in _lstdaysbefore on the next line, 0 for offset 0 up
// to 7 for offset -7.
_pandaysbefore.setTag(mostCurrent._lstdaysbefore.getSize());
mostCurrent._lstdaysbefore.Add(_lblday.getObject());
_daysleft = _daysleft+_daywidth;
 }
// The time row goes 2% of the screen height below the last day slot.
int _timetop = _pandaysbefore.getTop()+_pandaysbefore.getHeight()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
int _timewidth = Common.PerXToCurrent(30.0F,mostCurrent.activityBA);
mostCurrent._txtremindertime._initialize(mostCurrent.activityBA,_actname,"");
// The time field is right-aligned with a 2% margin.
int _timeleft = _panreminder.getWidth()-Common.PerXToCurrent(2.0F,mostCurrent.activityBA)-_timewidth;
_panreminder.AddView(mostCurrent._txtremindertime._createvaluefield().getObject(),_timeleft,_timetop,_timewidth,mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._txtremindertime._setmode(mostCurrent._txtremindertime._mode_time);
mostCurrent._txtremindertime._setvalue(_remindertime);
LabelWrapper _lbltime = new LabelWrapper();
_lbltime.Initialize(mostCurrent.activityBA,"");
int _timefontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"7");
_panreminder.AddView(_lbltime.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_timetop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lbltime.setText(BA.ObjectToCharSequence(_alarmtimetext));
_lbltime.setTextSize(_timefontsize);
_lbltime.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lbltime.getObject(),BA.ObjectToCharSequence(_lbltime.getText())));
_lbltime.setWidth((int) (_cvs.MeasureStringWidth(_alarmtimetext,TypefaceWrapper.DEFAULT,_timefontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
_lbltime.setTextColor(Colors.Black);
// Vertically centres the caption on the time field.
_lbltime.setTop((int) (mostCurrent._txtremindertime._gettop()+mostCurrent._txtremindertime._getheight()/(double)2-_lbltime.getHeight()/(double)2));
int _line2top = _lbltime.getHeight()+_lbltime.getTop()+Common.PerYToCurrent(3.0F,mostCurrent.activityBA);
PanelWrapper _line2 = new PanelWrapper();
_line2.Initialize(mostCurrent.activityBA,"");
_panreminder.AddView(_line2.getObject(),0,_line2top,_panreminder.getWidth(),Common.DipToCurrent(1));
_line2.setColor(Colors.LightGray);
LabelWrapper _lblnoreminder = new LabelWrapper();
_lblnoreminder.Initialize(mostCurrent.activityBA,"");
int _noreminderfontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"8");
_panreminder.AddView(_lblnoreminder.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_line2top+Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lblnoreminder.setText(BA.ObjectToCharSequence(_noremindertext));
_lblnoreminder.setTextSize(_noreminderfontsize);
_lblnoreminder.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblnoreminder.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblnoreminder.getObject(),BA.ObjectToCharSequence(_lblnoreminder.getText())));
_lblnoreminder.setWidth((int) (_cvs.MeasureStringWidth(_noremindertext,TypefaceWrapper.DEFAULT_BOLD,_noreminderfontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
_lblnoreminder.setTextColor(mostCurrent._modlayout._colblue);
_lblnoreminder.setLeft((int) (_panreminder.getWidth()/(double)2-_lblnoreminder.getWidth()/(double)2));
PanelWrapper _pannoaction = new PanelWrapper();
_pannoaction.Initialize(mostCurrent.activityBA,"panReminderNoAction");
// The no-reminder tap area starts at the second line and spans the full width, so it covers the
// whole bottom row.
_panreminder.AddView(_pannoaction.getObject(),0,_line2.getTop(),_panreminder.getWidth(),Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
// The dialog height ends 1% below the no-reminder text, which trims the 50% height it was added
// with.
_panreminder.setHeight(_lblnoreminder.getHeight()+_lblnoreminder.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
// The measuring panel is only needed while sizing, so it is removed once all widths are known.
_pan.RemoveView();
_pan.setObject((ViewGroup)(Common.Null));
_cvs = (CanvasWrapper)(Common.Null);
_panreminder.setBackground(_background.getObject());
return "";
}

public static String  _donothing_click() throws Exception{
return "";
}

/**
 * Pads to two digits for dates: 7 gives "07", 12 gives "12". Negative values also get a leading
 * "0", for example -3 gives "0-3".
 */
public static String  _format(int _nr) throws Exception{
if (_nr<10) { 
if (true) return "0"+BA.NumberToString(_nr);
 }else {
if (true) return BA.NumberToString(_nr);
 };
return "";
}

/**
 * Builds fresh wrappers and default texts for each new instance; it is raised as globals before
 * activity_create.
 */
public static String  _globals() throws Exception{
_actname = "oFeiertageEdit";
mostCurrent._myscroll = new ScrollViewWrapper();
mostCurrent._strutil = new StringUtils();
mostCurrent._pantop = new clsinterface();
mostCurrent._txtname = new clsinterface();
mostCurrent._txttag = new clsinterface();
mostCurrent._txtmonat = new clsinterface();
mostCurrent._txtjahr = new clsinterface();
mostCurrent._butstart = new clsinterface();
mostCurrent._butende = new clsinterface();
mostCurrent._txtzuschlag = new clsinterface();
mostCurrent._chkeveryyear = new clsinterface();
mostCurrent._paneventalarm = new PanelWrapper();
mostCurrent._ic = new imagechooser();
mostCurrent._txtremindertime = new clsinterface();
_text_titel = "";
_text_name = "";
_text_datum = "";
_text_start = "";
_text_ende = "";
_text_zuschlag = "";
_text_fehler_dollar = "";
_text_monat = "";
_text_tag = "";
_text_uhrzeit = "";
_text_zuschlag_explain = "";
_text_msg_name = "";
_text_name_wählen = "";
_text_name_doppelt = "";
_text_fehler = "";
_text_monate = "";
_text_jahr = "";
_text_name_b = "";
_text_geburtstag = "";
_text_farbe = "";
_heighttext = 0;
_heightbuttons = 0;
_newentry = false;
mostCurrent._feiertage = new List();
_show_header_sub_field = true;
_tmpname = "";
// A new holiday starts on day "01"; the month stays empty so the painter falls back to the first
// month.
_tmpdatumtag = "01";
_tmpdatummonat = "";
// A new holiday defaults to the current year.
_tmpdatumjahr = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
_tmpstart = "00:00";
_tmpende = "00:00";
// A new holiday defaults to a 100 % surcharge.
_tmpzuschlag = "100";
_mytop = 0;
mostCurrent._lsttage = new List();
mostCurrent._lstmonate = new List();
_showeveryyear = false;
mostCurrent._lstdaysbefore = new List();
_item_reminder_is_alarm = false;
_item_reminder_lng_alarm = 0L;
_item_reminder_time = "";
_item_reminder_days = "";
return "";
}

/**
 * Receives the picked colour as "r,g,b" text; for example "255,0,0" becomes Colors.RGB(255,0,0),
 * which is stored as decimal text in Farbe before the birthday form is repainted.
 */
public static String  _ic_color(String _c) throws Exception{
String[] _s = null;
int _nc = 0;
_s = Regex.Split("\\,",_c);
_nc = Colors.RGB((int)(Double.parseDouble(_s[(int) (0)])),(int)(Double.parseDouble(_s[(int) (1)])),(int)(Double.parseDouble(_s[(int) (2)])));
_birthday.Farbe = BA.NumberToString(_nc);
_paintuibirthday();
return "";
}

public static String  _initvar() throws Exception{
// Global date, translation and database helpers are initialized on first use when this screen
// opens without them.
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent(10));
// Holidays are loaded in both view modes; only the holiday save uses them.
mostCurrent._feiertage = mostCurrent._global._mysql._getlistefeiertage();
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heightbuttons = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
return "";
}

/**
 * Finds the holiday whose name equals _name_vorlage and copies its fields into the _tmp* state.
 * Datum is "day.month", so "24.12" gives day "24" and the twelfth entry of _lstmonate. A stored
 * year other than "" or "-1" is kept; otherwise the current year is shown and every year is
 * switched on. If no name matches, the defaults from _globals stay.
 */
public static String  _loadfeiertag() throws Exception{
BA.IterableList _list = mostCurrent._feiertage;
int _size = _list.getSize();
int _index = 0;
clssql._strufeiertage _dtu = null;
String[] _s = null;
while (_index < _size){
_dtu = (clssql._strufeiertage)(_list.Get(_index));
// Entries with other names are skipped; the loop stops at the first match.
if ((_dtu.Name).equals(_name_vorlage) == false) { 
_index++;
continue;
 };
_s = Regex.Split("\\.",_dtu.Datum);
_tmpname = _dtu.Name;
_tmpstart = _dtu.AbUhrzeit;
_tmpende = _dtu.BisUhrzeit;
_tmpzuschlag = _dtu.Zuschlag;
_tmpdatumtag = _format((int)(Double.parseDouble(_s[(int) (0)])));
// Month numbers in Datum start at 1 and list positions at 0, hence the minus 1.
_tmpdatummonat = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (Double.parseDouble(_s[(int) (1)])-1)));
_tmpdatumjahr = _dtu.Jahr;
// A concrete year returns here and leaves _showeveryyear as it was.
if (!(_tmpdatumjahr).equals("") && !(_tmpdatumjahr).equals("-1")) { 
return "";
 };
// no fixed year: the holiday repeats every year
_tmpdatumjahr = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
_showeveryyear = true;
break;
 }
return "";
}

public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_TITEL");
_text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME");
_text_datum = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_DATUM");
_text_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_BEGINN");
_text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ENDE");
_text_zuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ZUSCHLAG");
_text_zuschlag_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ZUSCHLAG_EXPLAIN");
_text_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_MONAT");
_text_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_TAG");
_text_uhrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_UHRZEIT");
_text_name_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME_W\u00c4HLEN");
_text_name_doppelt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME_DOPPELT");
_text_geburtstag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_GEBURTSTAG");
_text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
_text_msg_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_MSG_NAME");
_text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
_text_monate = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_MONATE");
_text_jahr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JAHR");
_text_farbe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FARBE");
_text_name_b = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_NAME");
// The translated month string must hold all month names separated by "-"; both month dropdowns and
// every month index lookup depend on it.
mostCurrent._lstmonate = Common.ArrayToList(Regex.Split("-",_text_monate));
return "";
}

public static String  _paint() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// Mode "0" paints holidays and mode "1" birthdays; any other value paints nothing.
switch (BA.switchObjectToInt(mostCurrent._global._viewmode,BA.NumberToString(0),BA.NumberToString(1))) {
case 0: {
_paintfeiertage();
 break; }
case 1: {
_paintgeburtstag();
 break; }
}
;
return "";
}

/**
 * Sets up the holiday screen: top bar, background, scroll view, day and month lists, then loads
 * the named holiday or marks a new entry before _paintuifeiertage draws the fields.
 */
public static String  _paintfeiertage() throws Exception{
PanelWrapper _pan = null;
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
// Added at 1% size; the top panel helper sets its real size, and its height is used below as the
// content offset.
mostCurrent._activity.AddView(mostCurrent._pantop._createtoppanel().getObject(),0,0,Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,false,false,true,true);
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_pan.getObject(),0,mostCurrent._pantop._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pan.setColor(mostCurrent._modlayout._standardtransparentbg);};
// OK stays off for a new entry until _txtname_changed sees a non-empty name.
if (_newentry) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(true);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// The scroll view fills the activity below the top bar.
mostCurrent._activity.AddView(mostCurrent._myscroll.getObject(),0,mostCurrent._pantop._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._activity.getHeight()-mostCurrent._pantop._getheight());
mostCurrent._lsttage = new List();
mostCurrent._lsttage.Initialize();
for (int _i = 1; _i <= 31; _i++) {
mostCurrent._lsttage.Add(_format(_i));
 }
// Rebuilt here so the dropdown gets the current translation even if _loadstrings ran earlier.
mostCurrent._lstmonate = Common.ArrayToList(Regex.Split("-",_text_monate));
// _newentry is read for the OK button above, before it is set here.
if (_name_vorlage.equals("")) { 
_newentry = true;
 }else {
_loadfeiertag();
 };
_paintuifeiertage();
return "";
}

/**
 * Sets up the birthday screen like the holiday screen, plus a back panel for the colour chooser.
 * It derives the reminder fields from _birthday and then calls _paintuibirthday.
 */
public static String  _paintgeburtstag() throws Exception{
PanelWrapper _panic = null;
PanelWrapper _pan = null;
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
mostCurrent._activity.AddView(mostCurrent._pantop._createtoppanel().getObject(),0,0,Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_geburtstag,false,false,true,true);
_panic = new PanelWrapper();
_panic.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_panic.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
// The chooser panel is sent behind the other views so the form stays on top.
_panic.SendToBack();
mostCurrent._ic._initialize(mostCurrent.activityBA,getObject(),"ic",_panic);
_pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_pan.getObject(),0,mostCurrent._pantop._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
_pan.setColor(mostCurrent._modlayout._standardtransparentbg);};
if (_newentry) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(true);
 };
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
mostCurrent._activity.AddView(mostCurrent._myscroll.getObject(),0,mostCurrent._pantop._getheight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._activity.getHeight()-mostCurrent._pantop._getheight());
// An uninitialized record means a new birthday: OK is disabled and the date defaults to 1 January
// of this year with a default font colour.
if (!_birthday.IsInitialized) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
_birthday.Initialize();
_birthday.Jahr = DateTime.GetYear(DateTime.getNow());
_birthday.Tag = 1;
_birthday.Monat = 1;
_birthday.Farbe = BA.NumberToString(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0112"));
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(true);
 };
_item_reminder_is_alarm = _birthday.boolErinnerung;
if (_item_reminder_is_alarm) { 
// These formats must match the "dd.MM.yyyy" string parsed below and the "HH:mm" time shown.
DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat("dd.MM.yyyy");
_item_reminder_lng_alarm = _birthday.Alarmzeit;
long _alarm = _item_reminder_lng_alarm;
// The event date uses the global date's year, not the birth year, so the offset is measured in the
// displayed year.
long _eventdate = DateTime.DateParse(_format(_birthday.Tag)+"."+_format(_birthday.Monat)+"."+BA.NumberToString(mostCurrent._global._date.Year));
long _difference = (long) Common.Abs(_eventdate-_alarm);
_item_reminder_time = DateTime.Time(_alarm);
// The day-of-month of the tick difference, negated, becomes the offset text.
_item_reminder_days = BA.NumberToString(0-DateTime.GetDayOfMonth(_difference));
// An alarm after the event date sets the offset to 0.
if (_eventdate-_alarm<0L) { 
_item_reminder_days = BA.NumberToString(0);};
 }else {
// Without a reminder the dialog starts at offset 0 and noon.
_item_reminder_days = BA.NumberToString(0);
_item_reminder_time = "12:00";
 };
mostCurrent._lstmonate = Common.ArrayToList(Regex.Split("-",_text_monate));
mostCurrent._lsttage = new List();
mostCurrent._lsttage.Initialize();
for (int _i = 1; _i <= 31; _i++) {
mostCurrent._lsttage.Add(_format(_i));
 }
_paintuibirthday();
return "";
}

/**
 * Rebuilds the birthday form from scratch: a name row with a colour button, a date block (year,
 * month, day) and a reminder row that opens the overlay. Each header's height is set afterwards to
 * reach the end of its block, and _mytop finally sizes the scroll panel.
 */
public static String  _paintuibirthday() throws Exception{
mostCurrent._myscroll.getPanel().RemoveAllViews();
_mytop = 0;
clsinterface _headername = new clsinterface();
_headername._initialize(mostCurrent.activityBA,"","");
clsinterface _headerdate = new clsinterface();
_headerdate._initialize(mostCurrent.activityBA,"","");
new clsinterface()._initialize(mostCurrent.activityBA,"","");
new clsinterface()._initialize(mostCurrent.activityBA,"","");
clsinterface _headerreminder = new clsinterface();
_headerreminder._initialize(mostCurrent.activityBA,"","");
ButtonWrapper _butfarbe = new ButtonWrapper();
_butfarbe.Initialize(mostCurrent.activityBA,"butFarbe");
clsinterface _labelday = new clsinterface();
_labelday._initialize(mostCurrent.activityBA,"","");
clsinterface _labelline = new clsinterface();
_labelline._initialize(mostCurrent.activityBA,"","");
new clsinterface()._initialize(mostCurrent.activityBA,"","");
new LabelWrapper().Initialize(mostCurrent.activityBA,"");
int _rangeelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
// Spacing is 1% of the screen height scaled by the tablet ratio in the layout settings.
int _spacing = (int) (Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
int _txtleft = Common.PerXToCurrent(5.0F,mostCurrent.activityBA);
// a small helper panel is needed to get a canvas for text measurement
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// The 2%-wide measuring panel exists only to give the canvas a surface for MeasureStringWidth.
_add(_pan.getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
CanvasWrapper _cvs = new CanvasWrapper();
_cvs.Initialize(_pan.getObject());
_add(_headername._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headername._setvalue(_text_name_b);
_mytop = (int) (_headername._gettop()+_headername._getheight()+_spacing/(double)2);
mostCurrent._txtname._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtName");
_add(mostCurrent._txtname._createvaluefield().getObject(),_txtleft,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_txtleft*2,_heighttext);
mostCurrent._txtname._setdialogtext(_text_msg_name);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(_birthday.Name);
_mytop = mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_spacing;
_add(_butfarbe.getObject(),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_mytop,(int) (Common.PerXToCurrent(15.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),_heighttext);
_butfarbe.setColor((int) (Double.parseDouble(_birthday.Farbe)));
// A black panel 1 dip larger on each side and sent to the back frames the colour button.
PanelWrapper _panborder = new PanelWrapper();
_panborder.Initialize(mostCurrent.activityBA,"");
_add(_panborder.getObject(),_butfarbe.getLeft()-Common.DipToCurrent(1),_butfarbe.getTop()-Common.DipToCurrent(1),_butfarbe.getWidth()+Common.DipToCurrent(2),_butfarbe.getHeight()+Common.DipToCurrent(2));
_panborder.setColor(Colors.Black);
_panborder.SendToBack();
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(_butfarbe.getObject());
_labelline._settext(_text_farbe);
// The header is stretched down to the colour row so that it frames the whole name block.
_headername._setheight(_labelline._gettop()+_labelline._getheight()-_headername._gettop()+_spacing);
_mytop = _labelline._gettop()+_labelline._getheight()+_rangeelements;
_add(_headerdate._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headerdate._setvalue(_text_datum);
_mytop = (int) (_headerdate._gettop()+_headerdate._getheight()+_spacing/(double)2);
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtJahr");
_add(mostCurrent._txtjahr._createvaluefield().getObject(),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),_heighttext);
mostCurrent._txtjahr._setmode(mostCurrent._txtjahr._mode_year);
mostCurrent._txtjahr._setvalue(BA.NumberToString(_birthday.Jahr));
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtjahr);
_labelline._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_JAHR_GEBURTSTAG"));
_mytop = _labelline._gettop()+_labelline._getheight()+_spacing;
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtMonat");
_add(mostCurrent._txtmonat._createdropdownmenu().getObject(),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),_heighttext);
// Selects the month from the stored number, which must lie between 1 and 12 or the list lookup
// fails.
mostCurrent._txtmonat._initdropdownmenu((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._myscroll.getObject()))),mostCurrent._lstmonate,BA.ObjectToString(mostCurrent._lstmonate.Get(_birthday.Monat-1)),"");
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtmonat);
_labelline._settext(_text_monat);
_mytop = _labelline._gettop()+_labelline._getheight()+_spacing;
mostCurrent._txttag._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtTag");
_add(mostCurrent._txttag._createvaluefield().getObject(),Common.PerXToCurrent(90.0F,mostCurrent.activityBA)-Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_heighttext);
mostCurrent._txttag._setunit(".");
mostCurrent._txttag._setmode(mostCurrent._txttag._mode_date_day);
mostCurrent._txttag._setvalue(BA.NumberToString(_birthday.Tag));
_mytop = mostCurrent._txttag._gettop()+mostCurrent._txttag._getheight()+_spacing;
// The top given here is a placeholder; the label helper places the caption against the day field
// set on the next line.
_add(_labelday._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
_labelday._setlabelobject(mostCurrent._txttag);
_labelday._settext(_text_tag);
_headerdate._setheight(_labelday._gettop()+_labelday._getheight()-_headerdate._gettop()+_spacing);
_mytop = _labelday._gettop()+_labelday._getheight()+_rangeelements;
String _remindertitle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_ERINNERUNG");
PanelWrapper _panreminderstart = new PanelWrapper();
_panreminderstart.Initialize(mostCurrent.activityBA,"panReminderStart");
// A full-width tap panel under the reminder header opens the overlay via _panreminderstart_click.
_add(_panreminderstart.getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
_add(_headerreminder._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headerreminder._setvalue(_remindertitle);
_mytop = (int) (_headerreminder._gettop()+_headerreminder._getheight()+_spacing/(double)2);
String _remindertext;
if (_item_reminder_is_alarm) { 
// The date format is changed only to print day and month, then set back to "dd.MM.yyyy" for the
// other subs.
DateTime.setDateFormat("dd.MM");
_remindertext = DateTime.Date(_item_reminder_lng_alarm)+"  "+DateTime.Time(_item_reminder_lng_alarm)+" "+mostCurrent._global._clsmylang._gettext("Setting","SETT_UHR");
DateTime.setDateFormat("dd.MM.yyyy");
 }else {
_remindertext = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_KEINE_ERINNERUNG");
 };
LabelWrapper _lblreminder = new LabelWrapper();
_lblreminder.Initialize(mostCurrent.activityBA,"");
int _fontsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,"7");
_add(_lblreminder.getObject(),0,_mytop,Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lblreminder.setText(BA.ObjectToCharSequence(_remindertext));
_lblreminder.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblreminder.setTextSize(_fontsize);
_lblreminder.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_lblreminder.getObject(),BA.ObjectToCharSequence(_lblreminder.getText())));
_lblreminder.setWidth((int) (_cvs.MeasureStringWidth(_remindertext,TypefaceWrapper.DEFAULT_BOLD,_fontsize)+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
// The reminder text is right-aligned with a 2% margin.
_lblreminder.setLeft(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerXToCurrent(2.0F,mostCurrent.activityBA)-_lblreminder.getWidth());
_lblreminder.setTextColor(mostCurrent._modlayout._colblue);
_mytop = _lblreminder.getHeight()+_lblreminder.getTop()+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
// The tap panel is cut to end just below the reminder text.
_panreminderstart.setHeight(_mytop-_panreminderstart.getTop());
_headerreminder._setheight(_lblreminder.getTop()+_lblreminder.getHeight()-_headerreminder._gettop());
_cvs = (CanvasWrapper) (Common.Null);
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}

/**
 * Rebuilds the holiday form: name, date (every-year switch, year only when not yearly, month, day)
 * and, unless the global shift-alarm-only flag is set, start and end times and the surcharge.
 * Values come from the _tmp* state, and each header's height is set after its block is built.
 */
public static String  _paintuifeiertage() throws Exception{
mostCurrent._myscroll.getPanel().RemoveAllViews();
_mytop = 0;
clsinterface _headername = new clsinterface();
_headername._initialize(mostCurrent.activityBA,"","");
clsinterface _headerdate = new clsinterface();
_headerdate._initialize(mostCurrent.activityBA,"","");
clsinterface _headertime = new clsinterface();
_headertime._initialize(mostCurrent.activityBA,"","");
clsinterface _headersurcharge = new clsinterface();
_headersurcharge._initialize(mostCurrent.activityBA,"","");
clsinterface _labelday = new clsinterface();
_labelday._initialize(mostCurrent.activityBA,"","");
new clsinterface()._initialize(mostCurrent.activityBA,"","");
clsinterface _labelsurcharge = new clsinterface();
_labelsurcharge._initialize(mostCurrent.activityBA,"","");
LabelWrapper _lblcenter = new LabelWrapper();
_lblcenter.Initialize(mostCurrent.activityBA,"");
int _rangeelements = mostCurrent._modlayout._shownewinterface_rangeelements(mostCurrent.activityBA);
int _spacing = (int) (Common.PerYToCurrent(1.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
int _txtleft = Common.PerXToCurrent(5.0F,mostCurrent.activityBA);
int _timewidth = Common.PerXToCurrent(45.0F,mostCurrent.activityBA);
// a small helper panel is needed to get a canvas for text measurement
PanelWrapper _pan = new PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_add(_pan.getObject(),0,0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
CanvasWrapper _cvs = new CanvasWrapper();
_cvs.Initialize(_pan.getObject());
_add(_headername._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headername._setvalue(_text_name);
_mytop = _headername._gettop()+_headername._getheight();
mostCurrent._txtname._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtName");
_add(mostCurrent._txtname._createvaluefield().getObject(),_txtleft,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_txtleft*2,_heighttext);
mostCurrent._txtname._setdialogtext(_text_msg_name);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(_tmpname);
// An existing holiday's name cannot be changed, so the save can find it in the list by name.
if (_tmpname.equals("")==false) { 
mostCurrent._txtname._setenabled(false);
 };
_headername._setheight(mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()-_headername._gettop()+_spacing);
_mytop = mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_rangeelements;
_add(_headerdate._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headerdate._setvalue(_text_datum);
_mytop = (int) (_headerdate._gettop()+_headerdate._getheight()+_spacing/(double)2);
mostCurrent._chkeveryyear._initialize(mostCurrent.activityBA,"oFeiertageEdit","chkEveryYear");
_add(mostCurrent._chkeveryyear._createcheckbox().getObject(),Common.PerXToCurrent(86.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(55.0F,mostCurrent.activityBA),_heighttext);
mostCurrent._chkeveryyear._setchecked(_showeveryyear);
clsinterface _labelline = new clsinterface();
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._chkeveryyear);
_labelline._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_JEDES_JAHR"));
_mytop = _labelline._gettop()+_labelline._getheight()+_spacing;
// A yearly holiday has no year row, and the rows below move up.
if (_showeveryyear==false) { 
List _lstyears = new List();
_lstyears.Initialize();
for (int _year = 2014; _year <= 2025; _year++) {
_lstyears.Add(_year);
 }
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txtjahr._createvaluefield().getObject(),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),_heighttext);
mostCurrent._txtjahr._setmode(mostCurrent._txtjahr._mode_year);
mostCurrent._txtjahr._setvalue(_tmpdatumjahr);
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtjahr);
_labelline._settext(_text_jahr);
_mytop = _labelline._gettop()+_labelline._getheight()+_spacing;
 };
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txtmonat._createdropdownmenu().getObject(),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),_heighttext);
// An empty _tmpdatummonat falls back to the first month.
String _month = BA.ObjectToString(mostCurrent._lstmonate.Get(0));
if (!(_tmpdatummonat).equals("")) { 
_month = _tmpdatummonat;
 };
mostCurrent._txtmonat._initdropdownmenu((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._myscroll.getObject()))),mostCurrent._lstmonate,_month,"");
_labelline._initialize(mostCurrent.activityBA,"","");
_add(_labelline._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
_labelline._setlabelobject(mostCurrent._txtmonat);
_labelline._settext(_text_monat);
_mytop = _labelline._gettop()+_labelline._getheight()+_spacing;
mostCurrent._txttag._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txttag._createvaluefield().getObject(),Common.PerXToCurrent(90.0F,mostCurrent.activityBA)-Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_heighttext);
mostCurrent._txttag._setunit(".");
mostCurrent._txttag._setmode(mostCurrent._txttag._mode_date_day);
mostCurrent._txttag._setvalue(_tmpdatumtag);
_mytop = mostCurrent._txttag._gettop()+mostCurrent._txttag._getheight()+_spacing;
_add(_labelday._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
_labelday._setlabelobject(mostCurrent._txttag);
_labelday._settext(_text_tag);
_headerdate._setheight(_labelday._gettop()+_labelday._getheight()-_headerdate._gettop()+_spacing);
_mytop = _labelday._gettop()+_labelday._getheight()+_rangeelements;
// With shift-alarm-only set, the time and surcharge blocks are skipped, and the save writes fixed
// zero values instead.
if (!mostCurrent._global._shiftalarm_only) { 
_add(_headertime._createheaderline().getObject(),Common.PerXToCurrent(0.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(1));
_headertime._setvalue(_text_uhrzeit);
_mytop = (int) (_headertime._gettop()+_headertime._getheight()+_spacing/(double)2);
_lblcenter.Initialize(mostCurrent.activityBA,"");
_add(_lblcenter.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lblcenter.setText(BA.ObjectToCharSequence(_text_start));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lblcenter,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lblcenter,"0408");
mostCurrent._butstart._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butstart._createvaluefield().getObject(),_lblcenter.getLeft(),_lblcenter.getTop()+_lblcenter.getHeight(),_timewidth,_heightbuttons);
mostCurrent._butstart._setmode(mostCurrent._butstart._mode_time);
mostCurrent._butstart._setvalue(_tmpstart);
// Sizes the start caption to its text and centres it above the start field, whose width is
// _timewidth.
_lblcenter.setWidth((int) (_cvs.MeasureStringWidth(_lblcenter.getText(),TypefaceWrapper.DEFAULT,_lblcenter.getTextSize())+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
_lblcenter.setLeft((int) (_timewidth/(double)2-_lblcenter.getWidth()/(double)2+_lblcenter.getLeft()));
mostCurrent._butende._initialize(mostCurrent.activityBA,"","");
// The end field sits next to the start field, 5% of the width in from the left.
_add(mostCurrent._butende._createvaluefield().getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA)+_timewidth,mostCurrent._butstart._gettop(),_timewidth,_heightbuttons);
mostCurrent._butende._setmode(mostCurrent._butende._mode_time);
mostCurrent._butende._setvalue(_tmpende);
LabelWrapper _lblende = new LabelWrapper();
_lblende.Initialize(mostCurrent.activityBA,"");
_add(_lblende.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),_lblcenter.getTop(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_lblende.setText(BA.ObjectToCharSequence(_text_ende));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lblende,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lblende,"0408");
_lblende.setWidth((int) (_cvs.MeasureStringWidth(_lblende.getText(),TypefaceWrapper.DEFAULT,_lblende.getTextSize())+Common.PerXToCurrent(1.0F,mostCurrent.activityBA)));
// Centres the end caption over the end field.
_lblende.setLeft((int) (mostCurrent._butende._getleft()+mostCurrent._butende._getwidth()/(double)2-_lblende.getWidth()/(double)2));
_headertime._setheight(mostCurrent._butende._gettop()+mostCurrent._butende._getheight()-_headertime._gettop()+_spacing);
_mytop = mostCurrent._butende._gettop()+mostCurrent._butende._getheight()+_rangeelements;
_add(_headersurcharge._createheaderline().getObject(),0,_mytop,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(5.0F,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_headersurcharge._setvalue(_text_zuschlag);
_mytop = (int) (_headersurcharge._gettop()+_headersurcharge._getheight()+_spacing/(double)2);
mostCurrent._txtzuschlag._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txtzuschlag._createvaluefield().getObject(),Common.PerXToCurrent(90.0F,mostCurrent.activityBA)-Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_mytop,Common.PerXToCurrent(16.0F,mostCurrent.activityBA),_heighttext);
// This mode lets the field show a percent or a euro value; the unit set below decides which.
mostCurrent._txtzuschlag._setmode(mostCurrent._txtzuschlag._mode_percent_and_euro);
// The "€" prefix is removed only from the shown value; _tmpzuschlag keeps it, so later repaints
// still set the "€" unit.
String _shownzuschlag = _tmpzuschlag;
if (_tmpzuschlag.startsWith("€")) { 
mostCurrent._txtzuschlag._setunit("€");
_shownzuschlag = _shownzuschlag.replace("€","");
 }else {
mostCurrent._txtzuschlag._setunit("%");
 };
mostCurrent._txtzuschlag._setvalue(_shownzuschlag);
_mytop = mostCurrent._txtzuschlag._gettop()+mostCurrent._txtzuschlag._getheight()+_spacing;
_add(_labelsurcharge._createlabelline().getObject(),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
_labelsurcharge._setlabelobject(mostCurrent._txtzuschlag);
_labelsurcharge._settext(_text_zuschlag_explain);
_headersurcharge._setheight(_labelsurcharge._gettop()+_labelsurcharge._getheight()-_headersurcharge._gettop()+_spacing);
_mytop = _labelsurcharge._gettop()+_labelsurcharge._getheight()+_rangeelements;
 };
_cvs = (CanvasWrapper) (Common.Null);
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}

/**
 * Marks the tapped day slot: its panel tag is the index into _lstdaysbefore, every label is reset
 * to black, and the tapped one turns blue. Its label tag, 0 to -7, becomes the new offset text.
 */
public static String  _pandaysbefore_click() throws Exception{
PanelWrapper _p = null;
LabelWrapper _lblclicked = null;
LabelWrapper _lbl = null;
BA.IterableList _list;
int _index;
int _size;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_lblclicked = new LabelWrapper();
_lblclicked.setObject((TextView)(mostCurrent._lstdaysbefore.Get((int) (BA.ObjectToNumber(_p.getTag())))));
_lbl = new LabelWrapper();
_list = mostCurrent._lstdaysbefore;
_index = 0;
_size = _list.getSize();
while (_index < _size){
_lbl.setObject((TextView)(_list.Get(_index)));
_index = _index + 1 ;
_lbl.setTextColor(Colors.Black);
 }
;
_lblclicked.setTextColor(mostCurrent._modlayout._colblue);
_item_reminder_days = BA.ObjectToString(_lblclicked.getTag());
return "";
}

/**
 * Closes the reminder overlay on touch-up, but not when the touch is in the top 40% of the screen.
 */
public static String  _paneventalarm_touch(int _action,float _x,float _y) throws Exception{
// action 1 is ACTION_UP
if (_action==1 && mostCurrent._paneventalarm.IsInitialized()) {
if (_y<Common.PerYToCurrent(40.0F,mostCurrent.activityBA)) { 
if (true) return "";};
// Replacing the wrapper makes IsInitialized false, so later touch events end here.
mostCurrent._paneventalarm.RemoveView();
mostCurrent._paneventalarm = new PanelWrapper();
 };
return "";
}

/**
 * Applies the reminder: it builds "dd.MM.yyyy" from the day field, the month position plus 1 and
 * the global year, then moves it back by the negative offset through _addtime. For example day
 * "5", third month and offset -2 start from "05.03.<year>" and are moved back two days. The
 * result, together with the time field, gives the alarm ticks; the overlay then closes and the
 * form is repainted.
 */
public static String  _panreminder_click() throws Exception{
String _duration = "";
String _tmpdate = "";
_item_reminder_time = mostCurrent._txtremindertime._gettext();
// Both formats must be set before the parse below and must match the strings built here.
DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat("dd.MM.yyyy");
_duration = _format((int)(Double.parseDouble(mostCurrent._txttag._gettext())))+"."+_format(mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat._gettext()))+1)+"."+BA.NumberToString(mostCurrent._global._date.Year);
// An offset of 0 keeps the event date itself.
if (Double.parseDouble(_item_reminder_days)<0) { 
_tmpdate = mostCurrent._dateutils._addtime(mostCurrent.activityBA,_duration,(int)(Double.parseDouble(_item_reminder_days)),(int) (0),(int) (0),(int) (0));
_duration = _tmpdate;
 };
_item_reminder_lng_alarm = DateTime.DateTimeParse(_duration,_item_reminder_time);
_item_reminder_is_alarm = true;
mostCurrent._paneventalarm.RemoveView();
mostCurrent._paneventalarm = new PanelWrapper();
_paintuibirthday();
return "";
}

/**
 * Clears the reminder back to the defaults used when none is set, then closes the overlay and
 * repaints.
 */
public static String  _panremindernoaction_click() throws Exception{
_item_reminder_days = BA.NumberToString(0);
_item_reminder_time = "12:00";
_item_reminder_lng_alarm = (long) (0);
_item_reminder_is_alarm = false;
mostCurrent._paneventalarm.RemoveView();
mostCurrent._paneventalarm = new PanelWrapper();
_paintuibirthday();
return "";
}

public static String  _panreminderstart_click() throws Exception{
_createeventalarm();
return "";
}

/**
 * Sets the process-wide values to empty defaults: no holiday name and an uninitialized birthday
 * record.
 */
public static String  _process_globals() throws Exception{
_name_vorlage = "";
_birthday = new clssqlex._strucbirthday();
return "";
}

/**
 * Validates and saves the holiday. The global name check must pass first; then, in order, a
 * duplicate name on a new entry, an empty name or a "$" in the name shows a message and stops.
 * Otherwise it builds the record, appends it or replaces entry _e, writes the whole list to the
 * SQL helper, flags the refresh and finishes.
 */
public static String  _savefeiertag() throws Exception{
String _year = "";
int _e = 0;
clssql._strufeiertage _newfeiertag = null;
_year = mostCurrent._txtjahr._gettext();
// The main screen is flagged for refresh even when validation stops below.
mostCurrent._main._do_refresh = true;
// index of the last entry with the entered name, -1 if there is none
_e = (int) (-1);
// The loop runs to the end, so _e ends up at the last match.
for (int _i = 0; _i <= mostCurrent._feiertage.getSize()-1; _i++) {
if ((((clssql._strufeiertage)mostCurrent._feiertage.Get(_i)).Name).equals(mostCurrent._txtname._gettext())) { 
_e = _i;
 };
 }
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),false)) { 
if (_newentry && _e>-1) { 
Common.Msgbox(BA.ObjectToCharSequence(_text_name_doppelt),BA.ObjectToCharSequence(_text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
 }else if((mostCurrent._txtname._gettext()).equals("")) { 
// On an empty name or a duplicate, OK is also disabled until the name changes again.
Common.Msgbox(BA.ObjectToCharSequence(_text_name_wählen),BA.ObjectToCharSequence(_text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
 }else if(mostCurrent._txtname._gettext().contains("$")) { 
Common.Msgbox(BA.ObjectToCharSequence(_text_fehler_dollar),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_newfeiertag = new clssql._strufeiertage();
_newfeiertag.Initialize();
// Stored as "dd.MM" without a year; for example day "3" and the fifth month give "03.05".
_newfeiertag.Datum = _format((int)(Double.parseDouble(mostCurrent._txttag._gettext())))+"."+_format(mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat._gettext()))+1);
_newfeiertag.Name = mostCurrent._txtname._gettext();
if (_showeveryyear) { 
// "-1" marks a yearly holiday, which _loadfeiertag reads back as every year.
_newfeiertag.Jahr = "-1";
 }else {
_newfeiertag.Jahr = _year;
 };
if (!mostCurrent._global._shiftalarm_only) { 
String _surcharge = mostCurrent._txtzuschlag._gettext();
// Spaces are removed from the time texts before storing.
_newfeiertag.AbUhrzeit = mostCurrent._butstart._gettext().replace(" ","");
_newfeiertag.BisUhrzeit = mostCurrent._butende._gettext().replace(" ","");
// A euro surcharge is stored with a leading "€", which _paintuifeiertage reads back as the unit; a
// percent surcharge is stored as the number alone.
if ((mostCurrent._txtzuschlag._getunit()).equals("€")) { 
_newfeiertag.Zuschlag = "€"+_surcharge;
 }else {
_newfeiertag.Zuschlag = _surcharge;
 };
 }else {
_newfeiertag.AbUhrzeit ="00:00";
_newfeiertag.BisUhrzeit ="00:00";
_newfeiertag.Zuschlag = "0";
 };
if (_newentry) { 
mostCurrent._feiertage.Add((Object)(_newfeiertag));
 }else {
// Editing replaces the entry found by name; the name field is locked for existing holidays, so _e
// is the edited one.
mostCurrent._feiertage.Set(_e,(Object)(_newfeiertag));
 };
mostCurrent._global._mysql._setlistefeiertage(mostCurrent._feiertage);
mostCurrent._ofeiertage._do_refresh = true;
mostCurrent._activity.Finish();
 }
;
 };
return "";
}

/**
 * Copies name, day, month number, year and reminder into _birthday and hands it to the extended
 * SQL helper; the day and year fields must hold numbers or parsing throws.
 */
public static String  _savegeburtstag() throws Exception{
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),false)) { 
_birthday.Name = mostCurrent._txtname._gettext();
_birthday.Tag = (int)(Double.parseDouble(mostCurrent._txttag._gettext()));
_birthday.Monat = mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat._gettext()))+1;
_birthday.Jahr = (int)(Double.parseDouble(mostCurrent._txtjahr._gettext()));
_birthday.boolErinnerung = _item_reminder_is_alarm;
_birthday.Alarmzeit = _item_reminder_lng_alarm;
mostCurrent._global._mysqlex._addsetbirthday(_birthday);
mostCurrent._ofeiertage._do_refresh = true;
mostCurrent._activity.Finish();
 };
return "";
}

/**
 * Opens the colour chooser for a stored colour, which may be null (green is used), "r,g,b" (turned
 * into an int), "c1%c2" (two colours) or a single int. A gradient request shows both colours or
 * the one colour twice; otherwise a single-colour dialog opens. A value with "$" and no "%" opens
 * nothing.
 */
public static String  _showcolordialog(String _color,String _tag,String _header,boolean _gradient,boolean _alpha) throws Exception{
String[] _s = null;
int _c = 0;
String[] _ss = null;
String _c1 = "";
String _c2 = "";
mostCurrent._ic._settextheader(_header);
if (_color== null) { 
_color = BA.NumberToString(Colors.Green);
 };
if (_color.indexOf(",")>-1) { 
_s = Regex.Split("\\,",_color);
_c = Colors.RGB((int)(Double.parseDouble(_s[(int) (0)])),(int)(Double.parseDouble(_s[(int) (1)])),(int)(Double.parseDouble(_s[(int) (2)])));
_color = BA.NumberToString(_c);
 };
if (_color.indexOf("%")>-1) { 
_ss = Regex.Split("\\%",_color);
_c1 = mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_ss[(int) (0)])));
_c2 = mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_ss[(int) (1)])));
if (_gradient) { 
mostCurrent._ic._showgradientdialog(_c1,_c2,true,_alpha,_tag);
 }else {
// In the two-colour form without gradient, the first colour is passed to _transcol a second time.
mostCurrent._ic._showcolordialog(mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_c1))),true,_alpha,_tag);
 };
 }else if (_color.indexOf("$")<=-1) { 
if (_gradient) { 
_c1 = mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_color)));
_c2 = mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_color)));
mostCurrent._ic._showgradientdialog(_c1,_c2,true,_alpha,_tag);
 }else {
mostCurrent._ic._showcolordialog(mostCurrent._modlayout._transcol(mostCurrent.activityBA,(int)(Double.parseDouble(_color))),true,_alpha,_tag);
 };
 };
return "";
}

public static String  _txtjahr_changed() throws Exception{
// Keeps _birthday in step with the field so a repaint after the colour or reminder dialog shows
// the edited year.
_birthday.Jahr = (int)(Double.parseDouble(mostCurrent._txtjahr._gettext()));
return "";
}

public static String  _txtmonat_changed() throws Exception{
// Month number is the list position plus 1; a text not in the list gives 0.
_birthday.Monat = mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat._gettext()))+1;
return "";
}

public static String  _txtname_changed() throws Exception{
// Only a non-empty name enables OK; clearing the name does not disable it again.
if (mostCurrent._txtname._gettext().equals("")==false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(true);
 };
// Writes both stores because this handler serves the holiday and the birthday forms.
_tmpname = mostCurrent._txtname._gettext();
_birthday.Name = _tmpname;
return "";
}

public static String  _txttag_changed() throws Exception{
_birthday.Tag = (int)(Double.parseDouble(mostCurrent._txttag._gettext()));
return "";
}
}
