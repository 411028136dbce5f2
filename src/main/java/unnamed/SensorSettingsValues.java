package unnamed;

/** The sensors recorded to IMU files during a trip (imu) and the ones streamed live (streaming). */
@ProvidedBy
public final class SensorSettingsValues {
    public SensorGroupConfig imu = new SensorGroupConfig();
    public SensorGroupConfig streaming = new SensorGroupConfig();
}
