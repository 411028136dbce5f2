package unnamed;

/**
 * A state that the operation dispatcher (Dispatcher kind 1) posts to its EventBuffer: in progress
 * (Dispatcher.DEFAULT_TYPE), success (Dispatcher.LOGGER_TYPE) or a failure wrapping its cause.
 */
public interface DispatchEvent {
}
