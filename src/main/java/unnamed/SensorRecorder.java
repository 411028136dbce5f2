package unnamed;

/**
 * Feeds one sensor stream of a trip recording into its dump series: kind 0 the accelerometer
 * (primary slot), 1 the barometer (quaternary), 2 the gyroscope (secondary), 3 the magnetometer
 * (tertiary). Each sample keeps its timestamp and the delay until it was received.
 */
public final class SensorRecorder implements SensorEventListener2 {
    public final TripRecorder recorder;
    public final int kind;

    public SensorRecorder(TripRecorder recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        SampleSeries series;
        switch (kind) {
            case 0:
                series = recorder.primarySlot;
                break;
            case 1:
                series = recorder.quaternarySlot;
                break;
            case 2:
                series = recorder.secondarySlot;
                break;
            default:
                series = recorder.tertiarySlot;
                break;
        }
        if (series != null) {
            series.addSample(timestamp, receivedTime - timestamp, values);
        }
    }
}
