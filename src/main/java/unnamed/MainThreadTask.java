package unnamed;

/**
 * Work posted to the main thread. Kind 3 tells the registered trip state listeners that a trip
 * recording started; they are called on a copy of the set
 * (TripEndNotifier.tripStateListeners).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            for (Object listener : TripEndNotifier.tripStateListeners()) {
                ((TrackingCallbacks) listener).onTripStarted();
            }
        }
    }
}
