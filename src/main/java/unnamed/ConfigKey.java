package unnamed;

/**
 * value is the string form of each key, e.g. syncTimeout is "sync_timeout".
 */
public enum ConfigKey {

    server("server"),
    syncTimeout("sync_timeout"),
    requestFailed("request_failed"),
    simulation_disable_updates("simulation_disable_updates");

    String value;

    private ConfigKey(String value) {
        this.value = value;
    }
}
