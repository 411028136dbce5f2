package unnamed;

/** The item SuspendContinuation2 keeps across a suspension of SuspendingTask.execute. */
public interface PendingItem {
}
