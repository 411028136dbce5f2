/*
 * Forwards sensor readings into the current drive session's sample lists, with kind choosing the
 * list. Kinds 0, 1 and 2 append a raw sample to the temperature, pressure and proximity lists. Any
 * other kind adds a scaled light sample. It then trims the light list to a time window taken from
 * the session settings.
 */
package unnamed;

public final class SensorEventForwarder implements SensorEventListener2 {

    public final int kind;

    public final PoolConfig poolConfig;

    @Override
    public final void onSensorValues(long eventTime, long timestamp, long receivedTime, float[] values) {
        switch (kind) {
            case 0: {
                DriveSession session = (DriveSession) poolConfig.session;
                SensorSample sample = new SensorSample(timestamp, values);
                session.tempSamples.add(sample);
                return;
            }
            case 1: {
                DriveSession session = (DriveSession) poolConfig.session;
                SensorSample sample = new SensorSample(timestamp, values);
                session.pressureSamples.add(sample);
                return;
            }
            case 2: {
                DriveSession session = (DriveSession) poolConfig.session;
                SensorSample sample = new SensorSample(timestamp, values);
                session.proximitySamples.add(sample);
                return;
            }
        default: {
            PoolConfig pool = this.poolConfig;

            DriveSession driveSession = (DriveSession) pool.session;
            float firstValue = values[0];
            LightSample newSample = new LightSample();
            newSample.timestamp = timestamp;
            // The first value is scaled by 1000 and rounded; e.g. 12.3456 becomes 12346.
            newSample.value = Math.round(firstValue * 1.0E3F);
            driveSession.lightSamples.add(newSample);

            DriveSession currentSession = (DriveSession) pool.session;
            // Starting from the oldest sample, the loop stops at the first one inside the window.
            // With a 5-second window and a new timestamp of 20,000, samples stamped at 15,000 or
            // earlier are removed. The sample just added has age zero, so it stays whenever the
            // window is positive.
            Object first = currentSession.lightSamples.getFirst();
            LightSample lightSample = (LightSample) first;

            // Drop samples older than the configured window.
            while (lightSample != null &&
                    timestamp - lightSample.timestamp >= ((SessionConfig) pool.settings).options.sensors.light.windowSeconds * 1000) {
                currentSession.lightSamples.remove(lightSample);

                lightSample = (LightSample) currentSession.lightSamples.getFirst();
            }
            return;
        }
        }
    }

    /**
     * kind must be set to match the session lists the caller wants filled.
     */
    public SensorEventForwarder(PoolConfig poolConfig, int kind) {
        this.kind = kind;
        this.poolConfig = poolConfig;
    }
}
