package unnamed;

import com.google.common.base.Preconditions;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Immutable list of non-null elements. Lists backed by one array (ImmutableObjectList) and views of a part of
 * one (ImmutableSubList) share that array through internalArray and its start and end.
 */
public abstract class ItemList extends AbstractList implements RandomAccess {
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(new ImmutableObjectList(0, new Object[0]), 0);

    public static ItemList copyOf(Collection collection) {
        Object[] array = collection.toArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array.length == 0 ? ImmutableObjectList.EMPTY : new ImmutableObjectList(array.length, array);
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    /** Copies the elements to the start of the array and returns their count. */
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public ItemList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? ImmutableObjectList.EMPTY : new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }
}
