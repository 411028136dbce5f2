/*
 * Observer with three modes chosen by constructor, using itself as an AtomicReference to the
 * current upstream or scheduled-task disposable via DisposableHelper. Kind 0 wraps a
 * MaybeObserver: each terminal signal is stored and a task is scheduled through
 * MaybeFunction.scheduleDirect, and run() later delivers the stored signal downstream. Kinds 1 and
 * 2 keep a Maybe-style or Observable source in value; run() subscribes this observer to it,
 * signals then pass straight downstream, and dispose also disposes a CompositeDisposable kept in
 * source.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class ResumableObserver extends AtomicReference implements MaybeObserver, Disposable, Runnable, Observer
{
    public final int kind;
    public final Object downstream;
    public final Object source;
    public Object value;
    private Object item;

    public ResumableObserver(final MaybeObserver actual, final MaybeFunction nextFunction) {
        super();
        kind = 0;
        downstream = actual;
        source = nextFunction;
    }

    @Override
    public void onSuccess(Object t) {
        switch (kind) {
            case 0:
                // The item is stored before scheduling so run can find it. replace swaps in the
                // task's disposable without disposing the one it displaces.
                item = t;
                DisposableHelper.replace(this, ((MaybeFunction) source).scheduleDirect(this));
                return;
            default:
                ((MaybeObserver) downstream).onSuccess(t);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                // Completion stores nothing, so run finds neither an error nor an item and calls
                // onComplete.
                DisposableHelper.replace(this, ((MaybeFunction) source).scheduleDirect(this));
                return;
            case 1:
                ((MaybeObserver) downstream).onComplete();
                return;
            default:
                ((Observer) downstream).onComplete();
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch(kind) {
            case 0:
                    // setOnce refuses a second upstream and disposes it, and in that case
                    // downstream receives no further onSubscribe.
                    boolean result = DisposableHelper.setOnce(this, d);
                    if (result) {
                        ((MaybeObserver) downstream).onSubscribe(this);
                    }
                    return;
            case 1:
                    // Here the upstream is only recorded; downstream is not given an onSubscribe
                    // call.
                    DisposableHelper.setOnce(this, d);
                    return;
            default:
                    DisposableHelper.setOnce(this, d);
                    return;
        }
    }

    @Override
    public void onNext(Object t) {
        ((Observer) downstream).onNext(t);
    }

    @Override
    public final void dispose() {
        switch(kind) {
            case 0:
                    DisposableHelper.dispose(this);
                    return;
            case 1:
                    DisposableHelper.dispose(this);
                    ((CompositeDisposable) source).dispose();
                    return;
            default:
                    DisposableHelper.dispose(this);
                    ((CompositeDisposable) source).dispose();
                    return;
        }
    }

    @Override
    public final void onError(final Throwable e) {
        switch (kind) {
            case 0:
                // For kind 0, value serves as the error slot; kinds 1 and 2 keep their source
                // there instead.
                value = e;
                DisposableHelper.replace(this, ((MaybeFunction) source).scheduleDirect(this));
                return;
            case 1:
                ((MaybeObserver) downstream).onError(e);
                return;
            default:
                ((Observer) downstream).onError(e);
                return;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A stored error is checked first, then an item, then completion. Each slot is
                // cleared before its downstream call.
                Throwable error = (Throwable) value;
                MaybeObserver actual = (MaybeObserver) downstream;
                if (error != null) {
                    value = null;
                    actual.onError(error);
                } else if (item != null) {
                    Object v = item;
                    item = null;
                    actual.onSuccess(v);
                } else {
                    actual.onComplete();
                }
                return;
            }
            case 1:
                ((BaseObservable) value).subscribe(this);
                return;
            default:
                ((ObservableBase) value).subscribe(this);
                return;
        }
    }


    /**
     * Observable mode: value holds the source that run subscribes to, and source gets a fresh
     * CompositeDisposable.
     */
    public ResumableObserver(final Observer actual, final ObservableBase source) {
        super();
        kind = 2;
        downstream = actual;
        value = source;
        this.source = new CompositeDisposable();
    }


    /**
     * Maybe-style mode with the same layout as the Observable form: the source goes in value, and
     * a new CompositeDisposable goes in source.
     */
    public ResumableObserver(final MaybeObserver actual, final BaseObservable source) {
        super();
        kind = 1;
        downstream = actual;
        value = source;
        this.source = new CompositeDisposable();
    }
}
