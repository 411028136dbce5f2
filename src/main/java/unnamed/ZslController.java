package unnamed;

import androidx.camera.core.internal.utils.ZslRingBuffer;

/**
 * The zero-shutter-lag control (CameraX's ZslControlImpl shape) that MultiTaskHandler's image callback feeds: the
 * ring of the newest captured images.
 */
public final class ZslController {
    public final ZslRingBuffer imageRing;

    public ZslController(ZslRingBuffer imageRing) {
        this.imageRing = imageRing;
    }
}
