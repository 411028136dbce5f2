package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * The Java side of a gms task under one name, two roles chosen by kind. 0: a task that its owner
 * completes (a TaskCompletionSource and its task); callbacks added with addCallback run on their
 * executor once it completes. 1: one queued completion callback (its executor and listener), run by
 * the queue that holds it with the completed task. The Kotlin users name gms Task itself.
 */
public final class PendingTask {
    public final int kind;
    public final TaskCompletionSource<Object> source;
    public final Executor executor;
    public final OnCompleteListener<Object> listener;

    public PendingTask() {
        this.kind = 0;
        this.source = new TaskCompletionSource<>();
        this.executor = null;
        this.listener = null;
    }

    public PendingTask(Executor executor, OnCompleteListener<Object> listener) {
        this.kind = 1;
        this.source = null;
        this.executor = executor;
        this.listener = listener;
    }

    public Task<Object> getTask() {
        return this.source.getTask();
    }

    public boolean isComplete() {
        return this.source.getTask().isComplete();
    }

    public void setResult(Object result) {
        this.source.setResult(result);
    }

    public void addCallback(Executor executor, OnCompleteListener<Object> listener) {
        this.source.getTask().addOnCompleteListener(executor, listener);
    }

    /** Kind 1: hands the completed task to the listener on its executor. */
    public void execute(Task task) {
        this.executor.execute(() -> this.listener.onComplete(task));
    }
}
