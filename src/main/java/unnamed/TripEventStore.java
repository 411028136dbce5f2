package unnamed;

/**
 * Where the trip's events are kept until they are sent (SharedHolder2.sendTripData adds the
 * Bluetooth devices event to it).
 */
public interface TripEventStore {
    void add(Event event);
}
