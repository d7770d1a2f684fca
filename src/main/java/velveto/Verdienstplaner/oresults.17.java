package velveto.Verdienstplaner;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static int _top=0;
	public LabelWrapper _lblergebnis = null;
	public static String _paramminusuberstunden ="";
	public static String _paramminuszeitkonto ="";
	public clsmonthdata _clsmonth = null;
	public static String _monat ="";
	public static String _jahr ="";
	public static String _text_zuschlag_ausgezahlt ="";
	public static String _text_rechne ="";
	public clssql._struzuschlagverschoben _calcsettings = null;
	public clscalculate._strucresult _result = null;
	public clsinterface _txtlohn = null;
	public clsinterface _txtsollzeitkonto = null;
	public clsinterface _txtsolluberstunden = null;
	public clsinterface _txtabgehobenzeitkonto = null;
	public clsinterface _linezuschlag = null;
	public static int _color_line =0;
	public static int _mitte =0;
	public main _main = null;
	public global _global = null;
	public dateutils _dateutils = null;
	public xnumberdialog _xnumberdialog = null;

public static String  _txtabgehobenzeitkonto_changed() throws Exception{
// hours entered by the user are stored as minutes
mostCurrent._clsmonth._setzeitkontoabgezogen(BA.NumberToString((double)(Double.parseDouble(mostCurrent._txtabgehobenzeitkonto._gettext().replace(",","."))*60)));
mostCurrent._clsmonth._save();
_paramminuszeitkonto = mostCurrent._clsmonth._getzeitkontoabgezogen();
// The "calculating" text is set first, and DoEvents lets it draw before the recalculation runs.
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtlohn_changed() throws Exception{
String _l = "";
_l = mostCurrent._txtlohn._gettext();
// "0" resets the month to the default wage ("-1")
if ((_l).equals("0")) { 
_l = "-1";
mostCurrent._txtlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 };
mostCurrent._clsmonth._setlohngehalt(_l);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtsolluberstunden_changed() throws Exception{
String _s = "";
_s = mostCurrent._txtsolluberstunden._gettext();
if ((_s).equals("0")) { 
_s = mostCurrent._global._mysql._getueberstunden().StundenMin;
// a leading "v" means a value per working day
if (_s.startsWith("v")) { 
// For example, "v8" with 21 working days gives 8 * 21 = 168.
_s = BA.NumberToString(((double)(Double.parseDouble(_s.replace("v","")))*(double)(Double.parseDouble(mostCurrent._dateutils._getwerktage(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr)))))));
 };
mostCurrent._txtsolluberstunden._settext(_s);
// The field shows the default, but "-1" is stored so the month keeps following the default.
_s = "-1";
 };
mostCurrent._clsmonth._setsollstundenuberstunden(_s);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
// Flags main so it knows the overtime target changed.
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _txtsollzeitkonto_changed() throws Exception{
String _s = "";
String _sl = "";
_s = mostCurrent._txtsollzeitkonto._gettext();
// _sl holds the value to store, while _s holds the value to display. They differ only after a
// reset to the default.
_sl = _s;
if ((_s).equals("0")) { 
_sl = "-1";
_s = mostCurrent._global._mysql._getzeitkonto().Sollstunden;
 };
_formatzeitkontosollstunden(_s);
mostCurrent._clsmonth._setsollstundenzeitkonto(_sl);
mostCurrent._clsmonth._save();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _txtstuloschichtzuschlaege_changed_sender(clsinterface _sender) throws Exception{
mostCurrent._global._mysqlex._setzuschlagsstundenlohnmonat((int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr)),_sender._getvalue());
// The value is read back after saving and shown with a decimal comma.
_sender._setvalue(mostCurrent._global._mysqlex._getzuschlagsstundenlohnmonat((int) (Double.parseDouble(_monat)),(int) (Double.parseDouble(_jahr))).replace(".",","));
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _xgetdate_return(Object _m,Object _y) throws Exception{
String _month = "";
int _year = 0;
boolean _deleteitem = false;
int _pos = 0;
int _i = 0;
clssql._struzuschlagverschobenitem _item = null;
clssql._struzuschlagverschobenitem _item1 = null;
_month = BA.ObjectToString(_m);
_year = (int) (BA.ObjectToNumber(_y));
_deleteitem = anywheresoftware.b4a.keywords.Common.False;
// moving the surcharge back to its own month removes the entry
if ((_month).equals(mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1))) && _year==(double)(Double.parseDouble(_jahr))) { 
_deleteitem = anywheresoftware.b4a.keywords.Common.True;
 };
// Only a boxed Integer -1 matches here. In that case nothing is stored and only the calculation is
// refreshed.
if ((_y).equals((Object)(-1)) == false) { 
_pos = (int) (-1);
_item = new clssql._struzuschlagverschobenitem();
_item.Initialize();
_item.MonatUrsprung /*String*/  = mostCurrent._global._format(mostCurrent.activityBA,(int) (Double.parseDouble(_monat)-1));
_item.JahrUrsprung /*String*/  = _jahr;
_item.Betrag /*String*/  = mostCurrent._result.ZuschlagGesamt;
_item.Minuten /*int*/  = mostCurrent._result.ZuschlagMinutenGesamt;
_item.MonatZiel /*String*/  = _month;
_item.JahrZiel /*String*/  = BA.NumberToString(_year);
// look for an existing entry with the same source month
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._calcsettings.Items.getSize()-1);
_i = (int) (0) ;
// With an empty list, limit15 is -1 and the loop body never runs, so _pos stays -1 and the new
// item is appended.
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_item1 = (clssql._struzuschlagverschobenitem)(mostCurrent._calcsettings.Items.Get(_i));
if ((_item1.MonatUrsprung /*String*/ ).equals(_item.MonatUrsprung /*String*/ )) { 
_pos = _i;
if (true) break;
 };
 }
};
// An entry for the same source month is replaced, or removed when the target is the own month. A
// first entry is always appended.
if (_pos==-1) { 
mostCurrent._calcsettings.Items.Add((Object)(_item));}
else if(_deleteitem==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._calcsettings.Items.RemoveAt(_pos);}
else {
mostCurrent._calcsettings.Items.Set(_pos,(Object)(_item));};
// The whole list is written back, so removals and replacements persist together.
mostCurrent._global._mysql._setzuschlagverschoben(mostCurrent._calcsettings);
mostCurrent._xnumberdialog._result /*String*/  = "";
// _m is used directly as the index into Monate.
mostCurrent._linezuschlag._settext(_text_zuschlag_ausgezahlt+" "+BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (BA.ObjectToNumber(_m))))+" "+BA.ObjectToString(_y));
_butspecial_click();
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
 };
_refreshcalculation();
return "";
}
public static String  _xgetreal_return(String _real_netto) throws Exception{
mostCurrent._clsmonth._setnettoreal(_real_netto);
mostCurrent._clsmonth._save();
_showreallohn();
return "";
}
public static String  _xgetuberstunden_return(String _value) throws Exception{
// hours entered by the user are stored as minutes
mostCurrent._clsmonth._setuberstundenabgezogen(BA.NumberToString((double)(Double.parseDouble(_value.replace(",","."))*60)));
mostCurrent._clsmonth._save();
_paramminusuberstunden = mostCurrent._clsmonth._getuberstundenabgezogen();
mostCurrent._lblergebnis.setText(BA.ObjectToCharSequence(_text_rechne));
anywheresoftware.b4a.keywords.Common.DoEvents();
_refreshcalculation();
return "";
}
public static String  _zeichnestrich() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _line = null;
if (mostCurrent._lastlabel.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
// vertical separator from the header line down to the last label
int _left_1 = _mitte-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
// The line starts at the bottom of the header line and ends at the bottom of the last label.
int _top_1 = (int) (mostCurrent._lastheaderline.getTop()+mostCurrent._lastheaderline.getHeight());
int _height_1 = (int) (mostCurrent._lastlabel.getTop()+mostCurrent._lastlabel.getHeight()-_top_1);
mostCurrent._scroll.getPanel().AddView((android.view.View)(_line.getObject()),_left_1,_top_1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_height_1);
_line.setColor(_color_line);
// horizontal line below the last label
_line.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_line.getObject()),0,(int) (mostCurrent._lastlabel.getTop()+mostCurrent._lastlabel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(_color_line);
// Moves the next row down by half a percent of the screen height.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
 };
return "";
}

public Intent ExportXLS(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.setType("application/xls");
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);
shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportReader(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_VIEW);

shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportMail(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);
shareIntent.setType("text/plain");
shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public Intent ExportAll(String file){
Intent shareIntent = new Intent();
shareIntent.setAction(Intent.ACTION_SEND);
shareIntent.setType("application/pdf");
shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
shareIntent.putExtra(Intent.EXTRA_SUBJECT, file);

shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
return shareIntent;
}
public void StartChooser(Intent it){
   startActivity(Intent.createChooser(it, "Test.."));
}
 private static class ResumeMessage implements Runnable { 
  private final WeakReference<Activity> activity; 
  public ResumeMessage(Activity activity) { 
      this.activity = new WeakReference<Activity>(activity); 
  } 
  public void run() { 
      // A resume message queued for an older instance is dropped. The weak reference keeps it from
      // holding that activity alive.
      if (mostCurrent == null || mostCurrent != activity.get()) 
          return; 
      processBA.setActivityPaused(false); 
      BA.LogInfo("** Activity (oresults) Resume **");
      processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
  } 
}
private class HandleKeyDelayed implements Runnable { 
    int keyCode; 
    public void run() { 
     runDirectly(keyCode); 
     } 
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result counts as handled. Only an unhandled back key closes the activity.
        if (res == null || res == true) {
      return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
      finish();
      return true;
        }
        return false;
    } 
}
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so this polls again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout to its first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout so any further queued runs return at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }
    }
