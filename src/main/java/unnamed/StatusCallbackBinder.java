package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The status callback binder a location service call carries: the service's Status completes the
 * caller's task (its result, or the ApiException of a failed status). Built from the task itself
 * (CameraMetadataHolder's update request) or from the MultiPurposeAdapter holding it (kind 13,
 * ComponentListener's geofence call).
 */
public final class StatusCallbackBinder extends IStatusCallback.Stub {
    public final Object listener;
    public final TaskCompletionSource task;

    public StatusCallbackBinder(Object listener, TaskCompletionSource task) {
        this.listener = listener;
        this.task = task;
    }

    public StatusCallbackBinder(MultiPurposeAdapter adapter) {
        this(null, (TaskCompletionSource) adapter.target);
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, task);
    }
}
