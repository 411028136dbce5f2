package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.core.impl.CaptureConfig;

import java.util.List;

/**
 * The camera's focus-metering control as the capture pipeline copies reach it: camera2's FocusMeteringControl of one
 * Camera2CameraControlImpl (package-private in the library, so held as an Object and reached through the bridge).
 */
public final class CaptureControl {
    public final Camera2CameraControlImpl cameraControl;
    public final Object control;

    public CaptureControl(Camera2CameraControlImpl cameraControl) {
        this.cameraControl = cameraControl;
        this.control = cameraControl.getFocusMeteringControl();
    }

    public boolean isActive() {
        return (Boolean) LibraryFields.get(control, "mIsActive");
    }

    public int templateType() {
        return (Integer) LibraryFields.get(control, "mTemplate");
    }

    public void submitRequests(List<CaptureConfig> captureConfigs) {
        Camera2InternalBridge.submitCaptureRequestsInternal(cameraControl, captureConfigs);
    }

    public void cancelTrigger(boolean cancelAfTrigger, boolean cancelAePrecaptureTrigger) {
        Camera2InternalBridge.cancelAfAeTrigger(control, cancelAfTrigger, cancelAePrecaptureTrigger);
    }
}
