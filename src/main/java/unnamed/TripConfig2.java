package unnamed;

/**
 * The core config (ConfigResponse's config): its info block, the algorithm settings, trip detection,
 * data collection and crash detection.
 */
public final class TripConfig2 {
    public final ConfigInfo info;
    public final AppConfig appConfig;
    public final TripDetectionConfig detection;
    public final DataCollectionConfig dataCollection;
    public final CrashDetectConfigValue crashDetect;

    public TripConfig2(ConfigInfo info, AppConfig appConfig, TripDetectionConfig detection, DataCollectionConfig dataCollection, CrashDetectConfigValue crashDetect) {
        this.info = info;
        this.appConfig = appConfig;
        this.detection = detection;
        this.dataCollection = dataCollection;
        this.crashDetect = crashDetect;
    }
}
