package unnamed;

import java.util.Arrays;

/**
 * The trip detector's gyroscope ring: the last 18000 rotation-rate magnitudes with their times
 * (milliseconds from the trip start) and the gap to the sample before, plus the times of the
 * acceleration and braking events that findGyroPeakTime confirmed against it.
 */
public final class GyroCore {
    public int resetState;
    public int minAngleDeg;
    public int maxAngleDeg;
    public final float[] magnitudes = new float[18000];
    public final long[] timestamps = new long[18000];
    public final long[] intervals = new long[18000];
    public int writeIndex;
    public long lastTimestamp;
    public long accelEventCount;
    public int accelEventIndex;
    public final long[] accelEventTimes = new long[18000];
    public long brakeEventCount;
    public int brakeEventIndex;
    public final long[] brakeEventTimes = new long[18000];

    /**
     * resetState 1 means already reset, so repeat calls return at once.
     */
    public void reset() {
        if (resetState == 1) {
            return;
        }
        resetState = 1;
        Arrays.fill(magnitudes, 0.0f);
        Arrays.fill(timestamps, 0L);
        Arrays.fill(intervals, 0L);
        writeIndex = 0;
        lastTimestamp = 0L;
        accelEventCount = 0L;
        accelEventIndex = 0;
        brakeEventCount = 0L;
        brakeEventIndex = 0;
    }

    /**
     * The first sample after a reset has no gap before it.
     */
    public void addSample(long timestampMs, float x, float y, float z) {
        resetState = 0;
        magnitudes[writeIndex] = (float) Math.sqrt(x * x + y * y + z * z);
        timestamps[writeIndex] = timestampMs;
        intervals[writeIndex] = lastTimestamp == 0L ? 0L : timestampMs - lastTimestamp;
        lastTimestamp = timestampMs;
        writeIndex = (writeIndex + 1) % 18000;
    }
}
