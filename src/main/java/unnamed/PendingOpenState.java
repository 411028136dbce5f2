package unnamed;

/**
 * A camera waiting in PENDING_OPEN (TaskRunnable2 kind 10): if it is still pending when the task runs, it is
 * closed again.
 */
public final class PendingOpenState implements Holder {
    public final CameraController camera;

    public PendingOpenState(CameraController camera) {
        this.camera = camera;
    }
}
