/*
 * Collects per-event state keyed by an integer event id: two BitSets of boolean flags, a map of
 * the latest reported time in seconds, and a map of time lists in seconds. One constructor starts
 * empty and the other rebuilds from stored bitsets and maps; recordEvent then folds each handler's
 * values in. Whether a time list is reset and de-duplicated depends on a feature check for
 * storageValue, read through the sessionOwner's screen config.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class EventTimestampAggregator {

    public final SessionOwner sessionOwner;
    public final BitSet incomingRequestField;
    public final BitSet networkField;

    public PairedListsProto pairedListsProto;
    public final String storageValue;
    public final boolean isNewAggregate;
    public final Map eventsIdsLastTimeReported;
    public final ArrayMap mTimeLists;

    /**
     * Restores an aggregate: the bitsets and the lastReported map are kept as passed, while each
     * entry of lastTimes becomes a one-element list, e.g. {7→1700} gives mTimeLists {7→[1700]}.
     */
    public EventTimestampAggregator(SessionOwner sessionOwner, String storageValue, PairedListsProto pairedListsProto, BitSet networkBits, BitSet incomingBits, ArrayMap lastReported, ArrayMap lastTimes) {
        this.sessionOwner = sessionOwner;
        this.storageValue = storageValue;
        this.networkField = networkBits;
        this.incomingRequestField = incomingBits;
        this.eventsIdsLastTimeReported = lastReported;
        this.mTimeLists = new ArrayMap(0);
        for (Integer eventId : (Iterable<Integer>) (CompactKeySet) lastTimes.keySet()) {
            ArrayList list = new ArrayList<>();
            list.add((Long) lastTimes.get(eventId));
            this.mTimeLists.put(eventId, list);
        }
        this.isNewAggregate = false;
        this.pairedListsProto = pairedListsProto;
    }

    public final void recordEvent(BaseSyncHandler baseSyncHandler) {
        // The handler's version doubles as the event id, the bit index and the map key; a negative
        // id makes BitSet.set throw IndexOutOfBoundsException.
        int eventId = baseSyncHandler.getVersion();
        Boolean eventCount = (Boolean) baseSyncHandler.networkManager;
        // Each handler field is optional: a null leaves the matching bit or map untouched rather
        // than clearing it.
        if (eventCount != null) {
            this.incomingRequestField.set(eventId, eventCount.booleanValue());
        }
        Boolean eventAccumulatedValue = (Boolean) baseSyncHandler.storageManager;
        if (eventAccumulatedValue != null) {
            this.networkField.set(eventId, eventAccumulatedValue.booleanValue());
        }
        Long timestamp = (Long) baseSyncHandler.stateHolder;
        if (timestamp != null) {
            Integer key = Integer.valueOf(eventId);
            Long milliseconds = (Long) this.eventsIdsLastTimeReported.get(key);
            long seconds = timestamp.longValue() / 1000;
            // Keeps the maximum: 2500 ms becomes 2 s and replaces a stored 1, but a stored 2 or
            // more is kept.
            if (milliseconds == null || seconds > milliseconds.longValue()) {
                this.eventsIdsLastTimeReported.put(eventId, seconds);
            }
        }
        Long cacheTimestamp = (Long) baseSyncHandler.cache;
        if (cacheTimestamp != null) {
            List list = (List) this.mTimeLists.get(eventId);
            if (list == null) {
                list = new ArrayList<>();
                this.mTimeLists.put(eventId, list);
            }
            // A syncing handler, or a ready one when the feature check passes, discards earlier
            // times so the list restarts from this value.
            boolean syncing = baseSyncHandler.isSyncing();
            if (syncing) {
                list.clear();
            }
            FeatureGate.ensureInitialized();
            if (((ScreenComponent) this.sessionOwner.screen).config.isEnabled(this.storageValue, Keys.tripDataKey) && baseSyncHandler.isReady()) {
                list.clear();
            }
            FeatureGate.ensureInitialized();
            // With the feature on, a time is appended only if the list lacks it; without it,
            // duplicates are kept, so two 3000 ms values give [3, 3].
            if (((ScreenComponent) this.sessionOwner.screen).config.isEnabled(this.storageValue, Keys.tripDataKey)) {
                long longValue = cacheTimestamp.longValue() / 1000;
                if (!list.contains(Long.valueOf(longValue))) {
                    list.add(Long.valueOf(longValue));
                    return;
                }
                return;
            }
            list.add(Long.valueOf(cacheTimestamp.longValue() / 1000));
        }
    }

    public EventTimestampAggregator(SessionOwner sessionOwner, String storageValue) {
        this.sessionOwner = sessionOwner;
        this.storageValue = storageValue;
        this.isNewAggregate = true;
        this.networkField = new BitSet();
        this.incomingRequestField = new BitSet();
        this.eventsIdsLastTimeReported = new ArrayMap(0);
        this.mTimeLists = new ArrayMap(0);
    }
}
