/*
 * Holds three static int arrays named primary, secondary and tertiary attrs. The first has five
 * entries and the others one each, and their contents are shared and can be modified.
 */
package unnamed;

public abstract class ThemeAttrs
{
    public static final int[] PRIMARY_ATTRS = new int[] {
        16842755, 2130968578,
        2130969006, 2130969007,
        2130969850,
    };

    public static final int[] SECONDARY_ATTRS = new int[] {
        2130969565
    };

    public static final int[] TERTIARY_ATTRS = new int[] {
        2130969187
    };

}
