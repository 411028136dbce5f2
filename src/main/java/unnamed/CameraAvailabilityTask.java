/*
 * Runnable that reports one camera's availability change to the owner's callback. Mode 0 reports
 * the camera id as available. Any other mode reports it as unavailable.
 */
package unnamed;

public final class CameraAvailabilityTask implements Runnable {

    public final int mode;

    public final AvailabilityCallbackWrapper owner;

    public final String cameraId;

    public CameraAvailabilityTask(AvailabilityCallbackWrapper owner, String cameraId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.callback.onCameraAvailable(this.cameraId);
                return;
            default:
                this.owner.callback.onCameraUnavailable(this.cameraId);
                return;
        }
    }
}
