package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for presigned upload URLs (POST /v1/files/upload) for the given file items; reads the URLs of a 200 reply.
 */
public final class FileUrlApiRequest implements ResponseHandler2 {
    public final ApiClient2 client;
    public List items;

    public FileUrlApiRequest(ApiClient2 client) {
        this.client = client;
    }

    @Override
    public Object parseResponse(int statusCode, String body) throws JSONException {
        if (statusCode != 200 || body == null) {
            return null;
        }
        UploadUrlsResponse response = new UploadUrlsResponse();
        response.urls = new JSONObject(body).optJSONObject("urls");
        return response;
    }
}
