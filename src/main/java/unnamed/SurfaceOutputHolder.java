package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** A surface output's close-future completer slot, filled by ActionDispatcher's processRequest. */
public final class SurfaceOutputHolder {
    public Completer completer;
}
