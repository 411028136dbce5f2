package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** CameraX's future helpers (Futures) under the names the code calls them by. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future already completed with value. */
    public static ListenableFuture completed(Object value) {
        return Futures.immediateFuture(value);
    }

    /**
     * Hands future's result or failure on to completer (through executor), unchanged; completer's cancellation is
     * passed back to future only when propagateCancellation. The library keeps this form private (its propagateTransform
     * with the identity function).
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer completer, Executor executor) {
        LibraryFields.call(Futures.class, "propagateTransform", propagateCancellation, future, LibraryFields.get(Futures.class, "IDENTITY_FUNCTION"), completer, executor);
    }
}
