package unnamed;

import com.google.gson.Gson;
import com.privilia.intsdk.model.data.DrvLocation;

import org.json.JSONException;
import org.json.JSONObject;

/** A location as a JSON object, under DrvLocation's own serialized names (lat, lon, alt, acc, spd, ts...). */
public final class LocationJson {
    private static final Gson gson = new Gson();

    public static JSONObject toJson(DrvLocation location) throws JSONException {
        return new JSONObject(gson.toJson(location));
    }
}
