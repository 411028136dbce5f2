package unnamed

/**
 * One change of a Bluetooth device or Wi-Fi network seen during a trip, for vehicle identification:
 * which device or network (id and name), of which kind, connected or disconnected, and when.
 */
class ConnectionEvent(
    @JvmField val state: ConnectionEventState,
    @JvmField val kind: DeviceType,
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val timestamp: Long
)
