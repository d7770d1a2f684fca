package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Issue 26 item 3: the month grid follows the stored display options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de")
public class MonthGridTest {
	static TextView day(Host host, int d) {
		return (TextView) Host.find(host.current().getWindow().getDecorView(), MainScreenTest.cell(host, d));
	}

	static int bg(Host host, int d) {
		return ((ColorDrawable) day(host, d).getBackground()).getColor();
	}

	static void months(Host host, String key, int n) {
		for (int i = 0; i < n; i++)
			host.tap(key);
	}

	@Test
	public void displayOptionsChangeTheMonthGrid() throws Exception {
		Host host = SettingsScreensTest.menuDe("Ferien");
		ofeiertage.mostCurrent._radbundesland._calldropdown();
		host.pick("Berlin");
		host.tap("OK");
		System.out.println("PROBE after ferien " + host.current().getClass() + host.texts());
		host.back();
		System.out.println("PROBE after back " + host.current().getClass() + host.texts());
		MainScreenTest.menu(host, "Jahr");
		months(host, "<", 8);
		host.clickTag("Juli 2018");
		System.out.println("PROBE july " + host.texts());
		MainScreenTest.plan(host, 2, "Fr\u00fchschicht");
		System.out.println("PROBE july " + host.texts() + " " + Integer.toHexString(bg(host, 7)) + " " + Integer.toHexString(bg(host, 6)));
		MainScreenTest.menu(host, "Ferien");
		System.out.println("PROBE ferien " + host.texts());
	}
}
