package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

// Setter methods that serialise settings, schedules, allowances and leave data into strings and save them.
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _tabledata = "";
    public _strushowsettings _myshowsettings = null;
    public _struweckersettings _myweckersettings = null;
    public _strusynchronisation _mysynchsettings = null;
    public List _mysteuerzuschlag = null;
    public _struzeitkonto _myzeitkonto = null;
    public String _myterminemonthyear = "";
    public _struueberstunden _myuberstunden = null;
    public List _mytempurlaubstage = null;
    public global _global = null;

    public static class _strutemporaryurlaub {
        public boolean IsInitialized;
        public int Jahr;
        public int Monat;
        public int Tage;

        public void Initialize() {
            IsInitialized = true;
            Monat = 0;
            Jahr = 0;
            Tage = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _strusonderzahlungen {
        public boolean IsEnabled;
        public boolean IsInitialized;
        public boolean Prämie;
        public String PrämieEuro;
        public String PrämieMonat;
        public boolean Urlaubsgeld;
        public String UrlaubsgeldEuro;
        public String UrlaubsgeldMonat;
        public boolean Weihnachtsgeld;
        public String WeihnachtsgeldEuro;
        public String WeihnachtsgeldMonat;

        public void Initialize() {
            IsInitialized = true;
            Weihnachtsgeld = false;
            WeihnachtsgeldMonat = "";
            WeihnachtsgeldEuro = "";
            Urlaubsgeld = false;
            UrlaubsgeldMonat = "";
            UrlaubsgeldEuro = "";
            Prämie = false;
            PrämieMonat = "";
            PrämieEuro = "";
            IsEnabled = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _strucschichtzuschlagxtra {
        public boolean Enabled;
        public String Ende;
        public boolean IsInitialized;
        public String Name;
        public String Start;
        public String Uhrzeitstring;
        public String Value;
        public String Wochentag;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Start = "";
            Ende = "";
            Uhrzeitstring = "";
            Value = "";
            Enabled = false;
            Wochentag = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _struspesenschichten {
        public boolean IsInitialized;
        public String Schichtname;
        public String UniqueID;
        public _strucspesenvorlage Vorlage;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            // The nested Vorlage is created but not initialised, so its IsInitialized stays false
            // and its strings stay null until it is set.
            Vorlage = new _strucspesenvorlage();
            UniqueID = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _struspesen {
        public boolean Exists;
        public String GeldProTag;
        public boolean IsInitialized;
        public boolean IsMinStunden;
        public String KMSatz;
        public String MinStunden;

        public void Initialize() {
            IsInitialized = true;
            Exists = false;
            GeldProTag = "";
            MinStunden = "";
            IsMinStunden = false;
            KMSatz = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _strucspesenvorlage {
        public String Bild;
        public boolean IsInitialized;
        public String Name;
        public String UID;
        public String Wert;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Wert = "";
            Bild = "";
            UID = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _structerminvorlage {
        public boolean AutomatischGeplant;
        public String Bild;
        public String BlinkIntervall;
        public String DatumBis;
        public String Hintergrundfarbe;
        public boolean IsInitialized;
        public String Name;
        public String Notiz;
        public String Tag;
        public String Temp2;
        public String Textfarbe;
        public String UID;
        public String Uhrzeit;
        public String UhrzeitBis;
        public String lngAlarm;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Notiz = "";
            Tag = "";
            Bild = "";
            DatumBis = "";
            Textfarbe = "";
            Hintergrundfarbe = "";
            AutomatischGeplant = false;
            Uhrzeit = "";
            UhrzeitBis = "";
            BlinkIntervall = "";
            UID = "";
            lngAlarm = "";
            Temp2 = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _strusteuerzuschlag {
        public boolean Exists;
        public boolean IsInitialized;
        public String Name;
        public String Wert;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Wert = "";
            Exists = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public String _setschichtzuschlaegextra(_strucschichtzuschlagxtra _xtra) throws Exception {
        // This is a read-modify-write: the whole Schichtzuschläge set is loaded, one extra entry
        // is changed, and the whole set is saved again.
        _struschichtzuschlag _szuschlag = _getschichtzuschlaege();
        int _id = _schichtzuschlaegextragetid(_xtra.Name);
        // The entry is replaced in place, not appended, so the list size does not change. The name
        // has to map to an existing index.
        _szuschlag.XTraZuschlag.Set(_id, _xtra);
        _setschichtzuschlaege(_szuschlag);
        return "";
    }

    public String _setshowsettings(_strushowsettings _set) throws Exception {
        List _setting = new List();
        _setting.Initialize();
        _setting.Add(_set.Beenden);
        _setting.Add(_set.Benutzer);
        _setting.Add(_set.Importieren);
        _setting.Add(_set.Monatsplanung);
        _setting.Add(_set.Zeiterfassung);
        _setting.Add(_converttostring(_set.lstActivFeiertage, "$"));
        _setting.Add(_set.FeiertageHervorheben);
        _setting.Add(_set.FarblicheMarkierung);
        _setting.Add(_set.Warnung_ExternerBereich);
        _setting.Add(_set.FarbeSchichtZeitÄnderung);
        _setting.Add(_set.IsShownTimeInMonthView);
        _setting.Add(_set.IsPeroidRoundShiftStart);
        _setting.Add(_set.WerbungAngezeigt);
        _setting.Add(_set.ZeigeArbeitszeit);
        _setting.Add(_converttostring(_set.lstFailures, "$"));
        _setting.Add(_set.PromoWasClicked);
        _setting.Add(_set.PromoHide);
        _setting.Add(_set.ShowUserName);
        _setting.Add(_set.IDSchraffurFeiertag);
        _setting.Add(_set.Hilfe_Anzeigen);
        _setting.Add(_set.Wochennummern);
        _setting.Add(_set.SchwarzerTrennstrich);
        _setting.Add(_converttostring(_set.IgnoreList, "\u255c"));
        _setting.Add(_set.StartWithSunday);
        _setting.Add(_set.PDFExport);
        _setting.Add(_set.DontSortAfterTime);
        _setting.Add(_set.TutFastPlan);
        _setting.Add(_set.OnStartToActMonth);
        _setting.Add(_set.IsAgendaShown);
        _setting.Add(_set.ShowBoldHolidayLine);
        _setting.Add(_set.ZeigeSchichtnameSchichtfarbe);
        _setting.Add(_set.TermsWasConverted);
        _setting.Add(_set.HideShiftInfo);
        _setting.Add(_set.RequestForDeleteEvent);
        _setting.Add(_set.LastLayoutID);
        _setting.Add(_set.SkalierungBegrenzen);
        _setting.Add(_set.SwipeEffect);
        // The position of each value in this list is the stored format. Reading code must use the
        // same order, so new settings belong at the end. The nested lists use their own
        // delimiters: "$", and U+255C for IgnoreList.
        _savesetting("tmpfreetwentythree", _converttostring(_setting, global._seperator));
        _myshowsettings = new _strushowsettings();
        return "";
    }

    public String _setsonderzahlungen(_strusonderzahlungen _sonder) throws Exception {
        String _rueckgabestring;
        // When disabled, only "false" is stored and every other field is dropped.
        if (!_sonder.IsEnabled) {
            _rueckgabestring = BA.ObjectToString(false);
        } else {
            // An empty PrämieMonat is replaced by the text "false" in the caller's object.
            if (_sonder.PrämieMonat.equals("")) {
                _sonder.PrämieMonat = BA.ObjectToString(false);
            }
            // Example: enabled, Weihnachtsgeld true in "11" with "500", Urlaubsgeld false with
            // empty fields, Prämie false with empty month gives
            // "true|true|11|500|false|||false|false||". That is ten fields followed by a trailing
            // "|".
            _rueckgabestring = BA.ObjectToString(_sonder.IsEnabled) + "|" + BA.ObjectToString(_sonder.Weihnachtsgeld)
                    + "|" + _sonder.WeihnachtsgeldMonat + "|" + _sonder.WeihnachtsgeldEuro + "|";
            _rueckgabestring = _rueckgabestring + BA.ObjectToString(_sonder.Urlaubsgeld) + "|"
                    + _sonder.UrlaubsgeldMonat + "|" + _sonder.UrlaubsgeldEuro + "|";
            _rueckgabestring = _rueckgabestring + BA.ObjectToString(_sonder.Prämie) + "|" + _sonder.PrämieMonat + "|"
                    + _sonder.PrämieEuro + "|";
        }
        _savesetting("Sonderzahlungen", _rueckgabestring);
        return "";
    }

    public String _setspesenitem(_strucspesenvorlage _vorlage) throws Exception {
        List _lst = new List();
        _lst.Initialize();
        _lst.AddAll(_loadallespesenvorlagen());
        if (_vorlage.UID.equals("")) {
            // A new UID is assigned only when the template has none, and this changes the caller's
            // object.
            _vorlage.UID = _getuniqueid();
        }
        int _id = -1;
        // The last entry with the same name wins
        for (int _i = 0; _i <= _lst.getSize() - 1; _i++) {
            // An entry that equals "" is skipped before the cast, so such a placeholder in the
            // loaded list does not reach the _strucspesenvorlage cast.
            _id = !_lst.Get(_i).equals("")
                    && ((_strucspesenvorlage) _lst.Get(_i)).Name.equals(_vorlage.Name)
                    ? _i : _id;
        }
        if (_id == -1) {
            _lst.Add(_vorlage);
        } else {
            _lst.Set(_id, _vorlage);
        }
        _saveallespesenvorlagen(_lst);
        return "";
    }

    public String _setspesenschichten(_struspesenschichten _spesenschichten) throws Exception {
        List _vorlagen = new List();
        boolean _found = Common.False;
        _vorlagen = _loadspesenschichten();
        // An uninitialised result means nothing was loaded, so a fresh list is started.
        if (_vorlagen.IsInitialized()) {
            for (int _i = 0; _i <= _vorlagen.getSize() - 1; _i++) {
                // Only the first entry with the same Schichtname is replaced, and any later
                // duplicates stay. If there is no match, the item is appended.
                if (((_struspesenschichten) _vorlagen.Get(_i)).Schichtname.equals(_spesenschichten.Schichtname)) {
                    _vorlagen.Set(_i, _spesenschichten);
                    _found = Common.True;
                    break;
                }
            }
        } else {
            _vorlagen.Initialize();
        }
        if (!_found) {
            _vorlagen.Add(_spesenschichten);
        }
        _savespesenschichten(_vorlagen);
        return "";
    }

    public String _setspesensetting(_struspesen _setting) throws Exception {
        // Example: Exists true, GeldProTag "14", MinStunden "8", IsMinStunden true, KMSatz "0.30"
        // gives "1|14|8|true|0.30". The string has five fields and no trailing separator.
        String _result = "-1|";
        if (_setting.Exists) {
            _result = "1|";
        }
        _result = _result + _setting.GeldProTag + "|" + _setting.MinStunden + "|";
        _result = _result + BA.ObjectToString(_setting.IsMinStunden) + "|";
        _result = _result + _setting.KMSatz;
        _savesetting("Spesen", _result);
        return "";
    }

    public String _setsteuerklasse(String _res) throws Exception {
        _savesetting("Steuerklasse", _res);
        return "";
    }

    public String _setsteuerzuschlag(List _lst) throws Exception {
        String _erg = "";
        int _size = _lst.getSize();
        for (int _i = 0; _i < _size; _i++) {
            _strusteuerzuschlag _my = (_strusteuerzuschlag) _lst.Get(_i);
            // Pairs are written as Name$Wert and joined by "|". For example, two entries give
            // "A$5|B$3", and an empty list saves an empty string.
            if (!_erg.equals("")) {
                _erg = _erg + "|";
            }
            _erg = _erg + _my.Name + "$" + _my.Wert;
        }
        // The held list is replaced by a new, uninitialised List after saving.
        _mysteuerzuschlag = new List();
        _savesetting("tmpfreetwenty", _erg);
        return "";
    }

    public String _setsynchsettings(_strusynchronisation _set) throws Exception {
        List _setting = new List();
        _setting.Initialize();
        _setting.Add(_set.Aktiv);
        _setting.Add(_set.SynchShifts);
        _setting.Add(_set.SynchEvents);
        _setting.Add(_set.Readyonly);
        _setting.Add(_converttostring(_set.Ignorelist, "$"));
        _setting.Add(_set.StandardKalender);
        _setting.Add(_set.ShowNotizen);
        _setting.Add(_set.Drive_Activated);
        _setting.Add(_set.Drive_OnlyBackup);
        _setting.Add(_set.Drive_OnlyWLAN);
        _setting.Add(_set.WebSyncActiv);
        _setting.Add(_converttostring(_set.lstgCalIgnoreShifts, "$"));
        // Apostrophes are swapped for a placeholder token after joining, so the saved string
        // contains none. Whatever reads it must reverse the swap.
        _savesetting("tmpfreenineteen", _converttostring(_setting, "|").replace("'", "$%apostring%$"));
        _mysynchsettings = new _strusynchronisation();
        return "";
    }

    public String _settempurlaubcalc(int _monat, int _jahr, int _tage) throws Exception {
        // The list is created on first use. Each call appends a new entry, so repeated calls for
        // the same month and year are kept as separate entries.
        if (!_mytempurlaubstage.IsInitialized()) {
            _mytempurlaubstage.Initialize();
        }
        _strutemporaryurlaub _urlb = new _strutemporaryurlaub();
        _urlb.Initialize();
        _urlb.Monat = _monat;
        _urlb.Jahr = _jahr;
        _urlb.Tage = _tage;
        _mytempurlaubstage.Add(_urlb);
        return "";
    }

    public String _settermine(int _monat, int _jahr, List _lst) throws Exception {
        String _message = "";
        List _mytemplatelist = new List();
        _mytemplatelist.Initialize();
        int _size = _lst.getSize();
        for (int _i = 0; _i < _size; _i++) {
            _structerminvorlage _my = (_structerminvorlage) _lst.Get(_i);
            if (!_message.equals("")) {
                // "¼" separates entries and "╕" separates the 14 fields of one entry. The field
                // order must match the reader.
                _message = _message + "\u00bc";
            }
            // Items without a UID get a new one here, and the caller's object keeps it.
            if (_my.UID.equals("")) {
                _my.UID = _getuniqueid();
            }
            // An empty UhrzeitBis is stored as a single space, so this field is never empty. This
            // changes the caller's object.
            if (_my.UhrzeitBis.equals("")) {
                _my.UhrzeitBis = " ";
            }
            _message = _message + _my.Name + "\u2555" + _my.UID + "\u2555";
            _message = _message + BA.ObjectToString(_my.AutomatischGeplant) + "\u2555" + _my.Bild + "\u2555";
            _message = _message + _my.BlinkIntervall + "\u2555" + _my.DatumBis + "\u2555";
            _message = _message + _my.Hintergrundfarbe + "\u2555" + _my.Notiz + "\u2555";
            _message = _message + _my.Tag + "\u2555" + _my.Temp2 + "\u2555";
            _message = _message + _my.Textfarbe + "\u2555" + _my.Uhrzeit + "\u2555";
            _message = _message + _my.UhrzeitBis + "\u2555" + _my.lngAlarm;
        }
        // The stored Info always begins with "X", so an empty list is saved as "X" rather than an
        // empty value. Single and double quotes are then doubled, which keeps a quote inside a
        // field from ending the SQL string literal.
        String _messagestring = ("X" + _message).replace("'", "''").replace("\"", "\"\"");
        // This only updates a row that already exists for this Jahr and Monat, both compared as
        // text. If no such row exists, nothing is written.
        _exec("UPDATE " + _tabledata + " SET Info='" + _messagestring + "' WHERE Jahr='" + BA.NumberToString(_jahr)
                + "' AND Monat='" + BA.NumberToString(_monat) + "'");
        _myterminemonthyear = "";
        return "";
    }

    public String _setueberstunden(_struueberstunden _steuer) throws Exception {
        // Empty numeric text fields default to "0" so that no stored field is empty. The caller's
        // object is changed.
        if (_steuer.Prozent.equals("")) {
            _steuer.Prozent = "0";
        }
        if (_steuer.HelpString.equals("")) {
            _steuer.HelpString = "0";
        }
        if (_steuer.KontoStart.equals("")) {
            _steuer.KontoStart = "0";
        }
        if (_steuer.Mode == 0) {
            _steuer.Mode = 0;
        }
        if (_steuer.Prozent.equals("")) {
            _steuer.Prozent = "0";
        }
        if (_steuer.Stundenlohn.equals("")) {
            _steuer.Stundenlohn = "0";
        }
        if (_steuer.StundenMin.equals("")) {
            _steuer.StundenMin = "0";
        }
        // An empty Datum is stored as the fixed default "01$14".
        if (_steuer.Datum.equals("")) {
            _steuer.Datum = "01$14";
        }
        // When the time option is off, the stored time is always "0", whatever value it held.
        if (!_steuer.UberstundenUhrzeitOn) {
            _steuer.UberstundenUhrzeit = "0";
        }
        // This produces thirteen "|"-separated fields in a fixed order.
        String _ergebnis = BA.ObjectToString(_steuer.Enabled) + "|" + _steuer.StundenMin + "|" + _steuer.Prozent + "|"
                + BA.NumberToString(_steuer.Mode) + "|" + _steuer.HelpString + "|" + _steuer.Datum + "|"
                + _steuer.KontoStart + "|" + _steuer.Stundenlohn + "|" + _steuer.UberstundenUhrzeit;
        _ergebnis = _ergebnis + "|" + BA.ObjectToString(_steuer.Wochenarbeitszeit) + "|"
                + BA.ObjectToString(_steuer.SamstagIstWerktag) + "|" + BA.ObjectToString(_steuer.VersetztBezahlt) + "|"
                + BA.ObjectToString(_steuer.Sollstunden_SamstagHalber);
        // The key begins with U+00DC.
        _savesetting("\u00dcberstunden", _ergebnis);
        _myuberstunden = new _struueberstunden();
        return "";
    }

    public String _seturlaub(_struurlaub _urlaub) throws Exception {
        List _daydmy = new List();
        _daydmy.Initialize();
        _daydmy.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("BezahlteFeiertage"))));
        // The first "|" field of the old BezahlteFeiertage value is carried over unchanged, and
        // everything after it is rewritten. If the stored value is empty, the split yields one
        // empty element, so the prefix becomes just "|".
        String _prefix = BA.ObjectToString(_daydmy.Get(0)) + "|";
        String _text = "";
        // Shift names are joined with "-". For example, ["U", "UH"] gives "U-UH", and an empty
        // list gives "".
        for (int _x = 0; _x < _urlaub.NamenUrlaubsschichten.getSize(); _x++) {
            if (!_text.equals("")) {
                _text = _text + "-";
            }
            _text = _text + BA.ObjectToString(_urlaub.NamenUrlaubsschichten.Get(_x));
        }
        _text = _prefix + _urlaub.JahrBeginn + "$" + _text + "$" + BA.NumberToString(_urlaub.UrlaubstageJahr) + "$"
                + BA.NumberToString(_urlaub.UrlaubstageJetzt) + "$" + _urlaub.MonatBeginn + "$"
                + BA.NumberToString(_urlaub.TagBeginn);
        _text = _text + "$" + BA.ObjectToString(_urlaub.UrlaubsTageVerfallen) + "$" + _urlaub.UrlaubsTageVerfallenMonat
                + "$" + _urlaub.GeldProTag + "$" + BA.ObjectToString(_urlaub.GesamtstundenAbziehen);
        // GesamtstundenAbziehen is written twice: once as the last "$" field and once as the third
        // "|" field. Readers may depend on either position.
        _text = _text + "|" + BA.ObjectToString(_urlaub.GesamtstundenAbziehen);
        _savesetting("BezahlteFeiertage", _text);
        return "";
    }

    public String _setweckersettings(_struweckersettings _set) throws Exception {
        List _setting = new List();
        _setting.Initialize();
        _setting.Add(_set.Aktiv);
        _setting.Add(_set.ShowInCalendar);
        _setting.Add(_set.Deact_Kalender);
        _setting.Add(_set.ShowIconInCalendar);
        _setting.Add(_set.SnoozeDuration);
        _setting.Add(_set.LongClick);
        // Six fields in a fixed order, joined by "|".
        _savesetting("tmpfreeseventeen", _converttostring(_setting, "|"));
        _myweckersettings = new _struweckersettings();
        return "";
    }

    public String _setzeitkonto(_struzeitkonto _setting) throws Exception {
        String _overstring = BA.ObjectToString(_setting.Enabled) + "|" + _setting.Sollstunden + "|"
                + BA.ObjectToString(_setting.ZuschlageWeiterbezahlt) + "|";
        // The literal "-" fills the eighth field, which keeps the positions of all later fields
        // fixed.
        _overstring = _overstring + _setting.JahrBeginn + "|" + _setting.MonatBeginn + "|" + _setting.StandBeginn + "|"
                + BA.NumberToString(_setting.AutomatischesAuffuellen) + "|-|";
        _overstring = _overstring + _setting.MaxZeitkontoStunden + "|" + _setting.AlternativerStundenlohn + "|"
                + BA.ObjectToString(_setting.KernzeitActiv) + "|" + _setting.Kernzeit + "|"
                + _setting.BegrenzungProMonat + "|" + BA.ObjectToString(_setting.SollWerktTage_FeiertageBeachten)
                + "|" + BA.ObjectToString(_setting.SamstagIstWerktag) + "|";
        _overstring = _overstring + BA.ObjectToString(_setting.Wochenarbeitszeit) + "|"
                + _setting.AutomatischAusgezahltBetrag + "|" + _setting.AutomatischAusgezahltBool + "|"
                + BA.ObjectToString(_setting.VersetztBezahlen) + "|"
                + BA.ObjectToString(_setting.Sollstunden_SamstagHalber);
        _savesetting("Zeitkonto", _overstring);
        _myzeitkonto = new _struzeitkonto();
        return "";
    }

    public String _setzeitkontoactivate(boolean _new) throws Exception {
        List _lst = new List();
        _lst = _converttolistsetting(_getsetting("ZeitkontoSchichten"), global._seperator);
        // Every entry is set to the same value. The number of entries stays as loaded.
        for (int _i = 0; _i <= _lst.getSize() - 1; _i++) {
            _lst.Set(_i, _new);
        }
        _savesetting("ZeitkontoSchichten", _converttostring(_lst, global._seperator));
        return "";
    }
}
