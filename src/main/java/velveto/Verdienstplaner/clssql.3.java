package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _version = "";
    public List _myvollversteuert = null;
    public global _global = null;

    /**
     * One own holiday. The fields are filled from a "¤"-separated row by _getlisteschichten order
     * in _getlisteferiertage parsing.
     */
    public static class _strufeiertage {
        public String AbUhrzeit;
        public String BisUhrzeit;
        public String Datum;
        public boolean IsInitialized;
        public String Jahr;
        public String Name;
        public String Zuschlag;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Datum = "";
            Zuschlag = "";
            AbUhrzeit = "";
            BisUhrzeit = "";
            Jahr = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Exists stays false when no shift wages are stored. SchichtArray then stays empty.
     */
    public static class _strulohn {
        public boolean Exists;
        public boolean IsInitialized;
        public List SchichtArray;

        public void Initialize() {
            IsInitialized = true;
            Exists = false;
            SchichtArray = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * One scheduled wage change. The fields are filled from a "$"-separated entry by
     * _getlohnuplist.
     */
    public static class _strulohnup {
        public int AbJahr;
        public int AbMonat;
        public String Behinderten;
        public int ID;
        public boolean IsInitialized;
        public String Kinderfreibetrag;
        public boolean Kirchensteuer;
        public String NeuerLohn;
        public String Steuerfrei;
        public int Steuerklasse;

        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            AbMonat = 0;
            AbJahr = 0;
            Steuerklasse = 0;
            Kirchensteuer = false;
            Kinderfreibetrag = "";
            Behinderten = "";
            Steuerfrei = "";
            NeuerLohn = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * The stored "Farben" list is read by fixed position: index 0 is Liste_Hintergrund, index 23
     * is Ferien. A stored list with fewer than 14 entries makes the first reads throw.
     */
    public _struccolors _getcolors() throws Exception {
        _struccolors _strincolor = null;
        List _colorlist = null;
        int _defaultcurrentcolor = 0;
        _colorlist = new List();
        _colorlist = _converttolistsetting(_getsetting("Farben"), "\\|");
        _strincolor = new _struccolors();
        _strincolor.Initialize();
        _defaultcurrentcolor = Colors.RGB(135, 206, 250);
        _strincolor.Liste_Hintergrund = BA.ObjectToString(_colorlist.Get(0));
        _strincolor.Liste_Infobalken = BA.ObjectToString(_colorlist.Get(1));
        _strincolor.Liste_InfobalkenText = BA.ObjectToString(_colorlist.Get(2));
        _strincolor.Liste_SchichtNotiz = BA.ObjectToString(_colorlist.Get(3));
        _strincolor.Liste_MonatsbalkenSchrift = BA.ObjectToString(_colorlist.Get(4));
        _strincolor.Liste_Samstag = BA.ObjectToString(_colorlist.Get(5));
        _strincolor.Liste_Schriftfarbe = BA.ObjectToString(_colorlist.Get(6));
        _strincolor.Liste_Sonntag = BA.ObjectToString(_colorlist.Get(7));
        _strincolor.Liste_Trennfarbe = BA.ObjectToString(_colorlist.Get(8));
        _strincolor.Menu_Hintergrund = BA.ObjectToString(_colorlist.Get(9));
        _strincolor.Menu_Schrift = BA.ObjectToString(_colorlist.Get(10));
        _strincolor.Menu_SchriftExplain = BA.ObjectToString(_colorlist.Get(11));
        _strincolor.Balken_Hintergrundfarbe = BA.ObjectToString(_colorlist.Get(12));
        _strincolor.Balken_Schriftfarbe = BA.ObjectToString(_colorlist.Get(13));
        _strincolor.arrSchichtFarbe = _getfarbenschichten();
        // Older stored color lists are extended with defaults for the newer entries
        if (_colorlist.getSize() == 14) {
            _colorlist.Add((Object) (Colors.Cyan));
            _colorlist.Add((Object) (Colors.RGB(255, 222, 173)));
            _colorlist.Add((Object) (Colors.Black));
            _colorlist.Add((Object) (Colors.White));
            _colorlist.Add((Object) (Colors.ARGB(255, 0, 70, 0)));
            _colorlist.Add((Object) (Colors.ARGB(255, 0, 102, 51)));
        }
        if (_colorlist.getSize() == 20) {
            _colorlist.Add((Object) (_defaultcurrentcolor));
        }
        if (_colorlist.getSize() == 21) {
            _colorlist.Add((Object) ("255,255,0"));
            _colorlist.Add((Object) ("0,7,0"));
        }
        _strincolor.Feiertage_Farben = BA.ObjectToString(_colorlist.Get(14));
        _strincolor.Liste_InfoFarbe = BA.ObjectToString(_colorlist.Get(15));
        _strincolor.Monat_Schriftfarbe = BA.ObjectToString(_colorlist.Get(16));
        _strincolor.Monat_SchriftfarbeSaSo = BA.ObjectToString(_colorlist.Get(17));
        _strincolor.Monat_Samstag = BA.ObjectToString(_colorlist.Get(18));
        _strincolor.Monat_Sonntag = BA.ObjectToString(_colorlist.Get(19));
        _strincolor.ActualDay = BA.ObjectToString(_colorlist.Get(20));
        // This runs only after the list has at least 22 entries. A stored "0" at index 21 is
        // replaced in memory together with index 22, so both note colors are reset as a pair.
        if (_colorlist.Get(21).equals("0")) {
            _colorlist.Set(21, (Object) ("-2894893"));
            _colorlist.Set(22, (Object) ("0,7,0"));
        }
        if (_colorlist.getSize() == 23) {
            _colorlist.Add((Object) (Colors.RGB(255, 140, 0)));
        }
        _strincolor.Notiz_BG = BA.ObjectToString(_colorlist.Get(21));
        _strincolor.Notiz_Font = BA.ObjectToString(_colorlist.Get(22));
        _strincolor.Ferien = BA.ObjectToString(_colorlist.Get(23));
        // A stored ActualDay of "0" falls back to the same default that the upgrade step adds at
        // index 20.
        if ((_strincolor.ActualDay).equals(BA.NumberToString(0))) {
            _strincolor.ActualDay = BA.NumberToString(_defaultcurrentcolor);
        }
        return _strincolor;
    }

    public List _getcolorsocolor() throws Exception {
        return _converttolistsetting(_getsetting("Farben"), "\\|");
    }

    public List _getfarbenschichten() throws Exception {
        String _wert = "";
        _wert = _getsetting("FarbenSchichten");
        return _converttolist(_wert, global._seperator);
    }

    public String _getfarbenschichtenid(int _id) throws Exception {
        List _liste = null;
        String _wert = "";
        _liste = new List();
        _wert = _getsetting("FarbenSchichten");
        _liste = _converttolistsetting(_wert, global._seperator);
        // An id equal to the list size reads the last entry. Larger ids fail and land in the catch
        // below.
        if (_id == _liste.getSize()) {
            _id = _liste.getSize() - 1;
        }
        try {
            _wert = BA.ObjectToString(_liste.Get(_id));
        } catch (Exception e) {
            ba.setLastException(e);
            // Missing shift colors are stored with green as default
            if (_id > _liste.getSize() - 1) {
                _liste.Add((Object) (Colors.Green));
                _setfarbenschichten(_liste);
            }
            _wert = BA.NumberToString(Colors.Green);
        }
        return _wert;
    }

    public boolean _getfestefeiertageaktiv() throws Exception {
        String _wert = "";
        _wert = _getsetting("tmpfreesixteen");
        // An empty setting defaults to true.
        if ((_wert).equals("")) {
            _wert = BA.ObjectToString(Common.True);
        }
        return BA.ObjectToBoolean(_wert);
    }

    public String _getfestgehaltnetto() throws Exception {
        List _result = null;
        _result = new List();
        _result.Initialize();
        _result.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("Einkommensetting"))));
        // A value without "|" has no second field, so the net amount is returned as empty.
        if (_result.getSize() == 1) {
            _result.Add((Object) (""));
        }
        return BA.ObjectToString(_result.Get(1));
    }

    public List _gethidenames() throws Exception {
        return _converttolistsetting(_getsetting("tmpfreeeighteen"), global._seperator);
    }

    public long _getinstalltime() throws Exception {
        String _key = "";
        boolean _existsidt = false;
        long _hardcoded = 0L;
        long _installtime = 0L;
        // This changes the global DateTime formats for all later parsing and formatting, not just
        // for the cutoff parse below.
        DateTime.setTimeFormat("HH:mm");
        DateTime.setDateFormat("dd.MM.yyyy");
        _hardcoded = DateTime.DateTimeParse("10.03.2016", "00:00");
        // Installs whose old IDT value is before the fixed cutoff keep that value. Later installs
        // use a separate timestamp for each app variant.
        if (_getinstalltimeold() < _hardcoded) {
            _installtime = _getinstalltimeold();
        } else {
            // Each app variant keeps its own install timestamp
            if (global._isvpversion) {
                _key = "IDT_VP";
            } else {
                _key = "IDT_SP";
            }
            try {
                // Only checks whether the stored value can be parsed
                Double.parseDouble(_getsetting(_key));
                _existsidt = Common.True;
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogColor(Common.LastException(getActivityBA()).getMessage(), Colors.Blue);
                _existsidt = Common.False;
                Common.Log("Create new Timestamp");
            }
            if (_existsidt == Common.True) {
                _installtime = (long) Double.parseDouble(_getsetting(_key));
            } else {
                _createsetting(_key, BA.NumberToString(DateTime.getNow()));
                // If the device clock is not past the cutoff, the old IDT value is used and saved
                // in place of the current time.
                if (DateTime.getNow() > _hardcoded) {
                    _installtime = DateTime.getNow();
                } else {
                    _installtime = _getinstalltimeold();
                }
                _savesetting(_key, BA.NumberToString(_installtime));
            }
        }
        return _installtime;
    }

    public long _getinstalltimeold() throws Exception {
        List _installlist = null;
        _installlist = new List();
        _installlist.Initialize();
        _installlist.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("IDT"))));
        // A first field that is not numeric is replaced by the current time. It is then saved as
        // "time|version", so later calls read that value.
        if (Common.IsNumber(BA.ObjectToString(_installlist.Get(0))) == Common.False) {
            _installlist.Set(0, (Object) (DateTime.getNow()));
            _savesetting("IDT", BA.NumberToString(DateTime.getNow()) + "|" + _version);
        }
        return BA.ObjectToLongNumber(_installlist.Get(0));
    }

    public boolean _getisbezahltefeiertage() throws Exception {
        List _liste = null;
        _liste = new List();
        _liste.Initialize();
        _liste.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("BezahlteFeiertage"))));
        return BA.ObjectToBoolean(_liste.Get(0));
    }

    public boolean _getisgleitzone() throws Exception {
        String _wert = "";
        _wert = _getsetting("tmpfreethirteen");
        // An empty setting defaults to false.
        if ((_wert).equals("")) {
            _wert = BA.ObjectToString(Common.False);
        }
        return BA.ObjectToBoolean(_wert);
    }

    // Returns true when the income is an hourly wage
    public boolean _getislohn() throws Exception {
        List _liste = null;
        _liste = new List();
        _liste = Common.ArrayToList(Regex.Split("\\|", _getsetting("Einkommen")));
        // Only the numeric value 0 counts. Any other number means not an hourly wage.
        if ((int) BA.ObjectToNumber(_liste.Get(0)) == 0) {
            return Common.True;
        } else {
            return Common.False;
        }
    }

    public boolean _getisschichtzuschlaegeschichten(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        try {
            _liste = new List();
            _liste = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"), global._seperator);
            // Shift positions from _getschichtennamesname start at 1. Any failure, including an
            // unknown name, yields false.
            _id = _getschichtennamesname(_schname) - 1;
            if (_id == _liste.getSize()) {
                _id = _liste.getSize() - 1;
            }
            return BA.ObjectToBoolean(_liste.Get(_id));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("GetIsSchichtzuschlaegeSchichten : " + BA.ObjectToString(Common.LastException(getActivityBA())));
            return Common.False;
        }
    }

    public boolean _getisschichtzuschlage() throws Exception {
        String _wert = "";
        _wert = _getsetting("IsSchichtzuschl\u00e4ge");
        return BA.ObjectToBoolean(_wert);
    }

    public boolean _getissozialabgaben(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        boolean _wert = false;
        _liste = new List();
        _liste = _converttolistsetting(_getsetting("Sozialabgaben"), "\\|");
        _id = _getschichtennamesname(_schname) - 1;
        // With an empty list, an id of 0 is clamped to -1 and the method returns false.
        if (_id == _liste.getSize()) {
            _id = _liste.getSize() - 1;
        }
        if (_id < 0) {
            return Common.False;
        } else {
            _wert = false;
            try {
                _wert = BA.ObjectToBoolean(_liste.Get(_id));
            } catch (Exception e) {
                ba.setLastException(e);
                // Adds a missing entry for this shift
                if (_id > _liste.getSize() - 1) {
                    _liste.Add((Object) (Common.False));
                    _savesetting("Sozialabgaben", _converttostring(_liste, "|"));
                }
            }
            return _wert;
        }
    }

    public boolean _getisspesen(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        boolean _wert = false;
        _liste = new List();
        _liste = _converttolistsetting(_getsetting("SpesenSchicht"), global._seperator);
        _id = _getschichtennamesname(_schname) - 1;
        if (_id == _liste.getSize()) {
            _id = _liste.getSize() - 1;
        }
        if (_id < 0) {
            return Common.False;
        } else {
            _wert = false;
            try {
                _wert = BA.ObjectToBoolean(_liste.Get(_id));
            } catch (Exception e) {
                ba.setLastException(e);
                // Adds a missing entry for this shift
                if (_id > _liste.getSize() - 1) {
                    _liste.Add((Object) (Common.False));
                    _savesetting("SpesenSchicht", _converttostring(_liste, global._seperator));
                }
            }
            return _wert;
        }
    }

    public boolean _getisuberstunden(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        try {
            _liste = new List();
            _liste = _converttolistsetting(_getsetting("\u00dcberstundenSchicht"), global._seperator);
            _id = _getschichtennamesname(_schname) - 1;
            if (_id == _liste.getSize()) {
                _id = _liste.getSize() - 1;
            }
            // Only -2 is caught here. An id of -1 fails in Get and falls through to false without
            // saving anything.
            if (_id == -2) {
                return Common.False;
            } else {
                return BA.ObjectToBoolean(_liste.Get(_id));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            // Adds a missing entry for this shift
            if (_id > _liste.getSize() - 1) {
                _liste.Add((Object) (Common.False));
                _savesetting("\u00dcberstundenSchicht", _converttostring(_liste, global._seperator));
            }
        }
        return Common.False;
    }

    public boolean _getiszeitkonto(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        try {
            _liste = new List();
            _liste = _converttolistsetting(_getsetting("ZeitkontoSchichten"), global._seperator);
            _id = _getschichtennamesname(_schname) - 1;
            if (_id == _liste.getSize()) {
                _id = _liste.getSize() - 1;
            }
            // Unlike the neighbouring lookups, a missing entry is not added to the settings.
            return BA.ObjectToBoolean(_liste.Get(_id));
        } catch (Exception e) {
            ba.setLastException(e);
            return Common.False;
        }
    }

    public String _getkinderfreibetrag() throws Exception {
        String _wert = "";
        _wert = _getsetting("tmpfreetwelve");
        if ((_wert).equals("")) {
            _wert = "0.0";
        }
        return _wert;
    }

    public boolean _getkirchensteuer() throws Exception {
        String _wert = "";
        _wert = _getsetting("Kirchensteuer");
        return BA.ObjectToBoolean(_wert);
    }

    public List _getkumulativeschichten() throws Exception {
        List _result = null;
        List _tmplist = null;
        _result = new List();
        _result = _converttolistsetting(_getsetting("tmpfreesix"), "\\|");
        if (_result.getSize() != 0) {
            _tmplist = new List();
            _tmplist.Initialize();
            // Only the first "|" segment is used, split further on "$". An empty setting returns
            // the empty list.
            _tmplist.AddAll(_converttolistsetting(BA.ObjectToString(_result.Get(0)), "\\$"));
            _result = _tmplist;
        }
        return _result;
    }

    // Returns the entry with the smallest positive month distance before the given month
    public _strulohnup _getlastlohnup(int _monat, int _jahr) throws Exception {
        List _loup = null;
        int _monatverlgleich = 0;
        int _abstand = 0;
        int _neuabstand = 0;
        _strulohnup _lastelementup = null;
        _strulohnup _neuelementup = null;
        int _i = 0;
        _loup = new List();
        _loup = _getlohnuplist();
        // Months are counted on one scale. For example, 3/2024 gives 2024*12+3 = 24291, and an
        // entry from 1/2024 gives 24289, so the distance is 2.
        _monatverlgleich = _jahr * 12 + _monat;
        _abstand = 99999;
        _lastelementup = new _strulohnup();
        final int limit = _loup.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _neuelementup = (_strulohnup) (_loup.Get(_i));
            _neuabstand = _monatverlgleich - (_neuelementup.AbJahr * 12 + _neuelementup.AbMonat);
            // Entries starting in the same month (distance 0) or later are skipped. On equal
            // distances the first entry found wins, because the comparison is strict.
            if (_neuabstand < _abstand && _neuabstand > 0) {
                _abstand = _neuabstand;
                _lastelementup = _neuelementup;
            }
        }
        // If no entry qualifies, this is an empty struct that was never initialized, with
        // IsInitialized false.
        return _lastelementup;
    }

    public List _getlistefeiertage() throws Exception {
        String _result = "";
        List _gesamtliste = null;
        List _zeilenliste = null;
        List _oldliste = null;
        List _tmplist = null;
        int _anzahl = 0;
        int _i = 0;
        String _zeile = "";
        List _arrfeiertag = null;
        _strufeiertage _eintrag = null;
        _result = _getsetting("FeiertagePlanung");
        _gesamtliste = new List();
        _gesamtliste.Initialize();
        // An empty value, "true" or "true|" means there are no own holidays. In that case an empty
        // list is returned and the global list is not updated.
        if ((_result).equals("") == false && (_result).equals(BA.ObjectToString(Common.True)) == false && (_result).equals("true|") == false) {
            // Stored in the old format: convert it first
            if (_result.indexOf("\u00a4") == -1) {
                _oldliste = _getoldownfeiertage();
                _tmplist = new List();
                _tmplist.Initialize();
                final int limitOld = _oldliste.getSize() - 1;
                for (_i = 0; _i <= limitOld; _i++) {
                    _tmplist.Add(_oldliste.Get(_i));
                }
                _setlistefeiertage(_tmplist);
                _result = _getsetting("FeiertagePlanung");
            }
            _zeilenliste = new List();
            _zeilenliste = Common.ArrayToList(Regex.Split("\\|", _result));
            _anzahl = _zeilenliste.getSize();
            for (_i = 0; _i <= _anzahl - 1; _i++) {
                _zeile = BA.ObjectToString(_zeilenliste.Get(_i));
                _arrfeiertag = new List();
                // Each row needs six "¤"-separated fields in struct order. A row with fewer fields
                // throws.
                _arrfeiertag = Common.ArrayToList(Regex.Split("\\" + "\u00a4", _zeile));
                _eintrag = new _strufeiertage();
                _eintrag.Initialize();
                _eintrag.Name = BA.ObjectToString(_arrfeiertag.Get(0));
                _eintrag.Datum = BA.ObjectToString(_arrfeiertag.Get(1));
                _eintrag.AbUhrzeit = BA.ObjectToString(_arrfeiertag.Get(2));
                _eintrag.BisUhrzeit = BA.ObjectToString(_arrfeiertag.Get(3));
                _eintrag.Jahr = BA.ObjectToString(_arrfeiertag.Get(4));
                _eintrag.Zuschlag = BA.ObjectToString(_arrfeiertag.Get(5));
                _gesamtliste.Add((Object) (_eintrag));
            }
            global._setfeiertageeigene(getActivityBA(), _gesamtliste);
        }
        return _gesamtliste;
    }

    public List _getlisteschichtenvollversteuert() throws Exception {
        // The list is cached after the first read. Later calls return it without reading the
        // settings again.
        if (_myvollversteuert.IsInitialized() == Common.False) {
            _myvollversteuert = _getcalcsettings().ListeVollVersteuert;
        }
        return _myvollversteuert;
    }

    public _strulohn _getlohn() throws Exception {
        List _result = null;
        _strulohn _liste = null;
        _result = new List();
        _result = _converttolistsetting(_getsetting("StundenlohnSchicht"), "\\|");
        _liste = new _strulohn();
        _liste.Initialize();
        _liste.SchichtArray.Initialize();
        if (_result.getSize() == 0) {
            _liste.Exists = Common.False;
        } else {
            // A first entry of "-1" marks that no shift wages are stored, the same as an empty
            // setting.
            if ((_result.Get(0)).equals((Object) ("-1"))) {
                _liste.Exists = Common.False;
            } else {
                _liste.Exists = Common.True;
                _liste.SchichtArray.AddAll(_result);
            }
        }
        return _liste;
    }

    public String _getlohngehaltwert() throws Exception {
        // This is the first "|"-separated field of "Einkommensetting". _getfestgehaltnetto reads
        // the second.
        return Regex.Split("\\|", _getsetting("Einkommensetting"))[0];
    }

    public String _getlohnnachid(int _id) throws Exception {
        _strulohn _lohn = null;
        _lohn = _getlohn();
        // An id equal to the size reads the last wage. Any other out-of-range id throws.
        if (_id == _lohn.SchichtArray.getSize()) {
            _id = _id - 1;
        }
        return BA.ObjectToString(_lohn.SchichtArray.Get(_id));
    }

    public List _getlohnuplist() throws Exception {
        String _uplist = "";
        List _list2 = null;
        List _uplistarray = null;
        List _tmplist = null;
        _strulohnup _element = null;
        int _i = 0;
        String _str = "";
        _uplist = _getsetting("tmpfreetwentyfour");
        _list2 = new List();
        _uplistarray = new List();
        _uplistarray.Initialize();
        if ((_uplist).equals("") == false) {
            _tmplist = _converttolistsetting(_uplist, global._seperator);
            final int limit = _tmplist.getSize() - 1;
            for (_i = 0; _i <= limit; _i++) {
                _str = BA.ObjectToString(_tmplist.Get(_i));
                _list2 = new List();
                _list2.Initialize();
                // Fields are split on "$" in this order: ID, AbMonat, AbJahr, NeuerLohn,
                // Kirchensteuer, Kinderfreibetrag, Behinderten, Steuerfrei, Steuerklasse.
                _list2.AddAll(Common.ArrayToList(Regex.Split("\\$", _str)));
                _element = new _strulohnup();
                _element.Initialize();
                _element.ID = (int) (BA.ObjectToNumber(_list2.Get(0)));
                _element.AbMonat = (int) (BA.ObjectToNumber(_list2.Get(1)));
                _element.AbJahr = (int) (BA.ObjectToNumber(_list2.Get(2)));
                _element.NeuerLohn = BA.ObjectToString(_list2.Get(3));
                // Older entries lack the tax fields: fill them with the current settings
                if (_list2.getSize() == 4) {
                    _list2.Add((Object) (_getkirchensteuer()));
                    _list2.Add((Object) (_getkinderfreibetrag()));
                    _list2.Add((Object) (_getcalcsettings().BehindertenID));
                    _list2.Add((Object) (_getcalcsettings().JahresSteuerFreibetrag));
                }
                _element.Kirchensteuer = BA.ObjectToBoolean(_list2.Get(4));
                _element.Kinderfreibetrag = BA.ObjectToString(_list2.Get(5));
                _element.Behinderten = BA.ObjectToString(_list2.Get(6));
                _element.Steuerfrei = BA.ObjectToString(_list2.Get(7));
                if (_list2.getSize() == 8) {
                    _list2.Add((Object) (_getsteuerklasse()));
                }
                _element.Steuerklasse = (int) (BA.ObjectToNumber(_list2.Get(8)));
                _uplistarray.Add((Object) (_element));
            }
        }
        return _uplistarray;
    }
}
