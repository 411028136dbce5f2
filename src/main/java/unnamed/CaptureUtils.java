package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** The still-capture pipeline's checks (AePrecaptureStage). */
public final class CaptureUtils {
    private CaptureUtils() {
    }

    /**
     * Whether the AE precapture sequence (flash) must run for the flash mode: always for on (1), never for off (2),
     * and for auto (0) when the last result's AE state says the flash is required.
     */
    public static boolean shouldTrigger(int flashMode, TotalCaptureResult captureResult) {
        switch (flashMode) {
            case 0: {
                Integer aeState = captureResult != null ? captureResult.get(CaptureResult.CONTROL_AE_STATE) : null;
                return aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
            }
            case 1:
                return true;
            default:
                return false;
        }
    }
}
