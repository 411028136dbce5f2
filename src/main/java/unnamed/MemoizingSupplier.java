/*
 * Lazily computes a value from a delegate supplier once and returns the cached value after that,
 * using double-checked locking on a volatile delegate field.
 */
package unnamed;

public final class MemoizingSupplier implements Provider2 {
    /**
     * This sentinel is placed in delegate after the first computation. Comparing against it is how
     * get and toString tell that value is ready.
     */
    public static final MultiModeHandler UNSET = new MultiModeHandler(8);

    public volatile Provider2 delegate;
    public Object value;

    @Override
    public final Object get() {
        Provider2 current = this.delegate;
        MultiModeHandler unset = UNSET;
        if (current != unset) {
            synchronized (this) {
                if (this.delegate != unset) {
                    Object result = this.value = this.delegate.get();
                    // value is written before the volatile delegate, so a thread that reads UNSET
                    // from delegate also sees the stored value.
                    this.delegate = unset;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object current = this.delegate;
        return new StringBuilder("Suppliers.memoize(").append(current == UNSET ? "<supplier that returned " + this.value + ">" : current)
                .append(")").toString();
    }
}
