package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The pending result of a call to a Play-services or Firebase service (a task completion source):
 * fail(e) ends it with the error, and reports false when it had already ended.
 */
public class RpcCall extends TaskCompletionSource<Object> {
    /** The service call to run once an earlier pending task completes (PlayCoreAdapter.onComplete). */
    public Action call;

    public boolean fail(Exception error) {
        return trySetException(error);
    }
}
