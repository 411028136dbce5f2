package unnamed;

/** What AppContainer.trackingController holds: started when a trip starts (TripEndedListener.onTripStarted). */
public interface TrackingController {
    void start();
}
