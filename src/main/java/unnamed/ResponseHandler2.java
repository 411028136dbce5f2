package unnamed;

import org.json.JSONException;

/**
 * Turns an API reply, its status code and body, into the value the caller expects.
 */
public interface ResponseHandler2 {
    Object parseResponse(int statusCode, String body) throws JSONException;
}
