package unnamed;

/**
 * Posted on the background threads once a finished trip is saved (TripRecorder2 posts kind 2):
 * the update is logged to the app's event log.
 */
public final class TripUpdateEvent implements Runnable {
    public final int kind;

    public TripUpdateEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Analytics.getInstance().log(AnalyticsEvent2.debug, "trip update " + kind);
    }
}
