package unnamed;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/** The app's image pipeline (Fresco must be initialized). */
public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static ImagePipeline pipeline() {
        return Fresco.getImagePipeline();
    }
}
