package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply reader of the API client, chosen by kind. Kind 21 reads the surveys reply (GeoTripManager's survey fetch):
 * a 200 with a body gives a SurveyResponse whose data is the reply's "data" object as text, with that object's id and
 * url; no "data" gives a SurveyResponse with all three null (no invite). Any other reply gives null.
 */
public final class RequestConfig implements ResponseHandler2 {
    public final int kind;

    public RequestConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parseResponse(int statusCode, String body) throws JSONException {
        if (statusCode != 200 || body == null) {
            return null;
        }
        SurveyResponse response = new SurveyResponse();
        JSONObject data = new JSONObject(body).optJSONObject("data");
        if (data != null) {
            response.data = data.toString();
            response.id = data.optString("id", null);
            response.url = data.optString("url", null);
        }
        return response;
    }
}
