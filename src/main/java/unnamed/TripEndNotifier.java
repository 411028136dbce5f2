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
        AppCoordinator coordinator = FeatureFlags3.getInstance();
        ArrayList listeners;
        synchronized (AppCoordinator.LOCK) {
            Set set = (Set) ((MultiRoleAdapter) coordinator.vehicleRepo).getTarget();
            synchronized (set) {
                listeners = new ArrayList(set);
            }
        }
        for (Object listener : listeners) {
            ((TrackingCallbacks) listener).onTripCanceled();
        }
    }
}
