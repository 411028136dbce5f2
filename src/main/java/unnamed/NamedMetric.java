package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

/**
 * Base for a named unit tied to an okhttp TaskQueue that subclasses define by implementing
 * measure. It uses its name as its string form.
 */
public abstract class NamedMetric {
    public long lastUpdated;
    public TaskQueue parent;
    public final String label;
    public final boolean repeating;

    public NamedMetric(String name, boolean repeating) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.label = name;
        this.repeating = repeating;
        // The value -1 marks that no update time has been recorded yet.
        this.lastUpdated = -1L;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    public abstract long measure();
}
