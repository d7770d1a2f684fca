package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.WebSyncServer;

@RunWith(RobolectricTestRunner.class)
public class WebSyncTest {
	Host host;

	@Before
	public void up() throws Exception {
		int port = WebSyncServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		host = new Host();
	}

	@After
	public void down() {
		WebSyncServer.stop();
	}

	void await(java.util.function.BooleanSupplier ok) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			host.settle();
			Thread.sleep(20);
		}
		host.settle();
	}

	@Test
	public void explore() throws Exception {
		host.start(main.class);
		System.out.println("T1 " + host.current().getClass().getSimpleName() + " " + host.texts());
		host.back();
		System.out.println("T2 " + host.current().getClass().getSimpleName() + " " + host.texts());
		await(() -> !WebSyncServer.store().counterPosts.isEmpty());
		host.touch("5\n");
		System.out.println("T3 " + host.current().getClass().getSimpleName() + " " + host.texts());
		try { host.click("Early shift"); } catch (Throwable e) { System.out.println("click failed " + e); }
		System.out.println("T4 " + host.texts().toString().replace("\n","~"));
		if (host.texts().contains("Early shift")) host.touch("Early shift");
		System.out.println("T5 " + host.texts().toString().replace("\n","~"));
	}
}
