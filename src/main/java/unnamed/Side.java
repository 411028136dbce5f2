package unnamed;

/**
 * The constants that AdSideMap switches on; declaration order fixes ordinal().
 */
public enum Side {
    NONE,
    LEFT,
    RIGHT,
    BOTH
}
