package unnamed;

import com.privilia.core.driving.detection.freqLocation.FrequentLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The frequent-location stop check's settings: the user's frequent locations (each a point and a radius in metres)
 * and how long the last fix must be quiet before a stop there counts.
 */
public final class FrequencySettings {
    public List<FrequentLocation> locations = new ArrayList<>();
    public long minQuietMillis;
}
