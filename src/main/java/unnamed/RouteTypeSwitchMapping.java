/*
 * Maps RouteType ordinals to switch labels: STRAIGHT to 1, CUSTOM to 2, anything else to 0. A
 * constant missing at runtime is skipped instead of failing.
 */
package unnamed;

public abstract class RouteTypeSwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RouteType.values().length];
        try {
            iArr[RouteType.STRAIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RouteType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
