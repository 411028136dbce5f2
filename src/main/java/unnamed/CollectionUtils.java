package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers shared by the app and the library code: copies, sorted copies and joining.
 * The int argument of the join methods is a defaults mask as in Kotlin's joinToString: bit 1
 * separator, 2 prefix, 4 postfix, 32 transform; a set bit means the argument is not given.
 */
public final class CollectionUtils {

    private CollectionUtils() {}

    public static <T> List<T> toImmutableList(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }

    /** A new list of the items, typed as the caller needs (BluetoothScanner hands its device set to each consumer). */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toList(Iterable<?> items) {
        return (ArrayList<T>) CollectionsKt.toCollection(items, new ArrayList<Object>());
    }

    public static <T> Iterable<T> toIterable(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    public static String joinWithSeparator(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
