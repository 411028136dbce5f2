/*
 * Publishes the active session's driving statistics through one IssueStore. loadValue refreshes
 * and returns that same store on each call, and reset clears only the cached reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoadedValueHolder implements Resettable {
    public final IssueStore valueHolder = new IssueStore();
    public final AtomicReference currentValue = new AtomicReference<>();

    
    @Override
    public final void reset() {
        currentValue.set(null);
    }
    
    public final IssueStore loadValue() {
        DrivingStatsLoader session = ObservableBase.getSessionManager2().getActiveSession();
        // With no active session, null is stored and pushed to the holder.
        currentValue.set(session != null ? session.getDrivingStatistics() : null);
        Object value = currentValue.get();
        valueHolder.setValue(value);
        return valueHolder;
    }
}
