package velveto.Verdienstplaner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Small helpers that finish a control the caller has already added and return the y just below
 * it, so the caller can place the next row there.
 */
public class mcontrols {
public Common __c = null;

public static String  _process_globals() throws Exception{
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
}
