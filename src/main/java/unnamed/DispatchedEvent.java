package unnamed;

/** An event a dispatcher hands its WorkerTaskRunner listeners (onEvent); getKey names what it is about. */
public interface DispatchedEvent {
    Object getKey();
}
