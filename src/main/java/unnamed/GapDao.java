package unnamed;

/**
 * The trip recorder's store of the latest data gaps found in a trip (TripDetector2 reads them at the trip's end and
 * clears them when they are stale or an accelerometer gap overlaps a GPS gap). Null while none are stored.
 */
public final class GapDao {
    private DiagnosticMsgInfo latestGaps;

    public synchronized DiagnosticMsgInfo getLatestGaps() {
        return latestGaps;
    }

    public synchronized void clearGaps() {
        latestGaps = null;
    }
}
