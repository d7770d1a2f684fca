/*
 * Runs one web-sync pass as an Android service and then stops itself, usually one or two seconds
 * later by a timer. The nested broadcast receiver forwards intents to the service. onCreate builds
 * the process-wide BA runtime once and raises service_create. onStartCommand runs handleStart
 * either at once or after the starter is ready, and handleStart raises service_start, which calls
 * _startprocess_now. Public static flags pick which branch _startprocess_now runs, and each branch
 * clears its own flag. The static timer _tim ends the run through _tim_tick, which stops the
 * service.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;

public class svcwebsync extends android.app.Service {
	/**
	 * Wraps the received broadcast in the extra "b4a_internal_intent" so handleStart can hand the
	 * original intent to service_start. A null intent still starts the service, just with no
	 * extra.
	 */
	public static class svcwebsync_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, svcwebsync.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static subs below read module fields through
     * it, so they need a live instance.
     */
    static svcwebsync mostCurrent;
	/**
	 * Shared by every instance in the process and built only on the first onCreate, so a recreated
	 * service reuses it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return svcwebsync.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // First creation in this process. initializeProcessGlobals on the main class is invoked by
        // reflection, and any failure is rethrown as a RuntimeException, which aborts creation.
        // loadHtSubs fills htSubs, which raiseEvent and handleStart use to find the subs.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.svcwebsync");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every create, even when processBA already exists.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.svcwebsync", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Only when this returns true is service_create raised here. Otherwise the deferred
        // runnable in onStartCommand raises it just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svcwebsync) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

	}
		/**
		 * The legacy start callback is routed into onStartCommand with zero flags and startId.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts the runnable, handleStart runs through it. When it
    	// returns false, the queued runnable raises create and then start, in that order, and then
    	// removes its wait entry.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (svcwebsync) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service on its own after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises nothing if no service_start sub is registered. If the sub takes a parameter, the
     * wrapper holds the unwrapped broadcast intent when present, else the intent itself. For a
     * null intent the wrapper is passed with no object set.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (svcwebsync) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	/**
	 * service_destroy is raised before mostCurrent is cleared, because _service_destroy reads
	 * mostCurrent._global and mostCurrent._main.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (svcwebsync) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _givefeedback = false;
/**
 * Target user for the feedback branch. The value "database" is replaced by "Default" before the
 * lookup.
 */
public static String _usernametogo = "";
public static boolean _hidedialog = false;
public static boolean _prooffordeletednames = false;
public static boolean _exportmonthdataonly = false;
public static clssynchserver _websync = null;
public static long _laststart = 0L;
/**
 * The timer whose tick stops the service. _tim_tick swaps it for a new, uninitialized Timer, so
 * IsInitialized tells whether a started timer is still pending.
 */
public static anywheresoftware.b4a.objects.Timer _tim = null;
/**
 * Time in ms when the feedback timer was started, used by the 1000 ms running check.
 */
public static long _lnttimestarttim = 0L;
public static boolean _only_export = false;
public static boolean _opt_progress_main_bar = false;
public b4a.example.iimage _iimage = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velveto.Verdienstplaner.main _main = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.oupdatelog _oupdatelog = null;
public velveto.Verdienstplaner.mnumain _mnumain = null;
public velveto.Verdienstplaner.modlayout _modlayout = null;
public velveto.Verdienstplaner.dateutils _dateutils = null;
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
 * Resets every static flag. _tim is created but not initialized, so IsInitialized stays false
 * until a branch calls Initialize.
 */
public static String  _process_globals() throws Exception{
_givefeedback = Common.False;
_usernametogo = "";
_hidedialog = Common.False;
_prooffordeletednames = Common.False;
_exportmonthdataonly = Common.False;
_websync = new clssynchserver();
_laststart = (long) (0);
_tim = new anywheresoftware.b4a.objects.Timer();
_lnttimestarttim = (long) (0);
_only_export = Common.False;
_opt_progress_main_bar = Common.False;
return "";
}
/**
 * Recomputes the global date from the month and year already held in global._date. It sets
 * _dont_start_websync on main, which _service_destroy clears again, then calls main's Refresh_Me.
 */
public static String  _refresh_main() throws Exception{
mostCurrent._main._do_refresh = Common.True;
mostCurrent._global._setnewdate(processBA,velveto.Verdienstplaner.global._date.MonthID,velveto.Verdienstplaner.global._date.Year);
Common.Log("Aufrufen von svcWebSync");
mostCurrent._main._dont_start_websync = Common.True;
Common.CallSubNew(processBA,(Object)(velveto.Verdienstplaner.main.getObject()),"Refresh_Me");
return "";
}
public static String  _service_create() throws Exception{
mostCurrent._global._writelogwebsync(processBA,"WebSyncService : Create");
return "";
}
/**
 * Undoes the _dont_start_websync set by the feedback path and _refresh_main, and hides any
 * progress dialog left open.
 */
public static String  _service_destroy() throws Exception{
mostCurrent._global._writelogwebsync(processBA,"WebSyncService : Stop");
mostCurrent._main._dont_start_websync = Common.False;
Common.ProgressDialogHide();
if (_opt_progress_main_bar) { 
_opt_progress_main_bar = Common.False;
 };
return "";
}
/**
 * The starting intent is ignored; all choices come from the static flags.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_startprocess_now();
return "";
}
/**
 * If sync is disabled in the user settings, the service stops at once. Otherwise the flags are
 * tested in priority order: month export, hide dialog, deleted names, then feedback. Only the
 * first set flag runs and is cleared. Any other set flags stay set for a later start.
 */
public static String  _startprocess_now() throws Exception{
velveto.Verdienstplaner.clsuser _ini = null;
boolean _isexist = false;
velveto.Verdienstplaner.clsuser _cls = null;
BA.IterableList _nms = null;
int _i = 0;
mostCurrent._global._writelogwebsync(processBA,"WebSyncService : Start");
_ini = new velveto.Verdienstplaner.clsuser();
_ini._initialize(processBA);
if (_ini._getsyncsettings().Aktiviert==Common.False) { 
mostCurrent._global._writelogwebsync(processBA,"WebSync nicht aktiv");
_ini._closeconnection();
Common.Log("RUN INTO ABORT BECAUSE NO ACTIVE");
Common.StopService(processBA,getObject());
 }else {
// Pauses a pending timer while the branch is chosen. The branches that need one call Initialize
// again, and the fall-through path enables it again.
if (_tim.IsInitialized()==Common.True) { 
_tim.setEnabled(Common.False);
 };
if (_exportmonthdataonly==Common.True) { 
Common.Log("RUN INTO EXPORT ONLY");
_exportmonthdataonly = Common.False;
// A new sync object is made for each run, with event prefix "Sync" raised on this service.
_websync = new clssynchserver();
_websync._initialize(processBA,getObject(),"Sync");
mostCurrent._global._writelogwebsync(processBA,"Start Sync");
_websync._syncdata(_ini._getusername());
// the timer stops the service after the sync was started
_tim.Initialize(processBA,"Tim",(long) (1000));
_tim.setEnabled(Common.True);
Common.Log("Nur Exportiert");
 }else {
// Stops the service straight away, with no timer, after resetting ohelp's created flag and hiding
// the progress dialog.
if (_hidedialog==Common.True) { 
_hidedialog = Common.False;
mostCurrent._ohelp._wascreated = Common.False;
Common.ProgressDialogHide();
Common.StopService(processBA,getObject());
 }else {
if (_prooffordeletednames==Common.True) { 
_prooffordeletednames = Common.False;
// Starts a delete of user names. No timer is started here and the service is not stopped in this
// branch.
_websync = new clssynchserver();
_websync._initialize(processBA,getObject(),"Sync");
_websync._deleteusername();
 }else {
if (_givefeedback==Common.True) { 
Common.Log("RUN INTO FEEDBACK");
_givefeedback = Common.False;
// Two-second timer for the feedback run. Its start time is kept so a start within the next 1000 ms
// can be logged as an abort.
_tim.Initialize(processBA,"Tim",(long) (2000));
_tim.setEnabled(Common.True);
_lnttimestarttim = DateTime.getNow();
// With no target user, the branch only refreshes main.
if (_usernametogo.equals("") == false) { 
_isexist = Common.False;
_cls = mostCurrent._global._getusercls(processBA);
_nms = new anywheresoftware.b4a.objects.collections.List();
_nms = _cls._getshowusers();
if ((_usernametogo).equals("database")) { 
_usernametogo = "Default";
 };
{
// limit is size minus one, so an empty list gives -1 and the loop never runs, leaving _isexist
// false. For names "Default","X" and target "Default", it matches at i = 0 and breaks.
final int step = 1;
final int limit = (int) (_nms.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
if (BA.ObjectToString(_nms.Get(_i)).equals(_usernametogo)) { 
_isexist = Common.True;
break;
 };
 }
};
// Set before either outcome, so it is set both for a switch and for a refresh.
mostCurrent._main._dont_start_websync = Common.True;
if (_isexist==Common.True) { 
// switching to an existing user restarts the app instead of refreshing
mostCurrent._global._getusercls(processBA)._setusername(_usernametogo);
mostCurrent._main._restart_app = Common.True;
 }else {
// A name not found among the shown users falls back to a plain refresh, and the user name is left
// unchanged.
_refresh_main();
 };
 }else {
_refresh_main();
 };
// The feedback branch returns here, so it never reaches the running check below.
return "";
 };
// Reached only when no flag is set. A tick replaces the timer with an uninitialized one, so the
// check only applies while a timer from this process is still live. Example: timer started at
// 10000 ms, a start at 10800 logs an abort. A live timer is enabled again, so its tick still stops
// the service.
try {
if (_tim.IsInitialized()==Common.True) { 
_tim.setEnabled(Common.True);
if (DateTime.getNow()<=_lnttimestarttim+1000) { 
mostCurrent._global._writelogwebsync(processBA,"WebSyncService : Abort. Is Running.");
return "";
 };
 };
 } 
       catch (Exception e) {
			// Any exception is stored as the last exception and logged, and the method still
			// returns "".
			processBA.setLastException(e);
Common.Log("Fehler svcWebSync");
 };
 };
 };
 };
 };
return "";
}
/**
 * Disables and replaces the timer so IsInitialized becomes false, and clears _only_export.
 * Stopping the service then leads to onDestroy and _service_destroy.
 */
public static String  _tim_tick() throws Exception{
mostCurrent._global._writelogwebsync(processBA,"WebSyncService : Stop durch Timer");
_tim.setEnabled(Common.False);
_tim = new anywheresoftware.b4a.objects.Timer();
_only_export = Common.False;
Common.StopService(processBA,getObject());
return "";
}
}
