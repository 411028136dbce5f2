package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * A stream that keeps its latest value: each subscriber first gets the value last posted, then
 * every later one. post, publish and setValue all hand a new value to the subscribers.
 */
public final class IssueStore extends Subject<Object> {
    public final BehaviorSubject<Object> subject = BehaviorSubject.create();

    public final void post(Object value) {
        onNext(value);
    }

    public final void publish(Object value) {
        onNext(value);
    }

    public final void setValue(Object value) {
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
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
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
