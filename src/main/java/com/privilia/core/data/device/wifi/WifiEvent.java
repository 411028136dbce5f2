/*
 * Gson-serialized Wi-Fi event that holds a location, the network details under "info" and a
 * connection flag under "is_conn". It is built empty and then filled through the setters.
 */
package com.privilia.core.data.device.wifi;

import com.privilia.core.data.device.BaseEvent;
import com.privilia.intsdk.model.data.ShortLocation;
import com.google.gson.annotations.SerializedName;

public class WifiEvent extends BaseEvent {
    @SerializedName("location")
    private ShortLocation location;
    @SerializedName("info")
    private WifiInfo wifiInfo;
    @SerializedName("is_conn")
    private int isConnected;

    public WifiEvent() {
        super(0);
    }

    public final void setLocation(ShortLocation location) {
        this.location = location;
    }

    /**
     * isConnected stays 0 until this call sets it to 1. No setter resets it, and Gson writes it as
     * an int, not a boolean.
     */
    public final void setConnected() {
        isConnected = 1;
    }

    public final void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }
}
