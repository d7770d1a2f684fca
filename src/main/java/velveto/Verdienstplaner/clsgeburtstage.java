/*
 * Sets up a bare B4A class object that keeps no data of its own beyond its BA context. _initialize
 * passes the outer BA to innerInitialize, which builds this instance's BA once, fills a sub table
 * shared by all instances, and then runs the class_globals step. _initialize must come first,
 * because the ba context stays null until it does. callSub never dispatches to any sub; it only
 * records the sender.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsgeburtstage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The first instance to initialize fills this map, and every later instance passes it to its
     * BA constructor. It stays null until that first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
      // Because of this guard, a second _initialize call keeps the existing context. The
      // class_globals step below still runs on each call, since it sits outside this block.
      if (ba == null) {
          // On the very first instance htSubs is still null here, so the BA is built without a sub
          // table.
          ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsgeburtstage");
          // Loading the table once and caching it means later instances skip the class scan.
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // In shell mode the globals step is reached through reflection on this object. Otherwise it
      // is raised as the class_globals event through ba.
      if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsgeburtstage.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Holds the B4A Common keyword object. It starts as null, and this class never reads or sets it.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These fields and the ones below refer to the app's other modules and services. Each starts as
 * null, and nothing in this class reads or assigns them.
 */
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
public velveto.Verdienstplaner.svcwidgetrefresh _svcwidgetrefresh = null;
public velveto.Verdienstplaner.svcshowchangelog _svcshowchangelog = null;
public velveto.Verdienstplaner.ostatistik _ostatistik = null;

/**
 * The globals step has nothing to set up, so it only returns the empty string that B4A subs use as
 * their return value.
 */
public String _class_globals() throws Exception{
return "";
}

/**
 * Each call goes through innerInitialize, so calling it again re-runs the globals step on the BA
 * that already exists.
 */
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}

	/**
	 * Every call answers SubNotFound, whatever sub name is passed in. The sender is still stored
	 * in BA.senderHolder before that answer, so it is set even though no sub runs.
	 */
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
