/*
 * Makes the pool's acquire and release thread-safe by running each inside a lock object private to
 * this instance.
 */
package unnamed;

import androidx.core.util.Pools;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object instance) {
        // A null instance is rejected before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        Object monitor = this.lock;
        synchronized(monitor) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        Object monitor = this.lock;
        synchronized(monitor) {
            return super.acquire();
        }
    }
}
