package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Screen activity for the results view. Its state sits in static fields, which outlive any single
 * instance, so they keep their values when the activity is recreated until _globals resets them.
 */
public class oresults extends Activity implements B4AActivity{
	/**
	 * Static methods reach the live instance through this field. _globals dereferences it
	 * immediately, so it must point at the current instance before _globals runs. If it is null,
	 * the first assignment throws.
	 */
	public static oresults mostCurrent;
/**
 * Every static field below is reset again in _globals. The initializer here only covers the time
 * before that reset.
 */
public static String _actname = "";
/**
 * Id counter for labels kept in _lstlabelpool. _globals resets both together so a stale id never
 * points into a freshly emptied list.
 */
public static int _last_label_pool_id = 0;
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
	/**
	 * PerXToCurrent in _globals reads this, so it has to be set on mostCurrent before _globals is
	 * called.
	 */
	BA activityBA;

/**
 * Resets every per-screen field to its starting value and creates new view and helper objects on
 * mostCurrent. Instance fields are replaced, not cleared, so references taken from the old objects
 * stay with the old objects. Always returns an empty string.
 */
public static String _globals() throws Exception{
_actname = "oResults";
// View wrappers made here are only wrapper objects. They show nothing until they are initialized
// and added to a layout elsewhere.
mostCurrent._butcancel = new ButtonWrapper();
mostCurrent._lbltitel = new LabelWrapper();
mostCurrent._lblergebnis = new LabelWrapper();
mostCurrent._lblreal = new LabelWrapper();
mostCurrent._lbltrueresult = new LabelWrapper();
mostCurrent._g = new Gestures();
mostCurrent._gsteps = new Gestures();
mostCurrent._gsumm = new Gestures();
mostCurrent._sb = new clsswitchbar();
mostCurrent._sd = new slidingpanels();
mostCurrent._can = new CanvasWrapper();
mostCurrent._mytimer = new Timer();
mostCurrent._lastheaderline = new PanelWrapper();
mostCurrent._toppanel = new PanelWrapper();
mostCurrent._lastlabel = new LabelWrapper();
mostCurrent._clsmonth = new clsmonthdata();
// These structures start as new, empty instances on each reset, so no figures from an earlier run
// carry over.
mostCurrent._zeitkonto = new clssql._struzeitkonto();
mostCurrent._uberstunden = new clssql._struueberstunden();
mostCurrent._calcsettings = new clssql._struzuschlagverschoben();
mostCurrent._clspro = new clsprovision();
mostCurrent._calc = new clscalculate();
mostCurrent._calcsett = new clssql._strucalcsettings();
mostCurrent._result = new clscalculate._strucresult();
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._scrollsteps = new ScrollViewWrapper();
mostCurrent._scrollsumm = new ScrollViewWrapper();
mostCurrent._mypan = new PanelWrapper();
mostCurrent._butspecial = new ButtonWrapper();
mostCurrent._butexport = new ButtonWrapper();
// The pool list and its id counter are reset as a pair; keep them together if either moves.
mostCurrent._lstlabelpool = new List();
_last_label_pool_id = 0;
mostCurrent._swipe = new global._strucswipe();
mostCurrent._pangray = new PanelWrapper();
mostCurrent._panfilter = new PanelWrapper();
mostCurrent._spifilter1 = new SpinnerWrapper();
mostCurrent._lblfilter = new LabelWrapper();
mostCurrent._spifilter2 = new SpinnerWrapper();
mostCurrent._strutil = new StringUtils();
mostCurrent._bgbottompanel = new PanelWrapper();
mostCurrent._panxgray = new PanelWrapper();
mostCurrent._panx = new PanelWrapper();
mostCurrent._panxexport = new PanelWrapper();
mostCurrent._txtlohn = new clsinterface();
mostCurrent._txtsollzeitkonto = new clsinterface();
mostCurrent._txtsolluberstunden = new clsinterface();
mostCurrent._txtabgehobenzeitkonto = new clsinterface();
mostCurrent._txtabgehobenuberstunden = new clsinterface();
mostCurrent._linezuschlag = new clsinterface();
mostCurrent._txtmonat = new clsinterface();
mostCurrent._txtjahr = new clsinterface();
mostCurrent._lblnodata = new LabelWrapper();
// Every text restarts as an empty string, so anything built from these before they are assigned
// again shows empty text.
_text_titel = "";
_text_no_data = "";
_text_filter = "";
_text_str_filter = "";
_text_einstellungen = "";
_text_lohn = "";
_text_brutto = "";
_text_netto = "";
_text_sollstunden_zeitkonto = "";
_text_km = "";
_text_abziehen_zeitkonto = "";
_text_sollstunden_uberstunden = "";
_text_abziehen_uberstunden = "";
_text_zuschlag_ausgezahlt = "";
_text_export = "";
_text_device_save = "";
_text_export_save = "";
_text_speicherung = "";
_text_warten = "";
_text_wait = "";
_text_tage_gesamt = "";
_text_stunden_gesamt = "";
_text_uberstunden = "";
_text_tage = "";
_text_h = "";
_text_euro = "";
_text_ergebnis = "";
_text_lohnnebenkosten = "";
_text_zuschlag_vormonat = "";
_text_netto_nach_steuer = "";
_text_schichtzuschläge = "";
_text_spesen = "";
_text_netto_zahlung_regeln = "";
_text_gesamt_netto = "";
_text_effektiver_stundenlohn = "";
_text_gesamt = "";
_text_dieser_monat = "";
_text_nachtschichtzuschlag = "";
_text_zuschläge_gesamt = "";
_text_zeitkonto = "";
_text_sollstunden = "";
_text_iststunden = "";
_text_schichtauszahlung = "";
_text_aufgefüllt = "";
_text_abgezogen = "";
_text_stunden_automatisch = "";
_text_stunden_ausgezahlt = "";
_text_zeitkonto_ist = "";
_text_schichtregeln = "";
_text_resturlaub_jahr = "";
_text_resturlaub_monat = "";
_text_tage_bis_urlaub = "";
_text_netto_real = "";
_text_zuschlag_anderer_monat = "";
_text_zuschlag_vormonat_steuer = "";
_text_allgemeine_informationen = "";
_text_auf_brutto = "";
_text_kein_stundenlohn = "";
_text_kein_bruttostundenlohn = "";
_text_fehlende_daten = "";
_text_ja = "";
_text_nein = "";
_text_test_version_over = "";
_text_period_string1 = "";
_text_period_string2 = "";
_text_übersicht = "";
_text_auflistung = "";
_text_schicht = "";
_text_vormonat = "";
_text_pause = "";
_text_wochentage = "";
_text_zeiten = "";
_text_schichtregel = "";
_text_minuten = "";
_text_rechne = "";
_text_alle = "";
_text_feiertagszuschlag = "";
_text_sonntagszuschlag = "";
_text_nur_schichtlohn = "";
_text_nachtschichtzuschlag = "";
_text_tagesregel = "";
_text_auf_netto_gerechnet = "";
_text_überstundenkonto = "";
_text_überstunden_ausgezahlt = "";
_text_zuschlag = "";
_text_zeitkonto_brutto = "";
_text_prämie = "";
_text_urlaubsgeld = "";
_text_weihnachtsgeld = "";
_text_extraeinahmen = "";
_text_zusammenfassung = "";
_text_überstunden_auf_brutto = "";
_text_frühschicht = "";
_text_spätschicht = "";
_text_nachtschicht = "";
_text_krank = "";
_text_urlaub = "";
_text_abbrechen = "";
_text_zeitkonto_ausgezahlt = "";
_text_zeitkonto_betrag = "";
_text_fehler_monat1 = "";
_text_fehler_monat2 = "";
_text_fehler_monat3 = "";
_text_stunden_geschafft = "";
_text_vwl = "";
_text_steuerfrei = "";
_text_uberstunden_vormonat = "";
_text_steuern = "";
_text_überstunden_sollstunden = "";
_text_uberstunden_letztermonat = "";
_text_zeitkonto_letztermonat = "";
_text_als_gelesen = "";
_text_zum_dialog = "";
_text_frei = "";
_text_keine_stundenberechnung = "";
// opaque white
_color_line = -1;
// opaque grey (0xFF888888)
_color_abschnitt_beschreibung = -7829368;
_color_font = 0;
_color_hightlighted = 0;
_color_font_standard = 0;
_font_size_standard = 0;
_schriftgröße = 0;
_schriftgröße_grösser = 0;
// 62 percent of the current activity width, read at reset time. On a 720 px wide screen this gives
// 446.4. A later change in width is not picked up until _globals runs again.
_mitte = Common.PerXToCurrent(62.0F, mostCurrent.activityBA);
_resumemode = 0;
_urlaub = 0;
// Starts at -1, unlike the other numeric fields here, which start at 0. Code comparing it against
// 0 sees the two starting states as different.
_newcalc = -1;
_sozialabzüge = "";
_tmptopauflistung = 0;
_strtestversion = "";
// Lists are replaced with new, empty instances rather than cleared. Entries gathered before the
// reset stay only in the old list objects.
mostCurrent._lstzuschlaege = new List();
_showoptions = false;
_showexportfield = false;
_forcezero = false;
// The failure map and the lists of hidden failures and affected names below start empty on every
// reset. Failures must be collected again before they can be shown.
mostCurrent._mapfailures = new Map();
mostCurrent._butalarm = new PanelWrapper();
mostCurrent._panfehler = new PanelWrapper();
mostCurrent._scrfehler = new ScrollViewWrapper();
_topfehler = 0;
mostCurrent._pushedpanel = new PanelWrapper();
_jumpedintodialog = false;
mostCurrent._lstfehlerhided = new List();
mostCurrent._lstnamenohneschichtzuschläge = new List();
mostCurrent._lstnamenkrurspesen = new List();
mostCurrent._lstnamenkrurüberstunden = new List();
mostCurrent._lstnamenkrurüberstundenleer = new List();
mostCurrent._lstnamenkrurzeitkonto = new List();
mostCurrent._lstnamenkrurzeitkontoleer = new List();
mostCurrent._lstnamenkrurschichtzuschläge = new List();
mostCurrent._lstnameneigzusnullprozent = new List();
mostCurrent._lstnamenregelnetto = new List();
_anythingwaschangedfailure = false;
mostCurrent._lstuberstunden = new List();
mostCurrent._lstzeitkonto = new List();
mostCurrent._lstmonate = new List();
mostCurrent._lstignoreschichten = new List();
_lastsollzeitkonto = "";
// One of the few flags that starts true; the other boolean switches start false.
_show_info_panel = true;
_showseccolor = false;
_topinfo = 0;
// Colors kept as long start at 0 until they are assigned.
_infocolor1 = 0L;
_infocolor2 = 0L;
// Both flags start false on every reset, so an abort or a skip requested before the reset does not
// survive it.
_abortloading = false;
_dont_activity_resume = false;
return "";
}
}
