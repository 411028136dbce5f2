package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes a completer from one capture request's outcome. Kind 2: the AE precapture trigger request (camera2's
 * FocusMeteringControl.triggerAePrecapture callback).
 */
public final class CaptureCallbackAdapter extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public CaptureCallbackAdapter(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
        Logger.d("FocusMeteringControl", "triggerAePrecapture: triggering capture request completed");
        completer.set(null);
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        completer.setException(new CameraControlInternal.CameraControlException(failure));
    }

    @Override
    public void onCaptureCancelled(int captureConfigId) {
        completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
    }
}
