/*
 * A FutureTask meant for a priority queue: priority tasks sort before normal ones, and tasks of
 * equal priority sort by creation order from a shared counter. Failures are logged under the
 * task's name before being recorded.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final WorkerScheduler scheduler;
    public final long index;
    public final String taskName;
    public final boolean priority;

    public PrioritizedFutureTask(WorkerScheduler scheduler, Runnable runnable, boolean priority, String taskName) {
        super(runnable, null);
        // Each task takes the next value of the shared counter, giving first-in, first-out order
        // among tasks of the same priority.
        this.index = WorkerScheduler.taskIndexCounter.getAndIncrement();
        this.scheduler = scheduler;
        this.taskName = taskName;
        this.priority = priority;
        // This logs when the counter hits Long.MAX_VALUE. The following increments wrap to
        // negative values, which would sort later tasks ahead of earlier ones.
        if (this.index == Long.MAX_VALUE) {
            scheduler.logger().errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        final PrioritizedFutureTask other = (PrioritizedFutureTask) obj;
        final boolean otherPriority = other.priority;
        final boolean thisPriority = this.priority;
        // For example, normal tasks with indices 5 and 9 compare as -1, so 5 runs first. A
        // priority task sorts before a normal task whatever their indices.
        if (thisPriority == otherPriority) {
            final long thisIndex = this.index;
            final long otherIndex = other.index;
            if (thisIndex < otherIndex) {
                return -1;
            }
            else {
                if (thisIndex > otherIndex) {
                    return 1;
                }
                else {
                    // Equal indices occur when a task is compared with itself or the counter has
                    // repeated. The result is 0 after a warning.
                    this.scheduler.logger().warningLog.logValue(thisIndex, "Two tasks share the same index. index");
                    return 0;
                }
            }
        }
        return thisPriority ? -1 : 1;
    }

    @Override
    public final void setException(Throwable th) {
        // The Runnable constructor logs under the caller's name, and the Callable one under a
        // fixed label.
        this.scheduler.logger().errorLog.logValue(th, this.taskName);
        super.setException(th);
    }

    public PrioritizedFutureTask(WorkerScheduler scheduler, Callable callable, boolean priority) {
        super(callable);
        this.index = WorkerScheduler.taskIndexCounter.getAndIncrement();
        this.scheduler = scheduler;
        this.taskName = "Task exception on worker thread";
        this.priority = priority;
        if (this.index == Long.MAX_VALUE) {
            scheduler.logger().errorLog.log("Tasks index overflow");
        }
    }
}
