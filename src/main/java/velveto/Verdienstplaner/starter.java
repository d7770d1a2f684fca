/*
 * Process-level Android service that sets up the shared BA context the other modules run in. It
 * relays its lifecycle callbacks as service_create, service_start, service_taskremoved and
 * service_destroy events, and it records and routes uncaught application errors. A nested
 * broadcast receiver forwards each broadcast it gets by starting the service with the original
 * intent attached. The first onCreate of the process builds processBA and initializes the main
 * module's process globals, and later creates reuse them. Start requests may be held back until
 * layouts are ready, and _application_error decides for each error whether to ignore it, show a
 * toast or open the failure screen.
 */
package velveto.Verdienstplaner;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.reflect.Method;

public class starter extends  Service{
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            // The received intent is attached as the b4a_internal_intent extra, so handleStart can
            // unwrap it and pass the original broadcast to service_start.
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * The live service instance. It is set in onCreate, cleared in onDestroy, and used by
     * _application_error to reach the failure screen.
     */
    static starter mostCurrent;
	/**
	 * Process-wide context that is kept across service restarts, so everything inside the null
	 * check below runs once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.starter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
        }
		try {
            // The main module's process globals are initialized by reflection before any sub runs.
            // A failure here is rethrown as a RuntimeException, so the service is not created.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // Everything from here on runs on every create, including when the service starts again
        // after being destroyed.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.starter", processBA, _service, Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
        // The legacy start callback forwards to onStartCommand, so both paths share one handling.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // StarterHelper decides whether the start can be handled now. When it returns false, the
        // else branch queues the start instead.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
        }})) {
            
        }
        else {
            // The queued run raises service_create a second time before handling the start, then
            // releases the wait through removeWaitForLayout.
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: Android does not recreate the service after killing it unless a new
        // start request arrives.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The service_start sub is optional; if it is absent, the start is only logged.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The event gets an IntentWrapper only if the sub takes a parameter. The wrapper holds
    		// the forwarded broadcast when the intent came from starter_BR and the start intent
    		// itself otherwise; with a null intent it stays empty.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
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
		BA.LogInfo("** Service (starter) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        // The service reference and mostCurrent are cleared only after service_destroy has run, so
        // the destroy sub still sees them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// requests.
		return null;
	}
public Common __c = null;
/**
 * Message and stack trace of the last error passed to _application_error. They are static, so they
 * outlive the service instance.
 */
public static String _lasterrormessage = "";
public static String _laststacktrace = "";
public iimage _iimage = null;
public httputils2service _httputils2service = null;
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
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// The message and stack trace are stored before any filtering, so ignored errors also stay
// available in the static fields.
_lasterrormessage = BA.ObjectToString(_error);
_laststacktrace = _stacktrace;
// known harmless errors are ignored
if (_lasterrormessage.indexOf("Sub jobdone was not found.")>-1 || _lasterrormessage.indexOf("Sub txtarbeitsnotiz_textchanged")>-1 || ((_lasterrormessage.indexOf("system server dead")>-1 && _laststacktrace.indexOf("AppWidgetManager")>-1) || _laststacktrace.indexOf("velveto.ShiftplanerTrail/cache/")>-1 || _laststacktrace.indexOf("velveto.VerdienstplanerTrail/cache/")>-1 || _laststacktrace.indexOf("velveto.Shiftplaner/cache/")>-1 || _laststacktrace.indexOf("velveto.Verdienstplaner/cache/")>-1 || (_laststacktrace.indexOf("/cache/")>-1 && _laststacktrace.indexOf("(No such file or directory)")>-1) ) || ((_lasterrormessage.indexOf("(IllegalStateException) java.lang.IllegalStateException")>-1) && _lasterrormessage.indexOf("Make sure the Cursor is initialized correctly before")>-1) || _laststacktrace.indexOf("Sub jobdone was not found")>-1 || _laststacktrace.indexOf("clsmain._panmonth_touch")>-1 || ((_lasterrormessage.indexOf("/cache/")>-1) && _lasterrormessage.indexOf("java.io.FileNotFoundException")>-1) || _lasterrormessage.startsWith("(FileNotFoundException)")) { 
// Filtered errors are neither logged nor shown. The matches include missing jobdone or
// txtarbeitsnotiz_textchanged subs, a dead system server seen from AppWidgetManager, missing files
// under a cache folder, an uninitialized Cursor, errors from clsmain._panmonth_touch, and any
// message starting with (FileNotFoundException).
return Common.False;
 }else {
Common.Log(_lasterrormessage);
Common.Log(_laststacktrace);
// The raw message from getMessage is checked for null before it is searched for a PDF path. Such
// errors only show a toast, in German or English depending on global._islanguagegerman.
if (_error.getMessage()!=null && (_error.getMessage().indexOf("pdfresult.pdf")>-1 || _error.getMessage().indexOf("/pdf")>-1)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(global._islanguagegerman(processBA)==Common.True ? "Kein PDF Viewer installiert.\nErgebnis kann nicht angezeigt werden." : "No pdf viewer found. Please install an app from playstore."),Common.True);
 }else if(_lasterrormessage.startsWith("(Exception) java.lang.Exception: Sub txtarbeitsnotiz_textchanged")) { 
 }else if(_laststacktrace.indexOf(".clssql._terminegetamtag(")>-1) { 
// Errors raised from clssql._terminegetamtag also set the failure screen's show_update_link flag
// before it opens. This goes through mostCurrent, so it needs a live starter instance.
mostCurrent._ofailure._show_update_link = Common.True;
Common.StartActivity(processBA,(Object)(mostCurrent._ofailure.getObject()));
 }else {
// Every other unfiltered error opens the failure activity.
Common.StartActivity(processBA,(Object)(mostCurrent._ofailure.getObject()));
 };
// Both branches return False, so the caller gets the same result for ignored and reported errors.
return Common.False;
}
}
public static String  _process_globals() throws Exception{
// Resets the stored error text when process globals are initialized.
_lasterrormessage = "";
_laststacktrace = "";
return "";
}
/**
 * The lifecycle subs are empty, so the events raised above do nothing beyond the logging around
 * them.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
