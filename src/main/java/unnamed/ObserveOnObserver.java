package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the outcome of a Completable or Single on to the downstream observer on the given
 * scheduler (the main thread for the UI). The subscription itself is passed on at once.
 */
public final class ObserveOnObserver extends AtomicReference<Disposable>
        implements CompletableObserver, SingleObserver<Object>, Disposable, Runnable {
    public final Object downstream;
    public final Scheduler scheduler;
    public Object value;
    public boolean hasValue;
    public Throwable error;

    public ObserveOnObserver(Object downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            if (downstream instanceof CompletableObserver) {
                ((CompletableObserver) downstream).onSubscribe(this);
            } else {
                ((SingleObserver) downstream).onSubscribe(this);
            }
        }
    }

    @Override
    public void onComplete() {
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        this.hasValue = true;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        Throwable e = error;
        if (e != null) {
            error = null;
            if (downstream instanceof CompletableObserver) {
                ((CompletableObserver) downstream).onError(e);
            } else {
                ((SingleObserver) downstream).onError(e);
            }
        } else if (hasValue) {
            Object v = value;
            value = null;
            ((SingleObserver) downstream).onSuccess(v);
        } else {
            ((CompletableObserver) downstream).onComplete();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
