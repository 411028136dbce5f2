package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Tells whether a capture result is the one a capture step waits for.
 */
public interface ReportTransformer {
    boolean checkCaptureResult(TotalCaptureResult totalCaptureResult);
}
