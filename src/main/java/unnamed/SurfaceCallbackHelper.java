/*
 * Static helper that forwards a surface-prepared notification for a capture session directly to
 * the given StateCallback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public abstract class SurfaceCallbackHelper {

    public static void notifySurfacePrepared(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session, Surface surface) {
        stateCallback.onSurfacePrepared(session, surface);
    }
}
