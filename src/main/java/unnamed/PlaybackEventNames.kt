package unnamed

// The simulator's playback (SensorLocationSource) names the recorded events by names of its own;
// these join them to the classes the recording is read into.

/** A recorded tag event: the tag's address (name) and the tag event (payload). */
typealias ExternalEventSample = ExternalEvent

val ExternalEvent.event: Any
    get() = payload

val ExternalEvent.mac: String
    get() = name

val ExternalEvent.eventOffset: Long
    get() = tagEventOffset

/** A recorded device event. */
typealias EventSample = EventWrapper

/** A tag's disconnect. */
typealias DisconnectEvent = TagDisconnectEvent
