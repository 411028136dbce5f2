package unnamed

/** Whether a vehicle-identification connection event reports a device or network coming or going. */
enum class ConnectionEventState {
    Connected,
    Disconnected
}
