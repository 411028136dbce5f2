package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array helpers (kotlin.collections.ArraysKt) under the names and argument orders the
 * code calls them with.
 */
public final class ArrayAccess {
    private ArrayAccess() {
    }

    /** The element at index, or null when index is outside the array. */
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** Copies source[startIndex, endIndex) into destination from destinationOffset on. */
    public static byte[] copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    /** The non-null elements, in order. */
    public static ArrayList filterNotNull(Object[] array) {
        return (ArrayList) ArraysKt.filterNotNull(array);
    }

    /** Adds every element to the collection and returns it. */
    public static Collection toCollection(Object[] array, Collection collection) {
        return ArraysKt.toCollection(array, collection);
    }
}
