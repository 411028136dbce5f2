package unnamed;

import java.util.HashMap;

/**
 * Collects the parts (lines, pages) of one multi-line tag reply by their sequence number until the last line
 * arrives. The owner reads and clears batches once accept reports the reply complete.
 */
public final class SensorAccumulator {
    public final int kind;
    public final HashMap batches = new HashMap();

    public SensorAccumulator(int kind) {
        this.kind = kind;
    }

    /** Stores the line under its number (a repeated number replaces it); true when it was the last. */
    public final synchronized boolean accept(int index, Object batch, boolean last) {
        batches.put(index, batch);
        return last;
    }
}
