/*
 * Holds a series of timestamps and two-dimensional float vectors, plus an optional tsd array,
 * written by Gson under timestamp, vector and tsd.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;

public class SensorDataItem3D {

    /**
     * Reads the global crash-detect config, so AppServices.configController must already hold a
     * config. When reportTsd is false the tsd argument is dropped and TSD stays null. The arrays
     * are stored by reference, not copied.
     */
    public SensorDataItem3D(long[] tsd, long[] timestamp, float[][] vector) {
        if (AppServices.configController.getConfig().crashDetect.reportTsd) {
            this.TSD = tsd;
        }

        this.timestamp = timestamp;
        this.vector = vector;
    }

    @Expose
    @SerializedName("timestamp")
    private long[] timestamp;

    @Expose
    @SerializedName("vector")
    private float[][] vector;

    @Expose
    @SerializedName("tsd")
    private long[] TSD;
}
