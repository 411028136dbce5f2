/*
 * Reference-counted holder for a value: it starts with one reference, release takes one away, and
 * when the count reaches zero the value is cleared and handed to the releaser listener. With
 * bookkeeping on, a static identity map counts how many bookkept SharedReferences wrap each value
 * object; the constructor adds one and the final release takes one away.
 */
package unnamed;

import com.facebook.common.logging.FLog;

import java.util.IdentityHashMap;
import java.util.Objects;

public final class SharedReference {
    public final ValueListener releaser;
    /**
     * Keyed by identity, not equals, so equal but distinct values are counted separately; every
     * access synchronizes on the map itself.
     */
    public static final IdentityHashMap sLiveObjects = new IdentityHashMap();
    public int refCount;
    public Object value;
    private final boolean bookkept;

    /**
     * The count check and decrement run under this object's lock, so two concurrent releases can't
     * both see the count reach zero; the value is swapped out under the lock again, and the
     * listener runs outside it.
     */
    public final void release() {
        boolean shouldFree;
        Object freeValue;
        synchronized (this) {
            int count;
            synchronized (this) {
                count = this.refCount;
                shouldFree = count > 0;
            }
            // Releasing at a count of zero throws NullReferenceException. Example: refCount 2
            // becomes 1 and keeps the value; 1 becomes 0 and frees it.
            if (!shouldFree) {
                throw new com.facebook.common.references.SharedReference.NullReferenceException();
            }
            if (!(count > 0)) {
                throw new IllegalArgumentException();
            }
            int i = this.refCount - 1;
            this.refCount = i;
            shouldFree = i == 0;
        }
        if (shouldFree) {
            synchronized (this) {
                freeValue = this.value;
                this.value = null;
            }
            if (freeValue != null) {
                ValueListener listener = this.releaser;
                if (listener != null) {
                    listener.onValue(freeValue);
                }
                if (this.bookkept) {
                    IdentityHashMap identityHashMap = sLiveObjects;
                    synchronized (identityHashMap) {
                        Integer count = (Integer) identityHashMap.get(freeValue);
                        // A missing entry is only logged; a count of 1 removes the entry, and
                        // larger counts go down by one. Example: a value wrapped by two bookkept
                        // references maps to 2, the first final release leaves 1, the second
                        // removes it.
                        if (count == null) {
                            FLog.e("SharedReference", "No entry in sLiveObjects for value of type %s", freeValue.getClass());
                        } else if (count.intValue() == 1) {
                            identityHashMap.remove(freeValue);
                        } else {
                            identityHashMap.put(freeValue, count.intValue() - 1);
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns null once the last reference has been released.
     */
    public final synchronized Object getValue() {
        return this.value;
    }

    public SharedReference(Object value, ValueListener listener, boolean enableBookkeeping) {
        // The value must be non-null; refCount starts at 1 for the creator.
        Objects.requireNonNull(value);
        this.value = value;
        this.releaser = listener;
        this.refCount = 1;
        this.bookkept = enableBookkeeping;
        if (enableBookkeeping) {
            IdentityHashMap identityHashMap = sLiveObjects;
            synchronized (identityHashMap) {
                // First wrapper of this exact object stores 1; each further one adds one.
                Integer presentCount = (Integer) identityHashMap.get(value);
                if (presentCount == null) {
                    identityHashMap.put(value, 1);
                } else {
                    identityHashMap.put(value, presentCount.intValue() + 1);
                }
            }
        }
    }
}
