package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A continuation given a Task (gms Continuation). It may throw any checked Exception.
 */
public interface ChainedTask extends com.google.android.gms.tasks.Continuation {
    Object then(Task task) throws Exception;
}
