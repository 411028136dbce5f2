package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One raw trip recording as read back from trip files: every sample and event keyed by its payload
 * time (one list per time), the time the relative times are measured from, and the recording
 * phone's platform. Several files can be parsed into the same recording, so their maps merge.
 */
public final class TripRecording {
    public long refTime;
    public Platform platform = Platform.ANDROID;
    public final HashMap<Long, List<EventBase>> locationSamples = new HashMap<>();
    public final HashMap<Long, List<EventBase>> accelerations = new HashMap<>();
    public final HashMap<Long, List<EventBase>> gyroscope = new HashMap<>();
    public final HashMap<Long, List<EventBase>> barometer = new HashMap<>();
    public final HashMap<Long, List<EventBase>> magnetometer = new HashMap<>();
    /** Device events. */
    public final HashMap<Long, List<EventBase>> eventsMap = new HashMap<>();
    /** Events reported by external devices (tags). */
    public final HashMap<Long, List<EventBase>> eventsMapByMac = new HashMap<>();
    /** The trip's driving events. */
    public final ArrayList<TripEventEntry> eventList = new ArrayList<>();
    /** External device statistics by device id. */
    public final HashMap<Object, EventStats> externalConfig = new HashMap<>();
}
