package unnamed;

/**
 * A key paired with a value: the pending entries a navigator matches by key, and the pairs
 * MapUtils.putAll puts into a map.
 */
public final class SerializerEntry {
    public final Object key;
    public final Object value;

    public SerializerEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
