/*
 * Immutable list backed by an array, exposing the slots from index 0 up to length as its elements.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ImmutableObjectList extends ItemList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array reference without copying, so slots past length are ignored and the
     * array must not change afterwards.
     */
    public ImmutableObjectList(int length, Object[] array) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against length, not the array size; a null slot throws instead of
        // being returned.
        Preconditions.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // The target needs at least length slots from index 0; the returned count equals length.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
