/*
 * Android activity for editing shift surcharges in one of two modes, chosen by the shared view
 * mode. The global mode draws a form with a payout-mode selector, night, Sunday and holiday values
 * and German-only extras; the shift mode draws overrides for the shift named in _shiftname. The
 * lifecycle methods drive a B4A runtime. Once the first layout exists, they run the globals
 * routine and then activity_create, which calls _initvar and _loadstrings before any drawing
 * because the draw routines read the sizes and texts those two set. Each draw routine places views
 * on one scroll panel through _add and moves the shared cursor _mytop down, so sections must be
 * drawn in order. Field edits stay in the views until _save or _saveshift reads them back, while
 * several checkbox handlers write calculation settings at once; a tax overlay is drawn on top with
 * its own cursor _thistop.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Keeps the instance in front in the static mostCurrent so the static routines below can reach its
 * views and module references; the Android lifecycle plumbing and the screen's own routines share
 * this one class.
 */
public class oschichtzuschlag extends Activity implements B4AActivity{
	/**
	 * Instance currently in front, or null while paused; every static routine below dereferences
	 * it, so they need a resumed instance.
	 */
	public static oschichtzuschlag mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured size; onCreate resets it so each new instance waits
	 * for its own layout before anything is drawn.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; passed to that event as its
	 * first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Runtime context for the whole process, created by the first onCreate and reused by every
	 * later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime context; null until afterFirstLayout, which is how onResume tells
	 * whether the first layout has happened yet.
	 */
	BA activityBA;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether the app defines the key routines; looked up on the first key event
     * only, null meaning not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that was paused without finishing; the next onCreate finishes
	 * it if it is still alive and is not the new instance.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * One-shot request read by _initializeme: it is cleared there, turned into _result_return, and
     * makes saving open the results screen.
     */
    public static boolean _return_to_result = false;
/**
 * Shift edited in shift view mode; _paintui converts it with _convertshiftname, and the per-shift
 * record is read, created, deleted and saved under this name.
 */
public static String _shiftname = "";
/**
 * One-shot request: when true, _paintnew clears it and opens the tax overlay right after drawing
 * the form.
 */
public static boolean _show_besteuerung = false;
public static String _actname = "";
public static String _text_zuschlage = "";
public static String _text_nachtschicht = "";
public static String _text_zuschlagswert = "";
public static String _text_sonntag = "";
public static String _text_feiertage = "";
public static String _text_beginn = "";
public static String _text_ende = "";
public static String _text_edit = "";
public static String _text_kumu = "";
public static String _text_bruttostundenlohn = "";
public static String _text_festgehalt_stundenlohn = "";
public static String _text_zahlung_direkt = "";
public static String _text_zahlung_indirekt = "";
public static String _text_zahlung_manuell = "";
public static String _text_zahlung_explain = "";
public static String _text_erster_monat = "";
public static String _text_erweitert = "";
public static String _text_währung = "";
public static String _text_button_besteuern = "";
public static String _text_globale_einstellungen = "";
public static String _text_zuschlag = "";
public static String _text_tiefe_nacht_desc = "";
public static String _text_tiefe_nacht = "";
public static String _text_stundenlohn = "";
public static String _text_tiefe_nacht_force = "";
/**
 * Width of the night start and end time fields, set by _globals to 45% of the screen width.
 */
public static int _buttonwidth = 0;
/**
 * This and the next heights are zero after _globals and only get the layout module's default field
 * height in _initvar, so drawing must come after _initvar.
 */
public static int _buttonheight = 0;
public static int _heighttext = 0;
/**
 * Width of each value field, set to 18% of the screen width; right-aligned fields start at 90% of
 * the width minus this value.
 */
public static int _widthtext = 0;
public static int _heightfield = 0;
/**
 * Gap left below a finished section (_delta) and padding used right under a header and at a
 * section's bottom (_cdelta); both are set in _initvar.
 */
public static int _delta = 0;
public static int _cdelta = 0;
/**
 * Whether the global form is drawn; initialized from IsSchichtzuschlag in _initializeme and then
 * follows the main checkbox. When false, _paintnew leaves the scroll panel empty.
 */
public static boolean _showinterface = false;
/**
 * Layout cursor on the scroll panel: each create routine places its first view at this top and
 * leaves it below its own last view.
 */
public static int _mytop = 0;
/**
 * Index into _lstbezahlung of the selected payout mode: 0 for _text_zahlung_direkt, 1 for
 * _text_zahlung_indirekt, 2 for _text_zahlung_manuell, matching the fill order in _initializeme.
 */
public static int _idbezahlung = 0;
/**
 * Set when the screen started with _return_to_result; it turns the gross wage text red and makes
 * _save open the results screen before finishing.
 */
public static boolean _result_return = false;
/**
 * Layout cursor of the tax overlay's scroll panel, advanced by _paintfield the same way _mytop is
 * on the main form.
 */
public static int _thistop = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public velveto.Verdienstplaner.clsinterface _chkaktiv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _thisscroll = null;
public velveto.Verdienstplaner.clsinterface _spibezahlung = null;
public velveto.Verdienstplaner.clsinterface _butvon = null;
public velveto.Verdienstplaner.clsinterface _butbis = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbeginn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
public velveto.Verdienstplaner.clsinterface _txtnachtschicht = null;
public velveto.Verdienstplaner.clsinterface _txtsonntag = null;
public velveto.Verdienstplaner.clsinterface _txttiefenacht = null;
public velveto.Verdienstplaner.clsinterface _txtfeiertag = null;
public velveto.Verdienstplaner.clsinterface _txterster = null;
public velveto.Verdienstplaner.clsinterface _txtbrutto = null;
public velveto.Verdienstplaner.clsinterface _butkumu = null;
public velveto.Verdienstplaner.clsinterface _butxtra = null;
public velveto.Verdienstplaner.clsinterface _chkglobal = null;
public velveto.Verdienstplaner.clsinterface _txtstulovalue = null;
public velveto.Verdienstplaner.clsinterface _txtstundenlohn = null;
public velveto.Verdienstplaner.clsinterface _chkforcepause = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbesteuerung = null;
public velveto.Verdienstplaner.clssqlex _mysql = null;
/**
 * Canvas bound to a small temporary panel while a form is drawn, used only to measure text widths;
 * _paintnew and the per-shift branch of _createshiftmenu set it back to null at the end.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Surcharge values the form shows: the global record in global mode, or a structure filled from
 * the shift's own record in shift mode.
 */
public velveto.Verdienstplaner.clssql._struschichtzuschlag _myschicht = null;
/**
 * Payout-mode texts shown in the drop-down, in the index order that _idbezahlung uses.
 */
public anywheresoftware.b4a.objects.collections.List _lstbezahlung = null;
/**
 * Tax value fields of the overlay, added in the same order as the records from _getsteuerzuschlag
 * so _changebesteuerung_changed can pair field and record by index.
 */
public anywheresoftware.b4a.objects.collections.List _lstbesteuerung = null;
/**
 * Checkboxes of the extra surcharge rows in shift mode; each one's tag holds the surcharge name,
 * and _saveshift lists the names of unchecked boxes as inactive.
 */
public anywheresoftware.b4a.objects.collections.List _lstcheckitemseigene = null;
/**
 * References to other modules of the app; this file reaches _global, _modlayout, _xhelp,
 * _okumulative, _oxtraschichtzuschlaegeubersicht and _oresults through mostCurrent.
 */
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
public velveto.Verdienstplaner.mnumain _mnumain = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public velveto.Verdienstplaner.dateutils _dateutils = null;
public velveto.Verdienstplaner.svcwebsync _svcwebsync = null;
public velveto.Verdienstplaner.ocolor _ocolor = null;
public velveto.Verdienstplaner.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.Verdienstplaner.ohelp _ohelp = null;
public velveto.Verdienstplaner.ointerval _ointerval = null;
public velveto.Verdienstplaner.widgetservice _widgetservice = null;
public velveto.Verdienstplaner.svcwecker _svcwecker = null;
public velveto.Verdienstplaner.svcalarm _svcalarm = null;
public velveto.Verdienstplaner.oresults _oresults = null;
public velveto.Verdienstplaner.svcgcal _svcgcal = null;
public velveto.Verdienstplaner.starter _starter = null;
public velveto.Verdienstplaner.ofeiertage _ofeiertage = null;
public velveto.Verdienstplaner.mnuschichten _mnuschichten = null;
public velveto.Verdienstplaner.oxtrasetting _oxtrasetting = null;
public velveto.Verdienstplaner.wringtoneedit _wringtoneedit = null;
public velveto.Verdienstplaner.osynchronisation _osynchronisation = null;
public velveto.Verdienstplaner.osupport _osupport = null;
public velveto.Verdienstplaner.xbackup _xbackup = null;
public velveto.Verdienstplaner.owizard _owizard = null;
public velveto.Verdienstplaner.odayrulesedit _odayrulesedit = null;
public velveto.Verdienstplaner.uusers _uusers = null;
public velveto.Verdienstplaner.ospeziellesachen _ospeziellesachen = null;
public velveto.Verdienstplaner.ofeiertageedit _ofeiertageedit = null;
public velveto.Verdienstplaner.oschichtedit _oschichtedit = null;
public velveto.Verdienstplaner.oxubersicht _oxubersicht = null;
public velveto.Verdienstplaner.olayoutedit _olayoutedit = null;
public velveto.Verdienstplaner.xnumberdialog _xnumberdialog = null;
public velveto.Verdienstplaner.ospesen _ospesen = null;
public velveto.Verdienstplaner.wweckeroverview _wweckeroverview = null;
public velveto.Verdienstplaner.uusersetting _uusersetting = null;
public velveto.Verdienstplaner.osonderzahlungen _osonderzahlungen = null;
public velveto.Verdienstplaner.oxinfo _oxinfo = null;
public velveto.Verdienstplaner.xshiftstart _xshiftstart = null;
public velveto.Verdienstplaner.ozeitkonto _ozeitkonto = null;
public velveto.Verdienstplaner.ofailure _ofailure = null;
public velveto.Verdienstplaner.odayrulesoverview _odayrulesoverview = null;
public velveto.Verdienstplaner.odayedit _odayedit = null;
public velveto.Verdienstplaner.ouberstunden _ouberstunden = null;
public velveto.Verdienstplaner.ourlaubstage _ourlaubstage = null;
public velveto.Verdienstplaner.modwidget _modwidget = null;
public velveto.Verdienstplaner.mcontrols _mcontrols = null;
public velveto.Verdienstplaner.oprovision _oprovision = null;
public velveto.Verdienstplaner.wweckervorlage _wweckervorlage = null;
public velveto.Verdienstplaner.widgetservice1 _widgetservice1 = null;
public velveto.Verdienstplaner.wscreenwecker _wscreenwecker = null;
public velveto.Verdienstplaner.wweckersettings _wweckersettings = null;
public velveto.Verdienstplaner.xtagesansicht _xtagesansicht = null;
public velveto.Verdienstplaner.wringtoneoverview _wringtoneoverview = null;
public velveto.Verdienstplaner.oxtraschichtedit _oxtraschichtedit = null;
public velveto.Verdienstplaner.ospesenvorlage _ospesenvorlage = null;
public velveto.Verdienstplaner.emusic _emusic = null;
public velveto.Verdienstplaner.oconnection _oconnection = null;
public velveto.Verdienstplaner.uihelper _uihelper = null;
public velveto.Verdienstplaner.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.Verdienstplaner.omusicchoose _omusicchoose = null;
public velveto.Verdienstplaner.xhelp _xhelp = null;
public velveto.Verdienstplaner.okumulative _okumulative = null;
public velveto.Verdienstplaner.svcwidgetrefresh _svcwidgetrefresh = null;
public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
public velveto.Verdienstplaner.ostatistik _ostatistik = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process context is built only once; a later instance reuses it and instead finishes
        // an older instance that was paused without finishing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oschichtzuschlag");
            processBA.loadHtSubs(this.getClass());
            // Screen density is stored for the layout scaling that the runtime's views use.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oschichtzuschlag).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // FEATURE_NO_TITLE has to be requested before setContentView, which is why it comes before
        // the layout is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared context points at no activity until afterFirstLayout creates the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Drawing needs real view sizes, so a poller checks the layout every 5 ms; it is scheduled
        // here only when startFromActivity returns true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Polls until the root layout has a non-zero width, writes the measured size into its layout
 * params and then runs afterFirstLayout once for the current instance; a paused instance
 * (mostCurrent null) stops the polling.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means Android has not measured the layout yet, so the check is posted again
		// 5 ms later.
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
/**
 * Builds the per-instance context, then raises the app routines in order: process globals,
 * globals, activity_create with isFirst, and activity_resume. The resume event is raised here
 * because the first onResume ran while activityBA was still null and posted nothing.
 */
private void afterFirstLayout() {
    // Another instance may have become current while this one waited for its layout; then nothing
    // is set up.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oschichtzuschlag");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids start again from zero for each new activity context.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // These extra events are raised only when the runtime reports shell mode.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oschichtzuschlag", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (oschichtzuschlag) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // If this instance stopped being current during activity_create, the resume part is skipped.
    if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (oschichtzuschlag) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection and only on API 11 or higher, so the menu is
    // rebuilt from items added during create; errors are only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled only when the app defines
        // activity_actionbarhomeclick; the calls go through reflection and any error is printed
        // and ignored.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook returning true takes over menu creation completely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    // With no collected items, false is returned so no menu is shown.
    if (menuItems == null)
		return false;
    for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar show in
				    // the action bar when there is space.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lower-cased with the runtime's locale; the listener appends '_click'
		// when the item is chosen.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here, as activity_actionbarhomeclick; other items already
    // have their own click listeners and fall through to the default.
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
       // Raised only when the app defines activity_windowfocuschanged, so focus changes cost
       // nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission with a granted flag; a grant result
		// of 0 is PackageManager.PERMISSION_GRANTED, anything else counts as denied.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
		
	}

/**
 * Returns the class so the activity can serve as a target, the same way this file passes other
 * modules' getObject results to StartActivity.
 */
public static Class<?> getObject() {
	return oschichtzuschlag.class;
}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before the app routine sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled on a later handler pass and reported as
			// consumed right away; the posted HandleKeyDelayed then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once and fall back to the default handling only when
				// the app routine returns false.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code: a null or true result consumes the key, and a
	 * false result for the back key finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null means the app routine gave no result, which is treated the same as true.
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
	/**
	 * Turns a menu click into the '<eventName>_click' event, passing the item's title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown but without the back-key delay: null or true from
		// activity_keyup consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// getIntent keeps returning the starting intent unless setIntent is called, so the new one
		// is stored before the hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before the first layout; nothing was set up then,
        // so nothing is reported.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the app is told about the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oschichtzuschlag) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static routines must not use this instance while it is paused; onResume makes it current
        // again.
        mostCurrent = null;
        // Remembered only when not finishing, so the next onCreate can finish this older instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak reference so the next onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current before the resume message is posted; the message checks
        // that it still is.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //activityBA is only set after the first layout
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass and only if the instance it was made for is
     * still current; the weak reference keeps a finished activity from being held.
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
            BA.LogInfo("** Activity (oschichtzuschlag) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime with its intent, while the hook only sees the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the 'globals' routine, _globals below, which creates fresh view wrappers and resets
     * layout values for each new instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked, so the activity cannot start with missing process globals.
 */
public static void initializeProcessGlobals() {
	 try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

/**
 * Initializes all global data when the global date is not initialized yet; then _initvar and
 * _loadstrings run first because every draw routine reads the sizes and texts they set.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
// View mode "0" draws the global surcharge form; any other value draws the per-shift form for
// _shiftname.
if ((mostCurrent._global._viewmode).equals("0")) { 
_initializeme();
_paintnew();
 }else {
_paintui();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Repeats the global data check from create; nothing is redrawn on resume.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._global._date.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * All form views go onto the inner panel of _scroll at absolute pixel positions; the panel's
 * height is set separately once drawing ends.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
public static String  _butbesteuerung_click() throws Exception{
_paintbesteuerung();
return "";
}
public static String  _butcancel_click() throws Exception{
// Removes the tax overlay panel; setting the wrapper to Null makes IsInitialized false, so a
// second call does nothing.
if (mostCurrent._panbesteuerung.IsInitialized()) { 
mostCurrent._panbesteuerung.RemoveView();
mostCurrent._panbesteuerung.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
public static String  _buthelp_click() throws Exception{
// Help opens through CallSubDelayed2, which calls startHelp in the help module with this screen's
// key "oSchichtzuschlag".
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oSchichtzuschlag"));
return "";
}
public static String  _butkumu_click() throws Exception{
// Opens the cumulation screen; the form here is not saved first.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._okumulative.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
// _save also closes the screen, in both view modes.
_save();
return "";
}
public static String  _butxtra_click() throws Exception{
// Opens the extra-surcharge overview; unsaved field edits here stay only in the views.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxtraschichtzuschlaegeubersicht.getObject()));
return "";
}
/**
 * Runs when any tax field changes and writes all of them back: the stored records are re-read, and
 * each one gets the value of the overlay field at the same index.
 */
public static String  _changebesteuerung_changed() throws Exception{
anywheresoftware.b4a.objects.collections.List _ltemp = null;
int _i = 0;
velveto.Verdienstplaner.clssql._strusteuerzuschlag _temp = null;
velveto.Verdienstplaner.clsinterface _b = null;
String _value = "";
String _unit = "";
_ltemp = mostCurrent._global._mysql._getsteuerzuschlag();
{
final int step5 = 1;
final int limit5 = (int) (_ltemp.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_temp = (velveto.Verdienstplaner.clssql._strusteuerzuschlag)(_ltemp.Get(_i));
_b = (velveto.Verdienstplaner.clsinterface)(mostCurrent._lstbesteuerung.Get(_i));
_value = _b._getvalue();
_unit = _b._getunit();
// A currency unit is stored as a '€' prefix: unit _text_währung with value '1,50' stores '€1,50',
// while unit '%' with '25' stores '25'.
_temp.Wert = BA.ObjectToString(((_unit).equals(_text_währung)) ? ((Object)("€"+_value)) : ((Object)(_value)));
_ltemp.Set(_i,(Object)(_temp));
 }
};
// The whole list is written back in one call, including records whose field did not change.
mostCurrent._global._mysql._setsteuerzuschlag(_ltemp);
return "";
}
/**
 * These checkbox handlers each read the calculation settings, change one flag and write them back
 * at once, independent of whether the form is saved later.
 */
public static String  _chkfeiertagnexttag_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.FeiertagNextTag = _b._getchecked();
mostCurrent._global._mysql._setcalcsettings(_calc);
return "";
}
/**
 * Stores the eight-hour night limit flag in the calculation settings immediately.
 */
public static String  _chkforceacht_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.MaxAchtNachtstunden = _b._getchecked();
mostCurrent._global._mysql._setcalcsettings(_calc);
return "";
}
/**
 * Checking removes the shift's own record, so the shift falls back to the global values;
 * unchecking creates a record only when none exists, keeping any earlier one.
 */
public static String  _chkglobal_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
if (_b._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mysql._schichtschichtzuschlag_delete(_shiftname);
 }else {
if (mostCurrent._mysql._schichtschichtzuschlag_isexists(_shiftname)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mysql._schichtschichtzuschlag_createnew(_shiftname);
 };
 };
// Redrawn from storage, so the sections appear or disappear and show the record's current values.
_createshiftmenu();
return "";
}
public static String  _chkiszuschlag_changed(velveto.Verdienstplaner.clsinterface _c) throws Exception{
// Redraws the whole global form; with the box cleared, _paintnew only empties the scroll panel.
_showinterface = _c._getchecked();
_paintnew();
return "";
}
public static String  _chkitem_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
return "";
}
public static String  _chknachtzuschlag_changed(velveto.Verdienstplaner.clsinterface _c) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _temp = null;
_temp = mostCurrent._global._mysql._getcalcsettings();
mostCurrent._global._mysql._setcalcsettings(_temp);
return "";
}
public static String  _chksonntagbismontag_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = mostCurrent._global._mysql._getcalcsettings();
// Stores the Sunday-until-Monday flag immediately, like the other checkbox handlers.
_calc.ZuschlagBisMontagFrüh = _b._getchecked();
mostCurrent._global._mysql._setcalcsettings(_calc);
return "";
}
/**
 * Stores the own hourly-rate flag at once; clearing it also clears the stored rate, which
 * _createschichtzuschlagstundenlohn shows as 0 next time.
 */
public static String  _chkstuloactiv_changed(velveto.Verdienstplaner.clsinterface _b) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.OwnShiftAllowanceHourActivated = _b._getchecked();
if (_b._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_calc.OwnShiftAllowanceHoursValue = "";
 };
mostCurrent._global._mysql._setcalcsettings(_calc);
// The rate field is editable only while the feature is active.
mostCurrent._txtstulovalue._setenabled(_b._getchecked());
return "";
}
/**
 * Draws the payout section at the top of the form: a header, the mode drop-down preselected at
 * _idbezahlung and, only for the indirect mode, the first-month field.
 */
public static String  _createauszahlung() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
// Header lines start 1 dip high and are resized at the end to wrap their section; the same pattern
// is used by every section below.
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_zahlung_explain);
// The header top is not added because _paintnew draws this section first with _mytop at 0.
_mytop = (int) (_headerline._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._spibezahlung._initialize(mostCurrent.activityBA,_actname,"spiBezahlung");
_add((Object)(mostCurrent._spibezahlung._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The drop-down opens over _scroll and starts on the text at index _idbezahlung.
mostCurrent._spibezahlung._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject())),mostCurrent._lstbezahlung,BA.ObjectToString(mostCurrent._lstbezahlung.Get(_idbezahlung)),"");
_mytop = (int) (mostCurrent._spibezahlung._gettop()+mostCurrent._spibezahlung._getheight()+_delta);
// Only the indirect mode needs a start value, so only then is the first-month field added.
if ((mostCurrent._lstbezahlung.Get(_idbezahlung)).equals((Object)(mostCurrent._text_zahlung_indirekt))) { 
_createerster();
 };
// Wraps the section: header top 0, _mytop 400 after the last field, _delta 40 and _cdelta 20 give
// a height of 380, the trailing gap replaced by the bottom padding.
_headerline._setheight((int) (_mytop-_headerline._gettop()-_delta+_cdelta));
return "";
}
/**
 * Gross hourly wage section, drawn only when _getislohn is false (see _paintnew); the stored gross
 * wage shows in euro mode and _save writes it back under the same condition.
 */
public static String  _createbrutto() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_bruttostundenlohn);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
mostCurrent._txtbrutto._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtbrutto._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// Red text while _result_return is set.
if (_result_return==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtbrutto._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
mostCurrent._txtbrutto._setmode(mostCurrent._txtbrutto._mode_euro);
mostCurrent._txtbrutto._setvalue(mostCurrent._global._mysql._getzuschlagsbruttolohn());
// The caption line sits on the field's row and is bound to the field with _setlabelobject.
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txtbrutto);
_b._settext(mostCurrent._text_festgehalt_stundenlohn);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
// Section height runs from the header top to the caption's bottom plus _cdelta.
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Adds the first-month value field and its caption without a header of its own, as part of the
 * payout section; it shows Startwert in euro mode.
 */
public static String  _createerster() throws Exception{
velveto.Verdienstplaner.clsinterface _b = null;
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
mostCurrent._txterster._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txterster._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txterster._setmode(mostCurrent._txterster._mode_euro);
mostCurrent._txterster._setvalue(mostCurrent._myschicht.Startwert);
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txterster);
_b._settext(mostCurrent._text_erster_monat);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
return "";
}
/**
 * Holiday section: the stored value decides the unit, a '€' prefix meaning a currency amount and
 * anything else a percentage.
 */
public static String  _createfeiertag() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
String _val = "";
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_val = mostCurrent._myschicht.ValueFeiertag;
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_feiertage);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
mostCurrent._txtfeiertag._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtfeiertag._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtfeiertag._setmode(mostCurrent._txtfeiertag._mode_percent_and_euro);
// E.g. '€3.00' shows unit _text_währung and value '3.00', while '100' shows '100' with unit '%'.
if (_val.startsWith("€")) { 
mostCurrent._txtfeiertag._setunit(mostCurrent._text_währung);
_val = _val.replace("€","");
 }else {
mostCurrent._txtfeiertag._setunit("%");
 };
mostCurrent._txtfeiertag._setvalue(_val);
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txtfeiertag);
_b._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Holiday extension section with an explanation and a checkbox bound to FeiertagNextTag; its event
 * name chkFeiertagNextTag makes _chkfeiertagnexttag_changed store changes at once.
 */
public static String  _createfeiertagbisnexttag() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
velveto.Verdienstplaner.clsinterface _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_chk = new velveto.Verdienstplaner.clsinterface();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue("Feiertagszuschlag erweitert");
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
_label1.Initialize(mostCurrent.activityBA,"");
_add((Object)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// _flabstandard formats the explanation label; its result becomes the new cursor.
_mytop = mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label1,"Der Feiertagszuschlag wird bis zum nächsten Tag um 06:00 Uhr bezahlt, auch wenn dieser kein Feiertag ist.");
_chk._initialize(mostCurrent.activityBA,_actname,"chkFeiertagNextTag");
_add((Object)(_chk._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_chk._setchecked(mostCurrent._global._mysql._getcalcsettings().FeiertagNextTag);
// After creation the checkbox is moved so it ends at 95% of the screen width.
_chk._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chk._getwidth()));
_b._initialize(mostCurrent.activityBA,"","");
// Caption line is added at zero size and bound to the checkbox it labels.
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(_chk);
_b._settext("Bis zum Folgetag 06:00 Uhr berechnen");
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Draws one tax field per stored record via _paintfield; _lstbesteuerung is emptied first so its
 * indexes match the record order again.
 */
public static String  _createfields() throws Exception{
anywheresoftware.b4a.objects.collections.List _ltemp = null;
int _i = 0;
velveto.Verdienstplaner.clssql._strusteuerzuschlag _temp = null;
_ltemp = mostCurrent._global._mysql._getsteuerzuschlag();
mostCurrent._lstbesteuerung.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_ltemp.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_temp = (velveto.Verdienstplaner.clssql._strusteuerzuschlag)(_ltemp.Get(_i));
_paintfield(_temp.Name,_temp.Wert);
 }
};
return "";
}
/**
 * Same layout as the holiday extension, bound to MaxAchtNachtstunden through the event name
 * chkForceAcht.
 */
public static String  _createforceachtnacht() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
velveto.Verdienstplaner.clsinterface _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_chk = new velveto.Verdienstplaner.clsinterface();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue("Nachtzuschlag begrenzen");
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
_label1.Initialize(mostCurrent.activityBA,"");
_add((Object)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mytop = mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label1,"Es werden maximal 8 Stunden des Nachtschichtzuschlags berücksichtigt, auch wenn mehr gearbeitet wurde.");
_chk._initialize(mostCurrent.activityBA,_actname,"chkForceAcht");
_add((Object)(_chk._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_chk._setchecked(mostCurrent._global._mysql._getcalcsettings().MaxAchtNachtstunden);
_chk._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chk._getwidth()));
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(_chk);
_b._settext("Maximal 8 Stunden berechnen");
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Night section: start and end time fields side by side, each with a caption centered over it,
 * then the surcharge value field with its unit.
 */
public static String  _createnachtschicht() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
int _lendeleft = 0;
String _val = "";
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_lendeleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_val = mostCurrent._myschicht.ValueNachtschicht;
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_nachtschicht);
_mytop = (int) ((_headerline._getheight()+_headerline._gettop()+_cdelta));
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
// Start caption sits 1% of screen height below the header line.
_add((Object)(mostCurrent._lblbeginn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_headerline._gettop()+_headerline._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblbeginn.setText(BA.ObjectToCharSequence(mostCurrent._text_beginn));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblbeginn,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lblbeginn,"0003");
// Height measured from the text, so a wrapped caption still fits.
mostCurrent._lblbeginn.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),BA.ObjectToCharSequence(mostCurrent._lblbeginn.getText())));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
// Start field goes directly below its caption at the caption's first left position.
_add((Object)(mostCurrent._butvon._createvaluefield().getObject()),mostCurrent._lblbeginn.getLeft(),(int) (mostCurrent._lblbeginn.getTop()+mostCurrent._lblbeginn.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
// Stored times have spaces removed before display.
mostCurrent._butvon._setvalue(mostCurrent._myschicht.Nachtschicht_Von.replace(" ",""));
mostCurrent._lblbeginn.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblbeginn.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblbeginn.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Centers the caption over the start field: field width 450, caption 100 and left 30 give 30 + 225
// − 50 = 205.
mostCurrent._lblbeginn.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblbeginn.getWidth()/(double)2+mostCurrent._lblbeginn.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
// End field starts one field width plus 5% of screen width from the left edge, on the start
// field's row.
_add((Object)(mostCurrent._butbis._createvaluefield().getObject()),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(mostCurrent._myschicht.Nachtschicht_Bis.replace(" ",""));
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
// _lendeleft is only the first position; the caption is centered over the end field below.
_add((Object)(mostCurrent._lblende.getObject()),_lendeleft,mostCurrent._lblbeginn.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblende.setText(BA.ObjectToCharSequence(mostCurrent._text_ende));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblende,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lblende,"0003");
mostCurrent._lblende.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Same centering formula as the start caption, using the end field's left.
mostCurrent._lblende.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblende.getWidth()/(double)2+mostCurrent._butbis._getleft()));
// Cursor moves below the time fields before the value field.
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtnachtschicht._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtnachtschicht._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtnachtschicht._setmode(mostCurrent._txtnachtschicht._mode_percent_and_euro);
// Same '€' prefix rule as the other surcharge values.
if (_val.startsWith("€")) { 
mostCurrent._txtnachtschicht._setunit(mostCurrent._text_währung);
_val = _val.replace("€","");
 }else {
mostCurrent._txtnachtschicht._setunit("%");
 };
mostCurrent._txtnachtschicht._setvalue(_val);
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txtnachtschicht);
_b._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Drawn only when _getislohn is true: explanation, an active checkbox and a euro field for
 * OwnShiftAllowanceHoursValue, with an empty stored value shown as 0.
 */
public static String  _createschichtzuschlagstundenlohn() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
velveto.Verdienstplaner.clsinterface _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
int _begriffdefaultwidth = 0;
String _ltemp = "";
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_chk = new velveto.Verdienstplaner.clsinterface();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// _convertdefaultvalue picks the field width from 25% and 15% of screen width.
_begriffdefaultwidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_ltemp = mostCurrent._global._mysql._getcalcsettings().OwnShiftAllowanceHoursValue;
if ((_ltemp).equals("")) { 
_ltemp = "0";
 };
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue("Stundenlohn für Schichtzuschläge");
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
_label1.Initialize(mostCurrent.activityBA,"");
_add((Object)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mytop = mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label1,"Berechnung der Schichtzuschläge mit einem separaten Stundenlohn. Damit wird der globale und Schicht Stundenlohn bei der Berechnung ignoriert.\nDieser kann monatlich angepasst werden.");
_chk._initialize(mostCurrent.activityBA,_actname,"chkStuLoActiv");
_add((Object)(_chk._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_chk._setchecked(mostCurrent._global._mysql._getcalcsettings().OwnShiftAllowanceHourActivated);
_chk._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chk._getwidth()));
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(_chk);
_b._settext("Aktiv");
_mytop = (int) (_b._gettop()+_b._getheight()+_cdelta);
// Event name txtStuLoValue makes each edit save at once through _txtstulovalue_changed_sender.
mostCurrent._txtstulovalue._initialize(mostCurrent.activityBA,_actname,"txtStuLoValue");
_add((Object)(mostCurrent._txtstulovalue._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_begriffdefaultwidth),_mytop,_begriffdefaultwidth,mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._txtstulovalue._setmode(mostCurrent._txtstulovalue._mode_euro);
mostCurrent._txtstulovalue._setvalue(_ltemp);
// Field starts disabled when the feature is off, the same state _chkstuloactiv_changed sets later.
if (_chk._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstulovalue._setenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_b._initialize(mostCurrent.activityBA,"","");
// This caption line is added at 10% of screen height and bound to the rate field.
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (0));
_b._setlabelobject(mostCurrent._txtstulovalue);
_b._settext(mostCurrent._text_stundenlohn);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
 };
return "";
}
/**
 * Builds the shift-mode form from scratch: loads the shift's own record or the global values, adds
 * the global checkbox and, only when the shift has its own record, the surcharge sections and one
 * row per extra surcharge.
 */
public static String  _createshiftmenu() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pantemp = null;
velveto.Verdienstplaner.clsinterface _temp = null;
velveto.Verdienstplaner.clsinterface _headerline = null;
int _begriffdefaultheight = 0;
int _begriffdefaultwidth = 0;
boolean _isglobal = false;
anywheresoftware.b4a.objects.collections.List _ldaten = null;
int _i = 0;
Object _eigenetem = null;
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _eigene = null;
anywheresoftware.b4a.BA.IterableList _inaktiv = null;
int _inaktivlen = 0;
boolean _ischecked = false;
int _j = 0;
velveto.Verdienstplaner.clssqlex._strucschichtschichtzuschläge _myd = null;
_pantemp = new anywheresoftware.b4a.objects.PanelWrapper();
_pantemp.Initialize(mostCurrent.activityBA,"");
// Temporary panel gives the canvas a view to bind to; the canvas only measures text widths for
// _paintpaneledit.
_add((Object)(_pantemp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_pantemp.getObject()));
mostCurrent._chkglobal = new velveto.Verdienstplaner.clsinterface();
_temp = new velveto.Verdienstplaner.clsinterface();
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_begriffdefaultheight = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_begriffdefaultwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA);
// Everything is removed first because _chkglobal_changed calls this again on the same panel.
mostCurrent._scroll.getPanel().RemoveAllViews();
if (mostCurrent._mysql._schichtschichtzuschlag_isexists(_shiftname)==anywheresoftware.b4a.keywords.Common.True) { 
_myd = mostCurrent._mysql._schichtschichtzuschlag_get(_shiftname);
// Shift record fields are copied into a fresh structure so the shared create routines read them
// from _myschicht as in global mode.
mostCurrent._myschicht.Initialize();
mostCurrent._myschicht.Nachtschicht_Von = _myd.Nacht_Von;
mostCurrent._myschicht.Nachtschicht_Bis = _myd.Nacht_Bis;
mostCurrent._myschicht.ValueNachtschicht = _myd.Nacht_Wert;
mostCurrent._myschicht.ValueSonntag = _myd.Sonntag_Wert;
mostCurrent._myschicht.ValueFeiertag = _myd.Feiertag_Wert;
_isglobal = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Without a shift record the global values are loaded and the checkbox starts checked.
mostCurrent._myschicht = mostCurrent._global._mysql._getschichtzuschlaege();
_isglobal = anywheresoftware.b4a.keywords.Common.True;
 };
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._chkglobal._initialize(mostCurrent.activityBA,_actname,"chkGlobal");
// The checkbox is added with _mytop as both left and top, then moved so it ends at 95% of the
// width.
_add((Object)(mostCurrent._chkglobal._createcheckbox().getObject()),_mytop,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkglobal._setchecked(_isglobal);
mostCurrent._chkglobal._setleft((int) (_begriffdefaultwidth-mostCurrent._chkglobal._getwidth()));
_temp._initialize(mostCurrent.activityBA,"","");
_add((Object)(_temp._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_temp._setlabelobject(mostCurrent._chkglobal);
_temp._settext(mostCurrent._text_globale_einstellungen);
_mytop = (int) (_temp._gettop()+_temp._getheight()+_begriffdefaultheight);
// Height set now so the global case, which draws nothing more, still gets a correct panel size.
mostCurrent._scroll.getPanel().setHeight(_mytop);
if (!_isglobal) { 
_createnachtschicht();
_createsonntag();
_createfeiertag();
_createstundenlohn();
// Extra surcharge names come from global storage; their header and rows appear only when at least
// one exists.
_ldaten = mostCurrent._global._mysql._schichtzuschlaegextranamen();
if (_ldaten.getSize()>0) { 
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_edit);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
mostCurrent._lstcheckitemseigene.Initialize();
{
final int step65 = 1;
final int limit65 = (int) (_ldaten.getSize()-1);
for (_i = (int) (0) ; (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65)) ) {
_eigenetem = _ldaten.Get(_i);
_eigene = mostCurrent._global._mysql._getschichtzuschlaegextra(BA.ObjectToString(_eigenetem));
// Inactive names are read from this shift's record for each row.
_inaktiv = mostCurrent._mysql._schichtschichtzuschlag_get(_shiftname).lstEigeneInaktiv;
_inaktivlen = _inaktiv.getSize();
// checked unless the item is listed as inactive for this shift
_ischecked = anywheresoftware.b4a.keywords.Common.True;
// Compares each inactive name with the row's name; one match clears the box.
for (_j = 0; _j < _inaktivlen; _j++) {
if (BA.ObjectToString(_inaktiv.Get(_j)).equals(_eigene.Name)) { 
_ischecked = anywheresoftware.b4a.keywords.Common.False;
 };
 }
// _paintpaneledit draws the row and advances _mytop itself.
_paintpaneledit(_eigene.Name,_eigene.Uhrzeitstring,_eigene.Value,_ischecked);
 }
};
 };
_pantemp.RemoveView();
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
// Final panel height after all sections and rows.
mostCurrent._scroll.getPanel().setHeight(_mytop);
 };
return "";
}
/**
 * Sunday section, built like the holiday section from ValueSonntag with the same '€' prefix rule.
 */
public static String  _createsonntag() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
String _val = "";
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_val = mostCurrent._myschicht.ValueSonntag;
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_sonntag);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
mostCurrent._txtsonntag._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtsonntag._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtsonntag._setmode(mostCurrent._txtsonntag._mode_percent_and_euro);
if (_val.startsWith("€")) { 
mostCurrent._txtsonntag._setunit(mostCurrent._text_währung);
_val = _val.replace("€","");
 }else {
mostCurrent._txtsonntag._setunit("%");
 };
mostCurrent._txtsonntag._setvalue(_val);
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txtsonntag);
_b._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Sunday extension section with an explanation and a checkbox bound to ZuschlagBisMontagFrüh,
 * stored at once through chkSonntagBisMontag.
 */
public static String  _createsonntagszuschlagbismontag() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
velveto.Verdienstplaner.clsinterface _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_chk = new velveto.Verdienstplaner.clsinterface();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue("Sonntagszuschlag erweitert");
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
_label1.Initialize(mostCurrent.activityBA,"");
_add((Object)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mytop = mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label1,"Der Sonntagszuschlag wird bis Montag 06:00 Uhr bezahlt, unabhängig davon, wann die Arbeit begonnen wurde.\nKumuliert mit Nachtschichtzuschlag.");
_chk._initialize(mostCurrent.activityBA,_actname,"chkSonntagBisMontag");
_add((Object)(_chk._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
_chk._setchecked(mostCurrent._global._mysql._getcalcsettings().ZuschlagBisMontagFrüh);
_chk._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_chk._getwidth()));
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(_chk);
_b._settext("Bis Montags 06:00 Uhr berechnen");
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Shift-mode wage field: shows the shift's Berechnungslohn, else the calculation salary for the
 * current month and year; when _getislohn is false, OwnShiftAllowanceHoursValue replaces either.
 */
public static String  _createstundenlohn() throws Exception{
velveto.Verdienstplaner.clsinterface _label = null;
velveto.Verdienstplaner.clsinterface _b = null;
String _val = "";
int _defaultwidth = 0;
_label = new velveto.Verdienstplaner.clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
// Read through _global._mysqlex rather than this screen's _mysql; both look up the record under
// _shiftname.
_val = mostCurrent._global._mysqlex._schichtschichtzuschlag_get(_shiftname).Berechnungslohn;
if (_val.equals("")) { 
_val = mostCurrent._global._mysql._getberechnungsgehalt(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False) { 
_val = mostCurrent._global._mysql._getcalcsettings().OwnShiftAllowanceHoursValue;
 };
_add((Object)(_label._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_label._setvalue(mostCurrent._text_stundenlohn);
_mytop = (int) (_label._getheight()+_label._gettop()+_cdelta);
// _convertdefaultvalue picks the width from 20% and 14% of screen width.
_defaultwidth = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtstundenlohn._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_defaultwidth),_mytop,_defaultwidth,_heighttext);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
mostCurrent._txtstundenlohn._setvalue(_val);
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(mostCurrent._txtstundenlohn);
_b._settext(mostCurrent._text_stundenlohn);
// Unlike other sections it ends with 1% of screen height and does not resize its header line.
_mytop = (int) (_b._gettop()+_b._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
/**
 * Extended section with buttons to the extra-surcharge overview, the tax overlay (German only) and
 * the cumulation screen; their event names route clicks to the click routines above.
 */
public static String  _createsubmenu() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
int _left = 0;
int _buttonwidth1 = 0;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA);
// Buttons are centered with an 18% margin on each side, which leaves 64% of the width.
_buttonwidth1 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-2*_left);
// Recomputes _buttonheight from the default field height, the value _initvar also sets.
_buttonheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_erweitert);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
mostCurrent._butxtra._initialize(mostCurrent.activityBA,_actname,"butXTra");
mostCurrent._butxtra._setisvaluefieldtagesansicht(anywheresoftware.b4a.keywords.Common.True);
_add((Object)(mostCurrent._butxtra._createvaluefield().getObject()),_left,_mytop,_buttonwidth1,_buttonheight);
mostCurrent._butxtra._setisbutton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butxtra._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
mostCurrent._butxtra._setmode(mostCurrent._butxtra._mode_nothing);
mostCurrent._butxtra._settext(mostCurrent._text_edit+"...");
_mytop = (int) (mostCurrent._butxtra._gettop()+mostCurrent._butxtra._getheight()+_delta);
// The tax button is added only when the app language is German.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_b._initialize(mostCurrent.activityBA,_actname,"butBesteuerung");
_b._setisvaluefieldtagesansicht(anywheresoftware.b4a.keywords.Common.True);
_add((Object)(_b._createvaluefield().getObject()),_left,_mytop,_buttonwidth1,_buttonheight);
_b._setisbutton(anywheresoftware.b4a.keywords.Common.True);
_b._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
_b._setmode(_b._mode_nothing);
_b._settext(mostCurrent._text_button_besteuern+"...");
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
 };
mostCurrent._butkumu._initialize(mostCurrent.activityBA,_actname,"ButKumu");
mostCurrent._butkumu._setisvaluefieldtagesansicht(anywheresoftware.b4a.keywords.Common.True);
_add((Object)(mostCurrent._butkumu._createvaluefield().getObject()),_left,_mytop,_buttonwidth1,_buttonheight);
mostCurrent._butkumu._setisbutton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butkumu._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0202"));
mostCurrent._butkumu._setmode(mostCurrent._butkumu._mode_nothing);
mostCurrent._butkumu._settext(mostCurrent._text_kumu);
_mytop = (int) (mostCurrent._butkumu._gettop()+mostCurrent._butkumu._getheight()+_delta);
// Header wraps down to the cumulation button, the last one drawn.
_headerline._setheight((int) (mostCurrent._butkumu._gettop()-_headerline._gettop()+mostCurrent._butkumu._getheight()+_cdelta));
return "";
}
/**
 * German-only deep-night section: explanation, a value from ValTiefeNacht in the calculation
 * settings and the TiefnachtKeinePause checkbox; neither has an event name here, so only _save
 * stores them.
 */
public static String  _createtiefnacht() throws Exception{
velveto.Verdienstplaner.clsinterface _headerline = null;
velveto.Verdienstplaner.clsinterface _b = null;
String _val = "";
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
_headerline = new velveto.Verdienstplaner.clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,"","");
_val = mostCurrent._global._mysql._getcalcsettings().ValTiefeNacht;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_add((Object)(_headerline._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headerline._setvalue(mostCurrent._text_tiefe_nacht);
_mytop = (int) (_headerline._getheight()+_headerline._gettop()+_cdelta);
_label1.Initialize(mostCurrent.activityBA,"");
_add((Object)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mytop = mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_label1,mostCurrent._text_tiefe_nacht_desc);
mostCurrent._txttiefenacht._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txttiefenacht._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txttiefenacht._setmode(mostCurrent._txttiefenacht._mode_percent_and_euro);
if (_val.startsWith("€")) { 
mostCurrent._txttiefenacht._setunit(mostCurrent._text_währung);
_val = _val.replace("€","");
 }else {
mostCurrent._txttiefenacht._setunit("%");
 };
mostCurrent._txttiefenacht._setvalue(_val);
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_b._setlabelobject(mostCurrent._txttiefenacht);
_b._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_b._gettop()+_b._getheight()+_cdelta);
mostCurrent._chkforcepause._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._chkforcepause._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkforcepause._setchecked(mostCurrent._global._mysql._getcalcsettings().TiefnachtKeinePause);
// Checkbox right edge is placed at 90% of the width, matching the value fields.
mostCurrent._chkforcepause._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._chkforcepause._getwidth()));
_b._initialize(mostCurrent.activityBA,"","");
_add((Object)(_b._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,(int) (0),(int) (0));
_b._setlabelobject(mostCurrent._chkforcepause);
_b._settext(mostCurrent._text_tiefe_nacht_force);
_mytop = (int) (_b._gettop()+_b._getheight()+_delta);
_headerline._setheight((int) (_b._gettop()-_headerline._gettop()+_b._getheight()+_cdelta));
return "";
}
/**
 * Width in pixels of the text at the given size in the default typeface; needs _can bound, which
 * only holds while a form is drawn.
 */
public static int  _getmeasurewidth(String _val,int _size) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_val,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_size));
}
/**
 * Creates fresh wrappers and resets texts and sizes for each new instance; widths are set here,
 * while heights and gaps stay zero until _initvar.
 */
public static String  _globals() throws Exception{
// Name passed to clsinterface together with event names such as chkGlobal; the matching handler
// routines are in this module.
_actname = "oSchichtzuschlag";
mostCurrent._swipe = new velveto.Verdienstplaner.global._strucswipe();
mostCurrent._chkaktiv = new velveto.Verdienstplaner.clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._thisscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spibezahlung = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butvon = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butbis = new velveto.Verdienstplaner.clsinterface();
mostCurrent._lblbeginn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblende = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnachtschicht = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtsonntag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txttiefenacht = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtfeiertag = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txterster = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtbrutto = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butkumu = new velveto.Verdienstplaner.clsinterface();
mostCurrent._butxtra = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkglobal = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstulovalue = new velveto.Verdienstplaner.clsinterface();
mostCurrent._txtstundenlohn = new velveto.Verdienstplaner.clsinterface();
mostCurrent._chkforcepause = new velveto.Verdienstplaner.clsinterface();
mostCurrent._panbesteuerung = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mysql = new velveto.Verdienstplaner.clssqlex();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._text_zuschlage = "";
mostCurrent._text_nachtschicht = "";
mostCurrent._text_zuschlagswert = "";
mostCurrent._text_sonntag = "";
mostCurrent._text_feiertage = "";
mostCurrent._text_beginn = "";
mostCurrent._text_ende = "";
mostCurrent._text_edit = "";
mostCurrent._text_kumu = "";
mostCurrent._text_bruttostundenlohn = "";
mostCurrent._text_festgehalt_stundenlohn = "";
mostCurrent._text_zahlung_direkt = "";
mostCurrent._text_zahlung_indirekt = "";
mostCurrent._text_zahlung_manuell = "";
mostCurrent._text_zahlung_explain = "";
mostCurrent._text_erster_monat = "";
mostCurrent._text_erweitert = "";
mostCurrent._text_währung = "";
mostCurrent._text_button_besteuern = "";
mostCurrent._text_globale_einstellungen = "";
mostCurrent._text_zuschlag = "";
mostCurrent._text_tiefe_nacht_desc = "";
mostCurrent._text_tiefe_nacht = "";
mostCurrent._text_stundenlohn = "";
mostCurrent._text_tiefe_nacht_force = "";
// Widths derive from the screen width at this point because activityBA already exists when globals
// run.
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
_buttonheight = 0;
_heighttext = 0;
_widthtext = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA);
_heightfield = 0;
_delta = 0;
_cdelta = 0;
mostCurrent._myschicht = new velveto.Verdienstplaner.clssql._struschichtzuschlag();
_showinterface = false;
_mytop = 0;
mostCurrent._lstbezahlung = new anywheresoftware.b4a.objects.collections.List();
_idbezahlung = 0;
_result_return = false;
_thistop = 0;
mostCurrent._lstbesteuerung = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstcheckitemseigene = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Sets up the global-mode screen frame: background, top panel with the main checkbox, the
 * payout-mode list and an empty scroll view; _paintnew draws the sections afterwards.
 */
public static String  _initializeme() throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
velveto.Verdienstplaner.clssql._struzuschlagverschoben _temp = null;
velveto.Verdienstplaner.clsinterface _b = null;
anywheresoftware.b4a.objects.PanelWrapper _pantemp = null;
// One-shot flag: cleared here, turned into _result_return, and NachfrageBruttoStuLo is set true in
// the calculation settings.
if (_return_to_result==anywheresoftware.b4a.keywords.Common.True) { 
_return_to_result = anywheresoftware.b4a.keywords.Common.False;
_result_return = anywheresoftware.b4a.keywords.Common.True;
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.NachfrageBruttoStuLo = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysql._setcalcsettings(_calc);
 };
_temp = mostCurrent._global._mysql._getzuschlagverschoben();
mostCurrent._txterster._initialize(mostCurrent.activityBA,"","");
mostCurrent._txtbrutto._initialize(mostCurrent.activityBA,"","");
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._modlayout._shownewinterface(mostCurrent.activityBA,mostCurrent._activity.getObject());
// Scroll starts with a 1000 dip inner panel; the real height is set after drawing.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._myschicht = mostCurrent._global._mysql._getschichtzuschlaege();
// The form is shown only when surcharges are enabled in the stored record.
if (mostCurrent._myschicht.IsSchichtzuschlag==anywheresoftware.b4a.keywords.Common.True) { 
_showinterface = anywheresoftware.b4a.keywords.Common.True;};
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_b._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_b._toppanelconfig("",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_pantemp = new anywheresoftware.b4a.objects.PanelWrapper();
_pantemp.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pantemp.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_pantemp.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkIsZuschlag");
mostCurrent._chkaktiv._setsetcheckboxred(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkaktiv._settextcolor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0006"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkaktiv._settext(mostCurrent._text_zuschlage);
mostCurrent._chkaktiv._setchecked(_showinterface);
// Main checkbox is centered vertically inside the top panel.
mostCurrent._chkaktiv._settop((int) (_b._getheight()/(double)2-mostCurrent._chkaktiv._getheight()/(double)2));
// An active postponed-surcharge record selects index 2, else monthly mode selects 0, else 1; _save
// writes the same two flags back from the chosen index.
if (_temp.Aktiv==anywheresoftware.b4a.keywords.Common.True) { 
_idbezahlung = (int) (2);
 }else if(mostCurrent._myschicht.ZahlungsmodusMonatlich==anywheresoftware.b4a.keywords.Common.True) { 
_idbezahlung = (int) (0);
 }else {
_idbezahlung = (int) (1);
 };
mostCurrent._lstbezahlung.Initialize();
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_direkt));
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_indirekt));
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_manuell));
// Scroll view fills the screen below the top panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_b._getheight()));
return "";
}
/**
 * Gives the heights and gaps their real values and initializes this screen's own helper for
 * per-shift records; it has to run before any drawing.
 */
public static String  _initvar() throws Exception{
mostCurrent._swipe.Initialize();
_buttonheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heightfield = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
// _convertdefaultvalue picks between two candidates, here 2% and 4% of screen height for _delta,
// and 1% and 3% for _cdelta below.
_delta = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_cdelta = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._mysql._initialize(processBA);
return "";
}
/**
 * Fills the texts from translation tables; most come from this screen's table, while
 * _text_zuschlag and _text_stundenlohn come from other screens' tables.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_zuschlage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_TITEL");
mostCurrent._text_nachtschicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_NACHTSCHICHT");
mostCurrent._text_zuschlagswert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZUSCHLAGSWERT");
mostCurrent._text_sonntag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_SONNTAGE");
mostCurrent._text_feiertage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_FEIERTAGE");
mostCurrent._text_beginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BEGINN");
mostCurrent._text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ENDE");
mostCurrent._text_edit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_EIGENE");
mostCurrent._text_kumu = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_KUMULATION");
mostCurrent._text_bruttostundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BRUTTOSTUNDENLOHN");
mostCurrent._text_festgehalt_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BRUTTOSTUNDEN_DES");
mostCurrent._text_zahlung_direkt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_DIREKT");
mostCurrent._text_zahlung_indirekt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_INDIREKT");
mostCurrent._text_zahlung_manuell = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_MANUELL");
mostCurrent._text_zahlung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_AUSZAHLUNGSWEISE");
mostCurrent._text_erster_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ERSTER_MONAT");
mostCurrent._text_erweitert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ERWEITERTE");
mostCurrent._text_button_besteuern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BUTTON_BESTEUERN");
mostCurrent._text_globale_einstellungen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_GLOBALE_EINSTELLUNGEN");
mostCurrent._text_tiefe_nacht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_TIEFE_NACHT");
mostCurrent._text_tiefe_nacht_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_TIEFE_NACHT_DESC");
mostCurrent._text_tiefe_nacht_force = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_TIEFE_NACHT_FORCE");
mostCurrent._text_zuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSchichtzuschlaegeUbersicht","TEXT_ZUSCHLAG");
mostCurrent._text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_STUNDENLOHN");
// Currency text used as the unit of value fields and compared against when saving.
mostCurrent._text_währung = mostCurrent._global._währung;
return "";
}
/**
 * Opens the tax overlay: a full-screen panel over the form with its own top panel and scroll view,
 * filled by _createfields with one field per stored tax record.
 */
public static String  _paintbesteuerung() throws Exception{
velveto.Verdienstplaner.clsinterface _b = null;
anywheresoftware.b4a.objects.PanelWrapper _pantemp = null;
velveto.Verdienstplaner.clsinterface _header = null;
_header = new velveto.Verdienstplaner.clsinterface();
mostCurrent._thisscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// _thistop starts again at 0 for each opening.
_thistop = (int) (0);
mostCurrent._panbesteuerung.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panbesteuerung.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panbesteuerung.getObject())),"0000");
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._panbesteuerung.AddView((android.view.View)(_b._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_b._toppanelconfig(mostCurrent._text_button_besteuern,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pantemp = new anywheresoftware.b4a.objects.PanelWrapper();
_pantemp.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panbesteuerung.AddView((android.view.View)(_pantemp.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));};
_pantemp.setColor(mostCurrent._modlayout._standardtransparentbg);
// Starts at 100 dip and gets its real height once the fields are drawn.
mostCurrent._thisscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._panbesteuerung.AddView((android.view.View)(mostCurrent._thisscroll.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_b._getheight()));
_header._initialize(mostCurrent.activityBA,"","");
mostCurrent._thisscroll.getPanel().AddView((android.view.View)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_thistop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_zuschlage);
_thistop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)+_header._getheight());
_createfields();
mostCurrent._thisscroll.getPanel().setHeight(_thistop);
// Only the wrapper is released; the scroll view stays inside _panbesteuerung until
// _butcancel_click removes the panel, and the next opening creates a new wrapper.
mostCurrent._thisscroll.setObject((android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Adds one tax field with its caption to the overlay and, for the three built-in surcharge names,
 * a line under it showing the tax-free percentage.
 */
public static String  _paintfield(String _fieldname,String _value) throws Exception{
velveto.Verdienstplaner.clsinterface _field = null;
velveto.Verdienstplaner.clsinterface _headerline = null;
anywheresoftware.b4a.objects.collections.List _lforce = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _taxfreevalue = "";
_field = new velveto.Verdienstplaner.clsinterface();
_headerline = new velveto.Verdienstplaner.clsinterface();
// Names that get a tax-free note, split from one '|' separated string.
_lforce = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Nachtschichtzuschlag|Sonntagszuschlag|Feiertagszuschlag"));
// Every field raises ChangeBesteuerung, so any edit stores all tax values.
_field._initialize(mostCurrent.activityBA,_actname,"ChangeBesteuerung");
mostCurrent._thisscroll.getPanel().AddView((android.view.View)(_field._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_thistop,_widthtext,_heighttext);
_field._setmode(_field._mode_percent_and_euro);
_field._setunit("%");
// Unit is '%' unless the stored value starts with '€'.
if (_value.startsWith("€")) { 
_field._setunit(mostCurrent._text_währung);};
_field._setvalue(_value.replace(mostCurrent._text_währung,""));
_headerline._initialize(mostCurrent.activityBA,"","");
mostCurrent._thisscroll.getPanel().AddView((android.view.View)(_headerline._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_thistop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_headerline._setlabelobject(_field);
_headerline._settext(_fieldname);
_thistop = (int) (_headerline._gettop()+_headerline._getheight()+_delta);
if (_lforce.IndexOf((Object)(_fieldname))>-1) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// Picks the note by name: 25% for Nachtschichtzuschlag, 50% for Sonntagszuschlag, 125% for
// Feiertagszuschlag.
switch (BA.switchObjectToInt(_fieldname,"Nachtschichtzuschlag","Sonntagszuschlag","Feiertagszuschlag")) {
case 0: {
_taxfreevalue = "Steuerfrei sind : "+BA.NumberToString(25)+"%";
 break; }
case 1: {
_taxfreevalue = "Steuerfrei sind : "+BA.NumberToString(50)+"%";
 break; }
case 2: {
_taxfreevalue = "Steuerfrei sind : "+BA.NumberToString(125)+"%";
 break; }
default: {
_taxfreevalue = "Steuerfrei sind : ";
 break; }
}
;
mostCurrent._thisscroll.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (_headerline._gettop()+_headerline._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_l.setText(BA.ObjectToCharSequence(_taxfreevalue));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_l,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_l,"0007");
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_taxfreevalue)));
// Cursor moves below the note, not below the caption.
_thistop = (int) (_l.getTop()+_l.getHeight());
 };
// Added after drawing, so the list index equals the record index.
mostCurrent._lstbesteuerung.Add((Object)(_field));
return "";
}
/**
 * Redraws the global form from scratch in a fixed order; runs on create, on a payout-mode change
 * and on the main checkbox.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pantemp = null;
mostCurrent._scroll.getPanel().RemoveAllViews();
// With surcharges off the panel simply stays empty.
if (_showinterface==anywheresoftware.b4a.keywords.Common.True) { 
_pantemp = new anywheresoftware.b4a.objects.PanelWrapper();
_pantemp.Initialize(mostCurrent.activityBA,"");
_add((Object)(_pantemp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_pantemp.getObject()));
// Cursor restarts at the top for each redraw.
_mytop = (int) (0);
_createauszahlung();
_createnachtschicht();
_createsonntag();
_createfeiertag();
// The extra sections are drawn only when the app language is German.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_createtiefnacht();
_createschichtzuschlagstundenlohn();
_createsonntagszuschlagbismontag();
_createfeiertagbisnexttag();
_createforceachtnacht();
 };
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False) { 
_createbrutto();
 };
_createsubmenu();
_pantemp.RemoveView();
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._scroll.getPanel().setHeight(_mytop);
// One-shot request to open the tax overlay after the form is drawn.
if (_show_besteuerung==anywheresoftware.b4a.keywords.Common.True) { 
_show_besteuerung = anywheresoftware.b4a.keywords.Common.False;
_paintbesteuerung();
 };
 };
return "";
}
/**
 * Draws one extra surcharge row: a gradient panel with a checkbox, the name, a value line and the
 * time text at the right, with a 1 dip line above and below.
 */
public static String  _paintpaneledit(String _item,String _zeit,String _prozent,boolean _checked) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lname = null;
anywheresoftware.b4a.objects.LabelWrapper _ltime = null;
anywheresoftware.b4a.objects.LabelWrapper _lvalue = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
velveto.Verdienstplaner.clsinterface _chk = null;
String _currency = "";
int _sz = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _sh = 0;
int _szp = 0;
int _szv = 0;
int _szw = 0;
String _tval = "";
anywheresoftware.b4a.objects.PanelWrapper _underline = null;
_lname = new anywheresoftware.b4a.objects.LabelWrapper();
_lname.Initialize(mostCurrent.activityBA,"");
_ltime = new anywheresoftware.b4a.objects.LabelWrapper();
_ltime.Initialize(mostCurrent.activityBA,"");
_lvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lvalue.Initialize(mostCurrent.activityBA,"");
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_chk = new velveto.Verdienstplaner.clsinterface();
_chk._initialize(mostCurrent.activityBA,_actname,"chkItem");
_currency = mostCurrent._global._währung;
_sz = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_sz = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetitlevariantmenu));
// Text sizes for the name and the smaller lines come from the layout module's font ratios.
_szv = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizesubvariantmenu));
// First row height is 8% of screen height scaled by the tablet ratio, which is stored as text.
_sh = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
// Label widths are measured on _can plus 1% of screen width.
_szp = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_getmeasurewidth(_item,_sz));
_szw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_getmeasurewidth(_zeit,_szv));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (225),(int) (225),(int) (225)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (225),(int) (225),(int) (225))});
_gd.setCornerRadius((float) (0));
_add((Object)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_sh);
_pan.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pan.AddView((android.view.View)(_chk._createcheckbox().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_chk._tag = _item;
_chk._setchecked(_checked);
// _sh is reused as the left edge of the texts: right of the checkbox plus 2% of the width.
_sh = (int) (_chk._getwidth()+_chk._getleft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// Tag holds the surcharge name; _saveshift collects the tags of unchecked boxes.
mostCurrent._lstcheckitemseigene.Add((Object)(_chk));
_pan.AddView((android.view.View)(_lname.getObject()),_sh,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_szp,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lname.setText(BA.ObjectToCharSequence(_item));
_lname.setTextSize((float) (_sz));
_lname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lname.getObject()),BA.ObjectToCharSequence(_lname.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lname,"0701");
_pan.AddView((android.view.View)(_ltime.getObject()),_sh,(int) (_lname.getTop()+_lname.getHeight()),(int) (_pan.getWidth()-_sh*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// E.g. value '25' shows '<_text_zuschlag> 25%'; a value starting with the currency text shows the
// number followed by the currency.
if (_prozent.startsWith(_currency)==anywheresoftware.b4a.keywords.Common.False) { 
_ltime.setText(BA.ObjectToCharSequence(mostCurrent._text_zuschlag+" "+_prozent+"%"));
 }else {
_tval = _prozent.replace("€","");
_ltime.setText(BA.ObjectToCharSequence(mostCurrent._text_zuschlag+" "+_tval+" "+_currency));
 };
_ltime.setTextSize((float) (_szv));
_ltime.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_ltime.getObject()),BA.ObjectToCharSequence(_ltime.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_ltime,"0701");
_pan.AddView((android.view.View)(_lvalue.getObject()),(int) (_pan.getWidth()-_szw-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lname.getTop(),_szw,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lvalue.setText(BA.ObjectToCharSequence(_zeit));
_lvalue.setTextSize((float) (_szv));
_lvalue.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lvalue.getObject()),BA.ObjectToCharSequence(_lvalue.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lvalue,"0701");
// Row height ends 1% of screen height below the value line.
_pan.setHeight((int) (_ltime.getHeight()+_ltime.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// Cursor advances by the row height plus 1%; the bottom line added below stays inside this gap.
_mytop = (int) (_mytop+_pan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Checkbox is centered vertically in the final row height.
_chk._settop((int) (_pan.getHeight()/(double)2-_chk._getheight()/(double)2));
_underline = new anywheresoftware.b4a.objects.PanelWrapper();
_underline.Initialize(mostCurrent.activityBA,"");
_underline.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_add((Object)(_underline.getObject()),(int) (0),(int) (_pan.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan.setHeight((int) (_pan.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_underline.Initialize(mostCurrent.activityBA,"");
_underline.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Dark gray line along the row's last dip after its height grows by 1 dip.
_add((Object)(_underline.getObject()),(int) (0),(int) (_pan.getTop()+_pan.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return "";
}
/**
 * Sets up the shift-mode screen: title with the converted shift name, background and scroll view,
 * then draws the form through _createshiftmenu.
 */
public static String  _paintui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
velveto.Verdienstplaner.clsinterface _b = null;
_shiftname = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_shiftname);
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_b = new velveto.Verdienstplaner.clsinterface();
_b._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_b._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_b._toppanelconfig(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_SCHICHTZ_FÜR")+"\n"+_shiftname,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_pan.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_b._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_b._getheight()));
_createshiftmenu();
return "";
}
/**
 * Process-level values, reset once when process globals run; they outlive each instance of this
 * screen.
 */
public static String  _process_globals() throws Exception{
_return_to_result = anywheresoftware.b4a.keywords.Common.False;
_shiftname = "";
_show_besteuerung = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Marks every stored month for recalculation: each entry is split at '|' into two numbers for
 * _setmonth, then the last-month surcharge is set to '-1' and saved.
 */
public static String  _recreatemonthresultsschichtzuschlag() throws Exception{
anywheresoftware.b4a.objects.collections.List _lmon = null;
velveto.Verdienstplaner.clsmonthdata _mymonth = null;
Object _mon = null;
String[] _test = null;
int _i = 0;
_lmon = mostCurrent._global._mysql._getmonth();
_mymonth = new velveto.Verdienstplaner.clsmonthdata();
_mymonth._initialize(processBA);
{
final int step69 = 1;
final int limit69 = (int) (_lmon.getSize()-1);
for (_i = (int) (0) ; (step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69); _i = ((int)(0 + _i + step69)) ) {
_mon = _lmon.Get(_i);
_test = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_mon));
// Parsed through Double, so '3' and '3.0' both give 3.
_mymonth._setmonth((int) (Double.parseDouble(_test[(int) (0)])),(int) (Double.parseDouble(_test[(int) (1)])));
_mymonth._setzuschlagletzermonat("-1");
_mymonth._save();
 }
};
return "";
}
/**
 * Global mode: reads the form back into the surcharge record and the postponed flag, stores them
 * and finishes; shift mode delegates to _saveshift.
 */
public static String  _save() throws Exception{
velveto.Verdienstplaner.clssql._struzuschlagverschoben _ltemp = null;
velveto.Verdienstplaner.clssql._struschichtzuschlag _item = null;
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
String _val = "";
if ((mostCurrent._global._viewmode).equals("1")) { 
_saveshift();
 }else {
_ltemp = mostCurrent._global._mysql._getzuschlagverschoben();
// Postponed flag defaults to off and is turned on only for the manual payout mode.
_ltemp.Aktiv = anywheresoftware.b4a.keywords.Common.False;
_item = mostCurrent._global._mysql._getschichtzuschlaege();
// Enabling sets all four surcharge kinds on; when off, only IsSchichtzuschlag is cleared and the
// stored values are kept.
if (mostCurrent._chkaktiv._getchecked()) { 
_item.IsSchichtzuschlag = anywheresoftware.b4a.keywords.Common.True;
_item.IsFeiertag = anywheresoftware.b4a.keywords.Common.True;
_item.IsSonntag = anywheresoftware.b4a.keywords.Common.True;
_item.IsNachtschichtzuschlag = anywheresoftware.b4a.keywords.Common.True;
_val = mostCurrent._txtfeiertag._gettext();
if ((mostCurrent._txtfeiertag._getunit()).equals(mostCurrent._text_währung)) { 
// Currency amounts get a '€' prefix: '2,00' with unit _text_währung becomes '€2,00'.
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_item.ValueFeiertag = _val;
_val = mostCurrent._txtnachtschicht._gettext();
if ((mostCurrent._txtnachtschicht._getunit()).equals(mostCurrent._text_währung)) { 
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_item.ValueNachtschicht = _val;
_item.Nachtschicht_Von = mostCurrent._butvon._gettext();
_item.Nachtschicht_Bis = mostCurrent._butbis._gettext();
_val = mostCurrent._txtsonntag._gettext();
if ((mostCurrent._txtsonntag._getunit()).equals(mostCurrent._text_währung)) { 
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_item.ValueSonntag = _val;
// Deep-night values exist only in the German form, so only then are they stored.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.ValTiefeNacht = ((mostCurrent._txttiefenacht._getunit()).equals(mostCurrent._text_währung) ? "€" : "")+mostCurrent._txttiefenacht._gettext();
_calc.TiefnachtKeinePause = mostCurrent._chkforcepause._getchecked();
mostCurrent._global._mysql._setcalcsettings(_calc);
 };
_val = mostCurrent._spibezahlung._gettext();
// Matched by the shown text: index 0 is manual, 1 indirect, 2 direct; any other text changes
// nothing.
switch (BA.switchObjectToInt(_val,mostCurrent._text_zahlung_manuell,mostCurrent._text_zahlung_indirekt,mostCurrent._text_zahlung_direkt)) {
case 0: {
_ltemp.Aktiv = anywheresoftware.b4a.keywords.Common.True;
_item.ZahlungsmodusMonatlich = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Leaving monthly mode for indirect resets every stored month.
if (_item.ZahlungsmodusMonatlich==anywheresoftware.b4a.keywords.Common.True) { 
_recreatemonthresultsschichtzuschlag();};
_item.ZahlungsmodusMonatlich = anywheresoftware.b4a.keywords.Common.False;
// A stored start value of '-1' stays '-1' when the field still shows ' 0'.
if ((_item.Startwert).equals("-1")) { 
if ((mostCurrent._txterster._gettext()).equals(" 0")) { 
mostCurrent._txterster._settext("-1");
 };
 };
_item.Startwert = mostCurrent._txterster._gettext();
 break; }
case 2: {
_item.ZahlungsmodusMonatlich = anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
 break; }
}
;
 }else {
_item.IsSchichtzuschlag = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._global._mysql._setzuschlagverschoben(_ltemp);
// Gross wage is stored only when the gross field was drawn, under the same condition as _paintnew.
if (mostCurrent._global._mysql._getislohn()!=anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._setzuschlagsbruttolohn(mostCurrent._txtbrutto._gettext());};
mostCurrent._global._mysql._setschichtzuschlaege(_item);
// When opened from results, the results screen starts again with month and year cleared.
if (_result_return==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._oresults._monat = "";
mostCurrent._oresults._jahr = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oresults.getObject()));
 };
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Shift mode: with the global box checked, the shift record is deleted; otherwise it is rebuilt
 * from the fields with the names of unchecked extra surcharges. Either way the screen finishes.
 */
public static String  _saveshift() throws Exception{
velveto.Verdienstplaner.clssqlex._strucschichtschichtzuschläge _savec = null;
String _val = "";
anywheresoftware.b4a.objects.collections.List _leigeneinaktiv = null;
anywheresoftware.b4a.BA.IterableList group10;
int index10;
int groupLen10;
velveto.Verdienstplaner.clsinterface _chk = null;
if (mostCurrent._chkglobal._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mysql._schichtschichtzuschlag_delete(_shiftname);
mostCurrent._activity.Finish();
 }else {
_savec = new velveto.Verdienstplaner.clssqlex._strucschichtschichtzuschläge();
_savec.Initialize();
_savec.Schichtname = _shiftname;
_val = mostCurrent._txtfeiertag._gettext();
if ((mostCurrent._txtfeiertag._getunit()).equals(mostCurrent._text_währung)) { 
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_savec.Feiertag_Wert = _val;
_val = mostCurrent._txtnachtschicht._gettext();
if ((mostCurrent._txtnachtschicht._getunit()).equals(mostCurrent._text_währung)) { 
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_savec.Nacht_Wert = _val;
_savec.Nacht_Von = mostCurrent._butvon._gettext();
_savec.Nacht_Bis = mostCurrent._butbis._gettext();
_val = mostCurrent._txtsonntag._gettext();
if ((mostCurrent._txtsonntag._getunit()).equals(mostCurrent._text_währung)) { 
_val = "€"+_val.replace(mostCurrent._text_währung,"");};
_savec.Sonntag_Wert = _val;
// Decimal comma is stored as a point, e.g. '12,50' becomes '12.50'.
_savec.Berechnungslohn = mostCurrent._txtstundenlohn._gettext().replace(",",".");
_leigeneinaktiv = new anywheresoftware.b4a.objects.collections.List();
_leigeneinaktiv.Initialize();
// The list is initialized only when extra rows were drawn; otherwise no names are inactive.
if (mostCurrent._lstcheckitemseigene.IsInitialized()) { 
group10 = mostCurrent._lstcheckitemseigene;
index10 = 0;
groupLen10 = group10.getSize();
 while (index10 < groupLen10) {
_chk = (velveto.Verdienstplaner.clsinterface)(group10.Get(index10));
if (_chk._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_leigeneinaktiv.Add(_chk._tag);
 };
index10++;
 }
;
 };
_savec.lstEigeneInaktiv = _leigeneinaktiv;
// Stored under _shiftname through _schichtschichtzuschlag_addset.
mostCurrent._mysql._schichtschichtzuschlag_addset(_savec);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _spibezahlung_changed() throws Exception{
// The selected index follows the drop-down text, and the redraw shows or hides the first-month
// field.
_idbezahlung = mostCurrent._lstbezahlung.IndexOf((Object)(mostCurrent._spibezahlung._gettext()));
_paintnew();
return "";
}
/**
 * Stores the own hourly rate as soon as it changes.
 */
public static String  _txtstulovalue_changed_sender(velveto.Verdienstplaner.clsinterface _b) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.OwnShiftAllowanceHoursValue = _b._getvalue();
mostCurrent._global._mysql._setcalcsettings(_calc);
return "";
}

}
