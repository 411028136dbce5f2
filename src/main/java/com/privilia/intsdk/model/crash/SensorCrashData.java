/*
 * Bundles the crash sensor samples into one Gson object: gyroscope, barometer and accelerometer
 * series, their metadata, and per-sensor frequency details under crash_sensor_freq.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.core.data.sensors.SensorFreq;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SensorCrashData {

    public SensorCrashData() {
    }

    public SensorCrashData(int unused) {
    }

    @Expose
    @SerializedName("gyro")
    private SensorDataItem3DGyro gyro;

    @Expose
    @SerializedName("baro")
    private SensorDataItemPlain baro;

    @Expose
    @SerializedName("metadata")
    private Metadata metadata;

    @Expose
    @SerializedName("accel")
    private SensorDataItem3D accel;

    /**
     * sensorData is transient and has no Expose, so Gson leaves it out of the JSON. It is a public
     * raw list for Java callers only.
     */
    public transient ArrayList sensorData;

    @Expose
    @SerializedName("crash_sensor_freq")
    private ArrayList<SensorFreq> sensorFrequencyDetails;

    public final void setAccel(SensorDataItem3D accel) {
        this.accel = accel;
    }

    public final void setBaro(SensorDataItemPlain baro) {
        this.baro = baro;
    }

    public final void setGyro(SensorDataItem3DGyro gyro) {
        this.gyro = gyro;
    }

    public final void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Takes a raw ArrayList, so element types are not checked here. Items that are not SensorFreq
     * would only fail later, when read as that type.
     */
    public final void setSensorFrequencyDetails(ArrayList sensorFrequencyDetails) {
        this.sensorFrequencyDetails = sensorFrequencyDetails;
    }
}
