/*
 * Holds attribute id arrays for obtaining styled attributes; the first two arrays hold the same
 * single id.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] styleableAttrs = {16842755};
    public static final int[] styleableAttrsAlt = {16842755};
    public static final int[] layoutAttrs = {2130969014};
}
