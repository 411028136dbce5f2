package unnamed;

/** A tag's acknowledgement of a trip command: the trip id and whether the trip is started. */
public final class TripStart {
    public final String tripId;
    public final boolean started;

    public TripStart(String tripId, boolean started) {
        this.tripId = tripId;
        this.started = started;
    }
}
