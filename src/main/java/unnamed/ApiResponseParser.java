/*
 * Turns an HTTP status code and response body into a typed result, with the branch fixed by the
 * type passed at construction. Type 0 parses token data and reads driver and enrollment claims
 * from the token's JWT payload, type 1 maps only the status code to an SdkState, and any other
 * type parses termination data. Parse failures are printed and return whatever object was built so
 * far, which may be null or partly filled. A static helper writes a list of DrvLocation points as
 * nested JSON arrays.
 */
package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponseParser implements ResponseHandler2 {
    /**
     * Selects the parseResponse branch: 0 for tokens, 1 for SDK state, any other value for
     * termination.
     */
    public final int type;
    public final ApiClient2 client;

    public ApiResponseParser(ApiClient2 apiClient2, int i) {
        this.type = i;
        this.client = apiClient2;
    }

    @Override
    public final Object parseResponse(int i, String str) {
        switch (this.type) {
            case 0:
                TokenResponse tokenResponse = null;
                // Only a 200 status with a body is parsed; any other status, or a null body,
                // yields null.
                if (i != 200 || str == null) {
                    return tokenResponse;
                }
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (!jSONObject.has("data")) {
                        return tokenResponse;
                    }
                    JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                    // The result exists before the required fields are read, so a missing key
                    // returns it partly filled; for example, with no "refresh_token" the catch
                    // returns an object whose token is set and whose refreshToken is null.
                    tokenResponse = new TokenResponse();
                    tokenResponse.token = null;
                    tokenResponse.refreshToken = null;
                    tokenResponse.driverGuid = null;
                    tokenResponse.enrollmentId = null;
                    tokenResponse.optionFlags = 0;
                    tokenResponse.token = jSONObject2.getString("token");
                    tokenResponse.refreshToken = jSONObject2.getString("refresh_token");
                    // If the payload cannot be decoded, driverGuid and enrollmentId stay null and
                    // optionFlags stays 0, but the token pair is still returned.
                    JSONObject jSONObject3 = AppUtils.decodeJwtPayload(tokenResponse.token);
                    if (jSONObject3 != null) {
                        tokenResponse.driverGuid = jSONObject3.getString("driver_guid");
                        tokenResponse.enrollmentId = jSONObject3.getString("enrollment_id");
                        tokenResponse.optionFlags = jSONObject3.optInt("", 0);
                    }
                    return tokenResponse;
                } catch (Exception e) {
                    e.printStackTrace();
                    return tokenResponse;
                }
            case 1:
                // The body is ignored here: 200 gives ENABLED, 400 gives ERROR, 401 gives IDLE,
                // and any other code, such as 500, also gives ENABLED.
                switch (i) {
                    case 200:
                        return SdkState.SDK_STATE_ENABLED;
                    case 400:
                        return SdkState.SDK_STATE_ERROR;
                    case 401:
                        return SdkState.SDK_STATE_IDLE;
                    default:
                        return SdkState.SDK_STATE_ENABLED;
                }
            default:
                TerminationResult terminationResult = null;
                if (i != 200 || str == null) {
                    return terminationResult;
                }
                try {
                    JSONObject jSONObject4 = new JSONObject(str);
                    if (!jSONObject4.has("data")) {
                        return terminationResult;
                    }
                    // Created before "data" is read as an object, so a "data" value that is not an
                    // object, or lacks "terminate" or "timeout", returns this object with
                    // terminate and timeout still 0.
                    terminationResult = new TerminationResult();
                    terminationResult.terminate = 0;
                    terminationResult.timeout = 0;
                    JSONObject jSONObject5 = jSONObject4.getJSONObject("data");
                    terminationResult.terminate = jSONObject5.getInt("terminate");
                    terminationResult.timeout = jSONObject5.getInt("timeout");
                    return terminationResult;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return terminationResult;
                }
        }
    }

    /**
     * Each point becomes a five-element array [lat, lon, speed, bearing, timestamp], so two points
     * give [[...],[...]] and an empty list gives []. An element that is not a DrvLocation raises
     * ClassCastException, which is rethrown unchanged.
     */
    public static JSONArray toJsonArray(ArrayList arrayList) {
        try {
            JSONArray jSONArray = new JSONArray();
            ArrayList arrayList2 = arrayList;
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                DrvLocation drvLocation = (DrvLocation) it.next();
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(drvLocation.lat);
                jSONArray2.put(drvLocation.lon);
                jSONArray2.put(Float.valueOf(drvLocation.speed));
                jSONArray2.put(Float.valueOf(drvLocation.bearing));
                jSONArray2.put(drvLocation.timestamp);
                jSONArray.put(jSONArray2);
            }
            return jSONArray;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw statement only gives this path a value
            // type so the method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates as it is.
        throw (T) thrown;
    }
}
