package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;

/**
 * The research module's trip collector (TripRecorder3 starts it with the recorder's location and sensor sources,
 * TripRecorder2.stopDataCollection lets go of it): it keeps each fix and each accelerometer reading of the trip, with
 * the times of the first and the last one.
 */
public final class MotionTracker implements LocationListener3, SensorEventListener2 {
    public long startTime;
    public long lastTime;
    public final ArrayList<DrvLocation> locations = new ArrayList<>();
    public final ArrayList<float[]> samples = new ArrayList<>();
    public LocationProvider2 locationProvider;
    public ClientCallback sensorProvider;

    @Override
    public synchronized void onLocationChanged(DrvLocation location) {
        locations.add(location);
        mark(System.currentTimeMillis());
    }

    @Override
    public synchronized void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        samples.add(values.clone());
        mark(eventTime);
    }

    private void mark(long time) {
        if (startTime == 0L) {
            startTime = time;
        }
        lastTime = time;
    }
}
