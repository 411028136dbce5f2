package unnamed;

/**
 * Companion of SensorsConfig; nothing calls a member through it.
 */
public final class Companion2 {
}
