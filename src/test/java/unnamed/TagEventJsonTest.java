package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** A tag's driving event is written into the tag trip file through its generated serializer. */
public class TagEventJsonTest {
    @Test
    public void drivingEventWritesTagElementsAndLeavesDefaultsOut() throws Exception {
        long before = System.currentTimeMillis();
        DeviceRecord2 event = new DeviceRecord2("T1", "AA:BB:CC:DD:EE:FF", "trip-9", 1234L, 1.5f);
        JSONObject json = new JSONObject(event.toJson());
        assertEquals("AA:BB:CC:DD:EE:FF", json.getString("mac"));
        assertEquals("T1", json.getString("tag_id"));
        assertEquals("tag", json.getString("type"));
        assertTrue(json.getLong("ts") >= before);
        assertEquals(1.5, json.getDouble("magnitude_g"), 0.0);
        assertEquals(1234L, json.getLong("tag_event_ts"));
        assertEquals("trip-9", json.getString("tag_trip_id"));
        // time and originator were never set: their "" defaults are not written
        assertFalse(json.has("time"));
        assertFalse(json.has("originator"));
    }
    @Test
    public void drivingEventWithoutATripIdStillWritesItsElements() throws Exception {
        // The constructor takes a null label; its element is then written as null.
        JSONObject json = new JSONObject(new DeviceRecord2("T1", "AA:BB:CC:DD:EE:FF", null, 1234L, 1.5f).toJson());
        assertEquals("T1", json.getString("tag_id"));
        assertTrue(json.isNull("tag_trip_id"));
    }
    @Test
    public void crashEventReadsTagElementsAndAxesAndWritesBack() {
        String text = "{\"mac\":\"AA:BB\",\"tag_id\":\"T1\",\"type\":\"crash\",\"ts\":5,\"tag_event_ts\":7,\"x_pos\":true}";
        ExternalDrivingEventCrash crash = (ExternalDrivingEventCrash) JsonConfig.json.decodeFromString(
                ExternalDrivingEventCrash.Companion.serializer(), text);
        assertEquals("AA:BB", crash.macAddress);
        assertEquals("crash", crash.eventType);
        assertEquals(5L, crash.timestamp);
        assertEquals(7L, crash.tagEventTs);
        assertTrue(crash.xPos);
        // absent elements take their defaults
        assertFalse(crash.zNeg);
        assertEquals("", crash.tagTripId);
        assertEquals("", crash.originatorType);
        assertEquals(text, crash.toJson());
    }
}
