package unnamed;

/** The key schemes a master key can be built with: AES-256 in GCM mode, without padding. */
public enum KeyScheme {
    AES256_GCM
}
