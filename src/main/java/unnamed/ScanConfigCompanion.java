package unnamed;

/**
 * Companion of ScanConfig; nothing calls a member through it.
 */
public final class ScanConfigCompanion {
}
