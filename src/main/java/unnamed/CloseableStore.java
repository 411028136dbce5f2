package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeables a CloseableHolder keeps: keyed ones, unkeyed ones, and the cleared flag, all
 * guarded by lock.
 */
public final class CloseableStore {
    public final Object lock = new Object();
    public final Map keyedCloseables = new LinkedHashMap();
    public final Set unkeyedCloseables = new LinkedHashSet();
    public volatile boolean cleared;

    /**
     * A failure to close is rethrown unchecked.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
