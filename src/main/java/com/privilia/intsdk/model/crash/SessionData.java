/*
 * Gathers the context recorded with a crash detection: the detection time as a number and as a
 * string, lists of charging, Bluetooth and call events, and app and per-sensor reference times.
 * Everything is filled through setters and only read by Gson serialization.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.core.data.device.charging.BatteryEvent;
import com.privilia.core.data.sensors.SensorRefTime;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppRefTime;

public class SessionData {

    public SessionData() {
    }

    @Expose
    @SerializedName("detection_ts")
    private Long detectionTs;

    @Expose
    @SerializedName("detection_dt")
    private String detectionDt;

    /**
     * The three event lists start null, so their keys are missing from default Gson output until a
     * list is set. An empty list gives an empty JSON array instead.
     */
    @Expose
    @SerializedName("charging_events")
    private LinkedList<BatteryEvent> chargingEvents = null;

    @Expose
    @SerializedName("bluetooth_events")
    private List<CrashBluetoothEvent> bluetoothEvents = null;

    @Expose
    @SerializedName("call_events")
    private List<CrashPhoneCallEvent> phoneCallEvents = null;

    @Expose
    @SerializedName("app_ref_time")
    private AppRefTime appRefTime;

    @Expose
    @SerializedName("sensors_ref_time")
    private ArrayList<SensorRefTime> sensorsRefTime;

    /**
     *
     * @param appRefTime
     * The app_ref_time
     */
    public final void setAppRefTime(AppRefTime appRefTime) {
        this.appRefTime = appRefTime;
    }

    /**
     * Raw list parameters are assigned with no element checks, so a list holding other types is
     * accepted and only fails when read as the declared type. The caller's list object itself is
     * kept, so items added later appear when it is serialized.
     */
    public final void setBluetoothEvents(ArrayList bluetoothEvents) {
        this.bluetoothEvents = bluetoothEvents;
    }

    public final void setChargingEvents(LinkedList chargingEvents) {
        this.chargingEvents = chargingEvents;
    }

    /**
     *
     * @param detectionDt
     * The detection_dt
     */
    public final void setDetectionDt(String detectionDt) {
        this.detectionDt = detectionDt;
    }

    /**
     *
     * @param detectionTs
     * The detection_ts
     */
    public final void setDetectionTs(Long detectionTs) {
        this.detectionTs = detectionTs;
    }

    public final void setPhoneCallEvents(ArrayList phoneCallEvents) {
        this.phoneCallEvents = phoneCallEvents;
    }

    /**
     *
     * @param sensorsRefTime
     * The sensors_ref_time
     */
    public final void setSensorsRefTime(ArrayList sensorsRefTime) {
        this.sensorsRefTime = sensorsRefTime;
    }
}
