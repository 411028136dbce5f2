package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Attaches a capture callback's completers (CompletionCallback2): index 0 is the capture future's
 * (onSuccess), index 1 the completion future's (onFailure, set by complete()).
 */
public final class FutureResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final CompletionCallback2 callback;
    public final int index;

    public FutureResolver(CompletionCallback2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        if (index == 0) {
            callback.onSuccess = completer;
            return "CaptureCompleteFuture";
        }
        callback.onFailure = completer;
        return "RequestCompleteFuture";
    }
}
