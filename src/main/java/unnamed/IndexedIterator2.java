package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0: the iterator of a ReadOnlyList, walking it by index from the start.
 */
public class IndexedIterator2 implements Iterator, KMappedMarker {
    public final int kind;
    public final ReadOnlyList list;
    public int index;

    public IndexedIterator2(int kind, ReadOnlyList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
