/*
 * Defines record types shared by the UI code and a factory for uiclass instances. _ui_color holds
 * RGBA channels and a Gradient flag, and _ui_color_phase pairs two of them. _ui_modusmain_item
 * groups a Name, a Subtext, an int Strichfarbe and a List Menupunkte. Each record starts with
 * default field values until its Initialize sets IsInitialized and fills defaults. _create_ui
 * constructs a uiclass and forwards all its arguments to that instance's _initialize.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.iimage;

public class uihelper {
	private static uihelper mostCurrent = new uihelper();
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
	public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
	public omusicchoose _omusicchoose = null;
	public xhelp _xhelp = null;
	public okumulative _okumulative = null;
	public svcwidgetrefresh _svcwidgetrefresh = null;
	public svcshowchangelog _svcshowchangelog = null;
	public ostatistik _ostatistik = null;
		
	/**
	 * Col1 and Col2 stay null until Initialize runs.
	 */
	public static class _ui_color_phase{
		public boolean IsInitialized;
		public _ui_color Col1;
		public _ui_color Col2;
		
		public void Initialize() {
			IsInitialized = true;
			// The new colours are not initialized here: their IsInitialized stays false and every
			// channel is 0 until their own Initialize is called.
			Col1 = new _ui_color();
			Col2 = new _ui_color();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	
	/**
	 * After Initialize, every channel is 0, so alpha 0; Gradient is false.
	 */
	public static class _ui_color{
		public boolean IsInitialized;
		public boolean Gradient;
		public int Red;
		public int Green;
		public int Blue;
		public int Alpha;
		
		/**
		 * Can be called again to reset an existing colour to all zeros and no gradient.
		 */
		public void Initialize() {
			IsInitialized = true;
			Alpha = 0;
			Red = 0;
			Green = 0;
			Blue = 0;
			Gradient = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public static class _ui_modusmain_item {
		public boolean IsInitialized;public String Name;
		public String Subtext;
		public int Strichfarbe;
		public List Menupunkte;
		
		
		public void Initialize() {
            
			IsInitialized = true;
            Name = "";
            Subtext = "";
            Strichfarbe = 0;
            // Each call replaces Menupunkte with a new List, so entries added before a repeated
            // Initialize are no longer reachable from this item.
            Menupunkte = new List();
		}
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        
    }
}

	
		/**
		 * Any exception from _initialize propagates, so the caller never receives the new instance
		 * unless initialization finished.
		 */
		public static uiclass _create_ui(anywheresoftware.b4a.BA _ba,Object _object,int _hscreenbreite,int _vscreenbreite,String _screenrotation)throws Exception{
			uiclass _instanz = new uiclass();
			_instanz._initialize(_ba, _object, _hscreenbreite, _vscreenbreite, _screenrotation);
			return _instanz;
	}
	
	public static Object getObject(){
        // Any call fails with a RuntimeException; no instance object is returned.
        throw new RuntimeException("Code module does not support this method.");
        }
	/**
	 * Sets no state; it only returns an empty string.
	 */
	public static String  _process_globals() throws Exception{
return "";
}
}
