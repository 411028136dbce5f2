package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The API client of one request type as the network manager hands it out (NetworkManager.newRequest /
 * forFormat / requestBuilder): an ApiClient2 under the name its callers give it.
 */
public class RequestBuilder extends ApiClient2 {
    public RequestBuilder(OkHttpClient httpClient, String baseUrl) {
        super(httpClient, baseUrl);
    }

    /** Sends a request the caller built; the handler reads the reply, which goes to the callback. */
    public void send(Request request, String body, Object handler, Object callback, boolean closeConnection) {
        enqueue(request, body, handler, callback, closeConnection);
    }

    /** The path of the call about to be made, as PlanInfoFetcher names it before its call (nothing reads it back). */
    public String path;

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }
}
