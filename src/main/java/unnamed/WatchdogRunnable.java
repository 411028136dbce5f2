package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ends the trip-terminator watchdog of a kind-13 ServiceHolder2. Kind 0 runs when the 120 s timeout
 * passes before every listener is done, and finishes the dump as failed; kind 1 runs when the
 * queue is empty, and finishes it normally. The AtomicBoolean in cache lets only the first finish.
 */
public final class WatchdogRunnable implements Runnable {
    public final ServiceHolder2 executor;
    public final int kind;

    public WatchdogRunnable(ServiceHolder2 executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (((AtomicBoolean) this.executor.cache).getAndSet(false)) {
            ((DelegatingAdapter) this.executor.source).finishTripDump(this.kind == 0);
        }
    }
}
