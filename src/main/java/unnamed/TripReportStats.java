package unnamed;

import java.util.Map;

/**
 * The trip figures that the trip report writes beside the samples: the chosen and detected
 * transportation modes, the speed summary and speed-time buckets, the speed histogram (one-unit
 * ranges 0-150 plus 150 and above) and the GPS fix count with its accuracy bands.
 */
public final class TripReportStats {
    public VehicleType vehicleType;
    public Map detectedModes;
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
}
