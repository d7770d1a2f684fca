/*
 * Keeps a recurring alarm check alive on Android. A broadcast received by svcwecker_BR starts this
 * service, which wraps the incoming intent and raises "service_start" on the shared processBA;
 * _service_start then runs in the foreground and calls _checkforalarm. That method compares the
 * minutes until the next regular alarm with the minutes until the next event alarm. It then either
 * reschedules itself through _global._setexactandallowwhileidle under the "svcWecker" tag, hands
 * the alarm to svcalarm, or posts an event notification. Shared state lives in static fields that
 * _process_globals resets, and the static code dereferences mostCurrent, so it needs a created
 * instance.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.iimage;

public class svcwecker extends  android.app.Service {
	/**
	 * Forwards any received broadcast to the service, attaching it as the "b4a_internal_intent"
	 * extra so that handleStart can pass the original intent on instead of the service intent.
	 */
	public static class svcwecker_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, svcwecker.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static methods reach every other module
     * through mostCurrent._global, so they fail while this is null.
     */
    static svcwecker mostCurrent;
	/**
	 * Built once per process and then reused across service instances; onDestroy detaches the
	 * service from it but never drops it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return svcwecker.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first create in a process builds the BA, runs main.initializeProcessGlobals by
        // reflection and loads the subs; later creates skip straight to the ServiceHelper.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.svcwecker");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Any reflection failure is rethrown unchecked, so service creation aborts rather
                // than running with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart searches by name for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.svcwecker", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// "service_create" is raised here only when StarterHelper allows it; otherwise the
		// runnable queued in onStartCommand raises it just before the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (svcwecker) Create ***");
        processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is routed to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper returns false, the start is queued with addWaitForLayout; the queued
    	// runnable raises "service_create", then handles the start, then removes the wait, in that
    	// order.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (svcwecker) Create **");
                        processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY lets Android recreate the service after it is killed; a recreated start may
		// carry a null intent, which handleStart tolerates by leaving the wrapper empty.
		return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    		BA.LogInfo("** Service (svcwecker) Start **");
    		// If no "service_start" sub was loaded, the start is only logged and nothing is
    		// raised.
    		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    		if (startEvent != null) {
    			// The wrapper is built only when the sub takes a parameter; an intent forwarded by
    			// the receiver is unwrapped so the sub sees the original broadcast.
    			if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                    if (intent != null) {
                        if (intent.hasExtra("b4a_internal_intent"))
                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                        else
        				    iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
                processBA.raiseEvent(null, "service_start");
            }
            }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (svcwecker) Destroy **");
        // "service_destroy" is raised while mostCurrent is still set, because _service_destroy
        // reaches _global through it.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients can start the service but never bind to it.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _issnooze = false;
public static String _snoozetime = "";
public static String _snoozealarmtitle = "";
/**
 * Compared in _checkforalarm with a key built as date "dd/MM", an underscore and time "HH:mm"; a
 * match means this minute was already handled.
 */
public static String _lastalarm = "";
public static String _lastalarmname = "";
/**
 * When true, _service_destroy skips the one-minute restart once and resets the flag.
 */
public static boolean _dont_restart = false;
public static boolean _endserviceautomatically = false;
public static boolean _showsnoozeinfo = false;
public static velveto.Verdienstplaner.clsalarm _cls = null;
/**
 * Upper bound in minutes between checks, kept as text and parsed as a double; _maxtimerminutes is
 * the int used in its place. Both are 5 after _process_globals.
 */
public static String _maxminuten = "";
public static int _maxtimerminutes = 0;
/**
 * The event alarm currently tracked; its Name, Tag, Uhrzeit, UID and lngAlarm feed the event
 * notification.
 */
public static velveto.Verdienstplaner.clssql._structerminvorlage _acttermevent = null;
public static String _acttermeventdate = "";
public static String _acttermlastid = "";
public static String _acttermlasttime = "";
public iimage _iimage = null;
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
 * Works out how many minutes remain until the next alarm and picks one of four outcomes: recheck
 * in a minute if this minute was already handled, wait toward the new day if there is no alarm,
 * act when an alarm is at most five minutes away, or otherwise sleep for up to the cap. The value
 * is always the empty string.
 */
public static String  _checkforalarm() throws Exception{
long _nextalarmminutes = 0L;
String _strpfirstalarmminutes = "";
String _streventfirstalarmminutes = "";
boolean _eventisfirst = false;
long _minutestonewday = 0L;
String _restxt = "";
String _nexthour = "";
String _text = "";
String _title = "";
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
int _strrestarttime = 0;
mostCurrent._global._saveintext(processBA,"--------------------------------");
mostCurrent._global._saveintext(processBA,"Service gestartet.");
// The database helpers are initialized lazily, so repeated starts reuse them.
if (mostCurrent._global._mysqlex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._mysqlex._initialize(processBA);}
if (mostCurrent._global._mysql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._mysql._initialize(processBA);};
// The test itself already calls _initialize; a second call follows only when that call returns the
// text form of False.
if ((_cls._initialize(processBA)).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
_cls._initialize(processBA);};
// Month and year are refreshed on every run, before the alarm lookups, so those lookups use the
// current date.
_cls._month /*int*/  = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_cls._year /*int*/  = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// These formats are global to DateTime and shape both the same-minute key and _nexthour.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
// the service already ran in this minute for the last alarm: check again in one minute
if ((anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).equals(_lastalarm)) { 
mostCurrent._global._saveintext(processBA,"Svc in same minute. Next alarm in 1min");
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000,"svcWecker");
 }else {
// Clearing the key here means only an exact match in the same minute blocks a run.
_lastalarm = "";
_nextalarmminutes = 0;
// Regular alarms count only when the alarm settings are active; otherwise only events can win the
// comparison below.
if (_testforalarm()) { 
_nextalarmminutes = _cls._getalarmtimetoday();
 }else {
// 99999999010101 marks "no alarm"
_nextalarmminutes = (long) (99999999010101L);
 };
_strpfirstalarmminutes = BA.NumberToString(_nextalarmminutes);
_streventfirstalarmminutes = BA.NumberToString(_cls._checkforeventalarm());
_eventisfirst = anywheresoftware.b4a.keywords.Common.False;
// The smaller value wins. For example, an alarm in 30 minutes and an event in 12 make the event
// first, with 12 minutes left.
if ((double)(Double.parseDouble(_streventfirstalarmminutes))<_nextalarmminutes) { 
_eventisfirst = anywheresoftware.b4a.keywords.Common.True;
_nextalarmminutes = (long) ((double)(Double.parseDouble(_streventfirstalarmminutes)));
 };
// Reached only when neither source gives a value below the marker.
if (_nextalarmminutes==99999999010101L) { 
_minutestonewday = _cls._getminutestonextday();
_restxt = "No alarm today. Start on new day in "+BA.NumberToString(_minutestonewday)+" Minutes.";
// With the default cap of 5, 300 minutes to the new day become a wait of 5 minutes, so the day
// change is approached in short steps.
if (_minutestonewday>(double)(Double.parseDouble(_maxminuten))) { 
_minutestonewday = _maxtimerminutes;};
// Minutes are turned into milliseconds: 5 minutes give now plus 300000 ms.
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long)(_minutestonewday*60)*1000,"svcWecker");
_restartservice(_restxt,(int)(_minutestonewday));
 }else if(_nextalarmminutes<=5 && _nextalarmminutes!=-1) { 
// Taken only when _maxtimerminutes is below the remaining minutes; the next check is then set
// _maxtimerminutes minus 4 minutes later.
if (_nextalarmminutes>_maxtimerminutes) { 
_restxt = "2nd check. Restart svc in "+BA.NumberToString((_maxtimerminutes-4))+"mins. Next alarm in "+BA.NumberToString(_nextalarmminutes)+"mins.";
_restartservice(_restxt,(int)(_maxtimerminutes-4));
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+((_maxtimerminutes-4)*60*1000),"svcWecker");
 }else {
// Alarm clock time in HH:mm; for example, 06:57 now with 3 minutes left gives "07:00".
_nexthour = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_nextalarmminutes*60*1000);
mostCurrent._global._saveintext(processBA,"Alarm Stufe 3. Alarm at "+_nexthour);
// For a regular alarm, svcalarm._starttime is set before the service starts, so svcalarm can read
// the alarm time.
if (_eventisfirst!=anywheresoftware.b4a.keywords.Common.True) { 
// a regular alarm: hand over to the alarm service
_restartservice("",(int)(60));
mostCurrent._svcalarm._starttime /*String*/  = _nexthour;
anywheresoftware.b4a.keywords.Common.StartService(processBA,(svcalarm.getObject()));
 }else {
// an event is due: show it as a notification
if (_nextalarmminutes<=0) { 
// An event fires only once its minutes reach zero or below; events 1 to 5 minutes away are
// rechecked every 20 seconds instead.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_nextalarmminutes));
_text = "";
_title = "";
// names starting with "!!!" are birthdays
if (_acttermevent.Name.startsWith("!!!")) { 
// The marker is stripped from the held struct itself, and the title becomes the translated
// birthday text.
_acttermevent.Name = _acttermevent.Name.replace("!!!","");
_title = mostCurrent._global._gettranslate(processBA,"oFeiertageEdit","TEXT_GEBURTSTAG");
_text = _acttermevent.Name;
 }else {
// When the event's Tag differs from today's day of month, the stored event date is put in front of
// the text; the format switch also affects later DateTime output.
if ((_acttermevent.Tag).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_text = _acttermeventdate+" ";
 };
// An empty time or "00:00" counts as having no time, so nothing is added.
if (_acttermevent.Uhrzeit.equals("")==anywheresoftware.b4a.keywords.Common.False && _acttermevent.Uhrzeit.equals("00:00")==anywheresoftware.b4a.keywords.Common.False) { 
_text = _text+mostCurrent._global._converttimeformat(processBA,_acttermevent.Uhrzeit+"  ");
 };
if (mostCurrent._global._islanguagegerman(processBA)) { 
_title = "Erinnerung";}
else {
_title = "Event";};
_text = _text+_acttermevent.Name;
 };
// The notification opens main when tapped and disappears once it is tapped.
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfo(processBA,_title,_text,(Object)(mostCurrent._main.getObject()));
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Id 1 keeps event notifications apart from the foreground notification, which uses id 2; a later
// event replaces an earlier one.
_n.Notify((int)(1));
_restartservice("",(int)(1));
// After an event is shown, the next check runs one minute later.
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000,"svcWecker");
// The shown event's UID and alarm value are saved before lngAlarm on the held struct is set to
// "0".
_acttermlastid = _acttermevent.UID;
_acttermlasttime = _acttermevent.lngAlarm;
_acttermevent.lngAlarm = BA.NumberToString(0);
mostCurrent._global._saveintext(processBA,"RAISE EVENT NOW");
 }else {
mostCurrent._global._saveintext(processBA,"Event kurz bevor. Restart in 20 Sekunden.");
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+20*1000,"svcWecker");
 };
 };
 };
 }else {
// The uncapped minutes are kept for the log. For example, 42 minutes are logged as "Next alarm in
// 42", while the capped restart is in 5 minutes.
_strrestarttime = (int)(_nextalarmminutes);
// check again after at most maxminuten minutes
if (_nextalarmminutes>(double)(Double.parseDouble(_maxminuten))) { 
_nextalarmminutes = (long) ((double)(Double.parseDouble(_maxminuten)));};
_restxt = "> "+BA.NumberToString(5)+" mins. \n"+"Next alarm in "+BA.NumberToString(_strrestarttime)+" mins."+" Start in "+BA.NumberToString(_nextalarmminutes);
mostCurrent._global._saveintext(processBA,_restxt);
// Capped minutes times 60000 ms are added to now.
mostCurrent._global._setexactandallowwhileidle(processBA,(long) (_nextalarmminutes*60*1000+anywheresoftware.b4a.keywords.Common.DateTime.getNow()),"svcWecker");
 };
 };
return "";
}
/**
 * Ignores the finished job and always returns the empty string.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
return "";
}
/**
 * Restores every static field to its start value, including a new clsalarm and an empty event
 * struct; the cap fields are both set to 5.
 */
public static String  _process_globals() throws Exception{
_issnooze = anywheresoftware.b4a.keywords.Common.False;
_snoozetime = "";
_snoozealarmtitle = "";
_lastalarm = "";
_lastalarmname = "";
_dont_restart = anywheresoftware.b4a.keywords.Common.False;
_endserviceautomatically = anywheresoftware.b4a.keywords.Common.False;
_showsnoozeinfo = anywheresoftware.b4a.keywords.Common.False;
_cls = new velveto.Verdienstplaner.clsalarm();
_maxminuten = BA.NumberToString(5);
_maxtimerminutes = (int) (5);
_acttermevent = new velveto.Verdienstplaner.clssql._structerminvorlage();
_acttermeventdate = "";
_acttermlastid = "";
_acttermlasttime = "";
return "";
}
/**
 * Only writes the text to the log through _saveintext; the callers do the actual scheduling with
 * _setexactandallowwhileidle. An empty text is still written.
 */
public static String  _restartservice(String _text,int _minutes) throws Exception{
int _restartseconds = 0;
_restartseconds = (int) (_minutes*60);
mostCurrent._global._saveintext(processBA,_text);
return "";
}
/**
 * Does nothing; the alarm work happens only in _service_start.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Unless _dont_restart was set, the next start is scheduled one minute later. When it was set, the
 * flag is consumed so that a later destroy restarts again.
 */
public static String  _service_destroy() throws Exception{
if (_dont_restart==anywheresoftware.b4a.keywords.Common.True) { 
_dont_restart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._saveintext(processBA,"Alarm is not activated.");
 }else {
// schedule the next start in one minute
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000,"svcWecker");
mostCurrent._global._saveintext(processBA,"Restart Service.");
 };
return "";
}
/**
 * Puts the service into the foreground with an ongoing notification and then runs the alarm check
 * once per start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfo(processBA,"Info","Prevent from being killed",(Object)(mostCurrent._main.getObject()));
// run in the foreground so the service is not killed
mostCurrent._service.StartForeground((int)(2),(android.app.Notification)(_n.getObject()));
// Any exception from the alarm check is recorded and logged instead of ending the start. A next
// start is then scheduled in one minute so the check keeps running.
try {
_checkforalarm();
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Weckerfehler");
mostCurrent._global._setexactandallowwhileidle(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000,"svcWecker");
}
return "";
}
/**
 * Reports whether the stored alarm settings are active. A test version that finds the full app
 * installed switches the alarm off and saves that setting, so every later call also returns false.
 */
public static boolean  _testforalarm() throws Exception{
boolean _ret = false;
velveto.Verdienstplaner.clssql._struweckersettings _tabset = null;
_ret = anywheresoftware.b4a.keywords.Common.False;
_tabset = _cls._mysql._getweckersettings();
// Saving Aktiv as false makes the switch-off permanent rather than applying only to this check.
if (mostCurrent._global._testversion==anywheresoftware.b4a.keywords.Common.True && mostCurrent._global._isfullinstalled(processBA)==anywheresoftware.b4a.keywords.Common.True) { 
_tabset.Aktiv = anywheresoftware.b4a.keywords.Common.False;
_cls._mysql._setweckersettings(_tabset);
mostCurrent._global._saveintext(processBA,"Service wird beendet da Testversion.");
return _ret;
 };
if (_tabset.Aktiv==anywheresoftware.b4a.keywords.Common.True) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
return _ret;
}
}
