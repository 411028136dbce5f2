package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Hands one device state change on to the wrapped callback of an ExecutorStateCallback, on the
 * executor that runs it: kind 0 closed, 1 disconnected, 2 opened (errors go through EventLogTask).
 */
public final class CameraStateTask implements Runnable {
    public final ExecutorStateCallback owner;
    public final CameraDevice camera;
    public final int kind;

    public CameraStateTask(ExecutorStateCallback owner, CameraDevice camera, int kind) {
        this.owner = owner;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.callback.onClosed(this.camera);
                return;
            case 1:
                this.owner.callback.onDisconnected(this.camera);
                return;
            default:
                this.owner.callback.onOpened(this.camera);
        }
    }
}
