/*
 * Abstract set whose size comes from whatever subclasses return from computeSize.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractMarkedSet extends AbstractSet implements Set, TaskMarker {
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
