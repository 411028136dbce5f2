package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/**
 * Kind 0: once the preview's surface request ends, releases the Surface and the SurfaceTexture
 * behind it together.
 */
public final class SurfaceReleaser implements Consumer {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, int kind, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.kind = kind;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void accept(Object result) {
        this.surface.release();
        this.surfaceTexture.release();
    }
}
