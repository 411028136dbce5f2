package unnamed;

import java.net.HttpURLConnection;

/**
 * A GET connection that GeoTripManager.openGetConnection has already opened and connected.
 */
public final class HttpConnectionWrapper {
    public final HttpURLConnection connection;

    public HttpConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }
}
