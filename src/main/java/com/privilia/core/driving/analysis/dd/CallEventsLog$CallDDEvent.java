/*
 * Records a phone-state change as event type 2, timestamped at construction. It carries the
 * TelephonyManager state string and an inCallMode flag that is serialized under the key "a".
 */
package com.privilia.core.driving.analysis.dd;

import com.google.gson.annotations.SerializedName;

import unnamed.CommonUtils2;

public class CallEventsLog$CallDDEvent extends EventsLogger$DDEvent {
    @SerializedName("callState")
    public String callState;
    @SerializedName("a")
    public boolean inCallMode;

    public CallEventsLog$CallDDEvent(String state) {
        super(0);
        this.setTimestamp(CommonUtils2.getWallClockMillis());
        this.eventType = 2;
        this.callState = state;
    }
}
