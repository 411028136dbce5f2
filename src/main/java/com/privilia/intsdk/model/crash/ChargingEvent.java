/*
 * Gson model of one charging event: timestamp, event type, charging state and battery level. Its
 * boxed fields stay null unless Gson fills them, and it has no accessors.
 */
package com.privilia.intsdk.model.crash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargingEvent
{

    @SerializedName("ts")
    @Expose
    private Long timestamp;
    @SerializedName("event_type")
    @Expose
    private Integer eventType;
    @SerializedName("charging")
    @Expose
    private Integer charging;
    @SerializedName("bat_level")
    @Expose
    private Integer batLevel;

}
