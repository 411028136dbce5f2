/*
 * Funnels submitted tasks through a queue into a delegate executor and submits the shared runner
 * only when none is already pending. The queue also serves as the lock for state and sequence. An
 * idle executor queues the task wrapped as a PriorityRunnable, moves to QUEUING and hands the
 * runner to the delegate. While RUNNING or QUEUED, execute only appends the task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public ExecutorState state = ExecutorState.IDLE;
    public final MultiTaskRunnable runner = new MultiTaskRunnable(23, this);
    public long sequence = 0;

    public SerialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long oldSequence;
        PriorityRunnable priorityRunnable;
        synchronized (this.queue) {
            ExecutorState executorState = this.state;
            // In these states a runner is already pending, so the task just joins the queue and no
            // second runner is submitted.
            if (executorState == ExecutorState.RUNNING || executorState == ExecutorState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            // sequence is captured here so the final step can tell whether it changed while the
            // runner was being handed off.
            oldSequence = this.sequence;
            priorityRunnable = new PriorityRunnable(runnable, 2);
            this.queue.add(priorityRunnable);
            this.state = ExecutorState.QUEUING;
        }
        try {
            // The runner is submitted after the lock is released, so the delegate call happens
            // without holding the queue.
            this.delegate.execute(this.runner);
        } catch (Error | RuntimeException e) {
            synchronized (this.queue) {
                ExecutorState executorState2 = this.state;
                boolean removed = false;
                // The wrapped task is taken back only while state is still IDLE or QUEUING,
                // meaning no runner has moved the state on.
                if (executorState2 == ExecutorState.IDLE || executorState2 == ExecutorState.QUEUING) {
                    if (this.queue.removeLastOccurrence(priorityRunnable)) {
                        removed = true;
                    }
                }
                // A rejection is swallowed only when the task was already taken from the queue
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // If the state already moved past QUEUING, there is nothing left to mark.
        if (this.state != ExecutorState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            // QUEUED is set only if sequence is unchanged and state is still QUEUING, so a change
            // made in between is not overwritten.
            if (this.sequence == oldSequence && this.state == ExecutorState.QUEUING) {
                this.state = ExecutorState.QUEUED;
            }
        }
    }
}
