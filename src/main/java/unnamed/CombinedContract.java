package unnamed;

/**
 * Joins InputContract, ModuleHost and OutputContract into one type.
 */
public interface CombinedContract extends InputContract, ModuleHost, OutputContract {
}
