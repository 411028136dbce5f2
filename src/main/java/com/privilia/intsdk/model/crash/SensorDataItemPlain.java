/*
 * Holds a series of timestamps with one float per sample, written under pressure, plus an optional
 * tsd array.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.AppServices;

public class SensorDataItemPlain {

    /**
     * As in the other sensor items, tsd is kept only if crashDetect.reportTsd is true, and the
     * arrays passed in are stored by reference.
     */
    public SensorDataItemPlain(long[] tsd, long[] timestamp, float[] vector) {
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
    @SerializedName("pressure")
    private float[] vector;

    @Expose
    @SerializedName("tsd")
    private long[] TSD;
}
