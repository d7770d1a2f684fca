package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/**
 * Small helpers that finish a control the caller has already added and return the y just below
 * it, so the caller can place the next row there.
 */
public class mcontrols {
public Common __c = null;

/** Page being built by the _add* helpers: the scroll view _framex made and the y of the next row. */
public static ScrollViewWrapper _scroll = null;
public static int _mytop = 0;
public static String  _process_globals() throws Exception{
_scroll = new ScrollViewWrapper();
_mytop = 0;
return "";
}
/** A description text in the standard size and colour; the label grows to its wrapped text. */
public static int  _createlabel(BA _ba,LabelWrapper _lbl,String _text) throws Exception{
return modlayout._flabstandard(_ba,_lbl,_text);
}
/** Makes the value field a free-text field showing _value, with _dialogtext as its prompt. */
public static int  _createtextfield(BA _ba,clsinterface _field,String _value,String _dialogtext) throws Exception{
_field._setmode(_field._mode_textfield);
_field._setdialogtext(_dialogtext);
_field._setvalue(_value);
return (int) (_field._gettop()+_field._getheight());
}
/**
 * Makes the value field a push button with the caption; a tap raises <prefix>_Click on the
 * module the field was initialised with.
 */
public static int  _createbutton(BA _ba,clsinterface _button,String _caption) throws Exception{
_button._setisvaluefieldtagesansicht(Common.True);
_button._setisbutton(Common.True);
_button._setmode(_button._mode_nothing);
_button._settextcolor(modlayout._getcolorfont(_ba,"0202"));
_button._settext(_caption);
return (int) (_button._gettop()+_button._getheight());
}
/**
 * Adds a button over the content width at _mytop in the scroll panel; a tap raises <event>_Click.
 */
public static ButtonWrapper  _addbutton(BA _ba,String _event,String _caption) throws Exception{
ButtonWrapper _b = null;
int _height = 0;
_b = new ButtonWrapper();
_b.Initialize(_ba,_event);
_b.setText(BA.ObjectToCharSequence(_caption));
// a caption that wraps makes the button taller, so its last line is not cut
((View)(_b.getObject())).measure(View.MeasureSpec.makeMeasureSpec(Common.PerXToCurrent((float) (92),_ba),View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
_height = Math.max(modlayout._defaultvaluefieldheight(_ba),((View)(_b.getObject())).getMeasuredHeight());
_scroll.getPanel().AddView((View)(_b.getObject()),Common.PerXToCurrent((float) (4),_ba),_mytop,Common.PerXToCurrent((float) (92),_ba),_height);
_mytop = (int) (_mytop+_height+Common.PerYToCurrent((float) (2),_ba));
return _b;
}
/**
 * Adds a checkbox with its caption at _mytop; its state is read back with _getchecked.
 */
public static clsinterface  _addcheck(BA _ba,String _caption,boolean _checked) throws Exception{
clsinterface _chk = null;
_chk = new clsinterface();
_chk._initialize(_ba,"","");
_scroll.getPanel().AddView((View)(_chk._createcheckbox().getObject()),Common.PerXToCurrent((float) (4),_ba),_mytop,Common.PerXToCurrent((float) (92),_ba),modlayout._defaultvaluefieldheight(_ba));
_chk._settext(_caption);
_chk._setchecked(_checked);
_mytop = (int) (_chk._gettop()+_chk._getheight()+Common.PerYToCurrent((float) (2),_ba));
return _chk;
}
/**
 * Adds a caption on the left and a one-line text field on the right at _mytop.
 */
public static android.widget.EditText  _addfield(BA _ba,String _caption,String _value) throws Exception{
LabelWrapper _lb = null;
android.widget.EditText _t = null;
int _height = 0;
_height = modlayout._defaultvaluefieldheight(_ba);
_lb = new LabelWrapper();
_lb.Initialize(_ba,"");
_scroll.getPanel().AddView((View)(_lb.getObject()),Common.PerXToCurrent((float) (4),_ba),_mytop,Common.PerXToCurrent((float) (40),_ba),_height);
_lb.setText(BA.ObjectToCharSequence(_caption));
_lb.setGravity((int) (16));
modlayout._setfontcolor(_ba,_lb,"0002");
modlayout._setfontsize(_ba,_lb,"0003");
_t = new android.widget.EditText(_ba.context);
_t.setSingleLine(true);
_t.setText((CharSequence)(_value));
_t.setTextSize((float) (modlayout._getfontsize(_ba,"0003")));
_scroll.getPanel().AddView((View)(_t),Common.PerXToCurrent((float) (46),_ba),_mytop,Common.PerXToCurrent((float) (50),_ba),_height);
_mytop = (int) (_mytop+_height+Common.PerYToCurrent((float) (2),_ba));
return _t;
}
/**
 * Adds a section header line at _mytop.
 */
public static clsinterface  _addheader(BA _ba,String _caption) throws Exception{
clsinterface _head = null;
_head = new clsinterface();
_head._initialize(_ba,"","");
_scroll.getPanel().AddView((View)(_head._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),_ba),Common.DipToCurrent((int) (1)));
_head._setvalue(_caption);
_mytop = (int) (_head._gettop()+_head._getheight()+Common.PerYToCurrent((float) (1),_ba));
return _head;
}
/**
 * Adds one block of text at _mytop and moves _mytop below it.
 */
public static LabelWrapper  _addtext(BA _ba,String _text) throws Exception{
LabelWrapper _lb = null;
_lb = new LabelWrapper();
_lb.Initialize(_ba,"");
_scroll.getPanel().AddView((View)(_lb.getObject()),Common.PerXToCurrent((float) (4),_ba),_mytop,Common.PerXToCurrent((float) (92),_ba),Common.PerYToCurrent((float) (5),_ba));
_mytop = (int) (modlayout._flabstandard(_ba,_lb,_text)+Common.PerYToCurrent((float) (2),_ba));
return _lb;
}
/**
 * Ends a page: the scroll content is as tall as what was added.
 */
public static String  _endframe(BA _ba) throws Exception{
_scroll.getPanel().setHeight((int) (_mytop+Common.PerYToCurrent((float) (2),_ba)));
return "";
}
/**
 * Page frame: theme background, title bar (OK / back as asked; they raise butOK_Click and
 * butCancel_Click here), gray backdrop and a scroll view below the bar. _mytop starts at its top.
 */
public static clsinterface  _frame(BA _ba,ActivityWrapper _activity,Object _module,String _title,boolean _ok,boolean _cancel) throws Exception{
return _framex(_ba,_activity,_module,_title,Common.False,_ok,_cancel);
}
/**
 * As _frame, with the help button (butHelp_Click) when _help is set.
 */
public static clsinterface  _framex(BA _ba,ActivityWrapper _activity,Object _module,String _title,boolean _help,boolean _ok,boolean _cancel) throws Exception{
PanelWrapper _panbg = null;
int _topheight = 0;
clsinterface _pantop = null;
_activity.RemoveAllViews();
_pantop = new clsinterface();
_scroll = new ScrollViewWrapper();
modlayout._setbackground(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_activity.getObject())),"0000");
_pantop._initialize(_ba,_module,"");
_activity.AddView((View)(_pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),_ba),Common.PerYToCurrent((float) (1),_ba));
_pantop._toppanelconfig(_title,Common.False,_help,_ok,_cancel);
_topheight = _pantop._getheight();
_panbg = new PanelWrapper();
_panbg.Initialize(_ba,"");
_activity.AddView((View)(_panbg.getObject()),(int) (0),_topheight,Common.PerXToCurrent((float) (100),_ba),(int) (Common.PerYToCurrent((float) (100),_ba)-_topheight));
if (modlayout._showpangray(_ba)) { 
_panbg.setColor(modlayout._standardtransparentbg);};
_scroll.Initialize(_ba,Common.PerYToCurrent((float) (10),_ba));
_activity.AddView((View)(_scroll.getObject()),(int) (0),_topheight,Common.PerXToCurrent((float) (100),_ba),(int) (Common.PerYToCurrent((float) (100),_ba)-_topheight));
_mytop = Common.PerYToCurrent((float) (2),_ba);
return _pantop;
}
/**
 * Number typed in a field, with decimal comma or point; the default when empty or no number.
 */
public static double  _getnumber(BA _ba,android.widget.EditText _t,double _default) throws Exception{
String _s = "";
_s = _t.getText().toString().trim().replace(",",".");
if (Common.IsNumber(_s)) { 
return Double.parseDouble(_s);};
return _default;
}
/**
 * Translation with a fallback for keys the language table does not hold; _ba is the calling
 * module's processBA.
 */
public static String  _tr(BA _ba,String _section,String _key,String _default) throws Exception{
String _s = "";
try { 
_s = global._gettranslate(_ba,_section,_key);
 } 
       catch (Exception e) {
			_ba.setLastException(e);
_s = "";
 };
if ((_s).equals("") || (_s).equals("notext") || (_s).equals("notranslation")) { 
_s = _default;}
return _s;
}
}
