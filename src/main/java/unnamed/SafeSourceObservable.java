/*
 * Observable that runs an ActionDispatcher against a fresh SourceEmitter for each subscriber.
 * Errors the source throws are routed safely to the subscriber or the global handler.
 */
package unnamed;

public final class SafeSourceObservable extends io.reactivex.Observable {
    public final ActionDispatcher source;

    public SafeSourceObservable(ActionDispatcher source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        SourceEmitter emitter = new SourceEmitter(subscriber);
        // onSubscribe comes before the source runs, so downstream can dispose the emitter during
        // emission.
        subscriber.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal errors are rethrown. Others go to onError if the emitter is still live;
            // otherwise they go to the undeliverable-error hook.
            RxErrorHandler.throwIfFatal(th);
            if (emitter.isDisposed()) {
                ErrorReporting.onErrorUndeliverable(th);
            } else {
                try {
                    emitter.downstream.onError(th);
                } finally {
                    // Disposal sits in finally so it happens even if onError throws.
                    SubscriptionHelper.dispose(emitter);
                }
            }
        }
    }
}
