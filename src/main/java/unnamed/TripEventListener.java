package unnamed;

/** Told after an event was added to the trip's TripEventStore (SharedHolder2.sendTripData). */
public interface TripEventListener {
    void onEventAdded();
}
