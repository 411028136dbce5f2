package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Receives a finished HTTP exchange: the url, the response code, the IOException that ended it
 * (or null), the body and the headers. An implementer that sends no request takes no call.
 */
public interface ClickCallback {
    default void onResponse(String url, int responseCode, IOException exception, byte[] body, Map headers) {
    }
}
