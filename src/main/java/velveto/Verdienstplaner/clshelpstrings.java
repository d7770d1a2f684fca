/*
 * Supplies the app's German help content: given the name of a screen, it builds a record holding a
 * title, a list of section headings and a matching list of section texts. _gethelptext compares
 * that name with a fixed set of keys and calls one builder per key. Each builder starts from
 * _createnew, fills two freshly initialized lists in the same order and attaches them to the
 * record. Every call builds a new record, so callers may change what they get without affecting
 * later calls. The B4A plumbing at the top (innerInitialize, the static sub table, callSub) binds
 * an instance to a BA context; the builders themselves never read that context.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

public class clshelpstrings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to reflected Method, shared by every instance of this class. It
     * stays null until the first instance runs innerInitialize, which fills it once through
     * loadHtSubs. Later instances pass the already filled map straight into their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Binds this instance to a BA context derived from the caller's, then runs class_globals. It
     * is called only from _initialize, so the instance has no BA until _initialize has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The null check means a second _initialize call reuses the existing BA rather than
        // creating another. Class_globals still runs again on every call, because that step sits
        // outside this block.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clshelpstrings");
            // The first instance reaches this point with htSubs still null, so it passed null into
            // the BA constructor above. It therefore loads the table from its own class and keeps
            // the result for the instances that follow.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, passing a single null argument.
        // Otherwise it is raised as the "class_globals" event through the BA. Either way the same
        // empty _class_globals method runs.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clshelpstrings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public iimage _iimage = null;
public httputils2service _httputils2service = null;
public main _main = null;
public global _global = null;
public oupdatelog _oupdatelog = null;
public mnumain _mnumain = null;
public modlayout _modlayout = null;
public dateutils _dateutils = null;
public svcwebsync _svcwebsync = null;
public ocolor _ocolor = null;
public ofinanzeinstellungen _ofinanzeinstellungen = null;
public ohelp _ohelp = null;
public ointerval _ointerval = null;
public widgetservice _widgetservice = null;
public svcwecker _svcwecker = null;
public svcalarm _svcalarm = null;
public oresults _oresults = null;
public svcgcal _svcgcal = null;
public starter _starter = null;
public ofeiertage _ofeiertage = null;
public mnuschichten _mnuschichten = null;
public oxtrasetting _oxtrasetting = null;
public wringtoneedit _wringtoneedit = null;
public osynchronisation _osynchronisation = null;
public osupport _osupport = null;
public xbackup _xbackup = null;
public owizard _owizard = null;
public odayrulesedit _odayrulesedit = null;
public uusers _uusers = null;
public oschichtzuschlag _oschichtzuschlag = null;
public ospeziellesachen _ospeziellesachen = null;
public ofeiertageedit _ofeiertageedit = null;
public oschichtedit _oschichtedit = null;
public oxubersicht _oxubersicht = null;
public olayoutedit _olayoutedit = null;
public xnumberdialog _xnumberdialog = null;
public ospesen _ospesen = null;
public wweckeroverview _wweckeroverview = null;
public uusersetting _uusersetting = null;
public osonderzahlungen _osonderzahlungen = null;
public oxinfo _oxinfo = null;
public xshiftstart _xshiftstart = null;
public ozeitkonto _ozeitkonto = null;
public ofailure _ofailure = null;
public odayrulesoverview _odayrulesoverview = null;
public odayedit _odayedit = null;
public ouberstunden _ouberstunden = null;
public ourlaubstage _ourlaubstage = null;
public modwidget _modwidget = null;
public mcontrols _mcontrols = null;
public oprovision _oprovision = null;
public wweckervorlage _wweckervorlage = null;
public widgetservice1 _widgetservice1 = null;
public wscreenwecker _wscreenwecker = null;
public wweckersettings _wweckersettings = null;
public xtagesansicht _xtagesansicht = null;
public wringtoneoverview _wringtoneoverview = null;
public oxtraschichtedit _oxtraschichtedit = null;
public ospesenvorlage _ospesenvorlage = null;
public emusic _emusic = null;
public oconnection _oconnection = null;
public uihelper _uihelper = null;
public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public omusicchoose _omusicchoose = null;
public xhelp _xhelp = null;
public okumulative _okumulative = null;
public svcwidgetrefresh _svcwidgetrefresh = null;
public svcshowchangelog _svcshowchangelog = null;
public ostatistik _ostatistik = null;
/**
 * Record returned by every help builder. Headertext is the title of the help page. HelpParts holds
 * the section headings and HelpStrings holds the section bodies. Every builder in this class adds
 * one body per heading, in the same order, so index i of HelpParts names the text at index i of
 * HelpStrings.
 */
public static class _helptextitem{
/**
 * Becomes true only through Initialize(). A record made with plain new still reads false here
 * until Initialize() is called, which is why _createnew always calls it.
 */
public boolean IsInitialized;
public String Headertext;
/**
 * Section headings. The builders replace the list created in Initialize() with their own
 * initialized list, so this is never the same object Initialize() created once a builder returns.
 */
public anywheresoftware.b4a.objects.collections.List HelpParts;
/**
 * Section bodies, kept parallel to HelpParts. Entries are single strings; multi-line text is
 * joined with "\n" inside each entry rather than split across entries, so the two lists keep the
 * same count.
 */
public anywheresoftware.b4a.objects.collections.List HelpStrings;
/**
 * Gives the record an empty title and two new List wrappers. These wrappers are not themselves
 * Initialize()'d here, and the builders overwrite both fields before returning.
 */
public void Initialize() {
IsInitialized = true;
Headertext = "";
HelpParts = new anywheresoftware.b4a.objects.collections.List();
HelpStrings = new anywheresoftware.b4a.objects.collections.List();
}
/**
 * Delegates to BA.TypeToString, so printing a record shows its field values rather than the
 * default object identity.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds no class-level state to set up and returns an empty string. It exists so innerInitialize
 * has a class_globals routine to invoke, either reflectively or as an event.
 */
public String _class_globals() throws Exception{
return "";
}
/**
 * Public entry point that wires the BA context. Its empty-string return follows the B4A convention
 * for subs without a value. None of the help builders below touch ba, so they produce the same
 * content whether or not this has run.
 */
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Shared starting point for every builder: a fresh record with IsInitialized set, an empty title
 * and placeholder lists. Because each call allocates anew, two calls never share a record or its
 * lists.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _createnew() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
_help = new velveto.Verdienstplaner.clshelpstrings._helptextitem();
_help.Initialize();
return _help;
}
// Maps the name of the calling screen to its help text; unknown names fall back to the backup help.
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _gethelptext(String _aktivity) throws Exception{
// Stays null only until the switch assigns it. Every case, including the default, assigns a
// builder result, so the method never returns null for a key that reaches the switch.
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
// switchObjectToInt returns the position of the first key equal to _aktivity, counting from 0, or
// -1 when none matches. For example, "oXUbersichttrue" is at position 8 and yields the
// monthly-rules overview, while "oXUbersichtfalse" at 9 yields the shift-rules overview. In the
// same way, the "true" and "false" suffixes on "oXtraSetting" choose between the monthly-rule and
// shift-rule editors. The order of the cases must match the order of the keys, so inserting a key
// in the middle shifts every later case.
switch (BA.switchObjectToInt(_aktivity,"oFeiertage","oFinanzeinstellungen","oXInfo","oSchichtzuschlag","oKumulative","oTraSchichtzuschlaegeUbersicht","oUberstunden","oZeitkonto","oXUbersichttrue","oXUbersichtfalse","oXtraSettingtrue","oXtraSettingfalse","oSpezielleSachen","oDayRulesOverview","mnuBackupTestversion","oBackup","wWeckerSettings","xAboutMe")) {
case 0: {
_help = _iofeiertage();
 break; }
case 1: {
_help = _iofinanzeinstellungen();
 break; }
case 2: {
_help = _ioxinfo();
 break; }
case 3: {
_help = _ioschichtzuschlag();
 break; }
case 4: {
_help = _iokumulative();
 break; }
case 5: {
_help = _iotraschichtzuschlaegeubersicht();
 break; }
case 6: {
_help = _iouberstunden();
 break; }
case 7: {
_help = _iozeitkonto();
 break; }
case 8: {
_help = _iouebersichtmonth();
 break; }
case 9: {
_help = _iouebersichtschicht();
 break; }
case 10: {
_help = _ioxtrasettingmonth();
 break; }
case 11: {
_help = _ioxtrasettingschicht();
 break; }
case 12: {
_help = _iospeziellesachen();
 break; }
case 13: {
_help = _iodayrulesoverview();
 break; }
case 14: {
_help = _imnubackuptestversion();
 break; }
case 15: {
_help = _iobackup();
 break; }
case 16: {
_help = _iwweckersettings();
 break; }
case 17: {
_help = _ixaboutme();
 break; }
// Reached on -1. It calls the same builder as the "oBackup" case at position 15, so a misspelled
// key shows the backup help.
default: {
_help = _iobackup();
 break; }
}
return _help;
}
/**
 * Help shown for the "mnuBackupTestversion" key. It has three sections: one on what the full
 * version adds for backups, and two manual backup routes that copy the database file, either to a
 * PC over a cable or through the device's file browser to cloud storage or email.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _imnubackuptestversion() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
// Title telling the user the feature is only in the full version. The two manual-route sections
// that follow give a way to back up without that feature.
_help.Headertext /*String*/  = "Nur in Vollversion verfügbar";
_helpparts.Add((Object)("Vorteile in der Vollversion"));
_helpparts.Add((Object)("Manuelles Backup Vorschlag 1"));
_helpparts.Add((Object)("Manuelles Backup Vorschlag 2"));
// Body for the first heading. The "\n" concatenation keeps the closing sentence on its own line
// while staying a single list entry, which preserves the one-body-per-heading pairing.
_helpstrings.Add((Object)("Die Datenbank kann bequem per eMail an eine eMail Adresse versendet werden. Wenn das Backup wieder eingespielt werden soll, reicht es aus, die Datenbank per eMail an das Smartphone zu senden und abzuspeichern, oder das vorher in einer Cloud Lösung gespeicherte Backup auf das Handy zu laden." + "\n" + "Die App findet diese Datenbank dann selbstständig."));
_helpstrings.Add((Object)("Schließe dein Smartphone an den PC an und gehe in dem sich öffnenden Fenster in den Ordner -Verdienst Planer-. Kopiere die Datei -database.db- auf deinen PC. Wenn du das Backup zurückspielen möchtest, überschreibe die Datei auf dem Smartphone."));
_helpstrings.Add((Object)("Benutze den Android eigenen Dateibrowser mit dem Namen : -Eigene Dateien-, und gehe in den Ordner -Verdienst Planer-. Halte lang auf die Datei -database.db- gedrückt und sende sie an eine Cloud (z.b.Google Drive, Dropbox) oder per eMail. Wenn du sie wiederherstellen möchtest, lade die Datei aus der Cloud wieder auf dein Handy oder sende die Datei per eMail an dein Smartphone und überschreibe die -database.db- in dem Ordner -Verdienst Planer-. Nach einem Neustart der App sollten die Daten wiederhergestellt sein."));
// Replaces the lists that _createnew put on the record with the two lists filled above. The
// assignment keeps the references rather than copying, so later changes to _helpparts would show
// through the record.
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the backup screen and also the fallback for unknown keys. It has three sections:
 * sending the database by email or to cloud storage, restoring by letting the app search the
 * phone, and a suggested round trip through email.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iobackup() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Sichern und Wiederherstellen der Datenbank";
_helpparts.Add((Object)("Sichern"));
_helpparts.Add((Object)("Wiederherstellen"));
_helpparts.Add((Object)("Backup Beispiel"));
_helpstrings.Add((Object)("Du kannst deine Datenbank per eMail verschicken oder in eine Cloudlösung speichern. Wenn du auf -Absenden- drückst, geht ein Fenster auf, welches dir diverse Möglichkeiten anbietet, mit welchen von dir installierten Programm die Sicherung behandelt werden soll." + "\n" + "Du kannst dem Backup eine Notiz hinzufügen, um eventuell mehrere Sicherungen auseinander zu halten."));
// Restore body. It stresses that the file must keep the name database.db because the search finds
// backups by that name; if the app's file name ever changes, this text and the one in
// _imnubackuptestversion must change with it.
_helpstrings.Add((Object)("Im Reiter -Wiederherstellen- drücke bitte -Smartphone durchsuchen-. Nun wird dein Smartphone nach vorhandenen Backups automatisch durchsucht und diese im unteren Feld angezeigt. Wähle dann das gewünschte Backup aus." + "\n" + "Wichtig ist, dass du den Namen des Backups -database.db- nicht veränderst, weil die Datei sonst nicht gefunden wird."));
_helpstrings.Add((Object)("Ich würde Vorschlagen, man schickt sich das Backup per eMail an eine Adresse, die auch mit dem PC abgerufen werden kann. Da kann man das Backup dann sichern und wenn notwendig dann wiederrum per Mail auf das Smartphone schicken und dann da wieder abspeichern und einspielen."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the day-rules overview. It has a single section explaining that a rule can change the
 * hourly wage, expenses or shift premiums for the day it is assigned to, and that such rules are
 * included in the wage estimate.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iodayrulesoverview() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Überblick zu der Funktion";
_helpparts.Add((Object)("Sinn und Zweck der Tagesregeln."));
_helpstrings.Add((Object)("Durch diese Funktion wird die Berechnung des voraussichtlichen Lohnes wesentlich flexibler." + "\n" + "Es kann z.B. sein, dass man an einem Tag aufgrund besonderer Umstände einen anderen Stundenlohn bekommt, oder sich die Spesen ändern, oder Schichtzuschläge hinzukommen/wegfallen." + "\n" + "Solche Fälle können hiermit abgedeckt werden, indem man die passende Regel erstellst und diese einfach den Tag zuweist. Bei der Berechnung werden diese Regeln dann berücksichtigt."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the holidays screen, with two sections. The first covers user-made holidays, and
 * advises creating Christmas and New Year's Eve premiums yourself because they are not built in.
 * The second covers fixed holidays, which cannot be edited and are chosen from the selected
 * federal state.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iofeiertage() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "In diesem Menü kannst du die gespeicherten Feiertage anschauen und deine eigenen Feiertage erstellen";
_helpparts.Add((Object)("Eigene Feiertage"));
_helpparts.Add((Object)("Feste Feiertage"));
_helpstrings.Add((Object)("Es steht dir vollkommen frei, deine eigenen Feiertage einzutragen und diese dann im Schichtkalender anzeigen zu lassen und bei der Berechnung zu berücksichten." + "\n" + "Es wäre empfehlenswert, wenn du dir einen Weihnachtszuschlag und Silvesterzuschlag erstellst, falls du diesen bekommst. Aufgrund dessen, dass er bei vielen Unterschiedlich gehandhabt wird, habe ich diese zwei Feiertage nicht fest eingebaut."));
_helpstrings.Add((Object)("Die Einstellung der festen Feiertage lässt sich nicht ändern. Sie werden aufgrund der Angabe des Bundeslandes gewählt. Sollte doch ein Feiertag fehlen, der in deinem Bundesland vorkommt, aber nicht in der Liste steht, kannst du mir gern Bescheid geben."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the basic finance settings, with three sections: tax class, federal state, and a child
 * allowance that the text says is not handled. The state section ties the state to both the
 * holiday list and small differences in the calculation, naming long-term care insurance in Saxony
 * as its example.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iofinanzeinstellungen() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Die grundlegenden Einstellungen für die Berechnung des Lohnes";
_helpparts.Add((Object)("Lohnsteuerklasse"));
_helpparts.Add((Object)("Bundesland"));
_helpparts.Add((Object)("Kinderfreibetrag ?"));
_helpstrings.Add((Object)("Die Lohnsteuerklasse ist für die Berechnung des Lohns sehr wichtig. Im Moment ist das Programm aber nicht in der Lage, die Lohnsteuer von einem Brutto Betrag von über 8000 Euro zu ermitteln." + "\n" + "Sollte jemand einen höheren Betrag benötigen, kann er es mir gern mitteilen."));
_helpstrings.Add((Object)("Die Angabe des Bundeslandes ist aus mehreren Gründen wichtig. Davon hängt ab, welche Feiertage in der Schichtplanung eingetragen werden und bei der Berechnung gibt es leichte Unterschiede" + "\n" + "(z.b.Sachsen->Pflegeversicherung)"));
_helpstrings.Add((Object)("Ich würde diese gern einfügen, aber da ich leider keinerlei Ahnung habe, wie sich diese Beträge berechnen lassen und es mir leider auch keiner sagen kann, muss dieses Thema leider erstmal außen vor bleiben." + "\n" + "Wenn es jemand vielleicht weiß, kann er sich gern bei mir melden."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the cumulative-premium screen. The single section explains that by default only the
 * highest premium applies when shifts overlap, for example a night shift on a holiday, and that
 * premiums ticked here are added together instead.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iokumulative() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Einstellungen der Schichtzuschläge.";
_helpparts.Add((Object)("Bitte was ?"));
_helpstrings.Add((Object)("Hier kannst du Schichtzuschläge auswählen, die sich miteinander addieren. Wenn zum Beispiel eine Nachtschicht in einen Feiertag reinfällt, dann wird standardmäßig immer der höchste Zuschlag berechnet." + "\n" + "Da dies von Arbeitgeber zu Arbeitgeber unterschiedlich ist, ob solche addierenden Schichten gezahlt werden, kannst du dies für deinen ganz speziellen Fall hier auswählen."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the shift-premium settings, with three sections: when premiums are paid out, how they
 * are taxed, and what fixed-salary users must enter. The payout body lists three modes: same
 * month, one month later (the first month needs a manual value), or a payout month chosen in the
 * results window.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _ioschichtzuschlag() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Einstellungen der Schichtzuschläge";
_helpparts.Add((Object)("Auszahlungsweise"));
_helpparts.Add((Object)("Besteuerung"));
_helpparts.Add((Object)("Bei Festgehalt"));
_helpstrings.Add((Object)("- Im selben Monat bezahlen :" + "\n" + "Zahlt die Zuschläge direkt aus. " + "\n" + "\n" + "- Einen Monat versetzt bezahlen :" + "\n" + "Zahlt die Zuschläge vom Vormonat aus. " + "\n" + "Bei dem ersten Monat ist eine manuelle Angabe (unter der Einstellung) notwendig." + "\n" + "\n" + "- Manuell im Ergebnisfenster festlegen :" + "\n" + "Hier kann im Berechnungsfenster angegeben werden, in welchem Monat die Auszahlung des aktuellen Monats stattfindet. " + "\n" + "So ist es möglich, Zuschläge auf einmal auszahlen zu lassen, die über mehrere Monate gesammelt werden." + "\n"));
// Taxation body. It states that only Sunday and holiday premiums are taxed, and only above the
// statutory allowance; it describes the calculation elsewhere in the app, not anything computed
// here.
_helpstrings.Add((Object)("Die Besteuerung der Schichtzuschläge ist im Moment nur teilweise umgesetzt. Allein der Sonntagszuschlag und der Feiertagszuschlag wird gegebenfalls besteuert, sofern er über den gesetztlichen Freibetrag liegt." + "\n" + "Weitere Schritte diesbezüglich sind in Planung."));
_helpstrings.Add((Object)("Da die Festgehaltler keinen einfachen Stundenlohn zum Berechnen der Zuschläge haben, wird der Bruttostundenlohn benötigt. Wie hoch dieser ist, kann die App nicht errechnen, da es von Arbeitgeben zu Arbeitgeber anders gehandelt wird." + "\n" + "Deshalb ist eine manuelle Eingabe nötig im Feld -Bruttostundenlohn- ."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for special-case settings, with three sections: premiums that carry into the next day,
 * night-shift hours at a month change, and breaks.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iospeziellesachen() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Einstellungen für Spezialfälle.";
_helpparts.Add((Object)("Schichtzuschlag in Folgetag (NEU)"));
_helpparts.Add((Object)("Nachtschichtstunden alten Monat"));
_helpparts.Add((Object)("Pausen"));
// The worked examples assume a carry-over cutoff of 06:00. A Saturday 22:00 to 06:00 shift earns
// no Sunday premium because it started on Saturday. A holiday 22:00 to 06:00 shift keeps the
// holiday premium after midnight whether or not the next day is a holiday.
_helpstrings.Add((Object)("Wenn laut betrieblicher Vereinbarung die Schichtzuschläge nicht mit dem neuen Tag enden, sondern bis zu einer gewissen Uhrzeit weiter zählen, kann dies hier eingestellt werden." + "\n" + "Für folgende Beispiele wurde die Zeit auf 06:00 Uhr gestellt." + "\n" + "Beispiel : Samstag, 22:00-06:00, Es wird kein Sonntagszuschlag gezahlt, da die Nachtschicht an einem Samstag begonnen hat." + "\n" + "Beispiel : Feiertag, 22:00-06:00, Ab 00:00 Uhr wird weiterhin der Feiertagszuschlag gezahlt, unabhängig davon, ob der nächste Tag auch ein Feiertag ist."));
_helpstrings.Add((Object)("Wenn eine Nachtschicht in einen neuen Monat reinfällt, kann sie hier wahlweise für den alten Monat berechnet werden, oder erst im neuen."));
_helpstrings.Add((Object)("Wenn aktiviert, werden Pausen im Schichtkalender angezeigt, jedoch nicht mitberechnet."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for managing user-made shift premiums. Its single section warns that a premium which adds
 * to another must be entered reduced by the other's percentage.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iotraschichtzuschlaegeubersicht() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Eigene Schichtzuschläge erstellen/verwalten";
_helpparts.Add((Object)("Nicht vergessen, Kumulation"));
// Worked numbers from the text: a 0 to 4 o'clock premium meant to total 40 %, on top of a fixed 25
// % night premium, must be entered as 40 − 25 = 15 %. Entering 40 % would stack to 40 + 25 = 65 %.
_helpstrings.Add((Object)("Wenn du einen neuen Schichtzuschlag erstellt hast und diese sich mit anderen addiert, denke bitte daran, dass du deinen Zuschlag dann um die jeweiligen Prozente reduzierst." + "\n" + "Ein Beispiel dafür wäre ein Schichtzuschlag, der von 0-4 Uhr geht. Dieser wird meistens mit 40% Zuschlag vergütet. Da die feste Nachtschicht mit (in diesem Beispiel) 25% vergütet wird, darf dieser 0-4 Uhr Zuschlag nur 15% betragen." + "\n" + "Wenn man ihn 40% zuweisen würde, hätte man insgesamt 65%, da die kumulierenden Zuschläge aufeinander aufbauen."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for overtime settings, with four sections: how target hours are set, then three
 * overtime-account modes (time off only, paid out on withdrawal, and automatic top-up when the
 * target is missed).
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iouberstunden() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Die Überstundenberechnung genau einstellen.";
_helpparts.Add((Object)("Sollstunden"));
_helpparts.Add((Object)("Überstundenkonto, Keine Auszahlung"));
_helpparts.Add((Object)("Überstundenkonto, mit Auszahlung"));
_helpparts.Add((Object)("Überstundenkonto, automatische Auszahlung"));
_helpstrings.Add((Object)("Du kannst entscheiden, wonach sich deine Sollstunden für den Monat berechnen. Im allgemeinen hat man eine feste Anzahl an Stunden im Monat, die man absolvieren muss, bevor man Überstunden ausgezahlt bekommt." + "\n" + "Bei manchen Arbeitgebern richtet sich der Wert aber nach den Werkttagen (Mo-Fr) * einen bestimmten Faktor (z.B.7,7)." + "Den Faktor kannst du nach der entsprechenden Auswahl eingeben."));
_helpstrings.Add((Object)("Hier werden die Überstunden nur zum Freizeitausgleich genommen. Du kannst im Ergebnisfenster bestimmen, wieviel Stunden du im Monat genommen hast"));
_helpstrings.Add((Object)("Das selbe Prinzip wie oben, nur dass die abgehobenen Stunden ausgezahlt werden. Falls sich der Auszahlwert vom Stundenlohn unterscheidet, kannst du ihn im Fenster anpassen."));
_helpstrings.Add((Object)("Wenn du weniger Stunden als deine SOLL-Stunden erreicht hast, wird automatisch von deinem Überstundenkonto die Differenz ausgeglichen." + "\n" + "Du kannst aber auch manuell Stunden abheben und den Stundenlohn dafür bestimmen."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the monthly-rules overview, reached with "oXUbersichttrue". Its one section explains
 * that rules are split into income and deductions, and gives parking fees and a monthly ticket as
 * examples.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iouebersichtmonth() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Die Übersicht der Monatsregeln, die erstellt wurden sind.";
_helpparts.Add((Object)("Übersicht"));
_helpstrings.Add((Object)("Du findest hier in diesem Fenster eine Übersicht aller Monatsregeln, die du erstellt hast. Sie werden in Einkommen und Ausgaben unterteilt. Damit sind sozusagen + / - Beträge gemeint. Beispiele für monatliche Regeln könnten zum Beispiel sein : " + "\n" + "Parkgebühr am Arbeitsplatz (Parkhaus)" + "\n" + "Monatliche Fahrkarte" + "\n" + "\n" + "Ich würde gern einige Vorlagen einfügen, damit man den Einstieg einfacher hat. Wenn du dafür Vorschläge hast, würde ich mich freuen, wenn du sie mir über den InApp-Support mitteilen würdest."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the shift-rules overview, reached with "oXUbersichtfalse". Its first section mirrors
 * the monthly overview, with per-hour and per-day examples. Its second explains that activating a
 * rule applies it from then on to the shift chosen beforehand.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iouebersichtschicht() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Die Übersicht der Schichtregeln, die erstellt wurden sind.";
_helpparts.Add((Object)("Übersicht"));
_helpparts.Add((Object)("Aktivierung"));
// The body still says "monatliche Regeln" (monthly rules) even though this is the shift-rules
// page; only the examples differ from the text in _iouebersichtmonth.
_helpstrings.Add((Object)("Du findest hier in diesem Fenster eine Übersicht aller Schichtregeln, die du erstellt hast. Sie werden in Einkommen und Ausgaben unterteilt. Damit sind sozusagen + / - Beträge gemeint. Beispiele für monatliche Regeln könnten zum Beispiel sein : " + "\n" + "Anwesenheitsprämie pro Stunde" + "\n" + "Essensgeld pro Anwesenden Tag" + "\n" + "\n" + "Ich würde gern einige Vorlagen einfügen, damit man den Einstieg einfacher hat. Wenn du dafür Vorschläge hast, würde ich mich freuen, wenn du sie mir über den InApp-Support mitteilen würdest."));
_helpstrings.Add((Object)("Wenn du eine Regel aktivierst, dann wird diese ab diesem Zeitpunkt bei der Berechnung der vorher gewählten Schicht berücksichtigt."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the per-shift settings screen, with three sections: the shift selector at the top, the
 * per-shift options beneath it, and whether tax and social contributions are deducted for that
 * shift.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _ioxinfo() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Eigene Einstellungsmöglichkeiten für jede einzelne Schicht.";
_helpparts.Add((Object)("Schichtauswahl"));
_helpparts.Add((Object)("Auswahldialoge"));
_helpparts.Add((Object)("Steuern und Sozialabgaben"));
_helpstrings.Add((Object)("Im obersten Feld befindet sich die Schichtauswahl. Die weiter unten stehenden Optionen gelten immer nur für die ausgewählte Schicht. Sollte eine neue Schicht erstellt wurden sein, springt die Auswahl automatisch auf diese."));
_helpstrings.Add((Object)("Man kann für jede erstellte oder vordefinierte Schicht genau beschreiben, wie diese berechnet werden soll. Einfach die gewünschte Schicht auswählen und die Optionen angeben."));
// Body for the tax section. With deductions off, the app treats the shift as a small side job,
// expects an own hourly wage, and adds the resulting amount directly to net pay.
_helpstrings.Add((Object)("Diese Option bestimmt, ob für die ausgewählte Schicht die Lohnsteuer und die Sozialabgaben abgezogen werden." + "\n" + "Wenn dieses nicht aktiviert ist, geht die App davon aus, dass es sich um einen kleinen Nebenjob handelt und es sollte dann im Feld Eigener Stundenlohn ein Betrag eingegeben werden. Die Betrag wird automatisch auf das Netto drauf gerechnet." + "\n" + "Eine differenziertere Aufschlüsselung der einzelnen Schichten bei der Berechnung ist in Planung."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for creating a monthly rule, reached with "oXtraSettingtrue". Its four sections explain
 * income versus deduction, gross versus net, monthly versus one-off (with a chosen month and
 * year), and a worked example.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _ioxtrasettingmonth() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Erstelle eine Monatsregel.";
_helpparts.Add((Object)("Einkommen/Abzug"));
_helpparts.Add((Object)("Brutto/Netto"));
_helpparts.Add((Object)("Monatlich/Einmalig"));
_helpparts.Add((Object)("Ein Beispiel"));
_helpstrings.Add((Object)("Dieser Punkt gibt an, ob der darunter stehende Betrag abgezogen oder gutgeschrieben wird."));
_helpstrings.Add((Object)("Ob das ein noch zu versteuernder Betrag ist, oder ob man ihn direkt ausgezahlt bekommt, sagt diese Angabe aus."));
_helpstrings.Add((Object)("Wenn dieser Betrag nur einmalig anfällt, kann man in dieser Option den Monat und das Jahr auswählen, am dem dies der Fall ist. Ansonsten wird der Betrag monatlich Berechnet."));
// The example walks through the three choices for a parking fee: a deduction, taken from net pay,
// charged monthly, after which the calculation includes it automatically.
_helpstrings.Add((Object)("Damit ich auf Arbeit mit meinem Auto parken kann, muß ich eine Parkhausgebühr bezahlen." + "\n" + "Es ist also ein -Abzug-. Dieser Betrag geht direkt von meinem -Netto- Gehalt weg und wird -monatlich- automatisch abgezogen." + "\n" + "\n" + "Jetzt wird dieser Betrag automatisch bei der Berechnung des Lohnes berücksichtigt."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for creating a shift rule, reached with "oXtraSettingfalse". It has the same four-part
 * shape as the monthly rule, but the second choice is per hour versus per day instead of monthly
 * versus one-off.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _ioxtrasettingschicht() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Erstelle eine Schichtregel.";
_helpparts.Add((Object)("Einkommen/Abzug"));
_helpparts.Add((Object)("Pro Stunde/Pro Tag"));
_helpparts.Add((Object)("Brutto/Netto"));
_helpparts.Add((Object)("Ein Beispiel"));
_helpstrings.Add((Object)("Dieser Punkt gibt an, ob der darunter stehende Betrag abgezogen oder gutgeschrieben wird."));
_helpstrings.Add((Object)("Bestimmt, ob dieser Betrag pro Arbeitsstunde anfällt, oder nur einmal pro Arbeitstag."));
_helpstrings.Add((Object)("Ob das ein noch zu versteuernder Betrag ist, oder ob man ihn direkt ausgezahlt bekommt, sagt diese Angabe aus."));
// The example sets up an attendance bonus: income, paid per hour, and gross because tax and social
// contributions still apply. The user then adds the rule to each working shift.
_helpstrings.Add((Object)("Ich bekomme jede Stunde eine Anwesendheitsprämie als Bonus auf den Stundenlohn oben drauf." + "\n" + "Dadurch ist das ein -Einkommen-. Diesen Betrag bekomme ich für -pro Stunde- Arbeit. Leider muß ich von diesen noch Steuern und Sozialabzüge bezahlen, deswegen ist das ein -Brutto- Betrag." + "\n" + "\n" + "Diese Regel füge ich jetzt jeder meiner Arbeitsschichten hinzu und damit habe ich diesen Posten auch berücksichtigt."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the time-account settings, with five sections: target hours, the account balance, the
 * hourly wage for account hours, automatic top-up, and paying out every hour beyond a full
 * account.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iozeitkonto() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Einstellungen des Zeitkontos.";
_helpparts.Add((Object)("Sollstunden"));
_helpparts.Add((Object)("Zeitkontostand"));
_helpparts.Add((Object)("Stundenlohn"));
_helpparts.Add((Object)("Monatstunden automatisch auffüllen"));
_helpparts.Add((Object)("Alle weiteren Stunden auszahlen"));
_helpstrings.Add((Object)("Du kannst entscheiden, wonach sich deine Sollstunden für den Monat berechnen. Im allgemeinen hat man eine feste Anzahl an Stunden im Monat, die man absolvieren muss." + "\n" + "Bei manchen Arbeitgebern richtet sich der Wert aber nach den Werkttagen (Mo-Fr) * einen bestimmten Faktor (z.B.7,7)." + "Den Faktor kannst du nach der entsprechenden Auswahl eingeben."));
// Balance body. It tells the user that a change for one particular month is made by picking that
// month in the shift calendar, not on this settings page.
_helpstrings.Add((Object)("Hier bestimmst du, wie hoch dein Zeitguthaben ist. Wenn du ihn in einem bestimmten Monat verändern willst, wähle im Schichtkalender den jeweiligen Monat aus und verändere dann die Stunden."));
_helpstrings.Add((Object)("Hier kannst du den Stundenlohn bestimmen, mit welchem die Zeitkontostunden ausgezahlt werden."));
_helpstrings.Add((Object)("Wenn du weniger Stunden als deine SOLL-Stunden erreicht hast, wird automatisch von deinem Zeitkonto die Differenz ausgeglichen." + "\n" + "Du kannst aber auch manuell Stunden abheben und den Stundenlohn dafür bestimmen."));
_helpstrings.Add((Object)("Wenn du dein Zeitkonto gefüllt hast, dann werden alle Stunden darüber hinaus mit dem von dir angegebenen Stundenlohn automatisch voll ausgezahlt."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the alarm settings, with two sections. The first covers an option that hides the off
 * button on the alarm screen, leaving the alarm switchable only from the main app's bell icon. The
 * second covers the snooze interval.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _iwweckersettings() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Weckereinstellungen";
_helpparts.Add((Object)("Wecker nur in Hauptprogramm deaktivierbar"));
_helpparts.Add((Object)("Zeit des Schlummerns"));
_helpstrings.Add((Object)("Bei dieser Option wird im Wecker Bildschirm das Ausschalten nicht angezeigt, sondern nur das Schlummern." + "\n" + "Der Wecker kann nur deaktiviert werden, wenn das Programm manuell gestartet wird und in der unteren Leiste auf das Glockensymbol geklickt wird."));
_helpstrings.Add((Object)("Dies ist der Zeitraum, bis der nächste Weckvorgang gestartet wird, wenn man bei dem Weckerevent auf Schlummern drückt"));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Help for the about screen, with three sections: a personal introduction by the developer, how
 * the project developed, and planned work. The text is static, so the counts and dates quoted
 * inside it do not update.
 */
public velveto.Verdienstplaner.clshelpstrings._helptextitem  _ixaboutme() throws Exception{
velveto.Verdienstplaner.clshelpstrings._helptextitem _help = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_help = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpstrings.Initialize();
_help.Headertext /*String*/  = "Infos über den Entwickler";
_helpparts.Add((Object)("Über mich"));
_helpparts.Add((Object)("Entwicklungsverlauf"));
_helpparts.Add((Object)("Zukünftige Vorhaben"));
// Introduction body, built from several "\n"-joined paragraphs so the whole introduction stays one
// entry paired with the "Über mich" heading.
_helpstrings.Add((Object)("Hallo lieber Nutzer, " + "\n" + "Vielleicht interessiert es dich, wer hinter diesem ganzen Projekt steckt. Ich heiße Jonas, bin 35 Jahre und wohne in der Nähe von München." + "\n" + "Ich arbeite selber im 3-Schicht-Betrieb in einem Subunternehmen für eine große Fluglinie im Frachtbereich. Daher kenne ich die Schichtarbeit selbst und konnte deswegen viel von meiner eigenen Erfahrung in das Programm einbringen." + "\n" + "Diese App ist ein Nebenprojekt von mir, welches ich in meiner Freizeit gestalte. Deshalb kann es passieren, daß ich die Supportanfragen sofort beantworten kann, oder auch mal einen Tag später." + "\n" + "Konzepte, Layouts und programmiertechnische Entwicklung stammt alles von mir. Den Support betreue ich nebenbei. Ich habe keine IT oder kaufmännische Ausbildung und habe mir alles selber angeeignet." + "\n" + "Aber viele Ideen und Verbesserungen kamen von vielen treuen Nutzern, die mir geholfen haben, das Programm zu verbessern. An dieser Stelle ein RIESEN Dankeschön an euch."));
_helpstrings.Add((Object)("Ich habe schon lange vor dem Projekt nach einer App gesucht, die mir den Lohn inkl. Zuschlägen errechnen kann. Aber es war nirgends eine App in der Lage, auch nur annähernd das anzubieten, was ich gesucht habe. " + "\n" + "Am 10.September 2013 habe ich dann die ersten Tests durchgeführt und da es sehr schnell Erfolge gab, bin ich dran geblieben. Am 18. Oktober, also nach einem Monat Entwicklungszeit, habe ich dann die erste Version im Playstore zur Verfügung gestellt. Ich wollte die Weiterentwicklung von der Resonanz der Nutzer abhängig machen. " + "\n" + "Und ich war sehr überrascht, daß es eine solche Resonanz gegeben hat. Also habe ich die Vorschläge der Nutzer umgesetzt und konsequent weiterentwickelt. Und ich denke, ich bin auf einem guten Weg."));
_helpstrings.Add((Object)("Die Entwicklung dieses Programms ist noch lange nicht beendet, da ich noch viel Vorhabe. Der Nutzen aus dem Programm soll konsequent ausgebaut werden, so daß die Verwendung über die Lohnberechnung hinaus geht. " + "\n" + "Einen Schritt in die Richtung habe ich schon mit dem Schichtwecker und der WebSync Funktion realisiert. Ansonsten wird es noch viele Updates mit Fehlerbehebungen und Verbesserungen geben." + "\n" + "Jetzt mit dem Stand vom 11.01.2018 habe ich bereits 206 Updates bereitgestellt. Das macht im Schnitt aller 7,9 Tage ein Update."));
_help.HelpParts /*anywheresoftware.b4a.objects.collections.List*/  = _helpparts;
_help.HelpStrings /*anywheresoftware.b4a.objects.collections.List*/  = _helpstrings;
return _help;
}
/**
 * Part of the SubDelegator contract. It records the sender in BA.senderHolder and then reports
 * SubNotFound for every sub name and arguments, so no sub is ever dispatched through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
