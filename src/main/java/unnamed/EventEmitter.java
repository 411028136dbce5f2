package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * A stream of values of one type that keeps the latest: a subscriber first gets the value last
 * emitted, then every later one. emit and post both hand on a value.
 */
public class EventEmitter<T> extends Subject<T> {
    public final BehaviorSubject<T> subject = BehaviorSubject.create();

    /** The subject's latest value slot (BehaviorSubject.value: the value, or its completion or error marker). */
    public final java.util.concurrent.atomic.AtomicReference<Object> getLatest() {
        return (java.util.concurrent.atomic.AtomicReference<Object>) LibraryFields.get(subject, "value");
    }

    public final void emit(T value) {
        onNext(value);
    }

    public final void post(T value) {
        onNext(value);
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
