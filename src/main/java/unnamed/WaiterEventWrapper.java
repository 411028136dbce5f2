/*
 * Wraps a single waiter and prints as WaiterEB(...) around the waiter's own text, for example
 * WaiterEB(null) when no waiter was given.
 */
package unnamed;

public final class WaiterEventWrapper {
    public final ResultListener2 waiter;

    public WaiterEventWrapper(ResultListener2 waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WaiterEB(");
        builder.append(this.waiter);
        builder.append(')');
        return builder.toString();
    }
}
