/*
 * Holds the list of Wi-Fi networks that is serialized under "static_wifi".
 */
package com.privilia.core.data.device.wifi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WifiList {
    @SerializedName("static_wifi")
    private List<WifiInfo> wifiList;

    /**
     * Sets up an empty, mutable ArrayList so that getWifiList returns non-null. A WifiList made
     * any other way keeps null unless deserialization sets it.
     */
    public static WifiList createEmpty() {
        final WifiList list = new WifiList();
        list.wifiList = new ArrayList<>();
        return list;
    }

    public final List getWifiList() {
        return wifiList;
    }
}
