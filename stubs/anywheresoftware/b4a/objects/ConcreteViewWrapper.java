// Stand-in for the B4A runtime's plain view wrapper: written for this project from its generated callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
