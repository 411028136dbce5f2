package unnamed;

/**
 * The measurement service's config: the flags (ConfigKey) read for an app id, the app id source, and whether the
 * config has been loaded. A flag with no value set for it gives its default.
 */
public class ConfigReader {
    public AppIdSource appId;
    public boolean ready;
    private final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public boolean isReady() {
        return ready;
    }

    public void set(ConfigKey key, Object value) {
        values.put(key.value, value);
    }

    public boolean getBoolean(String appId, ConfigKey key) {
        Object value = values.containsKey(key.value) ? values.get(key.value) : key.get(appId);
        return Boolean.TRUE.equals(value);
    }

    public long getLong(String appId, ConfigKey key) {
        Object value = values.containsKey(key.value) ? values.get(key.value) : key.get(appId);
        return value == null ? 0L : ((Number) value).longValue();
    }

    /** The flag read as SecureStore asks for it: the same value as getBoolean. */
    public boolean getFlag(String appId, ConfigKey key) {
        return getBoolean(appId, key);
    }
}
