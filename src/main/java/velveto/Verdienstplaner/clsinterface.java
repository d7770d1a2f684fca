package velveto.Verdienstplaner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The composite control every screen is built from. One instance is one control: _initialize
 * binds it to a module and an event prefix, and a _create* call builds a header frame, a label
 * row, a value field, a checkbox, a dropdown or the top title bar, returned as a panel the caller
 * adds itself. Right after it is added the control reports its real size, although callers add
 * it at placeholder sizes. Initializing the instance again starts a new control; the one built
 * before stays on screen but no longer follows or answers the instance.
 * <p>
 * Events go to _seteventstoobject when set, else to the module given to _initialize (an
 * activity or service by name or Class, or a class instance), and only for a non-empty prefix.
 * User actions raise &lt;prefix&gt;_Changed_Sender(Me), &lt;prefix&gt;_Changed(Me) or
 * &lt;prefix&gt;_Click, whichever sub the module has (buttons try _Click first); setters raise
 * nothing. The top bar raises butHinzu_Click, butHelp_Click, butOK_Click (or else ReturnPress_OK),
 * butCancel_Click, butSort_Click and butEye_Click. Typed values are passed on as they are: an empty or
 * malformed value is left for the screen's own checks.
 */
public class clsinterface extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	public String _tag = "";
	public Object _seteventstoobject = null;
	public boolean _toppanel_showeye = false;
	public boolean _showolddropdown = false;
	public String _start_time_for_add_hours = "";
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdsub = null;
	public int _mode_nothing = 0;
	public int _mode_textfield = 0;
	public int _mode_time = 0;
	public int _mode_time_or_hours = 0;
	public int _mode_minutes = 0;
	public int _mode_hour = 0;
	public int _mode_euro = 0;
	public int _mode_percent = 0;
	public int _mode_percent_and_euro = 0;
	public int _mode_km = 0;
	public int _mode_literaufhundert = 0;
	public int _mode_tage = 0;
	public int _mode_year = 0;
	public int _mode_date_day = 0;
	public int _mode_codenumber = 0;
	// the kinds of control
	private static final int K_HEADER = 1, K_LABEL = 2, K_VALUE = 3, K_CHECK = 4, K_DROP = 5, K_TOP = 6;
	private Object _module = null;
	private String _eventname = "";
	private int _kind = 0;
	private Holder _root = null;
	// caption, label text, dropdown text or bar title
	private TextView _text = null;
	private EditText _edit = null;
	private TextView _unitlbl = null;
	private CheckBox _check = null;
	private LinearLayout _bar = null;
	private TextView _butok = null;
	private TextView _butsort = null;
	private Object _linked = null;
	private int _mode = 0;
	private String _value = "";
	private String _lastvalue = "";
	private String _unit = "";
	private String _currency = "";
	private String _dialogtext = "";
	private String _title = "";
	private boolean _plusminus = false;
	private boolean _nokomma = false;
	private boolean _noampm = false;
	private boolean _isbutton = false;
	private boolean _istagesansicht = false;
	private boolean _autosize = false;
	private boolean _radio = false;
	private boolean _radiobox = false;
	private boolean _red = false;
	private boolean _checked = false;
	private boolean _enabled = true;
	private boolean _hascolor = false;
	private int _textcolor = 0;
	private float _textsize = 0;
	private ArrayList<String> _items = new ArrayList<String>();
	private boolean _showadd = false;
	private boolean _showhelp = false;
	private boolean _showok = false;
	private boolean _showcancel = false;
	private boolean _hassort = false;
	private boolean _sortvisible = true;
	private boolean _okenabled = true;
	// set while the code itself changes a text, so no event is raised
	private boolean _silent = false;
	// size the caller asked for when adding the control
	private int _reqw = -1;
	private int _reqh = -1;
	// counts the controls built; listeners of an older control do nothing (never reset)
	private int _gen = 0;

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.Verdienstplaner.clsinterface");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", velveto.Verdienstplaner.clsinterface.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	/**
	 * The root of every control. When a parent adds it, the size asked for is noted and the
	 * control puts its real size into the layout params before they take effect.
	 */
	private static class Holder extends FrameLayout {
		clsinterface owner;

		Holder(android.content.Context _context) {
			super(_context);
		}

		@Override
		public void setLayoutParams(ViewGroup.LayoutParams _lp) {
			if (owner != null && _lp != null) {
				owner._reqw = _lp.width;
				owner._reqh = _lp.height;
				try {
					owner._fit(_lp);
				} catch (Exception e) {
					owner.ba.setLastException(e);
				}
			}
			super.setLayoutParams(_lp);
		}
	}

public String  _class_globals() throws Exception{
_tag = "";
_seteventstoobject = null;
_toppanel_showeye = false;
_showolddropdown = false;
_start_time_for_add_hours = "";
_gdsub = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mode_nothing = 0;
_mode_textfield = 1;
_mode_time = 2;
_mode_time_or_hours = 3;
_mode_minutes = 4;
_mode_hour = 5;
_mode_euro = 6;
_mode_percent = 7;
_mode_percent_and_euro = 8;
_mode_km = 9;
_mode_literaufhundert = 10;
_mode_tage = 11;
_mode_year = 12;
_mode_date_day = 13;
_mode_codenumber = 14;
_module = null;
_eventname = "";
_kind = 0;
_root = null;
_text = null;
_edit = null;
_unitlbl = null;
_check = null;
_bar = null;
_butok = null;
_butsort = null;
_linked = null;
_mode = _mode_textfield;
_value = "";
_lastvalue = "";
_unit = "";
_currency = "";
_dialogtext = "";
_title = "";
_plusminus = false;
_nokomma = false;
_noampm = false;
_isbutton = false;
_istagesansicht = false;
_autosize = false;
_radio = false;
_radiobox = false;
_red = false;
_checked = false;
_enabled = true;
_hascolor = false;
_textcolor = 0;
_textsize = 0;
_items = new ArrayList<String>();
_showadd = false;
_showhelp = false;
_showok = false;
_showcancel = false;
_hassort = false;
_sortvisible = true;
_okenabled = true;
_silent = false;
_reqw = -1;
_reqh = -1;
return "";
}
/**
 * Binds the instance to the module that gets its events (a name such as "oFeiertage", a module
 * Class, a class instance, or "" for none) and to the event prefix ("" or " " for none).
 */
public String  _initialize(BA ba,Object _modul,String _eventprefix) throws Exception{
// A control built before stays where it is but no longer follows this instance.
if (_root != null) { 
_root.owner = null;};
innerInitialize(ba);
_gen = _gen+1;
_module = _modul;
_eventname = (_eventprefix==null ? "" : _eventprefix.trim());
return "";
}
// ---- building

private void _newroot(int _k) {
if (_root != null) { 
_root.owner = null;};
_gen = _gen+1;
_kind = _k;
_root = new Holder(ba.context);
_root.owner = this;
_text = null;
_edit = null;
_unitlbl = null;
_check = null;
_bar = null;
_butok = null;
_butsort = null;
_reqw = -1;
_reqh = -1;
}
private PanelWrapper _wrap() {
return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),_root);
}
private TextView _newtext(float _sp) {
TextView _t = new TextView(ba.context);
_t.setTextSize(TypedValue.COMPLEX_UNIT_SP,_sp);
return _t;
}
/**
 * A section frame: a rounded, outlined card with the caption in its top row. It is as high as
 * the caption row at least; _setheight stretches it over the section, whose controls the caller
 * adds on top of it. _gdsub holds its background.
 */
public PanelWrapper  _createheaderline() throws Exception{
GradientDrawable _gd = null;
boolean _dark = false;
_newroot(K_HEADER);
_dark = _isdark();
_gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,(_dark ? new int[]{Common.Colors.ARGB(70,255,255,255),Common.Colors.ARGB(30,255,255,255)} : new int[]{Common.Colors.ARGB(235,255,255,255),Common.Colors.ARGB(235,244,247,250)}));
_gd.setCornerRadius((float) (_dip(6)));
_gd.setStroke(Math.max(1,_dip(1)),(_dark ? Common.Colors.ARGB(110,255,255,255) : Common.Colors.RGB(196,204,214)));
_gdsub = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.GradientDrawable(),_gd);
_root.setBackground(_gd);
_text = _newtext(_textsize>0 ? _textsize : _size("0003"));
_text.setTypeface(Typeface.DEFAULT_BOLD);
_text.setPadding(Common.PerXToCurrent(3f,ba),_dip(4),Common.PerXToCurrent(3f,ba),_dip(4));
_text.setText(_value);
_root.addView(_text,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.TOP));
_applycolor();
return _wrap();
}
/**
 * The caption row of a field. Once _setlabelobject and _settext are given it stands in the row of
 * the linked control (whatever top it was added at), reaches from its own left to just before that
 * control and is as high as its text and that control.
 */
public PanelWrapper  _createlabelline() throws Exception{
_newroot(K_LABEL);
_text = _newtext(_textsize>0 ? _textsize : _size("0003"));
_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
_text.setText(_value);
_root.addView(_text,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_applycolor();
return _wrap();
}
/**
 * A value field: an EditText the user types into, with the keyboard of its mode (_setmode) and an
 * optional unit at its right end; with _mode_nothing or _setisbutton(True) it is a push button.
 * Text fields raise their event on every change, the others when the entry is done (keyboard
 * action or leaving the field). A tap on the unit of _mode_percent_and_euro switches between
 * "%" and the currency.
 */
public PanelWrapper  _createvaluefield() throws Exception{
final int _g;
_newroot(K_VALUE);
_g = _gen;
_edit = new EditText(ba.context);
_edit.setSingleLine(true);
_edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
_edit.setMinHeight(0);
_edit.setMinimumHeight(0);
_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP,(_textsize>0 ? _textsize : _size("0003")));
_root.addView(_edit,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_unitlbl = _newtext(_textsize>0 ? _textsize : _size("0003"));
_unitlbl.setGravity(Gravity.CENTER);
_unitlbl.setPadding(_dip(6),0,_dip(6),0);
_root.addView(_unitlbl,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL));
_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	public boolean onEditorAction(TextView _v, int _action, KeyEvent _event) {
		if (_g==_gen) { 
		_commit();};
		return false;
	}
});
_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	public void onFocusChange(View _v, boolean _hasfocus) {
		if (_g==_gen && !_hasfocus) { 
		_commit();};
	}
});
_edit.addTextChangedListener(new TextWatcher() {
	public void beforeTextChanged(CharSequence _s, int _a, int _b, int _c) {
	}
	public void onTextChanged(CharSequence _s, int _a, int _b, int _c) {
	}
	public void afterTextChanged(Editable _s) {
		if (_g==_gen && !_silent && _enabled && _editable() && _mode==_mode_textfield) { 
		_lastvalue = _s.toString();
		_fire(false);};
	}
});
_edit.setOnClickListener(new View.OnClickListener() {
	public void onClick(View _v) {
		if (_g==_gen && _enabled && !_editable()) { 
		_fire(true);};
	}
});
_unitlbl.setOnClickListener(new View.OnClickListener() {
	public void onClick(View _v) {
		if (_g!=_gen || !_enabled || _mode!=_mode_percent_and_euro) { 
		return;};
		_unit = ((_unit).equals("%") ? ((_currency).equals("") ? "\u20ac" : _currency) : "%");
		_applyunit();
		_fire(false);
	}
});
_silent = true;
_edit.setText(_value);
_silent = false;
_lastvalue = _value;
_applylook();
_applyenabled();
return _wrap();
}
/**
 * A checkbox with its caption. It is only as wide as box and caption (at most the width it was
 * added with, unless that is 1 dip, which sizes it as label rows are), so callers can right-align
 * it with _setleft. A tap raises the event with the box as sender.
 */
public PanelWrapper  _createcheckbox() throws Exception{
final int _g;
_newroot(K_CHECK);
_g = _gen;
// a radio look chosen before the box is built takes the platform's radio button style
_check = (_radio ? new CheckBox(ba.context,null,android.R.attr.radioButtonStyle) : new CheckBox(ba.context));
_radiobox = _radio;
_check.setMinHeight(0);
_check.setMinimumHeight(0);
_check.setMinWidth(0);
_check.setMinimumWidth(0);
_check.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
_check.setTextSize(TypedValue.COMPLEX_UNIT_SP,(_textsize>0 ? _textsize : _size("0003")));
_check.setText(_value);
_check.setChecked(_checked);
_check.jumpDrawablesToCurrentState();
_root.addView(_check,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_check.setOnClickListener(new View.OnClickListener() {
	public void onClick(View _v) {
		CheckBox _c = (CheckBox) _v;
		if (_g!=_gen) { 
		return;};
		// A disabled box keeps its state, even when clicked from code.
		if (!_enabled) { 
		_c.setChecked(!_c.isChecked());
		return;};
		_checked = _c.isChecked();
		_fire(false);
	}
});
_applylook();
_applyenabled();
return _wrap();
}
/**
 * A dropdown showing the selected text. A tap (or _calldropdown) opens the list of
 * _initdropdownmenu as a dialog; a pick shows the item and raises the event.
 */
public PanelWrapper  _createdropdownmenu() throws Exception{
final int _g;
_newroot(K_DROP);
_g = _gen;
_text = _newtext(_textsize>0 ? _textsize : _size("0003"));
_text.setSingleLine(true);
_text.setEllipsize(TextUtils.TruncateAt.END);
_text.setPadding(_dip(8),0,_dip(8),0);
_text.setCompoundDrawablePadding(_dip(6));
_text.setText(_value);
_root.addView(_text,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_text.setOnClickListener(new View.OnClickListener() {
	public void onClick(View _v) {
		if (_g==_gen) { 
		_opendropdown();};
	}
});
_applylook();
_applyenabled();
return _wrap();
}
/**
 * The title bar: full width, as high as a bar (7 %y, 10 %y in landscape, times TabletRatio, at
 * least 48 dip) or its title. _toppanelconfig fills it.
 */
public PanelWrapper  _createtoppanel() throws Exception{
int _c = 0;
_newroot(K_TOP);
_c = _col("0001");
_root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{_c,_darker(_c)}));
_bar = new LinearLayout(ba.context);
_bar.setOrientation(LinearLayout.HORIZONTAL);
_bar.setGravity(Gravity.CENTER_VERTICAL);
_root.addView(_bar,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_buildbar();
return _wrap();
}
// ---- top bar

/**
 * Title (may hold "\n") and the buttons shown: add (+), help (?), OK and cancel (&lt;, at the
 * left). Set _toppanel_showeye before this call for the eye button.
 */
public String  _toppanelconfig(String _titel,boolean _add,boolean _help,boolean _ok,boolean _cancel) throws Exception{
_title = (_titel==null ? "" : _titel);
_showadd = _add;
_showhelp = _help;
_showok = _ok;
_showcancel = _cancel;
_buildbar();
return "";
}
public String  _toppaneladdsort() throws Exception{
_hassort = true;
_sortvisible = true;
_buildbar();
return "";
}
public String  _toppanel_showsort() throws Exception{
_sortvisible = true;
if (_butsort != null) { 
_butsort.setVisibility(View.VISIBLE);};
return "";
}
public String  _toppanel_hidesort() throws Exception{
_sortvisible = false;
if (_butsort != null) { 
_butsort.setVisibility(View.GONE);};
return "";
}
/** A disabled OK is dimmed and does nothing when tapped. */
public String  _settoppanel_okbuttonenabled(boolean _b) throws Exception{
_okenabled = _b;
_applyok();
return "";
}
public String  _toppanel_okbuttonreset() throws Exception{
_okenabled = true;
_applyok();
return "";
}
private void _buildbar() throws Exception{
TextView _ttl = null;
if (_bar==null) { 
return;};
_bar.removeAllViews();
_butok = null;
_butsort = null;
if (_showcancel) { 
_topbutton("<","butCancel");};
_ttl = _newtext(_size("0006")+2);
_ttl.setTypeface(Typeface.DEFAULT_BOLD);
_ttl.setTextColor(_col("0006"));
_ttl.setMaxLines(2);
_ttl.setEllipsize(TextUtils.TruncateAt.END);
_ttl.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
_ttl.setPadding((_showcancel ? _dip(4) : Common.PerXToCurrent(3f,ba)),_dip(4),_dip(4),_dip(4));
_ttl.setText(_title);
_bar.addView(_ttl,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1f));
_text = _ttl;
if (_hassort) { 
_butsort = _topbutton("Sort","butSort");
_butsort.setVisibility(_sortvisible ? View.VISIBLE : View.GONE);};
if (_toppanel_showeye) { 
_topbutton("(o)","butEye");};
if (_showhelp) { 
_topbutton("?","butHelp");};
if (_showadd) { 
_topbutton("+","butHinzu");};
if (_showok) { 
_butok = _topbutton("OK","butOK");};
_applyok();
_refit();
}
/** A bar button; its content description is the name of the sub it raises without "_Click". */
private TextView _topbutton(String _caption,final String _name) {
final int _g = _gen;
TextView _b = _newtext(_size("0006")+2);
_b.setText(_caption);
_b.setContentDescription(_name);
_b.setGravity(Gravity.CENTER);
_b.setTypeface(Typeface.DEFAULT_BOLD);
_b.setTextColor(_col("0006"));
_b.setMinWidth(_dip(44));
_b.setPadding(_dip(8),0,_dip(8),0);
_b.setClickable(true);
_b.setOnClickListener(new View.OnClickListener() {
	public void onClick(View _v) {
		if (_g!=_gen || (_name.equals("butOK") && !_okenabled)) { 
		return;};
		_flush();
		Object _t = _target();
		// a class host without butOK_Click takes the OK as ReturnPress_OK (clshelperyearfield's statistics page)
		if (_t != null && !_call(_t,_name+"_Click") && _name.equals("butOK")) { 
		_call(_t,"ReturnPress_OK");};
	}
});
_bar.addView(_b,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
return _b;
}
private void _applyok() {
if (_butok==null) { 
return;};
_butok.setEnabled(_okenabled);
_butok.setAlpha(_okenabled ? 1f : 0.35f);
}
// ---- dropdown

/**
 * Fills the dropdown with the texts of _items and shows _selected, which need not be one of them.
 * The list opens as a dialog, so _parent is not needed.
 */
public String  _initdropdownmenu(ConcreteViewWrapper _parent,List _items1,String _selected,String _unused) throws Exception{
int _i = 0;
_items = new ArrayList<String>();
if (_items1 != null && _items1.IsInitialized()) { 
for (_i = 0; _i < _items1.getSize(); _i++) {
_items.add(BA.ObjectToString(_items1.Get(_i)));
 }};
_value = (_selected==null ? "" : _selected);
if (_kind==K_DROP && _text != null) { 
_text.setText(_value);};
return "";
}
public String  _calldropdown() throws Exception{
_opendropdown();
return "";
}
public String  _dropdown_removeview() throws Exception{
if (_root != null && _root.getParent() instanceof ViewGroup) { 
((ViewGroup) _root.getParent()).removeView(_root);};
return "";
}
/** The list as a dialog; with _showolddropdown the selected item is marked. */
private void _opendropdown() {
final int _g = _gen;
final String[] _arr;
AlertDialog.Builder _b = null;
DialogInterface.OnClickListener _l = null;
if (_root==null || _kind!=K_DROP || !_enabled || _items.size()==0) { 
return;};
_arr = _items.toArray(new String[0]);
_b = new AlertDialog.Builder(_root.getContext());
if ((_dialogtext).equals("") == false) { 
_b.setTitle(_dialogtext);};
_l = new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface _d, int _which) {
		_d.dismiss();
		if (_g==_gen) { 
		_value = _arr[_which];
		_text.setText(_value);
		_fire(false);};
	}
};
if (_showolddropdown) { 
_b.setSingleChoiceItems(_arr,_items.indexOf(_value),_l);
 }else {
_b.setItems(_arr,_l);
 };
_b.show();
}
// ---- values and texts

public String  _setmode(int _m) throws Exception{
_mode = _m;
_applylook();
return "";
}
/**
 * The value of a field or dropdown, the caption of a header. Numbers are shown with a decimal
 * comma. Raises no event.
 */
public String  _setvalue(String _v) throws Exception{
if (_v==null) { 
_v = "";};
if (_kind==K_HEADER || _kind==K_LABEL || _kind==K_CHECK || _kind==K_TOP) { 
return _settext(_v);};
if (_kind==K_DROP) { 
_value = _v;
_text.setText(_v);
return "";
 };
if (_isdecimal()) { 
_v = _v.replace(".",",");};
_value = _v;
_lastvalue = _v;
if (_edit != null) { 
_silent = true;
_edit.setText(_v);
_silent = false;
 };
return "";
}
/** The value as typed (decimals with a point), the picked item, or the caption. */
public String  _getvalue() throws Exception{
return _gettext();
}
/** Caption of a header, label, checkbox or bar; the value of a field or dropdown. Raises no event. */
public String  _settext(String _t) throws Exception{
if (_t==null) { 
_t = "";};
switch (_kind) {
case K_HEADER: 
case K_LABEL: {
_value = _t;
_text.setText(_t);
_refit();
 break; }
case K_CHECK: {
_value = _t;
_check.setText(_t);
_refit();
 break; }
case K_TOP: {
_title = _t;
_text.setText(_t);
_refit();
 break; }
default: {
if (_kind==0) { 
_value = _t;
 }else {
_setvalue(_t);
 };
 break; }
}
;
return "";
}
public String  _gettext() throws Exception{
if (_kind==K_VALUE && _edit != null) { 
return _isdecimal() ? _edit.getText().toString().replace(",",".") : _edit.getText().toString();};
if (_kind==K_CHECK && _check != null) { 
return String.valueOf(_check.getText());};
if (_kind==K_TOP) { 
return _title;};
return _value;
}
/** Unit shown at the right end; any unit but "%" is taken as the currency. */
public String  _setunit(String _u) throws Exception{
_unit = (_u==null ? "" : _u);
if ((_unit).equals("%") == false && (_unit).equals("") == false) { 
_currency = _unit;};
_applyunit();
return "";
}
public String  _getunit() throws Exception{
return _unit;
}
/** Prompt shown in the empty field, and title of the dropdown list. */
public String  _setdialogtext(String _d) throws Exception{
_dialogtext = (_d==null ? "" : _d);
if (_edit != null) { 
_edit.setHint(_dialogtext);};
return "";
}
/** Allows a minus sign in number fields. */
public String  _setplusminus(boolean _b) throws Exception{
_plusminus = _b;
_applylook();
return "";
}
/** Whole numbers only. */
public String  _setvaluefield_nokomma(boolean _b) throws Exception{
_nokomma = _b;
_applylook();
return "";
}
/** Times are entered as 24-hour "HH:mm" (the time keyboard has no AM/PM either way). */
public String  _setnoam_pm_format(boolean _b) throws Exception{
_noampm = _b;
return "";
}
public String  _setisbutton(boolean _b) throws Exception{
_isbutton = _b;
_applylook();
return "";
}
/** The rounded light face of the day-view buttons. */
public String  _setisvaluefieldtagesansicht(boolean _b) throws Exception{
_istagesansicht = _b;
_applylook();
return "";
}
public String  _settextcolor(int _c) throws Exception{
_hascolor = true;
_textcolor = _c;
_applycolor();
return "";
}
/** Text size in sp. */
public String  _settextsize(float _s) throws Exception{
_textsize = _s;
if (_edit != null) { 
_edit.setTextSize(TypedValue.COMPLEX_UNIT_SP,_s);};
if (_unitlbl != null) { 
_unitlbl.setTextSize(TypedValue.COMPLEX_UNIT_SP,_s);};
if (_check != null) { 
_check.setTextSize(TypedValue.COMPLEX_UNIT_SP,_s);};
if (_text != null && _kind!=K_TOP) { 
_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,_s);};
_applyunit();
_refit();
return "";
}
/** The caption shrinks until box and caption fit the width the checkbox was added with. */
public String  _settextautosize(boolean _b) throws Exception{
_autosize = _b;
_refit();
return "";
}
// ---- checkbox

/** Sets the state without raising an event. */
public String  _setchecked(boolean _b) throws Exception{
_checked = _b;
if (_check != null) { 
_check.setChecked(_b);
_check.jumpDrawablesToCurrentState();
 };
return "";
}
public boolean  _getchecked() throws Exception{
if (_check != null) { 
return _check.isChecked();};
return _checked;
}
/** Drawn as a radio button; keeping one of a group checked is the caller's part. */
public String  _setsetcheckboxradio(boolean _b) throws Exception{
_radio = _b;
_applylook();
return "";
}
/** The red on/off switch style. */
public String  _setsetcheckboxred(boolean _b) throws Exception{
_red = _b;
_applylook();
// the bold caption is wider: a box already shown takes its new width
_refit();
return "";
}
// ---- label, state and geometry

/** The control a label row belongs to: a clsinterface or a view. */
public String  _setlabelobject(Object _control) throws Exception{
_linked = _control;
_refit();
return "";
}
/** A disabled control is dimmed and ignores taps. */
public String  _setenabled(boolean _b) throws Exception{
_enabled = _b;
_applyenabled();
return "";
}
public String  _setvisible(boolean _b) throws Exception{
if (_root != null) { 
_root.setVisibility(_b ? View.VISIBLE : View.GONE);};
return "";
}
private ViewGroup.LayoutParams _lp() {
return (_root==null ? null : _root.getLayoutParams());
}
public int  _gettop() throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p instanceof BALayout.LayoutParams) { 
return ((BALayout.LayoutParams) _p).top;};
return (_root==null ? 0 : _root.getTop());
}
public int  _getleft() throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p instanceof BALayout.LayoutParams) { 
return ((BALayout.LayoutParams) _p).left;};
return (_root==null ? 0 : _root.getLeft());
}
public int  _getwidth() throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p != null && _p.width>=0) { 
return _p.width;};
return (_root==null ? 0 : _root.getWidth());
}
public int  _getheight() throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p != null && _p.height>=0) { 
return _p.height;};
return (_root==null ? 0 : _root.getHeight());
}
public String  _settop(int _top) throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p instanceof BALayout.LayoutParams) { 
((BALayout.LayoutParams) _p).top = _top;
_root.requestLayout();
 };
return "";
}
public String  _setleft(int _left) throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p instanceof BALayout.LayoutParams) { 
((BALayout.LayoutParams) _p).left = _left;
_root.requestLayout();
 };
return "";
}
/** Stretches a header frame over its section (never below its caption row). */
public String  _setheight(int _height) throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p != null) { 
_p.height = _height;
if (_kind==K_HEADER) { 
_fit(_p);};
_root.requestLayout();
 };
return "";
}
// ---- sizes

private void _refit() throws Exception{
ViewGroup.LayoutParams _p = _lp();
if (_p != null) { 
_fit(_p);
_root.requestLayout();
 };
}
/** Puts the real size of the control into its layout params. */
private void _fit(ViewGroup.LayoutParams _p) throws Exception{
int _left = 0;
int _w = 0;
int _avail = 0;
float _sz = 0;
if (_p instanceof BALayout.LayoutParams) { 
_left = ((BALayout.LayoutParams) _p).left;};
switch (_kind) {
case K_HEADER: {
_w = (_p.width>0 ? _p.width : _parentwidth()-_left);
_p.height = Math.max(_p.height,_measureh(_text,_w));
 break; }
case K_LABEL: {
_w = 0;
if (_linked != null) { 
_w = _ctlgeom(true)-_left-Common.PerXToCurrent(2f,ba);};
// A control left of the label (or in another parent) leaves the rest of the row to the text.
if (_w<_dip(24)) { 
_w = _parentwidth()-_left-Common.PerXToCurrent(2f,ba);};
_p.width = Math.max(0,_w);
_p.height = Math.max(_measureh(_text,_p.width),(_linked==null ? 0 : _ctlgeom(false)));
if (_p instanceof BALayout.LayoutParams && _ctltop()>=0) { 
((BALayout.LayoutParams) _p).top = _ctltop();};
 break; }
case K_CHECK: {
_avail = (_reqw>_dip(1) ? _reqw : _parentwidth()-_left);
_sz = (_textsize>0 ? _textsize : _size("0003"));
_check.setTextSize(TypedValue.COMPLEX_UNIT_SP,_sz);
if (_autosize) { 
while (_sz>8 && _measurew(_check)>_avail) {
_sz = _sz-1;
_check.setTextSize(TypedValue.COMPLEX_UNIT_SP,_sz);
 }};
_p.width = Math.min(_measurew(_check),_avail);
_p.height = (_reqh>0 ? Math.max(_reqh,_measureh(_check,_p.width)) : _measureh(_check,_p.width));
 break; }
case K_TOP: {
_p.width = _parentwidth()-_left;
_fittitle(_p.width);
_bar.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1,_p.width),View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
_p.height = Math.max(_barheight(),_bar.getMeasuredHeight());
 break; }
default: {
if (_p.height<=0) { 
_p.height = _size2();};
 break; }
}
;
}
/** The title's longest line shrinks (down to 12 sp) until it fits beside the bar buttons. */
private void _fittitle(int _width) {
int _i = 0;
int _avail = 0;
float _sz = 0;
String _longest = "";
if (_text==null) { 
return;};
_avail = _width-_text.getPaddingLeft()-_text.getPaddingRight();
for (_i = 0; _i < _bar.getChildCount(); _i++) {
if (_bar.getChildAt(_i) != _text && _bar.getChildAt(_i).getVisibility()!=View.GONE) { 
_avail = _avail-_measurew(_bar.getChildAt(_i));};
 }
for (String _line : Common.Regex.Split("\n",_title)) {
if (_line.length()>_longest.length()) { 
_longest = _line;};
 }
_sz = _size("0006")+2;
_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,_sz);
while (_sz>12 && _text.getPaint().measureText(_longest)>_avail) {
_sz = _sz-1;
_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,_sz);
 }
}
private int _measureh(View _v,int _width) {
_v.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1,_width),View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
return _v.getMeasuredHeight();
}
private int _measurew(View _v) {
_v.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
return _v.getMeasuredWidth();
}
/** Width of the parent, or of the screen before the control has one. */
private int _parentwidth() {
ViewParent _vp = (_root==null ? null : _root.getParent());
if (_vp instanceof View) { 
View _v = (View) _vp;
if (_v.getLayoutParams() != null && _v.getLayoutParams().width>0) { 
return _v.getLayoutParams().width;};
if (_v.getWidth()>0) { 
return _v.getWidth();};
 };
return Common.PerXToCurrent(100f,ba);
}
/** Left (or height) of the control a label belongs to. */
private int _ctlgeom(boolean _left) throws Exception{
Object _o = _linked;
if (_o instanceof AbsObjectWrapper) { 
_o = ((AbsObjectWrapper<?>) _o).getObjectOrNull();};
if (_o instanceof clsinterface) { 
return (_left ? ((clsinterface) _o)._getleft() : ((clsinterface) _o)._getheight());};
if (_o instanceof View) { 
View _v = (View) _o;
if (_v.getLayoutParams() instanceof BALayout.LayoutParams) { 
BALayout.LayoutParams _p = (BALayout.LayoutParams) _v.getLayoutParams();
return (_left ? _p.left : _p.height);
 };
return (_left ? _v.getLeft() : _v.getHeight());
 };
return 0;
}
/** Top of the control a label belongs to, or -1 when it has another parent than the label. */
private int _ctltop() throws Exception{
Object _o = _linked;
if (_o instanceof AbsObjectWrapper) { 
_o = ((AbsObjectWrapper<?>) _o).getObjectOrNull();};
View _v = (_o instanceof clsinterface ? ((clsinterface) _o)._root : (_o instanceof View ? (View) _o : null));
if (_v == null || _root == null || _v.getParent() == null || _v.getParent() != _root.getParent()) { 
return -1;};
return (_v.getLayoutParams() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) _v.getLayoutParams()).top : _v.getTop());
}
private int _barheight() {
double _tr = 1;
int _h = 0;
try { 
_tr = Double.parseDouble(modlayout._layout.TabletRatio);
_h = (int) ((modlayout._ishochformat(ba) ? Common.PerYToCurrent(7f,ba) : Common.PerYToCurrent(10f,ba))*_tr);
 } 
       catch (Exception e6) {
			_h = 0; };
return Math.max(_h,_dip(48));
}
/** Standard field height of modlayout. */
private int _size2() {
try { 
return modlayout._defaultvaluefieldheight(ba);
 } 
       catch (Exception e3) {
			return _dip(40); }
}
// ---- look

private int _dip(int _d) {
return Common.DipToCurrent(_d);
}
private int _size(String _key) {
try { 
return modlayout._getfontsize(ba,_key);
 } 
       catch (Exception e3) {
			return 16; }
}
private int _col(String _code) {
try { 
return modlayout._getcolorfont(ba,_code);
 } 
       catch (Exception e3) {
			return Common.Colors.DarkGray; }
}
private int _darker(int _c) {
return Common.Colors.ARGB(Color.alpha(_c),(int) (Color.red(_c)*0.8),(int) (Color.green(_c)*0.8),(int) (Color.blue(_c)*0.8));
}
/** Light text on the page means a dark layout. */
private boolean _isdark() {
int _c = _col("0002");
return Color.red(_c)+Color.green(_c)+Color.blue(_c)>384;
}
private boolean _editable() {
return _kind==K_VALUE && !_isbutton && _mode!=_mode_nothing;
}
private boolean _isdecimal() {
return _mode==_mode_hour || _mode==_mode_euro || _mode==_mode_percent || _mode==_mode_percent_and_euro || _mode==_mode_km || _mode==_mode_literaufhundert || _mode==_mode_tage;
}
/** White entry box with a gray outline. */
private GradientDrawable _fieldbg() {
GradientDrawable _gd = new GradientDrawable();
_gd.setColor(Common.Colors.ARGB(245,255,255,255));
_gd.setCornerRadius((float) (_dip(4)));
_gd.setStroke(Math.max(1,_dip(1)),Common.Colors.RGB(150,160,172));
return _gd;
}
/** Raised light button face. */
private GradientDrawable _buttonbg() {
GradientDrawable _gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Common.Colors.RGB(252,252,253),Common.Colors.RGB(212,220,230)});
_gd.setCornerRadius((float) (_dip(_istagesansicht ? 10 : 6)));
_gd.setStroke(Math.max(1,_dip(1)),Common.Colors.RGB(140,155,175));
return _gd;
}
private void _applylook() {
if (_kind==K_VALUE) { 
_applymode();};
if (_kind==K_DROP) { 
_applydropstyle();};
if (_kind==K_CHECK) { 
_applycheckstyle();};
}
/** Keyboard, alignment and face of a value field for its mode. */
private void _applymode() {
boolean _ed = false;
int _type = 0;
String _digits = null;
if (_edit==null) { 
return;};
_ed = _editable();
_silent = true;
if (_mode==_mode_textfield) { 
_type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
 }else if (_mode==_mode_time) { 
_type = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME;
_digits = "0123456789:";
 }else if (_mode==_mode_time_or_hours) { 
_type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
_digits = "0123456789:,.";
 }else if (_mode==_mode_minutes || _mode==_mode_year || _mode==_mode_date_day || _mode==_mode_codenumber) { 
_type = InputType.TYPE_CLASS_NUMBER;
_digits = "0123456789";
 }else { 
_type = InputType.TYPE_CLASS_NUMBER | (_nokomma ? 0 : InputType.TYPE_NUMBER_FLAG_DECIMAL);
_digits = (_nokomma ? "0123456789" : "0123456789,.");
 };
if (_plusminus && (_type & InputType.TYPE_MASK_CLASS)==InputType.TYPE_CLASS_NUMBER) { 
_type = _type | InputType.TYPE_NUMBER_FLAG_SIGNED;
_digits = _digits+"-";
 };
if (_ed) { 
_edit.setInputType(_type);
if (_digits != null) { 
_edit.setKeyListener(DigitsKeyListener.getInstance(_digits));
_edit.setRawInputType(_type);
 };
_edit.setFocusable(true);
_edit.setFocusableInTouchMode(true);
_edit.setCursorVisible(true);
_edit.setLongClickable(true);
_edit.setGravity((_mode==_mode_textfield ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
_edit.setTypeface(Typeface.DEFAULT);
_edit.setBackground(_fieldbg());
 }else {
_edit.setKeyListener(null);
_edit.setFocusable(false);
_edit.setFocusableInTouchMode(false);
_edit.setCursorVisible(false);
_edit.setLongClickable(false);
_edit.setGravity(Gravity.CENTER);
_edit.setTypeface(Typeface.DEFAULT_BOLD);
_edit.setBackground(_buttonbg());
 };
_edit.setHint(_dialogtext);
_silent = false;
_applyunit();
_applycolor();
}
/** Shows the unit at the right end of the field and keeps the typed text clear of it. */
private void _applyunit() {
int _w = 0;
GradientDrawable _gd = null;
if (_unitlbl==null) { 
return;};
_unitlbl.setText(_unit);
_unitlbl.setVisibility((_unit).equals("") ? View.GONE : View.VISIBLE);
if (_mode==_mode_percent_and_euro) { 
// switchable: drawn as a small key
_gd = new GradientDrawable();
_gd.setColor(Common.Colors.RGB(226,232,240));
_gd.setCornerRadius((float) (_dip(4)));
_gd.setStroke(Math.max(1,_dip(1)),Common.Colors.RGB(150,160,172));
 };
_unitlbl.setBackground(_gd);
if ((_unit).equals("") == false) { 
_w = _measurew(_unitlbl);};
_edit.setPadding(_dip(6),0,_dip(6)+_w,0);
}
private void _applydropstyle() {
int _c = 0;
Path _path = null;
ShapeDrawable _arrow = null;
boolean _btn = false;
if (_text==null) { 
return;};
_btn = _isbutton || _istagesansicht;
_c = (_hascolor ? _textcolor : (_btn ? _col("0202") : Common.Colors.RGB(33,33,33)));
_text.setTextColor(_c);
_text.setBackground(_btn ? _buttonbg() : _fieldbg());
_text.setGravity((_btn ? Gravity.CENTER : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
_text.setTypeface(_btn ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
// a small triangle at the right marks the list
_path = new Path();
_path.moveTo(0,0);
_path.lineTo(10,0);
_path.lineTo(5,6);
_path.close();
_arrow = new ShapeDrawable(new PathShape(_path,10,6));
_arrow.getPaint().setColor(_c);
_arrow.setBounds(0,0,_dip(11),_dip(7));
_text.setCompoundDrawables(null,null,_arrow,null);
}
private void _applycheckstyle() {
if (_check==null) { 
return;};
// a box built before the radio look was asked for gets the radio drawable
if (_radio && !_radiobox) { 
_check.setButtonDrawable(android.R.drawable.btn_radio);
_radiobox = true;
 };
_check.setButtonTintList(ColorStateList.valueOf(_red ? Common.Colors.RGB(229,57,53) : (modlayout._colblue==0 ? Common.Colors.RGB(21,101,192) : modlayout._colblue)));
_check.setTypeface(_red ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
_applycolor();
}
/** Text colours: the caller's (_settextcolor), else one that reads well on the control's face. */
private void _applycolor() {
if (_root==null) { 
return;};
switch (_kind) {
case K_HEADER: 
case K_LABEL: {
_text.setTextColor(_hascolor ? _textcolor : _col("0002"));
 break; }
case K_VALUE: {
_edit.setTextColor(_hascolor ? _textcolor : (_editable() ? Common.Colors.RGB(33,33,33) : _col("0202")));
_edit.setHintTextColor(Common.Colors.RGB(140,140,140));
_unitlbl.setTextColor(Common.Colors.RGB(70,70,70));
 break; }
case K_CHECK: {
_check.setTextColor(_hascolor ? _textcolor : _col("0002"));
 break; }
case K_DROP: {
_applydropstyle();
 break; }
default: {
 break; }
}
;
}
private void _applyenabled() {
if (_root==null) { 
return;};
_root.setAlpha(_enabled ? 1f : 0.45f);
if (_edit != null) { 
_edit.setEnabled(_enabled);};
if (_check != null) { 
_check.setEnabled(_enabled);};
if (_kind==K_DROP && _text != null) { 
_text.setEnabled(_enabled);};
}
// ---- events

/** Where events go: _seteventstoobject, else the module; null for none. */
private Object _target() {
Object _t = (_seteventstoobject != null ? _seteventstoobject : _module);
if (_t==null || (_t instanceof String && ((String) _t).trim().equals(""))) { 
return null;};
return _t;
}
/** Raises the first of the event subs the target has; buttons try _Click first. */
private void _fire(boolean _button) {
Object _t = null;
String[] _subs = null;
if (_button || _kind!=K_VALUE) { 
_flush();};
if ((_eventname).equals("")) { 
return;};
_t = _target();
if (_t==null) { 
return;};
_subs = (_button ? new String[]{"_Click","_Changed_Sender","_Changed"} : new String[]{"_Changed_Sender","_Changed","_Click"});
for (String _s : _subs) {
if (_call(_t,_eventname+_s)) { 
return;};
 }
}
/** Calls the sub with this control as its argument (a sub without parameters gets none). */
private boolean _call(Object _t,String _sub) {
boolean _exists = false;
try { 
_exists = Common.SubExists(ba,_t,_sub);
 } 
       catch (RuntimeException e4) {
			// a module name that names no module
			_exists = false; };
if (!_exists) { 
return false;};
Common.CallSubNew2(ba,_t,_sub,this);
return true;
}
/** A tap elsewhere ends the entry of the focused field first, so its value is passed on before the tap acts. */
private void _flush() {
View _f = (_root==null ? null : _root.getRootView().findFocus());
if (_f != null && _f != _edit) { 
_f.clearFocus();};
}
/** The entry is done: passes a changed value on to the module. */
private void _commit() {
String _s = "";
String _t = "";
if (_edit==null || _silent || !_enabled || !_editable()) { 
return;};
_s = _edit.getText().toString();
if (_mode==_mode_time_or_hours) { 
_t = _addhours(_s);
if ((_t).equals(_s) == false) { 
_silent = true;
_edit.setText(_t);
_silent = false;
_s = _t;
 };
 };
if ((_s).equals(_lastvalue)) { 
return;};
_lastvalue = _s;
_fire(false);
}
/**
 * _mode_time_or_hours: a number of hours (decimal comma or point) is added to
 * _start_time_for_add_hours, so "8,5" after "06:00" gives "14:30". Anything else stays as typed.
 */
private String _addhours(String _s) {
String[] _p = null;
int _m = 0;
if (_s.indexOf(":")>-1 || (_s.trim()).equals("")) { 
return _s;};
try { 
_p = Common.Regex.Split(":",_start_time_for_add_hours);
_m = (int) (Double.parseDouble(_p[0].trim())*60+Double.parseDouble(_p[1].trim())+Math.round(Double.parseDouble(_s.trim().replace(",","."))*60));
_m = ((_m%1440)+1440)%1440;
return (_m/60<10 ? "0" : "")+BA.NumberToString(_m/60)+":"+(_m%60<10 ? "0" : "")+BA.NumberToString(_m%60);
 } 
       catch (Exception e9) {
			return _s; }
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Events are raised by name through the module's BA; nothing is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
