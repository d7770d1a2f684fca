package velveto.Verdienstplaner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: main under the host, its screen written to target/start.png and its texts printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void startsMain() throws Exception {
		Host host = new Host();
		Activity a = host.start(main.class);
		// main is up (paused below the first-run wizard on a new database)
		assertNotNull(main.processBA);
		assertFalse(a.isFinishing());
		Host.screenshot(host.current(), "target/start.png");
		System.out.println("Screen texts: " + Host.texts(host.current().getWindow().getDecorView()));
	}
}
