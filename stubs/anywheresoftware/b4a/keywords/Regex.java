// Stand-in for the B4A runtime's Regex keyword: written for this project from its callers.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/**
	 * Splits text around matches of the Java regular expression pattern, as Pattern.split does:
	 * trailing empty strings are dropped and an empty text gives one empty string.
	 */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
