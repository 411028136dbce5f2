package unnamed;

/** The bounds helper AppUtils3.createHelper makes for a grid cell's alignment. */
public final class CellBounds {
}
