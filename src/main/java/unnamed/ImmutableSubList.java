/*
 * Read-only window of length elements, starting at offset within a parent ItemList and sharing the
 * parent's backing array. Index reads and nested sublists are shifted by offset into the parent.
 * The internal array bounds are the parent's start plus offset.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ItemList {
    public final transient int length;
    public final ItemList list;
    public final transient int offset;

    public ImmutableSubList(ItemList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.list.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // The end is the start plus length; for example, parent start 2, offset 3 and length 4
        // give the array range [5, 9).
        return this.list.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // Indices are checked against the window length, not the parent size, so an index past the
        // window throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(index, this.length);
        return this.list.get(index + this.offset);
    }

    @Override
    public final ItemList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this window, then shifted by offset, so the new sublist is
        // cut directly from the parent rather than stacking views.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ItemList itemList = this.list;
        int start = this.offset;
        return itemList.subList(fromIndex + start, toIndex + start);
    }
}
