/*
 * Sends phone-verification requests and decodes their replies. The decoding depends on kind: kind
 * 0 pulls data.verification_id out of a 200 JSON body, and any other kind maps the HTTP status to
 * an SdkState. requestVerification builds the request body and posts it to the "verify" endpoint,
 * passing this object as the response handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationApiClient implements ResponseHandler2 {
    /**
     * Selects the parseResponse branch: 0 for verification-id extraction, any other value for
     * status mapping.
     */
    public final int kind;
    public final ApiClient2 client;

    public VerificationApiClient(ApiClient2 apiClient2, int i) {
        this.kind = i;
        this.client = apiClient2;
    }

    @Override // unnamed.ResponseHandler2
    public final Object parseResponse(int i, String str) {
        switch (this.kind) {
            case 0:
                // Any non-200 status or a null body yields null. A body that is missing the data
                // object or the verification_id key is printed and also yields null.
                if (i == 200 && str != null) {
                    try {
                        return new JSONObject(str).getJSONObject("data").getString("verification_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            default:
                // Status mapping: 200 gives ENABLED, 400 gives ERROR, 401 gives IDLE, and any
                // other code also gives ENABLED. For example, 500 gives ENABLED.
                if (i == 200) {
                    return SdkState.SDK_STATE_ENABLED;
                } else if (i != 400) {
                    return i != 401 ? SdkState.SDK_STATE_ENABLED : SdkState.SDK_STATE_IDLE;
                } else {
                    return SdkState.SDK_STATE_ERROR;
                }
        }
    }

    public void requestVerification(String str, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(str, "phoneNum");
        JSONObject jSONObject = new JSONObject();
        // If a put throws, the trace is printed and the fields added before that point are still
        // serialized and sent.
        try {
            jSONObject.put("phone_num", str);
            jSONObject.put("driver_guid", "");
            AppServices appServices = AppServices.INSTANCE;
            jSONObject.put("license_hash", LicenseHash.hash(AppServices.getAppContext()));
            jSONObject.put("imei", ApiClient.INSTANCE.getImei());
            SystemUtils.generateAppIncId();
            jSONObject.put("app_instance_id", AppInstance.instanceId);
            jSONObject.put("bundle_id", AppServices.getAppContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jSONObject2 = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
        // Sent with an empty header map and the "AuthVerificationApi" tag. The reply goes back
        // through this instance's parseResponse, and resultListener is wrapped in SharedHelper.
        ApiClient.post(this.client, "verify", new HashMap(), jSONObject2, "AuthVerificationApi", this, new SharedHelper(6, resultListener));
    }
}
