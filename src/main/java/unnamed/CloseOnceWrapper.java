/*
 * Wraps an ImageProxy so that repeated close calls pass only the first one on to the wrapped
 * image; every later call does nothing.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceWrapper extends ForwardingImageProxy {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public CloseOnceWrapper(ImageProxy imageProxy) {
        super(imageProxy);
    }

    @Override // unnamed.ForwardingImageProxy
    public final void close() {
        // getAndSet reads and sets the flag in one atomic step, so two threads closing at once
        // cannot both reach super.close.
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
