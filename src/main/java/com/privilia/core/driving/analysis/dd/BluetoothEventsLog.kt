/*
 * Defines a Gson-mapped Bluetooth entry for the driving event log. Each instance stamps itself
 * with the current wall-clock time when built and sets its event type to 5.
 */
package com.privilia.core.driving.analysis.dd

import com.google.gson.annotations.SerializedName
import unnamed.CommonUtils2

object BluetoothEventsLog {
    class BluetoothDDEvent(
        @SerializedName("deviceName") private var deviceName: String?,
        @SerializedName("deviceClass") private var deviceClass: Int,
        @SerializedName("triggerId") private var triggerId: Int
    ) :
        `EventsLogger$DDEvent`(0) {
        init {
            setTimestamp(CommonUtils2.getWallClockMillis())
            eventType = 5
        }

        fun getDeviceClass(): Int {
            return deviceClass
        }

        fun getTriggerId(): Int {
            return triggerId
        }

    }
}
