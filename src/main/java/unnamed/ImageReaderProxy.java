package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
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
}
