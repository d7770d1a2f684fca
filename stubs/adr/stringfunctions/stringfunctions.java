// Stand-in for the B4A StringFunctions library: written for this project from its generated callers.
// The project only creates and initializes it; none of its string helpers is called.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}
}
