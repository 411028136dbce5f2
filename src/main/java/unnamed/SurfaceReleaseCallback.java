package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

/**
 * The surface processor's end of one input surface (CameraX DefaultSurfaceProcessor's release of
 * an input surface): once the request's surface is no longer used, stops the frame callbacks,
 * releases the texture and the Surface, counts the input surface off and lets the processor finish
 * a release that waited on it.
 */
public final class SurfaceReleaseCallback implements Consumer<SurfaceRequest.Result> {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseCallback(DefaultSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        LibraryFields.set(processor, "mInputSurfaceCount", (Integer) LibraryFields.get(processor, "mInputSurfaceCount") - 1);
        LibraryFields.call(processor, "checkReadyToRelease");
    }
}
