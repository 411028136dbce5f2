package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.core.util.Preconditions;

/**
 * The camera-device compat from API 28 (SharedHelper type 9): the device takes the session configuration itself,
 * so no handler holder is needed.
 */
public class Camera2DeviceApi28Impl extends Camera2DeviceCompatImpl {
    public Camera2DeviceApi28Impl(CameraDevice cameraDevice, CameraHandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    /** Hands the unwrapped platform configuration to the device; CameraAccessException is rethrown wrapped. */
    @Override
    public void createSessionWithConfiguration(SessionConfigurationCompat sessionConfigCompat) throws CameraAccessExceptionCompat {
        SessionConfiguration sessionConfig = (SessionConfiguration) sessionConfigCompat.unwrap();
        Preconditions.checkNotNull(sessionConfig);
        try {
            ((CameraDevice) this.receiver).createCaptureSession(sessionConfig);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
