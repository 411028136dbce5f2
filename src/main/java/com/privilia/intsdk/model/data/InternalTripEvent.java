/*
 * Gson-mapped record of one trip event. Its type is fixed at construction and timestamp, severity,
 * duration, location, speed and magnitude are filled through setters. Magnitude can be set but has
 * no getter.
 */
package com.privilia.intsdk.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InternalTripEvent {

    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("type")
    private int type;
    @SerializedName("severity")
    private int severity;
    @SerializedName("duration")
    private int duration;
    @SerializedName("location")
    private double[] location;
    @SerializedName("speed")
    private int speed;
    @SerializedName("magnitude")
    private float magnitude;

    public InternalTripEvent(int type) {
        this.type = type;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final double[] getLocation() {
        return this.location;
    }

    public final int getSeverity() {
        return this.severity;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getType() {
        return this.type;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLocation(double[] location) {
        this.location = location;
    }

    public final void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }

    public final void setSeverity(int severity) {
        this.severity = severity;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    static {
        HashMap<String, Integer> internalEventMap = new HashMap<>();
        String[] eventNames = new String[]{"Accel", "Corner", "ExSpeed", "Brake", "Call", "PhoneUsage", "Turn"};

        // Names and types pair by index, for example "Brake" with 2 and "Turn" with 5.
        int[] eventTypes = new int[]{1, 3, 4, 2, 6, 7, 5};
        for (int index = 0; index < eventTypes.length; ++index) {
            internalEventMap.put(eventNames[index], eventTypes[index]);
        }

    }
}
