package unnamed;

import java.util.Objects;

/** Identifies one raw crash data transmission: the tag trip id, its send time and its timing. */
public final class FrameKey {
    public final String tripId;
    public final long txDateTime;
    public final InsertPosition timing;

    public FrameKey(String tripId, long txDateTime, InsertPosition timing) {
        this.tripId = tripId;
        this.txDateTime = txDateTime;
        this.timing = timing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameKey)) {
            return false;
        }
        FrameKey that = (FrameKey) other;
        return txDateTime == that.txDateTime && Objects.equals(tripId, that.tripId) && timing == that.timing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tripId, txDateTime, timing);
    }
}
