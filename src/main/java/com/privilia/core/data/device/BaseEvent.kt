/*
 * Holds the fields shared by device events, which Gson writes under the snake_case names in the
 * annotations; subclasses fill them after construction, and JsonDataWrapper places a list of
 * events in one output object.
 */
package com.privilia.core.data.device

import com.google.gson.annotations.SerializedName
import unnamed.AddressUtils

open class BaseEvent {
    constructor()

    /** WifiEvent's `super(0)`: the int selects nothing here; the fields keep their defaults. */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int)

    @SerializedName("trip_id")
    var tripId: String? = null

    @SerializedName("reason")
    var timingReason: String? = null

    @SerializedName("session_type")
    var sessionType: String? = null

    @SerializedName("timestamp")
    var timestamp: Long = 0

    class JsonDataWrapper<T>(content: ArrayList<*>) {
        @SerializedName("format_ver")
        private val version = "6"

        @SerializedName("phone_data")
        private val phoneData: Map<*, *> = AddressUtils.getPhoneData()

        @SerializedName("data")
        val content: T

        init {
            // T is erased at runtime, so this cast is not checked and content simply keeps the
            // passed list.
            @Suppress("UNCHECKED_CAST")
            this.content = content as T
        }
    }
}
