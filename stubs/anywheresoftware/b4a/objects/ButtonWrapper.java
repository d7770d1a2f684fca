// Stand-in for the B4A runtime's Button: written for this project from its generated callers.
// An android.widget.Button; its Click goes to the module that initialised it.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Button(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
