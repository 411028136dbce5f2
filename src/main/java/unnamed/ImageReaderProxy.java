package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy extends androidx.camera.core.impl.ImageReaderProxy {
    int c();

    void close();

    int e();

    Surface getSurface();

    ImageProxy i();

    int j();

    void clearOnImageAvailableListener();

    /**
     * Callbacks run on the given executor. clearOnImageAvailableListener removes them again.
     */
    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    int n();

    ImageProxy o();

    // The same reader under the descriptive names that ImageReaderWrapper implements and its callers use; each hands
    // on to the member above (the minified names follow the library's getter order: c height, e format, j max images,
    // n width; i latest, o next).
    default int getHeight2() {
        return c();
    }

    default int getImageFormat2() {
        return e();
    }

    default int getMaxImages2() {
        return j();
    }

    default int getWidth2() {
        return n();
    }

    default ImageProxy acquireLatestImage2() {
        return i();
    }

    default ImageProxy acquireLatestImage() {
        return i();
    }

    default ImageProxy acquireNextImage2() {
        return o();
    }

    default Surface getSurface2() {
        return getSurface();
    }

    default void setOnImageAvailableListener2(OnImageAvailableListener listener, Executor executor) {
        setOnImageAvailableListener(listener, executor);
    }

    // CameraX's own reader names (this is its ImageReaderProxy under minified names), so a listener can be handed the reader.
    default int getHeight() {
        return c();
    }

    default int getImageFormat() {
        return e();
    }

    default int getMaxImages() {
        return j();
    }

    default int getWidth() {
        return n();
    }

    default ImageProxy acquireNextImage() {
        return o();
    }
}
