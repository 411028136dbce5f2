package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's List.getOrNull for Java callers. */
public final class CollectionHelpers {

    private CollectionHelpers() {
    }

    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
