package velveto.Verdienstplaner;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class oresults extends Activity implements B4AActivity{
	public static oresults mostCurrent;
	public static String _monat = "";
	public static String _jahr = "";
	public static String _actname = "";
	public static String _text_einstellungen = "";
	public static String _text_lohn = "";
	public static String _text_brutto = "";
	public static String _text_sollstunden_zeitkonto = "";
	public static String _text_abziehen_zeitkonto = "";
	public static String _text_sollstunden_uberstunden = "";
	public static String _text_abziehen_uberstunden = "";
	public static String _text_zuschlag_ausgezahlt = "";
	ActivityWrapper _activity;
	BA activityBA;
	public clsmonthdata _clsmonth = null;
	public clssql._struueberstunden _uberstunden = null;
	public clssql._struzuschlagverschoben _calcsettings = null;
	public PanelWrapper _bgbottompanel = null;
	public PanelWrapper _panxgray = null;
	public PanelWrapper _panx = null;
	public clsinterface _txtlohn = null;
	public clsinterface _txtsollzeitkonto = null;
	public clsinterface _txtsolluberstunden = null;
	public clsinterface _txtabgehobenzeitkonto = null;
	public clsinterface _txtabgehobenuberstunden = null;
	public clsinterface _linezuschlag = null;
	public global _global = null;
	public modlayout _modlayout = null;
	public dateutils _dateutils = null;
	/**
	 * Builds the settings overlay for the selected month. Both panels are hidden again at the end,
	 * so calling this only lays them out. It throws if _monat or _jahr is not numeric text.
	 */
	public static String  _showoption() throws Exception{
		// The vertical gap unit is 1% of screen height scaled by TabletRatio, which must parse as
		// a number. For example, an 800 px screen with ratio 1.5 gives 8 * 1.5 = 12 px.
		int rand = (int)(1*anywheresoftware.b4a.keywords.Common.PerYToCurrent(1,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio));
		clsinterface headerline = new clsinterface();
		headerline._initialize(mostCurrent.activityBA,"","");
		clsinterface lbl = new clsinterface();
		int width = (int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA));
		int height = mostCurrent._modlayout._defaultvaluefieldheight(mostCurrent.activityBA);

		clsinterface zuschlagbereich = new clsinterface();
		
		mostCurrent._panxgray.Initialize(mostCurrent.activityBA,"panXGray");
		// The dimming layer covers the full width and all the height above the bottom panel, so
		// that panel stays uncovered.
		mostCurrent._activity.AddView((View)(mostCurrent._panxgray.getObject()),(int)0,(int)0,(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._bgbottompanel.getHeight()));
	    mostCurrent._panxgray.BringToFront();
		// Alpha 120 of 255 gives a semi-transparent black.
		mostCurrent._panxgray.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(120),(int)(0),(int)(0),(int)(0)));
		
		mostCurrent._panx.Initialize(mostCurrent.activityBA,"panX");
		// This position and height are provisional. Both are replaced at the end once the content
		// height is known.
		mostCurrent._activity.AddView((View)(mostCurrent._panx.getObject()),(int)0,(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(60,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(60,mostCurrent.activityBA)));
		mostCurrent._panx.BringToFront();
		mostCurrent._modlayout._setbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)mostCurrent._panx.getObject()),"0001");

		//Details
		mostCurrent._panx.AddView(headerline._createheaderline().getObject(),(int)(0),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int)(0));
		// The header starts with height 0. Its final height is set later so that it spans every
		// row added below it.
		headerline._setvalue(_text_einstellungen);
		//Einkommen		
		int topy = headerline._gettop()+headerline._getheight()+rand; //Abstand
		
		
		// "-1" means no wage is stored for this month, so the computed wage for the month and year
		// is used instead.
		String euro = mostCurrent._clsmonth._getlohngehalt();
		//leer?
		if (euro.equals("-1")){
			euro = mostCurrent._global._mysql._getberechnungsgehalt((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)));
		}
		
		mostCurrent._txtlohn._initialize(mostCurrent.activityBA,_actname,"txtLohn");
		// Value fields are right-aligned, ending at 95% of the width and taking 20% of it.
		mostCurrent._panx.AddView(mostCurrent._txtlohn._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
		mostCurrent._txtlohn._setmode(mostCurrent._txtlohn._mode_euro);
		mostCurrent._txtlohn._setvalue(euro);
		topy = mostCurrent._txtlohn._gettop()+mostCurrent._txtlohn._getheight()+rand;
		String lohnart = _text_lohn;
		if (mostCurrent._global._mysql._getislohn()==false){
			lohnart = _text_brutto;
		}
		
		lbl._initialize(mostCurrent.activityBA,"","");
		mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
		lbl._setlabelobject(mostCurrent._txtlohn);
		lbl._settext(lohnart);
		
		topy = lbl._gettop()+lbl._getheight()+(rand*2);
		//Sollzeitkonto zeigen
		if (mostCurrent._global._mysql._getzeitkonto().Enabled){
			
			String zeitkontos = mostCurrent._clsmonth._getsollstundenzeitkonto();
			//leer?
			if (zeitkontos.equals(BA.NumberToString(-1))){
				zeitkontos = mostCurrent._global._mysql._getzeitkonto().Sollstunden;
			}
			
			// The target-hours row is shown only when the value has no "x" prefix and neither
			// weekly hours nor core time is active.
			boolean siehtsolluberstunden = zeitkontos.startsWith("x");
			if (mostCurrent._global._mysql._getzeitkonto().Wochenarbeitszeit){
				siehtsolluberstunden = true;
			}
			if (mostCurrent._global._mysql._getzeitkonto().KernzeitActiv ){
				siehtsolluberstunden = true;
			}
			if (siehtsolluberstunden==false){
				mostCurrent._txtsollzeitkonto._initialize(mostCurrent.activityBA,_actname,"txtSollZeitkonto");
				mostCurrent._panx.AddView(mostCurrent._txtsollzeitkonto._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				_formatzeitkontosollstunden(zeitkontos);
				
				topy = mostCurrent._txtsollzeitkonto._gettop()+mostCurrent._txtsollzeitkonto._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtsollzeitkonto);
				lbl._settext(_text_sollstunden_zeitkonto);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
			
			mostCurrent._txtabgehobenzeitkonto._initialize(mostCurrent.activityBA,_actname,"txtAbgehobenZeitkonto");
			mostCurrent._panx.AddView(mostCurrent._txtabgehobenzeitkonto._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
			
			//payouttime auf stunden umrechnen
			
			String payouttime = mostCurrent._clsmonth._getzeitkontoabgezogen().replace("a","");
			// The stored value is in minutes with any "a" markers removed. Any other non-numeric
			// text throws here.
			Double temp = Double.parseDouble(payouttime);
			// Minutes are converted to hours, for example 90 / 60 = 1.5.
			double stundenabgezogen = temp/60;
			
			mostCurrent._txtabgehobenzeitkonto._setvalue(BA.NumberToString(stundenabgezogen));
			topy = mostCurrent._txtabgehobenzeitkonto._gettop()+mostCurrent._txtabgehobenzeitkonto._getheight()+rand;
			
			lbl._initialize(mostCurrent.activityBA,"","");
			mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
			lbl._setlabelobject(mostCurrent._txtabgehobenzeitkonto);
			lbl._settext(_text_abziehen_zeitkonto);
			topy = lbl._gettop()+lbl._getheight()+(rand*2);
		}
		//gibt es überstunden?
		if (mostCurrent._global._mysql._getueberstunden().Enabled){
			
			String ueberstundens = mostCurrent._clsmonth._getsollstundenuberstunden();
			//leer?
			if (ueberstundens.equals(BA.NumberToString(-1))){
				ueberstundens = mostCurrent._global._mysql._getueberstunden().StundenMin;
			}
			// A "v" prefix means hours per working day. It is multiplied by the month's working
			// days, for example "v2" with 20 working days gives 40.
			if (ueberstundens.startsWith("v")){
				Double temp = Double.parseDouble(ueberstundens.replace("v",""));
				ueberstundens = BA.NumberToString(temp*Double.parseDouble(mostCurrent._dateutils._getwerktage(mostCurrent.activityBA,(int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr)))));
			}
			// This test runs after the "v" conversion, and a converted number never starts with
			// "x", so per-day values always get a row.
			boolean siehtsolluberstunden = ueberstundens.startsWith("x");
			if (siehtsolluberstunden==false){
				mostCurrent._txtsolluberstunden._initialize(mostCurrent.activityBA,_actname,"txtSollUberstunden");
				mostCurrent._panx.AddView(mostCurrent._txtsolluberstunden._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				mostCurrent._txtsolluberstunden._setmode(mostCurrent._txtsolluberstunden._mode_hour);
				mostCurrent._txtsolluberstunden._setvalue(ueberstundens);
				
				topy = mostCurrent._txtsolluberstunden._gettop()+mostCurrent._txtsolluberstunden._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtsolluberstunden);
				lbl._settext(_text_sollstunden_uberstunden);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
			//Überstunden aktiv ?
			if (mostCurrent._uberstunden.Mode!=Double.parseDouble("0")){
				
				String payouttime = mostCurrent._clsmonth._getuberstundenabgezogen().replace("a","");
				// Minutes are converted to hours the same way as the time-account payout above.
				Double temp = Double.parseDouble(payouttime);
				double stundenabgezogen = temp/60;
				
				payouttime = BA.NumberToString(stundenabgezogen).replace("v","");
				//Abgehobene Überstunden
				mostCurrent._txtabgehobenuberstunden._initialize(mostCurrent.activityBA,_actname,"txtAbgehobenUberstunden");
				mostCurrent._panx.AddView(mostCurrent._txtabgehobenuberstunden._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				mostCurrent._txtabgehobenuberstunden._setmode(mostCurrent._txtabgehobenuberstunden._mode_hour);
				mostCurrent._txtabgehobenuberstunden._setvalue(payouttime);
				topy = mostCurrent._txtabgehobenuberstunden._gettop()+mostCurrent._txtabgehobenuberstunden._getheight()+rand;
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(mostCurrent._txtabgehobenuberstunden);
				lbl._settext(_text_abziehen_uberstunden);
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
		}
		//Zuschlag muss angezeigt werden?
		if (mostCurrent._calcsettings.Aktiv==true){
			
			ButtonWrapper ausdrucken = new ButtonWrapper();
			ausdrucken.Initialize(mostCurrent.activityBA,"picCalender");
			
			// The saved value is split at a literal "$", which is escaped because Split takes a
			// regex. Element 0 is the month, used as an index into Monate, and element 1 is the
			// year. A value without "$" makes the access to element 1 throw.
			String monatjahr[] = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_savedmonthzuschlag());
			
			String zeigemonat = BA.ObjectToString(mostCurrent._global._date.Monate.Get((int)(Double.parseDouble(monatjahr[(int) (0)]))));
			
			//Zuschlag zeigen
			mostCurrent._panx.AddView((android.view.View)(ausdrucken.getObject()),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(8,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8,mostCurrent.activityBA)*Double.parseDouble(mostCurrent._modlayout._layout.TabletRatio)),(int)(height));
			ausdrucken.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modlayout._texture_calender).getObject()));
			
			mostCurrent._linezuschlag._initialize(mostCurrent.activityBA,"","");
			// lbl now points at the stored field, so the header-height calculation below measures
			// this row when it is the last one.
			lbl = mostCurrent._linezuschlag;
			mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
			lbl._setlabelobject(ausdrucken.getObject());
			lbl._settext(_text_zuschlag_ausgezahlt+" "+zeigemonat+" "+monatjahr[(int) (1)]);
			topy = lbl._gettop()+lbl._getheight()+(rand*2);
		}
		
		// This row appears only in German, so the amount gets a decimal comma.
		if (global._islanguagegerman(mostCurrent.activityBA)){
			if (mostCurrent._global._mysql._getcalcsettings().OwnShiftAllowanceHourActivated){
				String zuschlagstundenlohn = mostCurrent._global._mysqlex._getzuschlagsstundenlohnmonat((int)(Double.parseDouble(_monat)),(int)(Double.parseDouble(_jahr))).replace(".",",");
				zuschlagbereich._initialize(mostCurrent.activityBA,_actname,"txtStuLoSchichtzuschlaege");
				mostCurrent._panx.AddView(zuschlagbereich._createvaluefield().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA)-width),(int)(topy),(int)(width),(int)(height));
				zuschlagbereich._setmode(zuschlagbereich._mode_euro);
				zuschlagbereich._setvalue(zuschlagstundenlohn);
				topy = zuschlagbereich._gettop()+zuschlagbereich._getheight()+rand;
				
				lbl._initialize(mostCurrent.activityBA,"","");
				mostCurrent._panx.AddView(lbl._createlabelline().getObject(),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int)(topy),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(5,mostCurrent.activityBA)));
				lbl._setlabelobject(zuschlagbereich);
				lbl._settext("Stundenlohn Schichtzuschläge");
				topy = lbl._gettop()+lbl._getheight()+(rand*2);
			}
		}
			

		//Tabellen Höhe der Einstellungen ermitteln
		headerline._setheight(lbl._gettop()+lbl._getheight()-headerline._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent(1,mostCurrent.activityBA));
		topy = headerline._gettop()+headerline._getheight();
		mostCurrent._panx.setHeight((int)(topy));
		// The panel is moved so that its bottom edge sits right above the bottom panel and it
		// grows upward with its content.
		mostCurrent._panx.setTop((int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-topy-mostCurrent._bgbottompanel.getHeight()));
		// The bottom panel is brought back in front of the dimming layer and the settings panel.
		mostCurrent._bgbottompanel.BringToFront();
	
		mostCurrent._panx.setVisible(false);
		mostCurrent._panxgray.setVisible(false);
		
		return "";
	}
}
