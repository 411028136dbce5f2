/*
 * Holds trip counters, the maximum speed and the latest position. It exports a summary as JSON
 * with derived counts and the maximum speed converted and rounded.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripStats {
    public long duration;
    public int goodCount;
    public int overCount;
    public int totalCount;
    public float maxSpeed;
    /** The time of the last update, the distance so far (m), the duration so far (s) and the last fix. */
    public long lastUpdateTime;
    public float distance;
    public long durationSeconds;
    public double lastLat;
    public double lastLon;
    public double lastAlt;

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dur", duration);
            jsonObject.put("total", totalCount);
            jsonObject.put("good", goodCount);
            // Derived counts: inv = total - good and under = good - over. With total 10, good 7
            // and over 2, inv is 3 and under is 5.
            jsonObject.put("inv", totalCount - goodCount);
            jsonObject.put("under", goodCount - overCount);
            jsonObject.put("over", overCount);
            // 0.621371 is the kilometres-to-miles factor, so a per-kilometre speed becomes
            // per-mile.
            float mph = maxSpeed * 0.621371f;
            // Going through String.valueOf keeps the float's short decimal form rather than its
            // full binary expansion. For example, 100 becomes about 62.1371, which HALF_UP rounds
            // to 62.14.
            BigDecimal maxSpeedBD = new BigDecimal(String.valueOf(mph));
            maxSpeedBD = maxSpeedBD.setScale(2, RoundingMode.HALF_UP);
            jsonObject.put("max_spd", Float.valueOf(maxSpeedBD.floatValue()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
