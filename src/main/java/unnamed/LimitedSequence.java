package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence and an item count, read by ModeIterator: the count it skips (mode 0) or the most
 * it yields (mode 2).
 */
public final class LimitedSequence {
    public final Sequence source;
    public final int count;

    public LimitedSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
    }
}
