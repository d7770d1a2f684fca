package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	BA activityBA;
public static String _monat = "";
public static String _jahr = "";
public static String _text_brutto = "";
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
public static String _text_zuschlag_vormonat_steuer = "";
public static String _text_vwl = "";
public static String _text_steuerfrei = "";
public static String _sozialabzüge = "";
public clssql._struzuschlagverschoben _calcsettings = null;
public clssql._strucalcsettings _calcsett = null;
public clscalculate._strucresult _result = null;
public global _global = null;

/**
 * Builds the general results block in a fixed display order, closes it with a separator line and
 * always returns "". Numeric fields are parsed as doubles, so a non-numeric value throws
 * NumberFormatException.
 */
public static String _showallgemein() throws Exception{
boolean _zuschlag = false;
clssql._struzuschlagverschobenitem _item = null;
clssql._strucalcsettings _calcs = null;
String _label = "";
String _t = "";

		_zuschlag = false;
		// Looks up the previous month of the same year, e.g. month "3" queries month 2.
		_item = global._mysql._getzuschlagverschobenitem((int) (Double.parseDouble(_monat)-1.0),(int) (Double.parseDouble(_jahr)));
		// "-101010" marks a previous month without a shifted surcharge amount
		if (oresults.mostCurrent._calcsettings.Aktiv && !_item.Betrag.equals("-101010")) {
			_zuschlag = true;
			};
		_addline(_text_ergebnis);
		_addentry(_text_brutto+" : ",oresults.mostCurrent._result.Brutto,_text_euro,true);
		// VWL, the 1% rule and social deductions are shown only for German.
		if (global._islanguagegerman(oresults.mostCurrent.activityBA)) {
			_calcs = global._mysql._getcalcsettings();
			// This is a string comparison, so only the exact text "0" hides the VWL line.
			if (_calcs.VWL.equals("0") == false) {
				if (_calcs.VWLSteuerfrei) {
					_label = _text_vwl+" "+_text_steuerfrei;
				} else {
					_label = _text_vwl;
				};
				_addentry(_label+" : ",_calcs.VWL,_text_euro,true);
			};
			_addentry("1% Regelung",oresults.mostCurrent._result.EinProzent,_text_euro,true);
			// Percentage of gross, e.g. 600 / 3000 * 100 = 20 "% v.B.".
			_addentry(_text_lohnnebenkosten+" :",_sozialabzüge,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_sozialabzüge)/Double.parseDouble(oresults.mostCurrent._result.Brutto)*100.0))+"% v.B.)",true);
		};
		if (oresults.mostCurrent._result.ZuschlagVorMonat.equals("") == false) {
			_addentry(_text_zuschlag_vormonat+" : ",oresults.mostCurrent._result.ZuschlagVorMonat,_text_euro,true);
			_addentry(_text_zuschlag_vormonat_steuer+" : ",oresults.mostCurrent._result.SteuerZuschlagLetzerMonat,_text_euro,true);
		};
		if (global._islanguagegerman(oresults.mostCurrent.activityBA)) {
			_addentry(_text_netto_nach_steuer+" : ",oresults.mostCurrent._result.NettoVorZusatz,_text_euro,true);
		};
		// The surcharge total appears only when there is no previous-month surcharge; the asterisk
		// flags a shifted amount for the previous month.
		if ((oresults.mostCurrent._result.ZuschlagVorMonat).equals("")) {
			_t = _text_schichtzuschläge+" : ";
			if (_zuschlag) {
				_t = "*"+_text_schichtzuschläge+" : ";
			};
			_addentry(_t,oresults.mostCurrent._result.ZuschlagGesamt,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.ZuschlagGesamt)/Double.parseDouble(oresults.mostCurrent._result.Netto)*100.0))+"% v.N.)",true);
		};
		// Commission is listed here only when it is not paid out in the following month.
		if (!oresults.mostCurrent._calcsett.AuszahlungProvisionFolgemonat) {
			_addentry(global._gettranslateprovision(oresults.mostCurrent.activityBA)+" : ",oresults.mostCurrent._result.ValueProvision,_text_euro,true);
		};
		if (oresults.mostCurrent._result.Spesen>0.0F) {
			_addentry(_text_spesen+" : ",BA.NumberToString(oresults.mostCurrent._result.Spesen),_text_euro,true);
		};
		_addentry(_text_netto_zahlung_regeln+" : ",oresults.mostCurrent._result.NettoRegeln,_text_euro,true);
		_addentry(global._gettranslate(oresults.mostCurrent.activityBA,"oResults","TEXT_NETTO_ZAHLUNG_SCHICHT")+" : ",oresults.mostCurrent._result.NettoRegelnSchichten,_text_euro,true);
		_addentry(_text_gesamt_netto+" : ",oresults.mostCurrent._result.Netto,_text_euro+"    ("+global._formatvalue(oresults.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.Netto)/Double.parseDouble(oresults.mostCurrent._result.Brutto)*100.0))+"% v.B.)",true);
		// The guard avoids dividing by zero hours, e.g. 2100 net / 150 h = 14 per hour.
		if (Double.parseDouble(oresults.mostCurrent._result.effStunden)>0.0) {
			_addentry(_text_effektiver_stundenlohn+" : ",BA.NumberToString(Double.parseDouble(oresults.mostCurrent._result.Netto)/Double.parseDouble(oresults.mostCurrent._result.effStunden)),_text_euro,true);
		};
		_zeichnestrich();
		return "";
	}
}
