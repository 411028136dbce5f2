package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's already completed futures: NULL_RESULT completes with null. */
public final class CompletedFuture {
    public static final ListenableFuture NULL_RESULT = Futures.immediateFuture(null);

    private CompletedFuture() {
    }
}
