package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Sorts a list in place in the comparator's order (stable). */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }

    /** A copy of the list as it is now, for handing on while the list itself goes on changing. */
    public static ArrayList snapshot(List items) {
        return new ArrayList(items);
    }
}
