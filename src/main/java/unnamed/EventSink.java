package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

/**
 * The future of an operation (Dispatcher kind 1): resolved with the success state, or failed with
 * the cause a failure state carries. The in-progress state leaves it pending.
 */
public final class EventSink extends AbstractFuture<Object> {

    public void onConfigEvent(ConfigEvent event) {
        set(event);
    }

    public void onWrappedEvent(Throwable cause) {
        setException(cause);
    }
}
