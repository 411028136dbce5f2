package unnamed

/**
 * A driving event that the trip playback draws: its type, where it started and where it ended
 * (latitude, longitude).
 */
class DrvEventSample(
    @JvmField val type: DrvEventType,
    @JvmField val location: DoubleArray,
    @JvmField val endLocation: DoubleArray
)

/**
 * The playback's event types. The ordinals are the ones PlaybackFragment draws by: 6, 3 and 7 are
 * markers, 5 and 2 highlighted stretches of the route; 0, 1 and 4 draw nothing.
 */
enum class DrvEventType {
    CALL,
    TURN,
    PHONE_USE,
    BRAKING,
    IDLE,
    SPEEDING,
    ACCELERATION,
    CORNERING
}

/** A recorded session's driving event kind as the playback's type. */
fun TripEventKind.playbackType(): DrvEventType = when (this) {
    TripEventKind.CALL_EVENT_S -> DrvEventType.CALL
    TripEventKind.TURN -> DrvEventType.TURN
    TripEventKind.PHONE_USE_EVENT_S -> DrvEventType.PHONE_USE
    TripEventKind.BRAKING -> DrvEventType.BRAKING
    TripEventKind.SPEEDING -> DrvEventType.SPEEDING
    TripEventKind.ACCELERATION -> DrvEventType.ACCELERATION
    TripEventKind.CORENRING -> DrvEventType.CORNERING
}
