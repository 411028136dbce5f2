package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

/** A unit of work that completes or fails without a value, delivered to a CompletableObserver. */
public abstract class CompletableTask {
    public abstract void subscribeActual(CompletableObserver observer);

    /** The same work, subscribed to (and so run) on the given scheduler. */
    public final CompletableTask subscribeOn(Scheduler scheduler) {
        final Completable source = Completable.unsafeCreate(this::subscribeActual).subscribeOn(scheduler);
        return new CompletableTask() {
            @Override
            public void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
