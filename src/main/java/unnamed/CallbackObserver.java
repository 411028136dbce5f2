package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * A stream subscription made of three callbacks (item, error, completion) that the caller keeps to dispose of with its
 * other disposables: RxJava's lambda observer, which this hands each event to.
 */
public final class CallbackObserver implements Observer<Object>, Disposable {
    private final LambdaObserver<Object> observer;

    public CallbackObserver(Consumer<Object> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        observer.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
