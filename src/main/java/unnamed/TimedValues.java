/*
 * Holds a float sample array with its start, end and duration in milliseconds. durationMillis is
 * stored as given, not derived, and the array is kept without copying.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimedValues {

    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;

    public final float[] values;


    public TimedValues(long startMillis, long endMillis, long durationMillis, float[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
        this.values = values;
    }


}
