package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import java.util.List;

/**
 * A capture session's open side (CameraX's synchronized capture session shape): the session that
 * holds the surfaces and the open completer, and the handler the device's session callbacks use.
 */
public final class SessionCoordinator {
    public final SessionOpener session;
    public final Handler compatHandler;

    public SessionCoordinator(SessionOpener session, Handler compatHandler) {
        this.session = session;
        this.compatHandler = compatHandler;
    }

    /**
     * Opens a capture session on the device: the surfaces are held and the device creates the
     * session from config (FileUploadCallback.processRequest); the future completes through the
     * session's open completer.
     */
    public static FutureResult openSession(SessionCoordinator coordinator, CameraDevice device, SessionConfigurationCompat config, List surfaces) {
        SharedHelper deviceCompat = new SharedHelper(device, coordinator.compatHandler);
        return new FutureResult(ActionBar2.getFuture(new FileUploadCallback(coordinator.session, surfaces, new CameraDeviceHolder(deviceCompat.delegate), config)));
    }
}
