/*
 * Base class for logged events serialized with Gson. eventType tells readers such as
 * CallEventCollector which subclass an event is. setTimestamp keeps the numeric timestamp and the
 * "MM-dd-yyyy,HH:mm:ss" text in step.
 */
package com.privilia.core.driving.analysis.dd;

import com.google.gson.annotations.SerializedName;

import unnamed.DateUtils;

public class EventsLogger$DDEvent {
    @SerializedName("datetime")
    public String dateTime;
    @SerializedName("eventType")
    public int eventType;
    @SerializedName("timestamp")
    public long timestamp;

    public final void setTimestamp(long time) {
        this.timestamp = time;
        this.dateTime = DateUtils.formatTimestamp(time, "MM-dd-yyyy,HH:mm:ss");
    }

    public EventsLogger$DDEvent() {
    }

    // Used by subclasses; the argument is ignored.
    public EventsLogger$DDEvent(int i) {
    }
}
