package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Whether auto focus, auto exposure and auto white balance have settled in a capture result, as
 * CameraX's capture pipeline checks before a still capture.
 */
public final class CaptureResultChecks {
    private CaptureResultChecks() {
    }

    /**
     * With the torch used as flash, an exposure that still asks for flash, or reports no state, is
     * not settled. A mode that is off counts as settled; a missing white-balance state counts as
     * settled, a missing focus state does not.
     */
    public static boolean isConverged(TotalCaptureResult totalCaptureResult, boolean isTorchAsFlash) {
        if (totalCaptureResult == null) {
            return false;
        }
        Integer afMode = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE);
        Integer afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        boolean isAfReady = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF
                || (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED
                || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED));
        Integer aeState = totalCaptureResult.get(CaptureResult.CONTROL_AE_STATE);
        boolean isAeReady = (aeState == null && !isTorchAsFlash) || (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED)
                || (!isTorchAsFlash && aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED);
        Integer aeMode = totalCaptureResult.get(CaptureResult.CONTROL_AE_MODE);
        isAeReady = isAeReady || (aeMode != null && aeMode == CaptureResult.CONTROL_AE_MODE_OFF);
        Integer awbMode = totalCaptureResult.get(CaptureResult.CONTROL_AWB_MODE);
        Integer awbState = totalCaptureResult.get(CaptureResult.CONTROL_AWB_STATE);
        boolean isAwbReady = (awbMode != null && awbMode == CaptureResult.CONTROL_AWB_MODE_OFF)
                || awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED;
        return isAfReady && isAeReady && isAwbReady;
    }
}
