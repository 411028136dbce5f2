/*
 * Holds two auto-flash quirk flags for camera capture, computed once from CameraX quirk lookups
 * chosen by a kind number, or both false.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.core.impl.Quirks;

public final class FeatureFlags2 {
    /**
     * isEnabled is final, while isAvailable stays assignable after construction.
     */
    public final boolean isEnabled;

    public boolean isAvailable;

    /**
     * Kind 1 checks the camera quirks for AutoFlashUnderExposedQuirk and leaves isAvailable false.
     * Other kinds check ImageCaptureFailWithAutoFlashQuirk and the device's
     * CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.
     */
    public FeatureFlags2(Quirks config, int kind) {
        switch (kind) {
            case 1:
                isAvailable = false;
                isEnabled = config.get(AutoFlashUnderExposedQuirk.class) != null;
                break;
            default:
                isEnabled = config.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike isEnabled, this reads the device-wide DeviceQuirks, not the Quirks passed
                // in.
                isAvailable = DeviceQuirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
        }
    }

    /**
     * The no-argument form consults no quirks at all.
     */
    public FeatureFlags2() {
        this.isEnabled = false;
        this.isAvailable = false;
    }
}
