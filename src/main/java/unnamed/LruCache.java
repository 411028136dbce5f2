/*
 * A LinkedHashMap in access order, so each read moves an entry to the newest end. After each
 * insert it evicts the least recently used entry while the size exceeds the owner's current
 * position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final DialogBuilder owner;

    public LruCache(DialogBuilder dialogBuilder, int i) {
        super(i, 0.75f, true);
        this.owner = dialogBuilder;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.owner.position;
    }
}
