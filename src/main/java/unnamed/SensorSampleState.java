package unnamed;

/**
 * A SensorConfig filter's state for one registered listener: the minimum interval between
 * delivered samples, the time of the last one, and the window being averaged.
 */
public final class SensorSampleState {
    public final long intervalNanos;
    public long lastNanos;
    public long accumulatedNanos;
    public long pendingElapsedNanos;
    public long pendingTimestampNanos;
    public final float[] sums = new float[3];

    public SensorSampleState(long intervalNanos) {
        this.intervalNanos = intervalNanos;
    }
}
