package unnamed

/**
 * The kind of a detected car connection, stored and uploaded as its type text
 * (CarConnectionItem.type): a car-class Bluetooth device, another Bluetooth device, or a Wi-Fi network.
 */
enum class ConnectionKind {
    CAR,
    BLUETOOTH,
    WIFI;

    val type: String
        get() = name.lowercase()
}

/** The name CarConnectionSyncJob reads the connection kinds by. */
typealias ConnectionType = ConnectionKind
