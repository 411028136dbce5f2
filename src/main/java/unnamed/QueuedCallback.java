/*
 * Forwards completion, errors and indexed items to a wrapped consumer. After a terminal event, or
 * after the item at the last index, it drains one entry from the shared QueueState. If a queued
 * pair exists, it is dispatched as a task on the state's executor; if not, the state's pending
 * count drops by one.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.util.Pair;

public final class QueuedCallback extends ForwardingConsumer {
    public final QueueState queue;

    public QueuedCallback(QueueState queue, Consumer consumer) {
        super(consumer);
        this.queue = queue;
    }

    @Override
    public final void onComplete() {
        this.consumer.finish();
        this.drainQueue();
    }

    @Override
    public final void onError(Throwable th) {
        this.consumer.fail(th);
        this.drainQueue();
    }

    @Override
    public final void onNext(int i, Object obj) {
        this.consumer.deliver(i, obj);
        if (Consumer.isLastIndex(i)) {
            this.drainQueue();
        }
    }

    /**
     * Polling and decrementing happen under the state's lock, so an empty poll and the matching
     * decrement cannot interleave with another drainer. The dispatch itself runs outside the lock.
     */
    public final void drainQueue() {
        QueueState state = this.queue;
        Pair pair;
        synchronized (state) {
            pair = (Pair) state.queue.poll();
            if (pair == null) {
                state.pending--;
            }
        }
        if (pair != null) {
            DispatchTask dispatchTask = new DispatchTask(12, this, pair, false);
            state.executor.execute(dispatchTask);
        }
    }
}
