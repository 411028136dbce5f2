package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Delivers the camera availability changes to the wrapped callback on the given executor, until it
 * is closed (set under lock when the callback is unregistered).
 */
public final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    public final Executor executor;
    public final CameraManager.AvailabilityCallback callback;
    public final Object lock = new Object();
    public boolean closed;

    public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityTask(this, cameraId, 0));
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityTask(this, cameraId, 1));
            }
        }
    }
}
