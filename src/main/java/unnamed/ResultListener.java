package unnamed;

/**
 * Receives the outcome of a server request: the HTTP code and the response body (an empty string
 * when there is none). An implementer that does not wait on a request takes no call.
 */
public interface ResultListener {
    default void onResult(int code, String body) {
    }
}
