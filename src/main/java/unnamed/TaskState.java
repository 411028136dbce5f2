package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The task that TraceWrapper() wraps (gms tasks' completion shape): completed once, with an error, under its lock;
 * notifyListeners hands that error to the gms task its listeners wait on.
 */
public final class TaskState {
    public final Object lock = new Object();
    public boolean completed;
    public Exception exception;
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void notifyListeners() {
        source.trySetException(exception);
    }
}
