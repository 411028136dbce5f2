/*
 * Wraps a CaptureSession. One method reapplies the session's config only while it is OPENED, and
 * the other stores a completer in the session's releaseCompleter slot. Both run under the session
 * lock, so they see a consistent state.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfig;

import androidx.core.util.Preconditions;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class SessionReleaser implements RequestProcessor
{
    public final CaptureSession session;

    public SessionReleaser(CaptureSession session) {
        this.session = session;
    }

    public void releaseIfOpened()
    {
        CaptureSession impl = this.session;
        synchronized (impl.lock)
        {
            if ((SessionState) impl.state == SessionState.OPENED)
            {
                impl.applyConfig((UseCaseConfig) impl.config);
            }
            return;
        }
    }

    @Override
    public Object processRequest(Completer n)
    {
        CaptureSession impl = this.session;
        synchronized (impl.lock)
        {
            // Only one completer may be stored. A second call while one is held throws
            // IllegalStateException and leaves the first in place.
            Preconditions.checkState((Completer) impl.releaseCompleter == null, "Release completer expected to be null");

            impl.releaseCompleter = n;
            return "Release[session=" + impl + "]";
        }
    }
}
