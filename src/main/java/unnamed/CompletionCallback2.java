/*
 * Pairs two deferred values, both created through ActionBar2.getFuture with a FutureResolver bound
 * to this callback. complete() may run once: it checks that the second value is not done, then
 * sets the onFailure completer's result to null.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class CompletionCallback2 {
    public final CaptureResultDispatcher owner;
    public final CompletionSignal signal;
    public final DeferredValue future;
    public final DeferredValue resultValue;
    public boolean completed = false;
    public Completer onSuccess;
    public Completer onFailure;
    public ListenableFuture pending;

    public CompletionCallback2(CaptureResultDispatcher owner, CompletionSignal signal) {
        this.owner = owner;
        this.signal = signal;
        // resultValue is built first with tag 0, and future second with tag 1; the constructor
        // itself assigns neither completer.
        resultValue = ActionBar2.getFuture(new FutureResolver(this, 0));
        future =
                ActionBar2.getFuture(
                        new FutureResolver(this, 1));
    }

    // May only run once; fails when the second future is already done.
    public final void complete() {
        StateChecks.checkState("The callback can only complete once.", !this.future.future.isDone());
        // onFailure must already be assigned by the time complete() runs, or this call throws
        // NullPointerException.
        this.onFailure.set(null);
    }
}
