// Stand-in for the B4A runtime's Intent wrapper: written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** A new intent with the action and, unless uri is empty, the data uri. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	public void AddCategory(String category) {
		getObject().addCategory(category);
	}

	/** Sets the MIME type, keeping the data uri if there is one. */
	public void SetType(String type) {
		Intent i = getObject();
		if (i.getData() != null)
			i.setDataAndType(i.getData(), type);
		else
			i.setType(type);
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}
