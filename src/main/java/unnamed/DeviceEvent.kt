package unnamed

/** The device-event base as the Kotlin receivers name it. */
typealias DeviceEvent = Event
