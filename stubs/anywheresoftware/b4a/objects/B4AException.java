// Stand-in for the B4A runtime's exception wrapper: written for this project from its callers.
// Wraps the last exception of a module (Common.LastException, Application_Error).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	/** The exception's message; its class and text when it has none; "" when nothing is wrapped. */
	public String getMessage() {
		Exception e = getObjectOrNull();
		if (e == null)
			return "";
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
