/*
 * Builds a lookup table from each ServiceAction ordinal to a branch number (START 1, STOP 2,
 * UPDATE 3), so code can switch on ServiceAction values; any other constant maps to 0.
 */
package unnamed;

public abstract class ActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ServiceAction.values().length];
        try {
            mapping[ServiceAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceAction.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ServiceAction.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
