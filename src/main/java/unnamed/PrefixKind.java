package unnamed;

/** How a key's output is prefixed (the keyset's output prefix types). */
public enum PrefixKind {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
