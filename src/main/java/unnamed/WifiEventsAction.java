package unnamed;

/**
 * Reads the reply to the Wi-Fi events upload (WifiEventUploader): the events were taken when the server answered
 * with a 2xx status.
 */
public final class WifiEventsAction implements ResponseHandler2 {
    @Override
    public Object parseResponse(int statusCode, String body) {
        return statusCode >= 200 && statusCode < 300;
    }
}
