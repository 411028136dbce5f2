/*
 * Lets implementers supply a completer-based request as a CallbackToFutureAdapter resolver:
 * attachCompleter forwards the completer to processRequest and returns its result unchanged.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;

public interface RequestProcessor extends CallbackToFutureAdapter.Resolver {
    Object processRequest(Completer callback) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException;

    @Override
    default Object attachCompleter(Completer completer) throws Exception {
        return processRequest(completer);
    }
}
