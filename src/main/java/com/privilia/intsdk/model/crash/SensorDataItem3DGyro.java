/*
 * Same shape as SensorDataItem3D, except the two-dimensional float array is written under
 * rotate_rate instead of vector.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;

public class SensorDataItem3DGyro {

    /**
     * tsd is kept only when the global crashDetect.reportTsd flag is true; otherwise TSD stays
     * null. The config must be loaded before this runs, and the arrays are kept by reference.
     */
    public SensorDataItem3DGyro(long[] tsd, long[] timestamp, float[][] vector) {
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
    @SerializedName("rotate_rate")
    private float[][] vector;

    @Expose
    @SerializedName("tsd")
    private long[] TSD;
}
