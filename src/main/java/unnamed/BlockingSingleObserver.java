/*
 * Holds the first item from a reactive source and, being its own CountDownLatch, releases anyone
 * awaiting the latch when that item, an error or completion arrives. onNext keeps only the first
 * item, disposes the upstream and counts down. onError records the throwable only while no value
 * is stored.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements Observer, Disposable {
    public Object value;
    public volatile boolean disposed;
    public Throwable error;
    public Disposable upstream;


    public BlockingSingleObserver(int count) {
        super(count);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        this.countDown();
    }

    @Override
    public final void onError(Throwable throwable) {

        if(this.value == null) {
            this.error = throwable;
        }

        this.countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // Covers dispose() having run before the subscription arrived.
        if (this.disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(Object item) {
        if(this.value == null) {
            this.value = item;
            // onSubscribe must have run first, since upstream is dereferenced here.
            this.upstream.dispose();
            this.countDown();
        }
    }
}
