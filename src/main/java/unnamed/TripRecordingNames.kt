package unnamed

/** The names TripDataLoader reads a TripRecording's maps and reference time by. */
val TripRecording.locations: HashMap<Long, List<EventBase>> get() = locationSamples

val TripRecording.events: HashMap<Long, List<EventBase>> get() = eventsMap

val TripRecording.gps: HashMap<Long, List<EventBase>> get() = eventsMapByMac

val TripRecording.startTime: Long get() = refTime

/** The recording a simulation run plays back (TripRecorderService builds its BLE tags from it). */
val TripData.simulator: TripRecording? get() = rawData

/** The recorded external devices (tags), by device id. */
val TripRecording.vehicles: HashMap<Any, EventStats> get() = externalConfig

/** A recorded external device's MAC address. */
val EventStats.address: String? get() = macAddress
