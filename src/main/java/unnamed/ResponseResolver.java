package unnamed;

/**
 * A response handler written as resolve(code, body): the value the caller gets for the reply's
 * status code and body.
 */
public interface ResponseResolver extends ResponseHandler2 {
    Object resolve(int code, String body);

    @Override
    default Object parseResponse(int statusCode, String body) {
        return resolve(statusCode, body);
    }
}
