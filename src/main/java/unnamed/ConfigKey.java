package unnamed;

/**
 * value is the string form of each key, e.g. syncTimeout is "sync_timeout".
 */
public enum ConfigKey {

    server("server"),
    syncTimeout("sync_timeout"),
    requestFailed("request_failed"),
    simulation_disable_updates("simulation_disable_updates"),
    // The measurement runtime's flags (Keys): off until the config sets them; a stale age of 0 turns pruning off.
    timer_before_flush("timer_before_flush", Boolean.FALSE),
    background_upload("background_upload", Boolean.FALSE),
    stale_trigger_uri_age("stale_trigger_uri_age", 0L),
    // Whether a persisted bundle keeps its int/long array values (SecureStore); off until the config sets it.
    bundle_array_values("bundle_array_values", Boolean.FALSE),
    // The least time, in ms, between two screen reports (ComponentListener's refresh check); 0 until the config sets it.
    screenRefreshInterval("screen_refresh_interval", 0L);

    String value;
    Object defaultValue;

    private ConfigKey(String value) {
        this.value = value;
    }

    private ConfigKey(String value, Object defaultValue) {
        this.value = value;
        this.defaultValue = defaultValue;
    }

    /** The flag's value for an app id (null: any app): its default. */
    public Object get(Object appId) {
        return defaultValue;
    }
}
