package unnamed;

import java.util.Set;

/**
 * The backoff of one job priority: the base delay, the longest delay allowed and the constraints the job needs.
 */
public final class PriorityConfig {
    public final long base;
    public final long maxDelay;
    public final Set<JobConstraint> constraints;

    public PriorityConfig(long base, long maxDelay, Set<JobConstraint> constraints) {
        this.base = base;
        this.maxDelay = maxDelay;
        this.constraints = constraints;
    }
}
