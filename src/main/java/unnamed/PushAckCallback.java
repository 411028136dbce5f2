/*
 * Parses API responses and posts push acknowledgements. Kind 0 counts any status-200 response with
 * a non-empty body as success. Other kinds need status 200 and a true data.success in a JSON body.
 * sendAck posts to a path built from the task id, with this object as the response parser.
 */
package unnamed;


import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends the acknowledgement for a push task received
 */
public final class PushAckCallback implements ResponseHandler2 {

    public final int kind;
    public final ApiClient2 client;

    public PushAckCallback(ApiClient2 client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object parseResponse(int status, String body) {
        switch (this.kind) {
            case 0:
                return status == 200 && !PermissionUtils.isNullOrEmpty(body);
            default:
                {
                    boolean success = false;
                    if (status == 200 && body != null) {
                        try {
                            // A malformed body or a missing data or success key is printed, and
                            // the result stays false.
                            success = new JSONObject(body).getJSONObject("data").getBoolean("success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return success;
                }
        }
    }

    public void sendAck(String task_id, final AckCallback callback) {
        // The path is assembled by StringFormat.format from the push prefix, the task id and the
        // ack suffix; the request carries an empty parameter map.
        String url = StringFormat.format("client/push/", task_id, "/ack");
        HashMap params = new HashMap<>();
        ApiClient.post(client, url, params, null, "EndPointAckApi", this, new DataStore(21, callback));
    }
}
