package unnamed;

import android.location.Location;

import com.privilia.core.driving.detection.freqLocation.FrequentLocation;
import com.privilia.intsdk.model.data.DrvLocation;

import java.util.List;

/**
 * The end-of-trip frequent-location check (TaskRunnable3 kind 1): the trip has stopped at one of the user's
 * frequent locations when the last speed is at or under the threshold, the last fix is at least the settings' quiet
 * time old, and one of the recent fixes lies within a frequent location's radius.
 */
public final class FrequencyFilter {
    private static FrequencyFilter instance;

    public Object config = new FrequencyFilterConfig();

    public static synchronized FrequencyFilter getInstance() {
        if (instance == null) {
            instance = new FrequencyFilter();
        }
        return instance;
    }

    public boolean matches(float lastSpeed, long sinceLastLocation, float threshold, List locations, FrequencySettings settings) {
        if (lastSpeed > threshold || sinceLastLocation < settings.minQuietMillis) {
            return false;
        }
        float[] distance = new float[1];
        for (Object item : locations) {
            DrvLocation fix = (DrvLocation) item;
            for (FrequentLocation place : settings.locations) {
                List<Double> point = place.getLocation();
                if (point == null || point.size() != 2) {
                    continue;
                }
                Location.distanceBetween(fix.lat, fix.lon, point.get(0), point.get(1), distance);
                if (distance[0] <= place.getRadius()) {
                    return true;
                }
            }
        }
        return false;
    }
}
