package unnamed;

/**
 * Listener type that BaseListener (and NoOpListener) implement; nothing calls a member through it.
 */
public interface CallbackListener {
}
