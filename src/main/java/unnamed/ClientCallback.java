package unnamed;

/**
 * A trip recording's sensor source: registers and unregisters a listener on one sensor type (the
 * Android sensor type ids), and hands its events to the recorder's event sink.
 */
public interface ClientCallback extends BaseCallbacks {
    void registerListener(int sensorType, int rate, SensorConfig sensorConfig, SensorEventListener2 listener);

    void unregisterListener(int sensorType, SensorEventListener2 listener);

    void setEventSink(TypedHolder holder);
}
