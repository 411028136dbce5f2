/*
 * Image-controller listener whose every callback does nothing, shared through INSTANCE. Only
 * onFinalImageSet, onIntermediateImageFailed and onIntermediateImageSet stay overridable, so a
 * subclass can react to image results while submit, release and failure remain empty.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class NoOpControllerListener implements ControllerListener<ImageInfo> {
    public static final NoOpControllerListener INSTANCE = new NoOpControllerListener();

    @Override
    public final void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onSubmit(String id, Object callerContext) {
    }
}
