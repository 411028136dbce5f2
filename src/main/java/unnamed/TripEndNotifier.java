package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Posted to the main thread when a trip recorder ends a trip. When the trip's data was discarded
 * (inContext false, the invalid-trip path), the registered trip state listeners are told the trip
 * was canceled; otherwise nothing is reported here.
 */
public final class TripEndNotifier implements Runnable {
    public final boolean inContext;
    public final Object recorder;
    public final TripEndState endState;

    public TripEndNotifier(boolean inContext, Object recorder, TripEndState endState) {
        this.inContext = inContext;
        this.recorder = recorder;
        this.endState = endState;
    }

    @Override
    public void run() {
        if (inContext) {
            return;
        }
        for (Object listener : tripStateListeners()) {
            ((TrackingCallbacks) listener).onTripCanceled();
        }
    }

    /**
     * A copy of the registered trip state listeners, taken under the same locks that registering
     * and unregistering take, so that they can be called outside them.
     */
    static ArrayList tripStateListeners() {
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        synchronized (AppCoordinator.LOCK) {
            Set set = (Set) ((MultiRoleAdapter) coordinator.vehicleRepo).target;
            synchronized (set) {
                return new ArrayList(set);
            }
        }
    }
}
