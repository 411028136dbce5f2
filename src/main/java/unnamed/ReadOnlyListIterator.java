package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * The list iterator of a ReadOnlyList, starting before the element at the given index; it reads
 * both ways and changes nothing.
 */
public final class ReadOnlyListIterator extends IndexedIterator2 implements ListIterator {

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(0, list);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        this.index = index;
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.index);
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
