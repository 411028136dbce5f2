package unnamed;

import androidx.camera.core.impl.UseCaseConfig;

/**
 * One capture session of the camera controller (the role of camera2's CaptureSession): its state (a SessionState)
 * and the use-case config it runs, both under its lock, and the completer of a pending release (SessionReleaser).
 */
public final class CaptureSession {
    public final Object lock = new Object();
    public Object state = SessionState.UNINITIALIZED;
    public Object config;
    public Object releaseCompleter;

    /** Takes the config as the one the session runs. */
    public void applyConfig(UseCaseConfig config) {
        synchronized (lock) {
            this.config = config;
        }
    }
}
