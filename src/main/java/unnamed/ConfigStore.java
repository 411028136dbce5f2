package unnamed;

/**
 * The app config in force: DriverApplication loads it from configStorage (key app_spc_cnf_key) or
 * from the bundled app_cnf.json into current.
 */
public final class ConfigStore {
    public final StorageManager configStorage;
    public Object current;

    public ConfigStore(StorageManager configStorage) {
        this.configStorage = configStorage;
    }
}
