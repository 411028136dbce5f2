/*
 * A CallbackToFutureAdapter resolver that queues a CaptureOptionsTask on the holder's executor, in
 * add mode for kind 0 and clear mode for any other kind.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Executor;

public final class CaptureOptionsAction implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final CameraCallbackHolder holder;

    public CaptureOptionsAction(CameraCallbackHolder cameraCallbackHolder, int i) {
        this.kind = i;
        this.holder = cameraCallbackHolder;
    }

    @Override
    public final Object attachCompleter(Completer cancellableCallback) {
        int i = this.kind;
        CameraCallbackHolder cameraCallbackHolder = this.holder;
        switch (i) {
            case 0:
                // getClass() here is only a null check: a null holder throws NullPointerException
                // before anything is queued.
                cameraCallbackHolder.getClass();
                ((Executor) cameraCallbackHolder.executor).execute(new CaptureOptionsTask(cameraCallbackHolder, cancellableCallback, 0));
                // The returned string is the future's debug tag, and the future completes only
                // through the completer handed to the task.
                return "addCaptureRequestOptions";
            default:
                cameraCallbackHolder.getClass();
                ((Executor) cameraCallbackHolder.executor).execute(new CaptureOptionsTask(cameraCallbackHolder, cancellableCallback, 1));
                return "clearCaptureRequestOptions";
        }
    }
}
