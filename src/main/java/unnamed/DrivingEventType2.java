package unnamed;

/** The kind of driving event a tag reports; each kind has its own per-trip event limit. */
public enum DrivingEventType2 {
    BRAKING,
    ACCELERATION,
    CORNERING,
    CAR_CRASH,
    UNKNOWN
}
