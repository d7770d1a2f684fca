// Stand-in for the B4A runtime's File: written for this project from its generated callers.
// Real folders go to java.io; the folder "AssetsDir" (getDirAssets) goes to the app's AssetManager;
// "sdcard" is the host's external storage folder (hostPath).
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	private static boolean isAssets(String dir) {
		return ASSETS.equals(dir);
	}

	private static AssetManager assets() {
		return BA.applicationContext.getAssets();
	}

	/** The assets are no real folder: this name stands for them in every member of File. */
	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * The folder on the host: a device's process runs in "/", so the folder names "sdcard" and
	 * "/sdcard" that the code searches are the external storage folder.
	 */
	public static String hostPath(String dir) {
		if (dir == null)
			return null;
		for (String p : new String[] {"sdcard", "/sdcard"})
			if (dir.equals(p) || dir.startsWith(p + "/"))
				return Environment.getExternalStorageDirectory().getPath() + dir.substring(p.length());
		return dir;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getPath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String getDirDefaultExternal() {
		java.io.File f = BA.applicationContext.getExternalFilesDir(null);
		if (f == null)
			throw new RuntimeException("External storage is not available.");
		f.mkdirs();
		return f.getPath();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean getExternalReadable() {
		String s = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(s) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(s);
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).getPath();
	}

	public static boolean Exists(String dir, String fileName) {
		if (isAssets(dir)) {
			try {
				assets().open(fileName).close();
				return true;
			} catch (IOException e) {
				return IsDirectory(dir, fileName);
			}
		}
		return new java.io.File(hostPath(dir), fileName).exists();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		if (isAssets(dir)) {
			try {
				String[] l = assets().list(fileName);
				return l != null && l.length > 0;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(hostPath(dir), fileName).isDirectory();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(hostPath(dir), fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(hostPath(parent), dir).mkdirs();
	}

	public static long Size(String dir, String fileName) throws IOException {
		if (isAssets(dir)) {
			InputStream in = assets().open(fileName);
			try {
				long n = 0;
				byte[] buf = new byte[8192];
				for (int r; (r = in.read(buf)) > 0; )
					n += r;
				return n;
			} finally {
				in.close();
			}
		}
		return new java.io.File(hostPath(dir), fileName).length();
	}

	/** Milliseconds, as DateTime ticks; 0 for assets. */
	public static long LastModified(String dir, String fileName) {
		return isAssets(dir) ? 0 : new java.io.File(hostPath(dir), fileName).lastModified();
	}

	/**
	 * The names in dir, sorted by name (so names starting with a digit come first). A folder that
	 * can't be listed gives an uninitialized List.
	 */
	public static List ListFiles(String dir) throws IOException {
		String[] names = isAssets(dir) ? assets().list("") : new java.io.File(hostPath(dir)).list();
		List l = new List();
		if (names == null)
			return l;
		ArrayList<Object> items = new ArrayList<Object>();
		for (String n : names) {
			// only the first part of a name, since some AssetManagers list nested paths here
			int slash = n.indexOf('/');
			String name = slash > 0 ? n.substring(0, slash) : n;
			if (!items.contains(name))
				items.add(name);
		}
		Collections.sort(items, (a, b) -> ((String) a).compareTo((String) b));
		l.setObject(items);
		return l;
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (isAssets(dir))
			return assets().open(fileName);
		// "ContentDir" is the folder of content URIs that the content and ringtone choosers hand back.
		if ("ContentDir".equals(dir))
			return BA.applicationContext.getContentResolver().openInputStream(android.net.Uri.parse(fileName));
		return new FileInputStream(new java.io.File(hostPath(dir), fileName));
	}

	private static OutputStream create(String dir, String fileName, boolean append) throws IOException {
		if (isAssets(dir))
			throw new IOException("The assets folder is read only.");
		return new FileOutputStream(new java.io.File(hostPath(dir), fileName), append);
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, fileName));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(create(dir, fileName, append));
		return w;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = open(dirSource, fileSource);
		OutputStream out;
		try {
			out = create(dirTarget, fileTarget, false);
		} catch (IOException e) {
			in.close();
			throw e;
		}
		Copy2(in, out);
	}

	/** Copies in to out, then closes both. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		// Closing the output stream here is unlike B4A's Copy2, which closes only the input stream
		// and leaves the output stream open for the caller to close.
		try {
			byte[] buf = new byte[8192];
			for (int r; (r = in.read(buf)) > 0; )
				out.write(buf, 0, r);
		} finally {
			in.close();
			out.close();
		}
	}

	private static byte[] readAll(String dir, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(open(dir, fileName), out);
		return out.toByteArray();
	}

	private static void writeAll(String dir, String fileName, String text) throws IOException {
		Copy2(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), create(dir, fileName, false));
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(readAll(dir, fileName), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		writeAll(dir, fileName, text);
	}

	/** One item a line. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
		try {
			for (String line; (line = r.readLine()) != null; )
				l.Add(line);
		} finally {
			r.close();
		}
		return l;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object o : list.getObject())
			sb.append(BA.ObjectToString(o)).append('\n');
		writeAll(dir, fileName, sb.toString());
	}

	/**
	 * One key=value line an entry, in the map's order, escaped as java.util.Properties does.
	 * Values come back as strings.
	 */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
			Properties p = new Properties();
			p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
			StringWriter sw = new StringWriter();
			p.store(sw, null);
			for (String line : sw.toString().split("\\r?\\n")) {
				if (!line.startsWith("#") && line.length() > 0)
					sb.append(line).append('\n');
			}
		}
		writeAll(dir, fileName, sb.toString());
	}

	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map m = new Map();
		m.Initialize();
		for (String line : ReadString(dir, fileName).split("\\r?\\n")) {
			Properties p = new Properties();
			p.load(new StringReader(line));
			for (String k : p.stringPropertyNames())
				m.Put(k, p.getProperty(k));
		}
		return m;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
			setObject(new ByteArrayInputStream(buffer, start, length));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		/** Writes go to memory; ToBytesArray gives them back. */
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(startSize));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Flush() throws IOException {
			getObject().flush();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		/** Reads in as UTF-8 text. */
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
