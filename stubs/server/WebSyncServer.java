// Stand-in for the project's web-sync server (https://www.planner.example/vp/auth.php and
// control.php) and its usage counter (http://www.counter.example/myphp/acc.php): written for this
// project from the app's client code (clswebserver, clssynchserver, main._setinternetcounter_start),
// not from any published server. Plain Java (com.sun.net.httpserver), no Android classes. The app
// reaches it as an HTTP proxy (http.proxyHost / http.proxyPort), so requests come with absolute
// URIs and are dispatched on the URI's path; https requests come through a CONNECT tunnel
// (https.proxyHost / https.proxyPort = tunnelPort()) to an https listener whose certificate, made
// by keytool for www.planner.example, is in keyStore() (password "websync"): the client trusts it
// through trust() or -Djavax.net.ssl.trustStore. It keeps what it is sent (accounts, session keys,
// settings and months per account and local user name, share requests and grants between accounts,
// counter posts, mails it "sends") in memory, optionally mirrored to a folder, and answers from that.
// Run: java stubs/server/WebSyncServer.java [port (default 8089)] [folder]; in tests: start(0), stop().
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class WebSyncServer {
	public static final class Account {
		public String uid = "", pw = "", eMail = "", usedUser = "", standardUser = "", shareDataMode = "0", sharepw = "", lang = "";
	}
	public static final class Session {
		public String uid; public long created;
	}
	/** A setting as last sent (value as sent, still in the client's encoding) and when (server seconds). */
	public static final class Setting {
		public String value; public long ts;
	}
	public static final class Month {
		public int month, year; public long ts;
		public final LinkedHashMap<String, String> columns = new LinkedHashMap<>();
	}
	/** What one local user (a Username, i.e. one database on the device) of an account has stored. */
	public static final class UserData {
		public final LinkedHashMap<String, Setting> settings = new LinkedHashMap<>();
		public final TreeMap<Integer, Month> months = new TreeMap<>(); // key year*100+month
	}
	/** One account's (client) request for access to another's (server) data; state 0 asked, 1 granted, 2 denied. */
	public static final class Share {
		public String serverUid = "", clientUid = "", authRequest = "", clientText = "", state = "0";
	}
	public static final class Mail {
		public long time; public String to, subject, text;
	}
	public static final class CounterPost {
		public long time; public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
	}
	public static final class Store {
		public final Map<String, Account> accounts = new LinkedHashMap<>();
		public final Map<String, Map<String, UserData>> data = new LinkedHashMap<>(); // uid -> Username -> data
		public final Map<String, Session> sessions = new LinkedHashMap<>(); // key -> session
		public final List<CounterPost> counterPosts = new ArrayList<>();
		public final List<Mail> mails = new ArrayList<>();
		public final List<Share> shares = new ArrayList<>();
		/** Every request as "scheme path body" (not mirrored). */
		public final List<String> requests = new ArrayList<>();
	}

	/** Session keys older than this are answered with -1 (old session). */
	public static volatile long sessionSeconds = 24 * 3600;
	/** Data replies of modes 451/452/502 and of the share modes start with this: the client strips "0\n" (not
	 * found here), then removes every "0\r" (the reply's first two characters) and trims. Other replies carry
	 * no prefix. */
	static final String PREFIX = "0\r\n";
	private static final Object LOCK = new Object();
	private static final SecureRandom RANDOM = new SecureRandom();
	private static HttpServer server;
	private static HttpsServer https;
	private static ServerSocket tunnel;
	private static File keyStore;
	private static Store store = new Store();
	private static File mirror;

	public static void main(String[] args) throws IOException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? new File(args[1]) : null);
		System.out.println("WebSyncServer listening on 127.0.0.1:" + port + ", https tunnel on " + tunnelPort() + ", certificate in "
				+ keyStore + (mirror != null ? ", mirrored to " + mirror : ""));
	}

	/** Starts on 127.0.0.1:port (0 = any free port) with an empty store; returns the port. */
	public static int start(int port) throws IOException {
		return start(port, null);
	}

	/** As start(port); the store is loaded from and written to folder/websync-store.tsv when folder is given. */
	public static int start(int port, File folder) throws IOException {
		stop();
		synchronized (LOCK) {
			store = new Store();
			mirror = folder == null ? null : new File(folder, "websync-store.tsv");
			if (mirror != null) {
				folder.mkdirs();
				if (mirror.exists())
					load();
			}
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/", WebSyncServer::handle);
			server.start();
			https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(context(true)));
			https.createContext("/", WebSyncServer::handle);
			https.start();
			ServerSocket t = tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			int target = https.getAddress().getPort();
			Thread accept = new Thread(() -> {
				while (!t.isClosed())
					try {
						Socket c = t.accept();
						new Thread(() -> connect(c, target)).start();
					} catch (IOException e) {
						// closed by stop()
					}
			});
			accept.setDaemon(true);
			accept.start();
			return server.getAddress().getPort();
		}
	}

	/** Stops outside LOCK: a request being handled needs LOCK to finish, and stop waits for it. */
	public static void stop() {
		HttpServer s, h;
		synchronized (LOCK) {
			s = server;
			h = https;
			server = https = null;
			try {
				if (tunnel != null)
					tunnel.close();
			} catch (IOException e) {
				// already closed
			}
		}
		if (s != null)
			s.stop(0);
		if (h != null)
			h.stop(0);
	}

	/** The https proxy port: it answers CONNECT and joins the client to the https listener. */
	public static int tunnelPort() {
		return tunnel == null ? -1 : tunnel.getLocalPort();
	}

	/** An SSLContext that trusts the server's certificate, for the client's HttpsURLConnection. */
	public static SSLContext trust() throws IOException {
		return context(false);
	}

	/** The server's key store (PKCS12, password "websync"), made once with the JDK's keytool. */
	public static synchronized File keyStore() throws IOException {
		if (keyStore == null) {
			File f = new File(Files.createTempDirectory("websync").toFile(), "server.p12");
			String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
			try {
				if (new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
						"-dname", "CN=www.planner.example", "-ext", "SAN=dns:www.planner.example", "-storetype", "PKCS12",
						"-keystore", f.getPath(), "-storepass", "websync").inheritIO().start().waitFor() != 0)
					throw new IOException("keytool failed");
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			keyStore = f;
		}
		return keyStore;
	}

	/** The JDK's own TLS (SunJSSE), whatever other providers the host has put first. */
	private static SSLContext context(boolean server) throws IOException {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (java.io.InputStream in = new java.io.FileInputStream(keyStore())) {
				ks.load(in, "websync".toCharArray());
			}
			SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
			if (server) {
				KeyManagerFactory k = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
				k.init(ks, "websync".toCharArray());
				c.init(k.getKeyManagers(), null, null);
			} else {
				TrustManagerFactory t = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
				t.init(ks);
				c.init(null, t.getTrustManagers(), null);
			}
			return c;
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	/** One tunnel connection: reads the CONNECT request (any target), answers 200 and copies bytes both ways. */
	private static void connect(Socket c, int target) {
		try (Socket client = c; Socket s = new Socket(InetAddress.getLoopbackAddress(), target)) {
			java.io.InputStream in = client.getInputStream();
			StringBuilder head = new StringBuilder();
			while (!head.toString().endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0)
					return;
				head.append((char) b);
			}
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(s.getOutputStream());
					s.shutdownOutput();
				} catch (IOException e) {
					// the other side closed
				}
			});
			up.start();
			s.getInputStream().transferTo(client.getOutputStream());
			up.join();
		} catch (IOException | InterruptedException e) {
			// a connection that broke off ends here
		}
	}

	public static int port() {
		return server == null ? -1 : server.getAddress().getPort();
	}

	/** What the server keeps (live; read it under synchronized (store()) while requests may run). */
	public static Store store() {
		return store;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
				send(ex, 405, "POST only");
				return;
			}
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			List<String[]> pairs = parse(body);
			String reply;
			synchronized (LOCK) {
				synchronized (store) {
					store.requests.add((ex instanceof com.sun.net.httpserver.HttpsExchange ? "https " : "http ") + path + " " + body);
					if (path.equals("/vp/auth.php"))
						reply = auth(fields(pairs));
					else if (path.equals("/vp/control.php"))
						reply = control(pairs).replace("&", "\u252c");
					else if (path.equals("/myphp/acc.php"))
						reply = counter(pairs);
					else {
						send(ex, 404, "not found: " + path);
						return;
					}
					save();
				}
			}
			send(ex, 200, reply);
		} catch (RuntimeException e) {
			send(ex, 500, e.toString());
		} finally {
			ex.close();
		}
	}

	// ---- auth.php: session keys --------------------------------------------------------------

	private static String auth(Map<String, String> f) {
		String uid = f.getOrDefault("UniqueID", "");
		switch (f.getOrDefault("accessmode", "")) {
			case "2": { // check a session key
				String state = sessionState(uid, f.get("SessionID"));
				return state == null ? "0" : state;
			}
			case "1": { // password check; with SessionID (=0) a new session key
				Account a = store.accounts.get(uid);
				if (a == null || !a.pw.equals(f.getOrDefault("pw", "")))
					return "-2";
				if (!f.containsKey("SessionID"))
					return "0";
				long now = now();
				store.sessions.values().removeIf(s -> s.uid.equals(uid) && now - s.created > sessionSeconds);
				Session s = new Session();
				s.uid = uid;
				s.created = now;
				String key = randomHex(16);
				store.sessions.put(key, s);
				return key;
			}
			default:
				return "-5";
		}
	}

	/** null if the key is valid for uid; else -2 unknown UniqueID, -3 unknown key, -1 old key. */
	private static String sessionState(String uid, String key) {
		if (!store.accounts.containsKey(uid))
			return "-2";
		Session s = key == null ? null : store.sessions.get(key);
		if (s == null || !s.uid.equals(uid))
			return "-3";
		return now() - s.created > sessionSeconds ? "-1" : null;
	}

	// ---- control.php -------------------------------------------------------------------------

	private static String control(List<String[]> pairs) {
		Map<String, String> f = fields(pairs);
		String mode = f.getOrDefault("controlmode", "");
		switch (mode) { // modes without a session key
			case "111":
				return String.valueOf(now());
			case "-123":
				return createUser(f);
			case "400": { // user data by UniqueID (or eMail) and password
				Account a = find(f);
				if (a == null)
					return "-999";
				return a.pw.equals(f.getOrDefault("pw", "")) ? record(a) : "-99";
			}
			case "444": { // forgotten password: mail the access data to the account's address
				Account a = find(f);
				if (a != null)
					mailAccess(a);
				return "eMail\u221a" + f.getOrDefault("eMail", "") + "\u2561Result\u221a" + (a != null ? 1 : 0);
			}
		}
		String uid = f.getOrDefault("UniqueID", "");
		String state = sessionState(uid, f.get("SessionID"));
		if (state != null)
			return state;
		Account a = store.accounts.get(uid);
		String user = f.getOrDefault("Username", "");
		switch (mode) {
			case "1":
				return record(a);
			case "430":
				deleteAccount(uid);
				return "0";
			case "431":
				return overwriteUser(a, f);
			case "432":
				mailAccess(a);
				return "eMail\u221a" + a.eMail + "\u2561Result\u221a1";
			case "433": {
				Map<String, UserData> users = store.data.get(uid);
				return ">>>delresult:" + (users != null && users.remove(f.getOrDefault("delUser", "")) != null ? 1 : 0);
			}
			case "434": {
				String del = f.getOrDefault("delUserID", "");
				if (!del.isEmpty() && !del.equals("null") && !del.equals(uid))
					return ">>>delresult:0";
				deleteAccount(uid);
				return ">>>delresult:1";
			}
			case "450":
				return saveMonth(uid, user, f, options(pairs));
			case "451":
				return PREFIX + months(uid, user, number(f.get("Lastacc")));
			case "452": {
				UserData d = userData(uid, user, false);
				if (d == null || d.months.isEmpty())
					return "0";
				List<String> list = new ArrayList<>();
				for (Month m : d.months.values())
					list.add(m.month + " " + m.year);
				return PREFIX + String.join("<br>", list);
			}
			case "453":
				return String.join("<br>", store.data.getOrDefault(uid, Map.of()).keySet());
			case "501": {
				if (user.isEmpty())
					return "-5";
				UserData d = userData(uid, user, true);
				long now = now();
				for (String[] p : options(pairs)) {
					Setting s = new Setting();
					s.value = p[1];
					s.ts = now;
					d.settings.put(p[0], s);
				}
				return "0";
			}
			case "502":
				return PREFIX + settings(uid, user, number(f.get("Lastacc")), options(pairs));
			case "300": case "301": case "302": case "303": case "304": case "305":
				return share(uid, mode, f);
			case "600": case "601": case "602": case "603": case "604":
				return shared(uid, mode, f, pairs);
			default:
				return "-100"; // not offered by this stand-in
		}
	}

	/** Negative replies of the share modes: the client reports them as a server failure. */
	static final String WRONG_SHAREPW = "-97", NOT_GRANTED = "-98", NOTHING = "-99";

	/** Requests between accounts (300 ask, 301 list, 302 accept or state, 303 granted, 304 remove, 305 deny open / denied). */
	private static String share(String uid, String mode, Map<String, String> f) {
		String server = f.getOrDefault("ServerUID", ""), client = f.getOrDefault("ClientUID", "");
		if (mode.equals("300")) {
			Account owner = store.accounts.get(server);
			if (!client.equals(uid) || owner == null)
				return NOTHING;
			if (owner.sharepw.isEmpty() || !owner.sharepw.equals(f.getOrDefault("sharepw", "")))
				return WRONG_SHAREPW;
			Share s = find(server, client);
			if (s == null)
				store.shares.add(s = new Share());
			s.serverUid = server;
			s.clientUid = client;
			s.authRequest = f.getOrDefault("AuthRequest", "");
			s.clientText = f.getOrDefault("ClientText", "");
			s.state = "0";
			return PREFIX + shareRecord(s) + "<br>";
		}
		if (mode.equals("302") || mode.equals("304")) {
			Share s = find(server, client);
			if (s == null || !(uid.equals(server) || uid.equals(client)))
				return NOTHING;
			if (mode.equals("304")) {
				store.shares.remove(s);
				return "0";
			}
			if (uid.equals(server)) // the owner accepts; the asker only learns the state
				s.state = "1";
			return PREFIX + shareRecord(s) + "<br>";
		}
		if (mode.equals("305") && uid.equals(server))
			for (Share s : store.shares)
				if (s.serverUid.equals(server) && s.state.equals("0"))
					s.state = "2";
		List<String> list = new ArrayList<>();
		for (Share s : store.shares) {
			boolean party = uid.equals(s.serverUid) || uid.equals(s.clientUid);
			boolean asked = (server.isEmpty() || s.serverUid.equals(server)) && (client.isEmpty() || s.clientUid.equals(client));
			boolean state = mode.equals("301") || s.state.equals(mode.equals("303") ? "1" : "2");
			if (party && asked && state)
				list.add(shareRecord(s));
		}
		if (list.isEmpty()) // an empty list: 301 answers nothing, 303 and 305 take a record
			return mode.equals("301") ? "0" : NOTHING;
		return PREFIX + String.join("<br>", list) + "<br>";
	}

	private static Share find(String server, String client) {
		for (Share s : store.shares)
			if (s.serverUid.equals(server) && s.clientUid.equals(client))
				return s;
		return null;
	}

	/** ServerUID, ClientUID, SharedUserNames, AuthShareMode, AuthBlockTemp, AuthRequest, ClientText, ServerText;
	 * an empty field goes as " " and every record ends with "<br>" (the client trims the reply, splits it and
	 * needs all eight fields of each record). */
	private static String shareRecord(Share s) {
		String users = String.join(",", store.data.getOrDefault(s.serverUid, Map.of()).keySet());
		List<String> l = new ArrayList<>();
		for (String v : new String[] {s.serverUid, s.clientUid, users, s.state, "0", s.authRequest, s.clientText, ""})
			l.add(v.isEmpty() ? " " : v);
		return String.join("<spl>", l);
	}

	/** The shared account's data, for a client it granted access (600 month list, 601 months, 602 write month,
	 * 603 write settings, 604 settings). */
	private static String shared(String uid, String mode, Map<String, String> f, List<String[]> pairs) {
		String server = f.getOrDefault("ServerUID", ""), user = f.getOrDefault("Username", "");
		Share s = find(server, uid);
		if (!uid.equals(f.getOrDefault("ClientUID", "")) || s == null || !s.state.equals("1"))
			return NOT_GRANTED;
		Account owner = store.accounts.get(server);
		if (owner == null || !owner.sharepw.equals(f.getOrDefault("sharepw", "")))
			return WRONG_SHAREPW;
		switch (mode) {
			case "600": {
				UserData d = userData(server, user, false);
				List<String> list = new ArrayList<>();
				for (Month m : d == null ? List.<Month>of() : d.months.values())
					list.add(m.month + " " + m.year);
				return list.isEmpty() ? NOTHING : PREFIX + String.join("<br>", list);
			}
			case "601": {
				List<String> asked = new ArrayList<>();
				for (String[] p : options(pairs))
					asked.add(p[1]);
				UserData d = userData(server, user, false);
				StringBuilder b = new StringBuilder("x<spl>").append(user);
				boolean any = false;
				for (Month m : d == null ? List.<Month>of() : d.months.values())
					if (asked.contains(m.month + " " + m.year)) {
						any = true;
						month(b, m);
					}
				return PREFIX + (any ? b.toString() : "-111");
			}
			case "602":
				return saveMonth(server, user, f, options(pairs));
			case "603": {
				if (user.isEmpty())
					return "-5";
				UserData d = userData(server, user, true);
				for (String[] p : options(pairs)) {
					Setting st = new Setting();
					st.value = p[1];
					st.ts = now();
					d.settings.put(p[0], st);
				}
				return "0";
			}
			default:
				return PREFIX + settings(server, user, 0, options(pairs));
		}
	}

	private static String createUser(Map<String, String> f) {
		String mail = f.getOrDefault("eMail", "").trim(), pw = f.getOrDefault("pw", "");
		if (mail.isEmpty() || pw.isEmpty())
			return "-5";
		for (Account o : store.accounts.values())
			if (o.eMail.equalsIgnoreCase(mail))
				return "-556";
		String uid = f.getOrDefault("UserID", "");
		if (uid.isEmpty() || uid.equals("null") || store.accounts.containsKey(uid))
			uid = randomHex(8);
		Account a = new Account();
		a.uid = uid;
		a.pw = pw;
		a.eMail = mail;
		a.usedUser = f.getOrDefault("UsedUser", "");
		a.standardUser = f.getOrDefault("StandardUser", "");
		a.shareDataMode = f.getOrDefault("ShareDataMode", "0");
		a.sharepw = f.getOrDefault("sharepw", "");
		a.lang = f.getOrDefault("lang", "");
		store.accounts.put(uid, a);
		return "eMail\u221a" + mail + "\u2561UniqueID\u221a" + uid;
	}

	private static String overwriteUser(Account a, Map<String, String> f) {
		String mail = f.getOrDefault("eMail", "").trim();
		for (Account o : store.accounts.values())
			if (o != a && !mail.isEmpty() && o.eMail.equalsIgnoreCase(mail))
				return "-556";
		if (!mail.isEmpty())
			a.eMail = mail;
		if (!f.getOrDefault("pw", "").isEmpty())
			a.pw = f.get("pw");
		a.usedUser = f.getOrDefault("UsedUser", a.usedUser);
		a.standardUser = f.getOrDefault("StandardUser", a.standardUser);
		a.shareDataMode = f.getOrDefault("ShareDataMode", a.shareDataMode);
		a.sharepw = f.getOrDefault("sharepw", a.sharepw);
		return record(a);
	}

	/** The user record: fields separated by U+2561, name and value by U+221A. */
	private static String record(Account a) {
		String mode = a.shareDataMode.matches("-?\\d+") ? a.shareDataMode : "0";
		return "eMail\u221a" + a.eMail + "\u2561UsedUser\u221a" + a.usedUser + "\u2561StandardUser\u221a" + a.standardUser
				+ "\u2561SharedDataMode\u221a" + mode + "\u2561UniqueID\u221a" + a.uid;
	}

	private static String saveMonth(String uid, String user, Map<String, String> f, List<String[]> columns) {
		int month = (int) number(f.get("Month")), year = (int) number(f.get("Year"));
		if (user.isEmpty() || month < 1 || month > 12 || year < 1)
			return "-5";
		UserData d = userData(uid, user, true);
		Month m = d.months.computeIfAbsent(year * 100 + month, k -> new Month());
		m.month = month;
		m.year = year;
		m.ts = now();
		for (String[] c : columns) // "null" (a NULL column on the device) keeps what was stored
			if (!c[0].equals("Month") && !c[0].equals("Year") && !(c[1].equals("null") && m.columns.containsKey(c[0])))
				m.columns.put(c[0], c[1]);
		return "0";
	}

	/** Months written at or after lastAcc: "x<spl>Username", then per month "<Dataset>" and entries. */
	private static String months(String uid, String user, long lastAcc) {
		UserData d = userData(uid, user, false);
		StringBuilder b = new StringBuilder("x<spl>").append(user);
		boolean any = false;
		for (Month m : d == null ? List.<Month>of() : d.months.values()) {
			if (m.ts < lastAcc)
				continue;
			any = true;
			month(b, m);
		}
		return any ? b.toString() : "-111";
	}

	private static void month(StringBuilder b, Month m) {
		b.append("<Dataset><entry>Monat<spl>").append(m.month).append("<br><entry>Jahr<spl>").append(m.year);
		for (Map.Entry<String, String> c : m.columns.entrySet())
			b.append("<br><entry>").append(c.getKey()).append("<spl>").append(c.getValue());
		b.append("<br><entry>LastAcc<spl>").append(m.ts);
	}

	/** Settings written at or after lastAcc (only the names asked for, if any): rows "Name<spt>Value". */
	private static String settings(String uid, String user, long lastAcc, List<String[]> asked) {
		UserData d = userData(uid, user, false);
		List<String> names = new ArrayList<>();
		for (String[] p : asked)
			names.add(p[0]);
		StringBuilder b = new StringBuilder("cUsername<spt>").append(user).append("<br>cLastAcc<spt>").append(now());
		boolean any = false;
		for (Map.Entry<String, Setting> s : d == null ? Map.<String, Setting>of().entrySet() : d.settings.entrySet()) {
			if (s.getValue().ts < lastAcc || (!names.isEmpty() && !names.contains(s.getKey())))
				continue;
			any = true;
			b.append("<br>").append(s.getKey()).append("<spt>").append(s.getValue().value);
		}
		return any ? b.append("<br>DB<spt>").toString() : "-111";
	}

	private static UserData userData(String uid, String user, boolean create) {
		if (!create) {
			Map<String, UserData> users = store.data.get(uid);
			return users == null ? null : users.get(user);
		}
		return store.data.computeIfAbsent(uid, k -> new LinkedHashMap<>()).computeIfAbsent(user, k -> new UserData());
	}

	private static Account find(Map<String, String> f) {
		Account a = store.accounts.get(f.getOrDefault("UniqueID", ""));
		String mail = f.getOrDefault("eMail", "").trim();
		if (a == null && !mail.isEmpty())
			for (Account o : store.accounts.values())
				if (o.eMail.equalsIgnoreCase(mail))
					return o;
		return a;
	}

	private static void deleteAccount(String uid) {
		store.accounts.remove(uid);
		store.data.remove(uid);
		store.sessions.values().removeIf(s -> s.uid.equals(uid));
		store.shares.removeIf(s -> s.serverUid.equals(uid) || s.clientUid.equals(uid));
	}

	private static void mailAccess(Account a) {
		Mail m = new Mail();
		m.time = now();
		m.to = a.eMail;
		m.subject = "VerdienstPlaner WebSync";
		m.text = "UniqueID: " + a.uid + "\nPasswort: " + a.pw;
		store.mails.add(m);
	}

	// ---- acc.php: usage counter --------------------------------------------------------------

	private static String counter(List<String[]> pairs) {
		CounterPost p = new CounterPost();
		p.time = now();
		for (String[] kv : pairs)
			p.fields.put(kv[0], kv[1]);
		store.counterPosts.add(p);
		long n = store.counterPosts.stream().filter(o -> o.fields.getOrDefault("dbid", "").equals(p.fields.getOrDefault("dbid", ""))).count();
		return String.valueOf(n); // posts recorded for this dbid; the app only needs a 200
	}

	// ---- helpers -----------------------------------------------------------------------------

	/** The body is "name=value&..." as the client concatenates it: not URL-encoded, so not decoded. */
	private static List<String[]> parse(String body) {
		List<String[]> res = new ArrayList<>();
		for (String part : body.split("&")) {
			if (part.isEmpty())
				continue;
			int eq = part.indexOf('=');
			res.add(eq < 0 ? new String[] {part, ""} : new String[] {part.substring(0, eq), part.substring(eq + 1)});
		}
		return res;
	}

	/** First value of each name. */
	private static Map<String, String> fields(List<String[]> pairs) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String[] p : pairs)
			f.putIfAbsent(p[0], p[1]);
		return f;
	}

	/** The free fields (settings, month columns): those after accessmode, less the trailing Authmod/version. */
	private static List<String[]> options(List<String[]> pairs) {
		int from = 0, to = pairs.size();
		while (from < to && !pairs.get(from)[0].equals("accessmode"))
			from++;
		while (to > from + 1 && (pairs.get(to - 1)[0].equals("Authmod") || pairs.get(to - 1)[0].equals("version")))
			to--;
		return from + 1 >= to ? List.of() : pairs.subList(from + 1, to);
	}

	private static long number(String s) {
		try {
			return (long) Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String randomHex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x));
		return s.toString();
	}

	private static void send(HttpExchange ex, int code, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0)
			ex.getResponseBody().write(b);
	}

	// ---- mirror: one tab-separated line per thing kept ---------------------------------------

	private static void save() {
		if (mirror == null)
			return;
		List<String> lines = new ArrayList<>();
		for (Account a : store.accounts.values())
			lines.add(line("account", a.uid, a.pw, a.eMail, a.usedUser, a.standardUser, a.shareDataMode, a.sharepw, a.lang));
		for (Map.Entry<String, Session> s : store.sessions.entrySet())
			lines.add(line("session", s.getKey(), s.getValue().uid, "" + s.getValue().created));
		for (Map.Entry<String, Map<String, UserData>> u : store.data.entrySet())
			for (Map.Entry<String, UserData> d : u.getValue().entrySet()) {
				lines.add(line("user", u.getKey(), d.getKey()));
				for (Map.Entry<String, Setting> s : d.getValue().settings.entrySet())
					lines.add(line("setting", u.getKey(), d.getKey(), "" + s.getValue().ts, s.getKey(), s.getValue().value));
				for (Month m : d.getValue().months.values()) {
					List<String> l = new ArrayList<>(List.of("month", u.getKey(), d.getKey(), "" + m.month, "" + m.year, "" + m.ts));
					m.columns.forEach((k, v) -> { l.add(k); l.add(v); });
					lines.add(line(l.toArray(new String[0])));
				}
			}
		for (CounterPost p : store.counterPosts) {
			List<String> l = new ArrayList<>(List.of("counter", "" + p.time));
			p.fields.forEach((k, v) -> { l.add(k); l.add(v); });
			lines.add(line(l.toArray(new String[0])));
		}
		for (Mail m : store.mails)
			lines.add(line("mail", "" + m.time, m.to, m.subject, m.text));
		for (Share s : store.shares)
			lines.add(line("share", s.serverUid, s.clientUid, s.authRequest, s.clientText, s.state));
		try {
			File tmp = new File(mirror.getPath() + ".tmp");
			Files.write(tmp.toPath(), lines, StandardCharsets.UTF_8);
			Files.move(tmp.toPath(), mirror.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void load() throws IOException {
		for (String line : Files.readAllLines(mirror.toPath(), StandardCharsets.UTF_8)) {
			String[] t = line.split("\t", -1);
			for (int i = 0; i < t.length; i++)
				t[i] = unescape(t[i]);
			switch (t[0]) {
				case "account": {
					Account a = new Account();
					a.uid = t[1]; a.pw = t[2]; a.eMail = t[3]; a.usedUser = t[4]; a.standardUser = t[5];
					a.shareDataMode = t[6]; a.sharepw = t[7]; a.lang = t[8];
					store.accounts.put(a.uid, a);
					break;
				}
				case "session": {
					Session s = new Session();
					s.uid = t[2];
					s.created = Long.parseLong(t[3]);
					store.sessions.put(t[1], s);
					break;
				}
				case "user":
					userData(t[1], t[2], true);
					break;
				case "setting": {
					Setting s = new Setting();
					s.ts = Long.parseLong(t[3]);
					s.value = t[5];
					userData(t[1], t[2], true).settings.put(t[4], s);
					break;
				}
				case "month": {
					Month m = new Month();
					m.month = Integer.parseInt(t[3]);
					m.year = Integer.parseInt(t[4]);
					m.ts = Long.parseLong(t[5]);
					for (int i = 6; i + 1 < t.length; i += 2)
						m.columns.put(t[i], t[i + 1]);
					userData(t[1], t[2], true).months.put(m.year * 100 + m.month, m);
					break;
				}
				case "counter": {
					CounterPost p = new CounterPost();
					p.time = Long.parseLong(t[1]);
					for (int i = 2; i + 1 < t.length; i += 2)
						p.fields.put(t[i], t[i + 1]);
					store.counterPosts.add(p);
					break;
				}
				case "mail": {
					Mail m = new Mail();
					m.time = Long.parseLong(t[1]);
					m.to = t[2]; m.subject = t[3]; m.text = t[4];
					store.mails.add(m);
					break;
				}
				case "share": {
					Share s = new Share();
					s.serverUid = t[1]; s.clientUid = t[2]; s.authRequest = t[3]; s.clientText = t[4]; s.state = t[5];
					store.shares.add(s);
					break;
				}
			}
		}
	}

	private static String line(String... fields) {
		List<String> escaped = new ArrayList<>();
		for (String f : fields)
			escaped.add(f.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
		return String.join("\t", escaped);
	}

	private static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				b.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
			} else
				b.append(c);
		}
		return b.toString();
	}

	private WebSyncServer() {
	}
}
