package unnamed;

import com.facebook.common.references.CloseableReference;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A counting memory cache's release path (Fresco's CountingMemoryCache) over the project's ResourceWrapper
 * entries: store holds the exclusive entries (no client uses them) in insertion order, weighed by their size.
 * evict hands back the reference of an entry that is released and unused, to be closed; trim re-reads the
 * size limit from the runtime's memory; flush drops the oldest exclusive entries while the store is over it.
 */
public final class ResourcePool {
    public final ColorOrGradientHolder store;
    public int maxSize;

    public ResourcePool() {
        store = new ColorOrGradientHolder((FactoryRegistry) null);
        store.target = (IndexProvider) entry -> ((ResourceWrapper) entry).size;
        trim();
    }

    public synchronized CloseableReference evict(ResourceWrapper entry) {
        return (entry.released && entry.refCount == 0) ? entry.options : null;
    }

    /** Fresco's default limit: 4 MB under 32 MB of heap, 6 MB under 64 MB, else a quarter of the heap. */
    public synchronized void trim() {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        if (maxMemory < 32 * 1048576) {
            maxSize = 4 * 1048576;
        } else if (maxMemory < 64 * 1048576) {
            maxSize = 6 * 1048576;
        } else {
            maxSize = maxMemory / 4;
        }
    }

    public void flush() {
        while (true) {
            CloseableReference toClose;
            synchronized (this) {
                if (store.buildPath() <= maxSize) {
                    return;
                }
                Iterator keys = ((LinkedHashMap) store.store).keySet().iterator();
                if (!keys.hasNext()) {
                    return;
                }
                ResourceWrapper entry = (ResourceWrapper) store.remove2(keys.next());
                entry.released = true;
                toClose = evict(entry);
            }
            CloseableReference.closeSafely(toClose);
        }
    }
}
