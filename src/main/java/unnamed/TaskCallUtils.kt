package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Crashlytics' call-a-task step (TaskRunnable4's last kind, run on the executor), which the served crashlytics no
 * longer has: the callable's task, once done, completes the caller's source with its result or its failure; a
 * callable that throws fails the source at once.
 */
object TaskCallUtils {
    @JvmStatic
    fun e(callable: Callable<*>, executor: Executor, source: TaskCompletionSource<Any?>) {
        try {
            (callable.call() as Task<*>).continueWith(executor) { task ->
                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else if (task.exception != null) {
                    source.setException(task.exception!!)
                }
                null
            }
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
