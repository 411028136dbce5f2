/*
 * Eight constants: UNKNOWN, two dimension kinds, and five side or baseline positions.
 */
package unnamed;

public enum AnchorType {
    UNKNOWN,
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BASELINE
}
