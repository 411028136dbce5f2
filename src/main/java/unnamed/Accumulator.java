/*
 * Keeps a running total and count under the object's lock; accumulate adds both deltas only while
 * enabled is true, and otherwise drops them.
 */
package unnamed;

public final class Accumulator {
    public long total;
    public long count;
    public boolean enabled;

    public final synchronized long getTotal() {
        return this.total;
    }

    public final synchronized void accumulate(long totalDelta,long countDelta) {
        if (this.enabled) {
            this.total += totalDelta;
            this.count += countDelta;
        }
    }
}
