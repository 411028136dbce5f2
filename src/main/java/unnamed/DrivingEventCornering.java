/*
 * Immutable value record of a cornering event, holding trip id, time, peak g value and direction.
 * It has data-class style equality, hashing and text form. The three-argument constructor fills
 * direction with DrivingDirection.UNKNOWN.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrivingEventCornering extends DrivingEvent {
    public final String tripId;
    public final long time;
    public final float maxGValue;
    public final DrivingDirection direction;

    /**
     * tripId and direction must be non-null; Intrinsics throws on null, while time and maxGValue
     * take any value.
     */
    public DrivingEventCornering(String tripId, long time, float maxGValue, DrivingDirection direction) {
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.tripId = tripId;
        this.time = time;
        this.maxGValue = maxGValue;
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrivingEventCornering)) {
            return false;
        }
        DrivingEventCornering o = (DrivingEventCornering) other;
        if (!Intrinsics.areEqual(this.tripId, o.tripId) || this.time != o.time) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, where == would do
        // the reverse.
        if (Float.compare(this.maxGValue, o.maxGValue) != 0) {
            return false;
        }
        return this.direction == o.direction;
    }

    @Override
    public final int hashCode() {
        // Each of the four fields that equals compares feeds the hash, folded with multiplier 31
        // in declaration order. Float.hashCode follows the same bit-level rules as Float.compare,
        // so equal objects hash alike.
        int result = this.tripId.hashCode() * 31;
        int result2 = StringFormat.mixLong(result, 31, this.time);
        int result3 = Float.hashCode(this.maxGValue) + result2;
        return this.direction.hashCode() + (result3 * 31);
    }

    @Override
    public final String toString() {
        return "DrivingEventCornering(tripId=" + this.tripId + ", time=" + this.time + ", maxGValue=" + this.maxGValue + ", direction=" + this.direction + ")";
    }

    public DrivingEventCornering(String tripId, long time, float maxGValue) {
        this(tripId, time, maxGValue, DrivingDirection.UNKNOWN);
    }
}
