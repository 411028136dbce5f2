package unnamed;

/**
 * When a Bluetooth device record of a trip was taken: connected before the trip, at trip start,
 * on a device change during the trip, or at trip end.
 */
public enum BtEventType {
    before_trip,
    start_trip,
    device_change,
    end_trip
}
