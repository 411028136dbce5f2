package unnamed;

/**
 * Told when a pending task has completed: PlayCoreAdapter's role for PendingTask.addTaskListener
 * (the listener is wrapped and called back on the task's executor).
 */
public interface TaskCompleteListener {
    void onComplete();
}
