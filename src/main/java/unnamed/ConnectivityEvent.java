/*
 * Connectivity event carrying a network type and Wi-Fi identifiers; writeTo emits the base event
 * fields, then "network", then an "info" object with ssid, bssid and mac when both ids are
 * present.
 */
package unnamed;

import android.net.wifi.WifiInfo;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ConnectivityEvent extends Event {
    public final int networkType;
    public final String ssid;
    public final String bssid;
    public final String macAddress;

    public ConnectivityEvent(long j, String str, Integer num, WifiDetails wifiDetails) {
        super(j, "connectivity", str, "trip");
        // Unboxes num, so a null network type throws NullPointerException.
        this.networkType = num;
        WifiInfo wifiInfo = (WifiInfo) wifiDetails.wifiInfo;
        // A null WifiInfo leaves all three ids empty; the MAC is never read from WifiInfo.
        this.ssid = wifiInfo != null ? wifiInfo.getSSID() : "";
        this.bssid = wifiInfo != null ? wifiInfo.getBSSID() : "";
        this.macAddress = wifiInfo != null ? "00:00:00:00:00:00" : "";
    }

    @Override
    public final void writeTo(JsonWriter out) throws IOException {
        super.writeTo(out);
        out.name("network").value(this.networkType);
        String str = this.ssid;
        // Nulls can only come from the second constructor; in that case only the network type is
        // written after the base fields.
        if (str == null || this.bssid == null) {
            return;
        }
        out.name("info");
        out.beginObject();
        out.name("ssid").value(str);
        out.name("bssid").value(this.bssid);
        JsonWriter jsonWriterName = out.name("mac");
        String str2 = this.macAddress;
        if (str2 == null) {
            str2 = "";
        }
        jsonWriterName.value(str2);
        out.endObject();
    }

    /**
     * Sets every field directly, and a null num throws on intValue.
     */
    public ConnectivityEvent(String eventType, long j, String trackId, String tripId, Integer num, String ssid, String bssid, String macAddress) {
        super(j, eventType, trackId, tripId);
        this.networkType = num.intValue();
        this.ssid = ssid;
        this.bssid = bssid;
        this.macAddress = macAddress;
    }
}
