package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2InternalBridge;

/**
 * The capture-result listener of a zoom control (TripDataExporter's camera zoom role): each capture result goes to
 * the control's zoom implementation (its adapters slot); the listener stays registered.
 */
public final class ZoomResultListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final TripDataExporter zoomControl;

    public ZoomResultListener(TripDataExporter zoomControl) {
        this.zoomControl = zoomControl;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult captureResult) {
        Camera2InternalBridge.onZoomCaptureResult(zoomControl.adapters, captureResult);
        return false;
    }
}
