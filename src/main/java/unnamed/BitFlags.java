package unnamed;

/**
 * Process-wide state of the trip recorder: the trip data a simulation run plays back (set before the
 * recorder service starts in simulation mode, cleared otherwise) and the lock guarding the list of
 * connected Bluetooth devices.
 */
public class BitFlags {
    public static volatile TripData simulatedData;
    public static final Object lock = new Object();

    /** A copy's end index must not pass the array's size (the range check before Arrays.copyOfRange). */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
