package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Map helpers shared by the app and the library code, on Kotlin's own map functions.
 */
public final class MapUtils {

    private MapUtils() {}

    /** Read-only copy of the map, so callers can iterate while the original changes. */
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** Hash table capacity that holds expectedSize entries without a resize. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Puts each entry's value under its key. */
    public static void putAll(Map map, SerializerEntry[] entries) {
        for (SerializerEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
    }
}
