package unnamed;

/**
 * The user's role in a recorded trip (stored by name under "ro"); CoreRepository maps each one to
 * the trip's VehicleType.
 */
public enum TripRole {
    driver,
    passenger,
    other,
    bus,
    train,
    taxi,
    airplane,
    bicycle,
    scooter,
    motorbike,
    trip_captured
}
