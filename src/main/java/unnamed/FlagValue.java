package unnamed;

/**
 * One of the app's feature flags: its name and the value it gives. No flag service backs these flags in the app,
 * so each gives the value it was made with; read(), get() and value() are the names its readers use.
 */
public final class FlagValue {
    public final String name;
    public final Object defaultValue;

    public FlagValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object read() {
        return defaultValue;
    }

    public Object get() {
        return defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
