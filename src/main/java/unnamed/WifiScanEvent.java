/*
 * Writes a device event to JSON with Gson's JsonWriter. After the base event fields, it adds
 * either a state string or an array of scanned Wi-Fi hotspots. The kind set by the constructor
 * decides which payload type is stored and how writeTo casts it, so kind and payload must stay
 * paired.
 */
package unnamed;

import com.privilia.core.data.device.device_events.events.WifiDeviceEvent$WifiScanResult;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WifiScanEvent extends Event {
    public final int kind;
    public final Object payload;

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        // Kinds 0 and 1 write the same state field. Any other kind expects a list payload.
        switch(this.kind) {
            case 0:
                super.writeTo(writer);
                writer.name("state").value((String)this.payload);
                break;
            case 1:
                super.writeTo(writer);
                writer.name("state").value((String)this.payload);
                break;
            default:
                super.writeTo(writer);
                writer.name("hotspots");
                writer.beginArray();
                // Each hotspot becomes an object with ssid and bssid. An empty list still writes
                // an empty array.
                for (WifiDeviceEvent$WifiScanResult hotspot : (List<WifiDeviceEvent$WifiScanResult>) this.payload) {
                    writer.beginObject();
                    writer.name("ssid").value(WifiDeviceEvent$WifiScanResult.getSsid(hotspot));
                    writer.name("bssid").value(WifiDeviceEvent$WifiScanResult.getBssid(hotspot));
                    writer.endObject();
                }

                writer.endArray();
        }

    }

    /**
     * Any kind can be passed here, but only 0 or 1 suit a string payload, because writeTo casts
     * the payload to a list for every other kind.
     */
    public WifiScanEvent(String sessionId, long timestamp, String state, String hardwareId, String appId, int kind) {
        super(timestamp, sessionId, hardwareId, appId);
        this.kind = kind;
        this.payload = state;
    }

    public WifiScanEvent(String sessionId, long timestamp, String hardwareId, String appId, ArrayList hotspots) {
        super(timestamp, sessionId, hardwareId, appId);
        // The fixed kind 2 sends writeTo to the hotspot array branch.
        this.kind = 2;
        this.payload = hotspots;
    }
}
