package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * A capture callback in one of two roles chosen by kind. Kind 0 hands each capture event on to the
 * wrapped callback on the given executor (DispatchTask3 kinds 1 to 3, EventLogTask kind 0). Kind 1
 * hands each completed result, on the executor, to DispatchTask5 kind 10, which drops the matchers
 * that the result satisfies.
 */
public final class CaptureCallbackHolder extends CameraCaptureSession.CaptureCallback {
    public final int kind;
    public final Executor executor;
    public final Object callback;
    public final Object matchers;

    public CaptureCallbackHolder(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.kind = 0;
        this.executor = executor;
        this.callback = callback;
        this.matchers = null;
    }

    public CaptureCallbackHolder(Executor executor) {
        this.kind = 1;
        this.executor = executor;
        this.callback = null;
        this.matchers = new HashSet();
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (this.kind == 0) {
            this.executor.execute(new DispatchTask3(this, session, request, result, 1));
        } else {
            this.executor.execute(new DispatchTask5(this, 10, result));
        }
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        if (this.kind == 0) {
            this.executor.execute(new DispatchTask3(this, session, request, partialResult, 2));
        }
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        if (this.kind == 0) {
            this.executor.execute(new DispatchTask3(this, session, request, failure, 3));
        }
    }

    @Override
    public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        if (this.kind == 0) {
            this.executor.execute(new EventLogTask(this, session, sequenceId, 0));
        }
    }
}
