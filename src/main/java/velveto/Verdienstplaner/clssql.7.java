package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads settings stored as separated strings and turns them into structs; the weckersettings and
 * zeitkonto structs are cached after the first read.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public SQL _mysql = null;
    public SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public String _tablesettings = "";
    public boolean _dont_start = false;
    public _struweckersettings _myweckersettings = null;
    public _struzeitkonto _myzeitkonto = null;
    public global _global = null;

	/**
	 * Fields map in declaration order to positions 0 to 5 of the stored "|"-list.
	 */
	public static class _struweckersettings{
    	public boolean IsInitialized;
    	public boolean Aktiv;
    	public boolean ShowInCalendar;
		public boolean Deact_Kalender;
		public boolean ShowIconInCalendar;
		public String SnoozeDuration;
		public boolean LongClick;

		public void Initialize() {
			IsInitialized = true;
			Aktiv = false;
			ShowInCalendar = false;
			Deact_Kalender = false;
			ShowIconInCalendar = false;
			SnoozeDuration = "";
			LongClick = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public _struweckersettings _getweckersettings() throws Exception{
 
		// After the first call the cached struct is returned until _myweckersettings is replaced,
		// so changed stored values are not seen. The field must be non-null here.
		if (_myweckersettings.IsInitialized) {
			return _myweckersettings;
		}
		
		String _mvalue = _getsetting("tmpfreeseventeen");
		List _mylist = new List();
		_mylist.Initialize();
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\|",_mvalue)));
		 
		_struweckersettings _mystru = new _struweckersettings();
		_mystru.Initialize();
		 
		// An empty setting is replaced outright by two true flags, whatever splitting it produced,
		// and is then padded like any shorter value.
		if (_mvalue.equals("")) {
			_mylist.Initialize();
			_mylist.Add((Object)(__c.True));
			_mylist.Add((Object)(__c.True));
		}
		// fill in defaults for values missing in older settings
		if (_mylist.getSize()  == 2) {
			_mylist.Add((Object)(__c.False));
		}
		// The checks run in order and each sees the growth from the previous one. A 2-entry list
		// ends at 6 entries with false, true, "8" and false appended.
		if (_mylist.getSize()  == 3) {
			_mylist.Add((Object)(__c.True));
		}
		if (_mylist.getSize()  == 4) {
			_mylist.Add((Object)("8"));
		}
		if (_mylist.getSize()  == 5) {
			_mylist.Add((Object)(__c.False));
		}
		_mystru.Aktiv = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (0))));
		_mystru.ShowInCalendar = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (1))));
		_mystru.Deact_Kalender = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (2))));
		_mystru.ShowIconInCalendar = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (3))));
		_mystru.SnoozeDuration = (String) (BA.ObjectToString(_mylist.Get((int) (4))));
		_mystru.LongClick = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (5))));
		_myweckersettings = _mystru;
		 
		return _mystru;
}
/**
 * Parses the XtraValues setting into clssqlex._struxinfo entries, one per "$"-separated item.
 */
public List _getxtralist() throws Exception{
 
		List _mylist = new List();
		_mylist.Initialize();
		List _myxtralist = new List();
		_myxtralist.Initialize();
		 
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\$",_getsetting("XtraValues"))));
		 
		// An empty XtraValues setting yields an empty list. Otherwise each "$"-entry must hold at
		// least six "|"-parts, read as indexes 0 to 5.
		if (!_mylist.Get((int) (0)).equals((Object)(""))) {
			 
			final int _size = _mylist.getSize();
			for (int i = 0; i < _size; i++) {
				Object _myvalue = _mylist.Get(i);
				 
				List _myparts = __c.ArrayToList(Regex.Split("\\|",BA.ObjectToString(_myvalue)));
				clssqlex._struxinfo _myxinfo = new clssqlex._struxinfo();
				 
				_myxinfo.Name = BA.ObjectToString(_myparts.Get((int) (0)));
				_myxinfo.Name = _myxinfo.Name.trim();
				_myxinfo.Typ = (int) (BA.ObjectToNumber(_myparts.Get((int) (1))));
				_myxinfo.BetragTyp = BA.ObjectToString(_myparts.Get((int) (2)));
				_myxinfo.Betrag = BA.ObjectToString(_myparts.Get((int) (3)));
				_myxinfo.Quelle = BA.ObjectToString(_myparts.Get((int) (4)));
				_myxinfo.Brutto = BA.ObjectToBoolean(_myparts.Get((int) (5)));
				 
				// Parts 6 and 7 are optional. Entries without them get Datum "0" and an empty
				// VonBis.
				if (_myparts.getSize() == 7) {
					_myxinfo.Datum = BA.ObjectToString(_myparts.Get((int) (6)));
				}else {
					_myxinfo.Datum = "0";
				}
				if (_myparts.getSize() == 8) {
					_myxinfo.VonBis = BA.ObjectToString(_myparts.Get((int) (7)));
				}else {
					_myxinfo.VonBis = "";
				}
				_myxtralist.Add((Object)(_myxinfo));
			}
		}
		 
		return _myxtralist;
}
public _struzeitkonto _getzeitkonto() throws Exception{
 
				
		// After the first call the stored value is not read again.
		if (_myzeitkonto.IsInitialized) { 
			return _myzeitkonto;
		}
		
		List _mylist = new List();


		String _mlist = _getsetting("Zeitkonto");
		 
		// The separator comes from _global._seperator, unlike the fixed "|" and "$" used elsewhere
		// in this class.
		_mylist = _converttolistsetting(_mlist,_global._seperator);
		 
		_struzeitkonto _mystruzeitkonto = new _struzeitkonto();
		_mystruzeitkonto.Initialize();


		 
		_mystruzeitkonto.Enabled = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (0))));
		_mystruzeitkonto.Sollstunden = (String) (BA.ObjectToString(_mylist.Get((int) (1))));
		 
		
		// Flag 2 may be stored as "0"; it is mapped to false before the boolean conversion.
		if (_mylist.Get((int) (2)).equals((Object)("0"))) {_mylist.Set((int) (2),(Object)(__c.False));}
		_mystruzeitkonto.ZuschlageWeiterbezahlt = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (2))));

		 
		// A stored list of 3 or 4 entries takes the default branch, so anything at index 3 is
		// ignored. Any other size is read up to index 9 and so must hold at least 10 entries.
		if (_mylist.getSize() !=3 && _mylist.getSize()  != 4) {
			
			_mystruzeitkonto.JahrBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (3))));
			_mystruzeitkonto.MonatBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (4))));
			_mystruzeitkonto.StandBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (5))));
			_mystruzeitkonto.AutomatischesAuffuellen = (int) (BA.ObjectToNumber(_mylist.Get((int) (6))));
			 
			String _automaticbetrag = BA.ObjectToString(_mylist.Get((int) (7)));
			 
			_mystruzeitkonto.MaxZeitkontoStunden = (String) (BA.ObjectToString(_mylist.Get((int) (8))));
			_mystruzeitkonto.AlternativerStundenlohn = (String) (BA.ObjectToString(_mylist.Get((int) (9))));
			 
			// Each check sees the size left by the one before, so a 10-entry list is padded step
			// by step to 20 and indexes 10 to 19 below exist for it.
			if (_mylist.getSize()  == 10) {

				 
			_mylist.Add((Object)(__c.False));
			_mylist.Add((Object)("08:00-16:00"));
				 
			}
			if (_mylist.getSize()  == 12) {

			_mylist.Add((Object)(0));
			}
			if (_mylist.getSize()  == 13) {
				
				
			_mylist.Add((Object)(__c.True));
			}
			if (_mylist.getSize()  == 14) {

			_mylist.Add((Object)(__c.False));
			}
			if (_mylist.getSize()  == 15) {
 
			_mylist.Add((Object)(__c.False));}
			if (_mylist.getSize()  == 16) {

			_mylist.Add((Object)("0")); //> bettrag an ausgezahlter schichtmenge
			}
			if (_mylist.getSize()  == 17) {

			 
			_mylist.Add((Object)(__c.False)); //> bool ausgezahlte schichtmenge
			}
			if (_mylist.getSize()  == 18) {

			 
			_mylist.Add((Object)(__c.False));
			}
			if (_mylist.getSize()  == 19) {

			 
			_mylist.Add((Object)(__c.False));
			}
			_mystruzeitkonto.KernzeitActiv = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (10))));
			_mystruzeitkonto.Kernzeit = (String) (BA.ObjectToString(_mylist.Get((int) (11))));
			_mystruzeitkonto.BegrenzungProMonat = (String) (BA.ObjectToString(_mylist.Get((int) (12))));
			_mystruzeitkonto.SollWerktTage_FeiertageBeachten = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (13))));
			_mystruzeitkonto.SamstagIstWerktag = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (14))));
			_mystruzeitkonto.Wochenarbeitszeit = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (15))));
			_mystruzeitkonto.AutomatischAusgezahltBetrag = (String) (BA.ObjectToString(_mylist.Get((int) (16))));
			_mystruzeitkonto.AutomatischAusgezahltBool = (String) (BA.ObjectToString(_mylist.Get((int) (17))));
			_mystruzeitkonto.VersetztBezahlen = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (18))));
			_mystruzeitkonto.Sollstunden_SamstagHalber = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (19))));
			 
			 
			// Index 7 holds an older single amount that, when numeric, overrides indexes 16 and
			// 17. A decimal comma is accepted, so "12,5" counts as a number and is kept as
			// written, while exactly "0" switches automatic payout off.
			if (__c.IsNumber(_automaticbetrag.replace(",","."))) {
				
				if (_automaticbetrag.equals("0")) {
					 
					_mystruzeitkonto.AutomatischAusgezahltBool = BA.ObjectToString(__c.False);
					 
					_mystruzeitkonto.AutomatischAusgezahltBetrag = "0";

					 
				}else {

					 
					_mystruzeitkonto.AutomatischAusgezahltBool = BA.ObjectToString(__c.True); // true
					 
					_mystruzeitkonto.AutomatischAusgezahltBetrag = _automaticbetrag;
					 
				}
			}


		}else {
			
			//set default
			_mystruzeitkonto.JahrBeginn = BA.NumberToString(DateTime.GetYear(__c.DateTime.getNow()));
			_mystruzeitkonto.MonatBeginn = BA.NumberToString(DateTime.GetMonth(__c.DateTime.getNow()));
			_mystruzeitkonto.StandBeginn = BA.NumberToString(0);
			_mystruzeitkonto.AutomatischesAuffuellen = (int) (Double.parseDouble("0"));
			_mystruzeitkonto.AutomatischAusgezahltBool = BA.ObjectToString(__c.False);
			_mystruzeitkonto.AutomatischAusgezahltBetrag = "0";
			_mystruzeitkonto.MaxZeitkontoStunden = "0";
			_mystruzeitkonto.AlternativerStundenlohn = "0";
			_mystruzeitkonto.Kernzeit = "08:00-16:00";
			_mystruzeitkonto.BegrenzungProMonat = BA.NumberToString(0);
		}
		_myzeitkonto = _mystruzeitkonto;
		 

		return _mystruzeitkonto;
}
/**
 * Returns the second "|"-field of Einkommen, or "0" when the setting has fewer than two fields.
 */
public String _getzuschlagsbruttolohn() throws Exception{
 
			List _mylist = new List();

			_mylist = __c.ArrayToList(Regex.Split("\\|",_getsetting("Einkommen")));
			if (_mylist.getSize() >1) {
				 
				return BA.ObjectToString(_mylist.Get((int) (1)));
				 

			}else {
				 
				return "0";
			}
}
public static class _struzuschlagverschobenitem{
    	public boolean IsInitialized;
    	public String MonatUrsprung;
		public String JahrUrsprung;
		public String Betrag;
		public String Minuten;
		public String MonatZiel;
		public String JahrZiel;
		public String tmp1;

		public void Initialize() {
			IsInitialized = true;
			MonatUrsprung = "";
			JahrUrsprung = "";
			Betrag = "";
			Minuten = "";
			MonatZiel = "";
			JahrZiel = "";
			tmp1 = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _struzuschlagverschoben{
    	public boolean IsInitialized;
    	public boolean Aktiv;
    	public List Items;

		public void Initialize() {
			IsInitialized = true;
			Aktiv = false;
			Items = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Position 0 of ZuschlagVerschoben is the active flag, with an empty value meaning false. Items
 * follow it in groups of seven.
 */
public _struzuschlagverschoben _getzuschlagverschoben() throws Exception{
 
		 
		_strucalcsettings _myset = _getcalcsettings();
		List _mylist = new List();
		_mylist.Initialize();
		  
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\$",_myset.ZuschlagVerschoben)));
		 
		_struzuschlagverschoben _mystru = new _struzuschlagverschoben();
		_mystru.Initialize();


		 
		// A B4A List must be initialized before Add; creating the wrapper alone is not enough.
		_mystru.Items.Initialize();
		if (_mylist.Get((int) (0)).equals((Object)(""))) {_mylist.Set((int) (0),(Object)(__c.False));}
		 
		_mystru.Aktiv = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (0))));
		 
		 
		int step10 = 1;
		int limit10 = (int) (_mylist.getSize() -1);
		 
		// Each item spans seven entries. With the i = i+6 below plus the loop's own step, items
		// start at index 1, 8, 15 and so on.
		for (int i = (int) (1) ; (step10 > 0 && i <= limit10) || (step10 < 0 && i >= limit10); i= ((i + step10) + 0)  ) {
			 
			if (_mylist.getSize() >= i + 5) {

			//            1               2            3       4               5            6        7
			//       MonatUrsprung -> JahrUrsprung -> Betrag -> MonatZiel -> JahrZiel -> minuten -> struktur_tmp1
			_struzuschlagverschobenitem _mystruitem = new _struzuschlagverschobenitem();
			_mystruitem.Initialize();


			 
			_mystruitem.MonatUrsprung = (String) (BA.ObjectToString(_mylist.Get((int) (i))));
			_mystruitem.JahrUrsprung = (String) (BA.ObjectToString(_mylist.Get((int) (i+1))));
			_mystruitem.Betrag = (String) (BA.ObjectToString(_mylist.Get((int) (i+2))));
			_mystruitem.MonatZiel = (String) (BA.ObjectToString(_mylist.Get((int) (i+3))));
			_mystruitem.JahrZiel = (String) (BA.ObjectToString(_mylist.Get((int) (i+4))));
			_mystruitem.Minuten = (String) (BA.ObjectToString(_mylist.Get((int) (i+5))));
			_mystruitem.tmp1 = (String) (BA.ObjectToString(_mylist.Get((int) (i+6))));
			 
			_mystru.Items.Add((Object)(_mystruitem));
			i = i+6;

			}else {
				 
				// Too few entries are left for another item, so jumping to the last index ends the
				// loop.
				i = _mylist.getSize()-1;
			}
		}
		 
		return _mystru;
}
/**
 * Returns the first item whose origin month and year match. Months and years are parsed as
 * doubles, so "3.0" matches 3, and a non-numeric entry throws NumberFormatException.
 */
public _struzuschlagverschobenitem _getzuschlagverschobenitem(int _monat,int _jahr) throws Exception{
 
 
		 
		_struzuschlagverschoben _mystruzuschlagverschoben = _getzuschlagverschoben();

		_struzuschlagverschobenitem _myreturnstru = new _struzuschlagverschobenitem();
		 
		_myreturnstru.Initialize();
		// marker value: no matching item found
		_myreturnstru.Betrag = "-101010";
		 
		int step4 = 1;
		int limit4 = (int) (_mystruzuschlagverschoben.Items.getSize() -1);
		 
		for (int i = 0 ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i= ((i + step4) + 0)  ) {
			 
			_struzuschlagverschobenitem _myitem = (_struzuschlagverschobenitem)(_mystruzuschlagverschoben.Items.Get(i));
			 
			int _monatwechsel = (int) (Double.parseDouble(_myitem.MonatUrsprung));
			int _jahrwechsel = (int) (Double.parseDouble(_myitem.JahrUrsprung));
			 
			if (_monat == _monatwechsel && _jahr == _jahrwechsel) {
				
				return _myitem;
			}
		}
		return _myreturnstru;
}
/**
 * Collects every item whose target month and year match, in stored order. The list is empty, not
 * null, when none match.
 */
public List _getzuschlagverschobenlist(int _monat,int _jahr) throws Exception{
 
 
		 
		_struzuschlagverschoben _mystruzuschlagverschoben = _getzuschlagverschoben();
		 
		List _mylist = new List();
		 
		_mylist.Initialize();
		 
		int step4 = 1;
		int limit4 = (int) (_mystruzuschlagverschoben.Items.getSize() -1);
		 
		for (int i = 0 ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i= ((i + step4) + 0)  ) {
			 
			_struzuschlagverschobenitem _myreturnstru = (_struzuschlagverschobenitem)(_mystruzuschlagverschoben.Items.Get(i));
			 
			int _monatnew = (int) (Double.parseDouble(_myreturnstru.MonatZiel));
			int _jahrnew = (int) (Double.parseDouble(_myreturnstru.JahrZiel));
			if (_monat == _monatnew && _jahr == _jahrnew) {
				
				_mylist.Add((Object)(_myreturnstru));
			}
		}
		 
		return _mylist;
}
public boolean  _ifnewdatabase(int _month,int _jahr) throws Exception{
boolean _result = false;
String _tmpquery = "";
List _mylist = new List();
 
 
		_tmpquery = "SELECT * FROM "+_tabledata +" WHERE Monat="+BA.NumberToString(_month)+ " AND Jahr="+BA.NumberToString(_jahr);
		 
		_mylist.Initialize();
		// The cursor is a shared field. It is closed before reuse and again after counting, so no
		// query stays open between calls, and this method must not run while another caller uses
		// _mycursor.
		_mycursor.Close();
		_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery(_tmpquery)));

		 
		// True means no row exists yet for that month and year.
		if (_mycursor.getRowCount() ==0) {

			_result = __c.True;
		}else {

			_result = __c.False;
		}
		 
		_mycursor.Close();
		return _result;
}
public boolean  _ifnewdatabase2() throws Exception{
boolean _result = false;
SQL.CursorWrapper _mywrapper = null;
 
 
      try {
		_mywrapper = new SQL.CursorWrapper();
		_mywrapper.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT Value FROM "+_tablesettings +" WHERE Option='Schichten'")));

		 
		// The result stays false when the option row exists or the query throws.
		if (_mywrapper.getRowCount() ==0) {
				 
			_result = __c.True;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
   _mywrapper.Close();
		}
	return _result;
}
/**
 * Builds the default colour set, storing each colour as the decimal string of its ARGB int, and
 * saves it through _setcolors.
 */
public String _initcolors() throws Exception{
_struccolors _mycolors = null;
 
	
	

	_mycolors = new _struccolors();
	_mycolors.Initialize();

	 
	_mycolors.Liste_Hintergrund = BA.NumberToString(__c.Colors.Black);
	_mycolors.Liste_Infobalken = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (119),(int) (136),(int) (153)));
	_mycolors.Liste_InfobalkenText = BA.NumberToString(__c.Colors.White);
	_mycolors.Liste_SchichtNotiz = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (193),(int) (205),(int) (205)));
	_mycolors.Liste_MonatsbalkenSchrift = BA.NumberToString(__c.Colors.White);
	_mycolors.Liste_Samstag = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (224),(int) (238),(int) (238)));
	_mycolors.Liste_Schriftfarbe = BA.NumberToString(__c.Colors.White);
	_mycolors.Liste_Sonntag = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (193),(int) (205),(int) (205)));
	_mycolors.Liste_Trennfarbe = BA.NumberToString(__c.Colors.White);
	_mycolors.Menu_Schrift = BA.NumberToString(__c.Colors.White);
	_mycolors.Menu_SchriftExplain = BA.NumberToString(__c.Colors.Gray);
	_mycolors.arrSchichtFarbe = _getfarbenschichten();
	 
	_mycolors.Liste_InfoFarbe = BA.NumberToString(__c.Colors.Yellow);
	_mycolors.Balken_Schriftfarbe = BA.NumberToString(__c.Colors.White);
	_mycolors.Feiertage_Farben = BA.NumberToString(__c.Colors.Cyan);
	_mycolors.Liste_InfoFarbe = BA.NumberToString(__c.Colors.RGB((int) (255),(int) (222),(int) (173)));
	_mycolors.Monat_Schriftfarbe = BA.NumberToString(__c.Colors.Black);
	_mycolors.Monat_SchriftfarbeSaSo = BA.NumberToString(__c.Colors.White);
	_mycolors.Monat_Samstag = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (0)));
	_mycolors.Monat_Sonntag = BA.NumberToString(__c.Colors.ARGB((int) (255),(int) (0),(int) (102),(int) (51)));
	 
	_setcolors(_mycolors);
	 
	return "";
}
/**
 * _start runs unless _dont_start was set to true before this call.
 */
public String _initialize(BA ba) throws Exception {
	innerInitialize(ba);
	if (_dont_start ==__c.False) { 
	_start();};
	return "";
}
}
