package unnamed;

/**
 * The frequent-location filter's config (FrequencyFilter.config): the speed at or under which the car counts as
 * stopped (threshold, in km/h, as DrvLocation.speedKMH) and the settings of the check (settings.frequency).
 */
public final class FrequencyFilterConfig {
    public float threshold;
    public final Settings settings = new Settings();

    public static final class Settings {
        public FrequencySettings frequency = new FrequencySettings();
    }
}
