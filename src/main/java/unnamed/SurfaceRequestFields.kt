package unnamed

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer of the request's surface future (CameraX keeps it private as mSurfaceCompleter). */
@Suppress("UNCHECKED_CAST")
val SurfaceRequest.completer: CallbackToFutureAdapter.Completer<Surface>
    get() = LibraryFields.get(this, "mSurfaceCompleter") as CallbackToFutureAdapter.Completer<Surface>
