package unnamed;

/**
 * Listener type that BaseSignalHandler implements; nothing calls a member through it.
 */
public interface SignalListener {
}
