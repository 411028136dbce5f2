package unnamed;

/** The kinds of driving event a recorded trip session lists (calls, cornering, speeding...). */
public enum TripEventKind {
    CALL_EVENT_S,
    CORENRING,
    ACCELERATION,
    PHONE_USE_EVENT_S,
    SPEEDING,
    TURN,
    BRAKING
}
