package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.List;

/**
 * Four small roles chosen by kind, each over (owner, subject, callback):
 * 0: the context of a BLE-tag removal (Dispatcher.removeBleTag), read back by its reply handler;
 * 4: the datatransport scheduler's critical section: the scheduler (owner) stores the decorated
 *    event (callback) for its transport context (subject) and schedules its upload;
 * 9: the preview stream observer's wait for the first capture result: a capture callback on the
 *    camera (subject), kept in the list (callback) so that a close can remove it, completes the
 *    future and removes itself.
 * 2: firebase-config's realtime stream start: once the installation id (subject) and token (callback)
 *    tasks are complete, the client (owner) opens its realtime connection (the library's own
 *    continuation of createRealtimeConnection, which takes the token task first).
 */
public final class RemoveBleTagCallback extends CallbackContext implements SynchronizationGuard.CriticalSection<Object>, CallbackToFutureAdapter.Resolver<Object>,
        Continuation<List<Task<?>>, Task<Object>> {
    public final int kind;

    public RemoveBleTagCallback(Object owner, Object subject, Object callback, int kind) {
        super(owner, subject, callback);
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return LibraryFields.call(owner, "lambda$schedule$0", subject, callback);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        CameraInfoInternal cameraInfo = (CameraInfoInternal) subject;
        CameraCaptureCallback captureCallback = new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
                completer.set(null);
                cameraInfo.removeSessionCaptureCallback(this);
            }
        };
        ((List) callback).add(captureCallback);
        cameraInfo.addSessionCaptureCallback(CameraXExecutors.directExecutor(), captureCallback);
        return "waitForCaptureResult";
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return (Task<Object>) LibraryFields.call(owner, "lambda$createRealtimeConnection$0", callback, subject, task);
    }
}
