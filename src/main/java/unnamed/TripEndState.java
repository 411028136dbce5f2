package unnamed;

/**
 * The outcome of one trip-end check: whether the trip should stop and why (markStop), whether it
 * ended as a long trip, and the detection stats handed on when the trip ends.
 */
public final class TripEndState {
    public StopReason reason;
    public boolean shouldStop;
    public boolean longTrip;
    public boolean shortenStop;
    public TripStats stats;

    public void markStop(StopReason reason) {
        this.reason = reason;
        this.shouldStop = true;
    }
}
