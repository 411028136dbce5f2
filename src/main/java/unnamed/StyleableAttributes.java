/*
 * Holds two constant int arrays exposed as shared static lookup tables.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] themeAttrs = {16842931, 2130969298, 2130969299, 2130969301, 2130969353, 2130969365, 2130969366};
    public static final int[] navigationAttrs = {2130969281, 2130969792};
}
