/*
 * Fetches a driver's plan info and parses the reply. fetchPlanInfo builds the enrollment and
 * driver path and issues a GET through ApiClient. It passes this object as the response handler
 * and wraps the listener in CallbackAdapter(28). parseResponse then decodes the data member of the
 * JSON body, and the mode field picks between two decoding branches that differ in Gson instance
 * and target type.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public final class PlanInfoApi implements ResponseHandler2 {
    public final int mode;
    public final RequestQueues networkManager;

    /**
     * Any status other than 200, a null body, a missing data member or a parse failure gives null.
     * Failures are logged as debug analytics with the exception message.
     */
    @Override public Object parseResponse(int statusCode, String jsonOutput) {
        switch (this.mode) {
            case 0: {
                Object result = null;
                if (statusCode == 200 && jsonOutput != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonOutput);
                        if (jsonObject.has("data")) {
                            Object data = jsonObject.get("data");
                            // Mode 0 re-serialises the data value with toString and parses it with
                            // a new default Gson into DataTypeToken's type.
                            result = new Gson().fromJson(data.toString(), new DataTypeToken().getType());
                        }
                    } catch (Exception e) {
                        Analytics.getInstance().log(AnalyticsEvent2.debug, e.getMessage());
                    }
                }
                return result;
            }
            default: {
                Object result = null;
                if (statusCode == 200 && jsonOutput != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonOutput);
                        if (jsonObject.has("data")) {
                            // Other modes read data as a string and parse it with the shared
                            // AppServices Gson into PlansInfoTypeToken's type.
                            result = AppServices.getGson().fromJson(jsonObject.getString("data"), new PlansInfoTypeToken().getType());
                        }
                    } catch (Exception e) {
                        Analytics.getInstance().log(AnalyticsEvent2.debug, e.getMessage());
                    }
                }
                return result;
            }
        }
    }

    public PlanInfoApi(RequestQueues networkManager, int mode) {
        this.mode = mode;
        this.networkManager = networkManager;
    }

    public void fetchPlanInfo(ClickListener2 listener) {
        RequestBuilder request = this.networkManager.newRequest(RequestType2.JSON);
        String enrollmentId = AppServices.getUserData().getEnrollmentId();
        ServiceLocator.INSTANCE.getClass();
        // The path segments are the enrollment id and the driver id from the current user data.
        String path = StringConcat.join("/v1/enrollments/", enrollmentId, "/drivers/", AppServices.userData.getDriverId(), "/plan_info");
        HashMap headers = new HashMap();
        // Sent with an empty header map.
        ApiClient.get(request, path, headers, "PlanInfoApi_FETCH", this, new CallbackAdapter(28, listener));
    }
}
