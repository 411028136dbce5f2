/*
 * Keeps AutoCloseable resources, keyed and unkeyed, in a shared CloseableStore and closes them
 * when they are replaced or when the holder is cleared. setCloseable and getCloseable use the
 * keyed map under the store's lock. clear marks the store cleared, closes everything it holds,
 * then runs the onCleared hook.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableHolder {

    public final CloseableStore closeables = new CloseableStore();

    public final void setCloseable(String key, AutoCloseable closeable) {
        CloseableStore closeables = this.closeables;
        if (closeables != null) {
            // Once the store is cleared, a new resource is closed at once instead of stored, so
            // nothing registered late stays open.
            if (closeables.cleared) {
                CloseableStore.closeQuietly(closeable);
            } else {
                AutoCloseable oldCloseable;
                synchronized (closeables.lock) {
                   oldCloseable = (AutoCloseable) closeables.keyedCloseables.put(key, closeable);
                }
                // The displaced resource is closed only after the lock has been released.
                CloseableStore.closeQuietly(oldCloseable);
            }
        }
    }

    public final void clear() {
        CloseableStore closeables = this.closeables;
        if (closeables != null && !closeables.cleared) {
            // The flag is set before the lock is taken, so a concurrent setCloseable that sees it
            // closes its resource rather than storing it.
            closeables.cleared = true;
            synchronized (closeables.lock) {
                Iterator iterator = closeables.keyedCloseables.values().iterator();

                while(iterator.hasNext()) {
                    AutoCloseable keyedCloseable = (AutoCloseable)iterator.next();
                    CloseableStore.closeQuietly(keyedCloseable);
                }

                iterator = closeables.unkeyedCloseables.iterator();

                while(iterator.hasNext()) {
                    AutoCloseable unkeyedCloseable = (AutoCloseable)iterator.next();
                    CloseableStore.closeQuietly(unkeyedCloseable);
                }

                // Only the unkeyed list is emptied; keyed entries remain in the map after being
                // closed.
                closeables.unkeyedCloseables.clear();
            }
        }

        // onCleared runs on every call, even when the store was already cleared.
        this.onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableStore store = closeables;
        AutoCloseable closeable;
        if (store != null) {
            synchronized (store.lock) {
                closeable = (AutoCloseable)store.keyedCloseables.get(key);
            }
        } else {
            closeable = null;
        }

        return closeable;
    }

    public void onCleared() {}
}
