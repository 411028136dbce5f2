/*
 * Exposes CameraDevice.createReprocessCaptureRequest, which returns a request builder seeded from
 * the result of an earlier capture.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Helper for creating reprocess capture requests. */
public abstract class CameraRequestCompat {

    /**
     * CameraAccessException from the device is passed on to the caller.
     */
    public static CaptureRequest.Builder createReprocessRequest(final CameraDevice device,
            final TotalCaptureResult captureResult)
            throws CameraAccessException {
        return device.createReprocessCaptureRequest(captureResult);
    }
}
