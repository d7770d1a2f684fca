/*
 * Queues requests to a remote sync service, sends them as form-encoded HTTP POSTs and turns the
 * text answers into typed records and callback events. Each public request method stores its input
 * in shared fields, appends a numeric request code to _lstrunning and calls _returnfunction.
 * _returnfunction copies the head code into _startcodefunction and runs the matching builder,
 * which posts through _sendcommand, _sendcommandclient or _sendcommandserver. Finished jobs reach
 * _jobdone, which routes them by job name. Data answers pass through _return_showdata and
 * _callreturnevent, which parse them by the current code, raise prefixed subs on the registered
 * callback module, remove the finished head and start the next entry. _isrunning keeps a new entry
 * from starting while one is being processed, and an outdated or false session key leads to a key
 * request followed by a retry of the head.
 */
package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clswebserver extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA on the first call only, then runs _class_globals through reflection in shell
     * mode or through raiseEvent2 otherwise. Because _class_globals resets the fields it lists,
     * anything assigned before this call is overwritten.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clswebserver");
            // htSubs is static, so the reflected sub table is built once and shared by all later
            // instances of this class.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clswebserver.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Callback module. Events are raised on it as subs named _mysub followed by an event suffix, and
 * only when SubExists finds such a sub.
 */
public Object _mymodule = null;
/**
 * Event prefix for callback subs. With a prefix of "Sync", for example, user data is delivered to
 * Sync_Return_UserData.
 */
public String _mysub = "";
/**
 * Set once a password check has been posted after a false-session answer, so a second
 * false-session answer does not post it again. It is cleared when the server reports a wrong
 * unique id.
 */
public boolean _proofforpw = false;
/**
 * Set just before a new session key is requested, so that _returnnewkey restarts the queue head
 * once the key arrives. _returnfunction clears it on every call.
 */
public boolean _returntofunctiononkeysuccess = false;
/**
 * Code of the queue head being processed. Builders send it as controlmode, and the answer handlers
 * switch on it to choose a parser.
 */
public int _startcodefunction = 0;
/**
 * User record that the user builders read and the user parsers fill. The user request methods
 * replace it or reinitialize it.
 */
public velveto.Verdienstplaner.clswebserver._webuser _mywebuser = null;
/**
 * Settings record shared by the settings request methods, their builders and
 * _convertrequestedsettings, which writes into this same object.
 */
public velveto.Verdienstplaner.clswebserver._webdatasetting _mywebdata = null;
/**
 * Month record read by the month builders and replaced by parsed month answers.
 */
public velveto.Verdienstplaner.clswebserver._webdatamonth _mymonthdata = null;
/**
 * Sharing record whose ids and SharePW are placed into the auth requests (300–305) and the client
 * requests (600–604).
 */
public velveto.Verdienstplaner.clswebserver._authstatus _myauth = null;
/**
 * True from the moment _returnfunction starts a head entry until its answer or failure is handled.
 * While it is true, _returnfunction only reloads the key, and newly queued entries wait.
 */
public boolean _isrunning = false;
// answers still due for the months of one month-data request; only the last one advances the queue
public int _pendingmonthanswers = 0;
// queue of request codes; the head entry is the request currently being processed
public anywheresoftware.b4a.objects.collections.List _lstrunning = null;
/**
 * When false, _logg writes nothing at all.
 */
public boolean _showlog = false;
public boolean _showlogtoastmessage = false;
/**
 * When true, _logg drops messages that begin with CheckSession or GetData. It is true by default,
 * so the "GetData :" lines in _callreturnevent are normally not written.
 */
public boolean _logignoresessiondata = false;
/**
 * Sent as the version field by _sendcommand, _sendcommandclient and _createnewkey.
 */
public String _server_version = "";
/**
 * Answer codes for session and login problems. Handlers compare answers against their text form,
 * so -3 matches only the answer "-3".
 */
public int _const_wrong_unique = 0;
public int _const_old_sessionid = 0;
public int _const_false_sessionid = 0;
public int _const_wrong_password = 0;
/**
 * Auth endpoint, used for session checks and key creation. All data requests go to the control
 * endpoint instead.
 */
public String _const_path_file_auth = "";
public String _const_path_control_file = "";
/**
 * File in the internal directory that stores the session key, the unique id and the password,
 * separated by "|".
 */
public String _const_lokal_id_file = "";
/**
 * Current session key. It is empty when no key is stored, or when the stored key belongs to a
 * different id or password.
 */
public String _sess = "";
/**
 * Unique id and password used for session checks, key creation and most commands. Several request
 * methods overwrite them from their input.
 */
public String _myuniqueid = "";
public String _mypw = "";
/**
 * Separate sync helper. Whether it is initialized decides which events _callclass forwards, and
 * whether _return_showdata raises _RequestOK.
 */
public velveto.Verdienstplaner.clssynchserver _clsreturn = null;
/**
 * Language code, sent only with a new-user request.
 */
public String _mylanguage = "";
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
 * Builds the code-303 request. It identifies the sharing by ServerUID alone and sends neither
 * ClientUID nor SharePW.
 */
public String  _auth_allrequests_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Builds the code-600 request for a shared user's month list. It goes through _sendcommandserver,
 * which returns without waiting; _event_server_getmonth later splits the answer into a list.
 */
public String  _auth_clientgetmonthlist_intern() throws Exception{
_sendcommandserver("controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&ClientUID="+_myauth.ClientUID+"&sharepw="+_myauth.SharePW+"&Username="+_mymonthdata.Username+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Public entry for code 300. It stores the sharing record and queues the request; if another
 * request is running, this one waits until _callreturnevent starts it.
 */
public String  _auth_createrequest(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(300));
_returnfunction();
return "";
}
/**
 * Builds the code-300 request with the sharing texts. The server's answer is passed unparsed to
 * _Auth_RequestCreated.
 */
public String  _auth_createrequest_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ClientUID="+_myauth.ClientUID+"&ServerUID="+_myauth.ServerUID+"&sharepw="+_myauth.SharePW+"&ClientText="+_myauth.ClientText+"&AuthRequest="+_myauth.AuthRequest+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Builds the code-305 request, which is identified by ServerUID alone.
 */
public String  _auth_denied_requests_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Public entry for code 305. The parsed answer list is raised whole as _Auth_Denied_Requests.
 */
public String  _auth_deniedrequest(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(305));
_returnfunction();
return "";
}
/**
 * Public entry for code 303. Only the first parsed entry is raised as _Auth_Allowed_Requests, and
 * an empty list raises nothing.
 */
public String  _auth_getallallowedrequests(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(303));
_returnfunction();
return "";
}
/**
 * Builds the code-301 request. _event_getrequestlist turns its answer into a list for
 * _Auth_RequestList.
 */
public String  _auth_getrequests_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ClientUID="+_myauth.ClientUID+"&ServerUID="+_myauth.ServerUID+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&sharepw="+_myauth.SharePW+"&accessmode=2");
return "";
}
/**
 * Public entry for code 302. The first parsed entry of the answer is raised as
 * _Auth_RequestAccepted.
 */
public String  _auth_isaccepted(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(302));
_returnfunction();
return "";
}
/**
 * Public entry for code 304. The answer's content is not passed on; _Auth_Remove_Request is raised
 * with Null.
 */
public String  _auth_removeacception(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(304));
_returnfunction();
return "";
}
/**
 * Builds the code-304 request from the client and server ids.
 */
public String  _auth_removerequest_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ClientUID="+_myauth.ClientUID+"&ServerUID="+_myauth.ServerUID+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Public entry for code 301, whose answer is a list of sharing records.
 */
public String  _auth_requests(velveto.Verdienstplaner.clswebserver._authstatus _authdata) throws Exception{
_myauth = _authdata;
_lstrunning.Add((Object)(301));
_returnfunction();
return "";
}
/**
 * Builds the code-302 request, which sends the same fields as the code-301 request.
 */
public String  _auth_requestsmode_intern() throws Exception{
_sendcommandclient("controlmode="+BA.NumberToString(_startcodefunction)+"&ClientUID="+_myauth.ClientUID+"&ServerUID="+_myauth.ServerUID+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&sharepw="+_myauth.SharePW+"&accessmode=2");
return "";
}
/**
 * Decides whether an event reaches the callback. If _clsreturn is not initialized, every event
 * goes to _callclassauth. If it is, the six names in the switch stop here, and any other name,
 * such as _User_Created or _ReturnTimestamp, is forwarded.
 */
public String  _callclass(String _botsub,Object _daten) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_clsreturn.IsInitialized())) { 
_callclassauth(_botsub,_daten);
 }else {
switch (BA.switchObjectToInt(_botsub,"_No_Access","_Return_UserData","_Return_SettingData","_Return_Month_Data","_Return_AllMonthesData","_Serverfailure")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
 break;
default:
_callclassauth(_botsub,_daten);
 break;
}
;
 };
return "";
}
/**
 * Raises _mysub+_botsub with CallSubDelayed, so the sub runs later from the message queue rather
 * than inside this call. A null _daten selects the variant without an argument, and a missing sub
 * is skipped silently.
 */
public String  _callclassauth(String _botsub,Object _daten) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+_botsub)) { 
if (_daten== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mymodule,_mysub+_botsub);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+_botsub,_daten);
 };
 };
if (_clsreturn.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_botsub,"_Auth_RequestCreated","_Auth_RequestList","_Auth_RequestAllowed","_Auth_Allowed_Requests","_Auth_Remove_Request","_Auth_Denied_Requests")) {
 default:
 }
;
 };
return "";
}
/**
 * Delivers the answers of codes 600–604 in the same delayed way as _callclassauth.
 */
public String  _callclassclient(String _botsub,Object _daten) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+_botsub)) { 
if (_daten== null) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mymodule,_mysub+_botsub);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+_botsub,_daten);
 };
 };
switch (BA.switchObjectToInt(_botsub,"_Server_GetMonthList","_Server_GetMonth","_Server_WriteMonth","_Server_Write_Settings","_Server_GetSettings")) {
 default:
 }
;
return "";
}
/**
 * Builds the code-1 request, which carries only the ids and the session key.
 */
public String  _callgetdata() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2");
return "";
}
/**
 * Sends the time request with the fixed controlmode 111. The answer arrives as a gettime job and
 * goes to _raisetimestamp, not through _callreturnevent.
 */
public String  _callgettime() throws Exception{
_logg("Process : Get Time");
_sendcommandtime("controlmode=111");
return "";
}
/**
 * Handles a data answer for the queue head. It decodes the text, handles a ">>>" delete result,
 * parses by _startcodefunction, then removes the head and starts the next queued request.
 */
public String  _callreturnevent(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String[] _infos = null;
String _sdata = "";
// Stays empty unless the answer starts with ">>>".
_infos = new String[(int) (0)];
java.util.Arrays.fill(_infos,"");
// the server sends "\u252c" in place of "&"
_sdata = _job1._getstring().replace("\u252c","&").trim().replace(BA.NumberToString(0)+anywheresoftware.b4a.keywords.Common.CRLF,"");
// A ">>>" answer carries "name:value". For "delresult:1" the callback gets _Return_Delete with
// True, and any other value gives False. Processing then continues with the code switch below.
if (_sdata.startsWith(">>>")) { 
_sdata = _sdata.replace(">>>","");
_infos = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_sdata);
switch (BA.switchObjectToInt(_infos[(int) (0)],"delresult")) {
case 0:
if ((_infos[(int) (1)]).equals(BA.NumberToString(1))) { 
_callclass("_Return_Delete",(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
_callclass("_Return_Delete",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
 break;
}
;
 };
// The switch indexes map in order to codes 1, 400, 444, 430, 431, 450, 451, 452, 453, 501, 502 and
// -123. Any other code, such as 300–305, 432–434 or 600–604, falls to default.
switch (BA.switchObjectToInt(_startcodefunction,(int) (1),(int) (400),(int) (444),(int) (430),(int) (431),(int) (450),(int) (451),(int) (452),(int) (453),(int) (501),(int) (502),(int) (-123))) {
case 0:
_logg("GetData : Datenabfrage erfolgreich ("+BA.NumberToString(_sdata.length())+")");
_showres(_sdata);
 break;
case 1:
_logg("GetData : Userdaten empfangen");
_convertrestouserdata(_sdata);
 break;
case 2:
_logg("Passwortrückgabe war erfolgreich ("+BA.NumberToString(_sdata.length())+")");
_showres(_sdata);
 break;
case 3:
if ((_sdata).equals("0")) { 
_logg("User löschen erfolgreich");
 }else {
_logg(_sdata);
 };
_showres(_sdata);
 break;
case 4:
_logg("User überschrieben");
_showres(_sdata);
 break;
case 5:
// Code 450 posts one request per month, and every answer lands here. With three months the counter
// starts at 3: the first answer leaves 2 and the second leaves 1, and both return early without
// touching the queue. The third answer falls through and removes the head, while _isrunning stays
// true until then.
if (_pendingmonthanswers>1) { 
_pendingmonthanswers = _pendingmonthanswers-1;
if (true) return "";
 };
 break;
case 6:
_convertmonthdata(_sdata);
 break;
case 7:
_convertmonthdataallmonthes(_sdata);
 break;
case 8:
_convertrequestedusernames(_sdata);
 break;
case 9:
_logg("Daten gesendet");
 break;
case 10:
_convertsettingstowebdata(_sdata);
 break;
// For a new-user answer the head is removed at once. "-556" shows a message box and returns,
// skipping the shared exit below. Other answers go to _raisenewusercreated, which clears the
// queue, so the removal below finds the queue empty.
case 11:
_lstrunning.RemoveAt((int) (0));
_isrunning = anywheresoftware.b4a.keywords.Common.False;
if ((_sdata).equals("-556")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("eMail gibt es schon."),BA.ObjectToCharSequence(""),getActivityBA());
if (true) return "";
 };
_raisenewusercreated(_sdata);
 break;
default:
// _eventsauthentification returns -1 after raising a server failure, which has already cleared the
// queue. Only when it returns 0 is the answer also offered to _eventsclient.
if (_eventsauthentification(_job1)==0) { 
_eventsclient(_job1);
 };
 break;
}
;
// Shared exit: clears the running flag, removes the finished head and starts the next entry. An
// early return above skips this step, which is how code 450 keeps its head until the last month
// answers.
_isrunning = anywheresoftware.b4a.keywords.Common.False;
if (_lstrunning.getSize()>0) { 
_lstrunning.RemoveAt((int) (0));
 };
if (_lstrunning.getSize()>0) { 
_returnfunction();
 };
return "";
}
/**
 * Field defaults, run from innerInitialize. The constants -1 to -4 are the session and login
 * answer codes that the handlers compare against.
 */
public String  _class_globals() throws Exception{
_const_wrong_unique = (int) (-2);
_const_old_sessionid = (int) (-1);
_const_false_sessionid = (int) (-3);
_const_wrong_password = (int) (-4);
_const_path_file_auth = "https://www.planner.example/vp/auth.php";
_const_path_control_file = "https://www.planner.example/vp/control.php";
_const_lokal_id_file = "secretkeys.ttt";
// Placeholder callback module, replaced by _initialize.
_mymodule = new Object();
_mysub = "";
_proofforpw = false;
_returntofunctiononkeysuccess = false;
_startcodefunction = 0;
_mywebuser = new velveto.Verdienstplaner.clswebserver._webuser();
_mywebdata = new velveto.Verdienstplaner.clswebserver._webdatasetting();
_mymonthdata = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_myauth = new velveto.Verdienstplaner.clswebserver._authstatus();
_sess = "";
_myuniqueid = "";
_mypw = "";
_lstrunning = new anywheresoftware.b4a.objects.collections.List();
_isrunning = false;
_showlog = anywheresoftware.b4a.keywords.Common.True;
_showlogtoastmessage = anywheresoftware.b4a.keywords.Common.False;
_logignoresessiondata = anywheresoftware.b4a.keywords.Common.True;
_server_version = BA.NumberToString(1);
// The helper is created here but not initialized. _callclass and _return_showdata branch on its
// IsInitialized.
_clsreturn = new velveto.Verdienstplaner.clssynchserver();
_mylanguage = "";
return "";
}
/**
 * Returns -5 without sending anything when no password is set. Otherwise it posts a session check
 * and returns 0 at once, before any answer; the answer arrives as a CheckForSessionID job handled
 * by _returnhandleforsessionid.
 */
public int  _connecttoserver() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
if ((_mypw).equals("")) { 
if (true) return (int) (-5);};
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"CheckForSessionID",this);
_job._poststring(_const_path_file_auth+"?","SessionID="+_sess+"&UniqueID="+_myuniqueid+"&accessmode=2");
if (true) return (int) (0);
return 0;
}
/**
 * Parses a code-451 answer and raises _Return_Month_Data. _len is 2 whenever substring(0,2)
 * succeeds, and an answer shorter than two characters throws there. A parse exception is logged,
 * and then no event is raised.
 */
public String  _convertmonthdata(String _sdata) throws Exception{
int _len = _sdata.substring((int) (0),(int) (2)).length();
// replace removes every occurrence of the first two characters, not only the leading pair. With a
// prefix such as "0 ", every "0 " inside the data goes as well.
_sdata = _sdata.replace(_sdata.substring((int) (0),_len),"").trim();
try {
_mymonthdata = _convertrequestedmonthes(_sdata);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())));
if (true) return "";
 };
_callclass("_Return_Month_Data",(Object)(_mymonthdata));
return "";
}
/**
 * Handles a code-452 answer. "0" returns with no event. Otherwise the prefix is dropped and each
 * "<br>" line becomes one entry of the list raised as _Return_AllMonthesData.
 */
public String  _convertmonthdataallmonthes(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstwrite2 = null;
String _item = "";
if ((_sdata).equals("0")) { 
if (true) return "";};
int _len = _sdata.substring((int) (0),(int) (2)).length();
_sdata = _sdata.replace(_sdata.substring((int) (0),_len),"").trim();
_lstwrite2 = new anywheresoftware.b4a.objects.collections.List();
_lstwrite2.Initialize();
{
final String []_item_data = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_sdata);
final int _item_len = _item_data.length;
for (int _item_i = 0;_item_i < _item_len;_item_i++) {
_item = _item_data[_item_i];
_lstwrite2.Add((Object)(_item));
 }
};
_callclass("_Return_AllMonthesData",(Object)(_lstwrite2.getObject()));
return "";
}
/**
 * Splits the answer on "<Dataset>". The first chunk is a header whose second "<spl>" field is the
 * user name. Each later chunk is one month item made of "<br>" lines of the form entry<spl>value.
 * "-111" returns the shared _mymonthdata with Username set to "-111" rather than a new record.
 */
public velveto.Verdienstplaner.clswebserver._webdatamonth  _convertrequestedmonthes(String _res) throws Exception{
velveto.Verdienstplaner.clswebserver._webdatamonth _webmonthasreturn = null;
String[] _dataset = null;
velveto.Verdienstplaner.clswebserver._webdatamonthitem _tempitem = null;
anywheresoftware.b4a.objects.collections.List _templist = null;
anywheresoftware.b4a.objects.collections.List _templistvalue = null;
velveto.Verdienstplaner.clsuser _clsuser1 = null;
velveto.Verdienstplaner.clsuser._struwebsyncsettings _newuserwebsyncprop = null;
String[] _temparr = null;
String _item = "";
String _myentry = "";
String _myvalue = "";
_webmonthasreturn = new velveto.Verdienstplaner.clswebserver._webdatamonth();
_webmonthasreturn.Initialize();
_webmonthasreturn.ListOfItems.Initialize();
// The user's sync settings are loaded once and written back whenever a newer LastAcc appears.
_clsuser1 = _global._getusercls(getActivityBA());
_newuserwebsyncprop = _clsuser1._getsyncsettings();
if ((_res).equals("-111")) { 
_mymonthdata.Username = "-111";
if (true) return _mymonthdata;
 };
_dataset = new String[(int) (0)];
_dataset = anywheresoftware.b4a.keywords.Common.Regex.Split("<Dataset>",_res);
_webmonthasreturn.Username = anywheresoftware.b4a.keywords.Common.Regex.Split("<spl>",_dataset[(int) (0)])[(int) (1)];
// UID is taken from the current web user, not from the answer.
_webmonthasreturn.UID = _mywebuser.UID;
{
final int step13 = 1;
final int limit13 = (int) (_dataset.length-1);
// Starts at 1 so that the header chunk is skipped. An answer without datasets gives an empty
// ListOfItems.
for (int _i = (int) (1); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_tempitem = new velveto.Verdienstplaner.clswebserver._webdatamonthitem();
_tempitem.Initialize();
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist.Initialize();
_templistvalue = new anywheresoftware.b4a.objects.collections.List();
_templistvalue.Initialize();
{
final String []_item_data = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_dataset[_i]);
final int _item_len = _item_data.length;
for (int _item_i = 0;_item_i < _item_len;_item_i++) {
_item = _item_data[_item_i];
_temparr = anywheresoftware.b4a.keywords.Common.Regex.Split("<spl>",_item);
_myentry = "";
// Removes "<entry>" markers from the name, so "<entry>Hours" becomes "Hours".
_myentry = _temparr[(int) (0)].replace("<entry>","");
_myvalue = "";
// A line that does not split into exactly two parts keeps an empty value. A literal "null" value
// drops the whole pair from both lists.
if (_temparr.length==2) { 
if ((_temparr[(int) (1)]).equals("null")) { 
if (true) continue;};
_myvalue = _convertumlauteback(_temparr[(int) (1)]);
 };
// LastAcc is not stored as an item entry, and it is compared as a number: "170" beats "99"
// although it sorts lower as text. An empty value makes parseDouble throw; _convertmonthdata
// catches that, but _event_server_getmonthitem passes it on.
if (_myentry.equals("LastAcc")==anywheresoftware.b4a.keywords.Common.True) { 
// keep the newest month timestamp reported by the server
if (Double.parseDouble(_myvalue)>Double.parseDouble(_newuserwebsyncprop.lastAccMonth)) { 
_newuserwebsyncprop.lastAccMonth = _myvalue;
_clsuser1._setsyncsettings(_newuserwebsyncprop);
 };
 }else {
_templist.Add((Object)(_myentry));
_templistvalue.Add((Object)(_myvalue));
 };
 }
};
// Names and values are added in pairs, so the same index refers to the same field in both lists.
_tempitem.lstOfEntrys = _templist;
_tempitem.lstOfValues = _templistvalue;
_webmonthasreturn.ListOfItems.Add((Object)(_tempitem));
 }
};
if (true) return _webmonthasreturn;
return null;
}
/**
 * Parses a settings answer into the shared _mywebdata and returns that same object, so its earlier
 * lists are replaced. Lines are split on "<br>", and each line is split into name and value on
 * "<spt>".
 */
public velveto.Verdienstplaner.clswebserver._webdatasetting  _convertrequestedsettings(String _ssettings) throws Exception{
anywheresoftware.b4a.objects.collections.List _templist = null;
anywheresoftware.b4a.objects.collections.List _templistsetting = null;
anywheresoftware.b4a.objects.collections.List _templistvalue = null;
String[] _templist2 = null;
velveto.Verdienstplaner.clsuser _clsuser = null;
velveto.Verdienstplaner.clsuser._struwebsyncsettings _newuserwebsyncprop = null;
String _item = "";
_templist = new anywheresoftware.b4a.objects.collections.List();
_templistsetting = new anywheresoftware.b4a.objects.collections.List();
_templistvalue = new anywheresoftware.b4a.objects.collections.List();
_templistsetting.Initialize();
_templistvalue.Initialize();
// "-111" leaves the lists as they were and only marks the user name.
if ((_ssettings).equals("-111")) { 
_mywebdata.Username = "-111";
if (true) return _mywebdata;
 };
{
final String []_item_data = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_ssettings);
final int _item_len = _item_data.length;
for (int _item_i = 0;_item_i < _item_len;_item_i++) {
_item = _item_data[_item_i];
_templist2 = anywheresoftware.b4a.keywords.Common.Regex.Split("<spt>",_item);
// cUsername sets the record's user name and is not kept as a column.
if (_templist2[(int) (0)].startsWith("cUsername")) {
_mywebdata.Username = _templist2[(int) (1)];
 }else {
// cLastAcc is stored in the sync settings. Since "LastAcc" is not a number, it is then also kept
// as a column below.
if (_templist2[(int) (0)].startsWith("cLastAcc")) {
_clsuser = _global._getusercls(getActivityBA());
_newuserwebsyncprop = _clsuser._getsyncsettings();
_newuserwebsyncprop.lastAcc = _templist2[(int) (1)];
_clsuser._setsyncsettings(_newuserwebsyncprop);
 };
// columns named "c" followed by a number are skipped
if (_templist2[(int) (0)].startsWith("c") && anywheresoftware.b4a.keywords.Common.IsNumber(_templist2[(int) (0)].replace("c",""))) { 
if (true) continue;
 }else {
_templistsetting.Add((Object)(_templist2[(int) (0)]));
// A name without a value gets "" so that ListOfCol and ListOfValues stay aligned.
if (_templist2.length>1) { 
_templistvalue.Add((Object)(_convertumlauteback(_templist2[(int) (1)])));
 }else {
_templistvalue.Add((Object)(""));
 };
 };
 };
 }
};
_mywebdata.ListOfCol = _templistsetting;
_mywebdata.ListOfValues = _templistvalue;
if (true) return _mywebdata;
return null;
}
/**
 * Parses a code-453 answer: each "<br>" line becomes one entry of the list sent as
 * _Return_UserList.
 */
public String  _convertrequestedusernames(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstresult = null;
_lstresult = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_result));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_Return_UserList")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_Return_UserList",(Object)(_lstresult));
 };
_callclass("Return_UserList",(Object)(_lstresult.getObject()));
return "";
}
public String  _convertrestouserdata(String _result) throws Exception{
String _s = "";
String[] _stemp2 = null;
_result = _result.trim();
_result = _result.replace(BA.NumberToString(0)+anywheresoftware.b4a.keywords.Common.CRLF,"");
if ((_result).equals("-99") || (_result).equals("-999")) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_No_Access")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_No_Access","-2");
 };
 }else {
{
final String []_s_data = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u2561",_result);
final int _s_len = _s_data.length;
for (int _s_i = 0;_s_i < _s_len;_s_i++) {
_s = _s_data[_s_i];
_stemp2 = new String[(int) (0)];
_stemp2 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u221a",_s);
if (_stemp2.length>1) { 
if ((_stemp2[(int) (0)]).equals("eMail")) { 
_mywebuser.eMail = _stemp2[(int) (1)];};
if ((_stemp2[(int) (0)]).equals("UsedUser")) { 
_mywebuser.UsedUser = _stemp2[(int) (1)];};
if ((_stemp2[(int) (0)]).equals("StandardUser")) { 
_mywebuser.StandardUser = _stemp2[(int) (1)];};
if ((_stemp2[(int) (0)]).equals("SharedDataMode")) { 
_mywebuser.ShareDataMode = (int) (Double.parseDouble(_stemp2[(int) (1)]));};
if ((_stemp2[(int) (0)]).equals("UniqueID")) { 
_mywebuser.UID = _stemp2[(int) (1)];};
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_Return_UserData")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_Return_UserData",(Object)(_mywebuser));
 };
_callclass("_Return_UserData",(Object)(_mywebuser));
 };
return "";
}
/**
 * Parses a code-502 answer by removing every occurrence of its first two characters, parsing
 * through _convertrequestedsettings and raising _Return_SettingData. An answer shorter than two
 * characters throws.
 */
public String  _convertsettingstowebdata(String _resultsource) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstwebuserdatacol = null;
anywheresoftware.b4a.objects.collections.List _lstwebuserdatavalues = null;
String _prefix = _resultsource.substring((int) (0),(int) (2));
_lstwebuserdatacol = new anywheresoftware.b4a.objects.collections.List();
_lstwebuserdatacol.Initialize();
_lstwebuserdatavalues = new anywheresoftware.b4a.objects.collections.List();
_lstwebuserdatavalues.Initialize();
_resultsource = _resultsource.replace(_prefix,"").trim();
_mywebdata = _convertrequestedsettings(_resultsource);
_callclass("_Return_SettingData",(Object)(_mywebdata));
return "";
}
public String  _convertumlaute(String _s,boolean _leerzeichensetzen) throws Exception{
String _ret = "";
// umlauts are sent as ASCII, optionally framed by "\u045f"; "&" is sent as "\u2191"
_ret = _s.replace("ä",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045fae\u045f":"ae")).replace("Ä",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045fAe\u045f":"Ae")).replace("Ü",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045fUe\u045f":"Ue")).replace("ü",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045fue\u045f":"ue")).replace("Ö",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045fOe\u045f":"Oe")).replace("ö",(_leerzeichensetzen==anywheresoftware.b4a.keywords.Common.True?"\u045foe\u045f":"oe")).replace("&","\u2191");
if (true) return _ret;
return "";
}
public String  _convertumlauteback(String _s) throws Exception{
if (true) return _s.replace("\u045f".concat("ae".concat("\u045f")),"ä").replace("\u045f".concat("Ae".concat("\u045f")),"Ä").replace("\u045f".concat("Ue".concat("\u045f")),"Ü").replace("\u045f".concat("ue".concat("\u045f")),"ü").replace("\u045f".concat("Oe".concat("\u045f")),"Ö").replace("\u045f".concat("oe".concat("\u045f")),"ö").replace("\u2191","&");
return "";
}
/**
 * Requests a new session key with accessmode 1 and SessionID 0. The answer is a CreateNewKey job;
 * _jobdone masks its body in the log and passes it to _returnnewkey.
 */
public String  _createnewkey() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"CreateNewKey",this);
_job._poststring(_const_path_file_auth,"pw="+_mypw+"&UniqueID="+_myuniqueid+"&accessmode=1&SessionID=0&version="+_server_version);
return "";
}
/**
 * Handles a code-303 answer: only the first parsed record is raised, and an empty list raises
 * nothing.
 */
public String  _event_allacceptedrequest(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst1 = null;
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1 = _getanforderungen(_sdata);
if (_lst1.getSize()!=0) { 
_callclassauth("_Auth_Allowed_Requests",_lst1.Get((int) (0)));};
return "";
}
/**
 * Handles a code-305 answer: unlike the accepted case, the whole parsed list is raised.
 */
public String  _event_alldeniedrequest(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst1 = null;
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1 = _getanforderungen(_sdata);
if (_lst1.getSize()!=0) { 
_callclassauth("_Auth_Denied_Requests",_lst1.getObject());};
return "";
}
public String  _event_createrequest(String _sdata) throws Exception{
_callclassauth("_Auth_RequestCreated",(Object)(_sdata));
return "";
}
/**
 * Handles a code-301 answer. Parse exceptions are caught and the raw answer is logged, so a
 * malformed line yields no event instead of an error. "-99" first raises the newly created list
 * before the parse runs.
 */
public String  _event_getrequestlist(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst1 = null;
_lst1 = new anywheresoftware.b4a.objects.collections.List();
try {
if ((_sdata).equals(BA.NumberToString((-99)))) { 
_callclassauth("_Auth_RequestList",_lst1.getObject());};
_callclassauth("_Auth_RequestList",(Object)(_getanforderungen(_sdata).getObject()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log("Fehler Event_GetRequest :"+anywheresoftware.b4a.keywords.Common.CRLF+_sdata);
 };
return "";
}
/**
 * Handles a code-302 answer: the first parsed record is raised as _Auth_RequestAccepted.
 */
public String  _event_isaccepted(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst1 = null;
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1 = _getanforderungen(_sdata);
if (_lst1.getSize()!=0) { 
_callclassauth("_Auth_RequestAccepted",_lst1.Get((int) (0)));};
return "";
}
public String  _event_removerequest(String _sdata) throws Exception{
_callclassauth("_Auth_Remove_Request",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Handles a code-600 answer: each "<br>" line becomes one entry of the list raised as
 * _Server_GetMonthList.
 */
public String  _event_server_getmonth(String _sdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _templist = null;
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_sdata));
_callclassclient("_Server_GetMonthList",(Object)(_templist.getObject()));
return "";
}
/**
 * Handles a code-601 answer. Parse exceptions from _convertrequestedmonthes are not caught here.
 */
public String  _event_server_getmonthitem(String _sdata) throws Exception{
_mymonthdata = _convertrequestedmonthes(_sdata);
_callclassclient("_Server_GetMonth",(Object)(_mymonthdata));
return "";
}
/**
 * Handles a code-604 answer, filling and raising the shared _mywebdata.
 */
public String  _event_server_getsettings(String _sdata) throws Exception{
_mywebdata = _convertrequestedsettings(_sdata);
_callclassclient("_Server_GetSettings",(Object)(_mywebdata));
return "";
}
/**
 * Handles codes 602 and 603 below; both raise their event with Null and ignore the answer's
 * content.
 */
public String  _event_server_writemonth(String _sdata) throws Exception{
_callclassclient("_Server_WriteMonth",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public String  _event_server_writesetting(String _sdata) throws Exception{
_callclassclient("_Server_Write_Settings",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * First handler for answers whose code is not in _callreturnevent's list. It returns -1 after
 * raising _Serverfailure for a negative numeric answer and 0 otherwise. Codes 300–305 are
 * dispatched here, and 600–604 in _eventsclient.
 */
public int  _eventsauthentification(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _sdata = "";
String _trimmed = "";
_sdata = _job1._getstring().replace("\u252c","&").trim();
// _trimmed is the whole trimmed answer. For "-7" it is numeric and below 0, so
// _raiseserverfailure(-7) clears the queue and -1 is returned.
if (_sdata.length()>1) { 
_sdata.replace(_sdata.substring((int) (0),(int) (2)),"");
_trimmed = _sdata.trim();
// a purely numeric answer is a status code; negative codes are server failures
if (anywheresoftware.b4a.keywords.Common.IsNumber(_trimmed)) { 
if (Double.parseDouble(_trimmed)<0) { 
_raiseserverfailure((int)(Double.parseDouble(_trimmed)));
if (true) return (int) (-1);};
 };
 };
// "0" alone passes through unchanged. An answer starting with "0", or with "-1" and longer than
// one character, loses every occurrence of its first two characters. If the rest is a negative
// number it is a server failure: "-1-4" becomes "-4" and raises failure -4.
if ((_sdata).equals(BA.NumberToString(0))) { 
 }else if((_sdata.startsWith(BA.NumberToString(0))) || (_sdata.startsWith(BA.NumberToString(-1)) && _sdata.length()>1)) { 
_sdata = _sdata.replace(_sdata.substring((int) (0),(int) (2)),"").trim();
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sdata) && (Double.parseDouble(_sdata)<0)) { 
_raiseserverfailure((int)(Double.parseDouble(_sdata)));
if (true) return (int) (-1);
 };
 };
switch (_startcodefunction) {
case 300:
_event_createrequest(_sdata);
 break;
case 301:
_event_getrequestlist(_sdata);
 break;
case 302:
_event_isaccepted(_sdata);
 break;
case 303:
_event_allacceptedrequest(_sdata);
 break;
case 304:
_event_removerequest(_sdata);
 break;
case 305:
_event_alldeniedrequest(_sdata);
 break;
}
;
// Clears the running flag but leaves removal of the head to _callreturnevent.
_isrunning = anywheresoftware.b4a.keywords.Common.False;
if (true) return (int) (0);
return 0;
}
/**
 * Handles answers for codes 600–604. It strips the prefix in the same way as
 * _eventsauthentification but does not check for server failures, and any other code only clears
 * the running flag.
 */
public String  _eventsclient(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _sdata = "";
_sdata = _job1._getstring().replace("\u252c","&").trim();
if ((_sdata).equals(BA.NumberToString(0))==false) { 
if (_sdata.startsWith(BA.NumberToString(0)) || (_sdata.startsWith(BA.NumberToString(-1)) && _sdata.length()>1)) { 
int _len = _sdata.substring((int) (0),(int) (2)).length();
_sdata = _sdata.replace(_sdata.substring((int) (0),_len),"").trim();
 };
 };
switch (_startcodefunction) {
case 600:
_event_server_getmonth(_sdata);
 break;
case 601:
_event_server_getmonthitem(_sdata);
 break;
case 602:
_event_server_writemonth(_sdata);
 break;
case 603:
_event_server_writesetting(_sdata);
 break;
case 604:
_event_server_getsettings(_sdata);
 break;
}
;
_isrunning = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Turns an auth answer into sharing records, one per "<br>" line. Each line has eight "<spl>"
 * fields in the order ServerUID, ClientUID, SharedUserNames, AuthShareMode, AuthBlockTemp,
 * AuthRequest, ClientText, ServerText. A line with fewer fields throws, and SharePW stays empty.
 */
public anywheresoftware.b4a.objects.collections.List  _getanforderungen(String _m) throws Exception{
velveto.Verdienstplaner.clswebserver._authstatus _a1 = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
String[] _tempdata = null;
String _s = "";
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1.Initialize();
{
final String []_s_data = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_m);
final int _s_len = _s_data.length;
for (int _s_i = 0;_s_i < _s_len;_s_i++) {
_s = _s_data[_s_i];
_tempdata = anywheresoftware.b4a.keywords.Common.Regex.Split("<spl>",_s);
_a1 = new velveto.Verdienstplaner.clswebserver._authstatus();
_a1.Initialize();
_a1.ServerUID = _tempdata[(int) (0)];
_a1.ClientUID = _tempdata[(int) (1)];
_a1.SharedUserNames = _tempdata[(int) (2)];
_a1.AuthShareMode = _tempdata[(int) (3)];
_a1.AuthBlockTemp = _tempdata[(int) (4)];
_a1.AuthRequest = _tempdata[(int) (5)];
_a1.ClientText = _tempdata[(int) (6)];
_a1.ServerText = _tempdata[(int) (7)];
_lst1.Add((Object)(_a1));
 }
};
if (true) return _lst1;
return null;
}
/**
 * Loads the session key from the local file. Content "K|U|P" with _myuniqueid U and _mypw P sets
 * _sess to K, and a differing id or password sets it to "". One field clears _sess, two fields are
 * compared as empty id and password, and a missing file leaves _sess unchanged.
 */
public String  _getkey() throws Exception{
String _check = "";
String[] _stext = null;
String _uid = "";
String _pw = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"secretkeys.ttt")) { 
// file layout: session key|unique id|password
_check = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_const_lokal_id_file);
_stext = new String[(int) (0)];
_stext = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_check);
if (_stext.length==1) { 
_sess = "";
 }else {
_uid = "";
_pw = "";
if (_stext.length==2) { 
_uid = "";
_pw = "";
 }else {
_uid = _stext[(int) (1)];
_pw = _stext[(int) (2)];
 };
if ((_uid).equals(_myuniqueid) == false || (_pw).equals(_mypw) == false) { 
_stext[(int) (0)] = "";};
_sess = _stext[(int) (0)];
 };
 };
return "";
}
/**
 * Public entry for code 451. It stores the month record whose UID and Username the builder sends.
 */
public String  _getmonthdata(velveto.Verdienstplaner.clswebserver._webdatamonth _monthlist) throws Exception{
_logg("Process : Monthdata request");
_lstrunning.Add((Object)(451));
_mymonthdata = _monthlist;
_returnfunction();
return "";
}
/**
 * Public entry for code 452, the list of all stored months, using the settings record's UID and
 * Username.
 */
public String  _getmonthdata_allmonthes(velveto.Verdienstplaner.clswebserver._webdatasetting _webdata1) throws Exception{
_logg("Process : All monthes list request");
_mywebdata = _webdata1;
_lstrunning.Add((Object)(452));
_returnfunction();
return "";
}
/**
 * Builds the code-451 request. It sends the lastAccMonth that _convertrequestedmonthes keeps up to
 * date, and a "-111" answer is logged as no newer data.
 */
public String  _getmonthdataintern() throws Exception{
String _command = "";
_command = "controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_mymonthdata.UID+"&SessionID="+_sess+"&Lastacc="+_global._getusercls(getActivityBA())._getsyncsettings().lastAccMonth+"&Username="+_mymonthdata.Username+"&accessmode=2";
_global._writelogwebsync(getActivityBA(),"SendMonthdata:Timestamp "+_global._getusercls(getActivityBA())._getsyncsettings().lastAccMonth);
_sendcommand(_command);
return "";
}
/**
 * Builds the code-452 request from the settings record.
 */
public String  _getmonthdatamonthesintern() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_mywebdata.UID+"&SessionID="+_sess+"&Username="+_mywebdata.Username+"&accessmode=2");
return "";
}
/**
 * Public entry for code 502. It also switches _myuniqueid to the record's UID.
 */
public String  _getsettingdata(velveto.Verdienstplaner.clswebserver._webdatasetting _webdata1) throws Exception{
_logg("Process : Settings request");
_lstrunning.Add((Object)(502));
_mywebdata = _webdata1;
_myuniqueid = _mywebdata.UID;
_returnfunction();
return "";
}
/**
 * Builds the code-502 request. lastAcc is parsed into a whole number, so a non-numeric value
 * throws before anything is sent. Each column is sent with the value 0, so columns A and B add
 * "&A=0&B=0".
 */
public String  _getsettingdataintern() throws Exception{
long _timestamps = 0L;
String _sendwhois = "";
int _i = 0;
_timestamps = (long) (Double.parseDouble(_global._getusercls(getActivityBA())._getsyncsettings().lastAcc));
_sendwhois = "controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&Lastacc="+BA.NumberToString(_timestamps)+"&Username="+_mywebdata.Username+"&accessmode=2";
_global._writelogwebsync(getActivityBA(),"SendSetting:Timestamp "+BA.NumberToString(_timestamps));
{
final int step5 = 1;
final int limit5 = (int) (_mywebdata.ListOfCol.getSize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_sendwhois = _sendwhois+"&"+BA.ObjectToString(_mywebdata.ListOfCol.Get(_i))+"="+"0";
 }
};
_sendcommand(_sendwhois);
return "";
}
/**
 * Sends the time request at once, outside the queue and without setting the running flag.
 */
public String  _gettime() throws Exception{
_callgettime();
return "";
}
/**
 * Builds the code-453 request for the user list.
 */
public String  _getuserlistintern() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2&");
return "";
}
/**
 * Must run before any request. innerInitialize resets the fields, so the assignments follow it.
 * With a non-null uid and no key file, a session check is posted; _getkey then loads whatever key
 * is stored, before that check is answered.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _uid,String _pw) throws Exception{
innerInitialize(_ba);
_myuniqueid = _uid;
_mypw = _pw;
_mymodule = _callback;
_mysub = _eventname;
// Initializes the queue list, which _class_globals created uninitialized.
_lstrunning.Initialize();
if (_uid!= null) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_const_lokal_id_file))) { 
_connecttoserver();
 };
_getkey();
 };
return "";
}
/**
 * Entry point for every finished HTTP job. It logs the body, then routes a successful job by its
 * name; a failed job reports "-3" and drops the queue.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _recived = "";
try {
// Logging errors are caught, so dispatch below still runs.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_recived = _job1._getstring();
_recived = _recived.replace(anywheresoftware.b4a.keywords.Common.CRLF,"");
// The body of a CreateNewKey answer is the new key, so it is logged as "***".
if ("CreateNewKey".equals(_job1._jobname)) { 
_recived = "***";
 };
_global._writelogwebsync(getActivityBA(),"Inc: "+_recived+" ("+BA.NumberToString(_job1._getstring().length())+" Byte)");
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
if (_job1._success) { 
// Job names map to handlers: getdata to data answers, gettime to the timestamp, CheckForSessionID
// to session checks and CreateNewKey to new keys.
switch (BA.switchObjectToInt(_job1._jobname,"getdata","gettime","CheckForSessionID","CreateNewKey")) {
case 0:
_return_showdata(_job1);
 break;
case 1:
_raisetimestamp(_job1._getstring().replace("\u252c","&").trim());
 break;
case 2:
_returnhandleforsessionid(_job1);
 break;
case 3:
_returnnewkey(_job1);
 break;
}
;
 }else {
// A failed job reports "-3" both directly and through _callclass, and clears every queued request,
// not only the head.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_No_Access")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_No_Access","-3");
 };
_callclass("_No_Access","-3");
_logg("Error: "+_job1._errormessage);
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_lstrunning.Clear();
 };
return "";
}
/**
 * Builds the code-430 request to delete the current account.
 */
public String  _killuser() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&SessionID="+_sess+"&UniqueID="+_myuniqueid+"&accessmode=2");
return "";
}
/**
 * Builds the code-433 request, which deletes the user named in _mywebdata.Username as set by
 * _user_delete_user.
 */
public String  _killusername() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&SessionID="+_sess+"&UniqueID="+_myuniqueid+"&delUser="+_mywebdata.Username+"&accessmode=2");
return "";
}
/**
 * Builds the code-434 request. It sends _mywebdata.UID, which _user_delete does not set, so the
 * value is whatever the last settings or month request stored.
 */
public String  _killusernameex() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&SessionID="+_sess+"&UniqueID="+_myuniqueid+"&delUserID="+_mywebdata.UID+"&accessmode=2");
return "";
}
/**
 * Writes to the sync log and, when enabled, shows a toast. The answer "-111" is replaced by a
 * German message saying that no newer data exists.
 */
public String  _logg(String _s) throws Exception{
if (_logignoresessiondata==anywheresoftware.b4a.keywords.Common.True && (_s.startsWith("CheckSession") || _s.startsWith("GetData"))) { 
if (true) return "";
 };
if ((_s).equals("-111")) { 
_s = "Keine neueren Daten vorhanden";};
if (_showlog==anywheresoftware.b4a.keywords.Common.True) { 
_global._writelogwebsync(getActivityBA(),_s);
if (_showlogtoastmessage) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_s),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Builds the code-444 request, which sends the unique id and e-mail address stored by
 * _sendpasswortrequest.
 */
public String  _raiseemailreset() throws Exception{
_sendcommand("controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_mywebuser.UID+"&eMail="+_mywebuser.eMail+"&accessmode=2");
return "";
}
/**
 * Handles a new-user answer. It clears the queue and the running flag, reads eMail and UniqueID
 * into _mywebuser and raises _User_Created.
 */
public String  _raisenewusercreated(String _s) throws Exception{
String[] _compose = null;
String _comp = "";
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_lstrunning.Clear();
_compose = new String[(int) (0)];
{
final String []_comp_data = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u2561",_s);
final int _comp_len = _comp_data.length;
for (int _comp_i = 0;_comp_i < _comp_len;_comp_i++) {
_comp = _comp_data[_comp_i];
_compose = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u221a",_comp);
if (_compose.length>1) { 
if ((_compose[(int) (0)]).equals("eMail")) { 
_mywebuser.eMail = _compose[(int) (1)];};
if ((_compose[(int) (0)]).equals("UniqueID")) { 
_mywebuser.UID = _compose[(int) (1)];};
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_User_Created")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_User_Created",(Object)(_mywebuser));
 };
_callclass("_User_Created",(Object)(_mywebuser));
return "";
}
/**
 * Removes only the head, unlike _raiseserverfailure, so later entries stay queued; they are not
 * started here.
 */
public String  _raisenoconnection(String _errorcode) throws Exception{
_isrunning = anywheresoftware.b4a.keywords.Common.False;
if (_lstrunning.getSize()>0) { 
_lstrunning.RemoveAt((int) (0));};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_No_Access")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_No_Access",(Object)(_errorcode));
 };
_callclass("_No_Access",(Object)(_errorcode));
return "";
}
/**
 * Clears every queued request before the failure is reported.
 */
public String  _raiseserverfailure(int _value) throws Exception{
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_lstrunning.Clear();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_Serverfailure")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_Serverfailure",(Object)(_value));
 };
_callclass("_Serverfailure",(Object)(_value));
return "";
}
public String  _raisetimestamp(String _timestamp) throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_ReturnTimestamp")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_ReturnTimestamp",(Object)(_timestamp));
 };
_callclass("_ReturnTimestamp",(Object)(_timestamp));
return "";
}
/**
 * Builds the code-400 request with accessmode 0, sending password and e-mail without a session
 * key.
 */
public String  _requestuserdata() throws Exception{
String _sc = "";
_sc = "controlmode="+BA.NumberToString(_startcodefunction)+"&";
_sc = _sc+"UniqueID="+_mywebuser.UID+"&";
_sc = _sc+"pw="+_mywebuser.pw+"&";
_sc = _sc+"onlymail=0&";
_sc = _sc+"eMail="+_mywebuser.eMail+"&";
_sc = _sc+"accessmode=0";
_sendcommand(_sc);
return "";
}
/**
 * Checks a data answer for session errors before it is parsed. "-2" ends the head with no
 * connection, "-1" and "-3" renew the key, and anything else goes to _callreturnevent.
 */
public String  _return_showdata(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _sdata = "";
_sdata = _job1._getstring().replace("\u252c","&").trim();
// An answer of exactly "444" is not passed on to _callreturnevent.
if ((_sdata).equals("444")) { 
 }else if((_sdata).equals(BA.NumberToString(_const_wrong_unique)) || (_sdata).equals(BA.NumberToString(_const_old_sessionid)) || (_sdata).equals(BA.NumberToString(_const_false_sessionid))) { 
if ((_sdata).equals(BA.NumberToString(_const_false_sessionid))) { 
_logg("GetData : SessionKey falsch");};
if ((_sdata).equals(BA.NumberToString(_const_wrong_unique))) { 
_logg("GetData : Unique/pw falsch");};
if ((_sdata).equals(BA.NumberToString(_const_old_sessionid))) { 
_logg("GetData : SessionKey veraltet");};
// "-2" reports no connection. "-1" and "-3" lead to key renewal, during which the head stays
// queued and _isrunning stays true until _returnnewkey.
if ((_sdata).equals(BA.NumberToString(_const_wrong_unique))) { 
_raisenoconnection(_sdata);
 }else if((_sdata).equals(BA.NumberToString(_const_wrong_password))) { 
_raisenoconnection(_sdata);
 }else {
// request a new session key and resume the queue afterwards
_returntofunctiononkeysuccess = anywheresoftware.b4a.keywords.Common.True;
_createnewkey();
 };
 }else {
// _RequestOK is raised only when the sync helper is not initialized.
if (_clsreturn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_callclassauth("_RequestOK",anywheresoftware.b4a.keywords.Common.Null);
 };
_callreturnevent(_job1);
 };
return "";
}
/**
 * Starts the queue head if nothing is running. _getkey runs first on every call, so a key just
 * saved by _returnnewkey is used for the retry.
 */
public String  _returnfunction() throws Exception{
_returntofunctiononkeysuccess = anywheresoftware.b4a.keywords.Common.False;
_getkey();
if (_isrunning==anywheresoftware.b4a.keywords.Common.False) { 
_isrunning = anywheresoftware.b4a.keywords.Common.True;
if (_lstrunning.getSize()==0) { 
if (true) return "";};
// The head code is read but not removed. The answer handlers remove it once the answer has been
// processed.
_startcodefunction = (int) (BA.ObjectToNumber(_lstrunning.Get((int) (0))));
// The switch indexes map in order to codes 1, 111, 400, 444, 430, 431, 432, 433, 434, 450, 451,
// 452, 453, 501, 502 and -123.
switch (BA.switchObjectToInt(_startcodefunction,(int) (1),(int) (111),(int) (400),(int) (444),(int) (430),(int) (431),(int) (432),(int) (433),(int) (434),(int) (450),(int) (451),(int) (452),(int) (453),(int) (501),(int) (502),(int) (-123))) {
case 0:
_callgetdata();
 break;
case 1:
_callgettime();
 break;
case 2:
_requestuserdata();
 break;
case 3:
_raiseemailreset();
 break;
case 4:
_killuser();
 break;
case 5:
_useroverwrite(_mywebuser);
 break;
case 6:
_useraccesssend();
 break;
case 7:
_killusername();
 break;
case 8:
_killusernameex();
 break;
case 9:
_sendmonthdataintern();
 break;
case 10:
_getmonthdataintern();
 break;
case 11:
_getmonthdatamonthesintern();
 break;
case 12:
_getuserlistintern();
 break;
case 13:
_sendsettingdataintern();
 break;
case 14:
_getsettingdataintern();
 break;
case 15:
_user_createnewuser();
 break;
// Codes that are not listed are tried against the auth codes 300–305 and then against the client
// codes 600–604. Any other code sends nothing.
default:
_returnfunctionauth();
_returnfunctionclient();
 break;
}
;
 };
return "";
}
public String  _returnfunctionauth() throws Exception{
switch (BA.switchObjectToInt(_startcodefunction,(int) (300),(int) (301),(int) (302),(int) (303),(int) (304),(int) (305))) {
case 0:
_auth_createrequest_intern();
 break;
case 1:
_auth_getrequests_intern();
 break;
case 2:
_auth_requestsmode_intern();
 break;
case 3:
_auth_allrequests_intern();
 break;
case 4:
_auth_removerequest_intern();
 break;
case 5:
_auth_denied_requests_intern();
 break;
}
;
return "";
}
public String  _returnfunctionclient() throws Exception{
switch (BA.switchObjectToInt(_startcodefunction,(int) (600),(int) (601),(int) (602),(int) (603),(int) (604))) {
case 0:
_auth_clientgetmonthlist_intern();
 break;
case 1:
_server_getmonth_intern();
 break;
case 2:
_server_setmonth_intern();
 break;
case 3:
_server_setsettingdata_intern();
 break;
case 4:
_server_getsettingdata_intern();
 break;
}
;
return "";
}
/**
 * Handles the answer of a session check. Only "-1", "-2" and "-3" are acted on.
 */
public String  _returnhandleforsessionid(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _sdata = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
String _postdata = "";
_sdata = _job1._getstring().trim();
if (_sdata.equals(BA.NumberToString(_const_old_sessionid)) || _sdata.equals(BA.NumberToString(_const_wrong_unique)) || _sdata.equals(BA.NumberToString(_const_false_sessionid))) {
_isrunning = anywheresoftware.b4a.keywords.Common.False;
if (_sdata.equals(BA.NumberToString(_const_false_sessionid))) {
// On a false session key the id and password are posted once for verification. The flag blocks a
// repeat until "-2" resets it.
if (_proofforpw==anywheresoftware.b4a.keywords.Common.False) {
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_postdata = "UniqueID="+_myuniqueid+"&pw="+_mypw+"&accessmode=1";
_proofforpw = anywheresoftware.b4a.keywords.Common.True;
_job._initialize(ba,"CheckForSessionID",this);
_job._poststring(_const_path_file_auth+"?",_postdata);
_logg("HandleCheck : SessionID falsch. Prüfe Passwort.");
 };
 }else {
if (_sdata.equals(BA.NumberToString(_const_wrong_unique))) {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_No_Access")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_No_Access",(Object)(_sdata));
 };
_callclass("_No_Access",(Object)(_sdata));
_logg("GetData : Unique/pw falsch");
_proofforpw = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return "";
}
/**
 * Handles a key answer. A wrong id or password reports no connection and removes the head; any
 * other answer is taken as the new key.
 */
public String  _returnnewkey(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _key = "";
String _content = "";
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_key = _job1._getstring().trim();
if (_key.equals(BA.NumberToString(_const_wrong_unique)) || _key.equals(BA.NumberToString(_const_wrong_password))) {
_logg("GetData : Unique/pw falsch");
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_No_Access")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_No_Access",(Object)(BA.NumberToString(_const_wrong_unique)));
 };
_callclass("_No_Access",(Object)(BA.NumberToString(_const_wrong_unique)));
_raisenoconnection(_key);
 }else {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mymodule,_mysub+"_New_Key")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mymodule,_mysub+"_New_Key",(Object)(_key));
 };
// The key is saved together with id and password, so _getkey accepts it only while both stay the
// same.
_sess = _key;
_content = _key+"|"+_myuniqueid+"|"+_mypw;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_const_lokal_id_file,_content);
_logg("CheckSession : Neuen SessionKey empfangen und gespeichert");
_isrunning = anywheresoftware.b4a.keywords.Common.False;
// When the key was requested after a session error, the head request is started again with the new
// key.
if (_returntofunctiononkeysuccess==anywheresoftware.b4a.keywords.Common.True) { 
_returnfunction();
 };
 };
return "";
}
/**
 * Runs ResumableSub_SendCommand, which posts the command and later feeds the answer to _jobdone.
 */
public void  _sendcommand(String _c) throws Exception{
ResumableSub_SendCommand rsub = new ResumableSub_SendCommand(this,_c);
rsub.resume(ba, null);
}
/**
 * State machine for one post. It appends the fixed fields, logs and posts in state 6, waits for
 * the jobdone event, then hands the job to _jobdone and releases it in state 7.
 */
public static class ResumableSub_SendCommand extends BA.ResumableSub {
public ResumableSub_SendCommand(velveto.Verdienstplaner.clswebserver parent,String _c) {
this.parent = parent;
this._c = _c;
}
velveto.Verdienstplaner.clswebserver parent;
String _c;
anywheresoftware.b4a.samples.httputils2.httpjob _tt = null;
String _lenght = "";
anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tt = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Every command sent this way gets Authmod=1 and the version appended.
_c = _c+"&Authmod=1";
_c = _c+"&version="+parent._server_version;
_lenght = BA.NumberToString(_c.length());
if (true) break;

case 1:
this.state = 6;
if (Double.parseDouble(_lenght)>1024) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_lenght = BA.NumberToString(Double.parseDouble(_lenght)/(double)1024);
_lenght = parent._global._formatvalue(parent.getActivityBA(),_lenght);
_lenght = _lenght+" KByte";
 if (true) break;

case 5:
this.state = 6;
_lenght = _lenght+" Byte";
 if (true) break;

case 6:
this.state = -1;
// passwords and the session key are masked in the log
parent._global._writelogwebsync(parent.getActivityBA(),"SendC: "+_c.replaceAll("(pw|SessionID)=[^&]*","$1=***"));
// The mask pattern also matches inside sharepw, so "pw=a&sharepw=b&SessionID=c" is logged as
// "pw=***&sharepw=***&SessionID=***".
_tt._initialize(ba,"getdata",parent);
_tt._poststring(parent._const_path_control_file+"?",_c);
// Suspends until jobdone fires; resume is then called again with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_myjob = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
parent._jobdone(_myjob);
_tt._release();
if (true) break;

            }
        }
    }
}
/**
 * Variant for the auth codes 300–305. It appends Authmod=2 and the version and refuses commands
 * that contain "null".
 */
public void  _sendcommandclient(String _c) throws Exception{
ResumableSub_SendCommandClient rsub = new ResumableSub_SendCommandClient(this,_c);
rsub.resume(ba, null);
}
public static class ResumableSub_SendCommandClient extends BA.ResumableSub {
public ResumableSub_SendCommandClient(velveto.Verdienstplaner.clswebserver parent,String _c) {
this.parent = parent;
this._c = _c;
}
velveto.Verdienstplaner.clswebserver parent;
String _c;
anywheresoftware.b4a.samples.httputils2.httpjob _tt = null;
anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tt = new anywheresoftware.b4a.samples.httputils2.httpjob();
if (true) break;

case 1:
this.state = 4;
// Java string concatenation of a null field gives the text "null". Any command containing that
// text is not posted: a message box appears and the whole queue is cleared.
if (_c.indexOf("null")>-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("NULL value found."),BA.ObjectToCharSequence(""),parent.getActivityBA());
parent._isrunning = anywheresoftware.b4a.keywords.Common.False;
parent._lstrunning.Clear();
return;

case 4:
this.state = -1;
_c = _c+"&Authmod=2";
_c = _c+"&version="+parent._server_version;
_tt._initialize(ba,"getdata",parent);
// the request is posted before its answer is awaited, and the answer goes to _jobdone
_tt._poststring(parent._const_path_control_file+"?",_c);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 5;
return;
case 5:
this.state = -1;
_myjob = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
parent._jobdone(_myjob);
_tt._release();
if (true) break;

            }
        }
    }
}
/**
 * Variant for codes 600–604. It posts with Authmod=2 and no version, and returns without waiting;
 * the job is initialized with this object as its target.
 */
public String  _sendcommandserver(String _command) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _tt = null;
_tt = new anywheresoftware.b4a.samples.httputils2.httpjob();
if (_command.indexOf("null")>-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("NULL value found."),BA.ObjectToCharSequence(""),getActivityBA());
_isrunning = anywheresoftware.b4a.keywords.Common.False;
_lstrunning.Clear();
 }else {
_command = _command+"&Authmod=2";
_tt._initialize(ba,"getdata",this);
_tt._poststring(_const_path_control_file+"?",_command);
 };
return "";
}
/**
 * Time request variant. It posts with Authmod=1 and without a version, and names the job gettime
 * so that _jobdone routes it to _raisetimestamp.
 */
public void  _sendcommandtime(String _c) throws Exception{
ResumableSub_SendCommandTime rsub = new ResumableSub_SendCommandTime(this,_c);
rsub.resume(ba, null);
}
public static class ResumableSub_SendCommandTime extends BA.ResumableSub {
public ResumableSub_SendCommandTime(velveto.Verdienstplaner.clswebserver parent,String _c) {
this.parent = parent;
this._c = _c;
}
velveto.Verdienstplaner.clswebserver parent;
String _c;
anywheresoftware.b4a.samples.httputils2.httpjob _tt = null;
String _lenght = "";
anywheresoftware.b4a.samples.httputils2.httpjob _myjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tt = new anywheresoftware.b4a.samples.httputils2.httpjob();
_c = _c+"&Authmod=1";
_lenght = BA.NumberToString(_c.length());
if (true) break;

case 1:
this.state = 6;
if (Double.parseDouble(_lenght)>1024) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_lenght = BA.NumberToString(Double.parseDouble(_lenght)/(double)1024);
_lenght = parent._global._formatvalue(parent.getActivityBA(),_lenght);
_lenght = _lenght+" KByte";
 if (true) break;

case 5:
this.state = 6;
_lenght = _lenght+" Byte";
 if (true) break;

case 6:
this.state = -1;
_tt._initialize(ba,"gettime",parent);
_tt._poststring(parent._const_path_control_file+"?",_c);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_myjob = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
parent._jobdone(_myjob);
_tt._release();
if (true) break;

            }
        }
    }
}
/**
 * Builds code 450: one post per month item, with the answer counter set to the item count first.
 */
public String  _sendmonthdataintern() throws Exception{
String _sc = "";
String _monthcommand = "";
velveto.Verdienstplaner.clswebserver._webdatamonthitem _monthitem = null;
int _i1 = 0;
String _entry = "";
String _value = "";
_sc = "controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_mymonthdata.UID+"&SessionID="+_sess+"&Username="+_mymonthdata.Username+"&accessmode=2&";
_pendingmonthanswers = _mymonthdata.ListOfItems.getSize();
// one request per month
{
final anywheresoftware.b4a.BA.IterableList group4 = _mymonthdata.ListOfItems;
final int groupLen4 = group4.getSize();
for (int index4 = 0;index4 < groupLen4 ;index4++){
_monthitem = (velveto.Verdienstplaner.clswebserver._webdatamonthitem)(group4.Get(index4));
// The base ends with "&", so Month follows it directly. An item for month 3 with entries Hours and
// Note gives "...&Month=3&Year=Y&Hours=v1&Note=v2".
_monthcommand = _sc+"Month="+BA.NumberToString(_monthitem.Month)+"&Year="+BA.NumberToString(_monthitem.Year);
{
final int step6 = 1;
final int limit6 = (int) (_monthitem.lstOfEntrys.getSize()-1);
for (_i1 = (int) (0); (step6 > 0 && _i1 <= limit6) || (step6 < 0 && _i1 >= limit6); _i1 = ((int)(0 + _i1 + step6)) ) {
_entry = BA.ObjectToString(_monthitem.lstOfEntrys.Get(_i1));
_value = BA.ObjectToString(_monthitem.lstOfValues.Get(_i1));
_monthcommand = _monthcommand+"&"+_entry+"="+_convertumlaute(_value,anywheresoftware.b4a.keywords.Common.True);
 }
};
_sendcommand(_monthcommand);
 }
};
return "";
}
/**
 * Public entry for code 444. It reinitializes the user record with only the id and the e-mail
 * address.
 */
public String  _sendpasswortrequest(String _uid,String _email) throws Exception{
_mywebuser.Initialize();
_mywebuser.eMail = _email;
_mywebuser.UID = _uid;
_lstrunning.Add((Object)(444));
_returnfunction();
return "";
}
/**
 * Public entry for code 501. It switches _myuniqueid to the record's UID.
 */
public String  _sendsettingdata(velveto.Verdienstplaner.clswebserver._webdatasetting _webdata) throws Exception{
_lstrunning.Add((Object)(501));
_mywebdata = _webdata;
_myuniqueid = _mywebdata.UID;
_logg("Process : Settings transmit");
_returnfunction();
return "";
}
/**
 * Builds code 501: each column is sent with its value encoded by _convertumlaute in framed mode.
 */
public String  _sendsettingdataintern() throws Exception{
String _sc = "";
int _i1 = 0;
String _entry = "";
String _value = "";
_sc = "controlmode="+BA.NumberToString(_startcodefunction)+"&UniqueID="+_mywebdata.UID+"&SessionID="+_sess+"&Username="+_mywebdata.Username+"&accessmode=2";
{
final int step3 = 1;
final int limit3 = (int) (_mywebdata.ListOfCol.getSize()-1);
for (_i1 = (int) (0); (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3)) ) {
_entry = BA.ObjectToString(_mywebdata.ListOfCol.Get(_i1));
_value = BA.ObjectToString(_mywebdata.ListOfValues.Get(_i1));
_sc = _sc+"&"+_entry+"="+_convertumlaute(_value,anywheresoftware.b4a.keywords.Common.True);
 }
};
_sendcommand(_sc);
return "";
}
/**
 * Public entry for code 600, storing both the sharing record and the month record.
 */
public String  _server_clientgetmonthlist(velveto.Verdienstplaner.clswebserver._authstatus _authdata,velveto.Verdienstplaner.clswebserver._webdatamonth _month) throws Exception{
_myauth = _authdata;
_mymonthdata = _month;
_lstrunning.Add((Object)(600));
_returnfunction();
return "";
}
/**
 * Public entry for code 601.
 */
public String  _server_getmonth(velveto.Verdienstplaner.clswebserver._authstatus _authdata,velveto.Verdienstplaner.clswebserver._webdatamonth _monthdata) throws Exception{
_mymonthdata = _monthdata;
_myauth = _authdata;
_lstrunning.Add((Object)(601));
_returnfunction();
return "";
}
/**
 * Builds code 601. It lists the requested months as numbered fields rather than sending their
 * contents.
 */
public String  _server_getmonth_intern() throws Exception{
String _command = "";
String _base = "";
int _i1 = 0;
velveto.Verdienstplaner.clswebserver._webdatamonthitem _temp = null;
_command = "controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&ClientUID="+_myauth.ClientUID+"&Username="+_mymonthdata.Username+"&sharepw="+_myauth.SharePW+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2&";
_base = _command;
{
final int step3 = 1;
final int limit3 = (int) (_mymonthdata.ListOfItems.getSize()-1);
for (_i1 = (int) (0); (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3)) ) {
_temp = (velveto.Verdienstplaner.clswebserver._webdatamonthitem)(_mymonthdata.ListOfItems.Get(_i1));
if (anywheresoftware.b4a.keywords.Common.Not(_command.equals(_base))) { 
_command = _command+"&";
 };
// The base ends with "&", so the first field follows it directly and later fields are joined with
// "&". Months 3 and 4 of year Y give "...&c0=3 Y&c1=4 Y".
_command = _command+"c"+BA.NumberToString(_i1)+"="+BA.NumberToString(_temp.Month)+" "+BA.NumberToString(_temp.Year);
 }
};
_sendcommandserver(_command);
return "";
}
/**
 * Public entry for code 604.
 */
public String  _server_getsettingdata(velveto.Verdienstplaner.clswebserver._authstatus _authdata,velveto.Verdienstplaner.clswebserver._webdatasetting _webdata) throws Exception{
_lstrunning.Add((Object)(604));
_mywebdata = _webdata;
_myauth = _authdata;
_returnfunction();
return "";
}
public String  _server_getsettingdata_intern() throws Exception{
String _command = "";
int _i1 = 0;
// the user whose settings are asked for is the one of the settings request
_command = "controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&ClientUID="+_myauth.ClientUID+"&Username="+_mywebdata.Username+"&sharepw="+_myauth.SharePW+"&UniqueID="+_myuniqueid+"&SessionID="+_sess+"&accessmode=2";
{
final int step3 = 1;
final int limit3 = (int) (_mywebdata.ListOfCol.getSize()-1);
for (_i1 = (int) (0); (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3)) ) {
_command = _command+"&"+BA.ObjectToString(_mywebdata.ListOfCol.Get(_i1))+"="+"0";
 }
};
_sendcommandserver(_command);
return "";
}
/**
 * Public entry for code 602.
 */
public String  _server_setmonth(velveto.Verdienstplaner.clswebserver._authstatus _authdata,velveto.Verdienstplaner.clswebserver._webdatamonth _monthdata) throws Exception{
_mymonthdata = _monthdata;
_myauth = _authdata;
_lstrunning.Add((Object)(602));
_returnfunction();
return "";
}
/**
 * Builds code 602: one post per month item through _sendcommandserver, none of them waited for.
 */
public String  _server_setmonth_intern() throws Exception{
String _command = "";
String _monthcommand = "";
velveto.Verdienstplaner.clswebserver._webdatamonthitem _temp = null;
int _i1 = 0;
_command = "controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&ClientUID="+_myauth.ClientUID+"&Username="+_mymonthdata.Username+"&sharepw="+_myauth.SharePW+"&UniqueID="+_mymonthdata.UID+"&SessionID="+_sess+"&accessmode=2&";
{
final anywheresoftware.b4a.BA.IterableList group2 = _mymonthdata.ListOfItems;
final int groupLen2 = group2.getSize();
for (int index2 = 0;index2 < groupLen2 ;index2++){
_temp = (velveto.Verdienstplaner.clswebserver._webdatamonthitem)(group2.Get(index2));
_monthcommand = _command+"Month="+BA.NumberToString(_temp.Month)+"&Year="+BA.NumberToString(_temp.Year);
{
final int step5 = 1;
final int limit5 = (int) (_temp.lstOfEntrys.getSize()-1);
for (_i1 = (int) (0); (step5 > 0 && _i1 <= limit5) || (step5 < 0 && _i1 >= limit5); _i1 = ((int)(0 + _i1 + step5)) ) {
// Values are sent as stored, without _convertumlaute, unlike in _sendmonthdataintern.
_monthcommand = _monthcommand+"&"+BA.ObjectToString(_temp.lstOfEntrys.Get(_i1))+"="+BA.ObjectToString(_temp.lstOfValues.Get(_i1));
 }
};
_sendcommandserver(_monthcommand);
 }
};
return "";
}
/**
 * Public entry for code 603.
 */
public String  _server_setsettingdata(velveto.Verdienstplaner.clswebserver._authstatus _authdata,velveto.Verdienstplaner.clswebserver._webdatasetting _webdata) throws Exception{
_lstrunning.Add((Object)(603));
_mywebdata = _webdata;
_myauth = _authdata;
_returnfunction();
return "";
}
/**
 * Builds code 603: every column with its raw value, using the settings record's UID as UniqueID.
 */
public String  _server_setsettingdata_intern() throws Exception{
String _command = "";
int _i1 = 0;
_command = "controlmode="+BA.NumberToString(_startcodefunction)+"&ServerUID="+_myauth.ServerUID+"&ClientUID="+_myauth.ClientUID+"&Username="+_mywebdata.Username+"&sharepw="+_myauth.SharePW+"&UniqueID="+_mywebdata.UID+"&SessionID="+_sess+"&accessmode=2";
{
final int step3 = 1;
final int limit3 = (int) (_mywebdata.ListOfCol.getSize()-1);
for (_i1 = (int) (0); (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3)) ) {
_command = _command+"&"+BA.ObjectToString(_mywebdata.ListOfCol.Get(_i1))+"="+BA.ObjectToString(_mywebdata.ListOfValues.Get(_i1));
 }
};
_sendcommandserver(_command);
return "";
}
/**
 * Public entry for code 450. It copies UID and Username into _mywebdata, initializing it first if
 * needed.
 */
public String  _setmonthdata(velveto.Verdienstplaner.clswebserver._webdatamonth _monthlist) throws Exception{
if (_mywebdata.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mywebdata.Initialize();};
_mywebdata.UID = _monthlist.UID;
_mywebdata.Username = _monthlist.Username;
_lstrunning.Add((Object)(450));
_mymonthdata = _monthlist;
_returnfunction();
return "";
}
public String  _showres(String _s) throws Exception{
String _temp = "";
String _comp = "";
String[] _t = null;
_temp = _s.trim().replace(BA.NumberToString(0)+anywheresoftware.b4a.keywords.Common.CRLF,"");
{
final String []_comp_data = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u2561",_temp);
final int _comp_len = _comp_data.length;
for (int _comp_i = 0;_comp_i < _comp_len;_comp_i++) {
_comp = _comp_data[_comp_i];
if (_comp.startsWith(BA.NumberToString(0))==anywheresoftware.b4a.keywords.Common.True) { 
 }else {
_t = new String[(int) (0)];
_t = anywheresoftware.b4a.keywords.Common.Regex.Split("\\\u221a",_comp);
if (_t.length>1) { 
_logg(_t[(int) (0)]+":"+_t[(int) (1)]);
 };
 };
 }
};
return "";
}
/**
 * Public entry for code 432. It takes over the user's id and password as the current credentials.
 */
public String  _user_accesssend(velveto.Verdienstplaner.clswebserver._webuser _webuser1) throws Exception{
_mywebuser = _webuser1;
_mypw = _webuser1.pw;
_lstrunning.Add((Object)(432));
_myuniqueid = _webuser1.UID;
_returnfunction();
return "";
}
/**
 * Public entry for code -123, creating a new account.
 */
public String  _user_create(velveto.Verdienstplaner.clswebserver._webuser _webuser,String _languagecode) throws Exception{
_mylanguage = _languagecode;
_mywebuser = _webuser;
_myuniqueid = _mywebuser.UID;
_lstrunning.Add((Object)(-123));
_returnfunction();
return "";
}
/**
 * Sends the fixed controlmode -123 without a session key, carrying the account fields and the
 * language code.
 */
public String  _user_createnewuser() throws Exception{
String _sc = "";
_sc = "controlmode=-123&pw="+_mywebuser.pw+"&";
_sc = _sc+"UsedUser="+_mywebuser.UsedUser+"&";
_sc = _sc+"StandardUser="+_mywebuser.StandardUser+"&";
_sc = _sc+"ShareDataMode="+BA.NumberToString(_mywebuser.ShareDataMode)+"&";
_sc = _sc+"eMail="+_mywebuser.eMail+"&";
_sc = _sc+"sharepw="+_mywebuser.sharepw+"&";
_sc = _sc+"lang="+_mylanguage+"&";
_sendcommand(_sc+"UserID="+_mywebuser.UID);
return "";
}
/**
 * Public entry for code 434.
 */
public String  _user_delete() throws Exception{
_lstrunning.Add((Object)(434));
_returnfunction();
return "";
}
/**
 * Public entry for code 433. It reinitializes the settings record so that only Username is set.
 */
public String  _user_delete_user(String _username) throws Exception{
_mywebdata.Initialize();
_mywebdata.Username = _username;
_lstrunning.Add((Object)(433));
_returnfunction();
return "";
}
/**
 * Public entry for code 453.
 */
public String  _user_getuserlist() throws Exception{
_lstrunning.Add((Object)(453));
_returnfunction();
return "";
}
/**
 * Public entry for code 400. The code given is used as the password both in the user record and
 * for the session.
 */
public String  _user_import(String _eemail,String _guid,String _code) throws Exception{
_lstrunning.Add((Object)(400));
_mywebuser.Initialize();
_mywebuser.eMail = _eemail;
_mywebuser.pw = _code;
_mywebuser.UID = _guid;
_mypw = _code;
_returnfunction();
return "";
}
/**
 * Public entry for code 431. It takes over the user's id and password as the current credentials.
 */
public String  _user_overwrite(velveto.Verdienstplaner.clswebserver._webuser _webuser) throws Exception{
_mywebuser = _webuser;
_lstrunning.Add((Object)(431));
_myuniqueid = _webuser.UID;
_mypw = _webuser.pw;
_returnfunction();
return "";
}
/**
 * Builds code 432 from _mywebuser and the session key.
 */
public String  _useraccesssend() throws Exception{
String _sc = "";
_sc = "controlmode="+BA.NumberToString(_startcodefunction);
_sc = _sc+"&UniqueID="+_mywebuser.UID;
_sc = _sc+"&SessionID="+_sess;
_sc = _sc+"&pw="+_mywebuser.pw;
_sendcommand(_sc+"&accessmode=2");
return "";
}
/**
 * Builds code 431. It reads from _mywebuser, which _user_overwrite has set to the same record.
 */
public String  _useroverwrite(velveto.Verdienstplaner.clswebserver._webuser _webuser) throws Exception{
String _sc = "";
_sc = "controlmode="+BA.NumberToString(_startcodefunction)+"&";
_sc = _sc+"UniqueID="+_mywebuser.UID+"&";
_sc = _sc+"pw="+_mywebuser.pw+"&";
_sc = _sc+"UsedUser="+_mywebuser.UsedUser+"&";
_sc = _sc+"StandardUser="+_mywebuser.StandardUser+"&";
_sc = _sc+"ShareDataMode="+BA.NumberToString(_mywebuser.ShareDataMode)+"&";
_sc = _sc+"eMail="+_mywebuser.eMail+"&";
_sc = _sc+"SessionID="+_sess+"&";
_sc = _sc+"sharepw="+_mywebuser.sharepw+"&";
_sendcommand(_sc+"accessmode=2");
return "";
}
/**
 * Records the sender and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Sharing record passed between the auth requests and the parsed auth answers.
 */
public static class _authstatus{
public boolean IsInitialized;
public String ClientUID;
public String ServerUID;
public String AuthShareMode;
public String ClientText;
public String ServerText;
public String AuthRequest;
public String SharedUserNames;
public String AuthBlockTemp;
public String SharePW;
public void Initialize() {
IsInitialized = true;
ClientUID = "";
ServerUID = "";
AuthShareMode = "";
ClientText = "";
ServerText = "";
AuthRequest = "";
SharedUserNames = "";
AuthBlockTemp = "";
SharePW = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Month request or answer: a user plus a list of _webdatamonthitem.
 */
public static class _webdatamonth{
public boolean IsInitialized;
public String Username;
public String UID;
public anywheresoftware.b4a.objects.collections.List ListOfItems;
public void Initialize() {
IsInitialized = true;
Username = "";
UID = "";
ListOfItems = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One month: lstOfEntrys and lstOfValues hold field names and values at matching indexes.
 */
public static class _webdatamonthitem{
public boolean IsInitialized;
public int Month;
public int Year;
public anywheresoftware.b4a.objects.collections.List lstOfValues;
public anywheresoftware.b4a.objects.collections.List lstOfEntrys;
public void Initialize() {
IsInitialized = true;
Month = 0;
Year = 0;
lstOfValues = new anywheresoftware.b4a.objects.collections.List();
lstOfEntrys = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Settings row: ListOfCol and ListOfValues hold column names and values at matching indexes.
 */
public static class _webdatasetting{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List ListOfCol;
public anywheresoftware.b4a.objects.collections.List ListOfValues;
public String UID;
public String Username;
public String Table;
public void Initialize() {
IsInitialized = true;
ListOfCol = new anywheresoftware.b4a.objects.collections.List();
ListOfValues = new anywheresoftware.b4a.objects.collections.List();
UID = "";
Username = "";
Table = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Account record sent by the user requests and filled from user answers.
 */
public static class _webuser{
public boolean IsInitialized;
public String UID;
public String pw;
public String UsedUser;
public String StandardUser;
public int ShareDataMode;
public String eMail;
public String DeviceName;
public String sharepw;
public void Initialize() {
IsInitialized = true;
UID = "";
pw = "";
UsedUser = "";
StandardUser = "";
ShareDataMode = 0;
eMail = "";
DeviceName = "";
sharepw = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
