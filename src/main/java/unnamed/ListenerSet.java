package unnamed;

/** Keeps listeners by key (Dispatcher kind 13): registering under a taken key replaces the older one. */
public interface ListenerSet {
    void register(Listener listener);
}
