package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Supplies the zoom range of a camera: its largest digital zoom and its smallest zoom; it is handed each capture
 * result the camera completes (a camera2 crop-region zoom).
 */
public interface ZoomProvider {
    float getDigitalZoom();

    float getMinZoom();

    void checkCaptureResult(TotalCaptureResult result);
}
