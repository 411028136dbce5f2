package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

/**
 * Kotlin's collection-to-array helpers (kotlin.jvm.internal.CollectionToArray), under the names
 * ReadOnlyList calls.
 */
public final class CollectionArrays {
    private CollectionArrays() {
    }

    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
