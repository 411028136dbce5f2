package unnamed

// The simulator's playback (SensorLocationSource) hands recorded tag events and the recorded tag statuses to the tag
// manager under these names.

/** A tag's status as recorded with the trip (its device reports and versions). */
typealias TagData = EventStats

/** The connection observer, told when a recorded tag connects. */
val BleTagManager.listener: TagConnectionObserver?
    get() = connectionObserver

fun TagConnectionObserver.onConnected(event: ConnectEvent) = onTagConnected(event)

/** A recorded clock sync of a tag: queued as the tag's event. */
fun BleTagManager.onTimeEvent(macAddress: String, event: ClockSyncMessage) = onTagEvent(macAddress, event)

/**
 * A recorded trip start or end of a tag: queued as the TripEvent a live tag connection makes of it (originator
 * "tag", the tag's trip id), under the tag id of the address's controller.
 */
fun BleTagManager.onEvent(macAddress: String, event: TripStateEvent) {
    val tagId = (deviceControllers[macAddress] as DeviceController?)?.deviceId() ?: ""
    val tripEvent = TripEvent(tagId, macAddress, event.state, "tag")
    tripEvent.tripId = event.tripId
    onTagEvent(macAddress, tripEvent)
}

/** The address's status holder; its header is the tag's latest status. */
fun BleTagManager.getTag(macAddress: String): ItemList2? = statusHolder(macAddress)

var ItemList2.tagData: EventStats?
    get() = header
    set(value) {
        header = value
    }

/** The recording's tag settings: the recorded external devices' statuses. */
val TripData.tagSettings: TripRecording?
    get() = rawData

val TripRecording.tags: HashMap<Any, EventStats>
    get() = externalConfig
