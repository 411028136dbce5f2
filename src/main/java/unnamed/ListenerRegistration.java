package unnamed;

/**
 * One registered location listener as the location client keeps it: its listener holder, which a
 * re-registration replaces, and the release that unregisters it (ImageReaderWrapper's location role).
 */
public interface ListenerRegistration {
    ListenerRef getListenerHolder();

    void release();

    void setListenerHolder(ListenerRef holder);
}
