package velveto.Verdienstplaner;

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
		assertNotNull(main.processBA); // main was created; the wizard in front of a new database pauses it
		Host.screenshot(host.current(), "target/start.png");
		System.out.println("Screen texts: " + Host.texts(host.current().getWindow().getDecorView()));
	}
}
