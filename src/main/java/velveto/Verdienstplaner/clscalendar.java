/*
 * Wraps a device calendar so the app can find its target calendar, read events into entry structs,
 * and create, update or delete events. _initialize must run first: it builds the runtime context,
 * initializes the calendar object, and resolves _calid from a calendar name. If no name matches,
 * it falls back to the first calendar whose name contains "@". Every read and write then uses the
 * shared _calid, and the reads refill _mycalendarlist with seven values per event. Many failure
 * paths call _deaktivierekalender, which switches off the stored synchronisation setting.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clscalendar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub table is loaded by reflection for the first instance and
     * reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is created once per instance, so calling _initialize again keeps the
        // existing ba.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clscalendar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        // Either branch runs _class_globals, which resets the calendar fields before _initialize
        // continues.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clscalendar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public edsmith.calendar.Calendar _cal = null;
    /**
     * Flat result of the calendar queries: each event fills seven slots (name, description, start
     * ms, end ms, location, all-day flag, event id).
     */
    public anywheresoftware.b4a.objects.collections.List _mycalendarlist = null;
    /**
     * -1 means no calendar id has been resolved yet; _initialize tests this after _setcalendername
     * to decide whether to fall back.
     */
    public int _calid = 0;
    public anywheresoftware.b4a.objects.collections.List _reslst = null;
    /**
     * Filled by _getcalendar with the first calendar name containing "@" and returned by
     * _getstandardname; stays empty if none matches.
     */
    public String _mystandardname = "";
    /**
     * Set to true only by _calenders when listing calendars fails; only _class_globals sets it
     * back to false.
     */
    public boolean _failure_no_access = false;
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
 * One calendar event as the reader methods build it. StartTime and EndTime are milliseconds, and
 * the str and Date fields are those times formatted as HH:mm and dd.MM.yyyy.
 */
public static class _strucalendayentry{
public boolean IsInitialized;
public String EventName;
public String Description;
public long StartTime;
public long EndTime;
public String strStartTime;
public String strEndTime;
public String Location;
public int AllDayIndicator;
public int EventID;
public String StartDate;
public String EndDate;
public void Initialize() {
IsInitialized = true;
EventName = "";
Description = "";
StartTime = 0L;
EndTime = 0L;
strStartTime = "";
strEndTime = "";
Location = "";
AllDayIndicator = 0;
EventID = 0;
StartDate = "";
EndDate = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Upsert keyed on event name plus start date. If _isexists finds no match, a new event is created
 * in _calid; otherwise the first match is updated.
 */
public String  _addevent(velveto.Verdienstplaner.clscalendar._strucalendayentry _myentry) throws Exception{
String _endtime = "";
long _modtime1 = 0L;
long _modtime2 = 0L;
int _tempeventid = 0;
__c.DateTime.setDateFormat("dd.MM.yyyy");
__c.DateTime.setTimeFormat("HH:mm");
_endtime = _myentry.strEndTime;
// A blank end time falls back to the start time. For example, start 08:00 with end " " gives an
// event ending at 08:00 on EndDate.
if ((_endtime.equals(" ") || _endtime.equals(""))) { 
_endtime = _myentry.strStartTime;};
// These parses sit outside any try, so a StartDate or EndDate that isn't dd.MM.yyyy throws to the
// caller instead of disabling sync.
_modtime1 = __c.DateTime.DateTimeParse(_myentry.StartDate,_myentry.strStartTime);
_modtime2 = __c.DateTime.DateTimeParse(_myentry.EndDate,_endtime);
_tempeventid = _isexists(_myentry.EventName,_myentry.StartDate);
if (_tempeventid==-1) { 
try {
_cal.CreateEvent(_calid,_myentry.EventName,_myentry.Description,_myentry.Location,_modtime1,_modtime2,BA.ObjectToString(__c.Null),__c.False);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_deaktivierekalender();
__c.Log("Dont possible to change");
 };
 }else {
// The update is tried with the flag True, then retried with False. Sync is disabled only if both
// attempts throw.
try {
_cal.UpdateEvent(_tempeventid,_myentry.EventName,_myentry.Description,_myentry.Location,__c.True,_modtime1,_modtime2);
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
try {
_cal.UpdateEvent(_tempeventid,_myentry.EventName,_myentry.Description,_myentry.Location,__c.False,_modtime1,_modtime2);
} 
       catch (Exception e22) {
			ba.setLastException(e22);
_deaktivierekalender();
__c.Log("Dont possible to change");
 }};
 };
return "";
}
/**
 * Returns the display names of all calendars in the map's order. On failure it shows a German or
 * English message, sets _failure_no_access, disables sync, and still returns whatever names were
 * added before the exception.
 */
public anywheresoftware.b4a.objects.collections.List  _calenders() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.collections.Map _calnames = null;
int _i = 0;
String _message = "";
String _titel = "";
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
try {
_calnames = new anywheresoftware.b4a.objects.collections.Map();
_calnames = _cal.GetListOfAllCalendars(__c.True);
{
final int step4 = 1;
// An empty map gives a limit of -1, so the loop body never runs and an empty list is returned.
final int limit4 = (int) (_calnames.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_names.Add(_calnames.GetValueAt(_i));
 }
};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_message = "Der Zugriff auf den Kalender ist nicht möglich. Fehlt vielleicht die Berechtigung ?";
_titel = "Fehler";
if (_global._islanguagegerman(getActivityBA())==__c.False) { 
_message = "The access to gCalender was forbidden.";
_titel = "Failure";};
__c.Msgbox(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_titel),getActivityBA());
_failure_no_access = __c.True;
_deaktivierekalender();
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
if (true) return _names;
return null;
}
/**
 * Runs from innerInitialize on every fresh instance; it creates the calendar object and lists and
 * marks _calid as unresolved.
 */
public String  _class_globals() throws Exception{
_cal = new edsmith.calendar.Calendar();
_mycalendarlist = new anywheresoftware.b4a.objects.collections.List();
_calid = (int) (-1);
_reslst = new anywheresoftware.b4a.objects.collections.List();
_mystandardname = "";
_failure_no_access = __c.False;
return "";
}
/**
 * Reads the synchronisation settings, clears Aktiv and writes them back, so later sync runs skip
 * the calendar after an access error.
 */
public String  _deaktivierekalender() throws Exception{
velveto.Verdienstplaner.clssql._strusynchronisation _mysetting = null;
_mysetting = _global._mysql._getsynchsettings();
_mysetting.Aktiv = __c.False;
_global._mysql._setsynchsettings(_mysetting);
return "";
}
public String  _deleteevent(int _eventid) throws Exception{
try {
_cal.DeleteCalendarEntry(_eventid);
} 
       catch (Exception e4) {
			ba.setLastException(e4);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
return "";
}
/**
 * Returns the 1-based position of the first calendar name containing "@" and stores that name. For
 * names ["Holidays", "me@example"] it returns 2. If no name qualifies, it returns 1.
 */
public int  _getcalendar() throws Exception{
anywheresoftware.b4a.objects.collections.List _calname = null;
int _i = 0;
String _myname = "";
_calname = new anywheresoftware.b4a.objects.collections.List();
// The result of this first call is discarded, and only the list from the second call is scanned.
_calenders();
_calname = _calenders();
{
final int step3 = 1;
final int limit3 = (int) (_calname.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_myname = BA.ObjectToString(_calname.Get(_i));
if (_myname.indexOf("@")>-1) { 
_mystandardname = _myname;
if (true) return (int) (_i+1);
 };
 }
};
if (true) return (int) (1);
return 0;
}
public anywheresoftware.b4a.objects.collections.List  _getcalendername() throws Exception{
if (true) return _calenders();
return null;
}
public String  _getstandardname() throws Exception{
if (true) return _mystandardname;
return "";
}
/**
 * Order matters: innerInitialize must create ba before _cal.Initialize(ba) uses it.
 * _setcalendername then tries an exact name match before the "@" fallback is used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _calname) throws Exception{
innerInitialize(_ba);
_mycalendarlist.Initialize();
_cal.Initialize(ba);
_setcalendername(_calname);
if (_calid==-1) { 
// _calid briefly holds a position, not an id.
_calid = _getcalendar();
try {
// Converts the 1-based position to a map index and takes the calendar id stored as that key. For
// example, position 2 reads GetKeyAt(1). If this throws, _calid keeps the position value.
_calid = (int) (BA.ObjectToNumber(_cal.GetListOfAllCalendars(__c.True).GetKeyAt((int) (_calid-1))));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };};
return "";
}
/**
 * Returns the EventID of the first event on _strdate whose title matches _name1, or -1 when none
 * is found. _addevent uses this to choose create or update.
 */
public int  _isexists(String _name1,String _strdate) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clscalendar._strucalendayentry _tempitem;
__c.DateTime.setDateFormat("dd.MM.yyyy");
__c.DateTime.setTimeFormat("HH:mm");
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst = _readevents3(_strdate,_name1);
if (_mylst.getSize()>0) { 
_tempitem = (velveto.Verdienstplaner.clscalendar._strucalendayentry)(_mylst.Get((int) (0)));
if (true) return _tempitem.EventID;
 }else {
if (true) return (int) (-1);
 };
return 0;
}
/**
 * Lists events of _calid from _starttime to 23:59 on _strdate. Both times are parsed with the
 * dd.MM.yyyy and HH:mm formats set just above.
 */
public anywheresoftware.b4a.objects.collections.List  _readevents(String _strdate,String _name,String _starttime,String _endtime) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clscalendar._strucalendayentry _calendayentry = null;
int _i = 0;
long _modtime1 = 0L;
long _modtime2 = 0L;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
_mycalendarlist.Clear();
_reslst.Initialize();
__c.DateTime.setDateFormat("dd.MM.yyyy");
__c.DateTime.setTimeFormat("HH:mm");
// The start parse sits outside the try, so a bad date or start time throws to the caller.
_modtime1 = __c.DateTime.DateTimeParse(_strdate,_starttime);
_modtime2 = __c.DateTime.DateTimeParse(_strdate,"23:59");
try {
_mycalendarlist = _cal.GetListofEventsforCalendarBetweenDates(_calid,_modtime1,_modtime2);
// each event takes seven consecutive entries in the list
{
final int step22 = 7;
final int limit22 = (int) (_mycalendarlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
try {
_calendayentry = new velveto.Verdienstplaner.clscalendar._strucalendayentry();
_calendayentry.Initialize();
_calendayentry.EventName = BA.ObjectToString(_mycalendarlist.Get(_i));
_calendayentry.Description = BA.ObjectToString(_mycalendarlist.Get((int) (_i+1)));
// A null start is replaced in the list by 0 so the number conversion succeeds. Such an entry then
// shows the time and date of tick 0 in the local time zone.
if (_mycalendarlist.Get((int) (_i+2))== null) { 
_mycalendarlist.Set((int) (_i+2),(Object)(0));};
_calendayentry.StartTime = BA.ObjectToLongNumber(_mycalendarlist.Get((int) (_i+2)));
_calendayentry.strStartTime = __c.DateTime.Time(_calendayentry.StartTime);
if (_mycalendarlist.Get((int) (_i+3))== null) { 
_mycalendarlist.Set((int) (_i+3),(Object)(0));};
_calendayentry.EndTime = BA.ObjectToLongNumber(_mycalendarlist.Get((int) (_i+3)));
_calendayentry.strEndTime = __c.DateTime.Time(_calendayentry.EndTime);
_calendayentry.StartDate = __c.DateTime.Date(_calendayentry.StartTime);
_calendayentry.EndDate = __c.DateTime.Date(_calendayentry.EndTime);
_calendayentry.Location = BA.ObjectToString(_mycalendarlist.Get((int) (_i+4)));
_calendayentry.AllDayIndicator = (int) (BA.ObjectToNumber(_mycalendarlist.Get((int) (_i+5))));
_calendayentry.EventID = (int) (BA.ObjectToNumber(_mycalendarlist.Get((int) (_i+6))));
_mylst.Add(_calendayentry);
 } 
       catch (Exception e11) {
			// A malformed event is only logged and skipped, while the rest of the list is still
			// read. A failing query disables sync in the outer handler.
			ba.setLastException(e11);
__c.Log("Not possible");
 };
 }
};
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_deaktivierekalender();
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
if (true) return _mylst;
return null;
}
/**
 * Lists every event of _calid with no date window. Unlike _readevents, a failure on a single event
 * also disables sync.
 */
public anywheresoftware.b4a.objects.collections.List  _readevents2() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
velveto.Verdienstplaner.clscalendar._strucalendayentry _calendayentry = null;
int _i = 0;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
try {
_mycalendarlist.Clear();
_mycalendarlist = _cal.GetListofAllEventsforCalendar(_calid);
{
final int step7 = 7;
final int limit7 = (int) (_mycalendarlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
try {
_calendayentry = new velveto.Verdienstplaner.clscalendar._strucalendayentry();
_calendayentry.Initialize();
_calendayentry.EventName = BA.ObjectToString(_mycalendarlist.Get(_i));
_calendayentry.Description = BA.ObjectToString(_mycalendarlist.Get((int) (_i+1)));
if (_mycalendarlist.Get((int) (_i+2))== null) { 
_mycalendarlist.Set((int) (_i+2),(Object)(0));};
_calendayentry.StartTime = BA.ObjectToLongNumber(_mycalendarlist.Get((int) (_i+2)));
_calendayentry.strStartTime = __c.DateTime.Time(_calendayentry.StartTime);
if (_mycalendarlist.Get((int) (_i+3))== null) { 
_mycalendarlist.Set((int) (_i+3),(Object)(0));};
_calendayentry.EndTime = BA.ObjectToLongNumber(_mycalendarlist.Get((int) (_i+3)));
_calendayentry.strEndTime = __c.DateTime.Time(_calendayentry.EndTime);
_calendayentry.StartDate = __c.DateTime.Date(_calendayentry.StartTime);
_calendayentry.EndDate = __c.DateTime.Date(_calendayentry.EndTime);
_calendayentry.Location = BA.ObjectToString(_mycalendarlist.Get((int) (_i+4)));
_calendayentry.AllDayIndicator = (int) (BA.ObjectToNumber(_mycalendarlist.Get((int) (_i+5))));
_calendayentry.EventID = (int) (BA.ObjectToNumber(_mycalendarlist.Get((int) (_i+6))));
_mylst.Add(_calendayentry);
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
_deaktivierekalender();
__c.Log("Not possible");
 };
 }
};
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
_deaktivierekalender();
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
if (true) return _mylst;
return null;
}
/**
 * Finds events whose title matches _eventtitel and that start on _date. Only EventID is filled in
 * each returned entry; the other fields keep their Initialize defaults.
 */
public anywheresoftware.b4a.objects.collections.List  _readevents3(String _date,String _eventtitel) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylst = null;
int _i = 0;
velveto.Verdienstplaner.clscalendar._strucalendayentry _calendayentry = null;
long _modtime1 = 0L;
long _modtime2 = 0L;
_mylst = new anywheresoftware.b4a.objects.collections.List();
_mylst.Initialize();
try {
_mycalendarlist.Clear();
_reslst.Initialize();
__c.DateTime.setDateFormat("dd.MM.yyyy");
__c.DateTime.setTimeFormat("HH:mm");
_modtime1 = __c.DateTime.DateTimeParse(_date,"00:00");
_modtime2 = __c.DateTime.DateTimeParse(_date,"23:59");
// Adds one day, so the query window runs from 00:00 on _date to 23:59 on the following day. The
// start-date check below drops events from that next day.
_modtime2 = __c.DateTime.Add(_modtime2,(int) (0),(int) (0),(int) (1));
_mycalendarlist = _cal.ListofEventsWithTitleKeywordBetweenDates(_calid,_eventtitel,_modtime1,_modtime2);
{
final int step8 = 7;
final int limit8 = (int) (_mycalendarlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
try {
_calendayentry = new velveto.Verdienstplaner.clscalendar._strucalendayentry();
_calendayentry.Initialize();
_calendayentry.EventID = (int) (BA.ObjectToNumber(_mycalendarlist.Get((int) (_i+6))));
// Compares the formatted start date as a string, so _date must use the same dd.MM.yyyy form. For
// example, "5.3.2024" never equals the formatted "05.03.2024".
if ((__c.DateTime.Date(BA.ObjectToLongNumber(_mycalendarlist.Get((int) (_i+2)))).equals(_date))) { 
_mylst.Add(_calendayentry);};
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.Log("Not possible");
 };
 }
};
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_deaktivierekalender();
 };
if (true) return _mylst;
return null;
}
/**
 * Sets _calid to the key of the first calendar whose display name equals _calname exactly. When
 * nothing matches or listing fails, _calid is left unchanged.
 */
public String  _setcalendername(String _calname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _calnames = null;
int _i = 0;
_calnames = new anywheresoftware.b4a.objects.collections.Map();
try {
_calnames = _cal.GetListOfAllCalendars(__c.True);
{
final int step3 = 1;
final int limit3 = (int) (_calnames.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (BA.ObjectToString(_calnames.GetValueAt(_i)).equals(_calname)) { 
_calid = (int) (BA.ObjectToNumber(_calnames.GetKeyAt(_i)));
if (true) return "";
 };
 }
};
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
return "";
}
/**
 * Writes the entry's fields to the event with its EventID. Start and end are built from the date
 * strings plus strStartTime and strEndTime.
 */
public String  _updateevent(velveto.Verdienstplaner.clscalendar._strucalendayentry _myentry) throws Exception{
String _startdate = "";
String _enddate = "";
String[] _a = null;
long _modtime1 = 0L;
long _modtime2 = 0L;
__c.DateTime.setDateFormat("dd.MM.yyyy");
__c.DateTime.setTimeFormat("HH:mm");
_startdate = _myentry.StartDate;
_enddate = _myentry.EndDate;
// A date containing "/" is rebuilt as first part, second part and the current year, each number
// run through _global._format. For example, "3/7" becomes _global._format(3) + "." +
// _global._format(7) + "." + the current year. Any third part is ignored.
if (_myentry.StartDate.indexOf("/")>-1) { 
_a = __c.Regex.Split("\\/",_myentry.StartDate);
// If the escaped split yields one piece, the plain "/" split is tried. Only results with at least
// two pieces are rebuilt.
if (_a.length==1) { 
_a = __c.Regex.Split("/",_myentry.StartDate);};
if (_a.length>1) { 
// A non-numeric part makes Double.parseDouble throw outside the try, so the error reaches the
// caller.
_startdate = _global._format(getActivityBA(),(int) (Double.parseDouble(_a[(int) (0)])))+"."+_global._format(getActivityBA(),(int) (Double.parseDouble(_a[(int) (1)])))+"."+BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
 };
 };
if (_myentry.EndDate.indexOf("/")>-1) { 
_a = __c.Regex.Split("\\/",_myentry.EndDate);
if (_a.length==1) { 
_a = __c.Regex.Split("/",_myentry.EndDate);};
if (_a.length>1) { 
_enddate = _global._format(getActivityBA(),(int) (Double.parseDouble(_a[(int) (0)])))+"."+_global._format(getActivityBA(),(int) (Double.parseDouble(_a[(int) (1)])))+"."+BA.NumberToString(__c.DateTime.GetYear(__c.DateTime.getNow()));
 };
 };
_modtime1 = __c.DateTime.DateTimeParse(_startdate,_myentry.strStartTime);
_modtime2 = __c.DateTime.DateTimeParse(_enddate,_myentry.strEndTime);
try {
_cal.UpdateEvent(_myentry.EventID,_myentry.EventName,_myentry.Description,_myentry.Location,__c.True,_modtime1,_modtime2);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_deaktivierekalender();
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
return "";
}
/**
 * This class exposes no subs through dispatch. callSub records the sender and always reports the
 * sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
