/*
 * Gson model of one recorded car connection. The annotated fields map to JSON keys, while duration
 * is @Transient, so Gson skips it. The secondary constructor takes the same values in another
 * order.
 */
package com.privilia.core.car_awareness

import com.google.gson.annotations.SerializedName

data class CarConnectionItem (
    @field:SerializedName("vehicle_id") var vehicleId: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("status") var status: String,
    @field:SerializedName("connection_ts") var timestamp: Long,
    @Transient val duration: Int
) {
    /** The order the trip-end hook builds a candidate in: duration, timestamp, vehicle id, type, uid, name, status. */
    constructor(connectionDuration: Int, connectionTs: Long, vehicle: String, kind: String, id: String, label: String, state: String) :
        this(vehicle, kind, id, label, state, connectionTs, connectionDuration)

    companion object {

        // Copies every field, duration included, so changing the copy's var fields leaves the
        // original untouched.
        fun copyOf(
            content: CarConnectionItem
        ) = CarConnectionItem(
                vehicleId = content.vehicleId,
                type = content.type,
                uid = content.uid,
                name = content.name,
                status = content.status,
                timestamp = content.timestamp,
                duration = content.duration
            )

    }
}
