/*
 * Holds a step sensor reading made of a type, a count and a timestamp. Equality, hash code and
 * string form use only those three final fields. The mutable elapsedNanos is left out of all
 * three, so two events can be equal while their elapsedNanos values differ.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StepSensorEvent {

    public final long timestamp;
    public final StepSensorType type;
    public final int count;
    /** An UPDATE's sensor stamp (SensorEvent.timestamp, elapsed-realtime nanos), which TripTimerHandler turns into wall-clock time. */
    public long elapsedNanos;

    public StepSensorEvent(StepSensorType type) {
        // A type-only event has count 0 and timestamp 0.
        this(type, 0, 0L);
    }

    public StepSensorEvent(StepSensorType type, int count, long j) {
        // A null type throws NullPointerException, so equals and hashCode can rely on type being
        // non-null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.count = count;
        this.timestamp = j;
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepSensorEvent)) {
            return false;
        }
        StepSensorEvent stepSensorEvent = (StepSensorEvent) obj;
        StepSensorType stepSensorType = stepSensorEvent.type;
        StepSensorType stepSensorType2 = type;
        // Types are compared by reference, and then count and timestamp must match exactly.
        if (stepSensorType2 != stepSensorType) {
            return false;
        }
        int i = count;
        int i2 = stepSensorEvent.count;
        if (i != i2) {
            return false;
        }
        long j = timestamp;
        long j2 = stepSensorEvent.timestamp;
        if (j != j2) {
            return false;
        }
        return true;
    }

    @Override

    public final int hashCode() {
        StepSensorType stepSensorType = type;
        int iHashCode = stepSensorType.hashCode();
        int iHashCode2 = HashCodeHelper.mix(count, iHashCode * 31, 31);
        long j = timestamp;
        // This folds the 64-bit timestamp into an int by XOR-ing its high and low halves. For
        // 2^32+5, (2^32+5) ^ 1 gives 2^32+4, whose int value is 4. That result is added to the
        // mixed type and count hash.
        return ((int) (j ^ (j >>> 32))) + iHashCode2;
    }

    @Override

    public final String toString() {
        StepSensorType stepSensorType = type;
        int i = count;
        long j = timestamp;
        StringBuilder stringBuilderAppend = new StringBuilder("StepSensorEvent(type=");
        stringBuilderAppend.append(stepSensorType);
        stringBuilderAppend.append(", count=");
        stringBuilderAppend.append(i);
        // The timestamp is printed under the label "ts", not under its field name.
        stringBuilderAppend.append(", ts=");
        return MessageFormatter.format(stringBuilderAppend, j, ")");
    }
}
