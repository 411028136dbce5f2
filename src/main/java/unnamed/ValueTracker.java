package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks an int value with one pending update. CoreHelper.applyPendingValue takes the pending value and
 * clears it in one step (under the pendingValue lock), and calls applyUpdate only when it differs from
 * currentValue. What the value is and how the update is applied belong to the subclass.
 */
public abstract class ValueTracker {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();

    public abstract int currentValue();

    public abstract void applyUpdate();
}
