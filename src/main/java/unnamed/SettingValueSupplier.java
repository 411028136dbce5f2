package unnamed;

/**
 * Reads the current value of one setting.
 */
public interface SettingValueSupplier {
    Object readSettingValue();
}
