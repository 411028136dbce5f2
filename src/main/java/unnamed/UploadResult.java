package unnamed;

/**
 * The outcome of one API call: the HTTP status (0 when no reply came), the value the response handler made of the
 * body, and the error text when the call failed.
 */
public final class UploadResult {
    public final int code;
    public final Object data;
    public final String message;

    public UploadResult(int code, Object data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
