package unnamed

/**
 * The user's answer about a detected car connection, stored and uploaded as the connection's
 * status text (CarConnectionItem.status).
 */
enum class ConnectionStatus {
    IGNORED,
    CONFIRMED,
    REJECTED,
    UNDETERMINED;

    val status: String
        get() = name.lowercase()
}
