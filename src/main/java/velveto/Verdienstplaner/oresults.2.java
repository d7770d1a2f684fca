package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for the results screen. Lifecycle and key callbacks are forwarded as events to
 * the static subs further down, with mostCurrent pointing at the resumed instance.
 */
public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
    public static WeakReference<Activity> previousOne;

/**
 * Posted from onResume. It holds only a weak reference, so a queued message does not keep a closed
 * activity alive.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public void run() {
        // The activity may have paused, or another instance resumed, before this message ran. The
        // resume event is raised only for the instance that is still current.
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oresults) Resume **");
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The lookup runs once per instance and is cached in the Boolean, which stays null until
		// the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress event runs later from
			// the handler. If that event then returns false, runDirectly calls finish() itself.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so a false result can still fall through
				// to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was consumed. False with Back closes the
			// activity, and false with any other key goes to the default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
		// onPause can arrive before the activity object was set up. Nothing is raised in that
		// case.
		if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oresults) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event is raised only while this instance is still current.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered weakly. onDestroy clears it again.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null on the very first resume, so no resume event is posted then.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is Android's PERMISSION_GRANTED. grantResults must be at least
            // as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	public static void initializeProcessGlobals() {
		try {
			// Reaches the package's main class by reflection. Any failure, including a missing
			// method, is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String _paramminusuberstunden = "";
public static String _paramminuszeitkonto = "";
public static String _monat = "";
public static String _jahr = "";
public static String _text_rechne = "";
public static int _color_hightlighted = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblergebnis = null;
public static int _top = 0;
public static boolean _abort = false;
public static int _font_size_standard = 0;
public static int _schriftgröße = 0;
public static int _schriftgröße_grösser = 0;
public static int _mitte = 0;
public static int _resumemode = 0;
public static int _newcalc = 0;
public static int _tmptopauflistung = 0;
public velveto.Verdienstplaner.clsmonthdata _clsmonth = null;
public static boolean _showoptions = false;
public static boolean _forcezero = false;
public static boolean _jumpedintodialog = false;
public static boolean _showseccolor = false;
public static int _topinfo = 0;
public static long _infocolor1 = 0L;
public static long _infocolor2 = 0L;
public velveto.Verdienstplaner.clscalculate._strucresult _result = null;
public velveto.Verdienstplaner.global _global = null;
public velveto.Verdienstplaner.xnumberdialog _xnumberdialog = null;
public static boolean _dont_activity_resume = false;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Global state may be uninitialized if the process was restarted, so it is set up before painting.
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_paint();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _res = false;
// Back while the options are shown only closes them and consumes the key. Otherwise false is
// returned and Back finishes the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _showoptions==anywheresoftware.b4a.keywords.Common.True) { 
_butspecial_click();
_res = anywheresoftware.b4a.keywords.Common.True;
 };
return _res;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only one branch runs: returning from the failure dialog, then a pending abort, then the normal
 * refresh.
 */
public static String  _activity_resume() throws Exception{
if (_jumpedintodialog==anywheresoftware.b4a.keywords.Common.True) { 
_readfailures();
_listfehler();
_jumpedintodialog = anywheresoftware.b4a.keywords.Common.False;
 }else if(_abort==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
_abort = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._global._date.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { mostCurrent._global._initializeall(mostCurrent.activityBA);};
if (_dont_activity_resume==anywheresoftware.b4a.keywords.Common.True) { 
_dont_activity_resume = anywheresoftware.b4a.keywords.Common.False;
 }else {
// An unset month or year defaults to the current one. The parse below relies on this, because an
// empty string would throw.
if ((_monat).equals("")) { 
_monat = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if ((_jahr).equals("")) { 
_jahr = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if (mostCurrent._clsmonth.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._clsmonth._initialize(processBA);};
mostCurrent._clsmonth._setmonth((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
 // the number dialog returned hours; resumemode tells which deduction they are for
if ((mostCurrent._xnumberdialog._result).equals("") == false) { 
switch (_resumemode) {
case 1: {
// The dialog may return a comma decimal, so it is normalised before parsing. The hours are stored
// as minutes, so "1,5" becomes 90.
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString((Double.parseDouble(mostCurrent._xnumberdialog._result.replace(",",".")) * 60)));
mostCurrent._clsmonth._save();
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
_newcalc = 1;
 break;}
case 2: {
mostCurrent._clsmonth._setzeitkontoabgezogen(BA.NumberToString((Double.parseDouble(mostCurrent._xnumberdialog._result.replace(",",".")) * 60)));
mostCurrent._clsmonth._save();
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
_newcalc = 1;
 break;}
}
;
// Both are cleared so the same dialog result is not applied again on the next resume.
_resumemode = (int)(0);
mostCurrent._xnumberdialog._result = "";
 };
// newcalc counts resumes, and -1 disables counting. From 0, the first resume gives 1 and no
// recalculation. A dialog result sets 1, which becomes 2 here and triggers one.
if (_newcalc>-1) { 
_newcalc = (int)(_newcalc+1);};
if (_newcalc>=2) { 
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
// Lets the "calculating" text be drawn before the calculation blocks the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
 };
 };
 };
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _add(Object _whichview,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_whichview), _left, _top, _width, _height);
return "";
}
/**
 * Appends one line to the steps list at the running top. The bold flag adds 2 to the text size, so
 * 14 becomes 16. The label height is measured for multiline text before the top advances.
 */
public static String  _addauf(String _text,boolean _großund_fett) throws Exception{
int _grösse = 0;
anywheresoftware.b4a.objects.LabelWrapper _la = null;
_grösse = 0;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la = _getlabelfrompool();
_grösse = _schriftgröße;
if (_großund_fett==anywheresoftware.b4a.keywords.Common.True) { 
_grösse = (int)(_grösse+2);};
mostCurrent._scrollsteps.getPanel().AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_tmptopauflistung,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_la.setText(BA.ObjectToCharSequence(_text));
_la.setTextSize((float) (_grösse));
mostCurrent._modlayout._setfontcolor(mostCurrent.activityBA,_la,"0002");
 // Sundays are shown in cyan
if (_text.indexOf("So,")>-1) { 
_la.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);};
_la.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_la.getObject()),BA.ObjectToCharSequence(_la.getText())));
_tmptopauflistung = (int)(_tmptopauflistung+_la.getHeight());
return "";
}
/**
 * Adds one caption/value row: the caption sits left of _mitte and the value right of it.
 * Highlighting is a substring match against the list below.
 */
public static String  _addentry(String _caption,String _value,String _einheit,boolean _formatieren) throws Exception{
boolean _hervorgehoben = false;
anywheresoftware.b4a.objects.collections.List _listhervorgehoben = null;
anywheresoftware.b4a.objects.LabelWrapper _laentry = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
String _hervorhebstr = "";
int _thecolor = 0;
int _maxhöhe = 0;
_thecolor = 0;
_hervorgehoben = anywheresoftware.b4a.keywords.Common.False;
_thecolor = mostCurrent._modlayout._getcolorfont(mostCurrent.activityBA,"0002");
_listhervorgehoben = new anywheresoftware.b4a.objects.collections.List();
_listhervorgehoben.Initialize();
_laentry = new anywheresoftware.b4a.objects.LabelWrapper();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
_laentry = _getlabelfrompool();
_lawert = _getlabelfrompool();
 // captions containing one of these texts are highlighted
_listhervorgehoben.Add((Object)("Gesamt"));
_listhervorgehoben.Add((Object)("Zeitkonto IST"));
_hervorhebstr = "";
final anywheresoftware.b4a.BA.IterableList group = _listhervorgehoben;
final int groupLen = group.getSize();
for (int index = 0;index < groupLen ;index++){
_hervorhebstr = BA.ObjectToString(group.Get(index));
if (_caption.contains(_hervorhebstr)==anywheresoftware.b4a.keywords.Common.True) { 
_hervorgehoben = anywheresoftware.b4a.keywords.Common.True;};
 }
;
if (_hervorgehoben==anywheresoftware.b4a.keywords.Common.True) { 
_thecolor = _color_hightlighted;};
 // empty or zero values are skipped unless forcezero is set
if (_forcezero==anywheresoftware.b4a.keywords.Common.False && (_value.equals("0") || _value.equals(""))) { 
 }else {
if (_formatieren==anywheresoftware.b4a.keywords.Common.True) { 
_value = _formatvalue(_value);};
// An empty caption is always yellow, even if it would otherwise be highlighted.
if (_caption.equals("")) { 
_thecolor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;};
_add(_laentry.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_top,(int)(_mitte-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_laentry.setTextSize((float) (_font_size_standard));
_laentry.setTextColor(_thecolor);
_laentry.setText(BA.ObjectToCharSequence(_caption));
_add(_lawert.getObject(),(int)(_mitte+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_top,(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_mitte),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lawert.setTextSize(mostCurrent._modlayout._getfontsizeratio(mostCurrent.activityBA,mostCurrent._modlayout._consttextsizefastplanningtext));
_lawert.setTextColor(_thecolor);
_lawert.setText(BA.ObjectToCharSequence(_value+" "+_einheit));
_laentry.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_laentry.getObject()),BA.ObjectToCharSequence(_laentry.getText())));
_lawert.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lawert.getObject()),BA.ObjectToCharSequence(_lawert.getText())));
// The row advances by the taller of the two labels, so a wrapped value does not overlap the next
// row.
_maxhöhe = _laentry.getHeight();
if (_lawert.getHeight()>_maxhöhe) { 
_maxhöhe = _lawert.getHeight();};
_top = (int)(_top+_maxhöhe);
mostCurrent._lastlabel = _laentry;
_forcezero = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _addheaderinfo(String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
anywheresoftware.b4a.objects.PanelWrapper _linie = null;
_la = new anywheresoftware.b4a.objects.LabelWrapper();
_la = _getlabelfrompool();
// The 0.3% gap is added only between headers, not above the first one.
if (_topinfo>0) { 
_topinfo = (int)(_topinfo+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA));};
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_la.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_la.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._modlayout._flabsize(mostCurrent.activityBA,_la,_text,BA.NumberToString(_schriftgröße_grösser+2));
_topinfo = (int)(_la.getTop()+_la.getHeight());
 // thin separator line below the header
_linie = new anywheresoftware.b4a.objects.PanelWrapper();
_linie.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_linie.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linie.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// _topinfo ends below the 1 dip line, so the next row starts under it.
_topinfo = (int)(_linie.getTop()+_linie.getHeight());
return "";
}
/**
 * Adds a caption/value row to the summary. The caption takes 79% of the width and the value 20%.
 */
public static String  _addinfo(String _stext,String _wert) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _latext = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
anywheresoftware.b4a.objects.PanelWrapper _panelinfo_ = null;
_latext = new anywheresoftware.b4a.objects.LabelWrapper();
_latext = _getlabelfrompool();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
_lawert.Initialize(mostCurrent.activityBA,"");
_panelinfo_ = new anywheresoftware.b4a.objects.PanelWrapper();
_panelinfo_.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_panelinfo_.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_panelinfo_.AddView((android.view.View)(_latext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_latext,_stext);
_latext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_panelinfo_.AddView((android.view.View)(_lawert.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_lawert,_wert);
_lawert.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The panel height follows the caption label only.
_panelinfo_.setHeight(_latext.getHeight());
_topinfo = (int)(_panelinfo_.getTop()+_panelinfo_.getHeight());
 // rows alternate between the two info colors
if (_showseccolor==anywheresoftware.b4a.keywords.Common.True) { 
// The info colors are kept as long values and narrowed to int for the view.
_panelinfo_.setColor((int) (_infocolor2));
_showseccolor = anywheresoftware.b4a.keywords.Common.False;
 }else {
_panelinfo_.setColor((int) (_infocolor1));
_showseccolor = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Adds a caption with " :" and, on the line below, the list values joined by ", ". An empty list
 * leaves the value line blank.
 */
public static String  _addinfo2(String _stext,anywheresoftware.b4a.objects.collections.List _wertliste) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _latext = null;
anywheresoftware.b4a.objects.LabelWrapper _lawert = null;
anywheresoftware.b4a.objects.PanelWrapper _panelinfo_ = null;
String _wert = "";
int _i = 0;
_latext = new anywheresoftware.b4a.objects.LabelWrapper();
_latext = _getlabelfrompool();
_lawert = new anywheresoftware.b4a.objects.LabelWrapper();
_lawert.Initialize(mostCurrent.activityBA,"");
_panelinfo_ = new anywheresoftware.b4a.objects.PanelWrapper();
_panelinfo_.Initialize(mostCurrent.activityBA,"");
_wert = "";
mostCurrent._scrollsumm.getPanel().AddView((android.view.View)(_panelinfo_.getObject()),(int) (0),_topinfo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_panelinfo_.AddView((android.view.View)(_latext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_latext,_stext+" :");
_latext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 // join the values into one comma separated line
{
final int step = 1;
final int limit = (int) (_wertliste.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// No separator is written while the text is still empty, so ["", "a", "b"] yields "a, b" and ["a",
// "b", "c"] yields "a, b, c".
if ((_wert).equals("")) { 
_wert = BA.ObjectToString(_wertliste.Get(_i));
 }else {
_wert = _wert+", "+BA.ObjectToString(_wertliste.Get(_i));
 };
 }
};
_panelinfo_.AddView((android.view.View)(_lawert.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_latext.getTop()+_latext.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._modlayout._flabstandard(mostCurrent.activityBA,_lawert,_wert);
_lawert.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Unlike addinfo, the panel height spans both the caption and the value lines.
_panelinfo_.setHeight((int) (_lawert.getTop()+_lawert.getHeight()));
_topinfo = (int)(_panelinfo_.getTop()+_panelinfo_.getHeight());
if (_showseccolor==anywheresoftware.b4a.keywords.Common.True) { 
_panelinfo_.setColor((int) (_infocolor2));
_showseccolor = anywheresoftware.b4a.keywords.Common.False;
 }else {
_panelinfo_.setColor((int) (_infocolor1));
_showseccolor = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
}
