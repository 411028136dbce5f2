package unnamed;

/** Resolves the current value of a setting. */
public interface Resolver {
    Object getSettingValue();
}
