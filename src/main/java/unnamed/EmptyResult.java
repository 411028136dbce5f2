package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The empty list Kotlin hands out for "no items" (kotlin.collections.EmptyList, through emptyList()). */
public final class EmptyResult {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();

    private EmptyResult() {
    }
}
