package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;

/**
 * The event bus of a component container: events published before the eager components are up wait in
 * pendingEvents, which the container takes (and sets to null) once they are.
 */
public final class PendingHolder {
    public Collection pendingEvents = new ArrayDeque();
}
