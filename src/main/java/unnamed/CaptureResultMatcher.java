/*
 * Lets a caller decide whether a finished camera capture result satisfies a condition that each
 * implementation defines.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultMatcher {
    public boolean matches(TotalCaptureResult totalCaptureResult);
}
