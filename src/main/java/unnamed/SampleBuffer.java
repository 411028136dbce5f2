package unnamed;

/**
 * A fixed-size buffer of sensor samples kept for crash detection: the arrays are sized when the
 * recorder starts crash detection, and count/index track how many slots are used and where the
 * next one goes.
 */
public final class SampleBuffer {
    public long firstTimestamp;
    public long lastTimestamp;
    public int count;
    public int index;
    public float[] values;
    public float[] secondaryValues;
    public int[] types;
    public int[] accuracies;
    public long[] timestamps;
    public long[] elapsedTimestamps;
}
