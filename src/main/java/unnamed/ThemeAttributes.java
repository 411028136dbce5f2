package unnamed;

/**
 * Attribute indexes are positions in ATTRIBUTE_IDS, so keep its order.
 */
public abstract class ThemeAttributes {
    // Attribute resource ids of a styleable.
    public static final int[] ATTRIBUTE_IDS = {16843071, 16843072, 2130968775, 2130968776, 2130968777, 2130968783, 2130968784,
            2130968789, 2130968954, 2130968955, 2130968957, 2130968958, 2130968960};
}
