package unnamed;

/**
 * The location client's holder of one registered listener and its key; both are cleared when the
 * registration is dropped or replaced.
 */
public final class ListenerRef {
    public volatile Object listener;
    public volatile Object key;

    public ListenerRef(Object listener, Object key) {
        this.listener = listener;
        this.key = key;
    }
}
