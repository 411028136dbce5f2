package unnamed;

/** A measurement flag: its name in the flag source and the value it takes when the source has none. */
public final class BooleanFlag {
    public final FlagBuilder source;
    public final String name;
    public final Object defaultValue;

    public BooleanFlag(FlagBuilder source, String name, Object defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value: its default (the tree holds no reader of the flag source for this flag). */
    public Object getValue() {
        return defaultValue;
    }

    /** The same value under the name GeofenceManager reads it by. */
    public Object read() {
        return getValue();
    }
}
