package unnamed

/** The names TripDataLoader reads a TripRecording's maps and reference time by. */
val TripRecording.locations: HashMap<Long, List<EventBase>> get() = eventsMap

/**
 * The recorded fixes: the events a playback's trip is cut from (TripDataLoader's startIndex and endIndex point into
 * them, and their times map back through the location-sample index); a recording without any has no samples.
 */
val TripRecording.events: HashMap<Long, List<EventBase>> get() = locationSamples

val TripRecording.gps: HashMap<Long, List<EventBase>> get() = eventsMapByMac

val TripRecording.startTime: Long get() = refTime

/** The recording a simulation run plays back (TripRecorderService builds its BLE tags from it). */
val TripData.simulator: TripRecording? get() = rawData

/** The recorded external devices (tags), by device id. */
val TripRecording.vehicles: HashMap<Any, EventStats> get() = externalConfig

/** A recorded external device's MAC address. */
val EventStats.address: String? get() = macAddress

/**
 * The recording's driving events as the playback draws them: the session's driving events
 * (eventList), each with its type and its start and end position.
 */
val TripRecording.drivingEvents: ArrayList<DrvEventSample>
    get() = eventList.mapTo(ArrayList()) { DrvEventSample(it.kind.playbackType(), it.startCoordinates, it.endCoordinates) }

/**
 * The high-frequency samples by time (the accelerometer's); the playback keeps its high-frequency
 * switch on only when the loaded recording holds some.
 */
val TripRecording.eventIndex: HashMap<Long, List<EventBase>> get() = accelerations

/** The recording a playback plays (TripRecorder3.startSensorCollectors checks it holds fixes). */
val TripData.sensorRecording: TripRecording? get() = rawData

/** The recorded fixes by time: a recording without any has nothing to play back. */
val TripRecording.samples: HashMap<Long, List<EventBase>> get() = locationSamples

/** The uptime at which a real-time playback plays its first sample: at once. */
fun TripData.firstTimestamp(): Long = android.os.SystemClock.uptimeMillis()
