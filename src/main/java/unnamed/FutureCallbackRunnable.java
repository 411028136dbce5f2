package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Hands a completed future's value or failure to its callback (kind 0, Futures.addCallback's listener), as
 * ReportBuilder.linkConsumer adds it to the surface output future.
 */
public final class FutureCallbackRunnable implements Runnable {
    public final Future<?> future;
    public final int kind;
    public final FutureCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public FutureCallbackRunnable(Future<?> future, int kind, FutureCallback<?> callback) {
        this.future = future;
        this.kind = kind;
        this.callback = (FutureCallback<Object>) callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
