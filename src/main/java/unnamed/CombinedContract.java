package unnamed;

/**
 * Joins InputContract, ModuleHost and OutputContract into one type.
 */
public interface CombinedContract extends InputContract, ModuleHost, OutputContract {
    /** Appends a date-time format's structure to the format being built. */
    void write(ValueSource source);
}
