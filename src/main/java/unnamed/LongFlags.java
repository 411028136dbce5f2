package unnamed;

/** The long feature flags' set (LongFlagsImpl), as its holders hand it out. */
public interface LongFlags {
}
