/*
 * Wraps the SSID and BSSID of an Android ScanResult for Gson serialization. Both values are read
 * once at construction, and the static getters read them from a given instance.
 */
package com.privilia.core.data.device.device_events.events;

import android.net.wifi.ScanResult;

import com.google.gson.annotations.SerializedName;

public class WifiDeviceEvent$WifiScanResult {
    @SerializedName("ssid")
    private final String ssid;
    @SerializedName("bssid")
    private final String bssid;

    public WifiDeviceEvent$WifiScanResult(ScanResult scanResult) {
        this.ssid = scanResult.SSID;
        this.bssid = scanResult.BSSID;
    }

    public static String getBssid(WifiDeviceEvent$WifiScanResult wifiResult) {
        return wifiResult.bssid;
    }
    public static String getSsid(WifiDeviceEvent$WifiScanResult wifiResult) {
        return wifiResult.ssid;
    }
}
