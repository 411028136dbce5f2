package unnamed

/** The trip file reader's name for the Bluetooth radio event. */
typealias BluetoothEvent = RadioStateEvent
