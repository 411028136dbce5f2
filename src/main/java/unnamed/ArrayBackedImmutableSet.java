/*
 * An immutable set that keeps its elements twice: an array in element order for iteration and
 * copying, and an open-addressed hash table for contains. The constructor takes the hash code,
 * mask and size already computed, so the caller must supply a consistent table. The mask must fit
 * the table, and the table needs at least one null slot, or a lookup for an absent value keeps
 * probing. Iteration goes through a list view built on first use and cached in the inherited
 * cachedList field.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayBackedImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance. Its zero-length hash table lets contains return false without
     * hashing.
     */
    public static final ArrayBackedImmutableSet EMPTY = new ArrayBackedImmutableSet(0, 0, 0, ArrayBackedImmutableSet.EMPTY_ARRAY, ArrayBackedImmutableSet.EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    /**
     * Slots hold either null or an element. Lookups start at the element's smeared hash masked by
     * hashMask.
     */
    public final transient Object[] hashTable;
    /**
     * Applied on each probe, so an index past the end wraps to the start. For example, with mask
     * 7, index 8 becomes 0.
     */
    public final transient int hashMask;
    /**
     * copyIntoArray and createAsList use only this many leading entries of elements.
     */
    public final transient int size;

    public ArrayBackedImmutableSet(int hashCodeValue, int hashMask, int size, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        // The target must have room for size entries starting at index 0. The return value is the
        // number of entries written.
        System.arraycopy(elements, 0, target, 0, this.size);
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final boolean contains(Object o) {
        // A null value never matches, and a zero-length table means the set is empty, so both
        // cases return false.
        if (o != null && hashTable.length != 0) {
            // open addressing: probe slots until an empty one is reached
            int index = HashMixing.smear(o);
            while (true) {
                index &= hashMask;
                Object candidate = hashTable[index];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(o)) {
                    return true;
                }
                // Linear probing: a slot holding a different value moves the search to the next
                // slot, and the mask at the top of the loop wraps it.
                index++;
            }
        }
        return false;
    }

    @Override
    public final int internalLength() {
        return this.size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Returns the value passed in at construction, without walking the elements.
        return hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        ImmutableArrayList list = this.cachedList;
        // The list view is built on the first iteration and reused after that.
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final ImmutableArrayList createAsList() {
        return ImmutableArrayList.fromArray(this.size, this.elements);
    }

    @Override
    public final int size() {
        return size;
    }
}
