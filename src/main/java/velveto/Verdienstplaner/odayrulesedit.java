/*
 * Android screen for editing one of two kinds of record, chosen by the global view mode: a named
 * day rule ("oDayRules") or a wage-increase entry ("Lohnerhöhung"). The lifecycle methods build a
 * process-wide BA and then a per-activity BA once the first layout has been measured, and they
 * forward every Android callback as a named event. Those events reach the static underscore subs:
 * _activity_create runs _initvar, then _loadstrings, then _initializeme, which paints either the
 * day-rule form (_preparedayrule then _paintnew) or the wage form (_paintlohnup). The subs share
 * state through static fields and through instance fields reached via mostCurrent, and they use
 * _mytop as a running vertical layout cursor. The OK button routes to _save or _savelohnup, each
 * of which writes the edited item back and finishes the activity.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class odayrulesedit extends Activity implements B4AActivity{
	/**
	 * The live instance. Every static sub reads its instance fields through this reference.
	 * onCreate and onResume set it and onPause clears it, and the posted runnables compare against
	 * it so that callbacks meant for an older or paused instance do nothing.
	 */
	public static odayrulesedit mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to
	 * false, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event has been raised in this process, and is
	 * passed to that event as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives any single activity instance. It is created by the first onCreate in
	 * the process and reused by later instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout has run, and
	 * onResume relies on that null to tell that creation is still pending.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem. It stays null when no item was ever added, and
	 * onCreateOptionsMenu then returns false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;

	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate with an
	 * existing processBA finishes that instance when it is a different object. onDestroy clears
	 * the reference.
	 */
	public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {   		  
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, loads the sub table and records the
        // display density. Later creations reuse processBA and instead finish any stale earlier
        // instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.odayrulesedit");
			
            processBA.loadHtSubs(this.getClass());
			
            // The display density is handed to BALayout, which uses it as the scale for layout
            // values.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a re-created instance from finishing itself when the
			// reference still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (odayrulesedit).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
 		// requestFeature has to run before setContentView adds content, which is why it comes
 		// before the layout is set.
 		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		mostCurrent = this;
        // The shared activity BA reference is cleared until afterFirstLayout publishes the new
        // one, so nothing reaches a BA that belongs to the previous instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The reset makes WaitForLayout run its full path for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait loop is posted here, 5 ms later, only when startFromActivity returns true. The
        // same runnable is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then starts the real creation.
	 * It stops quietly when creation has already happened or when no instance is current, for
	 * example after onPause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are copied into the layout params, so later children
            // are placed against fixed dimensions rather than wrap or match rules.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known: it builds activityBA, runs the global initialisers,
	 * and raises activity_create followed by resume. Doing this only after layout means the
	 * percentage-based sizes used by the subs are computed from real dimensions.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; in that case this
        // one skips creation.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.odayrulesedit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter to 0 before any view wrapper is created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first creation, then CREATE with the
        // BAs and density, and the activity wrapper is re-initialised for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.odayrulesedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, through reflection into the main module. initializeGlobals
        // then raises "globals", which runs _globals and resets every field of this screen before
        // activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (odayrulesedit) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with the first-time flag. isFirst is cleared right after, so later
        // instances receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent no longer refers to this instance after the create handler, the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (odayrulesedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with any items added during create. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
              try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
              } catch (Exception e) {
                    e.printStackTrace();
              }
        }
    }
	/**
	 * Collects items for onCreateOptionsMenu. Each call appends one item and does no duplicate
	 * check.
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
            // The action-bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick handler exists. A failure is printed and menu building
            // goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored item becomes one menu entry titled by its title. The icon is set only
			// when a drawable exists.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged addToBar get setShowAsAction(1) through
                    // reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA's locale, and the listener raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this fixed id raises activity_actionbarhomeclick and is consumed. Any other id
    // goes to the default handling.
    if (item.getItemId() == 16908332) {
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
       // The focus event is raised only when a handler sub exists, so the lookup cost is paid on
       // every focus change but no event is sent without a handler.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one menu item's event name. It always reports the click as handled and
	 * sends the item title as the event sender.
	 */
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
    public static Class<?> getObject() {
		return odayrulesedit.class;
	}
    /**
     * Cached result of subExists for activity_keypress: null means not checked yet. The lookup
     * therefore runs once per instance. The next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // For key code 4 on SDK 18 or later, the handler is posted and the key is consumed at
            // once, rather than running the event inside the key callback.
            if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler inline, and the key is consumed only when runDirectly
                // says so; otherwise the default handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either posted through run or inline through runDirectly. The kc field
	 * carries the key code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the handler counts as consumed. A false result for key
			// code 4 finishes the activity and is also consumed. A false result for any other key
			// returns false so the default handling applies.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as keypress: a null or true result from activity_keyup consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before afterFirstLayout ran, so there
        // is nothing to report yet.
        if (_activity == null)
            return; 
        Msgbox.dismiss(true); 
        BA.LogInfo("** Activity (odayrulesedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its user-closed flag. The event is raised only
        // while this is still the current instance.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs drop out.
        mostCurrent = null;
        // A paused but unfinished instance is remembered so that the next onCreate can finish it.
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
        // mostCurrent is restored on every resume. The resume event is posted only when activityBA
        // exists, because during creation afterFirstLayout raises activity_resume itself.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive. When
     * it runs, it raises activity_resume only if that activity is still the current one.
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
            BA.LogInfo("** Activity (odayrulesedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes first to BA's own handling and then to the hook. The hook receives only
		// the request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing its name with true
        // when the matching grant result equals 0. grantResults is read at the same index as
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection. Any failure,
     * including a missing class or method, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Identifies the record to edit. Empty means create a new one. In day-rule mode it is passed to
 * _getregel as a rule name; in wage mode it is parsed as a number and matched against entry IDs.
 */
public static String _regelname = "";
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Event prefix handed to the clsinterface controls, so their events are routed to subs of this
 * screen.
 */
public static String _actname = "";
public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panitems = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public clsinterface _txtname = null;
public clsinterface _pantop = null;
public clsinterface _spiauswahl = null;
public clsinterface _chkkirchensteuer = null;
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_art = "";
public static String _text_lohn = "";
public static String _text_lohn_uberschreiben = "";
public static String _text_tagespauschale = "";
public static String _text_brutto_netto = "";
public static String _text_brutto = "";
public static String _text_betrag_wahlen = "";
public clsinterface _spiselect = null;
public static String _text_schichtzuschlag_hinzu = "";
public static String _text_schicht_wahlen = "";
public static String _text_alle = "";
public clsinterface _txtstundenlohn = null;
public clsinterface _spibehinderten = null;
public clsinterface _txtbetrag = null;
public clsinterface _spikinderfreibetrag = null;
public static String _text_zuschlag_verandern = "";
public static String _text_uhrzeit_wahlen = "";
public clsinterface _txtsteuerfrei = null;
/**
 * Spacing values. _delta, _cdelta and the heights start at 0 in _globals and get their real values
 * in _initvar. _buttonwidth (45 percent of the width) and _left (3 percent) are set in _globals.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _buttonwidth = 0;
public static int _buttonheight = 0;
public static int _left = 0;
public clsinterface _butbis = null;
public clsinterface _butvon = null;
public static String _text_schichtregel_deaktivieren = "";
public static String _text_spesen_verandern = "";
public static String _text_schichtregel_wahlen = "";
public static String _text_beginn = "";
public static String _text_ende = "";
public static String _text_beginn_ohne = "";
public static String _text_ende_ohne = "";
public static String _text_lohnerhöhung_ab = "";
public static String _text_betrag_stunde = "";
public static String _text_betrag_brutto = "";
public static String _text_abbrechen = "";
public static String _text_betrag = "";
public static String _text_steuerfreibetrag = "";
public static String _text_lohnsteuerklasse = "";
public static String _text_kirchensteuer = "";
public static String _text_grad_wählen = "";
public static String _text_kinderfreibetrag = "";
public static int _heighttext = 0;
public static int _widthtext = 0;
/**
 * Two-option switch bar used by the daily-amount rule. Its selected text decides whether the
 * amount is stored as gross.
 */
public clsswitchbar _choosebruttonetto = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public static int _heightfield = 0;
public static int _ydelta = 0;
public static int _schriftgröße = 0;
/**
 * Only its Value is touched on this screen: _fillitems turns an empty Value into "0".
 */
public clsxtraday._strudayruleitem _thisregel = null;
/**
 * True when an existing rule was loaded. _save then updates that rule under its original name
 * instead of adding a new one.
 */
public static boolean _edit = false;
public clsinterface _txtlsk = null;
public clssql._strucalcsettings _calc = null;
public clsxtraday _rules = null;
/**
 * The day rule being edited. Name, Mode, Value, ValueMode and Time are read to preset controls and
 * written back by _save.
 */
public clsxtraday._strudayruleitem _rulesitem = null;
/**
 * Rule types offered in the type dropdown, copied from the rules object minus the options that
 * _preparedayrule removes.
 */
public anywheresoftware.b4a.objects.collections.List _lstmodis = null;
/**
 * Surcharge names from _getzuschlage, with "Alle" first.
 */
public anywheresoftware.b4a.objects.collections.List _lstschichten = null;
public anywheresoftware.b4a.objects.collections.List _lstbehindert = null;
public anywheresoftware.b4a.objects.collections.List _lstschichtregeln = null;
/**
 * Running y cursor. Each create sub places its views at this value and advances it past what it
 * added, and the final value sizes the containing panel.
 */
public static int _mytop = 0;
/**
 * Set from the global view mode in _initvar. The mode string can equal only one of the two values,
 * so at most one of these flags is true.
 */
public static boolean _showmodedayrules = false;
public static boolean _showmodelohnup = false;
public static int _valuebehindert = 0;
/**
 * The wage-increase entry being edited. _paintlohnup loads or defaults it, the form presets its
 * controls from it, and _savelohnup writes it back.
 */
public clssql._strulohnup _aktlohnupitem = null;
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
public uusers _uusers = null;
public oschichtzuschlag _oschichtzuschlag = null;
public ospeziellesachen _ospeziellesachen = null;
public ofeiertageedit _ofeiertageedit = null;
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
/**
 * Order matters: _initvar sets the mode flags that _loadstrings and _initializeme branch on, and
 * _loadstrings supplies the texts the painting uses. Setting _do_refresh asks the overview screen
 * to reload.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When the global date object is not initialised, the app-wide initialisation runs first, so the
// global helpers are ready before this screen uses them.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
mostCurrent._odayrulesoverview._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Applies the same guard on resume, so the global state is initialised again when it is found
 * uninitialised.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Adds a view to the day-rule items panel, so coordinates are relative to that panel's top rather
 * than to the scroll content.
 */
public static String  _add(Object _nview,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._panitems.AddView((android.view.View)(_nview),_left,_top,_width,_height);
return "";
}
/**
 * Adds a view straight into the scroll content. The wage form uses this, while day-rule items use
 * _add.
 */
public static String  _adds(Object _nview,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_nview),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves through whichever form is showing. Both save paths finish the activity, except when
 * validation makes _save return early.
 */
public static String  _butok_click() throws Exception{
if (_showmodedayrules) { 
_save();};
if (_showmodelohnup) { 
_savelohnup();};
return "";
}
/**
 * Builds the shift selector for the rule that removes a shift surcharge. The dropdown goes onto
 * the activity itself, not the items panel, so its top must be converted between the two
 * coordinate systems.
 */
public static String  _createkeinschichtzuschlag() throws Exception{
clsinterface _thisobject = null;
_thisobject = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_schicht_wahlen);
// Advances the cursor by half of _cdelta below the header. With a header at top 10, height 40 and
// a _cdelta of 10, the cursor becomes 55.
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
// Panel-relative cursor plus the items panel top plus the top bar height gives the activity
// coordinate. For example, a cursor of 55, a panel top of 300 and a bar of 100 put the dropdown at
// 455.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(94f,mostCurrent.activityBA),_heightfield);
// A new rule with no shift chosen is preset to the "Alle" text, which is the first entry of
// _lstschichten.
if ((mostCurrent._rulesitem.ValueMode).equals("")) { 
mostCurrent._rulesitem.ValueMode = mostCurrent._text_alle;};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)),mostCurrent._lstschichten,mostCurrent._rulesitem.ValueMode,"");
// Converts the dropdown bottom back to items-panel coordinates and adds _delta, so the cursor
// stays panel-relative.
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
// Stretches the header block so it spans down to the dropdown bottom plus _cdelta, using the same
// coordinate conversion.
_thisobject._setheight((int) (mostCurrent._spiselect._gettop()-_thisobject._gettop()+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight()));
return "";
}
/**
 * Builds the selector for the rule that deactivates a shift rule. When that option is not in
 * _lstmodis, it shows a toast and closes the screen instead of building anything.
 */
public static String  _createschichtregeldeaktivieren() throws Exception{
clsinterface _thisobject = null;
_thisobject = new clsinterface();
if (mostCurrent._lstmodis.IndexOf((Object)(mostCurrent._rules._text_schichtregel))==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Es exisistiert keine Schichtregel. Bitte Schichtregel erstellen oder Tagesregel löschen."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 }else {
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_schichtregel_wahlen);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(94f,mostCurrent.activityBA),_heightfield);
// A Value of "0" (the default for new rules) is replaced with the first shift-rule name, so the
// dropdown starts on a real entry.
if ((mostCurrent._rulesitem.Value).equals("0")) { 
mostCurrent._rulesitem.Value = BA.ObjectToString(mostCurrent._lstschichtregeln.Get((int) (0)));};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)),mostCurrent._lstschichtregeln,mostCurrent._rulesitem.Value,"");
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
_thisobject._setheight((int) (mostCurrent._spiselect._gettop()-_thisobject._gettop()+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight()));
 };
return "";
}
/**
 * Builds the controls of the add-surcharge rule: start and end time buttons, each with a label
 * centred above it, and a percent field with a caption. Time is read as "start-end".
 */
public static String  _createschichtzuschlaghinzufugen() throws Exception{
clsinterface _thisobject = null;
clsinterface _thisobject2 = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy2 = null;
String[] _time = null;
String _wert = "";
String _bis = "";
String _von = "";
// This local _left hides the static field of the same name. Here it is 30 percent of the width and
// is the start position of the end label.
int _left = 0;
_thisobject = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
_thisobject2 = new clsinterface();
_thisobject2._initialize(mostCurrent.activityBA,"","");
_time = new String[(int) (0)];
java.util.Arrays.fill(_time,"");
_dummy = new anywheresoftware.b4a.objects.LabelWrapper();
_dummy2 = new anywheresoftware.b4a.objects.LabelWrapper();
_left = (int) (0);
_von = "";
_bis = "";
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA));
_wert = mostCurrent._rulesitem.Value;
// A Time with a dash is split into start and end. Without a dash, both default to "00:00".
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_time = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_von = _time[(int) (0)];
_bis = _time[(int) (1)];
 }else {
_von = "00:00";
_bis = "00:00";
 };
// This header is only 1 dip tall, so it acts as a divider line rather than a titled bar.
_add((Object)(_thisobject._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_thisobject._setvalue(mostCurrent._text_schichtzuschlag_hinzu);
_mytop = (int) (_thisobject._getheight()+_thisobject._gettop()+_cdelta);
_dummy.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),(int) (_thisobject._gettop()+_thisobject._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy.setTextSize((float) (_schriftgröße));
_dummy.setText(BA.ObjectToCharSequence(mostCurrent._text_beginn));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy,"0002");
// The label height is set to the measured height of its text, so the time button placed under it
// starts right below the text.
_dummy.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_dummy.getObject()),BA.ObjectToCharSequence(_dummy.getText())));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._butvon._createvaluefield().getObject()),_dummy.getLeft(),(int) (_dummy.getTop()+_dummy.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_von);
// Width is the measured text width plus 1 percent of the screen width, using the canvas that
// _fillitems prepares.
_dummy.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
// Centres the label over the start button. With a button width of 200, a label width of 80 and a
// left of 15, the new left is 15 + 100 - 40 = 75.
_dummy.setLeft((int) (_buttonwidth/(double)2-_dummy.getWidth()/(double)2+_dummy.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
// The end button sits one button width plus 5 percent to the right, on the same row as the start
// button.
_add((Object)(mostCurrent._butbis._createvaluefield().getObject()),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_bis);
_dummy2.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy2.getObject()),_left,_dummy.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy2.setTextSize((float) (_schriftgröße));
_dummy2.setText(BA.ObjectToCharSequence(mostCurrent._text_ende));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy2,"0002");
_dummy2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy2.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
// Centres the end label over the end button in the same way, using that button's left edge.
_dummy2.setLeft((int) (_buttonwidth/(double)2-_dummy2.getWidth()/(double)2+mostCurrent._butbis._getleft()));
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,"","");
// The percent field is right-aligned to 90 percent of the width: its left edge is that point minus
// the text-field width.
_add((Object)(mostCurrent._txtbetrag._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_percent);
mostCurrent._txtbetrag._setvalue(_wert);
_add((Object)(_thisobject2._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
// Links the caption line to the amount field before its text is set.
_thisobject2._setlabelobject(mostCurrent._txtbetrag);
_thisobject2._settext(mostCurrent._text_betrag_wahlen);
_mytop = (int) (_thisobject2._gettop()+_thisobject2._getheight()+_delta);
// The header block is stretched down to the caption bottom plus _cdelta.
_thisobject._setheight((int) (_thisobject2._gettop()-_thisobject._gettop()+_thisobject2._getheight()+_cdelta));
return "";
}
/**
 * Builds the change-surcharge rule: a shift selector without the "Alle" entry, followed by the
 * same time and percent controls as the add-surcharge rule.
 */
public static String  _createschichtzuschlagverandern() throws Exception{
clsinterface _thisobject = null;
clsinterface _thisobject2 = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy2 = null;
String[] _time = null;
String _wert = "";
String _bis = "";
String _von = "";
int _left = 0;
anywheresoftware.b4a.objects.collections.List _templist = null;
_thisobject = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
_thisobject2 = new clsinterface();
_thisobject2._initialize(mostCurrent.activityBA,"","");
_time = new String[(int) (0)];
java.util.Arrays.fill(_time,"");
_dummy = new anywheresoftware.b4a.objects.LabelWrapper();
_dummy2 = new anywheresoftware.b4a.objects.LabelWrapper();
// _templist is a copy of _lstschichten with index 0 removed. _getzuschlage always puts "Alle"
// there, so this rule always names a specific surcharge.
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist.Initialize();
_templist.AddAll(mostCurrent._lstschichten);
_templist.RemoveAt((int) (0));
_left = (int) (0);
_von = "";
_bis = "";
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA));
_wert = mostCurrent._rulesitem.Value;
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_schicht_wahlen);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(94f,mostCurrent.activityBA),_heightfield);
// When no surcharge is chosen yet, the first entry after removal is used.
if ((mostCurrent._rulesitem.ValueMode).equals("")) { 
mostCurrent._rulesitem.ValueMode = BA.ObjectToString(_templist.Get((int) (0)));};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)),_templist,mostCurrent._rulesitem.ValueMode,"");
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
_thisobject._setheight((int) (mostCurrent._spiselect._gettop()-_thisobject._gettop()+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight()));
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_time = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_von = _time[(int) (0)];
_bis = _time[(int) (1)];
 }else {
_von = "00:00";
_bis = "00:00";
 };
// The same clsinterface object is initialised again so it can serve as the second header, for the
// time section.
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_thisobject._setvalue(mostCurrent._text_zuschlag_verandern);
_mytop = (int) (_thisobject._getheight()+_thisobject._gettop()+_cdelta);
_dummy.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),(int) (_thisobject._gettop()+_thisobject._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy.setTextSize((float) (_schriftgröße));
_dummy.setText(BA.ObjectToCharSequence(mostCurrent._text_beginn));
_dummy.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_dummy.getObject()),BA.ObjectToCharSequence(_dummy.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy,"0002");
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._butvon._createvaluefield().getObject()),_dummy.getLeft(),(int) (_dummy.getTop()+_dummy.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_von);
_dummy.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
_dummy.setLeft((int) (_buttonwidth/(double)2-_dummy.getWidth()/(double)2+_dummy.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._butbis._createvaluefield().getObject()),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_bis);
_dummy2.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy2.getObject()),_left,_dummy.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy2.setTextSize((float) (_schriftgröße));
_dummy2.setText(BA.ObjectToCharSequence(mostCurrent._text_ende));
_dummy2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy2.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
_dummy2.setLeft((int) (_buttonwidth/(double)2-_dummy2.getWidth()/(double)2+mostCurrent._butbis._getleft()));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy2,"0002");
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtbetrag._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_percent);
mostCurrent._txtbetrag._setvalue(_wert);
_add((Object)(_thisobject2._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_thisobject2._setlabelobject(mostCurrent._txtbetrag);
_thisobject2._settext(mostCurrent._text_betrag_wahlen);
_mytop = (int) (_thisobject2._gettop()+_thisobject2._getheight()+_delta);
_thisobject._setheight((int) (_thisobject2._gettop()-_thisobject._gettop()+_thisobject2._getheight()+_cdelta));
return "";
}
/**
 * Adds no views, so for this rule type the items panel keeps only the starting cursor height.
 */
public static String  _createspesenuberschreiben() throws Exception{
return "";
}
/**
 * Builds the override-hourly-wage rule: a header and a euro field right-aligned to 95 percent,
 * with a caption line and a dialog text. The field is preset from the rule's Value.
 */
public static String  _createstundenlohnuberschreiben() throws Exception{
clsinterface _thisobject = null;
clsinterface _thisline = null;
_thisobject = new clsinterface();
_thisline = new clsinterface();
_thisline._initialize(mostCurrent.activityBA,"","");
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_lohn_uberschreiben);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta/(double)2);
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,_actname,"");
_add((Object)(mostCurrent._txtstundenlohn._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstundenlohn._setdialogtext(mostCurrent._text_lohn);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
mostCurrent._txtstundenlohn._setvalue(mostCurrent._rulesitem.Value);
_add((Object)(_thisline._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_thisline._setlabelobject(mostCurrent._txtstundenlohn);
_thisline._settext(mostCurrent._text_lohn);
_thisobject._setheight((int) (_thisline._gettop()-_thisobject._gettop()+_thisline._getheight()+_cdelta));
_mytop = (int) (_thisline._gettop()+_thisline._getheight()+_delta);
return "";
}
/**
 * Builds the daily-amount rule: a gross/net switch bar in its own panel, then a euro amount field
 * with a caption.
 */
public static String  _createtagespauschale() throws Exception{
clsinterface _thisobject = null;
clsinterface _thisobject2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
_thisobject = new clsinterface();
_thisobject2 = new clsinterface();
_thisobject2._initialize(mostCurrent.activityBA,"","");
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_thisobject._initialize(mostCurrent.activityBA,"","");
_add((Object)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_tagespauschale);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta/(double)2);
_add((Object)(_pan.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA)),mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA));
mostCurrent._choosebruttonetto._initialize(mostCurrent.activityBA,(Object)(_pan.getObject()),_actname,"Switch_Bar");
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The two option texts come from splitting _text_brutto_netto on a literal bar. The bar is escaped
// because Split takes a regex, so "Brutto|Netto" gives two entries.
_list1 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",mostCurrent._text_brutto_netto));
mostCurrent._choosebruttonetto._createpanels(mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"),_list1,mostCurrent._modlayout._col_intswitchbarenabled,mostCurrent._modlayout._col_intswitchbardisabled);
mostCurrent._choosebruttonetto._setspeed((int) (1));
mostCurrent._choosebruttonetto._setanimation(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choosebruttonetto._setroundedborders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choosebruttonetto._setfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// ValueMode is compared with the string form of False, which is what _save writes when the gross
// option is not selected. In that case the second option is preselected.
if ((mostCurrent._rulesitem.ValueMode).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._choosebruttonetto._setnew((int) (1));};
_mytop = (int) (_pan.getTop()+_pan.getHeight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,_actname,"");
_add((Object)(mostCurrent._txtbetrag._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setdialogtext(mostCurrent._text_tagespauschale);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_euro);
mostCurrent._txtbetrag._setvalue(mostCurrent._rulesitem.Value);
_add((Object)(_thisobject2._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_thisobject2._setlabelobject(mostCurrent._txtbetrag);
_thisobject2._settext(mostCurrent._text_betrag_wahlen);
_thisobject._setheight((int) (_thisobject2._gettop()-_thisobject._gettop()+_thisobject2._getheight()+_cdelta));
_mytop = (int) (_thisobject2._gettop()+_thisobject2._getheight()+_delta);
return "";
}
/**
 * Builds start and end time buttons for the overtime-time rule. It reuses the centred-label layout
 * of the surcharge rules but has no amount field and uses the labels without "Zuschlag".
 */
public static String  _createuberstundenuhrzeit() throws Exception{
clsinterface _thisobject = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy = null;
anywheresoftware.b4a.objects.LabelWrapper _dummy2 = null;
String[] _time = null;
String _bis = "";
String _von = "";
_thisobject = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
_time = new String[(int) (0)];
java.util.Arrays.fill(_time,"");
_dummy = new anywheresoftware.b4a.objects.LabelWrapper();
_dummy2 = new anywheresoftware.b4a.objects.LabelWrapper();
_von = "";
_bis = "";
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_time = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_von = _time[(int) (0)];
_bis = _time[(int) (1)];
 }else {
_von = "00:00";
_bis = "00:00";
 };
_add((Object)(_thisobject._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_thisobject._setvalue(mostCurrent._text_uhrzeit_wahlen);
_mytop = (int) (_thisobject._getheight()+_thisobject._gettop()+_cdelta);
_dummy.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),(int) (_thisobject._gettop()+_thisobject._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy.setTextSize((float) (_schriftgröße));
_dummy.setText(BA.ObjectToCharSequence(mostCurrent._text_beginn_ohne));
_dummy.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_dummy.getObject()),BA.ObjectToCharSequence(_dummy.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy,"0002");
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._butvon._createvaluefield().getObject()),_dummy.getLeft(),(int) (_dummy.getTop()+_dummy.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_von);
_dummy.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
_dummy.setLeft((int) (_buttonwidth/(double)2-_dummy.getWidth()/(double)2+_dummy.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._butbis._createvaluefield().getObject()),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_bis);
_dummy2.Initialize(mostCurrent.activityBA,"");
_add((Object)(_dummy2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA)),_dummy.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(8f,mostCurrent.activityBA)));
_dummy2.setTextSize((float) (_schriftgröße));
_dummy2.setText(BA.ObjectToCharSequence(mostCurrent._text_ende_ohne));
_dummy2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_dummy2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_dummy2.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA)));
_dummy2.setLeft((int) (_buttonwidth/(double)2-_dummy2.getWidth()/(double)2+mostCurrent._butbis._getleft()));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_dummy2,"0002");
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
// The header block is stretched down to the bottom of the time buttons plus _cdelta.
_thisobject._setheight((int) (mostCurrent._butbis._gettop()-_thisobject._gettop()+mostCurrent._butbis._getheight()+_cdelta));
return "";
}
/**
 * The time-account rule needs the same start and end controls, so it reuses the overtime builder
 * unchanged.
 */
public static String  _createzeitkontouhrzeit() throws Exception{
_createuberstundenuhrzeit();
return "";
}
/**
 * Rebuilds the items panel for whichever rule type the type dropdown shows. It runs on first paint
 * and on every type change.
 */
public static String  _fillitems() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _singlepanel = null;
_singlepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_singlepanel.Initialize(mostCurrent.activityBA,"");
// A tiny panel is added so the canvas below has a view to attach to. It is removed again at the
// end of this method.
_add((Object)(_singlepanel.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA)));
// temporary canvas used to measure label text widths while building the items
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_singlepanel.getObject()));
// The shift dropdown lives on the activity rather than in the items panel, so RemoveAllViews would
// not clear it. IsInitialized is false until a create sub has initialised it since the last
// _globals.
if (mostCurrent._spiselect.IsInitialized()) { 
mostCurrent._spiselect._dropdown_removeview();};
mostCurrent._panitems.RemoveAllViews();
// The cursor restarts at 1 percent of the height, relative to the items panel.
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA));
if ((mostCurrent._thisregel.Value).equals("")) { 
mostCurrent._thisregel.Value = "0";};
// switchObjectToInt gives the index of the first matching text, or -1 when none match. Indices 6
// and 8 (the "not overtime" and "not time account" types) and -1 have no case, so those types add
// no controls.
switch (BA.switchObjectToInt(mostCurrent._spiauswahl._gettext(),mostCurrent._rules._text_stundenlohn_uberschreiben,mostCurrent._rules._text_tagespauschale,mostCurrent._rules._text_schichtzuschlag_hinzufuegen,mostCurrent._rules._text_kein_schichtzuschlag,mostCurrent._rules._text_schichtzuschlag_veraendern,mostCurrent._rules._text_uberstunden_uhrzeit,mostCurrent._rules._text_nicht_uberstunden,mostCurrent._rules._text_zeitkonto_uhrzeit,mostCurrent._rules._text_nicht_zeitkonto,mostCurrent._rules._text_spesen,mostCurrent._rules._text_schichtregel)) {
case 0: {
_createstundenlohnuberschreiben();
 break; }
case 1: {
_createtagespauschale();
 break; }
case 2: {
_createschichtzuschlaghinzufugen();
 break; }
case 3: {
_createkeinschichtzuschlag();
 break; }
case 4: {
_createschichtzuschlagverandern();
 break; }
case 5: {
_createuberstundenuhrzeit();
 break; }
case 7: {
_createzeitkontouhrzeit();
 break; }
case 9: {
_createspesenuberschreiben();
 break; }
case 10: {
_createschichtregeldeaktivieren();
 break; }
}
;
// The panel takes the cursor as its height, and the scroll content is sized to end at the panel's
// bottom.
mostCurrent._panitems.setHeight(_mytop);
mostCurrent._scroll.getPanel().setHeight((int) (mostCurrent._panitems.getTop()+mostCurrent._panitems.getHeight()));
_singlepanel.RemoveView();
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Right edge used by the wage form: controls are right-aligned so that they end at 98 percent of
 * the width.
 */
public static int  _getcontrmaxleft() throws Exception{
if (true) return (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(98f,mostCurrent.activityBA));
return 0;
}
/**
 * Moves the cursor below the given control plus _ydelta, the step between rows of the wage form.
 */
public static String  _getcontrtop(clsinterface _tempcontrol) throws Exception{
_mytop = (int) (_tempcontrol._gettop()+_tempcontrol._getheight()+_ydelta);
return "";
}
public static int  _getlineleft() throws Exception{
if (true) return (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA));
return 0;
}
/**
 * Builds the surcharge list: four fixed names with "Alle" first, then the active extra surcharge
 * names from the database. An empty database list leaves just the four.
 */
public static anywheresoftware.b4a.objects.collections.List  _getzuschlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _zuschlagliste = null;
anywheresoftware.b4a.BA.IterableList _list1 = null;
int _i = 0;
_zuschlagliste = new anywheresoftware.b4a.objects.collections.List();
_zuschlagliste.Initialize();
_zuschlagliste.Add((Object)("Alle"));
_zuschlagliste.Add((Object)("Feiertagszuschlag"));
_zuschlagliste.Add((Object)("Sonntagszuschlag"));
_zuschlagliste.Add((Object)("Nachtschichtzuschlag"));
_list1 = mostCurrent._global._mysql._schichtzuschlaegextranamenactiv();
{
final int step6 = 1;
// With an empty list the limit is -1, so the loop body never runs.
final int limit6 = (int) (_list1.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_zuschlagliste.Add(_list1.Get(_i));
 }
};
if (true) return _zuschlagliste;
return null;
}
/**
 * Runs through the "globals" event on every creation. It replaces all controls and lists with new
 * uninitialised objects and restores the German default texts, which _loadstrings then overrides
 * for the active mode.
 */
public static String  _globals() throws Exception{
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_actname = "oDayRulesEdit";
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panitems = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txtname = new clsinterface();
mostCurrent._pantop = new clsinterface();
mostCurrent._spiauswahl = new clsinterface();
mostCurrent._chkkirchensteuer = new clsinterface();
mostCurrent._text_titel = "Tagesregel";
mostCurrent._text_name = "Name";
mostCurrent._text_art = "Art der Regel auswählen";
mostCurrent._text_lohn = "Der neue Stundenlohn";
mostCurrent._text_lohn_uberschreiben = "Stundenlohn überschreiben";
mostCurrent._text_tagespauschale = "Einen festen Betrag dem Tag hinzufügen";
mostCurrent._text_brutto_netto = "Brutto|Netto";
mostCurrent._text_brutto = "Brutto";
mostCurrent._text_betrag_wahlen = "Betrag wählen";
mostCurrent._spiselect = new clsinterface();
mostCurrent._text_schichtzuschlag_hinzu = "Zuschlag hinzufügen";
mostCurrent._text_schicht_wahlen = "Schicht wählen";
mostCurrent._text_alle = "Alle";
mostCurrent._txtstundenlohn = new clsinterface();
mostCurrent._spibehinderten = new clsinterface();
mostCurrent._txtbetrag = new clsinterface();
mostCurrent._spikinderfreibetrag = new clsinterface();
mostCurrent._text_zuschlag_verandern = "Zuschlag verändern";
mostCurrent._text_uhrzeit_wahlen = "Uhrzeit wählen";
mostCurrent._txtsteuerfrei = new clsinterface();
_delta = (int) (0);
_cdelta = (int) (0);
_buttonwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(45f,mostCurrent.activityBA));
// These heights start at 0 and are set to the default value-field height in _initvar. Views added
// before that would have zero height.
_buttonheight = (int) (0);
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA));
mostCurrent._butvon = new clsinterface();
mostCurrent._butbis = new clsinterface();
mostCurrent._text_schichtregel_deaktivieren = "Schichtregel deaktivieren";
mostCurrent._text_spesen_verandern = "Spesen verändern";
mostCurrent._text_schichtregel_wahlen = "Schichtregel wählen";
mostCurrent._text_beginn = "Beginn Zuschlag";
mostCurrent._text_ende = "Ende Zuschlag";
mostCurrent._text_beginn_ohne = "Beginn";
mostCurrent._text_ende_ohne = "Ende";
// The wage-form texts stay empty unless _loadstrings runs in wage mode.
mostCurrent._text_lohnerhöhung_ab = "";
mostCurrent._text_betrag_stunde = "";
mostCurrent._text_betrag_brutto = "";
mostCurrent._text_abbrechen = "";
mostCurrent._text_betrag = "";
mostCurrent._text_steuerfreibetrag = "Jährl. Steuerfreibetrag";
mostCurrent._text_lohnsteuerklasse = "";
mostCurrent._text_kirchensteuer = "";
mostCurrent._text_grad_wählen = "";
mostCurrent._text_kinderfreibetrag = "";
_heighttext = (int) (0);
_widthtext = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(18f,mostCurrent.activityBA));
mostCurrent._choosebruttonetto = new clsswitchbar();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_heightfield = (int) (0);
_ydelta = (int) (0);
_schriftgröße = (int) (0);
mostCurrent._thisregel = new clsxtraday._strudayruleitem();
_edit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtlsk = new clsinterface();
mostCurrent._calc = new clssql._strucalcsettings();
mostCurrent._rules = new clsxtraday();
mostCurrent._rulesitem = new clsxtraday._strudayruleitem();
mostCurrent._lstmodis = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstschichten = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstbehindert = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstschichtregeln = new anywheresoftware.b4a.objects.collections.List();
_mytop = (int) (0);
_showmodedayrules = anywheresoftware.b4a.keywords.Common.False;
_showmodelohnup = anywheresoftware.b4a.keywords.Common.False;
_valuebehindert = (int) (0);
mostCurrent._aktlohnupitem = new clssql._strulohnup();
return "";
}
/**
 * Lays out the frame: background, a top bar, a tinted panel below it, and a scroll view filling
 * the rest of the screen. It then paints the form for the active mode.
 */
public static String  _initializeme() throws Exception{
// The rules object is taken from the global module, replacing the empty one that _globals created.
mostCurrent._rules = mostCurrent._global._getclsxtraday(mostCurrent.activityBA);
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),"0000");
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
// The top bar is added at 1 percent by 1 percent. Views added below it are placed at its reported
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(1f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)) { 
mostCurrent._pangray.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The scroll view starts below the top bar and is as tall as the screen minus that bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
// Day-rule mode prepares the rule and the lists before painting, because _paintnew reads both.
if (_showmodedayrules) { 
_preparedayrule();
_paintnew();};
if (_showmodelohnup) { 
_paintlohnup();};
return "";
}
/**
 * Loads data and sizing values, then sets the mode flags from the global view mode string.
 */
public static String  _initvar() throws Exception{
clsnetto _clsnetto1 = null;
_clsnetto1 = new clsnetto();
_clsnetto1._initialize(processBA);
// The disability-degree list comes from clsnetto. Entries are addressed by index when a wage entry
// is saved and restored.
mostCurrent._lstbehindert = _clsnetto1._getlstbehindertenfreibetragdisc();
mostCurrent._calc = mostCurrent._global._mysql._getcalcsettings();
// The items panel gets the event name "panItems" here. _paintnew initialises it again without an
// event name before adding it.
mostCurrent._panitems.Initialize(mostCurrent.activityBA,"panItems");
mostCurrent._thisregel.Initialize();
mostCurrent._lstmodis.Initialize();
mostCurrent._lstschichten.Initialize();
// The spacings scale with the screen height and the tablet ratio, which is stored as a string and
// parsed each time. With a height of 1000 px and a ratio of 1.0, _delta is 20 and _cdelta and
// _ydelta are 10.
_delta = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,mostCurrent.activityBA))*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_cdelta = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA))*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_buttonheight = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heighttext = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_heightfield = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);
_schriftgröße = (int) (mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003"));
_ydelta = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA))*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
if ((mostCurrent._global._viewmode).equals("oDayRules")) { 
_showmodedayrules = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._global._viewmode).equals("Lohnerhöhung")) { 
_showmodelohnup = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Each text is looked up by section and key. Only the group for the active mode is loaded, and the
 * other texts keep their _globals defaults.
 */
public static String  _loadstrings() throws Exception{
if (_showmodedayrules) { 
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_TAGESREGEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_NAME");
mostCurrent._text_art = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_REGELART");
mostCurrent._text_lohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_NEUER_STUNDENLOHN");
mostCurrent._text_lohn_uberschreiben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_STUNDENLOHN_ÜBERSCHREIBEN");
mostCurrent._text_tagespauschale = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_TAGESPAUSCHALE_HINZUFÜGEN");
mostCurrent._text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE");
mostCurrent._text_brutto_netto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BRUTTO_NETTO");
mostCurrent._text_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BRUTTO");
mostCurrent._text_betrag_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BETRAG");
mostCurrent._text_schichtzuschlag_hinzu = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTZUSCHLAG");
mostCurrent._text_alle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ALLE");
mostCurrent._text_zuschlag_verandern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ZUSCHLAG_VERÄNDERN");
mostCurrent._text_schichtregel_deaktivieren = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTREGEL_DEAKTIVIEREN");
mostCurrent._text_spesen_verandern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SPESEN_VERÄNDERN");
mostCurrent._text_schichtregel_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTREGEL_WÄHLEN");
mostCurrent._text_beginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BEGINN");
mostCurrent._text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE");
mostCurrent._text_beginn_ohne = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BEGINN_OHNE");
mostCurrent._text_ende_ohne = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE_OHNE");
mostCurrent._text_schicht_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_SCHICHT_WÄHLEN");
mostCurrent._text_uhrzeit_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_UHRZEIT_WÄHLEN");
 };
if (_showmodelohnup) { 
mostCurrent._text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oLohnerhöhung","TEXT_TITEL");
mostCurrent._text_lohnerhöhung_ab = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oLohnerhöhung","TEXT_LOHNERHÖHUNG_AB");
mostCurrent._text_betrag_stunde = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oLohnerhöhung","TEXT_BETRAG_STUNDE");
mostCurrent._text_betrag_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oLohnerhöhung","TEXT_BETRAG_BRUTTO");
mostCurrent._text_betrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oLohnerhöhung","TEXT_BETRAG");
mostCurrent._text_grad_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GRAD_WÄHLEN");
mostCurrent._text_kinderfreibetrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KINDERFREIBETRAG");
mostCurrent._text_kirchensteuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KIRCHENSTEUER");
mostCurrent._text_lohnsteuerklasse = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LSK");
 };
return "";
}
/**
 * Paints the amount section of the wage form: the new wage, tax class, church-tax checkbox, child
 * allowance, yearly tax-free amount and disability degree. Each control is right-aligned at
 * _getcontrmaxleft and has a caption line on the left.
 */
public static String  _paintbetrag() throws Exception{
clsinterface _thisobject = null;
clsinterface _tempobject = null;
int _maxleft = 0;
String _text = "";
anywheresoftware.b4a.objects.collections.List _lststeuerklasse = null;
anywheresoftware.b4a.objects.collections.List _lstfreibetrag = null;
double _n = 0;
int _width = 0;
_thisobject = new clsinterface();
_tempobject = new clsinterface();
_maxleft = _getcontrmaxleft();
_text = mostCurrent._text_betrag_stunde;
_lststeuerklasse = new anywheresoftware.b4a.objects.collections.List();
// Tax classes are offered as the strings "1" to "6". They are preset from the entry's number and
// parsed back to an integer in _savelohnup.
_lststeuerklasse = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","1|2|3|4|5|6"));
_lstfreibetrag = new anywheresoftware.b4a.objects.collections.List();
_lstfreibetrag.Initialize();
{
// Child allowances run from 0 to 6 in steps of 0.5, which gives 13 entries.
final double step8 = 0.5;
final double limit8 = 6;
for (_n = (double) (0); (step8 > 0 && _n <= limit8) || (step8 < 0 && _n >= limit8); _n = ((double)(0 + _n + step8))) {
// stored as shown: "0.0" for no child, as the stored default and clsnetto have it
_lstfreibetrag.Add((Object)(String.valueOf(_n)));
 }
};
// When the setting is not an hourly wage, the caption switches to the gross-amount text.
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False) { 
_text = mostCurrent._text_betrag_brutto;};
_thisobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_thisobject._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_thisobject._setvalue(mostCurrent._text_betrag);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta);
// _convertdefaultvalue picks between 20 percent and 14 percent of the width, and the field is
// placed so that it ends at the right edge.
_width = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(20f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(14f,mostCurrent.activityBA)));
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,"","");
_adds((Object)(mostCurrent._txtstundenlohn._createvaluefield().getObject()),_maxleft-_width,_mytop,_width,_heighttext);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
mostCurrent._txtstundenlohn._setvalue(mostCurrent._aktlohnupitem.NeuerLohn);
mostCurrent._txtstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA)),_mytop,(int) (0),(int) (0));
_tempobject._setlabelobject(mostCurrent._txtstundenlohn);
_tempobject._settext(_text);
_mytop = (int) (_tempobject._gettop()+_tempobject._getheight()+_delta);
_width = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(20f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(14f,mostCurrent.activityBA)));
mostCurrent._txtlsk._initialize(mostCurrent.activityBA,"","");
_adds((Object)(mostCurrent._txtlsk._createdropdownmenu().getObject()),_maxleft-_width,_mytop,_width,_heighttext);
mostCurrent._txtlsk._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject())),_lststeuerklasse,BA.NumberToString(mostCurrent._aktlohnupitem.Steuerklasse),"");
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),_getlineleft(),_mytop,(int) (0),(int) (0));
_tempobject._setlabelobject(mostCurrent._txtlsk);
_tempobject._settext(mostCurrent._text_lohnsteuerklasse);
_getcontrtop(_tempobject);
mostCurrent._chkkirchensteuer._initialize(mostCurrent.activityBA,"","");
// The checkbox is added at the right edge first and then moved left by its own width, so that it
// also ends there.
_adds((Object)(mostCurrent._chkkirchensteuer._createcheckbox().getObject()),_maxleft,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(55f,mostCurrent.activityBA)),_heighttext);
mostCurrent._chkkirchensteuer._setchecked(mostCurrent._aktlohnupitem.Kirchensteuer);
mostCurrent._chkkirchensteuer._setleft((int) (_maxleft-mostCurrent._chkkirchensteuer._getwidth()));
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),_getlineleft(),_mytop,(int) (0),(int) (0));
_tempobject._setlabelobject(mostCurrent._chkkirchensteuer);
_tempobject._settext(mostCurrent._text_kirchensteuer);
_getcontrtop(_tempobject);
_width = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(20f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(14f,mostCurrent.activityBA)));
mostCurrent._spikinderfreibetrag._initialize(mostCurrent.activityBA,"","");
_adds((Object)(mostCurrent._spikinderfreibetrag._createdropdownmenu().getObject()),_maxleft-_width,_mytop,_width,_heighttext);
mostCurrent._spikinderfreibetrag._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject())),_lstfreibetrag,mostCurrent._aktlohnupitem.Kinderfreibetrag,"");
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),_getlineleft(),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_tempobject._setlabelobject(mostCurrent._spikinderfreibetrag);
_tempobject._settext(mostCurrent._text_kinderfreibetrag);
_getcontrtop(_tempobject);
_width = mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(25f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(18f,mostCurrent.activityBA)));
mostCurrent._txtsteuerfrei._initialize(mostCurrent.activityBA,"","");
_adds((Object)(mostCurrent._txtsteuerfrei._createvaluefield().getObject()),_maxleft-_width,_mytop,_width,_heighttext);
mostCurrent._txtsteuerfrei._setmode(mostCurrent._txtsteuerfrei._mode_euro);
// The tax-free amount is shown with a decimal comma. _savelohnup turns the comma back into a dot
// before storing.
mostCurrent._txtsteuerfrei._setvalue(mostCurrent._aktlohnupitem.Steuerfrei.replace(".",","));
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),_getlineleft(),_mytop,(int) (0),(int) (0));
_tempobject._setlabelobject(mostCurrent._txtsteuerfrei);
_tempobject._settext(mostCurrent._text_steuerfreibetrag);
_getcontrtop(_tempobject);
mostCurrent._spibehinderten._initialize(mostCurrent.activityBA,"","");
// This dropdown uses the width computed for the tax-free field, because _width is not recomputed
// before it.
_adds((Object)(mostCurrent._spibehinderten._createdropdownmenu().getObject()),_maxleft-_width,_mytop,_width,_heighttext);
// Behinderten holds an index stored as a string. It is parsed and used to pick the preselected
// text: "2" selects the entry at index 2.
mostCurrent._spibehinderten._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject())),mostCurrent._lstbehindert,BA.ObjectToString(mostCurrent._lstbehindert.Get((int) (Double.parseDouble(mostCurrent._aktlohnupitem.Behinderten)))),"");
_tempobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_tempobject._createlabelline().getObject()),_getlineleft(),_mytop,(int) (0),(int) (0));
_tempobject._setlabelobject(mostCurrent._spibehinderten);
_tempobject._settext(mostCurrent._text_grad_wählen);
_getcontrtop(_tempobject);
_thisobject._setheight((int) (_mytop-_thisobject._gettop()-_delta+_cdelta));
return "";
}
/**
 * Paints the "valid from" row: a calendar button right-aligned to 95 percent and a caption showing
 * the month name and year.
 */
public static String  _paintdatum() throws Exception{
clsinterface _thisobject = null;
clsinterface _templine = null;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_thisobject = new clsinterface();
_templine = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_thisobject._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_thisobject._setvalue(mostCurrent._text_lohnerhöhung_ab);
_mytop = (int) (_thisobject._gettop()+_thisobject._getheight()+_cdelta);
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event name "picCalender" routes clicks to _piccalender_click.
_button.Initialize(mostCurrent.activityBA,"picCalender");
_adds((Object)(_button.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,mostCurrent._modlayout._defaultimagecalendarwidth(mostCurrent.activityBA),mostCurrent._modlayout._defaultimagecalendarheight(mostCurrent.activityBA));
_button.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_calender).getObject()));
_button.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(95f,mostCurrent.activityBA)-_button.getWidth()));
_templine._initialize(mostCurrent.activityBA,"","");
_adds((Object)(_templine._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)));
_templine._setlabelobject(_button.getObject());
// AbMonat is a zero-based index into the month names, because _paintlohnup stores the month id
// minus 1.
_templine._settext(BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (mostCurrent._aktlohnupitem.AbMonat)))+" "+BA.NumberToString(mostCurrent._aktlohnupitem.AbJahr));
_mytop = (int) (_templine._gettop()+_templine._getheight()+_delta);
_thisobject._setheight((int) (_mytop-_thisobject._gettop()-_delta+_cdelta));
return "";
}
/**
 * Clears the scroll content and paints the wage form from _aktlohnupitem. It loads or defaults
 * that entry only when it is not yet initialised, so a repaint keeps the current entry.
 */
public static String  _paintlohnup() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst1 = null;
clssql._strulohnup _tmpitem = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_valuebehindert = (int) (mostCurrent._calc.BehindertenID);
if (mostCurrent._aktlohnupitem.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
// An empty _regelname creates a new entry with a random ID from Rnd(0, 10000), the current wage,
// the current year and the zero-based current month, with the tax values taken from the stored
// settings.
if ((_regelname).equals("")) { 
mostCurrent._aktlohnupitem.Initialize();
mostCurrent._aktlohnupitem.ID = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10000));
mostCurrent._aktlohnupitem.NeuerLohn = mostCurrent._global._mysql._getlohngehaltwert();
mostCurrent._aktlohnupitem.AbJahr = mostCurrent._global._date.Year;
mostCurrent._aktlohnupitem.AbMonat = (int) (mostCurrent._global._date.MonthID-1);
mostCurrent._aktlohnupitem.Steuerklasse = (int) (Double.parseDouble(mostCurrent._global._mysql._getsteuerklasse()));
mostCurrent._aktlohnupitem.Kirchensteuer = mostCurrent._global._mysql._getkirchensteuer();
mostCurrent._aktlohnupitem.Kinderfreibetrag = mostCurrent._global._mysql._getkinderfreibetrag();
mostCurrent._aktlohnupitem.Steuerfrei = mostCurrent._global._mysql._getcalcsettings().JahresSteuerFreibetrag;
mostCurrent._aktlohnupitem.Behinderten = BA.NumberToString(mostCurrent._global._mysql._getcalcsettings().BehindertenID);
 }else {
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1 = mostCurrent._global._mysql._getlohnuplist();
group2 = _lst1;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_tmpitem = (clssql._strulohnup)(group2.Get(index2));
// _regelname is parsed as a number and compared with each ID. The loop does not stop at a match,
// so the last matching entry wins.
if (_tmpitem.ID==Double.parseDouble(_regelname)) { 
mostCurrent._aktlohnupitem = _tmpitem;
 }
;
index2++;
 }
};
 };
// When no entry matched, only a log line is written and painting continues.
if (mostCurrent._aktlohnupitem.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Fehler in PaintLohnUP");};
_paintdatum();
_paintbetrag();
// The scroll content height is the cursor plus 1 percent of the screen height.
mostCurrent._scroll.getPanel().setHeight((int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1f,mostCurrent.activityBA)));
return "";
}
/**
 * Paints the day-rule form: a name field and a type dropdown, each under a header, then the items
 * panel filled by _fillitems for the current type.
 */
public static String  _paintnew() throws Exception{
clsinterface _thisobject = null;
_mytop = (int) (0);
_thisobject = new clsinterface();
_thisobject._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_name);
_mytop = (int) ((_thisobject._gettop()+_thisobject._getheight()+(_cdelta/(double)2)));
// The event name "txtName" routes edits to _txtname_changed, which enables or disables the OK
// button.
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtName");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._txtname._createvaluefield().getObject()),_left,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-_left*2),_heighttext);
mostCurrent._txtname._setdialogtext("Name eingeben");
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(mostCurrent._rulesitem.Name);
// An existing rule's name field is disabled. _save stores the rule under _regelname, so the name
// stays tied to the stored rule.
if ((mostCurrent._rulesitem.Name).equals("") == false) { 
mostCurrent._txtname._setenabled(anywheresoftware.b4a.keywords.Common.False);};
_mytop = (int) ((mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta));
_thisobject._setheight((int) (mostCurrent._txtname._gettop()-_thisobject._gettop()+mostCurrent._txtname._getheight()+_cdelta));
_thisobject._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_thisobject._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
_thisobject._setvalue(mostCurrent._text_art);
_mytop = (int) ((_thisobject._gettop()+_thisobject._getheight()+(_cdelta/(double)2)));
// The event name "spiAuswahl" routes type changes to _spiauswahl_changed, which rebuilds the
// items.
mostCurrent._spiauswahl._initialize(mostCurrent.activityBA,_actname,"spiAuswahl");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._spiauswahl._createdropdownmenu().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(94f,mostCurrent.activityBA)),_heightfield);
// The stored Mode is a numeric id as a string. It is converted to the option text that preselects
// the dropdown.
mostCurrent._spiauswahl._initdropdownmenu((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._scroll.getObject())),mostCurrent._lstmodis,mostCurrent._rules._getidtoname((int) (Double.parseDouble(mostCurrent._rulesitem.Mode))),"");
_mytop = (int) ((mostCurrent._spiauswahl._gettop()+mostCurrent._spiauswahl._getheight()+_delta));
_thisobject._setheight((int) (mostCurrent._spiauswahl._gettop()-_thisobject._gettop()+mostCurrent._spiauswahl._getheight()+_cdelta));
mostCurrent._panitems.Initialize(mostCurrent.activityBA,"");
// The panel is added with a provisional height of half the screen. _fillitems then sets its real
// height.
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._panitems.getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(50f,mostCurrent.activityBA)));
_fillitems();
mostCurrent._scroll.getPanel().setHeight((int) (mostCurrent._panitems.getTop()+mostCurrent._panitems.getHeight()));
return "";
}
/**
 * Passes the date dialog its settings: show a date, the prompt text, and the activity and sub to
 * call back (XgetDate_Return). The start value is month and year joined by "$", so AbMonat 4 in
 * year y gives "4$y".
 */
public static String  _piccalender_click() throws Exception{
mostCurrent._xnumberdialog._show_date = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text = mostCurrent._text_lohnerhöhung_ab;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
mostCurrent._xnumberdialog._init_value = BA.NumberToString(mostCurrent._aktlohnupitem.AbMonat)+"$"+BA.NumberToString(mostCurrent._aktlohnupitem.AbJahr);
mostCurrent._xnumberdialog._text_date_abbrechen = mostCurrent._text_abbrechen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
/**
 * Loads the rule to edit or sets up defaults for a new one, then builds the option lists for the
 * type, surcharge and shift-rule dropdowns.
 */
public static String  _preparedayrule() throws Exception{
int _i = 0;
String _neu = "";
if ((_regelname).equals("") == false) { 
mostCurrent._rulesitem = mostCurrent._rules._getregel(_regelname);
_edit = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A new rule starts with OK disabled. _txtname_changed enables it once a name is typed.
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rulesitem.Initialize();
mostCurrent._rulesitem.Value = "0";
mostCurrent._rulesitem.Mode = "0";
mostCurrent._rulesitem.Time = "00:00-00:00";
 };
// The type options are the rules object's list without the Spesen-change option.
mostCurrent._lstmodis.AddAll(mostCurrent._rules._listemodis);
mostCurrent._lstmodis.RemoveAt(mostCurrent._lstmodis.IndexOf((Object)(mostCurrent._text_spesen_verandern)));
mostCurrent._lstschichten = _getzuschlage();
mostCurrent._lstschichtregeln = mostCurrent._global._mysql._xtragetnameslist();
// Without any shift rules, the deactivate-shift-rule option is removed from the type list.
if (mostCurrent._lstschichtregeln.getSize()==0) { 
mostCurrent._lstmodis.RemoveAt(mostCurrent._lstmodis.IndexOf((Object)(mostCurrent._text_schichtregel_deaktivieren)));}
else {
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._lstschichtregeln.getSize()-1);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_neu = "";
// Every occurrence of "1$" and "0$" is removed and the result trimmed, so "1$Nacht" becomes
// "Nacht".
_neu = BA.ObjectToString(mostCurrent._lstschichtregeln.Get(_i)).replace("1$","").replace("0$","");
mostCurrent._lstschichtregeln.Set(_i,(Object)(_neu.trim()));
 }
};
 };
return "";
}
public static String  _process_globals() throws Exception{
_regelname = "";
return "";
}
/**
 * Validates and stores the day rule, then closes the screen. A missing name or a rejected name
 * returns early and leaves the screen open.
 */
public static String  _save() throws Exception{
boolean _brutto = false;
if (_showmodedayrules) { 
if ((mostCurrent._txtname._gettext()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte einen Namen für diese Regel eingeben."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) return "";
 };
// When the global name check rejects the name, the OK button is reset and nothing is saved.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
if (true) return "";
 };
mostCurrent._rulesitem.Name = mostCurrent._txtname._gettext();
// The selected type text is converted back to its numeric id, stored as a string.
mostCurrent._rulesitem.Mode = BA.NumberToString(mostCurrent._rules._getnametoid(mostCurrent._spiauswahl._gettext()));
// The text list here has one entry fewer than in _fillitems: index 9 is the shift-rule type, whose
// choice comes from the shared dropdown. Indices 6, 8 and -1 store only name and mode.
switch (BA.switchObjectToInt(mostCurrent._spiauswahl._gettext(),mostCurrent._rules._text_stundenlohn_uberschreiben,mostCurrent._rules._text_tagespauschale,mostCurrent._rules._text_schichtzuschlag_hinzufuegen,mostCurrent._rules._text_kein_schichtzuschlag,mostCurrent._rules._text_schichtzuschlag_veraendern,mostCurrent._rules._text_uberstunden_uhrzeit,mostCurrent._rules._text_nicht_uberstunden,mostCurrent._rules._text_zeitkonto_uhrzeit,mostCurrent._rules._text_nicht_zeitkonto,mostCurrent._rules._text_schichtregel)) {
case 0: {
mostCurrent._rulesitem.Value = mostCurrent._txtstundenlohn._gettext();
 break; }
case 1: {
// Gross is chosen when the switch bar's text equals the gross text. The boolean is stored in
// ValueMode as a string.
_brutto = ((mostCurrent._choosebruttonetto._gettext()).equals(mostCurrent._text_brutto));
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
mostCurrent._rulesitem.ValueMode = BA.ObjectToString(_brutto);
 break; }
case 2: {
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
// Time is stored as "start-end", the same format the create subs split on "-".
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
 break; }
case 3: {
mostCurrent._rulesitem.ValueMode = mostCurrent._spiselect._gettext();
 break; }
case 4: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
mostCurrent._rulesitem.ValueMode = mostCurrent._spiselect._gettext();
 break; }
case 5: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
 break; }
case 7: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
 break; }
case 9: {
mostCurrent._rulesitem.Value = mostCurrent._spiselect._gettext();
 break; }
}
;
// Editing updates the rule stored under the original name.
if (_edit) { 
mostCurrent._rules._setregel(mostCurrent._rulesitem,_regelname);
 }else {
// When _addregel reports false and the typed name is not _regelname, a duplicate-name message is
// shown and the screen stays open.
if (mostCurrent._rules._addregel(mostCurrent._rulesitem)==anywheresoftware.b4a.keywords.Common.False) { 
if ((_regelname).equals(mostCurrent._txtname._gettext()) == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Eine Regel mit diesem Namen existiert bereits."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) return "";
 };
 };
mostCurrent._rules._addregel(mostCurrent._rulesitem);
 };
// The overview screen is flagged to reload. The activity is finished even when not in day-rule
// mode.
mostCurrent._odayrulesoverview._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Writes the wage entry back into the stored list: it replaces the entry with the same ID, or
 * appends when no ID matches, then saves the list and closes.
 */
public static String  _savelohnup() throws Exception{
int _found = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
clssql._strulohnup _tmpitem = null;
int _i = 0;
_found = (int) (-1);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = mostCurrent._global._mysql._getlohnuplist();
{
final int step339 = 1;
final int limit339 = (int) (_list1.getSize()-1);
for (_i = (int) (0); (step339 > 0 && _i <= limit339) || (step339 < 0 && _i >= limit339); _i = ((int)(0 + _i + step339))) {
_tmpitem = (clssql._strulohnup)(_list1.Get(_i));
// The first entry with a matching ID is used, and the loop stops there.
if (_tmpitem.ID==mostCurrent._aktlohnupitem.ID) { 
_found = _i;
break;};
 }
};
mostCurrent._aktlohnupitem.NeuerLohn = mostCurrent._txtstundenlohn._gettext();
// The tax-class text is parsed to an integer, so "3" is stored as 3.
mostCurrent._aktlohnupitem.Steuerklasse = (int) (Double.parseDouble(mostCurrent._txtlsk._gettext()));
mostCurrent._aktlohnupitem.Kirchensteuer = mostCurrent._chkkirchensteuer._getchecked();
mostCurrent._aktlohnupitem.Kinderfreibetrag = mostCurrent._spikinderfreibetrag._gettext();
mostCurrent._aktlohnupitem.Steuerfrei = mostCurrent._txtsteuerfrei._gettext().replace(",",".");
// The disability degree is stored as the index of the selected text in _lstbehindert. _paintbetrag
// reads it back the same way.
mostCurrent._aktlohnupitem.Behinderten = BA.NumberToString(mostCurrent._lstbehindert.IndexOf((Object)(mostCurrent._spibehinderten._gettext())));
if (_found==-1) { 
_list1.Add((Object)(mostCurrent._aktlohnupitem));}
else {
_list1.Set(_found,(Object)(mostCurrent._aktlohnupitem));};
mostCurrent._global._mysql._setlohnuplist(_list1);
mostCurrent._activity.Finish();
return "";
}
public static String  _spiauswahl_changed() throws Exception{
_fillitems();
return "";
}
public static String  _txtname_changed() throws Exception{
// OK is enabled only while the name field is not empty.
if ((mostCurrent._txtname._gettext()).equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _xgetdate_return(Object _monat,Object _jahr) throws Exception{
// a year of -1 means the date dialog was cancelled
if ((_jahr).equals((Object)(-1)) == false) { 
// The chosen year and month are stored in the current entry, and the whole form is repainted.
// Because the entry is initialised by then, _paintlohnup keeps it rather than reloading it.
mostCurrent._aktlohnupitem.AbJahr = (int) (BA.ObjectToNumber(_jahr));
mostCurrent._aktlohnupitem.AbMonat = (int) (BA.ObjectToNumber(_monat));
_paintlohnup();
 };
return "";
}
}
