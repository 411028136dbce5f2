package unnamed;

/** The data source of a recorded trip, as the trip dump reads it: the trip's numeric id (0 until the trip has one). */
public final class TripDataSource {
    public long tripId;
}
