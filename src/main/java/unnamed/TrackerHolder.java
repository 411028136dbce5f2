package unnamed;

/**
 * The engineering overlay tracker that DriverApplication.onCreate builds when the secure store
 * holds "eng_alw": callbacks is the OverlayLifecycleCallbacks that moves the overlay into each
 * resumed activity. It is kept in AppContainer.tracker.
 */
public final class TrackerHolder {
    public Object callbacks;
}
