/*
 * A read-only Collection view over a byte array, whose elements are exposed as UByteValue objects.
 * Every mutating method throws UnsupportedOperationException. Size, emptiness, lookups, hashing,
 * printing and iteration all read the wrapped array directly, so each query reflects the array's
 * current contents.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UByteArrayCollection implements Collection, KMappedMarker {
    /**
     * The caller's array itself, not a copy, so writes to it show through this collection.
     */
    public final byte[] storage;

    public UByteArrayCollection(byte[] bArr) {
        this.storage = bArr;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Anything that is not a UByteValue is never contained. Otherwise the array is scanned from
     * index 0 until a byte equals its value: with storage {1, -1}, a value of -1 stops at index 1
     * and gives true.
     */
    @Override
    public final boolean contains(Object obj) {
        boolean anyByte;
        if (!(obj instanceof UByteValue)) {
            return false;
        }
        UByteValue uByteValue = (UByteValue) obj;
        byte[] bytes = this.storage;
        int index = -1;
        for (int j = 0; j < bytes.length; j++) {
            if (uByteValue.value == bytes[j]) {
                index = j;
                break;
            }
        }
        anyByte = index >= 0;
        return anyByte;
    }

    /**
     * An empty argument gives true. Otherwise each element must be a UByteValue found by the same
     * linear scan as contains, and the first non-UByteValue or missing value gives false, so one
     * check can cost the argument size times the array length in comparisons.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        boolean anyByte;
        Intrinsics.checkNotNullParameter(collection, "elements");
        Iterable iterable = (Iterable) collection;
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!(next instanceof UByteValue)) {
                    return false;
                }
                UByteValue uByteValue = (UByteValue) next;
                byte[] bytes = this.storage;
                int index = -1;
                for (int j = 0; j < bytes.length; j++) {
                    if (uByteValue.value == bytes[j]) {
                        index = j;
                        break;
                    }
                }
                anyByte = index >= 0;
                if (!anyByte) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only another UByteArrayCollection can be equal, judged by Intrinsics.areEqual on the two
     * arrays; hashCode uses the array contents.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UByteArrayCollection) && Intrinsics.areEqual(this.storage, ((UByteArrayCollection) obj).storage);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration is delegated to IndexedIterator2 over the same array, so it is not a copy.
        return new IndexedIterator2(3, this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms delegate to BaseObservable helpers that are given this collection to
        // build the array from.
        return BaseObservable.toObjectArray(this);
    }

    @Override
    public final String toString() {
        // Bytes print as signed numbers: storage {1, -1} gives UByteArray(storage=[1, -1]).
        return "UByteArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return BaseObservable.toTypedArray(this, objArr);
    }
}
