package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;

/**
 * Turns a task's result into the next task (gms SuccessContinuation).
 */
public interface TaskContinuation extends SuccessContinuation {
}
