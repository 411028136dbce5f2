package unnamed

/** The names TripDataLoader reads a TripRecording's maps and reference time by. */
val TripRecording.locations: HashMap<Long, List<EventBase>> get() = locationSamples

val TripRecording.events: HashMap<Long, List<EventBase>> get() = eventsMap

val TripRecording.gps: HashMap<Long, List<EventBase>> get() = eventsMapByMac

val TripRecording.startTime: Long get() = refTime
