package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A predicate chosen by kind. Kind 14 picks the trip's device events that cannot be written into the trip file's
 * "device_events" (a null entry), so that CommonUtils3 drops them first.
 */
public final class IndexedLambda implements Function1<Object, Boolean> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object element) {
        return element == null;
    }
}
