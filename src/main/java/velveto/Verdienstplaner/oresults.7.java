package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

/**
 * Screen that keeps its localized labels in static fields, so every instance of this activity
 * shares one set of texts, and each call to _loadstrings replaces them for all of them.
 */
public class oresults extends Activity implements B4AActivity {
    /**
     * _loadstrings reads activityBA through this reference and writes the month list into it, so
     * it must point to a live instance with activityBA set before that method runs.
     */
    public static oresults mostCurrent;
    /**
     * Every label starts as an empty string rather than null, so code that reads a label before
     * _loadstrings has run shows nothing instead of failing on null.
     */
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
    /**
     * Per-instance context passed to every translation lookup; _loadstrings reaches it only
     * through mostCurrent, never through this field on another instance.
     */
    BA activityBA;

    /**
     * Fills every label from the translation tables and the month list from one joined string. If
     * mostCurrent is null, the first lookup that reads activityBA throws a NullPointerException,
     * leaving only _text_frei assigned. A later call overwrites all labels again, so it is also
     * how new texts take effect. The return value is always the empty string and carries no
     * result.
     */
    public static String _loadstrings() throws Exception {
        // This label is the only one read straight from global._clsmylang without the activity
        // context and from the oMain section. It therefore runs even when mostCurrent is null,
        // since the failure comes only at the next line.
        _text_frei = global._clsmylang._gettext("oMain", "TEXT_FREI");
        _text_titel = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TITEL");
        _text_no_data = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NO_DATA");
        _text_filter = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FILTER");
        _text_str_filter = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STR_FILTER");
        _text_einstellungen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EINSTELLUNGEN");
        _text_lohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_LOHN");
        _text_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_BRUTTO");
        _text_abziehen_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ABZIEHEN_ZEITKONTO");
        _text_sollstunden_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SOLLSTUNDEN_UBERSTUNDEN");
        _text_abziehen_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ABZIEHEN_UBERSTUNDEN");
        _text_zuschlag_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_AUSGEZAHLT");
        _text_export = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EXPORT");
        _text_device_save = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_DEVICE_SAVE");
        _text_export_save = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_EXPORT_SAVE");
        _text_speicherung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SPEICHERUNG");
        // _text_wait and _text_warten, further down, both load the key TEXT_WAIT, so the two
        // fields always hold the same text.
        _text_wait = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_WAIT");
        // This field loads the key TEXT_SOLLSTUNDEN, the same key as _text_sollstunden below, not
        // a key of its own, so both fields end up with identical text.
        _text_sollstunden_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SOLLSTUNDEN");
        _text_netto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NETTO");
        _text_tage_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TAGE_GESAMT");
        _text_stunden_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STUNDEN_GESAMT");
        _text_uberstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_UBERSTUNDEN");
        _text_tage = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_TAGE");
        _text_h = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_H");
        _text_ergebnis = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ERGEBNIS");
        _text_lohnnebenkosten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_LOHNNEBENKOSTEN");
        _text_zuschlag_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_VORMONAT");
        _text_zuschlag_vormonat_steuer = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_VORMONAT_STEUER");
        _text_netto_nach_steuer = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NETTO_NACH_STEUER");
        // The key spells Ä as a Unicode escape, and lookups match keys exactly, so a key entry
        // written with a plain A would not be found. The same holds for the other escaped keys
        // with Ä or Ü.
        _text_schichtzuschläge = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SCHICHTZUSCHL\u00c4GE");
        _text_spesen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SPESEN");
        _text_netto_zahlung_regeln = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NETTO_ZAHLUNG_REGELN");
        _text_gesamt_netto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_GESAMT_NETTO");
        _text_effektiver_stundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_EFFEKTIVER_STUNDENLOHN");
        _text_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_GESAMT");
        _text_dieser_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_DIESER_MONAT");
        // This result does not survive the method, because _text_nachtschichtzuschlag is assigned
        // again from the Setting section further down. Whichever of the two lines runs last
        // decides the text shown.
        _text_nachtschichtzuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NACHTSCHICHTZUSCHLAG");
        _text_zuschläge_gesamt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHL\u00c4GE_GESAMT");
        _text_zeitkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITKONTO");
        _text_sollstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SOLLSTUNDEN");
        _text_iststunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ISTSTUNDEN");
        _text_schichtauszahlung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_SCHICHTAUSZAHLUNG");
        _text_aufgefüllt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUFGEF\u00dcLLT");
        _text_abgezogen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ABGEZOGEN");
        _text_stunden_automatisch = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_AUTOMATISCH");
        _text_stunden_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_AUSGEZAHLT");
        _text_zeitkonto_ist = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITKONTO_IST");
        _text_schichtregeln = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SCHICHTREGELN");
        _text_allgemeine_informationen = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ALLGEMEINE_INFORMATIONEN");
        _text_resturlaub_jahr = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_RESTURLAUB_JAHR");
        _text_resturlaub_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_RESTURLAUB_MONAT");
        _text_tage_bis_urlaub = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_TAGE_BIS_URLAUB");
        _text_netto_real = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_NETTO_REAL");
        _text_zuschlag_anderer_monat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSCHLAG_ANDERER_MONAT");
        _text_kein_stundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEIN_STUNDENLOHN");
        _text_kein_bruttostundenlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEIN_BRUTTOSTUNDENLOHN");
        _text_fehlende_daten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLENDE_DATEN");
        _text_test_version_over = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_TEST_VERSION_OVER");
        _text_period_string1 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_PERIOD_STRING1");
        _text_period_string2 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_PERIOD_STRING2");
        _text_übersicht = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_\u00dcBERSICHT");
        _text_auflistung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUFLISTUNG");
        _text_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_VORMONAT");
        _text_zeiten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZEITEN");
        _text_auf_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUF_BRUTTO");
        _text_schichtregel = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_SCHICHTREGEL");
        _text_rechne = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_RECHNE");
        _text_nur_schichtlohn = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_NUR_SCHICHTLOHN");
        _text_warten = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_WAIT");
        // The field name says auf_netto_gerechnet, but the key looked up is TEXT_AUF_NETTO.
        _text_auf_netto_gerechnet = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_AUF_NETTO");
        _text_fehler_monat1 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT1");
        _text_fehler_monat2 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT2");
        _text_fehler_monat3 = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_FEHLER_MONAT3");
        _text_überstundenkonto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDENKONTO");
        _text_überstunden_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_AUSGEZAHLT");
        _text_zuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_ZUSCHLAG");
        _text_zeitkonto_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_BRUTTO");
        _text_zusammenfassung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZUSAMMENFASSUNG");
        _text_überstunden_auf_brutto = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_AUF_BRUTTO");
        _text_stunden_geschafft = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_STUNDEN_GESCHAFFT");
        _text_zeitkonto_ausgezahlt = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_AUSGEZAHLT");
        _text_zeitkonto_betrag = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_BETRAG");
        _text_vwl = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_VWL");
        _text_steuerfrei = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STEUERFREI");
        // The field name is spelled with u, while the key uses Ü, so renaming one does not require
        // renaming the other.
        _text_uberstunden_vormonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_VORMONAT");
        _text_steuern = global._gettranslate(oresults.mostCurrent.activityBA, "oResults", "TEXT_STEUERN");
        _text_überstunden_sollstunden = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_\u00dcBERSTUNDEN_SOLLSTUNDEN");
        _text_uberstunden_letztermonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_UBERSTUNDEN_LETZTERMONAT");
        _text_zeitkonto_letztermonat = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_ZEITKONTO_LETZTERMONAT");
        _text_keine_stundenberechnung = global._gettranslate(oresults.mostCurrent.activityBA, "oResults",
                "TEXT_KEINE_STUNDENBERECHNUNG");
        // The currency symbol is copied from global._währung as it stands at this moment instead
        // of being translated. If that global changes later, this label keeps the old value until
        // _loadstrings runs again.
        _text_euro = global._währung;
        // From here on the labels come from the Setting section, so they share their wording with
        // the settings screen, and editing those entries changes both screens.
        _text_ja = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_JA");
        _text_nein = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_NEIN");
        _text_schicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_SCHICHT");
        _text_pause = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_PAUSE");
        _text_alle = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_ALLE");
        _text_minuten = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_MINUTEN");
        _text_feiertagszuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_FEIERTAGSZUSCHLAG");
        _text_sonntagszuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_SONNTAGSZUSCHLAG");
        // This second assignment replaces the oResults value loaded earlier for the same field, so
        // the Setting wording is the one displayed.
        _text_nachtschichtzuschlag = global._gettranslate(oresults.mostCurrent.activityBA, "Setting",
                "SETT_NACHTSCHICHTZUSCHLAG");
        _text_km = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_KM");
        _text_tagesregel = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_TAGESREGEL");
        _text_frühschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_FR\u00dcHSCHICHT");
        _text_spätschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_SP\u00c4TSCHICHT");
        _text_nachtschicht = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_NACHTSCHICHT");
        _text_krank = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_KRANK");
        _text_urlaub = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_URLAUB");
        _text_abbrechen = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_ABBRECHEN");
        // All month names come back as one string and are split only at the end of the method, on
        // each dash. For example, a value of the form "A-B-C" becomes a list of three entries.
        // Regex.Split takes its first argument as a regular expression; a single dash has no
        // special meaning there. Unlike the labels, the resulting list is stored on the
        // mostCurrent instance, not in a static field.
        String monthNames = global._gettranslate(oresults.mostCurrent.activityBA, "Setting", "SETT_MONATE");
        // The short weekday names come from the oMain section, not from oResults or Setting.
        _text_wochentage = global._gettranslate(oresults.mostCurrent.activityBA, "oMain", "TEXT_TAGE_KURZ");
        // These special-payment labels come from the oSonderzahlungen section, so that screen and
        // this one share the same wording.
        _text_prämie = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen", "TEXT_PR\u00c4MIE");
        _text_urlaubsgeld = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen",
                "TEXT_URLAUBSGELD");
        _text_weihnachtsgeld = global._gettranslate(oresults.mostCurrent.activityBA, "oSonderzahlungen",
                "TEXT_WEIHNACHTSGELD");
        // The label for extra income is the menu entry TEXT_SONDERZAHLUNGEN from mnuMain, so it
        // always matches the wording of that menu item.
        _text_extraeinahmen = global._gettranslate(oresults.mostCurrent.activityBA, "mnuMain", "TEXT_SONDERZAHLUNGEN");
        // The two helper-view labels come from the HelperView section and are the only texts taken
        // from there.
        _text_als_gelesen = global._gettranslate(oresults.mostCurrent.activityBA, "HelperView", "TEXT_ALS_GELESEN");
        _text_zum_dialog = global._gettranslate(oresults.mostCurrent.activityBA, "HelperView", "TEXT_ZUM_DIALOG");
        // month names arrive as one dash-separated string
        oresults.mostCurrent._lstmonate = Common.ArrayToList(Regex.Split("-", monthNames));
        // Callers get the empty string on every successful run; a failure shows up as an
        // exception, not as a return value.
        return "";
    }
}
