/*
 * Gives a List that cannot be changed: size comes from the subclass's computeSize, and elements
 * are reached through IndexedIterator2 and ReadOnlyListIterator instances built over this list.
 * Every mutating method is final and throws UnsupportedOperationException. contains, indexOf,
 * lastIndexOf and equals walk an iterator and compare elements with Intrinsics.areEqual, which
 * treats two nulls as equal. equals and hashCode follow the java.util.List contract, so the list
 * compares equal to any List with the same elements.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList<E> implements List<E>, Collection<E>, KMappedMarker {
    /**
     * Throws whatever the arguments are, even for an empty collection or an out-of-range index.
     */
    public final void add(int index, E e) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean add(E e) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final void clear() {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    /**
     * An empty list returns false without creating an iterator. Otherwise the scan stops at the
     * first match, so a null argument is found when the list holds a null.
     */
    public boolean contains(Object other) {
        boolean value;
        if (isEmpty()) {
            value = false;
        } else {
            Iterator<? extends E> it = iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(it.next(), other)) {
                        value = true;
                        break;
                    }
                } else {
                    value = false;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * An empty argument gives true. Otherwise each element is checked with contains, and the first
     * miss returns false, so the cost is the size of the argument times the size of this list. A
     * null argument is rejected by checkNotNullParameter.
     */
    public final boolean containsAll(Collection<? extends Object> elements) {
        boolean value;
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (((Collection) elements).isEmpty()) {
            value = true;
        } else {
            Iterator<? extends Object> it = elements.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!contains(it.next())) {
                        value = false;
                        break;
                    }
                } else {
                    value = true;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * The single source of the size, used by both size and isEmpty.
     */
    public abstract int computeSize();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Accepts any List, not only ReadOnlyList. Sizes are compared first and then the elements
        // pairwise in order, so [1, 2] equals an ArrayList of [1, 2] but not one of [2, 1].
        if (!(other instanceof List)) {
            return false;
        }

        Collection otherCollection = (Collection) other;

        Intrinsics.checkNotNullParameter(otherCollection, "other");
        if (size() == ((Collection) otherCollection).size()) {
            Iterator otherIt = otherCollection.iterator();
            Iterator thisIt = iterator();
            while (thisIt.hasNext()) {
                if (!Intrinsics.areEqual(thisIt.next(), otherIt.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Starts at 1 and computes h = 31 * h + elementHash, with null contributing 0. For [1, 2] that
     * gives (31 * 1 + 1) * 31 + 2 = 994, the same value as any other List holding [1, 2].
     */
    public final int hashCode() {
        Iterator<? extends E> it = iterator();
        int hashCode = 1;
        while (it.hasNext()) {
            E next = it.next();
            hashCode = hashCode * 31 + (next != null ? next.hashCode() : 0);
        }
        return hashCode;
    }

    @Override
    public int indexOf(Object other) {
        int index = 0;
        Iterator<? extends E> it = iterator();
        while (true) {
            if (!it.hasNext()) {
                return -1;
            }
            if (Intrinsics.areEqual(it.next(), other)) {
                return index;
            }
            index++;
        }
    }

    public final boolean isEmpty() {
        return computeSize() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new IndexedIterator2(0, this);
    }

    /**
     * Walks backward from the end. Right after previous() returns a match, nextIndex() is that
     * element's index, so for [a, b, a] a search for a gives 2.
     */
    @Override
    public int lastIndexOf(Object other) {
        ListIterator<E> listIt = listIterator(size());
        while (listIt.hasPrevious()) {
            if (Intrinsics.areEqual(listIt.previous(), other)) {
                return listIt.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator<E> listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public final E remove(int index) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean remove(Object other) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean removeAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final boolean retainAll(Collection<? extends Object> elements) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final E set(int index, E e) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final int size() {
        return computeSize();
    }

    public final List<E> subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    public final Object[] toArray() {
        return CollectionArrays.toObjectArray(this);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public final <T> T[] toArray(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) CollectionArrays.toTypedArray(this, array);
    }

    /**
     * Joins the elements with ", " between "[" and "]", so [1, 2] prints as "[1, 2]". Each element
     * is rendered through ElementToString.
     */
    public final String toString() {
        return CollectionUtils.joinToString(
                this,
                ", ",
                "[",
                "]",
                new ElementToString(0, this),
                24
        );
    }
}
