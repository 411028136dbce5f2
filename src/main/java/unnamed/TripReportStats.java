package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trip figures that the trip report writes beside the samples: the chosen and detected
 * transportation modes, the speed summary and speed-time buckets, the speed histogram (one-unit
 * ranges 0-150 plus 150 and above) and the GPS fix count with its accuracy bands.
 */
public final class TripReportStats {
    /** No mode is chosen or detected until something sets one, as a new trip's type is NONE (BaseTripData). */
    public VehicleType vehicleType = VehicleType.NONE;
    public Map detectedModes = new HashMap();
    public float speedInfo1;
    public float speedInfo2;
    public float speedInfo3;
    public long speedBucket0;
    public long speedBucket1;
    public long speedBucket2;
    public long speedBucket3;
    public long speedBucket4;
    public long speedBucketTotal;
    public long[] speedHistogram;
    public float avgGpsAccuracy;
    public long gpsFixCount;
    public int accuracy0;
    public int accuracy1;
    public int accuracy2;
    public int accuracy3;
    public int accuracy4;
    public int accuracy5;

    /**
     * Counts the trip's GPS fixes from the session's per-fix lists (speeds in mph, accuracies in metres) into the
     * speed buckets and histogram and the accuracy bands, with the bounds the report writes them under.
     */
    public void summarize(DriveSession session) {
        List speeds = session.headingSamples;
        List accuracies = session.throttleSamples;
        speedHistogram = new long[151];
        float accuracySum = 0.0F;
        for (int i = 0; i < speeds.size(); i++) {
            float mph = ((Number) speeds.get(i)).floatValue();
            if (mph < 15) {
                speedBucket0++;
            } else if (mph < 35) {
                speedBucket1++;
            } else if (mph < 55) {
                speedBucket2++;
            } else if (mph < 75) {
                speedBucket3++;
            } else {
                speedBucket4++;
            }
            speedBucketTotal++;
            speedHistogram[Math.max(0, Math.min(150, (int) mph))]++;
            int accuracy = ((Number) accuracies.get(i)).intValue();
            accuracySum += accuracy;
            if (accuracy < 15) {
                accuracy0++;
            } else if (accuracy < 30) {
                accuracy1++;
            } else if (accuracy < 50) {
                accuracy2++;
            } else if (accuracy < 65) {
                accuracy3++;
            } else if (accuracy < 100) {
                accuracy4++;
            } else {
                accuracy5++;
            }
            gpsFixCount++;
        }
        avgGpsAccuracy = gpsFixCount > 0 ? accuracySum / gpsFixCount : 0.0F;
    }
}
