package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class TripSettingsTest {

    @Test
    public void runConfigurationCarriesStartReasonModeTagsAndSimulationSources() {
        TripSettings settings = new TripSettings();
        settings.mode = DriveMode.SIMULATION;
        settings.locationSource = TripState2.BT;
        settings.tags.addAll(Arrays.asList("b", "a"));
        settings.enabled = false;
        settings.showRoutes = true;
        settings.showStops = false;
        settings.showIncidents = true;
        settings.showTraffic = true;

        PersistedState options = settings.toOptions();

        assertEquals(DriveMode.SIMULATION, options.lastSync);
        assertEquals(TripState2.BT, options.config);
        assertEquals(new TreeSet<>(Arrays.asList("a", "b")), new TreeSet<>(options.entries));
        assertFalse(options.isEnabled);
        assertTrue(options.isVisible);
        assertFalse(options.hasAlerts);
        assertTrue(options.isHidden);
        assertTrue(options.isLocked);
    }
}
