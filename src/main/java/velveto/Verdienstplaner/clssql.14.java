package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Container for the plain record types this class uses to hold settings and values. Every record
 * follows the same pattern: public fields, an IsInitialized flag, an Initialize method that resets
 * all fields, and a toString that lists the fields.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Calculation settings. Many numeric amounts here, such as the valKV to valRV rates, VWL and
     * BAV_AN, are kept as Strings. They start out empty, so any code that turns them into numbers
     * has to handle an empty value first.
     */
    public static class _strucalcsettings {
        public boolean IsInitialized;
        public boolean MaxAchtNachtstunden;
        public String ZuschlagVerschoben;
        /**
         * This holds a separate record object, not a copy of its values. Whoever replaces it
         * replaces it for every holder of this settings record.
         */
        public clssql._strudbbackup DBBackupInfo;
        public boolean AppFreigeschalten;
        public boolean SonntagKeinFeiertag;
        public boolean NachfrageBruttoStuLo;
        public String EinProzentKilometer;
        public boolean OwnShiftAllowanceHourActivated;
        public String ValTiefeNacht;
        public boolean ForcePauseBeforeNewDay;
        public boolean HoheFeiertageBerechnen;
        public String UhrzeitBisSchichtzuschlag;
        public boolean ÜbernahmeNacht;
        public String KrankenZusatzBetrag;
        public boolean CalcFutureUrlaub;
        public String EinProzentBruttoPreis;
        public boolean TiefnachtKeinePause;
        public String KK_Name;
        public String JahresSteuerFreibetrag;
        public boolean SpesenEinmaligAmTag;
        public String BAV_AG;
        public boolean ZuschlagBisMontagFrüh;
        public String BAV_AN;
        public String VWLEigenanteil;
        public String VWL;
        public boolean LeerschichtenZuGesamttagen;
        public String OwnShiftAllowanceHoursValue;
        public int BehindertenID;
        public String MonatlicheBerechnungStartTag;
        public boolean FeiertagNextTag;
        public List ListeVollVersteuert;
        public boolean TaxIncludedShiftallowance;
        public boolean AuszahlungProvisionFolgemonat;
        public boolean Beamter;
        public List lstIgnoreSchichten;
        public boolean ActBereitschaftszeit;
        public boolean MonatlicheBerechnung;
        public boolean ForcePauseEnabled;
        public String valKV;
        public String TaxFromGros;
        public String valAV;
        public _strusozis Sozis;
        public String valPV;
        public String valRV;
        public boolean PauseNichtBezahlt;
        public boolean Unter23Jahre;
        public boolean Zeitumstellung;
        public boolean VWLSteuerfrei;

        /**
         * Sets every field to a fixed default and sets IsInitialized. Booleans become false, texts
         * become empty, numbers become 0, and Lists become new instances. Calling it again throws
         * away all earlier values.
         */
        public void Initialize() {
            IsInitialized = true;
            ZuschlagVerschoben = "";
            // Only a new instance is created here; its own Initialize is not called. Its
            // IsInitialized stays false and its String fields stay null until that Initialize
            // runs.
            DBBackupInfo = new clssql._strudbbackup();
            ForcePauseEnabled = false;
            ForcePauseBeforeNewDay = false;
            CalcFutureUrlaub = false;
            ÜbernahmeNacht = false;
            Beamter = false;
            Zeitumstellung = false;
            BehindertenID = 0;
            EinProzentBruttoPreis = "";
            EinProzentKilometer = "";
            KrankenZusatzBetrag = "";
            VWL = "";
            VWLEigenanteil = "";
            VWLSteuerfrei = false;
            PauseNichtBezahlt = false;
            UhrzeitBisSchichtzuschlag = "";
            MonatlicheBerechnung = false;
            MonatlicheBerechnungStartTag = "";
            SonntagKeinFeiertag = false;
            Unter23Jahre = false;
            // Both Lists are replaced by new instances on every call. A caller that still holds a
            // List from before will not see anything added afterwards.
            ListeVollVersteuert = new List();
            lstIgnoreSchichten = new List();
            TaxFromGros = "";
            TaxIncludedShiftallowance = false;
            LeerschichtenZuGesamttagen = false;
            SpesenEinmaligAmTag = false;
            ValTiefeNacht = "";
            // As with DBBackupInfo, Sozis is only constructed. Its KV, AV, PV and RV flags are
            // false by Java default, but its IsInitialized also stays false.
            Sozis = new clssql._strusozis();
            NachfrageBruttoStuLo = false;
            ZuschlagBisMontagFrüh = false;
            OwnShiftAllowanceHourActivated = false;
            OwnShiftAllowanceHoursValue = "";
            valAV = "";
            valKV = "";
            valPV = "";
            valRV = "";
            KK_Name = "";
            TiefnachtKeinePause = false;
            AppFreigeschalten = false;
            JahresSteuerFreibetrag = "";
            ActBereitschaftszeit = false;
            BAV_AN = "";
            BAV_AG = "";
            HoheFeiertageBerechnen = false;
            FeiertagNextTag = false;
            MaxAchtNachtstunden = false;
            AuszahlungProvisionFolgemonat = false;
        }
        /**
         * Called whenever the record is turned into a String, for example by string concatenation.
         * It returns the field values through BA.TypeToString.
         */
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * App-wide display and behaviour settings. Initialize resets all of them, including the three
     * shift Lists, which become new instances on every call.
     */
    public static class _struappsettings {
        public boolean IsInitialized;
        public String AppID;
        public boolean PausenAnsichtSchicht;
        public boolean NachtschichtNeuerMonat;
        public List ReihenfolgeSchichten;
        public int Language;
        public boolean Show_Zeitumstellung;
        /**
         * TimeAutoBackup is a long and starts at 0.
         */
        public long TimeAutoBackup;
        public String NachtschichtNeuerMonatEx;
        public String Währung;
        public boolean WochenendenMarkieren;
        public String Skalierungsfaktor;
        public List SchichtenUberstunden;
        public boolean SchichtkalenderOnly;
        public int UIDBVersion;
        public String LayoutIDWidget;
        public List SchichtenZeitkonto;
        public String LastListviewMode;
        public int ShowInfoInCalendar;
        public boolean  IsFirstResettet;
        public String Land;
        public String LastScreen;
        public String LastBackupMail;
        public boolean ShowOldButtons;
        public String FerienBundesland;
        public boolean ModulSwitch; 
        public boolean UIVerstecken;
        public boolean Grafische_Dialogsoptionen;
        public boolean ShownFullVersion;
        public boolean Monat_Uhrzeit_statt_Namen;
        public boolean Is24HourFormat;
        public String NormArbeitsName;
        public boolean ShowFreeInCalendar;
        public String LayoutID;
        public String LastListviewSetting; 
        public boolean FerienAnzeigen;
        public boolean Wechselschicht;
        public boolean SHIFTALARM;
        public boolean NachfrageInternet;
        public boolean ShowTerminInWidget;
        public boolean Zeilenumbruch_Schichtname;
        public boolean TageSchichtfarben;

        /**
         * Resets every field and marks the record initialized. Language, UIDBVersion and
         * ShowInfoInCalendar start at 0, and texts start empty.
         */
        public void Initialize() {
            IsInitialized = true;
            LastScreen = "";
            LastListviewSetting = "";
            LastListviewMode = "";
            LayoutID = "";
            ModulSwitch = false;
            LayoutIDWidget = "";
            Wechselschicht = false;
            NormArbeitsName = "";
            NachtschichtNeuerMonat = false;
            NachtschichtNeuerMonatEx = "";
            ReihenfolgeSchichten = new List();
            SchichtenZeitkonto = new List();
            SchichtenUberstunden = new List();
            SchichtkalenderOnly = false;
            ShowFreeInCalendar = false;
            Skalierungsfaktor = "";
            PausenAnsichtSchicht = false;
            UIVerstecken = false;
            TimeAutoBackup = 0;
            ShowOldButtons = false;
            SHIFTALARM = false;
            NachfrageInternet = false;
            Land = "";
            IsFirstResettet = false;
            AppID = "";
            LastBackupMail = "";
            ShowTerminInWidget = false;
            Language = 0;
            Währung = "";
            Is24HourFormat = false;
            Zeilenumbruch_Schichtname = false;
            Show_Zeitumstellung = false;
            Grafische_Dialogsoptionen = false;
            UIDBVersion = 0;
            WochenendenMarkieren = false;
            ShowInfoInCalendar = 0;
            TageSchichtfarben = false;
            FerienAnzeigen = false;
            FerienBundesland = "";
            ShownFullVersion = false;
            Monat_Uhrzeit_statt_Namen = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Overtime settings. StundenMin, Prozent and Stundenlohn are Strings and start empty, so an
     * unset value is the empty string, not 0.
     */
    public static class _struueberstunden {
        public boolean IsInitialized;
        public boolean SamstagIstWerktag;
        public String Datum;
        public String KontoStart;
        public String StundenMin;
        public String Prozent;
        public String UberstundenUhrzeit;
        public boolean UberstundenUhrzeitOn;
        public int Mode;
        public String HelpString;
        public boolean Wochenarbeitszeit;
        public String Stundenlohn;
        public boolean Sollstunden_SamstagHalber;
        public boolean VersetztBezahlt;
        public boolean Enabled;

        /**
         * Mode starts at 0. Enabled, UberstundenUhrzeitOn and the Saturday flags start false.
         */
        public void Initialize() {
            IsInitialized = true;
            Enabled = false;
            StundenMin = "";
            Prozent = "";
            Mode = 0;
            HelpString = "";
            Datum = "";
            KontoStart = "";
            Stundenlohn = "";
            Sollstunden_SamstagHalber = false;
            Wochenarbeitszeit = false;
            VersetztBezahlt = false;
            SamstagIstWerktag = false;
            UberstundenUhrzeit = "";
            UberstundenUhrzeitOn = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Synchronisation settings. Its two Lists, Ignorelist and lstgCalIgnoreShifts, are replaced by
     * new instances on each Initialize.
     */
    public static class _strusynchronisation {
        public boolean IsInitialized;
        public boolean Aktiv;
        public boolean SynchShifts;
        public boolean SynchEvents;
        public boolean Readyonly;
        public List Ignorelist;
        public boolean ShowNotizen;
        public String StandardKalender;
        public boolean Drive_Activated; 
        public boolean Drive_OnlyBackup;
        public boolean Drive_OnlyWLAN;
        public List lstgCalIgnoreShifts;
        public boolean WebSyncActiv;
        public void Initialize() {
            IsInitialized = true;
            Aktiv = false;
            SynchShifts = false;
            SynchEvents = false;
            Readyonly = false;
            Ignorelist = new List();
            ShowNotizen = false;
            StandardKalender = "";
            Drive_Activated = false;
            Drive_OnlyBackup = false;
            Drive_OnlyWLAN = false;
            lstgCalIgnoreShifts = new List();
            WebSyncActiv = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Alarm settings. SnoozeDuration is a String and starts empty.
     */
    public static class _struweckersettings {
        public boolean IsInitialized;
        public boolean Aktiv;
        public boolean ShowInCalendar;
        public boolean ShowIconInCalendar;
        public String SnoozeDuration;
        public boolean LongClick;
        public boolean Deact_Kalender;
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
    /**
     * Time-account settings. AutomatischesAuffuellen is the only int and starts at 0. All amounts,
     * hours and start values are Strings that start empty.
     */
    public static class _struzeitkonto {
        public boolean IsInitialized;
        public boolean Enabled;
        public String Sollstunden;
        public boolean ZuschlageWeiterbezahlt;
        public int AutomatischesAuffuellen;
        public String AutomatischAusgezahltBool;
        public String AutomatischAusgezahltBetrag;
        public String MaxZeitkontoStunden;
        public boolean SollWerktTage_FeiertageBeachten;
        public String AlternativerStundenlohn;
        public boolean Sollstunden_SamstagHalber;
        public boolean KernzeitActiv;
        public String Kernzeit;
        public String JahrBeginn;
        public String MonatBeginn;
        public boolean VersetztBezahlen;
        public String BegrenzungProMonat;
        public boolean SamstagIstWerktag;
        public boolean Wochenarbeitszeit;
        public String StandBeginn;

        public void Initialize() {
            IsInitialized = true;
            Enabled = false;
            Sollstunden = "";
            ZuschlageWeiterbezahlt = false;
            JahrBeginn = "";
            MonatBeginn = "";
            AutomatischesAuffuellen = 0;
            AutomatischAusgezahltBool = "";
            AutomatischAusgezahltBetrag = "";
            MaxZeitkontoStunden = "";
            SollWerktTage_FeiertageBeachten = false;
            Sollstunden_SamstagHalber = false;
            AlternativerStundenlohn = "";
            KernzeitActiv = false;
            Kernzeit = "";
            VersetztBezahlen = false;
            BegrenzungProMonat = "";
            SamstagIstWerktag = false;
            Wochenarbeitszeit = false;
            StandBeginn = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Appointment template. Both times, the alarm value (lngAlarm) and BlinkIntervall are kept as
     * Strings and start empty.
     */
    public static class _structerminvorlage {
        public boolean IsInitialized;
        public String DatumBis;
        public boolean AutomatischGeplant;
        public String Bild;
        public String BlinkIntervall;
        public String Hintergrundfarbe;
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
    /**
     * Aktiv flag plus a list in Items. Initialize always gives Items a new empty List, even if the
     * record already held entries.
     */
    public static class _struzuschlagverschoben {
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
     * One entry with an origin month and year, a target month and year, an amount and minutes. All
     * of them are Strings and start empty.
     */
    public static class _struzuschlagverschobenitem {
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
    /**
     * Shift allowance settings. XTraZuschlag gets a new List on each Initialize, and every
     * allowance value starts as an empty String.
     */
    public static class _struschichtzuschlag {
        public boolean IsInitialized;
        public boolean IsSchichtzuschlag;
        public boolean IsNachtschichtzuschlag;
        public String ValueNachtschicht;
        public boolean IsSonntag;
        public String ValueSonntag;
        public boolean IsFeiertag;
        public String ValueFeiertag;
        public String Nachtschicht_Von;
        public String Nachtschicht_Bis;
        public boolean SonntagFeiertag;
        public List XTraZuschlag;
        public boolean ZahlungsmodusMonatlich;
        public String Startwert;

        public void Initialize() {
            IsInitialized = true;
            IsSchichtzuschlag = false;
            IsNachtschichtzuschlag = false;
            ValueNachtschicht = "";
            IsSonntag = false;
            ValueSonntag = "";
            IsFeiertag = false;
            ValueFeiertag = "";
            Nachtschicht_Von = "";
            Nachtschicht_Bis = "";
            SonntagFeiertag = false;
            XTraZuschlag = new List();
            ZahlungsmodusMonatlich = false;
            Startwert = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Shift definition. Working times, break and hourly wage are Strings that start empty.
     * UhrzeitList is a new List on each Initialize.
     */
    public static class _struschicht {
        public boolean IsInitialized;
        public String Name;
        public String Farbe;
        public String ArbeitszeitVon;
        public String ArbeitszeitBis;
        public String ArbeitszeitString;
        public String Pause;
        public String Arbeitsort;
        public boolean Sozialabgaben;
        public boolean IsÜberstunden;
        public boolean Spesen;
        public boolean Zuschläge;
        public boolean Zeitkonto;
        public String Stundenlohn;
        public String tmp;
        public List UhrzeitList;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Farbe = "";
            ArbeitszeitVon = "";
            ArbeitszeitBis = "";
            ArbeitszeitString = "";
            Pause = "";
            Arbeitsort = "";
            Sozialabgaben = false;
            IsÜberstunden = false;
            Spesen = false;
            Zuschläge = false;
            Zeitkonto = false;
            Stundenlohn = "";
            tmp = "";
            UhrzeitList = new List();
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Expense template with name, value, image and UID. All of them are Strings that start empty.
     */
    public static class _strucspesenvorlage {
        public boolean IsInitialized;
        public String Name;
        public String Wert;
        public String Bild;
        public String UID;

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
    /**
     * Links a shift name to an expense template.
     */
    public static class _struspesenschichten {
        public boolean IsInitialized;
        public String Schichtname;
        public clssql._strucspesenvorlage Vorlage;
        public String UniqueID;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            // The template is only constructed here; its own Initialize is not called. Its
            // IsInitialized stays false and its Strings stay null until that Initialize runs.
            Vorlage = new clssql._strucspesenvorlage();
            UniqueID = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Display settings. The three Lists, lstActivFeiertage, lstFailures and IgnoreList, get new
     * instances on each Initialize.
     */
    public static class _strushowsettings {
        public boolean IsInitialized;
        public boolean Benutzer;
        public boolean Monatsplanung;
        public boolean Importieren;
        public boolean Zeiterfassung;
        public boolean Beenden;
        public List lstActivFeiertage;
        public boolean FeiertageHervorheben;
        public boolean FarblicheMarkierung;
        
        public boolean Warnung_ExternerBereich;
        public boolean PDFExport;
        public boolean FarbeSchichtZeitÄnderung;
        public boolean IsShownTimeInMonthView;
        public boolean WerbungAngezeigt;
        public boolean SwipeEffect;
        public String ZeigeArbeitszeit;
        public List lstFailures; 
        public boolean TermsWasConverted;
        public int LastLayoutID;
        public boolean HideShiftInfo;
        
        public boolean Hilfe_Anzeigen;
        public boolean StartWithSunday;
        public boolean PromoHide;
        public boolean TutFastPlan;
        public boolean RequestForDeleteEvent;
        
        public boolean IsAgendaShown;
        public boolean SkalierungBegrenzen;
        public int IDSchraffurFeiertag;
        public boolean SchwarzerTrennstrich;
        public List IgnoreList;
        public boolean ShowUserName;
        public boolean ShowBoldHolidayLine;
        
        public boolean OnStartToActMonth;
        public boolean ZeigeSchichtnameSchichtfarbe;
        public boolean DontSortAfterTime;
        
        public int IsPeroidRoundShiftStart;
        
        public boolean Wochennummern;
        
        public boolean PromoWasClicked;
        
        

        /**
         * Resets every flag to false. LastLayoutID, IDSchraffurFeiertag and
         * IsPeroidRoundShiftStart start at 0, and ZeigeArbeitszeit starts empty.
         */
        public void Initialize() {
            IsInitialized = true;
            Benutzer = false;
            Monatsplanung = false;
            Importieren = false;
            Zeiterfassung = false;
            Beenden = false;
            lstActivFeiertage = new List();
            FeiertageHervorheben = false;
            FarblicheMarkierung = false;
            Warnung_ExternerBereich = false;
            FarbeSchichtZeitÄnderung = false;
            IsShownTimeInMonthView = false;
            WerbungAngezeigt = false;
            ZeigeArbeitszeit = "";
            lstFailures = new List();
            PromoWasClicked = false;
            ShowUserName = false;
            PromoHide = false;
            PDFExport = false;
            Hilfe_Anzeigen = false;
            IDSchraffurFeiertag = 0;
            Wochennummern = false;
            SchwarzerTrennstrich = false;
            DontSortAfterTime = false;
            IgnoreList = new List();
            TutFastPlan = false;
            StartWithSunday = false;
            OnStartToActMonth = false;
            IsAgendaShown = false;
            HideShiftInfo = false;
            ShowBoldHolidayLine = false;
            ZeigeSchichtnameSchichtfarbe = false;
            LastLayoutID = 0;
            TermsWasConverted = false;
            RequestForDeleteEvent = false;
            SkalierungBegrenzen = false;
            SwipeEffect = false;
            IsPeroidRoundShiftStart = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Backup settings. BackupDB starts false, and every text field, including LastDBVersion,
     * starts empty.
     */
    public static class _strudbbackup {
        public boolean IsInitialized;
        public boolean BackupDB;
        public String BackupZeit;
        public String BackupNotiz;
        public String LastDBVersion;
        public String Pfad;
        public String Username;
        public void Initialize() {
            IsInitialized = true;
            BackupDB = false;
            BackupZeit = "";
            BackupNotiz = "";
            LastDBVersion = "";
            Pfad = "";
            Username = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Four flags, one each for KV, AV, PV and RV. Initialize sets all four to false.
     */
    public static class _strusozis {
        public boolean IsInitialized;
        public boolean KV;
        public boolean AV;
        public boolean PV;
        public boolean RV;

        public void Initialize() {
            IsInitialized = true;
            KV = false;
            AV = false;
            PV = false;
            RV = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Wage change record. ID, AbMonat, AbJahr and Steuerklasse start at 0. The wage and allowance
     * values are Strings that start empty.
     */
    public static class _strulohnup {
        public boolean IsInitialized;
        public int ID;
        public int AbMonat;
        public int AbJahr;
        public int Steuerklasse;
        public boolean Kirchensteuer;
        public String Kinderfreibetrag;
        public String Behinderten;
        public String Steuerfrei;
        public String NeuerLohn;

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
     * Exists starts false. SchichtArray is a new List on each Initialize.
     */
    public static class _strulohn {
        public boolean IsInitialized;
        public boolean Exists;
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
     * Expense settings. Exists and IsMinStunden start false. GeldProTag, MinStunden and KMSatz are
     * Strings that start empty.
     */
    public static class _struspesen {
        public boolean IsInitialized;
        public boolean Exists;
        public String GeldProTag;
        public String MinStunden;
        public boolean IsMinStunden;
        public String KMSatz;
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
    /**
     * Name and value pair with an Exists flag. Exists starts false and both texts start empty.
     */
    public static class _strusteuerzuschlag {
        public boolean IsInitialized;
        public String Name;
        public String Wert;
        public boolean Exists;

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
}
