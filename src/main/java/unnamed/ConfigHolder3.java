/*
 * Wraps a new SessionController whose holder, dataStore and helper receive the key type, value
 * type and default value; key repeats that default and tag starts null.
 */
package unnamed;

public final class ConfigHolder3 {
    public final SessionController config;
    public final Object key;
    public Object tag = null;

    public ConfigHolder3(ColumnType keyType, ColumnType valueType, Object defaultValue) {
        SessionController metadata = new SessionController();
        metadata.holder = keyType;
        metadata.cache = "";
        metadata.dataStore = valueType;
        metadata.helper = defaultValue;
        this.config = metadata;
        this.key = defaultValue;
    }
}
