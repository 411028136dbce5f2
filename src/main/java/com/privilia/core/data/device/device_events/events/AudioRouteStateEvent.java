/*
 * Event that records the current audio route devices and, when written, appends them as a JSON
 * array after the base Event fields. Each element is read as a RouteData, whose three string
 * fields become the name, device_type and description keys.
 */
package com.privilia.core.data.device.device_events.events;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Event;

public final class AudioRouteStateEvent extends Event {

    public final List devices;

    public AudioRouteStateEvent(String uniqueId, long timestamp, String eventOrNotProvidedID, String errorOrNotProvidedID,
                                ArrayList devices) {
        super(timestamp, uniqueId, eventOrNotProvidedID, errorOrNotProvidedID);
        this.devices = devices;
    }

    /**
     * Copies the given list into a new ArrayList before delegating, so later changes to the
     * caller's list do not reach the event. Passing an ArrayList selects the other constructor,
     * which stores the list without copying.
     */
    public AudioRouteStateEvent(String uniqueId, long timestamp, String eventOrNotProvidedID, String errorOrNotProvidedID,
                                List devices) {
        this(uniqueId, timestamp, eventOrNotProvidedID, errorOrNotProvidedID, new ArrayList(devices));
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        // Base fields are written first, then the devices key; this method opens no enclosing
        // object of its own.
        super.writeTo(jsonWriter);
        jsonWriter.name("devices");
        jsonWriter.beginArray();
        // Every element must be a RouteData or the cast throws ClassCastException; an empty list
        // writes an empty array.
        for (RouteData device : ((List<RouteData>) devices)) {
            jsonWriter.beginObject();
            // JsonWriter writes a null string field as JSON null.
            jsonWriter.name("name").value(device.name);
            jsonWriter.name("device_type").value(device.deviceType);
            jsonWriter.name("description").value(device.description);
            jsonWriter.endObject();
        }
        jsonWriter.endArray();

    }

    public static class RouteData {
        @SerializedName("name")
        String name;

        @SerializedName("device_type")
        String deviceType;

        @SerializedName("description")
        String description;

        public RouteData(String name, String type, String description) {
            this.name = name;
            this.deviceType = type;
            this.description = description;
        }
    }
}
