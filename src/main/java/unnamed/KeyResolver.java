package unnamed;

/** Gives the key under which a ListenerSet (Dispatcher kind 13) keeps a listener; one listener per key. */
public interface KeyResolver {
    Object keyOf(Listener listener);
}
