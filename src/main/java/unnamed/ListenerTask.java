package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A future's completion listener (CameraX's Futures.addCallback runnable, kind 0): hands the done
 * future's value to the callback's onSuccess, or its failure's cause to onFailure.
 */
public final class ListenerTask implements Runnable {
    public final Future future;
    public final int kind;
    public final FutureCallback callback;

    public ListenerTask(Future future, int kind, FutureCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
