package unnamed;

/**
 * Companion of VisibilityInfo; nothing calls a member through it.
 */
public final class VisibilityInfoCompanion {
}
