/*
 * Status callback that completes a TaskCompletionSource. Each result's status goes to
 * AppUtils.deliverResult with Boolean.TRUE as the value, and detaching does nothing.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallback8 extends StatusCallbackBase {
    public final TaskCompletionSource callback;

    public ResultCallback8(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResult(ResultCallback result) {
        AppUtils.deliverResult(result.status, Boolean.TRUE, callback);
    }
}
