/*
 * Gson model of one Wi-Fi network, holding bssid, mac and ssid. Getters read two of the fields,
 * and equals matches the model against a bare BSSID string.
 */
package com.privilia.core.data.device.wifi;

import com.google.gson.annotations.SerializedName;

public class WifiInfo {
    @SerializedName("bssid")
    String bssid;
    @SerializedName("mac")
    String mac;
    @SerializedName("ssid")
    String ssid;

    public final String getBssid() {
        return bssid;
    }

    public final String getSsid() {
        return ssid;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only a String equal to bssid matches, so another WifiInfo never compares equal.
        if (obj instanceof String)
            return this.bssid.equals(obj);
        else
            return false;
    }
}
