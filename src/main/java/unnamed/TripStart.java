package unnamed;

/** A tag's acknowledgement of a trip command: the trip id and whether the tag accepted it. */
public final class TripStart {
    public final String tripId;
    public final boolean accepted;

    public TripStart(String tripId, boolean accepted) {
        this.tripId = tripId;
        this.accepted = accepted;
    }
}
