package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list builders and index helpers that compiled Kotlin code calls (kotlin.collections' listOf,
 * arrayListOf, mutableListOf, toList, lastIndex and its index-overflow error).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A fixed-size list view of the elements. */
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    /** A new mutable list holding the elements. */
    public static <T> ArrayList<T> listOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> List<T> fromArray(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> ArrayList<T> toArrayList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A new list holding what the iterable yields, in order. */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
