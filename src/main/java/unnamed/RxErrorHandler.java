package unnamed;

/**
 * Holds the lock GeofenceManager takes while it builds a geofencing client and sends a request,
 * so that adding and removing geofences never run side by side.
 */
public final class RxErrorHandler {
    public static final Object lock = new Object();

    private RxErrorHandler() {
    }
}
