package unnamed;

/**
 * Driving event kinds of a trip; a trip's counts and scores are indexed by the ordinal.
 */
public enum DrivingEventType {
    acceleration,
    braking,
    cornering,
    speeding,
    distracted,
    lowspeed,
    gas;

    /**
     * The type whose ordinal is the given score index, or null when there is none.
     */
    public static DrivingEventType getScoreIndicesByValue(int index) {
        DrivingEventType[] types = values();
        return index >= 0 && index < types.length ? types[index] : null;
    }
}
