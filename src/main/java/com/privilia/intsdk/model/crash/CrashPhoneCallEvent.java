/*
 * Gson model of a phone call event in a crash report, built entirely in its constructor and not
 * changed afterwards. Its timestamp, severity, call type and bitmask are primitives, so Gson
 * always writes them, even when they are zero.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.DateUtils;

public class CrashPhoneCallEvent
{

    @SerializedName("local_dt")
    @Expose
    private String eventTt;
    @SerializedName("tsd")
    @Expose
    private long timestamp;
    @SerializedName("call_id")
    @Expose
    private String callId;
    @SerializedName("call_state")
    @Expose
    private String callState;
    @SerializedName("severity")
    @Expose
    private int severity;
    @SerializedName("call_type")
    @Expose
    private int callType;
    @SerializedName("accessory_bitmask")
    @Expose
    private int bitmask;

    public CrashPhoneCallEvent(String callState, long timestamp, int severity, int callType, int bitmask)
    {
        this.callState = callState;
        // Always an empty string rather than null, so Gson writes "call_id": "".
        this.callId = "";
        this.timestamp = timestamp;
        this.severity = severity;
        this.callType = callType;
        this.bitmask = bitmask;
        // The local date text comes from the same timestamp. It is formatted as month-day-year, a
        // comma, then 24-hour time, and the timezone and timestamp unit are decided by DateUtils.
        this.eventTt = DateUtils.formatTimestamp(timestamp, "MM-dd-yyyy,HH:mm:ss");
    }
}
