// Stand-in for the HttpUtils2 library's job class: written for this project from its generated
// callers (main, clswebserver). The request runs on a background thread with
// java.net.HttpURLConnection (which honours http.proxyHost / http.proxyPort); when it is done,
// jobdone(job) is raised on the main thread on the target's module: a class instance's own BA, or
// else the BA given to _initialize (where Common.WaitFor("jobdone", …) waits as well).
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public Object _tag = null;
	private byte[] response = new byte[0];

	/** name: the job's name; target: a class instance or a module Class whose jobdone sub gets the job. */
	public String _initialize(BA ba, String name, Object target) throws Exception {
		this.ba = ba;
		_jobname = name;
		_target = target;
		_success = false;
		_errormessage = "";
		response = new byte[0];
		return "";
	}

	/** POSTs data (as is, UTF-8, form content type) to url. */
	public String _poststring(String url, String data) throws Exception {
		send(url, data.getBytes(StandardCharsets.UTF_8));
		return "";
	}

	/** The reply as UTF-8 text. */
	public String _getstring() throws Exception {
		return new String(response, StandardCharsets.UTF_8);
	}

	public String _release() throws Exception {
		response = new byte[0];
		return "";
	}

	private void send(final String url, final byte[] body) {
		new Thread(new Runnable() {
			public void run() {
				boolean ok = false;
				String error = "";
				byte[] reply = new byte[0];
				HttpURLConnection c = null;
				try {
					c = (HttpURLConnection) new URL(url).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					c.setFixedLengthStreamingMode(body.length);
					OutputStream out = c.getOutputStream();
					out.write(body);
					out.close();
					int code = c.getResponseCode();
					ok = code >= 200 && code < 300;
					InputStream in = ok ? c.getInputStream() : c.getErrorStream();
					reply = in == null ? new byte[0] : readAll(in);
					if (!ok)
						error = reply.length > 0 ? new String(reply, StandardCharsets.UTF_8) : "HTTP " + code + " " + c.getResponseMessage();
				} catch (Exception e) {
					ok = false;
					error = e.toString();
				} finally {
					if (c != null)
						c.disconnect();
				}
				final boolean fOk = ok;
				final String fError = error;
				final byte[] fReply = reply;
				BA.handler.post(new Runnable() {
					public void run() {
						_success = fOk;
						_errormessage = fError;
						response = fReply;
						done();
					}
				});
			}
		}).start();
	}

	private void done() {
		BA target = ba;
		if (_target instanceof B4AClass && ((B4AClass) _target).getBA() != null)
			target = ((B4AClass) _target).getBA();
		target.raiseEvent2(this, true, "jobdone", false, this);
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			b.write(buf, 0, n);
		in.close();
		return b.toByteArray();
	}
}
