/*
 * Groups Bluetooth devices into three serialized lists: car, non-car and ignored.
 */
package com.privilia.core.data.device.bt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BtDevicesList {
    @SerializedName("car_bt")
    private List<BtDevice> carBtList;
    @SerializedName("non_car_bt")
    private List<BtDevice> nonCarBtList;
    @SerializedName("ignore_bt")
    private List<BtDevice> ignoreList;

    /**
     * Gives an instance with three empty mutable lists. The getters return these same lists, so
     * callers fill them in place. An instance that Gson builds from JSON with a key missing keeps
     * that list null.
     */
    public static BtDevicesList create() {
        final BtDevicesList result = new BtDevicesList();
        result.carBtList = new ArrayList<>();
        result.nonCarBtList = new ArrayList<>();
        result.ignoreList = new ArrayList<>();
        return result;
    }

    public final List getCarBtList() {
        return this.carBtList;
    }

    public final List getIgnoreList() {
        return this.ignoreList;
    }

    public final List getNonCarBtList() {
        return this.nonCarBtList;
    }
}
