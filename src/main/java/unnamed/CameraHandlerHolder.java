package unnamed;

import android.os.Handler;

/**
 * The camera-device compat's parameters (CameraX's CameraDeviceCompat params): the handler on which the device's
 * session callbacks are delivered. CompatBase keeps it as host; Camera2DeviceCompatImpl hands it to the device.
 */
public final class CameraHandlerHolder {
    public final Handler handler;

    public CameraHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
