package com.privilia.core.data.device.device_events.events;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are package-private and match the keys AudioRouteStateEvent writes by hand; rename both
 * together.
 */
public class AudioRouteStateEvent$RouteData {
    @SerializedName("name")
    String name;

    @SerializedName("device_type")
    String deviceType;

    @SerializedName("description")
    String description;

    public AudioRouteStateEvent$RouteData(String name, String type, String description) {
        this.name = name;
        this.deviceType = type;
        this.description = description;
    }
}
