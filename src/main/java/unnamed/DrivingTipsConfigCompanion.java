package unnamed;

/**
 * Companion of DrivingTipsConfig; nothing calls a member through it.
 */
public final class DrivingTipsConfigCompanion {
}
