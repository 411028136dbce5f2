package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Work posted to the main thread. Kind 3 tells the registered trip state listeners that a trip
 * recording started; they are called on a copy of the set, taken under the same locks that
 * registering and unregistering take.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            AppCoordinator coordinator = FeatureFlags3.getInstance();
            ArrayList listeners;
            synchronized (AppCoordinator.LOCK) {
                Set set = (Set) ((MultiRoleAdapter) coordinator.vehicleRepo).getTarget();
                synchronized (set) {
                    listeners = new ArrayList(set);
                }
            }
            for (Object listener : listeners) {
                ((TrackingCallbacks) listener).onTripStarted();
            }
        }
    }
}
