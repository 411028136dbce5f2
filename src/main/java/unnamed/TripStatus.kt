package unnamed

/** How a trip's flag shows in the list: NONE when the server flagged it, LEFT when the user did, RIGHT otherwise. */
enum class TripStatus {
    NONE,
    LEFT,
    RIGHT
}
