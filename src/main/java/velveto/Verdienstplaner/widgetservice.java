/*
 * Drives a home-screen widget on the B4A runtime. Android lifecycle callbacks are turned into the
 * named events "service_create", "service_start" and "service_destroy", which processBA dispatches
 * to the static handlers further down. Those handlers share static state: the remote views _rv,
 * the button timer _mytime and the drawing cursor _mytop/_maxwidth. Day data and texture names
 * come from mostCurrent._modwidget. Arrow clicks step the shown day, _settime refills up to ten
 * labelled fields through _formatfield, and a 200 ms timer then restores the unpressed arrow
 * images.
 */
package velveto.Verdienstplaner;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

public class widgetservice extends Service {
	/**
	 * Forwards every broadcast it receives to the service, packing the original intent into the
	 * "b4a_internal_intent" extra so handleStart can unwrap it again.
	 */
	public static class widgetservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, widgetservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	} 
	/**
	 * Set in onCreate and cleared in onDestroy; the static handlers reach the other modules
	 * through it, so they need a live instance.
	 */
	static widgetservice mostCurrent;
	/**
	 * Shared by every instance in the process and built only once, on the first onCreate.
	 */
	public static BA processBA;
	private ServiceHelper _service; 

    public static Class<?> getObject() {
        return widgetservice.class;
    }
     
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs initializeProcessGlobals on
        // the package's main class by reflection and loads the handler table; later re-creations
        // reuse all three.
        if (processBA == null) {
            processBA = new BA(this, null, null, "velveto.Verdienstplaner", "velveto.Verdienstplaner.widgetservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
    			processBA.raiseEvent2(null, true, "SHELL", false);			
    		}
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // Any failure to find or invoke that method aborts service creation with an
                // unchecked exception.
                throw new RuntimeException(e);
            }
            // Fills htSubs, the name-to-method table that handleStart searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) 
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.Verdienstplaner.widgetservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// service_create fires here only if the starter helper allows it; otherwise onStartCommand
		// raises it later in its deferred runnable.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (widgetservice) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback just delegates with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper takes the runnable, it runs handleStart itself. Otherwise the work
    	// waits for layout, then raises service_create before handleStart, so _rv exists before
    	// the start handler writes into it.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (widgetservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not recreate the service on its own after killing it.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up the service_start handler and does nothing if there is none. A handler that takes a
     * parameter gets an IntentWrapper holding the forwarded broadcast intent if present, else the
     * start intent; with a null intent the wrapper stays empty.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (widgetservice) Start **");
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
        super.onDestroy();
        BA.LogInfo("** Service (widgetservice) Destroy **");
		// The destroy event is raised before processBA.service and mostCurrent are cleared, so the
		// handler can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
/**
 * Asset name of the field background image, assigned in _settime before _formatfield reads it.
 */
public static String  _pathpic = "";
/**
 * The widget's remote views; handlers write labels and images into it and publish them with
 * UpdateWidget.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
public static anywheresoftware.b4a.objects.collections.List _lstfields = null;
public static anywheresoftware.b4a.objects.Timer _mytime = null;
/**
 * Vertical drawing cursor in pixels; each _paintbgfield call starts at it and moves it down by the
 * height painted.
 */
public static int _mytop = 0;
public static int _maxwidth = 0;
public iimage _iimage = null;
/**
 * True from service_create until the first _settime finishes, so field backgrounds are loaded only
 * during that first fill.
 */
public static boolean _firstrun = false;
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
 * Builds a 300x200 dip mutable bitmap and stacks two 20 dip banner strips on it via _paintbgfield.
 * For example, starting from _mytop 0 the strips cover 0–20 and 20–40 dip, leaving _mytop at 40
 * dip.
 */
public static CanvasWrapper.BitmapWrapper _createline() throws Exception{
CanvasWrapper _cvs = new CanvasWrapper();
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
new List();
mostCurrent._modwidget._getnextdays(processBA);
_bmp.InitializeMutable(Common.DipToCurrent(300),Common.DipToCurrent(200));
_cvs.Initialize2(_bmp.getObject());
Regex.Split("\\|",BA.NumberToString(Common.DipToCurrent(46))+"|"+BA.NumberToString(Common.DipToCurrent(96))+"|"+BA.NumberToString(Common.DipToCurrent(146))+"|"+BA.NumberToString(Common.DipToCurrent(196)));
_paintbgfield(Common.DipToCurrent(20),_cvs);
_paintbgfield(Common.DipToCurrent(20),_cvs);
CanvasWrapper _cvsreleased = (CanvasWrapper) Common.Null;
return _bmp;
}
/**
 * Writes one day into the views whose ids end with the field's ID. For ID "3" it sets lblDatum3,
 * lblWochentag3, lblSchicht3 and lblUhrzeit3, and the second shift goes to lblSchicht3a and
 * lblUhrzeit3a.
 */
public static String  _formatfield(modwidget._struwidgetfield _field) throws Exception{
int _farbedatum = (int) _field.FarbeDatum;
String _id = _field.ID;
_rv.SetText(processBA,"lblDatum"+_id,BA.ObjectToCharSequence(_field.Datum));
_rv.SetTextColor(processBA,"lblDatum"+_id,_farbedatum);
_rv.SetText(processBA,"lblWochentag"+_id,BA.ObjectToCharSequence(_field.Wochentag));
// The weekday colour is stored as text, parsed to a double and truncated to an int colour;
// non-numeric text throws NumberFormatException to the caller.
_rv.SetTextColor(processBA,"lblWochentag"+_id,(int) Double.parseDouble(_field.FarbeWochentag));
_rv.SetText(processBA,"lblSchicht"+_id,BA.ObjectToCharSequence(_field.Schicht1));
_rv.SetTextColor(processBA,"lblSchicht"+_id,(int) _field.FarbeSchicht1);
_rv.SetText(processBA,"lblUhrzeit"+_id,BA.ObjectToCharSequence(_field.Uhrzeit1));
// Both time labels take the same font colour, looked up in modlayout with key "0808".
_rv.SetTextColor(processBA,"lblUhrzeit"+_id,mostCurrent._modlayout._getcolorfont(processBA,"0808"));
_rv.SetText(processBA,"lblSchicht"+_id+"a",BA.ObjectToCharSequence(_field.Schicht2));
_rv.SetTextColor(processBA,"lblSchicht"+_id+"a",(int) _field.FarbeSchicht2);
_rv.SetText(processBA,"lblUhrzeit"+_id+"a",BA.ObjectToCharSequence(_field.Uhrzeit2));
_rv.SetTextColor(processBA,"lblUhrzeit"+_id+"a",mostCurrent._modlayout._getcolorfont(processBA,"0808"));
// the background image is only set on the first pass
if (_firstrun) { 
_rv.SetImage(processBA,"img"+_id,Common.LoadBitmap(File.getDirAssets(),_pathpic).getObject());
 };
return "";
}
/**
 * Sets xshiftstart's flag before starting that activity, so it can tell it was opened from the
 * widget.
 */
public static String  _imgmoreclick_click() throws Exception{
mostCurrent._xshiftstart._start_from_widget = true;
Common.StartActivity(processBA,mostCurrent._xshiftstart.getObject());
return "";
}
/**
 * Restores the normal arrow images and disables itself, so each arrow click produces one
 * pressed-image flash of about 200 ms. Errors are logged rather than rethrown.
 */
public static String  _mytime_tick() throws Exception{
try {
_rv.SetImage(processBA,"imgDown",Common.LoadBitmap(File.getDirAssets(),mostCurrent._modwidget._texture_arrow_down).getObject());
_rv.SetImage(processBA,"imgUp",Common.LoadBitmap(File.getDirAssets(),mostCurrent._modwidget._texture_arrow_up).getObject());
_mytime.setEnabled(false);
_rv.UpdateWidget(processBA);
} 
catch (Exception e) {
processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(processBA)));
};
return "";
}
/**
 * Stretches the whole banner texture (null source rect) into a full-width band from _mytop down by
 * the given height, then advances the cursor so the next band lands below it.
 */
public static String  _paintbgfield(int _height,CanvasWrapper _cvs) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),mostCurrent._modwidget._texture_bg_menu_banner);
CanvasWrapper.RectWrapper _dest = new CanvasWrapper.RectWrapper();
_dest.Initialize(0,_mytop,_maxwidth,_mytop+_height);
_cvs.DrawBitmap(_bmp.getObject(),(Rect) Common.Null,_dest.getObject());
_mytop = _mytop+_height;
return "";
}
public static String  _paintline(CanvasWrapper _cvs) throws Exception{
// Draws a red hairline (stroke width 0) across the width at the current cursor, without moving the
// cursor.
_cvs.DrawLine(0,_mytop,_maxwidth,_mytop,Colors.Red,0);
return "";
}
/**
 * Resets the cursor and width before drawing, so each repaint starts from the top instead of
 * continuing below the last one.
 */
public static String  _paintnewwidget() throws Exception{
_mytop = 0;
_maxwidth = Common.DipToCurrent(320);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _createline();
_rv.SetImage(processBA,"imgPaint",_bmp.getObject());
return "";
}
public static String  _panclickclick_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._main.getObject());
return "";
}
/**
 * Shows the pressed down-arrow, initialises the timer on the first click (event "myTime", 200 ms)
 * and starts it. It then advances modwidget by one day, refills the fields and publishes.
 */
public static String  _pandown_click() throws Exception{
_rv.SetImage(processBA,"imgDown",Common.LoadBitmap(File.getDirAssets(),mostCurrent._modwidget._texture_arrow_down_clicked).getObject());
if (!_mytime.IsInitialized()) { 
_mytime.Initialize(processBA,"myTime",200L);
 };
_mytime.setEnabled(true);
mostCurrent._modwidget._nextday(processBA);
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Mirror of _pandown_click: pressed up-arrow, timer, one day back, refill, publish.
 */
public static String  _panup_click() throws Exception{
_rv.SetImage(processBA,"imgUp",Common.LoadBitmap(File.getDirAssets(),mostCurrent._modwidget._texture_arrow_up_clicked).getObject());
if (!_mytime.IsInitialized()) { 
_mytime.Initialize(processBA,"myTime",200L);
 };
_mytime.setEnabled(true);
mostCurrent._modwidget._previousday(processBA);
_settime();
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Creates the shared objects and resets the counters; _service_create relies on _lstfields and _rv
 * handling existing by then.
 */
public static String  _process_globals() throws Exception{
_pathpic = "";
_rv = new RemoteViewsWrapper();
_lstfields = new List();
_mytime = new Timer();
_mytop = 0;
_maxwidth = 0;
_firstrun = false;
return "";
}
/**
 * Resets the shown date to today and refills unless the suppression flag is set. UpdateWidget runs
 * in both cases, and any failure is only logged.
 */
public static String  _refresh() throws Exception{
try {
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
if (!mostCurrent._global._dont_load_widget) { 
_refreshall();
 };
_rv.UpdateWidget(processBA);
} 
catch (Exception e) {
processBA.setLastException(e);
Common.Log("Failure");
};
return "";
}
public static String  _refreshall() throws Exception{
_settime();
return "";
}
/**
 * When the widget is disabled, the service is stopped.
 */
public static String  _rv_disabled() throws Exception{
Common.StopService(processBA,"");
return "";
}
/**
 * A set suppression flag skips exactly one update request and is cleared here; _refresh, by
 * contrast, leaves the flag unchanged.
 */
public static String  _rv_requestupdate() throws Exception{
try {
if (!mostCurrent._global._dont_load_widget) { 
_refreshall();
_rv.UpdateWidget(processBA);
 }else {
mostCurrent._global._dont_load_widget = false;
 };
} 
catch (Exception e) {
processBA.setLastException(e);
Common.Log("Widget loading failure");
};
return "";
}
/**
 * Marks the first fill as pending, clears the list, starts at today's date and inflates the widget
 * layout with event prefix "rv". That prefix is what routes widget events to the _rv_ handlers.
 */
public static String _service_create() throws Exception{
_firstrun = anywheresoftware.b4a.keywords.Common.True;
_lstfields.Initialize();
mostCurrent._modwidget._actdate = mostCurrent._dateutils._getthisdate(processBA);
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice_layout,"widget5x2ohne","rv");
return "";
}
public static String  _service_destroy() throws Exception{
// reschedule the service five seconds after it was destroyed
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,"",DateTime.getNow()+5000,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The more, up and down images are set on every start, so they are present in whatever update
// follows.
_rv.SetImage(processBA,"imgMore",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shifttrans.png").getObject());
_rv.SetImage(processBA,"imgUp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_up).getObject());
_rv.SetImage(processBA,"imgDown",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modwidget._texture_arrow_down).getObject());
// Passes the start intent to the remote views, which raise the matching rv_ or click handler for
// widget events.
if (_rv.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()))) { 
 };
return "";
}
/**
 * Takes the upcoming days from modwidget and numbers them 1 upward as field IDs. With 14 days,
 * fields 1–10 are filled and the rest ignored; with 3 days, only fields 1–3 are written. The
 * first-run flag is cleared afterwards.
 */
public static String  _settime() throws Exception{
new List();
BA.IterableList _lst = mostCurrent._modwidget._getnextdays(processBA);
_pathpic = mostCurrent._modwidget._texture_bg_menu_banner;
int _size = _lst.getSize();
int _fieldno = 1;
// fill at most ten widget fields
for (int _index = 0; _index < _size; _index++) {
modwidget._struwidgetfield _field = (modwidget._struwidgetfield) _lst.Get(_index);
_field.ID = BA.NumberToString(_fieldno);
_formatfield(_field);
// The check comes after formatting, so field 10 is filled before the loop stops.
if (_fieldno == 10) { 
break;
 };
_fieldno = _fieldno+1;
}
_firstrun = false;
return "";
}
}
