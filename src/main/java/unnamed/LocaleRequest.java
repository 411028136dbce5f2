package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A pending request for the supported locales (SharedHelper's worker): complete() completes the future of the
 * work that waits on it.
 */
public final class LocaleRequest {
    public final CallbackToFutureAdapter.Completer completer;

    public LocaleRequest(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public void complete() {
        completer.set(null);
    }
}
