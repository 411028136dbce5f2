/*
 * Presents the list it is given in reverse order. It keeps that list itself rather than a copy, so
 * it reads the current contents at each call. Size comes from the backing list, get mirrors the
 * index, and each iterator is a ReversedListIterator starting at the requested position.
 */
package unnamed;

import kotlin.ranges.IntRange;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList extends ReadOnlyList {
    public final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    @Override
    public int computeSize() {
        return list.size();
    }

    @Override
    public Object get(int i) {
        IntRange intRange;
        // Indexes outside 0..lastIndex throw, and the message names that range.
        if (i < 0 || i > ListUtils.lastIndex(this)) {
            intRange = new IntRange(0, ListUtils.lastIndex(this), 1);
            throw new IndexOutOfBoundsException("Element index " + i + " must be in range [" + intRange + "].");
        }
        // Mirror the index into the backing list
        int reversedIndex = ListUtils.lastIndex(this) - i;
        return list.get(reversedIndex);
    }

    @Override
    public Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
