/*
 * Holds one trip's id and its legs, where each leg has a start and end timestamp and a speed
 * limit. Gson can fill it through the field annotations, or fromJson can build it from an org.json
 * object. fromJson gives back either a complete object or null, never a partly filled one.
 * Equality looks only at the trip id, so two instances with different legs but the same id are
 * equal.
 */
package com.privilia.core.storage.trips;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TripLeg;

public class TripSpeedLimitData
{
    @SerializedName("trip_id")
    private long tripId;
    @SerializedName("legs")
    private TripLeg[] legs;

    /**
     * Expects {"trip_id": n, "legs": [[start, end, limit, x], ...]}, where each leg is a
     * positional array. For example, [100, 200, 35.5, 1] gives startTs 100, endTs 200 and
     * speedLimitMph 35.5f. An empty "legs" array gives a zero-length legs array, not null.
     */
    public static TripSpeedLimitData fromJson(JSONObject jsonObject)
    {
        TripSpeedLimitData data;
        try
        {
            data = new TripSpeedLimitData();
            data.tripId = jsonObject.getLong("trip_id");

            JSONArray jsonArray = jsonObject.getJSONArray("legs");
            // The array is sized from the JSON before any leg is parsed, so index i in the output
            // always matches index i in the input.
            TripLeg[] tripLegs = new TripLeg[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONArray array = jsonArray.getJSONArray(i);

                TripLeg leg = new TripLeg();
                leg.startTs = array.getLong(0);
                leg.endTs = array.getLong(1);
                // The value is read as a double and narrowed to float, so limits with more
                // precision than float can hold are rounded.
                leg.speedLimitMph = (float) array.getDouble(2);
                // the fourth entry is required to be present but its value is not kept
                array.getInt(3);

                tripLegs[i] = leg;
            }
            data.legs = tripLegs;
        }
        catch (JSONException e)
        {
            // Any missing key, short leg array or non-numeric entry throws JSONException and
            // discards everything parsed so far, including legs already built.
            data = null;
            e.printStackTrace();
        }

        return data;
    }

    public final TripLeg[] getLegs()
    {
        return legs;
    }

    public final long getTripId()
    {
        return tripId;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Compares only tripId and ignores legs.
        return o instanceof TripSpeedLimitData && ((TripSpeedLimitData) o).tripId == tripId;
    }

    @Override
    public final String toString()
    {
        return "TripSpeedLimitData{" + "id=" + tripId + ", legs=" + Arrays.toString(legs) +
            '}';
    }
}
