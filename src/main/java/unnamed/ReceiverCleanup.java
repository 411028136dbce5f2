package unnamed;

/**
 * What DisposableRef kind 0 unregisters on dispose: the repository whose context registered the receiver, and the
 * receiver itself.
 */
public final class ReceiverCleanup {
    public final CoreRepository repository;
    public final DispatchingReceiver receiver;

    public ReceiverCleanup(CoreRepository repository, DispatchingReceiver receiver) {
        this.repository = repository;
        this.receiver = receiver;
    }
}
