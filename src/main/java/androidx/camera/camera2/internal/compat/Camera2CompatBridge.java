package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

/** Hands the project's camera code the package-private members of CameraX's camera2 compat package. */
public final class Camera2CompatBridge {
    private Camera2CompatBridge() {
    }

    /** CameraCaptureSessionCompatApi28Impl's constructor (API 28 and up). */
    public static Object captureSessionApi28(CameraCaptureSession session) {
        return new CameraCaptureSessionCompatApi28Impl(session);
    }

    /** CameraCaptureSessionCompatBaseImpl.create: the base impl with its handler wrapped in the (private) ParamsApi21. */
    public static Object captureSessionBase(CameraCaptureSession session, Handler handler) {
        return CameraCaptureSessionCompatBaseImpl.create(session, handler);
    }
}
