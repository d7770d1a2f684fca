/*
 * Drives a four-page setup wizard, or a language-only settings page, inside an Android activity
 * run by the B4A runtime. The lifecycle methods build one process-wide BA, wait for the root
 * layout to get a size, then raise globals, activity_create and activity_resume, and forward other
 * callbacks as named events. activity_create runs _initializeme, then _paint, which draws either
 * the page picked by _shownwindow via _show, _paintx, _paintbottom and _paint1 to _paint4, or the
 * language page with its top bar. Helpers stack views at the static _mytop and advance it, so call
 * order sets vertical position. Settings are read and written as whole structs through
 * global._mysql.
 */
package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds two kinds of code: the Android lifecycle callbacks, which forward to the B4A event system,
 * and the static subs (the _-prefixed methods), which build the UI and react to it. Almost all UI
 * state is static or reached through mostCurrent, so the subs that build or read views assume an
 * instance is current and afterFirstLayout has run.
 */
public class owizard extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause.
	 * The static subs reach every view through it, so they cannot run while it is null.
	 */
	public static owizard mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and has run
	 * afterFirstLayout. Each onCreate resets it, so every new instance waits for its own layout
	 * pass.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised. It is passed to
     * activity_create as the first-time argument and cleared right after.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it,
     * so only one wizard instance stays alive; the weak reference still lets that instance be
     * collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, built by the first onCreate and reused by every later instance. Events are
     * raised through it by name and reach the static subs of this class.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the root layout. It stays null until afterFirstLayout; onResume
     * checks it to decide whether the resume event has to be posted.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem. It stays null when none are added, and then
     * onCreateOptionsMenu returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Caches whether the activity_keypress and activity_keyup subs exist. Null means not looked up
	 * yet; the first key event of this instance fills it.
	 */
	private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	/**
	 * When true, the activity shows only the language, currency and format page with a top bar,
	 * and OK or cancel finish it. When false, it shows the paged wizard. _process_globals resets
	 * it to false.
	 */
	public static boolean _show_language_only = false;
	public static int _screennowid = 0;
	public static String _actname = "";
	public static String _text_titel = "";
	public static String _text_explain = "";
	public static String _text_layout = "";
	public static String _text_layout_wizard = "";
	public static String _text_split_layouts = "";
	public static String _text_gleitzone = "";
	public static String _text_language = "";
	public static String _text_kirchensteuer = "";
	public static String _text_kirche_ja = "";
	public static String _text_kirche_nein = "";
	public static String _text_bundesland = "";
	public static String _text_lsk = "";
	public static String _text_lohnart = "";
	public static String _text_stundenlohn = "";
	public static String _text_festgehalt = "";
	public static String _text_lohn = "";
	public static String _text_brutto = "";
	public static String _text_schichtzuschläge = "";
	public static String _text_ja = "";
	public static String _text_nein = "";
	public static String _text_spesen = "";
	public static String _text_überstundenzuschlag = "";
	public static String _text_sonderzahlungen = "";
	public static String _text_monatlich_s1 = "";
	public static String _text_monatlich_s2 = "";
	public static String _text_monatlich_s3 = "";
	public static String _text_monatlich_s4 = "";
	public static String _text_tägliche_s1 = "";
	public static String _text_tägliche_s2 = "";
	public static String _text_tägliche_s3 = "";
	public static String _text_tägliche_s4 = "";
	public static String _text_schichteinstellung_s1 = "";
	public static String _text_schichteinstellung_s2 = "";
	public static String _text_schichteinstellung = "";
	public static String _text_schichten_anpassen = "";
	public static String _text_urlaub_s1 = "";
	public static String _text_urlaub_s2 = "";
	public static String _text_zu_urlaub = "";
	public static String _text_zeitkonto = "";
	public static String _text_s1des1 = "";
	public static String _text_s1des2 = "";
	public static String _text_s1des3 = "";
	public static String _text_s1des4 = "";
	public static String _text_nur_schichtkalender = "";
	public static String _text_beide = "";
	public static String _text_abschluss_s1 = "";
	public static String _text_abschluss_s2 = "";
	public static String _text_abschluss_s3 = "";
	public static String _text_abschluss_s4 = "";
	public static String _text_abschluss_s5 = "";
	public static String _text_wizard_beenden = "";
	public static String _text_regelmässig_fehler1 = "";
	public static String _text_regelmässig_fehler2 = "";
	public static String _text_sprache = "";
	public static String _text_währung_wählen = "";
	public static String _text_24_format = "";
	public static String _text_schriftskalierung = "";
	public static String _text_s1_willkommen = "";
	public static String _text_s1_willkommen2 = "";
	public static String _text_s1_layout = "";
	public static String _text_schritt = "";
	public static String _text_weiter = "";
	public static String _text_beenden = "";
	public static String _text_zuruck = "";
	public static String _text_seite = "";
	public static String _text_s2_schichten_erstellen = "";
	public static String _text_s2_grundeinstellungen = "";
	public static String _text_s2_sonderzahlungen = "";
	public static String _text_s2_monatlich = "";
	public static String _text_s2_urlaubstage = "";
	public static String _text_s3_schichtz = "";
	public static String _text_s3_spesen = "";
	public static String _text_s3_uberst = "";
	public static String _text_s3_zeit = "";
	public static String _text_s3_schichteinstellen = "";
	public static String _text_s4_expl = "";
	/**
	 * Pipe-separated page names. _initcontrols splits this string into _mittelreihenfolge, one
	 * entry per name.
	 */
	public static String _mittelstring = "";
	/**
	 * Set in _initvar to 3% of the screen height scaled by TabletRatio. It is the gap below the
	 * 24-hour row and the Sunday row on the language page.
	 */
	public static int _ydelta = 0;
	public static int _schriftgröße = 0;
	public static int _wizardmode = 0;
	public static int _fehlerfunktion = 0;
	/**
	 * Running y position in pixels for the next view. Each paint helper places its views here and
	 * moves the value below what it added, so the order of calls decides the vertical layout.
	 */
	public static int _mytop = 0;
	public static String _stulogehalt = "";
	/**
	 * Index of the wizard page. _paintx paints pages 0 to 3, and the bottom label shows this index
	 * plus one, out of 4.
	 */
	public static int _shownwindow = 0;
	/**
	 * Spacing equal to 1% of the screen height, set in _show. The first page uses twice this value
	 * as the gap between its blocks.
	 */
	public static int _delta = 0;
	/**
	 * The three click panels of the bottom bar. Each call to _paintbottom refills this list.
	 */
	public anywheresoftware.b4a.objects.collections.List _lstoptions = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _bgpan = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pantop = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panchoose = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _butback = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltmp = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbllayout = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbllayoutwizard = null;
	public clsinterface _txtstulo = null;
	public clsinterface _line = null;
	public clsinterface _chkgleitzone = null;
	public clsinterface _choose1 = null;
	public clsinterface _choose2 = null;
	public clsinterface _chk24format = null;
	public clsinterface _chksunday = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _choose3 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _choose4 = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spilayout = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spilayoutwizard = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spitmp1 = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spitmp2 = null;
	public anywheresoftware.b4a.objects.StringUtils _strutil = null;
	public clsinterface _txtunit = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _butskalkleiner = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _butskalgroesser = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblskalierung = null;
	public anywheresoftware.b4a.objects.PanelWrapper _mypan = null;
	public anywheresoftware.b4a.objects.collections.List _reihenfolge = null;
	public anywheresoftware.b4a.objects.collections.List _schichtkalenderreihenfolge = null;
	/**
	 * Page-order lists that _initcontrols fills. For languages other than German, _initvar removes
	 * grunddaten from the start list.
	 */
	public anywheresoftware.b4a.objects.collections.List _startreihenfolge = null;
	public anywheresoftware.b4a.objects.collections.List _mittelreihenfolge = null;
	public anywheresoftware.b4a.objects.collections.List _endreihenfolge = null;
	/**
	 * Label views of the language rows. _langchoose reads their tags and colors the chosen one.
	 */
	public anywheresoftware.b4a.objects.collections.List _lstlang = null;
	/**
	 * Layout names in dropdown order. A name's position plus one is the layout id used by _paint1
	 * and _spilayout_changed.
	 */
	public anywheresoftware.b4a.objects.collections.List _lstlayouts = null;
	public clsinterface _txtlayout = null;
	public clsinterface _txtlayoutwidget = null;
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
	public odayrulesedit _odayrulesedit = null;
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
 * Builds the name of the app's main class from the package name and calls its static
 * initializeProcessGlobals through reflection. Any failure is rethrown unchecked, which stops
 * creation of the activity.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    /**
     * Returns the class object. _option_click uses the same getObject pattern on other screens to
     * pass them to StartActivity.
     */
    public static Class<?> getObject() {
		return owizard.class;
	}
	/**
	 * On first use this builds the process BA; otherwise it finishes a leftover paused instance.
	 * It then installs an empty BALayout as content and leaves all B4A setup to WaitForLayout,
	 * because view sizes are only known after the first layout pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA. Later instances reuse it and
        // check for a paused predecessor instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.owizard");
            // loadHtSubs registers the subs of this class so they can be raised by name. The
            // device density is given to BALayout for dip conversion.
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check p != this keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (owizard).");
				p.finish();
			}
		}
        // Hooks see the creation before the title feature and the content view are set.
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, which follows below. Because includeTitle
        // is false, the window never gets a title bar.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // This instance becomes current before any posted layout work runs, so WaitForLayout acts
        // on it.
        mostCurrent = this; 
        // The previous activity BA is dropped until afterFirstLayout builds and publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so WaitForLayout does not skip this instance because of a flag left over from an
        // earlier one.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. Only when that call returns true is wl posted here,
        // with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It returns early when layout already happened
	 * or no instance is current, so a stale poll after onPause does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout, so any second poll that is already queued returns at
			// once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, publishes it to the shared process BA and wraps the activity. It
	 * then raises globals, activity_create and activity_resume, in that order. globals has to come
	 * first because _initializeme and _paint use the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while layout was pending. In that case this
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.owizard");
        
        // Published as a weak reference, so the shared BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: the shell is told about the first start and about this instance, and
        // the activity wrapper is set up again for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.owizard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first, then the per-activity globals. activity_create below
        // relies on both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (owizard) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, but _activity_create does not use the value.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, activity_create gets false for every later instance in this process.
		isFirst = false;
		// If activity_create caused another instance to become current, this one skips the resume.
		if (this != mostCurrent)
			return;
        // The process BA is marked unpaused before activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (owizard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated through reflection, so it is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items. They become real menu entries in onCreateOptionsMenu, which the
	 * invalidate call in afterFirstLayout triggers again.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // If a handler for the action bar home click exists, the home button is enabled
            // through reflection. Any exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the B4A items are then
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item is added by title and gets its icon if it has one. It also gets a listener
		// that raises the lowercased event name plus _click; for example, event name mnuHelp
		// raises mnuhelp_click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction called through reflection. Other
                    // items stay in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Selecting the item with this id raises activity_actionbarhomeclick and consumes the
        // selection. Every other id goes to the default handling.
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
        // Hooks can adjust the menu. The method always returns true, so the menu is shown.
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
       // The focus change is forwarded only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's B4A click event, with the item title as sender. It always
	 * reports the click as handled.
	 */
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
     * Hooks get the key first, then activity_keypress if that sub exists. On API 18 and later,
     * back is reported handled at once and its handler runs on a later message. Any other key is
     * handled inline and falls back to the default handling when the handler returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Looked up once per instance and then cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Inline path: a true result consumes the key here, and a false result falls
				// through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * A null or true result from activity_keyup consumes the key. A false result passes it on to
     * the default handling.
     */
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. For back, a false result finishes the activity
		 * here. This covers the posted case, where onKeyDown has already returned true. Other keys
		 * return false so the caller can fall back to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it, then lets hooks react.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if afterFirstLayout never ran. Otherwise it dismisses open message boxes and
     * raises activity_pause with whether the activity is finishing. It clears mostCurrent so
     * posted work stops, and keeps a non-finishing instance in previousOne so the next onCreate
     * finishes it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (owizard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        
        processBA.setActivityPaused(true);
        // Cleared so that ResumeMessage, WaitForLayout and the static subs see no current instance
        // while paused.
        mostCurrent = null;
        // Only an instance that stays alive in the background is kept for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Marks this instance current. If afterFirstLayout has already built activityBA,
     * activity_resume is posted through ResumeMessage. On the first start, afterFirstLayout raises
     * it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * Raises activity_resume on a later message, but only if the instance it was made for is still
     * current. A pause or a newer instance in between turns it into a no-op.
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
            BA.LogInfo("** Activity (owizard) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to the process BA first. Hooks then see only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which resets this screen's instance fields for the current
	 * activity.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is reported on its own as activity_permissionresult, with its name and a
     * flag that is true when its grant result is 0. The event goes through
     * raiseEventFromDifferentThread instead of being raised directly in this callback.
     */
    public void onRequestPermissionsResult(int requestCode,
	    String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
    }

/**
 * Entry point of the screen. _initializeme sets up the title, buttons, texts and control wrappers,
 * and _paint then draws the wizard page or the language page. firsttime is not used, so both steps
 * run on every creation.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_initializeme();
_paint();
return "";
}
/**
 * Nothing is saved on pause; every creation rebuilds the screen from the stored settings.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Resume does nothing, so the page stays as it was last painted.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds any view to _bgpan at the given pixel box. _bgpan is only put on screen in the
 * language-only branch of _paint, so views added through here are visible only there.
 */
public static String  _add(Object _anobject,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._bgpan.AddView((android.view.View)(_anobject),_left,_top,_width,_height);
return "";
}
/**
 * Builds two checkboxes side by side at _top. The first sits at 20% of the width, the second 5% of
 * the width past the end of the first, and both are 30% wide. The first starts checked and the
 * second unchecked.
 */
public static String  _addchoose(String _s1,String _s2,int _top) throws Exception{
mostCurrent._choose1._initialize(mostCurrent.activityBA,_actname,"choose1");
mostCurrent._choose2._initialize(mostCurrent.activityBA,_actname,"choose2");
_add((mostCurrent._choose1._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
mostCurrent._choose1._settext(_s1);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
// The second box is placed using the first box's measured left and width, so it must be added
// after the first.
_add((mostCurrent._choose2._createcheckbox().getObject()),(int) (mostCurrent._choose1._getleft()+mostCurrent._choose1._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA))));
mostCurrent._choose2._settext(_s2);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Draws a full-width divider, 1 dip high and dark gray, at _top on _bgpan. It does not advance
 * _mytop.
 */
public static String  _addline(int _top) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
_add((_pan1.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
return "";
}
/**
 * Adds a label 3% from the left and 94% wide, with a fixed height of half the screen, styled with
 * font keys 0003 and 0002. It returns the label's bottom edge: top 100 on a 1920 px screen gives
 * 100 + 960 = 1060. The next item therefore lands below the full box, even when the text is short.
 */
public static int  _addtext(String _text,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _return = 0;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_add((_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_lbl1.setText(BA.ObjectToCharSequence(_text));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbl1,"0003");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0002");
_return = (int) (_lbl1.getHeight()+_lbl1.getTop());
return _return;
}
/**
 * Places the label like _addtext, but keeps it in _lbltmp so it can be changed afterwards, and
 * returns no position.
 */
public static String  _addtext2(String _text,int _top) throws Exception{
mostCurrent._lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltmp.Initialize(mostCurrent.activityBA,"");
_add((mostCurrent._lbltmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lbltmp.setText(BA.ObjectToCharSequence(_text));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lbltmp,"0003");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbltmp,"0002");
return "";
}
/**
 * Cancel closes the screen only in language-only mode. In wizard mode, _paint never places the
 * button, and the click does nothing.
 */
public static String  _butcancel_click() throws Exception{
if (_show_language_only==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * The flag button's tag holds the language name set in _linelang, so tapping the flag works like
 * tapping the row.
 */
public static String  _butlang_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_langchoose(BA.ObjectToString(_but.getTag()));
return "";
}
/**
 * OK works like cancel: both only finish in language-only mode. Every change on that page is
 * already saved when it happens.
 */
public static String  _butok_click() throws Exception{
if (_show_language_only==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Raises the stored font scaling factor by one tenth, up to 2.1, then rescales the layout and
 * repaints the wizard. The factor is a string inside the app settings struct, which is read and
 * written as a whole.
 */
public static String  _butskalgroesser_click() throws Exception{
String _faktorstring = "";
float _faktor = 0f;
clssql._struappsettings _set1 = null;
_set1 = mostCurrent._global._mysql._getappsettings();
_faktorstring = _set1.Skalierungsfaktor;
// The bound check below uses this value, parsed before a stored 0 is replaced by the layout ratio.
// So starting from 0, the step always happens.
_faktor = (float)(Double.parseDouble(_faktorstring));
// The arrow switches to its pressed image. _show repaints through _createskalierung, which sets
// the normal image again.
mostCurrent._butskalgroesser.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right_clicked).getObject());
// A factor of 0 means "not set yet": start from the layout ratio
if (_faktorstring.equals(BA.NumberToString(0))==anywheresoftware.b4a.keywords.Common.True) { 
_faktorstring = mostCurrent._modlayout._layout.Ratio;
 };
// At 2.0 one more step gives 2.1. At 2.1 the float comparison is false, so the value stays.
if (_faktor<(float) 2.1) { 
// Adding 0.11 and then cutting after the first decimal moves up by exactly one tenth: 1.5 becomes
// 1.61, which is cut to 1.6. A plain 0.1 could give 1.5999…, which would be cut back to 1.5.
_faktorstring = BA.NumberToString((double)(Double.parseDouble(_faktorstring)+0.11));
 };
// Keep only one decimal place
if (_faktorstring.indexOf(".")>-1) { 
// indexOf + 2 keeps the point and one digit, so 1.61 becomes 1.6. A whole number formatted without
// a point is stored unchanged.
_faktorstring = _faktorstring.substring((int) (0),(int) (_faktorstring.indexOf(".")+2));
 };
// The whole settings struct is written back, so the other fields read at the start are stored
// again unchanged.
_set1.Skalierungsfaktor = _faktorstring;
mostCurrent._global._mysql._setappsettings(_set1);
// The layout module is told to rescale before _show rebuilds the page, so the new page is built
// after that step.
mostCurrent._modlayout._skalieren(mostCurrent.activityBA);
_show();
return "";
}
/**
 * Lowers the factor by one tenth, down to 0.9, in the same way as _butskalgroesser_click. When the
 * stored value is 0, the layout ratio is stored unchanged, because the bound check sees the parsed
 * 0.
 */
public static String  _butskalkleiner_click() throws Exception{
clssql._struappsettings _set1 = null;
String _faktorstring = "";
float _faktor = 0f;
_set1 = mostCurrent._global._mysql._getappsettings();
_faktorstring = _set1.Skalierungsfaktor;
_faktor = (float)(Double.parseDouble(_faktorstring));
mostCurrent._butskalkleiner.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left_clicked).getObject());
if (_faktorstring.equals(BA.NumberToString(0))==anywheresoftware.b4a.keywords.Common.True) { 
_faktorstring = mostCurrent._modlayout._layout.Ratio;
 };
// _faktor is a float, so 0.9 is held as slightly less than the double 0.9 and the comparison is
// false. 1.0 still steps down to 0.9, which is the lowest value reached.
if (_faktor>0.9) { 
// Subtracting in floating point can land just below the target (1.2 - 0.1 = 1.0999...), so the
// result is rounded to one decimal before the cut below.
_faktorstring = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_faktorstring)-0.1,1));
 };
// Cuts to one decimal, as the larger step does. After Round2 this matters only if the string holds
// more digits.
if (_faktorstring.indexOf(".")>-1) { 
_faktorstring = _faktorstring.substring((int) (0),(int) (_faktorstring.indexOf(".")+2));
 };
_set1.Skalierungsfaktor = _faktorstring;
mostCurrent._global._mysql._setappsettings(_set1);
mostCurrent._modlayout._skalieren(mostCurrent.activityBA);
_show();
return "";
}
/**
 * Stores the checkbox state as the 24-hour setting right away, not on OK, and sets the
 * main._do_refresh flag.
 */
public static String  _chk24format_changed(clsinterface _chk) throws Exception{
clssql._struappsettings _set = null;
_set = mostCurrent._global._mysql._getappsettings();
_set.Is24HourFormat = _chk._getchecked();
mostCurrent._global._mysql._setappsettings(_set);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Works like the 24-hour handler, but uses the show settings struct and its StartWithSunday field.
 */
public static String  _chksunday_changed(clsinterface _chk) throws Exception{
clssql._strushowsettings _set = null;
_set = mostCurrent._global._mysql._getshowsettings();
_set.StartWithSunday = _chk._getchecked();
mostCurrent._global._mysql._setshowsettings(_set);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Finishes the activity; the bottom bar areas of the wizard call it.
 */
public static String  _closeme() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds one wizard step to _mypan at _mytop: a bold blue header made of _text_schritt plus the step
 * number, and below it a description from s1. An image panel at the right edge carries s1 as its
 * tag, and its option event leads to _option_click. _mytop ends 3% of the height below the
 * description.
 */
public static String  _createfield(int _i,String _s1) throws Exception{
int _width_oval = 0;
int _height_oval = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_width_oval = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,_xx(BA.NumberToString(9)),_xx(BA.NumberToString(6))));
_height_oval = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,_yy(BA.NumberToString(5)),_yy(BA.NumberToString(8))));
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"option");
// The panel's right edge sits at 97% of the width. Its top is corrected below, once the header
// height is known.
mostCurrent._mypan.AddView((android.view.View)(_pan1.getObject()),(int) (_xx(BA.NumberToString(97))-_width_oval),_mytop,_width_oval,_height_oval);
_pan1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transedit.png").getObject());
// The tag is the step text itself. _option_click matches it against the same static strings, so
// those strings must not change between painting and clicking.
_pan1.setTag((Object)(_s1));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lbl1.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(94)),_yy(BA.NumberToString(8)));
// _loadstringsx sets _text_schritt to Schritt plus a space, so step 3 shows Schritt 3.
_lbl1.setText(BA.ObjectToCharSequence(_text_schritt+BA.NumberToString(_i)));
_lbl1.setTextColor(mostCurrent._modlayout._colblue);
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl1.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(8))));
// The height is measured from the wrapped text, so a long header pushes the content down instead
// of being cut off.
_lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_lbl1.getText())));
// Centers the panel on the header. For example, header top 200, header height 60 and panel height
// 80 give 200 + 30 − 40 = 190.
_pan1.setTop((int) (_lbl1.getTop()+_lbl1.getHeight()/(double)2-_pan1.getHeight()/(double)2));
_mytop = (int) (_lbl1.getTop()+_lbl1.getHeight());
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lbl2.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(80)),_yy(BA.NumberToString(8)));
_lbl2.setText(BA.ObjectToCharSequence(_s1));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl2,"0002");
_lbl2.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(7))));
_lbl2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl2.getObject()),BA.ObjectToCharSequence(_lbl2.getText())));
_mytop = (int) (_lbl2.getTop()+_lbl2.getHeight());
// Leaves a gap of 3% of the screen height before the next step.
_mytop = (int) (_mytop+_yy(BA.NumberToString(3)));
return "";
}
/**
 * Places the two arrow buttons and the scaling label at _mytop on _mypan. The buttons are 20% by
 * 6% of the screen, scaled by TabletRatio, and the label shows the stored factor after its text.
 * All three views are fields reused across repaints.
 */
public static String  _createskalierung() throws Exception{
clssql._struappsettings _set1 = null;
clsinterface _txttmp = null;
String _tmpstr = "";
_txttmp = new clsinterface();
_txttmp._initialize(mostCurrent.activityBA,"","");
_set1 = mostCurrent._global._mysql._getappsettings();
// Each reused view is first removed from its old parent, because an Android view can have only one
// parent and _show builds a new _mypan.
mostCurrent._butskalkleiner.RemoveView();
mostCurrent._butskalgroesser.RemoveView();
mostCurrent._lblskalierung.RemoveView();
// The smaller arrow sits at 5% of the width. The larger arrow at 75% takes its top from the
// smaller one.
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._butskalkleiner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._butskalgroesser.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._butskalkleiner.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)));
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._lblskalierung.getObject()),(int) (mostCurrent._butskalkleiner.getLeft()+mostCurrent._butskalkleiner.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._butskalgroesser.getLeft()-mostCurrent._butskalkleiner.getLeft()+mostCurrent._butskalkleiner.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._butskalkleiner.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_left).getObject());
mostCurrent._butskalgroesser.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_arrow_right).getObject());
// Shows the raw stored string, so a factor of 0 appears as 0 until a step stores the ratio.
_tmpstr = _set1.Skalierungsfaktor;
mostCurrent._lblskalierung.setText(BA.ObjectToCharSequence(_text_schriftskalierung+" "+_tmpstr));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,mostCurrent._lblskalierung,"0003");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lblskalierung,"0002");
// Centers the label vertically on the right arrow: the arrow's top plus half its height, minus
// half the label's height.
mostCurrent._lblskalierung.setTop((int) (mostCurrent._butskalgroesser.getTop()+mostCurrent._butskalgroesser.getHeight()/(double)2-mostCurrent._lblskalierung.getHeight()/(double)2));
// The width is reduced to the measured text width, which the horizontal placement below depends
// on.
mostCurrent._lblskalierung.setWidth(_getmeasurewidth(mostCurrent._lblskalierung.getText(),(int) (mostCurrent._lblskalierung.getTextSize())));
// Center the label between the two arrow buttons
int _rest = (int) (mostCurrent._butskalgroesser.getLeft()-(mostCurrent._butskalkleiner.getLeft()-mostCurrent._butskalkleiner.getWidth()));
mostCurrent._lblskalierung.setLeft((int) (mostCurrent._butskalkleiner.getLeft()+_rest/(double)2-mostCurrent._lblskalierung.getWidth()/(double)2));
return "";
}
/**
 * Stores a wage struct whose SchichtArray holds the text once per shift name from the database.
 * For example, 3 shifts and 12.50 give [12.50, 12.50, 12.50]. With no shifts the limit is −1, the
 * loop does not run, and an empty list is stored.
 */
public static String  _filltmplohn(String _text) throws Exception{
clssql._strulohn _lohn = null;
anywheresoftware.b4a.objects.collections.List _x = null;
int _size = 0;
int _step1 = 0;
int _limit1 = 0;
_lohn = new clssql._strulohn();
_size = mostCurrent._global._mysql._getschichtnames().getSize();
_x = new anywheresoftware.b4a.objects.collections.List();
_x.Initialize();
_limit1 = (int) (_size-1);
for (_step1 = 0;_step1 <= _limit1 ;_step1++) {
_x.Add((Object)(_text));
 }
;
_lohn.SchichtArray = _x;
mostCurrent._global._mysql._setlohn(_lohn);
return "";
}
/**
 * Measures s1 in the default typeface at textsize and adds 1% of the screen width as margin. A
 * canvas needs a view, so a small panel is added to the activity to back it and removed again.
 * _can is reset to Null afterwards.
 */
public static int  _getmeasurewidth(String _s1,int _textsize) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pan1.getObject()));
int _width = (int) (mostCurrent._can.MeasureStringWidth(_s1,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_textsize));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
_pan1.RemoveView();
return (int) (_width+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
}
/**
 * Fits a label's text into its box. It starts at the title font size and measures width with a
 * canvas on a temporary panel inside _pantop, and height with the multiline measure. It then
 * applies the final size, sets the label's height to the text height, and centers the label
 * vertically in _pantop.
 */
public static String  _getsizetoppaneltext(anywheresoftware.b4a.objects.LabelWrapper _myfield) throws Exception{
int _textsize = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
boolean _ok = false;
_textsize = mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizetagesansichttitle);
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pantop.AddView((android.view.View)(_pan1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pan1.getObject()));
_ok = anywheresoftware.b4a.keywords.Common.False;
// Shrink the text size until the title fits into the label
while (_ok==anywheresoftware.b4a.keywords.Common.False) {
_myfield.setTextSize((float) (_textsize));
// The width includes 1% of the screen width as margin, the same padding _getmeasurewidth adds.
int _width = (int) (mostCurrent._can.MeasureStringWidth(_myfield.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,_textsize)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
int _height = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_myfield.getObject()),BA.ObjectToCharSequence(_myfield.getText()));
// If either dimension is too large, the size drops by one step. For example, a title 30 px too
// wide at size 20 is measured again at 19, and so on until both fit.
if (_width>_myfield.getWidth() || _height>_myfield.getHeight()) { 
_textsize = (int) (_textsize-1);
 }else {
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_myfield.setTextSize((float) (_textsize));
_myfield.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_myfield.getObject()),BA.ObjectToCharSequence(_myfield.getText())));
// Centering relies on _pantop already having its final height, so _paint calls this only after
// adding _pantop.
_myfield.setTop((int) (mostCurrent._pantop.getHeight()/(double)2-_myfield.getHeight()/(double)2));
// The temporary panel and the canvas are released, so this screen does not keep them between
// calls.
_pan1.RemoveView();
_pan1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Creates fresh wrapper objects for every view field of the current instance and restores the
 * default texts, most of them empty until _loadstrings and _loadstringsx fill them. The wrappers
 * are not initialized here; _initcontrols and _initializeme do that.
 */
public static String  _globals() throws Exception{
mostCurrent._bgpan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pantop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panchoose = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllayout = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllayoutwizard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtstulo = new clsinterface();
mostCurrent._line = new clsinterface();
mostCurrent._chkgleitzone = new clsinterface();
mostCurrent._choose1 = new clsinterface();
mostCurrent._choose2 = new clsinterface();
mostCurrent._chk24format = new clsinterface();
mostCurrent._chksunday = new clsinterface();
mostCurrent._choose3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choose4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._spilayout = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spilayoutwizard = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spitmp1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spitmp2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._txtunit = new clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._butskalkleiner = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butskalgroesser = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblskalierung = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mypan = new anywheresoftware.b4a.objects.PanelWrapper();
// Used both as the activity title and as the module name passed to clsinterface._initialize,
// together with each control's event prefix.
_actname = "oWizard";
_text_titel = "Konfigurieren";
_text_explain = "Dieser Wizard soll dir dabei helfen, die App richtig zu konfigurieren."+"\n"+"Natürlich kannst du dies auch sofort oder später in den Einstellungen tun.";
_text_layout = "Layoutauswahl";
_text_layout_wizard = "Layoutauswahl"+"\n"+"für Widget";
// Default layout names. _loadstrings replaces this value with the translated list.
_text_split_layouts = "Marmor|Holz|Blau|Wüste|Wasser|Space|Simpel Grau|Simpel Blau|Simpel Grün";
_text_gleitzone = "Gleitzonenregelung/Minijob";
_text_language = "Sprache wählen";
_text_kirchensteuer = "";
_text_kirche_ja = "";
_text_kirche_nein = "";
_text_bundesland = "";
_text_lsk = "";
_text_lohnart = "";
_text_stundenlohn = "";
_text_festgehalt = "";
_text_lohn = "";
_text_brutto = "";
_text_schichtzuschläge = "";
_text_ja = "";
_text_nein = "";
_text_spesen = "";
_text_überstundenzuschlag = "";
_text_sonderzahlungen = "";
_text_monatlich_s1 = "";
_text_monatlich_s2 = "";
_text_monatlich_s3 = "";
_text_monatlich_s4 = "";
_text_tägliche_s1 = "";
_text_tägliche_s2 = "";
_text_tägliche_s3 = "";
_text_tägliche_s4 = "";
_text_schichteinstellung_s1 = "";
_text_schichteinstellung_s2 = "";
_text_schichteinstellung = "";
_text_schichten_anpassen = "";
_text_urlaub_s1 = "";
_text_urlaub_s2 = "";
_text_zu_urlaub = "";
_text_zeitkonto = "";
_text_s1des1 = "";
_text_s1des2 = "";
_text_s1des3 = "";
_text_s1des4 = "";
_text_nur_schichtkalender = "";
_text_beide = "";
_text_abschluss_s1 = "";
_text_abschluss_s2 = "";
_text_abschluss_s3 = "";
_text_abschluss_s4 = "";
_text_abschluss_s5 = "";
_text_wizard_beenden = "";
_text_regelmässig_fehler1 = "";
_text_regelmässig_fehler2 = "";
_text_sprache = "";
_text_währung_wählen = "";
_text_24_format = "";
_text_schriftskalierung = "Schriftskalierung";
_text_s1_willkommen = "";
_text_s1_willkommen2 = "";
_text_s1_layout = "";
_text_schritt = "";
_text_weiter = "";
_text_beenden = "";
_text_zuruck = "";
_text_seite = "";
_text_s2_schichten_erstellen = "";
_text_s2_grundeinstellungen = "";
_text_s2_sonderzahlungen = "";
_text_s2_monatlich = "";
_text_s2_urlaubstage = "";
_text_s3_schichtz = "";
_text_s3_spesen = "";
_text_s3_uberst = "";
_text_s3_zeit = "";
_text_s3_schichteinstellen = "";
_text_s4_expl = "";
// Fresh, uninitialized lists; _initcontrols initializes and fills them.
mostCurrent._reihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._schichtkalenderreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._startreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mittelreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._endreihenfolge = new anywheresoftware.b4a.objects.collections.List();
_mittelstring = "urlaub|zuschläge|spesen|überstunden|zeitkonto|sonderzahlungen|monatliche|tägliche|schichtzuweisung";
_ydelta = 0;
_schriftgröße = 0;
_wizardmode = 0;
_fehlerfunktion = 0;
_mytop = 0;
_stulogehalt = "";
mostCurrent._lstlang = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstlayouts = new anywheresoftware.b4a.objects.collections.List();
_shownwindow = 0;
mostCurrent._lstoptions = new anywheresoftware.b4a.objects.collections.List();
_delta = 0;
mostCurrent._txtlayout = new clsinterface();
mostCurrent._txtlayoutwidget = new clsinterface();
return "";
}
/**
 * Initializes the view wrappers with their event prefixes. For example, butSkalKleiner makes a
 * click reach _butskalkleiner_click. It also fills the page-order lists. Each list is initialized
 * first, which empties it, so repeated calls do not pile up entries.
 */
public static String  _initcontrols() throws Exception{
mostCurrent._panchoose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._butback.Initialize(mostCurrent.activityBA,"butBack");
mostCurrent._lbltmp.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllayout.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllayoutwizard.Initialize(mostCurrent.activityBA,"");
mostCurrent._choose3.Initialize(mostCurrent.activityBA,"choose3");
mostCurrent._choose4.Initialize(mostCurrent.activityBA,"choose4");
mostCurrent._spilayout.Initialize(mostCurrent.activityBA,"spiLayout");
mostCurrent._spilayoutwizard.Initialize(mostCurrent.activityBA,"spiLayoutWizard");
mostCurrent._spitmp1.Initialize(mostCurrent.activityBA,"");
mostCurrent._spitmp2.Initialize(mostCurrent.activityBA,"");
mostCurrent._butskalkleiner.Initialize(mostCurrent.activityBA,"butSkalKleiner");
mostCurrent._butskalgroesser.Initialize(mostCurrent.activityBA,"butSkalGroesser");
mostCurrent._lblskalierung.Initialize(mostCurrent.activityBA,"lblSkalierung");
// _bgpan gets the prefix pan. It is the container that _add fills.
mostCurrent._bgpan.Initialize(mostCurrent.activityBA,"pan");
mostCurrent._reihenfolge.Initialize();
mostCurrent._schichtkalenderreihenfolge.Initialize();
mostCurrent._startreihenfolge.Initialize();
mostCurrent._mittelreihenfolge.Initialize();
mostCurrent._endreihenfolge.Initialize();
// The start order is willkommen, layout, grunddaten, lohn. _initvar may remove grunddaten right
// afterwards.
mostCurrent._startreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","willkommen|layout|grunddaten|lohn")));
mostCurrent._endreihenfolge.Add((Object)("abschluss"));
mostCurrent._mittelreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_mittelstring)));
mostCurrent._schichtkalenderreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","willkommen|layout|schichtübersicht|abschluss")));
return "";
}
/**
 * Sets the title, initializes the top-bar buttons and the title label, then runs _initvar and
 * _loadstrings. It must run before _paint, which places these views and uses the texts.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_actname));
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"lblTitel");
_initvar();
_loadstrings();
return "";
}
/**
 * Initializes the controls, makes sure global data is set up, then derives the spacing and font
 * size values and reads the wage-or-salary value. For languages other than German, the grunddaten
 * page name is removed from the start order.
 */
public static String  _initvar() throws Exception{
_initcontrols();
// global._date's IsInitialized flag is false when global data has not been set up yet; in that
// case it is initialized here.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// For example, a 2000 px high screen and TabletRatio 1.2 give 60 × 1.2 = 72 px.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
_schriftgröße = mostCurrent._modlayout._getfontsize(mostCurrent.activityBA,"0003");
_stulogehalt = mostCurrent._global._mysql._getlohngehaltwert();
// IndexOf would return −1 if grunddaten were missing, and RemoveAt would then throw. _initcontrols
// refills the list just before, so the name is present.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._startreihenfolge.RemoveAt(mostCurrent._startreihenfolge.IndexOf((Object)("grunddaten")));
 };
return "";
}
/**
 * Applies a chosen language. The matching row label turns red, and the settings get language 1 for
 * Deutsch or 2 for English. If that differs from before, it resets the currency, reloads texts and
 * month names, and sets flags for the menu and main screens. The activity finishes in every case,
 * so any other name leaves the language unchanged and still closes the screen.
 */
public static String  _langchoose(String _abk) throws Exception{
int _i = 0;
int _limit1 = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _altsprache = 0;
clssql._struappsettings _set1 = null;
String _x = "";
// Walks the row labels collected by _linelang and marks the one whose tag equals the chosen name.
_limit1 = (int) (mostCurrent._lstlang.getSize()-1);
for (_i = 0;_i <= _limit1 ;_i++) {
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.setObject((android.widget.TextView)(mostCurrent._lstlang.Get(_i)));
if ((_lbl1.getTag()).equals((Object)(_abk))) { 
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
 }
;
// DoEvents lets the red color be drawn before the database work and the Finish below.
anywheresoftware.b4a.keywords.Common.DoEvents();
_set1 = mostCurrent._global._mysql._getappsettings();
_altsprache = _set1.Language;
if ((_abk).equals("Deutsch")) { 
_set1.Language = (int) (1);};
if ((_abk).equals("English")) { 
_set1.Language = (int) (2);};
// Only a real change triggers the reload; tapping the current language just closes the screen.
if (_altsprache!=_set1.Language) { 
// The currency is stored as −1 in the same write as the new language.
_x = "-1";
_set1.Währung = _x;
mostCurrent._global._mysql._setappsettings(_set1);
// Language data is reset first, then the texts are reloaded, so the reloaded texts come from the
// new language.
mostCurrent._global._resetlanguage(mostCurrent.activityBA);
mostCurrent._global._loadstrings(mostCurrent.activityBA);
// Both flags are set only when the language actually changed.
mostCurrent._mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
// The cached month name list is replaced with a fresh List, and the current month's names with it.
dateutils._lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
// MonthID is used as a 1-based index, so month 3 reads entry 2 of the new list.
mostCurrent._global._date.Monate = dateutils._getmonthnamesgerman(mostCurrent.activityBA);
mostCurrent._global._date.MonthString = BA.ObjectToString(mostCurrent._global._date.Monate.Get(mostCurrent._global._date.MonthID-1));
mostCurrent._global._getwaehrungfromdatabase(mostCurrent.activityBA);
mostCurrent._global._getuhrzeitfromdatabase(mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds one language row at _mytop: a full-width panel with event panLang, a flag button with event
 * butLang showing the asset named by flag, and a label with the language name. All three carry the
 * name as their tag, so a tap on the row or the flag passes it to _langchoose.
 */
public static String  _linelang(String _txt,String _flag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"panLang");
_pan.setTag((Object)(_txt));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(mostCurrent.activityBA,"butLang");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_add((_pan.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_pan.AddView((android.view.View)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA))));
_but.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag).getObject());
_but.setTag((Object)(_txt));
_pan.AddView((android.view.View)(_lbl.getObject()),(int) (_but.getLeft()+_but.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_but.getLeft()+_but.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA))));
_lbl.setText(BA.ObjectToCharSequence(_txt));
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbl,"0006");
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl,"0002");
// Centers the label vertically on the button.
_lbl.setTop((int) (_but.getTop()+_but.getHeight()/(double)2-_lbl.getHeight()/(double)2));
_lbl.setTag((Object)(_txt));
// The row is shrunk to the button's bottom plus 2% of the height. _mytop then moves below it, so
// the next row follows directly.
_pan.setHeight((int) (_but.getTop()+_but.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_mytop = (int) (_pan.getTop()+_pan.getHeight());
// The label view itself is stored, not its wrapper. _langchoose wraps it again to read its tag and
// recolor it.
mostCurrent._lstlang.Add((Object)(_lbl.getObject()));
return "";
}
/**
 * Fills the texts with translations from global._gettranslate, mostly from section oWizard, plus a
 * few keys from Setting and oColor. The page texts of the wizard itself come from _loadstringsx
 * instead, which _show calls on every repaint.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KONFIGURIEREN");
_text_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S2DES1");
// Joins the two translated parts of the explanation with a blank line.
_text_explain = _text_explain+"\n"+"\n"+mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S2DES2");
_text_layout = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LAYOUT");
_text_layout_wizard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LAYOUT_WIDGET");
_text_gleitzone = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_GLEITZONE");
_text_language = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LANGUAGE");
_text_kirchensteuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHENSTEUER");
_text_kirche_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHE_JA");
_text_kirche_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHE_NEIN");
_text_bundesland = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BUNDESLAND");
_text_lsk = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LSK");
_text_lohnart = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LOHNART");
_text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_STUNDENLOHN");
_text_festgehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_FESTGEHALT");
_text_lohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LOHN");
_text_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BRUTTO");
_text_schichtzuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTZUSCHLÄGE");
_text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SPESEN");
_text_überstundenzuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ÜBERSTUNDENZUSCHLAG");
_text_sonderzahlungen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SONDERZAHLUNGEN");
_text_monatlich_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S1");
_text_monatlich_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S2");
_text_monatlich_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S3");
_text_monatlich_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S4");
_text_tägliche_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S1");
_text_tägliche_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S2");
_text_tägliche_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S3");
_text_tägliche_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S4");
_text_schichteinstellung_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG_S1");
_text_schichteinstellung_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG_S2");
_text_schichteinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG");
_text_schichten_anpassen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEN_ANPASSEN");
_text_urlaub_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_URLAUB_S1");
_text_urlaub_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_URLAUB_S2");
_text_zu_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ZU_URLAUB");
_text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ZEITKONTO");
_text_s1des1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES1");
_text_s1des2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES2");
_text_s1des3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES3");
_text_s1des4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES4");
_text_nur_schichtkalender = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_NUR_SCHICHTKALENDER");
_text_beide = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BEIDE");
_text_abschluss_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S1");
_text_abschluss_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S2");
_text_abschluss_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S3");
_text_abschluss_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S4");
_text_abschluss_s5 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S5");
_text_wizard_beenden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_WIZARD_BEENDEN");
_text_regelmässig_fehler1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_REGELMÄSSIG_FEHLER1");
_text_regelmässig_fehler2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_REGELMÄSSIG_FEHLER2");
// _text_sprache and _text_language read the same key. The first titles the language-only page; the
// second heads its language list.
_text_sprache = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LANGUAGE");
_text_währung_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_WÄHRUNG_WÄHLEN");
_text_24_format = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_24_FORMAT");
_text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
_text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
// The layout names arrive as one string. _loadstringsx splits the same key at - into _lstlayouts.
_text_split_layouts = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LAYOUTS");
_text_schriftskalierung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_SCHRIFTSKALIERUNG");
return "";
}
/**
 * Sets the German page texts of the wizard and rebuilds _lstlayouts. _show calls it before every
 * repaint, so these values overwrite anything set earlier.
 */
public static String  _loadstringsx() throws Exception{
// The trailing spaces in Schritt and Seite separate them from the numbers that _createfield and
// _paintbottom append.
_text_schritt = "Schritt ";
_text_weiter = "Weiter";
_text_beenden = "Beenden";
_text_zuruck = "Zurück";
_text_seite = "Seite ";
_text_s1_willkommen = "Herzlich willkommen zu meinem Verdienst Planer Projekt. Diese App ist Schicht und Terminplaner in einem. Desweiteren möchte ich dir ein Werkzeug in die Hand geben, um deine Lohnabrechnung besser nachvollziehen zu können.";
_text_s1_willkommen2 = "Die folgenden Seiten sollen helfen, die wichtigsten Funktionen einstellen zu können.";
_text_s1_layout = "Layout";
_text_s2_schichten_erstellen = "Schichten erstellen";
_text_s2_grundeinstellungen = "Grundeinstellungen für Lohnberechnung";
_text_s2_sonderzahlungen = "Sonderzahlungen eintragen";
_text_s2_monatlich = "Monatliche Grundgebühren/Einnahmen wie"+"\n"+"- Parkgebühren"+"\n"+"- Betriebsrente"+"\n"+"- Monatliche Gutschriften";
_text_s2_urlaubstage = "Urlaubstage";
_text_s3_schichtz = "Schichtzuschläge aktivieren";
_text_s3_spesen = "Spesen aktivieren";
_text_s3_uberst = "Überstundenzuschläge aktivieren";
_text_s3_zeit = "Zeitkonto aktivieren";
_text_s3_schichteinstellen = "Schichten konfigurieren";
_text_s4_expl = "Damit wäre die Erstkonfiguration abgeschlossen."+"\n"+"\n"+"Vielen Dank für die Benutzung meiner App und ich hoffe, dass sie für dich gute Dienste leistet.";
_text_s4_expl = _text_s4_expl+"\n"+"\n"+"Sollte es zu Problemen kommen, würde ich dich bitten, mir eine eMail zu schreiben.";
// Each part of SETT_LAYOUTS between - signs becomes one dropdown entry. The list order maps to
// layout ids in _paint1 and _spilayout_changed.
mostCurrent._lstlayouts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LAYOUTS")));
return "";
}
/**
 * Finds the step text on the tapped panel and opens the screen for that step. The case number is
 * the position of the matching text in the argument list: 0 for _text_s2_schichten_erstellen
 * through 9 for _text_s3_schichteinstellen. A tag that matches none of them does nothing.
 */
public static String  _option_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// When two of these texts are equal, the first one in the list wins, so its screen opens for both
// steps.
switch (BA.switchObjectToInt(BA.ObjectToString(_pan.getTag()),(Object)(_text_s2_schichten_erstellen),(Object)(_text_s2_grundeinstellungen),(Object)(_text_s2_sonderzahlungen),(Object)(_text_s2_monatlich),(Object)(_text_s2_urlaubstage),(Object)(_text_s3_schichtz),(Object)(_text_s3_spesen),(Object)(_text_s3_uberst),(Object)(_text_s3_zeit),(Object)(_text_s3_schichteinstellen))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mnuschichten.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 2: {
// global._viewmode is set to the string 0 before the special payments screen starts. Cases 5 and 6
// do the same for their screens.
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._osonderzahlungen.getObject()));
 break; }
case 3: {
// The overview screen gets _showmonth true and an empty shift name before it starts.
mostCurrent._oxubersicht._showmonth = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._oxubersicht._strschichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break; }
case 5: {
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 6: {
mostCurrent._global._viewmode = "0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ospesen.getObject()));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
}
;
return "";
}
/**
 * Makes sure global data exists, then branches. In wizard mode it only calls _show. In
 * language-only mode it builds the top bar with cancel, back and OK, a gray overlay, the title,
 * _bgpan and the background. It then fits the title and fills _bgpan through _showlanguage.
 */
public static String  _paint() throws Exception{
String _temp1 = "";
int _height = 0;
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_temp1 = mostCurrent._modlayout._layout.TabletRatio;
if (_show_language_only==anywheresoftware.b4a.keywords.Common.False) { 
_show();
 }else {
// The bar is 7% of the screen height in portrait and 10% otherwise, scaled by TabletRatio. For
// example, 1920 px in portrait at ratio 1.0 gives 134 px.
if (mostCurrent._modlayout._ishochformat(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(_temp1));}
else {_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*Double.parseDouble(_temp1));};
// _pantop is initialized here and not in _initcontrols, so it exists only after this branch has
// run.
mostCurrent._pantop.Initialize(mostCurrent.activityBA,"");
mostCurrent._pantop.setColor((int) (Double.parseDouble(mostCurrent._modlayout._color.Balken_Hintergrundfarbe)));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pantop.getObject()))),"0001");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
// OK sits one default image width from the right edge, back one image width plus 2% further left,
// and cancel at the left edge.
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butok.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA))));
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butback.getObject()),(int) (mostCurrent._butok.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-mostCurrent._modlayout._defaultimagewidth(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA))));
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA))),(int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA))));
// The three buttons are centered in the bar once their heights are known.
mostCurrent._butok.setTop((int) (mostCurrent._pantop.getHeight()/(double)2-mostCurrent._butok.getHeight()/(double)2));
mostCurrent._butback.setTop((int) (mostCurrent._pantop.getHeight()/(double)2-mostCurrent._butback.getHeight()/(double)2));
mostCurrent._butcancel.setTop((int) (mostCurrent._pantop.getHeight()/(double)2-mostCurrent._butcancel.getHeight()/(double)2));
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
// The gray overlay fills the area below the bar. Whether it gets the transparent color depends on
// the layout module.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._pantop.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pangray.setColor(mostCurrent._modlayout._standardtransparentbg);};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitel.getObject()),(int) (mostCurrent._butcancel.getLeft()+mostCurrent._butcancel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// _bgpan starts right below the bar, and every view from _add and _showlanguage goes into it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bgpan.getObject()),(int) (0),(int) (mostCurrent._pantop.getTop()+mostCurrent._pantop.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
mostCurrent._lbltitel.setText(BA.ObjectToCharSequence(_text_titel));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,mostCurrent._lbltitel,"0006");
mostCurrent._lbltitel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The title is fitted after the bar exists, because _getsizetoppaneltext centers it in _pantop.
_getsizetoppaneltext(mostCurrent._lbltitel);
mostCurrent._butok.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._ok_button).getObject());
mostCurrent._butcancel.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_abort_button).getObject());
mostCurrent._butback.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._back_button_gray).getObject());
// In this branch the flag is set, so the page starts 3% down, takes _text_sprache as its title,
// and hides back.
if (_show_language_only==anywheresoftware.b4a.keywords.Common.True) { 
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._lbltitel.setText(BA.ObjectToCharSequence(_text_sprache));
mostCurrent._butback.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showlanguage(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Draws the welcome page: the app icon centered at the top, two welcome texts, a layout dropdown
 * with its caption line, and the font scaling control. Each block is placed at _mytop and pushes
 * it down by the block's height plus 2 × _delta.
 */
public static String  _paint1() throws Exception{
int _width_oval = 0;
int _height_oval = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int _i = 0;
_width_oval = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,_xx(BA.NumberToString(23)),_xx(BA.NumberToString(19))));
_height_oval = (int) (mostCurrent._modlayout._convertdefaultvalue(mostCurrent.activityBA,_yy(BA.NumberToString(15)),_yy(BA.NumberToString(19))));
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_pan1.getObject()),_xx(BA.NumberToString(35)),_yy(BA.NumberToString(3)),_width_oval,_height_oval);
_pan1.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png",_pan1.getWidth(),_pan1.getHeight()).getObject());
// Centers the icon by moving its left edge half the icon width to the left of 50%. For example,
// 1080 px wide and a 200 px icon give 540 − 100 = 440.
_pan1.setLeft((int) (_xx(BA.NumberToString(50))-_width_oval/(double)2));
// The text starts 7% of the height below the icon.
_mytop = (int) (_pan1.getTop()+_pan1.getHeight()+_yy(BA.NumberToString(7)));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lbl1.getObject()),_xx(BA.NumberToString(6)),_mytop,_xx(BA.NumberToString(88)),_yy(BA.NumberToString(8)));
_lbl1.setText(BA.ObjectToCharSequence(_text_s1_willkommen));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0002");
_lbl1.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(6))));
_lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_lbl1.getText())));
_mytop = (int) (_lbl1.getTop()+_lbl1.getHeight()+_delta*2);
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lbl2.getObject()),_xx(BA.NumberToString(6)),_mytop,_xx(BA.NumberToString(88)),_yy(BA.NumberToString(8)));
_lbl2.setText(BA.ObjectToCharSequence(_text_s1_willkommen2));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl2,"0002");
_lbl2.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(6))));
_lbl2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl2.getObject()),BA.ObjectToCharSequence(_lbl2.getText())));
_mytop = (int) (_lbl2.getTop()+_lbl2.getHeight()+_delta*2);
// Layout ids start at 1 and list indexes at 0, so id 3 preselects the third name.
_i = (int) (mostCurrent._modlayout._actlayoutid-1);
mostCurrent._txtlayout._initialize(mostCurrent.activityBA,_actname,"spiLayout");
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._txtlayout._createdropdownmenu().getObject()),(int) (_xx(BA.NumberToString(95))-_xx(BA.NumberToString(40))),_mytop,_xx(BA.NumberToString(40)),_yy(BA.NumberToString(5)));
// An id of −1 gives index −2, and then the second name is preselected instead.
if (_i==-2) { 
_i = (int) (1);};
// Fills the dropdown with _lstlayouts and shows the entry at _i. Changing it raises the spiLayout
// event, which _spilayout_changed handles.
mostCurrent._txtlayout._initdropdownmenu(((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)))),mostCurrent._lstlayouts,BA.ObjectToString(mostCurrent._lstlayouts.Get(_i)),"");
_mytop = (int) (mostCurrent._txtlayout._gettop()+mostCurrent._txtlayout._getheight()+_delta*2);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._line._createlabelline().getObject()),_xx(BA.NumberToString(3)),_mytop,(int) (0),(int) (0));
// The caption line is bound to the dropdown before its text is set; _mytop then moves below the
// line.
mostCurrent._line._setlabelobject(mostCurrent._txtlayout);
mostCurrent._line._settext(_text_s1_layout);
_mytop = (int) (mostCurrent._line._gettop()+mostCurrent._line._getheight()+_delta*2);
// The scaling control goes below the caption, at the current _mytop.
_createskalierung();
return "";
}
/**
 * Second page: steps 1 to 5, which open mnuschichten, ofinanzeinstellungen, osonderzahlungen,
 * oxubersicht and ourlaubstage through _option_click.
 */
public static String  _paint2() throws Exception{
_mytop = _yy(BA.NumberToString(3));
_createfield((int) (1),_text_s2_schichten_erstellen);
_createfield((int) (2),_text_s2_grundeinstellungen);
_createfield((int) (3),_text_s2_sonderzahlungen);
_createfield((int) (4),_text_s2_monatlich);
_createfield((int) (5),_text_s2_urlaubstage);
return "";
}
/**
 * Third page: steps 6 to 10, which open oschichtzuschlag, ospesen, ouberstunden, ozeitkonto and
 * oxinfo.
 */
public static String  _paint3() throws Exception{
_mytop = _yy(BA.NumberToString(3));
_createfield((int) (6),_text_s3_schichtz);
_createfield((int) (7),_text_s3_spesen);
_createfield((int) (8),_text_s3_uberst);
_createfield((int) (9),_text_s3_zeit);
_createfield((int) (10),_text_s3_schichteinstellen);
return "";
}
/**
 * Last page: a single closing text 10% down, with its label height measured from the wrapped text.
 */
public static String  _paint4() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
_mytop = _yy(BA.NumberToString(10));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lbl1.getObject()),_xx(BA.NumberToString(5)),_mytop,_xx(BA.NumberToString(90)),_yy(BA.NumberToString(8)));
_lbl1.setText(BA.ObjectToCharSequence(_text_s4_expl));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0002");
_lbl1.setTextSize((float) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(6))));
_lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_lbl1.getText())));
_mytop = (int) (_lbl1.getTop()+_lbl1.getHeight());
return "";
}
/**
 * Draws the bottom bar of a wizard page. The bar is 10% high at the bottom of _mypan, with a thin
 * gray top line and the page counter above it. The Zurück, Beenden and Weiter labels appear
 * according to the flags. Three equal click panels laid over the bar do the navigation; the labels
 * have no events.
 */
public static String  _paintbottom(boolean _withback,boolean _withforward) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
anywheresoftware.b4a.objects.LabelWrapper _lblout = null;
anywheresoftware.b4a.objects.LabelWrapper _lblforward = null;
int _fontsize9 = 0;
int _fontsize6 = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan2 = null;
int _bar_height = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblseite = null;
anywheresoftware.b4a.objects.PanelWrapper _pan3 = null;
int _option_width = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panoption = null;
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
_lblout = new anywheresoftware.b4a.objects.LabelWrapper();
_lblforward = new anywheresoftware.b4a.objects.LabelWrapper();
// Ratio key 9 sizes the navigation labels and key 6 sizes the page counter.
_fontsize9 = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(9)));
_fontsize6 = (int) (mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,BA.NumberToString(6)));
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
_pan2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan2.Initialize(mostCurrent.activityBA,"");
_bar_height = _yy(BA.NumberToString(10));
_lblseite = new anywheresoftware.b4a.objects.LabelWrapper();
_lblseite.Initialize(mostCurrent.activityBA,"");
// Temporary panel, only needed to measure text widths with a canvas
_pan3 = new anywheresoftware.b4a.objects.PanelWrapper();
// This panel lives in _mypan and is removed at the end, together with the canvas reference.
_pan3.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_pan3.getObject()),(int) (0),(int) (0),_xx(BA.NumberToString(10)),_yy(BA.NumberToString(8)));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_pan3.getObject()));
// The bar's top is the screen height minus the bar height, for example 1920 − 192 = 1728.
mostCurrent._mypan.AddView((android.view.View)(_pan1.getObject()),(int) (0),(int) (_yy(BA.NumberToString(100))-_bar_height),_xx(BA.NumberToString(100)),_bar_height);
_lblseite.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_lblseite.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(94)),_yy(BA.NumberToString(8)));
// The counter shows _shownwindow + 1 over a fixed 4, so page index 2 shows Seite 3/4.
_lblseite.setText(BA.ObjectToCharSequence(_text_seite+BA.NumberToString((_shownwindow+1))+"/4"));
_lblseite.setTextColor(mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0002"));
_lblseite.setTextSize((float) (_fontsize6));
_lblseite.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblseite.getObject()),BA.ObjectToCharSequence(_lblseite.getText())));
_lblseite.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblseite.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblseite.getTextSize())+_xx(BA.NumberToString(2))));
// Placed 1% of the height above the bar and right-aligned inside its measured width.
_lblseite.setTop((int) (_pan1.getTop()-_lblseite.getHeight()-_yy(BA.NumberToString(1))));
_lblseite.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pan1.AddView((android.view.View)(_pan2.getObject()),(int) (0),(int) (0),_xx(BA.NumberToString(100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The back label is added at the left, and only for pages after the first.
if (_withback==anywheresoftware.b4a.keywords.Common.True) { 
_lblback.Initialize(mostCurrent.activityBA,"");
_pan1.AddView((android.view.View)(_lblback.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(94)),_yy(BA.NumberToString(8)));
_lblback.setText(BA.ObjectToCharSequence(_text_zuruck));
_lblback.setTextColor(mostCurrent._modlayout._colblue);
_lblback.setTextSize((float) (_fontsize9));
_lblback.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblback.getObject()),BA.ObjectToCharSequence(_lblback.getText())));
_lblback.setTop(_yy(BA.NumberToString(2)));
 };
_lblout.Initialize(mostCurrent.activityBA,"");
_pan1.AddView((android.view.View)(_lblout.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(94)),_yy(BA.NumberToString(8)));
_lblout.setText(BA.ObjectToCharSequence(_text_beenden));
_lblout.setTextColor(mostCurrent._modlayout._colblue);
_lblout.setTextSize((float) (_fontsize9));
_lblout.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblout.getObject()),BA.ObjectToCharSequence(_lblout.getText())));
_lblout.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblout.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblout.getTextSize())+_xx(BA.NumberToString(2))));
_lblout.setTop(_yy(BA.NumberToString(2)));
// Beenden is centered when Weiter is shown; otherwise it takes the right edge that Weiter would
// use.
if (_withforward==anywheresoftware.b4a.keywords.Common.True) { 
_lblout.setLeft((int) (_xx(BA.NumberToString(50))-_lblout.getWidth()/(double)2));
 }else {
_lblout.setLeft((int) (_xx(BA.NumberToString(100))-_lblout.getWidth()-_xx(BA.NumberToString(3))));
 };
if (_withforward==anywheresoftware.b4a.keywords.Common.True) { 
_lblforward.Initialize(mostCurrent.activityBA,"");
_pan1.AddView((android.view.View)(_lblforward.getObject()),_xx(BA.NumberToString(3)),_mytop,_xx(BA.NumberToString(94)),_yy(BA.NumberToString(8)));
_lblforward.setText(BA.ObjectToCharSequence(_text_weiter));
_lblforward.setTextColor(mostCurrent._modlayout._colblue);
_lblforward.setTextSize((float) (_fontsize9));
_lblforward.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblforward.getObject()),BA.ObjectToCharSequence(_lblforward.getText())));
_lblforward.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblforward.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblforward.getTextSize())+_xx(BA.NumberToString(2))));
_lblforward.setTop(_yy(BA.NumberToString(2)));
_lblforward.setLeft((int) (_xx(BA.NumberToString(100))-_lblforward.getWidth()-_xx(BA.NumberToString(3))));
 };
// Three click areas over the bar: 0 = back, 1 = finish, 2 = next
mostCurrent._lstoptions.Initialize();
// Each area is a third of the width. For example, 1080 px gives three 360 px panels at 0, 360 and
// 720.
_option_width = (int) (_xx(BA.NumberToString(100))/(double)3);
for (_i = 0;_i <= 2 ;_i++) {
_panoption = new anywheresoftware.b4a.objects.PanelWrapper();
_panoption.Initialize(mostCurrent.activityBA,"panOption");
// Added after the labels, so the panels lie on top of them and catch the taps. The tag 0, 1 or 2
// tells _panoption_click which area was hit.
_pan1.AddView((android.view.View)(_panoption.getObject()),(int) (_option_width*_i),(int) (0),_option_width,_bar_height);
_panoption.setTag((Object)(_i));
mostCurrent._lstoptions.Add((Object)(_panoption.getObject()));
 }
;
// The measuring panel and the canvas are released once all widths are known.
_pan3.RemoveView();
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Clears _mypan and repaints the current page: the background image, an optional gray overlay,
 * then the bottom bar and the content chosen by _shownwindow. An index outside 0 to 3 leaves only
 * the background.
 */
public static String  _paintx() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _bgpic = null;
// Every page builds from the top, so the cursor is reset before anything is placed.
_mytop = (int) (0);
mostCurrent._mypan.RemoveAllViews();
_bgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bgpic.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(_bgpic.getObject()),(int) (0),(int) (0),mostCurrent._mypan.getWidth(),mostCurrent._mypan.getHeight());
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bgpic.getObject()))),"0000");
// For layout id 11 no gray overlay is added. For all other ids the overlay is added, and it is
// colored only when the layout module asks for it.
if (mostCurrent._modlayout._actlayoutid!=11) { 
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._mypan.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),(int) (0),_xx(BA.NumberToString(100)),_yy(BA.NumberToString(100)));
if (mostCurrent._modlayout._showpangray(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pangray.setColor(mostCurrent._modlayout._standardtransparentbg);};
 };
// Page 0 gets no back label and page 3 no forward label; pages 1 and 2 get both.
switch (_shownwindow) {
case 0: {
_paintbottom(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_paint1();
 break; }
case 1: {
_paintbottom(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_paint2();
 break; }
case 2: {
_paintbottom(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_paint3();
 break; }
case 3: {
_paintbottom(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_paint4();
 break; }
}
;
return "";
}
/**
 * A tap anywhere on a language row passes the row's tag, the language name, to _langchoose.
 */
public static String  _panlang_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_langchoose(BA.ObjectToString(_pan.getTag()));
return "";
}
/**
 * Navigates by the tapped bar area: 0 goes back one page, 1 closes the wizard and 2 goes forward,
 * and every page change is repainted through _paint. On the last page the forward area closes the
 * wizard instead, so this handler never moves _shownwindow past 3.
 */
public static String  _panoption_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _i = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag was stored as a number by _paintbottom and is read back as an int.
_i = (int)(BA.ObjectToNumber(_pan.getTag()));
switch (_shownwindow) {
case 0: {
if (_i==0) { 
_closeme();};
 break; }
case 3: {
// Returns right after closing, so _shownwindow is not raised to 4.
if (_i==2) { 
_closeme();
return "";};
 break; }
}
;
// For example, on page 2 area 0 sets _shownwindow to 1 and area 2 sets it to 3, and each is
// followed by _paint.
if (_i==0) { 
_shownwindow = (int) (_shownwindow-1);};
if (_i==1) { 
_closeme();
 }else {
if (_i==2) { 
_shownwindow = (int) (_shownwindow+1);};
_paint();
 };
return "";
}
/**
 * Resets the two process-wide values: language-only mode off and _screennowid at 0.
 */
public static String  _process_globals() throws Exception{
_show_language_only = anywheresoftware.b4a.keywords.Common.False;
_screennowid = (int) (0);
return "";
}
/**
 * Applies the layout module's theme again, then the bar and page backgrounds to _pantop and the
 * activity, without rebuilding any view.
 */
public static String  _refreshui() throws Exception{
mostCurrent._modlayout._themes(mostCurrent.activityBA);
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pantop.getObject()))),"0001");
mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))),"0000");
return "";
}
/**
 * Rebuilds the wizard surface. It sets _delta to 1% of the height, reloads the page texts,
 * replaces _mypan with a new full-screen panel, and paints the current page into it.
 */
public static String  _show() throws Exception{
_delta = _yy(BA.NumberToString(1));
_loadstringsx();
// The old _mypan is taken off the activity before its wrapper is initialized again. Otherwise
// every repaint would leave the previous page's panel on screen.
if (mostCurrent._mypan.IsInitialized()) { 
mostCurrent._mypan.RemoveView();};
mostCurrent._mypan.Initialize(mostCurrent.activityBA,"DoNothing");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mypan.getObject()),(int) (0),(int) (0),_xx(BA.NumberToString(100)),_yy(BA.NumberToString(100)));
// Called after _loadstringsx, so the step tags and labels use the texts just set.
_paintx();
return "";
}
/**
 * Fills _bgpan with the settings of the language-only page. When addtextlabel is true it adds a
 * heading and the English and Deutsch rows, then a white divider. Next come the currency field,
 * unless main._isschichtwecker is set, and checkboxes for 24-hour time and a week starting on
 * Sunday. Each block advances _mytop.
 */
public static String  _showlanguage(boolean _addtextlabel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
clssql._struappsettings _set1 = null;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_set1 = mostCurrent._global._mysql._getappsettings();
if (_addtextlabel==anywheresoftware.b4a.keywords.Common.True) { 
_add((_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl1.setText(BA.ObjectToCharSequence(_text_language));
_lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_lbl1.getText())));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbl1,"0003");
_mytop = (int) (_lbl1.getHeight()+_lbl1.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The row label list is emptied before the two rows are added, so _langchoose recolors only these
// rows.
mostCurrent._lstlang.Initialize();
_linelang("English","unitednations.png");
_linelang("Deutsch","germany.png");
 };
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_add((_pan.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// When this block is skipped, _mytop is not advanced for it, and the checkboxes move up into its
// place.
if (mostCurrent._main._isschichtwecker==anywheresoftware.b4a.keywords.Common.False) { 
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_add((_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl1.setText(BA.ObjectToCharSequence(_text_währung_wählen));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_lbl1,"0002");
mostCurrent._modlayout._setfontsize(mostCurrent.activityBA,_lbl1,"0003");
mostCurrent._txtunit._initialize(mostCurrent.activityBA,_actname,"txtUnit");
_add((mostCurrent._txtunit._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA)));
mostCurrent._txtunit._setdialogtext(_text_währung_wählen);
mostCurrent._txtunit._setmode(mostCurrent._txtunit._mode_textfield);
mostCurrent._txtunit._setvalue(mostCurrent._global._währung);
// The caption is centered on the value field, and _mytop then moves 2% below the field.
_lbl1.setTop((int) (mostCurrent._txtunit._gettop()+mostCurrent._txtunit._getheight()/(double)2-_lbl1.getHeight()/(double)2));
_mytop = (int) (mostCurrent._txtunit._gettop()+mostCurrent._txtunit._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// Uses the prefix chk24Format, which belongs to _chk24format_changed, so the state is saved as
// soon as it changes.
mostCurrent._chk24format._initialize(mostCurrent.activityBA,_actname,"chk24Format");
_add((mostCurrent._chk24format._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),(int) (mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA)));
// Starts from the stored setting, so the page shows the saved value.
mostCurrent._chk24format._setchecked(_set1.Is24HourFormat);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// _line is reused for both rows. Each time it is initialized again and bound to its checkbox
// before its text is set.
mostCurrent._line._setlabelobject(mostCurrent._chk24format);
mostCurrent._line._settext(_text_24_format);
_mytop = (int) (mostCurrent._line._getheight()+mostCurrent._line._gettop()+_ydelta);
mostCurrent._chksunday._initialize(mostCurrent.activityBA,_actname,"chkSunday");
_add((mostCurrent._chksunday._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),(int) (mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA)));
// The Sunday box takes its state from global._isstartwithsunday, not from the settings struct read
// above.
mostCurrent._chksunday._setchecked(mostCurrent._global._isstartwithsunday(mostCurrent.activityBA));
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line._setlabelobject(mostCurrent._chksunday);
mostCurrent._line._settext(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_STARTET_SONNTAG"));
_mytop = (int) (mostCurrent._line._getheight()+mostCurrent._line._gettop()+_ydelta);
return "";
}
/**
 * Turns the chosen name back into a layout id, its index plus one: the third name gives 3. It then
 * applies the id and the theme and repaints the wizard with the new layout. A name that is not
 * found gives index −1 and id 0.
 */
public static String  _spilayout_changed() throws Exception{
int _i = 0;
_i = (int) (mostCurrent._lstlayouts.IndexOf((Object)(mostCurrent._txtlayout._gettext()))+1);
mostCurrent._modlayout._setlayoutid(mostCurrent.activityBA,_i);
mostCurrent._modlayout._themes(mostCurrent.activityBA);
_show();
return "";
}
/**
 * Saves the entered currency text to the settings at once, then has global reload its currency
 * value from the database.
 */
public static String  _txtunit_changed() throws Exception{
clssql._struappsettings _set1 = null;
_set1 = mostCurrent._global._mysql._getappsettings();
_set1.Währung = mostCurrent._txtunit._gettext();
mostCurrent._global._mysql._setappsettings(_set1);
mostCurrent._global._getwaehrungfromdatabase(mostCurrent.activityBA);
return "";
}
/**
 * Converts a percent string to pixels of the screen width as full width / 100 × percent, so 1080
 * px and 50 give 540. The string goes through Double.parseDouble, so it must be a plain number,
 * such as the output of BA.NumberToString.
 */
public static int  _xx(String _percent) throws Exception{
return (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)100*Double.parseDouble(_percent));
}
/**
 * Does the same for the height: 1920 px and 10 give 192, the bottom bar height that _paintbottom
 * uses.
 */
public static int  _yy(String _percent) throws Exception{
return (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)100*Double.parseDouble(_percent));
}
}
