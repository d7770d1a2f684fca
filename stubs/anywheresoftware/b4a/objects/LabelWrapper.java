// Stand-in for the B4A runtime's Label: written for this project from its generated callers.
// A TextView; its Click goes to the module that initialised it.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new TextView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}
}
