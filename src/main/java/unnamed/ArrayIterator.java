/*
 * Iterates by index over an ArrayMap's keys or values, or over a CompactSet's backing array, and
 * supports remove. next reads the element at position through valueAt and then advances. remove
 * deletes the index just read through removeAt and steps position and size back, so the bound
 * keeps pace with the shrunken collection. The size bound is read once at construction, so entries
 * added later by other code fall outside it.
 */
package unnamed;

import androidx.collection.ArrayMap;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, KMappedMarker {
    // 0 and 1 iterate a ArrayMap (keyAt / valueAt), 2 iterates a CompactSet.
    public int type;
    public Object collection;
    public boolean canRemove;
    public int position;
    public int size;

    public ArrayIterator(CompactSet set) {
        this(set.size);
        this.type = 2;
        this.collection = set;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    public ArrayIterator(ArrayMap map, int type) {
        this(map.size());
        this.type = type;
        this.collection = map;
    }

    @Override
    public final void remove() {
        // canRemove is set by next and cleared here, so remove is allowed once per next and a
        // second remove in a row throws.
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.".toString());
        }
        // Example: with size 3, two next calls leave position at 2. remove then deletes index 1
        // and leaves position 1 and size 2, so the following next reads whatever now sits at index
        // 1.
        removeAt(--this.position);
        this.size--;
        this.canRemove = false;
    }

    public final void removeAt(int index) {
        switch (this.type) {
            case 0:
                ((ArrayMap) this.collection).removeAt(index);
                break;
            case 1:
                ((ArrayMap) this.collection).removeAt(index);
                break;
            default:
                ((CompactSet) this.collection).removeAt(index);
                break;
        }
    }

    public ArrayIterator(int size) {
        this.size = size;
    }

    public final Object valueAt(int index) {
        switch (this.type) {
            case 0:
                return ((ArrayMap) this.collection).keyAt(index);
            case 1:
                return ((ArrayMap) this.collection).valueAt(index);
            default:
                return ((CompactSet) this.collection).array[index];
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = valueAt(this.position);
        this.position++;
        this.canRemove = true;
        return element;
    }
}
