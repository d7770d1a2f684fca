package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import server.WebSyncServer;

/** Web sync (N1–N10), device-calendar sync (N11) and usage counter (N12) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF) // the JDK's TLS, as the server's
public class WebSyncTest {
	Host host;

	@Before
	public void up() throws Exception {
		int port = WebSyncServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		// the sync server is reached over https: through the server's tunnel, trusting its certificate
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(WebSyncServer.tunnelPort()));
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(WebSyncServer.trust().getSocketFactory());
		host = new Host();
	}

	@After
	public void down() throws Exception {
		quiet();
		WebSyncServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
	}

	static WebSyncServer.Store store() {
		return WebSyncServer.store();
	}

	static java.util.List<String> requests() {
		synchronized (store()) {
			return new java.util.ArrayList<String>(store().requests);
		}
	}

	/** Runs the main looper (with its clock) until ok holds; HTTP answers arrive from other threads. */
	void await(BooleanSupplier ok, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			host.settle();
			Thread.sleep(10);
		}
	}

	/** Waits until the server has had no request for a while (running syncs have ended). */
	void quiet() throws Exception {
		int n = -1;
		for (int i = 0; i < 20 && n != requests().size(); i++) {
			n = requests().size();
			await(() -> false, 200);
		}
	}

	/** main starts a web sync at most once a second (global._startwebsyncprocess): lets that second pass. */
	void syncThrottlePassed() throws Exception {
		await(() -> System.currentTimeMillis() > global._laststartfromwebsync + 1000, 1500);
	}

	void await(BooleanSupplier ok) throws Exception {
		await(ok, 10000);
		assertTrue("timed out; screen: " + host.texts(), ok.getAsBoolean());
	}

	/** The app's first start: past the set-up wizard onto the calendar. */
	void startApp() {
		host.start(main.class);
		if (host.current() instanceof owizard)
			host.tap("Beenden");
	}

	void menu(String entry) {
		host.click("≡");
		host.touch("Main menu");
		host.click(entry);
	}

	/** Back from a screen opened from the main menu to the calendar (main resumes). */
	void backToCalendar() {
		host.leave();
		host.key(android.view.KeyEvent.KEYCODE_BACK);
	}

	void type(String label, String text) {
		host.type(host.fieldAfter(label), text);
	}

	void plan(int day, String shift) {
		host.touch(day + "\n");
		host.touch(shift);
	}

	boolean shows(String text) {
		return host.texts().contains(text);
	}

	static WebSyncServer.Account seedAccount(String uid, String pw, String mail) {
		WebSyncServer.Account a = new WebSyncServer.Account();
		a.uid = uid;
		a.pw = pw;
		a.eMail = mail;
		synchronized (store()) {
			store().accounts.put(uid, a);
		}
		return a;
	}

	void signIn(String mail, String uid, String pw) {
		type("E-mail", mail);
		type("Unique ID", uid);
		type("Password", pw);
		host.click("Connect to an existing account");
	}

	clsuser._struwebsyncsettings sync() throws Exception {
		return global._getusercls(main.processBA)._getsyncsettings();
	}

	/** Android's "clear app data": the app's files go and its process starts afresh. */
	void clearData() {
		android.content.Context c = RuntimeEnvironment.getApplication();
		for (java.io.File d : new java.io.File[] {c.getFilesDir(), c.getDatabasePath("x").getParentFile()})
			if (d.listFiles() != null)
				for (java.io.File f : d.listFiles())
					f.delete();
		host = new Host();
	}

	@Test
	public void n12_usageCounterOnResume() throws Exception {
		startApp();
		await(() -> !store().counterPosts.isEmpty());
		java.util.Map<String, String> post = store().counterPosts.get(0).fields;
		assertEquals(global._mysql._getappsettings().AppID, post.get("dbid"));
		assertEquals("VP FULL", post.get("prog"));
		assertEquals("1", post.get("countUser"));
		menu("WebSync");
		backToCalendar(); // main resumes again: the counter goes once per process
		await(() -> false, 300);
		assertEquals(1, store().counterPosts.size());
	}

	@Test
	public void n3_createAccount() throws Exception {
		seedAccount("u0", "other", "taken@example.org");
		startApp();
		plan(5, "Early shift");
		menu("WebSync");
		type("E-mail", "anna@example.org");
		type("Password", "abc"); // too short: the screen refuses it
		host.click("Create a new account");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("4"));
		type("E-mail", "taken@example.org");
		type("Password", "geheim1");
		host.click("Create a new account");
		await(() -> "eMail gibt es schon.".equals(Host.dialogMessage()));
		assertEquals(1, store().accounts.size()); // the server answered -556: no second account
		type("E-mail", "anna@example.org");
		type("Device name", "Tablet");
		syncThrottlePassed();
		host.click("Create a new account");
		await(() -> shows("Sign out"));
		WebSyncServer.Account a = store().accounts.values().stream().filter(x -> x.eMail.equals("anna@example.org")).findFirst().get();
		assertEquals("geheim1", a.pw);
		assertEquals(a.uid, sync().UID);
		assertTrue(sync().Aktiviert);
		assertTrue(shows("Device: Tablet"));
		// the new account gets this device's settings and its planned month at once
		await(() -> store().data.containsKey(a.uid) && !store().data.get(a.uid).get("Default").months.isEmpty());
		assertTrue(store().data.get(a.uid).get("Default").months.firstEntry().getValue().columns.get("Stunden").startsWith("5\u2555"));
		// passwords and session keys travel encrypted only
		assertTrue(requests().stream().filter(r -> r.contains("/vp/")).allMatch(r -> r.startsWith("https ")));
	}

	@Test
	public void n1_syncRoundTrip() throws Exception {
		startApp();
		plan(5, "Early shift");
		plan(7, "Night shift");
		global._mysql._terminaddchange(DataLayerTest.termin("Neue Brille", "5", "09:00"), global._date.MonthID, global._date.Year);
		menu("Sync settings"); // a setting of this user: the calendar to sync with
		type("Calendar", "Dienstplan");
		host.click("OK");
		host.resumeTop();
		host.click("WebSync");
		type("E-mail", "anna@example.org");
		type("Password", "geheim1");
		syncThrottlePassed();
		host.click("Create a new account");
		await(() -> shows("Sign out"));
		String uid = sync().UID;
		await(() -> serverMonths(uid, "Default") > 0);
		quiet(); // the sync of the new account ends
		clearData(); // this device's data is gone: a fresh start of the app
		startApp();
		assertFalse(shows("5\nEarly shift"));
		menu("WebSync");
		signIn("anna@example.org", uid, "geheim1");
		await(() -> shows("Sign out"));
		syncThrottlePassed();
		backToCalendar(); // main resumes and syncs: the month comes back
		await(() -> shows("5\nEarly shift") && shows("7\nNight shift"));
		assertEquals("Dienstplan", global._mysql._getsynchsettings().StandardKalender);
		assertEquals("Neue Brille", ((clssql._structerminvorlage) global._mysql._terminegetamtagex(5, global._date.MonthID, global._date.Year).Get(0)).Name);
	}

	@Test
	public void n1_monthNotTakenByServerIsSentLater() throws Exception {
		startApp();
		String uid = createAccount("anna@example.org", "geheim1");
		quiet();
		backToCalendar();
		quiet();
		String tunnel = System.getProperty("https.proxyPort");
		System.setProperty("https.proxyPort", "1"); // the server can't be reached
		plan(9, "Late shift");
		for (int i = 0; i < 2; i++) { // the first return after a sync's refresh starts none
			menu("WebSync");
			syncThrottlePassed();
			backToCalendar();
			await(() -> false, 3000);
		}
		assertEquals(0, serverMonths(uid, "Default"));
		System.setProperty("https.proxyPort", tunnel);
		// the next sync sends the month that the failed one could not
		menu("WebSync");
		syncThrottlePassed();
		backToCalendar();
		await(() -> serverMonths(uid, "Default") > 0);
		assertTrue(store().data.get(uid).get("Default").months.firstEntry().getValue().columns.get("Stunden").startsWith("9\u2555"));
	}

	@Test
	public void n4_signInWrongPasswordThenRight() throws Exception {
		seedAccount("c0ffee01", "pw1", "bea@example.org");
		startApp();
		menu("WebSync");
		signIn("bea@example.org", "c0ffee01", "falsch");
		await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("(-2)"));
		quiet();
		assertFalse(sync().Aktiviert);
		assertEquals("", sync().pw);
		assertTrue(shows("Connect to an existing account"));
		signIn("bea@example.org", "c0ffee01", "pw1");
		await(() -> shows("Sign out"));
		quiet();
		assertEquals("c0ffee01", sync().UID);
		assertTrue(sync().Aktiviert);
		assertTrue(shows("bea@example.org"));
	}

	/** A user of a seeded account signed in on the WebSync screen. */
	void signedIn() throws Exception {
		seedAccount("c0ffee01", "pw1", "bea@example.org");
		startApp();
		menu("WebSync");
		signIn("bea@example.org", "c0ffee01", "pw1");
		await(() -> shows("Sign out"));
		quiet();
	}

	boolean syncRequest() {
		return requests().stream().anyMatch(r -> r.contains("controlmode=501") || r.contains("controlmode=451"));
	}

	@Test
	public void n5_signOut() throws Exception {
		signedIn();
		host.click("Sign out");
		assertTrue(shows("Connect to an existing account"));
		assertFalse(sync().Aktiviert);
		assertEquals("", sync().UID + sync().pw + sync().eMail);
		synchronized (store()) {
			store().requests.clear();
		}
		backToCalendar(); // main resumes: no sync without an account
		await(() -> false, 500);
		assertFalse(syncRequest());
	}

	@Test
	public void n6_deleteAccount() throws Exception {
		signedIn();
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		host.click("Delete account");
		await(() -> false, 300);
		assertTrue(store().accounts.containsKey("c0ffee01"));
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("Delete account");
		await(() -> !store().accounts.containsKey("c0ffee01") && shows("Connect to an existing account"));
		assertFalse(sync().Aktiviert);
	}

	@Test
	public void n7_accessMail() throws Exception {
		seedAccount("c0ffee01", "pw1", "bea@example.org");
		startApp();
		menu("WebSync");
		type("E-mail", "");
		host.click("Forgot password"); // no address: the screen asks for it
		assertTrue(ShadowToast.shownToastCount() > 0);
		type("E-mail", "bea@example.org");
		host.click("Forgot password");
		await(() -> !store().mails.isEmpty());
		WebSyncServer.Mail m = store().mails.get(0);
		assertEquals("bea@example.org", m.to);
		assertTrue(m.text.contains("c0ffee01") && m.text.contains("pw1"));
	}

	@Test
	public void n11_plannedShiftsBecomeCalendarRows() throws Exception {
		startApp();
		calendarSyncOn();
		plan(4, "Early shift"); // no calendar can be reached: the sync switches itself off
		assertFalse(global._mysql._getsynchsettings().Aktiv);
		CalendarStandIn cal = CalendarStandIn.install("bea@example.org");
		calendarSyncOn();
		plan(5, "Early shift");
		plan(7, "Night shift");
		String m = String.format(".%02d.", global._date.MonthID);
		assertEquals(java.util.Arrays.asList("Fr\u00fchschicht 05" + m + " 06:00-05" + m + " 14:00",
				"Nachtschicht 07" + m + " 22:00-08" + m + " 06:00"), cal.events());
		host.touch("5\nEarly shift");
		host.touch("Late shift"); // the day's old shift leaves the calendar
		assertEquals("Sp\u00e4tschicht 05" + m + " 14:00-05" + m + " 22:00", cal.events().get(0));
		assertEquals(2, cal.events().size());
		menu("Sync settings");
		Msgbox.answers.add(DialogResponse.POSITIVE);
		host.click("Remove all shifts from the calendar");
		assertEquals(0, cal.events().size());
	}

	void calendarSyncOn() {
		menu("Sync settings");
		host.click("Sync with the calendar");
		host.click("OK");
		host.resumeTop();
		host.key(android.view.KeyEvent.KEYCODE_BACK);
	}

	/** The server keeps data of these local users of the seeded account. */
	static void seedServerUsers(String... users) {
		synchronized (store()) {
			for (String u : users)
				store().data.computeIfAbsent("c0ffee01", k -> new java.util.LinkedHashMap<>()).put(u, new WebSyncServer.UserData());
		}
	}

	java.util.Set<String> serverUsers() {
		synchronized (store()) {
			return new java.util.TreeSet<String>(store().data.get("c0ffee01").keySet());
		}
	}

	/** What the user screen (uusers) does when a user was deleted with web sync on: svcwebsync in 2 s. */
	void deletedUsersCheckDue() throws Exception {
		svcwebsync._prooffordeletednames = true;
		anywheresoftware.b4a.keywords.Common.StartServiceAtExact(main.processBA, svcwebsync.getObject(), System.currentTimeMillis() + 2000, false);
		host.fireAlarm(svcwebsync.class);
	}

	@Test
	public void n2_serviceDeletesServerCopyOfDeletedUser() throws Exception {
		signedIn();
		seedServerUsers("Default", "Bob");
		clsuser users = global._getusercls(main.processBA);
		users._adduser("Bob", false);
		users._deleteuser("Bob");
		deletedUsersCheckDue();
		await(() -> serverUsers().equals(new java.util.TreeSet<String>(java.util.Arrays.asList("Default"))));
	}

	@Test
	public void n8_userUnknownToServerIsUploaded() throws Exception {
		signedIn();
		seedServerUsers("Default");
		global._mysql._savesetting("Schichten", global._mysql._getsetting("Schichten")); // saved since signing in (which synced)
		global._getusercls(main.processBA)._adduser("Bob", true); // a copy of this user's data
		deletedUsersCheckDue(); // the server's list is not longer than this device's: reconcile
		await(() -> serverUsers().contains("Bob"));
		assertFalse(store().data.get("c0ffee01").get("Bob").settings.isEmpty());
		assertEquals("Default", global._getusercls(main.processBA)._getusername());
	}

	/** A new account through the WebSync screen; its UniqueID. */
	String createAccount(String mail, String pw) throws Exception {
		menu("WebSync");
		type("E-mail", mail);
		type("Password", pw);
		syncThrottlePassed();
		host.click("Create a new account");
		await(() -> shows("Sign out"));
		return sync().UID;
	}

	int serverMonths(String uid, String user) {
		synchronized (store()) {
			java.util.Map<String, WebSyncServer.UserData> d = store().data.get(uid);
			return d == null || !d.containsKey(user) ? 0 : d.get(user).months.size();
		}
	}

	void switchUser(String name) {
		menu("Select user");
		host.tap(name);
		host.click(uusers.mostCurrent._butok.getObject());
		host.resumeTop();
	}

	/** The Stunden column of the server's month m/y of the account's local user. */
	String serverStunden(String uid, String user, int m, int y) {
		synchronized (store()) {
			return store().data.get(uid).get(user).months.get(y * 100 + m).columns.get("Stunden");
		}
	}

	/** The value of a setting of the account's local user as the server holds it. */
	String serverSetting(String uid, String user, String name) {
		synchronized (store()) {
			return store().data.get(uid).get(user).settings.get(name).value;
		}
	}

	/** Copies the app's files and databases into dir, or back from it: two installs take turns on this device. */
	void copyData(java.io.File dir, boolean back) throws Exception {
		android.content.Context c = RuntimeEnvironment.getApplication();
		java.io.File[] app = {c.getFilesDir(), c.getDatabasePath("x").getParentFile()};
		for (int i = 0; i < 2; i++) {
			java.io.File from = back ? new java.io.File(dir, "" + i) : app[i], to = back ? app[i] : new java.io.File(dir, "" + i);
			to.mkdirs();
			for (java.io.File f : from.listFiles() == null ? new java.io.File[0] : from.listFiles())
				if (f.isFile())
					java.nio.file.Files.copy(f.toPath(), new java.io.File(to, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** "Sync all users" on a newly connected install keeps the account's data on the server. */
	@Test
	public void n8_fullSyncCarriesLocalUserToOtherInstall() throws Exception {
		startApp();
		menu("Select user");
		host.click("+");
		host.type("Default", "Bob");
		host.click("OK");
		host.resumeTop();
		host.tap("Bob");
		host.click(uusers.mostCurrent._butok.getObject());
		host.resumeTop();
		plan(5, "Early shift");
		host.tap(">");
		plan(9, "Night shift");
		host.tap("<");
		switchUser("Default");
		plan(6, "Early shift");
		plan(7, "Early shift");
		int m = global._date.MonthID, y = global._date.Year;
		String uid = createAccount("anna@example.org", "geheim1"); // the new account's complete sync
		await(() -> serverMonths(uid, "Bob") == 2 && serverMonths(uid, "Default") > 0);
		quiet();
		assertEquals(1, serverMonths(uid, "Default")); // the month viewed only (Bob's next) stays at home
		String days = serverStunden(uid, "Default", m, y), times = serverSetting(uid, "Bob", "tmpfreeelf");
		java.io.File install1 = java.nio.file.Files.createTempDirectory("install1").toFile();
		copyData(install1, false);
		clearData(); // another install of the account
		startApp();
		menu("WebSync");
		signIn("anna@example.org", uid, "geheim1");
		await(() -> shows("Sign out"));
		quiet(); // the user lists were matched: Bob is here, without data yet
		assertTrue(global._getusercls(main.processBA)._getshowusers().getObject().contains("Bob"));
		host.click("Sync all users");
		quiet();
		backToCalendar();
		await(() -> shows("6\nEarly shift") && shows("7\nEarly shift"));
		switchUser("Bob");
		assertTrue(shows("5\nEarly shift"));
		host.tap(">");
		assertTrue(shows("9\nNight shift"));
		assertEquals(days, serverStunden(uid, "Default", m, y));
		assertEquals(times, serverSetting(uid, "Bob", "tmpfreeelf")); // Bob's shift times, not install 2's blank ones
		clearData(); // install 1 again: its next sync keeps its days
		copyData(install1, true);
		int n = requests().size();
		startApp();
		await(() -> requests().subList(n, requests().size()).stream().anyMatch(r -> r.contains("controlmode=451")));
		quiet();
		assertTrue(shows("6\nEarly shift") && shows("7\nEarly shift"));
	}

	@Test
	public void n9_overwriteServerUser() throws Exception {
		signedIn();
		type("Share password", "teilen1");
		host.click("Overwrite the user on the server");
		await(() -> "teilen1".equals(store().accounts.get("c0ffee01").sharepw));
		WebSyncServer.Account a = store().accounts.get("c0ffee01");
		assertEquals("Default", a.usedUser);
		assertEquals("database", a.standardUser); // the standard user's file stem; svcwebsync reads it so
		assertEquals("pw1", a.pw);
		assertEquals("bea@example.org", a.eMail);
	}

	/** On the sharing screen (from the WebSync screen): the other account's UniqueID and share password typed. */
	void shareWith(String uid, String sharepw) {
		host.click("Share data with other accounts");
		type("UniqueID of the other account", uid);
		type("Share password", sharepw);
	}

	void signInAgain(String mail, String uid, String pw) throws Exception {
		clearData();
		startApp();
		menu("WebSync");
		signIn(mail, uid, pw);
		await(() -> shows("Sign out"));
		quiet();
	}

	@Test
	public void n10_shareBetweenAccounts() throws Exception {
		startApp(); // B's install: a planned month, a share password
		plan(5, "Early shift");
		String b = createAccount("bea@example.org", "geheimB");
		quiet(); // the sync of the new account ends
		type("Share password", "teilen1");
		host.click("Overwrite the user on the server");
		await(() -> "teilen1".equals(store().accounts.get(b).sharepw));
		quiet();
		clearData(); // A's install
		startApp();
		plan(9, "Night shift");
		String a = createAccount("anna@example.org", "geheimA");
		quiet();
		shareWith(b, "falsch");
		type("Request text", "Bitte");
		host.click("Ask for access");
		await(() -> shows("Refused (-97)")); // a wrong share password
		type("Share password", "teilen1");
		host.click("Ask for access");
		await(() -> shows("The request was sent."));
		signInAgain("bea@example.org", b, "geheimB"); // B sees the request and accepts
		shareWith("", "");
		host.click("Show requests");
		await(() -> shows(a + ": Bitte (open)"));
		host.click("Accept");
		await(() -> shows(a + ": Bitte (accepted)"));
		signInAgain("anna@example.org", a, "geheimA"); // A reads B's month and writes its own back
		backToCalendar();
		plan(9, "Night shift");
		menu("WebSync");
		shareWith(b, "teilen1");
		host.click("Open shared data");
		await(() -> shows("Access granted."));
		host.click("Months of Default");
		String month = global._date.MonthID + "/" + global._date.Year;
		await(() -> shows("Default " + month));
		host.click("Default " + month);
		await(() -> shows("5: 06:00-14:00")); // B's early shift
		host.click("Write my month there");
		await(() -> shows("The month was written."));
		signInAgain("bea@example.org", b, "geheimB"); // B sees the change, then removes the access
		syncThrottlePassed();
		backToCalendar();
		await(() -> shows("9\nNight shift"));
		menu("WebSync");
		shareWith("", "");
		host.click("Show requests");
		await(() -> shows(a + ": Bitte (accepted)"));
		host.click("Remove access");
		await(() -> !shows(a + ": Bitte (accepted)"));
		signInAgain("anna@example.org", a, "geheimA"); // A is refused
		shareWith(b, "teilen1");
		host.click("Open shared data");
		await(() -> shows("Refused (-99)"));
	}
}
