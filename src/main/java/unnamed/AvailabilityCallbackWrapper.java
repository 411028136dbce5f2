package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Delivers the camera availability changes to the wrapped callback on the given executor.
 */
public final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    public final Executor executor;
    public final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        this.executor.execute(new CameraAvailabilityTask(this, cameraId, 0));
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        this.executor.execute(new CameraAvailabilityTask(this, cameraId, 1));
    }
}
