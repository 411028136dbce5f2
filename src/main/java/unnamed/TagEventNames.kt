package unnamed

/** The names the trip-session reader (BatteryUtils) and the tag connection give the tag's events. */
typealias CrashTag = ExternalDrivingEventCrash

typealias ExternalEventRecord = ExternalDrivingEventCrash

typealias AccelTag = ExternalAccelerationEvent

typealias BrakeTag = ExternalBrakingEvent

typealias CorneringTag = ExternalCorneringEvent

/** A tag trip event's tag trip id, kept in its note. */
var TripEvent.tripId: String
    get() = note
    set(value) {
        note = value
    }

/** A tag reply that is not complete yet: the parser waits for more data. */
typealias UnhandledResponse = ParseIncomplete

/** The id of the tag that reported the event. */
val TagEvent.tagId: String
    get() = id

/** The paired device with this MAC address, or null. */
fun BleDeviceRepo.findDevice(macAddress: String): BleDevice? = findDeviceByMacAddress(macAddress)

/** The text of a command sent to a tag. */
val BleCommand.command: String
    get() = commandString
