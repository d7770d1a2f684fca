// Stand-in for the B4A Phone library's ringtone manager: written for this project from its generated
// callers (wringtoneoverview, wscreenwecker). Only the content folder is used: a folder name that
// means "the file name is a content:// uri" for MediaPlayerWrapper.Load and the content chooser.
package anywheresoftware.b4a.phone;

public class RingtoneManagerWrapper {
	public static final String CONTENT_DIR = "ContentDir";

	public String GetContentDir() {
		return CONTENT_DIR;
	}
}
