package unnamed;

import android.graphics.drawable.Animatable;

/**
 * Ignores every event. onFailure, onRelease and onSubmit are final, and the other three methods
 * may be overridden by subclasses.
 */
public class NoOpControllerListener implements ImageControllerListener {
    public static final NoOpControllerListener INSTANCE = new NoOpControllerListener();

    @Override
    public final void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, ImageDetails imageInfo, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public void onIntermediateImageSet(Object imageInfo, String id) {
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onSubmit(String id, ImageDetails imageInfo) {
    }
}
