package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Posted to the main thread when a trip recorder ends a trip. When the trip's data was discarded
 * (inContext false, the invalid-trip path), the registered trip state listeners are told the trip
 * was canceled; otherwise they are handed the ended trip as the recorder's report stored it
 * (TripRecorder2.generateTripReport keeps it as lastTripData, which must be set before this runs).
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
            TripEvent2 trip = ((TripRecorder3) recorder).dataCollector.lastTripData;
            // Only a trip the report kept is handed on: the listeners read the ended trip's data.
            if (trip != null) {
                for (Object listener : tripStateListeners()) {
                    ((TrackingCallbacks) listener).onTripData(trip);
                }
            }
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
