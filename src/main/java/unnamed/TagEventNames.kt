package unnamed

/** The names the trip-session reader (BatteryUtils) and the tag connection give the tag's events. */
typealias CrashTag = ExternalDrivingEventCrash

typealias ExternalEventRecord = ExternalDrivingEventCrash

typealias AccelTag = ExternalAccelerationEvent

typealias BrakeTag = ExternalBrakingEvent

typealias CorneringTag = ExternalCorneringEvent
