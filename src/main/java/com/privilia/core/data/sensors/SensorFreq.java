/*
 * Gson record of one sensor's sampling: its type name, the requested rate and the measured average
 * rate in hertz, and its resolution. All four fields carry @Expose, so a Gson set to require that
 * annotation still writes them.
 */
package com.privilia.core.data.sensors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.SensorType;

public class SensorFreq {
    @Expose
    @SerializedName("sensor_type")
    private String type;
    @Expose
    @SerializedName("requested_freq_hz")
    private int requestedFreq;
    @Expose
    @SerializedName("avg_actual_freq_hz")
    private float avgFreq;
    @Expose
    @SerializedName("sensor_resolution")
    private float resolution;

    public SensorFreq(final SensorType type, final int requestedFreq, final float avgFreq, final float resolution) {
        // Stores the enum constant's name() string. A null type throws NullPointerException here.
        this.type = type.name();
        this.requestedFreq = requestedFreq;
        this.avgFreq = avgFreq;
        this.resolution = resolution;
    }
}
