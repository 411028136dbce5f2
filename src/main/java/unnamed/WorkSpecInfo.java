/*
 * Abstract base bundling a work request's UUID, its WorkManager WorkSpec and its tag set, all
 * fixed at construction.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkSpecInfo {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set tags;

    public WorkSpecInfo(UUID id, WorkSpec workSpec, Set tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
