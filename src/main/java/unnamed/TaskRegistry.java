package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The capture callbacks in flight; TaskRunnable kind 22 removes a finished one. */
public final class TaskRegistry {
    public final Set<CompletionCallback2> items = Collections.synchronizedSet(new HashSet<>());
}
