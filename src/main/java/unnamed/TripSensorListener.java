package unnamed;

/**
 * A trip recorder's listener on one sensor stream: kind 0 feeds accelerometer readings (in g) to
 * the trip detector's motion core, any other kind feeds gyroscope readings to its gyro ring. Times
 * reach the detector in milliseconds from the trip start.
 */
public final class TripSensorListener implements SensorEventListener2 {
    public final TripRecorder2 recorder;
    public final int kind;

    public TripSensorListener(TripRecorder2 recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        TripDetector detector = recorder.getCoreManager();
        long tripTime = timestamp - recorder.startState.startTime;
        if (kind == 0) {
            detector.processAccelSample(tripTime, values[0], values[1], values[2]);
            return;
        }
        detector.gyroCore.addSample(tripTime, values[0], values[1], values[2]);
    }
}
