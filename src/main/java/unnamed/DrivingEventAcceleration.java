/*
 * Immutable driving event recording a trip id, a time and a peak g value, with value-based
 * equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrivingEventAcceleration extends DrivingEvent {
    public final String tripId;
    public final long time;
    public final float maxGValue;

    public DrivingEventAcceleration(String tripId, long time, float maxGValue) {
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        this.tripId = tripId;
        this.time = time;
        this.maxGValue = maxGValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrivingEventAcceleration)) {
            return false;
        }
        DrivingEventAcceleration drivingEvent = (DrivingEventAcceleration) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        return Intrinsics.areEqual(this.tripId, drivingEvent.tripId) && this.time == drivingEvent.time && Float.compare(this.maxGValue, drivingEvent.maxGValue) == 0;
    }

    @Override
    public final int hashCode() {
        // The tripId hash times 31 is combined with time through StringFormat.combineLong. The
        // float's hash is added afterwards.
        int hash = StringFormat.combineLong(this.tripId.hashCode() * 31, 31, this.time);
        return Float.hashCode(this.maxGValue) + hash;
    }

    @Override
    public final String toString() {
        return "DrivingEventAcceleration(tripId=" + this.tripId + ", time=" + this.time + ", maxGValue=" + this.maxGValue + ")";
    }
}
