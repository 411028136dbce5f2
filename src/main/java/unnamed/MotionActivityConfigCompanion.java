package unnamed;

/**
 * Companion of MotionActivityConfig; nothing calls a member through it.
 */
public final class MotionActivityConfigCompanion {
}
