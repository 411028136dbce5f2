package unnamed;

/** The boolean feature flags' set (BooleanFlagsImpl), as its holders hand it out. */
public interface BooleanFlags {
}
