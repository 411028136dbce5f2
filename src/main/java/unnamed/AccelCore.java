package unnamed;

import java.util.Arrays;

/**
 * The trip detector's acceleration ring, the sibling of GyroCore: the last 18000 acceleration magnitudes (in g) with
 * their times (milliseconds from the trip start), the thresholds the detector configures ("fAccTreshInG",
 * "fBrkTreshInG", "nnMinTimeBetweenEventsMsec"), and the last event that checkEvent found.
 */
public final class AccelCore {
    public int resetState;
    public float accelThresholdG;
    public float brakeThresholdG;
    public int minTimeBetweenEventsMs;
    public final float[] magnitudes = new float[18000];
    public final long[] timestamps = new long[18000];
    public int writeIndex;
    public float lastEventMagnitude;
    public long lastEventTime;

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
        writeIndex = 0;
        lastEventMagnitude = 0.0f;
        lastEventTime = 0L;
    }

    /**
     * Looks for the strongest sample of at least thresholdG within minTimeBetweenEventsMs of timeMs. A hit becomes
     * the last event (its magnitude and time) and its ring index is returned; otherwise -1.
     */
    public int checkEvent(float thresholdG, long timeMs) {
        int found = -1;
        for (int i = 0; i < magnitudes.length; i++) {
            if (timestamps[i] == 0L || Math.abs(timestamps[i] - timeMs) > minTimeBetweenEventsMs) {
                continue;
            }
            if (magnitudes[i] >= thresholdG && (found < 0 || magnitudes[i] > magnitudes[found])) {
                found = i;
            }
        }
        if (found >= 0) {
            lastEventMagnitude = magnitudes[found];
            lastEventTime = timestamps[found];
        }
        return found;
    }
}
