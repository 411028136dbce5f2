package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The trip command the app has sent to a tag (BleTagConnection.startTrip / disconnect) and waits on: the tag's
 * acknowledgement fills in its trip id and result ("executed" / "rejected"), and it is then handed on as the tag's
 * event. Its type follows the command's state as a tag trip event's does; its originator is the app, which sent it.
 */
class TagTripCommand(tagId: String, macAddress: String, val state: TripState2) : TagEvent() {
    var tripId: String = ""
    var result: String = ""

    init {
        this.id = tagId
        this.macAddress = macAddress
        this.originatorType = "app"
        this.eventType = if (state == TripState2.STOPPED) "trip_end" else "trip_start"
        setTimestamp(System.currentTimeMillis())
    }

    /** Marks the time the command was resolved. */
    fun updateTimestamp(time: Long) {
        setTimestamp(time)
    }

    /** The tag event elements under TagEvent's keys, then the command's own properties. */
    override fun toJson(): String = buildJsonObject {
        put("mac", macAddress)
        put("tag_id", id)
        put("type", eventType)
        put("ts", timestamp)
        put("time", eventTime)
        put("originator", originatorType)
        put("tripId", tripId)
        put("result", result)
    }.toString()
}
