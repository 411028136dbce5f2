package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.intsdk.model.data.ShortLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * One speed check before a trip start: its id, why it started and ended, and the fixes seen
 * meanwhile. The step-detection role keeps its baseline sample and readings in startSample and
 * samples.
 */
public final class SessionTimer {
    public final String id;
    public final String spdCheckId;
    public final TripState2 startReason;
    public StopReason endReason;
    public final List locations = Collections.synchronizedList(new ArrayList());
    public Object startSample;
    public List samples = new ArrayList();
    /** Step detection: the readings kept (one per second), and the sum of them that counts as walking. */
    public long windowSize;
    public long threshold;

    public SessionTimer(String id, TripState2 startReason) {
        this.id = id;
        this.spdCheckId = id;
        this.startReason = startReason;
    }

    /** The step-detection role (ReportBuilder kind 18): no speed check id or reason. */
    public SessionTimer() {
        this(null, null);
    }

    public String getId() {
        return id;
    }

    /** Each fix as {"lat_long":{"lat","lon"},"accur_m","speed_mph","timestamp"}. */
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        synchronized (locations) {
            for (Object item : locations) {
                DrvLocation location = (DrvLocation) item;
                ShortLocation shortLocation = new ShortLocation();
                shortLocation.setLatLong(location.lat, location.lon);
                shortLocation.setAccurM(location.accuracy);
                shortLocation.setSpeedMph(location.speedMPH);
                shortLocation.setTimestamp(location.tsc);
                array.put(shortLocation.toJsonObject());
            }
        }
        return array;
    }

    public JSONArray toLocationJson() {
        return toJsonArray();
    }
}
