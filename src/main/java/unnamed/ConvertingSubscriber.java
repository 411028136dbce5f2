/*
 * Attaches a subscriber to the wrapped source; unless upstream is a BaseDefaults, it wraps the
 * subscriber in a SchedulingObserver on a worker taken from upstream.
 */
package unnamed;

public final class ConvertingSubscriber extends SourcedStream {
    public final Qu0 upstream;
    public final boolean replayLast;
    public final int maxRetries;

    public ConvertingSubscriber(io.reactivex.Observable observableStream, Qu0 scheduler, int i) {
        super(observableStream);
        this.upstream = scheduler;
        // Always false here, and passed to each SchedulingObserver together with maxRetries.
        this.replayLast = false;
        this.maxRetries = i;
    }

    @Override
    public final void forward(Pe0 subscriber) {
        Qu0 scheduler = this.upstream;
        if (scheduler instanceof BaseDefaults) {
            this.source.attach(subscriber);
            return;
        }
        AbstractScheduler worker = scheduler.a();
        this.source.attach(new SchedulingObserver(subscriber, worker, this.replayLast, this.maxRetries));
    }
}
