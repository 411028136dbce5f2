package unnamed;

import org.json.JSONObject;

/**
 * The reply to a request for upload URLs: for each file name, its presigned URL, expiry and upload flag.
 */
public final class UploadUrlsResponse {
    public JSONObject urls;
}
