// Stand-in for the B4A runtime's activity marker: written for this project from its generated callers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
