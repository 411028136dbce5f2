package unnamed;

/** The core config's sensorSettings: the sensor collection settings, in values. */
@ProvidedBy
public final class SensorSettings {
    public SensorSettingsValues values = new SensorSettingsValues();
}
