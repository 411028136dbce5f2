/*
 * Fixed-size list over the first size slots of a backing array; it hands that array, start 0 and
 * length size to AbstractFixedList so bulk copies can read it directly.
 */
package unnamed;

import java.util.Objects;

public final class FixedObjectList<E> extends AbstractFixedList<E> {
    /**
     * Shared empty instance with size 0 and a zero-length array.
     */
    public static final FixedObjectList<Object> EMPTY = new FixedObjectList<>(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int size;

    /**
     * The array is stored as given, not copied, and size may be smaller than elements.length; only
     * the first size slots are ever read.
     */
    public FixedObjectList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] dst) {
        // Copies exactly size elements into dst from index 0 and returns that count.
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayLength() {
        return size;
    }

    @Override
    public final E get(int i) {
        Dispatchers.checkIndex(i, size);
        // The index is checked against size first; a null slot inside the range throws
        // NullPointerException.
        return (E) Objects.requireNonNull(elements[i]);
    }

    @Override
    public final int size() {
        return size;
    }
}
