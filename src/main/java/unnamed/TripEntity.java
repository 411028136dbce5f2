/*
 * Immutable trip record with an id and start and end times, and value equality over all three
 * fields. The constructor rejects a null tripId, which hashCode relies on.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class TripEntity {
    public final String tripId;
    public final long startTime;
    public final long endTime;

    @Override
    public String toString() {
        return "TripEntity(tripId=" + this.tripId + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }

    @Override
    public int hashCode() {
        // Mixes tripId, startTime and endTime in that order with multiplier 31, using the same
        // fields as equals, so equal trips hash alike.
        int hash = HashHelper.addLong(this.tripId.hashCode() * 31, 31, this.startTime);
        return Long.hashCode(this.endTime) + hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TripEntity)) {
            return false;
        }
        else {
            TripEntity trip = (TripEntity)other;
            if (!Intrinsics.areEqual(this.tripId, trip.tripId)) {
                return false;
            }
            else if (this.startTime != trip.startTime) {
                return false;
            }
            else {
                return this.endTime == trip.endTime;
            }
        }
    }

    /**
     * The times come before the id in the parameter list, unlike the field order, so callers must
     * pass arguments in this order.
     */
    public TripEntity(long startTime, long endTime, String tripId) {
        super();
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        this.tripId = tripId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
