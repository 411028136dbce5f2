/*
 * A read-only list iterator over an ItemList, starting at a given position, with a cursor sitting
 * between elements. next returns the element at the cursor and then advances; previous steps back
 * first, then returns. The size is taken once, so later list changes are ignored, and add and set
 * always throw.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends AbstractIteratorBase implements ListIterator
{
    public final int size;
    public int cursor;
    public final ItemList list;

    public IndexedListIterator(ItemList list, int index) {
        super(1);
        int size = list.size();
        // An index equal to the size is allowed: with size 3 and index 3, hasNext is false and
        // previous returns element 2.
        Preconditions.checkPositionIndex(index, size);
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.getElementAt(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.getElementAt(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
