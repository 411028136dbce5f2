/*
 * Value object for a braking event on a trip, holding the trip id, the time and the peak g value,
 * with equality and hashing over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrivingEventBraking extends DrivingEvent {

    public final String tripId;

    public final long time;

    public final float maxGValue;

    public DrivingEventBraking(String str, long j, float f) {
        Intrinsics.checkNotNullParameter(str, "tripId");
        this.tripId = str;
        this.time = j;
        this.maxGValue = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrivingEventBraking)) {
            return false;
        }
        DrivingEventBraking drivingEventBraking = (DrivingEventBraking) obj;
        if (!Intrinsics.areEqual(this.tripId, drivingEventBraking.tripId)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return this.time == drivingEventBraking.time && Float.compare(this.maxGValue, drivingEventBraking.maxGValue) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals compares.
        return Float.hashCode(this.maxGValue) + StringFormat.combineLong(this.tripId.hashCode() * 31, 31, this.time);
    }

    @Override
    public final String toString() {
        return "DrivingEventBraking(tripId=" + this.tripId + ", time=" + this.time + ", maxGValue=" + this.maxGValue + ")";
    }
}
