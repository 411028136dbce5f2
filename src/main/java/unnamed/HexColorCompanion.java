package unnamed;

/**
 * Companion of HexColor; nothing calls a member through it.
 */
public final class HexColorCompanion {
}
