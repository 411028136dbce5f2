package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * A recorded trip loaded for the simulator: the raw sensor maps it was read from, all its events in
 * time order, the samples that are played back, and the position in the event list of the first
 * location sample at each timestamp. startIndex / endIndex (-1: not set) bound the samples by the
 * trip's own events.
 */
public final class TripData {
    public TripRecording rawData;
    public final ArrayList<EventBase> events = new ArrayList<>();
    public final LinkedList<EventBase> eventList = new LinkedList<>();
    public LinkedList<EventBase> samples = new LinkedList<>();
    public final HashMap<Long, Integer> indexByTimestamp = new HashMap<>();
    public int startIndex = -1;
    public int endIndex = -1;
    public long startTimestamp;
    /** Playback position in the sample list; a freshly loaded trip starts at 0. */
    public int position;
    /** Positions of the last location and the last sensor sample played back; -1 before the first. */
    public int locationIndex = -1;
    public int sensorIndex = -1;

    /** The raw sensor maps, as the player names them. */
    public final TripRecording getNetworkManager() {
        return rawData;
    }

    /** Last minus first sample timestamp; an empty sample list throws. */
    public final long durationMillis() {
        return samples.getLast().timestamp - samples.getFirst().timestamp;
    }
}
