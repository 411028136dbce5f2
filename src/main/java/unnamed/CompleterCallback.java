package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Capture callback of a still capture request (MultiCallback2 kind 1, "submitStillCapture"): completes the
 * request's future when the capture is done, fails it when the capture fails or is cancelled.
 */
public final class CompleterCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        completer.set(null);
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        completer.setException(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Capture request failed with reason " + failure.getReason(), null));
    }

    @Override
    public void onCaptureCancelled(int captureConfigId) {
        completer.setException(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "Capture request is cancelled because camera is closed", null));
    }
}
