package velveto.Verdienstplaner;

import android.app.Activity;
import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class oresults extends Activity implements B4AActivity {
    public static oresults mostCurrent;
    public static BA processBA;
    public static boolean _abort = false;
    public static String _monat = "";
    public static String _jahr = "";
    public static String _actname = "";
    public static String _text_schichtzuschläge = "";
    public static String _text_kein_stundenlohn = "";
    public static String _text_kein_bruttostundenlohn = "";
    public static String _text_fehlende_daten = "";
    public static String _text_ja = "";
    public static String _text_nein = "";
    public static String _text_test_version_over = "";
    public static String _text_period_string1 = "";
    public static String _text_period_string2 = "";
    public static String _text_krank = "";
    public static String _text_urlaub = "";
    public static String _text_fehler_monat1 = "";
    public static String _text_fehler_monat2 = "";
    public static String _text_fehler_monat3 = "";
    public static String _text_frei = "";
    public static int _color_line = 0;
    public static int _color_font = 0;
    public static int _color_hightlighted = 0;
    public static int _color_font_standard = 0;
    public static int _font_size_standard = 0;
    public static int _schriftgröße = 0;
    public static int _schriftgröße_grösser = 0;
    public static int _urlaub = 0;
    public static int _newcalc = 0;
    public static String _strtestversion = "";
    public static long _infocolor1 = 0L;
    public static long _infocolor2 = 0L;
    public static boolean _abortloading = false;
    ActivityWrapper _activity;
    BA activityBA;
    public ButtonWrapper _butcancel = null;
    public LabelWrapper _lbltitel = null;
    public LabelWrapper _lblergebnis = null;
    public LabelWrapper _lbltrueresult = null;
    public clsmonthdata _clsmonth = null;
    public clsprovision _clspro = null;
    public clssql._strucalcsettings _calcsett = null;
    public clscalculate._strucresult _result = null;
    public ScrollViewWrapper _scroll = null;
    public ScrollViewWrapper _scrollsteps = null;
    public ScrollViewWrapper _scrollsumm = null;
    public PanelWrapper _mypan = null;
    public global._strucswipe _swipe = null;
    public PanelWrapper _pangray = null;
    public PanelWrapper _panfilter = null;
    public SpinnerWrapper _spifilter1 = null;
    public LabelWrapper _lblfilter = null;
    public SpinnerWrapper _spifilter2 = null;
    public main _main = null;
    public global _global = null;
    public modlayout _modlayout = null;
    public dateutils _dateutils = null;
    public ofinanzeinstellungen _ofinanzeinstellungen = null;
    public oschichtzuschlag _oschichtzuschlag = null;

    public static String _initializeme() throws Exception {
        if (global._testversion_over) {
            // Test period is over: offer to open the store page and close this activity
            global._showtestover(mostCurrent.activityBA);
            String message = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_WIRKLICH_BROWSER");
            // The extra paragraph is added only for German.
            if (global._islanguagegerman(mostCurrent.activityBA)) {
                message = message + "\n\n"
                        + global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_ALLES_ERHALTEN");
            }
            // The title is empty, and only a positive answer opens the store.
            int answer = Common.Msgbox2(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence(""),
                    global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_OK"),
                    global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_ABBRECHEN"), "",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (answer == DialogResponse.POSITIVE) {
                IntentWrapper marketIntent = new IntentWrapper();
                // The store page is chosen by app variant, so each variant opens its own listing.
                if (main._isvpversion) {
                    marketIntent.Initialize("android.intent.action.VIEW", "market://details?id=velveto.Verdienstplaner");
                } else {
                    marketIntent.Initialize("android.intent.action.VIEW", "market://details?id=velveto.Shiftplaner");
                }
                Common.StartActivity(processBA, marketIntent.getObject());
            }
            // The activity finishes whatever the answer, and _abort records that nothing else was
            // loaded.
            mostCurrent._activity.Finish();
            _abort = true;
        } else {
            _loadstrings();
            // _initvar must run before the checks below, because it initializes global._mysql and
            // fills the default month and year that _inititalizeall parses.
            _initvar();
            mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_actname));
            // Hourly wage required but not set: offer to open the finance settings
            if (global._mysql._getislohn()) {
                // The wage is compared as text with "0", so a stored "0.00" does not trigger this
                // prompt.
                if (global._mysql._getlohngehaltwert().equals("0")) {
                    int answer = Common.Msgbox2(BA.ObjectToCharSequence(_text_kein_stundenlohn),
                            BA.ObjectToCharSequence(_text_fehlende_daten), _text_ja, _text_nein, "",
                            (Bitmap) Common.Null, mostCurrent.activityBA);
                    if (answer == DialogResponse.POSITIVE) {
                        // The flag is set before the settings activity starts, so it is already in
                        // place when that activity runs.
                        ofinanzeinstellungen._return_to_result = true;
                        Common.StartActivity(processBA, ofinanzeinstellungen.getObject());
                    }
                    mostCurrent._activity.Finish();
                    // Returning here skips _inititalizeall completely, so no calculation or views
                    // are set up for the finished activity.
                    _abortloading = true;
                    return "";
                }
            }
            // Shift surcharges active but no gross hourly wage: offer to open the surcharge settings
            if (global._mysql._getschichtzuschlaege().IsSchichtzuschlag) {
                if (!global._mysql._getislohn()) {
                    if (global._mysql._getzuschlagsbruttolohn().equals("0")) {
                        // When NachfrageBruttoStuLo is set, no prompt is shown and loading goes on
                        // without a gross hourly wage.
                        if (!global._mysql._getcalcsettings().NachfrageBruttoStuLo) {
                            int answer = Common.Msgbox2(BA.ObjectToCharSequence(_text_kein_bruttostundenlohn),
                                    BA.ObjectToCharSequence(_text_fehlende_daten), _text_ja, _text_nein, "",
                                    (Bitmap) Common.Null, mostCurrent.activityBA);
                            if (answer == DialogResponse.POSITIVE) {
                                global._viewmode = "0";
                                oschichtzuschlag._return_to_result = true;
                                Common.StartActivity(processBA, oschichtzuschlag.getObject());
                            }
                            mostCurrent._activity.Finish();
                            _abortloading = true;
                            return "";
                        }
                    }
                }
            }
            _inititalizeall();
        }
        return "";
    }

    public static String _inititalizeall() throws Exception {
        mostCurrent._clsmonth._initialize(processBA);
        // Month and year go through Double.parseDouble, so "3" and "3.0" both work but non-numeric
        // text throws. _initvar must run first so that an empty _monat is already filled.
        mostCurrent._clsmonth._setmonth((int) Double.parseDouble(_monat), (int) Double.parseDouble(_jahr));
        mostCurrent._butcancel.Initialize(mostCurrent.activityBA, "butCancel");
        mostCurrent._lbltitel.Initialize(mostCurrent.activityBA, "lblTitel");
        mostCurrent._clspro._initialize(processBA, (int) Double.parseDouble(_monat),
                (int) Double.parseDouble(_jahr));
        _docalc();
        if (mostCurrent._result.FEHLER.equals("nocalc")) {
            // Previous month has no calculation: ask whether to edit the shift surcharges
            _newcalc = 0;
            global._strudate lastMonth = dateutils._getlastmonth(mostCurrent.activityBA,
                    (int) Double.parseDouble(_monat), (int) Double.parseDouble(_jahr));
            CharSequence message = BA.ObjectToCharSequence(_text_fehler_monat1 + " " + lastMonth.MonthString + " "
                    + BA.NumberToString(lastMonth.Year) + " " + _text_fehler_monat2 + "\n\n" + _text_fehler_monat3);
            if (Common.Msgbox2(message, BA.ObjectToCharSequence(_text_schichtzuschläge), _text_ja, _text_nein, "",
                    (Bitmap) Common.Null, mostCurrent.activityBA) == DialogResponse.POSITIVE) {
                global._viewmode = "0";
                Common.StartActivity(processBA, oschichtzuschlag.getObject());
            }
            // Startwert is reset to "0.00" and saved whatever the answer was, and loading then
            // goes on instead of finishing.
            clssql._struschichtzuschlag surcharges = global._mysql._getschichtzuschlaege();
            surcharges.Startwert = "0.00";
            global._mysql._setschichtzuschlaege(surcharges);
        }
        if (global._testversion) {
            _strtestversion = _text_period_string1 + " "
                    + BA.NumberToString(dateutils._daysleft(mostCurrent.activityBA)) + " " + _text_period_string2;
        }
        // This check comes after the days-left text, so the expired message replaces it when both
        // test flags are set.
        if (global._testversion_over) {
            _strtestversion = _text_test_version_over;
        }
        // The three scroll views start with an inner height of 1000 dip.
        mostCurrent._scroll.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._scrollsteps.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._scrollsumm.Initialize(mostCurrent.activityBA, Common.DipToCurrent(1000));
        mostCurrent._mypan.Initialize(mostCurrent.activityBA, "mypan");
        // The content panel is sized to the full screen width and height.
        mostCurrent._scroll.getPanel()
                .AddView(mostCurrent._mypan.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._lblergebnis.Initialize(mostCurrent.activityBA, "");
        return "";
    }

    public static String _initvar() throws Exception {
        mostCurrent._lbltrueresult.Initialize(mostCurrent.activityBA, "lblTrueResult");
        mostCurrent._swipe.Initialize();
        mostCurrent._pangray.Initialize(mostCurrent.activityBA, "");
        mostCurrent._panfilter.Initialize(mostCurrent.activityBA, "");
        mostCurrent._spifilter1.Initialize(mostCurrent.activityBA, "spiFilter1");
        mostCurrent._lblfilter.Initialize(mostCurrent.activityBA, "");
        mostCurrent._spifilter2.Initialize(mostCurrent.activityBA, "spiFilter2");
        // No month given: use the current one
        if (_monat.equals("")) {
            _monat = BA.NumberToString(global._date.MonthID);
            _jahr = BA.NumberToString(global._date.Year);
        }
        global._mysql._initialize(processBA);
        // The smaller font is always two below the base size read from the same key.
        _schriftgröße = modlayout._getfontsize(mostCurrent.activityBA, "0003") - 2;
        _schriftgröße_grösser = modlayout._getfontsize(mostCurrent.activityBA, "0003");
        // Vacation days are computed for _jahr, so this must follow the default-year fill above.
        _urlaub = global._mysql._calcurlaubdays(_jahr);
        _color_line = modlayout._getcolorfont(mostCurrent.activityBA, "0100");
        _color_font = modlayout._getcolorfont(mostCurrent.activityBA, "0002");
        _color_hightlighted = modlayout._getcolorfont(mostCurrent.activityBA, "0008");
        _color_font_standard = modlayout._getcolorfont(mostCurrent.activityBA, "0002");
        _font_size_standard = modlayout._getfontsizeratio(mostCurrent.activityBA,
                modlayout._consttextsizefastplanningtext);
        _infocolor1 = -3355444L;
        _infocolor2 = Colors.RGB(241, 241, 241);
        main._returnfrommainmenu = true;
        mostCurrent._calcsett = global._mysql._getcalcsettings();
        return "";
    }

    public static boolean _isleerschicht(clsschicht._struschichtzeititem item) throws Exception {
        // A shift counts as empty only when the joined text is exactly "00:00-00:00", so any other
        // time format does not match.
        return (item.Startzeit + "-" + item.Endezeit).equals("00:00-00:00");
    }

    // True for vacation shifts and for shift names containing sick, vacation, holiday or free
    public static boolean _isurlaubkrank(String shiftname, clssql._struurlaub urlaub) throws Exception {
        boolean result = true;
        String convertedName = global._convertshiftname(mostCurrent.activityBA, shiftname);
        String lowerName = convertedName.toLowerCase();
        // The vacation-shift lookup uses the converted name with its case kept, not the lowercased
        // one.
        if (!global._mysql._isurlaubschicht(convertedName)) {
            // An indexOf result of -1 or lower means the text is absent. Both sides are
            // lowercased, so matching ignores case. The literal "ferien" is checked in every
            // language, next to the translated texts.
            if (lowerName.indexOf(_text_krank.toLowerCase()) <= -1) {
                if (lowerName.indexOf(_text_urlaub.toLowerCase()) <= -1 && lowerName.indexOf("ferien") <= -1) {
                    if (lowerName.indexOf(_text_frei.toLowerCase()) <= -1) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }
}
