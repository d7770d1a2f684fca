package velveto.Verdienstplaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for the results screen. Only one instance is meant to be live: onCreate finishes an
 * older one, and pending work from a replaced instance stops when it finds itself no longer
 * mostCurrent.
 */
public class oresults extends Activity implements B4AActivity{

	/**
	 * Forwards a menu item click to the event sub named after the item, passing the item title as
	 * the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			// Returning true consumes the click, so the platform does no further handling for it.
			return true;
		}
	}
	/**
	 * Static and shared by all instances. onCreate resets it to false, and WaitForLayout sets it
	 * once the root layout has a size.
	 */
	static boolean afterFirstLayout;
    public static oresults mostCurrent;
	public static final boolean fullScreen = false;
	/**
	 * With includeTitle false, onCreate always removes the window title bar.
	 */
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
	public static BA processBA;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;

		@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA is static, so it is built only for the first instance in the process. Later
        // instances reuse it, and the device scale is read only that once.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oresults");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance that is still alive is finished, so two results screens are never
			// running together. A reference to this same instance is skipped.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oresults).");
				p.finish();
			}
		}
        // The oncreate hook runs before the window feature is requested and before the content
        // view is set.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must come before setContentView below, or the platform throws.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Set before the layout is created, so WaitForLayout and afterFirstLayout can tell whether
		// this instance has since been replaced.
		mostCurrent = this;
		// Clears the shared activity BA until afterFirstLayout creates the new one, so nothing in
		// between reaches the old instance's BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every creation, so this instance's WaitForLayout is not skipped because an
		// earlier instance already finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when the starter helper returns true; otherwise it is
        // left to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has been measured, then runs the one-time setup in
	 * afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Further posted runs return here once setup is done, so afterFirstLayout runs at most
			// once per creation.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so it checks again after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout to the size measured on the first pass, so later layout passes
			// keep that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a run that is already queued returns at once instead of
			// repeating the setup.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance has replaced this one, so its setup is skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.Verdienstplaner", "velveto.Verdienstplaner.oresults");
        
        // Held weakly, so the process-wide BA does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from zero for the views of this new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;

        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// SHELL is raised only for the first instance in the process.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.oresults", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before activity globals, and both before activity_create, so
        // the create handler sees set values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oresults) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first creation in this process. It is cleared right after,
        // so every later creation gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have replaced this instance. In that case the resume is skipped.
		if (this != mostCurrent)
			return;
        // The activity is marked unpaused before activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oresults) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection. A failure is
        // printed and has no other effect.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created on first use. Items keep the order they are added in, and duplicates are
	 * not checked.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub for its click exists.
            // Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are used in lowercase, as in "activity_resume". Lowercasing with BA.cul
            // keeps the result from varying with the device locale.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(MenuItem item) { 
        // This id is the one the platform gives the action bar home button, which is enabled in
        // onCreateOptionsMenu when a handler exists.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
   } 
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // Always returns true so the menu is shown. The hook can only adjust it.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    // The hook runs after the platform's own onStart.
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    // The hook runs after the platform's own onStop.
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return oresults.class;
    }

	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static fields keep their values when the activity is recreated within the process. Instance
 * fields start again as null for each new instance.
 */
public static boolean _dont_activity_resume = false;
public static boolean _abortloading = false;
public static long _infocolor1 = 0;
public static long _infocolor2 = 0;
public static boolean _show_info_panel = false;
public static boolean _showseccolor = false;
public static int _topinfo = 0;
public static boolean _jumpedintodialog = false;
public static int _topfehler = 0;
public static int _color_font_standard = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblergebnis = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltrueresult = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gsteps = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _gsumm = null;
public velveto.Verdienstplaner.clsswitchbar _sb = null;
public velveto.Verdienstplaner.slidingpanels _sd = null;
public static int _last_label_pool_id = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsteps = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollsumm = null;
public static int _top = 0;
public anywheresoftware.b4a.objects.PanelWrapper _mypan = null;
public static int _color_hightlighted = 0;
public static int _font_size_standard = 0;
public static boolean _abort = false;
public static boolean _show_periodend_shiftalarm = false;
public static String _text_titel = "";
public static String _text_no_data = "";
public static String _text_filter = "";
public static String _text_str_filter = "";
public static String _text_einstellungen = "";
public static String _text_lohn = "";
public static String _text_brutto = "";
public static String _text_netto = "";
public static String _text_sollstunden_zeitkonto = "";
public static String _text_km = "";
public static String _text_abziehen_zeitkonto = "";
public static String _text_sollstunden_uberstunden = "";
public static String _text_abziehen_uberstunden = "";
public static String _text_zuschlag_ausgezahlt = "";
public static String _text_export = "";
public static String _text_device_save = "";
public static String _text_export_save = "";
public static String _text_speicherung = "";
public static String _text_warten = "";
public static String _text_wait = "";
public static String _text_tage_gesamt = "";
public static String _text_stunden_gesamt = "";
public static String _text_uberstunden = "";
public static String _text_tage = "";
public static String _text_h = "";
public static String _text_euro = "";
public static String _text_ergebnis = "";
public static String _text_lohnnebenkosten = "";
public static String _text_zuschlag_vormonat = "";
public static String _text_netto_nach_steuer = "";
public static String _text_schichtzuschläge = "";
public static String _text_spesen = "";
public static String _text_netto_zahlung_regeln = "";
public static String _text_gesamt_netto = "";
public static String _text_effektiver_stundenlohn = "";
public static String _text_gesamt = "";
public static String _text_dieser_monat = "";
public static String _text_nachtschichtzuschlag = "";
public static String _text_zuschläge_gesamt = "";
public static String _text_zeitkonto = "";
public static String _text_sollstunden = "";
public static String _text_iststunden = "";
public static String _text_schichtauszahlung = "";
public static String _text_aufgefüllt = "";
public static String _text_abgezogen = "";
public static String _text_stunden_automatisch = "";
public static String _text_stunden_ausgezahlt = "";
public static String _text_zeitkonto_ist = "";
public static String _text_schichtregeln = "";
public static String _text_resturlaub_jahr = "";
public static String _text_resturlaub_monat = "";
public static String _text_tage_bis_urlaub = "";
public static String _text_netto_real = "";
public static String _text_zuschlag_anderer_monat = "";
public static String _text_zuschlag_vormonat_steuer = "";
public static String _text_allgemeine_informationen = "";
public static String _text_auf_brutto = "";
public static String _text_kein_stundenlohn = "";
public static String _text_kein_bruttostundenlohn = "";
public static String _text_fehlende_daten = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_test_version_over = "";
public static String _text_period_string1 = "";
public static String _text_period_string2 = "";
public static String _text_übersicht = "";
public static String _text_auflistung = "";
public static String _text_schicht = "";
public static String _text_vormonat = "";
public static String _text_pause = "";
public static String _text_wochentage = "";
public static String _text_zeiten = "";
public static String _text_schichtregel = "";
public static String _text_minuten = "";
public static String _text_rechne = "";
public static String _text_alle = "";
public static String _text_feiertagszuschlag = "";
public static String _text_sonntagszuschlag = "";
public static String _text_nur_schichtlohn = "";
public static String _text_tagesregel = "";
public static String _text_auf_netto_gerechnet = "";
public static String _text_überstundenkonto = "";
public static String _text_überstunden_ausgezahlt = "";
public static String _text_zuschlag = "";
public static String _text_zeitkonto_brutto = "";
public static String _text_prämie = "";
public static String _text_urlaubsgeld = "";
public static String _text_weihnachtsgeld = "";
public static String _text_extraeinahmen = "";
public static String _text_zusammenfassung = "";
public static String _text_überstunden_auf_brutto = "";
public static String _text_frühschicht = "";
public static String _text_spätschicht = "";
public static String _text_nachtschicht = "";
public static String _text_krank = "";
public static String _text_urlaub = "";
public static String _text_abbrechen = "";
public static String _text_zeitkonto_ausgezahlt = "";
public static String _text_zeitkonto_betrag = "";
public static String _text_fehler_monat1 = "";
public static String _text_fehler_monat2 = "";
public static String _text_fehler_monat3 = "";
public static String _text_stunden_geschafft = "";
public static String _text_vwl = "";
public static String _text_steuerfrei = "";
public static String _text_uberstunden_vormonat = "";
public static String _text_steuern = "";
public static String _text_überstunden_sollstunden = "";
public static String _text_uberstunden_letztermonat = "";
public static String _text_zeitkonto_letztermonat = "";
public static String _text_als_gelesen = "";
public static String _text_zum_dialog = "";
public static String _text_frei = "";
public static String _text_keine_stundenberechnung = "";
public static int _color_line = 0;
public static int _color_abschnitt_beschreibung = 0;
public static int _color_font = 0;
public anywheresoftware.b4a.objects.PanelWrapper _lastheaderline = null;
public anywheresoftware.b4a.objects.PanelWrapper _toppanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lastlabel = null;
public static String _monat = "";
public static String _jahr = "";
public static String _actname = "";
public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
public velveto.Verdienstplaner.clssql._struzeitkonto _zeitkonto = null;
public velveto.Verdienstplaner.clssql._struueberstunden _uberstunden = null;
public velveto.Verdienstplaner.clssql._struzuschlagverschoben _calcsettings = null;
public velveto.Verdienstplaner.clsprovision _clspro = null;
public velveto.Verdienstplaner.clscalculate _calc = null;
public velveto.Verdienstplaner.clssql._strucalcsettings _calcsett = null;
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public static String _paramminusuberstunden = "";
public static String _paramminuszeitkonto = "";
public static int _mitte = 0;
public static int _schriftgröße = 0;
public static int _schriftgröße_grösser = 0;
public static int _resumemode = 0;
public static int _urlaub = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butspecial = null;
public static int _newcalc = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _butexport = null;
public anywheresoftware.b4a.objects.collections.List _lstlabelpool = null;
public static String _sozialabzüge = "";
public static int _tmptopauflistung = 0;
public static String _strtestversion = "";
public velveto.Verdienstplaner.global._strucswipe _swipe = null;
public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfilter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfilter = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter2 = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public static boolean _showoptions = false;
public anywheresoftware.b4a.objects.PanelWrapper _bgbottompanel = null;
public static boolean _showexportfield = false;
public anywheresoftware.b4a.objects.PanelWrapper _panxgray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panx = null;
public anywheresoftware.b4a.objects.PanelWrapper _panxexport = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.Timer _mytimer = null;
public velveto.Verdienstplaner.clsinterface _txtlohn = null;
public velveto.Verdienstplaner.clsinterface _txtsollzeitkonto = null;
public velveto.Verdienstplaner.clsinterface _txtsolluberstunden = null;
public velveto.Verdienstplaner.clsinterface _txtabgehobenzeitkonto = null;
public velveto.Verdienstplaner.clsinterface _txtabgehobenuberstunden = null;
public velveto.Verdienstplaner.clsinterface _linezuschlag = null;
public velveto.Verdienstplaner.clsinterface _txtmonat = null;
public velveto.Verdienstplaner.clsinterface _txtjahr = null;
public static boolean _forcezero = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblnodata = null;
public anywheresoftware.b4a.objects.collections.List _lstzuschlaege = null;
public anywheresoftware.b4a.objects.collections.Map _mapfailures = null;
public anywheresoftware.b4a.objects.PanelWrapper _butalarm = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfehler = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrfehler = null;
public anywheresoftware.b4a.objects.PanelWrapper _pushedpanel = null;
public static boolean _anythingwaschangedfailure = false;
public anywheresoftware.b4a.objects.collections.List _lstfehlerhided = null;
public static String _lastsollzeitkonto = "";
public anywheresoftware.b4a.objects.collections.List _lstnamenohneschichtzuschläge = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurspesen = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurüberstunden = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurüberstundenleer = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurzeitkonto = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurzeitkontoleer = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenkrurschichtzuschläge = null;
public anywheresoftware.b4a.objects.collections.List _lstnameneigzusnullprozent = null;
public anywheresoftware.b4a.objects.collections.List _lstnamenregelnetto = null;
public anywheresoftware.b4a.objects.collections.List _lstuberstunden = null;
public anywheresoftware.b4a.objects.collections.List _lstzeitkonto = null;
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
public anywheresoftware.b4a.objects.collections.List _lstignoreschichten = null;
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
public velveto.Verdienstplaner.oschichtzuschlag _oschichtzuschlag = null;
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
}
