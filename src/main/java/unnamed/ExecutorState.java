package unnamed;

/**
 * State of SerialExecutor's worker: IDLE (nothing queued or running), QUEUING (a worker is being
 * handed to the delegate), QUEUED (the delegate accepted it), RUNNING (it is draining the queue).
 */
public enum ExecutorState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
