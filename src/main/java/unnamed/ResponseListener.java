package unnamed;

/** Told the HTTP status code and message of a request's response, with a flag the request carries. */
public interface ResponseListener {
    void onResponse(int code, String message, boolean flag);
}
