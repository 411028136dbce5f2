/*
 * Adapts an Iterable (kind 0) or an existing Iterator (any other kind) to ItemCollection. In the
 * Iterator case every iterator() call returns the same instance, which may already be used up.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements ItemCollection {
    public final int kind;
    public final Object source;

    public IterableWrapper(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            default:
                return (Iterator) this.source;
        }
    }
}
