package unnamed;

/**
 * Reply reader built over the client that makes the call (EnrolmentFetchCoroutine): kind 20 gives the body of a 200
 * as it came, anything else null. DEFAULT is the shared instance without a client.
 */
public final class ShapeState implements ResponseHandler2 {
    public static final ShapeState DEFAULT = new ShapeState(0, null);

    public final int kind;
    public final ApiClient2 client;

    public ShapeState(int kind, ApiClient2 client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public Object parseResponse(int statusCode, String body) {
        return statusCode == 200 ? body : null;
    }
}
