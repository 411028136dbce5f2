package unnamed

/** A Bluetooth connections event: the event with its list of devices. */
typealias ConnectionsEvent = DevicesPayload
