/*
 * A foreground service that checks whether the current minute matches the set alarm time or snooze
 * time, and if so opens the ringing screen. On a miss it reschedules itself about ten seconds
 * ahead through global and then stops. The static fields carry state between these short runs: the
 * target minute, the minute of the next recheck and whether the coming destroy was requested. A
 * destroy that was not requested through _stopservicenow starts svcwecker again, so the scheduler
 * survives the process killing the service. svcalarm_BR turns a delivered broadcast into a start
 * of this service.
 */
package velveto.Verdienstplaner;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.reflect.Method;

public class svcalarm extends Service {
	
	/**
	 * Set by _stopservicenow so the next _service_destroy knows the stop was intended; that
	 * handler clears it again, so it covers exactly one destroy.
	 */
	public static boolean _dont_restart=false;
	/**
	 * Holds the HH:mm minute of the recheck scheduled by _restartservice, or "" when none is
	 * pending; _raisealarm resets it.
	 */
	public static String _time_to_next_time="";//Save Errortimeout
	/**
	 * Alarm minute as HH:mm to compare against the clock; "" means there is nothing to watch and
	 * the service just stops.
	 */
	public static String _starttime="";
	private ServiceHelper _service;
	/**
	 * The running instance, used by _service_start to reach _service; null once onDestroy has run.
	 */
	static svcalarm mostCurrent;
	public static BA processBA;
	 /**
	  * Ongoing notification built in _service_create and passed to StartForeground on every start.
	  */
	 public static NotificationWrapper _n = null;
	public Common __c = null;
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

	@Override
    public void onCreate() {
        super.onCreate();
        
        // Set before any event is raised so static subs such as _service_start can reach this
        // instance through mostCurrent.
        mostCurrent = this;
        
        // Process-level setup runs only for the first service instance in a process; later
        // instances reuse processBA.
        if (processBA == null) {
			processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.svcalarm");
			if (BA.isShellModeRuntimeCheck(processBA)) {			
				processBA.raiseEvent2(null, true, "SHELL", false);		
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            // Registers this class's subs by lowercase name, so raiseEvent("service_start") finds
            // _service_start.
            processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }  
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.svcalarm", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter helper does not allow creation here, the create event is raised later
        // from onStartCommand's deferred runnable instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svcalarm) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
    
    @Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// Either runs handleStart now or queues it, together with the delayed create event,
			// until the helper allows it.
			if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
				handleStart(intent);
				}
			}))
				;
			else {
				ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
						BA.LogInfo("** Service (svcalarm) Create **");
						processBA.raiseEvent(null, "service_create");
						handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
			}
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// START_STICKY asks the system to recreate the service after it is killed; such
			// restarts may deliver a null intent.
			return android.app.Service.START_STICKY;
		}
        @Override
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
        }
		private void handleStart(android.content.Intent intent) {
			
			BA.LogInfo("** Service (svcalarm) Start **");
			Method startEvent = processBA.htSubs.get("service_start");
			if (startEvent != null) {
				// The intent is wrapped only when _service_start declares a parameter; a null
				// intent leaves the wrapper uninitialized.
				if (startEvent.getParameterTypes().length > 0) {
					anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
					if (intent != null) {
                        // Starts from svcalarm_BR carry the original broadcast as an extra, and
                        // that broadcast is unwrapped so the sub sees it rather than the
                        // forwarding intent.
                        if (intent.hasExtra("b4a_internal_intent"))
                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                        else
						    iw.setObject(intent);
					}
					processBA.raiseEvent(null, "service_start", iw);
				}
				else
					processBA.raiseEvent(null, "service_start");
			}
		}
		
	 @Override
        public void onDestroy() {
            super.onDestroy();
            
            BA.LogInfo("** Service (svcalarm) Destroy **");
            processBA.raiseEvent(null, "service_destroy");
            processBA.service = null; 
            
            mostCurrent=null;
             
            processBA.setActivityPaused(true);
            processBA.runHook("ondestroy", this, null);
        }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	/**
	 * Forwards any broadcast to svcalarm, packing the received intent into the extra that
	 * handleStart unpacks.
	 */
	public static class svcalarm_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, svcalarm.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			
			context.startService(in);
		}

	}

/**
 * Resets the shared statics to their starting values and creates the notification object later set
 * up in _service_create.
 */
public static String _process_globals() throws Exception{
_n = new NotificationWrapper();
_starttime = "";
_dont_restart = false;
_time_to_next_time = "";
return "";
}
public static String  _raisealarm() throws Exception{
String _datetimenow = "";
DateTime.setDateFormat("dd/MM");
DateTime.setTimeFormat("HH:mm");
_datetimenow = DateTime.Date(DateTime.getNow())+"_"+DateTime.Time(DateTime.getNow());
_time_to_next_time = "";
 // Prevent a second start within the same minute
if ((_datetimenow).equals(svcwecker._lastalarm)) { 
global._saveintext(processBA,"Prevent for double starting.");
 }else {
svcwecker._lastalarm = _datetimenow;
// Stopping here sets _dont_restart first, so this service's destroy will not start svcwecker
// again.
_stopservicenow();
try { 
 // Alarm is already ringing
if (wscreenwecker._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);Common.Log("Alarm not init. (svcAlarm)");
 };
// The screen is woken before the ringing activity is started so it can be seen.
_wakescreen();
global._saveintext(processBA,"RaiseAlarm");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(wscreenwecker.getObject()));
 };
return "";
}
/**
 * Reschedules this service to check again about ten seconds from now and stops the current run;
 * _reason only goes into the log.
 */
public static String  _restartservice(String _reason) throws Exception{
long _actualtime = 0L;
DateTime.setTimeFormat("HH:mm");
 // Check again in 10 seconds
_actualtime = (long) (DateTime.getNow()+10000);
_stopservicenow();
global._setexactandallowwhileidle(processBA,_actualtime,"svcAlarm");
// Example: now 07:29:55 gives 07:30:05, so "07:30" is stored and the next start compares it with
// its own minute to detect an oversleep.
_time_to_next_time = DateTime.Time(_actualtime);
global._saveintext(processBA,_reason+" (Next : "+_time_to_next_time);
return "";
}
public static String  _service_create() throws Exception{
_n.Initialize();
_n.setIcon(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notification opens main; ongoing and silent, it backs the StartForeground call in
// _service_start.
_n.SetInfo(processBA,"Info","Prevent from being killed",(Object)(main.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
// A requested stop only clears the flag; any other destroy is treated as the service being killed.
if (_dont_restart==anywheresoftware.b4a.keywords.Common.True) { 
_dont_restart = anywheresoftware.b4a.keywords.Common.False;
 }else {
 // Service was killed -> start the alarm scheduler again
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(svcwecker.getObject()));
 };
return "";
}
/**
 * Order matters: foreground first, then the missed-alarm check, then either the snooze time or the
 * normal start time is compared with the current HH:mm minute.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _nowminvaluetocheck = "";
DateTime.setDateFormat("dd/MM");
DateTime.setTimeFormat("HH:mm");
_nowminvaluetocheck = DateTime.Time(DateTime.getNow());
// The shared database helper is opened on demand because the service can start in a fresh process.
if (global._mysql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
global._mysql._initialize(processBA);};
// Uses the notification from _service_create; notification id 3.
mostCurrent._service.StartForeground((int) (3),(android.app.Notification)(_n.getObject()));
 // Woken up later than scheduled: check whether an alarm was missed
if (anywheresoftware.b4a.keywords.Common.Not(_time_to_next_time.equals(""))==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_time_to_next_time.equals(_nowminvaluetocheck))==anywheresoftware.b4a.keywords.Common.True) { 
global._saveintext(processBA,"To long sleeped. Proof for alarm.");
if (_wasalarminsleep()) { 
global._saveintext(processBA,"Forgotten Alarm raise");
_raisealarm();
if (true) return "";
 };
 };
// In snooze mode only svcwecker._snoozetime is checked, and _starttime is ignored.
if (svcwecker._issnooze==anywheresoftware.b4a.keywords.Common.True) { 
_nowminvaluetocheck = DateTime.Time(DateTime.getNow());
if ((_nowminvaluetocheck).equals(svcwecker._snoozetime)) { 
global._saveintext(processBA,"Start alarm now.");
_raisealarm();
 }else {
_restartservice("Restart Snooze Watcher in 10Sek");
 };
 }else {
global._saveintext(processBA,"Starttime : "+_starttime+"\nNowTime = "+_nowminvaluetocheck);
// With no start time there is nothing to wait for, so the service stops without scheduling a
// recheck.
if (_starttime.equals("")) { 
_stopservicenow();
 }else if(_nowminvaluetocheck.equals(_starttime)) { 
global._saveintext(processBA,"Start alarm now.");
_raisealarm();
 }else {
_restartservice("Restart Alarm Watcher in 10Sek");
 };
 };
return "";
}
/**
 * The flag must be set before stopping, because _service_destroy reads it to decide whether to
 * restart svcwecker.
 */
public static String  _stopservicenow() throws Exception{
_dont_restart = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Releases any wake lock held from an earlier call, then requests it again with the bright-screen
 * flag set.
 */
public static String  _wakescreen() throws Exception{
Phone.PhoneWakeState _pw = null;
_pw = new Phone.PhoneWakeState();
_pw.ReleaseKeepAlive();
_pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
_pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Returns true when clsalarm reports an alarm between the planned recheck minute and now, checked
 * against the current month and year.
 */
public static boolean  _wasalarminsleep() throws Exception{
clsalarm _calarm = null;
String _nowtime = "";
String _checksecondtimetimecheckedto = "";
DateTime.setTimeFormat("HH:mm");
_calarm = new clsalarm();
_calarm._initialize(processBA);
_calarm._month = DateTime.GetMonth(DateTime.getNow());
_calarm._year = DateTime.GetYear(DateTime.getNow());
_nowtime = DateTime.Time(DateTime.getNow());
_checksecondtimetimecheckedto = "";
// An empty result means no alarm lay in that span; any other text counts as a missed alarm.
_checksecondtimetimecheckedto = _calarm._checkforalarmbetweentimes(_time_to_next_time,_nowtime);
if (_checksecondtimetimecheckedto.equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static Class<?> getObject() {
		return svcalarm.class;
	}
}
