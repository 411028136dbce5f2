package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonWriter;
import com.privilia.core.data.device.bt.BTDeviceData;

import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** A trip's device event is written with the keys the stored events are read back by (type, ts, timing, session_type, devices). */
public class DeviceEventsJsonTest {

    @Test
    public void bluetoothScanEventCarriesItsBaseFieldsAndDevices() throws Exception {
        ArrayList<BTDeviceData> devices = new ArrayList<>();
        devices.add(new BTDeviceData(1028, 2, "AA:BB:CC:DD:EE:FF", "Car kit"));
        DevicesPayload event = new DevicesPayload("bt_scan", 1700000000000L, "start", "trip", devices);

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        event.writeTo(writer);
        writer.endObject();
        writer.close();

        JSONObject entry = new JSONObject(out.toString());
        assertEquals("bt_scan", entry.getString("type"));
        assertEquals(1700000000000L, entry.getLong("ts"));
        assertEquals("start", entry.getString("timing"));
        assertEquals("trip", entry.getString("session_type"));
        JSONObject device = entry.getJSONArray("devices").getJSONObject(0);
        assertEquals("AA:BB:CC:DD:EE:FF", device.getString("mac"));
        assertEquals("Car kit", device.getString("name"));
        assertEquals(1028, device.getInt("class"));
        assertEquals(2, device.getInt("type"));
    }
}
