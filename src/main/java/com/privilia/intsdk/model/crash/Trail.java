/*
 * Holds a trail as separate lists for accuracy in meters, speed in mph, latitude-longitude lists,
 * timestamps and tsd values. Each list is set whole by the caller and written by Gson.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class Trail {

    public Trail() {
    }

    @Expose
    @SerializedName("accur_m")
    private List<Integer> accurM;

    @Expose
    @SerializedName("speed_mph")
    private List<Float> speedMph;

    @Expose
    @SerializedName("lat_long")
    private List<LinkedList<Double>> latLong;

    @Expose
    @SerializedName("timestamp")
    private List<Long> timestamp;

    @Expose
    @SerializedName("tsd")
    private List<Long> TSD;


    /**
     * Raw List setters store the caller's list itself and do not check element types.
     */
    public final void setAccurM(List accurM) {
        this.accurM = accurM;
    }

    public final void setLatLong(List latLong) {
        this.latLong = latLong;
    }

    public final void setSpeedMph(List speedMph) {
        this.speedMph = speedMph;
    }

    public final void setTsd(List tsd) {
        TSD = tsd;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter what is
     * serialized.
     */
    public final List getTsd() {
        return TSD;
    }

    public final void setTimestamp(List timestamp) {
        this.timestamp = timestamp;
    }
}
