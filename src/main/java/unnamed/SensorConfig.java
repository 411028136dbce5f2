package unnamed;

/**
 * The filter a sensor listener is registered with: it takes each reading (with its times in
 * nanoseconds) and returns the sample to deliver, or null to hold it back.
 */
public interface SensorConfig {
    SensorSample filter(SensorSampleState state, long nowNanos, long elapsedNanos, long timestampNanos, float[] values);
}
