/*
 * Wraps a single list of call events, written by Gson under call_events.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VitalSigns {

    public VitalSigns() {
    }

    /**
     * Works like the no-arg constructor; callEvents stays null until set.
     */
    public VitalSigns(int unused) {
    }

    @Expose
    @SerializedName("call_events")
    private List<CrashPhoneCallEvent> callEvents;

    /**
     * Accepts a raw ArrayList and keeps that list itself, without checking element types.
     */
    public final void setCallEvents(ArrayList callEvents) {
        this.callEvents = callEvents;
    }
}
