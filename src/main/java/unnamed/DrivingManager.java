package unnamed;

/**
 * The driving manager of a trip dump: the trip's data source (its id is queued for a speed-limit request) and the
 * recorder that ends the trip.
 */
public final class DrivingManager {
    public final TripRecorder3 recorder;
    public TripDataSource tripDataSource;

    /** A trip at its recording's end has no numeric id yet. */
    public DrivingManager(TripRecorder3 recorder) {
        this.recorder = recorder;
        this.tripDataSource = new TripDataSource();
    }

    /** Ends the trip through the recorder with the trip's end state. */
    public void finishTrip(TripInfo trip, boolean inContext) {
        recorder.endTrip(trip.endState, inContext);
    }
}
