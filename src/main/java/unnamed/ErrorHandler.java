package unnamed;

/**
 * Told how an asynchronous step ended: with its value, or with the error that stopped it. An
 * implementer takes the calls it reacts to; the others do nothing.
 */
public interface ErrorHandler {
    /** The step ended with this value. */
    default void onResult(Object value) {
    }

    /** The step failed with this error. */
    default void onError(Throwable error) {
    }
}
