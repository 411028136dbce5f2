package unnamed;

/**
 * Compare-and-set done under the node's lock. The current value is compared by reference and
 * written only on a match, and the method returns whether it wrote.
 */
public final class FieldUpdaterImpl extends BatteryChecker {
    @Override // unnamed.BatteryChecker
    public final boolean casNode(Node node, Expected expect, Expected update) {
        boolean z;
        synchronized (node) {
            if (node.expected == expect) {
                node.expected = update;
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
            if (node.value == expect) {
                node.value = update;
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override // unnamed.BatteryChecker
    public final boolean casField(Node node, WaiterNode expect, WaiterNode update) {
        synchronized (node) {
            if (node.waiters != expect) {
                return false;
            }
            node.waiters = update;
            return true;
        }
    }

    @Override // unnamed.BatteryChecker
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override // unnamed.BatteryChecker
    public final void setOwnerThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
