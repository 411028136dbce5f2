package unnamed;

/**
 * Companion of RateAppConfig; nothing calls a member through it.
 */
public final class RateAppConfigCompanion {
}
