package unnamed;

/**
 * A streaming listener: kind 0 keeps accelerometer, 1 gyroscope, 2 magnetometer and 3 pressure
 * readings, each with its timestamp, in the matching streaming list of the trip's session.
 */
public final class SensorSink implements SensorEventListener2 {
    public final StreamingSensorCollector collector;
    public final int kind;

    public SensorSink(StreamingSensorCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        DriveSession session = collector.dataSource;
        SensorSample sample = new SensorSample(timestamp, values);
        switch (kind) {
            case 0:
                session.accelData.add(sample);
                return;
            case 1:
                session.gyroData.add(sample);
                return;
            case 2:
                session.magnetData.add(sample);
                return;
            default:
                session.pressureSamples.add(sample);
        }
    }
}
