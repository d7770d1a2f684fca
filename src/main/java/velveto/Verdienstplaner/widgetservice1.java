/*
 * Drives a home-screen widget as an Android service on the B4A runtime. A nested broadcast
 * receiver forwards each widget broadcast to the service. The service builds one shared BA runtime
 * per process and raises lifecycle events that the runtime matches by name to the static subs
 * below. When the service starts, the forwarded broadcast goes to the RemoteViews wrapper, which
 * raises rv_requestupdate or rv_disabled. An update asks modwidget for the coming days, writes up
 * to four of them into views numbered 1 to 4, and pushes the layout to the widget. The static _rv,
 * _lstfields and _pathpic fields are shared by all of these subs.
 */
package velveto.Verdienstplaner;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

import java.lang.reflect.Method;

public class widgetservice1 extends  Service {
    
    /**
     * Wraps the received broadcast as the b4a_internal_intent extra so that handleStart can hand
     * the original broadcast, not the service intent, to the widget event handling.
     */
    public static class widgetservice1_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, widgetservice1.class);
            // A null broadcast still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach other modules such as
     * _global and _modwidget through it.
     */
    static widgetservice1 mostCurrent;
	public static BA processBA;
    public static String _pathpic = "";
    public static RemoteViewsWrapper _rv = null;
    public static List _lstfields = null;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return widgetservice1.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The runtime is built only once per process; later service instances reuse it and only
        // get a new ServiceHelper and service reference.
        if (processBA == null) {
            processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.widgetservice1");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Looks up main.initializeProcessGlobals by reflection; any failure becomes a
                // RuntimeException and aborts service creation.
                Method m = Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals");
                m.invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs so that raiseEvent and htSubs can find methods such as
            // _service_start by their event name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.widgetservice1", processBA, _service, Common.Density);
		}
        // If the starter helper does not allow service_create to be raised here, onStartCommand
        // raises it later inside the deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widgetservice1) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the start cannot run yet, the runnable raises service_create first and handleStart
    	// second, so _rv is rebuilt from the layout before the intent reaches it.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})== false) {
                ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                    public void run() {
                        processBA.setActivityPaused(false);
            BA.LogInfo("** Service (widgetservice1) Create **");
            processBA.raiseEvent(null, "service_create");
            
                        handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
                    }});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service after killing it, so a restart relies on the
		// alarm set in _service_destroy.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (widgetservice1) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // An IntentWrapper is passed only when the sub declares a parameter; _service_start
            // declares one. With a null intent, the wrapper stays without an object.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    String fullIntentFlag = "b4a_internal_intent";
                    if (intent.hasExtra(fullIntentFlag))
                        iw.setObject((Intent) intent.getParcelableExtra(fullIntentFlag));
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
        BA.LogInfo("** Service (widgetservice1) Destroy **");
        // service_destroy is raised before processBA.service and mostCurrent are cleared.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        processBA.setActivityPaused(true);

        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public Common __c = null;
/**
 * Handles a click on the widget by opening the main activity.
 */
public static String  _click_click() throws Exception{
Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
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
 * Writes one day into the views whose names end in the field's ID; for example, ID "3" targets
 * lblDatum3, lblWochentag3, lblSchicht3, lblUhrzeit3 and img3. The passed structure is changed in
 * place.
 */
public static String  _formatfield(modwidget._struwidgetfield _data) throws Exception{
String _id = "";
int _c = 0;
_id = _data.ID;
_c = (int) (_data.FarbeDatum);
// Without a time, the shift name is shown in the time label instead
if ((_data.Uhrzeit1).equals("")) { 
_data.Uhrzeit1 = _data.Schicht1;
_data.Schicht1 = "";
 };
_rv.SetText(processBA,"lblDatum"+_id,BA.ObjectToCharSequence(_data.Datum));
_rv.SetTextColor(processBA,"lblDatum"+_id,_c);
_rv.SetText(processBA,"lblWochentag"+_id,BA.ObjectToCharSequence(_data.Wochentag));
// FarbeWochentag is text, so it is parsed as a double and cast to an int color; non-numeric text
// throws, and the callers' catch blocks absorb the error.
_rv.SetTextColor(processBA,"lblWochentag"+_id,(int) (Double.parseDouble(_data.FarbeWochentag)));
_rv.SetText(processBA,"lblSchicht"+_id,BA.ObjectToCharSequence(_data.Schicht1));
_rv.SetTextColor(processBA,"lblSchicht"+_id,(int) (_data.FarbeSchicht1));
_rv.SetText(processBA,"lblUhrzeit"+_id,BA.ObjectToCharSequence(_data.Uhrzeit1));
_rv.SetTextColor(processBA,"lblUhrzeit"+_id,modlayout._getcolorfont(processBA,"0808"));
// The picture is loaded again from the assets for every field, using the path that _settime stored
// just before.
_rv.SetImage(processBA,"img"+_id,(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),_pathpic).getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_pathpic = "";
_rv = new RemoteViewsWrapper();
_lstfields = new List();
return "";
}
public static String  _refresh() throws Exception{
// When widget loading is suppressed, the fields are not refilled, but UpdateWidget still pushes
// the current views; _rv_requestupdate skips both steps in that case.
try { if (Common.Not(mostCurrent._global._dont_load_widget)) { 
_settime();};
_rv.UpdateWidget(processBA);
 } 
       catch (Exception e10) {
			// Errors are recorded and logged, never rethrown, so a failed refresh leaves the
			// widget showing its previous content.
			processBA.setLastException(e10); 
Common.Log("Fehler");
 };
return "";
}
public static String  _rv_disabled() throws Exception{
// Raised when the widget is removed; the empty name refers to this service, which stops itself.
Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
try { if (Common.Not(mostCurrent._global._dont_load_widget)) { 
_settime();
_rv.UpdateWidget(processBA);
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11); 
Common.Log("Widget loading failure");
 };
return "";
}
public static String  _service_create() throws Exception{
// The "rv" prefix makes the wrapper raise rv_requestupdate and rv_disabled. The reference date is
// reset to today each time the service is created.
_lstfields.Initialize();
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice1_layout,"widget2x2","rv");
return "";
}
public static String  _service_destroy() throws Exception{
// Restart the service five seconds after it was destroyed
Common.StartServiceAtExact(processBA,"",DateTime.getNow()+5*1000,Common.False);
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// The return value is ignored; the matching rv_ sub has already run as a side effect of the call.
if (_rv.HandleWidgetEvents(processBA,(Intent)(_startingintent.getObject()))) { };
return "";
}
public static String  _settime() throws Exception{
BA.IterableList _list = null;
int _i = 0;
modwidget._struwidgetfield _o = null;
// The background picture path is taken before the loop, because _formatfield reads _pathpic for
// every field.
_list = mostCurrent._modwidget._getnextdays(processBA);
_pathpic = mostCurrent._modwidget._texture_bg_menu_banner;
_i = (int) (1);
// Fill at most four widget fields, numbered from 1
{
final BA.IterableList group21 = _list;
final int groupLen21 = group21.getSize()
;int index21 = 0;
;
for (; index21 < groupLen21;index21++){
_o = (modwidget._struwidgetfield)(group21.Get(index21));
_o.ID = BA.NumberToString(_i);
_formatfield(_o);
_i = (int) (_i+1);
// With six days in the list, the fields get IDs 1 to 4; after the fourth field _i is 5, so the
// method returns before days five and six. A list shorter than four leaves the remaining fields
// with their earlier contents.
if (_i==5) { 
if (true) return "";};
 }
};
return "";
}
}
