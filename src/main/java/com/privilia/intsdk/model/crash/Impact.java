/*
 * Collects the figures for one impact: a crash flag, a duration in milliseconds, a deceleration,
 * start and end timestamps and a peak acceleration. Each is set on its own for Gson output, and
 * toString gives a readable dump.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Impact {

    public Impact() {
    }

    /**
     * Works like the no-arg constructor: every field stays null until its setter runs.
     */
    public Impact(int unused) {
    }

    @Expose
    @SerializedName("crash_flag")
    private Integer crashFlag;

    @Expose
    @SerializedName("dur_msec")
    private Integer durMsec;

    @Expose
    @SerializedName("agg_decel_meters_per_s")
    private Float aggDecelMetersPerS;

    /**
     * The JSON keys are end_tsc and start_tsc, not the field names, so anything reading the output
     * must use those keys.
     */
    @Expose
    @SerializedName("end_tsc")
    private Long endTs;

    @Expose
    @SerializedName("start_tsc")
    private Long startTs;

    @Expose
    @SerializedName("max_acc_in_frame_g")
    private Float maxAccInFrameG;


    public final void setAggDecelMetersPerS(Float aggDecelMetersPerS) {
        this.aggDecelMetersPerS = aggDecelMetersPerS;
    }

    public final void setCrashFlag(Integer crashFlag) {
        this.crashFlag = crashFlag;
    }

    public final void setDurMsec(Integer durMsec) {
        this.durMsec = durMsec;
    }

    public final void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    public final void setMaxAccInFrameG(Float maxAccInFrameG) {
        this.maxAccInFrameG = maxAccInFrameG;
    }

    public final void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    @Override
    public final String toString() {
        // Prints null for any field not yet set, because every value is boxed.
        return "Impact{crashFlag=" + this.crashFlag + ", durMsec=" + this.durMsec + ", aggDecelMetersPerS=" + this.aggDecelMetersPerS + ", endTs=" + this.endTs + ", startTs=" + this.startTs + ", maxAccInFrameG=" + this.maxAccInFrameG + "}";
    }
}
