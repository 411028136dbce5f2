package unnamed;

import java.util.HashMap;

/**
 * A hash map made with an initial capacity; its users take its monitor around writes that other
 * threads may race with.
 */
public class LockedMap<K, V> extends HashMap<K, V> {
    public LockedMap(int initialCapacity) {
        super(initialCapacity);
    }
}
