// Stand-in for the HttpUtils2 library's service module: written for this project from its generated
// callers, which only name the module (fields of its type) and run its process globals. The jobs
// themselves run in httpjob, so the service holds no state.
package anywheresoftware.b4a.samples.httputils2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
	public static String _process_globals() throws Exception {
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
