package unnamed;

/** The camera's control as the capture pipeline stages reach it: its focus and metering control. */
public final class CameraControlInternal {
    public final CaptureControl focusMeteringControl;

    public CameraControlInternal(CaptureControl focusMeteringControl) {
        this.focusMeteringControl = focusMeteringControl;
    }
}
