package velveto.Verdienstplaner;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.util.HashMap;

/**
 * Layout and theme service. Style codes ("0002", "0001", ...) name one colour each, shared by
 * _getcolorfont and _setbackground; size keys ("0003", "q6", "7", ...) name one text size in sp.
 * The active layout comes from the app setting LayoutID: 2, 3 and 11 (the default) are light,
 * the others dark, and -1 is the user's own layout, whose changed codes are kept in the layout
 * database _database. The shift and calendar colours in _color come from the user's database
 * through global._mysql. Every member is static, because modules reach this one through fields
 * that stay null.
 */
public class modlayout {

	/**
	 * Layout metrics. TabletRatio multiplies percent sizes (1 on phones, smaller on tablets);
	 * Ratio is the text scale used while the app setting Skalierungsfaktor is "0".
	 */
	public static class _strulayout {
		public boolean IsInitialized;
		public String TabletRatio;
		public String Ratio;

		public void Initialize() {
			IsInitialized = true;
			TabletRatio = "1";
			Ratio = "1";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

public Common __c = null;
public static _strulayout _layout = null;
public static clssql._struccolors _color = null;
public static SQL _mysql = null;
public static String _database = "";
public static int _actlayoutid = 0;
public static boolean _is_tablet = false;
public static int _standardtransparentbg = 0;
public static int _colblue = 0;
public static int[] _colsshadow = null;
public static int[] _colsbuttons = null;
public static int[] _col_intswitchbarenabled = null;
public static int[] _col_intswitchbardisabled = null;
public static String _consttextsizefastplanningtext = "";
public static String _consttextsizesubvariantmenu = "";
public static String _consttextsizetitlevariantmenu = "";
public static String _consttextsizetagesansichttitle = "";
public static String _texture_abort_button = "";
public static String _texture_arrow_down_clicked = "";
public static String _texture_arrow_down_gray = "";
public static String _texture_arrow_left = "";
public static String _texture_arrow_left_clicked = "";
public static String _texture_arrow_right = "";
public static String _texture_arrow_right_clicked = "";
public static String _texture_arrow_up_clicked = "";
public static String _texture_arrow_up_gray = "";
public static String _texture_bin = "";
public static String _texture_calender = "";
public static String _texture_close_gray = "";
public static String _texture_coins_plus = "";
public static String _texture_coins_plus_off = "";
public static String _texture_delete = "";
public static String _texture_delete_blue = "";
public static String _texture_delete_blue_click = "";
public static String _texture_edit_block = "";
public static String _texture_edit_block_pushed = "";
public static String _texture_export = "";
public static String _texture_export_off = "";
public static String _texture_green_ok = "";
public static String _texture_green_ok_small = "";
public static String _texture_play_start = "";
public static String _texture_play_stop = "";
public static String _texture_plus = "";
public static String _ok_button = "";
public static String _ok_click = "";
public static String _back_button_gray = "";
// style code -> ARGB colour, and size code -> sp, of the active layout
private static HashMap<String, Integer> _themecolors = null;
private static HashMap<String, Integer> _themesizes = null;
// text scale from Skalierungsfaktor, or _layout.Ratio while that is "0"
private static double _fontscale = 1;

public static String  _process_globals() throws Exception{
_layout = new _strulayout();
_layout.Initialize();
_color = new clssql._struccolors();
_color.Initialize();
_mysql = new SQL();
_database = "layout.db";
_actlayoutid = 11;
_is_tablet = false;
_consttextsizefastplanningtext = "q5";
_consttextsizesubvariantmenu = "q5";
_consttextsizetitlevariantmenu = "q6";
_consttextsizetagesansichttitle = "q7";
_texture_abort_button = "texture_abort_button.png";
_texture_arrow_down_clicked = "texture_arrow_down_clicked.png";
_texture_arrow_down_gray = "texture_arrow_down_gray.png";
_texture_arrow_left = "texture_arrow_left.png";
_texture_arrow_left_clicked = "texture_arrow_left_clicked.png";
_texture_arrow_right = "texture_arrow_right.png";
_texture_arrow_right_clicked = "texture_arrow_right_clicked.png";
_texture_arrow_up_clicked = "texture_arrow_up_clicked.png";
_texture_arrow_up_gray = "texture_arrow_up_gray.png";
_texture_bin = "texture_bin.png";
_texture_calender = "texture_calender.png";
_texture_close_gray = "texture_close_gray.png";
_texture_coins_plus = "texture_coins_plus.png";
_texture_coins_plus_off = "texture_coins_plus_off.png";
_texture_delete = "texture_delete.png";
_texture_delete_blue = "texture_delete_blue.png";
_texture_delete_blue_click = "texture_delete_blue_click.png";
_texture_edit_block = "texture_edit_block.png";
_texture_edit_block_pushed = "texture_edit_block_pushed.png";
_texture_export = "texture_export.png";
_texture_export_off = "texture_export_off.png";
_texture_green_ok = "texture_green_ok.png";
_texture_green_ok_small = "texture_green_ok_small.png";
_texture_play_start = "texture_play_start.png";
_texture_play_stop = "texture_play_stop.png";
_texture_plus = "texture_plus.png";
_ok_button = "ok_button.png";
_ok_click = "ok_click.png";
_back_button_gray = "back_button_gray.png";
_fontscale = 1;
// Until _themes has read the settings, the default light layout 11 is in use.
_filltheme(11);
return "";
}
/**
 * Fills the colour and size tables, the transparent backdrop and the colour arrays for a layout
 * id. Every text colour is chosen for the background it is drawn on: "0002" on "0000", "0006" on
 * "0001", "0601" on "0600", "0603" on "0605", "0701" on the light list rows of "0702".
 */
private static void _filltheme(int _id) {
boolean _dark = !(_id==-1 || _id==2 || _id==3 || _id==11 || _id<=0);
_themecolors = new HashMap<String, Integer>();
_themesizes = new HashMap<String, Integer>();
_put("0000",_dark ? Common.Colors.RGB(30,33,38) : Common.Colors.RGB(238,241,245));
_put("0001",_dark ? Common.Colors.RGB(55,71,79) : Common.Colors.RGB(25,92,160));
_put("0002",_dark ? Common.Colors.RGB(236,239,241) : Common.Colors.RGB(33,33,33));
_put("0006",Common.Colors.White);
_put("0008",_dark ? Common.Colors.RGB(129,199,132) : Common.Colors.RGB(0,121,64));
_put("0100",_dark ? Common.Colors.RGB(176,190,197) : Common.Colors.RGB(110,110,110));
_put("0112",Common.Colors.RGB(0,172,193));
_put("0200",Common.Colors.White);
_put("0201",_dark ? Common.Colors.RGB(55,60,66) : Common.Colors.White);
// Day-view push buttons keep their light face in every layout, so their text stays dark blue.
_put("0202",Common.Colors.RGB(13,71,161));
_put("0204",_dark ? Common.Colors.RGB(45,50,56) : Common.Colors.RGB(225,232,240));
_put("0205",_dark ? Common.Colors.RGB(55,71,79) : Common.Colors.RGB(25,92,160));
_put("0301",_dark ? Common.Colors.RGB(236,239,241) : Common.Colors.RGB(33,33,33));
_put("0600",_dark ? Common.Colors.RGB(55,60,66) : Common.Colors.White);
_put("0601",_dark ? Common.Colors.RGB(236,239,241) : Common.Colors.RGB(33,33,33));
_put("0602",_dark ? Common.Colors.RGB(90,95,100) : Common.Colors.RGB(200,205,210));
_put("0603",_dark ? Common.Colors.RGB(236,239,241) : Common.Colors.RGB(33,33,33));
_put("0604",_dark ? Common.Colors.RGB(69,90,100) : Common.Colors.RGB(227,236,246));
_put("0605",_dark ? Common.Colors.RGB(45,50,56) : Common.Colors.RGB(245,247,250));
_put("0701",Common.Colors.RGB(20,20,20));
_put("0803",Common.Colors.White);
_put("0804",Common.Colors.White);
_put("0808",Common.Colors.White);
_put("0809",Common.Colors.RGB(255,193,7));
// Alarm screen: green snooze and red stop buttons with white labels on a dark screen.
_put("0900",Common.Colors.RGB(46,125,50));
_put("0901",Common.Colors.White);
_put("0902",Common.Colors.RGB(198,40,40));
_put("0903",Common.Colors.White);
_put("0904",Common.Colors.RGB(20,20,20));
_put("0905",Common.Colors.White);
_themesizes.put("0003",16);
_themesizes.put("0006",16);
_themesizes.put("0007",16);
_themesizes.put("0408",12);
_standardtransparentbg = _dark ? Common.Colors.ARGB(110,0,0,0) : Common.Colors.ARGB(40,0,0,0);
_colblue = _dark ? Common.Colors.RGB(100,181,246) : Common.Colors.RGB(21,101,192);
_colsshadow = new int[]{Common.Colors.ARGB(230,255,225,225),Common.Colors.ARGB(160,255,200,200)};
_colsbuttons = new int[]{Common.Colors.ARGB(255,235,255,235),Common.Colors.ARGB(200,210,255,210)};
_col_intswitchbarenabled = new int[]{Common.Colors.RGB(144,202,249),Common.Colors.RGB(66,165,245)};
_col_intswitchbardisabled = new int[]{Common.Colors.RGB(238,238,238),Common.Colors.RGB(200,200,200)};
}
private static void _put(String _code,int _c) {
_themecolors.put(_code,_c);
}
/** A colour given as a decimal ARGB number or as "r,g,b". */
private static int _parsecolor(String _s) {
if (_s.indexOf(",")>-1) { 
String[] _p = Common.Regex.Split(",",_s);
return Common.Colors.RGB((int)(Double.parseDouble(_p[0].trim())),(int)(Double.parseDouble(_p[1].trim())),(int)(Double.parseDouble(_p[2].trim())));
 };
return (int) (long) (Double.parseDouble(_s.trim()));
}
private static int _darker(int _c) {
return Common.Colors.ARGB(android.graphics.Color.alpha(_c),(int) (android.graphics.Color.red(_c)*0.8),(int) (android.graphics.Color.green(_c)*0.8),(int) (android.graphics.Color.blue(_c)*0.8));
}
/**
 * Reads the layout id from the app settings and loads its colours and sizes, the user's calendar
 * colours into _color, the changed codes of the own layout (-1) and the text scale. A stored
 * colour list that can't be read is written anew with the defaults (clssql._initcolors).
 */
public static String  _themes(BA _ba) throws Exception{
_actlayoutid = _getlayoutid(_ba);
_filltheme(_actlayoutid);
try { 
_color = global._mysql._getcolors();
 } 
       catch (Exception e5) {
			_ba.setLastException(e5);
try { 
global._mysql._initcolors();
_color = global._mysql._getcolors();
 } 
       catch (Exception e9) {
			_ba.setLastException(e9); };
 };
if (_actlayoutid==-1) { 
_initializedatabase(_ba);
if (_mysql.IsInitialized()) { 
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject(_mysql.ExecQuery("SELECT Code, Type, Value FROM tabLayout"));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
_updatesetting(_ba,_cur.GetString("Code"),_cur.GetString("Value"),_cur.GetString("Type"),Common.False);
 }
_cur.Close();
 };
 };
_skalieren(_ba);
return "";
}
/**
 * Opens the layout database (created in File.DirInternal when missing) into _mysql. A second
 * call keeps the open database.
 */
public static String  _initializedatabase(BA _ba) throws Exception{
if (_mysql==null) { 
_mysql = new SQL();};
if (_mysql.IsInitialized()) { 
return "";};
try { 
_mysql.Initialize(Common.File.getDirInternal(),_database,Common.True);
_mysql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tabLayout (Code TEXT, Type TEXT, Value TEXT, PRIMARY KEY (Code, Type))");
 } 
       catch (Exception e7) {
			_ba.setLastException(e7); };
return "";
}
/**
 * Sets one code of the active layout: type "fs" a text size in sp, any other type ("cs") a
 * colour, given as a number or "r,g,b". With _save it is also stored in the layout database,
 * where the own layout (-1) reads it back in _themes.
 */
public static String  _updatesetting(BA _ba,String _code,String _value,String _type,boolean _save) throws Exception{
if (_themecolors==null) { 
_filltheme(_actlayoutid);};
try { 
if (_type.toLowerCase(BA.cul).startsWith("f")) { 
_themesizes.put(_code,(int) (Double.parseDouble(_value)));
 }else {
_themecolors.put(_code,_parsecolor(_value));
 };
 } 
       catch (Exception e8) {
			_ba.setLastException(e8);
return "";
 };
if (_save) { 
_initializedatabase(_ba);
List _args = new List();
_args.Initialize();
_args.Add((Object)(_code));
_args.Add((Object)(_type));
_args.Add((Object)(_value));
_mysql.ExecNonQuery2("INSERT OR REPLACE INTO tabLayout (Code, Type, Value) VALUES (?, ?, ?)",_args);
 };
return "";
}
/**
 * Device class and layout ratios: a smallest width of 600 dp or more counts as a tablet, whose
 * percent sizes are scaled down and whose text is scaled up.
 */
public static String  _setlayout(BA _ba) throws Exception{
int _sw = 0;
_sw = BA.applicationContext.getResources().getConfiguration().smallestScreenWidthDp;
_is_tablet = _sw>=600;
_layout.TabletRatio = (_is_tablet ? "0.8" : "1");
_layout.Ratio = (_is_tablet ? "1.3" : "1");
_skalieren(_ba);
return "";
}
/** Text scale: the app setting Skalierungsfaktor, or _layout.Ratio while it is "0" or unreadable. */
public static String  _skalieren(BA _ba) throws Exception{
double _f = 0;
try { 
_f = Double.parseDouble(global._mysql._getappsettings().Skalierungsfaktor);
 } 
       catch (Exception e4) {
			_f = 0; };
if (_f<=0) { 
try { _f = Double.parseDouble(_layout.Ratio); } catch (Exception e8) { _f = 1; };
 };
_fontscale = _f;
return "";
}
/** The stored layout id (app setting LayoutID); 11 when none is stored or it can't be read. */
public static int  _getlayoutid(BA _ba) throws Exception{
int _id = 0;
try { 
_id = (int) (Double.parseDouble(global._mysql._getappsettings().LayoutID));
 } 
       catch (Exception e4) {
			_id = 0; };
if (_id==0) { 
_id = (int) (11);};
return _id;
}
/** Stores the chosen layout id in the app settings; _themes applies it. */
public static String  _setlayoutid(BA _ba,int _id) throws Exception{
clssql._struappsettings _set = null;
_set = global._mysql._getappsettings();
_set.LayoutID = BA.NumberToString(_id);
global._mysql._setappsettings(_set);
_actlayoutid = _id;
return "";
}
/** Reloads the user's colours (the shift colours among them) from the database. */
public static String  _refreshcolors(BA _ba) throws Exception{
_color = global._mysql._getcolors();
return "";
}
/** Text size in sp for a size code ("0003") or size key ("q6", "7"), times the text scale. */
public static int  _getfontsizeratio(BA _ba,String _key) throws Exception{
double _base = 0;
String _k = "";
if (_themesizes==null) { 
_filltheme(_actlayoutid);};
if (_themesizes.containsKey(_key)) { 
_base = _themesizes.get(_key);
 }else {
// "q6" and "6" give the same size; the steps are 2 sp, from 12 sp for 4 to 24 sp for 10.
_k = (_key.startsWith("q") ? _key.substring(1) : _key);
try { _base = 4+2*Double.parseDouble(_k); } catch (Exception e9) { _base = 16; };
 };
return (int) (Math.round(_base*_fontscale));
}
public static int  _getfontsize(BA _ba,String _key) throws Exception{
return _getfontsizeratio(_ba,_key);
}
public static String  _setfontsize(BA _ba,LabelWrapper _lbl,String _key) throws Exception{
_lbl.setTextSize((float) (_getfontsizeratio(_ba,_key)));
return "";
}
/** ARGB colour of a style code; an unknown code gives the standard text colour "0002". */
public static int  _getcolorfont(BA _ba,String _code) throws Exception{
if (_themecolors==null) { 
_filltheme(_actlayoutid);};
if (_themecolors.containsKey(_code)) { 
return _themecolors.get(_code);};
return _themecolors.get("0002");
}
public static String  _setfontcolor(BA _ba,LabelWrapper _lbl,String _code) throws Exception{
_lbl.setTextColor(_getcolorfont(_ba,_code));
return "";
}
/** "0702": the light gradient of list rows; any other code: its colour fading to a darker one. */
public static int[]  _getcolorarray(BA _ba,String _code) throws Exception{
int _c = 0;
if ((_code).equals("0702")) { 
return new int[]{Common.Colors.ARGB(170,225,225,225),Common.Colors.ARGB(80,225,225,225)};};
_c = _getcolorfont(_ba,_code);
return new int[]{_c,_darker(_c)};
}
/** Paints a view with the colour of a style code; bars ("0001", "0205") and "0604" get a gradient. */
public static String  _setbackground(BA _ba,ConcreteViewWrapper _view,String _code) throws Exception{
int _c = 0;
_c = _getcolorfont(_ba,_code);
if ((_code).equals("0001") || (_code).equals("0205") || (_code).equals("0604")) { 
_view.setBackground(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,new int[]{_c,_darker(_c)}));
 }else {
_view.setColor(_c);
 };
return "";
}
/** Style "cg2": a rounded gradient from the colour (number or "r,g,b") to a darker one; else flat. */
public static String  _paintviewex(BA _ba,ConcreteViewWrapper _view,String _style,String _colour) throws Exception{
int _c = 0;
android.graphics.drawable.GradientDrawable _gd = null;
try { _c = _parsecolor(_colour); } catch (Exception e4) { _c = _getcolorfont(_ba,"0201"); };
if ((_style).equals("cg2")) { 
_gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,new int[]{_c,_darker(_c)});
_gd.setCornerRadius((float) (Common.DipToCurrent((int) (6))));
_view.setBackground(_gd);
 }else {
_view.setColor(_c);
 };
return "";
}
/**
 * Sets a label's text in the standard size and colour, grows its height to the wrapped text and
 * returns its bottom.
 */
public static int  _flabstandard(BA _ba,LabelWrapper _lbl,String _text) throws Exception{
_flabsize(_ba,_lbl,_text,BA.NumberToString(_getfontsize(_ba,"0003")));
return (int) (_lbl.getTop()+_lbl.getHeight());
}
/** As _flabstandard with the size (sp) given as a number string. */
public static String  _flabsize(BA _ba,LabelWrapper _lbl,String _text,String _size) throws Exception{
StringUtils _su = new StringUtils();
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float)(Double.parseDouble(_size)));
_lbl.setTextColor(_getcolorfont(_ba,"0002"));
_lbl.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text)));
return "";
}
/** The colour as the decimal number string the colour dialogs take. */
public static String  _transcol(BA _ba,int _colour) throws Exception{
return BA.NumberToString(_colour);
}
/**
 * Colour of a day entry: its own Schichtfarbe, else the colour of its shift (SchichtID counts
 * from 1), else green as for shifts without a stored colour.
 */
public static String  _checkcolorshift(BA _ba,clssqlex._strucdayentry _entry) throws Exception{
int _id = 0;
if ((_entry.Schichtfarbe).equals("") == false && (_entry.Schichtfarbe).equals("0") == false) { 
return _entry.Schichtfarbe;};
try { 
_id = (int) (Double.parseDouble(_entry.SchichtID));
if (_id>=1 && _id<=_color.arrSchichtFarbe.getSize()) { 
return BA.ObjectToString(_color.arrSchichtFarbe.Get((int) (_id-1)));};
 } 
       catch (Exception e7) {
			_ba.setLastException(e7); };
return BA.NumberToString(Common.Colors.Green);
}
/** The gray backdrop under the top bar is for every layout but 11. */
public static boolean  _showpangray(BA _ba) throws Exception{
return _actlayoutid!=11;
}
/**
 * The new interface is on unless the app setting ShowOldButtons is set; then the activity (when
 * given) gets the page background.
 */
public static boolean  _shownewinterface(BA _ba,Object _activity) throws Exception{
boolean _new = true;
try { _new = !global._mysql._getappsettings().ShowOldButtons; } catch (Exception e3) { _new = true; };
if (_new && _activity instanceof View) { 
ConcreteViewWrapper _v = new ConcreteViewWrapper();
_v.setObject((View)(_activity));
_setbackground(_ba,_v,"0000");
 };
return _new;
}
/** Gap between element groups: 3 %y times TabletRatio. */
public static int  _shownewinterface_rangeelements(BA _ba) throws Exception{
return (int) (Common.PerYToCurrent((float) (3),_ba)*Double.parseDouble(_layout.TabletRatio));
}
public static boolean  _ishochformat(BA _ba) throws Exception{
return Common.PerYToCurrent((float) (100),_ba)>=Common.PerXToCurrent((float) (100),_ba);
}
public static boolean  _isquerformat(BA _ba) throws Exception{
return !_ishochformat(_ba);
}
public static boolean  _istabletquerformat(BA _ba) throws Exception{
return _is_tablet && _isquerformat(_ba);
}
/** _standard in portrait, _alternative in landscape; on tablets three quarters of it. */
public static int  _convertdefaultvalue(BA _ba,int _standard,int _alternative) throws Exception{
double _f = 0;
_f = (_is_tablet ? 0.75 : 1);
if (_ishochformat(_ba)) { 
return (int) (_standard*_f);};
return (int) (_alternative*_f);
}
/** _standard in portrait, _alternative in landscape. */
public static int  _convertdefaultvaluex(BA _ba,int _standard,int _alternative) throws Exception{
if (_ishochformat(_ba)) { 
return _standard;};
return _alternative;
}
/** Height of value fields, buttons and dropdowns: 7 %y (11 %y landscape), at least 40 dip. */
public static int  _defaultvaluefieldheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (7),_ba),Common.PerYToCurrent((float) (11),_ba)),Common.DipToCurrent((int) (40)));
}
public static int  _defaultimagewidth(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerXToCurrent((float) (11),_ba),Common.PerXToCurrent((float) (7),_ba)),Common.DipToCurrent((int) (36)));
}
public static int  _defaultimageheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (6),_ba),Common.PerYToCurrent((float) (10),_ba)),Common.DipToCurrent((int) (36)));
}
public static int  _defaultimagecalendarwidth(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerXToCurrent((float) (10),_ba),Common.PerXToCurrent((float) (6),_ba)),Common.DipToCurrent((int) (36)));
}
public static int  _defaultimagecalendarheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (6),_ba),Common.PerYToCurrent((float) (10),_ba)),Common.DipToCurrent((int) (36)));
}
public static int  _defaultshiftchooseheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (9),_ba),Common.PerYToCurrent((float) (14),_ba)),Common.DipToCurrent((int) (48)));
}
public static int  _defaultshiftchoosesubheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (6),_ba),Common.PerYToCurrent((float) (9),_ba)),Common.DipToCurrent((int) (32)));
}
public static int  _defaultswitchbarheight(BA _ba) throws Exception{
return Math.max(_convertdefaultvalue(_ba,Common.PerYToCurrent((float) (7),_ba),Common.PerYToCurrent((float) (10),_ba)),Common.DipToCurrent((int) (40)));
}
}
