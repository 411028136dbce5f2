package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A continuation given a Task. It may throw any checked Exception.
 */
public interface ChainedTask {
    Object then(Task task) throws Exception;
}
