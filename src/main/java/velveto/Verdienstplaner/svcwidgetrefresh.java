/*
 * Refreshes the widgets each time this Android service starts, then stops the service. When it is
 * destroyed, it asks for a new exact start _minuten minutes later. The nested receiver turns a
 * broadcast into a start of this service. onCreate builds the static processBA once per process
 * and sets up the per-instance helper. onStartCommand makes sure service_create is raised before
 * handleStart. handleStart looks up the service_start handler in processBA.htSubs and calls it
 * with or without the starting intent.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class svcwidgetrefresh
    extends android.app.Service {
	/**
	 * Stores the received broadcast under the extra "b4a_internal_intent" so handleStart can hand
	 * the original broadcast, not the wrapper, to service_start. A null broadcast starts the
	 * service with no extra.
	 */
	public static class svcwidgetrefresh_BR extends android.content.BroadcastReceiver {

	    @Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, svcwidgetrefresh.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads mostCurrent._global, so it
     * only works while an instance exists.
     */
    static svcwidgetrefresh mostCurrent;
	/**
	 * Static, so it outlives a single service instance; it is created only on the first onCreate
	 * in the process and reused after later recreations.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return svcwidgetrefresh.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runs only on the first creation in a process: a later onCreate after onDestroy skips the
        // reflection call, the handler loading and ServiceHelper.init.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.svcwidgetrefresh");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // The class name is the package name plus ".main". Any failure, such as a missing
                // class or method or an exception inside initializeProcessGlobals, is rethrown
                // unchecked and aborts creation.
                Class<?> vc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                vc.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Must run before handleStart, which reads the service_start handler from htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.svcwidgetrefresh", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; otherwise
        // the queued runnable in onStartCommand raises it just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svcwidgetrefresh) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Passes 0 for flags and startId, so hooks see zeros for starts arriving through this
		// path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true, it has been given the runnable that
    	// calls handleStart, and nothing more is done here. Otherwise a wait-for-layout runnable
    	// raises service_create, then runs handleStart, then removes the wait, keeping create
    	// before start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
	    else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (svcwidgetrefresh) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY lets Android recreate the service after it is killed; the redelivered call
		// can carry a null intent, which handleStart turns into an IntentWrapper with no object.
		return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    /**
     * Does nothing when no service_start handler exists. A handler with parameters gets an
     * IntentWrapper: for a start through svcwidgetrefresh_BR, the extra is present and the handler
     * sees the original broadcast; for a direct start, it sees the start intent itself.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (svcwidgetrefresh) Start **");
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
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // service_destroy is raised while processBA.service still points here; only after it runs
        // are the service reference and mostCurrent cleared and the paused flag set.
        super.onDestroy();
        BA.LogInfo("** Service (svcwidgetrefresh) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is refused; the service is only ever started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Minutes between refreshes; _process_globals sets it to 30.
 */
public static int _minuten = 0;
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
public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
public velveto.Verdienstplaner.ostatistik _ostatistik = null;
public static String  _process_globals() throws Exception{
_minuten = (int) (30);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * With _minuten 30, the delay is 30*60*1000 = 1,800,000 ms added to DateTime.getNow(). The product
 * is computed in int before it is widened, so it stays exact only up to 35,791 minutes.
 */
public static String  _service_destroy() throws Exception{
 // schedule the next widget refresh in _minuten minutes
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_minuten*60*1000,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs the refresh first, then calls StopService, so each start does a single refresh.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._global._widgetrefresh(processBA);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
