package unnamed;

/**
 * The driving manager of a trip dump: the trip's data source (its id is queued for a speed-limit request) and the
 * recorder that ends the trip.
 */
public final class DrivingManager {
    public final TripRecorder3 recorder;
    public TripDataSource tripDataSource;

    /** The trip's numeric id is its start time, the number its trip id (user id and start time) ends with. */
    public DrivingManager(TripRecorder3 recorder) {
        this.recorder = recorder;
        this.tripDataSource = new TripDataSource();
        this.tripDataSource.tripId = recorder.tripDataSource.createdAt;
    }

    /** Ends the trip through the recorder with the trip's end state. */
    public void finishTrip(TripInfo trip, boolean inContext) {
        recorder.endTrip(trip.endState, inContext);
    }
}
