package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A Play services task completion source that can also be driven as a future callback: a success
 * sets the task's result and a failure sets its exception.
 */
public class ResultCallback4 extends TaskCompletionSource<Object> {
    public void onSuccess(Object result) {
        setResult(result);
    }

    public void onFailure(Throwable failure) {
        setException(failure instanceof Exception ? (Exception) failure : new RuntimeException(failure));
    }
}
