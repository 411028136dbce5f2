package unnamed;

/** The config flags' set (ConfigFlagsImpl), as its holders hand it out. */
public interface ConfigFlags {
}
