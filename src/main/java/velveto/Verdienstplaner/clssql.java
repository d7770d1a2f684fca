/*
 * Holds the data of one user in a SQLite file with two tables. The settings table has Option,
 * Value and changed rows. The data table has one row per Monat and Jahr, and its text columns hold
 * "|"-lists with one entry per day. _initialize runs innerInitialize, whose class_globals step
 * resets every field, and then _start, so _startnew can pick, copy or create the file and
 * _updatedbv1 can add missing columns and setting rows. Most other methods read through
 * _getsetting and write through _savesetting or _exec. Getters split a stored string, pad lists
 * from older versions and often keep the result in a field; setters join the values in the same
 * positions and clear that field.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads typed values from the settings table. Each option holds its fields as text joined by a
 * separator.
 * <p>
 * Reads settings and the data table through _mysql. Several getters parse a setting once, keep the
 * result in a field and return that field on later calls.
 * <p>
 * Reads settings stored as separated strings and turns them into structs; the weckersettings and
 * zeitkonto structs are cached after the first read.
 * <p>
 * Writes settings as delimited strings under fixed keys through _savesetting, and month data
 * through SQL. Setters that change a cached list or struct reset that field afterwards.
 * <p>
 * The database is opened in _startnew. The list methods below each load a whole list, change one
 * entry and save the whole list back.
 * <p>
 * Reads and changes the data and settings tables through _mysql. It upgrades older schemas and
 * keeps the shift extras, which are stored as "|"- and "$"-separated setting strings.
 * <p>
 * Container for the plain record types this class uses to hold settings and values. Every record
 * follows the same pattern: public fields, an IsInitialized flag, an Initialize method that resets
 * all fields, and a toString that lists the fields.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub table shared by every instance of the class. The first innerInitialize fills it through
     * loadHtSubs; later instances hand the same map to their BA and skip the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * _class_globals sets this to a fixed text. _start parses it as a number and turns on
     * _create_templates when it is above -1.
     */
    public String _dbversion = "";
    /**
     * When true, _initializedatabase writes its template option values over the rows that
     * _createsettings has just inserted.
     */
    public boolean _create_templates = false;
    public String _version = "";
    /**
     * While true, _savesetting writes without the changed='x' marker and _exec marks nothing.
     * _start sets it when the user's sync is off. _updatedbv1 holds it true while it upgrades and
     * sets it false when it is done.
     */
    public boolean _dontsyncwebsync = false;
    public boolean _wait_for_sync = false;
    /**
     * The open connection. The close and reconnect methods replace it with a new, uninitialized
     * SQL object, so IsInitialized tells whether a file is open.
     */
    public anywheresoftware.b4a.sql.SQL _mysql = null;
    /**
     * Cursor shared by _getmonth, several month readers, _ifnewdatabase and _updatedbv1. Each of
     * them replaces its content with a new query, so a caller must finish reading before the next
     * of these methods runs.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _mycursor = null;
    /**
     * Table names used in every statement built here. _exec compares the target of an UPDATE with
     * them without regard to case.
     */
    public String _tabledata = "";
    public String _tablesettings = "";
    /**
     * When true, _initialize sets up the context and fields but does not call _start, so no
     * database is opened.
     */
    public boolean _dont_start = false;
    /**
     * Has the same effect on _savesetting and _exec as _dontsyncwebsync. _initializedatabase and
     * _startnew set it around their bulk writes and clear it afterwards.
     */
    public boolean _dont_mark_as_changed = false;
    /**
     * Caches for parsed settings structs. A getter returns the field while its IsInitialized is
     * true. The matching setter puts a new, uninitialized instance here, so the next read parses
     * the stored text again.
     */
    public _struappsettings _myappsettings = null;
    public _strushowsettings _myshowsettings = null;
    public _struweckersettings _myweckersettings = null;
    public _strusynchronisation _mysynchsettings = null;
    public _strucalcsettings _mycalcsettings = null;
    /**
     * Shift times parsed from tmpfreeelf; an uninitialized List means not loaded yet.
     * _setschichtzeitendb puts a new List here after each save.
     */
    public anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
    /**
     * Full shift list from the last _getschichtnamen call, including the leading "-1" and any
     * "-$-" slots.
     */
    public anywheresoftware.b4a.objects.collections.List _myschichtnamendirty = null;
    /**
     * Shown shift names cached by _getschichtnames. _setschichten resets this field, so a changed
     * Schichten setting is seen on the next call.
     */
    public anywheresoftware.b4a.objects.collections.List _myschichtnamenclear = null;
    /**
     * Tax surcharge entries from tmpfreetwenty, cached by _getsteuerzuschlag and reset by
     * _setsteuerzuschlag. A caller that adds to the returned list changes this cache directly.
     */
    public anywheresoftware.b4a.objects.collections.List _mysteuerzuschlag = null;
    public _struzeitkonto _myzeitkonto = null;
    /**
     * Appointments of one month, together with the key they belong to. The key is the month and
     * year written one after the other, for example "32024" for March 2024. _gettermine reloads
     * when the key differs, and _settermine clears the key.
     */
    public anywheresoftware.b4a.objects.collections.List _mytermine = null;
    public String _myterminemonthyear = "";
    /**
     * Column names of the data table as _updatedbv1 found them before it added any.
     */
    public anywheresoftware.b4a.objects.collections.List _mylstspalten = null;
    /**
     * Names of fully taxed shifts. Once loaded, this is the same List object as
     * ListeVollVersteuert inside the cached calc settings.
     */
    public anywheresoftware.b4a.objects.collections.List _myvollversteuert = null;
    public _struueberstunden _myuberstunden = null;
    /**
     * Per-month counts of vacation days found by _calcurlaubdays, held as _strutemporaryurlaub
     * items. _resettempurlaub empties it.
     */
    public anywheresoftware.b4a.objects.collections.List _mytempurlaubstage = null;
    /**
     * While true, _getsetting keeps each Option it reads in _lstfastload, with its value at the
     * same position in _lstfastloadval, and answers repeat reads from there. A value saved while
     * fast load is on is still answered with the cached one.
     */
    public boolean _fastload = false;
    public anywheresoftware.b4a.objects.collections.List _lstfastload = null;
    public anywheresoftware.b4a.objects.collections.List _lstfastloadval = null;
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

    /**
     * Creates this instance's BA once. The sub table is loaded by reflection only for the first
     * instance of the class. It then runs class_globals, by reflection in shell mode and as an
     * event otherwise, so every field gets its start value before _start runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clssql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clssql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Until Initialize runs, the String fields are null and IsInitialized is false; Initialize sets
 * every string to "".
 * <p>
 * Fields map in declaration order to positions 0 to 5 of the stored "|"-list.
 * <p>
 * Alarm settings. SnoozeDuration is a String and starts empty.
 */
public static class _struweckersettings{
        public boolean IsInitialized;
        public boolean Aktiv;
        public boolean LongClick;
        public boolean ShowInCalendar;
        public boolean ShowIconInCalendar;
        public boolean Deact_Kalender;
        /**
         * Read from position 4. _getweckersettings fills in "8" when a stored list has only four
         * entries.
         */
        public String SnoozeDuration;
        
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
		}}
/**
 * Cache entry for one month of _calcurlaubdays. Tage is the number of vacation entries found in
 * that month, or -1 when none were found. _gettempurlaubcalc returns a new entry with Tage -2 when
 * the month is not cached.
 */
public static class _strutemporaryurlaub{
        public boolean IsInitialized;
        public int Monat;
        public int Jahr;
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
		}}
/**
 * Exists is set true only by _getsteuerzuschlagname when the name is found.
 * <p>
 * Name and value pair with an Exists flag. Exists starts false and both texts start empty.
 */
public static class _strusteuerzuschlag{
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
		}}
/**
 * convertterminetonew fills Name, Notiz, Bild, DatumBis, Textfarbe, Hintergrundfarbe,
 * AutomatischGeplant, Uhrzeit, BlinkIntervall and Temp2 in that field order; UhrzeitBis, UID and
 * lngAlarm stay empty there.
 * <p>
 * All fields are strings except the flags. Initialize sets every string to "" rather than null.
 * <p>
 * Tag holds the day as a number in text. The lookup methods parse it and throw on text that is
 * not numeric.
 * <p>
 * Appointment template. Both times, the alarm value (lngAlarm) and BlinkIntervall are kept as
 * Strings and start empty.
 */
public static class _structerminvorlage{
        public boolean IsInitialized;
        public String Name;
        public String Notiz;
        public String Bild;
        public String DatumBis;
        public String Textfarbe;
        public String Hintergrundfarbe;
        public boolean AutomatischGeplant;
        public String Uhrzeit;
        public String UhrzeitBis;
        public String BlinkIntervall;
        public String Tag;
        public String UID;
        public String lngAlarm;
        public String Temp2;
        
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
		}}
/**
 * Holds one wage record, with its amounts kept as strings. NeuerLohn is the value
 * _getberechnungsgehalt returns when a record is found.
 * <p>
 * One scheduled wage change. The fields are filled from a "$"-separated entry by
 * _getlohnuplist.
 * <p>
 * _setlohnuplist writes these fields in a different order from their declaration. Steuerklasse
 * comes last and NeuerLohn comes fourth.
 * <p>
 * Wage change record. ID, AbMonat, AbJahr and Steuerklasse start at 0. The wage and allowance
 * values are Strings that start empty.
 */
public static class _strulohnup{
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
}}

    /**
     * Exists stays false when no shift wages are stored. SchichtArray then stays empty.
     * <p>
     * Exists starts false. SchichtArray is a new List on each Initialize.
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
     * One ringtone. _saveringtonetypes writes it as "$"-separated Name, Pfad, Starttime, Endtime,
     * Duration, Fading, Volume and UniqueID, with Endtime before Duration. _loadringtonetypes
     * reads the same order and makes a new UniqueID when only seven fields are stored.
     */
    public static class _struringtonefile {
        public boolean IsInitialized;
        public String Name;
        public String Pfad;
        public String Starttime;
        public String Duration;
        public String Endtime;
        public boolean Fading;
        public String UniqueID;
        public String Volume;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Pfad = "";
            Starttime = "";
            Duration = "";
            Endtime = "";
            Fading = false;
            UniqueID = "";
            Volume = "";
        }

        @Override
        public String toString() {

            return BA.TypeToString(this, false);
        }
    }

    /**
     * One holiday entry, read from the "FeiertagePlanung" setting. Jahr is not filled by
     * _getoldownfeiertage.
     * <p>
     * One own holiday. The fields are filled from a "¤"-separated row by _getlisteschichten order
     * in _getlisteferiertage parsing.
     * <p>
     * _setlisteFeiertage writes Zuschlag last, after Jahr, not in declaration order.
     */
    public static class _strufeiertage {
        public boolean IsInitialized;
        public String Name;
        public String Datum;
        public String Zuschlag;
        public String AbUhrzeit;
        public String BisUhrzeit;
        public String Jahr;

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
	 * One extra shift surcharge. In the Schichtzuschläge list it takes five entries after the
	 * first five: Name, Start-Ende, Value, Enabled and Wochentag. Start and Ende come from
	 * splitting Uhrzeitstring at "-", so "22:00-06:00" gives Start "22:00" and Ende "06:00".
	 * _setschichtzuschlaege writes Start and Ende, not Uhrzeitstring.
	 */
	public static class _strucschichtzuschlagxtra {
		public boolean IsInitialized;
		public String Name;
		public String Start;
		public String Ende;
		public String Uhrzeitstring;
		public String Value;
		public boolean Enabled;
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
		}}

    /**
     * Special payments. _setsonderzahlungen stores "false" alone when IsEnabled is off. Otherwise
     * it stores IsEnabled and then flag, month and amount for Weihnachtsgeld, Urlaubsgeld and
     * Prämie, in that order and "|"-separated. _getsonderzahlungen reads month and amount only for
     * flags that are true, so the others keep their empty start values.
     */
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
/**
 * Colour values as text. _getcolors fills them from the 24-entry Farben list, and _setcolors
 * writes them back. arrSchichtFarbe is not part of Farben. _getcolors takes it from
 * FarbenSchichten with "-1" in front, so its index is the shift id.
 */
public static class _struccolors{
public boolean IsInitialized;
public String Menu_Schrift;
public String Menu_SchriftExplain;
public String Liste_Hintergrund;
public String Liste_Schriftfarbe;
public String Liste_Infobalken;
public String Liste_InfobalkenText;
public String Liste_Samstag;
public String Liste_Sonntag;
public String Liste_Trennfarbe;
public String Liste_SchichtNotiz;
public String Liste_MonatsbalkenSchrift;
public String Menu_Hintergrund;
public anywheresoftware.b4a.objects.collections.List arrSchichtFarbe;
public String Balken_Hintergrundfarbe;
public String Balken_Schriftfarbe;
public String Feiertage_Farben;
public String Liste_InfoFarbe;
public String Monat_Schriftfarbe;
public String Monat_Samstag;
public String Monat_Sonntag;
public String Monat_SchriftfarbeSaSo;
public String Ferien;
public String ActualDay;
public String Notiz_Font;
public String Notiz_BG;
public void Initialize() {
IsInitialized = true;
Menu_Schrift = "";
Menu_SchriftExplain = "";
Liste_Hintergrund = "";
Liste_Schriftfarbe = "";
Liste_Infobalken = "";
Liste_InfobalkenText = "";
Liste_Samstag = "";
Liste_Sonntag = "";
Liste_Trennfarbe = "";
Liste_SchichtNotiz = "";
Liste_MonatsbalkenSchrift = "";
Menu_Hintergrund = "";
arrSchichtFarbe = new anywheresoftware.b4a.objects.collections.List();
Balken_Hintergrundfarbe = "";
Balken_Schriftfarbe = "";
Feiertage_Farben = "";
Liste_InfoFarbe = "";
Monat_Schriftfarbe = "";
Monat_Samstag = "";
Monat_Sonntag = "";
Monat_SchriftfarbeSaSo = "";
Ferien = "";
ActualDay = "";
Notiz_Font = "";
Notiz_BG = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Flags of one shift, built by _fillschichteinstellungen from the per-shift "|"-lists and from the
 * rules attached to the shift.
 */
public static class _struschichteinstellungen{
public boolean IsInitialized;
public boolean Schichtzuschläge;
public boolean Sozialabgaben;
public boolean Zeitkonto;
public boolean Überstunden;
public boolean Spesen;
public boolean Zulagen;
public boolean Abzüge;
public int SchichtID;
public long DirtyID;
public void Initialize() {
IsInitialized = true;
Schichtzuschläge = false;
Sozialabgaben = false;
Zeitkonto = false;
Überstunden = false;
Spesen = false;
Zulagen = false;
Abzüge = false;
SchichtID = 0;
DirtyID = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Vacation settings. _seturlaub stores them after the first "|"-entry of BezahlteFeiertage as
 * "$"-separated fields in this order: JahrBeginn, the vacation shift names joined by "-",
 * UrlaubstageJahr, UrlaubstageJetzt, MonatBeginn, TagBeginn, UrlaubsTageVerfallen,
 * UrlaubsTageVerfallenMonat, GeldProTag and GesamtstundenAbziehen. _geturlaub reads the same
 * positions.
 */
public static class _struurlaub{
public boolean IsInitialized;
public int UrlaubstageJetzt;
public int UrlaubstageJahr;
public anywheresoftware.b4a.objects.collections.List NamenUrlaubsschichten;
public String JahrBeginn;
public String MonatBeginn;
public int TagBeginn;
public boolean UrlaubsTageVerfallen;
public String UrlaubsTageVerfallenMonat;
/**
 * Set true only when _geturlaub found stored vacation data; the defaults it builds for an empty
 * setting leave it false.
 */
public boolean IsCreated;
public boolean GesamtstundenAbziehen;
public String GeldProTag;
public void Initialize() {
IsInitialized = true;
UrlaubstageJetzt = 0;
UrlaubstageJahr = 0;
NamenUrlaubsschichten = new anywheresoftware.b4a.objects.collections.List();
JahrBeginn = "";
MonatBeginn = "";
TagBeginn = 0;
UrlaubsTageVerfallen = false;
UrlaubsTageVerfallenMonat = "";
IsCreated = false;
GesamtstundenAbziehen = false;
GeldProTag = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

    /**
     * Calculation settings. _getcalcsettings parses them from the "|"-list tmpfreeeight, and
     * _setcalcsettings writes them back in positions 0 to 43. Some positions are nested lists.
     * Position 1 is the backup part. Positions 19 and 34 are "$"-lists of shift names. Position 25
     * holds the four Sozis flags.
     */
    public static class _strucalcsettings {
        public boolean IsInitialized;
        public boolean MaxAchtNachtstunden;
        public String ZuschlagVerschoben;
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

        public void Initialize() {
            IsInitialized = true;
            ZuschlagVerschoben = "";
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
            ListeVollVersteuert = new List();
            lstIgnoreSchichten = new List();
            TaxFromGros = "";
            TaxIncludedShiftallowance = false;
            LeerschichtenZuGesamttagen = false;
            SpesenEinmaligAmTag = false;
            ValTiefeNacht = "";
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
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * App and display settings. _getappsettings parses them from the "|"-list tmpfreefive, and
     * _setappsettings writes them in the same positions. The three shift lists (order, time
     * account, overtime) are each stored as "$"-joined text in one position.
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
         * Time in milliseconds. A stored list shorter than 18 entries gets the current time at
         * this position when it is read.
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
     * Overtime settings from the "|"-list Überstunden. _setueberstunden writes 13 entries in this
     * order: Enabled, StundenMin, Prozent, Mode, HelpString, Datum, KontoStart, Stundenlohn,
     * UberstundenUhrzeit, Wochenarbeitszeit, SamstagIstWerktag, VersetztBezahlt,
     * Sollstunden_SamstagHalber.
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
     * Calendar and sync settings from tmpfreenineteen: eleven single values followed by the
     * "$"-joined lstgCalIgnoreShifts. Ignorelist is stored "$"-joined in position 4.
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
     * Working-time account settings from the 20-entry "|"-list Zeitkonto. Position 7 holds an
     * older combined payout amount. _setzeitkonto writes "-" there and keeps the payout values at
     * positions 16 and 17.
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
     * Moved surcharges: the Aktiv flag and the items, stored together as one "$"-list in position
     * 0 of the calc settings.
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
     * <p>
     * _setzuschlagverschoben stores each item as seven "$"-separated strings in this order:
     * MonatUrsprung, JahrUrsprung, Betrag, MonatZiel, JahrZiel, Minuten, tmp1.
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
     * Shift surcharge settings from the "|"-list Schichtzuschläge. It holds the night, Sunday and
     * holiday values, the night range "von-bis", a "$"-group of SonntagFeiertag,
     * ZahlungsmodusMonatlich and Startwert, and then the extra surcharges. IsSchichtzuschlag comes
     * from the separate IsSchichtzuschläge setting.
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
     * One shift as passed to _createnewschicht and _editschicht and as returned by
     * _schichtgetcalculate. The editing methods treat an empty or null text field as not given and
     * fall back to stored values or defaults.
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
     * Expense template. _saveallespesenvorlagen writes it as Name$Wert$$Bild$UID$0 into
     * tmpfreenine, leaving the third field empty. _loadallespesenvorlagen reads fields 0, 1, 3 and
     * 4.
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
     * Assignment of an expense template to a shift, stored in tmpfreetwentytwo as
     * Schichtname$template name$UniqueID. When the list is loaded, the template itself is looked
     * up by its name.
     */
    public static class _struspesenschichten {
        public boolean IsInitialized;
        public String Schichtname;
        public clssql._strucspesenvorlage Vorlage;
        public String UniqueID;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            Vorlage = new clssql._strucspesenvorlage();
            UniqueID = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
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
     * <p>
     * Holds the backup state that _getcalcsettings builds from index 1 of the calc settings and from
     * the IDT setting. Pfad and Username are never filled there.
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
     * <p>
     * Holds the four flags parsed from index 25 of the calc settings.
     */
    public static class _strusozis {
        public boolean IsInitialized;
        /**
         * _getcalcsettings reads the four "$"-parts of position 25 in the order AV, KV, PV, RV,
         * and _setcalcsettings writes them in the same order.
         */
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
     * Expense settings from the "|"-list Spesen: a marker, GeldProTag, MinStunden, IsMinStunden
     * and KMSatz. A marker of "-1" leaves Exists false and the other fields empty.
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
 * Adds a shift name to the hidden names in tmpfreeeighteen, at most once. An empty name changes
 * nothing. Any other name leads to a save, even when the name was already listed.
 */
public String  _addhidename(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
if ((_str).equals("") == false) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _gethidenames();
if (_list1.IndexOf((Object)(_str))==-1) { 
_list1.Add((Object)(_str));
 };
_sethidenames(_list1);
 };
return "";
}
/**
 * Adds a tax surcharge Name$Wert unless one with that name exists. The list from
 * _getsteuerzuschlag is the cached field, so the Add changes the cache. _setsteuerzuschlag then
 * writes the list and clears the cache.
 */
public String  _addsteuerzuschlag(String _name,String _wert) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
clssql._strusteuerzuschlag _s = null;
int _ii = 0;
boolean _exists = false;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _getsteuerzuschlag();
_ii = 0;
_exists = false;
{
final int step9 = 1;
final int limit9 = (int) (_list1.getSize()-1);
for (_ii = (int) (0); (step9 > 0 && _ii <= limit9) || (step9 < 0 && _ii >= limit9); _ii = ((int)(0 + _ii + step9))) {
_s = (clssql._strusteuerzuschlag)(_list1.Get(_ii));
if ((_s.Name).equals(_name)) { 
_exists = __c.True;
if (true) break;
 };
 }
};
// an existing surcharge with this name is left unchanged
if (_exists==__c.False) { 
_s = new clssql._strusteuerzuschlag();
_s.Initialize();
_s.Name = _name;
_s.Wert = _wert;
_list1.Add((Object)(_s));
_setsteuerzuschlag(_list1);
 };
return "";
}
/**
 * Adds a vacation shift name when it is missing, then always writes the vacation settings back
 * through _seturlaub. A call with a name that is already listed still rewrites BezahlteFeiertage.
 */
public String  _addurlaubschicht(String _name) throws Exception{
clssql._struurlaub _myurlaub = null;
_myurlaub = _global._geturlaubsetting(getActivityBA());
if (_myurlaub.NamenUrlaubsschichten.IndexOf((Object)(_name))==-1) { 
_myurlaub.NamenUrlaubsschichten.Add((Object)(_name));
 };
_seturlaub(_myurlaub);
return "";
}
/**
 * Adds a shift to the fully taxed list when it is absent. The list is the ListeVollVersteuert
 * object of the cached calc settings, so the Add changes that struct.
 * _setlisteschichtenvollversteuert then stores the calc settings and drops both caches.
 */
public String  _addvollversteuert(String _name) throws Exception{
boolean _bln = false;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _ii = 0;
_bln = __c.False;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _getlisteschichtenvollversteuert();
{
final int step4 = 1;
final int limit4 = (int) (_list1.getSize()-1);
for (_ii = (int) (0); (step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4); _ii = ((int)(0 + _ii + step4))) {
if ((BA.ObjectToString(_list1.Get(_ii))).equals(_name)) { 
_bln = __c.True;
if (true) break;
 };
 }
};
if (_bln==__c.False) { 
_list1.Add((Object)(_name));
_setlisteschichtenvollversteuert(_list1);
 };
return "";
}
/**
 * Vacation days left for a year: that year's budget minus one for each day entry whose shift is a
 * vacation shift. Returns -999 when no start year or month is set, and 0 for years before the
 * start year. Counts per month are cached in _mytempurlaubstage, so each month's entries are read
 * once until _resettempurlaub.
 */
public int  _calcurlaubdays(String _jahr) throws Exception{
int _urland = 0;
anywheresoftware.b4a.objects.collections.List _moegliche = null;
int _i = 0;
int _ii = 0;
String[] _monatundjahr2 = null;
int _tage = 0;
int _gefunden = 0;
int _day = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _tageinmonat = null;
int _xid = 0;
String _entryid = "";
clssqlex._strucdayentry _de = null;
clssql._struurlaub _myurlaub = null;
anywheresoftware.b4a.objects.collections.List _urlaubsnamenclean = null;
anywheresoftware.b4a.objects.collections.List _urlaubschichten = null;
anywheresoftware.b4a.objects.collections.List _schichtnamen = null;
boolean _calcfuture = false;
clssqlex _sql = null;
int _monthyear = 0;
int _nowmonth = 0;
int _beginmonthyear = 0;
clssql._strutemporaryurlaub _tempurlaub = null;
_moegliche = new anywheresoftware.b4a.objects.collections.List();
_moegliche = _getmonth();
_myurlaub = _global._geturlaubsetting(getActivityBA());
_urlaubsnamenclean = new anywheresoftware.b4a.objects.collections.List();
// _removeduplicated also writes the cleaned names back to the vacation settings when duplicates
// were dropped.
_urlaubsnamenclean = _removeduplicated(_myurlaub.NamenUrlaubsschichten);
_urlaubschichten = new anywheresoftware.b4a.objects.collections.List();
_urlaubschichten.Initialize();
_calcfuture = _getcalcsettings().CalcFutureUrlaub;
_sql = _global._mysqlex;
// -999 means that no vacation start year or month is set
if ((_myurlaub.JahrBeginn).equals("0") || (_myurlaub.JahrBeginn).equals("")) { 
_urland = (int) (-999);
 }else if ((_myurlaub.MonatBeginn).equals("0") || (_myurlaub.MonatBeginn).equals("")) { 
_urland = (int) (-999);
 }else {
// Only vacation names that are still shifts are kept. A name left in the vacation list after its
// shift was removed matches no day entry.
_schichtnamen = new anywheresoftware.b4a.objects.collections.List();
_schichtnamen = _getschichtnames();
{
final int step30 = 1;
final int limit30 = (int) (_urlaubsnamenclean.getSize()-1);
for (_ii = (int) (0); (step30 > 0 && _ii <= limit30) || (step30 < 0 && _ii >= limit30); _ii = ((int)(0 + _ii + step30))) {
if (_schichtnamen.IndexOf(_urlaubsnamenclean.Get(_ii))>-1) { 
_urlaubschichten.Add(_urlaubsnamenclean.Get(_ii));
 };
 }
};
// The start year gets UrlaubstageJetzt. A later year gets UrlaubstageJahr when days expire, and
// otherwise the carried total. Example: Jetzt 10, Jahr 30, start 2022 and the year 2024 asked
// without expiry give 10 + (2024 - 2022) * 30 = 70.
if ((_jahr).equals(_myurlaub.JahrBeginn)) { 
_urland = _myurlaub.UrlaubstageJetzt;
 }else if(Double.parseDouble(_jahr)>Double.parseDouble(_myurlaub.JahrBeginn)) { 
if (_myurlaub.UrlaubsTageVerfallen) { 
_urland = _myurlaub.UrlaubstageJahr;
 }else {
_urland = (int) (_myurlaub.UrlaubstageJetzt+(Double.parseDouble(_jahr)-Double.parseDouble(_myurlaub.JahrBeginn))*_myurlaub.UrlaubstageJahr);
 };
 }else {
return 0;
 };
{
final int step46 = 1;
final int limit46 = (int) (_moegliche.getSize()-1);
for (_ii = (int) (0); (step46 > 0 && _ii <= limit46) || (step46 < 0 && _ii >= limit46); _ii = ((int)(0 + _ii + step46))) {
// "0|0" entries from _getmonth are skipped. A month counts when it is not after the asked year
// and, if days expire, lies in that year. Without expiry all earlier months are counted as well,
// matching the carried budget above.
if ((_moegliche.Get(_ii)).equals((Object)("0|0")) == false) { 
_monatundjahr2 = __c.Regex.Split("\\|",BA.ObjectToString(_moegliche.Get(_ii)));
_tage = _dateutils._tageimmonat(getActivityBA(),(int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])));
if ((_myurlaub.UrlaubsTageVerfallen==__c.False || (_monatundjahr2[(int) (1)]).equals(_jahr)) && !(Double.parseDouble(_monatundjahr2[(int) (1)])>Double.parseDouble(_jahr))) { 
// Months are compared as year*12+month. March 2024 gives 24291 and December 2023 gives 24288, so
// the order across years is a plain integer comparison.
_monthyear = (int) (Double.parseDouble(_monatundjahr2[(int) (1)])*12+Double.parseDouble(_monatundjahr2[(int) (0)]));
_nowmonth = (int) ((_global._date.Year*12)+_global._date.MonthID);
_beginmonthyear = (int) (Double.parseDouble(_myurlaub.JahrBeginn)*12+Double.parseDouble(_myurlaub.MonatBeginn));
// With CalcFutureUrlaub off, every month passes this test. With it on, only months up to the
// current one in _global._date are counted.
if (_monthyear<=_nowmonth || _calcfuture==__c.False) { 
_i = (int) (0);
if (_beginmonthyear==_monthyear) { 
_i = (int) (1);
 };
// Months before the vacation start are left out.
if (_monthyear>=_beginmonthyear) { 
_tempurlaub = _gettempurlaubcalc((int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])));
// a cached day count is used when present, -1 means nothing to subtract
if (_tempurlaub.Tage>0) { 
_urland = (int) (_urland-_tempurlaub.Tage);
 }else if(_tempurlaub.Tage!=-1) { 
// The month is not cached yet (Tage -2 from _gettempurlaubcalc). Its day entries are read through
// clssqlex, with fast read started for this month and stopped after the day loop.
_sql._beginfastread(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)]);
// _gefunden starts at -1, rises by one per vacation entry and gets one more when anything was
// found. Three entries give -1, 0, 1, 2 and then 3. With none it stays -1, so Tage is never stored
// as 0, and -1 means nothing to subtract.
_gefunden = (int) (-1);
{
final int step74 = 1;
final int limit74 = _tage;
for (_day = (int) (1); (step74 > 0 && _day <= limit74) || (step74 < 0 && _day >= limit74); _day = ((int)(0 + _day + step74))) {
_tageinmonat = new anywheresoftware.b4a.objects.collections.List();
_tageinmonat = _sql._tageseintrag_getuniqueids(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)],_day);
{
final int step76 = 1;
final int limit76 = (int) (_tageinmonat.getSize()-1);
for (_i2 = (int) (0); (step76 > 0 && _i2 <= limit76) || (step76 < 0 && _i2 >= limit76); _i2 = ((int)(0 + _i2 + step76))) {
_entryid = BA.ObjectToString(_tageinmonat.Get(_i2));
_de = _sql._tageseintrag_get(_monatundjahr2[(int) (0)],_monatundjahr2[(int) (1)],_entryid);
_xid = _urlaubschichten.IndexOf((Object)(_de.Schichtname));
if (_xid>-1 && (_urlaubschichten.Get(_xid)).equals((Object)(_de.Schichtname))) { 
if (_i==1) { 
if (_day>=1) { 
_urland = (int) (_urland-1);
_gefunden = (int) (_gefunden+1);
 };
 }else {
_urland = (int) (_urland-1);
_gefunden = (int) (_gefunden+1);
 };
 };
 }
};
 }
};
_sql._stopfastread();
if (_gefunden>-1) { 
_gefunden = (int) (_gefunden+1);
 };
// Stores the count, so the next call for this month takes the cached branch.
_settempurlaubcalc((int)(Double.parseDouble(_monatundjahr2[(int) (0)])),(int)(Double.parseDouble(_monatundjahr2[(int) (1)])),_gefunden);
 };
 };
 };
 };
 };
 }
};
 };
return _urland;
}
/**
 * Start values of all fields, run from innerInitialize. The caches get new objects that are not
 * initialized, so each getter parses its setting on first use. _version is taken from main.
 */
public String  _class_globals() throws Exception{
_dbversion = "1955";
_create_templates = __c.False;
_version = _main._version;
_dontsyncwebsync = __c.False;
_wait_for_sync = __c.False;
_mysql = new anywheresoftware.b4a.sql.SQL();
_mycursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tabledata = "tabData";
_tablesettings = "tabSettings";
_dont_start = __c.False;
_dont_mark_as_changed = __c.False;
_myappsettings = new _struappsettings();
_myshowsettings = new _strushowsettings();
_myweckersettings = new _struweckersettings();
_mysynchsettings = new _strusynchronisation();
_mycalcsettings = new _strucalcsettings();
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamendirty = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamenclear = new anywheresoftware.b4a.objects.collections.List();
_mysteuerzuschlag = new anywheresoftware.b4a.objects.collections.List();
_myzeitkonto = new _struzeitkonto();
_mytermine = new anywheresoftware.b4a.objects.collections.List();
_myterminemonthyear = "";
_mylstspalten = new anywheresoftware.b4a.objects.collections.List();
_myvollversteuert = new anywheresoftware.b4a.objects.collections.List();
_myuberstunden = new _struueberstunden();
_mytempurlaubstage = new anywheresoftware.b4a.objects.collections.List();
_fastload = __c.False;
_lstfastload = new anywheresoftware.b4a.objects.collections.List();
_lstfastloadval = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Closes the connection and leaves a new, uninitialized SQL object, so later IsInitialized checks
 * see no open database.
 */
public String  _closedatabase() throws Exception{
_mysql.Close();
_mysql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Switches to another user's database file in the internal folder, closing any open one first.
 * "Default.db" is mapped to database.db. The file is opened without create (third argument false),
 * and _updatedbv1 then brings the columns and setting rows up to date.
 */
public String  _connecttouser(String _name) throws Exception{
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (anywheresoftware.b4a.sql.SQL)(__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
// the default user is stored in database.db
if ((_name).equals("Default.db")) { 
_name = "database.db";};
_mysql.Initialize(__c.File.getDirInternal(),_name,__c.False);
_updatedbv1();
return "";
}
/**
 * Works like _connecttouser for a file in any folder, without the name mapping.
 */
public String  _connecttouser2(String _path,String _name) throws Exception{
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (anywheresoftware.b4a.sql.SQL)(__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
_mysql.Initialize(_path,_name,__c.False);
_updatedbv1();
return "";
}
/**
 * Moves appointments from the old Info format to the current one, for every month from _getmonth.
 * Months whose Info already starts with "X" are left alone. Old Info holds one "|"-entry per day,
 * each a "$§"-list with ten fields per appointment. The parsed list is written with _settermine,
 * which puts "X" in front.
 */
public String  _convertterminetonew() throws Exception{
anywheresoftware.b4a.objects.collections.List _monate = null;
int _i = 0;
String _monate2 = "";
String[] _monatundjahr = null;
String _query = "";
anywheresoftware.b4a.objects.collections.List _tagestermine = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _read_shift = "";
anywheresoftware.b4a.objects.collections.List _lsttermine = null;
int _int1 = 0;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _int2 = 0;
int _i3 = 0;
clssql._structerminvorlage _mytermin = null;
String _uhr = "";
String _notiz = "";
_monate = new anywheresoftware.b4a.objects.collections.List();
_monate = _getmonth();
_tagestermine = new anywheresoftware.b4a.objects.collections.List();
_int2 = (int) (_monate.getSize()-1);
{
final int step9 = 1;
final int limit9 = _int2;
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_monate2 = BA.ObjectToString(_monate.Get(_i));
_monatundjahr = __c.Regex.Split("\\|",_monate2);
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+_monatundjahr[(int) (0)]+" AND Jahr="+_monatundjahr[(int) (1)];
// The list is emptied again for each month, so only the current month's appointments reach
// _settermine.
_tagestermine.Initialize();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row of the month is read.
_cursor.setObject(_mysql.ExecQuery(_query));
_cursor.setPosition((int) (0));
_read_shift = _cursor.GetString("Info");
_cursor.Close();
// months whose info starts with "X" are already converted
if (_read_shift.startsWith("X")==__c.False) { 
_lsttermine = new anywheresoftware.b4a.objects.collections.List();
_lsttermine = _getmonthterminelist((int)(Double.parseDouble(_monatundjahr[(int) (0)])),(int)(Double.parseDouble(_monatundjahr[(int) (1)])));
_int1 = (int) (_lsttermine.getSize()-1);
{
final int step19 = 1;
final int limit19 = _int1;
for (_i2 = (int) (0); (step19 > 0 && _i2 <= limit19) || (step19 < 0 && _i2 >= limit19); _i2 = ((int)(0 + _i2 + step19))) {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = __c.ArrayToList(__c.Regex.Split("\\$\u00a7",BA.ObjectToString(_lsttermine.Get(_i2))));
// Days that are empty or still hold the empty pair "00:00-00:00$00:00-00:00" are skipped.
if (_list1.getSize()<=0 || (_list1.Get((int) (0))).equals((Object)("00:00-00:00$00:00-00:00")) == false && (_list1.Get((int) (0))).equals((Object)("")) == false) { 
if ((_list1.getSize()>1)) { 
_int2 = (int) (_list1.getSize()-1);
// each appointment takes ten consecutive fields
{
final int step28 = 10;
final int limit28 = _int2;
for (_i3 = (int) (0); (step28 > 0 && _i3 <= limit28) || (step28 < 0 && _i3 >= limit28); _i3 = ((int)(0 + _i3 + step28))) {
if ((_list1.Get(_i3)).equals((Object)("")) == false) { 
// A failure on one appointment, such as an entry with too few fields, is logged and drops only
// that appointment.
try {
_mytermin = new clssql._structerminvorlage();
_mytermin.Initialize();
_mytermin.Name = BA.ObjectToString(_list1.Get(_i3));
// A single leftover field at the end of a day ends that day's loop.
if (_i3+1==_list1.getSize()) { 
if (true) break;
 };
_uhr = BA.ObjectToString(_list1.Get(_i3+7));
if ((_uhr).equals("")) { 
_uhr = "00:00";};
_notiz = BA.ObjectToString(_list1.Get(_i3+1));
// The text "null" in a note is taken as no note.
if ((_notiz).equals("null")) { 
_notiz = "";};
_mytermin.Notiz = _notiz;
_mytermin.Bild = BA.ObjectToString(_list1.Get(_i3+2));
_mytermin.DatumBis = BA.ObjectToString(_list1.Get(_i3+3));
_mytermin.Textfarbe = BA.ObjectToString(_list1.Get(_i3+4));
_mytermin.Hintergrundfarbe = BA.ObjectToString(_list1.Get(_i3+5));
_mytermin.AutomatischGeplant = BA.ObjectToBoolean(_list1.Get(_i3+6));
_mytermin.Uhrzeit = _uhr;
_mytermin.BlinkIntervall = BA.ObjectToString(_list1.Get(_i3+8));
_mytermin.Temp2 = BA.ObjectToString(_list1.Get(_i3+9));
// Each "▀" in a name is turned back into "|".
if (_mytermin.Name.indexOf("▀")>-1) { 
_mytermin.Name = _mytermin.Name.replace("▀","|");
 };
// the day of the month is the one-based list index
_mytermin.Tag = BA.NumberToString(_i2+1);
_tagestermine.Add((Object)(_mytermin));
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.Log("ConvertTermineToNew : "+BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 };
 }
};
 };
 };
 }
};
__c.Log("Converted Events");
_settermine((int)(Double.parseDouble(_monatundjahr[(int) (0)])),(int)(Double.parseDouble(_monatundjahr[(int) (1)])),_tagestermine);
 };
 }
};
return "";
}
/**
 * Splits str at the regex separator and puts "-1" in front, so position n holds the n-th entry and
 * positions match shift ids. Example: "Früh|Spät" gives ["-1", "Früh", "Spät"], and an empty
 * string gives ["-1", ""].
 */
public anywheresoftware.b4a.objects.collections.List  _converttolist(String _str,String _seperator) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = __c.ArrayToList(__c.Regex.Split(_seperator,_str));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2.Initialize();
_list2.Add((Object)("-1"));
_list2.AddAll(_list1);
return _list2;
}
/**
 * Splits str at the regex separator into a new, initialized List with nothing added. An empty
 * string gives one empty entry.
 */
public anywheresoftware.b4a.objects.collections.List  _converttolistsetting(String _str,String _seperator) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_list1.AddAll(__c.ArrayToList(__c.Regex.Split(_seperator,_str)));
return _list1;
}
/**
 * Joins the list with the separator and writes "0" for every empty entry, so positions stay where
 * they were. Example: ["a", "", "b"] with "\\|" gives "a|0|b". An empty list gives "".
 */
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _lst,String _seperator) throws Exception{
String _str = "";
String _sep = "";
int _i = 0;
Object _obj = null;
_str = "";
// the separator may be regex-escaped
_sep = _seperator.replace("\\","");
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_obj = (Object)(_lst.Get(_i));
if ((_obj).equals((Object)(""))) { 
_obj = (Object)("0");};
if ((_str).equals("")) { 
_str = BA.ObjectToString(_obj);
 }else {
_str = _str+_sep+BA.ObjectToString(_obj);
 };
 }
};
return _str;
}
/**
 * Joins only the entries that are not empty, so positions are not kept: ["a", "", "b"] gives
 * "a|b".
 */
public String  _converttostringempty(anywheresoftware.b4a.objects.collections.List _lst,String _seperator) throws Exception{
String _str = "";
String _sep = "";
int _i = 0;
Object _obj = null;
_str = "";
// the separator may be regex-escaped
_sep = _seperator.replace("\\","");
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_obj = (Object)(_lst.Get(_i));
if ((_obj).equals((Object)("")) == false) { 
if ((_str).equals("")) { 
_str = BA.ObjectToString(_obj);
 }else {
_str = _str+_sep+BA.ObjectToString(_obj);
 };
 };
 }
};
return _str;
}
/**
 * Adds column (TEXT) to table when PRAGMA table_info does not list it yet. Rows already in the
 * table get NULL in the new column.
 */
public String  _createcolumn(String _column,String _table) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
boolean _exists = false;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_exists = __c.False;
_cur.setObject((android.database.Cursor)(_mysql.ExecQuery("PRAGMA table_info(\""+_table+"\")")));
{
final int step4 = 1;
final int limit4 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_cur.setPosition(_i);
// SQLite compares column names without regard to case.
if (_cur.GetString("name").equalsIgnoreCase(_column)) { 
_exists = __c.True;
if (true) break;
 };
 }
};
_cur.Close();
if (_exists==__c.False) { 
_exec("ALTER TABLE \""+_table+"\" ADD COLUMN \""+_column+"\" TEXT");
 };
return "";
}
/**
 * Inserts the empty row of a month, unless the month already has one. Every column gets an empty
 * string except Monat and Jahr (numbers as text, e.g. "3" and "2024"), Monatinfo, which stays NULL,
 * and Info, which gets "00:00-00:00$00:00-00:00" for each of the 31 days joined by "|": the row
 * clssynchserver._getmymonthdata takes for an empty month, which _gettermine reads as no
 * appointment. An empty Stunden means no day entries.
 */
public String  _createdummymonth(int _month,int _year) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _count = "";
String _columns = "";
String _marks = "";
String _name = "";
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
// The month and year are compared as text parameters, the same way this method stores them.
_count = _mysql.ExecQuerySingleResult2("SELECT COUNT(*) FROM "+_tabledata+" WHERE Monat=? AND Jahr=?",new String[]{BA.NumberToString(_month),BA.NumberToString(_year)});
if (_count!= null && Double.parseDouble(_count)>0) { 
if (true) return "";};
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_columns = "";
_marks = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The row is built from the columns the table has now, so columns added by updates are filled as
// well.
_cur.setObject((android.database.Cursor)(_mysql.ExecQuery("PRAGMA table_info(\""+_tabledata+"\")")));
{
final int step10 = 1;
final int limit10 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
_cur.setPosition(_i);
_name = _cur.GetString("name");
if ((_columns).equals("") == false) { 
_columns = _columns+", ";
_marks = _marks+", ";
 };
_columns = _columns+"\""+_name+"\"";
_marks = _marks+"?";
if (_name.equalsIgnoreCase("Monat")) { 
_args.Add((Object)(BA.NumberToString(_month)));
 }else if(_name.equalsIgnoreCase("Jahr")) { 
_args.Add((Object)(BA.NumberToString(_year)));
 }else if(_name.equalsIgnoreCase("Info")) { 
_args.Add((Object)(String.join("|",java.util.Collections.nCopies(31,"00:00-00:00$00:00-00:00"))));
 }else if(_name.equalsIgnoreCase("Monatinfo")) { 
_args.Add(__c.Null);
 }else {
_args.Add((Object)(""));
 };
 }
};
_cur.Close();
// There is one "?" per column, and the values sit in _args at the same positions.
_mysql.ExecNonQuery2("INSERT INTO "+_tabledata+" ("+_columns+") VALUES ("+_marks+")",_args);
return "";
}
/**
 * Adds a shift at the end of the stored "Schichten" list and gives it an entry in every per-shift
 * list. A name that is already a shift is changed through _editschicht instead.
 * <p>
 * The shift id is the position in _getschichtnamen ("-1" first, so the first stored shift has id
 * 1). Day entries store only that id, so a new shift always takes a new position and never a "-$-"
 * slot of a deleted one, whose old days would otherwise show up under the new name.
 * <p>
 * Lists read by the id (FarbenSchichten, Sozialabgaben, SpesenSchicht, ÜberstundenSchicht,
 * ZeitkontoSchichten, SchichtzuschlägeSchichten, ZeitenSchichten, PauseSchichten, Arbeitsorte)
 * hold entry id-1; StundenlohnSchicht and XtraSettings are read by the position in
 * _getschichtnames, which leaves out the "-$-" slots. A shift without stored times gets one time
 * entry from ArbeitszeitVon/ArbeitszeitBis/Pause, or 00:00-00:00 without a pause.
 */
public String  _createnewschicht(velveto.Verdienstplaner.clssql._struschicht _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _name = "";
int _index = 0;
_name = _schicht.Name;
// "-1" and "-$-" mark position 0 and deleted slots in Schichten, so they cannot be shift names.
if (_name== null || (_name).equals("") || (_name).equals("-1") || (_name).equals("-$-")) { 
if (true) return "";};
// _getschichtennamesname returns 0 for an unknown name, and position 0 holds "-1", so a result
// above 0 means the shift exists.
if (_getschichtennamesname(_name)>0) { 
if (true) return _editschicht(_schicht);};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _getschichtnamen();
// _getschichtnamen puts "-1" in front of the stored names.
_lst.RemoveAt((int) (0));
// An empty setting splits into one empty name, which is no shift.
if (_lst.getSize()==1 && (_lst.Get((int) (0))).equals((Object)(""))) { 
_lst.Clear();};
_lst.Add((Object)(_name));
// Position in the stored list without "-1", which is id - 1. Example: with five stored names, the
// new shift gets index 5 and id 6.
_index = (int) (_lst.getSize()-1);
_setschichten(_lst);
// Each list gets the new entry at index and is padded with the default when it is shorter.
// overwrite true also replaces a leftover entry at that index.
_editschichtentry("FarbenSchichten",_index,_emptyto(_schicht.Farbe,BA.NumberToString(__c.Colors.Green)),BA.NumberToString(__c.Colors.Green),__c.True);
_editschichtentry("Sozialabgaben",_index,BA.ObjectToString(_schicht.Sozialabgaben),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("SpesenSchicht",_index,BA.ObjectToString(_schicht.Spesen),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("\u00dcberstundenSchicht",_index,BA.ObjectToString(_schicht.IsÜberstunden),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("ZeitkontoSchichten",_index,BA.ObjectToString(_schicht.Zeitkonto),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("Schichtzuschl\u00e4geSchichten",_index,BA.ObjectToString(_schicht.Zuschläge),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("ZeitenSchichten",_index,_createschichtzeit(_schicht),"00:00-00:00",__c.True);
_editschichtentry("PauseSchichten",_index,_emptyto(_schicht.Pause,"0"),"0",__c.True);
_editschichtentry("Arbeitsorte",_index,_emptyto(_schicht.Arbeitsort,"0"),"0",__c.True);
// The position among the shown names, counted after the new name was stored.
_index = _getschichtnames().IndexOf((Object)(_name));
// A StundenlohnSchicht entry is written only when per-shift wages exist.
if (_getlohn().Exists) { 
_editschichtentry("StundenlohnSchicht",_index,_emptyto(_schicht.Stundenlohn,"0"),"0",__c.True);};
// "0" marks a shift without extra rules (see _xtraisitems).
_editschichtentry("XtraSettings",_index,"0","0",__c.True);
if ((_getschichtzeiten(_name).Name).equals("-1")) { 
_setschichtzeiten(_createschichtzeiten(_schicht));};
return "";
}
/**
 * "von-bis" from ArbeitszeitVon and ArbeitszeitBis, or "00:00-00:00" when one of them is missing.
 */
public String  _createschichtzeit(velveto.Verdienstplaner.clssql._struschicht _schicht) throws Exception{
if ((_emptyto(_schicht.ArbeitszeitVon,"")).equals("") || (_emptyto(_schicht.ArbeitszeitBis,"")).equals("")) { 
if (true) return "00:00-00:00";};
if (true) return _schicht.ArbeitszeitVon+"-"+_schicht.ArbeitszeitBis;
return "";
}
/**
 * One time entry for the shift from its times and pause; the pause is turned into its range form
 * (an old minutes value such as "30" becomes a 30-minute range two hours after the start).
 */
public velveto.Verdienstplaner.clsschicht._struschichtzeiten  _createschichtzeiten(velveto.Verdienstplaner.clssql._struschicht _schicht) throws Exception{
velveto.Verdienstplaner.clsschicht._struschichtzeiten _zeiten = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _item = null;
String _zeit = "";
String[] _teile = null;
_zeit = _createschichtzeit(_schicht);
// "06:00-14:00" splits into start "06:00" and end "14:00". The fallback "00:00-00:00" gives
// "00:00" twice.
_teile = __c.Regex.Split("-",_zeit);
_item = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_item.Initialize();
_item.Startzeit = _teile[(int) (0)];
_item.Endezeit = _teile[(int) (1)];
_item.Pausezeit = _global._convertoldpausetonew(getActivityBA(),_zeit,_emptyto(_schicht.Pause,"0"));
_item.Minuten = "0";
_zeiten = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
_zeiten.Initialize();
_zeiten.Name = _schicht.Name;
_zeiten.lstZeiten.Initialize();
_zeiten.lstZeiten.Add((Object)(_item));
if (true) return _zeiten;
return null;
}
/**
 * Inserts the row Option=key with value, only when no row has that Option yet. A null value is
 * stored as "", because _getsetting hands a NULL on as null.
 */
public String  _createsetting(String _option,String _value) throws Exception{
String _count = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_count = _mysql.ExecQuerySingleResult2("SELECT COUNT(*) FROM "+_tablesettings+" WHERE Option=?",new String[]{_option});
// ExecQuerySingleResult2 gives null when there is no result, which counts as no row here.
if (_count!= null && Double.parseDouble(_count)>0) { 
if (true) return "";};
if (_value== null) { 
_value = "";};
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_option));
_args.Add((Object)(_value));
_mysql.ExecNonQuery2("INSERT INTO "+_tablesettings+" (Option, Value) VALUES (?,?)",_args);
return "";
}
/**
 * Settings rows and the schema of a user database made from nothing. It makes both tables and
 * every column that present SQL reads, then inserts each Option that code reads or writes, with a
 * default its reader parses. _createsetting leaves existing rows alone, so this can also run on a
 * database that has some of them.
 * <p>
 * List settings read by padding getters (tmpfreefive, tmpfreeeight, tmpfreeseventeen,
 * tmpfreenineteen, tmpfreetwentythree) start with the entries those getters use
 * for an empty setting; the getter appends the rest of its defaults and the next save writes the
 * whole list. The shift defaults are the ones _initializedatabase stores. Farben is filled by
 * _initcolors.
 */
public String  _createsettings() throws Exception{
String _now = "";
_now = BA.NumberToString(DateTime.getNow());
// Both tables are created only when missing. Later columns are added one at a time with
// _createcolumn, so older files get them too.
_exec("CREATE TABLE IF NOT EXISTS "+_tablesettings+" (Option TEXT, Value TEXT, changed TEXT)");
_exec("CREATE TABLE IF NOT EXISTS "+_tabledata+" (Jahr TEXT, Monat TEXT)");
_createcolumn("changed",_tablesettings);
// Month row: Stunden holds the day entries, Info the appointments, Wecker the alarms; Schicht,
// Arbeitszeit, Arbeitsort, Pausen, PausenNeu, TagZusatz and Spesen are the per-day lists of the old
// format, read only while such a month is converted.
_createcolumn("Info",_tabledata);
_createcolumn("Wecker",_tabledata);
_createcolumn("Monatinfo",_tabledata);
_createcolumn("TagZusatz",_tabledata);
_createcolumn("Stunden",_tabledata);
_createcolumn("ZahlungNachster",_tabledata);
_createcolumn("changed",_tabledata);
_createcolumn("Pausen",_tabledata);
_createcolumn("PausenNeu",_tabledata);
_createcolumn("CalcResults",_tabledata);
_createcolumn("Tagespauschale",_tabledata);
_createcolumn("Schicht",_tabledata);
_createcolumn("Arbeitszeit",_tabledata);
_createcolumn("Arbeitsort",_tabledata);
_createcolumn("Spesen",_tabledata);
// All inserts run in one transaction. TransactionSuccessful marks it for commit, and
// EndTransaction in finally commits it, or rolls it back when an insert threw before that point.
_mysql.BeginTransaction();
try {
// Shifts: one entry per shift in every list, in the order of "Schichten".
_createsetting("Schichten","Fr\u00fchschicht|Sp\u00e4tschicht|Nachtschicht|Urlaub|Krank");
_createsetting("PauseSchichten","30|30|30|30|30");
_createsetting("StundenlohnSchicht","0|0|0|0|0");
_createsetting("Sozialabgaben","true|true|true|true|true");
_createsetting("Arbeitsorte","0|0|0|0|0");
_createsetting("ZeitenSchichten","06:00-14:00|14:00-22:00|22:00-06:00|08:00-16:00|08:00-16:00");
_createsetting("FarbenSchichten","-14777335|-16087848|-5893672|-5893672|-5893672");
_createsetting("XtraSettings","0|0|0|0|0");
_createsetting("\u00dcberstundenSchicht","true|true|true|true|true");
_createsetting("Schichtzuschl\u00e4geSchichten","true|true|true|false|false");
_createsetting("ZeitkontoSchichten","false|false|false|false|false");
_createsetting("SpesenSchicht","true|true|true|false|false");
// Earnings and calculation.
_createsetting("\u00dcberstunden","false|170|25");
_createsetting("BezahlteFeiertage","false");
_createsetting("IsSchichtzuschl\u00e4ge","true");
_createsetting("FeiertagePlanung","true");
_createsetting("Schichtzuschl\u00e4ge","25|50|100|20:00-06:00|false");
_createsetting("Einkommen","0");
_createsetting("Einkommensetting","0");
_createsetting("Kirchensteuer","false");
_createsetting("Steuerklasse","1");
_createsetting("Bundesland","");
_createsetting("Sonderzahlungen","false");
_createsetting("Spesen","-1|0|0|false|0");
_createsetting("Zeitkonto","false|0|false");
_createsetting("XtraValues","");
_createsetting("XtraMonth","-1");
_createsetting("PresetsInterval","");
_createsetting("Farben","");
// Install time and version, as _getinstalltimeold writes them.
_createsetting("IDT",_now+"|"+_version);
_createsetting("IDT_VP",_now);
_createsetting("IDT_SP",_now);
// "X" marks the current format of birthdays, shift related settings and rules; nothing follows.
_createsetting("tmpfreeone","X");
_createsetting("tmpfreetwo","X");
_createsetting("tmpfreethree","X");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","o");
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight",BA.ObjectToString(__c.False));
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
// Empty: _updateschichten builds the shift times from ZeitenSchichten on the first start.
_createsetting("tmpfreeelf","");
_createsetting("tmpfreetwelve","0.0");
_createsetting("tmpfreethirteen",BA.ObjectToString(__c.False));
// The marker alone: ringtones in the current format, none stored, so _recreatealarms has nothing
// to convert.
_createsetting("tmpfreefourteen","\u2555");
_createsetting("tmpfreefifteen","");
_createsetting("tmpfreesixteen",BA.ObjectToString(__c.True));
_createsetting("tmpfreeseventeen",BA.ObjectToString(__c.True)+"|"+BA.ObjectToString(__c.True));
_createsetting("tmpfreeeighteen","");
_createsetting("tmpfreenineteen",BA.ObjectToString(__c.False));
_createsetting("tmpfreetwenty","");
_createsetting("tmpfreetwentyone","");
_createsetting("tmpfreetwentytwo","");
_createsetting("tmpfreetwentythree","true|true|true|true|true");
_createsetting("tmpfreetwentyfour","");
_createsetting("tmpfreetwentyfive","");
_createsetting("tmpfreetwentysix","");
_createsetting("tmpfreetwentyseven","");
_createsetting("tmpfreetwentyeight","");
_createsetting("tmpfreetwentynine","");
_createsetting("tmpfreethirty","");
_createsetting("tmpfreethirtyone","");
_createsetting("tmpfreethirtytwo","");
_createsetting("tmpfreethirtythree","");
_createsetting("tmpfreethirtyfour","");
_createsetting("tmpfreethirtyfive","");
_createsetting("tmpfreethirtysix","");
_createsetting("tmpfreethirtyseven","");
_createsetting("tmpfreethirtyeight","");
_createsetting("tmpfreethirtynine","");
_createsetting("tmpfreefourty","");
_mysql.TransactionSuccessful();
} 
finally {
_mysql.EndTransaction();
};
// The colour list is built from the defaults once the row exists.
if ((_getsetting("Farben")).equals("")) { 
_initcolors();};
return "";
}
/**
 * Removes a shift. Its name in "Schichten" becomes the placeholder "-$-": the slot stays, so the
 * ids of the other shifts (their positions, which day entries store) do not change, and days of
 * the deleted shift are left out when a month is read. The lists read by id keep their entry; the
 * lists read by position among the shown names (StundenlohnSchicht, XtraSettings) lose it, and the
 * shift's times are deleted. The caller removes the name from the order and the other lists.
 */
public String  _deleteschicht(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _index = 0;
int _shown = 0;
// Index in the stored list without "-1". Example: Schichten "Früh|Spät" gives ["-1", "Früh",
// "Spät"], so "Spät" has id 2 and index 1.
_index = (int) (_getschichtennamesname(_name)-1);
if (_index<0 || (_name).equals("")) { 
if (true) return "";};
// taken before the name leaves the shown names
_shown = _getschichtnames().IndexOf((Object)(_name));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _getschichtnamen();
_lst.RemoveAt((int) (0));
// Only the name is replaced, so every per-id list keeps its length and its positions.
_lst.Set(_index,(Object)("-$-"));
_setschichten(_lst);
if (_shown>-1) { 
if (_getlohn().Exists) { 
_deleteschichtentry("StundenlohnSchicht",_shown);};
_deleteschichtentry("XtraSettings",_shown);
 };
// Removes the shift's entry from the shift times in tmpfreeelf.
_schichtzeitendelete(_name);
return "";
}
/**
 * Removes the entry at index from the "|"-list stored under option; an index past the end changes
 * nothing.
 */
public String  _deleteschichtentry(String _option,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _str = "";
_str = _getsetting(_option);
if ((_str).equals("")) { 
if (true) return "";};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_str,"\\|");
if (_index>=0 && _index<_lst.getSize()) { 
_lst.RemoveAt(_index);
_savesetting(_option,_converttostring(_lst,"|"));
 };
return "";
}
/**
 * Drops every expense assignment of the shift (Schichtname$Vorlage$UniqueID entries under
 * tmpfreetwentytwo). The setting is written only when something was dropped.
 */
public String  _deletespesenschichten(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _keep = null;
velveto.Verdienstplaner.clssql._struspesenschichten _item = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _loadspesenschichten();
// An empty setting gives an uninitialized list.
if (_lst.IsInitialized()==__c.False) { 
if (true) return "";};
_keep = new anywheresoftware.b4a.objects.collections.List();
_keep.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_item = (velveto.Verdienstplaner.clssql._struspesenschichten)(_lst.Get(_i));
if ((_item.Schichtname).equals(_name)==__c.False) { 
_keep.Add((Object)(_item));};
 }
};
if (_keep.getSize()!=_lst.getSize()) { 
_savespesenschichten(_keep);};
return "";
}
/**
 * Changes an existing shift, found by Name (a rename has already stored the new name): colour,
 * the five flags, and times, pause and place of work when they are given. The stored hourly wage
 * is kept; only a missing wage entry is filled from Stundenlohn. A name that is no shift changes
 * nothing.
 */
public String  _editschicht(velveto.Verdienstplaner.clssql._struschicht _schicht) throws Exception{
int _index = 0;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _zeiten = null;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _neu = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _item = null;
if (_schicht.Name== null) { 
if (true) return "";};
// Index into the per-id lists: id - 1, which is -1 for an unknown name.
_index = (int) (_getschichtennamesname(_schicht.Name)-1);
if (_index<0 || (_schicht.Name).equals("")) { 
if (true) return "";};
// An empty colour keeps the stored one.
if ((_emptyto(_schicht.Farbe,"")).equals("") == false) { 
_editschichtentry("FarbenSchichten",_index,_schicht.Farbe,BA.NumberToString(__c.Colors.Green),__c.True);};
// The five flags are always written from the struct, so the caller must pass their current values.
_editschichtentry("Sozialabgaben",_index,BA.ObjectToString(_schicht.Sozialabgaben),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("SpesenSchicht",_index,BA.ObjectToString(_schicht.Spesen),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("\u00dcberstundenSchicht",_index,BA.ObjectToString(_schicht.IsÜberstunden),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("ZeitkontoSchichten",_index,BA.ObjectToString(_schicht.Zeitkonto),BA.ObjectToString(__c.False),__c.True);
_editschichtentry("Schichtzuschl\u00e4geSchichten",_index,BA.ObjectToString(_schicht.Zuschläge),BA.ObjectToString(__c.False),__c.True);
// Without given times the stored ones stay (oschichtedit saves them through _setschichtzeiten).
_editschichtentry("ZeitenSchichten",_index,_createschichtzeit(_schicht),"00:00-00:00",(_emptyto(_schicht.ArbeitszeitVon,"")).equals("") == false && (_emptyto(_schicht.ArbeitszeitBis,"")).equals("") == false);
_editschichtentry("PauseSchichten",_index,_emptyto(_schicht.Pause,"0"),"0",(_emptyto(_schicht.Pause,"")).equals("") == false);
_editschichtentry("Arbeitsorte",_index,_emptyto(_schicht.Arbeitsort,"0"),"0",(_emptyto(_schicht.Arbeitsort,"")).equals("") == false);
// From here _index is the position among the shown names, which the wage and rule lists use.
_index = _getschichtnames().IndexOf((Object)(_schicht.Name));
if (_index>-1) { 
if (_getlohn().Exists) { 
// overwrite false: an existing wage entry stays, and a missing one is added from Stundenlohn.
_editschichtentry("StundenlohnSchicht",_index,_emptyto(_schicht.Stundenlohn,"0"),"0",__c.False);};
_editschichtentry("XtraSettings",_index,"0","0",__c.False);
 };
// When no times are stored (Name "-1"), they are created from the struct. Stored times change only
// when both start and end were given.
_zeiten = _getschichtzeiten(_schicht.Name);
if ((_zeiten.Name).equals("-1")) { 
_setschichtzeiten(_createschichtzeiten(_schicht));
 }else if((_emptyto(_schicht.ArbeitszeitVon,"")).equals("") == false && (_emptyto(_schicht.ArbeitszeitBis,"")).equals("") == false) { 
// Given times replace the first time entry; the cached entry itself is not changed.
_item = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(_createschichtzeiten(_schicht).lstZeiten.Get((int) (0)));
_neu = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
_neu.Initialize();
_neu.Name = _schicht.Name;
_neu.lstZeiten.Initialize();
_neu.lstZeiten.AddAll(_zeiten.lstZeiten);
if (_neu.lstZeiten.getSize()==0) { 
_neu.lstZeiten.Add((Object)(_item));}
else {
_neu.lstZeiten.Set((int) (0),(Object)(_item));};
_setschichtzeiten(_neu);
 };
return "";
}
/**
 * Sets the entry at index of the "|"-list stored under option, first padding a shorter list with
 * _default so the entries stay at their shift's position. With overwrite false an existing entry
 * is kept and only a missing one is added.
 */
public String  _editschichtentry(String _option,int _index,String _value,String _default,boolean _overwrite) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _str = "";
if (_index<0) { 
if (true) return "";};
_str = _getsetting(_option);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// An empty setting is an empty list, not one empty entry.
if ((_str).equals("") == false) { 
_lst.AddAll(_converttolistsetting(_str,"\\|"));};
// Example: stored "a|b", index 4 and default "x". The list is padded to a, b, x, x, then its size
// equals index and the value is appended, giving "a|b|x|x|v".
while (_lst.getSize()<_index) {
_lst.Add((Object)(_default));
}
;
if (_lst.getSize()==_index) { 
_lst.Add((Object)(_value));
 }else if(_overwrite) { 
_lst.Set(_index,(Object)(_value));
 }else {
if (true) return "";
 };
_savesetting(_option,_converttostring(_lst,"|"));
return "";
}
/**
 * value, or _default when value is null or empty (fields of a struct that was never initialized
 * are null).
 */
public String  _emptyto(String _value,String _default) throws Exception{
if (_value== null || (_value).equals("")) { 
if (true) return _default;};
if (true) return _value;
return "";
}
/**
 * Runs one statement as given. An UPDATE of tabData or tabSettings also marks the rows it matched
 * as changed for the web sync (changed='x', as _savesetting does), unless _dontsyncwebsync or
 * _dont_mark_as_changed is set, the user's web sync is off, or the statement sets changed itself.
 * Statements that _isupdatewebsyncsqlcommandok refuses (ALTER, CREATE TABLE IF, INSERT INTO) are
 * never marked.
 */
public String  _exec(String _sql) throws Exception{
String _stmt = "";
String _table = "";
String _where = "";
int _pos = 0;
// The statement runs first. Marking follows as a second UPDATE with the same condition.
_mysql.ExecNonQuery(_sql);
if (_dontsyncwebsync || _dont_mark_as_changed) { 
if (true) return "";};
_stmt = _sql.trim();
// Only statements that start with "UPDATE " (any case) are marked. A statement that already sets
// changed is left as it is.
if (_stmt.regionMatches(true,(int) (0),"UPDATE ",(int) (0),(int) (7))==__c.False || _stmt.indexOf("changed=")>-1) { 
if (true) return "";};
if (_isupdatewebsyncsqlcommandok(_stmt)==__c.False) { 
if (true) return "";};
// The table is the first word after UPDATE.
_table = _stmt.substring((int) (7)).trim();
_pos = _table.indexOf(" ");
if (_pos>-1) { 
_table = _table.substring((int) (0),_pos);};
if (_table.equalsIgnoreCase(_tabledata)==__c.False && _table.equalsIgnoreCase(_tablesettings)==__c.False) { 
if (true) return "";};
// The condition is the text after the last WHERE; values in the SET part come before it.
_pos = _stmt.lastIndexOf(" WHERE ");
if (_pos==-1) { 
_pos = _stmt.lastIndexOf(" where ");};
_where = "";
if (_pos>-1) { 
_where = _stmt.substring(_pos);};
// Example: "UPDATE tabData SET Wecker='' WHERE Jahr='2024' AND Monat='3'" leads to "UPDATE tabData
// SET changed='x' WHERE Jahr='2024' AND Monat='3'". Without a WHERE, every row of the table is
// marked.
_mysql.ExecNonQuery("UPDATE "+_table+" SET changed='x'"+_where);
return "";
}
/**
 * The settings of one shift from the per-shift lists. SchichtID is its position among the shown
 * names (_getschichtnames, the index of StundenlohnSchicht and XtraSettings), DirtyID its id in
 * the full list (_getschichtnamen, "-1" first). Zulagen and Abzüge tell whether the shift's
 * rules (XtraSettings) hold an allowance or a deduction.
 */
public velveto.Verdienstplaner.clssql._struschichteinstellungen  _fillschichteinstellungen(String _shift) throws Exception{
velveto.Verdienstplaner.clssql._struschichteinstellungen _ret = null;
anywheresoftware.b4a.objects.collections.List _items = null;
velveto.Verdienstplaner.clssqlex._strushiftrule _rule = null;
int _i = 0;
_ret = new velveto.Verdienstplaner.clssql._struschichteinstellungen();
_ret.Initialize();
_ret.Schichtzuschläge = _getisschichtzuschlaegeschichten(_shift);
_ret.Sozialabgaben = _getissozialabgaben(_shift);
_ret.Zeitkonto = _getiszeitkonto(_shift);
_ret.Überstunden = _getisuberstunden(_shift);
_ret.Spesen = _getisspesen(_shift);
// Position among the shown names; -1 for an unknown shift, which skips the rule lookup below.
_ret.SchichtID = _getschichtnames().IndexOf((Object)(_shift));
// Position in the full list with "-1" first; 0 for an unknown shift.
_ret.DirtyID = _getschichtennamesname(_shift);
// _xtragetitemsfromschicht hands back the shift names for an unknown shift.
if (_ret.SchichtID>-1) { 
// An error while reading rules is logged and ends the rule loop; flags set before it stay set.
try {
_items = new anywheresoftware.b4a.objects.collections.List();
_items = _xtragetitemsfromschicht(_shift);
{
final int step15 = 1;
final int limit15 = (int) (_items.getSize()-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
// Each item is a rule id, which clssqlex resolves to the rule.
_rule = _global._mysqlex._getrulewithunique(BA.ObjectToString(_items.Get(_i)));
// An uninitialized rule means no rule has this id ("0", "-1" and the like).
if (_rule.IsInitialized) { 
if (_rule.Abzug) { 
_ret.Abzüge = __c.True;}
else {
_ret.Zulagen = __c.True;};
 };
 }
};
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
__c.Log("FillSchichtEinstellungen : "+BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 };
if (true) return _ret;
return null;
}
/**
 * A new List with the names of lst that _gethidenames does not list, in their order. The list
 * passed in is not changed.
 */
public anywheresoftware.b4a.objects.collections.List  _filterhidednames(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _hide = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
String _s = "";
int _i = 0;
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
if (_lst== null || _lst.IsInitialized()==__c.False) { 
if (true) return _ret;};
_hide = new anywheresoftware.b4a.objects.collections.List();
_hide = _gethidenames();
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_s = BA.ObjectToString(_lst.Get(_i));
// An empty hide setting splits into one empty name, which hides nothing.
if ((_s).equals("") || _hide.IndexOf((Object)(_s))==-1) { 
_ret.Add(_lst.Get(_i));};
 }
};
if (true) return _ret;
return null;
}
/**
 * The UniqueID of the ringtone in ringtones (_struringtonefile items) whose Name is name, or ""
 * when none is, so _recreatealarms keeps a name it cannot resolve (or one that already is an id).
 */
public String  _findringtone(String _name,anywheresoftware.b4a.objects.collections.List _ringtones) throws Exception{
velveto.Verdienstplaner.clssql._struringtonefile _tone = null;
int _i = 0;
if (_name== null || (_name).equals("") || _ringtones== null || _ringtones.IsInitialized()==__c.False) { 
if (true) return "";};
{
final int step3 = 1;
final int limit3 = (int) (_ringtones.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_tone = (velveto.Verdienstplaner.clssql._struringtonefile)(_ringtones.Get(_i));
if ((_tone.Name).equals(_name)) { 
if (true) return _tone.UniqueID;};
 }
};
return "";
}
/**
 * App settings from tmpfreefive, cached in _myappsettings. Each padding step checks the size the
 * step before left, so a stored list of an older length is extended one step at a time with that
 * step's default. The padded list is saved only when a new AppID is made.
 */
public _struappsettings  _getappsettings() throws Exception{
velveto.Verdienstplaner.clssql._struappsettings _return1 = null;
velveto.Verdienstplaner.clssql._struappsettings _ret = null;
anywheresoftware.b4a.objects.collections.List _tmp = null;
_ret = new velveto.Verdienstplaner.clssql._struappsettings();
_tmp = new anywheresoftware.b4a.objects.collections.List();
if (_myappsettings.IsInitialized==__c.True) {
if (true) return _myappsettings;
 }else {
_tmp.Initialize();
 // The settings are stored as a "|"-separated list; entries missing from older versions get default values.
_tmp.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreefive"))));
_ret.Initialize();
_ret.ReihenfolgeSchichten.Initialize();
if (_tmp.getSize()==0) { 
_tmp.Add((Object)("o"));};
if (_tmp.getSize()==1) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("1"));};
if (_tmp.getSize()==3) { 
_tmp.Add((Object)("11"));};
// Positions 0 to 3 are read here, before the longer padding below.
_ret.LastScreen = BA.ObjectToString(_tmp.Get((int) (0)));
_ret.LastListviewSetting = BA.ObjectToString(_tmp.Get((int) (1)));
_ret.LastListviewMode = BA.ObjectToString(_tmp.Get((int) (2)));
_ret.LayoutID = BA.ObjectToString(_tmp.Get((int) (3)));
if (_tmp.getSize()==4) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==5) { 
_tmp.Add((Object)(11));};
if (_tmp.getSize()==6) { 
// A list without a shift order gets the current shown names joined by "$".
_tmp.Add((Object)(_converttostring(_getschichtnames(),"$")));};
if (_tmp.getSize()==7) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==8) { 
_tmp.Add((Object)("Arbeit"));};
if (_tmp.getSize()==9) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==10) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==11) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==13) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==14) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==15) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==16) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==17) { 
// A list without TimeAutoBackup gets the current time.
_tmp.Add((Object)(DateTime.getNow()));};
if (_tmp.getSize()==18) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==19) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==20) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==21) { 
_tmp.Add((Object)("Deutschland"));};
if (_tmp.getSize()==22) { 
_tmp.Add((Object)(__c.True));
// This step also calls _resettestzeitraum, which in a test version rewrites IDT with the current
// time and version.
_resettestzeitraum();};
if (_tmp.getSize()==23) { 
// -1 marks an AppID that has not been made yet; see below.
_tmp.Add((Object)(-1));};
if (_tmp.getSize()==24) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==25) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==26) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==27) { 
_tmp.Add((Object)("-1"));};
if (_tmp.getSize()==28) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==29) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==30) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==31) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==32) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==33) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==34) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==35) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==36) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==37) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==38) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==39) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==40) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==41) { 
// The default depends on position 9 (NachtschichtNeuerMonat): 1 when that entry equals True,
// otherwise 0.
if ((_tmp.Get((int) (9))).equals((Object)(__c.True))) { 
_tmp.Add((Object)(1));
 }else {
_tmp.Add((Object)(0));
 };
 };
if (_tmp.getSize()==99) { 
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));
_tmp.Add((Object)("0"));};
_ret.ModulSwitch = BA.ObjectToBoolean(_tmp.Get((int) (4)));
_ret.LayoutIDWidget = BA.ObjectToString(_tmp.Get((int) (5)));
_ret.ReihenfolgeSchichten.AddAll(_converttolistsetting(BA.ObjectToString(_tmp.Get((int) (6))),"\\$"));
_ret.Wechselschicht = BA.ObjectToBoolean(_tmp.Get((int) (7)));
_ret.NormArbeitsName = BA.ObjectToString(_tmp.Get((int) (8)));
_ret.NachtschichtNeuerMonat = BA.ObjectToBoolean(_tmp.Get((int) (9)));
_ret.SchichtkalenderOnly = BA.ObjectToBoolean(_tmp.Get((int) (10)));
_ret.SchichtenZeitkonto = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (11))),"\\$");
_ret.SchichtenUberstunden = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (12))),"\\$");
_ret.Skalierungsfaktor = BA.ObjectToString(_tmp.Get((int) (13)));
_ret.ShowFreeInCalendar = BA.ObjectToBoolean(_tmp.Get((int) (14)));
_ret.PausenAnsichtSchicht = BA.ObjectToBoolean(_tmp.Get((int) (15)));
_ret.UIVerstecken = BA.ObjectToBoolean(_tmp.Get((int) (16)));
_ret.TimeAutoBackup = BA.ObjectToLongNumber(_tmp.Get((int) (17)));
_ret.ShowOldButtons = BA.ObjectToBoolean(_tmp.Get((int) (18)));
_ret.SHIFTALARM = BA.ObjectToBoolean(_tmp.Get((int) (19)));
_ret.NachfrageInternet = BA.ObjectToBoolean(_tmp.Get((int) (20)));
_ret.Land = BA.ObjectToString(_tmp.Get((int) (21)));
_ret.IsFirstResettet = BA.ObjectToBoolean(_tmp.Get((int) (22)));
_ret.AppID = BA.ObjectToString(_tmp.Get((int) (23)));
_ret.LastBackupMail = BA.ObjectToString(_tmp.Get((int) (24)));
_ret.ShowTerminInWidget = BA.ObjectToBoolean(_tmp.Get((int) (25)));
_ret.Language = (int) (BA.ObjectToNumber(_tmp.Get((int) (26))));
_ret.Währung = BA.ObjectToString(_tmp.Get((int) (27)));
_ret.Is24HourFormat = BA.ObjectToBoolean(_tmp.Get((int) (28)));
_ret.Show_Zeitumstellung = BA.ObjectToBoolean(_tmp.Get((int) (29)));
_ret.Grafische_Dialogsoptionen = BA.ObjectToBoolean(_tmp.Get((int) (30)));
_ret.Zeilenumbruch_Schichtname = BA.ObjectToBoolean(_tmp.Get((int) (31)));
_ret.WochenendenMarkieren = BA.ObjectToBoolean(_tmp.Get((int) (33)));
_ret.TageSchichtfarben = BA.ObjectToBoolean(_tmp.Get((int) (34)));
_ret.ShowInfoInCalendar = (int) (BA.ObjectToNumber(_tmp.Get((int) (35))));
_ret.FerienAnzeigen = BA.ObjectToBoolean(_tmp.Get((int) (36)));
_ret.FerienBundesland = BA.ObjectToString(_tmp.Get((int) (37)));
_ret.Monat_Uhrzeit_statt_Namen = BA.ObjectToBoolean(_tmp.Get((int) (38)));
_ret.ShownFullVersion = BA.ObjectToBoolean(_tmp.Get((int) (39)));
_ret.NachtschichtNeuerMonatEx = BA.ObjectToString(_tmp.Get((int) (41)));
 // No stored shift order: use the shift names.
if ((_ret.ReihenfolgeSchichten.Get((int) (0))).equals((Object)("0"))) { 
_ret.ReihenfolgeSchichten.Clear();
_ret.ReihenfolgeSchichten.AddAll(_getschichtnames());
 };
 // No app id yet: derive one from the current time and store it.
if (_ret.AppID.equals(BA.NumberToString(-1))) { 
_ret.AppID = BA.NumberToString(DateTime.getNow());
// _setappsettings clears _myappsettings, so the assignment below puts the cache back.
_setappsettings(_ret);
 };
// An older stored "false" becomes "0".
if (_ret.NachtschichtNeuerMonatEx.equals("false")) { 
_ret.NachtschichtNeuerMonatEx = BA.NumberToString(0);
 };
_myappsettings = _ret;
if (true) return _myappsettings;
 };
return _return1;
}
public _strudbbackup  _getbackupinfo() throws Exception{
if (true) return _getcalcsettings().DBBackupInfo;
return null;
}
/**
 * Wage for a month: NeuerLohn of the latest raise that started before that month, otherwise the
 * base value.
 */
public String  _getberechnungsgehalt(int _month,int _year) throws Exception{
velveto.Verdienstplaner.clssql._strulohnup _lohnup = null;
_lohnup = _getlastlohnup(_month,_year);
 // Without a recorded raise the base wage setting is used.
if (_lohnup.IsInitialized==__c.True) { 
if (true) return _lohnup.NeuerLohn;
 }else {
// The base value is the first "|"-part of Einkommensetting with "," turned into ".", so "2500,50"
// becomes "2500.50".
if (true) return _getlohngehaltwert().replace(",",".");
 };
return "";
}
public String  _getbundesland() throws Exception{
if (true) return _getsetting("Bundesland");
return "";
}
/**
 * Calculation settings from tmpfreeeight, cached in _mycalcsettings until _setcalcsettings runs.
 * Shorter lists from older versions are padded with defaults to 44 entries; the padded list is not
 * saved here.
 */
public _strucalcsettings  _getcalcsettings() throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _return1 = null;
velveto.Verdienstplaner.clssql._strucalcsettings _ret = null;
anywheresoftware.b4a.objects.collections.List _tmp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstid = null;
velveto.Verdienstplaner.clssql._strudbbackup _dbbackup = null;
velveto.Verdienstplaner.clssql._strusozis _schlttemp = null;
String _schl = "";
String[] _schltemp = null;
_ret = new velveto.Verdienstplaner.clssql._strucalcsettings();
_tmp = new anywheresoftware.b4a.objects.collections.List();
if (_mycalcsettings.IsInitialized==__c.True) {
if (true) return _mycalcsettings;
 }else {
_tmp.Initialize();
 // The settings are stored as a "|"-separated list; entries missing from older versions get default values.
_tmp.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreeeight"))));
_ret.Initialize();
if (_tmp.getSize()==0) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==1) { 
// Position 1 defaults to "false$0$0": backup off, with placeholder note and time.
_tmp.Add((Object)(__c.False+"$0$0"));};
if (_tmp.getSize()==2) { 
_tmp.Add((Object)(__c.False));
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==4) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==5) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==6) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==7) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==8) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==9) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==10) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==11) { 
_tmp.Add((Object)("1.1"));};
if (_tmp.getSize()==12) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==13) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==14) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==15) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==16) { 
_tmp.Add((Object)("00:00"));};
if (_tmp.getSize()==17) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==18) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==19) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==20) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==21) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==22) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==23) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==24) { 
_tmp.Add((Object)(__c.True));};
if (_tmp.getSize()==25) { 
_tmp.Add((Object)(BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)+"$"+BA.ObjectToString(__c.True)));};
if (_tmp.getSize()==26) { 
_tmp.Add((Object)(0));};
if (_tmp.getSize()==27) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==28) { 
_tmp.Add((Object)(15));};
if (_tmp.getSize()==29) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==30) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==31) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==32) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==33) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==34) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==35) { 
_tmp.Add((Object)(""));};
if (_tmp.getSize()==36) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==37) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==38) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==39) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==40) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==41) { 
_tmp.Add((Object)(__c.False));};
if (_tmp.getSize()==42) { 
_tmp.Add((Object)("0"));};
if (_tmp.getSize()==43) { 
_tmp.Add((Object)("0"));};
_ret.ZuschlagVerschoben = BA.ObjectToString(_tmp.Get((int) (0)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lstid = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_tmp.Get((int) (1))))));
_dbbackup = new velveto.Verdienstplaner.clssql._strudbbackup();
_dbbackup.Initialize();
_lstid.Initialize();
// IDT holds "time|version". Its second part becomes LastDBVersion when backup is on.
_lstid.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
 // Automatic backup is active.
if ((_lst.Get((int) (0))).equals((Object)("false")) == false) { 
_dbbackup.BackupDB = BA.ObjectToBoolean(_lst.Get((int) (0)));
_dbbackup.BackupNotiz = BA.ObjectToString(_lst.Get((int) (1)));
_dbbackup.BackupZeit = BA.ObjectToString(_lst.Get((int) (2)));
_dbbackup.LastDBVersion = BA.ObjectToString(_lstid.Get((int) (1)));
 }else {
_dbbackup.BackupDB = __c.False;
_dbbackup.BackupNotiz = "";
_dbbackup.LastDBVersion = "";
 };
_ret.DBBackupInfo = _dbbackup;
_ret.ForcePauseEnabled = BA.ObjectToBoolean(_tmp.Get((int) (2)));
_ret.ForcePauseBeforeNewDay = BA.ObjectToBoolean(_tmp.Get((int) (3)));
_ret.CalcFutureUrlaub = BA.ObjectToBoolean(_tmp.Get((int) (4)));
// Position 5 is not read, and ÜbernahmeNacht is false here in every case.
_ret.ÜbernahmeNacht = __c.False;
_ret.Beamter = BA.ObjectToBoolean(_tmp.Get((int) (6)));
_ret.Zeitumstellung = BA.ObjectToBoolean(_tmp.Get((int) (7)));
_ret.BehindertenID = (int) (BA.ObjectToNumber(_tmp.Get((int) (8))));
_ret.EinProzentBruttoPreis = BA.ObjectToString(_tmp.Get((int) (9)));
_ret.EinProzentKilometer = BA.ObjectToString(_tmp.Get((int) (10)));
_ret.KrankenZusatzBetrag = BA.ObjectToString(_tmp.Get((int) (11)));
_ret.VWLSteuerfrei = BA.ObjectToBoolean(_tmp.Get((int) (12)));
_ret.VWL = BA.ObjectToString(_tmp.Get((int) (13)));
_ret.VWLEigenanteil = BA.ObjectToString(_tmp.Get((int) (14)));
_ret.PauseNichtBezahlt = BA.ObjectToBoolean(_tmp.Get((int) (15)));
_ret.UhrzeitBisSchichtzuschlag = BA.ObjectToString(_tmp.Get((int) (16)));
_ret.MonatlicheBerechnung = BA.ObjectToBoolean(_tmp.Get((int) (17)));
_ret.SonntagKeinFeiertag = BA.ObjectToBoolean(_tmp.Get((int) (18)));
_ret.ListeVollVersteuert = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (19))),"\\$");
_ret.Unter23Jahre = BA.ObjectToBoolean(_tmp.Get((int) (20)));
_ret.LeerschichtenZuGesamttagen = BA.ObjectToBoolean(_tmp.Get((int) (21)));
_ret.TaxFromGros = BA.ObjectToString(_tmp.Get((int) (22)));
_ret.TaxIncludedShiftallowance = BA.ObjectToBoolean(_tmp.Get((int) (23)));
_ret.SpesenEinmaligAmTag = BA.ObjectToBoolean(_tmp.Get((int) (24)));
_schlttemp = new velveto.Verdienstplaner.clssql._strusozis();
_schlttemp.Initialize();
_schl = BA.ObjectToString(_tmp.Get((int) (25)));
// Position 25 is "AV$KV$PV$RV", and its default is "true" four times.
_schltemp = __c.Regex.Split("\\$",_schl);
_schlttemp.AV = BA.ObjectToBoolean(_schltemp[(int) (0)]);
_schlttemp.KV = BA.ObjectToBoolean(_schltemp[(int) (1)]);
_schlttemp.PV = BA.ObjectToBoolean(_schltemp[(int) (2)]);
_schlttemp.RV = BA.ObjectToBoolean(_schltemp[(int) (3)]);
_ret.Sozis = _schlttemp;
_ret.ValTiefeNacht = BA.ObjectToString(_tmp.Get((int) (26)));
_ret.NachfrageBruttoStuLo = BA.ObjectToBoolean(_tmp.Get((int) (27)));
_ret.MonatlicheBerechnungStartTag = BA.ObjectToString(_tmp.Get((int) (28)));
_ret.AuszahlungProvisionFolgemonat = BA.ObjectToBoolean(_tmp.Get((int) (29)));
_ret.ZuschlagBisMontagFrüh = BA.ObjectToBoolean(_tmp.Get((int) (30)));
_ret.OwnShiftAllowanceHourActivated = BA.ObjectToBoolean(_tmp.Get((int) (31)));
_ret.OwnShiftAllowanceHoursValue = BA.ObjectToString(_tmp.Get((int) (32)));
_ret.JahresSteuerFreibetrag = BA.ObjectToString(_tmp.Get((int) (33)));
_ret.lstIgnoreSchichten = _converttolistsetting(BA.ObjectToString(_tmp.Get((int) (34))),"\\$");
_ret.KK_Name = BA.ObjectToString(_tmp.Get((int) (35)));
_ret.TiefnachtKeinePause = BA.ObjectToBoolean(_tmp.Get((int) (36)));
_ret.ActBereitschaftszeit = BA.ObjectToBoolean(_tmp.Get((int) (37)));
_ret.HoheFeiertageBerechnen = BA.ObjectToBoolean(_tmp.Get((int) (38)));
_ret.AppFreigeschalten = BA.ObjectToBoolean(_tmp.Get((int) (39)));
_ret.FeiertagNextTag = BA.ObjectToBoolean(_tmp.Get((int) (40)));
_ret.MaxAchtNachtstunden = BA.ObjectToBoolean(_tmp.Get((int) (41)));
_ret.BAV_AN = BA.ObjectToString(_tmp.Get((int) (42)));
_ret.BAV_AG = BA.ObjectToString(_tmp.Get((int) (43)));
_mycalcsettings = _ret;
if (true) return _mycalcsettings;
 };
return _return1;
}

    /**
     * Colours from the "|"-list Farben, which must hold at least the 14 entries read first. Older,
     * shorter lists are padded in steps (14 to 20, 20 to 21, 21 to 23, 23 to 24) before the later
     * positions are read. The padded list is not saved.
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
        // "0" at position 21 (an empty value saved through _converttostring) gets default note
        // colours at positions 21 and 22.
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
        // An ActualDay of "0" is taken as not set and gets the default computed above.
        if ((_strincolor.ActualDay).equals(BA.NumberToString(0))) {
            _strincolor.ActualDay = BA.NumberToString(_defaultcurrentcolor);
        }
        return _strincolor;
    }

    public List _getcolorsocolor() throws Exception {
        return _converttolistsetting(_getsetting("Farben"), "\\|");
    }

    /**
     * Shift colours with "-1" in front, so the list index is the shift id.
     */
    public List _getfarbenschichten() throws Exception {
        String _wert = "";
        _wert = _getsetting("FarbenSchichten");
        return _converttolist(_wert, global._seperator);
    }

    /**
     * Colour at index id of FarbenSchichten. An id one past the end reads the last entry instead,
     * so five entries and id 5 give index 4.
     */
    public String _getfarbenschichtenid(int _id) throws Exception {
        List _liste = null;
        String _wert = "";
        _liste = new List();
        _wert = _getsetting("FarbenSchichten");
        _liste = _converttolistsetting(_wert, global._seperator);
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

    /**
     * Whether fixed holidays are on; an empty setting counts as true.
     */
    public boolean _getfestefeiertageaktiv() throws Exception {
        String _wert = "";
        _wert = _getsetting("tmpfreesixteen");
        if ((_wert).equals("")) {
            _wert = BA.ObjectToString(Common.True);
        }
        return BA.ObjectToBoolean(_wert);
    }

    /**
     * Second "|"-part of Einkommensetting, or "" when there is only one part.
     */
    public String _getfestgehaltnetto() throws Exception {
        List _result = null;
        _result = new List();
        _result.Initialize();
        _result.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("Einkommensetting"))));
        if (_result.getSize() == 1) {
            _result.Add((Object) (""));
        }
        return BA.ObjectToString(_result.Get(1));
    }

    /**
     * Hidden shift names. An empty setting gives one empty entry, which _ishidedempty and
     * _filterhidednames treat as nothing hidden.
     */
    public List _gethidenames() throws Exception {
        return _converttolistsetting(_getsetting("tmpfreeeighteen"), global._seperator);
    }

    /**
     * Install time in milliseconds. A time from IDT before a fixed cut-off is used as it is.
     * Otherwise the value under IDT_VP or IDT_SP, chosen by app variant, is used, and when it is
     * missing or not a number a new one is stored.
     */
    public long _getinstalltime() throws Exception {
        String _key = "";
        boolean _existsidt = false;
        long _hardcoded = 0L;
        long _installtime = 0L;
        // Sets the DateTime formats for the whole process before parsing the cut-off, so later
        // formatting elsewhere uses them as well.
        DateTime.setTimeFormat("HH:mm");
        DateTime.setDateFormat("dd.MM.yyyy");
        _hardcoded = DateTime.DateTimeParse("10.03.2016", "00:00");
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
            // When the key is usable it is parsed again. Otherwise _createsetting inserts the row
            // if absent, and _savesetting writes the chosen time in either case.
            if (_existsidt == Common.True) {
                _installtime = (long) Double.parseDouble(_getsetting(_key));
            } else {
                _createsetting(_key, BA.NumberToString(DateTime.getNow()));
                // The current time is used unless the clock reads earlier than the cut-off; then
                // the IDT time is used.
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

    /**
     * First part of IDT as a long. A missing or non-numeric value is replaced by the current time,
     * and IDT is rewritten as "now|version", which drops any further parts.
     */
    public long _getinstalltimeold() throws Exception {
        List _installlist = null;
        _installlist = new List();
        _installlist.Initialize();
        _installlist.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("IDT"))));
        if (Common.IsNumber(BA.ObjectToString(_installlist.Get(0))) == Common.False) {
            _installlist.Set(0, (Object) (DateTime.getNow()));
            _savesetting("IDT", BA.NumberToString(DateTime.getNow()) + "|" + _version);
        }
        return BA.ObjectToLongNumber(_installlist.Get(0));
    }

    /**
     * First entry of BezahlteFeiertage; _geturlaub reads the vacation data that follows it.
     */
    public boolean _getisbezahltefeiertage() throws Exception {
        List _liste = null;
        _liste = new List();
        _liste.Initialize();
        _liste.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("BezahlteFeiertage"))));
        return BA.ObjectToBoolean(_liste.Get(0));
    }

    /**
     * Whether the Gleitzone option is on; an empty setting counts as false.
     */
    public boolean _getisgleitzone() throws Exception {
        String _wert = "";
        _wert = _getsetting("tmpfreethirteen");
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
        // Position 0 of Einkommen: 0 means an hourly wage. A value that is not a number throws.
        if ((int) BA.ObjectToNumber(_liste.Get(0)) == 0) {
            return Common.True;
        } else {
            return Common.False;
        }
    }

    /**
     * Surcharge flag of the shift at id - 1 of SchichtzuschlägeSchichten. An unknown name gives
     * index -1, Get throws, and the catch logs it and returns false.
     */
    public boolean _getisschichtzuschlaegeschichten(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        try {
            _liste = new List();
            _liste = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"), global._seperator);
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

    /**
     * Social contribution flag at id - 1. An unknown name returns false. When the list is shorter
     * than the id, one false entry is appended and saved, and false is returned.
     */
    public boolean _getissozialabgaben(String _schname) throws Exception {
        List _liste = null;
        int _id = 0;
        boolean _wert = false;
        _liste = new List();
        _liste = _converttolistsetting(_getsetting("Sozialabgaben"), "\\|");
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
                    _savesetting("Sozialabgaben", _converttostring(_liste, "|"));
                }
            }
            return _wert;
        }
    }

    /**
     * Works like _getissozialabgaben, for the expense flags in SpesenSchicht.
     */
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

    /**
     * Overtime flag at id - 1 of ÜberstundenSchicht. An unknown name reads index -1, which throws,
     * and false is returned without saving. A list that is too short gets one false entry saved.
     */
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

    /**
     * Time account flag at id - 1 of ZeitkontoSchichten. Any failure returns false, and nothing is
     * saved.
     */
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
            return BA.ObjectToBoolean(_liste.Get(_id));
        } catch (Exception e) {
            ba.setLastException(e);
            return Common.False;
        }
    }

    /**
     * Child allowance factor; empty reads as "0.0".
     */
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

    /**
     * Cumulated shifts: the first "|"-entry of tmpfreesix, split at "$". An empty setting gives
     * one empty entry.
     */
    public List _getkumulativeschichten() throws Exception {
        List _result = null;
        List _tmplist = null;
        _result = new List();
        _result = _converttolistsetting(_getsetting("tmpfreesix"), "\\|");
        if (_result.getSize() != 0) {
            _tmplist = new List();
            _tmplist.Initialize();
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
        _monatverlgleich = _jahr * 12 + _monat;
        _abstand = 99999;
        _lastelementup = new _strulohnup();
        final int limit = _loup.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _neuelementup = (_strulohnup) (_loup.Get(_i));
            // Distance in months between the asked month and the entry. Example: entries from
            // 1/2024 and 6/2024, asked 7/2024, give distances 6 and 1, so June wins. Asked 6/2024,
            // June has distance 0 and is not taken. With no match, the returned struct is not
            // initialized.
            _neuabstand = _monatverlgleich - (_neuelementup.AbJahr * 12 + _neuelementup.AbMonat);
            if (_neuabstand < _abstand && _neuabstand > 0) {
                _abstand = _neuabstand;
                _lastelementup = _neuelementup;
            }
        }
        return _lastelementup;
    }

    /**
     * Own holidays from FeiertagePlanung. "", "true" and "true|" mean none and return an empty
     * list without touching the global copy. Otherwise the rows are "|"-separated with six
     * "¤"-fields each, and the parsed list also replaces the global own holidays.
     */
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
                // The old entries are first saved in the new format, and the setting is then read
                // again.
                _setlistefeiertage(_tmplist);
                _result = _getsetting("FeiertagePlanung");
            }
            _zeilenliste = new List();
            _zeilenliste = Common.ArrayToList(Regex.Split("\\|", _result));
            _anzahl = _zeilenliste.getSize();
            for (_i = 0; _i <= _anzahl - 1; _i++) {
                _zeile = BA.ObjectToString(_zeilenliste.Get(_i));
                _arrfeiertag = new List();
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

    /**
     * Fully taxed shift names, cached. The List is the one inside the cached calc settings, so
     * changing it changes that struct too.
     */
    public List _getlisteschichtenvollversteuert() throws Exception {
        if (_myvollversteuert.IsInitialized() == Common.False) {
            _myvollversteuert = _getcalcsettings().ListeVollVersteuert;
        }
        return _myvollversteuert;
    }

    /**
     * Per-shift hourly wages from StundenlohnSchicht. A first entry of "-1" means none, and Exists
     * stays false. Otherwise every stored entry is copied into SchichtArray.
     */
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
        return Regex.Split("\\|", _getsetting("Einkommensetting"))[0];
    }

    /**
     * Wage at position id of SchichtArray; an id one past the end reads the last entry.
     */
    public String _getlohnnachid(int _id) throws Exception {
        _strulohn _lohn = null;
        _lohn = _getlohn();
        if (_id == _lohn.SchichtArray.getSize()) {
            _id = _id - 1;
        }
        return BA.ObjectToString(_lohn.SchichtArray.Get(_id));
    }

    /**
     * Raises from tmpfreetwentyfour. These are "|"-entries of "$"-fields: ID, AbMonat, AbJahr,
     * NeuerLohn, Kirchensteuer, Kinderfreibetrag, Behinderten, Steuerfrei and Steuerklasse.
     * Entries with four or eight fields are completed from the current tax settings, and the
     * completed values are not saved.
     */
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

// Month, shift and ringtone lookups that read and convert stored schedule data.
    public List _getmonth() throws Exception {
        // Months that have a data row, as "month|year" in time order. Example: rows for 12/2023
        // and 3/2024 give the keys "24288|2023|12" and "24291|2024|3", which are sorted and then
        // cut to "12|2023" and "3|2024". The keys have five digits for every year from 1000 to
        // 8332, so the text sort follows time.
        String sqlQuery = "SELECT * FROM " + _tabledata;

        //List of strings (sortkey|year|month)
        List lstDatesHelp = new List();
        lstDatesHelp.Initialize();
        List lstDates = new List();
        lstDates.Initialize();

        int myYear = 0, myMonth = 0;;

        if (_mycursor.IsInitialized()) _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        for (int i = 0; i <= _mycursor.getRowCount() - 1; i++) {
            try {
                _mycursor.setPosition(i);
                myYear = (int) (Double.parseDouble(_mycursor.GetString("Jahr")));
                myMonth = (int) (Double.parseDouble(_mycursor.GetString("Monat")));
                // Rows with -1 as year or month are left out. Rows that fail to parse are logged
                // and skipped.
                if (myYear == -1 || myMonth == -1) {
                    //Do nothing, it is an empty line
                } else {
                    lstDatesHelp.Add(BA.NumberToString(((myYear) * 12) + (myMonth)) + "|" + BA.NumberToString(myYear) + "|" + BA.NumberToString(myMonth));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("GetMonth : " + BA.ObjectToString(Common.LastException(getActivityBA())));
            }
        }
        lstDatesHelp.Sort(true);
        for (int i = 0; i < lstDatesHelp.getSize(); i++) {
            String[] mydates = BA.ObjectToString(lstDatesHelp.Get(i)).split("\\|");
            lstDates.Add(mydates[2]+"|"+mydates[1]);
        }
        return lstDates;
    }

    /**
     * Per-day place-of-work list in the old format. Any failure is logged and gives an empty list.
     */
    public List _getmontharbeitsort(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String arbeitsort;
        List lstSet = new List();

        lstSet.Initialize();

        _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        try {
            arbeitsort = _mycursor.GetString("Arbeitsort");
            lstSet = Common.ArrayToList(arbeitsort.split("\\|"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogColor("Fehler : GetMonthArbeitsort -> " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
        }
        _mycursor.Close();
        return lstSet;
    }

    /**
     * Per-day work times in the old format, with " AM" and " PM" removed. There is no catch, so a
     * missing month throws.
     */
    public List _getmontharbeitszeiten(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String arbeitszeiten;
        List lstSet = new List();

        lstSet.Initialize();

        if( _mycursor.IsInitialized()) _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        arbeitszeiten = _mycursor.GetString("Arbeitszeit");
        arbeitszeiten = arbeitszeiten.replace(" PM","").replace(" AM","");
        lstSet = Common.ArrayToList(arbeitszeiten.split("\\|"));
        _mycursor.Close();
        return lstSet;
    }

    /**
     * Per-day shifts in the old format from the Schicht column. A missing month or an empty column
     * gives an empty list.
     */
    public List _getmonthdata(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);

        List lstSet = new List();
        lstSet.Initialize();

        try {
            if( _mycursor.IsInitialized()) {
                _mycursor.Close();
            }

            _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
            _mycursor.setPosition(0);
            if (_mycursor.getRowCount() == 0) {
                return lstSet;
            } else {
                if (!_mycursor.GetString("Schicht").equals("")) {
                    lstSet = Common.ArrayToList(_mycursor.GetString("Schicht").split("\\|"));
                }
            }


        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogColor("Fehler : GetMonthData -> " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
        }
        _mycursor.Close();
        return lstSet;
    }

    /**
     * Per-day extras (TagZusatz) in the old format; a missing month throws.
     */
    public List _getmonthregeln(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String tagZusatz;
        List lstSet = new List();

        lstSet.Initialize();

        _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        tagZusatz = _mycursor.GetString("TagZusatz");
        _mycursor.Close();
        lstSet = Common.ArrayToList(tagZusatz.split("\\|"));
        return lstSet;
    }

    /**
     * Per-day expenses in the old format. When the column cannot be read, the list is [0, 0].
     */
    public List _getmonthspesenlist(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        List lstSpesen = new List();
        lstSpesen.Initialize();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        cursor.setPosition(0);
        try {
            lstSpesen.AddAll(Common.ArrayToList(cursor.GetString("Spesen").split("\\|")));
        } catch (Exception e ) {
            ba.setLastException(e);
            lstSpesen.Add(0);
            lstSpesen.Add(0);
        }
        cursor.Close();
        return lstSpesen;
    }

    /**
     * Per-day appointment texts from Info. A missing month is first created with
     * _createdummymonth, which gives 31 empty day entries.
     */
    public List _getmonthterminelist(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        List lstTermine = new List();
        lstTermine.Initialize();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        cursor.setPosition(0);
        if(cursor.getRowCount()==0) {
            //Month is not existing
            //Create Dummy
            _createdummymonth(apmMonth, apmYear);
            cursor.Close();
            cursor.setObject(_mysql.ExecQuery(sqlQuery));
            cursor.setPosition(0);
        }
        try {
            lstTermine.AddAll(Common.ArrayToList(cursor.GetString("Info").split("\\|")));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow("Fehler bei Zugriff auf Termine(Info)", true);
        }
        cursor.Close();
        return lstTermine;
    }

    /**
     * Alarm text of a month. The text "null", a failed read and a value starting with
     * "00:00-00:00$" all give "". _setmonthwecker stores a null value as the text "null".
     */
    public String _getmonthwecker(int apmMonth, int apmYear) throws Exception {
        String resultWecker;
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);

        try {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            cursor.setObject(_mysql.ExecQuery(sqlQuery));
            cursor.setPosition(0);
            resultWecker = cursor.GetString("Wecker");
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            resultWecker = "null";
        }
        if (resultWecker.equals("null")) {
            resultWecker = "";
        } else {
            if (resultWecker.startsWith("00:00-00:00$")) {
                resultWecker = "";
            }
        }
        return resultWecker;
    }

    /**
     * Own holidays in the old FeiertagePlanung format: a first entry, then five entries per
     * holiday. Example: "true|Fest|24.12|100|00:00|24:00" gives one holiday. A trailing incomplete
     * group throws, which ends the loop and keeps the holidays read so far.
     */
    public List _getoldownfeiertage() throws Exception {

        List lstAlleFeiertage = new List();
        lstAlleFeiertage.Initialize();

        String settingFeiertage;

        List lstFeierTage = new List();

        int i;
        settingFeiertage = _getsetting("FeiertagePlanung");
        lstFeierTage = Common.ArrayToList(settingFeiertage.split("\\|"));
        try {
            // each holiday takes five entries: name, date, surcharge, from, to
            for (i = 1; i <= lstFeierTage.getSize() - 1; i += 5) {
                _strufeiertage str = new _strufeiertage();
                str.Initialize();
                str.Name = BA.ObjectToString(lstFeierTage.Get(i));
                str.Datum = BA.ObjectToString(lstFeierTage.Get(i + 1));
                str.Zuschlag = BA.ObjectToString(lstFeierTage.Get(i + 2));
                str.AbUhrzeit = BA.ObjectToString(lstFeierTage.Get(i + 3));
                str.BisUhrzeit = BA.ObjectToString(lstFeierTage.Get(i + 4));
                lstAlleFeiertage.Add(str);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("Fehler mysql:GetOldOwnFeiertage");
        }
        return lstAlleFeiertage;
    }

    /**
     * Planned break ranges of a month from PausenNeu, one "|"-entry per day. yr 0 means the
     * current year. A missing row or an empty value gives 31 entries of "x$x".
     */
    public List _getplannedpausen(int mnt, int yr) throws Exception {
        if (yr == 0) {
            yr = _global._date.Year;
        }
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(mnt) + " AND Jahr=" + BA.NumberToString(yr);
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        String sPausen;
        List result = new List();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        if (cursor.getColumnCount() == 0) {
            cursor.Close();
        } else {
            cursor.setPosition(0);
            try {
                sPausen = cursor.getRowCount() == 0 ? "" : cursor.GetString("PausenNeu");
            } catch (Exception e) {
                // A missing PausenNeu column is added by _updatepausen. The database is then
                // reopened and the query runs again.
                ba.setLastException(e);
                Common.Log("GetPlannedPausen : " + Common.LastException(getActivityBA()).getMessage());
                _updatepausen();
                _reopendatabase();
                cursor.setObject(_mysql.ExecQuery(sqlQuery));
                cursor.setPosition(0);
                sPausen = cursor.GetString("PausenNeu");
            }
            cursor.setPosition(0);
            if (sPausen == null) {
                sPausen = "";
            }
            if (sPausen.equals("")) {
                sPausen = "";
                for (int i = 1; i <= 31; i++) {
                    if (sPausen.equals("") == false) {
                        sPausen += "|";
                    }
                    sPausen = sPausen + "x$x";
                }
            }
            result = Common.ArrayToList(sPausen.split("\\|"));
            cursor.Close();
        }
        return result;
    }

    /**
     * Ringtone with the given UniqueID; each id is logged while searching. When none matches, a
     * struct that was never initialized is returned, with Name "--11".
     */
    public _struringtonefile _getringtonefileunique(String mynum) throws Exception {
        _struringtonefile results;
        List lstLoaded = new List();
        lstLoaded = _loadringtonetypes();
        for (int lop = 0; lop <= lstLoaded.getSize() - 1; lop++) {
            results = (_struringtonefile) (lstLoaded.Get(lop));
            String theID = (String) (results.UniqueID);
            Common.Log(theID);
            if (theID.equals(mynum)) {
                return results;
            }
        }
        results = new _struringtonefile();
        results.Name = "--11";
        return results;
    }

    /**
     * Position of the name in the full list from _getschichtnamen, which is the shift id. "-1"
     * sits at position 0, so 0 means not found. Example: ["-1", "Früh", "Spät"] and "Spät" give 2.
     */
    public int _getschichtennamesname(String mySoll) throws Exception {

        List schichten;
        schichten = new List();
        schichten = _getschichtnamen();
        for (int i = 0; i <= schichten.getSize() - 1; i++) {
            if (BA.ObjectToString(schichten.Get(i)).equals(mySoll)) {
                return i;
            }
        }
        return 0;


    }

    /**
     * Full shift list with "-1" in front, read from Schichten on every call and also kept in
     * _myschichtnamendirty.
     */
    public List _getschichtnamen() throws Exception {
        String strSchichtenRaw = _getsetting("Schichten");
        List lstSchichtenTemp = _converttolist(strSchichtenRaw, _global._seperator);
        for (int i = 0; i <= lstSchichtenTemp.getSize() - 1; i++) {
            lstSchichtenTemp.Set(i, lstSchichtenTemp.Get(i));
        }
        _myschichtnamendirty = lstSchichtenTemp;
        return lstSchichtenTemp;
    }

    /**
     * Shift names without the "-1", "-$-" and empty placeholders, cached until _setschichten runs.
     * Example: ["-1", "Früh", "-$-", "Nacht"] gives ["Früh", "Nacht"], so "Nacht" has id 3 but
     * shown position 1.
     */
    public List _getschichtnames() throws Exception {
        List rst;

        if (_myschichtnamenclear.IsInitialized()) {
            return _myschichtnamenclear;
        } else {
            _repairshifts();
            rst = new List();
            List schichten;
            schichten = new List();
            rst.Initialize();
            schichten = _getschichtnamen();
            for (int i = 0; i <= schichten.getSize() - 1; i++) {

                if (!(schichten.Get(i).equals("-$-") || schichten.Get(i).equals("-1") || schichten.Get(i).equals(""))) {
                    rst.Add(schichten.Get(i));
                }
            }
            _myschichtnamenclear = rst;
            return rst;
        }


    }

    /**
     * Position among the shown names. It is 0 both for the first shift and for an unknown name.
     */
    public int _getschichtnamesname(String mySoll) throws Exception {

        List schichten;
        schichten = new List();
        schichten = _getschichtnames();
        for (int i = 0; i <= schichten.getSize() - 1; i++) {
            if (BA.ObjectToString(schichten.Get(i)).equals(mySoll)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Times of one shift. A found item is the cached object, so changing it changes the cache. An
     * unknown name gets a new struct with Name "-1" and a single 00:00-00:00 entry.
     */
    public clsschicht._struschichtzeiten _getschichtzeiten(String pname) throws Exception {
        List lstSchichtzeiten = new List();

        lstSchichtzeiten = _getschichtzeitendb();
        clsschicht._struschichtzeiten rst = new clsschicht._struschichtzeiten();
        rst.Initialize();
        rst.Name ="-1";
        for (int i = 0; i<= lstSchichtzeiten.getSize() -1 ; i++){
            clsschicht._struschichtzeiten found = (clsschicht._struschichtzeiten)(lstSchichtzeiten.Get(i));
            if (found.Name.equals(pname)) {
                return found;
            }
        }
        rst.lstZeiten.Initialize();
        clsschicht._struschichtzeititem zeititem = new clsschicht._struschichtzeititem();
        zeititem.Initialize();
        zeititem.Startzeit ="00:00";
        zeititem.Endezeit ="00:00";
        zeititem.Pausezeit ="00:00-00:00";
        rst.lstZeiten.Add(zeititem);
        return rst;
    }

    /**
     * Shift times from tmpfreeelf, cached. Each "|"-entry is the shift name followed by groups of
     * start, end, pause and minutes, all "$"-separated.
     */
    public List _getschichtzeitendb() throws Exception {

        List rst;

        if (_myschichtzeiten.IsInitialized()) {
            return _myschichtzeiten;
        } else {
            rst = new List();
            rst.Initialize();
            List lstSchichtenAll = new List();
            lstSchichtenAll = Common.ArrayToList(_getsetting("tmpfreeelf").split("\\|"));
            boolean bDoRepair = false;
            for (int iSchichten = 0; iSchichten <= lstSchichtenAll.getSize() - 1; iSchichten++) {
                String sSchicht = lstSchichtenAll.Get(iSchichten).toString().replace(" PM","").replace(" AM","");
                if (!sSchicht.equals("")) {
                    // Parts: name, then per time entry start, end, pause, minutes
                    List parts = new List();
                    parts.Initialize();
                    parts.AddAll(Common.ArrayToList(sSchicht.split("\\$")));

                    int zeitenAnzahl = parts.getSize();
                    clsschicht._struschichtzeiten schichtTemp = new clsschicht._struschichtzeiten();
                    schichtTemp.Initialize();
                    schichtTemp.lstZeiten.Initialize();
                    schichtTemp.Name = BA.ObjectToString(parts.Get(0));
                    if (!schichtTemp.Name.equals("-1")) {
                        int lastPart = parts.getSize() - 1;
                        // Example: "Früh$06:00$14:00$30" has a numeric pause. It is converted to a
                        // range and marks the list for saving. With only four parts the minutes
                        // are missing, so "0" is added.
                        for (int zz = 1; zz <= lastPart; zz += 4) {
                            clsschicht._struschichtzeititem zeititem = new clsschicht._struschichtzeititem();
                            zeititem.Initialize();
                            zeititem.Startzeit = BA.ObjectToString(parts.Get(zz));
                            zeititem.Endezeit = BA.ObjectToString(parts.Get(zz+1));
                            zeititem.Pausezeit = BA.ObjectToString(parts.Get(zz+2));

                            if (Common.IsNumber(BA.ObjectToString(parts.Get(zz + 2)))) {
                                //Pause
                                zeititem.Pausezeit = _global._convertoldpausetonew(getActivityBA(),zeititem.Startzeit + "-" + zeititem.Endezeit,BA.ObjectToString(parts.Get(zz + 2)));

                                // Old pause format converted, store the new one afterwards
                                bDoRepair = true;
                            }
                            if (zeititem.Pausezeit.equals("00:00")) {
                                zeititem.Pausezeit = "00:00-00:00";
                            }
                            //00:30
                            if (zeititem.Pausezeit.equals("00:30")) {
                                zeititem.Pausezeit = _global._convertoldpausetonew(getActivityBA(),zeititem.Startzeit + "-" + zeititem.Endezeit,zeititem.Pausezeit);
                            }

                            if (zeitenAnzahl==zz+3) {
                                parts.Add("0");
                            }

                            zeititem.Minuten = BA.ObjectToString(parts.Get(zz + 3));


                            schichtTemp.lstZeiten.Add(zeititem);
                        }
                        rst.Add(schichtTemp);
                    }
                }

            }
            // Saving the repaired list resets the cache, and the assignment below sets it again.
            if (bDoRepair) {
                _setschichtzeitendb(rst);
            }

            _myschichtzeiten = rst;
            return rst;

        }
    }
/**
 * Shift surcharges from Schichtzuschläge; a value of "0" turns a surcharge off. Example:
 * "25|50|100|20:00-06:00|false" gives night 25, Sunday 50 and holiday 100, with night hours from
 * 20:00 to 06:00. Position 4 has no "$", so monthly payment is on and Startwert is "-1".
 */
public _struschichtzuschlag _getschichtzuschlaege() throws Exception{
_struschichtzuschlag strValues = new _struschichtzuschlag();
strValues.Initialize();
String[] strFind = null;
String[] strNachtschicht = null;
List lstresult = new List();
String strSQL = _getsetting("Schichtzuschläge");
lstresult = _converttolistsetting(strSQL,"\\|");
strNachtschicht = __c.Regex.Split("-",BA.ObjectToString(lstresult.Get((int) (3))));
strValues.ValueNachtschicht = BA.ObjectToString(lstresult.Get((int) (0)));
strValues.ValueSonntag = BA.ObjectToString(lstresult.Get((int) (1)));
strValues.ValueFeiertag = BA.ObjectToString(lstresult.Get((int) (2)));
if (strValues.ValueFeiertag.equals("0")== false) {
strValues.IsFeiertag = __c.True;};
if (strValues.ValueSonntag.equals("0")== false) {
strValues.IsSonntag = __c.True;};
if (strValues.ValueNachtschicht.equals("0")== false) {
strValues.IsNachtschichtzuschlag = __c.True;};
strFind = __c.Regex.Split("\\$",BA.ObjectToString(lstresult.Get((int) (4))));
// older entries hold only the Sonntag/Feiertag flag
if (strFind.length == 1) {
strValues.SonntagFeiertag = BA.ObjectToBoolean(lstresult.Get((int) (4)));
strValues.ZahlungsmodusMonatlich = __c.True;
strValues.Startwert = "-1";
}
else {
strValues.SonntagFeiertag = BA.ObjectToBoolean(strFind[(int) (0)]);
strValues.ZahlungsmodusMonatlich = BA.ObjectToBoolean(strFind[(int) (1)]);
strValues.Startwert = strFind[(int) (2)];
};
strValues.Nachtschicht_Von = strNachtschicht[(int) (0)];
strValues.Nachtschicht_Bis = strNachtschicht[(int) (1)];
strValues.XTraZuschlag.Initialize();
// extra surcharges follow in groups of five entries
if (lstresult.getSize()>5) {
{
final int intStep = 1;
final int intLast = (int) (lstresult.getSize()-1);
for (int ziel = (int) (5); (intStep > 0 && ziel <= intLast) || (intStep < 0 && ziel >= intLast); ziel = ziel + intStep) {
_strucschichtzuschlagxtra strZZuschlag = new _strucschichtzuschlagxtra();
strZZuschlag.Initialize();
strZZuschlag.Name = BA.ObjectToString(lstresult.Get((int) (ziel)));
strZZuschlag.Uhrzeitstring = BA.ObjectToString(lstresult.Get((int) (ziel+1)));
strZZuschlag.Value = BA.ObjectToString(lstresult.Get((int) (ziel+2)));
strZZuschlag.Enabled = BA.ObjectToBoolean(lstresult.Get((int) (ziel+3)));
strZZuschlag.Wochentag = BA.ObjectToString(lstresult.Get((int) (ziel+4)));
strFind = __c.Regex.Split("-",strZZuschlag.Uhrzeitstring);
strZZuschlag.Start = strFind[(int) (0)];
strZZuschlag.Ende = strFind[(int) (1)];
// The loop adds 1 after this, so each pass moves on five entries.
ziel = ziel+4;
strValues.XTraZuschlag.Add((Object)(strZZuschlag));
};
};
};
strValues.IsSchichtzuschlag = _getisschichtzuschlage();
return strValues;
}
/**
 * Extra surcharge by name; an unknown name gives index -1, and Get throws.
 */
public _strucschichtzuschlagxtra _getschichtzuschlaegextra(String strName) throws Exception{
_struschichtzuschlag strValues = new _struschichtzuschlag();
strValues = _getschichtzuschlaege();
int intID = _schichtzuschlaegextragetid(strName);
return (_strucschichtzuschlagxtra)(strValues.XTraZuschlag.Get(intID));
}
/**
 * Value of one Option, read with a bound parameter. A missing row makes GetString fail on the
 * empty cursor, and the catch returns "". A NULL value comes back as null.
 */
public String _getsetting(String strSQL) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
String strResult = "";
// while fast load is on, values already read are served from the cache lists
if (_fastload) {
if (_lstfastload.IsInitialized()==__c.False) {
_lstfastload.Initialize();
_lstfastloadval.Initialize();
};
if (_lstfastload.IsInitialized()) {
final int intLast = (int) (_lstfastload.getSize()-1);
for (int intIndex = 0; intIndex <= intLast; intIndex++) {
if ((_lstfastload.Get(intIndex)).equals((Object)(strSQL))) {
return BA.ObjectToString(_lstfastloadval.Get(intIndex));
};
}
};
}
else if (_lstfastload.IsInitialized()) {
// With fast load off, the cache is dropped; the next fast-load read initializes both lists again.
_lstfastload = new List();
};
cursor.setObject(_mysql.ExecQuery2("SELECT Value FROM "+_tablesettings+" WHERE Option=?",new String[]{strSQL}));
cursor.setPosition((int) (0));
strResult = cursor.GetString("Value");
cursor.Close();
if (_fastload) {
_lstfastload.Add((Object)(strSQL));
_lstfastloadval.Add((Object)(strResult));
};
return strResult;
} 
       catch (Exception e) {
			ba.setLastException(e);
			if (cursor.IsInitialized()) cursor.Close();
			return "";
		}
}
/**
 * Display settings from tmpfreetwentythree, cached in _myshowsettings. The setting is queried on
 * every call, even when the cache answers. Older lists are padded step by step to 37 entries.
 */
public _strushowsettings _getshowsettings() throws Exception{
String strFailedFlagList = "";
List lstColors = new List();
_strushowsettings strShowSettings = new _strushowsettings();
strShowSettings.Initialize();
strFailedFlagList = _getsetting("tmpfreetwentythree");
if (_myshowsettings.IsInitialized == __c.True) {
strShowSettings = _myshowsettings;
}
else {
if (strFailedFlagList.equals("")) {
strFailedFlagList = "true|true|true|true|true";
};
lstColors = _converttolistsetting(strFailedFlagList,global._seperator);
// fill in defaults for entries missing in older stored settings
if (lstColors.getSize()==5) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==6) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==7) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==8) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==9) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==10) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==11) {
lstColors.Add((Object)(0));
};
if (lstColors.getSize()==12) {
boolean _myvalue;
// The default for position 12 is false only in the test version of the non-VP app, and true
// otherwise.
if (main._isvpversion==__c.False && global._testversion==__c.True) {
_myvalue = __c.False;
}
else {
_myvalue = __c.True;
};
lstColors.Add((Object)(_myvalue));
};
if (lstColors.getSize()==13) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==14) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==15) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==16) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==17) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==18) {
lstColors.Add((Object)(0));
};
if (lstColors.getSize()==19) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==20) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==21) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==22) {
lstColors.Add((Object)(""));
};
if (lstColors.getSize()==23) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==24) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==25) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==26) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==27) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==28) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==29) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==30) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==31) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==32) {
lstColors.Add((Object)(__c.False));
};
if (lstColors.getSize()==33) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==34) {
lstColors.Add((Object)(_modlayout._actlayoutid));
};
if (lstColors.getSize()==35) {
lstColors.Add((Object)(__c.True));
};
if (lstColors.getSize()==36) {
lstColors.Add((Object)(__c.True));
};
strShowSettings.lstActivFeiertage.Initialize();
strShowSettings.Beenden = BA.ObjectToBoolean(lstColors.Get((int) (0)));
strShowSettings.Benutzer = BA.ObjectToBoolean(lstColors.Get((int) (1)));
strShowSettings.Importieren = BA.ObjectToBoolean(lstColors.Get((int) (2)));
strShowSettings.Monatsplanung = BA.ObjectToBoolean(lstColors.Get((int) (3)));
strShowSettings.Zeiterfassung = BA.ObjectToBoolean(lstColors.Get((int) (4)));
strShowSettings.lstActivFeiertage.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(lstColors.Get((int) (5))))));
strShowSettings.FeiertageHervorheben = BA.ObjectToBoolean(lstColors.Get((int) (6)));
strShowSettings.FarblicheMarkierung = BA.ObjectToBoolean(lstColors.Get((int) (7)));
strShowSettings.Warnung_ExternerBereich = BA.ObjectToBoolean(lstColors.Get((int) (8)));
strShowSettings.FarbeSchichtZeitÄnderung = BA.ObjectToBoolean(lstColors.Get((int) (9)));
strShowSettings.IsShownTimeInMonthView = BA.ObjectToBoolean(lstColors.Get((int) (10)));
strShowSettings.IsPeroidRoundShiftStart = (int) (BA.ObjectToNumber(lstColors.Get((int) (11))));
strShowSettings.WerbungAngezeigt = BA.ObjectToBoolean(lstColors.Get((int) (12)));
strShowSettings.ZeigeArbeitszeit = BA.ObjectToString(lstColors.Get((int) (13)));
strShowSettings.lstFailures = _converttolistsetting(BA.ObjectToString(lstColors.Get((int) (14))),"\\$");
strShowSettings.PromoWasClicked = BA.ObjectToBoolean(lstColors.Get((int) (15)));
strShowSettings.PromoHide = BA.ObjectToBoolean(lstColors.Get((int) (16)));
strShowSettings.ShowUserName = BA.ObjectToBoolean(lstColors.Get((int) (17)));
strShowSettings.IDSchraffurFeiertag = (int) (BA.ObjectToNumber(lstColors.Get((int) (18))));
strShowSettings.Hilfe_Anzeigen = BA.ObjectToBoolean(lstColors.Get((int) (19)));
strShowSettings.Wochennummern = BA.ObjectToBoolean(lstColors.Get((int) (20)));
strShowSettings.SchwarzerTrennstrich = BA.ObjectToBoolean(lstColors.Get((int) (21)));
strShowSettings.IgnoreList = _converttolistsetting(BA.ObjectToString(lstColors.Get((int) (22))),"\\"+"\u255c");
strShowSettings.StartWithSunday = BA.ObjectToBoolean(lstColors.Get((int) (23)));
strShowSettings.PDFExport = BA.ObjectToBoolean(lstColors.Get((int) (24)));
strShowSettings.DontSortAfterTime = BA.ObjectToBoolean(lstColors.Get((int) (25)));
strShowSettings.TutFastPlan = BA.ObjectToBoolean(lstColors.Get((int) (26)));
strShowSettings.OnStartToActMonth = BA.ObjectToBoolean(lstColors.Get((int) (27)));
strShowSettings.IsAgendaShown = BA.ObjectToBoolean(lstColors.Get((int) (28)));
strShowSettings.ShowBoldHolidayLine = BA.ObjectToBoolean(lstColors.Get((int) (29)));
strShowSettings.ZeigeSchichtnameSchichtfarbe = BA.ObjectToBoolean(lstColors.Get((int) (30)));
strShowSettings.TermsWasConverted = BA.ObjectToBoolean(lstColors.Get((int) (31)));
strShowSettings.HideShiftInfo = BA.ObjectToBoolean(lstColors.Get((int) (32)));
strShowSettings.RequestForDeleteEvent = BA.ObjectToBoolean(lstColors.Get((int) (33)));
strShowSettings.LastLayoutID = (int) (BA.ObjectToNumber(lstColors.Get((int) (34))));
strShowSettings.SkalierungBegrenzen = BA.ObjectToBoolean(lstColors.Get((int) (35)));
strShowSettings.SwipeEffect = BA.ObjectToBoolean(lstColors.Get((int) (36)));
// Older lists stored the working-time display as true or false; these become "1" and "0".
if (strShowSettings.ZeigeArbeitszeit.equals(BA.ObjectToString(__c.False))) {
strShowSettings.ZeigeArbeitszeit = BA.NumberToString(0);
}
else if (strShowSettings.ZeigeArbeitszeit.equals(BA.ObjectToString(__c.True))) {
strShowSettings.ZeigeArbeitszeit = BA.NumberToString(1);
};
_myshowsettings = strShowSettings;
};
return strShowSettings;
}
/**
 * Special payments from Sonderzahlungen. They are read only when position 0 is neither the Boolean
 * false nor the text "false".
 */
public _strusonderzahlungen _getsonderzahlungen() throws Exception{
_strusonderzahlungen strValue = new _strusonderzahlungen();
strValue.Initialize();
String strSQL = "";
List lstSplit = new List();
strSQL = _getsetting("Sonderzahlungen");
lstSplit = _converttolistsetting(strSQL,"\\|");
if ((lstSplit.Get((int) (0)).equals(__c.False) || lstSplit.Get((int) (0)).equals(BA.ObjectToString(__c.False)))== false) {
strValue.IsEnabled = BA.ObjectToBoolean(lstSplit.Get((int) (0)));
strValue.Weihnachtsgeld = BA.ObjectToBoolean(lstSplit.Get((int) (1)));
if (strValue.Weihnachtsgeld == __c.True) {
strValue.WeihnachtsgeldMonat = BA.ObjectToString(lstSplit.Get((int) (2)));
strValue.WeihnachtsgeldEuro = BA.ObjectToString(lstSplit.Get((int) (3)));
};
strValue.Urlaubsgeld = BA.ObjectToBoolean(lstSplit.Get((int) (4)));
if (strValue.Urlaubsgeld == __c.True) {
strValue.UrlaubsgeldMonat = BA.ObjectToString(lstSplit.Get((int) (5)));
strValue.UrlaubsgeldEuro = BA.ObjectToString(lstSplit.Get((int) (6)));
};
strValue.Prämie = BA.ObjectToBoolean(lstSplit.Get((int) (7)));
if (strValue.Prämie == __c.True) {
strValue.PrämieMonat = BA.ObjectToString(lstSplit.Get((int) (8)));
strValue.PrämieEuro = BA.ObjectToString(lstSplit.Get((int) (9)));
};
};
return strValue;
}
/**
 * Expense template by name, or a struct with Name "-$-" when no template has that name.
 */
public _strucspesenvorlage _getspesenitem(String strName) throws Exception{
List lstItems = new List();
BA.IterableList lstIter;
int intIndex;
int intCount;
lstItems = _loadallespesenvorlagen();
_strucspesenvorlage strResult = new _strucspesenvorlage();
strResult.Initialize();
lstIter = lstItems;
intIndex = 0;
intCount = lstIter.getSize();
while (intIndex < intCount) {
if ((lstIter.Get(intIndex)).equals((Object)("")) == false) {
_strucspesenvorlage strItem = (_strucspesenvorlage)(lstIter.Get(intIndex));
if (strItem.Name.equals(strName)) {
return strItem;
};
;}
;
intIndex = intIndex + 1 ;
}
// marks a template that was not found
strResult.Name = "-$-";
return strResult;
}
public List _getspesennamen() throws Exception{
List lstItems = new List();
lstItems = _loadallespesenvorlagen();
List lstNames = new List();
lstNames.Initialize();
if (lstItems.getSize()==0) {
}
else {
int intCount = lstItems.getSize();
for (int intIndex = 0 ;intIndex < intCount ;intIndex++ ) {
lstNames.Add((Object)(((_strucspesenvorlage)(lstItems.Get(intIndex))).Name));
}
};
return lstNames;
}
/**
 * Template assignment of a shift. When none is found, a struct that was never initialized is
 * returned. An assignment whose template no longer exists (Name "-$-") is deleted, and the empty
 * struct is returned.
 */
public _struspesenschichten _getspesenschichten(String strName) throws Exception{
List lstItems = new List();
lstItems = _loadspesenschichten();
_struspesenschichten strResult = new _struspesenschichten();
if (lstItems.IsInitialized()==__c.True) {
_struspesenschichten strItems;
String strDelete = "";
int intCount = lstItems.getSize();
for (int intIndex = 0 ;intIndex < intCount ;intIndex++ ) {
strItems = (_struspesenschichten)(lstItems.Get(intIndex));
if (strItems.Schichtname.equals(strName)) {
// entries whose template no longer exists are removed
if (strItems.Vorlage.Name.equals("-$-")==__c.True) {
strDelete = strName;
}
else {
strResult = strItems;
};
break;
};
}
;
if (strDelete.equals("") == false)
_deletespesenschichten(strDelete);
};
return strResult;
}
/**
 * Expense settings. A stored list of four entries gets KMSatz "0".
 */
public _struspesen _getspesensetting() throws Exception{
List lstSplit = new List();
String strSQL = "";
strSQL = _getsetting("Spesen");
lstSplit = _converttolistsetting(strSQL,"\\|");
_struspesen strResult = new _struspesen();
strResult.Initialize();
if (lstSplit.getSize()==4) {
lstSplit.Add((Object)("0"));
};
if (lstSplit.Get((int) (0)).equals("-1")== false) {
strResult.Exists = __c.True;
strResult.GeldProTag = BA.ObjectToString(lstSplit.Get((int) (1)));
strResult.MinStunden = BA.ObjectToString(lstSplit.Get((int) (2)));
strResult.IsMinStunden = BA.ObjectToBoolean(lstSplit.Get((int) (3)));
strResult.KMSatz = BA.ObjectToString(lstSplit.Get((int) (4)));
};
return strResult;
}
/**
 * Tax class. An empty value is stored and returned as "1".
 */
public String _getsteuerklasse() throws Exception{
String strklasse = "";
strklasse = _getsetting("Steuerklasse");
if (strklasse.equals("")) {
strklasse = BA.NumberToString(1);
_setsteuerklasse(BA.NumberToString(1));
};
return strklasse;
}

    /**
     * Tax surcharges from tmpfreetwenty as Name$Wert pairs, cached. For an empty setting the
     * default list is built: the three built-in surcharges plus every extra surcharge with the
     * value 999. That default is not saved.
     */
    public List _getsteuerzuschlag() throws Exception {
        String _alt = "";
        List _lst = null;
        _strusteuerzuschlag _btmp = null;
        int _i = 0;
        BA.IterableList group7;
        int index7;
        if (this._mysteuerzuschlag.IsInitialized()) {
            return this._mysteuerzuschlag;
        }
        _alt = this._getsetting("tmpfreetwenty");
        _lst = new List();
        _lst.Initialize();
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

    /**
     * Tax surcharge by name. A match is the cached object and gets Exists true on it. Otherwise a
     * new default with Exists false is returned.
     */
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
            if (((_strusteuerzuschlag) _lst.Get(_i)).Name.equals(_name)) {
                _tmp = (_strusteuerzuschlag) (_lst.Get(_i));
                _tmp.Exists = true;
                return _tmp;
            }
        }
        return _tmp;
    }

    /**
     * Sync settings from tmpfreenineteen, cached. "$%apostring%$" is turned back into an
     * apostrophe, the reverse of _setsynchsettings. Shorter lists are padded to 12 entries.
     */
    public _strusynchronisation _getsynchsettings() throws Exception {
        String _alt = "";
        List _lst = null;
        if (this._mysynchsettings.IsInitialized) {
            return this._mysynchsettings;
        }
        _alt = this._getsetting("tmpfreenineteen").replace("$%apostring%$", "'");
        _lst = new List();
        _lst.Initialize();
        _lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\|", _alt)));
        _strusynchronisation _tmp = new _strusynchronisation();
        _tmp.Initialize();
        _tmp.lstgCalIgnoreShifts.Initialize();
        if (_lst.Get((int) (0)).equals("")) {
            _lst.Set((int) (0), __c.False);
        }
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

    /**
     * Cached vacation count of a month, or a new entry with Tage -2 when the month is not cached.
     */
    public _strutemporaryurlaub _gettempurlaubcalc(int _month,int _jahr) throws Exception {
        int _i = 0;
        _strutemporaryurlaub _ret = new _strutemporaryurlaub();
        _strutemporaryurlaub _incycle = null;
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
        _ret.Tage = -2;
        return _ret;
    }

    /**
     * Appointments of a month, cached by month and year. The stored Info must start with "X"; any
     * other value is converted first with _convertterminetonew. Entries are separated by "¼", and
     * each holds fourteen "╕"-separated fields in the order _settermine writes them.
     */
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
                    // The empty row of _createdummymonth holds no appointment and is not converted.
                    if (_info.replace("00:00-00:00$00:00-00:00", "").replace("|", "").equals("")) {
                        _info = "X";
                    }
                    if (_info.startsWith("X")) {
                        _fertig = 1;
                    } else {
                        this._convertterminetonew();
                    }
                    continue;
                } catch (Exception e) {
                    ba.setLastException(e);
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
            if (_termine.equals("")) {
                return _ret;
            }
            _stringspalte = new List();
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
                    // Older entries without lngAlarm get 0.
                    if (_felder.getSize() == 13) {
                        _felder.Add(0);
                    }
                    _temp.lngAlarm = BA.ObjectToString(_felder.Get((int) (13)));
                    // _settermine writes an empty UhrzeitBis as " ", which is turned back into ""
                    // here.
                    if (_temp.UhrzeitBis.equals(" ")) {
                        _temp.UhrzeitBis = "";
                    }
                    _ret.Add(_temp);
                } catch (Exception e) {
                    // A broken entry is logged and skipped, and the other entries are kept.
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
     * Overtime settings from Überstunden. When disabled ("false" first) or when only three entries
     * are stored, defaults are returned without caching. Longer lists are padded to 13 entries and
     * cached.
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
                if (_tempcheck.getSize() == 3) {
                    _ret.Mode = 0;
                    _ret.HelpString = "0";
                    String _month = BA.NumberToString(__c.DateTime.GetMonth(__c.DateTime.getNow()));
                    if (_month.length() == 1) {
                        _month = "0" + _month;
                    }
                    // Datum defaults to the current month as two digits plus the year, so March
                    // 2024 gives "03$2024".
                    _ret.Datum = _month + "$" + BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
                    _ret.KontoStart = "0";
                    _ret.Stundenlohn = "0";
                    _ret.Wochenarbeitszeit = __c.False;
                    _ret.SamstagIstWerktag = __c.False;
                } else {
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
     * Id text: the last five digits of the current milliseconds, followed by a random number from
     * 0 to 9998. Example: a time ending in 12345 with random 42 gives "1234542". The length varies
     * with the random part.
     */
    public String _getuniqueid() throws Exception {
        String _ret = "";
        _ret = BA.NumberToString(__c.DateTime.getNow());
        _ret = _ret.substring(_ret.length() - 5);
        _ret = _ret + BA.NumberToString(__c.Rnd(0, 9999));
        return _ret;
    }

    /**
     * Vacation settings from BezahlteFeiertage. With only the first "|"-entry stored, defaults are
     * built: 30 days per year and now, start today, shift "Urlaub", IsCreated false. Otherwise the
     * second entry is parsed as "$"-fields, with the shift names split at "-". Nine fields get
     * GesamtstundenAbziehen false; eight fields also get GeldProTag "0".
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
        // "Urlaub" is always in the name list.
        if (_temp.NamenUrlaubsschichten.IndexOf("Urlaub") == -1) {
            _temp.NamenUrlaubsschichten.Add("Urlaub");
        }
        if (_temp.JahrBeginn.equals("")) {
            _temp.JahrBeginn = BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
        }
        if (_temp.GeldProTag.equals("")) {
            _temp.GeldProTag = BA.NumberToString(0);
        }
        return _temp;
    }
public _struweckersettings _getweckersettings() throws Exception{
 
		if (_myweckersettings.IsInitialized) {
			return _myweckersettings;
		}
		
		String _mvalue = _getsetting("tmpfreeseventeen");
		List _mylist = new List();
		_mylist.Initialize();
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\|",_mvalue)));
		 
		_struweckersettings _mystru = new _struweckersettings();
		_mystru.Initialize();
		 
		// An empty setting starts as [true, true]. The padding below then adds false, true, "8"
		// and false.
		if (_mvalue.equals("")) {
			_mylist.Initialize();
			_mylist.Add((Object)(__c.True));
			_mylist.Add((Object)(__c.True));
		}
		// fill in defaults for values missing in older settings
		if (_mylist.getSize()  == 2) {
			_mylist.Add((Object)(__c.False));
		}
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
 * Extra items from the XtraValues setting. _xtraget reads the same form built by _xtravalues from
 * the rules in clssqlex instead.
 */
public List _getxtralist() throws Exception{
return _getxtralist(_getsetting("XtraValues"));
}
/**
 * As _getxtralist, from _values in the form of XtraValues.
 */
public List _getxtralist(String _values) throws Exception{
 
		List _mylist = new List();
		_mylist.Initialize();
		List _myxtralist = new List();
		_myxtralist.Initialize();
		 
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\$",_values)));
		 
		// An empty text gives an empty list.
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
				 
				// Seven fields add Datum and eight add VonBis. Six-field entries get Datum "0" and
				// VonBis "".
				if (_myparts.getSize() >= 7) {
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
/**
 * Time account settings from Zeitkonto, cached until _setzeitkonto runs.
 */
public _struzeitkonto _getzeitkonto() throws Exception{
 
				
		if (_myzeitkonto.IsInitialized) { 
			return _myzeitkonto;
		}
		
		List _mylist = new List();


		String _mlist = _getsetting("Zeitkonto");
		 
		_mylist = _converttolistsetting(_mlist,_global._seperator);
		 
		_struzeitkonto _mystruzeitkonto = new _struzeitkonto();
		_mystruzeitkonto.Initialize();


		 
		_mystruzeitkonto.Enabled = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (0))));
		_mystruzeitkonto.Sollstunden = (String) (BA.ObjectToString(_mylist.Get((int) (1))));
		 
		
		// An older "0" at position 2 is read as false.
		if (_mylist.Get((int) (2)).equals((Object)("0"))) {_mylist.Set((int) (2),(Object)(__c.False));}
		_mystruzeitkonto.ZuschlageWeiterbezahlt = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (2))));

		 
		// Three or four entries are the older format. The later fields get defaults: start now,
		// Kernzeit 08:00-16:00 and all amounts 0.
		if (_mylist.getSize() !=3 && _mylist.getSize()  != 4) {
			
			_mystruzeitkonto.JahrBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (3))));
			_mystruzeitkonto.MonatBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (4))));
			_mystruzeitkonto.StandBeginn = (String) (BA.ObjectToString(_mylist.Get((int) (5))));
			_mystruzeitkonto.AutomatischesAuffuellen = (int) (BA.ObjectToNumber(_mylist.Get((int) (6))));
			 
			String _automaticbetrag = BA.ObjectToString(_mylist.Get((int) (7)));
			 
			_mystruzeitkonto.MaxZeitkontoStunden = (String) (BA.ObjectToString(_mylist.Get((int) (8))));
			_mystruzeitkonto.AlternativerStundenlohn = (String) (BA.ObjectToString(_mylist.Get((int) (9))));
			 
			// Ten entries get KernzeitActiv false and a default Kernzeit. Twelve entries get
			// BegrenzungProMonat 0, and so on up to 20 entries.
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
			 
			 
			// Position 7 holds an older payout amount. A number there overrides positions 16 and
			// 17: "0" turns payout off, and any other number, such as "12,5" (checked as "12.5"),
			// turns it on with that amount. _setzeitkonto writes "-", which is not a number, so
			// the values at 16 and 17 stay.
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
 * Second "|"-part of Einkommen, or "0" when there is none.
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
/**
 * Moved surcharges from position 0 of the calc settings: the Aktiv flag, then seven "$"-fields per
 * item. Example: "true$3$2024$50$4$2024$120$0" gives Aktiv true and one item from 3/2024 with
 * amount 50, moved to 4/2024 with 120 minutes.
 */
public _struzuschlagverschoben _getzuschlagverschoben() throws Exception{
 
		 
		_strucalcsettings _myset = _getcalcsettings();
		List _mylist = new List();
		_mylist.Initialize();
		  
		_mylist.AddAll(__c.ArrayToList(Regex.Split("\\$",_myset.ZuschlagVerschoben)));
		 
		_struzuschlagverschoben _mystru = new _struzuschlagverschoben();
		_mystru.Initialize();


		 
		_mystru.Items.Initialize();
		if (_mylist.Get((int) (0)).equals((Object)(""))) {_mylist.Set((int) (0),(Object)(__c.False));}
		 
		_mystru.Aktiv = (boolean)(BA.ObjectToBoolean(_mylist.Get((int) (0))));
		 
		 
		int step10 = 1;
		int limit10 = (int) (_mylist.getSize() -1);
		 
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
			// Together with the loop step, this moves to the first field of the next item.
			i = i+6;

			}else {
				 
				// Too few entries are left, so the loop ends.
				i = _mylist.getSize()-1;
			}
		}
		 
		return _mystru;
}
/**
 * Item whose origin is the given month. Parsing throws on a month or year that is not numeric.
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
 * All items whose target is the given month.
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
/**
 * True when the data table has no row for the month.
 */
public boolean  _ifnewdatabase(int _month,int _jahr) throws Exception{
boolean _result = false;
String _tmpquery = "";
List _mylist = new List();
 
 
		_tmpquery = "SELECT * FROM "+_tabledata +" WHERE Monat="+BA.NumberToString(_month)+ " AND Jahr="+BA.NumberToString(_jahr);
		 
		_mylist.Initialize();
		_mycursor.Close();
		_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery(_tmpquery)));

		 
		if (_mycursor.getRowCount() ==0) {

			_result = __c.True;
		}else {

			_result = __c.False;
		}
		 
		_mycursor.Close();
		return _result;
}
/**
 * True when the settings table has no Schichten row; any error gives false.
 */
public boolean  _ifnewdatabase2() throws Exception{
boolean _result = false;
SQL.CursorWrapper _mywrapper = null;
 
 
      try {
		_mywrapper = new SQL.CursorWrapper();
		_mywrapper.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT Value FROM "+_tablesettings +" WHERE Option='Schichten'")));

		 
		int _rows = _mywrapper.getRowCount();
		_mywrapper.Close();
		if (_rows ==0) {
				 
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
 * Writes default colours through _setcolors. Fields not set here are saved as "0" by
 * _converttostring, and _getcolors turns "0" at ActualDay and at position 21 into its own
 * defaults.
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
 * Entry point: sets up the context and fields, then opens the database through _start unless
 * _dont_start is set.
 */
public String _initialize(BA ba) throws Exception {
	innerInitialize(ba);
	if (_dont_start ==__c.False) { 
	_start();};
	return "";
}
/**
 * Sets up a new database: tables, all setting rows through _createsettings, the template values
 * when _create_templates is on, and default colours. Nothing is marked for the web sync.
 */
public String  _initializedatabase() throws Exception{
String _options = "";
String _names = "";
String _val = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _lstoptions = null;
anywheresoftware.b4a.objects.collections.List _lstval = null;
_dont_mark_as_changed = __c.True;
_options = "CREATE TABLE IF NOT EXISTS "+_tabledata+" (Jahr TEXT,Monat TEXT,Info TEXT,Wecker TEXT,Monatinfo TEXT, TagZusatz TEXT, Stunden TEXT, ZahlungNachster TEXT, changed TEXT)";
_exec("CREATE TABLE IF NOT EXISTS "+_tablesettings+" (Option TEXT, Value TEXT, changed TEXT)");
_exec(_options);
// _savesetting only updates rows that exist, so _createsettings must insert them before the
// templates below are written.
_createsettings();
// setting names and their default values, both separated by "$" in the same order
_names = "Schichten$PauseSchichten$StundenlohnSchicht$Sozialabgaben$Arbeitsorte$ZeitenSchichten$FarbenSchichten$Sozialabgaben$XtraSettings$\u00dcberstunden$\u00dcberstundenSchicht$Schichtzuschl\u00e4geSchichten$ZeitkontoSchichten$SpesenSchicht$BezahlteFeiertage$IsSchichtzuschl\u00e4ge$FeiertagePlanung$Schichtzuschl\u00e4ge$";
_val = "Frühschicht|Spätschicht|Nachtschicht|Urlaub|Krank$30|30|30|30|30$0|0|0|0|0$1|1|1|0|1$0|0|0|0|0$06:00-14:00|14:00-22:00|22:00-06:00|08:00-16:00|08:00-16:00$-14777335|-16087848|-5893672|-5893672|-5893672$true|true|true|true|true$0|0|0|0|0$false|170|25$true|true|true|true|true$true|true|true|false|false$false|false|false|false|false$true|true|true|false|false$false$true$true$25|50|100|20:00-06:00|false";
_dont_mark_as_changed = __c.True;
if (_create_templates) { 
_i = (int) (0);
_lstoptions = new anywheresoftware.b4a.objects.collections.List();
_lstoptions.Initialize();
// Names and values pair by position. "Sozialabgaben" appears twice, and its later value is the one
// left stored.
_lstoptions.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_names)));
_lstval = new anywheresoftware.b4a.objects.collections.List();
_lstval.Initialize();
_lstval.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_val)));
{
final int step26 = 1;
final int limit26 = (int) (_lstoptions.getSize()-1);
for (_i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_savesetting(BA.ObjectToString(_lstoptions.Get(_i)),BA.ObjectToString(_lstval.Get(_i)));
 }
};
 };
// Colours are written again from the defaults, replacing what _createsettings stored.
_initcolors();
_dont_mark_as_changed = __c.False;
return "";
}
/**
 * True unless the first hidden entry is non-empty.
 */
public boolean  _ishidedempty() throws Exception{
boolean _empty = false;
anywheresoftware.b4a.objects.collections.List _lstallhide = null;
_empty = __c.True;
_lstallhide = new anywheresoftware.b4a.objects.collections.List();
_lstallhide = _gethidenames();
if (_lstallhide.getSize()>0 && __c.Not(_lstallhide.Get((int) (0)).equals((Object)("")))) { 
_empty = __c.False;
 };
if (true) return _empty;
return false;
}
/**
 * Sets every shift's surcharge flag to b.
 */
public String  _isschichtzuschlaegeall(boolean _b) throws Exception{
anywheresoftware.b4a.objects.collections.List _setting = null;
int _i = 0;
_setting = new anywheresoftware.b4a.objects.collections.List();
_setting.Initialize();
_setting = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"),_global._seperator);
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_setting.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_setting.Set(_i,(Object)(_b));
 }
};
_savesetting("Schichtzuschl\u00e4geSchichten",_converttostring(_setting,_global._seperator));
return "";
}
/**
 * True when the name is in the hidden list; an empty name is never hidden.
 */
public boolean  _isshifthide(String _schichtname) throws Exception{
boolean _fnd = false;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_fnd = __c.False;
if (_schichtname.equals("") == false) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _gethidenames();
group1 = _lst;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_s = BA.ObjectToString(group1.Get(index1));
index1++;
if (_s.equals(_schichtname)) { 
_fnd = __c.True;
 };
 }
;
 };
if (true) return _fnd;
return false;
}
/**
 * True when the shift is on the list of shifts left out of the calendar sync; loads the sync
 * settings when they are not cached.
 */
public boolean  _issyncignorewithgcal(String _schichtname) throws Exception{
boolean _result = false;
int _index = 0;
int _i = 0;
_result = __c.False;
_index = 0;
_i = 0;
if (_mysynchsettings.IsInitialized==__c.False) { 
_mysynchsettings = _getsynchsettings();
 };
_index = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_mysynchsettings.lstgCalIgnoreShifts.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_mysynchsettings.lstgCalIgnoreShifts.Get(_i).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index>-1) { 
_result = __c.True;
 }else {
_result = __c.False;
 };
if (true) return _result;
return false;
}
/**
 * Sets every shift's overtime flag to b.
 */
public String  _isuberstundenall(boolean _b) throws Exception{
anywheresoftware.b4a.objects.collections.List _setting = null;
int _i = 0;
_setting = new anywheresoftware.b4a.objects.collections.List();
_setting.Initialize();
_setting = _converttolistsetting(_getsetting("\u00dcberstundenSchicht"),_global._seperator);
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_setting.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_setting.Set(_i,(Object)(_b));
 }
};
_savesetting("\u00dcberstundenSchicht",_converttostring(_setting,_global._seperator));
return "";
}
/**
 * Whether _exec may mark the rows a statement changed. It may not while web sync is off, here or
 * in the user's settings, and it may not for statements starting with ALTER, CREATE TABLE IF or
 * INSERT INTO.
 */
public boolean  _isupdatewebsyncsqlcommandok(String _command) throws Exception{
boolean _ok = false;
_ok = __c.False;
if (_dontsyncwebsync) { 
_ok = __c.False;
 }else if(_global._getusercls(getActivityBA())._getsyncsettings().Aktiviert==__c.False) { 
_ok = __c.False;
 }else if(_command.startsWith("ALTER ")) { 
_ok = __c.False;
 }else if(_command.startsWith("CREATE TABLE IF ")) { 
_ok = __c.False;
 }else if(_command.startsWith("INSERT INTO ")) { 
_ok = __c.False;
 }else {
_ok = __c.True;
 };
if (true) return _ok;
return false;
}
/**
 * Matches the name against the vacation shift names without regard to case.
 */
public boolean  _isurlaubschicht(String _schichtname) throws Exception{
_struurlaub _urlaub = null;
String _shname = "";
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_urlaub = _global._geturlaubsetting(getActivityBA());
group3 = _urlaub.NamenUrlaubsschichten;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_shname = BA.ObjectToString(group3.Get(index3));
index3++;
if (_shname.toLowerCase().equals(_schichtname.toLowerCase())) { 
if (true) return __c.True;
 };
 }
;
if (true) return __c.False;
return false;
}
/**
 * True when the name is a fully taxed shift; "" never is.
 */
public boolean  _isvollversteuert(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _n = "";
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
if (_schichtname.equals("")) { 
if (true) return __c.False;};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _getlisteschichtenvollversteuert();
group4 = _lst;
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_n = BA.ObjectToString(group4.Get(index4));
index4++;
if ((_n).equals(_schichtname)) { 
if (true) return __c.True;};
 }
;
if (true) return __c.False;
return false;
}
/**
 * Expense templates from tmpfreenine. A stored id of "0" gets a new id, which is not saved here.
 */
public anywheresoftware.b4a.objects.collections.List  _loadallespesenvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
Object _obj = null;
velveto.Verdienstplaner.clssql._strucspesenvorlage _tmp = null;
String[] _split = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreenine")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step7 = 1;
final int limit7 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_obj = _lst.Get(_i);
_tmp = new velveto.Verdienstplaner.clssql._strucspesenvorlage();
_tmp.Initialize();
_split = __c.Regex.Split("\\$",BA.ObjectToString(_obj));
_tmp.Name = _split[(int) (0)];
_tmp.Wert = _split[(int) (1)];
_tmp.Bild = _split[(int) (3)];
// "0" marks an entry without its own id yet
if ((_split[(int) (4)]).equals("0")) { 
_tmp.UID = _getuniqueid();
 }else {
_tmp.UID = _split[(int) (4)];
 };
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
/**
 * Appointment templates from tmpfreeten, ten "$§"-fields each, with doubled apostrophes turned
 * back into one.
 */
public anywheresoftware.b4a.objects.collections.List  _loadalleterminvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _obj = "";
anywheresoftware.b4a.objects.collections.List _splitday = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
velveto.Verdienstplaner.clssql._structerminvorlage _tmp = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreeten")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_obj = BA.ObjectToString(_lst.Get(_i));
_obj = _obj.replace("''","'");
_splitday = new anywheresoftware.b4a.objects.collections.List();
_splitday = __c.ArrayToList(__c.Regex.Split("\\$§",_obj));
_tmp = new velveto.Verdienstplaner.clssql._structerminvorlage();
_tmp.Initialize();
_tmp.Name = BA.ObjectToString(_splitday.Get((int) (0)));
_tmp.Notiz = BA.ObjectToString(_splitday.Get((int) (1)));
_tmp.Bild = BA.ObjectToString(_splitday.Get((int) (2)));
_tmp.DatumBis = BA.ObjectToString(_splitday.Get((int) (3)));
_tmp.Textfarbe = BA.ObjectToString(_splitday.Get((int) (4)));
_tmp.Hintergrundfarbe = BA.ObjectToString(_splitday.Get((int) (5)));
_tmp.AutomatischGeplant = BA.ObjectToBoolean(_splitday.Get((int) (6)));
_tmp.Uhrzeit = BA.ObjectToString(_splitday.Get((int) (7)));
_tmp.BlinkIntervall = BA.ObjectToString(_splitday.Get((int) (8)));
_tmp.Temp2 = BA.ObjectToString(_splitday.Get((int) (9)));
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _loadringtonetypes() throws Exception{
String _settingstr = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstparams = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
Object _obj = null;
velveto.Verdienstplaner.clssql._struringtonefile _tmp = null;
_settingstr = _getsetting("tmpfreefourteen");
_settingstr = _settingstr.replace("\u2555","");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_settingstr));
_lstparams = new anywheresoftware.b4a.objects.collections.List();
_lstret = new anywheresoftware.b4a.objects.collections.List();
_lstret.Initialize();
if ((_settingstr).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_obj = _lst.Get(_i);
_tmp = new velveto.Verdienstplaner.clssql._struringtonefile();
_tmp.Initialize();
_lstparams = __c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_obj)));
_tmp.Name = BA.ObjectToString(_lstparams.Get((int) (0)));
_tmp.Pfad = BA.ObjectToString(_lstparams.Get((int) (1)));
_tmp.Starttime = BA.ObjectToString(_lstparams.Get((int) (2)));
_tmp.Endtime = BA.ObjectToString(_lstparams.Get((int) (3)));
_tmp.Duration = BA.ObjectToString(_lstparams.Get((int) (4)));
_tmp.Fading = BA.ObjectToBoolean(_lstparams.Get((int) (5)));
_tmp.Volume = BA.ObjectToString(_lstparams.Get((int) (6)));
// entries with seven fields have no unique id yet
if (_lstparams.getSize()==7) { 
_tmp.UniqueID = _getuniqueid();
 }else {
_tmp.UniqueID = BA.ObjectToString(_lstparams.Get((int) (7)));
 };
_lstret.Add((Object)(_tmp));
 }
};
 };
if (true) return _lstret;
return null;
}
/**
 * Template assignments from tmpfreetwentytwo. An empty setting returns a List that was never
 * initialized, so callers test IsInitialized. Entries without an id get one, and the list is saved
 * once at the end.
 */
public anywheresoftware.b4a.objects.collections.List  _loadspesenschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstret = null;
int _i = 0;
String _obj = "";
String[] _split = null;
velveto.Verdienstplaner.clssql._struspesenschichten _tmp = null;
boolean _repair = false;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("tmpfreetwentytwo")));
_lstret = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_obj = "";
_repair = __c.False;
if ((_lst.Get((int) (0))).equals("") == false) { 
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_obj = BA.ObjectToString(_lst.Get(_i));
_split = __c.Regex.Split("\\$",_obj);
_tmp = new velveto.Verdienstplaner.clssql._struspesenschichten();
_tmp.Initialize();
_tmp.Schichtname = _split[(int) (0)];
_tmp.Vorlage = _getspesenitem(_split[(int) (1)]);
// entries without a unique id get one and are saved again afterwards
if (_split.length==2) { 
_tmp.UniqueID = _getuniqueid();
_repair = __c.True;
 }else {
_tmp.UniqueID = _split[(int) (2)];
 };
if (_lstret.IsInitialized()==__c.False) { 
_lstret.Initialize();};
_lstret.Add((Object)(_tmp));
 }
};
if (_repair) { 
_savespesenschichten(_lstret);};
 };
if (true) return _lstret;
return null;
}
/**
 * Marks every row of both tables as changed, directly rather than through _exec.
 */
public String  _markallforwebsync() throws Exception{
String _s = "";
_s = "UPDATE "+_tablesettings+" SET changed='x'";
_mysql.ExecNonQuery(_s);
_s = "UPDATE "+_tabledata+" SET changed='x'";
_mysql.ExecNonQuery(_s);
return "";
}
public String  _recreatealarms() throws Exception{
velveto.Verdienstplaner.clsalarm _ca = null;
anywheresoftware.b4a.objects.collections.List _inputlstalarms = null;
anywheresoftware.b4a.objects.collections.List _lstringtones = null;
int _i = 0;
velveto.Verdienstplaner.clsalarm._strualarm _alarm = null;
anywheresoftware.b4a.objects.collections.List _lstnames = null;
int _j = 0;
String _str = "";
// a setting starting with the marker sign is skipped
if (_getsetting("tmpfreefourteen").startsWith("\u2555")) { 
if (true) return "";
 }else {
_ca = new velveto.Verdienstplaner.clsalarm();
_ca._initialize(ba);
_inputlstalarms = new anywheresoftware.b4a.objects.collections.List();
_inputlstalarms = _ca._getallalarms();
_lstringtones = new anywheresoftware.b4a.objects.collections.List();
_lstringtones = _loadringtonetypes();
{
final int step6 = 1;
final int limit6 = (int) (_inputlstalarms.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_alarm = (velveto.Verdienstplaner.clsalarm._strualarm)(_inputlstalarms.Get(_i));
_lstnames = new anywheresoftware.b4a.objects.collections.List();
// An alarm may name several ringtones, separated by ";".
_lstnames = __c.ArrayToList(__c.Regex.Split(";",_alarm.RingtoneName));
{
final int step10 = 1;
final int limit10 = (int) (_lstnames.getSize()-1);
for (_j = (int) (0) ; (step10 > 0 && _j <= limit10) || (step10 < 0 && _j >= limit10); _j = ((int)(0 + _j + step10)) ) {
_str = _findringtone(BA.ObjectToString(_lstnames.Get(_j)),_lstringtones);
if ((_str).equals("") == false) { 
_lstnames.Set(_j,(Object)(_str));};
 }
};
_alarm.RingtoneName = _converttostring(_lstnames,";");
_inputlstalarms.Set(_i,(Object)(_alarm));
}
};
_saveringtonetypes(_lstringtones);
_ca._saveallalarms(_inputlstalarms);
};
return "";
}
/**
 * Copy of the list without repeats, keeping the first of each name. When the count differs from
 * the stored vacation names, those are replaced by this list and saved.
 */
public anywheresoftware.b4a.objects.collections.List  _removeduplicated(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstinsert = null;
int _i = 0;
String _s = "";
int _j = 0;
boolean _found = false;
_struurlaub _urlaub = null;
_lstinsert = new anywheresoftware.b4a.objects.collections.List();
_lstinsert.Initialize();
_i = 0;
_s = "";
_j = 0;
_found = __c.False;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_s = BA.ObjectToString(_lst.Get(_i));
_found = __c.False;
{
final int step7 = 1;
final int limit7 = (int) (_lstinsert.getSize()-1);
for (_j = (int) (0) ; (step7 > 0 && _j <= limit7) || (step7 < 0 && _j >= limit7); _j = ((int)(0 + _j + step7)) ) {
if (_lstinsert.Get(_j).equals((Object)(_s))) { 
_found = __c.True;
 };
 }
};
if (_found==__c.False) { 
_lstinsert.Add((Object)(_s));};
 }
};
_urlaub = _global._geturlaubsetting(getActivityBA());
if (_urlaub.NamenUrlaubsschichten.getSize()!=_lstinsert.getSize()) { 
_urlaub.NamenUrlaubsschichten = _lstinsert;
_global._seturlaubsetting(getActivityBA(),_urlaub);
 };
if (true) return _lstinsert;
return null;
}
/**
 * Removes the first match from the hidden names and saves only when one was found.
 */
public String  _removehidename(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstallhide = null;
int _i = 0;
int _index = 0;
if (_schichtname.equals("")) { 
if (true) return "";};
_lstallhide = new anywheresoftware.b4a.objects.collections.List();
_lstallhide = _gethidenames();
_i = (int) (0);
_index = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_lstallhide.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_lstallhide.Get(_i).equals((Object)(_schichtname))) { 
_index = _i;
if (true) break;
 };
 }
};
if (_index>-1) { 
_lstallhide.RemoveAt(_index);
_sethidenames(_lstallhide);
 };
return "";
}
/**
 * Removes a tax surcharge by name, taking the last match. The three built-in names are kept. The
 * list is saved even when nothing was found.
 */
public String  _removesteuerzuschlag(String _steuerzuschlag) throws Exception{
anywheresoftware.b4a.objects.collections.List _lststring = null;
velveto.Verdienstplaner.clssql._strusteuerzuschlag _rv = null;
int _pos = 0;
int _i = 0;
_lststring = new anywheresoftware.b4a.objects.collections.List();
_lststring.Initialize();
_lststring = _getsteuerzuschlag();
// the three built-in surcharges are never removed
if (_steuerzuschlag.equals("Sonntagszuschlag") == false && _steuerzuschlag.equals("Feiertagszuschlag") == false && _steuerzuschlag.equals("Nachtschichtzuschlag") == false) { 
_pos = (int) (-1);
_i = 0;
{
final int step6 = 1;
final int limit6 = (int) (_lststring.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_rv = (velveto.Verdienstplaner.clssql._strusteuerzuschlag)(_lststring.Get(_i));
if (_rv.Name.equals(_steuerzuschlag)) { 
_pos = _i;};
 }
};
if (_pos>-1) { 
_lststring.RemoveAt(_pos);
 };
_setsteuerzuschlag(_lststring);
 };
return "";
}
/**
 * Removes a vacation shift name and always saves.
 */
public String  _removeurlaubsschicht(String _schichtname) throws Exception{
_struurlaub _ferien = null;
int _pos = 0;
_ferien = _global._geturlaubsetting(getActivityBA());
_pos = _ferien.NamenUrlaubsschichten.IndexOf(_schichtname);
if (_pos>-1) { 
_ferien.NamenUrlaubsschichten.RemoveAt(_pos);};
_seturlaub(_ferien);
return "";
}
/**
 * Removes the first match; _i counts the position of the current item.
 */
public String  _removevollversteuert(String _schichtname) throws Exception{
boolean _rv = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _s = "";
anywheresoftware.b4a.BA.IterableList group5;
int index5;
int groupLen5;
_rv = __c.False;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _getlisteschichtenvollversteuert();
_i = (int) (-1);
group5 = _lst;
index5 = 0;
groupLen5 = group5.getSize();
while (index5 < groupLen5) {
_s = BA.ObjectToString(group5.Get(index5));
index5++;
_i = (int) (_i+1);
if (_s.equals(_schichtname)) { 
_rv = __c.True;
if (true) break;
 };
 }
;
if (_rv) { 
_lst.RemoveAt(_i);
_setlisteschichtenvollversteuert(_lst);
 };
return "";
}
/**
 * Renames a shift's times. The list is a copy of the cache, but its items are the cached objects.
 * Saving then resets the cache.
 */
public String  _renameschichtzeiten(String _schichtname,String _neuerschichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
boolean _res = false;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _tmp = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(_getschichtzeitendb());
_i = 0;
_res = __c.False;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if (BA.ObjectToString(_lst.Get(_i)).equals("")) { 
if (true) continue;};
_tmp = (velveto.Verdienstplaner.clsschicht._struschichtzeiten)(_lst.Get(_i));
if (_tmp.Name.equals(_schichtname)) { 
_res = __c.True;
_tmp.Name = _neuerschichtname;
_lst.Set(_i,(Object)(_tmp));
if (true) break;
 };
 }
};
if (_res) { 
_setschichtzeitendb(_lst);
 };
return "";
}
/**
 * Reopens the current user's database, found through clsuser, and runs the upgrade.
 */
public String  _reopendatabase() throws Exception{
velveto.Verdienstplaner.clsuser _myuser = null;
if (_mysql.IsInitialized()) { 
_mysql.Close();};
_mysql = (anywheresoftware.b4a.sql.SQL) (__c.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
_myuser = new velveto.Verdienstplaner.clsuser();
_myuser._initialize(ba);
_mysql.Initialize(__c.File.getDirInternal(),_myuser._getactdatabase(),__c.False);
_updatedbv1();
_myuser._close();
return "";
}
/**
 * Returns at once; _getschichtnames calls it before building its list.
 */
public String  _repairshifts() throws Exception{
return "";
}
/**
 * With repair true, every sign is replaced by "¼"; with false, the sign is put back. Example:
 * "a|b" with "|" gives "a¼b", and back.
 */
public String  _replacesign(boolean _repair,String _string,String _sign) throws Exception{
// swaps the given sign with a placeholder character and back
if (_repair) { 
_string = _string.replace(_sign,"\u00bc");
 }else {
_string = _string.replace("\u00bc",_sign);
 };
if (true) return _string;
return "";
}
/**
 * Clears the changed marks and leaves other values as they are.
 */
public String  _resetchangedmarker() throws Exception{
String _sql = "";
_sql = "UPDATE "+_tablesettings+" SET changed='' WHERE changed='x'";
_mysql.ExecNonQuery(_sql);
_sql = "UPDATE "+_tabledata+" SET changed='' WHERE changed='x'";
_mysql.ExecNonQuery(_sql);
return "";
}
/**
 * Deletes the current database file, and database.db and autobackupdatabase.db in the external
 * folder, then starts again. This creates a new database unless a file of the same name lies in
 * the "test" subfolder.
 */
public String  _resetdatabase(boolean _mitbackup) throws Exception{
velveto.Verdienstplaner.clsuser _myuser = null;
String _actuser = "";
String _path = "";
_myuser = new velveto.Verdienstplaner.clsuser();
_myuser._initialize(ba);
_actuser = _myuser._getactdatabase();
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mysql.Close();
_myuser._closeconnection();
_path = __c.File.getDirRootExternal()+"/VerdienstPlaner";
if (_global._dbdevelop) { 
_path = __c.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (__c.File.Exists(_path,"database.db")) { 
__c.File.Delete(_path,"database.db");};
if (__c.File.Exists(_path,"autobackupdatabase.db")) { 
__c.File.Delete(_path,"autobackupdatabase.db");};
if (__c.File.Exists(__c.File.getDirInternal(),_actuser)) { 
__c.File.Delete(__c.File.getDirInternal(),_actuser);};
// a test database in the "test" folder replaces the deleted one
if (__c.File.Exists(_path+"/test",_actuser)) { 
__c.File.Copy(_path+"/test",_actuser,__c.File.getDirInternal(),_actuser);};
_start();
// The shown date is set again to its current month and year.
_global._setnewdate(getActivityBA(),_global._date.MonthID,_global._date.Year);
_myuser._close();
return "";
}
public String  _resettempurlaub() throws Exception{
_mytempurlaubstage.Initialize();
return "";
}
public String  _resettestzeitraum() throws Exception{
if (_global._testversion==__c.True) { 
_savesetting("IDT",BA.NumberToString(__c.DateTime.getNow())+"|"+_version);
 };
return "";
}
/**
 * Writes templates as Name$Wert$$Bild$UID$0, joined by "|", into tmpfreenine.
 */
public String  _saveallespesenvorlagen(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._strucspesenvorlage _struc = null;
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_struc = new velveto.Verdienstplaner.clssql._strucspesenvorlage();
_struc = (velveto.Verdienstplaner.clssql._strucspesenvorlage)(_mylst.Get(_i));
if ((_str).equals("")) { 
_str = _str+_struc.Name+"$"+_struc.Wert+"$$"+_struc.Bild+"$"+_struc.UID+"$0";
 }else {
_str = _str+"|"+_struc.Name+"$"+_struc.Wert+"$$"+_struc.Bild+"$"+_struc.UID+"$0";
 };
 }
};
_savesetting("tmpfreenine",_str);
return "";
}
/**
 * Writes templates as ten "$§"-separated fields, joined by "|", into tmpfreeten.
 */
public String  _savealleterminvorlagen(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _struc = null;
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_struc = new velveto.Verdienstplaner.clssql._structerminvorlage();
_struc = (velveto.Verdienstplaner.clssql._structerminvorlage)(_mylst.Get(_i));
if ((_str).equals("")) { 
_str = _str+_struc.Name+"$§"+_struc.Notiz+"$§"+_struc.Bild+"$§"+_struc.DatumBis+"$§"+_struc.Textfarbe+"$§"+_struc.Hintergrundfarbe+"$§"+BA.ObjectToString(_struc.AutomatischGeplant)+"$§"+_struc.Uhrzeit+"$§"+_struc.BlinkIntervall+"$§"+_struc.Temp2;
 }else {
_str = _str+"|"+_struc.Name+"$§"+_struc.Notiz+"$§"+_struc.Bild+"$§"+_struc.DatumBis+"$§"+_struc.Textfarbe+"$§"+_struc.Hintergrundfarbe+"$§"+BA.ObjectToString(_struc.AutomatischGeplant)+"$§"+_struc.Uhrzeit+"$§"+_struc.BlinkIntervall+"$§"+_struc.Temp2;
 };
 }
};
_savesetting("tmpfreeten",_str);
return "";
}
public String  _saveringtonetypes(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
String _str = "";
int _i = 0;
velveto.Verdienstplaner.clssql._struringtonefile _str_item = null;
anywheresoftware.b4a.objects.collections.List _mylstxtra = null;
String _struc = "";
_str = "";
{
final int step2 = 1;
final int limit2 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_str_item = new velveto.Verdienstplaner.clssql._struringtonefile();
_mylstxtra = new anywheresoftware.b4a.objects.collections.List();
_mylstxtra.Initialize();
_str_item = (velveto.Verdienstplaner.clssql._struringtonefile)(_mylst.Get(_i));
_mylstxtra.Add((Object)(_str_item.Name));
_mylstxtra.Add((Object)(_str_item.Pfad));
_mylstxtra.Add((Object)(_str_item.Starttime));
_mylstxtra.Add((Object)(_str_item.Endtime));
_mylstxtra.Add((Object)(_str_item.Duration));
_mylstxtra.Add((Object)(_str_item.Fading));
_mylstxtra.Add((Object)(_str_item.Volume));
_mylstxtra.Add((Object)(_str_item.UniqueID));
_struc = this._converttostring(_mylstxtra,"$");
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+_struc;
 }
};
_savesetting("tmpfreefourteen","╕"+_str);
return "";
}
/**
 * Writes one setting value with a bound UPDATE. Only existing rows change; an Option without a row
 * is not created.
 */
public String  _savesetting(String _option,String _value) throws Exception{
String _action = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_action = "Value=?, changed='x' ";
// without the change marker the setting is not picked up by the sync
if (_dontsyncwebsync || _dont_mark_as_changed) { 
_action = "Value=?";};
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_value));
_args.Add((Object)(_option));
_mysql.ExecNonQuery2("UPDATE "+_tablesettings+" SET "+_action+" WHERE Option=?",_args);
return "";
}
/**
 * Writes assignments as Schichtname$template name$UniqueID. Missing ids are made and set on the
 * passed structs.
 */
public String  _savespesenschichten(anywheresoftware.b4a.objects.collections.List _mylst) throws Exception{
int _j = 0;
String _str = "";
velveto.Verdienstplaner.clssql._struspesenschichten _struschichten = null;
_j = (int) (_mylst.getSize()-1);
_str = "";
{
final int step3 = 1;
final int limit3 = _j;
for (int _i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_struschichten = new velveto.Verdienstplaner.clssql._struspesenschichten();
_struschichten = (velveto.Verdienstplaner.clssql._struspesenschichten)(_mylst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
if ((_struschichten.UniqueID).equals("")) { 
_struschichten.UniqueID = _getuniqueid();};
_str = _str+_struschichten.Schichtname+"$"+_struschichten.Vorlage.Name+"$"+_struschichten.UniqueID;
 }
};
_savesetting("tmpfreetwentytwo",_str);
return "";
}
/**
 * Shift values for a calculation: the first time entry, the five flags and the hourly wage. An
 * unknown name falls back to the first stored name.
 */
public velveto.Verdienstplaner.clssql._struschicht  _schichtgetcalculate(String _schichtname) throws Exception{
velveto.Verdienstplaner.clssql._struschicht _str = null;
velveto.Verdienstplaner.clsschicht._struschichtzeititem _schichtzeiten = null;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _struschicht = null;
anywheresoftware.b4a.objects.collections.List _mylst = null;
int _i = 0;
int _posi = 0;
String _gid = "";
_str = new velveto.Verdienstplaner.clssql._struschicht();
_schichtzeiten = new velveto.Verdienstplaner.clsschicht._struschichtzeititem();
_schichtzeiten.Initialize();
_struschicht = new velveto.Verdienstplaner.clsschicht._struschichtzeiten();
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst = _getschichtnamen();
if (_mylst.IsInitialized()) { 
// a found name keeps its own position, otherwise position 1 is used
_posi = 0;
for (_i = 0; _i <= _mylst.getSize()-1; _i++) {
if (BA.ObjectToString(_mylst.Get(_i)).equals(_schichtname)) {
_posi = _i-1;
break;
 }
 }
_str.Initialize();
_posi++;
_str.Name = BA.ObjectToString(_mylst.Get(_posi));
if ((_str.Name).equals("-1")) { 
return _str;};
_struschicht = _getschichtzeiten(_str.Name);
if (_struschicht.lstZeiten.getSize()==0) { 
_str.ArbeitszeitVon = "00:00";
_str.ArbeitszeitBis = "00:00";
_str.Pause = "";
 }else {
_schichtzeiten = (velveto.Verdienstplaner.clsschicht._struschichtzeititem)(_struschicht.lstZeiten.Get((int) (0)));
_str.ArbeitszeitVon = _schichtzeiten.Startzeit;
_str.ArbeitszeitBis = _schichtzeiten.Endezeit;
_str.Pause = _schichtzeiten.Pausezeit;
 };
// The flags are looked up by the name passed in, not by the name found above.
_str.Sozialabgaben = _getissozialabgaben(_schichtname);
_str.IsÜberstunden = _getisuberstunden(_schichtname);
_str.Spesen = _getisspesen(_schichtname);
try {
_str.Zuschläge = _getisschichtzuschlaegeschichten(_schichtname);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_str.Zuschläge = __c.False;
 };
_str.Zeitkonto = _getiszeitkonto(_schichtname);
// Wage: the shift's entry at its shown position, unless it equals the base value; then
// _getberechnungsgehalt gives the wage of the current month.
_gid = _getlohnnachid(_getschichtnamesname(_schichtname));
if ((_gid).equals(_getlohngehaltwert()) == false) { 
_str.Stundenlohn = _gid;
 }else {
_str.Stundenlohn = _getberechnungsgehalt(_global._date.MonthID,_global._date.Year);
 };
_str.tmp = "";
 };
return _str;
}
/**
 * Removes the first times entry of the shift and saves.
 */
public String  _schichtzeitendelete(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
int _i = 0;
int _posi = 0;
velveto.Verdienstplaner.clsschicht._struschichtzeiten _struc = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mylst.AddAll(_getschichtzeitendb());
_i = (int) (0);
_posi = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_mylst.getSize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_struc = (velveto.Verdienstplaner.clsschicht._struschichtzeiten)(_mylst.Get(_i));
if (_struc.Name.equals(_schichtname)) { 
_posi = _i;
break;
 };
 }
};
if (_posi>-1) { 
_mylst.RemoveAt(_posi);
_setschichtzeitendb(_mylst);
 };
return "";
}
/**
 * Turns an extra surcharge on or off by name and saves all surcharges.
 */
public String  _schichtzuschlaegextraactivate(String _name,boolean _activate) throws Exception{
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _stucexxtra = null;
_stucexxtra = _getschichtzuschlaegextra(_name);
_stucexxtra.Enabled = _activate;
_setschichtzuschlaegextra(_stucexxtra);
return "";
}
public String  _schichtzuschlaegextracreate(velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _stucxxtra) throws Exception{
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
anywheresoftware.b4a.objects.collections.List _mylst = null;
_struc = _getschichtzuschlaege();
_mylst = new anywheresoftware.b4a.objects.collections.List();
// an existing entry is updated, a new one is added with its tax marker
if (_schichtzuschlaegextranamen().IndexOf(_stucxxtra.Name)>-1) { 
_setschichtzuschlaegextra(_stucxxtra);
 }else {
_struc.XTraZuschlag.Add((Object)(_stucxxtra));
_setschichtzuschlaege(_struc);
_addsteuerzuschlag(_stucxxtra.Name,"999");
 };
return "";
}
/**
 * Removes an extra surcharge together with its tax entry.
 */
public String  _schichtzuschlaegextradelete(String _name) throws Exception{
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
int _id = 0;
_struc = _getschichtzuschlaege();
_id = _schichtzuschlaegextragetid(_name);
_struc.XTraZuschlag.RemoveAt(_id);
_setschichtzuschlaege(_struc);
_removesteuerzuschlag(_name);
return "";
}
/**
 * Position of the extra surcharge, or -1 when it is missing.
 */
public int  _schichtzuschlaegextragetid(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst = _schichtzuschlaegextranamen();
return _mylst.IndexOf((Object)(_name));
}
/**
 * Names of all extra surcharges in stored order.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamen() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _struxxtra = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_struc = _getschichtzuschlaege();
_struxxtra = new velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra();
{
final BA.IterableList group3 = _struc.XTraZuschlag;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_struxxtra = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra)(group3.Get(index3));
_mylst.Add((Object)(_struxxtra.Name));
 }
};
return _mylst;
}
/**
 * Names of the enabled extra surcharges.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamenactiv() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clssql._struschichtzuschlag _struc = null;
velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra _struxxtra = null;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_struc = _getschichtzuschlaege();
_struxxtra = new velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra();
{
final BA.IterableList group3 = _struc.XTraZuschlag;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_struxxtra = (velveto.Verdienstplaner.clssql._strucschichtzuschlagxtra)(group3.Get(index3));
if (_struxxtra.Enabled) { 
_mylst.Add((Object)(_struxxtra.Name));};
 }
};
return _mylst;
}
/**
 * Marks every row. The statements contain "changed=", so _exec does not mark them a second time.
 */
public String  _setallsync() throws Exception{
_exec("UPDATE tabSettings SET changed='x'");
_exec("UPDATE tabData SET changed='x'");
return "";
}
/**
 * Writes the app settings in the positions _getappsettings reads; position 40 is written as 0.
 * Clears the cache.
 */
public String  _setappsettings(velveto.Verdienstplaner.clssql._struappsettings _app) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
String _str = "";
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mylst.Add((Object)(_app.LastScreen));
_mylst.Add((Object)(_app.LastListviewSetting));
_mylst.Add((Object)(_app.LastListviewMode));
_mylst.Add((Object)(_app.LayoutID));
_mylst.Add((Object)(_app.ModulSwitch));
_mylst.Add((Object)(_app.LayoutIDWidget));
_str = _converttostring(_app.ReihenfolgeSchichten,"$");
_mylst.Add((Object)(_str));
_mylst.Add((Object)(_app.Wechselschicht));
_mylst.Add((Object)(_app.NormArbeitsName));
_mylst.Add((Object)(_app.NachtschichtNeuerMonat));
_mylst.Add((Object)(_app.SchichtkalenderOnly));
_mylst.Add((Object)(_converttostring(_app.SchichtenZeitkonto,"$")));
_mylst.Add((Object)(_converttostring(_app.SchichtenUberstunden,"$")));
_mylst.Add((Object)(_app.Skalierungsfaktor));
_mylst.Add((Object)(_app.ShowFreeInCalendar));
_mylst.Add((Object)(_app.PausenAnsichtSchicht));
_mylst.Add((Object)(_app.UIVerstecken));
_mylst.Add((Object)(_app.TimeAutoBackup));
_mylst.Add((Object)(_app.ShowOldButtons));
_mylst.Add((Object)(_app.SHIFTALARM));
_mylst.Add((Object)(_app.NachfrageInternet));
_mylst.Add((Object)(_app.Land));
_mylst.Add((Object)(_app.IsFirstResettet));
_mylst.Add((Object)(_app.AppID));
_mylst.Add((Object)(_app.LastBackupMail));
_mylst.Add((Object)(_app.ShowTerminInWidget));
_mylst.Add((Object)(_app.Language));
_mylst.Add((Object)(_app.Währung));
_mylst.Add((Object)(_app.Is24HourFormat));
_mylst.Add((Object)(_app.Show_Zeitumstellung));
_mylst.Add((Object)(_app.Grafische_Dialogsoptionen));
_mylst.Add((Object)(_app.Zeilenumbruch_Schichtname));
_mylst.Add((Object)(_app.UIDBVersion));
_mylst.Add((Object)(_app.WochenendenMarkieren));
_mylst.Add((Object)(_app.TageSchichtfarben));
_mylst.Add((Object)(_app.ShowInfoInCalendar));
_mylst.Add((Object)(_app.FerienAnzeigen));
_mylst.Add((Object)(_app.FerienBundesland));
_mylst.Add((Object)(_app.Monat_Uhrzeit_statt_Namen));
_mylst.Add((Object)(_app.ShownFullVersion));
_mylst.Add((Object)(0));
_mylst.Add((Object)(_app.NachtschichtNeuerMonatEx));
_savesetting("tmpfreefive",_converttostring(_mylst,"|"));
// the cached settings are replaced by an uninitialized instance
_myappsettings = new velveto.Verdienstplaner.clssql._struappsettings();
return "";
}
/**
 * Stores the backup info inside the calc settings.
 */
public String  _setbackupinfo(velveto.Verdienstplaner.clssql._strudbbackup _backup) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _calcsettings = null;
_calcsettings = _getcalcsettings();
_calcsettings.DBBackupInfo = _backup;
_setcalcsettings(_calcsettings);
return "";
}
public String  _setbundesland(String _bundesland) throws Exception{
_savesetting("Bundesland",_bundesland);
return "";
}
    /**
     * Replaces the first "|"-entry of tmpfreesix with the shifts joined by "$" and keeps the other
     * entries. Empty entries are dropped when saving.
     */
    public String _setkumulativeschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtmpfreesix = null;
String _cumulateddata = "";
_listtmpfreesix = new anywheresoftware.b4a.objects.collections.List();
_listtmpfreesix = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
_cumulateddata = _converttostring(_lst,"$");
// The cumulated shifts are always stored at position 0
if (_listtmpfreesix.getSize()==0) { 
_listtmpfreesix.Add((Object)(_cumulateddata));
 }else {
_listtmpfreesix.Set((int) (0),(Object)(_cumulateddata));
 };
_savesetting("tmpfreesix",_converttostringempty(_listtmpfreesix,"|"));
return "";
}
public String  _setisschichtzuschlaege(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("Schichtzuschl\u00e4geSchichten");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Append when the position is not yet in the list, otherwise overwrite it
if (_listis.getSize()==_ct || _listis.getSize()-1<_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("Schichtzuschl\u00e4geSchichten",_converttostring(_listis,_global._seperator));
return "";
}
/**
 * Sets the flag at id - 1, appending only when the list is exactly that long.
 */
public String  _setissozialabgaben(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("Sozialabgaben");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("Sozialabgaben",_converttostring(_listis,"\\|"));
return "";
}
public String  _setisschichtzuschlage(boolean _value) throws Exception{
_savesetting("IsSchichtzuschl\u00e4ge",BA.ObjectToString(_value));
return "";
}
public String  _setisgleitzone(boolean _isactive) throws Exception{
_savesetting("tmpfreethirteen",BA.ObjectToString(_isactive));
return "";
}
/**
 * Works like _setissozialabgaben, for SpesenSchicht.
 */
public String  _setisspesen(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("SpesenSchicht");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("SpesenSchicht",_converttostring(_listis,_global._seperator));
return "";
}
/**
 * Works like _setissozialabgaben, for ÜberstundenSchicht.
 */
public String  _setisuberstunden(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("\u00dcberstundenSchicht");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
if (_listis.getSize()==_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("\u00dcberstundenSchicht",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setiszeitkonto(String _schichtname, String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _listis = null;
String _tmpstr = "";
int _ct = 0;
_listis = new anywheresoftware.b4a.objects.collections.List();
_tmpstr = _getsetting("ZeitkontoSchichten");
_listis = _converttolistsetting(_tmpstr,_global._seperator);
_ct = (int) (_getschichtennamesname(_schichtname)-1);
// Append when the position is not yet in the list, otherwise overwrite it
if (_listis.getSize()==_ct || _listis.getSize()-1<_ct) { 
_listis.Add((Object)(_value));
 }else {
_listis.Set(_ct,(Object)(_value));
 };
_savesetting("ZeitkontoSchichten",_converttostring(_listis,_global._seperator));
return "";
}
public String  _setkinderfreibetrag(String _faktor) throws Exception{
_savesetting("tmpfreetwelve",_faktor);
return "";
}
public String  _setkirchensteuer(boolean _yn) throws Exception{
_savesetting("Kirchensteuer",BA.ObjectToString(_yn));
return "";
}
/**
 * Writes the 24 colour fields to Farben, with empty ones as "0".
 */
public String  _setcolors(_struccolors _colors) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_colors.Liste_Hintergrund));
_lst.Add((Object)(_colors.Liste_Infobalken));
_lst.Add((Object)(_colors.Liste_InfobalkenText));
_lst.Add((Object)(_colors.Liste_SchichtNotiz));
_lst.Add((Object)(_colors.Liste_MonatsbalkenSchrift));
_lst.Add((Object)(_colors.Liste_Samstag));
_lst.Add((Object)(_colors.Liste_Schriftfarbe));
_lst.Add((Object)(_colors.Liste_Sonntag));
_lst.Add((Object)(_colors.Liste_Trennfarbe));
_lst.Add((Object)(_colors.Menu_Schrift));
_lst.Add((Object)(_colors.Menu_SchriftExplain));
_lst.Add((Object)(_colors.Balken_Hintergrundfarbe));
_lst.Add((Object)(_colors.Balken_Schriftfarbe));
_lst.Add((Object)(_colors.Menu_Hintergrund));
_lst.Add((Object)(_colors.Feiertage_Farben));
_lst.Add((Object)(_colors.Liste_InfoFarbe));
_lst.Add((Object)(_colors.Monat_Schriftfarbe));
_lst.Add((Object)(_colors.Monat_SchriftfarbeSaSo));
_lst.Add((Object)(_colors.Monat_Samstag));
_lst.Add((Object)(_colors.Monat_Sonntag));
_lst.Add((Object)(_colors.ActualDay));
_lst.Add((Object)(_colors.Notiz_BG));
_lst.Add((Object)(_colors.Notiz_Font));
_lst.Add((Object)(_colors.Ferien));
_savesetting("Farben",_converttostring(_lst,"|"));
return "";
}
/**
 * Writes a raw colour list to Farben.
 */
public String  _setcolorsocolor(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("Farben",_converttostring(_lst,"|"));
return "";
}
/**
 * Saves only when the stored type differs; the check reads the row before it is written.
 */
public String  _setislohn(boolean _lohn) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = Common.ArrayToList(Regex.Split("\\|",_getsetting("Einkommen")));
// Position 0 holds 0 for Lohn and 1 for Gehalt
_lst.Set((int) (0),(Object)((_lohn?BA.NumberToString(0):BA.NumberToString(1))));
if (_getislohn()!=_lohn) { 
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
 };
return "";
}
/**
 * Keeps the first part of Einkommensetting and sets the second.
 */
public String  _setfestgehaltnetto(String _netto) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("Einkommensetting"))));
_savesetting("Einkommensetting",BA.ObjectToString(_lst.Get((int) (0)))+"|"+_netto);
return "";
}
/**
 * Saves hidden names. "-1" and "0" entries are cleared and empty ones dropped, so ["-1", "Früh",
 * "0"] is saved as "Früh". The passed list is changed.
 */
public String  _sethidenames(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((_lst.Get(_i)).equals((Object)("-1"))) { 
_lst.Set(_i,(Object)(""));
 };
if ((_lst.Get(_i)).equals((Object)("0"))) { 
_lst.Set(_i,(Object)(""));
 };
 }
};
_savesetting("tmpfreeeighteen",_converttostringempty(_lst,_global._seperator));
return "";
}
public String  _setfarbenschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("FarbenSchichten",_converttostring(_lst,_global._seperator));
return "";
}
/**
 * Writes the shift times as Name$Start$End$Pause$Minuten (one group per time entry), "|"-joined,
 * into tmpfreeelf, and resets the cache.
 */
public String  _setschichtzeitendb(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.BA.IterableList group2;
int groupLen2;
String _str = "";
int _i = 0;
int _j = 0;
clsschicht._struschichtzeiten _szl = null;
_str = "";
{
final int step1 = 1;
final int limit1 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_szl = (clsschicht._struschichtzeiten)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+_szl.Name;
group2 = _szl.lstZeiten;
groupLen2 = group2.getSize();
{
final int step5 = 1;
final int limit5 = (int) (groupLen2-1);
for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
_str = _str+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Startzeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Endezeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Pausezeit+"$"+((clsschicht._struschichtzeititem)(group2.Get(_j))).Minuten;
 }
};
 }
};
_savesetting("tmpfreeelf",_str);
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _setschichtzeiten(clsschicht._struschichtzeiten _schichtzeiten) throws Exception{
anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
boolean _updated = false;
int _i = 0;
_myschichtzeiten = new anywheresoftware.b4a.objects.collections.List();
_updated = false;
_myschichtzeiten.Initialize();
_myschichtzeiten.AddAll(_getschichtzeitendb());
// Replace the entry with the same name, otherwise append it
{
final int step4 = 1;
final int limit4 = (int) (_myschichtzeiten.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
if ((BA.ObjectToString(_myschichtzeiten.Get(_i))).equals("") == false) { 
if (((clsschicht._struschichtzeiten)(_myschichtzeiten.Get(_i))).Name.equals(_schichtzeiten.Name)) { 
_updated = anywheresoftware.b4a.keywords.Common.True;
_myschichtzeiten.Set(_i,(Object)(_schichtzeiten));
if (true) break;
 };
 };
 }
};
if (!_updated) { 
_myschichtzeiten.Add((Object)(_schichtzeiten));};
// An empty first item is removed before saving.
if ((_myschichtzeiten.Get((int) (0))).equals((Object)(""))) { 
_myschichtzeiten.RemoveAt((int) (0));};
_setschichtzeitendb(_myschichtzeiten);
return "";
}
/**
 * Writes Schichten and resets both name caches.
 */
public String  _setschichten(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("Schichten",_converttostring(_lst,_global._seperator));
_myschichtnamendirty = new anywheresoftware.b4a.objects.collections.List();
_myschichtnamenclear = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Writes the month's alarm text, doubling apostrophes for the SQL literal. A null value becomes
 * the text "null", which _getmonthwecker reads as "".
 */
public String  _setmonthwecker(int _monat,int _jahr,String _wert) throws Exception{
_exec("UPDATE "+_tabledata+" SET Wecker='"+(_wert == null ? null : _wert.replace("'","''"))+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
/**
 * Example: ID 1, from 4/2024, wage 3000, church tax off, factor 0.5, "0", "0" and class 1 give
 * "1$4$2024$3000$false$0.5$0$0$1".
 */
public String  _setlohnuplist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_strulohnup _lnup = null;
int _i = 0;
String _str = "";
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_lnup = (_strulohnup)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+BA.NumberToString(_lnup.ID)+"$"+BA.NumberToString(_lnup.AbMonat)+"$"+BA.NumberToString(_lnup.AbJahr)+"$"+_lnup.NeuerLohn+"$"+BA.ObjectToString(_lnup.Kirchensteuer)+"$"+_lnup.Kinderfreibetrag+"$"+_lnup.Behinderten+"$"+_lnup.Steuerfrei+"$"+BA.NumberToString(_lnup.Steuerklasse);
 }
};
_savesetting("tmpfreetwentyfour",_str);
return "";
}
/**
 * The "\\|" separator is written as "|".
 */
public String  _setlohn(_strulohn _lohn) throws Exception{
_savesetting("StundenlohnSchicht",_converttostring(_lohn.SchichtArray,"\\|"));
return "";
}
/**
 * Replaces the first part of Einkommensetting and keeps the second.
 */
public String  _setlohngehaltwert(String _lohnwert) throws Exception{
String[] _arr = null;
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"));
_arr[(int) (0)] = _lohnwert;
// Keep the second stored value behind the new one
if (_arr.length>1) { 
_arr[(int) (0)] = _arr[(int) (0)]+"|"+_arr[(int) (1)];};
if ((_getlohngehaltwert()).equals(_arr[(int) (0)]) == false) { 
_savesetting("Einkommensetting",_arr[(int) (0)]);};
return "";
}
public String  _setfestefeiertageaktiv(boolean _b) throws Exception{
_savesetting("tmpfreesixteen",BA.ObjectToString(_b));
return "";
}
/**
 * Sets the paid-holidays flag at position 0 and keeps the vacation data after it.
 */
public String  _setisbezahltefeiertage(boolean _isbezahlt) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
_lst.Set((int) (0),(Object)(_isbezahlt));
_savesetting("BezahlteFeiertage",_converttostring(_lst,"|"));
return "";
}
/**
 * Writes six "¤"-fields per holiday and updates the global own holidays.
 */
public String  _setlistefeiertage(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _str = "";
int _i = 0;
_strufeiertage _sarr = null;
_str = "";
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_sarr = (_strufeiertage)(_lst.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+_sarr.Name+"¤"+_sarr.Datum+"¤"+_sarr.AbUhrzeit+"¤"+_sarr.BisUhrzeit+"¤"+_sarr.Jahr+"¤"+_sarr.Zuschlag;
 }
};
_savesetting("FeiertagePlanung",_str);
_global._setfeiertageeigene(getActivityBA(),_lst);
return "";
}
/**
 * Stores the list inside the calc settings and resets both caches.
 */
public String  _setlisteschichtenvollversteuert(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_strucalcsettings _calcsettings = null;
_calcsettings = _getcalcsettings();
_calcsettings.ListeVollVersteuert = _lst;
_setcalcsettings(_calcsettings);
_myvollversteuert = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Writes the night, Sunday and holiday values, the night range, and the "$"-group of flags with
 * Startwert (spaces removed). Five entries per extra surcharge follow. Also saves
 * IsSchichtzuschläge.
 */
public String  _setschichtzuschlaege(_struschichtzuschlag _sz) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstsett = null;
String _str = "";
int _i = 0;
_strucschichtzuschlagxtra _sx = null;
_lstsett = new anywheresoftware.b4a.objects.collections.List();
_lstsett.Initialize();
_str = _sz.ValueNachtschicht+"|"+_sz.ValueSonntag+"|"+_sz.ValueFeiertag+"|"+_sz.Nachtschicht_Von+"-"+_sz.Nachtschicht_Bis+"|"+BA.ObjectToString(_sz.SonntagFeiertag);
_lstsett.Add((Object)(_sz.ValueNachtschicht));
_lstsett.Add((Object)(_sz.ValueSonntag));
_lstsett.Add((Object)(_sz.ValueFeiertag));
_lstsett.Add((Object)(_sz.Nachtschicht_Von+"-"+_sz.Nachtschicht_Bis));
_lstsett.Add((Object)(BA.ObjectToString(_sz.SonntagFeiertag)+"$"+BA.ObjectToString(_sz.ZahlungsmodusMonatlich)+"$"+_sz.Startwert.replace(" ","")));
// Each extra allowance takes five consecutive entries
{
final int step12 = 1;
final int limit12 = (int) (_sz.XTraZuschlag.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_sx = (_strucschichtzuschlagxtra)(_sz.XTraZuschlag.Get(_i));
_lstsett.Add((Object)(_sx.Name));
_lstsett.Add((Object)(_sx.Start+"-"+_sx.Ende));
_lstsett.Add((Object)(_sx.Value));
_lstsett.Add((Object)(_sx.Enabled));
_lstsett.Add((Object)(_sx.Wochentag));
 }
};
_savesetting("Schichtzuschläge",_converttostring(_lstsett,"|"));
_setisschichtzuschlage(_sz.IsSchichtzuschlag);
return "";
}
/**
 * Writes the calc settings in positions 0 to 43 and resets the cache. Backup info is the bare flag
 * when off and "flag$note$time" when on. An empty ZuschlagVerschoben is written as "false".
 */
public String  _setcalcsettings(_strucalcsettings _sett) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if ((_sett.ZuschlagVerschoben).equals("")) { 
_sett.ZuschlagVerschoben = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_lst.Add((Object)(_sett.ZuschlagVerschoben));
if (_sett.DBBackupInfo.BackupDB) { 
_lst.Add((Object)(BA.ObjectToString(_sett.DBBackupInfo.BackupDB)+"$"+_sett.DBBackupInfo.BackupNotiz+"$"+_sett.DBBackupInfo.BackupZeit));
 }else {
_lst.Add((Object)(BA.ObjectToString(_sett.DBBackupInfo.BackupDB)));
 };
// The order of the entries defines their stored positions
_lst.Add((Object)(_sett.ForcePauseEnabled));
_lst.Add((Object)(_sett.ForcePauseBeforeNewDay));
_lst.Add((Object)(_sett.CalcFutureUrlaub));
_lst.Add((Object)(_sett.ÜbernahmeNacht));
_lst.Add((Object)(_sett.Beamter));
_lst.Add((Object)(_sett.Zeitumstellung));
_lst.Add((Object)(_sett.BehindertenID));
_lst.Add((Object)(_sett.EinProzentBruttoPreis));
_lst.Add((Object)(_sett.EinProzentKilometer));
_lst.Add((Object)(_sett.KrankenZusatzBetrag));
_lst.Add((Object)(_sett.VWLSteuerfrei));
_lst.Add((Object)(_sett.VWL));
_lst.Add((Object)(_sett.VWLEigenanteil));
_lst.Add((Object)(_sett.PauseNichtBezahlt));
_lst.Add((Object)(_sett.UhrzeitBisSchichtzuschlag));
_lst.Add((Object)(_sett.MonatlicheBerechnung));
_lst.Add((Object)(_sett.SonntagKeinFeiertag));
_lst.Add((Object)(_converttostring(_sett.ListeVollVersteuert,"$")));
_lst.Add((Object)(_sett.Unter23Jahre));
_lst.Add((Object)(_sett.LeerschichtenZuGesamttagen));
_lst.Add((Object)(_sett.TaxFromGros));
_lst.Add((Object)(_sett.TaxIncludedShiftallowance));
_lst.Add((Object)(_sett.SpesenEinmaligAmTag));
_lst.Add((Object)(BA.ObjectToString(_sett.Sozis.AV)+"$"+BA.ObjectToString(_sett.Sozis.KV)+"$"+BA.ObjectToString(_sett.Sozis.PV)+"$"+BA.ObjectToString(_sett.Sozis.RV)));
_lst.Add((Object)(_sett.ValTiefeNacht));
_lst.Add((Object)(_sett.NachfrageBruttoStuLo));
_lst.Add((Object)(_sett.MonatlicheBerechnungStartTag));
_lst.Add((Object)(_sett.AuszahlungProvisionFolgemonat));
_lst.Add((Object)(_sett.ZuschlagBisMontagFrüh));
_lst.Add((Object)(_sett.OwnShiftAllowanceHourActivated));
_lst.Add((Object)(_sett.OwnShiftAllowanceHoursValue));
_lst.Add((Object)(_sett.JahresSteuerFreibetrag));
_lst.Add((Object)(_converttostringempty(_sett.lstIgnoreSchichten,"$")));
_lst.Add((Object)(_sett.KK_Name));
_lst.Add((Object)(_sett.TiefnachtKeinePause));
_lst.Add((Object)(_sett.ActBereitschaftszeit));
_lst.Add((Object)(_sett.HoheFeiertageBerechnen));
_lst.Add((Object)(_sett.AppFreigeschalten));
_lst.Add((Object)(_sett.FeiertagNextTag));
_lst.Add((Object)(_sett.MaxAchtNachtstunden));
_lst.Add((Object)(_sett.BAV_AN));
_lst.Add((Object)(_sett.BAV_AG));
_savesetting("tmpfreeeight",_converttostring(_lst,"|"));
_mycalcsettings = new _strucalcsettings();
return "";
}

// Setter methods that serialise settings, schedules, allowances and leave data into strings and save them.
    public String _setschichtzuschlaegextra(_strucschichtzuschlagxtra _xtra) throws Exception {
        _struschichtzuschlag _szuschlag = _getschichtzuschlaege();
        int _id = _schichtzuschlaegextragetid(_xtra.Name);
        _szuschlag.XTraZuschlag.Set(_id, _xtra);
        _setschichtzuschlaege(_szuschlag);
        return "";
    }

    /**
     * Writes the display settings in the positions _getshowsettings reads and resets the cache.
     */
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
        _savesetting("tmpfreetwentythree", _converttostring(_setting, global._seperator));
        _myshowsettings = new _strushowsettings();
        return "";
    }

    /**
     * Example: enabled, Weihnachtsgeld in month 11 with 500, others off, gives
     * "true|true|11|500|false|||false|false||".
     */
    public String _setsonderzahlungen(_strusonderzahlungen _sonder) throws Exception {
        String _rueckgabestring;
        if (!_sonder.IsEnabled) {
            _rueckgabestring = BA.ObjectToString(false);
        } else {
            if (_sonder.PrämieMonat.equals("")) {
                _sonder.PrämieMonat = BA.ObjectToString(false);
            }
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
            _vorlage.UID = _getuniqueid();
        }
        int _id = -1;
        // The last entry with the same name wins
        for (int _i = 0; _i <= _lst.getSize() - 1; _i++) {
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

    /**
     * Replaces the assignment of the same shift or appends it, then saves.
     */
    public String _setspesenschichten(_struspesenschichten _spesenschichten) throws Exception {
        List _vorlagen = new List();
        boolean _found = Common.False;
        _vorlagen = _loadspesenschichten();
        if (_vorlagen.IsInitialized()) {
            for (int _i = 0; _i <= _vorlagen.getSize() - 1; _i++) {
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
        // Example: Exists true, GeldProTag "14", MinStunden "08:00", IsMinStunden true, KMSatz "0.30"
        // gives "1|14|08:00|true|0.30". The string has five fields and no trailing separator.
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

    /**
     * Writes Name$Wert pairs and resets the cache.
     */
    public String _setsteuerzuschlag(List _lst) throws Exception {
        String _erg = "";
        int _size = _lst.getSize();
        for (int _i = 0; _i < _size; _i++) {
            _strusteuerzuschlag _my = (_strusteuerzuschlag) _lst.Get(_i);
            if (!_erg.equals("")) {
                _erg = _erg + "|";
            }
            _erg = _erg + _my.Name + "$" + _my.Wert;
        }
        _mysteuerzuschlag = new List();
        _savesetting("tmpfreetwenty", _erg);
        return "";
    }

    /**
     * Writes the sync settings. Apostrophes become "$%apostring%$", so the stored value contains
     * none.
     */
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
        _savesetting("tmpfreenineteen", _converttostring(_setting, "|").replace("'", "$%apostring%$"));
        _mysynchsettings = new _strusynchronisation();
        return "";
    }

    /**
     * Appends a month count. A second entry for the same month is possible; the first one found is
     * used.
     */
    public String _settempurlaubcalc(int _monat, int _jahr, int _tage) throws Exception {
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
                _message = _message + "\u00bc";
            }
            if (_my.UID.equals("")) {
                _my.UID = _getuniqueid();
            }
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
        // empty value. Single quotes are then doubled, which keeps a quote inside a
        // field from ending the SQL string literal.
        String _messagestring = ("X" + _message).replace("'", "''");
        _exec("UPDATE " + _tabledata + " SET Info='" + _messagestring + "' WHERE Jahr='" + BA.NumberToString(_jahr)
                + "' AND Monat='" + BA.NumberToString(_monat) + "'");
        _myterminemonthyear = "";
        return "";
    }

    /**
     * Fills empty values with "0" (Datum with "01$14"). Writes "0" as the clock value when
     * UberstundenUhrzeitOn is off. Saves 13 entries and resets the cache.
     */
    public String _setueberstunden(_struueberstunden _steuer) throws Exception {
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
        if (_steuer.Datum.equals("")) {
            _steuer.Datum = "01$14";
        }
        if (!_steuer.UberstundenUhrzeitOn) {
            _steuer.UberstundenUhrzeit = "0";
        }
        String _ergebnis = BA.ObjectToString(_steuer.Enabled) + "|" + _steuer.StundenMin + "|" + _steuer.Prozent + "|"
                + BA.NumberToString(_steuer.Mode) + "|" + _steuer.HelpString + "|" + _steuer.Datum + "|"
                + _steuer.KontoStart + "|" + _steuer.Stundenlohn + "|" + _steuer.UberstundenUhrzeit;
        _ergebnis = _ergebnis + "|" + BA.ObjectToString(_steuer.Wochenarbeitszeit) + "|"
                + BA.ObjectToString(_steuer.SamstagIstWerktag) + "|" + BA.ObjectToString(_steuer.VersetztBezahlt) + "|"
                + BA.ObjectToString(_steuer.Sollstunden_SamstagHalber);
        _savesetting("\u00dcberstunden", _ergebnis);
        _myuberstunden = new _struueberstunden();
        return "";
    }

    /**
     * Keeps the first "|"-entry of BezahlteFeiertage and writes the vacation data as the second.
     * GesamtstundenAbziehen is written both as the last "$"-field and as a third "|"-entry.
     */
    public String _seturlaub(_struurlaub _urlaub) throws Exception {
        List _daydmy = new List();
        _daydmy.Initialize();
        _daydmy.AddAll(Common.ArrayToList(Regex.Split("\\|", _getsetting("BezahlteFeiertage"))));
        String _prefix = BA.ObjectToString(_daydmy.Get(0)) + "|";
        String _text = "";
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
        _text = _text + "|" + BA.ObjectToString(_urlaub.GesamtstundenAbziehen);
        _savesetting("BezahlteFeiertage", _text);
        return "";
    }

    /**
     * Writes the six alarm values and resets the cache.
     */
    public String _setweckersettings(_struweckersettings _set) throws Exception {
        List _setting = new List();
        _setting.Initialize();
        _setting.Add(_set.Aktiv);
        _setting.Add(_set.ShowInCalendar);
        _setting.Add(_set.Deact_Kalender);
        _setting.Add(_set.ShowIconInCalendar);
        _setting.Add(_set.SnoozeDuration);
        _setting.Add(_set.LongClick);
        _savesetting("tmpfreeseventeen", _converttostring(_setting, "|"));
        _myweckersettings = new _struweckersettings();
        return "";
    }

    /**
     * Writes 20 entries. Position 7 is "-", so _getzeitkonto takes the payout values from
     * positions 16 and 17.
     */
    public String _setzeitkonto(_struzeitkonto _setting) throws Exception {
        String _overstring = BA.ObjectToString(_setting.Enabled) + "|" + _setting.Sollstunden + "|"
                + BA.ObjectToString(_setting.ZuschlageWeiterbezahlt) + "|";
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

    /**
     * Sets every shift's time account flag.
     */
    public String _setzeitkontoactivate(boolean _new) throws Exception {
        List _lst = new List();
        _lst = _converttolistsetting(_getsetting("ZeitkontoSchichten"), global._seperator);
        for (int _i = 0; _i <= _lst.getSize() - 1; _i++) {
            _lst.Set(_i, _new);
        }
        _savesetting("ZeitkontoSchichten", _converttostring(_lst, global._seperator));
        return "";
    }
    /**
     * Sets the second part of Einkommen, adding it when only the first exists.
     */
    public String _setzuschlagsbruttolohn(String _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommen"))));
// Der Wert steht an zweiter Stelle der Einstellung "Einkommen"
if (_tmp.getSize()==1) { 
_tmp.Add((Object)(_id));
 }else {
_tmp.Set((int) (1),(Object)(_id));
 };
_savesetting("Einkommen",_converttostringempty(_tmp,"|"));
return "";
}
public String _setzuschlagverschoben(velveto.Verdienstplaner.clssql._struzuschlagverschoben _tmp) throws Exception{
velveto.Verdienstplaner.clssql._strucalcsettings _finalg = null;
String _id = "";
velveto.Verdienstplaner.clssql._struzuschlagverschobenitem _item = null;
_finalg = _getcalcsettings();
// Aktiv-Flag gefolgt von den Eintraegen, alles mit "$" getrennt
_id = BA.ObjectToString(_tmp.Aktiv);
{
final anywheresoftware.b4a.BA.IterableList group = _tmp.Items;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_item = (velveto.Verdienstplaner.clssql._struzuschlagverschobenitem)(group.Get(index));
if (_id.equals("")==false) { 
_id = _id+"$";};
// An empty tmp1 is stored as "0".
if (_item.tmp1.equals("")) { 
_item.tmp1 = "0";};
_id = _id+_item.MonatUrsprung+"$"+_item.JahrUrsprung+"$"+_item.Betrag+"$"+_item.MonatZiel+"$"+_item.JahrZiel+"$"+_item.Minuten+"$"+_item.tmp1;
 }
};
_finalg.ZuschlagVerschoben = _id;
_setcalcsettings(_finalg);
return "";
}
/**
 * Compares the version stored in IDT with the current one; skipped for a database created in this
 * run. With no stored version, the message is shown and the version added. With another version,
 * _global._updateshowui is set, version-specific dialogs may run, and the new version is stored.
 */
public String _showupdatetext() throws Exception{
anywheresoftware.b4a.objects.collections.List _prefs = null;
if (!_global._create_db) { 
_prefs = new anywheresoftware.b4a.objects.collections.List();
_prefs.Initialize();
// Die zuletzt gemeldete Version steht an zweiter Stelle der Einstellung "IDT"
_prefs.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
if (_prefs.getSize()==1) { 
_showupdatetextmessage();
_prefs.Add((Object)(_version));
_savesetting("IDT",_converttostring(_prefs,"|"));
 }else 
{ if (_prefs.Get((int) (1)).equals((Object)(_version)) == false) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
switch (BA.switchObjectToInt(_version,"1.2.7","1.2.8","1.2.8.4","1.2.8.5","1.3.1.3")) {
case 0: {
_showupdatetextmessage();
 break; }
case 1: {
_showupdatetextmessage();
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Die Überstundenfunktion wurde erneuert. "+anywheresoftware.b4a.keywords.Common.CRLF+"Möchtest du deine Einstellung überprüfen ?"),BA.ObjectToCharSequence("Frage"),"Ja","Nein","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA())==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 2: {
_showupdatetextmessage();
 break; }
case 3: {
_showupdatetextmessage();
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Die Schichtzuschläge können nun monatlich versetzt berechnet werden. "+anywheresoftware.b4a.keywords.Common.CRLF+"Möchtest du deine Einstellung überprüfen ?"),BA.ObjectToCharSequence("Frage"),"Ja","Nein","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA())==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_global._updateshowui = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 4: {
_global._updateshowui = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
_prefs.Initialize();
_prefs.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
_prefs.Set((int) (1),(Object)(_version));
_savesetting("IDT",_converttostring(_prefs,"|"));
 }}
;
 };
return "";
}
/**
 * Shows the notes for the listed versions. Other versions return "" without showing anything.
 */
public String _showupdatetextmessage() throws Exception{
String _txt = "";
_txt = "Update auf "+_version+" durchgeführt.\nLetzte Neuerungen : \n\n";
switch (BA.switchObjectToInt(_version,"1.2.4","1.2.6","1.2.7","1.2.8","1.2.8.4","1.2.8.5")) {
case 0: {
_txt = _txt+"Urlaubsplanung eingefügt : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Unter Menu/Verdienst Einstellungen ist es nun möglich, seine vorhandenen Urlaubstage und den Jahresurlaub anzugeben.\nUnter den Schichtoptionen gibt man Schichten an, von den Urlaubstage abgezogen werden.\nDie Anzeige der Rest Urlaubstage sieht man in dem Ergebnisfenster bei einer Berechnung. ";
 break; }
case 1: {
_txt = _txt+"Eigene Feiertage : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Nun ist es möglich, eigene Feiertage einzugeben. Du findest die Option unter Menu/Verdienst Einstellungen/Feiertage .";
 break; }
case 2: {
_txt = _txt+"Layouts : "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Du kannst nun zwischen verschiedenen Layouts für die Oberfläche auswählen.\n\nDu findest die Auwahl unter Menu/Layout.";
 break; }
case 3: {
_txt = _txt+"Überstundenfunktion : "+anywheresoftware.b4a.keywords.Common.CRLF+"Es wurden neue Möglichkeiten zur Einstellung eingefügt."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Schichtverwaltung : "+anywheresoftware.b4a.keywords.Common.CRLF+"Schichten können nun umbenannt werden.";
 break; }
case 4: {
_txt = _txt+"Schichten : "+anywheresoftware.b4a.keywords.Common.CRLF+"Schichten mit 00:00-00:00 jetzt einstellbar. \"Frei\" Schichten oder Tageszulagen(z.B. Ortszulagen) als Zweitschicht sind nun realisierbar."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Monatliche Zulagen/Abzüge : "+anywheresoftware.b4a.keywords.Common.CRLF+"Diese sind nun auch einmalig für einen bestimmten Monat einstellbar.";
 break; }
case 5: {
_txt = _txt+"Schichtzuschläge : "+anywheresoftware.b4a.keywords.Common.CRLF+"Diese können nun einen Monat versetzt berechnet werden, wenn die Auszahlung erst einen Monat später erfolgt."+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Steuer : "+anywheresoftware.b4a.keywords.Common.CRLF+"Sonntag-Feiertagszuschläge werden nun versteuert."+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Fehler : Einige Fehler beseitigt. Danke an Anna, Ben, & Carla"+anywheresoftware.b4a.keywords.Common.CRLF;
_txt = _txt+"Interface : Ergebnisfenster dunkler gemacht und animierte Bedienelemente eingefügt.";
 break; }
default: {
return ""; }
}
;
// Liefert den Text nur zurueck, wenn er nicht angezeigt werden konnte
try {anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("Update erfolgreich"),getActivityBA());
_txt = "";
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return _txt;
}
/**
 * Removes the last template with the item's name and saves.
 */
public String _spesenitemremove(velveto.Verdienstplaner.clssql._strucspesenvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _alleitems = null;
int _deleteindex = 0;
int _i = 0;
_alleitems = new anywheresoftware.b4a.objects.collections.List();
_alleitems.Initialize();
_alleitems.AddAll(_loadallespesenvorlagen());
_deleteindex = (int) (-1);
{
final int step = 1;
final int limit = (int) (_alleitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if (_alleitems.Get(_i).equals("")== false) { 
if ((((_strucspesenvorlage)_alleitems.Get(_i)).Name).equals(_item.Name)) { 
_deleteindex = _i;
 };
 };
 }
};
if (_deleteindex>-1) { 
_alleitems.RemoveAt(_deleteindex);
_saveallespesenvorlagen(_alleitems);
 };
return "";
}
/**
 * Turns on templates, turns off web-sync marking when the user's sync is off, then opens the
 * database.
 */
public String  _start() throws Exception{
if (Double.parseDouble(_dbversion)> -1) { 
_create_templates = anywheresoftware.b4a.keywords.Common.True;};
if (_global._getusercls(getActivityBA())._getsyncsettings().Aktiviert==anywheresoftware.b4a.keywords.Common.False) { 
_dontsyncwebsync = anywheresoftware.b4a.keywords.Common.True;};
_startnew();
return "";
}
/**
 * Opens the current user's database in the internal folder, taking it over from external storage
 * or creating it when needed.
 */
public String  _startnew() throws Exception{
velveto.Verdienstplaner.clsuser _u = null;
String _databasename = "";
boolean _dbtest = false;
String _dbpath = "";
boolean _overwright_dbtest = false;
_u = new velveto.Verdienstplaner.clsuser();
_u._initialize(ba);
_databasename = "";
_dbtest = false;
_dbpath = "";
_databasename = _u._getactdatabase();
_u._closeconnection();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
_dbtest = anywheresoftware.b4a.keywords.Common.True;
 };
_overwright_dbtest = false;
// For a forced new database, the file is deleted and created again.
if (_global._force_new_database==anywheresoftware.b4a.keywords.Common.True) { 
_global._force_new_database = anywheresoftware.b4a.keywords.Common.False;
_dbtest = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename);
 };
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
_mysql.Close();
 };
// A name set in _global replaces the user's one and counts as an existing file.
if ((_global._overwrite_database_name).equals("") == false) { 
_databasename = _global._overwrite_database_name;
_global._overwrite_database_name = "";
_overwright_dbtest = anywheresoftware.b4a.keywords.Common.True;
 };
// Ohne interne Datenbank wird eine vorhandene Datenbank vom externen Speicher uebernommen
if (_dbtest==anywheresoftware.b4a.keywords.Common.False && _overwright_dbtest==anywheresoftware.b4a.keywords.Common.False) { 
_dbpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (_global._dbdevelop) { 
_dbpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbpath,"database.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dbpath,"database.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename);
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbpath,"Backup");
anywheresoftware.b4a.keywords.Common.File.Copy(_dbpath,"database.db",_dbpath+"/Backup","database.db");
anywheresoftware.b4a.keywords.Common.File.Delete(_dbpath,"database.db");
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
 }else {
// There is no file anywhere, so one is created and filled with defaults.
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
anywheresoftware.b4a.keywords.Common.Log("Create new DB");
_global._create_db = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
// Develop mode copies the file out; a failed copy sets a warning flag.
if (_global._dbdevelop==anywheresoftware.b4a.keywords.Common.True) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"VP");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VP","database.db");
 } 
       catch (Exception e) {
			ba.setLastException(e); anywheresoftware.b4a.keywords.Common.Log("StartNew : "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
_global._showwarningexternwrite = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
// A database without Farben is set up again through _initializedatabase.
if (_getsetting("Farben").equals("")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dbpath,_databasename);
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasename,anywheresoftware.b4a.keywords.Common.False);
_initializedatabase();
anywheresoftware.b4a.keywords.Common.Log("Create new DB");
 };
// The upgrade and the update check run without marking rows.
_dont_mark_as_changed = anywheresoftware.b4a.keywords.Common.True;
_updatedbv1();
_showupdatetext();
_dont_mark_as_changed = anywheresoftware.b4a.keywords.Common.False;
_u._close();
return "";
}
/**
 * Adds or replaces an appointment found by name and day. Missing colours become yellow background
 * and black text, an empty BlinkIntervall becomes "0", and Temp2 is set to "0". An empty name
 * changes nothing.
 */
public String _terminaddchange(velveto.Verdienstplaner.clssql._structerminvorlage _item,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
int _index = 0;
int _i = 0;
int _tag = 0;
int _item_tag = 0;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
if (_item.Name.equals("")) { 
if (true) return "";
 };
if (_item.Hintergrundfarbe.equals("")) { 
_item.Hintergrundfarbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_item.Textfarbe.equals("")) { 
_item.Textfarbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_item.BlinkIntervall.equals("")) { 
_item.BlinkIntervall = "0";};
_item.Temp2 = "0";
_index = (int) (-1);
// Ein Termin gilt als gleich, wenn Name und Tag uebereinstimmen
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
_tag = (int)(Double.parseDouble(_it.Tag));
_item_tag = (int)(Double.parseDouble(_item.Tag));
if (_it.Name.equals(_item.Name) && _tag==_item_tag) { 
_index = _i;};
 }
};
if (_index==-1) { 
_finallist.Add((Object)(_item));}
else {
_finallist.Set(_index,(Object)(_item));};
_settermine(_year,_month,_finallist);
return "";
}
/**
 * Appointments of one day of the month.
 */
public anywheresoftware.b4a.objects.collections.List  _terminegetamtagex(int _tag,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
_tmplist = new anywheresoftware.b4a.objects.collections.List();
_tmplist.Initialize();
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
if ((int)(Double.parseDouble(_it.Tag))==_tag) { 
_tmplist.Add((Object)(_it));
 };
 }
};
if (true) return _tmplist;
return null;
}
/**
 * Deletes the last appointment with that name on that day.
 */
public String _terminkill(String _name,int _tag,int _year,int _month) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
int _this_tag = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _gettermine(_year,_month);
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
_this_tag = (int)(Double.parseDouble(_it.Tag));
if (_it.Name.equals(_name) && _this_tag==_tag) { 
_index = _i;};
 }
};
if (_index!=-1) { 
_finallist.RemoveAt(_index);
_settermine(_year,_month,_finallist);};
return "";
}
/**
 * Adds or replaces an appointment template by name.
 */
public String _terminvorlageaddchange(velveto.Verdienstplaner.clssql._structerminvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _loadalleterminvorlagen();
if (_item.BlinkIntervall.equals("")) { 
_item.BlinkIntervall = "0";};
if (_item.Temp2.equals("")) { 
_item.Temp2 = "0";};
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
if (_it.Name.equals(_item.Name)) { 
_index = _i;};
 }
};
if (_index==-1) { 
_finallist.Add((Object)(_item));}
else {
_finallist.Set(_index,(Object)(_item));};
_savealleterminvorlagen(_finallist);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _terminvorlagegetall() throws Exception{
if (true) return _loadalleterminvorlagen();
return null;
}
/**
 * Deletes the last template with that name.
 */
public String _terminvorlagekill(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _finallist = null;
int _index = 0;
int _i = 0;
velveto.Verdienstplaner.clssql._structerminvorlage _it = null;
_finallist = new anywheresoftware.b4a.objects.collections.List();
_finallist = _loadalleterminvorlagen();
_index = (int) (-1);
{
final int step = 1;
final int limit = (int) (_finallist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_it = (_structerminvorlage)(_finallist.Get(_i));
if (_it.Name.equals(_name)) { 
_index = _i;};
 }
};
if (_index!=-1) { 
_finallist.RemoveAt(_index);
_savealleterminvorlagen(_finallist);};
return "";
}
    /**
     * Adds CalcResults and empties it in every row.
     */
    public String  _updateberechnungsergebnisse() throws Exception{
_createcolumn("CalcResults",_tabledata);
_exec("UPDATE "+_tabledata+" SET CalcResults=''");
return "";
}
    // Adds columns and setting rows that older databases are missing
    public String  _updatedbv1() throws Exception{
_dontsyncwebsync = true;
_mycursor = new SQL.CursorWrapper();
_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT * FROM "+_tabledata)));
_mycursor.getColumnCount();
_mylstspalten.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_mycursor.getColumnCount()-1);
int _kk = (int) (0) ;
for (;_kk <= limit4 ;_kk = _kk + step4 ) {
_mylstspalten.Add((Object)(_mycursor.GetColumnName(_kk)));
 }
};
if (_mylstspalten.IndexOf((Object)("Monatinfo"))==-1) { 
_createcolumn("Monatinfo",_tabledata);};
if (_mylstspalten.IndexOf((Object)("Pausen"))==-1) { 
_createcolumn("Pausen",_tabledata);};
if (_mylstspalten.IndexOf((Object)("TagZusatz"))==-1) { 
_updatetagzusatz();};
if (_mylstspalten.IndexOf((Object)("Wecker"))==-1) { 
_updatespesenwecker();};
if (_mylstspalten.IndexOf((Object)("PausenNeu"))==-1) { 
_updatepausen();};
if (_mylstspalten.IndexOf((Object)("CalcResults"))==-1) { 
_updateberechnungsergebnisse();};
if (_mylstspalten.IndexOf((Object)("Tagespauschale"))==-1) { 
_updatetagespauschale();};
if (_mylstspalten.IndexOf((Object)("ZahlungNachster"))==-1) { 
_updatenachster();};
if (_mylstspalten.IndexOf((Object)("changed"))==-1) { 
_createcolumn("changed",_tabledata);};
// A settings table with only Option and Value gets the changed column.
_mycursor.setObject((android.database.Cursor)(_mysql.ExecQuery("SELECT * FROM "+_tablesettings)));
if (_mycursor.getColumnCount()==2) { 
_createcolumn("changed",_tablesettings);};
int _daten = (int) (0);
// _daten starts as the row count from before this method adds any setting; each block below raises
// it by the rows it adds, so the following blocks run as well.
_daten = _mycursor.getRowCount();
// Example: a file with 31 settings rows runs every block: 31 to 36, 36 to 41, 41 to 51, then the
// last block. A file with 60 rows runs only the last block.
if (_daten==31) { 
_daten = 36;
_createsetting("tmpfreeone","");
_createsetting("tmpfreetwo","");
_createsetting("tmpfreethree","");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","");
 };
if (_daten==36) { 
_daten = 41;
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight","");
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
 };
if (_daten==41) { 
_daten = 51;
_createsetting("tmpfreeelf","");
_createsetting("tmpfreetwelve","");
_createsetting("tmpfreethirteen","");
_createsetting("tmpfreefourteen","");
_createsetting("tmpfreefifteen","");
_createsetting("tmpfreesixteen","");
_createsetting("tmpfreeseventeen","");
_createsetting("tmpfreeeighteen","");
_createsetting("tmpfreenineteen","");
_createsetting("tmpfreetwenty","");
// This runs only when the count reaches 41, right after tmpfreeelf is created with an empty value.
// _updateschichten converts shifts only while that setting is empty.
_updateschichten();
 };
if (_daten==51) { 
_createsetting("tmpfreetwentyone","");
_createsetting("tmpfreetwentytwo","");
_createsetting("tmpfreetwentythree","");
_createsetting("tmpfreetwentyfour","");
_createsetting("tmpfreetwentyfive","");
_createsetting("tmpfreetwentysix","");
_createsetting("tmpfreetwentyseven","");
_createsetting("tmpfreetwentyeight","");
_createsetting("tmpfreetwentynine","");
_createsetting("tmpfreethirty","");
 };
// Also runs for 51 rows. _createsetting leaves rows that already exist alone.
if (_daten<=65) { 
_createsetting("tmpfreethirtyone","");
_createsetting("tmpfreethirtytwo","");
_createsetting("tmpfreethirtythree","");
_createsetting("tmpfreethirtyfour","");
_createsetting("tmpfreethirtyfive","");
_createsetting("tmpfreethirtysix","");
_createsetting("tmpfreethirtyseven","");
_createsetting("tmpfreethirtyeight","");
_createsetting("tmpfreethirtynine","");
_createsetting("tmpfreefourty","");
 };
// Makes sure the install time entries exist.
_getinstalltime();
_dontsyncwebsync = false;
_mycursor.Close();
return "";
}
    /**
     * Adds ZahlungNachster and empties it in every row.
     */
    public String  _updatenachster() throws Exception{
_createcolumn("ZahlungNachster",_tabledata);
_exec("UPDATE "+_tabledata+" SET ZahlungNachster=''");
return "";
}
    /**
     * Adds PausenNeu and empties it in every row.
     */
    public String  _updatepausen() throws Exception{
_createcolumn("PausenNeu",_tabledata);
_exec("UPDATE "+_tabledata+" SET PausenNeu=''");
return "";
}
    /**
     * Builds shift times from ZeitenSchichten when tmpfreeelf is empty: one entry per shift with
     * the stored range and pause "30", which _getschichtzeitendb later converts and saves.
     * Example: "Früh" with id 1 takes entry 0, "06:00-14:00".
     */
    public String  _updateschichten() throws Exception{
String _sett = "";
anywheresoftware.b4a.objects.collections.List _lstnamen = null;
int _anzahl = 0;
int _ii = 0;
anywheresoftware.b4a.objects.collections.List _lstschichten = null;
String _text = "";
int _dd = 0;
clsschicht._struschichtzeiten _schichtpauschale = null;
clsschicht._struschichtzeititem _newschichtzeit = null;
String _schichtwerte = "";
anywheresoftware.b4a.objects.collections.List _lstsplitschichten = null;
anywheresoftware.b4a.objects.collections.List _lstsplitpausen = null;
_sett = _getsetting("tmpfreeelf");
_lstschichten = new anywheresoftware.b4a.objects.collections.List();
_lstschichten.Initialize();
if ((_sett).equals("")) { 
_lstnamen = _getschichtnamen();
_anzahl = _lstnamen.getSize();
{
final int step14 = 1;
final int limit14 = (int) (_anzahl-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_text = BA.ObjectToString(_lstnamen.Get(_ii));
if ((_text).equals("-1") || (_text).equals("-$-")) { 
 }else {
_dd = (int) (_lstnamen.IndexOf((Object)(_text))-1);
_schichtpauschale = new clsschicht._struschichtzeiten();
_schichtpauschale.Initialize();
_schichtpauschale.lstZeiten.Initialize();
_newschichtzeit = new clsschicht._struschichtzeititem();
_newschichtzeit.Initialize();
_schichtpauschale.Name = _text;
_schichtwerte = _getsetting("ZeitenSchichten");
_lstsplitschichten = _converttolistsetting(_schichtwerte,global._seperator);
_lstsplitpausen = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lstsplitschichten.Get(_dd))));
_newschichtzeit.Startzeit = BA.ObjectToString(_lstsplitpausen.Get((int) (0)));
_newschichtzeit.Endezeit = BA.ObjectToString(_lstsplitpausen.Get((int) (1)));
_newschichtzeit.Pausezeit = "30";
_newschichtzeit.Minuten = "0";
_schichtpauschale.lstZeiten.Add((Object)(_newschichtzeit));
_lstschichten.Add((Object)(_schichtpauschale));
 };
 }
};
_setschichtzeitendb(_lstschichten);
 };
return "";
}
    /**
     * Adds Wecker and sets every row to 31 empty day pairs.
     */
    public String  _updatespesenwecker() throws Exception{
int _i = 0;
String _value = "";
String _ziffer = "";
_createcolumn("Wecker",_tabledata);
_value = "";
_ziffer = "";
{
final int step5 = 1;
final int limit5 = 31;
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_value).equals("")) { 
_value = "00:00-00:00$00:00-00:00";}
else {
_value = _value+"|"+"00:00-00:00$00:00-00:00";};
if ((_ziffer).equals("")) { 
_ziffer = "0-0";}
else {
_ziffer = _ziffer+"|"+"0-0";};
 }
};
_exec("UPDATE "+_tabledata+" SET Wecker='"+_value+"'");
return "";
}
    /**
     * Adds Tagespauschale and empties it in every row.
     */
    public String  _updatetagespauschale() throws Exception{
_createcolumn("Tagespauschale",_tabledata);
_exec("UPDATE "+_tabledata+" SET Tagespauschale=''");
return "";
}
    /**
     * Adds TagZusatz and sets every row to 31 "0-0" entries.
     */
    public String  _updatetagzusatz() throws Exception{
int _i = 0;
String _value = "";
_createcolumn("TagZusatz",_tabledata);
_value = "";
{
final int step4 = 1;
final int limit4 = 31;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((_value).equals("")) { 
_value = "0-0";}
else {
_value = _value+"|"+"0-0";};
 }
};
_exec("UPDATE "+_tabledata+" SET TagZusatz='"+_value+"'");
return "";
}
    /**
     * Extra rule by name from the rules in clssqlex, comparing names after trim. Exists is set on
     * the match. An empty list gives the placeholder with Name "--1--".
     */
    public clssqlex._struxinfo  _xtraget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
clssqlex._struxinfo _xinfo = null;
int _i = 0;
String _n = "";
_lstitems = _getxtralist(_xtravalues());
_xinfo = new clssqlex._struxinfo();
_xinfo.Initialize();
_xinfo.Name = "--1--";
_n = _name.trim();
{
final int step5 = 1;
final int limit5 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_xinfo = (clssqlex._struxinfo)(_lstitems.Get(_i));
if (_xinfo.Name.trim().equals(_n.trim())) { 
_xinfo.Exists = true;
break;
 };
 }
};
return _xinfo;
}
    /**
     * Rule ids of a shift: its XtraSettings entry at its shown position, split at "$". Only ids
     * that are known rule ids are kept.
     */
    public anywheresoftware.b4a.objects.collections.List  _xtragetitemsfromschicht(String _schicht) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _lstnamen = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
anywheresoftware.b4a.objects.collections.List _allowed = null;
int _i = 0;
String _item = "";
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstnamen = _getschichtnames();
_idx = (int) (_lstnamen.IndexOf((Object)(_schicht)));
// Unknown shift: the list of shift names is handed back unchanged
if (_idx==-1) { 
return _lstnamen;};
_lstitems = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_lstitems = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_lstitems.Get(_idx))));
_lstreturn.Initialize();
_allowed = global._mysqlex._getshiftruleuniques();
if (_allowed.IsInitialized()) { 
{
final int step10 = 1;
final int limit10 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_item = BA.ObjectToString(_lstitems.Get(_i));
if (_allowed.IndexOf((Object)(_item))>-1) { 
_lstreturn.Add((Object)(_item));};
 }
};
 }else {
_lstreturn = _lstitems;
 };
return _lstreturn;
}
    /**
     * Names of rules that are not month rules, each as "Typ$Name", where Typ "0" marks a
     * deduction. Example: "Bonus|1|..." gives "1$Bonus".
     */
    public anywheresoftware.b4a.objects.collections.List  _xtragetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
int _i = 0;
Object _o = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
String _name = "";
_lstvalues = new anywheresoftware.b4a.objects.collections.List();
_lstvalues.Initialize();
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_xtravalues())));
if (_lstvalues.getSize()==0) { 
 }else {
{
final int step7 = 1;
final int limit7 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_o = _lstvalues.Get(_i);
_lstitems = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o)));
_name = BA.ObjectToString(_lstitems.Get((int) (0)));
if ((_o).equals("")) { 
continue;};
// names starting with § belong to the monthly extras
if ((_name.substring((int) (0),(int) (1))).equals("§") == false) { 
_lstreturn.Add((Object)(BA.ObjectToString(_lstitems.Get((int) (1)))+"$"+BA.ObjectToString(_lstitems.Get((int) (0)))));
 };
 }
};
_lstvalues = _lstreturn;
 };
return _lstvalues;
}
/**
 * The rules oxtrasetting saves (clssqlex), in the form XtraValues had: "$"-separated entries
 * "Name|Typ|Unit|Value|Quelle|Brutto", Typ "0" for a deduction, "§" before a month rule's name.
 */
    public String  _xtravalues() throws Exception{
anywheresoftware.b4a.objects.collections.List _rules = global._mysqlex._prepareloadshiftrule();
String _s = "";
for (int _i = 0; _i < _rules.getSize(); _i++) {
clssqlex._strushiftrule _r = (clssqlex._strushiftrule)(_rules.Get(_i));
_s = _s+(_i>0 ? "$" : "")+(_r.IsMonat ? "§" : "")+_r.Name+"|"+(_r.Abzug ? "0" : "1")+"|"+_r.ValUnit+"|"+_r.Value+"|"+BA.NumberToString(_r.Quelle)+"|"+BA.ObjectToString(_r.Brutto);
 }
return _s;
}
    /**
     * True when the shift has at least one known rule. The markers "0", "-1" and "-2" mean none.
     * Without known ids from clssqlex, any item counts.
     */
    public boolean  _xtraisitems(String _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
boolean _isitems = false;
anywheresoftware.b4a.objects.collections.List _lstallowed = null;
int _i = 0;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lstemptyxtra = null;
_lstitems = _xtragetitemsfromschicht(_schicht);
_isitems = false;
if (_lstitems.getSize()==0) { 
 }else if((_lstitems.Get((int) (0))).equals((Object)("0")) || (_lstitems.Get((int) (0))).equals((Object)("-1")) || (_lstitems.Get((int) (0))).equals((Object)("-2"))) { 
 }else {
_lstallowed = global._mysqlex._getshiftruleuniques();
if (_lstallowed.IsInitialized()==false) { 
return true;};
{
final int step14 = 1;
final int limit14 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_s = BA.ObjectToString(_lstitems.Get(_i));
if (_lstallowed.IndexOf((Object)(_s))>-1) { 
return true;};
 }
};
// none of the stored items is allowed any more: reset the shift's items
_lstemptyxtra = new anywheresoftware.b4a.objects.collections.List();
_lstemptyxtra.Initialize();
_lstemptyxtra.Add((Object)("0"));
_xtrasetitemsinschicht(_schicht,_lstemptyxtra);
 };
return _isitems;
}
    /**
     * Removes a month rule name from the list and saves.
     */
    public String  _xtramonthdelete(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstitems = null;
int _idx = 0;
int _i = 0;
_lstitems = _xtramonthgetnameslist();
_idx = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_lstitems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((_lstitems.Get(_i)).equals((Object)(_name))) { 
_idx = _i;
break;
 };
 }
};
if (_idx!=-1) { 
_lstitems.RemoveAt(_idx);
_xtramonthsetitems(_lstitems);
 };
return "";
}
    /**
     * Month rule by name from the XtraValues setting. Names are trimmed, and "§" is removed from
     * the returned name. "-1" gives Exists false.
     */
    public clssqlex._struxinfo  _xtramonthget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
int _i = 0;
clssqlex._struxinfo _xinfo = null;
if ((_name).equals("-1")) { 
_xinfo = new clssqlex._struxinfo();
_xinfo.Initialize();
_xinfo.Exists = false;
return _xinfo;
 };
_lstvalues = _getxtralist();
{
final int step9 = 1;
final int limit9 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_xinfo = (clssqlex._struxinfo)(_lstvalues.Get(_i));
_name = _name.trim();
_xinfo.Name = _xinfo.Name.trim();
if ((_name).equals(_xinfo.Name)) { 
_xinfo.Exists = true;
_xinfo.Name = _xinfo.Name.replace("§","");
return _xinfo;
 };
 }
};
return _xinfo;
}
    /**
     * Month rule list from XtraMonth.
     */
    public anywheresoftware.b4a.objects.collections.List  _xtramonthgetitemsfrom() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstmonth = null;
_lstmonth = _converttolistsetting(_getsetting("XtraMonth"),"\\|");
return _lstmonth;
}
    /**
     * Month rule entries as "Typ$Name" from XtraValues: those with "§" at position 2, right after
     * the one-character type and "$". Example: "1$§Bonus" is kept.
     */
    public anywheresoftware.b4a.objects.collections.List  _xtramonthgetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstvalues = null;
anywheresoftware.b4a.objects.collections.List _lstreturn = null;
int _i = 0;
Object _o = null;
anywheresoftware.b4a.objects.collections.List _lstitems = null;
int _ii = 0;
Object _ss = null;
_lstvalues = new anywheresoftware.b4a.objects.collections.List();
_lstvalues.Initialize();
_lstreturn = new anywheresoftware.b4a.objects.collections.List();
_lstreturn.Initialize();
_lstvalues.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_lstvalues.getSize()==0) { 
 }else {
{
final int step7 = 1;
final int limit7 = (int) (_lstvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_o = _lstvalues.Get(_i);
_lstitems = new anywheresoftware.b4a.objects.collections.List();
_lstitems.Initialize();
_lstitems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o))));
if (_lstitems.getSize()==6) { 
_lstitems.Add((Object)("0"));};
if ((_o).equals("") == false) { 
_lstreturn.Add((Object)(BA.ObjectToString(_lstitems.Get((int) (1)))+"$"+BA.ObjectToString(_lstitems.Get((int) (0)))));};
 }
};
_lstvalues.Clear();
{
final int step15 = 1;
final int limit15 = (int) (_lstreturn.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit15 ;_ii = _ii + step15 ) {
_ss = _lstreturn.Get(_ii);
// only monthly extras, marked with § in front of the name
if ((BA.ObjectToString(_ss).substring((int) (2),(int) (3))).equals("§")) { 
_lstvalues.Add(_ss);};
 }
};
 };
return _lstvalues;
}
    /**
     * Saves the month rules; an empty list is saved as "-1".
     */
    public String  _xtramonthsetitems(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
if (_list.IsInitialized()==false) { 
_list.Initialize();};
if (_list.getSize()==0) { 
_list.Add((Object)("-1"));};
_savesetting("XtraMonth",_converttostring(_list,"|"));
return "";
}
    /**
     * Sets a shift's rule ids at its shown position in XtraSettings. No items are saved as "-1";
     * an unknown shift changes nothing.
     */
    public String  _xtrasetitemsinschicht(String _schicht,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _lstall = null;
_idx = (int) (_getschichtnames().IndexOf((Object)(_schicht)));
if (_idx==-1) { 
return "";};
if (_items.getSize()==0) { 
_items.Add((Object)("-1"));};
_lstall = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_lstall.Set(_idx,(Object)(_converttostring(_items,"$")));
_savesetting("XtraSettings",_converttostring(_lstall,"|"));
return "";
}
/**
 * Stores the sender and returns SubNotFound, so no sub is run through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
