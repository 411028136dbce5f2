package unnamed;

/**
 * Which stored config the config manager screen shows: the app config or the core config.
 */
public enum ConfigType {
    APP,
    CORE
}
