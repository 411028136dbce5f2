package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The parts of the core config (TripConfig2) that the trip end and the crash flow read. */
public class TripConfigPartsTest {
    private final Json json = Json.Default;

    @Test
    public void tripEndTimeoutComesFromTimeoutDefSecAndMissingKeysAreZero() {
        TripEndConfig config = (TripEndConfig) json.decodeFromString(TripEndConfigSerializer.INSTANCE,
                "{\"timeout_def_sec\":180,\"watchdog_sec\":600}");
        // TripDetector2 ends a trip after detection.tripEndConfig.timeoutDefSec seconds without movement
        assertEquals(180, config.timeoutDefSec);
        assertEquals(600, config.watchdogSec);
        assertEquals(0, config.prolongationSec);
    }

    @Test
    public void crashDetectKeysFeedTheCrashManagerSettings() {
        CrashDetectConfigValue config = (CrashDetectConfigValue) json.decodeFromString(CrashDetectConfigSerializer.INSTANCE,
                "{\"enabled\":true,\"report_tsd\":true,\"sync_max_duration_sec\":120,\"GPS_trail_max_duration_sec\":30}");
        assertTrue(config.enabled);
        assertTrue(config.reportTsd);
        assertEquals(120, config.syncMaxDurationSec);
        assertEquals(30, config.gpsTrailMaxDurationSec);
        // silent detection is off unless the config turns it on
        assertFalse(config.silentDetection);
        assertEquals(0, config.detectionRetryWindowSec);
    }
}
