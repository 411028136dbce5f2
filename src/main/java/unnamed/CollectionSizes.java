/*
 * Returns an iterable's size without iterating when it is a Collection, and otherwise returns the
 * caller's default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public abstract class CollectionSizes {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        } else {
            // Other iterables are never walked or counted here.
            return defaultSize;
        }
    }
}
