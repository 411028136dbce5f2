/*
 * Gives out counted handles to a shared value; each handle is closed once, and get works only
 * while the handle is open. The constructor that takes an existing SharedValue and clone each add
 * one count, and close releases the handle's count exactly once. A handle collected while still
 * open has finalize log a warning, report the leak with any captured stack trace, and then close
 * it. The static helpers accept null and treat it as absent or invalid.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.references.SharedReference$NullReferenceException;

import java.io.Closeable;

public final class CountedReference implements Cloneable, Closeable {
    public final SharedValue sharedValue;
    public boolean closed;
    public final LeakHandler leakHandler;
    public final Throwable stacktrace;
    public static final GeoTripManager DEFAULT_NOTIFIER = new GeoTripManager(8);
    public static final ApiLevels LEAK_HANDLER = new ApiLevels(8);

    public CountedReference(Object object, ValueListener valueListener, LeakHandler leakHandler, Throwable stacktrace, boolean preCheck) {
        super();
        this.closed = false;
        this.sharedValue = new SharedValue(object, valueListener, preCheck);
        this.leakHandler = leakHandler;
        this.stacktrace = stacktrace;
    }

    /**
     * Joining an existing value throws NullReferenceException if its count is 0 or below, so a
     * released value is never revived. Otherwise the count rises by one under the value's lock.
     */
    public CountedReference(SharedValue sharedValue, LeakHandler leakHandler, Throwable stacktrace) {
        super();
        int valid = 0;
        this.closed = false;
        // Calling getClass throws NullPointerException at once for a null argument.
        sharedValue.getClass();
        this.sharedValue = sharedValue;
        // Adds a reference; the shared value must still be alive
        synchronized(sharedValue) {
            int count;
            synchronized(sharedValue) {
                count = sharedValue.refCount;
                if(count > 0) {
                    valid = 1;
                }
            }
            if(valid == 0) {
                throw new SharedReference$NullReferenceException();
            }
            sharedValue.refCount = count + 1;
        }
        this.leakHandler = leakHandler;
        this.stacktrace = stacktrace;
    }

    public final synchronized Object get() {
        // A closed handle fails checkState, and a null value fails the getClass call below.
        StateChecks.checkState(!this.closed);
        Object object = this.sharedValue.getValue();
        object.getClass();
        return object;
    }

    public synchronized boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final CountedReference clone() {
        StateChecks.checkState(this.isOpen());
        // A new Throwable is captured only when this handle carries one, so the clone's leak
        // report points to where it was cloned.
        Throwable cloneStacktrace = this.stacktrace != null ? new Throwable() : null;
        return new CountedReference(this.sharedValue, this.leakHandler, cloneStacktrace);
    }

    public synchronized CountedReference cloneIfOpen() {
        // The lock is held across the open check and clone, so another thread cannot close this
        // handle in between.
        return !this.isOpen() ? null : this.clone();
    }

    @Override
    public void close() {
        // The flag flips under the lock, but release runs outside it; a second close returns
        // early, so each handle releases at most once.
        synchronized(this) {
            if(this.closed) {
                return;
            }
            this.closed = true;
        }
        this.sharedValue.release();
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            synchronized(this) {
                if(this.closed) {
                    return;
                }
            }
            // The value's class name, or null, goes into the warning before the leak is reported
            // and the handle closed, so the shared count still drops.
            Object value = this.sharedValue.getValue();
            DebugLog.warn("DefaultCloseableReference", "Finalized without closing: %x %x (type = %s)",
                    System.identityHashCode(this), System.identityHashCode(this.sharedValue),
                    value == null ? null : value.getClass().getName());
            LeakHandler handler = this.leakHandler;
            if(handler != null) {
                handler.reportLeak(this.sharedValue, this.stacktrace);
            }
            this.close();
        } finally {
            super.finalize();
        }
    }

    public static CountedReference cloneOrNull(CountedReference reference) {
        return reference == null ? null : reference.cloneIfOpen();
    }

    public static void closeSafely(CountedReference reference) {
        if(reference != null) {
            reference.close();
        }
    }

    public static boolean isValid(CountedReference reference) {
        return reference == null ? false : reference.isOpen();
    }

    /**
     * A null object gives null, not a handle; otherwise the handle uses the shared LEAK_HANDLER
     * and no stack trace.
     */
    public static CountedReference of(Object object, ValueListener valueListener) {
        ApiLevels leakHandler = CountedReference.LEAK_HANDLER;
        CountedReference reference = null;
        if(object != null) {
            if(!(object instanceof Bitmap)) {
                boolean isImage = object instanceof ImageResource;
            }
            reference = new CountedReference(object, valueListener, leakHandler, null, true);
        }

        return reference;
    }
}
