/*
 * Exposes a fixed table of ten resource attribute IDs, in ascending order.
 */
package unnamed;

public abstract class AttributeIds {

    public static final int[] attributeIds = {0x7f0402d4, 0x7f040314, 0x7f040318,
            0x7f040319, 0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d,
            0x7f04031e, 0x7f040326};
}
