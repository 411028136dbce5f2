package unnamed;

/**
 * A trip recording's sensor source: registers and unregisters a listener on one sensor type (the
 * Android sensor type ids), and hands its events to the recorder's event sink.
 */
public interface ClientCallback extends BaseCallbacks {
    void registerListener(int sensorType, int rate, SensorConfig sensorConfig, SensorEventListener2 listener);

    void unregisterListener(int sensorType, SensorEventListener2 listener);

    void setEventSink(TypedHolder holder);

    /**
     * The recorder's form: it hands its test-data collector (Store, GeoTripManager's role 22), which
     * becomes the sink as a TypedHolder of type 22 holding it; null clears the sink.
     */
    default void setEventSink(GeoTripManager store) {
        setEventSink(store == null ? null : new TypedHolder(22, store));
    }
}
