/*
 * Wraps a ListenableFuture and forwards every Future and listener call to it, so subclasses can
 * override cancel and get while completion state stays in the delegate. An instance either wraps
 * an existing future or, through the no-argument constructor, a new future completed by a callback
 * object that receives this instance.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {

    public final ListenableFuture delegate;
    public Completer listener;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // Calling getClass() throws NullPointerException for a null future, so a null delegate is
        // never stored.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    // Backed by a future that is completed through a callback bound to this instance.
    public ForwardingFuture() {
        this.delegate = ActionBar2.getFuture(
                new CoreHelper(21, this));
    }

    /**
     * An argument that is already a ForwardingFuture is returned as is, so it is not wrapped a
     * second time.
     */
    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
