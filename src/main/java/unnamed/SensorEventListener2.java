package unnamed;

/**
 * Receives the samples of one sensor stream of a trip: the event time, the sample's timestamp,
 * the time it was received, and the sensor values.
 */
public interface SensorEventListener2 {
    void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values);
}
