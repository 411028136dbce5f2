package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * One sensor stream of a recording, shared by the listeners registered on it. In HARDWARE mode it
 * reads the device sensor of its type while any listener is registered; in SIMULATED mode the
 * recorded samples are pushed in. Each listener gets the readings its SensorConfig lets through
 * (all of them without one), with times in wall-clock milliseconds; the filter sees them in
 * nanoseconds.
 */
public final class SensorSampler implements SensorEventListener {
    public final int sensorType;
    public final DeviceMode mode;
    public final SamplerOptions options;
    public final SensorManager sensorManager;
    public final SamplerHook hook;
    private final ArrayList<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final SensorEventListener2 listener;
        final SensorConfig config;
        final SensorSampleState state;

        Registration(SensorEventListener2 listener, SensorConfig config, SensorSampleState state) {
            this.listener = listener;
            this.config = config;
            this.state = state;
        }
    }

    public SensorSampler(int sensorType, DeviceMode mode, SamplerOptions options, SensorManager sensorManager, SamplerHook hook) {
        this.sensorType = sensorType;
        this.mode = mode;
        this.options = options;
        this.sensorManager = sensorManager;
        this.hook = hook;
    }

    /**
     * rateHz sets both the filter's minimum interval and the rate asked of the device sensor.
     */
    public synchronized void register(int rateHz, SensorConfig config, SensorEventListener2 listener) {
        long intervalNanos = rateHz > 0 ? 1_000_000_000L / rateHz : 0L;
        boolean first = registrations.isEmpty();
        registrations.add(new Registration(listener, config, new SensorSampleState(intervalNanos)));
        if (first && mode == DeviceMode.HARDWARE) {
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, (int) (intervalNanos / 1000L));
            }
        }
    }

    public synchronized void unregister(SensorEventListener2 listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
        if (registrations.isEmpty() && mode == DeviceMode.HARDWARE) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Hands one reading to every registered listener: eventTime is when it is handled, timestamp
     * when the sensor made it and receivedTime when it was delivered, all in milliseconds.
     */
    public synchronized void pushSample(long eventTime, long timestamp, long receivedTime, float[] values) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.config == null) {
                registration.listener.onSensorValues(eventTime, timestamp, receivedTime, values);
                continue;
            }
            SensorSample sample = registration.config.filter(registration.state, eventTime * 1_000_000L,
                    timestamp * 1_000_000L, receivedTime * 1_000_000L, values);
            if (sample != null) {
                registration.listener.onSensorValues(sample.eventTime / 1_000_000L, sample.timestamp / 1_000_000L,
                        sample.receivedTime / 1_000_000L, sample.values);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // event.timestamp counts nanoseconds of elapsed realtime; this moves it onto the wall clock.
        long created = now - (SystemClock.elapsedRealtimeNanos() - event.timestamp) / 1_000_000L;
        pushSample(now, created, now, event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
