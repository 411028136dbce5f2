package unnamed;

/**
 * The driving manager of a trip dump: the trip's data source (its id is queued for a speed-limit request) and the
 * recorder that ends the trip.
 */
public final class DrivingManager {
    public final TripRecorder3 recorder;
    public TripDataSource tripDataSource;

    public DrivingManager(TripRecorder3 recorder) {
        this.recorder = recorder;
    }

    /** Ends the trip through the recorder with the trip's end state. */
    public void finishTrip(TripInfo trip, boolean inContext) {
        recorder.endTrip(trip.endState, inContext);
    }
}
