package velveto.Verdienstplaner;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Entries to screens that nothing opened before, and the calendar menu after round trips (issue 22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class EntriesTest {
	@Test
	public void menuViewsAfterRoundTrips() throws Exception {
		Host host = PlanningTest.started();
		for (int i = 0; i < 12; i++) { // each menu came out wider: from the 11th its entries lay off the screen
			host.click("\u2261");
			host.tapShown("Hauptmenü");
			host.back();
		}
		host.click("\u2261");
		host.tapShown("Jahr");
		assertFalse(main.mostCurrent._cls._ismenushow);
		assertTrue(host.texts().contains("2026"));
		host.click("\u2261");
		host.tapShown("Monat");
		assertTrue(host.texts().contains("Dezember 2026"));
	}
}
