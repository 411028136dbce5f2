/*
 * Forwards one camera capture session event to the stateCallback held by a CameraSessionCallbacks.
 * The event is picked by an int kind fixed at construction, and as a Runnable the dispatcher can
 * be handed to an executor or handler. Each run fires exactly one callback, for the session passed
 * in.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.ApiCompat;

public final class CameraSessionCallbackDispatcher implements Runnable {
    /**
     * Fixed event selector read by run; see the mapping there.
     */
    public final int kind;
    public final CameraSessionCallbacks callbacks;
    public final CameraCaptureSession session;

    /**
     * The event kind is the last constructor argument, after the callbacks and the session.
     */
    public CameraSessionCallbackDispatcher(CameraSessionCallbacks cameraSessionCallbacks, CameraCaptureSession cameraCaptureSession, int i) {
        this.kind = i;
        this.callbacks = cameraSessionCallbacks;
        this.session = cameraCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 4 mean active, closed, capture queue empty, configured and ready; any other
        // value, negatives included, reports a configure failure.
        switch (this.kind) {
            case 0:
                this.callbacks.stateCallback.onActive(this.session);
                return;
            case 1:
                this.callbacks.stateCallback.onClosed(this.session);
                return;
            case 2:
                // Goes through the ApiCompat API 26 helper because onCaptureQueueEmpty is a
                // callback added in API 26.
                ApiCompat.Api26Impl.onCaptureQueueEmpty(this.callbacks.stateCallback, this.session);
                return;
            case 3:
                this.callbacks.stateCallback.onConfigured(this.session);
                return;
            case 4:
                this.callbacks.stateCallback.onReady(this.session);
                return;
            default:
                this.callbacks.stateCallback.onConfigureFailed(this.session);
                return;
        }
    }
}
