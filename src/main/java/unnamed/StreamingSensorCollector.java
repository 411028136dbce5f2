package unnamed;

/**
 * Live sensor streams of a trip: the listeners registered for the accelerometer, gyroscope,
 * magnetometer and pressure streams, and the session their samples go to.
 */
public final class StreamingSensorCollector {
    public DriveSession dataSource;
    public TripConfig2 config;
    public ClientCallback sensorProvider;
    public SensorEventListener2 accelListener;
    public SensorEventListener2 gyroListener;
    public SensorEventListener2 magnetListener;
    public SensorEventListener2 pressureListener;

    public final SensorEventListener2 getBaroListener() {
        return pressureListener;
    }

    public final void setBaroListener(SensorEventListener2 listener) {
        this.pressureListener = listener;
    }
}
