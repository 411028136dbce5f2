/*
 * Pairs a required resource object with its own clone of a closeable value reference and a size,
 * starting with a reference count of zero and not released.
 */
package unnamed;

import com.facebook.common.references.CloseableReference;

import java.util.Objects;

public final class ResourceWrapper {
    public final Object resource;
    public final CloseableReference options;

    public int refCount;
    public boolean released;
    public final int size;

    public ResourceWrapper(Object object, CloseableReference valueReference, int size) {
        this.resource = Objects.requireNonNull(object);
        // cloneOrNull gives this wrapper its own reference to the value, separate from the
        // caller's. A null result, such as from a closed or null reference, makes requireNonNull
        // throw NullPointerException.
        this.options = Objects.requireNonNull(CloseableReference.cloneOrNull(valueReference));
        this.refCount = 0;
        this.released = false;
        this.size = size;
    }
}
