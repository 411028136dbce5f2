/*
 * Records one wired-headset plug or unplug as event type 1, stamped with wall-clock time; callers
 * set triggerId, with 1 for plugged and 2 for unplugged.
 */
package com.privilia.core.driving.analysis.dd;

import com.google.gson.annotations.SerializedName;

import unnamed.CommonUtils2;

class AudioEventsLog$AudioDDEvent extends EventsLogger$DDEvent {
    @SerializedName("trigger_event")
    public int triggerId;

    public AudioEventsLog$AudioDDEvent() {
        super(0);
        this.setTimestamp(CommonUtils2.getWallClockMillis());
        this.eventType = 1;
    }
}
