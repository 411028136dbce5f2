package unnamed;

/**
 * What started a trip recording (its start reason, sent as "reason_start"), and the started or
 * stopped state of a trip reported by an external device.
 */
public enum TripState2 {
    GEO,
    TRANSITION,
    BT,
    BT_CAR,
    MANUAL,
    SIMULATION,
    STARTED,
    STOPPED;

    /** The start reason's code in the trip report ("start_trip_reason"): its place in this list. */
    public int getValue() {
        return ordinal();
    }
}
