package unnamed;

/**
 * Companion of MotionConfig; nothing calls a member through it.
 */
public final class MotionConfigCompanion {
}
