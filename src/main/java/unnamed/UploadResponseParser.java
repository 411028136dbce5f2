/*
 * Plays two roles. As a response handler, kind picks how a status code and body are read: 0
 * extracts data.token, 1 and every kind above 3 extract data.success, 2 checks for status 200, and
 * 3 returns the body. uploadZip builds the headers for a zip upload and passes this instance to
 * ApiClient2.execute, so the response goes through parseResponse with this kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.privilia.core.fileupload.FileUrlRequestItem;
import com.privilia.intsdk.SdkConfigManager;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public final class UploadResponseParser implements ResponseHandler2 {
    public final int kind;
    public final ApiClient2 uploader;

    @Override
    public final Object parseResponse(int responseCode, String responseBody) {
        switch (kind) {
            case 0:
                String token = null;
                if (responseCode == 200 && responseBody != null) {
                    try {
                        JSONObject response = new JSONObject(responseBody);
                        // For {"data":{"token":"abc"}} the result is "abc". A missing key or
                        // malformed JSON throws, the error is printed, and the result stays null.
                        token = response.getJSONObject("data").getString("token");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return token;
            case 1:
                boolean success = false;
                // Only a 200 response with a body is parsed. Any other status, a null body or a
                // parse failure gives false.
                if (responseCode == 200 && responseBody != null) {
                    try {
                        JSONObject response = new JSONObject(responseBody);
                        success = response.getJSONObject("data").getBoolean("success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return success;
            case 2:
                // The body is ignored, and only the status code decides the result.
                return responseCode == 200;
            case 3:
                // A null body becomes the empty string, so callers of kind 3 never receive null.
                return responseBody == null ? "" : responseBody;
            case 4:
            // Kind 4 and every unlisted kind, including negative ones, behave exactly like kind 1.
            default:
                success = false;
                if (responseCode == 200 && responseBody != null) {
                    try {
                        JSONObject response = new JSONObject(responseBody);
                        success = response.getJSONObject("data").getBoolean("success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return success;
        }
    }

    public UploadResponseParser(ApiClient2 uploadRequester, int kind) {
        this.kind = kind;
        this.uploader = uploadRequester;
    }

    public UploadResult uploadZip(FileMetaDataRecord request, InputStream inputStream, long length, FileUrlRequestItem file) {
        HashMap headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        // The Content-MD5 value is taken from the request record, not computed from the stream
        // here.
        headers.put("Content-MD5", request.md5);
        headers.put("x-amz-meta-file_type", file.getType());
        headers.put("x-amz-meta-iid", String.valueOf(file.getIid()));
        headers.put("x-amz-meta-trip_ts", String.valueOf(file.getTripTs()));
        headers.put("x-amz-meta-app_type", String.valueOf(SdkConfigManager.getInstance().appType));
        // The file type "ext_device_trip" sends the external device id and trip id. Every other
        // type sends the driver guid and app version instead.
        if (Intrinsics.areEqual(file.getType(), "ext_device_trip")) {
            headers.put("x-amz-meta-external_device_id", file.externalDeviceId);
            // The trip id is cast to long before it is turned into a decimal string.
            headers.put("x-amz-meta-external_device_trip_id", String.valueOf((long) file.externalDeviceTripId));
        } else {
            headers.put("x-amz-meta-driver_guid", file.getGuid());
            headers.put("x-amz-meta-app_ver", file.getAppVersion());
        }

        String url = request.uploadUrl;
        MediaType contentType = MediaType.APPLICATION_ZIP;
        // Passing this makes the response go through parseResponse with this instance's kind. The
        // caller supplies length and the timeout through the request.
        return uploader.execute(url, inputStream, headers, length, request.timeoutMillis, this, contentType);
    }
}
