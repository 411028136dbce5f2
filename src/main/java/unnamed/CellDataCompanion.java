package unnamed;

/**
 * Companion of CellData; nothing calls a member through it.
 */
public final class CellDataCompanion {
}
