package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The bt scan block of the core config's trip section, as the API sends it and as it is stored. */
public class BtScanConfigTest {
    @Test
    public void readsTheApiKeysAndLeavesDefaultValuesOutWhenWritten() {
        Json json = Json.Default;
        BtScan scan = (BtScan) json.decodeFromString(BtScanConfigSerializer.instance, "{\"enabled\":true,\"freq_sec\":45}");
        assertTrue(scan.enabled);
        assertEquals(45, scan.freqSec);
        assertEquals(0, scan.durSec);

        // values equal to the defaults are not written, so a disabled scan with no frequency is empty
        scan.enabled = false;
        assertEquals("{\"freq_sec\":45}", json.encodeToString(BtScanConfigSerializer.instance, scan));
        scan.freqSec = 0;
        assertEquals("{}", json.encodeToString(BtScanConfigSerializer.instance, scan));
        assertFalse(((BtScan) json.decodeFromString(BtScanConfigSerializer.instance, "{}")).enabled);
    }

    @Test
    public void readsAndWritesTheScanDuration() {
        Json json = Json.Default;
        BtScan scan = (BtScan) json.decodeFromString(BtScanConfigSerializer.instance, "{\"enabled\":true,\"freq_sec\":45,\"dur_sec\":10}");
        assertEquals(10, scan.durSec);
        assertEquals("{\"enabled\":true,\"freq_sec\":45,\"dur_sec\":10}", json.encodeToString(BtScanConfigSerializer.instance, scan));
    }
}
