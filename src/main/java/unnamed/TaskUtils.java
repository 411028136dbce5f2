package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** A task that completes when all the given tasks have completed, successfully or not. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return Tasks.whenAllComplete(tasks);
    }
}
