package unnamed;

/**
 * The camera controller's device-state owner (the role of camera2's Camera2CameraImpl.StateCallback): a scheduled
 * reopen (DeferredAction kind 0, run by TaskRunnable2 kind 7) asks it whether to force the camera open.
 */
public final class CameraOwner {
    public final CameraController controller;
    /** Active resuming mode: a camera taken by another client is forced open again on reopen. */
    public boolean activeResumingMode;

    public CameraOwner(CameraController controller) {
        this.controller = controller;
    }

    /** True in active resuming mode when the device failed as in use (1) or with too many cameras in use (2). */
    public boolean isOpen() {
        if (!activeResumingMode || controller.lastError == null) {
            return false;
        }
        int code = controller.lastError.getCode();
        return code == 1 || code == 2;
    }
}
