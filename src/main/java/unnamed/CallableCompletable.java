package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

/** Kind 1: completes once the callable has run, or fails with what it threw. */
public final class CallableCompletable extends CompletableTask {
    public final int kind;
    public final Callable callable;

    public CallableCompletable(int kind, Callable callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(callable).subscribe(observer);
    }
}
