package unnamed;

/**
 * A trip-data dump that the trip-terminator watchdog finishes (DelegatingAdapter.finishTripDump): the driving manager
 * that owns the trip, and the trip to finish once the dump is done or failed.
 */
public final class DumpRequest {
    public final Object manager;
    public final Object trip;

    public DumpRequest(Object manager, Object trip) {
        this.manager = manager;
        this.trip = trip;
    }
}
