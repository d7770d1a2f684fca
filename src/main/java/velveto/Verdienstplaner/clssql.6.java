package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads settings and the data table through _mysql. Several getters parse a setting once, keep the
 * result in a field and return that field on later calls.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public SQL _mysql = null;
    public String _tabledata = "";
    /**
     * Exists is set true only by _getsteuerzuschlagname when the name is found.
     */
    public static class _strusteuerzuschlag {
        public boolean IsInitialized;
        public String Name;
        public String Wert;
        public boolean Exists;

        public void Initialize() {
            this.IsInitialized = true;
            this.Name = "";
            this.Wert = "";
            this.Exists = false;
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Entries are "|"-separated, each as "Name$Wert". For example, "Sonntagszuschlag$50" gives
     * Name "Sonntagszuschlag" and Wert "50". Every entry needs a "$", since index 1 is read
     * without a check.
     */
    public List _getsteuerzuschlag() throws Exception {
        String _alt = "";
        List _lst = null;
        _strusteuerzuschlag _btmp = null;
        int _i = 0;
        BA.IterableList group7;
        int index7;
        // Parsed once. Later calls return the cached list itself.
        if (this._mysteuerzuschlag.IsInitialized()) {
            return this._mysteuerzuschlag;
        }
        _alt = this._getsetting("tmpfreetwenty");
        _lst = new List();
        _lst.Initialize();
        // With no stored setting, three defaults are used and each extra shift name is appended
        // with the value "999".
        if (_alt.equals("")) {
            _alt = "Nachtschichtzuschlag$25|Sonntagszuschlag$50|Feiertagszuschlag$125";
            group7 = this._schichtzuschlaegextranamen();
            index7 = 0;
            int step7 = 1;
            for (index7 = 0; index7 <= group7.getSize() - 1; index7 += step7) {
                _alt = _alt + "|" + BA.ObjectToString(group7.Get(index7)) + "$999";
            }
        }
        group7 = __c.ArrayToList(__c.Regex.Split("\\|", _alt));
        index7 = 0;
        int step10 = 1;
        for (index7 = 0; index7 <= group7.getSize() - 1; index7 += step10) {
            _i = index7;
            _btmp = new _strusteuerzuschlag();
            _btmp.Initialize();
            String[] temp0 = __c.Regex.Split("\\$", BA.ObjectToString(group7.Get(_i)));
            _btmp.Name = temp0[0];
            temp0 = __c.Regex.Split("\\$", BA.ObjectToString(group7.Get(_i)));
            _btmp.Wert = temp0[1];
            _lst.Add(_btmp);
        }
        this._mysteuerzuschlag = _lst;
        return _lst;
    }

    public _strusteuerzuschlag _getsteuerzuschlagname(String _name) throws Exception {
        List _lst = null;
        _strusteuerzuschlag _tmp = null;
        _strusteuerzuschlag _def = null;
        int _i = 0;
        _lst = new List();
        _lst = this._getsteuerzuschlag();
        _def = new _strusteuerzuschlag();
        _def.Initialize();
        _tmp = _def;
        BA.IterableList group5;
        int index5;
        group5 = _lst;
        index5 = 0;
        int step5 = 1;
        for (index5 = 0; index5 <= group5.getSize() - 1; index5 += step5) {
            _i = index5;
            // The match is exact and case-sensitive. The returned object is the cached element
            // itself, so setting Exists marks it in the shared list for all later callers.
            if (((_strusteuerzuschlag) _lst.Get(_i)).Name.equals(_name)) {
                _tmp = (_strusteuerzuschlag) (_lst.Get(_i));
                _tmp.Exists = true;
                return _tmp;
            }
        }
        // If no name matched, this is a fresh default with empty Name and Exists false.
        return _tmp;
    }

    public _strusynchronisation _getsynchsettings() throws Exception {
        String _alt = "";
        List _lst = null;
        // Once built, the same object is returned to every later caller.
        if (this._mysynchsettings.IsInitialized) {
            return this._mysynchsettings;
        }
        // Apostrophes are stored as "$%apostring%$" in the setting and restored here before
        // splitting.
        _alt = this._getsetting("tmpfreenineteen").replace("$%apostring%$", "'");
        _lst = new List();
        _lst.Initialize();
        _lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\|", _alt)));
        _strusynchronisation _tmp = new _strusynchronisation();
        _tmp.Initialize();
        _tmp.lstgCalIgnoreShifts.Initialize();
        // An empty setting splits into one empty value, which becomes False for Aktiv.
        if (_lst.Get((int) (0)).equals("")) {
            _lst.Set((int) (0), __c.False);
        }
        // Each check sees the size left by the one before, so any length from 1 to 11 is padded in
        // order up to 12 values. For example, 5 stored values get "", True, False, False, False,
        // False, "" appended. Values past the twelfth are never read.
        if (_lst.getSize() == 1) {
            _lst.Add(__c.True);
        }
        if (_lst.getSize() == 2) {
            _lst.Add(__c.True);
        }
        if (_lst.getSize() == 3) {
            _lst.Add(__c.False);
        }
        if (_lst.getSize() == 4) {
            _lst.Add("");
        }
        if (_lst.getSize() == 5) {
            _lst.Add("");
        }
        if (_lst.getSize() == 6) {
            _lst.Add(__c.True);
        }
        if (_lst.getSize() == 7) {
            _lst.Add(__c.False);
        }
        if (_lst.getSize() == 8) {
            _lst.Add(__c.False);
        }
        if (_lst.getSize() == 9) {
            _lst.Add(__c.False);
        }
        if (_lst.getSize() == 10) {
            _lst.Add(__c.False);
        }
        if (_lst.getSize() == 11) {
            _lst.Add("");
        }
        _tmp.Aktiv = BA.ObjectToBoolean(_lst.Get((int) (0)));
        _tmp.SynchShifts = BA.ObjectToBoolean(_lst.Get((int) (1)));
        _tmp.SynchEvents = BA.ObjectToBoolean(_lst.Get((int) (2)));
        _tmp.Readyonly = BA.ObjectToBoolean(_lst.Get((int) (3)));
        // Field 4 and field 11 each hold a "$"-separated list.
        _tmp.Ignorelist = __c.ArrayToList(__c.Regex.Split("\\$", BA.ObjectToString(_lst.Get((int) (4)))));
        _tmp.StandardKalender = BA.ObjectToString(_lst.Get((int) (5)));
        _tmp.ShowNotizen = BA.ObjectToBoolean(_lst.Get((int) (6)));
        _tmp.Drive_Activated = BA.ObjectToBoolean(_lst.Get((int) (7)));
        _tmp.Drive_OnlyBackup = BA.ObjectToBoolean(_lst.Get((int) (8)));
        _tmp.Drive_OnlyWLAN = BA.ObjectToBoolean(_lst.Get((int) (9)));
        _tmp.WebSyncActiv = BA.ObjectToBoolean(_lst.Get((int) (10)));
        _tmp.lstgCalIgnoreShifts.AddAll(__c.ArrayToList(__c.Regex.Split("\\$", BA.ObjectToString(_lst.Get((int) (11))))));
        this._mysynchsettings = _tmp;
        return _tmp;
    }

    public _strusynchronisation _mysynchsettings = null;
    public List _mysteuerzuschlag = null;
    public List _mytermine = null;
    public String _myterminemonthyear = "";
    public _struueberstunden _myuberstunden = null;
    public List _mytempurlaubstage = null;
    public global _global = null;
    public static class _structerminvorlage {
        public boolean IsInitialized;
        public String Name;
        public String Notiz;
        public String Tag;
        public String Bild;
        public String DatumBis;
        public String Textfarbe;
        public String Hintergrundfarbe;
        public boolean AutomatischGeplant;
        public String Uhrzeit;
        public String UhrzeitBis;
        public String BlinkIntervall;
        public String UID;
        public String lngAlarm;
        public String Temp2;

        public void Initialize() {
            this.IsInitialized = true;
            this.Name = "";
            this.Notiz = "";
            this.Tag = "";
            this.Bild = "";
            this.DatumBis = "";
            this.Textfarbe = "";
            this.Hintergrundfarbe = "";
            this.AutomatischGeplant = false;
            this.Uhrzeit = "";
            this.UhrzeitBis = "";
            this.BlinkIntervall = "";
            this.UID = "";
            this.lngAlarm = "";
            this.Temp2 = "";
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public _strutemporaryurlaub _gettempurlaubcalc(int _month,int _jahr) throws Exception {
        int _i = 0;
        _strutemporaryurlaub _ret = new _strutemporaryurlaub();
        _strutemporaryurlaub _incycle = null;
        // Found entries are returned as the stored objects themselves.
        if (_mytempurlaubstage.IsInitialized() == __c.False) {
            _mytempurlaubstage.Initialize();
        }
        for (_i = 0; _i <= _mytempurlaubstage.getSize() - 1; _i = _i + 0 + 1) {
            _incycle = (_strutemporaryurlaub) (_mytempurlaubstage.Get(_i));
            if (_incycle.Monat == _month && _incycle.Jahr == _jahr) {
                return _incycle;
            }
        }
        _ret.Initialize();
        // -2 marks that no entry exists for this month. Monat and Jahr stay 0.
        _ret.Tage = -2;
        return _ret;
    }

    public static class _strutemporaryurlaub {
        public boolean IsInitialized;
        public int Monat;
        public int Jahr;
        public int Tage;

        public void Initialize() {
            this.IsInitialized = true;
            this.Monat = 0;
            this.Jahr = 0;
            this.Tage = 0;
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public List _gettermine(int _month,int _year) throws Exception {
        List _ret = null;
        int _fertig = 0;
        int _wiederhole = 0;
        String _myq = "";
        SQL.CursorWrapper _mycursor = null;
        String _termine = "";
        String _alt = "";
        String _info = "";
        List _stringspalte = null;
        List _felder = null;
        _structerminvorlage _temp = null;
        int _i = 0;
        if (_myterminemonthyear.equals(BA.NumberToString(_month) + BA.NumberToString(_year)) == __c.False) {
            // A bare new List is not initialized, so this forces the reload below whenever another
            // month is asked for. The key is month then year with no separator, e.g. month 3 of
            // 2024 gives "32024".
            _mytermine = new List();
        }
        if (_mytermine.IsInitialized() == __c.False) {
            _ret = new List();
            _ret.Initialize();
            _wiederhole = 0;
            // Converts old-format rows until the "Info" column starts with "X"; after a failed query the conversion is tried only once
            while (_fertig == 0) {
                _myq = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(_month) + " AND Jahr=" + BA.NumberToString(_year);
                _mycursor = new SQL.CursorWrapper();
                try {
                    _mycursor.setObject(_mysql.ExecQuery(_myq));
                    _mycursor.setPosition(0);
                    _info = _mycursor.GetString("Info");
                    _mycursor.Close();
                    if (_info.startsWith("X")) {
                        _fertig = 1;
                    } else {
                        this._convertterminetonew();
                    }
                    continue;
                } catch (Exception e) {
                    ba.setLastException(e);
                    // Only the first failure converts and retries. A second failure leaves the
                    // loop with whatever _info last held, which is "" if no query ever succeeded.
                    if (_wiederhole == 0) {
                        this._convertterminetonew();
                        __c.Log("GetTermine : " + BA.ObjectToString(__c.LastException(getActivityBA())));
                        _wiederhole = 1;
                        continue;
                    }
                }
                break;
            }
            _termine = _info.replace("X", "");
            // This return comes before the cache fields are set, so an empty result is queried
            // again on the next call.
            if (_termine.equals("")) {
                return _ret;
            }
            _stringspalte = new List();
            // Entries are separated by "¼" and their fields by "╕". The backslash makes the regex
            // take each character literally.
            _stringspalte = __c.ArrayToList(__c.Regex.Split(new StringBuilder().append("\\").append("¼").toString(), _termine));
            for (_i = 0; _i <= _stringspalte.getSize() - 1; _i = _i + 0 + 1) {
                _alt = BA.ObjectToString(_stringspalte.Get(_i));
                try {
                    _felder = new List();
                    _felder.Initialize();
                    _felder.AddAll(__c.ArrayToList(__c.Regex.Split(new StringBuilder().append("\\").append("╕").toString(), _alt)));
                    _temp = new _structerminvorlage();
                    _temp.Initialize();
                    _temp.Name = BA.ObjectToString(_felder.Get((int) (0)));
                    _temp.UID = BA.ObjectToString(_felder.Get((int) (1)));
                    _temp.AutomatischGeplant = BA.ObjectToBoolean(_felder.Get((int) (2)));
                    _temp.Bild = BA.ObjectToString(_felder.Get((int) (3)));
                    _temp.BlinkIntervall = BA.ObjectToString(_felder.Get((int) (4)));
                    _temp.DatumBis = BA.ObjectToString(_felder.Get((int) (5)));
                    _temp.Hintergrundfarbe = BA.ObjectToString(_felder.Get((int) (6)));
                    _temp.Notiz = BA.ObjectToString(_felder.Get((int) (7)));
                    _temp.Tag = BA.ObjectToString(_felder.Get((int) (8)));
                    _temp.Temp2 = BA.ObjectToString(_felder.Get((int) (9)));
                    _temp.Textfarbe = BA.ObjectToString(_felder.Get((int) (10)));
                    _temp.Uhrzeit = BA.ObjectToString(_felder.Get((int) (11)));
                    _temp.UhrzeitBis = BA.ObjectToString(_felder.Get((int) (12)));
                    // Entries with 13 fields get lngAlarm "0". Entries with fewer fields fail on
                    // Get and are logged and skipped without stopping the others.
                    if (_felder.getSize() == 13) {
                        _felder.Add(0);
                    }
                    _temp.lngAlarm = BA.ObjectToString(_felder.Get((int) (13)));
                    // A single space stands for "no end time".
                    if (_temp.UhrzeitBis.equals(" ")) {
                        _temp.UhrzeitBis = "";
                    }
                    _ret.Add(_temp);
                } catch (Exception e) {
                    ba.setLastException(e);
                    __c.Log("Termin übersprungen");
                }
            }
            _myterminemonthyear = BA.NumberToString(_month) + BA.NumberToString(_year);
            _mytermine = _ret;
            return _ret;
        } else {
            return _mytermine;
        }
    }

    /**
     * Only the full form with more than three fields is cached. The "false" form and the
     * three-field form are rebuilt on every call.
     */
    public _struueberstunden _getueberstunden() throws Exception {
        List _tempcheck = null;
        _struueberstunden _ret = null;
        if (_myuberstunden.IsInitialized == __c.True) {
            return _myuberstunden;
        } else {
            _tempcheck = new List();
            _tempcheck = this._converttolistsetting(this._getsetting("Überstunden"), global._seperator);
            _ret = new _struueberstunden();
            _ret.Initialize();
            // A first field of "false" means disabled. The values are zeroed and the other fields
            // are not read.
            if (_tempcheck.Get((int) (0)).equals("false")) {
                _ret.Enabled = __c.False;
                _ret.StundenMin = "0";
                _ret.Prozent = "0";
                _ret.Mode = 0;
                _ret.HelpString = "0";
            } else {
                _ret.Enabled = BA.ObjectToBoolean(_tempcheck.Get((int) (0)));
                _ret.StundenMin = BA.ObjectToString(_tempcheck.Get((int) (1)));
                _ret.Prozent = BA.ObjectToString(_tempcheck.Get((int) (2)));
                // Three fields is the short form: later fields take defaults and Datum is the
                // current month as "MM$YYYY", e.g. March 2024 gives "03$2024".
                if (_tempcheck.getSize() == 3) {
                    _ret.Mode = 0;
                    _ret.HelpString = "0";
                    String _month = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.getNow()));
                    if (_month.length() == 1) {
                        _month = "0" + _month;
                    }
                    _ret.Datum = _month + "$" + BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
                    _ret.KontoStart = "0";
                    _ret.Stundenlohn = "0";
                    _ret.Wochenarbeitszeit = __c.False;
                    _ret.SamstagIstWerktag = __c.False;
                } else {
                    // A failed read shows a toast and continues with the fields read so far.
                    try {
                        _ret.Mode = (int) (BA.ObjectToNumber(_tempcheck.Get((int) (3))));
                        _ret.HelpString = BA.ObjectToString(_tempcheck.Get((int) (4)));
                        _ret.Datum = BA.ObjectToString(_tempcheck.Get((int) (5)));
                        _ret.KontoStart = BA.ObjectToString(_tempcheck.Get((int) (6)));
                        if (_tempcheck.getSize() == 7) {
                            _tempcheck.Add("0");
                        }
                        _ret.Stundenlohn = BA.ObjectToString(_tempcheck.Get((int) (7)));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        __c.ToastMessageShow(BA.ObjectToCharSequence("Fehler : Bitte die Überstunden in den Optionen neu einstellen."), __c.True);
                    }
                    // Cascading padding up to 13 values, as in the other settings. Field 8 is
                    // padded but not read here.
                    if (_tempcheck.getSize() == 8) {
                        _tempcheck.Add("");
                    }
                    if (_tempcheck.getSize() == 9) {
                        _tempcheck.Add(__c.False);
                    }
                    if (_tempcheck.getSize() == 10) {
                        _tempcheck.Add(__c.False);
                    }
                    if (_tempcheck.getSize() == 11) {
                        _tempcheck.Add(__c.False);
                    }
                    if (_tempcheck.getSize() == 12) {
                        _tempcheck.Add(__c.False);
                    }
                    _ret.Wochenarbeitszeit = BA.ObjectToBoolean(_tempcheck.Get((int) (9)));
                    _ret.SamstagIstWerktag = BA.ObjectToBoolean(_tempcheck.Get((int) (10)));
                    _ret.VersetztBezahlt = BA.ObjectToBoolean(_tempcheck.Get((int) (11)));
                    _ret.Sollstunden_SamstagHalber = BA.ObjectToBoolean(_tempcheck.Get((int) (12)));
                    _myuberstunden = _ret;
                }
                return _ret;
            }
        }
        return _ret;
    }

    /**
     * Built from the last five digits of the current time in milliseconds, then a random number
     * below 9999 with no zero padding. For example, a time ending in 12345 and random 42 give
     * "1234542", so the length varies.
     */
    public String _getuniqueid() throws Exception {
        String _ret = "";
        _ret = BA.NumberToString(__c.DateTime.getNow());
        _ret = _ret.substring(_ret.length() - 5);
        _ret = _ret + BA.NumberToString(__c.Rnd(0, 9999));
        return _ret;
    }

    /**
     * The setting "BezahlteFeiertage" is "|"-separated, and the values sit in its second part,
     * "$"-separated. Field 1 lists vacation shift names separated by "-".
     */
    public _struurlaub _geturlaub() throws Exception {
        _struurlaub _temp = new _struurlaub();
        List _data = null;
        List _werte = null;
        List _urlaubsschichten = null;
        _temp.Initialize();
        _temp.NamenUrlaubsschichten.Initialize();
        _data = new List();
        _data.Initialize();
        _data.AddAll(__c.ArrayToList(__c.Regex.Split("\\|", this._getsetting("BezahlteFeiertage"))));
        // No "|" in the setting means nothing was stored yet. Defaults are 30 days a year, counted
        // from today, with IsCreated false.
        if (_data.getSize() == 1) {
            _temp.JahrBeginn = BA.NumberToString(global._date.Year);
            _temp.NamenUrlaubsschichten.Add("Urlaub");
            _temp.UrlaubstageJahr = (int) Double.parseDouble("30");
            _temp.UrlaubstageJetzt = (int) Double.parseDouble("30");
            _temp.MonatBeginn = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.getNow()));
            _temp.JahrBeginn = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
            _temp.TagBeginn = __c.DateTime.GetDayOfMonth(__c.DateTime.getNow());
            _temp.UrlaubsTageVerfallen = __c.False;
            _temp.UrlaubsTageVerfallenMonat = BA.NumberToString(0);
            _temp.GesamtstundenAbziehen = __c.False;
            _temp.IsCreated = __c.False;
            _temp.GeldProTag = "0";
        } else {
            _werte = new List();
            _werte.Initialize();
            _werte.AddAll(__c.ArrayToList(__c.Regex.Split("\\$", BA.ObjectToString(_data.Get((int) (1))))));
            _urlaubsschichten = new List();
            _urlaubsschichten.Initialize();
            _urlaubsschichten.AddAll(__c.ArrayToList(__c.Regex.Split("-", BA.ObjectToString(_werte.Get((int) (1))))));
            // Settings with 8 or 9 values are padded to 10, with GeldProTag "0" and
            // GesamtstundenAbziehen false.
            if (_werte.getSize() == 8) {
                _werte.Add("0");
            }
            if (_werte.getSize() == 9) {
                _werte.Add(__c.False);
            }
            _temp.JahrBeginn = BA.ObjectToString(_werte.Get((int) (0)));
            _temp.NamenUrlaubsschichten = _urlaubsschichten;
            _temp.UrlaubstageJahr = (int) (BA.ObjectToNumber(_werte.Get((int) (2))));
            _temp.UrlaubstageJetzt = (int) (BA.ObjectToNumber(_werte.Get((int) (3))));
            _temp.MonatBeginn = BA.ObjectToString(_werte.Get((int) (4)));
            _temp.TagBeginn = (int) (BA.ObjectToNumber(_werte.Get((int) (5))));
            _temp.UrlaubsTageVerfallen = BA.ObjectToBoolean(_werte.Get((int) (6)));
            _temp.UrlaubsTageVerfallenMonat = BA.ObjectToString(_werte.Get((int) (7)));
            _temp.IsCreated = __c.True;
            _temp.GeldProTag = BA.ObjectToString(_werte.Get((int) (8)));
            _temp.GesamtstundenAbziehen = BA.ObjectToBoolean(_werte.Get((int) (9)));
        }
        // "Urlaub" is always among the vacation shift names, whatever was stored.
        if (_temp.NamenUrlaubsschichten.IndexOf("Urlaub") == -1) {
            _temp.NamenUrlaubsschichten.Add("Urlaub");
        }
        // An empty stored start year falls back to the current year.
        if (_temp.JahrBeginn.equals("")) {
            _temp.JahrBeginn = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
        }
        if (_temp.GeldProTag.equals("")) {
            _temp.GeldProTag = BA.NumberToString(0);
        }
        return _temp;
    }

}
