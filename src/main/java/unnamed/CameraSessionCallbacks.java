package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

/**
 * Passes each session state change on to the wrapped callback, run on the given executor.
 */
public final class CameraSessionCallbacks extends CameraCaptureSession.StateCallback {
    public final Executor executor;
    public final CameraCaptureSession.StateCallback stateCallback;

    public CameraSessionCallbacks(Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    @Override
    public final void onActive(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 0));
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 1));
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 2));
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 3));
    }

    @Override
    public final void onReady(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 4));
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        this.executor.execute(new CameraSessionCallbackDispatcher(this, session, 5));
    }
}
