/*
 * Maps UrlPart ordinals to switch labels, PATH to 1 and QUERY to 2, built once at class load. Any
 * other constant maps to 0, and a constant missing at runtime is skipped through NoSuchFieldError.
 */
package unnamed;

public abstract class UrlPartMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UrlPart.values().length];
        try {
            mapping[UrlPart.PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UrlPart.QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
