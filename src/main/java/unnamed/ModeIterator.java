/*
 * Wraps a source iterator and adapts it by mode: it drops a leading count, numbers items as
 * IndexedValue, or caps how many are returned. One counter, remaining, serves all three modes:
 * items still to skip, the next index, or items still allowed. Every mode is read-only, so remove
 * throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Mode 0 skips the first `remaining` items, mode 1 pairs items with their index,
// mode 2 yields at most `remaining` items.
public final class ModeIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Iterator iterator;
    /**
     * Starts at 0 in the indexing constructor, so the first index is 0.
     */
    public int remaining;

    public ModeIterator(Iterator iterator) {
        this.mode = 1;
        RuntimeChecks.checkParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping happens lazily in whichever of hasNext or next is called first.
                // Example: remaining 2 over a, b, c consumes a and b, then reports c.
                while (true) {
                    int left = this.remaining;
                    Iterator iterator = this.iterator;
                    if (left <= 0 || !iterator.hasNext()) {
                        return iterator.hasNext();
                    }

                    iterator.next();
                    --this.remaining;
                }
            case 1:
                return this.iterator.hasNext();
            default:
                // Either a used-up cap or an exhausted source ends the iteration.
                return this.remaining > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (true) {
                    int left = this.remaining;
                    Iterator iterator = this.iterator;
                    if (left <= 0 || !iterator.hasNext()) {
                        return iterator.next();
                    }

                    iterator.next();
                    --this.remaining;
                }
            case 1:
                {
                    int index = this.remaining++;
                    // remaining wraps negative after Integer.MAX_VALUE items, which is reported as
                    // an index overflow; throw null is reached only if that call returns.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }

                    Object value = this.iterator.next();
                    return new IndexedValue(index, value);
                }
            default:
                // The cap throws NoSuchElementException by itself even while the source still has
                // items; an exhausted source throws from its own next.
                if (this.remaining == 0) {
                    throw new NoSuchElementException();
                }

                --this.remaining;
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The byte argument only tells this capping overload apart from the skipping one.
     */
    public ModeIterator(LimitedSequence sequence, byte marker) {
        this.mode = 2;
        this.remaining = sequence.count;
        this.iterator = sequence.source.iterator();
    }

    public ModeIterator(LimitedSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.source.iterator();
        this.remaining = sequence.count;
    }
}
