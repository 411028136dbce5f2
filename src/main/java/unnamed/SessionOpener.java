package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.List;

/**
 * A capture session being opened (FileUploadCallback.processRequest, CameraX's synchronized
 * capture session shape): the surfaces it holds, and the completer of its open future, set once.
 */
public final class SessionOpener {
    public final Object lock = new Object();
    public List configuredSurfaces;
    public Completer openCompleter;

    /** Lets go of the surfaces held for the last open (their use counts) before new ones are held. */
    public void prepareOpen() {
        synchronized (lock) {
            if (configuredSurfaces != null) {
                for (Object surface : configuredSurfaces) {
                    ((DeferrableSurface) surface).decrementUseCount();
                }
                configuredSurfaces = null;
            }
        }
    }
}
