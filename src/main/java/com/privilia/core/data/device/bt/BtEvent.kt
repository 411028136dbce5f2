/*
 * Builds a Bluetooth event by copying its arguments into the inherited fields, storing the value
 * strings of the session type and reason, and keeps the device list for the devices key.
 */
package com.privilia.core.data.device.bt

import com.privilia.core.data.device.BaseEvent
import com.google.gson.annotations.SerializedName
import unnamed.ConnectionState
import unnamed.SessionType

class BtEvent(
        sessionType: SessionType,
        reason: ConnectionState,
        timestamp: Long,
    btDevices: ArrayList<BtDevice>,
        tripId: String?) : BaseEvent() {
    @SerializedName("devices")
    private val btDevices: List<BtDevice>

    init {
        this.timestamp = timestamp
        this.sessionType = sessionType.value
        this.timingReason = reason.value
        // A null trip id is stored as an empty string.
        this.tripId = tripId ?: ""
        this.btDevices = btDevices
    }
}
