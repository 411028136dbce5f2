package unnamed;

/**
 * Companion of UtcOffset; nothing calls a member through it.
 */
public final class UtcOffsetCompanion {
}
