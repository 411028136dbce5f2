package unnamed;

/** The measurement flags the runtime reads, under the names it uses. */
public final class Keys {
    public static final ConfigKey TIMER_BEFORE_FLUSH = ConfigKey.timer_before_flush;
    public static final ConfigKey BACKGROUND_UPLOAD = ConfigKey.background_upload;
    public static final ConfigKey STALE_TRIGGER_URI_AGE = ConfigKey.stale_trigger_uri_age;

    public static final ConfigKey BUNDLE_ARRAY_VALUES = ConfigKey.bundle_array_values;

    private Keys() {
    }
}
