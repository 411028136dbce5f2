package unnamed;

/**
 * The core config (ConfigResponse's config; its version is in the response's header): the algorithm
 * settings, trip detection, data collection and crash detection.
 */
public final class TripConfig2 {
    public final AppConfig appConfig;
    public final TripDetectionConfig detection;
    public final DataCollectionConfig dataCollection;
    public final CrashDetectConfigValue crashDetect;
    public SpeedConfig speedConfig = new SpeedConfig();
    public SpeedLimits speedLimits = new SpeedLimits();
    public LowSpeedConfig lowSpeed = new LowSpeedConfig();
    public ShortTripAdjustment shortTrip = new ShortTripAdjustment();
    public SensorSettings sensorSettings = new SensorSettings();
    public TrackingConfig tracking = new TrackingConfig();

    public TripConfig2(AppConfig appConfig, TripDetectionConfig detection, DataCollectionConfig dataCollection, CrashDetectConfigValue crashDetect) {
        this.appConfig = appConfig;
        this.detection = detection;
        this.dataCollection = dataCollection;
        this.crashDetect = crashDetect;
    }
}
