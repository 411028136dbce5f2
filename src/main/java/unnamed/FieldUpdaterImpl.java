package unnamed;

import androidx.concurrent.futures.ResolvableFutureBridge;

/**
 * Compare-and-set done under the node's lock. The current value is compared by reference and
 * written only on a match, and the method returns whether it wrote.
 */
public final class FieldUpdaterImpl extends SystemUtils {
    @Override // unnamed.BatteryChecker
    public final boolean casNode(Node node, Object expect, Object update) {
        boolean z;
        synchronized (node) {
            if (ResolvableFutureBridge.listeners(node) == expect) {
                LibraryFields.set(node, "listeners", update);
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override // unnamed.BatteryChecker
    public final boolean casObject(Node node, Object expect, Object update) {
        boolean z;
        synchronized (node) {
            if (ResolvableFutureBridge.value(node) == expect) {
                ResolvableFutureBridge.setValue(node, update);
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override // unnamed.BatteryChecker
    public final boolean casField(Node node, Object expect, Object update) {
        synchronized (node) {
            if (ResolvableFutureBridge.waiters(node) != expect) {
                return false;
            }
            LibraryFields.set(node, "waiters", update);
            return true;
        }
    }

    @Override // unnamed.BatteryChecker
    public final void setNext(Object waiter, Object next) {
        LibraryFields.set(waiter, "next", next);
    }

    @Override // unnamed.BatteryChecker
    public final void setOwnerThread(Object waiter, Thread thread) {
        LibraryFields.set(waiter, "thread", thread);
    }
}
