package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IterableWrapper2 implements Iterable, KMappedMarker {
    public final int kind;
    public final Object source;

    public IterableWrapper2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 wraps the iterator that the source (a Function0, the iterator factory) makes in ModeIterator. Other kinds iterate the
        // ItemCollection source directly. The source type must match kind, or the cast fails.
        switch (kind) {
            case 0:
                return new ModeIterator((Iterator) ((kotlin.jvm.functions.Function0) this.source).invoke());
            default:
                return ((ItemCollection) this.source).iterator();
        }
    }
}
