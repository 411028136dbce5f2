/*
 * Passes on at most count items from the upstream source, then completes the downstream and
 * disposes the upstream. done guards every terminal path, so the downstream gets at most one
 * onComplete or onError. Signals that arrive later are dropped, except errors, which go to
 * RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class TakeCountObserver implements Observer, Disposable {

    public Disposable upstream;
    public boolean done;
    public final Observer downstream;
    public long remaining;

    public TakeCountObserver(Observer actual, long count) {
        downstream = actual;
        remaining = count;
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;

            upstream.dispose();

            downstream.onComplete();
        }
    }

    @Override
    public void onSubscribe(final Disposable s) {
        if (DisposableHelper.validate(upstream, s)) {
            upstream = s;
            // A count of 0 completes at once, before the downstream ever gets this observer as its
            // Disposable.
            if (remaining == 0L) {
                done = true;
                s.dispose();
                EmptyDisposable.complete(downstream);
            } else {
                downstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }


    @Override
    public void onNext(final Object t) {
        if (done) {
            return;
        }
        // remaining is decremented before the check. With a count of 2, the first item sees 2 and
        // the second sees 1. The second item is forwarded and then ends the stream.
        long current = remaining;
        remaining = current - 1L;

        if (current > 0L) {
            // Completion is decided before onNext is delivered, and it happens after the delivery,
            // so the last item still reaches the downstream first.
            boolean stop = current == 1L;

            downstream.onNext(t);

            if (stop) {
                onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error that arrives after termination cannot be delivered downstream, so it is routed
        // to the global handler.
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }
    }
}
