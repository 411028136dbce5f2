package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The listener of the images SecureStore loads into its drawee view: once the final image is set, the view takes
 * the image's aspect ratio.
 */
public final class ImageListener extends NoOpControllerListener {
    public final SecureStore owner;

    public ImageListener(SecureStore owner) {
        this.owner = owner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            ((SimpleDraweeView) owner.store).setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
