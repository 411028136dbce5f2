/*
 * Writes an event carrying Bluetooth devices as JSON. The base Event fields come first, then a
 * "devices" array with one object per device holding its name, address, type and class.
 */
package unnamed;

import com.privilia.core.data.device.bt.BTDeviceData;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DevicesPayload extends Event {
    public final List<BTDeviceData> devices;

    public DevicesPayload(String driveId, long timestamp, String connection, String levelInfo, ArrayList devices) {
        super(timestamp, driveId, connection, levelInfo);
        this.devices = devices;
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        // The inherited event fields are written before the device array, through the same writer.
        super.writeTo(writer);
        writer.name("devices");
        writer.beginArray();
        List list = this.devices;
        // A null list still produces an empty "devices" array, because beginArray and endArray run
        // either way.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                BTDeviceData device = (BTDeviceData) it.next();
                writer.beginObject();
                writer.name("name").value(device.getName());
                writer.name("mac").value(device.getAddress());
                writer.name("type").value(device.getDeviceType());
                writer.name("class").value(device.getDeviceClass());
                writer.endObject();
            }
        }
        writer.endArray();
    }
}
