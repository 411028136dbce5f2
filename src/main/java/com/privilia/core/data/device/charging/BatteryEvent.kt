/*
 * Records one battery reading as a Gson object whose constructor fields all carry Expose, so they
 * are still written when Gson excludes fields without that annotation.
 */
package com.privilia.core.data.device.charging

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.DateUtils

class BatteryEvent(

        @field:Expose
        @field:SerializedName("event_type")
        private val type: Int,

        @field:Expose
        @field:SerializedName("tsd")
        private val timestamp: Long,

        @field:Expose
        @field:SerializedName("charging")
        private val charging: Int,

        @field:Expose
        @field:SerializedName("bat_level")
        private val bat_level: Int) {

    /**
     * Computed once at construction by DateUtils from timestamp, so it does not change later and
     * is written under local_dt beside the raw tsd value.
     */
    @Expose
    @SerializedName("local_dt")
    private val eventDt: String = DateUtils.formatTimestamp(timestamp, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

    override fun toString(): String {
        return ("BatteryEvent(" +
                "type=" + type +
                ", timestamp=" + timestamp +
                ", charging=" + charging +
                ", bat_level=" + bat_level +
                ", eventDt='" + eventDt + '\'' +
                ')')
    }
}
