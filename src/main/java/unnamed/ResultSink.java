package unnamed;

/**
 * Receives the outcome of a background call: its value, or the error it threw. Exactly one of the
 * two is called per run (DispatchTask5's callable task).
 */
public interface ResultSink {

    default void onSuccess(Object value) {
    }

    void onError(Object error);
}
