package velveto.Verdienstplaner;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

//Activity module
@SuppressWarnings("rawtypes")
public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static int _top = 0;
	public static String _paramminusuberstunden = "";
	public static String _paramminuszeitkonto = "";
	public static String _jahr = "";
	public static String _text_str_filter = "";
	public static String _text_km = "";
	public static String _text_tage = "";
	public static String _text_h = "";
	public static String _text_euro = "";
	public static String _text_dieser_monat = "";
	public static String _text_nachtschichtzuschlag = "";
	public static String _text_zeitkonto = "";
	public static String _text_sollstunden = "";
	public static String _text_iststunden = "";
	public static String _text_schichtauszahlung = "";
	public static String _text_stunden_automatisch = "";
	public static String _text_stunden_ausgezahlt = "";
	public static String _text_zeitkonto_ist = "";
	public static String _text_resturlaub_jahr = "";
	public static String _text_resturlaub_monat = "";
	public static String _text_tage_bis_urlaub = "";
	public static String _text_allgemeine_informationen = "";
	public static String _text_rechne = "";
	public static String _text_alle = "";
	public static String _text_feiertagszuschlag = "";
	public static String _text_sonntagszuschlag = "";
	public static String _text_nur_schichtlohn = "";
	public static String _text_überstundenkonto = "";
	public static String _text_überstunden_ausgezahlt = "";
	public static String _text_zeitkonto_ausgezahlt = "";
	public static String _text_zeitkonto_betrag = "";
	public static String _text_uberstunden_vormonat = "";
	public static int _urlaub = 0;
	public static boolean _forcezero = false;
	public static String _lastsollzeitkonto = "";
	BA activityBA;
	public LabelWrapper _lblergebnis = null;
	public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
	public velveto.Verdienstplaner.clssql._struzeitkonto _zeitkonto = null;
	public velveto.Verdienstplaner.clssql._struueberstunden _uberstunden = null;
	public velveto.Verdienstplaner.clscalculate _calc = null;
	public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
	public SpinnerWrapper _spifilter1 = null;
	public SpinnerWrapper _spifilter2 = null;
	public velveto.Verdienstplaner.clsinterface _txtabgehobenuberstunden = null;
	public List _lstzuschlaege = null;
	public velveto.Verdienstplaner.global _global = null;
/**
 * Shows last month's overtime, the paid-out and shift-paid hours, and the current overtime
 * balance. All are converted from minutes to hours.
 */
public static String  _showuberstundenkonto() throws Exception{
		mostCurrent._clsmonth._refresh();
		final String _overtimecurrent = mostCurrent._clsmonth._getuberstundeninsgesamt();
		final String _overtimemonth = BA.NumberToString(mostCurrent._result.Uberstunden);
		// Mode 0 hides the whole overtime section, including its separator line.
		if (mostCurrent._uberstunden.Mode!=Double.parseDouble("0")) {
			// The "a" marker is stripped before parsing. The block appears only if the account or
			// the withdrawn amount is positive.
			if (Double.parseDouble(_overtimecurrent)>0 || Double.parseDouble(mostCurrent._clsmonth._getuberstundenabgezogen().replace("a",""))>0) {
				_addline(_text_überstundenkonto);
				_addentry(_text_uberstunden_vormonat+" : ",BA.NumberToString(Double.parseDouble(mostCurrent._clsmonth._getuberstundeninsgesamt2())/(double)60),"h",true);
				// Both values are in minutes. For example, 90 plus "a30" gives 120 minutes, which
				// is 2 h.
				String _newuberstunden = BA.NumberToString((Double.parseDouble(_overtimemonth)+Double.parseDouble(_paramminusuberstunden.replace("a","")))/(double)60);
				// In modes 1 to 3 the hours withdrawn for this month are shown instead
				if (mostCurrent._uberstunden.Mode==Double.parseDouble("2") || mostCurrent._uberstunden.Mode==Double.parseDouble("1") || mostCurrent._uberstunden.Mode==Double.parseDouble("3")) {
					_newuberstunden = BA.NumberToString(Double.parseDouble(mostCurrent._clsmonth._getuberstundenabgezogen().replace("a",""))/(double)60);
				};
				_addentry(_text_überstunden_ausgezahlt+" : ",_newuberstunden,"h",true);
				// The value shown is also written back into the result, so later users see the
				// mode-dependent figure.
				mostCurrent._result.UberstundenManuellStunden = _newuberstunden;
				String _zahlung = BA.NumberToString(mostCurrent._result.UberstundenSchichtZahlung);
				if ((_zahlung).equals("")) { 
					_zahlung = "0";};
				_addentry(_text_schichtauszahlung+" : ",BA.NumberToString(Double.parseDouble(_zahlung)/(double)60),"h",true);
				_addentry(_text_überstundenkonto+" : ",BA.NumberToString(Double.parseDouble(_overtimecurrent)/(double)60),"h",true);
			};
			_zeichnestrich();
		};
		return "";
	}
public static String  _showurlaub() throws Exception{
int __showsvolume = 0;
		__showsvolume = 0;
		final velveto.Verdienstplaner.clssql._struurlaub _urlaubssetting = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
		final velveto.Verdienstplaner.clssql._strucalcsettings _calcsetting = mostCurrent._global._mysql._getcalcsettings();
		// -999 suppresses the vacation block even when vacation settings exist.
		if (_urlaubssetting.IsCreated==Common.True && _urlaub!=-999) { 
			final int _urlaubsanspruch = mostCurrent._clsmonth._getcounttonextholiday();
			mostCurrent._result.CountUrlaub = BA.NumberToString(_urlaubsanspruch);
			_addline(_text_allgemeine_informationen);
			if (_calcsetting.CalcFutureUrlaub==Common.False) { 
				_addentry(_text_resturlaub_jahr+" "+_jahr+" : "," "+BA.NumberToString(_urlaub),_text_tage,false);
			}else {
				_addentry(_text_resturlaub_monat+" : "," "+BA.NumberToString(_urlaub),_text_tage,false);
			};
			// 999 means no upcoming holiday
			if (_urlaubsanspruch!=999) { 
				_addentry(_text_tage_bis_urlaub+" : "," "+BA.NumberToString(_urlaubsanspruch),_text_tage,false);
			};
			__showsvolume = 1;
		};
		final velveto.Verdienstplaner.clscalculate._strresarbeitsweg _myres = mostCurrent._calc._resarbeitsweg;
		if (_myres.IsResult==Common.True) { 
			final String _liter = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LITER");
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_KM")+" : ",_myres.gesEntfernung,_text_km,true);
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_ZEIT")+" : ",BA.NumberToString(Double.parseDouble(_myres.gesFahrzeit)/(double)60),_text_h,true);
			if (_myres.IsPKW==Common.True) { 
				// A car reports fuel in litres; otherwise the cost is a monthly ticket price in
				// euros.
				_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_SPRIT")+" : ",_myres.gesKosten,_liter,true);
			}else {
				_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_PREIS_MONATSKARTE")+" : ",_myres.gesKosten,_text_euro,true);
			};
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"Arbeitsweg","TEXT_GESAMT_STAU")+" : ",BA.NumberToString(Double.parseDouble(_myres.gesStauzeit)/(double)60),_text_h,true);
			__showsvolume = 1;
		};
		// A separator is drawn only if the vacation block or the commute block added entries.
		if (__showsvolume==1) { 
			_zeichnestrich();};
		return "";
	}
/**
 * Shows the time account for the current result month: the previous balance, target and actual
 * hours, payouts, and the remaining balance.
 */
public static String  _showzeitkonto() throws Exception{
		if (mostCurrent._zeitkonto.Enabled==Common.True) { 
			final String _zkstunden = BA.NumberToString(mostCurrent._result.ZeitKontoMinuten);
			// Withdrawn minutes are negated and converted to hours. For example, "a150" gives
			// -2.5.
			String _zkabgezogen = BA.NumberToString((double)(0-Double.parseDouble(mostCurrent._clsmonth._getzeitkontoabgezogen().replace("a","")))/(double)60);
			final String _zkrestist = BA.NumberToString(mostCurrent._result.StundenZeitkontoRestIST);
			final String _zkletzter = BA.NumberToString(mostCurrent._result.StundenZeitkontoStandLetzerMonat/(double)60);
			final int _monatstart = (int) (Double.parseDouble(mostCurrent._zeitkonto.MonatBeginn));
			final String _zkkosten = BA.NumberToString(0-mostCurrent._result.ZeitkontoSchichtZahlung);
			String _mystand = _zkletzter;
			// In the month the time account starts, its initial balance is shown
			if (mostCurrent._result.Monat==_monatstart && mostCurrent._result.Jahr==Double.parseDouble(mostCurrent._zeitkonto.JahrBeginn)) { 
				_mystand = mostCurrent._zeitkonto.StandBeginn;};
			_addline(_text_zeitkonto);
			_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_ZEITKONTO_LETZTER_MONAT"),_mystand,_text_h,true);
			if (mostCurrent._zeitkonto.KernzeitActiv==Common.False) { 
				_addentry(_text_sollstunden+" : ",mostCurrent._result.Zeitkonto_SOLLSTUNDEN,_text_h,true);
				_addentry(_text_iststunden+" : ",BA.NumberToString(mostCurrent._result.ZeitkontoIST/(double)60),_text_h,true);
				// _top is the shared vertical layout cursor. Each bump adds half a percent of the
				// screen height as spacing.
				_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
				_lastsollzeitkonto = mostCurrent._result.Zeitkonto_SOLLSTUNDEN;
			};
			_addentry(_text_schichtauszahlung+" : ",BA.NumberToString(Double.parseDouble(_zkkosten)/(double)60),_text_h,true);
			// A value other than "0" means hours were paid out manually
			if ((_paramminuszeitkonto).equals("0") == false) { 
				// Since _zkabgezogen is negative, subtracting it adds the withdrawn hours back.
				// For example, 300 minutes with 120 withdrawn gives 5 - (-2) = 7 h.
				_addentry(_text_dieser_monat+" : ",BA.NumberToString(Double.parseDouble(_zkstunden)/(double)60-Double.parseDouble(_zkabgezogen)),_text_h,true);
				_addentry("*"+_text_stunden_ausgezahlt+" : ",_zkabgezogen,"h",true);
			}else {
				// Here the value comes straight from the result without division by 60. It is only
				// compared against zero.
				_zkabgezogen = BA.NumberToString(mostCurrent._result.StundenZeitkontoAbgezogen);
				_addentry(_text_stunden_automatisch+" : ",BA.NumberToString(0 - mostCurrent._result.ZeitkontoAutoFill/(double)60),_text_h,true);
				if ((double)(Double.parseDouble(_zkabgezogen))==Double.parseDouble("0")) { 
					_addentry(_text_dieser_monat+" : ",BA.NumberToString(Double.parseDouble(_zkstunden)/(double)60),_text_h,true);};
			};
			_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
			if ((mostCurrent._result.ZeitkontoAusgezahltStunden).equals("") == false) { 
				boolean _showtext = false;
				if (mostCurrent._result.ZeitkontoBegrenzteStunden>0) { 
					_showtext = Common.True;
					_addentry(mostCurrent._global._gettranslate(mostCurrent.activityBA,"oResults","TEXT_ZK_MAX_STUNDEN_MONAT")+" : ",BA.NumberToString(mostCurrent._result.ZeitkontoBegrenzteStunden),_text_h,true);
				};
				_addentry(_text_zeitkonto_ausgezahlt+" : ",mostCurrent._result.ZeitkontoAusgezahltStunden,_text_h,true);
				if (_showtext==Common.False) { 
					// The gross amount is shown only when no monthly hour cap applied.
					_addentry(_text_zeitkonto_betrag+" : ",mostCurrent._result.ZeitkontoAusgezahltBrutto,_text_euro,true);};
				_top += Common.PerYToCurrent(0.5F,mostCurrent.activityBA);
			};
			// The flag is set right before the remaining-balance entry and is not reset in this
			// method.
			_forcezero = Common.True;
			_addentry(_text_zeitkonto_ist+" : ",BA.NumberToString(Double.parseDouble(_zkrestist)/(double)60),"h",true);
			_zeichnestrich();
		};
		return "";
	}
public static String  _spifilter1_itemclick(int _position,Object _value) throws Exception{
List _itemselected = null;
		_itemselected = Common.ArrayToList(Regex.Split("\\|",_text_str_filter));
		// The second spinner is hidden and reset before the matching case rebuilds and shows it.
		mostCurrent._spifilter2.setVisible(Common.False);
		mostCurrent._spifilter2.setSelectedIndex((int) (0));
		// The filter string is split on a literal pipe and must hold at least ten entries. Entries
		// 6, 9, 4 and 5 map to cases 0 to 3 in that order. Any other selection falls to default
		// and leaves the second spinner hidden.
		switch (BA.switchObjectToInt(mostCurrent._spifilter1.getSelectedItem(),BA.ObjectToString(_itemselected.Get((int) (6))),BA.ObjectToString(_itemselected.Get((int) (9))),BA.ObjectToString(_itemselected.Get((int) (4))),BA.ObjectToString(_itemselected.Get((int) (5))))) {
		case 0: {
			final List _itemlist = new List();
			_itemlist.Initialize();
			mostCurrent._spifilter2.setVisible(Common.True);
			// The fixed order is all, holiday bonus, Sunday bonus, then the extra bonuses from
			// _lstzuschlaege.
			_itemlist.InsertAt((int) (0),(Object)(_text_alle));
			_itemlist.InsertAt((int) (1),(Object)(_text_feiertagszuschlag));
			_itemlist.InsertAt((int) (2),(Object)(_text_sonntagszuschlag));
			mostCurrent._spifilter2.Clear();
			final BA.IterableList _zuschlaege = mostCurrent._lstzuschlaege;
			final int _count = _zuschlaege.getSize();
			for (int _index = 0; _index < _count; _index++) {
				final velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _tmpstruc = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra) (_zuschlaege.Get(_index));
				// The night shift bonus is stored under a fixed name and shown translated
				if ((_tmpstruc.Name).equals("Nachtschichtzuschlag")) { 
					// This changes the struct held in _lstzuschlaege itself, so later passes see
					// the translated name rather than the fixed one.
					_tmpstruc.Name = _text_nachtschichtzuschlag;};
				_itemlist.Add((Object)(_tmpstruc.Name));
			}
			mostCurrent._spifilter2.AddAll(_itemlist);
			break;
		}
		case 1: {
			mostCurrent._spifilter2.setVisible(Common.True);
			final List _itemlist = mostCurrent._global._mysql._xtragetnameslist();
			final int _last = _itemlist.getSize() - 1;
			for (int _index = 0; _index <= _last; _index++) {
				// Strip the two-character prefix of each name
				final String _name = BA.ObjectToString(_itemlist.Get(_index));
				// replace removes every occurrence of the first two characters anywhere in the
				// name, not only at the start. A name shorter than two characters makes substring
				// throw.
				_itemlist.Set(_index,(Object)(_name.replace(_name.substring(0,2),"")));
			}
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.AddAll(_itemlist);
			break;
		}
		case 2: {
			mostCurrent._spifilter2.setVisible(Common.True);
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.Add(_text_nur_schichtlohn);
			break;
		}
		case 3: {
			mostCurrent._spifilter2.setVisible(Common.True);
			mostCurrent._spifilter2.Clear();
			mostCurrent._spifilter2.Add(_text_alle);
			mostCurrent._spifilter2.Add(_text_nur_schichtlohn);
			break;
		}
		default:
			break;
		}
;
		// The listing is redrawn after every selection, including unmatched ones.
		_showauflistung();
		return "";
	}
public static String  _spifilter2_itemclick(int _position,Object _value) throws Exception{
		_showauflistung();
		return "";
	}
public static String  _summarylohnnebenkosten() throws Exception{
		// Sums all taxes and social insurance contributions. Each field must parse as a number or
		// this throws.
		return _formatvalue(BA.NumberToString(Double.parseDouble(mostCurrent._result.Steuern)+Double.parseDouble(mostCurrent._result.Soli)+Double.parseDouble(mostCurrent._result.Kirchensteuer)+Double.parseDouble(mostCurrent._result.Krankenversicherung)+Double.parseDouble(mostCurrent._result.Rentenversicherung)+Double.parseDouble(mostCurrent._result.Arbeitslosenversicherung)+Double.parseDouble(mostCurrent._result.Pflegeversicherung)));
	}
public static String  _txtabgehobenuberstunden_changed() throws Exception{
		// The entered hours are stored as minutes
		mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString(Double.parseDouble(mostCurrent._txtabgehobenuberstunden._gettext().replace(",","."))*60));
		mostCurrent._clsmonth._save();
		// The stored value is read back after saving, so the parameter matches what the month data
		// now holds.
		_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
		mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
		_butspecial_click();
		// DoEvents lets the placeholder text repaint before the recalculation blocks the thread.
		Common.DoEvents();
		_refreshcalculation();
		return "";
	}
}
