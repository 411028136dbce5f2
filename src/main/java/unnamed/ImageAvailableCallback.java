package unnamed;

import android.media.ImageReader;

import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;

import java.util.concurrent.Executor;

/**
 * The platform reader's listener that ImageReaderWrapper sets: each new image is announced to the CameraX listener
 * on its executor, handing it the wrapper, unless the listener was cleared in between.
 */
public final class ImageAvailableCallback implements ImageReader.OnImageAvailableListener {

    public final ImageReaderWrapper wrapper;
    public final Executor executor;
    public final OnImageAvailableListener listener;

    public ImageAvailableCallback(ImageReaderWrapper wrapper, Executor executor, OnImageAvailableListener listener) {
        this.wrapper = wrapper;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(() -> {
            synchronized (wrapper.lock) {
                if (!wrapper.unRegistered) {
                    listener.onImageAvailable(wrapper);
                }
            }
        });
    }
}
