package unnamed;

import java.lang.ref.WeakReference;

/**
 * One queued bar in the project's copy of SnackbarManager (CarAnimationHeaderBinding): its callback, held weakly so a
 * bar that is gone drops out, its duration (-2 indefinite, -1 short, 0 long, else milliseconds) and whether its
 * timeout is paused.
 */
public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callback;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
