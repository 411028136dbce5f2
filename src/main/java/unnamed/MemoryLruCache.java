/*
 * Holds entries in an insertion-ordered LinkedHashMap that starts empty with default settings.
 */
package unnamed;


import java.util.LinkedHashMap;

public final class MemoryLruCache extends CloseableHolder {
    public final LinkedHashMap entries;

    public MemoryLruCache() {
        super();
        this.entries = new LinkedHashMap();
    }
}
