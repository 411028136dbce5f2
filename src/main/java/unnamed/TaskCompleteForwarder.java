package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Tells a TaskCompleteListener that a gms task completed, whatever its result (PlayCoreAdapter's
 * addTaskListener, kind 14).
 */
public final class TaskCompleteForwarder implements OnCompleteListener<Object> {
    public final int kind;
    public final TaskCompleteListener listener;

    public TaskCompleteForwarder(int kind, TaskCompleteListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<Object> task) {
        this.listener.onComplete();
    }
}
