package unnamed;

import java.util.List;

/**
 * A raw crash data transmission joined from all its frames: the tag trip id, send time, event
 * code, timing and every frame's samples in frame order.
 */
public final class AssembledRecord {
    public final String tripId;
    public final long txDateTime;
    public final EventCode code;
    public final InsertPosition timing;
    public final List rawData;

    public AssembledRecord(String tripId, long txDateTime, EventCode code, InsertPosition timing, List rawData) {
        this.tripId = tripId;
        this.txDateTime = txDateTime;
        this.code = code;
        this.timing = timing;
        this.rawData = rawData;
    }
}
