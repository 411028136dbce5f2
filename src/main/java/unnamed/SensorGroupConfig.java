package unnamed;

/** One sensor group's accelerometer, gyroscope, magnetometer and barometer settings. */
@ProvidedBy
public final class SensorGroupConfig {
    public SensorChannelConfig accel = new SensorChannelConfig();
    public SensorChannelConfig gyro = new SensorChannelConfig();
    public SensorChannelConfig magnet = new SensorChannelConfig();
    public SensorChannelConfig baro = new SensorChannelConfig();
}
