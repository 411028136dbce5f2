package unnamed;

/**
 * A stream that keeps its latest value (an EventEmitter of any value): each subscriber first gets
 * the value last posted, then every later one. post, publish and setValue all hand a new value to
 * the subscribers.
 */
public final class IssueStore extends EventEmitter<Object> {

    public final void publish(Object value) {
        onNext(value);
    }

    public final void setValue(Object value) {
        onNext(value);
    }
}
