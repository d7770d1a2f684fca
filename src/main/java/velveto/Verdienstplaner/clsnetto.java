/*
 * Computes one month's net pay from a gross amount. It works out wage tax, solidarity surcharge,
 * church tax and four social contributions, and leaves each as a decimal string in a public field
 * for the caller to read afterwards. _getnetto drives the run: it loads the per-user allowances,
 * sets the state and the child count, calls _changeforyear to fill the rate and threshold fields
 * for the chosen year, and adjusts gross for a car benefit, company pension and savings payments.
 * It then derives annual taxable income through _getzve, _getzvesonstige and
 * _getzvekinderfreibetrag, and taxes it with _getlohnsteuer, which uses _getlohnsteuerex for
 * classes below 5 and _getsubsteuer for classes 5 and 6. Contributions are either capped
 * percentages of gross or, in the low-wage band, come from _calcgleitzone. Every amount travels as
 * a string and is parsed at each step, so _initialize must run first.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.HashMap;

/**
 * Inputs, intermediate rates and results all live in instance fields, and each _getnetto call
 * overwrites them, so one instance serves one calculation at a time.
 */
public class clsnetto extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Name-to-method table shared by all instances; the first instance fills it through loadHtSubs
	 * and later instances reuse it.
	 */
	private static HashMap<String, java.lang.reflect.Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Result fields hold monthly euro amounts as decimal strings; _class_globals starts them at
	 * "0" so they parse even before a calculation.
	 */
	public String _lohnsteuer = "";
	public String _kv = "";
	public String _rv = "";
	public String _av = "";
	public String _pv = "";
	public String _soli = "";
	public String _kirchensteuer = "";
	public String _netto = "";
	/**
	 * Disability allowance last subtracted by _getzvesonstige; it keeps its previous value when
	 * the chosen allowance is 0.
	 */
	public String _behinderten = "";
	/**
	 * Car benefit from the last _calceinprozentregelung run that reached its calculation branch.
	 */
	public String _prozentregelung = "";
	/**
	 * Most string fields from here to _w3strkl5 are empty after _class_globals and get numbers
	 * from _changeforyear; parsing one before that call throws NumberFormatException.
	 */
	public String _minijobrvprozent = "";

	/**
	 * Taken from the first character of the child-allowance string in _getnetto, and read by
	 * _changeforyear for the single-parent relief, so it must be set before that call.
	 */
	public int _anzahlkinder = 0;
	public String _rentenversprozent = "";
	/**
	 * Twice the employee pension rate, e.g. 9.30 gives 18.6; _getzve uses it for the pension part
	 * of the provision allowance.
	 */
	public String _rentenversgesamt = "";
	/**
	 * _pflegeverprozentan is applied to the employee care deduction and receives the childless
	 * surcharge; _pflegeverprozentag is the share that _calcgleitzone subtracts on full gross.
	 */
	public String _pflegeverprozentan = "";
	public String _pflegeverprozentag = "";
	public String _avprozent = "";
	public String _krankenbasisprozent = "";
	public String _krankenzusatzprozent = "";
	/**
	 * Per-child allowance that _getzvekinderfreibetrag multiplies by the child-allowance count.
	 */
	public String _kinderfreibetragsolikirche = "";
	public String _kirchensteuerprozent = "";
	/**
	 * Annual pension ceiling, chosen from the east or west value by _isosten; divided by 12 it
	 * caps the monthly pension and unemployment bases.
	 */
	public String _rentenfreibetrag = "";
	/**
	 * Monthly health ceiling; it caps the health and care bases in _getnetto, and times 12 it caps
	 * the yearly base in _getzve.
	 */
	public String _krankenfreibetrag = "";
	public String _entlastungsbeitragalleinerziehende = "";
	public String _rentenbetragvorsorgepauschale = "";
	public String _grundfreibetragsteuern = "";
	/**
	 * Parameters of the zone formulas in _getlohnsteuerex, which uses _grundfreibetragsteuern and
	 * _stf2 to _stf4 as the zone bounds.
	 */
	public String _progressionst1 = "";
	public String _progressionst2 = "";
	public String _steuerprogrnormal = "";
	public String _coldprog_gehobenesteuer = "";
	/**
	 * Annual allowance taken from the settings or from the last lohnup record; it is subtracted at
	 * the end of _getzve.
	 */
	public String _jahressteuerfreibetrag = "";
	public String _behindertenfreibetrag = "";
	public String _rentenfreibetrag_ost = "";
	public String _rentenfreibetrag_west = "";
	/**
	 * Percentage of the west pension ceiling up to which company pension payments are removed from
	 * gross.
	 */
	public String _max_bav = "";
	public String _stf2 = "";
	public String _stf3 = "";
	public String _stf4 = "";
	/**
	 * Compared by exact, case-sensitive string against state names in _changeforyear and _isosten.
	 */
	public String _bl = "";
	public String _tmpcaaa = "";
	public String _krankenversprozent = "";
	/**
	 * Settings record, replaced with a fresh read from _global._mysql by every _getkkwert and
	 * _initialize call.
	 */
	public velveto.Verdienstplaner.clssql._strucalcsettings _calc = null;
	/**
	 * Annual thresholds for the class 5 and 6 method in _getlohnsteuer; _changeforyear sets them
	 * ascending, w1 < w2 < w3.
	 */
	public String _w1strkl5 = "";
	public String _w2strkl5 = "";
	public String _w3strkl5 = "";
	/**
	 * Module references; of these, only _global is read in this class, for settings and
	 * health-insurance lookups.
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
    private void innerInitialize(BA _ba) throws Exception {
        // A BA context is built once per instance; the static table is loaded by reflection only
        // on the first build and is shared afterwards.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsnetto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Field defaults are then reset through _class_globals, called by reflection in shell mode
        // and otherwise by raising the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsnetto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Returns the monthly car benefit: one percent of the list price rounded down to hundreds, plus
 * 0.03 percent of that per kilometre. Example: price "34567" with 20 km keeps "345", giving 34500;
 * 34500/10000×3 = 10.35, times 20 = 207; plus 34500/100 = 345, for a total of 552.
 */
public String  _calceinprozentregelung() throws Exception{
String _ergebnis = "";
int _bezahlti = 0;
double _kmdistanz = 0;
_ergebnis = "";
_bezahlti = 0;
// Only the exact string "0" takes this shortcut; other zero forms such as "0.0" go through the
// under-100 branch and also give "0".
if ((_calc.EinProzentBruttoPreis).equals("0")) { 
_ergebnis = "0";
 }else {
// The int value only chooses the step, while the rounding keeps leading characters of the original
// string, e.g. "1234.5" gives "12"+"00" = "1200". Steps are tested in ascending order, so the
// largest matching one wins.
_bezahlti = (int) (Double.parseDouble(_calc.EinProzentBruttoPreis));
// round the gross price down to full hundreds
if (_bezahlti>=100) { 
_ergebnis = _calc.EinProzentBruttoPreis.substring((int) (0),(int) (1))+"00";
 };
if (_bezahlti>=1000) { 
_ergebnis = _calc.EinProzentBruttoPreis.substring((int) (0),(int) (2))+"00";
 };
if (_bezahlti>=10000) { 
_ergebnis = _calc.EinProzentBruttoPreis.substring((int) (0),(int) (3))+"00";
 };
if (_bezahlti>=100000) { 
_ergebnis = _calc.EinProzentBruttoPreis.substring((int) (0),(int) (4))+"00";
 };
// Below 100 no step matched; the result is "0" and _prozentregelung keeps its old value.
if (_bezahlti<100) { 
_ergebnis = "0";
 }else {
// 0.03 % of the rounded price per kilometre
_kmdistanz = Double.parseDouble(BA.NumberToString(Double.parseDouble(BA.NumberToString((double)(Double.parseDouble(_ergebnis)/(double)10000)*3))*Double.parseDouble(_calc.EinProzentKilometer)));
_ergebnis = BA.NumberToString((double)(Double.parseDouble(_ergebnis)/(double)100));
_ergebnis = BA.NumberToString(_kmdistanz+Double.parseDouble(_ergebnis));
_prozentregelung = _ergebnis;
 };
 };
return _ergebnis;
}
/**
 * Fills the contribution and net fields for the low-wage band and always returns "". It relies on
 * the tax fields that _getnetto sets before calling it.
 */
public String  _calcgleitzone(String _brutto) throws Exception{
double _after1 = 0;
double _diff = 0;
double _grenzsatz1 = 0;
double _bruttosumme = 0;
String _nettofaktor = "";
_nettofaktor = _minijobrvprozent;
// Up to 450 only the pension field is set, as a flat rate on gross raised to at least 175, and
// wage tax becomes 0; _getnetto then forms the net amount.
if (Double.parseDouble(_brutto)<=450) { 
if (Double.parseDouble(_brutto)<175) { 
_brutto = BA.NumberToString(175);};
_rv = BA.NumberToString(Double.parseDouble(_nettofaktor)*(double)(Double.parseDouble(_brutto)/(double)100));
_lohnsteuer = BA.NumberToString(0);
 }else {
_after1 = 0;
_diff = 0;
_grenzsatz1 = 0;
_bruttosumme = 0;
_nettofaktor = "";
// Reduced base: 0.7605×450 = 342.225, plus 2.125 − 0.7605×1.125 = 1.2694375 per euro above 450.
// For gross 650: 200 × 1.2694375 = 253.8875, so the base is 596.1125.
_after1 = 0.7605*450;
_grenzsatz1 = 2.125-(0.7605*1.125);
_diff = Double.parseDouble(_brutto)-450;
_bruttosumme = _grenzsatz1*_diff;
_bruttosumme = (double)(Double.parseDouble(BA.NumberToString(_bruttosumme+_after1)));
// Each employee share is twice the base rate on the reduced base, minus one share on full gross;
// health also adds the supplementary rate on the reduced base. With 7.3 and 1.0 at gross 650:
// 87.03 − 47.45 + 5.96 = 45.54.
_kv = BA.NumberToString((double)(_bruttosumme/(double)100*(Double.parseDouble(_krankenbasisprozent)*2)));
// _nettofaktor is reused here only as scratch storage for the share on full gross.
_nettofaktor = BA.NumberToString((double)(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_krankenbasisprozent)));
_kv = BA.NumberToString(Double.parseDouble(_kv)-Double.parseDouble(_nettofaktor));
_kv = BA.NumberToString(Double.parseDouble(BA.NumberToString(_bruttosumme/(double)100*Double.parseDouble(_krankenzusatzprozent)))+Double.parseDouble(_kv));
_rv = BA.NumberToString((double)(_bruttosumme/(double)100*(Double.parseDouble(_rentenversprozent)*2)));
_nettofaktor = BA.NumberToString((double)(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_rentenversprozent)));
_rv = BA.NumberToString(Double.parseDouble(_rv)-Double.parseDouble(_nettofaktor));
_av = BA.NumberToString((double)(_bruttosumme/(double)100*(Double.parseDouble(_avprozent)*2)));
_nettofaktor = BA.NumberToString((double)(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_avprozent)));
_av = BA.NumberToString(Double.parseDouble(_av)-Double.parseDouble(_nettofaktor));
// Care differs: both care rates are summed on the reduced base, and only the _pflegeverprozentag
// share on full gross is subtracted.
_pv = BA.NumberToString((double)(_bruttosumme/(double)100*(Double.parseDouble(_pflegeverprozentag)+Double.parseDouble(_pflegeverprozentan))));
_nettofaktor = BA.NumberToString((double)(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_pflegeverprozentag)));
_pv = BA.NumberToString(Double.parseDouble(_pv)-Double.parseDouble(_nettofaktor));
// Branches switched off in the settings are zeroed before the net amount is formed.
if (_calc.Sozis.AV==__c.False) { 
_av = BA.NumberToString(0);};
if (_calc.Sozis.KV==__c.False) { 
_kv = BA.NumberToString(0);};
if (_calc.Sozis.PV==__c.False) { 
_pv = BA.NumberToString(0);};
if (_calc.Sozis.RV==__c.False) { 
_rv = BA.NumberToString(0);};
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_lohnsteuer)-Double.parseDouble(_soli)-Double.parseDouble(_kirchensteuer)-Double.parseDouble(_rv)-Double.parseDouble(_av)-Double.parseDouble(_kv)-Double.parseDouble(_pv)+0.01);
 };
return "";
}
/**
 * Sets _soli to 5.5 percent of the monthly wage tax, rounded to cents, and to 0 when the tax is
 * under the limit; it returns "". Example: tax 200 gives 11.00; class 3 with tax 150 is under 162
 * and gives 0.
 */
public String  _calcsoli(String _lohnsteuerm,String _stkl) throws Exception{
double _tmpwert = 0;
String _absoli = "";
String _tmpaaa = "";
// exemption limit
_absoli = BA.NumberToString(81);
_tmpwert = (double)(Double.parseDouble(BA.NumberToString(Double.parseDouble(_lohnsteuerm)/(double)100)));
_soli = BA.NumberToString((_tmpwert*5.5));
_soli = BA.NumberToString(__c.Round2(Double.parseDouble(_soli),(int) (2)));
if ((_stkl).equals("3")) { 
// tax class 3 has twice the exemption limit
_tmpaaa = BA.NumberToString(Double.parseDouble(_absoli)*2);
if (Double.parseDouble(_lohnsteuerm)<Double.parseDouble(_tmpaaa)) { 
_soli = BA.NumberToString(0);
 };
 }else {
if (Double.parseDouble(_lohnsteuerm)<Double.parseDouble(_absoli)) { 
_soli = BA.NumberToString(0);
 };
 };
if ((_soli).equals(BA.NumberToString(0))) { 
 }
;
return "";
}
/**
 * Fills the rate fields in layers. The baseline comes first, then the blocks for 2016, 2017 and
 * 2018 each overwrite the fields they name. A later year therefore carries every earlier change,
 * and any year from 2018 on gets the 2018 values. It needs _bl and _anzahlkinder set beforehand.
 */
public String  _changeforyear(int _wjahr) throws Exception{
int _tmpabzug = 0;
_rentenfreibetrag_ost = "62400";
_rentenfreibetrag_west = "72600";
_max_bav = BA.NumberToString(4);
_rentenversprozent = BA.NumberToString(9.35);
_rentenbetragvorsorgepauschale = BA.NumberToString(30);
_minijobrvprozent = BA.NumberToString(3.7);
_pflegeverprozentan = "1.175";
_pflegeverprozentag = "1.175";
// Saxony splits the care rate unequally: the employee share is higher and the other share lower.
if ((_bl).equals("Sachsen")) { 
_pflegeverprozentan = "1.675";
_pflegeverprozentag = "0.675";};
_avprozent = BA.NumberToString(1.5);
_krankenfreibetrag = BA.NumberToString(4237.5);
_krankenbasisprozent = BA.NumberToString(7.3);
// This also reloads _calc, and it must run before the total health rate is summed on the next
// line, e.g. 7.3 + 1.0 = 8.3.
_krankenzusatzprozent = _getkkwert(_wjahr);
_krankenversprozent = BA.NumberToString(Double.parseDouble(_krankenbasisprozent)+Double.parseDouble(_krankenzusatzprozent));
if ((_bl).equals("Baden-W\u00fcrttemberg") || (_bl).equals("Bayern")) { 
_kirchensteuerprozent = "8";}
else {
_kirchensteuerprozent = "9";};
_kinderfreibetragsolikirche = BA.NumberToString(7152);
_entlastungsbeitragalleinerziehende = "1308";
_grundfreibetragsteuern = "8472";
_stf2 = "13469";
_stf3 = "52861";
_stf4 = "250730";
_progressionst1 = "974.58";
_progressionst2 = "228.74";
_steuerprogrnormal = "971";
_coldprog_gehobenesteuer = BA.NumberToString(8394.14);
_w1strkl5 = BA.NumberToString(10070);
_w2strkl5 = BA.NumberToString(26832);
_w3strkl5 = BA.NumberToString(203557);
if (_wjahr>=2016) { 
_krankenfreibetrag = "4237.50";
_rentenfreibetrag_ost = "64800";
_rentenfreibetrag_west = "74400";
_rentenbetragvorsorgepauschale = BA.NumberToString(32);
_entlastungsbeitragalleinerziehende = "1908";
// 240 more for every further child
_tmpabzug = (int) ((_anzahlkinder*240)-240);
if (_tmpabzug<0) { 
_tmpabzug = (int) (0);};
_entlastungsbeitragalleinerziehende = BA.NumberToString(_tmpabzug+Double.parseDouble(_entlastungsbeitragalleinerziehende));
_grundfreibetragsteuern = "8652";
_stf2 = "13669";
_stf3 = "53666";
_stf4 = "254447";
_progressionst1 = "993.62";
_progressionst2 = "225.40";
_steuerprogrnormal = "952.48";
_kinderfreibetragsolikirche = BA.NumberToString(7248);
 };
if (_wjahr>=2017) { 
// These care rates replace the earlier ones rather than adding to them.
if ((_bl).equals("Sachsen")) { 
_pflegeverprozentan = "1.775";
_pflegeverprozentag = "0.775";
 }else {
_pflegeverprozentan = "1.275";
_pflegeverprozentag = "1.275";
 };
_grundfreibetragsteuern = "8820";
_stf2 = "13770";
_stf3 = "54058";
_stf4 = "256304";
_steuerprogrnormal = BA.NumberToString(939.57);
_coldprog_gehobenesteuer = BA.NumberToString(8475.44);
_progressionst1 = BA.NumberToString(1007.27);
_progressionst2 = BA.NumberToString(223.76);
_kinderfreibetragsolikirche = BA.NumberToString(7356);
_rentenbetragvorsorgepauschale = BA.NumberToString(34);
_rentenfreibetrag_ost = "68400";
_rentenfreibetrag_west = "76200";
_krankenfreibetrag = BA.NumberToString(__c.Round2(4350*1,(int) (2)));
 };
if (_wjahr>=2018) { 
_max_bav = BA.NumberToString(8);
_rentenfreibetrag_ost = "69600";
_rentenfreibetrag_west = "78000";
_grundfreibetragsteuern = "9000";
_stf2 = "13997";
_stf3 = "54950";
_stf4 = "260533";
_steuerprogrnormal = BA.NumberToString(948.49);
_progressionst1 = BA.NumberToString(997.8);
_progressionst2 = BA.NumberToString(220.13);
_coldprog_gehobenesteuer = BA.NumberToString(8621.75);
_rentenversprozent = BA.NumberToString(9.30);
_kinderfreibetragsolikirche = BA.NumberToString(7428);
_krankenfreibetrag = BA.NumberToString(__c.Round2(4425*1,(int) (2)));
_rentenbetragvorsorgepauschale = BA.NumberToString(36);
_w1strkl5 = BA.NumberToString(10440);
_w2strkl5 = BA.NumberToString(27475);
_w3strkl5 = BA.NumberToString(208426);
 };
// Computed after all year blocks, so it always uses the final employee rate.
_rentenversgesamt = BA.NumberToString(Double.parseDouble(_rentenversprozent)*2);
// Chosen last because it depends on _bl and on the year-adjusted east and west values.
if (_isosten()) { 
_rentenfreibetrag = _rentenfreibetrag_ost;
 }else {
_rentenfreibetrag = _rentenfreibetrag_west;
 };
return "";
}
/**
 * Result fields restart at "0" and rate fields at "", so a fresh instance has no usable rates
 * until _changeforyear runs.
 */
public String  _class_globals() throws Exception{
_lohnsteuer = "0";
_kv = "0";
_rv = "0";
_av = "0";
_pv = "0";
_soli = "0";
_kirchensteuer = "0";
_netto = "0";
_behinderten = "0";
_prozentregelung = "0";
_minijobrvprozent = "";
_anzahlkinder = 0;
_rentenversprozent = "";
_rentenversgesamt = "";
_pflegeverprozentan = "";
_pflegeverprozentag = "";
_avprozent = "";
_krankenbasisprozent = "";
_krankenzusatzprozent = "";
_kinderfreibetragsolikirche = "";
_kirchensteuerprozent = "";
_rentenfreibetrag = "";
_krankenfreibetrag = "";
_entlastungsbeitragalleinerziehende = "";
_rentenbetragvorsorgepauschale = "";
_grundfreibetragsteuern = "";
_progressionst1 = "";
_progressionst2 = "";
_steuerprogrnormal = "";
_coldprog_gehobenesteuer = "";
_jahressteuerfreibetrag = "";
// index into the list of disability allowances
_behindertenfreibetrag = "";
_rentenfreibetrag_ost = "";
_rentenfreibetrag_west = "";
_max_bav = "";
_stf2 = "";
_stf3 = "";
_stf4 = "";
// federal state
_bl = "";
_tmpcaaa = "";
_krankenversprozent = "";
// An empty settings record keeps _calc non-null until _initialize loads the stored one.
_calc = new velveto.Verdienstplaner.clssql._strucalcsettings();
_w1strkl5 = "";
_w2strkl5 = "";
_w3strkl5 = "";
return "";
}
/**
 * Uses the manual supplementary rate when no fund name is set ("" or "0"); otherwise it looks the
 * rate up by fund name and year. Commas become dots so Double.parseDouble accepts values such as
 * "1,1". This call replaces _calc with a new read.
 */
public String  _getkkwert(int _jahr) throws Exception{
_calc = _global._mysql._getcalcsettings();
if ((_calc.KK_Name).equals("") || (_calc.KK_Name).equals("0")) { 
_krankenzusatzprozent = _calc.KrankenZusatzBetrag.replace(",",".");
 }else {
_krankenzusatzprozent = _global._mysqlex._getkk_value(_calc.KK_Name,_jahr).replace(",",".");
 };
return _krankenzusatzprozent;
}
/**
 * Returns monthly wage tax, not rounded to cents; _getnetto rounds it down through _rounddowneuro.
 */
public String  _getlohnsteuer(String _brutto,String _ezve,String _stkl) throws Exception{
String _y = "";
String _z = "";
String _w1 = "";
String _w2 = "";
String _w3 = "";
String _substeuer = "";
double _c = 0;
_ezve = _rounddown(_ezve);
// taxable income
_z = _ezve;
// Classes 1 to 4 take the annual tariff and divide it by 12. Example: class 1 with taxable income
// 30000 and 2018 values gives 5348, then 445.666…, which the caller cuts to 445.66.
if (Double.parseDouble(_stkl)<5) { 
_y = _rounddown(_getlohnsteuerex(_z,_stkl));
_y = BA.NumberToString(Double.parseDouble(_y)/(double)12);
 }else {
// Classes 5 and 6 use three annual thresholds, and each band builds on the tax from _getsubsteuer
// at its lower threshold.
_w1 = _w1strkl5;
_w2 = _w2strkl5;
_w3 = _w3strkl5;
if (Double.parseDouble(_z)<Double.parseDouble(_w2)) { 
_substeuer = _getsubsteuer(_z,(int)(Double.parseDouble(_stkl)));
// Between w1 and w2 the tax is 42 percent of the excess plus the tax at w1, but never more than
// the tax at the actual income.
if (Double.parseDouble(_z)>Double.parseDouble(_w1)) { 
_y = BA.NumberToString((Double.parseDouble(_z)-Double.parseDouble(_w1))*0.42+Double.parseDouble(_getsubsteuer(_w1,(int)(Double.parseDouble(_stkl)))));
if (!(Double.parseDouble(_y)<Double.parseDouble(_substeuer))) { 
_y = _substeuer;
 };
 }else {
_y = _substeuer;
 };
 }else {
_substeuer = _getsubsteuer(_w2,(int)(Double.parseDouble(_stkl)));
// Above w3, the 42 percent band between w2 and w3 is added, floored, to the tax at w2, and 45
// percent applies beyond w3.
if (Double.parseDouble(_z)>Double.parseDouble(_w3)) { 
_c = Double.parseDouble(_rounddown(BA.NumberToString(Double.parseDouble(_substeuer)+(Double.parseDouble(_w3)-Double.parseDouble(_w2))*0.42)));
_y = _rounddown(BA.NumberToString((Double.parseDouble(_ezve)-Double.parseDouble(_w3))*0.45+_c));
 }else {
_y = _rounddown(BA.NumberToString((Double.parseDouble(_ezve)-Double.parseDouble(_w2))*0.42+Double.parseDouble(_substeuer)));
 };
 };
_y = BA.NumberToString(Double.parseDouble(_y)/(double)12);
 };
return _y;
}
/**
 * Returns the annual tariff in whole euros for income z, using the zone bounds and factors set by
 * _changeforyear; only class "3" is treated differently.
 */
public String  _getlohnsteuerex(String _z,String _stkl) throws Exception{
String _grundfreibetrag = "";
String _zone2 = "";
String _zone3 = "";
String _zone4 = "";
String _y = "";
String _tt = "";
_grundfreibetrag = _grundfreibetragsteuern;
_zone2 = _stf2;
_zone3 = _stf3;
_zone4 = _stf4;
_tt = BA.NumberToString(0);
// Income below the basic allowance gives 0. Income equal to it, or class 3 income whose half is at
// or below it, matches no zone and also leaves 0.
if (Double.parseDouble(_z)<Double.parseDouble(_grundfreibetrag)) { 
_tt = BA.NumberToString(0);
 }else {
// splitting for tax class 3
if ((_stkl).equals("3")) { 
_z = BA.NumberToString(__c.Floor(Double.parseDouble(_z)/(double)2));};
if (Double.parseDouble(_z)>Double.parseDouble(_grundfreibetrag) && Double.parseDouble(_z)<Double.parseDouble(_zone2)) { 
_y = BA.NumberToString((Double.parseDouble(_z)-Double.parseDouble(_grundfreibetrag))/(double)10000);
_tt = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_y)*Double.parseDouble(_progressionst1)))+1400);
_tt = _rounddown(BA.NumberToString(Double.parseDouble(_y)*Double.parseDouble(_tt)));
 };
// Zone 2 example with income 30000: y = 1.6004, and (1.6004×220.13 + 2397) × 1.6004 + 948.49 =
// 5348.46, floored to 5348.
if (Double.parseDouble(_z)>=Double.parseDouble(_zone2) && Double.parseDouble(_z)<Double.parseDouble(_zone3)) { 
_y = BA.NumberToString((Double.parseDouble(_z)-(Double.parseDouble(_zone2)-1))/(double)10000);
_tt = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_y)*Double.parseDouble(_progressionst2)))+2397);
_tt = _rounddown(BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_y)*Double.parseDouble(_tt)))+Double.parseDouble(_steuerprogrnormal)));
 };
if (Double.parseDouble(_z)>=Double.parseDouble(_zone3) && Double.parseDouble(_z)<Double.parseDouble(_zone4)) { 
_tt = _rounddown(BA.NumberToString(0.42*Double.parseDouble(_z)-Double.parseDouble(_coldprog_gehobenesteuer)));
 };
// The top zone subtracts a fixed 16437.7 instead of a year field.
if (Double.parseDouble(_z)>=Double.parseDouble(_zone4)) { 
_tt = _rounddown(BA.NumberToString(0.45*Double.parseDouble(_z)-16437.7));
 };
_tt = BA.NumberToString(__c.Floor(Double.parseDouble(_tt)));
// For class 3 the tax on half the income is doubled: 30000 is halved to 15000, taxed at 1191,
// giving 2382.
if ((_stkl).equals("3")) { 
_tt = BA.NumberToString(Double.parseDouble(_tt)*2);};
_tt = BA.NumberToString(__c.Round2(Double.parseDouble(_tt),(int) (2)));
 };
return _tt;
}
/**
 * Display labels; each index matches the same index in _getlstbehindertenfreibetragvalue, with
 * index 0 meaning no allowance.
 */
public List  _getlstbehindertenfreibetragdisc() throws Exception{
List _r = null;
_r = new List();
_r.Initialize();
_r.Add((Object)("Kein Freibetrag"));
_r.Add((Object)("1 : 25%-30%"));
_r.Add((Object)("2 : 35%-40%"));
_r.Add((Object)("3 : 45%-50%"));
_r.Add((Object)("4 : 55%-60%"));
_r.Add((Object)("5 : 65%-70%"));
_r.Add((Object)("6 : 75%-80%"));
_r.Add((Object)("7 : 85%-90%"));
_r.Add((Object)("8 : 95%-100%"));
return _r;
}
/**
 * Annual allowances as strings, nine entries split on "|"; for example, index 3 gives "570".
 */
public List  _getlstbehindertenfreibetragvalue() throws Exception{
List _r = null;
String[] _tmpddd = null;
_r = new List();
_r.Initialize();
_tmpddd = __c.Regex.Split("\\|","0|310|430|570|720|890|1060|1230|1420");
return __c.ArrayToList(_tmpddd);
}
/**
 * Runs the whole calculation and leaves the results in the fields; it always returns "". _calc
 * must already be loaded, because the first statements read it.
 */
public String  _getnetto(String _brutto,int _stkl,String _kinderfreibetrag,String _blzwh,boolean _kirchensteuervorgesehen,boolean _gleitzone,boolean _pflegeversicherung_null,int _wjahr,int _tmpuserid) throws Exception{
clssql._strulohnup _lastlohnup = null;
String _kvtmp = "";
String _pvtmp = "";
String _avtmp = "";
String _rvtmp = "";
double _workbav = 0;
String _bavan = "";
String _bavag = "";
String _zwbasis = "";
String _zve = "";
String _solibasis = "";
// Settings values are defaults; an initialized last lohnup record for this user and year replaces
// both of them.
_jahressteuerfreibetrag = _calc.JahresSteuerFreibetrag;
_behindertenfreibetrag = BA.NumberToString(_calc.BehindertenID);
_lastlohnup = _global._mysql._getlastlohnup(_tmpuserid,_wjahr);
if (_lastlohnup.IsInitialized) { 
_jahressteuerfreibetrag = _lastlohnup.Steuerfrei;
_behindertenfreibetrag = _lastlohnup.Behinderten;
 };
_bl = _blzwh;
// Only the first character is parsed, so "1.5" gives 1 and "0.5" gives 0.
_anzahlkinder = (int)(Double.parseDouble(_kinderfreibetrag.substring((int) (0),(int) (1))));
_changeforyear(_wjahr);
// contribution ceilings
_kvtmp = _krankenfreibetrag;
_pvtmp = _krankenfreibetrag;
_avtmp = BA.NumberToString(Double.parseDouble(_rentenfreibetrag)/(double)12);
_rvtmp = BA.NumberToString(Double.parseDouble(_rentenfreibetrag)/(double)12);
// Gross is first parsed after this point, so the empty-to-zero replacement comes in time.
if ((_brutto).equals("")) { 
_brutto = "0";};
// surcharge for the childless
if ((_kinderfreibetrag).equals("0.0")) { 
if (_pflegeversicherung_null==__c.False) { 
// The surcharge goes into the field itself and stays for this run; the next _changeforyear call
// resets it.
_pflegeverprozentan = BA.NumberToString(Double.parseDouble(_pflegeverprozentan)+0.250);
 };
 };
_bavan = "";
_bavag = "";
_zwbasis = "";
// The car benefit raises gross before the company pension reduction and before tax.
_brutto = BA.NumberToString(Double.parseDouble(_brutto)+Double.parseDouble(_calceinprozentregelung()));
_bavan = _calc.BAV_AN;
_bavag = _calc.BAV_AG;
_workbav = (double)(Double.parseDouble(_bavan)+Double.parseDouble(_bavag));
_zwbasis = BA.NumberToString(_workbav);
if ((_bavan).equals("0") && (_bavag).equals("0")) { 
 }else {
// company pension is tax free only up to a share of the pension ceiling
_workbav = (double)(Double.parseDouble(BA.NumberToString(Double.parseDouble(_rentenfreibetrag_west)/(double)100*Double.parseDouble(_max_bav)))/(double)12);
if (_workbav<(double)(Double.parseDouble(_zwbasis))) { 
_zwbasis = BA.NumberToString(_workbav);};
_brutto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_zwbasis));
 };
// Savings payments raise taxable gross only when they are not tax-free.
if (_calc.VWL.equals("0") == false && _calc.VWLSteuerfrei==__c.False) { 
_brutto = BA.NumberToString(Double.parseDouble(_brutto)+Double.parseDouble(_calc.VWL));
 };
// Taxable income passes through the base allowances, then the disability allowance, and only then
// is taxed.
_zve = _getzve(_brutto,_stkl,_kinderfreibetrag,_blzwh,_pflegeversicherung_null);
_zve = _getzvesonstige(_zve);
_lohnsteuer = _rounddowneuro(_getlohnsteuer(_brutto,_zve,BA.NumberToString(_stkl)));
// wage tax after child allowance, basis for solidarity surcharge and church tax
_zve = _getzvekinderfreibetrag(_zve,_stkl,_kinderfreibetrag);
_solibasis = _rounddowneuro(_getlohnsteuer(_brutto,_zve,BA.NumberToString(_stkl)));
_soli = "0";
// With a basis of 0 or less, _calcsoli is skipped and _soli stays "0".
if (Double.parseDouble(_solibasis)>0) { 
_calcsoli(_solibasis,BA.NumberToString(_stkl));};
if (_kirchensteuervorgesehen) { 
// Example: a basis of 445.66 at 9 percent gives 40.1094, rounded down to 40.10.
_kirchensteuer = _rounddowneuro(BA.NumberToString((double)(Double.parseDouble(_solibasis)/(double)100*Double.parseDouble(_kirchensteuerprozent))));
 }else {
_kirchensteuer = "0";
 };
// The low band applies only when the flag is set and the adjusted gross is at most 851.
if (_gleitzone==__c.True && !(Double.parseDouble(_brutto)>851)) { 
_calcgleitzone(_brutto);
if (_calc.Sozis.RV==__c.False) { 
_rv = BA.NumberToString(0);};
// Up to 450 only wage tax and pension are deducted. Above 450 the _netto set by _calcgleitzone is kept.
// _lohnsteuer is already 0 when gross was at most 450.
if (Double.parseDouble(_brutto)<=450) { 
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_lohnsteuer)-Double.parseDouble(_rv));
 };
 }else {
// Each base is min(gross, ceiling)/100, so multiplying by a percent rate gives euros. Gross 3000
// at a health rate of 8.3 gives 30 × 8.3 = 249; gross 7000 at a pension rate of 9.3 is capped to
// 65 × 9.3 = 604.5.
if (Double.parseDouble(_brutto)>Double.parseDouble(_kvtmp)) { 
_kvtmp = BA.NumberToString(Double.parseDouble(_kvtmp)/(double)100);
 }else {
_kvtmp = BA.NumberToString(Double.parseDouble(_brutto)/(double)100);
 };
if (Double.parseDouble(_brutto)>Double.parseDouble(_pvtmp)) { 
_pvtmp = BA.NumberToString(Double.parseDouble(_pvtmp)/(double)100);
 }else {
_pvtmp = BA.NumberToString(Double.parseDouble(_brutto)/(double)100);
 };
if (Double.parseDouble(_brutto)>Double.parseDouble(_avtmp)) { 
_avtmp = BA.NumberToString(Double.parseDouble(_avtmp)/(double)100);
 }else {
_avtmp = BA.NumberToString(Double.parseDouble(_brutto)/(double)100);
 };
if (Double.parseDouble(_brutto)>Double.parseDouble(_rvtmp)) { 
_rvtmp = BA.NumberToString(Double.parseDouble(_rvtmp)/(double)100);
 }else {
_rvtmp = BA.NumberToString(Double.parseDouble(_brutto)/(double)100);
 };
_kv = BA.NumberToString(Double.parseDouble(_kvtmp)*Double.parseDouble(_krankenversprozent));
_rv = BA.NumberToString(Double.parseDouble(_rvtmp)*Double.parseDouble(_rentenversprozent));
_av = BA.NumberToString(Double.parseDouble(_avtmp)*Double.parseDouble(_avprozent));
_pv = BA.NumberToString(Double.parseDouble(_pvtmp)*Double.parseDouble(_pflegeverprozentan));
if (_calc.Sozis.AV==__c.False) { 
_av = BA.NumberToString(0);};
if (_calc.Sozis.KV==__c.False) { 
_kv = BA.NumberToString(0);};
if (_calc.Sozis.PV==__c.False) { 
_pv = BA.NumberToString(0);};
if (_calc.Sozis.RV==__c.False) { 
_rv = BA.NumberToString(0);};
// Contributions and church tax are rounded to cents before the net amount is formed.
_rv = BA.NumberToString(__c.Round2(Double.parseDouble(_rv),(int) (2)));
_av = BA.NumberToString(__c.Round2(Double.parseDouble(_av),(int) (2)));
_kv = BA.NumberToString(__c.Round2(Double.parseDouble(_kv),(int) (2)));
_pv = BA.NumberToString(__c.Round2(Double.parseDouble(_pv),(int) (2)));
_kirchensteuer = BA.NumberToString(__c.Round2(Double.parseDouble(_kirchensteuer),(int) (2)));
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_lohnsteuer)-Double.parseDouble(_soli)-Double.parseDouble(_kirchensteuer)-Double.parseDouble(_rv)-Double.parseDouble(_av)-Double.parseDouble(_kv)-Double.parseDouble(_pv));
// Adding back _zwbasis undoes the earlier cut to gross, and subtracting _bavan removes the
// employee part. In the cap example: −300 + 520.
_netto = BA.NumberToString(Double.parseDouble(_netto)-Double.parseDouble(_bavan)+Double.parseDouble(_zwbasis));
// Savings payments leave the net amount whenever they are set, whether or not they were taxed.
if ((_calc.VWL).equals("0") == false) { 
_netto = BA.NumberToString(Double.parseDouble(_netto)-Double.parseDouble(_calc.VWL));
 };
 };
return "";
}
/**
 * Returns the annual class 5 and 6 tax for z: twice the gap between the tariffs at 1.25z and
 * 0.75z, and at least 14 percent of z. Example with z 20000 and 2018 values: (3852 − 1191) × 2 =
 * 5322, which is above 2800.
 */
public String  _getsubsteuer(String _z,int _st) throws Exception{
double _tmp1 = 0;
double _tmp2 = 0;
String _result = "";
_result = "";
_tmp1 = 0;
_tmp2 = 0;
_tmp1 = (double)(Double.parseDouble(_z)*1.25);
_tmp1 = (double)(Double.parseDouble(_rounddown(_getlohnsteuerex(BA.NumberToString(_tmp1),BA.NumberToString(_st)))));
_tmp2 = (double)(Double.parseDouble(_z)*0.75);
_tmp2 = (double)(Double.parseDouble(_rounddown(_getlohnsteuerex(BA.NumberToString(_tmp2),BA.NumberToString(_st)))));
_result = BA.NumberToString((_tmp1-_tmp2)*2);
// at least 14 percent
if (Double.parseDouble(_rounddown(BA.NumberToString(Double.parseDouble(_z)*0.14)))>Double.parseDouble(_result)) { 
_result = _rounddown(BA.NumberToString(Double.parseDouble(_z)*0.14));
 };
return _result;
}
/**
 * Returns annual taxable income: twelve times gross, minus the provision allowances, single-parent
 * relief and two flat amounts, minus the annual allowance. Example with gross 3000, class 1 and
 * 2018 values: 36000 − 6786 = 29214, before the allowance.
 */
public String  _getzve(String _brutto,int _stkl,String _kinderfreibetrag,String _blzv,boolean _pvanbefreit) throws Exception{
String _kvproz = "";
String _pvproz = "";
String _pvgesamt = "";
String _jahresbrutto = "";
String _tmppauschale = "";
String _werbungskosten = "";
String _rvmax = "";
String _vorsorgepauschale = "";
String _entlasting = "";
String _rvb = "";
String _rentenvers = "";
String _kvbasis = "";
String _kvt = "";
String _vorsorge = "";
String _abzug = "";
String _zve = "";
_kvproz = BA.NumberToString(7);
_pvproz = _pflegeverprozentan;
// Compares against "0", the string BA.NumberToString(0) produces.
if ((_kinderfreibetrag).equals(BA.NumberToString(0))) { 
if (_pvanbefreit==__c.False) { 
_pvproz = BA.NumberToString(Double.parseDouble(_pvproz)+0.250);
 };
 };
_pvgesamt = BA.NumberToString(Double.parseDouble(_kvproz)+Double.parseDouble(_krankenzusatzprozent)+Double.parseDouble(_pvproz));
// Gross is rounded to cents before being multiplied by 12.
_jahresbrutto = BA.NumberToString(__c.Round2(__c.Round2(Double.parseDouble(_brutto),(int) (2))*12,(int) (2)));
_tmppauschale = BA.NumberToString(36);
_werbungskosten = BA.NumberToString(1000);
_rvmax = _rentenversgesamt;
// minimum provision allowance, higher for married couples
if (_stkl==3) { 
_vorsorgepauschale = BA.NumberToString(3000);}
else {
_vorsorgepauschale = BA.NumberToString(1900);};
_entlasting = BA.NumberToString(0);
if (_stkl==2) { 
_entlasting = _entlastungsbeitragalleinerziehende;};
_rvb = _jahresbrutto;
if (Double.parseDouble(_rvb)>Double.parseDouble(_rentenfreibetrag)) { 
_rvb = _rentenfreibetrag;};
// Pension part: 18.6/100 × 36 = 6.696, times 36000/100 gives 2410.56, rounded down to cents.
_rentenvers = _rounddowneuro(BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_rvmax)/(double)100*Double.parseDouble(_rentenbetragvorsorgepauschale)))*(Double.parseDouble(_rvb)/(double)100)));
_kvbasis = BA.NumberToString(Double.parseDouble(_krankenfreibetrag)*12);
if (!(Double.parseDouble(_jahresbrutto)>Double.parseDouble(_kvbasis))) { 
_kvbasis = _jahresbrutto;};
_kvt = BA.NumberToString(Double.parseDouble(_kvbasis)/(double)100*12);
// The minimum provision never exceeds 12 percent of the health base, e.g. 4320 for 36000, which
// leaves 1900 unchanged.
if (!(Double.parseDouble(_kvt)>Double.parseDouble(_vorsorgepauschale))) { 
_vorsorgepauschale = _kvt;};
// Example: 7 + 1.0 + 1.275 = 9.275 percent of 36000 is 3339, which is above 1900 and kept.
_vorsorge = BA.NumberToString(Double.parseDouble(_pvgesamt)*(Double.parseDouble(_kvbasis)/(double)100));
if (!(Double.parseDouble(_vorsorge)>Double.parseDouble(_vorsorgepauschale))) { 
_vorsorge = _vorsorgepauschale;};
_vorsorge = BA.NumberToString(__c.Round2(Double.parseDouble(_vorsorge),(int) (2)));
// The total is rounded up to a whole euro: 3339 + 2410.56 + 0 + 1000 + 36 = 6785.56 becomes 6786.
_abzug = _roundupeuro(BA.NumberToString(Double.parseDouble(_vorsorge)+Double.parseDouble(_rentenvers)+Double.parseDouble(_entlasting)+Double.parseDouble(_werbungskosten)+Double.parseDouble(_tmppauschale)));
_zve = _rounddown(BA.NumberToString(Double.parseDouble(_jahresbrutto)-Double.parseDouble(_abzug)));
// tax class 6 gets no flat allowances
if (_stkl==6) { 
// Class 6 subtracts only the two provision parts, and this result is not floored.
_zve = BA.NumberToString(Double.parseDouble(_jahresbrutto)-Double.parseDouble(_vorsorge)-Double.parseDouble(_rentenvers));
 };
return BA.NumberToString(Double.parseDouble(_zve)-Double.parseDouble(_jahressteuerfreibetrag));
}
/**
 * Returns the income used for solidarity surcharge and church tax. Classes 1 to 4 subtract the
 * per-child allowance times the count string, halved for class 4; classes 5 and 6 keep the income
 * unchanged. Example for class 4 in 2018: 3714 × 1.5 = 5571.
 */
public String  _getzvekinderfreibetrag(String _z,int _stkl,String _kinderfreibetrag1) throws Exception{
String _kinderfreibetrag = "";
String _myzve = "";
_kinderfreibetrag = _kinderfreibetragsolikirche;
_myzve = _z;
if (_stkl<=4) { 
if (_stkl==4) { 
_kinderfreibetrag = BA.NumberToString(Double.parseDouble(_kinderfreibetragsolikirche)/2);};
_kinderfreibetrag = BA.NumberToString(Double.parseDouble(_kinderfreibetrag)*Double.parseDouble(_kinderfreibetrag1));
_myzve = BA.NumberToString(Double.parseDouble(_myzve)-Double.parseDouble(_kinderfreibetrag));
 };
return _myzve;
}
/**
 * Subtracts the disability allowance chosen by the _behindertenfreibetrag index. A non-numeric or
 * out-of-range index is caught, recorded in ba, and leaves the income unchanged.
 */
public String  _getzvesonstige(String _myzve) throws Exception{
String _bf = "";
try { 
_bf = BA.ObjectToString(_getlstbehindertenfreibetragvalue().Get((int)(Double.parseDouble(_behindertenfreibetrag))));
if (Double.parseDouble(_bf)>0) { 
_myzve = BA.NumberToString(Double.parseDouble(_myzve)-Double.parseDouble(_bf));
_behinderten = _bf;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return _myzve;
}
/**
 * Settings are loaded right after setup, so _getnetto can read _calc on its first call.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_calc = _global._mysql._getcalcsettings();
return "";
}
/**
 * Reports true when _bl exactly matches one of six state names, including Berlin; any other text,
 * including "", gives false.
 */
public boolean  _isosten() throws Exception{
List _l = null;
boolean _inost = false;
_l = new List();
_l.Initialize();
_l.Add((Object)("Brandenburg"));
_l.Add((Object)("Mecklenburg-Vorpommern"));
_l.Add((Object)("Sachsen"));
_l.Add((Object)("Sachsen-Anhalt"));
_l.Add((Object)("Th\u00fcringen"));
_l.Add((Object)("Berlin"));
_inost = false;
if (_l.IndexOf((Object)(_bl))>-1) { 
_inost = __c.True;
 }else {
_inost = __c.False;
 };
return _inost;
}
/**
 * Floors toward negative infinity, e.g. "29214.7" gives 29214 and "-0.5" gives -1.
 */
public String  _rounddown(String _wtemp) throws Exception{
return BA.NumberToString(__c.Floor(Double.parseDouble(_wtemp)));
}
/**
 * Cuts to whole cents without rounding up: 445.6667 ×100 rounds to 44567, which is above 44566.67,
 * so it steps back to 44566 and returns 445.66.
 */
public String  _rounddowneuro(String _wtemp) throws Exception{
String _q = "";
String _r = "";
_q = BA.NumberToString(Double.parseDouble(_wtemp)*100);
_r = BA.NumberToString(__c.Round(Double.parseDouble(_q)));
if (Double.parseDouble(_r)>Double.parseDouble(_q)) { 
_r = BA.NumberToString(Double.parseDouble(_r)-1);};
return BA.NumberToString(Double.parseDouble(_r)/(double)100);
}
/**
 * Truncates, then adds 1 when a positive fraction remains: 6785.56 gives 6786 and 6785 stays 6785.
 */
public String  _roundupeuro(String _wtemp) throws Exception{
int _intval = 0;
_intval = (int) (Double.parseDouble(_wtemp));
if (Double.parseDouble(_wtemp)-_intval>0) { 
_intval = (int) (_intval+1);
 };
return BA.NumberToString(_intval);
}

  /**
   * The sender is stored in BA.senderHolder, and SubNotFound is returned for every name.
   */
  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
